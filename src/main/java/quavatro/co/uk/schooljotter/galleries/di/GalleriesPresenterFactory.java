/*
 * Produces a GalleryDashboardAdapter on each get by pulling a GalleriesListViewModel from its
 * provider and passing it to GalleriesModule.provideGalleriesPresenter; nothing is cached here.
 */
package quavatro.co.uk.schooljotter.galleries.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import quavatro.co.uk.schooljotter.galleries.ui.GalleryDashboardAdapter;
import quavatro.co.uk.schooljotter.galleries.viewmodels.GalleriesListViewModel;

public final class GalleriesPresenterFactory implements Factory<GalleryDashboardAdapter> {
  private final GalleriesModule galleriesModule;

  private final Provider<GalleriesListViewModel> viewModelProvider;

  public GalleriesPresenterFactory(
      GalleriesModule galleriesModule,
      Provider<GalleriesListViewModel> viewModelProvider) {  
    // Asserts run only with assertions enabled, so a null argument may otherwise surface later, at
    // get.
    assert galleriesModule != null;
    this.galleriesModule = galleriesModule;
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public GalleryDashboardAdapter get() {  
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        galleriesModule.provideGalleriesPresenter(viewModelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GalleryDashboardAdapter> create(
      GalleriesModule galleriesModule,
      Provider<GalleriesListViewModel> viewModelProvider) {  
    return new GalleriesPresenterFactory(galleriesModule, viewModelProvider);
  }
}
