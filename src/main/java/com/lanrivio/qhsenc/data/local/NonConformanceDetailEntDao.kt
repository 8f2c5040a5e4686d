/*
 * Room access to NonConformityDetailInq rows; both list queries are returned as RxJava Singles.
 * Sync, Is_Edit and Is_Delete track local changes, and rows with Is_Task other than 0 are left out
 * of the upload query.
 */
package com.lanrivio.qhsenc.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.lanrivio.qhsenc.data.remote.model.NonConformityDetailInqEnt
import io.reactivex.Single

@Dao
interface NonConformanceDetailEntDao {

    @Query("SELECT * FROM NonConformityDetailInq where Is_Delete = 0 ORDER BY NonConformityDetailID DESC")
    fun queryNCDetail(): Single<List<NonConformityDetailInqEnt>>

    /**
     * Picks the rows that still need upload: unsynced, edited or soft-deleted, and only where
     * Is_Task is 0.
     */
    @Query("SELECT * FROM NonConformityDetailInq where (Sync = 0 OR Is_Edit = 1 Or Is_Delete = 1) AND Is_Task = 0 ORDER BY NonConformityDetailID DESC")
    fun queryNCDetailNotSynced(): Single<List<NonConformityDetailInqEnt>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertNCDetail(ncDetailInqEnt: NonConformityDetailInqEnt)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllNCDetail(nonconformityDetailList: List<NonConformityDetailInqEnt>)

    @Update
    fun updateNCDetail(ncDetailInqEnt: NonConformityDetailInqEnt)

    /**
     * Every row with pending changes is kept, so a refresh cannot drop unsent edits.
     */
    @Query("DELETE FROM NonConformityDetailInq where Sync = 1 AND Is_Edit = 0 AND Is_Delete = 0")
    fun nukeSyncedNCDetail()

}
