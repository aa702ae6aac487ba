/*
 * Main menu of the Hilt-injected flow. onCreate sets the layout, wires the buttons and then
 * observes MenuViewModel. currentEngineer fills the username and remaining-uses text and caches
 * the engineer for the new-report check, while refreshResult shows an alert for a sync reply whose
 * status is not 200. The cards open the history screen, two HTML pages, or a confirmation that
 * starts a new report. Sync asks the view model to refresh, and logout waits for the view model's
 * job before opening the login screen. Opening history, a report or login also finishes this
 * activity.
 */
package com.garsatix.assesstool.menu.ui

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import com.garsatix.assesstool.R
import com.garsatix.assesstool.components.CardButtonVertical
import com.garsatix.assesstool.entities.EngineerEntity
import com.garsatix.assesstool.history.ui.ActivityHistory
import com.garsatix.assesstool.login.ui.ActivityLogin
import com.garsatix.assesstool.menu.viewModel.MenuViewModel
import com.garsatix.assesstool.report.ui.ActivityReport
import com.garsatix.assesstool.utils.ApplicationAssess
import com.garsatix.assesstool.utils.Utils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ActivityMenu : Hilt_ActivityMenu() {

    private lateinit var usernameText: TextView
    private lateinit var usesButton: TextView
    private lateinit var newReportButton: CardButtonVertical
    private lateinit var historyButton: CardButtonVertical
    private lateinit var manualButton: CardButtonVertical
    private lateinit var infosButton: CardButtonVertical
    private lateinit var syncButton: View
    private lateinit var logoutButton: View
    /**
     * viewModels() keeps the view model in this activity's ViewModel store, so it survives
     * configuration changes.
     */
    private val menuViewModel: MenuViewModel by viewModels()
    /**
     * Holds the last value emitted by currentEngineer and stays null until the first emission;
     * confirmNewReport treats null as having no reports left.
     */
    private var engineer: EngineerEntity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_menu)
        // initializeUI must run first: the observers write into usernameText and usesButton, which
        // are lateinit and are only assigned there.
        initializeUI()
        initializeObservers()
    }

    private fun initializeUI() {
        usernameText = findViewById(R.id.usernameText)
        usesButton = findViewById(R.id.usesButton)

        newReportButton = findViewById(R.id.new_report_button)
        newReportButton.setImageResource(R.drawable.new_file)
        newReportButton.setText("Νέα Μελέτη")
        newReportButton.setOnClickListener { confirmNewReport() }

        historyButton = findViewById(R.id.history_button)
        historyButton.setImageResource(R.drawable.files)
        historyButton.setText("Αρχείο Μελετών")
        historyButton.setOnClickListener {
            startActivity(Intent(this, ActivityHistory::class.java))
            // finish takes the menu off the back stack once history has started.
            finish()
        }

        manualButton = findViewById(R.id.manual_button)
        manualButton.setImageResource(R.drawable.manual)
        manualButton.setText("Οδηγίες")
        manualButton.setOnClickListener { Utils.showHTML(this, "guide.html") }

        infosButton = findViewById(R.id.infos_button)
        infosButton.setImageResource(R.drawable.info)
        infosButton.setText("Πληροφορίες")
        infosButton.setOnClickListener { Utils.showHTML(this, "about.html") }

        syncButton = findViewById(R.id.sync_button)
        // The outcome of refresh is not read here; it arrives through refreshResult, which is
        // observed below.
        syncButton.setOnClickListener { menuViewModel.refresh() }

        logoutButton = findViewById(R.id.logout_button)
        logoutButton.setOnClickListener {
            // The login screen opens once the stored login is deleted.
            menuViewModel.logout().invokeOnCompletion {
                startActivity(Intent(this, ActivityLogin::class.java))
                finish()
            }
        }
    }

    private fun initializeObservers() {
        menuViewModel.currentEngineer.observe(this) {
            engineer = it
            usernameText.text = it.engineersUsername
            // This text is rebuilt on every emission, so the count shown follows the engineer
            // stored in the view model.
            usesButton.text = "Σας απομένουν: " + it.engineersRemainingReports + " χρήσεις"
        }

        // A reply other than 200 carries the server's message; a failed call posts null.
        menuViewModel.refreshResult.observe(this) {
            if (it != null && it.status != 200) {
                AlertDialog.Builder(this)
                    .setTitle("Συγχρονισμός")
                    .setMessage(it.message)
                    .setPositiveButton("OK", null)
                    .show()
            }
        }
    }

    /**
     * The remaining count is read when YES is tapped; with none left no report starts.
     */
    private fun confirmNewReport() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Εξαργύρωση Άδειας")
        builder.setMessage("Επιθυμείτε να ξεκινήσετε μία νέα μελέτη;")
        builder.setPositiveButton("ΝΑΙ") { _, _ ->
            val current = engineer
            // For example, engineersRemainingReports 0 or a negative value shows the no-balance
            // dialog, while 1 or more starts the report.
            if (current == null || current.engineersRemainingReports < 1) {
                AlertDialog.Builder(this)
                    .setTitle("Μη διαθέσιμο υπόλοιπο")
                    .setMessage("Δεν σας απομένουν άλλες μελέτες")
                    .setPositiveButton("OK", null)
                    .show()
            } else {
                val intent = Intent(this, ActivityReport::class.java)
                // The report screen gets the engineer's database id under USER_ID and NEW_REPORT
                // set to true; this code leaves the remaining count unchanged.
                intent.putExtra(ApplicationAssess.USER_ID, current.engineersDbId)
                intent.putExtra(ApplicationAssess.NEW_REPORT, true)
                startActivity(intent)
                finish()
            }
        }
        builder.setNegativeButton("ΟΧΙ", null)
        builder.show()
    }
}
