/*
 * Shows the finishing screen for a report and lets the user export it as PDFs or delete it. The
 * fragment gets the activity-scoped ReportViewModel in onCreate. It then observes that model's
 * current report, and each emission updates currentReport and decides whether the five export
 * buttons are enabled. If they are not, it asks the host ActivityReport to show the matching form.
 * An export button opens a dialog with a suggested file name. On confirmation, the dialog passes a
 * path in the public Downloads folder, together with currentReport, to a PDFExporter generator,
 * then registers the returned file with DownloadManager. Deletion goes to the host activity.
 */
package com.garsatix.assesstool.report.ui

import android.app.AlertDialog
import android.app.DownloadManager
import android.content.Context
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.garsatix.assesstool.PDFExporter
import com.garsatix.assesstool.R
import com.garsatix.assesstool.components.CardButtonHorizontal
import com.garsatix.assesstool.converters.convertReportDataEntityToData
import com.garsatix.assesstool.converters.convertTechnicalReportDataEntityToData
import com.garsatix.assesstool.data.ReportDataFull
import com.garsatix.assesstool.data.isEmpty
import com.garsatix.assesstool.entities.ReportEntityFull
import com.garsatix.assesstool.report.viewModel.ReportViewModel

import java.io.File

class FragmentCompletion : Fragment() {

    //======================================================================================
    //=================================Initialization=======================================
    //======================================================================================

    //view-model
    private lateinit var reportViewModel: ReportViewModel

    //main
    private lateinit var exportClientButton: CardButtonHorizontal
    private lateinit var exportEngineerButton: CardButtonHorizontal
    private lateinit var exportPhotosButton: CardButtonHorizontal
    private lateinit var exportDangersButton: CardButtonHorizontal
    private lateinit var exportReportButton: CardButtonHorizontal
    private lateinit var deleteReportButton: CardButtonHorizontal
    private lateinit var finishTitle: TextView

    //local
    private var currentReport: ReportDataFull? = null

    //======================================================================================
    //=====================================Override========================================
    //======================================================================================

    //==============================Life-Cycle===============================================

    //Fragment lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The model is scoped to the activity, so this fragment reads the same currentReport
        // LiveData as the activity and any other fragment using it. It must be set here because
        // initializeObservers in onCreateView reads it.
        reportViewModel = ViewModelProvider(requireActivity()).get(ReportViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The order matters. initializeUI assigns the lateinit views that the listeners and
        // observer touch, so it must run first. The observer can call setUpData straight away if
        // the LiveData already holds a value, and that needs the views in place.
        val view = inflater.inflate(R.layout.fragment_completion, container, false)
        initializeUI(view)
        initializeListeners()
        initializeObservers()

        return view
    }

    private fun initializeUI(view: View) {

        //BUTTONS
        exportClientButton = view.findViewById(R.id.export_client_button)
        exportClientButton.setImageResource(R.drawable.downloadable_file)
        exportClientButton.setText("Έντυπο δήλωσης ιδιοκτήτη")

        exportEngineerButton = view.findViewById(R.id.export_engineer_button)
        exportEngineerButton.setImageResource(R.drawable.downloadable_file)
        exportEngineerButton.setText("Έντυπο ελέγχου εφαρμογής")

        exportPhotosButton = view.findViewById(R.id.export_photos_button)
        exportPhotosButton.setImageResource(R.drawable.downloadable_file)
        exportPhotosButton.setText("Παράρτημα φωτογραφιών - παρατηρήσεων")

        exportDangersButton = view.findViewById(R.id.export_dangers_button)
        exportDangersButton.setImageResource(R.drawable.downloadable_file)
        exportDangersButton.setText("Έντυπο αξιολόγησης της επικινδυνότητας")

        exportReportButton = view.findViewById(R.id.export_report_button)
        exportReportButton.setImageResource(R.drawable.downloadable_file)
        exportReportButton.setText("Έντυπο δεδομένων τεχνικής αναφοράς")

        deleteReportButton = view.findViewById(R.id.delete_report_button)
        deleteReportButton.setImageResource(R.drawable.trash)
        deleteReportButton.setText("Διαγραφή Μελέτης")
        // The delete listener is a property that was initialised when the fragment was built, so
        // it exists already. The delete button is left out of disableOptions and enableOptions, so
        // it stays usable whatever state the report is in.
        deleteReportButton.setOnClickListener(deleteFormListener)

        finishTitle = view.findViewById(R.id.finish_title)
    }

    private fun initializeListeners() {
        exportClientButton.setOnClickListener(exportClientListener)
        exportEngineerButton.setOnClickListener(exportEngineerListener)
        exportPhotosButton.setOnClickListener(exportPhotosListener)
        exportDangersButton.setOnClickListener(exportDangersListener)
        exportReportButton.setOnClickListener(exportReportListener)
    }

