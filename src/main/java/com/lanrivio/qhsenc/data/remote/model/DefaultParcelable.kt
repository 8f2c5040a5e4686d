/*
 * Supplies Parcelable types with a default describeContents and a helper that builds a
 * Parcelable.Creator from one parcel-reading lambda.
 */
package com.lanrivio.qhsenc.data.remote.model

import android.os.Parcel
import android.os.Parcelable

interface DefaultParcelable : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * Each call returns a new Creator whose createFromParcel just forwards the parcel to
         * create.
         */
        fun <T> generateCreator(
            create: (source: Parcel) -> T
        ): Parcelable.Creator<T> {
            return object : Parcelable.Creator<T> {
                override fun createFromParcel(source: Parcel): T = create(source)

                /**
                 * T is erased at runtime, so the array is built untyped and cast; every slot
                 * starts null.
                 */
                @Suppress("UNCHECKED_CAST")
                override fun newArray(size: Int): Array<out T>? = arrayOfNulls<Any?>(size) as Array<out T>?
            }
        }
    }
}
