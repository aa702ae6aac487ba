/*
 * Holds an engineer's account, session and report-count details as one mutable record.
 */
package com.garsatix.assesstool.data

import java.util.UUID

/**
 * All twelve properties are non-null var with no defaults, so every value must be given at
 * construction but can be changed afterwards.
 */
data class EngineerData(
    var engineerId: UUID,
    var engineersDbId: Int,
    var engineersSessionDbId: String,
    var engineersMessageToken: String,
    var appVersion: String,
    var engineersEmail: String,
    var engineersUsername: String,
    var engineersFirstName: String,
    var engineersLastName: String,
    var engineersRemainingReports: Int,
    var engineersFinishedReports: Int,
    var engineersUnfinishedReports: Int,
)
