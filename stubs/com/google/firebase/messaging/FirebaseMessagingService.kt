// Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging). A plain Service whose
// callbacks do nothing by default; no tokens or messages arrive on their own here, only from a
// caller such as a test.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

abstract class FirebaseMessagingService : Service() {

    open fun onNewToken(token: String) {}

    open fun onMessageReceived(remoteMessage: RemoteMessage) {}

    override fun onBind(intent: Intent?): IBinder? = null
}
