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

// Shared page layout state and the helpers that start pages and draw titles,
// danger status text and the buildings information table in the PDF.
class PDFExporter {

    companion object {

        private val pageSize =
            PointF(612f, 792f) // Letter size (8.5 x 11 inches) in points (1 inch = 72 points)
        private val margin = 72f
        /**
         * Every helper reads and advances this one position, and createPage resets it, so pages
         * must be filled strictly in order.
         */
        private var currentY = margin

        private var headerFooterHeight: Float = 0f

        private fun createPage(
            currentPage: Ref.ObjectRef<PdfDocument.Page?>,
            pageNumber: Ref.IntRef,
            pdfDocument: PdfDocument,
            reportFirstPage: Ref.BooleanRef,
            dangersFirstPage: Ref.BooleanRef,
            engPageSections: EngineersReportPageSections,
        ) {
            // Finish current page
            currentPage.element?.let { page -> pdfDocument.finishPage(page) }

            // Create new page
            pageNumber.element++
            val pageInfo = PdfDocument.PageInfo.Builder(
                pageSize.x.toInt(),
                pageSize.y.toInt(),
                pageNumber.element
            ).create()

            // PdfDocument allows only one open page, so the previous page is finished above before
            // this one starts.
            currentPage.element = pdfDocument.startPage(pageInfo)

            currentPage.element?.canvas?.let { pageCanvas ->

                // 1. Set up paint for text
                val textPaint = TextPaint().apply {
                    color = android.graphics.Color.BLACK
                    textSize = 12f
                }

                // 2. Header/footer height
                val headerFooterHeight = pageSize.y * 0.125f // 12.5% of page height

                var headerTitle = ""
                when (engPageSections) {
                    EngineersReportPageSections.FIRST_PAGE -> {
                        // No header for first page
                    }

                    EngineersReportPageSections.REPORT -> headerTitle = "Έκθεση Επικινδυνότητας"
                    EngineersReportPageSections.DANGERS -> headerTitle =
                        "Κριτήρια Αξιολόγησης Επικινδυνότητας"
                }

                // Draw appropriate header based on the page section
                when (engPageSections) {
                    EngineersReportPageSections.REPORT -> {
                        // The returned flag is written back through the Ref so the next page of
                        // this section skips the title.
                        reportFirstPage.element = drawTitle(
                            pageCanvas,
                            reportFirstPage.element,
                            headerTitle,
                            textPaint,
                            headerFooterHeight
                        )
                    }

                    EngineersReportPageSections.DANGERS -> {
                        dangersFirstPage.element = drawTitle(
                            pageCanvas,
                            dangersFirstPage.element,
                            headerTitle,
                            textPaint,
                            headerFooterHeight
                        )
                    }

                    EngineersReportPageSections.FIRST_PAGE -> {
                        // No header for first page
                    }
                }

                // Draw footer
                val footerText = "Σελίδα: ${pageNumber.element}"
                val footerWidth = textPaint.measureText(footerText)
                val footerTextX = (pageSize.x - footerWidth - margin)
                // Footer baseline sits in the middle of the bottom band: 792 - 99 / 2 = 742.5
                // points, with its right edge 72 points from the page edge.
                val footerTextY = pageSize.y - headerFooterHeight / 2
                pageCanvas.drawText(footerText, footerTextX, footerTextY, textPaint)

                // Reset Y position for content
                currentY = margin + headerFooterHeight
            }
        }

        /**
         * Draws the section title only while firstPage is true and returns false after drawing, so
         * callers store the result and later pages of the same section get no title.
         */
        private fun drawTitle(
            pageCanvas: Canvas,
            firstPage: Boolean,
            headerTitle: String,
            textPaint: TextPaint,
            headerFooterHeight: Float
        ): Boolean {
            if (firstPage) {
                val headerWidth = textPaint.measureText(headerTitle)
                val headerTextX = (pageSize.x - headerWidth) / 2
                // Header baseline sits in the middle of the top band: 99 / 2 = 49.5 points.
                val headerTextY = headerFooterHeight / 2
                pageCanvas.drawText(headerTitle, headerTextX, headerTextY, textPaint)
                return false
            }
            return firstPage
        }

        private fun addDangerStatus(
            currentPage: Ref.ObjectRef<PdfDocument.Page?>,
            dangerLevel: Int,
        ) {
            val textPaint = TextPaint().apply {
                color = android.graphics.Color.BLACK
                textSize = 12f
            }

            // Create danger status title
            val dangerStatusTitle =
                "Βαθμός Επικινδυνότητας: $dangerLevel"

            // Get danger status description
            val dangerStatusText = Utils.getDangerStatus(dangerLevel)

            // Combine title and description
            val dangerStatusFullText = "$dangerStatusTitle\n$dangerStatusText"

            // Wraps to the width inside the margins: 612 - 2 * 72 = 468 points.
            val staticLayout = StaticLayout.Builder.obtain(
                dangerStatusFullText,
                0,
                dangerStatusFullText.length,
                textPaint,
                (pageSize.x - 2 * margin).toInt()
            ).build()

            val textHeight = staticLayout.height

            currentPage.element?.canvas?.let { canvas ->
                canvas.save()
                canvas.translate(margin, currentY)
                staticLayout.draw(canvas)
                // Restoring undoes the translation so later drawing uses page coordinates again.
                canvas.restore()
            }

            // Leaves a full margin of space below the danger status text.
            currentY += textHeight + margin
        }

        private fun addBuildingsInfoTable(
            currentPage: Ref.ObjectRef<PdfDocument.Page?>,
            buildingsInfo: Map<String, String>?,
            pageNumber: Ref.IntRef,
            pdfDocument: PdfDocument,
            reportFirstPage: Ref.BooleanRef,
            dangersFirstPage: Ref.BooleanRef,
        ) {
            // With no open page, nothing is drawn and currentY is left unchanged.
            if (currentPage.element == null || currentPage.element?.canvas == null) return

            val textPaint = TextPaint().apply {
                color = android.graphics.Color.BLACK
                textSize = 12f
            }

            val titleTextPaint = TextPaint().apply {
                color = android.graphics.Color.BLACK
                textSize = 12f
                typeface = Typeface.create(
                    Typeface.MONOSPACE,
                    Typeface.BOLD
                )        // bold monospace for title
            }

            // Fixed column widths
            val col1Width = (pageSize.x - 2 * margin) / 3f      // 1/3 of the width inside the margins
            // With Letter size this gives 156 and 312 points, together 468.
            val col2Width = (pageSize.x - 2 * margin) * 2f / 3f // 2/3 of the width inside the margins

            // Center the table on the page
            val tableWidth = col1Width + col2Width
            // The table is 468 wide, so this comes to (612 - 468) / 2 = 72, the same as the
            // margin.
            val tableLeftMargin = (pageSize.x - tableWidth) / 2f

            // Fixed padding for all cells
            val cellPadding = 8f

            // Draw table title
            val titleText = "Στοιχεία ακινήτου"
            val titleWidth = tableWidth - (2 * cellPadding)
            val titleLayout = StaticLayout.Builder.obtain(
                titleText,
                0,
                titleText.length,
                titleTextPaint,
                titleWidth.toInt()
            ).build()

            val titleHeight = titleLayout.height + (2 * cellPadding)

            // Draw title cell
            currentPage.element?.canvas?.let { canvas ->
                // Draw title text
                canvas.save()
                // The title's left edge is fixed at 72 + 306 - 80 = 298 points, whatever its
                // width. The vertical centring term is always zero because titleHeight already
                // includes both paddings.
                canvas.translate(
                    tableLeftMargin + (pageSize.x / 2 - 10 * cellPadding),
                    currentY + cellPadding + (titleHeight - (2 * cellPadding) - titleLayout.height) / 2
                )
                titleLayout.draw(canvas)
                canvas.restore()

                // Draw title cell border
                val borderPaint = Paint().apply {
                    color = android.graphics.Color.BLACK
                    style = Paint.Style.STROKE
                }
                canvas.drawRect(
                    tableLeftMargin,
                    currentY,
                    tableLeftMargin + tableWidth,
                    currentY + titleHeight,
                    borderPaint
                )
            }

            currentY += titleHeight

            // Only process if there is building info
            if (buildingsInfo == null) return

            // Process each row
            for ((question, answerValue) in buildingsInfo) {
                // Create text layouts
                val questionLayout = StaticLayout.Builder.obtain(
                    question,
                    0,
                    question.length,
                    textPaint,
                    (col1Width - 2 * cellPadding).toInt()
                ).build()

                // Trimming keeps leading or trailing whitespace from adding wrapped lines or
                // height.
                val answerLayout = StaticLayout.Builder.obtain(
                    answerValue.trim(),
                    0,
                    answerValue.trim().length,
                    textPaint,
                    (col2Width - 2 * cellPadding).toInt()
                ).build()

                // Calculate row height
                val textHeight = Math.max(questionLayout.height, answerLayout.height)
                // The taller of the two cells sets the row height, so both cells share one border.
                val rowHeight = textHeight + (2 * cellPadding)

                // Check if we need a new page
                if (currentY + rowHeight + headerFooterHeight + margin > pageSize.y) {
                    // Continuation pages use FIRST_PAGE, so they get a page number but no section
                    // title, and the table title is not repeated.
                    createPage(
                        currentPage,
                        pageNumber,
                        pdfDocument,
                        reportFirstPage,
                        dangersFirstPage,
                        EngineersReportPageSections.FIRST_PAGE
                    )
                    // This repeats the reset because createPage only resets currentY when the new
                    // page has a canvas.
                    currentY = margin + headerFooterHeight
                }

                // Draw cells
                currentPage.element?.canvas?.let { canvas ->
                    // Draw question text
                    canvas.save()
                    canvas.translate(
                        tableLeftMargin + cellPadding,
                        currentY + cellPadding + (rowHeight - (2 * cellPadding) - questionLayout.height) / 2
                    )
                    questionLayout.draw(canvas)
                    canvas.restore()

                    // Draw answer text
                    canvas.save()
                    canvas.translate(
                        tableLeftMargin + col1Width + cellPadding,
                        currentY + cellPadding + (rowHeight - (2 * cellPadding) - answerLayout.height) / 2
                    )
                    answerLayout.draw(canvas)
                    canvas.restore()

                    // Draw cell borders
                    val borderPaint = Paint().apply {
                        color = android.graphics.Color.BLACK
                        style = Paint.Style.STROKE
                    }

                    // Outer border
                    canvas.drawRect(
                        tableLeftMargin,
                        currentY,
                        tableLeftMargin + tableWidth,
                        currentY + rowHeight,
                        borderPaint
                    )

                    // The divider between the columns sits at 72 + 156 = 228 points.
                    canvas.drawLine(
                        tableLeftMargin + col1Width,
                        currentY,
                        tableLeftMargin + col1Width,
                        currentY + rowHeight,
                        borderPaint
                    )
                }

                // A row taller than a whole page is still drawn in full after a break, running
                // past the bottom margin.
                currentY += rowHeight
            }
        }
    }
}
