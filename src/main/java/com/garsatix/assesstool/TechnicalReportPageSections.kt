/*
 * Names four sections of a technical report page, in declared order.
 */
package com.garsatix.assesstool

enum class TechnicalReportPageSections {

    FIRST_PAGE,
    REPORT,
    MEASURES,

    ACTIONS,
}
