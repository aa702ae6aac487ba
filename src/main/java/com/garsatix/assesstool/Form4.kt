/*
 * Shows the fire-protection measures that follow from the assessment's danger data, and writes the
 * user's entries back into the shared form data. On resume, setValues clears every view. It then
 * renders only when MainActivity's formData has dangerData with a non-negative index and is
 * locked; otherwise it leaves a status message or asks the user to confirm locking. The agecheck
 * value picks the existing-building or new-building layout, and each computed text comes from a
 * companion function that depends only on DangerData. extractValues reads the fields back into
 * formData, including a label-to-value map built for the chosen building type.
 */
package com.garsatix.assesstool

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

class Form4 : TabFragment(R.layout.form4) {

    /**
     * Read-only outputs for the new-building layout, filled in setValues from the companion
     * function of matching purpose; antidrasi_stin_fwtia is filled by antidrasi_fwtia.
     */
    private lateinit var platos1: TextView
    private lateinit var platos2: TextView
    private lateinit var platos3: TextView
    private lateinit var apostaseis_dentrwn: TextView
    private lateinit var dimiourgia_loridas: TextView
    private lateinit var antidrasi_stin_fwtia: TextView
    private lateinit var stegi: TextView
    private lateinit var perifraksi: TextView
    private lateinit var foriti_antlia: TextView
    private lateinit var egkatastasi_kataionismou: TextView
    private lateinit var epektasi_kataionismou: TextView
    /**
     * Read-only outputs for the existing-building layout, each filled by the companion function
     * with the same name except antikatastasi_old, bound to the pirantoxa_old view.
     */
    private lateinit var diodos_old: TextView
    private lateinit var apostaseis_dentrwn_old: TextView
    private lateinit var koufomata_old: TextView
    private lateinit var stegi_old: TextView
    private lateinit var stomia_old: TextView
    private lateinit var perifraksi_old: TextView
    private lateinit var antikatastasi_old: TextView
    private lateinit var kalipsi_old: TextView
    private lateinit var vafi_old: TextView
    private lateinit var egkivotismos_old: TextView
    /**
     * Containers for the two layouts; setValues makes at most one of them visible.
     */
    private lateinit var newform: LinearLayout
    private lateinit var oldform: LinearLayout
    private lateinit var vathmos: TextView
    /**
     * Editable pairs: the plain and _old fields hold the same two answers for the two layouts, and
     * both members of a pair are saved into one formData field.
     */
    private lateinit var apothikeusi: EditText
    private lateinit var apothikeusi_old: EditText
    private lateinit var katharismos: EditText
    private lateinit var katharismos_old: EditText
    /**
     * Outer container that stays hidden until the danger index is known and the form is locked.
     */
    private lateinit var entire_form: LinearLayout
    private lateinit var form_title: TextView
    private lateinit var tooltip_metra: Button
    private lateinit var tooltip_apothikeusi_old: Button
    private lateinit var tooltip_apothikeusi_new: Button
    private lateinit var tooltip_katharismos_old: Button
    private lateinit var tooltip_katharismos_new: Button


