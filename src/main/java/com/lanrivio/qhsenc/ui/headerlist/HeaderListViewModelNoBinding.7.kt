package com.lanrivio.qhsenc.ui.headerlist

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.lanrivio.qhsenc.data.local.PictureProgressEntDao
import com.lanrivio.qhsenc.data.remote.TotalAPIService
import com.lanrivio.qhsenc.data.remote.model.CommentsEnt
import com.lanrivio.qhsenc.data.remote.model.CommentsOut
import com.lanrivio.qhsenc.data.remote.model.CoordinatesEnt
import com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderDetailSaveEnt
import com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderDetailSaveOut
import com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderDetailSavePictureEnt
import com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderInqEnt
import com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderSaveEnt
import com.lanrivio.qhsenc.data.remote.model.PhotoUploadOut
import com.lanrivio.qhsenc.data.remote.model.PictureHeaderEnt
import com.lanrivio.qhsenc.data.remote.model.PictureProgressInqEnt
import com.lanrivio.qhsenc.data.remote.model.UploadFileEnt
import com.lanrivio.qhsenc.network.NetworkInteractor
import com.lanrivio.qhsenc.service.SyncServiceIntent
import com.lanrivio.qhsenc.ui.misc.SessionManager
import com.lanrivio.qhsenc.ui.misc.decodeSampledBitmapFromFile
import com.lanrivio.qhsenc.ui.misc.getStringImage
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.jetbrains.anko.doAsync
import org.json.JSONException
import java.util.Calendar

