/*
 * Keeps optional free-text technical notes for a report, immutably, with a required reportId and
 * an id defaulting to a random UUID.
 */
package com.garsatix.assesstool.entities.reports

import java.util.UUID

class TechnicalReportDataEntity(
    val technicalReportDataId : UUID = UUID.randomUUID(),
    val reportId: UUID,
    val dangerNotes: String? = null,
    val materialNotes: String? = null,
    val surroundingAreaNotes: String? = null,
    val neighboringBuildingsNotes: String? = null,
    val otherImportantNotes: String? = null,
    val otherCommentsNotes: String? = null
) {
}
