package com.lanrivio.qhsenc.ui.headerlistdetail

import android.util.Log
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.lanrivio.qhsenc.data.remote.TotalAPIService
import com.lanrivio.qhsenc.data.remote.model.CommentsEnt
import com.lanrivio.qhsenc.data.remote.model.CoordinatesEnt
import com.lanrivio.qhsenc.data.remote.model.CoordinatesInqEnt
import com.lanrivio.qhsenc.data.remote.model.HeaderResponse
import com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderInqEnt
import com.lanrivio.qhsenc.data.remote.model.PictureFindingInqEnt
import com.lanrivio.qhsenc.data.remote.model.PictureHeaderEnt
import com.lanrivio.qhsenc.network.NetworkInteractor
import com.lanrivio.qhsenc.ui.misc.SessionManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import org.json.JSONException

class HeaderListDetailViewModelNoBinding : ViewModel() {
    private lateinit var repo: NonConformityHeaderInqEnt

    private lateinit var apiService: TotalAPIService
    private lateinit var networkInteractor: NetworkInteractor
    private var networkRequest: Disposable? = null
    internal lateinit var sessionManager: SessionManager

    private var loadTriggerDisposable: Disposable? = null
    private lateinit var loadTriggerBoolean: BehaviorSubject<Boolean>
    private lateinit var loadTriggerSubject: PublishSubject<Boolean>
    internal lateinit var loadingState: BehaviorSubject<Boolean>
    internal lateinit var networkErrors: PublishSubject<Throwable>
    internal lateinit var fetchErrors: PublishSubject<Throwable>

    lateinit var repoPictureOffline : ArrayList<PictureHeaderEnt>
    private lateinit var coordinateList : ArrayList<CoordinatesEnt>

