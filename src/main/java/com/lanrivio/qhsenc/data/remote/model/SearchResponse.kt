/*
 * Gson target for a search result: total_count and the items array as Repo objects.
 */
package com.lanrivio.qhsenc.data.remote.model

import com.google.gson.annotations.SerializedName

data class SearchResponse(
    @SerializedName("total_count")
    val count: Int,
    @SerializedName("items")
    val repos: List<Repo>
)
