/*
 * Room row for an engineer account, keyed by a UUID generated at construction, with profile
 * strings and report counters that default to zero.
 */
package com.garsatix.assesstool.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.UUID

/**
 * Reports reference engineerId, so this UUID, not engineersDbId, is what links an engineer to
 * their reports.
 */
@Entity(tableName = "engineers_table")
class EngineerEntity(
    @PrimaryKey
    val engineerId: UUID = UUID.randomUUID(),
    val engineersDbId: Int = 0,
    val engineersSessionDbId: String = "",
    val engineersMessageToken: String = "",
    val appVersion: String = "",
    val engineersEmail: String = "",
    val engineersUsername: String = "",
    val engineersFirstName: String = "",
    val engineersLastName: String = "",
    val engineersRemainingReports: Int = 0,
    val engineersFinishedReports: Int = 0,
    val engineersUnfinishedReports: Int = 0,
)
