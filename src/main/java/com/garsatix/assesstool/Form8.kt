/*
 * Builds the last tab of an assessment form, where a locked study can be exported as one of five
 * PDFs, the user can return to the main menu, or the form can be deleted. Each export button
 * passes an index from 0 to 4 to showFinishDialog. If the form is not yet finished, that method
 * first asks for confirmation, marks the form finished, saves it and refreshes the tab, then runs
 * the matching export. Each export opens a save dialog with a suggested file name and, on confirm,
 * has PDFExporter write the file and registers it with DownloadManager. All state is read from and
 * written to the hosting MainActivity's formData and savedData.
 */
package com.garsatix.assesstool

import android.app.AlertDialog
import android.app.DownloadManager
import android.content.Context
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

/**
 * Assumes it is hosted by MainActivity: every handler casts activity to it, so any other host
 * throws ClassCastException.
 */
class Form8: TabFragment(R.layout.form8)
{
    /**
     * Export buttons are bound in onViewCreated, and their enabled state is reset on every
     * onResume from the form's locked flag.
     */
    private lateinit var export_client: Button
    private lateinit var export_engineer: Button
    private lateinit var export_report: Button
    private lateinit var export_dangers: Button
    private lateinit var export_photos: Button

    /**
     * Shows whether the study is complete or still in progress, and is updated together with the
     * buttons in onResume.
     */
    private lateinit var finish_title: TextView

