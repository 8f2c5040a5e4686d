/*
 * Handles the server reply for one uploaded progress header during a save-all run. On success, a
 * background block drops that header's synced progress pictures, looked up by detailID rather than
 * id, and its header row, then increments the view model's synced count. When the count equals
 * totalQNCToSync, the same cleanup as in the other save-all observers runs: queued finding and
 * progress photos are deleted and rescanned, paging resets and both lists are fetched again.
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

class SaveAllProgressNoBindingObserver(
    val viewModel: HeaderListViewModelNoBinding,
    val repoPictureProgressOnline: Ref.ObjectRef<ArrayList<PictureHeaderEnt>>,
    val qncEnt: NonConformityHeaderInqEnt) : DisposableSingleObserver<HeaderResponse>() {
    override fun onSuccess(value: HeaderResponse) {

        doAsync {
            viewModel.daoPictureProgress.nukeSynced(qncEnt.detailID.toString())
            viewModel.dao.nukeSynced(qncEnt.id!!)
            Log.d("savedProgress","saved")
            // This is the same counter that the finding and reject observers advance, so the
            // cleanup fires on whichever success lifts it to the total.
            viewModel.totalQNCSynced++
            // Once every header is synced, remove the local photos and reload the list
            if (viewModel.totalQNCSynced == viewModel.totalQNCToSync) {

                try {
                    if (viewModel.photoFindingToDelete.size > 0) {
                        for (i in 0 until viewModel.photoFindingToDelete.size) {
                            val file: File = File(viewModel.photoFindingToDelete[i])
                            // exists() is checked first, so delete() is tried only on files that
                            // are present, and the media scanner is asked to rescan a path only
                            // when the file was really removed; its completion callback does
                            // nothing.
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



                // Paging is reset before the fetches so they start again from page one.
                viewModel.currentPage=1
                viewModel.fetchHeaderLists()
                viewModel.fetchHeaderListTask()
                // Emitted last, after both fetches have been started.
                viewModel.loadingState.onNext(false)
            }

        }

        repoPictureProgressOnline.element.clear()

    }

    /**
     * Does not advance totalQNCSynced; NetworkUnavailableException goes to networkErrors and every
     * other error goes to fetchErrors.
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
