package com.garsatix.assesstool.utils

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.location.LocationManager
import android.provider.Settings
import android.view.LayoutInflater
import android.webkit.WebView
import android.widget.ListView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.garsatix.assesstool.DangerTypes
import com.garsatix.assesstool.LocationData
import com.garsatix.assesstool.R
import com.garsatix.assesstool.data.MeasuresData
import com.garsatix.assesstool.entities.reports.DangerDataEntity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Object containing utility functions to be used across the whole application
 */
object Utils {

    private const val LOCATION_MIN_UPDATE_INTERVAL_MILLIS = 100L
    private const val LOCATION_MAX_UPDATE_DELAY_MILLIS = 10L
    private const val LOCATION_INTERVAL_MILLIS = 500L
    /**
     * Permission results come back to the activity's onRequestPermissionsResult tagged with these
     * codes.
     */
    private const val LOCATION_PERMISSION_REQUEST_CODE = 40
    private const val CAMERA_PERMISSION_REQUEST_CODE = 100
    private const val STORAGE_PERMISSION_REQUEST_CODE = 101

    /**
     * Represents an instance of [Resources] class
     */
    internal val resources = ApplicationAssess.getInstance().resources

    /**
     * The client is created once with the application context and shared by every default
     * requestLocation call.
     */
    private val fusedLocationClient = LocationServices.getFusedLocationProviderClient(ApplicationAssess.getInstance())

    /**
     * Saves the given login info to SharedPreferences
     */
    internal fun saveLoginInfoToPrefs(userDBId: Int, sessionId: String, rememberMe: Boolean, messageToken: String = "", remainingReports: Int = 0, totalReports: Int = 0, appVersion: String = ApplicationAssess.APP_VERSION) {

        val loginDataSP = ApplicationAssess.getInstance().getSharedPreferences(ApplicationAssess.LOGIN_PREF, Context.MODE_PRIVATE)

        // All seven keys are rewritten on each save. Omitted arguments reset the token, the
        // counters and the version to their defaults.
        val editor = loginDataSP.edit()
        // Stored as a string and parsed back with toInt in retrieveLoginInfoFromPrefs, so both
        // sides must stay in step.
        editor.putString(ApplicationAssess.LOGIN_USER_DB_ID, userDBId.toString())
        editor.putString(ApplicationAssess.LOGIN_USER_SESSION_ID, sessionId)
        editor.putBoolean(ApplicationAssess.LOGIN_USER_REMEMBER, rememberMe)
        editor.putString(ApplicationAssess.LOGIN_USER_MESSAGE_TOKEN, messageToken)
        editor.putInt(ApplicationAssess.LOGIN_USER_REMAINING_REPORTS, remainingReports)
        editor.putInt(ApplicationAssess.LOGIN_USER_TOTAL_REPORTS, totalReports)
        editor.putString(ApplicationAssess.LOGIN_APP_VERSION, appVersion)
        // apply writes asynchronously. A read right after sees the in-memory values, but the disk
        // write may not have finished.
        editor.apply()
    }

    /**
     * Retrieves the login info from SharedPreferences
     *
     * @return The login info retrieved from the SharedPreferences as a [Map] or null if they don't exist
     */
    internal fun retrieveLoginInfoFromPrefs(): Map<String, Any?>? {

        val loginDataSP = ApplicationAssess.getInstance().getSharedPreferences(ApplicationAssess.LOGIN_PREF, Context.MODE_PRIVATE)

        loginDataSP?.apply {

            // Any single key makes the prefs count as present, so missing entries come back as the
            // defaults below.
            if (loginPrefsNotEmpty(all)) {

                // userDBId is stored as a string. A non-numeric value throws NumberFormatException
                // here, and a missing key gives null.
                val userDBId = getString(ApplicationAssess.LOGIN_USER_DB_ID, null)?.toInt()
                val sessionId = getString(ApplicationAssess.LOGIN_USER_SESSION_ID, null)
                val rememberMe = getBoolean(ApplicationAssess.LOGIN_USER_REMEMBER, false)
                val messageToken = getString(ApplicationAssess.LOGIN_USER_MESSAGE_TOKEN, "")
                val remainingReports = getInt(ApplicationAssess.LOGIN_USER_REMAINING_REPORTS, 0)
                val totalReports = getInt(ApplicationAssess.LOGIN_USER_TOTAL_REPORTS, 0)
                val appVersion = getString(ApplicationAssess.LOGIN_APP_VERSION, ApplicationAssess.APP_VERSION)

                // Because apply is inline, this return leaves retrieveLoginInfoFromPrefs itself.
                return mapOf(
                    ApplicationAssess.LOGIN_USER_DB_ID to userDBId,
                    ApplicationAssess.LOGIN_USER_SESSION_ID to sessionId,
                    ApplicationAssess.LOGIN_USER_REMEMBER to rememberMe,
                    ApplicationAssess.LOGIN_USER_MESSAGE_TOKEN to messageToken,
                    ApplicationAssess.LOGIN_USER_REMAINING_REPORTS to remainingReports,
                    ApplicationAssess.LOGIN_USER_TOTAL_REPORTS to totalReports,
                    ApplicationAssess.LOGIN_APP_VERSION to appVersion
                )
            }
        }

        return null
    }

