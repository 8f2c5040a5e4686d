package com.lanrivio.qhsenc.ui.headerlistdetail

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.ConnectivityManager
import android.os.Environment
import android.util.Base64
import android.util.Log
import android.view.View
import android.widget.AdapterView
import androidx.lifecycle.ViewModel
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
import com.lanrivio.qhsenc.data.remote.model.ClassificationMasterEnt
import com.lanrivio.qhsenc.data.remote.model.CommentsEnt
import com.lanrivio.qhsenc.data.remote.model.CommonEnt
import com.lanrivio.qhsenc.data.remote.model.CoordinatesEnt
import com.lanrivio.qhsenc.data.remote.model.CoordinatesInqEnt
import com.lanrivio.qhsenc.data.remote.model.FailureEffectMasterEnt
import com.lanrivio.qhsenc.data.remote.model.HeaderResponse
import com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderDetailSaveEnt
import com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderDetailSavePictureEnt
import com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderInqEnt
import com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderSaveEnt
import com.lanrivio.qhsenc.data.remote.model.PictureFindingInqEnt
import com.lanrivio.qhsenc.data.remote.model.PictureHeaderEnt
import com.lanrivio.qhsenc.data.remote.model.PictureProgressInqEnt
import com.lanrivio.qhsenc.data.remote.model.SeverityMasterEnt
import com.lanrivio.qhsenc.data.remote.model.UploadFileEnt
import com.lanrivio.qhsenc.network.NetworkInteractor
import com.lanrivio.qhsenc.service.SyncServiceIntent
import com.lanrivio.qhsenc.ui.headerlist.FragmentOne
import com.lanrivio.qhsenc.ui.misc.SessionManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Consumer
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
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

// State of the header list detail view model: data sources, DAOs, and
// the reactive subjects and request codes used by the screen.
class HeaderListDetailViewModelNoBinding @Inject constructor (
    internal val repo: NonConformityHeaderInqEnt,
    private val apiService: TotalAPIService,
    private val networkInteractor: NetworkInteractor,
    internal val sessionManager: SessionManager,
    internal val dao: CoordinatesEntDao,
    internal val daoComments: CommentEntDao,
    private val daoFailureEffectMaster : FailureEffectMasterDao,
    private val daoClassificationMaster : ClassificationMasterDao,
    private val daoSeverityMaster : SeverityMasterDao,
    private val daoAssignTo : AssignToPICInqEntDao,
    private val daoVendorMaster : VendorMasterDao,
    private val daoWorkMaster : WorkMasterDao,
    private val daoFloorMaster : FloorMasterDao,
    private val daoZoneMaster : ZoneMasterDao,
    internal val daoPictureFinding : PictureFindingEntDao,
    internal val daoPictureProgress : PictureProgressEntDao,
    internal val daoHeader : NonConformanceEntDao,
    internal val context: Context,
    private val daoHseCategoryEntDao: HseCategoryEntDao,
    private val daoKeputusanMaster: KeputusanMasterDao,
    private val daoPICVendorMaster: PICVendorMasterDao
    ) : ViewModel() {

    /**
     * Latest Rx request started by this view model; every online call overwrites it. It starts
     * already disposed, so the dispose calls made from doOnSubscribe before any request has run do
     * nothing.
     */
    private var networkRequest: Disposable = Disposables.disposed()
    private var isPDFBaru = 0
    internal var disableBinding: Int = 0
    /**
     * Cached spinner contents. A BehaviorSubject replays its newest list to each new subscriber
     * and these start with an empty list, so the screen shows an empty spinner until a loader
     * emits.
     */
    private var worklist: BehaviorSubject<ArrayList<CommonEnt>> = BehaviorSubject.createDefault(arrayListOf())
    private var floorlist: BehaviorSubject<ArrayList<CommonEnt>> = BehaviorSubject.createDefault(arrayListOf())
    private var zonelist: BehaviorSubject<ArrayList<CommonEnt>> = BehaviorSubject.createDefault(arrayListOf())

    //Comment
    internal var commentList: BehaviorSubject<ArrayList<CommentsEnt>> = BehaviorSubject.createDefault(arrayListOf())

    /**
     * Spinner indexes computed after each list load. They have no default value, so a subscriber
     * receives nothing until the first list arrives, and -1 means the stored value was not found
     * in that list.
     */
    private var worklistItemPosition = BehaviorSubject.create<Int>()
    private var floorListItemPosition = BehaviorSubject.create<Int>()
    private var zoneListItemPosition = BehaviorSubject.create<Int>()
    /**
     * Path of the drawing PDF to show. Besides a file path it carries "-" when there is no drawing
     * and "Loading..." while fetchAnnotationData is running.
     */
    internal var pathOffline = BehaviorSubject.create<String>()

    /**
     * Dropdown lists for subject, classification, severity, reduced severity, assignee, vendor,
     * keputusan values and PIC vendors; each has a matching position subject declared further
     * down, updated by the same loader.
     */
    private var subjectList: BehaviorSubject<ArrayList<CommonEnt>> = BehaviorSubject.createDefault(arrayListOf())
    private var classificationList: BehaviorSubject<ArrayList<CommonEnt>> = BehaviorSubject.createDefault(arrayListOf())
    private var severityList: BehaviorSubject<ArrayList<CommonEnt>> = BehaviorSubject.createDefault(arrayListOf())
    private var severityReducedList: BehaviorSubject<ArrayList<CommonEnt>> = BehaviorSubject.createDefault(arrayListOf())
    private var assignedPicList: BehaviorSubject<ArrayList<CommonEnt>> = BehaviorSubject.createDefault(arrayListOf())
    private var kodeVendorList: BehaviorSubject<ArrayList<CommonEnt>> = BehaviorSubject.createDefault(arrayListOf())
    private var keputusanList: BehaviorSubject<ArrayList<CommonEnt>> = BehaviorSubject.createDefault(arrayListOf())
    private var kodePICVendorList: BehaviorSubject<ArrayList<CommonEnt>> = BehaviorSubject.createDefault(arrayListOf())
    /**
     * Left internal or public, unlike the lists above; fetchSpinnerHseManager passes this view
     * model, together with the query rows, to HseManagerListUpdate and the other people-list
     * update actions.
     */
    internal var hseManagerList: BehaviorSubject<ArrayList<CommonEnt>> = BehaviorSubject.createDefault(arrayListOf())
    var inspectorNameList: BehaviorSubject<ArrayList<CommonEnt>> = BehaviorSubject.createDefault(arrayListOf())
    internal var projectManagerList: BehaviorSubject<ArrayList<CommonEnt>> = BehaviorSubject.createDefault(arrayListOf())
    internal var siteManagerList: BehaviorSubject<ArrayList<CommonEnt>> = BehaviorSubject.createDefault(arrayListOf())

    /**
     * Inspection source and finding type lists; fetchSumberdanJenisInspeksi passes this view model
     * with the rows it reads to InspectionSourceListUpdate and InspectionFindingTypeListUpdate.
     */
    internal var sumberInspeksiList: BehaviorSubject<ArrayList<CommonEnt>> = BehaviorSubject.createDefault(arrayListOf())
    internal var jenisTemuanList: BehaviorSubject<ArrayList<CommonEnt>> = BehaviorSubject.createDefault(arrayListOf())

    /**
     * Index of the stored value within the list of the same name, pushed by the loader right after
     * it pushes the list itself, so a screen can select the item once both have arrived.
     */
    private var subjectListItemPosition = BehaviorSubject.create<Int>()
    private var classificationListItemPosition = BehaviorSubject.create<Int>()
    private var severityListItemPosition = BehaviorSubject.create<Int>()
    private var severityReducedListItemPosition = BehaviorSubject.create<Int>()
    private var assignedPicListItemPosition = BehaviorSubject.create<Int>()

    private var vendorListItemPosition = BehaviorSubject.create<Int>()
    private var keputusanListItemPosition = BehaviorSubject.create<Int>()
    private var picVendorListItemPosition = BehaviorSubject.create<Int>()

    /**
     * Public position subjects for the people and inspection spinners; this class does not push
     * values to them itself.
     */
    var hseManagerPosition = BehaviorSubject.create<Int>()

    var inspectorNamePosition = BehaviorSubject.create<Int>()

    var projectManagerPosition = BehaviorSubject.create<Int>()

    var siteManagerPosition = BehaviorSubject.create<Int>()

    var sumberInspeksiPosition = BehaviorSubject.create<Int>()

    var jenisTemuanPosition = BehaviorSubject.create<Int>()

    //Loading progress
    private var loadTriggerDisposable: Disposable = Disposables.disposed()
    /**
     * Receives true when an offline save, accept, reject or delete task subscribes to
     * loadTriggerSubject at the end of its database work; exposed through loadTriggerObservable as
     * the signal that those writes are done.
     */
    private var loadTriggerBoolean = BehaviorSubject.create<Boolean>()
    private var loadTriggerSubject = PublishSubject.create<Boolean>()
    /**
     * True while a request is in flight. Most online calls set it from doOnSubscribe and clear it
     * in doOnEvent or in their observer callbacks; it starts as false.
     */
    var loadingState = BehaviorSubject.createDefault(false)
    /**
     * Carries NetworkInteractor.NetworkUnavailableException from failed requests. As a
     * PublishSubject it delivers only to observers already subscribed when the error happens.
     */
    val networkErrors = PublishSubject.create<Throwable>()
    /**
     * Any other request failure. Also a PublishSubject, so an error raised before the screen
     * subscribes is not replayed.
     */
    val fetchErrors = PublishSubject.create<Throwable>()
    /**
     * Validation messages for the progress save, such as a missing target date or missing progress
     * photo; saveNonConformityDetail emits them instead of starting a request.
     */
    private val fetchValidations = PublishSubject.create<String>()

    // Toast Message
    private var toastMessageDisposable: Disposable = Disposables.disposed()
    /**
     * Latest toast text. Being a BehaviorSubject, it hands the last message again to any new
     * subscriber, for example when the screen subscribes anew.
     */
    private var toastMessageString = BehaviorSubject.create<String>()
    private val toastMessageSubject: PublishSubject<String> = PublishSubject.create()

    //List
    private var pictureHeaderDisposable: Disposable = Disposables.disposed()
    /**
     * Finding pictures shown on screen. The list emitted is the repoPicture instance itself, so
     * later changes to repoPicture are visible to anyone still holding an earlier emission.
     */
    internal var pictureList: BehaviorSubject<ArrayList<PictureHeaderEnt>> = BehaviorSubject.createDefault(arrayListOf())
    private val pictureListSubject: PublishSubject<ArrayList<PictureHeaderEnt>> = PublishSubject.create()

    //List Progress
    private var pictureProgressDisposable: Disposable = Disposables.disposed()
    /**
     * Progress pictures shown on screen; emits the repoPictureProgress instance in the same way.
     */
    internal var pictureProgressList: BehaviorSubject<ArrayList<PictureHeaderEnt>> = BehaviorSubject.createDefault(arrayListOf())
    private val pictureProgressListSubject: PublishSubject<ArrayList<PictureHeaderEnt>> = PublishSubject.create()

    //String
    private var pictureStringDisposable: Disposable = Disposables.disposed()
    private var pictureString = BehaviorSubject.create<String>()
    private val pictureStringSubject: PublishSubject<String> = PublishSubject.create()

    /**
     * Result of saveAll, saveAllDetail and deleteQNC. A local validation failure is reported here
     * too, as a HeaderResponse with message ValidateError and isSucceed false.
     */
    var responses = BehaviorSubject.create<HeaderResponse>()

    //APPROVE (Terima)
    var responsesApprove = BehaviorSubject.create<HeaderResponse>()

    //REJECT (Tolak)
    var responsesReject = BehaviorSubject.create<HeaderResponse>()

    /**
     * Request codes matched in onActivityResult; the screens launching the camera, gallery, editor
     * or drawing activities must use the same values for their results to be handled.
     */
    private val REQUEST_GALLERY_PHOTO = 1
    private val DRAWING_REQUEST_CODE = 99
    private val CAMERA_PROGRESS_REQUEST_CODE = 88
    private val EDIT_REQUEST_CODE = 66
    private val EDIT_PROGRESS_REQUEST_CODE = 77
    /**
     * Plain camera request code. Because it is 0, a result delivered with request code 0 lands in
     * the camera branch of onActivityResult.
     */
    private  var CAMERA_REQUEST_CODE = 0
    /**
     * Finding pictures as displayed: index 0 is a placeholder entry with an empty path, followed
     * by stored or newly taken pictures.
     */
    internal val repoPicture = ArrayList<PictureHeaderEnt>()
    /**
     * Progress pictures as displayed, with the same placeholder at index 0;
     * saveNonConformityDetail relies on that slot when it counts pictures.
     */
    internal val repoPictureProgress = ArrayList<PictureHeaderEnt>()
    /**
     * Picture entries sent with the header save. Each successful upload adds one with the new
     * DocID and status True; deleting an already saved picture adds a copy with status False.
     * Cleared after a successful save.
     */
    internal val repoPictureOnline = ArrayList<PictureHeaderEnt>()
    /**
     * Progress counterpart of repoPictureOnline, sent in saveAllDetail and cleared once that save
     * succeeds.
     */
    private val repoPictureProgressOnline = ArrayList<PictureHeaderEnt>()
    /**
     * Finding pictures taken or chosen in this session and not yet uploaded. Online saves upload
     * each of them; offline saves store only those whose path contains storage.
     */
    internal val repoPictureOffline = ArrayList<PictureHeaderEnt>()
    /**
     * Progress pictures taken in this session and not yet uploaded or stored in the local table.
     */
    private val repoPictureProgressOffline = ArrayList<PictureHeaderEnt>()

    /**
     * Coordinates returned from the drawing screen. They go with every header save request and are
     * written to the local coordinate table by the offline saves.
     */
    private var coordinateList: java.util.ArrayList<CoordinatesEnt> = java.util.ArrayList()
    /**
     * Annotation coordinates loaded for editing by fetchAnnotationData or
     * fetchAnnotationDataOffline; both clear it before loading.
     */
    internal var coordinateListEdit: java.util.ArrayList<CoordinatesEnt> = java.util.ArrayList()
    /**
     * Coordinates loaded by fetchAnnotationDataSummary for the drawing's DocID.
     */
    internal var coordinateListEditSummary: java.util.ArrayList<CoordinatesEnt> = java.util.ArrayList()

    /**
     * Local path of the drawing PDF; "-" means no drawing, the same marker the save methods test
     * the drawing file name against.
     */
    private var pathFIle: String = "-"

    /**
     * Display names chosen in the floor and zone spinners. Only the offline saves read them,
     * copying them into the local header row.
     */
    private var towerName : String = ""
    private var floorName : String = ""
    private var zoneName : String = ""
    /**
     * Work description used by getSpinnerPositionWork to tell apart work items that share the same
     * ID.
     */
    internal var workDescription : String = ""
    /**
     * Display name of the chosen assignee, set to null when the "-" entry is picked; stored with
     * offline rows.
     */
    private var assignToName : String? = ""
    /**
     * DocID of the drawing PDF on the server. Empty means the drawing still has to be uploaded
     * before the coordinates can reference it.
     */
    private var DrawingDocIDViewModel : String = ""

    fun testToast(msg: String) {
        // Subscribes to toastMessageSubject and keeps that subscription in toastMessageDisposable,
        // which is what disposeAll ends.
        toastMessageDisposable = toastMessageSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete { Log.d("completeToast","complete") }
            .subscribe()
    }

    internal fun showToast(msg : String){
        // Toasts reach the screen through getToastMessage. Several offline methods call this from
        // a background thread; BehaviorSubject delivers synchronously on the calling thread, so
        // observers must switch to the main thread themselves.
        toastMessageString.onNext(msg)
    }

    internal fun disposeAll() {
        // Ends the toast subscription; the request and load-trigger disposables are not touched
        // here.
        toastMessageDisposable.takeUnless { it.isDisposed }?.dispose()
    }

    fun convertDate(date : String) : String {
        val dtStart = date
        // Turns a stored yyyy-MM-dd date into dd-MMM-yyyy with an English short month name. parse
        // reads a leading date and ignores the rest, so a value with a time part after the date
        // still converts.
        val format = java.text.SimpleDateFormat("yyyy-MM-dd", Locale.US)
        try {
            val formattedDate = format.parse(dtStart)
            val outputFormat = java.text.SimpleDateFormat("dd-MMM-yyyy", Locale.US)
            return outputFormat.format(formattedDate)
        } catch (e: Exception) {
            // Text that does not start with such a date, including an empty string, is returned
            // unchanged instead of failing.
            return date
        }
    }

    //Add photo module

    fun getPictureHeaderOnline(){
        // Filter on the header ID from repo plus Status = 1; it begins with AND and is sent as
        // plain text in @WhereCond.
        var wherecond : String = "AND a.NonConformityHeaderID = "+ repo.getID() +" AND a.Status = 1"
        val jsonArray = JsonArray()
        val params: MutableMap<String, String> = LinkedHashMap<String, String>()
        params["@UniqueDesc"] = "SPT_NonConformity_PictureHeader_Inq"
        params["@WhereCond"] = wherecond
        params["@CurrentPage"] = "1"
        // One page of at most 100 rows is requested, so pictures beyond the hundredth are not
        // fetched.
        params["@PageSize"] = "100"
        params["@SortBy"] = ""

        // Each map entry becomes one object with Params and ParamsValue; LinkedHashMap keeps
        // insertion order, so the array lists @UniqueDesc first and @SortBy last.
        for ((key, value) in params) {
            val jsonObject = JsonObject()
            jsonObject.addProperty("Params", key)
            jsonObject.addProperty("ParamsValue", value)
            jsonArray.add(jsonObject)
        }

        // The connectivity check must complete before andThen subscribes to the inquiry, so no
        // request is made when it fails; the result is delivered to PictureHeaderOnlineObserver on
        // the main thread.
        networkRequest = networkInteractor.hasNetworkConnectionCompletable()
            .andThen(apiService.doInquiry(jsonArray))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // doOnEvent below fires on success and on error alike, so the loading flag set
                // here is cleared whichever way the request ends.
                loadingState.onNext(true)
            }
            .doOnEvent { _, _ ->
                loadingState.onNext(false)
            }
            .subscribeWith(PictureHeaderOnlineObserver(this))
    }

    //Picture
    //local
    fun getPictureHeaderOffline(){
        // Rebuilds repoPicture from the local table on a background thread; the pictureList
        // emission happens on that thread as well.
        doAsync {
            //Repopulate repository
            repoPicture.clear()

            // Placeholder entry placed at index 0, with ID, DocID and header ID 0 and an empty
            // path.
            val j = PictureHeaderEnt("0","0","0","","","True",sessionManager.isNikUserLoggedIn())

            repoPicture.add(j)

            // Stored pictures for the current header ID, converted to PictureHeaderEnt so online
            // and offline rows share one list type.
            val listpicture: List<PictureFindingInqEnt> = daoPictureFinding.queryPictureFindingByHeaderID(repo.getID().toString())
            if(listpicture.size > 0){
                for(i in listpicture){
                    val obj = PictureHeaderEnt(i.getID(),i.getDocID(),i.getNonConformanceHeaderID(),
                        i.getDescription(), i.getImagePath(), i.getStatus(),i.getPengubah())
                    repoPicture.add(obj)
                }
            }

            Log.d("My picture list", repoPicture.toString())
            pictureList.onNext(repoPicture)
        }
    }

    //Comment
    //Online
    fun getCommentOnline() {
        //Set our stuff
        var wherecond : String = "AND a.NonConformityDetailID = "+ repo.getDetailID()
        // Same inquiry shape as getPictureHeaderOnline, filtered on the detail ID instead of the
        // header ID; the reply is handled by CommentOnlineObserver.
        val jsonArray = JsonArray()
        val params: MutableMap<String, String> = LinkedHashMap<String, String>()
        params["@UniqueDesc"] = "SPT_NonConformity_Comment_Inq"
        params["@WhereCond"] = wherecond
        params["@CurrentPage"] = "1"
        params["@PageSize"] = "100"
        params["@SortBy"] = ""

        for ((key, value) in params) {
            val jsonObject = JsonObject()
            jsonObject.addProperty("Params", key)
            jsonObject.addProperty("ParamsValue", value)
            jsonArray.add(jsonObject)
        }

        networkRequest = networkInteractor.hasNetworkConnectionCompletable()
            .andThen(apiService.doInquiry(jsonArray))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                loadingState.onNext(true)
            }
            .doOnEvent { _, _ ->
                loadingState.onNext(false)
            }
            .subscribeWith(CommentOnlineObserver(this))
    }

    //Local
    fun getCommentOffline(){
        // Loads comments for the current detail ID from the local table and publishes a fresh
        // ArrayList, unlike the picture loaders which reuse a shared list.
        doAsync{
            val temp: ArrayList<CommentsEnt> = arrayListOf()

            val listcomments: List<CommentsEnt> = daoComments.queryCommentLuar(repo.getDetailID().toString())

            if(listcomments.size > 0){
                for(i in listcomments){
                    // Each row is copied field by field into a new CommentsEnt before it is added.
                    val j = CommentsEnt(i.getID(), i.getNonConformanceDetailID(), i.getDescription(), i.getPengubah(),i.getStatus(),i.getTokenID(),i.getKodeProyek(),i.getCreatedDate(),
                        i.isSyncPending(),i.getPembuat())
                    temp.add(j)
                }
            }

            Log.d("My App", temp.toString())
            commentList.onNext(temp)
        }
    }

    fun getPictureProgressOnline(){
        // Progress pictures belong to the detail, so the filter uses repo's detail ID rather than
        // the header ID.
        var wherecond : String = "AND a.NonConformityDetailID = "+ repo.getDetailID()
        val jsonArray = JsonArray()
        val params: MutableMap<String, String> = LinkedHashMap<String, String>()
        params["@UniqueDesc"] = "SPT_NonConformity_PictureDetail_Inq"
        params["@WhereCond"] = wherecond
        params["@CurrentPage"] = "1"
        params["@PageSize"] = "100"
        params["@SortBy"] = ""

        for ((key, value) in params) {
            val jsonObject = JsonObject()
            jsonObject.addProperty("Params", key)
            jsonObject.addProperty("ParamsValue", value)
            jsonArray.add(jsonObject)
        }

        // Results go to PictureProgressOnlineObserver on the main thread; the loading flag follows
        // the request as in the other inquiries.
        networkRequest = networkInteractor.hasNetworkConnectionCompletable()
            .andThen(apiService.doInquiry(jsonArray))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                loadingState.onNext(true)
            }
            .doOnEvent { t1, t2 ->
                loadingState.onNext(false)
            }
            .subscribeWith(PictureProgressOnlineObserver(this))
    }

    private fun onPictureProgressLoadingStarted(viewModel: HeaderListDetailViewModelNoBinding, d: Disposable) {
        viewModel.loadingState.onNext(true)
    }


    private fun onPictureProgressLoadingFinished(viewModel: HeaderListDetailViewModelNoBinding, response : HeaderResponse?, error: Throwable?) {
        viewModel.loadingState.onNext(false)
    }

    fun getPictureProgressOffline() {

        // Mirrors getPictureHeaderOffline for progress pictures: clear repoPictureProgress, put
        // the placeholder back at index 0, then append the rows stored for the detail ID.
        doAsync{
            repoPictureProgress.clear()
            var pict = PictureHeaderEnt("0", "0","0","","","True", sessionManager.isNikUserLoggedIn())
            repoPictureProgress.add(pict)
            var pictureListDb = daoPictureProgress.queryPictureProgressByDetailID(repo.getDetailID().toString())

            if(pictureListDb.count() > 0) {
                for (x in 0 until  pictureListDb.count() ) {
                    pict = PictureHeaderEnt(pictureListDb[x].getID(), pictureListDb[x].getDocID(), pictureListDb[x].getNonConformanceHeaderID(), pictureListDb[x].getDescription(), pictureListDb[x].getImagePath(), pictureListDb[x].getStatus(), pictureListDb[x].getPengubah())
                    repoPictureProgress.add(pict)
                }
            }

            Log.d("My picture list", "$repoPictureProgress")
            // Emits the shared repoPictureProgress instance, the same list that onActivityResult
            // and deleteProgressPhotoByID edit later.
            pictureProgressList.onNext(repoPictureProgress)
        }

    }

    /**
     * [End] Function for PictureProgress
     * */

    var description get() = repo.getDescriptionValue()
        set(description) { repo.setDescriptionValue( description.toString()) }

    /**
     * Thin accessors over repo. The CharSequence setters take text straight from input widgets and
     * store it with toString.
     */
    fun getNonConformaceFinding() = repo.getNonConformanceFindingValue()
    fun setNonConformaceFinding(nonConformaceFinding: CharSequence) {repo.setNonConformanceFindingValue( nonConformaceFinding.toString()) }

    fun getCauseDescription() = repo.getCauseDescriptionValue()
    fun setCauseDescription(causeDescription: CharSequence) { repo.setCauseDescriptionValue( causeDescription.toString()) }

    fun getCorrectiveSuggestion() = repo.getCorrectiveSuggestionValue()
    fun setCorrectiveSuggestion(correctiveSuggestion: CharSequence) { repo.setCorrectiveSuggestionValue( correctiveSuggestion.toString()) }

    fun getPicVendor() = repo.getPicVendorValue()
    fun setPicVendor(picVendor: CharSequence) { repo.setPicVendorValue( picVendor.toString()) }

    fun getPreventiveAction() = repo.getPreventiveActionValue()
    fun setPreventiveAction(preventiveAction: CharSequence) { repo.setPreventiveActionValue( preventiveAction.toString()) }

    fun getFollowUpDocumentation() = repo.getFollowUpDocumentation()
    fun setFollowUpDocumentation(followUpDocumentation: CharSequence) { repo.setFollowUpDocumentation( followUpDocumentation.toString()) }

    fun getStopWork() = repo.isStopWork()
    fun setStopWork(stopWork: CharSequence) { repo.setStopWork(stopWork.toString()) }

    fun getInspeksiPositif() = repo.isInspeksiPositif()
    fun setInspeksiPositif(inspeksipositif : Int) { repo.setInspeksiPositif(inspeksipositif) }

    /**
     * Label for the progress button: status ID 3 with the logged-in NIK as assignee gives Awaiting
     * For Approval; every other case, including status 3 for another user, gives Mark Resolved.
     */
    fun getTaskStatus(): String? {
        if (repo.getTaskStatusID() == 3 && repo.getAssignToValue().equals(sessionManager.isNikUserLoggedIn())) {
            return "Awaiting For Approval"
        }
        return "Mark Resolved"
    }

    fun getIsSubmitProgressEnabled(): Boolean {

        // Same condition as getTaskStatus: while the current assignee's task has status 3 the
        // submit button is disabled.
        if(repo.getTaskStatusID() == 3 && repo.getAssignToValue().equals(sessionManager.isNikUserLoggedIn())){
            return false //DISABLED
        }

        return true //ENABLED

    }

    fun getIsSubmitFindingVisible(): Int {

        // Visible only when the status ID is none of 1 to 4 and either there is no assignee, the
        // assignee is someone else, or the flag is NEW or NEWEXISTING. Example: status 0, assignee
        // is the current user and an empty flag give GONE; the same with flag NEW gives VISIBLE.
        if((repo.getAssignToValue() == null || repo.getAssignToValue().equals("") || !repo.getAssignToValue().equals(sessionManager.isNikUserLoggedIn()) || repo.getFlagNew().equals("NEW") || repo.getFlagNew().equals("NEWEXISTING")) && repo.getTaskStatusID() != 1 && repo.getTaskStatusID() != 2 && repo.getTaskStatusID() != 3 && repo.getTaskStatusID() != 4)
            return View.VISIBLE

        return View.GONE
    }

    fun getLayoutReasonVisible() : Int {
        // The reason block shows only for status 0 with a non-empty reason.
        if(repo.getReason() != null && !repo.getReason().equals("") && repo.getTaskStatusID() == 0) {
            return View.VISIBLE
        }
        return View.GONE
    }


    fun getIsSubmitProgressVisible(): Int {


        // Progress submit shows when the current user is the non-empty assignee, the status is not
        // 4 and the flag is neither NEW nor NEWEXISTING.
        if((repo.getAssignToValue() != null && !repo.getAssignToValue().equals(""))  && repo.getAssignToValue().equals(sessionManager.isNikUserLoggedIn()) && repo.getTaskStatusID() != 4 && !repo.getFlagNew().equals("NEW") && !repo.getFlagNew().equals("NEWEXISTING")) {
            return View.VISIBLE
        }

        return View.GONE
    }

    fun getDeclineVisible() :  Int {



        // Decline shows only for status 1 or 2, for the current user as assignee, and outside the
        // NEW and NEWEXISTING flags.
        if((repo.getAssignToValue() != null && !repo.getAssignToValue().equals("-"))  &&   repo.getAssignToValue().equals(sessionManager.isNikUserLoggedIn()) && !repo.getFlagNew().equals("NEW") && !repo.getFlagNew().equals("NEWEXISTING")) {
            if(repo.getTaskStatusID() == 2) {
                return View.VISIBLE
            }
            if(repo.getTaskStatusID() == 1) {
                return View.VISIBLE
            }
        }



        return View.GONE
    }

    // The photo progress layout is shown in every case.
    fun getIsLayoutPhotoProgressVisible() : Int {

        if(repo.getTaskStatusID() == 0 || repo.getAssignToValue() == null || repo.getAssignToValue().equals("") || !repo.getAssignToValue().equals(sessionManager.isNikUserLoggedIn())) {
            if(repo.getTaskStatusID() != 0 && repo.getAssignToValue() != null && !repo.getAssignToValue().equals("") && repo.getCreator().equals(sessionManager.isNikUserLoggedIn()))
                return View.VISIBLE
        }

        return View.VISIBLE
    }

    fun getUpdateProgressEnabled() : Boolean {

        // True when the status is not 0, an assignee is set, and the current user is either that
        // assignee or the creator of the finding.
        if((repo.getTaskStatusID() != 0 && repo.getAssignToValue() != null && !repo.getAssignToValue().equals("") && repo.getAssignToValue().equals(sessionManager.isNikUserLoggedIn())) || (repo.getTaskStatusID() != 0 && repo.getAssignToValue() != null && !repo.getAssignToValue().equals("") && repo.getCreator().equals(sessionManager.isNikUserLoggedIn())))
            return true

        return false
    }

    fun getIsAcceptLayoutVisible() : Int {
        // Accept controls show for the creator once the status ID is 3.
        if(repo.getTaskStatusID() == 3 && repo.getCreator().equals(sessionManager.isNikUserLoggedIn()))
            return View.VISIBLE

        return View.GONE
    }


    /**
     * [End] Functions to determine if certain widgets are visible or not
     * */


    /**
     * Function for Header Detail
     * */

    var targetDate: String get() {

        // Reads the stored target date and formats it for display; a null date becomes an empty
        // string, which convertDate returns unchanged.
        return convertDate(repo.getTargetDateValue().orEmpty())
    }

        set(targetDate) {
        // The setter stores the text as given; the offline saves parse targetDateValue as
        // dd-MMM-yyyy, so a date set here must be in that form for them.
        repo.setTargetDateValue(targetDate.toString())
    }

    /**
     * Raw access to the stored target date, without any format conversion.
     */
    var targetDateString get() = repo.getTargetDateValue()
        set(targetDate) {
        repo.setTargetDateValue(targetDate)
    }


    /**
     * Display form of the inspection date, converted the same way as targetDate.
     */
    fun getInspectionDate() : String {
        return convertDate(repo.getInspectionDateValue().orEmpty())
    }

    fun setInspectionDate(inspectionDate: CharSequence) {
        repo.setInspectionDateValue(inspectionDate.toString())
    }

    fun setInspectionDateString(inspectionDate: String) {
        repo.setInspectionDateValue(inspectionDate)
    }

    // Workcode
    var workCodeID get() = repo.getWorkCodeIDValue()
        set(workCode) {  repo.setWorkCodeIDValue(workCode) }


    // Deskripsi Pekerjaan
    var deskripsiWork get() = repo.getWorkDescription()
        set(deskripsiWork) { repo.setWorkDescription(deskripsiWork) }

    // flag Pekerjaan
    var flagPekerjaan get() = repo.getFlagPekerjaan()
        set(flagPekerjaan) { repo.setFlagPekerjaan(flagPekerjaan) }


    // Floor
    fun getFloorID() = repo.getFloorIDValue() + "|" + repo.getTowerID()
    /**
     * getFloorID returns floor and tower joined by a pipe, so floor F1 and tower T2 give F1|T2,
     * the form of the floor spinner values; this setter stores only the floor part, while the
     * tower goes to repo.towerID.
     */
    fun setFloorID(floorID: String) {  repo.setFloorIDValue(floorID) }


    // Zone
    fun getZoneID() = repo.getZoneIDValue()
    fun setZoneID(zoneID: String) { repo.setZoneIDValue(zoneID) }

    fun getAssignTo() = repo.getAssignToValue()
    /**
     * Assignee NIK; "-" is the no-assignee value that the offline saves test when they compute the
     * submit status.
     */
    fun setAssignTo(assignTo: String) { repo.setAssignToValue(assignTo) }

    var vendorID get() = repo.getVendorIDValue()
        set(vendorID) { repo.setVendorIDValue(vendorID) }


    // Subject
    var subject get() = repo.getSubject()
        set(subject) { repo.setSubject(subject) }

    // Flag
    var flag get() = repo.getTypeValue()
        set(flag) { repo.setTypeValue(flag) }

    // Classification
    fun getClassification() = repo.getClassificationID()
    /**
     * Classification, severity and reduced severity are nullable Int IDs, set from spinner values
     * converted with toInt.
     */
    fun setClassification(classification: Int?) { repo.setClassificationID(classification) }

    // Severity
    fun getSeverity() = repo.getSeverityID()
    fun setSeverity(severity: Int?) { repo.setSeverityID(severity) }

    // Severity Direduce
    fun getSeverityReduced() = repo.getSeverityReduceID()
    fun setSeverityReduced(severityReduced: Int?) { repo.setSeverityReduceID(severityReduced) }



    fun getKeputusan() = repo.getKeputusan()
    fun setKeputusan(keputusan: String?) { repo.setKeputusan(keputusan) }

    var path get() = pathFIle
        set(path) {  pathFIle = path }

    /**
     * [End] Function for Header Detail Info
     * */

    /**
     * Function for Empty Entries
     * */
    fun getEmptyEntries() : ArrayList<CommonEnt> {
        // Single No Data entry with value "-", used when a list request fails so the spinner is
        // not left empty.
        val list : ArrayList<CommonEnt> =  ArrayList()
        list.add(CommonEnt("No Data", "-"))
        return list
    }

