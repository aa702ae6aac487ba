/*
 * Turns a fire-safety assessment, taken from either a FormData or a ReportDataFull, into PDF files
 * drawn with Android's PdfDocument and StaticLayout. Each public generator returns the written
 * File, or null when its guard checks fail or writing throws an IOException. Form-style documents
 * build parallel lists: rows, column-width percentages, and running cell indices for bold,
 * centred, borderless and image cells. A row helper then measures the tallest cell, starts a page
 * if needed, and draws. Section-style reports open numbered pages with a once-per-section title
 * and a footer. They move the shared companion cursor currentY through status text, wrapped notes
 * and paging two-column tables.
 */
package com.garsatix.assesstool

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Typeface
import android.graphics.pdf.PdfDocument
import android.net.Uri
import android.os.Environment
import android.text.StaticLayout
import android.text.TextPaint
import com.garsatix.assesstool.converters.convertDangerDataToEntity
import com.garsatix.assesstool.data.ActionItemData
import com.garsatix.assesstool.data.CustomerData
import com.garsatix.assesstool.data.DangerData
import com.garsatix.assesstool.data.LocationData
import com.garsatix.assesstool.data.ReportDataFull
import com.garsatix.assesstool.utils.ApplicationAssess
import com.garsatix.assesstool.utils.Utils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlin.math.min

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
 *
 * Renders the assessment report as a table-based PDF. Page size and layout state are held in the
 * companion object.
 */
class PDFExporter {

    /**
     * Companion object containing shared PDF layout configuration.
     *
     * Defines page size, margins and layout positioning.
     */
    companion object {
        /**
         * Vertical cursor shared by the section-style helpers. createPage sets it just below the
         * header band, and addDangerStatus, addBuildingsInfoTable and addLine then advance it in
         * call order. It is a companion field, so its value carries over from one call to the next
         * until a page opener resets it. The form-style generators shadow it with a local
         * Ref.FloatRef of the same name, and the two-column tables keep their own local y.
         */
        private var currentY  = 0F
        /**
         * x is the width and y the height. PageInfo.Builder receives them truncated to Int, so
         * every page is 612 × 792.
         */
        private val pageSize = PointF(612f, 792f) // US Letter dimensions in points

        /**
         * Margin in points on every side. The content width that all column percentages are taken
         * of is 612 − 2 × 20 = 572, so 1% is 5.72 points.
         */
        private val margin = 20.0F
        /**
         * Inner padding of the form-style cells. Each cell's text is laid out 2 × 3 = 6 points
         * narrower than the cell, and each row is 6 points taller than its tallest text. The
         * section tables declare their own local 8-point padding instead.
         */
        private val cellPadding = 3f
        /**
         * Band kept free at the top for the section title and at the bottom for the page number.
         * The section helpers start content at margin + this value and break a row when its bottom
         * would pass pageSize.y − this value − margin, so content runs from 119 to 673 points.
         */
        private var headerFooterHeight = pageSize.y * 0.125f //height of header/footer

        /**
         * Converts centimetres to PDF points at 72 points per inch over 2.54 cm per inch. For
         * example, 2 cm gives 56.693 points.
         */
        fun cmToPoints(cmValue: Float): Float = cmValue * 28.3465F

        //generate a client pdf
        fun generateClientPDF(
            filePath: String,
            formData: FormData
        ): File? {

            //if the report does not contain all required data return null
            if (!formData.locked) return null
            // Both flags must be set. An unlocked or unfinished form returns null before any
            // PdfDocument is created, so no file is touched.
            if (!formData.finished) return null
            // These three checks guard the !! reads just below, which rely on the properties being
            // non-null.
            if (formData.customer == null || formData.dangerData == null || formData.locationData == null) return null

            //get customer, location and danger related data
            val customer = formData.customer!!
            val location = formData.locationData!!
            val danger = formData.dangerData!!

            //predefine the lines of text and table that will be included in the pdf
            //predefine the table column widths (percent of the row) for each line
            //predefine cells to bold
            //predefine cells to center the text
            val lines = arrayListOf(
                listOf("Ετήσια Δήλωση Εφαρμογής Μέτρων Πυρασφάλειας"),
                listOf("Στοιχεία ιδιοκτήτη"),
                listOf("Ονοματεπώνυμο", customer.name +" " +customer.lastname, "Πατρώνυμο", customer.fathername),
                listOf("Διεύθυνση κατοικίας\n(οδός, αριθμός, ΤΚ)",customer.address),
                listOf("Α.Φ.Μ", customer.afm,"ΔΟΥ", customer.doy),
                listOf("Στοιχεία ακινήτου"),
                listOf("Νομός",location.nomos),
                listOf("Δήμος",location.dimos),
                listOf("Ταχυδρομική\nδιεύθυνση (οδός,\nαριθμός, ΤΚ)",location.street_address),
                listOf("Έτος αρχικής\nκατασκευής κτιρίου",location.age.toString()),
                listOf("Μεταγενέστερες διοικητικές πράξεις","")
            )
            // One width list per row of lines, matched by position: row k is laid out with
            // columnWidths[k], so both lists must grow together. Each list gives one percentage of
            // the 572-point content width per cell. For example, 25, 30, 15, 30 becomes 143,
            // 171.6, 85.8 and 171.6 points. The 14 fixed entries cover the 11 rows above plus the
            // danger, declaration and header rows added below.
            val columnWidths = arrayListOf(
                listOf(100),
                listOf(100),
                listOf(25, 30, 15, 30),
                listOf(25, 75),
                listOf(25, 30,7,38),
                listOf(100),
                listOf(25, 75),
                listOf(25, 75),
                listOf(25, 75),
                listOf(25, 75),
                listOf(25, 75),
                listOf(25, 18, 19, 19, 19),
                listOf(100),
                listOf(36, 7, 7, 50))

            // Running cell indices counted across all rows from 0. Rows 0–10 hold
            // 1+1+4+2+4+1+2+2+2+2+2 = 23 cells (0–22). The danger row then takes 23–27, the
            // declaration 28 and the action header 29–32, so action rows start at cell 33. Bold
            // here are the two section headings (1 and 12), the declaration and every header cell.
            val boldCells = arrayListOf(1, 12, 28, 29, 30, 31, 32)
            // Centred cells: title 0, headings 1 and 12, the four category cells 24–27, the
            // declaration 28, and the header's ΝΑΙ, ΟΧΙ and remarks cells 30–32. Cell 23, the row
            // label, and cell 29, the first header cell, stay left-aligned.
            val centerCells = arrayListOf(0, 1, 12, 24, 25, 26, 27, 28, 30, 31, 32)
            // Cells drawn without a border: 0 is the title. The closing row starts at cell 33 + 4
            // × N for N action rows. So 125 and 127 are the legal note and the consent paragraph
            // only when N is 23; with other counts they fall on other cells.
            val noCells = listOf(0, 125, 127)

            // Entry 0 is the row label and entries 1–4 are the four categories. They are drawn as
            // cells 23–27 with widths 25, 18, 19, 19 and 19 percent.
            val dangerCategoryCells  = arrayOf("Κατηγορία\nεπικινδυνότητας", "Χαμηλή","Μεσαία","Υψηλή","Ιδιαίτερα υψηλή")
            // danger.index picks the entry that gets a rule line and the ΝΑΙ mark appended under
            // its text. Index 1 marks the first category, and 0 would mark the label. A value
            // outside 0..4 throws ArrayIndexOutOfBoundsException.
            dangerCategoryCells[danger.index] =  dangerCategoryCells[danger.index] + "\n⎯⎯⎯⎯⎯⎯⎯  \nΝΑΙ"

            //Add danger data to the text
            lines.add(dangerCategoryCells.asList())

            //add text between danger data and energy data
            lines.add(listOf("\nΥπεύθυνη δήλωση εκτέλεσης απαιτούμενων ενεργειών\n\n\nΟ κάτωθι υπογεγραμμένος δηλώνω υπεύθυνα ότι για το τρέχον έτος\nπροέβην στις κάτωθι ενέργειες για την προστασία του ακινήτου μου σε\nπερίπτωση συμβάντος πυρκαγιάς\n\n"))

            //header row for the energies table
            lines.add(listOf(
                "Ενέργειες:",
                "ΝΑΙ",
                "ΟΧΙ",
                "ΠΑΡΑΤΗΡΗΣΕΙΣ"))

            // Both marks are reassigned on every pass of the loop below, so each action row
            // carries an X in exactly one of its two middle cells.
            var yesMark = ""
            var noMark = ""

            //add a row for each energy, its yes/no cells are bold and centered
            for (i in FormData.energeies.indices) {
                // energeies_check and paratiriseis are read at the same index as the companion
                // list FormData.energeies. Both per-form arrays must therefore be at least that
                // long, or the read throws.
                if (formData.energeies_check[i]){
                    yesMark = "X "
                    noMark = ""
                }
                else{
                    yesMark = ""
                    noMark = "X "
                }
                // Action row i occupies cells 33 + 4i to 36 + 4i: label, yes mark, no mark,
                // remarks.
                lines.add(listOf( FormData.energeies[i], yesMark, noMark , formData.paratiriseis[i]))

                // Keeps columnWidths one entry per row. Each action row uses 36/7/7/50, i.e.
                // 205.92, 40.04, 40.04 and 286 points.
                columnWidths.add(listOf(36, 7, 7, 50))

                // 34 + 4i and 35 + 4i are the two mark cells of action row i. For i = 2 they are
                // cells 42 and 43.
                boldCells.add(34 + 4 * i)
                centerCells.add(34 + 4 * i)
                boldCells.add(35 + 4 * i)
                centerCells.add(35 + 4 * i)
            }

            // Closing row: a legal note on the left and the declarant caption on the right, each
            // 50% or 286 points wide. The note's leading newline drops its first line by one line
            // height.
            lines.add(listOf("\n*Σε περίπτωση ανακριβούς ή ψευδούς δήλωσης, επέρχονται οι συνέπειες της παρ. 6 του άρθρου 22 του ν. 1599/1986, όπως ισχύει", "Ο ΔΗΛΩΝ / Η ΔΗΛΟΥΣΑ"))

            //column widths for the closing line
            columnWidths.add(listOf(50, 50))

            // With 23 actions, the note is cell 33 + 4 × 23 = 125 and this caption is 126.
            boldCells.add(126)
            centerCells.add(126)

            //consent notice at the end of the document
            lines.add(listOf("\n\n\n\nΗ συμπλήρωση των δεδομένων προσωπικού χαρακτήρα στο παρόν έντυπο ετήσιας δήλωσης εφαρμογής μέτρων πυρασφάλειας έχει γίνει με την συγκατάθεση του ιδιοκτήτη του ακινήτου προς τον αρμόδιο επιστήμονα. "))
            // Width entry for the consent paragraph, so the two lists stay paired.
            columnWidths.add(listOf(100))

            // Centres cell 127, which is the consent paragraph under the same 23-action count.
            centerCells.add(127)


            // Create PDF document
            val pdfDocument = PdfDocument()
            // createPage passes this value to PageInfo.Builder without changing it, so pages of
            // this form are all built with its initial value 0.
            val pageIndex = Ref.IntRef()
            // Holds the open page. It is null until the first row and replaced by createPage,
            // which finishes the old page first.
            val currentPage = Ref.ObjectRef<PdfDocument.Page?>()
            // Local cursor shadowing the companion currentY. createPage and
            // generateClientPDFAddLine read and move it through the Ref, so their changes are
            // visible to this loop.
            val currentY = Ref.FloatRef()
            currentY.element = margin
            // The numbers in boldCells, centerCells and noCells count cells across the whole table.
            val currentCell = Ref.IntRef()

            // lines and columnWidths are read at the same index. A row without a matching width
            // entry throws IndexOutOfBoundsException.
            lines.forEachIndexed { index, line ->
                //if current page is null create a page
                if(currentPage.element == null)
                {
                    // Runs only before the first row. Later pages are opened inside the row helper
                    // when a row does not fit.
                    createPage(currentPage, pdfDocument, pageIndex, currentY)
                }
                // currentCell carries the running index from row to row. That is what lets the
                // fixed bold, centre and border lists refer to cells of later rows.
                generateClientPDFAddLine(centerCells, currentCell, boldCells, currentY, currentPage, noCells, pdfDocument, pageIndex, line, columnWidths[index])
            }

            //finish the last page
            pdfDocument.finishPage(currentPage.element)
            // Save the final PDF
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
            // filePath alone decides the output. FileOutputStream creates the file or truncates an
            // existing one.
            val file = File(filePath)

            // Write the PDF to the given file
            try {
                // use closes the stream even when writeTo throws.
                FileOutputStream(file).use { fos ->
                    pdfDocument.writeTo(fos)
                }

            } catch (e: IOException) {
                // On failure the trace is printed, the document closed and null returned. The file
                // opened above may already exist at filePath.
                e.printStackTrace()
                pdfDocument.close()
                return null
            }
            pdfDocument.close()
            return file
        }

        /**
         * Builds the check form for the fire-safety measures. It has the same owner, property and
         * danger rows as the client declaration, a measures heading, one yes/no row per measure,
         * and a closing caption row. It returns null when the form is not locked and finished,
         * lacks customer, location or danger data, or cannot be written.
         */
        fun generateUserPDF(filePath: String, formData: FormData): File? {
            // Each guard returns before a PdfDocument exists, so these paths create no file.
            if (!formData.locked) return null
            if (!formData.finished) return null
            if (formData.customer == null) return null
            if (formData.dangerData == null) return null
            if (formData.locationData == null) return null

            val customer = formData.customer!!
            val location = formData.locationData!!
            val danger = formData.dangerData!!

            // The danger row is built inline with toMutableList().apply so the ΝΑΙ mark can be
            // appended to the entry chosen by danger.index. The same 0..4 index range applies as
            // in the client form.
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
                listOf("Έτος αρχικής\nκατασκευής κτιρίου", location.age.toString()),
                listOf("Μεταγενέστερες διοικητικές πράξεις", ""),
                listOf("Κατηγορία\nεπικινδυνότητας", "Χαμηλή", "Μεσαία", "Υψηλή", "Ιδιαίτερα υψηλή").toMutableList().apply {this[danger.index] = this[danger.index] + "\n⎯⎯⎯⎯⎯⎯⎯  \nΝΑΙ"},
                listOf("\nΕΦΑΡΜΟΓΗ ΜΕΤΡΩΝ ΠΥΡΑΣΦΑΛΕΙΑΣ"),
                listOf("Μέτρα:", "ΝΑΙ", "ΟΧΙ", "ΠΑΡΑΤΗΡΗΣΕΙΣ"),
            )

            // Same 14 width entries as the client form. The first 14 rows again hold 33 cells, so
            // measure rows start at cell 33.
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

            // Same index sets as the client form, because the first 14 rows have the same cell
            // counts: 1,1,4,2,4,1,2,2,2,2,2,5,1,4 = 33.
            val boldCells = arrayListOf(1, 12, 28, 29, 30, 31, 32)
            val centerCells = arrayListOf(0, 1, 12, 24, 25, 26, 27, 28, 30, 31, 32)
            // 125 lands on the closing caption cell only when 23 measure rows precede it (33 + 4 ×
            // 23).
            val noCells = listOf(0,125) // don't draw borders for these cells

            // One row per fire safety measure
            FormData.energeies.forEachIndexed { index, energy ->
                if (formData.energeies_check[index]) {
                    // The checked flag decides which middle cell gets the X. The trailing space is
                    // part of the centred text.
                    lines.add(listOf(energy, "X ", "", formData.paratiriseis[index]))
                } else {
                    lines.add(listOf(energy, "", "X ", formData.paratiriseis[index]))
                }
                // One 36/7/7/50 width entry per measure row keeps the lists paired.
                columnWidths.add(listOf(36, 7, 7, 50))

                // Bolds and centres the two mark cells; for index 0 these are 34 and 35.
                boldCells.add(index * 4 + 34)
                centerCells.add(index * 4 + 34)

                boldCells.add(index * 4 + 35)
                centerCells.add(index * 4 + 35)
            }

            // The leading blank lines push the caption's text down inside its own one-cell row.
            lines.add(listOf("\n\n Η Τριμελής Επιτροπή"))
            columnWidths.add(listOf(100))
            // Bold only. 125 is not in centerCells, so the caption is drawn left-aligned.
            boldCells.add(125)

            val pdfDocument = PdfDocument()
            // Stays 0 for the whole document, since generateUserPDFCreatePage does not change it.
            val pageIndex = Ref.IntRef()
            val currentPage = Ref.ObjectRef<PdfDocument.Page?>()
            val currentY = Ref.FloatRef()
            currentY.element = margin
            // Running cell index shared by all rows, starting at 0.
            val currentCell = Ref.IntRef()

            // generateUserPDFCreatePage opens only the first page here. Page breaks come from
            // generateUserPDFAddLine.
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

            // Finishes the page left open by the last row, so its content is included when writeTo
            // runs.
            pdfDocument.finishPage(currentPage.element)
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
            // Only filePath decides where the PDF goes.
            val outputFile = File(filePath)

            try {
                FileOutputStream(outputFile).use { outputStream ->
                    pdfDocument.writeTo(outputStream)
                }
            } catch (exception: IOException) {
                // On an IOException the document is closed and null returned.
                exception.printStackTrace()
                pdfDocument.close()
                return null
            }

            pdfDocument.close()
            return outputFile
        }

