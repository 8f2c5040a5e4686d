/*
 * Fills the eighteen injected fields of SyncServiceIntentMaster: the session manager, network
 * interactor and API service, plus fifteen DAOs. The constructor, or create, stores one Provider
 * per field. Each injectMembers call then asks every provider for a value and hands it to the
 * matching static inject method, which writes the field directly. Fields are written in
 * declaration order, session manager first and PIC vendor DAO last. The static methods can also
 * set a single field without going through a provider.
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
 * Field injection: the service instance is created elsewhere and passed to injectMembers. Every
 * field written here must therefore be non-private and visible from this package, and it stays
 * unset until injection runs.
 */
public final class SyncServiceIntentMaster_MembersInjector implements MembersInjector<SyncServiceIntentMaster> {
  /**
   * Providers are held instead of values, so each injectMembers call asks for its objects at that
   * moment. Whether two calls get the same DAO or a new one is decided by each binding's scope,
   * not here.
   */
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<NetworkInteractor> networkInteractorProvider;

  private final Provider<TotalAPIService> apiServiceProvider;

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

  /**
   * Each parameter has a distinct Provider type, so passing the arguments in the wrong order fails
   * to compile rather than wiring the wrong DAO into a field.
   */
  public SyncServiceIntentMaster_MembersInjector(Provider<SessionManager> sessionManagerProvider,
      Provider<NetworkInteractor> networkInteractorProvider,
      Provider<TotalAPIService> apiServiceProvider,
      Provider<HseCategoryEntDao> daoHseCategoryEntProvider,
      Provider<AssignToPICInqEntDao> daoAssignToPICProvider,
      Provider<SeverityMasterDao> daoSeverityMasterProvider,
      Provider<FailureEffectMasterDao> daoFailureEffectMasterProvider,
      Provider<ClassificationMasterDao> daoClassificationMasterProvider,
      Provider<VendorMasterDao> daoVendorMasterProvider,
      Provider<WorkMasterDao> daoWorkMasterProvider,
      Provider<FloorMasterDao> daoFloorMasterProvider,
      Provider<ZoneMasterDao> daoZoneMasterProvider,
      Provider<PictureFindingEntDao> daoPictureFindingProvider,
      Provider<CoordinatesEntDao> daoCoordinateProvider,
      Provider<PictureProgressEntDao> daoPictureProgressProvider,
      Provider<CommentEntDao> daoCommentsProvider,
      Provider<KeputusanMasterDao> daoKeputusanMasterProvider,
      Provider<PICVendorMasterDao> daoPICVendorMasterProvider) {
    // Only references are stored here. No provider is called until injectMembers runs, so building
    // this object creates none of the injected objects.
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
  }

