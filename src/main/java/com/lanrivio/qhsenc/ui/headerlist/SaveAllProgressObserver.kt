/*
 * Handles the server answer for one progress upload in a save-all batch. On success it queues
 * SaveAllProgressDoAsync on Anko's background executor. On failure it sends the error to the
 * network stream if it is NetworkUnavailableException, otherwise to the fetch stream, then still
 * calls countQNCSynced.
 */
package com.lanrivio.qhsenc.ui.headerlist

import com.lanrivio.qhsenc.data.remote.model.HeaderResponse
import com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderInqEnt
import com.lanrivio.qhsenc.data.remote.model.PictureHeaderEnt
import com.lanrivio.qhsenc.network.NetworkInteractor

import io.reactivex.observers.DisposableSingleObserver

import java.util.ArrayList

import kotlin.jvm.internal.Ref

import org.jetbrains.anko.doAsync

class SaveAllProgressObserver(private val viewModel: HeaderListViewModel, private val repoPictureProgressOnline: Ref.ObjectRef<ArrayList<PictureHeaderEnt>> , private val qncEnt: NonConformityHeaderInqEnt) :
    DisposableSingleObserver<HeaderResponse>() {

    override fun onSuccess(value: HeaderResponse) {
        doAsync(null,SaveAllProgressDoAsync(viewModel, qncEnt))
        // This clears the caller's shared list at once, without waiting for the queued deletes to
        // run.
        repoPictureProgressOnline.element.clear()
    }

    override fun onError(e: Throwable) {
        System.out.println(e.toString())
        when (e) {
            is NetworkInteractor.NetworkUnavailableException -> viewModel.networkErrors.onNext(e)
            else -> viewModel.fetchErrors.onNext(e)
        }
        // A failed item is counted too, so the last answer of the batch still ends loading.
        doAsync { viewModel.countQNCSynced() }
    }
}