    /**
     * Binds every view once per view creation, and gives each tooltip button a listener built with
     * the host activity.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws ClassCastException if this fragment is hosted by any activity other than
        // MainActivity.
        val mactivity = activity as MainActivity
        platos1 = view.findViewById(R.id.platos1)
        platos2 = view.findViewById(R.id.platos2)
        platos3 = view.findViewById(R.id.platos3)
        apostaseis_dentrwn = view.findViewById(R.id.apostaseis_dentrwn)
        dimiourgia_loridas = view.findViewById(R.id.dimiourgia_loridas)
        antidrasi_stin_fwtia = view.findViewById(R.id.antidrasi_fwtia)
        stegi = view.findViewById(R.id.stegi)
        perifraksi = view.findViewById(R.id.perifraksi)
        foriti_antlia = view.findViewById(R.id.foriti_antlia)
        egkatastasi_kataionismou = view.findViewById(R.id.egkatastasi_kataionismou)
        epektasi_kataionismou = view.findViewById(R.id.epektasi_kataionismou)
        diodos_old = view.findViewById(R.id.diodos_old)
        apostaseis_dentrwn_old = view.findViewById(R.id.apostaseis_dentrwn_old)
        newform = view.findViewById(R.id.new_building_form)
        oldform = view.findViewById(R.id.old_building_form)
        koufomata_old = view.findViewById(R.id.koufomata_old)
        stegi_old = view.findViewById(R.id.stegi_old)
        stomia_old = view.findViewById(R.id.stomia_old)
        perifraksi_old = view.findViewById(R.id.perifraksi_old)
        antikatastasi_old = view.findViewById(R.id.pirantoxa_old)
        kalipsi_old = view.findViewById(R.id.kalipsi_koufomatwn_old)
        vafi_old = view.findViewById(R.id.vafi_old)
        egkivotismos_old = view.findViewById(R.id.egkivotismos_old)
        vathmos = view.findViewById(R.id.vathmos)
        apothikeusi = view.findViewById(R.id.apothikeusi_ulikwn)
        apothikeusi_old = view.findViewById(R.id.apothikeusi_ulikwn_old)
        katharismos = view.findViewById(R.id.taktikos_katharismos)
        katharismos_old = view.findViewById(R.id.taktikos_katharismos_old)
        entire_form = view.findViewById(R.id.measures_form)
        form_title = view.findViewById(R.id.form_title)
        tooltip_metra = view.findViewById(R.id.tooltip_proliptika)
        tooltip_metra.setOnClickListener(MetraTooltipListener(mactivity))
        tooltip_apothikeusi_new = view.findViewById(R.id.tooltip_ulika)
        tooltip_apothikeusi_new.setOnClickListener(ApothikeusiNewTooltipListener(mactivity))
        tooltip_apothikeusi_old = view.findViewById(R.id.tooltip_ulika_old)
        tooltip_apothikeusi_old.setOnClickListener(ApothikeusiOldTooltipListener(mactivity))
        tooltip_katharismos_new = view.findViewById(R.id.tooltip_katharismos)
        tooltip_katharismos_new.setOnClickListener(KatharismosNewTooltipListener(mactivity))
        tooltip_katharismos_old = view.findViewById(R.id.tooltip_katharismos_old)
        tooltip_katharismos_old.setOnClickListener(KatharismosOldTooltipListener(mactivity))
    }

    /**
     * setValues runs before loaded is set, so loaded only becomes true after the form has been
     * rendered at least once.
     */
    override fun onResume() {
        super.onResume()
        setValues()
        loaded = true
    }

    /**
     * Resets all outputs and inputs and hides the containers, so an early return in setValues
     * leaves nothing from an earlier render on screen; enabled state and form_title are left as
     * they were.
     */
    fun emptyForm() {
        platos1.text = ""
        platos2.text = ""
        platos3.text = ""
        apostaseis_dentrwn.text = ""
        dimiourgia_loridas.text = ""
        antidrasi_stin_fwtia.text = ""
        stegi.text = ""
        perifraksi.text = ""
        foriti_antlia.text = ""
        egkatastasi_kataionismou.text = ""
        epektasi_kataionismou.text = ""
        diodos_old.text = ""
        apostaseis_dentrwn_old.text = ""
        koufomata_old.text = ""
        stegi_old.text = ""
        stomia_old.text = ""
        perifraksi_old.text = ""
        antikatastasi_old.text = ""
        kalipsi_old.text = ""
        vafi_old.text = ""
        egkivotismos_old.text = ""
        apothikeusi.setText("")
        apothikeusi_old.setText("")
        katharismos.setText("")
        katharismos_old.setText("")
        newform.visibility = View.GONE
        oldform.visibility = View.GONE
        entire_form.visibility = View.GONE
    }

