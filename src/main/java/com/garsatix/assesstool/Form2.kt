/*
 * Shows and edits the area-identification, location and address part of the form held in
 * MainActivity.formData. onViewCreated binds the views and wires the location button. Each
 * onResume runs setValues, which enables or disables every field according to the form's locked
 * and enimerosi flags, then fills the fields from locationData or clears them. extractValues reads
 * the fields back into a new LocationData and stores it on formData. The location button checks
 * permissions and GPS, then fills the coordinate fields asynchronously.
 */
package com.garsatix.assesstool

import android.Manifest
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.Spinner
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.textfield.TextInputEditText
import com.garsatix.assesstool.utils.Utils

class Form2 : TabFragment(R.layout.form2) {
    private lateinit var areaidentitytype: Spinner
    private lateinit var areaidentity: TextInputEditText
    private lateinit var location_x: TextInputEditText
    private lateinit var location_y: TextInputEditText

    private lateinit var street_address: TextInputEditText
    private lateinit var street_tk: TextInputEditText
    private lateinit var nomos: TextInputEditText
    private lateinit var dimos: TextInputEditText
    private lateinit var diamerisma: TextInputEditText
    private lateinit var age: TextInputEditText

    private lateinit var locationFrame: FrameLayout
    internal lateinit var locationProgress: ProgressBar
    internal lateinit var getLocationButton: ImageButton

    fun setSpinnerAdapter(view: View, spinner: Spinner, values: Array<String>) {
        // The placeholder is appended last, so the real values keep indices 0 to n-1. With three
        // values, the placeholder sits at index 3.
        val vals = values.plus(arrayOf("[Επιλέξτε]"))
        val adapter = CustomArrayAdapter(view.context, android.R.layout.simple_spinner_item, vals)
        adapter.setDropDownViewResource(R.layout.multiline_spinner_dropdown_item)
        spinner.adapter = adapter
        spinner.setSelection(adapter.count)
    }

