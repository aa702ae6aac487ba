/*
 * Runs a multi-page report editor. It reads the engineer id, the new-report flag, the report id
 * and a title from the launching intent, or from saved state after recreation, and then asks
 * ReportViewModel for the engineer. When the engineer arrives, it either creates a new report or
 * loads the existing one, and once the view model reports the data ready it builds a ViewPager2
 * with one page per ReportTabs entry, linked to a TabLayout. Pages call the public show and exit
 * methods to raise confirmation dialogs that move the pager or lock, finish or delete the report
 * through the view model. Leaving goes to the menu for a new report and to the history screen
 * otherwise.
 */
package com.garsatix.assesstool.report.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.garsatix.assesstool.R
import com.garsatix.assesstool.history.ui.ActivityHistory
import com.garsatix.assesstool.menu.ui.ActivityMenu
import com.garsatix.assesstool.report.viewModel.ReportViewModel
import com.garsatix.assesstool.utils.DialogsActions
import com.garsatix.assesstool.utils.Utils
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID
import java.util.concurrent.CompletableFuture
import com.garsatix.assesstool.utils.ApplicationAssess

@AndroidEntryPoint
class ActivityReport : Hilt_ActivityReport() {

    /**
     * Declares the pages in display order, and the pager uses each ordinal as the page position:
     * DANGER is position 2 and COMPLETION is position 7. Reordering entries therefore moves pages
     * and changes every ordinal-based jump below. Titles are compared as strings in onTabSelected,
     * so they must stay distinct.
     */
    enum class ReportTabs(val reportTabTitle: String) {
        OWNER("Ιδιοκτήτης"),
        LOCATION("Τοποθεσία"),
        DANGER("Επικινδυνότητα"),
        PROTECTION_MEASURES("Μέτρα Προστασίας"),
        ACTIONS("Ενέργειες"),
        DANGER_ASSESSMENT("Εκτίμηση Επικινδυνότητας"),
        TECHNICAL_REPORT("Τεχνική Αναφορά"),
        COMPLETION("Ολοκλήρωση")
    }

    /**
     * Set in onCreate, falling back to 0 when the intent lacks the extra, so it is non-null before
     * the later !! reads.
     */
    private var engineersDbId: Int? = null
    private var newReport = false
    private var reportId: UUID? = null
    private var reportTitle: String? = null
    /**
     * Makes the create-or-load step run once per activity instance, even if the engineer LiveData
     * emits again.
     */
    private var setUpReport = false
    /**
     * Guards initializePager against repeated true values from reportInitialized.
     */
    private var initializedPager = false
    /**
     * One-shot flags that onTabSelected sets the first time each page is selected.
     */
    private var initializedCustomerTab = false
    private var initializedLocationsTab = false
    private var initializedDangersTab = false
    private var initializedMeasuresTab = false
    private var initializedActionsTab = false
    private var initializedEngineersReportTab = false
    private var initializedTechnicalReportTab = false
    private var initializedCompletionTab = false

    // Region View Model
    private lateinit var reportViewModel: ReportViewModel

    // Region UI Components
    private lateinit var loadingLayout: RelativeLayout
    private lateinit var title: TextView
    private lateinit var pager: ViewPager2
    private lateinit var tabLayout: TabLayout
    private lateinit var adapter: AdapterPager
    /**
     * Filled in initializePager, and onTabSelected and the tab mediator index into it, so neither
     * may run before the pager is built.
     */
    private lateinit var tabs: Array<ReportTabs>


