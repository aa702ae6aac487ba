/*
 * Mutable login settings: engineersDbId defaults to 0, rememberMe to false.
 */
package com.garsatix.assesstool.data

data class LoginData (var engineersDbId: Int = 0,
                      var rememberMe: Boolean = false)
