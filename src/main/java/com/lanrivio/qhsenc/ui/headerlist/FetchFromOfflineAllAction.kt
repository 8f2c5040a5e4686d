/*
 * Appends every offline NC header row for the given project code to the list held in the shared
 * Ref. Existing entries stay, so an uncleared list can end up holding duplicates.
 */
package com.lanrivio.qhsenc.ui.headerlist

import com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderInqEnt
import kotlin.jvm.internal.Ref
import org.jetbrains.anko.AnkoAsyncContext

class FetchFromOfflineAllAction(private val arrayListData: Ref.ObjectRef<ArrayList<NonConformityHeaderInqEnt>>, private val viewModel: HeaderListViewModelNoBinding, private val kodeproyek: String) : (AnkoAsyncContext<HeaderListViewModelNoBinding>) -> Unit {
    override fun invoke(thisContext: AnkoAsyncContext<HeaderListViewModelNoBinding>) {
        arrayListData.element.addAll(viewModel.dao.queryNCHeaderAllByProyek(kodeproyek))
    }
}
