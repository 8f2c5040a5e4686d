/*
 * Handles the reply to one progress-photo upload. A successful reply records the returned document
 * id on the progress picture row, queues the image path for deletion and counts the photo. Once
 * the finding, drawing and progress counters all equal their targets, it calls syncQNCSave. Errors
 * are only routed to the view model's error subjects.
 */
package com.lanrivio.qhsenc.ui.headerlist

import com.lanrivio.qhsenc.data.remote.model.HeaderResponse
import com.lanrivio.qhsenc.network.NetworkInteractor

import io.reactivex.observers.DisposableSingleObserver

import org.jetbrains.anko.doAsync

class UploadFileToServerProgressOfflineObserver(private val viewModel: HeaderListViewModelNoBinding,
                                                private val imagePath: String,
                                                private val picId: String,
                                                private val detailId: String
) : DisposableSingleObserver<HeaderResponse>() {
    override fun onError(e: Throwable) {
        println(e.toString())
        if (e is NetworkInteractor.NetworkUnavailableException) {
            viewModel.networkErrors.onNext(e)
        } else {
            viewModel.fetchErrors.onNext(e)
        }
    }

    override fun onSuccess(result: HeaderResponse) {
        if(result.isSucceed){

            doAsync {
                // The row is matched by picId and detailId. The write happens on a background
                // thread.
                viewModel.daoPictureProgress.updateDocID(picId, detailId, result.varOutput)
            }
            viewModel.photoProgressToDelete.add(imagePath)
            // This is the only counter this observer advances. The other two come from the finding
            // and drawing observers.
            viewModel.totalFotoProgressUploaded += 1
            // With targets of 0 findings, 0 drawings and 3 progress photos, the third success
            // triggers the sync.
            if(viewModel.totalFotoFindingUploaded == viewModel.totalFotoFindingToUpload
                && viewModel.totalDrawingUploaded == viewModel.totalDrawingToUpload
                && viewModel.totalFotoProgressUploaded == viewModel.totalFotoProgressToUpload) {
                viewModel.syncQNCSave()
            }
        }
    }


}
