package com.garsatix.assesstool.utils

class UtilsNetwork {
    companion object{
        const val APP_DOMAIN = "https://www.service-host.example/backend/"
    }
    /**
     * Shared reply envelope; the type of data varies per call.
     */
    data class AssessResponse<T>(
        val status: Int,
        val message: String,
        val data: T
    )
}
