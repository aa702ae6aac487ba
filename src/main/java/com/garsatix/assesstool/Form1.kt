/*
 * Shows a customer-details tab whose nine text fields mirror the Customer held in the hosting
 * MainActivity's formData, with the enimerosi checkbox deciding whether that customer section is
 * in use. Data flows two ways: setValues copies formData into the fields and sets which ones are
 * editable, and every edit calls extractValues, which writes a freshly built Customer back.
 * Unchecking enimerosi wipes the customer, location and danger data, saves the status and refills
 * the now-empty, disabled form. The checkbox tag acts as a one-shot flag that decides whether a
 * check change is handled or only resets that flag.
 */
package com.garsatix.assesstool

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.CheckBox
import com.google.android.material.textfield.TextInputEditText

class Form1 : TabFragment(R.layout.form1) {

    private lateinit var enimerosi : CheckBox

    private lateinit var vName: TextInputEditText
    private lateinit var vLastname: TextInputEditText
    private lateinit var vFathersname: TextInputEditText
    private lateinit var vAddress: TextInputEditText
    private lateinit var vPhone: TextInputEditText
    private lateinit var vEmail: TextInputEditText
    private lateinit var vAfm: TextInputEditText
    private lateinit var vDoy: TextInputEditText
    private lateinit var vArtaf: TextInputEditText

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        enimerosi = view.findViewById(R.id.enimerosi)

        // The full branch runs only while the tag is exactly false. With any other tag value, the
        // change is ignored once and the tag is set back to false, so the next change is handled.
        // Each handled change calls saveStatus, then setValues.
        enimerosi.setOnCheckedChangeListener { _, isChecked ->
            if (enimerosi.tag == false) {
                //prolipsi for not changing when reseting callback
                view.clearFocus()
                // The `as` cast throws if the fragment is not attached to a MainActivity. The safe
                // calls below only skip the writes when formData is null; saveStatus and setValues
                // still run.
                val activity = activity as MainActivity
                val fdata = activity.formData
                if (!isChecked) {
                    fdata?.enimerosi = false
                    fdata?.customer = null
                    fdata?.locationData = null
                    fdata?.dangerData = null
                } else {
                    fdata?.enimerosi = true
                }
                activity.saveStatus()
                setValues()
            } else {
                //reset of callback
                enimerosi.tag = false
            }
        }

        // These lookups run after the listener is registered but before setupTextChangeListeners.
        // Because of that order, the restore just below fills the fields without firing
        // extractValues.
        vName        = view.findViewById<TextInputEditText>(R.id.xName)
        vLastname    = view.findViewById<TextInputEditText>(R.id.xLastname)
        vFathersname = view.findViewById<TextInputEditText>(R.id.xFathersname)
        vAddress     = view.findViewById<TextInputEditText>(R.id.xAddress)
        vPhone       = view.findViewById<TextInputEditText>(R.id.xPhone)
        vEmail       = view.findViewById<TextInputEditText>(R.id.xEmail)
        vAfm         = view.findViewById<TextInputEditText>(R.id.xAFM)
        vDoy         = view.findViewById<TextInputEditText>(R.id.xDoy)
        vArtaf       = view.findViewById<TextInputEditText>(R.id.xArtaf)

        // Restore saved state if available
        savedInstanceState?.let { restoreEditTextState(it) }

