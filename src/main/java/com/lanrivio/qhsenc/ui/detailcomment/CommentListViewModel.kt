/*
 * Manages the comments attached to one non-conformity detail, identified by repo.detailID, and
 * keeps the local store and the server in step. loadComments streams stored comments into LiveData
 * and resends each row flagged as sync pending through syncComment. fetchCommentList and
 * getCommentOffline both publish their lists into the shared commentLists subject, so whichever
 * finishes last is what getCommentList subscribers see. sendComment posts a new comment online,
 * while sendCommentOffline stores one locally and then republishes the stored list. Loading, error
 * and save-response subjects are shared by every request and exposed read-only through hide().
 */
package com.lanrivio.qhsenc.ui.detailcomment

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.lanrivio.qhsenc.data.NonConformanceRepository
import com.lanrivio.qhsenc.data.local.CommentEntDao
import com.lanrivio.qhsenc.data.remote.TotalAPIService
import com.lanrivio.qhsenc.data.remote.model.CommentUtil
import com.lanrivio.qhsenc.data.remote.model.CommentsEnt
import com.lanrivio.qhsenc.data.remote.model.HeaderResponse
import com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderInqEnt
import com.lanrivio.qhsenc.data.remote.service.SyncCommentJob
import com.lanrivio.qhsenc.network.NetworkInteractor
import com.lanrivio.qhsenc.ui.base.RxViewModel
import com.lanrivio.qhsenc.ui.misc.SessionManager

import io.github.zenvito.rxdelay.RxDelay
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposables
import io.reactivex.observers.DisposableObserver
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import org.json.JSONException
import org.json.JSONObject

/**
 * daoComments and dao share the CommentEntDao type: syncComment writes through dao, while the
 * offline methods use daoComments.
 */
