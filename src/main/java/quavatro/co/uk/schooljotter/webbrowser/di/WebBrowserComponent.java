/*
 * Wires the dependencies of a WebBrowserActivity. The builder requires an AppComponent and always
 * creates its own WebBrowserModule. initialize then builds providers in order: the context, dialog
 * manager and fragment factory, which defer to AppComponent on each get, and an activity view
 * model built once from the module and cached. inject hands the activity to a members injector
 * made from those providers.
 */
package quavatro.co.uk.schooljotter.webbrowser.di;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import quavatro.co.uk.schooljotter.di.AppComponent;
import quavatro.co.uk.schooljotter.general.presentation.ui.dialogs.cache.DialogManager;
import quavatro.co.uk.schooljotter.general.presentation.ui.fragments.FragmentFactory;
import quavatro.co.uk.schooljotter.webbrowser.ui.WebBrowserActivity;
import quavatro.co.uk.schooljotter.webbrowser.ui.WebBrowserActivityMembersInjector;
import quavatro.co.uk.schooljotter.webbrowser.viewmodels.WebBrowserActivityViewModel;

public final class WebBrowserComponent implements WebBrowserActivityInjector {
  /**
   * Each provider field is set once, in initialize, and is not reassigned afterwards.
   */
  private Provider<Context> contextProvider;

  private Provider<WebBrowserActivityViewModel> viewModelProvider;

  private Provider<DialogManager> dialogManagerProvider;

  private Provider<FragmentFactory> fragmentFactoryProvider;

  private MembersInjector<WebBrowserActivity> membersInjector;

  private WebBrowserComponent(WebBrowserComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static WebBrowserComponentBuilder builder() {
    return new WebBrowserComponentBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final WebBrowserComponentBuilder builder) {
    this.contextProvider = new Factory<Context>() {
      // Each anonymous factory captures the AppComponent when initialize runs and asks it again on
      // every get. If AppComponent returns null, checkNotNull throws NullPointerException.
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Context get() {
        return Preconditions.checkNotNull(
            appComponent.getContext(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // DoubleCheck makes the view model a per-component singleton: the first get calls
    // WebBrowserModule.provideRepository, and later gets return that same instance. This line must
    // follow contextProvider, which it reads.
    this.viewModelProvider =
        DoubleCheck.provider(
            WebBrowserRepositoryFactory.create(builder.module, contextProvider));

    this.dialogManagerProvider = new Factory<DialogManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public DialogManager get() {
        return Preconditions.checkNotNull(
            appComponent.getDialogManager(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.fragmentFactoryProvider = new Factory<FragmentFactory>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public FragmentFactory get() {
        return Preconditions.checkNotNull(
            appComponent.getFragmentFactory(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Built last because it reads all three providers; moving it earlier in initialize would pass
    // null providers.
    this.membersInjector =
        WebBrowserActivityMembersInjector.create(
            viewModelProvider, dialogManagerProvider, fragmentFactoryProvider);
  }

  @Override
  public void inject(WebBrowserActivity activity) {
    membersInjector.injectMembers(activity);
  }

  public static final class WebBrowserComponentBuilder {
    private WebBrowserModule module;

    private AppComponent appComponent;

    private WebBrowserComponentBuilder() {}

    /**
     * Returns only the injector interface. It fills in a default module, then throws
     * IllegalStateException if appComponent(...) was not called first.
     */
    public WebBrowserActivityInjector build() {
      if (module == null) {
        this.module = new WebBrowserModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new WebBrowserComponent(this);
    }

    public WebBrowserComponentBuilder appComponent(AppComponent appComponent) {
      // Rejects null at once, so a null argument fails here rather than later in build.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
