/*
 * Stores work master rows in the WorkMasterEnt table and groups them by KodeProyek; each row has
 * the strings ID, Deskripsi and KodeProyek and a boolean Status. Inserts replace colliding rows.
 * Updates find a row by the combination of ID, Deskripsi and KodeProyek, so none of those three
 * fields can be changed through an update. Both the delete and the read take a KodeProyek
 * argument: nukeSyncedWorkMaster clears only that project's rows, and queryWorkMaster returns only
 * that project's rows whose Status is 1. Every write runs in its own transaction on the shared
 * Room database.
 */
package com.lanrivio.qhsenc.data.local;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lanrivio.qhsenc.data.remote.model.WorkMasterEnt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class WorkMasterDao_Impl implements WorkMasterDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<WorkMasterEnt> insertionAdapterOfWorkMasterEnt;

  private final EntityDeletionOrUpdateAdapter<WorkMasterEnt> updateAdapterOfWorkMasterEnt;

  private final SharedSQLiteStatement preparedStmtOfNukeSyncedWorkMaster;

  public WorkMasterDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapterOfWorkMasterEnt = new EntityInsertionAdapter<WorkMasterEnt>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes any existing row that collides on a primary or unique key before
        // writing the new one, so repeated inserts refresh rows instead of throwing.
        return "INSERT OR REPLACE INTO `WorkMasterEnt` (`ID`,`Deskripsi`,`KodeProyek`,`Status`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WorkMasterEnt value) {
        if (value.getID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getID());
        }
        if (value.getDeskripsi() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeskripsi());
        }
        if (value.getKodeProyek() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getKodeProyek());
        }
        // Status is stored as an integer: true becomes 1 and false becomes 0, matching the Status
        // = 1 filter in queryWorkMaster.
        final int _tmp = value.getStatus() ? 1 : 0;
        stmt.bindLong(4, _tmp);
      }
    };
    this.updateAdapterOfWorkMasterEnt = new EntityDeletionOrUpdateAdapter<WorkMasterEnt>(__db) {
      @Override
      public String createQuery() {
        // Seven parameters: 1 to 4 are the new values, and 5 to 7 repeat ID, Deskripsi and
        // KodeProyek to find the row. Because the same three values appear in SET and WHERE, only
        // Status can actually change. Example: the entity (W1, Dig, P1, false) binds W1, Dig, P1,
        // 0, W1, Dig, P1, which sets Status to 0 on the row holding W1, Dig and P1.
        return "UPDATE OR ABORT `WorkMasterEnt` SET `ID` = ?,`Deskripsi` = ?,`KodeProyek` = ?,`Status` = ? WHERE `ID` = ? AND `Deskripsi` = ? AND `KodeProyek` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WorkMasterEnt value) {
        if (value.getID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getID());
        }
        if (value.getDeskripsi() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeskripsi());
        }
        if (value.getKodeProyek() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getKodeProyek());
        }
        final int _tmp = value.getStatus() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        // A null in any of the three key fields binds NULL into the WHERE clause. No row equals
        // NULL in SQL, so the update then changes nothing.
        if (value.getID() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getID());
        }
        if (value.getDeskripsi() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDeskripsi());
        }
        if (value.getKodeProyek() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getKodeProyek());
        }
      }
    };
    this.preparedStmtOfNukeSyncedWorkMaster = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single parameter limits the delete to one project, so rows of other projects remain.
        final String _query = "DELETE FROM WorkMasterEnt WHERE KodeProyek = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertWorkMaster(final WorkMasterEnt workMaster) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      this.insertionAdapterOfWorkMasterEnt.insert(workMaster);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void insertAllWorkMaster(final List<WorkMasterEnt> workMasterList) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      // One transaction for the whole list: a failing row rolls back all rows before it. An empty
      // list commits no change.
      this.insertionAdapterOfWorkMasterEnt.insert(workMasterList);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void updateWorkMaster(final WorkMasterEnt workMaster) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      // handle runs the keyed update. A row that matches none of the stored key combinations is
      // silently skipped.
      this.updateAdapterOfWorkMasterEnt.handle(workMaster);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void nukeSyncedWorkMaster(final String kodeProyek) {
    this.db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.preparedStmtOfNukeSyncedWorkMaster.acquire();
    // A null kodeProyek binds NULL. Since KodeProyek = NULL is never true in SQL, the delete then
    // removes nothing.
    int _argIndex = 1;
    if (kodeProyek == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, kodeProyek);
    }
    this.db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
    } finally {
      // The statement is released after endTransaction in finally, so it returns to its holder
      // whether the delete succeeded or threw.
      this.db.endTransaction();
      this.preparedStmtOfNukeSyncedWorkMaster.release(_stmt);
    }
  }

  @Override
  public List<WorkMasterEnt> queryWorkMaster(final String kodeProyek) {
    // Two filters apply: the given project and Status 1. Example: the rows (W1, Dig, P1, true),
    // (W2, Fill, P1, false) and (W3, Dig, P2, true), queried with P1, return only W1.
    final String _sql = "SELECT * FROM WorkMasterEnt WHERE KodeProyek = ? AND Status = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null kodeProyek binds NULL, which matches no row, so the result is an empty list.
    if (kodeProyek == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, kodeProyek);
    }
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
    try {
      final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfDeskripsi = CursorUtil.getColumnIndexOrThrow(_cursor, "Deskripsi");
      final int _cursorIndexOfKodeProyek = CursorUtil.getColumnIndexOrThrow(_cursor, "KodeProyek");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
      // Presized to the row count. No matching rows yields an empty list, not null.
      final List<WorkMasterEnt> _result = new ArrayList<WorkMasterEnt>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final WorkMasterEnt _item;
        final String _tmpID;
        if (_cursor.isNull(_cursorIndexOfID)) {
          _tmpID = null;
        } else {
          _tmpID = _cursor.getString(_cursorIndexOfID);
        }
        final String _tmpDeskripsi;
        if (_cursor.isNull(_cursorIndexOfDeskripsi)) {
          _tmpDeskripsi = null;
        } else {
          _tmpDeskripsi = _cursor.getString(_cursorIndexOfDeskripsi);
        }
        final String _tmpKodeProyek;
        if (_cursor.isNull(_cursorIndexOfKodeProyek)) {
          _tmpKodeProyek = null;
        } else {
          _tmpKodeProyek = _cursor.getString(_cursorIndexOfKodeProyek);
        }
        final boolean _tmpStatus;
        final int _tmp;
        // Any non-zero integer is read as true, although the query already restricts rows to
        // Status 1.
        _tmp = _cursor.getInt(_cursorIndexOfStatus);
        _tmpStatus = _tmp != 0;
        _item = new WorkMasterEnt(_tmpID,_tmpDeskripsi,_tmpKodeProyek,_tmpStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list: the strings bind directly and Status is converted inline, so no type
   * converter is needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
