/*
 * Dagger factory that builds a GalleriesListViewModel from the provided Context and then runs the
 * members injector on it, so the injected fields are set before get returns. Every get call makes
 * a new instance.
 */
package quavatro.co.uk.schooljotter.galleries.viewmodels;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class GalleriesListViewModel_Factory implements Factory<GalleriesListViewModel> {
	private final MembersInjector<GalleriesListViewModel> membersInjector;
	private final Provider<Context> contextProvider;

	public GalleriesListViewModel_Factory(
			MembersInjector<GalleriesListViewModel> membersInjector,
			Provider<Context> contextProvider) {
		// These asserts only check anything when JVM assertions are enabled; otherwise a null
		// provider is stored and fails later in get.
		assert membersInjector != null;
		this.membersInjector = membersInjector;
		assert contextProvider != null;
		this.contextProvider = contextProvider;
	}

	@Override
	public GalleriesListViewModel get() {
		// The constructor runs before injection, so initEmptyView must use only the context, never
		// galleriesService.
		return MembersInjectors.injectMembers(
				membersInjector, new GalleriesListViewModel(contextProvider.get()));
	}

	public static Factory<GalleriesListViewModel> create(
			MembersInjector<GalleriesListViewModel> membersInjector,
			Provider<Context> contextProvider) {
		return new GalleriesListViewModel_Factory(membersInjector, contextProvider);
	}
}
