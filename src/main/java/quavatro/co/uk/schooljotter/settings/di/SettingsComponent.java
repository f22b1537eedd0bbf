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
    private javax.a.a_2<Context> contextProvider;
    private javax.a.a_2<AlertCategoriesRepository> alertCategoriesRepositoryProvider;
    private javax.a.a_2<NewsCategoriesRepository> newsCategoriesRepositoryProvider;
    private javax.a.a_2<NewslettersCategoriesRepository> newslettersCategoriesRepositoryProvider;
    private javax.a.a_2<NotificationsSettingsRepository> notificationsSettingsRepositoryProvider;
    private javax.a.a_2<NavigationSectionHolder> navigationSectionHolderProvider;
    private javax.a.a_2<SettingsDataRepository> settingsDataRepositoryProvider;
    private javax.a.a_2<ThreadExecutor> threadExecutorProvider;
    private javax.a.a_2<PostExecutionThread> postExecutionThreadProvider;
    private javax.a.a_2<ObservableUseCase<SectionSettings, Void>> provideSettingsUseCaseProvider;
    private javax.a.a_2<PreferenceStore> preferenceStoreProvider;
    private javax.a.a_2<CompletableUseCase<SaveSettingsParams>> provideSaveUseCaseProvider;
    private javax.a.a_2<Resources> resourcesProvider;
    private javax.a.a_2<DataTransformer<SectionSettings, List<NotificationSectionViewModel>>> provideSaveErrorHandlerProvider;
    private javax.a.a_2<PermissionsChecker> permissionsCheckerProvider;
    private javax.a.a_2<SyncScheduler> syncSchedulerProvider;
    private javax.a.a_2<NotificationSettingsViewModel> notificationSettingsViewModelProvider;
    private javax.a.a_2<CategoryAdapter> provideSettingsCacheProvider;
    private b.a_2<SettingsFragment> settingsFragmentMembersInjector;

    /**
     * Only Builder.build() reaches this constructor. The assert runs only when assertions are
     * enabled, so it gives no runtime guarantee.
     */
    private SettingsComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here. Each create() call receives the provider fields as they are at that
     * moment, so a provider must be assigned before any line that passes it on. Moving a line up
     * would hand a null to the factory.
     */
    private void initialize(final Builder builder) {
        // Each AppComponent-backed provider keeps builder.appComponent in a field and calls the
        // matching AppComponent method on every get(). Nothing is stored in this wrapper itself.
        contextProvider = new b.a.c_2<Context>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public Context get() {
                return b.a.f.a(appComponent.context(), "Cannot return null from a non-@Nullable component method");
            }
        };
        alertCategoriesRepositoryProvider = new b.a.c_2<AlertCategoriesRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public AlertCategoriesRepository get() {
                return b.a.f.a(appComponent.alertCategoriesRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        newsCategoriesRepositoryProvider = new b.a.c_2<NewsCategoriesRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public NewsCategoriesRepository get() {
                return b.a.f.a(appComponent.newsCategoriesRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        newslettersCategoriesRepositoryProvider = new b.a.c_2<NewslettersCategoriesRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public NewslettersCategoriesRepository get() {
                return b.a.f.a(appComponent.newslettersCategoriesRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        notificationsSettingsRepositoryProvider = new b.a.c_2<NotificationsSettingsRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public NotificationsSettingsRepository get() {
                return b.a.f.a(appComponent.notificationsSettingsRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        navigationSectionHolderProvider = new b.a.c_2<NavigationSectionHolder>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public NavigationSectionHolder get() {
                return b.a.f.a(appComponent.navigationSectionHolder(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // The repository draws on the five providers above. Both the settings use case and the
        // save use case below take this same provider field.
        settingsDataRepositoryProvider = b.a.b_2.a(SettingsDataFactory.create(builder.settingsModule,
                alertCategoriesRepositoryProvider,
                newsCategoriesRepositoryProvider,
                newslettersCategoriesRepositoryProvider,
                notificationsSettingsRepositoryProvider,
                navigationSectionHolderProvider));
        threadExecutorProvider = new b.a.c_2<ThreadExecutor>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public ThreadExecutor get() {
                return b.a.f.a(appComponent.threadExecutor(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        postExecutionThreadProvider = new b.a.c_2<PostExecutionThread>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public PostExecutionThread get() {
                return b.a.f.a(appComponent.postExecutionThread(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // Factory names do not match module methods. SettingsUseCaseFactory backs
        // provideSettingsUseCase, SettingsGatewayFactory backs provideSaveUseCase,
        // SettingsLoaderFactory backs provideSaveErrorHandler, and SettingsPresenterFactory backs
        // provideSettingsCache.
        provideSettingsUseCaseProvider = b.a.b_2.a(SettingsUseCaseFactory.create(builder.settingsModule,
                settingsDataRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider));
        preferenceStoreProvider = new b.a.c_2<PreferenceStore>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public PreferenceStore get() {
                return b.a.f.a(appComponent.preferenceStore(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // Built from the same three providers as the settings use case. The module passes them to
        // CategoryStateChangeUseCase in a different order.
        provideSaveUseCaseProvider = b.a.b_2.a(SettingsGatewayFactory.create(builder.settingsModule,
                settingsDataRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider));
        resourcesProvider = new b.a.c_2<Resources>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public Resources get() {
                return b.a.f.a(appComponent.resources(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Needs both the save use case provider and resourcesProvider assigned first. The module
        // builds a CategoryMapper from the save use case and the settings_saving_error string.
        provideSaveErrorHandlerProvider = b.a.b_2.a(SettingsLoaderFactory.create(builder.settingsModule,
                provideSaveUseCaseProvider, resourcesProvider));
        permissionsCheckerProvider = new b.a.c_2<PermissionsChecker>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public PermissionsChecker get() {
                return b.a.f.a(appComponent.permissionsChecker(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        syncSchedulerProvider = new b.a.c_2<SyncScheduler>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public SyncScheduler get() {
                return b.a.f.a(appComponent.syncScheduler(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // Every argument after the first is a provider field assigned above, so this line must
        // stay after all of them.
        notificationSettingsViewModelProvider = b.a.b_2.a(NotificationSettingsViewModelFactory.create(b.a.e.a(),
                contextProvider,
                provideSettingsUseCaseProvider,
                preferenceStoreProvider,
                provideSaveErrorHandlerProvider,
                permissionsCheckerProvider,
                syncSchedulerProvider));
        // Backed by SettingsModule.provideSettingsCache, which gives a CategoryAdapter over an
        // empty ArrayList.
        provideSettingsCacheProvider = b.a.b_2.a(SettingsPresenterFactory.create(builder.settingsModule));
        // The fragment injector takes only the view model and adapter providers. Every other
        // provider is reached through them.
        settingsFragmentMembersInjector = SettingsFragment_MembersInjector.create(notificationSettingsViewModelProvider,
                provideSettingsCacheProvider);
    }

    @Override
    public void injectMembers(SettingsFragment fragment) {
        settingsFragmentMembersInjector.injectMembers(fragment);
    }

    public static final class Builder {
        private SettingsModule settingsModule;
        private AppComponent appComponent;

        private Builder() {}

        /**
         * The Builder has no setter for settingsModule, so build() always creates a new
         * SettingsModule. A missing appComponent throws IllegalStateException naming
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

        public Builder appComponent(AppComponent appComponent) {
            // Returns this builder so the call can be chained before build().
            this.appComponent = b.a.f.a(appComponent);
            return this;
        }
    }
}
