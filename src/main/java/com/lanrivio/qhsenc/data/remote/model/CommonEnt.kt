/*
 * Carries a params/value string pair through an Android Parcel; writeToParcel hands both to write,
 * and CREATOR reads them back.
 */
package com.lanrivio.qhsenc.data.remote.model

import com.lanrivio.qhsenc.data.remote.model.DefaultParcelable.Companion.generateCreator
import android.os.Parcel

data class CommonEnt(
    val params: String,
    val value: String
):DefaultParcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.write(params, value)
    }

    /**
     * Only Params goes into the text, so CommonEnt("A", "1") prints A and value never shows.
     */
    override fun toString(): String {
        return "$params"
    }
    companion object {
        @JvmField
        val CREATOR = generateCreator {
            // Reads run in write order, params first; casting each to String throws if a read
            // value is null or not a string.
            CommonEnt(
                it.readValue(String::class.java.classLoader) as String,
                it.readValue(String::class.java.classLoader) as String
            )
        }
    }

}
