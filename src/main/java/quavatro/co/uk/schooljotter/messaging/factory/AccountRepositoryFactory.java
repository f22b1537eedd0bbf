/*
 * Supplies a TokenService by reading an AccountStore and a SettingsStore from their providers and
 * passing them to RequestModule.provideTokenService. DaggerMessagingComponent wraps this factory
 * in DoubleCheck, so get() runs once per component.
 */
package quavatro.co.uk.schooljotter.messaging.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import quavatro.co.uk.schooljotter.general.data.local.store.AccountStore;
import quavatro.co.uk.schooljotter.general.data.local.store.SettingsStore;
import quavatro.co.uk.schooljotter.token.data.service.TokenService;

/**
 * Builds a TokenService through the static RequestModule.provideTokenService, so it needs no
 * module instance.
 */
public final class AccountRepositoryFactory implements Factory<TokenService> {
  private final Provider<AccountStore> accountStoreProvider;

  private final Provider<SettingsStore> settingsStoreProvider;

  public AccountRepositoryFactory(
      Provider<AccountStore> accountStoreProvider,
      Provider<SettingsStore> settingsStoreProvider) {  
    assert accountStoreProvider != null;
    this.accountStoreProvider = accountStoreProvider;
    assert settingsStoreProvider != null;
    this.settingsStoreProvider = settingsStoreProvider;
  }

  @Override
  public TokenService get() {  
    return Preconditions.checkNotNull(
        RequestModule.provideTokenService(
            accountStoreProvider.get(), settingsStoreProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator used by DaggerMessagingComponent; it does the same as calling the public
   * constructor.
   */
  public static Factory<TokenService> create(
      Provider<AccountStore> accountStoreProvider,
      Provider<SettingsStore> settingsStoreProvider) {  
    return new AccountRepositoryFactory(accountStoreProvider, settingsStoreProvider);
  }
}
