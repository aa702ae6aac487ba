/*
 * Names three sections of the engineer's report pages: the first page, the report body and the
 * dangers.
 */
package com.garsatix.assesstool

enum class EngineersReportPageSections {
    FIRST_PAGE,
    REPORT,
    DANGERS
}
