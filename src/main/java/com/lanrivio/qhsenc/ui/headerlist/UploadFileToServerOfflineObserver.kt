/*
 * Handles the reply to one finding-photo upload. On success it stores the server document id
 * against the picture row, queues the local file for deletion and counts the photo. When all three
 * upload counters equal their targets, it starts syncQNCSave. An error only reports the failure
 * and never advances a counter.
 */
package com.lanrivio.qhsenc.ui.headerlist

import android.util.Log

import com.lanrivio.qhsenc.data.remote.model.HeaderResponse
import com.lanrivio.qhsenc.network.NetworkInteractor

import io.reactivex.observers.DisposableSingleObserver

import org.jetbrains.anko.doAsync

class UploadFileToServerOfflineObserver(private val viewModel: HeaderListViewModelNoBinding,
                                        private val imagePath: String,
                                        private val picId: String,
                                        private val headerId: String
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
        // Without isSucceed nothing is recorded, so the file is not queued and the sync cannot
        // start.
        if(result.isSucceed){

            doAsync {
                // The row is found by picId together with headerId. The update runs off the
                // delivering thread.
                viewModel.daoPictureFinding.updateDocID(picId, headerId, result.varOutput)
                Log.d("updatedoc", picId)
            }
            // The path is only queued here for deletion.
            viewModel.photoFindingToDelete.add(imagePath)
            viewModel.totalFotoFindingUploaded += 1
            // All three counters are compared, so whichever upload finishes last triggers the
            // save.
            if(viewModel.totalFotoFindingUploaded == viewModel.totalFotoFindingToUpload
                && viewModel.totalDrawingUploaded == viewModel.totalDrawingToUpload
                && viewModel.totalFotoProgressUploaded == viewModel.totalFotoProgressToUpload) {
                viewModel.syncQNCSave()
            }
        }
    }


}
