/*
 * Runs after one finding's delete succeeds on the server. It removes that finding's local picture,
 * coordinate and header rows, then counts the finding toward the view model's sync total. When the
 * count reaches totalQNCToSync, it deletes the queued finding and progress photo files and asks
 * the media scanner to rescan each deleted path. It then resets paging to page 1, refetches both
 * lists and switches loading off.
 */
package com.lanrivio.qhsenc.ui.headerlist

import android.media.MediaScannerConnection
import android.util.Log
import com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderInqEnt
import java.io.File
import org.jetbrains.anko.AnkoAsyncContext

class DeleteFindingSuccessAction(private val viewModel: HeaderListViewModelNoBinding, private val qncEnt: NonConformityHeaderInqEnt) : (AnkoAsyncContext<DeleteFindingObserver>) -> Unit {
    override fun invoke(thisContext: AnkoAsyncContext<DeleteFindingObserver>) {
        viewModel.daoPictureFinding.nukeSynced(qncEnt.id.toString())
        viewModel.daoCoordinate.nukeSynced(qncEnt.id.toString())
        // The header row is removed last, after the picture and coordinate rows keyed by the same
        // id.
        viewModel.dao.nukeSynced(qncEnt.id!!)
        viewModel.totalQNCSynced += 1

        // The test is equality, so the cleanup runs once, on the success that brings the count to
        // the target. For example, with totalQNCToSync 3 it runs on the third success.
        if (viewModel.totalQNCSynced == viewModel.totalQNCToSync) {
            // delete photo if photofinding to delete exist

            try {
                val size = viewModel.photoFindingToDelete.size
                if (size > 0) {
                    var i = 0
                    do {
                        val deletePhoto = File(viewModel.photoFindingToDelete[i])
                        if (deletePhoto.exists()) {
                            // A path is rescanned only when its file existed and delete returned
                            // true, so missing or undeletable files are skipped silently.
                            if (deletePhoto.delete()) {
                                MediaScannerConnection.scanFile(viewModel.context, arrayOf(viewModel.photoFindingToDelete[i]),
                                        null, DeletedFindingPhotoScanListener())
                            }
                        }
                        i++
                    } while (i < size)
                }
            } catch (ex: Exception) {
                // An exception stops the rest of this list, but the progress photos below are
                // still tried.
                Log.e("mediascanerror viewmodel", ex.message.toString())
            }

            // delete photo if photoprogress to delete exist

            try {
                val size = viewModel.photoProgressToDelete.size
                if (size > 0) {
                    var i = 0
                    do {

                        val deletePhoto = File(viewModel.photoProgressToDelete[i])
                        if (deletePhoto.exists()) {
                            if (deletePhoto.delete()) {
                                MediaScannerConnection.scanFile(viewModel.context, arrayOf(viewModel.photoProgressToDelete[i]),
                                        null, DeletedProgressPhotoScanListener())
                            }
                        }

                        i++
                    } while (i < size)
                }
            } catch (ex: Exception) {
                Log.e("mediascanerror viewmodel", ex.message.toString())
            }


            viewModel.currentPage = 1

            viewModel.fetchHeaderLists()
            viewModel.fetchHeaderListTask()

            viewModel.loadingState.onNext(false)
        }
    }
}
