/*
 * Handles the single response of the annotation fetch. Failures go to the view model's
 * networkErrors or fetchErrors subjects. A successful response is handed to
 * FetchAnnotationDataParseAsync on an Anko background thread.
 */
package com.lanrivio.qhsenc.ui.headerlistdetail

import android.util.Log
import com.lanrivio.qhsenc.data.remote.model.HeaderResponse
import com.lanrivio.qhsenc.network.NetworkInteractor
import io.reactivex.observers.DisposableSingleObserver
import org.jetbrains.anko.doAsync

class FetchAnnotationDataObserver(private val vm: HeaderListDetailViewModel): DisposableSingleObserver<HeaderResponse>() {

    override fun onError(e: Throwable) {
        println(e.toString())
        // Only NetworkUnavailableException goes to networkErrors. Every other failure, server
        // errors included, goes to fetchErrors.
        if (e is NetworkInteractor.NetworkUnavailableException) {
            vm.networkErrors.onNext(e)
        } else {
            vm.fetchErrors.onNext(e)
            if (!e.message.isNullOrEmpty())Log.d("errorServer", e.message.toString())
        }
    }

    override fun onSuccess(value: HeaderResponse) {
        Log.d("jsonResult", value.message)

        try{
                // Exceptions thrown inside the task reach this exceptionHandler and then
                // fetchErrors. The outer catch only sees errors raised while the task is being
                // submitted.
                doAsync(exceptionHandler = { err ->
                    Log.e("My App", "Could not parse malformed JSON annotation: \"" + err.localizedMessage + "\"")
                    vm.fetchErrors.onNext(err)
                }, task = FetchAnnotationDataParseAsync(value, vm))
        } catch (err: Throwable) {
            Log.e("My App", "Could not parse malformed JSON annotation: \"" + err.localizedMessage + "\"")
        }
    }

}
