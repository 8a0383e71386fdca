// Stand-in for Play Core in-app updates (com.google.android.play.core.appupdate). Makes the
// stand-in AppUpdateManager, which talks to no store.
package com.google.android.play.core.appupdate

import android.content.Context

object AppUpdateManagerFactory {

    fun create(context: Context): AppUpdateManager = AppUpdateManager()
}
