package com.garsatix.assesstool

import android.graphics.Paint
import android.graphics.PointF
import android.graphics.pdf.PdfDocument
import android.os.Environment
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class PDFExporter {
    companion object {
        private var currentY  = 0F
        private val pageSize = PointF(612f, 792f) // US Letter dimensions in points

        private val margin = 20.0F
        private val cellPadding = 3f
        /**
         * 792 * 0.125 = 99 points reserved out of the page height.
         */
        private var headerFooterHeight = pageSize.y * 0.125f //height of header/footer

        //generate a client pdf
        fun generateClientPDF(
            filePath: String,
            formData: FormData
        ): File? {

            //if the report does not contain all required data return null
            if (!formData.locked) return null
            if (!formData.finished) return null
            // The non-null assertions below depend on this check.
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
                listOf("Έτος αρχικής\nκατασκευής κτιρίου",location.age_2),
                listOf("Μεταγενέστερες διοικητικές πράξεις","")
            )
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

            val boldCells = arrayListOf(1, 12, 28, 29, 30, 31, 32)
            val centerCells = arrayListOf(0, 1, 12, 24, 25, 26, 27, 28, 30, 31, 32)
            val noCells = listOf(0, 125, 127)

            val DangerToBool  = arrayOf("Κατηγορία\nεπικινδυνότητας", "Χαμηλή","Μεσαία","Υψηλή","Ιδιαίτερα υψηλή")
            // danger.index must be between 1 and 4 to mark a category; 0 would mark the label
            // cell, and anything outside 0..4 throws.
            DangerToBool[danger.index] =  DangerToBool[danger.index] + "\n⎯⎯⎯⎯⎯⎯⎯  \nΝΑΙ"

            //Add danger data to the text
            lines.add(DangerToBool.asList())

            //add text between danger data and energy data
            lines.add(listOf("\nΥπεύθυνη δήλωση εκτέλεσης απαιτούμενων ενεργειών\n\n\nΟ κάτωθι υπογεγραμμένος δηλώνω υπεύθυνα ότι για το τρέχον έτος\nπροέβην στις κάτωθι ενέργειες για την προστασία του ακινήτου μου σε\nπερίπτωση συμβάντος πυρκαγιάς\n\n"))

            //header row for the energies table
            lines.add(listOf(
                "Ενέργειες:",
                "ΝΑΙ",
                "ΟΧΙ",
                "ΠΑΡΑΤΗΡΗΣΕΙΣ"))

            var index = ""
            var check = ""

            //add a row for each energy, its yes/no cells are bold and centered
            for (i in FormData.energeies.indices) {
                // Exactly one of the yes/no cells gets the "X " mark. energeies_check and
                // paratiriseis need at least as many entries as FormData.energeies.
                if (formData.energeies_check[i]){
                    index = "X "
                    check = ""
                }
                else{
                    index = ""
                    check = "X "
                }
                lines.add(listOf( FormData.energeies[i], index, check , formData.paratiriseis[i]))

                columnWidths.add(listOf(36, 7, 7, 50))

                boldCells.add(34 + 4 * i)
                centerCells.add(34 + 4 * i)
                boldCells.add(35 + 4 * i)
                centerCells.add(35 + 4 * i)
            }

            lines.add(listOf("\n*Σε περίπτωση ανακριβούς ή ψευδούς δήλωσης, επέρχονται οι συνέπειες της παρ. 6 του άρθρου 22 του ν. 1599/1986, όπως ισχύει", "Ο ΔΗΛΩΝ / Η ΔΗΛΟΥΣΑ"))

            //column widths for the closing line
            columnWidths.add(listOf(50, 50))

            boldCells.add(126)
            centerCells.add(126)

            //consent notice at the end of the document
            lines.add(listOf("\n\n\n\nΗ συμπλήρωση των δεδομένων προσωπικού χαρακτήρα στο παρόν έντυπο ετήσιας δήλωσης εφαρμογής μέτρων πυρασφάλειας έχει γίνει με την συγκατάθεση του ιδιοκτήτη του ακινήτου προς τον αρμόδιο επιστήμονα. "))
            columnWidths.add(listOf(100))

            centerCells.add(127)


            // 3. Create PDF document
            val pdfDocument = PdfDocument()
            var pageIndex = 0

            var currentPage: PdfDocument.Page? = null

            // This local shadows the companion's currentY; createPage and addLine both read and
            // reset this one.
            var currentY = margin

            fun createPage()
            {
                //if currentPage in not null finish it
                currentPage?.let {
                    // PdfDocument allows only one open page, so the previous page is finished
                    // before the next one is started.
                    pdfDocument.finishPage(currentPage)
                }
                //create a new page
                currentPage = pdfDocument.startPage(PdfDocument.PageInfo.Builder(pageSize.x.toInt(), pageSize.y.toInt(), pageIndex).create())
                //reset the current y level for the page
                currentY = margin
            }

            var current_cell = 0

            fun addLine(
                line: List<String?>,
                columnWidths: List<Int>
            ) {

                //usable height = page height - header/footer height
                val usable = pageSize.y - headerFooterHeight
                //estimate for how much space the line will need
                val estimated_needed_space = line.size * (cellPadding * 5 + pageSize.x / 2)
                // percentage of vertical space already used on the current page
                val currentHeight = currentY / usable

                //if the line needs noticeable space and the current page is almost full, create a new page
                if (estimated_needed_space > .05f * pageSize.y && currentHeight > 0.8f)
                    // A one-cell line is estimated at 3 * 5 + 306 = 321 points, well over 0.05 *
                    // 792 = 39.6. So any non-empty line breaks the page once currentY passes 0.8 *
                    // (792 - 99) = 554.4.
                    createPage()

                //get the canvas of the current page
                val canvas = currentPage!!.canvas

                //default data
                val cellWidth = pageSize.x / columnWidths.size
                // Bold rows are 15 points high, all others 20.
                val cellHeight = if(boldCells.contains(current_cell)) 15f else 20f
                val paint = Paint()
                paint.strokeWidth = 0.5f
                paint.textSize = 11f

                //for each cell(string) in the line
                line.forEachIndexed { index, text ->

                    //measure how much horizontal space the text will take
                    val textWidth = paint.measureText(text.toString())

                    //draw a rectangle for each cell
                    canvas.drawRect(margin + cellPadding + index * cellWidth, currentY, margin + cellPadding + (index+1) * cellWidth, currentY + cellHeight, paint)

                    //if bold is true set new text format
                    if(boldCells.contains(current_cell)){
                        // current_cell does not change within a line, so every cell of a bold row
                        // is drawn bold at 9 points. The same paint carries the setting to later
                        // cells of that line.
                        paint.isFakeBoldText = true
                        paint.textSize = 9F
                    }
                    else if(text == "Ο ΔΗΛΩΝ / Η ΔΗΛΟΥΣΑ"){
                        paint.textSize = 2F
                    }

                    //determine how to align the text inside the cells
                    if(noCells.contains(current_cell)){
                        // The text baseline sits three quarters down the cell, e.g. 15 points
                        // below the top of a 20-point row.
                        val textY = currentY + (cellHeight * 3f) / 4f
                        canvas.drawText(text.toString(), margin + 2 * cellPadding + index * cellWidth, textY, paint)
                    }
                    else if(centerCells.contains(current_cell)){
                        // Should make vertical
                        val textY = currentY + (cellHeight ) / 4f
                        // (cellWidth - textWidth) / 2 centres the text; text wider than the cell
                        // starts left of its edge.
                        canvas.drawText(text.toString(), margin + (cellWidth- textWidth) / 2 + index * cellWidth, textY, paint)
                    }
                    else{
                        val textY = currentY + (cellHeight * 3f) / 4f
                        canvas.drawText(text.toString(), margin + 2 * cellPadding + index * cellWidth, textY, paint)
                    }

                }
                currentY += cellHeight
                // current_cell advances once per addLine call, not per cell, so the numbers in
                // boldCells, centerCells and noCells are matched against that per-line counter.
                current_cell++
            }

            lines.forEachIndexed { index, line ->
                //if current page is null create a page
                if(currentPage == null)
                {
                    createPage()
                }
                // lines and columnWidths are filled in step, one entry each per row; a row without
                // a matching columnWidths entry makes this index throw.
                addLine(line, columnWidths[index])
            }

            //finish the last page
            pdfDocument.finishPage(currentPage)
            // 5. Save the final PDF
            val downloadsFolder =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
            val file = File(filePath)

            // 6. Write the PDF to the given file
            try {
                // use closes the stream even when writeTo throws.
                FileOutputStream(file).use { fos ->
                    pdfDocument.writeTo(fos)
                }

            } catch (e: IOException) {
                e.printStackTrace()
                pdfDocument.close()
                // An IO failure returns null, the same result as incomplete form data.
                return null
            }
            return file
        }
    }
}
