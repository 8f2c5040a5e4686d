/*
 * Receives the task list response and hands the parsing to a background task. Failures are split
 * between the network error stream and the fetch error stream; for the fetch error stream the
 * server message is also logged when one is present.
 */
package com.lanrivio.qhsenc.ui.headerlist

import android.util.Log
import com.lanrivio.qhsenc.data.remote.model.HeaderResponse
import com.lanrivio.qhsenc.network.NetworkInteractor
import io.reactivex.observers.DisposableSingleObserver
import org.jetbrains.anko.doAsync

class HeaderListTaskObserver(
        private val viewModel: HeaderListViewModel
) : DisposableSingleObserver<HeaderResponse>() {
    override fun onError(e: Throwable) {
        println(e.toString())

        when (e) {
            is NetworkInteractor.NetworkUnavailableException -> viewModel.networkErrors.onNext(e)
            else -> {
                viewModel.fetchErrors.onNext(e)
                e.message?.let { Log.d("errorServer", it) }
            }
        }
    }

    override fun onSuccess(response: HeaderResponse) {
        doAsync(task = HeaderListTaskParseAsync(response, viewModel))

    }

}
