package com.lanrivio.qhsenc.data.remote.model

import android.os.Parcel
import com.google.gson.annotations.SerializedName

/**
 * Gson maps the JSON keys nik and nama. Type and Status use their property names.
 */
data class AssignToPICInqEnt (
    @SerializedName("nik")
    var NIK : String,
    @SerializedName("nama")
    var Nama : String,
    var Type : String,
    var Status :Boolean = true) : DefaultParcelable{


    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order must match the read order in CREATOR: NIK, Nama, Type, Status.
        dest.write(
            NIK,
            Nama,
            Type,
            Status
        )
    }

    companion object {
        @JvmField
        val CREATOR = generateCreator {
            AssignToPICInqEnt(it.readValue(String::class.javaClass.classLoader) as String,
                it.readValue(String::class.javaClass.classLoader) as String,
                it.readValue(String::class.javaClass.classLoader) as String,
                it.readValue(Boolean::class.javaClass.classLoader) as Boolean
            )
        }
    }
}
