/*
 * Implements the media scanner's scan-completed callback with an empty body, so completed scans
 * trigger nothing.
 */
package com.lanrivio.qhsenc.ui.headerlist

import android.media.MediaScannerConnection
import android.net.Uri

class HeaderListViewModelNoBindingSaveAllFinding2OnSuccess1Listener1 :
    MediaScannerConnection.OnScanCompletedListener {
    override fun onScanCompleted(path: String?, uri: Uri?) {

    }
}
