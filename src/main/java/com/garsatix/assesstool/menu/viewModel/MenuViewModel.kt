/*
 * Holds the menu screen's engineer state and lets it refresh against the server or log out. On
 * creation it loads the stored login data, records the engineer's database id on the shared
 * ApplicationAssess singleton and streams that engineer's stored updates into currentEngineer.
 * refresh() sends the engineer's report counts to MenuNetwork, publishes the raw response in
 * refreshResult, stores the updated engineer and then reloads it from the repository. The
 * refreshConfirmation flag spans two refresh passes, and the singleton's engineersDbId links init,
 * refresh and logout.
 */
package com.garsatix.assesstool.menu.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garsatix.assesstool.converters.convertEngineerDataToEntity
import com.garsatix.assesstool.converters.convertEngineersEntityToData
import com.garsatix.assesstool.entities.EngineerEntity
import com.garsatix.assesstool.login.network.RefreshResponse
import com.garsatix.assesstool.menu.network.MenuNetwork
import com.garsatix.assesstool.repository.AccessRepository
import com.garsatix.assesstool.utils.ApplicationAssess
import com.garsatix.assesstool.utils.UtilsNetwork
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import javax.inject.Inject

class MenuViewModel @Inject constructor(
    private val networkService: MenuNetwork,
    private val repository: AccessRepository
) : ViewModel() {

    /**
     * Set just before a follow-up refresh, so that the next refreshUseCase pass clears it and
     * emits true without recomputing or storing anything.
     */
    private var refreshConfirmation = false
    internal val _currentEngineer = MutableLiveData<EngineerEntity>()
    val currentEngineer: LiveData<EngineerEntity>
        get() = _currentEngineer

    val refreshResult = MutableLiveData<UtilsNetwork.AssessResponse<RefreshResponse>>()

    init {
        viewModelScope.launch {
            val loginData = repository.getLoginData()!!
            // getEngineerUseCase reads this singleton field, so refresh() only reloads the
            // engineer after this line has run.
            ApplicationAssess.getInstance().engineersDbId = loginData.engineersDbId
            val flow = repository.getEngineerUpdates(loginData.engineersDbId)
            // The collection runs for as long as viewModelScope does, so every stored change,
            // including those written by storeEngineer, reaches currentEngineer.
            flow.collect { engineer ->
                _currentEngineer.value = engineer
            }
        }
    }

    /**
     * Once these fields are cleared, getEngineerUseCase finds no engineersDbId and emits nothing.
     */
    fun logout() = viewModelScope.launch {
        val loginData = ApplicationAssess.getInstance().loginData
        if (loginData != null) {
            repository.deleteLoginData(loginData)
        }
        // The session is cleared even when no login data was held.
        ApplicationAssess.getInstance().currentUser = null
        ApplicationAssess.getInstance().engineersId = null
        ApplicationAssess.getInstance().engineersDbId = null
        ApplicationAssess.getInstance().loginData = null
    }

    fun refresh() {
        viewModelScope.launch {
            // flatMapConcat ignores the Boolean value, so both true and false lead to a reload of
            // the stored engineer.
            refreshUseCase()
                .flatMapConcat { getEngineerUseCase() }
                .collect { engineer ->
                    _currentEngineer.value = engineer
                }
        }
    }

    private fun refreshUseCase(): Flow<Boolean> = flow {
        val loginData = repository.getLoginData()!!

        val engineersData = convertEngineersEntityToData(repository.getEngineerById(loginData.engineersDbId)!!)

        // engineersTotalReports is the sum of unfinished and finished reports.
        val refreshResponse = networkService.refresh(
            sessionsId = engineersData.engineersSessionDbId,
            messageToken = engineersData.engineersMessageToken,
            engineersDbId = engineersData.engineersDbId,
            engineersRemainingReports = engineersData.engineersRemainingReports,
            engineersTotalReports = engineersData.engineersUnfinishedReports + engineersData.engineersFinishedReports
        )
        refreshResult.value = refreshResponse
        // A null response or any status other than 200 stores nothing and emits false.
        if (refreshResponse?.status == 200) {

            if (refreshConfirmation) {
                refreshConfirmation = false
                emit(true)
                return@flow
            }
            // If reportLeft is 3 and 2 reports remain, the result is 5. If reportLeft is -1 and 4
            // remain, the result stays 4; with 0 remaining it stays 0. A negative reportLeft never
            // changes the count.
            val newRemainingReports = if (refreshResponse.data!!.reportLeft < 0) {
                if (engineersData.engineersRemainingReports != 0) {
                    engineersData.engineersRemainingReports
                } else {
                    0
                }
            } else {
                refreshResponse.data.reportLeft + engineersData.engineersRemainingReports
            }
            // The token and app version come from the server, while the finished and unfinished
            // counts are kept as they were.
            val updatedEngineer = engineersData.copy(
                engineersMessageToken = refreshResponse.data.newToken,
                appVersion= refreshResponse.data.appVersion,
                engineersRemainingReports = newRemainingReports,
                engineersFinishedReports = engineersData.engineersFinishedReports,
                engineersUnfinishedReports = engineersData.engineersUnfinishedReports
            )

            storeEngineer(convertEngineerDataToEntity(updatedEngineer))

            // Reports still pending on the server: run one more refresh to confirm
            if (refreshResponse.data.reportLeft > 0) {
                refreshConfirmation = true
                // Starts a separate coroutine whose refreshUseCase pass sees the flag set. It
                // calls the server again with the stored counts, then emits true.
                refresh()
                emit(false)

            } else {
                emit(true)
            }
        } else{
            emit(false)
        }
    }

    /**
     * Emits nothing when engineersDbId is null, so a refresh then leaves currentEngineer
     * unchanged.
     */
    internal fun getEngineerUseCase(): Flow<EngineerEntity> = flow {
        val engineersDbId = ApplicationAssess.getInstance().engineersDbId
        if (engineersDbId != null) {
            val engineer = repository.getEngineerById(engineersDbId)
            emit(engineer!!)
        }

    }


    private suspend fun storeEngineer(engineerEntity: EngineerEntity) {
        repository.storeEngineer(engineerEntity)

    }
}
