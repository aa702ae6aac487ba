/*
 * Implements AccessDatabaseDao over a Room database, mapping each DAO call to SQL on the login,
 * engineer and report tables and the seven per-report data tables. The constructor builds a delete
 * adapter per deletable entity and, per stored entity, an upsert adapter that pairs an insert with
 * an update by primary key; each suspend write runs one adapter call in a transaction through
 * CoroutinesRoom.execute. Reads bind arguments into a pooled RoomSQLiteQuery and rebuild entities
 * column by column, either once as suspend calls or as Flows that rerun when watched tables
 * change. getReportEntityFull attaches a report's parts through the private batch fetch methods,
 * matching on the reportId blob.
 */
package com.garsatix.assesstool.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.room.util.UUIDUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garsatix.assesstool.converters.ActionsConverter;
import com.garsatix.assesstool.entities.EngineerEntity;
import com.garsatix.assesstool.entities.LoginEntity;
import com.garsatix.assesstool.entities.ReportEntity;
import com.garsatix.assesstool.entities.ReportEntityFull;
import com.garsatix.assesstool.entities.reports.ActionEntityItem;
import com.garsatix.assesstool.entities.reports.ActionsDataEntity;
import com.garsatix.assesstool.entities.reports.CustomerDataEntity;
import com.garsatix.assesstool.entities.reports.DangerDataEntity;
import com.garsatix.assesstool.entities.reports.EngineersReportDataEntity;
import com.garsatix.assesstool.entities.reports.LocationDataEntity;
import com.garsatix.assesstool.entities.reports.MeasuresDataEntity;
import com.garsatix.assesstool.entities.reports.TechnicalReportDataEntity;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * All state is final and set in the constructor, so one instance can serve every caller. Each
 * adapter holds the SQL text for one statement and binds an entity's fields by position.
 * Throughout the class, UUIDs travel as 16-byte blobs made by UUIDUtil, and booleans travel as the
 * integers 1 and 0.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AccessDatabaseDao_Impl implements AccessDatabaseDao {
  // One converter instance is shared by the actions insert binder, the actions update binder and
  // the actions relation fetch. Because the same object both writes the list as text and reads it
  // back, a list stored through storeActionsData is decoded by the same converter in
  // getReportEntityFull.
  private final ActionsConverter __actionsConverter = new ActionsConverter();

  // Every adapter is built against this database, and every read and write in the class opens and
  // ends its transaction on it. Nothing here opens or closes the database itself; its lifetime
  // belongs to whoever passes it in.
  private final RoomDatabase __db;

  // Deletes a login row by its key alone; every other field of the passed entity is ignored when
  // the statement is bound.
  private final EntityDeletionOrUpdateAdapter<LoginEntity> __deletionAdapterOfLoginEntity;

  // Deletes a report row by its reportId blob alone. Title, flags and timestamp of the passed
  // entity play no part in which row is removed.
  private final EntityDeletionOrUpdateAdapter<ReportEntity> __deletionAdapterOfReportEntity;

  // Each upsertion adapter wraps an insert adapter and an update adapter. Room's upsert tries the
  // insert first and, when it fails on a unique constraint, runs the update, which matches the row
  // by primary key and rewrites every column; other insert failures are rethrown to the caller.
  private final EntityUpsertionAdapter<LoginEntity> __upsertionAdapterOfLoginEntity;

  private final EntityUpsertionAdapter<EngineerEntity> __upsertionAdapterOfEngineerEntity;

  private final EntityUpsertionAdapter<ReportEntity> __upsertionAdapterOfReportEntity;

  private final EntityUpsertionAdapter<CustomerDataEntity> __upsertionAdapterOfCustomerDataEntity;

  private final EntityUpsertionAdapter<LocationDataEntity> __upsertionAdapterOfLocationDataEntity;

  private final EntityUpsertionAdapter<DangerDataEntity> __upsertionAdapterOfDangerDataEntity;

  private final EntityUpsertionAdapter<MeasuresDataEntity> __upsertionAdapterOfMeasuresDataEntity;

  private final EntityUpsertionAdapter<ActionsDataEntity> __upsertionAdapterOfActionsDataEntity;

  private final EntityUpsertionAdapter<EngineersReportDataEntity> __upsertionAdapterOfEngineersReportDataEntity;

  private final EntityUpsertionAdapter<TechnicalReportDataEntity> __upsertionAdapterOfTechnicalReportDataEntity;

  // Builds every adapter up front so later calls only bind values and run. Inside each
  // insert/update pair, the two bind methods must keep the same column order as their own SQL
  // text: placeholder N takes the Nth listed column, and the update adds one trailing placeholder
  // for its WHERE key.
  public AccessDatabaseDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__deletionAdapterOfLoginEntity = new EntityDeletionOrUpdateAdapter<LoginEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The entity's masterDbId property maps to the loginDbId column, as getLoginData shows
        // when it reads loginDbId into the same constructor slot. A LoginEntity whose id matches
        // no row deletes nothing and raises no error.
        return "DELETE FROM `login_tbl` WHERE `loginDbId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final LoginEntity entity) {
        // Index 1 is the only placeholder, the WHERE key; binding any other field here would
        // compare the wrong value against loginDbId.
        statement.bindLong(1, entity.getMasterDbId());
      }
    };
    this.__deletionAdapterOfReportEntity = new EntityDeletionOrUpdateAdapter<ReportEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The delete matches on the stored blob, so the UUID must be converted exactly as
        // storeReport converted it when it wrote the row.
        return "DELETE FROM `report_tbl` WHERE `reportId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ReportEntity entity) {
        // The UUID is turned into its 16-byte form before binding; a row is removed only when all
        // 16 bytes equal the stored reportId.
        statement.bindBlob(1, UUIDUtil.convertUUIDToByte(entity.getReportId()));
      }
    };
    this.__upsertionAdapterOfLoginEntity = new EntityUpsertionAdapter<LoginEntity>(new EntityInsertionAdapter<LoginEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Column order here fixes the bind positions below: 1 is loginDbId, 2 is engineersDbId, 3
        // is rememberMe.
        return "INSERT INTO `login_tbl` (`loginDbId`,`engineersDbId`,`rememberMe`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final LoginEntity entity) {
        statement.bindLong(1, entity.getMasterDbId());
        statement.bindLong(2, entity.getEngineersDbId());
        // SQLite has no boolean type, so true is written as 1 and false as 0; getLoginData reads
        // any nonzero value back as true.
        final int _tmp = entity.getRememberMe() ? 1 : 0;
        statement.bindLong(3, _tmp);
      }
    }, new EntityDeletionOrUpdateAdapter<LoginEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The update also rewrites loginDbId itself, but both position 1 and the WHERE position 4
        // are bound from the same getter, so the key value never changes through this statement.
        return "UPDATE `login_tbl` SET `loginDbId` = ?,`engineersDbId` = ?,`rememberMe` = ? WHERE `loginDbId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final LoginEntity entity) {
        statement.bindLong(1, entity.getMasterDbId());
        statement.bindLong(2, entity.getEngineersDbId());
        final int _tmp = entity.getRememberMe() ? 1 : 0;
        statement.bindLong(3, _tmp);
        // The fourth placeholder belongs to the WHERE clause and selects the row to overwrite; it
        // must carry the entity's current key.
        statement.bindLong(4, entity.getMasterDbId());
      }
    });
    this.__upsertionAdapterOfEngineerEntity = new EntityUpsertionAdapter<EngineerEntity>(new EntityInsertionAdapter<EngineerEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Twelve columns in this order map to bind positions 1 to 12. engineerId is the blob the
        // update uses as its key, while engineersDbId is the integer that getEngineerById and
        // getEngineerUpdates search on.
        return "INSERT INTO `engineer_tbl` (`engineerId`,`engineersDbId`,`engineersSessionDbId`,`engineersMessageToken`,`appVersion`,`engineersEmail`,`engineersUsername`,`engineersFirstName`,`engineersLastName`,`engineersRemainingReports`,`engineersFinishedReports`,`engineersUnfinishedReports`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EngineerEntity entity) {
        // The engineer's UUID goes in as a 16-byte blob; reads convert it back with
        // convertByteToUUID, so both sides must keep using UUIDUtil.
        statement.bindBlob(1, UUIDUtil.convertUUIDToByte(entity.getEngineerId()));
        statement.bindLong(2, entity.getEngineersDbId());
        // Each nullable text field is checked first: a null getter result is bound as SQL NULL,
        // and the read paths turn NULL back into null through isNull before calling getString.
        if (entity.getEngineersSessionDbId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getEngineersSessionDbId());
        }
        if (entity.getEngineersMessageToken() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getEngineersMessageToken());
        }
        if (entity.getAppVersion() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getAppVersion());
        }
        if (entity.getEngineersEmail() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getEngineersEmail());
        }
        if (entity.getEngineersUsername() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getEngineersUsername());
        }
        if (entity.getEngineersFirstName() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getEngineersFirstName());
        }
        if (entity.getEngineersLastName() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getEngineersLastName());
        }
        // The three report counters are plain ints bound as longs; they have no null case, so a
        // missing count is stored as whatever the entity holds, such as 0.
        statement.bindLong(10, entity.getEngineersRemainingReports());
        statement.bindLong(11, entity.getEngineersFinishedReports());
        statement.bindLong(12, entity.getEngineersUnfinishedReports());
      }
    }, new EntityDeletionOrUpdateAdapter<EngineerEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Same twelve columns as the insert, plus a thirteenth placeholder for the WHERE key. When
        // the upsert falls back here, the engineer row with this engineerId gets every column
        // replaced by the passed entity's values.
        return "UPDATE `engineer_tbl` SET `engineerId` = ?,`engineersDbId` = ?,`engineersSessionDbId` = ?,`engineersMessageToken` = ?,`appVersion` = ?,`engineersEmail` = ?,`engineersUsername` = ?,`engineersFirstName` = ?,`engineersLastName` = ?,`engineersRemainingReports` = ?,`engineersFinishedReports` = ?,`engineersUnfinishedReports` = ? WHERE `engineerId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EngineerEntity entity) {
        statement.bindBlob(1, UUIDUtil.convertUUIDToByte(entity.getEngineerId()));
        statement.bindLong(2, entity.getEngineersDbId());
        if (entity.getEngineersSessionDbId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getEngineersSessionDbId());
        }
        if (entity.getEngineersMessageToken() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getEngineersMessageToken());
        }
        if (entity.getAppVersion() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getAppVersion());
        }
        if (entity.getEngineersEmail() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getEngineersEmail());
        }
        if (entity.getEngineersUsername() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getEngineersUsername());
        }
        if (entity.getEngineersFirstName() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getEngineersFirstName());
        }
        if (entity.getEngineersLastName() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getEngineersLastName());
        }
        statement.bindLong(10, entity.getEngineersRemainingReports());
        statement.bindLong(11, entity.getEngineersFinishedReports());
        statement.bindLong(12, entity.getEngineersUnfinishedReports());
        // Position 13 repeats engineerId for the WHERE clause; positions 1 to 12 must mirror the
        // insert binder exactly so both paths store the same values.
        statement.bindBlob(13, UUIDUtil.convertUUIDToByte(entity.getEngineerId()));
      }
    });
    this.__upsertionAdapterOfReportEntity = new EntityUpsertionAdapter<ReportEntity>(new EntityInsertionAdapter<ReportEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The entity's reportTimestamp property is stored in the reportCreation column;
        // getAllReports and getReportEntityFull read that column back into the same constructor
        // slot.
        return "INSERT INTO `report_tbl` (`reportId`,`userId`,`reportTitle`,`reportFinished`,`reportLocked`,`reportCreation`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ReportEntity entity) {
        statement.bindBlob(1, UUIDUtil.convertUUIDToByte(entity.getReportId()));
        // userId is stored as a blob so getAllReports can filter with a blob comparison; the
        // engineer's UUID passed there must convert to the same 16 bytes.
        statement.bindBlob(2, UUIDUtil.convertUUIDToByte(entity.getUserId()));
        if (entity.getReportTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getReportTitle());
        }
        // reportFinished and reportLocked are each flattened to 1 or 0 in their own temporary,
        // since a boolean cannot be bound directly.
        final int _tmp = entity.getReportFinished() ? 1 : 0;
        statement.bindLong(4, _tmp);
        final int _tmp_1 = entity.getReportLocked() ? 1 : 0;
        statement.bindLong(5, _tmp_1);
        // The timestamp is a long bound as-is; the read side uses getLong, so values beyond the
        // int range survive the round trip.
        statement.bindLong(6, entity.getReportTimestamp());
      }
    }, new EntityDeletionOrUpdateAdapter<ReportEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // On a unique-key clash the existing report row is overwritten in full, so passing a
        // report with a stale title or flags replaces the current ones.
        return "UPDATE `report_tbl` SET `reportId` = ?,`userId` = ?,`reportTitle` = ?,`reportFinished` = ?,`reportLocked` = ?,`reportCreation` = ? WHERE `reportId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ReportEntity entity) {
        statement.bindBlob(1, UUIDUtil.convertUUIDToByte(entity.getReportId()));
        statement.bindBlob(2, UUIDUtil.convertUUIDToByte(entity.getUserId()));
        if (entity.getReportTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getReportTitle());
        }
        final int _tmp = entity.getReportFinished() ? 1 : 0;
        statement.bindLong(4, _tmp);
        final int _tmp_1 = entity.getReportLocked() ? 1 : 0;
        statement.bindLong(5, _tmp_1);
        statement.bindLong(6, entity.getReportTimestamp());
        // Position 7 is the WHERE key and takes the same reportId as position 1, so the update
        // never moves a row to a new id.
        statement.bindBlob(7, UUIDUtil.convertUUIDToByte(entity.getReportId()));
      }
    });
    this.__upsertionAdapterOfCustomerDataEntity = new EntityUpsertionAdapter<CustomerDataEntity>(new EntityInsertionAdapter<CustomerDataEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // customerDataId is the row's own key, while reportId ties the row to a report; the
        // relation fetch for getReportEntityFull matches on reportId, not on customerDataId.
        return "INSERT INTO `customer_data_tbl` (`customerDataId`,`reportId`,`customersFirstName`,`customersLastName`,`customersFatherName`,`customersAddress`,`customersPhone`,`customersEmail`,`customersAfm`,`customersDoy`,`customersIdentity`,`customerInformed`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CustomerDataEntity entity) {
        statement.bindBlob(1, UUIDUtil.convertUUIDToByte(entity.getCustomerDataId()));
        // The parent report's UUID is written as a blob so the IN query in the customer relation
        // fetch can match it byte for byte against the report row.
        statement.bindBlob(2, UUIDUtil.convertUUIDToByte(entity.getReportId()));
        // Nine nullable text fields follow, positions 3 to 11, each written as SQL NULL when its
        // getter returns null.
        if (entity.getCustomersFirstName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCustomersFirstName());
        }
        if (entity.getCustomersLastName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getCustomersLastName());
        }
        if (entity.getCustomersFatherName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getCustomersFatherName());
        }
        if (entity.getCustomersAddress() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getCustomersAddress());
        }
        if (entity.getCustomersPhone() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getCustomersPhone());
        }
        if (entity.getCustomersEmail() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getCustomersEmail());
        }
        if (entity.getCustomersAfm() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getCustomersAfm());
        }
        if (entity.getCustomersDoy() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getCustomersDoy());
        }
        if (entity.getCustomersIdentity() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getCustomersIdentity());
        }
        // customerInformed is a non-null boolean stored as 1 or 0; the fetch reads it back with !=
        // 0.
        final int _tmp = entity.getCustomerInformed() ? 1 : 0;
        statement.bindLong(12, _tmp);
      }
    }, new EntityDeletionOrUpdateAdapter<CustomerDataEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The update rewrites all twelve columns, including reportId, so upserting the same
        // customerDataId with a different reportId moves the row to that report.
        return "UPDATE `customer_data_tbl` SET `customerDataId` = ?,`reportId` = ?,`customersFirstName` = ?,`customersLastName` = ?,`customersFatherName` = ?,`customersAddress` = ?,`customersPhone` = ?,`customersEmail` = ?,`customersAfm` = ?,`customersDoy` = ?,`customersIdentity` = ?,`customerInformed` = ? WHERE `customerDataId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CustomerDataEntity entity) {
        statement.bindBlob(1, UUIDUtil.convertUUIDToByte(entity.getCustomerDataId()));
        statement.bindBlob(2, UUIDUtil.convertUUIDToByte(entity.getReportId()));
        if (entity.getCustomersFirstName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCustomersFirstName());
        }
        if (entity.getCustomersLastName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getCustomersLastName());
        }
        if (entity.getCustomersFatherName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getCustomersFatherName());
        }
        if (entity.getCustomersAddress() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getCustomersAddress());
        }
        if (entity.getCustomersPhone() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getCustomersPhone());
        }
        if (entity.getCustomersEmail() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getCustomersEmail());
        }
        if (entity.getCustomersAfm() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getCustomersAfm());
        }
        if (entity.getCustomersDoy() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getCustomersDoy());
        }
        if (entity.getCustomersIdentity() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getCustomersIdentity());
        }
        final int _tmp = entity.getCustomerInformed() ? 1 : 0;
        statement.bindLong(12, _tmp);
        // Position 13 is the WHERE key, customerDataId; it is taken from the entity again rather
        // than reused from position 1.
        statement.bindBlob(13, UUIDUtil.convertUUIDToByte(entity.getCustomerDataId()));
      }
    });
    this.__upsertionAdapterOfLocationDataEntity = new EntityUpsertionAdapter<LocationDataEntity>(new EntityInsertionAdapter<LocationDataEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // locationDataId is the row key and reportId links to the report. areaIdentityType,
        // locationX and locationY have no null branch, while postal code and construction year are
        // nullable numbers.
        return "INSERT INTO `location_data_tbl` (`locationDataId`,`reportId`,`areaIdentityType`,`areaIdentity`,`locationX`,`locationY`,`buildingsAddress`,`buildingsPostalCode`,`buildingsCounty`,`buildingsMunicipality`,`buildingsMunicipalDistrict`,`buildingsYearConstruction`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final LocationDataEntity entity) {
        statement.bindBlob(1, UUIDUtil.convertUUIDToByte(entity.getLocationDataId()));
        statement.bindBlob(2, UUIDUtil.convertUUIDToByte(entity.getReportId()));
        // areaIdentityType is a primitive int, so it is always bound; no NULL can be stored in
        // this column through this adapter.
        statement.bindLong(3, entity.getAreaIdentityType());
        if (entity.getAreaIdentity() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getAreaIdentity());
        }
        // The two coordinates are bound as doubles with no null check; the fetch reads them with
        // getDouble, so an entity always carries a number for both.
        statement.bindDouble(5, entity.getLocationX());
        statement.bindDouble(6, entity.getLocationY());
        if (entity.getBuildingsAddress() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getBuildingsAddress());
        }
        // The postal code is a nullable Integer: the null test comes first so the unboxing in
        // bindLong only happens on a real value.
        if (entity.getBuildingsPostalCode() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getBuildingsPostalCode());
        }
        if (entity.getBuildingsCounty() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getBuildingsCounty());
        }
        if (entity.getBuildingsMunicipality() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getBuildingsMunicipality());
        }
        if (entity.getBuildingsMunicipalDistrict() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getBuildingsMunicipalDistrict());
        }
        // The construction year follows the same rule as the postal code, stored as an integer or
        // as SQL NULL.
        if (entity.getBuildingsYearConstruction() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getBuildingsYearConstruction());
        }
      }
    }, new EntityDeletionOrUpdateAdapter<LocationDataEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // On the update path every location column is overwritten, so a null field in the entity
        // clears the stored value rather than keeping the old one.
        return "UPDATE `location_data_tbl` SET `locationDataId` = ?,`reportId` = ?,`areaIdentityType` = ?,`areaIdentity` = ?,`locationX` = ?,`locationY` = ?,`buildingsAddress` = ?,`buildingsPostalCode` = ?,`buildingsCounty` = ?,`buildingsMunicipality` = ?,`buildingsMunicipalDistrict` = ?,`buildingsYearConstruction` = ? WHERE `locationDataId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final LocationDataEntity entity) {
        statement.bindBlob(1, UUIDUtil.convertUUIDToByte(entity.getLocationDataId()));
        statement.bindBlob(2, UUIDUtil.convertUUIDToByte(entity.getReportId()));
        statement.bindLong(3, entity.getAreaIdentityType());
        if (entity.getAreaIdentity() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getAreaIdentity());
        }
        statement.bindDouble(5, entity.getLocationX());
        statement.bindDouble(6, entity.getLocationY());
        if (entity.getBuildingsAddress() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getBuildingsAddress());
        }
        if (entity.getBuildingsPostalCode() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getBuildingsPostalCode());
        }
        if (entity.getBuildingsCounty() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getBuildingsCounty());
        }
        if (entity.getBuildingsMunicipality() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getBuildingsMunicipality());
        }
        if (entity.getBuildingsMunicipalDistrict() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getBuildingsMunicipalDistrict());
        }
        if (entity.getBuildingsYearConstruction() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getBuildingsYearConstruction());
        }
        // Position 13 carries locationDataId for the WHERE clause.
        statement.bindBlob(13, UUIDUtil.convertUUIDToByte(entity.getLocationDataId()));
      }
    });
    this.__upsertionAdapterOfDangerDataEntity = new EntityUpsertionAdapter<DangerDataEntity>(new EntityInsertionAdapter<DangerDataEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Apart from the two UUIDs, all fifteen danger columns are nullable integers. Each is
        // bound with bindLong after a null test, so an unanswered field is stored as SQL NULL
        // rather than 0.
        return "INSERT INTO `danger_data_tbl` (`dangerDataId`,`reportId`,`topography`,`orientation`,`climate`,`riskPredictionIndex`,`tilt`,`forestFuel`,`dominantPlantSpecies`,`vegetationZone`,`propertyAccess`,`waterIntakePoints`,`buildingsDensity`,`electricalGasNetwork`,`areasFlammability`,`risksLaw`,`buildingsConstructionType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DangerDataEntity entity) {
        statement.bindBlob(1, UUIDUtil.convertUUIDToByte(entity.getDangerDataId()));
        statement.bindBlob(2, UUIDUtil.convertUUIDToByte(entity.getReportId()));
        // The null test must come before bindLong, because passing a null Integer would fail while
        // unboxing; the same pattern repeats for each field up to position 17.
        if (entity.getTopography() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getTopography());
        }
        if (entity.getOrientation() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getOrientation());
        }
        if (entity.getClimate() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getClimate());
        }
        if (entity.getRiskPredictionIndex() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getRiskPredictionIndex());
        }
        if (entity.getTilt() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getTilt());
        }
        if (entity.getForestFuel() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getForestFuel());
        }
        if (entity.getDominantPlantSpecies() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getDominantPlantSpecies());
        }
        if (entity.getVegetationZone() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getVegetationZone());
        }
        if (entity.getPropertyAccess() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getPropertyAccess());
        }
        // waterIntakePoints here is an integer column of danger_data_tbl; the measures table has a
        // text column with the same name, and the two are bound differently.
        if (entity.getWaterIntakePoints() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getWaterIntakePoints());
        }
        if (entity.getBuildingsDensity() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getBuildingsDensity());
        }
        if (entity.getElectricalGasNetwork() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getElectricalGasNetwork());
        }
        if (entity.getAreasFlammability() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.getAreasFlammability());
        }
        if (entity.getRisksLaw() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.getRisksLaw());
        }
        if (entity.getBuildingsConstructionType() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, entity.getBuildingsConstructionType());
        }
      }
    }, new EntityDeletionOrUpdateAdapter<DangerDataEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Seventeen assignment placeholders plus the WHERE key at position 18; the binder below
        // must keep that count or the key lands in the wrong slot.
        return "UPDATE `danger_data_tbl` SET `dangerDataId` = ?,`reportId` = ?,`topography` = ?,`orientation` = ?,`climate` = ?,`riskPredictionIndex` = ?,`tilt` = ?,`forestFuel` = ?,`dominantPlantSpecies` = ?,`vegetationZone` = ?,`propertyAccess` = ?,`waterIntakePoints` = ?,`buildingsDensity` = ?,`electricalGasNetwork` = ?,`areasFlammability` = ?,`risksLaw` = ?,`buildingsConstructionType` = ? WHERE `dangerDataId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DangerDataEntity entity) {
        statement.bindBlob(1, UUIDUtil.convertUUIDToByte(entity.getDangerDataId()));
        statement.bindBlob(2, UUIDUtil.convertUUIDToByte(entity.getReportId()));
        if (entity.getTopography() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getTopography());
        }
        if (entity.getOrientation() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getOrientation());
        }
        if (entity.getClimate() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getClimate());
        }
        if (entity.getRiskPredictionIndex() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getRiskPredictionIndex());
        }
        if (entity.getTilt() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getTilt());
        }
        if (entity.getForestFuel() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getForestFuel());
        }
        if (entity.getDominantPlantSpecies() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getDominantPlantSpecies());
        }
        if (entity.getVegetationZone() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getVegetationZone());
        }
        if (entity.getPropertyAccess() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getPropertyAccess());
        }
        if (entity.getWaterIntakePoints() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getWaterIntakePoints());
        }
        if (entity.getBuildingsDensity() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getBuildingsDensity());
        }
        if (entity.getElectricalGasNetwork() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getElectricalGasNetwork());
        }
        if (entity.getAreasFlammability() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.getAreasFlammability());
        }
        if (entity.getRisksLaw() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.getRisksLaw());
        }
        if (entity.getBuildingsConstructionType() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, entity.getBuildingsConstructionType());
        }
        // dangerDataId is bound a second time for the WHERE clause so the update touches only this
        // entity's row.
        statement.bindBlob(18, UUIDUtil.convertUUIDToByte(entity.getDangerDataId()));
      }
    });
    this.__upsertionAdapterOfMeasuresDataEntity = new EntityUpsertionAdapter<MeasuresDataEntity>(new EntityInsertionAdapter<MeasuresDataEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // After measuresDataId and reportId come thirty-three nullable text columns, thirty-five
        // placeholders in all. Each bind position below equals the column's place in this list,
        // and the fetch method reads them back by the same fixed indexes 0 to 34.
        return "INSERT INTO `measures_data_tbl` (`measuresDataId`,`reportId`,`accessRoadCleaning`,`ensuringAccessRoadCleaning`,`zone1Width`,`zone2Width`,`zone3Width`,`zone3TreesDistance`,`materialStorage`,`regularCleaning`,`evacuationPlanPreparation`,`frames`,`roof`,`gaps`,`adjacentVentsFrames`,`enclosure`,`otherInformation`,`waterSupplyInstallation`,`waterIntakePoints`,`waterExtension`,`portablePumpInstallation`,`waterSprinklerInstallation`,`waterSprinklerExtension`,`ensuringAccessRoadCleaningWidth4m`,`parkingSpaceProvision`,`roadAccessOf2Meters`,`fireResistanceIndex`,`fireReaction`,`buildingCladding`,`framesReplacement`,`framesCovering`,`fireRetardantPainting`,`eavesFraming`,`roofReplacement`,`additionalCladding`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final MeasuresDataEntity entity) {
        statement.bindBlob(1, UUIDUtil.convertUUIDToByte(entity.getMeasuresDataId()));
        statement.bindBlob(2, UUIDUtil.convertUUIDToByte(entity.getReportId()));
        // Every measures field is text; a null getter result is stored as SQL NULL and read back
        // as null.
        if (entity.getAccessRoadCleaning() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getAccessRoadCleaning());
        }
        if (entity.getEnsuringAccessRoadCleaning() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getEnsuringAccessRoadCleaning());
        }
        if (entity.getZone1Width() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getZone1Width());
        }
        if (entity.getZone2Width() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getZone2Width());
        }
        if (entity.getZone3Width() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getZone3Width());
        }
        if (entity.getZone3TreesDistance() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getZone3TreesDistance());
        }
        if (entity.getMaterialStorage() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getMaterialStorage());
        }
        if (entity.getRegularCleaning() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getRegularCleaning());
        }
        if (entity.getEvacuationPlanPreparation() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getEvacuationPlanPreparation());
        }
        if (entity.getFrames() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getFrames());
        }
        if (entity.getRoof() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getRoof());
        }
        if (entity.getGaps() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getGaps());
        }
        if (entity.getAdjacentVentsFrames() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getAdjacentVentsFrames());
        }
        if (entity.getEnclosure() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getEnclosure());
        }
        if (entity.getOtherInformation() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getOtherInformation());
        }
        if (entity.getWaterSupplyInstallation() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getWaterSupplyInstallation());
        }
        // In this table waterIntakePoints is text and is bound with bindString, unlike the integer
        // column of the same name in danger_data_tbl.
        if (entity.getWaterIntakePoints() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getWaterIntakePoints());
        }
        if (entity.getWaterExtension() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getWaterExtension());
        }
        if (entity.getPortablePumpInstallation() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getPortablePumpInstallation());
        }
        if (entity.getWaterSprinklerInstallation() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getWaterSprinklerInstallation());
        }
        if (entity.getWaterSprinklerExtension() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getWaterSprinklerExtension());
        }
        if (entity.getEnsuringAccessRoadCleaningWidth4m() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getEnsuringAccessRoadCleaningWidth4m());
        }
        if (entity.getParkingSpaceProvision() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getParkingSpaceProvision());
        }
        if (entity.getRoadAccessOf2Meters() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getRoadAccessOf2Meters());
        }
        if (entity.getFireResistanceIndex() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, entity.getFireResistanceIndex());
        }
        if (entity.getFireReaction() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.getFireReaction());
        }
        if (entity.getBuildingCladding() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, entity.getBuildingCladding());
        }
        if (entity.getFramesReplacement() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, entity.getFramesReplacement());
        }
        if (entity.getFramesCovering() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, entity.getFramesCovering());
        }
        if (entity.getFireRetardantPainting() == null) {
          statement.bindNull(32);
        } else {
          statement.bindString(32, entity.getFireRetardantPainting());
        }
        if (entity.getEavesFraming() == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, entity.getEavesFraming());
        }
        if (entity.getRoofReplacement() == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, entity.getRoofReplacement());
        }
        if (entity.getAdditionalCladding() == null) {
          statement.bindNull(35);
        } else {
          statement.bindString(35, entity.getAdditionalCladding());
        }
      }
    }, new EntityDeletionOrUpdateAdapter<MeasuresDataEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The update lists the same thirty-five columns, with the key again at position 36 for the
        // WHERE clause.
        return "UPDATE `measures_data_tbl` SET `measuresDataId` = ?,`reportId` = ?,`accessRoadCleaning` = ?,`ensuringAccessRoadCleaning` = ?,`zone1Width` = ?,`zone2Width` = ?,`zone3Width` = ?,`zone3TreesDistance` = ?,`materialStorage` = ?,`regularCleaning` = ?,`evacuationPlanPreparation` = ?,`frames` = ?,`roof` = ?,`gaps` = ?,`adjacentVentsFrames` = ?,`enclosure` = ?,`otherInformation` = ?,`waterSupplyInstallation` = ?,`waterIntakePoints` = ?,`waterExtension` = ?,`portablePumpInstallation` = ?,`waterSprinklerInstallation` = ?,`waterSprinklerExtension` = ?,`ensuringAccessRoadCleaningWidth4m` = ?,`parkingSpaceProvision` = ?,`roadAccessOf2Meters` = ?,`fireResistanceIndex` = ?,`fireReaction` = ?,`buildingCladding` = ?,`framesReplacement` = ?,`framesCovering` = ?,`fireRetardantPainting` = ?,`eavesFraming` = ?,`roofReplacement` = ?,`additionalCladding` = ? WHERE `measuresDataId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final MeasuresDataEntity entity) {
        statement.bindBlob(1, UUIDUtil.convertUUIDToByte(entity.getMeasuresDataId()));
        statement.bindBlob(2, UUIDUtil.convertUUIDToByte(entity.getReportId()));
        if (entity.getAccessRoadCleaning() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getAccessRoadCleaning());
        }
        if (entity.getEnsuringAccessRoadCleaning() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getEnsuringAccessRoadCleaning());
        }
        if (entity.getZone1Width() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getZone1Width());
        }
        if (entity.getZone2Width() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getZone2Width());
        }
        if (entity.getZone3Width() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getZone3Width());
        }
        if (entity.getZone3TreesDistance() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getZone3TreesDistance());
        }
        if (entity.getMaterialStorage() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getMaterialStorage());
        }
        if (entity.getRegularCleaning() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getRegularCleaning());
        }
        if (entity.getEvacuationPlanPreparation() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getEvacuationPlanPreparation());
        }
        if (entity.getFrames() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getFrames());
        }
        if (entity.getRoof() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getRoof());
        }
        if (entity.getGaps() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getGaps());
        }
        if (entity.getAdjacentVentsFrames() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getAdjacentVentsFrames());
        }
        if (entity.getEnclosure() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getEnclosure());
        }
        if (entity.getOtherInformation() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getOtherInformation());
        }
        if (entity.getWaterSupplyInstallation() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getWaterSupplyInstallation());
        }
        if (entity.getWaterIntakePoints() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getWaterIntakePoints());
        }
        if (entity.getWaterExtension() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getWaterExtension());
        }
        if (entity.getPortablePumpInstallation() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getPortablePumpInstallation());
        }
        if (entity.getWaterSprinklerInstallation() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getWaterSprinklerInstallation());
        }
        if (entity.getWaterSprinklerExtension() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getWaterSprinklerExtension());
        }
        if (entity.getEnsuringAccessRoadCleaningWidth4m() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getEnsuringAccessRoadCleaningWidth4m());
        }
        if (entity.getParkingSpaceProvision() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getParkingSpaceProvision());
        }
        if (entity.getRoadAccessOf2Meters() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getRoadAccessOf2Meters());
        }
        if (entity.getFireResistanceIndex() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, entity.getFireResistanceIndex());
        }
        if (entity.getFireReaction() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.getFireReaction());
        }
        if (entity.getBuildingCladding() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, entity.getBuildingCladding());
        }
        if (entity.getFramesReplacement() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, entity.getFramesReplacement());
        }
        if (entity.getFramesCovering() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, entity.getFramesCovering());
        }
        if (entity.getFireRetardantPainting() == null) {
          statement.bindNull(32);
        } else {
          statement.bindString(32, entity.getFireRetardantPainting());
        }
        if (entity.getEavesFraming() == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, entity.getEavesFraming());
        }
        if (entity.getRoofReplacement() == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, entity.getRoofReplacement());
        }
        if (entity.getAdditionalCladding() == null) {
          statement.bindNull(35);
        } else {
          statement.bindString(35, entity.getAdditionalCladding());
        }
        // Position 36 selects the row; every earlier position overwrites a column, nulls included.
        statement.bindBlob(36, UUIDUtil.convertUUIDToByte(entity.getMeasuresDataId()));
      }
    });
    this.__upsertionAdapterOfActionsDataEntity = new EntityUpsertionAdapter<ActionsDataEntity>(new EntityInsertionAdapter<ActionsDataEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The whole action list of a report is stored in one text column rather than in rows of
        // its own.
        return "INSERT INTO `actions_data_tbl` (`actionsDataId`,`reportId`,`actions`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ActionsDataEntity entity) {
        statement.bindBlob(1, UUIDUtil.convertUUIDToByte(entity.getActionsDataId()));
        statement.bindBlob(2, UUIDUtil.convertUUIDToByte(entity.getReportId()));
        // The shared converter turns the list into a single string; if it returns null, the column
        // is set to SQL NULL.
        final String _tmp = __actionsConverter.fromActionEntityItemList(entity.getActions());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
      }
    }, new EntityDeletionOrUpdateAdapter<ActionsDataEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Upserting replaces the stored string as a whole, so the list written last fully replaces
        // the earlier one.
        return "UPDATE `actions_data_tbl` SET `actionsDataId` = ?,`reportId` = ?,`actions` = ? WHERE `actionsDataId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ActionsDataEntity entity) {
        statement.bindBlob(1, UUIDUtil.convertUUIDToByte(entity.getActionsDataId()));
        statement.bindBlob(2, UUIDUtil.convertUUIDToByte(entity.getReportId()));
        // The update path converts the list again with the same converter, so insert and update
        // store the same form for the same list.
        final String _tmp = __actionsConverter.fromActionEntityItemList(entity.getActions());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        statement.bindBlob(4, UUIDUtil.convertUUIDToByte(entity.getActionsDataId()));
      }
    });
    this.__upsertionAdapterOfEngineersReportDataEntity = new EntityUpsertionAdapter<EngineersReportDataEntity>(new EntityInsertionAdapter<EngineersReportDataEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // One nullable text column holds the engineer's report for a given reportId.
        return "INSERT INTO `engineers_report_data_tbl` (`engineersReportDataId`,`reportId`,`engineersReport`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EngineersReportDataEntity entity) {
        statement.bindBlob(1, UUIDUtil.convertUUIDToByte(entity.getEngineersReportDataId()));
        statement.bindBlob(2, UUIDUtil.convertUUIDToByte(entity.getReportId()));
        if (entity.getEngineersReport() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getEngineersReport());
        }
      }
    }, new EntityDeletionOrUpdateAdapter<EngineersReportDataEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE `engineers_report_data_tbl` SET `engineersReportDataId` = ?,`reportId` = ?,`engineersReport` = ? WHERE `engineersReportDataId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EngineersReportDataEntity entity) {
        statement.bindBlob(1, UUIDUtil.convertUUIDToByte(entity.getEngineersReportDataId()));
        statement.bindBlob(2, UUIDUtil.convertUUIDToByte(entity.getReportId()));
        if (entity.getEngineersReport() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getEngineersReport());
        }
        statement.bindBlob(4, UUIDUtil.convertUUIDToByte(entity.getEngineersReportDataId()));
      }
    });
    this.__upsertionAdapterOfTechnicalReportDataEntity = new EntityUpsertionAdapter<TechnicalReportDataEntity>(new EntityInsertionAdapter<TechnicalReportDataEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The materialsNotes column is filled from getMaterialNotes; the fetch reads it back into
        // the constructor's fourth argument, so the column name and the property name differ by
        // one letter.
        return "INSERT INTO `technical_report_data_tbl` (`technicalReportDataId`,`reportId`,`dangerNotes`,`materialsNotes`,`surroundingAreaNotes`,`neighboringBuildingsNotes`,`otherImportantNotes`,`otherCommentsNotes`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TechnicalReportDataEntity entity) {
        statement.bindBlob(1, UUIDUtil.convertUUIDToByte(entity.getTechnicalReportDataId()));
        statement.bindBlob(2, UUIDUtil.convertUUIDToByte(entity.getReportId()));
        // Six note fields, positions 3 to 8, are each nullable text, stored as SQL NULL when
        // absent.
        if (entity.getDangerNotes() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDangerNotes());
        }
        if (entity.getMaterialNotes() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getMaterialNotes());
        }
        if (entity.getSurroundingAreaNotes() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getSurroundingAreaNotes());
        }
        if (entity.getNeighboringBuildingsNotes() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getNeighboringBuildingsNotes());
        }
        if (entity.getOtherImportantNotes() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getOtherImportantNotes());
        }
        if (entity.getOtherCommentsNotes() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getOtherCommentsNotes());
        }
      }
    }, new EntityDeletionOrUpdateAdapter<TechnicalReportDataEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The WHERE key at position 9 is technicalReportDataId; all eight columns, including
        // reportId, are rewritten.
        return "UPDATE `technical_report_data_tbl` SET `technicalReportDataId` = ?,`reportId` = ?,`dangerNotes` = ?,`materialsNotes` = ?,`surroundingAreaNotes` = ?,`neighboringBuildingsNotes` = ?,`otherImportantNotes` = ?,`otherCommentsNotes` = ? WHERE `technicalReportDataId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TechnicalReportDataEntity entity) {
        statement.bindBlob(1, UUIDUtil.convertUUIDToByte(entity.getTechnicalReportDataId()));
        statement.bindBlob(2, UUIDUtil.convertUUIDToByte(entity.getReportId()));
        if (entity.getDangerNotes() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDangerNotes());
        }
        if (entity.getMaterialNotes() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getMaterialNotes());
        }
        if (entity.getSurroundingAreaNotes() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getSurroundingAreaNotes());
        }
        if (entity.getNeighboringBuildingsNotes() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getNeighboringBuildingsNotes());
        }
        if (entity.getOtherImportantNotes() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getOtherImportantNotes());
        }
        if (entity.getOtherCommentsNotes() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getOtherCommentsNotes());
        }
        statement.bindBlob(9, UUIDUtil.convertUUIDToByte(entity.getTechnicalReportDataId()));
      }
    });
  }

  // As a Kotlin suspend function seen from Java, this takes a Continuation and returns Object.
  // CoroutinesRoom.execute with true runs the callable inside a Room transaction and resumes the
  // caller with Unit when the delete finishes.
  @Override
  public Object deleteLoginData(final LoginEntity loginData,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The explicit begin, mark-successful and end sequence means a delete that throws never
        // reaches setTransactionSuccessful, so endTransaction rolls the change back.
        __db.beginTransaction();
        try {
          __deletionAdapterOfLoginEntity.handle(loginData);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // endTransaction sits in finally so the transaction is closed on both success and
          // failure; leaving it open would block later work on the same connection.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Removes the report row matched by reportId. Only report_tbl is named in the SQL; any effect on
  // the per-report tables depends on their schema, not on this code.
  @Override
  public Object deleteReport(final ReportEntity report,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows removed, which is dropped here, so deleting a report
          // that is already gone completes normally.
          __deletionAdapterOfReportEntity.handle(report);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Stores the login row through the upsert adapter: a new loginDbId is inserted, and an existing
  // one has engineersDbId and rememberMe overwritten.
  @Override
  public Object storeLoginData(final LoginEntity loginData,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Upsert tries the insert first and falls back to the update on a unique-constraint
          // failure; the whole attempt runs in this transaction.
          __upsertionAdapterOfLoginEntity.upsert(loginData);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts or replaces the engineer row keyed by engineerId. Callers watching getEngineerUpdates
  // see a new emission once this transaction commits, because that Flow watches engineer_tbl.
  @Override
  public Object storeEngineer(final EngineerEntity engineer,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __upsertionAdapterOfEngineerEntity.upsert(engineer);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts or replaces the report row. Because getAllReports and getReportEntityFull both watch
  // report_tbl, a successful call makes both Flows rerun their queries.
  @Override
  public Object storeReport(final ReportEntity report,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __upsertionAdapterOfReportEntity.upsert(report);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts or replaces the customer part of a report; getReportEntityFull watches
  // customer_data_tbl, so an open Flow for that report emits again.
  @Override
  public Object storeCustomerData(final CustomerDataEntity customerData,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __upsertionAdapterOfCustomerDataEntity.upsert(customerData);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts or replaces the location part of a report, keyed by locationDataId and linked by
  // reportId.
  @Override
  public Object storeLocationData(final LocationDataEntity locationData,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __upsertionAdapterOfLocationDataEntity.upsert(locationData);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts or replaces the danger assessment part of a report; null fields are stored as NULL and
  // come back as null.
  @Override
  public Object storeDangerData(final DangerDataEntity dangerData,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __upsertionAdapterOfDangerDataEntity.upsert(dangerData);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts or replaces the measures part of a report. All thirty-three measure fields are written
  // on either path, so fields left null in the entity are cleared.
  @Override
  public Object storeMeasuresData(final MeasuresDataEntity measuresData,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __upsertionAdapterOfMeasuresDataEntity.upsert(measuresData);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Converts the action list to text through the shared converter and inserts or replaces the
  // single actions row for that actionsDataId.
  @Override
  public Object storeActionsData(final ActionsDataEntity actionsData,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __upsertionAdapterOfActionsDataEntity.upsert(actionsData);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts or replaces the engineer's report text for a report.
  @Override
  public Object storeEngineersReportData(final EngineersReportDataEntity engineersReportData,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __upsertionAdapterOfEngineersReportDataEntity.upsert(engineersReportData);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts or replaces the technical notes part of a report; the last write of any of these store
  // methods is what getReportEntityFull returns.
  @Override
  public Object storeTechnicalReportData(final TechnicalReportDataEntity technicalReportData,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __upsertionAdapterOfTechnicalReportDataEntity.upsert(technicalReportData);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Reads the login row, or null when the table is empty. The query has no WHERE and no ORDER BY,
  // so with several rows only the first one SQLite yields is returned.
  @Override
  public Object getLoginData(final Continuation<? super LoginEntity> $completion) {
    final String _sql = "SELECT * from login_tbl";
    // acquire takes the SQL and the number of arguments, here 0; the statement comes from Room's
    // pool and must be released once the single run is over.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cancellation signal is passed to execute so that cancelling the calling coroutine can
    // cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<LoginEntity>() {
      @Override
      @Nullable
      public LoginEntity call() throws Exception {
        // The read runs in a transaction like the writes, so it sees either all or none of a
        // concurrent write.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // getColumnIndexOrThrow fails fast if the table lacks a column, instead of silently
            // reading the wrong index.
            final int _cursorIndexOfMasterDbId = CursorUtil.getColumnIndexOrThrow(_cursor, "loginDbId");
            final int _cursorIndexOfEngineersDbId = CursorUtil.getColumnIndexOrThrow(_cursor, "engineersDbId");
            final int _cursorIndexOfRememberMe = CursorUtil.getColumnIndexOrThrow(_cursor, "rememberMe");
            final LoginEntity _result;
            // moveToFirst returns false when the cursor is empty, which is the only path that
            // yields null.
            if (_cursor.moveToFirst()) {
              final int _tmpMasterDbId;
              _tmpMasterDbId = _cursor.getInt(_cursorIndexOfMasterDbId);
              final int _tmpEngineersDbId;
              _tmpEngineersDbId = _cursor.getInt(_cursorIndexOfEngineersDbId);
              final boolean _tmpRememberMe;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfRememberMe);
              // Any nonzero value reads as true; for example a stored 1 or 2 both give rememberMe
              // true, and only 0 gives false.
              _tmpRememberMe = _tmp != 0;
              _result = new LoginEntity(_tmpMasterDbId,_tmpEngineersDbId,_tmpRememberMe);
            } else {
              _result = null;
            }
            // Marking the read successful before returning lets endTransaction commit instead of
            // rolling back, even though nothing was written.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed and the statement released on every path; this one-shot query
            // never runs again, so its statement can go back to the pool at once.
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns a Flow of all reports whose userId equals the given engineer UUID. The list is rebuilt
  // from scratch on each run; with no matching rows it is an empty list.
  @Override
  public Flow<List<ReportEntity>> getAllReports(final UUID engineersId) {
    final String _sql = "SELECT * from report_tbl WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The UUID is bound as its 16-byte blob, so a report matches only if its stored userId has
    // exactly those bytes, as written by storeReport.
    _statement.bindBlob(_argIndex, UUIDUtil.convertUUIDToByte(engineersId));
    // createFlow reruns the callable whenever report_tbl is invalidated, so inserts, updates and
    // deletes of any report cause a fresh list, even for other engineers' rows.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"report_tbl"}, new Callable<List<ReportEntity>>() {
      @Override
      @Nullable
      public List<ReportEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "reportId");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfReportTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "reportTitle");
            final int _cursorIndexOfReportFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "reportFinished");
            final int _cursorIndexOfReportLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "reportLocked");
            final int _cursorIndexOfReportTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "reportCreation");
            // The list is sized by the cursor's row count so adding rows never grows it; for three
            // matching reports the capacity is three.
            final List<ReportEntity> _result = new ArrayList<ReportEntity>(_cursor.getCount());
            // moveToNext starts before the first row, so the loop visits every row once and skips
            // entirely when there are none.
            while (_cursor.moveToNext()) {
              final ReportEntity _item;
              final UUID _tmpReportId;
              _tmpReportId = UUIDUtil.convertByteToUUID(_cursor.getBlob(_cursorIndexOfReportId));
              final UUID _tmpUserId;
              _tmpUserId = UUIDUtil.convertByteToUUID(_cursor.getBlob(_cursorIndexOfUserId));
              final String _tmpReportTitle;
              // reportTitle is the only nullable report column, so it alone goes through isNull.
              if (_cursor.isNull(_cursorIndexOfReportTitle)) {
                _tmpReportTitle = null;
              } else {
                _tmpReportTitle = _cursor.getString(_cursorIndexOfReportTitle);
              }
              final boolean _tmpReportFinished;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfReportFinished);
              _tmpReportFinished = _tmp != 0;
              final boolean _tmpReportLocked;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfReportLocked);
              _tmpReportLocked = _tmp_1 != 0;
              final long _tmpReportTimestamp;
              _tmpReportTimestamp = _cursor.getLong(_cursorIndexOfReportTimestamp);
              _item = new ReportEntity(_tmpReportId,_tmpUserId,_tmpReportTitle,_tmpReportFinished,_tmpReportLocked,_tmpReportTimestamp);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Only the cursor is closed here; the statement is kept because the Flow reruns this
            // callable with the same bound statement each time the table changes.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The statement is released only when the callable object is collected, since each Flow run
      // reuses it; releasing it after one run would leave later runs with a returned statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Looks up one engineer by the integer engineersDbId and resumes with the entity, or with null
  // when no row matches.
  @Override
  public Object getEngineerById(final int engineersDbId,
      final Continuation<? super EngineerEntity> $completion) {
    final String _sql = "SELECT * FROM engineer_tbl WHERE engineersDbId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is bound as a long at position 1, the only placeholder in the query.
    _statement.bindLong(_argIndex, engineersDbId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<EngineerEntity>() {
      @Override
      @Nullable
      public EngineerEntity call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfEngineerId = CursorUtil.getColumnIndexOrThrow(_cursor, "engineerId");
            final int _cursorIndexOfEngineersDbId = CursorUtil.getColumnIndexOrThrow(_cursor, "engineersDbId");
            final int _cursorIndexOfEngineersSessionDbId = CursorUtil.getColumnIndexOrThrow(_cursor, "engineersSessionDbId");
            final int _cursorIndexOfEngineersMessageToken = CursorUtil.getColumnIndexOrThrow(_cursor, "engineersMessageToken");
            final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
            final int _cursorIndexOfEngineersEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "engineersEmail");
            final int _cursorIndexOfEngineersUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "engineersUsername");
            final int _cursorIndexOfEngineersFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "engineersFirstName");
            final int _cursorIndexOfEngineersLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "engineersLastName");
            final int _cursorIndexOfEngineersRemainingReports = CursorUtil.getColumnIndexOrThrow(_cursor, "engineersRemainingReports");
            final int _cursorIndexOfEngineersFinishedReports = CursorUtil.getColumnIndexOrThrow(_cursor, "engineersFinishedReports");
            final int _cursorIndexOfEngineersUnfinishedReports = CursorUtil.getColumnIndexOrThrow(_cursor, "engineersUnfinishedReports");
            final EngineerEntity _result;
            // Only the first row is read; if several engineers shared an engineersDbId, the rest
            // would be ignored.
            if (_cursor.moveToFirst()) {
              final UUID _tmpEngineerId;
              // engineerId is a non-null blob converted straight back into a UUID, with no null
              // check.
              _tmpEngineerId = UUIDUtil.convertByteToUUID(_cursor.getBlob(_cursorIndexOfEngineerId));
              final int _tmpEngineersDbId;
              _tmpEngineersDbId = _cursor.getInt(_cursorIndexOfEngineersDbId);
              final String _tmpEngineersSessionDbId;
              if (_cursor.isNull(_cursorIndexOfEngineersSessionDbId)) {
                _tmpEngineersSessionDbId = null;
              } else {
                _tmpEngineersSessionDbId = _cursor.getString(_cursorIndexOfEngineersSessionDbId);
              }
              final String _tmpEngineersMessageToken;
              if (_cursor.isNull(_cursorIndexOfEngineersMessageToken)) {
                _tmpEngineersMessageToken = null;
              } else {
                _tmpEngineersMessageToken = _cursor.getString(_cursorIndexOfEngineersMessageToken);
              }
              final String _tmpAppVersion;
              if (_cursor.isNull(_cursorIndexOfAppVersion)) {
                _tmpAppVersion = null;
              } else {
                _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
              }
              final String _tmpEngineersEmail;
              if (_cursor.isNull(_cursorIndexOfEngineersEmail)) {
                _tmpEngineersEmail = null;
              } else {
                _tmpEngineersEmail = _cursor.getString(_cursorIndexOfEngineersEmail);
              }
              final String _tmpEngineersUsername;
              if (_cursor.isNull(_cursorIndexOfEngineersUsername)) {
                _tmpEngineersUsername = null;
              } else {
                _tmpEngineersUsername = _cursor.getString(_cursorIndexOfEngineersUsername);
              }
              final String _tmpEngineersFirstName;
              if (_cursor.isNull(_cursorIndexOfEngineersFirstName)) {
                _tmpEngineersFirstName = null;
              } else {
                _tmpEngineersFirstName = _cursor.getString(_cursorIndexOfEngineersFirstName);
              }
              final String _tmpEngineersLastName;
              if (_cursor.isNull(_cursorIndexOfEngineersLastName)) {
                _tmpEngineersLastName = null;
              } else {
                _tmpEngineersLastName = _cursor.getString(_cursorIndexOfEngineersLastName);
              }
              final int _tmpEngineersRemainingReports;
              _tmpEngineersRemainingReports = _cursor.getInt(_cursorIndexOfEngineersRemainingReports);
              final int _tmpEngineersFinishedReports;
              _tmpEngineersFinishedReports = _cursor.getInt(_cursorIndexOfEngineersFinishedReports);
              final int _tmpEngineersUnfinishedReports;
              _tmpEngineersUnfinishedReports = _cursor.getInt(_cursorIndexOfEngineersUnfinishedReports);
              // Arguments follow the column order of engineer_tbl; swapping two adjacent Strings
              // here would compile but store values in the wrong fields.
              _result = new EngineerEntity(_tmpEngineerId,_tmpEngineersDbId,_tmpEngineersSessionDbId,_tmpEngineersMessageToken,_tmpAppVersion,_tmpEngineersEmail,_tmpEngineersUsername,_tmpEngineersFirstName,_tmpEngineersLastName,_tmpEngineersRemainingReports,_tmpEngineersFinishedReports,_tmpEngineersUnfinishedReports);
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // This is a one-shot query, so the statement is released right after its only run,
            // alongside closing the cursor.
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns a Flow of the engineer with the given engineersDbId, emitting again each time
  // engineer_tbl changes. When no row matches, the Flow emits null rather than ending.
  @Override
  public Flow<EngineerEntity> getEngineerUpdates(final int engineersDbId) {
    final String _sql = "SELECT * FROM engineer_tbl WHERE engineersDbId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, engineersDbId);
    // Only engineer_tbl is watched; changes to reports or logins do not rerun this query.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"engineer_tbl"}, new Callable<EngineerEntity>() {
      @Override
      @Nullable
      public EngineerEntity call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfEngineerId = CursorUtil.getColumnIndexOrThrow(_cursor, "engineerId");
            final int _cursorIndexOfEngineersDbId = CursorUtil.getColumnIndexOrThrow(_cursor, "engineersDbId");
            final int _cursorIndexOfEngineersSessionDbId = CursorUtil.getColumnIndexOrThrow(_cursor, "engineersSessionDbId");
            final int _cursorIndexOfEngineersMessageToken = CursorUtil.getColumnIndexOrThrow(_cursor, "engineersMessageToken");
            final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
            final int _cursorIndexOfEngineersEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "engineersEmail");
            final int _cursorIndexOfEngineersUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "engineersUsername");
            final int _cursorIndexOfEngineersFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "engineersFirstName");
            final int _cursorIndexOfEngineersLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "engineersLastName");
            final int _cursorIndexOfEngineersRemainingReports = CursorUtil.getColumnIndexOrThrow(_cursor, "engineersRemainingReports");
            final int _cursorIndexOfEngineersFinishedReports = CursorUtil.getColumnIndexOrThrow(_cursor, "engineersFinishedReports");
            final int _cursorIndexOfEngineersUnfinishedReports = CursorUtil.getColumnIndexOrThrow(_cursor, "engineersUnfinishedReports");
            final EngineerEntity _result;
            // The same single-row read as getEngineerById; the two methods differ only in running
            // once or per table change.
            if (_cursor.moveToFirst()) {
              final UUID _tmpEngineerId;
              _tmpEngineerId = UUIDUtil.convertByteToUUID(_cursor.getBlob(_cursorIndexOfEngineerId));
              final int _tmpEngineersDbId;
              _tmpEngineersDbId = _cursor.getInt(_cursorIndexOfEngineersDbId);
              final String _tmpEngineersSessionDbId;
              if (_cursor.isNull(_cursorIndexOfEngineersSessionDbId)) {
                _tmpEngineersSessionDbId = null;
              } else {
                _tmpEngineersSessionDbId = _cursor.getString(_cursorIndexOfEngineersSessionDbId);
              }
              final String _tmpEngineersMessageToken;
              if (_cursor.isNull(_cursorIndexOfEngineersMessageToken)) {
                _tmpEngineersMessageToken = null;
              } else {
                _tmpEngineersMessageToken = _cursor.getString(_cursorIndexOfEngineersMessageToken);
              }
              final String _tmpAppVersion;
              if (_cursor.isNull(_cursorIndexOfAppVersion)) {
                _tmpAppVersion = null;
              } else {
                _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
              }
              final String _tmpEngineersEmail;
              if (_cursor.isNull(_cursorIndexOfEngineersEmail)) {
                _tmpEngineersEmail = null;
              } else {
                _tmpEngineersEmail = _cursor.getString(_cursorIndexOfEngineersEmail);
              }
              final String _tmpEngineersUsername;
              if (_cursor.isNull(_cursorIndexOfEngineersUsername)) {
                _tmpEngineersUsername = null;
              } else {
                _tmpEngineersUsername = _cursor.getString(_cursorIndexOfEngineersUsername);
              }
              final String _tmpEngineersFirstName;
              if (_cursor.isNull(_cursorIndexOfEngineersFirstName)) {
                _tmpEngineersFirstName = null;
              } else {
                _tmpEngineersFirstName = _cursor.getString(_cursorIndexOfEngineersFirstName);
              }
              final String _tmpEngineersLastName;
              if (_cursor.isNull(_cursorIndexOfEngineersLastName)) {
                _tmpEngineersLastName = null;
              } else {
                _tmpEngineersLastName = _cursor.getString(_cursorIndexOfEngineersLastName);
              }
              final int _tmpEngineersRemainingReports;
              _tmpEngineersRemainingReports = _cursor.getInt(_cursorIndexOfEngineersRemainingReports);
              final int _tmpEngineersFinishedReports;
              _tmpEngineersFinishedReports = _cursor.getInt(_cursorIndexOfEngineersFinishedReports);
              final int _tmpEngineersUnfinishedReports;
              _tmpEngineersUnfinishedReports = _cursor.getInt(_cursorIndexOfEngineersUnfinishedReports);
              _result = new EngineerEntity(_tmpEngineerId,_tmpEngineersDbId,_tmpEngineersSessionDbId,_tmpEngineersMessageToken,_tmpAppVersion,_tmpEngineersEmail,_tmpEngineersUsername,_tmpEngineersFirstName,_tmpEngineersLastName,_tmpEngineersRemainingReports,_tmpEngineersFinishedReports,_tmpEngineersUnfinishedReports);
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The statement must outlive this run for the Flow's later reruns, so only the cursor
            // is closed here.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Releases the shared statement once this callable is collected, after which the Flow cannot
      // run the query again.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns a Flow of one report together with its seven parts, or null when the report does not
  // exist. Each part is null when its table holds no row for that report.
  @Override
  public Flow<ReportEntityFull> getReportEntityFull(final UUID reportId) {
    // LIMIT 1 caps the parent query at one row, so at most one key reaches each relation map
    // below.
    final String _sql = "SELECT * FROM report_tbl WHERE reportId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindBlob(_argIndex, UUIDUtil.convertUUIDToByte(reportId));
    // The Flow watches report_tbl and all seven child tables, so any store method for a part of a
    // report reruns this whole load.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"customer_data_tbl",
        "location_data_tbl",
        "danger_data_tbl",
        "measures_data_tbl",
        "actions_data_tbl",
        "engineers_report_data_tbl",
        "technical_report_data_tbl",
        "report_tbl"}, new Callable<ReportEntityFull>() {
      @Override
      @Nullable
      public ReportEntityFull call() throws Exception {
        // The parent query and the seven relation queries share this one transaction, so they see
        // a single consistent state of the database.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "reportId");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfReportTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "reportTitle");
            final int _cursorIndexOfReportFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "reportFinished");
            final int _cursorIndexOfReportLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "reportLocked");
            final int _cursorIndexOfReportTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "reportCreation");
            // Relation maps are keyed by ByteBuffer because a byte array compares by identity,
            // while ByteBuffer.equals and hashCode compare the bytes themselves; two wraps of
            // equal blobs are equal keys.
            final ArrayMap<ByteBuffer, CustomerDataEntity> _collectionCustomersData = new ArrayMap<ByteBuffer, CustomerDataEntity>();
            final ArrayMap<ByteBuffer, LocationDataEntity> _collectionLocationData = new ArrayMap<ByteBuffer, LocationDataEntity>();
            final ArrayMap<ByteBuffer, DangerDataEntity> _collectionDangersData = new ArrayMap<ByteBuffer, DangerDataEntity>();
            final ArrayMap<ByteBuffer, MeasuresDataEntity> _collectionMeasuresData = new ArrayMap<ByteBuffer, MeasuresDataEntity>();
            final ArrayMap<ByteBuffer, ActionsDataEntity> _collectionActionsData = new ArrayMap<ByteBuffer, ActionsDataEntity>();
            final ArrayMap<ByteBuffer, EngineersReportDataEntity> _collectionEngineersReportData = new ArrayMap<ByteBuffer, EngineersReportDataEntity>();
            final ArrayMap<ByteBuffer, TechnicalReportDataEntity> _collectionTechnicalReportData = new ArrayMap<ByteBuffer, TechnicalReportDataEntity>();
            // First pass over the parent rows: each map gets the report's key with a null value,
            // which marks which reports the relation fetches should fill.
            while (_cursor.moveToNext()) {
              final ByteBuffer _tmpKey;
              // getBlob returns a fresh array, so each map gets its own key buffer; the fetch
              // later binds that buffer's full backing array as the IN argument.
              _tmpKey = ByteBuffer.wrap(_cursor.getBlob(_cursorIndexOfReportId));
              _collectionCustomersData.put(_tmpKey, null);
              final ByteBuffer _tmpKey_1;
              _tmpKey_1 = ByteBuffer.wrap(_cursor.getBlob(_cursorIndexOfReportId));
              _collectionLocationData.put(_tmpKey_1, null);
              final ByteBuffer _tmpKey_2;
              _tmpKey_2 = ByteBuffer.wrap(_cursor.getBlob(_cursorIndexOfReportId));
              _collectionDangersData.put(_tmpKey_2, null);
              final ByteBuffer _tmpKey_3;
              _tmpKey_3 = ByteBuffer.wrap(_cursor.getBlob(_cursorIndexOfReportId));
              _collectionMeasuresData.put(_tmpKey_3, null);
              final ByteBuffer _tmpKey_4;
              _tmpKey_4 = ByteBuffer.wrap(_cursor.getBlob(_cursorIndexOfReportId));
              _collectionActionsData.put(_tmpKey_4, null);
              final ByteBuffer _tmpKey_5;
              _tmpKey_5 = ByteBuffer.wrap(_cursor.getBlob(_cursorIndexOfReportId));
              _collectionEngineersReportData.put(_tmpKey_5, null);
              final ByteBuffer _tmpKey_6;
              _tmpKey_6 = ByteBuffer.wrap(_cursor.getBlob(_cursorIndexOfReportId));
              _collectionTechnicalReportData.put(_tmpKey_6, null);
            }
            // Rewinds the cursor to before the first row after the key-collecting pass, so the
            // parent row can be read again below.
            _cursor.moveToPosition(-1);
            // The seven fetches run in sequence and each replaces null values in its map with the
            // matching child row; a report with no row in a table keeps null there.
            __fetchRelationshipcustomerDataTblAscomGarsatixAssesstoolEntitiesReportsCustomerDataEntity(_collectionCustomersData);
            __fetchRelationshiplocationDataTblAscomGarsatixAssesstoolEntitiesReportsLocationDataEntity(_collectionLocationData);
            __fetchRelationshipdangerDataTblAscomGarsatixAssesstoolEntitiesReportsDangerDataEntity(_collectionDangersData);
            __fetchRelationshipmeasuresDataTblAscomGarsatixAssesstoolEntitiesReportsMeasuresDataEntity(_collectionMeasuresData);
            __fetchRelationshipactionsDataTblAscomGarsatixAssesstoolEntitiesReportsActionsDataEntity(_collectionActionsData);
            __fetchRelationshipengineersReportDataTblAscomGarsatixAssesstoolEntitiesReportsEngineersReportDataEntity(_collectionEngineersReportData);
            __fetchRelationshiptechnicalReportDataTblAscomGarsatixAssesstoolEntitiesReportsTechnicalReportDataEntity(_collectionTechnicalReportData);
            final ReportEntityFull _result;
            // Second pass over the parent row: with LIMIT 1 there is at most one, and an empty
            // cursor leads to a null result.
            if (_cursor.moveToFirst()) {
              final ReportEntity _tmpReport;
              final UUID _tmpReportId;
              _tmpReportId = UUIDUtil.convertByteToUUID(_cursor.getBlob(_cursorIndexOfReportId));
              final UUID _tmpUserId;
              _tmpUserId = UUIDUtil.convertByteToUUID(_cursor.getBlob(_cursorIndexOfUserId));
              final String _tmpReportTitle;
              if (_cursor.isNull(_cursorIndexOfReportTitle)) {
                _tmpReportTitle = null;
              } else {
                _tmpReportTitle = _cursor.getString(_cursorIndexOfReportTitle);
              }
              final boolean _tmpReportFinished;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfReportFinished);
              _tmpReportFinished = _tmp != 0;
              final boolean _tmpReportLocked;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfReportLocked);
              _tmpReportLocked = _tmp_1 != 0;
              final long _tmpReportTimestamp;
              _tmpReportTimestamp = _cursor.getLong(_cursorIndexOfReportTimestamp);
              _tmpReport = new ReportEntity(_tmpReportId,_tmpUserId,_tmpReportTitle,_tmpReportFinished,_tmpReportLocked,_tmpReportTimestamp);
              final CustomerDataEntity _tmpCustomersData;
              final ByteBuffer _tmpKey_7;
              // A fresh wrap of the same blob finds the entry put in the first pass, because
              // ByteBuffer lookups compare content rather than identity.
              _tmpKey_7 = ByteBuffer.wrap(_cursor.getBlob(_cursorIndexOfReportId));
              _tmpCustomersData = _collectionCustomersData.get(_tmpKey_7);
              final LocationDataEntity _tmpLocationData;
              final ByteBuffer _tmpKey_8;
              _tmpKey_8 = ByteBuffer.wrap(_cursor.getBlob(_cursorIndexOfReportId));
              _tmpLocationData = _collectionLocationData.get(_tmpKey_8);
              final DangerDataEntity _tmpDangersData;
              final ByteBuffer _tmpKey_9;
              _tmpKey_9 = ByteBuffer.wrap(_cursor.getBlob(_cursorIndexOfReportId));
              _tmpDangersData = _collectionDangersData.get(_tmpKey_9);
              final MeasuresDataEntity _tmpMeasuresData;
              final ByteBuffer _tmpKey_10;
              _tmpKey_10 = ByteBuffer.wrap(_cursor.getBlob(_cursorIndexOfReportId));
              _tmpMeasuresData = _collectionMeasuresData.get(_tmpKey_10);
              final ActionsDataEntity _tmpActionsData;
              final ByteBuffer _tmpKey_11;
              _tmpKey_11 = ByteBuffer.wrap(_cursor.getBlob(_cursorIndexOfReportId));
              _tmpActionsData = _collectionActionsData.get(_tmpKey_11);
              final EngineersReportDataEntity _tmpEngineersReportData;
              final ByteBuffer _tmpKey_12;
              _tmpKey_12 = ByteBuffer.wrap(_cursor.getBlob(_cursorIndexOfReportId));
              _tmpEngineersReportData = _collectionEngineersReportData.get(_tmpKey_12);
              final TechnicalReportDataEntity _tmpTechnicalReportData;
              final ByteBuffer _tmpKey_13;
              _tmpKey_13 = ByteBuffer.wrap(_cursor.getBlob(_cursorIndexOfReportId));
              _tmpTechnicalReportData = _collectionTechnicalReportData.get(_tmpKey_13);
              // The report and its seven parts are combined into one object; parts missing from
              // the database arrive as null.
              _result = new ReportEntityFull(_tmpReport,_tmpCustomersData,_tmpLocationData,_tmpDangersData,_tmpMeasuresData,_tmpActionsData,_tmpEngineersReportData,_tmpTechnicalReportData);
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Lists converter classes that would have to be supplied from outside; it is empty because the
  // only converter used here is created directly in a field.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills the map's values with customer rows whose reportId equals a key. Keys with no matching
  // row keep their null value, and the method runs inside the caller's transaction without opening
  // its own.
  private void __fetchRelationshipcustomerDataTblAscomGarsatixAssesstoolEntitiesReportsCustomerDataEntity(
      @NonNull final ArrayMap<ByteBuffer, CustomerDataEntity> _map) {
    // keySet is a live view of the map's keys; it is iterated while binding and stays unchanged
    // because values, not keys, are written later.
    final Set<ByteBuffer> __mapKeySet = _map.keySet();
    // With no keys there is nothing to match, so no query is built or run.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Maps over 999 keys are handed to RelationUtil.recursiveFetchArrayMap, which calls this
    // method back on smaller maps and merges the filled values into this one.
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        __fetchRelationshipcustomerDataTblAscomGarsatixAssesstoolEntitiesReportsCustomerDataEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Columns are named explicitly, in entity order, so the fixed cursor indexes 0 to 11 further
    // down line up with them without name lookups.
    _stringBuilder.append("SELECT `customerDataId`,`reportId`,`customersFirstName`,`customersLastName`,`customersFatherName`,`customersAddress`,`customersPhone`,`customersEmail`,`customersAfm`,`customersDoy`,`customersIdentity`,`customerInformed` FROM `customer_data_tbl` WHERE `reportId` IN (");
    final int _inputSize = __mapKeySet == null ? 1 : __mapKeySet.size();
    // Adds one placeholder per key; for three keys the SQL ends with IN (?,?,?), and the argument
    // count below is three.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The IN list is the only source of arguments, so the argument count equals the number of
    // placeholders.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (__mapKeySet == null) {
      _stmt.bindNull(_argIndex);
    } else {
      // Keys are bound in key-set order at positions 1, 2, 3 and so on, one blob per placeholder.
      for (ByteBuffer _item : __mapKeySet) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          // array() returns the buffer's whole backing array, which here is the full reportId blob
          // because the key wrapped that array as a whole.
          _stmt.bindBlob(_argIndex, _item.array());
        }
        _argIndex++;
      }
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The reportId column is located by name for matching; if it is absent the method returns
      // early and every value in the map stays null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "reportId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed indexes follow the column list in the SELECT above; adding or reordering a column
      // there requires shifting these numbers.
      final int _cursorIndexOfCustomerDataId = 0;
      final int _cursorIndexOfReportId = 1;
      final int _cursorIndexOfCustomersFirstName = 2;
      final int _cursorIndexOfCustomersLastName = 3;
      final int _cursorIndexOfCustomersFatherName = 4;
      final int _cursorIndexOfCustomersAddress = 5;
      final int _cursorIndexOfCustomersPhone = 6;
      final int _cursorIndexOfCustomersEmail = 7;
      final int _cursorIndexOfCustomersAfm = 8;
      final int _cursorIndexOfCustomersDoy = 9;
      final int _cursorIndexOfCustomersIdentity = 10;
      final int _cursorIndexOfCustomerInformed = 11;
      while (_cursor.moveToNext()) {
        final ByteBuffer _tmpKey;
        // Each child row's reportId is wrapped the same way as the map keys, so containsKey
        // compares bytes and finds the owning report.
        _tmpKey = ByteBuffer.wrap(_cursor.getBlob(_itemKeyIndex));
        // Rows whose reportId is not in the map are skipped; with an IN query this check mostly
        // guards against rows matched some other way.
        if (_map.containsKey(_tmpKey)) {
          final CustomerDataEntity _item_1;
          final UUID _tmpCustomerDataId;
          _tmpCustomerDataId = UUIDUtil.convertByteToUUID(_cursor.getBlob(_cursorIndexOfCustomerDataId));
          final UUID _tmpReportId;
          _tmpReportId = UUIDUtil.convertByteToUUID(_cursor.getBlob(_cursorIndexOfReportId));
          final String _tmpCustomersFirstName;
          if (_cursor.isNull(_cursorIndexOfCustomersFirstName)) {
            _tmpCustomersFirstName = null;
          } else {
            _tmpCustomersFirstName = _cursor.getString(_cursorIndexOfCustomersFirstName);
          }
          final String _tmpCustomersLastName;
          if (_cursor.isNull(_cursorIndexOfCustomersLastName)) {
            _tmpCustomersLastName = null;
          } else {
            _tmpCustomersLastName = _cursor.getString(_cursorIndexOfCustomersLastName);
          }
          final String _tmpCustomersFatherName;
          if (_cursor.isNull(_cursorIndexOfCustomersFatherName)) {
            _tmpCustomersFatherName = null;
          } else {
            _tmpCustomersFatherName = _cursor.getString(_cursorIndexOfCustomersFatherName);
          }
          final String _tmpCustomersAddress;
          if (_cursor.isNull(_cursorIndexOfCustomersAddress)) {
            _tmpCustomersAddress = null;
          } else {
            _tmpCustomersAddress = _cursor.getString(_cursorIndexOfCustomersAddress);
          }
          final String _tmpCustomersPhone;
          if (_cursor.isNull(_cursorIndexOfCustomersPhone)) {
            _tmpCustomersPhone = null;
          } else {
            _tmpCustomersPhone = _cursor.getString(_cursorIndexOfCustomersPhone);
          }
          final String _tmpCustomersEmail;
          if (_cursor.isNull(_cursorIndexOfCustomersEmail)) {
            _tmpCustomersEmail = null;
          } else {
            _tmpCustomersEmail = _cursor.getString(_cursorIndexOfCustomersEmail);
          }
          final String _tmpCustomersAfm;
          if (_cursor.isNull(_cursorIndexOfCustomersAfm)) {
            _tmpCustomersAfm = null;
          } else {
            _tmpCustomersAfm = _cursor.getString(_cursorIndexOfCustomersAfm);
          }
          final String _tmpCustomersDoy;
          if (_cursor.isNull(_cursorIndexOfCustomersDoy)) {
            _tmpCustomersDoy = null;
          } else {
            _tmpCustomersDoy = _cursor.getString(_cursorIndexOfCustomersDoy);
          }
          final String _tmpCustomersIdentity;
          if (_cursor.isNull(_cursorIndexOfCustomersIdentity)) {
            _tmpCustomersIdentity = null;
          } else {
            _tmpCustomersIdentity = _cursor.getString(_cursorIndexOfCustomersIdentity);
          }
          final boolean _tmpCustomerInformed;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfCustomerInformed);
          // customerInformed is stored as an integer; any nonzero value becomes true.
          _tmpCustomerInformed = _tmp != 0;
          _item_1 = new CustomerDataEntity(_tmpCustomerDataId,_tmpReportId,_tmpCustomersFirstName,_tmpCustomersLastName,_tmpCustomersFatherName,_tmpCustomersAddress,_tmpCustomersPhone,_tmpCustomersEmail,_tmpCustomersAfm,_tmpCustomersDoy,_tmpCustomersIdentity,_tmpCustomerInformed);
          // put replaces the null placeholder with the built entity; if two rows share a reportId,
          // the later row read replaces the earlier one.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills the map with location rows per reportId, using the same batching, binding and
  // null-keeping rules as the customer fetch.
  private void __fetchRelationshiplocationDataTblAscomGarsatixAssesstoolEntitiesReportsLocationDataEntity(
      @NonNull final ArrayMap<ByteBuffer, LocationDataEntity> _map) {
    final Set<ByteBuffer> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        __fetchRelationshiplocationDataTblAscomGarsatixAssesstoolEntitiesReportsLocationDataEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Twelve columns are selected in the order the LocationDataEntity constructor takes them,
    // matching fixed indexes 0 to 11.
    _stringBuilder.append("SELECT `locationDataId`,`reportId`,`areaIdentityType`,`areaIdentity`,`locationX`,`locationY`,`buildingsAddress`,`buildingsPostalCode`,`buildingsCounty`,`buildingsMunicipality`,`buildingsMunicipalDistrict`,`buildingsYearConstruction` FROM `location_data_tbl` WHERE `reportId` IN (");
    final int _inputSize = __mapKeySet == null ? 1 : __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (__mapKeySet == null) {
      _stmt.bindNull(_argIndex);
    } else {
      for (ByteBuffer _item : __mapKeySet) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindBlob(_argIndex, _item.array());
        }
        _argIndex++;
      }
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "reportId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfLocationDataId = 0;
      final int _cursorIndexOfReportId = 1;
      final int _cursorIndexOfAreaIdentityType = 2;
      final int _cursorIndexOfAreaIdentity = 3;
      final int _cursorIndexOfLocationX = 4;
      final int _cursorIndexOfLocationY = 5;
      final int _cursorIndexOfBuildingsAddress = 6;
      final int _cursorIndexOfBuildingsPostalCode = 7;
      final int _cursorIndexOfBuildingsCounty = 8;
      final int _cursorIndexOfBuildingsMunicipality = 9;
      final int _cursorIndexOfBuildingsMunicipalDistrict = 10;
      final int _cursorIndexOfBuildingsYearConstruction = 11;
      while (_cursor.moveToNext()) {
        final ByteBuffer _tmpKey;
        _tmpKey = ByteBuffer.wrap(_cursor.getBlob(_itemKeyIndex));
        if (_map.containsKey(_tmpKey)) {
          final LocationDataEntity _item_1;
          final UUID _tmpLocationDataId;
          _tmpLocationDataId = UUIDUtil.convertByteToUUID(_cursor.getBlob(_cursorIndexOfLocationDataId));
          final UUID _tmpReportId;
          _tmpReportId = UUIDUtil.convertByteToUUID(_cursor.getBlob(_cursorIndexOfReportId));
          final int _tmpAreaIdentityType;
          // areaIdentityType has no null branch, so a NULL in the column would read as 0 through
          // getInt.
          _tmpAreaIdentityType = _cursor.getInt(_cursorIndexOfAreaIdentityType);
          final String _tmpAreaIdentity;
          if (_cursor.isNull(_cursorIndexOfAreaIdentity)) {
            _tmpAreaIdentity = null;
          } else {
            _tmpAreaIdentity = _cursor.getString(_cursorIndexOfAreaIdentity);
          }
          final double _tmpLocationX;
          // Both coordinates are read with getDouble, matching the bindDouble calls in the
          // location adapters.
          _tmpLocationX = _cursor.getDouble(_cursorIndexOfLocationX);
          final double _tmpLocationY;
          _tmpLocationY = _cursor.getDouble(_cursorIndexOfLocationY);
          final String _tmpBuildingsAddress;
          if (_cursor.isNull(_cursorIndexOfBuildingsAddress)) {
            _tmpBuildingsAddress = null;
          } else {
            _tmpBuildingsAddress = _cursor.getString(_cursorIndexOfBuildingsAddress);
          }
          // Postal code and construction year are nullable Integers: isNull decides between null
          // and a boxed getInt value.
          final Integer _tmpBuildingsPostalCode;
          if (_cursor.isNull(_cursorIndexOfBuildingsPostalCode)) {
            _tmpBuildingsPostalCode = null;
          } else {
            _tmpBuildingsPostalCode = _cursor.getInt(_cursorIndexOfBuildingsPostalCode);
          }
          final String _tmpBuildingsCounty;
          if (_cursor.isNull(_cursorIndexOfBuildingsCounty)) {
            _tmpBuildingsCounty = null;
          } else {
            _tmpBuildingsCounty = _cursor.getString(_cursorIndexOfBuildingsCounty);
          }
          final String _tmpBuildingsMunicipality;
          if (_cursor.isNull(_cursorIndexOfBuildingsMunicipality)) {
            _tmpBuildingsMunicipality = null;
          } else {
            _tmpBuildingsMunicipality = _cursor.getString(_cursorIndexOfBuildingsMunicipality);
          }
          final String _tmpBuildingsMunicipalDistrict;
          if (_cursor.isNull(_cursorIndexOfBuildingsMunicipalDistrict)) {
            _tmpBuildingsMunicipalDistrict = null;
          } else {
            _tmpBuildingsMunicipalDistrict = _cursor.getString(_cursorIndexOfBuildingsMunicipalDistrict);
          }
          final Integer _tmpBuildingsYearConstruction;
          if (_cursor.isNull(_cursorIndexOfBuildingsYearConstruction)) {
            _tmpBuildingsYearConstruction = null;
          } else {
            _tmpBuildingsYearConstruction = _cursor.getInt(_cursorIndexOfBuildingsYearConstruction);
          }
          _item_1 = new LocationDataEntity(_tmpLocationDataId,_tmpReportId,_tmpAreaIdentityType,_tmpAreaIdentity,_tmpLocationX,_tmpLocationY,_tmpBuildingsAddress,_tmpBuildingsPostalCode,_tmpBuildingsCounty,_tmpBuildingsMunicipality,_tmpBuildingsMunicipalDistrict,_tmpBuildingsYearConstruction);
          // Replaces the placeholder for this report with its location row.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills the map with danger rows per reportId; every one of the fifteen assessment fields is
  // read as a nullable Integer.
  private void __fetchRelationshipdangerDataTblAscomGarsatixAssesstoolEntitiesReportsDangerDataEntity(
      @NonNull final ArrayMap<ByteBuffer, DangerDataEntity> _map) {
    final Set<ByteBuffer> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        __fetchRelationshipdangerDataTblAscomGarsatixAssesstoolEntitiesReportsDangerDataEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The seventeen columns are listed in the danger entity's constructor order, matching the
    // fixed indexes 0 to 16 below.
    _stringBuilder.append("SELECT `dangerDataId`,`reportId`,`topography`,`orientation`,`climate`,`riskPredictionIndex`,`tilt`,`forestFuel`,`dominantPlantSpecies`,`vegetationZone`,`propertyAccess`,`waterIntakePoints`,`buildingsDensity`,`electricalGasNetwork`,`areasFlammability`,`risksLaw`,`buildingsConstructionType` FROM `danger_data_tbl` WHERE `reportId` IN (");
    final int _inputSize = __mapKeySet == null ? 1 : __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (__mapKeySet == null) {
      _stmt.bindNull(_argIndex);
    } else {
      for (ByteBuffer _item : __mapKeySet) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindBlob(_argIndex, _item.array());
        }
        _argIndex++;
      }
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "reportId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfDangerDataId = 0;
      final int _cursorIndexOfReportId = 1;
      final int _cursorIndexOfTopography = 2;
      final int _cursorIndexOfOrientation = 3;
      final int _cursorIndexOfClimate = 4;
      final int _cursorIndexOfRiskPredictionIndex = 5;
      final int _cursorIndexOfTilt = 6;
      final int _cursorIndexOfForestFuel = 7;
      final int _cursorIndexOfDominantPlantSpecies = 8;
      final int _cursorIndexOfVegetationZone = 9;
      final int _cursorIndexOfPropertyAccess = 10;
      final int _cursorIndexOfWaterIntakePoints = 11;
      final int _cursorIndexOfBuildingsDensity = 12;
      final int _cursorIndexOfElectricalGasNetwork = 13;
      final int _cursorIndexOfAreasFlammability = 14;
      final int _cursorIndexOfRisksLaw = 15;
      final int _cursorIndexOfBuildingsConstructionType = 16;
      while (_cursor.moveToNext()) {
        final ByteBuffer _tmpKey;
        _tmpKey = ByteBuffer.wrap(_cursor.getBlob(_itemKeyIndex));
        if (_map.containsKey(_tmpKey)) {
          final DangerDataEntity _item_1;
          final UUID _tmpDangerDataId;
          _tmpDangerDataId = UUIDUtil.convertByteToUUID(_cursor.getBlob(_cursorIndexOfDangerDataId));
          final UUID _tmpReportId;
          _tmpReportId = UUIDUtil.convertByteToUUID(_cursor.getBlob(_cursorIndexOfReportId));
          final Integer _tmpTopography;
          // Each field checks isNull first, so a stored NULL stays null instead of turning into 0
          // through getInt.
          if (_cursor.isNull(_cursorIndexOfTopography)) {
            _tmpTopography = null;
          } else {
            _tmpTopography = _cursor.getInt(_cursorIndexOfTopography);
          }
          final Integer _tmpOrientation;
          if (_cursor.isNull(_cursorIndexOfOrientation)) {
            _tmpOrientation = null;
          } else {
            _tmpOrientation = _cursor.getInt(_cursorIndexOfOrientation);
          }
          final Integer _tmpClimate;
          if (_cursor.isNull(_cursorIndexOfClimate)) {
            _tmpClimate = null;
          } else {
            _tmpClimate = _cursor.getInt(_cursorIndexOfClimate);
          }
          final Integer _tmpRiskPredictionIndex;
          if (_cursor.isNull(_cursorIndexOfRiskPredictionIndex)) {
            _tmpRiskPredictionIndex = null;
          } else {
            _tmpRiskPredictionIndex = _cursor.getInt(_cursorIndexOfRiskPredictionIndex);
          }
          final Integer _tmpTilt;
          if (_cursor.isNull(_cursorIndexOfTilt)) {
            _tmpTilt = null;
          } else {
            _tmpTilt = _cursor.getInt(_cursorIndexOfTilt);
          }
          final Integer _tmpForestFuel;
          if (_cursor.isNull(_cursorIndexOfForestFuel)) {
            _tmpForestFuel = null;
          } else {
            _tmpForestFuel = _cursor.getInt(_cursorIndexOfForestFuel);
          }
          final Integer _tmpDominantPlantSpecies;
          if (_cursor.isNull(_cursorIndexOfDominantPlantSpecies)) {
            _tmpDominantPlantSpecies = null;
          } else {
            _tmpDominantPlantSpecies = _cursor.getInt(_cursorIndexOfDominantPlantSpecies);
          }
          final Integer _tmpVegetationZone;
          if (_cursor.isNull(_cursorIndexOfVegetationZone)) {
            _tmpVegetationZone = null;
          } else {
            _tmpVegetationZone = _cursor.getInt(_cursorIndexOfVegetationZone);
          }
          final Integer _tmpPropertyAccess;
          if (_cursor.isNull(_cursorIndexOfPropertyAccess)) {
            _tmpPropertyAccess = null;
          } else {
            _tmpPropertyAccess = _cursor.getInt(_cursorIndexOfPropertyAccess);
          }
          final Integer _tmpWaterIntakePoints;
          if (_cursor.isNull(_cursorIndexOfWaterIntakePoints)) {
            _tmpWaterIntakePoints = null;
          } else {
            _tmpWaterIntakePoints = _cursor.getInt(_cursorIndexOfWaterIntakePoints);
          }
          final Integer _tmpBuildingsDensity;
          if (_cursor.isNull(_cursorIndexOfBuildingsDensity)) {
            _tmpBuildingsDensity = null;
          } else {
            _tmpBuildingsDensity = _cursor.getInt(_cursorIndexOfBuildingsDensity);
          }
          final Integer _tmpElectricalGasNetwork;
          if (_cursor.isNull(_cursorIndexOfElectricalGasNetwork)) {
            _tmpElectricalGasNetwork = null;
          } else {
            _tmpElectricalGasNetwork = _cursor.getInt(_cursorIndexOfElectricalGasNetwork);
          }
          final Integer _tmpAreasFlammability;
          if (_cursor.isNull(_cursorIndexOfAreasFlammability)) {
            _tmpAreasFlammability = null;
          } else {
            _tmpAreasFlammability = _cursor.getInt(_cursorIndexOfAreasFlammability);
          }
          final Integer _tmpRisksLaw;
          if (_cursor.isNull(_cursorIndexOfRisksLaw)) {
            _tmpRisksLaw = null;
          } else {
            _tmpRisksLaw = _cursor.getInt(_cursorIndexOfRisksLaw);
          }
          final Integer _tmpBuildingsConstructionType;
          if (_cursor.isNull(_cursorIndexOfBuildingsConstructionType)) {
            _tmpBuildingsConstructionType = null;
          } else {
            _tmpBuildingsConstructionType = _cursor.getInt(_cursorIndexOfBuildingsConstructionType);
          }
          _item_1 = new DangerDataEntity(_tmpDangerDataId,_tmpReportId,_tmpTopography,_tmpOrientation,_tmpClimate,_tmpRiskPredictionIndex,_tmpTilt,_tmpForestFuel,_tmpDominantPlantSpecies,_tmpVegetationZone,_tmpPropertyAccess,_tmpWaterIntakePoints,_tmpBuildingsDensity,_tmpElectricalGasNetwork,_tmpAreasFlammability,_tmpRisksLaw,_tmpBuildingsConstructionType);
          // Stores the built danger entity under the report's key, replacing the null placeholder.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills the map with measures rows per reportId; all thirty-three measure fields are read as
  // nullable text.
  private void __fetchRelationshipmeasuresDataTblAscomGarsatixAssesstoolEntitiesReportsMeasuresDataEntity(
      @NonNull final ArrayMap<ByteBuffer, MeasuresDataEntity> _map) {
    final Set<ByteBuffer> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        __fetchRelationshipmeasuresDataTblAscomGarsatixAssesstoolEntitiesReportsMeasuresDataEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Thirty-five columns are selected, in the order used by the measures adapters, so the fixed
    // indexes 0 to 34 below match them one for one.
    _stringBuilder.append("SELECT `measuresDataId`,`reportId`,`accessRoadCleaning`,`ensuringAccessRoadCleaning`,`zone1Width`,`zone2Width`,`zone3Width`,`zone3TreesDistance`,`materialStorage`,`regularCleaning`,`evacuationPlanPreparation`,`frames`,`roof`,`gaps`,`adjacentVentsFrames`,`enclosure`,`otherInformation`,`waterSupplyInstallation`,`waterIntakePoints`,`waterExtension`,`portablePumpInstallation`,`waterSprinklerInstallation`,`waterSprinklerExtension`,`ensuringAccessRoadCleaningWidth4m`,`parkingSpaceProvision`,`roadAccessOf2Meters`,`fireResistanceIndex`,`fireReaction`,`buildingCladding`,`framesReplacement`,`framesCovering`,`fireRetardantPainting`,`eavesFraming`,`roofReplacement`,`additionalCladding` FROM `measures_data_tbl` WHERE `reportId` IN (");
    final int _inputSize = __mapKeySet == null ? 1 : __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (__mapKeySet == null) {
      _stmt.bindNull(_argIndex);
    } else {
      for (ByteBuffer _item : __mapKeySet) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindBlob(_argIndex, _item.array());
        }
        _argIndex++;
      }
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "reportId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These indexes must stay in step with both the SELECT list above and the MeasuresDataEntity
      // constructor argument order.
      final int _cursorIndexOfMeasuresDataId = 0;
      final int _cursorIndexOfReportId = 1;
      final int _cursorIndexOfAccessRoadCleaning = 2;
      final int _cursorIndexOfEnsuringAccessRoadCleaning = 3;
      final int _cursorIndexOfZone1Width = 4;
      final int _cursorIndexOfZone2Width = 5;
      final int _cursorIndexOfZone3Width = 6;
      final int _cursorIndexOfZone3TreesDistance = 7;
      final int _cursorIndexOfMaterialStorage = 8;
      final int _cursorIndexOfRegularCleaning = 9;
      final int _cursorIndexOfEvacuationPlanPreparation = 10;
      final int _cursorIndexOfFrames = 11;
      final int _cursorIndexOfRoof = 12;
      final int _cursorIndexOfGaps = 13;
      final int _cursorIndexOfAdjacentVentsFrames = 14;
      final int _cursorIndexOfEnclosure = 15;
      final int _cursorIndexOfOtherInformation = 16;
      final int _cursorIndexOfWaterSupplyInstallation = 17;
      final int _cursorIndexOfWaterIntakePoints = 18;
      final int _cursorIndexOfWaterExtension = 19;
      final int _cursorIndexOfPortablePumpInstallation = 20;
      final int _cursorIndexOfWaterSprinklerInstallation = 21;
      final int _cursorIndexOfWaterSprinklerExtension = 22;
      final int _cursorIndexOfEnsuringAccessRoadCleaningWidth4m = 23;
      final int _cursorIndexOfParkingSpaceProvision = 24;
      final int _cursorIndexOfRoadAccessOf2Meters = 25;
      final int _cursorIndexOfFireResistanceIndex = 26;
      final int _cursorIndexOfFireReaction = 27;
      final int _cursorIndexOfBuildingCladding = 28;
      final int _cursorIndexOfFramesReplacement = 29;
      final int _cursorIndexOfFramesCovering = 30;
      final int _cursorIndexOfFireRetardantPainting = 31;
      final int _cursorIndexOfEavesFraming = 32;
      final int _cursorIndexOfRoofReplacement = 33;
      final int _cursorIndexOfAdditionalCladding = 34;
      while (_cursor.moveToNext()) {
        final ByteBuffer _tmpKey;
        _tmpKey = ByteBuffer.wrap(_cursor.getBlob(_itemKeyIndex));
        if (_map.containsKey(_tmpKey)) {
          final MeasuresDataEntity _item_1;
          final UUID _tmpMeasuresDataId;
          _tmpMeasuresDataId = UUIDUtil.convertByteToUUID(_cursor.getBlob(_cursorIndexOfMeasuresDataId));
          final UUID _tmpReportId;
          _tmpReportId = UUIDUtil.convertByteToUUID(_cursor.getBlob(_cursorIndexOfReportId));
          final String _tmpAccessRoadCleaning;
          if (_cursor.isNull(_cursorIndexOfAccessRoadCleaning)) {
            _tmpAccessRoadCleaning = null;
          } else {
            _tmpAccessRoadCleaning = _cursor.getString(_cursorIndexOfAccessRoadCleaning);
          }
          final String _tmpEnsuringAccessRoadCleaning;
          if (_cursor.isNull(_cursorIndexOfEnsuringAccessRoadCleaning)) {
            _tmpEnsuringAccessRoadCleaning = null;
          } else {
            _tmpEnsuringAccessRoadCleaning = _cursor.getString(_cursorIndexOfEnsuringAccessRoadCleaning);
          }
          final String _tmpZone1Width;
          if (_cursor.isNull(_cursorIndexOfZone1Width)) {
            _tmpZone1Width = null;
          } else {
            _tmpZone1Width = _cursor.getString(_cursorIndexOfZone1Width);
          }
          final String _tmpZone2Width;
          if (_cursor.isNull(_cursorIndexOfZone2Width)) {
            _tmpZone2Width = null;
          } else {
            _tmpZone2Width = _cursor.getString(_cursorIndexOfZone2Width);
          }
          final String _tmpZone3Width;
          if (_cursor.isNull(_cursorIndexOfZone3Width)) {
            _tmpZone3Width = null;
          } else {
            _tmpZone3Width = _cursor.getString(_cursorIndexOfZone3Width);
          }
          final String _tmpZone3TreesDistance;
          if (_cursor.isNull(_cursorIndexOfZone3TreesDistance)) {
            _tmpZone3TreesDistance = null;
          } else {
            _tmpZone3TreesDistance = _cursor.getString(_cursorIndexOfZone3TreesDistance);
          }
          final String _tmpMaterialStorage;
          if (_cursor.isNull(_cursorIndexOfMaterialStorage)) {
            _tmpMaterialStorage = null;
          } else {
            _tmpMaterialStorage = _cursor.getString(_cursorIndexOfMaterialStorage);
          }
          final String _tmpRegularCleaning;
          if (_cursor.isNull(_cursorIndexOfRegularCleaning)) {
            _tmpRegularCleaning = null;
          } else {
            _tmpRegularCleaning = _cursor.getString(_cursorIndexOfRegularCleaning);
          }
          final String _tmpEvacuationPlanPreparation;
          if (_cursor.isNull(_cursorIndexOfEvacuationPlanPreparation)) {
            _tmpEvacuationPlanPreparation = null;
          } else {
            _tmpEvacuationPlanPreparation = _cursor.getString(_cursorIndexOfEvacuationPlanPreparation);
          }
          final String _tmpFrames;
          if (_cursor.isNull(_cursorIndexOfFrames)) {
            _tmpFrames = null;
          } else {
            _tmpFrames = _cursor.getString(_cursorIndexOfFrames);
          }
          final String _tmpRoof;
          if (_cursor.isNull(_cursorIndexOfRoof)) {
            _tmpRoof = null;
          } else {
            _tmpRoof = _cursor.getString(_cursorIndexOfRoof);
          }
          final String _tmpGaps;
          if (_cursor.isNull(_cursorIndexOfGaps)) {
            _tmpGaps = null;
          } else {
            _tmpGaps = _cursor.getString(_cursorIndexOfGaps);
          }
          final String _tmpAdjacentVentsFrames;
          if (_cursor.isNull(_cursorIndexOfAdjacentVentsFrames)) {
            _tmpAdjacentVentsFrames = null;
          } else {
            _tmpAdjacentVentsFrames = _cursor.getString(_cursorIndexOfAdjacentVentsFrames);
          }
          final String _tmpEnclosure;
          if (_cursor.isNull(_cursorIndexOfEnclosure)) {
            _tmpEnclosure = null;
          } else {
            _tmpEnclosure = _cursor.getString(_cursorIndexOfEnclosure);
          }
          final String _tmpOtherInformation;
          if (_cursor.isNull(_cursorIndexOfOtherInformation)) {
            _tmpOtherInformation = null;
          } else {
            _tmpOtherInformation = _cursor.getString(_cursorIndexOfOtherInformation);
          }
          final String _tmpWaterSupplyInstallation;
          if (_cursor.isNull(_cursorIndexOfWaterSupplyInstallation)) {
            _tmpWaterSupplyInstallation = null;
          } else {
            _tmpWaterSupplyInstallation = _cursor.getString(_cursorIndexOfWaterSupplyInstallation);
          }
          // In this table waterIntakePoints is text and is read with getString, unlike the integer
          // column of the same name in danger_data_tbl.
          final String _tmpWaterIntakePoints;
          if (_cursor.isNull(_cursorIndexOfWaterIntakePoints)) {
            _tmpWaterIntakePoints = null;
          } else {
            _tmpWaterIntakePoints = _cursor.getString(_cursorIndexOfWaterIntakePoints);
          }
          final String _tmpWaterExtension;
          if (_cursor.isNull(_cursorIndexOfWaterExtension)) {
            _tmpWaterExtension = null;
          } else {
            _tmpWaterExtension = _cursor.getString(_cursorIndexOfWaterExtension);
          }
          final String _tmpPortablePumpInstallation;
          if (_cursor.isNull(_cursorIndexOfPortablePumpInstallation)) {
            _tmpPortablePumpInstallation = null;
          } else {
            _tmpPortablePumpInstallation = _cursor.getString(_cursorIndexOfPortablePumpInstallation);
          }
          final String _tmpWaterSprinklerInstallation;
          if (_cursor.isNull(_cursorIndexOfWaterSprinklerInstallation)) {
            _tmpWaterSprinklerInstallation = null;
          } else {
            _tmpWaterSprinklerInstallation = _cursor.getString(_cursorIndexOfWaterSprinklerInstallation);
          }
          final String _tmpWaterSprinklerExtension;
          if (_cursor.isNull(_cursorIndexOfWaterSprinklerExtension)) {
            _tmpWaterSprinklerExtension = null;
          } else {
            _tmpWaterSprinklerExtension = _cursor.getString(_cursorIndexOfWaterSprinklerExtension);
          }
          final String _tmpEnsuringAccessRoadCleaningWidth4m;
          if (_cursor.isNull(_cursorIndexOfEnsuringAccessRoadCleaningWidth4m)) {
            _tmpEnsuringAccessRoadCleaningWidth4m = null;
          } else {
            _tmpEnsuringAccessRoadCleaningWidth4m = _cursor.getString(_cursorIndexOfEnsuringAccessRoadCleaningWidth4m);
          }
          final String _tmpParkingSpaceProvision;
          if (_cursor.isNull(_cursorIndexOfParkingSpaceProvision)) {
            _tmpParkingSpaceProvision = null;
          } else {
            _tmpParkingSpaceProvision = _cursor.getString(_cursorIndexOfParkingSpaceProvision);
          }
          final String _tmpRoadAccessOf2Meters;
          if (_cursor.isNull(_cursorIndexOfRoadAccessOf2Meters)) {
            _tmpRoadAccessOf2Meters = null;
          } else {
            _tmpRoadAccessOf2Meters = _cursor.getString(_cursorIndexOfRoadAccessOf2Meters);
          }
          final String _tmpFireResistanceIndex;
          if (_cursor.isNull(_cursorIndexOfFireResistanceIndex)) {
            _tmpFireResistanceIndex = null;
          } else {
            _tmpFireResistanceIndex = _cursor.getString(_cursorIndexOfFireResistanceIndex);
          }
          final String _tmpFireReaction;
          if (_cursor.isNull(_cursorIndexOfFireReaction)) {
            _tmpFireReaction = null;
          } else {
            _tmpFireReaction = _cursor.getString(_cursorIndexOfFireReaction);
          }
          final String _tmpBuildingCladding;
          if (_cursor.isNull(_cursorIndexOfBuildingCladding)) {
            _tmpBuildingCladding = null;
          } else {
            _tmpBuildingCladding = _cursor.getString(_cursorIndexOfBuildingCladding);
          }
          final String _tmpFramesReplacement;
          if (_cursor.isNull(_cursorIndexOfFramesReplacement)) {
            _tmpFramesReplacement = null;
          } else {
            _tmpFramesReplacement = _cursor.getString(_cursorIndexOfFramesReplacement);
          }
          final String _tmpFramesCovering;
          if (_cursor.isNull(_cursorIndexOfFramesCovering)) {
            _tmpFramesCovering = null;
          } else {
            _tmpFramesCovering = _cursor.getString(_cursorIndexOfFramesCovering);
          }
          final String _tmpFireRetardantPainting;
          if (_cursor.isNull(_cursorIndexOfFireRetardantPainting)) {
            _tmpFireRetardantPainting = null;
          } else {
            _tmpFireRetardantPainting = _cursor.getString(_cursorIndexOfFireRetardantPainting);
          }
          final String _tmpEavesFraming;
          if (_cursor.isNull(_cursorIndexOfEavesFraming)) {
            _tmpEavesFraming = null;
          } else {
            _tmpEavesFraming = _cursor.getString(_cursorIndexOfEavesFraming);
          }
          final String _tmpRoofReplacement;
          if (_cursor.isNull(_cursorIndexOfRoofReplacement)) {
            _tmpRoofReplacement = null;
          } else {
            _tmpRoofReplacement = _cursor.getString(_cursorIndexOfRoofReplacement);
          }
          final String _tmpAdditionalCladding;
          if (_cursor.isNull(_cursorIndexOfAdditionalCladding)) {
            _tmpAdditionalCladding = null;
          } else {
            _tmpAdditionalCladding = _cursor.getString(_cursorIndexOfAdditionalCladding);
          }
          // Thirty-five arguments in column order; all but the two UUIDs may be null.
          _item_1 = new MeasuresDataEntity(_tmpMeasuresDataId,_tmpReportId,_tmpAccessRoadCleaning,_tmpEnsuringAccessRoadCleaning,_tmpZone1Width,_tmpZone2Width,_tmpZone3Width,_tmpZone3TreesDistance,_tmpMaterialStorage,_tmpRegularCleaning,_tmpEvacuationPlanPreparation,_tmpFrames,_tmpRoof,_tmpGaps,_tmpAdjacentVentsFrames,_tmpEnclosure,_tmpOtherInformation,_tmpWaterSupplyInstallation,_tmpWaterIntakePoints,_tmpWaterExtension,_tmpPortablePumpInstallation,_tmpWaterSprinklerInstallation,_tmpWaterSprinklerExtension,_tmpEnsuringAccessRoadCleaningWidth4m,_tmpParkingSpaceProvision,_tmpRoadAccessOf2Meters,_tmpFireResistanceIndex,_tmpFireReaction,_tmpBuildingCladding,_tmpFramesReplacement,_tmpFramesCovering,_tmpFireRetardantPainting,_tmpEavesFraming,_tmpRoofReplacement,_tmpAdditionalCladding);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills the map with actions rows per reportId, turning the stored text back into a list through
  // the shared converter.
  private void __fetchRelationshipactionsDataTblAscomGarsatixAssesstoolEntitiesReportsActionsDataEntity(
      @NonNull final ArrayMap<ByteBuffer, ActionsDataEntity> _map) {
    final Set<ByteBuffer> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        __fetchRelationshipactionsDataTblAscomGarsatixAssesstoolEntitiesReportsActionsDataEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `actionsDataId`,`reportId`,`actions` FROM `actions_data_tbl` WHERE `reportId` IN (");
    final int _inputSize = __mapKeySet == null ? 1 : __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (__mapKeySet == null) {
      _stmt.bindNull(_argIndex);
    } else {
      for (ByteBuffer _item : __mapKeySet) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindBlob(_argIndex, _item.array());
        }
        _argIndex++;
      }
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "reportId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfActionsDataId = 0;
      final int _cursorIndexOfReportId = 1;
      final int _cursorIndexOfActions = 2;
      while (_cursor.moveToNext()) {
        final ByteBuffer _tmpKey;
        _tmpKey = ByteBuffer.wrap(_cursor.getBlob(_itemKeyIndex));
        if (_map.containsKey(_tmpKey)) {
          final ActionsDataEntity _item_1;
          final UUID _tmpActionsDataId;
          _tmpActionsDataId = UUIDUtil.convertByteToUUID(_cursor.getBlob(_cursorIndexOfActionsDataId));
          final UUID _tmpReportId;
          _tmpReportId = UUIDUtil.convertByteToUUID(_cursor.getBlob(_cursorIndexOfReportId));
          final List<ActionEntityItem> _tmpActions;
          final String _tmp;
          // A NULL column becomes a null string, which is still passed to the converter; what
          // comes back for null is decided by ActionsConverter.
          if (_cursor.isNull(_cursorIndexOfActions)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfActions);
          }
          // The same converter instance that wrote the text in the actions adapters reads it here,
          // keeping the stored form consistent both ways.
          _tmpActions = __actionsConverter.toActionEntityItemList(_tmp);
          _item_1 = new ActionsDataEntity(_tmpActionsDataId,_tmpReportId,_tmpActions);
          // Replaces the report's placeholder with its actions entity.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills the map with the engineer's report text per reportId; the single text field may be null.
  private void __fetchRelationshipengineersReportDataTblAscomGarsatixAssesstoolEntitiesReportsEngineersReportDataEntity(
      @NonNull final ArrayMap<ByteBuffer, EngineersReportDataEntity> _map) {
    final Set<ByteBuffer> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        __fetchRelationshipengineersReportDataTblAscomGarsatixAssesstoolEntitiesReportsEngineersReportDataEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Three columns are selected, matching the fixed indexes 0, 1 and 2 below.
    _stringBuilder.append("SELECT `engineersReportDataId`,`reportId`,`engineersReport` FROM `engineers_report_data_tbl` WHERE `reportId` IN (");
    final int _inputSize = __mapKeySet == null ? 1 : __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (__mapKeySet == null) {
      _stmt.bindNull(_argIndex);
    } else {
      for (ByteBuffer _item : __mapKeySet) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindBlob(_argIndex, _item.array());
        }
        _argIndex++;
      }
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "reportId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfEngineersReportDataId = 0;
      final int _cursorIndexOfReportId = 1;
      final int _cursorIndexOfEngineersReport = 2;
      while (_cursor.moveToNext()) {
        final ByteBuffer _tmpKey;
        _tmpKey = ByteBuffer.wrap(_cursor.getBlob(_itemKeyIndex));
        if (_map.containsKey(_tmpKey)) {
          final EngineersReportDataEntity _item_1;
          final UUID _tmpEngineersReportDataId;
          _tmpEngineersReportDataId = UUIDUtil.convertByteToUUID(_cursor.getBlob(_cursorIndexOfEngineersReportDataId));
          final UUID _tmpReportId;
          _tmpReportId = UUIDUtil.convertByteToUUID(_cursor.getBlob(_cursorIndexOfReportId));
          final String _tmpEngineersReport;
          if (_cursor.isNull(_cursorIndexOfEngineersReport)) {
            _tmpEngineersReport = null;
          } else {
            _tmpEngineersReport = _cursor.getString(_cursorIndexOfEngineersReport);
          }
          _item_1 = new EngineersReportDataEntity(_tmpEngineersReportDataId,_tmpReportId,_tmpEngineersReport);
          // Replaces the report's placeholder with its engineer report entity.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills the map with technical note rows per reportId; all six note fields may be null.
  private void __fetchRelationshiptechnicalReportDataTblAscomGarsatixAssesstoolEntitiesReportsTechnicalReportDataEntity(
      @NonNull final ArrayMap<ByteBuffer, TechnicalReportDataEntity> _map) {
    final Set<ByteBuffer> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        __fetchRelationshiptechnicalReportDataTblAscomGarsatixAssesstoolEntitiesReportsTechnicalReportDataEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // materialsNotes is selected fourth, so index 3 below reads it into the entity's materialNotes
    // slot.
    _stringBuilder.append("SELECT `technicalReportDataId`,`reportId`,`dangerNotes`,`materialsNotes`,`surroundingAreaNotes`,`neighboringBuildingsNotes`,`otherImportantNotes`,`otherCommentsNotes` FROM `technical_report_data_tbl` WHERE `reportId` IN (");
    final int _inputSize = __mapKeySet == null ? 1 : __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (__mapKeySet == null) {
      _stmt.bindNull(_argIndex);
    } else {
      for (ByteBuffer _item : __mapKeySet) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindBlob(_argIndex, _item.array());
        }
        _argIndex++;
      }
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "reportId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfTechnicalReportDataId = 0;
      final int _cursorIndexOfReportId = 1;
      final int _cursorIndexOfDangerNotes = 2;
      // Index 3 is the materialsNotes column; the local name follows the entity property, not the
      // column.
      final int _cursorIndexOfMaterialNotes = 3;
      final int _cursorIndexOfSurroundingAreaNotes = 4;
      final int _cursorIndexOfNeighboringBuildingsNotes = 5;
      final int _cursorIndexOfOtherImportantNotes = 6;
      final int _cursorIndexOfOtherCommentsNotes = 7;
      while (_cursor.moveToNext()) {
        final ByteBuffer _tmpKey;
        _tmpKey = ByteBuffer.wrap(_cursor.getBlob(_itemKeyIndex));
        if (_map.containsKey(_tmpKey)) {
          final TechnicalReportDataEntity _item_1;
          final UUID _tmpTechnicalReportDataId;
          _tmpTechnicalReportDataId = UUIDUtil.convertByteToUUID(_cursor.getBlob(_cursorIndexOfTechnicalReportDataId));
          final UUID _tmpReportId;
          _tmpReportId = UUIDUtil.convertByteToUUID(_cursor.getBlob(_cursorIndexOfReportId));
          final String _tmpDangerNotes;
          if (_cursor.isNull(_cursorIndexOfDangerNotes)) {
            _tmpDangerNotes = null;
          } else {
            _tmpDangerNotes = _cursor.getString(_cursorIndexOfDangerNotes);
          }
          final String _tmpMaterialNotes;
          if (_cursor.isNull(_cursorIndexOfMaterialNotes)) {
            _tmpMaterialNotes = null;
          } else {
            _tmpMaterialNotes = _cursor.getString(_cursorIndexOfMaterialNotes);
          }
          final String _tmpSurroundingAreaNotes;
          if (_cursor.isNull(_cursorIndexOfSurroundingAreaNotes)) {
            _tmpSurroundingAreaNotes = null;
          } else {
            _tmpSurroundingAreaNotes = _cursor.getString(_cursorIndexOfSurroundingAreaNotes);
          }
          final String _tmpNeighboringBuildingsNotes;
          if (_cursor.isNull(_cursorIndexOfNeighboringBuildingsNotes)) {
            _tmpNeighboringBuildingsNotes = null;
          } else {
            _tmpNeighboringBuildingsNotes = _cursor.getString(_cursorIndexOfNeighboringBuildingsNotes);
          }
          final String _tmpOtherImportantNotes;
          if (_cursor.isNull(_cursorIndexOfOtherImportantNotes)) {
            _tmpOtherImportantNotes = null;
          } else {
            _tmpOtherImportantNotes = _cursor.getString(_cursorIndexOfOtherImportantNotes);
          }
          final String _tmpOtherCommentsNotes;
          if (_cursor.isNull(_cursorIndexOfOtherCommentsNotes)) {
            _tmpOtherCommentsNotes = null;
          } else {
            _tmpOtherCommentsNotes = _cursor.getString(_cursorIndexOfOtherCommentsNotes);
          }
          _item_1 = new TechnicalReportDataEntity(_tmpTechnicalReportDataId,_tmpReportId,_tmpDangerNotes,_tmpMaterialNotes,_tmpSurroundingAreaNotes,_tmpNeighboringBuildingsNotes,_tmpOtherImportantNotes,_tmpOtherCommentsNotes);
          // Replaces the report's placeholder with its technical notes, completing the last of the
          // seven relation fills used by getReportEntityFull.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
