/*
 * Loads non-conformity headers either from the server inquiry endpoint or from the local database,
 * copies headers and master-data rows into local tables, and sends pending local changes back to
 * the server. Results and state go out through BehaviorSubjects and PublishSubjects that callers
 * see only as hidden Observables. Server answers go to separate observer classes, each given this
 * view model. Inquiry requests are JsonArrays of Params/ParamsValue objects, sent only after a
 * network check. Sync runs in stages: syncStart counts and uploads pending files, syncQNCSave runs
 * once all uploaded counts match their totals, and countQNCSynced refreshes both lists after every
 * header save has answered.
 */
package com.lanrivio.qhsenc.ui.headerlist

import android.util.Base64
import android.util.Log

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.lanrivio.qhsenc.data.local.AssignToPICInqEntDao
import com.lanrivio.qhsenc.data.local.ClassificationMasterDao
import com.lanrivio.qhsenc.data.local.CommentEntDao
import com.lanrivio.qhsenc.data.local.CoordinatesEntDao
import com.lanrivio.qhsenc.data.local.FailureEffectMasterDao
import com.lanrivio.qhsenc.data.local.FloorMasterDao
import com.lanrivio.qhsenc.data.local.NonConformanceEntDao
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
import com.lanrivio.qhsenc.data.remote.model.FailureEffectMasterEnt
import com.lanrivio.qhsenc.data.remote.model.FloorMasterEnt
import com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderDetailSaveEnt
import com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderDetailSavePictureEnt
import com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderInqEnt
import com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderSaveEnt
import com.lanrivio.qhsenc.data.remote.model.PictureHeaderEnt
import com.lanrivio.qhsenc.data.remote.model.SeverityMasterEnt
import com.lanrivio.qhsenc.data.remote.model.UploadFileEnt
import com.lanrivio.qhsenc.data.remote.model.VendorMasterEnt
import com.lanrivio.qhsenc.data.remote.model.WorkMasterEnt
import com.lanrivio.qhsenc.data.remote.model.ZoneMasterEnt
import com.lanrivio.qhsenc.network.NetworkInteractor
import com.lanrivio.qhsenc.ui.base.RxViewModel
import com.lanrivio.qhsenc.ui.misc.SessionManager
import com.lanrivio.qhsenc.ui.misc.decodeSampledBitmapFromFile
import com.lanrivio.qhsenc.ui.misc.getStringImage

import io.github.zenvito.rxdelay.RxDelay.delaySingle
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.jetbrains.anko.doAsync
import org.json.JSONException

import javax.inject.Inject

import java.io.File

import kotlin.jvm.internal.Ref

/**
 * Each DAO is injected for one local table: headers, the eight master lists, finding and progress
 * pictures, drawing coordinates and comments. Every sync and cache method here reads or writes
 * through these fields, and apiService is the only way out to the server.
 */
