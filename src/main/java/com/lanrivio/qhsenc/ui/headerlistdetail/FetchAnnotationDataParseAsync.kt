/*
 * Parses the annotation response's "Table" array and replaces the synced coordinates in offline
 * storage. It then adds the parsed coordinates to the view model's edit list and finally chains
 * the drawing download as a nested background task.
 */
package com.lanrivio.qhsenc.ui.headerlistdetail

import android.util.Log
import com.google.gson.Gson
import com.lanrivio.qhsenc.data.remote.model.CoordinatesEnt
import com.lanrivio.qhsenc.data.remote.model.CoordinatesInqEnt
import com.lanrivio.qhsenc.data.remote.model.HeaderResponse
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.doAsync
import org.json.JSONObject

internal class FetchAnnotationDataParseAsync(private val value: HeaderResponse, private val vm: HeaderListDetailViewModel):(AnkoAsyncContext<FetchAnnotationDataObserver>) -> Unit {

    override fun invoke(p1: AnkoAsyncContext<FetchAnnotationDataObserver>) {

        // Throws if message is not JSON or has no "Table" array. The exception then reaches the
        // exceptionHandler set by FetchAnnotationDataObserver.
        val jsonResponse = JSONObject(value.message)
        val hasilParse = jsonResponse.getJSONArray("Table")
        var annotationEnt: CoordinatesEnt
        var coordinateInqEnt: CoordinatesInqEnt
        val AnnotList = ArrayList<CoordinatesEnt>()

        if(hasilParse != null){

            // Deletes the synced coordinates stored for repo.id before the loop, so the rows saved
            // below take their place.
            vm.dao.nukeSyncedCoordinates(vm.repo.id.toString())

            for (i in 0 until hasilParse.length()) {

                val coordinateJs = hasilParse.getJSONObject(i)
                // Gson maps each object twice, once for the edit list and once for offline
                // storage. A Table of 3 objects gives 3 offline saves and 3 list entries.
                annotationEnt = Gson().fromJson(coordinateJs.toString(), CoordinatesEnt::class.java)
                coordinateInqEnt = Gson().fromJson(coordinateJs.toString(), CoordinatesInqEnt::class.java)

                vm.saveToOfflineCoordinates(coordinateInqEnt)

                AnnotList.add(annotationEnt)
            }

        }

        // Appends to the list without clearing it, so entries already present stay.
        vm.coordinateListEdit.addAll(AnnotList)

        Log.d("My App", AnnotList.toString())

        // Runs only after parsing and saving have finished, so the PDF download follows the stored
        // data.
        p1.doAsync(task = FetchAnnotationDataSuccessAsync(vm))
    }
}
