/*
 * Injector that wires the dashboard fragments from an AppComponent. The builder must receive the
 * component before build. initialize turns two component getters into factories and builds a
 * DashboardViewModel provider from them, wrapped in DoubleCheck. Both fragment member injectors
 * then receive that one provider, so fragments injected by the same injector instance share a
 * single view model.
 */
package quavatro.co.uk.schooljotter.dashboard.injection;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import quavatro.co.uk.schooljotter.injection.DashboardViewModelInjector;
import quavatro.co.uk.schooljotter.injection.HorizontalDashboardFragment;
import quavatro.co.uk.schooljotter.injection.HorizontalFragmentInjector;
import quavatro.co.uk.schooljotter.injection.TableDashboardFragment;
import quavatro.co.uk.schooljotter.viewmodels.DashboardViewModel;
import quavatro.co.uk.schooljotter.di.AppComponent;
import quavatro.co.uk.schooljotter.sections.model.NavigationSectionHolder;

public final class DaggerDashboardInjector implements DashboardInjector {
  private Provider<Context> contextProvider;
  private Provider<NavigationSectionHolder> sectionsProvider;
  private Provider<DashboardViewModel> viewModelProvider;
  private MembersInjector<HorizontalDashboardFragment> horizontalFragmentInjector;
  private MembersInjector<TableDashboardFragment> tableFragmentInjector;

  private DaggerDashboardInjector(Builder builder) {  
    // The assert runs only when assertions are enabled; build already guarantees a non-null
    // builder.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    this.contextProvider =
        new Factory<Context>() {
          // The component is captured when initialize runs, so later changes to the builder do not
          // affect this factory.
          private final AppComponent component = builder.appModule;

          @Override
          public Context get() {
            // A null context from the component fails here with NullPointerException on each get,
            // not when the injector is built.
            return Preconditions.checkNotNull(
                component.getContext(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.sectionsProvider =
        new Factory<NavigationSectionHolder>() {
          private final AppComponent component = builder.appModule;

          @Override
          public NavigationSectionHolder get() {
            return Preconditions.checkNotNull(
                component.getNavigationSectionHolder(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // DoubleCheck caches the first view model created, so later gets return that same instance.
    this.viewModelProvider =
        DoubleCheck.provider(DashboardPresenterFactory.create(contextProvider, sectionsProvider));
    // Must run after viewModelProvider is assigned, because the fragment injectors capture it
    // here.
    this.horizontalFragmentInjector = HorizontalFragmentInjector.create(viewModelProvider);
    // The table fragment injector comes from DashboardViewModelInjector but takes the same cached
    // provider.
    this.tableFragmentInjector = DashboardViewModelInjector.create(viewModelProvider);
  }

  @Override
  public void injectHorizontalFragment(HorizontalDashboardFragment fragment) {  
    horizontalFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void injectTableFragment(TableDashboardFragment fragment) {  
    tableFragmentInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private AppComponent appModule;

    /**
     * The private constructor leaves builder() as the only way to get a Builder.
     */
    private Builder() {  
    }

    public DashboardInjector build() {  
      // build fails with IllegalStateException when appModule was never called.
      if (appModule == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDashboardInjector(this);
    }

    public Builder appModule(AppComponent appModule) {  
      // A null component is rejected here, before build is ever reached.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
