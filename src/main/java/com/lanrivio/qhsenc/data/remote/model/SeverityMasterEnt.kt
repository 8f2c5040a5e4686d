/*
 * Pairs a value with its description and round-trips both through an Android Parcel; unlike the
 * other models its fields are var, so they can change after construction.
 */
package com.lanrivio.qhsenc.data.remote.model

import com.lanrivio.qhsenc.data.remote.model.DefaultParcelable.Companion.generateCreator
import android.os.Parcel

data class SeverityMasterEnt(
    var value: String,
    var description: String
):DefaultParcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes value then description, and CREATOR reads them back in that order.
        dest.write(value, description)
    }

    companion object {
        @JvmField
        val CREATOR = generateCreator {
            // A null read fails the String cast rather than producing a null field.
            SeverityMasterEnt(
                it.readValue(String::class.java.classLoader) as String,
                it.readValue(String::class.java.classLoader) as String,
            )
        }
    }
}
