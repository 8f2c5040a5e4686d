/*
 * Builds HeaderListViewModel instances for the dependency injection framework from sixteen
 * separately supplied dependencies: a remote API service, a network interactor, a session manager
 * and thirteen local DAOs. The providers are captured once at construction, and nothing is
 * resolved until get() runs. get() pulls one value from every provider and passes them to
 * newInstance, the single place that calls the view model constructor. The static create method is
 * the entry point for wiring, while newInstance lets a caller that already holds all sixteen
 * objects skip the providers.
 */
package com.lanrivio.qhsenc.ui.headerlist;

import com.lanrivio.qhsenc.data.local.AssignToPICInqEntDao;
import com.lanrivio.qhsenc.data.local.ClassificationMasterDao;
import com.lanrivio.qhsenc.data.local.CommentEntDao;
import com.lanrivio.qhsenc.data.local.CoordinatesEntDao;
import com.lanrivio.qhsenc.data.local.FailureEffectMasterDao;
import com.lanrivio.qhsenc.data.local.FloorMasterDao;
import com.lanrivio.qhsenc.data.local.NonConformanceEntDao;
import com.lanrivio.qhsenc.data.local.PictureFindingEntDao;
import com.lanrivio.qhsenc.data.local.PictureProgressEntDao;
import com.lanrivio.qhsenc.data.local.SeverityMasterDao;
import com.lanrivio.qhsenc.data.local.VendorMasterDao;
import com.lanrivio.qhsenc.data.local.WorkMasterDao;
import com.lanrivio.qhsenc.data.local.ZoneMasterDao;
import com.lanrivio.qhsenc.data.remote.TotalAPIService;
import com.lanrivio.qhsenc.network.NetworkInteractor;
import com.lanrivio.qhsenc.ui.misc.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Factory so the container can use it as a Provider of HeaderListViewModel. It holds no
 * state beyond the final provider references, so one instance can serve repeated get() calls.
 */
public final class HeaderListViewModel_Factory implements Factory<HeaderListViewModel> {
  /**
   * Each field keeps a Provider rather than a resolved object. Whether the same dependency or a
   * new one arrives on each get() is decided by that provider's own binding, not by this class.
   */
  private final Provider<TotalAPIService> apiServiceProvider;

  private final Provider<NetworkInteractor> networkInteractorProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * daoProvider supplies the NonConformanceEntDao, which is passed to newInstance as the parameter
   * named dao.
   */
  private final Provider<NonConformanceEntDao> daoProvider;

  private final Provider<AssignToPICInqEntDao> daoAssignToPICProvider;

  private final Provider<SeverityMasterDao> daoSeverityMasterProvider;

  private final Provider<FailureEffectMasterDao> daoFailureEffectMasterProvider;

  private final Provider<ClassificationMasterDao> daoClassificationMasterProvider;

  private final Provider<VendorMasterDao> daoVendorMasterProvider;

  private final Provider<WorkMasterDao> daoWorkMasterProvider;

  private final Provider<FloorMasterDao> daoFloorMasterProvider;

  private final Provider<ZoneMasterDao> daoZoneMasterProvider;

  private final Provider<PictureFindingEntDao> daoPictureFindingProvider;

  private final Provider<CoordinatesEntDao> daoCoordinateProvider;

  private final Provider<PictureProgressEntDao> daoPictureProgressProvider;

  private final Provider<CommentEntDao> daoCommentsProvider;

  public HeaderListViewModel_Factory(Provider<TotalAPIService> apiServiceProvider,
      Provider<NetworkInteractor> networkInteractorProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NonConformanceEntDao> daoProvider,
      Provider<AssignToPICInqEntDao> daoAssignToPICProvider,
      Provider<SeverityMasterDao> daoSeverityMasterProvider,
      Provider<FailureEffectMasterDao> daoFailureEffectMasterProvider,
      Provider<ClassificationMasterDao> daoClassificationMasterProvider,
      Provider<VendorMasterDao> daoVendorMasterProvider,
      Provider<WorkMasterDao> daoWorkMasterProvider,
      Provider<FloorMasterDao> daoFloorMasterProvider, Provider<ZoneMasterDao> daoZoneMasterProvider,
      Provider<PictureFindingEntDao> daoPictureFindingProvider,
      Provider<CoordinatesEntDao> daoCoordinateProvider,
      Provider<PictureProgressEntDao> daoPictureProgressProvider,
      Provider<CommentEntDao> daoCommentsProvider) {
    // The constructor only stores the references: no provider is called and none is checked for
    // null. A null provider therefore shows up as a NullPointerException at the first get(), not
    // here.
    this.apiServiceProvider = apiServiceProvider;
    this.networkInteractorProvider = networkInteractorProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.daoProvider = daoProvider;
    this.daoAssignToPICProvider = daoAssignToPICProvider;
    this.daoSeverityMasterProvider = daoSeverityMasterProvider;
    this.daoFailureEffectMasterProvider = daoFailureEffectMasterProvider;
    this.daoClassificationMasterProvider = daoClassificationMasterProvider;
    this.daoVendorMasterProvider = daoVendorMasterProvider;
    this.daoWorkMasterProvider = daoWorkMasterProvider;
    this.daoFloorMasterProvider = daoFloorMasterProvider;
    this.daoZoneMasterProvider = daoZoneMasterProvider;
    this.daoPictureFindingProvider = daoPictureFindingProvider;
    this.daoCoordinateProvider = daoCoordinateProvider;
    this.daoPictureProgressProvider = daoPictureProgressProvider;
    this.daoCommentsProvider = daoCommentsProvider;
  }

