/*
 * Wires the About screen's object graph and injects it into an AboutFragment. The Builder requires
 * an AppComponent, from which the context, icon factory and info line source are read lazily.
 * initialize then chains factories and member injectors so that inject fills the fragment's view
 * model and navigator. The AboutViewModel, the AboutInfoViewModel and the Navigator are wrapped in
 * DoubleCheck, so each is created once per component instance and reused on every later inject
 * call.
 */
package quavatro.co.uk.schooljotter.about.di;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import uk.co.quavatro.navigation.navigator.Navigator;
import quavatro.co.uk.schooljotter.about.ui.AboutFragment;
import quavatro.co.uk.schooljotter.about.ui.AboutFragmentMembersInjector;
import quavatro.co.uk.schooljotter.about.viewmodel.AboutInfoViewModel;
import quavatro.co.uk.schooljotter.about.viewmodel.AboutInfoViewModelFactory;
import quavatro.co.uk.schooljotter.about.viewmodel.AboutInfoViewModelImpl;
import quavatro.co.uk.schooljotter.about.viewmodel.AboutInfoViewModelMembersInjector;
import quavatro.co.uk.schooljotter.about.viewmodel.AboutViewModel;
import quavatro.co.uk.schooljotter.di.AppComponent;
import quavatro.co.uk.schooljotter.general.utility.appinfo.InfoLineSource;
import quavatro.co.uk.schooljotter.general.utility.contracts.IconFactory;

public final class DaggerAboutComponent implements AboutComponent {
  private Provider<Context> contextProvider;

  private Provider<InfoLineSource> systemInfoProvider;

  private MembersInjector<AboutInfoViewModelImpl> infoInjector;

  private Provider<AboutInfoViewModelImpl> infoViewModelProvider;

  private Provider<IconFactory> iconProvider;

  private Provider<AboutViewModel> aboutViewModelProvider;

  private Provider<AboutInfoViewModel> viewModelProvider;

  private Provider<Navigator> navigatorProvider;

  private MembersInjector<AboutFragment> fragmentInjector;

  private DaggerAboutComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields are assigned in dependency order. Each factory keeps the providers passed to it when it
   * is created, so a provider must be assigned before any factory that takes it is built, or that
   * factory would hold null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.contextProvider =
        new Factory<Context>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Context get() {
            return Preconditions.checkNotNull(
                appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.iconProvider =
        new Factory<IconFactory>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public IconFactory get() {
            return Preconditions.checkNotNull(
                appComponent.getIconFactory(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // DoubleCheck keeps the first view model built, so the info view model and any other user of
    // this provider share one AboutViewModel.
    this.aboutViewModelProvider =
        DoubleCheck.provider(
            AboutViewModelFactory.create(builder.aboutModule, contextProvider, iconProvider));

    this.systemInfoProvider =
        new Factory<InfoLineSource>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public InfoLineSource get() {
            return Preconditions.checkNotNull(
                appComponent.getInfoLineSource(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

      // The injector gets the caching AboutViewModel provider but plain context and info line
      // providers, so each injection reads those two from AppComponent again.
      this.infoInjector = AboutInfoViewModelMembersInjector.create(aboutViewModelProvider, systemInfoProvider, contextProvider);

      this.infoViewModelProvider = AboutInfoViewModelFactory.create(infoInjector);


    // The raw cast widens the provider of the implementation class to the interface type the
    // fragment injector expects, which is why unchecked warnings are suppressed. DoubleCheck keeps
    // one info view model per component.
    this.viewModelProvider = DoubleCheck.provider((Provider) infoViewModelProvider);

    this.navigatorProvider =
        DoubleCheck.provider(NavigatorFactory.create(builder.aboutModule));
    this.fragmentInjector =
        AboutFragmentMembersInjector.create(
            viewModelProvider, navigatorProvider);
  }

  @Override
  public void inject(AboutFragment aboutFragment) {
    fragmentInjector.injectMembers(aboutFragment);
  }

  public static final class Builder {
    private AboutModule aboutModule;

    private AppComponent appComponent;

    private Builder() {}

    public AboutComponent build() {
      // A missing module is replaced by a default one, but a missing AppComponent is an error
      // because the context, icon and info providers all read from it.
      if (aboutModule == null) {
          aboutModule = new AboutModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAboutComponent(this);
    }


    public Builder setAppComponent(AppComponent appComponent) {
        this.appComponent = Preconditions.checkNotNull(appComponent);
        return this;
    }
  }
}
