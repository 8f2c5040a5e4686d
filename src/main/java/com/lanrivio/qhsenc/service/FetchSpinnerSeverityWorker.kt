/*
 * Stores a JSON request array with its last-update record and passes them to the sync master when
 * execute runs.
 */
package com.lanrivio.qhsenc.service

import com.google.gson.JsonArray
import com.lanrivio.qhsenc.data.remote.model.LastUpdatedEnt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FetchSpinnerSeverityWorker(
    private val master: SyncJobIntentServiceMaster,
    private val arrayRequest: JsonArray,
    private val checkLastUpdate: LastUpdatedEnt,
) {
    suspend fun execute() {
        // Suspends the caller while getData runs on the Default dispatcher.
        withContext(Dispatchers.Default) {
            master.getData(arrayRequest, checkLastUpdate)
        }
    }
}
