/*
 * Turns the comment response's "Table" array into CommentsEnt objects, each stored offline, and
 * then publishes the whole list through vm.commentList.
 */
package com.lanrivio.qhsenc.ui.headerlistdetail

import android.util.Log
import com.google.gson.Gson
import com.lanrivio.qhsenc.data.remote.model.CommentsEnt
import com.lanrivio.qhsenc.data.remote.model.HeaderResponse
import org.jetbrains.anko.AnkoAsyncContext
import org.json.JSONObject

internal class GetCommentOnlineParseAsync(private val value: HeaderResponse, private val vm: HeaderListDetailViewModel) :
    (AnkoAsyncContext<GetCommentOnlineObserver>) -> Unit {

    override fun invoke(p1: AnkoAsyncContext<GetCommentOnlineObserver>) {

        val jsonResponse = JSONObject(value.message)
        val hasilParse = jsonResponse.getJSONArray("Table")
        var coordinateEnt: CommentsEnt
        val CoordinatesList = ArrayList<CommentsEnt>()

        if (hasilParse != null) {

            // Keyed by repo.detailID, not repo.id. The synced comments are cleared before any new
            // one is saved.
            vm.daoComments.nukeSyncedComment(vm.repo.detailID.toString())

            for (i in 0 until hasilParse.length()) {

                val coordinateJs = hasilParse.getJSONObject(i)
                coordinateEnt = Gson().fromJson(coordinateJs.toString(), CommentsEnt::class.java)

                // Each comment is saved offline and also collected for the emitted list.
                vm.saveToOfflineComments(coordinateEnt)

                CoordinatesList.add(coordinateEnt)
            }

        }

        Log.d("My App", CoordinatesList.toString())

        // Emits from the background thread. An empty Table still emits an empty list after the
        // synced comments were cleared.
        vm.commentList.onNext(CoordinatesList)
    }
}
