/*
 * Builds the parameter array for the Get_Inspeksi_SumberInspeksi query and passes it, with
 * checkLastUpdate, to fetchSumberInspeksiRequest, returning only after that call completes.
 */
package com.lanrivio.qhsenc.service

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.lanrivio.qhsenc.data.remote.model.LastUpdatedEnt
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal suspend fun SyncJobIntentServiceMaster.fetchSumberInspeksiBlock(lastUpdate: String, checkLastUpdate: LastUpdatedEnt?) {
    coroutineScope {
        val arrayRequest = JsonArray()
        // mutableMapOf keeps insertion order, so the array lists @UniqueDesc, @whereCond, then
        // @lastUpdatedDate.
        val getNoMesin: MutableMap<String, String>? = mutableMapOf()
        getNoMesin?.put("@UniqueDesc", "Get_Inspeksi_SumberInspeksi")
        getNoMesin?.put("@whereCond", "")
        getNoMesin?.put("@lastUpdatedDate", lastUpdate)

        for (entry in getNoMesin?.entries!!) {
            val key = entry.key
            val value = entry.value

            // Each entry becomes {"Params": key, "ParamsValue": value}.
            val JsonSubObject = JsonObject()
            JsonSubObject.addProperty("Params", key)
            JsonSubObject.addProperty("ParamsValue", value)
            arrayRequest.add(JsonSubObject)
        }

        // The result is awaited at once, so this behaves like a direct sequential call.
        async {
            fetchSumberInspeksiRequest(arrayRequest, checkLastUpdate)
        }.await()
    }
}
