/*
 * Stores the action items attached to one report, linked by reportId and given a random UUID by
 * default. When no list is passed, the constructor builds one from the companion's fixed title
 * list, so a new record starts with every listed action present and unchecked.
 */
package com.garsatix.assesstool.entities.reports

import java.util.UUID

/**
 * The actions default is evaluated on each construction, so every instance built without an
 * explicit list gets its own fresh list.
 */
class ActionsDataEntity (
    val actionsDataId: UUID = java.util.UUID.randomUUID(),
    val reportId: UUID,
    val actions: List<ActionEntityItem> = initializeActions()
) {
    companion object {
        /**
         * This order sets the order of the default items: 23 titles give 23 items.
         */
        val actionTitles = listOf(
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

        private fun initializeActions(): List<ActionEntityItem> {
            // Each title becomes an unchecked item with an empty description and image URI.
            return actionTitles.map { title ->
                ActionEntityItem(title, "", false, "")
            }
        }
    }
}
