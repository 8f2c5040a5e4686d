/*
 * Background task that appends to the shared list the headers for one project code that the DAO
 * query returns as not synced. Elements already in the list are kept, because addAll only appends.
 */
package com.lanrivio.qhsenc.ui.headerlist

import com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderInqEnt
import java.util.ArrayList
import kotlin.jvm.internal.Ref
import org.jetbrains.anko.AnkoAsyncContext

internal class FetchFromOfflineNotSyncedAsync (
        private val arrayListData: Ref.ObjectRef<ArrayList<NonConformityHeaderInqEnt>>,
        private val viewModel: HeaderListViewModel,
        private val kodeproyek: String) : Function1<AnkoAsyncContext<HeaderListViewModel>, Unit> {
    override fun invoke(context: AnkoAsyncContext<HeaderListViewModel>) {
        arrayListData.element.addAll(viewModel.dao.queryNCHeaderNotSynced(kodeproyek))
    }
}
