/*
 * Wires a WebBrowserFragment. The builder demands an AppComponent and always creates its own
 * WebBrowserViewModule. initialize then chains providers: a context from AppComponent, a cached
 * toolbar view model, a cached fragment view model built from both, and a members injector fed by
 * that last provider. inject passes the fragment to the members injector.
 */
package quavatro.co.uk.schooljotter.webbrowser.di;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import quavatro.co.uk.schooljotter.di.AppComponent;
import quavatro.co.uk.schooljotter.webbrowser.ui.WebBrowserFragment;
import quavatro.co.uk.schooljotter.webbrowser.ui.WebBrowserFragmentMembersInjector;
import quavatro.co.uk.schooljotter.webbrowser.viewmodels.BrowserToolbarViewModel;
import quavatro.co.uk.schooljotter.webbrowser.viewmodels.WebBrowserFragmentViewModel;

public final class WebBrowserViewComponent implements WebBrowserViewInjector {
  private Provider<Context> contextProvider;

  private Provider<BrowserToolbarViewModel> toolbarViewModelProvider;

  private Provider<WebBrowserFragmentViewModel> viewModelProvider;

  private MembersInjector<WebBrowserFragment> membersInjector;

  private WebBrowserViewComponent(WebBrowserViewComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static WebBrowserViewComponentBuilder builder() {
    return new WebBrowserViewComponentBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final WebBrowserViewComponentBuilder builder) {
    this.contextProvider = new Factory<Context>() {
      // Captures the AppComponent once and asks it for a context on every get. A null context
      // throws NullPointerException.
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Context get() {
        return Preconditions.checkNotNull(
            appComponent.getContext(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Cached per component: the first get creates the toolbar view model through provideStore, and
    // later gets reuse that instance.
    this.toolbarViewModelProvider =
        DoubleCheck.provider(WebBrowserStoreFactory.create(builder.module, contextProvider));

    // Also cached, so fragments injected by one component share one presenter. It must be set up
    // after toolbarViewModelProvider, which it reads.
    this.viewModelProvider =
        DoubleCheck.provider(
            WebBrowserPresenterFactory.create(builder.module, contextProvider, toolbarViewModelProvider));

    // Only the fragment view model provider goes to the members injector.
    this.membersInjector = WebBrowserFragmentMembersInjector.create(viewModelProvider);
  }

  @Override
  public void inject(WebBrowserFragment fragment) {
    membersInjector.injectMembers(fragment);
  }

  public static final class WebBrowserViewComponentBuilder {
    private WebBrowserViewModule module;

    private AppComponent appComponent;

    private WebBrowserViewComponentBuilder() {}

    /**
     * Returns the injector interface rather than the component. It throws IllegalStateException
     * when appComponent(...) was not called before build.
     */
    public WebBrowserViewInjector build() {
      if (module == null) {
        this.module = new WebBrowserViewModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new WebBrowserViewComponent(this);
    }

    public WebBrowserViewComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
