package com.garsatix.assesstool

import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Typeface
import android.graphics.pdf.PdfDocument
import android.os.Environment
import android.text.StaticLayout
import android.text.TextPaint
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.jvm.internal.Ref
import kotlin.math.max

class PDFExporter {

    companion object {
        private val pageSize = PointF(612f, 792f) // 8.5x11in @ 72dpi
        private val margin: Float
        private val cellPadding: Float

        fun generateUserPDF(filePath: String, formData: FormData): File? {
            // A PDF is only produced for a locked, finished form with customer, danger and
            // location data; otherwise null is returned and no file is written.
            if (!formData.locked) return null
            if (!formData.finished) return null
            if (formData.customer == null) return null
            if (formData.dangerData == null) return null
            if (formData.locationData == null) return null

            val customer = formData.customer!!
            val location = formData.locationData!!
            val danger = formData.dangerData!!

            // Each inner list is one table row. In the risk-category row, danger.index picks one
            // of its five cells to get the extra "ΝΑΙ" mark: 1 to 4 mark a category, 0 marks the
            // label cell, and any other value throws.
            val lines = arrayListOf(
                listOf("ΕΝΤΥΠΟ ΕΛΕΓΧΟΥ ΕΦΑΡΜΟΓΗΣ ΤΩΝ ΑΠΑΙΤΟΥΜΕΝΩΝ ΜΕΤΡΩΝ ΠΥΡΑΣΦΑΛΕΙΑΣ"),
                listOf("Στοιχεία ιδιοκτήτη"),
                listOf("Ονοματεπώνυμο", customer.name + " " + customer.lastname, "Πατρώνυμο", customer.fathername),
                listOf("Διεύθυνση κατοικίας\n(οδός, αριθμός, ΤΚ)", customer.address),
                listOf("Α.Φ.Μ", customer.afm, "ΔΟΥ", customer.doy),
                listOf("Στοιχεία ακινήτου"),
                listOf("Νομός", location.nomos),
                listOf("Δήμος", location.dimos),
                listOf("Ταχυδρομική\nδιεύθυνση (οδός,\nαριθμός, ΤΚ)", location.street_address),
                listOf("Έτος αρχικής\nκατασκευής κτιρίου", location.age_2),
                listOf("Μεταγενέστερες διοικητικές πράξεις", ""),
                listOf("Κατηγορία\nεπικινδυνότητας", "Χαμηλή", "Μεσαία", "Υψηλή", "Ιδιαίτερα υψηλή").toMutableList().apply {this[danger.index] = this[danger.index] + "\n⎯⎯⎯⎯⎯⎯⎯  \nΝΑΙ"},
                listOf("\nΕΦΑΡΜΟΓΗ ΜΕΤΡΩΝ ΠΥΡΑΣΦΑΛΕΙΑΣ"),
                listOf("Μέτρα:", "ΝΑΙ", "ΟΧΙ", "ΠΑΡΑΤΗΡΗΣΕΙΣ"),
            )

            // Widths are percentages of the content width, one list per row in the same order as
            // lines, with one entry per cell; each list sums to 100.
            val columnWidths = arrayListOf(
                listOf(100),
                listOf(100),
                listOf(25, 30, 15, 30),
                listOf(25, 75),
                listOf(25, 30, 7, 38),
                listOf(100),
                listOf(25, 75),
                listOf(25, 75),
                listOf(25, 75),
                listOf(25, 75),
                listOf(25, 75),
                listOf(25, 18, 19, 19, 19),
                listOf(100),
                listOf(36, 7, 7, 50)
            )

            // Cell numbers run across the whole table, not per row. The fixed rows hold cells 0 to
            // 32, so the first measure row starts at cell 33.
            val boldCells = arrayListOf(1, 12, 28, 29, 30, 31, 32)
            val centerCells = arrayListOf(0, 1, 12, 24, 25, 26, 27, 28, 30, 31, 32)
            // Cell 125 is the closing row only when there are 23 measures (33 + 4 * 23); a
            // different count shifts it.
            val noCells = listOf(0,125) // don't draw borders for these cells

            // One row per fire safety measure
            FormData.energeies.forEachIndexed { index, energy ->
                if (formData.energeies_check[index]) {
                    lines.add(listOf(energy, "X ", "", formData.paratiriseis[index]))
                } else {
                    lines.add(listOf(energy, "", "X ", formData.paratiriseis[index]))
                }
                columnWidths.add(listOf(36, 7, 7, 50))

                // Measure row i holds cells 33+4i to 36+4i, and its ΝΑΙ and ΟΧΙ columns are 34+4i
                // and 35+4i. For the first row these are 34 and 35.
                boldCells.add(index * 4 + 34)
                centerCells.add(index * 4 + 34)

                boldCells.add(index * 4 + 35)
                centerCells.add(index * 4 + 35)
            }

            lines.add(listOf("\n\n Η Τριμελής Επιτροπή"))
            columnWidths.add(listOf(100))
            boldCells.add(125)

            val pdfDocument = PdfDocument()
            val pageIndex = Ref.IntRef()
            val currentPage = Ref.ObjectRef<PdfDocument.Page?>()
            val currentY = Ref.FloatRef()
            currentY.element = margin
            val currentCell = Ref.IntRef()

            // Pages are created only on demand, so rows keep flowing onto the current page until
            // one no longer fits.
            for ((index, line) in lines.withIndex()) {
                if (currentPage.element == null) {
                    generateUserPDFCreatePage(currentPage, pdfDocument, pageIndex, currentY)
                }
                generateUserPDFAddLine(
                        centerCells,
                        currentCell,
                        boldCells,
                        currentY,
                        currentPage,
                        noCells,
                        pdfDocument,
                        pageIndex,
                        line,
                        columnWidths[index]
                )
            }

            // The open page must be finished before writeTo, or the document cannot be written.
            pdfDocument.finishPage(currentPage.element)
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
            val outputFile = File(filePath)

            try {
                FileOutputStream(outputFile).use { outputStream ->
                    pdfDocument.writeTo(outputStream)
                }
            } catch (exception: IOException) {
                exception.printStackTrace()
                pdfDocument.close()
                return null
            }

            return outputFile
        }

        private fun generateClientPDFAddLine(
                centerCells: ArrayList<Int>,
                currentCell: Ref.IntRef,
                boldCells: ArrayList<Int>,
                currentY: Ref.FloatRef,
                currentPage: Ref.ObjectRef<PdfDocument.Page?>,
                noCells: List<Int>,
                pdfDocument: PdfDocument,
                pageIndex: Ref.IntRef,
                cells: List<String>,
                cellWidPcts: List<Int>
        ) {
            val contentWidth = pageSize.x - margin * 2

            val textPaint = TextPaint().apply {
                isAntiAlias = true
                color = Color.BLACK
                textSize = 12f
                typeface = Typeface.create(Typeface.MONOSPACE, Typeface.NORMAL)
            }
            val rectanglePaint = Paint().apply {
                style = Paint.Style.STROKE
                color = Color.BLACK
                strokeWidth = 1f
            }

            var currentX = margin

            // measure the tallest cell of the row and start a new page if it doesn't fit
            var layoutHeight = 0
            // This first pass only measures. Every cell in the row takes the tallest cell's
            // height, so the borders line up.
            cells.forEachIndexed { index, cellText ->
                var cellWidth = (contentWidth / 100) * cellWidPcts[index]

                if(centerCells.contains(currentCell.element + index))
                    textPaint.textAlign = Paint.Align.CENTER
                else
                    textPaint.textAlign = Paint.Align.LEFT

                if(boldCells.contains(currentCell.element + index))
                    textPaint.isFakeBoldText = true
                else
                    textPaint.isFakeBoldText = false

                val cellLayout = StaticLayout.Builder.obtain(
                    cellText,
                    0,
                    cellText.length,
                    textPaint,
                    cellWidth.toInt() - cellPadding.toInt() * 2
                )
                    .build()
                val cellHeight = cellLayout.height
                layoutHeight = max(layoutHeight,cellHeight)
            }

            // The row needs its text plus padding above and below. A row taller than a whole page
            // still overflows a fresh page.
            if (currentY.element + layoutHeight + (2 * cellPadding) > (pageSize.y - margin)) {
                generateClientPDFCreatePage(currentPage, pdfDocument, pageIndex, currentY)
            }

            cells.forEachIndexed { index, cellText ->
                var cellWidth = (contentWidth / 100) * cellWidPcts[index]

                if(centerCells.contains(currentCell.element))
                    textPaint.textAlign = Paint.Align.CENTER
                else
                    textPaint.textAlign = Paint.Align.LEFT

                if(boldCells.contains(currentCell.element))
                    textPaint.isFakeBoldText = true
                else
                    textPaint.isFakeBoldText = false

                val cellLayout = StaticLayout.Builder.obtain(
                    cellText,
                    0,
                    cellText.length,
                    textPaint,
                    cellWidth.toInt() - cellPadding.toInt() * 2
                )
                    .build()

                // draw this cell
                currentPage.element?.canvas?.save()

                if (centerCells.contains(currentCell.element)){
                    // With the paint centre-aligned, each line is drawn around the layout's left
                    // edge, so the origin moves to the middle of the cell.
                    currentPage.element?.canvas?.translate(currentX + cellPadding + (cellWidth.toInt()/2), currentY.element + cellPadding)
                }
                else{
                    currentPage.element?.canvas?.translate(currentX + cellPadding, currentY.element + cellPadding)
                }

                cellLayout.draw(currentPage.element?.canvas)
                currentPage.element?.canvas?.restore()

                // cells listed in noCells don't get a border
                if (!noCells.contains(currentCell.element))
                    // The border uses the shared row height, not this cell's own text height.
                    currentPage.element?.canvas?.drawRect(
                            currentX,
                            currentY.element,
                            currentX + cellWidth,
                            currentY.element + layoutHeight + (2 * cellPadding),
                            rectanglePaint
                    )

                // The running cell number must advance once per cell, so that the bold, centre and
                // noCells lookups stay aligned.
                currentCell.element = currentCell.element + 1
                currentX += cellWidth
            }

            currentY.element = currentY.element + layoutHeight + (2 * cellPadding)
        }

        private fun generateUserPDFCreatePage(
                currentPage: Ref.ObjectRef<PdfDocument.Page?>,
                pdfDocument: PdfDocument,
                pageIndex: Ref.IntRef,
                currentY: Ref.FloatRef
        ) {
            // PdfDocument allows one open page at a time, so the previous page is finished before
            // a new one starts.
            if (currentPage.element != null) {
                pdfDocument.finishPage(currentPage.element)
            }

            currentPage.element =
                    pdfDocument.startPage(
                            PdfDocument.PageInfo.Builder(
                                            pageSize.x.toInt(),
                                            pageSize.y.toInt(),
                                            pageIndex.element
                                    )
                                    .create()
                    )
            // A new page starts writing at the top margin.
            currentY.element = margin
        }
    }
}
