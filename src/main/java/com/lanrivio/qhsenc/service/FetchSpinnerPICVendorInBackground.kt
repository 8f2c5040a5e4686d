/*
 * Runs getData for the request array and last-update entity on Dispatchers.Default, suspending the
 * caller until it finishes and propagating any exception back.
 */
package com.lanrivio.qhsenc.service

import com.google.gson.JsonArray
import com.lanrivio.qhsenc.data.remote.model.LastUpdatedEnt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SyncJobIntentServiceMaster.fetchSpinnerPICVendorInBackground(arrayRequest: JsonArray, checkLastUpdate: LastUpdatedEnt) {
    withContext(Dispatchers.Default) {
        getData(arrayRequest, checkLastUpdate)
    }
}
