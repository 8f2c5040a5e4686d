/*
 * Uploads every offline picture whose imagePath contains "storage" through
 * UploadFileProgressToServer, one call per picture. It matches UploadListPhotoAction except that
 * no text-view file name is passed.
 */
package com.lanrivio.qhsenc.ui.headerlistdetail

import com.lanrivio.qhsenc.data.remote.model.PictureHeaderEnt
import com.lanrivio.qhsenc.ui.misc.decodeSampledBitmapFromFile
import com.lanrivio.qhsenc.ui.misc.getStringImage
import org.jetbrains.anko.AnkoAsyncContext

internal class UploadListProgressPhotoAction(private val repoPictureOffline: ArrayList<PictureHeaderEnt>,
                                     private val binding: HeaderListDetailViewModelNoBinding)
    : (AnkoAsyncContext<HeaderListDetailViewModelNoBinding>) -> Unit {
    override fun invoke(asyncContext: AnkoAsyncContext<HeaderListDetailViewModelNoBinding>) {
        if (repoPictureOffline.size > 0) {
            for (m in 0 until repoPictureOffline.size) {
                if (repoPictureOffline.get(m).imagePath.contains("storage")) {
                    var filename = repoPictureOffline.get(m).imagePath
                    val imagelength = filename.lastIndexOf("/")
                    // For example, "/storage/emulated/0/y.png" becomes "DP_y.png", and the full
                    // original path is still passed as the last argument.
                    filename = "DP_" + filename.substring(imagelength + 1)

                    // Decoded with 500 by 500 as the requested size, then converted to a string by
                    // getStringImage.
                    val myBitmap = decodeSampledBitmapFromFile(repoPictureOffline.get(m).imagePath, 500, 500)
                    val image = getStringImage(myBitmap)

                    binding.UploadFileProgressToServer(image, filename, "", repoPictureOffline.get(m).imagePath)
                }
            }
        }
    }
}
