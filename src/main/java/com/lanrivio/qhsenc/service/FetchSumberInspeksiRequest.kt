/*
 * Runs getData with the given parameter array on the Default dispatcher, suspending the caller
 * until it returns; checkLastUpdate may be null here.
 */
package com.lanrivio.qhsenc.service

import com.google.gson.JsonArray
import com.lanrivio.qhsenc.data.remote.model.LastUpdatedEnt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SyncJobIntentServiceMaster.fetchSumberInspeksiRequest(arrayRequest: JsonArray, checkLastUpdate: LastUpdatedEnt?) {
    withContext(Dispatchers.Default) {
        getData(arrayRequest, checkLastUpdate)
    }
}
