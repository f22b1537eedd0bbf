/*
 * Wires the main activity's object graph. build() insists on an AppComponent, and initialize()
 * then chains providers. App-wide objects are requested from that AppComponent on every get(),
 * while the view models, serializer and LastIdStore from MainActivityModule are cached once per
 * component by DoubleCheck. The cached providers feed the view model's members injector, and
 * injectMembers applies the activity injector built last. No view model or app-wide object is
 * fetched before an injection asks for it.
 */
package quavatro.co.uk.schooljotter.general.presentation.ui.activities.di;

import android.content.Context;
import android.content.res.Resources;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import quavatro.co.uk.schooljotter.di.AppComponent;
import quavatro.co.uk.schooljotter.general.data.DataSerializer;
import quavatro.co.uk.schooljotter.general.presentation.ui.activities.MainActivity;
import quavatro.co.uk.schooljotter.general.presentation.ui.activities.MainActivityMembersInjector;
import quavatro.co.uk.schooljotter.general.presentation.ui.dialogs.cache.DialogManager;
import quavatro.co.uk.schooljotter.general.presentation.ui.fragments.FragmentFactory;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.activity.MainActivityViewModel;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.activity.MainActivityViewModelImpl;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.activity.MainActivityViewModelImpl_Factory;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.activity.MainActivityViewModelImpl_MembersInjector;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.view.AppBarViewModel;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.view.AppRatingDialogViewModel;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.view.MainContentViewModel;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.view.MainDrawerViewModel;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.view.ProgressBarViewModel;
import quavatro.co.uk.schooljotter.general.utility.PreferenceStore;
import quavatro.co.uk.schooljotter.general.utility.appinfo.InfoLineSource;
import quavatro.co.uk.schooljotter.general.utility.contracts.LastIdStore;
import quavatro.co.uk.schooljotter.sections.model.NavigationSectionHolder;

/**
 * Initialize fills each field once and never reassigns it, so each cached provider holds at most
 * one object for this component's lifetime. Two components built from the same AppComponent
 * therefore share no view models.
 */
public final class DaggerMainActivityComponent implements MainActivityComponent {
  /**
   * The progress bar, drawer, rating dialog, LastIdStore and main view model factories all use
   * this provider, and each get() asks the AppComponent again.
   */
  private Provider<Context> contextProvider;

  private Provider<ProgressBarViewModel> progressBarViewModelProvider;

  private Provider<NavigationSectionHolder> sectionRepositoryProvider;

  private Provider<AppBarViewModel> appBarViewModelProvider;

  private Provider<MainDrawerViewModel> mainDrawerViewModelProvider;

  private Provider<Resources> resourcesProvider;

  private Provider<MainContentViewModel> mainContentViewModelProvider;

  private Provider<PreferenceStore> preferencesProvider;

  private Provider<InfoLineSource> deviceInfoProvider;

  private Provider<AppRatingDialogViewModel> appRatingDialogViewModelProvider;

  private Provider<DataSerializer> dataStoreProvider;

  private Provider<PreferenceStore> secondPreferencesProvider;

  private Provider<LastIdStore> connectivityHelperProvider;

  private MembersInjector<MainActivityViewModelImpl> mainActivityViewModelImplMembersInjector;

  private Provider<MainActivityViewModelImpl> mainActivityViewModelImplProvider;

  private Provider<MainActivityViewModel> mainActivityViewModelProvider;

  private Provider<DialogManager> appNavigatorProvider;

  private Provider<FragmentFactory> viewHelperProvider;

  private MembersInjector<MainActivity> injector;

