/*
 * Shows and edits a report's danger assessment as fifteen selectable fields, each a TextView
 * paired with a nullable Int id, plus seven buttons that open bundled HTML help pages. The
 * ReportViewModel, scoped to the activity, supplies the current report through LiveData. setUpData
 * converts the report's danger entity to DangerData, uses the lock and customer-informed flags to
 * decide whether the fields are enabled, and fills or clears every id and text. Tapping an enabled
 * field opens a bottom sheet built from that field's string array, and the chosen id is kept in
 * the matching id property with its label shown. On pause, when data has been loaded and the
 * report is not locked, the ids are copied into DangerData, converted back to an entity and passed
 * to the view model for storage.
 */
package com.garsatix.assesstool.report.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.garsatix.assesstool.R
import com.garsatix.assesstool.converters.convertDangerDataEntityToData
import com.garsatix.assesstool.converters.convertDangerDataToEntity
import com.garsatix.assesstool.data.DangerData
import com.garsatix.assesstool.entities.reports.DangerDataEntity
import com.garsatix.assesstool.report.viewModel.ReportViewModel
import com.garsatix.assesstool.utils.Utils

/**
 * Every view reference here is lateinit and is set in initializeUI, so none may be read before
 * onCreateView has run.
 */
class FragmentDangers(private val newReport: Boolean = false) : Fragment() {

    /**
     * Obtained in onCreate from the hosting activity's ViewModelProvider, so this fragment shares
     * one ReportViewModel instance with anything else that asks the same activity for it.
     */
    private lateinit var reportViewModel: ReportViewModel

    /**
     * setUpData never disables these help buttons, so their pages stay reachable on locked reports
     * and on reports whose customer is not informed.
     */
    private lateinit var tooltip_topography: Button
    private lateinit var tooltip_climate: Button
    private lateinit var tooltip_angle: Button
    private lateinit var tooltip_vegetation: Button
    private lateinit var tooltip_networks: Button
    private lateinit var tooltip_parartima: Button
    private lateinit var tooltip_age: Button

    lateinit var topography: TextView
    /**
     * Each field view is followed by its selected id, where null means nothing is chosen and the
     * view shows empty text. updateDangerData saves the ids, not the view texts, so a label on
     * screen counts only if its id was set with it.
     */
    var topographyId: Int? = null

    lateinit var orientation: TextView
    var orientationId: Int? = null

    lateinit var climate: TextView
    var climateId: Int? = null

    lateinit var dailypredictionindex: TextView
    var dailypredictionindexId: Int? = null

    lateinit var angle: TextView
    var angleId: Int? = null

    lateinit var dasikikausimi: TextView
    var dasikikausimiId: Int? = null

    lateinit var primaryvegetation: TextView
    var primaryvegetationId: Int? = null

    lateinit var vegetationzone: TextView
    var vegetationzoneId: Int? = null

    lateinit var areaaccess: TextView
    var areaaccessId: Int? = null

    lateinit var builddensity: TextView
    var builddensityId: Int? = null

    lateinit var wateraccess: TextView
    var wateraccessId: Int? = null

    lateinit var electricitygasindex: TextView
    var electricitygasindexId: Int? = null

    lateinit var parartima3: TextView
    var parartima3Id: Int? = null

    lateinit var parartima4: TextView
    var parartima4Id: Int? = null

    lateinit var agecheck: TextView
    var agecheckId: Int? = null

    /**
     * Stays null until the first non-null report arrives. onPause checks it to skip saving when
     * nothing was loaded, which also keeps the !! in updateDangerData from failing.
     */
    private var currentDangerData: DangerData? = null
    /**
     * Copied from the report in setUpData. While it is true, onPause stores nothing.
     */
    private var currentReportLocked: Boolean = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fetched in onCreate so the view model already exists when onCreateView registers the
        // observer.
        reportViewModel = ViewModelProvider(requireActivity()).get(ReportViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val rootView: View = inflater.inflate(
            R.layout.fragment_dangers, container, false
        )

        // The views must be bound, and their listeners set, before the observer is registered.
        // setUpData writes to every field view and would otherwise hit an uninitialized lateinit.
        initializeUI(rootView)
        initializeObservers()

        return rootView
    }

    override fun onPause() {
        super.onPause()

        // Saves on every pause, but only for loaded, unlocked reports. For example, an unlocked
        // report with customerInformed false has had all its ids cleared by resetDataValues, so
        // this path stores fifteen nulls.
        if (this.currentDangerData != null && !this.currentReportLocked) {
            updateDangerData()
        }
    }

