// Stand-in for RxDelay (io.github.zenvito.rxdelay): not served by any registry reachable here.
// Only what the app calls is written.
package io.github.zenvito.rxdelay

import io.reactivex.Observable
import io.reactivex.SingleTransformer

object RxDelay {

    /**
     * Holds a Single's result until [viewState] says the view is bound (emits true), then passes
     * it on. [viewState] replays its latest value (a BehaviorSubject), so a result that arrives
     * while the view is bound goes on at once.
     */
    @JvmStatic
    fun <T> delaySingle(viewState: Observable<Boolean>): SingleTransformer<T, T> =
        SingleTransformer { upstream ->
            upstream.flatMap { result -> viewState.filter { it }.firstOrError().map { result } }
        }
}
