/*
 * Supplies the UseCaseListener by calling the static DataModule.provideFcmTokenManager on every
 * get(). The single INSTANCE has no fields, so whether callers share one listener is decided by
 * what provideFcmTokenManager returns.
 */
package quavatro.co.uk.schooljotter.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import quavatro.co.uk.schooljotter.general.domain.interactor.UseCaseListener;

public final class ContractFactory implements Factory<UseCaseListener> {
    private static final ContractFactory INSTANCE = new ContractFactory();

    @Override
    public UseCaseListener get() {
        // A null from provideFcmTokenManager throws NullPointerException with the given message.
        return Preconditions.checkNotNull(DataModule.provideFcmTokenManager(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<UseCaseListener> getInstance() {
        return INSTANCE;
    }
}
