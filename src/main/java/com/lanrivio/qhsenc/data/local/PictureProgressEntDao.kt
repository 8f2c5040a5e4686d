/*
 * Room access to progress pictures, like the finding-picture DAO but keyed by a
 * NonConformityDetailID prefix. Is_Delete hides rows from reads and Sync = 0 marks pending
 * uploads. MAX(NoUrut) over the unsynced rows gives the latest sequence number.
 */
package com.lanrivio.qhsenc.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.lanrivio.qhsenc.data.remote.model.PictureProgressInqEnt
import io.reactivex.Single

@Dao
interface PictureProgressEntDao {

    @Query("SELECT * FROM PictureProgressInq where NonConformityDetailID Like :detailID || '%' And Is_Delete = 0 ORDER BY NoUrut DESC")
    fun queryPictureProgressByDetailID(detailID: String): List<PictureProgressInqEnt>

    /**
     * Counts rows that are neither deleted nor edited; the prefix '7' also counts details '70' and
     * '71'.
     */
    @Query("SELECT Count(*) FROM PictureProgressInq where NonConformityDetailID Like :detailID || '%' And Is_Delete = 0 And Is_Edit = 0")
    fun checkCountSynced(detailID: String): Int

    @Query("SELECT * FROM PictureProgressInq where Is_Delete = 0 ORDER BY NoUrut DESC")
    fun queryPictureProgress(): Single<List<PictureProgressInqEnt>>

    @Query("SELECT MAX(NoUrut) as latestID FROM PictureProgressInq where Sync = 0 And NonConformityDetailID Like :detailID || '%'")
    fun getLatestNoUrut(detailID: String): Int

    @Query("SELECT * FROM PictureProgressInq where Sync = 0 And Is_Delete = 0")
    fun queryPictureProgressNotSynced(): MutableList<PictureProgressInqEnt>

    @Query("SELECT * FROM PictureProgressInq where Sync = 0 And Is_Delete = 0  And NonConformityDetailID Like :detailID || '%'")
    fun queryPictureFindingByDetailIDNotSynced(detailID: String): MutableList<PictureProgressInqEnt>

    /**
     * A suffix match on 'offline' across all details. ORDER BY has no effect on the single
     * aggregate row.
     */
    @Query("SELECT MAX(NoUrut) as latestID FROM PictureProgressInq Where Sync = 0 And NonConformityDocumentID Like '%offline' ORDER BY NoUrut DESC")
    fun getLatestNewOfflineID(): String

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPictureProgress(pictureProgressEnt: PictureProgressInqEnt)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllPictureProgress(pictureProgressList: MutableList<PictureProgressInqEnt>)

    @Update
    fun updatePictureProgress(pictureProgressEnt: PictureProgressInqEnt)

    /**
     * The detail ID must match exactly here, not as a prefix.
     */
    @Query("UPDATE PictureProgressInq SET NonConformityDocumentID = :newdocID WHERE NonConformityDocumentID = :oldDocID AND NonConformityDetailID = :detailID")
    fun updateDocID(detailID: String, oldDocID: String, newdocID: String)

    /**
     * This does not delete anything: it sets NoUrut to zero and leaves the flags alone.
     */
    @Query("UPDATE PictureProgressInq SET NoUrut = 0 WHERE NonConformityDocumentID = :pictureID")
    fun updateDeletePic(pictureID: String)

    @Query("DELETE FROM PictureProgressInq where Sync = 1 AND Is_Edit = 0 AND Is_Delete = 0 AND NonConformityDetailID Like :detailID || '%'")
    fun nukeSyncedPictureProgress(detailID: String)

    /**
     * Deletes clean synced rows of the detail prefix, plus clean 'Preview' rows whatever their
     * Sync flag. The parentheses make the detail filter apply only to the synced branch.
     */
    @Query("DELETE FROM PictureProgressInq where ((Sync = 1 AND NonConformityDetailID Like :detailID || '%') OR NonConformityDetailID = 'Preview') AND Is_Edit = 0 AND Is_Delete = 0")
    fun nukeSynced(detailID: String)

}
