/*
 * Stores, changes and reads CoordinatesInqEnt rows in the SQLite table of the same name through
 * Room's RoomDatabase. The constructor builds one insertion adapter, one update adapter and four
 * reusable keyed SQL statements on the same database. Each write method runs its statement inside
 * its own transaction. Each keyed statement is acquired, bound, run and released in that order.
 * Reads turn each row, column by column, into a new CoordinatesInqEnt: two of them return RxJava
 * Singles that query only when subscribed, and the other three run on the calling thread. Most
 * statements pick rows by NonConformanceHeaderID, by the isSyncPending flag stored as 1 or 0, or
 * by both.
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

import com.lanrivio.qhsenc.data.remote.model.CoordinatesInqEnt;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CoordinatesEntDao_Impl implements CoordinatesEntDao {
  // Database that the adapters and statements share; write methods open and close their
  // transactions on it.
  private final RoomDatabase __db;

  // Writes a whole CoordinatesInqEnt; because the SQL is INSERT OR REPLACE, a row whose key
  // collides with a stored row replaces that row instead of failing.
  private final EntityInsertionAdapter<CoordinatesInqEnt> __insertionAdapterOfCoordinatesInqEnt;

  // Rewrites every column of the stored row whose ID matches the object's ID; an object with no
  // matching row changes nothing and raises no error.
  private final EntityDeletionOrUpdateAdapter<CoordinatesInqEnt> __updateAdapterOfCoordinatesInqEnt;

  // Each SharedSQLiteStatement hands out a cached compiled statement through acquire, so every
  // caller must release it after use for the next call to reuse it.
  private final SharedSQLiteStatement __preparedStmtOfNukeSyncedCoordinates;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDocID;

  private final SharedSQLiteStatement __preparedStmtOfNukeSynced;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCoordinate;

  public CoordinatesEntDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds one object per run of the insert; the nine placeholders are filled by position, in the
    // column order of the SQL below.
    this.__insertionAdapterOfCoordinatesInqEnt = new EntityInsertionAdapter<CoordinatesInqEnt>(__db) {
      @Override
      public String createQuery() {
        // Column order here must match bind indexes 1 to 9 below; reordering one without the other
        // writes values into the wrong columns.
        return "INSERT OR REPLACE INTO `CoordinatesInqEnt` (`ID`,`NonConformanceHeaderID`,`Description`,`PathX`,`PathY`,`Pengubah`,`Status`,`DocID`,`isSyncPending`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CoordinatesInqEnt value) {
        // Null strings are bound as SQL NULL with bindNull, because bindString rejects null.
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
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        // PathX and PathY come from primitives, so they need no null check; a float such as 12.5
        // is widened to a double for binding and read back with getFloat.
        stmt.bindDouble(4, value.getPathX());
        stmt.bindDouble(5, value.getPathY());
        if (value.getPengubah() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPengubah());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStatus());
        }
        if (value.getDocID() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDocID());
        }
        final int _tmp;
        // The boolean is stored as an integer, true as 1 and false as 0, which is what the
        // isSyncPending = 1 and = 0 filters below compare against.
        _tmp = value.isSyncPending() ? 1 : 0;
        stmt.bindLong(9, _tmp);
      }
    };
    this.__updateAdapterOfCoordinatesInqEnt = new EntityDeletionOrUpdateAdapter<CoordinatesInqEnt>(__db) {
      @Override
      public String createQuery() {
        // Parameter 10, the WHERE value, is the same ID as parameter 1, so the object's current ID
        // both picks the row and is written back; this update cannot rename a row's ID.
        return "UPDATE OR ABORT `CoordinatesInqEnt` SET `ID` = ?,`NonConformanceHeaderID` = ?,`Description` = ?,`PathX` = ?,`PathY` = ?,`Pengubah` = ?,`Status` = ?,`DocID` = ?,`isSyncPending` = ? WHERE `ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CoordinatesInqEnt value) {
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
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        stmt.bindDouble(4, value.getPathX());
        stmt.bindDouble(5, value.getPathY());
        if (value.getPengubah() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPengubah());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStatus());
        }
        if (value.getDocID() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDocID());
        }
        final int _tmp;
        _tmp = value.isSyncPending() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        // Binds the ID a second time for the WHERE clause; leaving it unbound would match no row.
        if (value.getID() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getID());
        }
      }
    };
    this.__preparedStmtOfNukeSyncedCoordinates = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes the rows of one header whose isSyncPending is 0 and keeps that header's rows
        // still flagged 1.
        final String _query = "DELETE FROM CoordinatesInqEnt WHERE isSyncPending = 0 AND NonConformanceHeaderID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDocID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets the same DocID on every row of the given header, whatever their sync flag.
        final String _query = "UPDATE CoordinatesInqEnt SET DocID = ? WHERE NonConformanceHeaderID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfNukeSynced = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes the rows of one header whose flag is 1; SQLite matches column names without
        // regard to case, so IsSyncPending names the isSyncPending column.
        final String _query = "DELETE FROM CoordinatesInqEnt WHERE NonConformanceHeaderID = ? AND IsSyncPending = 1";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllCoordinate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row of one header, pending and not pending alike.
        final String _query = "DELETE FROM CoordinatesInqEnt WHERE NonConformanceHeaderID = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertCoordinates(final CoordinatesInqEnt CoordinatesInqEnt) {
    // Room check that rejects this blocking call while a suspending transaction is open on the
    // database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // setTransactionSuccessful runs only if the insert returns, so a throw skips it and
    // endTransaction in finally rolls the insert back.
    try {
      __insertionAdapterOfCoordinatesInqEnt.insert(CoordinatesInqEnt);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAllCoordinates(final List<CoordinatesInqEnt> coordinatesList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction: if any element fails, every row of the list
      // is rolled back; an empty list commits nothing.
      __insertionAdapterOfCoordinatesInqEnt.insert(coordinatesList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateCoordinates(final CoordinatesInqEnt CoordinatesInqEnt) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of changed rows that handle returns is discarded, so callers cannot tell whether
      // a row matched.
      __updateAdapterOfCoordinatesInqEnt.handle(CoordinatesInqEnt);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void nukeSyncedCoordinates(final String HeaderID) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before binding, and the finally block releases it even if the
    // delete throws, so a failed call does not hold the cached statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeSyncedCoordinates.acquire();
    int _argIndex = 1;
    // A null HeaderID binds SQL NULL, and NonConformanceHeaderID = NULL is never true, so a null
    // argument deletes nothing.
    if (HeaderID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, HeaderID);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of deleted rows, which this method ignores.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction so that the statement is handed back only when its
      // transaction has finished.
      __preparedStmtOfNukeSyncedCoordinates.release(_stmt);
    }
  }

  @Override
  public void updateDocID(final String HeaderID, final String DocID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDocID.acquire();
    // DocID takes placeholder 1 because SET comes before WHERE in the SQL; binding the header
    // first would write the header ID into DocID and match rows by the DocID value.
    int _argIndex = 1;
    if (DocID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, DocID);
    }
    _argIndex = 2;
    // A null HeaderID matches no row, so the call updates nothing; a null DocID clears DocID on
    // every row of that header.
    if (HeaderID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, HeaderID);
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
    // Same acquire, bind, transaction and release sequence as nukeSyncedCoordinates, but the SQL
    // keeps the header's rows flagged 0 and deletes those flagged 1.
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
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfNukeSynced.release(_stmt);
    }
  }

  @Override
  public void deleteAllCoordinate(final String HeaderID) {
    // Binds the one header parameter and clears all of that header's rows in one transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCoordinate.acquire();
    int _argIndex = 1;
    if (HeaderID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, HeaderID);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllCoordinate.release(_stmt);
    }
  }

  @Override
  public Single<List<CoordinatesInqEnt>> queryCoordinates() {
    // No ORDER BY, so the list comes back in whatever order SQLite yields the rows.
    final String _sql = "SELECT * FROM CoordinatesInqEnt";
    // Zero bound arguments; the query is kept and run again on each subscription.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Callable runs only when the Single is subscribed, on the subscriber's thread or
    // scheduler, and it runs again on each new subscription.
    return RxRoom.createSingle(new Callable<List<CoordinatesInqEnt>>() {
      @Override
      public List<CoordinatesInqEnt> call() throws Exception {
        // Opens a fresh cursor for each run of the Callable, so each subscription sees the table
        // as it is at that moment.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run; getColumnIndexOrThrow throws if a
          // column is missing, so a renamed column fails here rather than filling the wrong field.
          final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
          final int _cursorIndexOfNonConformanceHeaderID = CursorUtil.getColumnIndexOrThrow(_cursor, "NonConformanceHeaderID");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
          final int _cursorIndexOfPathX = CursorUtil.getColumnIndexOrThrow(_cursor, "PathX");
          final int _cursorIndexOfPathY = CursorUtil.getColumnIndexOrThrow(_cursor, "PathY");
          final int _cursorIndexOfPengubah = CursorUtil.getColumnIndexOrThrow(_cursor, "Pengubah");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
          final int _cursorIndexOfDocID = CursorUtil.getColumnIndexOrThrow(_cursor, "DocID");
          final int _cursorIndexOfIsSyncPending = CursorUtil.getColumnIndexOrThrow(_cursor, "isSyncPending");
          // Sizes the list to the row count, so an empty table yields an empty list, not null.
          final List<CoordinatesInqEnt> _result = new ArrayList<CoordinatesInqEnt>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CoordinatesInqEnt _item;
            final String _tmpID;
            // Nullable text columns map SQL NULL to a null field instead of an empty string.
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
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final float _tmpPathX;
            // PathX and PathY are read without a null check; a NULL value in the cursor reads as
            // 0.0.
            _tmpPathX = _cursor.getFloat(_cursorIndexOfPathX);
            final float _tmpPathY;
            _tmpPathY = _cursor.getFloat(_cursorIndexOfPathY);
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
            final String _tmpDocID;
            if (_cursor.isNull(_cursorIndexOfDocID)) {
              _tmpDocID = null;
            } else {
              _tmpDocID = _cursor.getString(_cursorIndexOfDocID);
            }
            final boolean _tmpIsSyncPending;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSyncPending);
            // Any nonzero integer counts as pending: 1 and 2 both give true, and only 0 gives
            // false.
            _tmpIsSyncPending = _tmp != 0;
            // Constructor arguments follow the same column order as the insert, ID first and
            // isSyncPending last.
            _item = new CoordinatesInqEnt(_tmpID,_tmpNonConformanceHeaderID,_tmpDescription,_tmpPathX,_tmpPathY,_tmpPengubah,_tmpStatus,_tmpDocID,_tmpIsSyncPending);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the RoomSQLiteQuery stays open so a later subscription
          // can run the Callable again.
          _cursor.close();
        }
      }

      // Releases the shared query once the Callable is garbage collected, since the Single may run
      // it any number of times before then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<CoordinatesInqEnt> queryCoordinatesByHeaderID(final String HeaderID) {
    // Status is compared as text with SQLite's default case-sensitive matching, so only 'true' and
    // 'True' pass; 'TRUE', 'false' and NULL are left out.
    final String _sql = "SELECT * FROM CoordinatesInqEnt WHERE NonConformanceHeaderID = ? AND (Status = 'true' OR Status = 'True')";
    // One bound argument, the header ID; a null ID binds NULL and returns an empty list.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (HeaderID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, HeaderID);
    }
    // Runs synchronously on the caller's thread and returns the finished list.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same name-based column lookup as queryCoordinates, done once before the loop.
      final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfNonConformanceHeaderID = CursorUtil.getColumnIndexOrThrow(_cursor, "NonConformanceHeaderID");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
      final int _cursorIndexOfPathX = CursorUtil.getColumnIndexOrThrow(_cursor, "PathX");
      final int _cursorIndexOfPathY = CursorUtil.getColumnIndexOrThrow(_cursor, "PathY");
      final int _cursorIndexOfPengubah = CursorUtil.getColumnIndexOrThrow(_cursor, "Pengubah");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
      final int _cursorIndexOfDocID = CursorUtil.getColumnIndexOrThrow(_cursor, "DocID");
      final int _cursorIndexOfIsSyncPending = CursorUtil.getColumnIndexOrThrow(_cursor, "isSyncPending");
      // Empty result gives an empty list, never null.
      final List<CoordinatesInqEnt> _result = new ArrayList<CoordinatesInqEnt>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CoordinatesInqEnt _item;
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
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final float _tmpPathX;
        // Coordinates are read as floats, narrowing the doubles that the insert bound.
        _tmpPathX = _cursor.getFloat(_cursorIndexOfPathX);
        final float _tmpPathY;
        _tmpPathY = _cursor.getFloat(_cursorIndexOfPathY);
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
        final String _tmpDocID;
        if (_cursor.isNull(_cursorIndexOfDocID)) {
          _tmpDocID = null;
        } else {
          _tmpDocID = _cursor.getString(_cursorIndexOfDocID);
        }
        final boolean _tmpIsSyncPending;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSyncPending);
        // Zero reads as false, any other stored integer as true.
        _tmpIsSyncPending = _tmp != 0;
        _item = new CoordinatesInqEnt(_tmpID,_tmpNonConformanceHeaderID,_tmpDescription,_tmpPathX,_tmpPathY,_tmpPengubah,_tmpStatus,_tmpDocID,_tmpIsSyncPending);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // This query runs once, so the statement is released together with the cursor, unlike the
      // Single-based reads.
      _statement.release();
    }
  }

  @Override
  public Single<List<CoordinatesInqEnt>> queryCoordinatesNotSynced() {
    // Pending rows of all headers together; rows flagged 0 are left out.
    final String _sql = "SELECT * FROM CoordinatesInqEnt WHERE isSyncPending = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Deferred the same way as queryCoordinates: nothing runs until subscription.
    return RxRoom.createSingle(new Callable<List<CoordinatesInqEnt>>() {
      @Override
      public List<CoordinatesInqEnt> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
          final int _cursorIndexOfNonConformanceHeaderID = CursorUtil.getColumnIndexOrThrow(_cursor, "NonConformanceHeaderID");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
          final int _cursorIndexOfPathX = CursorUtil.getColumnIndexOrThrow(_cursor, "PathX");
          final int _cursorIndexOfPathY = CursorUtil.getColumnIndexOrThrow(_cursor, "PathY");
          final int _cursorIndexOfPengubah = CursorUtil.getColumnIndexOrThrow(_cursor, "Pengubah");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
          final int _cursorIndexOfDocID = CursorUtil.getColumnIndexOrThrow(_cursor, "DocID");
          final int _cursorIndexOfIsSyncPending = CursorUtil.getColumnIndexOrThrow(_cursor, "isSyncPending");
          // Capacity comes from the cursor's row count; no pending rows gives an empty list.
          final List<CoordinatesInqEnt> _result = new ArrayList<CoordinatesInqEnt>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CoordinatesInqEnt _item;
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
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final float _tmpPathX;
            _tmpPathX = _cursor.getFloat(_cursorIndexOfPathX);
            final float _tmpPathY;
            _tmpPathY = _cursor.getFloat(_cursorIndexOfPathY);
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
            final String _tmpDocID;
            if (_cursor.isNull(_cursorIndexOfDocID)) {
              _tmpDocID = null;
            } else {
              _tmpDocID = _cursor.getString(_cursorIndexOfDocID);
            }
            final boolean _tmpIsSyncPending;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSyncPending);
            _tmpIsSyncPending = _tmp != 0;
            _item = new CoordinatesInqEnt(_tmpID,_tmpNonConformanceHeaderID,_tmpDescription,_tmpPathX,_tmpPathY,_tmpPengubah,_tmpStatus,_tmpDocID,_tmpIsSyncPending);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes this run's cursor while keeping the query for later subscriptions.
          _cursor.close();
        }
      }

      // Releases the query when the Callable is garbage collected, as in queryCoordinates.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<CoordinatesInqEnt> queryCoordinatesNotSyncedByHeaderID(final String HeaderID) {
    // Both conditions must hold, so a header with only rows flagged 0 gives an empty list, and so
    // does a null HeaderID.
    final String _sql = "SELECT * FROM CoordinatesInqEnt WHERE isSyncPending = 1 AND NonConformanceHeaderID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (HeaderID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, HeaderID);
    }
    // Synchronous read on the caller's thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfNonConformanceHeaderID = CursorUtil.getColumnIndexOrThrow(_cursor, "NonConformanceHeaderID");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
      final int _cursorIndexOfPathX = CursorUtil.getColumnIndexOrThrow(_cursor, "PathX");
      final int _cursorIndexOfPathY = CursorUtil.getColumnIndexOrThrow(_cursor, "PathY");
      final int _cursorIndexOfPengubah = CursorUtil.getColumnIndexOrThrow(_cursor, "Pengubah");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
      final int _cursorIndexOfDocID = CursorUtil.getColumnIndexOrThrow(_cursor, "DocID");
      final int _cursorIndexOfIsSyncPending = CursorUtil.getColumnIndexOrThrow(_cursor, "isSyncPending");
      // List is sized from the row count and filled in cursor order.
      final List<CoordinatesInqEnt> _result = new ArrayList<CoordinatesInqEnt>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CoordinatesInqEnt _item;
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
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final float _tmpPathX;
        _tmpPathX = _cursor.getFloat(_cursorIndexOfPathX);
        final float _tmpPathY;
        _tmpPathY = _cursor.getFloat(_cursorIndexOfPathY);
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
        final String _tmpDocID;
        if (_cursor.isNull(_cursorIndexOfDocID)) {
          _tmpDocID = null;
        } else {
          _tmpDocID = _cursor.getString(_cursorIndexOfDocID);
        }
        final boolean _tmpIsSyncPending;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSyncPending);
        _tmpIsSyncPending = _tmp != 0;
        _item = new CoordinatesInqEnt(_tmpID,_tmpNonConformanceHeaderID,_tmpDescription,_tmpPathX,_tmpPathY,_tmpPengubah,_tmpStatus,_tmpDocID,_tmpIsSyncPending);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Statement released right after use, since this method builds a new query on each call.
      _statement.release();
    }
  }

  @Override
  public String getLatestNewOfflineID(final String HeaderID) {
    // Despite the method name, this returns the ID with the smallest numeric value, not the
    // newest. For IDs "-3", "-1" and "5" it returns "-3". IDs that do not start with a number cast
    // to 0, and a null ID sorts ahead of all others in ascending order. ID is the table's only
    // key, so it is taken over all findings: a new offline tag of one finding must not reuse, and
    // so replace, another finding's ID.
    final String _sql = "SELECT ID FROM CoordinatesInqEnt ORDER BY CAST(ID AS INT) ASC LIMIT 1";
    // Zero arguments; the statement is released in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // An empty table makes moveToFirst return false, and the method returns null.
      if (_cursor.moveToFirst()) {
        // Index 0 is the only selected column, ID; a stored NULL ID also yields null.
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

  // Returns an empty list: every column maps straight to a string, float or boolean, so no type
  // converter class is needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