    /**
     * Remove the login info from the SharedPreferences
     */
    internal fun deleteLoginInfoFromPrefs() {

        val loginDataSP = ApplicationAssess.getInstance().getSharedPreferences(ApplicationAssess.LOGIN_PREF, Context.MODE_PRIVATE)

        loginDataSP?.apply {

            val editor = this.edit()
            // This clears every key in "loginPrefs", after which retrieveLoginInfoFromPrefs
            // returns null.
            editor.clear()
            editor.apply()
        }
    }

    /**
     * Whether the login info exist in SharedPreferences
     *
     * @param loginPrefs [Map] that holds exist or not info about the login info
     *
     * @return True if login info exist or false oterwise
     */
    internal fun loginPrefsNotEmpty(loginPrefs: Map<String, *>) = loginPrefs.isNotEmpty()

    /**
     * Checks if the user granted the necessary permissions
     *
     * @param permission The permission to be checked
     *
     * @return True if user grants the permissions, otherwise false
     */
    fun checkPermissionGranted(permission: String) = ContextCompat.checkSelfPermission(ApplicationAssess.getInstance(), permission) == PackageManager.PERMISSION_GRANTED

    /**
     * Requests permission from system when for location services
     *
     * @param activity The activity is used a the host to act as a callback for [requestPermissions]
     */
    fun getRequiredLocationPermissions(activity: Activity) {

        ActivityCompat.requestPermissions(
            activity,
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            LOCATION_PERMISSION_REQUEST_CODE
        )
    }

    /**
     * Requests permission from system when for camera
     *
     * @param activity The activity is used a the host to act as a callback for [requestPermissions]
     */
    fun getRequiredCameraPermissions(activity: Activity) {

        ActivityCompat.requestPermissions(
            activity,
            arrayOf(Manifest.permission.CAMERA),
            CAMERA_PERMISSION_REQUEST_CODE
        )
    }

    /**
     * Checks if gps is on and current location can be tracked
     *
     * @param context The context is used to show the settings dialog
     * @param onDeclinedClicked Will be triggers either when user has accepted or dismissed the dialog, if gps is on or not
     */
    fun checkGpsAvailability(context: Context, onDeclinedClicked: (Boolean) -> Unit) {

        val locationManager = ApplicationAssess.getInstance().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {

            val message = resources.getString(R.string.enable_gps_message)
            val buttonMessageSettings = resources.getString(R.string.enable_button_message)
            val buttonMessageCancel = resources.getString(R.string.decline_button_message)
            showSettingsDialog(
                context,
                message,
                Settings.ACTION_LOCATION_SOURCE_SETTINGS,
                buttonMessageSettings,
                buttonMessageCancel
            ) { action ->
                onDeclinedClicked.invoke(action == DialogsActions.DECLINE_CLICKED)
            }
        } else {

            // With GPS already on, the callback runs at once with false and no dialog is shown.
            onDeclinedClicked.invoke(false)
        }
    }

