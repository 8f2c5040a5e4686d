/*
 * Keeps severity master entries, each a Value and a Description string, in the SeverityMasterEnt
 * table of the Room database passed to the constructor. The constructor prepares three reusable
 * statements: an insert that replaces colliding rows, an update keyed on Value, and a delete of
 * the whole table. Each write method runs one of these inside its own transaction on the shared
 * database, so a failure rolls that write back. querySeverityMaster reads every row back and
 * rebuilds the entities column by column, keeping SQL NULL as Java null.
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

import com.lanrivio.qhsenc.data.remote.model.SeverityMasterEnt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SeverityMasterDao_Impl implements SeverityMasterDao {
  /**
   * Shared database. Every write method pairs beginTransaction with endTransaction in a finally
   * block, so the transaction is closed even when the statement throws.
   */
  private final RoomDatabase db;

  private final EntityInsertionAdapter<SeverityMasterEnt> insertionAdapterOfSeverityMasterEnt;

  private final EntityDeletionOrUpdateAdapter<SeverityMasterEnt> updateAdapterOfSeverityMasterEnt;

  private final SharedSQLiteStatement preparedStmtOfNukeSyncedSeverityMaster;

  public SeverityMasterDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapterOfSeverityMasterEnt = new EntityInsertionAdapter<SeverityMasterEnt>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means an insert that collides with an existing row on a primary or unique key
        // deletes that row and writes the new one. Re-inserting a list therefore refreshes rows
        // instead of failing.
        return "INSERT OR REPLACE INTO `SeverityMasterEnt` (`Value`,`Description`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SeverityMasterEnt value) {
        // Nullable strings are bound as SQL NULL instead of being passed to bindString. Parameter
        // 1 is Value and parameter 2 is Description, in the column order of the query.
        if (value.getValue() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getValue());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDescription());
        }
      }
    };
    this.updateAdapterOfSeverityMasterEnt = new EntityDeletionOrUpdateAdapter<SeverityMasterEnt>(__db) {
      @Override
      public String createQuery() {
        // The row is matched on Value, and Value is also written back with the same value, so in
        // effect only Description changes. With OR ABORT, a constraint violation throws and the
        // enclosing transaction is rolled back.
        return "UPDATE OR ABORT `SeverityMasterEnt` SET `Value` = ?,`Description` = ? WHERE `Value` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SeverityMasterEnt value) {
        if (value.getValue() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getValue());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDescription());
        }
        // Parameter 3 feeds the WHERE clause and repeats the entity's Value. If Value is null,
        // NULL is bound, and since NULL = NULL is not true in SQL, no row is updated.
        if (value.getValue() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getValue());
        }
      }
    };
    // Compiled once and handed out by acquire. Every acquire must be matched by a release, as
    // nukeSyncedSeverityMaster does in its finally block.
    this.preparedStmtOfNukeSyncedSeverityMaster = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SeverityMasterEnt";
        return _query;
      }
    };
  }

  @Override
  public void insertSeverityMaster(final SeverityMasterEnt severityMaster) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      this.insertionAdapterOfSeverityMasterEnt.insert(severityMaster);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void insertAllSeverityMaster(final List<SeverityMasterEnt> severityMasterList) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      // The whole list is written inside one transaction: either every row is stored, or none are
      // if one insert throws. An empty list commits with no change.
      this.insertionAdapterOfSeverityMasterEnt.insert(severityMasterList);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void updateSeverityMaster(final SeverityMasterEnt severityMaster) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      // handle runs the keyed update. An entity whose Value matches no row changes nothing and
      // raises no error.
      this.updateAdapterOfSeverityMasterEnt.handle(severityMaster);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void nukeSyncedSeverityMaster() {
    this.db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released only after endTransaction, so the statement
    // returns to its holder even when the delete throws.
    final SupportSQLiteStatement _stmt = this.preparedStmtOfNukeSyncedSeverityMaster.acquire();
    this.db.beginTransaction();
    try {
      // Deletes every row, whatever its content.
      _stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
      this.preparedStmtOfNukeSyncedSeverityMaster.release(_stmt);
    }
  }

  @Override
  public List<SeverityMasterEnt> querySeverityMaster() {
    final String _sql = "SELECT * FROM SeverityMasterEnt";
    // Zero bind arguments. The pooled query object is released in the finally block after the
    // cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop. A missing column throws
      // instead of reading the wrong field.
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "Value");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
      // Presized to the row count. An empty table yields an empty list, never null.
      final List<SeverityMasterEnt> _result = new ArrayList<SeverityMasterEnt>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SeverityMasterEnt _item;
        final String _tmpValue;
        // A NULL column stays null in the entity instead of being read as a string.
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item = new SeverityMasterEnt(_tmpValue,_tmpDescription);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list: both columns are plain strings, so no type converter is needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
