/*
 * Sends inquiry requests for master reference lists and provides save methods that store returned
 * rows through their DAOs and track sync progress. onHandleIntent resets the shared percentage,
 * runs the assign-to, severity and subject fetches through an executor, then starts the rest in
 * order. Each fetch turns an ordered parameter map into a JsonArray of Params/ParamsValue objects
 * and passes it to getData. getData registers with a Phaser so the worker thread waits until every
 * started request has finished. The save methods share expected and loaded counters plus ten
 * loaded flags, and all run one completion test before the overall result broadcast.
 */
package com.lanrivio.qhsenc.service

import android.app.IntentService
import android.content.Context
import android.content.Intent
import android.preference.PreferenceManager
import android.util.Log

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.lanrivio.qhsenc.data.local.AssignToPICInqEntDao
import com.lanrivio.qhsenc.data.local.ClassificationMasterDao
import com.lanrivio.qhsenc.data.local.CommentEntDao
import com.lanrivio.qhsenc.data.local.CoordinatesEntDao
import com.lanrivio.qhsenc.data.local.FailureEffectMasterDao
import com.lanrivio.qhsenc.data.local.FloorMasterDao
import com.lanrivio.qhsenc.data.local.HseCategoryEntDao
import com.lanrivio.qhsenc.data.local.KeputusanMasterDao
import com.lanrivio.qhsenc.data.local.PICVendorMasterDao
import com.lanrivio.qhsenc.data.local.PictureFindingEntDao
import com.lanrivio.qhsenc.data.local.PictureProgressEntDao
import com.lanrivio.qhsenc.data.local.SeverityMasterDao
import com.lanrivio.qhsenc.data.local.VendorMasterDao
import com.lanrivio.qhsenc.data.local.WorkMasterDao
import com.lanrivio.qhsenc.data.local.ZoneMasterDao
import com.lanrivio.qhsenc.data.remote.TotalAPIService
import com.lanrivio.qhsenc.data.remote.model.AssignToPICInqEnt
import com.lanrivio.qhsenc.data.remote.model.ClassificationMasterEnt
import com.lanrivio.qhsenc.data.remote.model.FailureEffectMasterEnt
import com.lanrivio.qhsenc.data.remote.model.FloorMasterEnt
import com.lanrivio.qhsenc.data.remote.model.HeaderResponse
import com.lanrivio.qhsenc.data.remote.model.HseCategoryEnt
import com.lanrivio.qhsenc.data.remote.model.KeputusanMasterEnt
import com.lanrivio.qhsenc.data.remote.model.PICVendorMasterEnt
import com.lanrivio.qhsenc.data.remote.model.SeverityMasterEnt
import com.lanrivio.qhsenc.data.remote.model.VendorMasterEnt
import com.lanrivio.qhsenc.data.remote.model.WorkMasterEnt
import com.lanrivio.qhsenc.data.remote.model.ZoneMasterEnt
import com.lanrivio.qhsenc.network.NetworkInteractor
import com.lanrivio.qhsenc.ui.misc.SessionManager

import dagger.android.AndroidInjection

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.Phaser

import javax.inject.Inject

import org.jetbrains.anko.doAsync

/**
 * As an IntentService it handles queued intents one at a time on a single worker thread. It stops
 * itself once onHandleIntent returns for the last queued intent, which is why onHandleIntent
 * blocks until every request has ended.
 */
class SyncServiceIntentMaster : IntentService("syncServiceMaster") {

    /**
     * Supplies the connectivity Completable that getData chains in front of every inquiry, so no
     * inquiry is sent when that check errors.
     */
    @Inject
    lateinit var networkInteractor: NetworkInteractor

    val networkErrors: PublishSubject<Throwable> = PublishSubject.create()

    /**
     * Receives the error of any failed request, including a failed connectivity check. Being a
     * PublishSubject, it delivers an error only to observers already subscribed at that moment.
     * Errors arrive on the main thread because getData observes there.
     */
    val fetchErrors: PublishSubject<Throwable> = PublishSubject.create()

    /**
     * Starts as an already disposed Disposable so it is never uninitialized. Every getData call
     * overwrites it, so it only refers to the most recently started request.
     */
    private var networkRequest: Disposable = Disposables.disposed()

    /**
     * Starts with one registered party that stands for onHandleIntent itself. getData adds a party
     * per request and each request removes its party when it ends, so the phase advances only once
     * the service has arrived and every request has finished. Example: three requests in flight
     * means four parties, and the phase advances when the third request deregisters.
     */
    private val pendingRequests = Phaser(1)

    /**
     * Its doInquiry Single receives the whole request array in the Params/ParamsValue layout that
     * every fetch method builds.
     */
    @Inject
    lateinit var apiService: TotalAPIService

    @Inject
    lateinit var daoComments: CommentEntDao

    @Inject
    lateinit var daoPictureFinding: PictureFindingEntDao

    @Inject
    lateinit var daoPictureProgress: PictureProgressEntDao

    @Inject
    lateinit var daoCoordinate: CoordinatesEntDao

    /**
     * This DAO and the ten DAOs after it are each written by exactly one saveToOffline method, one
     * row per call.
     */
    @Inject
    lateinit var daoHseCategoryEnt: HseCategoryEntDao

    @Inject
    lateinit var daoAssignToPIC: AssignToPICInqEntDao

    @Inject
    lateinit var daoSeverityMaster: SeverityMasterDao

    @Inject
    lateinit var daoFailureEffectMaster: FailureEffectMasterDao

    @Inject
    lateinit var daoClassificationMaster: ClassificationMasterDao

