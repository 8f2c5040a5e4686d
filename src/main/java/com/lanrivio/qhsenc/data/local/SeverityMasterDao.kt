/*
 * Room access to the SeverityMaster lookup table. It offers the list in descending SeverityCode
 * order, replacing inserts, an update matched by key and an unfiltered delete.
 */
package com.lanrivio.qhsenc.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.lanrivio.qhsenc.data.remote.model.SeverityMasterEnt

@Dao
interface SeverityMasterDao {

    @Query("SELECT * FROM SeverityMaster ORDER BY SeverityCode DESC")
    fun querySeverityMaster(): MutableList<SeverityMasterEnt>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSeverityMaster(severityMasterEnt: SeverityMasterEnt)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllSeverityMaster(severityMasterList: List<SeverityMasterEnt>)

    @Update
    fun updateSeverityMaster(severityMasterEnt: SeverityMasterEnt)

    @Query("DELETE FROM SeverityMaster")
    fun nukeSyncedSeverityMaster()

}