        /**
         * Draws one table row at the cursor. A first pass lays out every cell with its bold and
         * alignment settings to find the tallest. If the row would cross pageSize.y − margin, a
         * page is started. A second pass then draws text and borders, advancing currentCell once
         * per cell. Finally currentY moves down by the row height plus 6.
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
                cells: List<String>,
                cellWidPcts: List<Int>
        ) {
            // 572 points: the page width less both margins. Each percentage in cellWidPcts is
            // taken of this width.
            val contentWidth = pageSize.x - margin * 2

            // 12-point monospace. Bold cells use fake bold on this same typeface rather than a
            // bold face.
            val textPaint = TextPaint().apply {
                isAntiAlias = true
                color = Color.BLACK
                textSize = 12f
                typeface = Typeface.create(Typeface.MONOSPACE, Typeface.NORMAL)
            }
            // Outline-only stroke, 1 point wide, used for every cell border of the row.
            val rectanglePaint = Paint().apply {
                style = Paint.Style.STROKE
                color = Color.BLACK
                strokeWidth = 1f
            }

            // Left edge of the next cell. Each drawn cell moves it right by its width, so a row
            // whose percentages sum to 100 ends at x 592.
            var currentX = margin

            // measure the tallest cell of the row and start a new page if it doesn't fit
            var layoutHeight = 0
            // Measuring pass. currentCell has not moved yet, so this cell's running index is
            // currentCell + index.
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

                // The layout uses the same paint settings the draw pass will use, so the measured
                // height matches what is drawn. The wrap width is the cell width less 3 points
                // each side. For example, a 7% cell of 40.04 points wraps at 40 − 6 = 34.
                val cellLayout = StaticLayout.Builder.obtain(
                    cellText,
                    0,
                    cellText.length,
                    textPaint,
                    cellWidth.toInt() - cellPadding.toInt() * 2
                )
                    .build()
                val cellHeight = cellLayout.height
                // Every cell in the row gets the tallest height, so borders line up. A row with a
                // three-line and a one-line cell is drawn three lines tall.
                layoutHeight = max(layoutHeight,cellHeight)
            }

            // With the defaults the row must end at or above 772 (792 − 20). Otherwise a fresh
            // page opens and the row starts at y 20. The row is not split further, so one taller
            // than 752 points is drawn on the new page as it is.
            if (currentY.element + layoutHeight + (2 * cellPadding) > (pageSize.y - margin)) {
                createPage(currentPage, pdfDocument, pageIndex, currentY)
            }

            // Drawing pass. currentCell advances at the end of each iteration, so it equals the
            // index the measuring pass computed as currentCell + index.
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

                // Rebuilt with the paint just configured for this cell; the paint is shared and
                // changes from cell to cell.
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

                // Paint.Align.CENTER centres each line on the x where the layout draws it, which
                // is the layout's left edge. The origin is therefore moved half a cell to the
                // right. For a 100% cell that is 20 + 3 + 286 = 309.
                if (centerCells.contains(currentCell.element)){
                    currentPage.element?.canvas?.translate(currentX + cellPadding + (cellWidth.toInt()/2), currentY.element + cellPadding)
                }
                else{
                    currentPage.element?.canvas?.translate(currentX + cellPadding, currentY.element + cellPadding)
                }

                // Drawn relative to the translated origin. save and restore keep the translation
                // from affecting the border and the next cell.
                cellLayout.draw(currentPage.element?.canvas)
                currentPage.element?.canvas?.restore()

                // cells listed in noCells don't get a border
                if (!noCells.contains(currentCell.element))
                    // The border spans the full cell width and the shared row height plus 6.
                    // Neighbouring cells therefore share their edges.
                    currentPage.element?.canvas?.drawRect(
                            currentX,
                            currentY.element,
                            currentX + cellWidth,
                            currentY.element + layoutHeight + (2 * cellPadding),
                            rectanglePaint
                    )

                // Advanced for every cell, bordered or not, keeping the running index in step with
                // the index lists.
                currentCell.element = currentCell.element + 1
                currentX += cellWidth
            }

            // The next row starts directly under this one. For example, a row whose tallest layout
            // is 42 points tall moves the cursor by 48.
            currentY.element = currentY.element + layoutHeight + (2 * cellPadding)
        }

        /**
         * Finishes any open page and starts a new 612 × 792 page with the current pageIndex, which
         * is left unchanged. It then puts the cursor back at the top margin. No header or footer
         * is drawn, so form pages use the full height between the margins.
         */
        private fun generateUserPDFCreatePage(
                currentPage: Ref.ObjectRef<PdfDocument.Page?>,
                pdfDocument: PdfDocument,
                pageIndex: Ref.IntRef,
                currentY: Ref.FloatRef
        ) {
            // Skipped on the first call, when no page is open yet.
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
            // Set through the Ref so the caller's row loop and the next row helper call see the
            // new value.
            currentY.element = margin
        }

        /**
         * Same row algorithm as generateClientPDFAddLine. It measures with currentCell + index,
         * breaks the page past 772, then draws text and borders while advancing currentCell per
         * cell. Here the border paint is built inline for each bordered cell.
         */
        private fun generateUserPDFAddLine(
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
            // 572 points. widths[index] is a percentage of this width.
            val tableWidth = pageSize.x - margin * 2

            var currentX = margin
            var maxHeight = 0
            // measure the tallest cell of the row first
            line.forEachIndexed { index, column ->
                val cellWidth = tableWidth / 100 * widths[index].toFloat()
                // currentCell + index is this cell's running index, since currentCell only
                // advances in the draw pass.
                if(centerCells.contains(currentCell.element+index)){
                    textPaint.textAlign = Paint.Align.CENTER
                }else{
                    textPaint.textAlign = Paint.Align.LEFT
                }
                if(boldCells.contains(currentCell.element+index))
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

                val cellHeight = staticLayout.height
                maxHeight = maxOf(maxHeight, cellHeight)
            }
            // The row's bottom, including 3 points of padding above and below, must not pass 772.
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
                // Here currentCell itself is the running index, because it is incremented after
                // each drawn cell.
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

                currentPage.element?.canvas?.save()
                // Centred text is shifted half a cell right, because CENTER alignment centres
                // lines on the layout's left edge.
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
                // noCells holds running indices. For this form, 0 and 125 are left without
                // borders.
                if (!noCells.contains(currentCell.element)) {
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
                // Incremented before currentX moves on, so the next cell checks the next running
                // index.
                currentCell.element++
                currentX += cellWidth
            }
            // Row height plus both paddings. Every cell in the row was bordered to this same
            // height.
            currentY.element += maxHeight + cellPadding * 2
        }

        /**
         * Creates a PDF document from the provided FormData.
         *
         * This function generates a PDF document based on the provided FormData and saves it to the specified file path.
         * The document includes various sections such as owner information, property information, energy measures,
         * and images, structured into a table-like format.
         *
         * @param filePath The file path where the generated PDF document will be saved.
         * @param formData The FormData object containing the information to be included in the PDF document.
         *                 The FormData must be locked and finished with non-null customer, danger, and location data.
         * @return A File object representing the generated PDF document, or null if the form is not valid or an error occurs.
         *
         * @see FormData
         * @see PdfDocument
         * @see File
         */
        fun generateImagePDF(filePath: String, formData: FormData): File? {
            // Unlocked or unfinished forms return null without creating a document.
            if (!formData.locked || !formData.finished) {
                return null
            }

            // All three must be present, including dangerData, which this annex does not draw.
            if (formData.customer==null || formData.dangerData==null || formData.locationData==null) {
                return null
            }

            val customer = formData.customer!!
            val location = formData.locationData!!

            // Contains the content
            var lines = arrayListOf(
                listOf("Παράρτημα εικόνων εντύπου μέτρων πυρασφάλειας"), // title

                // CUSTOMER INFO
                listOf("Στοιχεία ιδιοκτήτη"),
                listOf("Ονοματεπώνυμο", "${customer.name} ${customer.lastname}", "Πατρώνυμο", customer.fathername),
                listOf("Διεύθυνση κατοικίας\n(οδός, αριθμός, ΤΚ)", customer.address),
                listOf("Α.Φ.Μ", customer.afm, "ΔΟΥ", customer.doy),

                // PROPERTY INFO
                listOf("Στοιχεία ακινήτου"),
                listOf("Νομός", location.nomos),
                listOf("Δήμος", location.dimos),
                listOf("Ταχυδρομική\nδιεύθυνση (οδός,\nαριθμός, ΤΚ)", location.street_address),

                listOf("\nΕικόνες:"),
            )

            // Ten fixed entries for the ten rows above. Those rows hold 1+1+4+2+4+1+2+2+2+1 = 20
            // cells, numbered 0–19.
            val columnWidths = arrayListOf(
                // CONTAINS THE WIDTH OF EVERY COLUMN IN EVERY ROW IN PERCENT (ALL THE ROWS OF THE ARRAY ABOVE,
                // FROM WHICH PARAGRAPHS ARE PRODUCED, MUST BE INCLUDED)
                listOf(100),
                listOf(100),
                listOf(25, 30, 15, 30),
                listOf(25, 75),
                listOf(25, 30, 7, 38),
                listOf(100),
                listOf(25, 75),
                listOf(25, 75),
                listOf(25, 75),
                listOf(100),
            )

            // Bold: the owner heading (1) and the property heading (12).
            val boldCells = arrayListOf(1, 12)
            // Centred: the title 0, the two headings, and the images heading 19.
            val centerCells = arrayListOf(0,1,12,19)
            // No border on the title and the images heading. The loop adds the label cell of each
            // picture row.
            val noCells = arrayListOf(0,19)
            // 24 is the picture cell of the first pair. After cells 0–19, the pair's text row
            // takes 20–22 and its picture row takes 23–24.
            val imageCells = arrayListOf(24)

            // Only measures with a non-empty image path add rows. Each adds a three-cell text row
            // and a two-cell picture row, five cells in all.
            repeat(FormData.energeies.size) { i ->
                if (formData.images[i]!="") {
                    // Add paragraph cause description
                    lines.add(listOf(FormData.energeies[i], "Παρατήρηση:", formData.paratiriseis[i]))
                    // 40/15/45 split: 228.8, 85.8 and 257.4 points.
                    columnWidths.add(listOf(40,15,45))

                    // Add images
                    lines.add(listOf("\nΕικόνα:", formData.images[i]))
                    // The picture row covers 65% of the width: a 200.2-point label and a
                    // 171.6-point picture cell. The remaining 35% is left empty.
                    columnWidths.add(listOf(35,30))
                    // Indices come from the measure's position i, not from how many pairs were
                    // added. They match the drawn cells when every earlier measure also had an
                    // image. For example, images at i = 0 and i = 1 give picture cells 24 and 29.
                    imageCells.add(24+5*i)
                    // 23 + 5i is the label cell beside the picture, drawn without a border.
                    noCells.add(23 + 5 * i)
                }
            }

            // Generate report
            val pdfDocument = PdfDocument()
            val pageIndex = Ref.IntRef()
            val currentPage = Ref.ObjectRef<PdfDocument.Page?>()
            val currentY = Ref.FloatRef()
            currentY.element = margin
            val currentCell = Ref.IntRef()
            // Every row goes through generateImagePDFAddLine, which decides per cell whether to
            // lay out text or decode and scale a picture.
            lines.forEachIndexed { index, line ->
                // Create page for document if there is no page created
                if (currentPage.element == null) {
                    // Create a new current page
                    generateImagePDFCreatePage(
                        currentPage,
                        pdfDocument,
                        pageIndex,
                        currentY
                    )
                }

                // Add the paragraph or the image inside the paragraph
                generateImagePDFAddLine(line,
                    columnWidths[index],
                    currentY,
                    currentPage,
                    pdfDocument,
                    pageIndex,
                    imageCells,
                    centerCells,
                    currentCell,
                    boldCells,
                    noCells
                )
            }

            // Finishes the page still open after the last row.
            pdfDocument.finishPage(currentPage.element)
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
            // Only filePath decides where the PDF goes.
            val finalFile =  File(filePath)

            try {
                FileOutputStream(finalFile).use { fos ->
                    pdfDocument.writeTo(fos)
                }
            } catch (e: IOException) {
                // On failure the document is closed and null returned.
                e.printStackTrace()
                pdfDocument.close()
                return null
            }

            pdfDocument.close()
            return finalFile
        }

