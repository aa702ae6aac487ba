/*
 * Holds one danger assessment tied to a report: fifteen integer-coded factors, each nullable so a
 * partly filled assessment can exist, plus an optional own id.
 */
package com.garsatix.assesstool.data

import java.util.UUID

/**
 * Only reportId is required and every other property defaults to null; as a data class, equality
 * and copy() cover all seventeen values.
 */
data class DangerData(
    val dangerDataId: UUID? = null,
    val reportId: UUID,
    val topography: Int? = null,
    val orientation: Int? = null,
    val climate: Int? = null,
    val riskPredictionIndex: Int? = null,
    val tilt: Int? = null,
    val forestFuel: Int? = null,
    val dominantPlantSpecies: Int? = null,
    val vegetationZone: Int? = null,
    val propertyAccess: Int? = null,
    val waterIntakePoints: Int? = null,
    val buildingsDensity: Int? = null,
    val electricalGasNetwork: Int? = null,
    val areasFlammability: Int? = null,
    val risksLaw: Int? = null,
    val buildingsConstructionType: Int? = null,
    )
