/*
 * Moves the getData call onto Dispatchers.Default; withContext suspends the caller until it
 * returns, and any exception is rethrown to the caller.
 */
package com.lanrivio.qhsenc.service

import com.google.gson.JsonArray
import com.lanrivio.qhsenc.data.remote.model.LastUpdatedEnt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SyncJobIntentServiceMaster.fetchSpinnerHSEManagerInBackground(arrayRequest: JsonArray, checkLastUpdate: LastUpdatedEnt) {
    withContext(Dispatchers.Default) {
        getData(arrayRequest, checkLastUpdate)
    }
}
