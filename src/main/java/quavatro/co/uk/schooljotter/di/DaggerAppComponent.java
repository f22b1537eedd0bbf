/*
 * Wires the app's object graph. Builder collects the modules, and build() requires the
 * application, Retrofit and Gson modules and fills in defaults for the rest. initialize() then
 * creates one provider per binding, in dependency order. Most providers are wrapped in DoubleCheck
 * or SingleCheck, so their object is made on the first get() and reused for as long as this
 * component lives; the four SetFactory providers are not wrapped and rebuild their sets on each
 * get(). Interceptors and the hostname verifier feed an OkHttpClient, serializer and deserializer
 * pairs feed Gson, and both feed Retrofit, which the API providers consume.
 */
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
 * Every field holds a Provider rather than an object, and every public getter returns that
 * provider's get(). Nothing a getter returns is built in the constructor; it is made on the first
 * request and then cached by its wrapper.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Root binding for many others: iconFactory, preferenceStore, sharedPreferencesStore,
   * lastIdStore, infoLineSource, fragmentFactory, realmConfiguration, accountSetup,
   * permissionsChecker and loaderItemViewModel all receive this same provider.
   */
  private Provider<Context> context;

  private Provider<ContentResolver> contentResolver;

  private Provider<Resources> resources;

  private Provider<LoaderItemViewModel> loaderItemViewModel;

  private Provider<PreferenceStore> sharedPreferencesStore;

  private Provider<LastIdStore> lastIdStore;

  private Provider<Application> application;

  private Provider<Interceptor> loggingInterceptor;

  private Provider<Interceptor> authInterceptor;

  /**
   * Built with SetFactory and not wrapped in a caching provider, so each get() assembles a fresh
   * set from the two interceptor providers; the interceptors inside it are still single cached
   * instances.
   */
  private Provider<Set<Interceptor>> interceptors;

  private Provider<HostnameVerifier> hostnameVerifier;

  private Provider<OkHttpClient> okHttpClient;

  private Provider<HttpUrl> baseHttpUrl;

  private Provider<Pair<Class, JsonSerializer>> sectionsSerializerPair;

  private Provider<Pair<Class, JsonSerializer>> navigationItemSerializerPair;

  /**
   * A set-valued provider without caching; Gson receives the provider, and each get() on it makes
   * a new set holding the two cached pairs.
   */
  private Provider<Set<Pair<Class, JsonSerializer>>> serializerPairs;

  private Provider<Pair<Class, JsonDeserializer>> sectionsDeserializerPair;

  private Provider<Pair<Class, JsonDeserializer>> navigationItemDeserializerPair;

  private Provider<Pair<Class, JsonDeserializer>> notificationDeserializerPair;

  private Provider<Set<Pair<Class, JsonDeserializer>>> deserializerPairs;

  private Provider<Pair<Class, TypeAdapter>> typeAdapterFactoryPair;

  /**
   * Holds a single pair today; the set form lets GsonFactory accept any number of type adapter
   * pairs without changing its signature here.
   */
  private Provider<Set<Pair<Class, TypeAdapter>>> typeAdapterFactoryPairs;

  private Provider<TypeAdapterFactory> typeAdapterFactory;

  private Provider<Gson> gson;

  private Provider<Converter.Factory> converterFactory;

  private Provider<CallAdapter.Factory> callAdapterFactory;

  private Provider<Retrofit> retrofit;

  private Provider<UseCaseListener> fcmTokenManager;

  private Provider<TokenStore> tokenStore;

  private Provider<String> deviceUuid;

  private Provider<Integer> appVersion;

  private Provider<IconFactory> iconFactory;

  private Provider<DateFormatter> dateFormatter;

  private Provider<UrlProcessor> urlProcessor;

  private Provider<WindowHelper> windowHelper;

  private Provider<PreferenceStore> preferenceStore;

  /**
   * Exposed through getNavigationSectionHolder() and also handed to messenger, so both paths start
   * from the same cached provider.
   */
  private Provider<NavigationSectionHolder> sectionDataSource;

  private Provider<Messenger> messenger;

  private Provider<SettingsStore> settingsStore;

  private Provider<SessionInfo> sessionInfo;

  private Provider<InfoLineSource> infoLineSource;

  private Provider<FragmentFactory> fragmentFactory;

  private Provider<DialogManager> dialogManager;

  private Provider<ThreadExecutor> threadExecutor;

  private Provider<PostExecutionThread> postExecutionThread;

  private Provider<RealmConfiguration> realmConfiguration;

  private Provider<RealmHolder> realmHolder;

  private Provider<AnnotationFieldMapper> annotationFieldMapper;

  private Provider<AlertsApi> alertsApi;

  private Provider<DataTransformer<AlertsData, Alert>> alertsMapper;

  private Provider<RemoteAlertsSource> remoteAlertsSource;

  private Provider<AlertsMemoryCache> alertsMemoryCache;

  private Provider<AlertApi> alertsRepository;

  /**
   * Declared with a wildcard, so get() yields some subtype that getPresentationRouter() can return
   * as PresentationRouter without a cast.
   */
  private Provider<? extends PresentationRouter> presentationRouter;

  private Provider<LastDownloadedIdStore> lastDownloadedIdStore;

  private Provider<LastDownloadedIdRepository> lastDownloadedIdRepository;

  private Provider<SettingsApi> settingsApi;

  private Provider<DataTransformer<Pair<SectionCategoriesResponse, ValueHolder>, SettingsSection>>
      sectionCategoriesMapper;

  private Provider<AlertCategoriesRepository> alertCategoriesRepository;

  private Provider<NewsCategoriesRepository> newsCategoriesRepository;

  private Provider<NewslettersCategoriesRepository> newslettersCategoriesRepository;

  private Provider<DataTransformer<NotificationsSettingsResponse, StatusStore>>
      notificationsSettingsMapper;

  private Provider<NotificationsSettingsRepository> notificationsSettingsRepository;

  private Provider<RegisterApi> registerApi;

  private Provider<AccountStore> accountStore;

  private Provider<AccountSetup> accountSetup;

  private Provider<Account> account;

  private Provider<SyncScheduler> syncScheduler;

  private Provider<PermissionsChecker> permissionsChecker;

  /**
   * Private, so the only way in is Builder.build(), which has already checked or defaulted every
   * module. The assert only runs when the JVM has assertions enabled.
   */
  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Starts the chain: builder(), then setAppModule, setRetrofitModule and setGsonModule, then
   * build().
   */
  public static Builder builder() {
    return new Builder();
  }

  // Providers are created in dependency order; each one may use those set before it.
  private void initialize(final Builder builder) {

    // DoubleCheck caches the first result behind a lock, so every consumer and every getContext()
    // call sees one Context instance per component.
    this.context =
        DoubleCheck.provider(ContextProvider.create(builder.applicationModule));

    this.contentResolver =
        DoubleCheck.provider(ContentResolverProvider.create(builder.applicationModule));

    this.resources =
        DoubleCheck.provider(ResourcesProvider.create(builder.applicationModule));

    // Cached with DoubleCheck, so all callers of getLoaderItemViewModel() share one view model for
    // the component's lifetime; presentationModule is always a default instance because Builder
    // offers no setter for it.
    this.loaderItemViewModel =
        DoubleCheck.provider(
            LoaderItemViewModelProvider.create(builder.presentationModule, context));

    // sharedPreferencesStore is read by lastIdStore, settingsStore and lastDownloadedIdStore below,
    // so it must stay above all three.
    this.sharedPreferencesStore =
        SingleCheck.provider(AltContextUtilityFactory.create(context));

    // SingleCheck caches like DoubleCheck but takes no lock, so two threads racing on the first
    // get() may each build an instance.
    this.lastIdStore =
        SingleCheck.provider(PreferencesFactory.create(context, sharedPreferencesStore));

    // networkModule is never supplied by a caller; build() always creates a default NetworkModule
    // for it.
    this.loggingInterceptor =
        DoubleCheck.provider(LoggingInterceptorFactory.create(builder.networkModule));

    this.application =
        DoubleCheck.provider(ApplicationFactory.create(builder.applicationModule));

    // Takes the application provider, so application must be assigned above this line or the
    // factory would receive null.
    this.authInterceptor =
        DoubleCheck.provider(KeyValueInterceptorFactory.create(builder.networkModule, application));

    // builder(2, 0) means two single-element providers and no collection providers; the counts
    // must match the addProvider calls below.
    this.interceptors =
        SetFactory.<Interceptor>builder(2, 0)
            .addProvider(loggingInterceptor)
            .addProvider(authInterceptor)
            .build();

    this.hostnameVerifier =
        DoubleCheck.provider(HostnameVerifierFactory.create(builder.networkModule));

    // Caching the client means every Retrofit consumer shares one OkHttpClient configured with one
    // interceptor set and one hostname verifier.
    this.okHttpClient =
        DoubleCheck.provider(
            OkHttpClientFactory.create(builder.networkModule, interceptors, hostnameVerifier));

    // Comes from retrofitModule, which build() requires, so a component never exists without a
    // base URL source.
    this.baseHttpUrl =
        DoubleCheck.provider(BaseUrlFactory.create(builder.retrofitModule));

    this.sectionsSerializerPair =
        DoubleCheck.provider(DeserializerPairProvider.create(builder.gsonModule));

    this.navigationItemSerializerPair =
        DoubleCheck.provider(SerializerPairProvider.create(builder.gsonModule));

    // The count of 2 matches the two addProvider calls. The factory names look swapped against the
    // pairs they give: sectionsSerializerPair comes from DeserializerPairProvider. Both end up in
    // the same set, so the swap does not change its contents.
    this.serializerPairs =
        SetFactory.<Pair<Class, JsonSerializer>>builder(2, 0)
            .addProvider(sectionsSerializerPair)
            .addProvider(navigationItemSerializerPair)
            .build();

    this.sectionsDeserializerPair =
        DoubleCheck.provider(TypeAdapterPairProvider.create(builder.gsonModule));

    this.navigationItemDeserializerPair =
        DoubleCheck.provider(ConverterPairProvider.create(builder.gsonModule));

    // Unlike the other pair providers, this one takes no module, so its pair cannot vary with the
    // GsonModule passed to the builder.
    this.notificationDeserializerPair =
        DoubleCheck.provider(SingletonTypePairProvider.create());

    // builder(3, 0): three single-element providers, no collection providers. Adding a fourth
    // deserializer means raising the first count and adding another addProvider call.
    this.deserializerPairs =
        SetFactory.<Pair<Class, JsonDeserializer>>builder(3, 0)
            .addProvider(sectionsDeserializerPair)
            .addProvider(navigationItemDeserializerPair)
            .addProvider(notificationDeserializerPair)
            .build();

    this.typeAdapterFactoryPair =
        DoubleCheck.provider(CalendarAdapterPairFactory.create(builder.gsonModule));

    // builder(1, 0) for the lone calendar pair; a further type adapter pair needs this count
    // raised to match.
    this.typeAdapterFactoryPairs =
        SetFactory.<Pair<Class, TypeAdapter>>builder(1, 0)
            .addProvider(typeAdapterFactoryPair)
            .build();

    // Takes no module or dependencies, so the same factory logic applies whatever modules the
    // builder received.
    this.typeAdapterFactory =
        DoubleCheck.provider(SingletonTypeAdapterFactory.create());

    // Reads all three pair sets plus typeAdapterFactory. Each set's get() is called when this
    // provider first resolves, and not again afterwards.
    this.gson =
        DoubleCheck.provider(
            GsonFactory.create(
                builder.gsonModule,
                serializerPairs,
                deserializerPairs,
                typeAdapterFactoryPairs,
                typeAdapterFactory));

    // Uses the cached gson provider, so the converter Retrofit parses with and the object returned
    // by getGson() are the same Gson instance.
    this.converterFactory =
        DoubleCheck.provider(ConverterProviderFactory.create(builder.retrofitModule, gson));

    this.callAdapterFactory =
        DoubleCheck.provider(CallAdapterProviderFactory.create(builder.retrofitModule));

    // All four inputs are cached, so the single Retrofit built here is the one shared by
    // alertsApi, settingsApi and registerApi and returned by getRetrofit().
    this.retrofit =
        DoubleCheck.provider(
            RetrofitFactory.create(
                builder.retrofitModule,
                okHttpClient,
                baseHttpUrl,
                converterFactory,
                callAdapterFactory));

    // getInstance() returns a factory with no inputs, so this binding depends on none of the
    // modules or on other providers.
    this.fcmTokenManager =
        DoubleCheck.provider(ContractFactory.getInstance());

    this.tokenStore =
        DoubleCheck.provider(EntityFactory.getInstance());

    // Cached by DoubleCheck, so the string read on first use stays fixed for the component's
    // lifetime even if its source changes later.
    this.deviceUuid =
        DoubleCheck.provider(StringProvider.create(builder.applicationModule));

    // Also fed into settingsStore, which therefore sees the same cached version number as any
    // other reader.
    this.appVersion =
        DoubleCheck.provider(IntegerProvider.create(builder.applicationModule));

    // SingleCheck over the cached context; a race on first use could create two icon factories,
    // each built from the same Context.
    this.iconFactory =
        SingleCheck.provider(ContextFactory.create(context));

    this.dateFormatter =
        SingleCheck.provider(ClockFactory.getInstance());

    this.urlProcessor =
        SingleCheck.provider(SingletonUtilityFactory.create());

    // utilityModule is always a default UtilityModule, since the Builder has no setter for it.
    this.windowHelper =
        SingleCheck.provider(HelperFactory.create(builder.utilityModule));

    // Separate from sharedPreferencesStore despite the shared type; fragmentFactory is built from
    // this one.
    this.preferenceStore =
        SingleCheck.provider(ContextUtilityFactory.create(context));

    this.sectionDataSource =
        DoubleCheck.provider(SectionsFactory.getInstance());

    // Built from sectionDataSource's cached provider, so it works with the same
    // NavigationSectionHolder instance that getNavigationSectionHolder() returns.
    this.messenger =
        DoubleCheck.provider(SectionsFactory2.create(sectionDataSource));

    // Depends on sharedPreferencesStore and appVersion, so both must be assigned earlier.
    // sessionInfo and infoLineSource build on this binding and must come after it.
    this.settingsStore =
        DoubleCheck.provider(
            ResourceFactory.create(builder.dataModule, sharedPreferencesStore, appVersion));

    // dataModule is always a default instance because the Builder offers no setter for it.
    this.sessionInfo =
        DoubleCheck.provider(UtilityFactory.create(builder.dataModule, settingsStore));

    // SingleCheck wrapping a chain of DoubleCheck providers: the session data is built once, while
    // this source may be built twice under a first-use race.
    this.infoLineSource =
        SingleCheck.provider(NetworkInfoFactory.create(context, sessionInfo));

    // Receives preferenceStore, not sharedPreferencesStore, so settings written through one store
    // object are not seen through this one unless both read the same backing data.
    this.fragmentFactory =
        DoubleCheck.provider(UiFactory.create(builder.uiModule, context, preferenceStore));

    this.dialogManager =
        DoubleCheck.provider(PresenterProvider.create(builder.presentationModule));

    // Both executor bindings come from applicationModule, the one module build() refuses to
    // default.
    this.threadExecutor =
        DoubleCheck.provider(StorageProvider.create(builder.applicationModule));

    this.postExecutionThread =
        DoubleCheck.provider(GeneralHelperProvider.create(builder.applicationModule));

    // Needs the cached context; its only consumer here is realmHolder, so nothing else triggers
    // its creation.
    this.realmConfiguration =
        DoubleCheck.provider(RealmFactory.create(builder.dataModule, context));

    // The holder is built from realmConfiguration. The configuration is made only when
    // getRealmHolder() is first called, not at component creation.
    this.realmHolder =
        DoubleCheck.provider(RealmStoreFactory.create(builder.dataModule, realmConfiguration));

    // One mapper provider shared by remoteAlertsSource, the four settings repositories and
    // accountStore.
    this.annotationFieldMapper =
        SingleCheck.provider(ConnectionFactory.getInstance());

    // Built from retrofit, so the first alerts request also builds the OkHttpClient, Gson and
    // every interceptor behind it.
    this.alertsApi =
        SingleCheck.provider(AlertsApiFactory.create(retrofit));

    this.alertsMapper =
        SingleCheck.provider(SingletonAlertMapperProvider.create());

    this.remoteAlertsSource =
        DoubleCheck.provider(
            AlertsRepositoryFactory.create(alertsApi, annotationFieldMapper, alertsMapper));

    // Cached for the component's lifetime, so anything held in this memory cache survives between
    // calls to getAlertsRepository().
    this.alertsMemoryCache =
        DoubleCheck.provider(AlertsStoreFactory.create());

    // Combines the remote source from remoteAlertsSource with the cache from
    // alertsMemoryCache. Both must be assigned before this line.
    this.alertsRepository =
        DoubleCheck.provider(
            AlertsPresenterFactory.create(
                remoteAlertsSource, alertsMemoryCache));

    // Needs only resources; it does not pull in the network or data bindings.
    this.presentationRouter =
        DoubleCheck.provider(ResourcesFactory.create(resources));

    // Reads the same sharedPreferencesStore instance as lastIdStore and settingsStore.
    this.lastDownloadedIdStore =
        DoubleCheck.provider(LocalStoreFactory.create(sharedPreferencesStore));

    // A SingleCheck repository over a DoubleCheck store, so even if the repository is duplicated
    // in a race, both copies share one store.
    this.lastDownloadedIdRepository =
        SingleCheck.provider(RepositoryFactory.create(lastDownloadedIdStore));

    // retrofitApiModule is always a default instance; only the retrofit provider varies with what
    // the builder received.
    this.settingsApi =
        SingleCheck.provider(SettingsApiFactory.create(builder.retrofitApiModule, retrofit));

    // Mapper from section category responses to SettingsSection; mapperModule, like the other
    // optional modules, is always default-constructed.
    this.sectionCategoriesMapper =
        SingleCheck.provider(SectionMapperProvider.create(builder.mapperModule));

    // The three category repositories below all receive the same settingsApi,
    // sectionCategoriesMapper and annotationFieldMapper instances. Those are SingleCheck, so a
    // concurrent first use could still hand them different copies.
    this.alertCategoriesRepository =
        DoubleCheck.provider(
            SettingsRepositoryProvider.create(
                builder.dataModule, settingsApi, sectionCategoriesMapper, annotationFieldMapper));

    this.newsCategoriesRepository =
        DoubleCheck.provider(
            SettingsRepositoryFactory.create(
                builder.dataModule, settingsApi, sectionCategoriesMapper, annotationFieldMapper));

    this.newslettersCategoriesRepository =
        DoubleCheck.provider(
            SettingsSyncFactory.create(
                builder.dataModule, settingsApi, sectionCategoriesMapper, annotationFieldMapper));

    // The only consumer of this mapper is notificationsSettingsRepository just below.
    this.notificationsSettingsMapper =
        SingleCheck.provider(NotificationMapperProvider.create(builder.mapperModule));

    // Same settingsApi and annotationFieldMapper as the three category repositories, but with the
    // notifications mapper instead of the section mapper.
    this.notificationsSettingsRepository =
        DoubleCheck.provider(
            SettingsRepositoryFactory2.create(
                builder.dataModule,
                settingsApi,
                notificationsSettingsMapper,
                annotationFieldMapper));

    // Shares the single cached Retrofit with alertsApi and settingsApi.
    this.registerApi =
        SingleCheck.provider(RegisterApiFactory.create(retrofit));

    // Its only inputs are registerApi and annotationFieldMapper, so building it also builds
    // Retrofit and the HTTP client.
    this.accountStore =
        DoubleCheck.provider(
            RegisterRepositoryFactory.create(
                builder.dataModule, registerApi, annotationFieldMapper));

    // The account chain must be assigned in order: accountSetup, then account, then
    // syncScheduler. Each step passes the provider above it.
    this.accountSetup =
        DoubleCheck.provider(
            ResourceUtilityProvider.create(
                builder.applicationModule, context, resources));

    // account is resolved through accountSetup, so the first getSyncScheduler() call creates
    // accountSetup as well.
    this.account =
        DoubleCheck.provider(
            AccountProvider.create(builder.applicationModule, accountSetup));

    // The end of the account chain: resolving it builds account, and through it accountSetup, on
    // first use.
    this.syncScheduler =
        DoubleCheck.provider(AccountResourcesFactory.create(account, resources));

    // Depends only on context, so fetching it builds nothing from the network or data layers.
    this.permissionsChecker =
        DoubleCheck.provider(ContextHelperFactory.create(context));
  }

  @Override
  public Context getContext() {
    // Like every getter below, it returns the cached instance; repeated calls on one component
    // return the same object.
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
    return lastIdStore.get();
  }

  @Override
  public Retrofit getRetrofit() {
    // Calling this first forces the whole HTTP stack to be built: interceptors, verifier, client,
    // base URL, Gson and both factories.
    return retrofit.get();
  }

  @Override
  public Gson getGson() {
    // Returns the same Gson that Retrofit's converter uses, since both read the one cached gson
    // provider.
    return gson.get();
  }

  @Override
  public UseCaseListener getFcmTokenManager() {
    return fcmTokenManager.get();
  }

  @Override
  public TokenStore getTokenStore() {
    return tokenStore.get();
  }

  @Override
  public String getDeviceUuid() {
    // The value is fixed after the first call because deviceUuid is cached by DoubleCheck.
    return deviceUuid.get();
  }

  @Override
  public IconFactory getIconFactory() {
    return iconFactory.get();
  }

  @Override
  public DateFormatter getDateFormatter() {
    return dateFormatter.get();
  }

  @Override
  public UrlProcessor getUrlProcessor() {
    return urlProcessor.get();
  }

  @Override
  public WindowHelper getWindowHelper() {
    return windowHelper.get();
  }

  /**
   * preferenceStore and sharedPreferencesStore are separate bindings of the same type.
   * getPreferenceStore() and getSharedPreferencesStore() therefore return two distinct objects,
   * built by different factories.
   */
  @Override
  public PreferenceStore getPreferenceStore() {
    return preferenceStore.get();
  }

  @Override
  public PreferenceStore getSharedPreferencesStore() {
    return sharedPreferencesStore.get();
  }

  @Override
  public Messenger getMessenger() {
    return messenger.get();
  }

  @Override
  public InfoLineSource getInfoLineSource() {
    return infoLineSource.get();
  }

  @Override
  public FragmentFactory getFragmentFactory() {
    return fragmentFactory.get();
  }

  @Override
  public DialogManager getDialogManager() {
    return dialogManager.get();
  }

  @Override
  public ThreadExecutor getThreadExecutor() {
    return threadExecutor.get();
  }

  @Override
  public PostExecutionThread getPostExecutionThread() {
    return postExecutionThread.get();
  }

  @Override
  public RealmHolder getRealmHolder() {
    return realmHolder.get();
  }

  @Override
  public AnnotationFieldMapper getAnnotationFieldMapper() {
    return annotationFieldMapper.get();
  }

  @Override
  public AlertApi getAlertsRepository() {
    // Returns the AlertApi stored under the alertsRepository field; it combines the remote source
    // and the memory cache.
    return alertsRepository.get();
  }

  @Override
  public PresentationRouter getPresentationRouter() {
    // The wildcard field type lets this return whatever PresentationRouter subtype the factory
    // produced.
    return presentationRouter.get();
  }

  @Override
  public LastDownloadedIdRepository getLastDownloadedIdRepository() {
    return lastDownloadedIdRepository.get();
  }

  @Override
  public NavigationSectionHolder getNavigationSectionHolder() {
    // Backed by the field sectionDataSource; there is no field with this getter's name.
    return sectionDataSource.get();
  }

  @Override
  public AlertCategoriesRepository getAlertCategoriesRepository() {
    return alertCategoriesRepository.get();
  }

  @Override
  public NewsCategoriesRepository getNewsCategoriesRepository() {
    return newsCategoriesRepository.get();
  }

  @Override
  public NewslettersCategoriesRepository getNewslettersCategoriesRepository() {
    return newslettersCategoriesRepository.get();
  }

  @Override
  public NotificationsSettingsRepository getNotificationsSettingsRepository() {
    return notificationsSettingsRepository.get();
  }

  @Override
  public AccountStore getAccountStore() {
    return accountStore.get();
  }

  @Override
  public SettingsStore getSettingsStore() {
    return settingsStore.get();
  }

  @Override
  public SyncScheduler getSyncScheduler() {
    return syncScheduler.get();
  }

  @Override
  public PermissionsChecker getPermissionsChecker() {
    return permissionsChecker.get();
  }

  /**
   * Holds the modules until build(). Only three have setters; the other seven are always filled
   * with fresh default instances in build().
   */
  public static final class Builder {
    /**
     * Required: build() throws if setAppModule was never called.
     */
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
     * Checks run top to bottom and fill in defaults as they go. For a builder given the
     * application and Gson modules but no Retrofit module, presentationModule and networkModule
     * are set to defaults first, and then an IllegalStateException naming RetrofitModule is
     * thrown.
     */
    public AppComponent build() {
      if (applicationModule == null) {
        // The message is the module's canonical class name followed by " must be set", so the
        // missing module can be identified from the exception alone.
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      if (presentationModule == null) {
        this.presentationModule = new PresentationModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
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
      // Each call creates a new component with its own provider caches; calling build() twice on
      // one builder yields two components that share module objects but cache separate instances.
      return new DaggerAppComponent(this);
    }

    public Builder setRetrofitModule(RetrofitModule retrofitModule) {
      // Rejects null at once with an exception, rather than leaving the failure to build(). A
      // second call replaces the earlier module, and returning this allows chained calls.
      this.retrofitModule = Preconditions.checkNotNull(retrofitModule);
      return this;
    }

    /**
     * Named setAppModule although it fills applicationModule; it must be called before build(), as
     * this module has no default.
     */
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
