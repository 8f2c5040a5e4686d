/*
 * Assembles the app's object graph: a builder collects three modules, and the root component turns
 * them into providers for the database and its DAOs, connectivity, Retrofit-based API services,
 * the session manager and utilities. Seven plus() methods each create a per-screen component that
 * reuses those root providers and adds its own adapters, layout managers and view-model factories,
 * then fills an activity's or fragment's fields. Providers wrapped in DoubleCheck cache one
 * instance per component, while the rest, and every helper that calls a module method directly,
 * build a new object on each request. The application receives a dispatching injector keyed by
 * three service classes, whose factories create injectors that set each sync service's DAOs,
 * session manager, network interactor and API service.
 */
package com.lanrivio.qhsenc;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.lanrivio.qhsenc.data.NonConformanceRepository;
import com.lanrivio.qhsenc.data.NonConformanceRepository_Factory;
import com.lanrivio.qhsenc.data.local.ApplicationDatabase;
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
import com.lanrivio.qhsenc.data.remote.ApiModule;
import com.lanrivio.qhsenc.data.remote.ApiModule_ProvideApiServiceFactory;
import com.lanrivio.qhsenc.data.remote.ApiModule_ProvideGsonConverterFactoryFactory;
import com.lanrivio.qhsenc.data.remote.ApiModule_ProvideRetrofitFactory;
import com.lanrivio.qhsenc.data.remote.ApiModule_ProvideRxJavaCallAdapterFactory;
import com.lanrivio.qhsenc.data.remote.ApiModule_ProvideTotalApiServiceFactory;
import com.lanrivio.qhsenc.data.remote.GithubApiService;
import com.lanrivio.qhsenc.data.remote.TotalAPIService;
import com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderInqEnt;
import com.lanrivio.qhsenc.data.remote.model.Repo;
import com.lanrivio.qhsenc.data.remote.service.SyncCommentJob;
import com.lanrivio.qhsenc.data.remote.service.SyncCommentJob_Factory;
import com.lanrivio.qhsenc.network.NetworkInteractor;
import com.lanrivio.qhsenc.network.NetworkInteractorImpl;
import com.lanrivio.qhsenc.network.NetworkInteractorImpl_Factory;
import com.lanrivio.qhsenc.network.NetworkModule;
import com.lanrivio.qhsenc.network.NetworkModule_ProvideConnectivityManagerFactory;
import com.lanrivio.qhsenc.network.NetworkModule_ProvideNetworkInteractorFactory;
import com.lanrivio.qhsenc.service.ServiceModule_ContributeSyncJobIntentServiceMaster$app_release.SyncJobIntentServiceMasterSubcomponent;
import com.lanrivio.qhsenc.service.ServiceModule_ContributeSyncService$app_release.SyncServiceIntentSubcomponent;
import com.lanrivio.qhsenc.service.ServiceModule_ContributeSyncServiceMaster$app_release.SyncServiceIntentMasterSubcomponent;
import com.lanrivio.qhsenc.service.SyncJobIntentServiceMaster;
import com.lanrivio.qhsenc.service.SyncJobIntentServiceMaster_MembersInjector;
import com.lanrivio.qhsenc.service.SyncServiceIntent;
import com.lanrivio.qhsenc.service.SyncServiceIntentMaster;
import com.lanrivio.qhsenc.service.SyncServiceIntentMaster_MembersInjector;
import com.lanrivio.qhsenc.service.SyncServiceIntent_MembersInjector;
import com.lanrivio.qhsenc.ui.annotation.AnnotationActivity;
import com.lanrivio.qhsenc.ui.annotation.AnnotationActivity_MembersInjector;
import com.lanrivio.qhsenc.ui.annotation.AnnotationComponent;
import com.lanrivio.qhsenc.ui.annotation.AnnotationModule;
import com.lanrivio.qhsenc.ui.annotation.AnnotationModule_ProvideLinearLayoutManagerFactory;
import com.lanrivio.qhsenc.ui.annotation.AnnotationViewModel;
import com.lanrivio.qhsenc.ui.annotation.AnnotationViewModel_Factory;
import com.lanrivio.qhsenc.ui.base.ActivityModule_ProvideActivityContextFactory;
import com.lanrivio.qhsenc.ui.base.ViewModelActivity_MembersInjector;
import com.lanrivio.qhsenc.ui.base.ViewModelLoader;
import com.lanrivio.qhsenc.ui.base.ViewModelLoader_Factory;
import com.lanrivio.qhsenc.ui.detail.DetailActivity;
import com.lanrivio.qhsenc.ui.detail.DetailComponent;
import com.lanrivio.qhsenc.ui.detail.DetailModule;
import com.lanrivio.qhsenc.ui.detail.DetailModule_ProvideRepoFactory;
import com.lanrivio.qhsenc.ui.detail.DetailViewModel;
import com.lanrivio.qhsenc.ui.detail.DetailViewModel_Factory;
import com.lanrivio.qhsenc.ui.detailcomment.CommentListActivity;
import com.lanrivio.qhsenc.ui.detailcomment.CommentListActivity_MembersInjector;
import com.lanrivio.qhsenc.ui.detailcomment.CommentListComponent;
import com.lanrivio.qhsenc.ui.detailcomment.CommentListItemAdapter;
import com.lanrivio.qhsenc.ui.detailcomment.CommentListItemAdapter_Factory;
import com.lanrivio.qhsenc.ui.detailcomment.CommentListModule;
import com.lanrivio.qhsenc.ui.detailcomment.CommentListModule_ProvideLinearLayoutManagerFactory;
import com.lanrivio.qhsenc.ui.detailcomment.CommentListModule_ProvideRepoFactory;
import com.lanrivio.qhsenc.ui.detailcomment.CommentListViewModel;
import com.lanrivio.qhsenc.ui.detailcomment.CommentListViewModel_Factory;
import com.lanrivio.qhsenc.ui.detaillistpicture.DetailListPictureAdapter;
import com.lanrivio.qhsenc.ui.detaillistpicture.DetailListPictureAdapter_Factory;
import com.lanrivio.qhsenc.ui.headerlist.FragmentOne;
import com.lanrivio.qhsenc.ui.headerlist.FragmentOne_MembersInjector;
import com.lanrivio.qhsenc.ui.headerlist.FragmentTwo;
import com.lanrivio.qhsenc.ui.headerlist.FragmentTwo_MembersInjector;
import com.lanrivio.qhsenc.ui.headerlist.HeaderListActivity;
import com.lanrivio.qhsenc.ui.headerlist.HeaderListActivityWithFragment;
import com.lanrivio.qhsenc.ui.headerlist.HeaderListActivityWithFragment_MembersInjector;
import com.lanrivio.qhsenc.ui.headerlist.HeaderListActivity_MembersInjector;
import com.lanrivio.qhsenc.ui.headerlist.HeaderListComponent;
import com.lanrivio.qhsenc.ui.headerlist.HeaderListItemAdapter;
import com.lanrivio.qhsenc.ui.headerlist.HeaderListItemAdapter_Factory;
import com.lanrivio.qhsenc.ui.headerlist.HeaderListModule;
import com.lanrivio.qhsenc.ui.headerlist.HeaderListModule_ProvideLinearLayoutManagerFactory;
import com.lanrivio.qhsenc.ui.headerlist.HeaderListModule_ProvideRepoFactory;
import com.lanrivio.qhsenc.ui.headerlist.HeaderListViewModel;
import com.lanrivio.qhsenc.ui.headerlist.HeaderListViewModelFactory;
import com.lanrivio.qhsenc.ui.headerlist.HeaderListViewModelNoBinding;
import com.lanrivio.qhsenc.ui.headerlist.HeaderListViewModel_Factory;
import com.lanrivio.qhsenc.ui.headerlistdetail.HeaderListDetailActivity;
import com.lanrivio.qhsenc.ui.headerlistdetail.HeaderListDetailActivity_MembersInjector;
import com.lanrivio.qhsenc.ui.headerlistdetail.HeaderListDetailComponent;
import com.lanrivio.qhsenc.ui.headerlistdetail.HeaderListDetailModule;
import com.lanrivio.qhsenc.ui.headerlistdetail.HeaderListDetailModule_ProvideLinearLayoutManagerFactory;
import com.lanrivio.qhsenc.ui.headerlistdetail.HeaderListDetailModule_ProvideRepoFactory;
import com.lanrivio.qhsenc.ui.headerlistdetail.HeaderListDetailViewModelFactory;
import com.lanrivio.qhsenc.ui.headerlistdetail.HeaderListDetailViewModelNoBinding;
import com.lanrivio.qhsenc.ui.headerlistpicture.HeaderListPictureAdapter;
import com.lanrivio.qhsenc.ui.headerlistpicture.HeaderListPictureAdapter_Factory;
import com.lanrivio.qhsenc.ui.list.ListActivity;
import com.lanrivio.qhsenc.ui.list.ListActivity_MembersInjector;
import com.lanrivio.qhsenc.ui.list.ListComponent;
import com.lanrivio.qhsenc.ui.list.ListModule;
import com.lanrivio.qhsenc.ui.list.ListModule_ProvideLinearLayoutManagerFactory;
import com.lanrivio.qhsenc.ui.list.ListViewModel;
import com.lanrivio.qhsenc.ui.list.ListViewModel_Factory;
import com.lanrivio.qhsenc.ui.list.RepoAdapter;
import com.lanrivio.qhsenc.ui.list.RepoAdapter_Factory;
import com.lanrivio.qhsenc.ui.misc.SessionManager;
import com.lanrivio.qhsenc.ui.misc.SimpleDividerItemDecoration;
import com.lanrivio.qhsenc.ui.misc.Utils;
import com.lanrivio.qhsenc.ui.tasklist.FragmentOneTask;
import com.lanrivio.qhsenc.ui.tasklist.FragmentOneTask_MembersInjector;
import com.lanrivio.qhsenc.ui.tasklist.FragmentTwoTask;
import com.lanrivio.qhsenc.ui.tasklist.FragmentTwoTask_MembersInjector;
import com.lanrivio.qhsenc.ui.tasklist.TaskListActivity;
import com.lanrivio.qhsenc.ui.tasklist.TaskListActivity_MembersInjector;
import com.lanrivio.qhsenc.ui.tasklist.TaskListComponent;
import com.lanrivio.qhsenc.ui.tasklist.TaskListItemAdapter;
import com.lanrivio.qhsenc.ui.tasklist.TaskListItemAdapter_Factory;
import com.lanrivio.qhsenc.ui.tasklist.TaskListModule;
import com.lanrivio.qhsenc.ui.tasklist.TaskListModule_ProvideLinearLayoutManagerFactory;
import com.lanrivio.qhsenc.ui.tasklist.TaskListViewModel;
import com.lanrivio.qhsenc.ui.tasklist.TaskListViewModel_Factory;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The unchecked and raw-type warnings are silenced because the service injector map casts typed
 * subcomponent-factory providers through the raw Provider type to fit its value type.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerApplicationComponent implements ApplicationComponent {
  // Kept after construction because the session manager, Retrofit and TotalAPIService helpers call
  // this module's methods each time something is injected, rather than going through a cached
  // provider.
  private final ApplicationModule applicationModule;

  // Kept for retrofit() and totalAPIService(), which call the module on every use; the network
  // module is not stored because only initialize needs it.
  private final ApiModule apiModule;

  // Application-wide Context, cached on first use; it feeds the connectivity manager and every
  // SimpleDividerItemDecoration built by the screen components.
  private Provider<Context> provideContextProvider;

  // Cached Application instance; in this component it is consumed only by the database provider.
  private Provider<Application> provideApplicationProvider;

  // Cached database: every DAO provider is created from this one field, so all DAOs come from the
  // same database object for the life of this component.
  private Provider<ApplicationDatabase> provideNonConformanceDatabaseProvider;

  // Like the other DAO providers below, the first get() asks the module for the DAO and every
  // later get() returns that same instance.
  private Provider<NonConformanceEntDao> provideNonConformanceEntDaoProvider;

  private Provider<PictureFindingEntDao> providePictureFindingDaoProvider;

  private Provider<CoordinatesEntDao> provideCoordinatesDaoProvider;

  private Provider<PictureProgressEntDao> providePictureProgressDaoProvider;

  // Cached system connectivity service, built from the application Context and passed only into
  // NetworkInteractorImpl.
  private Provider<ConnectivityManager> provideConnectivityManagerProvider;

  // Cached concrete interactor; the network module then exposes it as the NetworkInteractor
  // interface through the next provider.
  private Provider<NetworkInteractorImpl> networkInteractorImplProvider;

  // Cached interface view of the interactor, handed to view models and sync services so they all
  // share one instance.
  private Provider<NetworkInteractor> provideNetworkInteractorProvider;

  // Cached Gson converter factory; Retrofit is built from this single instance each time a
  // Retrofit is made.
  private Provider<GsonConverterFactory> provideGsonConverterFactoryProvider;

  private Provider<HseCategoryEntDao> provideHseCategoryEntDaoProvider;

  private Provider<AssignToPICInqEntDao> provideAssignToPICInqEntDaoProvider;

  private Provider<SeverityMasterDao> provideSeverityMasterDaoProvider;

  private Provider<FailureEffectMasterDao> provideFailureEffectMasterDaoProvider;

  private Provider<ClassificationMasterDao> provideClassificationMasterDaoProvider;

  private Provider<VendorMasterDao> provideVendorMasterDaoProvider;

  private Provider<WorkMasterDao> provideWorkMasterDaoProvider;

  private Provider<FloorMasterDao> provideFloorMasterDaoProvider;

  private Provider<ZoneMasterDao> provideZoneMasterDaoProvider;

  // Named for comments rather than for its DAO type; it supplies the CommentEntDao used by the
  // comment list, the sync services and both header-list view models.
  private Provider<CommentEntDao> provideNonConformanceCommentDaoProvider;

  private Provider<KeputusanMasterDao> provideKeputusanMasterDaoProvider;

  private Provider<PICVendorMasterDao> providePICVendorMasterDaoProvider;

  // Not cached: each get() calls the application module again, so whether callers share one
  // SessionManager depends on the module method.
  private Provider<SessionManager> provideSessionManagerProvider;

  // Cached once, so the first get() fixes which Retrofit instance this service is built from;
  // later Retrofit changes do not reach it.
  private Provider<GithubApiService> provideApiServiceProvider;

  // Cached RxJava2 call adapter factory shared by every Retrofit instance this component builds.
  private Provider<RxJava2CallAdapterFactory> provideRxJavaCallAdapterProvider;

  // Not cached: each get() builds a fresh Retrofit from the cached adapter, the cached converter
  // and a session manager obtained at that moment.
  private Provider<Retrofit> provideRetrofitProvider;

  // Cached utility object; in this component only SyncCommentJob receives it.
  private Provider<Utils> provideUtilsProvider;

  // Each get() returns a new, stateless factory object; the three service factory providers behave
  // the same way.
  private Provider<SyncServiceIntentSubcomponent.Factory> syncServiceIntentSubcomponentFactoryProvider;

  private Provider<SyncServiceIntentMasterSubcomponent.Factory> syncServiceIntentMasterSubcomponentFactoryProvider;

  private Provider<SyncJobIntentServiceMasterSubcomponent.Factory> syncJobIntentServiceMasterSubcomponentFactoryProvider;

  // Not cached: each get() builds a new Retrofit and then a new TotalAPIService on top of it.
  private Provider<TotalAPIService> provideTotalApiServiceProvider;

  // Private so instances come only from Builder.build(), which guarantees non-null modules.
  private DaggerApplicationComponent(ApplicationModule applicationModuleParam,
      NetworkModule networkModuleParam, ApiModule apiModuleParam) {
    this.applicationModule = applicationModuleParam;
    this.apiModule = apiModuleParam;
    // Runs inside the constructor so every provider field is set before plus(), injectTo() or a
    // service injector can read it.
    initialize(applicationModuleParam, networkModuleParam, apiModuleParam);

  }

  // Entry point for wiring; callers must at least supply an ApplicationModule before build().
  public static Builder builder() {
    return new Builder();
  }

  // Builds the class-to-factory-provider map the dispatching injector searches; it has exactly
  // three entries, one per sync service class.
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
      ) {
    // The casts go through the raw Provider type because Java generics are invariant, so a
    // Provider of a subcomponent Factory is not a Provider of AndroidInjector.Factory; the
    // capacity of 3 matches the three put calls.
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(3).put(SyncServiceIntent.class, ((Provider) syncServiceIntentSubcomponentFactoryProvider)).put(SyncServiceIntentMaster.class, ((Provider) syncServiceIntentMasterSubcomponentFactoryProvider)).put(SyncJobIntentServiceMaster.class, ((Provider) syncJobIntentServiceMasterSubcomponentFactoryProvider)).build();
  }

  // A new dispatching injector is built on every call; only the application injection path calls
  // it.
  private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
    // The second map, keyed by class name strings, is empty, so lookups succeed only through the
    // three class keys; any other class cannot be injected through this injector.
    return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
  }

  // Builds a new Retrofit on every call by calling the API module directly, mixing the two cached
  // factories with a session manager fetched from the application module at call time.
  private Retrofit retrofit() {
    return ApiModule_ProvideRetrofitFactory.provideRetrofit(apiModule, provideRxJavaCallAdapterProvider.get(), provideGsonConverterFactoryProvider.get(), ApplicationModule_ProvideSessionManagerFactory.provideSessionManager(applicationModule));
  }

  // Each call yields a new TotalAPIService over a new Retrofit, so the header-list view models and
  // the sync services do not share one service instance.
  private TotalAPIService totalAPIService() {
    return ApiModule_ProvideTotalApiServiceFactory.provideTotalApiService(apiModule, retrofit());
  }

  // Order matters: each provider field must be assigned before any statement that passes it to a
  // factory, because the factory receives the field's current value and a still-null field would
  // be captured as null.
  @SuppressWarnings("unchecked")
  private void initialize(final ApplicationModule applicationModuleParam,
      final NetworkModule networkModuleParam, final ApiModule apiModuleParam) {
    // The three service factory providers come first and depend on nothing, so their position only
    // has to precede use of the injector map.
    this.syncServiceIntentSubcomponentFactoryProvider = new Provider<SyncServiceIntentSubcomponent.Factory>() {
      @Override
      public SyncServiceIntentSubcomponent.Factory get() {
        return new SyncServiceIntentSubcomponentFactory();
      }
    };
    this.syncServiceIntentMasterSubcomponentFactoryProvider = new Provider<SyncServiceIntentMasterSubcomponent.Factory>() {
      @Override
      public SyncServiceIntentMasterSubcomponent.Factory get() {
        return new SyncServiceIntentMasterSubcomponentFactory();
      }
    };
    this.syncJobIntentServiceMasterSubcomponentFactoryProvider = new Provider<SyncJobIntentServiceMasterSubcomponent.Factory>() {
      @Override
      public SyncJobIntentServiceMasterSubcomponent.Factory get() {
        return new SyncJobIntentServiceMasterSubcomponentFactory();
      }
    };
    // The nested assignments run innermost first: the Application provider, then the database
    // provider built on it, then the NonConformanceEntDao provider built on the database, all in
    // one statement.
    this.provideNonConformanceEntDaoProvider = DoubleCheck.provider(ApplicationModule_ProvideNonConformanceEntDaoFactory.create(applicationModuleParam, provideNonConformanceDatabaseProvider = DoubleCheck.provider(ApplicationModule_ProvideNonConformanceDatabaseFactory.create(applicationModuleParam, provideApplicationProvider = DoubleCheck.provider(ApplicationModule_ProvideApplicationFactory.create(applicationModuleParam))))));
    // Relies on the database field assigned in the statement above; every DAO line that follows
    // reuses that same cached database provider.
    this.providePictureFindingDaoProvider = DoubleCheck.provider(ApplicationModule_ProvidePictureFindingDaoFactory.create(applicationModuleParam, provideNonConformanceDatabaseProvider));
    this.provideCoordinatesDaoProvider = DoubleCheck.provider(ApplicationModule_ProvideCoordinatesDaoFactory.create(applicationModuleParam, provideNonConformanceDatabaseProvider));
    this.providePictureProgressDaoProvider = DoubleCheck.provider(ApplicationModule_ProvidePictureProgressDaoFactory.create(applicationModuleParam, provideNonConformanceDatabaseProvider));
    // Innermost first again: the application Context provider, then the connectivity manager, then
    // NetworkInteractorImpl, then the interface-typed interactor wrapping it; each layer is cached
    // separately.
    this.provideNetworkInteractorProvider = DoubleCheck.provider(NetworkModule_ProvideNetworkInteractorFactory.create(networkModuleParam, networkInteractorImplProvider = DoubleCheck.provider(NetworkInteractorImpl_Factory.create(provideConnectivityManagerProvider = DoubleCheck.provider(NetworkModule_ProvideConnectivityManagerFactory.create(networkModuleParam, provideContextProvider = DoubleCheck.provider(ApplicationModule_ProvideContextFactory.create(applicationModuleParam))))))));
    // Both Retrofit factories must be set before the Retrofit provider is created below, since
    // that creation captures their current values.
    this.provideRxJavaCallAdapterProvider = DoubleCheck.provider(ApiModule_ProvideRxJavaCallAdapterFactory.create(apiModuleParam));
    this.provideGsonConverterFactoryProvider = DoubleCheck.provider(ApiModule_ProvideGsonConverterFactoryFactory.create(apiModuleParam));
    this.provideHseCategoryEntDaoProvider = DoubleCheck.provider(ApplicationModule_ProvideHseCategoryEntDaoFactory.create(applicationModuleParam, provideNonConformanceDatabaseProvider));
    this.provideAssignToPICInqEntDaoProvider = DoubleCheck.provider(ApplicationModule_ProvideAssignToPICInqEntDaoFactory.create(applicationModuleParam, provideNonConformanceDatabaseProvider));
    this.provideSeverityMasterDaoProvider = DoubleCheck.provider(ApplicationModule_ProvideSeverityMasterDaoFactory.create(applicationModuleParam, provideNonConformanceDatabaseProvider));
    this.provideFailureEffectMasterDaoProvider = DoubleCheck.provider(ApplicationModule_ProvideFailureEffectMasterDaoFactory.create(applicationModuleParam, provideNonConformanceDatabaseProvider));
    this.provideClassificationMasterDaoProvider = DoubleCheck.provider(ApplicationModule_ProvideClassificationMasterDaoFactory.create(applicationModuleParam, provideNonConformanceDatabaseProvider));
    this.provideVendorMasterDaoProvider = DoubleCheck.provider(ApplicationModule_ProvideVendorMasterDaoFactory.create(applicationModuleParam, provideNonConformanceDatabaseProvider));
    this.provideWorkMasterDaoProvider = DoubleCheck.provider(ApplicationModule_ProvideWorkMasterDaoFactory.create(applicationModuleParam, provideNonConformanceDatabaseProvider));
    this.provideFloorMasterDaoProvider = DoubleCheck.provider(ApplicationModule_ProvideFloorMasterDaoFactory.create(applicationModuleParam, provideNonConformanceDatabaseProvider));
    this.provideZoneMasterDaoProvider = DoubleCheck.provider(ApplicationModule_ProvideZoneMasterDaoFactory.create(applicationModuleParam, provideNonConformanceDatabaseProvider));
    this.provideNonConformanceCommentDaoProvider = DoubleCheck.provider(ApplicationModule_ProvideNonConformanceCommentDaoFactory.create(applicationModuleParam, provideNonConformanceDatabaseProvider));
    this.provideKeputusanMasterDaoProvider = DoubleCheck.provider(ApplicationModule_ProvideKeputusanMasterDaoFactory.create(applicationModuleParam, provideNonConformanceDatabaseProvider));
    this.providePICVendorMasterDaoProvider = DoubleCheck.provider(ApplicationModule_ProvidePICVendorMasterDaoFactory.create(applicationModuleParam, provideNonConformanceDatabaseProvider));
    // Assigned before the Retrofit provider so that Retrofit factory captures a non-null session
    // manager provider.
    this.provideSessionManagerProvider = ApplicationModule_ProvideSessionManagerFactory.create(applicationModuleParam);
    // The Retrofit provider is assigned inline and left unscoped, while the GithubApiService
    // wrapping it is cached, so only the first Retrofit it builds reaches that service.
    this.provideApiServiceProvider = DoubleCheck.provider(ApiModule_ProvideApiServiceFactory.create(apiModuleParam, provideRetrofitProvider = ApiModule_ProvideRetrofitFactory.create(apiModuleParam, provideRxJavaCallAdapterProvider, provideGsonConverterFactoryProvider, provideSessionManagerProvider)));
    // Must follow the statement above because it reads the Retrofit provider that statement just
    // assigned.
    this.provideTotalApiServiceProvider = ApiModule_ProvideTotalApiServiceFactory.create(apiModuleParam, provideRetrofitProvider);
    // Independent of the database and network chains, so its place at the end is not constrained.
    this.provideUtilsProvider = DoubleCheck.provider(ApplicationModule_ProvideUtilsFactory.create(applicationModuleParam));
  }

  // Called once the application exists, so it can later inject its sync services through the
  // dispatching injector.
  @Override
  public void injectTo(QHSENCApp app) {
    injectQHSENCApp(app);
  }

  // Every plus() rejects a null module with a NullPointerException before construction, and each
  // call returns a new subcomponent with its own cached adapters.
  @Override
  public ListComponent plus(ListModule module) {
    Preconditions.checkNotNull(module);
    return new ListComponentImpl(module);
  }

  // The detail component keeps no reference to its module after initialize, since nothing it
  // injects needs the module later.
  @Override
  public DetailComponent plus(DetailModule module) {
    Preconditions.checkNotNull(module);
    return new DetailComponentImpl(module);
  }

  // Screens injected through one HeaderListComponent share its cached HeaderListItemAdapter; a
  // second plus() call yields a second adapter.
  @Override
  public HeaderListComponent plus(HeaderListModule module) {
    Preconditions.checkNotNull(module);
    return new HeaderListComponentImpl(module);
  }

  // Also injects HeaderListActivityWithFragment, the same type HeaderListComponent handles, but
  // with this module's activity context.
  @Override
  public HeaderListDetailComponent plus(HeaderListDetailModule module) {
    Preconditions.checkNotNull(module);
    return new HeaderListDetailComponentImpl(module);
  }

  @Override
  public AnnotationComponent plus(AnnotationModule module) {
    Preconditions.checkNotNull(module);
    return new AnnotationComponentImpl(module);
  }

  // Supplies the only screen whose view model receives a repository and a comment sync job.
  @Override
  public CommentListComponent plus(CommentListModule module) {
    Preconditions.checkNotNull(module);
    return new CommentListComponentImpl(module);
  }

  @Override
  public TaskListComponent plus(TaskListModule module) {
    Preconditions.checkNotNull(module);
    return new TaskListComponentImpl(module);
  }

  // Sets the application's injector field to a freshly built dispatching injector and returns the
  // same application object.
  private QHSENCApp injectQHSENCApp(QHSENCApp instance) {
    QHSENCApp_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
    return instance;
  }

  // Collects the three modules; calling a setter twice keeps the last value.
  public static final class Builder {
    private ApplicationModule applicationModule;

    private NetworkModule networkModule;

    private ApiModule apiModule;

    private Builder() {
    }

    /**
     * Rejects null immediately with a NullPointerException, so a missing module shows up at the
     * setter rather than at build().
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    /**
     * Validates and fills in modules, then hands them to the private constructor, which builds all
     * providers at once.
     */
    public ApplicationComponent build() {
      // The application module has no default, so build() throws IllegalStateException when it was
      // never set.
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      // The network and API modules fall back to their no-argument constructors when the caller
      // did not supply them.
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      return new DaggerApplicationComponent(applicationModule, networkModule, apiModule);
    }
  }

  // Creates the injector for SyncServiceIntent; a null service is rejected before the subcomponent
  // is made.
  private final class SyncServiceIntentSubcomponentFactory implements SyncServiceIntentSubcomponent.Factory {
    @Override
    public SyncServiceIntentSubcomponent create(SyncServiceIntent service) {
      Preconditions.checkNotNull(service);
      return new SyncServiceIntentSubcomponentImpl(service);
    }
  }

  // Same pattern for SyncServiceIntentMaster: null check, then a new subcomponent per call.
  private final class SyncServiceIntentMasterSubcomponentFactory implements SyncServiceIntentMasterSubcomponent.Factory {
    @Override
    public SyncServiceIntentMasterSubcomponent create(SyncServiceIntentMaster service) {
      Preconditions.checkNotNull(service);
      return new SyncServiceIntentMasterSubcomponentImpl(service);
    }
  }

  // Same pattern for SyncJobIntentServiceMaster, whose injector also sets the
  // NonConformanceEntDao.
  private final class SyncJobIntentServiceMasterSubcomponentFactory implements SyncJobIntentServiceMasterSubcomponent.Factory {
    @Override
    public SyncJobIntentServiceMasterSubcomponent create(SyncJobIntentServiceMaster service) {
      Preconditions.checkNotNull(service);
      return new SyncJobIntentServiceMasterSubcomponentImpl(service);
    }
  }

  // Screen component for ListActivity; its view model draws on the cached GithubApiService and
  // network interactor from the root component.
  private final class ListComponentImpl implements ListComponent {
    /**
     * Stored because linearLayoutManager() reads the module each time an activity is injected.
     */
    private final ListModule listModule;

    private Provider<ListViewModel> listViewModelProvider;

    private Provider<Context> provideActivityContextProvider;

    private Provider<ViewModelLoader<ListViewModel>> viewModelLoaderProvider;

    private Provider<RepoAdapter> repoAdapterProvider;

    /**
     * Providers are built in the constructor, so injectTo only reads fields that are already set.
     */
    private ListComponentImpl(ListModule listModuleParam) {
      this.listModule = listModuleParam;
      initialize(listModuleParam);

    }

    /**
     * Each call builds a new manager from the activity context; RecyclerView accepts a layout
     * manager attached to only one view, so reuse across screens would fail.
     */
    private LinearLayoutManager linearLayoutManager() {
      return ListModule_ProvideLinearLayoutManagerFactory.provideLinearLayoutManager(listModule, ActivityModule_ProvideActivityContextFactory.provideActivityContext(listModule));
    }

    /**
     * Uses the application Context from the root component, not the activity context, so the
     * decoration does not hold the activity.
     */
    private SimpleDividerItemDecoration simpleDividerItemDecoration() {
      return new SimpleDividerItemDecoration(provideContextProvider.get());
    }

    /**
     * Activity context comes first because the view-model loader provider below captures it.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ListModule listModuleParam) {
      this.provideActivityContextProvider = ActivityModule_ProvideActivityContextFactory.create(listModuleParam);
      // Unscoped: every get() creates a new ListViewModel over the shared API service and
      // interactor.
      this.listViewModelProvider = ListViewModel_Factory.create(provideApiServiceProvider, provideNetworkInteractorProvider);
      // Unscoped as well, so each get() on this provider builds a new loader.
      this.viewModelLoaderProvider = ViewModelLoader_Factory.create(provideActivityContextProvider, listViewModelProvider);
      // Cached per component: every activity injected through this component instance receives the
      // same RepoAdapter.
      this.repoAdapterProvider = DoubleCheck.provider(RepoAdapter_Factory.create());
    }

    @Override
    public void injectTo(ListActivity activity) {
      injectListActivity(activity);
    }

    /**
     * The base-class field receives the loader provider itself, so the activity decides when a
     * loader is created; the adapter, layout manager and divider are concrete objects made now.
     */
    private ListActivity injectListActivity(ListActivity instance) {
      ViewModelActivity_MembersInjector.injectViewModelLoaderProvider(instance, viewModelLoaderProvider);
      ListActivity_MembersInjector.injectAdapter(instance, repoAdapterProvider.get());
      ListActivity_MembersInjector.injectLayoutManager(instance, linearLayoutManager());
      ListActivity_MembersInjector.injectDividerDecorator(instance, simpleDividerItemDecoration());
      return instance;
    }
  }

  // Minimal screen component: it injects only the view-model loader provider into DetailActivity.
  private final class DetailComponentImpl implements DetailComponent {
    private Provider<Context> provideActivityContextProvider;

    private Provider<Repo> provideRepoProvider;

    private Provider<DetailViewModel> detailViewModelProvider;

    private Provider<ViewModelLoader<DetailViewModel>> viewModelLoaderProvider;

    private DetailComponentImpl(DetailModule detailModuleParam) {

      // The module is passed to initialize but not kept, because every later object comes from
      // providers built here.
      initialize(detailModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final DetailModule detailModuleParam) {
      this.provideActivityContextProvider = ActivityModule_ProvideActivityContextFactory.create(detailModuleParam);
      // Provides the Repo shown on the detail screen; the view model provider below depends on it.
      this.provideRepoProvider = DetailModule_ProvideRepoFactory.create(detailModuleParam);
      this.detailViewModelProvider = DetailViewModel_Factory.create(provideRepoProvider);
      // Each get() from this provider builds a new loader paired with a new DetailViewModel, since
      // neither provider is cached.
      this.viewModelLoaderProvider = ViewModelLoader_Factory.create(provideActivityContextProvider, detailViewModelProvider);
    }

    @Override
    public void injectTo(DetailActivity activity) {
      injectDetailActivity(activity);
    }

    private DetailActivity injectDetailActivity(DetailActivity instance) {
      ViewModelActivity_MembersInjector.injectViewModelLoaderProvider(instance, viewModelLoaderProvider);
      return instance;
    }
  }

  // Screen component for the header list screens; it injects an activity, an activity hosting
  // fragments, and two fragments, all sharing one cached adapter per instance.
  private final class HeaderListComponentImpl implements HeaderListComponent {
    private final HeaderListModule headerListModule;

    private Provider<HeaderListViewModel> headerListViewModelProvider;

    private Provider<Context> provideActivityContextProvider;

    private Provider<ViewModelLoader<HeaderListViewModel>> viewModelLoaderProvider;

    private Provider<HeaderListItemAdapter> headerListItemAdapterProvider;

    private HeaderListComponentImpl(HeaderListModule headerListModuleParam) {
      this.headerListModule = headerListModuleParam;
      initialize(headerListModuleParam);

    }

    /**
     * New manager per call from this module's activity context, so the activity and each fragment
     * get their own manager.
     */
    private LinearLayoutManager linearLayoutManager() {
      return HeaderListModule_ProvideLinearLayoutManagerFactory.provideLinearLayoutManager(headerListModule, ActivityModule_ProvideActivityContextFactory.provideActivityContext(headerListModule));
    }

    private SimpleDividerItemDecoration simpleDividerItemDecoration() {
      return new SimpleDividerItemDecoration(provideContextProvider.get());
    }

    /**
     * Builds a new view model on each call with 20 constructor arguments: a new TotalAPIService,
     * the shared interactor, a session manager from the module, 16 cached DAOs and the activity
     * context; arguments are matched by position.
     */
    private HeaderListViewModelNoBinding headerListViewModelNoBinding() {
      return new HeaderListViewModelNoBinding(totalAPIService(), provideNetworkInteractorProvider.get(), ApplicationModule_ProvideSessionManagerFactory.provideSessionManager(applicationModule), provideNonConformanceEntDaoProvider.get(), provideHseCategoryEntDaoProvider.get(), provideAssignToPICInqEntDaoProvider.get(), provideSeverityMasterDaoProvider.get(), provideFailureEffectMasterDaoProvider.get(), provideClassificationMasterDaoProvider.get(), provideVendorMasterDaoProvider.get(), provideWorkMasterDaoProvider.get(), provideFloorMasterDaoProvider.get(), provideZoneMasterDaoProvider.get(), providePictureFindingDaoProvider.get(), provideCoordinatesDaoProvider.get(), providePictureProgressDaoProvider.get(), provideNonConformanceCommentDaoProvider.get(), provideKeputusanMasterDaoProvider.get(), providePICVendorMasterDaoProvider.get(), ActivityModule_ProvideActivityContextFactory.provideActivityContext(headerListModule));
    }

    /**
     * Wraps a freshly built view model, so each injection gets a factory holding its own
     * view-model instance.
     */
    private HeaderListViewModelFactory headerListViewModelFactory() {
      return new HeaderListViewModelFactory(headerListViewModelNoBinding());
    }

    /**
     * Builds the detail view model with 21 positional arguments in a different order from the list
     * view model: the module's repo first, the activity context eighteenth, then the HseCategory,
     * Keputusan and PICVendor DAOs last.
     */
    private HeaderListDetailViewModelNoBinding headerListDetailViewModelNoBinding() {
      return new HeaderListDetailViewModelNoBinding(HeaderListModule_ProvideRepoFactory.provideRepo(headerListModule), totalAPIService(), provideNetworkInteractorProvider.get(), ApplicationModule_ProvideSessionManagerFactory.provideSessionManager(applicationModule), provideCoordinatesDaoProvider.get(), provideNonConformanceCommentDaoProvider.get(), provideFailureEffectMasterDaoProvider.get(), provideClassificationMasterDaoProvider.get(), provideSeverityMasterDaoProvider.get(), provideAssignToPICInqEntDaoProvider.get(), provideVendorMasterDaoProvider.get(), provideWorkMasterDaoProvider.get(), provideFloorMasterDaoProvider.get(), provideZoneMasterDaoProvider.get(), providePictureFindingDaoProvider.get(), providePictureProgressDaoProvider.get(), provideNonConformanceEntDaoProvider.get(), ActivityModule_ProvideActivityContextFactory.provideActivityContext(headerListModule), provideHseCategoryEntDaoProvider.get(), provideKeputusanMasterDaoProvider.get(), providePICVendorMasterDaoProvider.get());
    }

    /**
     * Used only by FragmentOneTask here, which receives both a list and a detail view-model
     * factory.
     */
    private HeaderListDetailViewModelFactory headerListDetailViewModelFactory() {
      return new HeaderListDetailViewModelFactory(headerListDetailViewModelNoBinding());
    }

    /**
     * This view-model provider draws on 16 root providers rather than built objects, so a view
     * model is created only when the loader asks for one.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final HeaderListModule headerListModuleParam) {
      this.provideActivityContextProvider = ActivityModule_ProvideActivityContextFactory.create(headerListModuleParam);
      this.headerListViewModelProvider = HeaderListViewModel_Factory.create(provideTotalApiServiceProvider, provideNetworkInteractorProvider, provideSessionManagerProvider, provideNonConformanceEntDaoProvider, provideAssignToPICInqEntDaoProvider, provideSeverityMasterDaoProvider, provideFailureEffectMasterDaoProvider, provideClassificationMasterDaoProvider, provideVendorMasterDaoProvider, provideWorkMasterDaoProvider, provideFloorMasterDaoProvider, provideZoneMasterDaoProvider, providePictureFindingDaoProvider, provideCoordinatesDaoProvider, providePictureProgressDaoProvider, provideNonConformanceCommentDaoProvider);
      this.viewModelLoaderProvider = ViewModelLoader_Factory.create(provideActivityContextProvider, headerListViewModelProvider);
      // Cached per component, so the activity and both fragments injected through one instance
      // show data through the same adapter object.
      this.headerListItemAdapterProvider = DoubleCheck.provider(HeaderListItemAdapter_Factory.create());
    }

    @Override
    public void injectTo(HeaderListActivity activity) {
      injectHeaderListActivity(activity);
    }

    /**
     * Gets a view-model factory rather than a loader provider, unlike HeaderListActivity.
     */
    @Override
    public void injectTo(HeaderListActivityWithFragment activity) {
      injectHeaderListActivityWithFragment(activity);
    }

    @Override
    public void injectTo(FragmentOne fragment) {
      injectFragmentOne(fragment);
    }

    /**
     * Accepts FragmentOneTask under a parameter named activity; it is injected like FragmentOne
     * plus a detail view-model factory.
     */
    @Override
    public void injectTo(FragmentOneTask activity) {
      injectFragmentOneTask(activity);
    }

    /**
     * The loader provider goes into the base-class field first, then the adapter, layout manager,
     * divider and session manager are set on the activity.
     */
    private HeaderListActivity injectHeaderListActivity(HeaderListActivity instance) {
      ViewModelActivity_MembersInjector.injectViewModelLoaderProvider(instance, viewModelLoaderProvider);
      HeaderListActivity_MembersInjector.injectAdapter(instance, headerListItemAdapterProvider.get());
      HeaderListActivity_MembersInjector.injectLayoutManager(instance, linearLayoutManager());
      HeaderListActivity_MembersInjector.injectDividerDecorator(instance, simpleDividerItemDecoration());
      HeaderListActivity_MembersInjector.injectSessionManager(instance, ApplicationModule_ProvideSessionManagerFactory.provideSessionManager(applicationModule));
      return instance;
    }

    private HeaderListActivityWithFragment injectHeaderListActivityWithFragment(
        HeaderListActivityWithFragment instance) {
      // Building this factory constructs a full HeaderListViewModelNoBinding, so this injection
      // does database and API wiring work before the activity runs.
      HeaderListActivityWithFragment_MembersInjector.injectHeaderListViewModelFactory(instance, headerListViewModelFactory());
      HeaderListActivityWithFragment_MembersInjector.injectAdapter(instance, headerListItemAdapterProvider.get());
      HeaderListActivityWithFragment_MembersInjector.injectLayoutManager(instance, linearLayoutManager());
      HeaderListActivityWithFragment_MembersInjector.injectDividerDecorator(instance, simpleDividerItemDecoration());
      return instance;
    }

    /**
     * Mirrors the activity's injection but gets a view-model factory instead of the loader
     * provider.
     */
    private FragmentOne injectFragmentOne(FragmentOne instance) {
      FragmentOne_MembersInjector.injectAdapter(instance, headerListItemAdapterProvider.get());
      FragmentOne_MembersInjector.injectLayoutManager(instance, linearLayoutManager());
      FragmentOne_MembersInjector.injectDividerDecorator(instance, simpleDividerItemDecoration());
      FragmentOne_MembersInjector.injectSessionManager(instance, ApplicationModule_ProvideSessionManagerFactory.provideSessionManager(applicationModule));
      FragmentOne_MembersInjector.injectHeaderListViewModelFactory(instance, headerListViewModelFactory());
      return instance;
    }

    /**
     * Builds two view models at injection time, one per factory, each over its own
     * TotalAPIService.
     */
    private FragmentOneTask injectFragmentOneTask(FragmentOneTask instance) {
      FragmentOneTask_MembersInjector.injectAdapter(instance, headerListItemAdapterProvider.get());
      FragmentOneTask_MembersInjector.injectLayoutManager(instance, linearLayoutManager());
      FragmentOneTask_MembersInjector.injectDividerDecorator(instance, simpleDividerItemDecoration());
      FragmentOneTask_MembersInjector.injectSessionManager(instance, ApplicationModule_ProvideSessionManagerFactory.provideSessionManager(applicationModule));
      FragmentOneTask_MembersInjector.injectHeaderListViewModelFactory(instance, headerListViewModelFactory());
      FragmentOneTask_MembersInjector.injectHeaderListDetailViewModelFactory(instance, headerListDetailViewModelFactory());
      return instance;
    }
  }

  // Screen component for the finding detail screens; it holds two cached picture adapters and a
  // cached item adapter per instance.
  private final class HeaderListDetailComponentImpl implements HeaderListDetailComponent {
    /**
     * Stored because the layout manager, repo and activity context are read from it each time a
     * screen is injected.
     */
    private final HeaderListDetailModule headerListDetailModule;

    private Provider<HeaderListPictureAdapter> headerListPictureAdapterProvider;

    private Provider<DetailListPictureAdapter> detailListPictureAdapterProvider;

    private Provider<HeaderListItemAdapter> headerListItemAdapterProvider;

    private HeaderListDetailComponentImpl(HeaderListDetailModule headerListDetailModuleParam) {
      this.headerListDetailModule = headerListDetailModuleParam;
      initialize(headerListDetailModuleParam);

    }

    private LinearLayoutManager linearLayoutManager() {
      return HeaderListDetailModule_ProvideLinearLayoutManagerFactory.provideLinearLayoutManager(headerListDetailModule, ActivityModule_ProvideActivityContextFactory.provideActivityContext(headerListDetailModule));
    }

    private SimpleDividerItemDecoration simpleDividerItemDecoration() {
      // Decorations come from the application Context, so each call is cheap and does not retain
      // the activity.
      return new SimpleDividerItemDecoration(provideContextProvider.get());
    }

    private HeaderListDetailViewModelNoBinding headerListDetailViewModelNoBinding() {
      // Same 21-argument order as the header-list component's builder, but the repo and activity
      // context come from this module.
      return new HeaderListDetailViewModelNoBinding(HeaderListDetailModule_ProvideRepoFactory.provideRepo(headerListDetailModule), totalAPIService(), provideNetworkInteractorProvider.get(), ApplicationModule_ProvideSessionManagerFactory.provideSessionManager(applicationModule), provideCoordinatesDaoProvider.get(), provideNonConformanceCommentDaoProvider.get(), provideFailureEffectMasterDaoProvider.get(), provideClassificationMasterDaoProvider.get(), provideSeverityMasterDaoProvider.get(), provideAssignToPICInqEntDaoProvider.get(), provideVendorMasterDaoProvider.get(), provideWorkMasterDaoProvider.get(), provideFloorMasterDaoProvider.get(), provideZoneMasterDaoProvider.get(), providePictureFindingDaoProvider.get(), providePictureProgressDaoProvider.get(), provideNonConformanceEntDaoProvider.get(), ActivityModule_ProvideActivityContextFactory.provideActivityContext(headerListDetailModule), provideHseCategoryEntDaoProvider.get(), provideKeputusanMasterDaoProvider.get(), providePICVendorMasterDaoProvider.get());
    }

    private HeaderListDetailViewModelFactory headerListDetailViewModelFactory() {
      return new HeaderListDetailViewModelFactory(headerListDetailViewModelNoBinding());
    }

    private HeaderListViewModelNoBinding headerListViewModelNoBinding() {
      // Same 20-argument order as the header-list component, with this module supplying the
      // activity context.
      return new HeaderListViewModelNoBinding(totalAPIService(), provideNetworkInteractorProvider.get(), ApplicationModule_ProvideSessionManagerFactory.provideSessionManager(applicationModule), provideNonConformanceEntDaoProvider.get(), provideHseCategoryEntDaoProvider.get(), provideAssignToPICInqEntDaoProvider.get(), provideSeverityMasterDaoProvider.get(), provideFailureEffectMasterDaoProvider.get(), provideClassificationMasterDaoProvider.get(), provideVendorMasterDaoProvider.get(), provideWorkMasterDaoProvider.get(), provideFloorMasterDaoProvider.get(), provideZoneMasterDaoProvider.get(), providePictureFindingDaoProvider.get(), provideCoordinatesDaoProvider.get(), providePictureProgressDaoProvider.get(), provideNonConformanceCommentDaoProvider.get(), provideKeputusanMasterDaoProvider.get(), providePICVendorMasterDaoProvider.get(), ActivityModule_ProvideActivityContextFactory.provideActivityContext(headerListDetailModule));
    }

    private HeaderListViewModelFactory headerListViewModelFactory() {
      return new HeaderListViewModelFactory(headerListViewModelNoBinding());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final HeaderListDetailModule headerListDetailModuleParam) {
      // The three adapters are cached per component and are the only providers this component
      // creates itself; everything else is built on demand by the helper methods.
      this.headerListPictureAdapterProvider = DoubleCheck.provider(HeaderListPictureAdapter_Factory.create());
      this.detailListPictureAdapterProvider = DoubleCheck.provider(DetailListPictureAdapter_Factory.create());
      this.headerListItemAdapterProvider = DoubleCheck.provider(HeaderListItemAdapter_Factory.create());
    }

    @Override
    public void injectTo(HeaderListDetailActivity activity) {
      injectHeaderListDetailActivity(activity);
    }

    @Override
    public void injectTo(HeaderListActivityWithFragment activity) {
      // Same fields as HeaderListComponent sets for this activity, but the layout manager and
      // view-model context come from this component's module.
      injectHeaderListActivityWithFragment(activity);
    }

    @Override
    public void injectTo(FragmentTwo fragment) {
      injectFragmentTwo(fragment);
    }

    @Override
    public void injectTo(FragmentTwoTask fragment) {
      injectFragmentTwoTask(fragment);
    }

    private HeaderListDetailActivity injectHeaderListDetailActivity(HeaderListDetailActivity instance) {
      // Both picture adapters are cached per component, so the activity and the fragments injected
      // through one instance share them.
      HeaderListDetailActivity_MembersInjector.injectPictureAdapter(instance, headerListPictureAdapterProvider.get());
      HeaderListDetailActivity_MembersInjector.injectPictureAdapterProgress(instance, detailListPictureAdapterProvider.get());
      HeaderListDetailActivity_MembersInjector.injectLayoutManager(instance, linearLayoutManager());
      HeaderListDetailActivity_MembersInjector.injectSessionManager(instance, ApplicationModule_ProvideSessionManagerFactory.provideSessionManager(applicationModule));
      // Injected last; building it creates the detail view model and its TotalAPIService during
      // injection.
      HeaderListDetailActivity_MembersInjector.injectHeaderListDetailViewModelFactory(instance, headerListDetailViewModelFactory());
      return instance;
    }

    private HeaderListActivityWithFragment injectHeaderListActivityWithFragment(
        HeaderListActivityWithFragment instance) {
      HeaderListActivityWithFragment_MembersInjector.injectHeaderListViewModelFactory(instance, headerListViewModelFactory());
      HeaderListActivityWithFragment_MembersInjector.injectAdapter(instance, headerListItemAdapterProvider.get());
      HeaderListActivityWithFragment_MembersInjector.injectLayoutManager(instance, linearLayoutManager());
      HeaderListActivityWithFragment_MembersInjector.injectDividerDecorator(instance, simpleDividerItemDecoration());
      return instance;
    }

    /**
     * Receives the same five fields as the detail activity, in the same order.
     */
    private FragmentTwo injectFragmentTwo(FragmentTwo instance) {
      FragmentTwo_MembersInjector.injectPictureAdapter(instance, headerListPictureAdapterProvider.get());
      FragmentTwo_MembersInjector.injectPictureAdapterProgress(instance, detailListPictureAdapterProvider.get());
      FragmentTwo_MembersInjector.injectLayoutManager(instance, linearLayoutManager());
      FragmentTwo_MembersInjector.injectSessionManager(instance, ApplicationModule_ProvideSessionManagerFactory.provideSessionManager(applicationModule));
      FragmentTwo_MembersInjector.injectHeaderListDetailViewModelFactory(instance, headerListDetailViewModelFactory());
      return instance;
    }

    /**
     * Identical injection sequence to FragmentTwo, using the task fragment's own member injectors.
     */
    private FragmentTwoTask injectFragmentTwoTask(FragmentTwoTask instance) {
      FragmentTwoTask_MembersInjector.injectPictureAdapter(instance, headerListPictureAdapterProvider.get());
      FragmentTwoTask_MembersInjector.injectPictureAdapterProgress(instance, detailListPictureAdapterProvider.get());
      FragmentTwoTask_MembersInjector.injectLayoutManager(instance, linearLayoutManager());
      FragmentTwoTask_MembersInjector.injectSessionManager(instance, ApplicationModule_ProvideSessionManagerFactory.provideSessionManager(applicationModule));
      FragmentTwoTask_MembersInjector.injectHeaderListDetailViewModelFactory(instance, headerListDetailViewModelFactory());
      return instance;
    }
  }

  // Screen component for AnnotationActivity; it reuses RepoAdapter and the GithubApiService path
  // from the list screen.
  private final class AnnotationComponentImpl implements AnnotationComponent {
    private final AnnotationModule annotationModule;

    private Provider<Context> provideActivityContextProvider;

    private Provider<AnnotationViewModel> annotationViewModelProvider;

    private Provider<ViewModelLoader<AnnotationViewModel>> viewModelLoaderProvider;

    private Provider<RepoAdapter> repoAdapterProvider;

    private AnnotationComponentImpl(AnnotationModule annotationModuleParam) {
      this.annotationModule = annotationModuleParam;
      initialize(annotationModuleParam);

    }

    private LinearLayoutManager linearLayoutManager() {
      return AnnotationModule_ProvideLinearLayoutManagerFactory.provideLinearLayoutManager(annotationModule, ActivityModule_ProvideActivityContextFactory.provideActivityContext(annotationModule));
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AnnotationModule annotationModuleParam) {
      this.provideActivityContextProvider = ActivityModule_ProvideActivityContextFactory.create(annotationModuleParam);
      // Unscoped, so every loader request creates a new AnnotationViewModel over the shared API
      // service and interactor.
      this.annotationViewModelProvider = AnnotationViewModel_Factory.create(provideApiServiceProvider, provideNetworkInteractorProvider);
      this.viewModelLoaderProvider = ViewModelLoader_Factory.create(provideActivityContextProvider, annotationViewModelProvider);
      // A separate cached RepoAdapter owned by this component, not the one held by
      // ListComponentImpl.
      this.repoAdapterProvider = DoubleCheck.provider(RepoAdapter_Factory.create());
    }

    @Override
    public void injectTo(AnnotationActivity activity) {
      injectAnnotationActivity(activity);
    }

    /**
     * No divider decoration or session manager is set here; only the loader provider, adapter and
     * layout manager.
     */
    private AnnotationActivity injectAnnotationActivity(AnnotationActivity instance) {
      ViewModelActivity_MembersInjector.injectViewModelLoaderProvider(instance, viewModelLoaderProvider);
      AnnotationActivity_MembersInjector.injectAdapter(instance, repoAdapterProvider.get());
      AnnotationActivity_MembersInjector.injectLayoutManager(instance, linearLayoutManager());
      return instance;
    }
  }

  // Screen component for the comment list; it is the only one that builds a repository and a
  // comment sync job.
  private final class CommentListComponentImpl implements CommentListComponent {
    private final CommentListModule commentListModule;

    private Provider<Context> provideActivityContextProvider;

    private Provider<NonConformityHeaderInqEnt> provideRepoProvider;

    private Provider<NonConformanceRepository> nonConformanceRepositoryProvider;

    private Provider<SyncCommentJob> syncCommentJobProvider;

    private Provider<CommentListViewModel> commentListViewModelProvider;

    private Provider<ViewModelLoader<CommentListViewModel>> viewModelLoaderProvider;

    private Provider<CommentListItemAdapter> commentListItemAdapterProvider;

    private CommentListComponentImpl(CommentListModule commentListModuleParam) {
      this.commentListModule = commentListModuleParam;
      initialize(commentListModuleParam);

    }

    private LinearLayoutManager linearLayoutManager() {
      return CommentListModule_ProvideLinearLayoutManagerFactory.provideLinearLayoutManager(commentListModule, ActivityModule_ProvideActivityContextFactory.provideActivityContext(commentListModule));
    }

    private SimpleDividerItemDecoration simpleDividerItemDecoration() {
      return new SimpleDividerItemDecoration(provideContextProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CommentListModule commentListModuleParam) {
      // Activity context is created first because both the repository and the loader providers
      // capture it.
      this.provideActivityContextProvider = ActivityModule_ProvideActivityContextFactory.create(commentListModuleParam);
      // Supplies the NonConformityHeaderInqEnt whose comments the view model works with.
      this.provideRepoProvider = CommentListModule_ProvideRepoFactory.create(commentListModuleParam);
      // Unscoped: each view model gets a new repository combining the TotalAPIService provider,
      // the cached comment DAO and the activity context.
      this.nonConformanceRepositoryProvider = NonConformanceRepository_Factory.create(provideTotalApiServiceProvider, provideNonConformanceCommentDaoProvider, provideActivityContextProvider);
      // The sync job receives the cached Utils provider, the only consumer of it in this graph.
      this.syncCommentJobProvider = SyncCommentJob_Factory.create(provideTotalApiServiceProvider, provideNonConformanceCommentDaoProvider, provideUtilsProvider);
      // The comment DAO provider fills two constructor slots, and because it is cached both
      // receive the same DAO instance.
      this.commentListViewModelProvider = CommentListViewModel_Factory.create(provideRepoProvider, provideTotalApiServiceProvider, provideNetworkInteractorProvider, provideSessionManagerProvider, nonConformanceRepositoryProvider, syncCommentJobProvider, provideNonConformanceCommentDaoProvider, provideNonConformanceCommentDaoProvider);
      this.viewModelLoaderProvider = ViewModelLoader_Factory.create(provideActivityContextProvider, commentListViewModelProvider);
      // Cached per component, so recreating the activity through a new component yields a new
      // adapter.
      this.commentListItemAdapterProvider = DoubleCheck.provider(CommentListItemAdapter_Factory.create());
    }

    @Override
    public void injectTo(CommentListActivity activity) {
      injectCommentListActivity(activity);
    }

    /**
     * Sets the loader provider on the base class, then the adapter, a new layout manager, a
     * divider and a session manager from the module.
     */
    private CommentListActivity injectCommentListActivity(CommentListActivity instance) {
      ViewModelActivity_MembersInjector.injectViewModelLoaderProvider(instance, viewModelLoaderProvider);
      CommentListActivity_MembersInjector.injectAdapter(instance, commentListItemAdapterProvider.get());
      CommentListActivity_MembersInjector.injectLayoutManager(instance, linearLayoutManager());
      CommentListActivity_MembersInjector.injectDividerDecorator(instance, simpleDividerItemDecoration());
      CommentListActivity_MembersInjector.injectSessionManager(instance, ApplicationModule_ProvideSessionManagerFactory.provideSessionManager(applicationModule));
      return instance;
    }
  }

  // Screen component for TaskListActivity; its view model needs only the API service, network
  // interactor and session manager providers.
  private final class TaskListComponentImpl implements TaskListComponent {
    private final TaskListModule taskListModule;

    private Provider<Context> provideActivityContextProvider;

    private Provider<TaskListViewModel> taskListViewModelProvider;

    private Provider<ViewModelLoader<TaskListViewModel>> viewModelLoaderProvider;

    private Provider<TaskListItemAdapter> taskListItemAdapterProvider;

    private TaskListComponentImpl(TaskListModule taskListModuleParam) {
      this.taskListModule = taskListModuleParam;
      initialize(taskListModuleParam);

    }

    private LinearLayoutManager linearLayoutManager() {
      return TaskListModule_ProvideLinearLayoutManagerFactory.provideLinearLayoutManager(taskListModule, ActivityModule_ProvideActivityContextFactory.provideActivityContext(taskListModule));
    }

    private SimpleDividerItemDecoration simpleDividerItemDecoration() {
      return new SimpleDividerItemDecoration(provideContextProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final TaskListModule taskListModuleParam) {
      this.provideActivityContextProvider = ActivityModule_ProvideActivityContextFactory.create(taskListModuleParam);
      // All three inputs are providers, so the TotalAPIService and session manager are resolved
      // only when a view model is built.
      this.taskListViewModelProvider = TaskListViewModel_Factory.create(provideTotalApiServiceProvider, provideNetworkInteractorProvider, provideSessionManagerProvider);
      this.viewModelLoaderProvider = ViewModelLoader_Factory.create(provideActivityContextProvider, taskListViewModelProvider);
      // Cached per component instance, shared by anything this component injects.
      this.taskListItemAdapterProvider = DoubleCheck.provider(TaskListItemAdapter_Factory.create());
    }

    @Override
    public void injectTo(TaskListActivity activity) {
      injectTaskListActivity(activity);
    }

    /**
     * Same injection order as the header list activity: loader provider, adapter, layout manager,
     * divider, session manager.
     */
    private TaskListActivity injectTaskListActivity(TaskListActivity instance) {
      ViewModelActivity_MembersInjector.injectViewModelLoaderProvider(instance, viewModelLoaderProvider);
      TaskListActivity_MembersInjector.injectAdapter(instance, taskListItemAdapterProvider.get());
      TaskListActivity_MembersInjector.injectLayoutManager(instance, linearLayoutManager());
      TaskListActivity_MembersInjector.injectDividerDecorator(instance, simpleDividerItemDecoration());
      TaskListActivity_MembersInjector.injectSessionManager(instance, ApplicationModule_ProvideSessionManagerFactory.provideSessionManager(applicationModule));
      return instance;
    }
  }

  // Injector for SyncServiceIntent; the constructor argument is not kept, so injection acts only
  // on the instance passed to inject().
  private final class SyncServiceIntentSubcomponentImpl implements SyncServiceIntentSubcomponent {
    private SyncServiceIntentSubcomponentImpl(SyncServiceIntent syncServiceIntentParam) {

    }

    @Override
    public void inject(SyncServiceIntent service) {
      injectSyncServiceIntent(service);
    }

    /**
     * Sets four cached DAOs, a session manager from the module, the shared interactor and a newly
     * built TotalAPIService.
     */
    private SyncServiceIntent injectSyncServiceIntent(SyncServiceIntent instance) {
      SyncServiceIntent_MembersInjector.injectDao(instance, provideNonConformanceEntDaoProvider.get());
      SyncServiceIntent_MembersInjector.injectDaoPictureFinding(instance, providePictureFindingDaoProvider.get());
      SyncServiceIntent_MembersInjector.injectDaoCoordinate(instance, provideCoordinatesDaoProvider.get());
      SyncServiceIntent_MembersInjector.injectDaoPictureProgress(instance, providePictureProgressDaoProvider.get());
      SyncServiceIntent_MembersInjector.injectSessionManager(instance, ApplicationModule_ProvideSessionManagerFactory.provideSessionManager(applicationModule));
      SyncServiceIntent_MembersInjector.injectNetworkInteractor(instance, provideNetworkInteractorProvider.get());
      SyncServiceIntent_MembersInjector.injectApiService(instance, totalAPIService());
      return instance;
    }
  }

  // Injector for SyncServiceIntentMaster; as with the other service injectors, it holds no state
  // of its own.
  private final class SyncServiceIntentMasterSubcomponentImpl implements SyncServiceIntentMasterSubcomponent {
    private SyncServiceIntentMasterSubcomponentImpl(SyncServiceIntentMaster syncServiceIntentMasterParam) {

    }

    @Override
    public void inject(SyncServiceIntentMaster service) {
      injectSyncServiceIntentMaster(service);
    }

    /**
     * Sets 18 fields: session manager, interactor, a new TotalAPIService and 15 cached DAOs, so
     * the service sees the same DAO objects as the screens.
     */
    private SyncServiceIntentMaster injectSyncServiceIntentMaster(SyncServiceIntentMaster instance) {
      SyncServiceIntentMaster_MembersInjector.injectSessionManager(instance, ApplicationModule_ProvideSessionManagerFactory.provideSessionManager(applicationModule));
      SyncServiceIntentMaster_MembersInjector.injectNetworkInteractor(instance, provideNetworkInteractorProvider.get());
      SyncServiceIntentMaster_MembersInjector.injectApiService(instance, totalAPIService());
      SyncServiceIntentMaster_MembersInjector.injectDaoHseCategoryEnt(instance, provideHseCategoryEntDaoProvider.get());
      SyncServiceIntentMaster_MembersInjector.injectDaoAssignToPIC(instance, provideAssignToPICInqEntDaoProvider.get());
      SyncServiceIntentMaster_MembersInjector.injectDaoSeverityMaster(instance, provideSeverityMasterDaoProvider.get());
      SyncServiceIntentMaster_MembersInjector.injectDaoFailureEffectMaster(instance, provideFailureEffectMasterDaoProvider.get());
      SyncServiceIntentMaster_MembersInjector.injectDaoClassificationMaster(instance, provideClassificationMasterDaoProvider.get());
      SyncServiceIntentMaster_MembersInjector.injectDaoVendorMaster(instance, provideVendorMasterDaoProvider.get());
      SyncServiceIntentMaster_MembersInjector.injectDaoWorkMaster(instance, provideWorkMasterDaoProvider.get());
      SyncServiceIntentMaster_MembersInjector.injectDaoFloorMaster(instance, provideFloorMasterDaoProvider.get());
      SyncServiceIntentMaster_MembersInjector.injectDaoZoneMaster(instance, provideZoneMasterDaoProvider.get());
      SyncServiceIntentMaster_MembersInjector.injectDaoPictureFinding(instance, providePictureFindingDaoProvider.get());
      SyncServiceIntentMaster_MembersInjector.injectDaoCoordinate(instance, provideCoordinatesDaoProvider.get());
      SyncServiceIntentMaster_MembersInjector.injectDaoPictureProgress(instance, providePictureProgressDaoProvider.get());
      SyncServiceIntentMaster_MembersInjector.injectDaoComments(instance, provideNonConformanceCommentDaoProvider.get());
      SyncServiceIntentMaster_MembersInjector.injectDaoKeputusanMaster(instance, provideKeputusanMasterDaoProvider.get());
      SyncServiceIntentMaster_MembersInjector.injectDaoPICVendorMaster(instance, providePICVendorMasterDaoProvider.get());
      return instance;
    }
  }

  // Injector for SyncJobIntentServiceMaster; its field list matches SyncServiceIntentMaster plus
  // the NonConformanceEntDao.
  private final class SyncJobIntentServiceMasterSubcomponentImpl implements SyncJobIntentServiceMasterSubcomponent {
    private SyncJobIntentServiceMasterSubcomponentImpl(
        SyncJobIntentServiceMaster syncJobIntentServiceMasterParam) {

    }

    @Override
    public void inject(SyncJobIntentServiceMaster service) {
      injectSyncJobIntentServiceMaster(service);
    }

    private SyncJobIntentServiceMaster injectSyncJobIntentServiceMaster(
        SyncJobIntentServiceMaster instance) {
      // Sets 19 fields: the same 18 as SyncServiceIntentMaster in the same order, then the
      // NonConformanceEntDao last.
      SyncJobIntentServiceMaster_MembersInjector.injectSessionManager(instance, ApplicationModule_ProvideSessionManagerFactory.provideSessionManager(applicationModule));
      SyncJobIntentServiceMaster_MembersInjector.injectNetworkInteractor(instance, provideNetworkInteractorProvider.get());
      SyncJobIntentServiceMaster_MembersInjector.injectApiService(instance, totalAPIService());
      SyncJobIntentServiceMaster_MembersInjector.injectDaoHseCategoryEnt(instance, provideHseCategoryEntDaoProvider.get());
      SyncJobIntentServiceMaster_MembersInjector.injectDaoAssignToPIC(instance, provideAssignToPICInqEntDaoProvider.get());
      SyncJobIntentServiceMaster_MembersInjector.injectDaoSeverityMaster(instance, provideSeverityMasterDaoProvider.get());
      SyncJobIntentServiceMaster_MembersInjector.injectDaoFailureEffectMaster(instance, provideFailureEffectMasterDaoProvider.get());
      SyncJobIntentServiceMaster_MembersInjector.injectDaoClassificationMaster(instance, provideClassificationMasterDaoProvider.get());
      SyncJobIntentServiceMaster_MembersInjector.injectDaoVendorMaster(instance, provideVendorMasterDaoProvider.get());
      SyncJobIntentServiceMaster_MembersInjector.injectDaoWorkMaster(instance, provideWorkMasterDaoProvider.get());
      SyncJobIntentServiceMaster_MembersInjector.injectDaoFloorMaster(instance, provideFloorMasterDaoProvider.get());
      SyncJobIntentServiceMaster_MembersInjector.injectDaoZoneMaster(instance, provideZoneMasterDaoProvider.get());
      SyncJobIntentServiceMaster_MembersInjector.injectDaoPictureFinding(instance, providePictureFindingDaoProvider.get());
      SyncJobIntentServiceMaster_MembersInjector.injectDaoCoordinate(instance, provideCoordinatesDaoProvider.get());
      SyncJobIntentServiceMaster_MembersInjector.injectDaoPictureProgress(instance, providePictureProgressDaoProvider.get());
      SyncJobIntentServiceMaster_MembersInjector.injectDaoComments(instance, provideNonConformanceCommentDaoProvider.get());
      SyncJobIntentServiceMaster_MembersInjector.injectDaoKeputusanMaster(instance, provideKeputusanMasterDaoProvider.get());
      SyncJobIntentServiceMaster_MembersInjector.injectDaoPICVendorMaster(instance, providePICVendorMasterDaoProvider.get());
      // The one field this service receives that SyncServiceIntentMaster does not; it is the same
      // cached DAO that SyncServiceIntent and the header-list view models use.
      SyncJobIntentServiceMaster_MembersInjector.injectDaoNonConformanceEnt(instance, provideNonConformanceEntDaoProvider.get());
      return instance;
    }
  }
}
