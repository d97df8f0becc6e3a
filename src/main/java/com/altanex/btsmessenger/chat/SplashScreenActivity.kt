/*
 * Shows a fading-in logo, then after one second parses the bundled scenario file into App.scenario
 * and opens MainActivity. Parsing runs synchronously inside the delayed callback, so App.scenario
 * is already set, or still null after a failure, by the time MainActivity starts. The splash
 * finishes itself as soon as it is paused, which drops it from the back stack once MainActivity
 * covers it.
 */
package com.altanex.btsmessenger.chat

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStreamReader
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener

class SplashScreenActivity : AppCompatActivity() {
    private val SPLASH_TIME_OUT = 1000L // 1000ms for the splash screen

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        setContentView(R.layout.activity_splash_screen)

        val anim: Animation = AlphaAnimation(0.0f, 1.0f)
        anim.interpolator = AccelerateInterpolator()
        anim.startOffset = 0
        anim.duration = 300

        val linearLayout = findViewById<LinearLayout>(R.id.loadingLogo)
        linearLayout.animation = anim

        // Handler() binds to the current thread's looper, here the main thread, so loading and
        // navigation run on the UI thread about 1000 ms after onCreate.
        Handler().postDelayed({
            loadScenarios()  // has to load scripts before everything

            val intent = Intent(
                this,
                MainActivity::class.java
            )
            startActivity(intent)
        }, SPLASH_TIME_OUT)
    }

    override fun onPause() {
        super.onPause()
        // Because the splash finishes here, pressing back from MainActivity never returns to it.
        finish()
    }

    private fun loadScenarios() {
        try {
            val inputStream = resources.openRawResource(R.raw.local_scenarios)
            val bufferReader = InputStreamReader(inputStream).buffered()
            val rawScenario = StringBuilder()
            bufferReader.use {  // closes the reader and the raw stream, also when a read fails
                var line = bufferReader.readLine()
                while (line != null) {
                    // readLine strips line terminators, so each one is put back as a newline
                    // before JSON parsing.
                    rawScenario.append(line).append("\n")
                    line = bufferReader.readLine()
                }
            }

            // The file's top level must be a JSON array; anything else raises JSONException, which
            // leaves App.scenario unchanged.
            val tokener = JSONTokener(rawScenario.toString())  // read from raw json file
            val scenarios = JSONArray(tokener)
            App.scenario = shuffleJsonArray(scenarios)



        } catch (exception: FileNotFoundException) {
            // This is caught ahead of IOException, its superclass. Like the other handlers it only
            // logs, so App.scenario keeps its previous value and MainActivity still starts.
            Log.e("jsonFile", "File not found");
        } catch (exception: IOException) {
            Log.e("jsonFile", "IOError");
        } catch (exception: JSONException) {
            Log.e("jsonFile", "Error while parsing json \n " + exception);
        }

    }

    fun shuffleJsonArray(array: JSONArray): JSONArray {
        // shuffle the entries, then keep one per profile
        val shuffledJsonArray = JSONArray()
        // Every element must be a JSONObject. For any other kind the cast throws
        // ClassCastException, which is not among the exceptions loadScenarios catches.
        val jsonArrayAsList = mutableListOf<JSONObject>()
        for (i in 0 until array.length()) {
            jsonArrayAsList.add(array.get(i) as JSONObject)
        }
        jsonArrayAsList.shuffle()
        // take keeps the first App.profiles.size (seven) entries: ten parsed scenarios become
        // seven random ones, while four stay four, only reordered.
        val trimmed = jsonArrayAsList.take(App.profiles.size)
        for (i in 0 until trimmed.size) {
            shuffledJsonArray.put(i, trimmed[i])
        }
        return shuffledJsonArray
    }
}
