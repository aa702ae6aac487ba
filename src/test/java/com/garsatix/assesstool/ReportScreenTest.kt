/*
 * Robolectric tests of the report activity against the app's real Room database, with location
 * services shadowed. Each test stores an engineer and, where needed, a report with all seven
 * sections. It starts the activity with intent extras and moves through tabs via the ViewPager2,
 * bottom sheets and alert dialogs. It then reads the stored rows back through the DAO's full
 * report flow. waitUntil idles the main looper between steps, so database reads and writes finish
 * before checks run. The counters on the engineer row are checked as reports are created, finished
 * and deleted.
 */
package com.garsatix.assesstool

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.garsatix.assesstool.converters.convertMeasuresDataEntityToData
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
import com.garsatix.assesstool.menu.ui.ActivityMenu
import com.garsatix.assesstool.report.ui.ActivityReport
import com.garsatix.assesstool.report.ui.ActivityReport.ReportTabs
import com.garsatix.assesstool.repository.AccessRepository
import com.garsatix.assesstool.utils.ApplicationAssess
import com.garsatix.assesstool.utils.Utils
import location.ShadowLocationServices
import java.io.File
import java.util.Base64
import java.util.UUID
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowLocationServices::class])
class ReportScreenTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit builds a new instance for each test, so each test opens the database here and
     * closeDatabase closes it after.
     */
    private val database = AppModule.provideAppDatabase(app)
    private val repository = AccessRepository(AppModule.provideAccessDao(database))
    /**
     * The counters start at 3 remaining and 1 unfinished. Creating a report is expected to give 2
     * and 2, finishing to take unfinished back to 0, and deleting to leave remaining at 2.
     */
    private val engineer = EngineerEntity(engineersDbId = 41, engineersRemainingReports = 3, engineersUnfinishedReports = 1)

    private fun start(vararg extras: Pair<String, Any>): ActivityController<ActivityReport> {
        // The engineer is stored only when absent, since storedReport may already have stored it
        // before start runs.
        runBlocking { if (repository.getEngineerById(engineer.engineersDbId) == null) repository.storeEngineer(engineer) }
        ApplicationAssess.getInstance().engineersDbId = engineer.engineersDbId
        val intent = Intent(app, ActivityReport::class.java).putExtra(ApplicationAssess.USER_ID, engineer.engineersDbId)
        // Boolean extras stay Boolean; every other value, UUIDs included, is put as a String, so
        // the activity reads the report id as text.
        extras.forEach { (key, value) -> if (value is Boolean) intent.putExtra(key, value) else intent.putExtra(key, value.toString()) }
        val controller = Robolectric.buildActivity(ActivityReport::class.java, intent).setup()
        // Returning only once the pager is shown lets callers look up tab views straight away.
        waitUntil { controller.get().findViewById<ViewPager2>(R.id.view_pager).isShown }
        return controller
    }

    private fun open(reportId: UUID) = start(ApplicationAssess.REPORT_ID to reportId, ApplicationAssess.REPORT_TITLE to "Μελέτη")

    /** A stored report whose danger tab gives index 4 for a new building. */
    private fun storedReport(locked: Boolean): UUID = runBlocking {
        repository.storeEngineer(engineer)
        // reportLocked decides the completion tab's flow: an unlocked report first asks to be
        // locked, while a locked one can be finished.
        val id = ReportEntity(userId = engineer.engineerId, reportLocked = locked).also { repository.storeReport(it) }.reportId
        repository.storeCustomerData(CustomerDataEntity(reportId = id, customersFirstName = "Maria", customersLastName = "Papa", customerInformed = true))
        repository.storeLocationData(LocationDataEntity(reportId = id, areaIdentity = "A-17"))
        repository.storeDangerData(DangerDataEntity(reportId = id, topography = 1, orientation = 3, climate = 3, riskPredictionIndex = 3,
            tilt = 3, forestFuel = 5, dominantPlantSpecies = 1, vegetationZone = 4, propertyAccess = 3, waterIntakePoints = 3,
            buildingsDensity = 3, electricalGasNetwork = 3, areasFlammability = 3, risksLaw = 2, buildingsConstructionType = 0))
        repository.storeMeasuresData(MeasuresDataEntity(reportId = id))
        repository.storeActionsData(ActionsDataEntity(reportId = id))
        repository.storeEngineersReportData(EngineersReportDataEntity(reportId = id))
        repository.storeTechnicalReportData(TechnicalReportDataEntity(reportId = id))
        id
    }

    @After
    fun closeDatabase() = database.close()

    /**
     * The decoded bytes serve as photo content; later checks compare stored files byte for byte
     * against this array and against it with one extra byte.
     */
    private val png = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==")

    /**
     * first() takes the flow's current value; it is null once the report is gone, as the deletion
     * test expects.
     */
    private fun full(id: UUID) = runBlocking { AppModule.provideAccessDao(database).getReportEntityFull(id).first() }

    private fun storedEngineer() = runBlocking { repository.getEngineerById(engineer.engineersDbId)!! }

    private fun go(activity: Activity, tab: ReportTabs) {
        // Without smooth scrolling the page changes at once. The single idle lets the new tab
        // attach and the tab being left store its input.
        activity.findViewById<ViewPager2>(R.id.view_pager).setCurrentItem(tab.ordinal, false)
        waitUntil { true }
    }

    /** Picks the option at [position] from the bottom sheet that tapping [picker] opens. */
    private fun pick(activity: Activity, picker: Int, position: Int) {
        activity.findViewById<TextView>(picker).performClick()
        shadowOf(ShadowDialog.getLatestDialog().findViewById<ListView>(R.id.listView)).performItemClick(position)
    }

    /** Answers the dialog showing [message] with its positive button. */
    private fun accept(message: String) {
        // The loop waits because dialogs appear after background work. Matching part of the
        // message makes sure the answer goes to the intended dialog and not an older one.
        waitUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.let { it.isShowing && shadowOf(it).message.contains(message) } == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun newReportIsCreatedWithItsSectionsAndUsesOneRemainingReport() {
        val activity = start(ApplicationAssess.NEW_REPORT to true).get()

        // Only the new report exists for this engineer, so the list holds exactly one entry.
        val reports = runBlocking { repository.getAllReports(engineer.engineerId).first() }
        assertEquals(1, reports.size)
        // The technical report row carries the new report's id, which shows the sections were
        // stored with the report.
        assertEquals(reports[0].reportId, full(reports[0].reportId)!!.technicalReportData.reportId)
        assertEquals(2, storedEngineer().engineersRemainingReports)
        assertEquals(2, storedEngineer().engineersUnfinishedReports)
        assertTrue(shownTexts(activity.window.decorView).containsAll(ReportTabs.entries.map { it.reportTabTitle }))
    }

    @Test
    fun tabInputIsStoredOnLeavingAndShownOnReopening() {
        val controller = start(ApplicationAssess.NEW_REPORT to true)
        val activity = controller.get()
        // Ticking this box is what enables the area identity field, as the wait below shows.
        activity.findViewById<CheckBox>(R.id.enimerosi).performClick()
        waitUntil { activity.findViewById<EditText>(R.id.areaidentity).isEnabled }
        activity.findViewById<EditText>(R.id.xName).setText("Maria")
        go(activity, ReportTabs.LOCATION)
        // Position 2 is later shown as its label on reopening and stored as areaIdentityType 2.
        pick(activity, R.id.areaidentitytype, 2)
        activity.findViewById<EditText>(R.id.areaidentity).setText("A-17")
        activity.findViewById<View>(R.id.location_button).performClick()
        // The first tap only requests both location permissions. After they are granted, the
        // second tap fills the coordinates from the shadowed location services.
        val asked = shadowOf(activity).lastRequestedPermission.requestedPermissions.toList()
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), asked)
        shadowOf(app).grantPermissions(*asked.toTypedArray())
        activity.findViewById<View>(R.id.location_button).performClick()
        waitUntil { activity.findViewById<EditText>(R.id.locationy).text.toString() == "23.8" }
        assertEquals("38.1", activity.findViewById<EditText>(R.id.locationx).text.toString())
        go(activity, ReportTabs.DANGER)
        pick(activity, R.id.topography, 1)
        go(activity, ReportTabs.DANGER_ASSESSMENT)
        activity.findViewById<EditText>(R.id.report_area).setText("Πυκνή βλάστηση")
        go(activity, ReportTabs.TECHNICAL_REPORT)
        val id = runBlocking { repository.getAllReports(engineer.engineerId).first()[0].reportId }
        // The engineers report field becomes non-null once the danger assessment tab has been
        // left, so all earlier tabs have been stored by then.
        waitUntil { full(id)!!.engineersReportData.engineersReport != null }
        // The activity is destroyed fully so the reopened one shows only what was stored.
        controller.pause().stop().destroy()

        val reopened = open(id).get()
        waitUntil { reopened.findViewById<EditText>(R.id.areaidentity).text.toString() == "A-17" }
        val texts = shownTexts(reopened.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("Maria", "Αριθμός Οικοδομικής Άδειας", "38.1", "23.8", "Λόφος, πλαγιά ή χαράδρα", "Πυκνή βλάστηση")))
        // The empty postal code field stays empty on screen, and the check at the end shows it is
        // stored as null, not as an empty string.
        assertEquals("", reopened.findViewById<EditText>(R.id.street_tk).text.toString())
        go(reopened, ReportTabs.LOCATION)
        reopened.findViewById<EditText>(R.id.age).setText("1990")
        go(reopened, ReportTabs.DANGER)
        // The typed year is stored as the Int 1990 only after the location tab is left, hence the
        // wait.
        waitUntil { full(id)!!.locationData.buildingsYearConstruction == 1990 }
        assertEquals(2, full(id)!!.locationData.areaIdentityType)
        assertNull(full(id)!!.locationData.buildingsPostalCode)
    }

    @Test
    fun pleaseLockLeadsToMeasuresWhichLockAndShowTheMeasuresOfTheDangerIndex() {
        val id = storedReport(locked = false)
        val activity = open(id).get()
        go(activity, ReportTabs.COMPLETION)
        // The unlocked report's completion tab asks to lock first. The following idle lets the
        // second, confirming dialog appear before it is answered.
        accept("κλειδώστε")
        waitUntil { true }
        accept("μονιμοποίηση")
        // After confirming, the pager is expected to move to the protection measures tab, whose
        // first zone width is awaited here.
        waitUntil { activity.findViewById<TextView>(R.id.platos1).isShown }

        assertEquals(ReportTabs.PROTECTION_MEASURES.ordinal, activity.findViewById<ViewPager2>(R.id.view_pager).currentItem)
        // Index 4 comes from the stored danger values, and the zone 1 width shown for it is 3,00μ.
        assertTrue(activity.findViewById<TextView>(R.id.vathmos).text.startsWith("Βαθμός επικινδυνότητας: 4"))
        assertEquals("3,00μ", activity.findViewById<TextView>(R.id.platos1).text.toString())
        activity.findViewById<EditText>(R.id.apothikeusi_ulikwn).setText("Ξύλα μακριά")
        go(activity, ReportTabs.ACTIONS)
        // Typing in the storage field and leaving the tab stores measures; materialStorage turning
        // non-null marks that write.
        waitUntil { full(id)!!.measuresData.materialStorage != null }
        assertTrue(full(id)!!.report.reportLocked)
        // Converting the stored row and passing it through getMeasuresInfo gives label-to-value
        // pairs matching what the screen showed, plus the stored storage note.
        val measures = Utils.getMeasuresInfo(convertMeasuresDataEntityToData(full(id)!!.measuresData), 0)
        assertEquals("3,00μ", measures["Πλάτος ζώνης 1"])
        assertEquals("ΝΑΙ", measures["Δημιουργία λωρίδας πλάτους 2μ. για οδό πρόσβασης <6μ."])
        assertEquals("Ξύλα μακριά", measures["Αποθήκευση υλικών"])
        assertEquals("Συμπαγής περίφραξη ύψους ≥1,5μ. και μεταλλικό πλέγμα ύψους ≥0,5μ.", measures["Περίφραξη"])
    }

    @Test
    fun actionIsCheckedNotedAndGivenPhotosFromGalleryAndCamera() {
        // Camera permission is granted up front so choosing the camera option leads straight to
        // the capture request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val id = storedReport(locked = true)
        val controller = open(id)
        val activity = controller.get()
        go(activity, ReportTabs.ACTIONS)
        val rows = activity.findViewById<RecyclerView>(R.id.actions_recycler)
        // Waiting for row 1 makes sure both rows used below are bound.
        waitUntil { rows.findViewHolderForAdapterPosition(1) != null }
        val row = rows.findViewHolderForAdapterPosition(0)!!.itemView
        row.findViewById<CheckBox>(R.id.checkBox).performClick()
        row.findViewById<EditText>(R.id.editText).setText("Κλαδεύτηκε")
        val picked = File(app.cacheDir, "picked.png").apply { writeBytes(png) }
        // Row 0 takes the gallery option, answered with a file Uri in the result data.
        attachPhoto(activity, rows, 0, 1) { Intent().setData(Uri.fromFile(picked)) }
        // Row 1 takes the camera option: the answer writes the bytes plus one extra byte to the
        // request's EXTRA_OUTPUT Uri and returns no data. The differing bytes let the checks tell
        // the two photos apart.
        attachPhoto(activity, rows, 1, 0) { request ->
            val output = request.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
            app.contentResolver.openOutputStream(output)!!.use { it.write(png + 1) }
            null
        }
        go(activity, ReportTabs.DANGER_ASSESSMENT)
        // Leaving the actions tab stores its rows; the second row's image URI turning non-empty
        // marks that write.
        waitUntil { full(id)!!.actionsData.actions[1].imageURI.isNotEmpty() }

        val actions = full(id)!!.actionsData.actions
        assertTrue(actions[0].isChecked)
        assertEquals("Κλαδεύτηκε", actions[0].description)
        // Each stored imageURI parses to a file path whose bytes match what was picked or
        // captured.
        assertArrayEquals(png, File(Uri.parse(actions[0].imageURI).path!!).readBytes())
        assertArrayEquals(png + 1, File(Uri.parse(actions[1].imageURI).path!!).readBytes())
        controller.pause().stop().destroy()
        val reopened = open(id).get()
        go(reopened, ReportTabs.ACTIONS)
        val shown = reopened.findViewById<RecyclerView>(R.id.actions_recycler)
        waitUntil { shown.findViewHolderForAdapterPosition(0) != null }
        val shownRow = shown.findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue(shownRow.findViewById<CheckBox>(R.id.checkBox).isChecked)
        // A BitmapDrawable on the reopened row shows the stored photo was loaded back.
        assertTrue(shownRow.findViewById<ImageView>(R.id.icon).drawable is BitmapDrawable)
        assertTrue(shownTexts(reopened.window.decorView).contains("Κλαδεύτηκε"))
    }

    /** Taps a row's photo, picks [option] (0 camera, 1 gallery) and answers the app's request. */
    private fun attachPhoto(activity: Activity, rows: RecyclerView, row: Int, option: Int, answer: (Intent) -> Intent?) {
        rows.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.icon).performClick()
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        // The option index is the list position in the chooser dialog.
        shadowOf(dialog.listView).performItemClick(option)
        // nextStartedActivityForResult takes the request from the shadow's queue, so each call
        // sees only the latest request.
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, answer(request))
        // The single idle runs the result handling before the next row is used.
        waitUntil { true }
    }

    @Test
    fun finishingALockedReportMarksItFinishedTitlesItAndMovesTheCounters() {
        val id = storedReport(locked = true)
        val activity = open(id).get()
        go(activity, ReportTabs.TECHNICAL_REPORT)
        // Every technical report note is filled before the completion tab is opened.
        listOf(R.id.danger_specs_notes, R.id.material_specs_notes, R.id.surrounding_area_notes, R.id.neighboring_buildings_notes,
            R.id.other_important_notes, R.id.other_comments_notes).forEach { activity.findViewById<EditText>(it).setText("ok") }
        go(activity, ReportTabs.COMPLETION)
        accept("μονιμοποιηθούν")
        // Both the report flag and the engineer's finished counter are awaited, since they are
        // written separately.
        waitUntil { full(id)!!.report.reportFinished && storedEngineer().engineersFinishedReports == 1 }

        // The title is the customer's first name, last name and area identity joined by
        // underscores: Maria, Papa and A-17 give Maria_Papa_A-17.
        assertEquals("Maria_Papa_A-17", full(id)!!.report.reportTitle)
        // Finishing moves the engineer's one unfinished report, giving 0 unfinished.
        assertEquals(0, storedEngineer().engineersUnfinishedReports)
        waitUntil { activity.findViewById<TextView>(R.id.finish_title).text == "Ολοκλήρωση μελέτης" }
    }

    @Test
    fun everyTabIsRestoredWhenTheScreenIsRecreatedOrRestartedFromItsState() {
        val controller = open(storedReport(locked = false))
        // Visiting every tab creates each page, so recreation has to restore all of them.
        ReportTabs.entries.forEach { go(controller.get(), it) }
        controller.recreate()
        go(controller.get(), ReportTabs.LOCATION)
        // The safe call covers the field not being attached yet right after recreation.
        waitUntil { controller.get().findViewById<EditText>(R.id.areaidentity)?.text.toString() == "A-17" }
        // After the process was gone, the tabs come back before their report and may pause at once.
        val state = Bundle().also { controller.saveInstanceState(it) }
        // The test passes if restoring from the saved state and pausing at once throws nothing;
        // there is no assertion.
        Robolectric.buildActivity(ActivityReport::class.java, controller.intent).create(state).start().resume().pause()
    }

    @Test
    fun deletingAReportRemovesItWithItsSectionsAndReturnsToTheMenu() {
        val controller = start(ApplicationAssess.NEW_REPORT to true)
        val activity = controller.get()
        val id = runBlocking { repository.getAllReports(engineer.engineerId).first()[0].reportId }
        go(activity, ReportTabs.COMPLETION)
        // After the lock prompt is answered, the test returns to the completion tab, where the
        // delete button is used.
        accept("κλειδώστε")
        go(activity, ReportTabs.COMPLETION)
        activity.findViewById<View>(R.id.delete_report_button).performClick()
        accept("Η διαγραφή")
        // The wait ends once the activity has started another one, which should be the menu.
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        controller.pause().stop().destroy()

        assertEquals(ActivityMenu::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertNull(full(id))
        // One raw query adds the row counts of three section tables, so a single zero shows none
        // of them keeps a row.
        database.openHelper.readableDatabase.query("SELECT (SELECT COUNT(*) FROM customer_data_tbl) + " +
            "(SELECT COUNT(*) FROM technical_report_data_tbl) + (SELECT COUNT(*) FROM actions_data_tbl)").use {
            it.moveToFirst()
            assertEquals(0, it.getInt(0))
        }
        // Deleting takes unfinished from 2 back to 1, but remaining stays at 2, so the used report
        // is not given back.
        assertEquals(1, storedEngineer().engineersUnfinishedReports)
        assertEquals(2, storedEngineer().engineersRemainingReports)
    }
}
