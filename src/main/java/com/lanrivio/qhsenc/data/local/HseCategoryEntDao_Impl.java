/*
 * Keeps HseCategoryEnt rows (CategoryID, Keterangan, Type, Status) in one table that holds several
 * lists told apart by Type. Writes use a replace-on-conflict insert, an update keyed on CategoryID
 * plus Type, and a delete of one Type, each inside a transaction; insertAllAssignToPIC and
 * updateAssignToPIC here operate on HseCategoryEnt rows. Reads return only rows with Status 1 and
 * Type 'Source' (querySumberInspeksi) or Type 'Type' (queryJenisTemuan).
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

import com.lanrivio.qhsenc.data.remote.model.HseCategoryEnt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HseCategoryEntDao_Impl implements HseCategoryEntDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<HseCategoryEnt> __insertionAdapterOfHseCategoryEnt;

  private final EntityDeletionOrUpdateAdapter<HseCategoryEnt> __updateAdapterOfHseCategoryEnt;

  private final SharedSQLiteStatement __preparedStmtOfNukeSyncedHseCategoryPIC;

  public HseCategoryEntDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHseCategoryEnt = new EntityInsertionAdapter<HseCategoryEnt>(__db) {
      @Override
      public String createQuery() {
        // Column order gives the bind indexes 1 CategoryID, 2 Keterangan, 3 Type, 4 Status. A row
        // that clashes with a stored unique key replaces that row.
        return "INSERT OR REPLACE INTO `HseCategoryEnt` (`CategoryID`,`Keterangan`,`Type`,`Status`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HseCategoryEnt value) {
        // Null string fields are bound as SQL NULL.
        if (value.getCategoryID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCategoryID());
        }
        if (value.getKeterangan() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getKeterangan());
        }
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        final int _tmp;
        // true is stored as 1 and false as 0, matching the Status = 1 filter of both queries.
        _tmp = value.getStatus() ? 1 : 0;
        stmt.bindLong(4, _tmp);
      }
    };
    this.__updateAdapterOfHseCategoryEnt = new EntityDeletionOrUpdateAdapter<HseCategoryEnt>(__db) {
      @Override
      public String createQuery() {
        // The same entity supplies the SET and WHERE values, so in practice only Keterangan and
        // Status change. Example: CategoryID "C1", Type "Source", Status false switches off row C1
        // of the Source list, while a row C1 with Type 'Type' is left untouched.
        return "UPDATE OR ABORT `HseCategoryEnt` SET `CategoryID` = ?,`Keterangan` = ?,`Type` = ?,`Status` = ? WHERE `CategoryID` = ? AND `Type` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HseCategoryEnt value) {
        if (value.getCategoryID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCategoryID());
        }
        if (value.getKeterangan() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getKeterangan());
        }
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        final int _tmp;
        _tmp = value.getStatus() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        // A null CategoryID or Type binds NULL in the WHERE clause, which matches nothing.
        if (value.getCategoryID() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCategoryID());
        }
        if (value.getType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getType());
        }
      }
    };
    this.__preparedStmtOfNukeSyncedHseCategoryPIC = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes one list by Type and leaves the others; nukeSyncedHseCategoryPIC("Source") keeps
        // the rows whose Type is 'Type'.
        final String _query = "DELETE FROM HseCategoryEnt WHERE Type = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertHseCategoryEnt(final HseCategoryEnt hseCategoryEnt) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A throwing insert skips setTransactionSuccessful, so endTransaction rolls it back.
      __insertionAdapterOfHseCategoryEnt.insert(hseCategoryEnt);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAllAssignToPIC(final List<HseCategoryEnt> assignToPICList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows of the list commit together or not at all; an empty list writes nothing.
      __insertionAdapterOfHseCategoryEnt.insert(assignToPICList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAssignToPIC(final HseCategoryEnt assignToPIC) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The row count from handle is discarded; an entity matching no row is silently ignored.
      __updateAdapterOfHseCategoryEnt.handle(assignToPIC);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void nukeSyncedHseCategoryPIC(final String Type) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired here and released in the finally block, so it is returned
    // even after an error.
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeSyncedHseCategoryPIC.acquire();
    int _argIndex = 1;
    // A null Type binds NULL; "Type = NULL" is never true, so nothing is deleted.
    if (Type == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, Type);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfNukeSyncedHseCategoryPIC.release(_stmt);
    }
  }

  @Override
  public List<HseCategoryEnt> querySumberInspeksi() {
    // The literal 'Source' selects the list; only active rows (Status 1) are returned, in SQLite's
    // order.
    final String _sql = "SELECT * FROM HseCategoryEnt WHERE Type = 'Source' AND Status = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved by name before the loop; a missing column throws.
      final int _cursorIndexOfCategoryID = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryID");
      final int _cursorIndexOfKeterangan = CursorUtil.getColumnIndexOrThrow(_cursor, "Keterangan");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
      final List<HseCategoryEnt> _result = new ArrayList<HseCategoryEnt>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HseCategoryEnt _item;
        final String _tmpCategoryID;
        // NULL maps to a null field.
        if (_cursor.isNull(_cursorIndexOfCategoryID)) {
          _tmpCategoryID = null;
        } else {
          _tmpCategoryID = _cursor.getString(_cursorIndexOfCategoryID);
        }
        final String _tmpKeterangan;
        if (_cursor.isNull(_cursorIndexOfKeterangan)) {
          _tmpKeterangan = null;
        } else {
          _tmpKeterangan = _cursor.getString(_cursorIndexOfKeterangan);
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
        // Nonzero means true; because of the WHERE filter, every item here has Status true.
        _tmpStatus = _tmp != 0;
        _item = new HseCategoryEnt(_tmpCategoryID,_tmpKeterangan,_tmpType,_tmpStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and statement are freed on every path, including a failed mapping.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<HseCategoryEnt> queryJenisTemuan() {
    // Same mapping as querySumberInspeksi, but the Type column must equal the literal 'Type'.
    final String _sql = "SELECT * FROM HseCategoryEnt WHERE Type = 'Type' AND Status = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCategoryID = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryID");
      final int _cursorIndexOfKeterangan = CursorUtil.getColumnIndexOrThrow(_cursor, "Keterangan");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
      final List<HseCategoryEnt> _result = new ArrayList<HseCategoryEnt>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HseCategoryEnt _item;
        final String _tmpCategoryID;
        if (_cursor.isNull(_cursorIndexOfCategoryID)) {
          _tmpCategoryID = null;
        } else {
          _tmpCategoryID = _cursor.getString(_cursorIndexOfCategoryID);
        }
        final String _tmpKeterangan;
        if (_cursor.isNull(_cursorIndexOfKeterangan)) {
          _tmpKeterangan = null;
        } else {
          _tmpKeterangan = _cursor.getString(_cursorIndexOfKeterangan);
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
        _item = new HseCategoryEnt(_tmpCategoryID,_tmpKeterangan,_tmpType,_tmpStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No converters are needed: the columns are strings plus one boolean stored as an integer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
