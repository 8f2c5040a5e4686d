/*
 * Builds CommentListViewModel instances by resolving eight dependencies from their providers and
 * passing them, in a fixed order, to the view model's constructor. These are a non-conformity
 * header, the remote API service, a network interactor, the session manager, the non-conformance
 * repository, a comment sync job and two CommentEntDao handles. get() resolves every provider on
 * each call. The static newInstance accepts values that are already resolved, so the constructor
 * can be called without providers.
 */
package com.lanrivio.qhsenc.ui.detailcomment;

import com.lanrivio.qhsenc.data.NonConformanceRepository;
import com.lanrivio.qhsenc.data.local.CommentEntDao;
import com.lanrivio.qhsenc.data.remote.TotalAPIService;
import com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderInqEnt;
import com.lanrivio.qhsenc.data.remote.service.SyncCommentJob;
import com.lanrivio.qhsenc.network.NetworkInteractor;
import com.lanrivio.qhsenc.ui.misc.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentListViewModel_Factory implements Factory<CommentListViewModel> {
  private final Provider<NonConformityHeaderInqEnt> repoProvider;

  private final Provider<TotalAPIService> apiServiceProvider;

  private final Provider<NetworkInteractor> networkInteractorProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<NonConformanceRepository> nonConformanceRepositoryProvider;

  private final Provider<SyncCommentJob> syncCommentJobProvider;

  private final Provider<CommentEntDao> daoCommentsProvider;

  /**
   * A second provider of the same CommentEntDao type; daoCommentsProvider and daoProvider are
   * resolved separately, and whether they yield the same DAO object depends on how that type is
   * bound.
   */
  private final Provider<CommentEntDao> daoProvider;

  public CommentListViewModel_Factory(Provider<NonConformityHeaderInqEnt> repoProvider,
      Provider<TotalAPIService> apiServiceProvider,
      Provider<NetworkInteractor> networkInteractorProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NonConformanceRepository> nonConformanceRepositoryProvider,
      Provider<SyncCommentJob> syncCommentJobProvider,
      Provider<CommentEntDao> daoCommentsProvider, Provider<CommentEntDao> daoProvider) {
    this.repoProvider = repoProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.networkInteractorProvider = networkInteractorProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.nonConformanceRepositoryProvider = nonConformanceRepositoryProvider;
    this.syncCommentJobProvider = syncCommentJobProvider;
    this.daoCommentsProvider = daoCommentsProvider;
    this.daoProvider = daoProvider;
  }

  @Override
  public CommentListViewModel get() {
    // Arguments follow constructor order. daoCommentsProvider and daoProvider share one type, so
    // swapping them would still compile; their positions must match the daoComments and dao
    // parameters.
    return newInstance(repoProvider.get(), apiServiceProvider.get(), networkInteractorProvider.get(), sessionManagerProvider.get(), nonConformanceRepositoryProvider.get(), syncCommentJobProvider.get(), daoCommentsProvider.get(), daoProvider.get());
  }

  public static CommentListViewModel_Factory create(
      Provider<NonConformityHeaderInqEnt> repoProvider,
      Provider<TotalAPIService> apiServiceProvider,
      Provider<NetworkInteractor> networkInteractorProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NonConformanceRepository> nonConformanceRepositoryProvider,
      Provider<SyncCommentJob> syncCommentJobProvider,
      Provider<CommentEntDao> daoCommentsProvider, Provider<CommentEntDao> daoProvider) {
    // create only captures the providers; nothing is resolved and no view model exists until get()
    // is called.
    return new CommentListViewModel_Factory(repoProvider, apiServiceProvider, networkInteractorProvider, sessionManagerProvider, nonConformanceRepositoryProvider, syncCommentJobProvider, daoCommentsProvider, daoProvider);
  }

  public static CommentListViewModel newInstance(NonConformityHeaderInqEnt repo,
      TotalAPIService apiService, NetworkInteractor networkInteractor,
      SessionManager sessionManager, NonConformanceRepository nonConformanceRepository,
      SyncCommentJob syncCommentJob, CommentEntDao daoComments, CommentEntDao dao) {
    return new CommentListViewModel(repo, apiService, networkInteractor, sessionManager, nonConformanceRepository, syncCommentJob, daoComments, dao);
  }
}