//region getData
    private fun getData(
        paramName: String, paramVal: String, arrayRequest: JsonArray,
        list: BehaviorSubject<ArrayList<CommonEnt>>
    ) {
        // Generic online spinner loader: runs the inquiry, reads rows from the Table array in the
        // response message and maps the paramName and paramVal columns to each CommonEnt's label
        // and value.
        networkRequest =
            networkInteractor.hasNetworkConnectionCompletable()
                .andThen(apiService.doInquiry(arrayRequest))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { loadingState.onNext(true) }
                .doOnEvent { _, _ -> loadingState.onNext(false) }
                .subscribeWith(object : DisposableSingleObserver<HeaderResponse>() {
                    // Offline errors go to networkErrors only; other errors go to fetchErrors and
                    // also replace the list with the No Data entry.
                    override fun onError(errorServer: Throwable) {
                        System.out.println(errorServer.toString())

                        if (errorServer is NetworkInteractor.NetworkUnavailableException) {
                            networkErrors.onNext(errorServer)
                        } else {
                            fetchErrors.onNext(errorServer)
                            if (!errorServer.message.isNullOrEmpty()) {
                                Log.d("errorServer", errorServer.message!!)
                            }
                            list.onNext(getEmptyEntries())
                        }
                    }

                    override fun onSuccess(value: HeaderResponse) {
                        Log.d("jsonResult", value.message)
                        try {
                            // message holds a JSON document as text. A missing Table key or column
                            // makes the parser throw, which the catch below logs.
                            val myJsonString = JSONObject(value.message)
                            val myRealJsonArray: JSONArray = myJsonString.getJSONArray("Table")
                            val listDummy = arrayListOf<CommonEnt>()

                            myRealJsonArray?.let {
                                (0 until it.length()).forEach { position ->
                                    val myProduct = myRealJsonArray.getJSONObject(position)

                                    // Column names come from the caller, for example Deskripsi and
                                    // ID for the work list.
                                    val itemOutput = CommonEnt(
                                        myProduct.getString(paramName)
                                            .toString(),
                                        myProduct.getString(paramVal)
                                            .toString()
                                    )
                                    listDummy.add(itemOutput)
                                }
                            }

                            Log.d("My App", listDummy.toString())

                            list.onNext(listDummy)
                            // The passed subject is compared with each list field to pick which
                            // position subject to update; each known list gets its position from
                            // the matching value stored in repo.
                            if (list == worklist) {
                                worklistItemPosition.onNext(
                                    getSpinnerPositionWork(
                                        workCodeID,
                                        listDummy, workDescription
                                    )
                                )
                            }
                            if (list == floorlist) {
                                floorListItemPosition.onNext(
                                    getSpinnerPosition(
                                        getFloorID() + "|" + repo.towerID,
                                        listDummy
                                    )
                                )
                            }
                            if (list == zonelist) {
                                zoneListItemPosition.onNext(
                                    getSpinnerPosition(
                                        getZoneID(),
                                        listDummy
                                    )
                                )
                            }

                            if (list == assignedPicList) {
                                assignedPicListItemPosition.onNext(
                                    getSpinnerPosition(
                                        getAssignTo(),
                                        listDummy
                                    )
                                )
                            }
                            if (list == kodeVendorList) {
                                vendorListItemPosition.onNext(
                                    getSpinnerPosition(
                                        vendorID.toString(),
                                        listDummy
                                    )
                                )
                            }

                            if (list == subjectList) {
                                subjectListItemPosition.onNext(
                                    getSpinnerPosition(
                                        subject.toString(),
                                        listDummy
                                    )
                                )
                            }
                            if (list == classificationList) {
                                classificationListItemPosition.onNext(
                                    getSpinnerPosition(
                                        getClassification().toString(),
                                        listDummy
                                    )
                                )
                            }
                            if (list == severityList) {
                                severityListItemPosition.onNext(
                                    getSpinnerPosition(
                                        getSeverity().toString(),
                                        listDummy
                                    )
                                )
                            }
                            if (list == severityReducedList) {
                                severityReducedListItemPosition.onNext(
                                    getSpinnerPosition(
                                        getSeverityReduced().toString(),
                                        listDummy
                                    )
                                )
                            }
                        } catch (err: Throwable) {
                            // A failure while parsing stops before list.onNext, so the spinner
                            // keeps its previous items and no position is pushed.
                            Log.e("My App", "Could not parse malformed JSON: \"${err.localizedMessage}\"")
                        }
                    }
                }
                )
    }

