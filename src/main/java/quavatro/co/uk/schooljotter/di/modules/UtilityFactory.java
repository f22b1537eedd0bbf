/*
 * Each get() takes the current SettingsStore from its provider and passes it to provideSessionInfo
 * on the held DataModule. No SessionInfo is kept here, so every call goes back to the module.
 */
package quavatro.co.uk.schooljotter.di.modules;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import quavatro.co.uk.schooljotter.general.data.local.store.SettingsStore;
import quavatro.co.uk.schooljotter.general.utility.session.info.SessionInfo;

/**
 * Provides SessionInfo from the module instance's provideSessionInfo. The only input is the
 * SettingsStore.
 */
public final class UtilityFactory  implements Factory<SessionInfo> {
  private final DataModule module;
  private final Provider<SettingsStore> settingsStoreProvider;

  public UtilityFactory(DataModule module, Provider<SettingsStore> settingsStoreProvider) {
    // Checked only when assertions are enabled; otherwise a null here surfaces as a
    // NullPointerException in createSessionInfo.
    assert module != null;
    this.module = module;
    assert settingsStoreProvider != null;
    this.settingsStoreProvider = settingsStoreProvider;
  }

  @Override
  public SessionInfo get() {
    return createSessionInfo();
  }

  public SessionInfo createSessionInfo() {
    // A null SessionInfo from the module becomes a NullPointerException with the message below.
    return Preconditions
        .checkNotNull(module.provideSessionInfo(settingsStoreProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SessionInfo> create(DataModule module, Provider<SettingsStore> settingsStoreProvider) {
    return new UtilityFactory(module, settingsStoreProvider);
  }

}
