/*
 * Hosts the app's fragment container, which starts on the name screen, along with a navigation
 * drawer, a toolbar menu and a switch for background music. Music plays through a started service
 * whose intent is built in onCreate. The lifecycle callbacks start and stop that service according
 * to App.bgMusicEnabled, which the switch updates. An interstitial ad object is created and loaded
 * in onCreate, kept in the companion, and requests a new ad after every dismissal. Any touch on
 * the window first hides the soft keyboard.
 */
package com.altanex.btsmessenger.chat

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.CompoundButton
import android.widget.Switch
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.altanex.btsmessenger.chat.service.MediaService
import com.altanex.btsmessenger.chat.ui.NameFragment
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AudienceNetworkAds
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener
import com.google.android.material.navigation.NavigationView

class MainActivity : AppCompatActivity() {

    /**
     * interstitialAd is lateinit and assigned only in initAds, so reading it before this
     * activity's onCreate has run throws UninitializedPropertyAccessException.
     */
    companion object { var clicks = 0 ; lateinit var interstitialAd: InterstitialAd}
    /**
     * Built once in initMusicBg and reused by every start and stop call, so all of them address
     * the same MediaService.
     */
    private lateinit var musicServiceIntent: Intent
    private lateinit var browserIntent: CustomTabsIntent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // Below API 23 the status and navigation bars are painted a fixed gray; from API 23 on,
        // the theme's colors are left in place.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            window.statusBarColor = Color.parseColor("#747474")
            window.navigationBarColor = Color.parseColor("#747474")
        }

        setContentView(R.layout.activity_main)

        // Shared by the drawer's link items: pages open in a Custom Tab whose toolbar uses the
        // app's primary color and whose URL bar hides while scrolling.
        browserIntent = CustomTabsIntent.Builder().setToolbarColor(ContextCompat.getColor(this,R.color.colorPrimary)).enableUrlBarHiding().build()
        initAds()

        initMusicBg()

        val navigationView : NavigationView = findViewById(R.id.nav_view)
        navigationView.setNavigationItemSelectedListener(object : NavigationView.OnNavigationItemSelectedListener {
            override fun onNavigationItemSelected(item: MenuItem): Boolean {
                when (item.itemId) {
                    R.id.appsMenuItem -> {
                        findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
                        val url = Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio");
                        browserIntent.launchUrl(this@MainActivity, url)
                    }
                    R.id.rateMenuItem -> {
                        findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
                        val url = Uri.parse("https://play.google.com/store/apps/details?id=com.altanex.btsmessenger.chat");
                        browserIntent.launchUrl(this@MainActivity, url)
                    }
                    R.id.policyMenuItem ->{
                        findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
                        val url = Uri.parse("https://policy.example/privacy")
                        browserIntent.launchUrl(this@MainActivity, url)
                    }
                    // Unlike the link items, sharing hands a plain-text intent to the system
                    // chooser instead of opening a page.
                    R.id.shareMenuItem -> {
                        findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(Gravity.LEFT)
                        val i = Intent(Intent.ACTION_SEND)
                        i.type = "text/plain"
                        i.putExtra(Intent.EXTRA_SUBJECT, "BTS Talk")
                        i.putExtra(Intent.EXTRA_TEXT, "BTS Talk Application\nhttps://play.google.com/store/apps/details?id=com.altanex.btsmessenger.chat")
                        startActivity(Intent.createChooser(i, "Share BTS Talk"))
                    }
                }

                // Returning false leaves the tapped item unhighlighted in the drawer.
                return false
            }
        })

        // Only the drawer-toggle item has an action, but every toolbar item is reported as
        // handled.
        findViewById<Toolbar>(R.id.toolbar).setOnMenuItemClickListener(object : Toolbar.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem): Boolean {
                when (item.itemId) {
                    R.id.toggleNavigationDrawer -> {
                        findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START)
                    }
                }
                return true
            }
        })

        // The flag written here is what onPause and onResume consult, so switching off also keeps
        // the music from restarting when the activity comes back.
        findViewById<Switch>(R.id.bgMusicToggle).setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
                if(isChecked){
                    App.bgMusicEnabled = true
                    startService(musicServiceIntent) // Starting the service
                }
                else{
                    App.bgMusicEnabled = false
                    stopService(musicServiceIntent) // Stopping the service
                }
            }
        })

        // This runs on every onCreate, including recreation, so the container is reset to the name
        // screen each time and replace discards whatever fragment it held.
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.hostFragment, NameFragment())
        transaction.commit()
    }

    private fun initAds(){
        AudienceNetworkAds.initialize(this)
        interstitialAd = InterstitialAd(this, "YOUR_PLACEMENT_ID")

        val loadAdConfig: InterstitialAd.InterstitialLoadAdConfig = interstitialAd.buildLoadAdConfig().build()

        // Only dismissal is acted on: each time the user closes the interstitial a new ad is
        // requested so one is ready for the next show, while load errors and the other events are
        // ignored.
        interstitialAd.setAdListener(object : InterstitialAdListener {
            override fun onInterstitialDismissed(ad: Ad) {
               interstitialAd.loadAd(loadAdConfig)
            }

            override fun onAdClicked( ad: Ad) {}

            override fun onLoggingImpression( ad: Ad) {}

            override fun onAdLoaded(ad: Ad) {}

            override fun onError(ad: Ad, adError: AdError) {}

            override fun onInterstitialDisplayed(ad: Ad) {}

        })

        // The first load is made after the listener is attached, so the reload-on-dismiss behavior
        // applies from the first ad.
        interstitialAd.loadAd(loadAdConfig)

    }

    override fun onBackPressed() {
        // When the visible fragment is TabListFragment, back sends the whole task to the
        // background instead of popping or finishing, so the user cannot step back from it to
        // earlier screens; on any other fragment normal back handling applies.
        val currentFragment = supportFragmentManager.findFragmentById(R.id.hostFragment) as Fragment
        when (currentFragment) {
            is TabListFragment -> moveTaskToBack(true)
            else -> super.onBackPressed()
        }

    }

    private fun initMusicBg(){
        musicServiceIntent = Intent(this, MediaService::class.java)
        // Playback starts as soon as the activity is created, whatever App.bgMusicEnabled holds;
        // onResume then starts the service again only when the flag is set.
        startService(musicServiceIntent) // Starting the service
    }

    override fun onPause() {
        super.onPause()
        // Music is stopped whenever the activity leaves the foreground while enabled, with a short
        // toast saying so; the flag itself is kept, so onResume restarts the music.
        if(App.bgMusicEnabled){
            Toast.makeText(this, "Background music is paused", Toast.LENGTH_SHORT).show()
            this.stopService(musicServiceIntent)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the service unconditionally, even when the music was already switched off.
        this.stopService(musicServiceIntent)
    }

    override fun onResume() {
        super.onResume()
        if(App.bgMusicEnabled){
            this.startService(musicServiceIntent)
        }

    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Any touch while some view has focus closes the soft keyboard, and the event is then
        // dispatched as usual; the view keeps its focus.
        if (currentFocus != null) {

            val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
        }
        return super.dispatchTouchEvent(ev)
    }
}
