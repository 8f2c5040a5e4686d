/*
 * Handles the reply to an annotation summary request by running FetchAnnotationDataSummaryAction
 * on it in a background task, with errors from that work sent to fetchErrors. Request failures go
 * to networkErrors when the network is unavailable and to fetchErrors otherwise.
 */
package com.lanrivio.qhsenc.ui.headerlistdetail

import android.util.Log
import com.lanrivio.qhsenc.data.remote.model.HeaderResponse
import com.lanrivio.qhsenc.network.NetworkInteractor
import io.reactivex.observers.DisposableSingleObserver
import org.jetbrains.anko.doAsync

class FetchAnnotationDataSummaryObserver(private val viewModel: HeaderListDetailViewModelNoBinding) : DisposableSingleObserver<HeaderResponse>() {

    override fun onError(e: Throwable) {
        println(e.toString())
        when (e) {
            is NetworkInteractor.NetworkUnavailableException -> viewModel.networkErrors.onNext(e)
            else -> {
                viewModel.fetchErrors.onNext(e)
                if (!e.message.isNullOrEmpty()) {
                    Log.d("errorServer", e.message!!)
                }
            }
        }
    }

    override fun onSuccess(value: HeaderResponse) {
        Log.d("jsonResult", value.message)
        try {
            // Exceptions thrown inside the task are delivered to this handler, not to the
            // surrounding catch.
            doAsync({ e: Throwable ->
                Log.e("My App", "Could not parse malformed JSON annotation: \"" + e.getLocalizedMessage() + "\"")
                viewModel.fetchErrors.onNext(e)
            }) {
                FetchAnnotationDataSummaryAction(value, viewModel)(this)
            }
        } catch (e: Throwable) {
            Log.e("My App", "Could not parse malformed JSON annotation: \"" + e.getLocalizedMessage() + "\"");
        }
    }
}
