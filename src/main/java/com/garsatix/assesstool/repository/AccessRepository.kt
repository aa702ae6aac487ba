/*
 * Gives callers one injected object for reading and writing stored reports, report sections,
 * engineers and login data. Each method passes its argument straight to the matching call on the
 * DAO and returns that call's result. The two reads that return Flow give back the DAO's stream.
 * All other methods are suspend functions, so they must run inside a coroutine.
 */
package com.garsatix.assesstool.repository

import com.garsatix.assesstool.database.AccessDatabaseDao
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

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

class AccessRepository @Inject constructor(private val accessDao: AccessDatabaseDao) {
    /**
     * Returns the DAO's Flow of the reports it selects for engineersId.
     */
    fun getAllReports(engineersId: UUID): Flow<List<ReportEntity>> = accessDao.getAllReports(engineersId)

    /**
     * filterNotNull drops every null the DAO emits, for example while no report matches reportId,
     * so collectors see only full reports and simply wait instead of handling null.
     */
    fun getReportEntityFull(reportId: UUID): Flow<ReportEntityFull> = accessDao.getReportEntityFull(reportId).filterNotNull()

    suspend fun storeLoginData(loginData: LoginEntity) { accessDao.storeLoginData(loginData) }

    suspend fun getLoginData(): LoginEntity? = accessDao.getLoginData()

    suspend fun deleteLoginData(loginEntity: LoginEntity) { accessDao.deleteLoginData(loginEntity) }

    suspend fun storeEngineer(engineer: EngineerEntity) { accessDao.storeEngineer(engineer) }

    /**
     * The return type is inferred from the DAO call, so changing the DAO signature changes this
     * method's type as well.
     */
    suspend fun getEngineerById(engineerDbId: Int) = accessDao.getEngineerById(engineerDbId)

    suspend fun getEngineerUpdates(engineerDbId: Int) = accessDao.getEngineerUpdates(engineerDbId)

    suspend fun storeReport(report: ReportEntity) { accessDao.storeReport(report) }

    /**
     * Each report section is stored through its own DAO call, so any grouping or ordering of
     * several section writes is up to the caller.
     */
    suspend fun storeCustomerData(customerData: CustomerDataEntity) { accessDao.storeCustomerData(customerData) }

    suspend fun storeLocationData(locationData: LocationDataEntity) { accessDao.storeLocationData(locationData) }

    suspend fun storeDangerData(dangerData: DangerDataEntity) { accessDao.storeDangerData(dangerData) }

    suspend fun storeMeasuresData(measuresData: MeasuresDataEntity) { accessDao.storeMeasuresData(measuresData) }

    suspend fun storeActionsData(actionsData: ActionsDataEntity) { accessDao.storeActionsData(actionsData) }

    suspend fun storeEngineersReportData(engineersReportData: EngineersReportDataEntity) { accessDao.storeEngineersReportData(engineersReportData) }

    suspend fun storeTechnicalReportData(technicalReportData: TechnicalReportDataEntity) { accessDao.storeTechnicalReportData(technicalReportData) }

    suspend fun deleteReport(report: ReportEntity) { accessDao.deleteReport(report) }
}
