package com.garsatix.assesstool

import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.pdf.PdfDocument
import android.text.StaticLayout
import android.text.TextPaint
import kotlin.jvm.internal.Ref
import kotlin.math.max

object PDFExporter {
    private var currentY = 0f
    /**
     * Page size in PDF points: 8.5 x 11 inches at 72 points per inch.
     */
    private val pageSize = PointF(612f, 792f)   // Letter
    private val margin: Float
    private var headerFooterHeight = 0f

    // Draws the measures table as label / observation rows, starting a new page when a row does not fit.
    private fun addMeasuresTable(
        currentPage: Ref.ObjectRef<PdfDocument.Page?>,
        measures: Map<String, String>,
        pageIndex: Ref.IntRef,
        pdfDocument: PdfDocument,
        reportFirstPage: Ref.BooleanRef,
        measuresFirstPage: Ref.BooleanRef,
        actionsFirstPage: Ref.BooleanRef
    ) {
        // With no open page canvas nothing is drawn and no page is created.
        if (currentPage.element?.canvas == null) return
        val textPaint = TextPaint().apply {
            color = Color.BLACK
            textSize = 12f
        }

        val tableWidthColumn = (pageSize.x - 2 * margin) / 3
        val observationColumnWidth = (pageSize.x - 2 * margin) * 2 / 3
        val tableWidth = tableWidthColumn + observationColumnWidth
        // Both columns together span the page width minus two margins, so tableLeft always equals
        // margin.
        val tableLeft = (pageSize.x - tableWidth) / 2

        var startY = headerFooterHeight

        measures.entries.forEach { (skill, observation) ->
            val skillLayout = StaticLayout.Builder.obtain(skill, 0, skill.length, textPaint, (tableWidthColumn - 8 * 2).toInt()).build()
            // Trimming stops leading or trailing blank lines from adding to the row height.
            val observationLayout = StaticLayout.Builder.obtain(observation.trim(), 0, observation.trim().length, textPaint, (observationColumnWidth - 8 * 2).toInt()).build()
            // Row height is the taller of the two cells plus 8 pt padding above and below, e.g.
            // cells of 30 and 45 give 61.
            val rowHeight = max(skillLayout.height, observationLayout.height) + 8 * 2

            // Breaks to a new page when the row would reach into the bottom reserve of
            // header/footer height plus margin; a row taller than the free space still goes on the
            // new page without being split.
            if (startY + rowHeight + headerFooterHeight + margin > pageSize.y) {
                createPage(currentPage, pageIndex, pdfDocument, reportFirstPage, measuresFirstPage, actionsFirstPage, TechnicalReportPageSections.MEASURES)
                startY = headerFooterHeight + margin
            }

            // Reads currentPage.element after any createPage call, so the row is drawn on whatever
            // page that call left there.
            currentPage.element?.let { page ->
                page.canvas?.apply {
                    // Dessiner les TextLayouts centrés
                    save()
                    // Centres each cell vertically; the taller cell gets zero offset, the shorter
                    // one (rowHeight - 16 - height) / 2.
                    translate(tableLeft + 8, startY + 8 + (rowHeight - 2 * 8 - skillLayout.height) / 2f)
                    skillLayout.draw(this)
                    restore()

                    save()
                    translate(tableLeft + tableWidthColumn + 8, startY + 8 + (rowHeight - 2 * 8 - observationLayout.height) / 2f)
                    observationLayout.draw(this)
                    restore()

                    val borderPaint = Paint().apply {
                        color = Color.BLACK
                        style = Paint.Style.STROKE
                    }
                    // The stroke-only border leaves the text drawn above visible.
                    drawRect(tableLeft, startY, tableLeft + tableWidth, startY + rowHeight, borderPaint)
                    drawLine(tableLeft + tableWidthColumn, startY, tableLeft + tableWidthColumn, startY + rowHeight, borderPaint)

                }
            }

            startY += rowHeight
        }
    }

    // Draws the checked actions as label / observation rows, starting a new page when a row does not fit.
    private fun addActionsTable(
        currentPage: Ref.ObjectRef<PdfDocument.Page?>,
        actionsChecked: BooleanArray,
        actionsLabels: Array<String>,
        actionsObservations: Array<String>,
        pageIndex: Ref.IntRef,
        pdfDocument: PdfDocument,
        reportFirstPage: Ref.BooleanRef,
        measuresFirstPage: Ref.BooleanRef,
        actionsFirstPage: Ref.BooleanRef
    ) {
        if (currentPage.element?.canvas == null) return
        val textPaint = TextPaint().apply {
            color = Color.BLACK
            textSize = 12f
        }

        val tableWidthColumn = (pageSize.x - 2 * margin) / 3
        val observationColumnWidth = (pageSize.x - 2 * margin) * 2 / 3
        val tableWidth = tableWidthColumn + observationColumnWidth
        val tableLeft = (pageSize.x - tableWidth) / 2

        var startY = headerFooterHeight

        (0..<actionsChecked.size).forEach { idx ->
            if (actionsChecked[idx] == true) {
                val question = actionsLabels[idx]
                val observation = actionsObservations[idx]
                val questionLayout = StaticLayout.Builder.obtain(question, 0, question.length, textPaint, (tableWidthColumn - 8 * 2).toInt()).build()
                val observationLayout = StaticLayout.Builder.obtain(observation.trim(), 0, observation.trim().length, textPaint, (observationColumnWidth - 8 * 2).toInt()).build()
                val rowHeight = max(questionLayout.height, observationLayout.height) + 8 * 2

                if (startY + rowHeight + headerFooterHeight + margin > pageSize.y) {
                    createPage(currentPage, pageIndex, pdfDocument, reportFirstPage, measuresFirstPage, actionsFirstPage, TechnicalReportPageSections.ACTIONS)
                    startY = headerFooterHeight + margin
                }

                currentPage.element?.let { page ->
                    page.canvas?.apply {
                        // Dessiner les TextLayouts centrés
                        save()
                        translate(tableLeft + 8, startY + 8 + (rowHeight - 2 * 8 - questionLayout.height) / 2f)
                        questionLayout.draw(this)
                        restore()

                        save()
                        translate(tableLeft + tableWidthColumn + 8, startY + 8 + (rowHeight - 2 * 8 - observationLayout.height) / 2f)
                        observationLayout.draw(this)
                        restore()

                        val borderPaint = Paint().apply {
                            color = Color.BLACK
                            style = Paint.Style.STROKE
                        }
                        drawRect(tableLeft, startY, tableLeft + tableWidth, startY + rowHeight, borderPaint)
                        drawLine(tableLeft + tableWidthColumn, startY, tableLeft + tableWidthColumn, startY + rowHeight, borderPaint)

                    }
                }

                startY += rowHeight
            }
        }

    }
}
