/*
 * Forwards a request array built by the caller and its last-update record to getData, using the
 * caller's own coroutine context.
 */
package com.lanrivio.qhsenc.service

import com.google.gson.JsonArray
import com.lanrivio.qhsenc.data.remote.model.LastUpdatedEnt

suspend fun SyncJobIntentServiceMaster.fetchSumberInspeksiData(
    arrayRequest: JsonArray,
    checkLastUpdate: LastUpdatedEnt)
{
    getData(arrayRequest, checkLastUpdate)
}
