/*
 * Holds app-wide session state and shared key names for the Hilt-enabled Application. onCreate
 * records the running Application as the static instance, and getInstance returns it. The engineer
 * and login fields start null and stay null until other code sets them.
 */
package com.garsatix.assesstool.utils

import android.app.Application

import com.garsatix.assesstool.data.EngineerData
import com.garsatix.assesstool.entities.LoginEntity

import dagger.hilt.android.HiltAndroidApp

import java.util.UUID

@HiltAndroidApp
class ApplicationAssess : Hilt_ApplicationAssess() {
    override fun onCreate() {
        super.onCreate()
        // This must happen before any getInstance call. Otherwise getInstance builds its own
        // object, which Android never attaches to a context.
        instance = this
    }
    var engineersId: UUID? = null
    var engineersDbId: Int? = null
    var currentUser: EngineerData? = null
    var loginData: LoginEntity? = null

    companion object {

        private var instance: ApplicationAssess? = null
        fun getInstance() : ApplicationAssess{
            return instance ?: synchronized(this){
                instance ?: ApplicationAssess().also { instance = it}
            }
        }
        /**
         * Keys for values passed between screens.
         */
        const val REPORT_ID = "reportId"
        const val NEW_REPORT = "newReport"
        const val REPORT_TITLE = "reportTitle"
        const val APP_VERSION = "1.0"
        const val USER_ID = "userId"

        /**
         * Name of the login preferences and the keys stored in them.
         */
        const val LOGIN_PREF = "loginPrefs"
        const val LOGIN_USER_REMEMBER = "rememberMe"
        const val LOGIN_USER_SESSION_ID = "sessionId"
        const val LOGIN_USER_MESSAGE_TOKEN = "messageToken"
        const val LOGIN_APP_VERSION = "appVersion"
        const val LOGIN_USER_DB_ID = "userDBId"
        const val LOGIN_USER_REMAINING_REPORTS = "remainingReports"
        const val LOGIN_USER_TOTAL_REPORTS = "totalReports"
    }
}
