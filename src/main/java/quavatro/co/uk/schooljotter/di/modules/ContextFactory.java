/*
 * Builds an IconFactory from a Context provider. Each get() resolves the Context anew and passes
 * it to the static UtilityModule.provideIconFactory, which returns a new FontAwesomeIconFactory.
 */
package quavatro.co.uk.schooljotter.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import quavatro.co.uk.schooljotter.general.utility.contracts.IconFactory;

public final class ContextFactory implements Factory<IconFactory> {
    private final Provider<Context> context;

    public ContextFactory(Provider<Context> context) {
        // Checked only when assertions are enabled; otherwise a null provider fails at the first
        // get().
        assert context != null;
        this.context = context;
    }

    @Override
    public IconFactory get() {
        // Never null, because provideIconFactory always constructs.
        return Preconditions.checkNotNull(UtilityModule.provideIconFactory(context.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Each call makes a separate factory around the same provider.
     */
    public static Factory<IconFactory> create(Provider<Context> context) {
        return new ContextFactory(context);
    }
}