    private fun initializeObservers() {
        // Because it is bound to viewLifecycleOwner, the observer goes away with the view and
        // cannot touch views that no longer exist. A null emission is ignored, which leaves the
        // buttons and currentReport as they were.
        reportViewModel.currentReport.observe(viewLifecycleOwner) { report ->
            if (report != null) {
                setUpData(report.report.reportLocked, report.report.reportFinished, report)
            }
        }
    }

    /**
     * The checks run in priority order and the first failing one wins. For example, a report that
     * is locked and has its finished flag set, but has empty technical data, still gets disabled
     * buttons and showUnFilledTechnicalReportForm. Only a locked, filled and finished report
     * reaches enableOptions.
     */
    private fun setUpData(
        reportLocked: Boolean,
        reportFinished: Boolean,
        report: ReportEntityFull
    ) {

        // currentReport is refreshed before any check, so an export dialog always uses the latest
        // emission, even one that disabled the buttons.
        currentReport = convertReportDataEntityToData(report)

        val technicalReportData =
            convertTechnicalReportDataEntityToData(report.technicalReportData)

        //check data - field validation
        if (!reportLocked) {
            disableOptions()

            // The safe cast means that in an activity that is not an ActivityReport, no form is
            // shown, but the buttons are still disabled.
            val host = activity as? ActivityReport

            host?.showUnlockedForm()
        } else if (isEmpty(technicalReportData)) {
            disableOptions()

            val host = activity as? ActivityReport

            host?.showUnFilledTechnicalReportForm()
        } else if (!reportFinished) {
            disableOptions()

            val host = activity as? ActivityReport

            host?.showFinishReportForm()
        } else {
            enableOptions()
        }
    }

    /**
     * This only changes the title and the five export buttons. Their enabled state is what keeps
     * the export dialog out of reach until setUpData calls enableOptions.
     */
    private fun disableOptions() {
        finishTitle.text = "Η μελέτη βρίσκεται σε εξέλιξη"

        //buttons
        exportClientButton.isEnabled = false
        exportEngineerButton.isEnabled = false
        exportPhotosButton.isEnabled = false
        exportDangersButton.isEnabled = false
        exportReportButton.isEnabled = false
    }

    private fun enableOptions() {
        finishTitle.text = "Ολοκλήρωση μελέτης"

        //buttons
        exportClientButton.isEnabled = true
        exportEngineerButton.isEnabled = true
        exportPhotosButton.isEnabled = true
        exportDangersButton.isEnabled = true
        exportReportButton.isEnabled = true
    }

    //=======================================================================================
    //=====================================Listeners=========================================
    //=======================================================================================
    private val exportClientListener = View.OnClickListener {
        // The five export listeners differ only in the ExportType they pass, and that value
        // decides the file-name suffix, the generator and the download description.
        showExportDialog(ExportType.CLIENT)
    }

    private val exportEngineerListener = View.OnClickListener {
        showExportDialog(ExportType.ENGINEER)
    }

    private val exportPhotosListener = View.OnClickListener {
        showExportDialog(ExportType.PHOTOS)
    }

    private val exportDangersListener = View.OnClickListener {
        showExportDialog(ExportType.DANGERS)
    }

    private val exportReportListener = View.OnClickListener {
        showExportDialog(ExportType.REPORT)
    }

    private val deleteFormListener = View.OnClickListener {
        val host = activity as? ActivityReport

        host?.deleteReport()
    }

    //=======================================================================================
    //=====================================Func=========================================
    //=======================================================================================

    enum class ExportType {
        /**
         * Each value is matched in three exhaustive when blocks in showExportDialog, so adding a
         * value means adding a branch to each of them.
         */
        CLIENT, ENGINEER, PHOTOS, DANGERS, REPORT
    }

