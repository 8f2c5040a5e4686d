/*
 * Wraps the getData call in withContext(Dispatchers.Default), so it runs off the caller's
 * dispatcher while the caller suspends until completion or failure.
 */
package com.lanrivio.qhsenc.service

import com.google.gson.JsonArray
import com.lanrivio.qhsenc.data.remote.model.LastUpdatedEnt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SyncJobIntentServiceMaster.fetchSpinnerProjectManagerInBackground(arrayRequest: JsonArray, checkLastUpdate: LastUpdatedEnt) {
    withContext(Dispatchers.Default) {
        getData(arrayRequest, checkLastUpdate)
    }
}
