/*
 * Produces a WebBrowserFragmentViewModel on each get. It reads a context and a toolbar view model
 * from its providers and passes both to WebBrowserViewModule.providePresenter. It keeps no
 * instance itself, so every get returns whatever the module builds, and a null from the module
 * throws NullPointerException. WebBrowserViewComponent obtains it through create and wraps it in a
 * caching provider.
 */
package quavatro.co.uk.schooljotter.webbrowser.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import quavatro.co.uk.schooljotter.webbrowser.viewmodels.BrowserToolbarViewModel;
import quavatro.co.uk.schooljotter.webbrowser.viewmodels.WebBrowserFragmentViewModel;

public final class WebBrowserPresenterFactory implements Factory<WebBrowserFragmentViewModel> {
  private final WebBrowserViewModule module;

  private final Provider<Context> contextProvider;

  private final Provider<BrowserToolbarViewModel> toolbarViewModelProvider;

  public WebBrowserPresenterFactory(
      WebBrowserViewModule module,
      Provider<Context> contextProvider,
      Provider<BrowserToolbarViewModel> toolbarViewModelProvider) {
    // These asserts only run when assertions are enabled; otherwise a null argument is stored and
    // fails on the first get.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert toolbarViewModelProvider != null;
    this.toolbarViewModelProvider = toolbarViewModelProvider;
  }

  @Override
  public WebBrowserFragmentViewModel get() {
    // Java evaluates the context first. With a caching toolbarViewModelProvider, repeated calls
    // reuse one toolbar view model.
    return Preconditions.checkNotNull(
        module.providePresenter(contextProvider.get(), toolbarViewModelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WebBrowserFragmentViewModel> create(
      WebBrowserViewModule module,
      Provider<Context> contextProvider,
      Provider<BrowserToolbarViewModel> toolbarViewModelProvider) {
    return new WebBrowserPresenterFactory(module, contextProvider, toolbarViewModelProvider);
  }
}
