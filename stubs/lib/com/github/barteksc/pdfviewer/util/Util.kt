// Stand-in for the PDF viewer's com.github.barteksc.pdfviewer.util.Util: the fork the app uses is not
// served by any registry reachable here. Only what the app calls is written.
package com.github.barteksc.pdfviewer.util

import java.io.InputStream

object Util {
    /** Reads the whole stream. */
    @JvmStatic
    fun toByteArray(inputStream: InputStream): ByteArray = inputStream.readBytes()
}
