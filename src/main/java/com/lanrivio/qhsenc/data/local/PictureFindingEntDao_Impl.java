/*
 * Stores and reads PictureFindingInqEnt rows in a Room database for the PictureFindingEntDao
 * interface. Writes go through one insert adapter, one update adapter and four shared statements,
 * all built once in the constructor. Each write opens its own transaction and commits only if its
 * statement completes; reads run without an explicit transaction and copy cursor columns into new
 * entities by name. The isSyncPending column, stored as 1 or 0, and the text Status column decide
 * which rows the deletes and filtered queries touch. For example, a row passed to updateDeletePic
 * leaves queryPictureFindingByHeaderID's results but still appears in
 * queryPictureFindingByHeaderIDNotSynced.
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

import com.lanrivio.qhsenc.data.remote.model.PictureFindingInqEnt;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PictureFindingEntDao_Impl implements PictureFindingEntDao {
  // Database handle shared by every adapter and statement below; each compiles its SQL against
  // this handle, and every method uses it for transactions and queries.
  private final RoomDatabase __db;

  // Writes all nine columns in one statement; insertPictureFinding and insertAllPictureFinding
  // both go through it.
  private final EntityInsertionAdapter<PictureFindingInqEnt> __insertionAdapterOfPictureFindingInqEnt;

  // Rewrites every column of the row whose ID equals the entity's ID; used only by
  // updatePictureFinding.
  private final EntityDeletionOrUpdateAdapter<PictureFindingInqEnt> __updateAdapterOfPictureFindingInqEnt;

  // Deletes one header's rows whose isSyncPending is 0; __preparedStmtOfNukeSynced is its
  // counterpart for rows whose flag is 1.
  private final SharedSQLiteStatement __preparedStmtOfNukeSyncedPictureFinding;

  // Sets DocID on one row picked by both header ID and row ID.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDocID;

  // Deletes one header's rows whose isSyncPending is 1, the opposite set from
  // __preparedStmtOfNukeSyncedPictureFinding.
  private final SharedSQLiteStatement __preparedStmtOfNukeSynced;

  // Keeps the row but flags it through Status and isSyncPending instead of deleting it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDeletePic;

  // Only builds the adapters and statement holders; no SQL runs until a DAO method is called.
  public PictureFindingEntDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPictureFindingInqEnt = new EntityInsertionAdapter<PictureFindingInqEnt>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means an insert that clashes with an existing row on a unique or primary key
        // replaces that row instead of failing, so re-inserting a fetched entity overwrites the
        // local copy.
        return "INSERT OR REPLACE INTO `PictureFindingInqEnt` (`ID`,`Urut`,`DocID`,`NonConformanceHeaderID`,`Description`,`imagePath`,`Status`,`Pengubah`,`isSyncPending`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, PictureFindingInqEnt value) {
        if (value.getID() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getID());
        }
        // Urut is a primitive int here, so it is bound directly with no null branch.
        statement.bindLong(2, value.getUrut());
        if (value.getDocID() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getDocID());
        }
        if (value.getNonConformanceHeaderID() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getNonConformanceHeaderID());
        }
        if (value.getDescription() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getDescription());
        }
        if (value.getImagePath() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getImagePath());
        }
        if (value.getStatus() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getStatus());
        }
        if (value.getPengubah() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getPengubah());
        }
        final int _tmp;
        // The boolean is stored as 1 or 0; the readers below turn any non-zero value back into
        // true, and the delete and filter queries compare against exactly 0 or 1.
        _tmp = value.isSyncPending() ? 1 : 0;
        statement.bindLong(9, _tmp);
      }
    };
    this.__updateAdapterOfPictureFindingInqEnt = new EntityDeletionOrUpdateAdapter<PictureFindingInqEnt>(__db) {
      @Override
      public String createQuery() {
        // The tenth placeholder is the WHERE key. If no row has that ID, the statement changes
        // nothing and raises no error; ABORT applies only when the update hits a constraint.
        return "UPDATE OR ABORT `PictureFindingInqEnt` SET `ID` = ?,`Urut` = ?,`DocID` = ?,`NonConformanceHeaderID` = ?,`Description` = ?,`imagePath` = ?,`Status` = ?,`Pengubah` = ?,`isSyncPending` = ? WHERE `ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, PictureFindingInqEnt value) {
        if (value.getID() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getID());
        }
        statement.bindLong(2, value.getUrut());
        if (value.getDocID() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getDocID());
        }
        if (value.getNonConformanceHeaderID() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getNonConformanceHeaderID());
        }
        if (value.getDescription() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getDescription());
        }
        if (value.getImagePath() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getImagePath());
        }
        if (value.getStatus() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getStatus());
        }
        if (value.getPengubah() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getPengubah());
        }
        final int _tmp;
        _tmp = value.isSyncPending() ? 1 : 0;
        statement.bindLong(9, _tmp);
        // ID is bound a second time for the WHERE clause; because the SET clause writes the same
        // ID, the row keeps its key.
        if (value.getID() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getID());
        }
      }
    };
    this.__preparedStmtOfNukeSyncedPictureFinding = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A null header is bound as NULL, and in SQL "= NULL" never matches, so the call then
        // deletes nothing.
        final String _query = "DELETE FROM PictureFindingInqEnt WHERE isSyncPending = 0 AND NonConformanceHeaderID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDocID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder order is DocID, header, ID, the reverse of updateDocID's parameter order, so
        // the bindings in that method run from the last parameter to the first.
        final String _query = "UPDATE PictureFindingInqEnt SET DocID = ? WHERE NonConformanceHeaderID = ? AND ID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfNukeSynced = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite column names are case-insensitive, so IsSyncPending here is the same column the
        // insert adapter writes as isSyncPending.
        final String _query = "DELETE FROM PictureFindingInqEnt WHERE NonConformanceHeaderID = ? AND IsSyncPending = 1";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDeletePic = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Status becomes the text 'false', which drops the row from
        // queryPictureFindingByHeaderID's 'True'/'true' filter. isSyncPending becomes 1, which
        // puts the row in the pending queries and within reach of nukeSynced.
        final String _query = "UPDATE PictureFindingInqEnt SET Status = 'false', isSyncPending = 1 WHERE ID = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertPictureFinding(final PictureFindingInqEnt PictureFindingInqEnt) {
    // Room's guard against running this blocking call inside a suspending transaction; it must
    // come before beginTransaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Because setTransactionSuccessful is reached only if insert returns, an exception leaves
      // endTransaction to roll back.
      __insertionAdapterOfPictureFindingInqEnt.insert(PictureFindingInqEnt);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAllPictureFinding(final List<PictureFindingInqEnt> pictureFindingList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list shares one transaction, so a failure on any element rolls back the elements
      // already inserted; an empty list inserts nothing and still commits.
      __insertionAdapterOfPictureFindingInqEnt.insert(pictureFindingList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updatePictureFinding(final PictureFindingInqEnt PictureFindingInqEnt) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, which is discarded, so a call whose ID matches
      // no row returns normally.
      __updateAdapterOfPictureFindingInqEnt.handle(PictureFindingInqEnt);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void nukeSyncedPictureFinding(final String HeaderID) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction opens and released in the finally
    // block, after endTransaction, so it returns to the holder even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeSyncedPictureFinding.acquire();
    int _argIndex = 1;
    if (HeaderID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, HeaderID);
    }
    __db.beginTransaction();
    try {
      // The count of deleted rows is discarded; callers cannot tell whether anything matched.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfNukeSyncedPictureFinding.release(_stmt);
    }
  }

  @Override
  public void updateDocID(final String ID, final String HeaderID, final String DocID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDocID.acquire();
    // Example: updateDocID("7", "H1", "D9") binds "D9" to placeholder 1, "H1" to 2 and "7" to 3,
    // giving SET DocID = 'D9' WHERE header = 'H1' AND ID = '7'.
    int _argIndex = 1;
    if (DocID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, DocID);
    }
    _argIndex = 2;
    if (HeaderID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, HeaderID);
    }
    _argIndex = 3;
    if (ID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, ID);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDocID.release(_stmt);
    }
  }

  @Override
  public void nukeSynced(final String HeaderID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeSynced.acquire();
    int _argIndex = 1;
    if (HeaderID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, HeaderID);
    }
    __db.beginTransaction();
    try {
      // Removes only rows whose flag is 1; rows with flag 0 for the same header stay untouched.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfNukeSynced.release(_stmt);
    }
  }

  @Override
  public void updateDeletePic(final String PicID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDeletePic.acquire();
    int _argIndex = 1;
    // A null PicID binds NULL, which matches no row, so nothing is flagged.
    if (PicID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, PicID);
    }
    __db.beginTransaction();
    try {
      // The row stays in the table; only Status and the pending flag change.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDeletePic.release(_stmt);
    }
  }

  @Override
  public Single<List<PictureFindingInqEnt>> queryPictureFinding() {
    // No WHERE clause, so soft-flagged rows of every status and every sync state are returned.
    final String _sql = "SELECT * FROM PictureFindingInqEnt";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query runs inside the callable, so nothing touches the database until the Single is
    // subscribed, and each subscription runs the query again.
    return RxRoom.createSingle(new Callable<List<PictureFindingInqEnt>>() {
      @Override
      public List<PictureFindingInqEnt> call() throws Exception {
        // The cursor is closed in the finally below whether mapping succeeds or throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up once by name before the loop; getColumnIndexOrThrow throws if
          // the table lacks a column, so the mapping fails instead of reading the wrong column.
          final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
          final int _cursorIndexOfUrut = CursorUtil.getColumnIndexOrThrow(_cursor, "Urut");
          final int _cursorIndexOfDocID = CursorUtil.getColumnIndexOrThrow(_cursor, "DocID");
          final int _cursorIndexOfNonConformanceHeaderID = CursorUtil.getColumnIndexOrThrow(_cursor, "NonConformanceHeaderID");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
          final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
          final int _cursorIndexOfPengubah = CursorUtil.getColumnIndexOrThrow(_cursor, "Pengubah");
          final int _cursorIndexOfSyncPending = CursorUtil.getColumnIndexOrThrow(_cursor, "isSyncPending");
          // Sizing the list to the row count avoids regrowing it; an empty table yields an empty
          // list, not null.
          final List<PictureFindingInqEnt> _result = new ArrayList<PictureFindingInqEnt>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PictureFindingInqEnt _item;
            final String _tmpID;
            if (_cursor.isNull(_cursorIndexOfID)) {
              _tmpID = null;
            } else {
              _tmpID = _cursor.getString(_cursorIndexOfID);
            }
            final int _tmpUrut;
            _tmpUrut = _cursor.getInt(_cursorIndexOfUrut);
            final String _tmpDocID;
            if (_cursor.isNull(_cursorIndexOfDocID)) {
              _tmpDocID = null;
            } else {
              _tmpDocID = _cursor.getString(_cursorIndexOfDocID);
            }
            final String _tmpNonConformanceHeaderID;
            if (_cursor.isNull(_cursorIndexOfNonConformanceHeaderID)) {
              _tmpNonConformanceHeaderID = null;
            } else {
              _tmpNonConformanceHeaderID = _cursor.getString(_cursorIndexOfNonConformanceHeaderID);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpImagePath;
            if (_cursor.isNull(_cursorIndexOfImagePath)) {
              _tmpImagePath = null;
            } else {
              _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpPengubah;
            if (_cursor.isNull(_cursorIndexOfPengubah)) {
              _tmpPengubah = null;
            } else {
              _tmpPengubah = _cursor.getString(_cursorIndexOfPengubah);
            }
            final boolean _tmpIsSyncPending;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSyncPending);
            // Any non-zero stored value maps to true; only 0 maps to false.
            _tmpIsSyncPending = _tmp != 0;
            // Constructor arguments follow the same column order the insert adapter binds.
            _item = new PictureFindingInqEnt(_tmpID,_tmpUrut,_tmpDocID,_tmpNonConformanceHeaderID,_tmpDescription,_tmpImagePath,_tmpStatus,_tmpPengubah,_tmpIsSyncPending);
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

  @Override
  public List<PictureFindingInqEnt> queryPictureFindingNotSynced() {
    // Selects rows still pending whose DocID is 0, NULL or the empty string; once updateDocID
    // writes any other value, the row no longer appears here.
    final String _sql = "SELECT * FROM PictureFindingInqEnt WHERE isSyncPending = 1 AND (DocID = 0 or DocID is NULL or DocID = '') ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Unlike queryPictureFinding, this runs at once on the calling thread and returns a plain
    // list.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfUrut = CursorUtil.getColumnIndexOrThrow(_cursor, "Urut");
      final int _cursorIndexOfDocID = CursorUtil.getColumnIndexOrThrow(_cursor, "DocID");
      final int _cursorIndexOfNonConformanceHeaderID = CursorUtil.getColumnIndexOrThrow(_cursor, "NonConformanceHeaderID");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
      final int _cursorIndexOfPengubah = CursorUtil.getColumnIndexOrThrow(_cursor, "Pengubah");
      final int _cursorIndexOfSyncPending = CursorUtil.getColumnIndexOrThrow(_cursor, "isSyncPending");
      final List<PictureFindingInqEnt> _result = new ArrayList<PictureFindingInqEnt>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PictureFindingInqEnt _item;
        final String _tmpID;
        if (_cursor.isNull(_cursorIndexOfID)) {
          _tmpID = null;
        } else {
          _tmpID = _cursor.getString(_cursorIndexOfID);
        }
        final int _tmpUrut;
        _tmpUrut = _cursor.getInt(_cursorIndexOfUrut);
        final String _tmpDocID;
        if (_cursor.isNull(_cursorIndexOfDocID)) {
          _tmpDocID = null;
        } else {
          _tmpDocID = _cursor.getString(_cursorIndexOfDocID);
        }
        final String _tmpNonConformanceHeaderID;
        if (_cursor.isNull(_cursorIndexOfNonConformanceHeaderID)) {
          _tmpNonConformanceHeaderID = null;
        } else {
          _tmpNonConformanceHeaderID = _cursor.getString(_cursorIndexOfNonConformanceHeaderID);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpImagePath;
        if (_cursor.isNull(_cursorIndexOfImagePath)) {
          _tmpImagePath = null;
        } else {
          _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        }
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final String _tmpPengubah;
        if (_cursor.isNull(_cursorIndexOfPengubah)) {
          _tmpPengubah = null;
        } else {
          _tmpPengubah = _cursor.getString(_cursorIndexOfPengubah);
        }
        final boolean _tmpIsSyncPending;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSyncPending);
        _tmpIsSyncPending = _tmp != 0;
        _item = new PictureFindingInqEnt(_tmpID,_tmpUrut,_tmpDocID,_tmpNonConformanceHeaderID,_tmpDescription,_tmpImagePath,_tmpStatus,_tmpPengubah,_tmpIsSyncPending);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement goes back to Room's pool only after the cursor is closed, in the same
      // finally block, so both are freed even when mapping throws.
      _statement.release();
    }
  }

  @Override
  public List<PictureFindingInqEnt> queryPictureFindingByHeaderID(final String HeaderID) {
    // Status must be exactly 'True' or 'true'; the 'false' written by updateDeletePic, NULL or any
    // other casing excludes the row.
    final String _sql = "SELECT * FROM PictureFindingInqEnt WHERE NonConformanceHeaderID = ? AND (Status = 'True' OR Status = 'true')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null header binds NULL, which matches nothing, so the result is an empty list.
    if (HeaderID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, HeaderID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfUrut = CursorUtil.getColumnIndexOrThrow(_cursor, "Urut");
      final int _cursorIndexOfDocID = CursorUtil.getColumnIndexOrThrow(_cursor, "DocID");
      final int _cursorIndexOfNonConformanceHeaderID = CursorUtil.getColumnIndexOrThrow(_cursor, "NonConformanceHeaderID");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
      final int _cursorIndexOfPengubah = CursorUtil.getColumnIndexOrThrow(_cursor, "Pengubah");
      final int _cursorIndexOfSyncPending = CursorUtil.getColumnIndexOrThrow(_cursor, "isSyncPending");
      final List<PictureFindingInqEnt> _result = new ArrayList<PictureFindingInqEnt>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PictureFindingInqEnt _item;
        final String _tmpID;
        if (_cursor.isNull(_cursorIndexOfID)) {
          _tmpID = null;
        } else {
          _tmpID = _cursor.getString(_cursorIndexOfID);
        }
        final int _tmpUrut;
        _tmpUrut = _cursor.getInt(_cursorIndexOfUrut);
        final String _tmpDocID;
        if (_cursor.isNull(_cursorIndexOfDocID)) {
          _tmpDocID = null;
        } else {
          _tmpDocID = _cursor.getString(_cursorIndexOfDocID);
        }
        final String _tmpNonConformanceHeaderID;
        if (_cursor.isNull(_cursorIndexOfNonConformanceHeaderID)) {
          _tmpNonConformanceHeaderID = null;
        } else {
          _tmpNonConformanceHeaderID = _cursor.getString(_cursorIndexOfNonConformanceHeaderID);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpImagePath;
        if (_cursor.isNull(_cursorIndexOfImagePath)) {
          _tmpImagePath = null;
        } else {
          _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        }
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final String _tmpPengubah;
        if (_cursor.isNull(_cursorIndexOfPengubah)) {
          _tmpPengubah = null;
        } else {
          _tmpPengubah = _cursor.getString(_cursorIndexOfPengubah);
        }
        final boolean _tmpIsSyncPending;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSyncPending);
        _tmpIsSyncPending = _tmp != 0;
        _item = new PictureFindingInqEnt(_tmpID,_tmpUrut,_tmpDocID,_tmpNonConformanceHeaderID,_tmpDescription,_tmpImagePath,_tmpStatus,_tmpPengubah,_tmpIsSyncPending);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PictureFindingInqEnt> queryPictureFindingByHeaderIDNotSynced(final String HeaderID) {
    // There is no Status filter here, so rows soft-flagged by updateDeletePic are included along
    // with other pending rows of the header.
    final String _sql = "SELECT * FROM PictureFindingInqEnt WHERE NonConformanceHeaderID = ? AND IsSyncPending = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (HeaderID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, HeaderID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfUrut = CursorUtil.getColumnIndexOrThrow(_cursor, "Urut");
      final int _cursorIndexOfDocID = CursorUtil.getColumnIndexOrThrow(_cursor, "DocID");
      final int _cursorIndexOfNonConformanceHeaderID = CursorUtil.getColumnIndexOrThrow(_cursor, "NonConformanceHeaderID");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
      final int _cursorIndexOfPengubah = CursorUtil.getColumnIndexOrThrow(_cursor, "Pengubah");
      final int _cursorIndexOfSyncPending = CursorUtil.getColumnIndexOrThrow(_cursor, "isSyncPending");
      final List<PictureFindingInqEnt> _result = new ArrayList<PictureFindingInqEnt>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PictureFindingInqEnt _item;
        final String _tmpID;
        if (_cursor.isNull(_cursorIndexOfID)) {
          _tmpID = null;
        } else {
          _tmpID = _cursor.getString(_cursorIndexOfID);
        }
        final int _tmpUrut;
        _tmpUrut = _cursor.getInt(_cursorIndexOfUrut);
        final String _tmpDocID;
        if (_cursor.isNull(_cursorIndexOfDocID)) {
          _tmpDocID = null;
        } else {
          _tmpDocID = _cursor.getString(_cursorIndexOfDocID);
        }
        final String _tmpNonConformanceHeaderID;
        if (_cursor.isNull(_cursorIndexOfNonConformanceHeaderID)) {
          _tmpNonConformanceHeaderID = null;
        } else {
          _tmpNonConformanceHeaderID = _cursor.getString(_cursorIndexOfNonConformanceHeaderID);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpImagePath;
        if (_cursor.isNull(_cursorIndexOfImagePath)) {
          _tmpImagePath = null;
        } else {
          _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        }
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final String _tmpPengubah;
        if (_cursor.isNull(_cursorIndexOfPengubah)) {
          _tmpPengubah = null;
        } else {
          _tmpPengubah = _cursor.getString(_cursorIndexOfPengubah);
        }
        final boolean _tmpIsSyncPending;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSyncPending);
        _tmpIsSyncPending = _tmp != 0;
        _item = new PictureFindingInqEnt(_tmpID,_tmpUrut,_tmpDocID,_tmpNonConformanceHeaderID,_tmpDescription,_tmpImagePath,_tmpStatus,_tmpPengubah,_tmpIsSyncPending);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int checkCountSynced(final String DetailID) {
    // Counts rows with this ID whose flag is 1, so a result above zero means the row is still
    // pending.
    final String _sql = "SELECT COUNT(1) FROM PictureFindingInqEnt WHERE isSyncPending = 1 AND ID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (DetailID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, DetailID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT always yields exactly one row, so the 0 fallback only covers an unexpected empty
      // cursor.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getLatestNewOfflineID() {
    // Returns the ID that sorts lowest as a number, not the highest. For example, with IDs "5",
    // "-1" and "-3" the result is "-3". In SQLite, text with no leading number casts to 0. An
    // empty table gives null.
    final String _sql = "SELECT ID FROM PictureFindingInqEnt  ORDER BY CAST(ID AS INT) ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if (_cursor.moveToFirst()) {
        // A row whose ID is NULL also yields null, the same result as an empty table, so callers
        // cannot tell the two apart.
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getLatestNoUrut(final String HeaderID) {
    // Picks the Urut of the header's row with the lowest numeric ID. For example, rows (ID "-2",
    // Urut 4) and (ID "3", Urut 1) give 4. A header with no rows, or a null header, gives 0.
    final String _sql = "SELECT Urut FROM PictureFindingInqEnt WHERE NonConformanceHeaderID = ? ORDER BY CAST(ID AS INT) ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (HeaderID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, HeaderID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Every column maps directly to String, int or boolean, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
