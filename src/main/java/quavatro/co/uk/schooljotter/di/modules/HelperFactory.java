/*
 * Provides a WindowHelper by calling provideWindowHelper on a held UtilityModule. That method
 * constructs a WindowHelperImpl each time, so every get() returns a distinct helper.
 */
package quavatro.co.uk.schooljotter.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import quavatro.co.uk.schooljotter.general.utility.WindowHelper;

/**
 * Holds a UtilityModule because provideWindowHelper is that module's only non-static method.
 */
public final class HelperFactory implements Factory<WindowHelper> {
    private final UtilityModule module;

    public HelperFactory(UtilityModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public WindowHelper get() {
        // The null check cannot trip here, because provideWindowHelper always uses new.
        return Preconditions.checkNotNull(module.provideWindowHelper(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<WindowHelper> create(UtilityModule module) {
        return new HelperFactory(module);
    }
}
