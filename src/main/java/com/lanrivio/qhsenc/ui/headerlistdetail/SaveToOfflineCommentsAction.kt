/*
 * Background task that stamps the comment with the session's project code before inserting it
 * through the view model's comments DAO, so the stored row carries that code.
 */
package com.lanrivio.qhsenc.ui.headerlistdetail

import com.lanrivio.qhsenc.data.remote.model.CommentsEnt
import org.jetbrains.anko.AnkoAsyncContext

class SaveToOfflineCommentsAction(private val listData: CommentsEnt, private val viewModel: HeaderListDetailViewModelNoBinding) : Function1<AnkoAsyncContext<HeaderListDetailViewModelNoBinding>, Unit> {
    override fun invoke(asyncContext: AnkoAsyncContext<HeaderListDetailViewModelNoBinding>) {
        listData.setKodeProyek(viewModel.sessionManager.kodeProyek)
        viewModel.daoComments.insertComment(listData)
    }
}
