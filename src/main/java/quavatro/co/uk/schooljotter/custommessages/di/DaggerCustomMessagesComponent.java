/*
 * Dagger component that fills CustomMessagesSynchronisationIntentService's dependencies. Its
 * Builder requires an AppComponent and creates a default CustomMessagesModule if none is set.
 * initialize then chains the providers: Retrofit and AnnotationFieldMapper come from the
 * AppComponent, the service factory uses both, and the members injector uses the service factory.
 */
package quavatro.co.uk.schooljotter.custommessages.di;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import quavatro.co.uk.schooljotter.custommessages.services.CustomMessagesService;
import quavatro.co.uk.schooljotter.custommessages.services.CustomMessagesSynchronisationIntentService;
import quavatro.co.uk.schooljotter.custommessages.services.CustomMessagesSynchronisationIntentService_MembersInjector;
import quavatro.co.uk.schooljotter.di.AppComponent;
import quavatro.co.uk.schooljotter.general.data.connection.AnnotationFieldMapper;

public final class DaggerCustomMessagesComponent implements CustomMessagesSyncInjector {
  private javax.inject.Provider<Retrofit> retrofitProvider;

  private javax.inject.Provider<AnnotationFieldMapper> connectionProvider;

  private javax.inject.Provider<CustomMessagesService> customMessagesServiceProvider;

  private dagger.MembersInjector<CustomMessagesSynchronisationIntentService> membersInjector;

  private DaggerCustomMessagesComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order matters here: each provider must be assigned before it is passed to the next create
   * call, or a null would be captured.
   */
  private void initialize(final Builder builder) {
    // The AppComponent is copied into the anonymous factory on creation, and getRetrofit is asked
    // again on every get. A null result throws.
    this.retrofitProvider = new dagger.internal.Factory<Retrofit>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Retrofit get() {
        return createInstance();
      }

      public Retrofit createInstance() {
        return Preconditions.checkNotNull(appComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.connectionProvider = new dagger.internal.Factory<AnnotationFieldMapper>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public AnnotationFieldMapper get() {
        return createInstance();
      }

      public AnnotationFieldMapper createInstance() {
        return Preconditions.checkNotNull(appComponent.getAnnotationFieldMapper(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.customMessagesServiceProvider = CustomMessagesServiceFactory.create(builder.module, retrofitProvider, connectionProvider);
    // The injector receives the service factory, so each inject call gets a newly built service.
    this.membersInjector = CustomMessagesSynchronisationIntentService_MembersInjector.create(customMessagesServiceProvider);
  }

  @Override
  public void inject(CustomMessagesSynchronisationIntentService service) {
    membersInjector.injectMembers(service);
  }

  public static final class Builder {
    private CustomMessagesModule module;

    private AppComponent appComponent;

    private Builder() {}

    public CustomMessagesSyncInjector build() {
      // Only the module has a default; a missing AppComponent fails the build with
      // IllegalStateException.
      if (module == null) {
        this.module = new CustomMessagesModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCustomMessagesComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null AppComponent is rejected here at once rather than later in build.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