    /**
     * Shows a settings dialog
     *
     * @param context The context in which this function was called
     * @param messageText The string used to show in the body od the dialog
     * @param settingNeeded The string used to open a specific setting needed to be accessed
     * @param acceptButtonText The string used to show to the positive button of the dialog
     * @param declineButtonText The string used to show to the negative button of the dialog
     * @param onActionTaken This function will be triggered if user has made a decision on the dialog
     */
    fun showSettingsDialog(
        context: Context,
        messageText: String,
        settingNeeded: String,
        acceptButtonText: String,
        declineButtonText: String,
        onActionTaken: (DialogsActions) -> Unit
    ) {

        val builder: AlertDialog.Builder = AlertDialog.Builder(context)
        builder.setMessage(messageText)
            .setCancelable(false)
            .setPositiveButton(acceptButtonText) { dialog, _ ->
                dialog.dismiss()

                // The settings screen is opened before the callback runs. The callback does not
                // wait for the user to come back.
                context.startActivity(Intent(settingNeeded))
                onActionTaken.invoke(DialogsActions.ACCEPT_CLICKED)
            }
            .setNegativeButton(declineButtonText) { dialog, _ ->
                dialog.cancel()

                onActionTaken.invoke(DialogsActions.DECLINE_CLICKED)
            }
        val alert: AlertDialog = builder.create()
        alert.show()
    }

    /**
     * Shows a simple confirmation dialog to pe handles differently depending the user choice
     *
     * @param context The context in which this function was called
     * @param titleText The string used to show in the title of the dialog
     * @param messageText The string used to show in the body of the dialog
     * @param acceptButtonText The string used to show to the positive button of the dialog
     * @param declineButtonText The string used to show to the negative button of the dialog
     * @param canDismiss Whether the dialog can be dismissed by user's tap action
     * @param onActionTaken This function will be triggered if user has made a decision on the dialog
     */
    fun showSimpleConfirmationDialog(
        context: Context,
        titleText: String? = null,
        messageText: String,
        acceptButtonText: String,
        declineButtonText: String? = null,
        canDismiss: Boolean = false,
        onActionTaken: (DialogsActions) -> Unit
    ) {

        val builder: AlertDialog.Builder = AlertDialog.Builder(context)

        titleText?.let {

            builder.setTitle(it)
        }

        builder.setMessage(messageText)
        .setCancelable(canDismiss)
        .setPositiveButton(acceptButtonText) { dialog, _ ->

            dialog.dismiss()
            onActionTaken.invoke(DialogsActions.ACCEPT_CLICKED)
        }

        // With no decline text, only the positive button is shown.
        declineButtonText?.let {

            builder.setNegativeButton(it) { dialog, _ ->
                dialog.cancel()

                onActionTaken.invoke(DialogsActions.DECLINE_CLICKED)
            }
        }

        val alert: AlertDialog = builder.create()
        alert.show()
    }

    /**
     * Requests current location from system
     *
     * @param context The current context
     * @param locationClient The fused location client to be used under the bood to track the location
     * @param onLocationReceived This function will be triggered when a location is received
     */
    fun requestLocation(
        context: Context = ApplicationAssess.getInstance(),
        locationClient: FusedLocationProviderClient = fusedLocationClient,
        onLocationReceived: (longitude: Double, latitude: Double) -> Unit
    ) {

        // Both fine and coarse location must be granted. Fine alone sends the flow to the
        // permission request.
        var permissionsGranted = ActivityCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

        if (permissionsGranted) {

            // The interval is 500 ms with updates allowed as often as every 100 ms. The 10 ms
            // maximum delay is below the interval, so updates are not batched.
            val locationRequest = LocationRequest.Builder(LocationRequest.PRIORITY_HIGH_ACCURACY, LOCATION_INTERVAL_MILLIS)
                .setWaitForAccurateLocation(false)
                .setMinUpdateIntervalMillis(LOCATION_MIN_UPDATE_INTERVAL_MILLIS)
                .setMaxUpdateDelayMillis(LOCATION_MAX_UPDATE_DELAY_MILLIS)
                .build()

            val locationCallback = object : LocationCallback() {
                override fun onLocationResult(locationResult: LocationResult) {
                    // The callback is invoked with longitude first and latitude second.
                    locationResult.lastLocation?.let { location ->
                        onLocationReceived.invoke(location.longitude, location.latitude)
                    }
                    // Updates are removed after the first result even when it carries no location.
                    // In that case onLocationReceived is never called for this request.
                    locationClient.removeLocationUpdates(this)
                }
            }

            locationClient.requestLocationUpdates(locationRequest, locationCallback, null)

        } else if (!permissionsGranted) {

            // Only an Activity can ask for permissions; with the default application context nothing
            // is asked.
            (context as? Activity)?.let { getRequiredLocationPermissions(it) }
        }
    }

