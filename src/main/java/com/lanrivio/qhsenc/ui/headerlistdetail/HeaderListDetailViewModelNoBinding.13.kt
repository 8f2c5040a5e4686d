package com.lanrivio.qhsenc.ui.headerlistdetail

import android.media.MediaScannerConnection
import android.util.Log
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.lanrivio.qhsenc.data.remote.TotalAPIService
import com.lanrivio.qhsenc.data.remote.model.CommonEnt
import com.lanrivio.qhsenc.data.remote.model.CoordinatesEnt
import com.lanrivio.qhsenc.data.remote.model.HeaderResponse
import com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderDetailSaveEnt
import com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderInqEnt
import com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderSaveEnt
import com.lanrivio.qhsenc.data.remote.model.PictureHeaderEnt
import com.lanrivio.qhsenc.data.remote.model.UploadFileEnt
import com.lanrivio.qhsenc.network.NetworkInteractor
import com.lanrivio.qhsenc.ui.headerlist.FragmentOne
import com.lanrivio.qhsenc.ui.misc.SessionManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.jetbrains.anko.doAsync
import org.json.JSONException
import timber.log.Timber
import java.io.File

// View model that saves non-conformity headers and their photos to the server and to the local store.
class HeaderListDetailViewModelNoBinding() : ViewModel() {

    private lateinit var repo: NonConformityHeaderInqEnt
    private lateinit var apiService: TotalAPIService
    private var networkRequest: Disposable? = null
    private lateinit var networkInteractor: NetworkInteractor

    internal lateinit var sessionManager: SessionManager
    internal lateinit var loadingState: BehaviorSubject<Boolean>
    internal lateinit var networkErrors: PublishSubject<Throwable>
    internal lateinit var fetchErrors: PublishSubject<Throwable>

    private lateinit var responsesApprove: BehaviorSubject<HeaderResponse>

    private val repoPictureOnline = ArrayList<PictureHeaderEnt>()
    internal val repoPictureOffline = ArrayList<PictureHeaderEnt>()

    private val repoPictureProgressOffline = ArrayList<PictureHeaderEnt>()
    private var coordinateList: ArrayList<CoordinatesEnt>? = null

    // Index of the first item whose value matches; for PRELIM names the item's params must also contain the name.
    fun getSpinnerPositionWork(value: String?, ddlArrayListPIC: ArrayList<CommonEnt>, name: String?): Int {
        // Stays -1 when the list is empty or no item matches.
        var selected = -1
        for ((i, spinnerItem) in ddlArrayListPIC.withIndex()) {
            // name must be non-null whenever the list is non-empty, otherwise this throws. For a
            // PRELIM name, an item matches only if its Params also contain that name.
            if (name!!.contains("PRELIM")) {
                if (spinnerItem.Value == value && spinnerItem.Params.contains(name)) {
                    selected = i
                    break
                }
            } else {
                if (spinnerItem.Value == value) {
                    selected = i
                    break
                }
            }
        }
        // Logged only when value is non-null.
        value?.let { valueSpinner ->
            Log.d("valueSpinner", valueSpinner)
        }
        return selected
    }

    /**
     * Runs the batch upload on a background thread via doAsync.
     */
    private fun UploadListPhoto(repoPictureOffline: ArrayList<PictureHeaderEnt>, filenametxtview: String) {
        doAsync {
            uploadListPhotoTask(repoPictureOffline,this@HeaderListDetailViewModelNoBinding,filenametxtview)
        }
    }

    /**
     * Same as UploadListPhoto, for the progress photos.
     */
    private fun UploadListProgressPhoto(repoPictureOffline: ArrayList<PictureHeaderEnt>) {
        doAsync {
            uploadListProgressPhotoTask(repoPictureOffline,this@HeaderListDetailViewModelNoBinding)
        }
    }

