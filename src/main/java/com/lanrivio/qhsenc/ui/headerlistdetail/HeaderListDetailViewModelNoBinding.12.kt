package com.lanrivio.qhsenc.ui.headerlistdetail

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.widget.AdapterView
import androidx.lifecycle.ViewModel
import com.lanrivio.qhsenc.data.remote.model.CommonEnt
import com.lanrivio.qhsenc.data.remote.model.CoordinatesEnt
import com.lanrivio.qhsenc.data.remote.model.HeaderResponse
import com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderInqEnt
import com.lanrivio.qhsenc.data.remote.model.PictureHeaderEnt
import com.lanrivio.qhsenc.ui.misc.SessionManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

/**
 * Holds the header detail form state and picture lists, exposing them as read-only Observables via
 * hide().
 */
class HeaderListDetailViewModelNoBinding : ViewModel() {

    private val repo: NonConformityHeaderInqEnt
    private val sessionManager: SessionManager
    private val REQUEST_GALLERY_PHOTO: Int
    private var CAMERA_REQUEST_CODE: Int
    private val EDIT_REQUEST_CODE: Int
    private val CAMERA_PROGRESS_REQUEST_CODE: Int
    private val EDIT_PROGRESS_REQUEST_CODE: Int
    private val DRAWING_REQUEST_CODE: Int

    /**
     * Errors and validations use PublishSubject so late subscribers do not replay old errors;
     * state below uses BehaviorSubject so new subscribers get the latest value.
     */
    private val networkErrors = PublishSubject.create<Throwable>()
    private val fetchErrors = PublishSubject.create<Throwable>()
    private val fetchValidations = PublishSubject.create<String>()

    private var loadTriggerBoolean = BehaviorSubject.create<Boolean>()
    private var loadingState = BehaviorSubject.create<Boolean>()

    private var responses = BehaviorSubject.create<HeaderResponse>()
    private var toastMessageString: BehaviorSubject<String> = BehaviorSubject.create()
    fun getToastMessage(): Observable<String> = toastMessageString.hide()

    private var pictureHeaderDisposable: Disposable? = null
    private var pictureList = BehaviorSubject.create<ArrayList<PictureHeaderEnt>>()
    private val pictureListSubject =
        io.reactivex.subjects.PublishSubject.create<ArrayList<PictureHeaderEnt>>()

    private var pictureProgressDisposable: Disposable? = null
    private var pictureProgressList = BehaviorSubject.create<ArrayList<PictureHeaderEnt>>()
    private val pictureProgressListSubject =
        io.reactivex.subjects.PublishSubject.create<ArrayList<PictureHeaderEnt>>()

    private val repoPicture = ArrayList<PictureHeaderEnt>()

    private val repoPictureProgress= ArrayList<PictureHeaderEnt>()

    private val repoPictureProgressOnline= ArrayList<PictureHeaderEnt>()
    private val repoPictureOffline = ArrayList<PictureHeaderEnt>()
    private val repoPictureProgressOffline = ArrayList<PictureHeaderEnt>()

    private var coordinateList = ArrayList<CoordinatesEnt>()
    private var TowerName: String? = null
    private var FloorName: String? = null
    private var ZoneName: String? = null
    private var AssignToName: String? = null

    fun getPictureHeaderList() : Observable<ArrayList<PictureHeaderEnt>> = pictureList.hide()
    fun networkErrors(): Observable<Throwable> = networkErrors.hide()
    fun fetchErrors(): Observable<Throwable> = fetchErrors.hide()
    fun fetchValidations() = fetchValidations.hide()
    fun loadingState(): Observable<Boolean> = loadingState.hide()
    fun loadTriggerObservable(): Observable<Boolean> = loadTriggerBoolean.hide()

    private var picVendorListItemPosition = BehaviorSubject.create<Int>()
    private var zonelist = BehaviorSubject.create<ArrayList<CommonEnt>>()
    private var responsesApprove= BehaviorSubject.create<HeaderResponse>()
    private var responsesReject= BehaviorSubject.create<HeaderResponse>()

    fun getPICVendorListPosition() : Observable<Int> = picVendorListItemPosition.hide()
    fun getZoneList() : Observable<ArrayList<CommonEnt>> = zonelist.hide()
    fun getPictureProgressList() : Observable<ArrayList<PictureHeaderEnt>> = pictureProgressList.hide()
    fun getResponse(): Observable<HeaderResponse> = responses.hide()
    fun getResponseApprove(): Observable<HeaderResponse> = responsesApprove.hide()
    fun getResponseReject(): Observable<HeaderResponse> = responsesReject.hide()

