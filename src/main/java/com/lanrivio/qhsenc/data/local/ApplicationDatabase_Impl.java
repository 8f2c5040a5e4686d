/*
 * Implements the app's local Room database: it creates eighteen entity tables plus Room's
 * bookkeeping table, checks after creation or migration that the live tables match the columns and
 * keys the entities expect, and hands out seventeen lazily built DAOs. RoomOpenHelper drives the
 * lifecycle through the delegate's hooks: createAllTables, onCreate, onPreMigrate,
 * onValidateSchema and onOpen. onOpen publishes the open connection and starts invalidation
 * tracking before user callbacks run. The DAO accessors share this instance's monitor and volatile
 * fields, so each DAO is built once. clearAllTables empties every table in one transaction, then
 * checkpoints the write-ahead log and vacuums the file.
 */
package com.lanrivio.qhsenc.data.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Subclass of ApplicationDatabase that overrides its DAO accessors and schema hooks. The
 * open-helper delegate below reads and writes the superclass fields mDatabase and mCallbacks. The
 * two hash literals used in this class must stay in step with the one written into
 * room_master_table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ApplicationDatabase_Impl extends ApplicationDatabase {
  // Cache for the DAO returned by the matching accessor below. It stays null until that accessor's
  // first call and is never replaced afterwards. volatile lets the unsynchronized fast-path read
  // see an object that was fully constructed inside the synchronized block, not a half-published
  // reference.
  private volatile CommentEntDao _commentEntDao;

  private volatile NonConformanceEntDao _nonConformanceEntDao;

  private volatile NonConformanceDetailEntDao _nonConformanceDetailEntDao;

  private volatile PictureFindingEntDao _pictureFindingEntDao;

  private volatile PictureProgressEntDao _pictureProgressEntDao;

  private volatile CoordinatesEntDao _coordinatesEntDao;

  private volatile AssignToPICInqEntDao _assignToPICInqEntDao;

  // From here on the cached DAOs pair with accessors whose names start with a capital letter, such
  // as SeverityMasterDao(). They use the same caching pattern as the fields above.
  private volatile SeverityMasterDao _severityMasterDao;

  private volatile FailureEffectMasterDao _failureEffectMasterDao;

  private volatile ClassificationMasterDao _classificationMasterDao;

  private volatile VendorMasterDao _vendorMasterDao;

  private volatile WorkMasterDao _workMasterDao;

  private volatile FloorMasterDao _floorMasterDao;

  private volatile ZoneMasterDao _zoneMasterDao;

  private volatile HseCategoryEntDao _hseCategoryEntDao;

  private volatile KeputusanMasterDao _keputusanMasterDao;

  private volatile PICVendorMasterDao _pICVendorMasterDao;

  // Builds the SupportSQLiteOpenHelper behind every connection of this database. A RoomOpenHelper
  // callback carries the schema logic, and the factory from the configuration supplies the
  // concrete SQLite helper that runs it.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 104 goes to the delegate, and RoomOpenHelper compares it with the version
    // stored in the file to choose between onCreate and migration. The first trailing string is
    // the identity hash that createAllTables writes. The second is a legacy hash that
    // RoomOpenHelper also accepts when it checks an existing file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(104) {
      // Runs on a fresh database file, and again after dropAllTables during a destructive
      // migration, to lay down every entity table plus Room's bookkeeping table. IF NOT EXISTS
      // makes a repeat call harmless for tables that are already present.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Comment rows keyed by a text ID. Apart from the key, isSyncPending is the only NOT NULL
        // column, so every insert must supply it, while every other text column may be left null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CommentsEnt` (`ID` TEXT NOT NULL, `NonConformanceDetailID` TEXT, `Description` TEXT, `Pengubah` TEXT, `Status` TEXT, `TokenID` TEXT, `KodeProyek` TEXT, `CreatedDate` TEXT, `isSyncPending` INTEGER NOT NULL, `Pembuat` TEXT, PRIMARY KEY(`ID`))");
        // Widest table, with seventy-seven columns. Its ID is a nullable INTEGER PRIMARY KEY,
        // which SQLite treats as the rowid, so a row inserted without an ID is assigned a number.
        // Only isSyncPending, FlagPekerjaan and CreatorName are NOT NULL. The columns ending in
        // Value sit beside same-named base columns, for example DraftDate and DraftDateValue.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NonConformityHeaderInqEnt` (`ID` INTEGER, `TdScheduleNewID` INTEGER, `ProjectName` TEXT, `Tower` TEXT, `TowerID` TEXT, `Floor` TEXT, `FloorID` TEXT, `Zone` TEXT, `ZoneID` TEXT, `WorkCodeID` TEXT, `VendorID` INTEGER, `Subject` TEXT, `Description` TEXT, `TaskStatusID` INTEGER, `TaskStatusAdditionalID` INTEGER, `AssignTo` TEXT, `SeverityID` INTEGER, `SeverityReduceID` INTEGER, `ClassificationID` INTEGER, `CorrectiveSuggestion` TEXT, `NonConformaceFinding` TEXT, `DraftDate` TEXT, `OpenDate` TEXT, `InProgressDate` TEXT, `TargetDate` TEXT, `ResolvedDate` TEXT, `ClosedDate` TEXT, `Creator` TEXT, `WorkDescription` TEXT, `Type` TEXT, `TaskStatus` TEXT, `TaskStatusAditional` TEXT, `DetailID` TEXT, `DocID` TEXT, `OnlinePath` TEXT, `AssignToName` TEXT, `ProjectCode` TEXT, `FlagNew` TEXT, `CreatedDate` TEXT, `CauseDescription` TEXT, `PicVendor` TEXT, `PreventiveAction` TEXT, `isSyncPending` INTEGER NOT NULL, `InspectionDate` TEXT, `HseManagerID` TEXT, `InspectorID` TEXT, `ProjectManagerID` TEXT, `SiteManagerID` TEXT, `InspectedLocation` TEXT, `InspectionSourceID` TEXT, `InspectionFindingTypeID` TEXT, `FollowUpDocumentation` TEXT, `isStopWork` TEXT, `Status` TEXT, `Keputusan` TEXT, `TargetTime` TEXT, `Reason` TEXT, `isRead` INTEGER, `Kd_TransNonConformity` TEXT, `FlagPekerjaan` TEXT NOT NULL, `CreatorName` TEXT NOT NULL, `isInspeksiPositif` INTEGER, `NonConformanceFindingValue` TEXT, `DraftDateValue` TEXT, `WorkCodeIDValue` TEXT, `FloorIDValue` TEXT, `ZoneIDValue` TEXT, `TargetDateValue` TEXT, `AssignToValue` TEXT, `VendorIDValue` INTEGER, `TypeValue` TEXT, `DescriptionValue` TEXT, `CauseDescriptionValue` TEXT, `CorrectiveSuggestionValue` TEXT, `PicVendorValue` TEXT, `PreventiveActionValue` TEXT, `InspectionDateValue` TEXT, PRIMARY KEY(`ID`))");
        // Finding pictures keyed by a text ID. Urut, imagePath, Status and isSyncPending are NOT
        // NULL. Rows point at a header only through the nullable NonConformanceHeaderID text
        // column and no foreign key is declared, so deleting a header leaves its picture rows in
        // place unless other code removes them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PictureFindingInqEnt` (`ID` TEXT NOT NULL, `Urut` INTEGER NOT NULL, `DocID` TEXT, `NonConformanceHeaderID` TEXT, `Description` TEXT, `imagePath` TEXT NOT NULL, `Status` TEXT NOT NULL, `Pengubah` TEXT, `isSyncPending` INTEGER NOT NULL, PRIMARY KEY(`ID`))");
        // Same shape as PictureFindingInqEnt plus a nullable NonConformityDetailID, so a progress
        // picture can carry text references to both a detail row and a header row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PictureProgressInqEnt` (`ID` TEXT NOT NULL, `Urut` INTEGER NOT NULL, `DocID` TEXT, `NonConformityDetailID` TEXT, `NonConformanceHeaderID` TEXT, `Description` TEXT, `imagePath` TEXT NOT NULL, `Status` TEXT NOT NULL, `Pengubah` TEXT, `isSyncPending` INTEGER NOT NULL, PRIMARY KEY(`ID`))");
        // PathX and PathY are REAL NOT NULL, so every stored point must carry both values. A
        // coordinate row refers to its header only through the nullable text
        // NonConformanceHeaderID.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CoordinatesInqEnt` (`ID` TEXT NOT NULL, `NonConformanceHeaderID` TEXT, `Description` TEXT, `PathX` REAL NOT NULL, `PathY` REAL NOT NULL, `Pengubah` TEXT, `Status` TEXT, `DocID` TEXT, `isSyncPending` INTEGER NOT NULL, PRIMARY KEY(`ID`))");
        // Detail rows keyed by a text ID and tied to a header through NonConformanceHeaderID.
        // VendorID here is declared INTEGER, whereas PICVendorMasterEnt declares its VendorID as
        // TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NonConformityDetailInqEnt` (`ID` TEXT NOT NULL, `NonConformanceHeaderID` TEXT, `AssignTo` TEXT, `Pengubah` TEXT, `Status` TEXT, `Description` TEXT, `TargetDate` TEXT, `VendorID` INTEGER, `TaskStatus` TEXT, `isSyncPending` INTEGER NOT NULL, `TargetTime` TEXT, PRIMARY KEY(`ID`))");
        // The composite key (NIK, Type) lets the same NIK appear once per Type. An insert that
        // repeats both values collides with the existing row, and the outcome follows the DAO's
        // conflict strategy.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AssignToPICInqEnt` (`NIK` TEXT NOT NULL, `Nama` TEXT NOT NULL, `Type` TEXT NOT NULL, `Status` INTEGER NOT NULL, PRIMARY KEY(`NIK`, `Type`))");
        // Lookup table with Value as its only key, so each Value maps to exactly one Description.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SeverityMasterEnt` (`Value` TEXT NOT NULL, `Description` TEXT NOT NULL, PRIMARY KEY(`Value`))");
        // Keyed by (ID, Type), so one ID may carry a different Description and Status for each
        // Type.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FailureEffectMasterEnt` (`ID` TEXT NOT NULL, `Description` TEXT NOT NULL, `Type` TEXT NOT NULL, `Status` INTEGER NOT NULL, PRIMARY KEY(`ID`, `Type`))");
        // Plain lookup from ID to Description, keyed by ID alone.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ClassificationMasterEnt` (`ID` TEXT NOT NULL, `Description` TEXT NOT NULL, PRIMARY KEY(`ID`))");
        // Keyed by Nama_Vendor rather than Kode_Vendor. Two rows with the same name but different
        // codes cannot both exist, while one code may appear under several names.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `VendorMasterEnt` (`Nama_Vendor` TEXT NOT NULL, `Kode_Vendor` TEXT NOT NULL, `Status` INTEGER NOT NULL, PRIMARY KEY(`Nama_Vendor`))");
        // The three-column key (ID, Deskripsi, KodeProyek) lets the same ID be stored once per
        // description and project code pair.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `WorkMasterEnt` (`ID` TEXT NOT NULL, `Deskripsi` TEXT NOT NULL, `KodeProyek` TEXT NOT NULL, `Status` INTEGER NOT NULL, PRIMARY KEY(`ID`, `Deskripsi`, `KodeProyek`))");
        // The four-column key adds WorkCodeID to the WorkMasterEnt pattern, so one floor ID can
        // repeat across work codes and projects.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FloorMasterEnt` (`ID` TEXT NOT NULL, `Deskripsi` TEXT NOT NULL, `WorkCodeID` TEXT NOT NULL, `KodeProyek` TEXT NOT NULL, `Status` INTEGER NOT NULL, PRIMARY KEY(`ID`, `Deskripsi`, `WorkCodeID`, `KodeProyek`))");
        // Five-column key over ID, Deskripsi, Kode_Lokasi, Kode_Zona and KodeProyek. Every key
        // column is NOT NULL text, and a row counts as new only when at least one of the five
        // differs.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ZoneMasterEnt` (`ID` TEXT NOT NULL, `Deskripsi` TEXT NOT NULL, `Kode_Lokasi` TEXT NOT NULL, `Kode_Zona` TEXT NOT NULL, `KodeProyek` TEXT NOT NULL, `Status` INTEGER NOT NULL, PRIMARY KEY(`ID`, `Deskripsi`, `Kode_Lokasi`, `Kode_Zona`, `KodeProyek`))");
        // Keyed by (CategoryID, Type), so one category ID can exist once per Type.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HseCategoryEnt` (`CategoryID` TEXT NOT NULL, `Keterangan` TEXT NOT NULL, `Type` TEXT NOT NULL, `Status` INTEGER NOT NULL, PRIMARY KEY(`CategoryID`, `Type`))");
        // Same Value-to-Description shape as SeverityMasterEnt, with Value as its only key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `KeputusanMasterEnt` (`Value` TEXT NOT NULL, `Description` TEXT NOT NULL, PRIMARY KEY(`Value`))");
        // Keyed by PICVendorID alone. VendorID is a NOT NULL text column with no foreign key to
        // VendorMasterEnt.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PICVendorMasterEnt` (`PICVendorID` TEXT NOT NULL, `Name` TEXT NOT NULL, `VendorID` TEXT NOT NULL, `Status` INTEGER NOT NULL, PRIMARY KEY(`PICVendorID`))");
        // Holds at most one LastUpdatedTime per ProjectCode, because ProjectCode is the whole key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LastUpdatedEnt` (`ProjectCode` TEXT NOT NULL, `LastUpdatedTime` TEXT NOT NULL, PRIMARY KEY(`ProjectCode`))");
        // Room's bookkeeping table for the schema identity hash. Neither dropAllTables nor
        // clearAllTables touches it, so the stored hash survives both.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash under the fixed row id 42, and INSERT OR REPLACE keeps a single
        // row for that id across repeated calls. This literal must equal the first hash passed to
        // RoomOpenHelper at the end of createOpenHelper, or later opens fail Room's identity
        // check.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '588c2892cd446a7588826700640eabe0')");
      }

      // Used when no migration path exists and destructive fallback is allowed. Every entity table
      // is dropped, each registered callback is told through onDestructiveMigration, and
      // RoomOpenHelper then calls createAllTables to rebuild empty tables.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `CommentsEnt`");
        _db.execSQL("DROP TABLE IF EXISTS `NonConformityHeaderInqEnt`");
        _db.execSQL("DROP TABLE IF EXISTS `PictureFindingInqEnt`");
        _db.execSQL("DROP TABLE IF EXISTS `PictureProgressInqEnt`");
        _db.execSQL("DROP TABLE IF EXISTS `CoordinatesInqEnt`");
        _db.execSQL("DROP TABLE IF EXISTS `NonConformityDetailInqEnt`");
        _db.execSQL("DROP TABLE IF EXISTS `AssignToPICInqEnt`");
        _db.execSQL("DROP TABLE IF EXISTS `SeverityMasterEnt`");
        _db.execSQL("DROP TABLE IF EXISTS `FailureEffectMasterEnt`");
        _db.execSQL("DROP TABLE IF EXISTS `ClassificationMasterEnt`");
        _db.execSQL("DROP TABLE IF EXISTS `VendorMasterEnt`");
        _db.execSQL("DROP TABLE IF EXISTS `WorkMasterEnt`");
        _db.execSQL("DROP TABLE IF EXISTS `FloorMasterEnt`");
        _db.execSQL("DROP TABLE IF EXISTS `ZoneMasterEnt`");
        _db.execSQL("DROP TABLE IF EXISTS `HseCategoryEnt`");
        _db.execSQL("DROP TABLE IF EXISTS `KeputusanMasterEnt`");
        _db.execSQL("DROP TABLE IF EXISTS `PICVendorMasterEnt`");
        _db.execSQL("DROP TABLE IF EXISTS `LastUpdatedEnt`");
        // mCallbacks is null when no callbacks were registered, which is why it is guarded. The
        // indexed loop visits the callbacks in list order and reads the size once before it
        // starts.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs once for a brand-new file, after RoomOpenHelper has called createAllTables, and
      // passes the new connection to each callback. It does not set mDatabase; that happens in
      // onOpen.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Called on every open, after any creation or migration has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Publishes the connection to the superclass first, so the tracker initialisation and the
        // callbacks that follow can reach the database through this object.
        mDatabase = _db;
        // Prepares the invalidation tracker's per-connection bookkeeping on this connection, so
        // change notifications can fire for the tables listed in createInvalidationTracker. It
        // must run before the callbacks so that observers they register are backed by that state.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before any migration step. Dropping the full-text-search sync triggers first keeps a
      // migration from tripping over triggers that reference tables it alters.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // For each table, in the same order as createAllTables, this builds the expected columns,
      // foreign keys and indices, reads the live definition with TableInfo.read, and returns a
      // failure at the first difference. RoomOpenHelper turns a failure into an exception, so a
      // migration that gets any column's type, nullability or key position wrong stops the open.
      // true is returned only when all eighteen tables match.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The map capacity equals the column count. Each Column takes name, declared type, NOT
        // NULL flag, position in the primary key (0 when not a key column), default value and
        // origin. Here ID is key position 1, and isSyncPending is the only other not-null column.
        final HashMap<String, TableInfo.Column> _columnsCommentsEnt = new HashMap<String, TableInfo.Column>(10);
        _columnsCommentsEnt.put("ID", new TableInfo.Column("ID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentsEnt.put("NonConformanceDetailID", new TableInfo.Column("NonConformanceDetailID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentsEnt.put("Description", new TableInfo.Column("Description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentsEnt.put("Pengubah", new TableInfo.Column("Pengubah", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentsEnt.put("Status", new TableInfo.Column("Status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentsEnt.put("TokenID", new TableInfo.Column("TokenID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentsEnt.put("KodeProyek", new TableInfo.Column("KodeProyek", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentsEnt.put("CreatedDate", new TableInfo.Column("CreatedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentsEnt.put("isSyncPending", new TableInfo.Column("isSyncPending", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentsEnt.put("Pembuat", new TableInfo.Column("Pembuat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets, because the CREATE statement declares no foreign keys or indices. TableInfo
        // equality compares these as well as the columns, so every table check below follows the
        // same three-part shape.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCommentsEnt = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCommentsEnt = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCommentsEnt = new TableInfo("CommentsEnt", _columnsCommentsEnt, _foreignKeysCommentsEnt, _indicesCommentsEnt);
        // Reads the live column list, keys and indices from the open file. A missing table comes
        // back with no columns, so the comparison that follows fails instead of passing silently.
        final TableInfo _existingCommentsEnt = TableInfo.read(_db, "CommentsEnt");
        // The failure message names the table and its entity class, then prints the expected and
        // found definitions one after the other. This text is what appears in the exception
        // RoomOpenHelper raises.
        if (!_infoCommentsEnt.equals(_existingCommentsEnt)) {
          return new RoomOpenHelper.ValidationResult(false, "CommentsEnt(com.lanrivio.qhsenc.data.remote.model.CommentsEnt).\n"
                  + " Expected:\n" + _infoCommentsEnt + "\n"
                  + " Found:\n" + _existingCommentsEnt);
        }
        // Seventy-seven columns, hence capacity 77. Any column added to the header CREATE
        // statement needs a matching entry here, with the same type, nullability and key position,
        // or validation fails on the next open.
        final HashMap<String, TableInfo.Column> _columnsNonConformityHeaderInqEnt = new HashMap<String, TableInfo.Column>(77);
        // Nullable INTEGER at key position 1, matching the CREATE statement's ID column, which has
        // no NOT NULL clause.
        _columnsNonConformityHeaderInqEnt.put("ID", new TableInfo.Column("ID", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonConformityHeaderInqEnt.put("TdScheduleNewID", new TableInfo.Column("TdScheduleNewID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonConformityHeaderInqEnt.put("ProjectName", new TableInfo.Column("ProjectName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonConformityHeaderInqEnt.put("Tower", new TableInfo.Column("Tower", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonConformityHeaderInqEnt.put("TowerID", new TableInfo.Column("TowerID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonConformityHeaderInqEnt.put("Floor", new TableInfo.Column("Floor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonConformityHeaderInqEnt.put("FloorID", new TableInfo.Column("FloorID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonConformityHeaderInqEnt.put("Zone", new TableInfo.Column("Zone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonConformityHeaderInqEnt.put("ZoneID", new TableInfo.Column("ZoneID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonConformityHeaderInqEnt.put("WorkCodeID", new TableInfo.Column("WorkCodeID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonConformityHeaderInqEnt.put("VendorID", new TableInfo.Column("VendorID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonConformityHeaderInqEnt.put("Subject", new TableInfo.Column("Subject", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonConformityHeaderInqEnt.put("Description", new TableInfo.Column("Description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonConformityHeaderInqEnt.put("TaskStatusID", new TableInfo.Column("TaskStatusID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonConformityHeaderInqEnt.put("TaskStatusAdditionalID", new TableInfo.Column("TaskStatusAdditionalID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonConformityHeaderInqEnt.put("AssignTo", new TableInfo.Column("AssignTo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonConformityHeaderInqEnt.put("SeverityID", new TableInfo.Column("SeverityID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonConformityHeaderInqEnt.put("SeverityReduceID", new TableInfo.Column("SeverityReduceID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonConformityHeaderInqEnt.put("ClassificationID", new TableInfo.Column("ClassificationID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonConformityHeaderInqEnt.put("CorrectiveSuggestion", new TableInfo.Column("CorrectiveSuggestion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonConformityHeaderInqEnt.put("NonConformaceFinding", new TableInfo.Column("NonConformaceFinding", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonConformityHeaderInqEnt.put("DraftDate", new TableInfo.Column("DraftDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonConformityHeaderInqEnt.put("OpenDate", new TableInfo.Column("OpenDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonConformityHeaderInqEnt.put("InProgressDate", new TableInfo.Column("InProgressDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonConformityHeaderInqEnt.put("TargetDate", new TableInfo.Column("TargetDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonConformityHeaderInqEnt.put("ResolvedDate", new TableInfo.Column("ResolvedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonConformityHeaderInqEnt.put("ClosedDate", new TableInfo.Column("ClosedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonConformityHeaderInqEnt.put("Creator", new TableInfo.Column("Creator", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonConformityHeaderInqEnt.put("WorkDescription", new TableInfo.Column("WorkDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonConformityHeaderInqEnt.put("Type", new TableInfo.Column("Type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonConformityHeaderInqEnt.put("TaskStatus", new TableInfo.Column("TaskStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonConformityHeaderInqEnt.put("TaskStatusAditional", new TableInfo.Column("TaskStatusAditional", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonConformityHeaderInqEnt.put("DetailID", new TableInfo.Column("DetailID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonConformityHeaderInqEnt.put("DocID", new TableInfo.Column("DocID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonConformityHeaderInqEnt.put("OnlinePath", new TableInfo.Column("OnlinePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonConformityHeaderInqEnt.put("AssignToName", new TableInfo.Column("AssignToName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonConformityHeaderInqEnt.put("ProjectCode", new TableInfo.Column("ProjectCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonConformityHeaderInqEnt.put("FlagNew", new TableInfo.Column("FlagNew", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonConformityHeaderInqEnt.put("CreatedDate", new TableInfo.Column("CreatedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonConformityHeaderInqEnt.put("CauseDescription", new TableInfo.Column("CauseDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonConformityHeaderInqEnt.put("PicVendor", new TableInfo.Column("PicVendor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonConformityHeaderInqEnt.put("PreventiveAction", new TableInfo.Column("PreventiveAction", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // isSyncPending is NOT NULL in every table that declares it, and each validation map marks
        // it with notNull true to match.
        _columnsNonConformityHeaderInqEnt.put("isSyncPending", new TableInfo.Column("isSyncPending", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonConformityHeaderInqEnt.put("InspectionDate", new TableInfo.Column("InspectionDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonConformityHeaderInqEnt.put("HseManagerID", new TableInfo.Column("HseManagerID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonConformityHeaderInqEnt.put("InspectorID", new TableInfo.Column("InspectorID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonConformityHeaderInqEnt.put("ProjectManagerID", new TableInfo.Column("ProjectManagerID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonConformityHeaderInqEnt.put("SiteManagerID", new TableInfo.Column("SiteManagerID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonConformityHeaderInqEnt.put("InspectedLocation", new TableInfo.Column("InspectedLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonConformityHeaderInqEnt.put("InspectionSourceID", new TableInfo.Column("InspectionSourceID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonConformityHeaderInqEnt.put("InspectionFindingTypeID", new TableInfo.Column("InspectionFindingTypeID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonConformityHeaderInqEnt.put("FollowUpDocumentation", new TableInfo.Column("FollowUpDocumentation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonConformityHeaderInqEnt.put("isStopWork", new TableInfo.Column("isStopWork", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonConformityHeaderInqEnt.put("Status", new TableInfo.Column("Status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonConformityHeaderInqEnt.put("Keputusan", new TableInfo.Column("Keputusan", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonConformityHeaderInqEnt.put("TargetTime", new TableInfo.Column("TargetTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonConformityHeaderInqEnt.put("Reason", new TableInfo.Column("Reason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonConformityHeaderInqEnt.put("isRead", new TableInfo.Column("isRead", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonConformityHeaderInqEnt.put("Kd_TransNonConformity", new TableInfo.Column("Kd_TransNonConformity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // FlagPekerjaan and CreatorName are, with isSyncPending, the only columns of this table
        // checked as not null.
        _columnsNonConformityHeaderInqEnt.put("FlagPekerjaan", new TableInfo.Column("FlagPekerjaan", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonConformityHeaderInqEnt.put("CreatorName", new TableInfo.Column("CreatorName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonConformityHeaderInqEnt.put("isInspeksiPositif", new TableInfo.Column("isInspeksiPositif", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // These entries mirror the CREATE statement's trailing Value columns. VendorIDValue is
        // INTEGER, like VendorID, and the rest are TEXT.
        _columnsNonConformityHeaderInqEnt.put("NonConformanceFindingValue", new TableInfo.Column("NonConformanceFindingValue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonConformityHeaderInqEnt.put("DraftDateValue", new TableInfo.Column("DraftDateValue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonConformityHeaderInqEnt.put("WorkCodeIDValue", new TableInfo.Column("WorkCodeIDValue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonConformityHeaderInqEnt.put("FloorIDValue", new TableInfo.Column("FloorIDValue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonConformityHeaderInqEnt.put("ZoneIDValue", new TableInfo.Column("ZoneIDValue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonConformityHeaderInqEnt.put("TargetDateValue", new TableInfo.Column("TargetDateValue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonConformityHeaderInqEnt.put("AssignToValue", new TableInfo.Column("AssignToValue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonConformityHeaderInqEnt.put("VendorIDValue", new TableInfo.Column("VendorIDValue", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonConformityHeaderInqEnt.put("TypeValue", new TableInfo.Column("TypeValue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonConformityHeaderInqEnt.put("DescriptionValue", new TableInfo.Column("DescriptionValue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonConformityHeaderInqEnt.put("CauseDescriptionValue", new TableInfo.Column("CauseDescriptionValue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonConformityHeaderInqEnt.put("CorrectiveSuggestionValue", new TableInfo.Column("CorrectiveSuggestionValue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonConformityHeaderInqEnt.put("PicVendorValue", new TableInfo.Column("PicVendorValue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonConformityHeaderInqEnt.put("PreventiveActionValue", new TableInfo.Column("PreventiveActionValue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonConformityHeaderInqEnt.put("InspectionDateValue", new TableInfo.Column("InspectionDateValue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNonConformityHeaderInqEnt = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNonConformityHeaderInqEnt = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNonConformityHeaderInqEnt = new TableInfo("NonConformityHeaderInqEnt", _columnsNonConformityHeaderInqEnt, _foreignKeysNonConformityHeaderInqEnt, _indicesNonConformityHeaderInqEnt);
        final TableInfo _existingNonConformityHeaderInqEnt = TableInfo.read(_db, "NonConformityHeaderInqEnt");
        if (!_infoNonConformityHeaderInqEnt.equals(_existingNonConformityHeaderInqEnt)) {
          return new RoomOpenHelper.ValidationResult(false, "NonConformityHeaderInqEnt(com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderInqEnt).\n"
                  + " Expected:\n" + _infoNonConformityHeaderInqEnt + "\n"
                  + " Found:\n" + _existingNonConformityHeaderInqEnt);
        }
        // Nine columns. ID is the key, and Urut, imagePath, Status and isSyncPending are the other
        // not-null entries, exactly as in the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsPictureFindingInqEnt = new HashMap<String, TableInfo.Column>(9);
        _columnsPictureFindingInqEnt.put("ID", new TableInfo.Column("ID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPictureFindingInqEnt.put("Urut", new TableInfo.Column("Urut", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPictureFindingInqEnt.put("DocID", new TableInfo.Column("DocID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPictureFindingInqEnt.put("NonConformanceHeaderID", new TableInfo.Column("NonConformanceHeaderID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPictureFindingInqEnt.put("Description", new TableInfo.Column("Description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPictureFindingInqEnt.put("imagePath", new TableInfo.Column("imagePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPictureFindingInqEnt.put("Status", new TableInfo.Column("Status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPictureFindingInqEnt.put("Pengubah", new TableInfo.Column("Pengubah", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPictureFindingInqEnt.put("isSyncPending", new TableInfo.Column("isSyncPending", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPictureFindingInqEnt = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPictureFindingInqEnt = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPictureFindingInqEnt = new TableInfo("PictureFindingInqEnt", _columnsPictureFindingInqEnt, _foreignKeysPictureFindingInqEnt, _indicesPictureFindingInqEnt);
        final TableInfo _existingPictureFindingInqEnt = TableInfo.read(_db, "PictureFindingInqEnt");
        if (!_infoPictureFindingInqEnt.equals(_existingPictureFindingInqEnt)) {
          return new RoomOpenHelper.ValidationResult(false, "PictureFindingInqEnt(com.lanrivio.qhsenc.data.remote.model.PictureFindingInqEnt).\n"
                  + " Expected:\n" + _infoPictureFindingInqEnt + "\n"
                  + " Found:\n" + _existingPictureFindingInqEnt);
        }
        // Ten columns: the PictureFindingInqEnt set plus NonConformityDetailID. The same four
        // non-key columns are checked as not null.
        final HashMap<String, TableInfo.Column> _columnsPictureProgressInqEnt = new HashMap<String, TableInfo.Column>(10);
        _columnsPictureProgressInqEnt.put("ID", new TableInfo.Column("ID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPictureProgressInqEnt.put("Urut", new TableInfo.Column("Urut", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPictureProgressInqEnt.put("DocID", new TableInfo.Column("DocID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPictureProgressInqEnt.put("NonConformityDetailID", new TableInfo.Column("NonConformityDetailID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPictureProgressInqEnt.put("NonConformanceHeaderID", new TableInfo.Column("NonConformanceHeaderID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPictureProgressInqEnt.put("Description", new TableInfo.Column("Description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPictureProgressInqEnt.put("imagePath", new TableInfo.Column("imagePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPictureProgressInqEnt.put("Status", new TableInfo.Column("Status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPictureProgressInqEnt.put("Pengubah", new TableInfo.Column("Pengubah", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPictureProgressInqEnt.put("isSyncPending", new TableInfo.Column("isSyncPending", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPictureProgressInqEnt = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPictureProgressInqEnt = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPictureProgressInqEnt = new TableInfo("PictureProgressInqEnt", _columnsPictureProgressInqEnt, _foreignKeysPictureProgressInqEnt, _indicesPictureProgressInqEnt);
        final TableInfo _existingPictureProgressInqEnt = TableInfo.read(_db, "PictureProgressInqEnt");
        if (!_infoPictureProgressInqEnt.equals(_existingPictureProgressInqEnt)) {
          return new RoomOpenHelper.ValidationResult(false, "PictureProgressInqEnt(com.lanrivio.qhsenc.data.remote.model.PictureProgressInqEnt).\n"
                  + " Expected:\n" + _infoPictureProgressInqEnt + "\n"
                  + " Found:\n" + _existingPictureProgressInqEnt);
        }
        // PathX and PathY are checked as REAL with notNull true, so a live column declared with
        // another type or without NOT NULL fails the comparison.
        final HashMap<String, TableInfo.Column> _columnsCoordinatesInqEnt = new HashMap<String, TableInfo.Column>(9);
        _columnsCoordinatesInqEnt.put("ID", new TableInfo.Column("ID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoordinatesInqEnt.put("NonConformanceHeaderID", new TableInfo.Column("NonConformanceHeaderID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoordinatesInqEnt.put("Description", new TableInfo.Column("Description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoordinatesInqEnt.put("PathX", new TableInfo.Column("PathX", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoordinatesInqEnt.put("PathY", new TableInfo.Column("PathY", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoordinatesInqEnt.put("Pengubah", new TableInfo.Column("Pengubah", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoordinatesInqEnt.put("Status", new TableInfo.Column("Status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoordinatesInqEnt.put("DocID", new TableInfo.Column("DocID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoordinatesInqEnt.put("isSyncPending", new TableInfo.Column("isSyncPending", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCoordinatesInqEnt = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCoordinatesInqEnt = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCoordinatesInqEnt = new TableInfo("CoordinatesInqEnt", _columnsCoordinatesInqEnt, _foreignKeysCoordinatesInqEnt, _indicesCoordinatesInqEnt);
        final TableInfo _existingCoordinatesInqEnt = TableInfo.read(_db, "CoordinatesInqEnt");
        if (!_infoCoordinatesInqEnt.equals(_existingCoordinatesInqEnt)) {
          return new RoomOpenHelper.ValidationResult(false, "CoordinatesInqEnt(com.lanrivio.qhsenc.data.remote.model.CoordinatesInqEnt).\n"
                  + " Expected:\n" + _infoCoordinatesInqEnt + "\n"
                  + " Found:\n" + _existingCoordinatesInqEnt);
        }
        // Eleven columns, of which only ID and isSyncPending are checked as not null. VendorID is
        // expected as INTEGER.
        final HashMap<String, TableInfo.Column> _columnsNonConformityDetailInqEnt = new HashMap<String, TableInfo.Column>(11);
        _columnsNonConformityDetailInqEnt.put("ID", new TableInfo.Column("ID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonConformityDetailInqEnt.put("NonConformanceHeaderID", new TableInfo.Column("NonConformanceHeaderID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonConformityDetailInqEnt.put("AssignTo", new TableInfo.Column("AssignTo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonConformityDetailInqEnt.put("Pengubah", new TableInfo.Column("Pengubah", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonConformityDetailInqEnt.put("Status", new TableInfo.Column("Status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonConformityDetailInqEnt.put("Description", new TableInfo.Column("Description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonConformityDetailInqEnt.put("TargetDate", new TableInfo.Column("TargetDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonConformityDetailInqEnt.put("VendorID", new TableInfo.Column("VendorID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonConformityDetailInqEnt.put("TaskStatus", new TableInfo.Column("TaskStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonConformityDetailInqEnt.put("isSyncPending", new TableInfo.Column("isSyncPending", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonConformityDetailInqEnt.put("TargetTime", new TableInfo.Column("TargetTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNonConformityDetailInqEnt = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNonConformityDetailInqEnt = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNonConformityDetailInqEnt = new TableInfo("NonConformityDetailInqEnt", _columnsNonConformityDetailInqEnt, _foreignKeysNonConformityDetailInqEnt, _indicesNonConformityDetailInqEnt);
        final TableInfo _existingNonConformityDetailInqEnt = TableInfo.read(_db, "NonConformityDetailInqEnt");
        if (!_infoNonConformityDetailInqEnt.equals(_existingNonConformityDetailInqEnt)) {
          return new RoomOpenHelper.ValidationResult(false, "NonConformityDetailInqEnt(com.lanrivio.qhsenc.data.remote.model.NonConformityDetailInqEnt).\n"
                  + " Expected:\n" + _infoNonConformityDetailInqEnt + "\n"
                  + " Found:\n" + _existingNonConformityDetailInqEnt);
        }
        // Key positions 1 for NIK and 2 for Type reproduce PRIMARY KEY(NIK, Type). Swapping them
        // would describe a different key, and validation would fail against the created table.
        final HashMap<String, TableInfo.Column> _columnsAssignToPICInqEnt = new HashMap<String, TableInfo.Column>(4);
        _columnsAssignToPICInqEnt.put("NIK", new TableInfo.Column("NIK", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssignToPICInqEnt.put("Nama", new TableInfo.Column("Nama", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssignToPICInqEnt.put("Type", new TableInfo.Column("Type", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssignToPICInqEnt.put("Status", new TableInfo.Column("Status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAssignToPICInqEnt = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAssignToPICInqEnt = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAssignToPICInqEnt = new TableInfo("AssignToPICInqEnt", _columnsAssignToPICInqEnt, _foreignKeysAssignToPICInqEnt, _indicesAssignToPICInqEnt);
        final TableInfo _existingAssignToPICInqEnt = TableInfo.read(_db, "AssignToPICInqEnt");
        if (!_infoAssignToPICInqEnt.equals(_existingAssignToPICInqEnt)) {
          return new RoomOpenHelper.ValidationResult(false, "AssignToPICInqEnt(com.lanrivio.qhsenc.data.remote.model.AssignToPICInqEnt).\n"
                  + " Expected:\n" + _infoAssignToPICInqEnt + "\n"
                  + " Found:\n" + _existingAssignToPICInqEnt);
        }
        // Two not-null text columns, with Value as key position 1 and Description outside the key.
        final HashMap<String, TableInfo.Column> _columnsSeverityMasterEnt = new HashMap<String, TableInfo.Column>(2);
        _columnsSeverityMasterEnt.put("Value", new TableInfo.Column("Value", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeverityMasterEnt.put("Description", new TableInfo.Column("Description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSeverityMasterEnt = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSeverityMasterEnt = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSeverityMasterEnt = new TableInfo("SeverityMasterEnt", _columnsSeverityMasterEnt, _foreignKeysSeverityMasterEnt, _indicesSeverityMasterEnt);
        final TableInfo _existingSeverityMasterEnt = TableInfo.read(_db, "SeverityMasterEnt");
        if (!_infoSeverityMasterEnt.equals(_existingSeverityMasterEnt)) {
          return new RoomOpenHelper.ValidationResult(false, "SeverityMasterEnt(com.lanrivio.qhsenc.data.remote.model.SeverityMasterEnt).\n"
                  + " Expected:\n" + _infoSeverityMasterEnt + "\n"
                  + " Found:\n" + _existingSeverityMasterEnt);
        }
        // ID at key position 1 and Type at position 2 mirror PRIMARY KEY(ID, Type). Description
        // and Status are not-null non-key columns.
        final HashMap<String, TableInfo.Column> _columnsFailureEffectMasterEnt = new HashMap<String, TableInfo.Column>(4);
        _columnsFailureEffectMasterEnt.put("ID", new TableInfo.Column("ID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFailureEffectMasterEnt.put("Description", new TableInfo.Column("Description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFailureEffectMasterEnt.put("Type", new TableInfo.Column("Type", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFailureEffectMasterEnt.put("Status", new TableInfo.Column("Status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFailureEffectMasterEnt = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFailureEffectMasterEnt = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFailureEffectMasterEnt = new TableInfo("FailureEffectMasterEnt", _columnsFailureEffectMasterEnt, _foreignKeysFailureEffectMasterEnt, _indicesFailureEffectMasterEnt);
        final TableInfo _existingFailureEffectMasterEnt = TableInfo.read(_db, "FailureEffectMasterEnt");
        if (!_infoFailureEffectMasterEnt.equals(_existingFailureEffectMasterEnt)) {
          return new RoomOpenHelper.ValidationResult(false, "FailureEffectMasterEnt(com.lanrivio.qhsenc.data.remote.model.FailureEffectMasterEnt).\n"
                  + " Expected:\n" + _infoFailureEffectMasterEnt + "\n"
                  + " Found:\n" + _existingFailureEffectMasterEnt);
        }
        // Two not-null text columns keyed on ID alone, the same shape as SeverityMasterEnt apart
        // from the key's name.
        final HashMap<String, TableInfo.Column> _columnsClassificationMasterEnt = new HashMap<String, TableInfo.Column>(2);
        _columnsClassificationMasterEnt.put("ID", new TableInfo.Column("ID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassificationMasterEnt.put("Description", new TableInfo.Column("Description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysClassificationMasterEnt = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesClassificationMasterEnt = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoClassificationMasterEnt = new TableInfo("ClassificationMasterEnt", _columnsClassificationMasterEnt, _foreignKeysClassificationMasterEnt, _indicesClassificationMasterEnt);
        final TableInfo _existingClassificationMasterEnt = TableInfo.read(_db, "ClassificationMasterEnt");
        if (!_infoClassificationMasterEnt.equals(_existingClassificationMasterEnt)) {
          return new RoomOpenHelper.ValidationResult(false, "ClassificationMasterEnt(com.lanrivio.qhsenc.data.remote.model.ClassificationMasterEnt).\n"
                  + " Expected:\n" + _infoClassificationMasterEnt + "\n"
                  + " Found:\n" + _existingClassificationMasterEnt);
        }
        // Nama_Vendor is key position 1. Kode_Vendor has position 0, so the check confirms it is
        // not part of the key.
        final HashMap<String, TableInfo.Column> _columnsVendorMasterEnt = new HashMap<String, TableInfo.Column>(3);
        _columnsVendorMasterEnt.put("Nama_Vendor", new TableInfo.Column("Nama_Vendor", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVendorMasterEnt.put("Kode_Vendor", new TableInfo.Column("Kode_Vendor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVendorMasterEnt.put("Status", new TableInfo.Column("Status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVendorMasterEnt = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVendorMasterEnt = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVendorMasterEnt = new TableInfo("VendorMasterEnt", _columnsVendorMasterEnt, _foreignKeysVendorMasterEnt, _indicesVendorMasterEnt);
        final TableInfo _existingVendorMasterEnt = TableInfo.read(_db, "VendorMasterEnt");
        if (!_infoVendorMasterEnt.equals(_existingVendorMasterEnt)) {
          return new RoomOpenHelper.ValidationResult(false, "VendorMasterEnt(com.lanrivio.qhsenc.data.remote.model.VendorMasterEnt).\n"
                  + " Expected:\n" + _infoVendorMasterEnt + "\n"
                  + " Found:\n" + _existingVendorMasterEnt);
        }
        // Positions 1, 2 and 3 follow the order ID, Deskripsi, KodeProyek in the PRIMARY KEY
        // clause, and Status stays at 0.
        final HashMap<String, TableInfo.Column> _columnsWorkMasterEnt = new HashMap<String, TableInfo.Column>(4);
        _columnsWorkMasterEnt.put("ID", new TableInfo.Column("ID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkMasterEnt.put("Deskripsi", new TableInfo.Column("Deskripsi", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkMasterEnt.put("KodeProyek", new TableInfo.Column("KodeProyek", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkMasterEnt.put("Status", new TableInfo.Column("Status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWorkMasterEnt = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWorkMasterEnt = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWorkMasterEnt = new TableInfo("WorkMasterEnt", _columnsWorkMasterEnt, _foreignKeysWorkMasterEnt, _indicesWorkMasterEnt);
        final TableInfo _existingWorkMasterEnt = TableInfo.read(_db, "WorkMasterEnt");
        if (!_infoWorkMasterEnt.equals(_existingWorkMasterEnt)) {
          return new RoomOpenHelper.ValidationResult(false, "WorkMasterEnt(com.lanrivio.qhsenc.data.remote.model.WorkMasterEnt).\n"
                  + " Expected:\n" + _infoWorkMasterEnt + "\n"
                  + " Found:\n" + _existingWorkMasterEnt);
        }
        // Positions 1 through 4 cover ID, Deskripsi, WorkCodeID and KodeProyek in the CREATE
        // statement's key order.
        final HashMap<String, TableInfo.Column> _columnsFloorMasterEnt = new HashMap<String, TableInfo.Column>(5);
        _columnsFloorMasterEnt.put("ID", new TableInfo.Column("ID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFloorMasterEnt.put("Deskripsi", new TableInfo.Column("Deskripsi", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFloorMasterEnt.put("WorkCodeID", new TableInfo.Column("WorkCodeID", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFloorMasterEnt.put("KodeProyek", new TableInfo.Column("KodeProyek", "TEXT", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFloorMasterEnt.put("Status", new TableInfo.Column("Status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFloorMasterEnt = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFloorMasterEnt = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFloorMasterEnt = new TableInfo("FloorMasterEnt", _columnsFloorMasterEnt, _foreignKeysFloorMasterEnt, _indicesFloorMasterEnt);
        final TableInfo _existingFloorMasterEnt = TableInfo.read(_db, "FloorMasterEnt");
        if (!_infoFloorMasterEnt.equals(_existingFloorMasterEnt)) {
          return new RoomOpenHelper.ValidationResult(false, "FloorMasterEnt(com.lanrivio.qhsenc.data.remote.model.FloorMasterEnt).\n"
                  + " Expected:\n" + _infoFloorMasterEnt + "\n"
                  + " Found:\n" + _existingFloorMasterEnt);
        }
        // Positions 1 through 5 follow the CREATE statement's key order. Status, at 0, is the only
        // non-key column.
        final HashMap<String, TableInfo.Column> _columnsZoneMasterEnt = new HashMap<String, TableInfo.Column>(6);
        _columnsZoneMasterEnt.put("ID", new TableInfo.Column("ID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZoneMasterEnt.put("Deskripsi", new TableInfo.Column("Deskripsi", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZoneMasterEnt.put("Kode_Lokasi", new TableInfo.Column("Kode_Lokasi", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZoneMasterEnt.put("Kode_Zona", new TableInfo.Column("Kode_Zona", "TEXT", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZoneMasterEnt.put("KodeProyek", new TableInfo.Column("KodeProyek", "TEXT", true, 5, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZoneMasterEnt.put("Status", new TableInfo.Column("Status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysZoneMasterEnt = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesZoneMasterEnt = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoZoneMasterEnt = new TableInfo("ZoneMasterEnt", _columnsZoneMasterEnt, _foreignKeysZoneMasterEnt, _indicesZoneMasterEnt);
        final TableInfo _existingZoneMasterEnt = TableInfo.read(_db, "ZoneMasterEnt");
        if (!_infoZoneMasterEnt.equals(_existingZoneMasterEnt)) {
          return new RoomOpenHelper.ValidationResult(false, "ZoneMasterEnt(com.lanrivio.qhsenc.data.remote.model.ZoneMasterEnt).\n"
                  + " Expected:\n" + _infoZoneMasterEnt + "\n"
                  + " Found:\n" + _existingZoneMasterEnt);
        }
        // CategoryID is at position 1 and Type at 2. Keterangan is a not-null column outside the
        // key.
        final HashMap<String, TableInfo.Column> _columnsHseCategoryEnt = new HashMap<String, TableInfo.Column>(4);
        _columnsHseCategoryEnt.put("CategoryID", new TableInfo.Column("CategoryID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHseCategoryEnt.put("Keterangan", new TableInfo.Column("Keterangan", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHseCategoryEnt.put("Type", new TableInfo.Column("Type", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHseCategoryEnt.put("Status", new TableInfo.Column("Status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHseCategoryEnt = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHseCategoryEnt = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHseCategoryEnt = new TableInfo("HseCategoryEnt", _columnsHseCategoryEnt, _foreignKeysHseCategoryEnt, _indicesHseCategoryEnt);
        final TableInfo _existingHseCategoryEnt = TableInfo.read(_db, "HseCategoryEnt");
        if (!_infoHseCategoryEnt.equals(_existingHseCategoryEnt)) {
          return new RoomOpenHelper.ValidationResult(false, "HseCategoryEnt(com.lanrivio.qhsenc.data.remote.model.HseCategoryEnt).\n"
                  + " Expected:\n" + _infoHseCategoryEnt + "\n"
                  + " Found:\n" + _existingHseCategoryEnt);
        }
        // Value at key position 1 and a not-null Description, the same layout as
        // SeverityMasterEnt.
        final HashMap<String, TableInfo.Column> _columnsKeputusanMasterEnt = new HashMap<String, TableInfo.Column>(2);
        _columnsKeputusanMasterEnt.put("Value", new TableInfo.Column("Value", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKeputusanMasterEnt.put("Description", new TableInfo.Column("Description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKeputusanMasterEnt = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesKeputusanMasterEnt = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoKeputusanMasterEnt = new TableInfo("KeputusanMasterEnt", _columnsKeputusanMasterEnt, _foreignKeysKeputusanMasterEnt, _indicesKeputusanMasterEnt);
        final TableInfo _existingKeputusanMasterEnt = TableInfo.read(_db, "KeputusanMasterEnt");
        if (!_infoKeputusanMasterEnt.equals(_existingKeputusanMasterEnt)) {
          return new RoomOpenHelper.ValidationResult(false, "KeputusanMasterEnt(com.lanrivio.qhsenc.data.remote.model.KeputusanMasterEnt).\n"
                  + " Expected:\n" + _infoKeputusanMasterEnt + "\n"
                  + " Found:\n" + _existingKeputusanMasterEnt);
        }
        // PICVendorID is the only key column. VendorID is checked as not-null TEXT, matching its
        // CREATE definition.
        final HashMap<String, TableInfo.Column> _columnsPICVendorMasterEnt = new HashMap<String, TableInfo.Column>(4);
        _columnsPICVendorMasterEnt.put("PICVendorID", new TableInfo.Column("PICVendorID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPICVendorMasterEnt.put("Name", new TableInfo.Column("Name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPICVendorMasterEnt.put("VendorID", new TableInfo.Column("VendorID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPICVendorMasterEnt.put("Status", new TableInfo.Column("Status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPICVendorMasterEnt = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPICVendorMasterEnt = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPICVendorMasterEnt = new TableInfo("PICVendorMasterEnt", _columnsPICVendorMasterEnt, _foreignKeysPICVendorMasterEnt, _indicesPICVendorMasterEnt);
        final TableInfo _existingPICVendorMasterEnt = TableInfo.read(_db, "PICVendorMasterEnt");
        if (!_infoPICVendorMasterEnt.equals(_existingPICVendorMasterEnt)) {
          return new RoomOpenHelper.ValidationResult(false, "PICVendorMasterEnt(com.lanrivio.qhsenc.data.remote.model.PICVendorMasterEnt).\n"
                  + " Expected:\n" + _infoPICVendorMasterEnt + "\n"
                  + " Found:\n" + _existingPICVendorMasterEnt);
        }
        // Last table checked. ProjectCode is key position 1 and LastUpdatedTime is a not-null text
        // column.
        final HashMap<String, TableInfo.Column> _columnsLastUpdatedEnt = new HashMap<String, TableInfo.Column>(2);
        _columnsLastUpdatedEnt.put("ProjectCode", new TableInfo.Column("ProjectCode", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastUpdatedEnt.put("LastUpdatedTime", new TableInfo.Column("LastUpdatedTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLastUpdatedEnt = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLastUpdatedEnt = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLastUpdatedEnt = new TableInfo("LastUpdatedEnt", _columnsLastUpdatedEnt, _foreignKeysLastUpdatedEnt, _indicesLastUpdatedEnt);
        final TableInfo _existingLastUpdatedEnt = TableInfo.read(_db, "LastUpdatedEnt");
        if (!_infoLastUpdatedEnt.equals(_existingLastUpdatedEnt)) {
          return new RoomOpenHelper.ValidationResult(false, "LastUpdatedEnt(com.lanrivio.qhsenc.data.remote.model.LastUpdatedEnt).\n"
                  + " Expected:\n" + _infoLastUpdatedEnt + "\n"
                  + " Found:\n" + _existingLastUpdatedEnt);
        }
        // Reached only when none of the eighteen comparisons above returned early.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Empty, because the schema declares no full-text tables whose sync triggers would need
      // recreating after migration.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "588c2892cd446a7588826700640eabe0", "caff8fafd5e9f2b5901517855c964232");
    // Wraps the RoomOpenHelper callback together with the builder's context and database name. A
    // null name from the builder yields an in-memory database instead of a file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the database builder. The helper it returns opens the database only
    // when a readable or writable connection is first requested, and that is when the callback
    // hooks above run.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Names every table that observers may watch, and it lists the same eighteen tables as
  // createAllTables. An observer naming an unlisted table is rejected when it is added. Both maps
  // are empty because there are no full-text shadow tables and no views.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "CommentsEnt","NonConformityHeaderInqEnt","PictureFindingInqEnt","PictureProgressInqEnt","CoordinatesInqEnt","NonConformityDetailInqEnt","AssignToPICInqEnt","SeverityMasterEnt","FailureEffectMasterEnt","ClassificationMasterEnt","VendorMasterEnt","WorkMasterEnt","FloorMasterEnt","ZoneMasterEnt","HseCategoryEnt","KeputusanMasterEnt","PICVendorMasterEnt","LastUpdatedEnt");
  }

  // Deletes every row from every entity table while keeping the tables themselves and the stored
  // identity hash.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries,
    // because the deletes, checkpoint and VACUUM all block on disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All eighteen deletes share one transaction. If any statement throws,
      // setTransactionSuccessful is skipped and endTransaction rolls back every table, so no
      // half-cleared state remains.
      super.beginTransaction();
      // The order of these deletes does not matter, because no table declares a foreign key.
      _db.execSQL("DELETE FROM `CommentsEnt`");
      _db.execSQL("DELETE FROM `NonConformityHeaderInqEnt`");
      _db.execSQL("DELETE FROM `PictureFindingInqEnt`");
      _db.execSQL("DELETE FROM `PictureProgressInqEnt`");
      _db.execSQL("DELETE FROM `CoordinatesInqEnt`");
      _db.execSQL("DELETE FROM `NonConformityDetailInqEnt`");
      _db.execSQL("DELETE FROM `AssignToPICInqEnt`");
      _db.execSQL("DELETE FROM `SeverityMasterEnt`");
      _db.execSQL("DELETE FROM `FailureEffectMasterEnt`");
      _db.execSQL("DELETE FROM `ClassificationMasterEnt`");
      _db.execSQL("DELETE FROM `VendorMasterEnt`");
      _db.execSQL("DELETE FROM `WorkMasterEnt`");
      _db.execSQL("DELETE FROM `FloorMasterEnt`");
      _db.execSQL("DELETE FROM `ZoneMasterEnt`");
      _db.execSQL("DELETE FROM `HseCategoryEnt`");
      _db.execSQL("DELETE FROM `KeputusanMasterEnt`");
      _db.execSQL("DELETE FROM `PICVendorMasterEnt`");
      _db.execSQL("DELETE FROM `LastUpdatedEnt`");
      super.setTransactionSuccessful();
    } finally {
      // Runs in finally so the transaction is always closed, even on failure. The checkpoint and
      // VACUUM after it run in that case too.
      super.endTransaction();
      // A FULL checkpoint copies write-ahead-log pages back into the main file, so the deletions
      // reach it. The returned cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when this connection is still
      // inside one opened by the caller. In that case the file keeps its freed pages until a later
      // vacuum.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation reports as required. Room
  // compares this map with the converters supplied to the builder. It has seventeen entries, one
  // per DAO accessor below.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CommentEntDao.class, CommentEntDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NonConformanceEntDao.class, NonConformanceEntDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NonConformanceDetailEntDao.class, NonConformanceDetailEntDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PictureFindingEntDao.class, PictureFindingEntDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PictureProgressEntDao.class, PictureProgressEntDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CoordinatesEntDao.class, CoordinatesEntDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AssignToPICInqEntDao.class, AssignToPICInqEntDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SeverityMasterDao.class, SeverityMasterDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FailureEffectMasterDao.class, FailureEffectMasterDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ClassificationMasterDao.class, ClassificationMasterDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VendorMasterDao.class, VendorMasterDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WorkMasterDao.class, WorkMasterDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FloorMasterDao.class, FloorMasterDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ZoneMasterDao.class, ZoneMasterDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HseCategoryEntDao.class, HseCategoryEntDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(KeputusanMasterDao.class, KeputusanMasterDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PICVendorMasterDao.class, PICVendorMasterDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Double-checked lazy creation. The unsynchronized read returns the cached DAO on the common
  // path, and only a first caller takes this instance's lock, checks again and builds a
  // CommentEntDao_Impl bound to this database. Every accessor below locks the same monitor, so
  // first calls to different accessors wait on one another briefly.
  @Override
  public CommentEntDao commentEntDao() {
    if (_commentEntDao != null) {
      return _commentEntDao;
    } else {
      synchronized(this) {
        // The second null test under the lock ensures that two threads racing past the first test
        // still create only one instance, and both return it.
        if(_commentEntDao == null) {
          _commentEntDao = new CommentEntDao_Impl(this);
        }
        return _commentEntDao;
      }
    }
  }

  // Same locked re-check as commentEntDao, returning the single NonConformanceEntDao_Impl tied to
  // this database.
  @Override
  public NonConformanceEntDao nonConformanceEntDao() {
    if (_nonConformanceEntDao != null) {
      return _nonConformanceEntDao;
    } else {
      synchronized(this) {
        if(_nonConformanceEntDao == null) {
          _nonConformanceEntDao = new NonConformanceEntDao_Impl(this);
        }
        return _nonConformanceEntDao;
      }
    }
  }

  // Lazily builds one NonConformanceDetailEntDao_Impl on first use and returns the cached instance
  // on every later call.
  @Override
  public NonConformanceDetailEntDao nonConformanceDetailEntDao() {
    if (_nonConformanceDetailEntDao != null) {
      return _nonConformanceDetailEntDao;
    } else {
      synchronized(this) {
        if(_nonConformanceDetailEntDao == null) {
          _nonConformanceDetailEntDao = new NonConformanceDetailEntDao_Impl(this);
        }
        return _nonConformanceDetailEntDao;
      }
    }
  }

  // Lazily builds and caches the PictureFindingEntDao_Impl. After the first call, no lock is
  // taken.
  @Override
  public PictureFindingEntDao pictureFindingEntDao() {
    if (_pictureFindingEntDao != null) {
      return _pictureFindingEntDao;
    } else {
      synchronized(this) {
        if(_pictureFindingEntDao == null) {
          _pictureFindingEntDao = new PictureFindingEntDao_Impl(this);
        }
        return _pictureFindingEntDao;
      }
    }
  }

  // Returns the cached PictureProgressEntDao_Impl, creating it under the shared lock only when the
  // field is still null.
  @Override
  public PictureProgressEntDao pictureProgressEntDao() {
    if (_pictureProgressEntDao != null) {
      return _pictureProgressEntDao;
    } else {
      synchronized(this) {
        if(_pictureProgressEntDao == null) {
          _pictureProgressEntDao = new PictureProgressEntDao_Impl(this);
        }
        return _pictureProgressEntDao;
      }
    }
  }

  // Lazily builds and caches the CoordinatesEntDao_Impl with the same double-checked pattern.
  @Override
  public CoordinatesEntDao coordinatesEntDao() {
    if (_coordinatesEntDao != null) {
      return _coordinatesEntDao;
    } else {
      synchronized(this) {
        if(_coordinatesEntDao == null) {
          _coordinatesEntDao = new CoordinatesEntDao_Impl(this);
        }
        return _coordinatesEntDao;
      }
    }
  }

  // Returns the one AssignToPICInqEntDao_Impl for this database, built on the first call.
  @Override
  public AssignToPICInqEntDao assignToPICInqEntDao() {
    if (_assignToPICInqEntDao != null) {
      return _assignToPICInqEntDao;
    } else {
      synchronized(this) {
        if(_assignToPICInqEntDao == null) {
          _assignToPICInqEntDao = new AssignToPICInqEntDao_Impl(this);
        }
        return _assignToPICInqEntDao;
      }
    }
  }

  // This accessor's name starts with a capital letter, matching the method it overrides. It
  // creates one SeverityMasterDao_Impl under the shared lock and returns the cached one
  // afterwards.
  @Override
  public SeverityMasterDao SeverityMasterDao() {
    if (_severityMasterDao != null) {
      return _severityMasterDao;
    } else {
      synchronized(this) {
        if(_severityMasterDao == null) {
          _severityMasterDao = new SeverityMasterDao_Impl(this);
        }
        return _severityMasterDao;
      }
    }
  }

  // Lazily builds and caches the FailureEffectMasterDao_Impl, using the volatile field read as its
  // fast path.
  @Override
  public FailureEffectMasterDao FailureEffectMasterDao() {
    if (_failureEffectMasterDao != null) {
      return _failureEffectMasterDao;
    } else {
      synchronized(this) {
        if(_failureEffectMasterDao == null) {
          _failureEffectMasterDao = new FailureEffectMasterDao_Impl(this);
        }
        return _failureEffectMasterDao;
      }
    }
  }

  // Returns the single ClassificationMasterDao_Impl, building it under the lock the first time.
  @Override
  public ClassificationMasterDao ClassificationMasterDao() {
    if (_classificationMasterDao != null) {
      return _classificationMasterDao;
    } else {
      synchronized(this) {
        if(_classificationMasterDao == null) {
          _classificationMasterDao = new ClassificationMasterDao_Impl(this);
        }
        return _classificationMasterDao;
      }
    }
  }

  // Lazily builds and caches the VendorMasterDao_Impl. Later calls skip synchronization entirely.
  @Override
  public VendorMasterDao VendorMasterDao() {
    if (_vendorMasterDao != null) {
      return _vendorMasterDao;
    } else {
      synchronized(this) {
        if(_vendorMasterDao == null) {
          _vendorMasterDao = new VendorMasterDao_Impl(this);
        }
        return _vendorMasterDao;
      }
    }
  }

  // Returns the cached WorkMasterDao_Impl, created on the first call after the locked re-check.
  @Override
  public WorkMasterDao WorkMasterDao() {
    if (_workMasterDao != null) {
      return _workMasterDao;
    } else {
      synchronized(this) {
        if(_workMasterDao == null) {
          _workMasterDao = new WorkMasterDao_Impl(this);
        }
        return _workMasterDao;
      }
    }
  }

  // Lazily builds and caches the FloorMasterDao_Impl with the same double-checked pattern.
  @Override
  public FloorMasterDao FloorMasterDao() {
    if (_floorMasterDao != null) {
      return _floorMasterDao;
    } else {
      synchronized(this) {
        if(_floorMasterDao == null) {
          _floorMasterDao = new FloorMasterDao_Impl(this);
        }
        return _floorMasterDao;
      }
    }
  }

  // Returns the one ZoneMasterDao_Impl bound to this database, built under the shared lock on
  // first use.
  @Override
  public ZoneMasterDao ZoneMasterDao() {
    if (_zoneMasterDao != null) {
      return _zoneMasterDao;
    } else {
      synchronized(this) {
        if(_zoneMasterDao == null) {
          _zoneMasterDao = new ZoneMasterDao_Impl(this);
        }
        return _zoneMasterDao;
      }
    }
  }

  // Lazily builds and caches the HseCategoryEntDao_Impl. The volatile field lets later readers see
  // it without locking.
  @Override
  public HseCategoryEntDao HseCategoryEntDao() {
    if (_hseCategoryEntDao != null) {
      return _hseCategoryEntDao;
    } else {
      synchronized(this) {
        if(_hseCategoryEntDao == null) {
          _hseCategoryEntDao = new HseCategoryEntDao_Impl(this);
        }
        return _hseCategoryEntDao;
      }
    }
  }

  // Returns the single KeputusanMasterDao_Impl, created the first time the field is found null
  // under the lock.
  @Override
  public KeputusanMasterDao KeputusanMasterDao() {
    if (_keputusanMasterDao != null) {
      return _keputusanMasterDao;
    } else {
      synchronized(this) {
        if(_keputusanMasterDao == null) {
          _keputusanMasterDao = new KeputusanMasterDao_Impl(this);
        }
        return _keputusanMasterDao;
      }
    }
  }

  // Lazily builds and caches the PICVendorMasterDao_Impl. This is the last of the seventeen
  // accessors sharing this instance's monitor.
  @Override
  public PICVendorMasterDao PICVendorMasterDao() {
    if (_pICVendorMasterDao != null) {
      return _pICVendorMasterDao;
    } else {
      synchronized(this) {
        if(_pICVendorMasterDao == null) {
          _pICVendorMasterDao = new PICVendorMasterDao_Impl(this);
        }
        return _pICVendorMasterDao;
      }
    }
  }
}
