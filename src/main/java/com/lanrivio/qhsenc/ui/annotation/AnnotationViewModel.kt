/*
 * Holds two error streams for the annotation screen. Each is a PublishSubject exposed through
 * hide, so subscribers can listen but cannot cast back to the subject and emit into it.
 */
package com.lanrivio.qhsenc.ui.annotation

import com.lanrivio.qhsenc.data.remote.GithubApiService
import com.lanrivio.qhsenc.network.NetworkInteractor
import com.lanrivio.qhsenc.ui.base.RxViewModel
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

/**
 * The drawing screen works on local files; it only listens for the two error streams.
 */
class AnnotationViewModel @Inject constructor(private val apiService: GithubApiService,
                                              private val networkInteractor: NetworkInteractor) : RxViewModel() {

    /**
     * PublishSubject delivers only items sent after a subscriber joins, so earlier errors are not
     * replayed.
     */
    private val networkErrors = PublishSubject.create<Throwable>()
    private val fetchErrors = PublishSubject.create<Throwable>()

    fun fetchErrors(): Observable<Throwable> = fetchErrors.hide()

    fun networkErrors(): Observable<Throwable> = networkErrors.hide()
}
