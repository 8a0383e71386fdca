package com.solvebex.mathmagic.utility

import android.app.Activity
import com.solvebex.mathmagic.R
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd

class AdvertiseUtils {

    companion object {

        var mInterstitialAd: InterstitialAd? = null

        /**
         * Creates a fresh interstitial on each call, replacing the shared one, and starts loading
         * it; the ad is not shown here.
         */
        fun advertiseDisplay(context: Activity) {
            try {
                mInterstitialAd = InterstitialAd(context)

                // set the ad unit ID
                mInterstitialAd?.adUnitId =  context.resources.getString(R.string.admob_full_screen_test)

                // Load ads into Interstitial Ads
                mInterstitialAd?.loadAd(AdRequest.Builder().build())

                // The listener is set after loadAd, so callbacks come only if the load has not
                // finished by then.
                mInterstitialAd?.adListener = object : AdListener() {
                    override fun onAdLoaded() {
                        // Code to be executed when an ad finishes loading.

                        Utils.LogUtils("AdsError", "=>Loaded")
                    }

                    // Retries at once on every failure, so a persistent error keeps requesting
                    // with no delay or limit.
                    override fun onAdFailedToLoad(errorCode: Int) {

                        Utils.LogUtils("AdsError", "=>$errorCode")

                        // Code to be executed when an ad request fails.
                        // Load the next interstitial.
                        mInterstitialAd?.loadAd(AdRequest.Builder().build())
                    }

                    override fun onAdOpened() {
                        // Code to be executed when an ad opens an overlay that
                        // covers the screen.
                    }

                    override fun onAdLeftApplication() {
                        // Code to be executed when the user has left the app.
                    }

                    // Loads the next ad after close so a later show has one ready.
                    override fun onAdClosed() {
                        // Code to be executed when when the interstitial ad is closed.

                        // Load the next interstitial.
                        mInterstitialAd?.loadAd(AdRequest.Builder().build())
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }


        }
    }

}
