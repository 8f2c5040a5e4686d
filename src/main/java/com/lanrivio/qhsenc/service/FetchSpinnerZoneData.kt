/*
 * Sends a request array built by the caller and its last-update record to getData on the default
 * dispatcher, and suspends until the call completes.
 */
package com.lanrivio.qhsenc.service

import com.google.gson.JsonArray
import com.lanrivio.qhsenc.data.remote.model.LastUpdatedEnt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SyncJobIntentServiceMaster.fetchSpinnerZoneData(
    arrayRequest: JsonArray,
    checkLastUpdate: LastUpdatedEnt)
{
    withContext(Dispatchers.Default) {
        getData(arrayRequest, checkLastUpdate)
    }
}
