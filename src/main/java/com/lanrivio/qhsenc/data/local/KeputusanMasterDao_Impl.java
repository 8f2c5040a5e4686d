/*
 * Keeps a table of Value/Description string pairs in step with Room: single rows or lists are
 * written with one insert-or-replace statement, updates find the stored row by its Value,
 * nukeSyncedKeputusanMaster empties the table and queryKeputusanMaster returns every row. Each
 * write runs synchronously in its own transaction, and the SQL is defined once in the constructor
 * and reused on every call.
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

import com.lanrivio.qhsenc.data.remote.model.KeputusanMasterEnt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class KeputusanMasterDao_Impl implements KeputusanMasterDao {
  private final RoomDatabase __db;

  // With OR REPLACE, a row that clashes with a stored one on a unique key replaces it instead of
  // failing, so inserting the same Value again overwrites its Description.
  private final EntityInsertionAdapter<KeputusanMasterEnt> __insertionAdapterOfKeputusanMasterEnt;

  private final EntityDeletionOrUpdateAdapter<KeputusanMasterEnt> __updateAdapterOfKeputusanMasterEnt;

  private final SharedSQLiteStatement __preparedStmtOfNukeSyncedKeputusanMaster;

  public KeputusanMasterDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfKeputusanMasterEnt = new EntityInsertionAdapter<KeputusanMasterEnt>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `KeputusanMasterEnt` (`Value`,`Description`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KeputusanMasterEnt value) {
        // Binding is positional, 1 for Value and 2 for Description; null fields must go through
        // bindNull.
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
    // UPDATE OR ABORT ends just this statement with an error on a constraint clash. Value is bound
    // twice, as the new value and, at 3, to find the row, so this path never changes a row's
    // Value.
    this.__updateAdapterOfKeputusanMasterEnt = new EntityDeletionOrUpdateAdapter<KeputusanMasterEnt>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `KeputusanMasterEnt` SET `Value` = ?,`Description` = ? WHERE `Value` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KeputusanMasterEnt value) {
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
        // A null Value binds NULL to the WHERE clause, and `Value` = NULL is never true, so
        // nothing is updated.
        if (value.getValue() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getValue());
        }
      }
    };
    // No WHERE clause and no parameters, so every call deletes every row.
    this.__preparedStmtOfNukeSyncedKeputusanMaster = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM KeputusanMasterEnt";
        return _query;
      }
    };
  }

  @Override
  public void insertKeputusanMaster(final KeputusanMasterEnt keputusanMaster) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the insert
      // back.
      __insertionAdapterOfKeputusanMasterEnt.insert(keputusanMaster);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAllKeputusanMaster(final List<KeputusanMasterEnt> keputusanMasterList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The list is written in one transaction, so one failing element leaves none of the list
      // stored; an empty list writes nothing.
      __insertionAdapterOfKeputusanMasterEnt.insert(keputusanMasterList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateKeputusanMaster(final KeputusanMasterEnt keputusanMaster) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An entity whose Value matches no stored row changes nothing and raises no error.
      __updateAdapterOfKeputusanMasterEnt.handle(keputusanMaster);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void nukeSyncedKeputusanMaster() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after endTransaction, so the
    // statement can be reused even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeSyncedKeputusanMaster.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfNukeSyncedKeputusanMaster.release(_stmt);
    }
  }

  @Override
  public List<KeputusanMasterEnt> queryKeputusanMaster() {
    final String _sql = "SELECT * FROM KeputusanMasterEnt";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Positions are looked up once before the loop; a missing column throws here instead of
      // giving nulls.
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "Value");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
      // An empty table yields an empty list, never null.
      final List<KeputusanMasterEnt> _result = new ArrayList<KeputusanMasterEnt>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final KeputusanMasterEnt _item;
        final String _tmpValue;
        // A stored NULL stays null on the entity instead of going through getString.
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
        _item = new KeputusanMasterEnt(_tmpValue,_tmpDescription);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query both happen whether or not mapping
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed because both columns are plain strings.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
