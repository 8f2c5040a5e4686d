/*
 * Declares one Retrofit endpoint, GET search/repositories, that sends its three arguments as the
 * q, sort and order query parameters and emits the parsed SearchResponse, or an error, through a
 * Single.
 */
package com.lanrivio.qhsenc.data.remote

import com.lanrivio.qhsenc.data.remote.model.SearchResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface GithubApiService {

    /**
     * Called with ApiConstants.SEARCH_QUERY_KOTLIN, SEARCH_SORT_STARS and SEARCH_ORDER_DESCENDING.
     */
    @GET("search/repositories")
    fun searchRepositories(
        @Query("q") query: String,
        @Query("sort") sort: String,
        @Query("order") order: String
    ): Single<SearchResponse>
}
