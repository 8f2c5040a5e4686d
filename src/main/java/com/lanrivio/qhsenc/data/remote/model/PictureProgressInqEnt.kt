package com.lanrivio.qhsenc.data.remote.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class PictureProgressInqEnt(
    var ID: String,
    var Urut: Int,
    var DocID: String?,
    var NonConformityDetailID: String?,
    var NonConformanceHeaderID: String?,
    var Description: String?,
    var imagePath: String,
    var Status: String,
    var Pengubah: String?,
    var isSyncPending: Boolean = false // default 'false'
) : DefaultParcelable, Serializable {

    // isSyncPending is not parcelled; it is reset to false on read
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Order must match the reads in CREATOR below; Urut sits second and is read back as an
        // Int.
        dest.write(
            ID, Urut, DocID, NonConformityDetailID, NonConformanceHeaderID, Description, imagePath,
            Status, Pengubah
        )
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PictureProgressInqEnt> = DefaultParcelable.generateCreator {
            // Nine values are read, one per written field. isSyncPending takes its default here,
            // while Java serialization through Serializable still carries its value.
            PictureProgressInqEnt(
                it.readValue(String::class.java.classLoader) as String,
                it.readValue(Int::class.java.classLoader) as Int,
                it.readValue(String::class.java.classLoader) as String?,
                it.readValue(String::class.java.classLoader) as String?,
                it.readValue(String::class.java.classLoader) as String?,
                it.readValue(String::class.java.classLoader) as String?,
                it.readValue(String::class.java.classLoader) as String,
                it.readValue(String::class.java.classLoader) as String,
                it.readValue(String::class.java.classLoader) as String?
            )
        }
    }
}
