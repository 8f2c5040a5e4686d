/*
 * Receives the server reply for a header's annotation coordinates and parses it on a background
 * thread. The message is a JSON object whose "Table" array holds one row per coordinate. Gson
 * reads each row twice: as a CoordinatesInqEnt, which is saved offline, and as a CoordinatesEnt,
 * which is collected for coordinateListEdit. The header's synced coordinates are deleted before
 * any row is saved, and the PDF drawing download starts only after parsing finishes. A failed
 * request goes to networkErrors or fetchErrors, and non-network errors with a message are also
 * logged.
 */
package com.lanrivio.qhsenc.ui.headerlistdetail

import android.util.Log
import com.google.gson.Gson
import com.lanrivio.qhsenc.data.remote.model.CoordinatesEnt
import com.lanrivio.qhsenc.data.remote.model.CoordinatesInqEnt
import com.lanrivio.qhsenc.data.remote.model.HeaderResponse
import com.lanrivio.qhsenc.network.NetworkInteractor
import io.reactivex.observers.DisposableSingleObserver
import org.jetbrains.anko.doAsync
import org.json.JSONArray
import org.json.JSONObject

class FetchAnnotationDataNoBindingObserver (private val binding: HeaderListDetailViewModelNoBinding) : DisposableSingleObserver<HeaderResponse>()  {

    override fun onSuccess(value: HeaderResponse) {
        Log.d("jsonResult", value.message)
        // This try only covers starting the background task. Exceptions thrown inside the block go
        // to its handler.
        try {
            // Any exception in the block, such as a message that is not a JSON object or has no
            // "Table" array, is logged and sent to fetchErrors instead of escaping the task.
            doAsync({ e: Throwable ->
                Log.e("My App", "Could not parse malformed JSON annotation: \"${e.localizedMessage}\"")
                binding.fetchErrors.onNext(e)
            }) {

                var jsonObject: JSONArray? = null
                jsonObject = JSONObject(value.message).getJSONArray("Table")

                var coordinateList: MutableList<CoordinatesEnt> = ArrayList<CoordinatesEnt>()
                if (jsonObject != null) {

                    // Runs before the loop, so the header's previously synced coordinates are
                    // cleared before the fresh rows are saved.
                    binding.dao.nukeSyncedCoordinates("${binding.repo.ID}")
                    for (i in 0 until jsonObject.length()) {
                        val obj: JSONObject = jsonObject.getJSONObject(i)
                        val gson = Gson()
                        val coordinateEntity: CoordinatesEnt = gson.fromJson(obj.toString(), CoordinatesEnt::class.java)
                        val inqcoordinateEntity: CoordinatesInqEnt = gson.fromJson(obj.toString(), CoordinatesInqEnt::class.java)
                        ///save to local
                        binding.saveToOfflineCoordinates(inqcoordinateEntity)

                        coordinateList.add(coordinateEntity)
                    }
                }
                binding.coordinateListEdit.addAll(coordinateList)
                Log.d("My App", coordinateList.toString())

                // Started only after every row is parsed and added, so the download begins once
                // coordinateListEdit has been filled.
                doAsync {
                    ///download the pdf
                    binding.downloadPDFDrawing()
                }
            }

        } catch (e: Throwable) {
            Log.e("My App", "Could not parse malformed JSON annotation: \"${e.localizedMessage}\"")
        }
    }

    override fun onError(e: Throwable) {
        println(e.toString())
        if(e is NetworkInteractor.NetworkUnavailableException){
            binding.networkErrors.onNext(e)
        }else{
            binding.fetchErrors.onNext(e)

            if(!e.message.isNullOrEmpty()){
                Log.d("errorServer", e.message!!)
            }
        }

    }

}
