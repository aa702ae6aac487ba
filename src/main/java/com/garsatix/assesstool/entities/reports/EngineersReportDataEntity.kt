/*
 * Holds an engineer's free-text report for one report; the text defaults to null.
 */
package com.garsatix.assesstool.entities.reports

import java.util.UUID

class EngineersReportDataEntity(
    val engineersReportDataId: UUID = UUID.randomUUID(),

    val reportId: UUID,

    val engineersReport: String? = null,
)
