/*
 * Shows six free-text note fields for a report, fills them from the host activity's form data each
 * time the tab resumes, and writes them back as a new ReportData when extractValues runs.
 * onViewCreated binds the fields and attaches text watchers. onResume loads the values before
 * clearing isFirstLoad, so the text set during the first load is not validated. Five fields must
 * be non-blank after trimming, while the other-comments field is optional and never checked.
 */
package com.garsatix.assesstool

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

class Form7 : TabFragment(R.layout.form7) {
    /**
     * Holds the result of the most recent extractValues call. It starts false and no other code in
     * this class resets it.
     */
    var allEditTextsValid = false
    private lateinit var dangerSpecs: EditText
    private lateinit var materialsSpecs: EditText
    private lateinit var surroundingArea: EditText
    private lateinit var neighboringBuildings: EditText
    private lateinit var otherImportant: EditText
    private lateinit var otherComments: EditText
    /**
     * Turns off live validation only for the first resume. After that it stays false, so setText
     * calls in later resumes also fire the watchers and can mark empty fields with the warning
     * border.
     */
    private var isFirstLoad = true



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dangerSpecs = view.findViewById(R.id.danger_specs_notes)
        materialsSpecs = view.findViewById(R.id.material_specs_notes)
        surroundingArea = view.findViewById(R.id.surrounding_area_notes)
        neighboringBuildings = view.findViewById(R.id.neighboring_buildings_notes)
        otherImportant = view.findViewById(R.id.other_important_notes)
        otherComments = view.findViewById(R.id.other_comments_notes)

        // otherComments is left out of this list, so it gets no watcher and an empty value is
        // accepted.
        val editTexts = listOf(
            dangerSpecs,
            materialsSpecs,
            surroundingArea,
            neighboringBuildings,
            otherImportant
        )

        editTexts.forEach { editText ->
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // Runs on every keystroke and also when setValues calls setText.
                    if (!isFirstLoad) {
                        validateEditText(editText)
                    }
                }

                override fun afterTextChanged(s: Editable) {}
            })
        }
    }

    override fun onResume() {
        super.onResume()
        // setValues must run while isFirstLoad is still true, or loading blank fields would flag
        // them and move focus.
        setValues()
        isFirstLoad = false
        this.loaded = true

    }

    override fun setValues() {

        val activity = this.activity as MainActivity
        val formData = activity.formData
        val reportData = activity.formData?.reportData
        // Fields are locked only when the form is both locked and finished. A form that is locked
        // but not finished stays editable.
        if (formData != null && formData.locked && formData.finished) {
            dangerSpecs.isEnabled = false
            materialsSpecs.isEnabled = false
            surroundingArea.isEnabled = false
            neighboringBuildings.isEnabled = false
            otherImportant.isEnabled = false
            otherComments.isEnabled =false
        } else {
            dangerSpecs.isEnabled = true
            materialsSpecs.isEnabled = true
            surroundingArea.isEnabled = true
            neighboringBuildings.isEnabled = true
            otherImportant.isEnabled = true
            otherComments.isEnabled = true
        }

        // When formData itself is null, reportData is also null, so every field is cleared.
        if (reportData == null) {
            dangerSpecs.setText("")
            materialsSpecs.setText("")
            surroundingArea.setText("")
            neighboringBuildings.setText("")
            otherImportant.setText("")
            otherComments.setText("")
        } else {
            dangerSpecs.setText(reportData.reportBuildingsDangerSpecsNotes)
            materialsSpecs.setText(reportData.reportBuildingsMaterialsSpecsNotes)
            surroundingArea.setText(reportData.reportBuildingsSurroundingAreaNotes)
            neighboringBuildings.setText(reportData.reportBuildingsNeighboringBuildingsNotes)
            otherImportant.setText(reportData.reportBuildingsOtherImportantNotes)
            otherComments.setText(reportData.reportOtherCommentsNotes)
        }


    }



    /**
     * Trims the text before counting, so "   " gives length 0 and is treated as empty: the field
     * gets the warning border, requests focus, and the method returns false.
     */
    private fun validateEditText(editText: EditText): Boolean {
        val inputLength = editText.text.toString().trim().length

        return when {
            inputLength == 0 -> {
                editText.setBackgroundResource(R.drawable.rounded_border_warning)
                editText.requestFocus()
                false
            }

            else -> {
                editText.setBackgroundResource(R.drawable.rounded_border)
                true
            }
        }
    }

    override fun extractValues() {
        val activity = this.activity as MainActivity
        // Each field is validated in its own call rather than in one short-circuit chain, so every
        // empty field shows its warning. Because each failing field requests focus, the last empty
        // one in this order ends up focused.
        val isDangerSpecsValid = validateEditText(dangerSpecs)
        val isMaterialsSpecsValid = validateEditText(materialsSpecs)
        val isSurroundingAreaValid = validateEditText(surroundingArea)
        val isNeighboringBuildingsValid = validateEditText(neighboringBuildings)
        val isOtherImportantValid = validateEditText(otherImportant)

        allEditTextsValid = isDangerSpecsValid && isMaterialsSpecsValid &&
                isSurroundingAreaValid && isNeighboringBuildingsValid && isOtherImportantValid

        // If any required field is blank, the stored form data is left unchanged.
        if (allEditTextsValid) {
            val reportBuildingsDangerSpecsNotes = dangerSpecs.text.toString().trim()
            val reportBuildingsMaterialsSpecsNotes = materialsSpecs.text.toString().trim()
            val reportBuildingsSurroundingAreaNotes = surroundingArea.text.toString().trim()
            val reportBuildingsNeighboringBuildingsNotes = neighboringBuildings.text.toString().trim()
            val reportBuildingsOtherImportantNotes = otherImportant.text.toString().trim()
            val reportOtherCommentsNotes = otherComments.text.toString().trim()


            // Arguments are passed by position, so their order must match the ReportData
            // constructor. The comments value may be an empty string.
            val reportData = ReportData(
                reportBuildingsDangerSpecsNotes,
                reportBuildingsMaterialsSpecsNotes,
                reportBuildingsSurroundingAreaNotes,
                reportBuildingsNeighboringBuildingsNotes,
                reportBuildingsOtherImportantNotes,
                reportOtherCommentsNotes)
            // If formData is null, the new ReportData is dropped.
            activity.formData?.reportData = reportData

        }
    }
}