  private DaggerMainActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Order matters in this method. create() and the members injectors keep the provider reference
    // they are given, so each provider must be assigned before the line that passes it on, or null
    // would be handed over.
    this.contextProvider =
        new Factory<Context>() {
          // Captured here, so setting another AppComponent on the builder after build() does not
          // affect this component.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Context get() {
            // Checked on every get(), because this anonymous factory keeps nothing. A null from
            // the AppComponent becomes a NullPointerException with this message.
            return Preconditions.checkNotNull(
                appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // DoubleCheck creates the progress bar on the first get() and returns that same instance
    // afterwards. Only the app bar factory asks for it here.
    this.progressBarViewModelProvider =
        DoubleCheck.provider(
            ProvideProgressBarViewModelFactory.create(builder.mainActivityModule, contextProvider));
    // Not cached: the app bar, the drawer and the activity each call getNavigationSectionHolder()
    // separately.
    this.sectionRepositoryProvider =
        new Factory<NavigationSectionHolder>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public NavigationSectionHolder get() {
            return Preconditions.checkNotNull(
                appComponent.getNavigationSectionHolder(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Cached app bar, built from the cached progress bar and a section holder fetched at that
    // moment.
    this.appBarViewModelProvider =
        DoubleCheck.provider(
            ProvideAppBarViewModelFactory.create(
                builder.mainActivityModule, progressBarViewModelProvider, sectionRepositoryProvider));
    this.mainDrawerViewModelProvider =
        DoubleCheck.provider(
            ProvideMainDrawerViewModelFactory.create(
                builder.mainActivityModule, contextProvider, sectionRepositoryProvider));
    this.resourcesProvider =
        new Factory<Resources>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Resources get() {
            return Preconditions.checkNotNull(
                appComponent.getResources(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.mainContentViewModelProvider =
        DoubleCheck.provider(
            ProvideMainContentViewModelFactory.create(builder.mainActivityModule, resourcesProvider));
    // The rating dialog view model receives this as its PreferenceStore.
    this.preferencesProvider =
        new Factory<PreferenceStore>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PreferenceStore get() {
            return Preconditions.checkNotNull(
                appComponent.getPreferenceStore(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.deviceInfoProvider =
        new Factory<InfoLineSource>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public InfoLineSource get() {
            return Preconditions.checkNotNull(
                appComponent.getInfoLineSource(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.appRatingDialogViewModelProvider =
        DoubleCheck.provider(
            ProvideAppRatingDialogViewModelFactory.create(
                builder.mainActivityModule, contextProvider, preferencesProvider, deviceInfoProvider));
    // One KeyValueSerializer per component, and that same instance goes to both the view model
    // injector and the activity injector below.
    this.dataStoreProvider =
        DoubleCheck.provider(ProvideDataStoreFactory.create(builder.mainActivityModule));
    // Reads appComponent.getSharedPreferencesStore(). Only the LastIdStore below is built from it.
    this.secondPreferencesProvider =
        new Factory<PreferenceStore>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PreferenceStore get() {
            return Preconditions.checkNotNull(
                appComponent.getSharedPreferencesStore(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.connectivityHelperProvider =
        DoubleCheck.provider(
            ProvideConnectivityHelperFactory.create(
                builder.mainActivityModule, contextProvider, secondPreferencesProvider));
    // Every provider handed over here is DoubleCheck-wrapped, so whatever the injector pulls from
    // them is this component's single instance.
    this.mainActivityViewModelImplMembersInjector =
        MainActivityViewModelImpl_MembersInjector.create(
            appBarViewModelProvider,
            mainDrawerViewModelProvider,
            mainContentViewModelProvider,
            appRatingDialogViewModelProvider,
            dataStoreProvider,
            connectivityHelperProvider);
    // DoubleCheck keeps the first view model this factory returns, so every later request from
    // this component gets the same object.
    this.mainActivityViewModelImplProvider =
        DoubleCheck.provider(
            MainActivityViewModelImpl_Factory.create(
                mainActivityViewModelImplMembersInjector, contextProvider));
    // Reuses the cached Impl provider under the interface type, so asking for
    // MainActivityViewModel yields that same single instance. The raw cast is the unchecked
    // conversion that the annotation on initialize covers.
    this.mainActivityViewModelProvider = (Provider) mainActivityViewModelImplProvider;
    // Not cached: like the fragment factory below, this goes back to the AppComponent on every
    // get().
    this.appNavigatorProvider =
        new Factory<DialogManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DialogManager get() {
            return Preconditions.checkNotNull(
                appComponent.getDialogManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.viewHelperProvider =
        new Factory<FragmentFactory>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public FragmentFactory get() {
            return Preconditions.checkNotNull(
                appComponent.getFragmentFactory(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Mixes cached and uncached providers. The view model and serializer stay fixed, while the
    // dialog manager, fragment factory and section holder are requested from the AppComponent on
    // each get().
    this.injector =
        MainActivityMembersInjector.create(
            mainActivityViewModelProvider,
            appNavigatorProvider,
            viewHelperProvider,
            dataStoreProvider,
            sectionRepositoryProvider);
  }

  @Override
  public void injectMembers(MainActivity activity) {
    // Example: injecting two MainActivity instances through one component gives both the same view
    // model and serializer. The dialog manager, fragment factory and section holder providers
    // instead go back to the AppComponent on each get().
    injector.injectMembers(activity);
  }

  /**
   * Holds only the two inputs, and there is no setter for the module, so callers can supply just
   * the AppComponent.
   */
  public static final class Builder {
    private MainActivityModule mainActivityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public MainActivityComponent build() {
      // Given the setters above, the module is always unset here, so a new stateless
      // MainActivityModule is created.
      if (mainActivityModule == null) {
        this.mainActivityModule = new MainActivityModule();
      }
      // The AppComponent is the one required input, and leaving it out fails here, before any
      // provider is wired.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainActivityComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null argument throws a NullPointerException at once rather than at build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
