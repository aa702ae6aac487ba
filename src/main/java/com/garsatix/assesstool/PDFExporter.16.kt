package com.garsatix.assesstool

import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Typeface
import android.graphics.pdf.PdfDocument
import android.text.StaticLayout
import android.text.TextPaint
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlin.math.min

class PDFExporter {
    companion object {
        private val margin: Float
        /**
         * 612 by 792 points is 8.5 by 11 inches at the PDF unit of 72 points per inch.
         */
        private val pageSize = PointF(612f, 792f)
        private var headerFooterHeight: Float
        private val cellPadding: Float
        private var currentY: Float
        /**
         * Draws a bordered title row, then one key/value row per map entry, starting a new page
         * when a row would run into the footer area. The page and flags are passed as Ref holders
         * so that a page change made here is seen by the caller.
         */
        private fun addBuildingsInfoTable(currentPage: Ref.ObjectRef<PdfDocument.Page>, buildingsInfo: Map<String, String>?, pageIndex: Ref.IntRef, pdfDocument: PdfDocument, reportFirstPage: Ref.BooleanRef, measuresFirstPage: Ref.BooleanRef, actionsFirstPage: Ref.BooleanRef) {
            // Nothing is drawn and currentY is left unchanged when there is no page canvas.
            if (currentPage.element?.canvas == null) return
            val textPaint = TextPaint().apply {
                color = Color.BLACK
                textSize = 12f
            }
            val boldTextPaint = TextPaint().apply {
                color = Color.BLACK
                textSize = 12f
                typeface = Typeface.create(Typeface.MONOSPACE, Typeface.BOLD)
            }
            // The key column takes one third and the value column two thirds of the width inside
            // the margins. Their sum is that full width, so tableStartX works out equal to margin.
            var keyColumnWidth = (pageSize.x - 2 * margin) / 3
            var valueColumnWidth = (pageSize.x - 2 * margin) * 2 / 3
            var totalTableWidth = keyColumnWidth + valueColumnWidth
            var tableStartX = (pageSize.x - totalTableWidth) / 2
            val headerPadding = 8f
            val title = "Στοιχεία ακινήτου"
            // Πρώτα δημιουργούμε το layout για να μετρήσουμε το ύψος
            val tempLayout = StaticLayout.Builder.obtain(title, 0, title.length, boldTextPaint, (totalTableWidth - 2 * headerPadding).toInt())
                .build()
            // Title text height plus padding above and below.
            val headerHeight = tempLayout.height + 2 * headerPadding
            // Σχεδιάζουμε το κείμενο μεσαία στο κελί
            currentPage.element?.canvas?.run {
                save()
                // Υπολογισμός θέσης για κεντράρισμα στο κάθετο επίπεδο
                var startX = (tableStartX + (pageSize.x / 2 - 10 * headerPadding)).toFloat()
                var startY =
                    currentY + headerPadding + (headerHeight - 2 * headerPadding - tempLayout.height) / 2
                translate(startX, startY)
                tempLayout.draw(this)
                restore()
                val borderPaint = Paint().apply {
                    color = Color.BLACK
                    style = Paint.Style.STROKE
                }
                drawRect(
                    tableStartX.toFloat(),
                    currentY.toFloat(),
                    (tableStartX + totalTableWidth).toFloat(),
                    (currentY + headerHeight),
                    borderPaint
                )
            }
            // Rows start right under the title row. A null map leaves only the title drawn.
            currentY += headerHeight
            // Τώρα προσθέτουμε τις εγγραφές του πίνακα (keys και values)
            buildingsInfo?.forEach { (key, value) ->
                // Υπολογισμός ύψους για το τρέχον κελί
                val keyLayout = StaticLayout.Builder.obtain(
                    key, 0, key.length, textPaint, (keyColumnWidth - 2 * headerPadding).toInt()
                ).build()
                // Trimming keeps leading or trailing blank lines in a value from making its row
                // taller.
                val valueText = value.trim()
                val valueLayout = StaticLayout.Builder.obtain(
                    valueText, 0, valueText.length, textPaint, (valueColumnWidth - 2 * headerPadding).toInt()
                ).build()
                // Both cells share the height of the taller layout so that the border encloses
                // both.
                val cellHeight = max(keyLayout.height, valueLayout.height) + 2 * headerPadding
                // Έλεγχος αν το κελί χωράει στη σελίδα
                if (currentY + cellHeight + headerFooterHeight + margin > pageSize.y) {
                    // Νέα σελίδα και επαναφορά θέσης Y
                    generateReportPDFCreatePage111(
                        currentPage, pageIndex, pdfDocument, reportFirstPage, measuresFirstPage,
                        actionsFirstPage, TechnicalReportPageSections.FIRST_PAGE
                    )
                    // Resets to the first free line below the header on the new page.
                    currentY = headerFooterHeight + margin
                }
                // Σχεδίαση κελιού Key
                currentPage.element?.canvas?.run {
                    save()
                    // The shorter of the two cells is centred vertically within the row height.
                    translate(tableStartX + headerPadding, currentY + headerPadding + (cellHeight - 2 * headerPadding - keyLayout.height)/2)
                    keyLayout.draw(this)
                    restore()
                    // Σχεδίαση κελιού Value
                    save()
                    translate(tableStartX + keyColumnWidth + headerPadding, currentY + headerPadding + (cellHeight - 2 * headerPadding - valueLayout.height)/2)
                    valueLayout.draw(this)
                    restore()
                    // Σχεδίαση πλαισίου
                    val borderPaint = Paint().apply {
                        color = Color.BLACK
                        style = Paint.Style.STROKE
                    }
                    drawRect(
                        tableStartX.toFloat(),
                        currentY.toFloat(),
                        (tableStartX + totalTableWidth).toFloat(),
                        (currentY + cellHeight).toFloat(),
                        borderPaint
                    )
                    // Γραμμή διαχωρισμού μεταξύ κελιών
                    drawLine(tableStartX + keyColumnWidth.toFloat(), currentY.toFloat(),
                        tableStartX + keyColumnWidth.toFloat(),
                        currentY + cellHeight.toFloat(), borderPaint)
                }
                currentY += cellHeight
            }
        }
        /**
         * Draws the answer wrapped to the content width. Text that does not fit is carried to a
         * new page by a recursive call with the remainder.
         */
        private fun addLine(currentPage: Ref.ObjectRef<PdfDocument.Page>, pageIndex: Ref.IntRef, pdfDocument: PdfDocument, reportFirstPage: Ref.BooleanRef, measuresFirstPage: Ref.BooleanRef,
                            actionsFirstPage: Ref.BooleanRef, answer: String, widths: List<Int>, sectionType: TechnicalReportPageSections, isTitle: Boolean = false) {
            var x = margin
            val paint = when (isTitle) {
                false -> {
                    TextPaint().apply {
                        isAntiAlias = true
                        color = Color.BLACK
                        textSize = 12f
                        typeface = Typeface.create(Typeface.MONOSPACE, Typeface.NORMAL)
                    }
                }
                true -> {
                    TextPaint().apply {
                        isAntiAlias = true
                        color = Color.BLACK
                        textSize = 14f
                        typeface = Typeface.create(Typeface.MONOSPACE, Typeface.BOLD)
                    }
                }
            }
            var linesList: List<String> = listOf(answer)
            var pausedText = ""
            var maxHeight = 0
            linesList.forEachIndexed { index: Int, text: String ->
                val cellWidth = (pageSize.x - 2 * margin) / 100f * widths[index]
                val staticLayout =
                    StaticLayout.Builder.obtain(text, 0, text.length, paint, cellWidth.toInt()).build()
                maxHeight = max(maxHeight, staticLayout.height)
            }
            linesList.forEachIndexed { index: Int, text: String ->
                val cellWidth = (pageSize.x - 2 * margin) / 100f * widths[index]
                val staticLayout = StaticLayout.Builder.obtain(text, 0, text.length, paint, cellWidth.toInt()).build()
                if (currentY + staticLayout.height + 2 * cellPadding > pageSize.y - headerFooterHeight - margin) {
                    if (!isTitle) {
                        // Draw the share of the text that fits on this page; the rest goes to a new page
                        val numberOfCharacters = min(text.length, (text.length * (pageSize.y - headerFooterHeight - margin - currentY) / staticLayout.height).toInt())
                        val text01 = text.substring(0, numberOfCharacters)
                        pausedText = text.substring(numberOfCharacters)
                        currentPage.element?.canvas?.save()
                        currentPage.element?.canvas?.translate(x, currentY)
                        StaticLayout.Builder.obtain(text01, 0, text01.length, paint, cellWidth.toInt()).build().draw(currentPage.element?.canvas)
                        currentPage.element?.canvas?.restore()
                        currentY += staticLayout.height + 2 * cellPadding
                    } else if (isTitle) {
                        // Titles are never split. The whole title moves to the next page.
                        pausedText = answer
                    }
                } else {
                    currentPage.element?.canvas?.save()
                    currentPage.element?.canvas?.translate(x, currentY)
                    staticLayout.draw(currentPage.element?.canvas)
                    currentPage.element?.canvas?.restore()
                    x += cellWidth
                    // Body text gets twice the spacing below it that a title gets.
                    currentY += staticLayout.height + if (!isTitle)
                        4 * cellPadding else 2 * cellPadding
                }
            }
            // The remainder always restarts at full width on a fresh page.
            if (pausedText.isNotEmpty()) {
                generateReportPDFCreatePage111(currentPage, pageIndex, pdfDocument, reportFirstPage, measuresFirstPage,
                    actionsFirstPage, sectionType)
                currentY = margin + headerFooterHeight
                addLine(
                    currentPage, pageIndex, pdfDocument, reportFirstPage, measuresFirstPage, actionsFirstPage,
                    pausedText, listOf(100), sectionType, isTitle
                )
            }
        }
    }
}
