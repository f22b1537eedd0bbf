package quavatro.co.uk.schooljotter.general.presentation.viewmodels.view;

import quavatro.co.uk.schooljotter.general.presentation.navigation.NavigationSection;

/**
 * Forwards each value to AppBarViewModelImpl's static badge handler, together with the view model
 * held here.
 */
final /* synthetic */ class AppBarBadgesObserver implements com.annimon.stream.function.Consumer {
  private final AppBarViewModelImpl viewModel;

  private AppBarBadgesObserver(AppBarViewModelImpl viewModel) {
    this.viewModel = viewModel;
  }

  public static com.annimon.stream.function.Consumer create(AppBarViewModelImpl viewModel) {
    return new AppBarBadgesObserver(viewModel);
  }

  @Override 
  public void accept(Object section) {
    // The argument must be a NavigationSection, or the cast throws ClassCastException.
    AppBarViewModelImpl._lambda$attachBadgesObservators$0(viewModel, (NavigationSection) section);
  }
}
