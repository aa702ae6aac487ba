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

// Drawing helpers that write the danger status, the buildings information table and wrapped text lines onto PDF pages.
class PDFExporter {
    companion object {

        // Vertical drawing position on the current page
        private var currentY: Float
        /**
         * 612 by 792 points is US Letter at 72 points per inch. Every layout width below is this
         * width minus both margins.
         */
        private val pageSize = PointF(612f, 792f)
        private val margin: Float
        private val cellPadding: Float
        private var headerFooterHeight: Float

        /**
         * currentPage is a shared ref so callers see the page these methods draw on.
         */
        private fun addDangerStatus(
            currentPage: Ref.ObjectRef<PdfDocument.Page?>,
            dangerLevel: Int
        ) {

            // Create TextPaint for drawing danger status text
            val textPaint = TextPaint().apply {
                color = Color.BLACK
                textSize = 12f
            }

            // Create the text for danger status
            val dangerStatusTitle = "Βαθμός Επικινδυνότητας: $dangerLevel"
            val dangerStatusText = Utils.getDangerStatus(dangerLevel)
            // The newline puts the level and its status text on separate lines of the layout.
            val dangerStatusFullText = "$dangerStatusTitle\n$dangerStatusText"

            // Use StaticLayout to wrap the text
            val dangerLevelLayout = StaticLayout.Builder
                .obtain(
                    dangerStatusFullText, 0, dangerStatusFullText.length, textPaint,
                    (pageSize.x - (2 * margin)).toInt())
                .build()
            val dangerLevelHeight = dangerLevelLayout.height
            val dangerStatusCanvas = currentPage.element?.canvas

            if (dangerStatusCanvas != null) {
                dangerStatusCanvas.save()
                dangerStatusCanvas.translate(margin, currentY)
                dangerLevelLayout.draw(dangerStatusCanvas)
                dangerStatusCanvas.restore()
            }

            // Move the Y position below the danger status text
            currentY += (dangerLevelHeight + margin)
        }

        private fun addBuildingsInfoTable(
            currentPage: Ref.ObjectRef<PdfDocument.Page?>,
            buildingsInfo: Map<String, String>?, pageIndex: Ref.IntRef, pdfDocument: PdfDocument,
            reportFirstPage: Ref.BooleanRef, measuresFirstPage: Ref.BooleanRef,
            actionsFirstPage: Ref.BooleanRef
        ) {

            // Without a page nothing is drawn and currentY is left unchanged.
            val canvas = currentPage.element?.canvas ?: return

            val textPaint = TextPaint().apply {
                color = Color.BLACK
                textSize = 12f
            }

            val titlePaint = TextPaint().apply {
                color = Color.BLACK
                textSize = 12f
                typeface = Typeface.create(Typeface.MONOSPACE, Typeface.BOLD)
            }

            // One third of the usable width goes to labels and two thirds to values. So tableWidth
            // equals the usable width and startX equals margin.
            val key = (pageSize.x - (2 * margin)) / 3
            val valueWidth = 2 * (pageSize.x - (2 * margin)) / 3
            val tableWidth = key + valueWidth
            val startX = (pageSize.x - tableWidth) / 2
            // This local padding is what the table uses, not the companion value.
            val cellPadding = 8f

            // Define the title
            val title = "Στοιχεία ακινήτου"
            val titleLayout = StaticLayout.Builder
                .obtain(title, 0, title.length, titlePaint, (tableWidth - 2 * cellPadding).toInt())
                .build()

            val topY = currentY
            // Puts the title 226 points right of startX (half of 612 minus ten paddings of 8).
            val textStartX = startX + (pageSize.x / 2 - (10 * cellPadding))


            val headerHeight = titleLayout.height + 2 * cellPadding

            currentPage.element?.canvas?.save()
            currentPage.element?.canvas?.translate(
                textStartX,
                topY + cellPadding + (headerHeight - 2 * cellPadding - titleLayout.height) / 2
            )
            titleLayout.draw(currentPage.element!!.canvas)
            currentPage.element?.canvas?.restore()

            val paintBorder = Paint().apply {
                color = Color.BLACK
                style = Paint.Style.STROKE
            }

            canvas.drawRect(
                startX,
                topY,
                startX + tableWidth,
                topY + headerHeight,
                paintBorder
            )


            currentY += headerHeight


            // Draw table rows
            buildingsInfo?.let {

                for ((label, value) in it) {

                    val labelLayout = StaticLayout.Builder
                        .obtain(label, 0, label.length, textPaint, (key - 2 * cellPadding).toInt())
                        .build()
                    val observationLayout = StaticLayout.Builder
                        .obtain(
                            value.trim(), 0, value.trim().length, textPaint,
                            (valueWidth - 2 * cellPadding).toInt()
                        )
                        .build()

                    // Get the heights of the label and observation layouts
                    val labelHeight = labelLayout.height
                    val observationHeight = observationLayout.height

                    // Determine the maximum height between label and observation
                    val rowHeight = max(labelHeight, observationHeight) + 2 * cellPadding

                    // Check if the row fits on the current page
                    if (currentY + rowHeight + headerFooterHeight + margin > pageSize.y) {
                        createPage(
                            currentPage, pageIndex, pdfDocument, reportFirstPage,
                            measuresFirstPage, actionsFirstPage,
                            TechnicalReportPageSections.FIRST_PAGE
                        )
                        // Continuation rows start below the header area. The table title is not
                        // repeated on the new page.
                        currentY = headerFooterHeight + margin
                    }

                    // Re-read after createPage, because the ref may now hold a new page. The
                    // canvas taken at the top belongs to the first page only.
                    val canvas = currentPage.element?.canvas

                    if (canvas != null) {
                        // Draw label
                        canvas.save()
                        canvas.translate(
                            startX + cellPadding,
                            currentY + cellPadding + (rowHeight - 2 * cellPadding - labelHeight) / 2
                        )
                        labelLayout.draw(canvas)
                        canvas.restore()

                        // Draw observation cell
                        canvas.save()
                        canvas.translate(
                            startX + key + cellPadding,
                            currentY + cellPadding + (rowHeight - 2 * cellPadding - observationHeight) / 2
                        )
                        observationLayout.draw(canvas)
                        canvas.restore()

                        // Draw borders
                        canvas.drawRect(
                            startX,
                            currentY,
                            startX + tableWidth,
                            currentY + rowHeight,
                            paintBorder
                        )

                        canvas.drawLine(
                            startX + key,
                            currentY,
                            startX + key,
                            currentY + rowHeight,
                            paintBorder
                        )
                    }

                    // Update currentY for the next row
                    currentY += rowHeight
                }
            }
        }

        private fun addLine(
            currentPage: Ref.ObjectRef<PdfDocument.Page?>,
            pageIndex: Ref.IntRef,
            pdfDocument: PdfDocument,
            reportFirstPage: Ref.BooleanRef,
            measuresFirstPage: Ref.BooleanRef,
            actionsFirstPage: Ref.BooleanRef,
            answer: String,
            widths: List<Int>,
            sectionType: TechnicalReportPageSections,
            isTitle: Boolean = false
        ) {
            // Define text styling based on whether it is a title or content
            val textPaint = if (isTitle) {
                TextPaint().apply {
                    isAntiAlias = true
                    color = Color.BLACK
                    textSize = 14f
                    typeface = Typeface.create(Typeface.MONOSPACE, Typeface.BOLD)
                }
            } else {
                TextPaint().apply {
                    isAntiAlias = true
                    color = Color.BLACK
                    textSize = 12f
                    typeface = Typeface.create(Typeface.MONOSPACE, Typeface.NORMAL)
                }
            }

            val textList = listOf(answer)
            var currentX = margin
            var textSection = ""
            var longestTextHeight = 0

            // Calculate the height of the tallest text
            textList.forEachIndexed { index, text ->
                val textWidth = (pageSize.x - margin * 2) / 100 * widths[index]
                val textLayout = StaticLayout.Builder
                    .obtain(text, 0, text.length, textPaint, textWidth.toInt())
                    .build()
                longestTextHeight = max(longestTextHeight, textLayout.height)
            }
            // Draw each text element side by side, adjusting position
            textList.forEachIndexed { index, text ->
                val textWidth = (pageSize.x - margin * 2) / 100 * widths[index]
                val textLayout = StaticLayout.Builder
                    .obtain(text, 0, text.length, textPaint, textWidth.toInt())
                    .build()

                // Handle cases where text does not fit the page height
                if ((currentY + textLayout.height + (2 * cellPadding)) >
                    (pageSize.y - headerFooterHeight - margin) && !isTitle
                ) {
                    // Split text if it overflows onto a new page
                    val visibleCharCount = min(
                        text.length,
                        (text.length * (pageSize.y - headerFooterHeight - margin - currentY) / textLayout.height).toInt()
                    )
                    val visibleText = text.substring(0, visibleCharCount)
                    textSection = text.substring(visibleCharCount)

                    currentPage.element?.canvas?.save()
                    currentPage.element?.canvas?.translate(currentX, currentY)
                    val visibleLayout = StaticLayout.Builder
                        .obtain(visibleText, 0, visibleText.length, textPaint, textWidth.toInt())
                        .build()
                    visibleLayout.draw(currentPage.element?.canvas)
                    currentPage.element?.canvas?.restore()
                    // Advances by the full unsplit height. The leftover branch below resets
                    // currentY anyway.
                    currentY += (textLayout.height + (2 * cellPadding))
                } else if ((currentY + textLayout.height + (2 * cellPadding)) >
                    (pageSize.y - headerFooterHeight - margin) && isTitle
                ) {
                    // Titles are never split. A title that does not fit moves whole to the next
                    // page, so it stays with what follows.
                    textSection = answer
                } else {
                    // Draw text without overflow
                    currentPage.element?.canvas?.save()
                    currentPage.element?.canvas?.translate(currentX, currentY)
                    textLayout.draw(currentPage.element?.canvas)
                    currentPage.element?.canvas?.restore()

                    // Move X position for the next text element (column)
                    currentX += textWidth

                    // Update Y position
                    currentY += when (isTitle) {
                        true -> (textLayout.height + (2 * cellPadding))
                        // Body text gets twice the trailing gap of a title. This separates one
                        // answer from the next.
                        false -> (textLayout.height + (4 * cellPadding))
                    }
                }
            }

            // Check if there is leftover text to draw on a new page
            if (textSection.isNotEmpty()) {
                // Create a new page and add the remaining text
                createPage(
                    currentPage, pageIndex, pdfDocument, reportFirstPage,
                    measuresFirstPage, actionsFirstPage, sectionType
                )
                currentY = headerFooterHeight + margin
                // Recurses with the remainder at full width (100%) on the new page. It keeps
                // splitting until the remainder fits.
                addLine(
                    currentPage, pageIndex, pdfDocument, reportFirstPage,
                    measuresFirstPage, actionsFirstPage, textSection, listOf(100),
                    sectionType, isTitle
                )
            }
        }

    }
}
