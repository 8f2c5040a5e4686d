/*
 * Handles the reply to a comments request: the message's JSON "Table" rows become CommentsEnt
 * objects on a background thread, the offline comment store for the current detail is refreshed
 * from them, and the list is emitted on commentList. Request failures go to networkErrors or
 * fetchErrors by exception type, and parse or storage failures go to fetchErrors.
 */
package com.lanrivio.qhsenc.ui.headerlistdetail

import android.util.Log
import com.google.gson.Gson
import com.lanrivio.qhsenc.data.remote.model.CommentsEnt
import com.lanrivio.qhsenc.data.remote.model.HeaderResponse
import com.lanrivio.qhsenc.network.NetworkInteractor
import io.reactivex.observers.DisposableSingleObserver
import org.jetbrains.anko.doAsync
import org.json.JSONArray
import org.json.JSONObject

class CommentOnlineObserver(private val viewModel: HeaderListDetailViewModelNoBinding) : DisposableSingleObserver<HeaderResponse>() {
    override fun onSuccess(value: HeaderResponse) {
        Log.d("jsonResult", value.message)
        // Parsing and database writes run inside doAsync, so every emission below happens off the
        // calling thread.
        doAsync {
            try {
                // A message such as {"Table":[{...},{...}]} yields a two-element array; a message
                // that is not a JSON object or lacks "Table" throws and lands in the catch below.
                val jsonArray: JSONArray? = JSONObject(value.message).getJSONArray("Table")
                val resList: ArrayList<CommentsEnt> = arrayListOf()
                if (jsonArray != null) {
                    for (i in 0 until jsonArray.length()) {
                        val json_obj = jsonArray.getJSONObject(i)
                        val item = Gson().fromJson(json_obj.toString(), CommentsEnt::class.java)
                        resList.add(item)
                    }
                    // Synced comments of this detail are replaced by the server's copy
                    viewModel.daoComments.nukeSyncedComment(viewModel.repo.detailID.toString())
                    // Each row is stored offline, so the local copy matches the
                    // emitted list.
                    resList.forEach { viewModel.saveToOfflineComments(it) }
                }
                Log.d("My App", resList.toString())
                viewModel.commentList.onNext(resList)
            } catch (e: Throwable) {
                Log.e("My App", "Could not parse malformed JSON comment online: \"" + e.getLocalizedMessage() + "\"");
                viewModel.fetchErrors.onNext(e)
            }
        }
    }

    override fun onError(e: Throwable) {
        println(e.toString())
        // Only NetworkUnavailableException reaches networkErrors; every other failure goes to
        // fetchErrors.
        when (e) {
            is NetworkInteractor.NetworkUnavailableException -> viewModel.networkErrors.onNext(e)
            else -> {
                viewModel.fetchErrors.onNext(e)
                if (!e.message.isNullOrEmpty()) {
                    Log.d("errorServer", e.message!!)
                }
            }
        }
    }

}
