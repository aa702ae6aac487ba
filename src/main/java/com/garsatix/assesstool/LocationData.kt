/*
 * Plain mutable holder for one place: an area identity and its type, a LatLng position, several
 * address strings and an age.
 */
package com.garsatix.assesstool

import com.google.android.gms.maps.model.LatLng

class LocationData(var areaidentitytype:Int, var areaidentity:String, var location:LatLng, var street_address:String, var street_tk:String,
                   var nomos:String, var dimos:String, var diamerisma:String, var age:Int)