    @Inject
    lateinit var daoVendorMaster: VendorMasterDao

    @Inject
    lateinit var daoWorkMaster: WorkMasterDao

    @Inject
    lateinit var daoFloorMaster: FloorMasterDao

    @Inject
    lateinit var daoZoneMaster: ZoneMasterDao

    @Inject
    lateinit var daoKeputusanMaster: KeputusanMasterDao

    @Inject
    lateinit var daoPICVendorMaster: PICVendorMasterDao

    /**
     * Provides kodeProyek for the project filters in several fetch requests and stores
     * syncPercentage, where each progress step is published.
     */
    @Inject
    lateinit var sessionManager: SessionManager

    /**
     * Set to the service itself in onCreate and used for every broadcast and to open the default
     * shared preferences. Being lateinit, reading it before onCreate throws.
     */
    lateinit var mContext: Context

    /**
     * The ten loaded flags gate the final completion broadcast: every save method checks that each
     * of them equals exactly 1. They start at 0, and any value other than 1 in any flag keeps the
     * overall broadcast from being sent.
     */
    var loadedAssignTo = 0
    var loadedSeverity = 0
    var loadedSubject = 0
    var loadedClassification = 0
    var loadedVendor = 0
    var loadedWork = 0
    var loadedFloor = 0
    var loadedZone = 0
    var loadedKeputusan = 0
    var loadedPICVendor = 0

    var countHseCategoryGet = 0
    var countHseCategoryGetLoaded = 0

    /**
     * Each Get/GetLoaded pair holds an expected row total and the number saved so far. A save
     * method takes its progress step only on the call where the two become equal. With
     * countAssignToGet = 3, the third save makes the loaded count 3 and adds 10, while a fourth
     * save makes it 4 and adds nothing. A total left at 0 never matches, since the first save
     * already makes the loaded count 1.
     */
    var countAssignToGet = 0
    var countAssignToGetLoaded = 0

    var countSeverityGet = 0
    var countSeverityGetLoaded = 0

    var countSubjectGet = 0
    var countSubjectGetLoaded = 0

    var countClassificationGet = 0
    var countClassificationGetLoaded = 0

    var countVendorGet = 0
    var countVendorGetLoaded = 0

    var countWorkGet = 0
    var countWorkGetLoaded = 0

    var countFloorGet = 0
    var countFloorGetLoaded = 0

    var countZoneGet = 0
    var countZoneGetLoaded = 0

    var countKeputusanGet = 0
    var countKeputusanGetLoaded = 0

    var countPICVendorGet = 0
    var countPICVendorGetLoaded = 0


    /**
     * Ten save methods each add 10 once when their counts meet, so a run where all ten types reach
     * their totals ends at 100. It is reset to 0 at the start of every handled intent.
     */
    var currentPercentage = 0

    override fun onCreate() {
        super.onCreate()
        AndroidInjection.inject(this)
        mContext = this
    }

    /**
     * The super call is what queues the intent for onHandleIntent. Returning START_STICKY instead
     * of the value super returned asks the system to recreate the service after it is killed,
     * possibly with a null intent. onHandleIntent never reads its intent, so a null one runs the
     * same sync.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        return START_STICKY
    }

    /**
     * Runs on the IntentService worker thread and returns only after every request it started has
     * ended, so the service does not stop while requests are still in flight.
     */
    override fun onHandleIntent(p0: Intent?) {
        // The block runs on a background executor, and get() blocks this worker thread until the
        // block has finished. That guarantees every getData call has registered with the Phaser
        // before the arrival at the end of this method.
        doAsync {
            Log.d("syncServiceMaster", "serviceStarted")

            // Pushes the reset value to the session right away, so readers of syncPercentage see 0
            // for the new run before any step is added.
            currentPercentage = 0
            sessionManager.syncPercentage = currentPercentage


            // Three threads are allowed, but only one Callable is submitted, so the three calls
            // inside it run one after another on a single pool thread.
            val executor = Executors.newFixedThreadPool(3)
            val callables = ArrayList<Callable<Unit>>()

            // The lambda's last call returns Unit, which makes it a Callable<Unit>. Each call only
            // builds a request and subscribes, so the Callable ends before any response arrives.
            callables.add(Callable {
                fetchSpinnerAssignTo()
                fetchSpinnerSeverity()
                fetchSpinnerSubject()
            })

            // invokeAll blocks until the Callable has completed. get() rethrows a failure from
            // inside it wrapped in an ExecutionException, which the catch below logs; on success
            // the log shows the Unit result.
            try {
                for (f in executor.invokeAll(callables)) {
                    Log.d("SyncService", f.get().toString())
                }
            } catch (e: Throwable) {
                // A failure here is only logged. Control continues to shutdown, and the remaining
                // fetches still run.
                Log.e("SyncService", "Error thread: \"${e.localizedMessage}\"")
            }
            // The pool accepts no new tasks after this, and its finished thread is allowed to end.
            executor.shutdown()

            // These fetches run directly on the doAsync thread, in this order. Each one starts its
            // request and returns immediately, so they overlap in flight.
            fetchSpinnerClassification()
            fetchVendor()
            fetchSpinnerWork()
            fetchSpinnerFloor()
            fetchSpinnerZone()
            fetchSpinnerKeputusan()
            fetchSpinnerPICVendor()
            fetchSpinnerHSEManager()
            fetchSpinnerSiteManager()
            fetchSpinnerProjectManager()
            fetchSumberInspeksi()
            fetchJenisTemuanInspeksi()
        }.get()
        // The service's own arrival blocks until every request registered by getData has
        // deregistered. Then the phase advances and onHandleIntent returns. If no request had been
        // registered, this returns at once because the service is the only party.
        pendingRequests.arriveAndAwaitAdvance()
    }

