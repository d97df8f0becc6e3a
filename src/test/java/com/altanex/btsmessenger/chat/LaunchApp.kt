/*
 * start turns any explicit intent into a fully set-up activity by loading the intent's class by
 * name. The launch therefore follows the manifest and the splash's own choice, not a class written
 * into the test. texts walks the view tree depth-first and keeps only shown views.
 */
package com.altanex.btsmessenger.chat

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Starts the app as Android does, with Robolectric as its host: the launcher entry of the manifest,
 * the splash, then the screen it hands on to, whose visible texts are printed.
 * Run with: mvn -B test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner::class)
class LaunchApp {

    private fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        // An empty field with the hint Name prints as [Name], and one with no hint prints as [].
        view is TextView -> listOf(view.text.toString().ifEmpty { "[${view.hint ?: ""}]" })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun launch() {
        val app = RuntimeEnvironment.getApplication()
        val splash = start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        println("Started ${splash.localClassName}: ${texts(splash.window.decorView)}")
        // One second of looper time lets the splash's hand-off run. If the splash has started no
        // activity by then, the next line fails.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val main = start(shadowOf(splash).nextStartedActivity)
        println("Then ${main.localClassName}, on screen: ${texts(main.window.decorView)}")
    }
}
