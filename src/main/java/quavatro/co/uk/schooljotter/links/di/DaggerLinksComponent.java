/*
 * Wires the links screen's object graph. Getters on an AppComponent supply shared objects such as
 * Retrofit, the context and the field mapper, and local factories build the LinksService, the
 * LinksListViewModel and the LinksAdapter from them. The Builder must receive an AppComponent
 * before build(), which then calls initialize to create each provider in dependency order.
 * inject(LinksFragment) gives the fragment its view model, typed as LinkItemClickListener, and the
 * adapter. Each component caches its own view model, service and adapter, so two components built
 * separately share none of them.
 */
package quavatro.co.uk.schooljotter.links.di;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import quavatro.co.uk.schooljotter.di.AppComponent;
import quavatro.co.uk.schooljotter.general.data.connection.AnnotationFieldMapper;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.view.LoaderItemViewModel;
import quavatro.co.uk.schooljotter.general.utility.UrlProcessor;
import quavatro.co.uk.schooljotter.general.utility.contracts.LastIdStore;
import quavatro.co.uk.schooljotter.links.ui.LinksAdapter;
import quavatro.co.uk.schooljotter.links.ui.LinksFragment;
import quavatro.co.uk.schooljotter.links.ui.LinksFragmentInjector;
import quavatro.co.uk.schooljotter.links.presentation.LinkItemClickListener;
import quavatro.co.uk.schooljotter.links.presentation.LinksListViewModel;
import quavatro.co.uk.schooljotter.links.presentation.LinksListViewModel_Factory;
import quavatro.co.uk.schooljotter.links.presentation.LinksListViewModel_MembersInjector;
import quavatro.co.uk.schooljotter.links.services.LinksService;
import quavatro.co.uk.schooljotter.sections.interfaces.Messenger;

public final class DaggerLinksComponent implements LinksComponent {
  private Provider<LoaderItemViewModel> loaderItemViewModelProvider;

  private Provider<LastIdStore> lastIdStoreProvider;

  private Provider<Messenger> messengerProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<AnnotationFieldMapper> fieldMapperProvider;

  private Provider<LinksService> linksServiceProvider;

  private Provider<UrlProcessor> urlProcessorProvider;

  private MembersInjector<LinksListViewModel> linksViewModelInjector;

  private Provider<Context> contextProvider;

  private Provider<LinksListViewModel> linksViewModelProvider;

  private Provider<LinkItemClickListener> itemClickListenerProvider;

  private Provider<LinksAdapter> adapterProvider;

  private MembersInjector<LinksFragment> linksFragmentInjector;

  /**
   * Only Builder.build() calls this, and only after it has checked that appComponent is set.
   */
  private DaggerLinksComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned in the order their dependents need them. Each factory captures the
   * provider fields as they stand when it is created, so moving a step above a provider it uses
   * would capture null instead.
   */
  private void initialize(final Builder builder) {

    // Each anonymous Factory copies builder.appComponent once and calls the matching getter on
    // every get(), without caching. A null from the getter throws NullPointerException with the
    // message below. The same pattern repeats for each AppComponent-backed provider.
    this.loaderItemViewModelProvider =
        new Factory<LoaderItemViewModel>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public LoaderItemViewModel get() {
            return Preconditions.checkNotNull(
                appComponent.getLoaderItemViewModel(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.lastIdStoreProvider =
        new Factory<LastIdStore>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public LastIdStore get() {
            return Preconditions.checkNotNull(
                appComponent.getLastIdStore(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.messengerProvider =
        new Factory<Messenger>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Messenger get() {
            return Preconditions.checkNotNull(
                appComponent.getMessenger(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.retrofitProvider =
        new Factory<Retrofit>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Retrofit get() {
            return Preconditions.checkNotNull(
                appComponent.getRetrofit(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.fieldMapperProvider =
        new Factory<AnnotationFieldMapper>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AnnotationFieldMapper get() {
            return Preconditions.checkNotNull(
                appComponent.getAnnotationFieldMapper(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // DoubleCheck caches the first LinksService, so every consumer within this component shares
    // one service built from the AppComponent's Retrofit and field mapper.
    this.linksServiceProvider =
        DoubleCheck.provider(
            ServiceFactory.create(builder.linksModule, retrofitProvider, fieldMapperProvider));

    this.urlProcessorProvider =
        new Factory<UrlProcessor>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UrlProcessor get() {
            return Preconditions.checkNotNull(
                appComponent.getUrlProcessor(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The members injector receives these five providers and is then handed to the view model
    // factory below, together with the context provider.
    this.linksViewModelInjector =
        LinksListViewModel_MembersInjector.create(
            loaderItemViewModelProvider,
            lastIdStoreProvider,
            messengerProvider,
            linksServiceProvider,
            urlProcessorProvider);

    this.contextProvider =
        new Factory<Context>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Context get() {
            return Preconditions.checkNotNull(
                appComponent.getContext(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Cached with DoubleCheck, so the same LinksListViewModel instance backs both the fragment's
    // click listener and the adapter's data. Without the cache, those two would get separate
    // instances.
    this.linksViewModelProvider =
        DoubleCheck.provider(
            LinksListViewModel_Factory.create(linksViewModelInjector, contextProvider));

    // Reuses the cached view model provider under the LinkItemClickListener type through a raw
    // cast. The listener injected into the fragment is therefore the same object the adapter was
    // built from.
    this.itemClickListenerProvider = (Provider<LinkItemClickListener>) (Provider) linksViewModelProvider;

    // Also cached, so the adapter is built once, from the cached view model's items and loader
    // item state.
    this.adapterProvider =
        DoubleCheck.provider(AdapterFactory.create(builder.linksModule, linksViewModelProvider));

    this.linksFragmentInjector =
        LinksFragmentInjector.create(itemClickListenerProvider, adapterProvider);
  }

  /**
   * Every call on one component hands out the same cached view model and adapter instances.
   */
  @Override
  public void inject(LinksFragment fragment) {
    linksFragmentInjector.injectMembers(fragment);
  }

  /**
   * Only AppComponent has a setter, so linksModule is always the default instance created in
   * build().
   */
  public static final class Builder {
    private LinksModule linksModule;

    private AppComponent appComponent;

    private Builder() {}

    public LinksComponent build() {
      if (linksModule == null) {
        this.linksModule = new LinksModule();
      }
      // AppComponent has no default, so build() throws IllegalStateException naming the class if
      // setAppComponent was never called.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLinksComponent(this);
    }

    public Builder setAppComponent(AppComponent appComponent) {
      // A null argument throws NullPointerException here, rather than later in build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
