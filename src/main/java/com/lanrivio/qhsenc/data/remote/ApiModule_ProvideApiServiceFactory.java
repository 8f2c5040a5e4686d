/*
 * Gives Dagger a GithubApiService: each get() pulls a Retrofit from the injected provider and
 * hands it to the module's provideApiService. The static provideApiService lets other generated
 * code build the service without creating a factory instance.
 */
package com.lanrivio.qhsenc.data.remote;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideApiServiceFactory implements Factory<GithubApiService> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideApiServiceFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GithubApiService get() {
    return provideApiService(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideApiServiceFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideApiServiceFactory(module, retrofitProvider);
  }

  public static GithubApiService provideApiService(ApiModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws if the module method returns null, so a null service never
    // reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideApiService(retrofit));
  }
}
