/*
 * Builds the browser toolbar view model on each get by passing the provider's context to
 * WebBrowserViewModule.provideStore. It throws NullPointerException if the result is null.
 * WebBrowserViewComponent wraps it in DoubleCheck, so the presenter built in that component shares
 * one toolbar view model.
 */
package quavatro.co.uk.schooljotter.webbrowser.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import quavatro.co.uk.schooljotter.webbrowser.viewmodels.BrowserToolbarViewModel;

public final class WebBrowserStoreFactory implements Factory<BrowserToolbarViewModel> {
  private final WebBrowserViewModule module;

  private final Provider<Context> contextProvider;

  public WebBrowserStoreFactory(WebBrowserViewModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public BrowserToolbarViewModel get() {
    return Preconditions.checkNotNull(
        module.provideStore(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BrowserToolbarViewModel> create(
      WebBrowserViewModule module, Provider<Context> contextProvider) {
    return new WebBrowserStoreFactory(module, contextProvider);
  }
}