class CommentListViewModel @Inject constructor(val repo: NonConformityHeaderInqEnt,
                                               private val apiService: TotalAPIService,
                                               private val networkInteractor: NetworkInteractor,
                                               private val sessionManager: SessionManager,
        private val nonConformanceRepository: NonConformanceRepository,
        private val syncCommentJob: SyncCommentJob,
        val daoComments: CommentEntDao,
        internal val dao: CommentEntDao): RxViewModel() {


    /**
     * Starts as an empty list, so a new subscriber to getCommentList gets an empty list at once,
     * before any fetch or local query has run.
     */
    private val commentLists = BehaviorSubject.createDefault<List<CommentsEnt>>(emptyList())
    /**
     * A BehaviorSubject, so a late subscriber still learns whether a request is currently running.
     */
    internal val loadingState = BehaviorSubject.createDefault<Boolean>(false)
    private val syncStateComment = BehaviorSubject.createDefault<Boolean>(false)
    /**
     * PublishSubjects replay nothing, so an error raised before the screen subscribes is not
     * delivered to it.
     */
    internal val networkErrors = PublishSubject.create<Throwable>()
    internal val fetchErrors = PublishSubject.create<Throwable>()
    /**
     * Has no default value, so nothing is emitted until the first successful save; after that a
     * new subscriber receives the last response again.
     */
    internal val responses = BehaviorSubject.create<HeaderResponse>()


    // LiveData for nonCornformanceResults list
    private lateinit var disposableObserver: DisposableObserver<List<CommentsEnt>>
    private lateinit var disposableObserverSync: DisposableObserver<String>
    var nonConformanceResults: MutableLiveData<List<CommentsEnt>> = MutableLiveData()
    fun nonCornformanceResults(): LiveData<List<CommentsEnt>> {
        return nonConformanceResults
    }

    // LiveData for errors
    var nonConformanceError: MutableLiveData<String> = MutableLiveData()
    fun nonConformanceError(): LiveData<String> {
        return nonConformanceError
    }

    // LiveData for loading state
    var nonConformanceLoader: MutableLiveData<Boolean> = MutableLiveData()
    fun nonConformanceLoader(): LiveData<Boolean> {
        return nonConformanceLoader
    }

    /**
     * Starts as an already-disposed Disposable, so the dispose() call in the first request's
     * doOnSubscribe does nothing.
     */
    private var networkRequest = Disposables.disposed()

    /**
     * Resends a stored comment, keeping its ID, detail ID, description, project code and creator.
     * It replaces the editor and token with the current session values, sets the status to "True",
     * clears the created date and marks the copy as not pending.
     */
    fun syncComment(comment: CommentsEnt){
        val newDetail= CommentsEnt(comment.ID,
                comment.nonConformanceDetailID, comment.description, sessionManager.isNikUserLoggedIn(), "True", sessionManager.getUserToken(),
                comment.kodeProyek, null, false, comment.pembuat)

        val gson = Gson()

        try {
            val jsonObject = gson.toJson(newDetail)
            Log.d("requestSync", jsonObject)
            val myreqbody: RequestBody? = try {
                val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
                jsonObject.toString().toRequestBody(mediaType)
            } catch (e: JSONException) {
                e.printStackTrace()
                null
            }




        // The connectivity check runs first, so an offline device fails with
        // NetworkUnavailableException before any save request is made. This method does not
        // dispose networkRequest, so several syncs started by loadComments can run side by side.
        val request = networkInteractor.hasNetworkConnectionCompletable()
                .andThen(apiService.doSaveNonConformanceDetailComment(myreqbody!!))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { loadingState.onNext(true) }
                .subscribeWith(object : DisposableSingleObserver<HeaderResponse>() {
                    override fun onError(e: Throwable) {
                        System.out.println(e.toString())
                        // Missing network goes to networkErrors; every other failure, including
                        // server errors, goes to fetchErrors.
                        if (e is NetworkInteractor.NetworkUnavailableException) {
                            networkErrors.onNext(e)
                        } else {
                            fetchErrors.onNext(e)
                        }
                    }

                    override fun onSuccess(value: HeaderResponse) {
                        loadingState.onNext(false)
                        // The DAO writes run on a background thread, and the response is emitted
                        // back on the UI thread only after both writes return.
                        doAsync {
                            // The stored row is replaced by a clone that has its status set to
                            // "false", so the next emission from loadComments no longer treats it
                            // as pending.
                            val newDetail = CommentUtil.clone(comment, false, "false")
                            newDetail.status = "false"
                            dao?.updateComment(newDetail)
                            dao?.nukeSyncedComment("${repo.detailID}")
                            // the reload runs once the synced rows are gone, so it can't lose the rows it stores
                            uiThread { responses.onNext(value) }
                        }
                    }
                })

        networkRequest = request
        addDisposable(networkRequest)

        }catch (e: Throwable){
            Log.e("My App", "Could not parse malformed JSON: \"" + e.localizedMessage + "\"");
        }
    }

    /**
     * Each emission from the repository stream is posted to the LiveData, and every row still
     * flagged as pending is resent. The same row can be resent again if the stream emits before
     * the row has been updated.
     */
    fun loadComments() {
        disposableObserver = object : DisposableObserver<List<CommentsEnt>>() {
            override fun onNext(cryptocurrencies: List<CommentsEnt>) {
                nonConformanceResults.postValue(cryptocurrencies)
                nonConformanceLoader.postValue(false)

                // The == true check skips rows whose flag is false or null. For example, in a list
                // of three rows where one row is pending, syncComment is called once.
                for (commentsItem in cryptocurrencies){
                    if (commentsItem.isSyncPending == true){
                        syncComment(commentsItem)
                        commentsItem.description?.let { Log.d("commentsItem", it) }
                    }
                }
                loadingState.onNext(false)
            }

            override fun onError(e: Throwable) {
                nonConformanceError.postValue(e.message)
                nonConformanceLoader.postValue(false)
            }

            override fun onComplete() {

            }
        }

        nonConformanceRepository.getComments("${repo.detailID}")
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .debounce(400, TimeUnit.MILLISECONDS)
                .subscribe(disposableObserver)



    }


    /**
     * The field is lateinit, so this must be called only after loadComments; reading the field
     * before that throws UninitializedPropertyAccessException.
     */
    fun disposeElements() {
        if (disposableObserver != null && !disposableObserver.isDisposed) disposableObserver.dispose()
    }

    fun fetchCommentList(){

        // With detailID 42, the condition becomes "AND a.NonConformityDetailID = 42".
        val myWhereKondisi =  "AND a.NonConformityDetailID = " + repo?.detailID

        val myreqbody = JsonArray()
        // LinkedHashMap keeps insertion order, so the request array holds five Params/ParamsValue
        // objects in exactly this order. The request asks for page 1 with up to 100 rows.
        val myparam = LinkedHashMap<String,String>()
        myparam["@UniqueDesc"] = "SPT_NonConformity_Comment_Inq"
        myparam["@WhereCond"] = myWhereKondisi
        myparam["@CurrentPage"] =  "1"
        myparam["@PageSize"] =  "100"
        myparam["@SortBy"] =  ""

        for ((key, value) in myparam) {
            val myobj1 = JsonObject()
            myobj1.addProperty("Params", key)
            myobj1.addProperty("ParamsValue", value)
            myreqbody.add(myobj1)
        }

        val request = networkInteractor.hasNetworkConnectionCompletable()
                .andThen(apiService.doInquiry(myreqbody))
                .subscribeOn(Schedulers.io())
                .compose(RxDelay.delaySingle<HeaderResponse>(viewState))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // Disposing the previous request before starting means a new fetch or send
                    // cancels whichever request was last stored in networkRequest.
                    networkRequest.dispose()
                    loadingState.onNext(true)
                }
                .doOnEvent { commentList, error -> loadingState.onNext(false) }
                .subscribeWith(object : DisposableSingleObserver<HeaderResponse>() {
                    override fun onError(e: Throwable) {
                        System.out.println(e.toString())
                        if (e is NetworkInteractor.NetworkUnavailableException) {
                            networkErrors.onNext(e)
                        } else {
                            fetchErrors.onNext(e)
                            e.message?.let { Log.d("errorServer", it) }
                        }
                    }

                    override fun onSuccess(value: HeaderResponse) {
                        Log.d("fetchCommentList", value.message!!)
                        try {
                            // The message must be a JSON object holding a "Table" array. For
                            // example, {"Table":[{...},{...}]} yields two CommentsEnt objects. If
                            // "Table" is missing, a JSONException is caught here and commentLists
                            // keeps its previous value.
                            val json_obj = JSONObject(value.message!!)
                            val parentArray = json_obj.getJSONArray("Table")
                            val commentLists = mutableListOf<CommentsEnt>()
                            if (parentArray != null) {
                                for (i in 0 until parentArray.length()) {
                                    val finalObject = parentArray.getJSONObject(i)
                                    val gson1 = Gson()
                                    val item = gson1.fromJson(finalObject.toString(), CommentsEnt::class.java)
                                    if (item != null) {
                                        commentLists?.add(item)
                                    }
                                }
                            }
                            Log.d("fetchCommentList", commentLists.toString())
                            // The local list shadows the field of the same name, so the this@
                            // qualifier is needed to reach the subject.
                            this@CommentListViewModel.commentLists.onNext(commentLists)
                        }catch (e: Throwable){
                            Log.e("fetchCommentList", "Could not parse malformed JSON: \"" + e.localizedMessage + "\"");
                        }
                    }
                })

        networkRequest = request
        addDisposable(networkRequest)
    }


    /**
     * Builds a new comment with ID "0" and the pending flag set to true, using the current
     * session's editor, token, project code and user name. The detail ID falls back to "0" when it
     * is null.
     */
    fun sendComment(comment: String){

        val detailID = repo?.detailID ?: "0";
        val detail= CommentsEnt(
                "0",
                detailID,
                comment,
                sessionManager.isNikUserLoggedIn(),
                "True",
                sessionManager.getUserToken(),
                sessionManager.getKodeProyek(),
                null,
                true,
                sessionManager?.getUserName());
        val gson = Gson()

        try {
            val jsonObject = gson.toJson(detail)
            Log.d("requestdesc", jsonObject)
            val myreqbody: RequestBody? = try {
                val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
                jsonObject.toString().toRequestBody(mediaType)
            } catch (e: JSONException) {
                e.printStackTrace()
                null
            }
            val request = networkInteractor.hasNetworkConnectionCompletable()
                    .andThen(apiService.doSaveNonConformanceDetailComment(myreqbody!!))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                        // Like fetchCommentList, this cancels the last tracked request before
                        // sending.
                        networkRequest.dispose()
                        loadingState.onNext(true)
                    }
                    .subscribeWith(object : DisposableSingleObserver<HeaderResponse>() {
                        override fun onError(e: Throwable) {
                            System.out.println(e.toString())
                            loadingState.onNext(false)
                            if (e is NetworkInteractor.NetworkUnavailableException) {
                                networkErrors.onNext(e)
                            } else {
                                fetchErrors.onNext(e)
                            }
                        }

                        // The save response goes to responses, which the screen can observe
                        // through getResponses.
                        override fun onSuccess(value: HeaderResponse) {
                            responses.onNext(value)
                            loadingState.onNext(false)
                        }
                    })
            networkRequest = request
            addDisposable(networkRequest)
        } catch (e: Throwable) {
            Log.e("My App", "Could not parse malformed JSON: \"" + e.localizedMessage + "\"")
        }
    }

    fun sendCommentOffline(comment: String){
        doAsync {
            // Reads the stored ID, from the DAO's getLatestNewOfflineID, that the next offline ID
            // is built from.
            val latestMaxId = daoComments.getLatestNewOfflineID("${repo.detailID}");

            // Offline comments get descending negative IDs
            val idNext = if (latestMaxId != null && Integer.parseInt(latestMaxId) <= 0){
                (Integer.parseInt(latestMaxId)-1).toString()
            }else{
                "-1"
            }
            val detail= CommentsEnt(
                    idNext,
                    repo.detailID,
                    comment,
                    sessionManager.isNikUserLoggedIn(),
                    "true",
                    sessionManager.getUserToken(),
                    sessionManager.getKodeProyek(),
                    null,
                    true,
                    sessionManager?.getUserName()
            );

            daoComments?.insertComment(detail)

            // Called from the background block, after the insert has returned, so the republished
            // list includes the new row.
            getCommentOffline()

        }
    }

    /**
     * Copies each row returned by queryCommentLuar into a new CommentsEnt field by field. It then
     * pushes the list into commentLists from the background thread, so subscribers receive it on
     * that thread unless they use observeOn.
     */
    fun getCommentOffline(){
        doAsync {
            val comments = mutableListOf<CommentsEnt>()
            val list = daoComments.queryCommentLuar("${repo.detailID}")
            for (i in 0 until list.size) {
                val em = CommentsEnt(
                        list.get(i).ID,
                        list.get(i).nonConformanceDetailID,
                        list.get(i).description,
                        list.get(i).pengubah,
                        list.get(i).status,
                        list.get(i).tokenID,
                        list.get(i).kodeProyek,
                        list.get(i).createdDate,
                        list.get(i).isSyncPending,
                        list.get(i).pembuat)

                comments.add(em)
            }
            Log.d("My App", comments.toString())
            commentLists.onNext(comments)
        }
    }

    /**
     * hide() hands out a plain Observable, so callers can read the subject but cannot cast it back
     * and push values into it.
     */
    fun getCommentList(): Observable<List<CommentsEnt>> {
        return commentLists.hide()
    }


    fun fetchErrors(): Observable<Throwable> {
        return fetchErrors.hide()
    }

    fun networkErrors(): Observable<Throwable> {
        return networkErrors.hide()
    }

    fun loadingState(): Observable<Boolean> {
        return loadingState.hide()
    }

    fun syncState(): Observable<Boolean> {
        return syncStateComment.hide()
    }

    fun getResponses(): Observable<HeaderResponse> {
        return responses.hide()
    }
}
