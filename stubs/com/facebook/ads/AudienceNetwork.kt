// Stand-in for Facebook Audience Network, with only the members this app calls. It loads and shows
// no ad: an interstitial is never loaded, so show() is never reached with one.
package com.facebook.ads

import android.content.Context

interface Ad

class AdError

interface InterstitialAdListener {
    fun onInterstitialDisplayed(ad: Ad)
    fun onInterstitialDismissed(ad: Ad)
    fun onError(ad: Ad, adError: AdError)
    fun onAdLoaded(ad: Ad)
    fun onAdClicked(ad: Ad)
    fun onLoggingImpression(ad: Ad)
}

object AudienceNetworkAds {
    fun initialize(context: Context) {}
}

class InterstitialAd(context: Context, placementId: String) : Ad {
    interface InterstitialLoadAdConfig

    inner class InterstitialAdLoadConfigBuilder {
        fun build(): InterstitialLoadAdConfig = object : InterstitialLoadAdConfig {}
    }

    /**
     * This is fixed at false. Audience Network's InterstitialAd turns it true after loadAd
     * succeeds.
     */
    val isAdLoaded = false

    fun buildLoadAdConfig() = InterstitialAdLoadConfigBuilder()
    fun setAdListener(listener: InterstitialAdListener) {}
    fun loadAd(config: InterstitialLoadAdConfig) {}
    fun show() = false
}
