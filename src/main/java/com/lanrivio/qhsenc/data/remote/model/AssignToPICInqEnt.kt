/*
 * Parcelable model of an inquiry row holding NIK, nama, Type and a Status flag that defaults to
 * true. Gson maps nik and nama from lowercase JSON keys, while Type and Status bind by field name.
 * It is written and read through the DefaultParcelable helpers.
 */
package com.lanrivio.qhsenc.data.remote.model

import com.lanrivio.qhsenc.data.remote.model.DefaultParcelable.Companion.generateCreator
import android.os.Parcel
import com.google.gson.annotations.SerializedName

data class AssignToPICInqEnt (
    @SerializedName("nik")
    var NIK : String,
    @SerializedName("nama")
    var nama : String,
    var Type : String,
    var Status :Boolean = true) : DefaultParcelable{


    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order must match the read order in CREATOR: NIK, nama, Type, Status.
        dest.write(
            NIK,
            nama,
            Type,
            Status
        )
    }

    companion object {
        @JvmField
        val CREATOR = generateCreator {
            // Reads the four values back in the order writeToParcel wrote them and casts each to a
            // non-null type; Status is passed explicitly, so its default of true does not apply
            // here.
            AssignToPICInqEnt(it.readValue(String::class.java.classLoader) as String,
                it.readValue(String::class.java.classLoader) as String,
                it.readValue(String::class.java.classLoader) as String,
                it.readValue(Boolean::class.java.classLoader) as Boolean
            )
        }
    }
}
