/*
 * Forwards the request array and last-update entity to getData unchanged, so the work runs on
 * whatever dispatcher the caller uses.
 */
package com.lanrivio.qhsenc.service

import com.google.gson.JsonArray
import com.lanrivio.qhsenc.data.remote.model.LastUpdatedEnt

suspend fun SyncJobIntentServiceMaster.fetchSpinnerKeputusanData(arrayRequest: JsonArray, checkLastUpdate: LastUpdatedEnt) {
    getData(arrayRequest, checkLastUpdate)
}
