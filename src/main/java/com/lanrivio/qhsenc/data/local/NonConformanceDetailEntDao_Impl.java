/*
 * Stores NonConformityDetailInqEnt rows in a Room/SQLite table and reads them back, mapping the
 * eleven columns to and from the entity's getters and constructor. Writes go through an
 * insert-or-replace adapter, an update adapter keyed on ID, and a shared DELETE statement. Each
 * write runs in its own transaction on the calling thread. Reads return RxJava Singles that run
 * their SELECT only when subscribed. The isSyncPending flag, stored as 1 or 0, links the parts:
 * the not-synced query returns rows flagged 1, and the purge removes only rows flagged 0, so
 * flagged rows survive it.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lanrivio.qhsenc.data.remote.model.NonConformityDetailInqEnt;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NonConformanceDetailEntDao_Impl implements NonConformanceDetailEntDao {
  // Every adapter, statement and query in this class runs against this database. The constructor
  // sets it and it is never replaced.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by both the single and the list insert. It compiles
  // its SQL from createQuery and calls bind once per entity.
  private final EntityInsertionAdapter<NonConformityDetailInqEnt> __insertionAdapterOfNonConformityDetailInqEnt;

  // Used only by updateNCDetail, where handle binds one entity and runs the UPDATE.
  private final EntityDeletionOrUpdateAdapter<NonConformityDetailInqEnt> __updateAdapterOfNonConformityDetailInqEnt;

  // Holds one compiled DELETE that nukeSyncedNCDetail borrows with acquire and gives back with
  // release.
  private final SharedSQLiteStatement __preparedStmtOfNukeSyncedNCDetail;

  public NonConformanceDetailEntDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNonConformityDetailInqEnt = new EntityInsertionAdapter<NonConformityDetailInqEnt>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, an insert that clashes with an existing row on a primary-key or unique
        // constraint makes SQLite delete the old row and write this one. Re-inserting the same
        // detail therefore overwrites it instead of failing. The column order here fixes the
        // placeholder numbers 1 to 11 used in bind.
        return "INSERT OR REPLACE INTO `NonConformityDetailInqEnt` (`ID`,`NonConformanceHeaderID`,`AssignTo`,`Pengubah`,`Status`,`Description`,`TargetDate`,`VendorID`,`TaskStatus`,`isSyncPending`,`TargetTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NonConformityDetailInqEnt value) {
        // Each nullable getter is checked first and mapped to SQL NULL, because bindString takes a
        // non-null value. Placeholder numbers are 1-based and follow the column list.
        if (value.getID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getID());
        }
        if (value.getNonConformanceHeaderID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNonConformanceHeaderID());
        }
        if (value.getAssignTo() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAssignTo());
        }
        if (value.getPengubah() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPengubah());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStatus());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription());
        }
        if (value.getTargetDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTargetDate());
        }
        // VendorID is an Integer; it is widened to long for binding and read back with getInt in
        // the queries.
        if (value.getVendorID() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getVendorID());
        }
        if (value.getTaskStatus() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTaskStatus());
        }
        final int _tmp;
        // The boolean is stored as an integer, true as 1 and false as 0. The filters isSyncPending
        // = 1 and isSyncPending = 0 further down rely on exactly these two values.
        _tmp = value.isSyncPending() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        if (value.getTargetTime() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTargetTime());
        }
      }
    };
    this.__updateAdapterOfNonConformityDetailInqEnt = new EntityDeletionOrUpdateAdapter<NonConformityDetailInqEnt>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint violation stops the statement with an exception, which
        // leaves the transaction in updateNCDetail unmarked so it rolls back. There are twelve
        // placeholders: eleven SET values and one WHERE key.
        return "UPDATE OR ABORT `NonConformityDetailInqEnt` SET `ID` = ?,`NonConformanceHeaderID` = ?,`AssignTo` = ?,`Pengubah` = ?,`Status` = ?,`Description` = ?,`TargetDate` = ?,`VendorID` = ?,`TaskStatus` = ?,`isSyncPending` = ?,`TargetTime` = ? WHERE `ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NonConformityDetailInqEnt value) {
        if (value.getID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getID());
        }
        if (value.getNonConformanceHeaderID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNonConformanceHeaderID());
        }
        if (value.getAssignTo() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAssignTo());
        }
        if (value.getPengubah() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPengubah());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStatus());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription());
        }
        if (value.getTargetDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTargetDate());
        }
        if (value.getVendorID() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getVendorID());
        }
        if (value.getTaskStatus() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTaskStatus());
        }
        final int _tmp;
        _tmp = value.isSyncPending() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        if (value.getTargetTime() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTargetTime());
        }
        // The twelfth value is the entity's own ID, so the row is matched by ID and SET ID writes
        // the same value back. A null ID gives WHERE ID = NULL, which is never true in SQL, so no
        // row changes.
        if (value.getID() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getID());
        }
      }
    };
    this.__preparedStmtOfNukeSyncedNCDetail = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes only rows whose flag is 0, that is, rows saved with isSyncPending false. Rows
        // flagged 1 are kept.
        final String _query = "DELETE FROM NonConformityDetailInqEnt WHERE isSyncPending = 0";
        return _query;
      }
    };
  }

  @Override
  public void insertNCDetail(final NonConformityDetailInqEnt nonConformityDetailInqEnt) {
    // This Room check throws before any SQL runs if the blocking call is made from inside a
    // suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // setTransactionSuccessful is reached only if insert returns normally. If insert throws,
    // endTransaction in the finally rolls the write back.
    try {
      __insertionAdapterOfNonConformityDetailInqEnt.insert(nonConformityDetailInqEnt);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAllNCDetail(final List<NonConformityDetailInqEnt> nonconformityDetailList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so if any element fails, endTransaction
      // rolls back all of them. An empty list commits with no rows written.
      __insertionAdapterOfNonConformityDetailInqEnt.insert(nonconformityDetailList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateNCDetail(final NonConformityDetailInqEnt nonConformityDetailInqEnt) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, but that count is dropped here, so an update
      // that matches no row goes unnoticed.
      __updateAdapterOfNonConformityDetailInqEnt.handle(nonConformityDetailInqEnt);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void nukeSyncedNCDetail() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken from the shared holder before the transaction starts. It is handed
    // back in the finally after endTransaction, so it is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeSyncedNCDetail.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows is ignored, and an empty table is not treated as an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfNukeSyncedNCDetail.release(_stmt);
    }
  }

  @Override
  public Single<List<NonConformityDetailInqEnt>> queryNCDetail() {
    final String _sql = "SELECT * FROM NonConformityDetailInqEnt";
    // The query takes zero bind arguments. It is only prepared here and does not run until a
    // subscriber triggers call().
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // RxRoom.createSingle runs call() on each subscription and emits the list, or passes any
    // exception on as an error. Each subscription re-runs the SELECT and so sees the table as it
    // is at that moment. An empty table yields an empty list.
    return RxRoom.createSingle(new Callable<List<NonConformityDetailInqEnt>>() {
      @Override
      public List<NonConformityDetailInqEnt> call() throws Exception {
        // The query runs with no cancellation signal, and the finally closes the cursor even if
        // mapping a row throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run. getColumnIndexOrThrow throws if
          // the result lacks a named column.
          final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
          final int _cursorIndexOfNonConformanceHeaderID = CursorUtil.getColumnIndexOrThrow(_cursor, "NonConformanceHeaderID");
          final int _cursorIndexOfAssignTo = CursorUtil.getColumnIndexOrThrow(_cursor, "AssignTo");
          final int _cursorIndexOfPengubah = CursorUtil.getColumnIndexOrThrow(_cursor, "Pengubah");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
          final int _cursorIndexOfTargetDate = CursorUtil.getColumnIndexOrThrow(_cursor, "TargetDate");
          final int _cursorIndexOfVendorID = CursorUtil.getColumnIndexOrThrow(_cursor, "VendorID");
          final int _cursorIndexOfTaskStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "TaskStatus");
          final int _cursorIndexOfIsSyncPending = CursorUtil.getColumnIndexOrThrow(_cursor, "isSyncPending");
          final int _cursorIndexOfTargetTime = CursorUtil.getColumnIndexOrThrow(_cursor, "TargetTime");
          // The list is sized to the row count so it never has to grow while it is filled.
          final List<NonConformityDetailInqEnt> _result = new ArrayList<NonConformityDetailInqEnt>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NonConformityDetailInqEnt _item;
            final String _tmpID;
            if (_cursor.isNull(_cursorIndexOfID)) {
              _tmpID = null;
            } else {
              _tmpID = _cursor.getString(_cursorIndexOfID);
            }
            final String _tmpNonConformanceHeaderID;
            if (_cursor.isNull(_cursorIndexOfNonConformanceHeaderID)) {
              _tmpNonConformanceHeaderID = null;
            } else {
              _tmpNonConformanceHeaderID = _cursor.getString(_cursorIndexOfNonConformanceHeaderID);
            }
            final String _tmpAssignTo;
            if (_cursor.isNull(_cursorIndexOfAssignTo)) {
              _tmpAssignTo = null;
            } else {
              _tmpAssignTo = _cursor.getString(_cursorIndexOfAssignTo);
            }
            final String _tmpPengubah;
            if (_cursor.isNull(_cursorIndexOfPengubah)) {
              _tmpPengubah = null;
            } else {
              _tmpPengubah = _cursor.getString(_cursorIndexOfPengubah);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpTargetDate;
            if (_cursor.isNull(_cursorIndexOfTargetDate)) {
              _tmpTargetDate = null;
            } else {
              _tmpTargetDate = _cursor.getString(_cursorIndexOfTargetDate);
            }
            final Integer _tmpVendorID;
            if (_cursor.isNull(_cursorIndexOfVendorID)) {
              _tmpVendorID = null;
            } else {
              _tmpVendorID = _cursor.getInt(_cursorIndexOfVendorID);
            }
            final String _tmpTaskStatus;
            if (_cursor.isNull(_cursorIndexOfTaskStatus)) {
              _tmpTaskStatus = null;
            } else {
              _tmpTaskStatus = _cursor.getString(_cursorIndexOfTaskStatus);
            }
            final boolean _tmpIsSyncPending;
            final int _tmp;
            // isSyncPending has no null branch and is read as an int. Any nonzero value becomes
            // true, so a stored 1 gives true and 0 gives false.
            _tmp = _cursor.getInt(_cursorIndexOfIsSyncPending);
            _tmpIsSyncPending = _tmp != 0;
            final String _tmpTargetTime;
            if (_cursor.isNull(_cursorIndexOfTargetTime)) {
              _tmpTargetTime = null;
            } else {
              _tmpTargetTime = _cursor.getString(_cursorIndexOfTargetTime);
            }
            // The values are passed by position in column order, so this call depends on the
            // constructor's parameter order matching that order.
            _item = new NonConformityDetailInqEnt(_tmpID,_tmpNonConformanceHeaderID,_tmpAssignTo,_tmpPengubah,_tmpStatus,_tmpDescription,_tmpTargetDate,_tmpVendorID,_tmpTaskStatus,_tmpIsSyncPending,_tmpTargetTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query object is released only when this Callable is garbage-collected. Until then it
        // stays bound to the Single and is reused on every subscription.
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<NonConformityDetailInqEnt>> queryNCDetailNotSynced() {
    // Returns only rows stored with the flag set to 1, that is, entities saved with isSyncPending
    // true. The row mapping and Single behaviour are the same as in queryNCDetail.
    final String _sql = "SELECT * FROM NonConformityDetailInqEnt WHERE isSyncPending = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<NonConformityDetailInqEnt>>() {
      @Override
      public List<NonConformityDetailInqEnt> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
          final int _cursorIndexOfNonConformanceHeaderID = CursorUtil.getColumnIndexOrThrow(_cursor, "NonConformanceHeaderID");
          final int _cursorIndexOfAssignTo = CursorUtil.getColumnIndexOrThrow(_cursor, "AssignTo");
          final int _cursorIndexOfPengubah = CursorUtil.getColumnIndexOrThrow(_cursor, "Pengubah");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
          final int _cursorIndexOfTargetDate = CursorUtil.getColumnIndexOrThrow(_cursor, "TargetDate");
          final int _cursorIndexOfVendorID = CursorUtil.getColumnIndexOrThrow(_cursor, "VendorID");
          final int _cursorIndexOfTaskStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "TaskStatus");
          final int _cursorIndexOfIsSyncPending = CursorUtil.getColumnIndexOrThrow(_cursor, "isSyncPending");
          final int _cursorIndexOfTargetTime = CursorUtil.getColumnIndexOrThrow(_cursor, "TargetTime");
          final List<NonConformityDetailInqEnt> _result = new ArrayList<NonConformityDetailInqEnt>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NonConformityDetailInqEnt _item;
            final String _tmpID;
            if (_cursor.isNull(_cursorIndexOfID)) {
              _tmpID = null;
            } else {
              _tmpID = _cursor.getString(_cursorIndexOfID);
            }
            final String _tmpNonConformanceHeaderID;
            if (_cursor.isNull(_cursorIndexOfNonConformanceHeaderID)) {
              _tmpNonConformanceHeaderID = null;
            } else {
              _tmpNonConformanceHeaderID = _cursor.getString(_cursorIndexOfNonConformanceHeaderID);
            }
            final String _tmpAssignTo;
            if (_cursor.isNull(_cursorIndexOfAssignTo)) {
              _tmpAssignTo = null;
            } else {
              _tmpAssignTo = _cursor.getString(_cursorIndexOfAssignTo);
            }
            final String _tmpPengubah;
            if (_cursor.isNull(_cursorIndexOfPengubah)) {
              _tmpPengubah = null;
            } else {
              _tmpPengubah = _cursor.getString(_cursorIndexOfPengubah);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpTargetDate;
            if (_cursor.isNull(_cursorIndexOfTargetDate)) {
              _tmpTargetDate = null;
            } else {
              _tmpTargetDate = _cursor.getString(_cursorIndexOfTargetDate);
            }
            final Integer _tmpVendorID;
            if (_cursor.isNull(_cursorIndexOfVendorID)) {
              _tmpVendorID = null;
            } else {
              _tmpVendorID = _cursor.getInt(_cursorIndexOfVendorID);
            }
            final String _tmpTaskStatus;
            if (_cursor.isNull(_cursorIndexOfTaskStatus)) {
              _tmpTaskStatus = null;
            } else {
              _tmpTaskStatus = _cursor.getString(_cursorIndexOfTaskStatus);
            }
            final boolean _tmpIsSyncPending;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSyncPending);
            _tmpIsSyncPending = _tmp != 0;
            final String _tmpTargetTime;
            if (_cursor.isNull(_cursorIndexOfTargetTime)) {
              _tmpTargetTime = null;
            } else {
              _tmpTargetTime = _cursor.getString(_cursorIndexOfTargetTime);
            }
            _item = new NonConformityDetailInqEnt(_tmpID,_tmpNonConformanceHeaderID,_tmpAssignTo,_tmpPengubah,_tmpStatus,_tmpDescription,_tmpTargetDate,_tmpVendorID,_tmpTaskStatus,_tmpIsSyncPending,_tmpTargetTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, because every field binds directly as a string or as an
    // integer.
    return Collections.emptyList();
  }
}
