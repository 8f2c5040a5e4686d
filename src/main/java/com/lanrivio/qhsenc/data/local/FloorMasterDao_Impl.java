/*
 * Stores and reads floor master rows in a Room table of ID, Deskripsi, WorkCodeID, KodeProyek and
 * Status, with Status kept as 1 or 0. The constructor builds an insert-or-replace adapter, an
 * update adapter and one delete statement limited to a single KodeProyek, all bound to the same
 * database. Each write runs in its own transaction that commits only when no exception escapes.
 * The single read takes a WorkCodeID and a KodeProyek and returns the rows that match both and
 * have Status 1.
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

import com.lanrivio.qhsenc.data.remote.model.FloorMasterEnt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FloorMasterDao_Impl implements FloorMasterDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FloorMasterEnt> __insertionAdapterOfFloorMasterEnt;

  private final EntityDeletionOrUpdateAdapter<FloorMasterEnt> __updateAdapterOfFloorMasterEnt;

  private final SharedSQLiteStatement __preparedStmtOfNukeSyncedFloorMaster;

  public FloorMasterDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFloorMasterEnt = new EntityInsertionAdapter<FloorMasterEnt>(__db) {
      @Override
      public String createQuery() {
        // A row that conflicts with an existing one on a key or unique column replaces it instead
        // of being rejected, so inserting the same floor again leaves one row.
        return "INSERT OR REPLACE INTO `FloorMasterEnt` (`ID`,`Deskripsi`,`WorkCodeID`,`KodeProyek`,`Status`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FloorMasterEnt value) {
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
        if (value.getWorkCodeID() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getWorkCodeID());
        }
        if (value.getKodeProyek() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getKodeProyek());
        }
        // true is stored as 1 and false as 0; queryFloorMaster returns only rows stored with 1.
        final int _tmp;
        _tmp = value.getStatus() ? 1 : 0;
        stmt.bindLong(5, _tmp);
      }
    };
    this.__updateAdapterOfFloorMasterEnt = new EntityDeletionOrUpdateAdapter<FloorMasterEnt>(__db) {
      @Override
      public String createQuery() {
        // WHERE matches on ID, Deskripsi, WorkCodeID and KodeProyek, all bound from the same
        // object as the SET values. Only rows already holding those four values are changed, so in
        // effect only Status changes, and an object whose Deskripsi was edited matches no row.
        return "UPDATE OR ABORT `FloorMasterEnt` SET `ID` = ?,`Deskripsi` = ?,`WorkCodeID` = ?,`KodeProyek` = ?,`Status` = ? WHERE `ID` = ? AND `Deskripsi` = ? AND `WorkCodeID` = ? AND `KodeProyek` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FloorMasterEnt value) {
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
        if (value.getWorkCodeID() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getWorkCodeID());
        }
        if (value.getKodeProyek() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getKodeProyek());
        }
        final int _tmp;
        _tmp = value.getStatus() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        // Placeholders 6 to 9 repeat the four match columns; a null in any of them binds NULL,
        // which equals nothing in SQL, so the update then changes no row.
        if (value.getID() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getID());
        }
        if (value.getDeskripsi() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDeskripsi());
        }
        if (value.getWorkCodeID() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getWorkCodeID());
        }
        if (value.getKodeProyek() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getKodeProyek());
        }
      }
    };
    // Deletes only the rows of one KodeProyek and leaves the floors of other project codes in
    // place.
    this.__preparedStmtOfNukeSyncedFloorMaster = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM FloorMasterEnt WHERE KodeProyek = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertFloorMaster(final FloorMasterEnt floorMaster) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFloorMasterEnt.insert(floorMaster);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAllFloorMaster(final List<FloorMasterEnt> floorMasterList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers the whole list, so a failure on any row rolls back every row of the
      // call.
      __insertionAdapterOfFloorMasterEnt.insert(floorMasterList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateFloorMaster(final FloorMasterEnt floorMaster) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count from handle is dropped, so an update that matches nothing returns
      // without error.
      __updateAdapterOfFloorMasterEnt.handle(floorMaster);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void nukeSyncedFloorMaster(final String KodeProyek) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released after it, so the one compiled
    // statement is reused instead of rebuilt for each call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeSyncedFloorMaster.acquire();
    int _argIndex = 1;
    // A null KodeProyek binds NULL, and `KodeProyek = NULL` is never true, so nothing is deleted.
    if (KodeProyek == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, KodeProyek);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfNukeSyncedFloorMaster.release(_stmt);
    }
  }

  @Override
  public List<FloorMasterEnt> queryFloorMaster(final String WorkCodeID, final String KodeProyek) {
    // Both filters must match and Status must be 1; for example, WorkCodeID "W1" with KodeProyek
    // "P1" returns only the active floors recorded under both values.
    final String _sql = "SELECT * FROM FloorMasterEnt WHERE WorkCodeID = ? AND KodeProyek = ? AND Status = 1";
    // The 2 is the number of placeholders, which are bound below in order 1 then 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null argument binds NULL, and because `= NULL` matches no row, the query then returns an
    // empty list.
    if (WorkCodeID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, WorkCodeID);
    }
    _argIndex = 2;
    if (KodeProyek == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, KodeProyek);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfDeskripsi = CursorUtil.getColumnIndexOrThrow(_cursor, "Deskripsi");
      final int _cursorIndexOfWorkCodeID = CursorUtil.getColumnIndexOrThrow(_cursor, "WorkCodeID");
      final int _cursorIndexOfKodeProyek = CursorUtil.getColumnIndexOrThrow(_cursor, "KodeProyek");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
      // The list is empty, not null, when nothing matches; the count only sets its starting
      // capacity.
      final List<FloorMasterEnt> _result = new ArrayList<FloorMasterEnt>(_cursor.getCount());
      while(_cursor.moveToNext()) {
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
        final String _tmpWorkCodeID;
        if (_cursor.isNull(_cursorIndexOfWorkCodeID)) {
          _tmpWorkCodeID = null;
        } else {
          _tmpWorkCodeID = _cursor.getString(_cursorIndexOfWorkCodeID);
        }
        final String _tmpKodeProyek;
        if (_cursor.isNull(_cursorIndexOfKodeProyek)) {
          _tmpKodeProyek = null;
        } else {
          _tmpKodeProyek = _cursor.getString(_cursorIndexOfKodeProyek);
        }
        final boolean _tmpStatus;
        final int _tmp;
        // Any nonzero Status reads as true, though the WHERE clause lets only 1 through.
        _tmp = _cursor.getInt(_cursorIndexOfStatus);
        _tmpStatus = _tmp != 0;
        final FloorMasterEnt _item = new FloorMasterEnt(_tmpID,_tmpDeskripsi,_tmpWorkCodeID,_tmpKodeProyek,_tmpStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the pooled query are both freed in finally, even when a column lookup
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because every column maps to a string or to a boolean converted inline.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
