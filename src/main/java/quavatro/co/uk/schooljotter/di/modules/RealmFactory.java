/*
 * Supplies a Realm configuration by passing a freshly resolved Context to provideRealm on a held
 * DataModule. The module instance is needed because provideRealm is called on it rather than
 * statically.
 */
package quavatro.co.uk.schooljotter.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Produces io.realm.RealmConfiguration through the module's provideRealm, using the supplied Context.
 */
public final class RealmFactory implements Factory<io.realm.RealmConfiguration> {
    /**
     * Receiver of provideRealm; any state it keeps is shared by every get().
     */
    private final DataModule module;
    private final Provider<Context> context;

    public RealmFactory(DataModule module, Provider<Context> context) {
        assert module != null;
        this.module = module;
        assert context != null;
        this.context = context;
    }

    @Override
    public io.realm.RealmConfiguration get() {
        // Throws NullPointerException with this message if provideRealm returns null.
        return Preconditions.checkNotNull(module.provideRealm(context.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<io.realm.RealmConfiguration> create(DataModule module, Provider<Context> context) {
        return new RealmFactory(module, context);
    }
}
