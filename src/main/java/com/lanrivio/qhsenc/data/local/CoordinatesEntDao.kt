/*
 * Room access to the Coordinates table, whose rows of Type 'file' are tied to a header ID. Each
 * row carries Sync, Is_Edit and Is_Delete flags. The not-synced queries select rows with pending
 * local work, while the nuke deletes keep those rows and drop only clean synced ones. updateDocID
 * rewrites a document ID in place, so an ID can be swapped without reinserting the row.
 */
package com.lanrivio.qhsenc.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.lanrivio.qhsenc.data.remote.model.CoordinatesInqEnt
import io.reactivex.Single

@Dao
interface CoordinatesEntDao {

    @Query("SELECT * FROM Coordinates where Sync = 0 OR Is_Edit = 1 Or Is_Delete = 1 ORDER BY NonConformityDocumentID DESC")
    fun queryCoordinatesNotSynced(): Single<List<CoordinatesInqEnt>>

    /**
     * Rows flagged Is_Delete = 1 stay stored but are hidden here, although
     * queryCoordinatesNotSynced still returns them.
     */
    @Query("SELECT * FROM Coordinates where Is_Delete = 0 And Type = 'file' ORDER BY NonConformityDocumentID DESC")
    fun queryCoordinates(): Single<List<CoordinatesInqEnt>>

    /**
     * Only unsynced rows count. MAX yields SQL NULL when none match the header prefix.
     */
    @Query("Select Max(NonConformityDocumentID) As latestID From Coordinates where Sync = 0 And NonConformityHeaderID Like :headerID || '%'")
    fun getLatestNewOfflineID(headerID: String): String

    @Query("SELECT * FROM Coordinates where Type = 'file' And NonConformityHeaderID = :headerID ORDER BY NonConformityDocumentID DESC")
    fun queryCoordinatesByHeaderID(headerID: String): List<CoordinatesInqEnt>

    @Query("SELECT * FROM Coordinates where Sync = 0 And Is_Delete = 0 And Type = 'file' And NonConformityHeaderID = :headerID ORDER BY NonConformityDocumentID DESC")
    fun queryCoordinatesNotSyncedByHeaderID(headerID: String): List<CoordinatesInqEnt>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCoordinates(coordinatesEnt: CoordinatesInqEnt)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllCoordinates(coordinatesList: List<CoordinatesInqEnt>)

    @Update
    fun updateCoordinates(coordinatesEnt: CoordinatesInqEnt)

    @Query("UPDATE Coordinates SET NonConformityDocumentID = :newdocID WHERE NonConformityDocumentID = :oldDocID")
    fun updateDocID(oldDocID: String, newdocID: String)

    /**
     * There is no % in this pattern, so LIKE compares the whole value, ignoring ASCII case, unlike
     * the prefix matches elsewhere.
     */
    @Query("DELETE FROM Coordinates where Sync = 1 AND Is_Edit = 0 AND Is_Delete = 0 AND NonConformityHeaderID Like :headerID")
    fun nukeSynced(headerID: String)

    @Query("DELETE FROM Coordinates where Sync = 1 AND Is_Edit = 0 AND Is_Delete = 0  AND Type = 'file' AND NonConformityHeaderID = :headerID")
    fun nukeSyncedCoordinates(headerID: String)

    /**
     * Compares the argument with NonConformityDocumentID and ignores every sync flag.
     */
    @Query("DELETE FROM Coordinates where NonConformityDocumentID = :headerID")
    fun deleteAllCoordinate(headerID: String)

}