    private lateinit var exit_to_menu: Button
    private lateinit var delete_form: Button

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)

        val mactivity = activity as MainActivity

        export_client = view.findViewById(R.id.export_client)
        // Index mapping used by showFinishDialog: 0 client form, 1 engineer form, 2 photo
        // appendix, 3 danger table, 4 report.
        export_client.setOnClickListener{ showFinishDialog(0) }

        export_engineer = view.findViewById(R.id.export_engineer)
        export_engineer.setOnClickListener{ showFinishDialog(1) }

        export_photos = view.findViewById(R.id.export_photos)
        export_photos.setOnClickListener{ showFinishDialog(2) }

        export_dangers = view.findViewById(R.id.export_dangers)
        export_dangers.setOnClickListener{ showFinishDialog(3) }

        export_report = view.findViewById(R.id.export_report)
        export_report.setOnClickListener { showFinishDialog(4) }

        exit_to_menu = view.findViewById(R.id.exit_to_menu)
        exit_to_menu.setOnClickListener { mactivity.switchFragment(mactivity.mainmenu, null) }

        delete_form = view.findViewById(R.id.delete_form)
        // Deletion is permanent, so it only happens after the user confirms; the negative button
        // just closes the dialog.
        delete_form.setOnClickListener {
            val builder = AlertDialog.Builder(view.context)
            builder.setTitle("Είστε σίγουροι;")
            builder.setMessage("Η διαγραφή μίας μελέτης είναι μόνιμη. Είστε σίγουροι;")

            builder.setPositiveButton("Διαγραφή") { _, _->
                mactivity.savedData.forms.remove(mactivity.formData)
                mactivity.saveStatus()
                mactivity.switchFragment(mactivity.mainmenu, null)
            }

            builder.setNegativeButton("Άκυρο") { _, _ -> }

            builder.show()
        }

        // Bound last, but before onResume runs, which writes to it without a null check.
        finish_title = view.findViewById(R.id.finish_title)
    }

    override fun onResume()
    {
        super.onResume()

        val mactivity = activity as MainActivity
        // All five exports are enabled only when a form exists and is locked; a null or unlocked
        // form disables every one of them.
        if(mactivity.formData != null && mactivity.formData!!.locked)
        {
            finish_title.text = "Ολοκλήρωση μελέτης"

            export_client.isEnabled = true
            export_engineer.isEnabled = true
            export_photos.isEnabled = true
            export_dangers.isEnabled = true
            export_report.isEnabled = true
        }
        else
        {
            finish_title.text = "Η μελέτη βρίσκεται σε εξέλιξη"

            export_client.isEnabled = false
            export_engineer.isEnabled = false
            export_photos.isEnabled = false
            export_dangers.isEnabled = false
            export_report.isEnabled = false
        }

        // Set after each resume so the TabFragment base knows this tab's views have been
        // initialised.
        loaded = true
    }

    /**
     * Returns without any message if the form, its customer or its location data is null, so
     * nothing is shown in that case.
     */
    fun export_client_function()
    {
        val mactivity = activity as MainActivity
        val formData = mactivity.formData
        if(formData == null)
            return

        val customerData = formData.customer
        val locationData = formData.locationData
        if(customerData == null || locationData == null)
            return

        val builder = AlertDialog.Builder(context)
        val v: View = layoutInflater.inflate(R.layout.save_dialog, null)
        builder.setView(v)

        val textfield = v.findViewById<EditText>(R.id.save_name)
        // Suggested name is lastname_name_areaidentity plus a suffix; for example lastname "L",
        // name "N" and areaidentity "7" give "L_N_7_δήλωση.pdf". The user can edit it before
        // saving.
        textfield.setText("${customerData.lastname}_${customerData.name}_${locationData.areaidentity}_δήλωση.pdf")
        builder.setNegativeButton("Άκυρο",null)
        builder.setPositiveButton("Αποθήκευση PDF"){_, _ ->
            val result = PDFExporter.generateClientPDF("${builder.context.getExternalFilesDir(null)}/${textfield.text}", formData)

            val dmgr: DownloadManager = builder.context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            // A null result means PDFExporter produced no file, so nothing is registered and no
            // toast is shown.
            if(result != null)
            {
                // Arguments in order: title, description, not scanned by the media scanner, MIME
                // type, path, size in bytes, and show a download notification.
                dmgr.addCompletedDownload(textfield.text.toString(), "Ολοκληρωμένη έρευνα, έντυπο πελάτη", false, "application/pdf", result.absolutePath, result.length(), true)
                Toast.makeText(builder.context, "Saved in '${result.absolutePath}'", Toast.LENGTH_SHORT).show()
            }
        }
        builder.show()
    }

    /**
     * Same flow as the client export, but it calls generateUserPDF and uses a different file name
     * suffix and download description.
     */
    fun export_engineer_function()
    {
        val mactivity = activity as MainActivity
        val formData = mactivity.formData
        if(formData == null)
            return

        val customerData = formData.customer
        val locationData = formData.locationData
        if(customerData == null || locationData == null)
            return

        val builder = AlertDialog.Builder(context)
        val v: View = layoutInflater.inflate(R.layout.save_dialog, null)
        builder.setView(v)

        val textfield = v.findViewById<EditText>(R.id.save_name)
        textfield.setText("${customerData.lastname}_${customerData.name}_${locationData.areaidentity}_έλεγχος.pdf")
        builder.setNegativeButton("Άκυρο",null)
        builder.setPositiveButton("Αποθήκευση PDF"){_, _ ->
            val result = PDFExporter.generateUserPDF("${builder.context.getExternalFilesDir(null)}/${textfield.text}", formData)

            val dmgr: DownloadManager = builder.context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            if(result != null)
            {
                dmgr.addCompletedDownload(
                    textfield.text.toString(),
                    "Ολοκληρωμένη έρευνα, έντυπο ερευνητή",
                    false,
                    "application/pdf",
                    result.absolutePath,
                    result.length(),
                    true
                )
                Toast.makeText(builder.context, "Saved in '${result.absolutePath}'", Toast.LENGTH_SHORT).show()
            }
        }
        builder.show()
    }

    /**
     * Same flow as the client export, but it calls generateImagePDF for the photo appendix.
     */
    fun export_photos_function()
    {
        val mactivity = activity as MainActivity
        val formData = mactivity.formData
        if(formData == null)
            return

        val customerData = formData.customer
        val locationData = formData.locationData
        if(customerData == null || locationData == null)
            return

        val builder = AlertDialog.Builder(context)
        val v: View = layoutInflater.inflate(R.layout.save_dialog, null)
        builder.setView(v)

        val textfield = v.findViewById<EditText>(R.id.save_name)
        textfield.setText("${customerData.lastname}_${customerData.name}_${locationData.areaidentity}_παράτημα.pdf")
        builder.setNegativeButton("Άκυρο",null)
        builder.setPositiveButton("Αποθήκευση PDF"){_, _ ->
            val result = PDFExporter.generateImagePDF("${builder.context.getExternalFilesDir(null)}/${textfield.text}", formData)

            val dmgr: DownloadManager = builder.context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            if(result != null)
            {
                dmgr.addCompletedDownload(
                    textfield.text.toString(),
                    "Ολοκληρωμένη έρευνα, παράτημα φωτογραφιών",
                    false,
                    "application/pdf",
                    result.absolutePath,
                    result.length(),
                    true
                )
                Toast.makeText(builder.context, "Saved in '${result.absolutePath}'", Toast.LENGTH_SHORT).show()
            }
        }
        builder.show()
    }

    /**
     * Requires only dangerData to be present; the customer is read with safe calls and location
     * data is not used in the name.
     */
    private fun exportDangers()
    {
        val activity = activity as MainActivity
        val formData = activity.formData
        if(formData == null)
            return

        val dangers = formData.dangerData
        val customer = formData.customer

        if(dangers == null)
            return

        val builder = AlertDialog.Builder(context)
        val v: View = layoutInflater.inflate(R.layout.save_dialog, null)
        builder.setView(v)

        val textfield = v.findViewById<EditText>(R.id.save_name)
        textfield.setText("${customer?.lastname}_${customer?.name}_πίνακας_επικινδυνότητας.pdf")
        builder.setNegativeButton("Άκυρο",null)
        builder.setPositiveButton("Αποθήκευση PDF"){_, _ ->
            val result = PDFExporter.generateDangersPDF(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + "${textfield.text}", formData)
            val dmgr: DownloadManager = builder.context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            if(result != null)
            {
                dmgr.addCompletedDownload(textfield.text.toString(), "Ολοκληρωμένη έρευνα, έκθεση", false, "application/pdf", result.absolutePath, result.length(), true)
                Toast.makeText(builder.context, "Saved in '${result.absolutePath}'", Toast.LENGTH_SHORT).show()
            }
        }
        builder.show()
    }

    /**
     * Mirrors exportDangers, but it requires reportData and calls generateReportPDF.
     */
    private fun exportReport()
    {
        val activity = activity as MainActivity
        val formData = activity.formData
        if(formData == null)
            return

        val reportData = formData.reportData
        val customer = formData.customer

        if(reportData == null)
            return

        val builder = AlertDialog.Builder(context)
        val v: View = layoutInflater.inflate(R.layout.save_dialog, null)
        builder.setView(v)

        val textfield = v.findViewById<EditText>(R.id.save_name)
        textfield.setText("${customer?.lastname}_${customer?.name}_δεδομένα_αναφοράς.pdf")
        builder.setNegativeButton("Άκυρο",null)
        builder.setPositiveButton("Αποθήκευση PDF"){_, _ ->
            val result = PDFExporter.generateReportPDF(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + "${textfield.text}", formData)
            val dmgr: DownloadManager = builder.context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            if(result != null)
            {
                dmgr.addCompletedDownload(textfield.text.toString(), "Ολοκληρωμένη έρευνα, έκθεση", false, "application/pdf", result.absolutePath, result.length(), true)
                Toast.makeText(builder.context, "Saved in '${result.absolutePath}'", Toast.LENGTH_SHORT).show()
            }
        }
        builder.show()
    }

    /**
     * Single entry point for every export button, so the locked and finished rules are checked on
     * each click.
     */
    fun showFinishDialog(exportType: Int)
    {
        val activity = activity as MainActivity
        val formData = activity.formData
        if(formData == null)
            return
        // A missing or unlocked form does nothing, even if a button is still enabled.
        if(!formData.locked)
            return

        // Once a form is finished, the confirmation is skipped and the export runs directly.
        if(formData.finished)
        {
            when (exportType){
                0 -> export_client_function()
                1 -> export_engineer_function()
                2 -> export_photos_function()
                3 -> exportDangers()
                else -> exportReport()
            }
            return
        }

        val builder = AlertDialog.Builder(view?.context)
        builder.setTitle("Λήξη έρευνας")
        builder.setMessage("Για να αποκτήσετε τα έντυπα pdf της έρευνας θα πρέπει να μονιμοποιηθούν τα δεδομένα ενεργειών και παρατηρήσεων που εισάγατε προηγουμένως. Είστε σίγουροι;")

        builder.setPositiveButton("Ολοκλήρωση"){_, _ ->
            // Finishing the study makes its data permanent before exporting
            formData.finished = true
            formData.locked = true
            // The save happens before the export, so the finished flag is stored even if the user
            // then cancels the save dialog.
            activity.saveStatus()
            // Called directly to refresh the title and buttons from the new flags; since locked is
            // true, all exports become enabled.
            onResume()

            // Any value other than 0 to 3, including 4, falls through to exportReport.
            when (exportType){
                0 -> export_client_function()
                1 -> export_engineer_function()
                2 -> export_photos_function()
                3 -> exportDangers()
                else -> exportReport()
            }
        }

        builder.setNegativeButton("Άκυρο"){_, _ -> }

        builder.show()
    }
}
