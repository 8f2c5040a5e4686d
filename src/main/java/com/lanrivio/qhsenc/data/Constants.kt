/*
 * Shared constants: a zero start string, three paging sizes of 12, and the database name.
 */
package com.lanrivio.qhsenc.data

class Constants {

    companion object{
        const val START_ZERO_VALUE = "0"
        const val LIST_SCROLLING = 12
        const val OFFSET = 12
        const val LIMIT = 12
        const val DATABASE_NAME = "nonconformance_db"
    }

}