    fun fetchSpinnerKeputusan(){
        var arrayRequest =  JsonArray()

        // A LinkedHashMap keeps insertion order, so in every fetch @UniqueDesc is the first
        // element of the array, followed by the other parameters in the order they are put.
        val params = LinkedHashMap<String,String>()

        params["@UniqueDesc"] = "M_Keputusan_DDL"
        params["@Type"] = "1"

        params.entries.forEach {
            var arrayParam = JsonObject()
            arrayParam.addProperty("Params", it.key)
            arrayParam.addProperty("ParamsValue",it.value)
            arrayRequest.add(arrayParam)
        }

        // Returns as soon as the request is subscribed; the outcome arrives later on the main
        // thread.
        getData(arrayRequest)
    }

    fun fetchSpinnerPICVendor(){
        var arrayRequest =  JsonArray()

        val params = LinkedHashMap<String,String>()

        params["@UniqueDesc"] = "SPT_NonConformance_PICVendor_DDL"
        params["@kodeproyek"] = sessionManager.kodeProyek

        params.entries.forEach {
            var arrayParam = JsonObject()
            arrayParam.addProperty("Params", it.key)
            arrayParam.addProperty("ParamsValue",it.value)
            arrayRequest.add(arrayParam)
        }

        getData(arrayRequest)
    }

    /**
     * Runs first inside the executor's Callable. It requests page 1 with page size 1000 and an
     * empty sort. The where condition keeps users whose role hierarchy is set, whose project code
     * matches the session's, and whose role is one of the four listed names.
     */
    fun fetchSpinnerAssignTo(){
        var arrayRequest =  JsonArray()

        val params = LinkedHashMap<String,String>()

        params["@UniqueDesc"] = "GetList_AssignToo_Inq"
        params["@currentpage"] = "1"
        params["@Pagesize"] = "1000"
        params["@SortBy"] = ""
        params["@whereCond"] = " and M_USER_ROLE.Hierarchy is not null" +
                " AND M_USER_ROLE.Kd_Proyek = \'"+ sessionManager.kodeProyek + "\'" +
                " AND Role_Name IN ('SM','HSE Supervisor','QSPV','Mekanik')"

        params.entries.forEach {
            var arrayParam = JsonObject()
            arrayParam.addProperty("Params", it.key)
            arrayParam.addProperty("ParamsValue",it.value)
            arrayRequest.add(arrayParam)
        }

        getData(arrayRequest)
    }

    fun fetchSpinnerHSEManager(){
        var arrayRequest =  JsonArray()

        val params = LinkedHashMap<String,String>()

        params["@UniqueDesc"] = "SPM_User_GetByJabatan"
        params["@Jabatan"] = "'hse manager', 'hse officer', 'hse supervisor', 'hse supervisor (pjs)','MANAGER-PROJECT SUPPORT HSE'"
        params["@kodeproyek"] = sessionManager.kodeProyek

        params.entries.forEach {
            var arrayParam = JsonObject()
            arrayParam.addProperty("Params", it.key)
            arrayParam.addProperty("ParamsValue",it.value)
            arrayRequest.add(arrayParam)
        }

        getData(arrayRequest)
    }

    fun fetchSpinnerSiteManager(){
        var arrayRequest =  JsonArray()

        val params = LinkedHashMap<String,String>()

        params["@UniqueDesc"] = "SPM_User_GetByJabatan"
        params["@Jabatan"] = "'SITE MANAGER FOM WORK', 'SITE MANAGER M/E', 'SITE MANAGER S/A', 'SITE MANAGER S/A (pjs)'"
        params["@kodeproyek"] = ""

        params.entries.forEach {
            var arrayParam = JsonObject()
            arrayParam.addProperty("Params", it.key)
            arrayParam.addProperty("ParamsValue",it.value)
            arrayRequest.add(arrayParam)
        }

        getData(arrayRequest)
    }

    fun fetchSpinnerProjectManager(){
        var arrayRequest =  JsonArray()

        val params = LinkedHashMap<String,String>()

        params["@UniqueDesc"] = "SPM_User_GetByJabatan"
        params["@Jabatan"] = "'project manager','pm'"
        params["@kodeproyek"] = ""

        params.entries.forEach {
            var arrayParam = JsonObject()
            arrayParam.addProperty("Params", it.key)
            arrayParam.addProperty("ParamsValue",it.value)
            arrayRequest.add(arrayParam)
        }

        getData(arrayRequest)
    }

    fun fetchSpinnerSeverity(){
        var arrayRequest =  JsonArray()

        val params = LinkedHashMap<String,String>()

        params["@UniqueDesc"] = "SP_Ms_Failure_Risk_DDL"
        params["@Type"] = "1"

        params.entries.forEach {
            var arrayParam = JsonObject()
            arrayParam.addProperty("Params", it.key)
            arrayParam.addProperty("ParamsValue",it.value)
            arrayRequest.add(arrayParam)
        }

        getData(arrayRequest)
    }

