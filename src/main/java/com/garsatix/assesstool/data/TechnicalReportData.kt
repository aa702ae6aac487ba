/*
 * Holds the free-text notes of one technical report, tied to its report through reportId, with an
 * optional id of its own.
 */
package com.garsatix.assesstool.data

import java.util.UUID

data class TechnicalReportData(
    val technicalReportDataId: UUID? = null,
    val reportId: UUID,
    val dangerNotes: String? = null,
    val materialNotes: String? = null,
    val surroundingAreaNotes: String? = null,
    val neighboringBuildingsNotes: String? = null,
    val otherImportantNotes: String? = null,
    val otherCommentsNotes: String? = null
)
