/*
 * Fills the three package-visible fields of AboutInfoViewModelImpl (the AboutViewModel, the info
 * line source and the context), each from its own provider. Building the instance and calling
 * injectMembers before use is left to the caller, which is what AboutInfoViewModelFactory does.
 */
package quavatro.co.uk.schooljotter.about.viewmodel;

import android.content.Context;

import dagger.MembersInjector;
import javax.inject.Provider;
import quavatro.co.uk.schooljotter.general.utility.appinfo.InfoLineSource;

public final class AboutInfoViewModelMembersInjector implements MembersInjector<AboutInfoViewModelImpl> {
  private final Provider<AboutViewModel> aboutViewModelProvider;
  private final Provider<InfoLineSource> deviceInfoProvider;
  private final Provider<Context> contextProvider;

  public AboutInfoViewModelMembersInjector(
      Provider<AboutViewModel> aboutViewModelProvider,
      Provider<InfoLineSource> deviceInfoProvider,
      Provider<Context> contextProvider) {
    assert aboutViewModelProvider != null;
    this.aboutViewModelProvider = aboutViewModelProvider;
    assert deviceInfoProvider != null;
    this.deviceInfoProvider = deviceInfoProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(AboutInfoViewModelImpl instance) {
    // A null instance is rejected before any provider is read, so no dependency is created for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Providers are read on every call. The component passes a caching AboutViewModel provider, so
    // every injected instance shares that view model, while the context and info source are
    // fetched again.
    instance.aboutViewModel = aboutViewModelProvider.get();
    instance.deviceInfo = deviceInfoProvider.get();
    instance.context = contextProvider.get();
  }

  public static MembersInjector<AboutInfoViewModelImpl> create(
      Provider<AboutViewModel> aboutViewModelProvider,
      Provider<InfoLineSource> deviceInfoProvider,
      Provider<Context> contextProvider) {
    return new AboutInfoViewModelMembersInjector(
        aboutViewModelProvider, deviceInfoProvider, contextProvider);
  }
}
