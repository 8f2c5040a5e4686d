/*
 * Room access to WorkMaster rows scoped by project. Reads and deletes both match a ProyekID
 * prefix, so reloading one project leaves the others' rows.
 */
package com.lanrivio.qhsenc.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.lanrivio.qhsenc.data.remote.model.WorkMasterEnt

@Dao
interface WorkMasterDao {

    @Query("SELECT * FROM WorkMaster where ProyekID Like :proyekID || '%' ORDER BY ProyekID DESC")
    fun queryWorkMaster(proyekID: String): MutableList<WorkMasterEnt>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertWorkMaster(workMasterEnt: WorkMasterEnt)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllWorkMaster(workMasterList: List<WorkMasterEnt>)

    @Update
    fun updateWorkMaster(workMasterEnt: WorkMasterEnt)

    /**
     * This is a prefix delete: 'P1' also clears 'P10' and 'P12'.
     */
    @Query("DELETE FROM WorkMaster where ProyekID Like :proyekID || '%'")
    fun nukeSyncedWorkMaster(proyekID: String)

}
