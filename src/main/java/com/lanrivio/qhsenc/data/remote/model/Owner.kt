/*
 * Maps the Gson keys "login" and "avatar_url" onto name and avatarUrl, and makes the pair
 * Parcelable: writeToParcel writes both strings, and CREATOR rebuilds an Owner from them.
 */
package com.lanrivio.qhsenc.data.remote.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Owner(
    @SerializedName("login") val name: String,
    @SerializedName("avatar_url") val avatarUrl: String
) : DefaultParcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.write(name, avatarUrl)
    }

    companion object {
        // Fields are read back in the order writeToParcel wrote them
        @JvmField
        val CREATOR: Parcelable.Creator<Owner> = DefaultParcelable.generateCreator {
            // Both casts throw if a read value is null, because both fields are non-null Strings.
            Owner(
                it.readValue(String::class.java.classLoader) as String,
                it.readValue(String::class.java.classLoader) as String
            )
        }
    }
}
