/*
 * Parses one page of the header list reply off the calling thread. It reads the JSON "Table"
 * array, clears synced local headers when this is page one, records the item count, saves each row
 * offline and emits the collected rows on headerlists. Every path that emits sets loading false,
 * then sets it true again when the session reports a sync in progress, so the spinner stays
 * visible during a sync.
 */
package com.lanrivio.qhsenc.ui.headerlist

import android.util.Log
import com.google.gson.Gson
import com.lanrivio.qhsenc.data.remote.model.HeaderResponse
import com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderInqEnt
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.doAsync
import org.json.JSONObject

class FetchHeaderListsParseAction(private val value: HeaderResponse, private val viewModel: HeaderListViewModelNoBinding) : (AnkoAsyncContext<FetchHeaderListsObserver>) -> Unit {
    override fun invoke(thisContext: AnkoAsyncContext<FetchHeaderListsObserver>) {
        Log.d("jsonResult", value.message)

        try {
            val jsonObject = JSONObject(value.message)
            val Dataname = "Table"
            val items = jsonObject.getJSONArray(Dataname)

            val arrayList = ArrayList<NonConformityHeaderInqEnt>()

            if (items != null) {
                var i = 0

                // Only the first page resets local data. This clear is scheduled on its own task
                // and is waited for, so it cannot remove the rows saved below.
                if (viewModel.currentPage == 1) {
                    thisContext.doAsync {
                        FetchHeaderListsClearAction(viewModel).invoke(this)
                    }.get()
                }


                // totalItemCount takes the size of this page's array, replacing any earlier page's
                // value. It is also the test for the last row below.
                viewModel.totalItemCount = items.length()


                if (viewModel.totalItemCount > 0) {
                    //dosaveoffline

                    val total = items.length()

                    if (total > 0) {
                        do {
                            val jsonObject1 = items.getJSONObject(i)

                            val responseEnt = Gson().fromJson(jsonObject1.toString(), NonConformityHeaderInqEnt::class.java)
                            viewModel.saveToOffline(responseEnt)
                            arrayList.add(responseEnt)
                            // The list is emitted only once, on the last row. With 5 items that is
                            // i == 4, after all five rows have been saved.
                            if (i == viewModel.totalItemCount - 1) {
                                Log.d("jsonResultFetch", arrayList.toString())
                                viewModel.headerlists.onNext(arrayList)
                                viewModel.loadingState.onNext(false)
                                // isSyncing() is compared as an integer to 1. When it matches,
                                // loading is turned back on right after being turned off.
                                if (viewModel.sessionManager.isSyncing().toInt() == 1) {
                                    viewModel.loadingState.onNext(true)
                                }
                            }

                            i++
                        } while (i < total)
                    }
                } else {
                    // An empty "Table" array still emits an empty list, so observers learn that
                    // there are no rows.
                    viewModel.headerlists.onNext(arrayList)
                    viewModel.loadingState.onNext(false)
                    if (viewModel.sessionManager.isSyncing().toInt() == 1) {
                        viewModel.loadingState.onNext(true)
                    }
                }
            } else {
                viewModel.headerlists.onNext(arrayList)
                viewModel.loadingState.onNext(false)
                if (viewModel.sessionManager.isSyncing().toInt() == 1) {
                    viewModel.loadingState.onNext(true)
                }
            }
            Log.d("My App", arrayList.toString())
        } catch (tx: Throwable) {
            // A missing "Table" or bad JSON ends here. No list is emitted, and loading is switched
            // off unless a sync is in progress.
            Log.e("My App", "Could not parse malformed JSON: \"" + tx.localizedMessage + "\"")
            viewModel.loadingState.onNext(viewModel.sessionManager.isSyncing().toInt() == 1)
        }
    }
}
