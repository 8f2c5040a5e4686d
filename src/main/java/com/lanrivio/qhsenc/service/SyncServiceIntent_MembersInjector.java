/*
 * Fills the seven injected fields of SyncServiceIntent: four DAOs (non-conformance, finding
 * picture, coordinate and progress picture) plus the session manager, network interactor and API
 * service. The constructor, or create, keeps one Provider per field. Each injectMembers call gets
 * a value from each provider in declaration order and writes it through the matching static inject
 * method, which assigns the field directly.
 */
package com.lanrivio.qhsenc.service;

import com.lanrivio.qhsenc.data.local.CoordinatesEntDao;
import com.lanrivio.qhsenc.data.local.NonConformanceEntDao;
import com.lanrivio.qhsenc.data.local.PictureFindingEntDao;
import com.lanrivio.qhsenc.data.local.PictureProgressEntDao;
import com.lanrivio.qhsenc.data.remote.TotalAPIService;
import com.lanrivio.qhsenc.network.NetworkInteractor;
import com.lanrivio.qhsenc.ui.misc.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Uses the same field-injection pattern as the master service's injector, with seven providers
 * instead of eighteen.
 */
public final class SyncServiceIntent_MembersInjector implements MembersInjector<SyncServiceIntent> {
  private final Provider<NonConformanceEntDao> daoProvider;

  private final Provider<PictureFindingEntDao> daoPictureFindingProvider;

  private final Provider<CoordinatesEntDao> daoCoordinateProvider;

  private final Provider<PictureProgressEntDao> daoPictureProgressProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<NetworkInteractor> networkInteractorProvider;

  private final Provider<TotalAPIService> apiServiceProvider;

  /**
   * The seven Provider types are all distinct, so an argument in the wrong slot fails to compile.
   */
  public SyncServiceIntent_MembersInjector(Provider<NonConformanceEntDao> daoProvider,
      Provider<PictureFindingEntDao> daoPictureFindingProvider,
      Provider<CoordinatesEntDao> daoCoordinateProvider,
      Provider<PictureProgressEntDao> daoPictureProgressProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NetworkInteractor> networkInteractorProvider,
      Provider<TotalAPIService> apiServiceProvider) {
    this.daoProvider = daoProvider;
    this.daoPictureFindingProvider = daoPictureFindingProvider;
    this.daoCoordinateProvider = daoCoordinateProvider;
    this.daoPictureProgressProvider = daoPictureProgressProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.networkInteractorProvider = networkInteractorProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  /**
   * Static form of the constructor that returns the injector through its interface.
   */
  public static MembersInjector<SyncServiceIntent> create(
      Provider<NonConformanceEntDao> daoProvider,
      Provider<PictureFindingEntDao> daoPictureFindingProvider,
      Provider<CoordinatesEntDao> daoCoordinateProvider,
      Provider<PictureProgressEntDao> daoPictureProgressProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NetworkInteractor> networkInteractorProvider,
      Provider<TotalAPIService> apiServiceProvider) {
    return new SyncServiceIntent_MembersInjector(daoProvider, daoPictureFindingProvider, daoCoordinateProvider, daoPictureProgressProvider, sessionManagerProvider, networkInteractorProvider, apiServiceProvider);
  }

  @Override
  public void injectMembers(SyncServiceIntent instance) {
    // Here the four DAOs are fetched before the session, network and API objects. A get that
    // throws leaves the later fields unwritten.
    injectDao(instance, daoProvider.get());
    injectDaoPictureFinding(instance, daoPictureFindingProvider.get());
    injectDaoCoordinate(instance, daoCoordinateProvider.get());
    injectDaoPictureProgress(instance, daoPictureProgressProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectNetworkInteractor(instance, networkInteractorProvider.get());
    injectApiService(instance, apiServiceProvider.get());
  }

  /**
   * The generically named dao field holds the NonConformanceEntDao, which the master service's
   * injector does not supply.
   */
  public static void injectDao(SyncServiceIntent instance, NonConformanceEntDao dao) {
    instance.dao = dao;
  }

  public static void injectDaoPictureFinding(SyncServiceIntent instance,
      PictureFindingEntDao daoPictureFinding) {
    instance.daoPictureFinding = daoPictureFinding;
  }

  public static void injectDaoCoordinate(SyncServiceIntent instance,
      CoordinatesEntDao daoCoordinate) {
    instance.daoCoordinate = daoCoordinate;
  }

  public static void injectDaoPictureProgress(SyncServiceIntent instance,
      PictureProgressEntDao daoPictureProgress) {
    instance.daoPictureProgress = daoPictureProgress;
  }

  /**
   * These are plain field writes with no null check, and a second call replaces the value.
   */
  public static void injectSessionManager(SyncServiceIntent instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectNetworkInteractor(SyncServiceIntent instance,
      NetworkInteractor networkInteractor) {
    instance.networkInteractor = networkInteractor;
  }

  public static void injectApiService(SyncServiceIntent instance, TotalAPIService apiService) {
    instance.apiService = apiService;
  }
}