    fun fetchSpinnerSubject(){
        var arrayRequest =  JsonArray()

        val params = LinkedHashMap<String,String>()

        params["@UniqueDesc"] = "SP_M_Failure_Effect_DDL"
        params["@Tipe"] = "HSE"
        params["@whereCond"] = ""

        params.entries.forEach {
            var arrayParam = JsonObject()
            arrayParam.addProperty("Params", it.key)
            arrayParam.addProperty("ParamsValue",it.value)
            arrayRequest.add(arrayParam)
        }

        getData(arrayRequest)


        // A second, independent array is needed. Adding these entries to the first array would
        // change a request already handed to getData.
        var arrayRequest2 =  JsonArray()

        val params2 = LinkedHashMap<String,String>()

        params2["@UniqueDesc"] = "SP_M_Failure_Effect_DDL"
        params2["@Tipe"] = "QNC"
        params2["@whereCond"] = ""

        params2.entries.forEach {
            var arrayParam = JsonObject()
            arrayParam.addProperty("Params", it.key)
            arrayParam.addProperty("ParamsValue",it.value)
            arrayRequest2.add(arrayParam)
        }

        getData(arrayRequest2)
    }

    /**
     * Unfiltered list: page 1, page size 1000, with an empty sort and an empty where condition.
     */
    fun fetchSpinnerClassification(){
        var arrayRequest =  JsonArray()

        val params = LinkedHashMap<String,String>()

        params["@UniqueDesc"] = "M_NonConformity_Classification_DDL"
        params["@currentpage"] = "1"
        params["@Pagesize"] = "1000"
        params["@SortBy"] = ""
        params["@whereCond"] = ""

        params.entries.forEach {
            var arrayParam = JsonObject()
            arrayParam.addProperty("Params", it.key)
            arrayParam.addProperty("ParamsValue",it.value)
            arrayRequest.add(arrayParam)
        }

        getData(arrayRequest)
    }

    /**
     * Same paging as the classification fetch, with the where condition restricted to the session
     * project code through Kode_proyek.
     */
    fun fetchVendor(){
        var arrayRequest =  JsonArray()

        val params = LinkedHashMap<String,String>()

        params["@UniqueDesc"] = "List_VendorAssign_DDL"
        params["@currentpage"] = "1"
        params["@Pagesize"] = "1000"
        params["@SortBy"] = ""
        params["@whereCond"] = " and Kode_proyek = '" + sessionManager.kodeProyek +"' "

        params.entries.forEach {
            var arrayParam = JsonObject()
            arrayParam.addProperty("Params", it.key)
            arrayParam.addProperty("ParamsValue",it.value)
            arrayRequest.add(arrayParam)
        }

        getData(arrayRequest)
    }

    fun fetchSpinnerWork(){
        var arrayRequest =  JsonArray()

        val params = LinkedHashMap<String,String>()

        params["@UniqueDesc"] = "SPT_Pekerjaan_DDL_Mobile_QHSE"
        params["@Kode_Proyek"] = sessionManager.kodeProyek
        // Both bounds are sent as fixed literal strings, not formatted from any date value.
        params["@StartDate"] = "1/1/1753"
        params["@EndDate"] = "12/31/9999 11:59:59 PM"

        params.entries.forEach {
            var arrayParam = JsonObject()
            arrayParam.addProperty("Params", it.key)
            arrayParam.addProperty("ParamsValue",it.value)
            arrayRequest.add(arrayParam)
        }

        getData(arrayRequest)
    }

    fun fetchSpinnerFloor(){
        var arrayRequest =  JsonArray()

        val params = LinkedHashMap<String,String>()

        params["@UniqueDesc"] = "SPT_SPRZonaKerja_DDL_Mobile"
        params["@Mode"] = "Lantai"
        params["@whereCond"] = "[T_BS_Setting].KodeProject = \'"+ sessionManager.kodeProyek + "' "

        params.entries.forEach {
            var arrayParam = JsonObject()
            arrayParam.addProperty("Params", it.key)
            arrayParam.addProperty("ParamsValue",it.value)
            arrayRequest.add(arrayParam)
        }

        getData(arrayRequest)
    }

    fun fetchSpinnerZone(){
        var arrayRequest =  JsonArray()

        val params = LinkedHashMap<String,String>()

        params["@UniqueDesc"] = "SPT_SPRZonaKerja_DDL_Mobile"
        params["@Mode"] = "Zona"
        params["@whereCond"] = "[M_Area].Kode_Proyek = \'"+ sessionManager.kodeProyek + "' "

        params.entries.forEach {
            var arrayParam = JsonObject()
            arrayParam.addProperty("Params", it.key)
            arrayParam.addProperty("ParamsValue",it.value)
            arrayRequest.add(arrayParam)
        }

        getData(arrayRequest)
    }

    fun fetchSumberInspeksi(){
        var arrayRequest =  JsonArray()

        val params = LinkedHashMap<String,String>()

        params["@UniqueDesc"] = "Get_Inspeksi_SumberInspeksi"
        params["@whereCond"] = ""

        params.entries.forEach {
            var arrayParam = JsonObject()
            arrayParam.addProperty("Params", it.key)
            arrayParam.addProperty("ParamsValue",it.value)
            arrayRequest.add(arrayParam)
        }

        getData(arrayRequest)
    }

    /**
     * The last request onHandleIntent starts, with the same two-parameter shape as the previous
     * fetch.
     */
    fun fetchJenisTemuanInspeksi(){
        var arrayRequest =  JsonArray()

        val params = LinkedHashMap<String,String>()

        params["@UniqueDesc"] = "Get_Inspeksi_JenisTemuan"
        params["@whereCond"] = ""

        params.entries.forEach {
            var arrayParam = JsonObject()
            arrayParam.addProperty("Params", it.key)
            arrayParam.addProperty("ParamsValue",it.value)
            arrayRequest.add(arrayParam)
        }

        getData(arrayRequest)
    }