class HeaderListViewModel @Inject constructor(
        private val apiService : TotalAPIService,
        private val networkInteractor: NetworkInteractor,
        internal val  sessionManager : SessionManager,
        val dao: NonConformanceEntDao,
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
        val daoComments: CommentEntDao
) : RxViewModel() {
    /**
     * Starts disposed so the field is never unset. Each request overwrites it, so it holds only
     * the latest one. Every request is also passed to addDisposable.
     */
    private var networkRequest: Disposable = Disposables.disposed()

    /**
     * The default empty list means a new subscriber gets an empty list at once, then each later
     * list from the server or the local cache.
     */
    internal var headerlists : BehaviorSubject<List<NonConformityHeaderInqEnt>> = BehaviorSubject.createDefault(emptyList())
    /**
     * Holds the list for the logged-in user's tasks, kept apart from the full list so each can be
     * refreshed separately. It starts empty, like headerlists.
     */
    internal var headerlistsTasks : BehaviorSubject<List<NonConformityHeaderInqEnt>> = BehaviorSubject.createDefault(emptyList())
    /**
     * Starts false. The fetch, spinner and sync methods set it to true, and it is set back to
     * false when loading ends.
     */
    internal var loadingState = BehaviorSubject.createDefault(false)
    /**
     * PublishSubjects keep no past values, so a subscriber sees only errors raised after it
     * subscribed. fetchErrors works the same way.
     */
    internal val networkErrors = PublishSubject.create<Throwable>()
    internal val fetchErrors = PublishSubject.create<Throwable>()
    var currentPage : Int = 1
    var totalItemCount : Int = 0
    /**
     * Set back to true only by the master-data save gate once every master list has been fully
     * stored.
     */
    var isClickable: Boolean = true

    /**
     * Starts disposed so testToast can always dispose it before it subscribes again.
     */
    private var toastMessageDisposable: Disposable = Disposables.disposed()
    /**
     * Made with create() instead of createDefault, so a new subscriber gets nothing until a
     * message has been pushed, and after that only the latest one.
     */
    private val toastMessageString: BehaviorSubject<String> = BehaviorSubject.create()
    private val toastMessageSubject : PublishSubject<String> = PublishSubject.create()
    /**
     * hide() hands out a plain Observable, so callers cannot cast it back and push messages into
     * the subject.
     */
    val toastMessage : Observable<String>
        get() = toastMessageString.hide()

    /**
     * Builds the full-list inquiry on a background task and sends it for the page in currentPage.
     * The answer, good or bad, goes to HeaderListFetchObserver.
     */
    fun fetchHeaderLists() {
        doAsync {
            val request = JsonArray()
            // mutableMapOf keeps insertion order, so the parameters reach the server in the order
            // written here. The where condition and sort order are left empty, so every header of
            // the session's project is requested, up to 1000 per page.
            val listRequest = mutableMapOf<String, String>(
                    "@UniqueDesc" to "T_NonConformity_Inq",
                    "@whereCond" to "",
                    "@CurrentPage" to currentPage.toString(),
                    "@PageSize" to "1000",
                    "@ProjectCode" to sessionManager.kodeProyek,
                    "@SortBy" to ""
            )

            // Each map entry becomes one object. For example, "@PageSize" to "1000" becomes
            // {"Params":"@PageSize","ParamsValue":"1000"}, added to the request array in map
            // order.
            for (item in listRequest) {
                val key = item.key
                val value = item.value
                val obj = JsonObject()
                obj.addProperty("Params", key)
                obj.addProperty("ParamsValue", value)
                request.add(obj)
            }
            // The inquiry is subscribed only after the network check completes. Both run on the io
            // scheduler, while the observer's callbacks run on the main thread. doOnSubscribe sets
            // loading to true as soon as the chain starts.
            networkRequest = networkInteractor.hasNetworkConnectionCompletable()
                .andThen(apiService.doInquiry(request))
                .subscribeOn(Schedulers.io())
                .compose(delaySingle(viewState))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { loadingState.onNext(true) }
                .doOnEvent { _, _ ->  }
                .subscribeWith(HeaderListFetchObserver(this@HeaderListViewModel))
            // The subscription is kept both in networkRequest and through addDisposable. A later
            // request that overwrites networkRequest therefore still leaves this one registered.
            addDisposable(networkRequest)
        }
    }
    /**
     * Rebuilds the list from the local header table for the session's project and publishes it
     * without touching the network.
     */
    fun fetchHeaderListsOffline() {
        doAsync {
            val listH = mutableListOf<NonConformityHeaderInqEnt>()
            // The DAO call runs inside doAsync, so the database is read off the calling thread.
            val data = dao.queryNCHeaderAllByProyek(sessionManager.kodeProyek)
            val size = data.size
            if (size>0) {
                // Each stored row is copied field by field into a new NonConformityHeaderInqEnt in
                // the constructor's order. Adding a field to the entity means adding it here in
                // the same position.
                for (i in 0..size - 1) {
                    listH.add(
                            NonConformityHeaderInqEnt(
                                    data[i].ID,
                                    data[i].tdScheduleNewID,
                                    data[i].projectName,
                                    data[i].tower,
                                    data[i].towerID,
                                    data[i].floor,
                                    data[i].floorID,
                                    data[i].zone,
                                    data[i].zoneID,
                                    data[i].workCodeID,
                                    data[i].vendorID,
                                    data[i].subject,
                                    data[i].description,
                                    data[i].taskStatusID,
                                    data[i].taskStatusAdditionalID,
                                    data[i].assignTo,
                                    data[i].severityID,
                                    data[i].severityReduceID,
                                    data[i].classificationID,
                                    data[i].correctiveSuggestion,
                                    data[i].nonConformaceFinding,
                                    data[i].draftDate,
                                    data[i].openDate,
                                    data[i].inProgressDate,
                                    data[i].targetDate,
                                    data[i].resolvedDate,
                                    data[i].closedDate,
                                    data[i].creator,
                                    data[i].workDescription,
                                    data[i].type,
                                    data[i].taskStatus,
                                    data[i].taskStatusAditional,
                                    data[i].detailID,
                                    data[i].docID,
                                    data[i].onlinePath,
                                    data[i].assignToName,
                                    data[i].projectCode,
                                    data[i].flagNew,
                                    data[i].createdDate,
                                    data[i].causeDescription,
                                    data[i].picVendor,
                                    data[i].preventiveAction,
                                    data[i].isSyncPending,
                                    data[i].inspectionDate,
                                    data[i].hseManagerID,
                                    data[i].inspectorID,
                                    data[i].projectManagerID,
                                    data[i].siteManagerID,
                                    data[i].inspectedLocation,
                                    data[i].inspectionSourceID,
                                    data[i].inspectionFindingTypeID,
                                    data[i].followUpDocumentation,
                                    data[i].isStopWork,
                                    data[i].status,
                                    data[i].keputusan,
                                    data[i].targetTime,
                                    data[i].reason,
                                    data[i].isRead,
                                    data[i].kd_TransNonConformity,
                                    data[i].flagPekerjaan,
                                    data[i].creatorName,
                                    data[i].isInspeksiPositif
                            )
                    )
                    // The list is published only once, after the last row has been added. With
                    // three rows, the emit and the end of loading happen when i is 2. An empty
                    // table emits nothing and leaves loadingState as it was.
                    if (i == data.size - 1) {
                        Log.d("jsonResultFetchOffline", listH.toString())
                        headerlists.onNext(listH)
                        loadingState.onNext(false)
                    }
                }
            }
        }
    }
    /**
     * Unlike fetchHeaderLists, this builds and sends the request on the calling thread. It asks
     * only for page 1 with at most 100 rows.
     */
    fun fetchHeaderListTask() {
        val request = JsonArray()
        // The condition limits rows to those assigned to the logged-in user's NIK whose
        // TaskStatusID is not 0, 3 or 4. Each apostrophe in the NIK is doubled, so A'B is written
        // as 'A''B' and stays inside the quotes. A null NIK is written as the text null.
        val listRequest = mutableMapOf<String, String>(
                "@UniqueDesc" to "T_NonConformity_Inq",
                "@whereCond" to "AND a.AssignTo = '${sessionManager.isNikUserLoggedIn()?.replace("'", "''")}' and TaskStatusID not in ('0','3','4') ",
                "@CurrentPage" to "1",
                "@PageSize" to "100",
                "@ProjectCode" to sessionManager.kodeProyek,
                "@SortBy" to ""
        )

        for (item in listRequest) {
            val key = item.key
            val value = item.value
            val obj = JsonObject()
            obj.addProperty("Params", key)
            obj.addProperty("ParamsValue", value)
            request.add(obj)
        }

        // doOnSubscribe is empty here, so this request does not switch loading on. Its answer goes
        // to HeaderListTaskObserver.
        networkRequest = networkInteractor.hasNetworkConnectionCompletable()
                .andThen(apiService.doInquiry(request))
                .subscribeOn(Schedulers.io())
                .compose(delaySingle(viewState))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {  }
                .doOnEvent { _, _ ->  }
                .subscribeWith(HeaderListTaskObserver(this))
        addDisposable(networkRequest)
    }
    /**
     * These getters expose the subjects through hide(), so only this view model can push values.
     * The list getters replay the latest value to new subscribers, while the error getters do not.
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
     * Copies one server header into the local table. Rows are matched by ID and the session's
     * project code, not by ID alone.
     */
    fun saveToOffline(listdata: NonConformityHeaderInqEnt) {
        doAsync {
            // ID!! throws inside the background task if the header has no ID, so nothing is stored
            // for it.
            val head: NonConformityHeaderInqEnt? =
                    dao.queryNCHeaderExisting(listdata.ID!!, sessionManager.kodeProyek)
            // A header not yet stored locally is inserted as it is.
            if (head == null) {
                dao.insertNCHeader(listdata)
            } else {
                // A local row with sync pending is left untouched, so unsent local edits are not
                // overwritten by the server copy. A null flag also fails this check and skips the
                // update.
                if (head.isSyncPending == false) {
                    // If the stored path points into device storage, it is copied into the
                    // incoming header before the update, so the local file path survives the
                    // refresh. A null path becomes the text "null", which has no "storage", so the
                    // server value is written.
                    if (head.onlinePath.toString().contains("storage")) {
                        listdata.onlinePath = head.onlinePath
                        dao.updateNCHeader(listdata)
                    } else {
                        dao.updateNCHeader(listdata)
                    }
                }
            }
        }
    }

    /**
     * The list is handed to a task run by doAsync and returned once that task has filled it.
     */
    fun fetchFromOfflineNotSynced(kodeproyek: String): ArrayList<NonConformityHeaderInqEnt> {
        // The list is created here, so the task fills the same instance that is returned.
        val listH = ArrayList<NonConformityHeaderInqEnt>()
        // get() on the returned Future waits until the background task has finished, so this
        // method returns only after the list is filled. The list is passed in a Ref.ObjectRef
        // holder along with this view model and the project code.
        doAsync(task = FetchFromOfflineNotSyncedAsync(Ref.ObjectRef<ArrayList<NonConformityHeaderInqEnt>>().apply { element = listH }, this@HeaderListViewModel, kodeproyek)).get()
        return listH
    }
    /**
     * Works like fetchFromOfflineNotSynced: the caller waits until FetchFromOfflineAllAsync has
     * filled the returned list.
     */
    fun fetchFromOfflineAll(kodeproyek: String): ArrayList<NonConformityHeaderInqEnt> {
        val listH = ArrayList<NonConformityHeaderInqEnt>()
        doAsync(task = FetchFromOfflineAllAsync(Ref.ObjectRef<ArrayList<NonConformityHeaderInqEnt>>().apply { element = listH }, this@HeaderListViewModel, kodeproyek)).get()
        return listH
    }
    /**
     * These two run the DAO update on the calling thread. Neither uses doAsync, unlike most
     * database calls here.
     */
    fun updateOfflineToNotSynced(id:Int){
        dao.updateToNotSynced(id)
    }
    fun updateOfflineToSynced(id:Int){
        dao.updateToSynced(id)
    }

    /**
     * Returns a one-entry list ("No Data", "-") that callers can show when a list has nothing to
     * offer.
     */
    fun getEmptyEntries(): ArrayList<CommonEnt> {
        val list: ArrayList<CommonEnt> = ArrayList()
        list.add(CommonEnt("No Data", "-"))
        return list
    }

    /**
     * Shared sender for the master-list inquiries. HeaderListGetDataObserver gets the request
     * along with the answer. doOnSubscribe is empty, so callers set loading themselves before
     * calling this.
     */
    private fun getData(request: JsonArray) {
        networkRequest = networkInteractor.hasNetworkConnectionCompletable()
                .andThen(apiService.doInquiry(request))
                .subscribeOn(Schedulers.io())
                .compose(delaySingle(viewState))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {  }
                .doOnEvent { _, _ ->  }
                .subscribeWith(HeaderListGetDataObserver(this, request))
        addDisposable(networkRequest)
    }

    /**
     * loadingState is set on the calling thread before the background task starts, so loading
     * shows even before the request is built.
     */
    fun fetchSpinnerAssignTo() {
        loadingState.onNext(true)
        doAsync {
            val request = JsonArray()
            // The keys here are spelled "@currentpage" and "@Pagesize", unlike the header inquiry.
            // The where condition keeps only users whose role hierarchy is not null.
            val listRequest = mutableMapOf<String, String>(
                    "@UniqueDesc" to "GetList_AssignToo_Inq",
                    "@currentpage" to "1",
                    "@Pagesize" to "1000",
                    "@SortBy" to "",
                    "@whereCond" to " and M_USER_ROLE.Hierarchy is not null"
            )

            for (item in listRequest) {
                val key = item.key
                val value = item.value
                val obj = JsonObject()
                obj.addProperty("Params", key)
                obj.addProperty("ParamsValue", value)
                request.add(obj)
            }
            getData(request)
        }
    }

    fun fetchSpinnerSeverity() {
        loadingState.onNext(true)
        doAsync {
            val request = JsonArray()
            val listRequest = mutableMapOf<String, String>(
                    "@UniqueDesc" to "SP_Ms_Failure_Risk_DDL",
                    "@Type" to "1"
            )

            for (item in listRequest) {
                val key = item.key
                val value = item.value
                val obj = JsonObject()
                obj.addProperty("Params", key)
                obj.addProperty("ParamsValue", value)
                request.add(obj)
            }
            getData(request)
        }
    }

    fun fetchSpinnerSubject() {
        loadingState.onNext(true)
        doAsync {
            val request = JsonArray()
            val listRequest = mutableMapOf<String, String>(
                    "@UniqueDesc" to "SP_M_Failure_Effect_DDL",
                    "@Tipe" to ""
            )

            for (item in listRequest) {
                val key = item.key
                val value = item.value
                val obj = JsonObject()
                obj.addProperty("Params", key)
                obj.addProperty("ParamsValue", value)
                request.add(obj)
            }
            getData(request)
        }
    }

    /**
     * Requests up to 1000 classification rows from page 1 with no extra condition.
     */
    fun fetchSpinnerClassification() {
        loadingState.onNext(true)
        doAsync {
            val request = JsonArray()
            val listRequest = mutableMapOf<String, String>(
                    "@UniqueDesc" to "M_NonConformity_Classification_DDL",
                    "@currentpage" to "1",
                    "@Pagesize" to "1000",
                    "@SortBy" to "",
                    "@whereCond" to ""
            )

            for (item in listRequest) {
                val key = item.key
                val value = item.value
                val obj = JsonObject()
                obj.addProperty("Params", key)
                obj.addProperty("ParamsValue", value)
                request.add(obj)
            }
            getData(request)
        }
    }

    /**
     * Builds and sends on the calling thread, without doAsync. The project code is quoted, with
     * its apostrophes doubled, inside the where condition, so only that project's vendors are
     * requested.
     */
    fun fetchVendor() {
        loadingState.onNext(true)
        val request = JsonArray()
        val listRequest = mutableMapOf<String, String>(
                "@UniqueDesc" to "List_VendorAssign_DDL",
                "@currentpage" to "1",
                "@Pagesize" to "1000",
                "@SortBy" to "",
                "@whereCond" to " and Kode_proyek = '${sessionManager.kodeProyek?.replace("'", "''")}' "
        )
        for (item in listRequest) {
            val key = item.key
            val value = item.value
            val obj = JsonObject()
            obj.addProperty("Params", key)
            obj.addProperty("ParamsValue", value)
            request.add(obj)
        }
        getData(request)
    }

    /**
     * Requests the work list for the session's project. The fixed start and end dates bound the
     * query to the years 1753 through 9999.
     */
    fun fetchSpinnerWork() {
        loadingState.onNext(true)
        val request = JsonArray()
        val listRequest = mutableMapOf<String, String>(
                "@UniqueDesc" to "SPT_Pekerjaan_DDL_Mobile_QHSE",
                "@Kode_Proyek" to sessionManager.kodeProyek,
                "@StartDate" to "1/1/1753",
                "@EndDate" to "12/31/9999 11:59:59 PM"
        )
        for (item in listRequest) {
            val key = item.key
            val value = item.value
            val obj = JsonObject()
            obj.addProperty("Params", key)
            obj.addProperty("ParamsValue", value)
            request.add(obj)
        }
        getData(request)
    }

    fun fetchSpinnerFloor() {
        loadingState.onNext(true)
        val request = JsonArray()
        val listRequest = mutableMapOf<String, String>(
                "@UniqueDesc" to "SPT_SPRZonaKerja_DDL_Mobile",
                "@Mode" to "Lantai",
                "@whereCond" to "[T_BS_Setting].KodeProject = '${sessionManager.kodeProyek?.replace("'", "''")}' "
        )
        for (item in listRequest) {
            val key = item.key
            val value = item.value
            val obj = JsonObject()
            obj.addProperty("Params", key)
            obj.addProperty("ParamsValue", value)
            request.add(obj)
        }
        getData(request)
    }

    fun fetchSpinnerZone() {
        loadingState.onNext(true)
        val request = JsonArray()
        val listRequest = mutableMapOf<String, String>(
                "@UniqueDesc" to "SPT_SPRZonaKerja_DDL_Mobile",
                "@Mode" to "Zona",
                "@whereCond" to "[M_Area].Kode_Proyek = '${sessionManager.kodeProyek?.replace("'", "''")}' "
        )
        for (item in listRequest) {
            val key = item.key
            val value = item.value
            val obj = JsonObject()
            obj.addProperty("Params", key)
            obj.addProperty("ParamsValue", value)
            request.add(obj)
        }
        getData(request)
    }

    //INSERT DATA SPINNER KE SQLITE


    var countAssignToGet :Int=0
    /**
     * Each master kind has a pair of counters: how many rows are expected and how many have been
     * stored. Loading ends only when every pair is equal.
     */
    var countAssignToGetLoaded :Int=0
    /**
     * Inserts one assign-to row on a background task, then checks whether all master data is now
     * stored.
     */
    fun saveToOfflineAssignToPIC(listdata: AssignToPICInqEnt) {
        doAsync {
            daoAssignToPIC.insertAssignToPIC(listdata)
            // Locking on the view model makes the increment and the gate check one step. Inserts
            // of different kinds finishing together cannot lose an increment or both read stale
            // counts.
            synchronized(this@HeaderListViewModel) {
                countAssignToGetLoaded += 1
                // All eight loaded flags must be 1 and all eight count pairs must match. For
                // example, with countAssignToGet at 4 and every other kind already matched, the
                // fourth insert brings the loaded count to 4, ends loading and makes the screen
                // clickable again.
                if (loadedAssignTo == 1 && loadedSeverity == 1 && loadedSubject == 1 && loadedClassification == 1 && loadedVendor == 1 && loadedWork == 1 && loadedFloor == 1 && loadedZone == 1  && countAssignToGet == countAssignToGetLoaded && countSeverityGet == countSeverityGetLoaded && countSubjectGet == countSubjectGetLoaded && countClassificationGet == countClassificationGetLoaded && countVendorGet == countVendorGetLoaded && countWorkGet == countWorkGetLoaded && countFloorGet == countFloorGetLoaded && countZoneGet == countZoneGetLoaded){
                    loadingState.onNext(false)
                    isClickable = true
                }
            }
        }
    }
    /**
     * Severity rows follow the same insert, count and gate steps as assign-to rows. Any change to
     * the gate condition must be made in all eight save methods.
     */
    var countSeverityGet :Int=0
    var countSeverityGetLoaded :Int=0
    fun saveToOfflineSeverityMaster(listdata: SeverityMasterEnt) {
        doAsync {
            daoSeverityMaster.insertSeverityMaster(listdata)
            synchronized(this@HeaderListViewModel) {
                countSeverityGetLoaded += 1
                if (loadedAssignTo == 1 && loadedSeverity == 1 && loadedSubject == 1 && loadedClassification == 1 && loadedVendor == 1 && loadedWork == 1 && loadedFloor == 1 && loadedZone == 1  && countAssignToGet == countAssignToGetLoaded && countSeverityGet == countSeverityGetLoaded && countSubjectGet == countSubjectGetLoaded && countClassificationGet == countClassificationGetLoaded && countVendorGet == countVendorGetLoaded && countWorkGet == countWorkGetLoaded && countFloorGet == countFloorGetLoaded && countZoneGet == countZoneGetLoaded){
                    loadingState.onNext(false)
                    isClickable = true
                }
            }
        }
    }
    /**
     * Subject rows are stored in the failure-effect table and counted under the Subject counters.
     */
    var countSubjectGet :Int=0
    var countSubjectGetLoaded :Int=0
    fun saveToOfflineSubjectMaster(listdata: FailureEffectMasterEnt) {
        doAsync {
            daoFailureEffectMaster.insertFailureEffectMaster(listdata)
            synchronized(this@HeaderListViewModel) {
                countSubjectGetLoaded += 1
                if (loadedAssignTo == 1 && loadedSeverity == 1 && loadedSubject == 1 && loadedClassification == 1 && loadedVendor == 1 && loadedWork == 1 && loadedFloor == 1 && loadedZone == 1  && countAssignToGet == countAssignToGetLoaded && countSeverityGet == countSeverityGetLoaded && countSubjectGet == countSubjectGetLoaded && countClassificationGet == countClassificationGetLoaded && countVendorGet == countVendorGetLoaded && countWorkGet == countWorkGetLoaded && countFloorGet == countFloorGetLoaded && countZoneGet == countZoneGetLoaded){
                    loadingState.onNext(false)
                    isClickable = true
                }
            }
        }
    }
    /**
     * Classification rows use the same locked count and gate as the other master kinds.
     */
    var countClassificationGet :Int=0
    var countClassificationGetLoaded :Int=0
    fun saveToOfflineClassificationMaster(listdata: ClassificationMasterEnt) {
        doAsync {
            daoClassificationMaster.insertClassificationMaster(listdata)
            synchronized(this@HeaderListViewModel) {
                countClassificationGetLoaded += 1
                if (loadedAssignTo == 1 && loadedSeverity == 1 && loadedSubject == 1 && loadedClassification == 1 && loadedVendor == 1 && loadedWork == 1 && loadedFloor == 1 && loadedZone == 1  && countAssignToGet == countAssignToGetLoaded && countSeverityGet == countSeverityGetLoaded && countSubjectGet == countSubjectGetLoaded && countClassificationGet == countClassificationGetLoaded && countVendorGet == countVendorGetLoaded && countWorkGet == countWorkGetLoaded && countFloorGet == countFloorGetLoaded && countZoneGet == countZoneGetLoaded){
                    loadingState.onNext(false)
                    isClickable = true
                }
            }
        }
    }
    /**
     * Vendor rows use the same locked count and gate as the other master kinds.
     */
    var countVendorGet :Int=0
    var countVendorGetLoaded :Int=0
    fun saveToOfflineVendorMaster(listdata: VendorMasterEnt) {
        doAsync {
            daoVendorMaster.insertVendorMaster(listdata)
            synchronized(this@HeaderListViewModel) {
                countVendorGetLoaded += 1
                if (loadedAssignTo == 1 && loadedSeverity == 1 && loadedSubject == 1 && loadedClassification == 1 && loadedVendor == 1 && loadedWork == 1 && loadedFloor == 1 && loadedZone == 1  && countAssignToGet == countAssignToGetLoaded && countSeverityGet == countSeverityGetLoaded && countSubjectGet == countSubjectGetLoaded && countClassificationGet == countClassificationGetLoaded && countVendorGet == countVendorGetLoaded && countWorkGet == countWorkGetLoaded && countFloorGet == countFloorGetLoaded && countZoneGet == countZoneGetLoaded){
                    loadingState.onNext(false)
                    isClickable = true
                }
            }
        }
    }
    /**
     * Work rows use the same locked count and gate as the other master kinds.
     */
    var countWorkGet :Int=0
    var countWorkGetLoaded :Int=0
    fun saveToOfflineWorkMaster(listdata: WorkMasterEnt) {
        doAsync {
            daoWorkMaster.insertWorkMaster(listdata)
            synchronized(this@HeaderListViewModel) {
                countWorkGetLoaded += 1
                if (loadedAssignTo == 1 && loadedSeverity == 1 && loadedSubject == 1 && loadedClassification == 1 && loadedVendor == 1 && loadedWork == 1 && loadedFloor == 1 && loadedZone == 1  && countAssignToGet == countAssignToGetLoaded && countSeverityGet == countSeverityGetLoaded && countSubjectGet == countSubjectGetLoaded && countClassificationGet == countClassificationGetLoaded && countVendorGet == countVendorGetLoaded && countWorkGet == countWorkGetLoaded && countFloorGet == countFloorGetLoaded && countZoneGet == countZoneGetLoaded){
                    loadingState.onNext(false)
                    isClickable = true
                }
            }
        }
    }
    /**
     * Floor rows use the same locked count and gate as the other master kinds.
     */
    var countFloorGet :Int=0
    var countFloorGetLoaded :Int=0
    fun saveToOfflineFloorMaster(listdata: FloorMasterEnt) {
        doAsync {
            daoFloorMaster.insertFloorMaster(listdata)
            synchronized(this@HeaderListViewModel) {
                countFloorGetLoaded += 1
                if (loadedAssignTo == 1 && loadedSeverity == 1 && loadedSubject == 1 && loadedClassification == 1 && loadedVendor == 1 && loadedWork == 1 && loadedFloor == 1 && loadedZone == 1  && countAssignToGet == countAssignToGetLoaded && countSeverityGet == countSeverityGetLoaded && countSubjectGet == countSubjectGetLoaded && countClassificationGet == countClassificationGetLoaded && countVendorGet == countVendorGetLoaded && countWorkGet == countWorkGetLoaded && countFloorGet == countFloorGetLoaded && countZoneGet == countZoneGetLoaded){
                    loadingState.onNext(false)
                    isClickable = true
                }
            }
        }
    }
    /**
     * Zone rows use the same locked count and gate as the other master kinds.
     */
    var countZoneGet :Int=0
    var countZoneGetLoaded :Int=0
    fun saveToOfflineZoneMaster(listdata: ZoneMasterEnt) {
        doAsync {
            daoZoneMaster.insertZoneMaster(listdata)
            synchronized(this@HeaderListViewModel) {
                countZoneGetLoaded += 1
                if (loadedAssignTo == 1 && loadedSeverity == 1 && loadedSubject == 1 && loadedClassification == 1 && loadedVendor == 1 && loadedWork == 1 && loadedFloor == 1 && loadedZone == 1  && countAssignToGet == countAssignToGetLoaded && countSeverityGet == countSeverityGetLoaded && countSubjectGet == countSubjectGetLoaded && countClassificationGet == countClassificationGetLoaded && countVendorGet == countVendorGetLoaded && countWorkGet == countWorkGetLoaded && countFloorGet == countFloorGetLoaded && countZoneGet == countZoneGetLoaded){
                    loadingState.onNext(false)
                    isClickable = true
                }
            }
        }
    }
    /**
     * These flags are read by the save gate and must each reach exactly 1; any other value keeps
     * loading on.
     */
    var loadedAssignTo :Int=0
    var loadedSeverity : Int = 0
    var loadedSubject : Int = 0
    var loadedClassification : Int=0
    var loadedVendor : Int = 0
    var loadedWork : Int = 0
    var loadedFloor : Int = 0
    var loadedZone : Int = 0

    //PROSES SYNC OFFLINE TO ONLINE
    var totalQNCToSync : Int = 0
    /**
     * totalQNCToSync is set by syncQNCSave to the number of unsynced headers. totalQNCSynced is
     * reset by syncStart and raised by countQNCSynced.
     */
    var totalQNCSynced : Int = 0

    /**
     * Counts one answered save of the batch, failed or not. The answer that completes the batch
     * refreshes the lists and ends loading.
     */
    fun countQNCSynced() {
        // The increment and the comparison happen under one lock, so only the one call whose
        // increment makes the counts equal sees true. With three headers to sync, that is the
        // third call.
        val isLast = synchronized(this) {
            totalQNCSynced += 1
            totalQNCSynced == totalQNCToSync
        }
        // Both the full list and the task list are fetched again, so the screen shows the server's
        // state after the sync.
        if (isLast) {
            fetchHeaderLists()
            fetchHeaderListTask()
            loadingState.onNext(false)
        }
    }
    /**
     * Entry point of the offline-to-online sync. It chooses between a plain refresh, file uploads
     * first, or saving headers straight away.
     */
    fun syncStart() {
        //BERSIHKAN INDIKATOR QNC SYNCED JADI 0
        totalQNCSynced = 0
        // The database checks run on a background task. The upload methods it calls start their
        // own tasks.
        doAsync {
            //PROSES UPLOAD FILE
            if (dao.queryNCHeaderNotSynced(sessionManager.kodeProyek).size == 0) {
                //LANGSUNG FETCH FULL JIKA TIDAK ADA DATA YG PERLU DI UPLOAD FILE ATAU DATA YG PERLU DI SYNC
                fetchHeaderLists()
                // With nothing pending, the sync reduces to refreshing both lists.
                fetchHeaderListTask()
            } else {
                //MASUKKAN TOTAL FILE UPLOAD
                val dataPhoto = daoPictureFinding.queryPictureFindingNotSynced()
                // Drawings come from header rows that still need a PDF upload, not from a picture
                // table.
                val dataDrawing = dao.queryNCHeaderNotSyncedPDFForUpload(sessionManager.kodeProyek)
                val dataPhotoProgress = daoPictureProgress.queryPictureProgressNotSynced()

                // All three totals are set before any upload starts, so a completion check made by
                // any one kind compares against the final numbers of the others. For example, 2
                // photos, 0 drawings and 0 progress photos give totals of 2, 0 and 0; the last two
                // pairs already match at 0, so syncQNCSave waits only on the photos.
                totalFotoFindingToUpload = dataPhoto.size
                totalDrawingToUpload = dataDrawing.size
                totalFotoProgressToUpload = dataPhotoProgress.size
                // The three upload kinds are started independently and may run at the same time.
                // Each one checks all three pairs when it counts an upload.
                if (dataPhoto.size > 0) {
                    //UPLOAD FILE
                    syncUploadPhotoFinding()
                }
                if (dataDrawing.size > 0) {
                    //UPLOAD FILE DRAWING
                    syncUploadDrawing()
                }
                if (dataPhotoProgress.size > 0) {
                    //UPLOAD FILE PROGRES
                    syncUploadPhotoProgress()
                }
                // With no files to upload, headers are saved at once, because no upload would ever
                // reach the completion check.
                if (dataPhoto.size == 0 && dataDrawing.size == 0 && dataPhotoProgress.size == 0) {
                    syncQNCSave()
                }
            }


        }
    }

    /**
     * totalFotoFindingToUpload is set from the picture-finding query. totalFotoFindingUploaded
     * counts finished or skipped finding photos for the three-pair completion check.
     */
    var totalFotoFindingToUpload : Int = 0
    var totalFotoFindingUploaded : Int = 0

    /**
     * The counter is reset before the uploads are started, so counts from an earlier run do not
     * add up.
     */
    fun syncUploadPhotoFinding() {
        totalFotoFindingUploaded = 0
        UploadListPhotoOffline()
    }

    /**
     * Uploads every unsynced finding photo. Each photo becomes one upload request whose answer
     * goes to FindingPhotoUploadObserver.
     */
    private fun UploadListPhotoOffline() {
        doAsync {
            val data = daoPictureFinding.queryPictureFindingNotSynced()
            // The total is read again from this query, so it follows the table at the moment
            // uploading starts.
            totalFotoFindingToUpload = data.size
            if (data.size > 0) {
                val size = data.size
                if (size > 0) {
                    for (i in 0..size - 1) {
                        // Only photos whose path contains "storage" or "data/user" are uploaded.
                        // Other paths are skipped and counted as uploaded at once.
                        if(data[i].imagePath.contains("storage") || data[i].imagePath.contains("data/user")) {
                            //FOTO FINDING BELUM UPLOAD
                            val nameFile = "DP_" + data[i].imagePath.substring(data[i].imagePath.lastIndexOf("/") + 1)
                            // The image is decoded at a reduced size with 500 by 500 as its bound,
                            // then encoded to a string by getStringImage. The server gets that
                            // encoded form, not the file bytes. The file name keeps only the part
                            // after the last slash: /storage/x/a.jpg is sent as DP_a.jpg.
                            val myBitmap = decodeSampledBitmapFromFile(data[i].imagePath, 500, 500)
                            val base64encode = getStringImage(myBitmap)
                            // The picture ID and its header ID, as a string, go with the upload so
                            // the observer can tell which row the answer belongs to.
                            UploadFileToServerOffline(base64encode, nameFile, "", data[i].ID, data[i].nonConformanceHeaderID.toString())
                        } else {
                            // A skipped photo is counted at once. If it is the last outstanding
                            // item of all three kinds, the header save starts from here.
                            totalFotoFindingUploaded += 1
                            // The same three-pair check appears in all three upload methods, so
                            // whichever kind finishes last starts syncQNCSave.
                            if (totalFotoFindingUploaded == totalFotoFindingToUpload && totalDrawingUploaded == totalDrawingToUpload && totalFotoProgressUploaded == totalFotoProgressToUpload) {
                                syncQNCSave()
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Wraps one encoded image in an UploadFileEnt and posts it as JSON. The comments argument is
     * not put into the payload.
     */
    private fun UploadFileToServerOffline(base64encode: String, filename : String, comments : String, id : String, headerid : String) {
        // The payload names the logged-in NIK as the changer, carries the session token and
        // project code, and uses the fixed form ID "AR.03.01".
        val dataUploadList = UploadFileEnt(
                Pengubah=sessionManager.isNikUserLoggedIn(),
                Filename=filename,
                TokenID=sessionManager.userToken,
                FormID = "AR.03.01",
                KodeProyek = sessionManager.kodeProyek,
                Base64String = base64encode
        )
        val gson = Gson()

        // Anything thrown while building or subscribing is caught here and only logged. No request
        // goes out for that photo, and nothing is counted for it.
        try {
            val jsonserver = gson.toJson(dataUploadList)

            lateinit var myreqbody: RequestBody
            try {
                // The body is sent with the JSON media type and UTF-8 charset.
                myreqbody = jsonserver.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            // Runs on the io scheduler after the network check. doOnSubscribe is empty, so photo
            // uploads do not switch loading on.
            networkRequest = networkInteractor.hasNetworkConnectionCompletable()
                    .andThen(apiService.doUploadFile(myreqbody))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {  }
                    .subscribeWith(FindingPhotoUploadObserver(this, id, headerid))
            addDisposable(networkRequest)

        } catch (ex: Throwable) {
            // Handle exception here
            Log.e("My App", "Could not parse malformed JSON: \"${ex.localizedMessage}\"")
        }
    }


    /**
     * totalDrawingToUpload is set from the drawing query. totalDrawingUploaded counts finished or
     * skipped drawings for the three-pair completion check.
     */
    var totalDrawingToUpload : Int = 0
    var totalDrawingUploaded : Int = 0

    /**
     * Resets the drawing counter before starting the uploads, like the photo upload starters.
     */
    fun syncUploadDrawing() {
        //BERSIHKAN INDIKATOR FILE UPLOADED JADI 0
        totalDrawingUploaded = 0
        UploadDrawingFileOffline()
    }
    /**
     * Uploads the local drawing file of every header whose drawing is not yet synced. Each drawing
     * is sent as its raw bytes.
     */
    fun UploadDrawingFileOffline() {
        doAsync {
            val data = dao.queryNCHeaderNotSyncedPDFForUpload(sessionManager.kodeProyek)
            totalDrawingToUpload = data.size
            if (data.size > 0) {
                val size = data.size
                if (size > 0) {
                    for (i in 0..size - 1) {
                        // onlinePath!! throws inside the background task if a header in this query
                        // has no path, which ends the loop for the rest of the list.
                        if(data[i].onlinePath!!.contains("storage")) {
                            //DRAWING BELUM UPLOAD
                            val nameFile = "DP_" + data[i].onlinePath!!.substring(data[i].onlinePath!!.lastIndexOf("/") + 1)
                            // The whole file is read into memory and Base64-encoded with the
                            // DEFAULT flag, which adds line breaks to the encoded text, and that
                            // text is what gets sent.
                            val body = File(data[i].onlinePath).readBytes()
                            val encodedByte: String = String(Base64.encode(body, Base64.DEFAULT))
                            val decodedByte = Base64.decode(encodedByte.toByteArray(), Base64.DEFAULT)
                            val originalString = String(decodedByte)
                            // Same payload as the photo uploads, except that the Base64 text comes
                            // from the file bytes and not from a decoded image.
                            val dataUploadList = UploadFileEnt(
                                    Pengubah=sessionManager.isNikUserLoggedIn(),
                                    Filename=nameFile,
                                    TokenID=sessionManager.userToken,
                                    FormID = "AR.03.01",
                                    KodeProyek = sessionManager.kodeProyek,
                                    Base64String = encodedByte
                            )
                            // The header ID passed to the observer is always "0". The observer
                            // finds the row through the list and the index instead.
                            val headerId = "0"
                            val gson = Gson()
                            try {
                                val jsonserver = gson.toJson(dataUploadList)

                                lateinit var myreqbody: RequestBody
                                try {
                                    myreqbody = jsonserver.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                                } catch (e: JSONException) {
                                    e.printStackTrace()
                                }

                                // DrawingUploadObserver gets the whole query result and the index
                                // i, so it can tell which header the answer belongs to. Each
                                // drawing upload switches loading on when it starts.
                                networkRequest = networkInteractor.hasNetworkConnectionCompletable()
                                        .andThen(apiService.doUploadFile(myreqbody))
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .doOnSubscribe { loadingState.onNext(true) }
                                        .subscribeWith(DrawingUploadObserver(this@HeaderListViewModel, Ref.ObjectRef<String>().apply { element = headerId }, Ref.ObjectRef<List<NonConformityHeaderInqEnt>>().apply { element = data }, i))
                                addDisposable(networkRequest)

                            } catch (ex: Throwable) {
                                // Handle exception here
                                Log.e("My App", "Could not parse malformed JSON: \"${ex.localizedMessage}\"")
                            }
                        } else {
                            //PATH BUKAN FILE LOKAL, LANGSUNG HITUNG UPLOADED
                            totalDrawingUploaded += 1
                            // A path outside device storage is counted as done. If it completes
                            // all three kinds, the header save starts here.
                            if (totalFotoFindingUploaded == totalFotoFindingToUpload && totalDrawingUploaded == totalDrawingToUpload && totalFotoProgressUploaded == totalFotoProgressToUpload) {
                                syncQNCSave()
                            }
                        }
                    }
                }
            }
        }
    }

    //SYNC QNC TANPA FILE
    fun syncQNCSave() {
        // Sends every unsynced header of the session's project, each by the save call that matches
        // its task status.
        Log.d("Sync Process", "Syncing QNC save...")
        doAsync {
            val data = dao.queryNCHeaderNotSynced(sessionManager.kodeProyek)
            // The total is set before any save is sent. countQNCSynced compares its count against
            // this number.
            totalQNCToSync = data.size
            if (data.size > 0) {
                val size = data.size
                if (size > 0) {
                    for (i in 0..size - 1) {
                        // The order of the checks matters, because status 1 also passes the "less
                        // than 3" test. Status 1 with additional status 2 goes to reject; status 1
                        // with additional status 0, or status 2, goes to finding; 3 goes to
                        // progress; 4 goes to accept. Any other status sends nothing. A null
                        // taskStatusAdditionalID on a status-1 row throws.
                        if (data[i].taskStatusID == 1 && data[i].taskStatusAdditionalID!! > 0) {
                            Log.d("startSyncReject", "start")
                            saveAllReject(data[i])
                        } else if (data[i].taskStatusID!! < 3) {
                            Log.d("startSyncFinding", "start")
                            saveAllFinding(data[i])
                        } else if (data[i].taskStatusID == 3) {
                            Log.d("startSyncProgress", "start")
                            saveAllProgress(data[i])
                        } else if (data[i].taskStatusID == 4) {
                            Log.d("startSyncAccept", "start")
                            saveAllAccept(data[i])
                        }
                    }
                }
            }
        }
    }

    //QNC
    fun saveAllFinding(data: NonConformityHeaderInqEnt) {
        // Builds one full header save: the header, one detail, its unsynced finding pictures and
        // its unsynced drawing coordinates. All are sent in one request.
        val finding = ArrayList<NonConformityHeaderDetailSaveEnt>()
        // A negative detail or header ID is sent as 0, while a positive one is kept. A header with
        // ID -5 is sent as "0", and one with ID 12 as "12". The !! calls throw if either ID is
        // null.
        val mydetailID = if (data.detailID!!.toInt() < 0) "0" else data.detailID!!
        val myheaderID = if (data.ID!! < 0) 0 else data.ID!!
        val mylist1 = ArrayList<PictureHeaderEnt>()
        // Pictures and coordinates are looked up by the header's stored ID, even when it is
        // negative. Only the payload uses the ID mapped to 0.
        val mypicture = daoPictureFinding.queryPictureFindingByHeaderIDNotSynced(data.ID.toString())
        val sizepicture = mypicture.size
        if (sizepicture > 0) {
            for (i in 0..sizepicture - 1) {
                // Negative picture IDs are also sent as "0". Each entry is tagged "QNC", has an
                // empty comment, and names the logged-in NIK.
                val entry1 = PictureHeaderEnt(
                        if (mypicture[i].ID.toInt() < 0) "0" else mypicture[i].ID.toString(),
                        mypicture[i].docID,
                        myheaderID.toString(),
                        "QNC",
                        "",
                        mypicture[i].status,
                        sessionManager.isNikUserLoggedIn()
                )
                mylist1.add(entry1)
            }
        }

        val mylistkord = ArrayList<CoordinatesEnt>()
        val mykoord = daoCoordinate.queryCoordinatesNotSyncedByHeaderID(data.ID.toString())
        val sizekoord = mykoord.size
        if (sizekoord > 0) {
            for (i in 0..sizekoord - 1) {
                // Each coordinate carries its drawing position, description, changer, status and
                // document ID, plus the header's task status. The !! throws if that status is
                // null.
                val entry1 = CoordinatesEnt(
                        if (mykoord[i].ID.toInt() < 0) "0" else mykoord[i].ID.toString(),
                        myheaderID.toString(),
                        mykoord[i].description,
                        mykoord[i].pathX,
                        mykoord[i].pathY,
                        mykoord[i].pengubah,
                        mykoord[i].status,
                        mykoord[i].docID,
                        data.taskStatusID!!
                )
                mylistkord.add(entry1)
            }
        }
        // The status slot is null for a finding, while accept sends "4" and reject sends "6". The
        // rest of the detail is copied from the stored header.
        val entry = NonConformityHeaderDetailSaveEnt(
                mydetailID,
                myheaderID.toString(),
                data.assignTo,
                sessionManager.isNikUserLoggedIn(),
                "True",
                data.description,
                data.targetDate,
                data.vendorID,
                null,
                data.nonConformaceFinding,
                data.causeDescription,
                data.correctiveSuggestion,
                data.picVendor,
                data.preventiveAction,
                data.inspectedLocation,
                data.inspectionSourceID,
                data.inspectionFindingTypeID,
                data.followUpDocumentation,
                data.severityID,
                data.targetTime,
                data.isInspeksiPositif
        )
        finding.add(entry)
        // The header uses the mapped ID, the session's project code, fixed values "001", "2" and
        // "true", the logged-in NIK in both user slots, and the session token. The detail, picture
        // and coordinate lists go in as built above.
        val header = NonConformityHeaderSaveEnt(
                myheaderID.toString(),
                sessionManager.kodeProyek,
                "001",
                data.floorID,
                data.zoneID,
                data.workCodeID,
                "2",
                data.type,
                sessionManager.isNikUserLoggedIn(),
                sessionManager.isNikUserLoggedIn(),
                "true",
                sessionManager.userToken,
                finding,
                mylist1,
                mylistkord,
                data.inspectionDate,
                data.hseManagerID,
                data.inspectorID,
                data.projectManagerID,
                data.siteManagerID,
                data.isStopWork,
                data.keputusan,
                data.isRead,
                data.flagPekerjaan
        )

        val gson = Gson()
        try {
            val jsonserver = gson.toJson(header)

            lateinit var myreqbody: RequestBody
            try {
                myreqbody = jsonserver.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            // Calls the header save endpoint. SaveAllFindingObserver gets the picture list in a
            // Ref.ObjectRef holder along with the stored header.
            networkRequest = networkInteractor.hasNetworkConnectionCompletable()
                    .andThen(apiService.doSaveNonConformance(myreqbody))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { loadingState.onNext(true) }
                    .subscribeWith(SaveAllFindingObserver(this, Ref.ObjectRef<ArrayList<PictureHeaderEnt>>().apply { element = mylist1 }, data))
            addDisposable(networkRequest)

        } catch (ex: Throwable) {
            // Handle exception here
            Log.e("My App", "Could not parse malformed JSON: \"${ex.localizedMessage}\"")
        }
    }



    //PROGRESS
    //upload
    var totalFotoProgressToUpload : Int = 0
    /**
     * totalFotoProgressToUpload is set from the progress-picture query. totalFotoProgressUploaded
     * counts finished or skipped progress photos for the three-pair completion check.
     */
    var totalFotoProgressUploaded : Int = 0
    /**
     * Resets the progress counter before starting the uploads.
     */
    fun syncUploadPhotoProgress() {
        totalFotoProgressUploaded = 0
        UploadListPhotoProgressOffline()
    }
    /**
     * Uploads every unsynced progress photo. The answers go to ProgressPhotoUploadObserver.
     */
    private fun UploadListPhotoProgressOffline() {
        doAsync {
            val data = daoPictureProgress.queryPictureProgressNotSynced()
            totalFotoProgressToUpload = data.size
            if (data.size > 0) {
                val size = data.size
                if (size > 0) {
                    for (i in 0..size - 1) {
                        // Only paths containing "storage" are uploaded here; unlike finding
                        // photos, "data/user" paths are counted as done without an upload.
                        if(data[i].imagePath.contains("storage")) {
                            val nameFile = "DP_" + data[i].imagePath.substring(data[i].imagePath.lastIndexOf("/") + 1)
                            val myBitmap = decodeSampledBitmapFromFile(data[i].imagePath, 500, 500)
                            val base64encode = getStringImage(myBitmap)
                            // The photo's detail ID is passed, because progress pictures belong to
                            // a detail and not to a header.
                            UploadFileToServerProgressOffline(base64encode, nameFile, "", data[i].ID, data[i].nonConformityDetailID.toString())
                        } else {
                            totalFotoProgressUploaded += 1
                            if (totalFotoFindingUploaded == totalFotoFindingToUpload && totalDrawingUploaded == totalDrawingToUpload && totalFotoProgressUploaded == totalFotoProgressToUpload) {
                                syncQNCSave()
                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * Same payload and error handling as UploadFileToServerOffline. The answer goes to the
     * progress-photo observer with the photo and detail IDs.
     */
    private fun UploadFileToServerProgressOffline(base64encode: String, filename : String, comments : String, id : String, detailid: String) {
        val dataUploadList = UploadFileEnt(
                Pengubah=sessionManager.isNikUserLoggedIn(),
                Filename=filename,
                TokenID=sessionManager.userToken,
                FormID = "AR.03.01",
                KodeProyek = sessionManager.kodeProyek,
                Base64String = base64encode
        )

        val gson = Gson()
        try {
            val jsonserver = gson.toJson(dataUploadList)

            lateinit var myreqbody: RequestBody
            try {
                myreqbody = jsonserver.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            // doOnSubscribe is empty, so progress uploads do not switch loading on.
            networkRequest = networkInteractor.hasNetworkConnectionCompletable()
                    .andThen(apiService.doUploadFile(myreqbody))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {  }
                    .subscribeWith(ProgressPhotoUploadObserver(this, id, detailid))
            addDisposable(networkRequest)

        } catch (ex: Throwable) {
            // Handle exception here
            Log.e("My App", "Could not parse malformed JSON: \"${ex.localizedMessage}\"")
        }
    }
    //sync
    fun saveAllProgress(data: NonConformityHeaderInqEnt) {
        // Sends a progress detail save with its unsynced progress pictures, using the detail
        // endpoint instead of the header endpoint.
        val mypicture = ArrayList<PictureHeaderEnt>()
        // Pictures are found by the detail ID as text. A null detail ID is written as "null" for
        // this lookup, while the payload below falls back to "0".
        val data1 = daoPictureProgress.queryPictureFindingByDetailIDNotSynced(data.detailID.toString())
        val size1 = data1.size
        if (size1>0) {
            for (i in 0..size1 - 1) {
                // A negative picture ID is sent as "0". Every picture is sent with status "True".
                val entry1 = PictureHeaderEnt(
                        if (data1[i].ID.toInt() < 0) "0" else data1[i].ID.toString(),
                        data1[i].docID,
                        data.ID.toString(),
                        "QNC",
                        "",
                        "True",
                        sessionManager.isNikUserLoggedIn()
                )
                mypicture.add(entry1)
            }
        }
        // The fixed status values "3" and "0" go into the detail, along with severity, reduced
        // severity, classification, subject, the findings text fields, target time and reason.
        val entry = NonConformityHeaderDetailSavePictureEnt(
                if(data.detailID != null) {
                    data.detailID.toString()
                } else {
                    "0"
                },
                data.ID.toString(),
                data.assignTo,
                sessionManager.isNikUserLoggedIn(),
                "True",
                data.description,
                data.targetDate,
                mypicture,
                sessionManager.userToken,
                sessionManager.kodeProyek,
                data.vendorID,
                "3",
                "0",
                data.severityID,
                data.severityReduceID,
                data.classificationID,
                data.subject,
                data.nonConformaceFinding,
                data.causeDescription,
                data.correctiveSuggestion,
                data.picVendor,
                data.preventiveAction,
                data.targetTime,
                data.reason
        )
        val gson = Gson()
        try {
            val jsonserver = gson.toJson(entry)

            lateinit var myreqbody: RequestBody
            try {
                myreqbody = jsonserver.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            // SaveAllProgressObserver gets the picture list in a Ref.ObjectRef holder and the
            // stored header, and loading switches on at subscribe.
            networkRequest = networkInteractor.hasNetworkConnectionCompletable()
                    .andThen(apiService.doSaveNonConformanceDetail(myreqbody))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { loadingState.onNext(true) }
                    .subscribeWith(SaveAllProgressObserver(this, Ref.ObjectRef<ArrayList<PictureHeaderEnt>>().apply { element = mypicture },  data))
            addDisposable(networkRequest)

        } catch (ex: Throwable) {
            // Handle exception here
            Log.e("My App", "Could not parse malformed JSON: \"${ex.localizedMessage}\"")
        }
    }
    /**
     * Sends each unsynced comment as its own request. Unlike the header saves, nothing here counts
     * toward countQNCSynced.
     */
    fun syncComment() {
        Log.d("syncComment", "started")
        doAsync {
            val data = daoComments.queryCommentUnsynced()
            if (data.size > 0) {
                val size = data.size
                if (size > 0) {
                    for (i in 0..size - 1) {
                        // A comment without a detail ID is sent under "0".
                        val id = if(data[i].nonConformanceDetailID != null) {
                            data[i].nonConformanceDetailID.toString()
                        } else {
                            "0"
                        }
                        // Each comment is sent as new, with ID "0", under the logged-in NIK and
                        // user name, the session token and project code. The slot passed as null
                        // and the true flag are fixed values.
                        val entry = CommentsEnt(
                                "0",
                                id,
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
                            val jsonserver = gson.toJson(entry)

                            lateinit var myreqbody: RequestBody
                            try {
                                myreqbody = jsonserver.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }

                            // SyncCommentObserver gets the whole comment list and the index i, so
                            // it can tell which comment was answered.
                            networkRequest = networkInteractor.hasNetworkConnectionCompletable()
                                    .andThen(apiService.doSaveNonConformanceDetailComment(myreqbody))
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .doOnSubscribe { loadingState.onNext(true) }
                                    .subscribeWith(SyncCommentObserver(this@HeaderListViewModel, Ref.ObjectRef<List<CommentsEnt>>().apply { element = data }, i))
                            addDisposable(networkRequest)

                        } catch (ex: Throwable) {
                            // Handle exception here
                            Log.e("My App", "Could not parse malformed JSON: \"${ex.localizedMessage}\"")
                        }
                    }
                }
            }
        }
    }
    //ACCEPT
    fun saveAllAccept(data: NonConformityHeaderInqEnt) {
        // Accept and reject send a header save with one detail and empty picture and coordinate
        // lists. Only the detail's status differs.
        val coordinates = ArrayList<CoordinatesEnt>()
        val listfinding = ArrayList<NonConformityHeaderDetailSaveEnt>()
        val listProgress = ArrayList<PictureHeaderEnt>()
        val mydetailID = if(data.detailID != null) {
            data.detailID.toString()
        } else {
            "0"
        }
        // "4" fills the detail's status slot for accept. Unlike saveAllFinding, IDs are sent as
        // stored here, without mapping negatives to 0.
        val entry = NonConformityHeaderDetailSaveEnt(
                mydetailID,
                data.ID.toString(),
                data.assignTo,
                sessionManager.isNikUserLoggedIn(),
                "True",
                data.description,
                data.targetDate,
                data.vendorID,
                "4",
                data.nonConformaceFinding,
                data.causeDescription,
                data.correctiveSuggestion,
                data.picVendor,
                data.preventiveAction,
                data.inspectedLocation,
                data.inspectionSourceID,
                data.inspectionFindingTypeID,
                data.followUpDocumentation,
                data.severityID,
                data.targetTime,
                data.isInspeksiPositif
        )
        listfinding.add(entry)
        // The header fields match saveAllFinding, except that the ID is not mapped and the picture
        // and coordinate lists are empty.
        val header = NonConformityHeaderSaveEnt(
                data.ID.toString(),
                sessionManager.kodeProyek,
                "001",
                data.floorID,
                data.zoneID,
                data.workCodeID,
                "2",
                data.type,
                sessionManager.isNikUserLoggedIn(),
                sessionManager.isNikUserLoggedIn(),
                "true",
                sessionManager.userToken,
                listfinding,
                listProgress,
                coordinates,
                data.inspectionDate,
                data.hseManagerID,
                data.inspectorID,
                data.projectManagerID,
                data.siteManagerID,
                data.isStopWork,
                data.keputusan,
                data.isRead,
                data.flagPekerjaan
        )
        val gson = Gson()
        try {
            val jsonserver = gson.toJson(header)

            lateinit var myreqbody: RequestBody
            try {
                myreqbody = jsonserver.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            // HeaderListSaveAllAcceptObserver gets the empty picture list directly, not wrapped in
            // a holder.
            networkRequest = networkInteractor.hasNetworkConnectionCompletable()
                    .andThen(apiService.doSaveNonConformance(myreqbody))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                        loadingState.onNext(true) }
                    .subscribeWith(HeaderListSaveAllAcceptObserver(this, listProgress, data))
            addDisposable(networkRequest)

        } catch (ex: Throwable) {
            // Handle exception here
            Log.e("My App", "Could not parse malformed JSON: \"${ex.localizedMessage}\"")
        }
    }
    //REJECT
    fun saveAllReject(data: NonConformityHeaderInqEnt) {
        // Same shape as saveAllAccept, with "6" in the detail's status slot.
        val coordinates = ArrayList<CoordinatesEnt>()
        val listfinding = ArrayList<NonConformityHeaderDetailSaveEnt>()
        val listProgress = ArrayList<PictureHeaderEnt>()
        val mydetailID = if(data.detailID != null) {
            data.detailID.toString()
        } else {
            "0"
        }
        // "6" is the only difference from the accept detail.
        val entry = NonConformityHeaderDetailSaveEnt(
                mydetailID,
                data.ID.toString(),
                data.assignTo,
                sessionManager.isNikUserLoggedIn(),
                "True",
                data.description,
                data.targetDate,
                data.vendorID,
                "6",
                data.nonConformaceFinding,
                data.causeDescription,
                data.correctiveSuggestion,
                data.picVendor,
                data.preventiveAction,
                data.inspectedLocation,
                data.inspectionSourceID,
                data.inspectionFindingTypeID,
                data.followUpDocumentation,
                data.severityID,
                data.targetTime,
                data.isInspeksiPositif
        )
        listfinding.add(entry)
        val header = NonConformityHeaderSaveEnt(
                data.ID.toString(),
                sessionManager.kodeProyek,
                "001",
                data.floorID,
                data.zoneID,
                data.workCodeID,
                "2",
                data.type,
                sessionManager.isNikUserLoggedIn(),
                sessionManager.isNikUserLoggedIn(),
                "true",
                sessionManager.userToken,
                listfinding,
                listProgress,
                coordinates,
                data.inspectionDate,
                data.hseManagerID,
                data.inspectorID,
                data.projectManagerID,
                data.siteManagerID,
                data.isStopWork,
                data.keputusan,
                data.isRead,
                data.flagPekerjaan
        )
        val gson = Gson()
        try {
            val jsonserver = gson.toJson(header)

            lateinit var myreqbody: RequestBody
            try {
                myreqbody = jsonserver.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            // SaveAllRejectObserver gets the empty picture list in a Ref.ObjectRef holder along
            // with the stored header.
            networkRequest = networkInteractor.hasNetworkConnectionCompletable()
                    .andThen(apiService.doSaveNonConformance(myreqbody))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                        loadingState.onNext(true) }
                    .subscribeWith(SaveAllRejectObserver(this, Ref.ObjectRef<ArrayList<PictureHeaderEnt>>().apply { element = listProgress }, data))
            addDisposable(networkRequest)

        } catch (ex: Throwable) {
            // Handle exception here
            Log.e("My App", "Could not parse malformed JSON: \"${ex.localizedMessage}\"")
        }
    }
    //END FUN SAVE REJECT

    fun testToast(msg: String) {
        // The previous toast subscription is disposed first, so only one is ever live. The new
        // subscription pushes msg into toastMessageString as it starts, and subscribers of
        // toastMessage get it from there.
        toastMessageDisposable.dispose()
        toastMessageDisposable = toastMessageSubject
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    toastMessageString.onNext(msg)
                }
                .doOnComplete {
                    Log.d("completeToast", "complete")
                }
                .subscribe()
    }
}
