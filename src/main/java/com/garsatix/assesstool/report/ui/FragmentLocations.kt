/*
 * A screen for the location part of a report: area identity type, identity, coordinates, address
 * fields and year of construction. onCreate takes the ReportViewModel scoped to the activity, and
 * onCreateView builds the views, listeners and observer in that order. Each report the view model
 * emits goes through setUpData, which enables or disables the fields and fills or clears them.
 * Text watchers copy every edit into the private fields, and onPause copies those fields into
 * currentLocationData and hands the result to storeLocationData. The location button checks
 * permissions and GPS before writing coordinates into the form.
 */
package com.garsatix.assesstool.report.ui

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.textfield.TextInputEditText
import com.garsatix.assesstool.R
import com.garsatix.assesstool.converters.convertLocationDataEntityToData
import com.garsatix.assesstool.converters.convertLocationDataToEntity
import com.garsatix.assesstool.data.LocationData
import com.garsatix.assesstool.entities.reports.LocationDataEntity
import com.garsatix.assesstool.entities.reports.isNull
import com.garsatix.assesstool.report.viewModel.ReportViewModel
import com.garsatix.assesstool.utils.Utils

class FragmentLocations(private val newReport: Boolean = false) : Fragment() {


    /**
     * Working copy of the form. updateUsersInput refreshes it on every text change, and the bottom
     * sheet or setUpDataValues sets type. updateLocationData reads it when the fragment pauses.
     */
    private var type = 0
    private var identity: String? = null
    private var x = 0.0
    private var y = 0.0
    private var address: String? = null
    private var postalCode: Int? = null
    private var region: String? = null
    private var municipality: String? = null
    private var community: String? = null
    private var buildingYear: Int? = null


    private lateinit var locationType : TextView
    private lateinit var locationIdentity : TextInputEditText
    private lateinit var locationX : TextInputEditText
    private lateinit var locationY : TextInputEditText
    private lateinit var locationButton : ImageButton
    private lateinit var locationAddress : TextInputEditText
    private lateinit var locationPostalCode : TextInputEditText
    private lateinit var locationRegion : TextInputEditText
    private lateinit var locationMunicipality : TextInputEditText
    private lateinit var locationCommunity : TextInputEditText
    private lateinit var locationBuildingYear : TextInputEditText


    private lateinit var locationProgress : ProgressBar

    private lateinit var reportViewModel: ReportViewModel

    /**
     * Stays null until the observer delivers a non-null report, and onPause saves nothing while it
     * is null.
     */
    private var currentLocationData: LocationData? = null

    /**
     * Set from each observed report; onPause does not save while the report is locked.
     */
    private var currentReportLocked: Boolean = false

    //---------------------------------------------------------------------------------------------------------------------------------------------------

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with attachToRoot false because the Fragment framework attaches the returned
        // view itself.
        val rootView = inflater.inflate(R.layout.fragment_locatioon, container, false)

        // Must run before initializeObservers, because setUpData uses the lateinit views. Watchers
        // are attached first, so the setText calls made when data arrives also refresh the private
        // fields through updateUsersInput.
        initializeUI(rootView!!)
        initializeObservers()

