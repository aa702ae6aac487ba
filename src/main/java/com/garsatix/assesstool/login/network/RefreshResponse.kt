/*
 * Holds remaining uses, app version and new token from a refresh reply.
 */
package com.garsatix.assesstool.login.network

class RefreshResponse(val reportLeft: Int, val appVersion: String, val newToken: String)