    /**
     * Registers one Phaser party, then builds a Single that checks connectivity, sends the inquiry
     * on an io thread and delivers the outcome on the main thread. The party is released in
     * doOnEvent, which runs for both success and error, so a failed request still lets
     * onHandleIntent finish.
     */
    private fun getData(arrayRequest: JsonArray) {

        // Registered before subscribing so the party exists before doOnEvent can release it.
        // Otherwise the service could advance early, or the release could throw
        // IllegalStateException for lack of an unarrived party.
        pendingRequests.register()
        // andThen subscribes to the inquiry only after the connectivity Completable completes. An
        // error from that check skips the inquiry and goes straight to doOnEvent and onError.
        // Because observeOn comes before doOnEvent, the Phaser release and the observer callbacks
        // run on the main thread, never on the blocked worker thread.
        networkRequest = networkInteractor.hasNetworkConnectionCompletable()
                .andThen(apiService.doInquiry(arrayRequest))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {

                }
                .doOnEvent { d, throwable ->
                    pendingRequests.arriveAndDeregister()

                }
                .subscribeWith(object : DisposableSingleObserver<HeaderResponse>() {
                    override fun onSuccess(t: HeaderResponse) {

                    }

                    // Runs after doOnEvent has already released the party, so emitting here does
                    // not hold up onHandleIntent.
                    override fun onError(e: Throwable) {
                        fetchErrors.onNext(e)

                    }
                })
    }

    /**
     * Inserts one HSE category row and counts it. Unlike the other save methods, it has no
     * progress step or per-type broadcast, only the shared completion test.
     */
    fun saveToOfflineHseCategoryEnt(listdata : HseCategoryEnt){

        daoHseCategoryEnt.insertHseCategoryEnt(listdata)

        countHseCategoryGetLoaded = countHseCategoryGetLoaded + 1

        // The completion test is three nested conditions: the assign-to, severity and subject
        // flags, then the other seven flags, then eight expected-versus-loaded count pairs. All
        // three levels must hold for the overall broadcast.
        if(loadedAssignTo == 1 &&
                loadedSeverity == 1 &&
                loadedSubject == 1) {

            if (
                    loadedClassification == 1 &&
                    loadedVendor == 1 &&
                    loadedWork == 1 &&
                    loadedFloor == 1 &&
                    loadedZone == 1 &&
                    loadedKeputusan == 1 &&
                    loadedPICVendor == 1){


                // The compared pairs are severity, classification, vendor, work, floor, zone,
                // keputusan and PIC vendor. The HSE category, assign-to and subject counts are not
                // checked.
                if(
                        countSeverityGet == countSeverityGetLoaded &&

                        countClassificationGet == countClassificationGetLoaded &&

                        countVendorGet == countVendorGetLoaded &&

                        countWorkGet == countWorkGetLoaded &&

                        countFloorGet == countFloorGetLoaded &&

                        countZoneGet == countZoneGetLoaded &&

                        countKeputusanGet == countKeputusanGetLoaded &&

                        countPICVendorGet == countPICVendorGetLoaded )

                {
                    Log.d("syncFinished", "syncFinished")

                    // Sends action synchronize_master_result with isSucceed true. Since every save
                    // method runs the same test, any later save that leaves all conditions true
                    // sends it again, for example one more HSE category row.
                    mContext.sendBroadcast(Intent("synchronize_master_result").apply { putExtra("isSucceed",true) });
                }}}
    }

    /**
     * Inserts one assign-to row. When the loaded count reaches countAssignToGet, it adds 10 to the
     * percentage and publishes it, then runs the shared completion test.
     */
    fun saveToOfflineAssignToPIC(listdata : AssignToPICInqEnt){

        daoAssignToPIC.insertAssignToPIC(listdata)

        countAssignToGetLoaded++

        if(countAssignToGet == countAssignToGetLoaded){
            currentPercentage += 10
            sessionManager.syncPercentage = currentPercentage

            // The per-type broadcast is sent only when the default preferences hold isActive true,
            // and a missing key counts as false. The percentage is stored either way.
            if(PreferenceManager.getDefaultSharedPreferences(mContext)
                    .getBoolean("isActive", false))
            {
                // Uses its own action, synchronize_master_result_assignto, separate from the
                // overall result action.
                mContext.sendBroadcast(Intent("synchronize_master_result_assignto").apply { putExtra("isSucceed",true) });
            }
        }

        if(loadedAssignTo == 1 &&
                loadedSeverity == 1 &&
                loadedSubject == 1) {

            if (
                    loadedClassification == 1 &&
                    loadedVendor == 1 &&
                    loadedWork == 1 &&
                    loadedFloor == 1 &&
                    loadedZone == 1 &&
                    loadedKeputusan == 1 &&
                    loadedPICVendor == 1){


                if(
                        countSeverityGet == countSeverityGetLoaded &&

                        countClassificationGet == countClassificationGetLoaded &&

                        countVendorGet == countVendorGetLoaded &&

                        countWorkGet == countWorkGetLoaded &&

                        countFloorGet == countFloorGetLoaded &&

                        countZoneGet == countZoneGetLoaded &&

                        countKeputusanGet == countKeputusanGetLoaded &&

                        countPICVendorGet == countPICVendorGetLoaded )

                        {
                    Log.d("syncFinished", "syncFinished")

                    mContext.sendBroadcast(Intent("synchronize_master_result").apply { putExtra("isSucceed",true) });
                }}}
    }

