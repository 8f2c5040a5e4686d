/*
 * Handles progress pictures the same way as picture headers: the server's JSON "Table" is parsed
 * on a background thread into viewModel.repoPictureProgress and emitted on pictureProgressList.
 * Rows for which checkCountSynced returns 0 are inserted through daoPictureProgress. For each
 * newly inserted row with a non-empty DocID, a further background task downloads a small copy of
 * the image with Glide. It writes the copy as a JPEG into the app's private "Images" directory and
 * updates the row to point at the local file. Errors are split between networkErrors and
 * fetchErrors.
 */
package com.lanrivio.qhsenc.ui.headerlistdetail

import android.content.Context
import android.graphics.Bitmap
import android.util.Log

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.lanrivio.qhsenc.data.remote.model.HeaderResponse
import com.lanrivio.qhsenc.data.remote.model.PictureHeaderEnt
import com.lanrivio.qhsenc.data.remote.model.PictureProgressInqEnt
import com.lanrivio.qhsenc.network.NetworkInteractor

import io.reactivex.observers.DisposableSingleObserver

import java.io.File
import java.io.FileOutputStream

import org.jetbrains.anko.doAsync
import org.json.JSONArray
import org.json.JSONObject

internal class PictureProgressObserver(private val viewModel: HeaderListDetailViewModel) :
    DisposableSingleObserver<HeaderResponse>() {
    /**
     * Network-unavailable errors go to networkErrors; everything else goes to fetchErrors, and the
     * message is logged only if it is non-empty.
     */
    override fun onError(e: Throwable) {
        System.out.println(e.toString())
        if (e is NetworkInteractor.NetworkUnavailableException) {
            viewModel.networkErrors.onNext(e)
        } else {
            viewModel.fetchErrors.onNext(e)
            if (e.message.isNullOrEmpty()) {} else {
                Log.d("errorServer", e.message!!)
            }

        }
    }

    override fun onSuccess(jsonResult: HeaderResponse) {
        Log.d("jsonResult",jsonResult.message)

        // This outer catch only logs; parse errors inside the task are reported to fetchErrors by
        // the exceptionHandler.
        try {
            doAsync(exceptionHandler = { err ->
                Log.e( "My picture list","""Could not parse malformed JSON picture progress online: "${err.localizedMessage}"""" )
                viewModel.fetchErrors.onNext(err)
            }){
                val json: JSONObject = JSONObject(jsonResult.message)
                var jArray: JSONArray = json.getJSONArray("Table")
                viewModel.repoPictureProgress.clear()
                // This is keyed by repo.DetailID, whereas the header observer uses repo.ID.
                viewModel.daoPictureProgress.nukeSyncedPictureProgress(viewModel.repo.DetailID.toString())
                // A fixed entry with ID "0" is always placed first, so the emitted list has one
                // more item than the table has rows.
                viewModel.repoPictureProgress.add(PictureHeaderEnt("0","0","0","","","True",viewModel.sessionManager.isNikUserLoggedIn()))
                if (jArray != null) {
                    var i: Int = 0
                    var n: Int = jArray.length()
                    if (n > 0){
                        do {
                            // i is incremented inside the call, so with n = 2 rows indices 0 and 1
                            // are read before the loop ends.
                            val curObj: JSONObject = jArray.getJSONObject(i++)
                            val mLMPictureHeaderEnt = Gson().run {
                                PictureHeaderEnt(
                                    curObj.getString("ID"),
                                    curObj.getString("DocID"),
                                    curObj.getString("NonConformityDetailID"),
                                    curObj.getString("Description"),
                                    viewModel.sessionManager.urlConfig+"cisuploads"+curObj.getString("imagePath"),
                                    curObj.getString("Status"),
                                    curObj.getString("Creator")
                                )
                            }
                            viewModel.repoPictureProgress.add(mLMPictureHeaderEnt)

                            if(viewModel.daoPictureProgress.checkCountSynced(curObj.getString("ID")) == 0 )
                            {
                                // The stored row keeps the raw imagePath until the download below
                                // replaces it with a local file path. A non-numeric "Urut" throws
                                // and aborts the remaining rows.
                                val cisPicture = PictureProgressInqEnt(
                                    curObj.getString("ID"),
                                    Integer.parseInt(curObj.getString("Urut")),
                                    curObj.getString("DocID"),
                                    curObj.getString("NonConformityDetailID"),
                                    "",
                                    curObj.getString("Description"),
                                    curObj.getString("imagePath"),
                                    curObj.getString("Status"),
                                    curObj.getString("Pengubah"),
                                    false
                                )
                                viewModel.daoPictureProgress.insertPictureProgress(cisPicture)

                                // Download the progress image and store it locally for offline use
                                if(curObj.getString("DocID").isNotEmpty()){
                                    doAsync(task = day@{
                                        // Glide decodes the image to fit within 100 pixels using
                                        // CENTER_INSIDE and bypasses both the memory and disk
                                        // caches, so each download fetches a fresh copy.
                                        val glideOptions = RequestOptions()
                                            .override(100)
                                            .downsample(DownsampleStrategy.CENTER_INSIDE)
                                            .skipMemoryCache(true)
                                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                                        // get() blocks this background thread until the bitmap
                                        // loads. It sits outside the try, so a failed load is not
                                        // handled by the catch below.
                                        val bitmap = Glide.with(viewModel.context).asBitmap().load(viewModel.sessionManager.urlConfig+"cisuploads"+cisPicture.imagePath).submit().get()
                                        try {
                                            val directory = viewModel.context.getDir("Images", Context.MODE_PRIVATE)
                                            // The file is named by DocID, so DocID "D12" gives
                                            // img_offline_D12.jpg in the directory returned by
                                            // getDir.
                                            val myPath = File(directory, "img_offline_" + mLMPictureHeaderEnt.docID + ".jpg")
                                            var fos: FileOutputStream? = null
                                            fos = FileOutputStream(myPath)
                                            // The bitmap is written at the highest JPEG quality,
                                            // and the stream is flushed and closed before the row
                                            // is updated, so the file is complete when its path is
                                            // stored.
                                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                                            fos.flush()
                                            fos.close()
                                            // Only after a successful write is the path switched
                                            // to the local file and isSyncPending cleared, then
                                            // persisted with updatePictureProgress. On failure the
                                            // row keeps its server path.
                                            cisPicture.imagePath = myPath.absolutePath
                                            cisPicture.isSyncPending = false
                                            viewModel.daoPictureProgress.updatePictureProgress(cisPicture)
                                            Log.i("Corvinthal","Progress Image saved.")
                                        }catch (e: Exception) { Log.i("Corvinthal","Failed to save Progress image.")}
                                    })
                                }
                            }


                        } while (i < n)
                    }

                }
                Log.d( "My picture list",viewModel.repoPictureProgress.toString() )
                viewModel.pictureProgressList.onNext(viewModel.repoPictureProgress)
            }
        } catch (err : Throwable) {
            Log.e( "My picture list","""Could not parse malformed JSON picture progress online: "${err.localizedMessage}"""" )
        }
    }
}
