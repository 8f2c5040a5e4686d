/*
 * Room access to FloorMaster rows scoped by project and zone. Reads and deletes match ID prefixes,
 * so reloading one project leaves other projects' rows alone.
 */
package com.lanrivio.qhsenc.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.lanrivio.qhsenc.data.remote.model.FloorMasterEnt

@Dao
interface FloorMasterDao {

    /**
     * Both filters are prefixes: proyekID 'P1' with zoneID 'Z' returns rows whose IDs begin with
     * those strings, including 'P10'.
     */
    @Query("SELECT * FROM FloorMaster where ProyekID Like :proyekID || '%' And ZoneID Like :zoneID || '%' ORDER BY ProyekID DESC")
    fun queryFloorMaster(proyekID: String, zoneID: String): MutableList<FloorMasterEnt>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFloorMaster(floorMasterEnt: FloorMasterEnt)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllFloorMaster(floorMasterList: List<FloorMasterEnt>)

    @Update
    fun updateFloorMaster(floorMasterEnt: FloorMasterEnt)

    @Query("DELETE FROM FloorMaster where ProyekID Like :proyekID || '%'")
    fun nukeSyncedFloorMaster(proyekID: String)

}
