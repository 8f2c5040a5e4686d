/*
 * Background task run after one progress upload succeeds: deletes the item's picture progress by
 * detail ID and its header by ID, logs, then calls countQNCSynced.
 */
package com.lanrivio.qhsenc.ui.headerlist

import android.util.Log

import com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderInqEnt

import org.jetbrains.anko.AnkoAsyncContext

class SaveAllProgressDoAsync(private val viewModel: HeaderListViewModel, private val qncEnt: NonConformityHeaderInqEnt) :Function1<AnkoAsyncContext<SaveAllProgressObserver>, Unit> {
    override fun invoke(doAsync: AnkoAsyncContext<SaveAllProgressObserver>) {
        viewModel.daoPictureProgress.nukeSynced(qncEnt.detailID.toString())
        viewModel.dao.nukeSynced(qncEnt.ID!!)
        Log.d("savedProgress", "saved")
        viewModel.countQNCSynced()
    }

}
