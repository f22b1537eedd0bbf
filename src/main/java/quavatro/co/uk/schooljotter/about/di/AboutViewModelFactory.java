/*
 * Adapts AboutModule.provideAboutViewModel to a Factory so that a component can ask for an
 * AboutViewModel on demand. Each get pulls a context and an icon factory from their providers,
 * passes them to the module and rejects a null result.
 */
package quavatro.co.uk.schooljotter.about.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import quavatro.co.uk.schooljotter.about.viewmodel.AboutViewModel;
import quavatro.co.uk.schooljotter.general.utility.contracts.IconFactory;

public final class AboutViewModelFactory implements Factory<AboutViewModel> {
  private final AboutModule aboutModule;

  private final Provider<Context> contextProvider;

  private final Provider<IconFactory> iconProvider;

  public AboutViewModelFactory(
      AboutModule aboutModule,
      Provider<Context> contextProvider,
      Provider<IconFactory> iconProvider) {
    assert aboutModule != null;
    this.aboutModule = aboutModule;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert iconProvider != null;
    this.iconProvider = iconProvider;
  }

  @Override
  public AboutViewModel get() {
    // Both providers are read on every call, so a new view model is built each time unless the
    // caller wraps this factory in a caching provider. A null from the module raises
    // NullPointerException with the given message.
    return Preconditions.checkNotNull(
        aboutModule.provideAboutViewModel(contextProvider.get(), iconProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AboutViewModel> create(
      AboutModule aboutModule,
      Provider<Context> contextProvider,
      Provider<IconFactory> iconProvider) {
    return new AboutViewModelFactory(aboutModule, contextProvider, iconProvider);
  }
}
