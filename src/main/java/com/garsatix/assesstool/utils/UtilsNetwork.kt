package com.garsatix.assesstool.utils

class UtilsNetwork {
    companion object{
        /**
         * The one address of the backend; the system property assesstool.backend points it
         * elsewhere, such as at the stand-in under stubs/.
         */
        val APP_DOMAIN: String
            get() = System.getProperty("assesstool.backend") ?: "https://www.service-host.example/backend/"
    }
    /**
     * Shared reply envelope; the type of data varies per call.
     */
    data class AssessResponse<T>(
        val status: Int,
        val message: String,
        val data: T?
    )
}
