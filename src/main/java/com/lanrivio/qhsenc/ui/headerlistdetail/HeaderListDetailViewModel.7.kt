package com.lanrivio.qhsenc.ui.headerlistdetail

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.widget.AdapterView
import com.lanrivio.qhsenc.data.remote.model.CommonEnt
import com.lanrivio.qhsenc.data.remote.model.CoordinatesEnt
import com.lanrivio.qhsenc.data.remote.model.HeaderResponse
import com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderInqEnt
import com.lanrivio.qhsenc.data.remote.model.PictureHeaderEnt
import com.lanrivio.qhsenc.ui.base.RxViewModel
import com.lanrivio.qhsenc.ui.misc.SessionManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import org.jetbrains.anko.doAsync
import timber.log.Timber

class HeaderListDetailViewModel() : RxViewModel() {

    private var disableBinding: Int = 0
    private val repo: NonConformityHeaderInqEnt

    internal lateinit var pictureList: BehaviorSubject<ArrayList<PictureHeaderEnt>>
    val sessionManager: SessionManager

    private lateinit var pictureProgressList: BehaviorSubject<ArrayList<PictureHeaderEnt>>
    private val pictureProgressListSubject: PublishSubject<ArrayList<PictureHeaderEnt>>

    private lateinit var loadingState: BehaviorSubject<Boolean>
    private lateinit var vendorListItemPosition: BehaviorSubject<Int>
    private lateinit var responses: BehaviorSubject<HeaderResponse>
    private lateinit var responsesApprove: BehaviorSubject<HeaderResponse>
    private lateinit var responsesReject: BehaviorSubject<HeaderResponse>
    private lateinit var assignedPicListItemPosition: BehaviorSubject<Int>
    private lateinit var severityReducedListItemPosition: BehaviorSubject<Int>
    private lateinit var zonelist: BehaviorSubject<ArrayList<CommonEnt>>
    internal val networkErrors: PublishSubject<Throwable>
    internal val fetchErrors: PublishSubject<Throwable>
    private val fetchValidations: PublishSubject<String>
    private lateinit var toastMessageString: BehaviorSubject<String>

    private var CAMERA_REQUEST_CODE: Int = 0
    private val DRAWING_REQUEST_CODE: Int
    private val CAMERA_PROGRESS_REQUEST_CODE: Int
    private var TowerName: String? = null
    private var FloorName: String? = null
    private var ZoneName: String? = null
    private var AssignToName: String? = null
    private var WorkDescription: String? = null
    private var coordinateList: ArrayList<CoordinatesEnt>? = null

    //region picture
    private var pictureHeaderDisposable: Disposable? = null
    private var pictureProgressDisposable: Disposable? = null
    private val pictureListSubject: PublishSubject<ArrayList<PictureHeaderEnt>>
    val repoPicture: ArrayList<PictureHeaderEnt>
    val repoPictureProgress: ArrayList<PictureHeaderEnt>
    private val repoPictureProgressOnline: ArrayList<PictureHeaderEnt>
    private val repoPictureOffline: ArrayList<PictureHeaderEnt>
    private val repoPictureProgressOffline: ArrayList<PictureHeaderEnt>


    /**
     * Each subject is exposed through hide(), so observers can read values but cannot push them.
     */
    val severityReducedListPosition : Observable<Int>
        get() = severityReducedListItemPosition.hide()

    val assignedPicListPosition : Observable<Int>
        get() = assignedPicListItemPosition.hide()

    val vendorListPosition : Observable<Int>
        get() = vendorListItemPosition.hide()

    val zoneList : Observable<ArrayList<CommonEnt>>
        get() = zonelist.hide()

    val pictureHeaderList : Observable<ArrayList<PictureHeaderEnt>>
        get() = pictureList.hide()

    fun getPictureProgressList():Observable<ArrayList<PictureHeaderEnt>>
    {
        return pictureProgressList.hide()
    }

    val response : Observable<HeaderResponse>
        get() = responses.hide()

