package com.lanrivio.qhsenc.ui.headerlist

import com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderInqEnt

import org.jetbrains.anko.AnkoAsyncContext

/**
 * Unlike the finding and progress cleanups, no picture rows are removed here.
 */
class SaveAllRejectDoAsync(private val viewModel: HeaderListViewModel, private val qncEnt: NonConformityHeaderInqEnt) :Function1<AnkoAsyncContext<SaveAllRejectObserver>, Unit> {
    override fun invoke(doAsync: AnkoAsyncContext<SaveAllRejectObserver>) {
        viewModel.dao.nukeSynced(qncEnt.ID!!)
        val isLast = synchronized(viewModel) {
            viewModel.totalQNCSynced += 1
            viewModel.totalQNCSynced == viewModel.totalQNCToSync
        }
        // The last counted item refreshes the lists and ends loading.
        if (isLast) {
            viewModel.fetchHeaderLists()
            viewModel.fetchHeaderListTask()
            viewModel.loadingState.onNext(false)
        }
    }

}
