/*
 * Holds process-wide state in a companion object that other screens read and write directly: the
 * entered username, the list of seven profiles, the scenario array that the splash screen parses
 * and fills in, the chosen language and the background-music switch. The random choice of profiles
 * is made once, when the companion is first initialized, and stays the same for the life of the
 * process.
 */
package com.altanex.btsmessenger.chat

import android.app.Application
import com.altanex.btsmessenger.chat.model.Profile
import kotlin.random.Random
import org.json.JSONArray

class App : Application() {

    enum class MsgType { INCOMING_MSG, OUTGOING_MSG }
    enum class Lang { EN, FR, AR }

    companion object {
        var username = ""
        val profiles = arrayListOf(
            Profile(
                "Jungkook",
                "Main Vocalist, Lead Dancer, Face of the Group",
                R.drawable.profile_jungkook
            ),
            Profile(
                "Hoseok",
                "Lead Rapper, Main Dancer",
                R.drawable.profile_hoseok
            ),
            Profile(
                "Namjoon",
                "Main Rapper, Leader",
                R.drawable.profile_namjoon
            ),
            Profile(
                "Seokjin",
                "Vocalist, Visual",
                R.drawable.profile_seokjin
            ),
            Profile(
                "Taehyung",
                "Vocalist",
                R.drawable.profile_taehyung
            ),
            Profile(
                "Youngi",
                "Lead Rapper",
                R.drawable.profile_yoongi
            ),
            Profile(
                "Jimin",
                "Lead Vocalist, Main Dancer",
                R.drawable.profile_jimin
            )
        )
        /**
         * Stays null until the splash screen has parsed the raw scenario file, and stays null if
         * that parse fails.
         */
        var scenario: JSONArray? = null

        /**
         * The upper bound of nextInt is exclusive, so this is 1, 2 or 3.
         */
        val randomProfileNb = Random.nextInt(1, 4) // random profiles that will send a message
        /**
         * shuffled returns a new list, so profiles keeps its order; with a count of 2 this holds
         * two distinct profiles out of the seven.
         */
        val newMsgProfiles = profiles.shuffled().take(randomProfileNb)

        var lang = Lang.EN //Default language: English
        var bgMusicEnabled = true
        var bgMusicValue = 0
    }

}
