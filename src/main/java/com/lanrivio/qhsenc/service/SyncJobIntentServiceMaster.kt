package com.lanrivio.qhsenc.service

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.lanrivio.qhsenc.data.remote.model.LastUpdatedEnt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class SyncJobIntentServiceMaster {

    fun fetchJenisTemuanInspeksi(
        lastUpdate: String,
        checkLastUpdate: LastUpdatedEnt
    ) {
        // The calling thread stays blocked until getData returns, and anything getData throws is
        // rethrown here through await.
        runBlocking {
            val arrayRequest = JsonArray()
            // LinkedHashMap keeps insertion order, so the request lists UniqueDesc, whereCond and
            // lastUpdatedDate in that order.
            val hashMap = LinkedHashMap<String, String>()
            hashMap["@UniqueDesc"] = "Get_Inspeksi_JenisTemuan"
            hashMap["@whereCond"] = ""
            hashMap["@lastUpdatedDate"] = lastUpdate

            // Each entry becomes one object, e.g.
            // {"Params":"@lastUpdatedDate","ParamsValue":lastUpdate}.
            for ((key, value) in hashMap) {
                val model = JsonObject()
                model.addProperty("Params", key)
                model.addProperty("ParamsValue", value)
                arrayRequest.add(model)
            }

            // getData runs on Dispatchers.Default, and the immediate await means nothing runs
            // alongside it.
            val data = async {
                withContext(Dispatchers.Default) {
                    getData(arrayRequest, checkLastUpdate)
                }
            }
            data.await()
        }
    }

    fun fetchSpinnerAssignTo(
        arrayRequest: JsonArray,
        checkLastUpdate: LastUpdatedEnt
    ) {
        // arrayRequest is passed through unchanged, so the caller must build the
        // Params/ParamsValue list itself.
        runBlocking {
            val data = async {
                withContext(Dispatchers.Default) {
                    getData(arrayRequest, checkLastUpdate)
                }
            }
            data.await()
        }
    }

    fun fetchSpinnerClassification(
        arrayRequest: JsonArray,
        checkLastUpdate: LastUpdatedEnt
    ) {
        runBlocking {
            val data = async {
                withContext(Dispatchers.Default) {
                    getData(arrayRequest, checkLastUpdate)
                }
            }
            data.await()
        }
    }

    fun fetchSpinnerFloor(
        arrayRequest: JsonArray,
        checkLastUpdate: LastUpdatedEnt
    ) {
        runBlocking {
            val data = async {
                withContext(Dispatchers.Default) {
                    getData(arrayRequest, checkLastUpdate)
                }
            }
            data.await()
        }
    }

}