    /**
     * Shows an HTML file from the assets folder inside a dialog
     */
    fun showHTML(context: Context, file: String) {
        val builder = AlertDialog.Builder(context)
        val inflater = LayoutInflater.from(context)
        val v = inflater.inflate(R.layout.html_dialog, null)
        builder.setView(v)
        builder.setPositiveButton("OK", null)
        builder.show()
        val webView = v.findViewById<WebView>(R.id.simpleWebView)
        // JavaScript is on, and pinch zoom works without the on-screen zoom buttons.
        webView.settings.setJavaScriptEnabled(true)
        webView.settings.setBuiltInZoomControls(true)
        webView.settings.setDisplayZoomControls(false)
        // The file name is resolved relative to the app's assets folder.
        webView.loadUrl("file:///android_asset/" + file)
    }

    /**
     * Shows a bottom sheet with the given items, leaving out the placeholder item
     */
    fun showDangersBottomSheet(
        activity: Activity,
        items: Array<String>,
        onSelect: (Int) -> Unit
    ) {
        val excludedItem = "Επιλέξτε"
        val bottomSheetDialog = BottomSheetDialog(activity, R.style.BottomSheetDialogTheme)
        val bottomSheetView = LayoutInflater.from(activity)
            .inflate(R.layout.bottom_sheet_layout, null)

        val listView = bottomSheetView.findViewById<ListView>(R.id.listView)
        // Every entry equal to the placeholder is dropped, not only the first.
        val filteredItems = items.filter { it != excludedItem }.toTypedArray()
        val adapter = BottomSheetAdapter(activity, filteredItems)
        listView.adapter = adapter

        // The position indexes filteredItems, not items. If the placeholder sits at index 0 of
        // items, position 0 here is items[1], so callers must account for the shift.
        listView.setOnItemClickListener { _, _, position, _ ->
            onSelect(position)
            bottomSheetDialog.dismiss()
        }

        bottomSheetDialog.setContentView(bottomSheetView)
        bottomSheetDialog.show()
    }

    /**
     * Shows a bottom sheet with the given items
     */
    fun showFiltersBottomSheet(
        activity: Activity,
        items: Array<String>,
        onSelect: (Int) -> Unit
    ) {

        val bottomSheetDialog = BottomSheetDialog(activity, R.style.BottomSheetDialogTheme)
        val bottomSheetView = LayoutInflater.from(activity)
            .inflate(R.layout.bottom_sheet_layout, null)

        val listView = bottomSheetView.findViewById<ListView>(R.id.listView)
        val adapter = BottomSheetAdapter(activity, items)
        listView.adapter = adapter

        // Unlike showDangersBottomSheet, nothing is filtered, so the position maps directly onto
        // items.
        listView.setOnItemClickListener { _, _, position, _ ->
            onSelect(position)
            bottomSheetDialog.dismiss()
        }

        bottomSheetDialog.setContentView(bottomSheetView)
        bottomSheetDialog.show()
    }

    /**
     * Returns the first line of the selected option of the given string array
     */
    fun getSelection(selectionsId: Int, selectionsOptions: Int): String {
        val selections: Array<String> = resources.getStringArray(selectionsOptions)
        val s = selections[selectionsId]
        // Only the text before the first newline is returned, or the whole entry if it has none.
        // An out-of-range selectionsId throws.
        return s.split("\n")[0]
    }

    private fun getAreaIdentityType(type: Int): String {
        val areaIdentityTypeArray = ApplicationAssess.getInstance().resources
            .getStringArray(R.array.areaidentitytype)

        // An out-of-range type yields the "Invalid position" text, which then becomes the first
        // map key in getBuildingsInfo.
        return if (type in areaIdentityTypeArray.indices) {
            areaIdentityTypeArray[type]
        } else {
            "Invalid position"
        }
    }

