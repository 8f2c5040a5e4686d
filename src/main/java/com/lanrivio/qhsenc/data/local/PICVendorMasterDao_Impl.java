/*
 * Stores PICVendorMasterEnt rows in a Room/SQLite table and looks them up by vendor, mapping the
 * four columns to and from the entity. Inserts, which are insert-or-replace, and updates keyed on
 * PICVendorID each run in their own transaction on the calling thread. A shared DELETE statement
 * empties the table. The lookup is synchronous: it binds the vendor ID, keeps only rows whose
 * Status is 1, and closes its cursor and releases its query before returning.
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

import com.lanrivio.qhsenc.data.remote.model.PICVendorMasterEnt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PICVendorMasterDao_Impl implements PICVendorMasterDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PICVendorMasterEnt> __insertionAdapterOfPICVendorMasterEnt;

  private final EntityDeletionOrUpdateAdapter<PICVendorMasterEnt> __updateAdapterOfPICVendorMasterEnt;

  private final SharedSQLiteStatement __preparedStmtOfNukeSyncedPICVendorMaster;

  public PICVendorMasterDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPICVendorMasterEnt = new EntityInsertionAdapter<PICVendorMasterEnt>(__db) {
      @Override
      public String createQuery() {
        // A row that clashes on a primary-key or unique constraint is replaced, so inserting an
        // existing entry again overwrites it. Placeholders 1 to 4 follow this column order.
        return "INSERT OR REPLACE INTO `PICVendorMasterEnt` (`PICVendorID`,`Name`,`VendorID`,`Status`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PICVendorMasterEnt value) {
        if (value.getPICVendorID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPICVendorID());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getVendorID() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVendorID());
        }
        final int _tmp;
        // Status is a boolean stored as 1 for true and 0 for false. queryPICVendorMaster filters
        // on Status = 1, so only true rows come back.
        _tmp = value.getStatus() ? 1 : 0;
        stmt.bindLong(4, _tmp);
      }
    };
    this.__updateAdapterOfPICVendorMasterEnt = new EntityDeletionOrUpdateAdapter<PICVendorMasterEnt>(__db) {
      @Override
      public String createQuery() {
        // There are five placeholders: four SET values and the PICVendorID for WHERE. With OR
        // ABORT, a constraint violation throws and the transaction in updatePICVendorMaster rolls
        // back.
        return "UPDATE OR ABORT `PICVendorMasterEnt` SET `PICVendorID` = ?,`Name` = ?,`VendorID` = ?,`Status` = ? WHERE `PICVendorID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PICVendorMasterEnt value) {
        if (value.getPICVendorID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPICVendorID());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getVendorID() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVendorID());
        }
        final int _tmp;
        _tmp = value.getStatus() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        // The entity's own key selects the row. A null PICVendorID matches nothing, because NULL
        // never compares equal in SQL.
        if (value.getPICVendorID() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPICVendorID());
        }
      }
    };
    this.__preparedStmtOfNukeSyncedPICVendorMaster = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row is deleted whatever its Status.
        final String _query = "DELETE FROM PICVendorMasterEnt";
        return _query;
      }
    };
  }

  @Override
  public void insertPICVendorMaster(final PICVendorMasterEnt picVendorMasterEnt) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPICVendorMasterEnt.insert(picVendorMasterEnt);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAllPICVendorMaster(final List<PICVendorMasterEnt> picVendorMasterList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so a failure on any entity rolls back all of
      // them.
      __insertionAdapterOfPICVendorMasterEnt.insert(picVendorMasterList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updatePICVendorMaster(final PICVendorMasterEnt picVendorMasterEnt) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPICVendorMasterEnt.handle(picVendorMasterEnt);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void nukeSyncedPICVendorMaster() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in the finally after it
    // ends, so it is returned even if the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeSyncedPICVendorMaster.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfNukeSyncedPICVendorMaster.release(_stmt);
    }
  }

  @Override
  public List<PICVendorMasterEnt> queryPICVendorMaster(final String vendorID) {
    final String _sql = "SELECT * FROM PICVendorMasterEnt WHERE VendorID = ? AND Status = 1";
    // The query has one argument slot, for the vendor ID. It runs on the calling thread and blocks
    // until the list is built.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null vendorID binds NULL, and VendorID = NULL is never true, so the result is an empty
    // list rather than every vendor.
    if (vendorID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vendorID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPICVendorID = CursorUtil.getColumnIndexOrThrow(_cursor, "PICVendorID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfVendorID = CursorUtil.getColumnIndexOrThrow(_cursor, "VendorID");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
      final List<PICVendorMasterEnt> _result = new ArrayList<PICVendorMasterEnt>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PICVendorMasterEnt _item;
        final String _tmpPICVendorID;
        if (_cursor.isNull(_cursorIndexOfPICVendorID)) {
          _tmpPICVendorID = null;
        } else {
          _tmpPICVendorID = _cursor.getString(_cursorIndexOfPICVendorID);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpVendorID;
        if (_cursor.isNull(_cursorIndexOfVendorID)) {
          _tmpVendorID = null;
        } else {
          _tmpVendorID = _cursor.getString(_cursorIndexOfVendorID);
        }
        final boolean _tmpStatus;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfStatus);
        // Any nonzero Status becomes true. Combined with the Status = 1 filter, every returned
        // entity has status true.
        _tmpStatus = _tmp != 0;
        _item = new PICVendorMasterEnt(_tmpPICVendorID,_tmpName,_tmpVendorID,_tmpStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The query object is released as soon as the cursor closes, since the result is returned
      // directly and the query is not reused.
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, because each field binds directly as a string or as an
    // integer.
    return Collections.emptyList();
  }
}