    /**
     * Same sequence as the assign-to save, for severity rows. Severity is also one of the count
     * pairs in the completion test, so once a severity save goes past its total, for example
     * expected 5 and loaded 6, that test can no longer pass.
     */
    fun saveToOfflineSeverityMaster(listdata : SeverityMasterEnt){

        daoSeverityMaster.insertSeverityMaster(listdata)

        countSeverityGetLoaded++

        if(countSeverityGet == countSeverityGetLoaded){
            currentPercentage += 10
            sessionManager.syncPercentage = currentPercentage

            if(PreferenceManager.getDefaultSharedPreferences(mContext)
                            .getBoolean("isActive", false))
            {
                // Per-type action synchronize_master_result_severity, again only while isActive is
                // true.
                mContext.sendBroadcast(Intent("synchronize_master_result_severity").apply { putExtra("isSucceed",true) });
            }
        }


        if(loadedAssignTo == 1 &&
                loadedSeverity == 1 &&
                loadedSubject == 1) {

            if (
                    loadedClassification == 1 &&
                    loadedVendor == 1 &&
                    loadedWork == 1 &&
                    loadedFloor == 1 &&
                    loadedZone == 1 &&
                    loadedKeputusan == 1 &&
                    loadedPICVendor == 1){


                if(
                        countSeverityGet == countSeverityGetLoaded &&

                        countClassificationGet == countClassificationGetLoaded &&

                        countVendorGet == countVendorGetLoaded &&

                        countWorkGet == countWorkGetLoaded &&

                        countFloorGet == countFloorGetLoaded &&

                        countZoneGet == countZoneGetLoaded &&

                        countKeputusanGet == countKeputusanGetLoaded &&

                        countPICVendorGet == countPICVendorGetLoaded )

                {
                    Log.d("syncFinished", "syncFinished")

                    mContext.sendBroadcast(Intent("synchronize_master_result").apply { putExtra("isSucceed",true) });
                }}}
    }

    /**
     * Stores a FailureEffectMasterEnt through the failure effect DAO but counts it with the
     * subject counters and reports under the subject action.
     */
    fun saveToOfflineSubjectMaster(listdata : FailureEffectMasterEnt){

        daoFailureEffectMaster.insertFailureEffectMaster(listdata)

        countSubjectGetLoaded = countSubjectGetLoaded + 1

        // The step fires on the single call where both counts meet. Subject counts are not part of
        // the completion test, so extra subject saves do not block it.
        if(countSubjectGet == countSubjectGetLoaded){
            currentPercentage += 10
            sessionManager.syncPercentage = currentPercentage

            if(PreferenceManager.getDefaultSharedPreferences(mContext)
                            .getBoolean("isActive", false))
            {
                mContext.sendBroadcast(Intent("synchronize_master_result_subject").apply { putExtra("isSucceed",true) });
            }
        }


        if(loadedAssignTo == 1 &&
                loadedSeverity == 1 &&
                loadedSubject == 1) {

            if (
                    loadedClassification == 1 &&
                    loadedVendor == 1 &&
                    loadedWork == 1 &&
                    loadedFloor == 1 &&
                    loadedZone == 1 &&
                    loadedKeputusan == 1 &&
                    loadedPICVendor == 1){


                if(
                        countSeverityGet == countSeverityGetLoaded &&

                        countClassificationGet == countClassificationGetLoaded &&

                        countVendorGet == countVendorGetLoaded &&

                        countWorkGet == countWorkGetLoaded &&

                        countFloorGet == countFloorGetLoaded &&

                        countZoneGet == countZoneGetLoaded &&

                        countKeputusanGet == countKeputusanGetLoaded &&

                        countPICVendorGet == countPICVendorGetLoaded )

                {
                    Log.d("syncFinished", "syncFinished")

                    mContext.sendBroadcast(Intent("synchronize_master_result").apply { putExtra("isSucceed",true) });
                }}}
    }

    /**
     * Classification rows follow the same pattern. Their count pair is in the completion test, so
     * the overall broadcast waits until exactly countClassificationGet rows have been saved here.
     */
    fun saveToOfflineClassificationMaster(listdata : ClassificationMasterEnt){

        daoClassificationMaster.insertClassificationMaster(listdata)

        countClassificationGetLoaded = countClassificationGetLoaded + 1

        if(countClassificationGet == countClassificationGetLoaded){
            // Example: with three types already done, this step moves currentPercentage from 30 to
            // 40.
            currentPercentage += 10
            sessionManager.syncPercentage = currentPercentage

            if(PreferenceManager.getDefaultSharedPreferences(mContext)
                            .getBoolean("isActive", false))
            {
                mContext.sendBroadcast(Intent("synchronize_master_result_classification").apply { putExtra("isSucceed",true) });
            }
        }


        if(loadedAssignTo == 1 &&
                loadedSeverity == 1 &&
                loadedSubject == 1) {

            if (
                    loadedClassification == 1 &&
                    loadedVendor == 1 &&
                    loadedWork == 1 &&
                    loadedFloor == 1 &&
                    loadedZone == 1 &&
                    loadedKeputusan == 1 &&
                    loadedPICVendor == 1){


                if(
                        countSeverityGet == countSeverityGetLoaded &&

                        countClassificationGet == countClassificationGetLoaded &&

                        countVendorGet == countVendorGetLoaded &&

                        countWorkGet == countWorkGetLoaded &&

                        countFloorGet == countFloorGetLoaded &&

                        countZoneGet == countZoneGetLoaded &&

                        countKeputusanGet == countKeputusanGetLoaded &&

                        countPICVendorGet == countPICVendorGetLoaded )

                {
                    Log.d("syncFinished", "syncFinished")

                    mContext.sendBroadcast(Intent("synchronize_master_result").apply { putExtra("isSucceed",true) });
                }}}
    }

