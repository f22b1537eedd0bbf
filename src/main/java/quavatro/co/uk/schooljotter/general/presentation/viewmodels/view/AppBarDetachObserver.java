package quavatro.co.uk.schooljotter.general.presentation.viewmodels.view;

import quavatro.co.uk.schooljotter.general.presentation.navigation.NavigationSection;

/**
 * Forwards each value to AppBarViewModelImpl's static detach handler, with the view model held
 * here.
 */
final /* synthetic */ class AppBarDetachObserver implements com.annimon.stream.function.Consumer {
  private final AppBarViewModelImpl viewModel;

  private AppBarDetachObserver(AppBarViewModelImpl viewModel) {
    this.viewModel = viewModel;
  }

  public static com.annimon.stream.function.Consumer create(AppBarViewModelImpl viewModel) {
    return new AppBarDetachObserver(viewModel);
  }

  @Override 
  public void accept(Object arg) {
    // The argument must be a NavigationSection, or the cast throws ClassCastException.
    AppBarViewModelImpl._lambda$onDetachFromView$2(viewModel, (NavigationSection) arg );
  }
}
