/*
 * Anko async task body that marks one synced comment as done in the local comment store.
 */
package com.lanrivio.qhsenc.ui.headerlist

import com.lanrivio.qhsenc.data.remote.model.CommentsEnt

import kotlin.jvm.internal.Ref

import org.jetbrains.anko.AnkoAsyncContext

class SyncCommentFunction(val viewModel: HeaderListViewModelNoBinding,val listUnsyncedComment: Ref.ObjectRef<List<CommentsEnt>>,
                          val i: Int) : (AnkoAsyncContext<*>) -> Unit {

    override fun invoke(p1: AnkoAsyncContext<*>) {
        // The list is read at call time, so index i must be valid then or the indexing throws.
        viewModel.daoComments.nukeSyncedDone(listUnsyncedComment.element[i].id)    }
}
