/*
 * Lists the danger factors in the same order as DangerData's constructor parameters.
 */
package com.garsatix.assesstool

enum class DangerTypes {
    TOPOGRAPHY, ORIENTATION, CLIMATE,
    DAILY_PREDICTION_INDEX, ANGLE,
    DASIKI_KAUSIMI, PRIMARY_VEGETATION,
    VEGETATION_ZONE, AREA_ACCESS,
    WATER_ACCESS, BUILD_DENSITY,
    ELECTRICITY_GAS_INDEX, PARARTIMA_3, PARARTIMA_4,
    AGE_CHECK
}