    private fun showExportDialog(
        type: ExportType,
    ) {
        // Create the AlertDialog.Builder
        val builder = AlertDialog.Builder(requireContext())

        // Inflate the custom layout.
        val inflater = layoutInflater
        // The layout is inflated with a null parent because the dialog supplies the container once
        // setView attaches it.
        val dialogLayout = inflater.inflate(R.layout.save_dialog, null)
        builder.setView(dialogLayout)

        val exportFileTextView = dialogLayout.findViewById<EditText>(R.id.save_name)

        /*save name composition
        * customer's first and last name - location's area identity - type*/
        val exportFileTitle = StringBuilder(
            generateExportFileTitle()
        ).append(
            when (type) {
                // The suffix is appended to the prefix from generateExportFileTitle. For example,
                // first name A, an empty last name and area X give A_X_δήλωση.pdf.
                ExportType.CLIENT -> {
                    "δήλωση.pdf"
                }
                ExportType.ENGINEER -> {
                    "έλεγχος.pdf"
                }
                ExportType.PHOTOS -> {
                    "παράρτημα.pdf"
                }
                ExportType.DANGERS -> {
                    "πίνακας_επικινδυνότητας.pdf"
                }
                ExportType.REPORT -> {
                    "δεδομένα_αναφοράς.pdf"
                }
            }
        )

        // The field can be edited. Its text is read only when the positive button is pressed, and
        // it becomes both the file name in Downloads and the download title.
        exportFileTextView.setText(exportFileTitle.toString())

        //no clicked- dismiss dialog
        builder.setNegativeButton("Άκυρο", null)

        //yes clicked-export
        builder.setPositiveButton(
            "Αποθήκευση PDF"
        ) { dialog, which ->
            //export pdf
            val exportPath = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS
            )
                .toString() + "/" + exportFileTextView.text


            // Create and save the PDF
            val exportedPDF: File? = when (type) {
                // Every branch goes through currentReport?.let. If no report has been observed,
                // exportedPDF is null and the code below skips registration and the toast, so
                // nothing is reported.
                ExportType.CLIENT -> {
                    currentReport?.let {
                        PDFExporter.generateClientPDF(
                            exportPath,
                            it
                        )
                    }
                }
                ExportType.ENGINEER -> {
                    currentReport?.let {
                        PDFExporter.generateUserPDF(
                            exportPath,
                            it
                        )
                    }
                }
                ExportType.PHOTOS -> {
                    currentReport?.let {
                        PDFExporter.generateImagePDF(
                            exportPath,
                            it
                        )
                    }
                }
                ExportType.DANGERS -> {
                    currentReport?.let {
                        PDFExporter.generateDangersPDF(
                            exportPath,
                            it
                        )
                    }
                }
                ExportType.REPORT -> {
                    currentReport?.let {
                        PDFExporter.generateReportPDF(
                            exportPath,
                            it
                        )
                    }
                }
            }

            // Access the Download Manager
            val downloadManager =
                requireContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

            // Add the completed download
            if (exportedPDF != null) {
                // This puts the file the generator returned into the system Downloads list, using
                // its real absolute path and byte length. The media scanner is turned off and a
                // notification is shown. The description text is chosen by type, in the same way
                // as the file suffix.
                downloadManager.addCompletedDownload(
                    exportFileTextView.text.toString(),  // Title of the file
                    when(type){
                        ExportType.CLIENT->{"Ολοκληρωμένη έρευνα, έντυπο πελάτη"}
                        ExportType.ENGINEER->{"Ολοκληρωμένη έρευνα, έντυπο ερευνητή"}
                        ExportType.PHOTOS->{"Ολοκληρωμένη έρευνα, παράρτημα φωτογραφιών"}
                        ExportType.DANGERS->{"Ολοκληρωμένη έρευνα, παράρτημα επικινδυνοτήτων"}
                        ExportType.REPORT->{"Ολοκληρωμένη έρευνα, έκθεση"}
                    },  // Description of the file
                    false,  // Not scannable by the media scanner
                    "application/pdf",  // MIME type
                    exportedPDF.absolutePath,  // Path to the file
                    exportedPDF.length(),  // Length of the file in bytes
                    true  // Show a notification
                )
                // builder.context is the fragment's context passed to the builder, so the toast
                // appears even though this lambda runs after the dialog has been built.
                Toast.makeText(
                    builder.context,
                    "Saved in '${exportedPDF.absolutePath}'",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        // Show the AlertDialog
        builder.show()
    }

    /**
     * This builds the file-name prefix from the customer's first name, last name and the
     * location's area identity. The !! operators throw a NullPointerException if currentReport,
     * customerData or locationData is null. Nulls and empty strings are dropped, and the rest are
     * joined with underscores plus a trailing one. If all three are missing, the report's creation
     * value is used instead, for example its toString followed by "_".
     */
    private fun generateExportFileTitle() = listOf(
        currentReport!!.customerData!!.customersFirstName,
        currentReport!!.customerData!!.customersLastName,
        currentReport!!.locationData!!.areaIdentity
    ).filterNotNull().filter {
        // Dropping empty strings as well as nulls stops an absent last name from producing a
        // double underscore, such as A__X_.
        it.isNotEmpty()
    }.let { nonEmptyList ->
        if (nonEmptyList.isEmpty()) currentReport!!.reportCreation.toString() + "_"
        else nonEmptyList.joinToString(separator = "_") + "_"
    }
}
