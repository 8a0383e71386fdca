// Stand-in for Play Core tasks (com.google.android.play.core.tasks). Called when a task fails;
// the stand-in tasks never fail, so it is never called.
package com.google.android.play.core.tasks

fun interface OnFailureListener {
    fun onFailure(e: Exception)
}