// Sync routines of the header list: upload pending progress photos and comments, and
// save the progress or acceptance of a non-conformity. The save routines schedule a
// retry through SyncServiceIntent when the request cannot be built or sent.
class HeaderListViewModelNoBinding(
    private val context: Context,
    val apiService: TotalAPIService,
    val networkInteractor: NetworkInteractor,
    val sessionManager: SessionManager,
    val daoPictureProgress: PictureProgressEntDao
) : ViewModel() {

    /**
     * Each call overwrites this, so it holds only the most recent subscription.
     */
    lateinit var networkRequest: Disposable

    var totalFotoProgressUploaded: Int = 0

    fun syncUploadPhotoProgress() {
        // Reset first so that a count left from an earlier pass cannot meet the total early.
        totalFotoProgressUploaded = 0

        UploadListPhotoProgressOffline()

    }

    private fun UploadListPhotoProgressOffline() {
        doAsync {
            val list : List<PictureProgressInqEnt> = daoPictureProgress.queryPictureProgressNotSynced()
            totalFotoProgressToUpload = list.size
            if (list.isNotEmpty()) {
                var i = 0
                while (i < list.size) {
                    // Only paths containing "storage" are read from disk and uploaded. Any other
                    // entry is counted as done without a request, but only while its status reads
                    // "false" in any letter case.
                    if (list[i].imagePath.contains("storage")) {
                        // The display name is the text after the last "/". For example
                        // "/storage/emulated/0/x/IMG_1.jpg" gives "IMG_1.jpg", which is sent as
                        // "DP_IMG_1.jpg".
                        val imageDisplayName : String = list[i].imagePath.substring(list[i].imagePath.lastIndexOf("/") + 1)
                        val imageDisplayNameFinal = "DP_$imageDisplayName"
                        // The file is decoded with 500 x 500 as the sampling bound before base64,
                        // which keeps the JSON body small.
                        val base64 = decodeSampledBitmapFromFile(list[i].imagePath, 500, 500).getStringImage()

                        UploadFileToServerProgressOffline(base64, imageDisplayNameFinal, "", list[i].ID, list[i].nonConformityDetailID.toString(),list[i].imagePath)


                    }else{
                        if(list[i].status.toLowerCase() == "false") {
                            totalFotoProgressUploaded += 1

                            // syncQNCSave runs only once all three uploaded counters equal their
                            // totals. Every counted entry, skipped or uploaded, goes through this
                            // same check.
                            if(totalFotoFindingUploaded == totalFotoFindingToUpload && totalDrawingUploaded == totalDrawingToUpload && totalFotoProgressUploaded == totalFotoProgressToUpload){
                                syncQNCSave()
                            }
                        }

                    }
                    i++
                }
            }
        }
    }

    /**
     * Sends one photo as JSON. Only on success is the local row marked synced and the progress
     * counter stepped.
     */
    private fun UploadFileToServerProgressOffline(base64encode: String, filename: String, comments: String, id: String, drawingNo: String, imagePath: String) {
        val uploadFile = UploadFileEnt(
            sessionManager.isNikUserLoggedIn(),
            filename,
            sessionManager.userToken,
            "AR.03.01",
            sessionManager.kodeProyek,
            base64encode
        )

        val gson = Gson()
        try {
            val toBeSent = gson.toJson(uploadFile)
            // If the body is never assigned, the later use throws. That exception lands in the
            // outer catch, which here only logs.
            lateinit var myreqbody: RequestBody
            try {
                myreqbody = toBeSent.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            // The upload is subscribed only after the connectivity Completable completes. If that
            // check errors, onError runs and nothing is sent.
            networkRequest = networkInteractor.hasNetworkConnectionCompletable()
                .andThen(apiService
                    .doUploadFile(myreqbody))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { }
                .subscribeWith(object : DisposableSingleObserver<PhotoUploadOut?>() {
                    override fun onSuccess(projectListRequest: PhotoUploadOut) {
                        loadingState.onNext(false)
                        // onSuccess runs on the main thread, so the status update and the counter
                        // step move back to a background thread.
                        context.doAsync {
                            daoPictureProgress.updateStatusOffline(true,imagePath, drawingNo, id)

                            totalFotoProgressUploaded += 1
                            // A failed upload never raises totalFotoProgressUploaded, so the
                            // counters stay unequal and syncQNCSave is not called in that pass.
                            if(totalFotoFindingUploaded == totalFotoFindingToUpload && totalDrawingUploaded == totalDrawingToUpload && totalFotoProgressUploaded == totalFotoProgressToUpload){
                                syncQNCSave()
                            }
                        }
                    }
                    override fun onError(e: Throwable) {
                        Log.e("MEDIA 2 error", "parsing")
                        e.printStackTrace()
                        loadingState.onNext(false)
                    }
                })


        } catch (e: Throwable) {
            Log.e("My App", "Could not parse malformed JSON: \"${e.localizedMessage}\"")
        }
    }

    /**
     * Unlike the other routines, the picture query runs on the calling thread.
     */
    fun saveAllProgress(QNCEnt : NonConformityHeaderInqEnt)  {

        val listPicture: ArrayList<PictureHeaderEnt> = ArrayList()

        val listPictureDB: List<PictureProgressInqEnt> = daoPictureProgress.queryPictureFindingByDetailIDNotSynced(QNCEnt.detailID.toString())
        if(listPictureDB.isNotEmpty()) {
            var i = 0
            while (i < listPictureDB.size) {

                val tmpHeader = PictureHeaderEnt(
                    if(listPictureDB[i].ID.toInt() < 0) "0" else listPictureDB[i].ID,
                    listPictureDB[i].docID,
                    QNCEnt.ID.toString(),
                    "QNC",
                    "",
                    listPictureDB[i].status.toLowerCase(),
                    sessionManager.isNikUserLoggedIn()
                )
                listPicture.add(tmpHeader)

                i++
            }
        }

        val drawing : NonConformityHeaderDetailSavePictureEnt = NonConformityHeaderDetailSavePictureEnt(
            QNCEnt.detailID ?: "0",
            QNCEnt.ID.toString(),
            QNCEnt.assignTo ,
            sessionManager.isNikUserLoggedIn(),
            "True",
            QNCEnt.description ,
            QNCEnt.targetDate ,
            listPicture,
            sessionManager.userToken ,
            sessionManager.kodeProyek ,
            QNCEnt.vendorID ,
            "3" ,
            "0" ,
            QNCEnt.severityID ,
            QNCEnt.severityReduceID ,
            QNCEnt.classificationID ,
            QNCEnt.subject ,
            QNCEnt.nonConformaceFinding ,
            QNCEnt.causeDescription ,
            QNCEnt.correctiveSuggestion ,
            QNCEnt.picVendor ,
            QNCEnt.preventiveAction ,
            QNCEnt.targetTime ,
            QNCEnt.reason
            )

        val gson = Gson()
        try {
            val toBeSent = gson.toJson(drawing)
            lateinit var myreqbody: RequestBody
            try {
                myreqbody = toBeSent.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            } catch (e: JSONException) {
                e.printStackTrace()
            }


            networkRequest = networkInteractor.hasNetworkConnectionCompletable()
                .andThen(apiService
                    .doSaveNonConformanceDetail(myreqbody))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { loadingState.onNext(true) }
                .subscribeWith(object : DisposableSingleObserver<NonConformityHeaderDetailSaveOut?>() {
                    override fun onSuccess(projectListRequest: NonConformityHeaderDetailSaveOut) {
                        loadingState.onNext(false)
                        // The status is matched to "true" case-insensitively. Local pictures are
                        // then re-keyed from the old detail ID to the NewID of the first result.
                        if(projectListRequest.status.toLowerCase() == "true"){
                            val NewDetailID = projectListRequest.result[0].NewID
                            context.doAsync {
                                daoPictureProgress.updateDetailID(QNCEnt.detailID.toString(), NewDetailID)

                            }
                        }
                    }
                    override fun onError(e: Throwable) {
                        Log.e("MEDIA 2 error", "parsing")
                        e.printStackTrace()
                        loadingState.onNext(false)
                    }
                })


        } catch (e: Throwable) {
            // Any failure while building or subscribing the request schedules a retry instead of
            // failing silently.
            val c = Calendar.getInstance()

            val intent1 = Intent(context, SyncServiceIntent::class.java)
            intent1.putExtra("syncType", "saveAllProgress")
            // saveAllAccept uses the same request code and target class. Extras do not tell
            // PendingIntents apart, so the two routines share one PendingIntent, and the later
            // call replaces the other's extras and pending alarm.
            val pendingIntent = PendingIntent.getBroadcast(context, 0, intent1, PendingIntent.FLAG_UPDATE_CURRENT)
            val alarmManager =
                context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The alarm fires 5 seconds from now (1000 * 5 = 5000 ms). The exact-while-idle
                // variant lets it fire during device idle.
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, c.timeInMillis + 1000 * 5, pendingIntent)
            } else {
                // On older versions the alarm time is not exact and may be batched.
                alarmManager.set(AlarmManager.RTC_WAKEUP, c.timeInMillis + 1000 * 5, pendingIntent)
            }
            Log.e("My App", "Could not parse malformed JSON: \"${e.localizedMessage}\"")
        }
    }

    /**
     * Sends every unsynced comment as its own request. Each response updates only the comment it
     * belongs to.
     */
    fun syncComment() {
        Log.d("syncComment", "started")
        doAsync {
            val data : List<CommentsEnt> = daoComments.queryCommentUnsynced()
            if (data.isNotEmpty()) {
                var i = 0
                while (i < data.size) {

                    val comment = CommentsEnt(
                        "0",
                        data[i].nonConformanceDetailID ?: "0",
                        data[i].description,
                        sessionManager.isNikUserLoggedIn(),
                        "True",
                        sessionManager.userToken,
                        sessionManager.kodeProyek,
                        null,
                        true,
                        sessionManager.userName
                    )


                    val gson = Gson()
                    try {
                        val toBeSent = gson.toJson(comment)
                        lateinit var myreqbody: RequestBody
                        try {
                            myreqbody = toBeSent.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                        // index of this comment, fixed for the response callback
                        val position = i

                        networkRequest = networkInteractor.hasNetworkConnectionCompletable()
                            .andThen(apiService
                                .doSaveNonConformanceDetailComment(myreqbody))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe { loadingState.onNext(true) }
                            .subscribeWith(object : DisposableSingleObserver<CommentsOut?>() {
                                override fun onSuccess(projectListRequest: CommentsOut) {
                                    loadingState.onNext(false)
                                    // Both a "true" status and at least one result are required
                                    // before the local comment is updated.
                                    if(projectListRequest.status.toLowerCase() == "true" && projectListRequest.result.isNotEmpty()){
                                        val nonConformityDetailID: String = projectListRequest.result[0].NonConformanceDetailID
                                        val newID: String = projectListRequest.result[0].NewID
                                        context.doAsync {
                                            // data and position are captured per iteration, so
                                            // each callback updates its own comment's ID and
                                            // detail ID.
                                            daoComments.updateCommentByID(nonConformityDetailID,newID, data[position].id)
                                        }
                                    }
                                }
                                override fun onError(e: Throwable) {
                                    Log.e("MEDIA 2 error", "parsing")
                                    e.printStackTrace()
                                    loadingState.onNext(false)
                                }
                            })
                    } catch (e: Throwable) {
                        Log.e("My App", "Could not parse malformed JSON: \"${e.localizedMessage}\"")
                    }

                    i++
                }
            }
        }

    }

    /**
     * Builds a header save that carries exactly one detail and empty picture and coordinate lists.
     */
    fun saveAllAccept(QNCEnt : NonConformityHeaderInqEnt)  {

        val listPicture: ArrayList<PictureHeaderEnt> = ArrayList()
        val doDrawingFisik: ArrayList<CoordinatesEnt> = ArrayList()
        val listDrawings: ArrayList<NonConformityHeaderDetailSaveEnt> = ArrayList()

        // A null detail ID is sent as "0".
        val tmpDetailID = QNCEnt.detailID ?: "0"

        val tmpDrawing = NonConformityHeaderDetailSaveEnt(
            tmpDetailID,
            QNCEnt.ID.toString(),
            QNCEnt.assignTo ,
            sessionManager.isNikUserLoggedIn(),
            "True",
            QNCEnt.description ,
            QNCEnt.targetDate ,
            QNCEnt.vendorID ,
            "4" ,
            QNCEnt.nonConformaceFinding ,
            QNCEnt.causeDescription ,
            QNCEnt.correctiveSuggestion ,
            QNCEnt.picVendor ,
            QNCEnt.preventiveAction ,
            QNCEnt.inspectedLocation ,
            QNCEnt.inspectionSourceID ,
            QNCEnt.inspectionFindingTypeID ,
            QNCEnt.followUpDocumentation ,
            QNCEnt.severityID ,
            QNCEnt.targetTime,
            QNCEnt.isInspeksiPositif
            )
        listDrawings.add(tmpDrawing)

        val DrawingReject : NonConformityHeaderSaveEnt = NonConformityHeaderSaveEnt(
            QNCEnt.ID.toString(),
            sessionManager.kodeProyek ,
            "001",
            QNCEnt.floorID ,
            QNCEnt.zoneID ,
            QNCEnt.workCodeID ,
            "2",
            QNCEnt.type,
            sessionManager.isNikUserLoggedIn(),
            sessionManager.isNikUserLoggedIn(),
            "true",
            sessionManager.userToken ,
            listDrawings,
            listPicture,
            doDrawingFisik,
            QNCEnt.inspectionDate ,
            QNCEnt.hseManagerID ,
            QNCEnt.inspectorID ,
            QNCEnt.projectManagerID ,
            QNCEnt.siteManagerID ,
            QNCEnt.isStopWork,
            QNCEnt.keputusan,
            QNCEnt.isRead,
            QNCEnt.flagPekerjaan
            )


        val gson = Gson()
        try {
            val toBeSent = gson.toJson(DrawingReject)
            lateinit var myreqbody: RequestBody
            try {
                myreqbody = toBeSent.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            } catch (e: JSONException) {
                e.printStackTrace()
            }


            networkRequest = networkInteractor.hasNetworkConnectionCompletable()
                .andThen(apiService
                    .doSaveNonConformance(myreqbody))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { loadingState.onNext(true) }
                .subscribeWith(object : DisposableSingleObserver<Any>() {
                    // The response body is ignored. No local data changes on success.
                    override fun onSuccess(projectListRequest: Any) {
                        loadingState.onNext(false)
                    }
                    override fun onError(e: Throwable) {
                        Log.e("MEDIA 2 error", "parsing")
                        e.printStackTrace()
                        loadingState.onNext(false)
                    }
                })


        } catch (e: Throwable) {
            val c = Calendar.getInstance()
            val intent1 = Intent(context, SyncServiceIntent::class.java)
            intent1.putExtra("syncType", "saveAllAccept")
            val pendingIntent = PendingIntent.getBroadcast(context, 0, intent1, PendingIntent.FLAG_UPDATE_CURRENT)
            val alarmManager =
                context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, c.timeInMillis + 1000 * 5, pendingIntent)
            } else {
                alarmManager.set(AlarmManager.RTC_WAKEUP, c.timeInMillis + 1000 * 5, pendingIntent)
            }
            Log.e("My App", "Could not parse malformed JSON: \"${e.localizedMessage}\"")
        }
    }

}