    fun onSpinnerWorkSelected(parent: AdapterView<*>) {
        val ddl = parent.selectedItem as CommonEnt
        Log.d("onSpinnerWorkSelected","selected")
        Timber.d("position ${ddl.value}")
        setWorkCodeID(ddl.value)
        // Any work whose params contain "PRELIM" is flagged "P"; every other work is flagged "W".
        if (ddl.params.contains("PRELIM")){
            setFlagPekerjaan("P")
        }else{
            setFlagPekerjaan("W")
        }
        // The floor list depends on the chosen work code, so it is refetched on every work
        // selection.
        fetchSpinnerFloor(ddl.value)
    }

    fun onSpinnerFloorSelected(parent: AdapterView<*>) {

        val ddl = parent.selectedItem as CommonEnt
        // value holds "<floor ID>|<tower ID>", params holds "<tower> - <floor>"
        val q = ddl.value
        // Example: value "12|3" gives floor ID "12" and tower ID "3"; trailing empty pieces are
        // dropped by dropLastWhile.
        var outputStrFloor = q.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        Log.d("outputStrFloor0", outputStrFloor[0])
        Log.d("outputStrFloor1", outputStrFloor[1])

        Log.d("outputStrFloor Text",ddl.params)
        // Example: params "A - 5" gives TowerName "A" and FloorName "5".
        TowerName = ddl.params.split(" - ")[0]
        FloorName = ddl.params.split(" - ")[1]

        try {
            // fetchSpinnerZone runs first, so if it throws, towerID and the floor ID keep their
            // previous values and the exception is only logged.
            fetchSpinnerZone(outputStrFloor[0], outputStrFloor[1])
            repo.towerID = outputStrFloor[1]
            setFloorID(outputStrFloor[0])
        }catch (e:Exception){
            Log.d("exception","no data")
        }
    }

    fun onSpinnerZoneSelected(parent: AdapterView<*>) {
        val ddl = parent.selectedItem as CommonEnt
        setZoneID(ddl.value)
        ZoneName = ddl.params
    }

    fun onSpinnerVendorSelected(parent: AdapterView<*>) {
        val ddl = parent.selectedItem as CommonEnt
        // The selected value must be numeric; toInt() throws NumberFormatException otherwise. The
        // same holds for classification and both severities.
        setVendorID(ddl.value.toInt())
    }



    fun onSpinnerPICSelected(parent: AdapterView<*>) {
        val ddl = parent.selectedItem as CommonEnt
        // "-" is stored as the assignee value even though it means nobody is assigned; only
        // AssignToName is cleared for it.
        setAssignTo(ddl.value)
        if (ddl.value != "-"){
            AssignToName = ddl.params
        }else{
            AssignToName = null
        }
    }

    fun onSpinnerSubjectSelected(parent: AdapterView<*>) {
        val ddl = parent.selectedItem as CommonEnt
        Timber.d("position ${ddl.value}")
        setSubject(ddl.value)
    }

    fun onSpinnerClassificationSelected(parent: AdapterView<*>) {
        val ddl = parent.selectedItem as CommonEnt
        Timber.d("position ${ddl.value}")
        setClassification(ddl.value.toInt())
    }

    fun onSpinnerSeveritySelected(parent: AdapterView<*>){
        val ddl = parent.selectedItem as CommonEnt
        Timber.d("position ${ddl.value}")
        setSeverity(ddl.value.toInt())
    }

    fun onSpinnerSeverityReducedSelected(parent: AdapterView<*>){
        val ddl = parent.selectedItem as CommonEnt
        Timber.d("position ${ddl.value}")
        setSeverityReduced(ddl.value.toInt())
    }

