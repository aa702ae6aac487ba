package com.garsatix.assesstool

import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Typeface
import android.graphics.pdf.PdfDocument
import android.text.StaticLayout
import android.text.TextPaint
import com.garsatix.assesstool.data.ReportDataFull
import java.io.File
import java.io.IOException
import kotlin.jvm.internal.Ref

class PDFExporter {
    companion object {
        /**
         * 612 by 792 points is US Letter at 72 points per inch.
         */
        private val pageSize = PointF(612f, 792f)
        private val margin = 25f
        private val cellPadding = 5f

        private var currentY = 0f

        private fun generateUserPDFAddLine(
            centerCells: ArrayList<Int>,
            currentCell: Ref.IntRef,
            boldCells: ArrayList<Int>,
            currentY: Ref.FloatRef,
            currentPage: Ref.ObjectRef<PdfDocument.Page>,
            noCells: List<Int>,
            pdfDocument: PdfDocument,
            pageIndex: Ref.IntRef,
            line: List<String>,
            widths: List<Int>
        ) {
            val textPaint = TextPaint().apply {
                isAntiAlias = true
                color = Color.BLACK
                textSize = 12f
                typeface = Typeface.create(Typeface.MONOSPACE, Typeface.NORMAL)
            }
            // Column widths are percentages of this width. 612 - 2 * 25 gives 562, so a 25% column
            // is 140.5 points wide.
            val tableWidth = pageSize.x - margin * 2

            var currentX = margin
            var maxHeight = 0
            // measure the tallest cell of the row first
            line.forEachIndexed { index, column ->
                val cellWidth = tableWidth / 100 * widths[index].toFloat()
                // Cell numbers here are currentCell plus the column index. The drawing loop below
                // reaches the same numbers by incrementing currentCell per cell.
                if(centerCells.contains(currentCell.element+index)){
                    textPaint.textAlign = Paint.Align.CENTER
                }else{
                    textPaint.textAlign = Paint.Align.LEFT
                }
                if(boldCells.contains(currentCell.element+index))
                    textPaint.isFakeBoldText = true
                else
                    textPaint.isFakeBoldText = false
                // The layout is measured with the same alignment and boldness as when drawn, so
                // the measured height matches the drawn one.
                val staticLayout =
                    StaticLayout.Builder.obtain(
                        column,
                        0,
                        column.length,
                        textPaint,
                        cellWidth.toInt() - cellPadding.toInt() * 2
                    )
                        .build()

                val cellHeight = staticLayout.height
                maxHeight = maxOf(maxHeight, cellHeight)
            }
            // The whole row moves to a new page if its bottom would pass 792 - 25 = 767. Rows are
            // never split.
            if (currentY.element + maxHeight + cellPadding * 2 > pageSize.y - margin) {
                generateUserPDFCreatePage(
                    currentPage,
                    pdfDocument,
                    pageIndex,
                    currentY
                )
            }

            line.forEachIndexed { index, column ->
                val cellWidth = tableWidth / 100 * widths[index].toFloat()
                if(centerCells.contains(currentCell.element))
                    textPaint.textAlign = Paint.Align.CENTER
                else
                    textPaint.textAlign = Paint.Align.LEFT
                if(boldCells.contains(currentCell.element))
                    textPaint.isFakeBoldText = true
                else
                    textPaint.isFakeBoldText = false
                val staticLayout =
                    StaticLayout.Builder.obtain(
                        column,
                        0,
                        column.length,
                        textPaint,
                        cellWidth.toInt() - cellPadding.toInt() * 2
                    )
                        .build()

                // Save and restore keep each cell's translate from adding to the next cell's.
                currentPage.element?.canvas?.save()
                if(centerCells.contains(currentCell.element)) {
                    currentPage.element?.canvas?.translate(
                        currentX + cellPadding + (cellWidth).toInt()/2,
                        currentY.element + cellPadding
                    )
                }else
                    currentPage.element?.canvas?.translate(
                        currentX + cellPadding,
                        currentY.element + cellPadding
                    )
                staticLayout.draw(currentPage.element?.canvas)
                currentPage.element?.canvas?.restore()
                if (!noCells.contains(currentCell.element)) {
                    // Borders use the row's tallest height, so every cell in the row gets a frame
                    // of equal height.
                    currentPage.element?.canvas?.drawRect(
                        currentX,
                        currentY.element,
                        currentX + cellWidth,
                        currentY.element + maxHeight + cellPadding * 2,
                        Paint()
                            .apply {
                                style = Paint.Style.STROKE
                                color = Color.BLACK
                                strokeWidth = 1f
                            }
                    )
                }
                currentCell.element++
                currentX += cellWidth
            }
            // The row advances by its tallest cell plus top and bottom padding.
            currentY.element += maxHeight + cellPadding * 2
        }

        fun generateImagePDF(
            filePath: String,
            reportDataFull: ReportDataFull
        ): File? {
            // Any missing section gives no file at all.
            if(reportDataFull.customerData == null || reportDataFull.locationData == null || reportDataFull.actionsData == null)
                return null
            val customer = reportDataFull.customerData!!
            val location = reportDataFull.locationData!!
            val actions = reportDataFull.actionsData!!

            var lines = arrayListOf(
                listOf("Παράρτημα εικόνων εντύπου μέτρων πυρασφάλειας"),
                listOf("Στοιχεία ιδιοκτήτη"),
                listOf("Ονοματεπώνυμο", customer.customersFirstName.toString()+" "+customer.customersLastName.toString(), "Πατρώνυμο", customer.customersFatherName.toString()),
                listOf("Διεύθυνση κατοικίας\n(οδός, αριθμός, ΤΚ)", customer.customersAddress.toString()),
                listOf("Α.Φ.Μ", customer.customersAfm.toString(), "ΔΟΥ", customer.customersDoy.toString()),
                listOf("Στοιχεία ακινήτου"),
                listOf("Νομός", location.buildingsCounty.toString()),
                listOf("Δήμος", location.buildingsMunicipality.toString()),
                listOf("Ταχυδρομική\nδιεύθυνση (οδός,\nαριθμός, ΤΚ)", location.buildingsAddress.toString()),
                listOf("\nΕικόνες:")
            )

            // Each inner list holds one percentage per cell of the row at the same index in lines.
            // The two lists must stay parallel.
            var columnWidths= arrayListOf(
                listOf(100),
                listOf(100),
                listOf(25, 30, 15, 30),
                listOf(25, 75),
                listOf(25, 30, 7, 38),
                listOf(100),
                listOf(25, 75),
                listOf(25, 75),
                listOf(25, 75),
                listOf(100)
            )
            // Indices are cell numbers counted across all rows in order. The fixed rows hold cells
            // 0 to 19, with 1 and 12 as section headers and 19 as the images label.
            val boldCells = arrayListOf(1, 12)
            val centerCells = arrayListOf(0, 1, 12, 19)
            val noCells = arrayListOf(0, 19)
            val imageCells = arrayListOf(24)
            actions.actions.forEachIndexed { index0, action ->
                if(action.imageURI.length < 1){
                    return@forEachIndexed
                }
                lines.add(
                    listOf(
                        action.actionTitle.toString(),
                        "Παρατήρηση:",
                        action.description.toString()
                    )
                )
                columnWidths.add(listOf(40, 15, 45))
                lines.add(
                    listOf("\nΕικόνα:", action.imageURI.toString())
                )
                columnWidths.add(listOf(35, 30))
                // each action adds five cells; the image label cell has no border
                imageCells.add(index0*5+24)
                noCells.add(index0*5+23)
            }

            val pdfDocument = PdfDocument()
            val pageIndex = Ref.IntRef()
            val currentPage = Ref.ObjectRef<PdfDocument.Page?>()
            val currentY = Ref.FloatRef()
            currentY.element = margin

            val currentCell = Ref.IntRef()
            lines.forEachIndexed { index, line ->
                if (currentPage.element == null) {
                    generateImagePDFCreatePage(
                        currentPage,
                        pdfDocument,
                        pageIndex,
                        currentY
                    )
                }
                generateImagePDFAddLine(imageCells, currentCell, centerCells,
                    boldCells, currentY, currentPage, noCells, pdfDocument, pageIndex, line, columnWidths[index])
            }

            // The open page must be finished before writeTo.
            pdfDocument.finishPage(currentPage.element)

            val file = File(filePath)
            try {
                file.outputStream().use { outputStream ->
                    pdfDocument.writeTo(outputStream)
                }
            } catch (e: IOException) {
                e.printStackTrace()
                return null
            }
            pdfDocument.close()
            return file
        }
        private fun generateImagePDFCreatePage(
            currentPage: Ref.ObjectRef<PdfDocument.Page?>,
            pdfDocument: PdfDocument,
            pageIndex: Ref.IntRef,
            currentY: Ref.FloatRef
        ) {
            // PdfDocument allows only one open page, so the previous page is finished first.
            if (currentPage.element != null) {
                pdfDocument.finishPage(currentPage.element)
            }
            currentPage.element = pdfDocument.startPage(
                PdfDocument.PageInfo.Builder(pageSize.x.toInt(), pageSize.y.toInt(), pageIndex.element).create()
            )
            // Each new page starts writing at the top margin.
            currentY.element = margin
        }
    }
}
