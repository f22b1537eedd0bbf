/*
 * A Consumer that pairs with AppBarBadgesObserver. It detaches the same badgeChangeCallback
 * instance from each section, so that section stops reporting badge changes to the view model.
 */
package quavatro.co.uk.schooljotter.general.presentation.viewmodels.view;

import quavatro.co.uk.schooljotter.general.presentation.navigation.NavigationSection;

/**
 * Removes the view model's badge callback from each section it is given.
 */
final /* synthetic */ class AppBarDetachObserver implements com.annimon.stream.function.Consumer {
  private final AppBarViewModelImpl viewModel;

  private AppBarDetachObserver(AppBarViewModelImpl viewModel) {
    this.viewModel = viewModel;
  }

  public static com.annimon.stream.function.Consumer create(AppBarViewModelImpl viewModel) {
    return new AppBarDetachObserver(viewModel);
  }

  /**
   * Removal matches the exact field value added earlier, so badgeChangeCallback must not be
   * reassigned between attaching and detaching.
   */
  @Override 
  public void accept(Object arg) {
    ((NavigationSection) arg).removeOnPropertyChangedCallback(viewModel.badgeChangeCallback);
  }
}
