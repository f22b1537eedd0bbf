/*
 * Builds a GalleryDetailsViewModel on each get by taking a Context and a ProgressBarViewModel from
 * its two providers and passing them to GalleryModule.provideGalleryPresenter. Nothing is cached,
 * so each get produces a new view model. The progress bar it receives is whatever the progress bar
 * provider returns, which is a new one if that provider is a ProgressBarViewModelFactory.
 */
package quavatro.co.uk.schooljotter.galleries.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import quavatro.co.uk.schooljotter.galleries.contracts.GalleryDetailsViewModel;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.view.ProgressBarViewModel;

public final class GalleryPresenterFactory implements Factory<GalleryDetailsViewModel> {
  private final GalleryModule galleryModule;

  private final Provider<Context> contextProvider;

  private final Provider<ProgressBarViewModel> progressBarViewModelProvider;

  public GalleryPresenterFactory(
      GalleryModule galleryModule,
      Provider<Context> contextProvider,
      Provider<ProgressBarViewModel> progressBarViewModelProvider) {  
    // Evaluated only when assertions are enabled.
    assert galleryModule != null;
    this.galleryModule = galleryModule;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert progressBarViewModelProvider != null;
    this.progressBarViewModelProvider = progressBarViewModelProvider;
  }

  @Override
  public GalleryDetailsViewModel get() {  
    // Rejects a null result with NullPointerException and this message.
    return Preconditions.checkNotNull(
        galleryModule.provideGalleryPresenter(
            contextProvider.get(),
            progressBarViewModelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GalleryDetailsViewModel> create(
      GalleryModule galleryModule,
      Provider<Context> contextProvider,
      Provider<ProgressBarViewModel> progressBarViewModelProvider) {  
    return new GalleryPresenterFactory(galleryModule, contextProvider, progressBarViewModelProvider);
  }
}
