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
import com.garsatix.assesstool.converters.convertDangerDataToEntity
import com.garsatix.assesstool.data.ReportDataFull
import com.garsatix.assesstool.utils.Utils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.jvm.internal.Ref

// This excerpt is one section of the PDFExporter class. It holds the line-drawing
// helper for image reports and the danger-report generator, which builds and writes
// a PDF from the danger and engineers' report data.
// Members used here but declared elsewhere in the class:
//   private val margin: Float
//   private val cellPadding: Float
//   private fun generateImagePDFCreatePage(currentPage: Ref.ObjectRef<PdfDocument.Page>, pdfDocument: PdfDocument, pageIndex: Ref.IntRef, currentY: Ref.FloatRef)
//   private fun generateDangersPDFAddDangerStatus(currentPage: Ref.ObjectRef<PdfDocument.Page>, dangerLevel: Int)
//   generateDangersPDFCreatePage
//   generateDangersPDFAddBuildingsInfoTable
//   generateDangersPDFAddDangerTable
//   generateDangersPDFAddLine
class PDFExporter {
    companion object {
        /**
         * 612 by 792 points is a US Letter page at 72 points per inch.
         */
        private val pageSize = PointF(612.0f, 792.0f)

        private fun generateImagePDFAddLine(
            line: List<String>,
            columnWidths: List<Int>,
            currentY: Ref.FloatRef,
            currentPage: Ref.ObjectRef<PdfDocument.Page>,
            pdfDocument: PdfDocument,
            pageIndex: Ref.IntRef,
            imageColumns: ArrayList<Int>,
            centerAlignColumns: ArrayList<Int>,
            current_cell: Ref.IntRef,
            boldColumns: ArrayList<Int>,
            invisibleBorderColumns: ArrayList<Int>
        ) {
            val cellTextPaint = TextPaint().apply {
                isAntiAlias = true
                color = Color.BLACK
                textSize = 12f
                typeface = Typeface.create(Typeface.MONOSPACE, Typeface.NORMAL)
            }

            // Calculate max height it will take first
            var maxCellHeight = 0
            for ((i, cell) in line.withIndex()) {
                // columnWidths are percentages of the width between the margins. If the margins
                // leave 540 points, an entry of 25 gives a 135-point cell.
                val cellWidth = ((pageSize.x - 2 * margin) / 100 * columnWidths[i])
                // The first pass has not advanced current_cell yet, so it adds i to get this
                // cell's running index. The draw pass below reads current_cell directly because it
                // increments per cell. Both name the same index, and it keeps counting across
                // calls, so the column lists hold running cell indices, not per-row positions.
                if (!imageColumns.contains(current_cell.element + i)) {
                    cellTextPaint.textAlign =
                        if (centerAlignColumns.contains(current_cell.element + i)) {
                            Paint.Align.CENTER
                        } else {
                            Paint.Align.LEFT
                        }
                    cellTextPaint.isFakeBoldText = boldColumns.contains(current_cell.element + i)

                    val sl = StaticLayout.Builder
                        .obtain(
                            cell,
                            0,
                            cell.length,
                            cellTextPaint,
                            cellWidth.toInt() - 2 * cellPadding.toInt()
                        )
                        .build()

                    maxCellHeight = maxOf(maxCellHeight, sl.height)
                } else {
                    // Setup bitmap options
                    val bitmapOptions = BitmapFactory.Options()
                    // This is a full decode, but outWidth and outHeight are still filled in. Each
                    // image is decoded twice: once to measure and once to draw.
                    bitmapOptions.inJustDecodeBounds = false

                    // Get bitmap
                    val bmp = BitmapFactory.decodeFile(Uri.parse(cell).path, bitmapOptions)

                    var required_height = 0.0

                    // A file that fails to decode adds no height and draws nothing, leaving only
                    // the cell border.
                    if (bmp != null) {
                        // Get bitmap width and height
                        val og_width = bitmapOptions.outWidth
                        val og_height = bitmapOptions.outHeight

                        val aspectRatio = (og_height.toFloat() / og_width).toDouble()

                        val boundedWidth = cellWidth
                        // Padding is subtracted here and added back when the row height is
                        // applied, so an image row's box is exactly the scaled image height. For
                        // example, a 1000x500 image in a 135-point cell needs 67.5 points.
                        required_height = (boundedWidth * aspectRatio) - (2 * cellPadding)
                    }

                    maxCellHeight = maxOf(maxCellHeight, required_height.toInt())
                }
            }

            // Check if text will go out of page bounds, and if yes, create a new page
            if (currentY.element + maxCellHeight + (2 * cellPadding) > pageSize.y - margin) {
                // The page break is decided on the whole row before anything is drawn, so a row is
                // never split across pages.
                generateImagePDFCreatePage(
                    currentPage = currentPage,
                    pdfDocument = pdfDocument,
                    pageIndex = pageIndex,
                    currentY = currentY
                )
            }

            var currentX = margin

            for ((i, cell) in line.withIndex()) {
                val cellWidth = ((pageSize.x - (2 * margin)) / 100 * columnWidths[i])
                if (!imageColumns.contains(current_cell.element)) {
                    cellTextPaint.textAlign = if (current_cell.element in centerAlignColumns) {
                        Paint.Align.CENTER
                    } else {
                        Paint.Align.LEFT
                    }
                    cellTextPaint.isFakeBoldText = current_cell.element in boldColumns
                    val sl = StaticLayout.Builder
                        .obtain(
                            cell,
                            0,
                            cell.length,
                            cellTextPaint,
                            cellWidth.toInt() - 2 * cellPadding.toInt()
                        )
                        .build()

                    // Save and restore keep each cell's translate from piling onto the next cell's
                    // origin.
                    currentPage.element?.canvas?.save()

                    if (current_cell.element !in centerAlignColumns) {
                        currentPage.element?.canvas?.translate(
                            currentX + cellPadding,
                            currentY.element + cellPadding
                        )
                    } else {
                        // With CENTER alignment the paint anchors each line's centre on the
                        // origin, so the origin moves toward the cell's middle instead of its left
                        // edge.
                        currentPage.element?.canvas?.translate(
                            currentX + cellPadding + cellWidth.toInt() / 2,
                            currentY.element + cellPadding
                        )
                    }

                    sl.draw(currentPage.element?.canvas)
                    currentPage.element?.canvas?.restore()
                } else {
                    // Setup bitmap options
                    val bitmapOptions = BitmapFactory.Options()
                    bitmapOptions.inJustDecodeBounds = false

                    // Get bitmap
                    val bmp = BitmapFactory.decodeFile(Uri.parse(cell).path, bitmapOptions)

                    if(bmp != null) {
                        // Get bitmap width and height
                        val og_width = bitmapOptions.outWidth
                        val og_height = bitmapOptions.outHeight

                        // Width is fixed already, find target height

                        val aspectRatio = cellWidth / og_width
                        val boundedWidth = cellWidth
                        val boundedHeight = og_height * aspectRatio
                        // The image is stretched to the full cell width and drawn at the cell
                        // corner with no padding, which matches the height measured in the first
                        // pass.
                        val scaledBmp = Bitmap.createScaledBitmap(
                            bmp, boundedWidth.toInt(), boundedHeight.toInt(), false
                        )

                        currentPage.element?.canvas?.save()
                        currentPage.element?.canvas?.translate(currentX, currentY.element)
                        currentPage.element?.canvas?.drawBitmap(
                            scaledBmp, 0f, 0f, cellTextPaint
                        )
                        currentPage.element?.canvas?.restore()
                    }
                }

                if (current_cell.element !in invisibleBorderColumns) {
                    val borderPaint = Paint().apply {
                        style = Paint.Style.STROKE
                        color = Color.BLACK
                        strokeWidth = 1f
                    }

                    // The height uses the tallest cell plus padding, so every border in the row
                    // lines up.
                    currentPage.element?.canvas?.drawRect(
                        currentX,
                        currentY.element,
                        currentX + cellWidth,
                        currentY.element + maxCellHeight + (2 * cellPadding),
                        borderPaint
                    )
                }

                current_cell.element++
                currentX += cellWidth
            }
            // The next row starts below the tallest cell of this one.
            currentY.element += maxCellHeight + (2 * cellPadding)
        }

        fun generateDangersPDF(
            filePath: String,
            reportDataFull: ReportDataFull
        ): File? {
            val dangerData = reportDataFull.dangerData
            val engineersReportData = reportDataFull.engineersReportData
            // Without both danger and engineers' data, no document or file is created.
            if (dangerData == null || engineersReportData == null) {
                return null
            } else {
                var dangerLevel = Utils.getDangerIndex(convertDangerDataToEntity(dangerData))
                // engineersReport must be non-null once engineersReportData exists, or this
                // throws.
                var engineersReport = engineersReportData.engineersReport!!.toString()
                // This stays null when there is no location data and is passed on as is.
                var buildingsInfo = reportDataFull.locationData?.let { Utils.getBuildingsInfo(it) }

                val dangersLine1 = listOf(
                    "Τοπογραφία",
                    "Προσανατολισμός",
                    "Κλίμα",
                    "Ημερήσιος δείκτης πρόβλεψης κινδύνου πυρκαγιάς",
                    "Κλίση",
                    "Δασική καύσιμη",
                    "Κυρίαρχο είδος φυτών"
                )
                // Missing values print as 0. Each value list must keep the same order and length
                // as its label list (7 and 8).
                val dangersLine12 = listOf(
                    dangerData.topography?.toInt() ?: 0,
                    dangerData.orientation?.toInt() ?: 0,
                    dangerData.climate?.toInt() ?: 0,
                    dangerData.riskPredictionIndex?.toInt() ?: 0,
                    dangerData.tilt?.toInt() ?: 0,
                    dangerData.forestFuel?.toInt() ?: 0,
                    dangerData.dominantPlantSpecies?.toInt() ?: 0
                )
                val dangersLine2 = listOf(
                    "Ζώνη βλάστησης",
                    "Πρόσβαση στο ακίνητο",
                    "Ύπαρξη σημείων υδροληψίας πυροσβεστικού οχήματος",
                    "Πυκνότητα δομημένου περιβάλλοντος",
                    "Δίκτυα ηλεκτρισμού και αερίου",
                    "Πυροπληκτότητα Περιοχής",
                    "Επικινδυνότητα βάσει του Π.δ 575/1980",
                    "Έτος Κατασκευής"
                )
                val dangersLine22 = listOf(
                    dangerData.vegetationZone?.toInt() ?: 0,
                    dangerData.propertyAccess?.toInt() ?: 0,
                    dangerData.waterIntakePoints?.toInt() ?: 0,
                    dangerData.buildingsDensity?.toInt() ?: 0,
                    dangerData.electricalGasNetwork?.toInt() ?: 0,
                    dangerData.areasFlammability?.toInt() ?: 0,
                    dangerData.risksLaw?.toInt() ?: 0,
                    dangerData.buildingsConstructionType?.toInt() ?: 0
                )

                // create a new document
                val pdfDocument = PdfDocument()

                // Using intRef so I can pass it by reference to the following functions
                val pageIndex = Ref.IntRef()

                // Same for these, so I easily pass them around these functions.
                val reportFirstPage = Ref.BooleanRef()
                reportFirstPage.element = true
                val dangersFirstPage = Ref.BooleanRef()
                dangersFirstPage.element = true

                // The current page being edited will be here.
                val currentPage = Ref.ObjectRef<PdfDocument.Page>()

                generateDangersPDFCreatePage(
                    currentPage = currentPage,
                    pageIndex = pageIndex,
                    pdfDocument = pdfDocument,
                    reportFirstPage = reportFirstPage,
                    dangersFirstPage = dangersFirstPage,
                    section = EngineersReportPageSections.FIRST_PAGE
                )

                generateDangersPDFAddDangerStatus(currentPage, dangerLevel)

                generateDangersPDFAddBuildingsInfoTable(
                    pdfDocument = pdfDocument,
                    buildingsInfoUntyped = buildingsInfo,
                    currentPage = currentPage,
                    pageIndex = pageIndex,
                    reportFirstPage = reportFirstPage,
                    dangersFirstPage = dangersFirstPage
                )


                // An empty report gets no section and no page of its own.
                if (engineersReport.isNotEmpty()) {
                    generateDangersPDFCreatePage(
                        currentPage = currentPage,
                        pageIndex = pageIndex,
                        pdfDocument = pdfDocument,
                        reportFirstPage = reportFirstPage,
                        dangersFirstPage = dangersFirstPage,
                        section = EngineersReportPageSections.REPORT
                    )

                    generateDangersPDFAddLine(
                        pdfDocument = pdfDocument,
                        line = engineersReport,
                        currentPage = currentPage,
                        pageIndex = pageIndex,
                        columnWidths = listOf(100),
                        reportFirstPage = reportFirstPage,
                        dangersFirstPage = dangersFirstPage
                    )
                }

                generateDangersPDFCreatePage(
                    currentPage = currentPage,
                    pageIndex = pageIndex,
                    pdfDocument = pdfDocument,
                    reportFirstPage = reportFirstPage,
                    dangersFirstPage = dangersFirstPage,
                    section = EngineersReportPageSections.DANGERS
                )

                // Labels and values are joined in the same order, so position n of each 15-item
                // list describes the same item.
                generateDangersPDFAddDangerTable(
                    pdfDocument = pdfDocument,
                    dangersFirstPage = dangersFirstPage,
                    currentPage = currentPage,
                    line1Content = listOf(
                        *(dangersLine1).toTypedArray(),
                        *(dangersLine2).toTypedArray()
                    ),
                    line2Content = listOf(
                        *(dangersLine12).toTypedArray(),
                        *(dangersLine22).toTypedArray()
                    ),
                    pageIndex = pageIndex,
                    reportFirstPage = reportFirstPage,
                )

                // PdfDocument refuses writeTo while a page is still open, so the last page is
                // finished before writing.
                pdfDocument.finishPage(currentPage.element)

                val file = File(filePath)

                try {
                    // The file is created or overwritten at filePath. If writing fails, the caller
                    // gets null instead of the file.
                    FileOutputStream(file).use { outputStream ->
                        pdfDocument.writeTo(outputStream)
                    }
                } catch (ex: IOException) {
                    ex.printStackTrace()
                    return null
                }

                // This frees the document's resources once its bytes are in the file.
                pdfDocument.close()

                return file
            }
        }
    }

}
