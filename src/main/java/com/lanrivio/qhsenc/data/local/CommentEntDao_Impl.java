/*
 * Stores and reads CommentsEnt rows in the CommentsEnt SQLite table through a RoomDatabase,
 * implementing CommentEntDao. The constructor builds four reusable statements: an
 * insert-or-replace adapter and an update adapter that bind the same ten columns in the same fixed
 * order, and two shared delete statements. Each write method runs its statement inside a
 * transaction that is ended in a finally block. Each read method runs a query, maps every cursor
 * row into a CommentsEnt through its ten-argument constructor, then closes the cursor and releases
 * the query. The stored isSyncPending flag, 1 or 0, selects which rows the deletes and the
 * unsynced query touch.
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

import com.lanrivio.qhsenc.data.remote.model.CommentsEnt;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every method first calls assertNotSuspendingTransaction on the database. Write methods then
 * commit only when their statement returns without throwing.
 */
public final class CommentEntDao_Impl implements CommentEntDao {
  /**
   * Database that all adapters, shared statements and queries below are bound to. It is also the
   * one whose transactions each write method opens and closes.
   */
  private final RoomDatabase __db;

  /**
   * Binds one CommentsEnt to the INSERT OR REPLACE statement. A new row whose key clashes with an
   * existing row replaces that row instead of failing.
   */
  private final EntityInsertionAdapter<CommentsEnt> __insertionAdapterOfCommentsEnt;

  /**
   * Binds one CommentsEnt to the UPDATE statement. Rows are matched by ID.
   */
  private final EntityDeletionOrUpdateAdapter<CommentsEnt> __updateAdapterOfCommentsEnt;

  /**
   * Reused delete statement for comments of one detail that are no longer pending sync.
   */
  private final SharedSQLiteStatement __preparedStmtOfNukeSyncedComment;

  /**
   * Reused delete statement for a single comment chosen by ID.
   */
  private final SharedSQLiteStatement __preparedStmtOfNukeSyncedDone;