    val responseApprove : Observable<HeaderResponse>
        get() = responsesApprove.hide()

    val responseReject : Observable<HeaderResponse>
        get() = responsesReject.hide()

    val toastMessage : Observable<String>
        get() = toastMessageString.hide()

    fun fetchErrors() : Observable<Throwable>
    {
        return fetchErrors.hide()
    }

    fun fetchValidations() : Observable<String>
    {
        return fetchValidations.hide()
    }

    fun networkErrors() : Observable<Throwable>
    {
        return networkErrors.hide()
    }

    fun loadingState() : Observable<Boolean>
    {
        return loadingState.hide()
    }

    //region Spinner Listener

    fun onSpinnerWorkSelected(parent: AdapterView<*>) {
        val pos = (parent.selectedItem as CommonEnt)
        Timber.d("position " + pos.value)

        setWorkCodeID(pos.value)
        WorkDescription = pos.params

        // The floor list is reloaded only while disableBinding is 0. Otherwise the current
        // selection is recorded without cascading.
        if (disableBinding == 0) {
            fetchSpinnerFloor(pos.value)

        }
    }

    fun onSpinnerFloorSelected(parent: AdapterView<*>) {

        // value holds "floor|tower", params holds "tower - floor"
        val pos = (parent.selectedItem as CommonEnt)
        // The value holds "floor|tower", so "12|3" gives floor "12" at index 0 and tower "3" at
        // index 1. Trailing empty pieces are dropped before indexing.
        val outputStr = pos.value.split("|")
            .dropLastWhile { it.isEmpty() }
            .toTypedArray()
        Log.d("outputStrFloor0", outputStr[0])
        Log.d("outputStrFloor1", outputStr[1])
        Log.d("outputStrFloor Text", pos.params)
        // The params hold "tower - floor", so the order is the reverse of the value: tower at
        // index 0 and floor at index 1.
        val LocationNames = pos.params.split(" - ").toTypedArray()
        TowerName = LocationNames[0]
        FloorName = LocationNames[1]
        // If the zone fetch throws, the tower and floor IDs are left unset. Any exception is only
        // logged.
        try {
            if (disableBinding == 0) {
                fetchSpinnerZone(outputStr[0], outputStr[1])
            }

            repo.setTowerID(outputStr[1])
            setFloorID(outputStr[0])
        } catch (ex: Exception) {
            Log.d("exception", "no data")
        }
    }

    fun onSpinnerZoneSelected(parent: AdapterView<*>) {
        val pos = (parent.selectedItem as CommonEnt)

        setZoneID(pos.value)

        ZoneName = pos.params

    }

    fun onSpinnerVendorSelected(parent: AdapterView<*>) {
        val pos = (parent.selectedItem as CommonEnt)
        // The value is parsed as an Int, so a non-numeric value throws NumberFormatException here.
        setVendorID(pos.value.toInt())
    }

    fun onSpinnerPICSelected(parent: AdapterView<*>) {
        val pos = (parent.selectedItem as CommonEnt)

        setAssignTo(pos.value)

        // "-" is the no-assignee entry, so its label must not be kept as a name.
        if (pos.value != "-") {
            AssignToName = pos.params
        } else {
            AssignToName = null
        }
    }

    fun onSpinnerSubjectSelected(parent: AdapterView<*>) {
        val pos = (parent.selectedItem as CommonEnt)
        Timber.d("position " + pos.value)
        setSubject(pos.value)
    }

    fun onSpinnerClassificationSelected(parent: AdapterView<*>) {
        val pos = (parent.selectedItem as CommonEnt)
        Timber.d("position " + pos.value)
        setClassification(pos.value.toInt())
    }

    fun onSpinnerSeveritySelected(parent: AdapterView<*>) {
        val pos = (parent.selectedItem as CommonEnt)
        Timber.d("position " + pos.value)
        setSeverity(pos.value.toInt())
    }

    fun onSpinnerSeverityReducedSelected(parent: AdapterView<*>) {
        val pos = (parent.selectedItem as CommonEnt)
        Timber.d("position " + pos.value)
        setSeverityReduced(pos.value.toInt())
    }