    private fun initializeUI(rootView: View) {
        topography = rootView.findViewById(R.id.topography)
        orientation = rootView.findViewById(R.id.orientation)
        climate = rootView.findViewById(R.id.climate)


        // Two view names differ from their layout ids: dailypredictionindex uses
        // R.id.dailyfireindex, and electricitygasindex (below) uses R.id.electricitygas.
        dailypredictionindex = rootView.findViewById(R.id.dailyfireindex)
        angle = rootView.findViewById(R.id.angle)
        dasikikausimi = rootView.findViewById(R.id.dasikikausimi)
        primaryvegetation = rootView.findViewById(R.id.primaryvegetation)
        vegetationzone = rootView.findViewById(R.id.vegetationzone)
        areaaccess = rootView.findViewById(R.id.areaaccess)
        builddensity = rootView.findViewById(R.id.builddensity)

        wateraccess = rootView.findViewById(R.id.wateraccess)
        electricitygasindex = rootView.findViewById(R.id.electricitygas)

        parartima3 = rootView.findViewById(R.id.parartima3)
        parartima4 = rootView.findViewById(R.id.parartima4)
        agecheck = rootView.findViewById(R.id.agecheck)

        // tooltips
        tooltip_topography = rootView.findViewById(R.id.tooltip_topography)
        tooltip_climate = rootView.findViewById(R.id.tooltip_climate)
        tooltip_angle = rootView.findViewById(R.id.tooltip_angle)
        tooltip_vegetation = rootView.findViewById(R.id.tooltip_vegetation)
        tooltip_networks = rootView.findViewById(R.id.tooltip_networks)
        tooltip_parartima = rootView.findViewById(R.id.tooltip_parartima)
        tooltip_age = rootView.findViewById(R.id.tooltip_age)

        // Listeners are attached here, after every view is bound, because initializeListeners
        // dereferences all of them.
        initializeListeners()
    }

