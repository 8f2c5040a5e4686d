/*
 * Parses one page of the header list response off the main thread. Every Table element is
 * converted with Gson, saved offline through the view model and collected, and the list is then
 * emitted on headerlists. loadingState is set to false on every path. The page counter advances
 * only when the page held items.
 */
package com.lanrivio.qhsenc.ui.headerlist

import android.util.Log
import com.google.gson.Gson
import com.lanrivio.qhsenc.data.remote.model.HeaderResponse
import com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderInqEnt
import org.jetbrains.anko.AnkoAsyncContext
import org.json.JSONObject

internal class HeaderListsParseAsync (private val response: HeaderResponse,
                                      private val viewModel: HeaderListViewModel) : Function1<AnkoAsyncContext<HeaderListFetchObserver>, Unit> {
    override fun invoke(it: AnkoAsyncContext<HeaderListFetchObserver>) {
        Log.d("jsonResult", response.message)
        // On any parse error a log line is written and loadingState is cleared.
        try {
            val array = JSONObject(response.message).getJSONArray("Table")
            val headers: MutableList<NonConformityHeaderInqEnt> = mutableListOf()

            if (array == null) {
                viewModel.loadingState.onNext(false)
            } else {
                viewModel.totalItemCount = array.length()
                if (viewModel.totalItemCount > 0) {
                    for (i in 0..(viewModel.totalItemCount - 1)) {
                        val json_data = array.getJSONObject(i)
                        val  ent = Gson().fromJson(json_data.toString(), NonConformityHeaderInqEnt::class.java)
                        viewModel.saveToOffline(ent)
                        headers.add(ent)
                        // The list is emitted inside the loop, at the last index. For example,
                        // with 3 items it is emitted after i == 2, so every item has been passed
                        // to saveToOffline before observers receive the list.
                        if (i == viewModel.totalItemCount - 1) {
                            Log.d("jsonResultFetch", headers.toString())
                            viewModel.headerlists.onNext(headers)
                            viewModel.loadingState.onNext(false)
                        }
                    }
                } else {
                    viewModel.loadingState.onNext(false)
                }
            }

            // With zero items, currentPage stays the same. For example, page 1 with 10 items moves
            // on to page 2.
            if (viewModel.totalItemCount > 0){
                viewModel.currentPage = viewModel.currentPage + 1
            }

            Log.d("My App", headers.toString())
        } catch (e: Throwable) {
            Log.e("My App", "Could not parse malformed JSON: \"" + e.localizedMessage + "\"")
            viewModel.loadingState.onNext(false)
        }
    }
}
