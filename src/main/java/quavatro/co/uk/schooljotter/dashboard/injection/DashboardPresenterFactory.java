/*
 * Factory that makes a DashboardViewModel by taking the current value from each provider and
 * passing both to DashboardModule.providePresenter. DaggerDashboardInjector wraps it in
 * DoubleCheck, so get runs once for each injector instance.
 */
package quavatro.co.uk.schooljotter.dashboard.injection;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import quavatro.co.uk.schooljotter.viewmodels.DashboardViewModel;
import quavatro.co.uk.schooljotter.sections.model.NavigationSectionHolder;

public final class DashboardPresenterFactory implements Factory<DashboardViewModel> {
  private final Provider<Context> contextProvider;
  private final Provider<NavigationSectionHolder> sectionsProvider;

  public DashboardPresenterFactory(
      Provider<Context> contextProvider, Provider<NavigationSectionHolder> sectionsProvider) {  
    // The asserts run only when assertions are enabled; otherwise a null provider fails on the
    // first get.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert sectionsProvider != null;
    this.sectionsProvider = sectionsProvider;
  }

  @Override
  public DashboardViewModel get() {  
    // The context is fetched before the sections, each provider's own null checks apply, and a
    // null view model throws NullPointerException.
    return Preconditions.checkNotNull(
        DashboardModule.providePresenter(contextProvider.get(), sectionsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DashboardViewModel> create(
      Provider<Context> contextProvider, Provider<NavigationSectionHolder> sectionsProvider) {  
    return new DashboardPresenterFactory(contextProvider, sectionsProvider);
  }
}
