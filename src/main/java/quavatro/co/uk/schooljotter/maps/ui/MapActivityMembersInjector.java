package quavatro.co.uk.schooljotter.maps.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import quavatro.co.uk.schooljotter.general.presentation.ui.base.BaseActivityMembersInjector;
import quavatro.co.uk.schooljotter.general.presentation.ui.dialogs.cache.DialogManager;
import quavatro.co.uk.schooljotter.maps.viewmodels.MapViewModel;

/**
 * Injects MapActivity's view model and dialog manager through the base activity's static
 * injectors.
 */
public final class MapActivityMembersInjector implements MembersInjector<MapActivity> {
  private final Provider<MapViewModel> mapPresenterProvider;
  /**
   * viewModelProvider supplies the DialogManager, and mapPresenterProvider supplies the view
   * model.
   */
  private final Provider<DialogManager> viewModelProvider;

  public MapActivityMembersInjector(
      Provider<MapViewModel> mapPresenterProvider,
      Provider<DialogManager> viewModelProvider) {
    // These asserts run only when assertions are enabled. Otherwise null providers are stored
    // unchecked.
    assert mapPresenterProvider != null;
    this.mapPresenterProvider = mapPresenterProvider;
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<MapActivity> create(
      Provider<MapViewModel> mapPresenterProvider,
      Provider<DialogManager> viewModelProvider) {
    return new MapActivityMembersInjector(mapPresenterProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(MapActivity instance) {
    // A null instance fails here, before either provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectViewModel(instance, mapPresenterProvider);
    BaseActivityMembersInjector.injectDialogManager(instance, viewModelProvider);
  }
}
