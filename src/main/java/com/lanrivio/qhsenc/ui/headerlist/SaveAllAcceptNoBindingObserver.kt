/*
 * Handles the server's acceptance of one header during a batch upload. Each success first deletes
 * that header's synced local data, then increments viewModel.totalQNCSynced under a lock. Only the
 * response that makes it equal totalQNCToSync deletes the queued photo files, reloads the lists
 * from page 1 and clears the loading state. Deleted files are rescanned so the media store drops
 * them.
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

/**
 * QNCEnt.ID must be non-null, or the !! below throws inside the async block.
 */
class SaveAllAcceptNoBindingObserver(private val viewModel: HeaderListViewModelNoBinding, private val repoPictureOnline: Ref.ObjectRef<ArrayList<PictureHeaderEnt>>, private val QNCEnt :NonConformityHeaderInqEnt)  : DisposableSingleObserver<HeaderResponse>() {

    override fun onSuccess(value: HeaderResponse) {
        doAsync {

            viewModel.dao.nukeSynced(QNCEnt.ID!!)
            // The increment and compare happen under one lock; with totalQNCToSync = 3, only the
            // third response sees true, so cleanup runs exactly once.
            val isLast = synchronized(viewModel) {
                viewModel.totalQNCSynced++
                viewModel.totalQNCSynced == viewModel.totalQNCToSync
            }
            if(isLast) {
                try {
                    for (i in 0 until viewModel.photoFindingToDelete.size) {
                        val file = File(viewModel.photoFindingToDelete[i])
                        // Only files that existed and were actually deleted are rescanned.
                        if (file.exists() && file.delete()) {
                            MediaScannerConnection.scanFile(viewModel.context, arrayOf(viewModel.photoFindingToDelete[i]), null) { path, uri ->
                            }
                        }

                    }

                }catch (e: Exception) {
                    Log.e("mediascanerror viewmodel",e.message.toString())

                }

                // This is a separate try, so a failure with finding photos does not skip progress
                // photos.
                try {
                    for (i in 0 until viewModel.photoProgressToDelete.size) {
                        val file = File(viewModel.photoProgressToDelete[i])
                        if (file.exists() && file.delete()) {
                            MediaScannerConnection.scanFile(viewModel.context, arrayOf(viewModel.photoProgressToDelete[i]), null) { path, uri ->
                            }
                        }

                    }

                }catch (e: Exception) {
                    Log.e("mediascanerror viewmodel",e.message.toString())

                }
                // The page is reset before refetching so the list reloads from its start.
                viewModel.currentPage = 1
                viewModel.fetchHeaderLists()
                viewModel.fetchHeaderListTask()
                viewModel.loadingState.onNext(false)
            }
        }

        // This runs immediately on the observer's thread, not after the async block finishes.
        repoPictureOnline.element.clear()
    }

    /**
     * An error never increments totalQNCSynced, so that batch never reaches its final cleanup or
     * loading reset.
     */
    override fun onError(e: Throwable) {
        System.out.println(e.toString())
        if (e is NetworkInteractor.NetworkUnavailableException) {
            viewModel.networkErrors.onNext(e)
        } else {
            viewModel.fetchErrors.onNext(e)
        }
    }

}
