package com.lanrivio.qhsenc.ui.headerlistdetail

import android.content.Intent
import android.util.Log
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.lanrivio.qhsenc.data.remote.TotalAPIService
import com.lanrivio.qhsenc.data.remote.model.CommentsEnt
import com.lanrivio.qhsenc.data.remote.model.HeaderResponse
import com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderDetailSavePictureEnt
import com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderInqEnt
import com.lanrivio.qhsenc.data.remote.model.PictureHeaderEnt
import com.lanrivio.qhsenc.data.remote.model.PictureProgressInqEnt
import com.lanrivio.qhsenc.network.NetworkInteractor
import com.lanrivio.qhsenc.service.SyncServiceIntent
import com.lanrivio.qhsenc.ui.misc.SessionManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.jetbrains.anko.doAsync
import org.json.JSONException

class HeaderListDetailViewModelNoBinding : ViewModel() {
    /**
     * Starts as a placeholder with zero and empty values; every save and decline path reads its
     * fields from this single instance.
     */
    val repo: NonConformityHeaderInqEnt = NonConformityHeaderInqEnt(0,"","","","",0f,0f,0f,0f,"0","","")

    private lateinit var apiService: TotalAPIService
    private lateinit var networkInteractor: NetworkInteractor
    internal lateinit var sessionManager: SessionManager
    private var networkRequest: Disposable? = null
    internal lateinit var loadingState: BehaviorSubject<Boolean>
    internal lateinit var networkErrors: PublishSubject<Throwable>
    internal lateinit var fetchErrors: PublishSubject<Throwable>
    internal lateinit var responses: BehaviorSubject<HeaderResponse>
    /**
     * Sent whole as the picture list of the online save request; the offline list is what gets
     * queued locally instead.
     */
    val repoPictureProgressOnline = ArrayList<PictureHeaderEnt>()
    private val repoPictureProgressOffline = ArrayList<PictureHeaderEnt>()

    fun sendCommentOffline(comment: String){
        showToast("Save Comment Offline.")
        doAsync {
            val id = daoComments.getLatestNewOfflineID(repo.detailID.toString())

            // offline records get negative IDs, one below the lowest stored so far
            var newOfflineId = "-1"
            // A null or positive latest ID restarts at "-1"; otherwise the next ID goes one lower,
            // so "-3" gives "-4".
            if (id != null && id.toInt() <= 0) {
                newOfflineId = (id.toInt() - 1).toString()
            }

            val comentsDataOffline = CommentsEnt(
                newOfflineId, repo.detailID, comment, sessionManager.isNikUserLoggedIn(),
                "true",
                sessionManager.userToken, sessionManager.kodeProyek, null,true,sessionManager.userName
            )

            daoComments.insertComment(comentsDataOffline)

            // Reload so the list shows the comment just stored.
            getCommentOffline()
        }
    }

    fun saveAllDetail(){
        // A null detailID is sent as "0".
        val requestDesc = NonConformityHeaderDetailSavePictureEnt(
            repo.detailID ?: "0", repo.ID.toString(), repo.assignToValue,
            sessionManager.isNikUserLoggedIn(), "True", description,
            repo.targetDateValue, repoPictureProgressOnline,
            sessionManager.userToken, sessionManager.kodeProyek,
            repo.vendorIDValue, "3", "0",
            repo.severityID, repo.severityReduceID, repo.classificationID,
            repo.subject, nonConformaceFinding, causeDescription,
            correctiveSuggestion, picVendor, preventiveAction,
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

            // The save call is only made once the connectivity check completes; if it fails, the
            // error goes to networkErrors instead of fetchErrors.
            networkRequest = networkInteractor.hasNetworkConnectionCompletable()
                .andThen(apiService.doSaveNonConformanceDetail(myreqbody))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // This runs inside subscribeWith, before its result is assigned to
                    // networkRequest, so it disposes the previous save request, not this one.
                    networkRequest!!.dispose()
                    loadingState.onNext(true) // setkan observable ke true, kondisi loading
                }
                .subscribeWith(object : DisposableSingleObserver<HeaderResponse>() {
                    public override fun onSuccess(value: HeaderResponse) {
                        responses.onNext(value) // mengirim data jw hasil request body
                        loadingState.onNext(false)

                        // Both picture lists are emptied and refilled from the server, so they
                        // match what was just saved.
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
            // Anything thrown while building or subscribing the request ends here and is only
            // logged.
            Log.e("My App", "Could not parse malformed JSON: \"" + exception.localizedMessage + "\"")
        }
    }

    fun declineAllDetailOfflineTask(){
        showToast("Decline Progress Offline Task")
        doAsync {
            // Locale.US keeps the month abbreviation parseable whatever the device language is.
            // The target date goes from dd-MMM-yyyy to yyyy-MM-dd with a midnight time added.
            val myFormat = SimpleDateFormat("dd-MMM-yyyy", Locale.US)
            val myDate =
                myFormat.parse(repo.targetDateValue)
            val newFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            val myTarget = newFormat.format(myDate) + "T00:00:00"

            // Unlike updateProgress, the decline call also stores the reason.
            daoHeader.declineTask(
                repo.ID, repo.detailID, repo.descriptionValue,
                myTarget, repo.vendorIDValue,
                repo.severityID, repo.severityReduceID, repo.classificationID,
                repo.subject, repo.nonConformanceFindingValue, repo.causeDescriptionValue,
                repo.correctiveSuggestionValue, repo.picVendorValue, repo.preventiveActionValue,
                repo.reason
            )

            // Only pictures not yet uploaded are queued for the sync service.
            if(repoPictureProgressOffline.size > 0){
                    val images = repoPictureProgressOffline
                    val total = images.size
                    if (total > 0) {
                        for (i in 0 until total) {
                            // only pictures stored locally still need to be queued
                            if (images[i].imagePath.contains("storage")) {
                                // Picture offline IDs use the same negative scheme, but the lowest
                                // is taken across all details, not per detail.
                                val id = daoPictureProgress.getLatestNewOfflineID()
                                var newOfflineId = "-1"
                                if (id != null && id.toInt() <= 0) {
                                    newOfflineId = (id.toInt() - 1).toString()
                                }

                                // Each queued picture gets the next sequence number for this
                                // detail, so a latest value of 2 gives 3.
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

            // The sync service uploads the records queued above, so it starts only after they are
            // written.
            val intent = Intent(
                context, SyncServiceIntent::class.java
            )
            context.startService(intent)

        }
    }

    fun saveAllDetailOfflineTask(){
        showToast("Saving Progress Offline Task")
        doAsync {
            val myFormat = SimpleDateFormat("dd-MMM-yyyy", Locale.US)
            val myDate =
                myFormat.parse(repo.targetDateValue)
            val newFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            val myTarget = newFormat.format(myDate) + "T00:00:00"

            // Same local update as the decline path, but without the reason field.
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

                                // Sequence numbers continue per detail, one after the highest
                                // stored.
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

            // Start the sync service only after the header and pictures are stored, so it can
            // upload them.
            val intent = Intent(
                context, SyncServiceIntent::class.java
            )
            context.startService(intent)

        }
    }



}
