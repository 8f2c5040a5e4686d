package com.lanrivio.qhsenc.ui.headerlistdetail

import android.content.Context
import android.net.ConnectivityManager
import android.util.Log
import androidx.lifecycle.ViewModel
import com.google.gson.JsonArray
import com.lanrivio.qhsenc.data.remote.model.CommonEnt
import com.lanrivio.qhsenc.data.remote.model.CoordinatesEnt
import com.lanrivio.qhsenc.data.remote.model.CoordinatesInqEnt
import com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderInqEnt
import com.lanrivio.qhsenc.data.remote.model.PictureFindingInqEnt
import com.lanrivio.qhsenc.data.remote.model.PictureHeaderEnt
import com.lanrivio.qhsenc.ui.headerlist.FragmentOne
import com.lanrivio.qhsenc.ui.misc.SessionManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.text.SimpleDateFormat
import java.util.Locale
import org.jetbrains.anko.doAsync
import timber.log.Timber

class HeaderListDetailViewModelNoBinding(private val context: Context?) : ViewModel() {

    private lateinit var coordinateList: ArrayList<CoordinatesEnt>
    private lateinit var sessionManager: SessionManager
    private var loadTriggerDisposable: Disposable? = null
    private lateinit var loadTriggerBoolean:BehaviorSubject<Boolean>
    private lateinit var loadTriggerSubject: PublishSubject<Boolean>
    private lateinit var keputusanList: BehaviorSubject<ArrayList<CommonEnt>>
    private lateinit var keputusanListItemPosition: BehaviorSubject<Int>
    private lateinit var repoPictureOffline: ArrayList<PictureHeaderEnt>

    private var DrawingDocIDViewModel:String = ""


    fun deleteQNCOfflineTask(filenametxtview: String) {

        showToast("Saving Finding Offline")

        doAsync {
            if (validateData()) {
                var tempHeaderID: Int?
                var tempDetailID: String

                if (repo.id == 0) {
                    val tempOffline = daoHeader.getLatestNewOfflineID(sessionManager.kodeProyek)

                    // Offline header IDs are never positive. A positive latest ID restarts the
                    // sequence at -1. Otherwise the next ID is one below it, so 0 gives -1 and -3
                    // gives -4.
                    tempHeaderID = if (tempOffline > 0) {
                        -1
                    } else {
                        tempOffline - 1
                    }
                } else {
                    tempHeaderID = repo.id
                }

                // A detail ID of "0" means a new detail, so it gets a non-positive offline ID
                // under the same rule as the header.
                if (repo.detailID.toString() == "0") {
                    val tempDetailOfflineID = daoHeader.getLatestNewOfflineDetailID(sessionManager.kodeProyek)
                    tempDetailID = if (tempDetailOfflineID.toInt() > 0) {
                        "-1"
                    } else {
                        (tempDetailOfflineID.toInt() - 1).toString()
                    }
                } else {
                    tempDetailID = repo.detailID.toString()

                }

                // The target date must be in dd-MMM-yyyy form with English month abbreviations,
                // whatever the device locale. Text in any other form makes parse throw.
                var temptargetDateValue = SimpleDateFormat("dd-MMM-yyyy", Locale.US).parse(repo.targetDateValue)
                // The value is rewritten as yyyy-MM-dd and midnight is appended as the time.
                var temptargetDateValueString = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(temptargetDateValue) + "T00:00:00"

                // The status is 0 when assignTo is "-", 1 when the target date is empty, and 2
                // otherwise.
                val statusSelected = if (repo.assignToValue == "-") 0 else if (repo.targetDateValue == "") 1 else 2
                val toServer: NonConformityHeaderInqEnt = NonConformityHeaderInqEnt(
                        tempHeaderID, 0, "", towerName, repo.towerID, floorName,
                        repo.floorIDValue, zoneName, repo.zoneIDValue, repo.workCodeIDValue,
                        repo.vendorIDValue, null, description, statusSelected, 0, repo.assignToValue, repo.severityID, 0, 0, correctiveSuggestion, nonConformaceFinding, null, null, null,
                        temptargetDateValueString, null, null, sessionManager.isNikUserLoggedIn, workDescription, repo.typeValue, "Draft", "New", tempDetailID, null, filenametxtview, assignToName, sessionManager.kodeProyek, null, null, causeDescription, picVendor, preventiveAction, true, repo.inspectionDateValue, repo.hseManagerID, repo.inspectorID, repo.projectManagerID,repo.siteManagerID,repo.inspectedLocation, repo.inspectionSourceID, repo.inspectionFindingTypeID, repo.followUpDocumentation,repo.isStopWork,"false",repo.keputusan,"","", repo.isRead,repo.kd_TransNonConformity, repo.flagPekerjaan,repo.creatorName,repo.isInspeksiPositif)

                daoHeader.insertNCHeader(toServer)
                if (repoPictureOffline.size > 0) {
                    for (x in 0 until repoPictureOffline.size) {
                        // Only pictures whose path contains "storage" are stored. All others are
                        // skipped.
                        if (repoPictureOffline.get(x).imagePath.contains("storage")) {
                            val tempPictureFindingOffline = daoPictureFinding.getLatestNewOfflineID()
                            // With no earlier picture ID, numbering starts at -1.
                            val tempPictureFindingOfflineID: String = if (tempPictureFindingOffline != null) {
                                if (tempPictureFindingOffline.toInt() > 0) {
                                    "-1"
                                } else {

                                    (tempPictureFindingOffline.toInt() - 1).toString()
                                }
                            } else {
                                "-1"
                            }

                            // The new picture takes the next sequence number after the highest one
                            // already stored for this header.
                            val tempMaxNoUrut = daoPictureFinding.getLatestNoUrut(tempHeaderID.toString())+1
                            val tempImage = PictureFindingInqEnt(tempPictureFindingOfflineID,tempMaxNoUrut,null,tempHeaderID.toString(),repoPictureOffline.get(x).description,repoPictureOffline.get(x).imagePath,repoPictureOffline.get(x).status,repoPictureOffline.get(x).pengubah,true)
                            daoPictureFinding.insertPictureFinding(tempImage)
                        }
                    }
                }



                // Coordinates are saved only when a drawing file name is given (not empty and not
                // "-") and there is at least one point.
                if (filenametxtview.isNotEmpty() &&filenametxtview != "-" && coordinateList.size>0 )
                {
                    // Existing coordinates for this header are removed first, so saving the same
                    // header again replaces its points instead of adding duplicates.
                    dao.deleteAllCoordinate(tempHeaderID.toString())

                    for (x in 0 until coordinateList.size) {
                        // The latest ID is re-read on every pass, so each insert sees the one
                        // before it and the coordinates get -1, -2, -3 and so on.
                        val tempCoordinateOffline = dao.getLatestNewOfflineID(tempHeaderID.toString())
                        val tempCoordinateOfflineID:String = if (tempCoordinateOffline != null) {
                            if (tempCoordinateOffline.toInt() > 0) {
                                "-1"
                            } else {

                                (tempCoordinateOffline.toInt() - 1).toString()
                            }
                        } else {
                            "-1"
                        }
                        val tempCoordinate = CoordinatesInqEnt(tempCoordinateOfflineID,tempHeaderID.toString(),coordinateList.get(x).description,coordinateList.get(x).pathX,coordinateList.get(x).pathY,coordinateList.get(x).pengubah,coordinateList.get(x).status,null,true)
                        dao.insertCoordinates(tempCoordinate)
                    }
                }

                // This runs only after the header, pictures and coordinates are written.
                // Subscribing pushes true to loadTriggerBoolean.
                loadTriggerDisposable = loadTriggerSubject.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe {
                            loadTriggerBoolean.onNext(true)
                        }
                        .doOnComplete {
                            Log.d("completeToast", "complete")
                        }.subscribe()

            } else {
                // When validation fails, nothing is saved and only this message is shown.
                showToast("Ada data yang belum diisi")
            }

        }

    }