//region offline
    private fun getDataFromOfflineSubjectHse(
        paramName: String, paramVal: String, arrayRequest: JsonArray,
        list: BehaviorSubject<ArrayList<CommonEnt>>
    ) {
        // Subject list from the HSE failure-effect master rows: description becomes the label and
        // id the value, then the position of the stored subject is pushed.
        doAsync {
            val mylist: List<FailureEffectMasterEnt> =
                daoFailureEffectMaster.queryFailureEffectMasterHse()
            Log.d("log", "get list subject")

            var listDummy = ArrayList<CommonEnt>()
            if (mylist.size > 0) {
                (0 until mylist.size).forEach { position ->
                    val itemOutput = CommonEnt(mylist[position].description, mylist[position].id)
                    listDummy.add(itemOutput)
                }
            }
            Log.d("My App", listDummy.toString())
            list.onNext(listDummy)
            subjectListItemPosition.onNext(
                getSpinnerPosition(
                    subject.toString(),
                    listDummy
                )
            )
        }
    }

    private fun getDataFromOfflineSubjectQnc(
        paramName: String, paramVal: String, arrayRequest: JsonArray,
        list: BehaviorSubject<ArrayList<CommonEnt>>
    ) {
        // Same as the HSE loader but reading the QNC rows; both feed subjectList and
        // subjectListItemPosition.
        doAsync {
            val mylist: List<FailureEffectMasterEnt> =
                daoFailureEffectMaster.queryFailureEffectMasterQnc()
            Log.d("log", "get list subject")

            var listDummy = ArrayList<CommonEnt>()
            if (mylist.size > 0) {
                (0 until mylist.size).forEach { position ->
                    val itemOutput = CommonEnt(mylist[position].description, mylist[position].id)
                    listDummy.add(itemOutput)
                }
            }
            Log.d("My App", listDummy.toString())
            list.onNext(listDummy)
            subjectListItemPosition.onNext(
                getSpinnerPosition(
                    subject.toString(),
                    listDummy
                )
            )
        }
    }

    private fun getDataFromOfflineClassification(
        paramName: String, paramVal: String, arrayRequest: JsonArray,
        list: BehaviorSubject<ArrayList<CommonEnt>>
    ) {
        // Classification rows mapped to description and id; getClassification().toString() turns a
        // null ID into the text null, which is compared as it is.
        doAsync {
            val mylist: List<ClassificationMasterEnt> =
                daoClassificationMaster.queryClassificationMaster()
            Log.d("log", "get list subject")

            var listDummy = ArrayList<CommonEnt>()
            if (mylist.size > 0) {
                (0 until mylist.size).forEach { position ->
                    val itemOutput =
                        CommonEnt(mylist[position].description, mylist[position].id)
                    listDummy.add(itemOutput)
                }
            }
            Log.d("My App", listDummy.toString())
            list.onNext(listDummy)
            classificationListItemPosition.onNext(
                getSpinnerPosition(
                    getClassification().toString(),
                    listDummy
                )
            )
        }
    }

    private fun getDataFromOfflineSeverity(
        paramName: String, paramVal: String, arrayRequest: JsonArray,
        list: BehaviorSubject<ArrayList<CommonEnt>>
    ) {
        doAsync {
            // Severity rows use value, not id, as the item value, so the position search compares
            // the stored severity ID with that value column.
            val mylist: List<SeverityMasterEnt> = daoSeverityMaster.querySeverityMaster()
            Log.d("log", "get list subject")

            var listDummy = ArrayList<CommonEnt>()
            if (mylist.size > 0) {
                (0 until mylist.size).forEach { position ->
                    val itemOutput =
                        CommonEnt(mylist[position].description, mylist[position].value)
                    listDummy.add(itemOutput)
                }
            }
            Log.d("My App", listDummy.toString())
            list.onNext(listDummy)
            severityListItemPosition.onNext(
                getSpinnerPosition(
                    getSeverity().toString(),
                    listDummy
                )
            )
        }
    }

    private fun getDataFromOfflineSeverityReduced(
        paramName: String, paramVal: String, arrayRequest: JsonArray,
        list: BehaviorSubject<ArrayList<CommonEnt>>
    ) {
        doAsync {
            // Reads the same severity master rows as the severity loader; only the target subject
            // and the stored value being matched differ.
            val mylist: List<SeverityMasterEnt> = daoSeverityMaster.querySeverityMaster()
            Log.d("log", "get list subject")

            var listDummy = ArrayList<CommonEnt>()
            if (mylist.size > 0) {
                (0 until mylist.size).forEach { position ->
                    val itemOutput =
                        CommonEnt(mylist[position].description, mylist[position].value)
                    listDummy.add(itemOutput)
                }
            }
            Log.d("My App", listDummy.toString())
            list.onNext(listDummy)
            severityReducedListItemPosition.onNext(
                getSpinnerPosition(
                    getSeverityReduced().toString(),
                    listDummy
                )
            )
        }
    }
//endregion offline

