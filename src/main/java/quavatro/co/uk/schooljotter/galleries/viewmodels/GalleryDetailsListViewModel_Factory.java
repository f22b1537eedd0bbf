/*
 * Dagger factory for GalleryDetailsListViewModel. Each get call builds a fresh instance with the
 * Context from its provider and runs the members injector on it before returning it. The gallery
 * id is not set here, so callers still need restoreGalleryId.
 */
package quavatro.co.uk.schooljotter.galleries.viewmodels;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class GalleryDetailsListViewModel_Factory implements Factory<GalleryDetailsListViewModel> {
  private final MembersInjector<GalleryDetailsListViewModel> membersInjector;
  private final Provider<Context> contextProvider;

  public GalleryDetailsListViewModel_Factory(
      MembersInjector<GalleryDetailsListViewModel> membersInjector,
      Provider<Context> contextProvider) {
    // Nulls are caught here only when assertions are enabled; otherwise they surface in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public GalleryDetailsListViewModel get() {
    // MembersInjectors.injectMembers returns the instance it was given, so the returned object is
    // the one that was just injected.
    return MembersInjectors.injectMembers(
        membersInjector, new GalleryDetailsListViewModel(contextProvider.get()));
  }

  public static Factory<GalleryDetailsListViewModel> create(
      MembersInjector<GalleryDetailsListViewModel> membersInjector,
      Provider<Context> contextProvider) {
    return new GalleryDetailsListViewModel_Factory(membersInjector, contextProvider);
  }
}
