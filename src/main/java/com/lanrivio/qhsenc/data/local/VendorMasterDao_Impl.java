/*
 * Keeps a local copy of the vendor master list in the VendorMasterEnt table of the Room database
 * passed in; each row has Nama_Vendor, Kode_Vendor and a boolean Status. Writes go through three
 * statement holders prepared in the constructor: an insert that replaces colliding rows, an update
 * that finds the row by Nama_Vendor, and a delete that empties the table. Each write runs inside
 * its own transaction. Status is stored as the integer 1 or 0, and queryVendorMaster returns only
 * rows whose Status is 1. Entities saved with status false therefore stay in the table but are
 * never read back by this class.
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

import com.lanrivio.qhsenc.data.remote.model.VendorMasterEnt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class VendorMasterDao_Impl implements VendorMasterDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<VendorMasterEnt> insertionAdapterOfVendorMasterEnt;

  private final EntityDeletionOrUpdateAdapter<VendorMasterEnt> updateAdapterOfVendorMasterEnt;

  /**
   * Holder for the compiled DELETE. Only nukeSyncedVendorMaster uses it, acquiring and releasing
   * it around one execution.
   */
  private final SharedSQLiteStatement preparedStmtOfNukeSyncedVendorMaster;

  public VendorMasterDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapterOfVendorMasterEnt = new EntityInsertionAdapter<VendorMasterEnt>(__db) {
      @Override
      public String createQuery() {
        // A row that collides on a primary or unique key is replaced instead of causing a failure,
        // so inserting a fresh copy of the list overwrites old entries.
        return "INSERT OR REPLACE INTO `VendorMasterEnt` (`Nama_Vendor`,`Kode_Vendor`,`Status`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VendorMasterEnt value) {
        if (value.getNama_Vendor() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getNama_Vendor());
        }
        if (value.getKode_Vendor() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getKode_Vendor());
        }
        // SQLite has no boolean type, so Status is stored as an integer: true becomes 1 and false
        // becomes 0. This matches the Status = 1 filter in queryVendorMaster.
        final int _tmp = value.getStatus() ? 1 : 0;
        stmt.bindLong(3, _tmp);
      }
    };
    this.updateAdapterOfVendorMasterEnt = new EntityDeletionOrUpdateAdapter<VendorMasterEnt>(__db) {
      @Override
      public String createQuery() {
        // The row is located by Nama_Vendor, which is also written back unchanged. An update can
        // therefore change Kode_Vendor and Status, but it cannot rename a vendor.
        return "UPDATE OR ABORT `VendorMasterEnt` SET `Nama_Vendor` = ?,`Kode_Vendor` = ?,`Status` = ? WHERE `Nama_Vendor` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VendorMasterEnt value) {
        if (value.getNama_Vendor() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getNama_Vendor());
        }
        if (value.getKode_Vendor() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getKode_Vendor());
        }
        final int _tmp = value.getStatus() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        // Parameter 4 is the WHERE value. A null Nama_Vendor binds NULL, which no row equals in
        // SQL, so nothing is updated.
        if (value.getNama_Vendor() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNama_Vendor());
        }
      }
    };
    this.preparedStmtOfNukeSyncedVendorMaster = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM VendorMasterEnt";
        return _query;
      }
    };
  }

  @Override
  public void insertVendorMaster(final VendorMasterEnt vendorMaster) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      this.insertionAdapterOfVendorMasterEnt.insert(vendorMaster);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void insertAllVendorMaster(final List<VendorMasterEnt> vendorMasterList) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      // All rows go into one transaction: if any insert throws, none of the list is kept. An empty
      // list commits nothing.
      this.insertionAdapterOfVendorMasterEnt.insert(vendorMasterList);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void updateVendorMaster(final VendorMasterEnt vendorMaster) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      // An entity whose Nama_Vendor matches no stored row leaves the table unchanged and raises no
      // error.
      this.updateAdapterOfVendorMasterEnt.handle(vendorMaster);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void nukeSyncedVendorMaster() {
    this.db.assertNotSuspendingTransaction();
    // Acquired outside the transaction and released in finally after it ends, so the holder gets
    // the statement back even if the delete fails.
    final SupportSQLiteStatement _stmt = this.preparedStmtOfNukeSyncedVendorMaster.acquire();
    this.db.beginTransaction();
    try {
      // Removes every vendor row, active or not.
      _stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
      this.preparedStmtOfNukeSyncedVendorMaster.release(_stmt);
    }
  }

  @Override
  public List<VendorMasterEnt> queryVendorMaster() {
    // Example: the entities (A, K1, true) and (B, K2, false) are stored with Status 1 and 0, but
    // only A is returned.
    final String _sql = "SELECT * FROM VendorMasterEnt WHERE Status = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
    try {
      final int _cursorIndexOfNamaVendor = CursorUtil.getColumnIndexOrThrow(_cursor, "Nama_Vendor");
      final int _cursorIndexOfKodeVendor = CursorUtil.getColumnIndexOrThrow(_cursor, "Kode_Vendor");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
      final List<VendorMasterEnt> _result = new ArrayList<VendorMasterEnt>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final VendorMasterEnt _item;
        final String _tmpNama_Vendor;
        if (_cursor.isNull(_cursorIndexOfNamaVendor)) {
          _tmpNama_Vendor = null;
        } else {
          _tmpNama_Vendor = _cursor.getString(_cursorIndexOfNamaVendor);
        }
        final String _tmpKode_Vendor;
        if (_cursor.isNull(_cursorIndexOfKodeVendor)) {
          _tmpKode_Vendor = null;
        } else {
          _tmpKode_Vendor = _cursor.getString(_cursorIndexOfKodeVendor);
        }
        final boolean _tmpStatus;
        final int _tmp;
        // Status is read back as an int, and any non-zero value maps to true. Rows inserted here
        // always hold 0 or 1, and the WHERE clause already limits results to 1.
        _tmp = _cursor.getInt(_cursorIndexOfStatus);
        _tmpStatus = _tmp != 0;
        _item = new VendorMasterEnt(_tmpNama_Vendor,_tmpKode_Vendor,_tmpStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list: the strings bind directly and Status is converted inline, so no type
   * converter is needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
