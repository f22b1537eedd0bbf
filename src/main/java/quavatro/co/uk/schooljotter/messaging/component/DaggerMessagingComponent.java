/*
 * Wires the messaging-side objects from a parent AppComponent. The Builder requires an
 * AppComponent, initialize turns its getters into providers, and those providers feed the
 * factories and members injectors. The store, executor, context and device-id values are fetched
 * from the AppComponent again on every get(). The TokenService and the three token use cases are
 * each memoized once per component instance. The three inject methods hand a target object to the
 * matching injector, so the only call order needed is build() first, then any inject call, as
 * often as wanted.
 */
package quavatro.co.uk.schooljotter.messaging.component;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import quavatro.co.uk.schooljotter.cloudmessaging.requests.TokenRequest;
import quavatro.co.uk.schooljotter.di.AppComponent;
import quavatro.co.uk.schooljotter.general.data.local.store.AccountStore;
import quavatro.co.uk.schooljotter.general.data.local.store.SettingsStore;
import quavatro.co.uk.schooljotter.general.domain.executor.PostExecutionThread;
import quavatro.co.uk.schooljotter.general.domain.executor.ThreadExecutor;
import quavatro.co.uk.schooljotter.general.domain.interactor.CompletableUseCase;
import quavatro.co.uk.schooljotter.general.domain.interactor.ObservableUseCase;
import quavatro.co.uk.schooljotter.general.utility.firebase.JotterFirebaseInstanceIdService;
import quavatro.co.uk.schooljotter.general.utility.firebase.InstanceIdServiceMembersInjector;
import quavatro.co.uk.schooljotter.token.data.service.TokenService;
import quavatro.co.uk.schooljotter.token.domain.model.TokenState;
import quavatro.co.uk.schooljotter.messaging.factory.AccountRepositoryFactory;
import quavatro.co.uk.schooljotter.messaging.factory.CallbackFactory;
import quavatro.co.uk.schooljotter.messaging.factory.MessageRequestFactory;
import quavatro.co.uk.schooljotter.messaging.factory.RequestModule;
import quavatro.co.uk.schooljotter.messaging.factory.TokenRequestFactory;
import quavatro.co.uk.schooljotter.pushtokens.BackendTokenRegistrar;
import quavatro.co.uk.schooljotter.pushtokens.BackendTokenRegistrarMembersInjector;
import quavatro.co.uk.schooljotter.pushtokens.FcmTokenManager;
import quavatro.co.uk.schooljotter.pushtokens.FcmTokenManagerMembersInjector;
import quavatro.co.uk.schooljotter.pushtokens.TokenStore;

/**
 * Every provider and injector field is assigned in initialize, which only the private constructor
 * calls, and none is reassigned afterwards.
 */
public final class DaggerMessagingComponent implements MessagingComponent {
  /**
   * Read only by fcmTokenManagerInjector.
   */
  private Provider<Context> contextProvider;

  private Provider<AccountStore> accountStoreProvider;

  private Provider<SettingsStore> settingsStoreProvider;

  private Provider<TokenService> tokenServiceProvider;

  private Provider<ThreadExecutor> threadExecutorProvider;

  private Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Memoized by DoubleCheck, so repeated get() calls return one ObservableUseCase instance for the
   * life of this component.
   */
  private Provider<ObservableUseCase<TokenState, java.lang.Void>> loadTokenUseCaseProvider;

  /**
   * Shared by firebaseIdServiceInjector and fcmTokenManagerInjector. Unlike the use cases it is
   * not memoized, so each get() asks AppComponent.getTokenStore() again.
   */
  private Provider<TokenStore> tokenStoreProvider;

  /**
   * Fills a JotterFirebaseInstanceIdService from tokenStoreProvider alone.
   */
  private MembersInjector<JotterFirebaseInstanceIdService> firebaseIdServiceInjector;

  /**
   * Fills an FcmTokenManager from the token store, load use case and context providers.
   */
  private MembersInjector<FcmTokenManager> fcmTokenManagerInjector;

  /**
   * Memoized, and handed to tokenRefresherInjector as its first dependency.
   */
  private Provider<CompletableUseCase<TokenRequest>> registerTokenUseCaseProvider;

  /**
   * Memoized, and handed to tokenRefresherInjector as its second dependency.
   */
  private Provider<CompletableUseCase<TokenState>> saveTokenUseCaseProvider;

  /**
   * Holds the String returned by AppComponent.getDeviceUuid(), which tokenRefresherInjector
   * receives as its third dependency.
   */
  private Provider<java.lang.String> deviceUuidProvider;

  /**
   * Fills a BackendTokenRegistrar from the register and save use cases plus the device id.
   */
  private MembersInjector<BackendTokenRegistrar> tokenRefresherInjector;