    fun deleteNonConformity(filenametxtview: String, PDFDocID: String) {
        // The drawing document ID is stored before dispatching, so the later steps of this call
        // read the current value.
        DrawingDocIDViewModel = PDFDocID

        // Pictures go first when there are any. Otherwise the drawing is uploaded if a file name
        // is set, and if not, deleteQNC runs directly.
        if (repoPictureOffline.size > 0) {
            UploadListPhoto(repoPictureOffline, filenametxtview)
        } else
        {
            if (filenametxtview.isNotEmpty() && filenametxtview != "-")
            {
                UploadDrawingFile(filenametxtview)
            }
            else
            {
                deleteQNC()
            }

        }
        Timber.d("save non conformity clicked")
    }

    fun deleteNonConformityOffline(filenametxtview: String, f: FragmentOne? = null, PDFDocID: String) {
        DrawingDocIDViewModel = PDFDocID
        deleteQNCOffline(filenametxtview, f)
    }

    fun deleteNonConformityOfflineTask(filenametxtview: String, PDFDocID: String) {
        DrawingDocIDViewModel = PDFDocID
        deleteQNCOfflineTask(filenametxtview)
    }

    fun fetchSpinnerKeputusan() {
        getDataFromOfflineKeputusan("Description", "Value", JsonArray(), keputusanList)
    }

    private fun getDataFromOfflineKeputusan(s: String, s1: String, arrayRequest: JsonArray, subject: BehaviorSubject<ArrayList<CommonEnt>>) {
        doAsync {
            val filtermethods = daoKeputusanMaster.queryKeputusanMaster()
            Log.d("log", "get list subject")
            var lArry: ArrayList<CommonEnt> = ArrayList()

            if (filtermethods.size > 0) {
                for (x in 0 until filtermethods.size)
                    lArry.add(CommonEnt(filtermethods.get(x).description, filtermethods.get(x).value))
            }
            Log.d("My App", lArry.toString())
            subject.onNext(lArry)
            // The spinner position is looked up in the same list that was just published, so it
            // matches the items shown.
            keputusanListItemPosition.onNext(getSpinnerPosition(keputusan.toString(), lArry))
        }
    }

    fun isNetworkAvailable(f: FragmentOne? = null): Boolean {

        var networkAvailable = false

        // The network is reported unavailable when the fragment is not added or has no activity,
        // or when there is no context.
        if (f!!.isAdded && (f.activity != null && context != null)) {

            val cm = f.layoutInflater.context
                    .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            val networkInfo = cm.activeNetworkInfo

            // A connection that is still being established counts as available.
            networkAvailable = networkInfo != null && networkInfo.isConnectedOrConnecting

        }
        return networkAvailable
    }
}
