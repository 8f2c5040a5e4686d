/*
 * Streams the comments of one non-conformity detail, joining a remote inquiry with the Room
 * comment cache. getComments reads the connectivity result once, when the stream is built rather
 * than when it is subscribed. Online, it joins the API source and the DB source; offline, it
 * returns the DB source alone. The API path sends an ordered parameter array, parses the Table
 * array of the response with Gson and writes every returned comment to the DAO.
 */
package com.lanrivio.qhsenc.data

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.lanrivio.qhsenc.data.local.CommentEntDao
import com.lanrivio.qhsenc.data.remote.TotalAPIService
import com.lanrivio.qhsenc.data.remote.model.CommentsEnt
import com.lanrivio.qhsenc.ui.misc.Utils
import io.reactivex.Observable
import org.json.JSONObject
import javax.inject.Inject

class NonConformanceRepository @Inject constructor(val apiService: TotalAPIService, val dao: CommentEntDao, val context: Context) {

    // Online: API results first, then the local cache; offline: local cache only
    fun getComments(detailID: String): Observable<List<CommentsEnt>> {

        val isConnected = Utils.isConnectedToInternet(context)

        val networkSource: Observable<List<CommentsEnt>>? = if (isConnected) {
            getCommentsFromApi(detailID)
        } else { null }

        var resultList = getCommentsFromDb(detailID)

        if(isConnected){
            // concatArrayEager subscribes to both sources at once but still emits the API list
            // before the DB list. The !! holds because networkSource is non-null whenever
            // isConnected is true.
            resultList = Observable.concatArrayEager(networkSource!!, resultList)
        }

        return resultList

    }

    private fun getCommentsFromApi(detailID: String): Observable<List<CommentsEnt>> {

        val arrayParams = JsonArray()

        val hashMapParams = LinkedHashMap<String, String>()
        // LinkedHashMap keeps insertion order, so the array carries the parameters in exactly this
        // order.
        hashMapParams["@UniqueDesc"] = "SPT_NonConformity_Comment_Inq"
        // Doubling single quotes keeps the ID inside the quoted literal: a'b becomes 'a''b'.
        hashMapParams["@WhereCond"] = "AND a.NonConformityDetailID = '" + detailID.replace("'", "''") + "'"
        hashMapParams["@CurrentPage"] = "1"
        hashMapParams["@PageSize"] = "100"
        hashMapParams["@SortBy"] = ""

        for ((k,v) in hashMapParams){
            val dummyObject = JsonObject()
            dummyObject.addProperty("Params", k)
            dummyObject.addProperty("ParamsValue", v)

            arrayParams.add(dummyObject)
        }

        val gson = Gson()
        // The anonymous TypeToken subclass keeps the List<CommentsEnt> element type, which a plain
        // class literal would lose to erasure.
        val type = object : TypeToken<List<CommentsEnt>>() {

        }.type

        // A message that is not JSON, or one with no Table key, throws inside map and reaches
        // subscribers as an error instead of a list.
        return apiService.doInquiry(arrayParams)!!
                .map { it.message }
                .map { JSONObject(it) }
                .map { it.getJSONArray("Table") }
                .map { it.toString() }
                .map { gson.fromJson(it, type) as List<CommentsEnt>}
                .toObservable()
                .doOnNext{
                    Log.e("REPOSITORY API * ", it.size.toString())
                    // Rows are inserted one at a time with REPLACE, so a cached comment with the
                    // same key is overwritten.
                    for (ent in it) {
                        dao.insertComment(ent)
                    }
                }
    }

    private fun getCommentsFromDb(detailID: String): Observable<List<CommentsEnt>> {
        return dao
                .queryComment(detailID)
                .toObservable()
                .doOnNext{
                    Log.e("REPOSITORY DB *** ", it.size.toString())
                }
    }

}