    /**
     * Returns the building's info as label to value pairs
     */
    fun getBuildingsInfo(locationData: LocationData): Map<String, String> {
        // mapOf keeps insertion order, so the pairs appear in this order wherever the map is
        // iterated. The X label holds latitude and the Y label holds longitude.
        return mapOf(
            getAreaIdentityType(locationData.areaidentitytype)  to locationData.areaidentity,
            "X συντεταγμένη" to locationData.location.latitude.toString(),
            "Y συντεταγμένη" to locationData.location.longitude.toString(),
            "Οδός - Αριθμός" to locationData.street_address,
            "Ταχυδρομικός Κώδικας" to locationData.street_tk,
            "Νομός" to locationData.nomos,
            "Δήμος ή Κοινότητα" to locationData.dimos,
            "Δημοτικό ή Κοινοτικό Διαμέρισμα" to locationData.diamerisma,
            "Έτος Κατασκευής" to locationData.age.toString()
        )
    }

    /**
     * Returns the building's info as label to value pairs
     */
    fun getBuildingsInfo(locationData: com.garsatix.assesstool.data.LocationData): Map<String, String> {
        return mapOf(
            getAreaIdentityType(locationData.areaIdentityType)  to locationData.areaIdentity.toString(),
            "X συντεταγμένη" to locationData.locationX.toString(),
            "Y συντεταγμένη" to locationData.locationY.toString(),
            "Οδός - Αριθμός" to locationData.buildingsAddress.toString(),
            "Ταχυδρομικός Κώδικας" to locationData.buildingsPostalCode.toString(),
            "Νομός" to locationData.buildingsCounty.toString(),
            "Δήμος ή Κοινότητα" to locationData.buildingsMunicipality.toString(),
            "Δημοτικό ή Κοινοτικό Διαμέρισμα" to locationData.buildingsMunicipalDistrict.toString(),
            "Έτος Κατασκευής" to locationData.buildingsYearConstruction.toString()
        )
    }

