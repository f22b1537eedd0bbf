/*
 * Supplies a JotterFirebaseMessagingService with a Messenger, a PreferenceStore and a Gson taken
 * from an AppComponent. The builder must be given that AppComponent before build. initialize then
 * wraps each component getter in a provider, and those providers feed the members injector that
 * inject applies. Each provider asks the AppComponent again whenever get runs, so nothing is
 * cached here.
 */
package quavatro.co.uk.schooljotter.cloudmessaging.component;

import dagger.internal.Factory;

import com.google.gson.Gson;

import quavatro.co.uk.schooljotter.di.AppComponent;
import quavatro.co.uk.schooljotter.general.utility.PreferenceStore;
import quavatro.co.uk.schooljotter.general.utility.firebase.JotterFirebaseMessagingService;
import quavatro.co.uk.schooljotter.general.utility.firebase.MessagingServiceMembersInjector;
import quavatro.co.uk.schooljotter.sections.interfaces.Messenger;

public final class MessagingComponentImpl implements MessagingComponent {
  /**
   * These four fields are assigned once, in initialize, which the constructor calls.
   */
  private javax.inject.Provider<Messenger> messengerProvider;

  private javax.inject.Provider<PreferenceStore> preferenceStoreProvider;

  private javax.inject.Provider<Gson> gsonProvider;

  private dagger.MembersInjector<JotterFirebaseMessagingService> membersInjector;

  private MessagingComponentImpl(MessagingComponentBuilder messagingComponentBuilder) {
    // Only takes effect when assertions are enabled, and build already ensures the AppComponent is
    // set.
    assert messagingComponentBuilder != null;
    initialize(messagingComponentBuilder);
  }

  public static MessagingComponentBuilder builder() {
    return new MessagingComponentBuilder();
  }

  private void initialize(final MessagingComponentBuilder messagingComponentBuilder) {
    // Each factory captures the builder's AppComponent when it is created. get throws if the
    // component returns null.
    this.messengerProvider = new Factory<Messenger>() {
      private final AppComponent appComponent = messagingComponentBuilder.appModule;

      @Override
      public Messenger get() {
        return dagger.internal.Preconditions.checkNotNull(appComponent.getMessenger(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.preferenceStoreProvider = new Factory<PreferenceStore>() {
      private final AppComponent appComponent = messagingComponentBuilder.appModule;

      @Override
      public PreferenceStore get() {
        return dagger.internal.Preconditions.checkNotNull(appComponent.getPreferenceStore(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.gsonProvider = new Factory<Gson>() {
      private final AppComponent appComponent = messagingComponentBuilder.appModule;

      @Override
      public Gson get() {
        return dagger.internal.Preconditions.checkNotNull(appComponent.getGson(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Created last because it takes the three providers as arguments.
    this.membersInjector = MessagingServiceMembersInjector.create(messengerProvider, preferenceStoreProvider, gsonProvider);
  }

  @Override
  public void inject(JotterFirebaseMessagingService messagingService) {
    membersInjector.injectMembers(messagingService);
  }

  public static final class MessagingComponentBuilder {
    private AppComponent appModule;

    private MessagingComponentBuilder() {
    }

    /**
     * Throws IllegalStateException if setAppModule was never called, so setAppModule must come
     * first.
     */
    public MessagingComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new MessagingComponentImpl(this);
    }

    public MessagingComponentBuilder setAppModule(AppComponent appModule) {
      // A null argument is rejected here with a NullPointerException rather than later in build.
      this.appModule = dagger.internal.Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
