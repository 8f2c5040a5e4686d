/*
 * Carries a vendor record across Android Parcels: writeToParcel writes the four fields as tagged
 * values in a fixed order, and the CREATOR lambda rebuilds the object by reading them back.
 */
package com.lanrivio.qhsenc.data.remote.model

import com.lanrivio.qhsenc.data.remote.model.DefaultParcelable.Companion.generateCreator
import android.os.Parcel
import android.os.Parcelable

data class PICVendorMasterEnt(
    var PICVendorID: String,

    var name: String,

    var VendorID: String,

    var Status: Boolean = true,

    ):DefaultParcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.write(PICVendorID,name,VendorID, Status)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PICVendorMasterEnt> = generateCreator {
            // Reads must follow the write order PICVendorID, name, VendorID, Status, or values
            // land in the wrong fields.
            PICVendorMasterEnt(
                it.readValue(String::class.java.classLoader) as String,
                it.readValue(String::class.java.classLoader) as String,
                it.readValue(String::class.java.classLoader) as String,
                it.readValue(Boolean::class.java.classLoader) as Boolean)
        }
    }
}