    /**
     * Returns the protection measures as label to value pairs, depending on the building type
     */
    fun getMeasuresInfo(measuresData: MeasuresData, buildingType: Int): Map<String, String> {
        // Only buildingType 0 selects the first set. Any other value, including negatives, selects
        // the second. Rows with a fixed "ΝΑΙ" or fixed text do not depend on measuresData.
        if(buildingType == 0) {
            return mapOf(
                "Καθαρισμός οδού πρόσβασης" to "ΝΑΙ",
                "Εξασφάλιση διόδου πρόσβασης για κτίρια σε απόσταση >30μ. από την είσοδο" to "ΝΑΙ",
                "Διασφάλιση εύρους εισόδου στο ακίνητο τουλάχιστον 4μ." to "ΝΑΙ",
                "Διασφάλιση χώρου στάσης οχημάτων έκτακτης ανάγκης για πλάτος οδού <8μ. σε εκτός σχεδίου περιοχές" to "ΝΑΙ",
                "Πλάτος ζώνης 1" to measuresData.zone1Width.toString(),
                "Πλάτος ζώνης 2" to measuresData.zone2Width.toString(),
                "Πλάτος ζώνης 3" to measuresData.zone3Width.toString(),
                "Αποστάσεις δέντρων στη Ζώνη 3" to measuresData.zone3TreesDistance.toString(),
                "Δημιουργία λωρίδας πλάτους 2μ. για οδό πρόσβασης <6μ." to measuresData.roadAccessOf2Meters.toString(),
                "Αποθήκευση υλικών" to measuresData.materialStorage.toString(),
                "Τακτικός καθαρισμός" to measuresData.regularCleaning.toString(),
                "Κατάρτιση σχεδίου εκκένωσης του ακινήτου" to "ΝΑΙ",
                "Δείκτης πυραντίστασης" to "Ο καθορισμένος για την χρήση του κτιρίου και ≥ (R)EI-30 βιομηχανικά, βιοτεχνικά, αποθήκες +30min & ≥ (R)EI-60",
                "Αντίδραση στην φωτιά" to measuresData.fireReaction.toString(),
                "Κουφώματα" to "Δείκτης ≥ (R)EI-30 και σύμφωνα με τις απαιτήσεις του Κανονισμού Πυροπροστασίας Κτιρίων",
                "Στέγη" to measuresData.roof.toString(),
                "Διάκενα" to "Φράσσονται με άκαυστα υλικά ή καλύπτονται με μεταλλικό πλέγμα",
                "Στόμια εξαερισμού και κουφώματα που γειτνιάζουν με το φυσικό έδαφος" to "Προστατεύονται με την κατασκευή άκαυστων δομικών στοιχείων",
                "Περίφραξη" to measuresData.enclosure.toString(),
                "Λοιπά στοιχεία" to "Υδρορροές και εμφανείς σωληνώσεις από άκαυστα υλικά Α1 ή A2L-s1,d0",
                "Υδρ/ση: Εγκατάσταση στοιχείων υδροδότησης" to "ΝΑΙ",
                "Εγκατάσταση ενός τουλάχιστον σημείου υδροληψίας στον περιβάλλοντα χώρο του κτιρίου" to "ΝΑΙ",
                "Επέκταση Μόνιμου Υδροδοτικού Δικτύου στον περιβάλλοντα χώρο, εφόσον υπάρχει στο κτίριο" to "ΝΑΙ",
                "Εγκατάσταση φορητής αντλίας σε πισίνες ή δεξαμενές, εφόσον υπάρχουν στον χώρο" to "ΝΑΙ",
                "Σύσταση για εγκατάσταση συστήματος καταιονισμού ύδατος" to measuresData.waterSprinklerInstallation.toString(),
                "Επέκταση αυτόματου συστήματος καταιονισμού ύδατος εξωτερικά του κτιρίου, εφόσον υπάρχει ήδη εγκατεστημένο" to measuresData.waterSprinklerExtension.toString()
            )
        } else {
            return mapOf(
                "Καθαρισμός οδού πρόσβασης" to "ΝΑΙ",
                "Εξασφάλιση διόδου πρόσβασης για κτίρια σε απόσταση >30μ. από την είσοδο" to "ΝΑΙ",
                "Πλάτος ζώνης 1" to "2,00μ",
                "Πλάτος ζώνης 2" to "3,00μ",
                "Πλάτος ζώνης 3" to "5,00μ",
                "Αποστάσεις δέντρων στη Ζώνη 3" to measuresData.zone3TreesDistance.toString(),
                "Αποθήκευση υλικών" to measuresData.materialStorage.toString(),
                "Τακτικός καθαρισμός" to measuresData.regularCleaning.toString(),
                "Κατάρτιση σχεδίου εκκένωσης του ακινήτου" to "ΝΑΙ",
                "Κουφώματα" to measuresData.frames.toString(),
                "Στέγη" to measuresData.roof.toString(),
                "Διάκενα" to "Φράσσονται με άκαυστα υλικά ή καλύπτονται με μεταλλικό πλέγμα",
                "Στόμια εξαερισμού και κουφώματα που γειτνιάζουν με το φυσικό έδαφος" to measuresData.adjacentVentsFrames.toString(),
                "Περίφραξη" to measuresData.enclosure.toString(),
                "Λοιπά στοιχεία" to "Αντικατάσταση υδρορροών της στέγης, αν δεν είναι ήδη από άκαυστα υλικά κατηγορίας Α1 ή A2L-s1,d0.\n\n Αντικατάσταση τεντών βλ. παρ. 3.2.1.β",
                "Επένδυση κτιρίου με άκαυστα υλικά όταν ο δείκτης πυραντίστασης του περιβλήματος (πλην κουφωμάτων) υπολείπεται των 30 λεπτών" to "ΝΑΙ",
                "Αντικατάσταση των κουφωμάτων με πυράντοχα min δ.π." to measuresData.framesReplacement.toString(),
                "Κάλυψη κουφωμάτων με φορητά ή αυτόματα μη καυστά υλικά, όπως χαλύβδινα ρολά" to measuresData.framesCovering.toString(),
                "Βαφή ξύλινων στοιχείων με αντιπυρική επίστρωση και επεξεργασία για την επιβράδυνση της επιφανειακής εξάπλωσης της φλόγας" to measuresData.fireRetardantPainting.toString(),
                "Ο εγκιβωτισμός του γείσου με άκαυστα υλικά με την κατώτερη επιφάνεια του να γίνεται οριζόντια προς αποφυγή δημιουργίας χώρου που μπορεί να φωλιάσει η πυρκαγιά." to measuresData.eavesFraming.toString(),
                "Αντικατάσταση/Ανακατασκευή στέγης, εφόσον προβλέπεται η ανακατασκευή της" to "Η στέγη πληροί τις απαιτήσεις του δ.π και της αντίδρασης στη φωτιά που ισχύουν για τα νέα κτ.",
                "Στην περίπτωση προσθήκης εξωτερικής επένδυσης για λόγους ενεργειακής αναβάθμισης του κτιρίου, αυτή πρέπει να γίνεται με άκαυστα υλικά" to "ΝΑΙ",
                "Υδρ/ση: Εγκατάσταση στοιχείων υδροδότησης" to "ΝΑΙ",
                "Εγκατάσταση ενός τουλάχιστον σημείου υδροληψίας στον περιβάλλοντα χώρο του κτιρίου" to "ΝΑΙ",
                "Επέκταση Μόνιμου Υδροδοτικού Δικτύου στον περιβάλλοντα χώρο, εφόσον υπάρχει στο κτίριο" to "ΝΑΙ",
                "Εγκατάσταση φορητής αντλίας σε πισίνες ή δεξαμενές, εφόσον υπάρχουν στον χώρο" to "ΝΑΙ",
                "Σύσταση για εγκατάσταση συστήματος καταιονισμού ύδατος" to measuresData.waterSprinklerInstallation.toString(),
                "Επέκταση αυτόματου συστήματος καταιονισμού ύδατος εξωτερικά του κτιρίου, εφόσον υπάρχει ήδη εγκατεστημένο" to measuresData.waterSprinklerExtension.toString()
            )
        }
    }

