package com.garsatix.assesstool.login.ui

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import androidx.activity.viewModels
import com.garsatix.assesstool.R
import com.garsatix.assesstool.converters.convertEngineersEntityToData
import com.garsatix.assesstool.data.EngineerData
import com.garsatix.assesstool.login.viewModel.LoginViewModel
import com.garsatix.assesstool.menu.ui.ActivityMenu
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ActivityLogin : Hilt_ActivityLogin() {

    // initializing lateinit variables
    private lateinit var emailET: EditText
    private lateinit var passwordET: EditText
    private lateinit var loginButton: Button
    private lateinit var rememberMeCheckbox : CheckBox
    private lateinit var loadingBar: FrameLayout
    private val loginViewModel: LoginViewModel by viewModels()
    private var refreshConfirmation = false
    private var engineerData : EngineerData? = null

    // establish enumerator to store state of login process
    enum class LoginStatus {
        DEFAULT,
        LOGIN_PROCESS,
        REFRESH_PROCESS
    }
    private var loginStatus = LoginStatus.DEFAULT

    // setting variables
    private var email = ""

    // establishing regex conditions for inputting valid email
    private val emailRegex = "^[A-Za-z0-9+_.-]+@[A-Za-z0-9.-]+$"
    /**
     * This needs a full match with some text on both sides of one "@", so "a@b" passes while "a@",
     * "a b@c" and "a@b@c" fail.
     */
    fun isValidEmail(email: String): Boolean {
        return Regex(emailRegex).matches(email)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        initializeUI()
    }

    override fun onResume() {
        super.onResume()

        // observe loginData to see if RememberMe is checked
        loginViewModel.loginData.observe(this) { loginData ->
            if (loginData != null) {
                if (loginData.rememberMe) {
                    // if rememberMe is checked, skip the login screen
                    redirectEngineerToMainMenu()
                }
            }
        }

        loginViewModel.currentEngineer.observe(this) { engineer ->
            if (engineer != null) {

                // Emissions arriving in DEFAULT state are ignored, so an engineer already held by
                // the view model does not trigger a redirect unless a login has just been
                // submitted here.
                if (loginStatus == LoginStatus.LOGIN_PROCESS) {
                    // convert engineer entity to data
                    engineerData = convertEngineersEntityToData(engineer)
                    // The remember-me choice is read from the checkbox at the moment the engineer
                    // arrives, not when the button was pressed.
                    loginViewModel.storeLoginData(
                        engineerData!!.engineersDbId,
                        rememberMe = rememberMeCheckbox.isChecked
                    )
                    // Resetting to DEFAULT before redirecting means a repeat emission of the same
                    // engineer does not store the login data a second time.
                    loginStatus = LoginStatus.DEFAULT
                    redirectEngineerToMainMenu()
                } else if (loginStatus == LoginStatus.REFRESH_PROCESS) {
                    // Unlike a login, a refresh only updates engineerData and stores nothing.
                    engineerData = convertEngineersEntityToData(engineer)
                    loginStatus = LoginStatus.DEFAULT
                    redirectEngineerToMainMenu()
                }
            } else if (loginStatus == LoginStatus.LOGIN_PROCESS) {
                // A refused or unreachable login ends the loading, so the user can try again.
                loadingBar.visibility = View.GONE
                loginStatus = LoginStatus.DEFAULT
            }
        }
    }

    // function to initialize the UI
    private fun initializeUI() {
        // setup pointers for UI elements
        emailET = findViewById(R.id.email_field)
        passwordET = findViewById(R.id.password_field)
        loginButton = findViewById(R.id.login_button)
        rememberMeCheckbox = findViewById(R.id.remember_me_checkbox)
        loadingBar = findViewById(R.id.loading_bar)

        // setup login button
        passwordET.addTextChangedListener(emailPasswordTextWatcher)
        emailET.addTextChangedListener(emailPasswordTextWatcher)
        loginButton.setOnClickListener(loginListener)
    }

    // this text watcher is used to ensure both email and password have been input
    private val emailPasswordTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun afterTextChanged(s: Editable) {}
        // Both fields are re-read whichever one changed, so the button state always reflects the
        // pair.
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            val emailInput = emailET.text.toString()
            val passwordInput = passwordET.text.toString()

            // set the status of the login button
            loginButton.isEnabled = (emailInput.isNotEmpty() && passwordInput.isNotEmpty() && isValidEmail(emailInput))

        }
    }

    /* on click listener for login button - will show loading bar, pull in the email & password inputs, and pass to viewModel to
       handle login button logic
    */
    private val loginListener = View.OnClickListener {
        loadingBar.visibility = View.VISIBLE
        email = emailET.text.toString()
        // track state of login process to help with logic flow
        loginStatus = LoginStatus.LOGIN_PROCESS
        loginViewModel.login(email = email, password = passwordET.text.toString())
    }

    // function to redirect engineers to the main menu
    private fun redirectEngineerToMainMenu() {
        loadingBar.visibility = View.GONE
        val menuIntent = Intent(this, ActivityMenu::class.java)
        this.startActivity(menuIntent)
        // Finishing removes this screen, so Back from the menu does not return to login.
        finish()
    }

}
