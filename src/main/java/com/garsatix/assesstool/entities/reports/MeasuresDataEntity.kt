/*
 * Stores a report's fire-protection measures, each one an optional free-text String that defaults
 * to null. The class has only immutable constructor properties and no methods. It keeps its own
 * id, which defaults to a random UUID, apart from the reportId that callers must supply.
 */
package com.garsatix.assesstool.entities.reports

import java.util.UUID

/**
 * Every measure, including width and distance fields, is kept as text without validation, so
 * callers must parse any numbers themselves; null means the measure was not recorded.
 */
class MeasuresDataEntity (
    val measuresDataId : UUID = UUID.randomUUID(),
    val reportId: UUID,
    val accessRoadCleaning: String? = null,
    val ensuringAccessRoadCleaning: String? = null,
    val zone1Width: String? = null,
    val zone2Width: String? = null,
    val zone3Width: String? = null,
    val zone3TreesDistance: String? = null,
    val materialStorage: String? = null,
    val regularCleaning: String? = null,
    val evacuationPlanPreparation: String? = null,
    val frames: String? = null,
    val roof: String? = null,
    val gaps: String? = null,
    val adjacentVentsFrames: String? = null,
    val enclosure: String? = null,
    val otherInformation: String? = null,
    val waterSupplyInstallation: String? = null,
    val waterIntakePoints: String? = null,
    val waterExtension: String? = null,
    val portablePumpInstallation: String? = null,
    val waterSprinklerInstallation: String? = null,
    val waterSprinklerExtension: String? = null,
    val ensuringAccessRoadCleaningWidth4m: String? = null,
    val parkingSpaceProvision: String? = null,
    val roadAccessOf2Meters: String? = null,
    val fireResistanceIndex: String? = null,
    val fireReaction: String? = null,
    val buildingCladding: String? = null,
    val framesReplacement: String? = null,
    val framesCovering: String? = null,
    val fireRetardantPainting: String? = null,
    val eavesFraming: String? = null,
    val roofReplacement: String? = null,
    val additionalCladding: String? = null
        )
{
}
