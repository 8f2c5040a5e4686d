/*
 * Pushes locally saved non-conformance records for the current getKodeProyek() value to the server
 * and reports the outcome as a "synchronize_result" broadcast carrying isSucceed and, on failure,
 * Message. onHandleIntent runs up to three upload phases in a fixed order: finding photos, header
 * drawing files, then progress photos. Each successful upload stores the server's varOutput as a
 * docID on the local rows. Per-phase counters are shared, and the upload that brings all three up
 * to their totals calls syncQNCSave. syncQNCSave sends each pending header through one of six save
 * methods chosen by its status, and these delete the local rows once the server accepts them. Some
 * thrown errors instead schedule an alarm that restarts the service five seconds later.
 */
package com.lanrivio.qhsenc.service

import android.app.AlarmManager
import android.app.IntentService
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.os.Build
import android.util.Base64
import android.util.Log
import com.google.gson.Gson
import com.lanrivio.qhsenc.data.local.CoordinatesEntDao
import com.lanrivio.qhsenc.data.local.NonConformanceEntDao
import com.lanrivio.qhsenc.data.local.PictureFindingEntDao
import com.lanrivio.qhsenc.data.local.PictureProgressEntDao
import com.lanrivio.qhsenc.data.remote.TotalAPIService
import com.lanrivio.qhsenc.data.remote.model.CoordinatesEnt
import com.lanrivio.qhsenc.data.remote.model.CoordinatesInqEnt
import com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderDetailSaveEnt
import com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderDetailSavePictureEnt
import com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderInqEnt
import com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderSaveEnt
import com.lanrivio.qhsenc.data.remote.model.PictureFindingInqEnt
import com.lanrivio.qhsenc.data.remote.model.PictureHeaderEnt
import com.lanrivio.qhsenc.data.remote.model.PictureProgressInqEnt
import com.lanrivio.qhsenc.data.remote.model.UploadFileEnt
import com.lanrivio.qhsenc.network.NetworkInteractor
import com.lanrivio.qhsenc.ui.misc.SessionManager
import com.lanrivio.qhsenc.ui.misc.decodeSampledBitmapFromFile
import com.lanrivio.qhsenc.ui.misc.getStringImage
import dagger.android.AndroidInjection
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.subjects.PublishSubject
import java.io.File
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONException

/**
 * IntentService runs onHandleIntent on a single worker thread, one intent at a time. The blocking
 * execute() calls below therefore never run on the main thread, and a start requested during a
 * pass waits in the queue. The service stops itself once the queue is empty.
 */
class SyncServiceIntent : IntentService("syncService") {

    @Inject
    lateinit var dao: NonConformanceEntDao
    @Inject
    lateinit var daoCoordinate: CoordinatesEntDao
    @Inject
    lateinit var daoPictureFinding: PictureFindingEntDao
    @Inject
    lateinit var daoPictureProgress: PictureProgressEntDao
    @Inject
    lateinit var apiService: TotalAPIService
    @Inject
    lateinit var networkInteractor: NetworkInteractor
    private var networkRequest: Disposable = Disposables.disposed()
    @Inject
    lateinit var sessionManager: SessionManager

    val networkErrors: PublishSubject<Throwable> = PublishSubject.create()
    val fetchErrors: PublishSubject<Throwable> = PublishSubject.create()
    /**
     * Assigned to the service itself in onCreate. It is used for every broadcast, PendingIntent,
     * alarm lookup and media scan below, so none of those may run before onCreate.
     */
    lateinit var mContext: Context
    override fun onCreate() {
        super.onCreate()
        // Injection has to happen before onHandleIntent, because the first thing a pass does is
        // read dao and sessionManager.
        AndroidInjection.inject(this)
        mContext = this
    }

    /**
     * workIntent is never read, including any syncType extra set by the retry alarms, so every
     * start performs the same full pass. Pending work is found only by querying the local tables.
     * That is why a rerun picks up whatever the previous pass left unsynced.
     */
    override fun onHandleIntent(workIntent: Intent?) {
        Log.d("syncService", "serviceStarted")
        // The whole pass is gated on unsynced headers for the current getKodeProyek() value. When
        // there are none, any pending photos or drawings are left alone and success is broadcast
        // without touching the network.
        if(dao.queryNCHeaderNotSynced(sessionManager.getKodeProyek()).isNotEmpty()) {
            val picfind = daoPictureFinding.queryPictureFindingNotSynced()
            val coordinate = dao.queryNCHeaderNotSyncedPDFForUpload(sessionManager.getKodeProyek())
            val picProgr = daoPictureProgress.queryPictureProgressNotSynced()
            // All three totals are set before any phase starts, so a phase that finishes early
            // cannot open the shared gate while a later phase still has work. Example: 2 finding
            // photos, 1 drawing, no progress photos and counters at 0. After the second photo, 2
            // == 2 but drawings stand at 0 of 1, so nothing happens. The drawing upload then makes
            // 1 == 1 with progress at 0 == 0, and syncQNCSave runs.
            totalFotoFindingToUpload = picfind.size
            totalDrawingToUpload = coordinate.size
            totalFotoProgressToUpload = picProgr.size
           // Each phase blocks until its whole loop has ended, because every network call below is
           // synchronous. The next phase therefore starts only after the previous one is done.
           if(picfind.isNotEmpty()){
               syncUploadPhotoFinding()
           }
            if(coordinate.isNotEmpty()){
                syncUploadDrawing()
            }
            if(picProgr.isNotEmpty()){
                syncUploadPhotoProgress()
            }
            // With nothing to upload, no phase would ever reach a counter check, so the header
            // save has to be started here directly.
            if(picfind.isEmpty() && coordinate.isEmpty() && picProgr.isEmpty()){
                syncQNCSave()
            }
        }
        else{
            // The broadcast goes out with the implicit action "synchronize_result", so any
            // receiver registered for that action sees the result.
            val intent = Intent("synchronize_result")
            intent.putExtra("isSucceed",true)
            mContext.sendBroadcast(intent)
            Log.d("syncService", "noPending")
        }


    }

