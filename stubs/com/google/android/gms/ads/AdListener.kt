// Stand-in for Google Mobile Ads (com.google.android.gms.ads). Callbacks an app overrides to
// hear about an interstitial; with no ad service here, none of them is ever called.
package com.google.android.gms.ads

abstract class AdListener {

    open fun onAdLoaded() {}

    open fun onAdFailedToLoad(errorCode: Int) {}

    open fun onAdOpened() {}

    open fun onAdLeftApplication() {}

    open fun onAdClosed() {}
}
