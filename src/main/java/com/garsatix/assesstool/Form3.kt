/*
 * Shows fifteen choice spinners, each ending in a prompt entry, and keeps their positions in step
 * with the activity's formData.dangerData. onViewCreated binds the spinners and help buttons,
 * restores positions from a saved bundle, and only then attaches listeners. onResume calls
 * setValues, which loads positions from dangerData (or resets to the prompt on a fresh view) and
 * locks or unlocks the spinners. Every selection change runs extractValues, which sets
 * allSpinnersValid and writes a new DangerData back to formData only when no spinner sits on the
 * prompt. The bundle keys written in onSaveInstanceState must match those read in
 * restoreSpinnerState.
 */
package com.garsatix.assesstool

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.Spinner

/**
 * Overrides setValues and extractValues from TabFragment; this fragment itself calls setValues
 * from onResume and extractValues from every spinner listener.
 */
class Form3 : TabFragment(R.layout.form3) {
    /**
     * Each lateinit spinner is bound in onViewCreated, so no method below may run before it. Each
     * spinner's position is an index into its resource array, with the appended prompt after the
     * last real entry.
     */
    private lateinit var topography: Spinner
    private lateinit var orientation: Spinner
    private lateinit var climate: Spinner
    private lateinit var dailypredictionindex: Spinner
    private lateinit var angle: Spinner
    private lateinit var dasikikausimi: Spinner
    private lateinit var primaryvegetation: Spinner
    private lateinit var vegetationzone: Spinner
    private lateinit var areaaccess: Spinner
    private lateinit var wateraccess: Spinner
    private lateinit var builddensity: Spinner
    private lateinit var electricitygasindex: Spinner
    private lateinit var parartima3: Spinner
    private lateinit var parartima4: Spinner
    private lateinit var agecheck: Spinner
    /**
     * Help buttons; each one opens a fixed HTML page through MainActivity.showHTML.
     */
    private lateinit var tooltip_topography: Button
    private lateinit var tooltip_climate: Button
    private lateinit var tooltip_angle: Button
    private lateinit var tooltip_vegetation: Button
    private lateinit var tooltip_networks: Button
    private lateinit var tooltip_parartima: Button

    /**
     * Written only by extractValues. It stays false until the first selection event and is false
     * whenever any spinner sits on the prompt position.
     */
    var allSpinnersValid: Boolean = false

    // Set by a view built without saved state and cleared by its first setValues, the only pass
    // that resets the spinners, so later resumes keep the choices made or restored.
    private var freshView = false

