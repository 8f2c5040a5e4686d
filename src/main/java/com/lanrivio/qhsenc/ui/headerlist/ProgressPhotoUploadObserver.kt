/*
 * Handles the server reply for one progress photo upload in the same way as the finding photo
 * observer, but keyed by detail ID. On success it saves the returned ID in the background and
 * advances the progress photo counter.
 */
package com.lanrivio.qhsenc.ui.headerlist

import com.lanrivio.qhsenc.data.remote.model.HeaderResponse
import com.lanrivio.qhsenc.network.NetworkInteractor
import io.reactivex.observers.DisposableSingleObserver
import org.jetbrains.anko.doAsync

class ProgressPhotoUploadObserver(
        private val viewModel: HeaderListViewModel,
        private val picID: String,
        private val detailID: String
) : DisposableSingleObserver<HeaderResponse>() {
    override fun onError(e: Throwable) {
        println(e.toString())
        when (e) {
            is NetworkInteractor.NetworkUnavailableException -> viewModel.networkErrors.onNext(e)
            else -> viewModel.fetchErrors.onNext(e)
        }
    }

    override fun onSuccess(response: HeaderResponse) {
        if (response.isSucceed) {
            doAsync(task = ProgressPhotoDocUpdateAsync(viewModel, picID, detailID, response))

            viewModel.totalFotoProgressUploaded = viewModel.totalFotoProgressUploaded + 1

            // The counter is raised before the check, so the last success across the three upload
            // kinds calls syncQNCSave. The background ID update started above may still be running
            // at that point.
            if (viewModel.totalFotoFindingUploaded == viewModel.totalFotoFindingToUpload && viewModel.totalDrawingUploaded == viewModel.totalDrawingToUpload && viewModel.totalFotoProgressUploaded == viewModel.totalFotoProgressToUpload) viewModel.syncQNCSave()
        } else {
            // Unsuccessful replies go through onError and so reach fetchErrors; the counter does
            // not advance.
            onError(Exception("Progress photo upload was not successful"))
        }
    }

}
