package com.lanrivio.qhsenc.ui.headerlistdetail

import android.util.Log
import com.google.gson.Gson
import com.lanrivio.qhsenc.data.remote.TotalAPIService
import com.lanrivio.qhsenc.data.remote.model.CoordinatesEnt
import com.lanrivio.qhsenc.data.remote.model.HeaderResponse
import com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderDetailSaveEnt
import com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderInqEnt
import com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderSaveEnt
import com.lanrivio.qhsenc.data.remote.model.PictureHeaderEnt
import com.lanrivio.qhsenc.data.remote.model.UploadFileEnt
import com.lanrivio.qhsenc.network.NetworkInteractor
import com.lanrivio.qhsenc.ui.base.RxViewModel
import com.lanrivio.qhsenc.ui.misc.SessionManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.ArrayList
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.jetbrains.anko.doAsync
import org.json.JSONException
import timber.log.Timber

/**
 * Builds and sends non-conformity saves. Pictures are uploaded one at a time first, and the save
 * only runs once every pending picture has come back from the server. Accept and reject send the
 * same body except for the detail status code ("4" or "6") and the subject that receives the
 * response.
 */
class HeaderListDetailViewModel @Inject constructor(
        val repo: NonConformityHeaderInqEnt,
        private val apiService: TotalAPIService,
        private val networkInteractor: NetworkInteractor,
        internal val sessionManager: SessionManager
) : RxViewModel() {

    /**
     * Holds the latest subscription. Each new request disposes this one in doOnSubscribe before it
     * is reassigned in run, so starting a request cancels the one before it.
     */
    private var networkRequest: Disposable? = null

    private var loadingState: BehaviorSubject<Boolean> = BehaviorSubject.create()

    /**
     * Errors that are NetworkUnavailableException go here and all other errors go to fetchErrors.
     * Being a PublishSubject, it only reaches observers already subscribed when the error is
     * emitted.
     */
    internal val networkErrors: PublishSubject<Throwable> = PublishSubject.create()

    internal val fetchErrors: PublishSubject<Throwable> = PublishSubject.create()

    /**
     * A BehaviorSubject, so an observer that subscribes after the save finishes still receives the
     * last response.
     */
    private var responsesApprove: BehaviorSubject<HeaderResponse> = BehaviorSubject.create()

    private var responsesReject: BehaviorSubject<HeaderResponse> = BehaviorSubject.create()

    /**
     * Pictures the server has confirmed. The whole list is sent in the save body, so it must hold
     * every uploaded picture before the save is built.
     */
    val repoPictureOnline: ArrayList<PictureHeaderEnt> = ArrayList()

    private val repoPictureOffline: ArrayList<PictureHeaderEnt> = ArrayList()

    private val repoPictureProgressOffline: ArrayList<PictureHeaderEnt> = ArrayList()

    /**
     * Must be assigned before saveAllAccept or saveAllReject runs, otherwise building the body
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var coordinateList: ArrayList<CoordinatesEnt>


    /**
     * Uploads one base64 picture. The flow moves on only when the confirmed count reaches the
     * number of pending pictures. Example: with 3 pending, the first two successes just add
     * entries, and the third one continues.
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

            // The upload Single is subscribed only after the connectivity check completes. Work
            // runs on the io scheduler and results are handled on the main thread, where the lists
            // and subjects are touched.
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
                            // When isSucceed is false nothing is added, so the count cannot reach
                            // the pending size and the follow-up step is not triggered by this
                            // upload.
                            if (value.isSucceed) {
                                // Status "True" is what the count below looks for, and varOutput
                                // is the value the server returned for this upload.
                                var reqpicent: PictureHeaderEnt = PictureHeaderEnt("0", value.varOutput, repo.getID().toString(), "QNC", "", "True", sessionManager.isNikUserLoggedIn())
                                repoPictureOnline.add(reqpicent)
                                // Count the pictures already uploaded successfully
                                var count: Int = 0
                                // Counts entries whose status is "True", not the list size, so
                                // entries with any other status do not count toward completion.
                                repoPictureOnline.size.let {
                                    for (i in 0 until it) {
                                        if (repoPictureOnline[i].status == "True") {
                                            count++
                                        }
                                    }
                                }
                                // Equality means the follow-up runs once, on the upload that
                                // brings the count level with the pending pictures.
                                if (repoPictureOffline.size == count) {
                                    // An empty value or "-" means there is no drawing file, so the
                                    // save runs directly.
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
            // Any failure while building or subscribing is only logged here, and nothing is
            // emitted to the error subjects.
            Log.e(
                    "My App",
                    "Could not parse malformed JSON: \"" + jsonException.localizedMessage + "\""
            )
        }


    }

    /**
     * Same flow as UploadFileToServer for progress pictures, but it compares list sizes directly
     * before calling saveAllDetail.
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
                                // Continues only when every pending progress picture has a
                                // confirmed entry, for example on the second success with 2
                                // pending.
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

    fun saveAllAccept() {
        var listDet: ArrayList<NonConformityHeaderDetailSaveEnt> = ArrayList<NonConformityHeaderDetailSaveEnt>()
        // A missing detail ID is sent as "0".
        var detID : String = repo.getDetailID()?: "0"
        // Status "4" is the only field that differs from the reject body.
        listDet.add(NonConformityHeaderDetailSaveEnt(detID, repo.getID().toString(),
                repo.getAssignToValue(), sessionManager.isNikUserLoggedIn(),
                "True",
                getDescription(), repo.getTargetDateValue(), repo.getVendorIDValue(), "4",
                "", "", "",
                "", "", "",
                "", "", "", repo.getSeverityID(), repo.getTargetTime(), repo.isInspeksiPositif()))

        // repoPictureOnline and coordinateList are serialized when toJson runs, so their contents
        // at that moment are what gets sent.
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
                        // The previous request is disposed before the loading flag is raised, so
                        // only this save drives loadingState.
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
                            // The response is emitted first. Then both picture lists are cleared
                            // so stale entries cannot satisfy a later count, and they are reloaded
                            // from the server.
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

    fun saveAllAcceptOffline() {
        testToast("Accept Work Offline")
        // doAsync keeps the database update off the main thread. No online request is made here.
        doAsync {
            getDaoHeader().updateProgressAccept(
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

    fun saveAllReject() {
        var listDet: ArrayList<NonConformityHeaderDetailSaveEnt> = ArrayList<NonConformityHeaderDetailSaveEnt>()
        var detID : String = repo.getDetailID()?: "0"
        // Status "6" is the only field that differs from the accept body.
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
                            // Same sequence as accept, but the response goes to responsesReject.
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

    fun saveAllRejectOffline() {
        testToast("Reject Work Offline")
        doAsync {
            getDaoHeader().updateProgressReject(
                    repo.getID(), repo.getDetailID()
            )
        }
    }


}