    private fun initializeObservers() {
        // The observer is tied to viewLifecycleOwner, so it is dropped when the view is destroyed.
        // A recreated view registers again, and LiveData hands it the latest report, which refills
        // the fields. A null report leaves the views and the saved state untouched.
        reportViewModel.currentReport.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            if (it != null) {
                setUpData(
                    lockedReport = it.report.reportLocked,
                    customerInformed = it.customersData.customerInformed,
                    dangersData = it.dangersData
                )
            }
        })
    }

    /**
     * There are three outcomes. A locked report shows its stored values read-only. An unlocked
     * report with customerInformed true shows them editable. An unlocked report without it
     * disables every field and clears all ids and texts. currentDangerData is replaced on every
     * call, so a later save starts from the latest entity.
     */
    private fun setUpData(lockedReport: Boolean, customerInformed: Boolean, dangersData: DangerDataEntity) {
        this.currentReportLocked = lockedReport
        this.currentDangerData = convertDangerDataEntityToData(dangersData)

        if (lockedReport) {
            topography.isEnabled = false
            orientation.isEnabled = false
            climate.isEnabled = false
            dailypredictionindex.isEnabled = false
            angle.isEnabled = false
            dasikikausimi.isEnabled = false
            primaryvegetation.isEnabled = false
            vegetationzone.isEnabled = false
            areaaccess.isEnabled = false
            builddensity.isEnabled = false
            wateraccess.isEnabled = false
            electricitygasindex.isEnabled = false
            parartima3.isEnabled = false
            parartima4.isEnabled = false
            agecheck.isEnabled = false

            // Values are still filled on a locked report so it can be read, and disabled views do
            // not run their click listeners, so no sheet opens.
            setUpDataValues(dangersData)
        } else if (!lockedReport) {
            if (customerInformed) {
                topography.isEnabled = true
                orientation.isEnabled = true
                climate.isEnabled = true
                dailypredictionindex.isEnabled = true
                angle.isEnabled = true
                dasikikausimi.isEnabled = true
                primaryvegetation.isEnabled = true
                vegetationzone.isEnabled = true
                areaaccess.isEnabled = true
                builddensity.isEnabled = true
                wateraccess.isEnabled = true
                electricitygasindex.isEnabled = true
                parartima3.isEnabled = true
                parartima4.isEnabled = true
                agecheck.isEnabled = true

                setUpDataValues(dangersData)
            } else if (!customerInformed) {
                topography.isEnabled = false
                orientation.isEnabled = false
                climate.isEnabled = false
                dailypredictionindex.isEnabled = false
                angle.isEnabled = false
                dasikikausimi.isEnabled = false
                primaryvegetation.isEnabled = false
                vegetationzone.isEnabled = false
                areaaccess.isEnabled = false
                builddensity.isEnabled = false
                wateraccess.isEnabled = false
                electricitygasindex.isEnabled = false
                parartima3.isEnabled = false
                parartima4.isEnabled = false
                agecheck.isEnabled = false

                // This clears the ids as well as the texts, so an id left from an earlier report
                // cannot be saved.
                resetDataValues()
            }
        }
    }

    /**
     * Each help listener passes one file name to Utils.showHTML with the fragment's context. The
     * listeners are properties, so they exist before initializeListeners attaches them.
     */
    private val topographyListener = View.OnClickListener {
        Utils.showHTML(requireContext(), "morfologika.html")
    }

    private val climateListener = View.OnClickListener {
        Utils.showHTML(requireContext(), "klima.html")
    }

    private val angleListener = View.OnClickListener {
        Utils.showHTML(requireContext(), "klisi.html")
    }

    private val vegetationListener = View.OnClickListener {
        Utils.showHTML(requireContext(), "vlastisi.html")
    }

    private val networksListener = View.OnClickListener {
        Utils.showHTML(requireContext(), "ypodomes.html")
    }

    private val parartimaListener = View.OnClickListener {
        Utils.showHTML(requireContext(), "parartimata.html")
    }

    private val ageListener = View.OnClickListener {
        Utils.showHTML(requireContext(), "age.html")
    }

    /**
     * Help buttons get the shared listener properties above, while each field view gets an inline
     * lambda bound to its own string array.
     */
    private fun initializeListeners() {
        tooltip_topography.setOnClickListener(topographyListener)
        tooltip_climate.setOnClickListener(climateListener)
        tooltip_angle.setOnClickListener(angleListener)
        tooltip_vegetation.setOnClickListener(vegetationListener)
        tooltip_networks.setOnClickListener(networksListener)
        tooltip_parartima.setOnClickListener(parartimaListener)
        tooltip_age.setOnClickListener(ageListener)

        // Every field follows the same pattern. The sheet is filled from the field's string array,
        // and its callback receives the chosen id. That id is stored in the field's id property
        // and turned back into a label with Utils.getSelection on the same array. For example,
        // choosing id 2 sets topographyId to 2 and shows whatever getSelection returns for 2 in
        // R.array.topography. The array must be the same in both calls, or the id and the label
        // refer to different lists. Nothing is saved until onPause.
        topography.setOnClickListener {
            Utils.showDangersBottomSheet(requireActivity(), resources.getStringArray(R.array.topography)) {
                topographyId = it

                topography.text = Utils.getSelection(it, R.array.topography)
            }
        }

        orientation.setOnClickListener {
            Utils.showDangersBottomSheet(requireActivity(), resources.getStringArray(R.array.orientation)) {
                orientationId = it

                orientation.text = Utils.getSelection(it, R.array.orientation)
            }
        }


        climate.setOnClickListener {
            Utils.showDangersBottomSheet(requireActivity(), resources.getStringArray(R.array.climate)) {
                climateId = it

                climate.text = Utils.getSelection(it, R.array.climate)
            }
        }

        dailypredictionindex.setOnClickListener {
            // This field's array is named dailyprediction, and setUpDataValues also reads it,
            // using riskPredictionIndex. Both places must stay on the same array.
            Utils.showDangersBottomSheet(requireActivity(), resources.getStringArray(R.array.dailyprediction)) {
                dailypredictionindexId = it

                dailypredictionindex.text = Utils.getSelection(it, R.array.dailyprediction)
            }
        }

        angle.setOnClickListener {
            Utils.showDangersBottomSheet(requireActivity(), resources.getStringArray(R.array.angle)) {
                angleId = it

                angle.text = Utils.getSelection(it, R.array.angle)
            }
        }

        dasikikausimi.setOnClickListener {
            Utils.showDangersBottomSheet(requireActivity(), resources.getStringArray(R.array.dasikikausimi)) {
                dasikikausimiId = it

                dasikikausimi.text = Utils.getSelection(it, R.array.dasikikausimi)
            }
        }

        primaryvegetation.setOnClickListener {
            Utils.showDangersBottomSheet(requireActivity(), resources.getStringArray(R.array.primaryvegetation)) {
                primaryvegetationId = it

                primaryvegetation.text = Utils.getSelection(it, R.array.primaryvegetation)
            }
        }

        vegetationzone.setOnClickListener {
            Utils.showDangersBottomSheet(requireActivity(), resources.getStringArray(R.array.vegetationzone)) {
                vegetationzoneId = it

                vegetationzone.text = Utils.getSelection(it, R.array.vegetationzone)
            }
        }

        areaaccess.setOnClickListener {
            Utils.showDangersBottomSheet(requireActivity(), resources.getStringArray(R.array.areaaccess)) {
                areaaccessId = it

                areaaccess.text = Utils.getSelection(it, R.array.areaaccess)
            }
        }

        builddensity.setOnClickListener {
            Utils.showDangersBottomSheet(requireActivity(), resources.getStringArray(R.array.builddensity)) {
                builddensityId = it

                builddensity.text = Utils.getSelection(it, R.array.builddensity)
            }
        }

        wateraccess.setOnClickListener {
            Utils.showDangersBottomSheet(requireActivity(), resources.getStringArray(R.array.wateraccess)) {
                wateraccessId = it

                wateraccess.text = Utils.getSelection(it, R.array.wateraccess)
            }
        }

        electricitygasindex.setOnClickListener {
            Utils.showDangersBottomSheet(requireActivity(), resources.getStringArray(R.array.electricitygasindex)) {
                electricitygasindexId = it

                electricitygasindex.text = Utils.getSelection(it, R.array.electricitygasindex)
            }
        }

        parartima3.setOnClickListener {
            Utils.showDangersBottomSheet(requireActivity(), resources.getStringArray(R.array.parartima3)) {
                parartima3Id = it

                parartima3.text = Utils.getSelection(it, R.array.parartima3)
            }
        }

        parartima4.setOnClickListener {
            Utils.showDangersBottomSheet(requireActivity(), resources.getStringArray(R.array.parartima4)) {
                parartima4Id = it

                parartima4.text = Utils.getSelection(it, R.array.parartima4)
            }
        }

        agecheck.setOnClickListener {
            Utils.showDangersBottomSheet(requireActivity(), resources.getStringArray(R.array.agecheck)) {
                agecheckId = it

                agecheck.text = Utils.getSelection(it, R.array.agecheck)
            }
        }
    }

    /**
     * A null field blanks its text and clears the matching id, so a pause stores no hidden id. The
     * entity's names differ from the UI names (for example riskPredictionIndex feeds
     * dailypredictionindex, tilt feeds angle, forestFuel feeds dasikikausimi, risksLaw feeds
     * parartima4), so each pairing here must match the field-to-array pairing in the click
     * listeners.
     */
    private fun setUpDataValues(dangersData: DangerDataEntity) {
        if (dangersData.topography != null) {
            this.topographyId = dangersData.topography
            topography.text = Utils.getSelection(dangersData.topography!!, R.array.topography)
        } else {
            this.topographyId = null
            topography.text = ""
        }

        if (dangersData.orientation != null) {
            this.orientationId = dangersData.orientation
            orientation.text = Utils.getSelection(dangersData.orientation!!, R.array.orientation)
        } else {
            this.orientationId = null
            orientation.text = ""
        }

        if (dangersData.climate != null) {
            this.climateId = dangersData.climate
            climate.text = Utils.getSelection(dangersData.climate!!, R.array.climate)
        } else {
            this.climateId = null
            climate.text = ""
        }

        if (dangersData.riskPredictionIndex != null) {
            this.dailypredictionindexId = dangersData.riskPredictionIndex
            dailypredictionindex.text = Utils.getSelection(dangersData.riskPredictionIndex!!, R.array.dailyprediction)
        } else {
            this.dailypredictionindexId = null
            dailypredictionindex.text = ""
        }

        if (dangersData.tilt != null) {
            this.angleId = dangersData.tilt
            angle.text = Utils.getSelection(dangersData.tilt!!, R.array.angle)
        } else {
            this.angleId = null
            angle.text = ""
        }

        if (dangersData.forestFuel != null) {
            this.dasikikausimiId = dangersData.forestFuel
            dasikikausimi.text = Utils.getSelection(dangersData.forestFuel!!, R.array.dasikikausimi)
        } else {
            this.dasikikausimiId = null
            dasikikausimi.text = ""
        }

        if (dangersData.dominantPlantSpecies != null) {
            this.primaryvegetationId = dangersData.dominantPlantSpecies
            primaryvegetation.text = Utils.getSelection(dangersData.dominantPlantSpecies!!, R.array.primaryvegetation)
        } else {
            this.primaryvegetationId = null
            primaryvegetation.text = ""
        }

        if (dangersData.vegetationZone != null) {
            this.vegetationzoneId = dangersData.vegetationZone
            vegetationzone.text = Utils.getSelection(dangersData.vegetationZone!!, R.array.vegetationzone)
        } else {
            this.vegetationzoneId = null
            vegetationzone.text = ""
        }

        if (dangersData.propertyAccess != null) {
            this.areaaccessId = dangersData.propertyAccess
            areaaccess.text = Utils.getSelection(dangersData.propertyAccess!!, R.array.areaaccess)
        } else {
            this.areaaccessId = null
            areaaccess.text = ""
        }

        // Here builddensity is filled from buildingsDensity, while updateDangerData lists
        // waterIntakePoints before buildingsDensity. The order differs, but each property pairs
        // with the same id field in both places.
        if (dangersData.buildingsDensity != null) {
            this.builddensityId = dangersData.buildingsDensity
            builddensity.text = Utils.getSelection(dangersData.buildingsDensity!!, R.array.builddensity)
        } else {
            this.builddensityId = null
            builddensity.text = ""
        }

        if (dangersData.waterIntakePoints != null) {
            this.wateraccessId = dangersData.waterIntakePoints
            wateraccess.text = Utils.getSelection(dangersData.waterIntakePoints!!, R.array.wateraccess)
        } else {
            this.wateraccessId = null
            wateraccess.text = ""
        }

        if (dangersData.electricalGasNetwork != null) {
            this.electricitygasindexId = dangersData.electricalGasNetwork
            electricitygasindex.text = Utils.getSelection(dangersData.electricalGasNetwork!!, R.array.electricitygasindex)
        } else {
            this.electricitygasindexId = null
            electricitygasindex.text = ""
        }

        // areasFlammability feeds parartima3, and buildingsConstructionType (below) feeds
        // agecheck. updateDangerData writes these same pairings back in the reverse direction.
        if (dangersData.areasFlammability != null) {
            this.parartima3Id = dangersData.areasFlammability
            parartima3.text = Utils.getSelection(dangersData.areasFlammability!!, R.array.parartima3)
        } else {
            this.parartima3Id = null
            parartima3.text = ""
        }

        if (dangersData.risksLaw != null) {
            this.parartima4Id = dangersData.risksLaw
            parartima4.text = Utils.getSelection(dangersData.risksLaw!!, R.array.parartima4)
        } else {
            this.parartima4Id = null
            parartima4.text = ""
        }

        if (dangersData.buildingsConstructionType != null) {
            this.agecheckId = dangersData.buildingsConstructionType
            agecheck.text = Utils.getSelection(dangersData.buildingsConstructionType!!, R.array.agecheck)
        } else {
            this.agecheckId = null
            agecheck.text = ""
        }
    }

    /**
     * Leaves the fragment in the same state setUpDataValues would give for an entity with every
     * field null. currentDangerData is left as converted, so a following onPause copies fifteen
     * nulls over it.
     */
    private fun resetDataValues() {
        topographyId = null
        orientationId = null
        climateId = null
        dailypredictionindexId = null
        angleId = null
        dasikikausimiId = null
        primaryvegetationId = null
        vegetationzoneId = null
        areaaccessId = null
        builddensityId = null
        wateraccessId = null
        electricitygasindexId = null
        parartima3Id = null
        parartima4Id = null
        agecheckId = null

        topography.text = ""
        orientation.text = ""
        climate.text = ""
        dailypredictionindex.text = ""
        angle.text = ""
        dasikikausimi.text = ""
        primaryvegetation.text = ""
        vegetationzone.text = ""
        areaaccess.text = ""
        builddensity.text = ""
        wateraccess.text = ""
        electricitygasindex.text = ""
        parartima3.text = ""
        parartima4.text = ""
        agecheck.text = ""
    }

    /**
     * Called only from onPause, after its null and lock checks. copy replaces just the fifteen
     * listed properties from the id fields, so any other DangerData property keeps what setUpData
     * converted. The result is kept in currentDangerData, so later pauses build on it.
     */
    private fun updateDangerData() {
        this.currentDangerData = this.currentDangerData!!.copy(
            topography = this.topographyId,
            orientation = this.orientationId,
            climate = this.climateId,
            riskPredictionIndex = this.dailypredictionindexId,
            tilt = this.angleId,
            forestFuel = this.dasikikausimiId,
            dominantPlantSpecies = this.primaryvegetationId,
            vegetationZone = this.vegetationzoneId,
            propertyAccess = this.areaaccessId,
            waterIntakePoints = this.wateraccessId,
            buildingsDensity = this.builddensityId,
            electricalGasNetwork = this.electricitygasindexId,
            areasFlammability = this.parartima3Id,
            risksLaw = this.parartima4Id,
            buildingsConstructionType = this.agecheckId,
        )
        // The !! holds because currentDangerData was assigned a non-null copy just above, and the
        // entity produced from it is what the view model receives.
        reportViewModel.storeDangerData(convertDangerDataToEntity(this.currentDangerData!!))
    }
}
