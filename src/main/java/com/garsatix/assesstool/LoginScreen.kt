/*
 * Login fragment for the MainActivity flow. When the view is created, it refills the email and
 * ticks remember-me if the saved data asks for it, then wires two buttons. Login posts the email
 * and password to app_login.php with Volley; on a true success flag it stores the email, session
 * token, user id and remember-me choice in MainActivity.savedData, calls saveStatus and switches
 * to the main menu. A false flag, an unreadable reply and a network error each end in a toast, and
 * both callbacks close the loading view that was opened before the request. Register opens an
 * external site in a browser.
 */
package com.garsatix.assesstool

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.Toast
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import com.android.volley.Request
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.google.android.material.textfield.TextInputEditText
import org.json.JSONException
import org.json.JSONObject

class LoginScreen : Fragment(R.layout.loginscreen) {

    private lateinit var emailfield: TextInputEditText
    private lateinit var passwordfield: TextInputEditText
    private lateinit var login: Button
    private lateinit var register: Button
    private lateinit var rememberme: CheckBox

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val myactivity = requireActivity() as MainActivity
        emailfield = view.findViewById(R.id.emailfield)
        passwordfield = view.findViewById(R.id.passwordfield)
        rememberme = view.findViewById(R.id.rememberme_checkbox)
        // Only the email is refilled; this code never fills the password field, so the user types
        // it each time.
        if (myactivity.savedData.rememberme) {
            emailfield.setText(myactivity.savedData.username)
            rememberme.isChecked = true
        }

        login = view.findViewById(R.id.login_button)
        login.setOnClickListener {
            val email = emailfield.text.toString()
            // Volley reads these through getParams below and sends them as the form-encoded body
            // of the POST.
            val params = HashMap<String, String>()
            params["email"] = email
            params["password"] = passwordfield.text.toString()
            myactivity.showLoading()
            val stringRequest = object : StringRequest(Request.Method.POST, MainActivity.api_url + "app_login.php",
                { response ->
                    myactivity.closeLoading()
                    try {
                        val jsonResponse = JSONObject(response)
                        // getBoolean, getString and getInt throw JSONException when a key is
                        // missing or has the wrong type, so an incomplete success reply also ends
                        // in the wrong-credentials toast below.
                        if (jsonResponse.getBoolean("success")) {
                            // The old flow keeps its login in SavedData: the menu shows username
                            // and fetchData sends session and user_id.
                            val sdata = myactivity.savedData
                            sdata.username = email
                            sdata.session = jsonResponse.getString("session_token")
                            sdata.user_id = jsonResponse.getInt("user_id")
                            sdata.rememberme = rememberme.isChecked
                            // saveStatus runs only after all four fields are set, so it sees the
                            // complete login before the menu is shown.
                            myactivity.saveStatus()
                            myactivity.switchFragment(myactivity.mainmenu, null)
                        } else {
                            Toast.makeText(myactivity, "Λάθος στοιχεία σύνδεσης", Toast.LENGTH_SHORT).show()
                        }
                    } catch (e: JSONException) {
                        Toast.makeText(myactivity, "Λάθος στοιχεία σύνδεσης", Toast.LENGTH_SHORT).show()
                    }
                },
                { error ->
                    myactivity.closeLoading()
                    Toast.makeText(myactivity, "Could not communicate with server", Toast.LENGTH_SHORT).show()
                }) {
                override fun getParams(): MutableMap<String, String> {
                    return params
                }
            }
            // Each tap builds a new request queue and adds this single request to it.
            Volley.newRequestQueue(myactivity).add(stringRequest)
        }

        register = view.findViewById(R.id.register_button)
        register.setOnClickListener {
            // Accounts are made on the vendor's site.
            startActivity(Intent(Intent.ACTION_VIEW, "https://www.vendor.example/".toUri()))
        }
    }
}
