/*
 * Room access to the AssignToPICInq table, whose rows are grouped by a Type column. The three
 * filtered queries pick type '2', '3' or '4', each in descending PICCode order. These reads are
 * blocking calls, and Room rejects them on the main thread unless the builder allows it.
 */
package com.lanrivio.qhsenc.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.lanrivio.qhsenc.data.remote.model.AssignToPICInqEnt

@Dao
interface AssignToPICInqEntDao {

    @Query("SELECT * FROM AssignToPICInq ORDER BY PICCode DESC")
    fun queryAssignToPIC(): MutableList<AssignToPICInqEnt>

    @Query("SELECT * FROM AssignToPICInq where Type == '2' ORDER BY PICCode DESC")
    fun querySiteManager(): MutableList<AssignToPICInqEnt>

    @Query("SELECT * FROM AssignToPICInq where Type == '3' ORDER BY PICCode DESC")
    fun queryProjectManager(): MutableList<AssignToPICInqEnt>

    @Query("SELECT * FROM AssignToPICInq where Type == '4' ORDER BY PICCode DESC")
    fun queryHseManagerInspector(): MutableList<AssignToPICInqEnt>

    /**
     * REPLACE deletes any row sharing the primary key before inserting, so reinserting a list
     * leaves no duplicates.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAssignToPIC(assignToPICEnt: AssignToPICInqEnt)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllAssignToPIC(assignToPICList: List<AssignToPICInqEnt>)

    @Update
    fun updateAssignToPIC(assignToPICEnt: AssignToPICInqEnt)

    /**
     * Only rows of the given Type are removed, so the other types survive a reload of one type.
     */
    @Query("DELETE FROM AssignToPICInq where Type = :tipe")
    fun nukeSyncedAssignToPIC(tipe: String)

}
