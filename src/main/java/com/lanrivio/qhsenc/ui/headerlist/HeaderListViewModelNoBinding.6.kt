package com.lanrivio.qhsenc.ui.headerlist

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Base64
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.lanrivio.qhsenc.data.local.CoordinatesEntDao
import com.lanrivio.qhsenc.data.local.PictureFindingEntDao
import com.lanrivio.qhsenc.data.remote.TotalAPIService
import com.lanrivio.qhsenc.data.remote.model.CoordinatesEnt
import com.lanrivio.qhsenc.data.remote.model.CoordinatesInqEnt
import com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderDetailSaveEnt
import com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderInqEnt
import com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderSaveEnt
import com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderSaveRespEnt
import com.lanrivio.qhsenc.data.remote.model.PictureFindingInqEnt
import com.lanrivio.qhsenc.data.remote.model.PictureHeaderEnt
import com.lanrivio.qhsenc.data.remote.model.UploadFileEnt
import com.lanrivio.qhsenc.data.remote.model.UploadFileRespEnt
import com.lanrivio.qhsenc.network.NetworkInteractor
import com.lanrivio.qhsenc.service.SyncServiceIntent
import com.lanrivio.qhsenc.ui.misc.SessionManager
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.jetbrains.anko.doAsync
import org.json.JSONException
import java.io.File
import java.util.ArrayList
import java.util.Calendar

/**
 * Drives the offline sync: drawings are uploaded first, and once every counted upload matches its
 * total, unsynced headers are saved one at a time.
 */
class HeaderListViewModelNoBinding constructor(val apiService: TotalAPIService, val networkInteractor:NetworkInteractor, val sessionManager: SessionManager,  private val daoPictureFinding: PictureFindingEntDao, private val daoCoordinate:CoordinatesEntDao, private val context: Context) : ViewModel() {
    /**
     * Holds only the latest subscription. Earlier ones started in the same pass are no longer
     * referenced here.
     */
    var networkRequest: Disposable? = null
    private var description: String? = null

    var totalDrawingUploaded = 0

