package com.lanrivio.qhsenc.ui.headerlist

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModel
import com.lanrivio.qhsenc.Release
import com.lanrivio.qhsenc.data.local.AppDatabase
import com.lanrivio.qhsenc.data.local.dao.FloorMasterDao
import com.lanrivio.qhsenc.data.local.dao.PICVendorMasterDao
import com.lanrivio.qhsenc.data.local.dao.PictureFindingEntDao
import com.lanrivio.qhsenc.data.local.dao.VendorMasterDao
import com.lanrivio.qhsenc.data.local.dao.WorkMasterDao
import com.lanrivio.qhsenc.data.local.dao.ZoneMasterDao
import com.lanrivio.qhsenc.data.remote.RepositoryApi
import com.lanrivio.qhsenc.data.remote.model.FloorMasterEnt
import com.lanrivio.qhsenc.data.remote.model.PICVendorMasterEnt
import com.lanrivio.qhsenc.data.remote.model.VendorMasterEnt
import com.lanrivio.qhsenc.data.remote.model.WorkMasterEnt
import com.lanrivio.qhsenc.data.remote.model.ZoneMasterEnt
import com.lanrivio.qhsenc.service.SyncJobIntentServiceMaster
import com.lanrivio.qhsenc.service.SyncServiceIntent
import com.lanrivio.qhsenc.ui.misc.SessionManager
import com.lanrivio.qhsenc.ui.misc.SessionManagerNoBinding
import com.lanrivio.qhsenc.ui.misc.decodeSampledBitmapFromFile
import com.lanrivio.qhsenc.ui.misc.getStringImage
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import org.jetbrains.anko.doAsync
import java.text.SimpleDateFormat

/**
 * Loads master data into local DAOs, tracks when all of it is stored, and starts sync and photo
 * upload jobs.
 */
class HeaderListViewModelNoBinding : ViewModel() {

    private var repositoryApi = RepositoryApi.create()
    private var cd = CompositeDisposable()

    private val context: Context = Application()

    var df: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd")

    private val sessionManager = SessionManager(context)
    private var yearNow = Release.PARAM_YEAR_FILTER
    var loadingState = BehaviorSubject.create<Boolean>()
    private var errorMessage = ""

    var countSeverityGet = 0
    var countClassificationGet = 0
    var countVendorGet = 0
    var countWorkGet = 0
    var countFloorGet = 0
    var countZoneGet = 0
    var countKeputusanGet = 0
    var countPICVendorGet = 0
    private var countFotoFindingGet = 0

    var countSeverityGetLoaded = 0
    var countClassificationGetLoaded = 0
    var countVendorGetLoaded = 0
    var countWorkGetLoaded = 0
    var countFloorGetLoaded = 0
    var countZoneGetLoaded = 0
    var countKeputusanGetLoaded = 0
    var countPICVendorGetLoaded = 0

    var loadedAssignTo = 0
    var loadedSeverity = 0
    var loadedSubject = 0
    var loadedClassification = 0
    var loadedVendor = 0
    var loadedWork = 0
    var loadedFloor = 0
    var loadedZone = 0
    var loadedKeputusan = 0
    var loadedPICVendor = 0

    private var countUploadFotoFindingSuccess = 0
    private var countUploadFotoFindingTotal = 0
    private var isSyncingMaster = 0
    private var totalFotoFindingUploaded = 0

    private var appDb: AppDatabase? = null
    private lateinit var sessionManagerNoBinding: SessionManagerNoBinding
    lateinit var daoVendorMaster: VendorMasterDao
    lateinit var daoFloorMaster: FloorMasterDao
    lateinit var daoWorkMaster: WorkMasterDao
    lateinit var daoZoneMaster: ZoneMasterDao
    lateinit var daoPICVendorMaster: PICVendorMasterDao
    lateinit var daoPictureFinding : PictureFindingEntDao