    /**
     * Order matters: the views must exist before the observers can fire, because initializePager
     * uses pager, tabLayout and loadingLayout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_report)

        // Region Read Variables
        if (savedInstanceState == null) {
            // A missing extra yields 0 rather than null, so engineersDbId is always set on this
            // path.
            engineersDbId = intent.getIntExtra(ApplicationAssess.USER_ID, 0)
            newReport = intent.getBooleanExtra(ApplicationAssess.NEW_REPORT, false)
            val reportIdString = intent.getStringExtra(ApplicationAssess.REPORT_ID)
            reportId = if (reportIdString != null) UUID.fromString(reportIdString) else null
            reportTitle = intent.getStringExtra(ApplicationAssess.REPORT_TITLE) ?: "Νέα Μελέτη"
        } else {
            // After recreation, the values come from the bundle that onSaveInstanceState wrote
            // rather than from the intent.
            engineersDbId = savedInstanceState.getInt(ApplicationAssess.USER_ID)
            newReport = savedInstanceState.getBoolean(ApplicationAssess.NEW_REPORT)
            val reportIdString = savedInstanceState.getString(ApplicationAssess.REPORT_ID)
            reportId = if (reportIdString != null) UUID.fromString(reportIdString) else null
            reportTitle = savedInstanceState.getString(ApplicationAssess.REPORT_TITLE)
        }

        // Region View Model
        reportViewModel = ViewModelProvider(this)[ReportViewModel::class.java]

        // region Initialize UI Components
        initializeUI()
        // endregion

        // Region Observers
        initializeObservers()
        // endregion

        // Region Get data from DB
        // Get current logged-in engineer data
        reportViewModel.getEngineer(engineersDbId!!)
        // endregion
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // After the default back handling, redirect starts the menu or history screen and finishes
        // this one.
        super.onBackPressed()
        redirect()
    }

    private fun initializeObservers() {
        // Region Observers
        // Current engineer data observer
        reportViewModel.currentEngineer.observe(this) {
            if (!setUpReport) {
                setUpReport = true

                // A new report is created in the view model. Otherwise reportId must have come
                // from the intent or bundle, because the !! below throws on null.
                if (newReport) {
                    // Region New Report
                    reportViewModel.createNewReport()
                    // endregion
                } else {
                    // Region Existing Report
                    reportViewModel.getReport(reportId!!)
                    // endregion
                }
            }
        }

        // Report data observer
        reportViewModel.reportInitialized.observe(this) {
            // Only a true value builds the pager; false leaves the loading overlay in place.
            if (it) {
                initializePager()
            }
        }
        // endregion
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // onCreate always assigns engineersDbId, so this !! holds. reportId can be null for a new
        // report and is then stored as a null string.
        outState.putInt(ApplicationAssess.USER_ID, engineersDbId!!)
        outState.putBoolean(ApplicationAssess.NEW_REPORT, newReport)
        outState.putString(ApplicationAssess.REPORT_ID, reportId?.toString())
        outState.putString(ApplicationAssess.REPORT_TITLE, reportTitle)
    }

    /**
     * Reassigns the same id, flag and report id that onCreate already read from this bundle; the
     * title keeps the value onCreate gave it.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        engineersDbId = savedInstanceState.getInt(ApplicationAssess.USER_ID)
        newReport = savedInstanceState.getBoolean(ApplicationAssess.NEW_REPORT)
        reportId = savedInstanceState.getString(ApplicationAssess.REPORT_ID)?.let { UUID.fromString(it) }
    }

    private fun initializeUI() {
        // region Initialize UI Components
        loadingLayout = findViewById<RelativeLayout>(R.id.loading_layout).apply {
            // The loading overlay stays visible until initializePager hides it once the report is
            // ready.
            visibility = View.VISIBLE
        }
        title = findViewById<TextView>(R.id.tv_title).apply {
            setTextColor(resources.getColor(R.color.black_text))
            text = reportTitle
        }
        pager = findViewById(R.id.view_pager)
        tabLayout = findViewById(R.id.tab_strip)
        // endregion
    }

    private fun initializePager() {
        if (!initializedPager) {
            // Region Tab Layout
            tabs = ReportTabs.entries.toTypedArray()
            // endregion

            // Region Pager
            pager.apply {
                visibility = View.VISIBLE
                // With eight pages, this limit keeps every page created and retained, so page
                // state survives switching tabs.
                offscreenPageLimit = tabs.size
                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        onTabSelected(position)
                    }
                })
                // AdapterPager receives the same tabs array, so adapter positions match the
                // ordinals used by the navigation methods.
                this@ActivityReport.adapter = AdapterPager(this@ActivityReport, tabs, newReport)
                adapter = this@ActivityReport.adapter
            }
            // endregion

            // Region Tab Layout
            tabLayout.apply {
                visibility = View.VISIBLE
                // Attach must come after the adapter is set, because TabLayoutMediator requires
                // the pager to already have an adapter.
                TabLayoutMediator(this, pager) { tab, position -> tab.text = tabs[position].reportTabTitle }.attach()
            }
            // endregion

            // Initialize the customer tab
            onTabSelected(0)
            initializedPager = true

            // Region Loading Layout
            loadingLayout.visibility = View.GONE
            // endregion
        }
    }

    fun onTabSelected(position: Int) {
        // Maps the position to a tab through the same array the adapter uses, then branches on its
        // title string. For example, position 1 yields the LOCATION title and sets
        // initializedLocationsTab. Each flag only goes from false to true.
        val tab = tabs[position].reportTabTitle

        when (tab) {
            ReportTabs.OWNER.reportTabTitle -> {
                if (!initializedCustomerTab) {
                    initializedCustomerTab = true
                }
            }

            ReportTabs.LOCATION.reportTabTitle -> {
                if (!initializedLocationsTab) {
                    initializedLocationsTab = true
                }
            }

            ReportTabs.DANGER.reportTabTitle -> {
                if (!initializedDangersTab) {
                    initializedDangersTab = true
                }
            }

            ReportTabs.PROTECTION_MEASURES.reportTabTitle -> {
                if (!initializedMeasuresTab) {
                    initializedMeasuresTab = true
                }
            }

            ReportTabs.ACTIONS.reportTabTitle -> {
                if (!initializedActionsTab) {
                    initializedActionsTab = true
                }
            }

            ReportTabs.DANGER_ASSESSMENT.reportTabTitle -> {
                if (!initializedEngineersReportTab) {
                    initializedEngineersReportTab = true
                }
            }

            ReportTabs.TECHNICAL_REPORT.reportTabTitle -> {
                if (!initializedTechnicalReportTab) {
                    initializedTechnicalReportTab = true
                }
            }

            ReportTabs.COMPLETION.reportTabTitle -> {
                if (!initializedCompletionTab) {
                    initializedCompletionTab = true
                }
            }
        }
    }

    fun showUnFilledDangerForm() {
        // Acts only while the PROTECTION_MEASURES page (position 3) is showing; accepting the
        // dialog sends the user back to DANGER (position 2).
        if (pager.currentItem == ReportTabs.PROTECTION_MEASURES.ordinal) {
            Utils.showSimpleConfirmationDialog(this@ActivityReport, null, "Σφάλμα. Παρακαλώ συμπληρώστε όλα τα πεδία πριν συνεχίσετε", "Εντάξει", null) {
                if (it == DialogsActions.ACCEPT_CLICKED) {
                    pager.currentItem = ReportTabs.DANGER.ordinal
                }
            }
        }
    }

    fun showUnFilledTechnicalReportForm() {
        // Acts only from COMPLETION (position 7); accepting returns to TECHNICAL_REPORT (position
        // 6).
        if (pager.currentItem == ReportTabs.COMPLETION.ordinal) {
            Utils.showSimpleConfirmationDialog(this@ActivityReport, null, "Σφάλμα. Παρακαλώ συμπληρώστε όλα τα πεδία πριν συνεχίσετε", "Εντάξει", null) {
                if (it == DialogsActions.ACCEPT_CLICKED) {
                    pager.currentItem = ReportTabs.TECHNICAL_REPORT.ordinal
                }
            }
        }
    }

    fun showUnlockedForm() {
        // From COMPLETION (position 7), accepting jumps back to PROTECTION_MEASURES (position 3).
        if (pager.currentItem == ReportTabs.COMPLETION.ordinal) {
            Utils.showSimpleConfirmationDialog(this@ActivityReport, null, "Σφάλμα. Παρακαλώ κλειδώστε την μελέτη πριν συνεχίσετε", "Εντάξει", null) {
                if (it == DialogsActions.ACCEPT_CLICKED) {
                    pager.currentItem = ReportTabs.PROTECTION_MEASURES.ordinal
                }
            }
        }
    }

    /**
     * The caller reads the outcome from the returned future. It completes with true after the lock
     * is requested, or with false after the user declines and is moved back to DANGER. If another
     * page is showing, no dialog appears and the future is not completed here; other dialog
     * results also leave it pending.
     */
    fun showLockReportForm(): CompletableFuture<Boolean> {
        val future = CompletableFuture<Boolean>()

        if (pager.currentItem == ReportTabs.PROTECTION_MEASURES.ordinal) {
            Utils.showSimpleConfirmationDialog(this@ActivityReport, "Είστε σίγουροι;", "Ο υπολογισμός του βαθμού επικινδυνότητας και των μέτρων πυροπροστασίας απαιτεί την μονιμοποίηση των προηγούμενων σελίδων. Είστε σίγουροι για τα δεδομένα που έχετε εισάγει;", "Προχωρήστε", "Άκυρο") {
                when (it) {
                    DialogsActions.ACCEPT_CLICKED -> {
                        // The lock is requested before completing with true, so anything chained
                        // on the future runs after lockReport has been called.
                        reportViewModel.lockReport()
                        future.complete(true)
                    }

                    DialogsActions.DECLINE_CLICKED -> {
                        pager.currentItem = ReportTabs.DANGER.ordinal
                        future.complete(false)
                    }

                    else -> {}
                }

            }
        }

        return future
    }

