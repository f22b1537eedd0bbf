package quavatro.co.uk.schooljotter.di.modules;

import android.accounts.Account;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import quavatro.co.uk.schooljotter.general.utility.account.AccountSetup;

public final class AccountProvider implements Factory {
  private final ApplicationModule module;
  private final Provider<AccountSetup> utilityProvider;

  @Override
  @SuppressWarnings("unchecked")
  public Object get() {
    return provideAccount();
  }

  public AccountProvider(ApplicationModule module, Provider<AccountSetup> utilityProvider) {
    assert module != null;
    this.module = module;
    assert utilityProvider != null;
    this.utilityProvider = utilityProvider;
  }

  @SuppressWarnings("unchecked")
  public Account provideAccount() {
    // The AccountSetup is fetched from its provider on every call, before getAccount runs, so any
    // failure there comes out of this method too. A null account throws NullPointerException.
    return Preconditions.checkNotNull(module.provideAccount(utilityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Account> create(ApplicationModule module, Provider<AccountSetup> utilityProvider) {
    return new AccountProvider(module, utilityProvider);
  }
}
