/*
 * Creates NewsletterListViewModel instances for Dagger. get builds a new view model with a context
 * from the provider, then runs the members injector on it, so that service, urlProcessor and the
 * base-class fields are filled before it is returned. Each call yields a separate view model.
 */
package quavatro.co.uk.schooljotter.newsletters.viewmodel;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NewsletterListViewModelFactory implements Factory<NewsletterListViewModel>{
  private final MembersInjector<NewsletterListViewModel> injector;

  private final Provider<Context> contextProvider;

  public NewsletterListViewModelFactory(MembersInjector<NewsletterListViewModel> injector, Provider<Context> contextProvider) {  
    // These checks run only when assertions are enabled.
    assert injector != null;
    this.injector = injector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public NewsletterListViewModel get() {  
    // The constructor runs before injection, which is why it cannot use the injected fields.
    return MembersInjectors.injectMembers(injector, new NewsletterListViewModel(contextProvider.get()));
  }

  public static Factory<NewsletterListViewModel> create(MembersInjector<NewsletterListViewModel> injector, Provider<Context> contextProvider) {  
    return new NewsletterListViewModelFactory(injector, contextProvider);
  }
}
