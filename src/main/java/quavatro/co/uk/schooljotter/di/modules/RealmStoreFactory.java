package quavatro.co.uk.schooljotter.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import quavatro.co.uk.schooljotter.general.data.realm.RealmHolder;

/**
 * Takes a provider of io.realm.RealmConfiguration, the type RealmFactory produces, and hands it to
 * provideRealmHolder.
 */
public final class RealmStoreFactory implements Factory<RealmHolder> {
    private final DataModule module;
    private final Provider<io.realm.RealmConfiguration> realm;

    public RealmStoreFactory(DataModule module, Provider<io.realm.RealmConfiguration> realm) {
        assert module != null;
        this.module = module;
        assert realm != null;
        this.realm = realm;
    }

    @Override
    public RealmHolder get() {
        // realm.get() runs on every call, so which io.realm.RealmConfiguration is used depends on the provider
        // supplied.
        return Preconditions.checkNotNull(module.provideRealmHolder(realm.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RealmHolder> create(DataModule module, Provider<io.realm.RealmConfiguration> realm) {
        return new RealmStoreFactory(module, realm);
    }
}
