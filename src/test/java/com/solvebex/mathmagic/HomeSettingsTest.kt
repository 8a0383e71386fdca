/*
 * Robolectric tests for Home's buttons, the reminder alarms Home schedules, and the Settings rows
 * that change what Home does. The two reminder flags are static SharedPref fields, so they must be
 * set before home() builds the activity that reads them. The tests check the shadow AlarmManager's
 * scheduled alarms and the enabled state of DeviceBootReceiver, which Home switches together with
 * the flags. The Settings tests work through the latest shown dialog, and the browser rows are
 * followed into BrowserActivity by building it from the intent they start.
 */
package com.solvebex.mathmagic

import android.app.AlarmManager
import android.app.Dialog
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.preference.PreferenceManager
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import com.solvebex.mathmagic.activity.BrowserActivity
import com.solvebex.mathmagic.activity.ChooseGameActivity
import com.solvebex.mathmagic.activity.HomeActivity
import com.solvebex.mathmagic.activity.ReportActivity
import com.solvebex.mathmagic.activity.SettingsActivity
import com.solvebex.mathmagic.reminder.AlarmReceiver
import com.solvebex.mathmagic.reminder.DeviceBootReceiver
import com.solvebex.mathmagic.utility.SharedPref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.Calendar

/** Home's buttons, the reminders it arms, and the Settings rows. */
@RunWith(RobolectricTestRunner::class)
class HomeSettingsTest {

    @Before
    fun reset() {
        // Tests below switch these flags off, so every test starts with both reminders on.
        SharedPref.KEY_PREF_DAILY_NOTIFICATION = true
        SharedPref.KEY_PREF_WEEKLY_NOTIFICATION = true
    }

    /**
     * setup() takes the activity through creation and resume, and the alarms checked below are
     * already scheduled by then.
     */
    private fun home() = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
    private fun settings() = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
    /**
     * nextStartedActivity removes the intent it returns, so each call yields the next started
     * activity only once.
     */
    private fun started(activity: android.app.Activity) = shadowOf(activity).nextStartedActivity
    private fun alarms(context: Context) = shadowOf(context.getSystemService(AlarmManager::class.java))
    /**
     * With at least one reminder on this reads enabled; with both off it reads disabled, as the
     * tests below assert.
     */
    private fun bootReceiverState(context: Context) =
        context.packageManager.getComponentEnabledSetting(ComponentName(context, DeviceBootReceiver::class.java))