    fun showFinishReportForm() {
        // Acts only from COMPLETION. Accepting asks the view model to finish the report, and
        // declining moves back to TECHNICAL_REPORT.
        if (pager.currentItem == ReportTabs.COMPLETION.ordinal) {
            Utils.showSimpleConfirmationDialog(this@ActivityReport, "Λήξη έρευνας", "Για να αποκτήσετε τα έντυπα pdf της έρευνας θα πρέπει να μονιμοποιηθούν τα δεδομένα ενεργειών και παρατηρήσεων που εισάγατε προηγουμένως. Είστε σίγουροι;", "Ολοκλήρωση", "Άκυρο") {
                when (it) {
                    DialogsActions.ACCEPT_CLICKED -> {
                        reportViewModel.finishReport()
                    }

                    DialogsActions.DECLINE_CLICKED -> {
                        pager.currentItem = ReportTabs.TECHNICAL_REPORT.ordinal
                    }

                    else -> {}
                }
            }
        }
    }

    fun exitReport() {
        // Only an accept leaves; any other dialog result keeps the user on the report.
        Utils.showSimpleConfirmationDialog(this@ActivityReport, "Έξοδος από την μελέτη", "Είστε σίγουροι ότι θέλετε να αποχωρήσετε από την έρευνα;", "Έξοδος", "Παραμονή") {
            if (it == DialogsActions.ACCEPT_CLICKED) {
                redirect()
            }
        }
    }

    fun deleteReport() {
        Utils.showSimpleConfirmationDialog(this@ActivityReport, "Διαγραφή μελέτης", "Η διαγραφή μίας μελέτης είναι μόνιμη. Είστε σίγουροι;", "Διαγραφή", "Άκυρο") {
            if (it == DialogsActions.ACCEPT_CLICKED) {
                // Leaves only once the delete is stored, since leaving cancels the view model's work.
                reportViewModel.deleteReport().invokeOnCompletion { redirect() }
            }
        }
    }

    private fun redirect() {
        // newReport alone picks the destination: the menu when it is true, the history screen
        // otherwise.
        val intent = if (newReport) {
            // Go back to menu
            Intent(this, ActivityMenu::class.java)
        } else {
            // Go back to history
            Intent(this, ActivityHistory::class.java)
        }

        // Finishing after starting the destination removes this screen from the back stack, so
        // pressing back there does not return here.
        startActivity(intent)
        finish()
    }
}
