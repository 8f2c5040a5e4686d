/*
 * Keeps one request array and last-update record and hands them to the sync master's getData when
 * execute runs.
 */
package com.lanrivio.qhsenc.service

import com.google.gson.JsonArray
import com.lanrivio.qhsenc.data.remote.model.LastUpdatedEnt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FetchSpinnerSiteManagerWorker(
    private val master: SyncJobIntentServiceMaster,
    private val arrayRequest: JsonArray,
    private val checkLastUpdate: LastUpdatedEnt,
) {
    suspend fun execute() {
        // The work moves to Dispatchers.Default, and execute returns once getData is done.
        withContext(Dispatchers.Default) {
            master.getData(arrayRequest, checkLastUpdate)
        }
    }
}
