package quavatro.co.uk.schooljotter.general.presentation.viewmodels.view;

import quavatro.co.uk.schooljotter.general.presentation.navigation.NavigationSection;

/**
 * Adds the view model's badge callback to each section it is given, as the navigation list's size
 * observer does.
 */
final /* synthetic */ class AppBarNavigationObserver implements com.annimon.stream.function.Consumer {
  private final AppBarViewModelImpl viewModel;

  private AppBarNavigationObserver(AppBarViewModelImpl viewModel) {
    this.viewModel = viewModel;
  }

  public static com.annimon.stream.function.Consumer create(AppBarViewModelImpl viewModel) {
    return new AppBarNavigationObserver(viewModel);
  }

  @Override 
  public void accept(Object arg) {
    // The argument must be a NavigationSection, or the cast throws ClassCastException.
    ((NavigationSection) arg).addOnPropertyChangedCallback(viewModel.badgeChangeCallback);
  }
}
