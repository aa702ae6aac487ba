/*
 * Holds one chosen option index per danger factor and turns them into an overall score. Each field
 * indexes its companion table, which maps the choice to a weight from 1 to 4. The getter `index`
 * returns -1 unless canCalculate passes. Otherwise it sums six group terms, divides by 6 and
 * rounds. With every index at 0, each group gives 1, so the score is 6/6 = 1. At each table's last
 * entry the groups give 4, 4, 4, 4, 4 and 0.5*(4+3) = 3.5, so 23.5/6 ≈ 3.92 rounds to 4.
 */
package com.garsatix.assesstool

import kotlin.math.roundToInt

class DangerData(
    var topography:Int,
    var orientation:Int,
    var climate:Int,
    var dailypredictionindex:Int,
    var angle:Int,
    var dasikikausimi:Int,
    var primaryvegetation:Int,
    var vegetationzone:Int,
    var areaaccess:Int,
    var wateraccess:Int,
    var builddensity:Int,
    var electricitygasindex:Int,
    var parartima3:Int,
    var parartima4:Int,
    var agecheck:Int
) {
    companion object {
        /**
         * Only two choices exist here, mapping to weights 1 and 4.
         */
        val topography_arr:Array<Int> = arrayOf(1, 4)
        val orientation_arr:Array<Int> = arrayOf(1, 2, 3, 4)
        val climate_arr:Array<Int> = arrayOf(1, 2, 3, 4)
        val index_arr:Array<Int> = arrayOf(1, 2, 3, 4)
        val angle_arr:Array<Int> = arrayOf(1, 2, 3, 4)
        /**
         * Six choices; choices 0–1 and 2–3 share a weight.
         */
        val dasikikausimi_arr:Array<Int> = arrayOf(1, 1, 2, 2, 3, 4)
        val primaryvegetation_arr:Array<Int> = arrayOf(1, 4)
        val vegetationzone_arr:Array<Int> = arrayOf(1, 1, 2, 3, 4)
        val areaaccess_arr:Array<Int> = arrayOf(1, 2, 3, 4)
        val wateraccess_arr:Array<Int> = arrayOf(1, 2, 3, 4)
        val density_arr:Array<Int> = arrayOf(1, 2, 3, 4)
        val electricitygasindex_arr:Array<Int> = arrayOf(1, 2, 3, 4)
        val parartima3_arr:Array<Int> = arrayOf(1, 2, 3, 4)
        /**
         * Three choices only, so this factor's weight tops out at 3.
         */
        val parartima4_arr:Array<Int> = arrayOf(1, 2, 3)
    }

    /**
     * roundToInt rounds halves upward; a sum of 15 gives 2.5, which becomes 3.
     */
    val index: Int get() {
        return if(!canCalculate())
            -1
        else
            (
                    0.5*(topography_arr[topography]+
                            orientation_arr[orientation])+ //TO-TO-APO
                            0.5*(climate_arr[climate]+
                            index_arr[dailypredictionindex])+ // KAL-DEIK
                            angle_arr[angle]+ // GON
                            ((dasikikausimi_arr[dasikikausimi]+
                                    primaryvegetation_arr[primaryvegetation]+
                                    vegetationzone_arr[vegetationzone])/3.0)+ // PRO_PAR
                            0.25*(areaaccess_arr[areaaccess]+
                                    wateraccess_arr[wateraccess]+
                                    density_arr[builddensity]+
                                    electricitygasindex_arr[electricitygasindex])+ //EYK
                            0.5*(parartima3_arr[parartima3] + parartima4_arr[parartima4]) //PARARTIMA
                    )
                        .div(6).roundToInt()
    }

    /**
     * Checks each index against its table's size, so the lookups in `index` stay in range from
     * above. agecheck has no table and must be 0 or 1.
     */
    fun canCalculate(): Boolean {
        if(topography >= topography_arr.size) return false
        if(orientation >= orientation_arr.size) return false
        if(climate >= climate_arr.size) return false
        if(dailypredictionindex >= index_arr.size) return false
        if(angle >= angle_arr.size) return false
        if(dasikikausimi >= dasikikausimi_arr.size) return false
        if(primaryvegetation >= primaryvegetation_arr.size) return false
        if(vegetationzone >= vegetationzone_arr.size) return false
        if(areaaccess >= areaaccess_arr.size) return false
        if(wateraccess >= wateraccess_arr.size) return false
        if(builddensity >= density_arr.size) return false
        if(electricitygasindex >= electricitygasindex_arr.size) return false
        if(parartima3 >= parartima3_arr.size) return false
        if(parartima4 >= parartima4_arr.size) return false
        return (agecheck<=1)

    }
}