    fun saveToOfflineVendorMaster(listdata: VendorMasterEnt) {
        // The insert and counter update run on a background thread, not the caller's, so this
        // method returns before the row is saved.
        doAsync {
            daoVendorMaster.insertVendorMaster(listdata)

            // Bumped only after the insert returns, so countVendorGetLoaded equal to
            // countVendorGet means every fetched vendor row is stored. The loaded flags must be
            // exactly 1, not just non-zero.
            countVendorGetLoaded++
            // Loading ends once every master list is fetched and all its items are saved
            if (loadedAssignTo == 1 && loadedSeverity == 1 && loadedSubject == 1
                    && loadedClassification == 1 && loadedVendor == 1 && loadedWork == 1
                    && loadedFloor == 1 && loadedZone == 1 && loadedKeputusan == 1
                    && loadedPICVendor == 1 && countSeverityGet == countSeverityGetLoaded
                    && countClassificationGet == countClassificationGetLoaded && countVendorGet == countVendorGetLoaded
                    && countWorkGet == countWorkGetLoaded && countFloorGet == countFloorGetLoaded
                    && countZoneGet == countZoneGetLoaded && countKeputusanGet == countKeputusanGetLoaded
                    && countPICVendorGet == countPICVendorGetLoaded) {
                // BehaviorSubject keeps this false value, so a view that subscribes later still
                // sees that loading has ended.
                loadingState.onNext(false)
                setClickable(true)
            }
        }
    }

    fun saveToOfflineWorkMaster(listdata: WorkMasterEnt) {
        doAsync {
            daoWorkMaster.insertWorkMaster(listdata)

            countWorkGetLoaded++
            if (loadedAssignTo == 1 && loadedSeverity == 1 && loadedSubject == 1
                    && loadedClassification == 1 && loadedVendor == 1 && loadedWork == 1
                    && loadedFloor == 1 && loadedZone == 1 && loadedKeputusan == 1
                    && loadedPICVendor == 1 && countSeverityGet == countSeverityGetLoaded
                    && countClassificationGet == countClassificationGetLoaded && countVendorGet == countVendorGetLoaded
                    && countWorkGet == countWorkGetLoaded && countFloorGet == countFloorGetLoaded
                    && countZoneGet == countZoneGetLoaded && countKeputusanGet == countKeputusanGetLoaded
                    && countPICVendorGet == countPICVendorGetLoaded) {
                loadingState.onNext(false)
                setClickable(true)
            }
        }
    }

    fun saveToOfflineFloorMaster(listdata: FloorMasterEnt) {
        doAsync {
            daoFloorMaster.insertFloorMaster(listdata)

            countFloorGetLoaded++
            if (loadedAssignTo == 1 && loadedSeverity == 1 && loadedSubject == 1
                    && loadedClassification == 1 && loadedVendor == 1 && loadedWork == 1
                    && loadedFloor == 1 && loadedZone == 1 && loadedKeputusan == 1
                    && loadedPICVendor == 1 && countSeverityGet == countSeverityGetLoaded
                    && countClassificationGet == countClassificationGetLoaded && countVendorGet == countVendorGetLoaded
                    && countWorkGet == countWorkGetLoaded && countFloorGet == countFloorGetLoaded
                    && countZoneGet == countZoneGetLoaded && countKeputusanGet == countKeputusanGetLoaded
                    && countPICVendorGet == countPICVendorGetLoaded) {
                loadingState.onNext(false)
                setClickable(true)
            }
        }
    }

    fun saveToOfflineZoneMaster(listdata: ZoneMasterEnt) {
        doAsync {
            daoZoneMaster.insertZoneMaster(listdata)

            countZoneGetLoaded++
            if (loadedAssignTo == 1 && loadedSeverity == 1 && loadedSubject == 1
                    && loadedClassification == 1 && loadedVendor == 1 && loadedWork == 1
                    && loadedFloor == 1 && loadedZone == 1 && loadedKeputusan == 1
                    && loadedPICVendor == 1 && countSeverityGet == countSeverityGetLoaded
                    && countClassificationGet == countClassificationGetLoaded && countVendorGet == countVendorGetLoaded
                    && countWorkGet == countWorkGetLoaded && countFloorGet == countFloorGetLoaded
                    && countZoneGet == countZoneGetLoaded && countKeputusanGet == countKeputusanGetLoaded
                    && countPICVendorGet == countPICVendorGetLoaded) {
                loadingState.onNext(false)
                setClickable(true)
            }
        }
    }

