/*
 * Backs the detail screen of one non-conformity record held in repo: it loads dropdown entries
 * from local tables, loads pictures, comments and drawing coordinates, and turns user input into
 * online saves or offline inserts. State reaches the screen through Rx subjects exposed with
 * hide(), while spinner and activity-result callbacks write the chosen values straight into repo.
 * Each picture kind moves through three lists: captured files wait in an offline list, upload
 * results and delete markers collect in an online list that the save body carries, and the
 * displayed list starts with a placeholder entry. An online save uploads pending pictures first,
 * then an optional drawing file, and only then posts the record; offline saves give new rows
 * descending negative IDs.
 */
package com.lanrivio.qhsenc.ui.headerlistdetail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.util.Base64
import android.util.Log
import android.widget.AdapterView
import com.github.barteksc.pdfviewer.util.Util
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
import com.lanrivio.qhsenc.data.remote.model.CommentsEnt
import com.lanrivio.qhsenc.data.remote.model.CommonEnt
import com.lanrivio.qhsenc.data.remote.model.CoordinatesEnt
import com.lanrivio.qhsenc.data.remote.model.CoordinatesInqEnt
import com.lanrivio.qhsenc.data.remote.model.HeaderResponse
import com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderDetailSaveEnt
import com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderDetailSavePictureEnt
import com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderInqEnt
import com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderSaveEnt
import com.lanrivio.qhsenc.data.remote.model.PictureFindingInqEnt
import com.lanrivio.qhsenc.data.remote.model.PictureHeaderEnt
import com.lanrivio.qhsenc.data.remote.model.PictureProgressInqEnt
import com.lanrivio.qhsenc.data.remote.model.UploadFileEnt
import com.lanrivio.qhsenc.network.NetworkInteractor
import com.lanrivio.qhsenc.ui.base.RxViewModel
import com.lanrivio.qhsenc.ui.misc.SessionManager
import io.github.zenvito.rxdelay.RxDelay
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.io.File
import java.io.InputStream
import java.net.URL
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlin.text.Charsets
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

/**
 * View model for the header detail screen. It holds the screen's state in Rx subjects and gets its
 * data access objects, network service and session through injection.
 *
 * Holds the header being edited (repo) and feeds each dropdown with its entries and the position
 * to preselect. Every list and position stream is a BehaviorSubject, so a view that subscribes
 * late still gets the latest value.
 *
 * Holds the state of the non-conformity detail screen for repo. It sends comments and progress
 * online or stores them through the offline DAOs, and exposes lists and positions as read-only
 * streams.
 *
 * Builds and sends non-conformity saves. Pictures are uploaded one at a time first, and the save
 * only runs once every pending picture has come back from the server. Accept and reject send the
 * same body except for the detail status code ("4" or "6") and the subject that receives the
 * response.
 */
