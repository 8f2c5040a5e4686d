/*
 * Handles the server answer for the comment at index i of the unsynced list shared through the
 * Ref. On success it queues SyncCommentDoAsync on Anko's background executor. On failure it sends
 * the error to the network or fetch stream.
 */
package com.lanrivio.qhsenc.ui.headerlist

import com.lanrivio.qhsenc.data.remote.model.CommentsEnt
import com.lanrivio.qhsenc.data.remote.model.HeaderResponse
import com.lanrivio.qhsenc.network.NetworkInteractor

import io.reactivex.observers.DisposableSingleObserver

import kotlin.jvm.internal.Ref

import org.jetbrains.anko.doAsync

class SyncCommentObserver(private val viewModel: HeaderListViewModel, private val listUnsyncedComment: Ref.ObjectRef<List<CommentsEnt>>, private val i: Int):
    DisposableSingleObserver<HeaderResponse>() {


    override fun onSuccess(value: HeaderResponse) {
        doAsync(null, SyncCommentDoAsync(viewModel, listUnsyncedComment, i))
    }

    /**
     * Unlike the save-all observers, this calls countQNCSynced neither here nor on success.
     */
    override fun onError(e: Throwable) {
        System.out.println(e.toString())
        when (e) {
            is NetworkInteractor.NetworkUnavailableException -> viewModel.networkErrors.onNext(e)
            else -> viewModel.fetchErrors.onNext(e)
        }
    }
}
