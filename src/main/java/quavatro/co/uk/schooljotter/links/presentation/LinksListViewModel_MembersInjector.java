/*
 * Fills the injected fields of a LinksListViewModel from five providers. The three inherited
 * fields are set through the base class's injector helpers, and the two links-specific fields are
 * assigned directly. Direct assignment works only because linksService and urlResolver are
 * package-private and this class shares their package. Moving either class, or making those fields
 * private, breaks injection.
 */
package quavatro.co.uk.schooljotter.links.presentation;

import dagger.MembersInjector;
import javax.inject.Provider;

import quavatro.co.uk.schooljotter.general.presentation.viewmodels.fragment.CommonNetworkListViewModel_MembersInjector;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.view.LoaderItemViewModel;
import quavatro.co.uk.schooljotter.general.utility.UrlProcessor;
import quavatro.co.uk.schooljotter.general.utility.contracts.LastIdStore;
import quavatro.co.uk.schooljotter.links.services.LinksService;
import quavatro.co.uk.schooljotter.sections.interfaces.Messenger;

public final class LinksListViewModel_MembersInjector implements MembersInjector<LinksListViewModel> {
  private final Provider<LoaderItemViewModel> loaderItemViewModelProvider;

  private final Provider<LastIdStore> lastIdStoreProvider;

  private final Provider<Messenger> messengerProvider;

  private final Provider<LinksService> linksServiceProvider;

  private final Provider<UrlProcessor> urlResolverProvider;

  @Override
  public void injectMembers(LinksListViewModel instance) {
    injectFields(instance);
  }

  public LinksListViewModel_MembersInjector(
      Provider<LoaderItemViewModel> loaderItemViewModelProvider,
      Provider<LastIdStore> lastIdStoreProvider,
      Provider<Messenger> messengerProvider,
      Provider<LinksService> linksServiceProvider,
      Provider<UrlProcessor> urlResolverProvider) {
    // Asserts are checked only when assertions are enabled. In a normal run a null provider is
    // stored anyway and fails later, when injection first uses it.
    assert loaderItemViewModelProvider != null;
    this.loaderItemViewModelProvider = loaderItemViewModelProvider;
    assert lastIdStoreProvider != null;
    this.lastIdStoreProvider = lastIdStoreProvider;
    assert messengerProvider != null;
    this.messengerProvider = messengerProvider;
    assert linksServiceProvider != null;
    this.linksServiceProvider = linksServiceProvider;
    assert urlResolverProvider != null;
    this.urlResolverProvider = urlResolverProvider;
  }

  public static MembersInjector<LinksListViewModel> create(
      Provider<LoaderItemViewModel> loaderItemViewModelProvider,
      Provider<LastIdStore> lastIdStoreProvider,
      Provider<Messenger> messengerProvider,
      Provider<LinksService> linksServiceProvider,
      Provider<UrlProcessor> urlResolverProvider) {
    return new LinksListViewModel_MembersInjector(loaderItemViewModelProvider, lastIdStoreProvider, messengerProvider, linksServiceProvider, urlResolverProvider);
  }

  public void injectFields(LinksListViewModel instance) {
    // A null view model is rejected explicitly, so the failure names its cause instead of
    // surfacing as a bare NullPointerException in the field writes below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are injected first, then the subclass's own fields; the providers are
    // queried in this order on every call.
    CommonNetworkListViewModel_MembersInjector.injectLoaderItemViewmodel(instance, loaderItemViewModelProvider);
    CommonNetworkListViewModel_MembersInjector.injectLastIdStore(instance, lastIdStoreProvider);
    CommonNetworkListViewModel_MembersInjector.injectMessenger(instance, messengerProvider);
    // get() is called on every injection, so whether two view models share a LinksService or a
    // UrlProcessor depends entirely on how these providers are scoped.
    instance.linksService = linksServiceProvider.get();
    instance.urlResolver = urlResolverProvider.get();
  }
}
