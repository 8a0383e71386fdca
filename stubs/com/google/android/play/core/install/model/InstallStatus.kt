// Stand-in for Play Core in-app updates (com.google.android.play.core.install.model). States of
// an update install; here nothing is ever downloaded, so the status stays UNKNOWN.
package com.google.android.play.core.install.model

object InstallStatus {
    const val UNKNOWN = 0
    /**
     * Play Core's DOWNLOADED is 11, and its INSTALLED is 4.
     */
    const val DOWNLOADED = 1
    const val INSTALLED = 2
}
