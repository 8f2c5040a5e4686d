package com.lanrivio.qhsenc.data.remote.model

import com.lanrivio.qhsenc.data.remote.model.DefaultParcelable.Companion.generateCreator
import android.os.Parcel

data class CommonEnt(
    val Params: String,
    val Value: String
):DefaultParcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.write(Params, Value)
    }

    /**
     * Only Params goes into the text, so CommonEnt("A", "1") prints A and Value never shows.
     */
    override fun toString(): String {
        return "$Params"
    }
    companion object {
        @JvmField
        val CREATOR = generateCreator {
            CommonEnt(
                it.readValue(String::class.java.classLoader) as String,
                it.readValue(String::class.java.classLoader) as String
            )
        }
    }

}
