package com.lanrivio.qhsenc.ui.headerlistdetail

import android.util.Base64
import android.util.Log
import com.google.gson.Gson
import com.lanrivio.qhsenc.data.remote.TotalAPIService
import com.lanrivio.qhsenc.data.remote.model.CoordinatesEnt
import com.lanrivio.qhsenc.data.remote.model.CoordinatesInqEnt
import com.lanrivio.qhsenc.data.remote.model.HeaderResponse
import com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderDetailSaveEnt
import com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderInqEnt
import com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderSaveEnt
import com.lanrivio.qhsenc.data.remote.model.PictureFindingInqEnt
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
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.text.Charsets
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.jetbrains.anko.doAsync
import org.json.JSONException

class HeaderListDetailViewModel: RxViewModel() {

    private val repo: NonConformityHeaderInqEnt

    private var coordinateList: ArrayList<CoordinatesEnt>

    private val apiService: TotalAPIService
    private val networkInteractor: NetworkInteractor
    private val sessionManager: SessionManager
    private var networkRequest: Disposable

    private var loadingState: BehaviorSubject<Boolean>

    internal val networkErrors: PublishSubject<Throwable>
    internal val fetchErrors: PublishSubject<Throwable>

    private var responses: BehaviorSubject<HeaderResponse>

    private val repoPictureOnline: ArrayList<PictureHeaderEnt>
    private val repoPictureOffline: ArrayList<PictureHeaderEnt>


