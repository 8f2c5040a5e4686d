/*
 * Background task that loads every locally stored header for one project code. It appends them to
 * the list held in the shared reference, so the caller sees the results through that reference and
 * not through a return value.
 */
package com.lanrivio.qhsenc.ui.headerlist

import com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderInqEnt
import java.util.ArrayList
import kotlin.jvm.internal.Ref
import org.jetbrains.anko.AnkoAsyncContext

internal class FetchFromOfflineAllAsync (
        private val arrayListData: Ref.ObjectRef<ArrayList<NonConformityHeaderInqEnt>>,
        private val viewModel: HeaderListViewModel,
        private val kodeproyek: String) : Function1<AnkoAsyncContext<HeaderListViewModel>, Unit> {
    override fun invoke(context: AnkoAsyncContext<HeaderListViewModel>) {
        arrayListData.element.addAll(viewModel.dao.queryNCHeaderAllByProyek(kodeproyek))
    }
}
