/*
 * Handles the single response of the online comment fetch. Network failures go to networkErrors
 * and every other failure goes to fetchErrors. A successful response is parsed by
 * GetCommentOnlineParseAsync on an Anko background thread.
 */
package com.lanrivio.qhsenc.ui.headerlistdetail

import android.util.Log
import com.lanrivio.qhsenc.data.remote.model.HeaderResponse
import com.lanrivio.qhsenc.network.NetworkInteractor
import io.reactivex.observers.DisposableSingleObserver
import org.jetbrains.anko.doAsync

class GetCommentOnlineObserver(private val vm: HeaderListDetailViewModel) :
    DisposableSingleObserver<HeaderResponse>() {

    override fun onError(e: Throwable) {
        println(e.toString())
        // Only NetworkUnavailableException counts as a connectivity error here.
        if (e is NetworkInteractor.NetworkUnavailableException) {
            vm.networkErrors.onNext(e)
        } else {
            vm.fetchErrors.onNext(e)
            if (!e.message.isNullOrEmpty()) Log.d("errorServer", e.message.toString())
        }
    }

    override fun onSuccess(value: HeaderResponse) {
        Log.d("jsonResult", value.message)

        try {
            // Parse exceptions inside the task are reported through this handler to fetchErrors.
            // The surrounding catch only covers submitting the task.
            doAsync(exceptionHandler = { err ->
                Log.e("My App", "Could not parse malformed JSON comment online: \"" + err.localizedMessage + "\"")
                vm.fetchErrors.onNext(err)
            }, task = GetCommentOnlineParseAsync(value, vm))

        } catch (err: Throwable) {
            Log.e("My App", "Could not parse malformed JSON comment online: \"" + err.localizedMessage + "\"")
        }
    }

}
