package com.lanrivio.qhsenc.ui.headerlistdetail

import android.util.Log
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.lanrivio.qhsenc.data.remote.TotalAPIService
import com.lanrivio.qhsenc.data.remote.model.CoordinatesEnt
import com.lanrivio.qhsenc.data.remote.model.HeaderResponse
import com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderDetailSaveEnt
import com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderInqEnt
import com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderSaveEnt
import com.lanrivio.qhsenc.data.remote.model.PictureHeaderEnt
import com.lanrivio.qhsenc.network.NetworkInteractor
import com.lanrivio.qhsenc.ui.headerlist.FragmentOne
import com.lanrivio.qhsenc.ui.misc.SessionManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.jetbrains.anko.doAsync
import org.json.JSONException
import timber.log.Timber

class HeaderListDetailViewModelNoBinding : ViewModel() {

    private lateinit var loadTriggerSubject: PublishSubject<Boolean>
    private lateinit var responsesReject: BehaviorSubject<HeaderResponse>

    val repoPictureOnline = arrayListOf<PictureHeaderEnt>()

    private var coordinateList: ArrayList<CoordinatesEnt>? = null

    val repo: NonConformityHeaderInqEnt
    private val apiService: TotalAPIService
    private val networkInteractor: NetworkInteractor
    private val sessionManager: SessionManager

    private lateinit var networkRequest: Disposable
    private lateinit var loadTriggerDisposable: Disposable
    private lateinit var loadTriggerBoolean: BehaviorSubject<Boolean>
    private lateinit var loadingState: BehaviorSubject<Boolean>
    private val networkErrors: PublishSubject<Throwable>
    private val fetchErrors: PublishSubject<Throwable>
    private lateinit var pictureHeaderDisposable: Disposable
    private val pictureListSubject: PublishSubject<ArrayList<PictureHeaderEnt>>

    val repoPicture = arrayListOf<PictureHeaderEnt>()
    private val repoPictureOffline = arrayListOf<PictureHeaderEnt>()

    /**
     * The progress update runs on a background thread. The load trigger is subscribed only after
     * it, so listeners see the trigger once the stored state has changed.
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
     * Passing the fragment lets the header list be refreshed after the offline reject. Without it,
     * only the stored progress changes.
     */
    fun saveNonConformityRejectOfflineTask(f: FragmentOne?= null) {
        saveAllRejectOffline(f)
        Timber.d("Reject non conformity clicked")
    }

    /**
     * A call with no arguments resolves to this overload, not to the one above with a defaulted
     * parameter, because Kotlin prefers the candidate that needs no default values.
     */
    fun saveNonConformityRejectOfflineTask() {
        saveAllRejectOfflineTask()
    }

    fun saveAllReject() {

        val list = arrayListOf<NonConformityHeaderDetailSaveEnt>() //empty list for save request
        // This is the single detail entry of the save request. A null detail ID is sent as "0".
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
            nonConformaceFinding,
            causeDescription,
            correctiveSuggestion,
            picVendor,
            preventiveAction,
            repo.inspectedLocation,
            repo.inspectionSourceID,
            repo.inspectionFindingTypeID,
            followUpDocumentation,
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

        // The whole header entity, including pending online picture changes and coordinates, is
        // serialized with Gson as the JSON request body.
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
                            // Missing connectivity goes to its own stream, apart from other
                            // failures, so observers can react to each case separately.
                            if (e is NetworkInteractor.NetworkUnavailableException) {
                                networkErrors.onNext(e)
                            } else {
                                fetchErrors.onNext(e)
                            }
                        }

                        // Once the server accepts the save, the pending picture lists are cleared
                        // and the online pictures are reloaded.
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
     * The local row is marked rejected on a background thread. Then the list goes back to page 1
     * and reloads from local storage. A sync starts only when a network is available.
     */
    fun saveAllRejectOffline(f: FragmentOne?= null) {

        showToast("Reject Work Offline")
        doAsync {
            daoHeader.updateProgressReject(repo.id, repo.detailID)
            f?.let{
                it.headerListViewModel.setCurrentPage(1)
                it.headerListViewModel.fetchHeaderListsOffline()
                if(isNetworkAvailable(f)){
                    it.headerListViewModel.syncStart()
                }
            }
        }
    }

    /**
     * The stored picture is flagged deleted in the background. The in-memory lists below change
     * right away, without waiting for that update.
     */
    fun deletePhotoByID(pictureEnt: PictureHeaderEnt) {
        doAsync {
            daoPictureFinding.updateDeletePic(pictureEnt.id)
        }

        var indexz: Int = 0
        var offlineStatus = false

        // Offline pictures are matched by imagePath. When several entries share a path, the last
        // match is the one removed.
        if(repoPictureOffline.size > 0) {
            var idx = 0
            for (i in 0 until repoPictureOffline.size) {
                if (repoPictureOffline[i].imagePath == pictureEnt.imagePath) {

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
                                // The shown list is re-emitted once the picture has been removed
                                // from repoPicture.
                                pictureList.onNext(repoPicture)

                            }.subscribe()
                    offlineStatus = true
                    indexz = i
                }

            }
        }

           if(offlineStatus){
               repoPictureOffline.removeAt(indexz)
           }else{
               val ent = PictureHeaderEnt(
                       docID = pictureEnt.docID,
                       id = pictureEnt.id,
                       nonConformanceHeaderID = pictureEnt.nonConformanceHeaderID,
                       description = pictureEnt.description,
                       imagePath = pictureEnt.imagePath,
                       isNewImage = "False",
                       pengubah = pictureEnt.pengubah
               )
               repoPictureOnline.add(ent)

               // Online pictures are matched by id rather than by path. The last matching index
               // wins.
               var index: Int = 0
               if (repoPicture.size > 0) {
                   for (i in 0 until repoPicture.size) {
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

}
