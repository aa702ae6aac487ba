/*
 * Holds one form's data: five nullable section objects given at construction, flags, a date,
 * free-text fields and three arrays of 23 entries that line up by index with the 23 labels in the
 * companion object. toString builds the one-line label the form list shows from the customer, the
 * area identity and the date.
 */
package com.garsatix.assesstool

import java.time.LocalDate
import java.time.format.DateTimeFormatter

class FormData(
    customer: Customer?,
    locationData: LocationData?,
    dangerData: DangerData?,
    reportData: ReportData?,
    engineersReport: EngineersReport?
) {
    var date: LocalDate? = null
    var enimerosi = false
    var finished = false
    var locked = false
    var customer: Customer? = customer
    var locationData: LocationData? = locationData
    var dangerData: DangerData? = dangerData
    var reportData: ReportData? = reportData
    var engineersReportData: EngineersReport? = engineersReport
    var measuresData: Map<String, String> = mapOf()
    var apothikeusi_ulikwn: String? = ""
    var taktikos_katharismos: String? = ""

    /**
     * energeies_check, paratiriseis and images are parallel, so index i in each refers to
     * energeies[i] and all three must stay 23 long; checks start true and texts start empty.
     */
    var energeies_check: BooleanArray = BooleanArray(23) {i -> true}
    var paratiriseis: Array<String> = Array(23) {i -> ""}
    var images: Array<String> = Array(23) {i -> ""}

    override fun toString() : String {
        val cdt = date?.format(DateTimeFormatter.ofPattern("dd-MM-yyyy"))
        // Picks the label by case: with no customer and no location it shows the placeholder, with
        // only a location it shows the area identity, and a customer whose name plus lastname is
        // blank also gets the placeholder. For example, name N, lastname L and area A1 give "A1, L
        // N | " followed by the date, while a blank area gives "L N | ". With no date, cdt is null
        // and the label ends in the text null.
        return if (customer == null && locationData == null) "Νέα μελέτη | " + cdt else if (customer == null) {
            locationData!!.areaidentity + " | " + cdt
       } else if((customer!!.name + customer!!.lastname).filter { !it.isWhitespace() } != "") {
            if(locationData == null) customer!!.lastname + " " + customer!!.name + " | " + cdt
            else if(locationData!!.areaidentity.toString().filter { !it.isWhitespace() } != "") {
                locationData!!.areaidentity.toString() + ", " + customer!!.lastname + " " + customer!!.name + " | " + cdt
            }
            else customer!!.lastname + " " + customer!!.name + " | " + cdt
        } else {
           "Νέα μελέτη | " + cdt
       }
    }

    companion object {
        /**
         * Its 23 labels give the meaning of each index in the per-form arrays.
         */
        val energeies = arrayOf(
            "Καθαρισμός οδού πρόσβασης",
            "Εξασφάλιση διόδου πρόσβασης ή χώρου στάσης",
            "Τήρηση μέτρων των ζωνών προστασίας",
            "Διενέργεια κλαδεμάτων",
            "Διενέργεια καθαρισμού στεγών, υδρορροών και ακάλυπτου χώρου",
            "Τήρηση απαιτήσεων για αποθήκευση αντικειμένων",
            "Κατάρτιση σχεδίου εκκένωσης ακινήτου",
            "Προσθήκη μεταλλικής σίτας στα κουφώματα",
            "Επεμβάσεις στη στέγη",
            "Σφράγιση διάκενων",
            "Κατασκευή συμπαγούς περίφραξης",
            "Αντικατάσταση υδρορροών",
            "Αντικατάσταση τεντών",
            "Προστασία κουφωμάτων υπογείου και στομίων εξαερισμού",
            "Επένδυση κτιρίου με άκαυστα υλικά",
            "Αντικατάσταση κουφωμάτων",
            "Βαφή ξύλινων στοιχείων με αντιπυρική επίστρωση",
            "Αντικατάσταση στέγης",
            "Εγκατάσταση σημείου υδροληψίας",
            "Επέκταση μόνιμου υδροδοτικού δικτύου",
            "Εγκατάσταση φορητής αντίας σε δεξαμενές",
            "Εγκατάσταση συστήματος καταιονισμού ύδατος",
            "Επέκταση συστήματος καταιονισμού ύδατος"
            )
    }

}
