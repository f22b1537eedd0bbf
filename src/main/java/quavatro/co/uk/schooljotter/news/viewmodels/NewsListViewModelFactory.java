/*
 * Creates news list view models. get builds one from the Context its provider returns and then
 * runs the members injector on it, so injected fields are set before the view model is returned.
 */
package quavatro.co.uk.schooljotter.news.viewmodels;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class NewsListViewModelFactory implements Factory<NewsListViewModelImpl> {
  private final MembersInjector<NewsListViewModelImpl> membersInjector;

  private final Provider<Context> contextProvider;

  public NewsListViewModelFactory(
      MembersInjector<NewsListViewModelImpl> membersInjector, Provider<Context> contextProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null dependency is
    // accepted here and fails later, in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public NewsListViewModelImpl get() {
    return MembersInjectors.injectMembers(
        membersInjector, new NewsListViewModelImpl(contextProvider.get()));
  }

  public static Factory<NewsListViewModelImpl> newFactory(
      MembersInjector<NewsListViewModelImpl> membersInjector, Provider<Context> contextProvider) {
    return new NewsListViewModelFactory(membersInjector, contextProvider);
  }
}
