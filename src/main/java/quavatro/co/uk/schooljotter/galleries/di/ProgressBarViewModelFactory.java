/*
 * Produces a ProgressBarViewModel on each get by passing a Context from its provider to
 * GalleryModule.provideProgressBarViewModel, which builds a new ProgressBarViewModelImpl each
 * time.
 */
package quavatro.co.uk.schooljotter.galleries.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import quavatro.co.uk.schooljotter.general.presentation.viewmodels.view.ProgressBarViewModel;

public final class ProgressBarViewModelFactory implements Factory<ProgressBarViewModel> {
  private final GalleryModule galleryModule;

  private final Provider<Context> contextProvider;

  public ProgressBarViewModelFactory(
      GalleryModule galleryModule, Provider<Context> contextProvider) {  
    // Runs only with assertions enabled; otherwise a null provider fails at get.
    assert galleryModule != null;
    this.galleryModule = galleryModule;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ProgressBarViewModel get() {  
    // A null view model from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(
        galleryModule.provideProgressBarViewModel(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProgressBarViewModel> create(
      GalleryModule galleryModule, Provider<Context> contextProvider) {  
    return new ProgressBarViewModelFactory(galleryModule, contextProvider);
  }
}