    private fun locationClickListener(): View.OnClickListener {
        return View.OnClickListener {
            // Both fine and coarse location must be granted; if either is missing, the else branch
            // asks for the permissions instead of requesting a location.
            val locationPermissionsGranted = (Utils.checkPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)
                    && Utils.checkPermissionGranted(Manifest.permission.ACCESS_COARSE_LOCATION))
            if (locationPermissionsGranted) {
                // The callback receives true when the GPS prompt was cancelled and false when GPS
                // is on or the user agreed to enable it.
                Utils.checkGpsAvailability(requireContext()) { cancelled ->
                    // User did not confirm he wants to enable GPS
                    if (cancelled) {
                        // A cancelled prompt shows the GPS check again with an empty callback, so
                        // accepting this second prompt does not start a location request.
                        Utils.checkGpsAvailability(requireContext()) { }
                    } else {
                        // If GPS already on or the user chose to, request location
                        getLocationButton.visibility = View.GONE
                        locationProgress.visibility = View.VISIBLE
                        // Latitude goes into location_x and longitude into location_y, the same
                        // mapping that setValues and extractValues use. The callback also restores
                        // the button and hides the progress bar.
                        Utils.requestLocation { lat, lng ->
                            location_x.setText(lat.toString())
                            location_y.setText(lng.toString())
                            locationProgress.visibility = View.GONE
                            getLocationButton.visibility = View.VISIBLE
                        }
                    }
                }
            }
            // location permissions not granted
            else {
                Utils.getRequiredLocationPermissions(this.requireActivity())
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Unlike setSpinnerAdapter, this adapter has no placeholder entry, so spinner positions
        // map directly onto the string array. The stored areaidentitytype is that position.
        areaidentitytype = view.findViewById<Spinner>(R.id.areaidentitytype).apply {
            this.adapter = ArrayAdapter(view.context, android.R.layout.simple_spinner_item, resources.getStringArray(R.array.areaidentitytype))
        }

        areaidentity = view.findViewById(R.id.areaidentity)
        location_x = view.findViewById(R.id.locationx)
        location_y = view.findViewById(R.id.locationy)
        locationFrame = view.findViewById(R.id.location_frame)
        locationProgress = view.findViewById(R.id.location_loading_bar)
        getLocationButton = view.findViewById(R.id.getLocationButton)

        getLocationButton.setOnClickListener(locationClickListener())

        street_address = view.findViewById(R.id.street_address)
        street_tk = view.findViewById(R.id.street_tk)
        nomos = view.findViewById(R.id.nomos)
        dimos = view.findViewById(R.id.dimos)
        diamerisma = view.findViewById(R.id.diamerisma)

        age = view.findViewById(R.id.age)
    }

    /**
     * Values are re-applied on every resume, so the fields show the current formData whenever the
     * tab comes back into view.
     */
    override fun onResume() {
        super.onResume()
        setValues()
        loaded = true
    }

    override fun setValues() {
        // The cast throws ClassCastException if the fragment is hosted by any other activity.
        val mactivity = (activity as MainActivity)
        val formData = mactivity.formData

        val area = formData?.locationData

        // Locked forms, or forms not open for update, are read-only
        if (formData != null && (formData.locked || !formData.enimerosi)) {
            areaidentitytype.isEnabled = false
            // The displayed item view is disabled too so it looks disabled. The ?. skips this when
            // the spinner has no item view yet.
            areaidentitytype.selectedView?.isEnabled = false
            areaidentity.isEnabled = false
            location_x.isEnabled = false
            location_y.isEnabled = false
            // Hiding the frame also removes the get-location button, so a read-only form cannot
            // have its coordinates overwritten by GPS.
            locationFrame.visibility = View.GONE
            street_address.isEnabled = false
            street_tk.isEnabled = false
            nomos.isEnabled = false
            dimos.isEnabled = false
            diamerisma.isEnabled = false
            age.isEnabled = false
        }
        else {
            areaidentitytype.isEnabled = true
            areaidentitytype.selectedView?.isEnabled = true
            areaidentity.isEnabled = true
            location_x.isEnabled = true
            location_y.isEnabled = true
            locationFrame.visibility = View.VISIBLE
            street_address.isEnabled = true
            street_tk.isEnabled = true
            nomos.isEnabled = true
            dimos.isEnabled = true
            diamerisma.isEnabled = true
            age.isEnabled = true
        }

        // Without locationData, every field is cleared so values from a previously shown form do
        // not remain.
        if (area == null) {
            areaidentitytype.setSelection(0)
            areaidentity.setText("")
            location_x.setText("")
            location_y.setText("")
            street_address.setText("")
            street_tk.setText("")
            nomos.setText("")
            dimos.setText("")
            diamerisma.setText("")
            age.setText("")
        }
        else {
            areaidentitytype.setSelection(area.areaidentitytype)
            areaidentity.setText(area.areaidentity)
            location_x.setText(area.location.latitude.toString())
            location_y.setText(area.location.longitude.toString())
            street_address.setText(area.street_address)
            street_tk.setText(area.street_tk)
            nomos.setText(area.nomos)
            dimos.setText(area.dimos)
            diamerisma.setText(area.diamerisma)
            // An age stored as 0, which is also what a blank field is saved as, reappears as the
            // text "0".
            age.setText(area.age.toString())
        }
    }

    override fun extractValues() {
        val location_x = location_x.text.toString().trim().toDoubleOrNull() ?: 0.0
        val location_y = location_y.text.toString().trim().toDoubleOrNull() ?: 0.0
        val age = age.text.toString().trim().toIntOrNull() ?: 0

        val areaidentitytype = areaidentitytype.selectedItemPosition
        val areaidentity = areaidentity.text.toString().trim()
        // The Google Maps LatLng constructor clamps latitude to the range -90 to 90 and wraps
        // longitude into -180 to 180, so an entered longitude of 200 is stored as -160.
        val location_ll = LatLng(location_x, location_y)
        val street_address = street_address.text.toString().trim()
        val street_tk = street_tk.text.toString().trim()
        val nomos = nomos.text.toString().trim()
        val dimos = dimos.text.toString().trim()
        val diamerisma = diamerisma.text.toString().trim()

        val locationData = LocationData(
            areaidentitytype,
            areaidentity,
            location_ll,
            street_address,
            street_tk,
            nomos,
            dimos,
            diamerisma,
            age
        )

        (activity as MainActivity).formData?.locationData = locationData
    }


}
