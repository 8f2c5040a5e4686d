/*
 * Handles the server reply to a header delete request. Network-unavailable failures go to
 * networkErrors and all other failures to fetchErrors. On success it marks the header deleted
 * locally, publishes the response, ends loading and refetches the header's pictures from the
 * server.
 */
package com.lanrivio.qhsenc.ui.headerlistdetail

import com.lanrivio.qhsenc.data.remote.model.HeaderResponse
import com.lanrivio.qhsenc.network.NetworkInteractor
import io.reactivex.observers.DisposableSingleObserver
import org.jetbrains.anko.doAsync

open class DeleteQncObserver(private val binding: HeaderListDetailViewModelNoBinding) : DisposableSingleObserver<HeaderResponse>()  {

    override fun onError(e: Throwable) {
        println(e.toString())
        if(e is NetworkInteractor.NetworkUnavailableException){
            binding.networkErrors.onNext(e)
        }else{
            binding.fetchErrors.onNext(e)
        }
    }

    override fun onSuccess(value: HeaderResponse) {
        // The local update runs on a background thread, so it may still be pending when responses
        // and loadingState emit below.
        doAsync {
            ///mark the header as deleted locally
            binding.daoHeader.updateToDeleted("${binding.repo.ID}".toInt())
        }
        binding.responses.onNext(value)
        binding.loadingState.onNext(false)

        ///fetch from server
        binding.repoPictureOffline.clear()
        binding.repoPictureOnline.clear()
        binding.getPictureHeaderOnline()
    }

}