        return rootView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so this fragment shares one ReportViewModel instance with the
        // activity's other users of it.
        reportViewModel = ViewModelProvider(requireActivity()).get(ReportViewModel::class.java)
    }


    override fun onPause() {
        super.onPause()

        // Saving only after a report has loaded and while it is unlocked keeps default or disabled
        // field values from being written back.
        if(currentLocationData != null && !currentReportLocked) { updateLocationData() }
    }
    //----------------------------------------------------------------------------------------------------------------------------------------------------

    @SuppressLint("SetTextI18n")
    private fun initializeUI(rootView: View) {
        // Initialize UI elements
        locationType = rootView.findViewById(R.id.areaidentitytype)
        // Shows whatever type the fragment instance holds, which is 0 on first creation.
        locationType.text = Utils.getSelection(type, R.array.areaidentitytype)
        locationIdentity = rootView.findViewById(R.id.areaidentity)
        locationX = rootView.findViewById(R.id.locationx)
        locationY = rootView.findViewById(R.id.locationy)
        locationButton = rootView.findViewById(R.id.location_button)
        locationProgress = rootView.findViewById(R.id.location_loading_bar)
        locationAddress = rootView.findViewById(R.id.street_address)
        locationPostalCode = rootView.findViewById(R.id.street_tk)
        locationRegion = rootView.findViewById(R.id.nomos)
        locationMunicipality = rootView.findViewById(R.id.dimos)
        locationCommunity = rootView.findViewById(R.id.diamerisma)
        locationBuildingYear = rootView.findViewById(R.id.age)

        // Listeners need every lateinit view assigned, so they are wired last.
        initializeListeners()
    }

    private fun initializeObservers(){
        this.reportViewModel.currentReport.observe(viewLifecycleOwner){ report ->
            if(report != null){
                // Null reports are ignored and the form keeps its current state.
                setUpData(report.report.reportLocked, report.customersData.customerInformed, report.locationData)
            }
        }
    }
    @SuppressLint("SetTextI18n")
    private fun setUpData(reportLocked: Boolean, customerInformed:Boolean , locationData: LocationDataEntity){
        // Both values are stored before any field changes, so onPause sees them even if the user
        // leaves at once.
        this.currentReportLocked = reportLocked
        this.currentLocationData = convertLocationDataEntityToData(locationData)

        if(reportLocked){
            locationType.isEnabled = false
            locationIdentity.isEnabled = false
            locationX.isEnabled = false
            locationY.isEnabled = false
            locationButton.isEnabled = false
            locationAddress.isEnabled = false
            locationPostalCode.isEnabled = false
            locationRegion.isEnabled = false
            locationMunicipality.isEnabled = false
            locationCommunity.isEnabled = false
            locationBuildingYear.isEnabled = false

            // A locked report shows its stored values without the isNull check used in the
            // editable branch.
            setUpDataValues(locationData)
        }
        else{
            if(customerInformed){
                locationType.isEnabled = true
                locationIdentity.isEnabled = true
                locationX.isEnabled = true
                locationY.isEnabled = true
                locationButton.isEnabled = true
                locationAddress.isEnabled = true
                locationPostalCode.isEnabled = true
                locationRegion.isEnabled = true
                locationMunicipality.isEnabled = true
                locationCommunity.isEnabled = true
                locationBuildingYear.isEnabled = true

                // When the location entity counts as empty, the fields keep what they already
                // show.
                if(!isNull(locationData)) { setUpDataValues(locationData)}
            }
            else{ //if the customer has not been informed, fragment not active
                locationType.isEnabled = false
                locationIdentity.isEnabled = false
                locationX.isEnabled = false
                locationY.isEnabled = false
                locationButton.isEnabled = false
                locationAddress.isEnabled = false
                locationPostalCode.isEnabled = false
                locationRegion.isEnabled = false
                locationMunicipality.isEnabled = false
                locationCommunity.isEnabled = false
                locationBuildingYear.isEnabled = false

                // The cleared texts pass through the watchers, so identity becomes empty, x and y
                // become 0.0, and postal code and year become null.
                resetDataValues()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setUpDataValues(locationData: LocationDataEntity){
        // Initialize UI elements
        type = locationData.areaIdentityType
        // locationType has no text watcher, so type must be assigned here directly to stay in step
        // with the label.
        locationType.text = Utils.getSelection(locationData.areaIdentityType , R.array.areaidentitytype)
        locationIdentity.setText(locationData.areaIdentity)
        // Double.toString always writes a decimal point, so 0.0 shows as "0.0" and parses back to
        // the same value.
        locationX.setText(locationData.locationX.toString())
        locationY.setText(locationData.locationY.toString())
        locationAddress.setText(locationData.buildingsAddress)
        // A null postal code or year is passed as null, which leaves the field empty rather than
        // showing "null".
        locationPostalCode.setText(locationData.buildingsPostalCode?.toString())
        locationRegion.setText(locationData.buildingsCounty)
        locationMunicipality.setText(locationData.buildingsMunicipality)
        locationCommunity.setText(locationData.buildingsMunicipalDistrict)
        locationBuildingYear.setText(locationData.buildingsYearConstruction?.toString())
    }

    //----------------------------------------------------------------------------------------------------------------------------------------------------

    // Update the user's input after each text change
    private fun setUpTextWatcher(editText: TextView) {
        // afterTextChanged fires for user typing and for programmatic setText alike.
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Rereads every field, not only the one that changed, so all private fields match
                // the form after any edit.
                updateUsersInput()
            }
        })
    }

    private fun initializeListeners(){
        setUpTextWatcher(locationIdentity)
        setUpTextWatcher(locationX)
        setUpTextWatcher(locationY)
        setUpTextWatcher(locationAddress)
        setUpTextWatcher(locationPostalCode)
        setUpTextWatcher(locationRegion)
        setUpTextWatcher(locationMunicipality)
        setUpTextWatcher(locationCommunity)
        setUpTextWatcher(locationBuildingYear)


        locationType.setOnClickListener {
           // The callback receives the index picked from the same string array that getSelection
           // uses for the label.
           Utils.showDangersBottomSheet(requireActivity(), resources.getStringArray(R.array.areaidentitytype)){
               type = it
               locationType.text = Utils.getSelection(type, R.array.areaidentitytype)
           }
        }

        // Location Button and Progress Bar
        locationButton.setOnClickListener(locationClickListener())
    }
    /**
     * Permissions come first, then the GPS check, then the location request. Each stage runs only
     * when the one before it succeeds.
     */
    private fun locationClickListener() = View.OnClickListener {
        // Checking the permissions
        var permissionsReceived = true
        // Both fine and coarse permission must be granted; if either is missing, permissions are
        // requested instead.
        if (!Utils.checkPermissionGranted(ACCESS_FINE_LOCATION) || !Utils.checkPermissionGranted(ACCESS_COARSE_LOCATION)) {
            permissionsReceived = false
        }

        // Checking if the permissions granted or not
        if (permissionsReceived) {
            // Checking if gps service is enabled or not.
            Utils.checkGpsAvailability(requireContext()) { declined ->
                val isGpsAvailable = !declined
                if (isGpsAvailable) {
                    // Setting the loading bar
                    locationButton.visibility = View.GONE
                    // The button is hidden while a fix is pending, so it cannot be pressed again
                    // until the callback restores it.
                    locationProgress.visibility = View.VISIBLE

                    // Requesting the location for start taking fresh updates
                    Utils.requestLocation { longitude, latitude ->
                        locationX.setText("$latitude")
                        locationY.setText("$longitude")
                        locationProgress.visibility = View.GONE
                        locationButton.visibility = View.VISIBLE
                    }
                }
                // The user has denied to enable gps, so redirect again to the gps menu
                else if (!isGpsAvailable) {
                    // Prompts for GPS again with an empty callback, so the answer to this second
                    // prompt starts no location request.
                    Utils.checkGpsAvailability(requireContext()) {}
                }
            }
        } else if (!permissionsReceived) {
            // Requesting permissions
            Utils.getRequiredLocationPermissions(requireActivity())
        }
    }

    /**
     * Normalises the form into typed values. Blank or unparsable numbers fall back to 0.0 for
     * coordinates and to null for the integer fields.
     */
    private fun updateUsersInput(){
        this.identity = locationIdentity.text.toString().trim()
        // For example "37.98" gives 37.98, while "" or "abc" gives 0.0.
        this.x = if(locationX.text.toString().trim().isNotEmpty()){
            if (locationX.text.toString().toDoubleOrNull() != null) locationX.text.toString().toDouble() else 0.0
        } else 0.0
        this.y = if(locationY.text.toString().trim().isNotEmpty()){
            if (locationY.text.toString().toDoubleOrNull() != null) locationY.text.toString().toDouble() else 0.0
        } else 0.0
        // Unlike region, municipality and community, the address keeps its surrounding whitespace.
        this.address = locationAddress.text.toString()
        // Empty text, the literal text "null", and non-numeric or out-of-Int-range text all
        // become null. For example "10431" gives 10431 and "12a" gives null.
        this.postalCode = if(locationPostalCode.text!!.isNotEmpty()){
            if (locationPostalCode.text.toString() != "null") locationPostalCode.text.toString().toIntOrNull() else null
        } else null
        this.region = locationRegion.text.toString().trim()
        this.municipality = locationMunicipality.text.toString().trim()
        this.community = locationCommunity.text.toString().trim()
        // Follows the same rules as the postal code, except that the empty test here ignores
        // surrounding whitespace.
        this.buildingYear = if(locationBuildingYear.text!!.toString().trim().isNotEmpty()){
            if (locationBuildingYear.text.toString() != "null") locationBuildingYear.text.toString().toIntOrNull() else null
        } else null
    }

    private fun resetDataValues(){
        // Index 0 is the first entry of the area identity type array.
        this.type = 0
        this.locationType.text = Utils.getSelection(this.type, R.array.areaidentitytype)
        this.locationIdentity.setText("")
        // "0.0" matches the fallback value that updateUsersInput uses for empty coordinates.
        this.locationX.setText("0.0")
        this.locationY.setText("0.0")
        this.locationAddress.setText("")
        this.locationPostalCode.setText("")
        this.locationRegion.setText("")
        this.locationMunicipality.setText("")
        this.locationCommunity.setText("")
        this.locationBuildingYear.setText("")
    }

    private fun updateLocationData(){
        // copy replaces only the form fields and keeps every other field of the loaded location
        // data.
        this.currentLocationData = currentLocationData!!.copy(
            areaIdentityType = this.type,
            areaIdentity = this.identity,
            locationX = this.x,
            locationY = this.y,
            buildingsAddress = this.address,
            buildingsPostalCode = this.postalCode,
            buildingsCounty = this.region,
            buildingsMunicipality = this.municipality,
            buildingsMunicipalDistrict = this.community,
            buildingsYearConstruction = this.buildingYear
        )

        // Converted back to the entity form, the type setUpData receives from the view model.
        this.reportViewModel.storeLocationData(convertLocationDataToEntity(this.currentLocationData!!))
    }
}
