/*
 * Takes media-scan completion callbacks and does nothing with the reported path or URI.
 */
package com.lanrivio.qhsenc.ui.headerlist

import android.media.MediaScannerConnection
import android.net.Uri

class DeletedFindingPhotoScanListener : MediaScannerConnection.OnScanCompletedListener {
    override fun onScanCompleted(path: String?, uri: Uri?) {
    }


}
