/*
 * Background task that saves the document ID returned by a progress photo upload on the local
 * progress picture row matched by picture ID and detail ID, then logs the picture ID.
 */
package com.lanrivio.qhsenc.ui.headerlist

import android.util.Log
import com.lanrivio.qhsenc.data.remote.model.HeaderResponse
import org.jetbrains.anko.AnkoAsyncContext

internal class ProgressPhotoDocUpdateAsync (
        private val viewModel: HeaderListViewModel,
        private val picID: String,
        private val  detailID: String,
        private val response: HeaderResponse
) : Function1<AnkoAsyncContext<ProgressPhotoUploadObserver>, Unit> {
    override fun invoke(context: AnkoAsyncContext<ProgressPhotoUploadObserver>) {
        viewModel.daoPictureProgress.updateDocID(picID, detailID, response.varOutput)
        Log.d("updatedocProgress", picID.toString())
    }
}
