/*
 * Helpers write values to a Parcel in sequence and read one back cast to T.
 */
package com.lanrivio.qhsenc.data.remote.model

import android.os.Parcel

inline fun <reified T> Parcel.read(): T {
    return readValue(T::class.java.classLoader) as T
}

fun Parcel.write(vararg values: Any?) {
    values.forEach { writeValue(it) }
}