    @Test
    fun homeButtonsOpenScreensToggleSoundAndShare() {
        val home = home()
        home.findViewById<View>(R.id.ivPlay).performClick()
        assertEquals(ChooseGameActivity::class.java.name, started(home).component!!.className)
        home.findViewById<View>(R.id.ivSetting).performClick()
        assertEquals(SettingsActivity::class.java.name, started(home).component!!.className)
        home.findViewById<View>(R.id.ivScore).performClick()
        assertEquals(ReportActivity::class.java.name, started(home).component!!.className)

        val sound = home.findViewById<ImageView>(R.id.ivSound)
        sound.performClick()
        // The read defaults to "t", so this only passes if the tap actually wrote "f".
        assertEquals("f", SharedPref.getValue(home, SharedPref.MANAGE_VOLUME, "t"))
        assertEquals(R.drawable.mute, shadowOf(sound.drawable).createdFromResId)
        // A new Home shows the stored state, and the next tap turns sound back on.
        val again = home().findViewById<ImageView>(R.id.ivSound)
        assertEquals(R.drawable.mute, shadowOf(again.drawable).createdFromResId)
        again.performClick()
        // The default here is "f", so a pass shows that "t" was written back.
        assertEquals("t", SharedPref.getValue(home, SharedPref.MANAGE_VOLUME, "f"))
        assertEquals(R.drawable.sound, shadowOf(again.drawable).createdFromResId)

        home.findViewById<View>(R.id.ivShare).performClick()
        val chooser = started(home)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The share intent is wrapped inside the chooser under EXTRA_INTENT, and its text must
        // carry the app's store link.
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!
            .contains("https://play.google.com/store/apps/details?id=com.solvebex.mathmagic"))
    }

    @Test
    fun dailyReminderIsArmedFiresAndIsArmedAgainAfterBoot() {
        // With weekly off only the daily alarm is left, and single() requires exactly one.
        SharedPref.KEY_PREF_WEEKLY_NOTIFICATION = false
        val home = home()
        val alarm = alarms(home).scheduledAlarms.single()
        assertEquals(AlarmReceiver::class.java.name, shadowOf(alarm.operation).savedIntent.component!!.className)
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, bootReceiverState(home))

        // Sending the alarm's PendingIntent delivers it to AlarmReceiver. Idling the main looper
        // runs that broadcast, which posts a notification opening Home and stores a future
        // nextNotifyTime.
        alarm.operation!!.send()
        ShadowLooper.idleMainLooper()
        val notification = shadowOf(home.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals(HomeActivity::class.java.name,
            shadowOf(notification.contentIntent).savedIntent.component!!.className)
        val next = PreferenceManager.getDefaultSharedPreferences(home).getLong("nextNotifyTime", 0)
        assertTrue(next > System.currentTimeMillis())

        // Cancelling first means the alarm found after the boot broadcast must have been scheduled
        // again by the boot receiver, at the stored nextNotifyTime.
        home.getSystemService(AlarmManager::class.java).cancel(alarm.operation)
        home.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        ShadowLooper.idleMainLooper()
        assertEquals(next, alarms(home).scheduledAlarms.single().triggerAtTime)
    }

    /** Daily at 18:05:01, weekly on Monday at 18:05:00. */
    @Test
    fun dailyAndWeeklyRemindersKeepTheirOwnAlarms() {
        // The seconds field tells the two alarms apart: daily alarms fire at second 1 and weekly
        // alarms at second 0. Only second-0 alarms get their weekday appended, so a Monday weekly
        // alarm formats as "18:05:00 day 2". Sorting makes the order stable.
        fun times(context: Context) = alarms(context).scheduledAlarms.map { alarm ->
            assertTrue(alarm.triggerAtTime > System.currentTimeMillis())
            val at = Calendar.getInstance().apply { timeInMillis = alarm.triggerAtTime }
            "%02d:%02d:%02d".format(at[Calendar.HOUR_OF_DAY], at[Calendar.MINUTE], at[Calendar.SECOND]) +
                if (at[Calendar.SECOND] == 0) " day ${at[Calendar.DAY_OF_WEEK]}" else ""
        }.sorted()
        assertEquals(listOf("18:05:00 day ${Calendar.MONDAY}", "18:05:01"), times(home()))

        // The flag is cleared before the second Home is built, so that Home sees only the daily
        // reminder.
        SharedPref.KEY_PREF_WEEKLY_NOTIFICATION = false
        val daily = home()
        assertEquals(listOf("18:05:01"), times(daily))
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, bootReceiverState(daily))
    }

    @Test
    fun settingsReminderDialogsSetTheFlagsHomeReads() {
        val settings = settings()
        // Each pair is a Settings row and the message its dialog must show; tapping tvNo turns
        // that reminder off.
        for ((row, text) in listOf(R.id.layoutSetting3 to R.string.weekly_reminder_game_alert,
                                   R.id.layoutSetting4 to R.string.daily_reminder_game_alert)) {
            settings.findViewById<View>(row).performClick()
            val dialog = ShadowDialog.getLatestDialog()
            assertEquals(settings.getString(text), dialog.findViewById<TextView>(R.id.tvMessage).text.toString())
            dialog.findViewById<View>(R.id.tvNo).performClick()
        }
        assertEquals(false, SharedPref.KEY_PREF_WEEKLY_NOTIFICATION)
        assertEquals(false, SharedPref.KEY_PREF_DAILY_NOTIFICATION)
        // With both reminders off, Home schedules nothing and disables the boot receiver.
        val off = home()
        assertTrue(alarms(off).scheduledAlarms.isEmpty())
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, bootReceiverState(off))

        settings.findViewById<View>(R.id.layoutSetting3).performClick()
        // tvYes turns weekly back on while daily stays off, so exactly one alarm is expected and
        // the receiver is enabled again.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvYes).performClick()
        assertEquals(true, SharedPref.KEY_PREF_WEEKLY_NOTIFICATION)
        val on = home()
        assertEquals(1, alarms(on).scheduledAlarms.size)
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, bootReceiverState(on))
    }

    @Test
    fun timerDialogStoresThePickedLimit() {
        val settings = settings()
        val tvTimer = settings.findViewById<TextView>(R.id.tvTimer)
        // Opens the timer dialog from its row and clicks one radio button; the dialog closes after
        // the pick.
        fun pick(id: Int): Dialog {
            settings.findViewById<View>(R.id.layoutSetting2).performClick()
            val dialog = ShadowDialog.getLatestDialog()
            dialog.findViewById<RadioButton>(id).performClick()
            return dialog
        }
        // The read defaults to "120", so "No Limit" in storage proves the pick was written.
        val first = pick(R.id.rv_0_seconds)
        assertTrue(first.findViewById<RadioButton>(R.id.rv_0_seconds).isChecked)
        assertEquals("No Limit", SharedPref.getValue(settings, SharedPref.KEY_TIMER, "120"))
        assertEquals("No Limit", tvTimer.text.toString())
        assertTrue(!first.isShowing)
        // Each triple is a radio button, the seconds it stores and the label shown: 60 shows as
        // "Time : 1 minute" and 180 as "Time : 3 minute".
        for ((id, stored, shown) in listOf(Triple(R.id.rv_10_seconds, "60", "Time : 1 minute"),
                                           Triple(R.id.rv_15_seconds, "120", "Time : 2 minute"),
                                           Triple(R.id.rv_20_seconds, "180", "Time : 3 minute"))) {
            pick(id)
            // The empty default means a pass proves the value was stored.
            assertEquals(stored, SharedPref.getValue(settings, SharedPref.KEY_TIMER, ""))
            assertEquals(shown, tvTimer.text.toString())
        }
        // The dialog opens with the stored value checked.
        settings.findViewById<View>(R.id.layoutSetting2).performClick()
        // The last pick stored "180", so the reopened dialog must show rv_20_seconds checked.
        assertTrue(ShadowDialog.getLatestDialog().findViewById<RadioButton>(R.id.rv_20_seconds).isChecked)
    }

    @Test
    fun feedbackAndOtherAppsOpenTheBrowserWhichLoadsTheirUrl() {
        val settings = settings()
        settings.findViewById<View>(R.id.layoutSetting5).performClick()
        // The browser is built from the intent the row started; the checks cover the URL it loads,
        // its title "feedback", and that back finishes it.
        val feedback = Robolectric.buildActivity(BrowserActivity::class.java, started(settings)).setup().get()
        assertEquals("http://feedback.example/feedback?id=Math Magic",
            shadowOf(feedback.findViewById<WebView>(R.id.webview_browser)).lastLoadedUrl)
        assertEquals("feedback", feedback.findViewById<TextView>(R.id.webview_title).text.toString())
        feedback.findViewById<View>(R.id.iv_back_webview).performClick()
        assertTrue(feedback.isFinishing)

        settings.findViewById<View>(R.id.layoutSetting6).performClick()
        val other = Robolectric.buildActivity(BrowserActivity::class.java, started(settings)).setup().get()
        assertEquals("http://apps.example/other_app.html",
            shadowOf(other.findViewById<WebView>(R.id.webview_browser)).lastLoadedUrl)
        // For the other-apps row the title is the app name rather than a fixed word.
        assertEquals(other.getString(R.string.app_name), other.findViewById<TextView>(R.id.webview_title).text.toString())
    }
}
