/*
 * Background task run after one comment upload succeeds; it passes the ID of the comment at index
 * i to nukeSyncedDone.
 */
package com.lanrivio.qhsenc.ui.headerlist

import com.lanrivio.qhsenc.data.remote.model.CommentsEnt

import kotlin.jvm.internal.Ref

import org.jetbrains.anko.AnkoAsyncContext

class SyncCommentDoAsync(private val viewModel: HeaderListViewModel, private val listUnsyncedComment: Ref.ObjectRef<List<CommentsEnt>>, private val i: Int):
    Function1<AnkoAsyncContext<SyncCommentObserver>, Unit> {

    override fun invoke(doAsync: AnkoAsyncContext<SyncCommentObserver>) {
        // The list is read from the Ref when the task runs, so any list put in the Ref meanwhile
        // is the one indexed.
        viewModel.daoComments.nukeSyncedDone(listUnsyncedComment.element[i].ID)

    }

}
