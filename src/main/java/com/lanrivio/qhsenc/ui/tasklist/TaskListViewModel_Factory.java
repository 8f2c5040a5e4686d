/*
 * Builds TaskListViewModel instances through Dagger's Factory interface. The constructor stores
 * three providers, and each get() call asks every provider for a value and hands the three values
 * to newInstance, which calls the view model constructor.
 */
package com.lanrivio.qhsenc.ui.tasklist;

import com.lanrivio.qhsenc.data.remote.TotalAPIService;
import com.lanrivio.qhsenc.network.NetworkInteractor;
import com.lanrivio.qhsenc.ui.misc.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskListViewModel_Factory implements Factory<TaskListViewModel> {
  private final Provider<TotalAPIService> apiServiceProvider;

  private final Provider<NetworkInteractor> networkInteractorProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public TaskListViewModel_Factory(Provider<TotalAPIService> apiServiceProvider,
      Provider<NetworkInteractor> networkInteractorProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.networkInteractorProvider = networkInteractorProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public TaskListViewModel get() {
    // The providers are queried on each call rather than once at construction, so their own
    // scoping decides whether view models share the same dependency instances.
    return newInstance(apiServiceProvider.get(), networkInteractorProvider.get(), sessionManagerProvider.get());
  }

  public static TaskListViewModel_Factory create(Provider<TotalAPIService> apiServiceProvider,
      Provider<NetworkInteractor> networkInteractorProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new TaskListViewModel_Factory(apiServiceProvider, networkInteractorProvider, sessionManagerProvider);
  }

  /**
   * Being static, this lets callers that already hold concrete dependencies build a view model
   * without wrapping them in providers.
   */
  public static TaskListViewModel newInstance(TotalAPIService apiService,
      NetworkInteractor networkInteractor, SessionManager sessionManager) {
    return new TaskListViewModel(apiService, networkInteractor, sessionManager);
  }
}
