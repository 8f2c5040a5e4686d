/*
 * Holds one non-conformity header record and lets Android pass it between components as a
 * Parcelable. writeToParcel hands all thirteen properties to dest.write, and CREATOR rebuilds the
 * object by reading thirteen values back and casting each one to its constructor type.
 */
package com.lanrivio.qhsenc.data.remote.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

/**
 * equals, hashCode and copy cover all thirteen properties, including the var ones, so changing a
 * var field changes the hashCode.
 */
data class NonConformityHeaderEnt(
    val ID: Int,
    val ProjectCode: String,
    val ZonaID: String,
    val LocationID: String,
    var AreaID: String,
    var WorkCodeID: Int,
    var ReferenceID: Int,
    var Flag: String,
    var Creator: String,
    var CreatedDate: Date,
    var Modifier: String,
    var ModifiedDate: Date,
    var Status: Boolean
) : DefaultParcelable {

    /**
     * Each readValue result is cast non-nullably, so a null or wrongly typed value makes the cast
     * throw during unparcelling.
     */
    companion object {
        // Fields are read back in the same order writeToParcel writes them.
        @JvmField
        val CREATOR: Parcelable.Creator<NonConformityHeaderEnt> = DefaultParcelable.generateCreator { parcel ->
            NonConformityHeaderEnt(
                parcel.readValue(Int::class.java.classLoader) as Int,
                parcel.readValue(String::class.java.classLoader) as String,
                parcel.readValue(String::class.java.classLoader) as String,
                parcel.readValue(String::class.java.classLoader) as String,
                parcel.readValue(String::class.java.classLoader) as String,
                parcel.readValue(Int::class.java.classLoader) as Int,
                parcel.readValue(Int::class.java.classLoader) as Int,
                parcel.readValue(String::class.java.classLoader) as String,
                parcel.readValue(String::class.java.classLoader) as String,
                parcel.readValue(Date::class.java.classLoader) as Date,
                parcel.readValue(String::class.java.classLoader) as String,
                parcel.readValue(Date::class.java.classLoader) as Date,
                parcel.readValue(Boolean::class.java.classLoader) as Boolean
            )
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Any new property must be added at the same position here and in CREATOR, otherwise every
        // later read shifts into the wrong type.
        dest.write(
            ID, ProjectCode, ZonaID, LocationID, AreaID, WorkCodeID, ReferenceID, Flag, Creator,
            CreatedDate, Modifier, ModifiedDate, Status
        )
    }
}
