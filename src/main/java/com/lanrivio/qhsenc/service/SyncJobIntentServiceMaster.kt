/*
 * Downloads the project's master and lookup tables and writes them into local DAOs, reporting
 * progress through a notification, a session percentage and broadcasts. onHandleWork runs one task
 * that calls the fetch methods in a fixed order. Each fetch builds a list of Params/ParamsValue
 * objects and hands it to getData, which posts the request, records how many rows came back in
 * per-table counters and starts one coroutine per row. The saveToOffline methods count saved rows
 * against those totals and step the progress. Once every tracked table is loaded and fully saved,
 * they store a new last-updated time and announce completion; all of this state lives in mutable
 * fields shared by every step.
 */
package com.lanrivio.qhsenc.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.preference.PreferenceManager
import android.util.Log
import androidx.core.app.JobIntentService
import androidx.core.app.NotificationCompat
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.lanrivio.qhsenc.R
import com.lanrivio.qhsenc.data.local.AssignToPICInqEntDao
import com.lanrivio.qhsenc.data.local.ClassificationMasterDao
import com.lanrivio.qhsenc.data.local.CommentEntDao
import com.lanrivio.qhsenc.data.local.CoordinatesEntDao
import com.lanrivio.qhsenc.data.local.FailureEffectMasterDao
import com.lanrivio.qhsenc.data.local.FloorMasterDao
import com.lanrivio.qhsenc.data.local.HseCategoryEntDao
import com.lanrivio.qhsenc.data.local.KeputusanMasterDao
import com.lanrivio.qhsenc.data.local.NonConformanceEntDao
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
import com.lanrivio.qhsenc.data.remote.model.HseCategoryEnt
import com.lanrivio.qhsenc.data.remote.model.KeputusanMasterEnt
import com.lanrivio.qhsenc.data.remote.model.LastUpdatedEnt
import com.lanrivio.qhsenc.data.remote.model.PICVendorMasterEnt
import com.lanrivio.qhsenc.data.remote.model.SeverityMasterEnt
import com.lanrivio.qhsenc.data.remote.model.VendorMasterEnt
import com.lanrivio.qhsenc.data.remote.model.WorkMasterEnt
import com.lanrivio.qhsenc.data.remote.model.ZoneMasterEnt
import com.lanrivio.qhsenc.network.NetworkInteractor
import com.lanrivio.qhsenc.ui.misc.SessionManager
import dagger.android.AndroidInjection
import io.reactivex.disposables.Disposables
import io.reactivex.subjects.PublishSubject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.jetbrains.anko.doAsync
import org.json.JSONObject

/**
 * Runs as a JobIntentService, so onHandleWork is called on a background thread for each enqueued
 * intent. The injected API service and DAOs can only be used after onCreate has run
 * AndroidInjection.
 */
class SyncJobIntentServiceMaster : JobIntentService() {

    /**
     * Sends the inquiry requests built by the fetch methods; getData calls doInquiryCall and runs
     * it synchronously with execute().
     */
    @Inject
    lateinit var apiService: TotalAPIService

    @Inject
    lateinit var networkInteractor: NetworkInteractor

    /**
     * Supplies kodeProyek, which scopes most requests and keys the last-updated record, and
     * receives syncPercentage each time a table's progress step fires.
     */
    @Inject
    lateinit var sessionManager: SessionManager

    /**
     * Holds the last-updated record per project: it is read before the download to choose the date
     * cutoff and written when the completion check passes.
     */
    @Inject
    lateinit var daoNonConformanceEnt: NonConformanceEntDao

    @Inject
    lateinit var daoHseCategoryEnt: HseCategoryEntDao

    @Inject
    lateinit var daoFloorMaster: FloorMasterDao

    @Inject
    lateinit var daoZoneMaster: ZoneMasterDao

    @Inject
    lateinit var daoKeputusanMaster: KeputusanMasterDao

    @Inject
    lateinit var daoPICVendorMaster: PICVendorMasterDao

    @Inject
    lateinit var daoClassificationMaster: ClassificationMasterDao

    @Inject
    lateinit var daoVendorMaster: VendorMasterDao

    @Inject
    lateinit var daoWorkMaster: WorkMasterDao

    @Inject
    lateinit var daoPictureFinding: PictureFindingEntDao

    @Inject
    lateinit var daoPictureProgress: PictureProgressEntDao

    @Inject
    lateinit var daoAssignToPIC: AssignToPICInqEntDao

    @Inject
    lateinit var daoSeverityMaster: SeverityMasterDao

    @Inject
    lateinit var daoFailureEffectMaster: FailureEffectMasterDao

    @Inject
    lateinit var daoCoordinate: CoordinatesEntDao

    @Inject
    lateinit var daoComments: CommentEntDao

    private var networkRequest = Disposables.disposed()
    val networkErrors = PublishSubject.create<Throwable>()
    val fetchErrors = PublishSubject.create<Throwable>()

    /**
     * For each table, the loaded flag goes from 0 to 1 when getData receives its response, the Get
     * count holds how many rows that response reported, and the GetLoaded count rises by one with
     * each saved row. The completion check in the save methods compares all of these.
     */
    var loadedAssignTo = 0;
    /**
     * Unlike most Get counts, this one is added to rather than replaced: four requests each add
     * their row count (the assign-to list and the site, project and HSE manager lists). For
     * example, 12, 3, 2 and 5 rows give 22.
     */
    var countAssignToGet = 0;
    var countAssignToGetLoaded = 0;

    var loadedSeverity = 0;
    var countSeverityGet = 0;
    var countSeverityGetLoaded = 0;

    /**
     * getData adds to countSubjectGet and saveToOfflineSubjectMaster steps countSubjectGetLoaded,
     * but only loadedSubject takes part in the completion check; the two subject counts do not.
     */
    var loadedSubject = 0;
    var countSubjectGet = 0;
    var countSubjectGetLoaded = 0;

    var loadedClassification = 0;
    var countClassificationGet = 0;
    var countClassificationGetLoaded = 0;

    var loadedVendor = 0;
    var countVendorGet = 0;
    var countVendorGetLoaded = 0;

    var loadedWork = 0;
    var countWorkGet = 0;
    var countWorkGetLoaded = 0;

    var loadedFloor = 0;
    var countFloorGet = 0;
    var countFloorGetLoaded = 0;

    var loadedZone = 0;
    var countZoneGet = 0;
    var countZoneGetLoaded = 0;

    var loadedKeputusan = 0;
    var countKeputusanGet = 0;
    var countKeputusanGetLoaded = 0;

    var loadedPICVendor = 0;
    var countPICVendorGet = 0;
    var countPICVendorGetLoaded = 0;

    /**
     * There is no loaded flag for these. Both the sumber and temuan requests add into
     * countHseCategoryGet, and neither count takes part in the completion check.
     */
    var countHseCategoryGet = 0
    var countHseCategoryGetLoaded = 0

    /**
     * Set to 0 at the start of each run and raised by 10 whenever a table's saved count reaches
     * its reported count. It is copied into sessionManager.syncPercentage after each step.
     */
    var currentPercentage: Int = 0

    /**
     * Shared by every progress update, so each notify with id 1 replaces the same notification.
     * The channel id must match the one onCreate registers, or on Android O and later the
     * notification is not shown.
     */
    var builder: NotificationCompat.Builder = NotificationCompat.Builder(this, "QHSENotif").apply {
        setContentTitle("Offline Data Download")
        setContentText("Download in progress")
        setSmallIcon(R.drawable.ic_file_download_black_24dp)
        setPriority(NotificationCompat.PRIORITY_LOW)
    }
    /**
     * Set in onCreate; because it is lateinit, reading it before that throws.
     */
    lateinit var notificationManager: NotificationManager
    /**
     * Scale for setProgress. PROGRESS_CURRENT rises in steps of 10 only while the isActive
     * preference is true, and the completion block sets it to 100.
     */
    val PROGRESS_MAX = 100
    var PROGRESS_CURRENT = 0

    /**
     * Set to the service itself in onCreate; it is used to send broadcasts and to read the default
     * shared preferences.
     */
    lateinit var mContext: Context

