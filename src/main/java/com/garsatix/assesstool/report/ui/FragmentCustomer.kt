package com.garsatix.assesstool.report.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.textfield.TextInputEditText
import com.garsatix.assesstool.R
import com.garsatix.assesstool.converters.convertCustomerDataToEntity
import com.garsatix.assesstool.converters.convertCustomersDataEntityToData
import com.garsatix.assesstool.data.CustomerData
import com.garsatix.assesstool.entities.ReportEntityFull
import com.garsatix.assesstool.entities.reports.CustomerDataEntity
import com.garsatix.assesstool.report.viewModel.ReportViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * [Fragment] responsible for displaying and managing customer information
 * within the Report creation/editing flow.
 *
 * This fragment provides input fields for customer details and integrates with
 * [ReportViewModel] to keep the UI in sync with the current [ReportEntityFull].
 *
 * Main responsibilities:
 * - UI initialization and data binding for customer information fields.
 * - Observing the [ReportViewModel] for updates to the current report.
 * - Saving customer data into the ViewModel when the fragment is paused.
 * - Handling UI state depending on whether the report is locked.
 *
 * Lifecycle highlights:
 * - [onCreate]: initializes [reportViewModel].
 * - [onCreateView]: inflates the layout and initializes views, listeners and observers.
 * - [onPause]: persists customer data to the ViewModel unless the report is locked.
 *
 * Note: this fragment does *not* insert or update entities directly in the repository —
 * it delegates to the [ReportViewModel].
 */
@AndroidEntryPoint
class FragmentCustomer(private val newReport : Boolean = false) : Hilt_FragmentCustomer() {

    /** ViewModel used to store and retrieve report-related customer data. */
    private lateinit var reportViewModel: ReportViewModel

    // UI fields
    private lateinit var customersFirstName: TextInputEditText        // First name input
     private lateinit var customersLastname: TextInputEditText        // Last name input
     private lateinit var customersFathersName: TextInputEditText     // Fathers name input
     private lateinit var customersAddress: TextInputEditText         // Address input
     private lateinit var customersPhone: TextInputEditText           // Phone number input
     private lateinit var customersEmail: TextInputEditText           // Email input
     private lateinit var customersAfm: TextInputEditText             // AFM input
     private lateinit var customersDoy: TextInputEditText             // DOY input
     private lateinit var customersIdentity: TextInputEditText        // Identity card input
     private lateinit var customersAcknowledge: CheckBox              // Informed checkbox

     // Locally-held values used for building the CustomerData object.
     private var firstName: String? = null
     private var lastName: String? = null
     private var fathersName: String? = null
     private var address: String? = null
     private var phone: String? = null
     private var email: String? = null
     private var afm: String? = null
     private var doy: String? = null
     private var identity: String? = null

    // Tracks whether the report is locked (read-only mode)
    private var currentReportLocked : Boolean = false
    private var currentCustomerData : CustomerData? = null

    /**
     * Lifecycle method called when the fragment is first created.
     * Initializes the [ReportViewModel] for communication with the underlying data.
     *
     * @param savedInstanceState Saved state bundle from system, if available.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping to the activity shares one ViewModel, and so one current report, with the other
        // fragments of the report flow.
        reportViewModel = ViewModelProvider(requireActivity()).get(ReportViewModel::class.java)
    }

    /**
     * Inflates the fragment layout, initializes UI components and sets up observers.
     *
     * @param inflater The layout inflater used to inflate the fragment view.
     * @param container The parent view that the fragment UI will be attached to.
     * @param savedInstanceState Optional saved state bundle.
     * @return The root [View] for this fragment's UI.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val rootView = inflater.inflate(R.layout.fragment_customer, container, false)
        // Views must be bound before the observer is registered, because LiveData can deliver the
        // current report immediately and setUpData writes to the lateinit fields.
        initializeUI(rootView)
        initializeObservers()
        return rootView
    }

    /**
     * Called when the fragment is no longer interacting with the user.
     *
     * Automatically triggers an update of customer data in the ViewModel if the
     * report is not locked.
     */
    override fun onPause() {
        super.onPause()
        // Locked reports are never written back, so read-only data is not overwritten on pause.
        if (currentCustomerData != null && !currentReportLocked) updateCustomerData()
    }

