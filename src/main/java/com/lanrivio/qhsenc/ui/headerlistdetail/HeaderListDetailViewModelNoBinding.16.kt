package com.lanrivio.qhsenc.ui.headerlistdetail

import android.util.Log
import androidx.lifecycle.ViewModel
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
import com.lanrivio.qhsenc.data.remote.model.PictureProgressInqEnt
import com.lanrivio.qhsenc.network.NetworkInteractor
import com.lanrivio.qhsenc.ui.headerlist.FragmentOne
import com.lanrivio.qhsenc.ui.misc.SessionManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.jetbrains.anko.doAsync
import org.json.JSONException
import java.text.SimpleDateFormat
import java.util.Locale

class HeaderListDetailViewModelNoBinding(
    val repo: NonConformityHeaderInqEnt,
    private val apiService: TotalAPIService,
    private val networkInteractor: NetworkInteractor,
    val sessionManager: SessionManager
) : ViewModel() {

    private var networkRequest: Disposable? = null
    var loadingState: BehaviorSubject<Boolean> = BehaviorSubject.create()
    var responses: BehaviorSubject<HeaderResponse> = BehaviorSubject.create()
    private val repoPictureOnline = ArrayList<PictureHeaderEnt>()
    val repoPictureOffline = ArrayList<PictureHeaderEnt>()
    private var coordinateList = ArrayList<CoordinatesEnt>()

    /**
     * A target date is always required; an inspection date is required only when typeValue is
     * "INS". For example, a non-"INS" type with a target date and no inspection date passes.
     */
    fun validateData(): Boolean {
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

    fun deleteQNC(
    ) {
        if(validateData()){
            val listHeaderDetail = ArrayList<NonConformityHeaderDetailSaveEnt>()
            listHeaderDetail.add(
                NonConformityHeaderDetailSaveEnt(
                    repo.detailID?: "0",
                    repo.ID.toString(), repo.assignToValue, sessionManager.isNikUserLoggedIn(), "false",
                    description, repo.targetDateValue, repo.vendorIDValue,
                    null, nonConformaceFinding, causeDescription, correctiveSuggestion, picVendor,
                    preventiveAction, repo.inspectedLocation, repo.inspectionSourceID, repo.inspectionFindingTypeID, followUpDocumentation, repo.severityID, repo.targetTime, repo.isInspeksiPositif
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
                // The save call is only subscribed once the connectivity Completable completes, so
                // without a connection the error goes to DeleteQncObserver and no request is sent.
                networkRequest = networkInteractor.hasNetworkConnectionCompletable()
                    .andThen(apiService.doSaveNonConformance(myreqbody))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                        // This runs during subscribe, before the new Disposable is assigned, so it
                        // disposes the previous in-flight request and only the latest one stays
                        // active.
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
            // Emitting "ValidateError" lets observers end their loading handling even though no
            // request was made; being a BehaviorSubject, it is also replayed to later subscribers.
            showToast("Ada data yang belum diisi")
            val respond = HeaderResponse("ValidateError", false, "")
            responses.onNext(respond)
        }
    }

    fun deleteQNCOffline(filenametxtview : String, f: FragmentOne? = null ) {
        showToast("Saving Finding Offline")
        // Validation, DAO reads and inserts all run on the doAsync background thread, off the main
        // thread.
        doAsync {
            if(validateData()) {
                val dataQNC = NonConformityHeaderInqEnt(
                    if(repo.ID == 0){
                        val latestIndex = daoHeader.getLatestNewOfflineID(sessionManager.kodeProyek)
                        // Offline rows use negative IDs that count down. If the latest offline ID
                        // is -3 the new one is -4; if it is positive or 0 the sequence starts at
                        // -1.
                        if(latestIndex>0) -1 else latestIndex-1
                    }else{
                        repo.ID
                    },
                    0, "", towerName, repo.towerID, floorName, repo.floorIDValue, zoneName, repo.zoneIDValue, repo.workCodeIDValue,
                    repo.vendorIDValue,null, description,
                    // 0 = not assigned, 1 = assigned without target date, 2 = assigned with target date
                    if(repo.assignToValue != "-") { if(repo.targetDateValue != "") 2 else 1 } else 0,
                    0, repo.assignToValue, repo.severityID, 0,
                    0, correctiveSuggestion, nonConformaceFinding, null, null, null, {

                        // Locale.US keeps month abbreviations like "Jan" parseable whatever the
                        // device locale is. validateData has already ensured targetDateValue is
                        // not empty, so parse gets a value.
                        val notformatdate = SimpleDateFormat("dd-MMM-yyyy", Locale.US)

                        val currentdate = notformatdate.parse(repo.targetDateValue)

                        val date = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(currentdate)

                        val time = "00:00:00"
                        // Converts dd-MMM-yyyy into yyyy-MM-dd and appends a fixed midnight time,
                        // giving the form yyyy-MM-ddT00:00:00.
                        date+"T"+time
                    }(), null, null, sessionManager.isNikUserLoggedIn(),
                    workDescription, repo.typeValue, "Draft", "New",
                    if(repo.detailID.toString() == "0") {
                        // Detail IDs follow the same negative countdown as header IDs but are
                        // stored as strings, so they are parsed, decremented and turned back into
                        // text.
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
                    null, null, causeDescription, picVendor, preventiveAction, true,
                    repo.inspectionDateValue, repo.hseManagerID, repo.inspectorID, repo.projectManagerID, repo.siteManagerID,
                    repo.inspectedLocation, repo.inspectionSourceID, repo.inspectionFindingTypeID, repo.followUpDocumentation, repo.isStopWork, "false",
                    repo.keputusan, "", "", repo.isRead, repo.kd_TransNonConformity, repo.flagPekerjaan, repo.creatorName, repo.isInspeksiPositif

                )

                daoHeader.insertNCHeader(dataQNC)

                // Insert Foto Finding
                if(repoPictureOffline.isNotEmpty()){
                    repoPictureOffline.forEach {
                        // Only pictures whose path contains "storage" are inserted; all others are
                        // skipped.
                        if(it.imagePath.contains("storage")) {
                            val listdata = PictureFindingInqEnt(
                                if(daoPictureFinding.getLatestNewOfflineID() != null){
                                    // The latest ID is read again for each picture, so successive
                                    // inserts get -1, -2, and so on. When there are no offline
                                    // rows yet (null), the first one is -1.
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

                // Coordinates are only stored when a file name is set and is not the "-"
                // placeholder.
                if(filenametxtview.isNotEmpty() && filenametxtview != "-") {
                    if(coordinateList.size>0){
                        // Existing coordinates for this header are removed first, so saving again
                        // replaces the set instead of adding duplicates.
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
                            // Each insert changes the latest offline ID, so the next coordinate in
                            // the loop gets the next lower negative ID.
                            dao.insertCoordinates(dataCoordinate)
                        }

                    }

                }

                if(f != null){
                    // The page is reset to 1 before refetching, so the list reloads from the start
                    // and includes the new offline row.
                    f.headerListViewModel.currentPage = 1
                    f.headerListViewModel.fetchHeaderListsOffline()
                    // Cek koneksi internet
                    if(isNetworkAvailable(f)) {
                        // A sync starts only when the network is available; otherwise the row
                        // stays stored offline.
                        f.headerListViewModel.syncStart()
                    }
                }

            }else{
                showToast("Ada data yang belum diisi")
            }
        }
    }
}
