package com.garsatix.assesstool

import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Typeface
import android.graphics.pdf.PdfDocument
import android.text.StaticLayout
import android.text.TextPaint
import com.garsatix.assesstool.converters.convertDangerDataToEntity
import com.garsatix.assesstool.data.ActionItemData
import com.garsatix.assesstool.data.CustomerData
import com.garsatix.assesstool.data.DangerData
import com.garsatix.assesstool.data.LocationData
import com.garsatix.assesstool.data.ReportDataFull
import com.garsatix.assesstool.utils.Utils
import java.io.File
import java.io.IOException
import kotlin.jvm.internal.Ref

/**
 * Renders the assessment report as a table-based PDF. Page size and layout state are held in the
 * companion object.
 */
class PDFExporter {
    companion object {
        private val margin: Float
        private var currentY: Float
        private val cellPadding: Float
        /**
         * US Letter in PDF points (612 × 792 at 72 points per inch).
         */
        private val pageSize = PointF(612f, 792f)

        /**
         * Draws one table row, breaking to a new page first if the row would not fit. Cell styles
         * are looked up by a running cell index shared across the whole document, so the bold,
         * centre and border lists hold document-wide indices.
         */
        private fun generateClientPDFAddLine(
            centerCells: ArrayList<Int>,
            currentCell: Ref.IntRef,
            boldCells: ArrayList<Int>,
            currentY: Ref.FloatRef,
            currentPage: Ref.ObjectRef<PdfDocument.Page?>,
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

            var currentX = margin
            var maxHeight = 0

            for ((i, text) in line.withIndex()) {
                // Widths are percentages of the space between the margins. For example, 25 gives a
                // quarter of (612 − 2·margin).
                val cellWidth = (pageSize.x - margin * 2) / 100 * widths[i]

                textPaint.textAlign = if (i+currentCell.element in centerCells) Paint.Align.CENTER else Paint.Align.LEFT
                textPaint.isFakeBoldText = i+currentCell.element in boldCells

                // The wrap width leaves padding on both sides so text stays inside the border.
                val staticLayout = StaticLayout.Builder.obtain(text, 0, text.length, textPaint, cellWidth.toInt() - cellPadding.toInt() * 2)
                    .build()

                // The row takes the height of its tallest cell so every border in the row lines
                // up.
                maxHeight = maxOf(maxHeight, staticLayout.height)
            }

            // Check if a new page is required
            if (currentY.element + maxHeight + cellPadding * 2 > pageSize.y - margin) {
                generateClientPDFCreatePage(currentPage, pdfDocument, pageIndex, currentY)
            }

            // Now, draw on the canvas
            for ((i, text) in line.withIndex()) {
                val cellWidth = (pageSize.x - margin * 2) / 100 * widths[i]

                textPaint.textAlign = if (currentCell.element in centerCells) Paint.Align.CENTER else Paint.Align.LEFT
                textPaint.isFakeBoldText = currentCell.element in boldCells

                val staticLayout = StaticLayout.Builder.obtain(text, 0, text.length, textPaint, cellWidth.toInt() - cellPadding.toInt() * 2)
                    .build()

                // Draw the text
                currentPage.element?.canvas?.save()
                if (currentCell.element in centerCells) {
                    // Centred text is laid out around x = 0, so the origin is moved towards the
                    // cell's midpoint.
                    currentPage.element?.canvas?.translate(currentX + cellPadding + cellWidth.toInt() / 2, currentY.element + cellPadding)
                } else {
                    currentPage.element?.canvas?.translate(currentX + cellPadding, currentY.element + cellPadding)
                }
                staticLayout.draw(currentPage.element?.canvas)
                currentPage.element?.canvas?.restore()

                // Draw the cell border
                if (currentCell.element !in noCells) {
                    currentPage.element?.canvas?.drawRect(currentX, currentY.element, currentX + cellWidth, currentY.element + maxHeight + cellPadding * 2,
                        Paint().apply {
                            style = Paint.Style.STROKE
                            color = Color.BLACK
                            strokeWidth = 1f
                        }
                    )
                }

                // Advances the document-wide cell index that the style lists refer to.
                currentCell.element += 1
                currentX += cellWidth
            }
            // The next row starts below this row's tallest cell plus top and bottom padding.
            currentY.element += maxHeight + cellPadding * 2
        }

        /**
         * Returns null when customer, location or danger data is missing, or when writing the file
         * fails.
         */
        fun generateUserPDF(filePath: String, reportDataFull: ReportDataFull): File? {
            if (reportDataFull.customerData == null || reportDataFull.locationData == null || reportDataFull.dangerData == null) return null
            val customerData: CustomerData? = reportDataFull.customerData
            val locationData: LocationData? = reportDataFull.locationData
            val dangerData: DangerData? = reportDataFull.dangerData

            val lines = arrayListOf<List<String>>()
            // Each entry pairs with the same index in lines, has one width per cell and sums to
            // 100.
            val widths = arrayListOf<List<Int>>()
            val boldCells = arrayListOf<Int>()
            val centerCells = arrayListOf<Int>()
            // Index 125 is the signature cell only when there are exactly 23 actions (33 + 4·23).
            val noCells = listOf(0, 125)

            lines.add(listOf("ΕΝΤΥΠΟ ΕΛΕΓΧΟΥ ΕΦΑΡΜΟΓΗΣ ΤΩΝ ΑΠΑΙΤΟΥΜΕΝΩΝ ΜΕΤΡΩΝ ΠΥΡΑΣΦΑΛΕΙΑΣ"))
            widths.add(listOf(100))
            centerCells.add(0)

            // CUSTOMER
            lines.add(listOf("Στοιχεία ιδιοκτήτη"))
            widths.add(listOf(100))
            boldCells.add(1)
            centerCells.add(1)

            lines.add(listOf("Ονοματεπώνυμο", "${customerData?.customersFirstName} ${customerData?.customersLastName}", "Πατρώνυμο", customerData?.customersFatherName.toString()))
            widths.add(listOf(25, 30, 15, 30))

            lines.add(listOf("Διεύθυνση κατοικίας\n(οδός, αριθμός, ΤΚ)", customerData?.customersAddress.toString()))
            widths.add(listOf(25, 75))

            lines.add(listOf("Α.Φ.Μ", customerData?.customersAfm.toString(), "ΔΟΥ", customerData?.customersDoy.toString()))
            widths.add(listOf(25, 30, 7, 38))

            // Building
            lines.add(listOf("Στοιχεία ακινήτου"))
            widths.add(listOf(100))
            boldCells.add(12)
            centerCells.add(12)

            lines.add(listOf("Νομός", locationData?.buildingsCounty.toString()))
            widths.add(listOf(25, 75))

            lines.add(listOf("Δήμος", locationData?.buildingsMunicipality.toString()))
            widths.add(listOf(25, 75))

            lines.add(listOf("Ταχυδρομική\nδιεύθυνση (οδός,\nαριθμός, ΤΚ)", locationData?.buildingsAddress.toString()))
            widths.add(listOf(25, 75))

            lines.add(listOf("Έτος αρχικής\nκατασκευής κτιρίου", locationData?.buildingsYearConstruction.toString()))
            widths.add(listOf(25, 75))

            lines.add(listOf("Μεταγενέστερες διοικητικές πράξεις", ""))
            widths.add(listOf(25, 75))

            val buildingUseIndex = arrayOf("Κατηγορία\nεπικινδυνότητας", "Χαμηλή", "Μεσαία", "Υψηλή", "Ιδιαίτερα υψηλή")
            // The danger index must be 0–4. Entry 0 is the row label, so the mark lands on one of
            // the four levels.
            buildingUseIndex[Utils.getDangerIndex(convertDangerDataToEntity(dangerData!!))] += "\n⎯⎯⎯⎯⎯⎯⎯  \nΝΑΙ"
            lines.add(buildingUseIndex.asList())
            widths.add(listOf(25, 18, 19, 19, 19))
            // Cells 24–27 are the four level columns; cell 23 is the label.
            centerCells.add(24)
            centerCells.add(25)
            centerCells.add(26)
            centerCells.add(27)

            // Management:
            lines.add(listOf("\nΕΦΑΡΜΟΓΗ ΜΕΤΡΩΝ ΠΥΡΑΣΦΑΛΕΙΑΣ"))
            widths.add(listOf(100))
            boldCells.add(28)
            centerCells.add(28)

            lines.add(listOf("Μέτρα:", "ΝΑΙ", "ΟΧΙ", "ΠΑΡΑΤΗΡΗΣΕΙΣ"))
            widths.add(listOf(36, 7, 7, 50))
            boldCells.add(29)
            boldCells.add(30)
            boldCells.add(31)
            boldCells.add(32)
            centerCells.add(30)
            centerCells.add(31)
            centerCells.add(32)

            // Tables
            val actionsData = reportDataFull.actionsData
            // Action row i occupies cells 33+4i to 36+4i. The ΝΑΙ and ΟΧΙ columns are 34+4i and
            // 35+4i.
            actionsData?.actions?.forEachIndexed { i: Int, actionItem: ActionItemData ->
                if (actionItem.isChecked) {
                    // The X goes in the ΝΑΙ column when checked, otherwise in ΟΧΙ.
                    lines.add(listOf(actionItem.actionTitle, "X ", "", actionItem.description))
                } else {
                    lines.add(listOf(actionItem.actionTitle, "", "X ", actionItem.description))
                }
                widths.add(listOf(36, 7, 7, 50))
                boldCells.add(28+i*4+6)
                centerCells.add(28+i*4+6)
                boldCells.add(28+i*4+7)
                centerCells.add(28+i*4+7)
            }

            // Signature
            lines.add(listOf("\n\n Η Τριμελής Επιτροπή"))
            widths.add(listOf(100))
            boldCells.add(125)



            // ----------------------- PDF Creation -----------------------
            val pdfDocument = PdfDocument()
            val pageIndex = Ref.IntRef()
            val currentPage = Ref.ObjectRef<PdfDocument.Page?>()
            val currentY = Ref.FloatRef()
            currentY.element = margin
            val currentCell = Ref.IntRef()

            for ((i, line: List<String>) in lines.withIndex()) {
                // Used just to create the first page:
                if (currentPage.element == null) {
                    generateUserPDFCreatePage(currentPage, pdfDocument, pageIndex, currentY)
                }

                generateUserPDFAddLine(centerCells, currentCell, boldCells, currentY, currentPage, noCells, pdfDocument, pageIndex, line, widths[i])
            }

            // Finish the last page and write the document to a file
            pdfDocument.finishPage(currentPage.element)
            val outputFile = File(filePath)
            try {
                outputFile.outputStream().use {
                    pdfDocument.writeTo(it)
                }
            } catch (e: IOException) {
                e.printStackTrace()
                return null
            }
            pdfDocument.close()
            return outputFile
        }

        private fun generateUserPDFCreatePage(
            currentPage: Ref.ObjectRef<PdfDocument.Page?>,
            pdfDocument: PdfDocument,
            pageIndex: Ref.IntRef,
            currentY: Ref.FloatRef
        ) {
            // PdfDocument allows only one open page, so the previous page is finished first.
            if (currentPage.element != null) pdfDocument.finishPage(currentPage.element)
            currentPage.element = pdfDocument.startPage(
                PdfDocument.PageInfo.Builder(pageSize.x.toInt(), pageSize.y.toInt(), pageIndex.element).create()
            )
            // Each new page starts drawing at the top margin.
            currentY.element = margin
        }
    }
}