    /**
     * Returns the text for the given danger level
     */
    fun getDangerStatus(dangerLevel: Int): String {
        // 1 to 4 cover the full range produced by getDangerIndex. Any other value yields the error
        // text.
        return when (dangerLevel) {
            1 -> "Χαμηλή Επικινδυνότητα."
            2 -> "Μέση Επικινδυνότητα."
            3 -> "Υψηλή Επικινδυνότητα"
            4 -> "Ιδιαίτερα Υψηλή Επικινδυνότητα"
            else -> "Σφάλμα Μελέτης, Άγνωστος Βαθμός Επικινδυνότητας"
        }
    }

    /**
     * Returns the option at the given position for the given danger type, or an empty string if out of range
     */
    fun getDanger(
        value: Int,
        dangerType: DangerTypes,
    ): String {

        val dangerTypeOptions = getDangerTypeArray(dangerType)

        // An out-of-range position gives an empty string instead of throwing.
        return if(value in dangerTypeOptions.indices) dangerTypeOptions[value] else ""
    }

    /**
     * Returns the options string array for the given danger type
     */
    private fun getDangerTypeArray(dangerType: DangerTypes): Array<String> {
        // The when is used as an expression over the enum, so adding a DangerTypes value fails to
        // compile until it gets a branch here.
        return when(dangerType) {
            DangerTypes.TOPOGRAPHY -> {
                resources.getStringArray(R.array.topography)
            }
            DangerTypes.ORIENTATION -> {
                resources.getStringArray(R.array.orientation)
            }
            DangerTypes.CLIMATE -> {
                resources.getStringArray(R.array.climate)
            }
            DangerTypes.DAILY_PREDICTION_INDEX -> {
                resources.getStringArray(R.array.dailyprediction)
            }
            DangerTypes.ANGLE -> {
                resources.getStringArray(R.array.angle)
            }
            DangerTypes.DASIKI_KAUSIMI -> {
                resources.getStringArray(R.array.dasikikausimi)
            }
            DangerTypes.PRIMARY_VEGETATION -> {
                resources.getStringArray(R.array.primaryvegetation)
            }
            DangerTypes.VEGETATION_ZONE -> {
                resources.getStringArray(R.array.vegetationzone)
            }
            DangerTypes.AREA_ACCESS -> {
                resources.getStringArray(R.array.areaaccess)
            }
            DangerTypes.WATER_ACCESS -> {
                resources.getStringArray(R.array.wateraccess)
            }
            DangerTypes.BUILD_DENSITY -> {
                resources.getStringArray(R.array.builddensity)
            }
            DangerTypes.ELECTRICITY_GAS_INDEX -> {
                resources.getStringArray(R.array.electricitygasindex)
            }
            DangerTypes.PARARTIMA_3 -> {
                resources.getStringArray(R.array.parartima3)
            }
            DangerTypes.PARARTIMA_4 -> {
                resources.getStringArray(R.array.parartima4)
            }
            DangerTypes.AGE_CHECK -> {
                resources.getStringArray(R.array.agecheck)
            }
        }
    }

