package com.lanrivio.qhsenc.data.remote.model

import com.lanrivio.qhsenc.data.remote.model.DefaultParcelable.Companion.generateCreator
import android.os.Parcel

data class SeverityMasterEnt(
    var Value: String,
    var Description: String
):DefaultParcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes Value then Description, and CREATOR reads them back in that order.
        dest.write(Value, Description)
    }

    companion object {
        @JvmField
        val CREATOR = generateCreator {
            // A null in either slot fails the String cast.
            SeverityMasterEnt(
                it.readValue(String::class.java.classLoader) as String,
                it.readValue(String::class.java.classLoader) as String,
            )
        }
    }
}
