/*
 * Decodes an image file into a downscaled RGB_565 bitmap near the requested size, and encodes a
 * bitmap as a Base64 JPEG string. Decoding takes two passes: the first reads only the dimensions,
 * and the second decodes the pixels with the computed sample size.
 */
@file:JvmName("ImageDecoderKt")

package com.lanrivio.qhsenc.ui.misc

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.util.Log
import java.io.ByteArrayOutputStream

fun decodeSampledBitmapFromFile(
        path: String,
        reqWidth: Int, reqHeight: Int
): Bitmap {

    //First decode with inJustDecodeBounds=true to check dimensions
    val options = BitmapFactory.Options().apply {
        inJustDecodeBounds = true
    }
    BitmapFactory.decodeFile(path, options)

    // Raw height and width of image
    val height: Int = options.outHeight
    val width: Int = options.outWidth
    // RGB_565 stores 2 bytes per pixel and has no alpha channel.
    options.inPreferredConfig = Bitmap.Config.RGB_565

    var inSampleSize = 1

    // For a 4000x3000 image with a request of 1000x1000, the height ratio gives round(3.0)=3 and
    // the width becomes 4000/3=1333. That is still above 1000, so the width ratio round(4.0)=4
    // replaces it.
    if (height > reqHeight) {
        inSampleSize = Math.round(height.toFloat() / reqHeight.toFloat())
    }

    var expectedWidth = width / inSampleSize

    if (expectedWidth > reqWidth) {
        inSampleSize = Math.round(width.toFloat() / reqWidth.toFloat())
    }

    options.inSampleSize = inSampleSize

    // Decode bitmap with inSampleSize set
    options.inJustDecodeBounds = false;

    return BitmapFactory.decodeFile(path, options)
}

fun getStringImage(bmp: Bitmap): String {
    val baos = ByteArrayOutputStream()
    // JPEG at quality 100. Base64.DEFAULT adds line breaks to the output.
    bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos)
    val imageBytes: ByteArray = baos.toByteArray()
    Log.d("stringImage",Base64.encodeToString(imageBytes, Base64.DEFAULT))
    return Base64.encodeToString(imageBytes, Base64.DEFAULT)
}
