/*
 * Opens ActivityMenu for engineer 41 stored straight into the repository with a remembered login
 * and a chosen count of remaining reports. The screen is read only after its uses text appears,
 * which marks the engineer as loaded. Tests check the username and count, a refused licence sync,
 * new-report refusal and start, and the dialogs and history screen behind the other buttons.
 */
package com.garsatix.assesstool

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import backend.BackendStandIn
import com.garsatix.assesstool.entities.EngineerEntity
import com.garsatix.assesstool.entities.LoginEntity
import com.garsatix.assesstool.history.ui.ActivityHistory
import com.garsatix.assesstool.menu.ui.ActivityMenu
import com.garsatix.assesstool.report.ui.ActivityReport
import com.garsatix.assesstool.utils.ApplicationAssess
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class MenuTest {

    /** Opens the menu for a logged-in engineer with the given remaining reports. */
    private fun startMenu(remaining: Int): ActivityMenu {
        runBlocking {
            // The username and remaining count stored here are exactly what the menu is expected
            // to display.
            repository().storeEngineer(EngineerEntity(engineersDbId = 41, engineersUsername = "engineer", engineersRemainingReports = remaining))
            // rememberMe true marks the engineer as logged in, so the menu opens for engineer 41.
            repository().storeLoginData(LoginEntity(engineersDbId = 41, rememberMe = true))
        }
        val menu = Robolectric.buildActivity(ActivityMenu::class.java).setup().get()
        // The text keeps its layout value until the engineer is loaded, so its prefix marks the
        // end of the load.
        waitUntil { menu.findViewById<TextView>(R.id.usesButton).text.startsWith("Σας απομένουν") }
        return menu
    }

    /** Presses YES on the new-report confirmation. */
    private fun confirmNewReport(menu: ActivityMenu) {
        menu.findViewById<View>(R.id.new_report_button).performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Running the main looper lets the work posted after the YES press finish before the test
        // checks its outcome.
        shadowOf(menu.mainLooper).idle()
    }

    /**
     * Reads the text of the newest alert dialog, which is how the menu reports refusals.
     */
    private fun latestMessage() = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString()

    @Test
    fun showsEngineerAndAllowance() {
        // Three remaining reports must appear as the number in the uses text.
        val menu = startMenu(3)
        assertEquals("engineer", menu.findViewById<TextView>(R.id.usernameText).text.toString())
        assertEquals("Σας απομένουν: 3 χρήσεις", menu.findViewById<TextView>(R.id.usesButton).text.toString())
    }

    @Test
    fun syncRefusedByLicenceServerKeepsAllowance() {
        // Only this test starts the backend, since only the sync touches it.
        BackendStandIn.start()
        val menu = startMenu(3)
        // Any earlier dialog is noted, so the wait ends only when a new one appears.
        val before = ShadowAlertDialog.getLatestAlertDialog()
        menu.findViewById<View>(R.id.sync_button).performClick()
        waitUntil { ShadowAlertDialog.getLatestAlertDialog() !== before }
        assertEquals("Licence refused by the stand-in server", latestMessage())
        // The refusal changes neither the stored allowance nor the count on screen.
        assertEquals(3, runBlocking { repository().getEngineerById(41) }!!.engineersRemainingReports)
        assertEquals("Σας απομένουν: 3 χρήσεις", menu.findViewById<TextView>(R.id.usesButton).text.toString())
    }

    @Test
    fun newReportRefusedWithoutAllowance() {
        // With zero left, confirming the dialog shows a refusal and starts no activity.
        val menu = startMenu(0)
        confirmNewReport(menu)
        assertEquals("Δεν σας απομένουν άλλες μελέτες", latestMessage())
        assertNull(shadowOf(menu).nextStartedActivity)
    }

    @Test
    fun newReportStartsReportScreenWithItsExtras() {
        // A single remaining report is enough to start a new one.
        val menu = startMenu(1)
        confirmNewReport(menu)
        val started = shadowOf(menu).nextStartedActivity
        assertEquals(ActivityReport::class.java.name, started.component!!.className)
        // The extras use the keys defined on ApplicationAssess, read here with 0 and false as
        // defaults so a missing extra fails.
        assertEquals(41, started.getIntExtra(ApplicationAssess.USER_ID, 0))
        assertEquals(true, started.getBooleanExtra(ApplicationAssess.NEW_REPORT, false))
    }

    @Test
    fun historyManualAndInfoOpen() {
        val menu = startMenu(1)
        // Each button opens a dialog whose WebView loads its own page from the app's assets.
        for ((button, page) in listOf(R.id.manual_button to "guide.html", R.id.infos_button to "about.html")) {
            menu.findViewById<View>(button).performClick()
            val webView = ShadowAlertDialog.getLatestAlertDialog().findViewById<WebView>(R.id.simpleWebView)
            assertEquals("file:///android_asset/$page", shadowOf(webView).lastLoadedUrl)
        }
        menu.findViewById<View>(R.id.history_button).performClick()
        // The history button starts ActivityHistory directly, with no dialog.
        assertEquals(ActivityHistory::class.java.name, shadowOf(menu).nextStartedActivity.component!!.className)
    }
}
