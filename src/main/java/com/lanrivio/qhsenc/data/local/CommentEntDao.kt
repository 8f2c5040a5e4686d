/*
 * Room access to cached comments, selected by a prefix of NonConformityDetailID. A comment with
 * Sync = 0 or Is_Edit = 1 holds local changes, and queryCommentUnsynced gathers those rows.
 * nukeSyncedComment deletes the untouched rows of a detail, and nukeSyncedDone deletes exactly the
 * rows it keeps.
 */
package com.lanrivio.qhsenc.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.lanrivio.qhsenc.data.remote.model.CommentsEnt
import io.reactivex.Single

@Dao
interface CommentEntDao {

    /**
     * A LIKE pattern with a trailing % matches a prefix, and SQLite LIKE ignores ASCII case, so
     * '12' matches '12', '120' and '12a'. The Single emits an empty list when nothing matches.
     */
    @Query("SELECT * FROM CommentsEnt where NonConformityDetailID Like :detailID || '%' ORDER BY NonConformityCommentID ASC")
    fun queryComment(detailID: String): Single<List<CommentsEnt>>

    /**
     * MAX yields SQL NULL when no unsynced comment matches, and ORDER BY has no effect on the
     * single aggregate row.
     */
    @Query("SELECT MAX(NonConformityCommentID) as latestID FROM CommentsEnt where Sync = 0 And NonConformityDetailID Like :headerID || '%' ORDER BY NonConformityCommentID ASC")
    fun getLatestNewOfflineID(headerID: String): String

    @Query("SELECT * FROM CommentsEnt where Flag2 = 2 And NonConformityDetailID Like :detailID || '%'")
    fun queryCommentLuar(detailID: String): List<CommentsEnt>

    @Query("SELECT * FROM CommentsEnt where Sync = 0 OR Is_Edit = 1 ORDER BY InspectionDate DESC")
    fun queryCommentUnsynced(): MutableList<CommentsEnt>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertComment(comment: CommentsEnt)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllComment(comments: List<CommentsEnt>)

    @Update
    fun updateComment(comment: CommentsEnt)

    @Query("DELETE FROM CommentsEnt where Sync = 1 AND Is_Edit = 0 AND NonConformityDetailID Like :headerID || '%'")
    fun nukeSyncedComment(headerID: String)

    @Query("DELETE FROM CommentsEnt where (Sync = 0 OR Is_Edit = 1) AND NonConformityDetailID Like :headerID || '%'")
    fun nukeSyncedDone(headerID: String)

}