    private fun UploadFileToServerOffline(base64encode:String, filename:String, comments:String, docTitle:String, docName:String, imagePath:String) {

        lateinit var myreqbody: RequestBody

        val uf = UploadFileEnt(sessionManager.isNikUserLoggedIn(),filename,sessionManager.userToken,"AR.03.01",sessionManager.kodeProyek,base64encode)

        val gson = Gson()
        val str: String
        try {
            str = gson.toJson(uf)

            try {
                myreqbody = str.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            networkRequest = networkInteractor.hasNetworkConnectionCompletable().andThen(
                apiService.doUploadFile(myreqbody))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { }
                .subscribeWith(object : DisposableSingleObserver<UploadFileRespEnt>() {

                    override fun onSuccess(value: UploadFileRespEnt) {
                        if(value != null) {
                            loadingState.onNext(false)

                            doAsync {
                                // Marks the local picture as synced and stores the file name the
                                // server returned.
                                daoPictureFinding.setFotoFindingSynced(imagePath,"true",value.filename.toString())
                            }
                        }
                        else {
                            loadingState.onNext(false)
                        }
                    }
                    override fun onError(e: Throwable) {
                        loadingState.onNext(false)
                    }
                })
        } catch (e: Throwable) {
            // Schedule a retry through SyncServiceIntent in five seconds
            val calendar = Calendar.getInstance()
            val myalarm = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val intent = Intent(context, SyncServiceIntent::class.java)
            intent.putExtra("syncType", "UploadFileToServerOffline")

            // Intents that differ only in extras match, so with request code 0 this alarm replaces
            // any pending alarm from the other retry path, and FLAG_UPDATE_CURRENT keeps only the
            // newest syncType.
            val pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            // From N on, the alarm fires even in idle mode. Older versions use set, which the
            // system may defer.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                myalarm.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP, calendar.timeInMillis + 5000,
                    pendingIntent
                )
            } else {
                myalarm.set(
                    AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + 5000,
                    pendingIntent
                )
            }
            Log.e("My App", "Could not parse malformed JSON: \"" + e.localizedMessage + "\"")
        }

    }

    fun syncUploadDrawing() {
        // Resets the counter first, or a previous run's count would make the completion check pass
        // early or never.
        totalDrawingUploaded = 0
        UploadDrawingFileOffline()
    }

    fun UploadDrawingFileOffline() {
        doAsync {
            val obj = dao.queryNCHeaderNotSyncedPDFForUpload(sessionManager.kodeProyek)
            // The total is set before any upload finishes, so the counters are compared against
            // this run's count.
            totalDrawingToUpload = obj.size
            if (obj?.isNotEmpty() == true) {
                for (i in obj.indices) {
                    // Only paths containing "storage" are read and uploaded. Any other path counts
                    // as already uploaded in the else branch.
                    if (obj[i].onlinePath!!.contains("storage")) {
                        val imagePath = "0"
                        val a = obj[i].onlinePath!!
                        // Keeps the text after the last "/". For example, ".../docs/plan.pdf"
                        // gives "plan.pdf", which is sent as "DP_plan.pdf".
                        val filename = obj[i].onlinePath!!.substring(obj[i].onlinePath!!.lastIndexOf("/") + 1)
                        val newString = "DP_" + filename
                        val bytes: ByteArray = File(a).readBytes()
                        // Base64.DEFAULT inserts line breaks into the output, and those are sent
                        // as part of the JSON string.
                        val base642: ByteArray = Base64.encode(bytes, Base64.DEFAULT)
                        val str2 = String(base642)
                        val bytearr: ByteArray = Base64.decode(base642, Base64.DEFAULT)
                        val str3 = String(bytearr)

                        val uf = UploadFileEnt(
                            sessionManager.isNikUserLoggedIn(),
                            newString,
                            sessionManager.userToken,
                            "AR.03.01",
                            sessionManager.kodeProyek,
                            str2
                        )

                        lateinit var myreqbody: RequestBody
                        val gson = Gson()
                        val str: String
                        try {
                            str = gson.toJson(uf)
                            Log.d("requestupload", newString)

                            try {
                                myreqbody = str.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }

                            // Each iteration overwrites networkRequest, so only the last upload's
                            // subscription is kept for disposal.
                            networkRequest = networkInteractor.hasNetworkConnectionCompletable().andThen(
                                apiService.doUploadFile(myreqbody)
                            )
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnSubscribe { loadingState.onNext(true)  }
                                .subscribeWith(object : DisposableSingleObserver<UploadFileRespEnt>() {

                                    override fun onSuccess(value: UploadFileRespEnt) {
                                        if (value != null) {
                                            loadingState.onNext(false)

                                            doAsync {
                                                // The callback runs after the loop has moved on. i
                                                // is fixed for each iteration, so each callback
                                                // updates its own drawing.
                                                val success =
                                                    dao.setNCHeaderDocPDFSynced(
                                                        obj[i].ID!!,
                                                        obj[i].projectID!!,
                                                        "true",
                                                        value.filename.toString(),
                                                        obj[i].title!!,
                                                        obj[i].description!!,
                                                        obj[i].docPDF!!,
                                                        value.result.toString(),
                                                        obj[i].disciplineDocID!!
                                                    )
                                                // A -1 result only shows the toast. The drawing is
                                                // still counted as uploaded below.
                                                if (success == -1) {
                                                    val pesan = "Gagal menyimpan Drawing"
                                                    Toast.makeText(
                                                        context,
                                                        pesan,
                                                        Toast.LENGTH_LONG
                                                    ).show()
                                                }

                                                totalDrawingUploaded = totalDrawingUploaded + 1

                                                // syncQNCSave starts only when all three upload
                                                // counters equal their totals. For example, with 2
                                                // drawings the second increment makes 2 == 2 and
                                                // triggers it.
                                                if (totalFotoFindingUploaded == totalFotoFindingToUpload && totalDrawingUploaded == totalDrawingToUpload && totalFotoProgressUploaded == totalFotoProgressToUpload) syncQNCSave()
                                            }
                                        } else {
                                            loadingState.onNext(false)
                                        }
                                    }

                                    // A failed upload leaves totalDrawingUploaded unchanged, so
                                    // the completion check never passes in this run and
                                    // syncQNCSave is not started from here.
                                    override fun onError(e: Throwable) {
                                    }
                                })
                        } catch (e: Throwable) {
                            Log.e(
                                "My App",
                                "Could not parse malformed JSON: \"" + e.localizedMessage + "\""
                            )
                        }

                    } else {
                        totalDrawingUploaded = totalDrawingUploaded + 1

                        if (totalFotoFindingUploaded == totalFotoFindingToUpload && totalDrawingUploaded == totalDrawingToUpload && totalFotoProgressUploaded == totalFotoProgressToUpload) syncQNCSave()
                    }
                }
            }
        }
    }

    fun syncQNCSave() {
        doAsync {
            val qncs = dao.queryNCHeaderNotSynced(sessionManager.kodeProyek)
            totalQNCToSync = qncs.size
            if (qncs?.isNotEmpty() == true) {
                for (i in qncs.indices) {
                    // Order matters: status 1 with an additional status above 0 must be caught
                    // before the generic below-3 branch, or it would be saved as a finding.
                    if (qncs[i].taskStatusID == 1 && qncs[i].taskStatusAdditionalID!! > 0) {
                        saveAllReject(qncs[i])
                    } else if (qncs[i].taskStatusID!! < 3) {
                        // A finding whose status is "false" is deleted on the server instead of
                        // saved.
                        if (qncs[i].status != "false") {
                            saveAllFinding(qncs[i])
                        } else {
                            deleteFinding(qncs[i])
                        }
                    } else if (qncs[i].taskStatusID == 3) {
                        saveAllProgress(qncs[i])
                    } else if (qncs[i].taskStatusID == 4) {
                        saveAllAccept(qncs[i])
                    }
                }
            }
        }
    }

    fun saveAllFinding(ee: NonConformityHeaderInqEnt) {

        // Negative detail IDs are sent as "0". For example, "-3" becomes "0" and "12" stays "12".
        // A non-numeric value throws, and the catch below treats it as a failure.
        val detailID: String = if(ee.detailID!!.toInt() < 0) "0"
        else ee.detailID!!

        var id: Int = ee.ID!!
        // The clamped id goes only into the payload. The local queries below still use the
        // original ee.ID.
        if(id < 0) id = 0

        val list = ArrayList<PictureHeaderEnt>()

        var listOfFoto:List<PictureFindingInqEnt>?

        listOfFoto = daoPictureFinding.queryPictureFindingByHeaderIDNotSynced(ee.ID.toString())

        if(listOfFoto!!.isNotEmpty()) {
            for (i in listOfFoto!!.indices) {
                var picId: String = if(listOfFoto!![i].ID.toInt() < 0) "0"
                else listOfFoto!![i].ID
                val obj = PictureHeaderEnt.resultItem(picId,
                    listOfFoto!![i].docID,
                    id.toString(),
                    "QNC",
                    "",
                    listOfFoto!![i].status,
                    sessionManager.isNikUserLoggedIn()
                )
                list.add(obj)
            }
        }

        val list2 = ArrayList<CoordinatesEnt>()
        var coordinatesList: List<CoordinatesInqEnt>?

        coordinatesList = daoCoordinate.queryCoordinatesNotSyncedByHeaderID(ee.ID.toString())
        if(coordinatesList!!.isNotEmpty()) {
            for (i in coordinatesList!!.indices) {
                // Negative coordinate IDs are sent as "0", the same as header and picture IDs.
                var coorId: String = if (coordinatesList!![i].ID.toInt() < 0) "0"
                else coordinatesList!![i].ID
                var obj = CoordinatesEnt.resultItem(
                    coorId,
                    id.toString(),
                    coordinatesList!![i].description,
                    coordinatesList!![i].pathX,
                    coordinatesList!![i].pathY,
                    coordinatesList!![i].pengubah,
                    coordinatesList!![i].status,
                    coordinatesList!![i].docID,
                    ee.taskStatusID!!
                )
                list2.add(obj)
            }
        }

        val listInquiryQNC = ArrayList<NonConformityHeaderDetailSaveEnt>()
        listInquiryQNC.add(NonConformityHeaderDetailSaveEnt(detailID,
            id.toString(),
            ee.assignTo,
            sessionManager.isNikUserLoggedIn(),
            "True",
            ee.description,
            ee.targetDate,
            ee.vendorID,
            null,
            ee.nonConformaceFinding,
            ee.causeDescription,
            ee.correctiveSuggestion,
            ee.picVendor,
            ee.preventiveAction,
            ee.inspectedLocation,
            ee.inspectionSourceID,
            ee.inspectionFindingTypeID,
            ee.followUpDocumentation,
            ee.severityID,
            ee.targetTime,
            ee.isInspeksiPositif
        )
        )

        val qnc = NonConformityHeaderSaveEnt(id.toString(),
            sessionManager.kodeProyek,
            "001",
            ee.floorID,
            ee.zoneID,
            ee.workCodeID,
            "2",
            ee.type,
            sessionManager.isNikUserLoggedIn(),
            sessionManager.isNikUserLoggedIn(),
            "true",
            sessionManager.userToken,
            listInquiryQNC,
            list,
            list2,
            ee.inspectionDate,
            ee.hseManagerID,
            ee.inspectorID,
            ee.projectManagerID,
            ee.siteManagerID,
            ee.isStopWork,
            ee.keputusan,
            ee.isRead,
            ee.flagPekerjaan
        )

        lateinit var myreqbody: RequestBody
        val gson = Gson()
        var str: String
        try {
            str = gson.toJson(qnc)

            try {
                myreqbody = str.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            networkRequest = networkInteractor.hasNetworkConnectionCompletable().andThen(
                apiService.doSaveNonConformance(myreqbody))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { loadingState.onNext(true)  }
                .subscribeWith(object : DisposableSingleObserver<NonConformityHeaderSaveRespEnt>() {

                    override fun onSuccess(value: NonConformityHeaderSaveRespEnt) {
                        if(value != null) {
                            loadingState.onNext(false)
                            doAsync {
                                // Marks the header by the headerID the server returned, not by the
                                // local ID sent.
                                dao.updateNonConformityFindingStatus(value!!.headerID.toString(), sessionManager.kodeProyek,true,true,false,false)

                                if(list!!.isNotEmpty()) {
                                    for (i in list!!.indices) {
                                        // Pairs the i-th picture sent with the i-th id in the
                                        // response, so the server must return detail ids in the
                                        // same order and at least as many.
                                        daoPictureFinding.setFotoFindingSynced(list!![i].localPath,"true",value.detailID!![i].id.toString())
                                    }
                                }

                                // Re-reads the unsynced headers, so the loop moves on only once
                                // the status update above has taken this header out of that query.
                                syncQNCSave()
                            }
                        }
                        else {
                            loadingState.onNext(false)
                        }
                    }
                    override fun onError(e: Throwable) {
                        loadingState.onNext(false)
                    }
                })
        } catch (e: Throwable) {
            // Schedule a retry through SyncServiceIntent in five seconds
            val calendar = Calendar.getInstance()
            val myalarm = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val intent = Intent(context, SyncServiceIntent::class.java)
            intent.putExtra("syncType", "saveAllFinding")

            val pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                myalarm.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP, calendar.timeInMillis + 5000,
                    pendingIntent
                )
            } else {
                myalarm.set(
                    AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + 5000,
                    pendingIntent
                )
            }
            Log.e("My App", "Could not parse malformed JSON: \"" + e.localizedMessage + "\"")
        }
    }

}
