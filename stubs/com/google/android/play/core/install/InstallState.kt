// Stand-in for Play Core in-app updates (com.google.android.play.core.install). The state of an
// update install as given to an InstallStateUpdatedListener.
package com.google.android.play.core.install

class InstallState(private val status: Int) {

    fun installStatus(): Int = status
}
