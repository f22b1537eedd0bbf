package quavatro.co.uk.schooljotter.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import quavatro.co.uk.schooljotter.pushtokens.TokenStore;

/**
 * Stateless singleton, but each get() still calls DataModule.provideTokenStore again.
 */
public final class EntityFactory implements Factory<TokenStore> {
    private static final EntityFactory INSTANCE = new EntityFactory();

    @Override
    public TokenStore get() {
        // Throws NullPointerException with the message below if provideTokenStore returns null.
        return Preconditions.checkNotNull(DataModule.provideTokenStore(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<TokenStore> getInstance() {
        return INSTANCE;
    }
}
