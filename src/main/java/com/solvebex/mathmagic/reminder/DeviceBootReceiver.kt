package com.solvebex.mathmagic.reminder

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.preference.PreferenceManager
import java.util.Calendar

/**
 * Re-arms the daily reminder after a reboot, since alarms do not survive one. HomeActivity
 * enables this receiver only while a reminder is on.
 */
class DeviceBootReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        // A null intent, or any action other than boot completed, does nothing.
        if (intent?.action == Intent.ACTION_BOOT_COMPLETED) {
            // Same request code, intent and flags as HomeActivity, so this PendingIntent matches
            // the one HomeActivity schedules and cancels.
            val alarmIntent = Intent(context, AlarmReceiver::class.java)
            val pendingIntent = PendingIntent.getBroadcast(context, 0, alarmIntent, 0)
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

            // AlarmReceiver stores the next due time after each reminder. Before the first one
            // fires nothing is stored, and one day from now is used, as AlarmReceiver would store.
            val preferences = PreferenceManager.getDefaultSharedPreferences(context)
            val calendar = Calendar.getInstance()
            // The fallback is worked out before the stored value is read. With nothing stored, the
            // alarm is due 24 hours after boot.
            calendar.add(Calendar.DATE, 1)
            // If the stored time has already passed, AlarmManager fires the alarm at once instead
            // of waiting a day.
            calendar.timeInMillis = preferences.getLong("nextNotifyTime", calendar.timeInMillis)

            // INTERVAL_DAY repeats every 24 hours, counted from the first trigger time.
            alarmManager.setRepeating(
                AlarmManager.RTC_WAKEUP,
                calendar.timeInMillis,
                AlarmManager.INTERVAL_DAY,
                pendingIntent
            )
            // As in HomeActivity, on API 23 and up the exact alarm replaces the repeating one for
            // the same PendingIntent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // This alarm fires once and does not repeat. Unlike setRepeating, it may also fire
                // while the device idles.
                alarmManager.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    calendar.timeInMillis,
                    pendingIntent
                )
            }
        }
    }
}
