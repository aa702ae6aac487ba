/*
 * Takes the first location from each non-empty result and passes its latitude and longitude to
 * onLocationReceived. The callback then unregisters itself from locationClient, so it acts as a
 * one-shot fix.
 */
package com.garsatix.assesstool.utils

import android.location.Location

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult

class LocationUpdateCallback(
    private val onLocationReceived: (Double, Double) -> Unit,
    private val locationClient: FusedLocationProviderClient
) : LocationCallback() {
    override fun onLocationResult(locationResult: LocationResult) {
        val locationList = locationResult.locations
        // An empty result is ignored and the updates stay registered, so the callback waits for
        // the next result.
        if (locationList.isNotEmpty()) {
            val location: Location = locationList[0]
            val latitude = location.latitude
            val longitude = location.longitude

            onLocationReceived(latitude, longitude)
            locationClient.removeLocationUpdates(this)
        }
    }
}