    /**
     * Computes the overall danger level from the weights of the selected danger options
     */
    fun getDangerIndex(dangerDataEntity: DangerDataEntity): Int {
        // Each weight table is indexed by the stored option position for its danger, so position 0
        // takes the first weight. A null field fails at its `!!`, and a position beyond a table's
        // length throws ArrayIndexOutOfBoundsException. Some tables repeat weights, so different
        // options can score the same, for example positions 0 and 1 of dasikikausimi both weigh 1.
        val topography = intArrayOf(1, 4)
        val orientation = intArrayOf(1, 2, 3, 4)

        val climate = intArrayOf(1, 2, 3, 4)
        val index = intArrayOf(1, 2, 3, 4)

        val angle = intArrayOf(1, 2, 3, 4)

        val dasikikausimi = intArrayOf(1, 1, 2, 2, 3, 4)
        val primaryvegetation = intArrayOf(1, 4)
        val vegetationzone = intArrayOf(1, 1, 2, 3, 4)

        val areaaccess = intArrayOf(1, 2, 3, 4)
        val wateraccess = intArrayOf(1, 2, 3, 4)
        val density = intArrayOf(1, 2, 3, 4)
        val electricitygasindex = intArrayOf(1, 2, 3, 4)

        val parartima3 = intArrayOf(1, 2, 3, 4)
        val parartima4 = intArrayOf(1, 2, 3)

        // E1
        val eValue1 = topography[dangerDataEntity.topography!!]  //Topography
        val eValue2 = orientation[dangerDataEntity.orientation!!]  //Orientation
        val e1 = 0.5 * (eValue1 + eValue2)
        // E2
        val eValue3 = climate[dangerDataEntity.climate!!]  //Climate
        val eValue4 = index[dangerDataEntity.riskPredictionIndex!!]  //Risk Prediction Index
        val e2 = e1 + (0.5 * (eValue3 + eValue4))
        // E3
        val eValue5 = angle[dangerDataEntity.tilt!!]  //Angle
        val e3 = e2 + eValue5
        // E4
        val eValue6 = dasikikausimi[dangerDataEntity.forestFuel!!]  //Forest Fuel
        val eValue7 = primaryvegetation[dangerDataEntity.dominantPlantSpecies!!]  //Dominant Plant Species
        val eValue8 = vegetationzone[dangerDataEntity.vegetationZone!!]  //Vegetation Zone
        val e4 = e3 + ((eValue6 + eValue7 + eValue8) / 3.0)
        // E5
        val eValue9 = areaaccess[dangerDataEntity.propertyAccess!!]  //Property Access
        val eValue10 = wateraccess[dangerDataEntity.waterIntakePoints!!]  //Water Intake Points
        val eValue11 = density[dangerDataEntity.buildingsDensity!!]  //Buildings Density
        val eValue12 = electricitygasindex[dangerDataEntity.electricalGasNetwork!!]  //Electrical Gas Network
        val e5 = e4 + (0.25 * (eValue9 + eValue10 + eValue11 + eValue12))
        // E6
        val eValue13 = parartima3[dangerDataEntity.areasFlammability!!]  //Areas Flammability
        val eValue14 = parartima4[dangerDataEntity.risksLaw!!]  //Risks Law
        // Each of the six groups adds a value between 1 and 4, because pairs are halved, the
        // triple is divided by 3 and the four are quartered. The one exception is that E6 tops out
        // at 3.5, since parartima4 ends at 3.
        val e6 = e5 + (0.5 * (eValue13 + eValue14))
        // DangerAssessmentStudy
        return (e6 / 6).roundToInt()
    }

    fun formatTimestamp(timestamp: Long): String {
        // timestamp is taken as milliseconds since the epoch. The output uses the device's default
        // time zone and the device locale for month names.
        val date = Date(timestamp)
        // A new formatter is made on each call, since SimpleDateFormat instances are not
        // thread-safe.
        val formatter = SimpleDateFormat("MMMM dd, yyyy | HH:mm", Locale.getDefault())
        return formatter.format(date)
    }
}
