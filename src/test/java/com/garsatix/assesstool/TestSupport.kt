package com.garsatix.assesstool

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.garsatix.assesstool.di.AppModule
import com.garsatix.assesstool.repository.AccessRepository
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Runs the main looper, where Room's and Volley's answers arrive, until the condition holds. */
fun waitUntil(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 15_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(10)
    }
}

/** The texts that the shown views of a tree hold, hints of empty fields included. */
fun shownTexts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
    view is EditText && view.text.isEmpty() -> listOfNotNull(view.hint?.toString())
    view is TextView -> listOf(view.text.toString())
    else -> emptyList()
}.filter { it.isNotBlank() }

/** The app's repository over the app's database file, as the app's module builds them. */
fun repository() = AccessRepository(AppModule.provideAccessDao(AppModule.provideAppDatabase(RuntimeEnvironment.getApplication())))
