/*
 * Receives media scanner completion callbacks and does no work with the path or URI.
 */
package com.lanrivio.qhsenc.service

import android.media.MediaScannerConnection
import android.net.Uri

class SaveAllProgressScanListener: MediaScannerConnection.OnScanCompletedListener {
    override fun onScanCompleted(path: String?, uri: Uri?) {
    }
}
