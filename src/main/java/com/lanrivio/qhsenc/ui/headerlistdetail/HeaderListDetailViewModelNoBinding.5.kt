package com.lanrivio.qhsenc.ui.headerlistdetail

import android.util.Log
import androidx.lifecycle.ViewModel
import com.google.gson.JsonArray
import com.lanrivio.qhsenc.data.remote.TotalAPIService
import com.lanrivio.qhsenc.data.remote.model.ClassificationMasterEnt
import com.lanrivio.qhsenc.data.remote.model.CommonEnt
import com.lanrivio.qhsenc.data.remote.model.FailureEffectMasterEnt
import com.lanrivio.qhsenc.data.remote.model.HeaderResponse
import com.lanrivio.qhsenc.data.remote.model.SeverityMasterEnt
import com.lanrivio.qhsenc.network.NetworkInteractor
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import org.jetbrains.anko.doAsync
import org.json.JSONArray
import org.json.JSONObject

/**
 * Holds the dropdown choices for the header detail form and the selected index for each one. Data
 * comes from the server through doInquiry, or from local DAO queries in the offline loaders.
 */
class HeaderListDetailViewModelNoBinding : ViewModel() {

    private val apiService: TotalAPIService
    private val networkInteractor: NetworkInteractor
    /**
     * Each getData call replaces this reference, so it only ever holds the latest request.
     */
    private lateinit var networkRequest: Disposable

    /**
     * Set to true when a request subscribes and false when it succeeds or fails. It is a
     * BehaviorSubject, so a late subscriber still gets the current state.
     */
    internal var loadingState: BehaviorSubject<Boolean> = BehaviorSubject.create()
    /**
     * Only errors of type NetworkInteractor.NetworkUnavailableException are sent here. All other
     * failures go to fetchErrors.
     */
    internal val networkErrors = PublishSubject.create<Throwable>()
    internal val fetchErrors = PublishSubject.create<Throwable>()

