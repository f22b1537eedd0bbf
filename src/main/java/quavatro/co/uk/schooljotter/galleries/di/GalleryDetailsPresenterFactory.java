/*
 * Yields a GalleryInsideAdapter on each get by taking a GalleryDetailsListViewModel from its
 * provider and passing it to GalleryDetailsModule.provideGalleryDetailsPresenter. Whether adapters
 * share a view model depends on that provider.
 */
package quavatro.co.uk.schooljotter.galleries.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import quavatro.co.uk.schooljotter.galleries.ui.GalleryInsideAdapter;
import quavatro.co.uk.schooljotter.galleries.viewmodels.GalleryDetailsListViewModel;

public final class GalleryDetailsPresenterFactory implements Factory<GalleryInsideAdapter> {
  private final GalleryDetailsModule galleryDetailsModule;

  private final Provider<GalleryDetailsListViewModel> viewModelProvider;

  public GalleryDetailsPresenterFactory(
      GalleryDetailsModule galleryDetailsModule,
      Provider<GalleryDetailsListViewModel> viewModelProvider) {  
    // These asserts fire only with assertions enabled; create passes its arguments straight here.
    assert galleryDetailsModule != null;
    this.galleryDetailsModule = galleryDetailsModule;
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public GalleryInsideAdapter get() {  
    // A null adapter from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(
        galleryDetailsModule.provideGalleryDetailsPresenter(viewModelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GalleryInsideAdapter> create(
      GalleryDetailsModule galleryDetailsModule,
      Provider<GalleryDetailsListViewModel> viewModelProvider) {  
    return new GalleryDetailsPresenterFactory(galleryDetailsModule, viewModelProvider);
  }
}
