/*
 * Stores and reads failure-effect master rows in a Room table with the columns ID, Description,
 * Type and Status, and keeps Status as the integer 1 or 0. Writes go through one insertion
 * adapter, one update adapter and two reusable delete statements. The constructor builds all of
 * these once and binds them to the same database. Each write method runs its work in a transaction
 * that commits only if no exception escapes. The two read methods run fixed queries for Type 'HSE'
 * or 'QNC' limited to Status 1, and turn each cursor row into a new entity.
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

import com.lanrivio.qhsenc.data.remote.model.FailureEffectMasterEnt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FailureEffectMasterDao_Impl implements FailureEffectMasterDao {
  // The database that every adapter and statement below is bound to; each transaction begins and
  // ends on it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FailureEffectMasterEnt> __insertionAdapterOfFailureEffectMasterEnt;

  private final EntityDeletionOrUpdateAdapter<FailureEffectMasterEnt> __updateAdapterOfFailureEffectMasterEnt;

  private final SharedSQLiteStatement __preparedStmtOfNukeSyncedFailureEffectMaster;

  private final SharedSQLiteStatement __preparedStmtOfNukeSyncedFailureEffectMaster_1;

  public FailureEffectMasterDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE makes a row that conflicts with an existing one on a key or unique column
    // replace it, so inserting the same entity twice leaves one row instead of failing.
    this.__insertionAdapterOfFailureEffectMasterEnt = new EntityInsertionAdapter<FailureEffectMasterEnt>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `FailureEffectMasterEnt` (`ID`,`Description`,`Type`,`Status`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FailureEffectMasterEnt value) {
        // A null field is bound as SQL NULL because bindString does not accept null; placeholders
        // 1 to 4 follow the column order in the query above.
        if (value.getID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getID());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDescription());
        }
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        // Status is a primitive boolean, so it is never null; it is stored as 1 for true and 0 for
        // false, and the queries below return only rows stored with 1.
        final int _tmp;
        _tmp = value.getStatus() ? 1 : 0;
        stmt.bindLong(4, _tmp);
      }
    };
    // SET rewrites all four columns and WHERE finds the row by ID and Type, with both parts bound
    // from the same object, so in effect only Description and Status change. UPDATE OR ABORT makes
    // a constraint conflict throw, which skips the success flag and rolls the transaction back.
    this.__updateAdapterOfFailureEffectMasterEnt = new EntityDeletionOrUpdateAdapter<FailureEffectMasterEnt>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `FailureEffectMasterEnt` SET `ID` = ?,`Description` = ?,`Type` = ?,`Status` = ? WHERE `ID` = ? AND `Type` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FailureEffectMasterEnt value) {
        if (value.getID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getID());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDescription());
        }
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        final int _tmp;
        _tmp = value.getStatus() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        // Placeholders 5 and 6 repeat ID and Type for the WHERE clause; a null in either binds
        // NULL, and because `= NULL` is never true in SQL the update then matches no row.
        if (value.getID() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getID());
        }
        if (value.getType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getType());
        }
      }
    };
    // Compiled once and shared between calls; each acquire must be followed by a release in
    // finally so the next caller can reuse the statement.
    this.__preparedStmtOfNukeSyncedFailureEffectMaster = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM FailureEffectMasterEnt";
        return _query;
      }
    };
    this.__preparedStmtOfNukeSyncedFailureEffectMaster_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears the rows of one Type, so the HSE and QNC responses each replace only their own.
        final String _query = "DELETE FROM FailureEffectMasterEnt WHERE Type = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertFailureEffectMaster(final FailureEffectMasterEnt failureEffectMaster) {
    // Room throws here if the call comes from a coroutine context inherited from a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful is reached only if the insert did not throw; endTransaction in
    // finally then commits, or rolls back when the flag was never set.
    __db.beginTransaction();
    try {
      __insertionAdapterOfFailureEffectMasterEnt.insert(failureEffectMaster);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAllFailureEffectMaster(final List<FailureEffectMasterEnt> failureEffectMasterList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written inside one transaction, so one failing row rolls back every row
      // of the call; an empty list commits with no change.
      __insertionAdapterOfFailureEffectMasterEnt.insert(failureEffectMasterList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateFailureEffectMaster(final FailureEffectMasterEnt failureEffectMaster) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the UPDATE and returns the number of affected rows, which is discarded here,
      // so a call that matches no row succeeds silently.
      __updateAdapterOfFailureEffectMasterEnt.handle(failureEffectMaster);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void nukeSyncedFailureEffectMaster() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released after it ends, so it
    // stays held for the whole delete.
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeSyncedFailureEffectMaster.acquire();
    __db.beginTransaction();
    try {
      // With no WHERE clause this removes every row of the table, whatever its Type or Status.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfNukeSyncedFailureEffectMaster.release(_stmt);
    }
  }

  @Override
  public void nukeSyncedFailureEffectMaster(final String type) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeSyncedFailureEffectMaster_1.acquire();
    int _argIndex = 1;
    // A null type binds NULL, and `Type = NULL` matches nothing, so that call deletes no rows.
    if (type == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, type);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfNukeSyncedFailureEffectMaster_1.release(_stmt);
    }
  }

  @Override
  public List<FailureEffectMasterEnt> queryFailureEffectMasterHse() {
    // Type and Status are fixed in the SQL, so the query takes no arguments, which matches the 0
    // passed to acquire.
    final String _sql = "SELECT * FROM FailureEffectMasterEnt where Type = 'HSE' AND Status = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Column indexes are looked up by name once per query; getColumnIndexOrThrow throws if the
    // result lacks any of the four columns.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
      // An empty table or no matching row gives an empty list, never null; the cursor count only
      // sets the starting capacity.
      final List<FailureEffectMasterEnt> _result = new ArrayList<FailureEffectMasterEnt>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpID;
        if (_cursor.isNull(_cursorIndexOfID)) {
          _tmpID = null;
        } else {
          _tmpID = _cursor.getString(_cursorIndexOfID);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final boolean _tmpStatus;
        final int _tmp;
        // Any nonzero stored value reads as true, but the WHERE clause lets only 1 through, so a
        // row stored with Status 1 becomes status true.
        _tmp = _cursor.getInt(_cursorIndexOfStatus);
        _tmpStatus = _tmp != 0;
        final FailureEffectMasterEnt _item = new FailureEffectMasterEnt(_tmpID,_tmpDescription,_tmpType,_tmpStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen in finally, so both are freed
      // even if a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FailureEffectMasterEnt> queryFailureEffectMasterQnc() {
    // The mapping is the same as in the HSE query; only the fixed Type value 'QNC' differs.
    final String _sql = "SELECT * FROM FailureEffectMasterEnt where Type = 'QNC' AND Status = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
      final List<FailureEffectMasterEnt> _result = new ArrayList<FailureEffectMasterEnt>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpID;
        if (_cursor.isNull(_cursorIndexOfID)) {
          _tmpID = null;
        } else {
          _tmpID = _cursor.getString(_cursorIndexOfID);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final boolean _tmpStatus;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfStatus);
        _tmpStatus = _tmp != 0;
        final FailureEffectMasterEnt _item = new FailureEffectMasterEnt(_tmpID,_tmpDescription,_tmpType,_tmpStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed because Status is converted inline and the other columns are
  // plain strings.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
