/*
 * Loads the logged-in user's open non-conformity tasks from the inquiry endpoint and exposes the
 * result as Rx streams. fetchHeaderLists builds a parameter array and checks connectivity. It then
 * calls the API on the io scheduler and handles the response on the main thread. Parsed rows
 * replace the list in headerlists, while loading flags and errors go to their own subjects. Only
 * one fetch stays live, because each new subscription disposes the previous request.
 */
package com.lanrivio.qhsenc.ui.tasklist

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.lanrivio.qhsenc.data.remote.TotalAPIService
import com.lanrivio.qhsenc.data.remote.model.HeaderResponse
import com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderInqEnt
import com.lanrivio.qhsenc.network.NetworkInteractor
import com.lanrivio.qhsenc.ui.base.RxViewModel
import com.lanrivio.qhsenc.ui.misc.SessionManager
import io.github.zenvito.rxdelay.RxDelay
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposables
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import org.json.JSONObject

class TaskListViewModel @Inject constructor(private val apiService: TotalAPIService,
                                            private val networkInteractor: NetworkInteractor,
                                            private val sessionManager: SessionManager) : RxViewModel() {

    /* Network Request Disposable */
    private var networkRequest = Disposables.disposed()

    /* View State Subjects */
    private var headerlists  = BehaviorSubject.createDefault(emptyList<NonConformityHeaderInqEnt>())
    /**
     * Like headerlists, this replays its latest value to each new subscriber, starting from false.
     */
    private var loadingState = BehaviorSubject.createDefault(false)
    /**
     * The error subjects do not replay, so an error emitted while nothing is subscribed is lost.
     */
    private val networkErrors = PublishSubject.create<Throwable>()
    private val fetchErrors   = PublishSubject.create<Throwable>()

    fun fetchHeaderLists() {
        // Each map entry becomes one {"Params": key, "ParamsValue": value} object in this array,
        // in insertion order. The where clause keeps tasks assigned to the session user whose
        // TaskStatusID is not 0, 3 or 4. The request asks for page 1 with a page size of 100.
        val inquiry = JsonArray()
        // Single quotes are doubled so the user id cannot break out of the SQL literal
        val whereCondition: MutableMap<String, String> = mutableMapOf(
                "@UniqueDesc" to "T_NonConformity_Inq",
                "@whereCond" to "AND a.AssignTo = '"+ sessionManager.isNikUserLoggedIn.toString().replace("'", "''") +"' and TaskStatusID not in ('0','3','4') " ,
                "@CurrentPage" to "1",
                "@PageSize" to "100"
        )
        // The project code is sent only when the session has one; otherwise the entry is left out
        // of the array.
        sessionManager.kodeProyek?.let { whereCondition["@ProjectCode"] = it }
        whereCondition["@SortBy"] = ""
        for ((key, value) in whereCondition) {
            val dataList = JsonObject()
            dataList.addProperty("Params", key)
            dataList.addProperty("ParamsValue", value)
            inquiry.add(dataList)
        }
        // If the connectivity check fails, the inquiry is never made and onError receives the
        // failure. doOnSubscribe runs inside subscribeWith, before the assignment below, so it
        // disposes the previous fetch. Loading is set true on subscribe and false on either
        // success or error.
        val request = networkInteractor.hasNetworkConnectionCompletable()
                .andThen(apiService.doInquiry(inquiry))
                .subscribeOn(Schedulers.io())
                .compose(RxDelay.delaySingle(viewState))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { networkRequest.dispose(); loadingState.onNext(true) }
                .doOnEvent { subscriber,IoToken -> loadingState.onNext(false) }
                .subscribeWith(object : DisposableSingleObserver<HeaderResponse>() {
                    override fun onError(e: Throwable) {
                        println(e.toString())
                        // Missing connectivity goes to networkErrors; every other failure goes to
                        // fetchErrors.
                        when (e) {
                            is NetworkInteractor.NetworkUnavailableException -> networkErrors.onNext(e)
                            else -> {
                                fetchErrors.onNext(e)
                                Log.d("errorServer", e.message.toString())
                            }
                        }
                    }

                    override fun onSuccess(jsonResult: HeaderResponse) {
                        Log.d("jsonResult", jsonResult.message)
                        try {
                            // message carries a JSON document as text. Bad JSON or a missing
                            // "Table" array throws, and the catch below reports it through
                            // fetchErrors.
                            @Suppress("NAME_SHADOWING") val jsonResult = JSONObject(jsonResult.message)
                            val data = jsonResult.getJSONArray("Table")

                            var test = ArrayList<NonConformityHeaderInqEnt>()
                            if (data != null) {
                                for (r in 0 until data.length()) {
                                    // Each row is turned back into text and mapped by Gson onto
                                    // the entity, which ignores keys that have no matching field.
                                    val dataR = data.getJSONObject(r)
                                    val GSONdb =
                                        Gson().fromJson(dataR.toString(), NonConformityHeaderInqEnt::class.java)

                                    test.add(GSONdb)
                                }
                            }
                            Log.d("My App", test.toString())
                            // Replaces the previous list wholesale; an empty Table emits an empty
                            // list.
                            headerlists.onNext(test)
                        } catch (e: Throwable) {
                            Log.e("My App", "Could not parse malformed JSON: \"" + e.localizedMessage + "\"")
                            fetchErrors.onNext(e)
                        }
                    }
                })
        // Kept so the next fetch's doOnSubscribe can dispose it, and also passed to addDisposable.
        this.networkRequest = request
        this.addDisposable(request)
    }

    /* Public View State Events */
    fun getHeaderLists(): Observable<List<NonConformityHeaderInqEnt>> = headerlists.hide()

    /**
     * Each accessor exposes its subject through hide(), so callers can observe it but not emit
     * into it.
     */
    fun fetchErrors(): Observable<Throwable> = fetchErrors.hide()

    fun networkErrors(): Observable<Throwable> = networkErrors.hide()

    fun loadingState(): Observable<Boolean> = loadingState.hide()

}
