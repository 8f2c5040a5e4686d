/*
 * Downloads one finding picture from the server and writes it as a JPEG into the app-private
 * Images directory. It then points the PictureFindingInqEnt record at that local file and marks it
 * as no longer pending sync. It must run off the main thread because the Glide call blocks until
 * the bitmap arrives. If the write or the database update fails, the record's in-memory fields are
 * rolled back.
 */
package com.lanrivio.qhsenc.ui.headerlistdetail

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.request.RequestOptions
import com.lanrivio.qhsenc.data.remote.model.PictureFindingInqEnt
import com.lanrivio.qhsenc.data.remote.model.PictureHeaderEnt
import org.jetbrains.anko.AnkoAsyncContext
import java.io.File
import java.io.FileOutputStream

internal class GetPictureHeaderOnlineSaveAsync(
    private val vm: HeaderListDetailViewModel,
    private val listdataforoffline: PictureFindingInqEnt,
    private val listdata: PictureHeaderEnt): (AnkoAsyncContext<AnkoAsyncContext<PictureHeaderObserver>>) -> Unit {

    override fun invoke(p1: AnkoAsyncContext<AnkoAsyncContext<PictureHeaderObserver>>) {

        val requestOptions = RequestOptions()
        requestOptions.override(100)
            .downsample(DownsampleStrategy.CENTER_INSIDE)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
        // get() blocks until loading ends. The URL is the configured base URL, then "cisuploads",
        // then the record's imagePath. A download failure throws here, before the try, so nothing
        // is rolled back or changed.
        val bitmap = Glide.with(vm.context)
            .asBitmap()
            .load(vm.sessionManager.getUrlConfig() + "cisuploads" + listdataforoffline.imagePath)
            .submit()
            .get()

        // Saved so the record can be restored if anything after it was changed fails.
        val originalPath = listdataforoffline.imagePath
        val originalSyncPending = listdataforoffline.isSyncPending
        try {
            val directory: File = vm.context.getDir("Images", Context.MODE_PRIVATE)

            // The file is named by listdata.docID, so a second download for the same docID
            // overwrites the same file.
            val mypath = File(directory, "img_offline_"+ listdata.docID + ".jpg")
            val fos = FileOutputStream(mypath )
            try {
                // Quality 100 is JPEG's highest setting. The finally closes the stream even when
                // compress or flush throws.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                fos.flush()
            } finally {
                fos.close()
            }

            // The record now points at the absolute local path and is no longer pending sync, then
            // it is persisted.
            listdataforoffline.imagePath = mypath.absolutePath
            listdataforoffline.isSyncPending = false
            vm.daoPictureFinding.updatePictureFinding(listdataforoffline)

            Log.i("Seiggailion", "Image saved.")
        } catch (e: Exception) {
            // Puts back the original path and flag so a failed update does not leave the object
            // marked synced with a local path.
            listdataforoffline.imagePath = originalPath
            listdataforoffline.isSyncPending = originalSyncPending
            Log.e("Seiggailion", "Failed to save image.", e)
        }

    }
}
