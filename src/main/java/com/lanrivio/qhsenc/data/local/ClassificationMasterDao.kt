/*
 * Room access to the ClassificationMaster lookup table. It offers a list in descending
 * ClassificationCode order, single and bulk inserts that replace clashing rows, an update matched
 * by key, and a delete of every row.
 */
package com.lanrivio.qhsenc.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.lanrivio.qhsenc.data.remote.model.ClassificationMasterEnt

@Dao
interface ClassificationMasterDao {

    @Query("SELECT * FROM ClassificationMaster ORDER BY ClassificationCode DESC")
    fun queryClassificationMaster(): MutableList<ClassificationMasterEnt>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertClassificationMaster(classificationMasterEnt: ClassificationMasterEnt)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllClassificationMaster(classificationMasterList: List<ClassificationMasterEnt>)

    @Update
    fun updateClassificationMaster(classificationMasterEnt: ClassificationMasterEnt)

    /**
     * This delete has no filter, so every row goes, not only the synced ones.
     */
    @Query("DELETE FROM ClassificationMaster")
    fun nukeSyncedClassificationMaster()

}
