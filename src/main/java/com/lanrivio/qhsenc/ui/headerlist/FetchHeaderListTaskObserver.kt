/*
 * Receives the server's task list reply. A success is parsed by FetchHeaderListTaskParseAction on
 * a background task. A failure goes to networkErrors when the network is unavailable, and
 * otherwise to fetchErrors with a debug log.
 */
package com.lanrivio.qhsenc.ui.headerlist

import android.util.Log
import com.lanrivio.qhsenc.data.remote.model.HeaderResponse
import com.lanrivio.qhsenc.network.NetworkInteractor
import io.reactivex.observers.DisposableSingleObserver
import org.jetbrains.anko.doAsync

class FetchHeaderListTaskObserver(private val viewModel: HeaderListViewModelNoBinding) : DisposableSingleObserver<HeaderResponse>() {
    override fun onSuccess(response: HeaderResponse) {
        doAsync {
            FetchHeaderListTaskParseAction(response, viewModel).invoke(this)
        }
    }

    override fun onError(e: Throwable) {
        println("failed to retrieve data")
        if (e is NetworkInteractor.NetworkUnavailableException) {
            viewModel.networkErrors.onNext(e)
        } else {
            viewModel.fetchErrors.onNext(e)
            Log.d("errorServer", "failed to retrieve data")
        }
    }
}
