package com.garsatix.assesstool

import android.graphics.PointF
import android.graphics.pdf.PdfDocument
import android.os.Environment
import com.garsatix.assesstool.converters.convertDangerDataToEntity
import com.garsatix.assesstool.data.ReportDataFull
import com.garsatix.assesstool.utils.Utils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.jvm.internal.Ref

class PDFExporter {
    companion object {
        private var currentY: Float // Track the current Y position on the page
        /**
         * US Letter: 8.5 × 11 inches at 72 points per inch.
         */
        private val pageSize = PointF(612.0f, 792.0f)
        private val margin: Float // Margin from the page edges

        /**
         * PdfDocument allows only one started page at a time, so the open page is finished before
         * the next one starts. The page number is taken from pageIndex as it stands.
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

            if(reportDataFull.customerData != null && reportDataFull.locationData != null && reportDataFull.dangerData != null) {
                var customerData = reportDataFull.customerData
                var locationData = reportDataFull.locationData
                var dangerData = reportDataFull.dangerData

                val pages = arrayListOf<List<Any>>()
                pages.add(listOf("Ετήσια Δήλωση Εφαρμογής Μέτρων Πυρασφάλειας"))
                pages.add(listOf("Στοιχεία ιδιοκτήτη"))
                // A null field is printed as the text "null".
                pages.add(listOf(
                    "Ονοματεπώνυμο",
                    "${customerData?.customersFirstName} ${customerData?.customersLastName}",
                    "Πατρώνυμο",
                    customerData?.customersFatherName.toString()
                ))
                pages.add(listOf(
                    "Διεύθυνση κατοικίας\n(οδός, αριθμός, ΤΚ)",
                    customerData?.customersAddress.toString()
                ))
                pages.add(listOf(
                    "Α.Φ.Μ",
                    customerData?.customersAfm.toString(),
                    "ΔΟΥ",
                    customerData?.customersDoy.toString()
                ))
                pages.add(listOf(
                    "Στοιχεία ακινήτου"
                ))
                pages.add(listOf(
                    "Νομός",
                    locationData?.buildingsCounty.toString()
                ))
                pages.add(listOf(
                    "Δήμος",
                    locationData?.buildingsMunicipality.toString()
                ))
                pages.add(listOf(
                    "Ταχυδρομική\nδιεύθυνση (οδός,\nαριθμός, ΤΚ)",
                    locationData?.buildingsAddress.toString()
                ))
                pages.add(listOf(
                    "Έτος αρχικής\nκατασκευής κτιρίου",
                    locationData?.buildingsYearConstruction.toString()
                ))
                pages.add(listOf(
                    "Μεταγενέστερες διοικητικές πράξεις",
                    ""
                ))
                val arrayOfStrings = arrayOf("Κατηγορία\nεπικινδυνότητας","Χαμηλή","Μεσαία","Υψηλή","Ιδιαίτερα υψηλή")


                // The index goes straight into a five-entry array whose slot 0 is the label, so
                // only 1 to 4 mark a category and anything above 4 throws.
                arrayOfStrings[Utils.getDangerIndex(dangerData!!.convertDangerDataToEntity())] += "\n⎯⎯⎯⎯⎯⎯⎯  \nΝΑΙ" // Mark the matching danger category

                pages.add(arrayOfStrings.asList())

                pages.add(listOf("\nΥπεύθυνη δήλωση εκτέλεσης απαιτούμενων ενεργειών\n\n\nΟ κάτωθι υπογεγραμμένος δηλώνω υπεύθυνα ότι για το τρέχον έτος\nπροέβην στις κάτωθι ενέργειες για την προστασία του ακινήτου μου σε\nπερίπτωση συμβάντος πυρκαγιάς\n\n"))
                pages.add(listOf("Ενέργειες:","ΝΑΙ","ΟΧΙ","ΠΑΡΑΤΗΡΗΣΕΙΣ"))
                // Each entry holds the column widths, in percent, for the row of pages at the same
                // index. An entry must sum to 100 and have one width per cell, e.g. 25+30+15+30
                // for the four name cells. Rows and entries must stay paired, or the lookup below
                // throws.
                val fontSize = arrayListOf<List<Int>>(listOf(100),listOf(100),listOf(25,30,15,30),listOf(25,75),listOf(25,30,7,38),listOf(100),listOf(25,75),listOf(25,75),listOf(25,75),listOf(25,75),listOf(25,75),listOf(25,18,19,19,19),listOf(100),listOf(36,7,7,50))
                // Cell numbers run on through every row in order. The 14 fixed rows use cells 0 to
                // 32, so action row n starts at cell 33 + 4n.
                val boldCells = arrayListOf(1,12,28,29,30,31,32)
                val centerCells = arrayListOf(0,1,12,24,25,26,27,28,30,31,32)
                val noCells = listOf(0,125,127)
                val actions = reportDataFull.actionsData?.actions
                if(actions != null){
                    for((index,action) in actions.withIndex()){
                        if(action.isChecked) {
                            pages.add(listOf(action.actionTitle, "X ", "", action.description))
                        }
                        else{
                            pages.add(listOf(action.actionTitle, "", "X ", action.description))
                        }
                        fontSize.add(listOf(36,7,7,50))
                        // 34 + 4·index is the action's ΝΑΙ cell and 35 + 4·index is its ΟΧΙ cell,
                        // e.g. cells 34 and 35 for the first action.
                        boldCells.add(34+(index*4))
                        centerCells.add(34+(index*4))
                        boldCells.add(35+(index*4))
                        centerCells.add(35+(index*4))
                    }
                }
                pages.add(listOf("\n*Σε περίπτωση ανακριβούς ή ψευδούς δήλωσης, επέρχονται οι συνέπειες της παρ. 6 του άρθρου 22 του ν. 1599/1986, όπως ισχύει", "Ο ΔΗΛΩΝ / Η ΔΗΛΟΥΣΑ"))
                fontSize.add(listOf(50,50))
                // The closing row starts at cell 33 + 4·(number of actions), so 126 and 127 fall
                // on its second cell and the consent text only when there are 23 actions.
                boldCells.add(126)
                centerCells.add(126)
                pages.add(listOf("\n\n\n\nΗ συμπλήρωση των δεδομένων προσωπικού χαρακτήρα στο παρόν έντυπο ετήσιας δήλωσης εφαρμογής μέτρων πυρασφάλειας έχει γίνει με την συγκατάθεση του ιδιοκτήτη του ακινήτου προς τον αρμόδιο επιστήμονα. "))
                fontSize.add(listOf(100))
                centerCells.add(127)
                val pdfDocument = PdfDocument()
                val pageIndex = Ref.IntRef()
                val currentPage = Ref.ObjectRef<PdfDocument.Page?>()
                var currentY = Ref.FloatRef()
                currentY.element = margin
                var currentCell = Ref.IntRef()
                for ((index , page) in pages.withIndex()) {
                    // Start the first page before drawing the first row
                    if (currentPage.element == null) {
                        createPage(currentPage, pdfDocument , pageIndex , currentY)
                    }
                    val widthsList = fontSize[index]
                    addLine(centerCells,currentCell,boldCells,currentY,currentPage,noCells,pdfDocument,pageIndex,page,widthsList)
                }

                // Finish the last page
                pdfDocument.finishPage(currentPage.element)


                // Save the PDF to a file
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
                val file = File(filePath)

                return try {
                    // Any existing file at filePath is replaced.
                    FileOutputStream(file).use { outputStream ->
                        pdfDocument.writeTo(outputStream)
                    }
                    file
                } catch (e: IOException) {
                    // On a write failure the document is closed and no file is returned.
                    e.printStackTrace()
                    pdfDocument.close()
                    null
                }
            }
            return null

        }
    }
}
