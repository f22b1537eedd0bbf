/*
 * Builds news details view models. get takes a Context from its provider and passes it to the
 * constructor. It then runs the members injector on the new instance before returning it, so
 * injected fields are set before any caller sees the view model.
 */
package quavatro.co.uk.schooljotter.news.viewmodels;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class NewsDetailsViewModelFactory implements Factory<NewsDetailsViewModelImpl> {
  private final MembersInjector<NewsDetailsViewModelImpl> membersInjector;

  private final Provider<Context> contextProvider;

  public NewsDetailsViewModelFactory(
      MembersInjector<NewsDetailsViewModelImpl> membersInjector, Provider<Context> contextProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null dependency is
    // accepted here and fails later, in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public NewsDetailsViewModelImpl get() {
    return MembersInjectors.injectMembers(
        membersInjector, new NewsDetailsViewModelImpl(contextProvider.get()));
  }

  public static Factory<NewsDetailsViewModelImpl> newFactory(
      MembersInjector<NewsDetailsViewModelImpl> membersInjector, Provider<Context> contextProvider) {
    return new NewsDetailsViewModelFactory(membersInjector, contextProvider);
  }
}
