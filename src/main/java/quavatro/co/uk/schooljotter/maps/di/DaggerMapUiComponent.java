/*
 * Wires dependencies for the map list fragment. initialize builds providers in dependency order:
 * five thin providers that read from the AppComponent, then a memoized MapsService built from
 * Retrofit and the field mapper. Next come a members injector for the list view model, a memoized
 * MapListViewModelImpl, and a memoized MapsAdapter built from that same view model. inject passes
 * the fragment to an injector that supplies the view model and the adapter, so both refer to one
 * shared view model instance per component.
 */
package quavatro.co.uk.schooljotter.maps.di;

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
import quavatro.co.uk.schooljotter.general.utility.contracts.LastIdStore;
import quavatro.co.uk.schooljotter.maps.services.MapsService;
import quavatro.co.uk.schooljotter.maps.ui.MapFragment;
import quavatro.co.uk.schooljotter.maps.ui.MapFragmentMembersInjector;
import quavatro.co.uk.schooljotter.maps.ui.MapsAdapter;
import quavatro.co.uk.schooljotter.maps.viewmodels.MapListViewModel;
import quavatro.co.uk.schooljotter.maps.viewmodels.MapListViewModelFactory;
import quavatro.co.uk.schooljotter.maps.viewmodels.MapListViewModelImpl;
import quavatro.co.uk.schooljotter.maps.viewmodels.MapListViewModelMembersInjector;
import quavatro.co.uk.schooljotter.sections.interfaces.Messenger;

public final class DaggerMapUiComponent implements MapUiComponent {
  private Provider<LoaderItemViewModel> loaderItemViewModelProvider;

  private Provider<LastIdStore> lastIdStoreProvider;

  private Provider<Messenger> messengerProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<AnnotationFieldMapper> connectionProvider;

  private Provider<MapsService> mapsServiceProvider;

  private MembersInjector<MapListViewModelImpl> mapsViewModelLazy;

  private Provider<Context> contextProvider;

  private Provider<MapListViewModelImpl> mapsPresenterProvider;

  private Provider<MapListViewModel> mapsModelProvider;

  private Provider<MapsAdapter> mapsUiViewModelProvider;

  private MembersInjector<MapFragment> injector;

  private DaggerMapUiComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Like the other AppComponent-backed providers below, this one does not cache. Each get()
    // calls the AppComponent again and rejects a null result with a NullPointerException.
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

    this.connectionProvider =
        new Factory<AnnotationFieldMapper>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AnnotationFieldMapper get() {
            return Preconditions.checkNotNull(
                appComponent.getAnnotationFieldMapper(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Memoized, so one MapsService is created on first request and reused by every later view
    // model injection from this component.
    this.mapsServiceProvider =
        DoubleCheck.provider(
            MapsModule_ProvideServiceFactory.create(builder.mapsModule, retrofitProvider, connectionProvider));

    // Covers the loader, last-id, messenger and service dependencies of MapListViewModelImpl; it
    // is handed to the view model factory below.
    this.mapsViewModelLazy = MapListViewModelMembersInjector.create(loaderItemViewModelProvider, lastIdStoreProvider, messengerProvider, mapsServiceProvider);

    this.contextProvider = new Factory<Context>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Context get() {
        return Preconditions.checkNotNull(
            appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Memoized, so the fragment and the adapter provider both receive the same
    // MapListViewModelImpl.
    this.mapsPresenterProvider =
            DoubleCheck.provider(MapListViewModelFactory.create(mapsViewModelLazy, contextProvider));

    // The same memoized provider is reused under the MapListViewModel type through a raw cast, so
    // asking for the interface yields that one implementation instance rather than a second one.
    this.mapsModelProvider =
        (Provider) mapsPresenterProvider;

    // The adapter is built from the view model's items and loader item. Using the memoized
    // provider here means those come from the same view model the fragment receives, and the
    // adapter itself is also memoized.
    this.mapsUiViewModelProvider =
        DoubleCheck.provider(MapsModule_ProvideViewModelFactory.create(builder.mapsModule, mapsPresenterProvider));

    // Created last because it depends on the view model and adapter providers above.
    this.injector =
        MapFragmentMembersInjector.create(mapsModelProvider, mapsUiViewModelProvider);
  }

  @Override
  public void inject(MapFragment fragment) {
    injector.injectMembers(fragment);
  }

  public static final class Builder {
    private MapsModule mapsModule;

    private AppComponent appComponent;

    private Builder() {}

    public MapUiComponent build() {
      // No setter exists for MapsModule, so a fresh one is always created.
      if (mapsModule == null) {
        this.mapsModule = new MapsModule();
      }
      // Every AppComponent-backed provider would fail on first use without it, so build() rejects
      // the missing component immediately.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMapUiComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null argument is rejected here with a NullPointerException.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
