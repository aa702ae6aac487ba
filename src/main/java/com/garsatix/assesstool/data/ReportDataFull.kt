/*
 * Gathers a report's header fields and its optional section objects; userId is required, reportId
 * is fixed, and every other field can be reassigned later.
 */
package com.garsatix.assesstool.data

import java.util.UUID

/**
 * Not a data class, so equals and hashCode compare by identity.
 */
class ReportDataFull (
    val reportId: UUID? = null,
    val userId: UUID,
    var reportTitle: String?= null,
    var reportFinished: Boolean?= null,
    var reportLocked: Boolean? = null,
    var reportCreation: Long? = null,

    var customerData: CustomerData? = null,
    var locationData: LocationData? = null,
    var dangerData: DangerData? = null,
    var measuresData: MeasuresData? = null,
    var actionsData: ActionsData? = null,
    var engineersReportData: EngineersReportData? = null,
    var technicalReportData: TechnicalReportData? = null

)
