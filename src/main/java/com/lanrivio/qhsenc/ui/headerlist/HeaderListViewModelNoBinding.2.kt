package com.lanrivio.qhsenc.ui.headerlist

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.sqlite.db.SimpleSQLiteQuery
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.lanrivio.qhsenc.data.remote.model.HeaderResponse
import com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderInqEnt
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import org.jetbrains.anko.doAsync

// Part 2 of 9 of the HeaderListViewModelNoBinding class. This part holds
// the state properties and the fetch routines that load header lists online and offline.
// Members used here but declared in other parts:
// val apiService: TotalAPIService
// val networkInteractor: NetworkInteractor
// val sessionManager: SessionManager
// val dao: NonConformanceEntDao
// var networkRequest: Disposable
// val loadingState: BehaviorSubject<Boolean>
// val currentPage: Int
class HeaderListViewModelNoBinding : ViewModel() {

    var countAssignToGetLoaded=0
    var countClassificationGetLoaded=0
    var countFloorGetLoaded=0
    var countKeputusanGetLoaded=0
    var countPICVendorGetLoaded=0
    var countSeverityGetLoaded=0
    var countSubjectGetLoaded=0
    var countVendorGetLoaded=0
    var countWorkGetLoaded=0
    var countZoneGetLoaded=0
    var isSyncingMaster=0
    var loadedClassificationCek=0
    var loadedFloorCek=0
    var loadedKeputusanCek=0
    var loadedPICVendorCek=0
    var loadedSeverityCek=0
    var loadedSubjectCek=0
    var loadedVendorCek=0
    var loadedWorkCek=0
    var loadedZoneCek=0

    protected lateinit var headerlists: BehaviorSubject<List<NonConformityHeaderInqEnt>>
    protected lateinit var headerlistsTasks: BehaviorSubject<List<NonConformityHeaderInqEnt>>
    private lateinit var toastMessageString: BehaviorSubject<String>

    var isClickable=false

    var additionalWhereCond: String? = null

    lateinit var photoFindingToDelete:ArrayList<String>
    lateinit var photoProgressToDelete:ArrayList<String>

    lateinit var selectedTipe:String
    lateinit var selectedKategori:String

    lateinit var description:String

    fun getToastMessage(): Observable<String> = toastMessageString.hide()

