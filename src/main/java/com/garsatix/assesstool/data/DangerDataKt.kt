/*
 * Checks whether a DangerData assessment still lacks any factor value. The JvmName annotation
 * makes Java callers reach this top-level function through a class named DangerDataKt.
 */
@file:JvmName("DangerDataKt")

package com.garsatix.assesstool.data

// True when any of the assessment values is still missing.
fun isEmpty(dangerData: DangerData): Boolean {
    // The check stops at the first null among the fifteen factor fields. dangerDataId and reportId
    // are never checked, so a record with no id but every factor set returns false. Example: with
    // only tilt null, the result is true.
    return (
            dangerData.topography == null ||
                    dangerData.orientation == null ||
                    dangerData.climate == null ||
                    dangerData.riskPredictionIndex == null ||
                    dangerData.tilt == null ||
                    dangerData.forestFuel == null ||
                    dangerData.dominantPlantSpecies == null ||
                    dangerData.vegetationZone == null ||
                    dangerData.propertyAccess == null ||
                    dangerData.waterIntakePoints == null ||
                    dangerData.buildingsDensity == null ||
                    dangerData.electricalGasNetwork == null ||
                    dangerData.areasFlammability == null ||
                    dangerData.risksLaw == null ||
                    dangerData.buildingsConstructionType == null
            )

}
