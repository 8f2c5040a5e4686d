package com.lanrivio.qhsenc.data.remote.model

import android.os.Parcel
import android.os.Parcelable

data class PictureHeaderEnt(
    val ID: String,
    val DocID: String?,
    val NonConformanceHeaderID: String?,
    val Description: String?,
    val imagePath: String,
    var Status: String,
    val Pengubah: String?
) : DefaultParcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Values go out in this exact order and CREATOR reads them back by position, so any added,
        // removed or reordered field must change in both places.
        dest.write(ID, DocID, NonConformanceHeaderID, Description, imagePath, Status, Pengubah)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PictureHeaderEnt> = DefaultParcelable.generateCreator {
            // ID, imagePath and Status are cast to non-null String, so a null in those slots fails
            // on read.
            PictureHeaderEnt(
                it.readValue(String::class.java.classLoader) as String,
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
