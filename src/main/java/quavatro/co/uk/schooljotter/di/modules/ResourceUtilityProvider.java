/*
 * Produces an AccountSetup by drawing a Context and a Resources object from their providers and
 * handing both to ApplicationModule.provideAccountSetup. Because AccountProvider takes an
 * AccountSetup provider, this factory can sit upstream of the Account binding.
 */
package quavatro.co.uk.schooljotter.di.modules;

import android.content.Context;
import android.content.res.Resources;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import quavatro.co.uk.schooljotter.general.utility.account.AccountSetup;

@SuppressWarnings("unchecked")
public final class ResourceUtilityProvider implements Factory {
  private final ApplicationModule module;
  private final Provider<Context> contextProvider;
  private final Provider<Resources> resourcesProvider;

  @Override
  @SuppressWarnings("unchecked")
  public Object get() {
    return provideAccountSetup();
  }

  public ResourceUtilityProvider(ApplicationModule module, Provider<Context> contextProvider, Provider<Resources> resourcesProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  @SuppressWarnings("unchecked")
  public AccountSetup provideAccountSetup() {
    // Both providers are asked on every call, the Context before the Resources, and the module
    // receives them in that order; a null AccountSetup throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(module.provideAccountSetup(contextProvider.get(), resourcesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AccountSetup> create(ApplicationModule module, Provider<Context> contextProvider, Provider<Resources> resourcesProvider) {
    return new ResourceUtilityProvider(module, contextProvider, resourcesProvider);
  }
}
