/*
 * Handles the server's reply to a finding delete request. On success it runs
 * DeleteFindingSuccessAction on a background task through doAsync; on failure it sends
 * NetworkUnavailableException to networkErrors and any other error to fetchErrors.
 */
package com.lanrivio.qhsenc.ui.headerlist

import com.lanrivio.qhsenc.data.remote.model.HeaderResponse
import com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderInqEnt
import com.lanrivio.qhsenc.data.remote.model.PictureHeaderEnt
import com.lanrivio.qhsenc.network.NetworkInteractor
import io.reactivex.observers.DisposableSingleObserver
import kotlin.jvm.internal.Ref
import org.jetbrains.anko.doAsync

class DeleteFindingObserver(private val viewModel: HeaderListViewModelNoBinding, private val repoPictureOnline: Ref.ObjectRef<ArrayList<PictureHeaderEnt>>, private val qncEnt: NonConformityHeaderInqEnt) : DisposableSingleObserver<HeaderResponse>() {
    override fun onSuccess(response: HeaderResponse) {
        doAsync {
            DeleteFindingSuccessAction(viewModel, qncEnt).invoke(this)
        }
        // The shared picture list is cleared right away on the calling thread, without waiting for
        // the background cleanup to finish.
        repoPictureOnline.element.clear()
    }

    override fun onError(e: Throwable) {
        println(e.toString())
        if (e is NetworkInteractor.NetworkUnavailableException) {
            viewModel.networkErrors.onNext(e)
        } else {
            viewModel.fetchErrors.onNext(e)
        }
    }
}
