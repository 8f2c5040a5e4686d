/*
 * Room access to HseCategory, a tree whose rows name a Parent and a TopParent; '#' in both marks a
 * top-level row. Inserts replace rows with a clashing key.
 */
package com.lanrivio.qhsenc.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.lanrivio.qhsenc.data.remote.model.HseCategoryEnt

@Dao
interface HseCategoryEntDao {

    @Query("SELECT * FROM HseCategory where Parent = '#' And TopParent = '#' ORDER BY HSECategoryCode DESC")
    fun querySumberInspeksi(): MutableList<HseCategoryEnt>

    /**
     * Returns only rows whose Parent is '8', not deeper descendants.
     */
    @Query("SELECT * FROM HseCategory where Parent = '8' ORDER BY HSECategoryCode DESC")
    fun queryJenisTemuan(): MutableList<HseCategoryEnt>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertHseCategoryEnt(hseCategoryEnt: HseCategoryEnt)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllAssignToPIC(assignToPICList: List<HseCategoryEnt>)

    @Update
    fun updateAssignToPIC(assignToPIC: HseCategoryEnt)

    /**
     * Removes top-level rows only, so child rows such as those under '8' are kept.
     */
    @Query("DELETE FROM HseCategory where Parent = '#' AND TopParent = '#'")
    fun nukeSyncedHseCategoryPIC(tipe: String)

}
