/*
 * Background task run after one finding upload succeeds: deletes the item's picture progress by
 * detail ID and its header by ID, then calls countQNCSynced.
 */
package com.lanrivio.qhsenc.ui.headerlist

import com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderInqEnt

import org.jetbrains.anko.AnkoAsyncContext

class SaveAllFindingDoAsync(private val viewModel: HeaderListViewModel, private val qncEnt: NonConformityHeaderInqEnt) :
        Function1<AnkoAsyncContext<SaveAllFindingObserver>, Unit> {
    override fun invoke(doAsync: AnkoAsyncContext<SaveAllFindingObserver>) {
        viewModel.daoPictureProgress.nukeSynced(qncEnt.detailID.toString())
        // ID!! throws if the header has no ID, so countQNCSynced is then skipped for this item.
        viewModel.dao.nukeSynced(qncEnt.ID!!)
        viewModel.countQNCSynced()
    }
}
