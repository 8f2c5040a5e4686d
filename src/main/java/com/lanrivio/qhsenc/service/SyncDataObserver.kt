/*
 * Receives the single HeaderResponse of a sync request. On success it logs the message and hands
 * the response, the originating request array and the service to OnSuccessTask on a background
 * thread via Anko's doAsync. On failure it routes the error into one of the service's two error
 * streams.
 */
package com.lanrivio.qhsenc.service

import android.util.Log

import com.google.gson.JsonArray
import com.lanrivio.qhsenc.data.remote.model.HeaderResponse
import com.lanrivio.qhsenc.network.NetworkInteractor

import io.reactivex.observers.DisposableSingleObserver

import org.jetbrains.anko.doAsync

class SyncDataObserver(
        private val service: SyncServiceIntentMaster,
        private val arrayRequest: JsonArray
) : DisposableSingleObserver<HeaderResponse>() {
    override fun onSuccess(value: HeaderResponse) {

        Log.d("jsonResult", value.message)
        doAsync {
            OnSuccessTask(
                    value,arrayRequest,service
            )
        }

    }

    override fun onError(e: Throwable) {
        System.out.println(e.toString())

        // Offline errors go to networkErrors; everything else, including server failures, goes to
        // fetchErrors.
        when (e) {
            is NetworkInteractor.NetworkUnavailableException -> service.networkErrors.onNext(e)
            else -> {
                service.fetchErrors.onNext(e)
                if (!e.message.isNullOrEmpty()) Log.d("errorServer", e.message.toString())
            }
        }
    }
}
