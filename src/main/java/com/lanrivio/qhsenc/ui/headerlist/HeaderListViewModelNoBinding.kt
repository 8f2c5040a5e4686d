/*
 * Loads the list of non-conformity headers either one page at a time from the server or all at
 * once from the local Room tables, and publishes the lists through Rx subjects that the screen
 * observes. It also downloads many lookup lists through one generic inquiry endpoint; each request
 * is a JSON array of Params/ParamsValue pairs, handed with its reply to an observer class, and the
 * saveToOffline… methods store the returned rows and end loading once every tracked list is
 * complete. A sync path uploads pending finding photos, progress photos and drawings, counting
 * each finished or skipped file against a total for that kind. When all three counts match their
 * totals it runs syncQNCSave, which sends each pending header through the save routine chosen by
 * its status. Much of the shared state is plain mutable fields written from the main thread,
 * doAsync background tasks and network callbacks.
 */
package com.lanrivio.qhsenc.ui.headerlist

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Build
import android.util.Base64
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.ViewModel
import androidx.sqlite.db.SimpleSQLiteQuery
import com.google.gson.Gson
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
import com.lanrivio.qhsenc.data.remote.model.CommentsEnt
import com.lanrivio.qhsenc.data.remote.model.CommonEnt
import com.lanrivio.qhsenc.data.remote.model.CoordinatesEnt
import com.lanrivio.qhsenc.data.remote.model.CoordinatesInqEnt
import com.lanrivio.qhsenc.data.remote.model.FailureEffectMasterEnt
import com.lanrivio.qhsenc.data.remote.model.FloorMasterEnt
import com.lanrivio.qhsenc.data.remote.model.HeaderResponse
import com.lanrivio.qhsenc.data.remote.model.HseCategoryEnt
import com.lanrivio.qhsenc.data.remote.model.KeputusanMasterEnt
import com.lanrivio.qhsenc.data.remote.model.LastUpdatedEnt
import com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderDetailSaveEnt
import com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderDetailSavePictureEnt
import com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderInqEnt
import com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderSaveEnt
import com.lanrivio.qhsenc.data.remote.model.PICVendorMasterEnt
import com.lanrivio.qhsenc.data.remote.model.PictureFindingInqEnt
import com.lanrivio.qhsenc.data.remote.model.PictureHeaderEnt
import com.lanrivio.qhsenc.data.remote.model.PictureProgressInqEnt
import com.lanrivio.qhsenc.data.remote.model.SeverityMasterEnt
import com.lanrivio.qhsenc.data.remote.model.UploadFileEnt
import com.lanrivio.qhsenc.data.remote.model.VendorMasterEnt
import com.lanrivio.qhsenc.data.remote.model.WorkMasterEnt
import com.lanrivio.qhsenc.data.remote.model.ZoneMasterEnt
import com.lanrivio.qhsenc.network.NetworkInteractor
import com.lanrivio.qhsenc.service.SyncJobIntentServiceMaster
import com.lanrivio.qhsenc.service.SyncServiceIntent
import com.lanrivio.qhsenc.ui.misc.SessionManager
import com.lanrivio.qhsenc.ui.misc.decodeSampledBitmapFromFile
import com.lanrivio.qhsenc.ui.misc.getStringImage
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.LinkedHashMap
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import org.json.JSONException

/**
 * Every collaborator is injected. The context is used to start services, schedule retry alarms and
 * read connectivity. The DAOs give direct access to the local tables that the offline lists and
 * the sync routines read and write, usually from inside doAsync blocks.
 */