class HeaderListDetailViewModel @Inject constructor(val repo: NonConformityHeaderInqEnt
                                                    ,private val apiService: TotalAPIService
                                                    , private val networkInteractor: NetworkInteractor
                                                    , internal val sessionManager: SessionManager
                                                    , val dao:CoordinatesEntDao
                                                    , val daoComments:CommentEntDao
                                                    , val daoFailureEffectMaster:FailureEffectMasterDao
, val daoClassificationMaster:ClassificationMasterDao
,val daoSeverityMaster:SeverityMasterDao
,val daoAssignTo:AssignToPICInqEntDao
,val daoVendorMaster:VendorMasterDao
,val daoWorkMaster:WorkMasterDao
,val daoFloorMaster:FloorMasterDao
,val daoZoneMaster:ZoneMasterDao
,val daoPictureFinding:PictureFindingEntDao
,val daoPictureProgress:PictureProgressEntDao
,val daoHeader:NonConformanceEntDao
,val context: Context
):
        RxViewModel() {

    companion object {
        /**
         * String ID sent for a record the server has not numbered yet: sendComment uses it as the
         * new comment's ID, and both sendComment and saveAllDetail use it as the detail ID when
         * repo.detailID is null.
         */
        private const val ZERO = "0"
    }

    /**
     * Request codes that onActivityResult tells apart: 99 selects the drawing branch, 88 the
     * progress-photo branch, and CAMERA_REQUEST_CODE, which is 0, the finding-photo branch. Any
     * other code only shows a toast.
     */
    private val DRAWING_REQUEST_CODE = 99
    private val CAMERA_PROGRESS_REQUEST_CODE = 88
    /**
     * While this is nonzero, onSpinnerWorkSelected and onSpinnerFloorSelected still write the
     * selection into repo but do not reload the floor or zone list, which stops the work → floor →
     * zone cascade at that step.
     */
    var disableBinding = 0
    /**
     * Finding pictures as the screen shows them. Index 0 is a placeholder with ID "0" and an empty
     * path, then stored pictures, then pictures captured here. pictureList is pushed this same
     * instance after each change.
     */
    val repoPicture = ArrayList<PictureHeaderEnt>()

    /**
     * Progress pictures as shown, laid out like repoPicture. After a capture onActivityResult
     * rebuilds it as placeholder, then repoPictureProgressOnline, then repoPictureProgressOffline,
     * and saveNonConformityDetail reads a size above 1 as at least one real picture.
     */
    val repoPictureProgress = ArrayList<PictureHeaderEnt>()
    /**
     * Picture entries sent in the header save body: one per successful upload, whose docID is the
     * server's varOutput, plus "False"-status copies that deletePhotoByID adds for pictures
     * already stored. Successful save, accept and reject all clear it.
     */
    val repoPictureOnline = ArrayList<PictureHeaderEnt>()
    /**
     * Upload results for progress photos, sent by saveAllDetail. When its size reaches the size of
     * repoPictureProgressOffline, UploadFileProgressToServer starts the detail save.
     */
    val repoPictureProgressOnline = ArrayList<PictureHeaderEnt>()
    /**
     * Finding photos captured here and not yet uploaded. A nonempty list makes saveNonConformity
     * upload before saving, and saveAllOffline copies the entries whose path contains "storage"
     * into the picture table.
     */
    private val repoPictureOffline = ArrayList<PictureHeaderEnt>()
    /**
     * Progress photos captured here and not yet uploaded; saveNonConformityDetail uploads them
     * first when there are any, and saveAllDetailOffline stores the ones with device paths.
     */
    private val repoPictureProgressOffline = ArrayList<PictureHeaderEnt>()
    /**
     * Drawing annotations sent with every header save. The drawing activity result replaces it,
     * fetchAnnotationDataOffline fills it from the database, and UploadDrawingFile overwrites
     * every docID with the uploaded drawing's varOutput before saving.
     */
    private var coordinateList = ArrayList<CoordinatesEnt>()
    /**
     * Annotation list that both fetch methods clear and refill. After fetchAnnotationDataOffline,
     * coordinateList refers to this same instance, so later changes to one show in the other.
     */
    var coordinateListEdit = ArrayList<CoordinatesEnt>()
    /**
     * "-" stands for no drawing file. saveNonConformity and UploadFileToServer test for it,
     * together with the empty string, when deciding whether a drawing upload comes before the
     * save.
     */
    var pathFIle = "-"

    /**
     * Starts as an already-disposed Disposable, so disposing it or checking isDisposed before the
     * first request is a no-op rather than a null check.
     * Always refers to the most recent comment or save request, so the next one can cancel it.
     * Holds the latest subscription. Each new request disposes this one in doOnSubscribe before it
     * is reassigned in run, so starting a request cancels the one before it.
     */
    private var networkRequest: Disposable = Disposables.disposed()
    /**
     * The default empty list means a new subscriber gets a list at once instead of waiting for the
     * first load.
     * BehaviorSubjects replay their latest value, so a screen that subscribes late still receives
     * the current list or position.
     */
    private var worklist = BehaviorSubject.createDefault<ArrayList<CommonEnt>>(ArrayList())
    private var floorlist = BehaviorSubject.createDefault<ArrayList<CommonEnt>>(ArrayList())
    private var zonelist = BehaviorSubject.createDefault<ArrayList<CommonEnt>>(ArrayList())

    /**
     * getCommentOffline pushes into it from a background thread, and a subject emits on the thread
     * that calls onNext, so observers get comments on that thread unless they switch with
     * observeOn.
     */
    internal var commentList=BehaviorSubject.createDefault<ArrayList<CommentsEnt>>(ArrayList())
    /**
     * No default value, so position observers get nothing until a position is pushed; after that
     * the latest one is replayed to each new subscriber.
     * Index of the entry to preselect in each spinner. A BehaviorSubject replays its latest value,
     * so a newly attached screen gets both the last list and the last position.
     */
    private var worklistItemPosition:BehaviorSubject<Int> = BehaviorSubject.create<Int>()
    private var floorListItemPosition:BehaviorSubject<Int> = BehaviorSubject.create<Int>()
    private var zoneListItemPosition:BehaviorSubject<Int> = BehaviorSubject.create<Int>()

    /**
     * Lists for the remaining spinners, following the same pattern. severityList and
     * severityReducedList are filled from one severity master table but preselect from different
     * repo fields.
     */
    private var subjectList= BehaviorSubject.createDefault<ArrayList<CommonEnt>>(ArrayList())
    private var classificationList= BehaviorSubject.createDefault<ArrayList<CommonEnt>>(ArrayList())
    private var severityList= BehaviorSubject.createDefault<ArrayList<CommonEnt>>(ArrayList())
    private var severityReducedList= BehaviorSubject.createDefault<ArrayList<CommonEnt>>(ArrayList())
    private var assignedPicList= BehaviorSubject.createDefault<ArrayList<CommonEnt>>(ArrayList())
    /**
     * Entries carry the vendor code as value; onSpinnerVendorSelected parses that value as Int, so
     * the list is expected to hold numeric codes.
     */
    private var kodeVendorList= BehaviorSubject.createDefault<ArrayList<CommonEnt>>(ArrayList())

    private var subjectListItemPosition:BehaviorSubject<Int> = BehaviorSubject.create<Int>()
    private var classificationListItemPosition:BehaviorSubject<Int> = BehaviorSubject.create<Int>()
    private var severityListItemPosition:BehaviorSubject<Int> = BehaviorSubject.create<Int>()
    private var severityReducedListItemPosition:BehaviorSubject<Int> = BehaviorSubject.create<Int>()
    private var assignedPicListItemPosition:BehaviorSubject<Int> = BehaviorSubject.create<Int>()
    private var vendorListItemPosition:BehaviorSubject<Int> = BehaviorSubject.create<Int>()

    /**
     * Starts false. Network chains set it true when they subscribe and false when a result or
     * error arrives, depending on the method.
     */
    private var loadingState: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    /**
     * A PublishSubject does not replay, so an error reaches only observers subscribed when it is
     * emitted.
     * Errors that are NetworkUnavailableException go here and all other errors go to fetchErrors.
     */
    internal val networkErrors= PublishSubject.create<Throwable>()

    /**
     * Receives every network error that is not NetworkUnavailableException. In getData the target
     * list is also replaced by the single "No Data" entry in that case.
     */
    internal val fetchErrors= PublishSubject.create<Throwable>()

    /**
     * Messages for missing input from saveNonConformityDetail; like the other PublishSubjects it
     * drops messages sent while nobody is subscribed.
     */
    private val fetchValidations= PublishSubject.create<String>()

    private var toastMessageDisposable: Disposable = Disposables.disposed()
    /**
     * Feeds toastMessage. As a BehaviorSubject it replays the last message, so a screen that
     * subscribes afterwards still sees it once.
     */
    private var toastMessageString: BehaviorSubject<String> = BehaviorSubject.create()
    private val toastMessageSubject= PublishSubject.create<String>()
    /**
     * Emitting happens in doOnSubscribe: subscribing to toastMessageSubject is what pushes msg, so
     * the message goes out as soon as this method runs. The empty string from doOnComplete would
     * follow only if toastMessageSubject completed. Each call replaces toastMessageDisposable with
     * a new subscription.
     */
    private fun testToast(msg:String) {
        toastMessageDisposable =
            toastMessageSubject
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    toastMessageString.onNext(msg)
                }
                .doOnComplete{toastMessageString.onNext("")}
                .subscribe()
    }

    /**
     * Holds the subscription used to push repoPicture into pictureList. pictureListSubject
     * receives no onNext in this class, so the push comes from doOnSubscribe at subscribe time.
     */
    private var pictureHeaderDisposable: Disposable = Disposables.disposed()
    /**
     * Emits the same repoPicture instance after every change, so observers hold a list that the
     * view model keeps changing afterwards.
     */
    internal var pictureList=BehaviorSubject.createDefault<ArrayList<PictureHeaderEnt>>(
        ArrayList()
    )
    private val pictureListSubject=PublishSubject.create<ArrayList<PictureHeaderEnt>>()
    /**
     * Same subscribe-to-push pattern as pictureHeaderDisposable, for repoPictureProgress and
     * pictureProgressList.
     */
    private var pictureProgressDisposable: Disposable = Disposables.disposed()
    internal var pictureProgressList=BehaviorSubject.createDefault<ArrayList<PictureHeaderEnt>>(
        ArrayList()
    )
    private val pictureProgressListSubject=PublishSubject.create<ArrayList<PictureHeaderEnt>>()

    private var pictureStringDisposable: Disposable = Disposables.disposed()
    private var pictureString: BehaviorSubject<String> = BehaviorSubject.create()
    private val pictureStringSubject=PublishSubject.create<String>()

    /**
     * Receives the results of both saveAll and saveAllDetail, so one observer sees header and
     * detail saves alike; accept and reject report through their own subjects.
     */
    private var responses: BehaviorSubject<HeaderResponse> = BehaviorSubject.create()
    private var responsesApprove: BehaviorSubject<HeaderResponse> = BehaviorSubject.create()
    private var responsesReject: BehaviorSubject<HeaderResponse> = BehaviorSubject.create()
    /**
     * Display names picked in the work, floor and zone spinners. The spinner handlers set them and
     * saveAllOffline writes them into the stored header row beside the IDs.
     */
    var TowerName=""
    var FloorName=""
    var ZoneName=""
    var WorkDescription=""
    /**
     * Null when the assignee spinner holds "-", otherwise that entry's label; saveAllOffline
     * stores it with the header.
     */
    var AssignToName: String? =""
    /**
     * Being 0, this makes onActivityResult treat request code 0 as a finding photo.
     */
    private var CAMERA_REQUEST_CODE=0

    /**
     * hide() returns a view that cannot be cast back to the subject, so screens can observe these
     * streams but never push into them.
     */
    val severityReducedListPosition : Observable<Int>
        get() = severityReducedListItemPosition.hide()

    val assignedPicListPosition : Observable<Int>
        get() = assignedPicListItemPosition.hide()

    val vendorListPosition : Observable<Int>
        get() = vendorListItemPosition.hide()

    val zoneList : Observable<ArrayList<CommonEnt>>
        get() = zonelist.hide()

    val pictureHeaderList : Observable<ArrayList<PictureHeaderEnt>>
        get() = pictureList.hide()

    /**
     * Emits the same repoPictureProgress instance that onActivityResult and
     * deleteProgressPhotoByID change.
     */
    fun getPictureProgressList():Observable<ArrayList<PictureHeaderEnt>>
    {
        return pictureProgressList.hide()
    }

    val response : Observable<HeaderResponse>
        get() = responses.hide()

    val responseApprove : Observable<HeaderResponse>
        get() = responsesApprove.hide()

    val responseReject : Observable<HeaderResponse>
        get() = responsesReject.hide()

    val toastMessage : Observable<String>
        get() = toastMessageString.hide()

    /**
     * The function and the property share the name fetchErrors; Kotlin tells them apart by the
     * call parentheses.
     */
    fun fetchErrors() : Observable<Throwable>
    {
        return fetchErrors.hide()
    }

    fun fetchValidations() : Observable<String>
    {
        return fetchValidations.hide()
    }

    fun networkErrors() : Observable<Throwable>
    {
        return networkErrors.hide()
    }

    fun loadingState() : Observable<Boolean>
    {
        return loadingState.hide()
    }

    /**
     * Writes only to repo; classificationListPosition keeps its last value until the
     * classification list is loaded again.
     */
    fun setClassification(classification: Int?) {
        repo.classificationID = classification
    }

    /**
     * The loaders call severity.toString(), so a null severity is looked up as "null" and its
     * spinner position comes out -1.
     */
    var severity: Int?
        get() = repo.severityID
        set(severity) {
            repo.severityID = severity
        }

    var severityReduced: Int?
        get() = repo.severityReduceID
        set(severityReduced) {
            repo.severityReduceID = severityReduced
        }

    /**
     * The setter also calls notifyChange; getPublicDownloadStorageDir and downloadPDFDrawing set
     * it after locating the drawing file.
     */
    var path: String
        get() = pathFIle
        set(path) {
            pathFIle = path
            notifyChange()
        }

    /**
     * Single entry labelled "No Data" with value "-". getData uses it when an inquiry fails, and
     * "-" is the value onSpinnerPICSelected treats as no assignee.
     */
    fun getEmptyEntries() : ArrayList<CommonEnt> {
        val emptyCommonEnt = CommonEnt(params = "No Data", value = "-")
        val ddlEntriesEmpty = arrayListOf<CommonEnt>()
        ddlEntriesEmpty.add(emptyCommonEnt)
        return ddlEntriesEmpty
    }

    /**
     * Sends the inquiry, reads res.message as JSON and maps each row of its "Table" array to a
     * CommonEnt, with column paramName as label and column paramVal as value. After pushing the
     * list it compares targetList by identity with each field subject, so only the matching
     * position subject gets a new value. A parse failure is logged and leaves the list as it was.
     */
    private fun getData(paramName: String, paramVal : String, arrayRequest: JsonArray, targetList : BehaviorSubject<ArrayList<CommonEnt>>) {
        networkRequest =
            networkInteractor.hasNetworkConnectionCompletable()
                .andThen(
                    apiService.doInquiry(
                        arrayRequest
                    )
                )
                .subscribeOn(Schedulers.io())
                .compose(RxDelay.delaySingle(viewState))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { loadingState.onNext(true) }
                .doOnEvent { res, _ -> loadingState.onNext(false) }
                .subscribeWith(object : DisposableSingleObserver<HeaderResponse>() {
                    override fun onSuccess(res: HeaderResponse) {

                        val json_string = res.message
                        Log.d("jsonResult", json_string)

                        try {
                            val jsonObject = JSONObject(json_string)
                            // getJSONArray throws when "Table" is missing instead of returning
                            // null, so a response without it goes to the catch below.
                            val searchDataList = jsonObject.getJSONArray("Table")

                            val ddl = arrayListOf<CommonEnt>()

                            searchDataList?.let {
                                for (i in 0 until searchDataList.length()) {
                                val JObject = searchDataList.getJSONObject(i)
                                ddl.add(CommonEnt(params = JObject.getString(paramName).toString(), value = JObject.getString(paramVal).toString()))
                                }
                            }

                            Log.d("My App", ddl.toString())

                            targetList.onNext(ddl)

                            // Worklist
                            if (targetList == worklist) {
                                // The position is looked up in the list just built, so it always
                                // indexes the entries pushed one line earlier.
                                worklistItemPosition.onNext(getSpinnerPosition(getWorkCodeID(), ddl))
                            }

                            if (targetList == floorlist) {
                                floorListItemPosition.onNext(getSpinnerPosition("${getFloorID()}|${repo.towerID}", ddl))
                            }

                            if (targetList == zonelist) {
                                zoneListItemPosition.onNext(getSpinnerPosition(getZoneID(), ddl))
                            }

                            if (targetList == assignedPicList) {
                                assignedPicListItemPosition.onNext(getSpinnerPosition(getAssignTo(), ddl))
                            }

                            if (targetList == kodeVendorList) {
                                vendorListItemPosition.onNext(getSpinnerPosition(getVendorID().toString(), ddl))
                            }

                            if (targetList == subjectList) {
                                subjectListItemPosition.onNext(getSpinnerPosition(getSubject().toString(), ddl))
                            }

                            if (targetList == classificationList) {
                                classificationListItemPosition.onNext(getSpinnerPosition(getClassification().toString(), ddl))
                            }

                            if (targetList == severityList) {
                                severityListItemPosition.onNext(getSpinnerPosition(severity.toString(), ddl))
                            }

                            if (targetList == severityReducedList) {
                                severityReducedListItemPosition.onNext(getSpinnerPosition(severityReduced.toString(), ddl))
                            }

                        } catch (ex: Throwable) {
                            Log.e("My App", "Could not parse malformed JSON: \"" + ex.localizedMessage + "\"")
                        }

                    }

                    override fun onError(error: Throwable) {
                        System.out.println(error.toString())
                        // An unavailable network only reaches networkErrors and keeps the old
                        // list; any other error also replaces the list with the "No Data" entry,
                        // so the spinner has something to show.
                        when (error) {
                            is NetworkInteractor.NetworkUnavailableException ->
                                networkErrors.onNext(error)
                            else ->  {
                                fetchErrors.onNext(error)
                                if (!error.message.isNullOrEmpty()) {
                                    Log.d("errorServer", error.message!!)
                                }

                                targetList.onNext(getEmptyEntries())
                            }
                        }
                    }
                })

        addDisposable(networkRequest!!)
    }

    /**
     * Reads the HSE failure-effect rows on anko's background thread, maps description to label and
     * id to value, then emits the list and the position of getSubject() in it, both from that
     * thread. The list goes out first so a screen that receives the position already has the
     * entries it points into.
     */
    private fun getDataFromOfflineSubjectHse(paramName: String, paramVal : String, arrayRequest: JsonArray, targetList : BehaviorSubject<ArrayList<CommonEnt>>) {

        doAsync {
            val subjectListModel = daoFailureEffectMaster.queryFailureEffectMasterHse()

            Log.d("log", "get list subject")

            var subjectListArray = ArrayList<CommonEnt>()

            if (subjectListModel.size > 0) {
                for (i in 0 until subjectListModel.size) {
                    subjectListArray.add(CommonEnt(params = subjectListModel[i].description, value = subjectListModel[i].id))
                }
            }

            Log.d("My App", subjectListArray.toString())

            targetList.onNext(subjectListArray)

            subjectListItemPosition.onNext(getSpinnerPosition(getSubject().toString(), subjectListArray))
        }
    }

    /**
     * Loads classification rows on a background thread with description as label and id as value.
     * The preselection key is getClassification().toString(), so a null classification becomes
     * "null" and gives position -1.
     */
    private fun getDataFromOfflineClassification(paramName: String, paramVal : String, arrayRequest: JsonArray, targetList : BehaviorSubject<ArrayList<CommonEnt>>) {

        doAsync {
            val subjectListModel = daoClassificationMaster.queryClassificationMaster()

            Log.d("log", "get list subject")

            var subjectListArray = ArrayList<CommonEnt>()

            if (subjectListModel.size > 0) {
                for (i in 0 until subjectListModel.size) {
                    subjectListArray.add(CommonEnt(params = subjectListModel[i].description, value = subjectListModel[i].id))
                }
            }

            Log.d("My App", subjectListArray.toString())

            targetList.onNext(subjectListArray)

            classificationListItemPosition.onNext(getSpinnerPosition(getClassification().toString(), subjectListArray))
        }
    }

    /**
     * Severity entries use the master row's value column, not an id; onSpinnerSeveritySelected
     * parses that value as Int into repo.severityID.
     */
    private fun getDataFromOfflineSeverity(paramName: String, paramVal : String, arrayRequest: JsonArray, targetList : BehaviorSubject<ArrayList<CommonEnt>>) {

        doAsync {
            val subjectListModel = daoSeverityMaster.querySeverityMaster()

            Log.d("log", "get list subject")

            var subjectListArray = ArrayList<CommonEnt>()

            if (subjectListModel.size > 0) {
                for (i in 0 until subjectListModel.size) {
                    subjectListArray.add(CommonEnt(params = subjectListModel[i].description, value = subjectListModel[i].value))
                }
            }

            Log.d("My App", subjectListArray.toString())

            targetList.onNext(subjectListArray)

            severityListItemPosition.onNext(getSpinnerPosition(severity.toString(), subjectListArray))
        }
    }

    /**
     * Reads the same severity table a second time, so the reduced-severity spinner gets its own
     * list instance and is preselected from repo.severityReduceID.
     */
    private fun getDataFromOfflineSeverityReduced(paramName: String, paramVal : String, arrayRequest: JsonArray, targetList : BehaviorSubject<ArrayList<CommonEnt>>) {

        doAsync {
            val subjectListModel = daoSeverityMaster.querySeverityMaster()

            Log.d("log", "get list subject")

            var subjectListArray = ArrayList<CommonEnt>()

            if (subjectListModel.size > 0) {
                for (i in 0 until subjectListModel.size) {
                    subjectListArray.add(CommonEnt(params = subjectListModel[i].description, value = subjectListModel[i].value))
                }
            }

            Log.d("My App", subjectListArray.toString())

            targetList.onNext(subjectListArray)

            severityReducedListItemPosition.onNext(getSpinnerPosition(severityReduced.toString(), subjectListArray))
        }
    }

    /**
     * Maps nama to label and NIK to value. The preselection key is repo's assignee, so "-" or an
     * NIK missing from the table gives position -1.
     */
    private fun getDataFromOfflineAssignTo(paramName: String, paramVal : String, arrayRequest: JsonArray, targetList : BehaviorSubject<ArrayList<CommonEnt>>) {

        doAsync {
            val subjectListModel = daoAssignTo.queryAssignToPIC()

            Log.d("log", "get list subject")

            var subjectListArray = ArrayList<CommonEnt>()

            if (subjectListModel.size > 0) {
                for (i in 0 until subjectListModel.size) {
                    subjectListArray.add(CommonEnt(params = subjectListModel[i].nama, value = subjectListModel[i].NIK))
                }
            }

            Log.d("My App", subjectListArray.toString())

            targetList.onNext(subjectListArray)

            assignedPicListItemPosition.onNext(getSpinnerPosition(getAssignTo().toString(), subjectListArray))
        }
    }

  /* Beginning of Compositional Stuff ---------------- */
  fun convertDate(date: String?) : String {
    var ret = ""

    val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    try {
      val inputText = inputFormat.parse(date)
      val outputFormat = SimpleDateFormat("dd-MMM-yyyy", Locale.US)
      ret = outputFormat.format(inputText)

      return ret
    } catch (e: Exception) {
      ret = ""
    }

    return ret
  }

  /**
   * Asks the inquiry service for page 1, up to 100 rows, of this header's pictures with Status 1;
   * the where clause is built by appending repo.getID() to the text. saveAll, accept and reject
   * call it after a successful save. Like the other inquiries, it toggles loadingState around the
   * call.
   */
  fun getPictureHeaderOnline() {
    var uniqueDescVal = "SPT_NonConformity_PictureHeader_Inq"

    var whereCondVal = "AND a.NonConformityHeaderID = " + repo.getID() + " AND a.Status = 1"

    val currentPageVal = "1"
    val pageSizeVal = "100"
    val sortByVal = ""

    val jArray = JsonArray()
    val paramsValu = mapOf(
      "@UniqueDesc".to(uniqueDescVal),
      "@WhereCond".to(whereCondVal),
      "@CurrentPage".to(currentPageVal),
      "@PageSize".to(pageSizeVal),
      "@SortBy".to(sortByVal))


    // Each map entry becomes one {"Params": key, "ParamsValue": value} object. mapOf keeps
    // insertion order, so the parameters reach the array in the order written above.
    for ((key, value) in paramsValu) {
      val json = JsonObject()
      json.addProperty("Params", key)
      json.addProperty("ParamsValue", value)

      jArray.add(json)
    }

    networkRequest = networkInteractor.hasNetworkConnectionCompletable()

      //
      // Perform the network calls.
      //
      .andThen(apiService.doInquiry(jArray))

      //Run the request on the IO scheduler.
      .subscribeOn(Schedulers.io())

      //Hold the result until the view is resumed.
      .compose(RxDelay.delaySingle(viewState))

      //
      // Update the UI.
      //
      //Here use the Main Thread to update and handle the view that makes sense
      .observeOn(AndroidSchedulers.mainThread())

      .doOnSubscribe { loadingState.onNext(true) }

      //Notice that we update the loading status view state without worrying about the UI thread
      .doOnEvent { _, _ ->
        loadingState.onNext(false)
      }

      .subscribeWith(object : DisposableSingleObserver<HeaderResponse>() {
        override fun onSuccess(response: HeaderResponse) {
        }

        override fun onError(e: Throwable) {
        }
      }).also { addDisposable(it) }
  }

  /**
   * Reads this header's stored pictures on a background thread into a fresh list that starts with
   * the placeholder, then swaps it into repoPicture on the UI thread, so the list the screen holds
   * is only changed there. Two stored pictures give a list of three entries.
   */
  fun getPictureHeaderOffline() {

    doAsync {

      val loaded = ArrayList<PictureHeaderEnt>()

      var entEmpty = PictureHeaderEnt("0","0", "0", "", "",
        "True", sessionManager.isNikUserLoggedIn())
      loaded.add(entEmpty)

      val myPictureFinding: List<PictureFindingInqEnt> = daoPictureFinding
        .queryPictureFindingByHeaderID(repo.getID().toString())

      if (myPictureFinding.isNotEmpty()) {

        for(i in 0 until myPictureFinding.size) {

          var ent = PictureHeaderEnt(myPictureFinding[i].getID(), myPictureFinding[i].getDocID(),
            myPictureFinding[i].getNonConformanceHeaderID(),
            myPictureFinding[i].getDescription(), myPictureFinding[i].getImagePath(),
            myPictureFinding[i].getStatus(), myPictureFinding[i].getPengubah())
          loaded.add(ent)
        }
      }
      Log.d("My picture list", loaded.toString())
      uiThread {
        repoPicture.clear()
        repoPicture.addAll(loaded)
        pictureList.onNext(repoPicture)
      }
    }
  }

  /**
   * Asks for page 1, up to 100 rows, of the comments on repo's detail; sendComment calls it after
   * a successful post.
   */
  fun getCommentOnline() {
    val uniqueDescVal = "SPT_NonConformity_Comment_Inq"

    val whereCondVal = "AND a.NonConformityDetailID = " + repo.getDetailID()
    val currentPageVal = "1"
    val pageSizeVal = "100"
    val sortByVal = ""

    val jArray = JsonArray()
    val paramsValu = mapOf(
      "@UniqueDesc".to(uniqueDescVal),
      "@WhereCond".to(whereCondVal),
      "@CurrentPage".to(currentPageVal),
      "@PageSize".to(pageSizeVal),
      "@SortBy".to(sortByVal))


    for ((key, value) in paramsValu) {
      val json = JsonObject()
      json.addProperty("Params", key)
      json.addProperty("ParamsValue", value)

      jArray.add(json)
    }

    networkRequest = networkInteractor.hasNetworkConnectionCompletable()

      //
      // Perform the network calls.
      //
      .andThen(apiService.doInquiry(jArray))

      //Run the request on the IO scheduler.
      .subscribeOn(Schedulers.io())

      //Hold the result until the view is resumed.
      .compose(RxDelay.delaySingle(viewState))

      //
      // Update the UI.
      //
      //Here use the Main Thread to update and handle the view that makes sense
      .observeOn(AndroidSchedulers.mainThread())

      .doOnSubscribe { loadingState.onNext(true) }

      //Notice that we update the loading status view state without worrying about the UI thread
      .doOnEvent { _, _ ->
        loadingState.onNext(false)
      }

      .subscribeWith(object : DisposableSingleObserver<HeaderResponse>() {
        override fun onSuccess(response: HeaderResponse) {
        }

        override fun onError(e: Throwable) {
        }
      }).also { addDisposable(it) }
  }

  /**
   * Queries comments by repo.getDetailID().toString(), so a null detail ID is searched as "null".
   * Every row is copied into a new CommentsEnt and the whole list replaces the previous one; an
   * empty result pushes an empty list.
   */
  fun getCommentOffline() {
    doAsync {
      val myComments: List<CommentsEnt> = daoComments.queryCommentLuar(repo.getDetailID().toString())
      val mRepo: ArrayList<CommentsEnt> = ArrayList()

      if (myComments.isNotEmpty()) {

        for(i in 0 until myComments.size step 1) {

          var ent = CommentsEnt(myComments[i].getID(), myComments[i].getNonConformanceDetailID(), myComments[i].getDescription(),
            myComments[i].getPengubah(), myComments[i].getStatus(), myComments[i].getTokenID(),
            myComments[i].getKodeProyek(), myComments[i].getCreatedDate(), myComments[i].isSyncPending(),
            myComments[i].getPembuat())

          mRepo.add(ent)
        }
      }
      Log.d("My App",mRepo.toString())
      commentList.onNext(mRepo)
    }
  }

  /**
   * Asks for page 1, up to 100 rows, of the progress pictures of repo's detail; saveAllDetail
   * calls it after a successful save.
   */
  fun getPictureProgressOnline() {

    var uniqueDescVal = "SPT_NonConformity_PictureDetail_Inq"

    var whereCondVal = "AND a.NonConformityDetailID = " + repo.getDetailID()

    val currentPageVal = "1"
    val pageSizeVal = "100"
    val sortByVal = ""

    val jArray = JsonArray()
    val paramsValu = mapOf(
      "@UniqueDesc".to(uniqueDescVal),
      "@WhereCond".to(whereCondVal),
      "@CurrentPage".to(currentPageVal),
      "@PageSize".to(pageSizeVal),
      "@SortBy".to(sortByVal))


    for ((key, value) in paramsValu) {
      val json = JsonObject()
      json.addProperty("Params", key)
      json.addProperty("ParamsValue", value)

      jArray.add(json)
    }

    networkRequest = networkInteractor.hasNetworkConnectionCompletable()

      //
      // Perform the network calls.
      //
      .andThen(apiService.doInquiry(jArray))

      //Run the request on the IO scheduler.
      .subscribeOn(Schedulers.io())

      //Hold the result until the view is resumed.
      .compose(RxDelay.delaySingle(viewState))

      //
      // Update the UI.
      //
      //Here use the Main Thread to update and handle the view that makes sense
      .observeOn(AndroidSchedulers.mainThread())

      .doOnSubscribe { loadingState.onNext(true) }

      //Notice that we update the loading status view state without worrying about the UI thread
      .doOnEvent { _, _ ->
        loadingState.onNext(false)
      }

      .subscribeWith(object : DisposableSingleObserver<HeaderResponse>() {
        override fun onSuccess(response: HeaderResponse) {
        }

        override fun onError(e: Throwable) {
        }
      }).also { addDisposable(it) }
  }

  /**
   * Same flow as getPictureHeaderOffline for progress pictures, queried by detail ID; the
   * placeholder again takes index 0 and repoPictureProgress is only replaced on the UI thread.
   */
  fun getPictureProgressOffline() {

    doAsync {

      val loaded = ArrayList<PictureHeaderEnt>()

      var entEmpty = PictureHeaderEnt("0","0", "0", "", "",
        "True", sessionManager.isNikUserLoggedIn())
      loaded.add(entEmpty)

      val myPictureFinding: List<PictureProgressInqEnt> = daoPictureProgress
        .queryPictureProgressByDetailID(repo.getDetailID().toString())

      if (myPictureFinding.isNotEmpty()) {

        for(i in 0 until myPictureFinding.size) {

          var ent = PictureHeaderEnt(myPictureFinding[i].getID(), myPictureFinding[i].getDocID(),
            myPictureFinding[i].getNonConformanceHeaderID(),
            myPictureFinding[i].getDescription(), myPictureFinding[i].getImagePath(),
            myPictureFinding[i].getStatus(), myPictureFinding[i].getPengubah())
          loaded.add(ent)
        }
      }
      Log.d("My picture list", loaded.toString())
      uiThread {
        repoPictureProgress.clear()
        repoPictureProgress.addAll(loaded)
        pictureProgressList.onNext(repoPictureProgress)
      }
    }
  }

  /* Getters and Setters. */
  fun getDescription(): String? { return repo.getNonConformanceFindingValue()}
  /**
   * The description lives in repo's finding value field; getDescription reads the same field, and
   * the saves send that value as the detail description.
   */
  fun setDescription(s: CharSequence) {
    repo.setNonConformanceFindingValue(s.toString())
  }

  /**
   * Status 3 with repo's assignee equal to the isNikUserLoggedIn() value gives "Awaiting For
   * Approval". Status 3 for anyone else, any other status, or a null status gives "Mark Resolved".
   */
  fun getTaskStatus(): String {
    val status = repo.getTaskStatusID()
    if (status != null) {
      if (status == 3 && repo.getAssignToValue().equals(sessionManager.isNikUserLoggedIn())) {
        return "Awaiting For Approval"
      } else {
        return "Mark Resolved"
      }
    } else {
      return "Mark Resolved"
    }
  }

  /**
   * The exact opposite case of getTaskStatus: false only when that label reads "Awaiting For
   * Approval", true otherwise, including a null status.
   */
  fun getIsSubmitProgressEnabled(): Boolean {
    val status = repo.getTaskStatusID()
    if (status != null) {
      if (status == 3 && repo.getAssignToValue().equals(sessionManager.isNikUserLoggedIn())) {
        return false
      } else {
        return true
      }
    } else {
      return true
    }
  }

  /**
   * Returns Android visibility values, 0 for View.VISIBLE and 8 for View.GONE. It is shown when
   * there is no assignee, the current user is not the assignee, or the flag is NEW or NEWEXISTING,
   * unless status is 3 or 4; the assignee of a record with any other flag gets 8. The creator of a
   * status-2 record assigned to someone else gets 0.
   */
  fun getIsSubmitFindingVisible(): Int {
    return if (repo.getAssignToValue() == null || repo.getAssignToValue().equals("") || !repo.getAssignToValue().equals(sessionManager.isNikUserLoggedIn())
      || repo.getFlagNew().equals("NEW") || repo.getFlagNew().equals("NEWEXISTING")
    ) {

      var status = repo.getTaskStatusID()
      return if (status != null && (status == 3 || status == 4)) 8 else 0
    } else {
      8
    }
  }

  /**
   * Mirror of getIsSubmitFindingVisible: shown only to the assignee of a record whose flag is
   * neither NEW nor NEWEXISTING, and only while status is not 4; every other user gets 8.
   */
  fun getIsSubmitProgressVisible(): Int {
    return if (repo.getAssignToValue() != null && !repo.getAssignToValue().equals("") && repo.getAssignToValue().equals(sessionManager.isNikUserLoggedIn())
      && !repo.getFlagNew().equals("NEW") && !repo.getFlagNew().equals("NEWEXISTING")
    ) {

      var status = repo.getTaskStatusID()
      return if (status != null && status == 4) 8 else 0
    } else {
      return 8
    }
  }

  /**
   * && binds tighter than ||, so each test reads (status is 0) or no assignee or some other user.
   * The assignee of a record with nonzero status gets 0 from the outer branch. Anyone else gets 0
   * only when status is nonzero, an assignee exists and they are the creator; a third user viewing
   * that record gets 8.
   */
  fun getIsLayoutPhotoProgressVisible(): Int {
    return if (repo.getTaskStatusID() != null && repo.getTaskStatusID() == 0 || repo.getAssignToValue() == null || repo.getAssignToValue().equals("")
      || !repo.getAssignToValue().equals(sessionManager.isNikUserLoggedIn())
    ) {

      if (repo.getTaskStatusID() != null && repo.getTaskStatusID() == 0 || repo.getAssignToValue() == null || repo.getAssignToValue().equals("")
        || !repo.getCreator().equals(sessionManager.isNikUserLoggedIn())
      ) {
        8
      } else {
        0
      }
    } else {
      0
    }
  }

  /**
   * Shown only to the creator while status is 3, the same status at which the assignee sees
   * "Awaiting For Approval".
   */
  fun getIsAcceptLayoutVisible(): Int {
    val status = repo.getTaskStatusID()
    return if (status != null && status == 3 && repo.getCreator().equals(sessionManager.isNikUserLoggedIn())) {
      0 //VISIBLE
    } else {
      8
    }
  }

  /**
   * Displays the stored value after convertDate; an empty string comes back when the stored value
   * is not in "yyyy-MM-dd" form.
   */
  fun getTargetDate(): String { return convertDate(repo.getTargetDateValue())}

  /**
   * Stores the text as typed; saveAllOffline and saveAllDetailOffline later parse repo's target
   * date as "dd-MMM-yyyy", so the field is expected to supply that form.
   */
  fun setTargetDate(s: CharSequence) {
    repo.setTargetDateValue(s.toString())
  }

  fun setTargetDateString(s: String) {
    repo.setTargetDateValue(s)
  }

  /**
   * Also the key that preselects the work spinner in getDataFromOfflineWork.
   */
  fun getWorkCodeID():String?{ return repo.getWorkCodeIDValue() }
  fun setWorkCodeID(workCode: String) {
    repo.setWorkCodeIDValue(workCode)
  }

  /**
   * Returns "floor|tower", the same shape as floor spinner values, so getSpinnerPosition can match
   * it: floor "12" with tower "3" gives "12|3", and a null floor gives "null|3". The setter stores
   * only the floor part; the tower is set separately through repo.setTowerID.
   */
  fun getFloorID():String{
    return repo.getFloorIDValue() + "|" + repo.getTowerID()
  }
  fun setFloorID(floorID: String) {
    val log = repo.getFloorIDValue()
    if (log != null) {
      Log.d("LastSelectedFloorID get", log)
    }

    Log.d("LastSelectedFloorID set", floorID)
    repo.setFloorIDValue(floorID)
  }

  fun getZoneID(): String? { return repo.getZoneIDValue() }
  /**
   * Logs the previous and new zone before overwriting, which shows each change the zone spinner
   * makes.
   */
  fun setZoneID(zoneID:String) {
    val log = repo.getZoneIDValue()
    if (log != null) {
      Log.d("LastSelectedZoneID get", log)
    }

    Log.d("LastSelectedZoneID set", zoneID)
    repo.setZoneIDValue(zoneID)
  }

  fun getAssignTo(): String? { return repo.getAssignToValue()}
  fun setAssignTo(assignTo: String) {
    repo.setAssignToValue(assignTo)
  }

  /**
   * Nullable Int; the loaders pass getVendorID().toString(), so a missing vendor is looked up as
   * "null" and nothing is preselected.
   */
  fun getVendorID(): Int? { return repo.getVendorIDValue() }
  fun setVendorID(vendorID: Int) {
    repo.setVendorIDValue(vendorID)
  }

  fun getSubject(): String? { return repo.getSubject()}
  fun setSubject(subject: String?) {
    repo.setSubject(subject)
  }



  fun getFlag(): String?{
    return repo.getTypeValue()
  }
  fun setFlag(flag: String) {
    repo.setTypeValue(flag)
  }

  fun getClassification(): Int? {
    return repo.getClassificationID()
  }




