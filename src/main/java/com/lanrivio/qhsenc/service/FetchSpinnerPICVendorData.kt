/*
 * Delegates the request array and last-update entity straight to getData, leaving the choice of
 * dispatcher to the calling coroutine.
 */
package com.lanrivio.qhsenc.service

import com.google.gson.JsonArray
import com.lanrivio.qhsenc.data.remote.model.LastUpdatedEnt

suspend fun SyncJobIntentServiceMaster.fetchSpinnerPICVendorData(arrayRequest: JsonArray, checkLastUpdate: LastUpdatedEnt) {
    getData(arrayRequest, checkLastUpdate)
}
