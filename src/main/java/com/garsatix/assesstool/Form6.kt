/*
 * Edits the engineer's report in one text area tied to FormData.engineersReportData. Each resume
 * refills the area through setValues, showing an empty text when there is no report. extractValues
 * stores the trimmed text back as a new EngineersReport and does nothing when there is no
 * FormData.
 */
package com.garsatix.assesstool

import android.os.Bundle
import android.view.View
import android.widget.EditText

class Form6: TabFragment(
R.layout.form6
) {

    private lateinit var reportArea: EditText

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )
        reportArea = view.findViewById<EditText>(
            R.id.report_area
        )!!
    }

    override fun onResume() {
        super.onResume()
        setValues()
        loaded = true
    }

    override fun setValues() {
        val formData =
            (activity as MainActivity).formData
        val engineersReport =
            formData
                ?.engineersReportData


        // The area is read-only just when FormData is both locked and finished; with no FormData
        // it stays enabled.
        reportArea.isEnabled =
            formData
                ?.let { !it.locked || !it.finished }
                ?: true


        if (engineersReport == null) {
            reportArea.setText(
                ""
            )
        } else {
            reportArea.setText(
                engineersReport.engineersReport
            )
        }
    }

    override fun extractValues() {
        val report =
            EngineersReport(
                reportArea.text.toString().trim()
            )
        (activity as MainActivity).formData?.engineersReportData =
            report
    }
}
