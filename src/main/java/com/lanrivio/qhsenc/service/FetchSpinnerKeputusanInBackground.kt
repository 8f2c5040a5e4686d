/*
 * Switches to Dispatchers.Default for the getData call with the given request and last-update
 * entity, then resumes the caller once it completes.
 */
package com.lanrivio.qhsenc.service

import com.google.gson.JsonArray
import com.lanrivio.qhsenc.data.remote.model.LastUpdatedEnt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SyncJobIntentServiceMaster.fetchSpinnerKeputusanInBackground(arrayRequest: JsonArray, checkLastUpdate: LastUpdatedEnt) {
    withContext(Dispatchers.Default) {
        getData(arrayRequest, checkLastUpdate)
    }
}
