package com.lanrivio.qhsenc.ui.headerlistdetail

import android.util.Log
import com.google.gson.Gson
import com.lanrivio.qhsenc.data.remote.TotalAPIService
import com.lanrivio.qhsenc.data.remote.model.CommentsEnt
import com.lanrivio.qhsenc.data.remote.model.CommonEnt
import com.lanrivio.qhsenc.data.remote.model.HeaderResponse
import com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderDetailSavePictureEnt
import com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderInqEnt
import com.lanrivio.qhsenc.data.remote.model.PictureHeaderEnt
import com.lanrivio.qhsenc.data.remote.model.PictureProgressInqEnt
import com.lanrivio.qhsenc.network.NetworkInteractor
import com.lanrivio.qhsenc.ui.base.RxViewModel
import com.lanrivio.qhsenc.ui.misc.SessionManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.text.SimpleDateFormat
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.jetbrains.anko.doAsync
import org.json.JSONException
import timber.log.Timber

/**
 * Holds the state of the non-conformity detail screen for repo. It sends comments and progress
 * online or stores them through the offline DAOs, and exposes lists and positions as read-only
 * streams.
 */
class HeaderListDetailViewModel(
    val repo: NonConformityHeaderInqEnt,
    private val apiService: TotalAPIService,
    private val networkInteractor: NetworkInteractor,
    internal val sessionManager: SessionManager
) : RxViewModel() {
    companion object {
        private const val ZERO = "0"
    }

    /**
     * Always refers to the most recent comment or save request, so the next one can cancel it.
     */
    private var networkRequest: Disposable = Disposables.empty()
    /**
     * BehaviorSubjects replay their latest value, so a screen that subscribes late still receives
     * the current list or position.
     */
    private var worklist: BehaviorSubject<ArrayList<CommonEnt>> = BehaviorSubject.create()
    private var floorlist: BehaviorSubject<ArrayList<CommonEnt>> = BehaviorSubject.create()
    internal var commentList: BehaviorSubject<ArrayList<CommentsEnt>> = BehaviorSubject.create()
    private var worklistItemPosition: BehaviorSubject<Int> = BehaviorSubject.create()
    private var floorListItemPosition: BehaviorSubject<Int> = BehaviorSubject.create()
    private var zoneListItemPosition: BehaviorSubject<Int> = BehaviorSubject.create()
    private var subjectList: BehaviorSubject<ArrayList<CommonEnt>> = BehaviorSubject.create()
    private var classificationList: BehaviorSubject<ArrayList<CommonEnt>> = BehaviorSubject.create()
    private var severityList: BehaviorSubject<ArrayList<CommonEnt>> = BehaviorSubject.create()
    private var severityReducedList: BehaviorSubject<ArrayList<CommonEnt>> = BehaviorSubject.create()
    private var assignedPicList: BehaviorSubject<ArrayList<CommonEnt>> = BehaviorSubject.create()
    private var kodeVendorList: BehaviorSubject<ArrayList<CommonEnt>> = BehaviorSubject.create()
    private var subjectListItemPosition: BehaviorSubject<Int> = BehaviorSubject.create()
    private var classificationListItemPosition: BehaviorSubject<Int> = BehaviorSubject.create()
    private var severityListItemPosition: BehaviorSubject<Int> = BehaviorSubject.create()
    private var loadingState: BehaviorSubject<Boolean> = BehaviorSubject.create()
    /**
     * PublishSubjects do not replay, so an error or validation message reaches only subscribers
     * present when it is emitted.
     */
    internal val networkErrors: PublishSubject<Throwable> = PublishSubject.create()
    internal val fetchErrors: PublishSubject<Throwable> = PublishSubject.create()
    private val fetchValidations: PublishSubject<String> = PublishSubject.create()
    private var responses: BehaviorSubject<HeaderResponse> = BehaviorSubject.create()
    private val repoPictureProgress: ArrayList<PictureHeaderEnt> = ArrayList()
    /**
     * This is sent as-is in saveAllDetail and emptied after a successful save.
     */
    val repoPictureProgressOnline: ArrayList<PictureHeaderEnt> = ArrayList()
    private val repoPictureOffline: ArrayList<PictureHeaderEnt> = ArrayList()
    private val repoPictureProgressOffline: ArrayList<PictureHeaderEnt> = ArrayList()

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
            sessionManager.userName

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
            // The API call runs only after the connection check completes. With no connection,
            // NetworkUnavailableException reaches onError and goes to networkErrors rather than
            // fetchErrors.
            networkRequest = networkInteractor.hasNetworkConnectionCompletable()
                .andThen(apiService.doSaveNonConformanceDetailComment(myreqbody))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // At subscription time networkRequest still holds the previous request,
                    // because the new disposable is only assigned once subscribeWith returns.
                    // Starting a new comment send therefore cancels one still in flight.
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
                        // Reloads comments so the list includes the one just saved.
                        getCommentOnline()
                    }
                })
            addDisposable(networkRequest)

        } catch (e: Throwable) {
            Log.e("My App", "Could not parse malformed JSON: \"" + e.localizedMessage + "\"")
        }
    }

    fun sendCommentOffline(comment: String) {
        testToast("Save Comment Offline.")
        // DAO reads and inserts run off the main thread. The latest-ID lookup and the insert
        // happen in this same block.
        doAsync {
            val detID = getDaoComments().getLatestNewOfflineID(repo.detailID.toString())
            // Offline comments get negative IDs, counting down from -1.
            var latestNewOfflineID = "-1"
            // A stored latest ID of 0 or below continues the countdown, so -3 gives -4. A null or
            // positive ID restarts at -1.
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
                sessionManager.userName

            )
            getDaoComments().insertComment(ent)
            getCommentOffline()
        }
    }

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
                    // As in sendComment, this disposes the previous save request before the new
                    // one starts, so only the latest save reaches onSuccess.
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
                        // repoPictureProgressOnline was serialized into this request, so both
                        // picture lists are emptied only after the server accepts it. They are
                        // then reloaded from the server.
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

    fun saveAllDetailOffline() {
        testToast("Saving Progress Offline")
        doAsync {
            // Converts the target date from the "dd-MMM-yyyy" form to "yyyy-MM-dd", and appends a
            // midnight time for the stored value. The month name is parsed with the device's
            // default locale.
            val dateformatter =SimpleDateFormat("dd-MMM-yyyy")
            val date = dateformatter.parse(repo.targetDateValue)
            val df = SimpleDateFormat("yyyy-MM-dd")

            getDaoHeader().updateProgress(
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
                        var idList = getDaoPictureProgress().getLatestNewOfflineID()
                        // Same negative-ID rule as offline comments: null gives -1, -2 gives -3,
                        // and a positive value gives -1. This is re-read for each photo, so photos
                        // inserted earlier in the loop are counted.
                        val offlineID = if (idList == null) "-1" else if (idList.toInt() <= 0) (idList.toInt() - 1).toString() else "-1"
                        // This is the next sequence number for this detail: if the highest stored
                        // number is 4, this photo gets 5.
                        val pictureProgressID = getDaoPictureProgress().getLatestNoUrut(repo.detailID.toString())+1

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
                        getDaoPictureProgress().insertPictureProgress(ent)
                    }
                }
            }
        }
    }

    fun saveNonConformity(filenametxtview: String) {
                // Pending photos are uploaded before anything else. Without them, an empty
                // filename or "-" means there is no drawing file, so the record is saved directly.
                if (repoPictureOffline.size > 0) {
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
        // Pending progress photos take priority. Otherwise a target date and at least one entry in
        // repoPictureProgress are both required, and a missing one is reported through
        // fetchValidations instead of saving.
        if (repoPictureProgressOffline.size > 0) {
            UploadListProgressPhoto(repoPictureProgressOffline)
        } else {
            if (repo.targetDateValue != null) {
                if (repoPictureProgress.size > 0) {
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

    /**
     * hide() stops callers from casting back to the subject and pushing values.
     */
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


}
