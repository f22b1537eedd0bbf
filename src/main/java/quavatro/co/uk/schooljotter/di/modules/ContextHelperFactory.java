/*
 * Produces a PermissionsChecker by resolving a Context from its provider on each get() and passing
 * it to the static UtilityModule.providePermissionsChecker. Every call therefore yields a new
 * checker bound to whatever Context the provider returns at that moment.
 */
package quavatro.co.uk.schooljotter.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import quavatro.co.uk.schooljotter.general.utility.PermissionsChecker;

public final class ContextHelperFactory implements Factory<PermissionsChecker> {
    /**
     * Held as a provider, not a Context, so resolution waits until get().
     */
    private final Provider<Context> context;

    public ContextHelperFactory(Provider<Context> context) {
        assert context != null;
        this.context = context;
    }

    @Override
    public PermissionsChecker get() {
        // Never null, because providePermissionsChecker always constructs.
        return Preconditions.checkNotNull(UtilityModule.providePermissionsChecker(context.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PermissionsChecker> create(Provider<Context> context) {
        return new ContextHelperFactory(context);
    }
}
