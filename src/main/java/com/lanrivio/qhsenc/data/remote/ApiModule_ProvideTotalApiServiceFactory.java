/*
 * Dagger factory that turns a Retrofit instance from its provider into a TotalAPIService through
 * ApiModule.provideTotalApiService. Each get() resolves Retrofit first, so building the service
 * also triggers whatever the Retrofit provider needs.
 */
package com.lanrivio.qhsenc.data.remote;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvideTotalApiServiceFactory implements Factory<TotalAPIService> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideTotalApiServiceFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TotalAPIService get() {
    // The Retrofit provider is asked on every call, and this class keeps no service instance
    // between calls.
    return provideTotalApiService(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideTotalApiServiceFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideTotalApiServiceFactory(module, retrofitProvider);
  }

  public static TotalAPIService provideTotalApiService(ApiModule instance, Retrofit retrofit) {
    // A null service from the module causes a NullPointerException here, so callers never receive
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideTotalApiService(retrofit));
  }
}
