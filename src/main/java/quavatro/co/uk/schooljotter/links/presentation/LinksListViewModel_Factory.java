/*
 * Creates LinksListViewModel instances for dependency injection. Each get() constructs a new view
 * model from the provided Context, then fills its injected fields through the members injector.
 */
package quavatro.co.uk.schooljotter.links.presentation;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class LinksListViewModel_Factory implements Factory<LinksListViewModel> {
  private final MembersInjector<LinksListViewModel> membersInjector;
  private final Provider<Context> contextProvider;

  @Override
  public LinksListViewModel get() {
    return newInstance();
  }

  public LinksListViewModel_Factory(
      MembersInjector<LinksListViewModel> membersInjector, Provider<Context> contextProvider) {
    // These asserts run only when assertions are enabled; otherwise null arguments are stored
    // silently and fail on first use.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public LinksListViewModel newInstance() {
    // The constructor runs first and field injection second, which is why the view model's
    // constructor must not touch its injected fields. Nothing is cached, so each call yields a
    // distinct instance.
    return MembersInjectors.injectMembers(membersInjector, new LinksListViewModel(contextProvider.get()));
  }

  public static Factory<LinksListViewModel> create(
      MembersInjector<LinksListViewModel> membersInjector, Provider<Context> contextProvider) {
    return new LinksListViewModel_Factory(membersInjector, contextProvider);
  }
}
