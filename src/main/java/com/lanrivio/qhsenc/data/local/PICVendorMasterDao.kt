/*
 * Room access to PICVendorMaster rows. Reads match a VendorID prefix and return rows in descending
 * VendorID order, and inserts replace any row with a clashing key.
 */
package com.lanrivio.qhsenc.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.lanrivio.qhsenc.data.remote.model.PICVendorMasterEnt

@Dao
interface PICVendorMasterDao {

    @Query("SELECT * FROM PICVendorMaster where VendorID Like :vendorID || '%' ORDER BY VendorID DESC")
    fun queryPICVendorMaster(vendorID: String): MutableList<PICVendorMasterEnt>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPICVendorMaster(PICVendorMasterEnt: PICVendorMasterEnt)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllPICVendorMaster(picVendorMasterList: List<PICVendorMasterEnt>)

    @Update
    fun updatePICVendorMaster(PICVendorMasterEnt: PICVendorMasterEnt)

    /**
     * Clears the rows of every vendor at once, unlike the read, which is scoped by prefix.
     */
    @Query("DELETE FROM PICVendorMaster")
    fun nukeSyncedPICVendorMaster()

}
