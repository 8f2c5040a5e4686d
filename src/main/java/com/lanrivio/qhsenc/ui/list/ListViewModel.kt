/*
 * Loads the search results for the list screen and exposes four read-only streams. fetchRepos
 * checks connectivity, then runs the search on the io scheduler and delivers on the main thread. A
 * result feeds repos, a NetworkUnavailableException goes to networkErrors and any other error to
 * fetchErrors, while loadingState is true for the request's life. Only the latest request matters,
 * since each new one disposes the one before.
 */
package com.lanrivio.qhsenc.ui.list

import com.lanrivio.qhsenc.data.remote.ApiConstants
import com.lanrivio.qhsenc.data.remote.GithubApiService
import com.lanrivio.qhsenc.data.remote.model.Repo
import com.lanrivio.qhsenc.data.remote.model.SearchResponse
import com.lanrivio.qhsenc.network.NetworkInteractor
import com.lanrivio.qhsenc.ui.base.RxViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposables
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class ListViewModel @Inject constructor(private val apiService: GithubApiService,
                                        private val networkInteractor: NetworkInteractor) : RxViewModel() {

    /**
     * Begins already disposed so the first fetch can dispose it without a null check.
     */
    private var networkRequest = Disposables.disposed()

    private val repos = BehaviorSubject.createDefault(emptyList<Repo>())
    private val loadingState = BehaviorSubject.createDefault(false)
    private val networkErrors = PublishSubject.create<Throwable>()
    private val fetchErrors = PublishSubject.create<Throwable>()

    fun fetchRepos() {
        // doOnSubscribe runs during subscribeWith, before networkRequest is reassigned below, so
        // it disposes the previous request. That request's result and its loadingState(false) are
        // then dropped, and the new request sets loading to true again.
        val request = networkInteractor.hasNetworkConnectionCompletable()
            .andThen(apiService.searchRepositories(ApiConstants.SEARCH_QUERY_KOTLIN,
                ApiConstants.SEARCH_SORT_STARS, ApiConstants.SEARCH_ORDER_DESCENDING))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { networkRequest.dispose(); loadingState.onNext(true) }
            .doOnEvent { _, _ -> loadingState.onNext(false) }
            .subscribeWith(object : DisposableSingleObserver<SearchResponse>() {
                override fun onError(e: Throwable) {
                    when (e) {
                        is NetworkInteractor.NetworkUnavailableException -> networkErrors.onNext(e)
                        else -> fetchErrors.onNext(e)
                    }
                }

                override fun onSuccess(response: SearchResponse) {
                    repos.onNext(response.repos)
                }
            })
        this.networkRequest = request
        this.addDisposable(request)
    }

    /**
     * hide() stops callers from casting back to the subject and pushing values.
     */
    fun repos(): Observable<List<Repo>> = repos.hide()

    fun loadingState(): Observable<Boolean> = loadingState.hide()

    fun fetchErrors(): Observable<Throwable> = fetchErrors.hide()

    fun networkErrors(): Observable<Throwable> = networkErrors.hide()
}
