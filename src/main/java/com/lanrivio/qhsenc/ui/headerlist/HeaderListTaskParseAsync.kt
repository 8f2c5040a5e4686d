/*
 * Parses the task response off the main thread. The message is read as a JSON object whose Table
 * array holds one header entity per element; each element is converted with Gson, and the full
 * list is emitted on headerlistsTasks.
 */
package com.lanrivio.qhsenc.ui.headerlist

import android.util.Log
import com.google.gson.Gson
import com.lanrivio.qhsenc.data.remote.model.HeaderResponse
import com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderInqEnt
import org.jetbrains.anko.AnkoAsyncContext
import org.json.JSONObject

internal class HeaderListTaskParseAsync(
    private val response: HeaderResponse,
    private val viewModel: HeaderListViewModel) : Function1<AnkoAsyncContext<HeaderListTaskObserver>, Unit> {
    override fun invoke(it: AnkoAsyncContext<HeaderListTaskObserver>) {
        Log.d("jsonResultTask", response.message)
        try {
            val array = JSONObject(response.message).getJSONArray("Table")
            val headerTasks: MutableList<NonConformityHeaderInqEnt> = mutableListOf()

            if (array != null) {
                // An empty Table gives the range 0..-1, which runs no iterations, so an empty list
                // is still emitted.
                for (i in 0..(array.length() - 1)) {
                    val json_data = array.getJSONObject(i)
                    val ent = Gson().fromJson(json_data.toString(), NonConformityHeaderInqEnt::class.java)
                    headerTasks.add(ent)
                }
            }
            Log.d("MyAppTask", headerTasks.toString())
            viewModel.headerlistsTasks.onNext(headerTasks)
        } catch (e: Throwable) {
            Log.e("My App Task", "Could not parse malformed JSON: \"" + e.localizedMessage + "\"")
        }
    }
}
