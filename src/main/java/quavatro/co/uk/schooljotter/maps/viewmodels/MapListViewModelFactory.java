/*
 * Dagger factory for map list view models. Each get() builds a new instance with a context from
 * the provider, then runs the members injector to fill the injected fields before returning it.
 */
package quavatro.co.uk.schooljotter.maps.viewmodels;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MapListViewModelFactory implements Factory<MapListViewModelImpl> {
  private final MembersInjector<MapListViewModelImpl> membersInjector;

  private final Provider<Context> contextProvider;

  public MapListViewModelFactory(
      MembersInjector<MapListViewModelImpl> membersInjector, Provider<Context> contextProvider) {
    // These asserts only run when the JVM has assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public MapListViewModelImpl get() {
    // Injection happens after construction, so the view model constructor cannot rely on
    // mapsService or any other injected member.
    return MembersInjectors.injectMembers(
        membersInjector, new MapListViewModelImpl(contextProvider.get()));
  }

  public static Factory<MapListViewModelImpl> create(
      MembersInjector<MapListViewModelImpl> membersInjector, Provider<Context> contextProvider) {
    return new MapListViewModelFactory(membersInjector, contextProvider);
  }
}
