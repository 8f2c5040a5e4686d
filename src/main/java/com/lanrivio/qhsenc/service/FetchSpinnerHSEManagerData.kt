/*
 * Hands the request array and last-update entity directly to getData, without switching
 * dispatchers, so it runs in the caller's context.
 */
package com.lanrivio.qhsenc.service

import com.google.gson.JsonArray
import com.lanrivio.qhsenc.data.remote.model.LastUpdatedEnt

suspend fun SyncJobIntentServiceMaster.fetchSpinnerHSEManagerData(arrayRequest: JsonArray, checkLastUpdate: LastUpdatedEnt) {
    getData(arrayRequest, checkLastUpdate)
}
