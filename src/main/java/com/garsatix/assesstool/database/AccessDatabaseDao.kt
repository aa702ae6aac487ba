/*
 * Defines every query the app runs against the Room database: login data, engineers, and reports
 * with their parts. Flow-returning queries keep emitting whenever the tables they read change,
 * while suspend calls run once. All store methods use REPLACE, so a row with an existing primary
 * key is overwritten.
 */
package com.garsatix.assesstool.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.garsatix.assesstool.entities.EngineerEntity
import com.garsatix.assesstool.entities.LoginEntity
import com.garsatix.assesstool.entities.ReportEntity
import com.garsatix.assesstool.entities.ReportEntityFull
import com.garsatix.assesstool.entities.reports.ActionsDataEntity
import com.garsatix.assesstool.entities.reports.CustomerDataEntity
import com.garsatix.assesstool.entities.reports.DangerDataEntity
import com.garsatix.assesstool.entities.reports.EngineersReportDataEntity
import com.garsatix.assesstool.entities.reports.LocationDataEntity
import com.garsatix.assesstool.entities.reports.MeasuresDataEntity
import com.garsatix.assesstool.entities.reports.TechnicalReportDataEntity

import java.util.UUID

import kotlinx.coroutines.flow.Flow

@Dao
interface AccessDatabaseDao {

    /**
     * There is no WHERE clause, so the login table is read as a single row: with no row stored the
     * result is null, and with several rows Room returns the first.
     */
    @Query("SELECT * FROM loginentity")
    suspend fun getLoginData(): LoginEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun storeLoginData(loginData: LoginEntity?)

    /**
     * Deletes the row whose primary key matches the passed entity, and the other fields are not
     * compared.
     */
    @Delete
    suspend fun deleteLoginData(loginData: LoginEntity?)

    /**
     * Runs the same query as getEngineerById, but observed: the flow emits the current engineer,
     * or null, and emits again after each change to the engineer table.
     */
    @Query("SELECT * FROM engineerentity WHERE engineerDbId=:engineersDbId")
    fun getEngineerUpdates(engineersDbId: Int): Flow<EngineerEntity?>

    @Query("SELECT * FROM engineerentity WHERE engineerDbId=:engineersDbId")
    suspend fun getEngineerById(engineersDbId: Int): EngineerEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun storeEngineer(engineer: EngineerEntity?)

    /**
     * Runs in a transaction, so the report row and any related rows Room loads into
     * ReportEntityFull come from one consistent read.
     */
    @Transaction
    @Query("SELECT * FROM reportentity WHERE reportId=:reportId ")
    fun getReportEntityFull(reportId: UUID): Flow<ReportEntityFull?>

    @Transaction
    @Query("SELECT * FROM reportentity WHERE userId=:engineersId ")
    fun getAllReports(engineersId: UUID): Flow<List<ReportEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun storeReport(report: ReportEntity?)

    @Delete
    suspend fun deleteReport(report: ReportEntity)

    /**
     * Each report part is stored by its own call, and these writes are not grouped in one
     * transaction.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun storeEngineersReportData(engineersReportData: EngineersReportDataEntity?)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun storeCustomerData(customerData: CustomerDataEntity?)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun storeLocationData(locationData: LocationDataEntity?)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun storeDangerData(dangerData: DangerDataEntity?)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun storeMeasuresData(measuresData: MeasuresDataEntity?)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun storeTechnicalReportData(technicalReportData: TechnicalReportDataEntity?)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun storeActionsData(actionsData: ActionsDataEntity?)
}
