package com.lanrivio.qhsenc.data.remote.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class CoordinatesInqEnt(
    val ID: String,
    val NonConformanceHeaderID : String?,
    val Description : String?,
    val PathX : Float,
    val PathY : Float,
    val Pengubah : String?,
    val Status : String?,
    var DocID : String?,
    val isSyncPending: Boolean = false,
) : DefaultParcelable, Serializable {

    // isSyncPending is not parcelled; it falls back to its default when read back
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Eight values, with DocID last. CREATOR reads them back in exactly this order.
        dest.write(
            ID,
            NonConformanceHeaderID,
            Description,
            PathX,
            PathY,
            Pengubah,
            Status,
            DocID,
        )
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CoordinatesInqEnt> = DefaultParcelable.generateCreator {
            // A copy read from a Parcel always has isSyncPending false, even when the sender's
            // copy was true.
            CoordinatesInqEnt(
                it.readValue(String::class.java.classLoader) as String,
                it.readValue(String::class.java.classLoader) as String?,
                it.readValue(String::class.java.classLoader) as String?,
                it.readValue(Float::class.java.classLoader) as Float,
                it.readValue(Float::class.java.classLoader) as Float,
                it.readValue(String::class.java.classLoader) as String?,
                it.readValue(String::class.java.classLoader) as String?,
                it.readValue(String::class.java.classLoader) as String?
            )
        }
    }
}
