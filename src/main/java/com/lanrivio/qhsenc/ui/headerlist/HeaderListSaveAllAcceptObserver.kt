package com.lanrivio.qhsenc.ui.headerlist

import com.lanrivio.qhsenc.data.remote.model.HeaderResponse
import com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderInqEnt
import com.lanrivio.qhsenc.data.remote.model.PictureHeaderEnt
import com.lanrivio.qhsenc.network.NetworkInteractor
import io.reactivex.observers.DisposableSingleObserver
import org.jetbrains.anko.doAsync

class HeaderListSaveAllAcceptObserver(
    private val viewModel: HeaderListViewModel,
    private val repoPictureOnline: ArrayList<PictureHeaderEnt>,
    private val qncEnt: NonConformityHeaderInqEnt
) :
    DisposableSingleObserver<HeaderResponse>() {

    override fun onSuccess(value: HeaderResponse) {
        doAsync {
            viewModel.dao.nukeSynced(qncEnt.ID!!)
            // Only the callback that brings totalQNCSynced up to totalQNCToSync reloads the lists
            // and ends loading. A failed item is counted too, so loading ends once every item has
            // answered.
            viewModel.countQNCSynced()
        }
        // This runs right away on the callback thread, without waiting for the async block above.
        repoPictureOnline.clear()
    }

    override fun onError(e: Throwable) {
        println(e.toString())
        if (e is NetworkInteractor.NetworkUnavailableException) {
            viewModel.networkErrors.onNext(e)
        } else {
            viewModel.fetchErrors.onNext(e)
        }
        doAsync { viewModel.countQNCSynced() }
    }
}
