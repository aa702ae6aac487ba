/*
 * Holds the session token and user id from a successful login reply.
 */
package com.garsatix.assesstool.login.network

data class LoginResponse(val sessionToken: String, val userId: Int)
