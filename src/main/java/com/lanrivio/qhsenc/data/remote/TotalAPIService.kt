/*
 * Retrofit interface for the server's REST API: an inquiry call that posts a JSON array, plus save
 * calls for nonconformance headers, details and detail comments, and a file upload. Most endpoints
 * come in pairs: a Single for RxJava chains and a Call for synchronous or callback use, both
 * decoded by Gson into HeaderResponse. Paths are relative, so they resolve against the base URL
 * chosen in ApiModule. The save and upload Single methods add a JSON content-type header, while
 * their Call twins send whatever media type their RequestBody carries.
 */
package com.lanrivio.qhsenc.data.remote

import com.google.gson.JsonArray
import com.lanrivio.qhsenc.data.remote.model.HeaderResponse
import io.reactivex.Single
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.Headers
import retrofit2.http.POST

interface TotalAPIService {

    /**
     * Gson serializes the JsonArray as the request body, and doInquiryCall posts to the same path.
     */
    @POST("REST/API/General/GetDataDDL")
    fun doInquiry(
        @Body jsonArrayRequest: JsonArray
    ): Single<HeaderResponse>?

    @POST("REST/API/General/GetDataDDL")
    fun doInquiryCall(
        @Body jsonArrayRequest: JsonArray
    ): Call<HeaderResponse>?

    fun doInquiry(
        @Field("@currentpage") currentpage: Int,
        @Field("@pagesize") pagesize: Int,
        @Field("@sortby") sortby: String,
        @Field("@wherecond") wherecond: String,
        @Field("@projectcode") projectcode: String
    ): Single<HeaderResponse>?

    @Headers("Content-Type: application/json; charset=utf-8")
    @POST("REST/API/Transaction/QHSE/NonConformance/Save")
    fun doSaveNonConformance(
        @Body jsonArrayRequest: RequestBody
    ): Single<HeaderResponse>?

    @POST("REST/API/Transaction/QHSE/NonConformance/Save")
    fun doSaveNonConformanceCall(
        @Body jsonArrayRequest: RequestBody
    ): Call<HeaderResponse>?

    @Headers("Content-Type: application/json; charset=utf-8")
    @POST("REST/API/Transaction/QHSE/NonConformanceDetail/Save")
    fun doSaveNonConformanceDetail(
        @Body jsonArrayRequest: RequestBody
    ): Single<HeaderResponse>?

    @POST("REST/API/Transaction/QHSE/NonConformanceDetail/Save")
    fun doSaveNonConformanceDetailCall(
        @Body jsonArrayRequest: RequestBody
    ): Call<HeaderResponse>?

    @Headers("Content-Type: application/json; charset=utf-8")
    @POST("REST/API/Transaction/QHSE/NonConformanceDetailComment/Save")
    fun doSaveNonConformanceDetailComment(
        @Body jsonArrayRequest: RequestBody
    ): Single<HeaderResponse>?

//  function upload
    @Headers("Content-Type: application/json; charset=utf-8")
    @POST("REST/API/General/UploadFile")
    fun doUploadFile(
        @Body jsonArrayRequest: RequestBody
    ): Single<HeaderResponse>?

    @POST("REST/API/General/UploadFile")
    fun doUploadFileCall(
        @Body requestBody: RequestBody
    ):Call<HeaderResponse>?
}
