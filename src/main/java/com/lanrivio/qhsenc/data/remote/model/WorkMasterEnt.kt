/*
 * Carries a work entry's ID, description, project code and status flag (default true) across a
 * Parcel: writeToParcel writes the four fields and CREATOR reads them back in order.
 */
package com.lanrivio.qhsenc.data.remote.model

import android.os.Parcel
import android.os.Parcelable

data class WorkMasterEnt(
    var ID: String,
    var deskripsi: String,
    var KodeProyek: String,
    var Status: Boolean = true
) : DefaultParcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The three Strings share one type, so a reorder here would not fail; it would silently
        // swap values unless CREATOR changes to match.
        dest.write(ID, deskripsi, KodeProyek, Status)
    }

    companion object {
        // Reads the fields back in the order writeToParcel wrote them
        @JvmField
        val CREATOR: Parcelable.Creator<WorkMasterEnt> = DefaultParcelable.generateCreator {
            WorkMasterEnt(
                it.readValue(String::class.java.classLoader) as String,
                it.readValue(String::class.java.classLoader) as String,
                it.readValue(String::class.java.classLoader) as String,
                it.readValue(Boolean::class.java.classLoader) as Boolean
            )
        }
    }
}
