/*
 * Parses the task reply off the calling thread. The message is read as JSON, and each object in
 * its "Table" array is mapped to a header entity with Gson, saved offline and collected. The whole
 * list is then emitted on headerlistsTasks. Any exception during parsing or saving is logged and
 * sent to fetchErrors instead, and no list is emitted.
 */
package com.lanrivio.qhsenc.ui.headerlist

import android.util.Log
import com.google.gson.Gson
import com.lanrivio.qhsenc.data.remote.model.HeaderResponse
import com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderInqEnt
import org.jetbrains.anko.AnkoAsyncContext
import org.json.JSONObject

class FetchHeaderListTaskParseAction(private val value: HeaderResponse, private val viewModel: HeaderListViewModelNoBinding) : (AnkoAsyncContext<FetchHeaderListTaskObserver>) -> Unit {
    override fun invoke(thisContext: AnkoAsyncContext<FetchHeaderListTaskObserver>) {
        Log.d("jsonResultTask", value.message)

        try {
            val jsonObject = JSONObject(value.message)
            val Dataname = "Table"
            // Throws when "Table" is absent. The catch below then logs it and emits the error.
            val items = jsonObject.getJSONArray(Dataname)

            val arrayList = ArrayList<NonConformityHeaderInqEnt>()

            if (items != null) {

                var i = 0
                val total = items.length()

                // An empty array skips the loop and still emits an empty list.
                if (total > 0) {

                    do {
                        val jsonObject1 = items.getJSONObject(i)

                        val responseEnt = Gson().fromJson(jsonObject1.toString(), NonConformityHeaderInqEnt::class.java)
                        arrayList.add(responseEnt)
                        // Rows are saved as they are parsed, so a failure partway through leaves
                        // the earlier rows saved offline even though no list is emitted.
                        viewModel.saveToOffline(responseEnt)

                        i++
                    } while (i < total)

                }

            }

            Log.d("MyAppTask", arrayList.toString())
            viewModel.headerlistsTasks.onNext(arrayList)

        } catch (tx: Throwable) {
            Log.e("My App Task", "Could not parse malformed JSON: \"" + tx.localizedMessage + "\"")
            viewModel.fetchErrors.onNext(tx)
        }
    }
}
