/*
 * Background task that saves the document ID returned by a finding photo upload on the local
 * picture row matched by picture ID and header ID, then logs the picture ID.
 */
package com.lanrivio.qhsenc.ui.headerlist

import android.util.Log
import com.lanrivio.qhsenc.data.remote.model.HeaderResponse
import org.jetbrains.anko.AnkoAsyncContext

internal class FindingPhotoDocUpdateAsync(
        private val viewModel: HeaderListViewModel,
        private val picID: String,
        private val headerID: String,
        private val response: HeaderResponse) : Function1<AnkoAsyncContext<FindingPhotoUploadObserver>, Unit> {
    override fun invoke(context: AnkoAsyncContext<FindingPhotoUploadObserver>) {
        viewModel.daoPictureFinding.updateDocID(picID, headerID, response.varOutput)
        Log.d("updatedoc", picID.toString())
    }
}
