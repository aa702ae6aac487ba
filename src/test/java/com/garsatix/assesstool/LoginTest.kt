/*
 * Runs the login screen against the BackendStandIn backend started before each test. The login
 * helper fills in and submits the form on a fresh ActivityLogin, waits for the loading bar to
 * hide, and peeks at the next started screen. Tests cover a successful login storing engineer 41,
 * a refused password, remember-me skipping the form, and logout clearing the session.
 */
package com.garsatix.assesstool

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import backend.BackendStandIn
import com.garsatix.assesstool.login.ui.ActivityLogin
import com.garsatix.assesstool.menu.ui.ActivityMenu
import com.garsatix.assesstool.utils.ApplicationAssess
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginTest {

    @Before
    fun startBackend() = BackendStandIn.start()

    /** Logs in on a new login screen; the screen that was started next, or null if none was. */
    private fun login(password: String, rememberMe: Boolean = false): Pair<ActivityLogin, String?> {
        val activity = Robolectric.buildActivity(ActivityLogin::class.java).setup().get()
        activity.findViewById<EditText>(R.id.email_field).setText("engineer@example.com")
        activity.findViewById<EditText>(R.id.password_field).setText(password)
        // The checkbox decides whether the login is kept for the next start.
        activity.findViewById<CheckBox>(R.id.remember_me_checkbox).isChecked = rememberMe
        activity.findViewById<Button>(R.id.login_button).performClick()
        val loading = activity.findViewById<View>(R.id.loading_bar)
        // The loading bar hiding marks the end of the backend call, whichever way it went.
        waitUntil { loading.visibility == View.GONE }
        // Peeking leaves the started intent in the queue, so a caller can still take it with
        // nextStartedActivity.
        return activity to shadowOf(activity).peekNextStartedActivity()?.component?.className
    }

    @Test
    fun loginReachesMenuWithEngineerStored() {
        val (_, next) = login("firesafe")
        assertEquals(ActivityMenu::class.java.name, next)
        // The backend answers this account with database id 41, which is the key the engineer is
        // stored under.
        val engineer = runBlocking { repository().getEngineerById(41) }!!
        assertEquals("engineer@example.com", engineer.engineersEmail)
    }

    @Test
    fun refusedLoginStaysOnLoginScreen() {
        val (activity, next) = login("wrong")
        assertNull(next)
        // A refused password leaves the login screen open and starts nothing.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun rememberMeSkipsLoginOnNextStart() {
        login("firesafe", rememberMe = true)
        val again = Robolectric.buildActivity(ActivityLogin::class.java).setup().get()
        // With remember-me stored, a new login screen closes by itself without any input.
        waitUntil { again.isFinishing }
        assertEquals(ActivityMenu::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
    }

    @Test
    fun logoutReturnsToLoginAndEndsSession() {
        val (login, _) = login("firesafe", rememberMe = true)
        // Login data is written after the screen changes, so the test waits for it before opening
        // the menu.
        waitUntil { runBlocking { repository().getLoginData() } != null }
        // The menu is built from the intent the login screen actually started.
        val menu = Robolectric.buildActivity(ActivityMenu::class.java, shadowOf(login).nextStartedActivity).setup().get()
        menu.findViewById<View>(R.id.logout_button).performClick()
        waitUntil { menu.isFinishing }
        assertEquals(ActivityLogin::class.java.name, shadowOf(menu).nextStartedActivity.component!!.className)
        // Logout clears both the stored login and the engineer id kept on the application.
        assertNull(runBlocking { repository().getLoginData() })
        assertNull(ApplicationAssess.getInstance().engineersDbId)
        // A refused login afterwards does not let the previous engineer in.
        assertNull(login("wrong").second)
    }
}
