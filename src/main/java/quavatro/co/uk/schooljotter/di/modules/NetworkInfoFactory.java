/*
 * Builds an InfoLineSource from a Context and a SessionInfo, each held as a provider and resolved
 * inside get(). Java evaluates arguments left to right, so the Context is resolved before the
 * SessionInfo. Both then go to the static UtilityModule.provideInfoLineSource.
 */
package quavatro.co.uk.schooljotter.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import quavatro.co.uk.schooljotter.general.utility.session.info.SessionInfo;
import quavatro.co.uk.schooljotter.general.utility.appinfo.InfoLineSource;

public final class NetworkInfoFactory implements Factory<InfoLineSource> {
    private final Provider<Context> context;
    private final Provider<SessionInfo> sessionInfoSource;

    /**
     * Both providers are stored as given and nothing is resolved here, so a provider that fails
     * does so only when get() runs.
     */
    public NetworkInfoFactory(Provider<Context> context, Provider<SessionInfo> sessionInfoSource) {
        assert context != null;
        this.context = context;
        assert sessionInfoSource != null;
        this.sessionInfoSource = sessionInfoSource;
    }

    @Override
    public InfoLineSource get() {
        // provideInfoLineSource always constructs a new AppInfo, so this check never fails and each
        // call gives a separate instance.
        return Preconditions.checkNotNull(UtilityModule.provideInfoLineSource(context.get(), sessionInfoSource.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * create takes the providers in the constructor's order. Swapping them would not compile,
     * because their types differ.
     */
    public static Factory<InfoLineSource> create(
            Provider<Context> context,
            Provider<SessionInfo> sessionInfoSource) {
        return new NetworkInfoFactory(context, sessionInfoSource);
    }
}
