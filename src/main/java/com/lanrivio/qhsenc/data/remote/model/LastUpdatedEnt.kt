/*
 * Pairs a project code with its last-updated time string, both non-null, so the pair can cross an
 * Android Parcel as a DefaultParcelable with a generated CREATOR.
 */
package com.lanrivio.qhsenc.data.remote.model

import com.lanrivio.qhsenc.data.remote.model.DefaultParcelable.Companion.generateCreator
import android.os.Parcel

/**
 * ProjectCode is written before lastUpdatedTime, and CREATOR must read them back in that same
 * order.
 */
data class LastUpdatedEnt (var ProjectCode: String, var lastUpdatedTime: String) : DefaultParcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            write(
                ProjectCode,
                lastUpdatedTime,
            )
        }
    }

    companion object {
        @JvmField
        val CREATOR =
            generateCreator { source ->
                LastUpdatedEnt(source.readValue(String::class.java.classLoader) as String,
                    source.readValue(String::class.java.classLoader) as String)
            }

        fun newInstance(projectCode: String, lastUpdatedTime: String) = LastUpdatedEnt(projectCode, lastUpdatedTime)
    }
}
