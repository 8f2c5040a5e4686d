/*
 * Passes the request array and last-update entity straight to getData, running on the caller's own
 * dispatcher.
 */
package com.lanrivio.qhsenc.service

import com.google.gson.JsonArray
import com.lanrivio.qhsenc.data.remote.model.LastUpdatedEnt

suspend fun SyncJobIntentServiceMaster.fetchSpinnerFloorData(arrayRequest: JsonArray, checkLastUpdate: LastUpdatedEnt) {
    getData(arrayRequest, checkLastUpdate)
}
