/*
 * Starts the app the way the launcher does and checks that the login screen comes up with Hilt
 * wiring in place and the login button disabled.
 */
package com.garsatix.assesstool

import android.widget.Button
import com.garsatix.assesstool.login.ui.ActivityLogin
import com.garsatix.assesstool.utils.ApplicationAssess
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun launcherStartsThroughHiltAndShowsLoginFields() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // The manifest's launcher entry must resolve to the login screen.
        assertEquals(ActivityLogin::class.java.name, launch.component!!.className)
        // setup() drives the activity through create, start and resume.
        val activity = Robolectric.buildActivity(ActivityLogin::class.java, launch).setup().get()

        assertTrue(app is ApplicationAssess)
        // A non-null component shows that the Hilt base class built and injected the activity.
        assertNotNull(activity.generatedComponent())
        val texts = shownTexts(activity.window.decorView)
        // Passing the texts as the message lists what was shown if the check fails.
        assertTrue(texts.toString(), texts.containsAll(listOf("Email", "Κωδικός")))
        // With nothing typed yet, the button starts disabled.
        assertFalse(activity.findViewById<Button>(R.id.login_button).isEnabled)
    }
}