    /**
     * Counts finding photos that are done, whether uploaded or skipped as non-local. Every upload
     * step in all three phases compares it with totalFotoFindingToUpload.
     */
    var totalFotoFindingUploaded = 0
    var totalFotoFindingToUpload = 0
    /**
     * The counter is reset before the loop so that the gate compares only this pass's uploads
     * against the total.
     */
    fun syncUploadPhotoFinding(){
        totalFotoFindingUploaded = 0
        UploadListPhotoOffline()
    }
    /**
     * Re-queries the pending finding photos and overwrites the total, so the gate is measured
     * against the list actually iterated. Each local photo is decoded with
     * decodeSampledBitmapFromFile(path, 500, 500), turned into a string by getStringImage and
     * uploaded before the next one is read.
     */
    private fun UploadListPhotoOffline() {
        val photoFindingList = daoPictureFinding.queryPictureFindingNotSynced()
        totalFotoFindingToUpload = photoFindingList.size
        if(photoFindingList.isNotEmpty()) {
            for (i in 0..photoFindingList.size - 1) {
                // Only a path containing "storage" is uploaded. Entries with any other path are
                // not uploaded but still advance the uploaded count.
                if (photoFindingList[i].imagePath.contains("storage")) {
                    // Example: ".../Pictures/a.jpg" gives "a.jpg", which is sent as "DP_a.jpg". A
                    // path without a slash is used whole, because lastIndexOf returns -1 and
                    // substring then starts at 0.
                    var filename = photoFindingList[i].imagePath.substring(photoFindingList[i].imagePath.lastIndexOf("/") + 1)
                    filename = "DP_$filename"
                    val bitmap = decodeSampledBitmapFromFile(photoFindingList[i].imagePath,500,500)
                    var strDataBitmap: String = getStringImage(bitmap)
                    // A failed upload does not stop the loop, so later photos are still tried. The
                    // count for the failed photo never advances, though, so the gate stays closed
                    // for the rest of this pass.
                    UploadFileToServerOffline(strDataBitmap, filename, "",photoFindingList[i].ID,photoFindingList[i].nonConformanceHeaderID.toString(),photoFindingList[i].imagePath)
                }
                else{
                    totalFotoFindingUploaded++
                    if (totalFotoFindingUploaded == totalFotoFindingToUpload &&
                        totalDrawingUploaded == totalDrawingToUpload &&
                        totalFotoProgressUploaded == totalFotoProgressToUpload) {
                        // Reached when the last done entry is a non-local one. syncQNCSave then
                        // runs from inside this loop before the loop ends.
                        syncQNCSave()
                    }
                }

            }
        }

    }
    /**
     * Paths of finding photos whose upload succeeded, appended in UploadFileToServerOffline. The
     * list belongs to the service instance and is not cleared anywhere in this class.
     */
    var photoFindingToDelete : ArrayList<String>
    var totalFotoProgressUploaded = 0
    var totalFotoProgressToUpload = 0
    /**
     * Both counters are reset by each syncQNCSave call. Each save method adds one to
     * totalQNCSynced when the server accepts its header. The method whose success makes the two
     * equal deletes the recorded progress-photo files and broadcasts success.
     */
    var totalQNCSynced = 0
    var totalQNCToSync = 0
    init {
        photoFindingToDelete =  ArrayList()
    }
    /**
     * Uploads one finding photo with a blocking call. On success it stores the returned varOutput
     * through updateDocID(id, headerId, ...), where id and headerId identify the local picture
     * row. imagePath is only recorded for the later cleanup.
     */
    private fun UploadFileToServerOffline(base64encode: String,filename: String, comments : String, id:String, headerId : String,imagePath : String) {
        // All three upload paths build this same UploadFileEnt shape: isNikUserLoggedIn(), the
        // prefixed file name, getUserToken(), the fixed "AR.03.01" literal, getKodeProyek() and
        // the encoded data.
        val myreq = UploadFileEnt(sessionManager.isNikUserLoggedIn(),filename,sessionManager.getUserToken(),"AR.03.01",sessionManager.getKodeProyek(),base64encode)
        val gson = Gson()
        try {
            val requestString = gson.toJson(myreq)
            lateinit var myreqBody: RequestBody
            try {
                myreqBody = requestString.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            // execute() blocks the worker thread until the response arrives. Anything thrown here,
            // including the NullPointerException from !! on a null call or a null body, goes to
            // the outer catch.
            val call = apiService.doUploadFileCall(myreqBody)!!.execute()
            val uploadFileResponse = call.body()!!
            // On success the count advances and the gate is checked. If this is the last upload of
            // the last phase, syncQNCSave runs nested inside this try. Any exception it lets
            // escape is then also caught below and turns into a retry alarm.
            if(uploadFileResponse.isSucceed) {
                daoPictureFinding.updateDocID(id, headerId, uploadFileResponse.varOutput)
                Log.d("updatedoc", id)
                photoFindingToDelete.add(imagePath)
                totalFotoFindingUploaded++
                if (totalFotoFindingUploaded == totalFotoFindingToUpload &&
                    totalDrawingUploaded == totalDrawingToUpload &&
                    totalFotoProgressUploaded == totalFotoProgressToUpload) {
                    syncQNCSave()
                }
            }
            else{
                // A refusal by the server is broadcast with the server's message. The count does
                // not advance, so syncQNCSave is not reached in this pass.
                Log.d("Syncing", uploadFileResponse.message)
                val intent = Intent("synchronize_result")
                intent.putExtra("isSucceed",false)
                intent.putExtra("Message",uploadFileResponse.message)
                mContext.sendBroadcast(intent)
            }

        } catch (anyError: Throwable) {
            // The retry alarm fires 5000 ms after the current wall-clock time and starts this
            // service again. Every retry site here uses request code 0, the same target class and
            // FLAG_UPDATE_CURRENT, and extras do not count toward PendingIntent identity. They all
            // therefore get the same PendingIntent, and a new alarm replaces any one still pending
            // instead of adding a second.
            val calendar = Calendar.getInstance()
            val alarmIntent = Intent(mContext, SyncServiceIntent::class.java)
            alarmIntent.putExtra("syncType","UploadFileToServerOffline")
            val pendingIntentSync = PendingIntent.getService(mContext, 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT)
            val manager = mContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // From API level 24, setExactAndAllowWhileIdle lets the alarm fire even while the
            // device is idle. Older levels use set, which the system may deliver later than
            // requested.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                manager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.timeInMillis+5000, pendingIntentSync)
            }
            else{
                manager.set(AlarmManager.RTC_WAKEUP, calendar.timeInMillis+5000, pendingIntentSync)
            }

            // No broadcast is sent on this path, so a listener hears about this attempt only
            // through the result of the retried pass.
            Log.e("My App", "Could not parse malformed JSON: \"" + anyError.localizedMessage + "\"")
        }

    }


