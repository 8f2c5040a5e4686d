package com.lanrivio.qhsenc.data.remote.model

import com.lanrivio.qhsenc.data.remote.model.DefaultParcelable.Companion.generateCreator
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class PictureFindingInqEnt(
    var ID: String,


    var Urut: Int,

    var DocID: String?,


    var NonConformanceHeaderID: String?,

    var Description: String?,

    var imagePath: String,

    var Status: String,

    var Pengubah: String?,


    /**
     * Not written to the parcel; a parcelled copy reads back as false.
     */
    var isSyncPending: Boolean = false,
    ):DefaultParcelable, Serializable  {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // CREATOR reads these eight back in this exact order, so any reordered or added field must
        // change in both places.
        dest.write(ID,Urut,DocID, NonConformanceHeaderID
            ,Description
            ,imagePath
            ,Status
            ,Pengubah)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PictureFindingInqEnt> = generateCreator {
            // ID, imagePath and Status are cast to non-null String, so a parcel written with any
            // of them null throws here.
            PictureFindingInqEnt(
                it.readValue(String::class.java.classLoader) as String,
                it.readValue(Int::class.java.classLoader) as Int,
                it.readValue(String::class.java.classLoader) as String?,
                it.readValue(String::class.java.classLoader) as String?,
                it.readValue(String::class.java.classLoader) as String?,
                it.readValue(String::class.java.classLoader) as String,
                it.readValue(String::class.java.classLoader) as String,
                it.readValue(String::class.java.classLoader) as String?
            )
        }
    }
}
