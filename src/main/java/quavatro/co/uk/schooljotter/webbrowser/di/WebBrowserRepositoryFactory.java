/*
 * Builds the activity view model on each get by passing the provider's current context to
 * WebBrowserModule.provideRepository. It throws NullPointerException if the module returns null.
 * WebBrowserComponent obtains it through create and wraps it in DoubleCheck, so only one instance
 * is made per component.
 */
package quavatro.co.uk.schooljotter.webbrowser.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import quavatro.co.uk.schooljotter.webbrowser.viewmodels.WebBrowserActivityViewModel;

public final class WebBrowserRepositoryFactory implements Factory<WebBrowserActivityViewModel> {
  private final WebBrowserModule module;

  private final Provider<Context> contextProvider;

  public WebBrowserRepositoryFactory(WebBrowserModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public WebBrowserActivityViewModel get() {
    return Preconditions.checkNotNull(
        module.provideRepository(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WebBrowserActivityViewModel> create(
      WebBrowserModule module, Provider<Context> contextProvider) {
    return new WebBrowserRepositoryFactory(module, contextProvider);
  }
}
