// Stand-in for Play Core in-app updates (com.google.android.play.core.install.model). Whether
// the store has an update; here it always answers UPDATE_NOT_AVAILABLE.
package com.google.android.play.core.install.model

object UpdateAvailability {
    const val UPDATE_NOT_AVAILABLE = 1
    const val UPDATE_AVAILABLE = 2
}
