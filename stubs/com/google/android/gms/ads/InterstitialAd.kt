// Stand-in for Google Mobile Ads (com.google.android.gms.ads). There is no ad service here:
// loadAd loads nothing, isLoaded stays false and show does nothing. A set AdListener is kept
// but never told of a load.
package com.google.android.gms.ads

import android.content.Context

class InterstitialAd(context: Context) {

    var adUnitId: String? = null

    var adListener: AdListener? = null

    // The app reads this both as a property (isLoaded) and as a call (isLoaded()), so both exist;
    // the property's getter gets another JVM name to keep the two apart.
    @get:JvmName("getIsLoaded")
    val isLoaded: Boolean
        get() = false

    fun isLoaded(): Boolean = false

    /**
     * Unlike the SDK, a missing adUnitId does not throw here.
     */
    fun loadAd(request: AdRequest) {
        // No ad service: nothing is loaded and the listener is not called.
    }

    fun show() {
        // Nothing loaded, so nothing to show.
    }
}
