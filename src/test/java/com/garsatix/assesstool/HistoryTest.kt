/*
 * Drives the history screen against reports put straight into the repository. startHistory stores
 * engineer 41 and engineer 42, logs in 41, and gives each requested report a timestamp of 1000
 * times its index. It also stores one report of 42's with the largest timestamp, then opens the
 * screen once loading ends. rows waits until every adapter item has a laid-out view before
 * returning them. The tests check ordering, the finished marker, the empty state and opening a
 * report.
 */
package com.garsatix.assesstool

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garsatix.assesstool.entities.EngineerEntity
import com.garsatix.assesstool.entities.LoginEntity
import com.garsatix.assesstool.entities.ReportEntity
import com.garsatix.assesstool.entities.reports.ActionsDataEntity
import com.garsatix.assesstool.entities.reports.CustomerDataEntity
import com.garsatix.assesstool.entities.reports.DangerDataEntity
import com.garsatix.assesstool.entities.reports.EngineersReportDataEntity
import com.garsatix.assesstool.entities.reports.LocationDataEntity
import com.garsatix.assesstool.entities.reports.MeasuresDataEntity
import com.garsatix.assesstool.entities.reports.TechnicalReportDataEntity
import com.garsatix.assesstool.history.ui.ActivityHistory
import com.garsatix.assesstool.report.ui.ActivityReport
import com.garsatix.assesstool.utils.ApplicationAssess
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HistoryTest {

    /** Stores a report of the engineer with its seven sections. */
    private suspend fun storeReport(engineer: EngineerEntity, title: String, finished: Boolean, time: Long) {
        // The finished flag and timestamp vary per call, so order and status can be checked.
        val report = ReportEntity(userId = engineer.engineerId, reportTitle = title, reportFinished = finished, reportTimestamp = time)
        // The id exists before storing, so the seven sections can be keyed by it.
        val id = report.reportId
        repository().apply {
            storeReport(report)
            // This first name is the value the tap test later expects in the report form.
            storeCustomerData(CustomerDataEntity(reportId = id, customersFirstName = "Eleni", customerInformed = true))
            storeLocationData(LocationDataEntity(reportId = id))
            storeDangerData(DangerDataEntity(reportId = id))
            storeMeasuresData(MeasuresDataEntity(reportId = id))
            storeActionsData(ActionsDataEntity(reportId = id))
            storeEngineersReportData(EngineersReportDataEntity(reportId = id))
            storeTechnicalReportData(TechnicalReportDataEntity(reportId = id))
        }
    }

    /** Opens the history of a logged-in engineer with the given reports, another engineer's aside. */
    private fun startHistory(vararg reports: Pair<String, Boolean>): ActivityHistory {
        runBlocking {
            val engineer = EngineerEntity(engineersDbId = 41)
            val other = EngineerEntity(engineersDbId = 42)
            repository().storeEngineer(engineer)
            repository().storeEngineer(other)
            repository().storeLoginData(LoginEntity(engineersDbId = 41))
            reports.forEachIndexed { i, (title, finished) -> storeReport(engineer, title, finished, 1_000L * i) }
            // At time 5000 this report would sort first if the list failed to filter by engineer.
            storeReport(other, "Other engineer's", false, 5_000L)
        }
        // Set on the application before the activity is built, so the screen loads engineer 41's
        // reports.
        ApplicationAssess.getInstance().engineersDbId = 41
        val history = Robolectric.buildActivity(ActivityHistory::class.java).setup().get()
        // The loading view going GONE marks the end of the load, after which rows and empty state
        // are settled.
        waitUntil { history.findViewById<View>(R.id.loading_layout).visibility == View.GONE }
        return history
    }

    private fun rows(history: ActivityHistory): List<View> {
        val list = history.findViewById<RecyclerView>(R.id.reports_recycler)
        // Rows are read only once the RecyclerView has a child for each item, which holds for
        // these short lists.
        waitUntil { list.childCount == list.adapter?.itemCount }
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    @Test
    fun listsTheEngineersReports() {
        val rows = rows(startHistory("Pine house" to false, "Olive farm" to true))
        // Olive farm has time 1000 and Pine house time 0, so the later report is listed first.
        assertEquals(listOf("Olive farm", "Pine house"), rows.map { it.findViewById<TextView>(R.id.report_title).text.toString() })
        // The marker shows for the finished report (Olive farm) and is hidden for the open one.
        assertEquals(listOf(View.VISIBLE, View.GONE), rows.map { it.findViewById<View>(R.id.report_status).visibility })
    }

    @Test
    fun showsEmptyStateWithoutReports() {
        // Engineer 42 still has a report, so the empty state shows because nothing of engineer
        // 41's exists.
        assertEquals(View.VISIBLE, startHistory().findViewById<View>(R.id.empty_layout).visibility)
    }

    @Test
    fun tapOpensTheReportWithItsData() {
        val history = startHistory("Pine house" to false)
        rows(history)[0].performClick()
        // The intent the row tap started is fed into a new report activity, carrying over its
        // extras.
        val report = Robolectric.buildActivity(ActivityReport::class.java, shadowOf(history).nextStartedActivity).setup().get()
        assertEquals("Pine house", report.findViewById<TextView>(R.id.tv_title).text.toString())
        // The field is looked up with ?. since the form may not be inflated yet when the first
        // checks run.
        waitUntil { report.findViewById<EditText>(R.id.xName)?.text.toString() == "Eleni" }
    }
}
