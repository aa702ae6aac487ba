/*
 * Holds the measure entries for one report, linked to it by a UUID. Every entry is an optional
 * string, so a record can start with only the report id and gain values later through copy.
 */
package com.garsatix.assesstool.data

import java.util.UUID

/**
 * Only reportId is required, and measuresDataId defaults to null. As a data class, equals,
 * hashCode and copy use every property, so two records with the same report id and the same
 * entries compare equal while both ids are null.
 */
data class MeasuresData(
    val measuresDataId: UUID? = null,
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
