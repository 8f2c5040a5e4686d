/*
 * Dagger factory that builds a Retrofit instance by resolving three dependency providers and
 * passing their values to ApiModule.provideRetrofit. Each get() resolves the providers and calls
 * the module again, with no instance kept here, and the static provideRetrofit rejects a null
 * result.
 */
package com.lanrivio.qhsenc.data.remote;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.lanrivio.qhsenc.ui.misc.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final ApiModule module;

  // Each provider is queried afresh in get(), so their own scoping decides whether the same
  // adapter factory, converter factory and session manager are reused.
  private final Provider<RxJava2CallAdapterFactory> rxJavaCallAdapterFactoryProvider;

  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public ApiModule_ProvideRetrofitFactory(ApiModule module,
      Provider<RxJava2CallAdapterFactory> rxJavaCallAdapterFactoryProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.module = module;
    this.rxJavaCallAdapterFactoryProvider = rxJavaCallAdapterFactoryProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public Retrofit get() {
    // Arguments are resolved in the order adapter factory, converter factory, session manager
    // before the module method runs.
    return provideRetrofit(module, rxJavaCallAdapterFactoryProvider.get(), gsonConverterFactoryProvider.get(), sessionManagerProvider.get());
  }

  // Only stores the module and providers; nothing is resolved until get() is called.
  public static ApiModule_ProvideRetrofitFactory create(ApiModule module,
      Provider<RxJava2CallAdapterFactory> rxJavaCallAdapterFactoryProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new ApiModule_ProvideRetrofitFactory(module, rxJavaCallAdapterFactoryProvider, gsonConverterFactoryProvider, sessionManagerProvider);
  }

  public static Retrofit provideRetrofit(ApiModule instance,
      RxJava2CallAdapterFactory rxJavaCallAdapterFactory,
      GsonConverterFactory gsonConverterFactory, SessionManager sessionManager) {
    // checkNotNullFromProvides throws a NullPointerException if the module's method returns null,
    // so callers never receive a null Retrofit.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(rxJavaCallAdapterFactory, gsonConverterFactory, sessionManager));
  }
}