    /**
     * Re-reads the unsynced headers and sends them one after another, each with a blocking call,
     * resetting the counters first so each call keeps its own tally. With an empty list nothing is
     * sent and no broadcast is made from here. A header with a taskStatusID above 5 matches no
     * branch, so it is neither sent nor counted. Example: headers with status 2, 4 and 6 give a
     * total of 3, but at most 2 can be synced, so this run sends no success broadcast.
     */
    fun syncQNCSave(){
        val ncHeaderList = dao.queryNCHeaderNotSynced(sessionManager.getKodeProyek())
        totalQNCToSync = ncHeaderList.size
        totalQNCSynced = 0
        if(ncHeaderList.isNotEmpty()) {
            // Branch order matters: a finding whose status is the string "false" is sent as a
            // deletion whatever its task status; then status 1 with a positive additional status
            // goes to reject before the general "below 3" finding branch. A null taskStatusID or
            // taskStatusAdditionalID throws NullPointerException at the !!.
            for (i in 0..ncHeaderList.size-1) {
                //delete Finding
                if(ncHeaderList[i].status == "false") {
                    deleteFinding(ncHeaderList[i])
                }
                //reject
                else if(ncHeaderList[i].taskStatusID!! == 1 && ncHeaderList[i].taskStatusAdditionalID!! > 0){
                    saveAllReject(ncHeaderList[i])
                }
                else if(ncHeaderList[i].taskStatusID!! < 3) {
                    //saveAllFinding
                    if(ncHeaderList[i].status != "false") {
                        saveAllFinding(ncHeaderList[i])
                    }
                    else{
                        //delete Finding
                        deleteFinding(ncHeaderList[i])
                    }
                }
                else if(ncHeaderList[i].taskStatusID!! == 3) {
                    //saveAllProgress
                    saveAllProgress(ncHeaderList[i])
                }
                else if(ncHeaderList[i].taskStatusID!! == 4) {
                    //saveAllAccept
                    saveAllAccept(ncHeaderList[i])
                }
                else if(ncHeaderList[i].taskStatusID!! == 5) {
                    //declineAllProgress
                    declineAllProgress(ncHeaderList[i])
                }

            }
        }

    }

