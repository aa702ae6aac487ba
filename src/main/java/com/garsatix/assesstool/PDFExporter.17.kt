package com.garsatix.assesstool

import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.pdf.PdfDocument
import android.text.StaticLayout
import android.text.TextPaint
import com.garsatix.assesstool.data.ActionItemData
import kotlin.jvm.internal.Ref

class PDFExporter {

    companion object {

        private val pageSize = PointF(612f, 792f) // US Letter size in points (8.5" x 11") at 72 DPI
        private var margin = 0f
        private var headerFooterHeight = 0f
        private var currentY = 0f

        // Draws the measures as a two-column table, starting a new page when a row does not fit.
        private fun addMeasuresTable(currentPage: Ref.ObjectRef<PdfDocument.Page?>, measures: Map<String, String>, pageIndex: Ref.IntRef, pdfDocument: PdfDocument, reportFirstPage: Ref.BooleanRef, measuresFirstPage: Ref.BooleanRef, actionsFirstPage: Ref.BooleanRef) {
            val page = currentPage.element
            // With no open page or canvas, the table is silently skipped and no page break
            // happens.
            if (page == null || page.canvas == null) return

            val paint = TextPaint().apply {
                color = Color.BLACK
                textSize = 12f
            }

            // Example with margin 36: tableWidth 540, so col1Width 180, col2Width 360 and startX
            // 36, which means startX equals margin.
            val tableWidth = pageSize.x - 2 * margin
            val col1Width = tableWidth / 3
            val col2Width = tableWidth * 2 / 3
            val col4Width = col1Width + col2Width
            val startX = (pageSize.x - col4Width) / 2 // Center the tables horizontally

            // Rows on the first page start right under the header band; rows on pages opened by a
            // break start one margin lower.
            var yPos = headerFooterHeight
            val padding = 8f // Padding inside cells

            for ((objective, observation) in measures) {
                // Prepare StaticLayout objects with padding accounted for
                val objectiveLayout = StaticLayout.Builder.obtain(
                    objective, 0, objective.length, paint, (col1Width - 2 * padding).toInt()
                ).build()

                // The observation is trimmed so surrounding whitespace adds no blank lines; the
                // objective is laid out as given.
                val observationLayout = StaticLayout.Builder.obtain(
                    observation.trim(), 0, observation.trim().length, paint, (col2Width - 2 * padding).toInt()
                ).build()

                // Calculate the maximum height needed for this row
                val rowHeight = maxOf(objectiveLayout.height, observationLayout.height) + 2 * padding

                // Check if the current row will fit on the current page
                if (yPos + rowHeight + headerFooterHeight + margin > pageSize.y) {
                    // Not enough space, draw and complete the current page
                    generateReportPDFCreatePage111(currentPage, pageIndex, pdfDocument, reportFirstPage, measuresFirstPage, actionsFirstPage, TechnicalReportPageSections.MEASURES)

                    // The page break replaces currentPage.element, so drawing below must read it
                    // again rather than use the local page.
                    yPos = headerFooterHeight + margin
                }

                currentPage.element?.canvas?.apply {
                    save()
                    // This centres the shorter cell vertically. Example: layouts of 30 and 60 give
                    // rowHeight 76, so the 30-high text is drawn 8 + 15 = 23 below yPos.
                    translate(startX + padding, yPos + padding + ((rowHeight - 2 * padding - objectiveLayout.height) / 2))
                    objectiveLayout.draw(this)
                    // Restoring undoes the translate, so the next cell's offset is measured from
                    // the page origin.
                    restore()

                    save()
                    translate(startX + col1Width + padding, yPos + padding + ((rowHeight - 2 * padding - observationLayout.height) / 2))
                    observationLayout.draw(this)
                    restore()

                    // Draw the cell borders
                    val borderPaint = Paint().apply {
                        color = Color.BLACK
                        style = Paint.Style.STROKE
                    }
                    // Each row draws its own full outline, so neighbouring rows share one edge
                    // line.
                    drawRect(startX, yPos, startX + col4Width, yPos + rowHeight, borderPaint)
                    drawLine(startX + col1Width, yPos, startX + col1Width, yPos + rowHeight, borderPaint)
                }

                // Update y position for the next row
                yPos += rowHeight
            }
        }

        // Draws the checked actions as a two-column table, starting a new page when a row does not fit.
        private fun addActionsTable(currentPage: Ref.ObjectRef<PdfDocument.Page?>, actionsData: List<ActionItemData>, pageIndex: Ref.IntRef, pdfDocument: PdfDocument, reportFirstPage: Ref.BooleanRef, measuresFirstPage: Ref.BooleanRef, actionsFirstPage: Ref.BooleanRef) {
            val page = currentPage.element
            if (page == null || page.canvas == null) return

            val paint = TextPaint().apply {
                color = Color.BLACK
                textSize = 12f
            }

            val tableWidth = pageSize.x - 2 * margin
            val col1Width = tableWidth / 3
            val col2Width = tableWidth * 2 / 3
            val col4Width = col1Width + col2Width
            val startX = (pageSize.x - col4Width) / 2 // Center the tables horizontally

            var yPos = headerFooterHeight
            val padding = 8f // Padding inside cells

            for (actionData in actionsData) {
                // Only checked actions become rows; an empty list or one with nothing checked
                // draws nothing and opens no page.
                if(!actionData.isChecked) continue

                val objective = actionData.actionTitle
                val observation = actionData.description

                // Prepare StaticLayout objects with padding accounted for
                val objectiveLayout = StaticLayout.Builder.obtain(
                    objective, 0, objective.length, paint, (col1Width - 2 * padding).toInt()
                ).build()

                val observationLayout = StaticLayout.Builder.obtain(
                    observation.trim(), 0, observation.trim().length, paint, (col2Width - 2 * padding).toInt()
                ).build()

                // Calculate the maximum height needed for this row
                val rowHeight = maxOf(objectiveLayout.height, observationLayout.height) + 2 * padding

                // Check if the current row will fit on the current page
                if (yPos + rowHeight + headerFooterHeight + margin > pageSize.y) {
                    // Not enough space, draw and complete the current page
                    generateReportPDFCreatePage111(currentPage, pageIndex, pdfDocument, reportFirstPage, measuresFirstPage, actionsFirstPage, TechnicalReportPageSections.ACTIONS)

                    // Rows on pages opened here start one margin below the header band, as in the
                    // measures table.
                    yPos = headerFooterHeight + margin
                }

                // This is read again because a page break may have swapped in a new page.
                currentPage.element?.canvas?.apply {
                    save()
                    translate(startX + padding, yPos + padding + ((rowHeight - 2 * padding - objectiveLayout.height) / 2))
                    objectiveLayout.draw(this)
                    restore()

                    save()
                    translate(startX + col1Width + padding, yPos + padding + ((rowHeight - 2 * padding - observationLayout.height) / 2))
                    observationLayout.draw(this)
                    restore()

                    // Draw the cell borders
                    val borderPaint = Paint().apply {
                        color = Color.BLACK
                        style = Paint.Style.STROKE
                    }
                    drawRect(startX, yPos, startX + col4Width, yPos + rowHeight, borderPaint)
                    drawLine(startX + col1Width, yPos, startX + col1Width, yPos + rowHeight, borderPaint)
                }

                // Update y position for the next row
                yPos += rowHeight
            }
        }
    }
}
