/*
 * Persists AssignToPICInqEnt rows (NIK, Nama, Type, Status) in SQLite through Room and reads back
 * the active people of one group. The constructor prepares three reusable statements on the shared
 * RoomDatabase: an insert-or-replace adapter, an update adapter keyed on NIK plus Type, and a
 * delete filtered by Type. Every write runs inside a transaction that commits only if
 * setTransactionSuccessful is reached before endTransaction. The four query methods differ only in
 * the literal Type they select ('PIC', 'SM', 'PM', 'HSE'), always with Status = 1, and map each
 * row to a new entity.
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

import com.lanrivio.qhsenc.data.remote.model.AssignToPICInqEnt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AssignToPICInqEntDao_Impl implements AssignToPICInqEntDao {
  // Database shared by every adapter and statement below; all transactions in this class begin and
  // end on it.
  private final RoomDatabase __db;

  // Writes whole entities with INSERT OR REPLACE, so a row that clashes with a unique or primary
  // key already stored replaces that row rather than failing.
  private final EntityInsertionAdapter<AssignToPICInqEnt> __insertionAdapterOfAssignToPICInqEnt;

  // Writes whole entities over the stored row that has the same NIK and Type.
  private final EntityDeletionOrUpdateAdapter<AssignToPICInqEnt> __updateAdapterOfAssignToPICInqEnt;

  // Compiled once and handed out through acquire and release, so repeated deletes reuse one
  // statement.
  private final SharedSQLiteStatement __preparedStmtOfNukeSyncedAssignToPIC;

  public AssignToPICInqEntDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAssignToPICInqEnt = new EntityInsertionAdapter<AssignToPICInqEnt>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indexes used in bind: 1 NIK, 2 Nama, 3 Type, 4
        // Status.
        return "INSERT OR REPLACE INTO `AssignToPICInqEnt` (`NIK`,`Nama`,`Type`,`Status`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AssignToPICInqEnt value) {
        // A null string field is bound as SQL NULL, so an absent NIK, Nama or Type is stored as
        // NULL rather than as text.
        if (value.getNIK() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getNIK());
        }
        if (value.getNama() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNama());
        }
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        final int _tmp;
        // Status is stored as an integer: true becomes 1 and false becomes 0. The Status = 1
        // filter in the queries relies on this encoding.
        _tmp = value.getStatus() ? 1 : 0;
        stmt.bindLong(4, _tmp);
      }
    };
    this.__updateAdapterOfAssignToPICInqEnt = new EntityDeletionOrUpdateAdapter<AssignToPICInqEnt>(__db) {
      @Override
      public String createQuery() {
        // The WHERE values come from the same entity as the SET values, so NIK and Type are
        // rewritten with what they already hold and only Nama and Status actually change. For
        // example, an entity with NIK "A", Type "PM" and Status false sets Status to 0 on the row
        // with NIK "A" and Type "PM"; if no such row exists nothing changes. OR ABORT rolls back
        // this statement on a constraint violation.
        return "UPDATE OR ABORT `AssignToPICInqEnt` SET `NIK` = ?,`Nama` = ?,`Type` = ?,`Status` = ? WHERE `NIK` = ? AND `Type` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AssignToPICInqEnt value) {
        if (value.getNIK() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getNIK());
        }
        if (value.getNama() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNama());
        }
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        final int _tmp;
        _tmp = value.getStatus() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        // Indexes 5 and 6 feed the WHERE clause. A null NIK or Type binds NULL, and "= NULL" is
        // never true in SQL, so such an entity updates no row.
        if (value.getNIK() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNIK());
        }
        if (value.getType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getType());
        }
      }
    };
    this.__preparedStmtOfNukeSyncedAssignToPIC = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only rows of the given Type are deleted; the other groups stay in the table.
        final String _query = "DELETE FROM AssignToPICInqEnt WHERE Type = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAssignToPIC(final AssignToPICInqEnt assignToPICEnt) {
    // Room's guard that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
      // block rolls the write back.
      __insertionAdapterOfAssignToPICInqEnt.insert(assignToPICEnt);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAllAssignToPIC(final List<AssignToPICInqEnt> assignToPICList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list shares one transaction, so one failing row discards every row of the call;
      // an empty list writes nothing.
      __insertionAdapterOfAssignToPICInqEnt.insert(assignToPICList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAssignToPIC(final AssignToPICInqEnt assignToPICEnt) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the update statement for this one entity; the changed-row count is dropped
      // because the method returns nothing.
      __updateAdapterOfAssignToPICInqEnt.handle(assignToPICEnt);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void nukeSyncedAssignToPIC(final String Type) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken here and must go back through release, which the finally block
    // does even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeSyncedAssignToPIC.acquire();
    int _argIndex = 1;
    // A null Type binds NULL, which matches no row under "Type = ?", so
    // nukeSyncedAssignToPIC(null) deletes nothing, not the rows whose Type is NULL.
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
      __preparedStmtOfNukeSyncedAssignToPIC.release(_stmt);
    }
  }

  @Override
  public List<AssignToPICInqEnt> queryAssignToPIC() {
    // Returns only people whose Type is exactly 'PIC' and whose Status is 1; rows with Status 0 or
    // another Type are skipped, and with no ORDER BY the order is whatever SQLite yields.
    final String _sql = "SELECT * FROM AssignToPICInqEnt WHERE Type = 'PIC' AND Status = 1";
    // Zero bind arguments, because the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop; getColumnIndexOrThrow throws
      // if the result lacks one of these columns.
      final int _cursorIndexOfNIK = CursorUtil.getColumnIndexOrThrow(_cursor, "NIK");
      final int _cursorIndexOfNama = CursorUtil.getColumnIndexOrThrow(_cursor, "Nama");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
      // Presized to the row count; an empty result yields an empty list, never null.
      final List<AssignToPICInqEnt> _result = new ArrayList<AssignToPICInqEnt>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AssignToPICInqEnt _item;
        final String _tmpNIK;
        // An SQL NULL becomes a null field, not an empty string.
        if (_cursor.isNull(_cursorIndexOfNIK)) {
          _tmpNIK = null;
        } else {
          _tmpNIK = _cursor.getString(_cursorIndexOfNIK);
        }
        final String _tmpNama;
        if (_cursor.isNull(_cursorIndexOfNama)) {
          _tmpNama = null;
        } else {
          _tmpNama = _cursor.getString(_cursorIndexOfNama);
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
        // Any nonzero integer reads as true; here the WHERE clause already limits Status to 1, so
        // every returned item has Status true.
        _tmpStatus = _tmp != 0;
        _item = new AssignToPICInqEnt(_tmpNIK,_tmpNama,_tmpType,_tmpStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when mapping throws, so the cursor is closed and the query object released on
      // every path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AssignToPICInqEnt> querySiteManager() {
    // Same mapping as queryAssignToPIC, selecting the active rows whose Type is 'SM'.
    final String _sql = "SELECT * FROM AssignToPICInqEnt WHERE Type = 'SM' AND Status = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNIK = CursorUtil.getColumnIndexOrThrow(_cursor, "NIK");
      final int _cursorIndexOfNama = CursorUtil.getColumnIndexOrThrow(_cursor, "Nama");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
      final List<AssignToPICInqEnt> _result = new ArrayList<AssignToPICInqEnt>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AssignToPICInqEnt _item;
        final String _tmpNIK;
        if (_cursor.isNull(_cursorIndexOfNIK)) {
          _tmpNIK = null;
        } else {
          _tmpNIK = _cursor.getString(_cursorIndexOfNIK);
        }
        final String _tmpNama;
        if (_cursor.isNull(_cursorIndexOfNama)) {
          _tmpNama = null;
        } else {
          _tmpNama = _cursor.getString(_cursorIndexOfNama);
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
        _item = new AssignToPICInqEnt(_tmpNIK,_tmpNama,_tmpType,_tmpStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AssignToPICInqEnt> queryProjectManager() {
    // Same mapping, selecting the active rows whose Type is 'PM'.
    final String _sql = "SELECT * FROM AssignToPICInqEnt WHERE Type = 'PM' AND Status = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNIK = CursorUtil.getColumnIndexOrThrow(_cursor, "NIK");
      final int _cursorIndexOfNama = CursorUtil.getColumnIndexOrThrow(_cursor, "Nama");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
      final List<AssignToPICInqEnt> _result = new ArrayList<AssignToPICInqEnt>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AssignToPICInqEnt _item;
        final String _tmpNIK;
        if (_cursor.isNull(_cursorIndexOfNIK)) {
          _tmpNIK = null;
        } else {
          _tmpNIK = _cursor.getString(_cursorIndexOfNIK);
        }
        final String _tmpNama;
        if (_cursor.isNull(_cursorIndexOfNama)) {
          _tmpNama = null;
        } else {
          _tmpNama = _cursor.getString(_cursorIndexOfNama);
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
        _item = new AssignToPICInqEnt(_tmpNIK,_tmpNama,_tmpType,_tmpStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AssignToPICInqEnt> queryHseManagerInspector() {
    // Same mapping, selecting the active rows whose Type is 'HSE'.
    final String _sql = "SELECT * FROM AssignToPICInqEnt WHERE Type = 'HSE' AND Status = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNIK = CursorUtil.getColumnIndexOrThrow(_cursor, "NIK");
      final int _cursorIndexOfNama = CursorUtil.getColumnIndexOrThrow(_cursor, "Nama");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
      final List<AssignToPICInqEnt> _result = new ArrayList<AssignToPICInqEnt>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AssignToPICInqEnt _item;
        final String _tmpNIK;
        if (_cursor.isNull(_cursorIndexOfNIK)) {
          _tmpNIK = null;
        } else {
          _tmpNIK = _cursor.getString(_cursorIndexOfNIK);
        }
        final String _tmpNama;
        if (_cursor.isNull(_cursorIndexOfNama)) {
          _tmpNama = null;
        } else {
          _tmpNama = _cursor.getString(_cursorIndexOfNama);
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
        _item = new AssignToPICInqEnt(_tmpNIK,_tmpNama,_tmpType,_tmpStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty, because every column maps to a String or to a boolean that Room stores as an integer
  // without a converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
