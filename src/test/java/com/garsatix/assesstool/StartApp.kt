package com.garsatix.assesstool

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.Button
import android.widget.EditText
import backend.BackendStandIn
import com.garsatix.assesstool.menu.ui.ActivityMenu
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The README's start command: starts the launcher activity from the manifest, with the backend
 * stand-in running, prints the texts its screen shows and saves a PNG of it under target/. With
 * -Demail=.. -Dpassword=.. it logs in and does the same for the screen that follows. The PNG is
 * drawn by Robolectric's native graphics where -Drobolectric.graphicsMode=NATIVE is given.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        BackendStandIn.start()
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(launcher, launch).setup().get()
        show(activity, "screen")

        val email = System.getProperty("email") ?: return
        activity.findViewById<EditText>(R.id.email_field).setText(email)
        activity.findViewById<EditText>(R.id.password_field).setText(System.getProperty("password"))
        activity.findViewById<Button>(R.id.login_button).performClick()
        waitUntil { activity.isFinishing || shadowOf(activity).nextStartedActivity != null }
        val next = shadowOf(activity).nextStartedActivity ?: return println("Login refused")
        val menu = Robolectric.buildActivity(ActivityMenu::class.java, next).setup().get()
        waitUntil { shownTexts(menu.window.decorView).any { it.contains("χρήσεις") } }
        show(menu, "screen-menu")
    }

    private fun show(activity: Activity, name: String) {
        println("== ${activity.javaClass.simpleName}")
        shownTexts(activity.window.decorView).forEach { println(it) }
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved target/$name.png")
    }
}
