/*
 * Calls the sync master's getData with the request array and last-update record supplied at
 * construction.
 */
package com.lanrivio.qhsenc.service

import com.google.gson.JsonArray
import com.lanrivio.qhsenc.data.remote.model.LastUpdatedEnt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FetchSpinnerSubjectWorker(
    private val master: SyncJobIntentServiceMaster,
    private val arrayRequest: JsonArray,
    private val checkLastUpdate: LastUpdatedEnt,
) {
    suspend fun execute() {
        // getData runs on Dispatchers.Default while execute suspends until it finishes.
        withContext(Dispatchers.Default) {
            master.getData(arrayRequest, checkLastUpdate)
        }
    }
}
