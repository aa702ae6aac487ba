/*
 * Immutable location and building details for one report; only reportId is required, numeric
 * fields default to zero and the remaining fields default to null.
 */
package com.garsatix.assesstool.data

import java.util.UUID

data class LocationData (
    val locationDataId: UUID? = null,
    val reportId: UUID,
    val areaIdentityType: Int = 0,
    val areaIdentity: String? = null,
    val locationX: Double = 0.0,
    val locationY: Double = 0.0,
    val buildingsAddress: String? = null,
    val buildingsPostalCode: Int? = null,
    val buildingsCounty: String? = null,
    val buildingsMunicipality: String? = null,
    val buildingsMunicipalDistrict: String? = null,
    val buildingsYearConstruction: Int? = null
)
