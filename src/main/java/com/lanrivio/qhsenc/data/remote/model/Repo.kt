/*
 * Describes a repository as Gson decodes it from JSON, renaming full_name and stargazers_count,
 * and lets it travel in Android Parcels: writeToParcel emits the six fields in constructor order
 * and CREATOR reads them back in that order.
 */
package com.lanrivio.qhsenc.data.remote.model

import com.lanrivio.qhsenc.data.remote.model.DefaultParcelable.Companion.generateCreator
import android.os.Parcel
import com.google.gson.annotations.SerializedName

data class Repo(
    val name: String,
    @SerializedName("full_name")
    val fullName: String,
    val owner: Owner,
    val description: String,
    @SerializedName("stargazers_count")
    val stars: Int,
    val forks: Int
):DefaultParcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The order here must match the reads in CREATOR, because a Parcel is read back
        // sequentially.
        dest.write(name, fullName, owner, description, stars, forks)
    }

    companion object {
        /**
         * Exposes CREATOR as a static field, which is where Android's Parcelable machinery looks
         * for it.
         */
        @JvmField
        val CREATOR = generateCreator {
            Repo(
                it.readValue(String::class.java.classLoader) as String,
                it.readValue(String::class.java.classLoader) as String,
                it.readValue(Owner::class.java.classLoader) as Owner,
                it.readValue(String::class.java.classLoader) as String,
               it.readValue(Int::class.java.classLoader) as Int,
                it.readValue(Int::class.java.classLoader) as Int
            )
        }
    }
}
