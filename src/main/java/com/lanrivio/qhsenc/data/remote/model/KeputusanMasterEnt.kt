/*
 * Holds a value and description pair that can cross an Android Parcel, as a DefaultParcelable
 * whose CREATOR is built by generateCreator.
 */
package com.lanrivio.qhsenc.data.remote.model

import com.lanrivio.qhsenc.data.remote.model.DefaultParcelable.Companion.generateCreator
import android.os.Parcel

data class KeputusanMasterEnt(var value: String, var description: String) : DefaultParcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            write(
                value,
                description,
            )
        }
    }

    companion object {
        @JvmField
        val CREATOR =
            generateCreator { source ->
                KeputusanMasterEnt(source.readValue(String::class.java.classLoader) as String,
                    source.readValue(String::class.java.classLoader) as String)
            }
    }
}
