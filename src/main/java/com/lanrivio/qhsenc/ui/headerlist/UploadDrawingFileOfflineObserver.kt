/*
 * Handles the reply to one drawing upload. A successful reply writes the returned document id into
 * both local stores and counts the drawing as uploaded. This observer is one of three upload kinds
 * whose counters on the shared view model must all reach their targets before syncQNCSave runs. A
 * failed reply or an error adds nothing to the counter.
 */
package com.lanrivio.qhsenc.ui.headerlist

import com.lanrivio.qhsenc.data.remote.model.HeaderResponse
import com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderInqEnt
import com.lanrivio.qhsenc.network.NetworkInteractor

import io.reactivex.observers.DisposableSingleObserver

import kotlin.jvm.internal.Ref

import org.jetbrains.anko.doAsync

/**
 * docId is a holder shared with the caller. The index i picks the header row in listQNCHeader's
 * current list.
 */
class UploadDrawingFileOfflineObserver(private val viewModel: HeaderListViewModelNoBinding,
                                   private val docId: Ref.ObjectRef<String>,
                                   private val listQNCHeader: Ref.ObjectRef<List<NonConformityHeaderInqEnt>>,
                                   private val i: Int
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
        // A reply with isSucceed false is dropped silently, so the counters can never all match
        // and no sync follows.
        if(result.isSucceed){
            // The holder is set before the background block reads it.
            docId.element = result.varOutput

            doAsync {
                viewModel.dao.updateDocID(listQNCHeader.element[i].id, listQNCHeader.element[i].detailID, docId.element)
                viewModel.daoCoordinate.updateDocID(listQNCHeader.element[i].id.toString(),docId.element)
            }
            // The counter is raised on the delivering thread, before the database updates have
            // finished.
            viewModel.totalDrawingUploaded += 1

            // For example, with targets of 2 findings, 1 drawing and 0 progress photos, the sync
            // fires only on the success that brings the counts to 2, 1 and 0.
            if(viewModel.totalFotoFindingUploaded == viewModel.totalFotoFindingToUpload
                && viewModel.totalDrawingUploaded == viewModel.totalDrawingToUpload
                && viewModel.totalFotoProgressUploaded == viewModel.totalFotoProgressToUpload) {
                viewModel.syncQNCSave()
            }
        }
    }


}
