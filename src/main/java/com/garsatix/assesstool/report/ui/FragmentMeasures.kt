/*
 * Measures tab of the report screen, sharing the activity's ReportViewModel. Each currentReport
 * emission goes to setUpData. With empty danger data or an unlocked report, setUpData hides the
 * form and asks the host for the missing step. Once the report is locked, it derives the measures
 * from the stored danger choices through Form4 and fills the form for a new or existing building.
 * The result is kept in currentMeasuresData, and onPause stores it together with the two editable
 * notes unless the report is finished. Both onResume and setUpData reach askToLock, which uses
 * lockForm so that only one lock dialog is open at a time.
 */
package com.garsatix.assesstool.report.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.garsatix.assesstool.DangerData
import com.garsatix.assesstool.Form4
import com.garsatix.assesstool.R
import com.garsatix.assesstool.converters.convertDangerDataEntityToData
import com.garsatix.assesstool.converters.convertMeasuresDataEntityToData
import com.garsatix.assesstool.converters.convertMeasuresDataToEntity
import com.garsatix.assesstool.data.MeasuresData
import com.garsatix.assesstool.data.isEmpty
import com.garsatix.assesstool.entities.reports.DangerDataEntity
import com.garsatix.assesstool.entities.reports.MeasuresDataEntity
import com.garsatix.assesstool.report.viewModel.ReportViewModel
import com.garsatix.assesstool.utils.Utils
import java.util.concurrent.CompletableFuture

/**
 * Shows the protection measures that the danger index calls for, for new or existing buildings.
 * They are shown only once the dangers are filled and the report is locked, and are stored with
 * the two notes on pause.
 */
class FragmentMeasures(private val newReport: Boolean = false) : Fragment() {

    private lateinit var reportViewModel: ReportViewModel

    /**
     * Shows either the danger index and status, or the reason the measures are hidden.
     */
    private lateinit var vathmos: TextView
    private lateinit var formTitle: TextView
    /**
     * Holds both building forms and is hidden whenever the measures cannot be shown.
     */
    private lateinit var measuresForm: LinearLayout
    private lateinit var newBuildingForm: LinearLayout
    private lateinit var oldBuildingForm: LinearLayout

    private lateinit var tooltipProliptika: Button
    private lateinit var tooltipUlika: Button
    private lateinit var tooltipUlikaOld: Button
    private lateinit var tooltipKatharismos: Button
    private lateinit var tooltipKatharismosOld: Button

    // New buildings
    private lateinit var platos1: TextView
    private lateinit var platos2: TextView
    private lateinit var platos3: TextView
    private lateinit var apostaseisDentrwn: TextView
    private lateinit var dimiourgiaLoridas: TextView
    private lateinit var antidrasiFwtia: TextView
    private lateinit var stegi: TextView
    private lateinit var perifraksi: TextView
    private lateinit var apothikeusi: EditText
    private lateinit var katharismos: EditText

    // Existing buildings
    private lateinit var diodosOld: TextView
    private lateinit var apostaseisDentrwnOld: TextView
    private lateinit var koufomataOld: TextView
    private lateinit var stegiOld: TextView
    private lateinit var stomiaOld: TextView
    private lateinit var perifraksiOld: TextView
    private lateinit var pirantoxaOld: TextView
    private lateinit var kalipsiOld: TextView
    private lateinit var vafiOld: TextView
    private lateinit var egkivotismosOld: TextView
    private lateinit var apothikeusiOld: EditText
    private lateinit var katharismosOld: EditText

    // Both
    private lateinit var foritiAntlia: TextView
    private lateinit var egkatastasiKataionismou: TextView
    private lateinit var epektasiKataionismou: TextView

    // Only set while the measures are shown, so nothing is stored before the report is locked.
    private var currentMeasuresData: MeasuresData? = null
    /**
     * Copied from each report; a finished report makes the notes read-only and stops onPause from
     * storing anything.
     */
    private var currentReportFinished = false
    /**
     * True when buildingsConstructionType is 0. It picks the visible form, the two note fields and
     * several Form4 rules.
     */
    private var newBuilding = true
    // Pending while the lock dialog is open, so a report emitted meanwhile does not ask again.
    private var lockForm: CompletableFuture<Boolean>? = null

