/*
 * Shows the six technical-note fields of the report held in an activity-scoped ReportViewModel and
 * writes the user's edits back to it. When the view is created, the EditTexts are bound and given
 * watchers, and then the current report is observed. Each non-null report converts its entity to
 * data, enables or disables the fields, and fills in their text. Every text change copies all six
 * trimmed strings into snapshot fields, and onPause merges those snapshots into the held data and
 * stores it.
 */
package com.garsatix.assesstool.report.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.garsatix.assesstool.R
import com.garsatix.assesstool.converters.convertTechnicalReportDataEntityToData
import com.garsatix.assesstool.converters.convertTechnicalReportDataToEntity
import com.garsatix.assesstool.data.TechnicalReportData
import com.garsatix.assesstool.entities.reports.TechnicalReportDataEntity
import com.garsatix.assesstool.report.viewModel.ReportViewModel

class FragmentTechnicalReport(private val newReport: Boolean = false): Fragment() {

    /**
     * Refreshed on every observed report; while true, onPause stores nothing.
     */
    private var currentReportFinished = false

    /**
     * Stays null until the first non-null report arrives; onPause treats it as the sign that data
     * was loaded, and updateTechnicalReportData's !! relies on that check.
     */
    private var currentTechnicalReportData: TechnicalReportData? = null

    private lateinit var dangerSpecs: EditText
    /**
     * The String? snapshots stay null until the first watcher callback, and onPause writes them
     * back instead of reading the views again.
     */
    private var dangerSpecsText: String? = null

    private lateinit var materialsSpecs: EditText
    private var materialsSpecsText: String? = null

    private lateinit var surroundingArea: EditText
    private var surroundingAreaText: String? = null

    private lateinit var neighboringBuildings: EditText
    private var neighboringBuildingsText: String? = null

    private lateinit var otherImportant: EditText
    private var otherImportantText: String? = null

    private lateinit var otherComments: EditText
    private var otherCommentsText: String? = null

    private lateinit var reportViewModel: ReportViewModel


    /**
     *  Sets a TextWatcher on the given view that records the user's input after each change.
     */
    private fun setUpTextWatcher(editText: TextView) {
        // afterTextChanged re-reads all six views rather than only this one, so a change in any
        // field refreshes every snapshot.
        editText.addTextChangedListener(object: TextWatcher {

            // Does nothing
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Does nothing
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                updateUsersInput()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Taking the provider from requireActivity shares one ViewModel instance with anything
        // else that requests ReportViewModel from the same activity.
        reportViewModel = ViewModelProvider(requireActivity())[ReportViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val rootView = inflater.inflate(R.layout.fragment_technical_report, container, false)
        // The lateinit EditTexts must be bound before the observer is registered, because its
        // callback writes to them through setUpData.
        initializeUI(rootView)
        initializeObservers()
        return rootView
    }

    /**
     *  Stores the current input unless the report is finished.
     */
    override fun onPause() {
        super.onPause()
        // Example: a finished report, or one never loaded, skips the store, so its saved notes are
        // left untouched.
        if(currentTechnicalReportData != null && !currentReportFinished) {
            updateTechnicalReportData()
        }
    }

    private fun initializeUI(rootView: View) {
        dangerSpecs = rootView.findViewById(R.id.danger_specs_notes)
        materialsSpecs = rootView.findViewById(R.id.material_specs_notes)
        surroundingArea = rootView.findViewById(R.id.surrounding_area_notes)
        neighboringBuildings = rootView.findViewById(R.id.neighboring_buildings_notes)
        otherImportant = rootView.findViewById(R.id.other_important_notes)
        otherComments = rootView.findViewById(R.id.other_comments_notes)

        initializeListeners()
    }

    private fun initializeObservers() {
        // Tying the observer to viewLifecycleOwner stops callbacks once the view is destroyed, and
        // null reports are ignored, keeping the previous state.
        reportViewModel.currentReport.observe(viewLifecycleOwner) { it ->
            if(it != null) {
                setUpData(
                    it.report.reportLocked,
                    it.report.reportFinished,
                    it.technicalReportData
                )
            }
        }
    }

    private fun setUpData(
        reportLocked: Boolean,
        reportFinished: Boolean,
        technicalReportData: TechnicalReportDataEntity)
    {
        currentReportFinished = reportFinished
        currentTechnicalReportData = convertTechnicalReportDataEntityToData(technicalReportData)
        // The fields are disabled only when both flags are true; a locked report that is not
        // finished stays editable.
        when (reportLocked && reportFinished) {
            true -> {
                dangerSpecs.isEnabled = false
                materialsSpecs.isEnabled = false
                surroundingArea.isEnabled = false
                neighboringBuildings.isEnabled = false
                otherImportant.isEnabled = false
                otherComments.isEnabled = false
            }
            false -> {
                dangerSpecs.isEnabled = true
                materialsSpecs.isEnabled = true
                surroundingArea.isEnabled = true
                neighboringBuildings.isEnabled = true
                otherImportant.isEnabled = true
                otherComments.isEnabled = true
            }
        }
        // The setText calls fire the watchers, so the snapshots hold the loaded values even if the
        // user edits nothing.
        setUpDataValues(technicalReportData)
    }

    private fun initializeListeners() {
        setUpTextWatcher(dangerSpecs)
        setUpTextWatcher(materialsSpecs)
        setUpTextWatcher(surroundingArea)
        setUpTextWatcher(neighboringBuildings)
        setUpTextWatcher(otherImportant)
        setUpTextWatcher(otherComments)
    }

    private fun updateUsersInput() {
        // Surrounding whitespace is removed, so "  crack near wall " is stored as "crack near
        // wall".
        dangerSpecsText = dangerSpecs.text.toString().trim()
        materialsSpecsText = materialsSpecs.text.toString().trim()
        surroundingAreaText = surroundingArea.text.toString().trim()
        neighboringBuildingsText = neighboringBuildings.text.toString().trim()
        otherImportantText = otherImportant.text.toString().trim()
        otherCommentsText = otherComments.text.toString().trim()
    }

    private fun setUpDataValues(technicalReportData: TechnicalReportDataEntity) {
        dangerSpecs.setText(technicalReportData.dangerNotes)
        materialsSpecs.setText(technicalReportData.materialNotes)
        surroundingArea.setText(technicalReportData.surroundingAreaNotes)
        neighboringBuildings.setText(technicalReportData.neighboringBuildingsNotes)
        otherImportant.setText(technicalReportData.otherImportantNotes)
        otherComments.setText(technicalReportData.otherCommentsNotes)
    }

    private fun updateTechnicalReportData() {
        // copy keeps every other property of the loaded data and replaces only the six note values
        // with the latest snapshots.
        currentTechnicalReportData = currentTechnicalReportData!!.copy(
            dangerNotes = dangerSpecsText,
            materialNotes = materialsSpecsText,
            surroundingAreaNotes = surroundingAreaText,
            neighboringBuildingsNotes = neighboringBuildingsText,
            otherImportantNotes = otherImportantText,
            otherCommentsNotes = otherCommentsText
        )
        // The merged data is converted back to an entity because the ViewModel stores entities,
        // the same form in which reports arrive.
        reportViewModel.storeTechnicalReportData(convertTechnicalReportDataToEntity(currentTechnicalReportData!!))
    }

}
