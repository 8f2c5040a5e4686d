/*
 * Uploads each locally stored progress photo in turn on the background thread. Each is sent
 * through vm.UploadFileProgressToServer under a "DP_" name built from the file's base name.
 */
package com.lanrivio.qhsenc.ui.headerlistdetail

import com.lanrivio.qhsenc.data.remote.model.PictureHeaderEnt
import com.lanrivio.qhsenc.ui.misc.decodeSampledBitmapFromFile
import com.lanrivio.qhsenc.ui.misc.getStringImage
import org.jetbrains.anko.AnkoAsyncContext

internal class UploadListProgressPhotoAsync(private val repoPictureOffline: ArrayList<PictureHeaderEnt>, private val vm: HeaderListDetailViewModel): (AnkoAsyncContext<HeaderListDetailViewModel>) -> Unit {
    override fun invoke(p1: AnkoAsyncContext<HeaderListDetailViewModel>) {

        var stringImage1: String
        var file1: String
        var draftListFileName: String

        if (repoPictureOffline.size > 0) {
            for (i in 0 until repoPictureOffline.size) {
                // Entries whose path lacks "storage" are skipped. "/storage/x/b.png" becomes
                // "DP_b.png".
                if (repoPictureOffline[i].imagePath.contains("storage")) {
                    file1 = repoPictureOffline[i].imagePath.substring(repoPictureOffline[i].imagePath.lastIndexOf("/") + 1)
                    draftListFileName = "DP_$file1"

                    // decodeSampledBitmapFromFile is given 500 and 500. The result is converted to
                    // a string by getStringImage before upload.
                    val bitmapNew = decodeSampledBitmapFromFile(repoPictureOffline[i].imagePath, 500, 500)
                    stringImage1 = getStringImage(bitmapNew)

                    // One call per matching photo, in list order, with an empty third argument.
                    vm.UploadFileProgressToServer(stringImage1, draftListFileName, "")
                }
            }
        }


    }
}
