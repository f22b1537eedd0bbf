package quavatro.co.uk.schooljotter.di;

import android.accounts.Account;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.util.Pair;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonSerializer;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SetFactory;
import dagger.internal.SingleCheck;

import io.realm.RealmConfiguration;

import java.util.Set;

import javax.inject.Provider;
import javax.net.ssl.HostnameVerifier;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

import quavatro.co.uk.schooljotter.Application;
import quavatro.co.uk.schooljotter.alerts.data.entities.AlertsData;
import quavatro.co.uk.schooljotter.alerts.data.network.AlertsApi;
import quavatro.co.uk.schooljotter.alerts.data.source.AlertsMemoryCache;
import quavatro.co.uk.schooljotter.alerts.data.source.RemoteAlertsSource;
import quavatro.co.uk.schooljotter.alerts.model.Alert;
import quavatro.co.uk.schooljotter.alerts.domain.repository.AlertApi;
import quavatro.co.uk.schooljotter.di.modules.AccountProvider;
import quavatro.co.uk.schooljotter.di.modules.ResourceUtilityProvider;
import quavatro.co.uk.schooljotter.di.modules.AlertsPresenterFactory;
import quavatro.co.uk.schooljotter.di.modules.SingletonAlertMapperProvider;
import quavatro.co.uk.schooljotter.di.modules.AlertsStoreFactory;
import quavatro.co.uk.schooljotter.di.modules.IntegerProvider;
import quavatro.co.uk.schooljotter.di.modules.StringProvider;
import quavatro.co.uk.schooljotter.di.modules.ContextProvider;
import quavatro.co.uk.schooljotter.di.modules.ApplicationFactory;
import quavatro.co.uk.schooljotter.di.modules.ApplicationModule;
import quavatro.co.uk.schooljotter.di.modules.ResourcesProvider;
import quavatro.co.uk.schooljotter.di.modules.ContentResolverProvider;
import quavatro.co.uk.schooljotter.di.modules.DataModule;
import quavatro.co.uk.schooljotter.di.modules.PresenterProvider;
import quavatro.co.uk.schooljotter.di.modules.LoaderItemViewModelProvider;
import quavatro.co.uk.schooljotter.di.modules.GeneralHelperProvider;
import quavatro.co.uk.schooljotter.di.modules.LocalStoreFactory;
import quavatro.co.uk.schooljotter.di.modules.RepositoryFactory;
import quavatro.co.uk.schooljotter.di.modules.ContractFactory;
import quavatro.co.uk.schooljotter.di.modules.SettingsRepositoryFactory;
import quavatro.co.uk.schooljotter.di.modules.SettingsSyncFactory;
import quavatro.co.uk.schooljotter.di.modules.RealmFactory;
import quavatro.co.uk.schooljotter.di.modules.RealmStoreFactory;
import quavatro.co.uk.schooljotter.di.modules.ResourceFactory;
import quavatro.co.uk.schooljotter.di.modules.EntityFactory;
import quavatro.co.uk.schooljotter.di.modules.SectionsFactory;
import quavatro.co.uk.schooljotter.di.modules.UiModule;
import quavatro.co.uk.schooljotter.di.modules.UiFactory;
import quavatro.co.uk.schooljotter.di.modules.UtilityModule;
import quavatro.co.uk.schooljotter.di.modules.ClockFactory;
import quavatro.co.uk.schooljotter.di.modules.NetworkInfoFactory;
import quavatro.co.uk.schooljotter.di.modules.ResourcesFactory;
import quavatro.co.uk.schooljotter.di.modules.ContextFactory;
import quavatro.co.uk.schooljotter.di.modules.PreferencesFactory;
import quavatro.co.uk.schooljotter.di.modules.ContextHelperFactory;
import quavatro.co.uk.schooljotter.di.modules.ConnectionFactory;
import quavatro.co.uk.schooljotter.di.modules.HelperFactory;
import quavatro.co.uk.schooljotter.di.modules.SectionsFactory2;
import quavatro.co.uk.schooljotter.di.modules.ContextUtilityFactory;
import quavatro.co.uk.schooljotter.di.modules.AltContextUtilityFactory;
import quavatro.co.uk.schooljotter.di.modules.AccountResourcesFactory;
import quavatro.co.uk.schooljotter.di.modules.SingletonUtilityFactory;
import quavatro.co.uk.schooljotter.di.modules.NetworkModule;
import quavatro.co.uk.schooljotter.di.modules.HostnameVerifierFactory;
import quavatro.co.uk.schooljotter.di.modules.KeyValueInterceptorFactory;
import quavatro.co.uk.schooljotter.di.modules.LoggingInterceptorFactory;
import quavatro.co.uk.schooljotter.di.modules.OkHttpClientFactory;
import quavatro.co.uk.schooljotter.di.modules.RetrofitApiModule;
import quavatro.co.uk.schooljotter.di.modules.AlertsApiFactory;
import quavatro.co.uk.schooljotter.di.modules.RegisterApiFactory;
import quavatro.co.uk.schooljotter.di.modules.SettingsApiFactory;
import quavatro.co.uk.schooljotter.di.modules.RetrofitModule;
import quavatro.co.uk.schooljotter.di.modules.ConverterProviderFactory;
import quavatro.co.uk.schooljotter.di.modules.RetrofitFactory;
import quavatro.co.uk.schooljotter.di.modules.CallAdapterProviderFactory;
import quavatro.co.uk.schooljotter.di.modules.BaseUrlFactory;
import quavatro.co.uk.schooljotter.di.modules.GsonModule;
import quavatro.co.uk.schooljotter.di.modules.SingletonTypeAdapterFactory;
import quavatro.co.uk.schooljotter.di.modules.CalendarAdapterPairFactory;
import quavatro.co.uk.schooljotter.di.modules.GsonFactory;
import quavatro.co.uk.schooljotter.di.modules.SerializerPairProvider;
import quavatro.co.uk.schooljotter.di.modules.SingletonTypePairProvider;
import quavatro.co.uk.schooljotter.di.modules.TypeAdapterPairProvider;
import quavatro.co.uk.schooljotter.di.modules.ConverterPairProvider;
import quavatro.co.uk.schooljotter.di.modules.DeserializerPairProvider;
import quavatro.co.uk.schooljotter.di.modules.StorageProvider;
import quavatro.co.uk.schooljotter.di.modules.PresentationModule;
import quavatro.co.uk.schooljotter.di.modules.MapperModule;
import quavatro.co.uk.schooljotter.di.modules.SectionMapperProvider;
import quavatro.co.uk.schooljotter.di.modules.NotificationMapperProvider;
import quavatro.co.uk.schooljotter.di.modules.SettingsRepositoryProvider;
import quavatro.co.uk.schooljotter.di.modules.AlertsRepositoryFactory;
import quavatro.co.uk.schooljotter.di.modules.SettingsRepositoryFactory2;
import quavatro.co.uk.schooljotter.di.modules.RegisterRepositoryFactory;
import quavatro.co.uk.schooljotter.di.modules.UtilityFactory;
import quavatro.co.uk.schooljotter.general.data.connection.AnnotationFieldMapper;
import quavatro.co.uk.schooljotter.general.data.mapper.DataTransformer;
import quavatro.co.uk.schooljotter.general.data.network.RegisterApi;
import quavatro.co.uk.schooljotter.general.data.realm.RealmHolder;
import quavatro.co.uk.schooljotter.general.data.repository.LastDownloadedIdRepository;
import quavatro.co.uk.schooljotter.general.data.local.store.AccountStore;
import quavatro.co.uk.schooljotter.general.data.repository.datasource.LastDownloadedIdStore;
import quavatro.co.uk.schooljotter.general.data.local.store.SettingsStore;
import quavatro.co.uk.schooljotter.general.domain.executor.PostExecutionThread;
import quavatro.co.uk.schooljotter.general.domain.executor.ThreadExecutor;
import quavatro.co.uk.schooljotter.general.domain.interactor.UseCaseListener;
import quavatro.co.uk.schooljotter.general.presentation.navigation.PresentationRouter;
import quavatro.co.uk.schooljotter.general.presentation.ui.dialogs.cache.DialogManager;
import quavatro.co.uk.schooljotter.general.presentation.ui.fragments.FragmentFactory;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.view.LoaderItemViewModel;
import quavatro.co.uk.schooljotter.general.utility.PermissionsChecker;
import quavatro.co.uk.schooljotter.general.utility.PreferenceStore;
import quavatro.co.uk.schooljotter.general.utility.UrlProcessor;
import quavatro.co.uk.schooljotter.general.utility.ValueHolder;
import quavatro.co.uk.schooljotter.general.utility.WindowHelper;
import quavatro.co.uk.schooljotter.general.utility.account.AccountSetup;
import quavatro.co.uk.schooljotter.general.utility.date.DateFormatter;
import quavatro.co.uk.schooljotter.general.utility.session.info.SessionInfo;
import quavatro.co.uk.schooljotter.general.utility.appinfo.InfoLineSource;
import quavatro.co.uk.schooljotter.general.utility.contracts.IconFactory;
import quavatro.co.uk.schooljotter.general.utility.contracts.LastIdStore;
import quavatro.co.uk.schooljotter.pushtokens.TokenStore;
import quavatro.co.uk.schooljotter.sections.model.NavigationSectionHolder;
import quavatro.co.uk.schooljotter.sections.interfaces.Messenger;
import quavatro.co.uk.schooljotter.settings.data.entity.responses.NotificationsSettingsResponse;
import quavatro.co.uk.schooljotter.settings.data.entity.responses.SectionCategoriesResponse;
import quavatro.co.uk.schooljotter.settings.data.network.SettingsApi;
import quavatro.co.uk.schooljotter.settings.data.alerts.AlertCategoriesRepository;
import quavatro.co.uk.schooljotter.settings.data.news.NewsCategoriesRepository;
import quavatro.co.uk.schooljotter.settings.data.newsletters.NewslettersCategoriesRepository;
import quavatro.co.uk.schooljotter.settings.data.notifications.NotificationsSettingsRepository;
import quavatro.co.uk.schooljotter.settings.notifications.model.SettingsSection;
import quavatro.co.uk.schooljotter.settings.notifications.model.StatusStore;
import quavatro.co.uk.schooljotter.sync.SyncScheduler;