    fun saveToOfflinePICVendorMaster(listdata: PICVendorMasterEnt) {
        doAsync {
            daoPICVendorMaster.insertPICVendorMaster(listdata)

            countPICVendorGetLoaded++
            if (loadedAssignTo == 1 && loadedSeverity == 1 && loadedSubject == 1
                    && loadedClassification == 1 && loadedVendor == 1 && loadedWork == 1
                    && loadedFloor == 1 && loadedZone == 1 && loadedKeputusan == 1
                    && loadedPICVendor == 1 && countSeverityGet == countSeverityGetLoaded
                    && countClassificationGet == countClassificationGetLoaded && countVendorGet == countVendorGetLoaded
                    && countWorkGet == countWorkGetLoaded && countFloorGet == countFloorGetLoaded
                    && countZoneGet == countZoneGetLoaded && countKeputusanGet == countKeputusanGetLoaded
                    && countPICVendorGet == countPICVendorGetLoaded) {
                loadingState.onNext(false)
                setClickable(true)
            }
        }
    }

    fun syncStart() {
        // Starts SyncServiceIntent directly with startService; unlike syncStartMaster, this path
        // checks no syncing flag.
        val intent = Intent(context, SyncServiceIntent::class.java)
        context.startService(intent)
    }

    fun syncStartMaster() {
        // The stored syncing flag is parsed as a number, so it must hold a numeric string such as
        // the "1" written below, or toInt throws.
        isSyncingMaster = sessionManager.isSyncing().toInt()
        if (isSyncingMaster == 0) {
            loadingState.onNext(true)
            // The flag is set before the job is enqueued, so a second call sees 1 and takes the
            // "already in progress" branch instead of queueing another download.
            sessionManager.setSyncing("1")
            testToast("Downloading Offline Data...")
            isSyncingMaster = 1

            val intent = Intent(context, SyncJobIntentServiceMaster::class.java)
            // Sent to the master sync job under the key "maxCountValue".
            intent.putExtra("maxCountValue", 1000)
            SyncJobIntentServiceMaster.enqueueWork(context, intent)
        } else {
            testToast("Syncing already in progress")
        }
    }

    fun syncUploadPhotoFinding() {
        // Cleared before each run so the uploaded count starts from zero.
        totalFotoFindingUploaded = 0
        UploadListPhotoOffline()
    }

    // Uploads every not-yet-synced finding photo stored on the device
    private fun UploadListPhotoOffline(){

        doAsync {
            // Runs inside doAsync, so the database query stays off the calling thread.
            var listPictureFinding = daoPictureFinding.queryPictureFindingNotSynced()
            // Set from the full not-synced list before any upload starts, so an empty list reports
            // 0.
            setTotalFotoFindingToUpload(listPictureFinding.size)

            if (listPictureFinding.isNotEmpty()){
                listPictureFinding.forEach {
                    // Only paths containing "storage" or "data/user" are uploaded; others are
                    // skipped, yet the total set above still counts them.
                    if (it.imagePath.contains("storage")||it.imagePath.contains("data/user")){
                        // Keeps the text after the last slash, e.g.
                        // "/storage/emulated/0/a/IMG_1.jpg" gives "IMG_1.jpg" and then
                        // "DP_IMG_1.jpg". With no slash, lastIndexOf gives -1, so the whole path
                        // is kept.
                        var filename = it.imagePath.substring(
                            it.imagePath.lastIndexOf("/")+1)
                        filename="DP_$filename"
                        // The bitmap is decoded with a 500 by 500 request before being turned into
                        // the string for upload.
                        var imgString = getStringImage(decodeSampledBitmapFromFile(it.imagePath,500,500))
                        // The photo ID, its header ID as text and the local path are passed with
                        // the image, so each upload can be tied back to its stored row.
                        UploadFileToServerOffline(
                            imgString,
                            filename,
                            "",
                            it.iD,
                            it.nonConformanceHeaderID.toString(),
                            it.imagePath
                        )
                    }
                }
            }
        }
    }


}
