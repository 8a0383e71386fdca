// Stand-in for Play Core in-app updates (com.google.android.play.core.install.model). Kinds of
// update flow.
package com.google.android.play.core.install.model

object AppUpdateType {
    const val FLEXIBLE = 0
}