class HeaderListViewModelNoBinding @Inject constructor(
    val apiService : TotalAPIService,
    val networkInteractor: NetworkInteractor,
    val sessionManager: SessionManager,
    val dao: NonConformanceEntDao,
    val daoHseCategoryEnt: HseCategoryEntDao,
    val daoAssignToPIC: AssignToPICInqEntDao,
    val daoSeverityMaster: SeverityMasterDao,
    val daoFailureEffectMaster: FailureEffectMasterDao,
    val daoClassificationMaster: ClassificationMasterDao,
    val daoVendorMaster: VendorMasterDao,
    val daoWorkMaster: WorkMasterDao,
    val daoFloorMaster: FloorMasterDao,
    val daoZoneMaster: ZoneMasterDao,
    val daoPictureFinding: PictureFindingEntDao,
    val daoCoordinate: CoordinatesEntDao,
    val daoPictureProgress: PictureProgressEntDao,
    val daoComments: CommentEntDao,
    val daoKeputusanMaster: KeputusanMasterDao,
    val daoPICVendorMaster: PICVendorMasterDao,
    val context: Context
) : ViewModel() {

    /**
     * Set back to 0 by fetchHeaderListsOffline. No other method in this class reads it.
     */
    var totalItemCount =0
    /**
     * Upload bookkeeping. Each ToUpload total is set from the number of pending rows when an
     * upload pass reads them. Each Uploaded count rises by one per row that is uploaded or
     * skipped. syncQNCSave starts only when all three pairs (drawing, progress photo, finding
     * photo) are equal. For example, if only the finding pass runs and the other pairs are still 0
     * and 0, the third of three finding pictures makes the check 3=3, 0=0, 0=0 and starts it.
     */
    var totalDrawingToUpload =0
    var totalDrawingUploaded =0
    var totalFotoProgressToUpload =0
    var totalFotoProgressUploaded =0
    var totalFotoFindingToUpload =0
    var totalFotoFindingUploaded =0
    /**
     * syncQNCSave sets this to the number of pending headers each time it runs.
     */
    var totalQNCToSync =0
    var totalQNCSynced =0
    /**
     * checkRequireDownloadUpdateOffline resets this to 0 before it sends its lookup requests.
     */
    var countItemUpdateAvailable =0

    /**
     * Progress fields for each lookup list. The completion check in the saveToOffline… methods
     * requires every loadedX to be 1 and, for the lists it compares, countXGet to equal
     * countXGetLoaded. Only the loaded counters are raised in this class, by one per saved row.
     * For example, with countSeverityGet at 3, the third saveToOfflineSeverityMaster call brings
     * countSeverityGetLoaded to 3.
     */
    var loadedSeverity = 0
    var countSeverityGet = 0
    var countSeverityGetCek = 0
    private var loadedSeverityCek = 0
    var countSeverityGetLoaded = 0

    /**
     * The completion check never compares the subject counts, so this list only needs
     * loadedSubject to be 1. Saved subject rows never hold back the end of loading.
     */
    var loadedSubject = 0
    var countSubjectGet = 0
    var countSubjectGetCek = 0
    var loadedSubjectCek = 0
    var countSubjectGetLoaded = 0

    var loadedKeputusan = 0
    var countKeputusanGet = 0
    var countKeputusanGetCek = 0
    private var loadedKeputusanCek = 0
    var countKeputusanGetLoaded = 0

    /**
     * As with subjects, the check reads only loadedAssignTo. The assign-to counts are not
     * compared.
     */
    var loadedAssignTo = 0
    var countAssignToGet = 0
    var countAssignToGetCek = 0
    var countAssignToGetLoaded = 0
    var loadedAssignToCek = 0

    var loadedPICVendor = 0
    var countPICVendorGet = 0
    var countPICVendorGetCek = 0
    var countPICVendorGetLoaded = 0
    private var loadedPICVendorCek = 0

    var loadedClassification = 0
    var countClassificationGet = 0
    var countClassificationGetCek = 0
    private var loadedClassificationCek = 0
    var countClassificationGetLoaded = 0

    var countVendorGetCek = 0
    var countVendorGet = 0
    var loadedVendor = 0
    var loadedVendorCek = 0
    var countVendorGetLoaded = 0

    var countWorkGetCek = 0
    var countWorkGet = 0
    var loadedWork = 0
    var loadedWorkCek = 0
    var countWorkGetLoaded = 0

    var countFloorGetCek = 0
    var countFloorGet = 0
    var loadedFloor = 0
    var loadedFloorCek = 0
    var countFloorGetLoaded = 0

    var countZoneGetCek = 0
    var countZoneGet = 0
    var loadedZone = 0
    var loadedZoneCek = 0
    var countZoneGetLoaded = 0

    var countHseCategoryGetCek = 0

    /**
     * An Int copy of the session's syncing flag, read by syncStartMaster. A value of 0 is the only
     * one that lets a master download start.
     */
    var isSyncingMaster = 0

    /**
     * Holds the disposable of whichever request was subscribed most recently. Every request method
     * assigns it, so it refers to one request at a time. Its starting value is already disposed.
     */
    var networkRequest: Disposable = Disposables.disposed()
    /**
     * BehaviorSubjects that start with an empty list, so a new subscriber receives the latest list
     * at once. fetchHeaderListsOffline pushes to headerlists, and fetchHeaderListsTaskOffline
     * pushes to headerlistsTasks.
     */
    var headerlists: BehaviorSubject<List<NonConformityHeaderInqEnt>> = BehaviorSubject.createDefault(emptyList())
    var headerlistsTasks: BehaviorSubject<List<NonConformityHeaderInqEnt>> = BehaviorSubject.createDefault(emptyList())
    /**
     * True while a request or load is running and false when it ends. It is written both on the
     * main thread and from doAsync background tasks. A new subscriber gets the current value at
     * once.
     */
    var loadingState: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    /**
     * PublishSubjects, so an error reaches only subscribers that are already present when it is
     * emitted. No method in this class emits to either subject; they are exposed through
     * networkErrors() and fetchErrors().
     */
    val networkErrors: PublishSubject<Throwable> = PublishSubject.create()

    val fetchErrors: PublishSubject<Throwable> = PublishSubject.create()


    /**
     * testToast replaces toastMessageDisposable on each call. toastMessageString keeps the last
     * message, so a late subscriber to getToastMessage still receives it. toastMessageSubject
     * serves only as the stream whose subscription triggers that push.
     */
    private var toastMessageDisposable: Disposable = Disposables.disposed()
    private var toastMessageString: BehaviorSubject<String> = BehaviorSubject.create()
    private val toastMessageSubject: PublishSubject<String> = PublishSubject.create()

    var currentPage = 1
    /**
     * Set back to true, at the same moment loading ends, by the lookup completion check.
     */
    var isClickable = true
    /**
     * Both lists are emptied at the start of every online fetch.
     */
    var photoFindingToDelete = ArrayList<String>()
    var photoProgressToDelete = ArrayList<String>()

    var additionalWhereCond = ""
    var selectedKategori = ""
    var selectedTipe = ""
    var description = ""

    /**
     * hide() hands out the subject as a plain Observable, so callers can observe it but cannot
     * push values.
     */
    fun getToastMessage(): Observable<String> = toastMessageString.hide()

    /**
     * Requests one page of headers from the server. Both photo-delete lists are cleared first. The
     * request body is built on a background thread. subscribeOn moves the call to the IO
     * scheduler, and FetchHeaderListsObserver receives the reply on the main thread.
     */
    fun fetchHeaderLists() {

        photoFindingToDelete.clear()
        photoProgressToDelete.clear()
        Log.d("fetching", "fetch online start")
        doAsync {
            val util = JsonArray()
            // Insertion order is kept so the parameters are sent in this order
            val headers = LinkedHashMap<String, String?>()

            headers["@UniqueDesc"] = "T_NonConformity_Inq"
            headers["@whereCond"] = "" + additionalWhereCond
            headers["@CurrentPage"] = currentPage.toString()
            // Ten rows per request. Which page is asked for comes only from currentPage, so the
            // caller must advance it between calls.
            headers["@PageSize"] = "10"
            headers["@ProjectCode"] = sessionManager.kodeProyek
            headers["@SortBy"] = ""


            // Each map entry becomes one {Params, ParamsValue} object, in insertion order. If the
            // session project code is null, Gson's addProperty writes it as a JSON null rather
            // than skipping it.
            for (entry in headers.entries) {
                val key = entry.key
                val value = entry.value
                val lastModified = JsonObject()
                lastModified.addProperty("Params", key)
                lastModified.addProperty("ParamsValue", value)
                util.add(lastModified)
            }

            // The connectivity Completable must complete before the inquiry Single is subscribed.
            // If the check errors, the observer's error path receives that error and no inquiry is
            // sent. doOnSubscribe raises loadingState as soon as the chain is subscribed.
            networkRequest = networkInteractor.hasNetworkConnectionCompletable()
                .andThen(apiService.doInquiry(util))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    loadingState.onNext(true)
                }
                .doOnEvent { _, _ -> loadingState }
                .subscribeWith(FetchHeaderListsObserver(this@HeaderListViewModelNoBinding))

        }
    }

    fun fetchHeaderListsOffline() {
        // The stored rows come all at once, as page 1: there is no next page to ask for offline.
        currentPage = 1
        // The item count is reset along with the page, since the stored rows replace whatever list
        // was shown.
        totalItemCount = 0

        doAsync {
            val fetchedHeaderData=ArrayList<NonConformityHeaderInqEnt>()
            // Two sub-selects joined by UNION ALL. The first holds rows with negative IDs, which
            // the save routines send to the server as 0; it is ordered by ID ascending. The second
            // holds rows with ID 0 or above, ordered by DetailID cast to an integer, descending.
            // Rows whose Status is the text 'false' are dropped, but a NULL Status is kept.
            // Example: IDs -2 and -1 plus IDs 5 and 7 with DetailIDs 10 and 30 are requested in
            // the order -2, -1, 7, 5.
            val optionalWhereCond = "select * from (SELECT * FROM nonconformityheaderinqent WHERE ProjectCode = ? " +
                    additionalWhereCond + "AND ID < 0 " +
                    "AND (Status <> 'false' OR Status IS NULL) " +
                    "ORDER BY ID ASC ) UNION ALL " +
                    "select * from (SELECT * FROM nonconformityheaderinqent WHERE ProjectCode = ? " +
                    additionalWhereCond + "AND ID >= 0 " +
                    "AND (Status <> 'false' OR Status IS NULL) " +
                    "ORDER BY CAST(DetailID AS INT) DESC )"
            // The project code is bound twice, once for each sub-select's placeholder.
            // additionalWhereCond is concatenated into the text, not bound.
            val dataNc=dao.queryNCHeaderAllByProyekRaw(SimpleSQLiteQuery(optionalWhereCond,
                arrayOf<Any?>(sessionManager.kodeProyek, sessionManager.kodeProyek)))
            if (dataNc.size>0){
                // Each stored row is copied field by field into a new NonConformityHeaderInqEnt.
                // The list is pushed only after the last row is added, so subscribers never
                // receive a partial list.
                for(i in 0..dataNc.size-1) {
                    val dataHeader = NonConformityHeaderInqEnt(
                        dataNc[i].id,
                        dataNc[i].tdScheduleNewID,
                        dataNc[i].projectName,
                        dataNc[i].tower,
                        dataNc[i].towerID,
                        dataNc[i].floor,
                        dataNc[i].floorID,
                        dataNc[i].zone,
                        dataNc[i].zoneID,
                        dataNc[i].workCodeID,
                        dataNc[i].vendorID,
                        dataNc[i].subject,
                        dataNc[i].description,
                        dataNc[i].taskStatusID,
                        dataNc[i].taskStatusAdditionalID,
                        dataNc[i].assignTo,
                        dataNc[i].severityID,
                        dataNc[i].severityReduceID,
                        dataNc[i].classificationID,
                        dataNc[i].correctiveSuggestion,
                        dataNc[i].nonConformaceFinding,
                        dataNc[i].draftDate,
                        dataNc[i].openDate,
                        dataNc[i].inProgressDate,
                        dataNc[i].targetDate,
                        dataNc[i].resolvedDate,
                        dataNc[i].closedDate,
                        dataNc[i].creator,
                        dataNc[i].workDescription,
                        dataNc[i].type,
                        dataNc[i].taskStatus,
                        dataNc[i].taskStatusAditional,
                        dataNc[i].detailID,
                        dataNc[i].docID,
                        dataNc[i].onlinePath,
                        dataNc[i].assignToName,
                        dataNc[i].projectCode,
                        dataNc[i].flagNew,
                        dataNc[i].createdDate,
                        dataNc[i].causeDescription,
                        dataNc[i].picVendor,
                        dataNc[i].preventiveAction,
                        dataNc[i].isSyncPending,
                        dataNc[i].inspectionDate,
                        dataNc[i].hseManagerID,
                        dataNc[i].inspectorID,
                        dataNc[i].projectManagerID,
                        dataNc[i].siteManagerID,
                        dataNc[i].inspectedLocation,
                        dataNc[i].inspectionSourceID,
                        dataNc[i].inspectionFindingTypeID,
                        dataNc[i].followUpDocumentation,
                        dataNc[i].isStopWork,
                        dataNc[i].status,
                        dataNc[i].keputusan,
                        dataNc[i].targetTime,
                        dataNc[i].reason,
                        dataNc[i].isRead,
                        dataNc[i].kd_TransNonConformity,
                        dataNc[i].flagPekerjaan,
                        dataNc[i].creatorName,
                        dataNc[i].isInspeksiPositif
                    )
                    fetchedHeaderData.add(dataHeader)
                    if (i == dataNc.size-1){
                        Log.d("jsonResultFetchOffline",fetchedHeaderData.toString())
                        // Emitted on the doAsync background thread. A subscriber that touches
                        // views has to switch to the main thread itself.
                        headerlists.onNext(fetchedHeaderData)
                        loadingState.onNext(false)
                    }
                }
            } else {
                // Nothing stored, or nothing matching the filter, empties the list as well.
                headerlists.onNext(fetchedHeaderData)
                loadingState.onNext(false)
            }

        }
    }
    /**
     * Offline counterpart of the task list. It passes the project code and the session's
     * isNikUserLoggedIn() value to the DAO and pushes the copied rows to headerlistsTasks. Unlike
     * fetchHeaderListsOffline, an empty result pushes nothing and leaves loadingState unchanged,
     * so subscribers keep the previous task list.
     */
    fun fetchHeaderListsTaskOffline() {

        doAsync {
            val fetchedHeaderData=ArrayList<NonConformityHeaderInqEnt>()
            val dataNc=dao.queryNCHeaderAllByProyekTask(sessionManager.kodeProyek,sessionManager.isNikUserLoggedIn())
            if (dataNc.size>0){
                for(i in 0..dataNc.size-1) {
                    val dataHeader = NonConformityHeaderInqEnt(
                        dataNc[i].id,
                        dataNc[i].tdScheduleNewID,
                        dataNc[i].projectName,
                        dataNc[i].tower,
                        dataNc[i].towerID,
                        dataNc[i].floor,
                        dataNc[i].floorID,
                        dataNc[i].zone,
                        dataNc[i].zoneID,
                        dataNc[i].workCodeID,
                        dataNc[i].vendorID,
                        dataNc[i].subject,
                        dataNc[i].description,
                        dataNc[i].taskStatusID,
                        dataNc[i].taskStatusAdditionalID,
                        dataNc[i].assignTo,
                        dataNc[i].severityID,
                        dataNc[i].severityReduceID,
                        dataNc[i].classificationID,
                        dataNc[i].correctiveSuggestion,
                        dataNc[i].nonConformaceFinding,
                        dataNc[i].draftDate,
                        dataNc[i].openDate,
                        dataNc[i].inProgressDate,
                        dataNc[i].targetDate,
                        dataNc[i].resolvedDate,
                        dataNc[i].closedDate,
                        dataNc[i].creator,
                        dataNc[i].workDescription,
                        dataNc[i].type,
                        dataNc[i].taskStatus,
                        dataNc[i].taskStatusAditional,
                        dataNc[i].detailID,
                        dataNc[i].docID,
                        dataNc[i].onlinePath,
                        dataNc[i].assignToName,
                        dataNc[i].projectCode,
                        dataNc[i].flagNew,
                        dataNc[i].createdDate,
                        dataNc[i].causeDescription,
                        dataNc[i].picVendor,
                        dataNc[i].preventiveAction,
                        dataNc[i].isSyncPending,
                        dataNc[i].inspectionDate,
                        dataNc[i].hseManagerID,
                        dataNc[i].inspectorID,
                        dataNc[i].projectManagerID,
                        dataNc[i].siteManagerID,
                        dataNc[i].inspectedLocation,
                        dataNc[i].inspectionSourceID,
                        dataNc[i].inspectionFindingTypeID,
                        dataNc[i].followUpDocumentation,
                        dataNc[i].isStopWork,
                        dataNc[i].status,
                        dataNc[i].keputusan,
                        dataNc[i].targetTime,
                        dataNc[i].reason,
                        dataNc[i].isRead,
                        dataNc[i].kd_TransNonConformity,
                        dataNc[i].flagPekerjaan,
                        dataNc[i].creatorName,
                        dataNc[i].isInspeksiPositif
                    )
                    fetchedHeaderData.add(dataHeader)
                    if (i == dataNc.size-1){
                        Log.d("jsonResultFetchOffline",fetchedHeaderData.toString())
                        headerlistsTasks.onNext(fetchedHeaderData)
                        loadingState.onNext(false)
                    }
                }
            }

        }
    }

    /**
     * Asks the server for page 1, up to 100 headers, sorted by TaskStatusID. The condition limits
     * the list to those assigned to the logged-in user whose TaskStatusID is not 0, 3 or 4.
     * mutableMapOf keeps insertion order, so the parameters go out as written. Unlike
     * fetchHeaderLists, the body is built on the calling thread, no loading state is set, and
     * FetchHeaderListTaskObserver receives the reply.
     */
    fun fetchHeaderListTask() {
        val arrayRequest = JsonArray()
        val param = mutableMapOf<String, String>(
            "@UniqueDesc" to "T_NonConformity_Inq",
            "@whereCond" to "AND a.AssignTo = '" + sessionManager.isNikUserLoggedIn() + "' and TaskStatusID not in ('0','3','4') ",
            "@CurrentPage" to "1",
            "@PageSize" to "100",
            "@ProjectCode" to sessionManager.getKodeProyek(),
            "@SortBy" to "TaskStatusID"
        )

        // Each parameter is sent as a Params/ParamsValue pair
        for ((key, value) in param) {
            val paramobject = JsonObject()
            paramobject.addProperty("Params", key)
            paramobject.addProperty("ParamsValue", value)
            arrayRequest.add(paramobject)
        }

        // The chain is the same as in fetchHeaderLists: the connectivity check first, the request
        // on the IO scheduler, the reply on the main thread. Only the observer class differs.
        val disposable = networkInteractor.hasNetworkConnectionCompletable()
            .andThen(apiService.doInquiry(arrayRequest))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
            }
            .doOnEvent { _, _ ->
            }
            .subscribeWith(FetchHeaderListTaskObserver(this))

        networkRequest = disposable
    }

    /**
     * Every getter here exposes its subject through hide(). The two list getters and loadingState
     * replay their current value on subscribe, while the two error streams do not.
     */
    fun getHeaderLists(): Observable<List<NonConformityHeaderInqEnt>> {
        return headerlists.hide()
    }

    fun getHeaderListTask(): Observable<List<NonConformityHeaderInqEnt>> {
        return headerlistsTasks.hide()
    }

    fun fetchErrors(): Observable<Throwable> {
        return fetchErrors.hide()
    }

    fun networkErrors(): Observable<Throwable> {
        return networkErrors.hide()
    }

    fun loadingState(): Observable<Boolean> {
        return loadingState.hide()
    }

    /**
     * Upserts one downloaded header on a background thread, keyed by its ID and the session
     * project. A header not yet stored is inserted. A stored row flagged isSyncPending is left
     * untouched, so the local copy wins over the server copy until it is sent. ID must be
     * non-null, or !! throws inside the background task.
     */
    fun saveToOffline(listdata: NonConformityHeaderInqEnt) {
        doAsync {
            val ifExist = dao.queryNCHeaderExisting(listdata.ID!!, sessionManager.getKodeProyek())
            if (ifExist == null) {
                dao.insertNCHeader(listdata)
            } else {
                // Every path below this test makes the same updateNCHeader call, so only the
                // isSyncPending flag decides whether the stored row is replaced.
                if (!ifExist.isSyncPending) {
                    if (ifExist.onlinePath != null) {
                        if (ifExist.onlinePath!!.contains("storage")) {
                            dao.updateNCHeader(listdata)
                        } else {
                            dao.updateNCHeader(listdata)
                        }
                    } else {
                        dao.updateNCHeader(listdata)
                    }
                }

            }
        }
    }

    // Runs the query on the calling thread and returns the stored rows.
    fun fetchFromOfflineNotSynced(kodeproyek: String): ArrayList<NonConformityHeaderInqEnt> {
        return ArrayList(dao.queryNCHeaderNotSynced(kodeproyek))
    }

    // Runs the query on the calling thread and returns the stored rows.
    fun fetchFromOfflineAll(kodeproyek: String): ArrayList<NonConformityHeaderInqEnt> {
        return ArrayList(dao.queryNCHeaderAllByProyek(kodeproyek))
    }

    /**
     * Both flag updates call the DAO directly on the caller's thread. They run no query and send
     * no notification.
     */
    fun updateOfflineToNotSynced(id: Int) {
        dao.updateToNotSynced(id)
    }

    fun updateOfflineToSynced(id: Int) {
        dao.updateToSynced(id)
    }

    /**
     * Builds a new one-item list on each call, holding a single "No Data" / "-" entry, so a caller
     * can modify its copy.
     */
    fun getEmptyEntries(): ArrayList<CommonEnt> {
        val listEmptyName = ArrayList<CommonEnt>()
        listEmptyName.add(CommonEnt("No Data", "-"))

        return listEmptyName
    }

    /**
     * Shared sender for the lookup requests. The connectivity check gates the inquiry, which runs
     * on the IO scheduler. GetDataObserver receives the reply on the main thread together with the
     * request array that produced it.
     */
    private fun getData(arrayRequest: JsonArray) {
        val disposable = networkInteractor.hasNetworkConnectionCompletable()
            .andThen(apiService.doInquiry(arrayRequest))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
            }
            .doOnEvent { _, _ ->
            }
            .subscribeWith(GetDataObserver(this, arrayRequest))

        networkRequest = disposable
    }

    /**
     * Requests up to 1000 users on page 1 for the session project, limited to rows with a
     * Hierarchy and one of four role names. loadingState is raised on the caller's thread before
     * the body is built in the background. Calling getData from that background task is fine,
     * since subscribeOn moves the request to IO anyway.
     */
    fun fetchSpinnerAssignTo() {
        loadingState.onNext(true)
        doAsync {
            val arrayRequest = JsonArray()
            val param = mutableMapOf(
                "@UniqueDesc" to "GetList_AssignToo_Inq",
                "@currentpage" to "1",
                "@Pagesize" to "1000",
                "@SortBy" to "",
                "@whereCond" to " and M_USER_ROLE.Hierarchy is not null AND M_USER_ROLE.Kd_Proyek = '${sessionManager.getKodeProyek()}' AND Role_Name IN ('SM','HSE Supervisor','QSPV','Mekanik')"
            )
            for ((key, value) in param) {
                val paramobject = JsonObject()
                paramobject.addProperty("Params", key)
                paramobject.addProperty("ParamsValue", value)
                arrayRequest.add(paramobject)
            }
            getData(arrayRequest)
        }
    }

    fun fetchSpinnerHSEManager() {
        doAsync {
            val arrayRequest = JsonArray()
            val param = mutableMapOf<String, String>(
                "@UniqueDesc" to "SPM_User_GetByJabatan",
                "@Jabatan" to "'hse manager', 'hse officer', 'hse supervisor', 'hse supervisor (pjs)','MANAGER-PROJECT SUPPORT HSE'",
                "@kodeproyek" to ""
            )

            for ((key, value) in param) {
                val paramobject = JsonObject()
                paramobject.addProperty("Params", key)
                paramobject.addProperty("ParamsValue", value)
                arrayRequest.add(paramobject)
            }
            getData(arrayRequest)
        }
    }

    /**
     * Same procedure as the HSE list, with four site-manager titles and an empty project code.
     */
    fun fetchSpinnerSiteManager() {
        doAsync {
            val arrayRequest = JsonArray()
            val param = mutableMapOf<String, String>(
                "@UniqueDesc" to "SPM_User_GetByJabatan",
                "@Jabatan" to "'SITE MANAGER FOM WORK', 'SITE MANAGER M/E', 'SITE MANAGER S/A', 'SITE MANAGER S/A (pjs)'",
                "@kodeproyek" to ""
            )

            for ((key, value) in param) {
                val paramobject = JsonObject()
                paramobject.addProperty("Params", key)
                paramobject.addProperty("ParamsValue", value)
                arrayRequest.add(paramobject)
            }
            getData(arrayRequest)
        }
    }

    /**
     * Same procedure again, with two project-manager titles.
     */
    fun fetchSpinnerProjectManager() {
        doAsync {
            val arrayRequest = JsonArray()
            val param = mutableMapOf<String, String>(
                "@UniqueDesc" to "SPM_User_GetByJabatan",
                "@Jabatan" to "'project manager','pm'",
                "@kodeproyek" to ""
            )

            for ((key, value) in param) {
                val paramobject = JsonObject()
                paramobject.addProperty("Params", key)
                paramobject.addProperty("ParamsValue", value)
                arrayRequest.add(paramobject)
            }
            getData(arrayRequest)
        }
    }

    fun fetchSpinnerSeverity() {
        loadingState.onNext(true)
        doAsync {
            val arrayRequest = JsonArray()
            val param = mutableMapOf<String, String>(
                "@UniqueDesc" to "SP_Ms_Failure_Risk_DDL",
                "@Type" to "1"
            )

            for ((key, value) in param) {
                val paramobject = JsonObject()
                paramobject.addProperty("Params", key)
                paramobject.addProperty("ParamsValue", value)
                arrayRequest.add(paramobject)
            }
            getData(arrayRequest)
        }
    }

    fun fetchSpinnerSubject() {
        loadingState.onNext(true)
        doAsync {
            val arrayRequest = JsonArray()
            val param = mutableMapOf<String, String>(
                "@UniqueDesc" to "SP_M_Failure_Effect_DDL",
                "@Tipe" to "HSE",
                "@whereCond" to ""
            )

            for ((key, value) in param) {
                val paramobject = JsonObject()
                paramobject.addProperty("Params", key)
                paramobject.addProperty("ParamsValue", value)
                arrayRequest.add(paramobject)
            }
            getData(arrayRequest)
        }
        // The second request differs from the first only in @Tipe.
        doAsync {
            val arrayRequest = JsonArray()
            val param = mutableMapOf<String, String>(
                "@UniqueDesc" to "SP_M_Failure_Effect_DDL",
                "@Tipe" to "QNC",
                "@whereCond" to ""
            )

            for ((key, value) in param) {
                val paramobject = JsonObject()
                paramobject.addProperty("Params", key)
                paramobject.addProperty("ParamsValue", value)
                arrayRequest.add(paramobject)
            }
            getData(arrayRequest)
        }
    }

    /**
     * Page 1 with a page size of 1000 and an empty condition, so the whole list is requested in
     * one call.
     */
    fun fetchSpinnerClassification() {
        loadingState.onNext(true)
        doAsync {
            val arrayRequest = JsonArray()
            val param = mutableMapOf<String, String>(
                "@UniqueDesc" to "M_NonConformity_Classification_DDL",
                "@currentpage" to "1",
                "@Pagesize" to "1000",
                "@SortBy" to "",
                "@whereCond" to ""
            )

            for ((key, value) in param) {
                val paramobject = JsonObject()
                paramobject.addProperty("Params", key)
                paramobject.addProperty("ParamsValue", value)
                arrayRequest.add(paramobject)
            }
            getData(arrayRequest)
        }
    }

    fun fetchVendor() {
        loadingState.onNext(true)
        val arrayRequest = JsonArray()
        val param = mutableMapOf<String, String>(
            "@UniqueDesc" to "List_VendorAssign_DDL",
            "@currentpage" to "1",
            "@Pagesize" to "1000",
            "@SortBy" to "",
            "@whereCond" to " and Kode_proyek = '${sessionManager.getKodeProyek()}' "
        )
        for ((key, value) in param) {
            val paramobject = JsonObject()
            paramobject.addProperty("Params", key)
            paramobject.addProperty("ParamsValue", value)
            arrayRequest.add(paramobject)
        }
        getData(arrayRequest)
    }

    fun fetchSpinnerWork() {
        loadingState.onNext(true)
        val arrayRequest = JsonArray()
        val param = mutableMapOf<String, String>(
            "@UniqueDesc" to "SPT_Pekerjaan_DDL_Mobile_QHSE",
            "@Kode_Proyek" to sessionManager.getKodeProyek(),
            "@StartDate" to "1/1/1753",
            "@EndDate" to "12/31/9999 11:59:59 PM"
        )
        for ((key, value) in param) {
            val paramobject = JsonObject()
            paramobject.addProperty("Params", key)
            paramobject.addProperty("ParamsValue", value)
            arrayRequest.add(paramobject)
        }
        getData(arrayRequest)
    }

    fun fetchSpinnerFloor() {
        loadingState.onNext(true)
        val arrayRequest = JsonArray()
        val param = mutableMapOf<String, String>(
            "@UniqueDesc" to "SPT_SPRZonaKerja_DDL_Mobile",
            "@Mode" to "Lantai",
            "@whereCond" to "[T_BS_Setting].KodeProject = '${sessionManager.getKodeProyek()}' "
        )
        for ((key, value) in param) {
            val paramobject = JsonObject()
            paramobject.addProperty("Params", key)
            paramobject.addProperty("ParamsValue", value)
            arrayRequest.add(paramobject)
        }
        getData(arrayRequest)
    }

    // Holds the fetch functions for the spinner and inspection lists, and the
    // save-to-offline functions that store one entity and then check whether
    // all loads are done.

	fun fetchSpinnerZone() {
		// Raises loading like the other lookups. The LinkedHashMap keeps the three parameters in
		// the order they are written.
		loadingState.onNext(true)
		val array = JsonArray()
		val map: MutableMap<String, String> = LinkedHashMap()
		map["@UniqueDesc"] = "SPT_SPRZonaKerja_DDL_Mobile"
		map["@Mode"] = "Zona"
		map["@whereCond"] = "[M_Area].Kode_Proyek = '${sessionManager.kodeProyek}' "
		for (entry in map.entries) {
			val key = entry.key
			val value = entry.value
			val obj = JsonObject()
			obj.addProperty("Params", key)
			obj.addProperty("ParamsValue", value)
			array.add(obj)
		}
		getData(array)
	}

	fun fetchSumberInspeksi() {
		val array = JsonArray()
		val map: MutableMap<String, String> = LinkedHashMap()
		map["@UniqueDesc"] = "Get_Inspeksi_SumberInspeksi"
		map["@whereCond"] = ""
		for (entry in map.entries) {
			val key = entry.key
			val value = entry.value
			val obj = JsonObject()
			obj.addProperty("Params", key)
			obj.addProperty("ParamsValue", value)
			array.add(obj)
		}
		getData(array)
	}

	fun fetchJenisTemuanInspeksi() {
		val array = JsonArray()
		val map: MutableMap<String, String> = LinkedHashMap()
		map["@UniqueDesc"] = "Get_Inspeksi_JenisTemuan"
		map["@whereCond"] = ""
		for (entry in map.entries) {
			val key = entry.key
			val value = entry.value
			val obj = JsonObject()
			obj.addProperty("Params", key)
			obj.addProperty("ParamsValue", value)
			array.add(obj)
		}
		getData(array)
	}

	/**
	 * Inserts one row on a background thread, then runs the completion check shared by every
	 * saveToOffline… method.
	 */
	fun saveToOfflineHseCategoryEnt(listdata: HseCategoryEnt) {
		doAsync {
			daoHseCategoryEnt.insertHseCategoryEnt(listdata)
			countAssignToGetLoaded += 1
			// Completion check: all ten loaded flags must be 1, and eight expected counts must
			// equal their saved counts; the subject and assign-to counts are not compared. Only
			// the save that makes the last condition true lowers loadingState and re-enables
			// clicks. For example, with everything else already matching and countZoneGet at 4,
			// the fourth zone save ends loading.
			if (loadedAssignTo == 1 &&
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
					countPICVendorGet == countPICVendorGetLoaded) {
				loadingState.onNext(false)
				isClickable = true
			}
		}
	}

	/**
	 * countAssignToGetLoaded is not part of the check, so this save can pass the check only if
	 * every compared pair already matched before it ran.
	 */
	fun saveToOfflineAssignToPIC(listdata: AssignToPICInqEnt) {
		doAsync {
			daoAssignToPIC.insertAssignToPIC(listdata)
			countAssignToGetLoaded += 1
			if (loadedAssignTo == 1 &&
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
					countPICVendorGet == countPICVendorGetLoaded) {
				loadingState.onNext(false)
				isClickable = true
			}
		}
	}

	/**
	 * The severity count is one of the compared pairs, so the last expected severity row can be
	 * the save that ends loading.
	 */
	fun saveToOfflineSeverityMaster(listdata: SeverityMasterEnt) {
		doAsync {
			daoSeverityMaster.insertSeverityMaster(listdata)
			countSeverityGetLoaded += 1
			if (loadedAssignTo == 1 &&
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
					countPICVendorGet == countPICVendorGetLoaded) {
				loadingState.onNext(false)
				isClickable = true
			}
		}
	}

	/**
	 * As with assign-to rows, the subject counter is not compared. This save can pass the check
	 * only when all compared pairs already match.
	 */
	fun saveToOfflineSubjectMaster(listdata: FailureEffectMasterEnt) {
		doAsync {
			daoFailureEffectMaster.insertFailureEffectMaster(listdata)
			countSubjectGetLoaded += 1
			if (loadedAssignTo == 1 &&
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
					countPICVendorGet == countPICVendorGetLoaded) {
				loadingState.onNext(false)
				isClickable = true
			}
		}
	}

	/**
	 * The classification count is compared, so saving the last expected classification row can end
	 * loading.
	 */
	fun saveToOfflineClassificationMaster(listdata: ClassificationMasterEnt) {
		doAsync {
			daoClassificationMaster.insertClassificationMaster(listdata)
			countClassificationGetLoaded += 1
			if (loadedAssignTo == 1 &&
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
					countPICVendorGet == countPICVendorGetLoaded) {
				loadingState.onNext(false)
				isClickable = true
			}
		}
	}

    private var cd = CompositeDisposable()

    var df: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd")

    private var errorMessage = ""
    private var countFotoFindingGet = 0

    private var countUploadFotoFindingSuccess = 0
    private var countUploadFotoFindingTotal = 0


    /**
     * Stores one vendor row; the vendor count is one of the compared pairs.
     */
    fun saveToOfflineVendorMaster(listdata: VendorMasterEnt) {
        doAsync {
            daoVendorMaster.insertVendorMaster(listdata)

            countVendorGetLoaded++
            // Loading ends once every master list is fetched and all its items are saved
            if (loadedAssignTo == 1 && loadedSeverity == 1 && loadedSubject == 1
                    && loadedClassification == 1 && loadedVendor == 1 && loadedWork == 1
                    && loadedFloor == 1 && loadedZone == 1 && loadedKeputusan == 1
                    && loadedPICVendor == 1 && countSeverityGet == countSeverityGetLoaded
                    && countClassificationGet == countClassificationGetLoaded && countVendorGet == countVendorGetLoaded
                    && countWorkGet == countWorkGetLoaded && countFloorGet == countFloorGetLoaded
                    && countZoneGet == countZoneGetLoaded && countKeputusanGet == countKeputusanGetLoaded
                    && countPICVendorGet == countPICVendorGetLoaded) {
                loadingState.onNext(false)
                isClickable = true
            }
        }
    }

    /**
     * Stores one work row and raises the work count, which the check compares.
     */
    fun saveToOfflineWorkMaster(listdata: WorkMasterEnt) {
        doAsync {
            daoWorkMaster.insertWorkMaster(listdata)

            countWorkGetLoaded++
            if (loadedAssignTo == 1 && loadedSeverity == 1 && loadedSubject == 1
                    && loadedClassification == 1 && loadedVendor == 1 && loadedWork == 1
                    && loadedFloor == 1 && loadedZone == 1 && loadedKeputusan == 1
                    && loadedPICVendor == 1 && countSeverityGet == countSeverityGetLoaded
                    && countClassificationGet == countClassificationGetLoaded && countVendorGet == countVendorGetLoaded
                    && countWorkGet == countWorkGetLoaded && countFloorGet == countFloorGetLoaded
                    && countZoneGet == countZoneGetLoaded && countKeputusanGet == countKeputusanGetLoaded
                    && countPICVendorGet == countPICVendorGetLoaded) {
                loadingState.onNext(false)
                isClickable = true
            }
        }
    }

    /**
     * Stores one floor row and raises the floor count, which the check compares.
     */
    fun saveToOfflineFloorMaster(listdata: FloorMasterEnt) {
        doAsync {
            daoFloorMaster.insertFloorMaster(listdata)

            countFloorGetLoaded++
            if (loadedAssignTo == 1 && loadedSeverity == 1 && loadedSubject == 1
                    && loadedClassification == 1 && loadedVendor == 1 && loadedWork == 1
                    && loadedFloor == 1 && loadedZone == 1 && loadedKeputusan == 1
                    && loadedPICVendor == 1 && countSeverityGet == countSeverityGetLoaded
                    && countClassificationGet == countClassificationGetLoaded && countVendorGet == countVendorGetLoaded
                    && countWorkGet == countWorkGetLoaded && countFloorGet == countFloorGetLoaded
                    && countZoneGet == countZoneGetLoaded && countKeputusanGet == countKeputusanGetLoaded
                    && countPICVendorGet == countPICVendorGetLoaded) {
                loadingState.onNext(false)
                isClickable = true
            }
        }
    }

    /**
     * Stores one zone row and raises the zone count, which the check compares.
     */
    fun saveToOfflineZoneMaster(listdata: ZoneMasterEnt) {
        doAsync {
            daoZoneMaster.insertZoneMaster(listdata)

            countZoneGetLoaded++
            if (loadedAssignTo == 1 && loadedSeverity == 1 && loadedSubject == 1
                    && loadedClassification == 1 && loadedVendor == 1 && loadedWork == 1
                    && loadedFloor == 1 && loadedZone == 1 && loadedKeputusan == 1
                    && loadedPICVendor == 1 && countSeverityGet == countSeverityGetLoaded
                    && countClassificationGet == countClassificationGetLoaded && countVendorGet == countVendorGetLoaded
                    && countWorkGet == countWorkGetLoaded && countFloorGet == countFloorGetLoaded
                    && countZoneGet == countZoneGetLoaded && countKeputusanGet == countKeputusanGetLoaded
                    && countPICVendorGet == countPICVendorGetLoaded) {
                loadingState.onNext(false)
                isClickable = true
            }
        }
    }

    /**
     * Stores one PIC vendor row and raises its count, the last pair in the check.
     */
    fun saveToOfflinePICVendorMaster(listdata: PICVendorMasterEnt) {
        doAsync {
            daoPICVendorMaster.insertPICVendorMaster(listdata)

            countPICVendorGetLoaded++
            if (loadedAssignTo == 1 && loadedSeverity == 1 && loadedSubject == 1
                    && loadedClassification == 1 && loadedVendor == 1 && loadedWork == 1
                    && loadedFloor == 1 && loadedZone == 1 && loadedKeputusan == 1
                    && loadedPICVendor == 1 && countSeverityGet == countSeverityGetLoaded
                    && countClassificationGet == countClassificationGetLoaded && countVendorGet == countVendorGetLoaded
                    && countWorkGet == countWorkGetLoaded && countFloorGet == countFloorGetLoaded
                    && countZoneGet == countZoneGetLoaded && countKeputusanGet == countKeputusanGetLoaded
                    && countPICVendorGet == countPICVendorGetLoaded) {
                loadingState.onNext(false)
                isClickable = true
            }
        }
    }

    /**
     * Starts SyncServiceIntent as a plain started service with no extras. Unlike the retry alarms
     * below, it carries no syncType.
     */
    fun syncStart() {
        val intent = Intent(context, SyncServiceIntent::class.java)
        context.startService(intent)
    }

    /**
     * Reads the session's syncing flag and converts it with toInt(). Only when it is 0 does this
     * raise loading, set the session flag to "1", show a toast and queue the master job with
     * maxCountValue 1000. Because the flag is set before the job is queued, a second call
     * afterwards only shows the "already in progress" toast.
     */
    fun syncStartMaster() {
        isSyncingMaster = sessionManager.isSyncing().toInt()
        if (isSyncingMaster == 0) {
            loadingState.onNext(true)
            sessionManager.setSyncing("1")
            testToast("Downloading Offline Data...")
            isSyncingMaster = 1

            val intent = Intent(context, SyncJobIntentServiceMaster::class.java)
            intent.putExtra("maxCountValue", 1000)
            SyncJobIntentServiceMaster.enqueueWork(context, intent)
        } else {
            testToast("Syncing already in progress")
        }
    }

    /**
     * Resets only the uploaded count. The total is set again when the pending pictures are read.
     */
    fun syncUploadPhotoFinding() {
        totalFotoFindingUploaded = 0
        UploadListPhotoOffline()
    }

    // Uploads every not-yet-synced finding photo stored on the device
    private fun UploadListPhotoOffline(){

        doAsync {
            // Reads every finding picture not yet synced, with no project filter, and stores how
            // many there are as the total for this pass.
            var listPictureFinding = daoPictureFinding.queryPictureFindingNotSynced()
            totalFotoFindingToUpload = listPictureFinding.size

            // With no pending pictures the total becomes 0 and no upload or completion check runs,
            // so this pass by itself never calls syncQNCSave.
            if (listPictureFinding.isNotEmpty()){
                listPictureFinding.forEach {
                    // Only paths containing "storage" or "data/user" are uploaded; others are
                    // skipped and counted as uploaded at once.
                    if (it.imagePath.contains("storage")||it.imagePath.contains("data/user")){
                        // The file name is the text after the last slash, prefixed with DP_. For
                        // example, /storage/emulated/0/a.jpg becomes DP_a.jpg.
                        var filename = it.imagePath.substring(
                            it.imagePath.lastIndexOf("/")+1)
                        filename="DP_$filename"
                        // The image goes through decodeSampledBitmapFromFile with 500 and 500 and
                        // then getStringImage, instead of being read as raw bytes the way drawings
                        // are.
                        var imgString = getStringImage(decodeSampledBitmapFromFile(it.imagePath,500,500))
                        // The picture ID and header ID are passed as docTitle and docName. The
                        // upload callback uses them as the keys for updateDocID.
                        UploadFileToServerOffline(
                            imgString,
                            filename,
                            "",
                            it.id,
                            it.nonConformanceHeaderID.toString(),
                            it.imagePath
                        )
                    } else synchronized(this@HeaderListViewModelNoBinding) {
                        // A skipped path still counts as finished, under the view-model lock, so
                        // the three-way check can still be reached once the last file is handled.
                        totalFotoFindingUploaded = totalFotoFindingUploaded + 1
                        if (totalFotoFindingUploaded == totalFotoFindingToUpload && totalDrawingUploaded == totalDrawingToUpload && totalFotoProgressUploaded == totalFotoProgressToUpload) syncQNCSave()
                    }
                }
            }
        }
    }


    /**
     * Wraps the image string in an UploadFileEnt with the session user, file name, token, project
     * and a fixed code string that every upload in this class sends. Gson serialises it, and the
     * body is posted through doUploadFile behind the connectivity check.
     */
    private fun UploadFileToServerOffline(base64encode:String, filename:String, comments:String, docTitle:String, docName:String, imagePath:String) {

        lateinit var myreqbody: RequestBody

        val uf = UploadFileEnt(sessionManager.isNikUserLoggedIn(),filename,sessionManager.userToken,"AR.03.01",sessionManager.kodeProyek,base64encode)

        val gson = Gson()
        val str: String
        try {
            str = gson.toJson(uf)

            try {
                myreqbody = str.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            // A picture is counted only when a non-null response arrives. On error it is not
            // counted, so in this pass the totals cannot match and syncQNCSave is not started from
            // here.
            networkRequest = networkInteractor.hasNetworkConnectionCompletable().andThen(
                apiService.doUploadFile(myreqbody))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { }
                .subscribeWith(object : DisposableSingleObserver<HeaderResponse>() {

                    override fun onSuccess(value: HeaderResponse) {
                        if(value != null) {
                            loadingState.onNext(false)

                            doAsync {
                                // Stores the VarOutput the server returned as the local
                                // picture's DocID.
                                daoPictureFinding.updateDocID(docTitle, docName, value.varOutput)
                                // The increment and the check run under the view model's lock.
                                // When several uploads finish on background threads at the same
                                // moment, only one of them can see the count reach the total.
                                synchronized(this@HeaderListViewModelNoBinding) {
                                    totalFotoFindingUploaded = totalFotoFindingUploaded + 1
                                    if (totalFotoFindingUploaded == totalFotoFindingToUpload && totalDrawingUploaded == totalDrawingToUpload && totalFotoProgressUploaded == totalFotoProgressToUpload) syncQNCSave()
                                }
                            }
                        }
                        else {
                            loadingState.onNext(false)
                        }
                    }
                    // On failure the picture keeps its DocID and stays unsynced locally; only the
                    // loading indicator is cleared.
                    override fun onError(e: Throwable) {
                        loadingState.onNext(false)
                    }
                })
        } catch (e: Throwable) {
            // Schedule a retry through SyncServiceIntent in five seconds
            val calendar = Calendar.getInstance()
            val myalarm = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val intent = Intent(context, SyncServiceIntent::class.java)
            intent.putExtra("syncType", "UploadFileToServerOffline")

            // Request code 0 with FLAG_UPDATE_CURRENT makes every retry in this class resolve to
            // the same PendingIntent for SyncServiceIntent. A later alarm therefore replaces both
            // the extras and the time of an earlier one.
            val pendingIntent = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            // From Android N upward setExactAndAllowWhileIdle is used, so the alarm can fire while
            // the device is idle. Older versions use set, which the system may delay.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                myalarm.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP, calendar.timeInMillis + 5000,
                    pendingIntent
                )
            } else {
                myalarm.set(
                    AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + 5000,
                    pendingIntent
                )
            }
            Log.e("My App", "Could not parse malformed JSON: \"" + e.localizedMessage + "\"")
        }

    }

    /**
     * Resets only the drawing count; UploadDrawingFileOffline sets the total from the pending
     * headers.
     */
    fun syncUploadDrawing() {
        totalDrawingUploaded = 0
        UploadDrawingFileOffline()
    }

    fun UploadDrawingFileOffline() {
        doAsync {
            // Reads the headers of this project whose drawing is pending upload. The total is set
            // before the emptiness test, so an empty result leaves it at 0 and no completion check
            // runs from this pass.
            val obj = dao.queryNCHeaderNotSyncedPDFForUpload(sessionManager.kodeProyek)
            totalDrawingToUpload = obj.size
            if (obj?.isNotEmpty() == true) {
                for (i in obj.indices) {
                    // onlinePath must be non-null for every returned row, or !! throws and ends
                    // the loop. Only paths containing "storage" are read from disk and sent; the
                    // rest count as done at once.
                    if (obj[i].onlinePath!!.contains("storage")) {
                        val imagePath = "0"
                        val a = obj[i].onlinePath!!
                        val filename = obj[i].onlinePath!!.substring(obj[i].onlinePath!!.lastIndexOf("/") + 1)
                        val newString = "DP_" + filename
                        // The whole file is read into memory and encoded with Base64.DEFAULT,
                        // which inserts a line break every 76 characters. The encoded text str2 is
                        // what goes into the upload body.
                        val bytes: ByteArray = File(a).readBytes()
                        val base642: ByteArray = Base64.encode(bytes, Base64.DEFAULT)
                        val str2 = String(base642)
                        val bytearr: ByteArray = Base64.decode(base642, Base64.DEFAULT)
                        val str3 = String(bytearr)

                        val uf = UploadFileEnt(
                            sessionManager.isNikUserLoggedIn(),
                            newString,
                            sessionManager.userToken,
                            "AR.03.01",
                            sessionManager.kodeProyek,
                            str2
                        )

                        lateinit var myreqbody: RequestBody
                        val gson = Gson()
                        val str: String
                        try {
                            str = gson.toJson(uf)
                            Log.d("requestupload", newString)

                            try {
                                myreqbody = str.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }

                            networkRequest = networkInteractor.hasNetworkConnectionCompletable().andThen(
                                apiService.doUploadFile(myreqbody)
                            )
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnSubscribe { loadingState.onNext(true)  }
                                .subscribeWith(object : DisposableSingleObserver<HeaderResponse>() {

                                    override fun onSuccess(value: HeaderResponse) {
                                        if (value != null) {
                                            loadingState.onNext(false)

                                            doAsync {
                                                // The returned VarOutput becomes the DocID of the
                                                // header, matched by ID and detailID, and of that
                                                // header's coordinate rows, matched by the header ID
                                                // as text. obj and i are captured for each
                                                // iteration, so every callback updates its own
                                                // header.
                                                dao.updateDocID(obj[i].ID, obj[i].detailID, value.varOutput)
                                                daoCoordinate.updateDocID(obj[i].ID.toString(), value.varOutput)

                                                synchronized(this@HeaderListViewModelNoBinding) {
                                                    totalDrawingUploaded = totalDrawingUploaded + 1

                                                    if (totalFotoFindingUploaded == totalFotoFindingToUpload && totalDrawingUploaded == totalDrawingToUpload && totalFotoProgressUploaded == totalFotoProgressToUpload) syncQNCSave()
                                                }
                                            }
                                        } else {
                                            loadingState.onNext(false)
                                        }
                                    }

                                    // An error leaves this drawing uncounted, so the three totals
                                    // cannot match during this pass.
                                    override fun onError(e: Throwable) {
                                    }
                                })
                        } catch (e: Throwable) {
                            Log.e(
                                "My App",
                                "Could not parse malformed JSON: \"" + e.localizedMessage + "\""
                            )
                        }

                    } else {
                        // A non-disk path is counted under the lock, just like a completed upload.
                        synchronized(this@HeaderListViewModelNoBinding) {
                            totalDrawingUploaded = totalDrawingUploaded + 1

                            if (totalFotoFindingUploaded == totalFotoFindingToUpload && totalDrawingUploaded == totalDrawingToUpload && totalFotoProgressUploaded == totalFotoProgressToUpload) syncQNCSave()
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends every pending header of the session project, choosing a routine by status. Each
     * routine starts its own request without waiting for the others, so all headers are sent at
     * the same time. A status above 4 matches no branch and is skipped. A null TaskStatusID fails
     * the first test and then throws at the !! in the second.
     */
    fun syncQNCSave() {
        doAsync {
            val qncs = dao.queryNCHeaderNotSynced(sessionManager.kodeProyek)
            totalQNCToSync = qncs.size
            if (qncs?.isNotEmpty() == true) {
                for (i in qncs.indices) {
                    // Status 1 with a positive additional status goes to saveAllReject. Status 1
                    // with additional status 0 falls through to the next test, is below 3, and
                    // goes to saveAllFinding unless Status is "false".
                    if (qncs[i].taskStatusID == 1 && qncs[i].taskStatusAdditionalID!! > 0) {
                        saveAllReject(qncs[i])
                    } else if (qncs[i].taskStatusID!! < 3) {
                        if (qncs[i].status != "false") {
                            saveAllFinding(qncs[i])
                        } else {
                            deleteFinding(qncs[i])
                        }
                    } else if (qncs[i].taskStatusID == 3) {
                        saveAllProgress(qncs[i])
                    } else if (qncs[i].taskStatusID == 4) {
                        saveAllAccept(qncs[i])
                    }
                }
            }
        }
    }

    /**
     * Builds one header save request from a pending header, its unsynced finding pictures and its
     * unsynced coordinate rows, and posts it through doSaveNonConformance. The DAOs are queried
     * directly, so the caller must already be on a background thread, as syncQNCSave is.
     */
    fun saveAllFinding(ee: NonConformityHeaderInqEnt) {

        // Negative local IDs are sent as "0" for the header, detail, pictures and coordinates. For
        // example, a header with ID -3 and DetailID "-3" goes out as ID 0 with detail 0, while
        // positive values pass through unchanged. detailID must be numeric text, or toInt throws.
        val detailID: String = if(ee.detailID!!.toInt() < 0) "0"
        else ee.detailID!!

        var id: Int = ee.ID!!
        if(id < 0) id = 0

        val list = ArrayList<PictureHeaderEnt>()

        var listOfFoto:List<PictureFindingInqEnt>?

        listOfFoto = daoPictureFinding.queryPictureFindingByHeaderIDNotSynced(ee.ID.toString())

        // Pictures and coordinates are looked up by the local ID, which may be negative, not by
        // the 0 that is sent to the server.
        if(listOfFoto!!.isNotEmpty()) {
            for (i in listOfFoto!!.indices) {
                var picId: String = if(listOfFoto!![i].ID.toInt() < 0) "0"
                else listOfFoto!![i].ID
                val obj = PictureHeaderEnt(picId,
                    listOfFoto!![i].docID,
                    id.toString(),
                    "QNC",
                    "",
                    listOfFoto!![i].status,
                    sessionManager.isNikUserLoggedIn()
                )
                list.add(obj)
            }
        }

        val list2 = ArrayList<CoordinatesEnt>()
        var coordinatesList: List<CoordinatesInqEnt>?

        coordinatesList = daoCoordinate.queryCoordinatesNotSyncedByHeaderID(ee.ID.toString())
        if(coordinatesList!!.isNotEmpty()) {
            for (i in coordinatesList!!.indices) {
                var coorId: String = if (coordinatesList!![i].ID.toInt() < 0) "0"
                else coordinatesList!![i].ID
                // Each coordinate row also carries the header's TaskStatusID, which must be
                // non-null.
                var obj = CoordinatesEnt(
                    coorId,
                    id.toString(),
                    coordinatesList!![i].description,
                    coordinatesList!![i].pathX,
                    coordinatesList!![i].pathY,
                    coordinatesList!![i].pengubah,
                    coordinatesList!![i].status,
                    coordinatesList!![i].docID,
                    ee.taskStatusID!!
                )
                list2.add(obj)
            }
        }

        val listInquiryQNC = ArrayList<NonConformityHeaderDetailSaveEnt>()
        // The detail carries "True" as its fifth argument and null as its ninth. saveAllAccept
        // puts "4" in that ninth place, and saveAllReject puts "6".
        listInquiryQNC.add(NonConformityHeaderDetailSaveEnt(detailID,
            id.toString(),
            ee.assignTo,
            sessionManager.isNikUserLoggedIn(),
            "True",
            ee.description,
            ee.targetDate,
            ee.vendorID,
            null,
            ee.nonConformaceFinding,
            ee.causeDescription,
            ee.correctiveSuggestion,
            ee.picVendor,
            ee.preventiveAction,
            ee.inspectedLocation,
            ee.inspectionSourceID,
            ee.inspectionFindingTypeID,
            ee.followUpDocumentation,
            ee.severityID,
            ee.targetTime,
            ee.isInspeksiPositif
        )
        )

        // The fixed values "001", "2" and "true" are sent for every finding. deleteFinding builds
        // the same object but with "false" as the eleventh argument and in the detail.
        val qnc = NonConformityHeaderSaveEnt(id.toString(),
            sessionManager.kodeProyek,
            "001",
            ee.floorID,
            ee.zoneID,
            ee.workCodeID,
            "2",
            ee.type,
            sessionManager.isNikUserLoggedIn(),
            sessionManager.isNikUserLoggedIn(),
            "true",
            sessionManager.userToken,
            listInquiryQNC,
            list,
            list2,
            ee.inspectionDate,
            ee.hseManagerID,
            ee.inspectorID,
            ee.projectManagerID,
            ee.siteManagerID,
            ee.isStopWork,
            ee.keputusan,
            ee.isRead,
            ee.flagPekerjaan
        )

        lateinit var myreqbody: RequestBody
        val gson = Gson()
        var str: String
        try {
            str = gson.toJson(qnc)

            try {
                myreqbody = str.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            networkRequest = networkInteractor.hasNetworkConnectionCompletable().andThen(
                apiService.doSaveNonConformance(myreqbody))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { loadingState.onNext(true)  }
                .subscribeWith(object : DisposableSingleObserver<HeaderResponse>() {

                    // On a non-null response the local header row is removed by its local ID. If
                    // pictures were sent, the header's pending pictures are removed as well.
                    // Coordinate rows are not touched here.
                    override fun onSuccess(value: HeaderResponse) {
                        if(value != null) {
                            loadingState.onNext(false)
                            doAsync {
                                // The saved header leaves the pending rows, by its local ID.
                                dao.nukeSynced(ee.ID!!)

                                if(list!!.isNotEmpty()) {
                                    for (i in list!!.indices) {
                                        // The header's pending pictures leave too.
                                        daoPictureFinding.nukeSynced(ee.ID.toString())
                                    }
                                }
                            }
                        }
                        else {
                            loadingState.onNext(false)
                        }
                    }
                    // On error nothing local is removed, so the header and its pictures keep their
                    // pending rows.
                    override fun onError(e: Throwable) {
                        loadingState.onNext(false)
                    }
                })
        } catch (e: Throwable) {
            // Schedule a retry through SyncServiceIntent in five seconds
            val calendar = Calendar.getInstance()
            val myalarm = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val intent = Intent(context, SyncServiceIntent::class.java)
            intent.putExtra("syncType", "saveAllFinding")

            val pendingIntent = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                myalarm.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP, calendar.timeInMillis + 5000,
                    pendingIntent
                )
            } else {
                myalarm.set(
                    AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + 5000,
                    pendingIntent
                )
            }
            Log.e("My App", "Could not parse malformed JSON: \"" + e.localizedMessage + "\"")
        }
    }

    // Sync routines of the header list: upload pending progress photos and comments, and
    // save the progress or acceptance of a non-conformity. The save routines schedule a
    // retry through SyncServiceIntent when the request cannot be built or sent.

    fun syncUploadPhotoProgress() {
        // Resets only the progress-photo count; UploadListPhotoProgressOffline sets the total from
        // the pending pictures.
        totalFotoProgressUploaded = 0

        UploadListPhotoProgressOffline()

    }

    private fun UploadListPhotoProgressOffline() {
        doAsync {
            // Reads every unsynced progress picture, with no project filter, and stores the count
            // as this pass's total.
            val list : List<PictureProgressInqEnt> = daoPictureProgress.queryPictureProgressNotSynced()
            totalFotoProgressToUpload = list.size
            if (list.isNotEmpty()) {
                var i = 0
                while (i < list.size) {
                    // Only paths containing "storage" are read from disk and uploaded. Any other
                    // entry is counted as done without a request.
                    if (list[i].imagePath.contains("storage")) {
                        val imageDisplayName : String = list[i].imagePath.substring(list[i].imagePath.lastIndexOf("/") + 1)
                        val imageDisplayNameFinal = "DP_$imageDisplayName"
                        val base64 = getStringImage(decodeSampledBitmapFromFile(list[i].imagePath, 500, 500))

                        // Passes nonConformityDetailID where the finding upload passes the header
                        // ID. Together with the picture ID it is the key for updateDocID once the
                        // upload succeeds.
                        UploadFileToServerProgressOffline(base64, imageDisplayNameFinal, "", list[i].ID, list[i].nonConformityDetailID.toString(),list[i].imagePath)


                    }else{
                            totalFotoProgressUploaded += 1

                            if(totalFotoFindingUploaded == totalFotoFindingToUpload && totalDrawingUploaded == totalDrawingToUpload && totalFotoProgressUploaded == totalFotoProgressToUpload){
                                syncQNCSave()
                            }

                    }
                    i++
                }
            }
        }
    }

    /**
     * Builds the same upload body as the finding photos and posts it through doUploadFile. On
     * success the picture's DocID is set from VarOutput, keyed by picture ID and detail ID, and
     * the progress count rises. An error leaves the picture uncounted, so this pass then does not
     * reach syncQNCSave.
     */
    private fun UploadFileToServerProgressOffline(base64encode: String, filename: String, comments: String, id: String, drawingNo: String, imagePath: String) {
        val uploadFile = UploadFileEnt(
            sessionManager.isNikUserLoggedIn(),
            filename,
            sessionManager.userToken,
            "AR.03.01",
            sessionManager.kodeProyek,
            base64encode
        )

        val gson = Gson()
        try {
            val toBeSent = gson.toJson(uploadFile)
            lateinit var myreqbody: RequestBody
            try {
                myreqbody = toBeSent.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            networkRequest = networkInteractor.hasNetworkConnectionCompletable()
                .andThen(apiService
                    .doUploadFile(myreqbody))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { }
                .subscribeWith(object : DisposableSingleObserver<HeaderResponse?>() {
                    // Unlike the finding upload, this callback runs without a null check on the
                    // response before reading varOutput.
                    override fun onSuccess(projectListRequest: HeaderResponse) {
                        loadingState.onNext(false)
                        context.doAsync {
                            daoPictureProgress.updateDocID(id, drawingNo, projectListRequest.varOutput)

                            // The count rises only after the DocID is written, so syncQNCSave,
                            // when reached, reads pictures that already carry their server IDs.
                            totalFotoProgressUploaded += 1
                            if(totalFotoFindingUploaded == totalFotoFindingToUpload && totalDrawingUploaded == totalDrawingToUpload && totalFotoProgressUploaded == totalFotoProgressToUpload){
                                syncQNCSave()
                            }
                        }
                    }
                    override fun onError(e: Throwable) {
                        Log.e("MEDIA 2 error", "parsing")
                        e.printStackTrace()
                        loadingState.onNext(false)
                    }
                })


        } catch (e: Throwable) {
            Log.e("My App", "Could not parse malformed JSON: \"${e.localizedMessage}\"")
        }
    }

    /**
     * Sends a detail update for a header in status 3, with its unsynced progress pictures, through
     * doSaveNonConformanceDetail. Pictures are looked up by detailID converted to text, so a null
     * detailID is looked up as "null", while the body then sends "0".
     */
    fun saveAllProgress(QNCEnt : NonConformityHeaderInqEnt)  {

        val listPicture: ArrayList<PictureHeaderEnt> = ArrayList()

        val listPictureDB: List<PictureProgressInqEnt> = daoPictureProgress.queryPictureFindingByDetailIDNotSynced(QNCEnt.detailID.toString())
        if(listPictureDB.isNotEmpty()) {
            var i = 0
            while (i < listPictureDB.size) {

                // Negative picture IDs become "0", and the status is lower-cased. saveAllFinding
                // sends the status unchanged.
                val tmpHeader = PictureHeaderEnt(
                    if(listPictureDB[i].ID.toInt() < 0) "0" else listPictureDB[i].ID,
                    listPictureDB[i].docID,
                    QNCEnt.ID.toString(),
                    "QNC",
                    "",
                    listPictureDB[i].status.lowercase(),
                    sessionManager.isNikUserLoggedIn()
                )
                listPicture.add(tmpHeader)

                i++
            }
        }

        // Unlike the finding save, the header ID is sent as it is, even when negative. The fixed
        // values "3" and "0" follow the vendor ID.
        val drawing : NonConformityHeaderDetailSavePictureEnt = NonConformityHeaderDetailSavePictureEnt(
            QNCEnt.detailID ?: "0",
            QNCEnt.ID.toString(),
            QNCEnt.assignTo ,
            sessionManager.isNikUserLoggedIn(),
            "True",
            QNCEnt.description ,
            QNCEnt.targetDate ,
            listPicture,
            sessionManager.userToken ,
            sessionManager.kodeProyek ,
            QNCEnt.vendorID ,
            "3" ,
            "0" ,
            QNCEnt.severityID ,
            QNCEnt.severityReduceID ,
            QNCEnt.classificationID ,
            QNCEnt.subject ,
            QNCEnt.nonConformaceFinding ,
            QNCEnt.causeDescription ,
            QNCEnt.correctiveSuggestion ,
            QNCEnt.picVendor ,
            QNCEnt.preventiveAction ,
            QNCEnt.targetTime ,
            QNCEnt.reason
            )

        val gson = Gson()
        try {
            val toBeSent = gson.toJson(drawing)
            lateinit var myreqbody: RequestBody
            try {
                myreqbody = toBeSent.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            } catch (e: JSONException) {
                e.printStackTrace()
            }


            networkRequest = networkInteractor.hasNetworkConnectionCompletable()
                .andThen(apiService
                    .doSaveNonConformanceDetail(myreqbody))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { loadingState.onNext(true) }
                .subscribeWith(object : DisposableSingleObserver<HeaderResponse?>() {
                    override fun onSuccess(projectListRequest: HeaderResponse) {
                        loadingState.onNext(false)
                        // Only when IsSucceed holds are the detail's pending pictures and the
                        // header removed locally, as SaveAllProgressDoAsync does.
                        if(projectListRequest.isSucceed){
                            val NewDetailID = projectListRequest.varOutput
                            context.doAsync {
                                // The pictures are deleted first, keyed by the same detailID text
                                // used for the lookup. The header row is then deleted by its local
                                // ID, all on a background task tied to context.
                                daoPictureProgress.nukeSynced(QNCEnt.detailID.toString())
                                dao.nukeSynced(QNCEnt.ID!!)
                            }
                        }
                    }
                    override fun onError(e: Throwable) {
                        Log.e("MEDIA 2 error", "parsing")
                        e.printStackTrace()
                        loadingState.onNext(false)
                    }
                })


        } catch (e: Throwable) {
            val c = Calendar.getInstance()

            val intent1 = Intent(context, SyncServiceIntent::class.java)
            intent1.putExtra("syncType", "saveAllProgress")
            val pendingIntent = PendingIntent.getService(context, 0, intent1, PendingIntent.FLAG_UPDATE_CURRENT)
            val alarmManager =
                context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // 1000 * 5 ms is the same five-second delay the other retries use, sharing their
                // single PendingIntent slot.
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, c.timeInMillis + 1000 * 5, pendingIntent)
            } else {
                alarmManager.set(AlarmManager.RTC_WAKEUP, c.timeInMillis + 1000 * 5, pendingIntent)
            }
            Log.e("My App", "Could not parse malformed JSON: \"${e.localizedMessage}\"")
        }
    }

    /**
     * Sends each unsynced comment as a separate request from one background loop, without waiting
     * for replies. Every body uses ID "0", the comment's detail ID or "0" if it has none, the
     * text, the session user, token, project and user name, with null and true in the eighth and
     * ninth places.
     */
    fun syncComment() {
        Log.d("syncComment", "started")
        doAsync {
            val data : List<CommentsEnt> = daoComments.queryCommentUnsynced()
            if (data.isNotEmpty()) {
                var i = 0
                while (i < data.size) {

                    val comment = CommentsEnt(
                        "0",
                        data[i].nonConformanceDetailID ?: "0",
                        data[i].description,
                        sessionManager.isNikUserLoggedIn(),
                        "True",
                        sessionManager.userToken,
                        sessionManager.kodeProyek,
                        null,
                        true,
                        sessionManager.getUserName()
                    )


                    val gson = Gson()
                    try {
                        val toBeSent = gson.toJson(comment)
                        lateinit var myreqbody: RequestBody
                        try {
                            myreqbody = toBeSent.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                        // index of this comment, fixed for the response callback
                        val position = i

                        networkRequest = networkInteractor.hasNetworkConnectionCompletable()
                            .andThen(apiService
                                .doSaveNonConformanceDetailComment(myreqbody))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe { loadingState.onNext(true) }
                            .subscribeWith(object : DisposableSingleObserver<HeaderResponse?>() {
                                override fun onSuccess(projectListRequest: HeaderResponse) {
                                    loadingState.onNext(false)
                                    // Both IsSucceed and a non-empty VarOutput are required
                                    // before the local comment is removed.
                                    if(projectListRequest.isSucceed && projectListRequest.varOutput.isNotEmpty()){
                                        val nonConformityDetailID: String = data[position].nonConformanceDetailID ?: "0"
                                        val newID: String = projectListRequest.varOutput
                                        context.doAsync {
                                            // data and position are captured per iteration, so
                                            // each callback removes its own sent comment, as
                                            // SyncCommentFunction does.
                                            daoComments.nukeSyncedDone(data[position].id)
                                        }
                                    }
                                }
                                // A failed comment stays in the local table, and only loading is
                                // cleared.
                                override fun onError(e: Throwable) {
                                    Log.e("MEDIA 2 error", "parsing")
                                    e.printStackTrace()
                                    loadingState.onNext(false)
                                }
                            })
                    } catch (e: Throwable) {
                        Log.e("My App", "Could not parse malformed JSON: \"${e.localizedMessage}\"")
                    }

                    i++
                }
            }
        }

    }

    /**
     * Sends a header in status 4 through doSaveNonConformance. Its detail carries "4", and the
     * picture and coordinate lists are empty. The header ID is sent unmapped, and a null detailID
     * becomes "0".
     */
    fun saveAllAccept(QNCEnt : NonConformityHeaderInqEnt)  {

        val listPicture: ArrayList<PictureHeaderEnt> = ArrayList()
        val doDrawingFisik: ArrayList<CoordinatesEnt> = ArrayList()
        val listDrawings: ArrayList<NonConformityHeaderDetailSaveEnt> = ArrayList()

        val tmpDetailID = QNCEnt.detailID ?: "0"

        val tmpDrawing = NonConformityHeaderDetailSaveEnt(
            tmpDetailID,
            QNCEnt.ID.toString(),
            QNCEnt.assignTo ,
            sessionManager.isNikUserLoggedIn(),
            "True",
            QNCEnt.description ,
            QNCEnt.targetDate ,
            QNCEnt.vendorID ,
            "4" ,
            QNCEnt.nonConformaceFinding ,
            QNCEnt.causeDescription ,
            QNCEnt.correctiveSuggestion ,
            QNCEnt.picVendor ,
            QNCEnt.preventiveAction ,
            QNCEnt.inspectedLocation ,
            QNCEnt.inspectionSourceID ,
            QNCEnt.inspectionFindingTypeID ,
            QNCEnt.followUpDocumentation ,
            QNCEnt.severityID ,
            QNCEnt.targetTime,
            QNCEnt.isInspeksiPositif
            )
        listDrawings.add(tmpDrawing)

        // Uses the same fixed header values as saveAllFinding: "001", "2" and "true".
        val DrawingReject : NonConformityHeaderSaveEnt = NonConformityHeaderSaveEnt(
            QNCEnt.ID.toString(),
            sessionManager.kodeProyek ,
            "001",
            QNCEnt.floorID ,
            QNCEnt.zoneID ,
            QNCEnt.workCodeID ,
            "2",
            QNCEnt.type,
            sessionManager.isNikUserLoggedIn(),
            sessionManager.isNikUserLoggedIn(),
            "true",
            sessionManager.userToken ,
            listDrawings,
            listPicture,
            doDrawingFisik,
            QNCEnt.inspectionDate ,
            QNCEnt.hseManagerID ,
            QNCEnt.inspectorID ,
            QNCEnt.projectManagerID ,
            QNCEnt.siteManagerID ,
            QNCEnt.isStopWork,
            QNCEnt.keputusan,
            QNCEnt.isRead,
            QNCEnt.flagPekerjaan
            )


        val gson = Gson()
        try {
            val toBeSent = gson.toJson(DrawingReject)
            lateinit var myreqbody: RequestBody
            try {
                myreqbody = toBeSent.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            } catch (e: JSONException) {
                e.printStackTrace()
            }


            networkRequest = networkInteractor.hasNetworkConnectionCompletable()
                .andThen(apiService
                    .doSaveNonConformance(myreqbody))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { loadingState.onNext(true) }
                .subscribeWith(object : DisposableSingleObserver<Any>() {
                    // The reply is typed Any and only lowers loadingState. Unlike the finding and
                    // progress saves, nothing local is removed on success.
                    override fun onSuccess(projectListRequest: Any) {
                        loadingState.onNext(false)
                    }
                    override fun onError(e: Throwable) {
                        Log.e("MEDIA 2 error", "parsing")
                        e.printStackTrace()
                        loadingState.onNext(false)
                    }
                })


        } catch (e: Throwable) {
            val c = Calendar.getInstance()
            val intent1 = Intent(context, SyncServiceIntent::class.java)
            intent1.putExtra("syncType", "saveAllAccept")
            val pendingIntent = PendingIntent.getService(context, 0, intent1, PendingIntent.FLAG_UPDATE_CURRENT)
            val alarmManager =
                context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, c.timeInMillis + 1000 * 5, pendingIntent)
            } else {
                alarmManager.set(AlarmManager.RTC_WAKEUP, c.timeInMillis + 1000 * 5, pendingIntent)
            }
            Log.e("My App", "Could not parse malformed JSON: \"${e.localizedMessage}\"")
        }
    }


	/**
	 * Disposes the previous toast subscription and subscribes again to toastMessageSubject. The
	 * message is pushed to toastMessageString from doOnSubscribe, so it goes out at subscription
	 * time, not when the subject emits. The subscription stays open until the next call replaces
	 * it.
	 */
	fun testToast(msg: String){
		toastMessageDisposable.dispose()
		toastMessageDisposable = toastMessageSubject
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnSubscribe {
					toastMessageString.onNext(msg)
				}.doOnComplete {
					Log.d("completeToast", "complete")
				}
				.subscribe()
	}

	/**
	 * Sends a pending header whose Status is "false". The header and detail both carry "false"
	 * instead of "true", and the header's unsynced pictures and coordinates are included. Negative
	 * IDs are mapped to "0" as in saveAllFinding.
	 */
	fun deleteFinding(QNCEnt: NonConformityHeaderInqEnt){

		//construct json here
		val detailNonConformityList : ArrayList<NonConformityHeaderDetailSaveEnt> = arrayListOf()
		var detailId: String? = QNCEnt.detailID

		// detailID and ID must be non-null, and detailID must be numeric, or the !! and toInt
		// calls throw before anything is sent.
		if ((QNCEnt.detailID!!.toInt())<0){
			detailId = "0"
		}

		var idCustom = QNCEnt.ID

		if (QNCEnt.ID!! < 0){
			idCustom = 0
		}

		val pictureHeaderList: ArrayList<PictureHeaderEnt> = arrayListOf()

		// Pictures and coordinates are looked up by the original local ID, while the mapped
		// idCustom is what they point to in the body.
		val listPict = daoPictureFinding.queryPictureFindingByHeaderIDNotSynced(QNCEnt.ID.toString())

		for (pict in listPict){
			var pictID : String = pict.ID

			if (pict.ID!!.toInt() < 0){
				pictID = "0"
			}
			pictureHeaderList.add(
					PictureHeaderEnt(
							pictID,
							pict.docID,
							idCustom.toString(),
							"QNC",
							"",
							pict.status,
							sessionManager.isNikUserLoggedIn()
					)
			)
		}

		val coordinatesHeaderList = arrayListOf<CoordinatesEnt>()

		val listCoordinates = daoCoordinate.queryCoordinatesNotSyncedByHeaderID(QNCEnt.ID.toString())

		for (coor in listCoordinates){
			var coorID: String = coor.ID

			if (coor.ID!!.toInt() < 0){
				coorID = "0"
			}

			coordinatesHeaderList.add(CoordinatesEnt(
					coorID,
					idCustom.toString(),
					coor.description,
					coor.pathX,
					coor.pathY,
					coor.pengubah,
					coor.status,
					coor.docID,
					QNCEnt.taskStatusID!!.toInt()
			))
		}

		detailNonConformityList.add(NonConformityHeaderDetailSaveEnt
			(
				detailId!!,
				idCustom.toString(),
				QNCEnt.assignTo,
				sessionManager.isNikUserLoggedIn(),
				"false",
				QNCEnt.description,
				QNCEnt.targetDate,
				QNCEnt.vendorID,
			null,
				QNCEnt.nonConformaceFinding,
				QNCEnt.causeDescription,
				QNCEnt.correctiveSuggestion,
				QNCEnt.picVendor,
				QNCEnt.preventiveAction,
				QNCEnt.inspectedLocation,
				QNCEnt.inspectionSourceID,
				QNCEnt.inspectionFindingTypeID,
				QNCEnt.followUpDocumentation,
				QNCEnt.severityID,
				QNCEnt.targetTime,
				QNCEnt.isInspeksiPositif
		))

		var gson = Gson()

		// DeleteFindingObserver receives this view model, the header and the picture list. The
		// list is wrapped in a kotlin.jvm.internal.Ref.ObjectRef whose element is set to the same
		// list, not to a copy.
		try {
			val stringBody = gson.toJson(
					NonConformityHeaderSaveEnt(
							idCustom.toString(),
							sessionManager.kodeProyek,
							"001",
							QNCEnt.floorID,
							QNCEnt.zoneID,
							QNCEnt.workCodeID,
							"2",
							QNCEnt.type,
							sessionManager.isNikUserLoggedIn(),
							sessionManager.isNikUserLoggedIn(),
							"false",
							sessionManager.userToken,
							detailNonConformityList,
							pictureHeaderList,
							coordinatesHeaderList,
							QNCEnt.inspectionDate,
							QNCEnt.hseManagerID,
							QNCEnt.inspectorID,
							QNCEnt.projectManagerID,
							QNCEnt.siteManagerID,
							QNCEnt.isStopWork,
							QNCEnt.keputusan,
							QNCEnt.isRead,
							QNCEnt.flagPekerjaan
					)
			)

			lateinit var myreqbody: RequestBody

			try {
				//convert JSON object to RequestBody
				myreqbody = stringBody.toRequestBody(
						"application/json; charset=utf-8".toMediaTypeOrNull())
			} catch (e: JSONException) {
				e.printStackTrace()
			}

			//send request json body
			networkRequest = networkInteractor.hasNetworkConnectionCompletable().andThen(apiService.doSaveNonConformance(myreqbody))
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.doOnSubscribe { t ->
						//this loading bar for async state
						loadingState.onNext(true)
					}
					.subscribeWith(DeleteFindingObserver(
							this,
							Ref.ObjectRef<ArrayList<PictureHeaderEnt>>().apply { element = pictureHeaderList },
							QNCEnt))

		}catch (e: Throwable) {
			//schedule a retry through SyncServiceIntent
			val calendar = Calendar.getInstance()
			val service = Intent(context, SyncServiceIntent::class.java)
			service.putExtra("syncType", "deleteFinding")

			val pendingIntent: PendingIntent = PendingIntent.getService(
					context, 0, service, PendingIntent.FLAG_UPDATE_CURRENT)

			val alarmManager = context.getSystemService(Context.ALARM_SERVICE)
					as AlarmManager
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,
						calendar.timeInMillis + 5000,pendingIntent)
			} else {
				alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.timeInMillis + 5000, pendingIntent)
			}

			Log.e("My App", "Could not parse malformed JSON: \"${e.localizedMessage}\"")
		}
	}

	fun saveAllReject(QNCEnt: NonConformityHeaderInqEnt){

		//construct json here
		val detailNonConformityList : ArrayList<NonConformityHeaderDetailSaveEnt> = arrayListOf()

		// Only a null detailID becomes "0". A negative detailID or header ID is sent as it is,
		// unlike in deleteFinding and saveAllFinding.
		var detailId: String? = QNCEnt.detailID

		if(detailId == null){

			detailId = "0"

		}

		val pictureHeaderList: ArrayList<PictureHeaderEnt> = arrayListOf()

		val coordinatesHeaderList = arrayListOf<CoordinatesEnt>()

		detailNonConformityList.add(NonConformityHeaderDetailSaveEnt
			(
				detailId,
				QNCEnt.ID.toString(),
				QNCEnt.assignTo,
				sessionManager.isNikUserLoggedIn(),
				"True",
				QNCEnt.description,
				QNCEnt.targetDate,
				QNCEnt.vendorID,
				"6",
				QNCEnt.nonConformaceFinding,
				QNCEnt.causeDescription,
				QNCEnt.correctiveSuggestion,
				QNCEnt.picVendor,
				QNCEnt.preventiveAction,
				QNCEnt.inspectedLocation,
				QNCEnt.inspectionSourceID,
				QNCEnt.inspectionFindingTypeID,
				QNCEnt.followUpDocumentation,
				QNCEnt.severityID,
				QNCEnt.targetTime,
				QNCEnt.isInspeksiPositif
		))

		var gson = Gson()

		// The detail carries "6" in its ninth place, and the picture and coordinate lists are
		// empty. SaveAllRejectNoBindingObserver receives the reply along with that empty picture
		// list and the header.
		try {
			val stringBody = gson.toJson(
					NonConformityHeaderSaveEnt(
							QNCEnt.ID.toString(),
							sessionManager.kodeProyek,
							"001",
							QNCEnt.floorID,
							QNCEnt.zoneID,
							QNCEnt.workCodeID,
							"2",
							QNCEnt.type,
							sessionManager.isNikUserLoggedIn(),
							sessionManager.isNikUserLoggedIn(),
							"true",
							sessionManager.userToken,
							detailNonConformityList,
							pictureHeaderList,
							coordinatesHeaderList,
							QNCEnt.inspectionDate,
							QNCEnt.hseManagerID,
							QNCEnt.inspectorID,
							QNCEnt.projectManagerID,
							QNCEnt.siteManagerID,
							QNCEnt.isStopWork,
							QNCEnt.keputusan,
							QNCEnt.isRead,
							QNCEnt.flagPekerjaan
					)
			)

			lateinit var myreqbody: RequestBody

			try {
				//convert JSON object to RequestBody
				myreqbody = stringBody.toRequestBody(
						"application/json; charset=utf-8".toMediaTypeOrNull())
			} catch (e: JSONException) {
				e.printStackTrace()
			}

			//send request json body
			networkRequest = networkInteractor.hasNetworkConnectionCompletable().andThen(apiService.doSaveNonConformance(myreqbody))
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.doOnSubscribe { t ->
						//this loading bar for async state
						loadingState.onNext(true)
					}
					.subscribeWith(SaveAllRejectNoBindingObserver(
							this,
							pictureHeaderList,
							QNCEnt))

		}catch (e: Throwable) {
			//schedule a retry through SyncServiceIntent
			val calendar = Calendar.getInstance()
			val service = Intent(context, SyncServiceIntent::class.java)
			service.putExtra("syncType", "saveAllReject")

			val pendingIntent: PendingIntent = PendingIntent.getService(
					context, 0, service, PendingIntent.FLAG_UPDATE_CURRENT)

			val alarmManager = context.getSystemService(Context.ALARM_SERVICE)
					as AlarmManager
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,
						calendar.timeInMillis + 5000,pendingIntent)
			} else {
				alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.timeInMillis + 5000, pendingIntent)
			}

			Log.e("My App", "Could not parse malformed JSON: \"${e.localizedMessage}\"")
		}
	}

	fun fetchSpinnerKeputusan(){

		loadingState.onNext(true)

		doAsync {
			val arr = JsonArray()

			val paramsObj1Query=mutableMapOf<String,String>()
			paramsObj1Query["@UniqueDesc"] ="M_Keputusan_DDL"
			paramsObj1Query["@Type"] ="1"
			for ((key,value) in paramsObj1Query){
				val paramsObj = JsonObject()
				paramsObj.addProperty("Params", key)
				paramsObj.addProperty("ParamsValue", value)
				arr.add(paramsObj)
			}

			getData(arr)
		}
	}

	fun fetchSpinnerPICVendor(){

		loadingState.onNext(true)

		doAsync {
			val arr = JsonArray()

			val paramsObj1Query=mutableMapOf<String,String>()
			paramsObj1Query["@UniqueDesc"] ="SPT_NonConformance_PICVendor_DDL"
			// Sends the session project as @kodeproyek. The map keeps insertion order, so
			// @UniqueDesc comes first.
			paramsObj1Query["@kodeproyek"] =sessionManager.kodeProyek
			for ((key,value) in paramsObj1Query){
				val paramsObj = JsonObject()
				paramsObj.addProperty("Params", key)
				paramsObj.addProperty("ParamsValue", value)
				arr.add(paramsObj)
			}

			getData(arr)


		}
	}

	/**
	 * Runs the same completion check as the other saveToOffline… methods with the terms in a
	 * different order. Every term is a plain comparison, so the order does not change the result.
	 */
	fun saveToOfflineKeputusanMaster(
			listdata: KeputusanMasterEnt
	) {

		doAsync {
				daoKeputusanMaster.insertKeputusanMaster(listdata)
				countKeputusanGetLoaded++
				if ( countSeverityGet==countSeverityGetLoaded
				&& countClassificationGet==countClassificationGetLoaded
				&& countVendorGet==countVendorGetLoaded
				&& countWorkGet==countWorkGetLoaded
				&& countFloorGet==countFloorGetLoaded
				&& countZoneGet==countZoneGetLoaded
				&& countKeputusanGet==countKeputusanGetLoaded
				&& loadedAssignTo == 1
				&& loadedSeverity == 1
				&& loadedSubject == 1
				&& loadedClassification == 1
				&& loadedVendor == 1
				&& loadedWork == 1
				&& loadedFloor == 1
				&& loadedZone == 1
				&& loadedKeputusan==1
				&& loadedPICVendor == 1
				&& countPICVendorGet==countPICVendorGetLoaded
				){

					loadingState.onNext(false)
					isClickable = true
				}
		}

	}

    // View model for the header list: read marking, network checks and the lookup-data
    // requests used for offline sync.

    fun saveAllReadOffline(f: FragmentOne?, repo2: NonConformityHeaderInqEnt){
        testToast("Data Read")

        doAsync {
            // Marks the header read by ID and detail ID, then flags it as not synced so a later
            // upload pass picks it up. When f is null no reload happens.
            dao.updateProgressRead(repo2.id, repo2.detailID)
            dao.updateToNotSynced(repo2.id!!)

            f?.let {
                // The reload goes through the fragment's view model, which need not be this
                // instance, with its page reset to 1 first.
                f.headerListViewModel.currentPage = 1
                f.headerListViewModel.fetchHeaderListsOffline()
            }

            // syncStartRead is posted to the main thread only when the connectivity check reports
            // a connection.
            if (isNetworkAvailable(f)){
                uiThread {
                    syncStartRead()
                }
            }
        }
    }

    /**
     * Starts SyncServiceIntent with no extras, just as syncStart does.
     */
    fun syncStartRead() {
        val intent = Intent(context, SyncServiceIntent::class.java)
        context.startService(intent)
    }

    /**
     * Returns true only when the fragment is added, has an activity, and its active network
     * reports connected or connecting. In every other case it returns false. The
     * ConnectivityManager comes from the fragment's layout inflater context. f must not be null,
     * since !! throws otherwise.
     */
    fun isNetworkAvailable(f: FragmentOne? = null): Boolean {

        var isConnected = false

        if (f!!.isAdded && f.activity != null) {

            if (context == null) {
                isConnected = false
            } else {

                val localLayoutInflater = f.layoutInflater
                val connectivityManagerCurrent = localLayoutInflater.context
                    .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetwork = connectivityManagerCurrent.activeNetworkInfo
                isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting

            }
        }
        return isConnected
    }

    /**
     * Sends the user ID and project code from a background task and raises loading at
     * subscription. CheckUserQAMProyekObserver receives the reply along with the fragment.
     */
    fun checkUserQAMProyek(f: FragmentOne) {
        doAsync {
            val arrayExecInqCusEntRequest = JsonArray()
            val requestMap = LinkedHashMap<String, String>().apply {
                put("@UniqueDesc", "SP_HSE_Assessment_CheckUserQAM")
                put("@NIK", sessionManager.isNikUserLoggedIn())
                put("@KodeProyek", sessionManager.getKodeProyek())
            }
            for ((key, value) in requestMap) {
                val jsonObject = JsonObject().apply {
                    addProperty("Params", key)
                    addProperty("ParamsValue", value)
                }
                arrayExecInqCusEntRequest.add(jsonObject)
            }
            networkRequest = networkInteractor.hasNetworkConnectionCompletable()
                .andThen(apiService.doInquiry(arrayExecInqCusEntRequest))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    loadingState.onNext(true)
                }
                .doOnEvent { _, _ ->
                }
                .subscribeWith(CheckUserQAMProyekObserver(this@HeaderListViewModelNoBinding, f))
        }
    }


    /**
     * The same pattern as checkUserQAMProyek, but the project code comes before the user ID; the
     * LinkedHashMap keeps that order in the request. The reply goes to
     * CheckUserLoggedWeatherObserver.
     */
    fun checkUserLoggedWeather(f: FragmentOne) {
        doAsync {
            val arrayExecInqCusEntRequest = JsonArray()
            val requestMap = LinkedHashMap<String, String>().apply {
                put("@UniqueDesc", "SP_CheckLoggedWeather")
                put("@KodeProyek", sessionManager.getKodeProyek())
                put("@NIK", sessionManager.isNikUserLoggedIn())
            }
            for ((key, value) in requestMap) {
                val jsonObject = JsonObject().apply {
                    addProperty("Params", key)
                    addProperty("ParamsValue", value)
                }
                arrayExecInqCusEntRequest.add(jsonObject)
            }
            networkRequest = networkInteractor.hasNetworkConnectionCompletable()
                .andThen(apiService.doInquiry(arrayExecInqCusEntRequest))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    loadingState.onNext(true)
                }
                .doOnEvent { _, _ ->
                }
                .subscribeWith(CheckUserLoggedWeatherObserver(this@HeaderListViewModelNoBinding, f))
        }
    }




    /**
     * Reads the project's last sync time and asks each lookup list for rows changed after it. Nine
     * inquiries go out from one background task without waiting for each other: assign-to, two
     * subject lists, vendor, work, floor, zone and the two inspection lists. Each reply goes
     * through getDataCek with the fragment.
     */
    fun checkRequireDownloadUpdateOffline(f: FragmentOne) {
        countItemUpdateAvailable = 0
        doAsync {
            val syncedTime: LastUpdatedEnt? = dao.queryLastUpdated(sessionManager.getKodeProyek())
            // Without a recorded sync time every row is requested
            var lastUpdate = "1900-01-01"

            // An empty stored time is treated as no record, so the "1900-01-01" default is sent.
            if (syncedTime != null && syncedTime.lastUpdatedTime != ""){
                lastUpdate =  syncedTime.lastUpdatedTime
            }

            fetchSpinnerAssignTo(lastUpdate, f)
            fetchSpinnerSubject(lastUpdate, f)

            fetchVendor(lastUpdate, f)

            fetchSpinnerWork(lastUpdate, f)
            fetchSpinnerFloor(lastUpdate, f)
            fetchSpinnerZone(lastUpdate, f)


            fetchSumberInspeksi(lastUpdate, f)
            fetchJenisTemuanInspeksi(lastUpdate, f)
        }
    }

    /**
     * The same request as the no-argument version, plus a Tanggal_Ubah condition. lastUpdate is
     * quoted into the condition text as it is, and no loading state is raised.
     */
    fun fetchSpinnerAssignTo(lastUpdate:String, f: FragmentOne) {
        Log.d("syncServiceJob", "fetchSpinnerAssignTo")

        val requestJsonArray = JsonArray()

        val requestMap = LinkedHashMap<String, String>().apply {
            put("@UniqueDesc", "GetList_AssignToo_Inq")

            put("@currentpage", "1")

            put("@Pagesize", "1000")
            put("@SortBy", "")
            put("@whereCond", " and M_USER_ROLE.Hierarchy is not null " +
                    "AND M_USER_ROLE.Kd_Proyek = '${sessionManager.getKodeProyek()}' " +
                    "AND Role_Name IN ('SM','HSE Supervisor','QSPV','Mekanik') " +
                    "AND M_USER_ROLE.Tanggal_Ubah > '$lastUpdate'")
        }

        for ((key, value) in requestMap) {
            val jsonObject = JsonObject().apply {
                addProperty("Params", key)
                addProperty("ParamsValue", value)
            }

            requestJsonArray.add(jsonObject)
        }

        getDataCek(requestJsonArray, f)
    }

    fun fetchSpinnerSubject(lastUpdate:String, f: FragmentOne) {

        Log.d("syncServiceJob", "fetchSpinnerSubject")
        val requestJsonArray = JsonArray()

        val requestMap = LinkedHashMap<String, String>().apply {
            put("@UniqueDesc", "SP_M_Failure_Effect_DDL")
            put("@Tipe", "HSE")
            put("@whereCond", "")
            // This procedure takes the date as @lastUpdateDate. The work, floor, zone and
            // inspection requests name it @lastUpdatedDate.
            put("@lastUpdateDate", lastUpdate)
        }

        for ((key, value) in requestMap) {
            val jsonObject = JsonObject().apply {
                addProperty("Params", key)
                addProperty("ParamsValue", value)
            }

            requestJsonArray.add(jsonObject)
        }

        getDataCek(requestJsonArray, f)

        val requestJsonArrayQNC = JsonArray()

        val requestMapQNC = LinkedHashMap<String, String>().apply {
            put("@UniqueDesc", "SP_M_Failure_Effect_DDL")
            put("@Tipe", "QNC")
            put("@whereCond", "")
            put("@lastUpdateDate", lastUpdate)
        }

        for ((key, value) in requestMapQNC) {
            val jsonObject = JsonObject().apply {
                addProperty("Params", key)
                addProperty("ParamsValue", value)
            }

            requestJsonArrayQNC.add(jsonObject)
        }

        getDataCek(requestJsonArrayQNC, f)
    }

    fun fetchVendor(lastUpdate:String, f: FragmentOne) {

        val requestJsonArray = JsonArray()

        val requestMap = LinkedHashMap<String, String>().apply {
            put("@UniqueDesc", "List_VendorAssign_DDL")
            put("@currentpage", "1")
            put("@Pagesize", "1000")
            put("@SortBy", "")
            put("@whereCond", " and Kode_proyek = '${sessionManager.getKodeProyek()}' ")
            put("@whereCond2", " and WaktuUbah > '$lastUpdate' ")
        }

        for ((key, value) in requestMap) {
            val jsonObject = JsonObject().apply {
                addProperty("Params", key)
                addProperty("ParamsValue", value)
            }

            requestJsonArray.add(jsonObject)
        }

        getDataCek(requestJsonArray, f)
    }


    fun fetchSpinnerWork(lastUpdate:String, f: FragmentOne) {
        val requestJsonArray = JsonArray()

        val requestMap = LinkedHashMap<String, String>().apply {
            put("@UniqueDesc", "SPT_Pekerjaan_DDL_Mobile_QHSE")


            put("@Kode_Proyek", sessionManager.getKodeProyek())
            put("@StartDate", "1/1/1753")
            put("@EndDate", "12/31/9999 11:59:59 PM")

            // The date is added after the fixed start and end strings, so the parameters keep the
            // order of the no-argument version, with the date appended.
            put("@lastUpdatedDate", lastUpdate)
        }

        for ((key, value) in requestMap) {
            val jsonObject = JsonObject().apply {
                addProperty("Params", key)
                addProperty("ParamsValue", value)
            }

            requestJsonArray.add(jsonObject)
        }

        getDataCek(requestJsonArray, f)
    }

    fun fetchSpinnerFloor(lastUpdate:String, f: FragmentOne) {
        val requestJsonArray = JsonArray()

        val requestMap = LinkedHashMap<String, String>().apply {
            put("@UniqueDesc", "SPT_SPRZonaKerja_DDL_Mobile")


            put("@Mode", "Lantai")
            put("@whereCond", "[T_BS_Setting].KodeProject = '${sessionManager.getKodeProyek()}' ")
            put("@lastUpdatedDate", lastUpdate)
        }

        for ((key, value) in requestMap) {
            val jsonObject = JsonObject().apply {
                addProperty("Params", key)
                addProperty("ParamsValue", value)
            }

            requestJsonArray.add(jsonObject)
        }

        getDataCek(requestJsonArray, f)
    }


    fun fetchSpinnerZone(lastUpdate:String, f: FragmentOne) {
        val requestJsonArray = JsonArray()

        val requestMap = LinkedHashMap<String, String>().apply {
            put("@UniqueDesc", "SPT_SPRZonaKerja_DDL_Mobile")


            put("@Mode", "Zona")
            put("@whereCond", "[M_Area].Kode_Proyek = '${sessionManager.getKodeProyek()}' ")

            put("@lastUpdatedDate", lastUpdate)
        }

        for ((key, value) in requestMap) {
            val jsonObject = JsonObject().apply {
                addProperty("Params", key)
                addProperty("ParamsValue", value)
            }

            requestJsonArray.add(jsonObject)
        }

        getDataCek(requestJsonArray, f)
    }


    /**
     * The same request as the no-argument version, with the date parameter added.
     */
    fun fetchSumberInspeksi(lastUpdate:String, f: FragmentOne) {
        val requestJsonArray = JsonArray()

        val requestMap = LinkedHashMap<String, String>().apply {
            put("@UniqueDesc", "Get_Inspeksi_SumberInspeksi")

            put("@whereCond", "")


            put("@lastUpdatedDate", lastUpdate)
        }

        for ((key, value) in requestMap) {
            val jsonObject = JsonObject().apply {
                addProperty("Params", key)
                addProperty("ParamsValue", value)
            }

            requestJsonArray.add(jsonObject)
        }

        getDataCek(requestJsonArray, f)
    }


    fun fetchJenisTemuanInspeksi(lastUpdate:String, f: FragmentOne) {
        val requestJsonArray = JsonArray()

        val requestMap = LinkedHashMap<String, String>().apply {
            put("@UniqueDesc", "Get_Inspeksi_JenisTemuan")

            put("@whereCond", "")

            // @isFromMobile "1" is sent only by this dated version, not by the no-argument
            // fetchJenisTemuanInspeksi.
            put("@isFromMobile", "1")


            put("@lastUpdatedDate", lastUpdate)
        }

        for ((key, value) in requestMap) {
            val jsonObject = JsonObject().apply {
                addProperty("Params", key)
                addProperty("ParamsValue", value)
            }

            requestJsonArray.add(jsonObject)
        }

        getDataCek(requestJsonArray, f)
    }


    /**
     * The update-check counterpart of getData. GetDataCekObserver receives the reply together with
     * the request array and the fragment, and no loading state is raised here.
     */
    private fun getDataCek(arrayRequest: JsonArray, f: FragmentOne) {


        networkRequest = networkInteractor.hasNetworkConnectionCompletable()
            .andThen(apiService.doInquiry(arrayRequest))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {

            }
            .doOnEvent { _, _ ->

            }
            .subscribeWith(GetDataCekObserver(this@HeaderListViewModelNoBinding,
                arrayRequest, f))
    }
}
