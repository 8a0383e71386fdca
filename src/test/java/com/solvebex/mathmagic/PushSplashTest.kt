/*
 * Robolectric tests for MyFirebaseMessagingService and SplashActivity. The service stores a new
 * token in its own preferences and announces it with a local broadcast. A message that carries a
 * notification payload is posted as a notification whose tap opens the splash with the message's
 * data as extras. splashOpens builds the splash, advances time 1500 ms, requires that it has
 * finished, and returns the intent it started, so each routing case comes down to one call. The
 * splash routes by its "type" and "url" extras.
 */
package com.solvebex.mathmagic

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.messaging.RemoteMessage
import com.solvebex.mathmagic.activity.BrowserActivity
import com.solvebex.mathmagic.activity.HomeActivity
import com.solvebex.mathmagic.activity.SplashActivity
import com.solvebex.mathmagic.fcm.Config
import com.solvebex.mathmagic.fcm.MyFirebaseMessagingService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Push messages through the Firebase stand-in, and the splash that routes what they open. */
@RunWith(RobolectricTestRunner::class)
class PushSplashTest {

    /**
     * JUnit creates a new test instance for each test, so every test gets a fresh service.
     */
    private val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)

    private fun splashOpens(intent: Intent): Intent {
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS)
        assertTrue(splash.isFinishing)
        return shadowOf(splash).nextStartedActivity
    }

    @Test
    fun newTokenIsStoredAndBroadcast() {
        var broadcast: String? = null
        // The receiver is registered before the token arrives; it records the token extra of the
        // REGISTRATION_COMPLETE broadcast.
        LocalBroadcastManager.getInstance(service).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                broadcast = intent.getStringExtra("token")
            }
        }, IntentFilter(Config.REGISTRATION_COMPLETE))
        service.onNewToken("token-42")
        // The token is already stored under "regId" before any idling, so that write happens
        // inside onNewToken.
        assertEquals("token-42", service.getSharedPreferences(Config.SHARED_PREF, 0).getString("regId", null))
        // The local broadcast is only delivered once the main looper runs, which is why broadcast
        // is checked after this.
        ShadowLooper.idleMainLooper()
        assertEquals("token-42", broadcast)
    }

    @Test
    fun notificationMessageOpensSplashWhichOpensItsUrl() {
        val notifications = shadowOf(service.getSystemService(NotificationManager::class.java))
        // A data-only message posts no notification.
        service.onMessageReceived(RemoteMessage(mapOf("url" to "http://news.example/a", "type" to "news")))
        assertTrue(notifications.allNotifications.isEmpty())

        service.onMessageReceived(RemoteMessage(mapOf("url" to "http://news.example/a", "type" to "news"),
            RemoteMessage.Notification("New game", "Try it")))
        val notification = notifications.allNotifications.single()
        assertEquals("New game", notification.extras.getString(NotificationCompat.EXTRA_TITLE))
        // The content intent opens the splash, and the message's url and type travel with it as
        // extras.
        val open = shadowOf(notification.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, open.component!!.className)

        // With type "news" and a url, the splash passes both on to the browser.
        val browser = splashOpens(open)
        assertEquals(BrowserActivity::class.java.name, browser.component!!.className)
        assertEquals("http://news.example/a", browser.getStringExtra("url"))
        assertEquals("news", browser.getStringExtra("type"))
    }

    @Test
    fun splashRoutesOtherAndFeedbackAndOtherwiseChecksForUpdateAndOpensHome() {
        val context = RuntimeEnvironment.getApplication()
        // Type "other" leaves the app with an ACTION_VIEW intent whose data is the url.
        val other = splashOpens(Intent(context, SplashActivity::class.java)
            .putExtra("url", "http://apps.example/x").putExtra("type", "other"))
        assertEquals(Intent.ACTION_VIEW, other.action)
        assertEquals("http://apps.example/x", other.dataString)

        // Type "feedback" opens the browser at the feedback page even when no url extra is given.
        val feedback = splashOpens(Intent(context, SplashActivity::class.java).putExtra("type", "feedback"))
        assertEquals(BrowserActivity::class.java.name, feedback.component!!.className)
        assertEquals("http://feedback.example/feedback?id=Math Magic", feedback.getStringExtra("url"))
        // Type "news" without a url falls through to Home.
        val news = splashOpens(Intent(context, SplashActivity::class.java).putExtra("type", "news"))
        assertEquals(HomeActivity::class.java.name, news.component!!.className)

        // The log is cleared so that single() sees only the update check made by this splash run.
        ShadowLog.clear()
        val home = splashOpens(Intent(context, SplashActivity::class.java))
        assertEquals("something else", ShadowLog.getLogsForTag("checkForAppUpdateAvailability:").single().msg)
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
    }
}
