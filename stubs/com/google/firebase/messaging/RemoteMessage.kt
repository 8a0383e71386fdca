// Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging). A message holding its
// data map and an optional notification with title and body; built by a caller such as a test.
package com.google.firebase.messaging

class RemoteMessage(
    val data: Map<String, String> = emptyMap(),
    val notification: Notification? = null
) {

    class Notification(val title: String?, val body: String?)
}
