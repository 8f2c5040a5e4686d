/*
 * Stores and reads picture records of the PictureProgressInqEnt table through Room, on top of the
 * RoomDatabase passed to the constructor. Writes go through an insertion adapter, an update
 * adapter or one of four reusable prepared statements, and each write runs inside its own database
 * transaction so a failure rolls it back. Reads bind their arguments into a pooled
 * RoomSQLiteQuery, map cursor rows column by column into PictureProgressInqEnt objects and release
 * the query when done. A row's state is carried by its Status text and its isSyncPending flag:
 * updateDeletePic sets Status to 'false' and marks the row pending, which hides it from
 * queryPictureProgressByDetailID while the not-synced queries still return it.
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

import com.lanrivio.qhsenc.data.remote.model.PictureProgressInqEnt;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PictureProgressEntDao_Impl implements PictureProgressEntDao {
  // Database shared by both adapters and the four statements below; it opens and closes the write
  // transactions and runs the read queries.
  private final RoomDatabase __db;

  // Writes whole rows with INSERT OR REPLACE, so a row that collides with an existing key replaces
  // the stored row instead of failing.
  private final EntityInsertionAdapter<PictureProgressInqEnt> __insertionAdapterOfPictureProgressInqEnt;

  // Updates a stored row found by its ID; used only by updatePictureProgress.
  private final EntityDeletionOrUpdateAdapter<PictureProgressInqEnt> __updateAdapterOfPictureProgressInqEnt;

  // Deletes the rows of one detail ID whose isSyncPending is 0.
  private final SharedSQLiteStatement __preparedStmtOfNukeSyncedPictureProgress;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDocID;

  // Deletes the rows of one detail ID whose sync flag is 1, the opposite filter to the statement
  // above.
  private final SharedSQLiteStatement __preparedStmtOfNukeSynced;

  // Marks one row, found by ID, with Status 'false' and isSyncPending 1 instead of deleting it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDeletePic;

  public PictureProgressEntDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPictureProgressInqEnt = new EntityInsertionAdapter<PictureProgressInqEnt>(__db) {
      @Override
      public String createQuery() {
        // The ten placeholders follow this column list; bind below must fill positions 1 to 10 in
        // the same order, so adding a column means changing both together.
        return "INSERT OR REPLACE INTO `PictureProgressInqEnt` (`ID`,`Urut`,`DocID`,`NonConformityDetailID`,`NonConformanceHeaderID`,`Description`,`imagePath`,`Status`,`Pengubah`,`isSyncPending`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PictureProgressInqEnt value) {
        // A null getter result is bound as SQL NULL rather than passed to bindString.
        if (value.getID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getID());
        }
        // Urut is a primitive int, so it is bound directly with no null branch.
        stmt.bindLong(2, value.getUrut());
        if (value.getDocID() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDocID());
        }
        if (value.getNonConformityDetailID() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNonConformityDetailID());
        }
        if (value.getNonConformanceHeaderID() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNonConformanceHeaderID());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription());
        }
        if (value.getImagePath() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImagePath());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getStatus());
        }
        if (value.getPengubah() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPengubah());
        }
        // The boolean is stored as an integer, true as 1 and false as 0, which is what the
        // isSyncPending = 0 and = 1 filters in the other statements test.
        final int _tmp = value.isSyncPending() ? 1 : 0;
        stmt.bindLong(10, _tmp);
      }
    };
    this.__updateAdapterOfPictureProgressInqEnt = new EntityDeletionOrUpdateAdapter<PictureProgressInqEnt>(__db) {
      @Override
      public String createQuery() {
        // ID appears both in SET and in WHERE; bind puts the same value in positions 1 and 11, so
        // the key is rewritten to its current value and only the other nine columns really change.
        // OR ABORT stops this statement on a constraint violation.
        return "UPDATE OR ABORT `PictureProgressInqEnt` SET `ID` = ?,`Urut` = ?,`DocID` = ?,`NonConformityDetailID` = ?,`NonConformanceHeaderID` = ?,`Description` = ?,`imagePath` = ?,`Status` = ?,`Pengubah` = ?,`isSyncPending` = ? WHERE `ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PictureProgressInqEnt value) {
        // Positions 1 to 10 are bound exactly as in the insertion adapter.
        if (value.getID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getID());
        }
        stmt.bindLong(2, value.getUrut());
        if (value.getDocID() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDocID());
        }
        if (value.getNonConformityDetailID() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNonConformityDetailID());
        }
        if (value.getNonConformanceHeaderID() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNonConformanceHeaderID());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription());
        }
        if (value.getImagePath() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImagePath());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getStatus());
        }
        if (value.getPengubah() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPengubah());
        }
        final int _tmp = value.isSyncPending() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        // Position 11 is the WHERE ID; when ID is null, ID = NULL matches no row and the update
        // changes nothing.
        if (value.getID() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getID());
        }
      }
    };
    this.__preparedStmtOfNukeSyncedPictureProgress = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String query = "DELETE FROM PictureProgressInqEnt WHERE isSyncPending = 0 AND NonConformityDetailID = ?";
        return query;
      }
    };
    this.__preparedStmtOfUpdateDocID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder order is DocID, then detail ID, then ID, which differs from the order of
        // updateDocID's parameters.
        final String query = "UPDATE PictureProgressInqEnt SET DocID = ? WHERE NonConformityDetailID = ? AND ID = ?";
        return query;
      }
    };
    this.__preparedStmtOfNukeSynced = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Written as IsSyncPending here; SQLite column names are case-insensitive, so this is the
        // same isSyncPending column.
        final String query = "DELETE FROM PictureProgressInqEnt WHERE NonConformityDetailID = ? AND IsSyncPending = 1";
        return query;
      }
    };
    this.__preparedStmtOfUpdateDeletePic = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Status becomes the lowercase text 'false', which neither 'True' nor 'true' in
        // queryPictureProgressByDetailID matches.
        final String query = "UPDATE PictureProgressInqEnt SET Status = 'false', isSyncPending = 1 WHERE ID = ?";
        return query;
      }
    };
  }

  @Override
  public void insertPictureProgress(final PictureProgressInqEnt PictureProgressInqEnt) {
    // Every write starts the same way: check the caller is not inside a suspending (coroutine)
    // transaction, then wrap the work in a transaction; endTransaction in finally commits only if
    // setTransactionSuccessful was reached, otherwise it rolls back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // On a key collision the stored row is replaced, not kept.
      __insertionAdapterOfPictureProgressInqEnt.insert(PictureProgressInqEnt);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAllPictureProgress(final List<PictureProgressInqEnt> PictureProgressInqEnt) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted inside one transaction, so an exception on any element rolls
      // back the earlier ones too; an empty list inserts nothing.
      __insertionAdapterOfPictureProgressInqEnt.insert(PictureProgressInqEnt);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updatePictureProgress(final PictureProgressInqEnt PictureProgressInqEnt) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds and runs the UPDATE; its changed-row count is discarded, so an entity with no
      // matching ID does nothing and reports no error.
      __updateAdapterOfPictureProgressInqEnt.handle(PictureProgressInqEnt);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void nukeSyncedPictureProgress(final String DetailID) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, or a new one if it is already in use; it
    // must be returned through release in the finally block or it stays checked out.
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeSyncedPictureProgress.acquire();
    int _argIndex = 1;
    // A null DetailID is bound as NULL, and NonConformityDetailID = NULL is never true in SQL, so
    // nothing is deleted.
    if (DetailID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, DetailID);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, inside finally, so the statement is returned even when the
      // delete throws.
      __preparedStmtOfNukeSyncedPictureProgress.release(_stmt);
    }
  }

  @Override
  public void updateDocID(final String ID, final String DetailID, final String DocID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDocID.acquire();
    int _argIndex = 1;
    // Binding follows the SQL text, not the parameter list: position 1 is the new DocID, 2 the
    // detail ID, 3 the row ID. For example updateDocID("7", "D1", "55") sets DocID to "55" on the
    // row with ID "7" under detail "D1".
    if (DocID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, DocID);
    }
    _argIndex = 2;
    if (DetailID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, DetailID);
    }
    _argIndex = 3;
    if (ID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, ID);
    }
    __db.beginTransaction();
    try {
      // The returned row count is ignored; an ID or detail with no match changes nothing and
      // raises no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDocID.release(_stmt);
    }
  }

  // Removes the pending rows of one detail, the complement of nukeSyncedPictureProgress, which
  // removes the non-pending ones; since the adapters here store only 0 or 1 in the flag, calling
  // both removes every row of that detail written through this class.
  @Override
  public void nukeSynced(final String DetailID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeSynced.acquire();
    int _argIndex = 1;
    if (DetailID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, DetailID);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfNukeSynced.release(_stmt);
    }
  }

  // Soft delete: the row stays but gets Status 'false' and isSyncPending 1, so
  // queryPictureProgressByDetailID stops returning it, while
  // queryPictureFindingByDetailIDNotSynced and, if its DocID is missing,
  // queryPictureProgressNotSynced still do.
  @Override
  public void updateDeletePic(final String PicID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDeletePic.acquire();
    int _argIndex = 1;
    if (PicID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, PicID);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDeletePic.release(_stmt);
    }
  }

  // Returns a lazy Single: only the query is acquired here; the SELECT runs on each subscription,
  // on the thread the caller subscribes on, and emits the full table, or an empty list when the
  // table is empty.
  @Override
  public Single<List<PictureProgressInqEnt>> queryPictureProgress() {
    final String _sql = "SELECT * FROM PictureProgressInqEnt";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<PictureProgressInqEnt>>() {
      @Override
      public List<PictureProgressInqEnt> call() throws Exception {
        // A cursor is opened per call and closed in finally, so an error while mapping rows does
        // not leave it open.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop; getColumnIndexOrThrow
          // throws if the result lacks one of these ten columns.
          final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
          final int _cursorIndexOfUrut = CursorUtil.getColumnIndexOrThrow(_cursor, "Urut");
          final int _cursorIndexOfDocID = CursorUtil.getColumnIndexOrThrow(_cursor, "DocID");
          final int _cursorIndexOfNonConformityDetailID = CursorUtil.getColumnIndexOrThrow(_cursor, "NonConformityDetailID");
          final int _cursorIndexOfNonConformanceHeaderID = CursorUtil.getColumnIndexOrThrow(_cursor, "NonConformanceHeaderID");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
          final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
          final int _cursorIndexOfPengubah = CursorUtil.getColumnIndexOrThrow(_cursor, "Pengubah");
          final int _cursorIndexOfIsSyncPending = CursorUtil.getColumnIndexOrThrow(_cursor, "isSyncPending");
          // Sized from the row count so the list does not need to grow while filling.
          final List<PictureProgressInqEnt> _result = new ArrayList<PictureProgressInqEnt>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PictureProgressInqEnt _item;
            final String _tmpID;
            // NULL text columns come back as null, matching the NULL bindings on insert.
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
            final String _tmpNonConformityDetailID;
            if (_cursor.isNull(_cursorIndexOfNonConformityDetailID)) {
              _tmpNonConformityDetailID = null;
            } else {
              _tmpNonConformityDetailID = _cursor.getString(_cursorIndexOfNonConformityDetailID);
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
            // Any nonzero value counts as true, so the 0 and 1 written by the adapters read back
            // as the same boolean.
            _tmp = _cursor.getInt(_cursorIndexOfIsSyncPending);
            _tmpIsSyncPending = _tmp != 0;
            // Constructor arguments follow the same column order as the INSERT.
            _item = new PictureProgressInqEnt(_tmpID,_tmpUrut,_tmpDocID,_tmpNonConformityDetailID,_tmpNonConformanceHeaderID,_tmpDescription,_tmpImagePath,_tmpStatus,_tmpPengubah,_tmpIsSyncPending);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query cannot be released when queryPictureProgress returns, because the Single may be
      // subscribed again and needs it; it is released only when this Callable is
      // garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<PictureProgressInqEnt> queryPictureProgressNotSynced() {
    // Picks pending rows that have no usable DocID: 0, NULL and the empty string all count as
    // missing, so a row given a real DocID by updateDocID drops out of this list.
    final String _sql = "SELECT * FROM PictureProgressInqEnt WHERE isSyncPending = 1 AND (DocID = 0 or DocID is NULL or DocID = '') ";
    // The 0 is the number of placeholders; the query comes from a shared pool and goes back
    // through release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Unlike queryPictureProgress, this read runs on the calling thread and returns the list
    // directly.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfUrut = CursorUtil.getColumnIndexOrThrow(_cursor, "Urut");
      final int _cursorIndexOfDocID = CursorUtil.getColumnIndexOrThrow(_cursor, "DocID");
      final int _cursorIndexOfNonConformityDetailID = CursorUtil.getColumnIndexOrThrow(_cursor, "NonConformityDetailID");
      final int _cursorIndexOfNonConformanceHeaderID = CursorUtil.getColumnIndexOrThrow(_cursor, "NonConformanceHeaderID");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
      final int _cursorIndexOfPengubah = CursorUtil.getColumnIndexOrThrow(_cursor, "Pengubah");
      final int _cursorIndexOfIsSyncPending = CursorUtil.getColumnIndexOrThrow(_cursor, "isSyncPending");
      final List<PictureProgressInqEnt> _result = new ArrayList<PictureProgressInqEnt>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PictureProgressInqEnt _item;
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
        final String _tmpNonConformityDetailID;
        if (_cursor.isNull(_cursorIndexOfNonConformityDetailID)) {
          _tmpNonConformityDetailID = null;
        } else {
          _tmpNonConformityDetailID = _cursor.getString(_cursorIndexOfNonConformityDetailID);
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
        _tmp = _cursor.getInt(_cursorIndexOfIsSyncPending);
        _tmpIsSyncPending = _tmp != 0;
        _item = new PictureProgressInqEnt(_tmpID,_tmpUrut,_tmpDocID,_tmpNonConformityDetailID,_tmpNonConformanceHeaderID,_tmpDescription,_tmpImagePath,_tmpStatus,_tmpPengubah,_tmpIsSyncPending);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Release returns the query to the pool; it must not be touched after this.
      _statement.release();
    }
  }

  @Override
  public List<PictureProgressInqEnt> queryPictureProgressByDetailID(final String DetailID) {
    // Status is compared as text and only 'True' or 'true' pass; rows with 'false' from
    // updateDeletePic, NULL, or another spelling such as 'TRUE' are left out.
    final String _sql = "SELECT * FROM PictureProgressInqEnt WHERE NonConformityDetailID = ? AND (Status = 'True' OR Status = 'true')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (DetailID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, DetailID);
    }
    // The argument is bound before the query runs; a null DetailID matches no row and yields an
    // empty list.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfUrut = CursorUtil.getColumnIndexOrThrow(_cursor, "Urut");
      final int _cursorIndexOfDocID = CursorUtil.getColumnIndexOrThrow(_cursor, "DocID");
      final int _cursorIndexOfNonConformityDetailID = CursorUtil.getColumnIndexOrThrow(_cursor, "NonConformityDetailID");
      final int _cursorIndexOfNonConformanceHeaderID = CursorUtil.getColumnIndexOrThrow(_cursor, "NonConformanceHeaderID");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
      final int _cursorIndexOfPengubah = CursorUtil.getColumnIndexOrThrow(_cursor, "Pengubah");
      final int _cursorIndexOfIsSyncPending = CursorUtil.getColumnIndexOrThrow(_cursor, "isSyncPending");
      final List<PictureProgressInqEnt> _result = new ArrayList<PictureProgressInqEnt>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PictureProgressInqEnt _item;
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
        final String _tmpNonConformityDetailID;
        if (_cursor.isNull(_cursorIndexOfNonConformityDetailID)) {
          _tmpNonConformityDetailID = null;
        } else {
          _tmpNonConformityDetailID = _cursor.getString(_cursorIndexOfNonConformityDetailID);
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
        _tmp = _cursor.getInt(_cursorIndexOfIsSyncPending);
        _tmpIsSyncPending = _tmp != 0;
        _item = new PictureProgressInqEnt(_tmpID,_tmpUrut,_tmpDocID,_tmpNonConformityDetailID,_tmpNonConformanceHeaderID,_tmpDescription,_tmpImagePath,_tmpStatus,_tmpPengubah,_tmpIsSyncPending);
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
    // The argument is matched against the ID column. Since ID is the key the update adapter
    // matches on, the count is 0 or 1: 1 while that row is still pending, 0 once its flag is 0 or
    // when the ID is unknown.
    final String _sql = "SELECT COUNT(1) FROM PictureProgressInqEnt WHERE isSyncPending = 1 AND ID = ?";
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
      // COUNT without GROUP BY returns one row, so the 0 branch is only a fallback.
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
    // CAST(ID AS INT) orders IDs numerically instead of as text, and ASC with LIMIT 1 keeps the
    // smallest. For IDs "12", "-3" and "-1" the result is "-3", while text ordering would put "-1"
    // first. An ID with no leading number casts to 0.
    final String _sql = "SELECT ID FROM PictureProgressInqEnt ORDER BY CAST(ID AS INT) ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        // null comes back both for an empty table and for a NULL ID in the first-sorted row;
        // callers cannot tell the two apart.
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
  public int getLatestNoUrut(final String DetailID) {
    // Same numeric ordering as getLatestNewOfflineID but limited to one detail, returning that
    // row's Urut. For rows (ID "-2", Urut 4) and (ID "-5", Urut 6) under the detail, it returns 6.
    final String _sql = "SELECT Urut FROM PictureProgressInqEnt WHERE NonConformityDetailID = ? ORDER BY CAST(ID AS INT) ASC LIMIT 1";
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
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        // A detail with no rows gives 0, the same value as a stored Urut of 0.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PictureProgressInqEnt> queryPictureFindingByDetailIDNotSynced(final String DetailID) {
    // Returns all pending rows of one detail whatever their Status, so pictures soft-deleted by
    // updateDeletePic come back alongside new ones.
    final String _sql = "SELECT * FROM PictureProgressInqEnt WHERE NonConformityDetailID = ? AND IsSyncPending = 1";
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
      final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfUrut = CursorUtil.getColumnIndexOrThrow(_cursor, "Urut");
      final int _cursorIndexOfDocID = CursorUtil.getColumnIndexOrThrow(_cursor, "DocID");
      final int _cursorIndexOfNonConformityDetailID = CursorUtil.getColumnIndexOrThrow(_cursor, "NonConformityDetailID");
      final int _cursorIndexOfNonConformanceHeaderID = CursorUtil.getColumnIndexOrThrow(_cursor, "NonConformanceHeaderID");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
      final int _cursorIndexOfPengubah = CursorUtil.getColumnIndexOrThrow(_cursor, "Pengubah");
      final int _cursorIndexOfIsSyncPending = CursorUtil.getColumnIndexOrThrow(_cursor, "isSyncPending");
      final List<PictureProgressInqEnt> _result = new ArrayList<PictureProgressInqEnt>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PictureProgressInqEnt _item;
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
        final String _tmpNonConformityDetailID;
        if (_cursor.isNull(_cursorIndexOfNonConformityDetailID)) {
          _tmpNonConformityDetailID = null;
        } else {
          _tmpNonConformityDetailID = _cursor.getString(_cursorIndexOfNonConformityDetailID);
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
        _tmp = _cursor.getInt(_cursorIndexOfIsSyncPending);
        _tmpIsSyncPending = _tmp != 0;
        _item = new PictureProgressInqEnt(_tmpID,_tmpUrut,_tmpDocID,_tmpNonConformityDetailID,_tmpNonConformanceHeaderID,_tmpDescription,_tmpImagePath,_tmpStatus,_tmpPengubah,_tmpIsSyncPending);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports no type converters: the only field that is neither text nor int, the boolean sync
  // flag, is mapped to and from 0/1 inline above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
