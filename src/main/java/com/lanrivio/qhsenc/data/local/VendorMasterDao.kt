/*
 * Room access to the VendorMaster lookup table, with replacing inserts, an update matched by key
 * and an unfiltered delete.
 */
package com.lanrivio.qhsenc.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.lanrivio.qhsenc.data.remote.model.VendorMasterEnt

@Dao
interface VendorMasterDao {

    /**
     * Keeps IDs starting with 'V0' except exactly 'V00', plus IDs starting with 'O0'. LIKE ignores
     * ASCII case, so 'v01' passes too.
     */
    @Query("SELECT * FROM VendorMaster WHERE (VendorID like 'V0%' and VendorID != 'V00') or (VendorID like 'O0%') ORDER BY VendorID DESC")
    fun queryVendorMaster(): MutableList<VendorMasterEnt>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertVendorMaster(vendorMasterEnt: VendorMasterEnt)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllVendorMaster(vendorMasterList: List<VendorMasterEnt>)

    @Update
    fun updateVendorMaster(vendorMasterEnt: VendorMasterEnt)

    @Query("DELETE FROM VendorMaster")
    fun nukeSyncedVendorMaster()

}
