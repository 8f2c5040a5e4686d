/*
 * Appends to the list held in the shared Ref the offline NC header rows for the given project code
 * that the DAO returns as not synced. Entries already in the list are kept.
 */
package com.lanrivio.qhsenc.ui.headerlist

import com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderInqEnt
import kotlin.jvm.internal.Ref
import org.jetbrains.anko.AnkoAsyncContext

class FetchFromOfflineNotSyncedAction(private val arrayListData: Ref.ObjectRef<ArrayList<NonConformityHeaderInqEnt>>, private val viewModel: HeaderListViewModelNoBinding, private val kodeproyek: String) : (AnkoAsyncContext<HeaderListViewModelNoBinding>) -> Unit {
    override fun invoke(thisContext: AnkoAsyncContext<HeaderListViewModelNoBinding>) {
        arrayListData.element.addAll(viewModel.dao.queryNCHeaderNotSynced(kodeproyek))
    }
}
