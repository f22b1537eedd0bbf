/*
 * Wraps Android Resources in a ResourcesHelper. Each get() resolves the Resources provider and
 * hands the result to the static UtilityModule.provideResourcesHelper, which constructs a new
 * ResourcesHelperImpl, so helpers are never shared between calls.
 */
package quavatro.co.uk.schooljotter.di.modules;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import quavatro.co.uk.schooljotter.general.presentation.resources.ResourcesHelper;

public final class ResourcesFactory implements Factory<ResourcesHelper> {
    /**
     * Kept as a provider so the Resources are fetched when get() runs, not at construction.
     */
    private final Provider<Resources> resourcesSource;

    public ResourcesFactory(Provider<Resources> resourcesSource) {
        assert resourcesSource != null;
        this.resourcesSource = resourcesSource;
    }

    @Override
    public ResourcesHelper get() {
        return Preconditions.checkNotNull(UtilityModule.provideResourcesHelper(resourcesSource.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ResourcesHelper> create(Provider<Resources> resourcesSource) {
        return new ResourcesFactory(resourcesSource);
    }
}
