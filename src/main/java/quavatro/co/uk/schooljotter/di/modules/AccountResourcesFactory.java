/*
 * Builds a SyncScheduler on demand by pulling an Account and a Resources object from their
 * providers and handing both to the static UtilityModule.provideSyncScheduler. Nothing is cached
 * here: each get() asks both providers again and makes a fresh call, and a null result is turned
 * into a NullPointerException.
 */
package quavatro.co.uk.schooljotter.di.modules;

import android.accounts.Account;
import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import quavatro.co.uk.schooljotter.sync.SyncScheduler;

public final class AccountResourcesFactory implements Factory<SyncScheduler> {
  private final Provider<Account> accountProvider;

  private final Provider<Resources> resourcesProvider;

  public AccountResourcesFactory(Provider<Account> accountProvider, Provider<Resources> resourcesProvider) {
    // The assert only runs when assertions are enabled; otherwise a null provider shows up later
    // as a NullPointerException inside get().
    assert accountProvider != null;
    this.accountProvider = accountProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public SyncScheduler get() {
    return provideSyncScheduler();
  }

  public SyncScheduler provideSyncScheduler() {
    return Preconditions.checkNotNull(
        UtilityModule.provideSyncScheduler(accountProvider.get(), resourcesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SyncScheduler> create(Provider<Account> accountProvider, Provider<Resources> resourcesProvider) {
    return new AccountResourcesFactory(accountProvider, resourcesProvider);
  }
}
