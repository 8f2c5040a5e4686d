/*
 * Room access to the KeputusanMaster lookup table. It offers the full list in descending
 * KeputusanID order, replacing inserts, an update matched by key and a delete of all rows.
 */
package com.lanrivio.qhsenc.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.lanrivio.qhsenc.data.remote.model.KeputusanMasterEnt

@Dao
interface KeputusanMasterDao {

    @Query("SELECT * FROM KeputusanMaster ORDER BY KeputusanID DESC")
    fun queryKeputusanMaster(): MutableList<KeputusanMasterEnt>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertKeputusanMaster(keputusanMasterEnt: KeputusanMasterEnt)

    /**
     * REPLACE removes any row sharing the primary key before inserting, so reloading the same list
     * leaves no duplicates.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllKeputusanMaster(keputusanMasterList: List<KeputusanMasterEnt>)

    @Update
    fun updateKeputusanMaster(keputusanMasterEnt: KeputusanMasterEnt)

    @Query("DELETE FROM KeputusanMaster")
    fun nukeSyncedKeputusanMaster()

}
