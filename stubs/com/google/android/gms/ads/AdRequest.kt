// Stand-in for Google Mobile Ads (com.google.android.gms.ads). There is no ad service here,
// so a request carries nothing; it only exists to be passed to InterstitialAd.loadAd.
package com.google.android.gms.ads

class AdRequest private constructor() {

    class Builder {
        fun build(): AdRequest = AdRequest()
    }
}
