/*
 * Returns an ImageGalleryViewModel on each get by passing a Context from its provider to
 * GalleryRepositoryModule.provideGalleryRepository, rejecting null with NullPointerException.
 * DaggerImageGalleryComponent wraps this factory in DoubleCheck, so there the model is made once
 * per component.
 */
package quavatro.co.uk.schooljotter.galleries.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import quavatro.co.uk.schooljotter.galleries.contracts.ImageGalleryViewModel;

public final class GalleryRepositoryFactory implements Factory<ImageGalleryViewModel> {
  private final GalleryRepositoryModule galleryRepositoryModule;

  private final Provider<Context> contextProvider;

  public GalleryRepositoryFactory(
      GalleryRepositoryModule galleryRepositoryModule, Provider<Context> contextProvider) {  
    // These checks run only with assertions enabled.
    assert galleryRepositoryModule != null;
    this.galleryRepositoryModule = galleryRepositoryModule;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ImageGalleryViewModel get() {  
    return Preconditions.checkNotNull(
        galleryRepositoryModule.provideGalleryRepository(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Called from DaggerImageGalleryComponent.initialize with the component's context provider.
   */
  public static Factory<ImageGalleryViewModel> create(
      GalleryRepositoryModule galleryRepositoryModule, Provider<Context> contextProvider) {  
    return new GalleryRepositoryFactory(galleryRepositoryModule, contextProvider);
  }
}
