/*
 * Parses a header's annotation reply for the summary view and runs as a background task block. The
 * message is read as a JSON object, and getJSONArray throws if it has no "Table" array. The
 * header's synced coordinates are cleared first. Each row is then saved offline as a
 * CoordinatesInqEnt and appended to coordinateListEditSummary as a CoordinatesEnt. Exceptions from
 * malformed JSON are not caught here and go to whatever runs the block.
 */
package com.lanrivio.qhsenc.ui.headerlistdetail

import android.util.Log
import com.google.gson.Gson
import com.lanrivio.qhsenc.data.remote.model.CoordinatesEnt
import com.lanrivio.qhsenc.data.remote.model.CoordinatesInqEnt
import com.lanrivio.qhsenc.data.remote.model.HeaderResponse
import org.jetbrains.anko.AnkoAsyncContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * Parses rows like FetchAnnotationDataObserver, but fills the summary list instead of the edit list.
 */
internal class FetchAnnotationDataSummaryAction(private val value: HeaderResponse,
                                                private val binding: HeaderListDetailViewModelNoBinding) : (
    AnkoAsyncContext<FetchAnnotationDataSummaryObserver>) -> Unit {

    override fun invoke(asyncContext: AnkoAsyncContext<FetchAnnotationDataSummaryObserver>) {
        var jsonObject: JSONArray? = null
        jsonObject = JSONObject(value.message).getJSONArray("Table")

        var coordinateList: MutableList<CoordinatesEnt> = ArrayList<CoordinatesEnt>()
        if (jsonObject != null) {

            // Synced coordinates for this header are removed here too, and saved again below.
            binding.dao.nukeSyncedCoordinates("${binding.repo.ID}")
            // Each row is parsed twice from the same JSON text, so a field present in both entity
            // types gets the same value in each.
            for (i in 0 until jsonObject.length()) {
                val obj: JSONObject = jsonObject.getJSONObject(i)
                val gson = Gson()
                val coordinateEntity: CoordinatesEnt = gson.fromJson(obj.toString(), CoordinatesEnt::class.java)
                val inqcoordinateEntity: CoordinatesInqEnt = gson.fromJson(obj.toString(), CoordinatesInqEnt::class.java)
                binding.saveToOfflineCoordinates(inqcoordinateEntity)

                coordinateList.add(coordinateEntity)
            }
        }
        binding.coordinateListEditSummary.addAll(coordinateList)
        Log.d("My App", coordinateList.toString())
    }
}