    /**
     * Vendor rows, counted against countVendorGet. Like classification, the vendor pair must be
     * equal for the overall broadcast.
     */
    fun saveToOfflineVendorMaster(listdata : VendorMasterEnt){

        daoVendorMaster.insertVendorMaster(listdata)

        countVendorGetLoaded++

        if(countVendorGet == countVendorGetLoaded){
            currentPercentage += 10
            sessionManager.syncPercentage = currentPercentage

            if(PreferenceManager.getDefaultSharedPreferences(mContext)
                            .getBoolean("isActive", false))
            {
                // Per-type action synchronize_master_result_vendor.
                mContext.sendBroadcast(Intent("synchronize_master_result_vendor").apply { putExtra("isSucceed",true) });
            }
        }


        if(loadedAssignTo == 1 &&
                loadedSeverity == 1 &&
                loadedSubject == 1) {

            if (
                    loadedClassification == 1 &&
                    loadedVendor == 1 &&
                    loadedWork == 1 &&
                    loadedFloor == 1 &&
                    loadedZone == 1 &&
                    loadedKeputusan == 1 &&
                    loadedPICVendor == 1){


                if(
                        countSeverityGet == countSeverityGetLoaded &&

                        countClassificationGet == countClassificationGetLoaded &&

                        countVendorGet == countVendorGetLoaded &&

                        countWorkGet == countWorkGetLoaded &&

                        countFloorGet == countFloorGetLoaded &&

                        countZoneGet == countZoneGetLoaded &&

                        countKeputusanGet == countKeputusanGetLoaded &&

                        countPICVendorGet == countPICVendorGetLoaded )

                {
                    Log.d("syncFinished", "syncFinished")

                    mContext.sendBroadcast(Intent("synchronize_master_result").apply { putExtra("isSucceed",true) });
                }}}
    }


    /**
     * Work rows, with the same insert, count, step and test sequence. The work pair is part of the
     * completion test.
     */
    fun saveToOfflineWorkMaster(listdata : WorkMasterEnt){

        daoWorkMaster.insertWorkMaster(listdata)

        countWorkGetLoaded++

        if(countWorkGet == countWorkGetLoaded){
            currentPercentage += 10
            sessionManager.syncPercentage = currentPercentage

            if(PreferenceManager.getDefaultSharedPreferences(mContext)
                            .getBoolean("isActive", false))
            {
                // Per-type action synchronize_master_result_work.
                mContext.sendBroadcast(Intent("synchronize_master_result_work").apply { putExtra("isSucceed",true) });
            }
        }


        if(loadedAssignTo == 1 &&
                loadedSeverity == 1 &&
                loadedSubject == 1) {

            if (
                    loadedClassification == 1 &&
                    loadedVendor == 1 &&
                    loadedWork == 1 &&
                    loadedFloor == 1 &&
                    loadedZone == 1 &&
                    loadedKeputusan == 1 &&
                    loadedPICVendor == 1){


                if(
                        countSeverityGet == countSeverityGetLoaded &&

                        countClassificationGet == countClassificationGetLoaded &&

                        countVendorGet == countVendorGetLoaded &&

                        countWorkGet == countWorkGetLoaded &&

                        countFloorGet == countFloorGetLoaded &&

                        countZoneGet == countZoneGetLoaded &&

                        countKeputusanGet == countKeputusanGetLoaded &&

                        countPICVendorGet == countPICVendorGetLoaded )

                {
                    Log.d("syncFinished", "syncFinished")

                    mContext.sendBroadcast(Intent("synchronize_master_result").apply { putExtra("isSucceed",true) });
                }}}
    }

    /**
     * Floor rows. The floor pair is compared in the completion test alongside the zone pair that
     * the next method maintains.
     */
    fun saveToOfflineFloorMaster(listdata : FloorMasterEnt){

        daoFloorMaster.insertFloorMaster(listdata)

        countFloorGetLoaded++

        if(countFloorGet == countFloorGetLoaded){
            currentPercentage += 10
            sessionManager.syncPercentage = currentPercentage

            if(PreferenceManager.getDefaultSharedPreferences(mContext)
                            .getBoolean("isActive", false))
            {
                // Per-type action synchronize_master_result_floor.
                mContext.sendBroadcast(Intent("synchronize_master_result_floor").apply { putExtra("isSucceed",true) });
            }
        }


        if(loadedAssignTo == 1 &&
                loadedSeverity == 1 &&
                loadedSubject == 1) {

            if (
                    loadedClassification == 1 &&
                    loadedVendor == 1 &&
                    loadedWork == 1 &&
                    loadedFloor == 1 &&
                    loadedZone == 1 &&
                    loadedKeputusan == 1 &&
                    loadedPICVendor == 1){


                if(
                        countSeverityGet == countSeverityGetLoaded &&

                        countClassificationGet == countClassificationGetLoaded &&

                        countVendorGet == countVendorGetLoaded &&

                        countWorkGet == countWorkGetLoaded &&

                        countFloorGet == countFloorGetLoaded &&

                        countZoneGet == countZoneGetLoaded &&

                        countKeputusanGet == countKeputusanGetLoaded &&

                        countPICVendorGet == countPICVendorGetLoaded )

                {
                    Log.d("syncFinished", "syncFinished")

                    mContext.sendBroadcast(Intent("synchronize_master_result").apply { putExtra("isSucceed",true) });
                }}}
    }