    internal fun UploadFileToServer(base64encode: String, filename: String, comments: String, filenametxtview: String,imagePath:String) {
        val folderid = sessionManager.isNikUserLoggedIn()
        val drawingfolder = "AR.03.01"
        val usertoken = sessionManager.getUserToken()
        val projectid = sessionManager.getKodeProyek()
        val req = UploadFileEnt(folderid, filename, usertoken, drawingfolder, projectid, base64encode, false, 64, null)
        val gson = Gson()
        try {
            val tes = gson.toJson(req)
            Log.d("requestupload", tes)
            // If the body cannot be built, the later read of this unassigned lateinit throws, the
            // outer catch logs it and no request is sent.
            lateinit var myreqbody: RequestBody
            try {
                val JSON: MediaType? = "application/json; charset=utf-8".toMediaTypeOrNull()
                myreqbody = tes.toRequestBody(JSON)
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            // Nothing disposes an earlier request here, so several photo uploads run at once and
            // this field keeps only the last one started.
            networkRequest = networkInteractor.hasNetworkConnectionCompletable()
                    .andThen(apiService.doUploadFile(myreqbody))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                    }
                    .subscribeWith(object : DisposableSingleObserver<HeaderResponse>() {

                        override fun onError(e: Throwable) {
                            println(e.toString())
                            // A missing connection goes to networkErrors, and every other failure
                            // goes to fetchErrors.
                            when (e) {
                                is NetworkInteractor.NetworkUnavailableException -> networkErrors.onNext(e)
                                else -> fetchErrors.onNext(e)
                            }
                        }

                        override fun onSuccess(value: HeaderResponse) {
                            if (value.isSucceed) {
                                // Each stored entry is marked "True", which is what the count
                                // below looks for.
                                val photoData = PictureHeaderEnt("0", value.varOutput, repo.id.toString(), "QNC", "", "True", sessionManager.isNikUserLoggedIn())
                                repoPictureOnline.add(photoData)
                                // Counts the uploaded entries with status "True". With 3 offline
                                // photos, the first two responses give 1 and 2, and only the third
                                // brings the count to 3 and triggers the next step; if any upload
                                // fails the count never matches and nothing is saved from here.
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
                                // The local image is removed only after the server accepted it.
                                // The media scan runs only when the delete succeeded, so the
                                // gallery stops listing that path.
                                if (file.exists()) if (file.delete()) {
                                    MediaScannerConnection.scanFile(
                                            context,
                                            arrayOf(imagePath),
                                            null
                                    ) { path, uri ->
                                    }
                                }
                                // Uploads finish in any order, so whichever response completes the
                                // set continues. An empty name or "-" means there is no drawing
                                // file, and the header is saved straight away.
                                if(repoPictureOffline.size == slotVal){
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

    internal fun UploadFileProgressToServer(base64encode: String, filename: String, comments: String,imagePath:String) {
        val folderid = sessionManager.isNikUserLoggedIn()
        val drawingfolder = "AR.03.01"
        val usertoken = sessionManager.getUserToken()
        val projectid = sessionManager.getKodeProyek()
        val req = UploadFileEnt(folderid, filename, usertoken, drawingfolder, projectid, base64encode, false, 64, null)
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
                                // Same counting as UploadFileToServer, but over the progress
                                // lists. It always goes to saveAllDetail, with no drawing step.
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

    fun saveAllAccept(){
        val detailData = ArrayList<NonConformityHeaderDetailSaveEnt>()
        // A null detailID is sent as "0".
        detailData.add(NonConformityHeaderDetailSaveEnt(
                repo.detailID ?: "0",
                repo.id.toString(),
                repo.assignToValue,
                sessionManager.isNikUserLoggedIn(),
                "True",
                getDescription(),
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

        // The header request carries the single detail built above, together with the uploaded
        // photo list and the coordinates.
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
                        // This runs during subscribe, before subscribeWith returns and the field
                        // is reassigned, so it disposes the previous request still held in
                        // networkRequest, not this one.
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
                            // Both photo lists are emptied after a successful save, so the next
                            // round of uploads starts counting from zero.
                            repoPictureOffline.clear()
                            repoPictureOnline.clear()
                            getPictureHeaderOnline()
                        }

                    })
        } catch (e: Throwable) {
            Log.e("My App", "Could not parse malformed JSON: \"" + e.localizedMessage + "\"")
        }
    }

    fun saveAllAcceptOffline(f: FragmentOne? = null){
        showToast("Accept Work Offline")
        // The DAO update and the list reload run off the main thread.
        doAsync {
            daoHeader.updateProgressAccept(repo.id,repo.detailID)
            f?.let {
                it.headerListViewModel.apply {
                    // The page is reset to 1 before reloading, so the list refreshes from the
                    // start after the accept.
                    currentPage = 1
                    fetchHeaderListsOffline()
                    // Sync starts only when a network is available; otherwise only the local list
                    // is refreshed.
                    if(this@HeaderListDetailViewModelNoBinding.isNetworkAvailable(it)){
                        syncStart()
                    }
                }
            }
        }
    }
}
