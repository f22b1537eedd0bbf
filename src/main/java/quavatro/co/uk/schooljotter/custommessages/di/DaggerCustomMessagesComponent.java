package quavatro.co.uk.schooljotter.custommessages.di;

import b.a.f;

import retrofit2.Retrofit;

import quavatro.co.uk.schooljotter.custommessages.services.CustomMessagesService;
import quavatro.co.uk.schooljotter.custommessages.services.CustomMessagesSynchronisationIntentService;
import quavatro.co.uk.schooljotter.custommessages.services.CustomMessagesSynchronisationIntentService_MembersInjector;
import quavatro.co.uk.schooljotter.di.AppComponent;
import quavatro.co.uk.schooljotter.general.data.connection.AnnotationFieldMapper;

public final class DaggerCustomMessagesComponent implements CustomMessagesSyncInjector {
  /**
   * These providers read the Retrofit and mapper from AppComponent on every get(), not once at
   * build time.
   */
  private javax.a.a_2<Retrofit> retrofitProvider;

  private javax.a.a_2<AnnotationFieldMapper> connectionProvider;

  private javax.a.a_2<CustomMessagesService> customMessagesServiceProvider;

  private b.a_2<CustomMessagesSynchronisationIntentService> membersInjector;

  private DaggerCustomMessagesComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.retrofitProvider = new b.a.c_2<Retrofit>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Retrofit get() {
        return createInstance();
      }

      public Retrofit createInstance() {
        return f.a(appComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.connectionProvider = new b.a.c_2<AnnotationFieldMapper>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public AnnotationFieldMapper get() {
        return createInstance();
      }

      public AnnotationFieldMapper createInstance() {
        // The AnnotationFieldMapper is the object AppComponent returns from getConnectionManager.
        return f.a(appComponent.getConnectionManager(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // The two providers above must be assigned first, because the factory keeps references to
    // them.
    this.customMessagesServiceProvider = CustomMessagesServiceFactory.create(builder.module, retrofitProvider, connectionProvider);
    this.membersInjector = CustomMessagesSynchronisationIntentService_MembersInjector.create(customMessagesServiceProvider);
  }

  @Override
  public void inject(CustomMessagesSynchronisationIntentService service) {
    // Sets the service's messagesService field. The service calls this from its constructor.
    membersInjector.injectMembers(service);
  }

  public static final class Builder {
    private CustomMessagesModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * If no module is given, a default one is created. AppComponent has no default, and building
     * without one throws IllegalStateException.
     */
    public CustomMessagesSyncInjector build() {
      if (module == null) {
        this.module = new CustomMessagesModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCustomMessagesComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = f.a(appComponent);
      return this;
    }
  }
}
