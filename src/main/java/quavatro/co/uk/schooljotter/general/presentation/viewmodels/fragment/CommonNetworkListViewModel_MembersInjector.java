/*
 * Fills the three package-private injected fields of a CommonNetworkListViewModel from Dagger
 * providers. injectMembers takes one value from each provider and writes it into the instance, and
 * the static inject methods do the same for one field at a time.
 */
package quavatro.co.uk.schooljotter.general.presentation.viewmodels.fragment;

import javax.inject.Provider;

import dagger.MembersInjector;
import quavatro.co.uk.jottermodel.Data.Model.CommonListData;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.view.LoaderItemViewModel;
import quavatro.co.uk.schooljotter.general.utility.contracts.LastIdStore;
import quavatro.co.uk.schooljotter.sections.interfaces.Messenger;

public final class CommonNetworkListViewModel_MembersInjector<T extends CommonListData> implements MembersInjector<CommonNetworkListViewModel<T>> {
  private final Provider<LoaderItemViewModel> loaderItemViewmodelProvider;
  private final Provider<LastIdStore> lastIdStoreProvider;
  private final Provider<Messenger> messengerProvider;

  /**
   * Asserts run only when assertions are enabled, so without them a null provider fails later, at
   * get().
   */
  public CommonNetworkListViewModel_MembersInjector(Provider<LoaderItemViewModel> loaderItemViewmodelProvider, Provider<LastIdStore> lastIdStoreProvider, Provider<Messenger> messengerProvider) {  
    assert loaderItemViewmodelProvider != null;
    this.loaderItemViewmodelProvider = loaderItemViewmodelProvider;
    assert lastIdStoreProvider != null;
    this.lastIdStoreProvider = lastIdStoreProvider;
    assert messengerProvider != null;
    this.messengerProvider = messengerProvider;
  }

  public static <T extends CommonListData> MembersInjector<CommonNetworkListViewModel<T>> create(Provider<LoaderItemViewModel> loaderItemViewmodelProvider, Provider<LastIdStore> lastIdStoreProvider, Provider<Messenger> messengerProvider) {  
      return new CommonNetworkListViewModel_MembersInjector<T>(loaderItemViewmodelProvider, lastIdStoreProvider, messengerProvider);
  }

  @Override
  public void injectMembers(CommonNetworkListViewModel<T> instance) {  
    // A null instance fails at once with an explicit NullPointerException instead of at the first
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a new get() from every provider, so whether instances are shared depends on
    // each provider's scope.
    instance.loaderItemViewmodel = loaderItemViewmodelProvider.get();
    instance.lastIdStore = lastIdStoreProvider.get();
    instance.messenger = messengerProvider.get();
  }

  /**
   * The single-field static variants do not check the instance for null.
   */
  public static <T extends CommonListData> void injectLoaderItemViewmodel(CommonNetworkListViewModel<T> instance, Provider<LoaderItemViewModel> loaderItemViewmodelProvider) {  
    instance.loaderItemViewmodel = loaderItemViewmodelProvider.get();
  }

  public static <T extends CommonListData> void injectLastIdStore(CommonNetworkListViewModel<T> instance, Provider<LastIdStore> lastIdStoreProvider) {  
    instance.lastIdStore = lastIdStoreProvider.get();
  }

  public static <T extends CommonListData> void injectMessenger(CommonNetworkListViewModel<T> instance, Provider<Messenger> messengerProvider) {  
    instance.messenger = messengerProvider.get();
  }
}
