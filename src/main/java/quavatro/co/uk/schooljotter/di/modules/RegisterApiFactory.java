/*
 * Supplies the RegisterApi service by passing the provider's Retrofit to the static
 * RetrofitApiModule.createRegisterApi, so no module instance is held.
 */
package quavatro.co.uk.schooljotter.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import quavatro.co.uk.schooljotter.general.data.network.RegisterApi;

public final class RegisterApiFactory implements Factory<RegisterApi> {
  private final Provider<Retrofit> retrofitProvider;

  public RegisterApiFactory(Provider<Retrofit> retrofitProvider) {
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RegisterApi get() {
    return provideRegisterApi();
  }

  public RegisterApi provideRegisterApi() {
    // RetrofitModule.createRetrofit turns off eager validation, so a badly annotated method in
    // RegisterApi fails when first called, not here.
    return Preconditions.checkNotNull(RetrofitApiModule.createRegisterApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RegisterApi> create(Provider<Retrofit> retrofitProvider) {
    return new RegisterApiFactory(retrofitProvider);
  }
}
