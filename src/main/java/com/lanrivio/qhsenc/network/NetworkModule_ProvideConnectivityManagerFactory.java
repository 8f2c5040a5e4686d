/*
 * Lets Dagger obtain the ConnectivityManager from NetworkModule. Each get takes a Context from the
 * provider and calls the module method through the static helper.
 */
package com.lanrivio.qhsenc.network;

import android.content.Context;
import android.net.ConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideConnectivityManagerFactory implements Factory<ConnectivityManager> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideConnectivityManagerFactory(NetworkModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectivityManager get() {
    return provideConnectivityManager(module, contextProvider.get());
  }

  public static NetworkModule_ProvideConnectivityManagerFactory create(NetworkModule module,
      Provider<Context> contextProvider) {
    return new NetworkModule_ProvideConnectivityManagerFactory(module, contextProvider);
  }

  public static ConnectivityManager provideConnectivityManager(NetworkModule instance,
      Context context) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, since the
    // binding is not marked nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideConnectivityManager(context));
  }
}
