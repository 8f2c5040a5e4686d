/*
 * Room access to the FailureEffectMaster lookup table. It holds two sets told apart by Type, 'HSE'
 * and 'QNC', and each set has its own query in descending FailureEffectCode order. Inserts replace
 * rows with a clashing key.
 */
package com.lanrivio.qhsenc.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.lanrivio.qhsenc.data.remote.model.FailureEffectMasterEnt

@Dao
interface FailureEffectMasterDao {

    @Query("SELECT * FROM FailureEffectMaster where Type = 'HSE' ORDER BY FailureEffectCode DESC")
    fun queryFailureEffectMasterHse(): MutableList<FailureEffectMasterEnt>

    @Query("SELECT * FROM FailureEffectMaster where Type = 'QNC' ORDER BY FailureEffectCode DESC")
    fun queryFailureEffectMasterQnc(): MutableList<FailureEffectMasterEnt>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFailureEffectMaster(failureEffectMasterEnt: FailureEffectMasterEnt)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllFailureEffectMaster(failureEffectMasterList: List<FailureEffectMasterEnt>)

    @Update
    fun updateFailureEffectMaster(failureEffectMasterEnt: FailureEffectMasterEnt)

    /**
     * Two overloads share this name: the one without arguments clears both types, and the other
     * clears only the given Type, such as 'QNC'.
     */
    @Query("DELETE FROM FailureEffectMaster")
    fun nukeSyncedFailureEffectMaster()

    @Query("DELETE FROM FailureEffectMaster where Type = :type")
    fun nukeSyncedFailureEffectMaster(type: String)

}
