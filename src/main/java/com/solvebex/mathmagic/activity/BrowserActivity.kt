/*
 * Shows a web page in a WebView under a title bar with a back button. onCreate applies the saved
 * language and the layout, then getIds reads the "url" and optional "type" extras, binds the
 * views, sets up and loads the WebView, and wires the back icon through clickEvent. MyBrowser
 * keeps ordinary links inside the WebView, hands Play Store links to an external ACTION_VIEW
 * intent, and hides the progress overlay when a page finishes. Leaving by the icon or by system
 * back plays the slide-down exit transition.
 */
package com.solvebex.mathmagic.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView

import com.solvebex.mathmagic.R
import com.solvebex.mathmagic.utility.RegularTextView
import com.solvebex.mathmagic.utility.Utils

class BrowserActivity : AppCompatActivity(), View.OnClickListener {
    var url = ""
    /**
     * Starts true; while it stays true, onCreate binds the views and the WebView is configured and
     * loaded.
     */
    var check_internet = true
    lateinit var parent_progress: LinearLayout
    lateinit var webview_title: RegularTextView
    lateinit var webview_browser: WebView

    lateinit var iv_back_webview: AppCompatImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.changeLanguage(this@BrowserActivity)
        setContentView(R.layout.activity_browser)

        if (check_internet) {
            getIds()
        }
    }

    fun getIds() {
        try {
            // A missing extra does not throw here: getStringExtra gives null and toString turns it
            // into the text "null".
            url = intent.getStringExtra("url").toString()
            Utils.LogUtils("URLPass", "=>" + url)
            parent_progress = findViewById(R.id.parent_progress)

            webview_title = findViewById(R.id.webview_title)

            // The title keeps its layout text unless the caller passes a "type" extra.
            if (intent.hasExtra("type")) {
                webview_title.setText(intent.getStringExtra("type"))
            }
            webview_browser = findViewById(R.id.webview_browser)

            if (check_internet) {
                // Set before loadUrl so that link handling and the page-finished callback for the
                // first page already go through MyBrowser.
                webview_browser.webViewClient = MyBrowser()

                webview_browser.getSettings().loadsImagesAutomatically = true
                webview_browser.getSettings().javaScriptEnabled = true
                webview_browser.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY)
                webview_browser.loadUrl(url)

            }

            iv_back_webview = findViewById(R.id.iv_back_webview)

            // Called only after iv_back_webview is assigned, because clickEvent reads that
            // lateinit field.
            clickEvent()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun clickEvent() {
        try {
            iv_back_webview.setOnClickListener(this)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onClick(view: View?) {
        try {
            // Only the back icon registers this listener, so every click here closes the screen.
            Utils.playButtonSound(applicationContext)
            onBackPressed()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after super so this exit animation replaces the default one.
        overridePendingTransition(R.anim.nothing, R.anim.bottom_down)
    }

    inner class MyBrowser : WebViewClient() {
        @Suppress("OverridingDeprecatedMember")
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            Log.e("Url", url)
            // Matches the address anywhere in the URL, so a link that only carries it in a query
            // also goes to an external app.
            if (url.contains("https://play.google.com")) {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                startActivity(intent)
            } else {
                view.loadUrl(url)
            }
            // Returning true in both branches means the WebView never follows a link on its own;
            // the else branch loads it in the same view explicitly.
            return true
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // Fires for each finished page, including later ones reached by links; hiding the
            // overlay again has no further effect.
            parent_progress.visibility = View.GONE
        }
    }
}
