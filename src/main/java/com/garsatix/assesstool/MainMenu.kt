/*
 * Menu fragment hosted by MainActivity that turns button taps into app actions. The new-report
 * button asks for confirmation, then reads remaining_forms from the activity's savedData. If none
 * are left it shows a notice; otherwise it opens ActivityReport for the current user. History and
 * fetch delegate to the activity, about and guide show HTML pages, and logout clears stored login
 * info and returns to ActivityLogin. onResume refreshes the user title and remaining-use label
 * from the same savedData, so the host must be a MainActivity.
 */
package com.garsatix.assesstool

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.garsatix.assesstool.login.ui.ActivityLogin
import com.garsatix.assesstool.report.ui.ActivityReport
import com.garsatix.assesstool.utils.Utils
import com.garsatix.assesstool.utils.ApplicationAssess

/**
 * The layout is inflated through the Fragment constructor, so views can only be looked up from
 * onViewCreated onward.
 */
class MainMenu : Fragment(R.layout.main_menu) {

    /*
    Declare all Buttons' objects
     */
    private lateinit var about: Button;
    private lateinit var guide: Button;
    private lateinit var logout: Button;
    private lateinit var newform: Button;
    private lateinit var historybutton: Button;
    private lateinit var fetch: Button;

    /**
     * Filled in onResume, which the fragment lifecycle runs after onViewCreated has assigned this
     * lateinit field.
     */
    private lateinit var xriseis: TextView;


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws ClassCastException if the host is any other activity; every listener below
        // captures this reference.
        val myactivity: MainActivity = requireActivity() as MainActivity;

        /*
        Create a listener for every button that would make the correct
        fragment switch
         */
        val newform: View = view.findViewById(R.id.newform);
        newform.setOnClickListener {

            // Create the confirmation window
            val builder = AlertDialog.Builder(this.requireContext());
            builder.setTitle("Εξαργύρωση Άδειας");
            builder.setMessage("Επιθυμείτε να ξεκινήσετε μία νέα μελέτη;");
            builder.setPositiveButton("ΝΑΙ") { dialog, which ->
                /*
                Get the number of remaining forms.
                If there are none, tell the user.
                Otherwise start a new report.
                 */

                if (myactivity.savedData.remaining_forms < 1) {
                    val lowleftovers = AlertDialog.Builder(this.requireContext());
                    lowleftovers.setTitle("Μη διαθέσιμο υπόλοιπο");
                    lowleftovers.setMessage("Δεν σας απομένουν άλλες μελέτες");
                    lowleftovers.setPositiveButton("OK",null);
                    lowleftovers.show();
                } else {
                    // Go to ActivityReport
                    val intent: Intent = Intent(this.requireContext(), ActivityReport::class.java);
                    // The user id and the NEW_REPORT flag tell ActivityReport whose report it is
                    // and that it starts fresh.
                    intent.putExtra(ApplicationAssess.USER_ID, myactivity.savedData.user_id);
                    intent.putExtra(ApplicationAssess.NEW_REPORT, true);
                    startActivity(intent);
                }

            };
            // The empty handler just lets the dialog close with no action.
            builder.setNegativeButton("ΟΧΙ") {dialog, which ->

            };
            builder.show();
        }

        historybutton = view.findViewById(R.id.historybutton);
        historybutton.setOnClickListener {
            myactivity.switchFragment(myactivity.history, myactivity.mainmenu)
        }

        about = view.findViewById(R.id.about);
        about.setOnClickListener {
            // Show html popup
            myactivity.showHTML("about.html");
        }

        guide = view.findViewById(R.id.guide);
        guide.setOnClickListener {
            // Show html popup
            myactivity.showHTML("guide.html");
        }

        logout = view.findViewById(R.id.logout);
        logout.setOnClickListener {
            // Stored login info is removed before leaving the menu.
            Utils.deleteLoginInfoFromPrefs();
            // Return to ActivityLogin
            val intent = Intent(myactivity,ActivityLogin::class.java);
            startActivity(intent);
            // Finishing MainActivity takes it off the back stack, so Back from the login screen
            // does not reopen the menu.
            myactivity.finish();

        }
        xriseis = view.findViewById(R.id.xriseis)

        fetch = view.findViewById(R.id.fetch)
        fetch.setOnClickListener {
            val mactivity = this.activity as MainActivity;
            mactivity.fetchData()
        }


    }

    override fun onResume() {
        super.onResume()
        val mactivity: MainActivity = activity as MainActivity
        // Get the username
        mactivity.user_title.text = "NOT SYNCED"
        // The remaining-use label is only updated when saved data exists.
        if (mactivity.savedData != null) {
            if (mactivity.savedData.username != "")
                mactivity.user_title.text = mactivity.savedData.username
            // Get remaining forms
            xriseis.text =
                "Σας απομένουν: " + mactivity.savedData.remaining_forms.toString() + " χρήσεις"
        }

    }


}
