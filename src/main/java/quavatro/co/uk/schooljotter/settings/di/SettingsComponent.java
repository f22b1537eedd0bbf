/*
 * Builds the settings screen's object graph on top of an AppComponent and injects it into a
 * SettingsFragment. Builder collects the AppComponent. initialize wraps each AppComponent getter
 * in a provider, then chains the providers through the settings factories: one
 * SettingsDataRepository feeds both the load use case and the save use case, the save use case
 * feeds the CategoryMapper, and all of these reach NotificationSettingsViewModel. Every provider
 * wrapped in DoubleCheck keeps its first instance for the life of the component. As a result,
 * fragments injected through the same component share the repository, use cases, mapper, view
 * model and adapter.
 */
package quavatro.co.uk.schooljotter.settings.di;

import android.content.Context;
import android.content.res.Resources;

import java.util.List;

import quavatro.co.uk.schooljotter.di.AppComponent;
import quavatro.co.uk.schooljotter.general.data.mapper.DataTransformer;
import quavatro.co.uk.schooljotter.general.domain.executor.PostExecutionThread;
import quavatro.co.uk.schooljotter.general.domain.executor.ThreadExecutor;
import quavatro.co.uk.schooljotter.general.domain.interactor.CompletableUseCase;
import quavatro.co.uk.schooljotter.general.domain.interactor.ObservableUseCase;
import quavatro.co.uk.schooljotter.general.utility.PermissionsChecker;
import quavatro.co.uk.schooljotter.general.utility.PreferenceStore;
import quavatro.co.uk.schooljotter.sections.model.NavigationSectionHolder;
import quavatro.co.uk.schooljotter.settings.data.sections.SettingsDataRepository;
import quavatro.co.uk.schooljotter.settings.data.alerts.AlertCategoriesRepository;
import quavatro.co.uk.schooljotter.settings.data.news.NewsCategoriesRepository;
import quavatro.co.uk.schooljotter.settings.data.newsletters.NewslettersCategoriesRepository;
import quavatro.co.uk.schooljotter.settings.data.notifications.NotificationsSettingsRepository;
import quavatro.co.uk.schooljotter.settings.saveparams.SaveSettingsParams;
import quavatro.co.uk.schooljotter.settings.notifications.model.SectionSettings;
import quavatro.co.uk.schooljotter.settings.view.CategoryAdapter;
import quavatro.co.uk.schooljotter.settings.view.SettingsFragment;
import quavatro.co.uk.schooljotter.settings.view.SettingsFragment_MembersInjector;
import quavatro.co.uk.schooljotter.settings.presentation.viewmodels.NotificationSectionViewModel;
import quavatro.co.uk.schooljotter.settings.presentation.viewmodels.NotificationSettingsViewModel;
import quavatro.co.uk.schooljotter.settings.presentation.viewmodels.NotificationSettingsViewModelFactory;
import quavatro.co.uk.schooljotter.sync.SyncScheduler;

/**
 * Wires the settings screen dependencies on top of the application component.
 */