/**
 * Holds one Provider per binding. Each binding wrapped in DoubleCheck keeps a single instance for
 * the life of this component, and the instance is shared across threads. SingleCheck bindings are
 * also memoized, but two threads racing on the first get() may each create an instance. A second
 * component built from another Builder has its own instances.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<Context> context;

  private Provider<ContentResolver> contentResolver;

  private Provider<Resources> resources;

  private Provider<LoaderItemViewModel> loaderItemViewModel;

  private Provider<PreferenceStore> appMetrics;

  private Provider<LastIdStore> stringProvider;

  private Provider<Application> application;

  private Provider<Interceptor> loggingInterceptor;

  private Provider<Interceptor> authInterceptor;

  private Provider<Set<Interceptor>> interceptors;

  private Provider<HostnameVerifier> hostnameVerifier;

  private Provider<OkHttpClient> okHttpClient;

  private Provider<HttpUrl> baseHttpUrl;

  private Provider<Pair<Class, JsonSerializer>> serializerPair;

  private Provider<Pair<Class, JsonSerializer>> deserializerPair;

  private Provider<Set<Pair<Class, JsonSerializer>>> serializerPairs;

  private Provider<Pair<Class, JsonDeserializer>> jsonDeserializerPair;

  private Provider<Pair<Class, JsonDeserializer>> jsonSerializerPair;

  private Provider<Pair<Class, JsonDeserializer>> jsonCustomPair;

  private Provider<Set<Pair<Class, JsonDeserializer>>> jsonSerializerPairs;

  private Provider<Pair<Class, TypeAdapter>> typeAdapterFactoryPair;

  private Provider<Set<Pair<Class, TypeAdapter>>> typeAdapterFactoryPairs;

  private Provider<TypeAdapterFactory> gsonBuilder;

  private Provider<Gson> gson;

  private Provider<Converter.Factory> converterFactory;

  private Provider<CallAdapter.Factory> callAdapterFactory;

  private Provider<Retrofit> retrofit;

  private Provider<UseCaseListener> userSession;

  private Provider<TokenStore> eventBus;

  private Provider<String> apiKey;

  private Provider<Integer> retryCount;

  private Provider<IconFactory> connectivityChecker;

  private Provider<DateFormatter> fileStorage;

  private Provider<UrlProcessor> preferencesHelper;

  private Provider<WindowHelper> dateFormatter;

  private Provider<PreferenceStore> timeProvider;

  private Provider<NavigationSectionHolder> sectionDataSource;

  private Provider<Messenger> sectionsRepository;

  private Provider<SettingsStore> resourceRepository;

  private Provider<SessionInfo> errorMapper;

  private Provider<InfoLineSource> bitmapLoader;

  private Provider<FragmentFactory> navigator;

  private Provider<DialogManager> dialogManager;

  private Provider<ThreadExecutor> appInitializer;

  private Provider<PostExecutionThread> analyticsTracker;

  private Provider<RealmConfiguration> realmConfiguration;

  private Provider<RealmHolder> databaseRepository;

  private Provider<AnnotationFieldMapper> connectionProvider;

  private Provider<AlertsApi> alertsApi;

  private Provider<DataTransformer<AlertsData, Alert>> alertsMapper;

  private Provider<RemoteAlertsSource> alertsLocalDataSource;

  private Provider<AlertsMemoryCache> alertsRemoteDataSource;

  private Provider<AlertApi> alertsInteractor;

  private Provider<? extends PresentationRouter> viewModelFactory;

  private Provider<LastDownloadedIdStore> ioExecutor;

  private Provider<LastDownloadedIdRepository> dataProvider;

  private Provider<SettingsApi> settingsApi;

  private Provider<DataTransformer<Pair<SectionCategoriesResponse, ValueHolder>, SettingsSection>>
      sectionCategoriesMapper;

  private Provider<AlertCategoriesRepository> settingsLocalDataSource;

  private Provider<NewsCategoriesRepository> settingsRepository;

  private Provider<NewslettersCategoriesRepository> sectionCategoriesRepository;

  private Provider<DataTransformer<NotificationsSettingsResponse, StatusStore>>
      notificationsSettingsMapper;

  private Provider<NotificationsSettingsRepository> notificationsSettingsRepository;

  private Provider<RegisterApi> registerApi;

  private Provider<AccountStore> userRepository;

  private Provider<AccountSetup> accountManager;

  private Provider<Account> account;

  private Provider<SyncScheduler> accountStore;

  private Provider<PermissionsChecker> uuidGenerator;

  /**
   * Reached only through Builder.build(), which has already replaced every optional null module.
   * The assert runs only when assertions are enabled, so it is not a runtime guard.
   */
  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  // Providers are created in dependency order; each one may use those set before it.
  private void initialize(final Builder builder) {

    // Nothing is constructed here. Each factory is only wrapped, and the real object is made on
    // the first get(). A provider field that is still null when passed to a later factory stays
    // null, and only fails with NullPointerException when that factory first resolves it.
    this.context =
        DoubleCheck.provider(ContextProvider.create(builder.applicationModule));

    this.contentResolver =
        DoubleCheck.provider(ContentResolverProvider.create(builder.applicationModule));

    this.resources =
        DoubleCheck.provider(ResourcesProvider.create(builder.applicationModule));

    this.loaderItemViewModel =
        DoubleCheck.provider(
            LoaderItemViewModelProvider.create(builder.presentationModule, context));

    // appMetrics is read by stringProvider, resourceRepository and ioExecutor below, so it must
    // stay above all three.
    this.appMetrics =
        SingleCheck.provider(AltContextUtilityFactory.create(context));

    this.stringProvider =
        SingleCheck.provider(PreferencesFactory.create(context, appMetrics));

    this.loggingInterceptor =
        DoubleCheck.provider(LoggingInterceptorFactory.create(builder.networkModule));

    this.application =
        DoubleCheck.provider(ApplicationFactory.create(builder.applicationModule));

    // Needs application, which is assigned just above. If the two assignments were swapped,
    // KeyValueInterceptorFactory would receive null.
    this.authInterceptor =
        DoubleCheck.provider(KeyValueInterceptorFactory.create(builder.networkModule, application));

    // The 2 is the number of single-element providers added below, and the 0 is the number of
    // whole-collection providers. The set is not memoized, so each get() builds a new Set. Because
    // okHttpClient is DoubleCheck, it reads the set only once. Both elements come from DoubleCheck
    // providers, so the same interceptor instances are placed in the set every time.
    this.interceptors =
        SetFactory.<Interceptor>builder(2, 0)
            .addProvider(loggingInterceptor)
            .addProvider(authInterceptor)
            .build();

    this.hostnameVerifier =
        DoubleCheck.provider(HostnameVerifierFactory.create(builder.networkModule));

    // Both interceptors and hostnameVerifier must be assigned before this line. The client is
    // created on the first retrofit.get(), not here.
    this.okHttpClient =
        DoubleCheck.provider(
            OkHttpClientFactory.create(builder.networkModule, interceptors, hostnameVerifier));

    this.baseHttpUrl =
        DoubleCheck.provider(BaseUrlFactory.create(builder.retrofitModule));

    this.serializerPair =
        DoubleCheck.provider(DeserializerPairProvider.create(builder.gsonModule));

    this.deserializerPair =
        DoubleCheck.provider(SerializerPairProvider.create(builder.gsonModule));

    // The count of 2 matches the two addProvider calls. The field names look swapped against the
    // factories they wrap: serializerPair comes from DeserializerPairProvider. Both end up in the
    // same set, so the swap does not change its contents.
    this.serializerPairs =
        SetFactory.<Pair<Class, JsonSerializer>>builder(2, 0)
            .addProvider(serializerPair)
            .addProvider(deserializerPair)
            .build();

    this.jsonDeserializerPair =
        DoubleCheck.provider(TypeAdapterPairProvider.create(builder.gsonModule));

    this.jsonSerializerPair =
        DoubleCheck.provider(ConverterPairProvider.create(builder.gsonModule));

    this.jsonCustomPair =
        DoubleCheck.provider(SingletonTypePairProvider.create());

    // The count of 3 matches the three addProvider calls. If two providers return equal pairs, the
    // Set keeps only one of them.
    this.jsonSerializerPairs =
        SetFactory.<Pair<Class, JsonDeserializer>>builder(3, 0)
            .addProvider(jsonDeserializerPair)
            .addProvider(jsonSerializerPair)
            .addProvider(jsonCustomPair)
            .build();

    this.typeAdapterFactoryPair =
        DoubleCheck.provider(CalendarAdapterPairFactory.create(builder.gsonModule));

    // A one-element set. It still goes through SetFactory so that GsonFactory receives a Set like
    // the other two groups.
    this.typeAdapterFactoryPairs =
        SetFactory.<Pair<Class, TypeAdapter>>builder(1, 0)
            .addProvider(typeAdapterFactoryPair)
            .build();

    this.gsonBuilder =
        DoubleCheck.provider(SingletonTypeAdapterFactory.create());

    // Reads all three pair sets plus gsonBuilder. Each set's get() is called when this provider
    // first resolves, and not again afterwards.
    this.gson =
        DoubleCheck.provider(
            GsonFactory.create(
                builder.gsonModule,
                serializerPairs,
                jsonSerializerPairs,
                typeAdapterFactoryPairs,
                gsonBuilder));

    this.converterFactory =
        DoubleCheck.provider(ConverterProviderFactory.create(builder.retrofitModule, gson));

    this.callAdapterFactory =
        DoubleCheck.provider(CallAdapterProviderFactory.create(builder.retrofitModule));

    // Forces the whole network chain on its first get(): okHttpClient, interceptors,
    // hostnameVerifier, baseHttpUrl, gson and its pair sets, converterFactory, and
    // callAdapterFactory.
    this.retrofit =
        DoubleCheck.provider(
            RetrofitFactory.create(
                builder.retrofitModule,
                okHttpClient,
                baseHttpUrl,
                converterFactory,
                callAdapterFactory));

    // These factories come from getInstance() and take no module or provider. DoubleCheck still
    // makes each binding a single instance per component.
    this.userSession =
        DoubleCheck.provider(ContractFactory.getInstance());

    this.eventBus =
        DoubleCheck.provider(EntityFactory.getInstance());

    this.apiKey =
        DoubleCheck.provider(StringProvider.create(builder.applicationModule));

    this.retryCount =
        DoubleCheck.provider(IntegerProvider.create(builder.applicationModule));

    this.connectivityChecker =
        SingleCheck.provider(ContextFactory.create(context));

    this.fileStorage =
        SingleCheck.provider(ClockFactory.getInstance());

    this.preferencesHelper =
        SingleCheck.provider(SingletonUtilityFactory.create());

    this.dateFormatter =
        SingleCheck.provider(HelperFactory.create(builder.utilityModule));

    this.timeProvider =
        SingleCheck.provider(ContextUtilityFactory.create(context));

    this.sectionDataSource =
        DoubleCheck.provider(SectionsFactory.getInstance());

    this.sectionsRepository =
        DoubleCheck.provider(SectionsFactory2.create(sectionDataSource));

    // Depends on appMetrics and retryCount, so both must be assigned earlier. errorMapper and
    // bitmapLoader build on this binding and must come after it.
    this.resourceRepository =
        DoubleCheck.provider(ResourceFactory.create(builder.dataModule, appMetrics, retryCount));

    this.errorMapper =
        DoubleCheck.provider(UtilityFactory.create(builder.dataModule, resourceRepository));

    this.bitmapLoader =
        SingleCheck.provider(NetworkInfoFactory.create(context, errorMapper));

    this.navigator =
        DoubleCheck.provider(UiFactory.create(builder.uiModule, context, timeProvider));

    this.dialogManager =
        DoubleCheck.provider(PresenterProvider.create(builder.presentationModule));

    this.appInitializer =
        DoubleCheck.provider(StorageProvider.create(builder.applicationModule));

    this.analyticsTracker =
        DoubleCheck.provider(GeneralHelperProvider.create(builder.applicationModule));

    this.realmConfiguration =
        DoubleCheck.provider(RealmFactory.create(builder.dataModule, context));

    // The holder is built from realmConfiguration. The configuration is made only when
    // getRealmHolder() is first called, not at component creation.
    this.databaseRepository =
        DoubleCheck.provider(RealmStoreFactory.create(builder.dataModule, realmConfiguration));

    this.connectionProvider =
        SingleCheck.provider(ConnectionFactory.getInstance());

    // Uses the same memoized Retrofit as settingsApi and registerApi, so all three share one
    // OkHttpClient and one set of interceptors.
    this.alertsApi =
        SingleCheck.provider(AlertsApiFactory.create(retrofit));

    this.alertsMapper =
        SingleCheck.provider(SingletonAlertMapperProvider.create());

    this.alertsLocalDataSource =
        DoubleCheck.provider(
            AlertsRepositoryFactory.create(alertsApi, connectionProvider, alertsMapper));

    this.alertsRemoteDataSource =
        DoubleCheck.provider(AlertsStoreFactory.create());

    // Combines the remote source from alertsLocalDataSource with the cache from
    // alertsRemoteDataSource. Both must be assigned before this line.
    this.alertsInteractor =
        DoubleCheck.provider(
            AlertsPresenterFactory.create(
                alertsLocalDataSource, alertsRemoteDataSource));

    this.viewModelFactory =
        DoubleCheck.provider(ResourcesFactory.create(resources));

    this.ioExecutor =
        DoubleCheck.provider(LocalStoreFactory.create(appMetrics));

    this.dataProvider =
        SingleCheck.provider(RepositoryFactory.create(ioExecutor));

    this.settingsApi =
        SingleCheck.provider(SettingsApiFactory.create(builder.retrofitApiModule, retrofit));

    this.sectionCategoriesMapper =
        SingleCheck.provider(SectionMapperProvider.create(builder.mapperModule));

    // The three category repositories below all receive the same settingsApi,
    // sectionCategoriesMapper and connectionProvider instances. Those are SingleCheck, so a
    // concurrent first use could still hand them different copies.
    this.settingsLocalDataSource =
        DoubleCheck.provider(
            SettingsRepositoryProvider.create(
                builder.dataModule, settingsApi, sectionCategoriesMapper, connectionProvider));

    this.settingsRepository =
        DoubleCheck.provider(
            SettingsRepositoryFactory.create(
                builder.dataModule, settingsApi, sectionCategoriesMapper, connectionProvider));

    this.sectionCategoriesRepository =
        DoubleCheck.provider(
            SettingsSyncFactory.create(
                builder.dataModule, settingsApi, sectionCategoriesMapper, connectionProvider));

    this.notificationsSettingsMapper =
        SingleCheck.provider(NotificationMapperProvider.create(builder.mapperModule));

    this.notificationsSettingsRepository =
        DoubleCheck.provider(
            SettingsRepositoryFactory2.create(
                builder.dataModule,
                settingsApi,
                notificationsSettingsMapper,
                connectionProvider));

    this.registerApi =
        SingleCheck.provider(RegisterApiFactory.create(retrofit));

    this.userRepository =
        DoubleCheck.provider(
            RegisterRepositoryFactory.create(builder.dataModule, registerApi, connectionProvider));

    // The account chain must be assigned in order: accountManager, then account, then
    // accountStore. Each step passes the provider above it.
    this.accountManager =
        DoubleCheck.provider(
            ResourceUtilityProvider.create(
                builder.applicationModule, context, resources));

    // account is resolved through accountManager, so the first getSyncScheduler() call creates
    // accountManager as well.
    this.account =
        DoubleCheck.provider(
            AccountProvider.create(builder.applicationModule, accountManager));

    this.accountStore =
        DoubleCheck.provider(AccountResourcesFactory.create(account, resources));

    this.uuidGenerator =
        DoubleCheck.provider(ContextHelperFactory.create(context));
  }

  /**
   * Every getter only delegates to its provider's get(). Repeated calls return the memoized
   * instance, and the first call may build a whole dependency chain on the calling thread.
   */
  @Override
  public Context getContext() {
    return context.get();
  }

  @Override
  public ContentResolver getContentResolver() {
    return contentResolver.get();
  }

  @Override
  public Resources getResources() {
    return resources.get();
  }

  @Override
  public LoaderItemViewModel getLoaderItemViewModel() {
    return loaderItemViewModel.get();
  }

  @Override
  public LastIdStore getLastIdStore() {
    return stringProvider.get();
  }

  @Override
  public Retrofit getRetrofit() {
    return retrofit.get();
  }

  @Override
  public Gson getGson() {
    return gson.get();
  }

  @Override
  public UseCaseListener getFcmTokenManager() {
    return userSession.get();
  }

  @Override
  public TokenStore getTokenStore() {
    return eventBus.get();
  }

  @Override
  public String getDeviceUuid() {
    return apiKey.get();
  }

  @Override
  public IconFactory getIconFactory() {
    return connectivityChecker.get();
  }

  @Override
  public DateFormatter getDateProvider() {
    return fileStorage.get();
  }

  @Override
  public UrlProcessor getUrlProcessor() {
    return preferencesHelper.get();
  }

  @Override
  public WindowHelper getWindowHelper() {
    return dateFormatter.get();
  }

  /**
   * timeProvider and appMetrics are separate bindings of the same type. getPreferenceStore() and
   * getSharedPreferencesStore() therefore return two distinct objects, built by different factories.
   */
  @Override
  public PreferenceStore getPreferenceStore() {
    return timeProvider.get();
  }

  @Override
  public PreferenceStore getSharedPreferencesStore() {
    return appMetrics.get();
  }

  @Override
  public Messenger getMessenger() {
    return sectionsRepository.get();
  }

  @Override
  public InfoLineSource getInfoLineSource() {
    return bitmapLoader.get();
  }

  @Override
  public FragmentFactory getFragmentFactory() {
    return navigator.get();
  }

  @Override
  public DialogManager getDialogManager() {
    return dialogManager.get();
  }

  @Override
  public ThreadExecutor getThreadExecutor() {
    return appInitializer.get();
  }

  @Override
  public PostExecutionThread getPostExecutionThread() {
    return analyticsTracker.get();
  }

  @Override
  public RealmHolder getRealmHolder() {
    return databaseRepository.get();
  }

  @Override
  public AnnotationFieldMapper getAnnotationFieldMapper() {
    return connectionProvider.get();
  }

  @Override
  public AlertApi getAlertsRepository() {
    return alertsInteractor.get();
  }

  @Override
  public PresentationRouter getPresentationRouter() {
    return viewModelFactory.get();
  }

  @Override
  public LastDownloadedIdRepository getLastDownloadedIdRepository() {
    return dataProvider.get();
  }

  @Override
  public NavigationSectionHolder getNavigationSectionHolder() {
    return sectionDataSource.get();
  }

  @Override
  public AlertCategoriesRepository getAlertCategoriesRepository() {
    return settingsLocalDataSource.get();
  }

  @Override
  public NewsCategoriesRepository getNewsCategoriesRepository() {
    return settingsRepository.get();
  }

  @Override
  public NewslettersCategoriesRepository getNewslettersCategoriesRepository() {
    return sectionCategoriesRepository.get();
  }

  @Override
  public NotificationsSettingsRepository getNotificationsSettingsRepository() {
    return notificationsSettingsRepository.get();
  }

  @Override
  public AccountStore getAccountStore() {
    return userRepository.get();
  }

  @Override
  public SettingsStore getSettingsStore() {
    return resourceRepository.get();
  }

  @Override
  public SyncScheduler getSyncScheduler() {
    return accountStore.get();
  }

  @Override
  public PermissionsChecker getPermissionsChecker() {
    return uuidGenerator.get();
  }

  /**
   * ApplicationModule, RetrofitModule and GsonModule are the only modules that can be supplied.
   * Every other module is always default-constructed in build().
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private RetrofitModule retrofitModule;

    private PresentationModule presentationModule;

    private GsonModule gsonModule;

    private UtilityModule utilityModule;

    private DataModule dataModule;

    private NetworkModule networkModule;

    private UiModule uiModule;

    private RetrofitApiModule retrofitApiModule;

    private MapperModule mapperModule;

    private Builder() {}

    /**
     * build() writes the default modules into this Builder. A second build() call reuses those
     * same module instances but creates a new component with its own singletons.
     */
    public AppComponent build() {
      // Checked first. A missing application module throws before any defaults are assigned, and
      // the message names the module class.
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      // Optional modules are filled in only when still null. Since no setter exists for them, they
      // are always the default instances.
      if (presentationModule == null) {
        this.presentationModule = new PresentationModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      // RetrofitModule and GsonModule have no defaults. Omitting either setter makes build() throw
      // IllegalStateException.
      if (retrofitModule == null) {
        throw new IllegalStateException(RetrofitModule.class.getCanonicalName() + " must be set");
      }
      if (gsonModule == null) {
        throw new IllegalStateException(GsonModule.class.getCanonicalName() + " must be set");
      }
      if (utilityModule == null) {
        this.utilityModule = new UtilityModule();
      }
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      if (uiModule == null) {
        this.uiModule = new UiModule();
      }
      if (retrofitApiModule == null) {
        this.retrofitApiModule = new RetrofitApiModule();
      }
      if (mapperModule == null) {
        this.mapperModule = new MapperModule();
      }
      return new DaggerAppComponent(this);
    }

    /**
     * The setters reject null at call time with a NullPointerException, so build() never sees a
     * null that was passed in explicitly. Calling a setter again replaces the earlier module.
     */
    public Builder setRetrofitModule(RetrofitModule retrofitModule) {
      this.retrofitModule = Preconditions.checkNotNull(retrofitModule);
      return this;
    }

    public Builder setAppModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder setGsonModule(GsonModule gsonModule) {
      this.gsonModule = Preconditions.checkNotNull(gsonModule);
      return this;
    }
  }
}
