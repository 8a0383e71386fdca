// Stand-in for Play Core in-app updates (com.google.android.play.core.install). Told of install
// state changes; here no update is ever installed, so it is kept but never called.
package com.google.android.play.core.install

fun interface InstallStateUpdatedListener {
    fun onStateUpdate(state: InstallState)
}