  /**
   * Does the same as the constructor but returns the MembersInjector interface, so callers depend
   * only on injectMembers.
   */
  public static MembersInjector<SyncServiceIntentMaster> create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<NetworkInteractor> networkInteractorProvider,
      Provider<TotalAPIService> apiServiceProvider,
      Provider<HseCategoryEntDao> daoHseCategoryEntProvider,
      Provider<AssignToPICInqEntDao> daoAssignToPICProvider,
      Provider<SeverityMasterDao> daoSeverityMasterProvider,
      Provider<FailureEffectMasterDao> daoFailureEffectMasterProvider,
      Provider<ClassificationMasterDao> daoClassificationMasterProvider,
      Provider<VendorMasterDao> daoVendorMasterProvider,
      Provider<WorkMasterDao> daoWorkMasterProvider,
      Provider<FloorMasterDao> daoFloorMasterProvider,
      Provider<ZoneMasterDao> daoZoneMasterProvider,
      Provider<PictureFindingEntDao> daoPictureFindingProvider,
      Provider<CoordinatesEntDao> daoCoordinateProvider,
      Provider<PictureProgressEntDao> daoPictureProgressProvider,
      Provider<CommentEntDao> daoCommentsProvider,
      Provider<KeputusanMasterDao> daoKeputusanMasterProvider,
      Provider<PICVendorMasterDao> daoPICVendorMasterProvider) {
    return new SyncServiceIntentMaster_MembersInjector(sessionManagerProvider, networkInteractorProvider, apiServiceProvider, daoHseCategoryEntProvider, daoAssignToPICProvider, daoSeverityMasterProvider, daoFailureEffectMasterProvider, daoClassificationMasterProvider, daoVendorMasterProvider, daoWorkMasterProvider, daoFloorMasterProvider, daoZoneMasterProvider, daoPictureFindingProvider, daoCoordinateProvider, daoPictureProgressProvider, daoCommentsProvider, daoKeputusanMasterProvider, daoPICVendorMasterProvider);
  }

  @Override
  public void injectMembers(SyncServiceIntentMaster instance) {
    // Providers are read one after another in this fixed order. If a get throws, the fields before
    // it are already set and the later ones keep their previous values.
    injectSessionManager(instance, sessionManagerProvider.get());
    injectNetworkInteractor(instance, networkInteractorProvider.get());
    injectApiService(instance, apiServiceProvider.get());
    // From here the fifteen DAO fields are filled. Each line pairs a provider with the field of
    // the same type.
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
    // Once this last write completes, all eighteen fields are set. Code in the service that reads
    // a field before injectMembers has run finds it unset.
    injectDaoPICVendorMaster(instance, daoPICVendorMasterProvider.get());
  }

  /**
   * Each static inject method is a plain assignment with no null check. A second call replaces the
   * field's earlier value, which lets code outside injectMembers set a single field directly.
   */
  public static void injectSessionManager(SyncServiceIntentMaster instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectNetworkInteractor(SyncServiceIntentMaster instance,
      NetworkInteractor networkInteractor) {
    instance.networkInteractor = networkInteractor;
  }

  public static void injectApiService(SyncServiceIntentMaster instance,
      TotalAPIService apiService) {
    instance.apiService = apiService;
  }

  public static void injectDaoHseCategoryEnt(SyncServiceIntentMaster instance,
      HseCategoryEntDao daoHseCategoryEnt) {
    // The value is written straight to the field, so the target must keep a matching name and
    // type. A renamed field breaks this line at compile time.
    instance.daoHseCategoryEnt = daoHseCategoryEnt;
  }

  public static void injectDaoAssignToPIC(SyncServiceIntentMaster instance,
      AssignToPICInqEntDao daoAssignToPIC) {
    // The field name and the DAO type differ here: daoAssignToPIC holds an AssignToPICInqEntDao.
    instance.daoAssignToPIC = daoAssignToPIC;
  }

  public static void injectDaoSeverityMaster(SyncServiceIntentMaster instance,
      SeverityMasterDao daoSeverityMaster) {
    instance.daoSeverityMaster = daoSeverityMaster;
  }

  public static void injectDaoFailureEffectMaster(SyncServiceIntentMaster instance,
      FailureEffectMasterDao daoFailureEffectMaster) {
    instance.daoFailureEffectMaster = daoFailureEffectMaster;
  }

  public static void injectDaoClassificationMaster(SyncServiceIntentMaster instance,
      ClassificationMasterDao daoClassificationMaster) {
    instance.daoClassificationMaster = daoClassificationMaster;
  }

  public static void injectDaoVendorMaster(SyncServiceIntentMaster instance,
      VendorMasterDao daoVendorMaster) {
    instance.daoVendorMaster = daoVendorMaster;
  }

  public static void injectDaoWorkMaster(SyncServiceIntentMaster instance,
      WorkMasterDao daoWorkMaster) {
    instance.daoWorkMaster = daoWorkMaster;
  }

  public static void injectDaoFloorMaster(SyncServiceIntentMaster instance,
      FloorMasterDao daoFloorMaster) {
    instance.daoFloorMaster = daoFloorMaster;
  }

  public static void injectDaoZoneMaster(SyncServiceIntentMaster instance,
      ZoneMasterDao daoZoneMaster) {
    instance.daoZoneMaster = daoZoneMaster;
  }

  public static void injectDaoPictureFinding(SyncServiceIntentMaster instance,
      PictureFindingEntDao daoPictureFinding) {
    // daoPictureFinding, daoCoordinate and daoPictureProgress have the same names and types as
    // fields of SyncServiceIntent, but each injector writes only its own service class.
    instance.daoPictureFinding = daoPictureFinding;
  }

  public static void injectDaoCoordinate(SyncServiceIntentMaster instance,
      CoordinatesEntDao daoCoordinate) {
    instance.daoCoordinate = daoCoordinate;
  }

  public static void injectDaoPictureProgress(SyncServiceIntentMaster instance,
      PictureProgressEntDao daoPictureProgress) {
    instance.daoPictureProgress = daoPictureProgress;
  }

  public static void injectDaoComments(SyncServiceIntentMaster instance,
      CommentEntDao daoComments) {
    // daoComments holds the CommentEntDao.
    instance.daoComments = daoComments;
  }

  public static void injectDaoKeputusanMaster(SyncServiceIntentMaster instance,
      KeputusanMasterDao daoKeputusanMaster) {
    instance.daoKeputusanMaster = daoKeputusanMaster;
  }

  public static void injectDaoPICVendorMaster(SyncServiceIntentMaster instance,
      PICVendorMasterDao daoPICVendorMaster) {
    instance.daoPICVendorMaster = daoPICVendorMaster;
  }
}
