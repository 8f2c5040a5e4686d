package com.lanrivio.qhsenc.data.remote.model

import com.lanrivio.qhsenc.data.remote.model.DefaultParcelable.Companion.generateCreator
import android.os.Parcel

data class ClassificationMasterEnt (
    @get:JvmName("getID") @set:JvmName("setID")
    var id : String,
    var description : String
) : DefaultParcelable {


    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The fields are written as id then description, and CREATOR reads them back in that
        // order, so both must change together.
        dest.write(
            id,
            description
        )
    }

    companion object {
        @JvmField
        val CREATOR = generateCreator {
            ClassificationMasterEnt(
                it.readValue(String::class.java.classLoader) as String,
                it.readValue(String::class.java.classLoader) as String
            )
        }
    }
}
