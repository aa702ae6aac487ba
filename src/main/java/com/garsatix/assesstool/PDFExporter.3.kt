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

class PDFExporter {

    companion object {
        /**
         * 612 × 792 points is a US Letter page at 72 points per inch.
         */
        private val pageSize = PointF(612f, 792f)
        private val margin: Float
        private val cellPadding: Float

        /**
         * Draws one table row. currentCell is a running cell count across all rows, so the centre,
         * bold and no-border lists are indexed by it, not by column. The Ref holders let the
         * caller see the advanced cell, Y position and page.
         */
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
            // One paint serves every column, so alignment and bold are set again for each cell
            // before it is laid out.
            val paint = TextPaint()

            // Height of the tallest column in the row
            var maxColumnHeight = 0

            // Set Text Paint properties
            paint.apply {
                isAntiAlias = true
                color = Color.BLACK
                textSize = 12f
                typeface = Typeface.create(Typeface.MONOSPACE, Typeface.NORMAL)
            }

            // Horizontal position of the current column
            var lineX = margin

            // Calculate height of row
            line.forEachIndexed { index, column ->
                // Calculate column width in px
                val columnWidth = ((pageSize.x - margin * 2) / 100 * widths[index.toInt()])

                // Alignment of text
                paint.textAlign = if (centerCells.contains(currentCell.element.plus(index))) {
                    Paint.Align.CENTER
                } else {
                    Paint.Align.LEFT
                }

                paint.isFakeBoldText = boldCells.contains(currentCell.element.plus(index))

                // Create the text layout with the appropriate paint, text and width
                val staticLayout = StaticLayout.Builder.obtain(column, 0, column.length, paint, columnWidth.toInt() - cellPadding.toInt() * 2).build()

                // maxColumnHeight logic
                maxColumnHeight = maxOf(maxColumnHeight, staticLayout.height)
            }

            // This first pass only measures. The row height must be known before drawing, so that
            // a row that does not fit above the bottom margin moves whole to a new page and all
            // its borders share one height.
            if ((currentY.element + maxColumnHeight + cellPadding * 2 > pageSize.y - margin)) {
                generateUserPDFCreatePage(currentPage, pdfDocument, pageIndex, currentY)
            }

            line.forEachIndexed { index, column ->
                // Calculate column width in px
                val columnWidth = ((pageSize.x - margin * 2) / 100 * widths[index.toInt()])

                // Alignment of text
                paint.textAlign = if (centerCells.contains(currentCell.element)) {
                    Paint.Align.CENTER
                } else {
                    Paint.Align.LEFT
                }

                paint.isFakeBoldText = boldCells.contains(currentCell.element)

                // Create the text layout with the appropriate paint, text and width
                val staticLayout = StaticLayout.Builder.obtain(column, 0, column.length, paint, columnWidth.toInt() - cellPadding.toInt() * 2).build()

                // The translate below must affect only this cell, so the canvas state is restored
                // after drawing.
                currentPage.element?.canvas?.save()

                // Begin padding logic
                // Move beginning of text at center of area
                if (centerCells.contains(currentCell.element)) {
                    // With CENTER alignment text is drawn around the x origin, so the origin moves
                    // half a column right instead of to the padded left edge.
                    currentPage.element?.canvas?.translate(lineX + cellPadding + (columnWidth.toInt() / 2), currentY.element + cellPadding)
                } else {
                    // Move beginning of text according to padding
                    currentPage.element?.canvas?.translate(lineX + cellPadding, currentY.element + cellPadding)
                }

                staticLayout.draw(currentPage.element?.canvas)
                currentPage.element?.canvas?.restore()

                // Cells in noCells get no border. The rectangle spans the full row height even
                // when this cell's text is shorter.
                if (!noCells.contains(currentCell.element)) {
                    currentPage.element?.canvas?.apply {
                        val lineYStart = currentY.element
                        val lineYEnd = currentY.element + maxColumnHeight + cellPadding * 2
                        this.drawRect(lineX, lineYStart, lineX + columnWidth, lineYEnd, Paint().apply {
                            this.style = Paint.Style.STROKE
                            this.color = Color.BLACK
                            this.strokeWidth = 1f
                        })
                    }
                }

                // Keeps the global cell count in step with the indices used by the caller.
                currentCell.element += 1
                lineX += columnWidth
            }

            currentY.element += maxColumnHeight + 2 * cellPadding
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
            // An unlocked or unfinished form, or one missing any of the three data parts, gives
            // null and no file.
            if (!formData.locked || !formData.finished) {
                return null
            }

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

            // Needs exactly one entry per row of lines, in the same order. Each entry needs at
            // least as many widths as its row has cells, or indexing fails.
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

            // Cell indices count across rows. The fixed rows hold cells 0 to 19: 0 is the title, 1
            // and 12 the one-cell section headings, 19 the closing label.
            val boldCells = arrayListOf(1, 12)
            val centerCells = arrayListOf(0,1,12,19)
            val noCells = arrayListOf(0,19)
            val imageCells = arrayListOf(24)

            // Only entries whose image string is non-empty add rows. images and paratiriseis must
            // be at least as long as energeies.
            repeat(FormData.energeies.size) { i ->
                if (formData.images[i]!="") {
                    // Add paragraph cause description
                    lines.add(listOf(FormData.energeies[i], "Παρατήρηση:", formData.paratiriseis[i]))
                    columnWidths.add(listOf(40,15,45))

                    // Add images
                    lines.add(listOf("\nΕικόνα:", formData.images[i]))
                    columnWidths.add(listOf(35,30))
                    // Each entry adds 3 + 2 = 5 cells. For i = 0 these are 20 to 24, so 23 is the
                    // label cell and 24 the image cell.
                    imageCells.add(24+5*i)
                    noCells.add(23 + 5 * i)
                }
            }

            // Generate report
            val pdfDocument = PdfDocument()
            val pageIndex = Ref.IntRef()
            val currentPage = Ref.ObjectRef<PdfDocument.Page>()
            val currentY = Ref.FloatRef()
            // Rows start at the top margin. The first page is created lazily inside the loop.
            currentY.element = margin
            val currentCell = Ref.IntRef()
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
                generateImagePDFAddLine(imageCells,
                    currentCell,
                    centerCells,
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

            // The last open page must be finished before the document is written.
            pdfDocument.finishPage(currentPage.element)
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
            val finalFile =  File(filePath)

            try {
                FileOutputStream(finalFile).use { fos ->
                    pdfDocument.writeTo(fos)
                }
            } catch (e: IOException) {
                e.printStackTrace()
                // On a write failure the document is closed and null is returned.
                pdfDocument.close()
                return null
            }

            return finalFile
        }

        // Function to create a new page
        private fun generateImagePDFCreatePage(currentPage: Ref.ObjectRef<PdfDocument.Page>, pdfDocument: PdfDocument, pageIndex: Ref.IntRef, currentY:Ref.FloatRef) {
            // Only one page can be open at a time, so the current page is finished before the next
            // starts.
            if (currentPage.element!=null) {
                pdfDocument.finishPage(currentPage.element)
            }
            val pageInfo = PdfDocument.PageInfo.Builder(pageSize.x.toInt(), pageSize.y.toInt(), pageIndex.element).create()
            currentPage.element = pdfDocument.startPage(pageInfo)
            // Drawing resumes at the top margin of the new page.
            currentY.element = margin
        }
    }
}
