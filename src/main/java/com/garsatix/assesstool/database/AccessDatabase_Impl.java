/*
 * Builds the SQLite open helper for a Room database with ten tables: a login table, an engineer
 * table, a report table and seven per-report detail tables. Room asks createOpenHelper for the
 * helper, and the RoomOpenHelper delegate creates the tables on a fresh file. When RoomOpenHelper
 * requests it, the delegate also compares each table with the layout it expects. On every open it
 * turns foreign keys on, so deleting an engineer removes that engineer's reports and deleting a
 * report removes its detail rows. The same ten tables are registered for change tracking, emptied
 * together by clearAllTables, and served through one shared DAO from accessDao.
 */
package com.garsatix.assesstool.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The suppressions cover the raw generic collections and deprecated Room helper calls used
 * throughout the class.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AccessDatabase_Impl extends AccessDatabase {
  // Starts null and is filled on the first accessDao call. It is volatile so the unsynchronized
  // first read in accessDao sees either null or a fully built DAO.
  private volatile AccessDatabaseDao _accessDatabaseDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Delegate version 1 is the schema version this class describes. The two strings after the
    // delegate are handed to RoomOpenHelper, which compares them with the identity stored in
    // room_master_table to decide whether the file matches this schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // Runs on a fresh database, and after dropAllTables during a destructive migration. IF NOT
        // EXISTS lets a statement pass over a table that is already there instead of failing.
        db.execSQL("CREATE TABLE IF NOT EXISTS `login_tbl` (`loginDbId` INTEGER NOT NULL, `engineersDbId` INTEGER NOT NULL, `rememberMe` INTEGER NOT NULL, PRIMARY KEY(`loginDbId`))");
        // The unique index means at most one login row per engineersDbId. A second insert with the
        // same value violates the index unless the DAO picks a replacing conflict strategy.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_login_tbl_engineersDbId` ON `login_tbl` (`engineersDbId`)");
        // The primary key is a BLOB rather than an integer rowid, so every row needs a key
        // supplied by the caller. Every column here is NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `engineer_tbl` (`engineerId` BLOB NOT NULL, `engineersDbId` INTEGER NOT NULL, `engineersSessionDbId` TEXT NOT NULL, `engineersMessageToken` TEXT NOT NULL, `appVersion` TEXT NOT NULL, `engineersEmail` TEXT NOT NULL, `engineersUsername` TEXT NOT NULL, `engineersFirstName` TEXT NOT NULL, `engineersLastName` TEXT NOT NULL, `engineersRemainingReports` INTEGER NOT NULL, `engineersFinishedReports` INTEGER NOT NULL, `engineersUnfinishedReports` INTEGER NOT NULL, PRIMARY KEY(`engineerId`))");
        // Unique, like the login index, so two engineer rows can never share an engineersDbId.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_engineer_tbl_engineersDbId` ON `engineer_tbl` (`engineersDbId`)");
        // Deleting an engineer deletes that engineer's reports through userId. That deletion goes
        // on to the detail tables keyed by reportId. The cascade only takes effect on connections
        // where onOpen has turned foreign_keys on.
        db.execSQL("CREATE TABLE IF NOT EXISTS `report_tbl` (`reportId` BLOB NOT NULL, `userId` BLOB NOT NULL, `reportTitle` TEXT NOT NULL, `reportFinished` INTEGER NOT NULL, `reportLocked` INTEGER NOT NULL, `reportCreation` INTEGER NOT NULL, PRIMARY KEY(`reportId`), FOREIGN KEY(`userId`) REFERENCES `engineer_tbl`(`engineerId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The non-unique index lets many reports share one userId and gives the cascade from
        // engineer_tbl an indexed lookup instead of a full scan.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_report_tbl_userId` ON `report_tbl` (`userId`)");
        // Apart from the two ids, all 33 measure columns are nullable TEXT, so a partly filled row
        // can be stored. The reportId index is not unique, so the schema itself allows more than
        // one measures row per report.
        db.execSQL("CREATE TABLE IF NOT EXISTS `measures_data_tbl` (`measuresDataId` BLOB NOT NULL, `reportId` BLOB NOT NULL, `accessRoadCleaning` TEXT, `ensuringAccessRoadCleaning` TEXT, `zone1Width` TEXT, `zone2Width` TEXT, `zone3Width` TEXT, `zone3TreesDistance` TEXT, `materialStorage` TEXT, `regularCleaning` TEXT, `evacuationPlanPreparation` TEXT, `frames` TEXT, `roof` TEXT, `gaps` TEXT, `adjacentVentsFrames` TEXT, `enclosure` TEXT, `otherInformation` TEXT, `waterSupplyInstallation` TEXT, `waterIntakePoints` TEXT, `waterExtension` TEXT, `portablePumpInstallation` TEXT, `waterSprinklerInstallation` TEXT, `waterSprinklerExtension` TEXT, `ensuringAccessRoadCleaningWidth4m` TEXT, `parkingSpaceProvision` TEXT, `roadAccessOf2Meters` TEXT, `fireResistanceIndex` TEXT, `fireReaction` TEXT, `buildingCladding` TEXT, `framesReplacement` TEXT, `framesCovering` TEXT, `fireRetardantPainting` TEXT, `eavesFraming` TEXT, `roofReplacement` TEXT, `additionalCladding` TEXT, PRIMARY KEY(`measuresDataId`), FOREIGN KEY(`reportId`) REFERENCES `report_tbl`(`reportId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_measures_data_tbl_reportId` ON `measures_data_tbl` (`reportId`)");
        // Unlike the other detail tables, the single data column actions is NOT NULL, so an insert
        // with a null actions value fails.
        db.execSQL("CREATE TABLE IF NOT EXISTS `actions_data_tbl` (`actionsDataId` BLOB NOT NULL, `reportId` BLOB NOT NULL, `actions` TEXT NOT NULL, PRIMARY KEY(`actionsDataId`), FOREIGN KEY(`reportId`) REFERENCES `report_tbl`(`reportId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_actions_data_tbl_reportId` ON `actions_data_tbl` (`reportId`)");
        // Only customerInformed is NOT NULL among the data columns. The name and contact columns
        // may all be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `customer_data_tbl` (`customerDataId` BLOB NOT NULL, `reportId` BLOB NOT NULL, `customersFirstName` TEXT, `customersLastName` TEXT, `customersFatherName` TEXT, `customersAddress` TEXT, `customersPhone` TEXT, `customersEmail` TEXT, `customersAfm` TEXT, `customersDoy` TEXT, `customersIdentity` TEXT, `customerInformed` INTEGER NOT NULL, PRIMARY KEY(`customerDataId`), FOREIGN KEY(`reportId`) REFERENCES `report_tbl`(`reportId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_customer_data_tbl_reportId` ON `customer_data_tbl` (`reportId`)");
        // The data columns are nullable INTEGERs. waterIntakePoints is INTEGER here but TEXT in
        // measures_data_tbl, so the same column name holds different types in the two tables.
        db.execSQL("CREATE TABLE IF NOT EXISTS `danger_data_tbl` (`dangerDataId` BLOB NOT NULL, `reportId` BLOB NOT NULL, `topography` INTEGER, `orientation` INTEGER, `climate` INTEGER, `riskPredictionIndex` INTEGER, `tilt` INTEGER, `forestFuel` INTEGER, `dominantPlantSpecies` INTEGER, `vegetationZone` INTEGER, `propertyAccess` INTEGER, `waterIntakePoints` INTEGER, `buildingsDensity` INTEGER, `electricalGasNetwork` INTEGER, `areasFlammability` INTEGER, `risksLaw` INTEGER, `buildingsConstructionType` INTEGER, PRIMARY KEY(`dangerDataId`), FOREIGN KEY(`reportId`) REFERENCES `report_tbl`(`reportId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_danger_data_tbl_reportId` ON `danger_data_tbl` (`reportId`)");
        // Holds one nullable TEXT column per row besides the keys. It cascades from report_tbl
        // like the other detail tables.
        db.execSQL("CREATE TABLE IF NOT EXISTS `engineers_report_data_tbl` (`engineersReportDataId` BLOB NOT NULL, `reportId` BLOB NOT NULL, `engineersReport` TEXT, PRIMARY KEY(`engineersReportDataId`), FOREIGN KEY(`reportId`) REFERENCES `report_tbl`(`reportId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_engineers_report_data_tbl_reportId` ON `engineers_report_data_tbl` (`reportId`)");
        // areaIdentityType and the two REAL coordinates are NOT NULL, so a location row cannot be
        // saved without them. The address parts, postal code and construction year may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `location_data_tbl` (`locationDataId` BLOB NOT NULL, `reportId` BLOB NOT NULL, `areaIdentityType` INTEGER NOT NULL, `areaIdentity` TEXT, `locationX` REAL NOT NULL, `locationY` REAL NOT NULL, `buildingsAddress` TEXT, `buildingsPostalCode` INTEGER, `buildingsCounty` TEXT, `buildingsMunicipality` TEXT, `buildingsMunicipalDistrict` TEXT, `buildingsYearConstruction` INTEGER, PRIMARY KEY(`locationDataId`), FOREIGN KEY(`reportId`) REFERENCES `report_tbl`(`reportId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_location_data_tbl_reportId` ON `location_data_tbl` (`reportId`)");
        // Six nullable TEXT note columns tied to a report. They are removed with the report by the
        // cascade.
        db.execSQL("CREATE TABLE IF NOT EXISTS `technical_report_data_tbl` (`technicalReportDataId` BLOB NOT NULL, `reportId` BLOB NOT NULL, `dangerNotes` TEXT, `materialsNotes` TEXT, `surroundingAreaNotes` TEXT, `neighboringBuildingsNotes` TEXT, `otherImportantNotes` TEXT, `otherCommentsNotes` TEXT, PRIMARY KEY(`technicalReportDataId`), FOREIGN KEY(`reportId`) REFERENCES `report_tbl`(`reportId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_technical_report_data_tbl_reportId` ON `technical_report_data_tbl` (`reportId`)");
        // room_master_table holds the identity string that RoomOpenHelper checks on later opens.
        // INSERT OR REPLACE on a fixed id keeps it to a single row even if this method runs again.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f48bd9cd7d6804c312918e1e62aeda9b')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Used when Room falls back to a destructive migration. Each of the ten entity tables is
        // dropped, but room_master_table is left in place, and createAllTables then rebuilds the
        // schema.
        db.execSQL("DROP TABLE IF EXISTS `login_tbl`");
        db.execSQL("DROP TABLE IF EXISTS `engineer_tbl`");
        db.execSQL("DROP TABLE IF EXISTS `report_tbl`");
        db.execSQL("DROP TABLE IF EXISTS `measures_data_tbl`");
        db.execSQL("DROP TABLE IF EXISTS `actions_data_tbl`");
        db.execSQL("DROP TABLE IF EXISTS `customer_data_tbl`");
        db.execSQL("DROP TABLE IF EXISTS `danger_data_tbl`");
        db.execSQL("DROP TABLE IF EXISTS `engineers_report_data_tbl`");
        db.execSQL("DROP TABLE IF EXISTS `location_data_tbl`");
        db.execSQL("DROP TABLE IF EXISTS `technical_report_data_tbl`");
        // Registered callbacks are told after the drops so they can react to the data loss. With
        // no callbacks registered the loop is skipped.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Runs once after createAllTables on a brand-new database and simply forwards the event to
      // any registered callbacks in registration order.
      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // The connection is stored before the other steps because the invalidation tracker and
        // later Room calls work through mDatabase.
        mDatabase = db;
        db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up change tracking on this connection for the ten tables listed in
        // createInvalidationTracker. This step has to follow the mDatabase assignment.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Callbacks see the connection only after foreign keys and change tracking are in
            // place.
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        // Clears full-text-search sync triggers before a migration changes tables. This schema
        // declares no FTS tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing is needed after a migration because validation runs separately through
      // onValidateSchema.
      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      // Checks the tables one at a time in creation order and returns a failure at the first
      // mismatch, so later tables are not examined. A failure makes RoomOpenHelper refuse to open
      // the database.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Column arguments are name, SQL type, NOT NULL flag, primary key position (1 for the sole
        // key column, 0 otherwise), default value and origin. Map capacities match the column
        // counts, here 3.
        final HashMap<String, TableInfo.Column> _columnsLoginTbl = new HashMap<String, TableInfo.Column>(3);
        _columnsLoginTbl.put("loginDbId", new TableInfo.Column("loginDbId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginTbl.put("engineersDbId", new TableInfo.Column("engineersDbId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginTbl.put("rememberMe", new TableInfo.Column("rememberMe", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLoginTbl = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLoginTbl = new HashSet<TableInfo.Index>(1);
        // Index arguments are name, unique flag, columns and sort orders. This must agree with the
        // unique index created for login_tbl, or validation fails.
        _indicesLoginTbl.add(new TableInfo.Index("index_login_tbl_engineersDbId", true, Arrays.asList("engineersDbId"), Arrays.asList("ASC")));
        final TableInfo _infoLoginTbl = new TableInfo("login_tbl", _columnsLoginTbl, _foreignKeysLoginTbl, _indicesLoginTbl);
        final TableInfo _existingLoginTbl = TableInfo.read(db, "login_tbl");
        // TableInfo equality compares name, columns, foreign keys and indices. An extra, missing
        // or retyped column therefore all count as mismatches.
        if (! _infoLoginTbl.equals(_existingLoginTbl)) {
          // The message names the table and its entity class and prints both layouts, so a failure
          // shows exactly which part differs.
          return new RoomOpenHelper.ValidationResult(false, "login_tbl(com.garsatix.assesstool.entities.LoginEntity).\n"
                  + " Expected:\n" + _infoLoginTbl + "\n"
                  + " Found:\n" + _existingLoginTbl);
        }
        // Twelve columns, all NOT NULL, matching the engineer_tbl statement. engineerId is the
        // only primary key column.
        final HashMap<String, TableInfo.Column> _columnsEngineerTbl = new HashMap<String, TableInfo.Column>(12);
        _columnsEngineerTbl.put("engineerId", new TableInfo.Column("engineerId", "BLOB", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEngineerTbl.put("engineersDbId", new TableInfo.Column("engineersDbId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEngineerTbl.put("engineersSessionDbId", new TableInfo.Column("engineersSessionDbId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEngineerTbl.put("engineersMessageToken", new TableInfo.Column("engineersMessageToken", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEngineerTbl.put("appVersion", new TableInfo.Column("appVersion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEngineerTbl.put("engineersEmail", new TableInfo.Column("engineersEmail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEngineerTbl.put("engineersUsername", new TableInfo.Column("engineersUsername", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEngineerTbl.put("engineersFirstName", new TableInfo.Column("engineersFirstName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEngineerTbl.put("engineersLastName", new TableInfo.Column("engineersLastName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEngineerTbl.put("engineersRemainingReports", new TableInfo.Column("engineersRemainingReports", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEngineerTbl.put("engineersFinishedReports", new TableInfo.Column("engineersFinishedReports", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEngineerTbl.put("engineersUnfinishedReports", new TableInfo.Column("engineersUnfinishedReports", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEngineerTbl = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEngineerTbl = new HashSet<TableInfo.Index>(1);
        _indicesEngineerTbl.add(new TableInfo.Index("index_engineer_tbl_engineersDbId", true, Arrays.asList("engineersDbId"), Arrays.asList("ASC")));
        final TableInfo _infoEngineerTbl = new TableInfo("engineer_tbl", _columnsEngineerTbl, _foreignKeysEngineerTbl, _indicesEngineerTbl);
        final TableInfo _existingEngineerTbl = TableInfo.read(db, "engineer_tbl");
        if (! _infoEngineerTbl.equals(_existingEngineerTbl)) {
          return new RoomOpenHelper.ValidationResult(false, "engineer_tbl(com.garsatix.assesstool.entities.EngineerEntity).\n"
                  + " Expected:\n" + _infoEngineerTbl + "\n"
                  + " Found:\n" + _existingEngineerTbl);
        }
        // Six columns for report_tbl. reportId is the key, and userId links the report to an
        // engineer.
        final HashMap<String, TableInfo.Column> _columnsReportTbl = new HashMap<String, TableInfo.Column>(6);
        _columnsReportTbl.put("reportId", new TableInfo.Column("reportId", "BLOB", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportTbl.put("userId", new TableInfo.Column("userId", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportTbl.put("reportTitle", new TableInfo.Column("reportTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportTbl.put("reportFinished", new TableInfo.Column("reportFinished", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportTbl.put("reportLocked", new TableInfo.Column("reportLocked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportTbl.put("reportCreation", new TableInfo.Column("reportCreation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReportTbl = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey arguments are referenced table, ON DELETE action, ON UPDATE action, local
        // columns and referenced columns. They must mirror the report_tbl DDL exactly: a CASCADE
        // that differs here would fail validation.
        _foreignKeysReportTbl.add(new TableInfo.ForeignKey("engineer_tbl", "CASCADE", "NO ACTION", Arrays.asList("userId"), Arrays.asList("engineerId")));
        final HashSet<TableInfo.Index> _indicesReportTbl = new HashSet<TableInfo.Index>(1);
        // The false flag marks the userId index as non-unique, matching the plain CREATE INDEX
        // used for report_tbl.
        _indicesReportTbl.add(new TableInfo.Index("index_report_tbl_userId", false, Arrays.asList("userId"), Arrays.asList("ASC")));
        final TableInfo _infoReportTbl = new TableInfo("report_tbl", _columnsReportTbl, _foreignKeysReportTbl, _indicesReportTbl);
        final TableInfo _existingReportTbl = TableInfo.read(db, "report_tbl");
        if (! _infoReportTbl.equals(_existingReportTbl)) {
          return new RoomOpenHelper.ValidationResult(false, "report_tbl(com.garsatix.assesstool.entities.ReportEntity).\n"
                  + " Expected:\n" + _infoReportTbl + "\n"
                  + " Found:\n" + _existingReportTbl);
        }
        // Capacity 35 is the two ids plus 33 nullable TEXT measure columns.
        final HashMap<String, TableInfo.Column> _columnsMeasuresDataTbl = new HashMap<String, TableInfo.Column>(35);
        _columnsMeasuresDataTbl.put("measuresDataId", new TableInfo.Column("measuresDataId", "BLOB", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasuresDataTbl.put("reportId", new TableInfo.Column("reportId", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasuresDataTbl.put("accessRoadCleaning", new TableInfo.Column("accessRoadCleaning", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasuresDataTbl.put("ensuringAccessRoadCleaning", new TableInfo.Column("ensuringAccessRoadCleaning", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasuresDataTbl.put("zone1Width", new TableInfo.Column("zone1Width", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasuresDataTbl.put("zone2Width", new TableInfo.Column("zone2Width", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasuresDataTbl.put("zone3Width", new TableInfo.Column("zone3Width", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasuresDataTbl.put("zone3TreesDistance", new TableInfo.Column("zone3TreesDistance", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasuresDataTbl.put("materialStorage", new TableInfo.Column("materialStorage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasuresDataTbl.put("regularCleaning", new TableInfo.Column("regularCleaning", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasuresDataTbl.put("evacuationPlanPreparation", new TableInfo.Column("evacuationPlanPreparation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasuresDataTbl.put("frames", new TableInfo.Column("frames", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasuresDataTbl.put("roof", new TableInfo.Column("roof", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasuresDataTbl.put("gaps", new TableInfo.Column("gaps", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasuresDataTbl.put("adjacentVentsFrames", new TableInfo.Column("adjacentVentsFrames", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasuresDataTbl.put("enclosure", new TableInfo.Column("enclosure", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasuresDataTbl.put("otherInformation", new TableInfo.Column("otherInformation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasuresDataTbl.put("waterSupplyInstallation", new TableInfo.Column("waterSupplyInstallation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Declared TEXT here. The danger table's column of the same name is checked as INTEGER.
        _columnsMeasuresDataTbl.put("waterIntakePoints", new TableInfo.Column("waterIntakePoints", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasuresDataTbl.put("waterExtension", new TableInfo.Column("waterExtension", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasuresDataTbl.put("portablePumpInstallation", new TableInfo.Column("portablePumpInstallation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasuresDataTbl.put("waterSprinklerInstallation", new TableInfo.Column("waterSprinklerInstallation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasuresDataTbl.put("waterSprinklerExtension", new TableInfo.Column("waterSprinklerExtension", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasuresDataTbl.put("ensuringAccessRoadCleaningWidth4m", new TableInfo.Column("ensuringAccessRoadCleaningWidth4m", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasuresDataTbl.put("parkingSpaceProvision", new TableInfo.Column("parkingSpaceProvision", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasuresDataTbl.put("roadAccessOf2Meters", new TableInfo.Column("roadAccessOf2Meters", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasuresDataTbl.put("fireResistanceIndex", new TableInfo.Column("fireResistanceIndex", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasuresDataTbl.put("fireReaction", new TableInfo.Column("fireReaction", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasuresDataTbl.put("buildingCladding", new TableInfo.Column("buildingCladding", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasuresDataTbl.put("framesReplacement", new TableInfo.Column("framesReplacement", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasuresDataTbl.put("framesCovering", new TableInfo.Column("framesCovering", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasuresDataTbl.put("fireRetardantPainting", new TableInfo.Column("fireRetardantPainting", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasuresDataTbl.put("eavesFraming", new TableInfo.Column("eavesFraming", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasuresDataTbl.put("roofReplacement", new TableInfo.Column("roofReplacement", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasuresDataTbl.put("additionalCladding", new TableInfo.Column("additionalCladding", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMeasuresDataTbl = new HashSet<TableInfo.ForeignKey>(1);
        // Each detail table's reference to report_tbl is checked with the same cascade and
        // no-action pair used in its DDL.
        _foreignKeysMeasuresDataTbl.add(new TableInfo.ForeignKey("report_tbl", "CASCADE", "NO ACTION", Arrays.asList("reportId"), Arrays.asList("reportId")));
        final HashSet<TableInfo.Index> _indicesMeasuresDataTbl = new HashSet<TableInfo.Index>(1);
        _indicesMeasuresDataTbl.add(new TableInfo.Index("index_measures_data_tbl_reportId", false, Arrays.asList("reportId"), Arrays.asList("ASC")));
        final TableInfo _infoMeasuresDataTbl = new TableInfo("measures_data_tbl", _columnsMeasuresDataTbl, _foreignKeysMeasuresDataTbl, _indicesMeasuresDataTbl);
        final TableInfo _existingMeasuresDataTbl = TableInfo.read(db, "measures_data_tbl");
        if (! _infoMeasuresDataTbl.equals(_existingMeasuresDataTbl)) {
          return new RoomOpenHelper.ValidationResult(false, "measures_data_tbl(com.garsatix.assesstool.entities.reports.MeasuresDataEntity).\n"
                  + " Expected:\n" + _infoMeasuresDataTbl + "\n"
                  + " Found:\n" + _existingMeasuresDataTbl);
        }
        // Three columns. actions is the only data column marked NOT NULL among the detail tables
        // apart from customerInformed and the location fields.
        final HashMap<String, TableInfo.Column> _columnsActionsDataTbl = new HashMap<String, TableInfo.Column>(3);
        _columnsActionsDataTbl.put("actionsDataId", new TableInfo.Column("actionsDataId", "BLOB", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActionsDataTbl.put("reportId", new TableInfo.Column("reportId", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActionsDataTbl.put("actions", new TableInfo.Column("actions", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysActionsDataTbl = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysActionsDataTbl.add(new TableInfo.ForeignKey("report_tbl", "CASCADE", "NO ACTION", Arrays.asList("reportId"), Arrays.asList("reportId")));
        final HashSet<TableInfo.Index> _indicesActionsDataTbl = new HashSet<TableInfo.Index>(1);
        _indicesActionsDataTbl.add(new TableInfo.Index("index_actions_data_tbl_reportId", false, Arrays.asList("reportId"), Arrays.asList("ASC")));
        final TableInfo _infoActionsDataTbl = new TableInfo("actions_data_tbl", _columnsActionsDataTbl, _foreignKeysActionsDataTbl, _indicesActionsDataTbl);
        final TableInfo _existingActionsDataTbl = TableInfo.read(db, "actions_data_tbl");
        if (! _infoActionsDataTbl.equals(_existingActionsDataTbl)) {
          return new RoomOpenHelper.ValidationResult(false, "actions_data_tbl(com.garsatix.assesstool.entities.reports.ActionsDataEntity).\n"
                  + " Expected:\n" + _infoActionsDataTbl + "\n"
                  + " Found:\n" + _existingActionsDataTbl);
        }
        // Twelve columns. Only the key, reportId and customerInformed are NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsCustomerDataTbl = new HashMap<String, TableInfo.Column>(12);
        _columnsCustomerDataTbl.put("customerDataId", new TableInfo.Column("customerDataId", "BLOB", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerDataTbl.put("reportId", new TableInfo.Column("reportId", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerDataTbl.put("customersFirstName", new TableInfo.Column("customersFirstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerDataTbl.put("customersLastName", new TableInfo.Column("customersLastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerDataTbl.put("customersFatherName", new TableInfo.Column("customersFatherName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerDataTbl.put("customersAddress", new TableInfo.Column("customersAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerDataTbl.put("customersPhone", new TableInfo.Column("customersPhone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerDataTbl.put("customersEmail", new TableInfo.Column("customersEmail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerDataTbl.put("customersAfm", new TableInfo.Column("customersAfm", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerDataTbl.put("customersDoy", new TableInfo.Column("customersDoy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerDataTbl.put("customersIdentity", new TableInfo.Column("customersIdentity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The true flag makes customerInformed NOT NULL, so the entity field behind it must always
        // carry a value.
        _columnsCustomerDataTbl.put("customerInformed", new TableInfo.Column("customerInformed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCustomerDataTbl = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysCustomerDataTbl.add(new TableInfo.ForeignKey("report_tbl", "CASCADE", "NO ACTION", Arrays.asList("reportId"), Arrays.asList("reportId")));
        final HashSet<TableInfo.Index> _indicesCustomerDataTbl = new HashSet<TableInfo.Index>(1);
        _indicesCustomerDataTbl.add(new TableInfo.Index("index_customer_data_tbl_reportId", false, Arrays.asList("reportId"), Arrays.asList("ASC")));
        final TableInfo _infoCustomerDataTbl = new TableInfo("customer_data_tbl", _columnsCustomerDataTbl, _foreignKeysCustomerDataTbl, _indicesCustomerDataTbl);
        final TableInfo _existingCustomerDataTbl = TableInfo.read(db, "customer_data_tbl");
        if (! _infoCustomerDataTbl.equals(_existingCustomerDataTbl)) {
          return new RoomOpenHelper.ValidationResult(false, "customer_data_tbl(com.garsatix.assesstool.entities.reports.CustomerDataEntity).\n"
                  + " Expected:\n" + _infoCustomerDataTbl + "\n"
                  + " Found:\n" + _existingCustomerDataTbl);
        }
        // Seventeen columns. All fifteen data columns are nullable INTEGERs.
        final HashMap<String, TableInfo.Column> _columnsDangerDataTbl = new HashMap<String, TableInfo.Column>(17);
        _columnsDangerDataTbl.put("dangerDataId", new TableInfo.Column("dangerDataId", "BLOB", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDangerDataTbl.put("reportId", new TableInfo.Column("reportId", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDangerDataTbl.put("topography", new TableInfo.Column("topography", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDangerDataTbl.put("orientation", new TableInfo.Column("orientation", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDangerDataTbl.put("climate", new TableInfo.Column("climate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDangerDataTbl.put("riskPredictionIndex", new TableInfo.Column("riskPredictionIndex", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDangerDataTbl.put("tilt", new TableInfo.Column("tilt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDangerDataTbl.put("forestFuel", new TableInfo.Column("forestFuel", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDangerDataTbl.put("dominantPlantSpecies", new TableInfo.Column("dominantPlantSpecies", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDangerDataTbl.put("vegetationZone", new TableInfo.Column("vegetationZone", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDangerDataTbl.put("propertyAccess", new TableInfo.Column("propertyAccess", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // INTEGER here, unlike the TEXT column of the same name in measures_data_tbl.
        _columnsDangerDataTbl.put("waterIntakePoints", new TableInfo.Column("waterIntakePoints", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDangerDataTbl.put("buildingsDensity", new TableInfo.Column("buildingsDensity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDangerDataTbl.put("electricalGasNetwork", new TableInfo.Column("electricalGasNetwork", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDangerDataTbl.put("areasFlammability", new TableInfo.Column("areasFlammability", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDangerDataTbl.put("risksLaw", new TableInfo.Column("risksLaw", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDangerDataTbl.put("buildingsConstructionType", new TableInfo.Column("buildingsConstructionType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDangerDataTbl = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysDangerDataTbl.add(new TableInfo.ForeignKey("report_tbl", "CASCADE", "NO ACTION", Arrays.asList("reportId"), Arrays.asList("reportId")));
        final HashSet<TableInfo.Index> _indicesDangerDataTbl = new HashSet<TableInfo.Index>(1);
        _indicesDangerDataTbl.add(new TableInfo.Index("index_danger_data_tbl_reportId", false, Arrays.asList("reportId"), Arrays.asList("ASC")));
        final TableInfo _infoDangerDataTbl = new TableInfo("danger_data_tbl", _columnsDangerDataTbl, _foreignKeysDangerDataTbl, _indicesDangerDataTbl);
        final TableInfo _existingDangerDataTbl = TableInfo.read(db, "danger_data_tbl");
        if (! _infoDangerDataTbl.equals(_existingDangerDataTbl)) {
          return new RoomOpenHelper.ValidationResult(false, "danger_data_tbl(com.garsatix.assesstool.entities.reports.DangerDataEntity).\n"
                  + " Expected:\n" + _infoDangerDataTbl + "\n"
                  + " Found:\n" + _existingDangerDataTbl);
        }
        // Three columns, with engineersReport as the single nullable TEXT column.
        final HashMap<String, TableInfo.Column> _columnsEngineersReportDataTbl = new HashMap<String, TableInfo.Column>(3);
        _columnsEngineersReportDataTbl.put("engineersReportDataId", new TableInfo.Column("engineersReportDataId", "BLOB", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEngineersReportDataTbl.put("reportId", new TableInfo.Column("reportId", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEngineersReportDataTbl.put("engineersReport", new TableInfo.Column("engineersReport", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEngineersReportDataTbl = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysEngineersReportDataTbl.add(new TableInfo.ForeignKey("report_tbl", "CASCADE", "NO ACTION", Arrays.asList("reportId"), Arrays.asList("reportId")));
        final HashSet<TableInfo.Index> _indicesEngineersReportDataTbl = new HashSet<TableInfo.Index>(1);
        _indicesEngineersReportDataTbl.add(new TableInfo.Index("index_engineers_report_data_tbl_reportId", false, Arrays.asList("reportId"), Arrays.asList("ASC")));
        final TableInfo _infoEngineersReportDataTbl = new TableInfo("engineers_report_data_tbl", _columnsEngineersReportDataTbl, _foreignKeysEngineersReportDataTbl, _indicesEngineersReportDataTbl);
        final TableInfo _existingEngineersReportDataTbl = TableInfo.read(db, "engineers_report_data_tbl");
        if (! _infoEngineersReportDataTbl.equals(_existingEngineersReportDataTbl)) {
          return new RoomOpenHelper.ValidationResult(false, "engineers_report_data_tbl(com.garsatix.assesstool.entities.reports.EngineersReportDataEntity).\n"
                  + " Expected:\n" + _infoEngineersReportDataTbl + "\n"
                  + " Found:\n" + _existingEngineersReportDataTbl);
        }
        // Twelve columns. The type flag and both coordinates are the NOT NULL data columns.
        final HashMap<String, TableInfo.Column> _columnsLocationDataTbl = new HashMap<String, TableInfo.Column>(12);
        _columnsLocationDataTbl.put("locationDataId", new TableInfo.Column("locationDataId", "BLOB", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationDataTbl.put("reportId", new TableInfo.Column("reportId", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationDataTbl.put("areaIdentityType", new TableInfo.Column("areaIdentityType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationDataTbl.put("areaIdentity", new TableInfo.Column("areaIdentity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // REAL and NOT NULL, so both coordinates need a value on every stored location.
        _columnsLocationDataTbl.put("locationX", new TableInfo.Column("locationX", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationDataTbl.put("locationY", new TableInfo.Column("locationY", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationDataTbl.put("buildingsAddress", new TableInfo.Column("buildingsAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationDataTbl.put("buildingsPostalCode", new TableInfo.Column("buildingsPostalCode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationDataTbl.put("buildingsCounty", new TableInfo.Column("buildingsCounty", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationDataTbl.put("buildingsMunicipality", new TableInfo.Column("buildingsMunicipality", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationDataTbl.put("buildingsMunicipalDistrict", new TableInfo.Column("buildingsMunicipalDistrict", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationDataTbl.put("buildingsYearConstruction", new TableInfo.Column("buildingsYearConstruction", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocationDataTbl = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysLocationDataTbl.add(new TableInfo.ForeignKey("report_tbl", "CASCADE", "NO ACTION", Arrays.asList("reportId"), Arrays.asList("reportId")));
        final HashSet<TableInfo.Index> _indicesLocationDataTbl = new HashSet<TableInfo.Index>(1);
        _indicesLocationDataTbl.add(new TableInfo.Index("index_location_data_tbl_reportId", false, Arrays.asList("reportId"), Arrays.asList("ASC")));
        final TableInfo _infoLocationDataTbl = new TableInfo("location_data_tbl", _columnsLocationDataTbl, _foreignKeysLocationDataTbl, _indicesLocationDataTbl);
        final TableInfo _existingLocationDataTbl = TableInfo.read(db, "location_data_tbl");
        if (! _infoLocationDataTbl.equals(_existingLocationDataTbl)) {
          return new RoomOpenHelper.ValidationResult(false, "location_data_tbl(com.garsatix.assesstool.entities.reports.LocationDataEntity).\n"
                  + " Expected:\n" + _infoLocationDataTbl + "\n"
                  + " Found:\n" + _existingLocationDataTbl);
        }
        // Eight columns: the two ids and six nullable note fields.
        final HashMap<String, TableInfo.Column> _columnsTechnicalReportDataTbl = new HashMap<String, TableInfo.Column>(8);
        _columnsTechnicalReportDataTbl.put("technicalReportDataId", new TableInfo.Column("technicalReportDataId", "BLOB", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTechnicalReportDataTbl.put("reportId", new TableInfo.Column("reportId", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTechnicalReportDataTbl.put("dangerNotes", new TableInfo.Column("dangerNotes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTechnicalReportDataTbl.put("materialsNotes", new TableInfo.Column("materialsNotes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTechnicalReportDataTbl.put("surroundingAreaNotes", new TableInfo.Column("surroundingAreaNotes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTechnicalReportDataTbl.put("neighboringBuildingsNotes", new TableInfo.Column("neighboringBuildingsNotes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTechnicalReportDataTbl.put("otherImportantNotes", new TableInfo.Column("otherImportantNotes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTechnicalReportDataTbl.put("otherCommentsNotes", new TableInfo.Column("otherCommentsNotes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTechnicalReportDataTbl = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysTechnicalReportDataTbl.add(new TableInfo.ForeignKey("report_tbl", "CASCADE", "NO ACTION", Arrays.asList("reportId"), Arrays.asList("reportId")));
        final HashSet<TableInfo.Index> _indicesTechnicalReportDataTbl = new HashSet<TableInfo.Index>(1);
        _indicesTechnicalReportDataTbl.add(new TableInfo.Index("index_technical_report_data_tbl_reportId", false, Arrays.asList("reportId"), Arrays.asList("ASC")));
        final TableInfo _infoTechnicalReportDataTbl = new TableInfo("technical_report_data_tbl", _columnsTechnicalReportDataTbl, _foreignKeysTechnicalReportDataTbl, _indicesTechnicalReportDataTbl);
        final TableInfo _existingTechnicalReportDataTbl = TableInfo.read(db, "technical_report_data_tbl");
        if (! _infoTechnicalReportDataTbl.equals(_existingTechnicalReportDataTbl)) {
          return new RoomOpenHelper.ValidationResult(false, "technical_report_data_tbl(com.garsatix.assesstool.entities.reports.TechnicalReportDataEntity).\n"
                  + " Expected:\n" + _infoTechnicalReportDataTbl + "\n"
                  + " Found:\n" + _existingTechnicalReportDataTbl);
        }
        // Reached only when all ten tables equal their expected layouts. A null message goes with
        // a true result.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f48bd9cd7d6804c312918e1e62aeda9b", "ac1436b78c4ef384690003c2ea8baa03");
    // The file name comes from the Room configuration. Per SupportSQLiteOpenHelper, a null name
    // gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name)
            .callback(_openCallback)
            .build();
    // The factory chosen in the Room configuration builds the helper. This lets a caller swap the
    // SQLite implementation without changing this class.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only the tables named here are observed. A new entity table left out of this list would
    // change without notifying observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "login_tbl","engineer_tbl","report_tbl","measures_data_tbl","actions_data_tbl","customer_data_tbl","danger_data_tbl","engineers_report_data_tbl","location_data_tbl","technical_report_data_tbl");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the database was built to allow main-thread
    // queries, because the work below can be long.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // Fixed at true, so the foreign_keys toggling branches are skipped and deferred checking is
    // used instead.
    final boolean _supportsDeferForeignKeys = true;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      // All deletes share one transaction, so either every table is emptied or, if a statement
      // throws, none is.
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // Deleting engineers also cascades to reports and their detail rows. The later deletes still
      // run, so the result does not depend on the cascade.
      _db.execSQL("DELETE FROM `login_tbl`");
      _db.execSQL("DELETE FROM `engineer_tbl`");
      _db.execSQL("DELETE FROM `report_tbl`");
      _db.execSQL("DELETE FROM `measures_data_tbl`");
      _db.execSQL("DELETE FROM `actions_data_tbl`");
      _db.execSQL("DELETE FROM `customer_data_tbl`");
      _db.execSQL("DELETE FROM `danger_data_tbl`");
      _db.execSQL("DELETE FROM `engineers_report_data_tbl`");
      _db.execSQL("DELETE FROM `location_data_tbl`");
      _db.execSQL("DELETE FROM `technical_report_data_tbl`");
      // Without this call, endTransaction in the finally block rolls back every delete.
      super.setTransactionSuccessful();
    } finally {
      // Commits or rolls back depending on whether setTransactionSuccessful was reached. It runs
      // even when a delete threw.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // A full checkpoint copies the write-ahead log back into the main file. The cursor is closed
      // right away because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so the file is compacted only when no outer
      // transaction is still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO class to the type converters it needs, so Room can check that they were
    // supplied when the database was built.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The converter list comes from the DAO implementation itself and is keyed by the DAO
    // interface.
    _typeConvertersMap.put(AccessDatabaseDao.class, AccessDatabaseDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are needed, so an empty set is returned.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No automatic migrations exist for this schema. Version changes rely on migrations added at
    // build time or on destructive fallback.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Double-checked locking: the fast path skips the lock once the DAO exists. Only the first
  // callers synchronize.
  @Override
  public AccessDatabaseDao accessDao() {
    if (_accessDatabaseDao != null) {
      return _accessDatabaseDao;
    } else {
      synchronized(this) {
        // Checked again inside the lock, so two threads racing past the first check still create
        // just one DAO.
        if(_accessDatabaseDao == null) {
          // The DAO receives this database, so every caller shares the same connection,
          // transactions and invalidation tracker.
          _accessDatabaseDao = new AccessDatabaseDao_Impl(this);
        }
        return _accessDatabaseDao;
      }
    }
  }
}
