/*
 * A Consumer that, for each NavigationSection it receives, registers the view model's shared
 * badgeChangeCallback, so that section's property changes reach that one view model.
 * AppBarDetachObserver undoes the registration.
 */
package quavatro.co.uk.schooljotter.general.presentation.viewmodels.view;

import quavatro.co.uk.schooljotter.general.presentation.navigation.NavigationSection;

/**
 * Adds the view model's badge callback to each section it is given.
 */
final /* synthetic */ class AppBarBadgesObserver implements com.annimon.stream.function.Consumer {
  private final AppBarViewModelImpl viewModel;

  private AppBarBadgesObserver(AppBarViewModelImpl viewModel) {
    this.viewModel = viewModel;
  }

  public static com.annimon.stream.function.Consumer create(AppBarViewModelImpl viewModel) {
    return new AppBarBadgesObserver(viewModel);
  }

  /**
   * The element is cast without a check, so anything other than a NavigationSection throws
   * ClassCastException.
   */
  @Override 
  public void accept(Object section) {
    ((NavigationSection) section).addOnPropertyChangedCallback(viewModel.badgeChangeCallback);
  }
}
