package com.lanrivio.qhsenc.ui.headerlistdetail

import android.util.Log
import com.google.gson.JsonArray
import com.lanrivio.qhsenc.data.remote.TotalAPIService
import com.lanrivio.qhsenc.data.remote.model.CommonEnt
import com.lanrivio.qhsenc.data.remote.model.HeaderResponse
import com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderInqEnt
import com.lanrivio.qhsenc.network.NetworkInteractor
import com.lanrivio.qhsenc.ui.base.RxViewModel
import io.github.zenvito.rxdelay.RxDelay
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import org.jetbrains.anko.doAsync
import org.json.JSONObject

/**
 * Holds the header being edited (repo) and feeds each dropdown with its entries and the position
 * to preselect. Every list and position stream is a BehaviorSubject, so a view that subscribes
 * late still gets the latest value.
 */
class HeaderListDetailViewModel : RxViewModel() {

    val repo: NonConformityHeaderInqEnt
    private var networkRequest: Disposable? = null
    private val networkInteractor: NetworkInteractor
    private val apiService: TotalAPIService
    private var pathFIle: String = ""

    fun setClassification(classification: Int?) {
        repo.classificationID = classification
    }

    var severity: Int?
        get() = repo.severityID
        set(severity) {
            repo.severityID = severity
        }

    var severityReduced: Int?
        get() = repo.severityReduceID
        set(severityReduced) {
            repo.severityReduceID = severityReduced
        }

    /**
     * Only this setter calls notifyChange, so bound views refresh on a path change. Severity and
     * classification writes go straight into repo without a notification.
     */
    var path: String
        get() = pathFIle
        set(path) {
            pathFIle = path
            notifyChange()
        }

    /**
     * Builds a fresh one-entry list each call, so the dropdown is never left blank after a failed
     * fetch.
     */
    fun getEmptyEntries() : ArrayList<CommonEnt> {
        val emptyCommonEnt = CommonEnt(value = "No Data", text = "-")
        val ddlEntriesEmpty = arrayListOf<CommonEnt>()
        ddlEntriesEmpty.add(emptyCommonEnt)
        return ddlEntriesEmpty
    }

    internal val fetchErrors: PublishSubject<Throwable>
    internal val networkErrors: PublishSubject<Throwable>
    private var loadingState: BehaviorSubject<Boolean>

    private var worklist: BehaviorSubject<ArrayList<CommonEnt>>
    private var floorlist: BehaviorSubject<ArrayList<CommonEnt>>
    private var zonelist: BehaviorSubject<ArrayList<CommonEnt>>

    private var worklistItemPosition: BehaviorSubject<Int>
    private var floorListItemPosition: BehaviorSubject<Int>
    private var zoneListItemPosition: BehaviorSubject<Int>

    private var subjectList: BehaviorSubject<ArrayList<CommonEnt>>
    private var classificationList: BehaviorSubject<ArrayList<CommonEnt>>
    private var severityList: BehaviorSubject<ArrayList<CommonEnt>>
    private var severityReducedList: BehaviorSubject<ArrayList<CommonEnt>>
    private var assignedPicList: BehaviorSubject<ArrayList<CommonEnt>>
    private var kodeVendorList: BehaviorSubject<ArrayList<CommonEnt>>

    private var subjectListItemPosition: BehaviorSubject<Int>
    private var classificationListItemPosition: BehaviorSubject<Int>
    private var severityListItemPosition: BehaviorSubject<Int>
    private var severityReducedListItemPosition: BehaviorSubject<Int>
    private var assignedPicListItemPosition: BehaviorSubject<Int>
    private var vendorListItemPosition: BehaviorSubject<Int>

