/*
 * Drives the discussion screen through MainActivity under Robolectric. Each test enters a name,
 * taps a row on a tab page to open a member's discussion, then sends text and checks the message
 * list. reset gives every profile a two-line script with a {username} placeholder and zeroes the
 * click counter, so counts and texts are predictable.
 */
package com.altanex.btsmessenger.chat

import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.altanex.btsmessenger.chat.ui.DiscussionFragment
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DiscussionTest {

    @Before
    fun reset() {
        MainActivity.clicks = 0
        // There is one entry per profile index, so any opened member has a script. Each line names
        // its index, which shows which entry was used.
        App.scenario = JSONArray(App.profiles.indices.map {
            JSONObject().put("messages", JSONArray(listOf("Hi {username}, I am member $it", "Line two of $it")))
        })
    }

    /** Taps [row] on tab page [page] and returns the discussion's list. */
    private fun open(activity: MainActivity, page: Int, row: Int): ListView {
        val list = activity.findViewById<ViewPager>(R.id.viewPager).getChildAt(page) as ListView
        // The row view is built from the adapter only to pass to performItemClick. Idling then
        // runs the fragment transaction, so msgList exists.
        list.performItemClick(list.adapter.getView(row, null, list), row, row.toLong())
        shadowOf(Looper.getMainLooper()).idle()
        return activity.findViewById(R.id.msgList)
    }

    private fun send(activity: MainActivity, text: String) {
        activity.findViewById<EditText>(R.id.msgField).setText(text)
        activity.findViewById<Button>(R.id.sendButton).performClick()
    }

    private fun text(list: ListView, position: Int, id: Int): CharSequence =
        list.adapter.getView(position, null, list).findViewById<TextView>(id).text

    @Test
    fun tappingANewMessageOpensTheMembersScriptAndAnswersEachMessage() {
        val activity = startWithName("Ana")
        // The expected text uses the member's index in App.profiles, not its row in the Messages
        // tab, because that index is what selects the script.
        val member = App.profiles.indexOf(App.newMsgProfiles[0])
        val list = open(activity, 0, 0)

        assertEquals(1, MainActivity.clicks)
        assertEquals(1, list.adapter.count)
        assertEquals("Hi Ana, I am member $member", text(list, 0, R.id.text))
        send(activity, "Hello")
        // Sending adds the outgoing line plus the scripted reply: 1 + 2 = 3. The second send adds
        // only its own line, giving 4, since the script had only two lines.
        assertEquals(3, list.adapter.count)
        assertEquals("Hello", text(list, 1, R.id.text_out))
        assertEquals("Line two of $member", text(list, 2, R.id.text))
        assertEquals("", activity.findViewById<EditText>(R.id.msgField).text.toString())
        send(activity, "Bye")
        assertEquals(4, list.adapter.count)
    }

    @Test
    fun blankMessageSendsNothing() {
        val activity = startWithName("Ana")
        // This is row 2 of the Contacts tab. The blank send leaves only the first scripted line.
        val list = open(activity, 1, 2)

        send(activity, "  ")
        assertEquals(1, list.adapter.count)
        assertEquals(App.MsgType.INCOMING_MSG.ordinal, list.adapter.getItemViewType(0))
    }

    @Test
    fun noScenarioGivesAnEmptyDiscussionThatTakesMessages() {
        App.scenario = null
        val activity = startWithName("Ana")
        val list = open(activity, 1, 0)

        assertEquals(0, list.adapter.count)
        send(activity, "Anyone here?")
        assertEquals(1, list.adapter.count)
        assertEquals(App.MsgType.OUTGOING_MSG.ordinal, list.adapter.getItemViewType(0))
    }

    @Test
    fun backReturnsToTheTabListAndBackThereKeepsTheApp() {
        val activity = startWithName("Ana")
        open(activity, 1, 0)
        assertTrue(hostFragment(activity) is DiscussionFragment)

        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(hostFragment(activity) is TabListFragment)
        // Expects that Back on the tab list does not finish the activity.
        activity.onBackPressed()
        assertFalse(activity.isFinishing)
    }
}
