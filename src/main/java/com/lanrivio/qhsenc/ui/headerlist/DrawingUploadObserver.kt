/*
 * Handles the result of one drawing upload for the header at index i. On success it stores the
 * returned ID in the shared docID reference, saves it in the background and counts the upload. The
 * finding photo and progress photo observers use the same finish check.
 */
package com.lanrivio.qhsenc.ui.headerlist

import com.lanrivio.qhsenc.data.remote.model.HeaderResponse
import com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderInqEnt
import com.lanrivio.qhsenc.network.NetworkInteractor
import io.reactivex.observers.DisposableSingleObserver
import kotlin.jvm.internal.Ref
import org.jetbrains.anko.doAsync

class DrawingUploadObserver(private val viewModel: HeaderListViewModel,
                            private val docID: Ref.ObjectRef<String>,
                            private val listQNCHeader: Ref.ObjectRef<List<NonConformityHeaderInqEnt>>,
                            private val i: Int) : DisposableSingleObserver<HeaderResponse>() {
    override fun onError(e: Throwable) {
        println(e.toString())

        // Network outages and all other failures go to separate error streams, so callers can
        // handle each kind on its own.
        when (e) {
            is NetworkInteractor.NetworkUnavailableException -> viewModel.networkErrors.onNext(e)
            else -> viewModel.fetchErrors.onNext(e)
        }
    }

    override fun onSuccess(response: HeaderResponse) {
        // When isSucceed is false, an error is emitted and no counter advances.
        if (response.isSucceed) {
            // The ID is set before the background task starts, so that task reads the new value
            // from the same reference.
            docID.element = response.varOutput

            doAsync(task = DrawingDocUpdateAsync(viewModel, listQNCHeader, i, docID))

            viewModel.totalDrawingUploaded = viewModel.totalDrawingUploaded + 1

            // Save sync starts only when all three counters match their targets. For example, with
            // 2 drawings, 3 finding photos and 0 progress photos, it runs on the fifth success, in
            // whichever observer receives it.
            if (viewModel.totalFotoFindingUploaded == viewModel.totalFotoFindingToUpload && viewModel.totalDrawingUploaded == viewModel.totalDrawingToUpload && viewModel.totalFotoProgressUploaded == viewModel.totalFotoProgressToUpload) viewModel.syncQNCSave()
        } else {
            viewModel.fetchErrors.onNext(Exception("Drawing upload failed"))
        }
    }

}
