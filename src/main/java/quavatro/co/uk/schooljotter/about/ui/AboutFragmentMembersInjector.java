/*
 * Injects an AboutFragment's dependencies. The inherited view model field is filled through
 * ViewModelFragmentMembersInjector, and the package-visible navigator field is set directly, both
 * from providers given at creation.
 */
package quavatro.co.uk.schooljotter.about.ui;

import dagger.MembersInjector;
import javax.inject.Provider;
import uk.co.quavatro.navigation.navigator.Navigator;
import quavatro.co.uk.schooljotter.about.viewmodel.AboutInfoViewModel;
import quavatro.co.uk.schooljotter.general.presentation.ui.base.ViewModelFragmentMembersInjector;

public final class AboutFragmentMembersInjector implements MembersInjector<AboutFragment> {
  private final Provider<AboutInfoViewModel> viewModelProvider;

  private final Provider<Navigator> navigatorProvider;

  public AboutFragmentMembersInjector(
      Provider<AboutInfoViewModel> viewModelProvider, Provider<Navigator> navigatorProvider) {
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(AboutFragment instance) {
    // A null fragment is rejected with NullPointerException before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ViewModelFragmentMembersInjector.injectViewModel(instance, viewModelProvider);
      // Each call reads the navigator provider again. Whether the same Navigator comes back
      // depends on the provider passed in, and DaggerAboutComponent passes a caching one.
      instance.navigator = navigatorProvider.get();
  }

  public static MembersInjector<AboutFragment> create(
      Provider<AboutInfoViewModel> viewModelProvider,
      Provider<Navigator> navigatorProvider) {
    return new AboutFragmentMembersInjector(viewModelProvider, navigatorProvider);
  }
}
