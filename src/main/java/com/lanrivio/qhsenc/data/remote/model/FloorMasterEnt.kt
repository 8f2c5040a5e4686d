/*
 * Holds a floor record with WorkCodeID and KodeProyek strings and a Status flag that defaults to
 * true, passed through an Android Parcel via DefaultParcelable.
 */
package com.lanrivio.qhsenc.data.remote.model

import android.os.Parcel

data class FloorMasterEnt(
    var ID: String,
    var deskripsi: String,
    var WorkCodeID: String,
    var KodeProyek: String,
    var Status: Boolean = true
) : DefaultParcelable{
    companion object {
        @JvmField
        val CREATOR = DefaultParcelable.generateCreator {
            FloorMasterEnt(
                it.readValue(String::class.java.classLoader) as String,
                it.readValue(String::class.java.classLoader) as String,
                it.readValue(String::class.java.classLoader) as String,
                it.readValue(String::class.java.classLoader) as String,
                it.readValue(Boolean::class.java.classLoader) as Boolean
            )
        }
    }

    override fun describeContents(): Int = super.describeContents()

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.write(ID, deskripsi, WorkCodeID, KodeProyek, Status)
    }
}
