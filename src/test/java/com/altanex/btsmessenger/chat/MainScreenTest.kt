/*
 * Covers the main flow under Robolectric: splash loading and hand-off, the scenario shuffle, the
 * name screen, the tab list, the drawer's links, and the music service with its start and stop
 * from MainActivity. startWithName and hostFragment are top-level so that DiscussionTest can share
 * them. reset restores the scenario and music settings before each test, because App holds them as
 * shared state that would otherwise carry over between tests.
 */
package com.altanex.btsmessenger.chat

import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewpager.widget.ViewPager
import com.altanex.btsmessenger.chat.service.MediaService
import com.altanex.btsmessenger.chat.ui.NameFragment
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import java.time.Duration
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource

/** Starts MainActivity and enters [name] on the name screen. */
fun startWithName(name: String): MainActivity {
    // setup takes the activity through create, start and resume, so the name screen is in place.
    // idle then runs the pending replace transaction.
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    activity.findViewById<EditText>(R.id.nameField).setText(name)
    activity.findViewById<Button>(R.id.nameButton).performClick()
    shadowOf(Looper.getMainLooper()).idle()
    return activity
}

/**
 * Gives the fragment now in the host container, or null if there is none.
 */
fun hostFragment(activity: MainActivity) = activity.supportFragmentManager.findFragmentById(R.id.hostFragment)

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    @Before
    fun reset() {
        App.scenario = null
        App.bgMusicEnabled = true
        App.bgMusicValue = 0
    }

    @Test
    fun splashLoadsScenariosThenStartsMain() {
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        // One second of looper time covers the splash's loading and its start of MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        // The loaded scenario holds one entry per profile, the count that DiscussionFragment
        // indexes into.
        assertEquals(App.profiles.size, App.scenario!!.length())
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun shuffleKeepsAtMostOneEntryPerProfileAndAllOfAShorterArray() {
        // The splash is built without setup, so its lifecycle and loading never run; only
        // shuffleJsonArray is exercised.
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).get()
        val ids = { array: JSONArray -> (0 until array.length()).map { array.getJSONObject(it).getInt("id") }.toSet() }

        // From 10 entries with distinct ids, App.profiles.size of them are kept with no id
        // repeated. From 4 entries, all four ids come back.
        val long = splash.shuffleJsonArray(JSONArray(List(10) { JSONObject().put("id", it) }))
        assertEquals(App.profiles.size, ids(long).size)
        assertEquals(App.profiles.size, long.length())
        assertEquals(setOf(0, 1, 2, 3), ids(splash.shuffleJsonArray(JSONArray(List(4) { JSONObject().put("id", it) }))))
    }

    @Test
    fun nameIsTrimmedAndOpensTheTabList() {
        val activity = startWithName("  Ana  ")

        assertEquals("Ana", App.username)
        assertTrue(hostFragment(activity) is TabListFragment)
    }

    @Test
    fun blankNameIsRefused() {
        val activity = startWithName("   ")

        assertNotNull(activity.findViewById<EditText>(R.id.nameField).error)
        assertTrue(hostFragment(activity) is NameFragment)
    }

    @Test
    fun tabListShowsNewMessagesWithBadgeAndAllContacts() {
        val activity = startWithName("Ana")
        // The first tab's custom view holds both the title, in android.R.id.text1, and the badge
        // count.
        val tab = activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(0)!!.customView!!
        val pager = activity.findViewById<ViewPager>(R.id.viewPager)
        val messages = pager.getChildAt(0) as ListView
        // Rows are built straight from the adapter, so the test does not depend on the ListView
        // having laid them out.
        val firstRow = messages.adapter.getView(0, null, messages)

        assertEquals("Messages", tab.findViewById<TextView>(android.R.id.text1).text)
        assertEquals(App.newMsgProfiles.size.toString(), tab.findViewById<TextView>(R.id.badgeNb).text)
        assertEquals(App.newMsgProfiles.size, messages.adapter.count)
        assertEquals(App.newMsgProfiles[0].name, firstRow.findViewById<TextView>(R.id.txtName).text)
        assertEquals(App.newMsgProfiles[0].function, firstRow.findViewById<TextView>(R.id.txtFunction).text)
        assertEquals(App.profiles.size, (pager.getChildAt(1) as ListView).adapter.count)
    }

    @Test
    fun drawerOpensFromToolbarAndItsItemsLaunchLinks() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.toggleNavigationDrawer, 0)
        val drawer = activity.findViewById<DrawerLayout>(R.id.drawer_layout)
        // Robolectric draws no frame, so the drawer's slide is settled by hand once its time has passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        drawer.computeScroll()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))

        val menu = activity.findViewById<NavigationView>(R.id.nav_view).menu
        // Rate and share each start an activity, which is read back as the next started one.
        menu.performIdentifierAction(R.id.rateMenuItem, 0)
        assertEquals("https://play.google.com/store/apps/details?id=com.altanex.btsmessenger.chat",
            shadowOf(activity).nextStartedActivity.dataString)
        menu.performIdentifierAction(R.id.shareMenuItem, 0)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // Share is wrapped in a chooser, and the share intent itself is the chooser's
        // EXTRA_INTENT.
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("BTS Talk Application"))
    }

    @Test
    fun musicServiceResumesWhereItStopped() {
        val context = RuntimeEnvironment.getApplication()
        // ShadowMediaPlayer needs media info for the raw resource's URI so that MediaPlayer.create
        // can load it. Here that is a 60000 ms track with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://${context.packageName}/${R.raw.bg_music}"),
            ShadowMediaPlayer.MediaInfo(60_000, 0))

        val first = Robolectric.buildService(MediaService::class.java).create().startCommand(0, 1)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        first.destroy()
        // Two seconds played from position 0 give 2000 ms, saved on destroy.
        assertEquals(2000, App.bgMusicValue)

        // A new service seeks to the saved 2000 and plays one more second. Reaching 3000 shows it
        // resumed rather than restarted.
        val second = Robolectric.buildService(MediaService::class.java).create().startCommand(0, 1)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        second.destroy()
        assertEquals(3000, App.bgMusicValue)
    }

    @Test
    fun leavingTheScreenPausesMusicAndComingBackRestartsIt() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val app = shadowOf(controller.get().application)
        // This clears the starts made during setup, so nextStartedService later sees only the
        // start from resume.
        app.clearStartedServices()

        controller.pause()
        // Pausing shows a toast and stops MediaService, and resuming starts it again while music
        // is enabled.
        assertEquals("Background music is paused", ShadowToast.getTextOfLatestToast())
        assertEquals(MediaService::class.java.name, app.nextStoppedService.component!!.className)
        controller.resume()
        assertEquals(MediaService::class.java.name, app.nextStartedService.component!!.className)
    }

    @Test
    fun switchOffStopsMusicAndKeepsItOffOnResume() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val app = shadowOf(controller.get().application)
        app.clearStartedServices()

        // Unchecking the switch writes App.bgMusicEnabled and stops the service at once, without
        // waiting for a pause.
        controller.get().findViewById<Switch>(R.id.bgMusicToggle).isChecked = false
        assertFalse(App.bgMusicEnabled)
        assertEquals(MediaService::class.java.name, app.nextStoppedService.component!!.className)
        controller.pause().resume()
        // With music off, resume starts no service.
        assertNull(app.nextStartedService)
    }
}