    // The notes are read from the form that is shown.
    private val materialStorage: EditText get() = if (newBuilding) apothikeusi else apothikeusiOld
    private val regularCleaning: EditText get() = if (newBuilding) katharismos else katharismosOld

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so this fragment shares the same ReportViewModel and current
        // report with the rest of the activity.
        reportViewModel = ViewModelProvider(requireActivity())[ReportViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.fragment_measures, container, false)

        initializeUI(rootView)
        // The observer uses viewLifecycleOwner, so it can only be registered once the view exists,
        // which is why it is set up here.
        initializeObservers()

        return rootView
    }

    override fun onResume() {
        super.onResume()
        // Arriving here (e.g. from the completion tab's "please lock") offers the lock at once; the
        // other checks wait for the report that the tab left behind stores.
        val report = reportViewModel.currentReport.value ?: return
        // For example, a report with filled dangers and reportLocked false asks at once; an
        // unlocked report with empty dangers asks nothing here.
        if (!report.report.reportLocked && !isEmpty(convertDangerDataEntityToData(report.dangersData))) askToLock()
    }

    override fun onPause() {
        super.onPause()
        // Nothing is stored while the measures are hidden (currentMeasuresData is null) or once
        // the report is finished.
        if (currentMeasuresData != null && !currentReportFinished) {
            updateMeasuresData()
        }
    }

    private fun initializeUI(rootView: View) {
        vathmos = rootView.findViewById(R.id.vathmos)
        formTitle = rootView.findViewById(R.id.form_title)
        measuresForm = rootView.findViewById(R.id.measures_form)
        newBuildingForm = rootView.findViewById(R.id.new_building_form)
        oldBuildingForm = rootView.findViewById(R.id.old_building_form)

        platos1 = rootView.findViewById(R.id.platos1)
        platos2 = rootView.findViewById(R.id.platos2)
        platos3 = rootView.findViewById(R.id.platos3)
        apostaseisDentrwn = rootView.findViewById(R.id.apostaseis_dentrwn)
        dimiourgiaLoridas = rootView.findViewById(R.id.dimiourgia_loridas)
        antidrasiFwtia = rootView.findViewById(R.id.antidrasi_fwtia)
        stegi = rootView.findViewById(R.id.stegi)
        perifraksi = rootView.findViewById(R.id.perifraksi)
        apothikeusi = rootView.findViewById(R.id.apothikeusi_ulikwn)
        katharismos = rootView.findViewById(R.id.taktikos_katharismos)

        diodosOld = rootView.findViewById(R.id.diodos_old)
        apostaseisDentrwnOld = rootView.findViewById(R.id.apostaseis_dentrwn_old)
        koufomataOld = rootView.findViewById(R.id.koufomata_old)
        stegiOld = rootView.findViewById(R.id.stegi_old)
        stomiaOld = rootView.findViewById(R.id.stomia_old)
        perifraksiOld = rootView.findViewById(R.id.perifraksi_old)
        pirantoxaOld = rootView.findViewById(R.id.pirantoxa_old)
        kalipsiOld = rootView.findViewById(R.id.kalipsi_koufomatwn_old)
        vafiOld = rootView.findViewById(R.id.vafi_old)
        egkivotismosOld = rootView.findViewById(R.id.egkivotismos_old)
        apothikeusiOld = rootView.findViewById(R.id.apothikeusi_ulikwn_old)
        katharismosOld = rootView.findViewById(R.id.taktikos_katharismos_old)

        foritiAntlia = rootView.findViewById(R.id.foriti_antlia)
        egkatastasiKataionismou = rootView.findViewById(R.id.egkatastasi_kataionismou)
        epektasiKataionismou = rootView.findViewById(R.id.epektasi_kataionismou)

        // tooltips
        tooltipProliptika = rootView.findViewById(R.id.tooltip_proliptika)
        tooltipUlika = rootView.findViewById(R.id.tooltip_ulika)
        tooltipUlikaOld = rootView.findViewById(R.id.tooltip_ulika_old)
        tooltipKatharismos = rootView.findViewById(R.id.tooltip_katharismos)
        tooltipKatharismosOld = rootView.findViewById(R.id.tooltip_katharismos_old)

        // Each tooltip opens its help page through Utils.showHTML; the new and existing building
        // forms share the same pages.
        tooltipProliptika.setOnClickListener { Utils.showHTML(requireContext(), "index.html") }
        tooltipUlika.setOnClickListener { Utils.showHTML(requireContext(), "apothYlikwn.html") }
        tooltipUlikaOld.setOnClickListener { Utils.showHTML(requireContext(), "apothYlikwn.html") }
        tooltipKatharismos.setOnClickListener { Utils.showHTML(requireContext(), "taktikosKath.html") }
        tooltipKatharismosOld.setOnClickListener { Utils.showHTML(requireContext(), "taktikosKath.html") }
    }

    private fun initializeObservers() {
        reportViewModel.currentReport.observe(viewLifecycleOwner) { report ->
            if (report != null) {
                // A null report is ignored and leaves the form as it was.
                setUpData(
                    report.report.reportLocked,
                    report.report.reportFinished,
                    report.dangersData,
                    report.measuresData
                )
            }
        }
    }

    /**
     * Until the dangers are filled and the report is locked only the reason is shown, and the host
     * asks for the missing step; its dialogs only show while this tab is on screen. Then the
     * measures are computed from the danger index and shown in the form for the building type.
     */
    private fun setUpData(
        reportLocked: Boolean,
        reportFinished: Boolean,
        dangersData: DangerDataEntity,
        measuresData: MeasuresDataEntity
    ) {
        currentReportFinished = reportFinished
        // This reset comes first so that either branch that hides the measures also stops onPause
        // from storing them.
        currentMeasuresData = null

        // The danger check comes before the lock check, so an unlocked report without dangers asks
        // for the dangers, not for the lock.
        if (isEmpty(convertDangerDataEntityToData(dangersData))) {
            vathmos.text = "Βαθμός επικινδυνότητας: Άγνωστος\n(Ελλειπή δεδομένα)"
            measuresForm.visibility = View.GONE

            val host = activity as? ActivityReport

            // host is null when the fragment is not attached to an ActivityReport; then only the
            // message is shown.
            host?.showUnFilledDangerForm()
        } else if (!reportLocked) {
            vathmos.text = "Επανέλθετε όταν είστε βέβαιοι"
            measuresForm.visibility = View.GONE

            // Locking re-emits the report, and this observer then shows the measures.
            askToLock()
        } else {
            val dangerIndex = Utils.getDangerIndex(dangersData)
            // newBuilding must be set before calculateMeasures, which chooses between the new and
            // existing building rules by this flag.
            newBuilding = dangersData.buildingsConstructionType == 0
            // The stored measures supply only the two notes; every listed measure is recomputed
            // from the dangers each time the report is emitted.
            currentMeasuresData = calculateMeasures(convertMeasuresDataEntityToData(measuresData), dangersData)

            vathmos.text = "Βαθμός επικινδυνότητας: $dangerIndex\n" + Utils.getDangerStatus(dangerIndex)
            // Never null here, since it was assigned two lines above.
            setUpDataValues(currentMeasuresData!!)
        }
    }

    private fun askToLock() {
        // The dialog is skipped when the tab is not resumed or while an earlier dialog's future is
        // still pending. A null or completed future lets it ask again.
        if (!isResumed || lockForm?.isDone == false) return
        // Stays null when the host is not an ActivityReport, so the next call will try again.
        lockForm = (activity as? ActivityReport)?.showLockReportForm()
    }

    private fun setUpDataValues(measuresData: MeasuresData) {
        measuresForm.visibility = View.VISIBLE
        if (newBuilding) {
            newBuildingForm.visibility = View.VISIBLE
            oldBuildingForm.visibility = View.GONE
            formTitle.text = "Μέτρα Πυροπροστασίας Νέων Κτιρίων"
        } else {
            newBuildingForm.visibility = View.GONE
            oldBuildingForm.visibility = View.VISIBLE
            formTitle.text = "Μέτρα Πυροπροστασίας Υφισταμένων Κτιρίων"
        }

        // These lines run after newBuilding is set, so the note getters pick the fields of the
        // form that is now shown.
        materialStorage.setText(measuresData.materialStorage)
        regularCleaning.setText(measuresData.regularCleaning)
        // A finished report is shown read-only.
        materialStorage.isEnabled = !currentReportFinished
        regularCleaning.isEnabled = !currentReportFinished

        // Both forms are filled every time, but only the visible one can be seen.
        platos1.text = measuresData.zone1Width
        platos2.text = measuresData.zone2Width
        platos3.text = measuresData.zone3Width
        apostaseisDentrwn.text = measuresData.zone3TreesDistance
        dimiourgiaLoridas.text = measuresData.roadAccessOf2Meters
        antidrasiFwtia.text = measuresData.fireReaction
        stegi.text = measuresData.roof
        perifraksi.text = measuresData.enclosure

        diodosOld.text = measuresData.ensuringAccessRoadCleaning
        apostaseisDentrwnOld.text = measuresData.zone3TreesDistance
        koufomataOld.text = measuresData.frames
        stegiOld.text = measuresData.roof
        stomiaOld.text = measuresData.adjacentVentsFrames
        perifraksiOld.text = measuresData.enclosure
        pirantoxaOld.text = measuresData.framesReplacement
        kalipsiOld.text = measuresData.framesCovering
        vafiOld.text = measuresData.fireRetardantPainting
        egkivotismosOld.text = measuresData.eavesFraming

        foritiAntlia.text = measuresData.portablePumpInstallation
        egkatastasiKataionismou.text = measuresData.waterSprinklerInstallation
        epektasiKataionismou.text = measuresData.waterSprinklerExtension
    }

    /**
     * The measures of the older flow's Form4, for the stored danger choices. The two notes keep
     * their stored values.
     */
    private fun calculateMeasures(measuresData: MeasuresData, dangersData: DangerDataEntity): MeasuresData {
        // Every danger field must be non-null when this runs, because each one is unwrapped with
        // !!, which throws NullPointerException on null.
        val dangerData = DangerData(
            dangersData.topography!!, dangersData.orientation!!, dangersData.climate!!,
            dangersData.riskPredictionIndex!!, dangersData.tilt!!, dangersData.forestFuel!!,
            dangersData.dominantPlantSpecies!!, dangersData.vegetationZone!!, dangersData.propertyAccess!!,
            dangersData.waterIntakePoints!!, dangersData.buildingsDensity!!, dangersData.electricalGasNetwork!!,
            dangersData.areasFlammability!!, dangersData.risksLaw!!, dangersData.buildingsConstructionType!!
        )
        // copy keeps materialStorage, regularCleaning and any field not listed from the stored
        // measures, and replaces the listed ones with Form4 results.
        return measuresData.copy(
            zone1Width = Form4.platos1(dangerData),
            zone2Width = Form4.platos2(dangerData),
            zone3Width = Form4.platos3(dangerData),
            zone3TreesDistance = if (newBuilding) Form4.apostaseis_dentrwn(dangerData) else Form4.apostaseis_dentrwn_old(dangerData),
            roadAccessOf2Meters = Form4.dimiourgia_loridas(dangerData),
            fireReaction = Form4.antidrasi_fwtia(dangerData),
            roof = if (newBuilding) Form4.stegi(dangerData) else Form4.stegi_old(dangerData),
            enclosure = if (newBuilding) Form4.perifraksi(dangerData) else Form4.perifraksi_old(dangerData),
            ensuringAccessRoadCleaning = Form4.diodos_old(dangerData),
            frames = Form4.koufomata_old(dangerData),
            adjacentVentsFrames = Form4.stomia_old(dangerData),
            framesReplacement = Form4.antikatastasi_old(dangerData),
            framesCovering = Form4.kalipsi_old(dangerData),
            fireRetardantPainting = Form4.kalipsi_old(dangerData),
            eavesFraming = Form4.kalipsi_old(dangerData),
            portablePumpInstallation = Form4.foriti_antlia(dangerData),
            waterSprinklerInstallation = Form4.egkatastasi_kataionismou(dangerData),
            waterSprinklerExtension = Form4.epektasi_kataionismou(dangerData)
        )
    }

    private fun updateMeasuresData() {
        // The notes are read from the visible form and merged into the computed measures. This
        // only runs while currentMeasuresData is set, which onPause checks.
        currentMeasuresData = currentMeasuresData!!.copy(
            materialStorage = materialStorage.text.toString(),
            regularCleaning = regularCleaning.text.toString()
        )
        // The measures are turned back into an entity and stored through the view model shared
        // with the activity.
        reportViewModel.storeMeasuresData(convertMeasuresDataToEntity(currentMeasuresData!!))
    }
}
