/*
 * Covers MainActivity's file-backed flow, where SavedData written to the external files path is
 * the only store, with BackendStandIn started before each test. writeSaved puts the user, the
 * remaining uses and two studies into that file. Study 0 has only customer and location data;
 * study 1 is locked and holds danger data, report data and a note at checklist row 1. The helpers
 * click, answer and start all let the main looper run two seconds afterwards, so posted work and
 * dialogs settle before assertions. Tests walk the menu, the history list, form pages, the
 * checklist photo picker, deletion and the update installer, then read the file back to see what
 * was stored.
 */
package com.garsatix.assesstool

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView
import backend.BackendStandIn
import com.garsatix.assesstool.login.ui.ActivityLogin
import com.garsatix.assesstool.report.ui.ActivityReport
import com.google.android.gms.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import java.time.LocalDate
import java.util.Base64

@RunWith(RobolectricTestRunner::class)
class LegacyFlowTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use rebuilds the path from the application's external files directory.
     */
    private val path get() = app.getExternalFilesDir(null).toString() + "tempcache"

    @Before
    fun backend() = BackendStandIn.start()

    /** Writes MainActivity's saved file: study 0 open for edits, study 1 locked with all its data. */
    private fun writeSaved(uses: Int = 3) {
        val data = SavedData()
        data.username = "engineer@example.com"
        data.user_id = 41
        data.remaining_forms = uses
        data.password = "firesafe"
        // Both studies share this location, so their history labels both begin with its code.
        val place = LocationData(0, "A1", LatLng(38.0, 23.7), "Odos 1", "10431", "Attikis", "Athinon", "", 12)
        val open = FormData(Customer("Maria", "Pappa", "", "", "", "", "", "", ""), place, null, null, null)
        open.enimerosi = true
        open.date = LocalDate.of(2024, 5, 2)
        val locked = FormData(Customer("Nikos", "Georgiou", "", "", "", "", "", "", ""), place,
            DangerData(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0), ReportData("a", "b", "c", "d", "e", ""), null)
        locked.enimerosi = true
        locked.locked = true
        locked.date = LocalDate.of(2024, 6, 1)
        locked.paratiriseis[1] = "Gutter leaves"
        data.forms.add(open)
        data.forms.add(locked)
        // Written before the activity starts, so MainActivity finds it on launch.
        data.exportToFile(path)
    }

    /**
     * Runs tasks posted or delayed on the main looper up to two seconds ahead.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

    private fun texts(act: Activity) = shownTexts(act.window.decorView)

    private fun click(act: Activity, id: Int) = act.findViewById<Button>(id).performClick().also { idle() }

    /**
     * Presses a button on the newest alert dialog, then lets the looper run.
     */
    private fun answer(button: Int) =
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick().also { idle() }

    /** From the menu, through the history list, into a study, then Next [pages] times. */
    private fun open(act: MainActivity, study: Int, pages: Int = 0) {
        click(act, R.id.historybutton)
        // Picks a study by its position in the history list, which follows the order of the saved
        // forms.
        shadowOf(act.findViewById<ListView>(R.id.forms_listview)).performItemClick(study)
        idle()
        // Each Confirm advances one form page, so pages is the index of the page reached.
        repeat(pages) { click(act, R.id.confirm) }
    }

    @Test
    fun menuShowsSavedUserAndUsesAndARefusedFetchChangesNothing() {
        writeSaved()
        val act = start()
        assertEquals("engineer@example.com", act.user_title.text.toString())
        assertTrue(texts(act).contains("Σας απομένουν: 3 χρήσεις"))

        click(act, R.id.fetch)
        // The fetch shows a dialog while it works; its closing marks the end of the refused
        // request.
        waitUntil { !ShadowDialog.getLatestDialog().isShowing }
        assertNull(ShadowToast.getTextOfLatestToast())
        assertTrue(texts(act).contains("Σας απομένουν: 3 χρήσεις"))
        // The uses count is unchanged on screen and in the file read back.
        assertEquals(3, SavedData.getFromFile(path)!!.remaining_forms)
        // The file read back holds no copy of the saved password.
        assertFalse(File(path).readText().contains("firesafe"))

        click(act, R.id.about)
        val page = ShadowDialog.getLatestDialog().findViewById<WebView>(R.id.simpleWebView)
        assertEquals("file:///android_asset/about.html", shadowOf(page).lastLoadedUrl)
        click(act, R.id.logout)
        // Logging out starts the login screen and finishes the menu.
        assertEquals(ActivityLogin::class.java.name, shadowOf(act).nextStartedActivity.component!!.className)
        assertTrue(act.isFinishing)
    }

    @Test
    fun newStudyNeedsAUseLeftAndStartsANewReportForTheSavedUser() {
        writeSaved(uses = 0)
        var act = start()
        // With no uses left the new-study prompt still appears, but confirming it only shows a
        // refusal.
        click(act, R.id.newform)
        answer(AlertDialog.BUTTON_POSITIVE)
        assertEquals("Δεν σας απομένουν άλλες μελέτες", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        assertNull(shadowOf(act).nextStartedActivity)

        // A fresh file and a fresh activity, so the earlier refusal leaves nothing behind.
        writeSaved(uses = 1)
        act = start()
        click(act, R.id.newform)
        answer(AlertDialog.BUTTON_POSITIVE)
        val report = shadowOf(act).nextStartedActivity
        assertEquals(ActivityReport::class.java.name, report.component!!.className)
        // The user id reaches the report screen from the saved file's user_id.
        assertEquals(41, report.getIntExtra("userId", 0))
        assertTrue(report.getBooleanExtra("newReport", false))
    }

    @Test
    fun historyListsSavedStudiesAndOpensOneOnItsFirstPage() {
        writeSaved()
        val act = start()
        click(act, R.id.historybutton)
        // Labels read place code, last name and first name, then the date as day-month-year.
        assertTrue(texts(act).containsAll(listOf("A1, Pappa Maria | 02-05-2024", "A1, Georgiou Nikos | 01-06-2024")))
        shadowOf(act.findViewById<ListView>(R.id.forms_listview)).performItemClick(1)
        idle()
        assertEquals("Georgiou", act.findViewById<EditText>(R.id.xLastname).text.toString())
        // Opening a study from the list always lands on its first page, whatever its locked state.
        assertEquals(0, act.formscreen.currentPage)
    }

    @Test
    fun form3ChoicesGiveForm4MeasuresAndTheLockedStudySurvivesARestart() {
        writeSaved()
        val act = start()
        open(act, 0)
        act.findViewById<EditText>(R.id.xLastname).setText("Papadaki")
        // Two Confirms move from the customer page to the page holding the fifteen danger
        // spinners.
        click(act, R.id.confirm)
        click(act, R.id.confirm)
        val spinners = listOf(R.id.topography, R.id.orientation, R.id.climate, R.id.dailyfireindex, R.id.angle,
            R.id.dasikikausimi, R.id.primaryvegetation, R.id.vegetationzone, R.id.areaaccess, R.id.wateraccess,
            R.id.builddensity, R.id.electricitygas, R.id.parartima3, R.id.parartima4, R.id.agecheck)
        // Scores 4,3 | 3,3 | 2 | 3,4,3 | 3,3,3,3 | 3,3: (3.5+3+2+3.33+3+3)/6 rounds to 3, a new building.
        val choices = listOf(1, 2, 2, 2, 1, 4, 1, 3, 2, 2, 2, 2, 2, 2, 0)
        (0 until 14).forEach { act.findViewById<Spinner>(spinners[it]).setSelection(choices[it]) }
        idle()
        // Without an age chosen nothing is stored, and the choices made outlive a step back.
        assertNull(act.formData!!.dangerData)
        click(act, R.id.tab_back)
        click(act, R.id.confirm)
        // Selections made before the age was chosen must come back the same after leaving the page
        // and returning.
        assertEquals(choices.take(14), spinners.take(14).map { act.findViewById<Spinner>(it).selectedItemPosition })
        act.findViewById<Spinner>(R.id.agecheck).setSelection(0)
        idle()
        click(act, R.id.confirm)
        // The positive answer accepts the computed grade, and the next page then shows the
        // measures derived from it.
        answer(AlertDialog.BUTTON_POSITIVE)
        assertEquals("Βαθμός επικινδυνότητας: 3", act.findViewById<TextView>(R.id.vathmos).text.toString())
        assertEquals("4,50μ", act.findViewById<TextView>(R.id.platos2).text.toString())
        assertEquals("A1 ή A2-s1, d1", act.findViewById<TextView>(R.id.antidrasi_fwtia).text.toString())

        // A second MainActivity reads the file again, so the renamed customer and grade 3 must
        // have been written out.
        val again = start()
        click(again, R.id.historybutton)
        assertTrue(texts(again).contains("A1, Papadaki Maria | 02-05-2024"))
        assertEquals(3, again.savedData.forms[0].dangerData!!.index)
    }

    @Test
    fun checklistItemTakesANoteAndAPhotoFromTheGallery() {
        writeSaved()
        // The storage permission is granted first so the photo can be saved.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val png = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC")
        // The decoded bytes go to a file in the cache, which later serves as the gallery's answer.
        val picked = File(app.cacheDir, "picked.png").apply { writeBytes(png) }
        val act = start()
        // Four Confirms from study 1's first page reach the checklist.
        open(act, 1, pages = 4)
        val item = act.findViewById<LinearLayout>(R.id.checkboxlistcontainer).getChildAt(0) as CheckListItem
        item.editText.setText("Trees by the wall")
        item.addPhoto.performClick()
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.addFromGallery).performClick()
        val pick = shadowOf(act).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // Delivers the file's Uri as the picker's result, the way a gallery app would return it.
        shadowOf(act).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        idle()

        val stored = SavedData.getFromFile(path)!!.forms[1]
        // The note typed into the first checklist row is stored at index 0, and the note already
        // at index 1 is kept.
        assertEquals("Trees by the wall", stored.paratiriseis[0])
        assertEquals("Gutter leaves", stored.paratiriseis[1])
        assertEquals(item.imgUri, stored.images[0])
        // The stored image holds the same bytes as the picked file, read through the stored Uri's
        // path.
        assertTrue(png.contentEquals(File(Uri.parse(stored.images[0]).path!!).readBytes()))
        assertNotNull(item.imgview.drawable)
    }

    @Test
    fun form8DeletesTheStudy() {
        writeSaved()
        val act = start()
        // Seven Confirms reach the last page, which has the delete button.
        open(act, 1, pages = 7)
        click(act, R.id.delete_form)
        answer(AlertDialog.BUTTON_POSITIVE)
        // Deleting a study leaves the uses count at 3.
        assertTrue(texts(act).contains("Σας απομένουν: 3 χρήσεις"))
        // Only study 0 remains, and its toString is the same label the history list shows.
        assertEquals(listOf("A1, Pappa Maria | 02-05-2024"), SavedData.getFromFile(path)!!.forms.map { it.toString() })
    }

    @Test
    fun finishedUpdateDownloadOpensTheInstaller() {
        val manager = app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val id = manager.enqueue(DownloadManager.Request(Uri.parse("https://www.vendor.example/Assess_tool.apk")))
        // Marking the request successful through the shadow lets the receiver treat the download
        // as finished.
        shadowOf(shadowOf(manager).getRequest(id)).status = DownloadManager.STATUS_SUCCESSFUL
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        idle()
        // The installer is started from the application rather than an activity, so the intent
        // must carry FLAG_ACTIVITY_NEW_TASK.
        val install = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        // The intent opens the downloaded file by the Uri DownloadManager gives for this id.
        assertEquals(manager.getUriForDownloadedFile(id), install.data)
        assertFalse(install.flags and Intent.FLAG_ACTIVITY_NEW_TASK == 0)
    }
}
