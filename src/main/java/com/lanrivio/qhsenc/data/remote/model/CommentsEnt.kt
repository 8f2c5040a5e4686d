package com.lanrivio.qhsenc.data.remote.model

import com.lanrivio.qhsenc.data.remote.model.DefaultParcelable.Companion.generateCreator
import android.os.Parcel
import java.io.Serializable

/**
 * Implements Serializable as well as the parcel path, so every field must stay serializable.
 * Pembuat follows the defaulted isSyncPending, so callers that skip the flag must pass Pembuat by
 * name.
 */
data class CommentsEnt (
    var ID: String,
    var NonConformanceDetailID: String?,
    var Description: String?,
    var Pengubah: String?,
    var Status: String?,
    var TokenID: String?,
    var KodeProyek: String?,
    var CreatedDate: String?,
    var isSyncPending: Boolean = false,
    var Pembuat: String?
):DefaultParcelable, Serializable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Same order as CREATOR reads the values back
        dest.write(ID, NonConformanceDetailID, Description, Pengubah, Status, TokenID, KodeProyek,
            CreatedDate, isSyncPending, Pembuat)
    }

    companion object {
        @JvmField
        val CREATOR = generateCreator {
            // Reads must match writeToParcel in order and count. The casts on ID and isSyncPending
            // throw if those values come back null.
            CommentsEnt(
                it.readValue(String::class.java.classLoader) as String,
                it.readValue(String::class.java.classLoader) as String?,
                it.readValue(String::class.java.classLoader) as String?,
                it.readValue(String::class.java.classLoader) as String?,
                it.readValue(String::class.java.classLoader) as String?,
                it.readValue(String::class.java.classLoader) as String?,
                it.readValue(String::class.java.classLoader) as String?,
                it.readValue(String::class.java.classLoader) as String?,
                it.readValue(Boolean::class.java.classLoader) as Boolean,
                it.readValue(String::class.java.classLoader) as String?
            )
        }
    }
}
