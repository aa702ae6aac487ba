package com.garsatix.assesstool

import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Typeface
import android.graphics.pdf.PdfDocument
import android.text.StaticLayout
import android.text.TextPaint
import com.garsatix.assesstool.utils.Utils
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlin.math.min

class PDFExporter {
    companion object{
        // Page dimensions (Letter size: 8.5in x 11in at 72 DPI)
        private val pageSize = PointF(612f, 792f)
        private val margin: Float
        private val cellPadding: Float

        // Current vertical position for drawing content
        private var currentY: Float

        private var headerFooterHeight = 0f

        private fun addLine(
            currentPage: Ref.ObjectRef<PdfDocument.Page>,
            pageIndex: Ref.IntRef,
            pdfDocument: PdfDocument,
            reportFirstPage: Ref.BooleanRef,
            dangersFirstPage: Ref.BooleanRef,
            answer: String,
            widths: List<Int>
        ) {
            // Define text paint for measuring and drawing
            val textPaint = TextPaint().apply {
                isAntiAlias = true
                color = Color.BLACK
                textSize = 12f
                typeface = Typeface.create(Typeface.MONOSPACE, Typeface.NORMAL)
            }

            // There is only one cell, so widths needs at least one entry.
            val cellTexts: List<String> = listOf(answer)

            var currentX = margin
            var maxHeight = 0
            var text = ""

            // First to calculate the height of the row
            for ((col, _) in cellTexts.withIndex()) {
                // widths are percentages of the content width between margins, so an entry of 100
                // spans the whole content width.
                val columnWidth = (pageSize.x - 2 * margin) / 100 * widths[col]

                val staticLayout = StaticLayout.Builder.obtain(
                    cellTexts[col],
                    0,
                    cellTexts[col].length,
                    textPaint,
                    columnWidth.toInt()
                ).build()

                val height = staticLayout.height
                maxHeight = max(maxHeight, height)
            }

            // Now to draw the lines
            for ((col, _) in cellTexts.withIndex()) {
                val columnWidth = (pageSize.x - 2 * margin) / 100 * widths[col]

                val staticLayout = StaticLayout.Builder.obtain(
                    cellTexts[col],
                    0,
                    cellTexts[col].length,
                    textPaint,
                    columnWidth.toInt()
                ).build()

                val height = staticLayout.height
                // Flip text between page when current page is full
                if (currentY + height + cellPadding*2 > pageSize.y - headerFooterHeight - margin) {
                    // Splits the text in proportion to the vertical space left, assuming
                    // characters are spread evenly over the layout height. For example, 400
                    // characters with a layout height of 200 and 50 units left keep the first 100
                    // characters on this page.
                    val textToDisplay = cellTexts[col].substring(0,
                        min(cellTexts[col].length, (cellTexts[col].length*(pageSize.y - headerFooterHeight - margin - currentY)/height).toInt())
                    )
                    // The rest of the string is held here and drawn on a new page after the loop.
                    text = cellTexts[col].substring(
                        min(cellTexts[col].length, (cellTexts[col].length*(pageSize.y - headerFooterHeight - margin - currentY)/height).toInt())
                    )

                    // With no current page, nothing is drawn but currentY still advances.
                    currentPage.element?.canvas?.save()
                    currentPage.element?.canvas?.translate(currentX, currentY)
                    StaticLayout.Builder.obtain(
                        textToDisplay,
                        0,
                        textToDisplay.length,
                        textPaint,
                        columnWidth.toInt()
                    ).build().draw(currentPage.element?.canvas)
                    currentPage.element?.canvas?.restore()

                    currentY += height + 2*cellPadding
                    // Skips the currentX advance because the page is broken at this point.
                    continue
                }

                currentPage.element?.canvas?.save()
                currentPage.element?.canvas?.translate(currentX, currentY)
                staticLayout.draw(currentPage.element?.canvas)
                currentPage.element?.canvas?.restore()

                currentX += columnWidth
                currentY += height + 2*cellPadding
            }
            // If there is left over text, continue it on a new page
            if (text.isNotEmpty()) {
                createPage(currentPage, pageIndex, pdfDocument, reportFirstPage, dangersFirstPage, EngineersReportPageSections.REPORT)
                currentY = headerFooterHeight + margin
                addLine(currentPage, pageIndex, pdfDocument, reportFirstPage, dangersFirstPage, text, listOf(100))
            }
        }

        private fun addDangerTable(
            currentPage: Ref.ObjectRef<PdfDocument.Page>,
            pageIndex: Ref.IntRef,
            pdfDocument: PdfDocument,
            reportFirstPage: Ref.BooleanRef,
            dangersFirstPage: Ref.BooleanRef,
            dangers: List<String>,
            answers: List<Int>,
        ){

            // Define text paint for measuring and drawing
            val textPaint = TextPaint().apply {
                color = Color.BLACK
                textSize = 12f
            }

            if (currentPage.element?.canvas == null){return}

            // Widths
            val fullWidth = pageSize.x - 2 * margin
            val val1Width = fullWidth/3
            val val2Width = 2*fullWidth/3
            val totalWidth = val1Width + val2Width
            // totalWidth equals fullWidth, so this centring gives startX equal to margin.
            val startX = (pageSize.x - totalWidth)/2
            var startY = headerFooterHeight
            // This local padding shadows the companion's cellPadding inside this table.
            val cellPadding = 8f

            for (i in dangers.indices){
                val danger = dangers[i]
                // dangers, answers and DangerTypes.entries are matched by index. answers and the
                // enum need at least dangers.size entries.
                val answer = Utils.getDanger(answers[i], DangerTypes.entries[i])

                val dangerLayout = StaticLayout.Builder.obtain(
                    danger,
                    0,
                    danger.length,
                    textPaint,
                    (val1Width - 2*cellPadding).toInt()
                ).build()

                val answerLayout = StaticLayout.Builder.obtain(
                    answer,
                    0,
                    answer.length,
                    textPaint,
                    (val2Width - 2*cellPadding).toInt()
                ).build()

                // The row is as tall as its taller cell plus padding above and below.
                val rowHeight = max(dangerLayout.height, answerLayout.height) + 2 * cellPadding

                // A row taller than a whole page is still drawn after the page break.
                if (startY + rowHeight + headerFooterHeight + margin > pageSize.y) {
                    // Define new page
                    createPage(currentPage, pageIndex, pdfDocument, reportFirstPage, dangersFirstPage, EngineersReportPageSections.DANGERS)
                    // Reset Y to top margin (room for header)
                    startY = headerFooterHeight + margin
                }

                currentPage.element?.canvas?.apply {
                    // Draw danger text
                    save()
                    // Centres the text vertically. With rowHeight 56, padding 8 and layout height
                    // 20, the text starts 8 + (56 - 16 - 20) / 2 = 18 below startY.
                    translate(startX + cellPadding, startY + cellPadding + (rowHeight - 2*cellPadding - dangerLayout.height) / 2)
                    dangerLayout.draw(this)
                    restore()
                    // Draw answer text
                    save()
                    translate(startX + val1Width + cellPadding, startY + cellPadding + (rowHeight - 2*cellPadding - answerLayout.height) / 2)
                    answerLayout.draw(this)
                    restore()

                    // Draw border
                    val cellBorderPaint = Paint().apply {
                        color = Color.BLACK
                        style = Paint.Style.STROKE
                    }
                    drawRect(
                        startX,
                        startY,
                        startX + totalWidth,
                        startY + rowHeight,
                        cellBorderPaint
                    )

                    // Draw vertical separator line
                    drawLine(
                        startX + val1Width,
                        startY,
                        startX + val1Width,
                        startY + rowHeight,
                        cellBorderPaint
                    )
                }
                startY += rowHeight
            }
        }
    }
}
