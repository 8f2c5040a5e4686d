/*
 * Gson maps the server's Message, IsSucceed and VarOutput keys onto these properties.
 */
package com.lanrivio.qhsenc.data.remote.model

import com.google.gson.annotations.SerializedName

data class HeaderResponse(
    @SerializedName("Message")
    val message: String,
    @SerializedName("IsSucceed")
    val isSucceed: Boolean,
    @SerializedName("VarOutput")
    val varOutput: String,
)
