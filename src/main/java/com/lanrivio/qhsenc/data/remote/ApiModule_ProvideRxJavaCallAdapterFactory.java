/*
 * Dagger factory that supplies the RxJava2 call adapter factory by calling
 * ApiModule.provideRxJavaCallAdapter, which takes no dependencies. Each get() calls the module
 * again, and a null result is rejected.
 */
package com.lanrivio.qhsenc.data.remote;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvideRxJavaCallAdapterFactory implements Factory<RxJava2CallAdapterFactory> {
  private final ApiModule module;

  public ApiModule_ProvideRxJavaCallAdapterFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public RxJava2CallAdapterFactory get() {
    return provideRxJavaCallAdapter(module);
  }

  public static ApiModule_ProvideRxJavaCallAdapterFactory create(ApiModule module) {
    return new ApiModule_ProvideRxJavaCallAdapterFactory(module);
  }

  public static RxJava2CallAdapterFactory provideRxJavaCallAdapter(ApiModule instance) {
    // Throws a NullPointerException in place of returning null when the module method yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideRxJavaCallAdapter());
  }
}
