/*
 * Firebase messaging service that records each new device token and turns incoming pushes into
 * system notifications. onNewToken saves the token under regId in the Config.SHARED_PREF
 * preferences and broadcasts it in-process with the Config.REGISTRATION_COMPLETE action.
 * onMessageReceived passes the notification's title and body, plus the url and type data entries,
 * to handleDataMessage. That method posts a notification that opens SplashActivity carrying those
 * extras.
 */
package com.solvebex.mathmagic.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.solvebex.mathmagic.R
import com.solvebex.mathmagic.activity.SplashActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Log.e("Token",token)
        storeRegIdInPref(token)
        // Receivers registered with LocalBroadcastManager for this action get the token in the
        // token extra.
        val registrationComplete = Intent(Config.REGISTRATION_COMPLETE)
        registrationComplete.putExtra("token", token)
        LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete)

    }

    private fun storeRegIdInPref(token: String) {
        val pref = applicationContext.getSharedPreferences(Config.SHARED_PREF, Context.MODE_PRIVATE)
        val editor = pref.edit()
        editor.putString("regId", token)
        // commit writes synchronously, so the token is stored before the broadcast goes out.
        editor.commit()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        val data = remoteMessage.data
        Log.e("remoteMessage ", "" + data)

        try {
            // A message without a notification block makes the !! throw, and the catch swallows
            // it, so data-only messages show nothing.
            handleDataMessage(remoteMessage.notification!!.title, remoteMessage.notification!!.body,remoteMessage.data["url"],remoteMessage.data["type"])
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun handleDataMessage(title: String?, msg: String?,url:String?,type:String?) {
        Log.e("Url ",url+" "+type)

        val intent = Intent(this, SplashActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("url", url)
        intent.putExtra("type", type)
        // Request code 0 with FLAG_ONE_SHOT means this intent can be sent only once.
        val pendingIntent =
            PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT)

        val channelId = "education_game"
        val soundUri = RingtoneManager
            .getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val mBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.app_icon)
            .setLargeIcon(
                BitmapFactory
                    .decodeResource(resources, R.drawable.app_icon)
            )
            .setContentTitle(title)
            .setContentText(msg)
            .setAutoCancel(true)
            .setSound(soundUri)
            .setChannelId(channelId)
            .setContentIntent(pendingIntent)

        val mNotifyManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // Notification channels exist only from Android O, and this one is named after the message
        // title.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val mChannel = NotificationChannel(channelId, title, importance)
            mNotifyManager.createNotificationChannel(mChannel)
        }

        // The id is fixed at 0, so each new push replaces the notification already shown.
        mNotifyManager.notify(0, mBuilder.build())
    }
}
