/*
 * Runs inside an Anko async context once one finding has been saved online. It removes the local
 * pictures, coordinates and header for qncEnt's ID, then adds the item to the synced count.
 */
package com.lanrivio.qhsenc.ui.headerlist

import com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderInqEnt
import org.jetbrains.anko.AnkoAsyncContext

class HeaderListSaveAllFindingAction(
    private val viewModel: HeaderListViewModel,
    private val qncEnt: NonConformityHeaderInqEnt
) :
    Function1<AnkoAsyncContext<SaveAllFindingObserver>, Unit> {

    override fun invoke(ctx: AnkoAsyncContext<SaveAllFindingObserver>) {
        viewModel.daoPictureFinding.nukeSynced(qncEnt.ID.toString())
        viewModel.daoCoordinate.nukeSynced(qncEnt.ID.toString())
        viewModel.dao.nukeSynced(qncEnt.ID!!)
        viewModel.totalQNCSynced += 1
        // Only the call that brings the count up to totalQNCToSync reloads both lists and ends
        // loading.
        if (viewModel.totalQNCSynced == viewModel.totalQNCToSync) {
            viewModel.fetchHeaderLists()
            viewModel.fetchHeaderListTask()
            viewModel.loadingState.onNext(false)
        }
    }
}
