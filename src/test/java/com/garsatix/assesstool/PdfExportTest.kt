/*
 * Robolectric tests, with PdfDocument shadowed, that every export button on two screens writes a
 * PDF holding the expected report data. One screen is the report activity's completion tab, fed by
 * rows stored through the app's Room repository in storeReport. The other is form8, reached by
 * writing a SavedData file and opening it from the main activity's saved list in form8Of. The
 * export helper drives one button: it clicks it, reads the proposed name, saves, finds the file
 * through the toast and checks its DownloadManager registration. It then extracts the PDF's text
 * with PDFBox, which each test searches for known values.
 */
package com.garsatix.assesstool

import android.app.AlertDialog
import android.app.DownloadManager
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import androidx.viewpager2.widget.ViewPager2
import com.garsatix.assesstool.components.CardButtonHorizontal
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
import com.garsatix.assesstool.report.ui.ActivityReport
import com.garsatix.assesstool.repository.AccessRepository
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import org.apache.pdfbox.Loader
import org.apache.pdfbox.text.PDFTextStripper
import pdf.ShadowPdfDocument
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowPdfDocument::class])
class PdfExportTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Clicks an export button and saves under the proposed name; the file is where the "Saved in"
     * message says, registered with DownloadManager. Returns the proposed name and the PDF's text.
     */
    private fun export(button: View): Pair<String, String> {
        // The count is taken before the click, so the check below asserts exactly one new
        // completed download for this export, whatever earlier buttons in the same test
        // registered.
        val downloads = shadowOf(app.getSystemService(DownloadManager::class.java)).completedDownloadsCount
        button.performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        // The name field is read before saving; whatever it holds then is the proposed name
        // returned to the caller and compared with the written file's name.
        val name = dialog.findViewById<EditText>(R.id.save_name).text.toString()
        clickSave(dialog)
        // The toast text is expected to be Saved in '<path>'. removeSurrounding strips that prefix
        // and the closing quote to leave the path; if the text has another shape it is returned
        // unchanged and the name check below fails.
        val file = File(ShadowToast.getTextOfLatestToast().removeSurrounding("Saved in '", "'"))
        assertEquals(name, file.name)
        assertEquals(downloads + 1, shadowOf(app.getSystemService(DownloadManager::class.java)).completedDownloadsCount)
        // use closes the loaded PDDocument once PDFTextStripper has taken its text.
        return name to Loader.loadPDF(file).use { PDFTextStripper().getText(it) }
    }

    /**
     * withDangers = false puts null in the danger slot, which the refusal test needs. Both flags
     * are set on the built object so every export is open to it.
     */
    private fun study(withDangers: Boolean = true) = FormData(
        Customer("Nikos", "Papas", "Georgios", "Odos 1", "210", "n@example.com", "123456789", "DOY A", "AK1"),
        LocationData(0, "KAEK77", LatLng(37.5, 23.2), "Odos 5", "15342", "Attikis", "Marathonos", "D1", 1987),
        if (withDangers) DangerData(1, 2, 3, 0, 1, 2, 1, 3, 0, 1, 2, 3, 1, 2, 1) else null,
        ReportData("a", "b", "c", "d", "e", "f"),
        EngineersReport("ok")
    ).apply { locked = true; finished = true }

    /** Stores an engineer (engineersDbId 41) and a locked, finished report with its seven sections. */
    private fun storeReport(): UUID = runBlocking {
        // The database is closed before returning, so the activity under test works with the
        // stored rows alone and not this handle.
        val database = AppModule.provideAppDatabase(app)
        val repository = AccessRepository(AppModule.provideAccessDao(database))
        // engineersDbId 41 is the same value the test passes as the userId extra when starting the
        // activity.
        val engineer = EngineerEntity(engineersDbId = 41)
        repository.storeEngineer(engineer)
        val report = ReportEntity(userId = engineer.engineerId, reportTitle = "Pine house", reportLocked = true, reportFinished = true)
        repository.storeReport(report)
        // This id ties every section row below to the report; each store call needs it.
        val id = report.reportId
        repository.storeCustomerData(CustomerDataEntity(reportId = id, customersFirstName = "Maria", customersLastName = "Kosta"))
        repository.storeLocationData(LocationDataEntity(reportId = id, areaIdentity = "KAEK88"))
        repository.storeDangerData(DangerDataEntity(reportId = id, topography = 0, orientation = 0, climate = 0,
            riskPredictionIndex = 0, tilt = 0, forestFuel = 0, dominantPlantSpecies = 0, vegetationZone = 0, propertyAccess = 0,
            waterIntakePoints = 0, buildingsDensity = 0, electricalGasNetwork = 0, areasFlammability = 0, risksLaw = 0, buildingsConstructionType = 0))
        repository.storeMeasuresData(MeasuresDataEntity(reportId = id))
        repository.storeActionsData(ActionsDataEntity(reportId = id))
        repository.storeEngineersReportData(EngineersReportDataEntity(reportId = id, engineersReport = "ok"))
        // dangerNotes is the text the report export's PDF must contain, while the other five notes
        // only fill the section.
        repository.storeTechnicalReportData(TechnicalReportDataEntity(reportId = id, dangerNotes = "Dry pines by the wall", materialNotes = "b",
            surroundingAreaNotes = "c", neighboringBuildingsNotes = "d", otherImportantNotes = "e", otherCommentsNotes = "f"))
        database.close()
        id
    }

    @Test
    fun completionTabExportsEachPdfOfALockedFinishedReport() {
        val id = storeReport()
        val intent = Intent(app, ActivityReport::class.java).putExtra("userId", 41)
            .putExtra("reportId", id.toString()).putExtra("reportTitle", "Pine house")
        val activity = Robolectric.buildActivity(ActivityReport::class.java, intent).setup().get()
        // The safe call covers the button not being in the tree yet; the loop idles the main
        // looper until the button exists and is enabled.
        waitUntil { activity.findViewById<CardButtonHorizontal>(R.id.export_client_button)?.isEnabled == true }
        activity.findViewById<ViewPager2>(R.id.view_pager).currentItem = ActivityReport.ReportTabs.COMPLETION.ordinal
        // mapOf keeps insertion order, so names.first() is the file name of the client export.
        val expected = mapOf(R.id.export_client_button to "Maria Kosta", R.id.export_engineer_button to "Maria Kosta",
            R.id.export_photos_button to "Maria Kosta", R.id.export_dangers_button to "KAEK88", R.id.export_report_button to "Dry pines by the wall")
        val names = expected.map { (button, data) ->
            val (name, text) = export(activity.findViewById<CardButtonHorizontal>(button))
            assertTrue("$name lacks $data", text.contains(data))
            name
        }
        // The expected client file name joins the stored customer names and the area identity with
        // underscores.
        assertEquals("Maria_Kosta_KAEK88_δήλωση.pdf", names.first())
    }

    /** Opens the study from the saved list, as a user would, and goes to its last tab. */
    private fun form8Of(study: FormData): Form8 {
        // The path is the external files directory with tempcache appended directly, with no
        // separator. It is the file whose single study the saved list is expected to show below.
        SavedData().apply { forms.add(study) }.exportToFile(app.getExternalFilesDir(null).toString() + "tempcache")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<Button>(R.id.historybutton).performClick()
        waitUntil { activity.findViewById<ListView>(R.id.forms_listview)?.adapter?.count == 1 }
        // Position 0 is the only entry, the study just written.
        activity.findViewById<ListView>(R.id.forms_listview).performItemClick(null, 0, 0)
        waitUntil { activity.formscreen.isResumed }
        // Page 7 is the one hosting form8 here; the test then waits for that fragment to resume
        // before using its view.
        activity.formscreen.goToPage(7)
        waitUntil { activity.form8.isResumed }
        return activity.form8
    }

    private fun clickSave(dialog: AlertDialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling runs the save's posted main-thread work, so the file, toast and download
        // registration exist when the caller checks them.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun form8ExportsEachPdfOfALockedFinishedStudy() {
        val form8 = form8Of(study())
        val expected = mapOf(R.id.export_client to "Nikos Papas", R.id.export_engineer to "Nikos Papas",
            R.id.export_photos to "Nikos Papas", R.id.export_dangers to "KAEK77", R.id.export_report to "Odos 5")
        val names = expected.map { (button, data) ->
            val (name, text) = export(form8.requireView().findViewById(button))
            assertTrue("$name lacks $data", text.contains(data))
            name
        }
        assertEquals("Papas_Nikos_KAEK77_δήλωση.pdf", names.first())
    }

    @Test
    fun form8ClientExportWithoutDangerDataIsRefusedWithoutAFile() {
        val form8 = form8Of(study(withDangers = false))
        // The save dialog still opens when danger data is missing; the refusal shows only after
        // save is pressed.
        form8.requireView().findViewById<Button>(R.id.export_client).performClick()

        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        val name = dialog.findViewById<EditText>(R.id.save_name).text.toString()
        clickSave(dialog)
        // Only the root of the external files directory is checked for the proposed name.
        assertFalse(File(app.getExternalFilesDir(null), name).exists())
        // No toast means no Saved in message, so no export is reported to the user.
        assertNull(ShadowToast.getLatestToast())
    }
}