  public CommentEntDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCommentsEnt = new EntityInsertionAdapter<CommentsEnt>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the placeholder indices used in bind below. Index 1 is ID,
        // index 9 is isSyncPending and index 10 is Pembuat. Changing one without the other shifts
        // every value into the wrong column.
        return "INSERT OR REPLACE INTO `CommentsEnt` (`ID`,`NonConformanceDetailID`,`Description`,`Pengubah`,`Status`,`TokenID`,`KodeProyek`,`CreatedDate`,`isSyncPending`,`Pembuat`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CommentsEnt value) {
        // Each string field goes through bindNull when it is null, so bindString only ever
        // receives a non-null value.
        if (value.getID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getID());
        }
        if (value.getNonConformanceDetailID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNonConformanceDetailID());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getPengubah() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPengubah());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStatus());
        }
        if (value.getTokenID() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTokenID());
        }
        if (value.getKodeProyek() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getKodeProyek());
        }
        if (value.getCreatedDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCreatedDate());
        }
        // The boolean is stored as integer 1 or 0. The deletes and the unsynced query filter on
        // exactly these two values.
        final int _tmp = value.isSyncPending() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        if (value.getPembuat() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPembuat());
        }
      }
    };
    this.__updateAdapterOfCommentsEnt = new EntityDeletionOrUpdateAdapter<CommentsEnt>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint clash throw out of the statement. The surrounding
        // transaction in updateComment is then never marked successful, so the update rolls back.
        return "UPDATE OR ABORT `CommentsEnt` SET `ID` = ?,`NonConformanceDetailID` = ?,`Description` = ?,`Pengubah` = ?,`Status` = ?,`TokenID` = ?,`KodeProyek` = ?,`CreatedDate` = ?,`isSyncPending` = ?,`Pembuat` = ? WHERE `ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CommentsEnt value) {
        if (value.getID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getID());
        }
        if (value.getNonConformanceDetailID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNonConformanceDetailID());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getPengubah() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPengubah());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStatus());
        }
        if (value.getTokenID() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTokenID());
        }
        if (value.getKodeProyek() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getKodeProyek());
        }
        if (value.getCreatedDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCreatedDate());
        }
        final int _tmp = value.isSyncPending() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        if (value.getPembuat() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPembuat());
        }
        // Placeholder 11 is the WHERE key and is bound from the same getID() as placeholder 1, so
        // this path can never change a row's ID. With a null ID the WHERE reads ID = NULL, which
        // matches no row, so nothing is updated.
        if (value.getID() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getID());
        }
      }
    };
    this.__preparedStmtOfNukeSyncedComment = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only rows with isSyncPending = 0 are removed, so comments still waiting to sync survive.
        // A null DetailID binds NULL, and NonConformanceDetailID = NULL matches nothing.
        final String _query = "DELETE FROM CommentsEnt WHERE isSyncPending = 0 AND NonConformanceDetailID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfNukeSyncedDone = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes by ID whatever the row's sync flag or Status is.
        final String _query = "DELETE FROM CommentsEnt WHERE ID = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertComment(final CommentsEnt comment) {
    __db.assertNotSuspendingTransaction();
    // The transaction is committed only if setTransactionSuccessful is reached. If insert throws,
    // endTransaction in finally rolls the row back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCommentsEnt.insert(comment);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAllComment(final List<CommentsEnt> comments) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows of the list are inserted inside this one transaction. If any row throws, none of
      // them is committed. An empty list inserts nothing and commits an empty transaction.
      __insertionAdapterOfCommentsEnt.insert(comments);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateComment(final CommentsEnt comment) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns how many rows it changed, but the count is dropped here. A comment whose ID
      // matches no row is therefore silently ignored rather than reported.
      __updateAdapterOfCommentsEnt.handle(comment);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void nukeSyncedComment(final String DetailID) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken from the pool before binding. It is given back in the finally
    // block only after endTransaction, so it is never returned while still running.
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeSyncedComment.acquire();
    int _argIndex = 1;
    // A null DetailID is bound as SQL NULL. The delete then matches no row and removes nothing.
    if (DetailID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, DetailID);
    }
    __db.beginTransaction();
    try {
      // The number of deleted rows is discarded. Zero deletions is not treated as an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfNukeSyncedComment.release(_stmt);
    }
  }

  @Override
  public void nukeSyncedDone(final String CommentID) {
    __db.assertNotSuspendingTransaction();
    // Same acquire, bind, transaction and release sequence as nukeSyncedComment, using the
    // delete-by-ID statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeSyncedDone.acquire();
    int _argIndex = 1;
    // With a null CommentID the WHERE reads ID = NULL, which matches no row, so nothing is
    // deleted.
    if (CommentID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, CommentID);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfNukeSyncedDone.release(_stmt);
    }
  }

  @Override
  public Single<List<CommentsEnt>> queryComment(final String detailID) {
    // Status is compared with the text 'true', so rows whose Status is anything else, including
    // NULL, are left out. SQLite treats table names case-insensitively, so commentsent names the
    // same CommentsEnt table.
    final String _sql = "SELECT * FROM commentsent where NonConformanceDetailID = ? and Status = 'true' ";
    // The query is acquired with room for one argument, the detail ID bound just below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (detailID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, detailID);
    }
    // The query runs each time the Single is subscribed and call executes, not when this method
    // returns. The statement is not released after call, so a later subscription can run it again.
    // It is released only in finalize below.
    return RxRoom.createSingle(new Callable<List<CommentsEnt>>() {
      @Override
      public List<CommentsEnt> call() throws Exception {
        // The cursor is read on whatever thread subscribes to the Single. The try/finally closes
        // it even if mapping a row throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are resolved once, before the loop. A missing column throws here
          // instead of failing part-way through the rows.
          final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
          final int _cursorIndexOfNonConformanceDetailID = CursorUtil.getColumnIndexOrThrow(_cursor, "NonConformanceDetailID");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
          final int _cursorIndexOfPengubah = CursorUtil.getColumnIndexOrThrow(_cursor, "Pengubah");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
          final int _cursorIndexOfTokenID = CursorUtil.getColumnIndexOrThrow(_cursor, "TokenID");
          final int _cursorIndexOfKodeProyek = CursorUtil.getColumnIndexOrThrow(_cursor, "KodeProyek");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedDate");
          final int _cursorIndexOfIsSyncPending = CursorUtil.getColumnIndexOrThrow(_cursor, "isSyncPending");
          final int _cursorIndexOfPembuat = CursorUtil.getColumnIndexOrThrow(_cursor, "Pembuat");
          // The list is presized to the row count. An empty result gives an empty list, never
          // null.
          final List<CommentsEnt> _result = new ArrayList<CommentsEnt>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CommentsEnt _item;
            final String _tmpID;
            if (_cursor.isNull(_cursorIndexOfID)) {
              _tmpID = null;
            } else {
              _tmpID = _cursor.getString(_cursorIndexOfID);
            }
            final String _tmpNonConformanceDetailID;
            if (_cursor.isNull(_cursorIndexOfNonConformanceDetailID)) {
              _tmpNonConformanceDetailID = null;
            } else {
              _tmpNonConformanceDetailID = _cursor.getString(_cursorIndexOfNonConformanceDetailID);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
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
            final String _tmpTokenID;
            if (_cursor.isNull(_cursorIndexOfTokenID)) {
              _tmpTokenID = null;
            } else {
              _tmpTokenID = _cursor.getString(_cursorIndexOfTokenID);
            }
            final String _tmpKodeProyek;
            if (_cursor.isNull(_cursorIndexOfKodeProyek)) {
              _tmpKodeProyek = null;
            } else {
              _tmpKodeProyek = _cursor.getString(_cursorIndexOfKodeProyek);
            }
            final String _tmpCreatedDate;
            if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
              _tmpCreatedDate = null;
            } else {
              _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
            }
            final boolean _tmpIsSyncPending;
            final int _tmp;
            // isSyncPending is read as an int with no null check. Any non-zero value becomes true,
            // so stored values 1 and 2 both read as pending.
            _tmp = _cursor.getInt(_cursorIndexOfIsSyncPending);
            _tmpIsSyncPending = _tmp != 0;
            final String _tmpPembuat;
            if (_cursor.isNull(_cursorIndexOfPembuat)) {
              _tmpPembuat = null;
            } else {
              _tmpPembuat = _cursor.getString(_cursorIndexOfPembuat);
            }
            // The arguments follow the constructor's parameter order, which matches the column
            // order of the INSERT above.
            _item = new CommentsEnt(_tmpID,_tmpNonConformanceDetailID,_tmpDescription,_tmpPengubah,_tmpStatus,_tmpTokenID,_tmpKodeProyek,_tmpCreatedDate,_tmpIsSyncPending,_tmpPembuat);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Runs when the callable is garbage-collected. This is the only place the query behind the
      // Single goes back to the pool.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Runs the same query as queryComment, but synchronously on the calling thread. It returns the
   * list directly instead of a Single.
   */
  @Override
  public List<CommentsEnt> queryCommentLuar(final String detailID) {
    final String _sql = "SELECT * FROM commentsent where NonConformanceDetailID = ? and Status = 'true' ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (detailID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, detailID);
    }
    // The thread check comes after binding but before the query runs, so a failed assertion never
    // opens a cursor.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfNonConformanceDetailID = CursorUtil.getColumnIndexOrThrow(_cursor, "NonConformanceDetailID");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
      final int _cursorIndexOfPengubah = CursorUtil.getColumnIndexOrThrow(_cursor, "Pengubah");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
      final int _cursorIndexOfTokenID = CursorUtil.getColumnIndexOrThrow(_cursor, "TokenID");
      final int _cursorIndexOfKodeProyek = CursorUtil.getColumnIndexOrThrow(_cursor, "KodeProyek");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedDate");
      final int _cursorIndexOfIsSyncPending = CursorUtil.getColumnIndexOrThrow(_cursor, "isSyncPending");
      final int _cursorIndexOfPembuat = CursorUtil.getColumnIndexOrThrow(_cursor, "Pembuat");
      final List<CommentsEnt> _result = new ArrayList<CommentsEnt>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CommentsEnt _item;
        final String _tmpID;
        if (_cursor.isNull(_cursorIndexOfID)) {
          _tmpID = null;
        } else {
          _tmpID = _cursor.getString(_cursorIndexOfID);
        }
        final String _tmpNonConformanceDetailID;
        if (_cursor.isNull(_cursorIndexOfNonConformanceDetailID)) {
          _tmpNonConformanceDetailID = null;
        } else {
          _tmpNonConformanceDetailID = _cursor.getString(_cursorIndexOfNonConformanceDetailID);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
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
        final String _tmpTokenID;
        if (_cursor.isNull(_cursorIndexOfTokenID)) {
          _tmpTokenID = null;
        } else {
          _tmpTokenID = _cursor.getString(_cursorIndexOfTokenID);
        }
        final String _tmpKodeProyek;
        if (_cursor.isNull(_cursorIndexOfKodeProyek)) {
          _tmpKodeProyek = null;
        } else {
          _tmpKodeProyek = _cursor.getString(_cursorIndexOfKodeProyek);
        }
        final String _tmpCreatedDate;
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmpCreatedDate = null;
        } else {
          _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
        }
        final boolean _tmpIsSyncPending;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSyncPending);
        _tmpIsSyncPending = _tmp != 0;
        final String _tmpPembuat;
        if (_cursor.isNull(_cursorIndexOfPembuat)) {
          _tmpPembuat = null;
        } else {
          _tmpPembuat = _cursor.getString(_cursorIndexOfPembuat);
        }
        _item = new CommentsEnt(_tmpID,_tmpNonConformanceDetailID,_tmpDescription,_tmpPengubah,_tmpStatus,_tmpTokenID,_tmpKodeProyek,_tmpCreatedDate,_tmpIsSyncPending,_tmpPembuat);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, on both the normal path and the
      // throwing path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getLatestNewOfflineID(final String DetailID) {
    // Returns the ID with the smallest integer value, not the most recent row. SQLite casts text
    // by its leading integer part and gives 0 when there is none. For IDs "7", "-2" and "abc", the
    // casts are 7, -2 and 0, so "-2" is returned. IDs with equal casts have no defined order
    // between them. ID is the table's only key, so it is taken over all findings: a new offline
    // comment of one finding must not reuse, and so replace, another finding's ID.
    final String _sql = "SELECT ID FROM CommentsEnt ORDER BY CAST(ID AS INT) ASC LIMIT 1";
    // Zero arguments are reserved because the query binds nothing.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // The result is null both when the table is empty and when the chosen row's ID is NULL.
      // CAST(NULL AS INT) is NULL, which sorts first in ascending order, so a NULL ID row is
      // always the one picked. Callers cannot tell these two cases apart.
      if(_cursor.moveToFirst()) {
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
  public List<CommentsEnt> queryCommentUnsynced() {
    // Returns pending comments of every detail, in no set order. A pending row whose Status is not
    // 'true' is left out here, and nukeSyncedComment does not delete it either, since that delete
    // only removes rows with isSyncPending = 0.
    final String _sql = "SELECT * FROM CommentsEnt WHERE isSyncPending = 1 and Status = 'true' ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfNonConformanceDetailID = CursorUtil.getColumnIndexOrThrow(_cursor, "NonConformanceDetailID");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
      final int _cursorIndexOfPengubah = CursorUtil.getColumnIndexOrThrow(_cursor, "Pengubah");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
      final int _cursorIndexOfTokenID = CursorUtil.getColumnIndexOrThrow(_cursor, "TokenID");
      final int _cursorIndexOfKodeProyek = CursorUtil.getColumnIndexOrThrow(_cursor, "KodeProyek");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedDate");
      final int _cursorIndexOfIsSyncPending = CursorUtil.getColumnIndexOrThrow(_cursor, "isSyncPending");
      final int _cursorIndexOfPembuat = CursorUtil.getColumnIndexOrThrow(_cursor, "Pembuat");
      // Presized from the row count. When nothing is pending the method returns an empty list.
      final List<CommentsEnt> _result = new ArrayList<CommentsEnt>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CommentsEnt _item;
        final String _tmpID;
        if (_cursor.isNull(_cursorIndexOfID)) {
          _tmpID = null;
        } else {
          _tmpID = _cursor.getString(_cursorIndexOfID);
        }
        final String _tmpNonConformanceDetailID;
        if (_cursor.isNull(_cursorIndexOfNonConformanceDetailID)) {
          _tmpNonConformanceDetailID = null;
        } else {
          _tmpNonConformanceDetailID = _cursor.getString(_cursorIndexOfNonConformanceDetailID);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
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
        final String _tmpTokenID;
        if (_cursor.isNull(_cursorIndexOfTokenID)) {
          _tmpTokenID = null;
        } else {
          _tmpTokenID = _cursor.getString(_cursorIndexOfTokenID);
        }
        final String _tmpKodeProyek;
        if (_cursor.isNull(_cursorIndexOfKodeProyek)) {
          _tmpKodeProyek = null;
        } else {
          _tmpKodeProyek = _cursor.getString(_cursorIndexOfKodeProyek);
        }
        final String _tmpCreatedDate;
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmpCreatedDate = null;
        } else {
          _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
        }
        final boolean _tmpIsSyncPending;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSyncPending);
        // Any non-zero flag decodes to true. Given the WHERE clause above, every row returned here
        // comes back as pending.
        _tmpIsSyncPending = _tmp != 0;
        final String _tmpPembuat;
        if (_cursor.isNull(_cursorIndexOfPembuat)) {
          _tmpPembuat = null;
        } else {
          _tmpPembuat = _cursor.getString(_cursorIndexOfPembuat);
        }
        _item = new CommentsEnt(_tmpID,_tmpNonConformanceDetailID,_tmpDescription,_tmpPengubah,_tmpStatus,_tmpTokenID,_tmpKodeProyek,_tmpCreatedDate,_tmpIsSyncPending,_tmpPembuat);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list, so no type converters are used. Every column maps directly to a String,
   * apart from isSyncPending, which is stored as an integer.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
