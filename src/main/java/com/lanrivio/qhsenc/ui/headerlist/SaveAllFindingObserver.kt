/*
 * Handles the server answer for one finding upload in a save-all batch. On success it hands the
 * local deletes to SaveAllFindingDoAsync on Anko's background executor. On failure it sends the
 * error to the view model's network or fetch stream, then still calls countQNCSynced.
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

class SaveAllFindingObserver(private val viewModel: HeaderListViewModel, private val repoPictureOnline: Ref.ObjectRef<ArrayList<PictureHeaderEnt>> , private val qncEnt: NonConformityHeaderInqEnt) :
    DisposableSingleObserver<HeaderResponse>() {

    override fun onSuccess(value: HeaderResponse) {
        doAsync(null,SaveAllFindingDoAsync(viewModel, qncEnt))
        // This runs right after the task is queued, not after it finishes, and it empties the list
        // the caller shares through the Ref.
        repoPictureOnline.element.clear()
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
