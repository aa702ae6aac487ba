/*
 * Keeps the engineer and report being edited in LiveData and writes every change through the
 * repository. getEngineer and getReport start collectors that copy each emitted entity into
 * LiveData. Every other method reads the latest LiveData snapshot, builds a changed copy and
 * stores it. createNewReport, finishReport and deleteReport read the engineer with `!!`, so
 * getEngineer must have delivered a value before any of them runs. Report-count fields on the
 * engineer are moved between remaining, unfinished and finished as reports are created, finished
 * and deleted.
 */
package com.garsatix.assesstool.report.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garsatix.assesstool.converters.convertCustomerDataToEntity
import com.garsatix.assesstool.converters.convertCustomersDataEntityToData
import com.garsatix.assesstool.converters.convertEngineerDataToEntity
import com.garsatix.assesstool.converters.convertEngineersEntityToData
import com.garsatix.assesstool.entities.EngineerEntity
import com.garsatix.assesstool.entities.ReportEntity
import com.garsatix.assesstool.entities.ReportEntityFull
import com.garsatix.assesstool.entities.reports.ActionsDataEntity
import com.garsatix.assesstool.entities.reports.CustomerDataEntity
import com.garsatix.assesstool.entities.reports.DangerDataEntity
import com.garsatix.assesstool.entities.reports.EngineersReportDataEntity
import com.garsatix.assesstool.entities.reports.LocationDataEntity
import com.garsatix.assesstool.entities.reports.MeasuresDataEntity
import com.garsatix.assesstool.entities.reports.TechnicalReportDataEntity
import com.garsatix.assesstool.repository.AccessRepository
import com.garsatix.assesstool.utils.ApplicationAssess
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.launch