    /**
     * Zone rows, counted against countZoneGet and included in the completion test.
     */
    fun saveToOfflineZoneMaster(listdata : ZoneMasterEnt){

        daoZoneMaster.insertZoneMaster(listdata)

        countZoneGetLoaded++

        if(countZoneGet == countZoneGetLoaded){
            currentPercentage += 10
            sessionManager.syncPercentage = currentPercentage

            if(PreferenceManager.getDefaultSharedPreferences(mContext)
                            .getBoolean("isActive", false))
            {
                // Per-type action synchronize_master_result_zone.
                mContext.sendBroadcast(Intent("synchronize_master_result_zone").apply { putExtra("isSucceed",true) });
            }
        }


        if(loadedAssignTo == 1 &&
                loadedSeverity == 1 &&
                loadedSubject == 1) {

            if (
                    loadedClassification == 1 &&
                    loadedVendor == 1 &&
                    loadedWork == 1 &&
                    loadedFloor == 1 &&
                    loadedZone == 1 &&
                    loadedKeputusan == 1 &&
                    loadedPICVendor == 1){


                if(
                        countSeverityGet == countSeverityGetLoaded &&

                        countClassificationGet == countClassificationGetLoaded &&

                        countVendorGet == countVendorGetLoaded &&

                        countWorkGet == countWorkGetLoaded &&

                        countFloorGet == countFloorGetLoaded &&

                        countZoneGet == countZoneGetLoaded &&

                        countKeputusanGet == countKeputusanGetLoaded &&

                        countPICVendorGet == countPICVendorGetLoaded )

                {
                    Log.d("syncFinished", "syncFinished")

                    mContext.sendBroadcast(Intent("synchronize_master_result").apply { putExtra("isSucceed",true) });
                }}}
    }

    /**
     * PIC vendor rows. When this is the tenth type to reach its total, its step takes
     * currentPercentage from 90 to 100.
     */
    fun saveToOfflinePICVendorMaster(listdata : PICVendorMasterEnt){

        daoPICVendorMaster.insertPICVendorMaster(listdata)

        countPICVendorGetLoaded++

        if(countPICVendorGet == countPICVendorGetLoaded){
            currentPercentage += 10
            sessionManager.syncPercentage = currentPercentage

            if(PreferenceManager.getDefaultSharedPreferences(mContext)
                            .getBoolean("isActive", false))
            {
                // Per-type action synchronize_master_result_picvendor.
                mContext.sendBroadcast(Intent("synchronize_master_result_picvendor").apply { putExtra("isSucceed",true) });
            }
        }


        if(loadedAssignTo == 1 &&
                loadedSeverity == 1 &&
                loadedSubject == 1) {

            if (
                    loadedClassification == 1 &&
                    loadedVendor == 1 &&
                    loadedWork == 1 &&
                    loadedFloor == 1 &&
                    loadedZone == 1 &&
                    loadedKeputusan == 1 &&
                    loadedPICVendor == 1){


                if(
                        countSeverityGet == countSeverityGetLoaded &&

                        countClassificationGet == countClassificationGetLoaded &&

                        countVendorGet == countVendorGetLoaded &&

                        countWorkGet == countWorkGetLoaded &&

                        countFloorGet == countFloorGetLoaded &&

                        countZoneGet == countZoneGetLoaded &&

                        countKeputusanGet == countKeputusanGetLoaded &&

                        countPICVendorGet == countPICVendorGetLoaded )

                {
                    Log.d("syncFinished", "syncFinished")

                    mContext.sendBroadcast(Intent("synchronize_master_result").apply { putExtra("isSucceed",true) });
                }}}
    }

    /**
     * Keputusan rows, with the same sequence as the other progress-tracking saves. Its count pair
     * is the seventh of the eight compared in the completion test.
     */
    fun saveToOfflineKeputusanMaster(listdata : KeputusanMasterEnt){

        daoKeputusanMaster.insertKeputusanMaster(listdata)

        countKeputusanGetLoaded++

        if(countKeputusanGet == countKeputusanGetLoaded){
            currentPercentage += 10
            sessionManager.syncPercentage = currentPercentage

            if(PreferenceManager.getDefaultSharedPreferences(mContext)
                            .getBoolean("isActive", false))
            {
                // Per-type action synchronize_master_result_keputusan.
                mContext.sendBroadcast(Intent("synchronize_master_result_keputusan").apply { putExtra("isSucceed",true) });
            }
        }


        if(loadedAssignTo == 1 &&
                loadedSeverity == 1 &&
                loadedSubject == 1) {

            if (
                    loadedClassification == 1 &&
                    loadedVendor == 1 &&
                    loadedWork == 1 &&
                    loadedFloor == 1 &&
                    loadedZone == 1 &&
                    loadedKeputusan == 1 &&
                    loadedPICVendor == 1){


                if(
                        countSeverityGet == countSeverityGetLoaded &&

                        countClassificationGet == countClassificationGetLoaded &&

                        countVendorGet == countVendorGetLoaded &&

                        countWorkGet == countWorkGetLoaded &&

                        countFloorGet == countFloorGetLoaded &&

                        countZoneGet == countZoneGetLoaded &&

                        countKeputusanGet == countKeputusanGetLoaded &&

                        countPICVendorGet == countPICVendorGetLoaded )

                {
                    Log.d("syncFinished", "syncFinished")

                    // The overall broadcast carries only isSucceed. Receivers learn that every
                    // checked condition held, not which save triggered it.
                    mContext.sendBroadcast(Intent("synchronize_master_result").apply { putExtra("isSucceed",true) });
                }}}
    }

}
