// Stand-in for AppLovin MAX's banner view, with only the members this app calls: an empty view
// that loads and shows no ad.
package com.applovin.mediation.ads

import android.content.Context
import android.util.AttributeSet
import android.view.View

class MaxAdView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    /**
     * AppLovin's MaxAdView.loadAd requests a banner; this one returns without doing anything.
     */
    fun loadAd() {}
}