        // Setup text change listeners
        setupTextChangeListeners()
    }

    /**
     * Each key written here must match a key read in restoreEditTextState; a key missing from
     * either side comes back as an empty string.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Save EditText values to survive configuration changes
        outState.putString("vName", vName.text.toString())
        outState.putString("vLastname", vLastname.text.toString())
        outState.putString("vFathersname", vFathersname.text.toString())
        outState.putString("vAddress", vAddress.text.toString())
        outState.putString("vPhone", vPhone.text.toString())
        outState.putString("vEmail", vEmail.text.toString())
        outState.putString("vAfm", vAfm.text.toString())
        outState.putString("vDoy", vDoy.text.toString())
        outState.putString("vArtaf", vArtaf.text.toString())
    }

    /**
     * This runs after onViewCreated, so the text watchers are already attached. Each setText in
     * the restore therefore calls extractValues, and formData.customer ends up holding the
     * restored text.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // Restore EditText state if we have saved data
        savedInstanceState?.let { restoreEditTextState(it) }
    }

    /**
     * Every field is overwritten. A field whose key is absent becomes "" rather than keeping its
     * current text.
     */
    private fun restoreEditTextState(savedInstanceState: Bundle) {
        vName.setText(savedInstanceState.getString("vName", ""))
        vLastname.setText(savedInstanceState.getString("vLastname", ""))
        vFathersname.setText(savedInstanceState.getString("vFathersname", ""))
        vAddress.setText(savedInstanceState.getString("vAddress", ""))
        vPhone.setText(savedInstanceState.getString("vPhone", ""))
        vEmail.setText(savedInstanceState.getString("vEmail", ""))
        vAfm.setText(savedInstanceState.getString("vAfm", ""))
        vDoy.setText(savedInstanceState.getString("vDoy", ""))
        vArtaf.setText(savedInstanceState.getString("vArtaf", ""))
    }

    /**
     * Each watcher rebuilds the whole Customer, not only the edited field. Programmatic setText
     * calls, as in setValues and restoreEditTextState, fire these watchers just like typing does.
     */
    private fun setupTextChangeListeners() {
        // Auto-save text as user types
        vName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                extractValues()
            }
        })

        vLastname.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                extractValues()
            }
        })

        vFathersname.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                extractValues()
            }
        })

        vAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                extractValues()
            }
        })

        vPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                extractValues()
            }
        })

        vEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                extractValues()
            }
        })

        vAfm.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                extractValues()
            }
        })

        vDoy.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                extractValues()
            }
        })

        vArtaf.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                extractValues()
            }
        })
    }


    override fun onResume() {
        super.onResume()

        // Setting the tag to false first means the programmatic isChecked change below is handled
        // like a user tap. It is only handled when the stored value differs from the box; in that
        // case it runs saveStatus and, on false, clears the customer data.
        val mactivity = activity as MainActivity

        if (mactivity.formData != null) {
            enimerosi.tag = false
            enimerosi.isChecked = mactivity.formData!!.enimerosi
        }

        // setValues runs even when formData is null. In that case every field is enabled and
        // cleared.
        setValues()

        // loaded is set only after the fields have been filled from formData.
        loaded = true
    }

    /**
     * Fills and enables or disables the fields from formData. Fields are locked when formData
     * exists and is either locked or has enimerosi off; the checkbox itself is disabled only by
     * locked. Example: locked=false and enimerosi=false disables the nine fields but leaves the
     * checkbox usable, so the user can re-enable the section.
     */
    override fun setValues() {
        val mactivity = activity as MainActivity
        // The customer is read once, before any setText. Each setText fires extractValues, which
        // replaces formData.customer with a new object. Reading from this captured reference keeps
        // later fields from picking up values that were only half copied.
        val customer = mactivity.formData?.customer

        if ( mactivity.formData != null && (mactivity.formData?.locked == true || mactivity.formData?.enimerosi == false) ) {
            if (mactivity.formData?.locked == true) {
                enimerosi.isEnabled = false
            }

            vName.isEnabled        = false
            vLastname.isEnabled    = false
            vFathersname.isEnabled = false
            vAddress.isEnabled     = false
            vPhone.isEnabled       = false
            vEmail.isEnabled       = false
            vAfm.isEnabled         = false
            vDoy.isEnabled         = false
            vArtaf.isEnabled       = false
        } else {
            enimerosi.isEnabled = true
            vName.isEnabled = true
            vLastname.isEnabled = true
            vFathersname.isEnabled = true
            vAddress.isEnabled = true
            vPhone.isEnabled = true
            vEmail.isEnabled = true
            vAfm.isEnabled = true
            vDoy.isEnabled = true
            vArtaf.isEnabled = true
        }

        // When customer is null, each setText("") still triggers extractValues. As long as
        // formData exists, it is left holding a Customer of nine empty strings rather than null.
        if (customer == null) {
            vName.setText("")
            vLastname.setText("")
            vFathersname.setText("")
            vAddress.setText("")
            vPhone.setText("")
            vEmail.setText("")
            vAfm.setText("")
            vDoy.setText("")
            vArtaf.setText("")
        } else {
            vName.setText(customer.name)
            vLastname.setText(customer.lastname)
            vFathersname.setText(customer.fathername)
            vAddress.setText(customer.address)
            vPhone.setText(customer.phone)
            vEmail.setText(customer.email)
            vAfm.setText(customer.afm)
            vDoy.setText(customer.doy)
            vArtaf.setText(customer.artaf)
        }
    }

    /**
     * Every value is trimmed, so "  Anna " is stored as "Anna", while the field itself keeps the
     * spaces. The constructor arguments are positional, so their order must match Customer's
     * parameter order. The new Customer is dropped when formData is null.
     */
    override fun extractValues() {
        // Update FormData with current values
        val result = Customer(
            vName.text.toString().trim(),
            vLastname.text.toString().trim(),
            vFathersname.text.toString().trim(),
            vAddress.text.toString().trim(),
            vPhone.text.toString().trim(),
            vEmail.text.toString().trim(),
            vAfm.text.toString().trim(),
            vDoy.text.toString().trim(),
            vArtaf.text.toString().trim()
        )
        (activity as MainActivity).formData?.customer = result
    }
}
