/*
 * Handles the header list reply. On success, FetchHeaderListsParseAction runs inside doAsync off
 * the calling thread. On failure, NetworkUnavailableException is sent to networkErrors, and any
 * other error goes to fetchErrors with an errorServer debug log.
 */
package com.lanrivio.qhsenc.ui.headerlist

import android.util.Log
import com.lanrivio.qhsenc.data.remote.model.HeaderResponse
import com.lanrivio.qhsenc.network.NetworkInteractor
import io.reactivex.observers.DisposableSingleObserver
import org.jetbrains.anko.doAsync

class FetchHeaderListsObserver(private val viewModel: HeaderListViewModelNoBinding) : DisposableSingleObserver<HeaderResponse>() {
    override fun onSuccess(response: HeaderResponse) {
        doAsync {
            FetchHeaderListsParseAction(response, viewModel).invoke(this)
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
