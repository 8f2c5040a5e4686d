/*
 * Room access to finding pictures attached to a header, ordered by the sequence number NoUrut.
 * Is_Delete hides rows from reads and Sync = 0 marks rows still to upload. The MAX(NoUrut) queries
 * return the highest sequence number among unsynced rows. updateDocID renames the document ID of a
 * picture within one header.
 */
package com.lanrivio.qhsenc.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.lanrivio.qhsenc.data.remote.model.PictureFindingInqEnt
import io.reactivex.Single

@Dao
interface PictureFindingEntDao {

    @Query("SELECT * FROM PictureFindingInq where NonConformityHeaderID Like :headerID || '%' And Is_Delete = 0 ORDER BY NoUrut DESC")
    fun queryPictureFindingByHeaderID(headerID: String): List<PictureFindingInqEnt>

    /**
     * Counts pictures that are neither deleted nor edited for the header prefix.
     */
    @Query("SELECT Count(*) FROM PictureFindingInq where NonConformityHeaderID Like :headerID || '%' And Is_Delete = 0 And Is_Edit = 0")
    fun checkCountSynced(headerID: String): Int

    @Query("SELECT * FROM PictureFindingInq where Is_Delete = 0 ORDER BY NoUrut DESC")
    fun queryPictureFinding(): Single<List<PictureFindingInqEnt>>

    @Query("SELECT MAX(NoUrut) as latestID FROM PictureFindingInq where Sync = 0 And NonConformityHeaderID Like :headerID || '%'")
    fun getLatestNoUrut(headerID: String): Int

    @Query("SELECT * FROM PictureFindingInq where Sync = 0 And Is_Delete = 0")
    fun queryPictureFindingNotSynced(): MutableList<PictureFindingInqEnt>

    @Query("SELECT * FROM PictureFindingInq where Sync = 0 And Is_Delete = 0 And NonConformityHeaderID Like :headerID || '%'")
    fun queryPictureFindingByHeaderIDNotSynced(headerID: String): MutableList<PictureFindingInqEnt>

    /**
     * Only document IDs ending in 'offline' count, because LIKE '%offline' matches a suffix. ORDER
     * BY has no effect on the single MAX row.
     */
    @Query("SELECT MAX(NoUrut) as latestID FROM PictureFindingInq Where Sync = 0 And NonConformityDocumentID Like '%offline' ORDER BY NoUrut DESC")
    fun getLatestNewOfflineID(): String

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPictureFinding(pictureFindingEnt: PictureFindingInqEnt)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllPictureFinding(pictureFindingList: List<PictureFindingInqEnt>)

    @Update
    fun updatePictureFinding(pictureFindingEnt: PictureFindingInqEnt)

    @Query("UPDATE PictureFindingInq SET NonConformityDocumentID = :newdocID WHERE NonConformityDocumentID = :oldDocID AND NonConformityHeaderID = :headerID")
    fun updateDocID(headerID: String, oldDocID: String, newdocID: String)

    /**
     * This does not delete anything: it sets NoUrut to 0 and leaves the row and its flags in
     * place.
     */
    @Query("UPDATE PictureFindingInq SET NoUrut = 0 WHERE NonConformityDocumentID = :pictureID")
    fun updateDeletePic(pictureID: String)

    @Query("DELETE FROM PictureFindingInq where Sync = 1 AND Is_Edit = 0 AND Is_Delete = 0 AND NonConformityHeaderID Like :headerID || '%'")
    fun nukeSyncedPictureFinding(headerID: String)

    /**
     * Removes clean rows across all headers that are synced or belong to the literal header ID
     * 'Preview'.
     */
    @Query("DELETE FROM PictureFindingInq where (Sync = 1 OR NonConformityHeaderID = 'Preview') AND Is_Edit = 0 AND Is_Delete = 0")
    fun nukeSynced(headerID: String)

}