    /**
     * Order matters: the default grade text and emptyForm come first, so each of the early returns
     * below ends with a blank form and a meaningful status line.
     */
    override fun setValues() {
        val mactivity = activity as MainActivity
        val formData = mactivity.formData
        val dangerData = formData?.dangerData
        // Set before any check, so a missing formData or dangerData, or a negative index, leaves
        // this unknown-grade message showing.
        vathmos.text = "Βαθμός επικινδυνότητας: Άγνωστος\n(Ελλειπή δεδομένα)"
        emptyForm()
        if (formData == null || dangerData == null) {
            return
        }
        // A negative index is treated as not computed; each companion function applies the same
        // check and returns an empty string for it.
        if (dangerData.index < 0) {
            return
        }
        // The measures are shown only after the earlier pages are fixed by locking; until then the
        // grade line asks the user to come back and a confirmation dialog opens.
        if(!formData.locked){
            vathmos.text = "Επανέλθετε όταν είστε βέβαιοι"
           // Only the positive button is handled; choosing cancel or dismissing the dialog leaves
           // the form hidden and unlocked, so the dialog opens again on the next resume.
           val dialogClickListener = DialogInterface.OnClickListener { _, which ->
               when (which) {
                   DialogInterface.BUTTON_POSITIVE -> {
                       formData.locked = true
                       mactivity.saveStatus()
                       // Re-running onResume calls setValues again, which now passes the lock
                       // check and renders the form. loaded is set again afterwards.
                       this.onResume()
                   }
               }
           }
           val builder: AlertDialog.Builder = AlertDialog.Builder(view?.context)
           builder.setTitle("Είστε σίγουροι;")
               .setMessage("Ο υπολογισμός του βαθμού επικινδυνότητας και των μέτρων πυροπροστασίας απαιτεί την μονιμοποίηση των προηγούμενων σελίδων. " +
                       "Είστε σίγουροι για τα δεδομένα που έχετε εισάγει;")
               .setPositiveButton("Προχωρήστε", dialogClickListener)
               .setNegativeButton("Άκυρο", dialogClickListener).show()
            return
        }
        // From here on, data exists and is locked, so the grade and the outer container are shown.
        vathmos.text = "Βαθμός επικινδυνότητας: ${dangerData.index}"
        entire_form.visibility = View.VISIBLE
        // agecheck 1 selects the existing-building layout; any other value, 0 included, selects
        // the new-building layout.
        if (dangerData.agecheck == 1) {
            newform.visibility = View.GONE
            oldform.visibility = View.VISIBLE
            // The hidden pair is cleared so that extractValues, which concatenates both members of
            // each pair, gets only the visible text; e.g. with agecheck 1 and saved text "X",
            // apothikeusi becomes "" and apothikeusi_old "X", giving "" + "X" = "X".
            apothikeusi.setText("")
            katharismos.setText("")
            apothikeusi_old.setText(formData.apothikeusi_ulikwn)
            katharismos_old.setText(formData.taktikos_katharismos)
            form_title.text = "Μέτρα Πυροπροστασίας Υφισταμένων Κτιρίων"
        } else {
            newform.visibility = View.VISIBLE
            oldform.visibility = View.GONE
            apothikeusi_old.setText("")
            katharismos_old.setText("")
            apothikeusi.setText(formData.apothikeusi_ulikwn)
            katharismos.setText(formData.taktikos_katharismos)
            form_title.text = "Μέτρα Πυροπροστασίας Νέων Κτιρίων"
        }

        // A finished form blocks editing of the four free-text inputs; the computed outputs are
        // TextViews and are never editable here.
        if(formData.finished){
            apothikeusi.isEnabled = false
            apothikeusi_old.isEnabled = false
            katharismos.isEnabled = false
            katharismos_old.isEnabled = false
        }
        else{
            apothikeusi.isEnabled = true
            apothikeusi_old.isEnabled = true
            katharismos.isEnabled = true
            katharismos_old.isEnabled = true
        }

        // Every output is filled whichever layout is visible; the views in the hidden container
        // hold values but are not seen.
        platos1.text = platos1(dangerData)
        platos2.text = platos2(dangerData)
        platos3.text = platos3(dangerData)
        apostaseis_dentrwn.text = apostaseis_dentrwn(dangerData)
        dimiourgia_loridas.text = dimiourgia_loridas(dangerData)
        antidrasi_stin_fwtia.text = antidrasi_fwtia(dangerData)
        stegi.text = stegi(dangerData)
        perifraksi.text = perifraksi(dangerData)
        foriti_antlia.text = foriti_antlia(dangerData)
        egkatastasi_kataionismou.text = egkatastasi_kataionismou(dangerData)
        epektasi_kataionismou.text = epektasi_kataionismou(dangerData)
        diodos_old.text = diodos_old(dangerData)
        apostaseis_dentrwn_old.text = apostaseis_dentrwn_old(dangerData)
        koufomata_old.text = koufomata_old(dangerData)
        stegi_old.text = stegi_old(dangerData)
        stomia_old.text = stomia_old(dangerData)
        perifraksi_old.text = perifraksi_old(dangerData)
        antikatastasi_old.text = antikatastasi_old(dangerData)
        kalipsi_old.text = kalipsi_old(dangerData)
        vafi_old.text = kalipsi_old(dangerData)
        egkivotismos_old.text = kalipsi_old(dangerData)
    }