    /**
     * One shared fetch for every online dropdown. The matching position stream is picked by
     * comparing targetList with each subject field, so targetList must be one of those fields for
     * a preselection to be emitted.
     */
    private fun getData(paramName: String, paramVal : String, arrayRequest: JsonArray, targetList : BehaviorSubject<ArrayList<CommonEnt>>) {
        // Only the latest request is kept here. Each one is also passed to addDisposable below, so
        // earlier requests are still disposed with the view model.
        networkRequest =
            networkInteractor.hasNetworkConnectionCompletable()
                .andThen(
                    apiService.doInquiry(
                        arrayRequest
                    )
                )
                .subscribeOn(Schedulers.io())
                .compose(RxDelay.delaySingle(viewState))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { loadingState.onNext(true) }
                .doOnEvent { res, _ -> loadingState.onNext(false) }
                .subscribeWith(object : DisposableSingleObserver<HeaderResponse>() {
                    // The payload is a JSON string in res.message that must hold a "Table" array.
                    // A missing key or bad JSON throws and lands in the catch, and then neither
                    // the list nor a position is emitted.
                    override fun onSuccess(res: HeaderResponse) {

                        val json_string = res.message
                        Log.d("jsonResult", json_string)

                        try {
                            val jsonObject = JSONObject(json_string)
                            val searchDataList = jsonObject.getJSONArray("Table")

                            val ddl = arrayListOf<CommonEnt>()

                            searchDataList?.let {
                                for (i in 0 until searchDataList.length()) {
                                val JObject = searchDataList.getJSONObject(i)
                                ddl.add(CommonEnt(value = JObject.getString(paramName).toString(), text = JObject.getString(paramVal).toString()))
                                }
                            }

                            Log.d("My App", ddl.toString())

                            // The list is emitted before its position, so an observer of the
                            // position already has the entries that the index refers to.
                            targetList.onNext(ddl)

                            // Worklist
                            if (targetList == worklist) {
                                worklistItemPosition.onNext(getSpinnerPosition(workCodeID, ddl))
                            }

                            if (targetList == floorlist) {
                                // Floor entries are matched on the floor and tower ids joined by a
                                // pipe, e.g. floorID 3 and towerID 7 give "3|7".
                                floorListItemPosition.onNext(getSpinnerPosition("$floorID|${repo.towerID}", ddl))
                            }

                            if (targetList == zonelist) {
                                zoneListItemPosition.onNext(getSpinnerPosition(zoneID, ddl))
                            }

                            if (targetList == assignedPicList) {
                                assignedPicListItemPosition.onNext(getSpinnerPosition(assignTo, ddl))
                            }

                            if (targetList == kodeVendorList) {
                                // toString() turns a null id into the text "null", and that text
                                // is what gets passed to getSpinnerPosition.
                                vendorListItemPosition.onNext(getSpinnerPosition(vendorID.toString(), ddl))
                            }

                            if (targetList == subjectList) {
                                subjectListItemPosition.onNext(getSpinnerPosition(subject.toString(), ddl))
                            }

                            if (targetList == classificationList) {
                                classificationListItemPosition.onNext(getSpinnerPosition(classification.toString(), ddl))
                            }

                            if (targetList == severityList) {
                                severityListItemPosition.onNext(getSpinnerPosition(severity.toString(), ddl))
                            }

                            if (targetList == severityReducedList) {
                                severityReducedListItemPosition.onNext(getSpinnerPosition(severityReduced.toString(), ddl))
                            }

                        } catch (ex: Throwable) {
                            Log.e("My App", "Could not parse malformed JSON: \"" + ex.localizedMessage + "\"")
                        }

                    }

                    override fun onError(error: Throwable) {
                        System.out.println(error.toString())
                        // A missing connection only notifies networkErrors and leaves the current
                        // list as it is. Any other failure also swaps in the "No Data" placeholder
                        // list.
                        when (error) {
                            is NetworkInteractor.NetworkUnavailableException ->
                                networkErrors.onNext(error)
                            else ->  {
                                fetchErrors.onNext(error)
                                if (!error.message.isNullOrEmpty()) {
                                    Log.d("errorServer", error.message!!)
                                }

                                targetList.onNext(getEmptyEntries())
                            }
                        }
                    }
                })

        addDisposable(networkRequest!!)
    }

