/*
 * Another empty scan-completed callback for the media scanner, so finishing a scan runs no further
 * code.
 */
package com.lanrivio.qhsenc.ui.headerlist

import android.media.MediaScannerConnection
import android.net.Uri

class HeaderListViewModelNoBindingSaveAllFinding2OnSuccess1Listener2 :
    MediaScannerConnection.OnScanCompletedListener {
    override fun onScanCompleted(path: String?, uri: Uri?) {

    }
}
