/*
 * Fills the view model's package-visible fields from six providers. injectMembers sets all six in
 * one pass; each static inject method sets one field. Every field is taken from its provider at
 * injection time, so whether instances are shared depends on how each provider is scoped. The
 * providers are fixed at construction and reused for every instance.
 */
package quavatro.co.uk.schooljotter.general.presentation.viewmodels.activity;

import dagger.MembersInjector;

import quavatro.co.uk.schooljotter.general.data.DataSerializer;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.view.AppBarViewModel;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.view.AppRatingDialogViewModel;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.view.MainContentViewModel;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.view.MainDrawerViewModel;
import quavatro.co.uk.schooljotter.general.utility.contracts.LastIdStore;

public final class MainActivityViewModelImpl_MembersInjector
    implements MembersInjector<MainActivityViewModelImpl> {
  private final javax.inject.Provider<AppBarViewModel> appBarViewModelProvider;

  private final javax.inject.Provider<MainDrawerViewModel> drawerViewModelProvider;

  private final javax.inject.Provider<MainContentViewModel> contentViewModelProvider;

  private final javax.inject.Provider<AppRatingDialogViewModel> appRatingViewModelProvider;

  private final javax.inject.Provider<DataSerializer> backStackTagIdAdapterProvider;

  private final javax.inject.Provider<LastIdStore> lastIdStoreProvider;

  public MainActivityViewModelImpl_MembersInjector(
      javax.inject.Provider<AppBarViewModel> appBarViewModelProvider,
      javax.inject.Provider<MainDrawerViewModel> drawerViewModelProvider,
      javax.inject.Provider<MainContentViewModel> contentViewModelProvider,
      javax.inject.Provider<AppRatingDialogViewModel> appRatingViewModelProvider,
      javax.inject.Provider<DataSerializer> backStackTagIdAdapterProvider,
      javax.inject.Provider<LastIdStore> lastIdStoreProvider) {  
    // Without assertions enabled, a null provider is stored here and fails later, with a
    // NullPointerException when injectMembers calls it.
    assert appBarViewModelProvider != null;
    this.appBarViewModelProvider = appBarViewModelProvider;
    assert drawerViewModelProvider != null;
    this.drawerViewModelProvider = drawerViewModelProvider;
    assert contentViewModelProvider != null;
    this.contentViewModelProvider = contentViewModelProvider;
    assert appRatingViewModelProvider != null;
    this.appRatingViewModelProvider = appRatingViewModelProvider;
    assert backStackTagIdAdapterProvider != null;
    this.backStackTagIdAdapterProvider = backStackTagIdAdapterProvider;
    assert lastIdStoreProvider != null;
    this.lastIdStoreProvider = lastIdStoreProvider;
  }

  /**
   * Static creator equal to the constructor; the argument order must match the constructor's.
   */
  public static MembersInjector<MainActivityViewModelImpl> create(
      javax.inject.Provider<AppBarViewModel> appBarViewModelProvider,
      javax.inject.Provider<MainDrawerViewModel> drawerViewModelProvider,
      javax.inject.Provider<MainContentViewModel> contentViewModelProvider,
      javax.inject.Provider<AppRatingDialogViewModel> appRatingViewModelProvider,
      javax.inject.Provider<DataSerializer> backStackTagIdAdapterProvider,
      javax.inject.Provider<LastIdStore> lastIdStoreProvider) {  
    return new MainActivityViewModelImpl_MembersInjector(appBarViewModelProvider, drawerViewModelProvider, contentViewModelProvider, appRatingViewModelProvider, backStackTagIdAdapterProvider, lastIdStoreProvider);
  }

  @Override
  public void injectMembers(MainActivityViewModelImpl instance) {  
    // A null target fails at once with a message, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The view model's constructor only stores the context, so none of these fields is read before
    // this pass sets them.
    instance.appBarViewModel = appBarViewModelProvider.get();
    instance.drawerViewModel = drawerViewModelProvider.get();
    instance.contentViewModel = contentViewModelProvider.get();
    instance.appRatingViewModel = appRatingViewModelProvider.get();
    instance.backStackTagIdAdapter = backStackTagIdAdapterProvider.get();
    instance.lastIdStore = lastIdStoreProvider.get();
  }

  /**
   * Each static inject method writes one field and skips the null check on instance that
   * injectMembers performs.
   */
  public static void injectAppBarViewModel(MainActivityViewModelImpl instance,
      javax.inject.Provider<AppBarViewModel> appBarViewModelProvider) {
    instance.appBarViewModel = appBarViewModelProvider.get();
  }

  public static void injectDrawerViewModel(MainActivityViewModelImpl instance,
      javax.inject.Provider<MainDrawerViewModel> drawerViewModelProvider) {
    instance.drawerViewModel = drawerViewModelProvider.get();
  }

  public static void injectContentViewModel(MainActivityViewModelImpl instance,
      javax.inject.Provider<MainContentViewModel> contentViewModelProvider) {
    instance.contentViewModel = contentViewModelProvider.get();
  }

  public static void injectAppRatingViewModel(MainActivityViewModelImpl instance,
      javax.inject.Provider<AppRatingDialogViewModel> appRatingViewModelProvider) {
    instance.appRatingViewModel = appRatingViewModelProvider.get();
  }

  public static void injectBackStackTagIdAdapter(MainActivityViewModelImpl instance,
      javax.inject.Provider<DataSerializer> backStackTagIdAdapterProvider) {
    instance.backStackTagIdAdapter = backStackTagIdAdapterProvider.get();
  }

  /**
   * Sets the lastIdStore field that saveItemId uses to record notification ids.
   */
  public static void injectLastDownloadedDataStorageService(MainActivityViewModelImpl instance,
      javax.inject.Provider<LastIdStore> lastIdStoreProvider) {
    instance.lastIdStore = lastIdStoreProvider.get();
  }
}
