/*
 * Supplies an Account by passing an AccountSetup, taken fresh from the injected provider, to
 * ApplicationModule.provideAccount and rejecting a null result. The raw get() forwards to
 * provideAccount, and create() builds a new instance for each call.
 */
package quavatro.co.uk.schooljotter.di.modules;

import android.accounts.Account;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import quavatro.co.uk.schooljotter.general.utility.account.AccountSetup;

public final class AccountProvider implements Factory {
  private final ApplicationModule module;
  private final Provider<AccountSetup> accountSetupProvider;

  @Override
  @SuppressWarnings("unchecked")
  public Object get() {
    return provideAccount();
  }

  public AccountProvider(ApplicationModule module, Provider<AccountSetup> accountSetupProvider) {
    assert module != null;
    this.module = module;
    assert accountSetupProvider != null;
    this.accountSetupProvider = accountSetupProvider;
  }

  @SuppressWarnings("unchecked")
  public Account provideAccount() {
    // The AccountSetup provider is asked on every call, so the Account is rebuilt each time rather
    // than cached here.
    return Preconditions.checkNotNull(module.provideAccount(accountSetupProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Account> create(ApplicationModule module, Provider<AccountSetup> accountSetupProvider) {
    return new AccountProvider(module, accountSetupProvider);
  }
}
