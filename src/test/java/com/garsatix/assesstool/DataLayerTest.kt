/*
 * Exercises the real database and repository from AppModule on a Robolectric application without
 * any screen. One report is stored with all seven of its sections, and a second report goes to
 * another engineer. The combined report is then read back field by field. The per-engineer list
 * must hold only the first report.
 */
package com.garsatix.assesstool

import org.robolectric.RuntimeEnvironment
import com.garsatix.assesstool.di.AppModule
import com.garsatix.assesstool.entities.EngineerEntity
import com.garsatix.assesstool.entities.ReportEntity
import com.garsatix.assesstool.entities.reports.ActionsDataEntity
import com.garsatix.assesstool.entities.reports.CustomerDataEntity
import com.garsatix.assesstool.entities.reports.DangerDataEntity
import com.garsatix.assesstool.entities.reports.EngineersReportDataEntity
import com.garsatix.assesstool.entities.reports.LocationDataEntity
import com.garsatix.assesstool.entities.reports.MeasuresDataEntity
import com.garsatix.assesstool.entities.reports.TechnicalReportDataEntity
import com.garsatix.assesstool.repository.AccessRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataLayerTest {

    @Test
    fun reportStoredWithItsSectionsAndListedForItsEngineerOnly() = runBlocking {
        // Same providers the app's own component uses, so the schema and DAO under test are the
        // ones shipped.
        val database = AppModule.provideAppDatabase(RuntimeEnvironment.getApplication())
        val repository = AccessRepository(AppModule.provideAccessDao(database))
        val engineer = EngineerEntity(engineersDbId = 7)
        val other = EngineerEntity(engineersDbId = 8)
        repository.storeEngineer(engineer)
        repository.storeEngineer(other)
        // Reports point at the engineer's engineerId, not at the engineersDbId passed to the
        // constructor.
        val report = ReportEntity(userId = engineer.engineerId, reportTitle = "Pine house")
        repository.storeReport(report)
        repository.storeReport(ReportEntity(userId = other.engineerId))
        // The id is read from the entity itself, and every section is stored under it, so the
        // sections join to this report.
        val id = report.reportId
        repository.storeCustomerData(CustomerDataEntity(reportId = id, customersLastName = "Papadopoulos"))
        repository.storeLocationData(LocationDataEntity(reportId = id, locationX = 23.7))
        repository.storeDangerData(DangerDataEntity(reportId = id, climate = 2))
        repository.storeMeasuresData(MeasuresDataEntity(reportId = id, roof = "tiles"))
        repository.storeActionsData(ActionsDataEntity(reportId = id))
        repository.storeEngineersReportData(EngineersReportDataEntity(reportId = id, engineersReport = "ok"))
        repository.storeTechnicalReportData(TechnicalReportDataEntity(reportId = id, materialNotes = "wood"))

        // first() takes the flow's current emission, so the test does not wait for later updates.
        val full = repository.getReportEntityFull(id).first()
        assertEquals("Pine house", full.report.reportTitle)
        assertEquals("Papadopoulos", full.customersData.customersLastName)
        assertEquals(23.7, full.locationData.locationX, 0.0)
        assertEquals(2, full.dangersData.climate)
        assertEquals("tiles", full.measuresData.roof)
        // Compared with a freshly built default rather than a literal, so the default actions must
        // survive the round trip unchanged.
        assertEquals(ActionsDataEntity(reportId = id).actions, full.actionsData.actions)
        assertEquals("ok", full.engineersReportData.engineersReport)
        assertEquals("wood", full.technicalReportData.materialNotes)
        // The other engineer's report is stored too, so a list holding only this id shows the
        // query filters by user.
        assertEquals(listOf(id), repository.getAllReports(engineer.engineerId).first().map { it.reportId })
        // Closed explicitly; the database is not closed if an assertion above fails.
        database.close()
    }
}
