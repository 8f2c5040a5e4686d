/*
 * Supplies NetworkInteractorImpl objects to Dagger. get pulls a ConnectivityManager from the
 * stored provider and passes it to the constructor. The static newInstance builds one directly
 * from a manager the caller already holds.
 */
package com.lanrivio.qhsenc.network;

import android.net.ConnectivityManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkInteractorImpl_Factory implements Factory<NetworkInteractorImpl> {
  private final Provider<ConnectivityManager> connectivityManagerProvider;

  public NetworkInteractorImpl_Factory(
      Provider<ConnectivityManager> connectivityManagerProvider) {
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  @Override
  public NetworkInteractorImpl get() {
    // Each call builds a new NetworkInteractorImpl and caches nothing, so reuse depends on how
    // this factory is wrapped or scoped elsewhere.
    return newInstance(connectivityManagerProvider.get());
  }

  public static NetworkInteractorImpl_Factory create(
      Provider<ConnectivityManager> connectivityManagerProvider) {
    return new NetworkInteractorImpl_Factory(connectivityManagerProvider);
  }

  public static NetworkInteractorImpl newInstance(ConnectivityManager connectivityManager) {
    return new NetworkInteractorImpl(connectivityManager);
  }
}
