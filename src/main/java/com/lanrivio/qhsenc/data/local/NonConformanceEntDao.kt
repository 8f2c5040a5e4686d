/*
 * Room access to non-conformity header rows and to the LastUpdated bookkeeping table. Headers are
 * scoped by a ProyekID prefix and carry Sync, Is_Edit and Is_Delete flags. The upload queries
 * select rows with pending local work, the updateTo methods move a row between those states, and
 * the nuke deletes remove only clean synced rows. The other updates rewrite the task-status fields
 * or the document ID of a single header, matched by NonConformityHeaderID.
 */
package com.lanrivio.qhsenc.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Update
import androidx.sqlite.db.SupportSQLiteQuery
import com.lanrivio.qhsenc.data.remote.model.LastUpdatedEnt
import com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderInqEnt
import io.reactivex.Single

@Dao
interface NonConformanceEntDao {

    /**
     * assignTo may appear anywhere in AssignToDetail, because there is a % on both sides. Deleted
     * rows are not filtered out here, unlike in queryNCHeaderAllByProyek.
     */
    @Query("SELECT * FROM NonConformityHeaderInq where ProyekID Like :proyekID || '%' And AssignToDetail Like '%' || :assignTo || '%' ORDER BY NonConformityHeaderID DESC")
    fun queryNCHeaderAllByProyekTask(proyekID: String, assignTo: String) : MutableList<NonConformityHeaderInqEnt>

    @Query("SELECT * FROM NonConformityHeaderInq where ProyekID Like :proyekID || '%' And Is_Delete = 0 ORDER BY NonConformityHeaderID DESC")
    fun queryNCHeaderAllByProyek(proyekID: String) : MutableList<NonConformityHeaderInqEnt>

    /**
     * Runs SQL built by the caller. Room cannot check it at compile time, so the query must select
     * columns that fit NonConformityHeaderInqEnt.
     */
    @RawQuery
    fun queryNCHeaderAllByProyekRaw(query: SupportSQLiteQuery) : MutableList<NonConformityHeaderInqEnt>

    /**
     * Returns null when no row matches both the numeric ID and the document ID prefix.
     */
    @Query("SELECT * FROM NonConformityHeaderInq where NonConformityHeaderID = :id And NonConformityDocID Like :docID || '%'")
    fun queryNCHeaderExisting(id: Int, docID: String) : NonConformityHeaderInqEnt?

    @Query("SELECT * FROM NonConformityHeaderInq where ProyekID Like :proyekID || '%' And (Sync = 0 OR Is_Edit = 1 Or Is_Delete = 1) ORDER BY NonConformityHeaderID ASC")
    fun queryNCHeaderNotSynced(proyekID: String): MutableList<NonConformityHeaderInqEnt>

    /**
     * Limits the pending rows to those with a non-empty PDF_Path. A NULL PDF_Path also fails the
     * != test, so those rows are skipped.
     */
    @Query("SELECT * FROM NonConformityHeaderInq where ProyekID Like :proyekID || '%' And (Sync = 0 OR Is_Edit = 1 Or Is_Delete = 1) AND PDF_Path != ''")
    fun queryNCHeaderNotSyncedPDFForUpload(proyekID: String): MutableList<NonConformityHeaderInqEnt>

    @Query("SELECT * FROM NonConformityHeaderInq where Sync = 0 And Is_Edit = 0 And Is_Delete = 0 ORDER BY NonConformityHeaderID DESC")
    fun queryNCHeader(): Single<List<NonConformityHeaderInqEnt>>

    /**
     * Several rows may match the prefix; Room returns the first row, the one with the highest ID,
     * or null when none match.
     */
    @Query("SELECT * FROM LastUpdated where ProyekID Like :proyekID || '%' ORDER BY ID DESC")
    fun queryLastUpdated(proyekID: String) : LastUpdatedEnt?

    @Query("SELECT MAX(NonConformityHeaderID) as latestID FROM NonConformityHeaderInq where Sync = 0 And ProyekID Like :proyekID || '%' ORDER BY NonConformityHeaderID DESC")
    fun getLatestNewOfflineID(proyekID: String) : Int

    /**
     * Returns the largest NonConformityDetailID among unsynced headers whose header ID starts with
     * headerID. MAX gives SQL NULL when nothing matches.
     */
    @Query("SELECT MAX(NonConformityDetailID) as latestDetailID FROM NonConformityHeaderInq where Sync = 0 And NonConformityHeaderID Like :headerID || '%'")
    fun getLatestNewOfflineDetailID(headerID: String) : String

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertNCHeader(nonConformityHeaderInqEnt: NonConformityHeaderInqEnt)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllNCHeader(nonconformityList: List<NonConformityHeaderInqEnt>)

    @Update
    fun updateNCHeader(nonConformityHeaderInqEnt: NonConformityHeaderInqEnt)