    /**
     * Paths of progress photos whose upload succeeded. Their files are deleted only when a header
     * run reaches its total.
     */
    var photoProgressToDelete : ArrayList<String> = ArrayList()
    /**
     * Sends the header through doSaveNonConformanceCall with empty picture and coordinate lists.
     * The ninth detail argument is "6" here, where saveAllAccept passes "4" and saveAllFinding
     * passes null. model.ID is sent without the negative-to-0 mapping of saveAllFinding, and only
     * the header row is removed locally on success.
     */
    fun saveAllReject(model: NonConformityHeaderInqEnt){
        val picList = ArrayList<PictureHeaderEnt>()
        val arrList = ArrayList<CoordinatesEnt>()
        val headerModel = arrayListOf<NonConformityHeaderDetailSaveEnt>()
        // A null detailID falls back to "0". A null model.ID gives the string "null" here, because
        // Kotlin's toString on a null reference returns that text.
        headerModel.add(NonConformityHeaderDetailSaveEnt(model.detailID ?: "0",
            model.ID.toString(),
            model.assignTo,
            sessionManager.isNikUserLoggedIn(),
            "True",
            model.description,
            model.targetDate,
            model.vendorID,
            "6",
            model.nonConformaceFinding,
            model.causeDescription,
            model.correctiveSuggestion,
            model.picVendor,
            model.preventiveAction,
            model.inspectedLocation,
            model.inspectionSourceID,
            model.inspectionFindingTypeID,
            model.followUpDocumentation,
            model.severityID,
            model.targetTime,
            model.isInspeksiPositif))

        // The third, seventh and eleventh header arguments are the fixed literals "001", "2" and
        // "true", and isNikUserLoggedIn() fills both the ninth and the tenth. deleteFinding
        // differs from this shape only in passing "false".
        val myreq = NonConformityHeaderSaveEnt(model.ID.toString(),
            sessionManager.getKodeProyek(),
            "001",
            model.floorID,
            model.zoneID,
            model.workCodeID,
            "2",
            model.type,
            sessionManager.isNikUserLoggedIn(),
            sessionManager.isNikUserLoggedIn(),
            "true",
            sessionManager.getUserToken(),
            headerModel,
            picList,
            arrList,
            model.inspectionDate,
            model.hseManagerID,
            model.inspectorID,
            model.projectManagerID,
            model.siteManagerID,
            model.isStopWork,
            model.keputusan,
            model.isRead,
            model.flagPekerjaan)
        val gson = Gson()
        try {
            val requestString = gson.toJson(myreq)
            lateinit var myreqBody: RequestBody
            try {
                myreqBody = requestString.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            // doSaveNonConformanceCall blocks until the server replies. A null call or a null body
            // throws at !! and lands in the catch below, which schedules the retry alarm.
            val call = apiService.doSaveNonConformanceCall(myreqBody)!!.execute()
            val headerResponse = call.body()!!
            if(headerResponse.isSucceed) {
                // A null ID throws here after the server has already accepted the header. The
                // catch then schedules a retry and the header stays pending locally, so the next
                // pass sends it again.
                dao.nukeSynced(model.ID!!)
                totalQNCSynced++
                if (totalQNCSynced == totalQNCToSync) {
                    if(photoFindingToDelete.size >0){
                        for(i in 0..photoFindingToDelete.size -1){
                        }
                    }
                    // Uploaded progress photos are removed from storage only after every header in
                    // the run has been accepted, so a partial run keeps them for the next attempt.
                    // Each deleted path is passed to MediaScannerConnection.scanFile so the media
                    // index can reflect the removal, and the completion callback does nothing.
                    try {
                        if(photoProgressToDelete.size >0){
                            for(i in 0..photoProgressToDelete.size -1){
                                val fdelete = File(photoProgressToDelete[i])
                                if (fdelete.exists()) {
                                    if (fdelete.delete()) {
                                        MediaScannerConnection.scanFile(
                                            mContext,
                                            arrayOf(photoProgressToDelete[i]),
                                            null
                                        ) { path, uri -> }
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // Errors while deleting are logged and swallowed, so the success broadcast
                        // below is still sent.
                        Log.e("mediascanerror 1", e.message.toString())
                    }
                    val intent = Intent("synchronize_result")
                    intent.putExtra("isSucceed",true)
                    mContext.sendBroadcast(intent)
                }
                picList.clear()
            }
            else{
                // A refusal leaves the header pending locally and keeps the tally below the total,
                // so this run ends without a success broadcast. Later headers in the loop are
                // still sent.
                Log.d("Syncing", headerResponse.message)
                val intent = Intent("synchronize_result")
                intent.putExtra("isSucceed",false)
                intent.putExtra("Message",headerResponse.message)
                mContext.sendBroadcast(intent)
            }

        } catch (anyError: Throwable) {
            // This is the same replacing retry alarm as in UploadFileToServerOffline. Its syncType
            // extra only labels the intent, since onHandleIntent does not read it.
            val calendar = Calendar.getInstance()
            val alarmIntent = Intent(mContext, SyncServiceIntent::class.java)
            alarmIntent.putExtra("syncType","saveAllReject")
            val pendingIntentSync = PendingIntent.getService(mContext, 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT)
            val manager = mContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                manager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.timeInMillis+5000, pendingIntentSync)
            }
            else{
                manager.set(AlarmManager.RTC_WAKEUP, calendar.timeInMillis+5000, pendingIntentSync)
            }

            Log.e("My App", "Could not parse malformed JSON: \"" + anyError.localizedMessage + "\"")
        }
    }

    /**
     * Sends a header together with all of its unsynced finding pictures and drawing coordinates in
     * one doSaveNonConformanceCall. Local rows are looked up by the original model.ID, while the
     * request carries the mapped headerID. Example: ID -5 and detailID "-2" are sent as 0 and "0",
     * but pictures and coordinates are still queried with "-5".
     */
    fun saveAllFinding(model: NonConformityHeaderInqEnt){
        val headerModel = arrayListOf<NonConformityHeaderDetailSaveEnt>()
        val detailID : String
        // These conversions run before the try block. A null detailID or ID throws
        // NullPointerException, and a non-numeric detailID throws NumberFormatException. Neither
        // is caught in this method, so the exception leaves syncQNCSave and reaches its caller.
        if(Integer.parseInt(model.detailID!!) < 0){
            //new
            detailID = "0"
        }
        else{
            //update
            detailID = model.detailID!!
        }
        val headerID : Int
        if(model.ID!! < 0){
            //new
            headerID = 0
        }
        else{
            //old
            headerID = model.ID!!
        }
        val picList = ArrayList<PictureHeaderEnt>()
        val daoPicture: List<PictureFindingInqEnt> = daoPictureFinding.queryPictureFindingByHeaderIDNotSynced(model.ID.toString())
        if (daoPicture.isNotEmpty()) {
            // Each picture's own ID is mapped the same way, negative to "0". Its docID is whatever
            // updateDocID stored during the photo upload phase. "QNC" and an empty string are sent
            // as fixed values.
            for (pic in 0..daoPicture.size - 1) {
                val ID: String
                if (Integer.parseInt(daoPicture[pic].ID) < 0) {
                    ID = "0"
                } else {
                    ID = daoPicture[pic].ID
                }
                var picModel = PictureHeaderEnt(ID,
                    daoPicture[pic].docID,
                    headerID.toString(),
                    "QNC",
                    "",
                    daoPicture[pic].status,
                    sessionManager.isNikUserLoggedIn())
                picList.add(picModel)
            }
        }

        val arrList = ArrayList<CoordinatesEnt>()
        val daoCoord: List<CoordinatesInqEnt> = daoCoordinate.queryCoordinatesNotSyncedByHeaderID(model.ID.toString())
        if (daoCoord.isNotEmpty()) {
            // A picture or coordinate ID that is not numeric throws NumberFormatException here,
            // also outside the try.
            for (pic in 0..daoCoord.size - 1) {
                val ID: String
                if (Integer.parseInt(daoCoord[pic].ID) < 0) {
                    ID = "0"
                } else {
                    ID = daoCoord[pic].ID
                }
                // Each coordinate carries the docID set by daoCoordinate.updateDocID in
                // UploadDrawingFileOffline, plus model.taskStatusID!!. That value throws on null
                // inside this loop, which is also outside the try.
                var picModel = CoordinatesEnt(ID,
                    headerID.toString(),
                    daoCoord[pic].description,
                    daoCoord[pic].pathX,
                    daoCoord[pic].pathY,
                    daoCoord[pic].pengubah,
                    daoCoord[pic].status,
                    daoCoord[pic].docID,
                    model.taskStatusID!!)

                arrList.add(picModel)
            }
        }
        // The detail is sent with "True" as its fifth argument and null as its ninth.
        // deleteFinding builds the same detail with "false" in the fifth position.
        headerModel.add(NonConformityHeaderDetailSaveEnt(detailID,
            headerID.toString(),
            model.assignTo,
            sessionManager.isNikUserLoggedIn(),
            "True",
            model.description,
            model.targetDate,
            model.vendorID,
            null,
            model.nonConformaceFinding,
            model.causeDescription,
            model.correctiveSuggestion,
            model.picVendor,
            model.preventiveAction,
            model.inspectedLocation,
            model.inspectionSourceID,
            model.inspectionFindingTypeID,
            model.followUpDocumentation,
            model.severityID,
            model.targetTime,
            model.isInspeksiPositif))

        val myreq = NonConformityHeaderSaveEnt(headerID.toString(),
            sessionManager.getKodeProyek(),
            "001",
            model.floorID,
            model.zoneID,
            model.workCodeID,
            "2",
            model.type,
            sessionManager.isNikUserLoggedIn(),
            sessionManager.isNikUserLoggedIn(),
            "true",
            sessionManager.getUserToken(),
            headerModel,
            picList,
            arrList,
            model.inspectionDate,
            model.hseManagerID,
            model.inspectorID,
            model.projectManagerID,
            model.siteManagerID,
            model.isStopWork,
            model.keputusan,
            model.isRead,
            model.flagPekerjaan)
        val gson = Gson()
        try {
            val requestString = gson.toJson(myreq)
            lateinit var myreqBody: RequestBody
            try {
                myreqBody = requestString.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            val call = apiService.doSaveNonConformanceCall(myreqBody)!!.execute()
            val headerResponse = call.body()!!
            if(headerResponse.isSucceed) {
                // On success, the synced pictures, the coordinates and the header itself are
                // removed locally. All three deletes are keyed by the original model.ID, so rows
                // saved offline under a negative ID are matched.
                daoPictureFinding.nukeSynced(model.ID.toString())
                daoCoordinate.nukeSynced(model.ID.toString())
                dao.nukeSynced(model.ID!!)
                totalQNCSynced++
                if (totalQNCSynced == totalQNCToSync) {
                    if(photoFindingToDelete.size >0){
                        for(i in 0..photoFindingToDelete.size -1){
                        }
                    }
                    try {
                    if(photoProgressToDelete.size >0){
                        for(i in 0..photoProgressToDelete.size -1){

                                val fdelete = File(photoProgressToDelete[i])
                                if (fdelete.exists()) {
                                    if (fdelete.delete()) {
                                        MediaScannerConnection.scanFile(
                                            mContext,
                                            arrayOf(photoProgressToDelete[i]),
                                            null
                                        ) { path, uri -> }
                                    }
                                }
                            }
                    }
                    } catch (e: Exception) {
                        Log.e("mediascanerror 2", e.message.toString())
                    }
                    val intent = Intent("synchronize_result")
                    intent.putExtra("isSucceed",true)
                    mContext.sendBroadcast(intent)
                }
                picList.clear()
            }
            else{
                // A refusal keeps the pictures, coordinates and header pending, so the whole set
                // is sent again on a later pass.
                Log.d("Syncing", headerResponse.message)
                val intent = Intent("synchronize_result")
                intent.putExtra("isSucceed",false)
                intent.putExtra("Message",headerResponse.message)
                mContext.sendBroadcast(intent)
            }

        } catch (anyError: Throwable) {
            val calendar = Calendar.getInstance()
            val alarmIntent = Intent(mContext, SyncServiceIntent::class.java)
            alarmIntent.putExtra("syncType","saveAllFinding")
            val pendingIntentSync = PendingIntent.getService(mContext, 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT)
            val manager = mContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                manager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.timeInMillis+5000, pendingIntentSync)
            }
            else{
                manager.set(AlarmManager.RTC_WAKEUP, calendar.timeInMillis+5000, pendingIntentSync)
            }

            Log.e("My App", "Could not parse malformed JSON: \"" + anyError.localizedMessage + "\"")
        }
    }
    /**
     * Builds the same request as saveAllFinding, pictures and coordinates included. The only
     * differences are "false" as the detail's fifth argument and "false" as the header's eleventh,
     * in place of "True" and "true". syncQNCSave routes here every header whose status is the
     * string "false". On success it removes the same local rows.
     */
    fun deleteFinding(model: NonConformityHeaderInqEnt){
        val headerModel = arrayListOf<NonConformityHeaderDetailSaveEnt>()
        val detailID : String
        // As in saveAllFinding, a null or non-numeric ID throws here, before the try, and the
        // exception propagates out of syncQNCSave.
        if(Integer.parseInt(model.detailID!!) < 0){
            //new
            detailID = "0"
        }
        else{
            //update
            detailID = model.detailID!!
        }
        val headerID : Int
        if(model.ID!! < 0){
            //new
            headerID = 0
        }
        else{
            //old
            headerID = model.ID!!
        }
        val picList = ArrayList<PictureHeaderEnt>()
        val daoPicture: List<PictureFindingInqEnt> = daoPictureFinding.queryPictureFindingByHeaderIDNotSynced(model.ID.toString())
        if (daoPicture.isNotEmpty()) {
            for (pic in 0..daoPicture.size - 1) {
                val ID: String
                if (Integer.parseInt(daoPicture[pic].ID) < 0) {
                    ID = "0"
                } else {
                    ID = daoPicture[pic].ID
                }
                var picModel = PictureHeaderEnt(ID,
                    daoPicture[pic].docID,
                    headerID.toString(),
                    "QNC",
                    "",
                    daoPicture[pic].status,
                    sessionManager.isNikUserLoggedIn())
                picList.add(picModel)
            }
        }

        val arrList = ArrayList<CoordinatesEnt>()
        val daoCoord: List<CoordinatesInqEnt> = daoCoordinate.queryCoordinatesNotSyncedByHeaderID(model.ID.toString())
        if (daoCoord.isNotEmpty()) {
            for (pic in 0..daoCoord.size - 1) {
                val ID: String
                if (Integer.parseInt(daoCoord[pic].ID) < 0) {
                    ID = "0"
                } else {
                    ID = daoCoord[pic].ID
                }
                var picModel = CoordinatesEnt(ID,
                    headerID.toString(),
                    daoCoord[pic].description,
                    daoCoord[pic].pathX,
                    daoCoord[pic].pathY,
                    daoCoord[pic].pengubah,
                    daoCoord[pic].status,
                    daoCoord[pic].docID,
                    model.taskStatusID!!)

                arrList.add(picModel)
            }
        }
        headerModel.add(NonConformityHeaderDetailSaveEnt(detailID,
            headerID.toString(),
            model.assignTo,
            sessionManager.isNikUserLoggedIn(),
            "false",
            model.description,
            model.targetDate,
            model.vendorID,
            null,
            model.nonConformaceFinding,
            model.causeDescription,
            model.correctiveSuggestion,
            model.picVendor,
            model.preventiveAction,
            model.inspectedLocation,
            model.inspectionSourceID,
            model.inspectionFindingTypeID,
            model.followUpDocumentation,
            model.severityID,
            model.targetTime,
            model.isInspeksiPositif))

        val myreq = NonConformityHeaderSaveEnt(headerID.toString(),
            sessionManager.getKodeProyek(),
            "001",
            model.floorID,
            model.zoneID,
            model.workCodeID,
            "2",
            model.type,
            sessionManager.isNikUserLoggedIn(),
            sessionManager.isNikUserLoggedIn(),
            "false",
            sessionManager.getUserToken(),
            headerModel,
            picList,
            arrList,
            model.inspectionDate,
            model.hseManagerID,
            model.inspectorID,
            model.projectManagerID,
            model.siteManagerID,
            model.isStopWork,
            model.keputusan,
            model.isRead,
            model.flagPekerjaan)
        val gson = Gson()
        try {
            val requestString = gson.toJson(myreq)
            lateinit var myreqBody: RequestBody
            try {
                myreqBody = requestString.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            val call = apiService.doSaveNonConformanceCall(myreqBody)!!.execute()
            val headerResponse = call.body()!!
            if(headerResponse.isSucceed) {
                // Local cleanup on success matches saveAllFinding: pictures, coordinates, then the
                // header, all keyed by the original model.ID.
                daoPictureFinding.nukeSynced(model.ID.toString())
                daoCoordinate.nukeSynced(model.ID.toString())
                dao.nukeSynced(model.ID!!)
                totalQNCSynced++
                if (totalQNCSynced == totalQNCToSync) {
                    if(photoFindingToDelete.size >0){
                        for(i in 0..photoFindingToDelete.size -1){
                        }
                    }
                    try {
                        if(photoProgressToDelete.size >0){
                            for(i in 0..photoProgressToDelete.size -1){

                                val fdelete = File(photoProgressToDelete[i])
                                if (fdelete.exists()) {
                                    if (fdelete.delete()) {
                                        MediaScannerConnection.scanFile(
                                            mContext,
                                            arrayOf(photoProgressToDelete[i]),
                                            null
                                        ) { path, uri -> }
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        Log.e("mediascanerror 3", e.message.toString())
                    }
                    val intent = Intent("synchronize_result")
                    intent.putExtra("isSucceed",true)
                    mContext.sendBroadcast(intent)
                }
                picList.clear()
            }
            else{
                Log.d("Syncing", headerResponse.message)
                val intent = Intent("synchronize_result")
                intent.putExtra("isSucceed",false)
                intent.putExtra("Message",headerResponse.message)
                mContext.sendBroadcast(intent)
            }

        } catch (anyError: Throwable) {
            val calendar = Calendar.getInstance()
            val alarmIntent = Intent(mContext, SyncServiceIntent::class.java)
            alarmIntent.putExtra("syncType","deleteFinding")
            val pendingIntentSync = PendingIntent.getService(mContext, 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT)
            val manager = mContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                manager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.timeInMillis+5000, pendingIntentSync)
            }
            else{
                manager.set(AlarmManager.RTC_WAKEUP, calendar.timeInMillis+5000, pendingIntentSync)
            }

            Log.e("My App", "Could not parse malformed JSON: \"" + anyError.localizedMessage + "\"")
        }
    }

    /**
     * Sends the detail with its unsynced progress pictures through doSaveNonConformanceDetailCall
     * rather than the header endpoint, with "3" and "0" in the twelfth and thirteenth positions.
     * Pictures are found by model.detailID.toString(), which is the text "null" for a null
     * detailID. The request itself falls back to "0" in that case. model.ID is sent unmapped.
     */
    fun saveAllProgress(model: NonConformityHeaderInqEnt){
        val picList = ArrayList<PictureHeaderEnt>()
        val daoPicture: List<PictureProgressInqEnt> = daoPictureProgress.queryPictureFindingByDetailIDNotSynced(model.detailID.toString())
        if (daoPicture.isNotEmpty()) {
            for (pic in 0..daoPicture.size - 1) {
                val ID: String
                if (Integer.parseInt(daoPicture[pic].ID) < 0) {
                    ID = "0"
                } else {
                    ID = daoPicture[pic].ID
                }
                var picModel = PictureHeaderEnt(ID,
                    daoPicture[pic].docID,
                    model.ID.toString(),
                    "QNC",
                    "",
                    daoPicture[pic].status.lowercase(Locale.getDefault()),
                    sessionManager.isNikUserLoggedIn())
                picList.add(picModel)
            }
        }
        // The detail request carries getUserToken() and getKodeProyek() itself, because no header
        // wrapper is built around it as in the save methods above.
        val myreq = NonConformityHeaderDetailSavePictureEnt(model.detailID ?: "0",
            model.ID.toString(),
            model.assignTo,
            sessionManager.isNikUserLoggedIn(),
            "True",
            model.description,
            model.targetDate,
            picList,
            sessionManager.getUserToken(),
            sessionManager.getKodeProyek(),
            model.vendorID,
            "3",
            "0",
            model.severityID,
            model.severityReduceID,
            model.classificationID,
            model.subject,
            model.nonConformaceFinding,
            model.causeDescription,
            model.correctiveSuggestion,
            model.picVendor,
            model.preventiveAction,
            model.targetTime,
            model.reason)
        val gson = Gson()
        try {
            val requestString = gson.toJson(myreq)
            lateinit var myreqBody: RequestBody
            try {
                myreqBody = requestString.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            val call = apiService.doSaveNonConformanceDetailCall(myreqBody)!!.execute()
            val headerResponse = call.body()!!
            if(headerResponse.isSucceed) {
                // On success, the progress pictures for this detail and then the header row are
                // deleted locally. A null model.ID throws after the server has accepted the save,
                // and the catch then schedules a retry.
                daoPictureProgress.nukeSynced(model.detailID.toString())
               dao.nukeSynced(model.ID!!)
                Log.d("savedProgress", "saved")
                totalQNCSynced++
                if (totalQNCSynced == totalQNCToSync) {
                    if(photoFindingToDelete.size >0){
                        for(i in 0..photoFindingToDelete.size -1){
                        }
                    }
                    try {
                        if(photoProgressToDelete.size >0){
                            for(i in 0..photoProgressToDelete.size -1){
                                var path = photoProgressToDelete[i]
                                val fdelete = File(path)
                                if (fdelete.exists()) {
                                    if (fdelete.delete()) {
                                        MediaScannerConnection.scanFile(
                                            mContext,
                                            arrayOf(photoProgressToDelete[i]),
                                            null
                                        ) { path, uri -> }
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        Log.e("mediascanerror 5", e.message.toString())
                    }
                    val intent = Intent("synchronize_result")
                    intent.putExtra("isSucceed",true)
                    mContext.sendBroadcast(intent)
                }
                picList.clear()
            }
            else{
                Log.d("Syncing", headerResponse.message)
                val intent = Intent("synchronize_result")
                intent.putExtra("isSucceed",false)
                intent.putExtra("Message",headerResponse.message)
                mContext.sendBroadcast(intent)
            }

        } catch (anyError: Throwable) {
            val calendar = Calendar.getInstance()
            val alarmIntent = Intent(mContext, SyncServiceIntent::class.java)
            alarmIntent.putExtra("syncType","saveAllProgress")
            val pendingIntentSync = PendingIntent.getService(mContext, 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT)
            val manager = mContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                manager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.timeInMillis+5000, pendingIntentSync)
            }
            else{
                manager.set(AlarmManager.RTC_WAKEUP, calendar.timeInMillis+5000, pendingIntentSync)
            }
            Log.e("My App", "Could not parse malformed JSON: \"" + anyError.localizedMessage + "\"")
        }
    }
    /**
     * Sends the detail to doSaveNonConformanceDetailCall with an empty picture list. It puts "5"
     * and "1" in the positions where saveAllProgress passes "3" and "0". On success it still
     * deletes the detail's local progress pictures, although none were sent. Its retry alarm
     * carries the syncType "saveAllProgress".
     */
    fun declineAllProgress(model: NonConformityHeaderInqEnt){
        val picList = ArrayList<PictureHeaderEnt>()
        val myreq = NonConformityHeaderDetailSavePictureEnt(model.detailID ?: "0",
            model.ID.toString(),
            model.assignTo,
            sessionManager.isNikUserLoggedIn(),
            "True",
            model.description,
            model.targetDate,
            picList,
            sessionManager.getUserToken(),
            sessionManager.getKodeProyek(),
            model.vendorID,
            "5",
            "1",
            model.severityID,
            model.severityReduceID,
            model.classificationID,
            model.subject,
            model.nonConformaceFinding,
            model.causeDescription,
            model.correctiveSuggestion,
            model.picVendor,
            model.preventiveAction,
            model.targetTime,
            model.reason)
        val gson = Gson()
        try {
            val requestString = gson.toJson(myreq)
            lateinit var myreqBody: RequestBody
            try {
                myreqBody = requestString.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            val call = apiService.doSaveNonConformanceDetailCall(myreqBody)!!.execute()
            val headerResponse = call.body()!!
            if(headerResponse.isSucceed) {
                daoPictureProgress.nukeSynced(model.detailID.toString())
                dao.nukeSynced(model.ID!!)
                Log.d("savedProgress", "saved")
                totalQNCSynced++
                if (totalQNCSynced == totalQNCToSync) {
                    if(photoFindingToDelete.size >0){
                        for(i in 0..photoFindingToDelete.size -1){
                        }
                    }
                    // Here the try sits inside the size check rather than around it. An empty list
                    // skips the deletion either way, and a deletion error is logged before the
                    // success broadcast.
                    if(photoProgressToDelete.size >0){
                        try {
                        for(i in 0..photoProgressToDelete.size -1){
                            val fdelete = File(photoProgressToDelete[i])
                            if (fdelete.exists()) {
                                if (fdelete.delete()) {
                                    MediaScannerConnection.scanFile(
                                        mContext,
                                        arrayOf(photoProgressToDelete[i]),
                                        null
                                    ) { path, uri -> }
                                }
                            }
                        }
                        } catch (e: Exception) {
                            Log.e("mediascanerror 4", e.message.toString())
                        }
                    }
                    val intent = Intent("synchronize_result")
                    intent.putExtra("isSucceed",true)
                    mContext.sendBroadcast(intent)
                }
                picList.clear()
            }
            else{
                Log.d("Syncing", headerResponse.message)
                val intent = Intent("synchronize_result")
                intent.putExtra("isSucceed",false)
                intent.putExtra("Message",headerResponse.message)
                mContext.sendBroadcast(intent)
            }

        } catch (anyError: Throwable) {
            val calendar = Calendar.getInstance()
            val alarmIntent = Intent(mContext, SyncServiceIntent::class.java)
            alarmIntent.putExtra("syncType","saveAllProgress")
            val pendingIntentSync = PendingIntent.getService(mContext, 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT)
            val manager = mContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                manager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.timeInMillis+5000, pendingIntentSync)
            }
            else{
                manager.set(AlarmManager.RTC_WAKEUP, calendar.timeInMillis+5000, pendingIntentSync)
            }

            Log.e("My App", "Could not parse malformed JSON: \"" + anyError.localizedMessage + "\"")
        }
    }
    /**
     * Same request shape as saveAllReject, with "4" as the ninth detail argument. model.ID is sent
     * unmapped with empty picture and coordinate lists, and only the header row is removed on
     * success.
     */
    fun saveAllAccept(model: NonConformityHeaderInqEnt){
        val picList = ArrayList<PictureHeaderEnt>()
        val arrList = ArrayList<CoordinatesEnt>()
        val headerModel = arrayListOf<NonConformityHeaderDetailSaveEnt>()
        headerModel.add(NonConformityHeaderDetailSaveEnt(model.detailID ?: "0",
            model.ID.toString(),
            model.assignTo,
            sessionManager.isNikUserLoggedIn(),
            "True",
            model.description,
            model.targetDate,
            model.vendorID,
            "4",
            model.nonConformaceFinding,
            model.causeDescription,
            model.correctiveSuggestion,
            model.picVendor,
            model.preventiveAction,
            model.inspectedLocation,
            model.inspectionSourceID,
            model.inspectionFindingTypeID,
            model.followUpDocumentation,
            model.severityID,
            model.targetTime,
            model.isInspeksiPositif))

        val myreq = NonConformityHeaderSaveEnt(model.ID.toString(),
            sessionManager.getKodeProyek(),
            "001",
            model.floorID,
            model.zoneID,
            model.workCodeID,
            "2",
            model.type,
            sessionManager.isNikUserLoggedIn(),
            sessionManager.isNikUserLoggedIn(),
            "true",
            sessionManager.getUserToken(),
            headerModel,
            picList,
            arrList,
            model.inspectionDate,
            model.hseManagerID,
            model.inspectorID,
            model.projectManagerID,
            model.siteManagerID,
            model.isStopWork,
            model.keputusan,
            model.isRead,
            model.flagPekerjaan)
        val gson = Gson()
        try {
            val requestString = gson.toJson(myreq)
            lateinit var myreqBody: RequestBody
            try {
                myreqBody = requestString.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            val call = apiService.doSaveNonConformanceCall(myreqBody)!!.execute()
            val headerResponse = call.body()!!
            if(headerResponse.isSucceed) {
                dao.nukeSynced(model.ID!!)
                totalQNCSynced++
                if (totalQNCSynced == totalQNCToSync) {
                    if(photoFindingToDelete.size >0){
                        for(i in 0..photoFindingToDelete.size -1){
                        }
                    }

                    // As in the other completions, file deletion errors are logged and do not
                    // block the success broadcast.
                    if(photoProgressToDelete.size >0){
                        try {
                            for(i in 0..photoProgressToDelete.size -1){
                                val fdelete = File(photoProgressToDelete[i])
                                if (fdelete.exists()) {
                                    if (fdelete.delete()) {
                                        MediaScannerConnection.scanFile(
                                            mContext,
                                            arrayOf(photoProgressToDelete[i]),
                                            null
                                        ) { path, uri -> }
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            Log.e("mediascanerror 6", e.message.toString())
                        }
                    }
                    val intent = Intent("synchronize_result")
                    intent.putExtra("isSucceed",true)
                    mContext.sendBroadcast(intent)
                }
                picList.clear()
            }
            else{
                Log.d("Syncing", headerResponse.message)
                val intent = Intent("synchronize_result")
                intent.putExtra("isSucceed",false)
                intent.putExtra("Message",headerResponse.message)
                mContext.sendBroadcast(intent)
            }

        } catch (anyError: Throwable) {
            val calendar = Calendar.getInstance()
            val alarmIntent = Intent(mContext, SyncServiceIntent::class.java)
            alarmIntent.putExtra("syncType","saveAllAccept")
            val pendingIntentSync = PendingIntent.getService(mContext, 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT)
            val manager = mContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                manager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.timeInMillis+5000, pendingIntentSync)
            }
            else{
                manager.set(AlarmManager.RTC_WAKEUP, calendar.timeInMillis+5000, pendingIntentSync)
            }
            Log.e("My App", "Could not parse malformed JSON: \"" + anyError.localizedMessage + "\"")
        }
    }


    /**
     * Counts drawing headers that are done, whether uploaded or skipped as non-local.
     * totalDrawingToUpload is set in onHandleIntent and again in UploadDrawingFileOffline from the
     * same query.
     */
    var totalDrawingUploaded = 0
    var totalDrawingToUpload = 0
    /**
     * The counter is reset before the loop so that only this pass's drawings count toward the
     * gate.
     */
    fun syncUploadDrawing(){
        totalDrawingUploaded = 0
        UploadDrawingFileOffline()
    }
    /**
     * Uploads the file at each pending header's onlinePath. Unlike the photo phases, the file is
     * sent whole, read fully into memory, with no image downsampling. Every failure inside the
     * loop is broadcast through sendSyncFailure, and the loop goes on to the next header. No retry
     * alarm is set in this method.
     */
    fun UploadDrawingFileOffline(){
        val ListNCHeader = dao.queryNCHeaderNotSyncedPDFForUpload(sessionManager.getKodeProyek())
        totalDrawingToUpload = ListNCHeader.size
        if(ListNCHeader.isNotEmpty())
        {
            for (i in 0..ListNCHeader.size-1)
            {
                try {
                // A null onlinePath throws here. The throw is caught by the outer catch below and
                // reported as a failure.
                val onlinePath = ListNCHeader[i].onlinePath!!
                // Only a path containing "storage" is read from disk. Any other path counts as
                // done without an upload, as in the photo phases.
                if(onlinePath.contains("storage")) {

                    val filename = onlinePath.substring(onlinePath.lastIndexOf("/") + 1)

                    // Read the drawing file and Base64-encode it
                    val bytesRead = File(onlinePath).readBytes()

                    // Flag 0 is Base64.DEFAULT, which wraps the output into lines. String(encoded)
                    // turns the bytes into text with the default charset, which is enough because
                    // Base64 output is plain ASCII.
                    val encoded = Base64.encode(bytesRead, 0)
                    val stringEncoded = String(encoded)

                    val decoded = Base64.decode(encoded, 0)
                    val stringDecoded = String(decoded)
                    // The request uses the same UploadFileEnt shape and "AR.03.01" literal as the
                    // photo uploads, with "DP_" prefixed to the file name.
                    val myreq = UploadFileEnt(sessionManager.isNikUserLoggedIn(),"DP_"+filename,sessionManager.getUserToken(),"AR.03.01",sessionManager.getKodeProyek(),stringEncoded)
                    val gson = Gson()
                    try {
                        val requestString = gson.toJson(myreq)
                        lateinit var myreqBody: RequestBody
                        try {
                            myreqBody = requestString.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                        val call = apiService.doUploadFileCall(myreqBody)!!.execute()
                        val uploadFileResponse = call.body()!!
                        if (uploadFileResponse.isSucceed) {
                            // The returned varOutput is stored on the header row by ID and
                            // detailID, and on that header's coordinates through
                            // daoCoordinate.updateDocID. saveAllFinding and deleteFinding later
                            // send it as each coordinate's docID.
                            dao.updateDocID(ListNCHeader[i].ID,ListNCHeader[i].detailID,uploadFileResponse.varOutput)
                            daoCoordinate.updateDocID(ListNCHeader[i].ID.toString(),uploadFileResponse.varOutput)
                            // The final drawing can open the gate and run syncQNCSave inside this
                            // try. An exception escaping syncQNCSave is then caught by the catch
                            // below and broadcast as a failure, not retried.
                            totalDrawingUploaded++
                            if (totalFotoFindingUploaded == totalFotoFindingToUpload &&
                                totalDrawingUploaded == totalDrawingToUpload &&
                                totalFotoProgressUploaded == totalFotoProgressToUpload) {
                                syncQNCSave()
                            }
                        }
                        else{
                            // A refused drawing does not advance the count, so the gate cannot
                            // open later in this pass, and the next header is still tried.
                            Log.d("Syncing", uploadFileResponse.message)
                            val intent = Intent("synchronize_result")
                            intent.putExtra("isSucceed",false)
                            intent.putExtra("Message",uploadFileResponse.message)
                            mContext.sendBroadcast(intent)
                        }

                    } catch (anyError: Throwable) {
                        // Unlike the finding-photo upload, a thrown error here is reported as a
                        // failure. No retry is scheduled and the count does not advance.
                        Log.e("My App", "Could not parse malformed JSON: \"" + anyError.localizedMessage + "\"")
                        sendSyncFailure(anyError.localizedMessage)
                    }
                }
                else{
                    totalDrawingUploaded++
                    if (totalFotoFindingUploaded == totalFotoFindingToUpload &&
                        totalDrawingUploaded == totalDrawingToUpload &&
                        totalFotoProgressUploaded == totalFotoProgressToUpload) {
                        syncQNCSave()
                    }
                }
                } catch (anyError: Throwable) {
                    Log.e("My App", "Could not parse malformed JSON: \"" + anyError.localizedMessage + "\"")
                    sendSyncFailure(anyError.localizedMessage)
                }
            }
        }
    }


    /**
     * Resetting here means only progress photos handled in this pass are counted against
     * totalFotoProgressToUpload.
     */
    fun syncUploadPhotoProgress(){
        totalFotoProgressUploaded = 0
        UploadListPhotoProgressOffline()
    }
    /**
     * Mirrors the finding-photo loop for progress photos. It passes nonConformityDetailID instead
     * of a header ID, so the returned docID is stored against the detail that saveAllProgress
     * later queries by detailID.
     */
    private fun UploadListPhotoProgressOffline() {
        val photoProgresList = daoPictureProgress.queryPictureProgressNotSynced()
        totalFotoProgressToUpload = photoProgresList.size
        if(photoProgresList.isNotEmpty()) {
            for (i in 0..photoProgresList.size - 1) {
                if (photoProgresList[i].imagePath.contains("storage")) {
                var filename = photoProgresList[i].imagePath.substring(photoProgresList[i].imagePath.lastIndexOf("/") + 1)
                filename = "DP_$filename"
                val bitmap = decodeSampledBitmapFromFile(photoProgresList[i].imagePath,500,500)
                var strDataBitmap: String = getStringImage(bitmap)
                // Each upload blocks until it finishes, so photos go to the server strictly in
                // list order.
                UploadFileToServerProgressOffline(strDataBitmap, filename, "",photoProgresList[i].ID,photoProgresList[i].nonConformityDetailID.toString(),photoProgresList[i].imagePath)
                }
                else{
                    // Non-local entries are counted as done here, as the finding photos are.
                        totalFotoProgressUploaded++
                        if (totalFotoFindingUploaded == totalFotoFindingToUpload &&
                            totalDrawingUploaded == totalDrawingToUpload &&
                            totalFotoProgressUploaded == totalFotoProgressToUpload) {
                            syncQNCSave()
                        }
                }

            }
        }

    }
    /**
     * Same upload as UploadFileToServerOffline, with two differences: the docID goes to
     * daoPictureProgress.updateDocID(id, detailId, ...), and a thrown error is broadcast instead
     * of scheduling an alarm.
     */
    private fun UploadFileToServerProgressOffline(base64encode: String,filename: String, comments : String, id:String,detailId: String,imagePath : String) {
        val myreq = UploadFileEnt(sessionManager.isNikUserLoggedIn(),filename,sessionManager.getUserToken(),"AR.03.01",sessionManager.getKodeProyek(),base64encode)
        val gson = Gson()
        try {
            val requestString = gson.toJson(myreq)
            lateinit var myreqBody: RequestBody
            try {
                myreqBody = requestString.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            val call = apiService.doUploadFileCall(myreqBody)!!.execute()
            val uploadFileResponse = call.body()!!
            if(uploadFileResponse.isSucceed) {
                daoPictureProgress.updateDocID(id, detailId, uploadFileResponse.varOutput)
                // The path is recorded only after the server accepts the upload, so files whose
                // upload failed stay on disk after the header run's cleanup.
                photoProgressToDelete.add(imagePath)
                totalFotoProgressUploaded++
                if (totalFotoFindingUploaded == totalFotoFindingToUpload && totalDrawingUploaded == totalDrawingToUpload &&
                    totalFotoProgressUploaded == totalFotoProgressToUpload) {
                    // This can be the last upload of the whole pass. syncQNCSave then runs inside
                    // this try, and anything it lets escape is broadcast as a failure by the catch
                    // below.
                    syncQNCSave()
                }
            }
            else{
                Log.d("Syncing", uploadFileResponse.message)
                val intent = Intent("synchronize_result")
                intent.putExtra("isSucceed",false)
                intent.putExtra("Message",uploadFileResponse.message)
                mContext.sendBroadcast(intent)
            }

        } catch (anyError: Throwable) {
            // A thrown error here is logged and reported as a failure. No retry alarm is set,
            // unlike in UploadFileToServerOffline.
            Log.e("My App", "Could not parse malformed JSON: \"" + anyError.localizedMessage + "\"")
            sendSyncFailure(anyError.localizedMessage)
        }

    }

    /**
     * Sends the same "synchronize_result" failure shape as the inline blocks, with isSucceed false
     * and Message. A null message is stored as a null String extra.
     */
    private fun sendSyncFailure(message: String?) {
        val intent = Intent("synchronize_result")
        intent.putExtra("isSucceed",false)
        intent.putExtra("Message",message)
        mContext.sendBroadcast(intent)
    }

}
