/*
 * Holds an HSE category with keterangan and Type text and a Status flag that defaults to true,
 * carried across Android Parcels through DefaultParcelable.
 */
package com.lanrivio.qhsenc.data.remote.model

import android.os.Parcel

data class HseCategoryEnt(
    var categoryID: String,
    var keterangan: String,
    var Type: String,
    var Status: Boolean = true
) : DefaultParcelable {
    companion object {
        @JvmField
        val CREATOR = DefaultParcelable.generateCreator {
            HseCategoryEnt(
                it.readValue(String::class.java.classLoader) as String,
                it.readValue(String::class.java.classLoader) as String,
                it.readValue(String::class.java.classLoader) as String,
                it.readValue(Boolean::class.java.classLoader) as Boolean
            )
        }
    }

    override fun describeContents(): Int = super.describeContents()

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The field order here must match the four reads in CREATOR, or values land in the wrong
        // properties.
        dest.write(categoryID, keterangan, Type, Status)
    }
}