        /**
         * Row helper for rows mixing text and pictures, using the running-cell scheme. Cells in
         * imageCells are decoded from a URI path and scaled to the cell width; the others are laid
         * out as text. The height estimate makes the border fit the picture. A 4000 × 3000 photo
         * in a 171.6-point cell gives 171.6 × 0.75 − 6 = 122.7, truncated to 122. The border is
         * then 128 tall, around a bitmap scaled to 128 points high.
         */
        private fun addImageTableLine(imageCells: kotlin.collections.ArrayList<Int>, currentCell: kotlin.jvm.internal.Ref.IntRef, centerCells: kotlin.collections.ArrayList<Int>, boldCells: kotlin.collections.ArrayList<Int>, currentY: kotlin.jvm.internal.Ref.FloatRef, currentPage: kotlin.jvm.internal.Ref.ObjectRef<android.graphics.pdf.PdfDocument.Page?>, noCells: kotlin.collections.ArrayList<Int>, pdfDocument: android.graphics.pdf.PdfDocument, pageIndex: kotlin.jvm.internal.Ref.IntRef, line: List<String>, widths: List<Int>) {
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
                // A picture cell's height is its scaled picture height less both paddings, because
                // the border adds the paddings back.
                if(imageCells.contains(currentCell.element + index)) {
                    val options = BitmapFactory.Options()
                    // false makes decodeFile load the full bitmap. Decoding also fills outWidth
                    // and outHeight, which are read below.
                    options.inJustDecodeBounds = false
                    var colHeight = 0.0
                    // Uri.parse(...).path gives the path part of the URI. If decoding fails,
                    // decodeFile returns null, colHeight stays 0, and only the text cells set the
                    // row height.
                    BitmapFactory.decodeFile(Uri.parse(column).path, options)?.let {
                        val ogImageWidth = options.outWidth
                        val ogImageHeight = options.outHeight
                        // Height over width as a double, e.g. 3000 / 4000 = 0.75.
                        val scaleBy = ogImageHeight.toFloat().toDouble() / ogImageWidth
                        colHeight =
                            ((columnWidth * scaleBy) - (cellPadding * 2))
                    }
                    maxHeight = max(maxHeight, colHeight.toInt())
                } else {
                    if (centerCells.contains(currentCell.element + index))
                        textPaint.textAlign = Paint.Align.CENTER
                    else
                        textPaint.textAlign = Paint.Align.LEFT
                    if (boldCells.contains(currentCell.element + index))
                        textPaint.isFakeBoldText = true
                    else
                        textPaint.isFakeBoldText = false
                    val sl = StaticLayout.Builder.obtain(
                        column, 0, column.length, textPaint,
                        (columnWidth.toInt() - (cellPadding.toInt() * 2))
                    ).build()
                    maxHeight = max(maxHeight, sl.height)
                }
                }

            // Same 772-point limit as the text rows. The check runs before any cell is drawn, so
            // the whole row moves to the new page together.
            if (currentY.element + maxHeight + (cellPadding * 2) > pageSize.y - margin
            ) {
                generateImagePDFCreatePage(currentPage, pdfDocument, pageIndex, currentY)
            }

            line.forEachIndexed { index, column ->
                val columnWidth =
                    (pageSize.x - margin * 2).div(100) * widths[index]
                // The draw pass uses the advancing currentCell, which equals currentCell + index
                // from the measuring pass.
                if(imageCells.contains(currentCell.element)) {
                    val options = BitmapFactory.Options()
                    options.inJustDecodeBounds = false
                    // The picture is decoded again here; the bitmap from the measuring pass is not
                    // kept.
                    BitmapFactory.decodeFile(Uri.parse(column).path, options)?.let {
                        val ogImageWidth = options.outWidth
                        val ogImageHeight = options.outHeight
                        // Scale to fill the cell width: 171.6 / 4000 = 0.0429, giving a height of
                        // 0.0429 × 3000 = 128.7.
                        val scaleBy = columnWidth / ogImageWidth
                        val finalHeight = scaleBy * ogImageHeight
                        // createScaledBitmap truncates both sizes to whole units. filter false
                        // uses nearest-neighbour sampling.
                        val finalBitmap = Bitmap.createScaledBitmap(
                            it,
                            columnWidth.toInt(),
                            finalHeight.toInt(),
                            false
                        )
                        currentPage.element?.canvas?.save()
                        // The picture is placed at the cell's top-left corner with no padding, so
                        // it touches the border.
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
                // Borders use the shared row height. For a picture cell, the rectangle's height
                // therefore equals the scaled bitmap height up to rounding.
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
                currentCell.element++
            }
            // The next row starts right under the tallest cell plus both paddings.
            currentY.element += maxHeight + (cellPadding * 2)
        }
        /**
         * Builds the danger report: a first page with the danger level and property table, an
         * engineer's report section when its text is non-empty, then the criteria table. Returns
         * null when the form is not locked, not finished or has no dangerData, and when writing
         * fails.
         */
        fun generateDangersPDF(filePath: String, formData: FormData): File? {
            if (!formData.locked || !formData.finished || formData.dangerData == null) return null

            val danger = formData.dangerData!!
            // danger.index is printed as the numeric level on the first page.
            val currentDangerLevel = danger.index
            // !! throws NullPointerException when engineersReportData is null. The guard above
            // checks only dangerData.
            val engReport = formData.engineersReportData!!
            // Null when there is no location data. addBuildingsInfoTable then draws only its title
            // row.
            val buildingsInfo =  formData.locationData?.let{Utils.getBuildingsInfo(it)}

            // Fifteen criteria labels. addDangerTable pairs label i with value i and with
            // DangerTypes.entries[i], so this list, the value list and that enum must be in the
            // same order.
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

            // Values in the same order as the labels above, one per criterion.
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

            val pageIndex = Ref.IntRef()
            // createPage increments before opening a page, so the first page is numbered 1.
            pageIndex.element = 0

            // Section first-page flags. drawTitle clears each one the first time its section opens
            // a page, so each section title is drawn once.
            val reportFirstPage = Ref.BooleanRef()
            reportFirstPage.element = true
            val dangersFirstPage = Ref.BooleanRef()
            dangersFirstPage.element = true

            val currentPage = Ref.ObjectRef<PdfDocument.Page?>()

            // Opens page 1 without a title. This overload sets the shared cursor to 119, just
            // below the header band.
            createPage(
                currentPage,
                pageIndex,
                mPdfDocument,
                reportFirstPage,
                dangersFirstPage,
                EngineersReportPageSections.FIRST_PAGE
            )
            // The status text goes first at the cursor and pushes it down for the property table.
            addDangerStatus(currentPage, currentDangerLevel)

            addBuildingsInfoTable(
                currentPage,
                buildingsInfo,
                pageIndex,
                mPdfDocument,
                reportFirstPage,
                dangersFirstPage
            )

            // The report section is skipped entirely when its text is empty, so the criteria page
            // may directly follow the first pages.
            if (engReport.engineersReport.isNotEmpty()) {
                createPage(
                    currentPage,
                    pageIndex,
                    mPdfDocument,
                    reportFirstPage,
                    dangersFirstPage,
                    EngineersReportPageSections.REPORT
                )
                // addLine draws the report at the cursor. If it does not fit, it splits the text
                // across REPORT pages, recursing with the remainder.
                addLine(
                    currentPage,
                    pageIndex,
                    mPdfDocument,
                    reportFirstPage,
                    dangersFirstPage,
                    engReport.engineersReport, listOf(100)
                )
            }

            // The criteria always start on a fresh page headed with the DANGERS title.
            createPage(
                currentPage,
                pageIndex,
                mPdfDocument,
                reportFirstPage,
                dangersFirstPage,
                EngineersReportPageSections.DANGERS
            )
            // addDangerTable starts its rows at y 99, whatever currentY holds.
            addDangerTable(
                currentPage,
                pageIndex,
                mPdfDocument,
                reportFirstPage,
                dangersFirstPage,
                dangersTableCells,
                dangerColumnData
            )

            mPdfDocument.finishPage(currentPage.element)

            val file = File(filePath)
            try {
                // file.outputStream() opens a FileOutputStream, and use closes it after writeTo.
                file.outputStream().use { mPdfDocument.writeTo(it) }
            } catch (e: IOException) {
                // On an IOException the method returns null right after printing the trace.
                e.printStackTrace()
                return null
            }
            mPdfDocument.close()
            return file
        }
        /**
         * Closes the open page and opens the next one, numbered pageIndex + 1. It draws the
         * section title once per section and a footer at the bottom right. It then sets the shared
         * cursor to 119, just below the header band.
         */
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
            // Page numbers start at 1, because the counter is incremented before this builder
            // runs.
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
                // FIRST_PAGE maps to an empty title, and the following when draws nothing for it
                // anyway.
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
                    // drawTitle returns false after drawing. let stores that back, so later pages
                    // of the section stay untitled.
                    EngineersReportPageSections.REPORT -> drawTitle(
                        canvas, reportFirstPage.element, sectionTitle, textPaint, headerFooterHeight
                    ).let { reportFirstPage.element = it }
                    EngineersReportPageSections.DANGERS -> drawTitle(
                        canvas, dangersFirstPage.element, sectionTitle, textPaint, headerFooterHeight
                    ).let { dangersFirstPage.element = it }
                    else -> {}
                }

                // then add the Σελίδα: xx on bottom-right footer
                val text = "Σελίδα: $pageIndex"
                // The footer text is measured so its right edge ends 20 points from the page's
                // right edge. Its baseline sits half the band height above the bottom.
                val footerWidth = textPaint.measureText(text)
                canvas.drawText(text, pageSize.x - footerWidth - margin,
                    pageSize.y - (headerFooterHeight / 2), textPaint) // to center the damn text on y

