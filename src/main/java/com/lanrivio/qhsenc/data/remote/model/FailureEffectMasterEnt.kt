/*
 * Holds a failure effect record with a Status flag that defaults to true, and carries it through
 * an Android Parcel via DefaultParcelable. The companion CREATOR rebuilds the record from the
 * parcel.
 */
package com.lanrivio.qhsenc.data.remote.model

import android.os.Parcel

data class FailureEffectMasterEnt(
    @get:JvmName("getID") @set:JvmName("setID")
    var id: String,
    var description: String,
    var Type: String,
    var Status: Boolean = true
) : DefaultParcelable {
    companion object {
        @JvmField
        val CREATOR = DefaultParcelable.generateCreator {
            FailureEffectMasterEnt(
                it.readValue(String::class.java.classLoader) as String,
                it.readValue(String::class.java.classLoader) as String,
                it.readValue(String::class.java.classLoader) as String,
                it.readValue(Boolean::class.java.classLoader) as Boolean
            )
        }
    }

    override fun describeContents(): Int = super.describeContents()

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The CREATOR reads these four values back in this same order, so the two lists must
        // change together.
        dest.write(id, description, Type, Status)
    }
}
