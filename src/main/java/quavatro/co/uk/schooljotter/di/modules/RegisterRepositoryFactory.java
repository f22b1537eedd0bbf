/*
 * Unlike the alerts factories, this one calls provideAccountStore on a held DataModule instance,
 * so that instance must be passed to create. Each get() first takes the RegisterApi and then the
 * AnnotationFieldMapper from their providers, and nothing is kept between calls.
 */
package quavatro.co.uk.schooljotter.di.modules;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import quavatro.co.uk.schooljotter.general.data.connection.AnnotationFieldMapper;
import quavatro.co.uk.schooljotter.general.data.local.store.AccountStore;
import quavatro.co.uk.schooljotter.general.data.network.RegisterApi;

/**
 * Provides the AccountStore through the module's provideAccountStore, which takes the register
 * API and the connection mapper.
 */
public final class RegisterRepositoryFactory implements Factory<AccountStore> {
  private final DataModule module;
  private final Provider<RegisterApi> registerApiProvider;
  private final Provider<AnnotationFieldMapper> connectionProvider;

  public RegisterRepositoryFactory(DataModule module, Provider<RegisterApi> registerApiProvider, Provider<AnnotationFieldMapper> connectionProvider) {
    // The asserts check only when assertions are enabled; without them a null module or provider
    // is stored, and the failure shows up as a NullPointerException in createAccountStore.
    assert module != null;
    this.module = module;
    assert registerApiProvider != null;
    this.registerApiProvider = registerApiProvider;
    assert connectionProvider != null;
    this.connectionProvider = connectionProvider;
  }

  @Override
  public AccountStore get() {
    return createAccountStore();
  }

  public AccountStore createAccountStore() {
    // A null AccountStore from the module is turned into a NullPointerException with the message
    // below.
    return Preconditions
        .checkNotNull(module.provideAccountStore(registerApiProvider.get(), connectionProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AccountStore> create(DataModule module, Provider<RegisterApi> registerApiProvider, Provider<AnnotationFieldMapper> connectionProvider) {
    return new RegisterRepositoryFactory(module, registerApiProvider, connectionProvider);
  }

}