    //endregion

    //region Activity Result

    fun onActivityResult(requestCode: Int, resultCode: Int, data : Intent?, imageFilePath : String) {

        // Results are routed by request code. Only the camera codes check RESULT_OK.
        if (requestCode == CAMERA_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                val temp = PictureHeaderEnt(
                    "1",
                    "0",
                    repo.id.toString(),
                    "",
                    imageFilePath,
                    "True",sessionManager.isNikUserLoggedIn()
                )
                // The same object goes into both lists. repoPictureOffline holds pictures not yet
                // uploaded, and repoPicture is what gets displayed.
                repoPictureOffline.add(temp)

                repoPicture.add(temp)

                //region Refresh Observeable
                pictureHeaderDisposable = pictureListSubject
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe { pictureList.onNext(repoPicture) }
                        .subscribe()
                //endregion

            }
        } else if (requestCode == DRAWING_REQUEST_CODE) {
            run {
                // RESULT_OK is not checked here. Only a non-null intent replaces coordinateList,
                // otherwise the earlier coordinates are kept.
                if (data != null) {
                    coordinateList =
                        data.getParcelableArrayListExtra<CoordinatesEnt>("CoordinateListExtras") as ArrayList<CoordinatesEnt>
                }
            }
        } else if (requestCode == CAMERA_PROGRESS_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // Progress pictures are keyed by detailID, not by the header id.
                val temp = PictureHeaderEnt(
                    "1",
                    "0",
                    repo.detailID.toString(),
                    "",
                    imageFilePath,
                    "True",sessionManager.isNikUserLoggedIn()
                )

                repoPictureProgressOffline.add(temp)

                //ubah disini kalau mau diganti 2 row nya
                repoPictureProgress.clear()
                // The rebuilt list always starts with this entry whose ids are all "0" and whose
                // path is empty. It is followed by online then offline pictures. With 2 online and
                // 1 offline picture the list holds 4 entries, and real pictures start at index 1.
                val arrowDefualtProgress = PictureHeaderEnt(
                    "0",
                    "0",
                    "0",
                    "",
                    "",
                    "True",
                    sessionManager.isNikUserLoggedIn()
                )

                repoPictureProgress.add(arrowDefualtProgress)
                repoPictureProgress.addAll(repoPictureProgressOnline)


                repoPictureProgress.addAll(repoPictureProgressOffline)

                //region Refresh Observeable
                pictureProgressDisposable = pictureProgressListSubject
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe { pictureProgressList.onNext(repoPictureProgress) }
                        .subscribe()
                //endregion

            }
        } else {
            testToast("Unrecognized request code")
        }

    }
    //endregion

    //region Transformation

    fun getSpinnerPosition(value: String?, ddlArrayListPIC: ArrayList<CommonEnt>): Int {
        // Returns the index of the first entry whose value equals value, or -1 when none match or
        // the list is empty. A null value matches only entries whose value is null.
        val count = ddlArrayListPIC.size
        var pos = -1

        if (count > 0) {
            var i = 0
            do {
                if (ddlArrayListPIC[i].value == value) {
                    pos = i
                    break
                }
                i++
            } while (i < count)
        }

        if (value != null) {
            Log.d("valueSpinner", value)
        }

        return pos
    }
    //endregion

    private fun UploadListPhoto(repoPictureOffline: ArrayList<PictureHeaderEnt>, fileUploadNameList: String) {
        // The upload runs off the main thread. The task gets this view model so it can report
        // back.
        doAsync {
            UploadListPhotoTask(repoPictureOffline, this@HeaderListDetailViewModel, fileUploadNameList).execute()
        }

    }

    private fun UploadListProgressPhoto(repoPictureOffline: ArrayList<PictureHeaderEnt>) {
        doAsync {
            UploadListProgressPhotoTask(repoPictureOffline, this@HeaderListDetailViewModel).execute()
        }

    }

}
