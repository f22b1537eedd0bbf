/*
 * Wires dependencies for the map activity. A Builder takes the required AppComponent, initialize
 * builds one provider per dependency, and inject hands the activity to its members injector. That
 * injector pulls a MapViewModel and a DialogManager from those providers. Context and
 * DialogManager are fetched from the AppComponent on each request, while the view model is created
 * once per component and reused.
 */
package quavatro.co.uk.schooljotter.maps.di;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import quavatro.co.uk.schooljotter.di.AppComponent;
import quavatro.co.uk.schooljotter.general.presentation.ui.dialogs.cache.DialogManager;
import quavatro.co.uk.schooljotter.maps.ui.MapActivity;
import quavatro.co.uk.schooljotter.maps.ui.MapActivityMembersInjector;
import quavatro.co.uk.schooljotter.maps.viewmodels.MapViewModel;

public final class DaggerMapComponent implements MapComponent {
  private Provider<Context> contextProvider;

  private Provider<MapViewModel> mapsModelProvider;

  private Provider<DialogManager> dialogManagerProvider;

  private MembersInjector<MapActivity> mapActivityInjector;

  private DaggerMapComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // No caching: each get() asks the AppComponent again and throws NullPointerException if it
    // returns null.
    this.contextProvider = new Factory<Context>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Context get() {
        return Preconditions.checkNotNull(
            appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // DoubleCheck memoizes the factory, so MapModule.provideModel runs once and every MapActivity
    // injected by this component gets the same MapViewModel.
    this.mapsModelProvider = DoubleCheck.provider(MapModule_ProvideModelFactory.create(builder.mapModule, contextProvider));

    this.dialogManagerProvider = new Factory<DialogManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public DialogManager get() {
        return Preconditions.checkNotNull(
            appComponent.getDialogManager(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Built last because it needs both providers above to exist.
    this.mapActivityInjector = MapActivityMembersInjector.create(mapsModelProvider, dialogManagerProvider);
  }

  @Override
  public void inject(MapActivity activity) {
    mapActivityInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MapModule mapModule;

    private AppComponent appComponent;

    private Builder() {}

    public MapComponent build() {
      // The Builder has no way to set a MapModule, so one is always created here.
      if (mapModule == null) {
        this.mapModule = new MapModule();
      }
      // AppComponent is mandatory because every provider except the module reads from it. build()
      // fails fast here instead of leaving providers that would throw on first use.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMapComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null argument throws NullPointerException here, so the check in build() only catches the
      // case where this method was never called.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