    /**
     * Appends the prompt, installs the adapter, selects the prompt and sets the enabled state from
     * formData. It runs once per spinner during onViewCreated.
     */
    fun setSpinnerAdapter(view: View, spinner: Spinner, values: Array<String>) {
        // The prompt always lands after the real entries. For a resource array of 4 strings,
        // new_values holds 5, with the prompt at index 4.
        val new_values = values + Array<String>(1) { "[Επιλέξτε]" }
        val adapter = CustomArrayAdapter(view.context, android.R.layout.simple_spinner_item, new_values)
        adapter.setDropDownViewResource(R.layout.multiline_spinner_dropdown_item)
        spinner.setAdapter(adapter)
        // Selects position adapter.count, the same position that validateSpinner treats as no
        // choice made, so a new spinner starts out invalid.
        spinner.setSelection(adapter.count)
        var mactivity = (activity as MainActivity)

        // Enabled first, then possibly disabled. With no formData, enimerosi ?: true gives true,
        // so disableSpinner is false and the spinner stays enabled.
        spinner.isEnabled = true
        // Disabled only when form data exists and is not in update mode
        var disableSpinner = !(mactivity.formData?.enimerosi ?: true)
        if (disableSpinner)
            spinner.isEnabled = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null bundle means the view is new rather than recreated. Only then may the first
        // setValues reset the spinners to the prompt.
        freshView = savedInstanceState == null


        // Captured by the help-button lambdas below, so they call showHTML on the activity that
        // existed when the view was created.
        var mactivity = (activity as MainActivity)

        // Each spinner pairs a layout id with its own string array. Some ids differ from the field
        // names (dailyfireindex, electricitygas), so both must change together.
        topography = view.findViewById<Spinner>(R.id.topography)
        var values = resources.getStringArray(R.array.topography)
        setSpinnerAdapter(view, topography, values)

        orientation = view.findViewById<Spinner>(R.id.orientation)
        values = resources.getStringArray(R.array.orientation)
        setSpinnerAdapter(view, orientation, values)

        climate = view.findViewById<Spinner>(R.id.climate)
        values = resources.getStringArray(R.array.climate)
        setSpinnerAdapter(view, climate, values)

        dailypredictionindex = view.findViewById<Spinner>(R.id.dailyfireindex)
        values = resources.getStringArray(R.array.dailyprediction)
        setSpinnerAdapter(view, dailypredictionindex, values)

        angle = view.findViewById<Spinner>(R.id.angle)
        values = resources.getStringArray(R.array.angle)
        setSpinnerAdapter(view, angle, values)

        dasikikausimi = view.findViewById<Spinner>(R.id.dasikikausimi)
        values = resources.getStringArray(R.array.dasikikausimi)
        setSpinnerAdapter(view, dasikikausimi, values)

        primaryvegetation = view.findViewById<Spinner>(R.id.primaryvegetation)
        values = resources.getStringArray(R.array.primaryvegetation)
        setSpinnerAdapter(view, primaryvegetation, values)

        vegetationzone = view.findViewById<Spinner>(R.id.vegetationzone)
        values = resources.getStringArray(R.array.vegetationzone)
        setSpinnerAdapter(view, vegetationzone, values)

        areaaccess = view.findViewById<Spinner>(R.id.areaaccess)
        values = resources.getStringArray(R.array.areaaccess)
        setSpinnerAdapter(view, areaaccess, values)

        builddensity = view.findViewById<Spinner>(R.id.builddensity)
        values = resources.getStringArray(R.array.builddensity)
        setSpinnerAdapter(view, builddensity, values)

        wateraccess = view.findViewById<Spinner>(R.id.wateraccess)
        values = resources.getStringArray(R.array.wateraccess)
        setSpinnerAdapter(view, wateraccess, values)

        electricitygasindex = view.findViewById<Spinner>(R.id.electricitygas)
        values = resources.getStringArray(R.array.electricitygasindex)
        setSpinnerAdapter(view, electricitygasindex, values)

        parartima3 = view.findViewById<Spinner>(R.id.parartima3)
        values = resources.getStringArray(R.array.parartima3)
        setSpinnerAdapter(view, parartima3, values)

        parartima4 = view.findViewById<Spinner>(R.id.parartima4)
        values = resources.getStringArray(R.array.parartima4)
        setSpinnerAdapter(view, parartima4, values)

        agecheck = view.findViewById<Spinner>(R.id.agecheck)
        values = resources.getStringArray(R.array.agecheck)
        setSpinnerAdapter(view, agecheck, values)

        tooltip_topography = view.findViewById<Button>(R.id.tooltip_topography)
        // Each help listener only opens its page; none of them touches spinner state or formData.
        tooltip_topography.setOnClickListener {
            if (it != null)
                mactivity.showHTML("morfologika.html")
        }
        tooltip_climate = view.findViewById<Button>(R.id.tooltip_climate)
        tooltip_climate.setOnClickListener {
            if (it != null)
                mactivity.showHTML("klima.html")
        }
        tooltip_angle = view.findViewById<Button>(R.id.tooltip_angle)
        tooltip_angle.setOnClickListener {
            if (it != null)
                mactivity.showHTML("klisi.html")
        }
        tooltip_vegetation = view.findViewById<Button>(R.id.tooltip_vegetation)
        tooltip_vegetation.setOnClickListener {
            if (it != null)
                mactivity.showHTML("vlastisi.html")
        }
        tooltip_networks = view.findViewById<Button>(R.id.tooltip_networks)
        tooltip_networks.setOnClickListener {
            if (it != null)
                mactivity.showHTML("ypodomes.html")
        }
        tooltip_parartima = view.findViewById<Button>(R.id.tooltip_parartima)
        tooltip_parartima.setOnClickListener {
            if (it != null)
                mactivity.showHTML("parartimata.html")
        }

        // Applies bundle positions before the listeners are attached. On the same start,
        // onViewStateRestored applies them again and setValues in onResume may then override them
        // with dangerData.
        if (savedInstanceState != null) {
            restoreSpinnerState(savedInstanceState)
        }

        // Attached last, after every spinner has an adapter, because each listener reads all
        // fifteen spinners through extractValues.
        setupSpinnerListeners()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stores raw positions under one key per spinner. A position equal to adapter.count means
        // the prompt was showing, and it is restored as the prompt.
        super.onSaveInstanceState(outState)
        // Save spinner selections
        outState.putInt("topography", topography.selectedItemPosition)
        outState.putInt("orientation", orientation.selectedItemPosition)
        outState.putInt("climate", climate.selectedItemPosition)
        outState.putInt("dailypredictionindex", dailypredictionindex.selectedItemPosition)
        outState.putInt("angle", angle.selectedItemPosition)
        outState.putInt("dasikikausimi", dasikikausimi.selectedItemPosition)
        outState.putInt("primaryvegetation", primaryvegetation.selectedItemPosition)
        outState.putInt("vegetationzone", vegetationzone.selectedItemPosition)
        outState.putInt("areaaccess", areaaccess.selectedItemPosition)
        outState.putInt("builddensity", builddensity.selectedItemPosition)
        outState.putInt("wateraccess", wateraccess.selectedItemPosition)
        outState.putInt("electricitygasindex", electricitygasindex.selectedItemPosition)
        outState.putInt("parartima3", parartima3.selectedItemPosition)
        outState.putInt("parartima4", parartima4.selectedItemPosition)
        outState.putInt("agecheck", agecheck.selectedItemPosition)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        // Runs after onViewCreated in the fragment lifecycle. It reapplies the same bundle
        // positions, so the spinners hold them when onResume runs.
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            restoreSpinnerState(savedInstanceState)
        }
    }

    /**
     * Bundle.getInt returns 0 for a missing key, so a bundle without one of these keys selects
     * that spinner's first real entry rather than the prompt.
     */
    private fun restoreSpinnerState(savedInstanceState: Bundle) {
        topography.setSelection(savedInstanceState.getInt("topography"))
        orientation.setSelection(savedInstanceState.getInt("orientation"))
        climate.setSelection(savedInstanceState.getInt("climate"))
        dailypredictionindex.setSelection(savedInstanceState.getInt("dailypredictionindex"))
        angle.setSelection(savedInstanceState.getInt("angle"))
        dasikikausimi.setSelection(savedInstanceState.getInt("dasikikausimi"))
        primaryvegetation.setSelection(savedInstanceState.getInt("primaryvegetation"))
        vegetationzone.setSelection(savedInstanceState.getInt("vegetationzone"))
        areaaccess.setSelection(savedInstanceState.getInt("areaaccess"))
        builddensity.setSelection(savedInstanceState.getInt("builddensity"))
        wateraccess.setSelection(savedInstanceState.getInt("wateraccess"))
        electricitygasindex.setSelection(savedInstanceState.getInt("electricitygasindex"))
        parartima3.setSelection(savedInstanceState.getInt("parartima3"))
        parartima4.setSelection(savedInstanceState.getInt("parartima4"))
        agecheck.setSelection(savedInstanceState.getInt("agecheck"))
    }

    /**
     * Gives all fifteen spinners the same behaviour: any selection, including one made by
     * setSelection in setValues or restoreSpinnerState, re-runs extractValues over the whole form.
     */
    private fun setupSpinnerListeners() {
        topography.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                extractValues() // Trigger the extraction whenever any spinner selection changes
            }

            // Nothing to do here; the last extracted DangerData stays in formData.
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        orientation.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                extractValues()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        climate.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                extractValues()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        dailypredictionindex.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                extractValues()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        angle.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                extractValues()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        dasikikausimi.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                extractValues()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        primaryvegetation.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                extractValues()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        vegetationzone.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                extractValues()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        areaaccess.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                extractValues()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        builddensity.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                extractValues()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        wateraccess.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                extractValues()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        electricitygasindex.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                extractValues()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        parartima3.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                extractValues()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        parartima4.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                extractValues()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        agecheck.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                extractValues()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs after the bundle restore in onViewCreated and onViewStateRestored. When
        // dangerData exists, its positions win over the saved ones. When it is absent, the
        // spinners are reset to the placeholder only on a fresh view's first pass.
        setValues()
        // Set only after setValues has applied positions and enabled states for this resume.
        loaded = true
    }

    /**
     * Called from onResume, so it runs on every return to this tab. It takes one of three paths:
     * copy positions from dangerData, reset to the prompt once on a fresh view, or leave the
     * spinners untouched.
     */
    override fun setValues() {
        val mactivity = activity as MainActivity
        val data = mactivity.formData?.dangerData
        if (data == null) {
            // Without dangerData on a recreated or already-initialised view, the current
            // selections, whether restored from the bundle or chosen by hand, are kept.
            if (!freshView) return
            // Cleared before the reset, so the next resume with no dangerData takes the early
            // return above.
            freshView = false
            // Uses the same prompt position as setSpinnerAdapter. The enabled state is not touched
            // on this path, so it keeps what setSpinnerAdapter decided.
            topography.setSelection(topography.adapter.count)
            orientation.setSelection(orientation.adapter.count)
            climate.setSelection(climate.adapter.count)
            dailypredictionindex.setSelection(dailypredictionindex.adapter.count)
            angle.setSelection(angle.adapter.count)
            dasikikausimi.setSelection(dasikikausimi.adapter.count)
            primaryvegetation.setSelection(primaryvegetation.adapter.count)
            vegetationzone.setSelection(vegetationzone.adapter.count)
            areaaccess.setSelection(areaaccess.adapter.count)
            wateraccess.setSelection(wateraccess.adapter.count)
            builddensity.setSelection(builddensity.adapter.count)
            electricitygasindex.setSelection(electricitygasindex.adapter.count)
            parartima3.setSelection(parartima3.adapter.count)
            parartima4.setSelection(parartima4.adapter.count)
            agecheck.setSelection(agecheck.adapter.count)
            return
        }

        // These positions come from extractValues, which stores a DangerData only when every
        // spinner is off the prompt. Each setSelection here can fire a listener that re-extracts
        // the same values.
        topography.setSelection(data.topography)
        orientation.setSelection(data.orientation)
        climate.setSelection(data.climate)
        dailypredictionindex.setSelection(data.dailypredictionindex)
        angle.setSelection(data.angle)
        dasikikausimi.setSelection(data.dasikikausimi)
        primaryvegetation.setSelection(data.primaryvegetation)
        vegetationzone.setSelection(data.vegetationzone)
        areaaccess.setSelection(data.areaaccess)
        wateraccess.setSelection(data.wateraccess)
        builddensity.setSelection(data.builddensity)
        electricitygasindex.setSelection(data.electricitygasindex)
        parartima3.setSelection(data.parartima3)
        parartima4.setSelection(data.parartima4)
        agecheck.setSelection(data.agecheck)

        var formData = mactivity.formData
        // Locks the spinners when the form is locked or not in update mode. For example, locked
        // false and enimerosi true fall to the else branch and enable them. A null formData cannot
        // reach here because data came from it.
        if (formData != null && (formData.locked || !formData.enimerosi)) {
            topography.isEnabled = false
            // Disables the displayed item view as well as the spinner, so the shown choice is
            // drawn in its disabled state too.
            topography.selectedView.isEnabled = false

            orientation.isEnabled = false
            orientation.selectedView.isEnabled = false

            climate.isEnabled = false
            climate.selectedView.isEnabled = false

            dailypredictionindex.isEnabled = false
            dailypredictionindex.selectedView.isEnabled = false

            angle.isEnabled = false
            angle.selectedView.isEnabled = false

            dasikikausimi.isEnabled = false
            dasikikausimi.selectedView.isEnabled = false

            primaryvegetation.isEnabled = false
            primaryvegetation.selectedView.isEnabled = false

            vegetationzone.isEnabled = false
            vegetationzone.selectedView.isEnabled = false

            areaaccess.isEnabled = false
            areaaccess.selectedView.isEnabled = false

            wateraccess.isEnabled = false
            wateraccess.selectedView.isEnabled = false

            builddensity.isEnabled = false
            builddensity.selectedView.isEnabled = false

            electricitygasindex.isEnabled = false
            electricitygasindex.selectedView.isEnabled = false

            parartima3.isEnabled = false
            parartima3.selectedView.isEnabled = false

            parartima4.isEnabled = false
            parartima4.selectedView.isEnabled = false

            agecheck.isEnabled = false
            agecheck.selectedView.isEnabled = false
        } else {
            // Re-enables explicitly, because an earlier setValues on the same view may have locked
            // these spinners.
            topography.isEnabled = true
            topography.selectedView.isEnabled = true

            orientation.isEnabled = true
            orientation.selectedView.isEnabled = true

            climate.isEnabled = true
            climate.selectedView.isEnabled = true

            dailypredictionindex.isEnabled = true
            dailypredictionindex.selectedView.isEnabled = true

            angle.isEnabled = true
            angle.selectedView.isEnabled = true

            dasikikausimi.isEnabled = true
            dasikikausimi.selectedView.isEnabled = true

            primaryvegetation.isEnabled = true
            primaryvegetation.selectedView.isEnabled = true

            vegetationzone.isEnabled = true
            vegetationzone.selectedView.isEnabled = true

            areaaccess.isEnabled = true
            areaaccess.selectedView.isEnabled = true

            wateraccess.isEnabled = true
            wateraccess.selectedView.isEnabled = true

            builddensity.isEnabled = true
            builddensity.selectedView.isEnabled = true

            electricitygasindex.isEnabled = true
            electricitygasindex.selectedView.isEnabled = true

            parartima3.isEnabled = true
            parartima3.selectedView.isEnabled = true

            parartima4.isEnabled = true
            parartima4.selectedView.isEnabled = true

            agecheck.isEnabled = true
            agecheck.selectedView.isEnabled = true
        }

    }

    // Extension function to validate a Spinner
    private fun Spinner.validateSpinner(): Boolean {
        // True when a real entry is chosen. With adapter.count 5, position 5 gives false and
        // position 2 gives true.
        return this.selectedItemPosition != this.adapter.count
    }

    /**
     * Recomputes validity from the live selections of all fifteen spinners. It runs on every
     * selection event, so it must stay cheap and must not itself change a selection.
     */
    override fun extractValues() {
        val mactivity = (activity as MainActivity)

        val topographyValid = topography.validateSpinner()
        val orientationValid = orientation.validateSpinner()
        val climateValid = climate.validateSpinner()
        val dailypredictionValid = dailypredictionindex.validateSpinner()
        val angleValid = angle.validateSpinner()
        val dasikikausimiValid = dasikikausimi.validateSpinner()
        val primaryvegetationValid = primaryvegetation.validateSpinner()
        val vegetationzoneValid = vegetationzone.validateSpinner()
        val areaaccessValid = areaaccess.validateSpinner()
        val wateraccessValid = wateraccess.validateSpinner()
        val builddensityValid = builddensity.validateSpinner()
        val electricitygasindexValid = electricitygasindex.validateSpinner()
        val parartima3Valid = parartima3.validateSpinner()
        val parartima4Valid = parartima4.validateSpinner()
        val agecheckValid = agecheck.validateSpinner()

        // A single spinner on the prompt makes the whole form invalid. There is no per-spinner
        // result kept beyond this method.
        allSpinnersValid = topographyValid && orientationValid && climateValid && dailypredictionValid &&
                angleValid && dasikikausimiValid && primaryvegetationValid &&
                vegetationzoneValid && areaaccessValid && wateraccessValid &&
                builddensityValid && electricitygasindexValid && parartima3Valid &&
                parartima4Valid && agecheckValid

        // When any spinner is unset, dangerData is left as it was, so an earlier complete
        // DangerData survives partial edits.
        if (allSpinnersValid) {
            // Arguments are positional, so their order must match DangerData's parameter list.
            // Here wateraccess comes before builddensity, unlike the binding order in
            // onViewCreated.
            val data = DangerData(
                topography.selectedItemPosition,
                orientation.selectedItemPosition,
                climate.selectedItemPosition,
                dailypredictionindex.selectedItemPosition,
                angle.selectedItemPosition,
                dasikikausimi.selectedItemPosition,
                primaryvegetation.selectedItemPosition,
                vegetationzone.selectedItemPosition,
                areaaccess.selectedItemPosition,
                wateraccess.selectedItemPosition,
                builddensity.selectedItemPosition,
                electricitygasindex.selectedItemPosition,
                parartima3.selectedItemPosition,
                parartima4.selectedItemPosition,
                agecheck.selectedItemPosition
            )
            // With no formData the safe call skips the write, but allSpinnersValid has still been
            // updated above.
            mactivity.formData?.dangerData = data
        }

    }
}
