/*
 * Fills the nineteen dependency fields of a SyncJobIntentServiceMaster: a session manager, a
 * network interactor, an API service and sixteen DAOs. The constructor, reached through create,
 * stores one Provider per field. injectMembers then calls get on each provider in declaration
 * order and passes the value to the matching static inject method, which assigns it straight to
 * the service's field. Because those static methods are public, other code can also set a single
 * field with a ready value and bypass the providers. The fields they write must be visible from
 * this package for the direct assignments to compile.
 */
package com.lanrivio.qhsenc.service;

import com.lanrivio.qhsenc.data.local.AssignToPICInqEntDao;
import com.lanrivio.qhsenc.data.local.ClassificationMasterDao;
import com.lanrivio.qhsenc.data.local.CommentEntDao;
import com.lanrivio.qhsenc.data.local.CoordinatesEntDao;
import com.lanrivio.qhsenc.data.local.FailureEffectMasterDao;
import com.lanrivio.qhsenc.data.local.FloorMasterDao;
import com.lanrivio.qhsenc.data.local.HseCategoryEntDao;
import com.lanrivio.qhsenc.data.local.KeputusanMasterDao;
import com.lanrivio.qhsenc.data.local.NonConformanceEntDao;
import com.lanrivio.qhsenc.data.local.PICVendorMasterDao;
import com.lanrivio.qhsenc.data.local.PictureFindingEntDao;
import com.lanrivio.qhsenc.data.local.PictureProgressEntDao;
import com.lanrivio.qhsenc.data.local.SeverityMasterDao;
import com.lanrivio.qhsenc.data.local.VendorMasterDao;
import com.lanrivio.qhsenc.data.local.WorkMasterDao;
import com.lanrivio.qhsenc.data.local.ZoneMasterDao;
import com.lanrivio.qhsenc.data.remote.TotalAPIService;
import com.lanrivio.qhsenc.network.NetworkInteractor;
import com.lanrivio.qhsenc.ui.misc.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds providers rather than values, so every injectMembers call fetches values anew. Whether two
 * services share one DAO or session manager depends on the scope of each provider.
 */
public final class SyncJobIntentServiceMaster_MembersInjector implements MembersInjector<SyncJobIntentServiceMaster> {
  /**
   * Read first in injectMembers, so the session manager is set before any other field.
   */
  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * Typed as the NetworkInteractor interface, which is the type NetworkModule's
   * provideNetworkInteractor returns, not the NetworkInteractorImpl class.
   */
  private final Provider<NetworkInteractor> networkInteractorProvider;

  private final Provider<TotalAPIService> apiServiceProvider;

  /**
   * The sixteen DAO providers from here down follow one pattern: each feeds one DAO field, and
   * injectMembers reads them in this declaration order.
   */
  private final Provider<HseCategoryEntDao> daoHseCategoryEntProvider;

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

  private final Provider<KeputusanMasterDao> daoKeputusanMasterProvider;

  private final Provider<PICVendorMasterDao> daoPICVendorMasterProvider;

  private final Provider<NonConformanceEntDao> daoNonConformanceEntProvider;

  /**
   * Every parameter has a distinct type. Passing providers in the wrong position therefore fails
   * to compile instead of wiring one DAO into another's field.
   */
  public SyncJobIntentServiceMaster_MembersInjector(Provider<SessionManager> sessionManagerProvider,
      Provider<NetworkInteractor> networkInteractorProvider,
      Provider<TotalAPIService> apiServiceProvider,
      Provider<HseCategoryEntDao> daoHseCategoryEntProvider,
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
      Provider<CommentEntDao> daoCommentsProvider,
      Provider<KeputusanMasterDao> daoKeputusanMasterProvider,
      Provider<PICVendorMasterDao> daoPICVendorMasterProvider,
      Provider<NonConformanceEntDao> daoNonConformanceEntProvider) {
    // Providers are stored without null checks. A null provider surfaces only later, as a
    // NullPointerException when injectMembers calls get on it.
    this.sessionManagerProvider = sessionManagerProvider;
    this.networkInteractorProvider = networkInteractorProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.daoHseCategoryEntProvider = daoHseCategoryEntProvider;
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
    this.daoKeputusanMasterProvider = daoKeputusanMasterProvider;
    this.daoPICVendorMasterProvider = daoPICVendorMasterProvider;
    this.daoNonConformanceEntProvider = daoNonConformanceEntProvider;
  }

