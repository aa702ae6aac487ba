package com.garsatix.assesstool

import android.graphics.Canvas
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

    companion object {

        private fun addLine(
            currentPage: Ref.ObjectRef<PdfDocument.Page?>,
            pageIndex: Ref.IntRef,
            pdfDocument: PdfDocument,
            reportFirstPageRef: Ref.BooleanRef,
            dangersFirstPageRef: Ref.BooleanRef,
            answer: String,
            widthPercentages: List<Int>
        ) {
            val textPaint = TextPaint().apply {
                isAntiAlias = true
                color = android.graphics.Color.BLACK
                textSize = 12f
                typeface = Typeface.create(Typeface.MONOSPACE, Typeface.NORMAL)
            }

            // Only one column is passed, but the loops handle several. widthPercentages needs an
            // entry for every column.
            val columns = listOf(answer)
            var rowHeight = 0
            var xPosition = margin
            var remainingText = ""

            // Determine the maximum height for the row
            for ((colIndex, column) in columns.withIndex()) {
                // This is the usable width scaled by the column's percentage. At 612 points wide
                // with zero margin, 100 gives 612.
                val columnWidth =
                    (pageSize.x - 2 * margin) / 100 * widthPercentages[colIndex] // Adjust column width
                val layout =
                    StaticLayout.Builder.obtain(column, 0, column.length, textPaint, columnWidth.toInt())
                        .build()
                rowHeight = max(rowHeight, layout.height)
            }

            // Draw each column on the row
            for ((colIndex, column) in columns.withIndex()) {
                val columnWidth =
                    (pageSize.x - 2 * margin) / 100 * widthPercentages[colIndex] // Adjust column width
                val layout =
                    StaticLayout.Builder.obtain(column, 0, column.length, textPaint, columnWidth.toInt())
                        .build()
                // Check if the text fits within the page height considering the current position and page height
                if (currentY + layout.height + cellPadding * 2 > pageSize.y - headerFooterHeight - margin) {
                    // Split the text at the share of it that fits into the remaining height
                    val availableHeight = pageSize.y - headerFooterHeight - margin - currentY
                    // The sub-layout is built from the substring itself, so starting at 0 makes
                    // endIndex equal to that substring's length.
                    val startIndex = 0
                    // The cut is proportional to characters, not lines. For example, with 200
                    // characters, a full layout height of 400 and 100 points left, the first 50
                    // characters stay on this page. min() keeps the index within the string, and
                    // the split can land mid-word.
                    val endIndex = min(column.length, (column.length * availableHeight / layout.height).toInt())
                    val remainingTextToPrint = column.substring(startIndex, endIndex)
                    remainingText = column.substring(endIndex)
                    currentPage.element?.canvas?.save()
                    currentPage.element?.canvas?.translate(xPosition, currentY)
                    val subLayout = StaticLayout.Builder.obtain(
                        remainingTextToPrint,
                        startIndex,
                        endIndex,
                        textPaint,
                        columnWidth.toInt()
                    ).build()

                    subLayout.draw(currentPage.element?.canvas)
                    currentPage.element?.canvas?.restore()

                    // The cursor advances by the full layout height even though only part of the
                    // text was drawn here.
                    currentY += layout.height + cellPadding * 2
                } else {
                    currentPage.element?.canvas?.save()
                    currentPage.element?.canvas?.translate(xPosition, currentY)
                    layout.draw(currentPage.element?.canvas)
                    currentPage.element?.canvas?.restore()
                    // Moves the next column to the right of this one.
                    xPosition += columnWidth

                    currentY += layout.height + cellPadding * 2
                }
            }

            // Handle the case where text is too long to fit on the current page
            // Print the remaining text starting from the first column with new column widths
            if (remainingText.isNotEmpty()) {
                // Whatever did not fit goes on a fresh page. The recursive call uses a single
                // full-width column and repeats until the remainder fits.
                createPage(
                    currentPage,
                    pageIndex,
                    pdfDocument,
                    reportFirstPageRef,
                    dangersFirstPageRef,
                    EngineersReportPageSections.REPORT
                )
                // Start the new page below the header band and margin.
                currentY = headerFooterHeight.toFloat() + margin // Initialize currentY for new page
                addLine(
                    currentPage,
                    pageIndex,
                    pdfDocument,
                    reportFirstPageRef,
                    dangersFirstPageRef,
                    remainingText,
                    listOf(100)
                )
            }
        }

        private fun addBuildingsInfoTable(
            currentPage: Ref.ObjectRef<PdfDocument.Page?>,
            buildingsMap: Map<String, String>?,
            pageIndex: Ref.IntRef,
            pdfDocument: PdfDocument,
            reportFirstPageRef: Ref.BooleanRef,
            dangersFirstPageRef: Ref.BooleanRef
        ) {
            // Nothing is drawn if there is no open page.
            val canvas = currentPage.element?.canvas ?: return

            // Initialize paint objects
            val textPaint = TextPaint().apply {
                color = android.graphics.Color.BLACK
                textSize = 12f
            }
            val boldTextPaint = TextPaint().apply {
                color = android.graphics.Color.BLACK
                textSize = 12f
                typeface = Typeface.create(Typeface.MONOSPACE, Typeface.BOLD) // Default bold font
            }

            // Calculate column widths and table start X position
            val labelColumnWidth = (pageSize.x - 2 * margin) / 3
            val observationColumnWidth = 2 * (pageSize.x - 2 * margin) / 3
            val tableWidth = labelColumnWidth + observationColumnWidth
            // Centres the table horizontally. With zero margin the columns are 204 and 408, so
            // startX is 0.
            val startX = (pageSize.x - tableWidth) / 2f
            // This local value shadows the companion's cellPadding of 0 inside this function.
            val cellPadding = 8f

            // Add the "Στοιχεία ακινήτου" text above the table
            val tableHeaderText = "Στοιχεία ακινήτου"
            val headerLayout =
                StaticLayout.Builder.obtain(
                    tableHeaderText,
                    0,
                    tableHeaderText.length,
                    boldTextPaint,
                    (tableWidth - 2 * cellPadding).toInt()
                ).build()

            // Calculate height and vertical center for the header text
            val headerHeight = headerLayout.height + 2 * cellPadding
            canvas.save()
            // Because headerHeight is the layout height plus both paddings, the vertical centering
            // term is 0. The text sits one padding below currentY. Horizontally it is offset to
            // 306 - 80 = 226 from startX.
            canvas.translate(
                startX + (pageSize.x / 2 - 10 * cellPadding),
                currentY + cellPadding + (headerHeight - 2 * cellPadding - headerLayout.height) / 2
            )
            headerLayout.draw(canvas)
            canvas.restore()

            // Draw the border around the header
            val paint = Paint().apply {
                color = android.graphics.Color.BLACK
                style = Paint.Style.STROKE
            }
            canvas.drawRect(
                startX, currentY, startX + tableWidth, currentY + headerHeight, paint
            )
            currentY += headerHeight

            // Draw each row in the buildings info table
            buildingsMap?.forEach { (category, info) ->
                val labelLayout = StaticLayout.Builder.obtain(
                    category,
                    0,
                    category.length,
                    textPaint,
                    (labelColumnWidth - 2 * cellPadding).toInt()
                )
                    .build()

                val observationLayout = StaticLayout.Builder.obtain(
                    info.trim(),
                    0,
                    info.trim().length,
                    textPaint,
                    (observationColumnWidth - 2 * cellPadding).toInt()
                )
                    .build()

                // Determine the maximum height of the row
                val rowHeight =
                    max(labelLayout.height, observationLayout.height) + 2 * cellPadding

                // Check if the text fits within the page height
                if (currentY + rowHeight + headerFooterHeight + margin > pageSize.y) {
                    // Start a new page
                    createPage(
                        currentPage,
                        pageIndex,
                        pdfDocument,
                        reportFirstPageRef,
                        dangersFirstPageRef,
                        EngineersReportPageSections.FIRST_PAGE
                    )
                    currentY =
                        headerFooterHeight.toFloat() + margin // Reset currentY for the new page
                }

                // The page is read again instead of reusing the canvas taken at the top, because
                // createPage may have replaced it.
                currentPage.element?.canvas?.let { rowCanvas ->
                    // Draw the label layout with vertical centering
                    rowCanvas.save()
                    rowCanvas.translate(
                        startX + cellPadding,
                        currentY + cellPadding + (rowHeight - 2 * cellPadding - labelLayout.height) / 2
                    )
                    labelLayout.draw(rowCanvas)
                    rowCanvas.restore()

                    // Draw the observation layout with vertical centering
                    rowCanvas.save()
                    rowCanvas.translate(
                        startX + labelColumnWidth + cellPadding,
                        currentY + cellPadding + (rowHeight - 2 * cellPadding - observationLayout.height) / 2
                    )
                    observationLayout.draw(rowCanvas)
                    rowCanvas.restore()

                    // Draw the borders for each cell
                    rowCanvas.drawRect(
                        startX, currentY, startX + tableWidth, currentY + rowHeight, paint
                    )
                    rowCanvas.drawLine(
                        startX + labelColumnWidth,
                        currentY,
                        startX + labelColumnWidth,
                        currentY + rowHeight,
                        paint
                    ) // Vertical line between the columns
                }

                // Advances past the row whether or not a page was available to draw on.
                currentY += rowHeight
            }
        }

        private fun addDangerStatus(
            currentPage: Ref.ObjectRef<PdfDocument.Page?>,
            buildingStability: Int,
        ) {
            val textPaint = TextPaint().apply {
                color = android.graphics.Color.BLACK
                textSize = 12f
            }

            // Prepare the text
            val buildingStabilityString = "Βαθμός Επικινδυνότητας: $buildingStability"
            val dangerStatus =
                Utils.getDangerStatus(buildingStability)
            // StaticLayout breaks at the newline, so the score and the status appear on two lines.
            val completeText = "$buildingStabilityString\n$dangerStatus"

            // Create StaticLayout for the text
            val layout =
                StaticLayout.Builder.obtain(
                    completeText, 0, completeText.length,
                    textPaint, (pageSize.x - 2 * margin).toInt()
                )
                    .build()

            // Calculate the total height of the text
            val textHeight = layout.height

            // Draw the text at the current position
            currentPage.element?.canvas?.apply {
                save()
                translate(margin, currentY)
                layout.draw(this)
                restore()
            }

            // Leaves a margin-sized gap below the block.
            currentY += textHeight + margin
        }

        private fun drawTitle(
            canvas: Canvas,
            reportFirstPage: Boolean,
            text: String,
            textPaint: TextPaint,
            headerFooterHeight: Float
        ): Boolean {
            // Returns the updated first-page flag. It becomes false once the title is drawn, so
            // the title appears only on the first page if the caller stores the result.
            if (reportFirstPage) {
                // Calculate center position for the title
                val centerX = (pageSize.x - textPaint.measureText(text)) / 2
                // drawText takes a baseline, so the baseline sits at the middle of the header
                // band.
                val centerY = headerFooterHeight / 2

                // Draw the title on the canvas
                canvas.drawText(text, centerX, centerY, textPaint)

                // Report that the title has been drawn on the first page
                return false
            }
            return reportFirstPage
        }

        /**
         * Shared vertical cursor for the whole export. Every add function draws at this position
         * and moves it down. Only the new-page branches reset it, so callers must draw in page
         * order.
         */
        private var currentY: Float = 0f
        private var headerFooterHeight = 0f
        private val margin = 0f
        private val cellPadding = 0f
        private val pageSize =
            PointF(612f, 792f) // US Letter Size Portrait: Width in points and Height in points
    }
}
