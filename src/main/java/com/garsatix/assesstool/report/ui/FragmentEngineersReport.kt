/*
 * Edits the engineer's free-text report for the report held by the activity-scoped
 * ReportViewModel. Each non-null currentReport goes to setUpData, which caches the converted data,
 * records the finished flag, enables or disables the text area and fills it. Filling the area
 * fires the text watcher, which captures the trimmed text. On pause, the cached data is copied
 * with that text and stored through the view model, but only once data has arrived and the report
 * is not finished.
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
import com.garsatix.assesstool.converters.convertEngineersReportDataEntityToData
import com.garsatix.assesstool.converters.convertEngineersReportDataToEntity
import com.garsatix.assesstool.data.EngineersReportData
import com.garsatix.assesstool.entities.reports.EngineersReportDataEntity
import com.garsatix.assesstool.report.viewModel.ReportViewModel

class FragmentEngineersReport (private val newReport: Boolean = false) : Fragment() {

    /**
     * Null until the first non-null report reaches the observer, so onPause stores nothing before
     * data has loaded.
     */
    private var currentEngineerReportData: EngineersReportData? = null
    private lateinit var reportViewModel: ReportViewModel
    private var currentReportFinished: Boolean = false

    /**
     * Stays null until the first text change, and the setText done on load counts as a change.
     */
    private var engineersReport: String? = null

    private lateinit var reportArea: EditText

    private fun setUpTextWatcher(editText: TextView) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateUsersInput()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so all fragments of that activity share this view model and its
        // currentReport.
        reportViewModel = ViewModelProvider(requireActivity())[ReportViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_engineers_report, container, false)
        // Must run before initializeObservers, because setUpData writes to the lateinit
        // reportArea.
        initializeUI(rootView)
        initializeObservers()
        return rootView
    }

    override fun onPause() {
        super.onPause()
        // A finished report is never written back from here, even while its text area is still
        // enabled.
        if (currentEngineerReportData != null && !currentReportFinished){
            updateEngineersReportData()
        }
    }

    private fun initializeUI(rootView: View) {
        reportArea = rootView.findViewById(R.id.report_area)
        reportArea.hint = "Εισάγετε τυχόν σημειώσεις σχετικά με την εκτίμηση της επικινδυνότητας ..."
        initializeListeners()
    }

    private fun initializeObservers() {
        reportViewModel.currentReport.observe(viewLifecycleOwner){ reportEntityFull ->
            if (reportEntityFull != null){
                setUpData(
                    reportEntityFull.report.reportLocked,
                    reportEntityFull.report.reportFinished,
                    reportEntityFull.engineersReportData
                )
            }
        }
    }

    private fun setUpData(reportLocked: Boolean, reportFinished: Boolean, engineersReportData: EngineersReportDataEntity){
        currentReportFinished = reportFinished
        currentEngineerReportData = convertEngineersReportDataEntityToData(engineersReportData)
        // Editing is blocked only when the report is both locked and finished; either flag alone
        // leaves it editable.
        if (reportLocked && reportFinished){
            reportArea.isEnabled = false
        }else{
            reportArea.isEnabled = true
        }

        setUpDataValues(engineersReportData)
    }

    private fun initializeListeners() {
        setUpTextWatcher(reportArea)
    }

    private fun updateUsersInput() {
        engineersReport = reportArea.text.toString().trim()
    }

    private fun setUpDataValues(engineersReportData: EngineersReportDataEntity){
        // This fires afterTextChanged, so engineersReport holds the loaded text even if the user
        // types nothing.
        reportArea.setText(engineersReportData.engineersReport)
    }

    private fun updateEngineersReportData() {
        // The non-null assertion relies on the check in onPause; only the report text is replaced,
        // and the other fields keep their loaded values.
        currentEngineerReportData = currentEngineerReportData!!.copy(engineersReport = engineersReport)
        reportViewModel.storeEngineersReportData(convertEngineersReportDataToEntity(currentEngineerReportData!!))
    }
}