    /**
     * Prepares the service before any work arrives: it injects dependencies, gets the
     * NotificationManager and, on Android O and later, registers the QHSENotif channel that the
     * builder posts to.
     */
    override fun onCreate() {
        super.onCreate()
        Log.d("jobTrigger", "Job Execution Started")
        // This must run before the lines below and before onHandleWork, because every @Inject
        // lateinit field throws if it is read before it is set.
        AndroidInjection.inject(this)

        this.mContext = this

        this.notificationManager = mContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Notification channels exist only from API 26; on older versions NotificationCompat
        // ignores the channel id given to the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val nchannel = NotificationChannel(
                "QHSENotif",
                "QHSENotificationChanel",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            nchannel.description = "To Get Notification from QHSE Notification"
            notificationManager.createNotificationChannel(nchannel)
        }
    }

    /**
     * Shows the ongoing progress notification, then runs the whole download on an Anko background
     * task. It blocks on that task's Future with get(), so onHandleWork returns, and the job ends,
     * only after the download and the final result broadcast are done.
     */
    override fun onHandleWork(intent: Intent) {
        builder.setProgress(PROGRESS_MAX, PROGRESS_CURRENT, false)
        builder.setOngoing(true)
        // Every later notify also uses id 1, so each update replaces this notification instead of
        // adding a new one.
        notificationManager.notify(1, builder.build())

        doAsync {
            Log.d("syncServiceMaster", "serviceStarted")
            // Only the percentage is reset here. The row counters, loaded flags and
            // PROGRESS_CURRENT keep whatever values this service instance already holds.
            currentPercentage = 0
            sessionManager.syncPercentage = currentPercentage

            // Starts true and is set to false by either catch below; the final broadcast reports
            // it.
            var isSucceed = true
            // Only one callable is added below, so the fetches inside it run one after another on
            // a single pool thread, and invokeAll is what waits for them.
            var pool = Executors.newFixedThreadPool(15)
            var callables = ArrayList<Callable<Any>?>()
            callables.add((Callable {
                // Null when the project has no stored record; the completion block then takes the
                // insert path instead of the update path.
                val checkLastUpdate =
                    daoNonConformanceEnt.queryLastUpdated(sessionManager.kodeProyek)
                // This is the cutoff used when there is no record or its time is empty. Several
                // requests compare ISNULL(change date, '1900-01-02') > cutoff. With this default,
                // rows that have no change date still pass, because 1900-01-02 is later than
                // 1900-01-01; once a real time is stored, those rows stop passing.
                var lastDateUpdate = "1900-01-01"
                if (checkLastUpdate != null) {
                    if (checkLastUpdate.lastUpdatedTime.isNotEmpty()) {
                        lastDateUpdate = "" + checkLastUpdate.lastUpdatedTime
                    }
                }

                // Each fetch blocks until its response is parsed and all its row jobs finish, so
                // this order is the order in which tables are written. An exception from any fetch
                // skips every fetch after it.
                try {
                    fetchSpinnerAssignTo(lastDateUpdate, checkLastUpdate)
                    fetchSpinnerSeverity(checkLastUpdate)
                    fetchSpinnerSubject(lastDateUpdate, checkLastUpdate)
                    fetchSpinnerClassification(checkLastUpdate)
                    fetchVendor(lastDateUpdate, checkLastUpdate)
                    fetchSpinnerWork(lastDateUpdate, checkLastUpdate)
                    fetchSpinnerFloor(lastDateUpdate, checkLastUpdate)
                    fetchSpinnerZone(lastDateUpdate, checkLastUpdate)
                    fetchSpinnerKeputusan(checkLastUpdate)
                    fetchSpinnerHSEManager(lastDateUpdate, checkLastUpdate)
                    fetchSpinnerSiteManager(lastDateUpdate, checkLastUpdate)
                    fetchSpinnerProjectManager(lastDateUpdate, checkLastUpdate)

                    fetchSumberInspeksi(lastDateUpdate, checkLastUpdate)
                    fetchJenisTemuanInspeksi(lastDateUpdate, checkLastUpdate)
                    // Fetched last, because the save of its last row ends the download.
                    fetchSpinnerPICVendor(lastDateUpdate, checkLastUpdate)

                } catch (e: Exception) {
                    // Any failure inside a fetch ends up here: a null call or body, a response
                    // with isSucceed false, bad JSON or a failing row job. It makes the final
                    // broadcast report isSucceed false.
                    isSucceed = false
                    Log.e("error download offline", e.toString())
                }
            }))

            try {
                // invokeAll returns only after the callable finishes. get() rethrows, wrapped in
                // an ExecutionException, anything the callable did not catch itself, and the catch
                // below turns that into a failed result.
                var futures = pool.invokeAll(callables)
                for (i in futures) {
                    Log.d("SyncService", "" + i.get())
                }
            } catch (e: Throwable) {
                isSucceed = false
                Log.e("SyncService", "Error thread: \"${e.localizedMessage}\"")
            }
            // This is sent after every run, even if a save method already sent
            // synchronize_master_result with isSucceed true when the completion check passed. A
            // receiver can therefore get this action twice in one run.
            val intentBroadcast2 = Intent("synchronize_master_result")
            intentBroadcast2.putExtra("isSucceed", isSucceed)
            this@SyncJobIntentServiceMaster.mContext.sendBroadcast(intentBroadcast2)
        }.get()
    }

    /**
     * Only logs; the notification keeps whatever state it was last posted with.
     */
    override fun onDestroy() {
        super.onDestroy()
        Log.d("jobTrigger", "Job Execution Finished");
    }

    /**
     * Requests the M_Keputusan_DDL list with no date filter, so the full list comes back on every
     * run, and getData clears the synced Keputusan rows before saving it. runBlocking with an
     * async that is awaited at once simply blocks the calling thread until getData and all its row
     * jobs are done.
     */
    fun fetchSpinnerKeputusan(checkLastUpdate: LastUpdatedEnt?) {
        runBlocking {
            // Create an async block
            val deferred = async {
                val arrayRequest = JsonArray()
                // mutableMapOf keeps insertion order, so the parameters are sent in the order
                // written. getData depends on that, because for some requests it looks at the
                // element at index 1.
                val params = mutableMapOf<String, String>(
                    "@UniqueDesc" to "M_Keputusan_DDL",
                    "@Type" to "1"
                )

                // Each entry becomes one object of the form {Params: key, ParamsValue: value} in
                // the request array.
                params.forEach {
                    val obj = JsonObject().apply {
                        addProperty("Params", it.key)
                        addProperty("ParamsValue", it.value)
                    }
                    arrayRequest.add(obj)
                }

                // Invoke network request
                getData(arrayRequest, checkLastUpdate)
            }

            // await returns once getData has finished and rethrows its exception, which carries a
            // failure up to the callable in onHandleWork.
            deferred.await()
        }
    }


    /**
     * Requests the PIC vendor list for the current project. lastUpdate is not among the parameters
     * sent, so the full list comes back each time, and getData clears the synced PIC vendor rows
     * before saving it. This response is the only one that sets loadedPICVendor.
     */
    fun fetchSpinnerPICVendor(lastUpdate: String, checkLastUpdate: LastUpdatedEnt?) {
        Log.d("syncServiceJob", "fetchSpinnerPICVendor")
        runBlocking {
            // Create an async block
            val deferred = async {
                val arrayRequest = JsonArray()
                val params = mutableMapOf<String, String>(
                    "@UniqueDesc" to "SPT_NonConformance_PICVendor_DDL",
                    "@kodeproyek" to sessionManager.kodeProyek
                )

                params.forEach {
                    val obj = JsonObject().apply {
                        addProperty("Params", it.key)
                        addProperty("ParamsValue", it.value)
                    }
                    arrayRequest.add(obj)
                }

                // Invoke network request
                getData(arrayRequest, checkLastUpdate)
            }

            deferred.await()
        }
    }

    /**
     * Requests page 1, up to 1000 rows, of users in the current project whose role is one of the
     * four listed and who changed after lastUpdate. The condition text is built by joining
     * strings, so the quotes around the project code and the date are part of the value. With the
     * default cutoff, the last clause ends in > '1900-01-01'.
     */
    fun fetchSpinnerAssignTo(lastUpdate: String, checkLastUpdate: LastUpdatedEnt?) {
        Log.d("syncServiceJob", "fetchSpinnerAssignTo")
        runBlocking {
            // Create an async block
            val deferred = async {
                val arrayRequest = JsonArray()
                val params = mutableMapOf<String, String>(
                    "@UniqueDesc" to "GetList_AssignToo_Inq",
                    "@currentpage" to "1",
                    "@Pagesize" to "1000",
                    "@SortBy" to "",
                    "@whereCond" to " and M_USER_ROLE.Hierarchy is not null " +
                            "AND M_USER_ROLE.Kd_Proyek = '" + sessionManager.kodeProyek + "' " +
                            "AND Role_Name IN ('SM','HSE Supervisor','QSPV','Mekanik') " +
                            "AND ISNULL(M_USER_ROLE.Tanggal_Ubah, '1900-01-02') > '".plus(lastUpdate).plus("'")
                )

                params.forEach {
                    val obj = JsonObject().apply {
                        addProperty("Params", it.key)
                        addProperty("ParamsValue", it.value)
                    }
                    arrayRequest.add(obj)
                }

                // Invoke network request
                getData(arrayRequest, checkLastUpdate)
            }

            deferred.await()
        }
    }

    fun fetchSpinnerHSEManager(lastUpdate: String, checkLastUpdate: LastUpdatedEnt?) {
        runBlocking {
            // Create an async block
            val deferred = async {
                val arrayRequest = JsonArray()
                // Setup parameters
                val params = mutableMapOf<String, String>(
                    "@UniqueDesc" to "SPM_User_GetByJabatan",
                    "@Jabatan" to "'hse manager', 'hse officer', 'hse supervisor', 'hse supervisor (pjs)','MANAGER-PROJECT SUPPORT HSE'",
                    "@kodeproyek" to "'" + sessionManager.kodeProyek + "','732','726'",
                    "@isFromMobile" to "1",
                    "@lastUpdatedDate" to lastUpdate
                )
                params.forEach {
                    val obj = JsonObject().apply {
                        addProperty("Params", it.key)
                        addProperty("ParamsValue", it.value)
                    }
                    arrayRequest.add(obj)
                }

                // Invoke network request
                getData(arrayRequest, checkLastUpdate)
            }

            deferred.await()
        }
    }

    fun fetchSpinnerSiteManager(lastUpdate: String, checkLastUpdate: LastUpdatedEnt?) {
        runBlocking {
            // Create an async block
            val deferred = async {
                val arrayRequest = JsonArray()
                // Setup parameters
                val params = mutableMapOf<String, String>(
                    "@UniqueDesc" to "SPM_User_GetByJabatan",
                    "@Jabatan" to "'SITE MANAGER FOM WORK', 'SITE MANAGER M/E', 'SITE MANAGER S/A', 'SITE MANAGER S/A (pjs)'",
                    "@kodeproyek" to sessionManager.kodeProyek,
                    "@isFromMobile" to "1",
                    "@lastUpdatedDate" to lastUpdate
                )
                params.forEach {
                    val obj = JsonObject().apply {
                        addProperty("Params", it.key)
                        addProperty("ParamsValue", it.value)
                    }
                    arrayRequest.add(obj)
                }

                // Invoke network request
                getData(arrayRequest, checkLastUpdate)
            }

            deferred.await()
        }
    }

    fun fetchSpinnerProjectManager(lastUpdate: String, checkLastUpdate: LastUpdatedEnt?) {
        runBlocking {
            // Create an async block
            val deferred = async {
                val arrayRequest = JsonArray()
                // Setup parameters
                val params = mutableMapOf<String, String>(
                    "@UniqueDesc" to "SPM_User_GetByJabatan",
                    "@Jabatan" to "'project manager','pm'",
                    "@kodeproyek" to ""
                )
                params.forEach {
                    val obj = JsonObject().apply {
                        addProperty("Params", it.key)
                        addProperty("ParamsValue", it.value)
                    }
                    arrayRequest.add(obj)
                }

                // Invoke network request
                getData(arrayRequest, checkLastUpdate)
            }

            deferred.await()
        }
    }

    /**
     * Requests the full severity list with no date filter. getData sets countSeverityGet to the
     * row count and clears synced severity rows before the saves start.
     */
    fun fetchSpinnerSeverity(checkLastUpdate: LastUpdatedEnt?) {
        Log.d("syncServiceJob", "fetchSpinnerSeverity")
        runBlocking {
            // Create an async block
            val deferred = async {
                val arrayRequest = JsonArray()
                val params = mutableMapOf<String, String>(
                    "@UniqueDesc" to "SP_Ms_Failure_Risk_DDL",
                    "@Type" to "1"
                )
                params.forEach {
                    val obj = JsonObject().apply {
                        addProperty("Params", it.key)
                        addProperty("ParamsValue", it.value)
                    }
                    arrayRequest.add(obj)
                }
                // Invoke network request
                getData(arrayRequest, checkLastUpdate)
            }
            deferred.await()
        }
    }

    /**
     * Blocks the calling thread until fetchSpinnerSubjectBlock completes, passing the cutoff and
     * the stored record through unchanged.
     */
    fun fetchSpinnerSubject(lastUpdate: String, checkLastUpdate: LastUpdatedEnt?) {
        runBlocking {
            fetchSpinnerSubjectBlock(lastUpdate, checkLastUpdate)
        }
    }

    /**
     * Requests page 1, up to 1000 rows, of classifications with an empty condition, so each run
     * receives the whole list. getData clears the synced classification rows before saving it.
     */
    fun fetchSpinnerClassification(checkLastUpdate: LastUpdatedEnt?) {
        Log.d("syncServiceJob", "fetchSpinnerClassification")
        runBlocking {
            // Create an async block
            val deferred = async {
                val arrayRequest = JsonArray()
                val params = mutableMapOf<String, String>(
                    "@UniqueDesc" to "M_NonConformity_Classification_DDL",
                    "@currentpage" to "1",
                    "@Pagesize" to "1000",
                    "@SortBy" to "",
                    "@whereCond" to ""
                )

                params.forEach {
                    val obj = JsonObject().apply {
                        addProperty("Params", it.key)
                        addProperty("ParamsValue", it.value)
                    }
                    arrayRequest.add(obj)
                }

                // Invoke network request
                getData(arrayRequest, checkLastUpdate)
            }

            deferred.await()
        }
    }

    /**
     * Requests up to 1000 vendor assignments for the current project that changed after
     * lastUpdate, split across two condition parameters. A missing WaktuUbah counts as 1900-01-02,
     * so against the 1900-01-01 default every such row is included.
     */
    fun fetchVendor(lastUpdate: String, checkLastUpdate: LastUpdatedEnt?) {
        runBlocking {
            // Create an async block
            val deferred = async {
                val arrayRequest = JsonArray()
                // Setup parameters
                val params = mutableMapOf<String, String>(
                    "@UniqueDesc" to "List_VendorAssign_DDL",
                    "@currentpage" to "1",
                    "@Pagesize" to "1000",
                    "@SortBy" to "",
                    "@whereCond" to " and Kode_proyek = '" + sessionManager.kodeProyek + "' ",
                    "@whereCond2" to " and ISNULL(WaktuUbah, '1900-01-02') > '" + lastUpdate + "' "
                )
                params.forEach {
                    val obj = JsonObject().apply {
                        addProperty("Params", it.key)
                        addProperty("ParamsValue", it.value)
                    }
                    arrayRequest.add(obj)
                }

                // Invoke network request
                getData(arrayRequest, checkLastUpdate)
            }

            deferred.await()
        }
    }

    fun fetchSpinnerWork(lastUpdate: String, checkLastUpdate: LastUpdatedEnt?) {
        runBlocking {
            // Create an async block
            val deferred = async {
                val arrayRequest = JsonArray()
                // Setup parameters
                val params = mutableMapOf<String, String>(
                    "@UniqueDesc" to "SPT_Pekerjaan_DDL_Mobile_QHSE",
                    "@Kode_Proyek" to sessionManager.kodeProyek,
                    "@StartDate" to "1/1/1753",
                    "@EndDate" to "12/31/9999 11:59:59 PM",
                    "@lastUpdatedDate" to lastUpdate
                )
                params.forEach {
                    val obj = JsonObject().apply {
                        addProperty("Params", it.key)
                        addProperty("ParamsValue", it.value)
                    }
                    arrayRequest.add(obj)
                }

                // Invoke network request
                getData(arrayRequest, checkLastUpdate)
            }

            deferred.await()
        }
    }

    fun fetchSpinnerFloor(lastUpdate: String, checkLastUpdate: LastUpdatedEnt?) {
        runBlocking {
            // Create an async block
            val deferred = async {
                val arrayRequest = JsonArray()
                // Setup parameters
                val params = mutableMapOf<String, String>(
                    "@UniqueDesc" to "SPT_SPRZonaKerja_DDL_Mobile",
                    "@Mode" to "Lantai",
                    "@whereCond" to "[T_BS_Setting].KodeProject = '" + sessionManager.kodeProyek + "' ",
                    "@lastUpdatedDate" to lastUpdate
                )
                params.forEach {
                    val obj = JsonObject().apply {
                        addProperty("Params", it.key)
                        addProperty("ParamsValue", it.value)
                    }
                    arrayRequest.add(obj)
                }

                // Invoke network request
                getData(arrayRequest, checkLastUpdate)
            }

            deferred.await()
        }
    }

    /**
     * Mode 'Zona' with a condition on the area's project code. As with floors, the mode must stay
     * at index 1 for getData to send the rows to the zone counters rather than the floor counters.
     */
    fun fetchSpinnerZone(lastUpdate: String, checkLastUpdate: LastUpdatedEnt?) {
        runBlocking {
            // Create an async block
            val deferred = async {
                val arrayRequest = JsonArray()
                // Setup parameters
                val params = mutableMapOf<String, String>(
                    "@UniqueDesc" to "SPT_SPRZonaKerja_DDL_Mobile",
                    "@Mode" to "Zona",
                    "@whereCond" to "[M_Area].Kode_Proyek = '" + sessionManager.kodeProyek + "' ",
                    "@lastUpdatedDate" to lastUpdate
                )
                params.forEach {
                    val obj = JsonObject().apply {
                        addProperty("Params", it.key)
                        addProperty("ParamsValue", it.value)
                    }
                    arrayRequest.add(obj)
                }

                // Invoke network request
                getData(arrayRequest, checkLastUpdate)
            }

            deferred.await()
        }
    }

    /**
     * Blocks until fetchSumberInspeksiBlock completes. getData adds the row count of any request
     * whose lowercased text contains 'sumber' to countHseCategoryGet.
     */
    fun fetchSumberInspeksi(lastUpdate: String, checkLastUpdate: LastUpdatedEnt?) {
        runBlocking {
            fetchSumberInspeksiBlock(lastUpdate, checkLastUpdate)

        }
    }

    /**
     * Builds the request on the calling thread, then runs getData on Dispatchers.Default while
     * runBlocking holds this thread. Unlike most fetchers, the row jobs getData launches here
     * therefore run on the Default pool and may run at the same time. The rows count toward
     * countHseCategoryGet because the lowercased request contains 'temuan'.
     */
    fun fetchJenisTemuanInspeksi(
        lastUpdate: String,
        checkLastUpdate: LastUpdatedEnt?
    ) {
        runBlocking {
            val arrayRequest = JsonArray()
            // LinkedHashMap keeps insertion order, so @UniqueDesc is sent first and @whereCond
            // second.
            val hashMap = LinkedHashMap<String, String>()
            hashMap["@UniqueDesc"] = "Get_Inspeksi_JenisTemuan"
            hashMap["@whereCond"] = ""
            hashMap["@lastUpdatedDate"] = lastUpdate

            for ((key, value) in hashMap) {
                val model = JsonObject()
                model.addProperty("Params", key)
                model.addProperty("ParamsValue", value)
                arrayRequest.add(model)
            }

            val data = async {
                withContext(Dispatchers.Default) {
                    getData(arrayRequest, checkLastUpdate)
                }
            }
            data.await()
        }
    }

    /**
     * Takes a request that is already built and a non-null record, runs getData on
     * Dispatchers.Default, and blocks the caller until it and all its row jobs finish.
     */
    fun fetchSpinnerAssignTo(
        arrayRequest: JsonArray,
        checkLastUpdate: LastUpdatedEnt
    ) {
        runBlocking {
            val data = async {
                withContext(Dispatchers.Default) {
                    getData(arrayRequest, checkLastUpdate)
                }
            }
            data.await()
        }
    }

    /**
     * Same blocking pattern as the overload above. Which counters getData updates depends on the
     * contents of arrayRequest, not on this method's name.
     */
    fun fetchSpinnerClassification(
        arrayRequest: JsonArray,
        checkLastUpdate: LastUpdatedEnt
    ) {
        runBlocking {
            val data = async {
                withContext(Dispatchers.Default) {
                    getData(arrayRequest, checkLastUpdate)
                }
            }
            data.await()
        }
    }

    /**
     * As with the other overloads, a floor request passed here must carry 'Lantai' in its element
     * at index 1, or getData will not count it as floors.
     */
    fun fetchSpinnerFloor(
        arrayRequest: JsonArray,
        checkLastUpdate: LastUpdatedEnt
    ) {
        runBlocking {
            val data = async {
                withContext(Dispatchers.Default) {
                    getData(arrayRequest, checkLastUpdate)
                }
            }
            data.await()
        }
    }

    /**
     * Posts one request synchronously, parses the response message as a JSON object and takes its
     * Table array. It then identifies the table from the request text, sets the matching count and
     * loaded flag, and for some tables clears synced local rows. After that it starts one async
     * job per row and waits for all of them. A null call or body, or a response with isSucceed
     * false, makes it throw.
     */
    suspend fun getData(arrayRequest: JsonArray, checkLastUpdate: LastUpdatedEnt?){
        coroutineScope {
            // Row jobs are launched in this scope, so coroutineScope does not return until every
            // job has finished. A failure in any job cancels the others and is rethrown to the
            // caller.
            val parent = this

            // execute() blocks the current thread. In the download started by onHandleWork this is
            // the pool thread or a Default thread, not the main thread.
            val response = apiService.doInquiryCall(arrayRequest)!!.execute().body()!!

            if (response.isSucceed) {
                // The message must be JSON object text holding a 'Table' array; bad text or a
                // missing key throws JSONException.
                val jsonArray = JSONObject(response.message).getJSONArray("Table")
                val jobs =  ArrayList<Deferred<Any>>()
                // The request kind is recognised from its parameters
                if(arrayRequest.toString().contains("GetList_AssignToo_Inq")){
                    // Uses += because four requests feed this count; the saves compare their
                    // running total against the sum reached so far.
                    countAssignToGet += jsonArray.length();
                    loadedAssignTo = 1;
                } else if(arrayRequest.get(1).toString().lowercase(Locale.getDefault()).contains("site manager")){
                    countAssignToGet += jsonArray.length();
                    loadedAssignTo = 1;
                } else if(arrayRequest.get(1).toString().lowercase(Locale.getDefault()).contains("project manager")){
                    countAssignToGet += jsonArray.length();
                    loadedAssignTo = 1;
                    // Runs before this response's row jobs start, so whatever it removes is gone
                    // before the new PM rows are written.
                    daoAssignToPIC.nukeSyncedAssignToPIC("PM")
                } else if(arrayRequest.get(1).toString().lowercase(Locale.getDefault()).contains("hse manager")){
                    countAssignToGet += jsonArray.length();
                    loadedAssignTo = 1;
                } else if(arrayRequest.toString().contains("SP_Ms_Failure_Risk_DDL")){
                    // Plain assignment, because a single request feeds this table; a second
                    // response would replace the count rather than add to it.
                    countSeverityGet = jsonArray.length();
                    loadedSeverity = 1;
                    daoSeverityMaster.nukeSyncedSeverityMaster()
                } else if(arrayRequest.toString().contains("SP_M_Failure_Effect_DDL")){
                    // Uses += like the assign-to count, so repeated failure-effect responses add
                    // up.
                    countSubjectGet += jsonArray.length();
                    loadedSubject = 1;
                } else if(arrayRequest.toString().contains("M_NonConformity_Classification_DDL")){
                    countClassificationGet = jsonArray.length();
                    loadedClassification = 1;
                    daoClassificationMaster.nukeSyncedClassificationMaster()
                } else if(arrayRequest.toString().contains("List_VendorAssign_DDL")){
                    countVendorGet = jsonArray.length();
                    loadedVendor = 1;
                } else if(arrayRequest.toString().contains("SPT_Pekerjaan_DDL_Mobile_QHSE")){
                    countWorkGet = jsonArray.length();
                    loadedWork = 1;
                } else if(arrayRequest.toString().contains("SPT_SPRZonaKerja_DDL_Mobile") && arrayRequest.get(1).toString().contains("Lantai")){
                    countFloorGet = jsonArray.length();
                    loadedFloor = 1;
                } else if(arrayRequest.toString().contains("SPT_SPRZonaKerja_DDL_Mobile") && arrayRequest.get(1).toString().contains("Zona")){
                    countZoneGet = jsonArray.length();
                    loadedZone = 1;
                } else if(arrayRequest.toString().contains("M_Keputusan_DDL")){
                    countKeputusanGet = jsonArray.length();
                    loadedKeputusan = 1;
                    daoKeputusanMaster.nukeSyncedKeputusanMaster()
                } else if(arrayRequest.toString().lowercase(Locale.getDefault()).contains("sumber")){
                    countHseCategoryGet += jsonArray.length();
                } else if(arrayRequest.toString().lowercase(Locale.getDefault()).contains("temuan")){
                    countHseCategoryGet += jsonArray.length();
                } else if(arrayRequest.toString().contains("SPT_NonConformance_PICVendor_DDL")){
                    countPICVendorGet = jsonArray.length();
                    loadedPICVendor = 1;
                    daoPICVendorMaster.nukeSyncedPICVendorMaster()
                }

                // An empty Table starts no row jobs. That table's count is then 0 and, on a first
                // run, already equals its saved count of 0, so it does not hold back the
                // completion check; but no save runs for it that could evaluate that check.
                if (jsonArray.length() > 0) {
                    val jobs =  ArrayList<Deferred<Any>>()
                    Log.d("coroutinetest","BEGIN")
                    (0..(jsonArray.length()-1)).mapTo(jobs) {
                        parent.async {
                            saveJobItem(it, jsonArray, arrayRequest, this@SyncJobIntentServiceMaster, checkLastUpdate)
                        }
                    }
                    // Waits for every row job. The first failure is rethrown here, ends this
                    // fetch, and through the callable's catch skips the fetches still to come.
                    jobs.awaitAll()
                    Log.d("coroutinetest","DONE")
                }
            } else throw IllegalStateException(response.message)

        }

    }

    /**
     * Inserts one HSE category row and counts it. This method has no per-table progress step or
     * broadcast; it only runs the same completion check as the other save methods, in which the
     * HSE category counts play no part.
     */
    fun saveToOfflineHseCategoryEnt(listdata: HseCategoryEnt, checkLastUpdate: LastUpdatedEnt?) {
        daoHseCategoryEnt.insertHseCategoryEnt(listdata)
        countHseCategoryGetLoaded++
        if (
            loadedAssignTo == 1 &&
            loadedSeverity == 1 &&
            loadedSubject == 1 &&
            loadedClassification == 1 &&
            loadedVendor == 1 &&
            loadedWork == 1 &&
            loadedFloor == 1 &&
            loadedZone == 1 &&
            loadedKeputusan == 1 &&
            loadedPICVendor == 1 &&
            countSeverityGet == countSeverityGetLoaded &&
            countClassificationGet == countClassificationGetLoaded &&
            countVendorGet == countVendorGetLoaded &&
            countWorkGet == countWorkGetLoaded &&
            countFloorGet == countFloorGetLoaded &&
            countZoneGet == countZoneGetLoaded &&
            countKeputusanGet == countKeputusanGetLoaded &&
            countPICVendorGet == countPICVendorGetLoaded
        ) {
            Log.d("syncFinished", "syncFinished")

            // checkLastUpdate is the record read at the start of the run. When it existed, the
            // stored time is updated; otherwise a new record is inserted for kodeProyek.
            if (checkLastUpdate != null) {
                // The time uses the device's default zone in yyyy-MM-dd HH:mm:ss form. The next
                // run sends it as the cutoff, so the date-filtered requests then ask only for rows
                // changed after this moment.
                var df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
                var preferenceEnt = LastUpdatedEnt.newInstance(
                    sessionManager.kodeProyek,
                    df
                )
                daoNonConformanceEnt.updateLastUpdated(preferenceEnt)
            } else {
                var df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
                var preferenceEnt = LastUpdatedEnt.newInstance(
                    sessionManager.kodeProyek,
                    df
                )
                daoNonConformanceEnt.insertLastUpdated(preferenceEnt)
            }
            // Reports success as soon as the check passes; onHandleWork still sends its own result
            // broadcast when the callable ends.
            val intent = Intent("synchronize_master_result")
            intent.putExtra("isSucceed", true)
            mContext.sendBroadcast(intent)
            // Sets the bar to full regardless of how many 10% steps were shown, and
            // setOngoing(false) lets the user dismiss the notification.
            PROGRESS_CURRENT = 100
            builder.setProgress(PROGRESS_MAX, PROGRESS_CURRENT, false)
            builder.setOngoing(false)
            builder.setContentText("Download Complete")
            notificationManager.notify(1, builder.build())
        }
    }

    /**
     * Inserts one assign-to row, counts it, and adds a 10% step when the saved count catches up
     * with countAssignToGet. Because countAssignToGet grows with each of its four requests, the
     * counts can meet after each request's rows are saved. For example, 12 of 12 gives a step;
     * when the next request adds 3, 15 of 15 gives another.
     */
    fun saveToOfflineAssignToPIC(listdata: AssignToPICInqEnt, checkLastUpdate: LastUpdatedEnt?) {
        daoAssignToPIC.insertAssignToPIC(listdata)
        countAssignToGetLoaded++
        if (countAssignToGet == countAssignToGetLoaded) {
            currentPercentage += 10
            sessionManager.syncPercentage = currentPercentage

            // The isActive preference, which defaults to false, gates only the per-table broadcast
            // and the notification step. currentPercentage and syncPercentage advance either way.
            val preferences = PreferenceManager.getDefaultSharedPreferences(mContext)
            val prefIsToastEnabled = preferences.getBoolean("isActive", false)
            if (prefIsToastEnabled) {
                val intent = Intent("synchronize_master_result_assignto")
                intent.putExtra("isSucceed", true)
                mContext.sendBroadcast(intent)

                // PROGRESS_CURRENT moves only inside this branch. With isActive false, the bar
                // stays at its starting value until the completion block sets it to 100.
                PROGRESS_CURRENT += 10
                builder.setProgress(PROGRESS_MAX, PROGRESS_CURRENT, false)

                notificationManager.notify(1, builder.build())
            }
        }
        // This completion check is repeated in every save method. All ten loaded flags must be 1,
        // and eight tables must have saved counts equal to their reported counts. The assign-to,
        // subject and HSE category counts are not compared, so the check can pass on a save of any
        // table once the eight listed ones are complete.
        if (
            loadedAssignTo == 1 &&
            loadedSeverity == 1 &&
            loadedSubject == 1 &&
            loadedClassification == 1 &&
            loadedVendor == 1 &&
            loadedWork == 1 &&
            loadedFloor == 1 &&
            loadedZone == 1 &&
            loadedKeputusan == 1 &&
            loadedPICVendor == 1 &&
            countSeverityGet == countSeverityGetLoaded &&
            countClassificationGet == countClassificationGetLoaded &&
            countVendorGet == countVendorGetLoaded &&
            countWorkGet == countWorkGetLoaded &&
            countFloorGet == countFloorGetLoaded &&
            countZoneGet == countZoneGetLoaded &&
            countKeputusanGet == countKeputusanGetLoaded &&
            countPICVendorGet == countPICVendorGetLoaded
        ) {
            Log.d("syncFinished", "syncFinished")

            // Same insert-or-update rule as in saveToOfflineHseCategoryEnt, keyed by the current
            // project code.
            if (checkLastUpdate != null) {
                var df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
                var preferenceEnt = LastUpdatedEnt.newInstance(
                    sessionManager.kodeProyek,
                    df
                )
                daoNonConformanceEnt.updateLastUpdated(preferenceEnt)
            } else {
                var df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
                var preferenceEnt = LastUpdatedEnt.newInstance(
                    sessionManager.kodeProyek,
                    df
                )
                daoNonConformanceEnt.insertLastUpdated(preferenceEnt)
            }
            val intent = Intent("synchronize_master_result")
            intent.putExtra("isSucceed", true)
            mContext.sendBroadcast(intent)
            PROGRESS_CURRENT = 100
            builder.setProgress(PROGRESS_MAX, PROGRESS_CURRENT, false)
            builder.setOngoing(false)
            builder.setContentText("Download Complete")
            notificationManager.notify(1, builder.build())
        }
    }

    /**
     * Inserts and counts one severity row. Because getData replaces countSeverityGet with each
     * response's size, a response of 7 rows makes the seventh save fire the 10% step and, if
     * isActive, the synchronize_master_result_severity broadcast.
     */
    fun saveToOfflineSeverityMaster(listdata: SeverityMasterEnt, checkLastUpdate: LastUpdatedEnt?) {
        daoSeverityMaster.insertSeverityMaster(listdata)
        countSeverityGetLoaded++
        if (countSeverityGet == countSeverityGetLoaded) {
            currentPercentage += 10
            // Stores the new percentage in the session immediately, before the preference is read.
            sessionManager.syncPercentage = currentPercentage

            val preferences = PreferenceManager.getDefaultSharedPreferences(mContext)
            val prefIsToastEnabled = preferences.getBoolean("isActive", false)
            if (prefIsToastEnabled) {
                val intent = Intent("synchronize_master_result_severity")
                intent.putExtra("isSucceed", true)
                mContext.sendBroadcast(intent)

                PROGRESS_CURRENT += 10
                builder.setProgress(PROGRESS_MAX, PROGRESS_CURRENT, false)

                notificationManager.notify(1, builder.build())
            }
        }
        // Completion check; while loadedPICVendor is still 0, it fails here and in every other
        // save method.
        if (
            loadedAssignTo == 1 &&
            loadedSeverity == 1 &&
            loadedSubject == 1 &&
            loadedClassification == 1 &&
            loadedVendor == 1 &&
            loadedWork == 1 &&
            loadedFloor == 1 &&
            loadedZone == 1 &&
            loadedKeputusan == 1 &&
            loadedPICVendor == 1 &&
            countSeverityGet == countSeverityGetLoaded &&
            countClassificationGet == countClassificationGetLoaded &&
            countVendorGet == countVendorGetLoaded &&
            countWorkGet == countWorkGetLoaded &&
            countFloorGet == countFloorGetLoaded &&
            countZoneGet == countZoneGetLoaded &&
            countKeputusanGet == countKeputusanGetLoaded &&
            countPICVendorGet == countPICVendorGetLoaded
        ) {
            Log.d("syncFinished", "syncFinished")

            if (checkLastUpdate != null) {
                var df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
                var preferenceEnt = LastUpdatedEnt.newInstance(
                    sessionManager.kodeProyek,
                    df
                )
                daoNonConformanceEnt.updateLastUpdated(preferenceEnt)
            } else {
                var df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
                var preferenceEnt = LastUpdatedEnt.newInstance(
                    sessionManager.kodeProyek,
                    df
                )
                daoNonConformanceEnt.insertLastUpdated(preferenceEnt)
            }
            val intent = Intent("synchronize_master_result")
            intent.putExtra("isSucceed", true)
            mContext.sendBroadcast(intent)
            PROGRESS_CURRENT = 100
            builder.setProgress(PROGRESS_MAX, PROGRESS_CURRENT, false)
            builder.setOngoing(false)
            builder.setContentText("Download Complete")
            notificationManager.notify(1, builder.build())
        }
    }

    /**
     * Inserts and counts one failure-effect row. The step fires when the saved count equals
     * countSubjectGet, which getData adds to on each SP_M_Failure_Effect_DDL response. Because the
     * subject counts stay outside the completion check, this step and completion happen
     * independently.
     */
    fun saveToOfflineSubjectMaster(
        listdata: FailureEffectMasterEnt,
        checkLastUpdate: LastUpdatedEnt?
    ) {
        daoFailureEffectMaster.insertFailureEffectMaster(listdata)
        countSubjectGetLoaded++
        if (countSubjectGet == countSubjectGetLoaded) {
            currentPercentage += 10
            sessionManager.syncPercentage = currentPercentage

            val preferences = PreferenceManager.getDefaultSharedPreferences(mContext)
            val prefIsToastEnabled = preferences.getBoolean("isActive", false)
            if (prefIsToastEnabled) {
                val intent = Intent("synchronize_master_result_subject")
                intent.putExtra("isSucceed", true)
                mContext.sendBroadcast(intent)

                PROGRESS_CURRENT += 10
                builder.setProgress(PROGRESS_MAX, PROGRESS_CURRENT, false)

                notificationManager.notify(1, builder.build())
            }
        }
        // Completion check: only loadedSubject is read here for subjects, so a subject save can
        // end the download before all subject rows are written.
        if (
            loadedAssignTo == 1 &&
            loadedSeverity == 1 &&
            loadedSubject == 1 &&
            loadedClassification == 1 &&
            loadedVendor == 1 &&
            loadedWork == 1 &&
            loadedFloor == 1 &&
            loadedZone == 1 &&
            loadedKeputusan == 1 &&
            loadedPICVendor == 1 &&
            countSeverityGet == countSeverityGetLoaded &&
            countClassificationGet == countClassificationGetLoaded &&
            countVendorGet == countVendorGetLoaded &&
            countWorkGet == countWorkGetLoaded &&
            countFloorGet == countFloorGetLoaded &&
            countZoneGet == countZoneGetLoaded &&
            countKeputusanGet == countKeputusanGetLoaded &&
            countPICVendorGet == countPICVendorGetLoaded
        ) {
            Log.d("syncFinished", "syncFinished")

            if (checkLastUpdate != null) {
                var df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
                var preferenceEnt = LastUpdatedEnt.newInstance(
                    sessionManager.kodeProyek,
                    df
                )
                daoNonConformanceEnt.updateLastUpdated(preferenceEnt)
            } else {
                var df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
                var preferenceEnt = LastUpdatedEnt.newInstance(
                    sessionManager.kodeProyek,
                    df
                )
                daoNonConformanceEnt.insertLastUpdated(preferenceEnt)
            }
            val intent = Intent("synchronize_master_result")
            intent.putExtra("isSucceed", true)
            mContext.sendBroadcast(intent)
            PROGRESS_CURRENT = 100
            builder.setProgress(PROGRESS_MAX, PROGRESS_CURRENT, false)
            builder.setOngoing(false)
            builder.setContentText("Download Complete")
            notificationManager.notify(1, builder.build())
        }
    }

    /**
     * Inserts and counts one classification row. getData clears the synced classification rows and
     * sets countClassificationGet before these saves start, so the count compared here is this
     * response's row count.
     */
    fun saveToOfflineClassificationMaster(
        listdata: ClassificationMasterEnt,
        checkLastUpdate: LastUpdatedEnt?
    ) {
        daoClassificationMaster.insertClassificationMaster(listdata)
        countClassificationGetLoaded++
        if (countClassificationGet == countClassificationGetLoaded) {
            currentPercentage += 10
            sessionManager.syncPercentage = currentPercentage

            val preferences = PreferenceManager.getDefaultSharedPreferences(mContext)
            val prefIsToastEnabled = preferences.getBoolean("isActive", false)
            if (prefIsToastEnabled) {
                val intent = Intent("synchronize_master_result_classification")
                intent.putExtra("isSucceed", true)
                mContext.sendBroadcast(intent)

                PROGRESS_CURRENT += 10
                builder.setProgress(PROGRESS_MAX, PROGRESS_CURRENT, false)

                notificationManager.notify(1, builder.build())
            }
        }
        // Completion check; countClassificationGet and countClassificationGetLoaded must match for
        // it to pass.
        if (
            loadedAssignTo == 1 &&
            loadedSeverity == 1 &&
            loadedSubject == 1 &&
            loadedClassification == 1 &&
            loadedVendor == 1 &&
            loadedWork == 1 &&
            loadedFloor == 1 &&
            loadedZone == 1 &&
            loadedKeputusan == 1 &&
            loadedPICVendor == 1 &&
            countSeverityGet == countSeverityGetLoaded &&
            countClassificationGet == countClassificationGetLoaded &&
            countVendorGet == countVendorGetLoaded &&
            countWorkGet == countWorkGetLoaded &&
            countFloorGet == countFloorGetLoaded &&
            countZoneGet == countZoneGetLoaded &&
            countKeputusanGet == countKeputusanGetLoaded &&
            countPICVendorGet == countPICVendorGetLoaded
        ) {
            Log.d("syncFinished", "syncFinished")

            if (checkLastUpdate != null) {
                var df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
                var preferenceEnt = LastUpdatedEnt.newInstance(
                    sessionManager.kodeProyek,
                    df
                )
                daoNonConformanceEnt.updateLastUpdated(preferenceEnt)
            } else {
                var df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
                var preferenceEnt = LastUpdatedEnt.newInstance(
                    sessionManager.kodeProyek,
                    df
                )
                daoNonConformanceEnt.insertLastUpdated(preferenceEnt)
            }
            val intent = Intent("synchronize_master_result")
            intent.putExtra("isSucceed", true)
            mContext.sendBroadcast(intent)
            PROGRESS_CURRENT = 100
            builder.setProgress(PROGRESS_MAX, PROGRESS_CURRENT, false)
            builder.setOngoing(false)
            builder.setContentText("Download Complete")
            notificationManager.notify(1, builder.build())
        }
    }

    /**
     * Inserts and counts one vendor row. Vendor rows come from a date-filtered request, so on
     * later runs countVendorGet can be small or 0; with an empty Table, getData starts no row jobs
     * for vendors.
     */
    fun saveToOfflineVendorMaster(listdata: VendorMasterEnt, checkLastUpdate: LastUpdatedEnt?) {
        daoVendorMaster.insertVendorMaster(listdata)
        countVendorGetLoaded++
        if (countVendorGet == countVendorGetLoaded) {
            currentPercentage += 10
            sessionManager.syncPercentage = currentPercentage

            val preferences = PreferenceManager.getDefaultSharedPreferences(mContext)
            val prefIsToastEnabled = preferences.getBoolean("isActive", false)
            if (prefIsToastEnabled) {
                // Sent only while isActive is true, once per time the vendor counts meet.
                val intent = Intent("synchronize_master_result_vendor")
                intent.putExtra("isSucceed", true)
                mContext.sendBroadcast(intent)

                PROGRESS_CURRENT += 10
                builder.setProgress(PROGRESS_MAX, PROGRESS_CURRENT, false)

                notificationManager.notify(1, builder.build())
            }
        }
        if (
            loadedAssignTo == 1 &&
            loadedSeverity == 1 &&
            loadedSubject == 1 &&
            loadedClassification == 1 &&
            loadedVendor == 1 &&
            loadedWork == 1 &&
            loadedFloor == 1 &&
            loadedZone == 1 &&
            loadedKeputusan == 1 &&
            loadedPICVendor == 1 &&
            countSeverityGet == countSeverityGetLoaded &&
            countClassificationGet == countClassificationGetLoaded &&
            countVendorGet == countVendorGetLoaded &&
            countWorkGet == countWorkGetLoaded &&
            countFloorGet == countFloorGetLoaded &&
            countZoneGet == countZoneGetLoaded &&
            countKeputusanGet == countKeputusanGetLoaded &&
            countPICVendorGet == countPICVendorGetLoaded
        ) {
            Log.d("syncFinished", "syncFinished")

            if (checkLastUpdate != null) {
                var df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
                var preferenceEnt = LastUpdatedEnt.newInstance(
                    sessionManager.kodeProyek,
                    df
                )
                daoNonConformanceEnt.updateLastUpdated(preferenceEnt)
            } else {
                var df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
                var preferenceEnt = LastUpdatedEnt.newInstance(
                    sessionManager.kodeProyek,
                    df
                )
                daoNonConformanceEnt.insertLastUpdated(preferenceEnt)
            }
            val intent = Intent("synchronize_master_result")
            intent.putExtra("isSucceed", true)
            mContext.sendBroadcast(intent)
            PROGRESS_CURRENT = 100
            builder.setProgress(PROGRESS_MAX, PROGRESS_CURRENT, false)
            builder.setOngoing(false)
            builder.setContentText("Download Complete")
            notificationManager.notify(1, builder.build())
        }
    }

    /**
     * Inserts and counts one work row; when the saved count reaches countWorkGet it steps the
     * progress and, if isActive, broadcasts synchronize_master_result_work.
     */
    fun saveToOfflineWorkMaster(listdata: WorkMasterEnt, checkLastUpdate: LastUpdatedEnt?) {
        daoWorkMaster.insertWorkMaster(listdata)
        countWorkGetLoaded++
        if (countWorkGet == countWorkGetLoaded) {
            currentPercentage += 10
            sessionManager.syncPercentage = currentPercentage

            val preferences = PreferenceManager.getDefaultSharedPreferences(mContext)
            val prefIsToastEnabled = preferences.getBoolean("isActive", false)
            if (prefIsToastEnabled) {
                val intent = Intent("synchronize_master_result_work")
                intent.putExtra("isSucceed", true)
                mContext.sendBroadcast(intent)

                PROGRESS_CURRENT += 10
                builder.setProgress(PROGRESS_MAX, PROGRESS_CURRENT, false)

                notificationManager.notify(1, builder.build())
            }
        }
        if (
            loadedAssignTo == 1 &&
            loadedSeverity == 1 &&
            loadedSubject == 1 &&
            loadedClassification == 1 &&
            loadedVendor == 1 &&
            loadedWork == 1 &&
            loadedFloor == 1 &&
            loadedZone == 1 &&
            loadedKeputusan == 1 &&
            loadedPICVendor == 1 &&
            countSeverityGet == countSeverityGetLoaded &&
            countClassificationGet == countClassificationGetLoaded &&
            countVendorGet == countVendorGetLoaded &&
            countWorkGet == countWorkGetLoaded &&
            countFloorGet == countFloorGetLoaded &&
            countZoneGet == countZoneGetLoaded &&
            countKeputusanGet == countKeputusanGetLoaded &&
            countPICVendorGet == countPICVendorGetLoaded
        ) {
            Log.d("syncFinished", "syncFinished")

            // Same insert-or-update rule as the other save methods: the record read at the start
            // of the run decides which DAO call runs.
            if (checkLastUpdate != null) {
                var df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
                var preferenceEnt = LastUpdatedEnt.newInstance(
                    sessionManager.kodeProyek,
                    df
                )
                daoNonConformanceEnt.updateLastUpdated(preferenceEnt)
            } else {
                var df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
                var preferenceEnt = LastUpdatedEnt.newInstance(
                    sessionManager.kodeProyek,
                    df
                )
                daoNonConformanceEnt.insertLastUpdated(preferenceEnt)
            }
            val intent = Intent("synchronize_master_result")
            intent.putExtra("isSucceed", true)
            mContext.sendBroadcast(intent)
            PROGRESS_CURRENT = 100
            builder.setProgress(PROGRESS_MAX, PROGRESS_CURRENT, false)
            builder.setOngoing(false)
            builder.setContentText("Download Complete")
            notificationManager.notify(1, builder.build())
        }
    }

    /**
     * Inserts and counts one floor row. Floor and zone rows come from separate requests to one
     * procedure, so their counts and steps are tracked separately.
     */
    fun saveToOfflineFloorMaster(listdata: FloorMasterEnt, checkLastUpdate: LastUpdatedEnt?) {
        daoFloorMaster.insertFloorMaster(listdata)
        countFloorGetLoaded++
        if (countFloorGet == countFloorGetLoaded) {
            currentPercentage += 10
            sessionManager.syncPercentage = currentPercentage

            val preferences = PreferenceManager.getDefaultSharedPreferences(mContext)
            val prefIsToastEnabled = preferences.getBoolean("isActive", false)
            if (prefIsToastEnabled) {
                // Sent once the floor counts meet, but only while isActive is true.
                val intent = Intent("synchronize_master_result_floor")
                intent.putExtra("isSucceed", true)
                mContext.sendBroadcast(intent)

                PROGRESS_CURRENT += 10
                builder.setProgress(PROGRESS_MAX, PROGRESS_CURRENT, false)

                notificationManager.notify(1, builder.build())
            }
        }
        if (
            loadedAssignTo == 1 &&
            loadedSeverity == 1 &&
            loadedSubject == 1 &&
            loadedClassification == 1 &&
            loadedVendor == 1 &&
            loadedWork == 1 &&
            loadedFloor == 1 &&
            loadedZone == 1 &&
            loadedKeputusan == 1 &&
            loadedPICVendor == 1 &&
            countSeverityGet == countSeverityGetLoaded &&
            countClassificationGet == countClassificationGetLoaded &&
            countVendorGet == countVendorGetLoaded &&
            countWorkGet == countWorkGetLoaded &&
            countFloorGet == countFloorGetLoaded &&
            countZoneGet == countZoneGetLoaded &&
            countKeputusanGet == countKeputusanGetLoaded &&
            countPICVendorGet == countPICVendorGetLoaded
        ) {
            Log.d("syncFinished", "syncFinished")

            if (checkLastUpdate != null) {
                var df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
                var preferenceEnt = LastUpdatedEnt.newInstance(
                    sessionManager.kodeProyek,
                    df
                )
                daoNonConformanceEnt.updateLastUpdated(preferenceEnt)
            } else {
                var df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
                var preferenceEnt = LastUpdatedEnt.newInstance(
                    sessionManager.kodeProyek,
                    df
                )
                daoNonConformanceEnt.insertLastUpdated(preferenceEnt)
            }
            val intent = Intent("synchronize_master_result")
            intent.putExtra("isSucceed", true)
            mContext.sendBroadcast(intent)
            PROGRESS_CURRENT = 100
            builder.setProgress(PROGRESS_MAX, PROGRESS_CURRENT, false)
            builder.setOngoing(false)
            builder.setContentText("Download Complete")
            notificationManager.notify(1, builder.build())
        }
    }

    /**
     * Inserts and counts one zone row; the step fires when countZoneGetLoaded reaches the count
     * set by the 'Zona' response.
     */
    fun saveToOfflineZoneMaster(listdata: ZoneMasterEnt, checkLastUpdate: LastUpdatedEnt?) {
        daoZoneMaster.insertZoneMaster(listdata)
        countZoneGetLoaded++
        if (countZoneGet == countZoneGetLoaded) {
            currentPercentage += 10
            sessionManager.syncPercentage = currentPercentage

            val preferences = PreferenceManager.getDefaultSharedPreferences(mContext)
            val prefIsToastEnabled = preferences.getBoolean("isActive", false)
            if (prefIsToastEnabled) {
                val intent = Intent("synchronize_master_result_zone")
                intent.putExtra("isSucceed", true)
                mContext.sendBroadcast(intent)

                PROGRESS_CURRENT += 10
                builder.setProgress(PROGRESS_MAX, PROGRESS_CURRENT, false)

                notificationManager.notify(1, builder.build())
            }
        }
        if (
            loadedAssignTo == 1 &&
            loadedSeverity == 1 &&
            loadedSubject == 1 &&
            loadedClassification == 1 &&
            loadedVendor == 1 &&
            loadedWork == 1 &&
            loadedFloor == 1 &&
            loadedZone == 1 &&
            loadedKeputusan == 1 &&
            loadedPICVendor == 1 &&
            countSeverityGet == countSeverityGetLoaded &&
            countClassificationGet == countClassificationGetLoaded &&
            countVendorGet == countVendorGetLoaded &&
            countWorkGet == countWorkGetLoaded &&
            countFloorGet == countFloorGetLoaded &&
            countZoneGet == countZoneGetLoaded &&
            countKeputusanGet == countKeputusanGetLoaded &&
            countPICVendorGet == countPICVendorGetLoaded
        ) {
            Log.d("syncFinished", "syncFinished")

            if (checkLastUpdate != null) {
                var df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
                var preferenceEnt = LastUpdatedEnt.newInstance(
                    sessionManager.kodeProyek,
                    df
                )
                daoNonConformanceEnt.updateLastUpdated(preferenceEnt)
            } else {
                var df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
                var preferenceEnt = LastUpdatedEnt.newInstance(
                    sessionManager.kodeProyek,
                    df
                )
                daoNonConformanceEnt.insertLastUpdated(preferenceEnt)
            }
            // The completion broadcast carries only isSucceed true; the stored time written just
            // above is not included.
            val intent = Intent("synchronize_master_result")
            intent.putExtra("isSucceed", true)
            mContext.sendBroadcast(intent)
            PROGRESS_CURRENT = 100
            builder.setProgress(PROGRESS_MAX, PROGRESS_CURRENT, false)
            builder.setOngoing(false)
            builder.setContentText("Download Complete")
            notificationManager.notify(1, builder.build())
        }
    }

    /**
     * Inserts and counts one PIC vendor row. Until the PIC vendor response arrives,
     * loadedPICVendor is 0 and every completion check fails. So the check here passes on the save
     * that makes countPICVendorGetLoaded equal countPICVendorGet, provided every other tracked
     * table is already fully saved.
     */
    fun saveToOfflinePICVendorMaster(
        listdata: PICVendorMasterEnt,
        checkLastUpdate: LastUpdatedEnt?
    ) {
        daoPICVendorMaster.insertPICVendorMaster(listdata)
        countPICVendorGetLoaded++
        if (countPICVendorGet == countPICVendorGetLoaded) {
            currentPercentage += 10
            sessionManager.syncPercentage = currentPercentage

            val preferences = PreferenceManager.getDefaultSharedPreferences(mContext)
            val prefIsToastEnabled = preferences.getBoolean("isActive", false)
            if (prefIsToastEnabled) {
                val intent = Intent("synchronize_master_result_picvendor")
                intent.putExtra("isSucceed", true)
                mContext.sendBroadcast(intent)

                PROGRESS_CURRENT += 10
                builder.setProgress(PROGRESS_MAX, PROGRESS_CURRENT, false)

                notificationManager.notify(1, builder.build())
            }
        }
        // If another tracked table still has unsaved rows when the last PIC vendor row is saved,
        // this check fails here and passes later only on a save that completes that table.
        if (
            loadedAssignTo == 1 &&
            loadedSeverity == 1 &&
            loadedSubject == 1 &&
            loadedClassification == 1 &&
            loadedVendor == 1 &&
            loadedWork == 1 &&
            loadedFloor == 1 &&
            loadedZone == 1 &&
            loadedKeputusan == 1 &&
            loadedPICVendor == 1 &&
            countSeverityGet == countSeverityGetLoaded &&
            countClassificationGet == countClassificationGetLoaded &&
            countVendorGet == countVendorGetLoaded &&
            countWorkGet == countWorkGetLoaded &&
            countFloorGet == countFloorGetLoaded &&
            countZoneGet == countZoneGetLoaded &&
            countKeputusanGet == countKeputusanGetLoaded &&
            countPICVendorGet == countPICVendorGetLoaded
        ) {
            Log.d("syncFinished", "syncFinished")

            if (checkLastUpdate != null) {
                var df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
                var preferenceEnt = LastUpdatedEnt.newInstance(
                    sessionManager.kodeProyek,
                    df
                )
                daoNonConformanceEnt.updateLastUpdated(preferenceEnt)
            } else {
                var df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
                var preferenceEnt = LastUpdatedEnt.newInstance(
                    sessionManager.kodeProyek,
                    df
                )
                daoNonConformanceEnt.insertLastUpdated(preferenceEnt)
            }
            val intent = Intent("synchronize_master_result")
            intent.putExtra("isSucceed", true)
            mContext.sendBroadcast(intent)
            PROGRESS_CURRENT = 100
            builder.setProgress(PROGRESS_MAX, PROGRESS_CURRENT, false)
            builder.setOngoing(false)
            builder.setContentText("Download Complete")
            notificationManager.notify(1, builder.build())
        }
    }

    /**
     * Inserts and counts one Keputusan row. getData has already cleared the synced Keputusan rows,
     * so these saves rebuild the whole list.
     */
    fun saveToOfflineKeputusanMaster(
        listdata: KeputusanMasterEnt,
        checkLastUpdate: LastUpdatedEnt?
    ) {
        daoKeputusanMaster.insertKeputusanMaster(listdata)
        countKeputusanGetLoaded++
        if (countKeputusanGet == countKeputusanGetLoaded) {
            currentPercentage += 10
            sessionManager.syncPercentage = currentPercentage

            val preferences = PreferenceManager.getDefaultSharedPreferences(mContext)
            val prefIsToastEnabled = preferences.getBoolean("isActive", false)
            if (prefIsToastEnabled) {
                val intent = Intent("synchronize_master_result_keputusan")
                intent.putExtra("isSucceed", true)
                mContext.sendBroadcast(intent)

                PROGRESS_CURRENT += 10
                builder.setProgress(PROGRESS_MAX, PROGRESS_CURRENT, false)

                notificationManager.notify(1, builder.build())
            }
        }
        // Completion check; Keputusan is one of the eight tables whose saved count must equal its
        // reported count.
        if (
            loadedAssignTo == 1 &&
            loadedSeverity == 1 &&
            loadedSubject == 1 &&
            loadedClassification == 1 &&
            loadedVendor == 1 &&
            loadedWork == 1 &&
            loadedFloor == 1 &&
            loadedZone == 1 &&
            loadedKeputusan == 1 &&
            loadedPICVendor == 1 &&
            countSeverityGet == countSeverityGetLoaded &&
            countClassificationGet == countClassificationGetLoaded &&
            countVendorGet == countVendorGetLoaded &&
            countWorkGet == countWorkGetLoaded &&
            countFloorGet == countFloorGetLoaded &&
            countZoneGet == countZoneGetLoaded &&
            countKeputusanGet == countKeputusanGetLoaded &&
            countPICVendorGet == countPICVendorGetLoaded
        ) {
            Log.d("syncFinished", "syncFinished")

            if (checkLastUpdate != null) {
                var df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
                var preferenceEnt = LastUpdatedEnt.newInstance(
                    sessionManager.kodeProyek,
                    df
                )
                daoNonConformanceEnt.updateLastUpdated(preferenceEnt)
            } else {
                var df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
                var preferenceEnt = LastUpdatedEnt.newInstance(
                    sessionManager.kodeProyek,
                    df
                )
                daoNonConformanceEnt.insertLastUpdated(preferenceEnt)
            }
            val intent = Intent("synchronize_master_result")
            intent.putExtra("isSucceed", true)
            mContext.sendBroadcast(intent)
            PROGRESS_CURRENT = 100
            builder.setProgress(PROGRESS_MAX, PROGRESS_CURRENT, false)
            builder.setOngoing(false)
            builder.setContentText("Download Complete")
            notificationManager.notify(1, builder.build())
        }
    }



    /**
     * enqueueWork always passes JOB_ID 2; JobIntentService expects a single job id for each
     * service class, so every enqueue for this service must use it.
     */
    companion object {
        private const val TAG = "MyJobIntentService"
        private const val JOB_ID = 2

        /**
         * Entry point for callers: it queues the intent, and onHandleWork later runs with it on a
         * background thread; the intent's contents are never read.
         */
        fun enqueueWork(context: Context, intent: Intent) {
            enqueueWork(context, SyncJobIntentServiceMaster::class.java, JOB_ID, intent)
        }

    }

}