    private fun getDataFromOfflineSubjectHse(paramName: String, paramVal : String, arrayRequest: JsonArray, targetList : BehaviorSubject<ArrayList<CommonEnt>>) {

        // The local table is read off the main thread, so both subjects here emit on a background
        // thread rather than on the main thread as the online path does.
        doAsync {
            val subjectListModel = daoFailureEffectMaster.queryFailureEffectMasterHse()

            Log.d("log", "get list subject")

            var subjectListArray = ArrayList<CommonEnt>()

            if (subjectListModel.size > 0) {
                for (i in 0 until subjectListModel.size) {
                    // Each entry takes the description as value and the id as text.
                    subjectListArray.add(CommonEnt(value = subjectListModel[i].description, text = subjectListModel[i].id))
                }
            }

            Log.d("My App", subjectListArray.toString())

            targetList.onNext(subjectListArray)

            subjectListItemPosition.onNext(getSpinnerPosition(subject.toString(), subjectListArray))
        }
    }

    private fun getDataFromOfflineClassification(paramName: String, paramVal : String, arrayRequest: JsonArray, targetList : BehaviorSubject<ArrayList<CommonEnt>>) {

        doAsync {
            val subjectListModel = daoClassificationMaster.queryClassificationMaster()

            Log.d("log", "get list subject")

            var subjectListArray = ArrayList<CommonEnt>()

            if (subjectListModel.size > 0) {
                for (i in 0 until subjectListModel.size) {
                    subjectListArray.add(CommonEnt(value = subjectListModel[i].description, text = subjectListModel[i].id))
                }
            }

            Log.d("My App", subjectListArray.toString())

            targetList.onNext(subjectListArray)

            classificationListItemPosition.onNext(getSpinnerPosition(classification.toString(), subjectListArray))
        }
    }

    private fun getDataFromOfflineSeverity(paramName: String, paramVal : String, arrayRequest: JsonArray, targetList : BehaviorSubject<ArrayList<CommonEnt>>) {

        doAsync {
            val subjectListModel = daoSeverityMaster.querySeverityMaster()

            Log.d("log", "get list subject")

            var subjectListArray = ArrayList<CommonEnt>()

            if (subjectListModel.size > 0) {
                for (i in 0 until subjectListModel.size) {
                    // Severity entries use the master's value field as text rather than an id.
                    subjectListArray.add(CommonEnt(value = subjectListModel[i].description, text = subjectListModel[i].value))
                }
            }

            Log.d("My App", subjectListArray.toString())

            targetList.onNext(subjectListArray)

            severityListItemPosition.onNext(getSpinnerPosition(severity.toString(), subjectListArray))
        }
    }

    private fun getDataFromOfflineSeverityReduced(paramName: String, paramVal : String, arrayRequest: JsonArray, targetList : BehaviorSubject<ArrayList<CommonEnt>>) {

        doAsync {
            // Reads the same severity master as getDataFromOfflineSeverity and only feeds a
            // different position stream.
            val subjectListModel = daoSeverityMaster.querySeverityMaster()

            Log.d("log", "get list subject")

            var subjectListArray = ArrayList<CommonEnt>()

            if (subjectListModel.size > 0) {
                for (i in 0 until subjectListModel.size) {
                    subjectListArray.add(CommonEnt(value = subjectListModel[i].description, text = subjectListModel[i].value))
                }
            }

            Log.d("My App", subjectListArray.toString())

            targetList.onNext(subjectListArray)

            severityReducedListItemPosition.onNext(getSpinnerPosition(severityReduced.toString(), subjectListArray))
        }
    }

    private fun getDataFromOfflineAssignTo(paramName: String, paramVal : String, arrayRequest: JsonArray, targetList : BehaviorSubject<ArrayList<CommonEnt>>) {

        doAsync {
            val subjectListModel = daoAssignTo.queryAssignToPIC()

            Log.d("log", "get list subject")

            var subjectListArray = ArrayList<CommonEnt>()

            if (subjectListModel.size > 0) {
                for (i in 0 until subjectListModel.size) {
                    // Each entry takes nama as value and nik as text, and the preselection is
                    // matched against assignTo.
                    subjectListArray.add(CommonEnt(value = subjectListModel[i].nama, text = subjectListModel[i].nik))
                }
            }

            Log.d("My App", subjectListArray.toString())

            targetList.onNext(subjectListArray)

            assignedPicListItemPosition.onNext(getSpinnerPosition(assignTo.toString(), subjectListArray))
        }
    }
}
