/*
 * Shows the engineer's saved reports as a list and opens the one the user taps. onCreate binds the
 * views, registers an observer on the view model's reports LiveData, and only then asks the view
 * model to load them. Each emission either shows the empty layout or converts the entities to
 * ReportData and builds a fresh ReportsAdapter. Tapping a row starts ActivityReport with the user
 * id, report id and title, then closes this screen. The back button returns to ActivityMenu the
 * same way.
 */
package com.garsatix.assesstool.history.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garsatix.assesstool.R
import com.garsatix.assesstool.converters.convertReportDataEntityToData
import com.garsatix.assesstool.data.ReportData
import com.garsatix.assesstool.entities.ReportEntity
import com.garsatix.assesstool.history.viewModel.HistoryViewModel
import com.garsatix.assesstool.menu.ui.ActivityMenu
import com.garsatix.assesstool.report.ui.ActivityReport
import com.garsatix.assesstool.utils.ApplicationAssess

import dagger.hilt.android.AndroidEntryPoint

import java.util.UUID

@AndroidEntryPoint
class ActivityHistory : Hilt_ActivityHistory() {

    /**
     * Read once in onCreate from the application singleton and forwarded unchanged in every report
     * intent; it stays null until onCreate runs.
     */
    private var engineersDbId: Int? = null
    private lateinit var historyViewModel: HistoryViewModel
    private lateinit var reportsRecycle: RecyclerView
    private lateinit var reportsAdapter: ReportsAdapter
    private lateinit var loadingBar: RelativeLayout
    private lateinit var emptyImage: ImageView
    private lateinit var emptyLayout: RelativeLayout
    private lateinit var emptyText: TextView
    private lateinit var title: TextView
    /**
     * Holds the last converted list. The adapter receives a mutable copy of it, so the adapter
     * clearing its own items in updateItems leaves this list intact.
     */
    private var currentReports: List<ReportData> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_history)

        engineersDbId = ApplicationAssess.getInstance().engineersDbId

        historyViewModel =
            ViewModelProvider(this)[HistoryViewModel::class.java]

        // Views must be bound before the observer is registered, because its callback writes to
        // lateinit fields and would otherwise throw UninitializedPropertyAccessException. Loading
        // starts only after observing is set up.
        initializeUI()
        initializeObservers()
        historyViewModel.getReports()

    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // After the default back handling, the menu is started explicitly and this activity is
        // finished, so back always leads to ActivityMenu.
        super.onBackPressed()
        val intent = Intent(this@ActivityHistory, ActivityMenu::class.java)
        startActivity(intent)
        finish()
    }

    private fun initializeUI(){
        title = findViewById(R.id.title_history)
        title.text = "Αρχείο Μελετών"

        reportsRecycle = findViewById(R.id.reports_recycler)
        // The divider is added once; each reports update only builds a new adapter.
        val dividerItemDecoration = DividerItemDecoration(reportsRecycle.context,
            DividerItemDecoration.VERTICAL)
        dividerItemDecoration.setDrawable(
            ContextCompat.getDrawable(reportsRecycle.context, R.drawable.listing_divider)!!)
        reportsRecycle.addItemDecoration(dividerItemDecoration)

        loadingBar = findViewById(R.id.loading_layout)

        emptyLayout = findViewById(R.id.empty_layout)

        emptyText = findViewById(R.id.empty_text)
        emptyText.text = "Δεν βρέθηκαν μελέτες"

        emptyImage = findViewById(R.id.empty_image)
        emptyImage.setImageResource(R.drawable.empty)

    }

    private fun initializeObservers(){
        /** History Livedata Observer */
        historyViewModel.reports.observe(this) {
            // Both branches hide the loading bar: this one directly, the other inside setUpData.
            if (it.isEmpty()){
                loadingBar.visibility = View.GONE
                emptyLayout.visibility = View.VISIBLE
            } else {
                emptyLayout.visibility = View.GONE
                setUpData(it)
            }
        }

    }

    private fun setUpData(reports: List<ReportEntity>){
        loadingBar.visibility = View.GONE
        currentReports = convertReportDataEntityToData(reports)
        setUpReportsAdapter()
    }

    private fun setUpReportsAdapter(){
        reportsAdapter = ReportsAdapter(
            items = currentReports.toMutableList(),
            onReportClicked = { reportId, reportTitle ->
                openReport(reportId, reportTitle)
            },
            onReportDeleteClicked = {
                // Deletion is not handled from the history list
            }
        )

        // A new layout manager and adapter are attached on every non-empty emission, replacing
        // whatever list was shown before.
        reportsRecycle.layoutManager = LinearLayoutManager(reportsRecycle.context)
        reportsRecycle.adapter = reportsAdapter
    }

    private fun openReport(reportId: UUID, reportTitle: String) {
        val intent = Intent(this@ActivityHistory, ActivityReport::class.java)
        intent.putExtra(ApplicationAssess.USER_ID, engineersDbId)
        // The UUID is sent in its string form rather than as the object itself.
        intent.putExtra(ApplicationAssess.REPORT_ID, reportId.toString())
        intent.putExtra(ApplicationAssess.REPORT_TITLE, reportTitle)
        startActivity(intent)
        // Finishing here means this history instance is not resumed when the report screen closes.
        finish()
    }

}
