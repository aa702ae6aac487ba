/*
 * Shows a tab of checklist rows, one per entry in FormData.energeies, each with a checkbox, a text
 * field and a picture, and keeps them in step with the activity's FormData. onViewCreated builds
 * the rows. onResume either blanks and disables them, when there is no FormData or it is unlocked,
 * or fills them through setValues. Every text change calls extractValues, which copies all rows
 * back into fresh arrays on FormData, so setValues must read the stored arrays before it writes
 * any text. The loops assume 23 rows, indices 0 to 22.
 */
package com.garsatix.assesstool

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

class Form5: TabFragment(
R.layout.form5
) {

    private lateinit var checkboxlistcontainer: LinearLayout
    private lateinit var list: ArrayList<CheckListItem>
    private lateinit var title: TextView
    private lateinit var formenergeies: LinearLayout

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )
        checkboxlistcontainer = view.findViewById<LinearLayout>(
            R.id.checkboxlistcontainer
        )!!
        title = view.findViewById<TextView>(
            R.id.energeiestitle
        )!!
        list = ArrayList()
        formenergeies = view.findViewById<LinearLayout>(
            R.id.form_energeies
        )!!
        // Rows are added in the order of FormData.energeies, so list index i matches index i of
        // the per-row arrays.
        for (s in FormData.energeies) createItem(s)
    }

    private fun createItem(s: String) {
        val cl = CheckListItem(
            context,
            s,
            this
        )
        cl.editText
            .addTextChangedListener(
                object :
                    TextWatcher {

                    override fun beforeTextChanged(
                        text: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        text: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    override fun afterTextChanged(editable: Editable?) {
                        // Any change fires this, including setText calls from setValues and
                        // disableAll, and all rows are re-extracted each time.
                        extractValues()
                    }
                }
            )
        list.add(cl)
        checkboxlistcontainer.addView(
            cl
        )
    }

    /**
     * Checks and empties every row and hides the form; its setText calls trigger extractValues, so
     * when FormData exists but is unlocked these blanks are written into its arrays.
     */
    private fun disableAll() {
        title.text = "Ελλειπή στοιχεία μελέτης"
        for (cl: CheckListItem in list) {
            cl.disable()
            cl.checkBox.isChecked = true
            cl.editText.setText(
                ""
            )
        }
        formenergeies.visibility = View.GONE
    }

    override fun setValues() {
        val formData: FormData =
            (activity as MainActivity).formData
                ?: return
        formenergeies.visibility = View.VISIBLE
        // Read the arrays once: each setText below fires extractValues, which replaces them with
        // what the rows show at that moment, so the picture is set before the text.
        val checks = formData.energeies_check
        val paratiriseis = formData.paratiriseis
        val images = formData.images
        // Each stored array and the row list must hold at least 23 entries.
        for (i in 0..22) {
            list[i].checkBox.isChecked = checks[i]
            list[i].updatePicture(
                images[i]
            )
            list[i].editText.setText(
                paratiriseis[i]
            )
            // A finished study makes each row read-only; otherwise the rows stay editable.
            if (!formData.finished) list[i].enable()
            else list[i].disable()
        }

        if (formData.finished) {
            title.text = "Η μελέτη έχει ολοκληρωθεί"
        } else {
            title.text = "Επιλέξτε ποιές ενέργειες επιθυμείτε να συμπεριληφθούν στο τελικό έγγραφο"
        }
    }

    override fun extractValues() {
        super.extractValues()
        // Fresh arrays are built instead of mutating the stored ones, so the references setValues
        // took beforehand keep their original values through its loop.
        val checks = BooleanArray(
            23
        ) { true }
        val params = Array(
            23
        ) { "" }
        val imgs = Array(
            23
        ) { "" }
        for (i in 0..22) {
            checks[i] = list[i].checkBox.isChecked
            params[i] =
                list[i].editText.text
                    .toString()
            imgs[i] = list[i].imgUri
        }
        val activity =
            getActivity() as MainActivity
        // With no FormData the rows are still read, but nothing is stored.
        val formData = activity.formData
            ?: return
        formData.energeies_check = checks
        formData.paratiriseis = params
        formData.images = imgs
    }

    override fun onResume() {
        val formData =
            (activity as MainActivity).formData
        // Only a locked FormData shows stored values; a missing or unlocked one blanks the tab.
        if (formData == null) {
            disableAll()
        }
        else if (!formData.locked) {
            disableAll()
        } else {
            setValues()
        }
        // Marks the tab as loaded once its rows reflect the current FormData state.
        loaded = true
        super.onResume()
    }
}