public final class SettingsComponent implements SettingsInjector {
    /**
     * The AppComponent-backed providers below cache nothing: each get() calls the matching
     * AppComponent getter again.
     */
    private javax.inject.Provider<Context> contextProvider;
    private javax.inject.Provider<AlertCategoriesRepository> alertCategoriesRepositoryProvider;
    private javax.inject.Provider<NewsCategoriesRepository> newsCategoriesRepositoryProvider;
    private javax.inject.Provider<NewslettersCategoriesRepository> newslettersCategoriesRepositoryProvider;
    private javax.inject.Provider<NotificationsSettingsRepository> notificationsSettingsRepositoryProvider;
    private javax.inject.Provider<NavigationSectionHolder> navigationSectionHolderProvider;
    /**
     * Wrapped in DoubleCheck, so there is one repository per component, and the load and save use
     * cases read and write through the same instance.
     */
    private javax.inject.Provider<SettingsDataRepository> settingsDataRepositoryProvider;
    private javax.inject.Provider<ThreadExecutor> threadExecutorProvider;
    private javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider;
    /**
     * Built by SettingsUseCaseFactory and cached; it yields the SectionSettingsUseCase from
     * SettingsModule.
     */
    private javax.inject.Provider<ObservableUseCase<SectionSettings, Void>> provideSettingsUseCaseProvider;
    private javax.inject.Provider<PreferenceStore> preferenceStoreProvider;
    /**
     * Built by SettingsGatewayFactory and cached; it yields the CategoryStateChangeUseCase, which
     * the mapper provider below also receives.
     */
    private javax.inject.Provider<CompletableUseCase<SaveSettingsParams>> provideSaveUseCaseProvider;
    private javax.inject.Provider<Resources> resourcesProvider;
    /**
     * Built by SettingsLoaderFactory and cached; it yields a CategoryMapper that holds the save
     * use case and the saving-error text.
     */
    private javax.inject.Provider<DataTransformer<SectionSettings, List<NotificationSectionViewModel>>> provideSaveErrorHandlerProvider;
    private javax.inject.Provider<PermissionsChecker> permissionsCheckerProvider;
    private javax.inject.Provider<SyncScheduler> syncSchedulerProvider;
    /**
     * Cached, so a second fragment injected through this component receives the same view model as
     * the first.
     */
    private javax.inject.Provider<NotificationSettingsViewModel> notificationSettingsViewModelProvider;
    /**
     * Built by SettingsPresenterFactory and cached, so a single CategoryAdapter is handed to every
     * fragment this component injects.
     */
    private javax.inject.Provider<CategoryAdapter> provideSettingsCacheProvider;
    /**
     * Created last in initialize, because it reads the view model and adapter providers, which
     * must already be assigned.
     */
    private dagger.MembersInjector<SettingsFragment> settingsFragmentMembersInjector;

