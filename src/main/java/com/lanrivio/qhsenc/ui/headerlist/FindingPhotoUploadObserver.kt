/*
 * Handles the server reply for one finding photo upload. On success it saves the returned ID in
 * the background and advances the finding photo counter. It then starts the save sync once
 * drawings, finding photos and progress photos have all reached their targets.
 */
package com.lanrivio.qhsenc.ui.headerlist

import com.lanrivio.qhsenc.data.remote.model.HeaderResponse
import com.lanrivio.qhsenc.network.NetworkInteractor
import io.reactivex.observers.DisposableSingleObserver
import org.jetbrains.anko.doAsync

class FindingPhotoUploadObserver(
        private val viewModel: HeaderListViewModel,
        private val picID: String,
        private val headerID: String) : DisposableSingleObserver<HeaderResponse>() {
    override fun onError(e: Throwable) {
        println(e.toString())

        when (e) {
            is NetworkInteractor.NetworkUnavailableException -> viewModel.networkErrors.onNext(e)
            else -> viewModel.fetchErrors.onNext(e)
        }
    }

    override fun onSuccess(response: HeaderResponse) {
        if (response.isSucceed) {
            doAsync(task = FindingPhotoDocUpdateAsync(viewModel, picID, headerID, response))

            viewModel.totalFotoFindingUploaded = viewModel.totalFotoFindingUploaded + 1

            if (viewModel.totalFotoFindingUploaded == viewModel.totalFotoFindingToUpload && viewModel.totalDrawingUploaded == viewModel.totalDrawingToUpload && viewModel.totalFotoProgressUploaded == viewModel.totalFotoProgressToUpload) viewModel.syncQNCSave()
        } else {
            // A reply with isSucceed false goes through onError, so it reaches fetchErrors like
            // any non-network failure, and the counter does not advance.
            onError(Exception("Finding photo upload was not successful"))
        }
    }

}