  /**
   * Private, so instances come only from Builder.build(), which has already checked appComponent.
   * The assert runs only when JVM assertions are enabled.
   */
  private DaggerMessagingComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  /**
   * Returns a fresh Builder; setAppComponent must be called before build().
   */
  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters here. Each field must be assigned before a later create(...) call reads it, or
   * that factory or injector captures null. For example, tokenStoreProvider is set before
   * firebaseIdServiceInjector and is reused later by fcmTokenManagerInjector.
   */
  private void initialize(final Builder builder) {  

    // Each anonymous Factory copies builder.appComponent into its own field when it is
    // constructed, so it keeps working after the Builder is discarded. Its get() turns a null from
    // the AppComponent into a NullPointerException carrying the message shown.
    this.tokenStoreProvider = 
        new Factory<TokenStore>(){
          private final AppComponent appComponent = builder.appComponent;
          
          @Override
          public TokenStore get() {
            return Preconditions.checkNotNull(
                appComponent.getTokenStore(), 
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Comes right after tokenStoreProvider because it captures that field's current value.
    this.firebaseIdServiceInjector =
        InstanceIdServiceMembersInjector.create(tokenStoreProvider);

    // This provider and settingsStoreProvider must both exist before tokenServiceProvider is built
    // from them.
    this.accountStoreProvider = 
        new Factory<AccountStore>(){
          private final AppComponent appComponent = builder.appComponent;
          
          @Override
          public AccountStore get() {
            return Preconditions.checkNotNull(
                appComponent.getAccountStore(), 
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.settingsStoreProvider = 
        new Factory<SettingsStore>(){
          private final AppComponent appComponent = builder.appComponent;
          
          @Override
          public SettingsStore get() {
            return Preconditions.checkNotNull(
                appComponent.getSettingsStore(), 
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Wrapped so that one instance is created and then shared
    this.tokenServiceProvider =
        dagger.internal.DoubleCheck.provider(AccountRepositoryFactory.create(accountStoreProvider, settingsStoreProvider));

    // The value comes from getThreadExecutor() and becomes the ThreadExecutor passed to all three
    // use-case factories.
    this.threadExecutorProvider = 
        new Factory<ThreadExecutor>(){
          private final AppComponent appComponent = builder.appComponent;
          
          @Override
          public ThreadExecutor get() {
            return Preconditions.checkNotNull(
                appComponent.getThreadExecutor(), 
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Likewise, getPostExecutionThread() supplies the PostExecutionThread passed to all three
    // use-case factories.
    this.postExecutionThreadProvider = 
        new Factory<PostExecutionThread>(){
          private final AppComponent appComponent = builder.appComponent;
          
          @Override
          public PostExecutionThread get() {
            return Preconditions.checkNotNull(
                appComponent.getPostExecutionThread(), 
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // This goes through the same DoubleCheck.provider call as tokenServiceProvider. All three use-case
    // providers share that one TokenService provider.
    this.loadTokenUseCaseProvider =
        dagger.internal.DoubleCheck.provider(CallbackFactory.create(builder.requestModule, tokenServiceProvider, threadExecutorProvider, postExecutionThreadProvider));

    // Assigned here, after loadTokenUseCaseProvider, because the next statement needs both of
    // them.
    this.contextProvider = 
        new Factory<Context>(){
          private final AppComponent appComponent = builder.appComponent;
          
          @Override
          public Context get() {
            return Preconditions.checkNotNull(
                appComponent.getContext(), 
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // If this statement moved above the contextProvider assignment, the injector would be handed
    // null instead of a Provider<Context>.
    this.fcmTokenManagerInjector =
        FcmTokenManagerMembersInjector.create(tokenStoreProvider, loadTokenUseCaseProvider, contextProvider);

    // This and saveTokenUseCaseProvider must be assigned before tokenRefresherInjector is created
    // below.
    this.registerTokenUseCaseProvider =
        dagger.internal.DoubleCheck.provider(TokenRequestFactory.create(builder.requestModule, tokenServiceProvider, threadExecutorProvider, postExecutionThreadProvider));

    // Uses the same builder.requestModule instance as the other two use-case factories.
    this.saveTokenUseCaseProvider =
        dagger.internal.DoubleCheck.provider(MessageRequestFactory.create(builder.requestModule, tokenServiceProvider, threadExecutorProvider, postExecutionThreadProvider));

    // Not memoized, like the other AppComponent-backed providers, so getDeviceUuid() is called on
    // each get().
    this.deviceUuidProvider = 
        new Factory<java.lang.String>(){
          private final AppComponent appComponent = builder.appComponent;
          
          @Override
          public java.lang.String get() {
            return Preconditions.checkNotNull(
                appComponent.getDeviceUuid(), 
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Nothing later in initialize reads tokenRefresherInjector, so it can be the final assignment.
    this.tokenRefresherInjector =
        BackendTokenRegistrarMembersInjector.create(registerTokenUseCaseProvider, saveTokenUseCaseProvider, deviceUuidProvider);
  }

  /**
   * Each inject method delegates to the injector built in initialize and does no checks of its
   * own.
   */
  @Override
  public void injectInstanceIdService(JotterFirebaseInstanceIdService instanceIdService) {
    firebaseIdServiceInjector.injectMembers(instanceIdService);
  }

  @Override
  public void injectMessageReceiver(FcmTokenManager messageReceiver) {
    fcmTokenManagerInjector.injectMembers(messageReceiver);
  }

  @Override
  public void injectTokenRefresher(BackendTokenRegistrar tokenRefresher) {
    tokenRefresherInjector.injectMembers(tokenRefresher);
  }

  /**
   * Collects the AppComponent and RequestModule before construction. There is no setter for
   * requestModule, so build always supplies a new RequestModule.
   */
  public static final class Builder {
    private RequestModule requestModule;
  
    private AppComponent appComponent;
  
    private Builder() {  
    }
  
    /**
     * Defaults come before validation. requestModule is filled with a no-argument RequestModule,
     * while a missing appComponent stops the build with an IllegalStateException that names
     * AppComponent's canonical class name.
     */
    public MessagingComponent build() {  
      if (requestModule == null) {
        this.requestModule = new RequestModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMessagingComponent(this);
    }
  
    /**
     * Rejects null at once with a NullPointerException, so the IllegalStateException in build
     * fires only when this setter was never called. Returns this for chaining.
     */
    public Builder setAppComponent(AppComponent appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
