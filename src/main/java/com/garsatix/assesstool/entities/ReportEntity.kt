/*
 * Room row for one report, owned by an engineer through userId.
 */
package com.garsatix.assesstool.entities

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import java.util.UUID

/**
 * Deleting an engineer row also deletes every report whose userId holds that engineer's
 * engineerId.
 */
@Entity(
    tableName = "reports_table",
    foreignKeys = [ForeignKey(entity = EngineerEntity::class, parentColumns = ["engineerId"],
        childColumns = ["userId"], onDelete = ForeignKey.CASCADE)])
/**
 * userId has no default and must match an existing engineerId, while reportTimestamp defaults to
 * the creation time in epoch milliseconds.
 */
data class ReportEntity(
    @PrimaryKey
    val reportId: UUID = UUID.randomUUID(),
    val userId: UUID,
    val reportTitle: String = "",
    val reportFinished: Boolean = false,
    val reportLocked: Boolean = false,
    val reportTimestamp: Long = System.currentTimeMillis()
)
