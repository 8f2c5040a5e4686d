/*
 * Passes the request array and last-update entity directly to getData, running in the calling
 * coroutine's context without changing dispatchers.
 */
package com.lanrivio.qhsenc.service

import com.google.gson.JsonArray
import com.lanrivio.qhsenc.data.remote.model.LastUpdatedEnt

suspend fun SyncJobIntentServiceMaster.fetchSpinnerProjectManagerData(arrayRequest: JsonArray, checkLastUpdate: LastUpdatedEnt) {
    getData(arrayRequest, checkLastUpdate)
}
