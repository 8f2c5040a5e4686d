/*
 * Carries a vendor name, code and status flag (default true) across a Parcel: writeToParcel writes
 * the three fields and CREATOR rebuilds them in the same order.
 */
package com.lanrivio.qhsenc.data.remote.model

import android.os.Parcel
import android.os.Parcelable

data class VendorMasterEnt(
    var nama_Vendor: String,
    var kode_Vendor: String,
    var Status: Boolean = true
) : DefaultParcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Keep this argument order matched to the reads in CREATOR, or fields come back swapped or
        // a cast fails.
        dest.write(nama_Vendor, kode_Vendor, Status)
    }

    companion object {
        // Reads the fields back in the order writeToParcel wrote them
        @JvmField
        val CREATOR: Parcelable.Creator<VendorMasterEnt> = DefaultParcelable.generateCreator {
            VendorMasterEnt(
                it.readValue(String::class.java.classLoader) as String,
                it.readValue(String::class.java.classLoader) as String,
                it.readValue(Boolean::class.java.classLoader) as Boolean
            )
        }
    }
}
