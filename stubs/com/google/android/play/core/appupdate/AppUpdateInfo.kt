// Stand-in for Play Core in-app updates (com.google.android.play.core.appupdate). What the
// store said about an update; the stand-in manager always says none is available.
package com.google.android.play.core.appupdate

import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

class AppUpdateInfo(
    private val availability: Int = UpdateAvailability.UPDATE_NOT_AVAILABLE,
    private val status: Int = InstallStatus.UNKNOWN
) {

    fun updateAvailability(): Int = availability

    fun installStatus(): Int = status

    // Only an available update allows any flow.
    fun isUpdateTypeAllowed(appUpdateType: Int): Boolean =
        availability == UpdateAvailability.UPDATE_AVAILABLE
}