class ReportViewModel @Inject constructor(
    private val repository: AccessRepository
) : ViewModel() {

    // Tracking report ID
    private var currentReportId: UUID? = null

    // LiveData
    private val _reportInitialized = MutableLiveData<Boolean>()
    /**
     * Set to true on the first emission of the report flow and never set back to false.
     */
    val reportInitialized: LiveData<Boolean> get() = _reportInitialized

    private val _currentReport = MutableLiveData<ReportEntityFull>()
    private val _currentEngineer = MutableLiveData<EngineerEntity>()

    // Expose LiveData as immutable to observers
    val currentEngineer: LiveData<EngineerEntity> get() = _currentEngineer
    val currentReport: LiveData<ReportEntityFull> get() = _currentReport

    // Get engineer by ID
    fun getEngineer(engineerId: Int) {
        // Each call starts another collector that is not cancelled. Two calls leave two collectors
        // writing to the same LiveData until the ViewModel is cleared.
        viewModelScope.launch {
            repository.getEngineerUpdates(engineerId).collect {
                _currentEngineer.value = it
            }
        }
    }

    /**
     * Each emission overwrites currentReport, so later reads see the newest stored state.
     */
    fun getReport(reportId: UUID) {
        viewModelScope.launch {
            repository.getReportEntityFull(reportId).collect {
                _reportInitialized.value = true // Mark report as initialized
                _currentReport.value = it
            }
        }
    }

    /**
     * Counters move one report from remaining to unfinished. For example, remaining 5 and
     * unfinished 2 become 4 and 3. The engineer save runs in its own launched coroutine and is not
     * awaited, so it is not ordered against storeReport.
     */
    fun createNewReport() {
        viewModelScope.launch {
            // Process engineer data:
            val engineerEntity = _currentEngineer.value!!
            val engineerData = convertEngineersEntityToData(engineerEntity).apply {
                engineersRemainingReports -= 1
                engineersUnfinishedReports += 1
            }

            // Store engineer:
            storeEngineer(convertEngineerDataToEntity(engineerData))

            // Create report entity:
            val report = ReportEntity(
                userId = engineerData.engineerId
            )

            // Store report ID:
            currentReportId = report.reportId

            // Store report:
            repository.storeReport(report)

            // Create report forms:
            createReportForms()

            // Fetch report
            getReport(currentReportId!!)

            // Store engineer in singleton for access from non view model environment
            ApplicationAssess.getInstance().currentUser = engineerData
        }
    }

    /**
     * Does nothing when no report has been loaded. The customer entity goes through the data form
     * only to copy it with the new flag, then is converted back for storage.
     */
    fun updateCustomerInformed(customerInformed: Boolean) {
        viewModelScope.launch {
            currentReport.value?.let { fullEntity ->
                // Copy customer data and update the customerInformed flag
                val customerData = convertCustomersDataEntityToData(fullEntity.customersData).copy(
                    customerInformed = customerInformed
                )

                // Save the updated entity to the repository
                repository.storeCustomerData(convertCustomerDataToEntity(customerData))
            }
        }
    }

    /**
     * These store methods return the launched Job, so a caller can join it. They launch and do not
     * wait on their own.
     */
    fun storeCustomerData(customerData: CustomerDataEntity) = viewModelScope.launch {
        repository.storeCustomerData(customerData)
    }

    fun storeLocationData(locationData: LocationDataEntity) = viewModelScope.launch {
        repository.storeLocationData(locationData)
    }
    fun storeDangerData(dangerData: DangerDataEntity) = viewModelScope.launch {
        repository.storeDangerData(dangerData)
    }
    fun storeMeasuresData(measuresData: MeasuresDataEntity) = viewModelScope.launch {
        repository.storeMeasuresData(measuresData)
    }
    fun storeActionsData(actionsData: ActionsDataEntity) = viewModelScope.launch {
        repository.storeActionsData(actionsData)
    }
    fun storeEngineersReportData(engineersReportData: EngineersReportDataEntity) = viewModelScope.launch {
        repository.storeEngineersReportData(engineersReportData)
    }
    fun storeTechnicalReportData(technicalReportData: TechnicalReportDataEntity) = viewModelScope.launch {
        repository.storeTechnicalReportData(technicalReportData)
    }

    /**
     * Changes only reportLocked, and does nothing while no report is loaded.
     */
    fun lockReport() {
        viewModelScope.launch {
            currentReport.value?.let { fullEntity ->
                // Copy ReportEntity and mark it locked
                val updatedReport = fullEntity.report.copy(
                    reportLocked = true
                )

                // Save the updated entity to the repository
                repository.storeReport(updatedReport)
            }
        }
    }

    /**
     * Moves one report from unfinished to finished. The engineer is stored before the report null
     * check, so the counters change even when no report is loaded.
     */
    fun finishReport() {
        viewModelScope.launch {
            // Process engineer data:
            val engineerEntity = _currentEngineer.value!!
            val engineerData = convertEngineersEntityToData(engineerEntity).apply {
                engineersUnfinishedReports -= 1
                engineersFinishedReports += 1
            }

            // Store engineer:
            storeEngineer(convertEngineerDataToEntity(engineerData))
            currentReport.value?.let { fullEntity ->
                // Copy ReportEntity with a title and mark it finished
                val updatedReport = fullEntity.report.copy(
                    reportTitle = generateReportsTitle(),
                    reportFinished = true
                )

                // Save the updated entity to the repository
                repository.storeReport(updatedReport)
            }
        }
    }

    /**
     * Requires a loaded report because of `!!`. listOfNotNull drops null parts and filter drops
     * empty ones. For example, "Ann", "Lee" and "" give "Ann_Lee". All three empty or null give
     * the report timestamp as a string.
     */
    private fun generateReportsTitle(): String {
        // Collect non-empty parts
        val parts = listOfNotNull(
            currentReport.value!!.customersData.customersFirstName,
            currentReport.value!!.customersData.customersLastName,
            currentReport.value!!.locationData.areaIdentity
        ).filter { it.isNotEmpty() } // Remove empty values

        // If no parts are available, return timestamp
        if (parts.isEmpty()) {
            return currentReport.value!!.report.reportTimestamp.toString()
        }

        // Join parts with "_"
        return parts.joinToString("_")
    }

    /**
     * Does nothing while no report is loaded. The remaining-reports count is not changed here.
     */
    fun deleteReport() =
        viewModelScope.launch {
            currentReport.value?.let { fullEntity ->
                // Process engineer data:
                val engineerEntity = _currentEngineer.value!!
                val engineerData = convertEngineersEntityToData(engineerEntity).apply {
                    // Decrements whichever counter currently holds this report, based on its
                    // finished flag.
                    when (fullEntity.report.reportFinished) {
                        true -> engineersFinishedReports -= 1
                        false -> engineersUnfinishedReports -= 1
                    }
                }

                // Store engineer:
                repository.storeEngineer(convertEngineerDataToEntity(engineerData))
                repository.deleteReport(fullEntity.report)
            }
        }

    /**
     * Starts seven separate coroutines, one per form, and returns without waiting for them.
     */
    private fun createReportForms() {
        createCustomerData()
        createLocationData()
        createDangerData()
        createMeasuresData()
        createActionsData()
        createEngineersReportData()
        createTechnicalReportData()
    }

    private fun createCustomerData() {
        viewModelScope.launch {
            // Each form starts as a default entity keyed to the new report's ID.
            repository.storeCustomerData(CustomerDataEntity(reportId = currentReportId!!))
        }
    }

    private fun createLocationData() {
        viewModelScope.launch {
            repository.storeLocationData(LocationDataEntity(reportId = currentReportId!!))
        }
    }

    private fun createDangerData() {
        viewModelScope.launch {
            repository.storeDangerData(DangerDataEntity(reportId = currentReportId!!))
        }
    }

    private fun createMeasuresData() {
        viewModelScope.launch {
            repository.storeMeasuresData(MeasuresDataEntity(reportId = currentReportId!!))
        }
    }

    private fun createActionsData() {
        viewModelScope.launch {
            repository.storeActionsData(ActionsDataEntity(reportId = currentReportId!!))
        }
    }

    private fun createEngineersReportData() {
        viewModelScope.launch {
            repository.storeEngineersReportData(EngineersReportDataEntity(reportId = currentReportId!!))
        }
    }

    private fun createTechnicalReportData() {
        viewModelScope.launch {
            repository.storeTechnicalReportData(TechnicalReportDataEntity(reportId = currentReportId!!))
        }
    }

    /**
     * Returns the Job, but every caller here ignores it, so the save is not awaited.
     */
    private fun storeEngineer(engineer: EngineerEntity) = viewModelScope.launch {
        repository.storeEngineer(engineer)
    }
}
