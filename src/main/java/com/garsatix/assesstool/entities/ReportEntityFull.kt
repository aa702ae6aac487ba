/*
 * Room query result that joins one report with its seven section rows. The report's own columns
 * are embedded directly, and each section is loaded by matching its reportId column to the
 * report's reportId. Section fields are private constructor parameters exposed only through
 * getters, so callers can read them but cannot replace them.
 */
package com.garsatix.assesstool.entities

import androidx.room.Embedded
import androidx.room.Relation
import com.garsatix.assesstool.entities.reports.ActionsDataEntity
import com.garsatix.assesstool.entities.reports.CustomerDataEntity
import com.garsatix.assesstool.entities.reports.DangerDataEntity
import com.garsatix.assesstool.entities.reports.EngineersReportDataEntity
import com.garsatix.assesstool.entities.reports.LocationDataEntity
import com.garsatix.assesstool.entities.reports.MeasuresDataEntity
import com.garsatix.assesstool.entities.reports.TechnicalReportDataEntity

/**
 * Each section is declared as a single non-null object rather than a list, so each relation yields
 * one object per report.
 */
data class ReportEntityFull(
    @Embedded val report: ReportEntity,
    @Relation(
        parentColumn = "reportId",
        entityColumn = "reportId"
    )
    private val _customersData: CustomerDataEntity,
    @Relation(
        parentColumn = "reportId",
        entityColumn = "reportId"
    )
    private val _locationData: LocationDataEntity,
    @Relation(
        parentColumn = "reportId",
        entityColumn = "reportId"
    )
    private val _dangersData: DangerDataEntity,
    @Relation(
        parentColumn = "reportId",
        entityColumn = "reportId"
    )
    private val _measuresData: MeasuresDataEntity,
    @Relation(
        parentColumn = "reportId",
        entityColumn = "reportId"
    )
    private val _actionsData: ActionsDataEntity,
    @Relation(
        parentColumn = "reportId",
        entityColumn = "reportId"
    )
    private val _engineersReportData: EngineersReportDataEntity,
    @Relation(
        parentColumn = "reportId",
        entityColumn = "reportId"
    )
    private val _technicalReportData: TechnicalReportDataEntity
) {
    // Public read-only views of the related report sections
    val customersData: CustomerDataEntity
        get() = _customersData

    /**
     * This getter returns the same instance Room loaded, not a copy.
     */
    val locationData: LocationDataEntity
        get() = _locationData

    val dangersData: DangerDataEntity
        get() = _dangersData

    val measuresData: MeasuresDataEntity
        get() = _measuresData

    val actionsData: ActionsDataEntity
        get() = _actionsData

    val engineersReportData: EngineersReportDataEntity
        get() = _engineersReportData

    val technicalReportData: TechnicalReportDataEntity
        get() = _technicalReportData
}
