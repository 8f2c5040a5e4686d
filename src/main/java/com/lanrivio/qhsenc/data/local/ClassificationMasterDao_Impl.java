/*
 * Stores ClassificationMasterEnt rows as ID and Description pairs through Room. Inserts, single or
 * as a list, use INSERT OR REPLACE inside a transaction; updates match on ID;
 * nukeSyncedClassificationMaster empties the whole table; queryClassificationMaster returns every
 * row. All statements are prepared once in the constructor against the shared RoomDatabase and
 * then reused.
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

import com.lanrivio.qhsenc.data.remote.model.ClassificationMasterEnt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ClassificationMasterDao_Impl implements ClassificationMasterDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ClassificationMasterEnt> __insertionAdapterOfClassificationMasterEnt;

  private final EntityDeletionOrUpdateAdapter<ClassificationMasterEnt> __updateAdapterOfClassificationMasterEnt;

  private final SharedSQLiteStatement __preparedStmtOfNukeSyncedClassificationMaster;

  public ClassificationMasterDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfClassificationMasterEnt = new EntityInsertionAdapter<ClassificationMasterEnt>(__db) {
      @Override
      public String createQuery() {
        // Bind indexes follow this column order: 1 ID, 2 Description. An ID that clashes with a
        // stored unique key replaces that row.
        return "INSERT OR REPLACE INTO `ClassificationMasterEnt` (`ID`,`Description`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ClassificationMasterEnt value) {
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
      }
    };
    this.__updateAdapterOfClassificationMasterEnt = new EntityDeletionOrUpdateAdapter<ClassificationMasterEnt>(__db) {
      @Override
      public String createQuery() {
        // ID is bound for both SET and WHERE from the same entity, so only Description changes; an
        // entity whose ID matches no row changes nothing.
        return "UPDATE OR ABORT `ClassificationMasterEnt` SET `ID` = ?,`Description` = ? WHERE `ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ClassificationMasterEnt value) {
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
        // A null ID binds NULL in the WHERE clause, which matches no row.
        if (value.getID() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getID());
        }
      }
    };
    this.__preparedStmtOfNukeSyncedClassificationMaster = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause and no parameters, so each call removes every row in the table.
        final String _query = "DELETE FROM ClassificationMasterEnt";
        return _query;
      }
    };
  }

  @Override
  public void insertClassificationMaster(final ClassificationMasterEnt classificationMaster) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfClassificationMasterEnt.insert(classificationMaster);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAllClassificationMaster(final List<ClassificationMasterEnt> classificationMasterList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers the whole list, so a failing row rolls back every row of the call.
      __insertionAdapterOfClassificationMasterEnt.insert(classificationMasterList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateClassificationMaster(final ClassificationMasterEnt classificationMaster) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the update for this single entity inside the transaction; the number of rows changed
      // is not reported.
      __updateAdapterOfClassificationMasterEnt.handle(classificationMaster);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void nukeSyncedClassificationMaster() {
    __db.assertNotSuspendingTransaction();
    // The statement goes back through release in the finally block, even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeSyncedClassificationMaster.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfNukeSyncedClassificationMaster.release(_stmt);
    }
  }

  @Override
  public List<ClassificationMasterEnt> queryClassificationMaster() {
    // No filter and no ORDER BY, so all rows come back in SQLite's own order.
    final String _sql = "SELECT * FROM ClassificationMasterEnt";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
      final List<ClassificationMasterEnt> _result = new ArrayList<ClassificationMasterEnt>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ClassificationMasterEnt _item;
        final String _tmpID;
        // NULL columns map to null fields rather than empty strings.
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
        // Each row becomes a new entity; an empty table gives an empty list.
        _item = new ClassificationMasterEnt(_tmpID,_tmpDescription);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and query object are freed on every path, including a throw during mapping.
      _cursor.close();
      _statement.release();
    }
  }

  // No converters are needed, because both columns are plain strings.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
