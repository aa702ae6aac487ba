@file:JvmName("TechnicalReportDataKt")

package com.garsatix.assesstool.data

// true as soon as any of the note fields is null or empty
fun isEmpty(technicalReportData: TechnicalReportData): Boolean = technicalReportData.dangerNotes.isNullOrEmpty() ||
        technicalReportData.materialNotes.isNullOrEmpty() ||
        technicalReportData.surroundingAreaNotes.isNullOrEmpty() ||
        technicalReportData.neighboringBuildingsNotes.isNullOrEmpty() ||
        technicalReportData.otherImportantNotes.isNullOrEmpty() ||
        technicalReportData.otherCommentsNotes.isNullOrEmpty()
