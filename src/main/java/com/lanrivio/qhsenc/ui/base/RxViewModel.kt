/*
 * Adds Rx lifecycle to the view model: a BehaviorSubject that starts false tracks the bound state,
 * and a CompositeDisposable gathers subscriptions that are cleared on destroy.
 */
package com.lanrivio.qhsenc.ui.base

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject

abstract class RxViewModel : AbstractViewModel() {
    //region Variables
    private val viewStateSubject = BehaviorSubject.createDefault(false)
    protected val disposables = CompositeDisposable()

    //endregion
    //region Lifecycle
    override fun bind() {
        super.bind()
        viewStateSubject.onNext(true)
    }

    override fun unbind() {
        super.unbind()
        viewStateSubject.onNext(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Completes the stream, so viewState observers receive no further values.
        viewStateSubject.onComplete()
        clearSubscriptions()
    }

    //endregion
    //region Public methods
    private fun clearSubscriptions() {
        // clear disposes every added subscription but leaves the container usable.
        disposables.clear()
    }

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    val viewState: Observable<Boolean> get() {
        // hide keeps callers from pushing values, and new subscribers get the latest state first.
        return viewStateSubject.hide()
    }
    //endregion
}