    /**
     * Initializes all UI components by binding them to their
     * respective layout IDs inside the XML layout.
     * Sets up text change listeners and checkbox listener.
     */
    private fun initializeUI(view :View) {
        // Bind UI elements to layout views
        customersFirstName   = view.findViewById(R.id.xName)
        customersLastname    = view.findViewById(R.id.xLastname)
        customersFathersName = view.findViewById(R.id.xFathersname)
        customersAddress     = view.findViewById(R.id.xAddress)
        customersPhone       = view.findViewById(R.id.xPhone)
        customersEmail       = view.findViewById(R.id.xEmail)
        customersAfm         = view.findViewById(R.id.xAFM)
        customersDoy         = view.findViewById(R.id.xDoy)
        customersIdentity    = view.findViewById(R.id.xArtaf)
        customersAcknowledge = view.findViewById(R.id.enimerosi)
        // Listeners are attached only after every field is bound, since each watcher reads all of
        // them.
        initializeListeners()
    }
    /**
     * Sets up LiveData observers on the ViewModel to automatically update
     * the UI whenever the active report changes.
     */
    private fun initializeObservers() {
        reportViewModel.currentReport.observe(viewLifecycleOwner){
            it?.let {
                // A null report is ignored, and the fields keep their previous contents and
                // enabled state.
                setUpData(it.report.reportLocked, it.customersData)
            }
        }
    }
    /**
     * Populates the UI fields with customer data and sets
     * their enabled/disabled states depending on whether the report is locked.
     *
     * @param reportLocked True if the report is read-only, false otherwise.
     */
    private fun setUpData(reportLocked: Boolean, customersData: CustomerDataEntity) {
        // This stored flag decides whether onPause writes the form back.
        currentReportLocked = reportLocked
        // This holds the base object that updateCustomerData copies from, so it must be set before
        // the first pause that saves.
        currentCustomerData = convertCustomersDataEntityToData(customersData)

        // Disable editing if report is locked
        if (reportLocked) {
            customersFirstName.isEnabled = false
            customersLastname.isEnabled = false
            customersFathersName.isEnabled = false
            customersAddress.isEnabled = false
            customersPhone.isEnabled = false
            customersEmail.isEnabled = false
            customersAfm.isEnabled = false
            customersDoy.isEnabled = false
            customersIdentity.isEnabled = false
            customersAcknowledge.isEnabled = false
            // setText fires the watchers, so the local copies are refreshed from the entity.
            // Setting isChecked fires the checkbox listener only when the state actually changes.
            setUpDataValues(customersData)
        } else if (!reportLocked){
            if (currentCustomerData!!.customerInformed){
                customersFirstName.isEnabled = true
                customersLastname.isEnabled = true
                customersFathersName.isEnabled = true
                customersAddress.isEnabled = true
                customersPhone.isEnabled = true
                customersEmail.isEnabled = true
                customersAfm.isEnabled = true
                customersDoy.isEnabled = true
                customersIdentity.isEnabled = true
                // The checkbox is not re-enabled here; it keeps whatever enabled state it had
                // before.
                setUpDataValues(customersData)
            } else if (!currentCustomerData!!.customerInformed){
                customersFirstName.isEnabled = false
                customersLastname.isEnabled = false
                customersFathersName.isEnabled = false
                customersAddress.isEnabled = false
                customersPhone.isEnabled = false
                customersEmail.isEnabled = false
                customersAfm.isEnabled = false
                customersDoy.isEnabled = false
                customersIdentity.isEnabled = false
                // Clearing fires the text watchers, so the local values become empty strings, and
                // onPause later stores those in place of the earlier text.
                resetDataValues()
            }
        }
    }

     private fun initializeListeners(){
        setUpTextWatcher(customersFirstName)
        setUpTextWatcher(customersLastname)
        setUpTextWatcher(customersFathersName)
        setUpTextWatcher(customersAddress)
        setUpTextWatcher(customersPhone)
        setUpTextWatcher(customersEmail)
        setUpTextWatcher(customersAfm)
        setUpTextWatcher(customersDoy)
        setUpTextWatcher(customersIdentity)
        // The informed flag goes to the ViewModel at once, while text edits stay local until
        // onPause.
        customersAcknowledge.setOnCheckedChangeListener {_, isChecked ->
            reportViewModel.updateCustomerInformed(isChecked)
        }
    }

    /**
     * Every watcher re-reads all nine fields, not just the one that changed, so the local copies
     * always match the whole form. Values are trimmed, e.g. "  abc " becomes "abc".
     */
    private fun updateUsersInput(){
        firstName = customersFirstName.text.toString().trim()
        lastName = customersLastname.text.toString().trim()
        fathersName = customersFathersName.text.toString().trim()
        address = customersAddress.text.toString().trim()
        phone = customersPhone.text.toString().trim()
        email = customersEmail.text.toString().trim()
        afm = customersAfm.text.toString().trim()
        doy = customersDoy.text.toString().trim()
        identity = customersIdentity.text.toString().trim()
    }

     /**
      * Only the text fields are cleared; the checkbox state is left alone.
      */
     private fun resetDataValues(){
        customersFirstName.setText("")
        customersLastname.setText("")
        customersFathersName.setText("")
        customersAddress.setText("")
        customersPhone.setText("")
        customersEmail.setText("")
        customersAfm.setText("")
        customersDoy.setText("")
        customersIdentity.setText("")
    }

    private fun setUpDataValues(currentDataEntity: CustomerDataEntity){
        customersFirstName.setText(currentDataEntity.customersFirstName)
        customersLastname.setText(currentDataEntity.customersLastName)
        customersFathersName.setText(currentDataEntity.customersFatherName)
        customersAddress.setText(currentDataEntity.customersAddress)
        customersPhone.setText(currentDataEntity.customersPhone)
        customersEmail.setText(currentDataEntity.customersEmail)
        customersAfm.setText(currentDataEntity.customersAfm)
        customersDoy.setText(currentDataEntity.customersDoy)
        customersIdentity.setText(currentDataEntity.customersIdentity)
        customersAcknowledge.isChecked = currentDataEntity.customerInformed
    }

    /**
     * Attaches a [TextWatcher] to the given [TextView] so that
     * any change in input automatically triggers field updates.
     *
     * @param editText The [TextView] to attach the watcher to.
     */
    private fun setUpTextWatcher(editText: TextView) {
        // Only afterTextChanged does work, running once the edit has been applied.
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateUsersInput()
            }
        })
    }

    /**
     * Updates the [CustomerData] object with the current values from the UI
     * and stores it in the [ReportViewModel].
     */
    private fun updateCustomerData() {
        // copy keeps every other field from the last observed report, such as customerInformed,
        // and overwrites only the nine text values. A local value that no text change has set yet
        // is still null and is written as null.
        currentCustomerData = currentCustomerData!!.copy(
            customersFirstName = firstName,
            customersLastName = lastName,
            customersFatherName = fathersName,
            customersAddress = address,
            customersPhone = phone,
            customersEmail = email,
            customersAfm = afm,
            customersDoy = doy,
            customersIdentity = identity,
        )
        reportViewModel.storeCustomerData(convertCustomerDataToEntity(currentCustomerData!!))
    }
}
