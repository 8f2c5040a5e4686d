/*
 * Fetches the failure-effect dropdown data twice, first with type HSE and then with type QNC, by
 * building a stored-procedure parameter request for each and passing it to getData with the same
 * last-update record. Both requests differ only in @Tipe. Each getData call runs on the default
 * dispatcher, and the QNC call starts only after the HSE call has finished.
 */
package com.lanrivio.qhsenc.service

import android.util.Log
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.lanrivio.qhsenc.data.remote.model.LastUpdatedEnt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

suspend fun SyncJobIntentServiceMaster.fetchSpinnerSubjectBlock(
    lastUpdate: String,
    checkLastUpdate: LastUpdatedEnt?)
{
    coroutineScope {
        Log.d("syncServiceJob", "fetchSpinnerSubject")
        val arrayRequest = JsonArray()
        // mapOf keeps insertion order, so the array entries follow the order listed here:
        // @UniqueDesc, @Tipe, @whereCond, @lastUpdateDate.
        val paramsValues = mapOf<String, String>(
            Pair("@UniqueDesc", "SP_M_Failure_Effect_DDL"),
            Pair("@Tipe", "HSE"),
            Pair("@whereCond", ""),
            Pair("@lastUpdateDate", lastUpdate)
        )
        for ((key, value) in paramsValues) {
            // Each map entry becomes one object of the form {"Params": key, "ParamsValue": value},
            // so four entries give a four-element array.
            val objParams = JsonObject()
            objParams.addProperty("Params", key)
            objParams.addProperty("ParamsValue", value)
            arrayRequest.add(objParams)
        }

        // The HSE subjects are fetched completely before the QNC request is built
        async {
            withContext(Dispatchers.Default) {
                getData(
                    arrayRequest,
                    checkLastUpdate
                )
            }
        }.await()

        val arrayRequestQNC = JsonArray()
        val paramsValuesQNC = mapOf<String, String>(
            Pair("@UniqueDesc", "SP_M_Failure_Effect_DDL"),
            Pair("@Tipe", "QNC"),
            Pair("@whereCond", ""),
            Pair("@lastUpdateDate", lastUpdate)
        )
        for ((key, value) in paramsValuesQNC) {
            val objParams = JsonObject()
            objParams.addProperty("Params", key)
            objParams.addProperty("ParamsValue", value)
            arrayRequestQNC.add(objParams)
        }

        // The result is awaited straight away, so the function returns only after the QNC fetch
        // has completed.
        async {
            withContext(Dispatchers.Default) {
                getData(
                    arrayRequestQNC,
                    checkLastUpdate
                )
            }
        }.await()
    }
}
