/*
 * Holds the danger assessment of one report as integer codes, linked by reportId and given a
 * random UUID by default. All fifteen assessment fields are nullable Int values that default to
 * null, so a field that has not been set stays distinct from zero.
 */
package com.garsatix.assesstool.entities.reports

import java.util.UUID

class DangerDataEntity(
    val dangerDataId: UUID = UUID.randomUUID(),

    val reportId: UUID,

    val topography : Int? = null,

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
