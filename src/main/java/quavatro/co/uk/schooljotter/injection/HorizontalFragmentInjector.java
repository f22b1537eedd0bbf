package quavatro.co.uk.schooljotter.injection;

import dagger.MembersInjector;

import javax.inject.Provider;

import quavatro.co.uk.schooljotter.viewmodels.DashboardViewModel;
import quavatro.co.uk.schooljotter.general.presentation.ui.base.BaseFragmentMembersInjector;

/**
 * Sets the fragment's view model from presenterProvider through BaseFragmentMembersInjector.
 */
public final class HorizontalFragmentInjector implements MembersInjector<HorizontalDashboardFragment> {
  private final Provider<DashboardViewModel> presenterProvider;

  public HorizontalFragmentInjector(Provider<DashboardViewModel> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HorizontalDashboardFragment> create(
      Provider<DashboardViewModel> presenterProvider) {  
    return new HorizontalFragmentInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HorizontalDashboardFragment instance) {  
    injectHorizontalFragment(instance);
  }

  public void injectHorizontalFragment(HorizontalDashboardFragment instance) {  
    // A null fragment throws before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectViewModel(instance, presenterProvider);
  }
}
