/*
 * Handles the server response for a finding's picture headers: on success it parses the JSON
 * "Table" array on a background thread and rebuilds viewModel.repoPicture from it. It inserts rows
 * for which checkCountSynced returns 0 through daoPictureFinding, then pushes the finished list to
 * viewModel.pictureList. Failures go to networkErrors or fetchErrors, so the screen can tell a
 * missing connection from a bad response. The observer changes the view model's list, DAO and
 * session-backed data directly.
 */
package com.lanrivio.qhsenc.ui.headerlistdetail

import android.util.Log

import com.google.gson.Gson
import com.lanrivio.qhsenc.data.remote.model.HeaderResponse
import com.lanrivio.qhsenc.data.remote.model.PictureFindingInqEnt
import com.lanrivio.qhsenc.data.remote.model.PictureHeaderEnt
import com.lanrivio.qhsenc.network.NetworkInteractor

import io.reactivex.observers.DisposableSingleObserver

import org.jetbrains.anko.doAsync
import org.json.JSONArray
import org.json.JSONObject

internal class PictureHeaderObserver(private val viewModel: HeaderListDetailViewModel) :
    DisposableSingleObserver<HeaderResponse>() {
    /**
     * Network-unavailable errors are routed apart from all others, and the server message is
     * logged only when it is non-null and non-empty.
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

        // This catch only sees errors raised while starting the background task; parse errors
        // inside the task go to the exceptionHandler, which also reports them to fetchErrors.
        try {
            doAsync(exceptionHandler = { err ->
                Log.e( "My picture list","""Could not parse malformed JSON picture header: "${err.localizedMessage}"""" )
                viewModel.fetchErrors.onNext(err)
            }){
                val json: JSONObject = JSONObject(jsonResult.message)
                var jArray: JSONArray = json.getJSONArray("Table")
                // The list is cleared first so that a repeated fetch does not append to the
                // previous results.
                viewModel.repoPicture.clear()


                viewModel.daoPictureFinding.nukeSyncedPictureFinding(viewModel.repo.ID.toString())
                // A fixed entry with ID "0" always heads the list, so a table of 3 rows emits 4
                // items.
                viewModel.repoPicture.add(PictureHeaderEnt("0","0","0","","","True",viewModel.sessionManager.isNikUserLoggedIn()))
                if (jArray != null) {
                    var i: Int = 0
                    var n: Int = jArray.length()
                    if (n > 0){
                        do {
                            // i is advanced inside the call, so with n = 3 rows indices 0, 1 and 2
                            // are read before i < n fails. The n > 0 guard keeps getJSONObject(0)
                            // from running on an empty table.
                            val curObj: JSONObject = jArray.getJSONObject(i++)
                            val mLMPictureHeaderEnt = Gson().run {
                                // The list item gets the full URL, so imagePath "/a.jpg" becomes
                                // urlConfig + "cisuploads/a.jpg", while the stored row below keeps
                                // the raw path.
                                PictureHeaderEnt(
                                    curObj.getString("ID"),
                                    curObj.getString("DocID"),
                                    curObj.getString("NonConformanceHeaderID"),
                                    curObj.getString("Description"),
                                    viewModel.sessionManager.urlConfig+"cisuploads"+curObj.getString("imagePath"),
                                    curObj.getString("Status"),
                                    curObj.getString("Creator")
                                )
                            }
                            viewModel.repoPicture.add(mLMPictureHeaderEnt)

                            if(  viewModel.daoPictureFinding.checkCountSynced(curObj.getString("ID")) == 0  )
                            {
                                // A non-numeric "Urut" makes parseInt throw, which ends the whole
                                // loop through the exceptionHandler, and then no list is emitted.
                                val cisPicture = PictureFindingInqEnt(
                                    curObj.getString("ID"),
                                    Integer.parseInt(curObj.getString("Urut")),
                                    curObj.getString("DocID"),
                                    curObj.getString("NonConformanceHeaderID"),
                                    curObj.getString("Description"),
                                    curObj.getString("imagePath"),
                                    curObj.getString("Status"),
                                    curObj.getString("Pengubah"),
                                    false
                                )
                                viewModel.daoPictureFinding.insertPictureFinding(cisPicture)

                                // Download the finding image for offline use
                                if(curObj.getString("DocID").isNotEmpty()){ doAsync(task = GetPictureHeaderOnlineSaveAsync(viewModel, cisPicture, mLMPictureHeaderEnt)) }
                            }


                        } while (i < n)
                    }

                }
                Log.d( "My picture list",viewModel.repoPicture.toString() )
                viewModel.pictureList.onNext(viewModel.repoPicture)
            }
        } catch (err : Throwable) {
            viewModel.fetchErrors.onNext(err)
            Log.e( "My picture list","""Could not parse malformed JSON picture header: "${err.localizedMessage}"""" )
        }
    }
}
