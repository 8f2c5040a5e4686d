package com.lanrivio.qhsenc.data.remote.model

import android.os.Parcel
import android.os.Parcelable

data class CoordinatesEnt(
    var ID: String,
    var NonConformanceHeaderID: String?,
    var Description: String?,
    var PathX: Float,
    var PathY: Float,
    var Pengubah: String?,
    var Status: String?,
    var DocID: String?,
    var TaskStatusID: Int
) : DefaultParcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Field order here is the wire format. CREATOR must read the same nine values in the same
        // order, so change both together.
        dest.write(
            ID,
            NonConformanceHeaderID,
            Description,
            PathX,
            PathY,
            Pengubah,
            Status,
            DocID,
            TaskStatusID
        )
    }

    companion object {
        // Reads the values in the same order writeToParcel writes them
        @JvmField
        val CREATOR: Parcelable.Creator<CoordinatesEnt> = DefaultParcelable.generateCreator {
            // The non-null casts for ID, PathX, PathY and TaskStatusID fail if the Parcel holds
            // null or another type at that position.
            CoordinatesEnt(
                it.readValue(String::class.java.classLoader) as String,
                it.readValue(String::class.java.classLoader) as String?,
                it.readValue(String::class.java.classLoader) as String?,
                it.readValue(Float::class.java.classLoader) as Float,
                it.readValue(Float::class.java.classLoader) as Float,
                it.readValue(String::class.java.classLoader) as String?,
                it.readValue(String::class.java.classLoader) as String?,
                it.readValue(String::class.java.classLoader) as String?,
                it.readValue(Int::class.java.classLoader) as Int
            )
        }
    }
}
