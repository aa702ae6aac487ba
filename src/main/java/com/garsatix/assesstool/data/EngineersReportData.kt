/*
 * Holds optional engineer's report text, linked to a report by reportId.
 */
package com.garsatix.assesstool.data

import java.util.UUID

data class EngineersReportData (
    val engineersReportDataId: UUID? = null,
    val reportId: UUID,
    val engineersReport: String? = null
)