    fun saveAllOfflineObservable(filenametxtview: String){
        doAsync {
            if(validateData()){
                val locNo = sessionManager.getKodeProyek()
                var nno = repo.getID()
                var nnod = repo.getDetailID().toString()
                // Records created offline get negative ids, counting down from -1
                if (nno == 0) {
                    // A positive latest id means no offline header exists yet, so numbering starts
                    // at -1; otherwise it goes one lower, so a latest of -3 gives -4. A latest of
                    // 0 also gives -1.
                    nno = getDaoHeader().getLatestNewOfflineID(locNo)
                    nno = when {
                        nno > 0 -> {
                            -1
                        }
                        else -> {
                            nno - 1
                        }
                    }
                }

                // The detail id is held as a string, so "0" marks a detail that has no id yet; it
                // is numbered the same way as the header.
                if (nnod == "0") {
                    nnod = getDaoHeader().getLatestNewOfflineDetailID(locNo).toString()
                    nnod = when {
                        nnod.toInt() > 0 -> {
                            "-1"
                        }
                        else -> {
                            (nnod.toInt() - 1).toString()
                        }
                    }
                }

                // Locale.US makes the month abbreviation parse the same whatever the device
                // language is. A string that does not match this pattern fails to parse.
                val simpleDateFormat2 = SimpleDateFormat("dd-MMM-yyyy", Locale.US)
                val szDate: Date
                // Records of type "INS" are dated by the inspection date; every other type uses
                // the target date.
                szDate = if(repo.getTypeValue().equals("INS")) {
                    simpleDateFormat2.parse(repo.getInspectionDateValue())
                } else {
                    simpleDateFormat2.parse(repo.getTargetDateValue())
                }
                val sdfdate2 = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                var validdat = sdfdate2.format(szDate)
                // The date is sent with a midnight time and no zone.
                validdat = validdat + "T00:00:00"

                // The status is 0 when nobody is assigned ("-"), 1 when someone is assigned but
                // there is no target date, and 2 when both are set.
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

                val dummyid = 0
                // The header is saved as "Draft"/"New" with the new (possibly negative) ids, and
                // zero is used where no value is set.
                val temp = NonConformityHeaderInqEnt(nno, dummyid,"",getTowerName(),repo.getTowerID(),getFloorName(),repo.getFloorIDValue(),
                    getZoneName(),repo.getZoneIDValue(),repo.getWorkCodeIDValue(),repo.getVendorIDValue(),null,getDescription(),
                    xx, dummyid,repo.getAssignToValue(),repo.getSeverityID(),dummyid,dummyid
                    ,getCorrectiveSuggestion(),getNonConformaceFinding(),null,null,null,validdat,null,null,
                    sessionManager.isNikUserLoggedIn(),getWorkDescription(),repo.getTypeValue(),
                    "Draft","New",nnod,null,filenametxtview,getAssignToName(),sessionManager.getKodeProyek(),null,null,
                    getCauseDescription(),getPicVendor(),getPreventiveAction(),true,repo.getInspectionDateValue(),
                    repo.getHseManagerID(),repo.getInspectorID(),repo.getProjectManagerID(),repo.getSiteManagerID(),
                    repo.getInspectedLocation(),repo.getInspectionSourceID(),repo.getInspectionFindingTypeID(),
                    repo.getFollowUpDocumentation(),repo.isStopWork(),"true",repo.getKeputusan(),repo.getTargetTime(),"",repo.isRead(),
                    repo.getKd_TransNonConformity(),repo.getFlagPekerjaan(), repo.getCreatorName(),repo.isInspeksiPositif())

                getDaoHeader().insertNCHeader(temp)
                if(repoPictureOffline.size > 0){
                    for (i in 0 until repoPictureOffline.size){
                        // Only pictures whose path contains "storage" are saved as new offline
                        // rows; all others are skipped.
                        if(repoPictureOffline[i].getImagePath().contains("storage") == true) {
                            var shit2 = getDaoPictureFinding().getLatestNewOfflineID()
                            // A null latest id means the table has no offline pictures yet, so
                            // numbering starts at -1.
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
                            // The sequence number is one above the header's current highest, so a
                            // latest of 2 gives 3.
                            val temppic = PictureFindingInqEnt(shit2,getDaoPictureFinding().getLatestNoUrut(nno.toString()) + 1, null,
                                nno.toString(),repoPictureOffline[i].getDescription(),repoPictureOffline[i].getImagePath(),repoPictureOffline[i].getStatus(),
                                repoPictureOffline[i].getPengubah(),true)
                            getDaoPictureFinding().insertPictureFinding(temppic)
                        }
                    }
                }

                // Coordinates are stored only when a file name is given and is not the "-"
                // placeholder.
                if(filenametxtview.isNotEmpty() && filenametxtview != "-"){
                    if(coordinateList.size > 0){
                        // The header's stored coordinates are cleared first, so saving again
                        // replaces the set instead of adding duplicates.
                        getDao().deleteAllCoordinate(nno.toString())
                        for (i in 0 until coordinateList.size){
                            // The latest id is looked up again on every pass, so each insert sees
                            // the one before it and the ids run -1, -2, -3 for one header.
                            var shit1 = getDao().getLatestNewOfflineID(nno.toString())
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
                            getDao().insertCoordinates(temp)
                        }
                    }
                }

                // Subscribing emits true on loadTriggerBoolean, which signals that the offline
                // save has finished.
                loadTriggerDisposable = loadTriggerSubject
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { loadTriggerBoolean.onNext(true) }
                    .doOnComplete { Log.d("completeToast", "complete") }
                    .subscribe()
            } else {
                // Loading state is cleared on the UI thread when validation fails, because nothing
                // was saved.
                uiThread {
                    loadingState.onNext(false)
                }
            }
        }
    }

    fun sendComment(comment: String) {
        val detailID = repo.getDetailID()
        // A detail with no id is sent as "0".
        val xdetailID = detailID ?: "0"
        val howtoken = CommentsEnt(
            id = "0",
            detailID = xdetailID,
            description = comment,
            isNikUserLoggedIn = sessionManager.isNikUserLoggedIn(),
            isNCCreated = "True",
            iPhoneUID_Login = sessionManager.getUserToken(),
            plantid = sessionManager.getKodeProyek(),
            isPosted = true,
            xstatus = null,
            fullName = sessionManager.getUserName()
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

            // The comment is posted only when the connectivity check completes; otherwise that
            // check errors with NetworkUnavailableException, which is routed to networkErrors.
            networkRequest = networkInteractor.hasNetworkConnectionCompletable()
                .andThen(
                    apiService.doSaveNonConformanceDetailComment(myreqbody)
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // This runs during subscribeWith, before the new disposable is assigned, so it
                    // disposes the previous comment request and leaves only one in flight.
                    networkRequest?.dispose()
                    loadingState.onNext(true)
                }
                .subscribeWith(object : DisposableSingleObserver<HeaderResponse>() {
                    override fun onSuccess(value: HeaderResponse) {
                        if (value.getIsSucceed() == true) {
                            loadingState.onNext(false)
                            // After a successful post, the comment list is reloaded from the
                            // server.
                            getCommentOnline()
                        } else {
                            showToast("Session expired, please relogin.")
                        }
                    }

                    override fun onError(e: Throwable) {
                        println(e.toString())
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
}
