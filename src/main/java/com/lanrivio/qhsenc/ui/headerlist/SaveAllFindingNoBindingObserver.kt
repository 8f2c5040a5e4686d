/*
 * Handles the server reply for one uploaded finding header during a save-all run. On success, a
 * background block removes that header's synced finding pictures, coordinates and header row from
 * local storage, then raises the view model's shared synced count. The callback that brings the
 * count up to totalQNCToSync deletes the queued photo files, updates the media index and reloads
 * the list from page one. Errors go to one of the view model's two error subjects, chosen by type.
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

class SaveAllFindingNoBindingObserver(
    val viewModel: HeaderListViewModelNoBinding,
    val repoPictureOnline: Ref.ObjectRef<ArrayList<PictureHeaderEnt>>,
    val qncEnt: NonConformityHeaderInqEnt) : DisposableSingleObserver<HeaderResponse>() {
    override fun onSuccess(value: HeaderResponse) {
        // Runs off the calling thread, so the clear of repoPictureOnline at the end of onSuccess
        // happens without waiting for this block.
        doAsync {

            // The picture and coordinate DAOs take the id as a string, while the header DAO takes
            // it unwrapped; a null id passes "null" to the first two and then throws at the third.
            viewModel.daoPictureFinding.nukeSynced(qncEnt.id.toString())
            viewModel.daoCoordinate.nukeSynced(qncEnt.id.toString())
            viewModel.dao.nukeSynced(qncEnt.id!!)

            // The increment and the test run together under the view model's monitor, so callers
            // holding that lock each see a distinct count; with totalQNCToSync = 3, the third
            // success reads 3 == 3 and it alone runs the cleanup.
            val isLastSynced = synchronized(viewModel) {
                viewModel.totalQNCSynced++
                viewModel.totalQNCSynced == viewModel.totalQNCToSync
            }
            // Once every header is synced, remove the local photos and reload the list
            if (isLastSynced) {

                try {
                    if (viewModel.photoFindingToDelete.size > 0) {
                        for (i in 0 until viewModel.photoFindingToDelete.size) {
                            val file: File = File(viewModel.photoFindingToDelete[i])
                            val isDeleted = file.exists() && file.delete()
                            if (isDeleted) {

                                MediaScannerConnection
                                    .scanFile(
                                        viewModel.context,
                                        arrayOf(viewModel.photoFindingToDelete[i]),
                                        null
                                    ) { path, uri ->

                                    }
                            }

                        }
                    }

                } catch (ex: Exception) {
                    // A failure ends this list's loop early, but the progress list and the reload
                    // below still run.
                    Log.e("mediascanerror viewmodel", ex.message.toString())
                }

                try {
                    if (viewModel.photoProgressToDelete.size > 0) {
                        for (i in 0 until viewModel.photoProgressToDelete.size) {
                            val file: File = File(viewModel.photoProgressToDelete[i])
                            val isDeleted = file.exists() && file.delete()
                            if (isDeleted) {
                                MediaScannerConnection
                                    .scanFile(
                                        viewModel.context,
                                        arrayOf(viewModel.photoProgressToDelete[i]),
                                        null
                                    ) { path, uri ->

                                    }
                            }

                        }
                    }
                } catch (ex: Exception) {
                    Log.e("mediascanerror viewmodel", ex.message.toString())
                }



                viewModel.currentPage=1
                viewModel.fetchHeaderLists()
                viewModel.fetchHeaderListTask()

                viewModel.loadingState.onNext(false)

            }
        }

        repoPictureOnline.element.clear()
    }

    override fun onError(e: Throwable) {
        println(e.toString())

        if (e is NetworkInteractor.NetworkUnavailableException) {
            viewModel.networkErrors.onNext(e);
        } else {
            viewModel.fetchErrors.onNext(e);
        }
    }
}
