/*
 * Holds compile-time strings for the remote base addresses and for a repository search: a Kotlin
 * language filter, sorted by stars, descending.
 */
package com.lanrivio.qhsenc.data.remote

object ApiConstants {

    const val LANRIVIO_URL: String = "http://app.contractor.example/"
    const val GITHUB_API_BASE_ENDPOINT: String = "https://api.github.com"
    const val LANRIVIO_DOC_URL: String = ""

    const val SEARCH_QUERY_KOTLIN = "language:kotlin"
    const val SEARCH_SORT_STARS = "stars"
    const val SEARCH_ORDER_DESCENDING = "desc"
}