    /**
     * Copies the user's answers into formData and rebuilds measuresData; nothing is stored when
     * formData is null.
     */
    override fun extractValues() {
        super.extractValues()
        val mactivity = activity as MainActivity
        val formdata = mactivity.formData
        val dangerData = formdata?.dangerData
        // True only when form and danger data both exist and agecheck is exactly 0; missing danger
        // data therefore selects the existing-building map.
        val newbuilding = (formdata != null && dangerData != null && dangerData.agecheck == 0)
        if (formdata != null) {
            // One member of each pair is empty after setValues, so the sum is the visible field's
            // text; both stay "" if the form never rendered.
            formdata.apothikeusi_ulikwn = apothikeusi.text.toString() + apothikeusi_old.text.toString()
            formdata.taktikos_katharismos = katharismos.text.toString() + katharismos_old.text.toString()
            // Each map pairs a fixed label with either a fixed answer or the current text of an
            // output view; mapOf keeps insertion order, so entries iterate in the order written.
            val map = when(newbuilding){
                // New-building map: zone widths, tree distances and other graded items are read
                // from the new-layout views, and the rest are fixed answers.
                true -> mapOf(
                    "Καθαρισμός οδού πρόσβασης" to "ΝΑΙ",
                    "Εξασφάλιση διόδου πρόσβασης για κτίρια σε απόσταση >30μ. από την είσοδο" to "ΝΑΙ",
                    "Διασφάλιση εύρους εισόδου στο ακίνητο τουλάχιστον 4μ." to "ΝΑΙ",
                    "Διασφάλιση χώρου στάσης οχημάτων έκτακτης ανάγκης για πλάτος οδού <8μ. σε εκτός σχεδίου περιοχές" to "ΝΑΙ",
                    "Πλάτος ζώνης 1" to platos1.text.toString(),
                    "Πλάτος ζώνης 2" to platos2.text.toString(),
                    "Πλάτος ζώνης 3" to platos3.text.toString(),
                    "Αποστάσεις δέντρων στη Ζώνη 3" to apostaseis_dentrwn.text.toString(),
                    "Δημιουργία λωρίδας πλάτους 2μ. για οδό πρόσβασης <6μ." to dimiourgia_loridas.text.toString(),
                    "Αποθήκευση υλικών" to apothikeusi.text.toString(),
                    "Τακτικός καθαρισμός" to katharismos.text.toString(),
                    "Κατάρτιση σχεδίου εκκένωσης του ακινήτου" to "ΝΑΙ",
                    "Δείκτης πυραντίστασης" to "Ο καθορισμένος για την χρήση του κτιρίου και ≥ (R)EI-30 βιομηχανικά, βιοτεχνικά, αποθήκες +30min & ≥ (R)EI-60",
                    "Αντίδραση στην φωτιά" to antidrasi_stin_fwtia.text.toString(),
                    "Κουφώματα" to "Δείκτης ≥ (R)EI-30 και σύμφωνα με τις απαιτήσεις του Κανονισμού Πυροπροστασίας Κτιρίων",
                    "Στέγη" to stegi.text.toString(),
                    "Διάκενα" to "Φράσσονται με άκαυστα υλικά ή καλύπτονται με μεταλλικό πλέγμα",
                    "Στόμια εξαερισμού και κουφώματα που γειτνιάζουν με το φυσικό έδαφος" to "Προστατεύονται με την κατασκευή άκαυστων δομικών στοιχείων",
                    "Περίφραξη" to perifraksi.text.toString(),
                    "Λοιπά στοιχεία" to "Υδρορροές και εμφανείς σωληνώσεις από άκαυστα υλικά \u03911 ή A2L-s1,d0",
                    "Υδρ/ση: Εγκατάσταση στοιχείων υδροδότησης" to "ΝΑΙ",
                    "Εγκατάσταση ενός τουλάχιστον σημείου υδροληψίας στον περιβάλλοντα χώρο του κτιρίου" to "ΝΑΙ",
                    "Επέκταση Μόνιμου Υδροδοτικού Δικτύου στον περιβάλλοντα χώρο, εφόσον υπάρχει στο κτίριο" to "ΝΑΙ",
                    "Εγκατάσταση φορητής αντλίας σε πισίνες ή δεξαμενές, εφόσον υπάρχουν στον χώρο" to "ΝΑΙ",
                    "Σύσταση για εγκατάσταση συστήματος καταιονισμού ύδατος" to egkatastasi_kataionismou.text.toString(),
                    "Επέκταση αυτόματου συστήματος καταιονισμού ύδατος εξωτερικά του κτιρίου, εφόσον υπάρχει ήδη εγκατεστημένο" to epektasi_kataionismou.text.toString())
                // Existing-building map: the three zone widths are fixed at the values platos1,
                // platos2 and platos3 give when angle < 2 and index < 3; graded items come from
                // the _old views, and the two sprinkler entries come from the views shared with
                // the new layout.
                false -> mapOf(
                    "Καθαρισμός οδού πρόσβασης" to "ΝΑΙ",
                    "Εξασφάλιση διόδου πρόσβασης για κτίρια σε απόσταση >30μ. από την είσοδο" to "ΝΑΙ",
                    "Πλάτος ζώνης 1" to "2,00μ",
                    "Πλάτος ζώνης 2" to "3,00μ",
                    "Πλάτος ζώνης 3" to "5,00μ",
                    "Αποστάσεις δέντρων στη Ζώνη 3" to apostaseis_dentrwn_old.text.toString(),
                    "Αποθήκευση υλικών" to apothikeusi_old.text.toString(),
                    "Τακτικός καθαρισμός" to katharismos_old.text.toString(),
                    "Κατάρτιση σχεδίου εκκένωσης του ακινήτου" to "ΝΑΙ",
                    "Κουφώματα" to koufomata_old.text.toString(),
                    "Στέγη" to stegi_old.text.toString(),
                    "Διάκενα" to "Φράσσονται με άκαυστα υλικά ή καλύπτονται με μεταλλικό πλέγμα",
                    "Στόμια εξαερισμού και κουφώματα που γειτνιάζουν με το φυσικό έδαφος" to stomia_old.text.toString(),
                    "Περίφραξη" to perifraksi_old.text.toString(),
                    "Λοιπά στοιχεία" to "Αντικατάσταση υδρορροών της στέγης, αν δεν είναι ήδη από άκαυστα υλικά κατηγορίας \u03911 ή A2L-s1,d0.\n\n Αντικατάσταση τεντών βλ. παρ. 3.2.1.β",
                    "Επένδυση κτιρίου με άκαυστα υλικά όταν ο δείκτης πυραντίστασης του περιβλήματος (πλην κουφωμάτων) υπολείπεται των 30 λεπτών" to "ΝΑΙ",
                    "Αντικατάσταση των κουφωμάτων με πυράντοχα min δ.π." to antikatastasi_old.text.toString(),
                    "Κάλυψη κουφωμάτων με φορητά ή αυτόματα μη καυστά υλικά, όπως χαλύβδινα ρολά" to kalipsi_old.text.toString(),
                    "Βαφή ξύλινων στοιχείων με αντιπυρική επίστρωση και επεξεργασία για την επιβράδυνση της επιφανειακής εξάπλωσης της φλόγας" to vafi_old.text.toString(),
                    "Ο εγκιβωτισμός του γείσου με άκαυστα υλικά με την κατώτερη επιφάνεια του να γίνεται οριζόντια προς αποφυγή δημιουργίας χώρου που μπορεί να φωλιάσει η πυρκαγιά." to egkivotismos_old.text.toString(),
                    "Αντικατάσταση/Ανακατασκευή στέγης, εφόσον προβλέπεται η ανακατασκευή της" to "Η στέγη πληροί τις απαιτήσεις του δ.π και της αντίδρασης στη φωτιά που ισχύουν για τα νέα κτ.",
                    "Στην περίπτωση προσθήκης εξωτερικής επένδυσης για λόγους ενεργειακής αναβάθμισης του κτιρίου, αυτή πρέπει να γίνεται με άκαυστα υλικά" to "ΝΑΙ",
                    "Υδρ/ση: Εγκατάσταση στοιχείων υδροδότησης" to "ΝΑΙ",
                    "Εγκατάσταση ενός τουλάχιστον σημείου υδροληψίας στον περιβάλλοντα χώρο του κτιρίου" to "ΝΑΙ",
                    "Επέκταση Μόνιμου Υδροδοτικού Δικτύου στον περιβάλλοντα χώρο, εφόσον υπάρχει στο κτίριο" to "ΝΑΙ",
                    "Εγκατάσταση φορητής αντλίας σε πισίνες ή δεξαμενές, εφόσον υπάρχουν στον χώρο" to "ΝΑΙ",
                    "Σύσταση για εγκατάσταση συστήματος καταιονισμού ύδατος" to egkatastasi_kataionismou.text.toString(),
                    "Επέκταση αυτόματου συστήματος καταιονισμού ύδατος εξωτερικά του κτιρίου, εφόσον υπάρχει ήδη εγκατεστημένο" to epektasi_kataionismou.text.toString()
                )
            }

            // Replaces any earlier map wholesale rather than merging into it.
            formdata.measuresData = map
        }
    }