  /**
   * Returns the MembersInjector interface, so callers see only injectMembers. It forwards all
   * nineteen providers to the constructor in the same order.
   */
  public static MembersInjector<SyncJobIntentServiceMaster> create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<NetworkInteractor> networkInteractorProvider,
      Provider<TotalAPIService> apiServiceProvider,
      Provider<HseCategoryEntDao> daoHseCategoryEntProvider,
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
      Provider<CommentEntDao> daoCommentsProvider,
      Provider<KeputusanMasterDao> daoKeputusanMasterProvider,
      Provider<PICVendorMasterDao> daoPICVendorMasterProvider,
      Provider<NonConformanceEntDao> daoNonConformanceEntProvider) {
    return new SyncJobIntentServiceMaster_MembersInjector(sessionManagerProvider, networkInteractorProvider, apiServiceProvider, daoHseCategoryEntProvider, daoAssignToPICProvider, daoSeverityMasterProvider, daoFailureEffectMasterProvider, daoClassificationMasterProvider, daoVendorMasterProvider, daoWorkMasterProvider, daoFloorMasterProvider, daoZoneMasterProvider, daoPictureFindingProvider, daoCoordinateProvider, daoPictureProgressProvider, daoCommentsProvider, daoKeputusanMasterProvider, daoPICVendorMasterProvider, daoNonConformanceEntProvider);
  }

  /**
   * Assigns every field on the given instance and overwrites any values already there. Calling it
   * twice asks all nineteen providers again. A null instance throws a NullPointerException at the
   * first assignment, after the session manager provider has already been asked.
   */
  @Override
  public void injectMembers(SyncJobIntentServiceMaster instance) {
    // The session manager, network interactor and API service are set before any DAO. If a
    // provider's get throws, every field after it stays unset, while earlier fields keep their new
    // values.
    injectSessionManager(instance, sessionManagerProvider.get());
    injectNetworkInteractor(instance, networkInteractorProvider.get());
    injectApiService(instance, apiServiceProvider.get());
    // DAO fields from here on. Each provider is asked once per injection, so a provider that
    // builds a new DAO on every call gives each service instance its own DAO.
    injectDaoHseCategoryEnt(instance, daoHseCategoryEntProvider.get());
    injectDaoAssignToPIC(instance, daoAssignToPICProvider.get());
    injectDaoSeverityMaster(instance, daoSeverityMasterProvider.get());
    injectDaoFailureEffectMaster(instance, daoFailureEffectMasterProvider.get());
    injectDaoClassificationMaster(instance, daoClassificationMasterProvider.get());
    injectDaoVendorMaster(instance, daoVendorMasterProvider.get());
    injectDaoWorkMaster(instance, daoWorkMasterProvider.get());
    injectDaoFloorMaster(instance, daoFloorMasterProvider.get());
    injectDaoZoneMaster(instance, daoZoneMasterProvider.get());
    injectDaoPictureFinding(instance, daoPictureFindingProvider.get());
    injectDaoCoordinate(instance, daoCoordinateProvider.get());
    injectDaoPictureProgress(instance, daoPictureProgressProvider.get());
    injectDaoComments(instance, daoCommentsProvider.get());
    injectDaoKeputusanMaster(instance, daoKeputusanMasterProvider.get());
    injectDaoPICVendorMaster(instance, daoPICVendorMasterProvider.get());
    // Last assignment. After it returns, every field holds whatever its provider gave. That may
    // still be null, since no step here checks the values.
    injectDaoNonConformanceEnt(instance, daoNonConformanceEntProvider.get());
  }

  /**
   * Each public static setter like this one writes a single field with the value as given. Passing
   * null clears the field, and no other field is touched.
   */
  public static void injectSessionManager(SyncJobIntentServiceMaster instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectNetworkInteractor(SyncJobIntentServiceMaster instance,
      NetworkInteractor networkInteractor) {
    instance.networkInteractor = networkInteractor;
  }

  /**
   * Stores the API service reference as given. The service then holds the same object the provider
   * returned, not a copy made here.
   */
  public static void injectApiService(SyncJobIntentServiceMaster instance,
      TotalAPIService apiService) {
    instance.apiService = apiService;
  }

  public static void injectDaoHseCategoryEnt(SyncJobIntentServiceMaster instance,
      HseCategoryEntDao daoHseCategoryEnt) {
    instance.daoHseCategoryEnt = daoHseCategoryEnt;
  }

  public static void injectDaoAssignToPIC(SyncJobIntentServiceMaster instance,
      AssignToPICInqEntDao daoAssignToPIC) {
    instance.daoAssignToPIC = daoAssignToPIC;
  }

  public static void injectDaoSeverityMaster(SyncJobIntentServiceMaster instance,
      SeverityMasterDao daoSeverityMaster) {
    instance.daoSeverityMaster = daoSeverityMaster;
  }

  public static void injectDaoFailureEffectMaster(SyncJobIntentServiceMaster instance,
      FailureEffectMasterDao daoFailureEffectMaster) {
    instance.daoFailureEffectMaster = daoFailureEffectMaster;
  }

  public static void injectDaoClassificationMaster(SyncJobIntentServiceMaster instance,
      ClassificationMasterDao daoClassificationMaster) {
    instance.daoClassificationMaster = daoClassificationMaster;
  }

  public static void injectDaoVendorMaster(SyncJobIntentServiceMaster instance,
      VendorMasterDao daoVendorMaster) {
    instance.daoVendorMaster = daoVendorMaster;
  }

  public static void injectDaoWorkMaster(SyncJobIntentServiceMaster instance,
      WorkMasterDao daoWorkMaster) {
    instance.daoWorkMaster = daoWorkMaster;
  }

  public static void injectDaoFloorMaster(SyncJobIntentServiceMaster instance,
      FloorMasterDao daoFloorMaster) {
    instance.daoFloorMaster = daoFloorMaster;
  }

  public static void injectDaoZoneMaster(SyncJobIntentServiceMaster instance,
      ZoneMasterDao daoZoneMaster) {
    instance.daoZoneMaster = daoZoneMaster;
  }

  public static void injectDaoPictureFinding(SyncJobIntentServiceMaster instance,
      PictureFindingEntDao daoPictureFinding) {
    instance.daoPictureFinding = daoPictureFinding;
  }

  public static void injectDaoCoordinate(SyncJobIntentServiceMaster instance,
      CoordinatesEntDao daoCoordinate) {
    instance.daoCoordinate = daoCoordinate;
  }

  public static void injectDaoPictureProgress(SyncJobIntentServiceMaster instance,
      PictureProgressEntDao daoPictureProgress) {
    instance.daoPictureProgress = daoPictureProgress;
  }

  public static void injectDaoComments(SyncJobIntentServiceMaster instance,
      CommentEntDao daoComments) {
    instance.daoComments = daoComments;
  }

  public static void injectDaoKeputusanMaster(SyncJobIntentServiceMaster instance,
      KeputusanMasterDao daoKeputusanMaster) {
    instance.daoKeputusanMaster = daoKeputusanMaster;
  }

  public static void injectDaoPICVendorMaster(SyncJobIntentServiceMaster instance,
      PICVendorMasterDao daoPICVendorMaster) {
    instance.daoPICVendorMaster = daoPICVendorMaster;
  }

  /**
   * Sets the final field in injection order. Like the other setters, it does not check for null.
   */
  public static void injectDaoNonConformanceEnt(SyncJobIntentServiceMaster instance,
      NonConformanceEntDao daoNonConformanceEnt) {
    instance.daoNonConformanceEnt = daoNonConformanceEnt;
  }
}
