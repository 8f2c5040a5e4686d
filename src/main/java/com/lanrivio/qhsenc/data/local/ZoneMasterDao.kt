/*
 * Room access to ZoneMaster rows, read by project, floor and vendor prefixes and cleared by
 * project prefix.
 */
package com.lanrivio.qhsenc.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.lanrivio.qhsenc.data.remote.model.ZoneMasterEnt

@Dao
interface ZoneMasterDao {

    /**
     * All three filters are prefixes, and SQLite LIKE also treats a % or _ inside an argument as a
     * wildcard.
     */
    @Query("SELECT * FROM ZoneMaster where ProyekID Like :proyekID || '%' And FloorID Like :floorID || '%' And VendorZone Like :vendorID || '%' ORDER BY ProyekID DESC")
    fun queryZoneMaster(proyekID: String, floorID: String, vendorID: String): MutableList<ZoneMasterEnt>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertZoneMaster(zoneMasterEnt: ZoneMasterEnt)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllZoneMaster(zoneMasterList: List<ZoneMasterEnt>)

    @Update
    fun updateZoneMaster(zoneMasterEnt: ZoneMasterEnt)

    /**
     * The delete ignores floor and vendor and clears every zone of the matching projects.
     */
    @Query("DELETE FROM ZoneMaster where ProyekID Like :proyekID || '%'")
    fun nukeSyncedZoneMaster(proyekID: String)

}
