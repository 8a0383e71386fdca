/*
 * Handles a broadcast by posting a notification that opens HomeActivity when tapped. It then
 * records in the default shared preferences a time one day ahead of now. On Android O and later it
 * first registers the notification channel that the builder refers to by the same id.
 */
package com.solvebex.mathmagic.reminder

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.preference.PreferenceManager
import androidx.core.app.NotificationCompat
import com.solvebex.mathmagic.R
import com.solvebex.mathmagic.activity.HomeActivity
import java.util.Calendar

class AlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
         val editor = preferences.edit()

        // Get the notification manager
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // This pending intent will open after notification click
        val pendingIntent = PendingIntent.getActivity(context, 0,
                Intent(context, HomeActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP),0)


        // Channels exist only from API 26, and the id created here must match the one passed to
        // the builder below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val mChannel = NotificationChannel("default", "Daily Notification",
                NotificationManager.IMPORTANCE_DEFAULT)
            mChannel.setDescription("Daily Notification")
            manager.createNotificationChannel(mChannel)
        }
        val builder = NotificationCompat.Builder(context,"default")

        // Set the intent that will fire when the user taps the notification
        builder.setAutoCancel(true)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.drawable.app_icon)
                .setTicker("{Time to play some cool math!}")
                .setContentTitle("Math Magic")
                .setContentText("Time to play some cool math!")
                .setContentInfo("INFO")
                .setContentIntent(pendingIntent)

        // A fixed id of 1 means each new reminder replaces any earlier one still showing.
        manager.notify(1, builder.build())

        // Example: a broadcast handled at 9:00 on one day stores 9:00 the next day, in epoch
        // milliseconds, under the nextNotifyTime key.
        val nextNotifyTime = Calendar.getInstance()
        nextNotifyTime.add(Calendar.DATE, 1)

        editor.putLong("nextNotifyTime", nextNotifyTime.getTimeInMillis())
        editor.apply()


    }
}
