package com.garsatix.assesstool

import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.pdf.PdfDocument
import android.text.StaticLayout
import android.text.TextPaint
import com.garsatix.assesstool.utils.ApplicationAssess
import com.garsatix.assesstool.utils.Utils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.jvm.internal.Ref
import kotlin.math.max

class PDFExporter {

    companion object {
        /**
         * Shared by every export call, so page state and currentY persist between reports instead
         * of being reset per document.
         */
        private val pageSize = PointF(612f, 792f) // Letter size in points (72 points per inch)
        private val margin = 72f // 1 inch margin

        // Header and footer heights (adjust as needed)
        private var headerFooterHeight = pageSize.y * 0.125f // 1/8th of the page height

        // Initial Y position based on header height and margin
        private var currentY = margin + headerFooterHeight


        /**
         * Draws a two-column table with one row per label, result on the right, starting a new
         * page whenever the next row would not fit above the footer.
         */
        private fun generateDangersPDFAddDangerTable(
            currentPage: Ref.ObjectRef<PdfDocument.Page>,
            pageIndex: Ref.IntRef,
            pdfDocument: PdfDocument,
            reportFirstPage: Ref.BooleanRef,
            dangersFirstPage: Ref.BooleanRef,
            pointsToAdd: List<String>,
            reportFiles: List<Int>
        ) {
            // If no page is open there is no canvas, so nothing is drawn.
            currentPage.element?.canvas?.let { canvas ->
                val textPaint = TextPaint().apply {
                    color = Color.BLACK
                    textSize = 12f
                }

                val dangerTypes = DangerTypes.entries
                // With Letter width and 72pt margins: 468pt of content split 156pt / 312pt, so
                // tableStartX is (612 - 468) / 2 = 72, flush with the margin.
                val column1Width = (pageSize.x - 2 * margin) / 3
                val column2Width = (pageSize.x - 2 * margin) * 2 / 3
                val tableWidth = column1Width + column2Width
                val tableStartX = (pageSize.x - tableWidth) / 2

                // Table rows are tracked locally, starting just below the header
                var currentY = headerFooterHeight

                val cellPadding = 8f

                // Row i reads reportFiles[i] and DangerTypes.entries[i], so both must be at least
                // as long as pointsToAdd or this throws IndexOutOfBoundsException.
                pointsToAdd.forEachIndexed { index, label ->
                    val dangerResult = Utils.getDanger(reportFiles[index], dangerTypes[index])

                    // Wrap widths leave cellPadding on both sides: 156 - 16 = 140pt for labels,
                    // 312 - 16 = 296pt for results.
                    val labelLayout = StaticLayout.Builder.obtain(label, 0, label.length, textPaint, (column1Width - 2 * cellPadding).toInt()).build()
                    val resultLayout = StaticLayout.Builder.obtain(dangerResult.toString(), 0, dangerResult.toString().length, textPaint, (column2Width - 2 * cellPadding).toInt()).build()

                    // The taller column sets the row height, so neither text is clipped.
                    val rowHeight = max(labelLayout.height, resultLayout.height) + 2 * cellPadding

                    // Breaks when the row would end below 792 - 99 - 72 = 621pt, keeping the
                    // footer band and bottom margin clear.
                    if (currentY + rowHeight + headerFooterHeight + margin > pageSize.y) {
                        // Create a new page if there's not enough space
                        generateDangersPDFCreatePage17(
                            currentPage,
                            pageIndex,
                            pdfDocument,
                            reportFirstPage,
                            dangersFirstPage,
                            EngineersReportPageSections.DANGERS
                        )
                        // This local currentY shadows the companion one, so other helpers never
                        // see where this table ended.
                        currentY = headerFooterHeight + margin // Reset currentY on new page
                    }

                    // The canvas is fetched again because a page break replaces currentPage; the
                    // outer canvas belongs to the finished page.
                    currentPage.element?.canvas?.let { canvas -> // Use updated canvas
                        // Draw label text in column 1
                        canvas.save()
                        // Centers the shorter text vertically; e.g. row 48pt, layout 16pt gives an
                        // offset of 8 + (48 - 16 - 16) / 2 = 16.
                        canvas.translate(tableStartX + cellPadding, currentY + cellPadding + (rowHeight - 2 * cellPadding - labelLayout.height) / 2)
                        labelLayout.draw(canvas)
                        canvas.restore()

                        // Draw result text in column 2
                        canvas.save()
                        canvas.translate(tableStartX + column1Width + cellPadding, currentY + cellPadding + (rowHeight - 2 * cellPadding - resultLayout.height) / 2)
                        resultLayout.draw(canvas)
                        canvas.restore()

                        // Draw cell borders
                        val borderPaint = Paint().apply {
                            color = Color.BLACK
                            style = Paint.Style.STROKE
                        }
                        // Each row draws its full outline, so neighbouring rows overlap on the
                        // shared edge.
                        canvas.drawRect(tableStartX, currentY, tableStartX + tableWidth, currentY + rowHeight, borderPaint)
                        // Only the column divider is drawn separately; the outer rectangle covers
                        // the rest.
                        canvas.drawLine(tableStartX + column1Width, currentY, tableStartX + column1Width, currentY + rowHeight, borderPaint)
                    }
                    currentY += rowHeight
                }
            }
        }

        /**
         * Returns null when the form is not locked, not finished, or has no reportData; also
         * returns null if writing the file fails.
         */
        fun generateReportPDF(filePath: String, formData: FormData): File? {
            if (!formData.locked || !formData.finished || formData.reportData == null) {
                return null
            }

            // dangerData is not checked above; a null here throws NullPointerException.
            val dangerLevel = formData.dangerData!!.index
            val buildingsInfo = formData.locationData?.let { Utils.getBuildingsInfo(it) }
            val reportData = formData.reportData!!
            val actionsLabels = FormData.energeies
            val actionsChecked = formData.energeies_check
            val actionsObservations = formData.paratiriseis
            val measures = formData.measuresData

            val pdfDocument = PdfDocument()
            // Ref holders let the helpers swap the open page, advance the page number and clear
            // first-page flags seen by later calls.
            val pageIndex = Ref.IntRef()
            val reportFirstPage = Ref.BooleanRef()
            // Each section flag starts true so its title is drawn on that section's first page
            // only.
            reportFirstPage.element = true
            val actionsFirstPage = Ref.BooleanRef()
            actionsFirstPage.element = true
            val measuresFirstPage = Ref.BooleanRef()
            measuresFirstPage.element = true

            val currentPage = Ref.ObjectRef<PdfDocument.Page>()

            // --- First Page: Main Data ---
            generateReportPDFCreatePage(
                currentPage, pageIndex, pdfDocument, reportFirstPage,
                measuresFirstPage, actionsFirstPage,
                TechnicalReportPageSections.FIRST_PAGE
            )

            generateReportPDFAddDangerStatus42(currentPage, dangerLevel)

            generateReportPDFAddBuildingsInfoTable50(currentPage, buildingsInfo, pageIndex, pdfDocument, reportFirstPage, measuresFirstPage, actionsFirstPage)

            // --- Report Section ---
            generateReportPDFCreatePage(
                currentPage, pageIndex, pdfDocument, reportFirstPage,
                measuresFirstPage, actionsFirstPage,
                TechnicalReportPageSections.REPORT
            )

            var tempCategoryText = ApplicationAssess.instance.getString(R.string.danger_specs_title)

            generateReportPDFAddLine53(currentPage, pageIndex, pdfDocument, reportFirstPage, measuresFirstPage, actionsFirstPage, tempCategoryText, listOf(100), TechnicalReportPageSections.REPORT, true )
            generateReportPDFAddLine53(currentPage, pageIndex, pdfDocument, reportFirstPage, measuresFirstPage, actionsFirstPage, reportData.reportBuildingsDangerSpecsNotes.trim(), listOf(100), TechnicalReportPageSections.REPORT)

            tempCategoryText = ApplicationAssess.instance.getString(R.string.material_specs_title)

            generateReportPDFAddLine53(currentPage, pageIndex, pdfDocument, reportFirstPage, measuresFirstPage, actionsFirstPage, tempCategoryText, listOf(100), TechnicalReportPageSections.REPORT, true)
            generateReportPDFAddLine53(currentPage, pageIndex, pdfDocument, reportFirstPage, measuresFirstPage, actionsFirstPage, reportData.reportBuildingsMaterialsSpecsNotes.trim(), listOf(100), TechnicalReportPageSections.REPORT)

            tempCategoryText = ApplicationAssess.instance.getString(R.string.surrounding_area_title)

            generateReportPDFAddLine53(currentPage, pageIndex, pdfDocument, reportFirstPage, measuresFirstPage, actionsFirstPage, tempCategoryText, listOf(100), TechnicalReportPageSections.REPORT, true)
            generateReportPDFAddLine53(currentPage, pageIndex, pdfDocument, reportFirstPage, measuresFirstPage, actionsFirstPage, reportData.reportBuildingsSurroundingAreaNotes.trim(), listOf(100), TechnicalReportPageSections.REPORT)

            tempCategoryText = ApplicationAssess.instance.getString(R.string.neighboring_buildings_title)

            generateReportPDFAddLine53(currentPage, pageIndex, pdfDocument, reportFirstPage, measuresFirstPage, actionsFirstPage, tempCategoryText, listOf(100), TechnicalReportPageSections.REPORT, true)
            generateReportPDFAddLine53(currentPage, pageIndex, pdfDocument, reportFirstPage, measuresFirstPage, actionsFirstPage, reportData.reportBuildingsNeighboringBuildingsNotes.trim(), listOf(100), TechnicalReportPageSections.REPORT)

            tempCategoryText = ApplicationAssess.instance.getString(R.string.other_important_title)

            generateReportPDFAddLine53(currentPage, pageIndex, pdfDocument, reportFirstPage, measuresFirstPage, actionsFirstPage, tempCategoryText, listOf(100), TechnicalReportPageSections.REPORT, true)
            generateReportPDFAddLine53(currentPage, pageIndex, pdfDocument, reportFirstPage, measuresFirstPage, actionsFirstPage, reportData.reportBuildingsOtherImportantNotes.trim(), listOf(100), TechnicalReportPageSections.REPORT)

            // Checked before trimming, so whitespace-only notes still add the heading with an
            // empty body.
            if (reportData.reportOtherCommentsNotes.isNotEmpty()) {
                tempCategoryText = ApplicationAssess.instance.getString(R.string.other_comments_title)


                generateReportPDFAddLine53(currentPage, pageIndex, pdfDocument, reportFirstPage, measuresFirstPage, actionsFirstPage, tempCategoryText, listOf(100), TechnicalReportPageSections.REPORT, true)
                generateReportPDFAddLine53(currentPage, pageIndex, pdfDocument, reportFirstPage, measuresFirstPage, actionsFirstPage, reportData.reportOtherCommentsNotes.trim(), listOf(100), TechnicalReportPageSections.REPORT)
            }


            // --- Measures Section ---
            generateReportPDFCreatePage(
                currentPage, pageIndex, pdfDocument, reportFirstPage,
                measuresFirstPage, actionsFirstPage,
                TechnicalReportPageSections.MEASURES
            )
            generateReportPDFAddMeasuresTable(currentPage, measures, pageIndex, pdfDocument, reportFirstPage, measuresFirstPage, actionsFirstPage)

            // --- Actions Section ---
            generateReportPDFCreatePage(
                currentPage, pageIndex, pdfDocument, reportFirstPage,
                measuresFirstPage, actionsFirstPage,
                TechnicalReportPageSections.ACTIONS
            )
            generateReportPDFAddActionsTable(currentPage, actionsChecked, actionsLabels, actionsObservations, pageIndex, pdfDocument, reportFirstPage, measuresFirstPage, actionsFirstPage)


            // Every started page must be finished before writeTo; currentPage is set here because
            // at least one page was started.
            pdfDocument.finishPage(currentPage.element!!) // finish last page


            // Save the document to a file
            val filePathFile = File(filePath)
            try {
                // use closes the stream even when writeTo throws.
                FileOutputStream(filePathFile).use {
                    pdfDocument.writeTo(it)
                }
            } catch (e: IOException) {
                e.printStackTrace()

                return null

            }

            // Close the document
            pdfDocument.close()



            return filePathFile

        }


        /**
         * Finishes any open page, starts the next numbered page, draws the section title if it is
         * that section's first page, the page number footer, and resets currentY.
         */
        private fun generateReportPDFCreatePage(
            currentPage: Ref.ObjectRef<android.graphics.pdf.PdfDocument.Page>,
            pageIndex: Ref.IntRef,
            pdfDocument: PdfDocument,
            reportFirstPage: Ref.BooleanRef,
            measuresFirstPage: Ref.BooleanRef,
            actionsFirstPage: Ref.BooleanRef,
            sectionType: TechnicalReportPageSections
        ) {
            // PdfDocument allows only one open page, so the previous one is finished first.
            currentPage.element?.let { pdfDocument.finishPage(it) }
            // IntRef starts at 0, so the first page is number 1.
            pageIndex.element++
            currentPage.element =
                pdfDocument.startPage(PdfDocument.PageInfo.Builder(pageSize.x.toInt(), pageSize.y.toInt(), pageIndex.element).create())


            currentPage.element?.canvas?.let { canvas ->
                val textPaint = TextPaint().apply {
                    color = Color.BLACK
                    textSize = 12f
                }

                // 792 * 0.125 = 99pt, the same as headerFooterHeight.
                val headerHeight = pageSize.y * 0.125f

                // Draws the section title only on the section's first page; returns the new first-page flag
                fun drawTitle(isFirstPage: Boolean, title: String, textPaint: TextPaint, headerHeight: Float): Boolean {
                    if (isFirstPage) {
                        val titleX = (pageSize.x - textPaint.measureText(title)) / 2
                        // Baseline sits halfway down the header band, at 49.5pt.
                        val titleY = headerHeight / 2
                        canvas.drawText(title, titleX, titleY, textPaint)
                        return false
                    }
                    return isFirstPage
                }


                when (sectionType) {
                    // The first page gets no section title but still gets a page number.
                    TechnicalReportPageSections.FIRST_PAGE -> { // Άδειος τίτλος for first page
                    }
                    TechnicalReportPageSections.REPORT -> {
                        reportFirstPage.element = drawTitle(reportFirstPage.element, "Έκθεση Μηχανικού", textPaint, headerHeight)
                    }
                    TechnicalReportPageSections.MEASURES -> {
                        measuresFirstPage.element = drawTitle(measuresFirstPage.element, "Πίνακας Μέτρων Προστασίας", textPaint, headerHeight)
                    }
                    TechnicalReportPageSections.ACTIONS -> {
                        actionsFirstPage.element = drawTitle(actionsFirstPage.element, "Πίνακας Ενεργειών", textPaint, headerHeight)
                    }
                }


                // Draw page number (bottom right)
                val pageNumberText = "Σελίδα: ${pageIndex.element}"
                val pageNumberWidth = textPaint.measureText(pageNumberText)
                val footerX = pageSize.x - pageNumberWidth - margin
                // Baseline 49.5pt above the bottom edge (742.5pt), mirroring the title position.
                val footerY = pageSize.y - headerHeight / 2
                canvas.drawText(pageNumberText, footerX, footerY, textPaint)

                // Reset currentY for the new page
                currentY = margin + headerHeight
            }
        }

    }
}
