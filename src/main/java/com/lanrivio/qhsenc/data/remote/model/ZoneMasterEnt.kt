/*
 * Holds one work zone of a project (description, location code, zone code and project code) as a
 * Parcelable Kotlin data class, whose equals, hashCode and copy come from its six constructor
 * properties.
 */
package com.lanrivio.qhsenc.data.remote.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Status defaults to true when a caller passes only the first five values, as OnSuccessTask does.
 */
data class ZoneMasterEnt(
    var ID: String,
    var deskripsi: String,
    var Kode_Lokasi: String,
    var Kode_Zona: String,
    var KodeProyek: String,
    var Status: Boolean = true
) : DefaultParcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // CREATOR reads six values back by position in this order, so the arguments here and there
        // must stay in step.
        dest.write(ID, deskripsi, Kode_Lokasi, Kode_Zona, KodeProyek, Status)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ZoneMasterEnt> = DefaultParcelable.generateCreator {
            ZoneMasterEnt(
                it.readValue(String::class.java.classLoader) as String,
                it.readValue(String::class.java.classLoader) as String,
                it.readValue(String::class.java.classLoader) as String,
                it.readValue(String::class.java.classLoader) as String,
                it.readValue(String::class.java.classLoader) as String,
                it.readValue(Boolean::class.java.classLoader) as Boolean
            )
        }
    }
}
