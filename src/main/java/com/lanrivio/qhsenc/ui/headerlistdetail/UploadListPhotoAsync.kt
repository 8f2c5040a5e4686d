/*
 * Uploads each locally stored header photo to the server, one after another, on the calling
 * background thread. Each photo is decoded, converted to a string, and sent through
 * vm.UploadFileToServer under a "DP_"-prefixed file name.
 */
package com.lanrivio.qhsenc.ui.headerlistdetail

import com.lanrivio.qhsenc.data.remote.model.PictureHeaderEnt
import com.lanrivio.qhsenc.ui.misc.decodeSampledBitmapFromFile
import com.lanrivio.qhsenc.ui.misc.getStringImage
import org.jetbrains.anko.AnkoAsyncContext

internal class UploadListPhotoAsync(private val repoPictureOffline: ArrayList<PictureHeaderEnt>, private val vm: HeaderListDetailViewModel, private val filenameTxtView: String): (AnkoAsyncContext<HeaderListDetailViewModel>) -> Unit {
    override fun invoke(p1: AnkoAsyncContext<HeaderListDetailViewModel>) {

        var stringImage1: String
        var file1: String
        var draftListFileName: String

        if (repoPictureOffline.size > 0) {
            for (i in 0 until repoPictureOffline.size) {
                // Only paths containing "storage" are uploaded, and other entries are skipped. For
                // "/storage/emulated/0/DCIM/a.jpg" the name is the text after the last slash, sent
                // as "DP_a.jpg".
                if (repoPictureOffline[i].imagePath.contains("storage")) {
                    file1 = repoPictureOffline[i].imagePath.substring(repoPictureOffline[i].imagePath.lastIndexOf("/") + 1)
                    draftListFileName = "DP_$file1"

                    // decodeSampledBitmapFromFile is given 500 and 500. getStringImage then
                    // produces the string that is passed to the upload call.
                    val bitmapNew = decodeSampledBitmapFromFile(repoPictureOffline[i].imagePath, 500, 500)
                    stringImage1 = getStringImage(bitmapNew)

                    // Called once per matching photo, in list order, with an empty third argument
                    // and the given filenameTxtView.
                    vm.UploadFileToServer(stringImage1, draftListFileName, "", filenameTxtView)
                }
            }
        }


    }
}
