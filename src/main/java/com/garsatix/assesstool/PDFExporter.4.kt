package com.garsatix.assesstool

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Typeface
import android.graphics.pdf.PdfDocument
import android.net.Uri
import android.text.StaticLayout
import android.text.TextPaint
import com.garsatix.assesstool.utils.Utils
import java.io.File
import java.io.IOException
import kotlin.jvm.internal.Ref
import kotlin.math.max

class PDFExporter {

    companion object {

        /**
         * 28.3465 points per centimetre (72 / 2.54). A 1.8 cm margin is about 51.02 pt.
         */
        fun cmToPoints(cmValue: Float): Float = cmValue * 28.3465F

        // some constants for styling, [margin]
        val pageSize = PointF(612F, 792F) // Portrait
        val margin: Float = cmToPoints(1.8F)
        /**
         * This is shared mutable state. createDangersPage resets it to 51.02 + 99 = 150.02 for
         * every new page.
         */
        var currentY = margin
        val cellPadding = cmToPoints(.075F)
        /**
         * This is one eighth of the page height: 792 * 0.125 = 99 pt.
         */
        var headerFooterHeight = pageSize.y * 0.125F

        private fun addImageTableLine(imageCells: kotlin.collections.ArrayList<Int>, currentCell: kotlin.jvm.internal.Ref.IntRef, centerCells: kotlin.collections.ArrayList<Int>, boldCells: kotlin.collections.ArrayList<Int>, currentY: kotlin.jvm.internal.Ref.FloatRef, currentPage: kotlin.jvm.internal.Ref.ObjectRef<android.graphics.pdf.PdfDocument.Page>, noCells: kotlin.collections.ArrayList<Int>, pdfDocument: android.graphics.pdf.PdfDocument, pageIndex: kotlin.jvm.internal.Ref.IntRef, line: List<String>, widths: List<Int>) {
            var currentX: Float = margin
            var maxHeight = 0

            val textPaint = TextPaint().apply {
                isAntiAlias = true
                color = Color.BLACK
                textSize = 12F
                typeface = Typeface.create(Typeface.MONOSPACE, Typeface.NORMAL)
            }

            // Calculate total required height
            line.forEachIndexed { index, column ->
                val columnWidth =
                    (pageSize.x - margin * 2).div(100) * widths[index]
                // The first pass never advances currentCell, so the cell's absolute number is
                // currentCell plus the column index. The drawing pass below advances currentCell
                // once per column and reads it directly.
                if(imageCells.contains(currentCell.element + index)) {
                    val options = BitmapFactory.Options()
                    options.inJustDecodeBounds = false
                    var colHeight = 0.0
                    BitmapFactory.decodeFile(Uri.parse(column).path, options)?.let {
                        val ogImageWidth = options.outWidth
                        val ogImageHeight = options.outHeight
                        val scaleBy = ogImageHeight.toFloat().toDouble() / ogImageWidth
                        // Padding is subtracted here and added back when the border and cursor use
                        // maxHeight plus two paddings. The row height then roughly equals the full
                        // scaled image height: 200 pt wide, 800x600 image gives 150 - 4.25 =
                        // 145.75.
                        colHeight =
                            ((columnWidth * scaleBy) - (cellPadding * 2))
                    }
                    // If the file fails to decode, colHeight stays 0 and this cell does not
                    // enlarge the row.
                    maxHeight = max(maxHeight, colHeight.toInt())
                } else {
                    // Alignment and bold are set before measuring because fake bold widens glyphs
                    // and can change wrapping. This keeps the measured height equal to the drawn
                    // one.
                    if (centerCells.contains(currentCell.element + index))
                        textPaint.textAlign = Paint.Align.CENTER
                    else
                        textPaint.textAlign = Paint.Align.LEFT
                    if (boldCells.contains(currentCell.element + index))
                        textPaint.isFakeBoldText = true
                    else
                        textPaint.isFakeBoldText = false
                    // The wrap width is truncated to whole points. For a 100% column: 509 - 2 * 2
                    // = 505.
                    val sl = StaticLayout.Builder.obtain(
                        column, 0, column.length, textPaint,
                        (columnWidth.toInt() - (cellPadding.toInt() * 2))
                    ).build()
                    maxHeight = max(maxHeight, sl.height)
                }
                }

            // The whole row is measured before any cell is drawn, so the page-break decision
            // covers every column at once. The bottom limit is 792 - 51.02 = 740.98 pt.
            if (currentY.element + maxHeight + (cellPadding * 2) > pageSize.y - margin
            ) {
                createImagePage(currentPage, pdfDocument, pageIndex, currentY)
            }

            line.forEachIndexed { index, column ->
                val columnWidth =
                    (pageSize.x - margin * 2).div(100) * widths[index]
                if(imageCells.contains(currentCell.element)) {
                    val options = BitmapFactory.Options()
                    options.inJustDecodeBounds = false
                    BitmapFactory.decodeFile(Uri.parse(column).path, options)?.let {
                        val ogImageWidth = options.outWidth
                        val ogImageHeight = options.outHeight
                        val scaleBy = columnWidth / ogImageWidth
                        val finalHeight = scaleBy * ogImageHeight
                        val finalBitmap = Bitmap.createScaledBitmap(
                            it,
                            columnWidth.toInt(),
                            finalHeight.toInt(),
                            false
                        )
                        // save and restore keep this translation from shifting later cells on the
                        // same canvas.
                        currentPage.element?.canvas?.save()
                        currentPage.element?.canvas?.translate(currentX, currentY.element)
                        currentPage.element?.canvas?.drawBitmap(finalBitmap, 0F, 0F, textPaint)
                        currentPage.element?.canvas?.restore()
                    }
                } else {
                    if (centerCells.contains(currentCell.element)) textPaint.textAlign =
                        Paint.Align.CENTER
                    else textPaint.textAlign = Paint.Align.LEFT
                    if (boldCells.contains(currentCell.element)) textPaint.isFakeBoldText =
                        true
                    else
                        textPaint.isFakeBoldText = false
                    val sl = StaticLayout.Builder.obtain(
                        column, 0, column.length, textPaint,
                        (columnWidth.toInt() - (cellPadding.toInt() * 2))
                    ).build()
                    currentPage.element?.canvas?.save()
                    if (centerCells.contains(currentCell.element)) {
                        // Centered paint anchors each line at its middle, so the origin moves to
                        // about half the column width.
                        currentPage.element?.canvas?.translate(
                            currentX + cellPadding + (columnWidth.toInt() / 2),
                            currentY.element + cellPadding
                        )
                    } else {
                        currentPage.element?.canvas?.translate(
                            currentX + cellPadding,
                            currentY.element + cellPadding
                        )
                    }
                    sl.draw(currentPage.element?.canvas)
                    currentPage.element?.canvas?.restore()
                }
                if (!noCells.contains(currentCell.element)) {
                    currentPage.element?.canvas?.run {
                        drawRect(
                            currentX,
                            currentY.element,
                            currentX + columnWidth,
                            currentY.element + maxHeight + (cellPadding * 2),
                            Paint().apply {
                                style = Paint.Style.STROKE
                                color = Color.BLACK
                                strokeWidth = 1F
                            }
                        )
                    }
                }
                currentX += columnWidth
                // currentCell counts cells across every row of the table, so imageCells,
                // centerCells, boldCells and noCells hold absolute cell numbers, not per-row
                // column indexes.
                currentCell.element++
            }
            // The cursor advances by the tallest cell plus top and bottom padding.
            currentY.element += maxHeight + (cellPadding * 2)
        }
        fun generateDangersPDF(filePath: String, formData: FormData): File? {
            // Nothing is produced unless the form is locked, finished and has danger data.
            if (!formData.locked || !formData.finished || formData.dangerData == null) return null

            val danger = formData.dangerData!!
            val currentDangerLevel = danger.index
            // This guard does not cover engineersReportData, so callers must ensure it is set,
            // because !! throws on null.
            val engReport = formData.engineersReportData!!
            val buildingsInfo =  formData.locationData?.let{Utils.getBuildingsInfo(it)}

            // Labels pair with dangerColumnData by position, so both lists must keep the same
            // order and length of 15.
            val dangersTableCells = listOf(
                "Τοπογραφία",
                "Προσανατολισμός",
                "Κλίμα",
                "Ημερήσιος δείκτης πρόβλεψης κινδύνου πυρκαγιάς",
                "Κλίση",
                "Δασική καύσιμη",
                "Κυρίαρχο είδος φυτών",
                "Ζώνη βλάστησης",
                "Πρόσβαση στο ακίνητο",
                "Ύπαρξη σημείων υδροληψίας πυροσβεστικού οχήματος",
                "Πυκνότητα δομημένου περιβάλλοντος",
                "Δίκτυα ηλεκτρισμού και αερίου",
                "Πυροπληκτότητα Περιοχής",
                "Επικινδυνότητα βάσει του Π.δ 575/1980",
                "Έτος Κατασκευής"
            )

            val dangerColumnData = listOf(
                danger.topography,
                danger.orientation,
                danger.climate,
                danger.dailypredictionindex,
                danger.angle,
                danger.dasikikausimi,
                danger.primaryvegetation,
                danger.vegetationzone,
                danger.areaaccess,
                danger.wateraccess,
                danger.builddensity,
                danger.electricitygasindex,
                danger.parartima3,
                danger.parartima4,
                danger.agecheck
            )

            val mPdfDocument = PdfDocument()

            // Ref holders let the helpers replace the open page and advance the index and flags
            // seen by this method.
            val pageIndex = Ref.IntRef()
            // createDangersPage increments before opening a page, so the first page is numbered 1.
            pageIndex.element = 0

            val reportFirstPage = Ref.BooleanRef()
            reportFirstPage.element = true
            val dangersFirstPage = Ref.BooleanRef()
            dangersFirstPage.element = true

            val currentPage = Ref.ObjectRef<PdfDocument.Page?>()

            createDangersPage(
                currentPage,
                pageIndex,
                mPdfDocument,
                reportFirstPage,
                dangersFirstPage,
                EngineersReportPageSections.FIRST_PAGE
            )
            addDangerStatus(currentPage, currentDangerLevel)

            addBuildingsInfoTable(
                currentPage,
                buildingsInfo,
                pageIndex,
                mPdfDocument,
                reportFirstPage,
                dangersFirstPage
            )

            // The report section is added only for non-empty text, as a single full-width column.
            if (engReport.engineersReport.isNotEmpty()) {
                createDangersPage(
                    currentPage,
                    pageIndex,
                    mPdfDocument,
                    reportFirstPage,
                    dangersFirstPage,
                    EngineersReportPageSections.REPORT
                )
                addDangersTableLine(
                    currentPage,
                    pageIndex,
                    mPdfDocument,
                    reportFirstPage,
                    dangersFirstPage,
                    engReport.engineersReport, listOf(100)
                )
            }

            createDangersPage(
                currentPage,
                pageIndex,
                mPdfDocument,
                reportFirstPage,
                dangersFirstPage,
                EngineersReportPageSections.DANGERS
            )
            addDangerTable(
                currentPage,
                pageIndex,
                mPdfDocument,
                reportFirstPage,
                dangersFirstPage,
                dangersTableCells,
                dangerColumnData
            )

            // PdfDocument.writeTo requires every started page to be finished first.
            mPdfDocument.finishPage(currentPage.element)

            val file = File(filePath)
            try {
                // use closes the file stream even when writeTo throws.
                file.outputStream().use { mPdfDocument.writeTo(it) }
            } catch (e: IOException) {
                e.printStackTrace()
                return null
            }
            mPdfDocument.close()
            return file
        }
        private fun createDangersPage(
            currentPage: Ref.ObjectRef<PdfDocument.Page?>,
            pageIndex: Ref.IntRef,
            mPdfDocument: PdfDocument,
            reportFirstPage: Ref.BooleanRef,
            dangersFirstPage: Ref.BooleanRef,
            sectionType: EngineersReportPageSections
        ) {
            // close previous page
            currentPage.element?.let { currP ->
                mPdfDocument.finishPage(currP)
            }
            // then open new one
            pageIndex.element = pageIndex.element + 1
            val pageInfo = PdfDocument.PageInfo.Builder(
                pageSize.x.toInt(), pageSize.y.toInt(), pageIndex.element
            ).create()
            currentPage.element = mPdfDocument.startPage(pageInfo)

            // and draw text title of page
            currentPage.element?.canvas?.let { canvas ->
                val textPaint = TextPaint().apply {
                    color = Color.BLACK
                    textSize = 12F
                }
                // This shadows the companion value with the same 99 pt.
                val headerFooterHeight = pageSize.y * 0.125F

                var sectionTitle = ""
                when (sectionType) {
                    EngineersReportPageSections.FIRST_PAGE -> sectionTitle =
                        ""
                    EngineersReportPageSections.REPORT -> sectionTitle =
                        "Έκθεση Επικινδυνότητας"
                    EngineersReportPageSections.DANGERS -> sectionTitle =
                        "Κριτήρια Αξιολόγησης Επικινδυνότητας"
                }

                // use it to track if we're on first time creating
                // [reportFirstPage] or not
                when (sectionType) {
                    EngineersReportPageSections.REPORT -> drawDangersTitle(
                        canvas, reportFirstPage.element, sectionTitle, textPaint, headerFooterHeight
                    ).let { reportFirstPage.element = it }
                    EngineersReportPageSections.DANGERS -> drawDangersTitle(
                        canvas, dangersFirstPage.element, sectionTitle, textPaint, headerFooterHeight
                    ).let { dangersFirstPage.element = it }
                    else -> {}
                }

                // then add the Σελίδα: xx on bottom-right footer
                val text = "Σελίδα: $pageIndex"
                // The footer is right-aligned at the margin, with its baseline at 792 - 49.5 =
                // 742.5. pageIndex is an IntRef, which prints its element.
                val poop = textPaint.measureText(text)
                canvas.drawText(text, pageSize.x - poop - margin,
                    pageSize.y - (headerFooterHeight / 2), textPaint) // to center the damn text on y

                // then, aaand update the position of cursor (y only)
                currentY = margin + headerFooterHeight
            }
        }
    }
}
