/*
 * Fills a constructed NewsletterListViewModel with its dependencies. It holds one provider per
 * dependency. Three of them go to the shared list base class through that class's injector. The
 * newsletter service and URL processor are written straight into the package-private fields. Every
 * injection asks the providers again, so whether instances are shared depends on how those
 * providers are scoped.
 */
package quavatro.co.uk.schooljotter.newsletters.viewmodel;

import dagger.MembersInjector;

import javax.inject.Provider;

import quavatro.co.uk.schooljotter.general.presentation.viewmodels.fragment.CommonNetworkListViewModel_MembersInjector;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.view.LoaderItemViewModel;
import quavatro.co.uk.schooljotter.general.utility.UrlProcessor;
import quavatro.co.uk.schooljotter.general.utility.contracts.LastIdStore;
import quavatro.co.uk.schooljotter.newsletters.services.NewsletterService;
import quavatro.co.uk.schooljotter.sections.interfaces.Messenger;

public final class NewsletterListViewModelMembersInjector implements MembersInjector<NewsletterListViewModel>{
  /**
   * Supplies the loading-row view model used by the base class.
   */
  private final Provider<LoaderItemViewModel> loaderItemViewModelProvider;

  /**
   * Supplies the store of last ids used by the base class.
   */
  private final Provider<LastIdStore> lastIdStoreProvider;

  /**
   * Supplies the base class's Messenger, the interface through which badges are cleared or
   * increased.
   */
  private final Provider<Messenger> messengerProvider;

  private final Provider<NewsletterService> newsletterServiceProvider;

  private final Provider<UrlProcessor> urlsProvider;

  public NewsletterListViewModelMembersInjector(Provider<LoaderItemViewModel> loaderItemViewModelProvider, Provider<LastIdStore> lastIdStoreProvider, Provider<Messenger> messengerProvider, Provider<NewsletterService> newsletterServiceProvider, Provider<UrlProcessor> urlsProvider) {  
    assert loaderItemViewModelProvider != null;
    this.loaderItemViewModelProvider = loaderItemViewModelProvider;
    assert lastIdStoreProvider != null;
    this.lastIdStoreProvider = lastIdStoreProvider;
    assert messengerProvider != null;
    this.messengerProvider = messengerProvider;
    assert newsletterServiceProvider != null;
    this.newsletterServiceProvider = newsletterServiceProvider;
    assert urlsProvider != null;
    this.urlsProvider = urlsProvider;
  }

  public static MembersInjector<NewsletterListViewModel> create(Provider<LoaderItemViewModel> loaderItemViewModelProvider, Provider<LastIdStore> lastIdStoreProvider, Provider<Messenger> messengerProvider, Provider<NewsletterService> newsletterServiceProvider, Provider<UrlProcessor> urlsProvider) {  
    return new NewsletterListViewModelMembersInjector(loaderItemViewModelProvider, lastIdStoreProvider, messengerProvider, newsletterServiceProvider, urlsProvider);
  }

  @Override
  public void injectMembers(NewsletterListViewModel instance) {  
    // Fails early with a clear message instead of failing later on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are injected first, then the subclass's own fields.
    CommonNetworkListViewModel_MembersInjector.injectLoaderItemViewmodel(instance, loaderItemViewModelProvider);
    CommonNetworkListViewModel_MembersInjector.injectLastIdStore(instance, lastIdStoreProvider);
    CommonNetworkListViewModel_MembersInjector.injectMessenger(instance, messengerProvider);
    // Direct assignment works because these fields are package-private and this class shares their
    // package.
    instance.service = newsletterServiceProvider.get();
    instance.urlProcessor = urlsProvider.get();
  }
}