    /**
     * Only Builder.build calls this, after it has already rejected a missing AppComponent. The
     * assert is checked only when the JVM runs with assertions enabled.
     */
    private SettingsComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here. Each create call captures the provider references passed to it at that
     * moment, so a provider must be assigned before any factory that takes it. Moving
     * settingsDataRepositoryProvider below provideSettingsUseCaseProvider, for example, would hand
     * null to SettingsUseCaseFactory. initialize itself calls no get(), so no repository, use case
     * or view model exists until something is first requested.
     */
    private void initialize(final Builder builder) {
        // Each AppComponent-backed factory copies builder.appComponent into its own field. It asks
        // the getter anew on every get(). If the getter returns null, checkNotNull throws
        // NullPointerException with this message at that call, not when the component is built.
        contextProvider = new dagger.internal.Factory<Context>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public Context get() {
                return dagger.internal.Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
            }
        };
        alertCategoriesRepositoryProvider = new dagger.internal.Factory<AlertCategoriesRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public AlertCategoriesRepository get() {
                return dagger.internal.Preconditions.checkNotNull(appComponent.getAlertCategoriesRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        newsCategoriesRepositoryProvider = new dagger.internal.Factory<NewsCategoriesRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public NewsCategoriesRepository get() {
                return dagger.internal.Preconditions.checkNotNull(appComponent.getNewsCategoriesRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        newslettersCategoriesRepositoryProvider = new dagger.internal.Factory<NewslettersCategoriesRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public NewslettersCategoriesRepository get() {
                return dagger.internal.Preconditions.checkNotNull(appComponent.getNewslettersCategoriesRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        notificationsSettingsRepositoryProvider = new dagger.internal.Factory<NotificationsSettingsRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public NotificationsSettingsRepository get() {
                return dagger.internal.Preconditions.checkNotNull(appComponent.getNotificationsSettingsRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        navigationSectionHolderProvider = new dagger.internal.Factory<NavigationSectionHolder>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public NavigationSectionHolder get() {
                return dagger.internal.Preconditions.checkNotNull(appComponent.getNavigationSectionHolder(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // All five inputs come from AppComponent. DoubleCheck runs SettingsDataFactory on the
        // first get() only and returns that same repository afterwards.
        settingsDataRepositoryProvider = dagger.internal.DoubleCheck.provider(SettingsDataFactory.create(builder.settingsModule,
                alertCategoriesRepositoryProvider,
                newsCategoriesRepositoryProvider,
                newslettersCategoriesRepositoryProvider,
                notificationsSettingsRepositoryProvider,
                navigationSectionHolderProvider));
        threadExecutorProvider = new dagger.internal.Factory<ThreadExecutor>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public ThreadExecutor get() {
                return dagger.internal.Preconditions.checkNotNull(appComponent.getThreadExecutor(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        postExecutionThreadProvider = new dagger.internal.Factory<PostExecutionThread>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public PostExecutionThread get() {
                return dagger.internal.Preconditions.checkNotNull(appComponent.getPostExecutionThread(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // Receives the cached repository plus the two executor providers. Because the result is
        // cached, the executors are fetched once, when the use case is first built.
        provideSettingsUseCaseProvider = dagger.internal.DoubleCheck.provider(SettingsUseCaseFactory.create(builder.settingsModule,
                settingsDataRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider));
        preferenceStoreProvider = new dagger.internal.Factory<PreferenceStore>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public PreferenceStore get() {
                return dagger.internal.Preconditions.checkNotNull(appComponent.getPreferenceStore(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // Built from the same repository provider as the load use case above, so both share one
        // repository instance.
        provideSaveUseCaseProvider = dagger.internal.DoubleCheck.provider(SettingsGatewayFactory.create(builder.settingsModule,
                settingsDataRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider));
        resourcesProvider = new dagger.internal.Factory<Resources>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public Resources get() {
                return dagger.internal.Preconditions.checkNotNull(appComponent.getResources(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Depends on the cached save use case and on Resources. SettingsLoaderFactory passes both
        // to SettingsModule.provideSaveErrorHandler, which returns a CategoryMapper.
        provideSaveErrorHandlerProvider = dagger.internal.DoubleCheck.provider(SettingsLoaderFactory.create(builder.settingsModule,
                provideSaveUseCaseProvider, resourcesProvider));
        permissionsCheckerProvider = new dagger.internal.Factory<PermissionsChecker>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public PermissionsChecker get() {
                return dagger.internal.Preconditions.checkNotNull(appComponent.getPermissionsChecker(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        syncSchedulerProvider = new dagger.internal.Factory<SyncScheduler>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public SyncScheduler get() {
                return dagger.internal.Preconditions.checkNotNull(appComponent.getSyncScheduler(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // The noOp members injector means the view model receives everything through the factory
        // arguments listed here, with no field injection afterwards. Swapping any argument's
        // provider changes what every fragment of this component sees.
        notificationSettingsViewModelProvider = dagger.internal.DoubleCheck.provider(NotificationSettingsViewModelFactory.create(dagger.internal.MembersInjectors.noOp(),
                contextProvider,
                provideSettingsUseCaseProvider,
                preferenceStoreProvider,
                provideSaveErrorHandlerProvider,
                permissionsCheckerProvider,
                syncSchedulerProvider));
        // Needs only the module, since the adapter is created over a new empty list.
        provideSettingsCacheProvider = dagger.internal.DoubleCheck.provider(SettingsPresenterFactory.create(builder.settingsModule));
        // Pairs the cached view model and adapter providers with SettingsFragment's injector.
        settingsFragmentMembersInjector = SettingsFragment_MembersInjector.create(notificationSettingsViewModelProvider,
                provideSettingsCacheProvider);
    }

    /**
     * Injects the fragment's dependencies. Because both providers are DoubleCheck, injecting
     * fragments A and B through one component gives both the same view model and adapter objects.
     */
    @Override
    public void injectMembers(SettingsFragment fragment) {
        settingsFragmentMembersInjector.injectMembers(fragment);
    }

    /**
     * Collects inputs for a SettingsComponent. Obtain one through SettingsComponent.builder(),
     * since the constructor is private.
     */
    public static final class Builder {
        private SettingsModule settingsModule;
        private AppComponent appComponent;

        private Builder() {}

        /**
         * The Builder has no setter for settingsModule, so build always creates a new
         * SettingsModule here. An unset appComponent throws IllegalStateException naming
         * AppComponent's canonical class name.
         */
        public SettingsInjector build() {
            if (settingsModule == null) {
                settingsModule = new SettingsModule();
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName()
                        + " must be set");
            }
            return new SettingsComponent(this);
        }

        /**
         * A null argument is rejected at once with NullPointerException, and a second call
         * replaces the earlier value. Returns this, so a chain such as
         * builder().appComponent(app).build() works.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