//endregion getData

    // The request parameters are not used here: the dropdowns are loaded from the offline database.
    private fun getDataFromOfflineAssignTo(descriptionKey: String, idKey: String, arrayRequest: JsonArray, subject: BehaviorSubject<ArrayList<CommonEnt>>) {
        // Assignee list from the local assign-to table, labelled by name with the NIK as value,
        // which is what setAssignTo stores.
        doAsync() {
            val dao = daoAssignTo
            val ddl = dao.queryAssignToPIC()
            Log.d("log", "get list subject")
            val ddlArrayList = arrayListOf<CommonEnt>()
            if (ddl.isNotEmpty()) {
                for (i in ddl.indices) {
                    ddlArrayList.add(CommonEnt(ddl[i].nama, ddl[i].NIK))
                }
            }
            Log.d("My App", ddlArrayList.toString())
            subject.onNext(ddlArrayList)
            // The position search uses the stored assignee NIK; as text, a null assignee becomes
            // the word null.
            assignedPicListItemPosition.onNext(getSpinnerPosition(getAssignTo().toString(), ddlArrayList))
        }
    }

    private fun getDataFromOfflineVendor(descriptionKey: String, idKey: String, arrayRequest: JsonArray, subject: BehaviorSubject<ArrayList<CommonEnt>>) {
        doAsync() {
            val dao = daoVendorMaster
            // Vendors labelled by vendor name with the vendor code as value; the stored vendorID
            // is an Int and is compared as its decimal text.
            val ddl = dao.queryVendorMaster()
            Log.d("log", "get list subject")
            val ddlArrayList = arrayListOf<CommonEnt>()
            if (ddl.isNotEmpty()) {
                for (i in ddl.indices) {
                    ddlArrayList.add(CommonEnt(ddl[i].nama_Vendor, ddl[i].kode_Vendor))
                }
            }
            Log.d("My App", ddlArrayList.toString())
            subject.onNext(ddlArrayList)
            vendorListItemPosition.onNext(getSpinnerPosition(vendorID.toString(), ddlArrayList))
        }
    }

    private fun getDataFromOfflinePICVendor(vendorID: String, subject: BehaviorSubject<ArrayList<CommonEnt>>) {
        doAsync() {
            val dao = daoPICVendorMaster
            // PIC vendors are filtered by the vendor ID passed in, so this list depends on the
            // vendor chosen first.
            val ddl = dao.queryPICVendorMaster(vendorID)
            Log.d("log", "get list subject")
            val ddlArrayList = arrayListOf<CommonEnt>()
            if (ddl.isNotEmpty()) {
                for (i in ddl.indices) {
                    ddlArrayList.add(CommonEnt(ddl[i].name, ddl[i].PICVendorID))
                }
            }
            Log.d("My App", ddlArrayList.toString())
            subject.onNext(ddlArrayList)
            // Position is looked up with the stored PIC vendor value.
            picVendorListItemPosition.onNext(getSpinnerPosition(getPicVendor().toString(), ddlArrayList))
        }
    }

    private fun getDataFromOfflineWork(descriptionKey: String, idKey: String, arrayRequest: JsonArray, subject: BehaviorSubject<ArrayList<CommonEnt>>) {
        doAsync() {
            val dao = daoWorkMaster
            // Work items read for the session's project code.
            val ddl = dao.queryWorkMaster(sessionManager.kodeProyek)
            Log.d("log", "get list subject")
            val ddlArrayList = arrayListOf<CommonEnt>()
            if (ddl.isNotEmpty()) {
                for (i in ddl.indices) {
                    ddlArrayList.add(CommonEnt(ddl[i].deskripsi, ddl[i].ID))
                }
            }
            Log.d("My App", ddlArrayList.toString())
            subject.onNext(ddlArrayList)
            // Work matching also takes workDescription into account, so two items with the same ID
            // can be told apart; see getSpinnerPositionWork.
            worklistItemPosition.onNext(getSpinnerPositionWork(workCodeID.toString(), ddlArrayList, workDescription!!))
        }
    }

    private fun getDataFromOfflineFloor(descriptionKey: String, idKey: String, workCodeID: String , arrayRequest: JsonArray, subject: BehaviorSubject<ArrayList<CommonEnt>>) {
        doAsync() {
            val dao = daoFloorMaster
            // Floors for the chosen work code and project; onSpinnerFloorSelected later splits the
            // chosen item's value on the pipe into floor and tower IDs.
            val ddl = dao.queryFloorMaster(workCodeID, sessionManager.kodeProyek)
            Log.d("log", "get list subject")
            val ddlArrayList = arrayListOf<CommonEnt>()
            if (ddl.isNotEmpty()) {
                for (i in ddl.indices) {
                    ddlArrayList.add(CommonEnt(ddl[i].deskripsi, ddl[i].ID))
                }
            }
            Log.d("My App", ddlArrayList.toString())
            subject.onNext(ddlArrayList)
            // Compared with getFloorID(), the floor and tower pair joined by a pipe.
            floorListItemPosition.onNext(getSpinnerPosition(getFloorID()!!, ddlArrayList))
        }
    }

    private fun getDataFromOfflineZone(descriptionKey: String, idKey: String, kodeLokasi: String, kodeZona: String, arrayRequest: JsonArray, subject: BehaviorSubject<ArrayList<CommonEnt>>) {
        doAsync() {
            val dao = daoZoneMaster
            // Zones filtered by location code, zone code and project, the two codes coming from
            // the selected floor item.
            val ddl = dao.queryZoneMaster(kodeLokasi, kodeZona, sessionManager.kodeProyek)
            Log.d("log", "get list subject")
            val ddlArrayList = arrayListOf<CommonEnt>()
            if (ddl.isNotEmpty()) {
                for (i in ddl.indices) {
                    ddlArrayList.add(CommonEnt(ddl[i].deskripsi, ddl[i].ID))
                }
            }
            Log.d("My App", ddlArrayList.toString())
            subject.onNext(ddlArrayList)
            zoneListItemPosition.onNext(getSpinnerPosition(getZoneID().toString(), ddlArrayList))
        }
    }

    /**
     * Builds the inquiry parameters for the work list and hands them to the offline loader
     * together with worklist. mapOf keeps insertion order, so the JSON array lists the entries in
     * the order written.
     */
    fun fetchSpinnerWork() {

        val array = JsonArray()

        val params = mapOf("@UniqueDesc" to "SPT_Pekerjaan_DDL_Mobile_QHSE"
            , "@Kode_Proyek" to  sessionManager.kodeProyek
            , "@StartDate" to "1/1/1753"
            , "@EndDate" to "12/31/9999 11:59:59 PM")

        for ((k,v) in params){
            val `object` = JsonObject()
            `object`.addProperty("Params", k)
            `object`.addProperty("ParamsValue", v)
            array.add(`object`)
        }

        // The list itself comes from the local work table filtered by the session's project code.
        getDataFromOfflineWork("Deskripsi", "ID", array, worklist)

    }

    /**
     * Called from onSpinnerWorkSelected with the selected work ID; it refreshes floorlist and its
     * position, and a floor selection in turn loads the zones.
     */
    fun fetchSpinnerFloor(workCode: String) {

        val array = JsonArray()

        val params = mapOf("@UniqueDesc" to "SPT_SPRZonaKerja_DDL"
                                , "@Mode" to  "Lantai"
                                , "@whereCond" to  "[T_BS_Setting].KodeProject = '" + sessionManager.kodeProyek + "' AND [M_WorkCode].[ID] = '" + workCode + "' "
        )

        for ((k,v) in params){
            val `object` = JsonObject()
            `object`.addProperty("Params", k)
            `object`.addProperty("ParamsValue", v)
            array.add(`object`)
        }

        getDataFromOfflineFloor("Deskripsi", "ID", workCode, array, floorlist)

    }

    /**
     * Zone list for a location and zone code pair, as split from the floor value by
     * onSpinnerFloorSelected.
     */
    fun fetchSpinnerZone(lokasi: String, zona: String) {

        val array = JsonArray()

        val params = mapOf("@UniqueDesc" to "SPT_SPRZonaKerja_DDL"
            , "@Mode" to  "Zona"
            , "@whereCond" to  "[M_Area].Kode_Proyek = '" + sessionManager.kodeProyek + "' AND [M_Area].Kode_Lokasi = '" + lokasi + "'  AND [M_Area].Kode_Zona = '" + zona + "' "
        )

        for ((k,v) in params){
            val `object` = JsonObject()
            `object`.addProperty("Params", k)
            `object`.addProperty("ParamsValue", v)
            array.add(`object`)
        }

        getDataFromOfflineZone("Deskripsi", "ID", lokasi, zona, array, zonelist)

    }


    /**
     * The HSE and QNC variants differ only in which failure-effect master rows feed subjectList.
     */
    fun fetchSpinnerSubjectHse() {
        val array = JsonArray()

        val params = mapOf("@UniqueDesc" to "SP_M_Failure_Effect_DDL"
        )

        for ((k,v) in params){
            val `object` = JsonObject()
            `object`.addProperty("Params", k)
            `object`.addProperty("ParamsValue", v)
            array.add(`object`)
        }

            getDataFromOfflineSubjectHse("Description", "ID", array, subjectList)
    }

    fun fetchSpinnerSubjectQnc() {
        val array = JsonArray()

        val params = mapOf("@UniqueDesc" to "SP_M_Failure_Effect_DDL"
        )

        for ((k,v) in params){
            val `object` = JsonObject()
            `object`.addProperty("Params", k)
            `object`.addProperty("ParamsValue", v)
            array.add(`object`)
        }

        getDataFromOfflineSubjectQnc("Description", "ID", array, subjectList)
    }

    fun fetchSpinnerClassification(type: String) {
        val array = JsonArray()

        val params = mapOf("@UniqueDesc" to "M_NonConformity_Classification_DDL",
            "@currentpage" to "1",
            "@Pagesize" to "1000",
            "@SortBy" to "",
            "@whereCond" to "")

        for ((k,v) in params){
            val `object` = JsonObject()
            `object`.addProperty("Params", k)
            `object`.addProperty("ParamsValue", v)
            array.add(`object`)
        }

        // Fills classificationList from the local classification master.
        getDataFromOfflineClassification("Description", "ID", array, classificationList)
    }

    fun fetchSpinnerSeverity() {
        val array = JsonArray()

        val params = mapOf("@UniqueDesc" to "SP_Ms_Failure_Risk_DDL",
            "@Type" to "1")

        for ((k,v) in params){
            val `object` = JsonObject()
            `object`.addProperty("Params", k)
            `object`.addProperty("ParamsValue", v)
            array.add(`object`)
        }

        // Both severity spinners are filled from the same master rows, each with its own position
        // lookup. They run as two separate background tasks, so their emissions can arrive in
        // either order.
        getDataFromOfflineSeverity("Description", "Value", array, severityList)
        getDataFromOfflineSeverityReduced("Description", "Value", array, severityReducedList)

    }

    /**
     * Assignee list; the condition sent limits the server query to users with a hierarchy, and the
     * spinner is filled from the local assign-to table.
     */
    fun fetchSpinnerAssignTo() {
        val params = LinkedHashMap<String, String>()
        val jsonArrayRequest = JsonArray()
        params.put("@UniqueDesc", "GetList_AssignToo_Inq")
        params.put("@currentpage","1")
        params.put("@Pagesize","1000")
        params.put("@SortBy","");

        var tempAndCondition  =" and M_USER_ROLE.Hierarchy is not null"

        params.put("@whereCond",tempAndCondition);
        for (entry in params.entries) {
            val jsonObject = JsonObject()
            jsonObject.addProperty("Params", entry.key)
            jsonObject.addProperty("ParamsValue", entry.value)
            jsonArrayRequest.add(jsonObject)
        }

        getDataFromOfflineAssignTo("Nama","NIK",jsonArrayRequest, assignedPicList)
    }

    /**
     * Loads one people list by key: HSEMANAGER, PM, SM or INSPECTOR. Any other key does nothing,
     * as the when has no else branch. HSEMANAGER and INSPECTOR read the same DAO query and differ
     * only in the update action.
     */
    fun fetchSpinnerHseManager(type : String){
        when (type) {
            "HSEMANAGER" -> {
                doAsync {
                    val daoHseManager = daoAssignTo.queryHseManagerInspector()
                    val  tempStatusSpinnerType  = ArrayList<CommonEnt>()

                    uiThread {
                        // The query runs on the background thread; the update action is invoked on
                        // the UI thread with uiThread's context and receives the rows, a new empty
                        // list and this view model.
                        HseManagerListUpdate(daoHseManager,tempStatusSpinnerType, this@HeaderListDetailViewModelNoBinding)(it)
                    }
                }
            }
            "PM" -> {
                doAsync {
                    val daoPM = daoAssignTo.queryProjectManager()
                    val  tempStatusSpinnerType  = ArrayList<CommonEnt>()

                    uiThread {
                        ProjectManagerListUpdate(daoPM,tempStatusSpinnerType, this@HeaderListDetailViewModelNoBinding)(it)
                    }
                }
            }
            "SM" -> {
                doAsync {
                    val daoSM = daoAssignTo.querySiteManager()
                    val  tempStatusSpinnerType  = ArrayList<CommonEnt>()

                    uiThread {
                        SiteManagerListUpdate(daoSM,tempStatusSpinnerType, this@HeaderListDetailViewModelNoBinding)(it)
                    }
                }
            }
            "INSPECTOR" -> {
                doAsync {
                    val daoInspector = daoAssignTo.queryHseManagerInspector()
                    val  tempStatusSpinnerType  = ArrayList<CommonEnt>()

                    uiThread {
                        InspectorListUpdate(daoInspector,tempStatusSpinnerType, this@HeaderListDetailViewModelNoBinding)(it)
                    }
                }
            }
        }
    }

    fun fetchSumberdanJenisInspeksi(){
        // Two independent background loads are started; their UI updates can run in either order.
        doAsync {
            val sumberinspeksi = daoHseCategoryEntDao.querySumberInspeksi()
            val  tempfetchSumberInspeksiList  = ArrayList<CommonEnt>()

            uiThread {
                InspectionSourceListUpdate(sumberinspeksi,tempfetchSumberInspeksiList, this@HeaderListDetailViewModelNoBinding)(it)
            }
        }
        doAsync {
            val jenistemuan = daoHseCategoryEntDao.queryJenisTemuan()
            val  tempfetchJenisTemuanList  = ArrayList<CommonEnt>()

            uiThread {
                InspectionFindingTypeListUpdate(jenistemuan,tempfetchJenisTemuanList, this@HeaderListDetailViewModelNoBinding)(it)
            }
        }
    }

    /**
     * Vendor list for the session's project; the spinner is filled from the local vendor master.
     */
    fun fetchVendor() {
        val params = LinkedHashMap<String, String>()
        val jsonArrayRequest = JsonArray()
        params.put("@UniqueDesc", "List_VendorAssign_DDL")
        params.put("@currentpage","1")
        params.put("@Pagesize","1000")
        params.put("@SortBy","");

        var tempAndCondition  =" and Kode_proyek = '"+sessionManager.getKodeProyek()+"' "

        params.put("@whereCond",tempAndCondition);
        for (entry in params.entries) {
            val jsonObject = JsonObject()
            jsonObject.addProperty("Params", entry.key)
            jsonObject.addProperty("ParamsValue", entry.value)
            jsonArrayRequest.add(jsonObject)
        }

        getDataFromOfflineVendor("Nama_Vendor","Kode_Vendor",jsonArrayRequest, kodeVendorList)
    }
    /**
     * Takes the selected vendor's ID and replaces kodePICVendorList with that vendor's PICs.
     */
    fun fetchPICVendor(vendorID : String){
        getDataFromOfflinePICVendor(vendorID, kodePICVendorList)
    }

    /**
     * Step of the online save that attaches the drawing. With no DocID yet and an existing file at
     * the path, the PDF is uploaded and this method is entered again from the upload callback.
     * Otherwise every coordinate gets the current DocID and saveAll runs.
     */
    fun UploadDrawingFile(filenametxtview : String)
    {
        if (DrawingDocIDViewModel.isEmpty() && File(filenametxtview).isFile) return uploadDrawingDocument(filenametxtview)
        var listCoordinate = coordinateList.size
        // Coordinates reference the drawing by DocID, so they are tagged before saveAll serialises
        // coordinateList.
        for (i in 0 until listCoordinate) {
            coordinateList[i].setDocID(DrawingDocIDViewModel)
        }
        // saveAll itself switches to deleteQNC when a delete is in progress.
        saveAll()
    }

    /**
     * A drawing chosen on the device has no document yet: the whole PDF is uploaded first (as
     * HeaderListDetailViewModel.UploadDrawingFile and the sync do) and its new DocID tags the
     * coordinates. A refused upload saves nothing.
     */
    private fun uploadDrawingDocument(filenametxtview: String) {
        // The whole file is read into memory and Base64 encoded into the request; the file name
        // gets a DP_ prefix.
        val req = UploadFileEnt(sessionManager.isNikUserLoggedIn(), "DP_" + File(filenametxtview).name, sessionManager.getUserToken(),
            "AR.03.01", sessionManager.getKodeProyek(), Base64.encodeToString(File(filenametxtview).readBytes(), Base64.DEFAULT), false)
        networkRequest = networkInteractor.hasNetworkConnectionCompletable()
            .andThen(apiService.doUploadFile(Gson().toJson(req).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<HeaderResponse>() {
                override fun onSuccess(value: HeaderResponse) {
                    // On success varOutput becomes the DocID, so the second call to
                    // UploadDrawingFile takes the tagging branch because the DocID is no longer
                    // empty.
                    if (value.isSucceed) {
                        DrawingDocIDViewModel = value.varOutput
                        UploadDrawingFile(filenametxtview)
                    }
                }

                override fun onError(e: Throwable) {
                    // Upload failures are reported like other request errors and no save follows.
                    if (e is NetworkInteractor.NetworkUnavailableException) networkErrors.onNext(e) else fetchErrors.onNext(e)
                }
            })
    }

    fun saveAll() {
        // deleteNonConformity reuses the upload chain that ends in saveAll, so the delete flag
        // diverts that final step to deleteQNC.
        if (isDeleting) return deleteQNC()
        // A failed validateData sends no request; the screen is told through a toast and a
        // ValidateError response instead.
        if(validateData()) {
            val detailList = ArrayList<NonConformityHeaderDetailSaveEnt>()
            // One detail entry with the editable text fields; the detail ID defaults to 0 when
            // repo has none, and its status slot is null, where accept sends 4 and reject sends 6.
            detailList.add(
                NonConformityHeaderDetailSaveEnt(
                    repo.getDetailID() ?: "0",
                    repo.getID().toString(),
                    repo.getAssignToValue(),
                    sessionManager.isNikUserLoggedIn(),
                    "True",
                    description,
                    repo.getTargetDateValue(),
                    repo.getVendorIDValue(),
                    null,
                    getNonConformaceFinding(),
                    getCauseDescription(),
                    getCorrectiveSuggestion(),
                    getPicVendor(),
                    getPreventiveAction(),
                    repo.getInspectedLocation(),
                    repo.getInspectionSourceID(),
                    repo.getInspectionFindingTypeID(),
                    getFollowUpDocumentation(),
                    repo.getSeverityID(),
                    repo.getTargetTime(),
                    repo.isInspeksiPositif()
                )
            )

            //header
            val mySaveHeaderEnt = NonConformityHeaderSaveEnt(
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
                detailList,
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
            // Serialises the header with its detail, the uploaded picture entries in
            // repoPictureOnline and coordinateList.
            val gson = Gson()
            try {
                val requestdescript = gson.toJson(mySaveHeaderEnt)
                lateinit var myreqbody: RequestBody
                try {
                    myreqbody = requestdescript.toRequestBody(
                        "application/json; charset=utf-8".toMediaTypeOrNull()
                    )
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                // Posts the full header to the save endpoint once the connectivity check has
                // completed.
                networkRequest =
                    networkInteractor
                        .hasNetworkConnectionCompletable()
                        .andThen(apiService.doSaveNonConformance(myreqbody)
                        )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(Consumer<Disposable> {
                            // networkRequest still holds the previous request here, because the
                            // assignment happens only after subscribeWith returns; that earlier
                            // request is disposed before the save goes on.
                            networkRequest.dispose()
                            loadingState.onNext(true)
                        })
                        .subscribeWith(object : DisposableSingleObserver<HeaderResponse>() {
                            override fun onError(e: Throwable) {
                                println(e.toString()+"")
                                loadingState.onNext(false)
                                if (e is NetworkInteractor.NetworkUnavailableException)
                                    networkErrors.onNext(e)
                                else
                                    fetchErrors.onNext(e)
                            }

                            // On success the picture queues are cleared, since their contents are
                            // now on the server, and the picture list is reloaded from the server.
                            override fun onSuccess(value: HeaderResponse) {
                                responses.onNext(value)
                                loadingState.onNext(false)
                                repoPictureOffline.clear()
                                repoPictureOnline.clear()
                                getPictureHeaderOnline()
                            }
                        })
            } catch (e: Throwable) {
                Log.e("My App", "Could not parse malformed JSON: \"" + e.localizedMessage + "\"")
            }
        }else  {
            showToast("Ada data yang belum diisi")
            val headerResponse : HeaderResponse = HeaderResponse("ValidateError",false,"")
            responses.onNext(headerResponse)
        }


    }

    // Stores the finding with its pictures and coordinates in the local database,
    // then refreshes the header list and starts a sync when the network is available.
    fun saveAllOffline(filenametxtview: String ,f:FragmentOne?) {

        // The toast is posted before validation, so it appears even when validation then fails.
        showToast("Saving Finding Offline")

        // All database work below runs on a background thread, calling the DAOs directly from it.
        doAsync {

            if (validateData()){

                this@HeaderListDetailViewModelNoBinding.repo.getID()
                this@HeaderListDetailViewModelNoBinding.repo.getDetailID()

                var id: Int?
                var detailID: String
                // New offline records get negative ids, counting down from the lowest one stored
                if (this@HeaderListDetailViewModelNoBinding.repo.getID() == 0){
                    var xId = daoHeader.getLatestNewOfflineID(sessionManager.getKodeProyek())
                    // Example: a latest stored value of -3 gives -4, while a positive value gives
                    // -1. The lookup is per project code.
                    if(xId > 0 ) id = -1 else id =  xId - 1
                }else{
                    id = this@HeaderListDetailViewModelNoBinding.repo.getID()
                }


                if ("${this@HeaderListDetailViewModelNoBinding.repo.getDetailID()}" == "0"){
                    // Same rule for the detail ID, kept as text: a null result counts as 0 and
                    // gives -1, 0 gives -1, and -2 gives -3.
                    var xDetId = daoHeader.getLatestNewOfflineDetailID(sessionManager.getKodeProyek())?:"0"
                    if(xDetId.toInt() > 0 ) detailID = "-1" else detailID =  (xDetId.toInt() - 1).toString()
                }else{
                    detailID = "${this@HeaderListDetailViewModelNoBinding.repo.getDetailID()}"
                }


                val inputDate = SimpleDateFormat("dd-MMM-yyyy", Locale.US)
                val outputDate = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                // Converts the display target date from dd-MMM-yyyy into yyyy-MM-dd plus a
                // midnight time; an unparsable or null date falls back to the fixed timestamp in
                // the catch.
                val dueDate = try {

                    if(repo!!.getTypeValue().equals("INS")){
                        outputDate.format(inputDate.parse(repo!!.getTargetDateValue())!!)+"T00:00:00"
                    }else{
                        outputDate.format(inputDate.parse(repo!!.getTargetDateValue())!!)+"T00:00:00"
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                    "1900-01-01T00:00:00"
                }


                // Offline submit status: assignee "-" gives 0; an assignee with an empty target
                // date gives 1; an assignee with a target date gives 2.
                var submitStatus : Int = 0

                if (repo!!.getAssignToValue() != "-"){
                    submitStatus = if (repo!!.getTargetDateValue() != "") 2 else 1
                }else{
                    submitStatus = 0
                }


                // Local header row: several server-side counters are 0 or null, the logged-in NIK
                // is recorded, and the header and detail IDs computed above are both stored.
                val header = NonConformityHeaderInqEnt(
                    id,
                    0,
                    "",
                    this@HeaderListDetailViewModelNoBinding.towerName,
                    this@HeaderListDetailViewModelNoBinding.repo.getTowerID(),
                    this@HeaderListDetailViewModelNoBinding.floorName,
                    this@HeaderListDetailViewModelNoBinding!!.repo.getFloorIDValue(),
                    this@HeaderListDetailViewModelNoBinding.zoneName,
                    this@HeaderListDetailViewModelNoBinding!!.repo.getZoneIDValue(),
                    this@HeaderListDetailViewModelNoBinding!!.repo.getWorkCodeIDValue(),
                    this@HeaderListDetailViewModelNoBinding!!.repo.getVendorIDValue(),
                    null,
                    this@HeaderListDetailViewModelNoBinding.description,
                    submitStatus,
                    0,
                    this@HeaderListDetailViewModelNoBinding.repo.getAssignToValue(),
                    this@HeaderListDetailViewModelNoBinding!!.repo!!.getSeverityID(),
                    0,
                    0,
                    this@HeaderListDetailViewModelNoBinding.getCorrectiveSuggestion(),
                    this@HeaderListDetailViewModelNoBinding.getNonConformaceFinding(),
                    null,
                    null,
                    null,
                    dueDate,
                    null,
                    null,
                    this@HeaderListDetailViewModelNoBinding!!.sessionManager.isNikUserLoggedIn(),
                    this@HeaderListDetailViewModelNoBinding.workDescription,
                    this@HeaderListDetailViewModelNoBinding.repo.getTypeValue(),
                    "Draft",
                    "New",
                    detailID,
                    null,

                    filenametxtview,
                    this@HeaderListDetailViewModelNoBinding!!.assignToName,
                    this@HeaderListDetailViewModelNoBinding!!.sessionManager.getKodeProyek(),
                    null,
                    null,
                    this@HeaderListDetailViewModelNoBinding.getCauseDescription(),
                    this@HeaderListDetailViewModelNoBinding.getPicVendor(),
                    this@HeaderListDetailViewModelNoBinding.getPreventiveAction(),
                    true,
                    this@HeaderListDetailViewModelNoBinding.repo.getInspectionDateValue(),
                    this@HeaderListDetailViewModelNoBinding.repo.getHseManagerID(),
                    this@HeaderListDetailViewModelNoBinding.repo.getInspectorID(),
                    this@HeaderListDetailViewModelNoBinding.repo.getProjectManagerID(),
                    this@HeaderListDetailViewModelNoBinding.repo.getSiteManagerID(),
                    this@HeaderListDetailViewModelNoBinding.repo.getInspectedLocation(),
                    this@HeaderListDetailViewModelNoBinding.repo.getInspectionSourceID(),
                    this@HeaderListDetailViewModelNoBinding.repo.getInspectionFindingTypeID(),
                    this@HeaderListDetailViewModelNoBinding.repo.getFollowUpDocumentation(),
                    this@HeaderListDetailViewModelNoBinding.repo.isStopWork(),
                    "true",
                    this@HeaderListDetailViewModelNoBinding.repo.getKeputusan(),
                    this@HeaderListDetailViewModelNoBinding.repo.getTargetTime(),
                    "",
                    this@HeaderListDetailViewModelNoBinding.repo.isRead(),
                    this@HeaderListDetailViewModelNoBinding.repo.getKd_TransNonConformity(),
                    this@HeaderListDetailViewModelNoBinding.repo.getFlagPekerjaan(),
                    this@HeaderListDetailViewModelNoBinding.repo.getCreatorName(),
                    this@HeaderListDetailViewModelNoBinding.repo.isInspeksiPositif()
                )

                // The picture and coordinate rows below are keyed by the same header ID.
                daoHeader.insertNCHeader(header)

                if (this@HeaderListDetailViewModelNoBinding!!.repoPictureOffline.size > 0){
                    val x = this@HeaderListDetailViewModelNoBinding!!.repoPictureOffline.size
                    if (x > 0 ){
                        for(i in 0 until x){
                            // Only pictures stored on the device are saved
                            if(this@HeaderListDetailViewModelNoBinding!!.repoPictureOffline[i].getImagePath().contains("storage")){

                                // The latest picture ID is read again for each picture, so each
                                // new ID builds on the row inserted just before it.
                                val maxId = daoPictureFinding.getLatestNewOfflineID()
                                var countId = "-1"
                                if(maxId != null){
                                    if(maxId!!.toInt() > 0 ) countId = "-1" else countId =  (maxId!!.toInt() - 1).toString()
                                }

                                // Sequence number within the header: the highest stored one plus
                                // one.
                                val maxNoUrut = daoPictureFinding.getLatestNoUrut("$id")
                                var nourut = maxNoUrut + 1

                                val pictureEnt = PictureFindingInqEnt(
                                    countId,
                                    nourut,
                                    null,
                                    "$id",
                                    this@HeaderListDetailViewModelNoBinding!!.repoPictureOffline[i].getDescription(),
                                    this@HeaderListDetailViewModelNoBinding!!.repoPictureOffline[i].getImagePath(),
                                    this@HeaderListDetailViewModelNoBinding!!.repoPictureOffline[i].getStatus(),
                                    this@HeaderListDetailViewModelNoBinding!!.repoPictureOffline[i].getPengubah(),
                                    true
                                )
                                daoPictureFinding.insertPictureFinding(pictureEnt)

                            }
                        }

                    }
                }


                // Coordinates are stored only when a drawing file is set; both empty and "-" mean
                // no drawing.
                if(filenametxtview.isNotEmpty() && filenametxtview != "-") {


                    if(this@HeaderListDetailViewModelNoBinding!!.coordinateList.size > 0){

                        // This header's existing coordinates are removed first, so the stored set
                        // matches coordinateList instead of growing with each save.
                        dao.deleteAllCoordinate("$id")

                        val x = this@HeaderListDetailViewModelNoBinding!!.coordinateList.size
                        if (x > 0) {
                            for (i in 0 until x) {
                                // Coordinate ids count down over all stored coordinates, as the
                                // key is table-wide. They rely on the previous insert in this
                                // loop, the same way picture ids do.
                                var xId = dao.getLatestNewOfflineID("$id")
                                var coorID = "-1"
                                if(xId != null){
                                    if(xId!!.toInt() > 0 ) coorID = "-1" else coorID =  (xId!!.toInt() - 1).toString()
                                }

                                val coordinates = CoordinatesInqEnt(
                                    coorID,
                                    "$id",
                                    this@HeaderListDetailViewModelNoBinding!!.coordinateList[i].getDescription(),
                                    this@HeaderListDetailViewModelNoBinding!!.coordinateList[i].getPathX(),
                                    this@HeaderListDetailViewModelNoBinding!!.coordinateList[i].getPathY(),
                                    this@HeaderListDetailViewModelNoBinding!!.coordinateList[i].getPengubah(),
                                    this@HeaderListDetailViewModelNoBinding!!.coordinateList[i].getStatus(),
                                    null,
                                    true
                                )
                                dao.insertCoordinates(coordinates)
                            }
                        }
                    }

                }

                // With a fragment, its header list is reset to page 1 and reloaded from the
                // database, and a sync starts if isNetworkAvailable reports a connection.
                f?.let {
                    it.headerListViewModel.currentPage = 1
                    it.headerListViewModel.fetchHeaderListsOffline()

                    if(isNetworkAvailable(it)){
                        it.headerListViewModel.syncStart()
                    }
                }

            }else{

                // The validation failure toast is posted through uiThread.
                uiThread {
                    this@HeaderListDetailViewModelNoBinding.showToast("Please complete the data")
                }
            }
        }
    }



    /**
     * Variant used without a fragment: the same offline header, picture and coordinate writes,
     * then completion is signalled through loadTriggerObservable.
     */
    fun saveAllOfflineObservable(filenametxtview: String){
        doAsync {
            if(validateData()){
                val locNo = sessionManager.getKodeProyek()
                var nno = repo.getID()
                var nnod = repo.getDetailID().toString()
                // Records created offline get negative ids, counting down from -1
                if (nno == 0) {
                    nno = daoHeader.getLatestNewOfflineID(locNo)
                    nno = when {
                        nno > 0 -> {
                            -1
                        }
                        else -> {
                            nno - 1
                        }
                    }
                }

                // Detail IDs are kept as text; 0 means a new detail that needs a negative ID.
                if (nnod == "0") {
                    nnod = daoHeader.getLatestNewOfflineDetailID(locNo).toString()
                    nnod = when {
                        nnod.toInt() > 0 -> {
                            "-1"
                        }
                        else -> {
                            (nnod.toInt() - 1).toString()
                        }
                    }
                }

                val simpleDateFormat2 = SimpleDateFormat("dd-MMM-yyyy", Locale.US)
                val szDate: Date
                // For INS findings the stored date comes from the inspection date, otherwise from
                // the target date. Both are parsed as dd-MMM-yyyy and written as yyyy-MM-dd with a
                // midnight time, with no fallback if parsing fails.
                szDate = if(repo.getTypeValue().equals("INS")) {
                    simpleDateFormat2.parse(repo.getInspectionDateValue())
                } else {
                    simpleDateFormat2.parse(repo.getTargetDateValue())
                }
                val sdfdate2 = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                var validdat = sdfdate2.format(szDate)
                validdat = validdat + "T00:00:00"

                // Same 0, 1 or 2 submit status as saveAllOffline, written as nested when
                // expressions.
                val xx = when(repo.getAssignToValue()){
                    "-"->{
                        0
                    }
                    else->{
                        when(repo.getTargetDateValue()){
                            ""->{
                                1
                            }
                            else->{
                                2
                            }
                        }
                    }
                }

                // dummyid fills the numeric slots that the other offline saves set to 0.
                val dummyid = 0
                val temp = NonConformityHeaderInqEnt(nno, dummyid,"",towerName,repo.getTowerID(),floorName,repo.getFloorIDValue(),
                    zoneName,repo.getZoneIDValue(),repo.getWorkCodeIDValue(),repo.getVendorIDValue(),null,description,
                    xx, dummyid,repo.getAssignToValue(),repo.getSeverityID(),dummyid,dummyid
                    ,getCorrectiveSuggestion(),getNonConformaceFinding(),null,null,null,validdat,null,null,
                    sessionManager.isNikUserLoggedIn(),workDescription,repo.getTypeValue(),
                    "Draft","New",nnod,null,filenametxtview,assignToName,sessionManager.getKodeProyek(),null,null,
                    getCauseDescription(),getPicVendor(),getPreventiveAction(),true,repo.getInspectionDateValue(),
                    repo.getHseManagerID(),repo.getInspectorID(),repo.getProjectManagerID(),repo.getSiteManagerID(),
                    repo.getInspectedLocation(),repo.getInspectionSourceID(),repo.getInspectionFindingTypeID(),
                    repo.getFollowUpDocumentation(),repo.isStopWork(),"true",repo.getKeputusan(),repo.getTargetTime(),"",repo.isRead(),
                    repo.getKd_TransNonConformity(),repo.getFlagPekerjaan(), repo.getCreatorName(),repo.isInspeksiPositif())

                daoHeader.insertNCHeader(temp)
                if(repoPictureOffline.size > 0){
                    for (i in 0 until repoPictureOffline.size){
                        // Only paths containing storage are stored, as in the other offline saves.
                        if(repoPictureOffline[i].getImagePath().contains("storage") == true) {
                            var shit2 = daoPictureFinding.getLatestNewOfflineID()
                            shit2 = when{
                                shit2 != null ->{
                                    when {
                                        shit2.toInt() > 0 -> {
                                            "-1"
                                        }
                                        else -> {
                                            (shit2.toInt() - 1).toString()
                                        }
                                    }
                                }
                                else ->{
                                    "-1"
                                }
                            }
                            val temppic = PictureFindingInqEnt(shit2,daoPictureFinding.getLatestNoUrut(nno.toString()) + 1, null,
                                nno.toString(),repoPictureOffline[i].getDescription(),repoPictureOffline[i].getImagePath(),repoPictureOffline[i].getStatus(),
                                repoPictureOffline[i].getPengubah(),true)
                            daoPictureFinding.insertPictureFinding(temppic)
                        }
                    }
                }

                if(filenametxtview.isNotEmpty() && filenametxtview != "-"){
                    if(coordinateList.size > 0){
                        dao.deleteAllCoordinate(nno.toString())
                        for (i in 0 until coordinateList.size){
                            // The latest id is looked up again on every pass, so each insert sees
                            // the one before it and the ids run -1, -2, -3 over all headers.
                            var shit1 = dao.getLatestNewOfflineID(nno.toString())
                            shit1 = when{
                                shit1 != null ->{
                                    when {
                                        shit1.toInt() > 0 -> {
                                            "-1"
                                        }
                                        else -> {
                                            (shit1.toInt() - 1).toString()
                                        }
                                    }
                                }
                                else ->{
                                    "-1"
                                }
                            }

                            val temp = CoordinatesInqEnt(shit1,nno.toString(),coordinateList[i].getDescription(),
                                coordinateList[i].getPathX(),coordinateList[i].getPathY(),coordinateList[i].getPengubah(),
                                coordinateList[i].getStatus(),null, true)
                            dao.insertCoordinates(temp)
                        }
                    }
                }

                // After the writes, subscribing to loadTriggerSubject pushes true to
                // loadTriggerBoolean from doOnSubscribe; this subscription is the completion
                // signal.
                loadTriggerDisposable = loadTriggerSubject
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { loadTriggerBoolean.onNext(true) }
                    .doOnComplete { Log.d("completeToast", "complete") }
                    .subscribe()
            } else {
                // On failed validation the loading flag is cleared on the UI thread; no toast is
                // shown here.
                uiThread {
                    loadingState.onNext(false)
                }
            }
        }
    }

    /**
     * Posts a new comment with ID 0 for the current detail, carrying the user's NIK, token,
     * project code and user name.
     */
    fun sendComment(comment: String) {
        val detailID = repo.getDetailID()
        // A detail without an ID is sent as 0.
        val xdetailID = detailID ?: "0"
        val howtoken = CommentsEnt(
            "0",
            xdetailID,
            comment,
            sessionManager.isNikUserLoggedIn(),
            "True",
            sessionManager.getUserToken(),
            sessionManager.getKodeProyek(),
            null,
            true,
            sessionManager.getUserName()
        )
        val gson2 = Gson()
        try {
            val jsonString2 = gson2.toJson(howtoken)
            Log.d("requestdesc", jsonString2)
            lateinit var myreqbody: RequestBody
            try {
                myreqbody = jsonString2.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            } catch (e2: JSONException) {
                e2.printStackTrace()
            }

            // After a successful post the comment list is reloaded from the server; isSucceed
            // false is treated as an expired session.
            networkRequest = networkInteractor.hasNetworkConnectionCompletable()
                .andThen(
                    apiService.doSaveNonConformanceDetailComment(myreqbody)
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // Disposes the previous request still held in networkRequest.
                    networkRequest?.dispose()
                    loadingState.onNext(true)
                }
                .subscribeWith(object : DisposableSingleObserver<HeaderResponse>() {
                    override fun onSuccess(value: HeaderResponse) {
                        if (value.isSucceed == true) {
                            loadingState.onNext(false)
                            getCommentOnline()
                        } else {
                            loadingState.onNext(false)
                            showToast("Session expired, please relogin.")
                        }
                    }

                    override fun onError(e: Throwable) {
                        println(e.toString())
                        loadingState.onNext(false)
                        if (e is NetworkInteractor.NetworkUnavailableException) {
                            networkErrors.onNext(e)
                        } else {
                            fetchErrors.onNext(e)
                        }
                    }
                })
        } catch (e: Throwable) {
            Log.e("My App", "Could not parse malformed JSON: \"" + e.localizedMessage + "\"")
        }
    }

    fun sendCommentOffline(comment: String){
        showToast("Save Comment Offline.")
        doAsync {
            // The ID lookup is scoped to the detail ID passed in.
            val id = daoComments.getLatestNewOfflineID(repo.detailID.toString())

            // offline records get negative IDs, one below the lowest stored so far
            var newOfflineId = "-1"
            if (id != null && id.toInt() <= 0) {
                newOfflineId = (id.toInt() - 1).toString()
            }

            val comentsDataOffline = CommentsEnt(
                newOfflineId, repo.detailID, comment, sessionManager.isNikUserLoggedIn(),
                "true",
                sessionManager.userToken, sessionManager.kodeProyek, null,true,sessionManager.getUserName()
            )

            daoComments.insertComment(comentsDataOffline)

            // Reloads comments from the table so the new row appears; this runs as another
            // background task started from this one.
            getCommentOffline()
        }
    }

    /**
     * Online progress save for the detail: the text fields, target date and time, severity,
     * reduced severity, classification, subject, reason and the progress picture entries in
     * repoPictureProgressOnline go into one request.
     */
    fun saveAllDetail(){
        val requestDesc = NonConformityHeaderDetailSavePictureEnt(
            repo.detailID ?: "0", repo.ID.toString(), repo.assignToValue,
            sessionManager.isNikUserLoggedIn(), "True", description,
            repo.targetDateValue, repoPictureProgressOnline,
            sessionManager.userToken, sessionManager.kodeProyek,
            repo.vendorIDValue, "3", "0",
            repo.severityID, repo.severityReduceID, repo.classificationID,
            repo.subject, getNonConformaceFinding(), getCauseDescription(),
            getCorrectiveSuggestion(), getPicVendor(), getPreventiveAction(),
            repo.targetTime, repo.reason
        )

        val gson = Gson()
        try {
            val jsonInString: String = gson.toJson(requestDesc)
            Log.d("requestdesc", jsonInString)

            lateinit var myreqbody: RequestBody
            try {
                myreqbody = jsonInString.toRequestBody(
                    "application/json; charset=utf-8".toMediaTypeOrNull()
                )
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            // Same connectivity check and threading as the other saves.
            networkRequest = networkInteractor.hasNetworkConnectionCompletable()
                .andThen(apiService.doSaveNonConformanceDetail(myreqbody))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // Disposes the previous request; networkRequest is reassigned only after
                    // subscribeWith returns.
                    networkRequest!!.dispose()
                    loadingState.onNext(true) // setkan observable ke true, kondisi loading
                }
                .subscribeWith(object : DisposableSingleObserver<HeaderResponse>() {
                    public override fun onSuccess(value: HeaderResponse) {
                        responses.onNext(value) // mengirim data jw hasil request body
                        loadingState.onNext(false)

                        // Both progress queues are cleared after the server accepted the save,
                        // then the progress pictures are reloaded from the server.
                        repoPictureProgressOffline.clear()
                        repoPictureProgressOnline.clear()
                        getPictureProgressOnline()

                    }
                    public override fun onError(e: Throwable) {
                        println(e.toString())
                        if (e is NetworkInteractor.NetworkUnavailableException) networkErrors.onNext(
                            e
                        )
                        else fetchErrors.onNext(e)
                    }
                })
        } catch (exception: Throwable) {
            Log.e("My App", "Could not parse malformed JSON: \"" + exception.localizedMessage + "\"")
        }
    }

    /**
     * Offline decline: writes the edited fields and the reason through declineTask, queues local
     * progress pictures, then starts SyncServiceIntent.
     */
    fun declineAllDetailOfflineTask(){
        showToast("Decline Progress Offline Task")
        doAsync {
            val myFormat = SimpleDateFormat("dd-MMM-yyyy", Locale.US)
            // repo.targetDateValue must be in dd-MMM-yyyy; it is stored as yyyy-MM-dd with a
            // midnight time.
            val myDate =
                myFormat.parse(repo.targetDateValue)
            val newFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            val myTarget = newFormat.format(myDate) + "T00:00:00"

            daoHeader.declineTask(
                repo.ID, repo.detailID, repo.descriptionValue,
                myTarget, repo.vendorIDValue,
                repo.severityID, repo.severityReduceID, repo.classificationID,
                repo.subject, repo.nonConformanceFindingValue, repo.causeDescriptionValue,
                repo.correctiveSuggestionValue, repo.picVendorValue, repo.preventiveActionValue,
                repo.reason
            )

            if(repoPictureProgressOffline.size > 0){
                    val images = repoPictureProgressOffline
                    val total = images.size
                    if (total > 0) {
                        for (i in 0 until total) {
                            // only pictures stored locally still need to be queued
                            if (images[i].imagePath.contains("storage")) {
                                val id = daoPictureProgress.getLatestNewOfflineID()
                                // -1 when the table returns no ID or a positive one; otherwise one
                                // below it, so -5 gives -6.
                                var newOfflineId = "-1"
                                if (id != null && id.toInt() <= 0) {
                                    newOfflineId = (id.toInt() - 1).toString()
                                }

                                // The sequence number continues from the highest one stored for
                                // this detail.
                                val counter = daoPictureProgress.getLatestNoUrut(repo.detailID.toString())

                                val dataOffline =
                                    PictureProgressInqEnt(
                                        newOfflineId,
                                        counter + 1, null,
                                        repo.detailID, "",
                                        images[i].description,
                                        images[i].imagePath,
                                        images[i].status,
                                        images[i].pengubah,
                                        true
                                    )
                                daoPictureProgress.insertPictureProgress(dataOffline)
                            }
                        }
                    }
            }

            val intent = Intent(
                context, SyncServiceIntent::class.java
            )
            // Starts SyncServiceIntent after the writes, with a plain Intent carrying no extras.
            context.startService(intent)

        }
    }

    /**
     * Same as declineAllDetailOfflineTask but saves through updateProgress, without the reason.
     */
    fun saveAllDetailOfflineTask(){
        showToast("Saving Progress Offline Task")
        doAsync {
            val myFormat = SimpleDateFormat("dd-MMM-yyyy", Locale.US)
            val myDate =
                myFormat.parse(repo.targetDateValue)
            val newFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            val myTarget = newFormat.format(myDate) + "T00:00:00"

            daoHeader.updateProgress(
                repo.ID, repo.detailID, repo.descriptionValue,
                myTarget, repo.vendorIDValue,
                repo.severityID, repo.severityReduceID, repo.classificationID,
                repo.subject, repo.nonConformanceFindingValue, repo.causeDescriptionValue,
                repo.correctiveSuggestionValue, repo.picVendorValue, repo.preventiveActionValue
            )

            if(repoPictureProgressOffline.size > 0){
                    val images = repoPictureProgressOffline
                    val total = images.size
                    if (total > 0) {
                        for (i in 0 until total) {
                            // only pictures stored locally still need to be queued
                            if (images[i].imagePath.contains("storage")) {
                                val id = daoPictureProgress.getLatestNewOfflineID()
                                var newOfflineId = "-1"
                                if (id != null && id.toInt() <= 0) {
                                    newOfflineId = (id.toInt() - 1).toString()
                                }

                                val counter = daoPictureProgress.getLatestNoUrut(repo.detailID.toString())

                                val dataOffline =
                                    PictureProgressInqEnt(
                                        newOfflineId,
                                        counter + 1, null,
                                        repo.detailID, "",
                                        images[i].description,
                                        images[i].imagePath,
                                        images[i].status,
                                        images[i].pengubah,
                                        true
                                    )
                                daoPictureProgress.insertPictureProgress(dataOffline)
                            }
                        }
                    }
            }

            val intent = Intent(
                context, SyncServiceIntent::class.java
            )
            context.startService(intent)

        }
    }



    /**
     * Fragment variant of the offline progress save: instead of starting the service it refreshes
     * the header list and starts a sync through the header list view model when online.
     */
    fun saveAllDetailOffline(f: FragmentOne?) {
        showToast("Saving Progress Offline")
        doAsync{
            // Parsing the target date has no fallback here, so a date not in dd-MMM-yyyy stops the
            // task before any write.
            val sdf = SimpleDateFormat("dd-MMM-yyyy", Locale.US).parse(repo.targetDateValue)
            val sdf2 = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(sdf)
            val ubahDateFormat = sdf2+"T00:00:00"

            daoHeader.updateProgress(repo.ID,repo.detailID,repo.descriptionValue,
                ubahDateFormat,repo.vendorIDValue, repo.severityID,
                repo.severityReduceID, repo.classificationID, repo.subject,
                repo.nonConformanceFindingValue, repo.causeDescriptionValue, repo.correctiveSuggestionValue,
                repo.picVendorValue, repo.preventiveActionValue)

            if (repoPictureProgressOffline.size> 0){
                for (repoPictureProgressOfflineItem in repoPictureProgressOffline){
                    // only photos still stored on the device are queued for upload
                    if (repoPictureProgressOfflineItem.imagePath.contains("storage")){
                        val latestNewOfflineID = daoPictureProgress.getLatestNewOfflineID()
                        var newIdOffline:String? = "-1"
                        if (latestNewOfflineID != null && latestNewOfflineID.toInt() <=0){
                            newIdOffline = (latestNewOfflineID.toInt()-1).toString()
                        }
                        daoPictureProgress.insertPictureProgress(PictureProgressInqEnt(newIdOffline!!,daoPictureProgress.getLatestNoUrut(repo.detailID.toString())+1
                            ,null,repo.detailID,"",repoPictureProgressOfflineItem.description,
                            repoPictureProgressOfflineItem.imagePath,repoPictureProgressOfflineItem.status,repoPictureProgressOfflineItem.pengubah,true))
                    }

                }
            }

            if (f != null) {
                f.headerListViewModel.currentPage = 1
                f.headerListViewModel.fetchHeaderListsOffline()
                if (isNetworkAvailable(f)) {
                    f.headerListViewModel.syncStart()
                }
            }
        }
    }


    /**
     * Entry point of the online save. Queued photos are uploaded first and the upload callbacks
     * continue the chain; otherwise a drawing file leads to UploadDrawingFile; otherwise saveAll
     * runs directly.
     */
    fun saveNonConformity(filenametxtview: String, PDFDocID:String) {
        if (validateData()){
            // The DocID of an already uploaded drawing, or empty when the drawing still needs
            // uploading.
            DrawingDocIDViewModel = PDFDocID
            if (repoPictureOffline.size > 0) {
                UploadListPhoto(repoPictureOffline,filenametxtview)
            } else{
                if (filenametxtview.isNotEmpty() && filenametxtview != "-") {
                    UploadDrawingFile(filenametxtview)
                } else {
                    saveAll()
                }
            }
            Timber.d("save non conformity clicked")
        } else{
            showToast("Ada data yang belum diisi")
            val response = HeaderResponse("ValidateError",false,"")
            responses.onNext(response)
        }
    }

    /**
     * The offline variants only record the DocID and hand over to the matching save.
     */
    fun saveNonConformityOffline(filenametxtview: String, f: FragmentOne? = null, PDFDocID: String) {
        DrawingDocIDViewModel = PDFDocID
        saveAllOffline(filenametxtview, f)
    }

    fun saveNonConformityOfflineObservable(filenametxtview: String, PDFDocID:String) {
        DrawingDocIDViewModel = PDFDocID
        saveAllOfflineObservable(filenametxtview)
    }

    /**
     * Progress save: queued progress photos are uploaded first, and UploadFileProgressToServer
     * calls saveAllDetail once all are done; otherwise a target date and at least one progress
     * picture are required.
     */
    fun saveNonConformityDetail() {
        if (repoPictureProgressOffline.size > 0) {
            UploadListProgressPhoto(repoPictureProgressOffline)
        } else {
            if (!repo.targetDateValue.isNullOrEmpty()) {
                // the first entry is the empty slot that takes a new photo
                if (repoPictureProgress.size > 1) {
                    saveAllDetail()
                } else {
                    fetchValidations.onNext("Progress photo required to resolve")
                }
            } else{
                fetchValidations.onNext("Target Date must be filled")
            }
        }
        Timber.d("save non conformity detail clicked")
    }

    fun saveNonConformityDetailOffline(f: FragmentOne? = null){
        saveAllDetailOffline(f)
    }

    fun saveNonConformityDetailOfflineTask(){
        saveAllDetailOfflineTask()
    }

    /**
     * Read-only views: hide() keeps callers from casting back to the subject and pushing values.
     */
    val floorList: Observable<ArrayList<CommonEnt>>
        get() = floorlist.hide()


    val workList: Observable<ArrayList<CommonEnt>>
        get() = worklist.hide()

    fun getSubjectList(): Observable<ArrayList<CommonEnt>> = subjectList.hide()

    fun getCommentList(): Observable<ArrayList<CommentsEnt>> = commentList.hide()

    fun getClassificationList(): Observable<ArrayList<CommonEnt>> = classificationList.hide()

    fun getSeverityList(): Observable<ArrayList<CommonEnt>> = severityList.hide()

    fun getSeverityReducedList(): Observable<ArrayList<CommonEnt>> = severityReducedList.hide()


    fun getAssignedPicList(): Observable<ArrayList<CommonEnt>> = assignedPicList.hide()

    val vendorList : Observable<ArrayList<CommonEnt>>
        get() = kodeVendorList.hide()

    fun getKeputusanList(): Observable<ArrayList<CommonEnt>> = keputusanList.hide()

    val pICVendorList : Observable<ArrayList<CommonEnt>>
        get() = kodePICVendorList.hide()

    val inspectorList : Observable<ArrayList<CommonEnt>>
        get() = inspectorNameList.hide()

    fun getHseManagerList(): Observable<ArrayList<CommonEnt>> = hseManagerList.hide()

    fun getProjectManagerList(): Observable<ArrayList<CommonEnt>> = projectManagerList.hide()

    fun getSiteManagerList(): Observable<ArrayList<CommonEnt>> = siteManagerList.hide()

    val inspectorListPosition : Observable<Int>
        get() = inspectorNamePosition.hide()

    val hseManagerListPosition:Observable<Int>
        get() = hseManagerPosition.hide()

    val projectManagerListPosition:Observable<Int>
        get() = projectManagerPosition.hide()

    val siteManagerListPosition:Observable<Int>
        get() = siteManagerPosition.hide()

    fun getSumberInspeksiList(): Observable<ArrayList<CommonEnt>> = sumberInspeksiList.hide()

    fun getJenisTemuanList(): Observable<ArrayList<CommonEnt>> = jenisTemuanList.hide()

    val sumberInspeksiListPosition:Observable<Int>
        get() = sumberInspeksiPosition.hide()

    val jenisTemuanListPosition:Observable<Int>
        get() = jenisTemuanPosition.hide()


    val workListPosition: Observable<Int>
        get() = worklistItemPosition.hide()

    val floorIDPosition: Observable<Int>
        get() = floorListItemPosition.hide()

    val zoneIDPosition: Observable<Int>
        get() = zoneListItemPosition.hide()

    fun getPathOffline(): Observable<String> = pathOffline.hide()


    val subjectListPosition : Observable<Int>
        get() = subjectListItemPosition.hide()

    val classificationListPosition : Observable<Int>
        get() = classificationListItemPosition.hide()


    val severityListPosition : Observable<Int>
        get() = severityListItemPosition.hide()

    val severityReducedListPosition: Observable<Int>
        get() = severityReducedListItemPosition.hide()

    val assignedPicListPosition: Observable<Int>
        get() = assignedPicListItemPosition.hide()

    val vendorListPosition: Observable<Int>
        get() = vendorListItemPosition.hide()

    val keputusanListPosition: Observable<Int>
        get() = keputusanListItemPosition.hide()

    fun getToastMessage(): Observable<String> = toastMessageString.hide()

    fun getPictureHeaderList() : Observable<ArrayList<PictureHeaderEnt>> = pictureList.hide()
    fun networkErrors(): Observable<Throwable> = networkErrors.hide()
    fun fetchErrors(): Observable<Throwable> = fetchErrors.hide()
    /**
     * Validation messages have no default and are not replayed to later subscribers.
     */
    fun fetchValidations() = fetchValidations.hide()
    fun loadingState(): Observable<Boolean> = loadingState.hide()
    fun loadTriggerObservable(): Observable<Boolean> = loadTriggerBoolean.hide()

    fun getPICVendorListPosition() : Observable<Int> = picVendorListItemPosition.hide()
    fun getZoneList() : Observable<ArrayList<CommonEnt>> = zonelist.hide()
    fun getPictureProgressList() : Observable<ArrayList<PictureHeaderEnt>> = pictureProgressList.hide()
    fun getResponse(): Observable<HeaderResponse> = responses.hide()
    fun getResponseApprove(): Observable<HeaderResponse> = responsesApprove.hide()
    fun getResponseReject(): Observable<HeaderResponse> = responsesReject.hide()

    /**
     * Work spinner handler: stores the work ID, sets flagPekerjaan from the label and reloads
     * floors for that work.
     */
    fun onSpinnerWorkSelected(parent: AdapterView<*>) {
        val ddl = parent.selectedItem as CommonEnt
        Log.d("onSpinnerWorkSelected","selected")
        Timber.d("position ${ddl.value}")
        workCodeID = ddl.value
        // A label containing PRELIM gives P; any other label gives W.
        if (ddl.params.contains("PRELIM")){
            flagPekerjaan = "P"
        }else{
            flagPekerjaan = "W"
        }
        fetchSpinnerFloor(ddl.value)
    }

    /**
     * Floor spinner handler: splits the selected value into floor and tower IDs and the label into
     * tower and floor names, then loads the zones.
     */
    fun onSpinnerFloorSelected(parent: AdapterView<*>) {

        val ddl = parent.selectedItem as CommonEnt
        // value holds "<floor ID>|<tower ID>", params holds "<tower> - <floor>"
        val q = ddl.value
        // Example: value F1|T2 gives F1 and T2; dropLastWhile removes empty trailing parts, so
        // F1|T2| gives the same two.
        var outputStrFloor = q.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        Log.d("outputStrFloor0", outputStrFloor[0])
        Log.d("outputStrFloor1", outputStrFloor[1])

        Log.d("outputStrFloor Text",ddl.params)
        // Example: label Tower A - Floor 3 gives Tower A and Floor 3.
        towerName = ddl.params.split(" - ")[0]
        floorName = ddl.params.split(" - ")[1]

        // fetchSpinnerZone receives the floor ID as location code and the tower ID as zone code;
        // the tower and floor IDs are stored right after the zone load is started.
        try {
            fetchSpinnerZone(outputStrFloor[0], outputStrFloor[1])
            repo.towerID = outputStrFloor[1]
            setFloorID(outputStrFloor[0])
        }catch (e:Exception){
            Log.d("exception","no data")
        }
    }

    /**
     * Stores the zone value and keeps its label for the offline row.
     */
    fun onSpinnerZoneSelected(parent: AdapterView<*>) {
        val ddl = parent.selectedItem as CommonEnt
        setZoneID(ddl.value)
        zoneName = ddl.params
    }

    /**
     * Vendor values are numeric codes; toInt turns them into the stored vendorID.
     */
    fun onSpinnerVendorSelected(parent: AdapterView<*>) {
        val ddl = parent.selectedItem as CommonEnt
        vendorID = ddl.value.toInt()
    }



    fun onSpinnerPICSelected(parent: AdapterView<*>) {
        val ddl = parent.selectedItem as CommonEnt
        setAssignTo(ddl.value)
        if (ddl.value != "-"){
            assignToName = ddl.params
        }else{
            assignToName = null
        }
    }

    /**
     * The subject is stored as the selected item's value text.
     */
    fun onSpinnerSubjectSelected(parent: AdapterView<*>) {
        val ddl = parent.selectedItem as CommonEnt
        Timber.d("position ${ddl.value}")
        subject = ddl.value
    }

    fun onSpinnerClassificationSelected(parent: AdapterView<*>) {
        val ddl = parent.selectedItem as CommonEnt
        Timber.d("position ${ddl.value}")
        setClassification(ddl.value.toInt())
    }

    fun onSpinnerSeveritySelected(parent: AdapterView<*>){
        val ddl = parent.selectedItem as CommonEnt
        Timber.d("position ${ddl.value}")
        setSeverity(ddl.value.toInt())
    }

    fun onSpinnerSeverityReducedSelected(parent: AdapterView<*>){
        val ddl = parent.selectedItem as CommonEnt
        Timber.d("position ${ddl.value}")
        setSeverityReduced(ddl.value.toInt())
    }

    /**
     * Handles results from the picture and drawing screens; imageFilePath is the file the caller
     * prepared for the camera or editor. Each picture branch acts only on RESULT_OK.
     */
    fun onActivityResult( requestCode: Int, resultCode: Int, data: Intent?, imageFilePath: String) {
        if (requestCode == EDIT_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // Edited finding picture with ID 1, the header ID from repo and status True; it is
                // queued in repoPictureOffline and shown by adding it to repoPicture.
                val ent = PictureHeaderEnt(
                    "1",
                    "0",
                    repo.ID.toString(),
                    "",
                    imageFilePath,
                    "True",
                    sessionManager.isNikUserLoggedIn()
                )
                repoPictureOffline.add(ent)
                repoPicture.add(ent)

                // Subscribing runs doOnSubscribe at once on the calling thread, which re-emits
                // repoPicture to the screen.
                pictureHeaderDisposable = pictureListSubject
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                        pictureList.onNext(repoPicture)}
                    .subscribe()
            }
        } else if (requestCode == CAMERA_REQUEST_CODE) {
            // Camera finding picture; same as the edit branch except that the ID is 0.
            if (resultCode == Activity.RESULT_OK) {
                val ent = PictureHeaderEnt(
                    "0",
                    "0",
                    repo.ID.toString(),
                    "",
                    imageFilePath,
                    "True",
                    sessionManager.isNikUserLoggedIn()
                )
                repoPictureOffline.add(ent)
                repoPicture.add(ent)

                pictureHeaderDisposable = pictureListSubject
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                        pictureList.onNext(repoPicture)}
                    .subscribe()

            }
        }else if (requestCode == REQUEST_GALLERY_PHOTO) {
            // Gallery picture, with ID 1 like the edit branch.
            if (resultCode == Activity.RESULT_OK) {
                val ent = PictureHeaderEnt(
                    "1",
                    "0",
                    repo.ID.toString(),
                    "",
                    imageFilePath,
                    "True",
                    sessionManager.isNikUserLoggedIn()
                )
                repoPictureOffline.add(ent)
                repoPicture.add(ent)

                pictureHeaderDisposable = pictureListSubject
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                        pictureList.onNext(repoPicture)}
                    .subscribe()

            }
        } else if (requestCode == DRAWING_REQUEST_CODE) {
            if (data != null) {
                // The drawing screen returns its coordinates as a parcelable list; it replaces
                // coordinateList whatever the resultCode.
                coordinateList = data.getParcelableArrayListExtra<CoordinatesEnt>("CoordinateListExtras") as ArrayList<CoordinatesEnt>
            }

        } else if (requestCode == CAMERA_PROGRESS_REQUEST_CODE) {
            // Camera progress picture, keyed on the detail ID.
            if (resultCode == Activity.RESULT_OK) {
                val ent = PictureHeaderEnt(
                    "0",
                    "0",
                    repo.detailID.toString(),
                    "",
                    imageFilePath,
                    "True",
                    sessionManager.isNikUserLoggedIn()
                )

                // Queued first so that the rebuild below includes it.
                repoPictureProgressOffline.add(ent)

                // rebuild the list: placeholder entry first, then online and offline pictures
                repoPictureProgress.clear()
                val entAdder = PictureHeaderEnt(
                    "0",
                    "0",
                    "0",
                    "",
                    "",
                    "True",
                    sessionManager.isNikUserLoggedIn()
                )
                repoPictureProgress.add(entAdder)
                repoPictureProgress.addAll(repoPictureProgressOnline)
                repoPictureProgress.addAll(repoPictureProgressOffline)
                pictureProgressDisposable = pictureProgressListSubject
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                        pictureProgressList.onNext(repoPictureProgress)
                    }
                    .subscribe()

            }

        } else if (requestCode == EDIT_PROGRESS_REQUEST_CODE) {
            // Edited progress picture with ID 1; unlike the camera branch it is appended to the
            // current list without a rebuild.
            if (resultCode == Activity.RESULT_OK) {
                val ent = PictureHeaderEnt(
                    "1",
                    "0",
                    repo.detailID.toString(),
                    "",
                    imageFilePath,
                    "True",
                    sessionManager.isNikUserLoggedIn()
                )

                repoPictureProgressOffline.add(ent)

                repoPictureProgress.add(ent)
                pictureProgressDisposable = pictureProgressListSubject
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                        pictureProgressList.onNext(repoPictureProgress)
                    }
                    .subscribe()

            }

        } else {
            // Any other request code only produces a toast.
            showToast("Unrecognized request code")
        }
    }

    /**
     * Returns the index of the first item whose value equals the given text, or -1. Example:
     * values -, 12, 15 and value 15 give 2; value 20 or null gives -1.
     */
    fun getSpinnerPosition(value: String?, ddlArrayListPIC: ArrayList<CommonEnt>): Int {
        var posValue = -1
        val counter=ddlArrayListPIC.size
        for (i in 0 until counter) {
            if (ddlArrayListPIC[i].value == value) {
                posValue = i
                break
            }
        }
        if (value != null) {
            Log.d("valueSpinner",value)
        }
        return posValue
    }


    // Index of the first item whose value matches; for PRELIM names the item's params must also contain the name.
    fun getSpinnerPositionWork(value: String?, ddlArrayListPIC: ArrayList<CommonEnt>, name: String?): Int {
        // Example: name PRELIM B and two items with value 7 labelled A and PRELIM B give index 1,
        // while a name without PRELIM would give 0.
        var selected = -1
        for ((i, spinnerItem) in ddlArrayListPIC.withIndex()) {
            // name must not be null; it is checked inside the loop, so an empty list returns -1
            // without touching it.
            if (name!!.contains("PRELIM")) {
                if (spinnerItem.value == value && spinnerItem.params.contains(name)) {
                    selected = i
                    break
                }
            } else {
                if (spinnerItem.value == value) {
                    selected = i
                    break
                }
            }
        }
        value?.let { valueSpinner ->
            Log.d("valueSpinner", valueSpinner)
        }
        return selected
    }

    /**
     * Runs UploadListPhotoAction on a background thread with the queued pictures, this view model
     * and the drawing name; the upload callback that continues the save is UploadFileToServer.
     */
    private fun UploadListPhoto(repoPictureOffline: ArrayList<PictureHeaderEnt>, filenametxtview: String) {
        doAsync {
            UploadListPhotoAction(repoPictureOffline,this@HeaderListDetailViewModelNoBinding,filenametxtview)(this)
        }
    }

    private fun UploadListProgressPhoto(repoPictureOffline: ArrayList<PictureHeaderEnt>) {
        doAsync {
            UploadListProgressPhotoAction(repoPictureOffline,this@HeaderListDetailViewModelNoBinding)(this)
        }
    }

    internal fun UploadFileToServer(base64encode: String, filename: String, comments: String, filenametxtview: String,imagePath:String) {
        val folderid = sessionManager.isNikUserLoggedIn()
        val drawingfolder = "AR.03.01"
        val usertoken = sessionManager.getUserToken()
        val projectid = sessionManager.getKodeProyek()
        // Uploaded under the logged-in NIK and the project code, with false in the last slot as in
        // the drawing upload.
        val req = UploadFileEnt(folderid, filename, usertoken, drawingfolder, projectid, base64encode, false)
        val gson = Gson()
        try {
            val tes = gson.toJson(req)
            Log.d("requestupload", tes)
            lateinit var myreqbody: RequestBody
            try {
                val JSON: MediaType? = "application/json; charset=utf-8".toMediaTypeOrNull()
                myreqbody = tes.toRequestBody(JSON)
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            networkRequest = networkInteractor.hasNetworkConnectionCompletable()
                    .andThen(apiService.doUploadFile(myreqbody))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                    }
                    .subscribeWith(object : DisposableSingleObserver<HeaderResponse>() {

                        override fun onError(e: Throwable) {
                            println(e.toString())
                            when (e) {
                                is NetworkInteractor.NetworkUnavailableException -> networkErrors.onNext(e)
                                else -> fetchErrors.onNext(e)
                            }
                        }

                        override fun onSuccess(value: HeaderResponse) {
                            if (value.isSucceed) {
                                // Adds the returned DocID as an online picture with description
                                // QNC and status True, ready to be sent with the header save.
                                val photoData = PictureHeaderEnt("0", value.varOutput, repo.id.toString(), "QNC", "", "True", sessionManager.isNikUserLoggedIn())
                                repoPictureOnline.add(photoData)
                                // Counts the status True entries in repoPictureOnline; entries
                                // with status False, added by deletions, are not counted.
                                val slot = repoPictureOnline.size
                                var slotVal= 0
                                if(slot>0){
                                    for (i in 0 until slot){
                                        if(repoPictureOnline[i].status == "True"){
                                            slotVal +=1
                                        }
                                    }
                                }
                                val file = File(imagePath)
                                // The local copy is deleted once uploaded, and the media scanner
                                // is told so the file drops out of the media index.
                                if (file.exists()) if (file.delete()) {
                                    MediaScannerConnection.scanFile(
                                            context,
                                            arrayOf(imagePath),
                                            null
                                    ) { path, uri ->
                                    }
                                }
                                // The save continues when the count equals the number of queued
                                // pictures. Example: with three queued pictures it continues after
                                // the third success; a failed upload keeps the count short and no
                                // save follows.
                                if(repoPictureOffline.size == slotVal){
                                    // As in saveNonConformity, the drawing is handled before
                                    // saveAll, or saveAll runs when there is no drawing.
                                    if(filenametxtview.isNullOrEmpty() || filenametxtview=="-"){
                                        saveAll()
                                    }else{
                                        UploadDrawingFile(filenametxtview)
                                    }
                                }
                            }
                        }

                    })
        } catch (e: Throwable) {
            Log.e("My App", "Could not parse malformed JSON: \"" + e.localizedMessage + "\"")
        }
    }

    /**
     * Progress counterpart of UploadFileToServer: on the last success it calls saveAllDetail.
     */
    internal fun UploadFileProgressToServer(base64encode: String, filename: String, comments: String,imagePath:String) {
        val folderid = sessionManager.isNikUserLoggedIn()
        val drawingfolder = "AR.03.01"
        val usertoken = sessionManager.getUserToken()
        val projectid = sessionManager.getKodeProyek()
        val req = UploadFileEnt(folderid, filename, usertoken, drawingfolder, projectid, base64encode, false)
        val gson = Gson()
        try {
            val tes = gson.toJson(req)
            Log.d("requestupload", tes)
            lateinit var myreqbody: RequestBody
            try {
                val JSON: MediaType? = "application/json; charset=utf-8".toMediaTypeOrNull()
                myreqbody = tes.toRequestBody(JSON)
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            networkRequest = networkInteractor.hasNetworkConnectionCompletable()
                    .andThen(apiService.doUploadFile(myreqbody))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                    }
                    .subscribeWith(object : DisposableSingleObserver<HeaderResponse>() {

                        override fun onError(e: Throwable) {
                            println(e.toString())
                            when (e) {
                                is NetworkInteractor.NetworkUnavailableException -> networkErrors.onNext(e)
                                else -> fetchErrors.onNext(e)
                            }
                        }

                        override fun onSuccess(value: HeaderResponse) {
                            if (value.isSucceed) {
                                val photoData = PictureHeaderEnt("0", value.varOutput, repo.id.toString(), "QNC", "", "True", sessionManager.isNikUserLoggedIn())
                                repoPictureProgressOnline.add(photoData)
                                val slot = repoPictureProgressOnline.size
                                var slotVal= 0
                                if(slot>0){
                                    for (i in 0 until slot){
                                        if(repoPictureProgressOnline[i].status == "True"){
                                            slotVal +=1
                                        }
                                    }
                                }
                                val file = File(imagePath)
                                if (file.exists()) if (file.delete()) {
                                    MediaScannerConnection.scanFile(
                                            context,
                                            arrayOf(imagePath),
                                            null
                                    ) { path, uri ->
                                    }
                                }
                                // Same counting rule, checked against repoPictureProgressOffline.
                                if(repoPictureProgressOffline.size == slotVal){
                                    saveAllDetail()
                                }
                            }
                        }

                    })
        } catch (e: Throwable) {
            Log.e("My App", "Could not parse malformed JSON: \"" + e.localizedMessage + "\"")
        }
    }

    fun saveNonConformityAccept(){
        saveAllAccept()
        Timber.d("Accept non conformity clicked")
    }

    fun saveNonConformityAcceptOffline(f: FragmentOne? = null){
        saveAllAcceptOffline(f)
        Timber.d("Accept non conformity clicked")
    }

    fun saveNonConformityAcceptOfflineTask(){
        saveAllAcceptOfflineTask()
    }

    /**
     * Accept is a header save with 4 in the detail status slot; the result goes to
     * responsesApprove instead of responses.
     */
    fun saveAllAccept(){
        val detailData = ArrayList<NonConformityHeaderDetailSaveEnt>()
        detailData.add(NonConformityHeaderDetailSaveEnt(
                repo.detailID ?: "0",
                repo.id.toString(),
                repo.assignToValue,
                sessionManager.isNikUserLoggedIn(),
                "True",
                description,
                repo.targetDateValue,
                repo.vendorIDValue,
                "4",
                getNonConformaceFinding(),
                getCauseDescription(),
                getCorrectiveSuggestion(),
                getPicVendor(),
                getPreventiveAction(),
                repo.inspectedLocation,
                repo.inspectionSourceID,
                repo.inspectionFindingTypeID,
                getFollowUpDocumentation(),
                repo.severityID,
                repo.targetTime,
                repo.isInspeksiPositif
        ))

        val req = NonConformityHeaderSaveEnt(repo.id.toString(),
                sessionManager.getKodeProyek(),
                "001",
                repo.floorIDValue,
                repo.zoneIDValue,
                repo.workCodeIDValue,
                "2",
                repo.typeValue,
                sessionManager.isNikUserLoggedIn(),
                sessionManager.isNikUserLoggedIn(),
                "true",
                sessionManager.getUserToken(),
                detailData,
                repoPictureOnline,
                coordinateList,
                repo.inspectionDateValue,
                repo.hseManagerID,
                repo.inspectorID,
                repo.projectManagerID,
                repo.siteManagerID,
                repo.isStopWork,
                repo.keputusan,repo.isRead,repo.flagPekerjaan)
        val gson = Gson()
        try {
            val tes = gson.toJson(req)
            Log.d("requestdesc", tes)
            lateinit var myreqbody: RequestBody
            try {
                val JSON: MediaType? = "application/json; charset=utf-8".toMediaTypeOrNull()
                myreqbody = tes.toRequestBody(JSON)
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            networkRequest = networkInteractor.hasNetworkConnectionCompletable()
                    .andThen(apiService.doSaveNonConformance(myreqbody))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                        // Disposes the request that networkRequest held before this one.
                        networkRequest?.dispose()
                        loadingState.onNext(true)
                    }
                    .subscribeWith(object : DisposableSingleObserver<HeaderResponse>() {

                        override fun onError(e: Throwable) {
                            println(e.toString())
                            when (e) {
                                is NetworkInteractor.NetworkUnavailableException -> networkErrors.onNext(e)
                                else -> fetchErrors.onNext(e)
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
        } catch (e: Throwable) {
            Log.e("My App", "Could not parse malformed JSON: \"" + e.localizedMessage + "\"")
        }
    }

    /**
     * Offline accept: updateProgressAccept marks the detail in the local table, then the header
     * list is refreshed and synced when online.
     */
    fun saveAllAcceptOffline(f: FragmentOne? = null){
        showToast("Accept Work Offline")
        doAsync {
            daoHeader.updateProgressAccept(repo.id,repo.detailID)
            f?.let {
                it.headerListViewModel.apply {
                    currentPage = 1
                    fetchHeaderListsOffline()
                    if(this@HeaderListDetailViewModelNoBinding.isNetworkAvailable(it)){
                        syncStart()
                    }
                }
            }
        }
    }

    /**
     * Variant without a fragment: after the update, loadTriggerObservable is notified by
     * subscribing to loadTriggerSubject.
     */
    fun saveAllAcceptOfflineTask() {
        showToast("Accept Work Offline")
        doAsync {
            daoHeader.updateProgressAccept(repo.id, repo.detailID)
            val observableLoadTrigger =
                loadTriggerSubject
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())


            loadTriggerDisposable = observableLoadTrigger
                .doOnSubscribe {
                    loadTriggerBoolean.onNext(true)
                }
                .doOnComplete {
                    Log.d("completeToast", "complete")
                }
                .subscribe()

        }
    }

    fun saveNonConformityReject() {
        saveAllReject()
        Timber.d("Reject non conformity clicked")
    }

    /**
     * With a fragment argument this delegates to saveAllRejectOffline. A call without arguments
     * resolves to the overload below, because Kotlin prefers the function that needs no default
     * values.
     */
    fun saveNonConformityRejectOfflineTask(f: FragmentOne?= null) {
        saveAllRejectOffline(f)
        Timber.d("Reject non conformity clicked")
    }

    fun saveNonConformityRejectOfflineTask() {
        saveAllRejectOfflineTask()
    }

    /**
     * Reject is the same header save with 6 in the detail status slot, reported on
     * responsesReject.
     */
    fun saveAllReject() {

        val list = arrayListOf<NonConformityHeaderDetailSaveEnt>() //empty list for save request
        var nonconformitydetailsaveent = NonConformityHeaderDetailSaveEnt(
            repo.detailID ?: "0",
            repo.id.toString(),
            repo.assignToValue,
            sessionManager.isNikUserLoggedIn,
            "True",
            description,
            repo.targetDateValue,
            repo.vendorIDValue,
            "6",
            getNonConformaceFinding(),
            getCauseDescription(),
            getCorrectiveSuggestion(),
            getPicVendor(),
            getPreventiveAction(),
            repo.inspectedLocation,
            repo.inspectionSourceID,
            repo.inspectionFindingTypeID,
            getFollowUpDocumentation(),
            repo.severityID,
            repo.targetTime,
            repo.isInspeksiPositif
        )
        list.add(nonconformitydetailsaveent)
        val NewnonConformityHeaderSave = NonConformityHeaderSaveEnt(
            repo.id.toString(),
            sessionManager.kodeProyek,
            "001",
            repo.floorIDValue,
            repo.zoneIDValue,
            repo.workCodeIDValue,
            "2",
            repo.typeValue,
            sessionManager.isNikUserLoggedIn,
            sessionManager.isNikUserLoggedIn,
            "true",
            sessionManager.userToken,
            list,
            repoPictureOnline,
            coordinateList,
            repo.inspectionDateValue,
            repo.hseManagerID,
            repo.inspectorID,
            repo.projectManagerID,
            repo.siteManagerID,
            repo.isStopWork,
            repo.keputusan,
            repo.isRead,
            repo.flagPekerjaan
        )

        val gson = Gson()
        try {

            val requestBody = NewnonConformityHeaderSave
            val requestDesc = gson.toJson(requestBody)
            Log.d("requestdesc", requestDesc)

            lateinit var myreqbody: RequestBody
            try {
                myreqbody = requestDesc.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            // Kept in a local first; networkRequest is assigned after subscribeWith, so
            // doOnSubscribe below still disposes the previous request.
            var doSaveNonConformance: Disposable = networkInteractor.hasNetworkConnectionCompletable()
                    .andThen(apiService.doSaveNonConformance(myreqbody))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                        networkRequest.dispose()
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

            networkRequest = doSaveNonConformance
        } catch (e: Throwable) {
            Log.e("My App", "Could not parse malformed JSON: \"" + e.localizedMessage + "\"")
        }
    }

     /**
      * Offline reject: updateProgressReject marks the detail, then completion is signalled through
      * loadTriggerObservable.
      */
     fun saveAllRejectOfflineTask() {
        showToast("Reject Work Offline")
        doAsync {
            daoHeader.updateProgressReject(repo.id, repo.detailID)
            val observableLoadTrigger =
                loadTriggerSubject
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())


            loadTriggerDisposable = observableLoadTrigger
                .doOnSubscribe {
                    loadTriggerBoolean.onNext(true)
                }
                .doOnComplete {
                    Log.d("completeToast", "complete")
                }
                .subscribe()

        }
    }

    /**
     * Fragment variant: after updateProgressReject the header list reloads page 1 and a sync
     * starts when online.
     */
    fun saveAllRejectOffline(f: FragmentOne?= null) {

        showToast("Reject Work Offline")
        doAsync {
            daoHeader.updateProgressReject(repo.id, repo.detailID)
            f?.let{
                it.headerListViewModel.currentPage = 1
                it.headerListViewModel.fetchHeaderListsOffline()
                if(isNetworkAvailable(f)){
                    it.headerListViewModel.syncStart()
                }
            }
        }
    }

    /**
     * Removes a finding picture. The local row is marked deleted in the background, while the
     * in-memory lists are updated at once on the calling thread.
     */
    fun deletePhotoByID(pictureEnt: PictureHeaderEnt) {
        doAsync {
            daoPictureFinding.updateDeletePic(pictureEnt.id)
        }

        var indexz: Int = 0
        var offlineStatus = false

        // A picture whose path matches a queued offline one is dropped from the display and from
        // the queue, and nothing is sent for it.
        if(repoPictureOffline.size > 0) {
            var idx = 0
            for (i in 0 until repoPictureOffline.size) {
                if (repoPictureOffline[i].imagePath == pictureEnt.imagePath) {

                    // If several display entries share the path, the last one found is removed.
                    for (j in 0 until repoPicture.size) {
                        if (repoPicture[j].imagePath == pictureEnt.imagePath) {
                            idx = j
                        }
                    }
                    repoPicture.removeAt(idx)
                    pictureHeaderDisposable = pictureListSubject
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe {
                                pictureList.onNext(repoPicture)

                            }.subscribe()
                    // indexz keeps the last matching offline position; that single entry is
                    // removed after the loop.
                    offlineStatus = true
                    indexz = i
                }

            }
        }

           if(offlineStatus){
               repoPictureOffline.removeAt(indexz)
           }else{
               // A picture already on the server is instead added with status False to
               // repoPictureOnline, so the next save carries the deletion.
               val ent = PictureHeaderEnt(
                       pictureEnt.id,
                       pictureEnt.docID,
                       pictureEnt.nonConformanceHeaderID,
                       pictureEnt.description,
                       pictureEnt.imagePath,
                       "False",
                       pictureEnt.pengubah
               )
               repoPictureOnline.add(ent)

               var index: Int = 0
               if (repoPicture.size > 0) {
                   for (i in 0 until repoPicture.size) {
                       // The display entry is found by ID here, not by path.
                       if (repoPicture[i].id == pictureEnt.id) {
                           index = i
                       }
                   }
               }
               repoPicture.removeAt(index)
               pictureHeaderDisposable = pictureListSubject
                       .subscribeOn(Schedulers.io())
                       .observeOn(AndroidSchedulers.mainThread())
                       .doOnSubscribe {
                           pictureList.onNext(repoPicture)
                       }.subscribe()
           }

    }

    /**
     * Progress photo object, handling...........................................................................
     */
    fun deleteProgressPhotoByID(pictureEnt: PictureHeaderEnt) {

        //delete from cacheDB picture
        doAsync {
            daoPictureProgress.updateDeletePic(pictureEnt.id)
        }


        var isremoved = 0
        var offlineremoved = 0
        var indexToLookAt = 0

        // Progress counterpart of deletePhotoByID: a queued progress picture is matched by path
        // first.
        repoPictureProgressOffline.forEachIndexed { index, i ->
            if (i.imagePath == pictureEnt.imagePath) {
                for ((indexprog, i) in repoPictureProgress.withIndex()) {
                    if (i.imagePath == pictureEnt.imagePath) {
                        indexToLookAt = indexprog
                    }
                }
                repoPictureProgress.removeAt(indexToLookAt)
                pictureProgressDisposable = pictureProgressListSubject
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                        pictureProgressList.onNext(repoPictureProgress)
                    }
                    .subscribe()

                isremoved = 1
                offlineremoved = index
            }
        }
        // Removal from the queue happens after forEachIndexed, because removing during the
        // iteration would break the iterator walking the list.
        if (isremoved == 1) {
            repoPictureProgressOffline.removeAt(offlineremoved)
        }

        // Not stored offline only: queue it with status "False" in the online list
        if (isremoved == 0) {
            val imgent = PictureHeaderEnt(
                pictureEnt.id,
                pictureEnt.docID,
                pictureEnt.nonConformanceHeaderID,
                pictureEnt.description,
                pictureEnt.imagePath,
                "False",
                pictureEnt.pengubah
            )
            repoPictureProgressOnline.add(imgent)
            indexToLookAt = 0
            repoPictureProgress.forEachIndexed { index, i ->
                if (i.id == pictureEnt.id) {
                    indexToLookAt = index
                }
            }
            repoPictureProgress.removeAt(indexToLookAt)
            pictureHeaderDisposable = pictureProgressListSubject
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    pictureProgressList.onNext(repoPictureProgress)
                }
                .subscribe()
        }
    }
    /**
     * Progress photo object, handling........................................................................... END
     */

    /**
     * Drawing PDF handle object...........................................................................
     */
    fun isExternalStorageWritable(): Boolean {
        // MEDIA_MOUNTED means read and write access; the readable check also accepts
        // MEDIA_MOUNTED_READ_ONLY.
        return Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()
    }

    fun isExternalStorageReadable(): Boolean {
        return Environment.getExternalStorageState() in
                setOf(Environment.MEDIA_MOUNTED, Environment.MEDIA_MOUNTED_READ_ONLY)
    }

    /**
     * Writes the downloaded PDF into the public Downloads folder under the given name, overwriting
     * any file of that name, then records the path in path, in the local header row and in
     * pathOffline.
     */
    fun getPublicDownloadStorageDir(filename: String, dataToWrite: ByteArray): String {
        val file = File(
            Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS + "/"
            ), filename
        )
        file.createNewFile()
        file.writeBytes(dataToWrite)
        path = file.absolutePath.toString()
        // repo.id must be set; the DAO stores the path for that header.
        daoHeader.updatePDFPath(repo.id!!, file.absolutePath.toString())
        pathOffline.onNext(file.absolutePath.toString())
        return file.absolutePath
    }

    /**
     * Resolves the drawing for the finding. Without an online path, path and pathOffline become
     * "-". A CISUploads path is downloaded over the network on the calling thread, so this must
     * not run on the main thread; any other path is used as it is.
     */
    fun downloadPDFDrawing() {
        if (repo.onlinePath != null) {
            // The known DocID is kept so UploadDrawingFile tags the coordinates instead of
            // uploading the drawing again.
            DrawingDocIDViewModel = repo.docID.toString()
        } else {
            path = "-"
            pathOffline.onNext("-")
            return
        }
        if (repo.onlinePath!!.contains("CISUploads")) {
            // The full URL is the configured base from sessionManager followed by the stored path.
            val url = URL(sessionManager.urlConfig + repo.onlinePath)
            val conn = url.openConnection()
            val content = conn.content as InputStream
            // use closes the stream after it has been read fully.
            val dataInBytes = content.use { Util.toByteArray(it) }
            val pdfname = sessionManager.urlConfig + repo.onlinePath
            // The file name is the part after the last slash, so a path ending in /x.pdf gives
            // x.pdf.
            val filename = pdfname.substring(pdfname.lastIndexOf("/") + 1)
            getPublicDownloadStorageDir(filename, dataInBytes)
        } else {
            path = repo.onlinePath.toString()
            pathOffline.onNext(repo.onlinePath.toString())
        }


    }

    /**
     * Spinner variant: the name may carry a suffix after ##, which is cut off, so a.pdf##7 is
     * saved as a.pdf. The local header row is not updated here.
     */
    fun getPublicDownloadStorageDirSpinner(filename: String, dataToWrite: ByteArray): String {
        val realfilename = filename.split("##")[0]
        val file = File(
            Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS + "/"
            ), realfilename
        )
        file.createNewFile()
        file.writeBytes(dataToWrite)

        path = file.absolutePath.toString()
        Log.d("DrawingDownloaded", file.absolutePath.toString())
        pathOffline.onNext(file.absolutePath.toString())
        return file.absolutePath.toString()
    }

    /**
     * Empty input means no drawing; otherwise the same download rule as downloadPDFDrawing, except
     * that the given path is already a full URL.
     */
    fun downloadPDFDrawingSpinner(pdfPath: String) {
        if (pdfPath == "") {
            path = "-"
            pathOffline.onNext("-")
            return
        }
        if (pdfPath.contains("CISUploads")) {
            val url = URL(pdfPath)
            val conn = url.openConnection()
            val content = conn.content as InputStream
            val dataInBytes = Util.toByteArray(content)
            val pdfname = pdfPath
            val filename = pdfname.substring(pdfname.lastIndexOf("/") + 1)
            getPublicDownloadStorageDirSpinner(filename, dataInBytes)

        } else {
            path = pdfPath.toString()
            pathOffline.onNext(pdfPath.toString())
        }


    }

    /**
     * Drawing PDF object...........................................................................
     */
    fun fetchAnnotationData() {
        // Tells the screen a load is running before the request starts.
        pathOffline.onNext("Loading...")
        coordinateListEdit.clear()

        val jsonArr = JsonArray()
        val params = mutableMapOf<String, String>()
        params.put("@UniqueDesc", "T_NonConformity_Coordinate_Inq")
        // Active coordinates of this header ID; FetchAnnotationDataNoBindingObserver handles the
        // result.
        params.put(
            "@whereCond",
            " AND a.NonConformityHeaderID = '" + repo.id.toString() + "' AND a.[Status] = 1"
        )
        params.put("@SortBy", "")

        for (entry in params.entries) {
            val jsonData = JsonObject()
            jsonData.addProperty("Params", entry.key)
            jsonData.addProperty("ParamsValue", entry.value)
            jsonArr.add(jsonData)
        }

        networkRequest = networkInteractor.hasNetworkConnectionCompletable()
            .andThen(apiService.doInquiry(jsonArr))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                loadingState.onNext(true)
            }
            .doOnEvent { listdata, throwable ->
                loadingState.onNext(false)
            }
            .subscribeWith(FetchAnnotationDataNoBindingObserver(this))
    }

    fun fetchAnnotationDataSummary() {
        coordinateListEditSummary.clear()

        val jsonArr = JsonArray()
        val params = mutableMapOf<String, String>()
        params.put("@UniqueDesc", "T_NonConformity_Coordinate_Inq")
        // Filters on repo.docID instead of the header ID; FetchAnnotationDataSummaryObserver
        // handles the result.
        params.put(
            "@whereCond",
            " AND a.DocID = '" + repo.docID.toString() + "' AND a.[Status] = 1"
        )
        params.put("@SortBy", "")

        for (entry in params.entries) {
            val jsonData = JsonObject()
            jsonData.addProperty("Params", entry.key)
            jsonData.addProperty("ParamsValue", entry.value)
            jsonArr.add(jsonData)
        }

        networkRequest = networkInteractor.hasNetworkConnectionCompletable()
            .andThen(apiService.doInquiry(jsonArr))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                loadingState.onNext(true)
            }
            .doOnEvent { listdata, throwable ->
                loadingState.onNext(false)
            }
            .subscribeWith(FetchAnnotationDataSummaryObserver(this))
    }

    /**
     * Offline annotation load: copies the stored coordinates of the header into
     * coordinateListEdit, adding repo.taskStatusID to each, then starts
     * FetchAnnotationDataOfflineAction as a further background task.
     */
    fun fetchAnnotationDataOffline() {
        // Cleared on the calling thread before the background read starts.
        coordinateListEdit.clear()
        doAsync {
            var listdata = ArrayList<CoordinatesEnt>()
            var datacoor = dao.queryCoordinatesByHeaderID(repo.id.toString())
            if (datacoor!!.size > 0) {
                for (i in 0..(datacoor!!.size - 1)) {
                    listdata.add(
                        CoordinatesEnt(
                            datacoor[i].id,
                            datacoor[i].nonConformanceHeaderID,
                            datacoor[i].description,
                            datacoor[i].pathX,
                            datacoor[i].pathY,
                            datacoor[i].pengubah,
                            datacoor[i].status,
                            datacoor[i].docID,
                            repo.taskStatusID!!
                        )
                    )
                }
            }

            coordinateListEdit.addAll(
                listdata
            )
            Log.d("My App", listdata.toString())
            // Started only after coordinateListEdit has been filled, so the action sees the loaded
            // coordinates.
            doAsync(
                task = FetchAnnotationDataOfflineAction(
                    this@HeaderListDetailViewModelNoBinding
                )
            )
        }
    }

    /**
     * INSERT ANNOTATION........................................................................
     */

    fun saveToOfflineCoordinates(listdata: CoordinatesInqEnt) {
        // Inserts one coordinate row on a background thread; no ID is assigned here.
        doAsync {
            dao.insertCoordinates(
                listdata
            )
        }
    }


    /**
     * INSERT ANNOTATION END
     */

    /**
     * INSERT COMMENTS........................................................................
     */
    fun saveToOfflineComments(listdata: CommentsEnt) {
        // Runs SaveToOfflineCommentsAction as the background task.
        doAsync(
            task = SaveToOfflineCommentsAction(listdata, this@HeaderListDetailViewModelNoBinding)
        )
    }
    /**
     * INSERT COMMENTS END
     */

    fun validateData(): Boolean {
        // Example: target date set, type INS and an empty inspection date give false; the same
        // with any other type gives true. An empty target date always gives false.
        val targetDateIsNotEmpty = repo.targetDateValue != ""
        val inspectionDateIsNotEmpty = repo.inspectionDateValue != ""
        val isNCdanHasInspDate = repo.typeValue == "INS"

        return targetDateIsNotEmpty && (inspectionDateIsNotEmpty || !isNCdanHasInspDate)
    }

    fun saveToOfflinePictureFinding(listdata : PictureFindingInqEnt) {
        doAsync {
            daoPictureFinding.insertPictureFinding(listdata)
        }
    }

    fun saveToOfflinePictureProgress(listdata : PictureProgressInqEnt) {
        doAsync {
            daoPictureProgress.insertPictureProgress(listdata)
        }
    }

    /**
     * Online delete: the same header save as saveAll but with false in the detail and header
     * status flags. It clears isDeleting first, so a later save is not turned into a delete.
     */
    fun deleteQNC(
    ) {
        isDeleting = false
        if(validateData()){
            val listHeaderDetail = ArrayList<NonConformityHeaderDetailSaveEnt>()
            listHeaderDetail.add(
                NonConformityHeaderDetailSaveEnt(
                    repo.detailID?: "0",
                    repo.ID.toString(), repo.assignToValue, sessionManager.isNikUserLoggedIn(), "false",
                    description, repo.targetDateValue, repo.vendorIDValue,
                    null, getNonConformaceFinding(), getCauseDescription(), getCorrectiveSuggestion(), getPicVendor(),
                    getPreventiveAction(), repo.inspectedLocation, repo.inspectionSourceID, repo.inspectionFindingTypeID, getFollowUpDocumentation(), repo.severityID, repo.targetTime, repo.isInspeksiPositif
                )
            )
            val dataQNC = NonConformityHeaderSaveEnt(
                repo.ID.toString(), sessionManager.kodeProyek, "001", repo.floorIDValue, repo.zoneIDValue, repo.workCodeIDValue,
                "2", repo.typeValue, sessionManager.isNikUserLoggedIn(), sessionManager.isNikUserLoggedIn(), "false",
                sessionManager.userToken, listHeaderDetail, repoPictureOnline, coordinateList, repo.inspectionDateValue,
                repo.hseManagerID, repo.inspectorID, repo.projectManagerID, repo.siteManagerID, repo.isStopWork,
                repo.keputusan, repo.isRead, repo.flagPekerjaan
            )
            val gson = Gson()
            try
            {
                var jsonString: String = gson.toJson(dataQNC)
                lateinit var myreqbody : RequestBody

                try {
                    myreqbody = jsonString.toRequestBody(
                        "application/json; charset=utf-8".toMediaTypeOrNull())
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                networkRequest = networkInteractor.hasNetworkConnectionCompletable()
                    .andThen(apiService.doSaveNonConformance(myreqbody))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                        // The result goes to DeleteQncObserver; the previous request is disposed
                        // on subscribe as in saveAll.
                        networkRequest?.dispose()
                        loadingState.onNext(true) }
                    .subscribeWith(
                        object: DeleteQncObserver(this@HeaderListDetailViewModelNoBinding){}
                    )


            }
            catch (ex:Throwable)
            {
                Log.e("My App", "Could not parse malformed JSON: \"" + ex.localizedMessage + "\"")
            }
        }else{
            showToast("Ada data yang belum diisi")
            val respond = HeaderResponse("ValidateError", false, "")
            responses.onNext(respond)
        }
    }

    /**
     * Offline delete mirrors saveAllOffline, but writes false in the flag slot where the save
     * writes true, and computes IDs and the due date inline.
     */
    fun deleteQNCOffline(filenametxtview : String, f: FragmentOne? = null ) {
        showToast("Saving Finding Offline")
        doAsync {
            if(validateData()) {
                // Header ID: repo's when set, else one below the latest offline ID, or -1 when
                // that is positive.
                val dataQNC = NonConformityHeaderInqEnt(
                    if(repo.ID == 0){
                        val latestIndex = daoHeader.getLatestNewOfflineID(sessionManager.kodeProyek)
                        if(latestIndex>0) -1 else latestIndex-1
                    }else{
                        repo.ID
                    },
                    0, "", towerName, repo.towerID, floorName, repo.floorIDValue, zoneName, repo.zoneIDValue, repo.workCodeIDValue,
                    repo.vendorIDValue,null, description,
                    // 0 = not assigned, 1 = assigned without target date, 2 = assigned with target date
                    if(repo.assignToValue != "-") { if(repo.targetDateValue != "") 2 else 1 } else 0,
                    0, repo.assignToValue, repo.severityID, 0,
                    0, getCorrectiveSuggestion(), getNonConformaceFinding(), null, null, null, {

                        // Inline lambda converting the target date to yyyy-MM-dd with midnight; an
                        // unparsable date throws here rather than falling back.
                        val notformatdate = SimpleDateFormat("dd-MMM-yyyy", Locale.US)

                        val currentdate = notformatdate.parse(repo.targetDateValue)

                        val date = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(currentdate)

                        val time = "00:00:00"
                        date+"T"+time
                    }(), null, null, sessionManager.isNikUserLoggedIn(),
                    workDescription, repo.typeValue, "Draft", "New",
                    if(repo.detailID.toString() == "0") {
                        // Detail ID rule as elsewhere: 0 in repo means a new negative detail ID.
                        if(Integer.parseInt(daoHeader.getLatestNewOfflineDetailID(sessionManager.kodeProyek)) > 0){
                            "-1"
                        }else{
                            val latestIndex = daoHeader.getLatestNewOfflineDetailID(sessionManager.kodeProyek)
                            (Integer.parseInt(latestIndex) -1).toString()
                        }
                    } else {
                        repo.detailID.toString()
                    },
                    null, filenametxtview, assignToName, sessionManager.kodeProyek,
                    null, null, getCauseDescription(), getPicVendor(), getPreventiveAction(), true,
                    repo.inspectionDateValue, repo.hseManagerID, repo.inspectorID, repo.projectManagerID, repo.siteManagerID,
                    repo.inspectedLocation, repo.inspectionSourceID, repo.inspectionFindingTypeID, repo.followUpDocumentation, repo.isStopWork, "false",
                    repo.keputusan, "", "", repo.isRead, repo.kd_TransNonConformity, repo.flagPekerjaan, repo.creatorName, repo.isInspeksiPositif

                )

                daoHeader.insertNCHeader(dataQNC)

                // Insert Foto Finding
                if(repoPictureOffline.isNotEmpty()){
                    repoPictureOffline.forEach {
                        // Picture ID and sequence number are computed per picture from the DAO,
                        // against the header ID stored in dataQNC.
                        if(it.imagePath.contains("storage")) {
                            val listdata = PictureFindingInqEnt(
                                if(daoPictureFinding.getLatestNewOfflineID() != null){
                                    if(Integer.parseInt(daoPictureFinding.getLatestNewOfflineID()) > 0 ){
                                        "-1"
                                    }else{
                                        (Integer.parseInt(daoPictureFinding.getLatestNewOfflineID()) -1).toString()
                                    }
                                } else {
                                    "-1"
                                } ,
                                daoPictureFinding.getLatestNoUrut(dataQNC.ID.toString())+1,
                                null,
                                dataQNC.ID.toString(),
                                it.description,
                                it.imagePath,
                                it.status,
                                it.pengubah,
                                true)
                            daoPictureFinding.insertPictureFinding(listdata)
                        }
                    }
                }

                if(filenametxtview.isNotEmpty() && filenametxtview != "-") {
                    if(coordinateList.size>0){
                        // This header's coordinates are replaced as a whole set.
                        dao.deleteAllCoordinate(dataQNC.ID.toString())
                        coordinateList.forEach {
                            // Save data coordinate
                            val dataCoordinate = CoordinatesInqEnt(
                                if (dao.getLatestNewOfflineID(dataQNC.ID.toString()) != null) {
                                    if (Integer.parseInt(dao.getLatestNewOfflineID(dataQNC.ID.toString())) > 0) {
                                        "-1"
                                    } else {
                                        (Integer.parseInt(dao.getLatestNewOfflineID(dataQNC.ID.toString())) - 1).toString()
                                    }
                                } else {
                                    "-1"
                                },
                                dataQNC.ID.toString(),
                                it.description,
                                it.pathX,
                                it.pathY,
                                it.pengubah,
                                it.status,
                                null,
                                true
                            )
                            dao.insertCoordinates(dataCoordinate)
                        }

                    }

                }

                if(f != null){
                    f.headerListViewModel.currentPage = 1
                    f.headerListViewModel.fetchHeaderListsOffline()
                    // Cek koneksi internet
                    if(isNetworkAvailable(f)) {
                        f.headerListViewModel.syncStart()
                    }
                }

            }else{
                showToast("Ada data yang belum diisi")
            }
        }
    }

    /**
     * Offline delete for use without a fragment; ends with the load-trigger signal instead of a
     * list refresh.
     */
    fun deleteQNCOfflineTask(filenametxtview: String) {

        showToast("Saving Finding Offline")

        doAsync {
            if (validateData()) {
                var tempHeaderID: Int?
                var tempDetailID: String

                if (repo.id == 0) {
                    val tempOffline = daoHeader.getLatestNewOfflineID(sessionManager.kodeProyek)

                    tempHeaderID = if (tempOffline > 0) {
                        -1
                    } else {
                        tempOffline - 1
                    }
                } else {
                    tempHeaderID = repo.id
                }

                if (repo.detailID.toString() == "0") {
                    val tempDetailOfflineID = daoHeader.getLatestNewOfflineDetailID(sessionManager.kodeProyek)
                    tempDetailID = if (tempDetailOfflineID.toInt() > 0) {
                        "-1"
                    } else {
                        (tempDetailOfflineID.toInt() - 1).toString()
                    }
                } else {
                    tempDetailID = repo.detailID.toString()

                }

                var temptargetDateValue = SimpleDateFormat("dd-MMM-yyyy", Locale.US).parse(repo.targetDateValue)
                var temptargetDateValueString = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(temptargetDateValue) + "T00:00:00"

                // Same 0, 1 or 2 submit status as the other offline saves.
                val statusSelected = if (repo.assignToValue == "-") 0 else if (repo.targetDateValue == "") 1 else 2
                val toServer: NonConformityHeaderInqEnt = NonConformityHeaderInqEnt(
                        tempHeaderID, 0, "", towerName, repo.towerID, floorName,
                        repo.floorIDValue, zoneName, repo.zoneIDValue, repo.workCodeIDValue,
                        repo.vendorIDValue, null, description, statusSelected, 0, repo.assignToValue, repo.severityID, 0, 0, getCorrectiveSuggestion(), getNonConformaceFinding(), null, null, null,
                        temptargetDateValueString, null, null, sessionManager.isNikUserLoggedIn, workDescription, repo.typeValue, "Draft", "New", tempDetailID, null, filenametxtview, assignToName, sessionManager.kodeProyek, null, null, getCauseDescription(), getPicVendor(), getPreventiveAction(), true, repo.inspectionDateValue, repo.hseManagerID, repo.inspectorID, repo.projectManagerID,repo.siteManagerID,repo.inspectedLocation, repo.inspectionSourceID, repo.inspectionFindingTypeID, repo.followUpDocumentation,repo.isStopWork,"false",repo.keputusan,"","", repo.isRead,repo.kd_TransNonConformity, repo.flagPekerjaan,repo.creatorName,repo.isInspeksiPositif)

                daoHeader.insertNCHeader(toServer)
                if (repoPictureOffline.size > 0) {
                    for (x in 0 until repoPictureOffline.size) {
                        if (repoPictureOffline.get(x).imagePath.contains("storage")) {
                            val tempPictureFindingOffline = daoPictureFinding.getLatestNewOfflineID()
                            val tempPictureFindingOfflineID: String = if (tempPictureFindingOffline != null) {
                                if (tempPictureFindingOffline.toInt() > 0) {
                                    "-1"
                                } else {

                                    (tempPictureFindingOffline.toInt() - 1).toString()
                                }
                            } else {
                                "-1"
                            }

                            val tempMaxNoUrut = daoPictureFinding.getLatestNoUrut(tempHeaderID.toString())+1
                            val tempImage = PictureFindingInqEnt(tempPictureFindingOfflineID,tempMaxNoUrut,null,tempHeaderID.toString(),repoPictureOffline.get(x).description,repoPictureOffline.get(x).imagePath,repoPictureOffline.get(x).status,repoPictureOffline.get(x).pengubah,true)
                            daoPictureFinding.insertPictureFinding(tempImage)
                        }
                    }
                }



                // Drawing and coordinate conditions in one test; otherwise the same replace-all of
                // coordinates.
                if (filenametxtview.isNotEmpty() &&filenametxtview != "-" && coordinateList.size>0 )
                {
                    dao.deleteAllCoordinate(tempHeaderID.toString())

                    for (x in 0 until coordinateList.size) {
                        val tempCoordinateOffline = dao.getLatestNewOfflineID(tempHeaderID.toString())
                        val tempCoordinateOfflineID:String = if (tempCoordinateOffline != null) {
                            if (tempCoordinateOffline.toInt() > 0) {
                                "-1"
                            } else {

                                (tempCoordinateOffline.toInt() - 1).toString()
                            }
                        } else {
                            "-1"
                        }
                        val tempCoordinate = CoordinatesInqEnt(tempCoordinateOfflineID,tempHeaderID.toString(),coordinateList.get(x).description,coordinateList.get(x).pathX,coordinateList.get(x).pathY,coordinateList.get(x).pengubah,coordinateList.get(x).status,null,true)
                        dao.insertCoordinates(tempCoordinate)
                    }
                }

                loadTriggerDisposable = loadTriggerSubject.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe {
                            loadTriggerBoolean.onNext(true)
                        }
                        .doOnComplete {
                            Log.d("completeToast", "complete")
                        }.subscribe()

            } else {
                showToast("Ada data yang belum diisi")
            }

        }

    }

    /** Set by deleteNonConformity: once the pending uploads are done, saveAll deletes the finding; deleteQNC clears it. */
    private var isDeleting = false

    /**
     * Online delete entry point: sets isDeleting, then runs the same photo, drawing and save chain
     * as saveNonConformity, whose last step becomes deleteQNC. Unlike the save, validation happens
     * only in deleteQNC.
     */
    fun deleteNonConformity(filenametxtview: String, PDFDocID: String) {
        isDeleting = true
        DrawingDocIDViewModel = PDFDocID

        if (repoPictureOffline.size > 0) {
            UploadListPhoto(repoPictureOffline, filenametxtview)
        } else
        {
            if (filenametxtview.isNotEmpty() && filenametxtview != "-")
            {
                UploadDrawingFile(filenametxtview)
            }
            else
            {
                deleteQNC()
            }

        }
        Timber.d("save non conformity clicked")
    }

    fun deleteNonConformityOffline(filenametxtview: String, f: FragmentOne? = null, PDFDocID: String) {
        DrawingDocIDViewModel = PDFDocID
        deleteQNCOffline(filenametxtview, f)
    }

    fun deleteNonConformityOfflineTask(filenametxtview: String, PDFDocID: String) {
        DrawingDocIDViewModel = PDFDocID
        deleteQNCOfflineTask(filenametxtview)
    }

    /**
     * Fills keputusanList from the local master with description and value, then pushes the
     * position of the stored value.
     */
    fun fetchSpinnerKeputusan() {
        getDataFromOfflineKeputusan("Description", "Value", JsonArray(), keputusanList)
    }

    private fun getDataFromOfflineKeputusan(s: String, s1: String, arrayRequest: JsonArray, subject: BehaviorSubject<ArrayList<CommonEnt>>) {
        doAsync {
            val filtermethods = daoKeputusanMaster.queryKeputusanMaster()
            Log.d("log", "get list subject")
            var lArry: ArrayList<CommonEnt> = ArrayList()

            if (filtermethods.size > 0) {
                for (x in 0 until filtermethods.size)
                    lArry.add(CommonEnt(filtermethods.get(x).description, filtermethods.get(x).value))
            }
            Log.d("My App", lArry.toString())
            subject.onNext(lArry)
            keputusanListItemPosition.onNext(getSpinnerPosition(getKeputusan().toString(), lArry))
        }
    }

    /**
     * True only for a fragment that is added and has an activity, and whose connectivity service
     * reports an active network that is connected or connecting.
     */
    fun isNetworkAvailable(f: FragmentOne? = null): Boolean {

        var networkAvailable = false

        // A fragment must be passed; null fails at the !! operator.
        if (f!!.isAdded && (f.activity != null && context != null)) {

            val cm = f.layoutInflater.context
                    .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            val networkInfo = cm.activeNetworkInfo

            networkAvailable = networkInfo != null && networkInfo.isConnectedOrConnecting

        }
        return networkAvailable
    }
}