// Loads the dropdown lists (work, floor, zone, vendor and others) from the offline database
// and fills the subjects the screen observes.
    private fun getDataFromOfflineVendor(
        labelField: String,
        valueField: String,
        arrayRequest: JsonArray,
        subject: BehaviorSubject<ArrayList<CommonEnt>>
    ) {
        // Maps nama_Vendor to label and kode_Vendor to value on a background thread, then pushes
        // the list and the vendor position from that thread.
        doAsync {
            val list = daoVendorMaster.queryVendorMaster()
            Log.d("log", "get list subject")
            val outputList = ArrayList<CommonEnt>()
            if (list.isNotEmpty()) {
                for (i in 0 until list.size) {
                    outputList.add(CommonEnt(list[i].nama_Vendor, list[i].kode_Vendor))
                }
            }
            Log.d("My App", outputList.toString())
            subject.onNext(outputList)

            vendorListItemPosition.onNext(getSpinnerPosition(getVendorID().toString(), outputList))
        }
    }

    /**
     * Loads work entries for the session's project, deskripsi as label and ID as value, and
     * preselects repo's work code.
     */
    private fun getDataFromOfflineWork(
        labelField: String,
        valueField: String,
        arrayRequest: JsonArray,
        subject: BehaviorSubject<ArrayList<CommonEnt>>
    ) {
        doAsync {
            val list = daoWorkMaster.queryWorkMaster(sessionManager.kodeProyek)
            Log.d("log", "get list subject")
            val outputList = ArrayList<CommonEnt>()
            if (list.isNotEmpty()) {
                for (i in 0 until list.size) {
                    outputList.add(CommonEnt(list[i].deskripsi, list[i].ID))
                }
            }
            Log.d("My App", outputList.toString())
            subject.onNext(outputList)

            worklistItemPosition.onNext(getSpinnerPosition(getWorkCodeID().toString(), outputList))
        }
    }

    /**
     * Loads floors for one work code in the session's project. Its entries are matched against
     * getFloorID(), so their values take the "floor|tower" form that onSpinnerFloorSelected
     * splits.
     */
    private fun getDataFromOfflineFloor(
        labelField: String,
        valueField: String,
        workCode: String,
        arrayRequest: JsonArray,
        subject: BehaviorSubject<ArrayList<CommonEnt>>
    ) {
        doAsync {
            val list = daoFloorMaster.queryFloorMaster(workCode, sessionManager.kodeProyek)
            Log.d("log", "get list subject")
            val outputList = ArrayList<CommonEnt>()
            if (list.isNotEmpty()) {
                for (i in 0 until list.size) {
                    outputList.add(CommonEnt(list[i].deskripsi, list[i].ID))
                }
            }
            Log.d("My App", outputList.toString())
            subject.onNext(outputList)

            floorListItemPosition.onNext(getSpinnerPosition(getFloorID().toString(), outputList))
        }
    }

    /**
     * Loads zones filtered by kodeLokasi, kodeZona and the session's project, preselecting repo's
     * zone ID.
     */
    private fun getDataFromOfflineZone(
        labelField: String,
        valueField: String,
        kodeLokasi: String,
        kodeZona: String,
        arrayRequest: JsonArray,
        subject: BehaviorSubject<ArrayList<CommonEnt>>
    ) {
        doAsync {
            val list = daoZoneMaster.queryZoneMaster(kodeLokasi, kodeZona, sessionManager.kodeProyek)
            Log.d("log", "get list subject")
            val outputList = ArrayList<CommonEnt>()
            if (list.isNotEmpty()) {
                for (i in 0 until list.size) {
                    outputList.add(CommonEnt(list[i].deskripsi, list[i].ID))
                }
            }
            Log.d("My App", outputList.toString())
            subject.onNext(outputList)

            zoneListItemPosition.onNext(getSpinnerPosition(getZoneID().toString(), outputList))
        }
    }

    /**
     * Starts the dropdown cascade: the work list loads, the screen's work selection calls
     * onSpinnerWorkSelected, which loads floors for that work code, and the floor selection loads
     * zones. The request parameters are kept in LinkedHashMap order; the entries themselves come
     * from daoWorkMaster.
     */
    fun fetchSpinnerWork() {
        val request = JsonArray()
        val params = LinkedHashMap<String, String>()
        params["@UniqueDesc"] = "SPT_Pekerjaan_DDL_Mobile_QHSE"
        params.put("@Kode_Proyek", sessionManager.kodeProyek)
        params.put("@StartDate", "1/1/1753")
        params.put("@EndDate", "12/31/9999 11:59:59 PM")

        params.map { (key, value) ->
            JsonObject().apply {
                addProperty(
                    "Params", key
                )
                addProperty(
                    "ParamsValue", value
                )
            }
        }.forEach(request::add)

        getDataFromOfflineWork("Deskripsi", "ID", request, worklist)
    }

    /**
     * Private, so the floor list only changes through onSpinnerWorkSelected, which passes the
     * chosen work code.
     */
    private fun fetchSpinnerFloor(workCode:String) {
        val request = JsonArray()
        val params = LinkedHashMap<String, String>()
        params["@UniqueDesc"] = "SPT_SPRZonaKerja_DDL"
        params.put("@Mode", "Lantai")
        params.put("@whereCond", "[T_BS_Setting].KodeProject = '${sessionManager.kodeProyek}' AND [M_WorkCode].[ID] = '${workCode}' ")

        params.map { (key, value) ->
            JsonObject().apply {
                addProperty(
                    "Params", key
                )
                addProperty(
                    "ParamsValue", value
                )
            }
        }.forEach(request::add)

        getDataFromOfflineFloor("Deskripsi", "ID",workCode, request, floorlist)
    }

    /**
     * Reached only from onSpinnerFloorSelected, which passes the floor part as lokasi and the
     * tower part as zona.
     */
    private fun fetchSpinnerZone(lokasi:String, zona:String) {
        val request = JsonArray()
        val params = LinkedHashMap<String, String>()
        params["@UniqueDesc"] = "SPT_SPRZonaKerja_DDL"
        params.put("@Mode", "Zona")
        params.put("@whereCond", "[M_Area].Kode_Proyek = '${sessionManager.kodeProyek}' AND [M_Area].Kode_Lokasi = '${lokasi}' " +
                " AND [M_Area].Kode_Zona = '${zona}' ")

        params.map { (key, value) ->
            JsonObject().apply {
                addProperty(
                    "Params", key
                )
                addProperty(
                    "ParamsValue", value
                )
            }
        }.forEach(request::add)

        getDataFromOfflineZone("Deskripsi", "ID",lokasi, zona, request, zonelist)
    }

    /**
     * Builds an empty request; the subject entries come from the HSE failure-effect table.
     */
    fun fetchSpinnerSubject() {
        val request = JsonArray()
        getDataFromOfflineSubjectHse("Description", "ID", request, subjectList)
    }

    /**
     * Fills classificationList from the classification master table and preselects repo's
     * classification ID.
     */
    fun fetchSpinnerClassification(type: String) {
        val request = JsonArray()
        val params = LinkedHashMap<String, String>()
        params["@UniqueDesc"] = "M_NonConformity_Classification_DDL"
        params["@currentpage"] = "1"
        params["@Pagesize"] = "1000"
        params["@SortBy"] = ""
        params["@whereCond"] = ""
        params.map { (key, value) ->
            JsonObject().apply {
                addProperty(
                    "Params", key
                )
                addProperty(
                    "ParamsValue", value
                )
            }
        }.forEach(request::add)

        getDataFromOfflineClassification("Description", "ID", request, classificationList)
    }

    /**
     * Fills two spinners from one call. Each loader runs in its own background task, so the
     * severity and reduced-severity lists may arrive in either order.
     */
    fun fetchSpinnerSeverity() {
        val request = JsonArray()
        val params = LinkedHashMap<String, String>()
        params["@UniqueDesc"] = "SP_Ms_Failure_Risk_DDL"
        params["@Type"] = "1"
        params.map { (key, value) ->
            JsonObject().apply {
                addProperty(
                    "Params", key
                )
                addProperty(
                    "ParamsValue", value
                )
            }
        }.forEach(request::add)

        getDataFromOfflineSeverity("Description", "Value", request, severityList)
        getDataFromOfflineSeverityReduced("Description", "Value", request, severityReducedList)
    }

    /**
     * Fills assignedPicList with nama/NIK pairs and preselects repo's assignee.
     */
    fun fetchSpinnerAssignTo() {
        val request = JsonArray()
        val params = LinkedHashMap<String, String>()
        params["@UniqueDesc"] = "GetList_AssignToo_Inq"
        params["@currentpage"] = "1"
        params["@Pagesize"] = "1000"
        params["@SortBy"] = ""
        params["@whereCond"] = " and M_USER_ROLE.Hierarchy is not null"
        params.map { (key, value) ->
            JsonObject().apply {
                addProperty(
                    "Params", key
                )
                addProperty(
                    "ParamsValue", value
                )
            }
        }.forEach(request::add)

        getDataFromOfflineAssignTo("Nama", "NIK", request, assignedPicList)
    }

    /**
     * Fills kodeVendorList from the vendor master table and preselects repo's vendor ID.
     */
    fun fetchVendor() {
        val request = JsonArray()
        val params = LinkedHashMap<String, String>()
        params["@UniqueDesc"] = "List_VendorAssign_DDL"
        params["@currentpage"] = "1"
        params["@Pagesize"] = "1000"
        params["@SortBy"] = ""
        params.put("@whereCond", " and Kode_proyek = '${sessionManager.kodeProyek}' ")
        params.map { (key, value) ->
            JsonObject().apply {
                addProperty(
                        "Params", key
                )
                addProperty(
                        "ParamsValue", value
                )
            }
        }.forEach(request::add)

        getDataFromOfflineVendor("Nama_Vendor", "Kode_Vendor", request, kodeVendorList)
    }


    /**
     * Reads the whole file into memory, Base64-encodes it with Android's DEFAULT flags, which wrap
     * lines, and uploads it as "DP_" plus the last path segment, so ".../sketch.pdf" goes up as
     * "DP_sketch.pdf". On a successful response every coordinate takes the returned varOutput as
     * docID and saveAll runs, so the header save follows the drawing upload; a response with
     * isSucceed false only resets loadingState.
     */
    fun UploadDrawingFile(filenametxtview: String){
        var mResponse = "0"
        val fileName = filenametxtview.substring(filenametxtview.lastIndexOf("/") + 1);
        val myFilename = "DP_"+fileName

        val fBytes: ByteArray = File(filenametxtview).readBytes()
        val encoded = Base64.encode(fBytes, Base64.DEFAULT)
        val result = String(encoded, Charsets.UTF_8)
        val mybase64 = result
        val decode = Base64.decode(encoded, Base64.DEFAULT)
        decode.toString(Charsets.UTF_8)

        val myent = UploadFileEnt(sessionManager.isNikUserLoggedIn(),myFilename,sessionManager.userToken,"AR.03.01",sessionManager.kodeProyek,mybase64)
        val gson = Gson()
        try {
            val json: String = gson.toJson(myent)
            Log.d("requestupload", "upload request for $myFilename")

            lateinit var myreqbody: RequestBody
            try {
                myreqbody = json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            networkRequest =
                networkInteractor.hasNetworkConnectionCompletable()
                    .andThen(apiService.doUploadFile(myreqbody))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { networkRequest.dispose()
                        loadingState.onNext(true)
                    }
                    .subscribeWith(object : DisposableSingleObserver<HeaderResponse>() {
                        override fun onSuccess(value: HeaderResponse) {
                            loadingState.onNext(false)
                            if(value.isSucceed){
                                mResponse = value.varOutput
                                // Every annotation points at the drawing just uploaded, so the
                                // save that follows links all coordinates to that one file.
                                for (j in coordinateList.indices) {
                                    coordinateList[j].docID = mResponse
                                }
                                saveAll()
                            }
                        }
                        override fun onError(e: Throwable) {
                            println(e.toString())
                            loadingState.onNext(false)
                            if( e is NetworkInteractor.NetworkUnavailableException) {
                                // set the network exception to be propagated to the "general" network error observers
                                networkErrors.onNext(e)
                            } else {
                                fetchErrors.onNext(e)
                            }

                        }
                    })
            addDisposable(networkRequest)
        } catch (e: Throwable) {
            Log.e("My App", "Could not parse malformed JSON: \"" + e.localizedMessage + "\"")
        }
    }

    /**
     * Stops with a toast when validateData fails. Otherwise it wraps one detail entry, with detail
     * ID "0" when repo has none, in a header body that carries repoPictureOnline and
     * coordinateList, and posts it. On error loadingState is reset and the error is routed by
     * type.
     */
    fun saveAll(){
        if(validateData()) {
            val myheaderdetailenumerables = ArrayList<NonConformityHeaderDetailSaveEnt>()
            myheaderdetailenumerables.add(
                NonConformityHeaderDetailSaveEnt(
                    if (repo.detailID == null) "0" else repo.detailID!!, repo.ID.toString(),
                    repo.assignToValue, sessionManager.isNikUserLoggedIn(), "True", getDescription(),
                    repo.targetDateValue, repo.vendorIDValue, null, "", "",
                    "", "", "", "", "",
                    "", "", repo.severityID,repo.targetTime,repo.isInspeksiPositif
                )
            )
            val myent = NonConformityHeaderSaveEnt(
                repo.ID.toString(), sessionManager.getKodeProyek(),"001",repo.floorIDValue, repo.zoneIDValue,repo.workCodeIDValue,
                "2",repo.typeValue,sessionManager.isNikUserLoggedIn(),sessionManager.isNikUserLoggedIn(),"true",sessionManager.userToken,
                myheaderdetailenumerables, repoPictureOnline,coordinateList, repo.inspectionDateValue, repo.hseManagerID,
                repo.inspectorID, repo.projectManagerID, repo.siteManagerID,repo.isStopWork,
                repo.keputusan, repo.isRead, repo.flagPekerjaan
            )
            val gson = Gson()
            try {
                val json: String = gson.toJson(myent)
                Log.d("requestdesc", "save request for header ${repo.ID}")

                lateinit var myreqbody: RequestBody
                try {
                    myreqbody = json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                networkRequest =
                    networkInteractor.hasNetworkConnectionCompletable()
                        .andThen(apiService.doSaveNonConformance(myreqbody))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe { networkRequest.dispose()
                            loadingState.onNext(true) }
                        .subscribeWith(object :
                            DisposableSingleObserver<HeaderResponse>() {
                            override fun onSuccess(value: HeaderResponse) {
                                responses.onNext(value)
                                loadingState.onNext(false)
                                // Pending and uploaded lists are emptied after success so the next
                                // save neither uploads the same photos again nor resends their
                                // entries.
                                repoPictureOffline.clear()
                                repoPictureOnline.clear()
                                getPictureHeaderOnline()
                            }

                            override fun onError(e: Throwable) {
                                println(e.toString())
                                loadingState.onNext(false)
                                if (e is NetworkInteractor.NetworkUnavailableException) {
                                    // set the network exception to be propagated to the "general" network error observers
                                    networkErrors.onNext(e)
                                } else {
                                    fetchErrors.onNext(e)
                                }

                            }
                        })
                addDisposable(networkRequest)
            } catch (e: Throwable) {
                Log.e("My App", "Could not parse malformed JSON: \"" + e.localizedMessage + "\"")
            }
        }else{
            testToast("Ada data yang belum diisi")
        }
    }

    /**
     * Does everything on a background thread, validation included. The header row is inserted
     * first, then its pictures, then its coordinates, since both later steps key their rows by
     * myID.
     */
    fun saveAllOffline(filenametxtview: String){
        testToast("Saving Finding Offline")
        doAsync {
            if (validateData()) {
                // A null or nonzero ID is kept; ID 0 means a new record and takes one below the
                // lowest offline ID: latest -3 gives -4, latest 0 gives -1, and a positive latest
                // gives -1.
                val myID = if (repo.ID == null || repo.ID != 0) {
                    repo.ID
                } else {
                    val latestNewOfflineID = daoHeader.getLatestNewOfflineID(
                        sessionManager.kodeProyek
                    )
                    if (latestNewOfflineID > 0) -1 else latestNewOfflineID - 1
                }
                // Same rule with "0" meaning a new detail: latest "-2" gives "-3", a positive
                // latest gives "-1".
                val myIDDetail =
                    if (repo.detailID.toString() == "0") {
                        val latestNewOfflineDetailID = daoHeader.getLatestNewOfflineDetailID(
                            sessionManager.kodeProyek
                        )
                        if (latestNewOfflineDetailID.toInt() > 0) "-1" else (latestNewOfflineDetailID.toInt() - 1).toString()
                    } else
                        repo.detailID.toString()
                // convert string date "dd-MMM-yyyy" to "yyyy-MM-dd"
                val dateFormatterddMMMyyyy = SimpleDateFormat("dd-MMM-yyyy")
                // Parsing uses the default locale, so the month abbreviation must match it. An
                // unparsable date throws here, before any row is inserted.
                val dateConverted: Date = dateFormatterddMMMyyyy.parse(repo.targetDateValue)
                val dateFormatteryyyyMMdd = SimpleDateFormat("yyyy-MM-dd")
                val dateConvertedForm = dateFormatteryyyyMMdd.format(dateConverted)
                val mytargetdate = "$dateConvertedForm" + "T00:00:00"
                // Assignee "-" gives 0; otherwise 1 without a target date and 2 with one.
                val vid = if (repo.assignToValue == "-") 0 else {
                    if (repo.targetDateValue == "") 1 else 2
                }
                val myNCHeaderOffline = NonConformityHeaderInqEnt(
                    myID,
                    0,
                    "",
                    TowerName, repo.towerID,
                    FloorName, repo.floorIDValue,
                    ZoneName, repo.zoneIDValue,
                    repo.workCodeIDValue,
                    repo.vendorIDValue, null,
                    getDescription(), vid, 0,
                    repo.assignToValue, 0,
                    0, 0, null, "",
                    null, null, null, mytargetdate,
                    null, null, sessionManager.isNikUserLoggedIn(),
                    WorkDescription, repo.typeValue, "Draft", "New",
                    myIDDetail, null, filenametxtview, AssignToName,
                    sessionManager.kodeProyek, null, null,
                    "", "", "", true,
                    repo.inspectionDateValue, repo.hseManagerID, repo.inspectorID, repo.projectManagerID,
                    repo.siteManagerID,repo.inspectedLocation,repo.inspectionSourceID,repo.inspectionFindingTypeID,
                    repo.followUpDocumentation,repo.isStopWork,repo.status,repo.keputusan,
                    repo.targetTime,repo.reason,repo.isRead,repo.kd_TransNonConformity,
                    repo.flagPekerjaan,repo.creatorName,repo.isInspeksiPositif
                )
                daoHeader.insertNCHeader(myNCHeaderOffline)
                if (repoPictureOffline.size > 0) {
                    for (h in repoPictureOffline.indices) {
                        // Only pictures with a device path containing "storage" are stored; other
                        // entries are skipped.
                        if (repoPictureOffline[h].imagePath.contains("storage")) {
                            val latestNewOfflineID =
                                daoPictureFinding.getLatestNewOfflineID()
                            // Null or positive latest ID gives "-1", otherwise one lower: latest
                            // "-2" gives "-3".
                            val myIDPict = if (latestNewOfflineID != null) {
                                if (latestNewOfflineID.toInt() > 0) "-1" else (latestNewOfflineID.toInt() - 1).toString()
                            } else "-1"
                            // Sequence number one past the highest stored for this header, so 3
                            // becomes 4.
                            val getLatestNoUrut = daoPictureFinding.getLatestNoUrut(myID.toString()) + 1
                            val myPICTOffline = PictureFindingInqEnt(
                                myIDPict, getLatestNoUrut.toInt(), null, myID.toString(),
                                repoPictureOffline[h].description, repoPictureOffline[h].imagePath,
                                repoPictureOffline[h].status, repoPictureOffline[h].pengubah,
                                true
                            )
                            daoPictureFinding.insertPictureFinding(myPICTOffline)
                        }
                    }
                }
                // add coordinates
                if (filenametxtview.isNotEmpty() && filenametxtview != "-" && coordinateList.size > 0) {
                    // delete old coordinates
                    dao.deleteAllCoordinate(myID.toString())
                    // The latest ID is queried again before each insert, so every coordinate is
                    // numbered against the rows already written.
                    for (n in coordinateList.indices) {
                        var myCoordinatesID: String?
                        val latestNewOfflineID =
                            dao.getLatestNewOfflineID(myID.toString())
                        myCoordinatesID = if (latestNewOfflineID != null) {
                            if (latestNewOfflineID.toInt() > 0) "-1" else (latestNewOfflineID.toInt() - 1).toString()
                        } else "-1"
                        val myCoordinatesOffline =
                            CoordinatesInqEnt(
                                myCoordinatesID, myID.toString(),
                                coordinateList[n].description,
                                coordinateList[n].pathX,
                                coordinateList[n].pathY,
                                coordinateList[n].pengubah,
                                coordinateList[n].status,
                                null,
                                true
                            )
                        dao.insertCoordinates(myCoordinatesOffline)
                    }
                }
            } else {
                testToast("Ada data yang belum diisi")
            }
        }
    }

    /**
     * Posts a new comment with ID ZERO under repo's detail, the session user as author and the
     * session token and project. On success loadingState is reset and comments are reloaded
     * online; on error the error is routed by type.
     */
    fun sendComment(comment: String){
        val ent = CommentsEnt(
            ZERO,
            if (repo.detailID == null) ZERO else repo.detailID.toString(),
            comment,
            sessionManager.isNikUserLoggedIn,
            "True",
            sessionManager.userToken,
            sessionManager.kodeProyek,
            null, true,
            sessionManager.getUserName()

        )
        var gson = Gson()
        try {
            val formattedJson = gson.toJson(ent)
            Log.d("requestdesc",formattedJson)
            lateinit var myreqbody: RequestBody
            try {
                myreqbody = formattedJson.toRequestBody(
                    "application/json; charset=utf-8".toMediaTypeOrNull()
                )
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            networkRequest = networkInteractor.hasNetworkConnectionCompletable()
                .andThen(apiService.doSaveNonConformanceDetailComment(myreqbody))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    networkRequest.dispose()
                    loadingState.onNext(true)
                }
                .subscribeWith(object : DisposableSingleObserver<HeaderResponse>() {
                    override fun onError(e: Throwable) {
                        println(e.toString())
                        when (e) {
                            is NetworkInteractor.NetworkUnavailableException -> networkErrors.onNext(
                                e
                            )
                            else -> fetchErrors.onNext(e)
                        }
                    }

                    override fun onSuccess(t: HeaderResponse) {
                        loadingState.onNext(false)
                        getCommentOnline()
                    }
                })
            addDisposable(networkRequest)

        } catch (e: Throwable) {
            Log.e("My App", "Could not parse malformed JSON: \"" + e.localizedMessage + "\"")
        }
    }

    /**
     * Builds the comment ID from the lowest offline ID on this detail: "-2" gives "-3", while null
     * or a positive value keeps "-1". After the insert it reloads getCommentOffline in the same
     * background task, so the pushed list already contains the new comment.
     */
    fun sendCommentOffline(comment: String) {
        testToast("Save Comment Offline.")
        doAsync {
            val detID = daoComments.getLatestNewOfflineID(repo.detailID.toString())
            // Offline comments get negative IDs, counting down from -1.
            var latestNewOfflineID = "-1"
            if (detID != null) {
                if (detID.toInt() <= 0) {
                    latestNewOfflineID = (detID.toInt() - 1).toString()
                }
            }
            val ent = CommentsEnt(
                latestNewOfflineID,
                repo.detailID,
                comment,
                sessionManager.isNikUserLoggedIn,
                "true",
                sessionManager.userToken,
                sessionManager.kodeProyek,
                null, true,
                sessionManager.getUserName()

            )
            daoComments.insertComment(ent)
            getCommentOffline()
        }
    }

    /**
     * Posts the detail with the uploaded progress pictures in repoPictureProgressOnline, the
     * severity, reduced severity, classification and subject fields, and "3" as status. On success
     * the response goes to responses, both progress picture lists are cleared so nothing is sent
     * twice, and progress pictures are requested again.
     */
    fun saveAllDetail() {
        val ent = NonConformityHeaderDetailSavePictureEnt(
            if (repo.detailID == null) ZERO else repo.detailID.toString(),
            repo.id.toString(),
            repo.assignToValue,
            sessionManager.isNikUserLoggedIn,
            "True",
            getDescription(),
            repo.targetDateValue,
            repoPictureProgressOnline,
            sessionManager.userToken,
            sessionManager.kodeProyek,
            repo.vendorIDValue,
            "3",
            ZERO,
            repo.severityID,
            repo.severityReduceID,
            repo.classificationID,
            repo.subject,
            "", "", "", "",
            "", repo.targetTime, repo.reason
        )
        var gson = Gson()
        try {
            val formattedJson = gson.toJson(ent)
            Log.d("requestdesc",formattedJson)
            lateinit var myreqbody: RequestBody
            try {
                myreqbody = formattedJson.toRequestBody(
                    "application/json; charset=utf-8".toMediaTypeOrNull()
                )
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            networkRequest = networkInteractor.hasNetworkConnectionCompletable()
                .andThen(apiService.doSaveNonConformanceDetail(myreqbody))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    networkRequest.dispose()
                    loadingState.onNext(true)
                }
                .subscribeWith(object : DisposableSingleObserver<HeaderResponse>() {
                    override fun onError(e: Throwable) {
                        println(e.toString())
                        when (e) {
                            is NetworkInteractor.NetworkUnavailableException -> networkErrors.onNext(
                                e
                            )
                            else -> fetchErrors.onNext(e)
                        }
                    }

                    override fun onSuccess(t: HeaderResponse) {
                        responses.onNext(t)
                        loadingState.onNext(false)
                        repoPictureProgressOffline.clear()
                        repoPictureProgressOnline.clear()
                        getPictureProgressOnline()
                    }
                })
            addDisposable(networkRequest)

        } catch (e: Throwable) {
            Log.e("My App", "Could not parse malformed JSON: \"" + e.localizedMessage + "\"")
        }
    }

    /**
     * Updates the stored row in place on a background thread, turning the "dd-MMM-yyyy" target
     * date into "yyyy-MM-ddT00:00:00", then inserts the pending progress photos whose path points
     * to device storage.
     */
    fun saveAllDetailOffline() {
        testToast("Saving Progress Offline")
        doAsync {
            val dateformatter =SimpleDateFormat("dd-MMM-yyyy")
            val date = dateformatter.parse(repo.targetDateValue)
            val df = SimpleDateFormat("yyyy-MM-dd")

            daoHeader.updateProgress(
                repo.id,
                repo.detailID, repo.descriptionValue, df.format(date) + "T00:00:00",
                repo.vendorIDValue, repo.severityID, repo.severityReduceID,
                repo.classificationID, repo.subject, repo.nonConformanceFindingValue,
                repo.causeDescriptionValue, repo.correctiveSuggestionValue, repo.picVendorValue, repo.preventiveActionValue
            )

            if (repoPictureProgressOffline.size > 0) {
                for (i in 0..(repoPictureProgressOffline.size - 1)) {
                    // Only photos stored locally on the device are saved.
                    if (repoPictureProgressOffline.get(i).imagePath.contains("storage")) {
                        var idList = daoPictureProgress.getLatestNewOfflineID()
                        // Null or positive latest ID gives "-1", zero or below goes one lower:
                        // "-4" gives "-5".
                        val offlineID = if (idList == null) "-1" else if (idList.toInt() <= 0) (idList.toInt() - 1).toString() else "-1"
                        // Sequence number continues from the highest stored for this detail, so 2
                        // becomes 3.
                        val pictureProgressID = daoPictureProgress.getLatestNoUrut(repo.detailID.toString())+1

                        val ent = PictureProgressInqEnt(
                            offlineID,
                            pictureProgressID,
                            null,
                            repo.detailID,
                            "",
                            repoPictureProgressOffline.get(i).description,
                            repoPictureProgressOffline.get(i).imagePath,
                            repoPictureProgressOffline.get(i).status,
                            repoPictureProgressOffline.get(i).pengubah,
                            true
                        )
                        daoPictureProgress.insertPictureProgress(ent)
                    }
                }
            }
        }
    }

    /**
     * Three paths: with pending photos, the photos are uploaded and UploadFileToServer then
     * uploads the drawing or saves; with no photos and no drawing ("" or "-"), saveAll runs at
     * once; with no photos but a drawing, UploadDrawingFile uploads it and saves afterwards.
     */
    fun saveNonConformity(filenametxtview: String) {
                if (repoPictureOffline.size > 0) {
                    // Drops earlier upload entries with status "True" and keeps the "False" delete
                    // markers, so the count in UploadFileToServer covers only this round: with one
                    // marker left and two photos pending, the save starts after the second upload.
                    repoPictureOnline.removeAll { it.status == "True" }
                    UploadListPhoto(repoPictureOffline, filenametxtview)
                } else {
                    if (filenametxtview.length == 0 || filenametxtview.equals("-")) {
                        saveAll()
                    } else {
                        UploadDrawingFile(filenametxtview)
                    }
                }
        Timber.d("save non conformity clicked")
    }

    fun saveNonConformityOffline(filenametxtview: String) {
        saveAllOffline(filenametxtview)
    }

    fun saveNonConformityDetail() {
        // Pending progress photos take priority. Otherwise a target date and at least one picture
        // in repoPictureProgress besides its leading placeholder are both required, and a missing
        // one is reported through
        // fetchValidations instead of saving.
        if (repoPictureProgressOffline.size > 0) {
            UploadListProgressPhoto(repoPictureProgressOffline)
        } else {
            if (repo.targetDateValue != null) {
                if (repoPictureProgress.size > 1) {
                    saveAllDetail()
                } else {
                    fetchValidations.onNext("Progress photo required to resolve")
                }
            } else {
                fetchValidations.onNext("Target Date must be filled")
            }
        }
        Timber.d("save non conformity detail clicked")
    }

    fun saveNonConformityDetailOffline() {
        saveAllDetailOffline()
    }

    fun getFloorList(): Observable<ArrayList<CommonEnt>> =
        floorlist.hide()

    fun getWorkList(): Observable<ArrayList<CommonEnt>> =
        worklist.hide()

    fun getSubjectList(): Observable<ArrayList<CommonEnt>> =
        subjectList.hide()

    fun getCommentList(): Observable<ArrayList<CommentsEnt>> =
        commentList.hide()

    fun getClassificationList(): Observable<ArrayList<CommonEnt>> =
        classificationList.hide()

    fun getSeverityList(): Observable<ArrayList<CommonEnt>> =
        severityList.hide()

    fun getSeverityReducedList(): Observable<ArrayList<CommonEnt>> =
        severityReducedList.hide()

    fun getAssignedPicList(): Observable<ArrayList<CommonEnt>> =
        assignedPicList.hide()

    fun getVendorList(): Observable<ArrayList<CommonEnt>> =
        kodeVendorList.hide()

    fun getWorkListPosition(): Observable<Int> =
        worklistItemPosition.hide()

    fun getFloorIDPosition(): Observable<Int> =
        floorListItemPosition.hide()

    fun getZoneIDPosition(): Observable<Int> =
        zoneListItemPosition.hide()

    fun getSubjectListPosition(): Observable<Int> =
        subjectListItemPosition.hide()

    fun getClassificationListPosition(): Observable<Int> =
        classificationListItemPosition.hide()

    fun getSeverityListPosition(): Observable<Int> =
        severityListItemPosition.hide()


    //region Spinner Listener

    fun onSpinnerWorkSelected(parent: AdapterView<*>) {
        // Stores the chosen work code and label, then, unless disableBinding is set, reloads the
        // floors for that code, which in turn leads to the zone reload.
        val pos = (parent.selectedItem as CommonEnt)
        Timber.d("position " + pos.value)

        setWorkCodeID(pos.value)
        WorkDescription = pos.params

        if (disableBinding == 0) {
            fetchSpinnerFloor(pos.value)

        }
    }

    /**
     * Value "12|3" with label "Tower A - Floor 2" gives floor "12", tower "3", TowerName "Tower A"
     * and FloorName "Floor 2", and zones are then loaded with lokasi "12" and zona "3". The lines
     * before the try expect both separators to be present in the value and the label.
     */
    fun onSpinnerFloorSelected(parent: AdapterView<*>) {

        // value holds "floor|tower", params holds "tower - floor"
        val pos = (parent.selectedItem as CommonEnt)
        val outputStr = pos.value.split("|")
            .dropLastWhile { it.isEmpty() }
            .toTypedArray()
        Log.d("outputStrFloor0", outputStr[0])
        Log.d("outputStrFloor1", outputStr[1])
        Log.d("outputStrFloor Text", pos.params)
        val LocationNames = pos.params.split(" - ").toTypedArray()
        TowerName = LocationNames[0]
        FloorName = LocationNames[1]
        try {
            if (disableBinding == 0) {
                fetchSpinnerZone(outputStr[0], outputStr[1])
            }

            repo.setTowerID(outputStr[1])
            setFloorID(outputStr[0])
        } catch (ex: Exception) {
            Log.d("exception", "no data")
        }
    }

    fun onSpinnerZoneSelected(parent: AdapterView<*>) {
        // Stores the zone ID in repo and keeps the label for saveAllOffline.
        val pos = (parent.selectedItem as CommonEnt)

        setZoneID(pos.value)

        ZoneName = pos.params

    }

    fun onSpinnerVendorSelected(parent: AdapterView<*>) {
        // The value is parsed as Int, so this expects a numeric vendor code.
        val pos = (parent.selectedItem as CommonEnt)
        setVendorID(pos.value.toInt())
    }

    fun onSpinnerPICSelected(parent: AdapterView<*>) {
        // The "-" entry clears AssignToName to null while repo still stores "-", which
        // saveAllOffline turns into 0 for vid.
        val pos = (parent.selectedItem as CommonEnt)

        setAssignTo(pos.value)

        if (pos.value != "-") {
            AssignToName = pos.params
        } else {
            AssignToName = null
        }
    }

    fun onSpinnerSubjectSelected(parent: AdapterView<*>) {
        val pos = (parent.selectedItem as CommonEnt)
        Timber.d("position " + pos.value)
        setSubject(pos.value)
    }

    fun onSpinnerClassificationSelected(parent: AdapterView<*>) {
        // The value is parsed as Int into repo.classificationID.
        val pos = (parent.selectedItem as CommonEnt)
        Timber.d("position " + pos.value)
        setClassification(pos.value.toInt())
    }

    fun onSpinnerSeveritySelected(parent: AdapterView<*>) {
        // Goes through the severity property, so repo.severityID takes the parsed value.
        val pos = (parent.selectedItem as CommonEnt)
        Timber.d("position " + pos.value)
        severity = pos.value.toInt()
    }

    fun onSpinnerSeverityReducedSelected(parent: AdapterView<*>) {
        // Goes through the severityReduced property, so repo.severityReduceID takes the parsed
        // value.
        val pos = (parent.selectedItem as CommonEnt)
        Timber.d("position " + pos.value)
        severityReduced = pos.value.toInt()
    }

    //endregion

    //region Activity Result

    fun onActivityResult(requestCode: Int, resultCode: Int, data : Intent?, imageFilePath : String) {

        // A new finding photo gets ID "1", docID "0" and the header ID. The same object goes into
        // the pending list and the display list, which deletePhotoByID later matches by imagePath;
        // the list is then pushed through the subscribe-to-push pattern.
        if (requestCode == CAMERA_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                val temp = PictureHeaderEnt(
                    "1",
                    "0",
                    repo.id.toString(),
                    "",
                    imageFilePath,
                    "True",sessionManager.isNikUserLoggedIn()
                )
                repoPictureOffline.add(temp)

                repoPicture.add(temp)

                //region Refresh Observeable
                pictureHeaderDisposable = pictureListSubject
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe { pictureList.onNext(repoPicture) }
                        .subscribe()
                //endregion

            }
        } else if (requestCode == DRAWING_REQUEST_CODE) {
            // Drawing results are taken whatever resultCode says; without data the previous
            // coordinate list stays.
            run {
                if (data != null) {
                    coordinateList =
                        data.getParcelableArrayListExtra<CoordinatesEnt>("CoordinateListExtras") as ArrayList<CoordinatesEnt>
                }
            }
        } else if (requestCode == CAMERA_PROGRESS_REQUEST_CODE) {
            // Progress photos are added to the pending list, then the display list is rebuilt from
            // scratch in a fixed order, placeholder first, so its layout matches what
            // getPictureProgressOffline produces.
            if (resultCode == Activity.RESULT_OK) {
                val temp = PictureHeaderEnt(
                    "1",
                    "0",
                    repo.detailID.toString(),
                    "",
                    imageFilePath,
                    "True",sessionManager.isNikUserLoggedIn()
                )

                repoPictureProgressOffline.add(temp)

                //ubah disini kalau mau diganti 2 row nya
                repoPictureProgress.clear()
                val arrowDefualtProgress = PictureHeaderEnt(
                    "0",
                    "0",
                    "0",
                    "",
                    "",
                    "True",
                    sessionManager.isNikUserLoggedIn()
                )

                repoPictureProgress.add(arrowDefualtProgress)
                repoPictureProgress.addAll(repoPictureProgressOnline)


                repoPictureProgress.addAll(repoPictureProgressOffline)

                //region Refresh Observeable
                pictureProgressDisposable = pictureProgressListSubject
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe { pictureProgressList.onNext(repoPictureProgress) }
                        .subscribe()
                //endregion

            }
        } else {
            // Any request code outside the three above only shows a toast and changes no list.
            testToast("Unrecognized request code")
        }

    }
    //endregion

    //region Transformation

    fun getSpinnerPosition(value: String?, ddlArrayListPIC: ArrayList<CommonEnt>): Int {
        // Scans for the first entry whose value equals value and returns its index, or -1 when
        // there is none or the list is empty. Values "-", "5", "7" looked up with "7" give 2.
        // Callers passing toString() of a null ID search for "null".
        val count = ddlArrayListPIC.size
        var pos = -1

        if (count > 0) {
            var i = 0
            do {
                if (ddlArrayListPIC[i].value == value) {
                    pos = i
                    break
                }
                i++
            } while (i < count)
        }

        if (value != null) {
            Log.d("valueSpinner", value)
        }

        return pos
    }
    //endregion

    private fun UploadListPhoto(repoPictureOffline: ArrayList<PictureHeaderEnt>, fileUploadNameList: String) {
        // Hands the pending list itself to the task, along with this view model and the drawing
        // file name.
        doAsync(task = UploadListPhotoAsync(repoPictureOffline, this@HeaderListDetailViewModel, fileUploadNameList))

    }

    private fun UploadListProgressPhoto(repoPictureOffline: ArrayList<PictureHeaderEnt>) {
        // Hands the pending progress list itself to the task together with this view model.
        doAsync(task = UploadListProgressPhotoAsync(repoPictureOffline, this@HeaderListDetailViewModel))

    }

    /**
     * Uploads one Base64 picture. On success it appends an entry with docID varOutput, description
     * "QNC" and status "True", counts the "True" entries in repoPictureOnline, and once that count
     * equals the number of pending photos it uploads the drawing or, without one, calls saveAll.
     * Errors are routed by type and loadingState is left unchanged.
     */
    internal fun UploadFileToServer(base64encode: String, filename: String, comments: String, filenametxtview: String) {
        val requestBody = UploadFileEnt(
                sessionManager.isNikUserLoggedIn(),
                filename,
                sessionManager.getUserToken(),
                "AR.03.01",
                sessionManager.getKodeProyek(),
                base64encode
        )

        val gson = Gson()
        try {
            val requestString = gson.toJson(requestBody)
            Log.d("requestupload", requestString)

            lateinit var myreqbody: RequestBody
            try {
                myreqbody = requestString.toRequestBody(
                        "application/json; charset=utf-8".toMediaTypeOrNull()
                )
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            networkInteractor.hasNetworkConnectionCompletable()
                    .andThen(apiService.doUploadFile(myreqbody))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { networkRequest!!.dispose() }
                    .subscribeWith(object : DisposableSingleObserver<HeaderResponse>() {
                        override fun onError(e: Throwable) {
                            println(e.toString())
                            if (e is NetworkInteractor.NetworkUnavailableException) {
                                networkErrors.onNext(e)
                            } else {
                                fetchErrors.onNext(e)
                            }
                        }

                        override fun onSuccess(value: HeaderResponse) {
                            if (value.isSucceed) {
                                var reqpicent: PictureHeaderEnt = PictureHeaderEnt("0", value.varOutput, repo.getID().toString(), "QNC", "", "True", sessionManager.isNikUserLoggedIn())
                                repoPictureOnline.add(reqpicent)
                                // Count the pictures already uploaded successfully
                                var count: Int = 0
                                repoPictureOnline.size.let {
                                    for (i in 0 until it) {
                                        if (repoPictureOnline[i].status == "True") {
                                            count++
                                        }
                                    }
                                }
                                // With two pending photos, the first upload gives a count of 1 and
                                // nothing more happens; the second gives 2 and starts the next
                                // step.
                                if (repoPictureOffline.size == count) {
                                    if (filenametxtview.isNullOrEmpty() || filenametxtview == "-") {
                                        saveAll()
                                    }else{
                                        UploadDrawingFile(filenametxtview)
                                    }
                                }
                            }
                        }
                    })
                    .run {
                        networkRequest = this
                        addDisposable(this)
                    }
        } catch (jsonException: Throwable) {
            Log.e(
                    "My App",
                    "Could not parse malformed JSON: \"" + jsonException.localizedMessage + "\""
            )
        }


    }

    /**
     * Uploads one progress photo. On success it adds an entry, keyed by repo's header ID, to
     * repoPictureProgressOnline and compares the full list sizes: with two pending photos, the
     * second success makes 2 equal 2 and saveAllDetail runs.
     */
    internal fun UploadFileProgressToServer(base64encode: String, filename: String, comments: String) {
        val requestBody = UploadFileEnt(
                sessionManager.isNikUserLoggedIn(),
                filename,
                sessionManager.getUserToken(),
                "AR.03.01",
                sessionManager.getKodeProyek(),
                base64encode
        )

        val gson = Gson()
        try {
            val requestString = gson.toJson(requestBody)
            Log.d("requestupload", requestString)

            lateinit var myreqbody: RequestBody
            try {
                myreqbody = requestString.toRequestBody(
                        "application/json; charset=utf-8".toMediaTypeOrNull()
                )
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            networkInteractor.hasNetworkConnectionCompletable()
                    .andThen(apiService.doUploadFile(myreqbody))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { networkRequest!!.dispose() }
                    .subscribeWith(object : DisposableSingleObserver<HeaderResponse>() {
                        override fun onError(e: Throwable) {
                            println(e.toString())
                            if (e is NetworkInteractor.NetworkUnavailableException) {
                                networkErrors.onNext(e)
                            } else {
                                fetchErrors.onNext(e)
                            }
                        }

                        override fun onSuccess(value: HeaderResponse) {
                            if (value.isSucceed) {
                                var reqpicent: PictureHeaderEnt = PictureHeaderEnt("0", value.varOutput, repo.getID().toString(), "QNC", "", "True", sessionManager.isNikUserLoggedIn())
                                repoPictureProgressOnline.add(reqpicent)
                                if (repoPictureProgressOffline.size == repoPictureProgressOnline.size) {
                                    saveAllDetail()
                                }
                            }
                        }
                    })
                    .run {
                        networkRequest = this
                        addDisposable(this)
                    }
        } catch (jsonException: Throwable) {
            Log.e(
                    "My App",
                    "Could not parse malformed JSON: \"" + jsonException.localizedMessage + "\""
            )
        }


    }

    //Action for Accept NonConformity Work
    fun saveNonConformityAccept() {
        saveAllAccept()
        Timber.d("Accept non conformity clicked")
    }

    fun saveNonConformityAcceptOffline() {
        saveAllAcceptOffline()
        Timber.d("Accept non conformity clicked")
    }

    /**
     * Unlike saveAll it skips validateData and uploads nothing first, sending whatever
     * repoPictureOnline and coordinateList hold at that moment. On success the response goes to
     * responsesApprove, both finding picture lists are cleared and pictures are requested again.
     */
    fun saveAllAccept() {
        var listDet: ArrayList<NonConformityHeaderDetailSaveEnt> = ArrayList<NonConformityHeaderDetailSaveEnt>()
        // A null detail ID is sent as "0".
        var detID : String = repo.getDetailID()?: "0"
        listDet.add(NonConformityHeaderDetailSaveEnt(detID, repo.getID().toString(),
                repo.getAssignToValue(), sessionManager.isNikUserLoggedIn(),
                "True",
                getDescription(), repo.getTargetDateValue(), repo.getVendorIDValue(), "4",
                "", "", "",
                "", "", "",
                "", "", "", repo.getSeverityID(), repo.getTargetTime(), repo.isInspeksiPositif()))

        var bodyreq: NonConformityHeaderSaveEnt = NonConformityHeaderSaveEnt(
                repo.getID().toString(),
                sessionManager.getKodeProyek(),
                "001",
                repo.getFloorIDValue(),
                repo.getZoneIDValue(),
                repo.getWorkCodeIDValue(),
                "2",
                repo.getTypeValue(),
                sessionManager.isNikUserLoggedIn(),
                sessionManager.isNikUserLoggedIn(),
                "true",
                sessionManager.getUserToken(),
                listDet,
                repoPictureOnline,
                coordinateList,
                repo.getInspectionDateValue(),
                repo.getHseManagerID(),
                repo.getInspectorID(),
                repo.getProjectManagerID(),
                repo.getSiteManagerID(),
                repo.isStopWork(),
                repo.getKeputusan(),
                repo.isRead(),
                repo.getFlagPekerjaan()
        )

        val gson = Gson()
        try {
            val requestString = gson.toJson(bodyreq)
            Log.d("requestdesc", requestString)

            lateinit var myreqbody: RequestBody
            try {
                myreqbody = requestString.toRequestBody(
                        "application/json; charset=utf-8".toMediaTypeOrNull()
                )
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            networkInteractor.hasNetworkConnectionCompletable()
                    .andThen(apiService.doSaveNonConformance(myreqbody))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                        networkRequest!!.dispose()
                        loadingState.onNext(true)
                    }
                    .subscribeWith(object : DisposableSingleObserver<HeaderResponse>() {
                        override fun onError(e: Throwable) {
                            println(e.toString())
                            if (e is NetworkInteractor.NetworkUnavailableException) {
                                networkErrors.onNext(e)
                            } else {
                                fetchErrors.onNext(e)
                            }
                        }

                        override fun onSuccess(value: HeaderResponse) {
                            responsesApprove.onNext(value)
                            loadingState.onNext(false)
                            repoPictureOffline.clear()
                            repoPictureOnline.clear()
                            getPictureHeaderOnline()

                        }
                    })
                    .run {
                        networkRequest = this
                        addDisposable(this)
                    }
        } catch (jsonException: Throwable) {
            Log.e(
                    "My App",
                    "Could not parse malformed JSON: \"" + jsonException.localizedMessage + "\""
            )
        }


    }

    /**
     * Only marks the stored row through updateProgressAccept with the header and detail IDs, on a
     * background thread; no pictures or coordinates are written.
     */
    fun saveAllAcceptOffline() {
        testToast("Accept Work Offline")
        doAsync {
            daoHeader.updateProgressAccept(
                    repo.getID(), repo.getDetailID()
            )
        }
    }

    //Action for Reject NonConformity Work
    fun saveNonConformityReject() {
        saveAllReject()
        Timber.d("Reject non conformity clicked")
    }

    fun saveNonConformityRejectOffline() {
        saveAllRejectOffline()
        Timber.d("Reject non conformity clicked")
    }

    /**
     * Same request flow as saveAllAccept; on success the response goes to responsesReject and the
     * finding picture lists are cleared before pictures are requested again.
     */
    fun saveAllReject() {
        var listDet: ArrayList<NonConformityHeaderDetailSaveEnt> = ArrayList<NonConformityHeaderDetailSaveEnt>()
        var detID : String = repo.getDetailID()?: "0"
        listDet.add(NonConformityHeaderDetailSaveEnt(detID, repo.getID().toString(),
                repo.getAssignToValue(), sessionManager.isNikUserLoggedIn(),
                "True",
                getDescription(), repo.getTargetDateValue(), repo.getVendorIDValue(), "6",
                "", "", "",
                "", "", "",
                "", "", "", repo.getSeverityID(), repo.getTargetTime(), repo.isInspeksiPositif()))

        var bodyreq: NonConformityHeaderSaveEnt = NonConformityHeaderSaveEnt(
                repo.getID().toString(),
                sessionManager.getKodeProyek(),
                "001",
                repo.getFloorIDValue(),
                repo.getZoneIDValue(),
                repo.getWorkCodeIDValue(),
                "2",
                repo.getTypeValue(),
                sessionManager.isNikUserLoggedIn(),
                sessionManager.isNikUserLoggedIn(),
                "true",
                sessionManager.getUserToken(),
                listDet,
                repoPictureOnline,
                coordinateList,
                repo.getInspectionDateValue(),
                repo.getHseManagerID(),
                repo.getInspectorID(),
                repo.getProjectManagerID(),
                repo.getSiteManagerID(),
                repo.isStopWork(),
                repo.getKeputusan(),
                repo.isRead(),
                repo.getFlagPekerjaan()
        )


        val gson = Gson()
        try {
            val requestString = gson.toJson(bodyreq)
            Log.d("requestdesc", requestString)

            lateinit var myreqbody: RequestBody
            try {
                myreqbody = requestString.toRequestBody(
                        "application/json; charset=utf-8".toMediaTypeOrNull()
                )
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            networkInteractor.hasNetworkConnectionCompletable()
                    .andThen(apiService.doSaveNonConformance(myreqbody))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                        networkRequest!!.dispose()
                        loadingState.onNext(true)
                    }
                    .subscribeWith(object : DisposableSingleObserver<HeaderResponse>() {
                        override fun onError(e: Throwable) {
                            println(e.toString())
                            if (e is NetworkInteractor.NetworkUnavailableException) {
                                networkErrors.onNext(e)
                            } else {
                                fetchErrors.onNext(e)
                            }
                        }

                        override fun onSuccess(value: HeaderResponse) {
                            responsesReject.onNext(value)
                            loadingState.onNext(false)
                            repoPictureOffline.clear()
                            repoPictureOnline.clear()
                            getPictureHeaderOnline()
                        }
                    })
                    .run {
                        networkRequest = this
                        addDisposable(this)
                    }
        } catch (jsonException: Throwable) {
            Log.e(
                    "My App",
                    "Could not parse malformed JSON: \"" + jsonException.localizedMessage + "\""
            )
        }


    }

    /**
     * Only marks the stored row through updateProgressReject with the header and detail IDs, on a
     * background thread.
     */
    fun saveAllRejectOffline() {
        testToast("Reject Work Offline")
        doAsync {
            daoHeader.updateProgressReject(
                    repo.getID(), repo.getDetailID()
            )
        }
    }


    // untuk delete foto sekaligus insert list foto yang telah di delete ke atribute repository
    fun deletePhotoByID(pictureEnt: PictureHeaderEnt) {
        // The local picture row is marked deleted by ID in every case, in a background task that
        // runs apart from the list changes below.
        doAsync {
            daoPictureFinding.updateDeletePic(pictureEnt.ID)
        }

        var stat = false
        var indexOff = 0
        var index = 0

        // A photo still pending is found by imagePath and removed from both the display list and
        // the pending list, so it is never uploaded. With several matches, the last one is the one
        // removed.
        if (repoPictureOffline.size > 0) {
            for (i in (0 until repoPictureOffline.size)) {
                if (repoPictureOffline[i].imagePath == pictureEnt.imagePath) {
                    if (repoPicture.size > 0) {
                        for (j in (0 until repoPicture.size)) {
                            if (repoPicture[j].imagePath == pictureEnt.imagePath) {
                                index = j
                            }
                        }
                    }
                    repoPicture.removeAt(index)
                    pictureHeaderDisposable = pictureListSubject
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe { pictureList.onNext(repoPicture) }
                            .subscribe()

                    stat = true
                    indexOff = i

                }
            }
        }
        if (stat) {
            repoPictureOffline.removeAt(indexOff)
        }


        if (!stat) {
            val temp = PictureHeaderEnt(        // ini dipake khusus buat delete data yang insert ke online
                    pictureEnt.ID,
                    pictureEnt.docID,
                    pictureEnt.nonConformanceHeaderID,
                    pictureEnt.description,
                    pictureEnt.imagePath,
                    "False",
                    pictureEnt.pengubah
            )
            // The marker copies every field of the stored picture except status, which becomes
            // "False", and rides along in the next online save body.
            repoPictureOnline.add(temp)

            // The stored picture is located in the display list by ID rather than path; the last
            // matching entry is removed and the list pushed again.
            var index = 0
            if (repoPicture.size > 0) {
                for (j in (0 until repoPicture.size)) {
                    if (repoPicture[j].ID == pictureEnt.ID) {
                        index = j
                    }
                }
            }
            repoPicture.removeAt(index)
            pictureHeaderDisposable = pictureListSubject
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { pictureList.onNext(repoPicture) }
                    .subscribe()
        }
    }

    /**
     * Only pending progress photos, matched by imagePath, are removed from the display and pending
     * lists; for a progress photo already on the server no list or table is changed.
     */
    fun deleteProgressPhotoByID(pictureEnt: PictureHeaderEnt) {

        var stat = false
        var indexOff = 0
        var index = 0

        if (repoPictureProgressOffline.size > 0) {
            for (i in (0 until repoPictureProgressOffline.size)) {
                if (repoPictureProgressOffline[i].imagePath == pictureEnt.imagePath) {
                    if (repoPictureProgress.size > 0) {
                        for (j in (0 until repoPictureProgress.size)) {
                            if (repoPictureProgress[j].imagePath == pictureEnt.imagePath) {
                                index = j
                            }
                        }
                    }
                    repoPictureProgress.removeAt(index)
                    pictureProgressDisposable = pictureProgressListSubject
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe { pictureProgressList.onNext(repoPictureProgress) }
                            .subscribe()

                    stat = true
                    indexOff = i

                }
            }
        }
        if (stat) {
            repoPictureProgressOffline.removeAt(indexOff)
        }
    }

    /**
     * True only for MEDIA_MOUNTED; isExternalStorageReadable also accepts a read-only mount.
     */
    fun isExternalStorageWritable(): Boolean {
        return Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
    }

    fun isExternalStorageReadable(): Boolean {
        return Environment.getExternalStorageState() in setOf(Environment.MEDIA_MOUNTED, Environment.MEDIA_MOUNTED_READ_ONLY)
    }

    /**
     * Writes the bytes to filename in the public Downloads directory, replacing the contents of an
     * existing file of that name, since createNewFile then just returns false. It then sets path
     * and stores the absolute path for this header with updatePDFPath; repo.ID must be non-null.
     * File and database I/O run on the calling thread.
     */
    fun getPublicDownloadStorageDir(filename: String, dataToWrite: ByteArray):String{

        val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS + "/"), filename)
        file.createNewFile()
        file.writeBytes(dataToWrite)

        path = file.absolutePath  // path PDF yang diunduh untuk PDF viewer

        daoHeader.updatePDFPath(repo.ID!!, file.absolutePath)

        return file.absolutePath
    }


    /**
     * A path containing "CISUploads" is downloaded from getUrlConfig() plus onlinePath and saved
     * under its last path segment; any other path is used as it is, and a null path sets "-". The
     * download blocks the calling thread, and Android rejects network access on the main thread,
     * so callers run this elsewhere.
     */
    fun downloadPDFDrawing(){
        if (repo.onlinePath != null) {
            // jika file masih local tidak perlu diunduh dari server
            if (repo.onlinePath!!.contains("CISUploads")) {
                val url = URL(sessionManager.getUrlConfig() + repo.onlinePath)

                // use closes the stream after the PDF viewer library's Util.toByteArray has read
                // all of it.
                val b = (url.getContent() as InputStream).use { Util.toByteArray(it) }
                val fullURL = sessionManager.getUrlConfig() + repo.onlinePath
                val stringPath = fullURL.substring(fullURL.lastIndexOf("/") + 1)

                getPublicDownloadStorageDir(stringPath, b!!)

            } else {
                path = repo.onlinePath.toString()
            }
        }
        else {
            path = "-"
        }
    }

    /**
     * Clears coordinateListEdit, asks for this header's coordinates with Status 1, and hands the
     * response to FetchAnnotationDataObserver together with this view model.
     */
    fun fetchAnnotationData() {
        coordinateListEdit.clear()   // tambahkan karena bisa ada duplicate

        val jArr = JsonArray()
        val param: MutableMap<String, String> = LinkedHashMap()
        param["@UniqueDesc"] = "T_NonConformity_Coordinate_Inq"
        param["@whereCond"] = " AND NonConformityHeaderID = '${repo.ID}' AND [Status] = 1"
        param["@SortBy"] = ""
        val it: Iterator<Map.Entry<String, String>> = param.entries.iterator()

        while (it.hasNext()) {
            val pairs = it.next()
            val obj = JsonObject()
            obj.addProperty("Params", pairs.key)
            obj.addProperty("ParamsValue", pairs.value)
            jArr.add(obj)
        }

        networkRequest = networkInteractor.hasNetworkConnectionCompletable()
            .andThen(apiService.doInquiry(jArr))
            .subscribeOn(Schedulers.io())
            .compose(RxDelay.delaySingle(viewState))
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { loadingState.onNext(true) }
            .doOnEvent { _, _ -> loadingState.onNext(false) }
            .subscribeWith(FetchAnnotationDataObserver(this@HeaderListDetailViewModel))
        addDisposable(networkRequest!!)
    }

    /**
     * Copies each stored coordinate of the header, adding repo.taskStatusID, which must be
     * non-null here. The rows go into coordinateListEdit from the background thread, and a nested
     * task then points coordinateList at that list so the next save sends them.
     */
    fun fetchAnnotationDataOffline() {
        coordinateListEdit.clear()   // tambahkan karena bisa ada duplicate
        doAsync {
            val tmpAnnotationEnt = arrayListOf<CoordinatesEnt>()
            val data = dao.queryCoordinatesByHeaderID(repo.ID.toString())
            for (i in (0 until data.size)) {
                val coordinate = data[i]
                tmpAnnotationEnt.add(
                        CoordinatesEnt(
                                coordinate.ID,
                                coordinate.nonConformanceHeaderID,
                                coordinate.description,
                                coordinate.pathX,
                                coordinate.pathY,
                                coordinate.pengubah,
                                coordinate.status,
                                coordinate.docID,
                                repo.taskStatusID!!

                        )
                )
            }
            coordinateListEdit.addAll(tmpAnnotationEnt)
            Log.d("My App", tmpAnnotationEnt.toString())
            doAsync {
                coordinateList = coordinateListEdit
            }
        }
    }


    // Relasi to SQLITE
    fun saveToOfflineCoordinates(listdata: CoordinatesInqEnt) {
        // Inserts the row as given on a background thread; the caller supplies its ID.
        doAsync {
            dao.insertCoordinates(listdata)
        }
    }

    fun saveToOfflineComments(listdata: CommentsEnt) {
        // Delegates to SaveCommentTask, which receives the comment and this view model.
        doAsync(task = SaveCommentTask(listdata, this))
    }

    /**
     * Only the target date is checked, and only the empty string fails; saveAll and saveAllOffline
     * both stop with a toast when it returns false.
     */
    fun validateData(): Boolean {
        return repo.targetDateValue != ""
    }

    fun saveToOfflinePictureFinding(listdata: PictureFindingInqEnt){
        // Inserts the picture row as given on a background thread; the caller supplies its IDs.
        doAsync {
            daoPictureFinding.insertPictureFinding(listdata)
        }
    }

    fun saveToOfflinePictureProgress(listdata: PictureProgressInqEnt){
        // Inserts the progress picture row as given on a background thread; the caller supplies
        // its IDs.
        doAsync {
            daoPictureProgress.insertPictureProgress(listdata)
        }
    }
}
