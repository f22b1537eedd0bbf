/*
 * Fills a MapActivity's view model and dialog manager from two providers by delegating to the base
 * activity's static injection helpers, so these fields are set the same way as for any other base
 * activity.
 */
package quavatro.co.uk.schooljotter.maps.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import quavatro.co.uk.schooljotter.general.presentation.ui.base.BaseActivityMembersInjector;
import quavatro.co.uk.schooljotter.general.presentation.ui.dialogs.cache.DialogManager;
import quavatro.co.uk.schooljotter.maps.viewmodels.MapViewModel;

public final class MapActivityMembersInjector implements MembersInjector<MapActivity> {
  private final Provider<MapViewModel> viewModelProvider;
  private final Provider<DialogManager> dialogManagerProvider;

  public MapActivityMembersInjector(
      Provider<MapViewModel> viewModelProvider,
      Provider<DialogManager> dialogManagerProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored as is.
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
    assert dialogManagerProvider != null;
    this.dialogManagerProvider = dialogManagerProvider;
  }

  public static MembersInjector<MapActivity> create(
      Provider<MapViewModel> viewModelProvider,
      Provider<DialogManager> dialogManagerProvider) {
    return new MapActivityMembersInjector(viewModelProvider, dialogManagerProvider);
  }

  @Override
  public void injectMembers(MapActivity instance) {
    // A null activity fails at once with this message rather than inside one of the helpers.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectViewModel(instance, viewModelProvider);
    BaseActivityMembersInjector.injectDialogManager(instance, dialogManagerProvider);
  }
}
