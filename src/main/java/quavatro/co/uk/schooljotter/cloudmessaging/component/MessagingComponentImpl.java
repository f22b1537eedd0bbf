package quavatro.co.uk.schooljotter.cloudmessaging.component;

import b.a.c_2;

import com.google.gson.f;

import quavatro.co.uk.schooljotter.di.AppComponent;
import quavatro.co.uk.schooljotter.general.utility.PreferenceStore;
import quavatro.co.uk.schooljotter.general.utility.firebase.JotterFirebaseMessagingService;
import quavatro.co.uk.schooljotter.general.utility.firebase.MessagingServiceMembersInjector;
import quavatro.co.uk.schooljotter.sections.interfaces.Messenger;

public final class MessagingComponentImpl implements MessagingComponent {
  private javax.a.a_2<Messenger> sectionsProvider;

  private javax.a.a_2<PreferenceStore> utilitiesProvider;

  private javax.a.a_2<f> gsonProvider;

  private b.a_2<JotterFirebaseMessagingService> membersInjector;

  private MessagingComponentImpl(MessagingComponentBuilder messagingComponentBuilder) {
    assert messagingComponentBuilder != null;
    initialize(messagingComponentBuilder);
  }

  public static MessagingComponentBuilder builder() {
    return new MessagingComponentBuilder();
  }

  private void initialize(final MessagingComponentBuilder messagingComponentBuilder) {
    this.sectionsProvider = new c_2<Messenger>() {
      // Each provider captures the builder's AppComponent when initialized and queries it on every
      // get().
      private final AppComponent appComponent = messagingComponentBuilder.appModule;

      @Override
      public Messenger get() {
        return b.a.f.a(appComponent.getSectionsRouter(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.utilitiesProvider = new c_2<PreferenceStore>() {
      private final AppComponent appComponent = messagingComponentBuilder.appModule;

      @Override
      public PreferenceStore get() {
        return b.a.f.a(appComponent.getLogger(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.gsonProvider = new c_2<f>() {
      private final AppComponent appComponent = messagingComponentBuilder.appModule;

      @Override
      public f get() {
        return b.a.f.a(appComponent.getGson(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // The injector is built once from the three providers and reused for every inject call.
    this.membersInjector = MessagingServiceMembersInjector.create(sectionsProvider, utilitiesProvider, gsonProvider);
  }

  @Override
  public void inject(JotterFirebaseMessagingService messagingService) {
    // Fills the service's injected members. The values come from the AppComponent given to the
    // builder.
    membersInjector.injectMembers(messagingService);
  }

  public static final class MessagingComponentBuilder {
    private AppComponent appModule;

    private MessagingComponentBuilder() {
    }

    public MessagingComponent build() {
      // build() refuses to run until setAppModule has been called.
      if (appModule == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new MessagingComponentImpl(this);
    }

    public MessagingComponentBuilder setAppModule(AppComponent appModule) {
      this.appModule = b.a.f.a(appModule);
      return this;
    }
  }
}