    fun UploadDrawingFile(filenametxtview: String){
        var mResponse = "0"
        // Keeps only the part after the last "/"; with no slash, lastIndexOf gives -1 and the
        // whole string is kept. "/a/b/x.png" is sent as "DP_x.png".
        val fileName = filenametxtview.substring(filenametxtview.lastIndexOf("/") + 1);
        val myFilename = "DP_"+fileName

        // The whole file is read into memory before encoding.
        val fBytes: ByteArray = File(filenametxtview).readBytes()
        // Base64.DEFAULT inserts line breaks in the output; the encoded text is sent as it is.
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
            // doOnSubscribe runs inside subscribeWith, before this assignment completes, so
            // networkRequest still holds the previous request here; disposing it cancels any
            // earlier upload or save still in flight.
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
                            if(value.isSucceed){
                                // The uploaded file's ID from varOutput is copied to every
                                // coordinate before saveAll, so the header save links the
                                // coordinates to this file.
                                mResponse = value.varOutput
                                for (j in coordinateList.indices) {
                                    coordinateList[j].docID = mResponse
                                }
                                // saveAll only runs after a successful upload; it is not called
                                // when isSucceed is false.
                                saveAll()
                            }
                        }
                        override fun onError(e: Throwable) {
                            println(e.toString())
                            // Missing connectivity goes to networkErrors, and every other failure
                            // goes to fetchErrors.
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

    fun saveAll(){
        // When validation fails, no request is built and only the toast is shown.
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

                // Subscribing again disposes the previous request, as in UploadDrawingFile.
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
                                // The response is published before the picture lists are cleared,
                                // and the online pictures are fetched again afterwards.
                                responses.onNext(value)
                                loadingState.onNext(false)
                                repoPictureOffline.clear()
                                getRepoPictureOnline().clear()
                                getPictureHeaderOnline()
                            }

                            override fun onError(e: Throwable) {
                                println(e.toString())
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

    fun saveAllOffline(filenametxtview: String){
        testToast("Saving Finding Offline")
        // The DAO reads and inserts below run off the main thread.
        doAsync {
            if (validateData()) {
                // Only an ID of exactly 0 gets a new offline ID; null or any nonzero ID, including
                // negatives already assigned offline, is kept so the row is overwritten rather
                // than duplicated.
                val myID = if (getRepo().ID == null || getRepo().ID != 0) {
                    getRepo().ID
                } else {
                    val latestNewOfflineID = getDaoHeader().getLatestNewOfflineID(
                        sessionManager.kodeProyek
                    )
                    // New offline headers get negative IDs counting down from -1. If the latest is
                    // 5 (no offline rows yet) the result is -1; if it is -3 the next is -4.
                    if (latestNewOfflineID > 0) -1 else latestNewOfflineID - 1
                }
                val myIDDetail =
                    if (getRepo().detailID.toString() == "0") {
                        val latestNewOfflineDetailID = getDaoHeader().getLatestNewOfflineDetailID(
                            sessionManager.kodeProyek
                        )
                        // Same countdown for detail IDs: latest 2 gives "-1", latest -2 gives
                        // "-3". Only a detailID whose string form is "0" gets a new one.
                        if (latestNewOfflineDetailID.toInt() > 0) "-1" else (latestNewOfflineDetailID.toInt() - 1).toString()
                    } else
                        getRepo().detailID.toString()
                // convert string date "dd-MMM-yyyy" to "yyyy-MM-dd"
                val dateFormatterddMMMyyyy = SimpleDateFormat("dd-MMM-yyyy")
                // parse throws ParseException if targetDateValue does not match dd-MMM-yyyy. The
                // month abbreviation is read in the default locale.
                val dateConverted: Date = dateFormatterddMMMyyyy.parse(getRepo().targetDateValue)
                val dateFormatteryyyyMMdd = SimpleDateFormat("yyyy-MM-dd")
                val dateConvertedForm = dateFormatteryyyyMMdd.format(dateConverted)
                // The stored target date always carries a midnight time part, for example
                // "yyyy-MM-ddT00:00:00".
                val mytargetdate = "$dateConvertedForm" + "T00:00:00"
                // vid is 0 when nobody is assigned ("-"), 1 when assigned but without a target
                // date, and 2 when both are set.
                val vid = if (getRepo().assignToValue == "-") 0 else {
                    if (getRepo().targetDateValue == "") 1 else 2
                }
                val myNCHeaderOffline = NonConformityHeaderInqEnt(
                    myID,
                    0,
                    "",
                    getTowerName(), getRepo().towerID,
                    getFloorName(), getRepo().floorIDValue,
                    getZoneName(), getRepo().zoneIDValue,
                    getRepo().workCodeIDValue,
                    getRepo().vendorIDValue, null,
                    getDescription(), vid, 0,
                    getRepo().assignToValue, 0,
                    0, 0, null, "",
                    null, null, null, mytargetdate,
                    null, null, sessionManager.isNikUserLoggedIn(),
                    getWorkDescription(), getRepo().typeValue, "Draft", "New",
                    myIDDetail, null, filenametxtview, getAssignToName(),
                    sessionManager.kodeProyek, null, null,
                    "", "", "", true,
                    getRepo().inspectionDateValue, getRepo().hseManagerID, getRepo().inspectorID, getRepo().projectManagerID,
                    getRepo().siteManagerID,getRepo().inspectedLocation,getRepo().inspectionSourceID,getRepo().inspectionFindingTypeID,
                    getRepo().followUpDocumentation,getRepo().isStopWork,getRepo().status,getRepo().keputusan,
                    getRepo().targetTime,getRepo().reason,getRepo().isRead,getRepo().kd_TransNonConformity,
                    getRepo().flagPekerjaan,getRepo().creatorName,getRepo().isInspeksiPositif
                )
                getDaoHeader().insertNCHeader(myNCHeaderOffline)
                if (repoPictureOffline.size > 0) {
                    for (h in repoPictureOffline.indices) {
                        // Only pictures whose imagePath contains "storage" are written to the
                        // offline table; the others are skipped.
                        if (repoPictureOffline[h].imagePath.contains("storage")) {
                            val latestNewOfflineID =
                                getDaoPictureFinding().getLatestNewOfflineID()
                            // A null latest ID, when the table has no rows yet, starts the
                            // countdown at "-1".
                            val myIDPict = if (latestNewOfflineID != null) {
                                if (latestNewOfflineID.toInt() > 0) "-1" else (latestNewOfflineID.toInt() - 1).toString()
                            } else "-1"
                            // The picture sequence number continues after the highest one already
                            // stored for this header.
                            val getLatestNoUrut = getDaoPictureFinding().getLatestNoUrut(myID.toString()) + 1
                            val myPICTOffline = PictureFindingInqEnt(
                                myIDPict, getLatestNoUrut.toInt(), null, myID.toString(),
                                repoPictureOffline[h].description, repoPictureOffline[h].imagePath,
                                repoPictureOffline[h].status, repoPictureOffline[h].pengubah,
                                true
                            )
                            getDaoPictureFinding().insertPictureFinding(myPICTOffline)
                        }
                    }
                }
                // add coordinates
                if (filenametxtview.isNotEmpty() && filenametxtview != "-" && coordinateList.size > 0) {
                    // delete old coordinates
                    getDao().deleteAllCoordinate(myID.toString())
                    // Old coordinates for this header were deleted just above, so saving again
                    // replaces the set instead of appending to it.
                    for (n in coordinateList.indices) {
                        var myCoordinatesID: String?
                        val latestNewOfflineID =
                            getDao().getLatestNewOfflineID(myID.toString())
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
                        getDao().insertCoordinates(myCoordinatesOffline)
                    }
                }
            } else {
                testToast("Ada data yang belum diisi")
            }
        }
    }
}