    /**
     * Header pictures are tied to repo.ID and progress pictures to repo.detailID; every new local
     * picture is marked offline and stamped with the logged-in user's NIK.
     */
    fun onActivityResult( requestCode: Int, resultCode: Int, data: Intent?, imageFilePath: String) {
        if (requestCode == EDIT_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                val ent = PictureHeaderEnt(
                    isInsidePlan = "1",
                    resultID = "0",
                    tdPlanID = repo.ID.toString(),
                    seqNo = "",
                    pictPath = imageFilePath,
                    isOfflineData = "True",
                    nik = sessionManager.isNikUserLoggedIn()
                )
                // The picture goes into both lists: repoPictureOffline keeps only local additions,
                // while repoPicture is the full list shown to observers.
                repoPictureOffline.add(ent)
                repoPicture.add(ent)

                // The list is pushed inside doOnSubscribe, so it fires as soon as subscribe() is
                // called; pictureListSubject itself emits nothing here. Each call overwrites
                // pictureHeaderDisposable with a new subscription.
                pictureHeaderDisposable = pictureListSubject
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                        // doOnSubscribe runs on the thread calling subscribe(), not on the io
                        // scheduler, so pictureList receives the list on the caller's thread.
                        getPictureList().onNext(getRepoPicture())}
                    .subscribe()
            }
        } else if (requestCode == CAMERA_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                val ent = PictureHeaderEnt(
                    isInsidePlan = "1",
                    resultID = "0",
                    tdPlanID = repo.ID.toString(),
                    seqNo = "",
                    pictPath = imageFilePath,
                    isOfflineData = "True",
                    nik = sessionManager.isNikUserLoggedIn()
                )
                repoPictureOffline.add(ent)
                repoPicture.add(ent)

                pictureHeaderDisposable = pictureListSubject
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                        getPictureList().onNext(getRepoPicture())}
                    .subscribe()

            }
        }else if (requestCode == REQUEST_GALLERY_PHOTO) {
            if (resultCode == Activity.RESULT_OK) {
                val ent = PictureHeaderEnt(
                    isInsidePlan = "1",
                    resultID = "0",
                    tdPlanID = repo.ID.toString(),
                    seqNo = "",
                    pictPath = imageFilePath,
                    isOfflineData = "True",
                    nik = sessionManager.isNikUserLoggedIn()
                )
                repoPictureOffline.add(ent)
                repoPicture.add(ent)

                pictureHeaderDisposable = pictureListSubject
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                        getPictureList().onNext(getRepoPicture())}
                    .subscribe()

            }
        } else if (requestCode == DRAWING_REQUEST_CODE) {
            // Unlike the other branches, resultCode is not checked; a null data intent keeps the
            // previous coordinateList.
            if (data != null) {
                coordinateList = data.getParcelableArrayListExtra<CoordinatesEnt>("CoordinateListExtras") as ArrayList<CoordinatesEnt>
            }

        } else if (requestCode == CAMERA_PROGRESS_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                val ent = PictureHeaderEnt(
                    isInsidePlan = "1",
                    resultID = "0",
                    tdPlanID = repo.detailID.toString(),
                    seqNo = "",
                    pictPath = imageFilePath,
                    isOfflineData = "True",
                    nik=sessionManager.isNikUserLoggedIn()
                )

                repoPictureProgressOffline.add(ent)

                // rebuild the list: placeholder entry first, then online and offline pictures
                repoPictureProgress.clear()
                val entAdder = PictureHeaderEnt(
                    isInsidePlan = "0",
                    resultID = "0",
                    tdPlanID = "0",
                    seqNo = "",
                    pictPath = "",
                    isOfflineData = "True",
                    nik=sessionManager.isNikUserLoggedIn()
                )
                repoPictureProgress.add(entAdder)
                repoPictureProgress.addAll(repoPictureProgressOnline)
                repoPictureProgress.addAll(repoPictureProgressOffline)
                pictureProgressDisposable = pictureProgressListSubject
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                        pictureProgressList.onNext(getRepoPictureProgress())
                    }
                    .subscribe()

            }

        } else if (requestCode == EDIT_PROGRESS_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                val ent = PictureHeaderEnt(
                    isInsidePlan = "1",
                    resultID = "0",
                    tdPlanID = repo.detailID.toString(),
                    seqNo = "",
                    pictPath = imageFilePath,
                    isOfflineData = "True",
                    nik=sessionManager.isNikUserLoggedIn()
                )

                repoPictureProgressOffline.add(ent)

                // Edit results are appended to the current list without rebuilding it, so the
                // placeholder and earlier ordering are kept as they are.
                repoPictureProgress.add(ent)
                pictureProgressDisposable = pictureProgressListSubject
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                        pictureProgressList.onNext(getRepoPictureProgress())
                    }
                    .subscribe()

            }

        } else {
            // Any request code not handled above only produces a toast; no list is changed.
            showToast("Unrecognized request code")
        }
    }

    /**
     * Returns the index of the first entry whose value equals the given value, or -1 when nothing
     * matches, including for an empty list.
     */
    fun getSpinnerPosition(value: String?, ddlArrayListPIC: ArrayList<CommonEnt>): Int {
        var posValue = -1
        val counter=ddlArrayListPIC.size
        for (i in 0 until counter) {
            if (ddlArrayListPIC[i].value == value) {
                posValue = i
                break
            }
        }
        if (value != null) {
            Log.d("valueSpinner",value)
        }
        return posValue
    }


}