    fun fetchHeaderLists() {

        photoFindingToDelete.clear()
        photoProgressToDelete.clear()
        Log.d("fetching", "fetch online start")
        doAsync {
            val util = JsonArray()
            // Insertion order is kept so the parameters are sent in this order
            val headers = LinkedHashMap<String, String?>()

            headers["@UniqueDesc"] = "T_NonConformity_Inq"
            headers["@whereCond"] = "" + additionalWhereCond
            headers["@CurrentPage"] = currentPage.toString()
            headers["@PageSize"] = "10"
            headers["@ProjectCode"] = sessionManager.kodeProyek
            headers["@SortBy"] = ""


            for (entry in headers.entries) {
                val key = entry.key
                val value = entry.value
                val lastModified = JsonObject()
                lastModified.addProperty("Params", key)
                lastModified.addProperty("ParamsValue", value)
                util.add(lastModified)
            }

            networkRequest = networkInteractor.hasNetworkConnectionCompletable()
                .andThen(apiService.doInquiry(util))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    loadingState.onNext(true)
                }
                .doOnEvent { _, _ -> loadingState }
                .subscribeWith(object : DisposableSingleObserver<HeaderResponse>() {
                    override fun onError(error: Throwable) {
                        Log.e("fetching", "fetch online failed", error)
                        toastMessageString.onNext(error.message ?: "")
                    }

                    override fun onSuccess(response: HeaderResponse) {
                        Log.d("jsonResult", response.toString())
                        headerlists.onNext(response.data)
                    }

                })

        }
    }

    fun fetchHeaderListsOffline() {

        doAsync {
            val fetchedHeaderData=ArrayList<NonConformityHeaderInqEnt>()
            val optionalWhereCond = "select * from (SELECT * FROM nonconformityheaderinqent WHERE ProjectCode = ? " +
                    additionalWhereCond + "AND ID < 0 " +
                    "AND (Status <> 'false' OR Status IS NULL) " +
                    "ORDER BY ID ASC ) UNION ALL " +
                    "select * from (SELECT * FROM nonconformityheaderinqent WHERE ProjectCode = ? " +
                    additionalWhereCond + "AND ID >= 0 " +
                    "AND (Status <> 'false' OR Status IS NULL) " +
                    "ORDER BY CAST(DetailID AS INT) DESC )"
            val dataNc=dao.queryNCHeaderAllByProyekRaw(SimpleSQLiteQuery(optionalWhereCond,
                arrayOf<Any?>(sessionManager.kodeProyek, sessionManager.kodeProyek)))
            if (dataNc.size>0){
                for(i in 0..dataNc.size-1) {
                    val dataHeader = NonConformityHeaderInqEnt(
                        dataNc[i].id,
                        dataNc[i].tdScheduleNewID,
                        dataNc[i].projectName,
                        dataNc[i].tower,
                        dataNc[i].towerID,
                        dataNc[i].floor,
                        dataNc[i].floorID,
                        dataNc[i].zone,
                        dataNc[i].zoneID,
                        dataNc[i].workCodeID,
                        dataNc[i].vendorID,
                        dataNc[i].subject,
                        dataNc[i].description,
                        dataNc[i].taskStatusID,
                        dataNc[i].taskStatusAdditionalID,
                        dataNc[i].assignTo,
                        dataNc[i].severityID,
                        dataNc[i].severityReduceID,
                        dataNc[i].classificationID,
                        dataNc[i].correctiveSuggestion,
                        dataNc[i].nonConformaceFinding,
                        dataNc[i].draftDate,
                        dataNc[i].openDate,
                        dataNc[i].inProgressDate,
                        dataNc[i].targetDate,
                        dataNc[i].resolvedDate,
                        dataNc[i].closedDate,
                        dataNc[i].creator,
                        dataNc[i].workDescription,
                        dataNc[i].type,
                        dataNc[i].taskStatus,
                        dataNc[i].taskStatusAditional,
                        dataNc[i].detailID,
                        dataNc[i].docID,
                        dataNc[i].onlinePath,
                        dataNc[i].assignToName,
                        dataNc[i].projectCode,
                        dataNc[i].flagNew,
                        dataNc[i].createdDate,
                        dataNc[i].causeDescription,
                        dataNc[i].picVendor,
                        dataNc[i].preventiveAction,
                        dataNc[i].isSyncPending,
                        dataNc[i].inspectionDate,
                        dataNc[i].hseManagerID,
                        dataNc[i].inspectorID,
                        dataNc[i].projectManagerID,
                        dataNc[i].siteManagerID,
                        dataNc[i].inspectedLocation,
                        dataNc[i].inspectionSourceID,
                        dataNc[i].inspectionFindingTypeID,
                        dataNc[i].followUpDocumentation,
                        dataNc[i].isStopWork,
                        dataNc[i].status,
                        dataNc[i].keputusan,
                        dataNc[i].targetTime,
                        dataNc[i].reason,
                        dataNc[i].isRead,
                        dataNc[i].kd_TransNonConformity,
                        dataNc[i].flagPekerjaan,
                        dataNc[i].creatorName,
                        dataNc[i].isInspeksiPositif
                    )
                    fetchedHeaderData.add(dataHeader)
                    if (i == dataNc.size-1){
                        Log.d("jsonResultFetchOffline",fetchedHeaderData.toString())
                        headerlists.onNext(fetchedHeaderData)
                        loadingState.onNext(false)
                    }
                }
            }

        }
    }
    fun fetchHeaderListsTaskOffline() {

        doAsync {
            val fetchedHeaderData=ArrayList<NonConformityHeaderInqEnt>()
            val dataNc=dao.queryNCHeaderAllByProyekTask(sessionManager.kodeProyek,sessionManager.isNikUserLoggedIn())
            if (dataNc.size>0){
                for(i in 0..dataNc.size-1) {
                    val dataHeader = NonConformityHeaderInqEnt(
                        dataNc[i].id,
                        dataNc[i].tdScheduleNewID,
                        dataNc[i].projectName,
                        dataNc[i].tower,
                        dataNc[i].towerID,
                        dataNc[i].floor,
                        dataNc[i].floorID,
                        dataNc[i].zone,
                        dataNc[i].zoneID,
                        dataNc[i].workCodeID,
                        dataNc[i].vendorID,
                        dataNc[i].subject,
                        dataNc[i].description,
                        dataNc[i].taskStatusID,
                        dataNc[i].taskStatusAdditionalID,
                        dataNc[i].assignTo,
                        dataNc[i].severityID,
                        dataNc[i].severityReduceID,
                        dataNc[i].classificationID,
                        dataNc[i].correctiveSuggestion,
                        dataNc[i].nonConformaceFinding,
                        dataNc[i].draftDate,
                        dataNc[i].openDate,
                        dataNc[i].inProgressDate,
                        dataNc[i].targetDate,
                        dataNc[i].resolvedDate,
                        dataNc[i].closedDate,
                        dataNc[i].creator,
                        dataNc[i].workDescription,
                        dataNc[i].type,
                        dataNc[i].taskStatus,
                        dataNc[i].taskStatusAditional,
                        dataNc[i].detailID,
                        dataNc[i].docID,
                        dataNc[i].onlinePath,
                        dataNc[i].assignToName,
                        dataNc[i].projectCode,
                        dataNc[i].flagNew,
                        dataNc[i].createdDate,
                        dataNc[i].causeDescription,
                        dataNc[i].picVendor,
                        dataNc[i].preventiveAction,
                        dataNc[i].isSyncPending,
                        dataNc[i].inspectionDate,
                        dataNc[i].hseManagerID,
                        dataNc[i].inspectorID,
                        dataNc[i].projectManagerID,
                        dataNc[i].siteManagerID,
                        dataNc[i].inspectedLocation,
                        dataNc[i].inspectionSourceID,
                        dataNc[i].inspectionFindingTypeID,
                        dataNc[i].followUpDocumentation,
                        dataNc[i].isStopWork,
                        dataNc[i].status,
                        dataNc[i].keputusan,
                        dataNc[i].targetTime,
                        dataNc[i].reason,
                        dataNc[i].isRead,
                        dataNc[i].kd_TransNonConformity,
                        dataNc[i].flagPekerjaan,
                        dataNc[i].creatorName,
                        dataNc[i].isInspeksiPositif
                    )
                    fetchedHeaderData.add(dataHeader)
                    if (i == dataNc.size-1){
                        Log.d("jsonResultFetchOffline",fetchedHeaderData.toString())
                        headerlistsTasks.onNext(fetchedHeaderData)
                        loadingState.onNext(false)
                    }
                }
            }

        }
    }



}
