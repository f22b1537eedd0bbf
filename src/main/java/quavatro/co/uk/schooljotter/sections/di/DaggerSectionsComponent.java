/*
 * Builds the sections component over an AppComponent and a SectionsModule and injects
 * NavigationSynchronizationIntentService with what they supply. Builder.build() checks its inputs
 * and calls the constructor, which runs initialize once to wrap every source in a Factory and to
 * create the members injector from those factories. Nothing is cached, so each inject call asks
 * AppComponent and the module again. AppComponent must be given to the builder before build().
 */
package quavatro.co.uk.schooljotter.sections.di;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import quavatro.co.uk.schooljotter.di.AppComponent;
import quavatro.co.uk.schooljotter.general.data.connection.AnnotationFieldMapper;
import quavatro.co.uk.schooljotter.general.utility.PreferenceStore;
import quavatro.co.uk.schooljotter.general.utility.contracts.LastIdStore;
import quavatro.co.uk.schooljotter.sections.interfaces.AttachmentsSource;
import quavatro.co.uk.schooljotter.sections.model.NavigationSectionHolder;
import quavatro.co.uk.schooljotter.sections.services.NavigationSynchronizationIntentService;
import quavatro.co.uk.schooljotter.sections.services.NavigationSynchronizationIntentServiceMembersInjector;
import quavatro.co.uk.schooljotter.sections.services.SectionsSettingsService;

public final class DaggerSectionsComponent implements SectionsComponent {
  /**
   * These providers read from AppComponent on every get(); the settings service and the
   * attachments source are built anew by the module on every get().
   */
  private Provider<Retrofit> retrofitProvider;

  /**
   * Read only by the settings service factory, together with retrofitProvider.
   */
  private Provider<AnnotationFieldMapper> connectionProvider;

  private Provider<SectionsSettingsService> settingsServiceProvider;

  private Provider<Gson> gsonProvider;

  /**
   * Read only by the attachments factory; the members injector never receives it directly.
   */
  private Provider<LastIdStore> lastIdStoreProvider;

  private Provider<AttachmentsSource> attachmentsProvider;

  private Provider<PreferenceStore> preferencesProvider;

  private Provider<NavigationSectionHolder> sectionsHolderProvider;

  /**
   * Gets six of the providers. connectionProvider and lastIdStoreProvider reach the service only
   * through the settings and attachments factories.
   */
  private MembersInjector<NavigationSynchronizationIntentService> membersInjector;

  private DaggerSectionsComponent(Builder builder) {
    // The assert only runs when assertions are enabled. build() always passes its own builder
    // here.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The builder's fields are copied into final locals so the anonymous factories can capture them.
   * Changing the builder after build() therefore has no effect on this component.
   */
  private void initialize(final Builder builder) {
    final AppComponent component = builder.component;
    final SectionsModule module = builder.sectionsModule;
    this.retrofitProvider = new Factory<Retrofit>() {
      @Override
      public Retrofit get() {
        // A null from AppComponent becomes a NullPointerException with this message when get() is
        // called, not when the component is built.
        return Preconditions.checkNotNull(component.getRetrofit(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.connectionProvider = new Factory<AnnotationFieldMapper>() {
      @Override
      public AnnotationFieldMapper get() {
        return Preconditions.checkNotNull(component.getAnnotationFieldMapper(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.settingsServiceProvider = new Factory<SectionsSettingsService>() {
      @Override
      public SectionsSettingsService get() {
        // Each get() calls the module and both upstream providers, so every injection receives a
        // new SectionsSettingsService built from the Retrofit and mapper returned at that moment.
        return Preconditions.checkNotNull(module.provideSectionsSettingsService(retrofitProvider.get(), connectionProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
      }
    };
    this.gsonProvider = new Factory<Gson>() {
      @Override
      public Gson get() {
        return Preconditions.checkNotNull(component.getGson(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.lastIdStoreProvider = new Factory<LastIdStore>() {
      @Override
      public LastIdStore get() {
        return Preconditions.checkNotNull(component.getLastIdStore(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.attachmentsProvider = new Factory<AttachmentsSource>() {
      @Override
      public AttachmentsSource get() {
        // Like the settings service, a new AttachmentsSource is built on each get() around the
        // LastIdStore that AppComponent returns then.
        return Preconditions.checkNotNull(module.provideAttachmentsSource(lastIdStoreProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
      }
    };
    this.preferencesProvider = new Factory<PreferenceStore>() {
      @Override
      public PreferenceStore get() {
        return Preconditions.checkNotNull(component.getPreferenceStore(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.sectionsHolderProvider = new Factory<NavigationSectionHolder>() {
      @Override
      public NavigationSectionHolder get() {
        return Preconditions.checkNotNull(component.getNavigationSectionHolder(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // This must stay after every provider assignment, because create receives the current field
    // values. Moved earlier, it would receive nulls.
    this.membersInjector = NavigationSynchronizationIntentServiceMembersInjector.create(
        retrofitProvider,
        settingsServiceProvider,
        gsonProvider,
        attachmentsProvider,
        preferencesProvider,
        sectionsHolderProvider);
  }

  @Override
  public void inject(NavigationSynchronizationIntentService service) {
    // Every call reruns the factories, so two injected services get separate settings service and
    // attachments instances.
    membersInjector.injectMembers(service);
  }

  public static final class Builder {
    private SectionsModule sectionsModule;

    private AppComponent component;

    private Builder() {}

    /**
     * If no module is given, a default one is created. AppComponent has no default, and building
     * without one throws IllegalStateException.
     */
    public SectionsComponent build() {
      // The module check comes first. Without a module a default one is used, but a missing
      // AppComponent still fails below.
      if (sectionsModule == null) {
        this.sectionsModule = new SectionsModule();
      }
      if (component == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSectionsComponent(this);
    }

    public Builder sectionsModule(SectionsModule sectionsModule) {
      // An explicit null is refused at once with NullPointerException, rather than being silently
      // replaced by the default module in build().
      this.sectionsModule = Preconditions.checkNotNull(sectionsModule);
      return this;
    }

    public Builder component(AppComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }
}
