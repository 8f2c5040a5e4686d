/*
 * Forwards a stored request array and last-update record to the sync master's getData.
 */
package com.lanrivio.qhsenc.service

import com.google.gson.JsonArray
import com.lanrivio.qhsenc.data.remote.model.LastUpdatedEnt

internal class FetchSpinnerSubjectQncWorker(
    private val master: SyncJobIntentServiceMaster,
    private val arrayRequestQNC: JsonArray,
    private val checkLastUpdate: LastUpdatedEnt,
) {
    suspend fun execute() {
        // getData runs on the caller's own dispatcher, because no context switch is made here.
        master.getData(arrayRequestQNC, checkLastUpdate)
    }
}
