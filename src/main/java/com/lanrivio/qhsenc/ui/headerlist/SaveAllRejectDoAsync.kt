/*
 * Background task run after one rejected item's upload succeeds: deletes its header by ID, with no
 * picture step, then calls countQNCSynced.
 */
package com.lanrivio.qhsenc.ui.headerlist

import com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderInqEnt

import org.jetbrains.anko.AnkoAsyncContext

class SaveAllRejectDoAsync(private val viewModel: HeaderListViewModel, private val qncEnt: NonConformityHeaderInqEnt) :Function1<AnkoAsyncContext<SaveAllRejectObserver>, Unit> {
    override fun invoke(doAsync: AnkoAsyncContext<SaveAllRejectObserver>) {
        viewModel.dao.nukeSynced(qncEnt.ID!!)
        viewModel.countQNCSynced()
    }

}
