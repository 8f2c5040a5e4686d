/*
 * Saves a comment to the local database as a task object that can be passed to doAsync, first
 * stamping it with the session's kodeProyek.
 */
package com.lanrivio.qhsenc.ui.headerlistdetail

import com.lanrivio.qhsenc.data.remote.model.CommentsEnt

import org.jetbrains.anko.AnkoAsyncContext

class SaveCommentTask(private val listdata : CommentsEnt, private val viewModel: HeaderListDetailViewModel):Function1<AnkoAsyncContext<HeaderListDetailViewModel>, Unit> {
    override fun invoke(viewModelContext : AnkoAsyncContext<HeaderListDetailViewModel>) {
            listdata.kodeProyek = viewModel.sessionManager.kodeProyek
            viewModel.daoComments.insertComment(listdata)
    }

}
