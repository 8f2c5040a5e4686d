/*
 * Handles the server reply for one rejected header during a save-all run. Unlike the finding and
 * progress observers, it holds a plain list instead of a Ref and deletes only the local header
 * row, then advances the shared synced count. The success that makes the count equal
 * totalQNCToSync deletes all queued finding and progress photo files, refreshes the media index
 * for each removed path, resets paging and fetches both lists again.
 */
package com.lanrivio.qhsenc.ui.headerlist

import android.media.MediaScannerConnection
import android.util.Log

import com.lanrivio.qhsenc.data.remote.model.HeaderResponse
import com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderInqEnt
import com.lanrivio.qhsenc.data.remote.model.PictureHeaderEnt
import com.lanrivio.qhsenc.network.NetworkInteractor

import io.reactivex.observers.DisposableSingleObserver

import java.io.File

import kotlin.jvm.internal.Ref

import org.jetbrains.anko.doAsync

class SaveAllRejectNoBindingObserver(val viewModel: HeaderListViewModelNoBinding,val repoPictureOnline: ArrayList<PictureHeaderEnt>, val qncEnt: NonConformityHeaderInqEnt) : DisposableSingleObserver<HeaderResponse>() {
    override fun onSuccess(value: HeaderResponse) {

        // The header row is removed on a background thread; a null id makes the !! throw before
        // the count moves.
        doAsync {

            viewModel.dao.nukeSynced(qncEnt.id!!)
            viewModel.totalQNCSynced++
            // Once every header is synced, remove the local photos and reload the list
            if(viewModel.totalQNCSynced==viewModel.totalQNCToSync){

                try {
                    if (viewModel.photoFindingToDelete.size > 0){
                        for (i in 0 until viewModel.photoFindingToDelete.size) {
                            var file: File = File(viewModel.photoFindingToDelete[i])
                            var isDeleted = file.exists() && file.delete()
                            if( isDeleted) {
                                MediaScannerConnection
                                        .scanFile(viewModel.context, arrayOf(viewModel.photoFindingToDelete[i]), null) { path, uri ->

                                        }
                            }

                        }
                    }
                }catch (ex: Exception){
                    // An exception here skips only the rest of the finding photos; the progress
                    // photos and the reload still follow.
                    Log.e("mediascanerror viewmodel", ex.message.toString())
                }


                try {
                    if (viewModel.photoProgressToDelete.size > 0){
                        for (i in 0 until viewModel.photoProgressToDelete.size) {
                            var file: File = File(viewModel.photoProgressToDelete[i])
                            var isDeleted = file.exists() && file.delete()
                            if( isDeleted) {
                                MediaScannerConnection
                                        .scanFile(viewModel.context, arrayOf(viewModel.photoProgressToDelete[i]), null) { path, uri ->

                                        }
                            }

                        }
                    }

                }catch (ex: Exception){
                    Log.e("mediascanerror viewmodel", ex.message.toString())
                }



                viewModel.currentPage=1
                viewModel.fetchHeaderLists()
                viewModel.fetchHeaderListTask()

                viewModel.loadingState.onNext(false)
            }
        }

        // Cleared on the calling thread right after doAsync is scheduled, not after the background
        // work finishes.
        repoPictureOnline.clear()
    }

    /**
     * Failures do not touch totalQNCSynced; they go to networkErrors when the network is reported
     * unavailable, otherwise to fetchErrors.
     */
    override fun onError(e: Throwable) {
        println(e.toString())

        if (e is NetworkInteractor.NetworkUnavailableException) {
            viewModel.networkErrors.onNext(e);
        } else {
            viewModel.fetchErrors.onNext(e);
        }
    }
}