    /**
     * The prefix filter here is on NonConformityDetailID, and rows with pending changes are kept.
     */
    @Query("DELETE FROM NonConformityHeaderInq where Sync = 1 AND Is_Edit = 0 AND Is_Delete = 0 AND NonConformityDetailID Like :headerID || '%'")
    fun nukeSyncedNCHeader(headerID: String)

    /**
     * Deletes one header by ID only when it has no pending flags; a flagged row stays as it is.
     */
    @Query("DELETE FROM NonConformityHeaderInq where Sync = 1 AND Is_Edit = 0 AND Is_Delete = 0 AND NonConformityHeaderID = :id")
    fun nukeSynced(id: Int)

    /**
     * A soft delete: the row stays, flagged for upload with Sync 0 and Is_Delete 1, so the
     * not-synced queries return it.
     */
    @Query("UPDATE NonConformityHeaderInq SET Is_Delete = 1, Sync = 0 WHERE NonConformityHeaderID = :id")
    fun updateToDeleted(id: Int)

    @Query("UPDATE NonConformityHeaderInq SET Sync = 0, Is_Delete = 0 WHERE NonConformityHeaderID = :id")
    fun updateToNotSynced(id: Int)

    /**
     * Marks the row as synced and clears the delete flag, so the nuke deletes can remove it once
     * Is_Edit is 0.
     */
    @Query("UPDATE NonConformityHeaderInq SET Sync = 1, Is_Delete = 0 WHERE NonConformityHeaderID = :id")
    fun updateToSynced(id: Int)

    /**
     * Writes the decline fields and the status in one statement. Room binds each column to the
     * parameter named in the SQL, so the pairing follows those names, not the order of the
     * arguments.
     */
    @Query("UPDATE NonConformityHeaderInq SET ProgressTask = :value4, ReasonDecline = :reason, DeclinedBy = :declinedBy, DeclinedDate = :declinedDate, Is_Task = :status, Progress = :progress, Value1 = :value3, Value2 = :value4, Value3 = :value5, Value4 = :value6, Value5 = :value7 WHERE NonConformityHeaderID = :id")
    fun declineTask(
            id: Int?, reason: String?, declinedBy: String?, declinedDate: String,
            status: Int?, progress: Int?, flag1: Int?, flag2: Int?,
            value1: String?, value2: String?, value3: String?, value4: String?,
            value5: String?, value6: String?, value7: String?)

    @Query("UPDATE NonConformityHeaderInq SET ProgressTask = :value4, ReasonDecline = :reason, DeclinedBy = :declinedBy, DeclinedDate = :declinedDate, Is_Task = :status, Progress = :progress, Value1 = :value3, Value2 = :value4, Value3 = :value5, Value4 = :value6, Value5 = :value6 WHERE NonConformityHeaderID = :id")
    fun updateProgress(
            id: Int?, reason: String?, declinedBy: String?, declinedDate: String,
            status: Int?, progress: Int?, flag1: Int?, flag2: Int?,
            value1: String?, value2: String?, value3: String?, value4: String?,
            value5: String?, value6: String?)

    /**
     * Updates nothing unless AssignTo also equals assignTo.
     */
    @Query("UPDATE NonConformityHeaderInq SET IsNotificationRead = 1 WHERE NonConformityHeaderID = :id AND AssignTo = :assignTo")
    fun updateProgressRead(id: Int?, assignTo: String?)

    /**
     * Sets fixed values: ProgressTask 20, Is_Task 9, Progress 0 and Value1 'REJECTED'.
     */
    @Query("UPDATE NonConformityHeaderInq SET RemarkReject = :reason, ProgressTask = 20, Is_Task = 9, Progress = 0, Value1 = 'REJECTED' WHERE NonConformityHeaderID = :id")
    fun updateProgressReject(id: Int?, reason: String?)

    /**
     * Like updateProgressRead, this changes the row only when AssignTo matches.
     */
    @Query("UPDATE NonConformityHeaderInq SET Is_Task = 1, Progress = 0, Value1 = 'ACCEPTED' WHERE NonConformityHeaderID = :id AND AssignTo = :assignTo")
    fun updateProgressAccept(id: Int?, assignTo: String?)

    /**
     * Swaps the document ID only while it still equals oldDocID, so repeating the call after the
     * swap updates nothing.
     */
    @Query("UPDATE NonConformityHeaderInq SET NonConformityDocID = :newdocID WHERE NonConformityHeaderID = :id AND NonConformityDocID = :oldDocID")
    fun updateDocID(id: Int?, oldDocID: String?, newdocID: String)

    @Query("Update NonConformityHeaderInq set PDF_Path = :path where NonConformityHeaderID = :id")
    fun updatePDFPath(id: Int, path: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertLastUpdated(lastUpdatedEnt: LastUpdatedEnt)

    @Update
    fun updateLastUpdated(lastUpdatedEnt: LastUpdatedEnt)

}
