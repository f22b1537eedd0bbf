/*
 * Dagger factory that builds a NewsletterAdapter by passing a view model from its provider to
 * NewsletterModule.provideNewsletterAdapter.
 */
package quavatro.co.uk.schooljotter.newsletters.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import quavatro.co.uk.schooljotter.newsletters.ui.NewsletterAdapter;
import quavatro.co.uk.schooljotter.newsletters.viewmodel.NewsletterListViewModel;

public final class NewsletterAdapterFactory implements Factory<NewsletterAdapter> {
  private final NewsletterModule module;

  private final Provider<NewsletterListViewModel> modelProvider;

  public NewsletterAdapterFactory(NewsletterModule module, Provider<NewsletterListViewModel> modelProvider) {  
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public NewsletterAdapter get() {  
    // There is no caching here: every get() asks the provider for a view model and builds a new
    // adapter. DaggerNewsletterComponent wraps this factory in DoubleCheck to keep a single
    // adapter. A null from the module throws NullPointerException.
    return Preconditions.checkNotNull(module.provideNewsletterAdapter(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewsletterAdapter> create(NewsletterModule module, Provider<NewsletterListViewModel> modelProvider) {  
    return new NewsletterAdapterFactory(module, modelProvider);
  }
}
