/*
 * Receives the media scanner's scan-completed callback and does nothing with the path or URI.
 */
package com.lanrivio.qhsenc.ui.headerlistdetail

import android.media.MediaScannerConnection
import android.net.Uri

class UploadFileProgressToServerOnSuccessListener : MediaScannerConnection.OnScanCompletedListener{
    override fun onScanCompleted(path: String, uri: Uri) {

    }
}
