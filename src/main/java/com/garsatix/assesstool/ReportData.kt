/*
 * Holds six free-text note strings for a report, all required at construction and mutable; it has
 * no behavior of its own.
 */
package com.garsatix.assesstool

class ReportData (

  var reportBuildingsDangerSpecsNotes: String       ,
  var reportBuildingsMaterialsSpecsNotes: String    ,
  var reportBuildingsSurroundingAreaNotes: String   ,
  var reportBuildingsNeighboringBuildingsNotes: String,
  var reportBuildingsOtherImportantNotes: String,
  var reportOtherCommentsNotes: String

) {

}
