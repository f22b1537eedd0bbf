package quavatro.co.uk.schooljotter.general.presentation.viewmodels.view;

import quavatro.co.uk.schooljotter.general.presentation.navigation.NavigationSection;

/**
 * Forwards each value to the static access method of AppBarViewModelImpl$1, with the instance held
 * here.
 */
final /* synthetic */ class AppBarNavigationObserver implements com.annimon.stream.function.Consumer {
  private final AppBarViewModelImpl$1 viewModel;

  private AppBarNavigationObserver(AppBarViewModelImpl$1 viewModel) {
    this.viewModel = viewModel;
  }

  public static com.annimon.stream.function.Consumer create(AppBarViewModelImpl$1 viewModel) {
    return new AppBarNavigationObserver(viewModel);
  }

  @Override 
  public void accept(Object arg) {
    // The argument must be a NavigationSection, or the cast throws ClassCastException.
    AppBarViewModelImpl$1.access$900(viewModel, (NavigationSection) arg );
  }
}
