/*
 * Stores and reads zone-master rows in the ZoneMasterEnt table through Room, mapping each
 * ZoneMasterEnt's five string fields and its boolean Status to columns. The constructor prepares
 * three statements once: an insert adapter, an update adapter and a shared delete, which the DAO
 * methods reuse on every call. Each write runs in its own database transaction that commits only
 * when the statement finishes without throwing. The query binds its three filters, copies the
 * cursor into a new list and closes it. Every method first asserts that it is not running inside a
 * suspending transaction.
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

import com.lanrivio.qhsenc.data.remote.model.ZoneMasterEnt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ZoneMasterDao_Impl implements ZoneMasterDao {
  // Database that owns the connection and the transactions used by every method here; it is passed
  // in once at construction.
  private final RoomDatabase __db;

  // Reused for both single and list inserts; INSERT OR REPLACE means a row that clashes on a
  // unique or primary key is replaced instead of raising an error.
  private final EntityInsertionAdapter<ZoneMasterEnt> __insertionAdapterOfZoneMasterEnt;

  // Bound from one entity for both its SET and WHERE parts, so a matched row keeps the same five
  // text values and, in effect, only Status can change.
  private final EntityDeletionOrUpdateAdapter<ZoneMasterEnt> __updateAdapterOfZoneMasterEnt;

  // Delete statement shared across calls; each use must acquire, bind, run and then release it, as
  // nukeSyncedZoneMaster does.
  private final SharedSQLiteStatement __preparedStmtOfNukeSyncedZoneMaster;

  public ZoneMasterDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfZoneMasterEnt = new EntityInsertionAdapter<ZoneMasterEnt>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 6 follow this column order, and bind below must fill them in the same
        // order.
        return "INSERT OR REPLACE INTO `ZoneMasterEnt` (`ID`,`Deskripsi`,`Kode_Lokasi`,`Kode_Zona`,`KodeProyek`,`Status`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ZoneMasterEnt value) {
        // Each nullable string is bound as SQL NULL when absent and as text otherwise.
        if (value.getID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getID());
        }
        if (value.getDeskripsi() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeskripsi());
        }
        if (value.getKode_Lokasi() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getKode_Lokasi());
        }
        if (value.getKode_Zona() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getKode_Zona());
        }
        if (value.getKodeProyek() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getKodeProyek());
        }
        final int _tmp;
        // Status is stored as an integer, with true as 1 and false as 0; queryZoneMaster reads any
        // non-zero value back as true.
        _tmp = value.getStatus() ? 1 : 0;
        stmt.bindLong(6, _tmp);
      }
    };
    this.__updateAdapterOfZoneMasterEnt = new EntityDeletionOrUpdateAdapter<ZoneMasterEnt>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 6 carry the new values and 7 to 11 the match values; since SQL `=` is
        // never true against NULL, an entity with a null field among the five matched columns
        // updates no row.
        return "UPDATE OR ABORT `ZoneMasterEnt` SET `ID` = ?,`Deskripsi` = ?,`Kode_Lokasi` = ?,`Kode_Zona` = ?,`KodeProyek` = ?,`Status` = ? WHERE `ID` = ? AND `Deskripsi` = ? AND `Kode_Lokasi` = ? AND `Kode_Zona` = ? AND `KodeProyek` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ZoneMasterEnt value) {
        if (value.getID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getID());
        }
        if (value.getDeskripsi() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeskripsi());
        }
        if (value.getKode_Lokasi() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getKode_Lokasi());
        }
        if (value.getKode_Zona() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getKode_Zona());
        }
        if (value.getKodeProyek() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getKodeProyek());
        }
        final int _tmp;
        _tmp = value.getStatus() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        // The WHERE values come from the same entity as the SET values, so a row is found only if
        // its five text columns already equal the entity's.
        if (value.getID() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getID());
        }
        if (value.getDeskripsi() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDeskripsi());
        }
        if (value.getKode_Lokasi() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getKode_Lokasi());
        }
        if (value.getKode_Zona() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getKode_Zona());
        }
        if (value.getKodeProyek() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getKodeProyek());
        }
      }
    };
    this.__preparedStmtOfNukeSyncedZoneMaster = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row with the given project code, whatever its Status.
        String _query = "DELETE FROM ZoneMasterEnt WHERE KodeProyek = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertZoneMaster(final ZoneMasterEnt zoneMaster) {
    __db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
    // transaction back, so nothing is written.
    __db.beginTransaction();
    try {
      __insertionAdapterOfZoneMasterEnt.insert(zoneMaster);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAllZoneMaster(final List<ZoneMasterEnt> listZoneMasterEnt) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A single transaction covers the whole list, so a failure on any element also undoes the
      // rows already inserted from it; an empty list writes nothing.
      __insertionAdapterOfZoneMasterEnt.insert(listZoneMasterEnt);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateZoneMaster(final ZoneMasterEnt zoneMaster) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle applies the update for this one entity; no count of changed rows is passed back to
      // the caller.
      __updateAdapterOfZoneMasterEnt.handle(zoneMaster);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void nukeSyncedZoneMaster(final String KodeProyek) {
    __db.assertNotSuspendingTransaction();
    // The statement taken here must be handed back with release in the finally block so that later
    // calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeSyncedZoneMaster.acquire();
    int _argIndex = 1;
    // A null project code binds NULL, which `KodeProyek = ?` never matches, so nothing is deleted.
    if (KodeProyek == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, KodeProyek);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Runs after endTransaction even when the delete threw, so the statement is always handed
      // back.
      __preparedStmtOfNukeSyncedZoneMaster.release(_stmt);
    }
  }

  @Override
  public List<ZoneMasterEnt> queryZoneMaster(final String Kode_Lokasi, final String Kode_Zona,
      final String KodeProyek) {
    // Only rows with Status = 1 come back; for example, a zone inserted with getStatus() false is
    // stored as 0 and never returned here.
    final String _sql = "SELECT * FROM ZoneMasterEnt WHERE Kode_Lokasi = ? AND Kode_Zona = ? AND KodeProyek = ? AND Status = 1";
    // Taken from Room's query pool with room for three arguments, and returned with release in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (Kode_Lokasi == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, Kode_Lokasi);
    }
    _argIndex = 2;
    if (Kode_Zona == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, Kode_Zona);
    }
    _argIndex = 3;
    if (KodeProyek == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, KodeProyek);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once before the loop; a missing column throws instead of
      // letting the loop read the wrong data.
      final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfDeskripsi = CursorUtil.getColumnIndexOrThrow(_cursor, "Deskripsi");
      final int _cursorIndexOfKodeLokasi = CursorUtil.getColumnIndexOrThrow(_cursor, "Kode_Lokasi");
      final int _cursorIndexOfKodeZona = CursorUtil.getColumnIndexOrThrow(_cursor, "Kode_Zona");
      final int _cursorIndexOfKodeProyek = CursorUtil.getColumnIndexOrThrow(_cursor, "KodeProyek");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
      // Sized to the row count; when nothing matches, the loop never runs and an empty list, not
      // null, is returned.
      final List<ZoneMasterEnt> _result = new ArrayList<ZoneMasterEnt>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ZoneMasterEnt _item;
        final String _tmpID;
        if (_cursor.isNull(_cursorIndexOfID)) {
          _tmpID = null;
        } else {
          _tmpID = _cursor.getString(_cursorIndexOfID);
        }
        final String _tmpDeskripsi;
        if (_cursor.isNull(_cursorIndexOfDeskripsi)) {
          _tmpDeskripsi = null;
        } else {
          _tmpDeskripsi = _cursor.getString(_cursorIndexOfDeskripsi);
        }
        final String _tmpKode_Lokasi;
        if (_cursor.isNull(_cursorIndexOfKodeLokasi)) {
          _tmpKode_Lokasi = null;
        } else {
          _tmpKode_Lokasi = _cursor.getString(_cursorIndexOfKodeLokasi);
        }
        final String _tmpKode_Zona;
        if (_cursor.isNull(_cursorIndexOfKodeZona)) {
          _tmpKode_Zona = null;
        } else {
          _tmpKode_Zona = _cursor.getString(_cursorIndexOfKodeZona);
        }
        final String _tmpKodeProyek;
        if (_cursor.isNull(_cursorIndexOfKodeProyek)) {
          _tmpKodeProyek = null;
        } else {
          _tmpKodeProyek = _cursor.getString(_cursorIndexOfKodeProyek);
        }
        final boolean _tmpStatus;
        final int _tmp;
        // Same 1/0 mapping as the binders, so any non-zero integer becomes true.
        _tmp = _cursor.getInt(_cursorIndexOfStatus);
        _tmpStatus = _tmp != 0;
        _item = new ZoneMasterEnt(_tmpID,_tmpDeskripsi,_tmpKode_Lokasi,_tmpKode_Zona,_tmpKodeProyek,_tmpStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Closing the cursor and releasing the pooled query both run even if mapping a row throws.
      _statement.release();
    }
  }

  // Empty because the one non-string column, Status, is converted inline instead of through a
  // converter class.
  public static List<java.lang.Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
