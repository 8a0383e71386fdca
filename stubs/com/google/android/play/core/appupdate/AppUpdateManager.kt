// Stand-in for Play Core in-app updates (com.google.android.play.core.appupdate). There is no
// store here: the update check succeeds at once with UPDATE_NOT_AVAILABLE, listeners are only
// kept in a list, and no update flow ever starts or downloads anything.
package com.google.android.play.core.appupdate

import android.app.Activity
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.tasks.Task

class AppUpdateManager internal constructor() {

    private val listeners = mutableListOf<InstallStateUpdatedListener>()

    val appUpdateInfo: Task<AppUpdateInfo>
        get() = Task(AppUpdateInfo())

    fun registerListener(listener: InstallStateUpdatedListener) {
        if (listener !in listeners) listeners.add(listener)
    }

    fun unregisterListener(listener: InstallStateUpdatedListener) {
        listeners.remove(listener)
    }

    fun startUpdateFlowForResult(
        appUpdateInfo: AppUpdateInfo,
        appUpdateType: Int,
        activity: Activity,
        requestCode: Int
    ): Boolean = false
}
