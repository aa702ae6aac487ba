/*
 * Drives the login screen's account state. It loads saved login data at start, authenticates
 * against LoginNetwork, and saves or updates the engineer row through AccessRepository, and it
 * syncs report counts by refresh. Results reach observers through two LiveData fields.
 * ApplicationAssess holds process-wide copies of the login data and engineer ids, and
 * getEngineerUseCase reads the id that login writes there. A refresh that grants reports triggers
 * a second refresh, tracked by the refreshConfirmation flag.
 */
package com.garsatix.assesstool.login.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garsatix.assesstool.converters.convertEngineerDataToEntity
import com.garsatix.assesstool.converters.convertEngineersEntityToData
import com.garsatix.assesstool.converters.convertLoginEntityToData
import com.garsatix.assesstool.data.EngineerData
import com.garsatix.assesstool.data.LoginData
import com.garsatix.assesstool.entities.EngineerEntity
import com.garsatix.assesstool.entities.LoginEntity
import com.garsatix.assesstool.login.network.LoginNetwork
import com.garsatix.assesstool.repository.AccessRepository
import com.garsatix.assesstool.utils.ApplicationAssess
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

@HiltViewModel
class LoginViewModel @Inject constructor(
    private val networkService: LoginNetwork,
    private val repository: AccessRepository
) : ViewModel() {

    /**
     * Holds saved login data, or null when none is stored, so the screen can decide whether to
     * prefill or skip login.
     */
    private val _loginData = MutableLiveData<LoginData>()
    val loginData: MutableLiveData<LoginData> get() = _loginData
    private val _currentEngineer = MutableLiveData<EngineerEntity>()
    val currentEngineer: MutableLiveData<EngineerEntity>
        get() = _currentEngineer
    /**
     * True only between a refresh that granted reports and the confirmation refresh it launches;
     * the next response that arrives takes the confirmation branch.
     */
    private var refreshConfirmation = false

    /**
     * Runs once per ViewModel and mirrors stored login data into ApplicationAssess before exposing
     * it.
     */
    init {
        viewModelScope.launch {
            val tmpLoginData = repository.getLoginData()
            if (tmpLoginData != null) {
                ApplicationAssess.getInstance().loginData = tmpLoginData
                _loginData.value = convertLoginEntityToData(tmpLoginData)
            } else {
                _loginData.value = null
            }

        }
    }

    fun login(email: String, password: String) {
        viewModelScope.launch {
            // A refused login posts null instead of reloading the engineer.
            loginUseCase(email, password).flatMapConcat {
                if (it) getEngineerUseCase() else flowOf(null)
            }.collect { currentEngineer ->
                _currentEngineer.value = currentEngineer
            }
        }
    }

    /**
     * Emits exactly one Boolean: true after the engineer is saved, or false when the network
     * returns no response.
     */
    private fun loginUseCase(email: String, password: String): Flow<Boolean> = flow {
        val networkResponse = networkService.login(email, password)
        if (networkResponse != null) {
            // Reuses the stored engineer when one matches the server id, so local report counters
            // survive a new login.
            val tmpEngineerEntity = repository.getEngineerById(networkResponse.userId)
            val tmpEngineerData = if (tmpEngineerEntity == null) {
                EngineerData(
                    engineerId = UUID.randomUUID(),
                    engineersDbId = networkResponse.userId,
                    engineersSessionDbId = networkResponse.sessionToken,
                    engineersMessageToken = "",
                    appVersion = ApplicationAssess.APP_VERSION,
                    engineersEmail = email,
                    engineersUsername = email.split("@")[0],
                    engineersFirstName = "",
                    engineersLastName = "",
                    engineersRemainingReports = 0,
                    engineersFinishedReports = 0,
                    engineersUnfinishedReports = 0,
                )
            } else {
                convertEngineersEntityToData(tmpEngineerEntity).copy(
                    engineersSessionDbId = networkResponse.sessionToken,
                    engineersMessageToken = "",
                    engineersEmail = email,
                    engineersUsername = email.split("@")[0],
                )
            }
            // These ids must be set before emitting, since getEngineerUseCase reads engineersDbId
            // right after login succeeds.
            ApplicationAssess.getInstance().engineersId = tmpEngineerData.engineerId
            ApplicationAssess.getInstance().engineersDbId = networkResponse.userId

            // join makes the flow wait until the launched store coroutine finishes, so the
            // engineer is read only after the save.
            coroutineScope {
                storeEngineer(convertEngineerDataToEntity(tmpEngineerData)).join()
            }
            emit(true)
        } else {
            emit(false)
        }
    }

    /**
     * Emits nothing when no engineer id is set, which leaves currentEngineer unchanged.
     */
    private fun getEngineerUseCase(): Flow<EngineerEntity?> = flow {
        val engineersDbId = ApplicationAssess.getInstance().engineersDbId
        if (engineersDbId != null) {
            val engineer = repository.getEngineerById(engineersDbId)
            emit(engineer)
        }
    }

    /**
     * Whatever Boolean refreshUseCase emits, the engineer is reloaded afterwards; a null network
     * response emits nothing, so no reload happens.
     */
    fun refresh(
        sessionsId: String,
        messageToken: String,
        engineersDbId: Int,
        engineersRemainingReports: Int,
        engineersTotalReports: Int
    ) {
        viewModelScope.launch {
            refreshUseCase(
                sessionsId,
                messageToken,
                engineersDbId,
                engineersRemainingReports,
                engineersTotalReports
            ).flatMapConcat {
                getEngineerUseCase()
            }.collect { currentEngineer ->
                _currentEngineer.value = currentEngineer
            }
        }
    }

    private fun refreshUseCase(
        sessionsId: String,
        messageToken: String,
        engineersDbId: Int,
        engineersRemainingReports: Int,
        engineersTotalReports: Int
    ) : Flow<Boolean> = flow {
        // Throws if no engineer with this id is stored, which ends the launched coroutine.
        val engineer = convertEngineersEntityToData(repository.getEngineerById(engineersDbId)!!)

        val networkResponse = networkService.refresh(
            sessionsId,
            messageToken,
            engineersDbId,
            engineersRemainingReports,
            engineersTotalReports
        )
        if (networkResponse != null) {
            if (refreshConfirmation) {
                // Confirmation round: the received reports are acknowledged, drop the message token
                refreshConfirmation = false
                storeEngineer(
                    convertEngineerDataToEntity(
                        engineer.copy(
                            engineersMessageToken = ""
                        )
                    )
                )
                emit(true)
            } else {

                // A negative reportLeft keeps the caller's count, or 0 when the stored engineer
                // already has 0 reports left; otherwise the grant is added, so 2 remaining with
                // reportLeft 3 gives 5.
                val newReports = if (networkResponse.reportLeft < 0) {
                    if (engineer.engineersRemainingReports == 0) {
                        0
                    } else {
                        engineersRemainingReports
                    }
                } else {
                    engineersRemainingReports + networkResponse.reportLeft
                }
                // The server token is kept only while reports are granted, so it is sent back in
                // the confirmation call.
                val newToken =
                    if (networkResponse.reportLeft > 0) networkResponse.newToken else ""

                val updatedEngineer = engineer.copy(
                    engineersMessageToken = newToken,
                    engineersRemainingReports = newReports
                )
                storeEngineer(convertEngineerDataToEntity(updatedEngineer))

                if (networkResponse.reportLeft > 0) {
                    // New reports were granted: confirm them with a follow-up refresh
                    refreshConfirmation = true
                    // Starts a separate coroutine; with the example above it sends 5 remaining
                    // reports and the sum of finished and unfinished reports as the total.
                    refresh(
                        updatedEngineer.engineersSessionDbId,
                        updatedEngineer.engineersMessageToken,
                        updatedEngineer.engineersDbId,
                        updatedEngineer.engineersRemainingReports,
                        updatedEngineer.engineersFinishedReports + updatedEngineer.engineersUnfinishedReports
                    )
                    emit(false)
                } else {
                    emit(true)
                }
            }
        }
    }

    /**
     * Updates the process-wide copy right away, while the repository write runs in the background.
     */
    fun storeLoginData(userId: Int, rememberMe: Boolean) {
        val loginData = LoginEntity(engineersDbId = userId, rememberMe = rememberMe)
        ApplicationAssess.getInstance().loginData = loginData
        storeLoginData(loginData)
    }

    /**
     * Returns the Job, so callers can join it when they need the write to finish first, as login
     * does.
     */
    private fun storeEngineer(engineer: EngineerEntity) = viewModelScope.launch {
        repository.storeEngineer(engineer)
    }

    private fun storeLoginData(loginData: LoginEntity) = viewModelScope.launch {
        repository.storeLoginData(loginData)
    }
}
