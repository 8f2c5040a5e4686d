/*
 * Handles the server's response for progress pictures of one detail record. Its flow matches the
 * header observer, but it uses repoPictureProgress, daoPictureProgress and the repo's detailID,
 * and it emits on pictureProgressList. onError sends network failures to networkErrors and all
 * other failures to fetchErrors. onSuccess parses on a background task, rebuilds the list behind a
 * placeholder entry, and inserts records for IDs not yet stored. For each new row with a DocID, it
 * downloads and saves the image in a separate task.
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
import org.jetbrains.anko.doAsync
import org.json.JSONObject
import java.io.File
import java.io.FileOutputStream

/**
Fetch list of pictures (online).
 */
class PictureProgressOnlineObserver(
    private val viewModel: HeaderListDetailViewModelNoBinding
) : DisposableSingleObserver<HeaderResponse>() {

    /**
     * Only NetworkUnavailableException goes to networkErrors; every other throwable is reported on
     * fetchErrors.
     */
    override fun onError(e: Throwable) {

        println(e.toString())

        when (e) {

            is NetworkInteractor.NetworkUnavailableException -> {
                viewModel.networkErrors.onNext(e)
            }

            else -> {

                viewModel.fetchErrors.onNext(e)

                // A null or empty message is not logged, so the !! below never sees null.
                if (e.message?.isNotEmpty() == true) {
                    Log.d("errorServer", e.message!!)
                }
            }
        }
    }

    override fun onSuccess(value: HeaderResponse) {

        Log.d("jsonResult", value.message)

        try {

            // Any throwable inside the block is logged and then sent to fetchErrors by this
            // handler, so a malformed response ends the parse without emitting a list.
            doAsync({ e ->
                Log.e("My picture list", "Could not parse malformed JSON picture progress online: \"${e.localizedMessage}\"")
                viewModel.fetchErrors.onNext(e)
            }) {

                val json = JSONObject(value.message)
                val pengeluaranPictureTables = json.getJSONArray("Table")

                // The DAO call is keyed by detailID, not by the header id, and it runs before the
                // per-row count checks.
                viewModel.repoPictureProgress.clear()
                viewModel.daoPictureProgress.nukeSyncedPictureProgress(viewModel.repo.detailID.toString())
                // Placeholder entry with zero ids, empty text and path, and isNikUserLoggedIn()
                // last; it is always the first element of the rebuilt list.
                val pictureEntity = PictureHeaderEnt(
                    "0", "0", "0", "", "", "True", viewModel.sessionManager.isNikUserLoggedIn()
                )
                viewModel.repoPictureProgress.add(pictureEntity)

                // N array rows give N + 1 list items, the first being the placeholder.
                for (i in 0 until (pengeluaranPictureTables?.length() ?: 0)) {

                    val header = pengeluaranPictureTables.getJSONObject(i)

                    val gson = Gson()
                    val ID = header.getString("ID")
                    val DocID = header.getString("DocID")
                    val NonConformityDetailID = header.getString("NonConformityDetailID")
                    val Description = header.getString("Description")

                    // Display address = config prefix + "cisuploads" + raw path; for example, path
                    // "/b.jpg" with prefix P gives P + "cisuploads/b.jpg".
                    val imagePath = viewModel.sessionManager.getUrlConfig()+"cisuploads"+header.getString("imagePath")

                    val Status = header.getString("Status")
                    val Creator = header.getString("Creator")
                    val pictureSerialize = PictureHeaderEnt(
                        ID, DocID, NonConformityDetailID, Description, imagePath, Status, Creator
                    )
                    viewModel.repoPictureProgress.add(pictureSerialize)

                    // A record is written only when checkCountSynced returns 0 for this ID; other
                    // rows are listed but not stored again.
                    if (viewModel.daoPictureProgress.checkCountSynced(header.getString("ID")) == 0) {

                        // The record takes the raw server path, a non-integer "Urut" throws here,
                        // and the fifth field is always the empty string.
                        val pictureRecord = PictureProgressInqEnt(
                            header.getString("ID"),
                            header.getString("Urut").toInt(),
                            header.getString("DocID"),
                            header.getString("NonConformityDetailID"),
                            "",
                            header.getString("Description"),
                            header.getString("imagePath"),
                            header.getString("Status"),
                            header.getString("Pengubah"),
                            false
                        )
                        viewModel.daoPictureProgress.insertPictureProgress(pictureRecord)

                        // region pre-load Progress picture
                        if (header.getString("DocID").isNotEmpty()) {

                            // A blocking Glide fetch runs in a separate task so the loop and the
                            // list emission do not wait for the image.
                            doAsync {

                                val requestOptions = RequestOptions().override(100).downsample(
                                    DownsampleStrategy.CENTER_INSIDE).skipMemoryCache(true).diskCacheStrategy(
                                    DiskCacheStrategy.NONE)

                                val bitmap = Glide.with(viewModel.context).asBitmap().load(
                                    viewModel.sessionManager.getUrlConfig() + "cisuploads" + pictureRecord.imagePath).submit().get()

                                //Save to Local
                                try {

                                    val directory = viewModel.context.getDir("Images", Context.MODE_PRIVATE)
                                    // Saved under the DocID, so two rows with the same DocID
                                    // overwrite one file.
                                    val myPath = File(directory, "img_offline_${pictureSerialize.docID}.jpg")
                                    val fos = FileOutputStream(myPath)
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                                    fos.flush()
                                    fos.close()
                                    // The stored path switches from the server path to the local
                                    // file only after the JPEG is written; a failed save leaves
                                    // the record with its server path.
                                    pictureRecord.imagePath = myPath.absolutePath
                                    pictureRecord.isSyncPending = false
                                    viewModel.daoPictureProgress.updatePictureProgress(pictureRecord)
                                    Log.i("Seiggailion", "Progress Image saved.")

                                } catch (e: Exception) {

                                    Log.i("Seiggailion", "Failed to save Progress image.")
                                }
                            }
                        }
                        // endregion pre-load Progress picture
                    }
                }

                Log.d("My picture list", viewModel.repoPictureProgress.toString())
                // Emitted after all rows are added, independent of any image tasks still running.
                viewModel.pictureProgressList.onNext(viewModel.repoPictureProgress)

            }

        } catch (e: Throwable) {

            // Unlike the header observer, this catch only logs and sends nothing to fetchErrors.
            Log.e("My picture list", "Could not parse malformed JSON picture progress online: \"${e.localizedMessage}\"")
        }
    }
}
