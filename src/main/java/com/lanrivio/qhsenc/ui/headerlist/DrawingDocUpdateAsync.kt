/*
 * Background task that writes a document ID issued by the server into local storage for one header
 * entry. It reads the shared references only when it runs, so it picks up the ID that the upload
 * observer stored just before starting it.
 */
package com.lanrivio.qhsenc.ui.headerlist

import com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderInqEnt
import kotlin.jvm.internal.Ref
import org.jetbrains.anko.AnkoAsyncContext

internal class DrawingDocUpdateAsync(
        private val viewModel: HeaderListViewModel,
        private val listQNCHeader: Ref.ObjectRef<List<NonConformityHeaderInqEnt>>,
        private val i: Int,
        private val docID: Ref.ObjectRef<String>) : Function1<AnkoAsyncContext<DrawingUploadObserver>, Unit> {
    override fun invoke(context: AnkoAsyncContext<DrawingUploadObserver>) {
        viewModel.dao.updateDocID(
                listQNCHeader.element[i].ID,
                listQNCHeader.element[i].detailID,
                docID.element)
        // Coordinate rows are matched on the header ID as a string, while the call above takes the
        // ID and detail ID separately.
        viewModel.daoCoordinate.updateDocID(
                listQNCHeader.element[i].ID.toString(),
                docID.element
        )
    }
}
