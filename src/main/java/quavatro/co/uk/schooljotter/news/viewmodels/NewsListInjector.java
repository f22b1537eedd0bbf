/*
 * Fills the dependencies of a news list view model after it has been constructed. Three providers
 * belong to the shared network-list base class and are handed to that class's member-injection
 * helpers. The news service is resolved from its provider and stored directly in the
 * package-private newsService field. The static newInjector builds an injector from the same four
 * providers.
 */
package quavatro.co.uk.schooljotter.news.viewmodels;

import dagger.MembersInjector;
import javax.inject.Provider;

import quavatro.co.uk.schooljotter.general.presentation.viewmodels.fragment.CommonNetworkListViewModel_MembersInjector;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.view.LoaderItemViewModel;
import quavatro.co.uk.schooljotter.general.utility.contracts.LastIdStore;
import quavatro.co.uk.schooljotter.news.services.NewsService;
import quavatro.co.uk.schooljotter.sections.interfaces.Messenger;

public final class NewsListInjector implements MembersInjector<NewsListViewModelImpl> {
  private final Provider<LoaderItemViewModel> loaderItemViewModelProvider;

  private final Provider<LastIdStore> lastIdStoreProvider;

  private final Provider<Messenger> messengerProvider;

  private final Provider<NewsService> newsServiceProvider;

  public NewsListInjector(
      Provider<LoaderItemViewModel> loaderItemViewModelProvider,
      Provider<LastIdStore> lastIdStoreProvider,
      Provider<Messenger> messengerProvider,
      Provider<NewsService> newsServiceProvider) {
    // These checks run only when Java assertions are enabled; otherwise null providers are
    // accepted here and fail when injection runs.
    assert loaderItemViewModelProvider != null;
    this.loaderItemViewModelProvider = loaderItemViewModelProvider;
    assert lastIdStoreProvider != null;
    this.lastIdStoreProvider = lastIdStoreProvider;
    assert messengerProvider != null;
    this.messengerProvider = messengerProvider;
    assert newsServiceProvider != null;
    this.newsServiceProvider = newsServiceProvider;
  }

  @Override
  public void injectMembers(NewsListViewModelImpl instance) {
    // A null instance fails at once with a clear message, before any helper dereferences it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class helpers receive the provider objects themselves, not resolved values, so
    // those helpers decide when each provider is resolved.
    CommonNetworkListViewModel_MembersInjector.injectLoaderItemViewmodel(
        instance, loaderItemViewModelProvider);
    CommonNetworkListViewModel_MembersInjector.injectLastIdStore(
        instance, lastIdStoreProvider);
    CommonNetworkListViewModel_MembersInjector.injectMessenger(
        instance, messengerProvider);
    // get is called once per injection, so each view model keeps whichever service instance the
    // provider returns at that moment.
    instance.newsService = newsServiceProvider.get();
  }

  public static MembersInjector<NewsListViewModelImpl> newInjector(
      Provider<LoaderItemViewModel> loaderItemViewModelProvider,
      Provider<LastIdStore> lastIdStoreProvider,
      Provider<Messenger> messengerProvider,
      Provider<NewsService> newsServiceProvider) {
    return new NewsListInjector(
        loaderItemViewModelProvider,
        lastIdStoreProvider,
        messengerProvider,
        newsServiceProvider);
  }
}