    /**
     * Every list starts with a single "Empty List" entry, so a spinner has one item to show before
     * any load finishes. The matching position subjects start at 0 so they point at that entry.
     */
    private var worklist: BehaviorSubject<ArrayList<CommonEnt>> =
        BehaviorSubject.createDefault(arrayListOf(CommonEnt("Empty List", "")))
    private var floorlist: BehaviorSubject<ArrayList<CommonEnt>> =
        BehaviorSubject.createDefault(arrayListOf(CommonEnt("Empty List", "")))
    private var zonelist: BehaviorSubject<ArrayList<CommonEnt>> =
        BehaviorSubject.createDefault(arrayListOf(CommonEnt("Empty List", "")))
    /**
     * Each position is an index into the list most recently emitted by the matching list subject.
     */
    private var worklistItemPosition: BehaviorSubject<Int> = BehaviorSubject.createDefault(0)
    private var floorListItemPosition: BehaviorSubject<Int> = BehaviorSubject.createDefault(0)
    private var zoneListItemPosition: BehaviorSubject<Int> = BehaviorSubject.createDefault(0)
    private var subjectList: BehaviorSubject<ArrayList<CommonEnt>> =
        BehaviorSubject.createDefault(arrayListOf(CommonEnt("Empty List", "")))
    private var classificationList: BehaviorSubject<ArrayList<CommonEnt>> =
        BehaviorSubject.createDefault(arrayListOf(CommonEnt("Empty List", "")))
    private var severityList: BehaviorSubject<ArrayList<CommonEnt>> =
        BehaviorSubject.createDefault(arrayListOf(CommonEnt("Empty List", "")))
    private var severityReducedList: BehaviorSubject<ArrayList<CommonEnt>> =
        BehaviorSubject.createDefault(arrayListOf(CommonEnt("Empty List", "")))
    private var assignedPicList: BehaviorSubject<ArrayList<CommonEnt>> =
        BehaviorSubject.createDefault(arrayListOf(CommonEnt("Empty List", "")))
    private var kodeVendorList: BehaviorSubject<ArrayList<CommonEnt>> =
        BehaviorSubject.createDefault(arrayListOf(CommonEnt("Empty List", "")))
    private var subjectListItemPosition: BehaviorSubject<Int> = BehaviorSubject.createDefault(0)
    private var classificationListItemPosition: BehaviorSubject<Int> =
        BehaviorSubject.createDefault(0)
    private var severityListItemPosition: BehaviorSubject<Int> = BehaviorSubject.createDefault(0)
    private var severityReducedListItemPosition: BehaviorSubject<Int> =
        BehaviorSubject.createDefault(0)
    private var assignedPicListItemPosition: BehaviorSubject<Int> = BehaviorSubject.createDefault(0)
    private var vendorListItemPosition: BehaviorSubject<Int> = BehaviorSubject.createDefault(0)

//region getData
    private fun getData(
        paramName: String, paramVal: String, arrayRequest: JsonArray,
        list: BehaviorSubject<ArrayList<CommonEnt>>
    ) {
        // The network check runs first, so with no connection the inquiry is never sent and
        // onError gets the unavailable exception.
        networkRequest =
            networkInteractor.hasNetworkConnectionCompletable()
                .andThen(apiService.doInquiry(arrayRequest))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { loadingState.onNext(true) }
                .doOnEvent { _, _ -> loadingState.onNext(false) }
                .subscribeWith(object : DisposableSingleObserver<HeaderResponse>() {
                    override fun onError(errorServer: Throwable) {
                        System.out.println(errorServer.toString())

                        // With no connection the list keeps its last value. Any other error swaps
                        // the list for getEmptyEntries().
                        if (errorServer is NetworkInteractor.NetworkUnavailableException) {
                            networkErrors.onNext(errorServer)
                        } else {
                            fetchErrors.onNext(errorServer)
                            if (!errorServer.message.isNullOrEmpty()) {
                                Log.d("errorServer", errorServer.message!!)
                            }
                            list.onNext(getEmptyEntries())
                        }
                    }

                    override fun onSuccess(value: HeaderResponse) {
                        Log.d("jsonResult", value.message)
                        try {
                            // The reply carries its JSON as a string in message, and the rows are
                            // read from its "Table" array.
                            val myJsonString = JSONObject(value.message)
                            val myRealJsonArray: JSONArray = myJsonString.getJSONArray("Table")
                            val listDummy = arrayListOf<CommonEnt>()

                            myRealJsonArray?.let {
                                (0 until it.length()).forEach { position ->
                                    val myProduct = myRealJsonArray.getJSONObject(position)

                                    // getString throws if a row lacks paramName or paramVal. The
                                    // catch below then skips the whole result, so no partial list
                                    // is emitted and no position changes.
                                    val itemOutput = CommonEnt(
                                        myProduct.getString(paramName)
                                            .toString(),
                                        myProduct.getString(paramVal)
                                            .toString()
                                    )
                                    listDummy.add(itemOutput)
                                }
                            }

                            Log.d("My App", listDummy.toString())

                            // The list is emitted before its position, so an observer reading the
                            // index already has the list that index points into.
                            list.onNext(listDummy)
                            // Subjects are compared by reference, so a position is only updated
                            // when the caller passes the actual field. An empty "Table" still
                            // emits an empty list and looks up a position in it.
                            if (list == worklist) {
                                worklistItemPosition.onNext(
                                    getSpinnerPositionWork(
                                        getWorkCodeID(),
                                        listDummy, getWorkDescription()
                                    )
                                )
                            }
                            // The floor key joins the floor ID and tower ID with "|". For example,
                            // floor "12" and tower "A" give "12|A", which is then matched against
                            // the values from the server.
                            if (list == floorlist) {
                                floorListItemPosition.onNext(
                                    getSpinnerPosition(
                                        getFloorID() + "|" + repo.towerID,
                                        listDummy
                                    )
                                )
                            }
                            if (list == zonelist) {
                                zoneListItemPosition.onNext(
                                    getSpinnerPosition(
                                        getZoneID(),
                                        listDummy
                                    )
                                )
                            }

                            if (list == assignedPicList) {
                                assignedPicListItemPosition.onNext(
                                    getSpinnerPosition(
                                        getAssignTo(),
                                        listDummy
                                    )
                                )
                            }
                            if (list == kodeVendorList) {
                                vendorListItemPosition.onNext(
                                    getSpinnerPosition(
                                        getVendorID().toString(),
                                        listDummy
                                    )
                                )
                            }

                            if (list == subjectList) {
                                subjectListItemPosition.onNext(
                                    getSpinnerPosition(
                                        getSubject().toString(),
                                        listDummy
                                    )
                                )
                            }
                            if (list == classificationList) {
                                classificationListItemPosition.onNext(
                                    getSpinnerPosition(
                                        getClassification().toString(),
                                        listDummy
                                    )
                                )
                            }
                            if (list == severityList) {
                                severityListItemPosition.onNext(
                                    getSpinnerPosition(
                                        getSeverity().toString(),
                                        listDummy
                                    )
                                )
                            }
                            if (list == severityReducedList) {
                                severityReducedListItemPosition.onNext(
                                    getSpinnerPosition(
                                        getSeverityReduced().toString(),
                                        listDummy
                                    )
                                )
                            }
                        } catch (err: Throwable) {
                            // A parse failure leaves the list and its position at their previous
                            // values. loadingState has already been set to false by doOnEvent.
                            Log.e("My App", "Could not parse malformed JSON: \"${err.localizedMessage}\"")
                        }
                    }
                }
                )
    }

//region offline
    private fun getDataFromOfflineSubjectHse(
        paramName: String, paramVal: String, arrayRequest: JsonArray,
        list: BehaviorSubject<ArrayList<CommonEnt>>
    ) {
        // doAsync runs the DAO query off the main thread. The list and position subjects therefore
        // emit on that background thread, not on the main thread as in getData.
        doAsync {
            val mylist: List<FailureEffectMasterEnt> =
                getDaoFailureEffectMaster().queryFailureEffectMasterHse()
            Log.d("log", "get list subject")

            var listDummy = ArrayList<CommonEnt>()
            // An empty table gives an empty list, not the "Empty List" placeholder.
            if (mylist.size > 0) {
                (0 until mylist.size).forEach { position ->
                    val itemOutput = CommonEnt(mylist[position].description, mylist[position].id)
                    listDummy.add(itemOutput)
                }
            }
            Log.d("My App", listDummy.toString())
            list.onNext(listDummy)
            // The HSE and QNC subject loaders both write to subjectList's position, so whichever
            // finishes last sets it.
            subjectListItemPosition.onNext(
                getSpinnerPosition(
                    getSubject().toString(),
                    listDummy
                )
            )
        }
    }

