/*
 * Turns NetworkModule's provideNetworkInteractor method into a Dagger factory for the
 * NetworkInteractor interface. get takes a NetworkInteractorImpl from its provider and passes it,
 * together with the module instance, to the static provideNetworkInteractor. That method calls the
 * module and rejects a null result.
 */
package com.lanrivio.qhsenc.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideNetworkInteractorFactory implements Factory<NetworkInteractor> {
  private final NetworkModule module;

  private final Provider<NetworkInteractorImpl> networkInteractorImplProvider;

  public NetworkModule_ProvideNetworkInteractorFactory(NetworkModule module,
      Provider<NetworkInteractorImpl> networkInteractorImplProvider) {
    this.module = module;
    this.networkInteractorImplProvider = networkInteractorImplProvider;
  }

  @Override
  public NetworkInteractor get() {
    return provideNetworkInteractor(module, networkInteractorImplProvider.get());
  }

  public static NetworkModule_ProvideNetworkInteractorFactory create(NetworkModule module,
      Provider<NetworkInteractorImpl> networkInteractorImplProvider) {
    return new NetworkModule_ProvideNetworkInteractorFactory(module, networkInteractorImplProvider);
  }

  public static NetworkInteractor provideNetworkInteractor(NetworkModule instance,
      NetworkInteractorImpl networkInteractorImpl) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null interactor never reaches code that injects one.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkInteractor(networkInteractorImpl));
  }
}
