/*
 * Carries one non-conformity detail record so it can cross an Android Parcel or go through Java
 * serialization. writeToParcel passes all eleven fields to write in constructor order, and CREATOR
 * reads them back in that same order. Adding, removing or moving a field means editing both lists
 * together, or later values are read into the wrong fields.
 */
package com.lanrivio.qhsenc.data.remote.model

import com.lanrivio.qhsenc.data.remote.model.DefaultParcelable.Companion.generateCreator
import android.os.Parcel
import java.io.Serializable

/**
 * ID is the only String field that is non-null. isSyncPending is false whenever a caller leaves it
 * out.
 */
data class NonConformityDetailInqEnt(
    val ID: String,
    val NonConformanceHeaderID: String?,
    val AssignTo: String?,
    val Pengubah: String?,
    val Status: String?,
    val Description: String?,
    val TargetDate: String?,
    val VendorID: Int?,
    val TaskStatus: String?,
    val isSyncPending: Boolean = false,
    val TargetTime: String?
) : DefaultParcelable, Serializable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            write(
                ID,
                NonConformanceHeaderID,
                AssignTo,
                Pengubah,
                Status,
                Description,
                TargetDate,
                VendorID,
                TaskStatus,
                isSyncPending,
                TargetTime
            )
        }
    }

    companion object {
        @JvmField
        val CREATOR =
            generateCreator { source ->
                NonConformityDetailInqEnt(
                    source.readValue(String::class.java.classLoader) as String,
                    source.readValue(String::class.java.classLoader) as String?,
                    source.readValue(String::class.java.classLoader) as String?,
                    source.readValue(String::class.java.classLoader) as String?,
                    source.readValue(String::class.java.classLoader) as String?,
                    source.readValue(String::class.java.classLoader) as String?,
                    source.readValue(String::class.java.classLoader) as String?,
                    source.readValue(Int::class.java.classLoader) as Int?,
                    source.readValue(String::class.java.classLoader) as String?,
                    source.readValue(Boolean::class.java.classLoader) as Boolean,
                    source.readValue(String::class.java.classLoader) as String?,
                )
            }
    }
}