    private fun getDataFromOfflineSubjectQnc(
        paramName: String, paramVal: String, arrayRequest: JsonArray,
        list: BehaviorSubject<ArrayList<CommonEnt>>
    ) {
        doAsync {
            val mylist: List<FailureEffectMasterEnt> =
                getDaoFailureEffectMaster().queryFailureEffectMasterQnc()
            Log.d("log", "get list subject")

            var listDummy = ArrayList<CommonEnt>()
            if (mylist.size > 0) {
                (0 until mylist.size).forEach { position ->
                    val itemOutput = CommonEnt(mylist[position].description, mylist[position].id)
                    listDummy.add(itemOutput)
                }
            }
            Log.d("My App", listDummy.toString())
            list.onNext(listDummy)
            subjectListItemPosition.onNext(
                getSpinnerPosition(
                    getSubject().toString(),
                    listDummy
                )
            )
        }
    }

    private fun getDataFromOfflineClassification(
        paramName: String, paramVal: String, arrayRequest: JsonArray,
        list: BehaviorSubject<ArrayList<CommonEnt>>
    ) {
        doAsync {
            val mylist: List<ClassificationMasterEnt> =
                getDaoClassificationMaster().queryClassificationMaster()
            Log.d("log", "get list subject")

            var listDummy = ArrayList<CommonEnt>()
            if (mylist.size > 0) {
                (0 until mylist.size).forEach { position ->
                    val itemOutput =
                        CommonEnt(mylist[position].description, mylist[position].id)
                    listDummy.add(itemOutput)
                }
            }
            Log.d("My App", listDummy.toString())
            list.onNext(listDummy)
            classificationListItemPosition.onNext(
                getSpinnerPosition(
                    getClassification().toString(),
                    listDummy
                )
            )
        }
    }

    private fun getDataFromOfflineSeverity(
        paramName: String, paramVal: String, arrayRequest: JsonArray,
        list: BehaviorSubject<ArrayList<CommonEnt>>
    ) {
        doAsync {
            val mylist: List<SeverityMasterEnt> = getDaoSeverityMaster().querySeverityMaster()
            Log.d("log", "get list subject")

            var listDummy = ArrayList<CommonEnt>()
            // Severity choices use the master's value as the second field, not its id as the
            // subject and classification loaders do.
            if (mylist.size > 0) {
                (0 until mylist.size).forEach { position ->
                    val itemOutput =
                        CommonEnt(mylist[position].description, mylist[position].value)
                    listDummy.add(itemOutput)
                }
            }
            Log.d("My App", listDummy.toString())
            list.onNext(listDummy)
            severityListItemPosition.onNext(
                getSpinnerPosition(
                    getSeverity().toString(),
                    listDummy
                )
            )
        }
    }

    private fun getDataFromOfflineSeverityReduced(
        paramName: String, paramVal: String, arrayRequest: JsonArray,
        list: BehaviorSubject<ArrayList<CommonEnt>>
    ) {
        doAsync {
            // Reduced severity reads the same severity master table. Its selected position is
            // looked up with getSeverityReduced() instead of getSeverity().
            val mylist: List<SeverityMasterEnt> = getDaoSeverityMaster().querySeverityMaster()
            Log.d("log", "get list subject")

            var listDummy = ArrayList<CommonEnt>()
            if (mylist.size > 0) {
                (0 until mylist.size).forEach { position ->
                    val itemOutput =
                        CommonEnt(mylist[position].description, mylist[position].value)
                    listDummy.add(itemOutput)
                }
            }
            Log.d("My App", listDummy.toString())
            list.onNext(listDummy)
            severityReducedListItemPosition.onNext(
                getSpinnerPosition(
                    getSeverityReduced().toString(),
                    listDummy
                )
            )
        }
    }
//endregion offline

//endregion getData

}
