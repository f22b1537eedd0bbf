/*
 * Exposes DataModule.provideNavigationSectionHolder as a Factory so it can be passed around as a
 * Provider. getInstance returns the same INSTANCE every time, since the factory has no fields.
 */
package quavatro.co.uk.schooljotter.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import quavatro.co.uk.schooljotter.sections.model.NavigationSectionHolder;

/**
 * Stateless singleton, but each get() still calls DataModule.provideNavigationSectionHolder again.
 */
public final class SectionsFactory implements Factory<NavigationSectionHolder> {
    private static final SectionsFactory INSTANCE = new SectionsFactory();

    @Override
    public NavigationSectionHolder get() {
        // Throws NullPointerException if provideNavigationSectionHolder returns null.
        return Preconditions.checkNotNull(DataModule.provideNavigationSectionHolder(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * No create method exists, because there are no dependencies to pass in.
     */
    public static Factory<NavigationSectionHolder> getInstance() {
        return INSTANCE;
    }
}
