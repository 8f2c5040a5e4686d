/*
 * Uploads every offline picture whose imagePath contains "storage", making one UploadFileToServer
 * call per picture and passing filenametxtview through unchanged.
 */
package com.lanrivio.qhsenc.ui.headerlistdetail

import com.lanrivio.qhsenc.data.remote.model.PictureHeaderEnt
import com.lanrivio.qhsenc.ui.misc.decodeSampledBitmapFromFile
import com.lanrivio.qhsenc.ui.misc.getStringImage
import org.jetbrains.anko.AnkoAsyncContext

internal class UploadListPhotoAction(private val repoPictureOffline: ArrayList<PictureHeaderEnt>,
                                     private val binding: HeaderListDetailViewModelNoBinding,
                                     private val filenametxtview : String)
    : (AnkoAsyncContext<HeaderListDetailViewModelNoBinding>) -> Unit {
    override fun invoke(asyncContext: AnkoAsyncContext<HeaderListDetailViewModelNoBinding>) {
        if (repoPictureOffline.size > 0) {
            for (m in 0 until repoPictureOffline.size) {
                if (repoPictureOffline.get(m).imagePath.contains("storage")) {
                    var filename = repoPictureOffline.get(m).imagePath
                    val imagelength = filename.lastIndexOf("/")
                    // Keeps the text after the last slash and prefixes DP_, so
                    // "/storage/emulated/0/x.jpg" becomes "DP_x.jpg"; with no slash, lastIndexOf
                    // gives -1 and the whole path is kept.
                    filename = "DP_" + filename.substring(imagelength + 1)

                    // The bitmap is decoded with 500 and 500 passed as the requested size, then
                    // turned into a string by getStringImage.
                    val myBitmap = decodeSampledBitmapFromFile(repoPictureOffline.get(m).imagePath, 500, 500)
                    val image = getStringImage(myBitmap)

                    binding.UploadFileToServer(image, filename, "", filenametxtview, repoPictureOffline.get(m).imagePath)
                }
            }
        }
    }
}
