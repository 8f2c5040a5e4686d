/*
 * Runs getData with the request array and last-update entity on Dispatchers.Default, suspending
 * the caller until it finishes or throws.
 */
package com.lanrivio.qhsenc.service

import com.google.gson.JsonArray
import com.lanrivio.qhsenc.data.remote.model.LastUpdatedEnt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SyncJobIntentServiceMaster.fetchSpinnerFloorInBackground(arrayRequest: JsonArray, checkLastUpdate: LastUpdatedEnt) {
    withContext(Dispatchers.Default) {
        getData(arrayRequest, checkLastUpdate)
    }
}
