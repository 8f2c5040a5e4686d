/*
 * Keeps non-conformity findings (NonConformityHeaderInqEnt rows) and one LastUpdatedEnt timestamp
 * per project in step with Room. Local edits set isSyncPending to 1; the NotSynced queries then
 * collect those rows per project, updateToSynced clears the flag, and nukeSyncedNCHeader drops a
 * project's rows whose flag is 0 before fresh rows come in through insertAllNCHeader. Soft
 * deletion writes the text 'false' into Status, which the project listing and queryNCHeader leave
 * out. Every write is synchronous and runs in its own transaction. The two MIN helpers and
 * queryLastUpdated read their columns directly instead of through the shared converter.
 */
package com.lanrivio.qhsenc.data.local;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lanrivio.qhsenc.data.remote.model.LastUpdatedEnt;
import com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderInqEnt;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room access to NonConformityHeaderInqEnt (77 columns) and LastUpdatedEnt. Every query maps its rows
 * through the entity cursor converter that Room generates for the @RawQuery, instead of repeating
 * the column reads in each method.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NonConformanceEntDao_Impl implements NonConformanceEntDao {
  // Database that runs every query and owns the transaction each write opens.
  private final RoomDatabase __db;

  // Writes all 77 columns of a finding; shared by insertNCHeader and insertAllNCHeader.
  private final EntityInsertionAdapter<NonConformityHeaderInqEnt> __insertionAdapterOfNonConformityHeaderInqEnt;

  // Rewrites every column of the stored finding whose ID equals the entity's ID; used by
  // updateNCHeader.
  private final EntityDeletionOrUpdateAdapter<NonConformityHeaderInqEnt> __updateAdapterOfNonConformityHeaderInqEnt;

  // Inserts or replaces the last-updated row of a project; used by insertLastUpdated.
  private final EntityInsertionAdapter<LastUpdatedEnt> __insertionAdapterOfLastUpdatedEnt;

  // Updates the last-updated row found by ProjectCode; used by updateLastUpdated.
  private final EntityDeletionOrUpdateAdapter<LastUpdatedEnt> __updateAdapterOfLastUpdatedEnt;

  // Shared statements, one per method with fixed SQL, are borrowed with acquire() and handed back
  // with release() on every call so the same definition is reused; this one serves
  // nukeSyncedNCHeader.
  private final SharedSQLiteStatement __preparedStmtOfNukeSyncedNCHeader;

  // Serves nukeSynced, deleting one pending row by ID.
  private final SharedSQLiteStatement __preparedStmtOfNukeSynced;

  // Serves updateToDeleted, the soft delete.
  private final SharedSQLiteStatement __preparedStmtOfUpdateToDeleted;

  // Serves updateToNotSynced and, with the next field, toggles only the sync flag.
  private final SharedSQLiteStatement __preparedStmtOfUpdateToNotSynced;

  private final SharedSQLiteStatement __preparedStmtOfUpdateToSynced;

  // Serves declineTask; it differs from the updateProgress statement by also writing Reason and by
  // the TaskStatusID it forces.
  private final SharedSQLiteStatement __preparedStmtOfDeclineTask;

  private final SharedSQLiteStatement __preparedStmtOfUpdateProgress;

  // Serves updateProgressRead, the one status-style update that does not queue the row for sync.
  private final SharedSQLiteStatement __preparedStmtOfUpdateProgressRead;

  private final SharedSQLiteStatement __preparedStmtOfUpdateProgressReject;

  private final SharedSQLiteStatement __preparedStmtOfUpdateProgressAccept;

  // Serves updateDocID; the statement after it serves updatePDFPath.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDocID;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePDFPath;

  // Each adapter and shared statement supplies its SQL through createQuery and is kept for the
  // life of the DAO, so all later calls reuse these definitions.
  public NonConformanceEntDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // OR REPLACE means a finding that clashes with a stored one on a unique key replaces it
    // outright: the stored row, its isSyncPending flag included, becomes exactly the new entity,
    // so any local edits in the old row are lost.
    this.__insertionAdapterOfNonConformityHeaderInqEnt = new EntityInsertionAdapter<NonConformityHeaderInqEnt>(__db) {
      @Override
      public String createQuery() {
        // There are 77 positional placeholders, one per listed column, and bind() must fill
        // position n with the value of the n-th column in this list.
        return "INSERT OR REPLACE INTO `NonConformityHeaderInqEnt` (`ID`,`TdScheduleNewID`,`ProjectName`,`Tower`,`TowerID`,`Floor`,`FloorID`,`Zone`,`ZoneID`,`WorkCodeID`,`VendorID`,`Subject`,`Description`,`TaskStatusID`,`TaskStatusAdditionalID`,`AssignTo`,`SeverityID`,`SeverityReduceID`,`ClassificationID`,`CorrectiveSuggestion`,`NonConformaceFinding`,`DraftDate`,`OpenDate`,`InProgressDate`,`TargetDate`,`ResolvedDate`,`ClosedDate`,`Creator`,`WorkDescription`,`Type`,`TaskStatus`,`TaskStatusAditional`,`DetailID`,`DocID`,`OnlinePath`,`AssignToName`,`ProjectCode`,`FlagNew`,`CreatedDate`,`CauseDescription`,`PicVendor`,`PreventiveAction`,`isSyncPending`,`InspectionDate`,`HseManagerID`,`InspectorID`,`ProjectManagerID`,`SiteManagerID`,`InspectedLocation`,`InspectionSourceID`,`InspectionFindingTypeID`,`FollowUpDocumentation`,`isStopWork`,`Status`,`Keputusan`,`TargetTime`,`Reason`,`isRead`,`Kd_TransNonConformity`,`FlagPekerjaan`,`CreatorName`,`isInspeksiPositif`,`NonConformanceFindingValue`,`DraftDateValue`,`WorkCodeIDValue`,`FloorIDValue`,`ZoneIDValue`,`TargetDateValue`,`AssignToValue`,`VendorIDValue`,`TypeValue`,`DescriptionValue`,`CauseDescriptionValue`,`CorrectiveSuggestionValue`,`PicVendorValue`,`PreventiveActionValue`,`InspectionDateValue`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NonConformityHeaderInqEnt value) {
        // ID, TdScheduleNewID, VendorID, TaskStatusID, TaskStatusAdditionalID, SeverityID,
        // SeverityReduceID, ClassificationID, isRead, isInspeksiPositif and VendorIDValue are
        // bound with bindLong, the rest with bindString; a null boxed value must go through
        // bindNull since there is nothing to unbox.
        if (value.getID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getID());
        }
        if (value.getTdScheduleNewID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getTdScheduleNewID());
        }
        if (value.getProjectName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProjectName());
        }
        if (value.getTower() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTower());
        }
        if (value.getTowerID() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTowerID());
        }
        if (value.getFloor() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFloor());
        }
        if (value.getFloorID() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFloorID());
        }
        if (value.getZone() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getZone());
        }
        if (value.getZoneID() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getZoneID());
        }
        if (value.getWorkCodeID() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getWorkCodeID());
        }
        if (value.getVendorID() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getVendorID());
        }
        if (value.getSubject() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSubject());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDescription());
        }
        if (value.getTaskStatusID() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getTaskStatusID());
        }
        if (value.getTaskStatusAdditionalID() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getTaskStatusAdditionalID());
        }
        if (value.getAssignTo() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getAssignTo());
        }
        if (value.getSeverityID() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getSeverityID());
        }
        if (value.getSeverityReduceID() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getSeverityReduceID());
        }
        if (value.getClassificationID() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getClassificationID());
        }
        if (value.getCorrectiveSuggestion() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getCorrectiveSuggestion());
        }
        if (value.getNonConformaceFinding() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getNonConformaceFinding());
        }
        if (value.getDraftDate() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getDraftDate());
        }
        if (value.getOpenDate() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getOpenDate());
        }
        if (value.getInProgressDate() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getInProgressDate());
        }
        if (value.getTargetDate() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getTargetDate());
        }
        if (value.getResolvedDate() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getResolvedDate());
        }
        if (value.getClosedDate() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getClosedDate());
        }
        if (value.getCreator() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getCreator());
        }
        if (value.getWorkDescription() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getWorkDescription());
        }
        if (value.getType() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getType());
        }
        if (value.getTaskStatus() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getTaskStatus());
        }
        if (value.getTaskStatusAditional() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getTaskStatusAditional());
        }
        if (value.getDetailID() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getDetailID());
        }
        if (value.getDocID() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getDocID());
        }
        if (value.getOnlinePath() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getOnlinePath());
        }
        if (value.getAssignToName() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getAssignToName());
        }
        if (value.getProjectCode() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getProjectCode());
        }
        if (value.getFlagNew() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getFlagNew());
        }
        if (value.getCreatedDate() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getCreatedDate());
        }
        if (value.getCauseDescription() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getCauseDescription());
        }
        if (value.getPicVendor() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getPicVendor());
        }
        if (value.getPreventiveAction() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getPreventiveAction());
        }
        // isSyncPending is a primitive boolean and never null: it is stored as 1 for true and 0
        // for false, the two values the sync queries and deletes compare against.
        final int _tmp;
        _tmp = value.isSyncPending() ? 1 : 0;
        stmt.bindLong(43, _tmp);
        if (value.getInspectionDate() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getInspectionDate());
        }
        if (value.getHseManagerID() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getHseManagerID());
        }
        if (value.getInspectorID() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getInspectorID());
        }
        if (value.getProjectManagerID() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getProjectManagerID());
        }
        if (value.getSiteManagerID() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getSiteManagerID());
        }
        if (value.getInspectedLocation() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getInspectedLocation());
        }
        if (value.getInspectionSourceID() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getInspectionSourceID());
        }
        if (value.getInspectionFindingTypeID() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getInspectionFindingTypeID());
        }
        if (value.getFollowUpDocumentation() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.getFollowUpDocumentation());
        }
        // isStopWork returns a String, so this column is bound as text, while isRead and
        // isInspeksiPositif below are bound as numbers.
        if (value.isStopWork() == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, value.isStopWork());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, value.getStatus());
        }
        if (value.getKeputusan() == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, value.getKeputusan());
        }
        if (value.getTargetTime() == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindString(56, value.getTargetTime());
        }
        if (value.getReason() == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindString(57, value.getReason());
        }
        if (value.isRead() == null) {
          stmt.bindNull(58);
        } else {
          stmt.bindLong(58, value.isRead());
        }
        if (value.getKd_TransNonConformity() == null) {
          stmt.bindNull(59);
        } else {
          stmt.bindString(59, value.getKd_TransNonConformity());
        }
        if (value.getFlagPekerjaan() == null) {
          stmt.bindNull(60);
        } else {
          stmt.bindString(60, value.getFlagPekerjaan());
        }
        if (value.getCreatorName() == null) {
          stmt.bindNull(61);
        } else {
          stmt.bindString(61, value.getCreatorName());
        }
        if (value.isInspeksiPositif() == null) {
          stmt.bindNull(62);
        } else {
          stmt.bindLong(62, value.isInspeksiPositif());
        }
        // Positions 63 to 77 hold the *Value columns; on reading they are set through setters
        // rather than the constructor, but here their order must still follow the column list.
        if (value.getNonConformanceFindingValue() == null) {
          stmt.bindNull(63);
        } else {
          stmt.bindString(63, value.getNonConformanceFindingValue());
        }
        if (value.getDraftDateValue() == null) {
          stmt.bindNull(64);
        } else {
          stmt.bindString(64, value.getDraftDateValue());
        }
        if (value.getWorkCodeIDValue() == null) {
          stmt.bindNull(65);
        } else {
          stmt.bindString(65, value.getWorkCodeIDValue());
        }
        if (value.getFloorIDValue() == null) {
          stmt.bindNull(66);
        } else {
          stmt.bindString(66, value.getFloorIDValue());
        }
        if (value.getZoneIDValue() == null) {
          stmt.bindNull(67);
        } else {
          stmt.bindString(67, value.getZoneIDValue());
        }
        if (value.getTargetDateValue() == null) {
          stmt.bindNull(68);
        } else {
          stmt.bindString(68, value.getTargetDateValue());
        }
        if (value.getAssignToValue() == null) {
          stmt.bindNull(69);
        } else {
          stmt.bindString(69, value.getAssignToValue());
        }
        // VendorIDValue is the only *Value column bound as an integer.
        if (value.getVendorIDValue() == null) {
          stmt.bindNull(70);
        } else {
          stmt.bindLong(70, value.getVendorIDValue());
        }
        if (value.getTypeValue() == null) {
          stmt.bindNull(71);
        } else {
          stmt.bindString(71, value.getTypeValue());
        }
        if (value.getDescriptionValue() == null) {
          stmt.bindNull(72);
        } else {
          stmt.bindString(72, value.getDescriptionValue());
        }
        if (value.getCauseDescriptionValue() == null) {
          stmt.bindNull(73);
        } else {
          stmt.bindString(73, value.getCauseDescriptionValue());
        }
        if (value.getCorrectiveSuggestionValue() == null) {
          stmt.bindNull(74);
        } else {
          stmt.bindString(74, value.getCorrectiveSuggestionValue());
        }
        if (value.getPicVendorValue() == null) {
          stmt.bindNull(75);
        } else {
          stmt.bindString(75, value.getPicVendorValue());
        }
        if (value.getPreventiveActionValue() == null) {
          stmt.bindNull(76);
        } else {
          stmt.bindString(76, value.getPreventiveActionValue());
        }
        if (value.getInspectionDateValue() == null) {
          stmt.bindNull(77);
        } else {
          stmt.bindString(77, value.getInspectionDateValue());
        }
      }
    };
    // Same 77 bindings as the insert plus the ID again at 78 for the WHERE clause, so the update
    // can only write a row's ID back onto itself and never moves it to a new ID. UPDATE OR ABORT
    // ends just this statement with an error on a constraint clash.
    this.__updateAdapterOfNonConformityHeaderInqEnt = new EntityDeletionOrUpdateAdapter<NonConformityHeaderInqEnt>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `NonConformityHeaderInqEnt` SET `ID` = ?,`TdScheduleNewID` = ?,`ProjectName` = ?,`Tower` = ?,`TowerID` = ?,`Floor` = ?,`FloorID` = ?,`Zone` = ?,`ZoneID` = ?,`WorkCodeID` = ?,`VendorID` = ?,`Subject` = ?,`Description` = ?,`TaskStatusID` = ?,`TaskStatusAdditionalID` = ?,`AssignTo` = ?,`SeverityID` = ?,`SeverityReduceID` = ?,`ClassificationID` = ?,`CorrectiveSuggestion` = ?,`NonConformaceFinding` = ?,`DraftDate` = ?,`OpenDate` = ?,`InProgressDate` = ?,`TargetDate` = ?,`ResolvedDate` = ?,`ClosedDate` = ?,`Creator` = ?,`WorkDescription` = ?,`Type` = ?,`TaskStatus` = ?,`TaskStatusAditional` = ?,`DetailID` = ?,`DocID` = ?,`OnlinePath` = ?,`AssignToName` = ?,`ProjectCode` = ?,`FlagNew` = ?,`CreatedDate` = ?,`CauseDescription` = ?,`PicVendor` = ?,`PreventiveAction` = ?,`isSyncPending` = ?,`InspectionDate` = ?,`HseManagerID` = ?,`InspectorID` = ?,`ProjectManagerID` = ?,`SiteManagerID` = ?,`InspectedLocation` = ?,`InspectionSourceID` = ?,`InspectionFindingTypeID` = ?,`FollowUpDocumentation` = ?,`isStopWork` = ?,`Status` = ?,`Keputusan` = ?,`TargetTime` = ?,`Reason` = ?,`isRead` = ?,`Kd_TransNonConformity` = ?,`FlagPekerjaan` = ?,`CreatorName` = ?,`isInspeksiPositif` = ?,`NonConformanceFindingValue` = ?,`DraftDateValue` = ?,`WorkCodeIDValue` = ?,`FloorIDValue` = ?,`ZoneIDValue` = ?,`TargetDateValue` = ?,`AssignToValue` = ?,`VendorIDValue` = ?,`TypeValue` = ?,`DescriptionValue` = ?,`CauseDescriptionValue` = ?,`CorrectiveSuggestionValue` = ?,`PicVendorValue` = ?,`PreventiveActionValue` = ?,`InspectionDateValue` = ? WHERE `ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NonConformityHeaderInqEnt value) {
        // Positions 1 to 77 mirror the insert adapter's bind exactly; a change to one must be
        // copied to the other or the two will write different columns.
        if (value.getID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getID());
        }
        if (value.getTdScheduleNewID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getTdScheduleNewID());
        }
        if (value.getProjectName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProjectName());
        }
        if (value.getTower() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTower());
        }
        if (value.getTowerID() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTowerID());
        }
        if (value.getFloor() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFloor());
        }
        if (value.getFloorID() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFloorID());
        }
        if (value.getZone() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getZone());
        }
        if (value.getZoneID() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getZoneID());
        }
        if (value.getWorkCodeID() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getWorkCodeID());
        }
        if (value.getVendorID() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getVendorID());
        }
        if (value.getSubject() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSubject());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDescription());
        }
        if (value.getTaskStatusID() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getTaskStatusID());
        }
        if (value.getTaskStatusAdditionalID() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getTaskStatusAdditionalID());
        }
        if (value.getAssignTo() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getAssignTo());
        }
        if (value.getSeverityID() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getSeverityID());
        }
        if (value.getSeverityReduceID() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getSeverityReduceID());
        }
        if (value.getClassificationID() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getClassificationID());
        }
        if (value.getCorrectiveSuggestion() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getCorrectiveSuggestion());
        }
        if (value.getNonConformaceFinding() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getNonConformaceFinding());
        }
        if (value.getDraftDate() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getDraftDate());
        }
        if (value.getOpenDate() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getOpenDate());
        }
        if (value.getInProgressDate() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getInProgressDate());
        }
        if (value.getTargetDate() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getTargetDate());
        }
        if (value.getResolvedDate() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getResolvedDate());
        }
        if (value.getClosedDate() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getClosedDate());
        }
        if (value.getCreator() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getCreator());
        }
        if (value.getWorkDescription() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getWorkDescription());
        }
        if (value.getType() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getType());
        }
        if (value.getTaskStatus() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getTaskStatus());
        }
        if (value.getTaskStatusAditional() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getTaskStatusAditional());
        }
        if (value.getDetailID() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getDetailID());
        }
        if (value.getDocID() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getDocID());
        }
        if (value.getOnlinePath() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getOnlinePath());
        }
        if (value.getAssignToName() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getAssignToName());
        }
        if (value.getProjectCode() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getProjectCode());
        }
        if (value.getFlagNew() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getFlagNew());
        }
        if (value.getCreatedDate() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getCreatedDate());
        }
        if (value.getCauseDescription() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getCauseDescription());
        }
        if (value.getPicVendor() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getPicVendor());
        }
        if (value.getPreventiveAction() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getPreventiveAction());
        }
        // Same 0/1 encoding as the insert adapter.
        final int _tmp;
        _tmp = value.isSyncPending() ? 1 : 0;
        stmt.bindLong(43, _tmp);
        if (value.getInspectionDate() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getInspectionDate());
        }
        if (value.getHseManagerID() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getHseManagerID());
        }
        if (value.getInspectorID() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getInspectorID());
        }
        if (value.getProjectManagerID() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getProjectManagerID());
        }
        if (value.getSiteManagerID() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getSiteManagerID());
        }
        if (value.getInspectedLocation() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getInspectedLocation());
        }
        if (value.getInspectionSourceID() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getInspectionSourceID());
        }
        if (value.getInspectionFindingTypeID() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getInspectionFindingTypeID());
        }
        if (value.getFollowUpDocumentation() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.getFollowUpDocumentation());
        }
        if (value.isStopWork() == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, value.isStopWork());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, value.getStatus());
        }
        if (value.getKeputusan() == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, value.getKeputusan());
        }
        if (value.getTargetTime() == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindString(56, value.getTargetTime());
        }
        if (value.getReason() == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindString(57, value.getReason());
        }
        if (value.isRead() == null) {
          stmt.bindNull(58);
        } else {
          stmt.bindLong(58, value.isRead());
        }
        if (value.getKd_TransNonConformity() == null) {
          stmt.bindNull(59);
        } else {
          stmt.bindString(59, value.getKd_TransNonConformity());
        }
        if (value.getFlagPekerjaan() == null) {
          stmt.bindNull(60);
        } else {
          stmt.bindString(60, value.getFlagPekerjaan());
        }
        if (value.getCreatorName() == null) {
          stmt.bindNull(61);
        } else {
          stmt.bindString(61, value.getCreatorName());
        }
        if (value.isInspeksiPositif() == null) {
          stmt.bindNull(62);
        } else {
          stmt.bindLong(62, value.isInspeksiPositif());
        }
        if (value.getNonConformanceFindingValue() == null) {
          stmt.bindNull(63);
        } else {
          stmt.bindString(63, value.getNonConformanceFindingValue());
        }
        if (value.getDraftDateValue() == null) {
          stmt.bindNull(64);
        } else {
          stmt.bindString(64, value.getDraftDateValue());
        }
        if (value.getWorkCodeIDValue() == null) {
          stmt.bindNull(65);
        } else {
          stmt.bindString(65, value.getWorkCodeIDValue());
        }
        if (value.getFloorIDValue() == null) {
          stmt.bindNull(66);
        } else {
          stmt.bindString(66, value.getFloorIDValue());
        }
        if (value.getZoneIDValue() == null) {
          stmt.bindNull(67);
        } else {
          stmt.bindString(67, value.getZoneIDValue());
        }
        if (value.getTargetDateValue() == null) {
          stmt.bindNull(68);
        } else {
          stmt.bindString(68, value.getTargetDateValue());
        }
        if (value.getAssignToValue() == null) {
          stmt.bindNull(69);
        } else {
          stmt.bindString(69, value.getAssignToValue());
        }
        if (value.getVendorIDValue() == null) {
          stmt.bindNull(70);
        } else {
          stmt.bindLong(70, value.getVendorIDValue());
        }
        if (value.getTypeValue() == null) {
          stmt.bindNull(71);
        } else {
          stmt.bindString(71, value.getTypeValue());
        }
        if (value.getDescriptionValue() == null) {
          stmt.bindNull(72);
        } else {
          stmt.bindString(72, value.getDescriptionValue());
        }
        if (value.getCauseDescriptionValue() == null) {
          stmt.bindNull(73);
        } else {
          stmt.bindString(73, value.getCauseDescriptionValue());
        }
        if (value.getCorrectiveSuggestionValue() == null) {
          stmt.bindNull(74);
        } else {
          stmt.bindString(74, value.getCorrectiveSuggestionValue());
        }
        if (value.getPicVendorValue() == null) {
          stmt.bindNull(75);
        } else {
          stmt.bindString(75, value.getPicVendorValue());
        }
        if (value.getPreventiveActionValue() == null) {
          stmt.bindNull(76);
        } else {
          stmt.bindString(76, value.getPreventiveActionValue());
        }
        if (value.getInspectionDateValue() == null) {
          stmt.bindNull(77);
        } else {
          stmt.bindString(77, value.getInspectionDateValue());
        }
        // Position 78 selects the row; a null ID binds NULL, `ID` = NULL is never true, and the
        // update then changes nothing.
        if (value.getID() == null) {
          stmt.bindNull(78);
        } else {
          stmt.bindLong(78, value.getID());
        }
      }
    };
    // A clash on a unique key replaces the project's stored timestamp row instead of failing.
    this.__insertionAdapterOfLastUpdatedEnt = new EntityInsertionAdapter<LastUpdatedEnt>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `LastUpdatedEnt` (`ProjectCode`,`LastUpdatedTime`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LastUpdatedEnt value) {
        if (value.getProjectCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getProjectCode());
        }
        if (value.getLastUpdatedTime() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLastUpdatedTime());
        }
      }
    };
    // ProjectCode is bound as the new value at 1 and again at 3 to find the row, so a project with
    // no row yet gets none through this path.
    this.__updateAdapterOfLastUpdatedEnt = new EntityDeletionOrUpdateAdapter<LastUpdatedEnt>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `LastUpdatedEnt` SET `ProjectCode` = ?,`LastUpdatedTime` = ? WHERE `ProjectCode` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LastUpdatedEnt value) {
        if (value.getProjectCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getProjectCode());
        }
        if (value.getLastUpdatedTime() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLastUpdatedTime());
        }
        if (value.getProjectCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProjectCode());
        }
      }
    };
    // Removes one project's rows with no pending local change (isSyncPending = 0) and keeps those
    // still waiting for upload; rows of other projects stay.
    this.__preparedStmtOfNukeSyncedNCHeader = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM NonConformityHeaderInqEnt WHERE isSyncPending = 0 AND ProjectCode = ?";
        return _query;
      }
    };
    // Deletes by ID only while the row's flag is 1; a row whose flag is 0 is kept.
    this.__preparedStmtOfNukeSynced = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM NonConformityHeaderInqEnt WHERE ID = ? AND isSyncPending = 1";
        return _query;
      }
    };
    // Soft delete: Status becomes the text 'false' and the row is queued for sync. The row stays
    // in the table so the deletion can be uploaded, while the Status filters in the listing
    // queries hide it.
    this.__preparedStmtOfUpdateToDeleted = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE NonConformityHeaderInqEnt SET Status = 'false', isSyncPending = 1 WHERE ID = ?";
        return _query;
      }
    };
    // This and the next statement change only isSyncPending; every other column keeps its stored
    // value.
    this.__preparedStmtOfUpdateToNotSynced = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE NonConformityHeaderInqEnt SET isSyncPending = 1 WHERE ID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateToSynced = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE NonConformityHeaderInqEnt SET isSyncPending = 0 WHERE ID = ?";
        return _query;
      }
    };
    // Writes the edited fields and Reason, forces TaskStatusID to 5 and queues the row for sync.
    // ID and DetailID must both match, so a row with the same ID but another DetailID is left
    // alone.
    this.__preparedStmtOfDeclineTask = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE NonConformityHeaderInqEnt SET Description = ?, TargetDate = ?, VendorID = ?, SeverityID = ?, SeverityReduceID = ?, ClassificationID = ?, Subject = ?, NonConformaceFinding = ?, CauseDescription = ?, CorrectiveSuggestion = ?, PicVendor = ?, PreventiveAction = ?, Reason = ?, TaskStatusID = 5, isSyncPending = 1 WHERE ID = ? AND DetailID = ?";
        return _query;
      }
    };
    // Same fields as the decline statement minus Reason, which keeps its stored value, with
    // TaskStatusID forced to 3.
    this.__preparedStmtOfUpdateProgress = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE NonConformityHeaderInqEnt SET Description = ?, TargetDate = ?, VendorID = ?, SeverityID = ?, SeverityReduceID = ?, ClassificationID = ?, Subject = ?, NonConformaceFinding = ?, CauseDescription = ?, CorrectiveSuggestion = ?, PicVendor = ?, PreventiveAction = ?, TaskStatusID = 3, isSyncPending = 1 WHERE ID = ? AND DetailID = ?";
        return _query;
      }
    };
    // Sets isRead without touching isSyncPending, so marking a row read never queues it for
    // upload.
    this.__preparedStmtOfUpdateProgressRead = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE NonConformityHeaderInqEnt SET isRead = 1 WHERE ID = ? AND DetailID = ?";
        return _query;
      }
    };
    // Sets both status columns to 1 and queues the row for sync.
    this.__preparedStmtOfUpdateProgressReject = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE NonConformityHeaderInqEnt SET TaskStatusID = 1, TaskStatusAdditionalID = 1, isSyncPending = 1 WHERE ID = ? AND DetailID = ?";
        return _query;
      }
    };
    // Sets TaskStatusID to 4 and queues the row; TaskStatusAdditionalID keeps its stored value.
    this.__preparedStmtOfUpdateProgressAccept = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE NonConformityHeaderInqEnt SET TaskStatusID = 4, isSyncPending = 1 WHERE ID = ? AND DetailID = ?";
        return _query;
      }
    };
    // Sets DocID on the row matching both keys and leaves isSyncPending as it is.
    this.__preparedStmtOfUpdateDocID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE NonConformityHeaderInqEnt SET DocID = ? WHERE ID = ? AND DetailID = ?";
        return _query;
      }
    };
    // Matches by ID alone, unlike the DetailID-scoped updates, and leaves isSyncPending as it is.
    this.__preparedStmtOfUpdatePDFPath = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE NonConformityHeaderInqEnt SET OnlinePath = ? WHERE ID = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertNCHeader(final NonConformityHeaderInqEnt nonConformityHeaderInqEnt) {
    // Room's guard that this blocking call is not made inside a suspending transaction; every
    // write and query below starts with it, except the Rx query.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the insert
      // back.
      __insertionAdapterOfNonConformityHeaderInqEnt.insert(nonConformityHeaderInqEnt);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAllNCHeader(final List<NonConformityHeaderInqEnt> nonconformityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The batch is stored in one transaction: either every finding is written or, if one fails,
      // none are. An empty list writes nothing.
      __insertionAdapterOfNonConformityHeaderInqEnt.insert(nonconformityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateNCHeader(final NonConformityHeaderInqEnt nonConformityHeaderInqEnt) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of changed rows that handle() returns is dropped; a finding whose ID is not
      // stored is not written and raises no error, so new findings must go through insertNCHeader.
      __updateAdapterOfNonConformityHeaderInqEnt.handle(nonConformityHeaderInqEnt);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertLastUpdated(final LastUpdatedEnt lastUpdatedEnt) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Writes the project's timestamp, replacing any row it clashes with.
      __insertionAdapterOfLastUpdatedEnt.insert(lastUpdatedEnt);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateLastUpdated(final LastUpdatedEnt lastUpdatedEnt) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Changes nothing when the project has no timestamp row yet.
      __updateAdapterOfLastUpdatedEnt.handle(lastUpdatedEnt);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void nukeSyncedNCHeader(final String ProjectCode) {
    __db.assertNotSuspendingTransaction();
    // Borrowed before binding and returned in finally after endTransaction, so the statement is
    // reusable even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeSyncedNCHeader.acquire();
    int _argIndex = 1;
    // A null ProjectCode binds NULL, and ProjectCode = NULL matches no row, so nothing is deleted.
    if (ProjectCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, ProjectCode);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfNukeSyncedNCHeader.release(_stmt);
    }
  }

  // Example: with a pending row of ID -3, nukeSynced(-3) deletes it, while a row with that ID
  // whose flag is already 0 would stay.
  @Override
  public void nukeSynced(final int ID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeSynced.acquire();
    int _argIndex = 1;
    // ID is a primitive int, so there is no null branch.
    _stmt.bindLong(_argIndex, ID);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfNukeSynced.release(_stmt);
    }
  }

  // Example: on a row with ID -3, updateToDeleted(-3) leaves Status 'false' and isSyncPending 1,
  // so queryNCHeaderAllByProyek skips it while queryNCHeaderNotSynced still returns it for upload.
  @Override
  public void updateToDeleted(final int ID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateToDeleted.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, ID);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateToDeleted.release(_stmt);
    }
  }

  // Queues the row for upload without changing any data column.
  @Override
  public void updateToNotSynced(final int ID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateToNotSynced.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, ID);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateToNotSynced.release(_stmt);
    }
  }

  // Clears the pending flag, after which nukeSyncedNCHeader may delete the row.
  @Override
  public void updateToSynced(final int ID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateToSynced.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, ID);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateToSynced.release(_stmt);
    }
  }

  // ID binds to placeholder 1 and DetailID to 2; a null for either binds NULL, which matches no
  // row.
  @Override
  public void updateProgressRead(final Integer ID, final String DetailID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProgressRead.acquire();
    int _argIndex = 1;
    if (ID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, ID);
    }
    _argIndex = 2;
    if (DetailID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, DetailID);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateProgressRead.release(_stmt);
    }
  }

  // The status change and the sync flag are written in one statement, so they cannot be applied
  // separately.
  @Override
  public void updateProgressReject(final Integer ID, final String DetailID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProgressReject.acquire();
    int _argIndex = 1;
    if (ID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, ID);
    }
    _argIndex = 2;
    if (DetailID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, DetailID);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateProgressReject.release(_stmt);
    }
  }

  // Same binding layout as updateProgressReject: ID at 1 and DetailID at 2.
  @Override
  public void updateProgressAccept(final Integer ID, final String DetailID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProgressAccept.acquire();
    int _argIndex = 1;
    if (ID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, ID);
    }
    _argIndex = 2;
    if (DetailID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, DetailID);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateProgressAccept.release(_stmt);
    }
  }

  // Binding follows the SQL's placeholder order, not the parameter list: the 13 SET values go to 1
  // to 13 and the keys ID and DetailID to 14 and 15, though they come first in the signature.
  // Example: declineTask(7, "12", ...) binds 7 at 14 and "12" at 15.
  @Override
  public void declineTask(final Integer ID, final String DetailID, final String Description, final String TargetDate, final Integer VendorID, final Integer SeverityID, final Integer SeverityReduceID, final Integer ClassificationID, final String Subject, final String NonConformaceFinding, final String CauseDescription, final String CorrectiveSuggestion, final String PicVendor, final String PreventiveAction, final String Reason) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeclineTask.acquire();
    int _argIndex = 1;
    if (Description == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, Description);
    }
    _argIndex = 2;
    if (TargetDate == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, TargetDate);
    }
    _argIndex = 3;
    // Integer arguments bind as longs, and a null one binds NULL, which clears that column on the
    // row.
    if (VendorID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, VendorID);
    }
    _argIndex = 4;
    if (SeverityID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, SeverityID);
    }
    _argIndex = 5;
    if (SeverityReduceID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, SeverityReduceID);
    }
    _argIndex = 6;
    if (ClassificationID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, ClassificationID);
    }
    _argIndex = 7;
    if (Subject == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, Subject);
    }
    _argIndex = 8;
    if (NonConformaceFinding == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, NonConformaceFinding);
    }
    _argIndex = 9;
    if (CauseDescription == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, CauseDescription);
    }
    _argIndex = 10;
    if (CorrectiveSuggestion == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, CorrectiveSuggestion);
    }
    _argIndex = 11;
    if (PicVendor == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, PicVendor);
    }
    _argIndex = 12;
    if (PreventiveAction == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, PreventiveAction);
    }
    _argIndex = 13;
    // Reason is the last SET value, placeholder 13, just before the keys.
    if (Reason == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, Reason);
    }
    _argIndex = 14;
    if (ID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, ID);
    }
    _argIndex = 15;
    if (DetailID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, DetailID);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeclineTask.release(_stmt);
    }
  }

  // Same layout as declineTask without Reason: 12 SET values at 1 to 12, ID at 13 and DetailID at
  // 14.
  @Override
  public void updateProgress(final Integer ID, final String DetailID, final String Description, final String TargetDate, final Integer VendorID, final Integer SeverityID, final Integer SeverityReduceID, final Integer ClassificationID, final String Subject, final String NonConformaceFinding, final String CauseDescription, final String CorrectiveSuggestion, final String PicVendor, final String PreventiveAction) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProgress.acquire();
    int _argIndex = 1;
    if (Description == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, Description);
    }
    _argIndex = 2;
    if (TargetDate == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, TargetDate);
    }
    _argIndex = 3;
    if (VendorID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, VendorID);
    }
    _argIndex = 4;
    if (SeverityID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, SeverityID);
    }
    _argIndex = 5;
    if (SeverityReduceID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, SeverityReduceID);
    }
    _argIndex = 6;
    if (ClassificationID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, ClassificationID);
    }
    _argIndex = 7;
    if (Subject == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, Subject);
    }
    _argIndex = 8;
    if (NonConformaceFinding == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, NonConformaceFinding);
    }
    _argIndex = 9;
    if (CauseDescription == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, CauseDescription);
    }
    _argIndex = 10;
    if (CorrectiveSuggestion == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, CorrectiveSuggestion);
    }
    _argIndex = 11;
    if (PicVendor == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, PicVendor);
    }
    _argIndex = 12;
    if (PreventiveAction == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, PreventiveAction);
    }
    _argIndex = 13;
    if (ID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, ID);
    }
    _argIndex = 14;
    if (DetailID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, DetailID);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateProgress.release(_stmt);
    }
  }

  // The new DocID is placeholder 1 although it is the last parameter; ID and DetailID follow at 2
  // and 3.
  @Override
  public void updateDocID(final Integer ID, final String DetailID, final String DocID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDocID.acquire();
    int _argIndex = 1;
    if (DocID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, DocID);
    }
    _argIndex = 2;
    if (ID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, ID);
    }
    _argIndex = 3;
    if (DetailID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, DetailID);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDocID.release(_stmt);
    }
  }

  // OnlinePath goes to 1 and the int ID to 2. A null path stores NULL, which
  // queryNCHeaderNotSyncedPDFForUpload skips just as it skips an empty string.
  @Override
  public void updatePDFPath(final int ID, final String OnlinePath) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePDFPath.acquire();
    int _argIndex = 1;
    if (OnlinePath == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, OnlinePath);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, ID);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePDFPath.release(_stmt);
    }
  }

  // ProjectCode must match exactly, AssignTo only as a substring: with AssignTo "12", stored
  // values "12", "112" and "5,120" all match. SQLite's LIKE ignores ASCII case by default, and '%'
  // or '_' inside the argument act as wildcards. A null AssignTo makes the whole pattern NULL, so
  // no row comes back. Highest ID first.
  @Override
  public List<NonConformityHeaderInqEnt> queryNCHeaderAllByProyekTask(final String ProjectCode, final String AssignTo) {
    final String _sql = "SELECT * FROM NonConformityHeaderInqEnt WHERE ProjectCode = ? AND AssignTo LIKE '%' || ? || '%' ORDER BY ID DESC";
    // Pooled query holder sized for two bind arguments; it must be released in finally to go back
    // to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (ProjectCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ProjectCode);
    }
    _argIndex = 2;
    if (AssignTo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, AssignTo);
    }
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first; null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Presized from the row count; no match yields an empty list, never null.
      final List<NonConformityHeaderInqEnt> _result = new ArrayList<NonConformityHeaderInqEnt>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NonConformityHeaderInqEnt _item;
        // The converter reads only the current row; the loop moves the cursor.
        _item = __entityCursorConverter_comLanrivioQhsencDataRemoteModelNonConformityHeaderInqEnt(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<NonConformityHeaderInqEnt> queryNCHeaderAllByProyek(final String ProjectCode) {
    // Hides soft-deleted rows whose Status is 'false'. The IS NULL arm is needed because NULL <>
    // 'false' evaluates to NULL, not true, so rows that never got a Status would vanish as well.
    final String _sql = "SELECT * FROM NonConformityHeaderInqEnt WHERE ProjectCode = ? AND (Status <> 'false' OR Status IS NULL) ORDER BY ID DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (ProjectCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ProjectCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<NonConformityHeaderInqEnt> _result = new ArrayList<NonConformityHeaderInqEnt>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NonConformityHeaderInqEnt _item;
        _item = __entityCursorConverter_comLanrivioQhsencDataRemoteModelNonConformityHeaderInqEnt(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<NonConformityHeaderInqEnt> queryNCHeaderAllByProyekRaw(final SupportSQLiteQuery query) {
    // The caller builds and owns this query, so only the cursor is closed and nothing is released.
    // Columns the query leaves out reach the converter as -1 indexes and come back null, or false
    // for isSyncPending.
    final SupportSQLiteQuery _internalQuery = query;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
    try {
      final List<NonConformityHeaderInqEnt> _result = new ArrayList<NonConformityHeaderInqEnt>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NonConformityHeaderInqEnt _item;
        _item = __entityCursorConverter_comLanrivioQhsencDataRemoteModelNonConformityHeaderInqEnt(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public NonConformityHeaderInqEnt queryNCHeaderExisting(final int ID, final String ProjectCode) {
    // Yields at most one entity: the first row, or null when this ID is not stored under this
    // project.
    final String _sql = "SELECT * FROM NonConformityHeaderInqEnt WHERE ID = ? AND ProjectCode = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // ID is a primitive int and binds directly; only ProjectCode can be null.
    _statement.bindLong(_argIndex, ID);
    _argIndex = 2;
    if (ProjectCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ProjectCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final NonConformityHeaderInqEnt _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comLanrivioQhsencDataRemoteModelNonConformityHeaderInqEnt(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<NonConformityHeaderInqEnt> queryNCHeaderNotSynced(final String ProjectCode) {
    // Pending rows of one project in ascending ID order, whatever their Status, so rows
    // soft-deleted by updateToDeleted are included and can be uploaded.
    final String _sql = "SELECT * FROM NonConformityHeaderInqEnt WHERE ProjectCode = ? AND isSyncPending = 1 ORDER BY ID ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (ProjectCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ProjectCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<NonConformityHeaderInqEnt> _result = new ArrayList<NonConformityHeaderInqEnt>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NonConformityHeaderInqEnt _item;
        _item = __entityCursorConverter_comLanrivioQhsencDataRemoteModelNonConformityHeaderInqEnt(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<NonConformityHeaderInqEnt> queryNCHeaderNotSyncedPDFForUpload(final String ProjectCode) {
    // OnlinePath != '' keeps only rows with a non-empty path; a NULL path fails too, since NULL !=
    // '' is NULL. There is no ORDER BY, so row order is whatever SQLite returns.
    final String _sql = "SELECT * FROM NonConformityHeaderInqEnt WHERE ProjectCode = ? AND isSyncPending = 1 AND OnlinePath != ''";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (ProjectCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ProjectCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<NonConformityHeaderInqEnt> _result = new ArrayList<NonConformityHeaderInqEnt>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NonConformityHeaderInqEnt _item;
        _item = __entityCursorConverter_comLanrivioQhsencDataRemoteModelNonConformityHeaderInqEnt(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Single<List<NonConformityHeaderInqEnt>> queryNCHeader() {
    // Not scoped to a project: pending rows of every project that are not soft-deleted, highest ID
    // first.
    final String _sql = "SELECT * FROM NonConformityHeaderInqEnt WHERE isSyncPending = 1 AND (Status <> 'false' OR Status IS NULL) ORDER BY ID DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // RxRoom.createSingle runs the callable when the Single is subscribed, not when this method
    // returns, so the query sees the table as it is at subscription.
    return RxRoom.createSingle(new Callable<List<NonConformityHeaderInqEnt>>() {
      @Override
      public List<NonConformityHeaderInqEnt> call() throws Exception {
        // Every subscription reuses this one bound statement, which is why it is not released when
        // the cursor closes.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<NonConformityHeaderInqEnt> _result = new ArrayList<NonConformityHeaderInqEnt>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NonConformityHeaderInqEnt _item;
            _item = __entityCursorConverter_comLanrivioQhsencDataRemoteModelNonConformityHeaderInqEnt(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement goes back only when the callable is finalized, since any later
      // subscription still needs it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LastUpdatedEnt queryLastUpdated(final String ProjectCode) {
    // Unlike the finding queries, this one reads its two columns with getColumnIndexOrThrow, so a
    // missing column throws instead of giving null.
    final String _sql = "SELECT * FROM LastUpdatedEnt WHERE ProjectCode = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (ProjectCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ProjectCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfProjectCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ProjectCode");
      final int _cursorIndexOfLastUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "LastUpdatedTime");
      final LastUpdatedEnt _result;
      // Only the first row is read; null when the project has no timestamp row yet.
      if(_cursor.moveToFirst()) {
        final String _tmpProjectCode;
        if (_cursor.isNull(_cursorIndexOfProjectCode)) {
          _tmpProjectCode = null;
        } else {
          _tmpProjectCode = _cursor.getString(_cursorIndexOfProjectCode);
        }
        final String _tmpLastUpdatedTime;
        if (_cursor.isNull(_cursorIndexOfLastUpdatedTime)) {
          _tmpLastUpdatedTime = null;
        } else {
          _tmpLastUpdatedTime = _cursor.getString(_cursorIndexOfLastUpdatedTime);
        }
        _result = new LastUpdatedEnt(_tmpProjectCode,_tmpLastUpdatedTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getLatestNewOfflineID(final String ProjectCode) {
    // ID is the table's only key, so the lowest offline ID is taken over all projects: a new
    // offline finding of one project must not reuse, and so replace, another project's ID.
    final String _sql = "SELECT MIN(ID) FROM NonConformityHeaderInqEnt";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // MIN is an aggregate, so the cursor holds one row even on an empty table, where the value is
    // NULL; unlike the DetailID helper, no IFNULL replaces it. Example: stored IDs 10, -1 and -4
    // give -4.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getLatestNewOfflineDetailID(final String ProjectCode) {
    // Callers parse the result as a number; 0 when no row has a DetailID yet.
    final String _sql = "SELECT IFNULL(MIN(CAST(DetailID AS INT)), 0) FROM NonConformityHeaderInqEnt";
    // CAST turns each DetailID into an integer, text with no leading number becoming 0, so
    // DetailIDs "8", "-2" and "x" give 8, -2 and 0, and the result is "-2".
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        // With IFNULL the value is never NULL for this SQL; getString returns the number in text
        // form.
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Builds one entity from the cursor's current row without moving the cursor. Columns are found
  // by name with getColumnIndex, which returns -1 instead of throwing, so the same converter
  // serves SELECT * queries and caller-built raw queries that return only some columns.
  private NonConformityHeaderInqEnt __entityCursorConverter_comLanrivioQhsencDataRemoteModelNonConformityHeaderInqEnt(Cursor cursor) {
    final NonConformityHeaderInqEnt _entity;
    // All 77 indexes are looked up again on each call, that is once per row.
    final int _cursorIndexOfID = cursor.getColumnIndex("ID");
    final int _cursorIndexOfTdScheduleNewID = cursor.getColumnIndex("TdScheduleNewID");
    final int _cursorIndexOfProjectName = cursor.getColumnIndex("ProjectName");
    final int _cursorIndexOfTower = cursor.getColumnIndex("Tower");
    final int _cursorIndexOfTowerID = cursor.getColumnIndex("TowerID");
    final int _cursorIndexOfFloor = cursor.getColumnIndex("Floor");
    final int _cursorIndexOfFloorID = cursor.getColumnIndex("FloorID");
    final int _cursorIndexOfZone = cursor.getColumnIndex("Zone");
    final int _cursorIndexOfZoneID = cursor.getColumnIndex("ZoneID");
    final int _cursorIndexOfWorkCodeID = cursor.getColumnIndex("WorkCodeID");
    final int _cursorIndexOfVendorID = cursor.getColumnIndex("VendorID");
    final int _cursorIndexOfSubject = cursor.getColumnIndex("Subject");
    final int _cursorIndexOfDescription = cursor.getColumnIndex("Description");
    final int _cursorIndexOfTaskStatusID = cursor.getColumnIndex("TaskStatusID");
    final int _cursorIndexOfTaskStatusAdditionalID = cursor.getColumnIndex("TaskStatusAdditionalID");
    final int _cursorIndexOfAssignTo = cursor.getColumnIndex("AssignTo");
    final int _cursorIndexOfSeverityID = cursor.getColumnIndex("SeverityID");
    final int _cursorIndexOfSeverityReduceID = cursor.getColumnIndex("SeverityReduceID");
    final int _cursorIndexOfClassificationID = cursor.getColumnIndex("ClassificationID");
    final int _cursorIndexOfCorrectiveSuggestion = cursor.getColumnIndex("CorrectiveSuggestion");
    final int _cursorIndexOfNonConformaceFinding = cursor.getColumnIndex("NonConformaceFinding");
    final int _cursorIndexOfDraftDate = cursor.getColumnIndex("DraftDate");
    final int _cursorIndexOfOpenDate = cursor.getColumnIndex("OpenDate");
    final int _cursorIndexOfInProgressDate = cursor.getColumnIndex("InProgressDate");
    final int _cursorIndexOfTargetDate = cursor.getColumnIndex("TargetDate");
    final int _cursorIndexOfResolvedDate = cursor.getColumnIndex("ResolvedDate");
    final int _cursorIndexOfClosedDate = cursor.getColumnIndex("ClosedDate");
    final int _cursorIndexOfCreator = cursor.getColumnIndex("Creator");
    final int _cursorIndexOfWorkDescription = cursor.getColumnIndex("WorkDescription");
    final int _cursorIndexOfType = cursor.getColumnIndex("Type");
    final int _cursorIndexOfTaskStatus = cursor.getColumnIndex("TaskStatus");
    final int _cursorIndexOfTaskStatusAditional = cursor.getColumnIndex("TaskStatusAditional");
    final int _cursorIndexOfDetailID = cursor.getColumnIndex("DetailID");
    final int _cursorIndexOfDocID = cursor.getColumnIndex("DocID");
    final int _cursorIndexOfOnlinePath = cursor.getColumnIndex("OnlinePath");
    final int _cursorIndexOfAssignToName = cursor.getColumnIndex("AssignToName");
    final int _cursorIndexOfProjectCode = cursor.getColumnIndex("ProjectCode");
    final int _cursorIndexOfFlagNew = cursor.getColumnIndex("FlagNew");
    final int _cursorIndexOfCreatedDate = cursor.getColumnIndex("CreatedDate");
    final int _cursorIndexOfCauseDescription = cursor.getColumnIndex("CauseDescription");
    final int _cursorIndexOfPicVendor = cursor.getColumnIndex("PicVendor");
    final int _cursorIndexOfPreventiveAction = cursor.getColumnIndex("PreventiveAction");
    final int _cursorIndexOfIsSyncPending = cursor.getColumnIndex("isSyncPending");
    final int _cursorIndexOfInspectionDate = cursor.getColumnIndex("InspectionDate");
    final int _cursorIndexOfHseManagerID = cursor.getColumnIndex("HseManagerID");
    final int _cursorIndexOfInspectorID = cursor.getColumnIndex("InspectorID");
    final int _cursorIndexOfProjectManagerID = cursor.getColumnIndex("ProjectManagerID");
    final int _cursorIndexOfSiteManagerID = cursor.getColumnIndex("SiteManagerID");
    final int _cursorIndexOfInspectedLocation = cursor.getColumnIndex("InspectedLocation");
    final int _cursorIndexOfInspectionSourceID = cursor.getColumnIndex("InspectionSourceID");
    final int _cursorIndexOfInspectionFindingTypeID = cursor.getColumnIndex("InspectionFindingTypeID");
    final int _cursorIndexOfFollowUpDocumentation = cursor.getColumnIndex("FollowUpDocumentation");
    final int _cursorIndexOfIsStopWork = cursor.getColumnIndex("isStopWork");
    final int _cursorIndexOfStatus = cursor.getColumnIndex("Status");
    final int _cursorIndexOfKeputusan = cursor.getColumnIndex("Keputusan");
    final int _cursorIndexOfTargetTime = cursor.getColumnIndex("TargetTime");
    final int _cursorIndexOfReason = cursor.getColumnIndex("Reason");
    final int _cursorIndexOfIsRead = cursor.getColumnIndex("isRead");
    final int _cursorIndexOfKd_TransNonConformity = cursor.getColumnIndex("Kd_TransNonConformity");
    final int _cursorIndexOfFlagPekerjaan = cursor.getColumnIndex("FlagPekerjaan");
    final int _cursorIndexOfCreatorName = cursor.getColumnIndex("CreatorName");
    final int _cursorIndexOfIsInspeksiPositif = cursor.getColumnIndex("isInspeksiPositif");
    final int _cursorIndexOfNonConformanceFindingValue = cursor.getColumnIndex("NonConformanceFindingValue");
    final int _cursorIndexOfDraftDateValue = cursor.getColumnIndex("DraftDateValue");
    final int _cursorIndexOfWorkCodeIDValue = cursor.getColumnIndex("WorkCodeIDValue");
    final int _cursorIndexOfFloorIDValue = cursor.getColumnIndex("FloorIDValue");
    final int _cursorIndexOfZoneIDValue = cursor.getColumnIndex("ZoneIDValue");
    final int _cursorIndexOfTargetDateValue = cursor.getColumnIndex("TargetDateValue");
    final int _cursorIndexOfAssignToValue = cursor.getColumnIndex("AssignToValue");
    final int _cursorIndexOfVendorIDValue = cursor.getColumnIndex("VendorIDValue");
    final int _cursorIndexOfTypeValue = cursor.getColumnIndex("TypeValue");
    final int _cursorIndexOfDescriptionValue = cursor.getColumnIndex("DescriptionValue");
    final int _cursorIndexOfCauseDescriptionValue = cursor.getColumnIndex("CauseDescriptionValue");
    final int _cursorIndexOfCorrectiveSuggestionValue = cursor.getColumnIndex("CorrectiveSuggestionValue");
    final int _cursorIndexOfPicVendorValue = cursor.getColumnIndex("PicVendorValue");
    final int _cursorIndexOfPreventiveActionValue = cursor.getColumnIndex("PreventiveActionValue");
    final int _cursorIndexOfInspectionDateValue = cursor.getColumnIndex("InspectionDateValue");
    final Integer _tmpID;
    // Each nullable field has two null cases, a column missing from the result (-1) and a stored
    // SQL NULL; both give null.
    if (_cursorIndexOfID == -1) {
      _tmpID = null;
    } else {
      if (cursor.isNull(_cursorIndexOfID)) {
        _tmpID = null;
      } else {
        // Read with getInt as a 32-bit value and boxed into the Integer field; the other integer
        // columns follow the same pattern.
        _tmpID = cursor.getInt(_cursorIndexOfID);
      }
    }
    final Integer _tmpTdScheduleNewID;
    if (_cursorIndexOfTdScheduleNewID == -1) {
      _tmpTdScheduleNewID = null;
    } else {
      if (cursor.isNull(_cursorIndexOfTdScheduleNewID)) {
        _tmpTdScheduleNewID = null;
      } else {
        _tmpTdScheduleNewID = cursor.getInt(_cursorIndexOfTdScheduleNewID);
      }
    }
    final String _tmpProjectName;
    if (_cursorIndexOfProjectName == -1) {
      _tmpProjectName = null;
    } else {
      if (cursor.isNull(_cursorIndexOfProjectName)) {
        _tmpProjectName = null;
      } else {
        _tmpProjectName = cursor.getString(_cursorIndexOfProjectName);
      }
    }
    final String _tmpTower;
    if (_cursorIndexOfTower == -1) {
      _tmpTower = null;
    } else {
      if (cursor.isNull(_cursorIndexOfTower)) {
        _tmpTower = null;
      } else {
        _tmpTower = cursor.getString(_cursorIndexOfTower);
      }
    }
    final String _tmpTowerID;
    if (_cursorIndexOfTowerID == -1) {
      _tmpTowerID = null;
    } else {
      if (cursor.isNull(_cursorIndexOfTowerID)) {
        _tmpTowerID = null;
      } else {
        _tmpTowerID = cursor.getString(_cursorIndexOfTowerID);
      }
    }
    final String _tmpFloor;
    if (_cursorIndexOfFloor == -1) {
      _tmpFloor = null;
    } else {
      if (cursor.isNull(_cursorIndexOfFloor)) {
        _tmpFloor = null;
      } else {
        _tmpFloor = cursor.getString(_cursorIndexOfFloor);
      }
    }
    final String _tmpFloorID;
    if (_cursorIndexOfFloorID == -1) {
      _tmpFloorID = null;
    } else {
      if (cursor.isNull(_cursorIndexOfFloorID)) {
        _tmpFloorID = null;
      } else {
        _tmpFloorID = cursor.getString(_cursorIndexOfFloorID);
      }
    }
    final String _tmpZone;
    if (_cursorIndexOfZone == -1) {
      _tmpZone = null;
    } else {
      if (cursor.isNull(_cursorIndexOfZone)) {
        _tmpZone = null;
      } else {
        _tmpZone = cursor.getString(_cursorIndexOfZone);
      }
    }
    final String _tmpZoneID;
    if (_cursorIndexOfZoneID == -1) {
      _tmpZoneID = null;
    } else {
      if (cursor.isNull(_cursorIndexOfZoneID)) {
        _tmpZoneID = null;
      } else {
        _tmpZoneID = cursor.getString(_cursorIndexOfZoneID);
      }
    }
    final String _tmpWorkCodeID;
    if (_cursorIndexOfWorkCodeID == -1) {
      _tmpWorkCodeID = null;
    } else {
      if (cursor.isNull(_cursorIndexOfWorkCodeID)) {
        _tmpWorkCodeID = null;
      } else {
        _tmpWorkCodeID = cursor.getString(_cursorIndexOfWorkCodeID);
      }
    }
    // VendorID is read as an integer, matching the bindLong in the adapters.
    final Integer _tmpVendorID;
    if (_cursorIndexOfVendorID == -1) {
      _tmpVendorID = null;
    } else {
      if (cursor.isNull(_cursorIndexOfVendorID)) {
        _tmpVendorID = null;
      } else {
        _tmpVendorID = cursor.getInt(_cursorIndexOfVendorID);
      }
    }
    final String _tmpSubject;
    if (_cursorIndexOfSubject == -1) {
      _tmpSubject = null;
    } else {
      if (cursor.isNull(_cursorIndexOfSubject)) {
        _tmpSubject = null;
      } else {
        _tmpSubject = cursor.getString(_cursorIndexOfSubject);
      }
    }
    final String _tmpDescription;
    if (_cursorIndexOfDescription == -1) {
      _tmpDescription = null;
    } else {
      if (cursor.isNull(_cursorIndexOfDescription)) {
        _tmpDescription = null;
      } else {
        _tmpDescription = cursor.getString(_cursorIndexOfDescription);
      }
    }
    // TaskStatusID carries the values 1, 3, 4 and 5 written by the status-changing updates, read
    // back as an Integer.
    final Integer _tmpTaskStatusID;
    if (_cursorIndexOfTaskStatusID == -1) {
      _tmpTaskStatusID = null;
    } else {
      if (cursor.isNull(_cursorIndexOfTaskStatusID)) {
        _tmpTaskStatusID = null;
      } else {
        _tmpTaskStatusID = cursor.getInt(_cursorIndexOfTaskStatusID);
      }
    }
    final Integer _tmpTaskStatusAdditionalID;
    if (_cursorIndexOfTaskStatusAdditionalID == -1) {
      _tmpTaskStatusAdditionalID = null;
    } else {
      if (cursor.isNull(_cursorIndexOfTaskStatusAdditionalID)) {
        _tmpTaskStatusAdditionalID = null;
      } else {
        _tmpTaskStatusAdditionalID = cursor.getInt(_cursorIndexOfTaskStatusAdditionalID);
      }
    }
    final String _tmpAssignTo;
    if (_cursorIndexOfAssignTo == -1) {
      _tmpAssignTo = null;
    } else {
      if (cursor.isNull(_cursorIndexOfAssignTo)) {
        _tmpAssignTo = null;
      } else {
        _tmpAssignTo = cursor.getString(_cursorIndexOfAssignTo);
      }
    }
    final Integer _tmpSeverityID;
    if (_cursorIndexOfSeverityID == -1) {
      _tmpSeverityID = null;
    } else {
      if (cursor.isNull(_cursorIndexOfSeverityID)) {
        _tmpSeverityID = null;
      } else {
        _tmpSeverityID = cursor.getInt(_cursorIndexOfSeverityID);
      }
    }
    final Integer _tmpSeverityReduceID;
    if (_cursorIndexOfSeverityReduceID == -1) {
      _tmpSeverityReduceID = null;
    } else {
      if (cursor.isNull(_cursorIndexOfSeverityReduceID)) {
        _tmpSeverityReduceID = null;
      } else {
        _tmpSeverityReduceID = cursor.getInt(_cursorIndexOfSeverityReduceID);
      }
    }
    final Integer _tmpClassificationID;
    if (_cursorIndexOfClassificationID == -1) {
      _tmpClassificationID = null;
    } else {
      if (cursor.isNull(_cursorIndexOfClassificationID)) {
        _tmpClassificationID = null;
      } else {
        _tmpClassificationID = cursor.getInt(_cursorIndexOfClassificationID);
      }
    }
    final String _tmpCorrectiveSuggestion;
    if (_cursorIndexOfCorrectiveSuggestion == -1) {
      _tmpCorrectiveSuggestion = null;
    } else {
      if (cursor.isNull(_cursorIndexOfCorrectiveSuggestion)) {
        _tmpCorrectiveSuggestion = null;
      } else {
        _tmpCorrectiveSuggestion = cursor.getString(_cursorIndexOfCorrectiveSuggestion);
      }
    }
    final String _tmpNonConformaceFinding;
    if (_cursorIndexOfNonConformaceFinding == -1) {
      _tmpNonConformaceFinding = null;
    } else {
      if (cursor.isNull(_cursorIndexOfNonConformaceFinding)) {
        _tmpNonConformaceFinding = null;
      } else {
        _tmpNonConformaceFinding = cursor.getString(_cursorIndexOfNonConformaceFinding);
      }
    }
    final String _tmpDraftDate;
    if (_cursorIndexOfDraftDate == -1) {
      _tmpDraftDate = null;
    } else {
      if (cursor.isNull(_cursorIndexOfDraftDate)) {
        _tmpDraftDate = null;
      } else {
        _tmpDraftDate = cursor.getString(_cursorIndexOfDraftDate);
      }
    }
    final String _tmpOpenDate;
    if (_cursorIndexOfOpenDate == -1) {
      _tmpOpenDate = null;
    } else {
      if (cursor.isNull(_cursorIndexOfOpenDate)) {
        _tmpOpenDate = null;
      } else {
        _tmpOpenDate = cursor.getString(_cursorIndexOfOpenDate);
      }
    }
    final String _tmpInProgressDate;
    if (_cursorIndexOfInProgressDate == -1) {
      _tmpInProgressDate = null;
    } else {
      if (cursor.isNull(_cursorIndexOfInProgressDate)) {
        _tmpInProgressDate = null;
      } else {
        _tmpInProgressDate = cursor.getString(_cursorIndexOfInProgressDate);
      }
    }
    final String _tmpTargetDate;
    if (_cursorIndexOfTargetDate == -1) {
      _tmpTargetDate = null;
    } else {
      if (cursor.isNull(_cursorIndexOfTargetDate)) {
        _tmpTargetDate = null;
      } else {
        _tmpTargetDate = cursor.getString(_cursorIndexOfTargetDate);
      }
    }
    final String _tmpResolvedDate;
    if (_cursorIndexOfResolvedDate == -1) {
      _tmpResolvedDate = null;
    } else {
      if (cursor.isNull(_cursorIndexOfResolvedDate)) {
        _tmpResolvedDate = null;
      } else {
        _tmpResolvedDate = cursor.getString(_cursorIndexOfResolvedDate);
      }
    }
    final String _tmpClosedDate;
    if (_cursorIndexOfClosedDate == -1) {
      _tmpClosedDate = null;
    } else {
      if (cursor.isNull(_cursorIndexOfClosedDate)) {
        _tmpClosedDate = null;
      } else {
        _tmpClosedDate = cursor.getString(_cursorIndexOfClosedDate);
      }
    }
    final String _tmpCreator;
    if (_cursorIndexOfCreator == -1) {
      _tmpCreator = null;
    } else {
      if (cursor.isNull(_cursorIndexOfCreator)) {
        _tmpCreator = null;
      } else {
        _tmpCreator = cursor.getString(_cursorIndexOfCreator);
      }
    }
    final String _tmpWorkDescription;
    if (_cursorIndexOfWorkDescription == -1) {
      _tmpWorkDescription = null;
    } else {
      if (cursor.isNull(_cursorIndexOfWorkDescription)) {
        _tmpWorkDescription = null;
      } else {
        _tmpWorkDescription = cursor.getString(_cursorIndexOfWorkDescription);
      }
    }
    final String _tmpType;
    if (_cursorIndexOfType == -1) {
      _tmpType = null;
    } else {
      if (cursor.isNull(_cursorIndexOfType)) {
        _tmpType = null;
      } else {
        _tmpType = cursor.getString(_cursorIndexOfType);
      }
    }
    final String _tmpTaskStatus;
    if (_cursorIndexOfTaskStatus == -1) {
      _tmpTaskStatus = null;
    } else {
      if (cursor.isNull(_cursorIndexOfTaskStatus)) {
        _tmpTaskStatus = null;
      } else {
        _tmpTaskStatus = cursor.getString(_cursorIndexOfTaskStatus);
      }
    }
    final String _tmpTaskStatusAditional;
    if (_cursorIndexOfTaskStatusAditional == -1) {
      _tmpTaskStatusAditional = null;
    } else {
      if (cursor.isNull(_cursorIndexOfTaskStatusAditional)) {
        _tmpTaskStatusAditional = null;
      } else {
        _tmpTaskStatusAditional = cursor.getString(_cursorIndexOfTaskStatusAditional);
      }
    }
    // DetailID is kept as text even though getLatestNewOfflineDetailID treats it as a number.
    final String _tmpDetailID;
    if (_cursorIndexOfDetailID == -1) {
      _tmpDetailID = null;
    } else {
      if (cursor.isNull(_cursorIndexOfDetailID)) {
        _tmpDetailID = null;
      } else {
        _tmpDetailID = cursor.getString(_cursorIndexOfDetailID);
      }
    }
    final String _tmpDocID;
    if (_cursorIndexOfDocID == -1) {
      _tmpDocID = null;
    } else {
      if (cursor.isNull(_cursorIndexOfDocID)) {
        _tmpDocID = null;
      } else {
        _tmpDocID = cursor.getString(_cursorIndexOfDocID);
      }
    }
    final String _tmpOnlinePath;
    if (_cursorIndexOfOnlinePath == -1) {
      _tmpOnlinePath = null;
    } else {
      if (cursor.isNull(_cursorIndexOfOnlinePath)) {
        _tmpOnlinePath = null;
      } else {
        _tmpOnlinePath = cursor.getString(_cursorIndexOfOnlinePath);
      }
    }
    final String _tmpAssignToName;
    if (_cursorIndexOfAssignToName == -1) {
      _tmpAssignToName = null;
    } else {
      if (cursor.isNull(_cursorIndexOfAssignToName)) {
        _tmpAssignToName = null;
      } else {
        _tmpAssignToName = cursor.getString(_cursorIndexOfAssignToName);
      }
    }
    final String _tmpProjectCode;
    if (_cursorIndexOfProjectCode == -1) {
      _tmpProjectCode = null;
    } else {
      if (cursor.isNull(_cursorIndexOfProjectCode)) {
        _tmpProjectCode = null;
      } else {
        _tmpProjectCode = cursor.getString(_cursorIndexOfProjectCode);
      }
    }
    final String _tmpFlagNew;
    if (_cursorIndexOfFlagNew == -1) {
      _tmpFlagNew = null;
    } else {
      if (cursor.isNull(_cursorIndexOfFlagNew)) {
        _tmpFlagNew = null;
      } else {
        _tmpFlagNew = cursor.getString(_cursorIndexOfFlagNew);
      }
    }
    final String _tmpCreatedDate;
    if (_cursorIndexOfCreatedDate == -1) {
      _tmpCreatedDate = null;
    } else {
      if (cursor.isNull(_cursorIndexOfCreatedDate)) {
        _tmpCreatedDate = null;
      } else {
        _tmpCreatedDate = cursor.getString(_cursorIndexOfCreatedDate);
      }
    }
    final String _tmpCauseDescription;
    if (_cursorIndexOfCauseDescription == -1) {
      _tmpCauseDescription = null;
    } else {
      if (cursor.isNull(_cursorIndexOfCauseDescription)) {
        _tmpCauseDescription = null;
      } else {
        _tmpCauseDescription = cursor.getString(_cursorIndexOfCauseDescription);
      }
    }
    final String _tmpPicVendor;
    if (_cursorIndexOfPicVendor == -1) {
      _tmpPicVendor = null;
    } else {
      if (cursor.isNull(_cursorIndexOfPicVendor)) {
        _tmpPicVendor = null;
      } else {
        _tmpPicVendor = cursor.getString(_cursorIndexOfPicVendor);
      }
    }
    final String _tmpPreventiveAction;
    if (_cursorIndexOfPreventiveAction == -1) {
      _tmpPreventiveAction = null;
    } else {
      if (cursor.isNull(_cursorIndexOfPreventiveAction)) {
        _tmpPreventiveAction = null;
      } else {
        _tmpPreventiveAction = cursor.getString(_cursorIndexOfPreventiveAction);
      }
    }
    // isSyncPending is primitive, so a missing column gives false and there is no isNull check;
    // only a nonzero int counts as true. Example: 1 gives true, 0 gives false.
    final boolean _tmpIsSyncPending;
    if (_cursorIndexOfIsSyncPending == -1) {
      _tmpIsSyncPending = false;
    } else {
      final int _tmp;
      _tmp = cursor.getInt(_cursorIndexOfIsSyncPending);
      _tmpIsSyncPending = _tmp != 0;
    }
    final String _tmpInspectionDate;
    if (_cursorIndexOfInspectionDate == -1) {
      _tmpInspectionDate = null;
    } else {
      if (cursor.isNull(_cursorIndexOfInspectionDate)) {
        _tmpInspectionDate = null;
      } else {
        _tmpInspectionDate = cursor.getString(_cursorIndexOfInspectionDate);
      }
    }
    final String _tmpHseManagerID;
    if (_cursorIndexOfHseManagerID == -1) {
      _tmpHseManagerID = null;
    } else {
      if (cursor.isNull(_cursorIndexOfHseManagerID)) {
        _tmpHseManagerID = null;
      } else {
        _tmpHseManagerID = cursor.getString(_cursorIndexOfHseManagerID);
      }
    }
    final String _tmpInspectorID;
    if (_cursorIndexOfInspectorID == -1) {
      _tmpInspectorID = null;
    } else {
      if (cursor.isNull(_cursorIndexOfInspectorID)) {
        _tmpInspectorID = null;
      } else {
        _tmpInspectorID = cursor.getString(_cursorIndexOfInspectorID);
      }
    }
    final String _tmpProjectManagerID;
    if (_cursorIndexOfProjectManagerID == -1) {
      _tmpProjectManagerID = null;
    } else {
      if (cursor.isNull(_cursorIndexOfProjectManagerID)) {
        _tmpProjectManagerID = null;
      } else {
        _tmpProjectManagerID = cursor.getString(_cursorIndexOfProjectManagerID);
      }
    }
    final String _tmpSiteManagerID;
    if (_cursorIndexOfSiteManagerID == -1) {
      _tmpSiteManagerID = null;
    } else {
      if (cursor.isNull(_cursorIndexOfSiteManagerID)) {
        _tmpSiteManagerID = null;
      } else {
        _tmpSiteManagerID = cursor.getString(_cursorIndexOfSiteManagerID);
      }
    }
    final String _tmpInspectedLocation;
    if (_cursorIndexOfInspectedLocation == -1) {
      _tmpInspectedLocation = null;
    } else {
      if (cursor.isNull(_cursorIndexOfInspectedLocation)) {
        _tmpInspectedLocation = null;
      } else {
        _tmpInspectedLocation = cursor.getString(_cursorIndexOfInspectedLocation);
      }
    }
    final String _tmpInspectionSourceID;
    if (_cursorIndexOfInspectionSourceID == -1) {
      _tmpInspectionSourceID = null;
    } else {
      if (cursor.isNull(_cursorIndexOfInspectionSourceID)) {
        _tmpInspectionSourceID = null;
      } else {
        _tmpInspectionSourceID = cursor.getString(_cursorIndexOfInspectionSourceID);
      }
    }
    final String _tmpInspectionFindingTypeID;
    if (_cursorIndexOfInspectionFindingTypeID == -1) {
      _tmpInspectionFindingTypeID = null;
    } else {
      if (cursor.isNull(_cursorIndexOfInspectionFindingTypeID)) {
        _tmpInspectionFindingTypeID = null;
      } else {
        _tmpInspectionFindingTypeID = cursor.getString(_cursorIndexOfInspectionFindingTypeID);
      }
    }
    final String _tmpFollowUpDocumentation;
    if (_cursorIndexOfFollowUpDocumentation == -1) {
      _tmpFollowUpDocumentation = null;
    } else {
      if (cursor.isNull(_cursorIndexOfFollowUpDocumentation)) {
        _tmpFollowUpDocumentation = null;
      } else {
        _tmpFollowUpDocumentation = cursor.getString(_cursorIndexOfFollowUpDocumentation);
      }
    }
    // isStopWork is read as text, matching how the adapters bind it.
    final String _tmpIsStopWork;
    if (_cursorIndexOfIsStopWork == -1) {
      _tmpIsStopWork = null;
    } else {
      if (cursor.isNull(_cursorIndexOfIsStopWork)) {
        _tmpIsStopWork = null;
      } else {
        _tmpIsStopWork = cursor.getString(_cursorIndexOfIsStopWork);
      }
    }
    // Status holds the text 'false' after updateToDeleted; it is returned as stored, with no
    // mapping to a boolean.
    final String _tmpStatus;
    if (_cursorIndexOfStatus == -1) {
      _tmpStatus = null;
    } else {
      if (cursor.isNull(_cursorIndexOfStatus)) {
        _tmpStatus = null;
      } else {
        _tmpStatus = cursor.getString(_cursorIndexOfStatus);
      }
    }
    final String _tmpKeputusan;
    if (_cursorIndexOfKeputusan == -1) {
      _tmpKeputusan = null;
    } else {
      if (cursor.isNull(_cursorIndexOfKeputusan)) {
        _tmpKeputusan = null;
      } else {
        _tmpKeputusan = cursor.getString(_cursorIndexOfKeputusan);
      }
    }
    final String _tmpTargetTime;
    if (_cursorIndexOfTargetTime == -1) {
      _tmpTargetTime = null;
    } else {
      if (cursor.isNull(_cursorIndexOfTargetTime)) {
        _tmpTargetTime = null;
      } else {
        _tmpTargetTime = cursor.getString(_cursorIndexOfTargetTime);
      }
    }
    final String _tmpReason;
    if (_cursorIndexOfReason == -1) {
      _tmpReason = null;
    } else {
      if (cursor.isNull(_cursorIndexOfReason)) {
        _tmpReason = null;
      } else {
        _tmpReason = cursor.getString(_cursorIndexOfReason);
      }
    }
    // isRead stays a nullable Integer rather than a boolean, so NULL, 0 and 1 remain distinct.
    final Integer _tmpIsRead;
    if (_cursorIndexOfIsRead == -1) {
      _tmpIsRead = null;
    } else {
      if (cursor.isNull(_cursorIndexOfIsRead)) {
        _tmpIsRead = null;
      } else {
        _tmpIsRead = cursor.getInt(_cursorIndexOfIsRead);
      }
    }
    final String _tmpKd_TransNonConformity;
    if (_cursorIndexOfKd_TransNonConformity == -1) {
      _tmpKd_TransNonConformity = null;
    } else {
      if (cursor.isNull(_cursorIndexOfKd_TransNonConformity)) {
        _tmpKd_TransNonConformity = null;
      } else {
        _tmpKd_TransNonConformity = cursor.getString(_cursorIndexOfKd_TransNonConformity);
      }
    }
    final String _tmpFlagPekerjaan;
    if (_cursorIndexOfFlagPekerjaan == -1) {
      _tmpFlagPekerjaan = null;
    } else {
      if (cursor.isNull(_cursorIndexOfFlagPekerjaan)) {
        _tmpFlagPekerjaan = null;
      } else {
        _tmpFlagPekerjaan = cursor.getString(_cursorIndexOfFlagPekerjaan);
      }
    }
    final String _tmpCreatorName;
    if (_cursorIndexOfCreatorName == -1) {
      _tmpCreatorName = null;
    } else {
      if (cursor.isNull(_cursorIndexOfCreatorName)) {
        _tmpCreatorName = null;
      } else {
        _tmpCreatorName = cursor.getString(_cursorIndexOfCreatorName);
      }
    }
    // isInspeksiPositif is likewise a nullable Integer, read the same way as isRead.
    final Integer _tmpIsInspeksiPositif;
    if (_cursorIndexOfIsInspeksiPositif == -1) {
      _tmpIsInspeksiPositif = null;
    } else {
      if (cursor.isNull(_cursorIndexOfIsInspeksiPositif)) {
        _tmpIsInspeksiPositif = null;
      } else {
        _tmpIsInspeksiPositif = cursor.getInt(_cursorIndexOfIsInspeksiPositif);
      }
    }
    // The constructor takes 62 values, ID through isInspeksiPositif, in table column order; if the
    // order drifted, neighbours of the same type would silently swap fields instead of failing to
    // compile.
    _entity = new NonConformityHeaderInqEnt(_tmpID,_tmpTdScheduleNewID,_tmpProjectName,_tmpTower,_tmpTowerID,_tmpFloor,_tmpFloorID,_tmpZone,_tmpZoneID,_tmpWorkCodeID,_tmpVendorID,_tmpSubject,_tmpDescription,_tmpTaskStatusID,_tmpTaskStatusAdditionalID,_tmpAssignTo,_tmpSeverityID,_tmpSeverityReduceID,_tmpClassificationID,_tmpCorrectiveSuggestion,_tmpNonConformaceFinding,_tmpDraftDate,_tmpOpenDate,_tmpInProgressDate,_tmpTargetDate,_tmpResolvedDate,_tmpClosedDate,_tmpCreator,_tmpWorkDescription,_tmpType,_tmpTaskStatus,_tmpTaskStatusAditional,_tmpDetailID,_tmpDocID,_tmpOnlinePath,_tmpAssignToName,_tmpProjectCode,_tmpFlagNew,_tmpCreatedDate,_tmpCauseDescription,_tmpPicVendor,_tmpPreventiveAction,_tmpIsSyncPending,_tmpInspectionDate,_tmpHseManagerID,_tmpInspectorID,_tmpProjectManagerID,_tmpSiteManagerID,_tmpInspectedLocation,_tmpInspectionSourceID,_tmpInspectionFindingTypeID,_tmpFollowUpDocumentation,_tmpIsStopWork,_tmpStatus,_tmpKeputusan,_tmpTargetTime,_tmpReason,_tmpIsRead,_tmpKd_TransNonConformity,_tmpFlagPekerjaan,_tmpCreatorName,_tmpIsInspeksiPositif);
    // The 15 *Value columns are not constructor parameters and are set afterwards through setters.
    // When such a column is missing from the cursor its setter is skipped, so the field keeps
    // whatever the constructor gave it rather than being forced to null.
    if (_cursorIndexOfNonConformanceFindingValue != -1) {
      final String _tmpNonConformanceFindingValue;
      if (cursor.isNull(_cursorIndexOfNonConformanceFindingValue)) {
        _tmpNonConformanceFindingValue = null;
      } else {
        _tmpNonConformanceFindingValue = cursor.getString(_cursorIndexOfNonConformanceFindingValue);
      }
      _entity.setNonConformanceFindingValue(_tmpNonConformanceFindingValue);
    }
    if (_cursorIndexOfDraftDateValue != -1) {
      final String _tmpDraftDateValue;
      if (cursor.isNull(_cursorIndexOfDraftDateValue)) {
        _tmpDraftDateValue = null;
      } else {
        _tmpDraftDateValue = cursor.getString(_cursorIndexOfDraftDateValue);
      }
      _entity.setDraftDateValue(_tmpDraftDateValue);
    }
    if (_cursorIndexOfWorkCodeIDValue != -1) {
      final String _tmpWorkCodeIDValue;
      if (cursor.isNull(_cursorIndexOfWorkCodeIDValue)) {
        _tmpWorkCodeIDValue = null;
      } else {
        _tmpWorkCodeIDValue = cursor.getString(_cursorIndexOfWorkCodeIDValue);
      }
      _entity.setWorkCodeIDValue(_tmpWorkCodeIDValue);
    }
    if (_cursorIndexOfFloorIDValue != -1) {
      final String _tmpFloorIDValue;
      if (cursor.isNull(_cursorIndexOfFloorIDValue)) {
        _tmpFloorIDValue = null;
      } else {
        _tmpFloorIDValue = cursor.getString(_cursorIndexOfFloorIDValue);
      }
      _entity.setFloorIDValue(_tmpFloorIDValue);
    }
    if (_cursorIndexOfZoneIDValue != -1) {
      final String _tmpZoneIDValue;
      if (cursor.isNull(_cursorIndexOfZoneIDValue)) {
        _tmpZoneIDValue = null;
      } else {
        _tmpZoneIDValue = cursor.getString(_cursorIndexOfZoneIDValue);
      }
      _entity.setZoneIDValue(_tmpZoneIDValue);
    }
    if (_cursorIndexOfTargetDateValue != -1) {
      final String _tmpTargetDateValue;
      if (cursor.isNull(_cursorIndexOfTargetDateValue)) {
        _tmpTargetDateValue = null;
      } else {
        _tmpTargetDateValue = cursor.getString(_cursorIndexOfTargetDateValue);
      }
      _entity.setTargetDateValue(_tmpTargetDateValue);
    }
    if (_cursorIndexOfAssignToValue != -1) {
      final String _tmpAssignToValue;
      if (cursor.isNull(_cursorIndexOfAssignToValue)) {
        _tmpAssignToValue = null;
      } else {
        _tmpAssignToValue = cursor.getString(_cursorIndexOfAssignToValue);
      }
      _entity.setAssignToValue(_tmpAssignToValue);
    }
    // VendorIDValue is the only *Value column read as an integer.
    if (_cursorIndexOfVendorIDValue != -1) {
      final Integer _tmpVendorIDValue;
      if (cursor.isNull(_cursorIndexOfVendorIDValue)) {
        _tmpVendorIDValue = null;
      } else {
        _tmpVendorIDValue = cursor.getInt(_cursorIndexOfVendorIDValue);
      }
      _entity.setVendorIDValue(_tmpVendorIDValue);
    }
    if (_cursorIndexOfTypeValue != -1) {
      final String _tmpTypeValue;
      if (cursor.isNull(_cursorIndexOfTypeValue)) {
        _tmpTypeValue = null;
      } else {
        _tmpTypeValue = cursor.getString(_cursorIndexOfTypeValue);
      }
      _entity.setTypeValue(_tmpTypeValue);
    }
    if (_cursorIndexOfDescriptionValue != -1) {
      final String _tmpDescriptionValue;
      if (cursor.isNull(_cursorIndexOfDescriptionValue)) {
        _tmpDescriptionValue = null;
      } else {
        _tmpDescriptionValue = cursor.getString(_cursorIndexOfDescriptionValue);
      }
      _entity.setDescriptionValue(_tmpDescriptionValue);
    }
    if (_cursorIndexOfCauseDescriptionValue != -1) {
      final String _tmpCauseDescriptionValue;
      if (cursor.isNull(_cursorIndexOfCauseDescriptionValue)) {
        _tmpCauseDescriptionValue = null;
      } else {
        _tmpCauseDescriptionValue = cursor.getString(_cursorIndexOfCauseDescriptionValue);
      }
      _entity.setCauseDescriptionValue(_tmpCauseDescriptionValue);
    }
    if (_cursorIndexOfCorrectiveSuggestionValue != -1) {
      final String _tmpCorrectiveSuggestionValue;
      if (cursor.isNull(_cursorIndexOfCorrectiveSuggestionValue)) {
        _tmpCorrectiveSuggestionValue = null;
      } else {
        _tmpCorrectiveSuggestionValue = cursor.getString(_cursorIndexOfCorrectiveSuggestionValue);
      }
      _entity.setCorrectiveSuggestionValue(_tmpCorrectiveSuggestionValue);
    }
    if (_cursorIndexOfPicVendorValue != -1) {
      final String _tmpPicVendorValue;
      if (cursor.isNull(_cursorIndexOfPicVendorValue)) {
        _tmpPicVendorValue = null;
      } else {
        _tmpPicVendorValue = cursor.getString(_cursorIndexOfPicVendorValue);
      }
      _entity.setPicVendorValue(_tmpPicVendorValue);
    }
    if (_cursorIndexOfPreventiveActionValue != -1) {
      final String _tmpPreventiveActionValue;
      if (cursor.isNull(_cursorIndexOfPreventiveActionValue)) {
        _tmpPreventiveActionValue = null;
      } else {
        _tmpPreventiveActionValue = cursor.getString(_cursorIndexOfPreventiveActionValue);
      }
      _entity.setPreventiveActionValue(_tmpPreventiveActionValue);
    }
    if (_cursorIndexOfInspectionDateValue != -1) {
      final String _tmpInspectionDateValue;
      if (cursor.isNull(_cursorIndexOfInspectionDateValue)) {
        _tmpInspectionDateValue = null;
      } else {
        _tmpInspectionDateValue = cursor.getString(_cursorIndexOfInspectionDateValue);
      }
      _entity.setInspectionDateValue(_tmpInspectionDateValue);
    }
    // The cursor is still on the same row; callers move it themselves.
    return _entity;
  }

  // No type converters are needed: every column maps to a string, an integer or the 0/1 sync flag.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
