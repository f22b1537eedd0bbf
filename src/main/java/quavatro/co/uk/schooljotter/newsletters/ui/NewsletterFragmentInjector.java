/*
 * Dagger members injector for NewsletterFragment. The view model goes in through
 * ViewModelFragmentMembersInjector, and the adapter is written straight to the fragment's
 * package-private field, which this class can reach because it shares the package.
 */
package quavatro.co.uk.schooljotter.newsletters.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import quavatro.co.uk.schooljotter.general.presentation.ui.base.ViewModelFragmentMembersInjector;
import quavatro.co.uk.schooljotter.newsletters.viewmodel.NewsletterView;

public final class NewsletterFragmentInjector implements MembersInjector<NewsletterFragment> {
  private final Provider<NewsletterView> viewModelProvider;

  private final Provider<NewsletterAdapter> adapterProvider;

  public NewsletterFragmentInjector(Provider<NewsletterView> viewModelProvider, Provider<NewsletterAdapter> adapterProvider) {  
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public void injectMembers(NewsletterFragment instance) {  
    // A null fragment fails here with NullPointerException before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ViewModelFragmentMembersInjector.injectViewModel(instance, viewModelProvider);
    // Each call takes the adapter from the provider; under DaggerNewsletterComponent that is the
    // single cached adapter.
    instance.adapter = adapterProvider.get();
  }

  public static MembersInjector<NewsletterFragment> create(Provider<NewsletterView> viewModelProvider, Provider<NewsletterAdapter> adapterProvider) {  
    return new NewsletterFragmentInjector(viewModelProvider, adapterProvider);
  }
}