    // The measures for a danger index; the report screen's FragmentMeasures shows them too.
    companion object {
        /**
         * Width for zone 1. The low value needs both angle < 2 and index < 3; e.g. angle 1, index
         * 2 gives "2,00μ", while angle 1, index 3 or angle 2, index 0 gives "3,00μ".
         */
        fun platos1(dangerData: DangerData?): String {
            if (dangerData == null) {
                return ""
            }
            if (dangerData.index < 0) {
                return ""
            }
            if (dangerData.angle < 2 && dangerData.index < 3) {
                return "2,00μ"
            } else {
                return "3,00μ"
            }
        }

        /**
         * Width for zone 2, using the same angle and index test as platos1: "3,00μ" when angle < 2
         * and index < 3, otherwise "4,50μ".
         */
        fun platos2(dangerData: DangerData?): String {
            if (dangerData == null) {
                return ""
            }
            if (dangerData.index < 0) {
                return ""
            }
            if (dangerData.angle < 2 && dangerData.index < 3) {
                return "3,00μ"
            } else {
                return "4,50μ"
            }
        }

        /**
         * Width for zone 3, using the same test: "5,00μ" in the low case, otherwise "7,50μ".
         */
        fun platos3(dangerData: DangerData?): String {
            if (dangerData == null) {
                return ""
            }
            if (dangerData.index < 0) {
                return ""
            }
            if (dangerData.angle < 2 && dangerData.index < 3) {
                return "5,00μ"
            } else {
                return "7,50μ"
            }
        }

        /**
         * Tree distance for zone 3, using the same test: "3,00μ" in the low case, otherwise
         * "4,00μ".
         */
        fun apostaseis_dentrwn(dangerData: DangerData?): String {
            if (dangerData == null) {
                return ""
            }
            if (dangerData.index < 0) {
                return ""
            }
            if (dangerData.angle < 2 && dangerData.index < 3) {
                return "3,00μ"
            } else {
                return "4,00μ"
            }
        }

        /**
         * Required only above index 3: index 4 gives "ΝΑΙ", index 3 gives "-".
         */
        fun dimiourgia_loridas(dangerData: DangerData?): String {
            if (dangerData == null) {
                return ""
            }
            if (dangerData.index < 0) {
                return ""
            }
            if (dangerData.index > 3) {
                return "ΝΑΙ"
            } else {
                return "-"
            }
        }

        /**
         * Only indices 1 and 2 get their own class; index 0 and any index of 3 or more fall to the
         * strictest text.
         */
        fun antidrasi_fwtia(dangerData: DangerData?): String {
            if (dangerData == null) {
                return ""
            }
            if (dangerData.index < 0) {
                return ""
            }
            return when (dangerData.index) {
                1 -> "C-s2,d2"
                2 -> "B-s2,d2"
                else -> "A1 ή A2-s1, d1"
            }
        }

        /**
         * Every valid index gets the base sentence; above index 2 a second sentence is appended
         * after a newline, so index 3 yields two lines and index 2 one.
         */
        fun stegi(dangerData: DangerData?): String {
            if (dangerData == null) {
                return ""
            }
            if (dangerData.index < 0) {
                return ""
            }
            var temp = "Τα ξύλινα στοιχεία εξασφαλίζουν τον απαιτούμενο δ.π. και πυραντίδραση. Κενά μεταξύ επικάλυψης και γείσου καλύπτονται από άκαυστα τεμάχια."
            if (dangerData.index > 2) {
                temp += "\nΌταν η στέγη εξέχει, επιβάλλεται οριζόντια διαμόρφωση της κάτω πλευράς της μαρκίζας με άκαυστα υλικά."
            }
            return temp
        }

        fun perifraksi(dangerData: DangerData?): String {
            if (dangerData == null) {
                return ""
            }
            if (dangerData.index < 0) {
                return ""
            }
            // Index 0, and index 3 and up, get the last, tallest requirement.
            return when(dangerData.index){
                1 -> "Συμπαγής περίφραξη ύψους ≥1μ. ή από κατάλληλα φυτά και πλέγμα."
                2 -> "Συμπαγής περίφραξη ύψους ≥1μ."
                else -> "Συμπαγής περίφραξη ύψους ≥1,5μ. και μεταλλικό πλέγμα ύψους ≥0,5μ."
            }
        }

        /**
         * "ΝΑΙ" from index 2 up; indices 0 and 1 give "-".
         */
        fun foriti_antlia(dangerData: DangerData?): String {
            if (dangerData == null) {
                return ""
            }
            if (dangerData.index < 0) {
                return ""
            }
            return if(dangerData.index > 1) "ΝΑΙ" else "-"
        }

        /**
         * Also reads agecheck: index 4 or more always gives "ΝΑΙ", while index 3 gives "ΝΑΙ" only
         * when agecheck is 0; e.g. index 3 with agecheck 1 gives "-".
         */
        fun egkatastasi_kataionismou(dangerData: DangerData?): String {
            if (dangerData == null) {
                return ""
            }
            if (dangerData.index < 0) {
                return ""
            }
            return if(dangerData.index > 3) "ΝΑΙ"
            else if(dangerData.index > 2 && dangerData.agecheck == 0) "ΝΑΙ"
            else "-"
        }

        /**
         * "ΝΑΙ" from index 3 up, otherwise "-".
         */
        fun epektasi_kataionismou(dangerData: DangerData?): String {
            if (dangerData == null) {
                return ""
            }
            if (dangerData.index < 0) {
                return ""
            }
            return if(dangerData.index > 2) "ΝΑΙ" else "-"
        }

        /**
         * Same threshold as epektasi_kataionismou: "ΝΑΙ" from index 3 up, otherwise "-".
         */
        fun diodos_old(dangerData: DangerData?): String {
            if (dangerData == null) {
                return ""
            }
            if (dangerData.index < 0) {
                return ""
            }
            return if(dangerData.index > 2) "ΝΑΙ" else "-"
        }

        /**
         * angle is tested first: angle 2 or more always gives the larger distances whatever the
         * index, while angle < 2 gives the smaller ones only for index < 3; e.g. angle 0, index 3
         * gives the larger text.
         */
        fun apostaseis_dentrwn_old(dangerData: DangerData?): String {
            if (dangerData == null) {
                return ""
            }
            if (dangerData.index < 0) {
                return ""
            }
            return when(dangerData.angle < 2) {
                true -> if(dangerData.index < 3) "Για h≤3μ.   1,50μ.\n\nΓια h≥3μ.   h/2:" else "Για h≤3μ.   2,00μ.\n\nΓια h≥3μ. h/2+(1/3)*h/2"
                false -> "Για h≤3μ.  2,00μ.\n\nΓια h≥3μ.   h/2+(1/3)*h/2"
            }
        }

        /**
         * A measure text from index 3 up, otherwise "-".
         */
        fun koufomata_old(dangerData: DangerData?): String {
            if (dangerData == null) {
                return ""
            }
            if (dangerData.index < 0) {
                return ""
            }
            return if(dangerData.index > 2) "Προσθήκη σίτας με μεταλλικές ίνες" else "-"
        }

        /**
         * Gives its measure from index 3 up; for lower indices it returns an empty string.
         */
        fun stegi_old(dangerData: DangerData?): String {
            if (dangerData == null) {
                return ""
            }
            if (dangerData.index < 0) {
                return ""
            }
            return if(dangerData.index > 2) "Σφράγιση κενών επικάλυψης γείσου και κάλυψη εμφανών ξύλινων στοιχείων" else ""
        }

        /**
         * Same threshold: the measure text from index 3 up, otherwise "-".
         */
        fun stomia_old(dangerData: DangerData?): String {
            if (dangerData == null) {
                return ""
            }
            if (dangerData.index < 0) {
                return ""
            }
            return if(dangerData.index > 2) "Προστατεύονται με την κατασκευή άκαυστων δομικών στοιχείων" else "-"
        }

        /**
         * Three tiers: index 4 or more gives fence plus mesh, indices 2 and 3 give the fence
         * alone, and 0 or 1 give "-".
         */
        fun perifraksi_old(dangerData: DangerData?): String {
            if (dangerData == null) {
                return ""
            }
            if (dangerData.index < 0) {
                return ""
            }
            return if(dangerData.index > 3) "Συμπαγή περίφραξη h≥1μ. & μεταλλ. πλέγμα h≥0,5μ."
            else if(dangerData.index > 1) "Συμπαγή περίφραξη h≥1μ."
            else "-"
        }

        /**
         * Three tiers by index: 3 or more gives "EI30", exactly 2 gives "EI15", and 0 or 1 give
         * "-".
         */
        fun antikatastasi_old(dangerData: DangerData?): String {
            if (dangerData == null) {
                return ""
            }
            if (dangerData.index < 0) {
                return ""
            }
            return if(dangerData.index > 2) "EI30"
            else if(dangerData.index > 1) "EI15"
            else "-"
        }

        /**
         * "ΝΑΙ" from index 3 up, otherwise "-"; setValues also uses this result for the vafi_old
         * and egkivotismos_old views.
         */
        fun kalipsi_old(dangerData: DangerData?): String {
            if (dangerData == null) {
                return ""
            }
            if (dangerData.index < 0) {
                return ""
            }

            return if(dangerData.index > 2) "ΝΑΙ" else "-"
        }
    }
}
