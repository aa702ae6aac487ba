/*
 * Immutable report summary in which every field, reportId included, is nullable and defaults to
 * null.
 */
package com.garsatix.assesstool.data

import java.util.UUID

data class ReportData (
    val reportId: UUID? = null,
    val userId: UUID? = null,
    val reportTitle: String? = null,
    val reportFinished: Boolean? = null,
    val reportLocked: Boolean? = null,
    val reportCreation: Long? = null
)
