package com.garsatix.assesstool

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PointF
import android.graphics.pdf.PdfDocument
import android.text.StaticLayout
import android.text.TextPaint
import com.garsatix.assesstool.converters.convertDangerDataToEntity
import com.garsatix.assesstool.data.ReportDataFull
import com.garsatix.assesstool.utils.ApplicationAssess
import com.garsatix.assesstool.utils.Utils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.jvm.internal.Ref

/**
 * Exporter class responsible for generating PDF files from assessment data.
 *
 * This class creates PDF documents with formatted tables and sections based on
 * a `ReportDataFull` object, which includes data such as danger assessment,
 * location, actions, measures, and technical report information.
 *
 * The class uses Android's [PdfDocument] to create pages and draw text
 * using [TextPaint] and [StaticLayout] for proper text wrapping.
 *
 * The generated PDF includes:
 * - The first page containing general assessment details
 * - A technical report section
 * - A measures section
 * - An actions section
 */
class PDFExporter {

    /**
     * Companion object containing shared PDF layout configuration.
     *
     * Defines page size, margins and layout positioning.
     */
    companion object {

        /** US Letter page size expressed in points (72 points = 1 inch). */
        private val pageSize = PointF(612f, 792f)
        /**
         * Half a centimetre scaled by Constants.pointsInCm. It serves as the left and right inset,
         * the footer's right inset, the top gap under the header band and the spacing after the
         * danger block.
         */
        private val margin = (.5 * Constants.pointsInCm).toFloat()

        /** Current vertical cursor position used while drawing content on the page. */
        private var currentY = 0f

        /** Height reserved for header and footer areas. */
        private var headerFooterHeight = 0f

        /**
         * Generates a complete technical report PDF and writes it to the provided file path.
         *
         * The method validates required input data, creates sequential PDF pages
         * for different report sections, and renders tables such as building information,
         * measures, and actions.
         *
         * @param filePath Destination file path where the generated PDF will be saved.
         * @param reportDataFull Complete report data required to generate the document.
         *
         * @return A `File` pointing to the generated PDF document, or null if writing fails
         * or if required data is missing.
         */
        fun generateReportPDF(filePath: String, reportDataFull: ReportDataFull): File? {
            // These checks run before any PdfDocument is created, so returning null here leaves
            // nothing open.
            if (reportDataFull.dangerData == null
                || reportDataFull.locationData == null
                || reportDataFull.actionsData == null
                || reportDataFull.measuresData == null
                || reportDataFull.technicalReportData == null
            ) {
                return null
            }

            val dangerData = reportDataFull.dangerData
            // The danger score is computed from the entity form of dangerData. The null check
            // above guarantees dangerData is present for the !! here.
            val dangerLevel = Utils.getDangerIndex(dangerData!!.convertDangerDataToEntity())
            val buildingsInfo =
                reportDataFull.locationData?.let { Utils.getBuildingsInfo(it) }
            val reportData = reportDataFull.technicalReportData
            val actionsData = reportDataFull.actionsData
            val actionItems = actionsData!!.actions
            val measuresData = reportDataFull.measuresData
            val measures =
                measuresData!!.let {
                    Utils.getMeasuresInfo(
                        measuresData = it,
                        constructionType = dangerData.buildingsConstructionType!!,
                    )
                }

            val pdfDocument = PdfDocument()
            // Shared state updated by the page helpers
            val pageIndex = Ref.IntRef()
            // The flags are Ref holders so that every helper receiving them reads and updates the
            // same state when it starts a page. Each starts true so that a section's opening page
            // draws its title.
            val reportFirstPage = Ref.BooleanRef().apply { element = true }
            val actionsFirstPage = Ref.BooleanRef().apply { element = true }
            val measuresFirstPage = Ref.BooleanRef().apply { element = true }
            // The page holder starts with a null element, so the first createPage call has no
            // previous page to finish.
            val currentPage = Ref.ObjectRef<PdfDocument.Page>()


            // First page with danger level and buildings info
            createPage(
                currentPage = currentPage,
                pageIndex = pageIndex,
                pdfDocument = pdfDocument,
                reportFirstPage = reportFirstPage,
                measuresFirstPage = measuresFirstPage,
                actionsFirstPage = actionsFirstPage,
                sectionType = TechnicalReportPageSections.FIRST_PAGE
            )
            // addDangerStatus never starts a new page, so it depends on running right after
            // createPage. At that point currentY is margin + 99.
            addDangerStatus(currentPage, dangerLevel)
            addBuildingsInfoTable(
                ref = currentPage,
                buildingsInfo = buildingsInfo,
                pageIndex = pageIndex,
                pdfDocument = pdfDocument,
                reportFirstPage = reportFirstPage,
                measuresFirstPage = measuresFirstPage,
                actionsFirstPage = actionsFirstPage
            )


            // second page with technical report
            createPage(
                currentPage = currentPage,
                pageIndex = pageIndex,
                pdfDocument = pdfDocument,
                reportFirstPage = reportFirstPage,
                measuresFirstPage = measuresFirstPage,
                actionsFirstPage = actionsFirstPage,
                sectionType = TechnicalReportPageSections.REPORT
            )

            // Each report subsection is a bold heading line followed by its body line, both in a
            // single column.
            addLine(
                currentPage = currentPage,
                pageIndex = pageIndex,
                pdfDocument = pdfDocument,
                reportFirstPage = reportFirstPage,
                measuresFirstPage = measuresFirstPage,
                actionsFirstPage = actionsFirstPage,
                text = ApplicationAssess.getInstance().getString(R.string.danger_specs_title),
                columnWidths = listOf(100),
                sectionType = TechnicalReportPageSections.REPORT,
                bold = true
            )

            // Null notes become an empty string and surrounding whitespace is trimmed, so the
            // heading is still printed with an empty body under it.
            addLine(
                currentPage = currentPage,
                pageIndex = pageIndex,
                pdfDocument = pdfDocument,
                reportFirstPage = reportFirstPage,
                measuresFirstPage = measuresFirstPage,
                actionsFirstPage = actionsFirstPage,
                text = reportData?.dangerNotes?.trim() ?: "",
                columnWidths = listOf(100),
                sectionType = TechnicalReportPageSections.REPORT,
            )

            addLine(
                currentPage = currentPage,
                pageIndex = pageIndex,
                pdfDocument = pdfDocument,
                reportFirstPage = reportFirstPage,
                measuresFirstPage = measuresFirstPage,
                actionsFirstPage = actionsFirstPage,
                text = ApplicationAssess.getInstance().getString(R.string.material_specs_title),
                columnWidths = listOf(100),
                sectionType = TechnicalReportPageSections.REPORT,
                bold = true
            )

            addLine(
                currentPage = currentPage,
                pageIndex = pageIndex,
                pdfDocument = pdfDocument,
                reportFirstPage = reportFirstPage,
                measuresFirstPage = measuresFirstPage,
                actionsFirstPage = actionsFirstPage,
                text = reportData?.materialNotes?.trim() ?: "",
                columnWidths = listOf(100),
                sectionType = TechnicalReportPageSections.REPORT,
            )

            addLine(
                currentPage = currentPage,
                pageIndex = pageIndex,
                pdfDocument = pdfDocument,
                reportFirstPage = reportFirstPage,
                measuresFirstPage = measuresFirstPage,
                actionsFirstPage = actionsFirstPage,
                text = ApplicationAssess.getInstance().getString(R.string.surrounding_area_title),
                columnWidths = listOf(100),
                sectionType = TechnicalReportPageSections.REPORT,
                bold = true
            )

            addLine(
                currentPage = currentPage,
                pageIndex = pageIndex,
                pdfDocument = pdfDocument,
                reportFirstPage = reportFirstPage,
                measuresFirstPage = measuresFirstPage,
                actionsFirstPage = actionsFirstPage,
                text = reportData?.surroundingAreaNotes?.trim() ?: "",
                columnWidths = listOf(100),
                sectionType = TechnicalReportPageSections.REPORT,
            )

            addLine(
                currentPage = currentPage,
                pageIndex = pageIndex,
                pdfDocument = pdfDocument,
                reportFirstPage = reportFirstPage,
                measuresFirstPage = measuresFirstPage,
                actionsFirstPage = actionsFirstPage,
                text = ApplicationAssess.getInstance().getString(R.string.neighboring_buildings_title),
                columnWidths = listOf(100),
                sectionType = TechnicalReportPageSections.REPORT,
                bold = true
            )

            addLine(
                currentPage = currentPage,
                pageIndex = pageIndex,
                pdfDocument = pdfDocument,
                reportFirstPage = reportFirstPage,
                measuresFirstPage = measuresFirstPage,
                actionsFirstPage = actionsFirstPage,
                text = reportData?.neighboringBuildingsNotes?.trim() ?: "",
                columnWidths = listOf(100),
                sectionType = TechnicalReportPageSections.REPORT,
            )

            addLine(
                currentPage = currentPage,
                pageIndex = pageIndex,
                pdfDocument = pdfDocument,
                reportFirstPage = reportFirstPage,
                measuresFirstPage = measuresFirstPage,
                actionsFirstPage = actionsFirstPage,
                text = ApplicationAssess.getInstance().getString(R.string.other_important_title),
                columnWidths = listOf(100),
                sectionType = TechnicalReportPageSections.REPORT,
                bold = true
            )

            addLine(
                currentPage = currentPage,
                pageIndex = pageIndex,
                pdfDocument = pdfDocument,
                reportFirstPage = reportFirstPage,
                measuresFirstPage = measuresFirstPage,
                actionsFirstPage = actionsFirstPage,
                text = reportData?.otherImportantNotes?.trim() ?: "",
                columnWidths = listOf(100),
                sectionType = TechnicalReportPageSections.REPORT,
            )

            // This is the only section whose heading is skipped when there is no text. The check
            // runs on the untrimmed notes, so whitespace-only notes still print the heading over
            // an empty body.
            if (reportData?.otherCommentsNotes?.isNotEmpty() == true) {
                addLine(
                    currentPage = currentPage,
                    pageIndex = pageIndex,
                    pdfDocument = pdfDocument,
                    reportFirstPage = reportFirstPage,
                    measuresFirstPage = measuresFirstPage,
                    actionsFirstPage = actionsFirstPage,
                    text = ApplicationAssess.getInstance().getString(R.string.other_comments_title),
                    columnWidths = listOf(100),
                    sectionType = TechnicalReportPageSections.REPORT,
                    bold = true
                )

                addLine(
                    currentPage = currentPage,
                    pageIndex = pageIndex,
                    pdfDocument = pdfDocument,
                    reportFirstPage = reportFirstPage,
                    measuresFirstPage = measuresFirstPage,
                    actionsFirstPage = actionsFirstPage,
                    text = reportData?.otherCommentsNotes?.trim() ?: "",
                    columnWidths = listOf(100),
                    sectionType = TechnicalReportPageSections.REPORT,
                )
            }


            // third page with measures table
            createPage(
                currentPage = currentPage,
                pageIndex = pageIndex,
                pdfDocument = pdfDocument,
                reportFirstPage = reportFirstPage,
                measuresFirstPage = measuresFirstPage,
                actionsFirstPage = actionsFirstPage,
                sectionType = TechnicalReportPageSections.MEASURES,
            )
            // Each section begins with its own createPage call, so measures always start on a
            // fresh page even when the report page has room left.
            addMeasuresTable(
                currentPage = currentPage,
                measures = measures,
                pageIndex = pageIndex,
                pdfDocument = pdfDocument,
                reportFirstPage = reportFirstPage,
                measuresFirstPage = measuresFirstPage,
                actionsFirstPage = actionsFirstPage,
            )


            // forth page with actions
            createPage(
                currentPage = currentPage,
                pageIndex = pageIndex,
                pdfDocument = pdfDocument,
                reportFirstPage = reportFirstPage,
                measuresFirstPage = measuresFirstPage,
                actionsFirstPage = actionsFirstPage,
                sectionType = TechnicalReportPageSections.ACTIONS,
            )
            // The actions table also opens on a fresh page, and the page it ends on is the one
            // finished below.
            addActionsTable(
                currentPage = currentPage,
                actions = actionItems,
                pageIndex = pageIndex,
                pdfDocument = pdfDocument,
                reportFirstPage = reportFirstPage,
                measuresFirstPage = measuresFirstPage,
                actionsFirstPage = actionsFirstPage,
            )


            // Finish the last page
            pdfDocument.finishPage(currentPage.element)

            val pdfFile = File(filePath)
            try {
                // use closes the stream even when writeTo throws. The exception is then caught
                // below.
                FileOutputStream(pdfFile).use { fos ->
                    pdfDocument.writeTo(fos)
                }
            } catch (e: IOException) {
                e.printStackTrace()
                // On a write failure the method returns null instead of the file, and the
                // pdfDocument.close() below is not reached on this path.
                return null
            }

            // The document is closed only after writeTo, because its pages are needed for writing.
            pdfDocument.close()
            return pdfFile
        }

        /**
         * Creates a new page inside the PDF document and prepares the header and footer
         * for the given report section.
         *
         * The method also resets the vertical layout cursor to place subsequent
         * content below the document header.
         */
        private fun createPage(
            currentPage: Ref.ObjectRef<PdfDocument.Page>,
            pageIndex: Ref.IntRef,
            pdfDocument: PdfDocument,
            reportFirstPage: Ref.BooleanRef,
            measuresFirstPage: Ref.BooleanRef,
            actionsFirstPage: Ref.BooleanRef,
            sectionType: TechnicalReportPageSections,
        ) {
            // Finish the current page if it exists
            currentPage.element?.let { pdfDocument.finishPage(it) }

            // Create a new page
            pageIndex.element++
            val pageInfo = PdfDocument.PageInfo.Builder(pageSize.x.toInt(), pageSize.y.toInt(), pageIndex.element).create()
            // PdfDocument allows only one open page at a time. The previous page is finished just
            // before this call, and the last one is finished after the actions table.
            currentPage.element = pdfDocument.startPage(pageInfo)

            // If the page has no canvas, neither the header nor the footer is drawn and currentY
            // keeps its previous value.
            currentPage.element?.canvas?.let { canvas ->
                // Draw the header
                val text = TextPaint()
                // The header and the footer share one black 12-point paint.
                text.color = Color.BLACK
                text.textSize = 12f
                // This local value shadows the companion headerFooterHeight. On a 792-point page
                // it is 792 * 0.125 = 99 points, so the title baseline sits at 49.5 and the footer
                // baseline at 742.5.
                val headerFooterHeight = pageSize.y * .125f // 12.5% of document height

                // The titles are fixed Greek strings rather than string resources, unlike the
                // section headings drawn below.
                val title = when (sectionType) {
                    TechnicalReportPageSections.FIRST_PAGE -> {
                        "" // No title for the first page
                    }

                    TechnicalReportPageSections.REPORT -> {
                        "Έκθεση Μηχανικού" // Title for the report section
                    }

                    TechnicalReportPageSections.MEASURES -> {
                        "Πίνακας Μέτρων Προστασίας" // Title for the measures section
                    }

                    TechnicalReportPageSections.ACTIONS -> {
                        "Πίνακας Ενεργειών" // Title for the actions section
                    }
                }

                fun drawTitle(
                    canvas: Canvas,
                    isFirstPage: Boolean,
                    title: String,
                    text: TextPaint,
                    headerFooterHeight: Float
                ): Boolean {
                    // Only the first page of each section gets a title. The returned false is
                    // written back into that section's shared flag, so later pages of the same
                    // section start without a heading.
                    if (isFirstPage) {
                        val textWidth = text.measureText(title)
                        // The title is centred horizontally: on a 612-point page, a 200-point
                        // title starts at x = 206.
                        val x = (pageSize.x - textWidth) / 2
                        val y = headerFooterHeight / 2
                        canvas.drawText(title, x, y, text)
                        return false // Mark as not first anymore
                    }
                    return isFirstPage
                }

                // FIRST_PAGE has no flag and falls into the else branch, so the empty title chosen
                // above is never drawn.
                when (sectionType) {
                    // Each section keeps its own flag, so the measures and actions sections still
                    // get their title after the report section has used its own.
                    TechnicalReportPageSections.REPORT -> reportFirstPage.element = drawTitle(
                        canvas, reportFirstPage.element, title, text, headerFooterHeight
                    )

                    TechnicalReportPageSections.MEASURES -> measuresFirstPage.element = drawTitle(
                        canvas, measuresFirstPage.element, title, text, headerFooterHeight
                    )

                    TechnicalReportPageSections.ACTIONS -> actionsFirstPage.element = drawTitle(
                        canvas, actionsFirstPage.element, title, text, headerFooterHeight
                    )

                    else -> {
                        // For FIRST_PAGE, no title is drawn
                    }
                }

                // Draw the footer
                val footerText = "Σελίδα: ${pageIndex.element}"
                val footerTextWidth = text.measureText(footerText)
                // The footer is right-aligned, so its end falls one margin in from the right edge
                // whatever the page number's width.
                val footerX = pageSize.x - footerTextWidth - margin
                val footerY = pageSize.y - headerFooterHeight / 2
                canvas.drawText(footerText, footerX, footerY, text)

                // Reset current Y position
                currentY = margin + headerFooterHeight
            }
        }

        /**
         * Draws the danger level information on the current PDF page.
         *
         * The danger status text is rendered using a [StaticLayout] to support
         * multi-line text wrapping.
         */
        private fun addDangerStatus(
            currentPage: Ref.ObjectRef<PdfDocument.Page>,
            dangerLevel: Int
        ) {
            // Define text properties for the danger status
            val text = TextPaint().apply {
                color = Color.BLACK
                textSize = 12f
            }

            val dangerStatus = "Βαθμός Επικινδυνότητας: $dangerLevel"
            val dangerStatusText = Utils.getDangerStatus(dangerLevel)
            // The newline keeps the numeric score and its status text on separate lines. Longer
            // text wraps within the page width minus both margins.
            val dangerStatusString = "$dangerStatus\n$dangerStatusText"

            // Now create StaticLayout to handle multiline and word wrap
            val staticLayout = StaticLayout.Builder.obtain(
                dangerStatusString,
                0,
                dangerStatusString.length,
                text,
                (pageSize.x - 2 * margin).toInt()
            ).build()

            // The layout height is read before drawing so the cursor can be advanced by exactly
            // the space the wrapped text uses.
            val dangerStatusStringHeight = staticLayout.height

            currentPage.element?.canvas?.let { canvas ->
                canvas.save()
                // StaticLayout draws from the canvas origin, so the canvas is shifted to the left
                // margin and the current cursor. The save/restore pair keeps that shift from
                // affecting later drawing on the same page.
                canvas.translate(margin, currentY) // Set position for drawing
                staticLayout.draw(canvas)
                canvas.restore()
            }

            // This leaves a gap of one margin between the danger block and the buildings table.
            currentY += dangerStatusStringHeight + margin // Move down for the next section
        }
    }

}