                // then, aaand update the position of cursor (y only)
                currentY = margin + headerFooterHeight
            }
        }

        /**
         * Draws one block of text at the shared cursor for the danger report, wrapping to the full
         * content width. If the block would pass 673 (792 − 99 − 20), the part that fits is drawn.
         * A new REPORT page is then opened and the method calls itself with the rest. The cut
         * falls at a character count proportional to the space left, so it can land inside a word.
         */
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

            // Only one column is ever built, from answer, so widthPercentages[0] is the only width
            // read.
            val columns = listOf(answer)
            var rowHeight = 0
            var xPosition = margin
            var remainingText = ""

            // Determine the maximum height for the row
            for ((colIndex, column) in columns.withIndex()) {
                val columnWidth =
                    (pageSize.x - 2 * margin) / 100 * widthPercentages[colIndex] // Adjust column width
                // No cell padding here: the layout is exactly as wide as the column.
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
                    val startIndex = 0
                    // For example, 1,000 characters laid out 400 points tall with 200 points left
                    // give endIndex 1,000 × 200 / 400 = 500. min caps it at the full length.
                    val endIndex = min(column.length, (column.length * availableHeight / layout.height).toInt())
                    val textForThisPage = column.substring(startIndex, endIndex)
                    remainingText = column.substring(endIndex)
                    currentPage.element?.canvas?.save()
                    currentPage.element?.canvas?.translate(xPosition, currentY)
                    // textForThisPage is exactly endIndex characters long, so 0..endIndex spans
                    // all of it. Laying it out again lets it wrap on its own.
                    val subLayout = StaticLayout.Builder.obtain(
                        textForThisPage,
                        startIndex,
                        endIndex,
                        textPaint,
                        columnWidth.toInt()
                    ).build()

                    subLayout.draw(currentPage.element?.canvas)
                    currentPage.element?.canvas?.restore()

                    // The cursor moves by the full, unsplit layout height. The new page opened
                    // below resets it before anything else is drawn.
                    currentY += layout.height + cellPadding * 2
                } else {
                    currentPage.element?.canvas?.save()
                    currentPage.element?.canvas?.translate(xPosition, currentY)
                    layout.draw(currentPage.element?.canvas)
                    currentPage.element?.canvas?.restore()
                    // xPosition would place a second column, but columns holds only answer.
                    xPosition += columnWidth

                    currentY += layout.height + cellPadding * 2
                }
            }

            // Handle the case where text is too long to fit on the current page
            // Print the remaining text starting from the first column with new column widths
            if (remainingText.isNotEmpty()) {
                // Opens a REPORT page. Once the first report page has drawn its title,
                // continuations get only the footer.
                createPage(
                    currentPage,
                    pageIndex,
                    pdfDocument,
                    reportFirstPageRef,
                    dangersFirstPageRef,
                    EngineersReportPageSections.REPORT
                )
                // Set again after createPage, which has already set the same value.
                currentY = headerFooterHeight + margin // Initialize currentY for new page
                // Recurses until the remainder fits on one page, adding one page per level.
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

        /**
         * Draws the title centred horizontally, with its baseline at half the header band height,
         * only when the flag is true. It returns the flag's new value: false after drawing,
         * unchanged otherwise. Callers store the result back in their Ref, so each section gets
         * its title once.
         */
        private fun drawTitle(
            canvas: Canvas,
            reportFirstPage: Boolean,
            text: String,
            textPaint: TextPaint,
            headerFooterHeight: Float
        ): Boolean {
            if (reportFirstPage) {
                // Calculate center position for the title
                val centerX = (pageSize.x - textPaint.measureText(text)) / 2
                val centerY = headerFooterHeight / 2

                // Draw the title on the canvas
                canvas.drawText(text, centerX, centerY, textPaint)

                // Report that the title has been drawn on the first page
                return false
            }
            return reportFirstPage
        }

        /**
         * Two-column criteria table. The label goes in the left third of the width; the right
         * column holds the text Utils.getDanger returns for the row's value and DangerTypes entry.
         * Rows start at y 99, are vertically centred in their cells, and move to a new DANGERS
         * page when a row's bottom would pass 673.
         */
        private fun generateDangersPDFAddDangerTable(
            currentPage: Ref.ObjectRef<PdfDocument.Page?>,
            pageIndex: Ref.IntRef,
            pdfDocument: PdfDocument,
            reportFirstPage: Ref.BooleanRef,
            dangersFirstPage: Ref.BooleanRef,
            pointsToAdd: List<String>,
            reportFiles: List<Int>
        ) {
            currentPage.element?.canvas?.let { canvas ->
                val textPaint = TextPaint().apply {
                    color = Color.BLACK
                    textSize = 12f
                }

                // DangerTypes.entries is indexed by row. It needs at least as many entries as
                // pointsToAdd, and reportFiles must be at least as long.
                val dangerTypes = DangerTypes.entries
                // 190.67 and 381.33 points, summing to 572, so tableStartX is 20.
                val column1Width = (pageSize.x - 2 * margin) / 3
                val column2Width = (pageSize.x - 2 * margin) * 2 / 3
                val tableWidth = column1Width + column2Width
                val tableStartX = (pageSize.x - tableWidth) / 2

                // Table rows are tracked locally, starting just below the header
                var currentY = headerFooterHeight

                // Local 8-point padding shadowing the companion's 3 for this table.
                val cellPadding = 8f

                pointsToAdd.forEachIndexed { index, label ->
                    val dangerResult = Utils.getDanger(reportFiles[index], dangerTypes[index])

                    val labelLayout = StaticLayout.Builder.obtain(label, 0, label.length, textPaint, (column1Width - 2 * cellPadding).toInt()).build()
                    val resultLayout = StaticLayout.Builder.obtain(dangerResult.toString(), 0, dangerResult.toString().length, textPaint, (column2Width - 2 * cellPadding).toInt()).build()

                    // For example, a 28-point label layout and a 14-point result layout give
                    // max(28, 14) + 16 = 44.
                    val rowHeight = max(labelLayout.height, resultLayout.height) + 2 * cellPadding

                    // With 99 + 20 reserved below, a row must end by y 673.
                    if (currentY + rowHeight + headerFooterHeight + margin > pageSize.y) {
                        // Create a new page if there's not enough space
                        createPage(
                            currentPage,
                            pageIndex,
                            pdfDocument,
                            reportFirstPage,
                            dangersFirstPage,
                            EngineersReportPageSections.DANGERS
                        )
                        currentY = headerFooterHeight + margin // Reset currentY on new page
                    }

                    // Re-read after a possible page break, so drawing goes to the new page's
                    // canvas.
                    currentPage.element?.canvas?.let { canvas -> // Use updated canvas
                        // Draw label text in column 1
                        canvas.save()
                        // Vertical centring: 8 + (rowHeight − 16 − h) / 2. For the shorter cell of
                        // a 44-point row that is 8 + (44 − 16 − 14) / 2 = 15.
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
                        // One outer rectangle per row plus a divider line. Consecutive rows
                        // therefore share their horizontal edges.
                        canvas.drawRect(tableStartX, currentY, tableStartX + tableWidth, currentY + rowHeight, borderPaint)
                        canvas.drawLine(tableStartX + column1Width, currentY, tableStartX + column1Width, currentY + rowHeight, borderPaint)
                    }
                    currentY += rowHeight
                }
            }
        }

        /**
         * Builds the technical report. Page 1 holds the danger level and property table. Next come
         * the engineer's notes under five titled headings plus an optional sixth, a measures
         * table, and a table of checked actions, each section starting on its own page. Returns
         * null when the form is unlocked, unfinished or has no reportData, and when writing fails.
         */
        fun generateReportPDF(filePath: String, formData: FormData): File? {
            if (!formData.locked || !formData.finished || formData.reportData == null) {
                return null
            }

            // !! throws NullPointerException when dangerData is null. The guard above checks only
            // reportData.
            val dangerLevel = formData.dangerData!!.index
            val buildingsInfo = formData.locationData?.let { Utils.getBuildingsInfo(it) }
            val reportData = formData.reportData!!
            val actionsLabels = FormData.energeies
            val actionsChecked = formData.energeies_check
            val actionsObservations = formData.paratiriseis
            val measures = formData.measuresData

            val pdfDocument = PdfDocument()
            val pageIndex = Ref.IntRef()
            // One first-page flag per titled section. createPage clears each one the first time it
            // draws that section's title.
            val reportFirstPage = Ref.BooleanRef()
            reportFirstPage.element = true
            val actionsFirstPage = Ref.BooleanRef()
            actionsFirstPage.element = true
            val measuresFirstPage = Ref.BooleanRef()
            measuresFirstPage.element = true

            val currentPage = Ref.ObjectRef<PdfDocument.Page?>()

            // --- First Page: Main Data ---
            createPage(
                currentPage, pageIndex, pdfDocument, reportFirstPage,
                measuresFirstPage, actionsFirstPage,
                TechnicalReportPageSections.FIRST_PAGE
            )

            // The status text goes right under the header band of page 1.
            addDangerStatus(currentPage, dangerLevel)

            // Property rows follow the status text and may spill onto untitled FIRST_PAGE pages.
            addBuildingsInfoTable(currentPage, buildingsInfo, pageIndex, pdfDocument, reportFirstPage, measuresFirstPage, actionsFirstPage)

            // --- Report Section ---
            createPage(
                currentPage, pageIndex, pdfDocument, reportFirstPage,
                measuresFirstPage, actionsFirstPage,
                TechnicalReportPageSections.REPORT
            )

            // Heading strings come from app resources through ApplicationAssess. Each heading is
            // drawn as a title line, followed by its trimmed notes.
            var tempCategoryText = ApplicationAssess.getInstance().getString(R.string.danger_specs_title)

            // isTitle selects the 14-point bold paint. It also moves a title that does not fit to
            // the next page whole instead of splitting it.
            addLine(currentPage, pageIndex, pdfDocument, reportFirstPage, measuresFirstPage, actionsFirstPage, tempCategoryText, listOf(100), TechnicalReportPageSections.REPORT, true )
            addLine(currentPage, pageIndex, pdfDocument, reportFirstPage, measuresFirstPage, actionsFirstPage, reportData.reportBuildingsDangerSpecsNotes.trim(), listOf(100), TechnicalReportPageSections.REPORT)

            tempCategoryText = ApplicationAssess.getInstance().getString(R.string.material_specs_title)

            addLine(currentPage, pageIndex, pdfDocument, reportFirstPage, measuresFirstPage, actionsFirstPage, tempCategoryText, listOf(100), TechnicalReportPageSections.REPORT, true)
            addLine(currentPage, pageIndex, pdfDocument, reportFirstPage, measuresFirstPage, actionsFirstPage, reportData.reportBuildingsMaterialsSpecsNotes.trim(), listOf(100), TechnicalReportPageSections.REPORT)

            tempCategoryText = ApplicationAssess.getInstance().getString(R.string.surrounding_area_title)

            addLine(currentPage, pageIndex, pdfDocument, reportFirstPage, measuresFirstPage, actionsFirstPage, tempCategoryText, listOf(100), TechnicalReportPageSections.REPORT, true)
            addLine(currentPage, pageIndex, pdfDocument, reportFirstPage, measuresFirstPage, actionsFirstPage, reportData.reportBuildingsSurroundingAreaNotes.trim(), listOf(100), TechnicalReportPageSections.REPORT)

            tempCategoryText = ApplicationAssess.getInstance().getString(R.string.neighboring_buildings_title)

            addLine(currentPage, pageIndex, pdfDocument, reportFirstPage, measuresFirstPage, actionsFirstPage, tempCategoryText, listOf(100), TechnicalReportPageSections.REPORT, true)
            addLine(currentPage, pageIndex, pdfDocument, reportFirstPage, measuresFirstPage, actionsFirstPage, reportData.reportBuildingsNeighboringBuildingsNotes.trim(), listOf(100), TechnicalReportPageSections.REPORT)

            tempCategoryText = ApplicationAssess.getInstance().getString(R.string.other_important_title)

            addLine(currentPage, pageIndex, pdfDocument, reportFirstPage, measuresFirstPage, actionsFirstPage, tempCategoryText, listOf(100), TechnicalReportPageSections.REPORT, true)
            addLine(currentPage, pageIndex, pdfDocument, reportFirstPage, measuresFirstPage, actionsFirstPage, reportData.reportBuildingsOtherImportantNotes.trim(), listOf(100), TechnicalReportPageSections.REPORT)

            // The other-comments heading and notes appear only when those notes are non-empty. The
            // five sections above are drawn even when their notes are empty.
            if (reportData.reportOtherCommentsNotes.isNotEmpty()) {
                tempCategoryText = ApplicationAssess.getInstance().getString(R.string.other_comments_title)


                addLine(currentPage, pageIndex, pdfDocument, reportFirstPage, measuresFirstPage, actionsFirstPage, tempCategoryText, listOf(100), TechnicalReportPageSections.REPORT, true)
                addLine(currentPage, pageIndex, pdfDocument, reportFirstPage, measuresFirstPage, actionsFirstPage, reportData.reportOtherCommentsNotes.trim(), listOf(100), TechnicalReportPageSections.REPORT)
            }


            // --- Measures Section ---
            createPage(
                currentPage, pageIndex, pdfDocument, reportFirstPage,
                measuresFirstPage, actionsFirstPage,
                TechnicalReportPageSections.MEASURES
            )
            // Measures rows start at y 99 on the new page, not at the shared cursor.
            addMeasuresTable(currentPage, measures, pageIndex, pdfDocument, reportFirstPage, measuresFirstPage, actionsFirstPage)

            // --- Actions Section ---
            createPage(
                currentPage, pageIndex, pdfDocument, reportFirstPage,
                measuresFirstPage, actionsFirstPage,
                TechnicalReportPageSections.ACTIONS
            )
            // Only checked actions become rows. Labels come from the companion list, flags and
            // remarks from the form.
            addActionsTable(currentPage, actionsChecked, actionsLabels, actionsObservations, pageIndex, pdfDocument, reportFirstPage, measuresFirstPage, actionsFirstPage)


            // Finishes the last page opened, either by the section opener or by a table break.
            pdfDocument.finishPage(currentPage.element!!) // finish last page


            // Save the document to a file
            val filePathFile = File(filePath)
            try {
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
         * Finishes the open page and starts page pageIndex + 1. It draws the section's title on
         * that section's first page only and a page-number footer. It then sets the shared cursor
         * to 20 + 99 = 119.
         */
        private fun generateReportPDFCreatePage(
            currentPage: Ref.ObjectRef<android.graphics.pdf.PdfDocument.Page?>,
            pageIndex: Ref.IntRef,
            pdfDocument: PdfDocument,
            reportFirstPage: Ref.BooleanRef,
            measuresFirstPage: Ref.BooleanRef,
            actionsFirstPage: Ref.BooleanRef,
            sectionType: TechnicalReportPageSections
        ) {
            currentPage.element?.let { pdfDocument.finishPage(it) }
            // Incremented first, so the first page is numbered 1.
            pageIndex.element++
            currentPage.element =
                pdfDocument.startPage(PdfDocument.PageInfo.Builder(pageSize.x.toInt(), pageSize.y.toInt(), pageIndex.element).create())


            currentPage.element?.canvas?.let { canvas ->
                val textPaint = TextPaint().apply {
                    color = Color.BLACK
                    textSize = 12f
                }

                // The same 99-point band as headerFooterHeight, computed locally.
                val headerHeight = pageSize.y * 0.125f

                // Draws the section title only on the section's first page; returns the new first-page flag
                fun drawTitle(isFirstPage: Boolean, title: String, textPaint: TextPaint, headerHeight: Float): Boolean {
                    if (isFirstPage) {
                        val titleX = (pageSize.x - textPaint.measureText(title)) / 2
                        val titleY = headerHeight / 2
                        canvas.drawText(title, titleX, titleY, textPaint)
                        return false
                    }
                    return isFirstPage
                }


                // FIRST_PAGE leaves every flag untouched and draws no title.
                when (sectionType) {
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
                // Right-aligned footer: x = 612 − width − 20, with the baseline half the band
                // above the bottom.
                val pageNumberWidth = textPaint.measureText(pageNumberText)
                val footerX = pageSize.x - pageNumberWidth - margin
                val footerY = pageSize.y - headerHeight / 2
                canvas.drawText(pageNumberText, footerX, footerY, textPaint)

                // Reset currentY for the new page
                currentY = margin + headerHeight
            }
        }

        /**
         * Draws a bold property title row, then one two-column row per map entry at the shared
         * cursor. It breaks to untitled FIRST_PAGE pages when a row's bottom would pass 673. It
         * returns without drawing when no page is open, and with a null map only the title row is
         * drawn.
         */
        private fun addBuildingsInfoTable(
            currentPage: Ref.ObjectRef<PdfDocument.Page?>,
            buildingsInfo: Map<String, String>?, pageIndex: Ref.IntRef, pdfDocument: PdfDocument,
            reportFirstPage: Ref.BooleanRef, measuresFirstPage: Ref.BooleanRef,
            actionsFirstPage: Ref.BooleanRef
        ) {

            // Returns before drawing, leaving currentY as it was.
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

            // Label column 190.67 points and value column 381.33. tableWidth is 572 and startX 20.
            val labelWidth = (pageSize.x - (2 * margin)) / 3
            val valueWidth = 2 * (pageSize.x - (2 * margin)) / 3
            val tableWidth = labelWidth + valueWidth
            val startX = (pageSize.x - tableWidth) / 2
            val cellPadding = 8f

            // Define the title
            val title = "Στοιχεία ακινήτου"
            val titleLayout = StaticLayout.Builder
                .obtain(title, 0, title.length, titlePaint, (tableWidth - 2 * cellPadding).toInt())
                .build()

            val topY = currentY
            // Title x = 20 + (306 − 80) = 246, a fixed offset from the table's left edge rather
            // than a measured centre.
            val textStartX = startX + (pageSize.x / 2 - (10 * cellPadding))


            // The title row is its layout height plus 8 points above and below, so the centring
            // term in the translate below works out to 0.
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

            // The title row gets only an outer rectangle, without the column divider.
            canvas.drawRect(
                startX,
                topY,
                startX + tableWidth,
                topY + headerHeight,
                paintBorder
            )


            // The title row is not checked against the page bottom; only the data rows below can
            // start a new page.
            currentY += headerHeight


            // Draw table rows
            buildingsInfo?.let {

                // Rows follow the map's iteration order.
                for ((label, value) in it) {

                    val labelLayout = StaticLayout.Builder
                        .obtain(label, 0, label.length, textPaint, (labelWidth - 2 * cellPadding).toInt())
                        .build()
                    // Values are trimmed before layout, so leading or trailing spaces and newlines
                    // add no height.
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
                        // Continuation pages use FIRST_PAGE, so they get a footer but no title.
                        createPage(
                            currentPage, pageIndex, pdfDocument, reportFirstPage,
                            measuresFirstPage, actionsFirstPage,
                            TechnicalReportPageSections.FIRST_PAGE
                        )
                        currentY = headerFooterHeight + margin
                    }

                    // Re-read after a possible page break, so drawing goes to the new page's
                    // canvas.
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
                            startX + labelWidth + cellPadding,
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

                        // Divider at x = 20 + 190.67, separating label from value.
                        canvas.drawLine(
                            startX + labelWidth,
                            currentY,
                            startX + labelWidth,
                            currentY + rowHeight,
                            paintBorder
                        )
                    }

                    // Update currentY for the next row
                    currentY += rowHeight
                }
            }
        }

        /**
         * Technical-report text block at the shared cursor, at the full content width. Body text
         * that would pass 673 is split: the part that fits is drawn, and the rest is recursed onto
         * a new page of sectionType. A title that would not fit is not drawn and moves whole to
         * the new page. Titles advance the cursor by their height plus 6, body text by its height
         * plus 12.
         */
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
                // Titles are 14-point bold monospace; body text is 12-point regular monospace.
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

            // A single-column list, so widths[0] is the only width used.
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
                    // visibleCharCount is the length × space left / layout height, capped at the
                    // full length. For example, 600 characters laid out 300 points tall, with 150
                    // points left, give 300.
                    val visibleText = text.substring(0, visibleCharCount)
                    // A non-empty textSection triggers the new page and recursive call below.
                    textSection = text.substring(visibleCharCount)

                    currentPage.element?.canvas?.save()
                    currentPage.element?.canvas?.translate(currentX, currentY)
                    val visibleLayout = StaticLayout.Builder
                        .obtain(visibleText, 0, visibleText.length, textPaint, textWidth.toInt())
                        .build()
                    visibleLayout.draw(currentPage.element?.canvas)
                    currentPage.element?.canvas?.restore()
                    // Advances by the full layout height, but the cursor is reset on the new page
                    // before anything else is drawn.
                    currentY += (textLayout.height + (2 * cellPadding))
                } else if ((currentY + textLayout.height + (2 * cellPadding)) >
                    (pageSize.y - headerFooterHeight - margin) && isTitle
                ) {
                    // A title is kept whole. Nothing is drawn here, and the recursion draws it at
                    // the top of the next page.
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
                        // Body blocks leave 12 points after them and titles 6, which separates
                        // each notes block from the next heading.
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
                // Set to 119 after createPage, which has already set the same value.
                currentY = headerFooterHeight + margin
                // The remainder is drawn with a single 100% column and the same title flag, so a
                // title keeps its paint.
                addLine(
                    currentPage, pageIndex, pdfDocument, reportFirstPage,
                    measuresFirstPage, actionsFirstPage, textSection, listOf(100),
                    sectionType, isTitle
                )
            }
        }

        // Draws the checked actions as label / observation rows, starting a new page when a row does not fit.
        private fun addActionsTable(
            currentPage: Ref.ObjectRef<PdfDocument.Page?>,
            actionsChecked: BooleanArray,
            actionsLabels: Array<String>,
            actionsObservations: Array<String>,
            pageIndex: Ref.IntRef,
            pdfDocument: PdfDocument,
            reportFirstPage: Ref.BooleanRef,
            measuresFirstPage: Ref.BooleanRef,
            actionsFirstPage: Ref.BooleanRef
        ) {
            // Nothing is drawn without an open page.
            if (currentPage.element?.canvas == null) return
            val textPaint = TextPaint().apply {
                color = Color.BLACK
                textSize = 12f
            }

            val questionColumnWidth = (pageSize.x - 2 * margin) / 3
            val observationColumnWidth = (pageSize.x - 2 * margin) * 2 / 3
            val tableWidth = questionColumnWidth + observationColumnWidth
            val tableLeft = (pageSize.x - tableWidth) / 2

            // Rows start at y 99, the bottom of the header band, independent of the shared
            // currentY.
            var startY = headerFooterHeight

            (0..<actionsChecked.size).forEach { idx ->
                if (actionsChecked[idx]) {
                    // Labels and observations are read at the same index as the checked flag. Both
                    // arrays must be at least actionsChecked.size long.
                    val question = actionsLabels[idx]
                    val observation = actionsObservations[idx]
                    // 8 is this table's cell padding, so text wraps 16 points inside each column:
                    // at 174 and 365 points after truncation.
                    val questionLayout = StaticLayout.Builder.obtain(question, 0, question.length, textPaint, (questionColumnWidth - 8 * 2).toInt()).build()
                    val observationLayout = StaticLayout.Builder.obtain(observation.trim(), 0, observation.trim().length, textPaint, (observationColumnWidth - 8 * 2).toInt()).build()
                    // E.g. a 42-point observation and a 14-point label give a 58-point row.
                    val rowHeight = max(questionLayout.height, observationLayout.height) + 8 * 2

                    // A new ACTIONS page opens when the row's bottom would pass 673. Unchecked
                    // actions take no space.
                    if (startY + rowHeight + headerFooterHeight + margin > pageSize.y) {
                        createPage(currentPage, pageIndex, pdfDocument, reportFirstPage, measuresFirstPage, actionsFirstPage, TechnicalReportPageSections.ACTIONS)
                        // After a break the next row starts at 119, below the band.
                        startY = headerFooterHeight + margin
                    }

                    currentPage.element?.let { page ->
                        page.canvas?.apply {
                            // Dessiner les TextLayouts centrés
                            save()
                            // Vertically centred in the row: 8 + (rowHeight − 16 − layout height)
                            // / 2.
                            translate(tableLeft + 8, startY + 8 + (rowHeight - 2 * 8 - questionLayout.height) / 2f)
                            questionLayout.draw(this)
                            restore()

                            save()
                            translate(tableLeft + questionColumnWidth + 8, startY + 8 + (rowHeight - 2 * 8 - observationLayout.height) / 2f)
                            observationLayout.draw(this)
                            restore()

                            val borderPaint = Paint().apply {
                                color = Color.BLACK
                                style = Paint.Style.STROKE
                            }
                            // Outer rectangle plus a divider at one third of the width. Stacked
                            // rows share edges because startY advances by rowHeight.
                            drawRect(tableLeft, startY, tableLeft + tableWidth, startY + rowHeight, borderPaint)
                            drawLine(tableLeft + questionColumnWidth, startY, tableLeft + questionColumnWidth, startY + rowHeight, borderPaint)

                        }
                    }

                    startY += rowHeight
                }
            }

        }

        /**
         * Form-style page opener. It finishes the open page, starts a new 612 × 792 page with
         * pageIndex unchanged, and puts the caller's cursor Ref back at the top margin. No header
         * or footer is drawn. The section-style openers are separate overloads taking a section
         * enum.
         */
        private fun createPage(currentPage: Ref.ObjectRef<PdfDocument.Page?>, pdfDocument: PdfDocument, pageIndex: Ref.IntRef, currentY: Ref.FloatRef) {
            // Finish current page if not null
            if (currentPage.element != null) {
                pdfDocument.finishPage(currentPage.element)
            }

            currentPage.element = pdfDocument.startPage(PdfDocument.PageInfo.Builder(
                pageSize.x.toInt(), pageSize.y.toInt(), pageIndex.element
            ).create())

            currentY.element = margin // Reset Y position for new page
        }

        // Builds the client's annual fire safety declaration and writes it to filePath;
        // returns null when customer, location or danger data is missing or writing fails.
        fun generateClientPDF(filePath: String, reportDataFull: ReportDataFull): File? {

            // All three sources must be non-null; otherwise control falls through to the final
            // return null.
            if(reportDataFull.customerData != null && reportDataFull.locationData != null && reportDataFull.dangerData != null) {
                // The variables keep their nullable types, so the reads below go through ?. and
                // toString().
                var customerData = reportDataFull.customerData
                var locationData = reportDataFull.locationData
                var dangerData = reportDataFull.dangerData

                val lines = arrayListOf<List<String>>()
                lines.add(listOf("Ετήσια Δήλωση Εφαρμογής Μέτρων Πυρασφάλειας"))
                lines.add(listOf("Στοιχεία ιδιοκτήτη"))
                // A null first or last name prints as the text null inside the string template.
                lines.add(listOf(
                    "Ονοματεπώνυμο",
                    "${customerData?.customersFirstName} ${customerData?.customersLastName}",
                    "Πατρώνυμο",
                    customerData?.customersFatherName.toString()
                ))
                // toString() on a null value yields the text null rather than throwing.
                lines.add(listOf(
                    "Διεύθυνση κατοικίας\n(οδός, αριθμός, ΤΚ)",
                    customerData?.customersAddress.toString()
                ))
                lines.add(listOf(
                    "Α.Φ.Μ",
                    customerData?.customersAfm.toString(),
                    "ΔΟΥ",
                    customerData?.customersDoy.toString()
                ))
                lines.add(listOf(
                    "Στοιχεία ακινήτου"
                ))
                lines.add(listOf(
                    "Νομός",
                    locationData?.buildingsCounty.toString()
                ))
                lines.add(listOf(
                    "Δήμος",
                    locationData?.buildingsMunicipality.toString()
                ))
                lines.add(listOf(
                    "Ταχυδρομική\nδιεύθυνση (οδός,\nαριθμός, ΤΚ)",
                    locationData?.buildingsAddress.toString()
                ))
                lines.add(listOf(
                    "Έτος αρχικής\nκατασκευής κτιρίου",
                    locationData?.buildingsYearConstruction.toString()
                ))
                lines.add(listOf(
                    "Μεταγενέστερες διοικητικές πράξεις",
                    ""
                ))
                // Entry 0 is the row label. The four categories are entries 1–4, which become
                // cells 24–27 once drawn.
                val dangerCategoryCells = arrayOf("Κατηγορία\nεπικινδυνότητας","Χαμηλή","Μεσαία","Υψηλή","Ιδιαίτερα υψηλή")


                // Utils.getDangerIndex decides the marked entry. Values 1–4 mark a category and 0
                // the label; any other value throws ArrayIndexOutOfBoundsException.
                dangerCategoryCells[Utils.getDangerIndex(convertDangerDataToEntity(dangerData!!))] += "\n⎯⎯⎯⎯⎯⎯⎯  \nΝΑΙ" // Mark the matching danger category

                lines.add(dangerCategoryCells.asList())

                lines.add(listOf("\nΥπεύθυνη δήλωση εκτέλεσης απαιτούμενων ενεργειών\n\n\nΟ κάτωθι υπογεγραμμένος δηλώνω υπεύθυνα ότι για το τρέχον έτος\nπροέβην στις κάτωθι ενέργειες για την προστασία του ακινήτου μου σε\nπερίπτωση συμβάντος πυρκαγιάς\n\n"))
                lines.add(listOf("Ενέργειες:","ΝΑΙ","ΟΧΙ","ΠΑΡΑΤΗΡΗΣΕΙΣ"))
                // Each entry holds the column widths, in percent, for the line at the same
                // index. An entry must sum to 100 and have one width per cell, e.g. 25+30+15+30
                // for the four name cells. Rows and entries must stay paired, or the lookup below
                // throws.
                val columnWidths = arrayListOf<List<Int>>(listOf(100),listOf(100),listOf(25,30,15,30),listOf(25,75),listOf(25,30,7,38),listOf(100),listOf(25,75),listOf(25,75),listOf(25,75),listOf(25,75),listOf(25,75),listOf(25,18,19,19,19),listOf(100),listOf(36,7,7,50))
                // Same running indices as the FormData client form, since the first 14 rows again
                // hold 33 cells.
                val boldCells = arrayListOf(1,12,28,29,30,31,32)
                val centerCells = arrayListOf(0,1,12,24,25,26,27,28,30,31,32)
                // Fixed indices for the closing note and consent paragraph. They fall on those
                // rows when 23 actions precede them.
                val noCells = listOf(0,125,127)
                // With no actions data only the header row is drawn, and the closing rows start at
                // cell 33.
                val actions = reportDataFull.actionsData?.actions
                if(actions != null){
                    // index is the action's list position, so its mark cells are 34 + 4 × index
                    // and 35 + 4 × index.
                    for((index,action) in actions.withIndex()){
                        if(action.isChecked) {
                            lines.add(listOf(action.actionTitle, "X ", "", action.description))
                        }
                        else{
                            lines.add(listOf(action.actionTitle, "", "X ", action.description))
                        }
                        columnWidths.add(listOf(36,7,7,50))
                        boldCells.add(34+(index*4))
                        centerCells.add(34+(index*4))
                        boldCells.add(35+(index*4))
                        centerCells.add(35+(index*4))
                    }
                }
                // Closing row: the legal note and the declarant caption in two 50% cells.
                lines.add(listOf("\n*Σε περίπτωση ανακριβούς ή ψευδούς δήλωσης, επέρχονται οι συνέπειες της παρ. 6 του άρθρου 22 του ν. 1599/1986, όπως ισχύει", "Ο ΔΗΛΩΝ / Η ΔΗΛΟΥΣΑ"))
                columnWidths.add(listOf(50,50))
                boldCells.add(126)
                centerCells.add(126)
                lines.add(listOf("\n\n\n\nΗ συμπλήρωση των δεδομένων προσωπικού χαρακτήρα στο παρόν έντυπο ετήσιας δήλωσης εφαρμογής μέτρων πυρασφάλειας έχει γίνει με την συγκατάθεση του ιδιοκτήτη του ακινήτου προς τον αρμόδιο επιστήμονα. "))
                columnWidths.add(listOf(100))
                centerCells.add(127)
                val pdfDocument = PdfDocument()
                val pageIndex = Ref.IntRef()
                val currentPage = Ref.ObjectRef<PdfDocument.Page?>()
                // Local Ref cursor that shadows the companion currentY while this form is drawn.
                var currentY = Ref.FloatRef()
                currentY.element = margin
                var currentCell = Ref.IntRef()
                for ((index , line) in lines.withIndex()) {
                    // Start the first page before drawing the first row
                    if (currentPage.element == null) {
                        createPage(currentPage, pdfDocument , pageIndex , currentY)
                    }
                    // Each row reads its width list by position; the two lists grow in step above.
                    val widthsList = columnWidths[index]
                    generateClientPDFAddLine(centerCells,currentCell,boldCells,currentY,currentPage,noCells,pdfDocument,pageIndex,line,widthsList)
                }

                // Finish the last page
                pdfDocument.finishPage(currentPage.element)


                // Save the PDF to a file
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
                val file = File(filePath)

                // The try expression yields the file or null, and both paths close the document.
                return try {
                    FileOutputStream(file).use { outputStream ->
                        pdfDocument.writeTo(outputStream)
                    }
                    pdfDocument.close()
                    file
                } catch (e: IOException) {
                    e.printStackTrace()
                    pdfDocument.close()
                    null
                }
            }
            // Reached only when customer, location or danger data is missing.
            return null

        }

        /**
         * Builds the check form from ReportDataFull. Each row's width and its bold and centred
         * cell indices are added right next to the row itself, so the running indices can be
         * checked row by row. Returns null when customer, location or danger data is missing, or
         * when writing fails.
         */
        fun generateUserPDF(filePath: String, reportDataFull: ReportDataFull): File? {
            if (reportDataFull.customerData == null || reportDataFull.locationData == null || reportDataFull.dangerData == null) return null
            val customerData: CustomerData? = reportDataFull.customerData
            val locationData: LocationData? = reportDataFull.locationData
            val dangerData: DangerData? = reportDataFull.dangerData

            val lines = arrayListOf<List<String>>()
            val widths = arrayListOf<List<Int>>()
            val boldCells = arrayListOf<Int>()
            val centerCells = arrayListOf<Int>()
            // 0 is the title. 125 is the closing caption only when 23 actions precede it.
            val noCells = listOf(0, 125)

            lines.add(listOf("ΕΝΤΥΠΟ ΕΛΕΓΧΟΥ ΕΦΑΡΜΟΓΗΣ ΤΩΝ ΑΠΑΙΤΟΥΜΕΝΩΝ ΜΕΤΡΩΝ ΠΥΡΑΣΦΑΛΕΙΑΣ"))
            widths.add(listOf(100))
            centerCells.add(0)

            // CUSTOMER
            lines.add(listOf("Στοιχεία ιδιοκτήτη"))
            widths.add(listOf(100))
            boldCells.add(1)
            centerCells.add(1)

            // Cells 2–5. Null names print as the text null.
            lines.add(listOf("Ονοματεπώνυμο", "${customerData?.customersFirstName} ${customerData?.customersLastName}", "Πατρώνυμο", customerData?.customersFatherName.toString()))
            widths.add(listOf(25, 30, 15, 30))

            lines.add(listOf("Διεύθυνση κατοικίας\n(οδός, αριθμός, ΤΚ)", customerData?.customersAddress.toString()))
            widths.add(listOf(25, 75))

            lines.add(listOf("Α.Φ.Μ", customerData?.customersAfm.toString(), "ΔΟΥ", customerData?.customersDoy.toString()))
            widths.add(listOf(25, 30, 7, 38))

            // Building
            lines.add(listOf("Στοιχεία ακινήτου"))
            widths.add(listOf(100))
            // Cell 12, after 1 + 1 + 4 + 2 + 4 = 12 cells in the rows above.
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

            val dangerCategoryCells = arrayOf("Κατηγορία\nεπικινδυνότητας", "Χαμηλή", "Μεσαία", "Υψηλή", "Ιδιαίτερα υψηλή")
            // Same 0..4 index rule as the client form.
            dangerCategoryCells[Utils.getDangerIndex(convertDangerDataToEntity(dangerData!!))] += "\n⎯⎯⎯⎯⎯⎯⎯  \nΝΑΙ"
            lines.add(dangerCategoryCells.asList())
            widths.add(listOf(25, 18, 19, 19, 19))
            // 24–27 are the four category cells; 23, the label, stays left-aligned.
            centerCells.add(24)
            centerCells.add(25)
            centerCells.add(26)
            centerCells.add(27)

            // Management:
            lines.add(listOf("\nΕΦΑΡΜΟΓΗ ΜΕΤΡΩΝ ΠΥΡΑΣΦΑΛΕΙΑΣ"))
            widths.add(listOf(100))
            // Cell 28, the measures heading.
            boldCells.add(28)
            centerCells.add(28)

            lines.add(listOf("Μέτρα:", "ΝΑΙ", "ΟΧΙ", "ΠΑΡΑΤΗΡΗΣΕΙΣ"))
            widths.add(listOf(36, 7, 7, 50))
            // Header cells 29–32. All are bold, while only 30–32 are centred below.
            boldCells.add(29)
            boldCells.add(30)
            boldCells.add(31)
            boldCells.add(32)
            centerCells.add(30)
            centerCells.add(31)
            centerCells.add(32)

            // Tables
            val actionsData = reportDataFull.actionsData
            // A null actionsData or action list adds no rows.
            actionsData?.actions?.forEachIndexed { i: Int, actionItem: ActionItemData ->
                if (actionItem.isChecked) {
                    lines.add(listOf(actionItem.actionTitle, "X ", "", actionItem.description))
                } else {
                    lines.add(listOf(actionItem.actionTitle, "", "X ", actionItem.description))
                }
                widths.add(listOf(36, 7, 7, 50))
                // 28 + i × 4 + 6 = 34 + 4i is the yes cell of action row i, and + 7 the no cell.
                boldCells.add(28+i*4+6)
                centerCells.add(28+i*4+6)
                boldCells.add(28+i*4+7)
                centerCells.add(28+i*4+7)
            }

            // Signature
            lines.add(listOf("\n\n Η Τριμελής Επιτροπή"))
            widths.add(listOf(100))
            // Bold but not centred, so the caption is drawn left-aligned.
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
                    // Opens only the first page; later breaks come from generateUserPDFAddLine.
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
                // On an IOException the method returns null right after printing the trace.
                e.printStackTrace()
                return null
            }
            pdfDocument.close()
            return outputFile
        }

        /**
         * Image annex from ReportDataFull: owner and property rows, an images heading, then a text
         * row and a picture row for each action with a non-empty imageURI. Returns null when
         * customer, location or actions data is missing, or when writing fails.
         */
        fun generateImagePDF(
            filePath: String,
            reportDataFull: ReportDataFull
        ): File? {
            // These three inputs are all the annex needs; danger data is not checked here.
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

            // Ten width entries, one per fixed row. The rows hold cells 0–19.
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
            val boldCells = arrayListOf(1, 12)
            val centerCells = arrayListOf(0, 1, 12, 19)
            val noCells = arrayListOf(0, 19)
            // 24 is the first pair's picture cell: text cells 20–22, label 23, picture 24.
            val imageCells = arrayListOf(24)
            // index is the action's position in the whole list, skipped actions included. The
            // indices added below match the drawn cells when every earlier action had an image.
            actions.actions.forEachIndexed { index, action ->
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
                // Label 35% and picture 30%, i.e. 200.2 and 171.6 points; the last 35% stays
                // blank.
                columnWidths.add(listOf(35, 30))
                // each action adds five cells; the image label cell has no border
                imageCells.add(index*5+24)
                noCells.add(index*5+23)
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
                // Whether a cell is text or a picture is decided inside by imageCells.
                generateImagePDFAddLine(line, columnWidths[index], currentY, currentPage,
                    pdfDocument, pageIndex, imageCells, centerCells, currentCell, boldCells, noCells)
            }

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
        /**
         * Same as the other form page openers: it finishes the open page, starts a new one with
         * pageIndex unchanged, and moves the cursor back to 20.
         */
        private fun generateImagePDFCreatePage(
            currentPage: Ref.ObjectRef<PdfDocument.Page?>,
            pdfDocument: PdfDocument,
            pageIndex: Ref.IntRef,
            currentY: Ref.FloatRef
        ) {
            if (currentPage.element != null) {
                pdfDocument.finishPage(currentPage.element)
            }
            currentPage.element = pdfDocument.startPage(
                PdfDocument.PageInfo.Builder(pageSize.x.toInt(), pageSize.y.toInt(), pageIndex.element).create()
            )
            currentY.element = margin
        }

        /**
         * Draws one row of the image annex. Text cells are measured with their paint settings and
         * picture cells by their scaled height. A new page starts when the row would pass 772. It
         * then draws text, pictures and borders while advancing currentCell, and finally moves
         * currentY down.
         */
        private fun generateImagePDFAddLine(
            line: List<String>,
            columnWidths: List<Int>,
            currentY: Ref.FloatRef,
            currentPage: Ref.ObjectRef<PdfDocument.Page?>,
            pdfDocument: PdfDocument,
            pageIndex: Ref.IntRef,
            imageCells: ArrayList<Int>,
            centerCells: ArrayList<Int>,
            currentCell: Ref.IntRef,
            boldCells: ArrayList<Int>,
            noCells: ArrayList<Int>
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
                // A percentage of 572 points, e.g. 30% gives 171.6.
                val cellWidth = ((pageSize.x - 2 * margin) / 100 * columnWidths[i])
                // The first pass has not advanced currentCell yet, so it adds i to get this
                // cell's running index. The draw pass below reads currentCell directly because it
                // increments per cell. Both name the same index, and it keeps counting across
                // calls, so the cell lists hold running cell indices, not per-row positions.
                if (!imageCells.contains(currentCell.element + i)) {
                    cellTextPaint.textAlign =
                        if (centerCells.contains(currentCell.element + i)) {
                            Paint.Align.CENTER
                        } else {
                            Paint.Align.LEFT
                        }
                    cellTextPaint.isFakeBoldText = boldCells.contains(currentCell.element + i)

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
                    // Full decode; outWidth and outHeight are read after it.
                    bitmapOptions.inJustDecodeBounds = false

                    // Get bitmap
                    val bmp = BitmapFactory.decodeFile(Uri.parse(cell).path, bitmapOptions)

                    var required_height = 0.0

                    if (bmp != null) {
                        // Get bitmap width and height
                        val og_width = bitmapOptions.outWidth
                        val og_height = bitmapOptions.outHeight

                        // Height over width, e.g. 1920 / 1080 ≈ 1.778 for a portrait photo.
                        val aspectRatio = (og_height.toFloat() / og_width).toDouble()

                        val boundedWidth = cellWidth
                        // Picture height less both paddings, since the border adds 6 back. For
                        // example, 171.6 × 1.778 − 6 ≈ 299.1, giving a row height of 299 and a
                        // border 305 tall.
                        required_height = (boundedWidth * aspectRatio) - (2 * cellPadding)
                    }

                    maxCellHeight = maxOf(maxCellHeight, required_height.toInt())
                }
            }

            // Check if text will go out of page bounds, and if yes, create a new page
            if (currentY.element + maxCellHeight + (2 * cellPadding) > pageSize.y - margin) {
                // Breaking before any cell is drawn keeps the whole row together on one page. The
                // new page starts at y 20.
                generateImagePDFCreatePage(
                    currentPage = currentPage,
                    pdfDocument = pdfDocument,
                    pageIndex = pageIndex,
                    currentY = currentY
                )
            }

            // Reset for the draw pass; each cell moves it right by its width.
            var currentX = margin

            for ((i, cell) in line.withIndex()) {
                val cellWidth = ((pageSize.x - (2 * margin)) / 100 * columnWidths[i])
                if (!imageCells.contains(currentCell.element)) {
                    cellTextPaint.textAlign = if (currentCell.element in centerCells) {
                        Paint.Align.CENTER
                    } else {
                        Paint.Align.LEFT
                    }
                    cellTextPaint.isFakeBoldText = currentCell.element in boldCells
                    val sl = StaticLayout.Builder
                        .obtain(
                            cell,
                            0,
                            cell.length,
                            cellTextPaint,
                            cellWidth.toInt() - 2 * cellPadding.toInt()
                        )
                        .build()

                    currentPage.element?.canvas?.save()

                    if (currentCell.element !in centerCells) {
                        currentPage.element?.canvas?.translate(
                            currentX + cellPadding,
                            currentY.element + cellPadding
                        )
                    } else {
                        // Centred text is shifted half a cell right, because CENTER alignment
                        // centres lines on the layout's left edge.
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

                        val scale = cellWidth / og_width
                        val boundedWidth = cellWidth
                        // Scaled to the cell width with the aspect ratio kept: 171.6 / 1080 × 1920
                        // ≈ 305.1 points tall.
                        val boundedHeight = og_height * scale
                        // Both sizes truncate to whole units, and filter false skips bilinear
                        // filtering.
                        val scaledBmp = Bitmap.createScaledBitmap(
                            bmp, boundedWidth.toInt(), boundedHeight.toInt(), false
                        )

                        currentPage.element?.canvas?.save()
                        // Drawn at the cell corner without padding, filling the cell's width.
                        currentPage.element?.canvas?.translate(currentX, currentY.element)
                        currentPage.element?.canvas?.drawBitmap(
                            scaledBmp, 0f, 0f, cellTextPaint
                        )
                        currentPage.element?.canvas?.restore()
                    }
                }

                // Picture cells keep their border; only the label cell beside them is in noCells.
                if (currentCell.element !in noCells) {
                    val borderPaint = Paint().apply {
                        style = Paint.Style.STROKE
                        color = Color.BLACK
                        strokeWidth = 1f
                    }

                    currentPage.element?.canvas?.drawRect(
                        currentX,
                        currentY.element,
                        currentX + cellWidth,
                        currentY.element + maxCellHeight + (2 * cellPadding),
                        borderPaint
                    )
                }

                currentCell.element++
                currentX += cellWidth
            }
            // The next row starts under this one: the tallest cell plus 6.
            currentY.element += maxCellHeight + (2 * cellPadding)
        }

        /**
         * Danger report from ReportDataFull. Page 1 holds the computed danger level and property
         * table, followed by the engineer's report when non-empty and then the fifteen-row
         * criteria table. Returns null when danger or engineer's report data is missing, or when
         * writing fails.
         */
        fun generateDangersPDF(
            filePath: String,
            reportDataFull: ReportDataFull
        ): File? {
            val dangerData = reportDataFull.dangerData
            val engineersReportData = reportDataFull.engineersReportData
            if (dangerData == null || engineersReportData == null) {
                return null
            } else {
                // The level is derived from the danger data by Utils.getDangerIndex and printed on
                // page 1.
                var dangerLevel = Utils.getDangerIndex(convertDangerDataToEntity(dangerData))
                // !! throws NullPointerException if the report text is null, even when its holder
                // is present.
                var engineersReport = engineersReportData.engineersReport!!
                var buildingsInfo = reportDataFull.locationData?.let { Utils.getBuildingsInfo(it) }

                // Split into lists of 7 and 8 that are joined below. Label k pairs with value k
                // and with DangerTypes.entries[k].
                val dangerLabels1 = listOf(
                    "Τοπογραφία",
                    "Προσανατολισμός",
                    "Κλίμα",
                    "Ημερήσιος δείκτης πρόβλεψης κινδύνου πυρκαγιάς",
                    "Κλίση",
                    "Δασική καύσιμη",
                    "Κυρίαρχο είδος φυτών"
                )
                // Missing values become 0 before they are looked up.
                val dangerValues1 = listOf(
                    dangerData.topography ?: 0,
                    dangerData.orientation ?: 0,
                    dangerData.climate ?: 0,
                    dangerData.riskPredictionIndex ?: 0,
                    dangerData.tilt ?: 0,
                    dangerData.forestFuel ?: 0,
                    dangerData.dominantPlantSpecies ?: 0
                )
                val dangerLabels2 = listOf(
                    "Ζώνη βλάστησης",
                    "Πρόσβαση στο ακίνητο",
                    "Ύπαρξη σημείων υδροληψίας πυροσβεστικού οχήματος",
                    "Πυκνότητα δομημένου περιβάλλοντος",
                    "Δίκτυα ηλεκτρισμού και αερίου",
                    "Πυροπληκτότητα Περιοχής",
                    "Επικινδυνότητα βάσει του Π.δ 575/1980",
                    "Έτος Κατασκευής"
                )
                val dangerValues2 = listOf(
                    dangerData.vegetationZone ?: 0,
                    dangerData.propertyAccess ?: 0,
                    dangerData.waterIntakePoints ?: 0,
                    dangerData.buildingsDensity ?: 0,
                    dangerData.electricalGasNetwork ?: 0,
                    dangerData.areasFlammability ?: 0,
                    dangerData.risksLaw ?: 0,
                    dangerData.buildingsConstructionType ?: 0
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
                val currentPage = Ref.ObjectRef<PdfDocument.Page?>()

                // The named arguments pageNumber and engPageSections select the danger-report page
                // opener.
                createPage(
                    currentPage = currentPage,
                    pageNumber = pageIndex,
                    pdfDocument = pdfDocument,
                    reportFirstPage = reportFirstPage,
                    dangersFirstPage = dangersFirstPage,
                    engPageSections = EngineersReportPageSections.FIRST_PAGE
                )

                addDangerStatus(currentPage, dangerLevel)

                // The named pageNumber selects the two-flag property table.
                addBuildingsInfoTable(
                    pdfDocument = pdfDocument,
                    buildingsInfo = buildingsInfo,
                    currentPage = currentPage,
                    pageNumber = pageIndex,
                    reportFirstPage = reportFirstPage,
                    dangersFirstPage = dangersFirstPage
                )


                // Skipped when the report text is empty, so the criteria page may follow the first
                // pages directly.
                if (engineersReport.isNotEmpty()) {
                    createPage(
                        currentPage = currentPage,
                        pageNumber = pageIndex,
                        pdfDocument = pdfDocument,
                        reportFirstPage = reportFirstPage,
                        dangersFirstPage = dangersFirstPage,
                        engPageSections = EngineersReportPageSections.REPORT
                    )

                    addLine(
                        pdfDocument = pdfDocument,
                        answer = engineersReport,
                        currentPage = currentPage,
                        pageIndex = pageIndex,
                        widthPercentages = listOf(100),
                        reportFirstPageRef = reportFirstPage,
                        dangersFirstPageRef = dangersFirstPage
                    )
                }

                createPage(
                    currentPage = currentPage,
                    pageNumber = pageIndex,
                    pdfDocument = pdfDocument,
                    reportFirstPage = reportFirstPage,
                    dangersFirstPage = dangersFirstPage,
                    engPageSections = EngineersReportPageSections.DANGERS
                )

                // The spread operators join the two halves into 15 labels and 15 values in
                // matching order.
                addDangerTable(
                    pdfDocument = pdfDocument,
                    dangersFirstPage = dangersFirstPage,
                    currentPage = currentPage,
                    dangers = listOf(
                        *(dangerLabels1).toTypedArray(),
                        *(dangerLabels2).toTypedArray()
                    ),
                    answers = listOf(
                        *(dangerValues1).toTypedArray(),
                        *(dangerValues2).toTypedArray()
                    ),
                    pageIndex = pageIndex,
                    reportFirstPage = reportFirstPage,
                )

                pdfDocument.finishPage(currentPage.element)

                val file = File(filePath)

                try {
                    FileOutputStream(file).use { outputStream ->
                        pdfDocument.writeTo(outputStream)
                    }
                } catch (ex: IOException) {
                    ex.printStackTrace()
                    // On an IOException null is returned right after printing the trace.
                    return null
                }

                pdfDocument.close()

                return file
            }
        }

        /**
         * Section page opener for the danger report. It finishes the open page, starts page
         * pageNumber + 1, and draws the REPORT or DANGERS title only on that section's first page.
         * It then draws the page-number footer and sets the shared cursor to 119.
         */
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

            currentPage.element = pdfDocument.startPage(pageInfo)

            currentPage.element?.canvas?.let { pageCanvas ->

                // Set up paint for text
                val textPaint = TextPaint().apply {
                    color = android.graphics.Color.BLACK
                    textSize = 12f
                }

                var headerTitle = ""
                // FIRST_PAGE leaves headerTitle empty, and the next when draws nothing for it.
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
                        // Stores drawTitle's result, which is false once the title is drawn, so
                        // continuation pages are untitled.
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
                // The footer's right edge is placed at x 592, the right margin.
                val footerWidth = textPaint.measureText(footerText)
                val footerTextX = (pageSize.x - footerWidth - margin)
                val footerTextY = pageSize.y - headerFooterHeight / 2
                pageCanvas.drawText(footerText, footerTextX, footerTextY, textPaint)

                // Reset Y position for content
                currentY = margin + headerFooterHeight
            }
        }

        /**
         * Two-flag property table for the danger report. Its layout matches the technical-report
         * version: a bold title row, then one label/value row per entry, breaking to FIRST_PAGE
         * pages past 673.
         */
        private fun addBuildingsInfoTable(
            currentPage: Ref.ObjectRef<PdfDocument.Page?>,
            buildingsInfo: Map<String, String>?,
            pageNumber: Ref.IntRef,
            pdfDocument: PdfDocument,
            reportFirstPage: Ref.BooleanRef,
            dangersFirstPage: Ref.BooleanRef,
        ) {
            // With no open page it returns without drawing or moving currentY.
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
            val col2Width = (pageSize.x - 2 * margin) * 2f / 3f // 2/3 of the width inside the margins

            // Center the table on the page
            val tableWidth = col1Width + col2Width
            // (612 − 572) / 2 = 20, the left margin.
            val tableLeftMargin = (pageSize.x - tableWidth) / 2f

            // Fixed padding for all cells
            val cellPadding = 8f

            // Draw table title
            val titleText = "Στοιχεία ακινήτου"
            // The title wraps at 556 points, the table width less both paddings.
            val titleWidth = tableWidth - (2 * cellPadding)
            val titleLayout = StaticLayout.Builder.obtain(
                titleText,
                0,
                titleText.length,
                titleTextPaint,
                titleWidth.toInt()
            ).build()

            // Title row height is the layout plus 16, so the vertical centring term below is 0.
            val titleHeight = titleLayout.height + (2 * cellPadding)

            // Draw title cell
            currentPage.element?.canvas?.let { canvas ->
                // Draw title text
                canvas.save()
                // x = 20 + 306 − 80 = 246, a fixed offset from the table's left edge.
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

            // The title row is not checked against the page bottom.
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

                val answerLayout = StaticLayout.Builder.obtain(
                    answerValue.trim(),
                    0,
                    answerValue.trim().length,
                    textPaint,
                    (col2Width - 2 * cellPadding).toInt()
                ).build()

                // Calculate row height
                val textHeight = Math.max(questionLayout.height, answerLayout.height)
                // For example, a 42-point answer and a 14-point question give 42 + 16 = 58.
                val rowHeight = textHeight + (2 * cellPadding)

                // Check if we need a new page
                if (currentY + rowHeight + headerFooterHeight + margin > pageSize.y) {
                    // FIRST_PAGE continuation pages carry only the footer.
                    createPage(
                        currentPage,
                        pageNumber,
                        pdfDocument,
                        reportFirstPage,
                        dangersFirstPage,
                        EngineersReportPageSections.FIRST_PAGE
                    )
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

                    canvas.drawLine(
                        tableLeftMargin + col1Width,
                        currentY,
                        tableLeftMargin + col1Width,
                        currentY + rowHeight,
                        borderPaint
                    )
                }

                currentY += rowHeight
            }
        }

        /**
         * Criteria table. For each row i it draws label i on the left and
         * Utils.getDanger(answers[i], DangerTypes.entries[i]) on the right. dangers, answers and
         * DangerTypes.entries are read at the same index. answers therefore needs at least as many
         * items as dangers, and the enum at least as many entries, or indexing throws.
         */
        private fun addDangerTable(
            currentPage: Ref.ObjectRef<PdfDocument.Page?>,
            pageIndex: Ref.IntRef,
            pdfDocument: PdfDocument,
            reportFirstPage: Ref.BooleanRef,
            dangersFirstPage: Ref.BooleanRef,
            dangers: List<String>,
            answers: List<Int>,
        ){

            // Define text paint for measuring and drawing
            val textPaint = TextPaint().apply {
                color = Color.BLACK
                textSize = 12f
            }

            // Returns before drawing when no page is open.
            if (currentPage.element?.canvas == null){return}

            // Widths
            val fullWidth = pageSize.x - 2 * margin
            val col1Width = fullWidth/3
            val col2Width = 2*fullWidth/3
            val totalWidth = col1Width + col2Width
            val startX = (pageSize.x - totalWidth)/2
            // Starts at 99, the bottom of the header band, rather than at the shared cursor that
            // createPage set to 119.
            var startY = headerFooterHeight
            val cellPadding = 8f

            for (i in dangers.indices){
                val danger = dangers[i]
                val answer = Utils.getDanger(answers[i], DangerTypes.entries[i])

                val dangerLayout = StaticLayout.Builder.obtain(
                    danger,
                    0,
                    danger.length,
                    textPaint,
                    (col1Width - 2*cellPadding).toInt()
                ).build()

                val answerLayout = StaticLayout.Builder.obtain(
                    answer,
                    0,
                    answer.length,
                    textPaint,
                    (col2Width - 2*cellPadding).toInt()
                ).build()

                val rowHeight = max(dangerLayout.height, answerLayout.height) + 2 * cellPadding

                // The row's bottom plus 119 must stay within 792, so rows end by y 673.
                if (startY + rowHeight + headerFooterHeight + margin > pageSize.y) {
                    // Define new page
                    createPage(currentPage, pageIndex, pdfDocument, reportFirstPage, dangersFirstPage, EngineersReportPageSections.DANGERS)
                    // Reset Y to top margin (room for header)
                    startY = headerFooterHeight + margin
                }

                currentPage.element?.canvas?.apply {
                    // Draw danger text
                    save()
                    // Vertically centred: 8 + (rowHeight − 16 − layout height) / 2.
                    translate(startX + cellPadding, startY + cellPadding + (rowHeight - 2*cellPadding - dangerLayout.height) / 2)
                    dangerLayout.draw(this)
                    restore()
                    // Draw answer text
                    save()
                    translate(startX + col1Width + cellPadding, startY + cellPadding + (rowHeight - 2*cellPadding - answerLayout.height) / 2)
                    answerLayout.draw(this)
                    restore()

                    // Draw border
                    val cellBorderPaint = Paint().apply {
                        color = Color.BLACK
                        style = Paint.Style.STROKE
                    }
                    // One outer rectangle per row. Consecutive rows share edges because startY
                    // moves by rowHeight.
                    drawRect(
                        startX,
                        startY,
                        startX + totalWidth,
                        startY + rowHeight,
                        cellBorderPaint
                    )

                    // Draw vertical separator line
                    drawLine(
                        startX + col1Width,
                        startY,
                        startX + col1Width,
                        startY + rowHeight,
                        cellBorderPaint
                    )
                }
                startY += rowHeight
            }
        }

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
            // All five inputs must be present; a missing one returns null before a document is
            // created.
            if (reportDataFull.dangerData == null
                || reportDataFull.locationData == null
                || reportDataFull.actionsData == null
                || reportDataFull.measuresData == null
                || reportDataFull.technicalReportData == null
            ) {
                return null
            }

            val dangerData = reportDataFull.dangerData
            // The level is derived from the danger data and drawn on page 1 by addDangerStatus.
            val dangerLevel = Utils.getDangerIndex(convertDangerDataToEntity(dangerData!!))
            val buildingsInfo =
                reportDataFull.locationData?.let { Utils.getBuildingsInfo(it) }
            val reportData = reportDataFull.technicalReportData
            val actionsData = reportDataFull.actionsData
            val actionItems = actionsData!!.actions
            val measuresData = reportDataFull.measuresData
            // getMeasuresInfo receives the measures data and the construction type. The !! throws
            // NullPointerException when the type is null.
            val measures =
                measuresData!!.let {
                    Utils.getMeasuresInfo(
                        measuresData = it,
                        buildingType = dangerData.buildingsConstructionType!!,
                    )
                }

            val pdfDocument = PdfDocument()
            // Shared state updated by the page helpers
            val pageIndex = Ref.IntRef()
            val reportFirstPage = Ref.BooleanRef().apply { element = true }
            val actionsFirstPage = Ref.BooleanRef().apply { element = true }
            val measuresFirstPage = Ref.BooleanRef().apply { element = true }
            val currentPage = Ref.ObjectRef<PdfDocument.Page?>()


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
            // Status text at y 119, just below the header band.
            addDangerStatus(currentPage, dangerLevel)
            addBuildingsInfoTable(
                currentPage = currentPage,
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

            // Each section heading goes in as a title line: 14-point bold, moved whole to the next
            // page rather than split. Its notes follow as body text.
            addLine(
                currentPage = currentPage,
                pageIndex = pageIndex,
                pdfDocument = pdfDocument,
                reportFirstPage = reportFirstPage,
                measuresFirstPage = measuresFirstPage,
                actionsFirstPage = actionsFirstPage,
                answer = ApplicationAssess.getInstance().getString(R.string.danger_specs_title),
                widths = listOf(100),
                sectionType = TechnicalReportPageSections.REPORT,
                isTitle = true
            )

            // Null notes become an empty string. That still lays out as one line and advances the
            // cursor.
            addLine(
                currentPage = currentPage,
                pageIndex = pageIndex,
                pdfDocument = pdfDocument,
                reportFirstPage = reportFirstPage,
                measuresFirstPage = measuresFirstPage,
                actionsFirstPage = actionsFirstPage,
                answer = reportData?.dangerNotes?.trim() ?: "",
                widths = listOf(100),
                sectionType = TechnicalReportPageSections.REPORT,
            )

            addLine(
                currentPage = currentPage,
                pageIndex = pageIndex,
                pdfDocument = pdfDocument,
                reportFirstPage = reportFirstPage,
                measuresFirstPage = measuresFirstPage,
                actionsFirstPage = actionsFirstPage,
                answer = ApplicationAssess.getInstance().getString(R.string.material_specs_title),
                widths = listOf(100),
                sectionType = TechnicalReportPageSections.REPORT,
                isTitle = true
            )

            addLine(
                currentPage = currentPage,
                pageIndex = pageIndex,
                pdfDocument = pdfDocument,
                reportFirstPage = reportFirstPage,
                measuresFirstPage = measuresFirstPage,
                actionsFirstPage = actionsFirstPage,
                answer = reportData?.materialNotes?.trim() ?: "",
                widths = listOf(100),
                sectionType = TechnicalReportPageSections.REPORT,
            )

            addLine(
                currentPage = currentPage,
                pageIndex = pageIndex,
                pdfDocument = pdfDocument,
                reportFirstPage = reportFirstPage,
                measuresFirstPage = measuresFirstPage,
                actionsFirstPage = actionsFirstPage,
                answer = ApplicationAssess.getInstance().getString(R.string.surrounding_area_title),
                widths = listOf(100),
                sectionType = TechnicalReportPageSections.REPORT,
                isTitle = true
            )

            addLine(
                currentPage = currentPage,
                pageIndex = pageIndex,
                pdfDocument = pdfDocument,
                reportFirstPage = reportFirstPage,
                measuresFirstPage = measuresFirstPage,
                actionsFirstPage = actionsFirstPage,
                answer = reportData?.surroundingAreaNotes?.trim() ?: "",
                widths = listOf(100),
                sectionType = TechnicalReportPageSections.REPORT,
            )

            addLine(
                currentPage = currentPage,
                pageIndex = pageIndex,
                pdfDocument = pdfDocument,
                reportFirstPage = reportFirstPage,
                measuresFirstPage = measuresFirstPage,
                actionsFirstPage = actionsFirstPage,
                answer = ApplicationAssess.getInstance().getString(R.string.neighboring_buildings_title),
                widths = listOf(100),
                sectionType = TechnicalReportPageSections.REPORT,
                isTitle = true
            )

            addLine(
                currentPage = currentPage,
                pageIndex = pageIndex,
                pdfDocument = pdfDocument,
                reportFirstPage = reportFirstPage,
                measuresFirstPage = measuresFirstPage,
                actionsFirstPage = actionsFirstPage,
                answer = reportData?.neighboringBuildingsNotes?.trim() ?: "",
                widths = listOf(100),
                sectionType = TechnicalReportPageSections.REPORT,
            )

            addLine(
                currentPage = currentPage,
                pageIndex = pageIndex,
                pdfDocument = pdfDocument,
                reportFirstPage = reportFirstPage,
                measuresFirstPage = measuresFirstPage,
                actionsFirstPage = actionsFirstPage,
                answer = ApplicationAssess.getInstance().getString(R.string.other_important_title),
                widths = listOf(100),
                sectionType = TechnicalReportPageSections.REPORT,
                isTitle = true
            )

            addLine(
                currentPage = currentPage,
                pageIndex = pageIndex,
                pdfDocument = pdfDocument,
                reportFirstPage = reportFirstPage,
                measuresFirstPage = measuresFirstPage,
                actionsFirstPage = actionsFirstPage,
                answer = reportData?.otherImportantNotes?.trim() ?: "",
                widths = listOf(100),
                sectionType = TechnicalReportPageSections.REPORT,
            )

            // The heading and notes are drawn only when the other-comments text is non-empty.
            if (reportData?.otherCommentsNotes?.isNotEmpty() == true) {
                addLine(
                    currentPage = currentPage,
                    pageIndex = pageIndex,
                    pdfDocument = pdfDocument,
                    reportFirstPage = reportFirstPage,
                    measuresFirstPage = measuresFirstPage,
                    actionsFirstPage = actionsFirstPage,
                    answer = ApplicationAssess.getInstance().getString(R.string.other_comments_title),
                    widths = listOf(100),
                    sectionType = TechnicalReportPageSections.REPORT,
                    isTitle = true
                )

                addLine(
                    currentPage = currentPage,
                    pageIndex = pageIndex,
                    pdfDocument = pdfDocument,
                    reportFirstPage = reportFirstPage,
                    measuresFirstPage = measuresFirstPage,
                    actionsFirstPage = actionsFirstPage,
                    answer = reportData?.otherCommentsNotes?.trim() ?: "",
                    widths = listOf(100),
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
            // The whole actions list is passed in; addActionsTable skips the unchecked ones.
            addActionsTable(
                currentPage = currentPage,
                actionsData = actionItems,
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
                FileOutputStream(pdfFile).use { fos ->
                    pdfDocument.writeTo(fos)
                }
            } catch (e: IOException) {
                e.printStackTrace()
                return null
            }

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
            currentPage: Ref.ObjectRef<PdfDocument.Page?>,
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
            // startPage begins the new page. Its title and footer are drawn on the canvas before
            // any content.
            currentPage.element = pdfDocument.startPage(pageInfo)

            currentPage.element?.canvas?.let { canvas ->
                // Draw the header
                val textPaint = TextPaint()
                textPaint.color = Color.BLACK
                textPaint.textSize = 12f
                // On a 792-point page headerFooterHeight is 792 * 0.125 = 99 points, so the title
                // baseline sits at 49.5 and the footer baseline at 742.5.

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

                // Local drawTitle shadowing the companion one. It draws the title centred at half
                // the band height only while the section flag is true, and returns false after
                // drawing.
                fun drawTitle(
                    canvas: Canvas,
                    isFirstPage: Boolean,
                    title: String,
                    textPaint: TextPaint,
                    headerFooterHeight: Float
                ): Boolean {
                    if (isFirstPage) {
                        val textWidth = textPaint.measureText(title)
                        val x = (pageSize.x - textWidth) / 2
                        val y = headerFooterHeight / 2
                        canvas.drawText(title, x, y, textPaint)
                        return false // Mark as not first anymore
                    }
                    return isFirstPage
                }

                // Each titled section stores the returned flag, so its title appears once however
                // many pages the section fills.
                when (sectionType) {
                    TechnicalReportPageSections.REPORT -> reportFirstPage.element = drawTitle(
                        canvas, reportFirstPage.element, title, textPaint, headerFooterHeight
                    )

                    TechnicalReportPageSections.MEASURES -> measuresFirstPage.element = drawTitle(
                        canvas, measuresFirstPage.element, title, textPaint, headerFooterHeight
                    )

                    TechnicalReportPageSections.ACTIONS -> actionsFirstPage.element = drawTitle(
                        canvas, actionsFirstPage.element, title, textPaint, headerFooterHeight
                    )

                    else -> {
                        // For FIRST_PAGE, no title is drawn
                    }
                }

                // Draw the footer
                val footerText = "Σελίδα: ${pageIndex.element}"
                val footerTextWidth = textPaint.measureText(footerText)
                val footerX = pageSize.x - footerTextWidth - margin
                val footerY = pageSize.y - headerFooterHeight / 2
                canvas.drawText(footerText, footerX, footerY, textPaint)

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
            currentPage: Ref.ObjectRef<PdfDocument.Page?>,
            dangerLevel: Int
        ) {
            // Define text properties for the danger status
            val textPaint = TextPaint().apply {
                color = Color.BLACK
                textSize = 12f
            }

            val dangerStatus = "Βαθμός Επικινδυνότητας: $dangerLevel"
            // The descriptive text for the level comes from Utils.getDangerStatus and goes on the
            // second line.
            val dangerStatusText = Utils.getDangerStatus(dangerLevel)
            val dangerStatusString = "$dangerStatus\n$dangerStatusText"

            // Now create StaticLayout to handle multiline and word wrap
            val staticLayout = StaticLayout.Builder.obtain(
                dangerStatusString,
                0,
                dangerStatusString.length,
                textPaint,
                (pageSize.x - 2 * margin).toInt()
            ).build()

            // The layout height is what the cursor advances by, plus a 20-point gap.
            val dangerStatusStringHeight = staticLayout.height

            currentPage.element?.canvas?.let { canvas ->
                canvas.save()
                // Drawn at the left margin at the shared cursor, without a border.
                canvas.translate(margin, currentY) // Set position for drawing
                staticLayout.draw(canvas)
                canvas.restore()
            }

            currentY += dangerStatusStringHeight + margin // Move down for the next section
        }

        // Draws the measures as a two-column table, starting a new page when a row does not fit.
        private fun addMeasuresTable(currentPage: Ref.ObjectRef<PdfDocument.Page?>, measures: Map<String, String>, pageIndex: Ref.IntRef, pdfDocument: PdfDocument, reportFirstPage: Ref.BooleanRef, measuresFirstPage: Ref.BooleanRef, actionsFirstPage: Ref.BooleanRef) {
            val page = currentPage.element
            // Nothing is drawn without an open page.
            if (page == null || page.canvas == null) return

            val paint = TextPaint().apply {
                color = Color.BLACK
                textSize = 12f
            }

            val tableWidth = pageSize.x - 2 * margin
            val col1Width = tableWidth / 3
            val col2Width = tableWidth * 2 / 3
            val totalWidth = col1Width + col2Width
            // Evaluates to 20, since the table spans the full content width.
            val startX = (pageSize.x - totalWidth) / 2 // Center the tables horizontally

            // Starts at 99 on the measures page, not at the shared cursor.
            var yPos = headerFooterHeight
            val padding = 8f // Padding inside cells

            // Rows follow the map's iteration order; each key is the objective and each value its
            // observation.
            for ((objective, observation) in measures) {
                // Prepare StaticLayout objects with padding accounted for
                val objectiveLayout = StaticLayout.Builder.obtain(
                    objective, 0, objective.length, paint, (col1Width - 2 * padding).toInt()
                ).build()

                val observationLayout = StaticLayout.Builder.obtain(
                    observation.trim(), 0, observation.trim().length, paint, (col2Width - 2 * padding).toInt()
                ).build()

                // Calculate the maximum height needed for this row
                val rowHeight = maxOf(objectiveLayout.height, observationLayout.height) + 2 * padding

                // Check if the current row will fit on the current page
                if (yPos + rowHeight + headerFooterHeight + margin > pageSize.y) {
                    // Not enough space, draw and complete the current page
                    createPage(currentPage, pageIndex, pdfDocument, reportFirstPage, measuresFirstPage, actionsFirstPage, TechnicalReportPageSections.MEASURES)

                    // After a break the next row starts at 119, below the band.
                    yPos = headerFooterHeight + margin
                }

                currentPage.element?.canvas?.apply {
                    save()
                    // Vertical centring within the row: 8 + (rowHeight − 16 − h) / 2.
                    translate(startX + padding, yPos + padding + ((rowHeight - 2 * padding - objectiveLayout.height) / 2))
                    objectiveLayout.draw(this)
                    restore()

                    save()
                    translate(startX + col1Width + padding, yPos + padding + ((rowHeight - 2 * padding - observationLayout.height) / 2))
                    observationLayout.draw(this)
                    restore()

                    // Draw the cell borders
                    val borderPaint = Paint().apply {
                        color = Color.BLACK
                        style = Paint.Style.STROKE
                    }
                    // Row outline plus a divider at one third of the width.
                    drawRect(startX, yPos, startX + totalWidth, yPos + rowHeight, borderPaint)
                    drawLine(startX + col1Width, yPos, startX + col1Width, yPos + rowHeight, borderPaint)
                }

                // Update y position for the next row
                yPos += rowHeight
            }
        }

        // Draws the checked actions as a two-column table, starting a new page when a row does not fit.
        private fun addActionsTable(currentPage: Ref.ObjectRef<PdfDocument.Page?>, actionsData: List<ActionItemData>, pageIndex: Ref.IntRef, pdfDocument: PdfDocument, reportFirstPage: Ref.BooleanRef, measuresFirstPage: Ref.BooleanRef, actionsFirstPage: Ref.BooleanRef) {
            val page = currentPage.element
            // Returns before drawing without an open page.
            if (page == null || page.canvas == null) return

            val paint = TextPaint().apply {
                color = Color.BLACK
                textSize = 12f
            }

            val tableWidth = pageSize.x - 2 * margin
            val col1Width = tableWidth / 3
            val col2Width = tableWidth * 2 / 3
            val totalWidth = col1Width + col2Width
            val startX = (pageSize.x - totalWidth) / 2 // Center the tables horizontally

            // Starts at 99, like the measures table.
            var yPos = headerFooterHeight
            val padding = 8f // Padding inside cells

            for (actionData in actionsData) {
                // Unchecked actions add no row and no height.
                if(!actionData.isChecked) continue

                val objective = actionData.actionTitle
                val observation = actionData.description

                // Prepare StaticLayout objects with padding accounted for
                val objectiveLayout = StaticLayout.Builder.obtain(
                    objective, 0, objective.length, paint, (col1Width - 2 * padding).toInt()
                ).build()

                val observationLayout = StaticLayout.Builder.obtain(
                    observation.trim(), 0, observation.trim().length, paint, (col2Width - 2 * padding).toInt()
                ).build()

                // Calculate the maximum height needed for this row
                val rowHeight = maxOf(objectiveLayout.height, observationLayout.height) + 2 * padding

                // Check if the current row will fit on the current page
                if (yPos + rowHeight + headerFooterHeight + margin > pageSize.y) {
                    // Not enough space, draw and complete the current page
                    createPage(currentPage, pageIndex, pdfDocument, reportFirstPage, measuresFirstPage, actionsFirstPage, TechnicalReportPageSections.ACTIONS)

                    // After a break the next row starts at 119. createPage's own reset of the
                    // shared cursor does not affect yPos.
                    yPos = headerFooterHeight + margin
                }

                currentPage.element?.canvas?.apply {
                    save()
                    translate(startX + padding, yPos + padding + ((rowHeight - 2 * padding - objectiveLayout.height) / 2))
                    objectiveLayout.draw(this)
                    restore()

                    save()
                    translate(startX + col1Width + padding, yPos + padding + ((rowHeight - 2 * padding - observationLayout.height) / 2))
                    observationLayout.draw(this)
                    restore()

                    // Draw the cell borders
                    val borderPaint = Paint().apply {
                        color = Color.BLACK
                        style = Paint.Style.STROKE
                    }
                    // Row outline plus a divider at one third of the width, so stacked rows share
                    // edges.
                    drawRect(startX, yPos, startX + totalWidth, yPos + rowHeight, borderPaint)
                    drawLine(startX + col1Width, yPos, startX + col1Width, yPos + rowHeight, borderPaint)
                }

                // Update y position for the next row
                yPos += rowHeight
            }
        }
    }
}
