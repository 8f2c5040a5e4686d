/*
 * Carries six string request fields, with page number and page size also held as text, and
 * round-trips them through an Android Parcel via writeToParcel and CREATOR.
 */
package com.lanrivio.qhsenc.data.remote.model

import com.lanrivio.qhsenc.data.remote.model.DefaultParcelable.Companion.generateCreator
import android.os.Parcel

data class RequestEnt(     val UniqueDesc:String
                           ,val whereCond:String
                           ,val CurrentPage:String
                           ,val PageSize:String
                           ,val ProjectCode:String
                          ,val SortBy:String):DefaultParcelable
    {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Write order must match CREATOR's read order; since all six fields are Strings, swapping
        // two here would quietly exchange their values with no cast failing.
        dest.write(UniqueDesc, whereCond, CurrentPage, PageSize, ProjectCode, SortBy)
    }

    companion object {
        @JvmField
        val CREATOR = generateCreator {
            // Each readValue result is cast with as String, so a null coming out of the Parcel
            // throws rather than producing a null field.
            RequestEnt(
                it.readValue(String::class.java.classLoader) as String,
                it.readValue(String::class.java.classLoader) as String,
                it.readValue(String::class.java.classLoader) as String,
                it.readValue(String::class.java.classLoader) as String,
                it.readValue(String::class.java.classLoader) as String,
                it.readValue(String::class.java.classLoader) as String,
            )
        }
    }
}
