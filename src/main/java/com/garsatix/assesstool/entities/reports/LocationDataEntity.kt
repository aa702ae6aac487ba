/*
 * Holds a report's location data as immutable values and checks whether any of it has been filled
 * in. Each instance gets a fresh random id unless one is passed, and reportId must always be
 * given; every other field has an empty default that isNull tests against.
 */
package com.garsatix.assesstool.entities.reports

import java.util.UUID

/**
 * All fields are val, so a changed location means building a new instance; the defaults of zero
 * and null are what isNull treats as unset.
 */
class LocationDataEntity(
    val locationDataId: UUID = UUID.randomUUID(),
    val reportId: UUID,
    val areaIdentityType : Int = 0,
    val areaIdentity: String? = null,
    val locationX: Double = 0.0,
    val locationY: Double = 0.0,
    val buildingsAddress: String? = null,
    val buildingsPostalCode: Int? = null,
    val buildingsCounty: String? = null,
    val buildingsMunicipality: String? = null,
    val buildingsMunicipalDistrict: String? = null,
    val buildingsYearConstruction: Int? = null,
)

/**
 * True only while every field still holds its default, i.e. nothing has been stored yet.
 */
fun isNull(locationDataEntity: LocationDataEntity): Boolean {
    /**
     * Empty strings count as unset just like null, and a point at exactly 0.0, 0.0 reads as no
     * location. Neither id is checked, so two entities with different ids can both be "null".
     */
    return (
            locationDataEntity.buildingsPostalCode == null
                    && locationDataEntity.buildingsYearConstruction == null
                    && locationDataEntity.areaIdentityType == 0 && locationDataEntity.areaIdentity.isNullOrEmpty()
                    && locationDataEntity.locationX == 0.0 && locationDataEntity.locationY == 0.0
                    && locationDataEntity.buildingsAddress.isNullOrEmpty() && locationDataEntity.buildingsCounty.isNullOrEmpty()
                    && locationDataEntity.buildingsMunicipality.isNullOrEmpty() && locationDataEntity.buildingsMunicipalDistrict.isNullOrEmpty()
            )
}
