/*
 * Receives one header response and routes it: a success is handed to HeaderListsParseAsync on a
 * background thread through doAsync, and a failure is reported to the view model's error subjects.
 */
package com.lanrivio.qhsenc.ui.headerlist

import android.util.Log
import com.lanrivio.qhsenc.data.remote.model.HeaderResponse
import com.lanrivio.qhsenc.network.NetworkInteractor
import io.reactivex.observers.DisposableSingleObserver
import org.jetbrains.anko.doAsync

class HeaderListFetchObserver(private val viewModel: HeaderListViewModel) :
    DisposableSingleObserver<HeaderResponse>() {

    override fun onSuccess(value: HeaderResponse) {
        doAsync { HeaderListsParseAsync(value, viewModel).invoke(this) }
    }

    override fun onError(e: Throwable) {
        println(e.toString())
        // Only NetworkUnavailableException reaches networkErrors; any other throwable goes to
        // fetchErrors, and its message is logged when it is non-null.
        if (e is NetworkInteractor.NetworkUnavailableException) {
            viewModel.networkErrors.onNext(e)
        } else {
            viewModel.fetchErrors.onNext(e)
            e.message?.let {
                Log.d("errorServer", it)
            }
        }
    }
}
