package com.garsatix.assesstool.history.viewModel

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garsatix.assesstool.entities.EngineerEntity
import com.garsatix.assesstool.entities.ReportEntity
import com.garsatix.assesstool.repository.AccessRepository
import com.garsatix.assesstool.utils.ApplicationAssess
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class HistoryViewModel @Inject constructor(
    private val repository : AccessRepository) : AndroidViewModel(ApplicationAssess.getInstance()) {

    private val _reports = MutableLiveData<List<ReportEntity>>()
    private val _currentEngineer = MutableLiveData<EngineerEntity>()
    val reports : LiveData<List<ReportEntity>> get() = _reports
    val currentEngineer : LiveData<EngineerEntity> get() = _currentEngineer

    // Follows the logged-in engineer and keeps their reports sorted newest first
    fun getReports(){
        viewModelScope.launch {
            // If no engineer is logged in, the coroutine ends here and neither LiveData is ever
            // set.
            val loggedEngineer = repository.getLoginData()?: return@launch
            val engineersDbId = loggedEngineer.engineersDbId

            // Reports are collected inside this collector, so a new list is published for each
            // report change. A new engineer emission cancels the previous reports collection.
            repository.getEngineerUpdates(engineersDbId).collectLatest { engineer ->
                _currentEngineer.value = engineer

                // Reports are looked up by the emitted engineer's engineerId, not the
                // engineersDbId used above.
                repository.getAllReports(engineer!!.engineerId).collect { list->
                    val sortedList = list.sortedByDescending {it.reportTimestamp }
                    _reports.value = sortedList
                }
            }
        }
    }
}
