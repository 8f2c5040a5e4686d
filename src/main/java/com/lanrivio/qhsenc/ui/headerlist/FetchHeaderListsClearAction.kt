/*
 * Deletes the synced NC header rows for the session's current project code from the local DAO. The
 * header list parse action runs it before saving page one.
 */
package com.lanrivio.qhsenc.ui.headerlist

import org.jetbrains.anko.AnkoAsyncContext

class FetchHeaderListsClearAction(private val viewModel: HeaderListViewModelNoBinding) : (AnkoAsyncContext<AnkoAsyncContext<FetchHeaderListsObserver>>) -> Unit {
    override fun invoke(thisContext: AnkoAsyncContext<AnkoAsyncContext<FetchHeaderListsObserver>>) {
        viewModel.dao.nukeSyncedNCHeader(viewModel.sessionManager.getKodeProyek())
    }
}
