/*
 * Handles the reply to a data request. Success logs the message and passes the response, together
 * with arrayRequest, to HeaderListParseAction on a background task. Errors go to networkErrors
 * when the network is unavailable and to fetchErrors otherwise.
 */
package com.lanrivio.qhsenc.ui.headerlist

import android.util.Log
import com.google.gson.JsonArray
import com.lanrivio.qhsenc.data.remote.model.HeaderResponse
import com.lanrivio.qhsenc.network.NetworkInteractor
import io.reactivex.observers.DisposableSingleObserver
import org.jetbrains.anko.doAsync

class GetDataObserver(private val viewModel: HeaderListViewModelNoBinding, private val arrayRequest: JsonArray) : DisposableSingleObserver<HeaderResponse>() {
    override fun onSuccess(response: HeaderResponse) {
        Log.d("jsonResult", response.message)
        doAsync {
            HeaderListParseAction<GetDataObserver>(response, arrayRequest, viewModel).invoke(this)
        }
    }

    override fun onError(e: Throwable) {
        println(e.toString())
        if (e is NetworkInteractor.NetworkUnavailableException) {
            viewModel.networkErrors.onNext(e)
        } else {
            viewModel.fetchErrors.onNext(e)
            // The message is logged only when it is present and non-empty, which is what lets the
            // !! below skip null.
            if (!e.message.isNullOrEmpty()) {
                Log.d("errorServer", e.message!!)
            }
        }
    }
}
