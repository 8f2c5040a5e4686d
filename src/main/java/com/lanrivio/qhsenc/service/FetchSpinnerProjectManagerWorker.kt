/*
 * Holds one JSON request array and last-update record and passes both to the sync master's
 * getData.
 */
package com.lanrivio.qhsenc.service

import com.google.gson.JsonArray
import com.lanrivio.qhsenc.data.remote.model.LastUpdatedEnt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FetchSpinnerProjectManagerWorker(
    private val master: SyncJobIntentServiceMaster,
    private val arrayRequest: JsonArray,
    private val checkLastUpdate: LastUpdatedEnt,
) {
    suspend fun execute() {
        // getData runs on the Default dispatcher, and execute resumes only after it returns.
        withContext(Dispatchers.Default) {
            master.getData(arrayRequest, checkLastUpdate)
        }
    }
}
