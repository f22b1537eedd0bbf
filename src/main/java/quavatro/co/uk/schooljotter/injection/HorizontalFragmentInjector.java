/*
 * MembersInjector that DaggerDashboardInjector uses for HorizontalDashboardFragment; it holds the
 * shared, cached view model provider that fragment injection draws from.
 */
package quavatro.co.uk.schooljotter.injection;

import dagger.MembersInjector;

import javax.inject.Provider;

import quavatro.co.uk.schooljotter.viewmodels.DashboardViewModel;
import quavatro.co.uk.schooljotter.general.presentation.ui.base.BaseFragmentMembersInjector;

/**
 * Sets the fragment's view model from viewModelProvider through BaseFragmentMembersInjector.
 */
public final class HorizontalFragmentInjector implements MembersInjector<HorizontalDashboardFragment> {
  private final Provider<DashboardViewModel> viewModelProvider;

  public HorizontalFragmentInjector(Provider<DashboardViewModel> viewModelProvider) {  
    // The assert runs only when assertions are enabled, so a null provider may pass this point.
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<HorizontalDashboardFragment> create(
      Provider<DashboardViewModel> viewModelProvider) {  
    return new HorizontalFragmentInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(HorizontalDashboardFragment instance) {  
    injectHorizontalFragment(instance);
  }

  public void injectHorizontalFragment(HorizontalDashboardFragment instance) {  
    // A null fragment fails here before the provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectViewModel(instance, viewModelProvider);
  }
}
