/*
 * Supplies the alerts list adapter on request: each get() pulls a LoaderItemViewModel from the
 * injected provider, hands it to AlertsModule.provideAlertAdapter, and turns a null result into a
 * NullPointerException carrying the given message.
 */
package quavatro.co.uk.schooljotter.alerts.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import quavatro.co.uk.schooljotter.alerts.viewmodels.AlertItemViewModel;
import quavatro.co.uk.schooljotter.general.presentation.ui.adapters.DiffAdapter;
import quavatro.co.uk.schooljotter.general.presentation.ui.viewholders.DataBindingViewHolder;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.view.LoaderItemViewModel;

public final class AlertAdapterFactory implements Factory<DiffAdapter<AlertItemViewModel, DataBindingViewHolder>> {
  private final AlertsModule module;
  private final Provider<LoaderItemViewModel> loaderItemViewModelProvider;

  public AlertAdapterFactory(AlertsModule module, Provider<LoaderItemViewModel> loaderItemViewModelProvider) {
    assert module != null;
    this.module = module;
    assert loaderItemViewModelProvider != null;
    this.loaderItemViewModelProvider = loaderItemViewModelProvider;
  }

  @Override
  public DiffAdapter<AlertItemViewModel, DataBindingViewHolder> get() {
    // The view model provider is called afresh on every get(), so whether that view model is
    // shared depends on the provider. Nothing is cached here either; a single adapter instance
    // comes from wrapping this factory, as the component does with DoubleCheck.
    return Preconditions.checkNotNull(module.provideAlertAdapter(loaderItemViewModelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DiffAdapter<AlertItemViewModel, DataBindingViewHolder>> create(AlertsModule module, Provider<LoaderItemViewModel> loaderItemViewModelProvider) {
    return new AlertAdapterFactory(module, loaderItemViewModelProvider);
  }
}