  @Override
  public HeaderListViewModel get() {
    // Calls the sixteen providers left to right in constructor-parameter order, then builds a new
    // view model, so every call returns a distinct HeaderListViewModel. If any provider throws,
    // the providers after it are not called and no view model is created.
    return newInstance(apiServiceProvider.get(), networkInteractorProvider.get(), sessionManagerProvider.get(), daoProvider.get(), daoAssignToPICProvider.get(), daoSeverityMasterProvider.get(), daoFailureEffectMasterProvider.get(), daoClassificationMasterProvider.get(), daoVendorMasterProvider.get(), daoWorkMasterProvider.get(), daoFloorMasterProvider.get(), daoZoneMasterProvider.get(), daoPictureFindingProvider.get(), daoCoordinateProvider.get(), daoPictureProgressProvider.get(), daoCommentsProvider.get());
  }

  /**
   * Static counterpart of the constructor, used by wiring code to obtain the factory. It takes the
   * same sixteen providers in the same order and does no other work.
   */
  public static HeaderListViewModel_Factory create(
      Provider<TotalAPIService> apiServiceProvider,
      Provider<NetworkInteractor> networkInteractorProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NonConformanceEntDao> daoProvider,
      Provider<AssignToPICInqEntDao> daoAssignToPICProvider,
      Provider<SeverityMasterDao> daoSeverityMasterProvider,
      Provider<FailureEffectMasterDao> daoFailureEffectMasterProvider,
      Provider<ClassificationMasterDao> daoClassificationMasterProvider,
      Provider<VendorMasterDao> daoVendorMasterProvider,
      Provider<WorkMasterDao> daoWorkMasterProvider, Provider<FloorMasterDao> daoFloorMasterProvider,
      Provider<ZoneMasterDao> daoZoneMasterProvider,
      Provider<PictureFindingEntDao> daoPictureFindingProvider,
      Provider<CoordinatesEntDao> daoCoordinateProvider,
      Provider<PictureProgressEntDao> daoPictureProgressProvider,
      Provider<CommentEntDao> daoCommentsProvider) {
    return new HeaderListViewModel_Factory(apiServiceProvider, networkInteractorProvider, sessionManagerProvider, daoProvider, daoAssignToPICProvider, daoSeverityMasterProvider, daoFailureEffectMasterProvider, daoClassificationMasterProvider, daoVendorMasterProvider, daoWorkMasterProvider, daoFloorMasterProvider, daoZoneMasterProvider, daoPictureFindingProvider, daoCoordinateProvider, daoPictureProgressProvider, daoCommentsProvider);
  }

  /**
   * Direct construction path shared with get(). The parameter order here must match the
   * HeaderListViewModel constructor, because arguments are passed through by position with no
   * adaptation.
   */
  public static HeaderListViewModel newInstance(TotalAPIService apiService,
      NetworkInteractor networkInteractor, SessionManager sessionManager, NonConformanceEntDao dao,
      AssignToPICInqEntDao daoAssignToPIC, SeverityMasterDao daoSeverityMaster,
      FailureEffectMasterDao daoFailureEffectMaster,
      ClassificationMasterDao daoClassificationMaster, VendorMasterDao daoVendorMaster,
      WorkMasterDao daoWorkMaster, FloorMasterDao daoFloorMaster, ZoneMasterDao daoZoneMaster,
      PictureFindingEntDao daoPictureFinding, CoordinatesEntDao daoCoordinate,
      PictureProgressEntDao daoPictureProgress, CommentEntDao daoComments) {
    // All sixteen arguments reach the constructor exactly as received. Nothing is checked or
    // defaulted here, so a null passed in reaches the view model unchanged.
    return new HeaderListViewModel(apiService, networkInteractor, sessionManager, dao, daoAssignToPIC, daoSeverityMaster, daoFailureEffectMaster, daoClassificationMaster, daoVendorMaster, daoWorkMaster, daoFloorMaster, daoZoneMaster, daoPictureFinding, daoCoordinate, daoPictureProgress, daoComments);
  }
}
