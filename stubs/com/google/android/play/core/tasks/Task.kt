// Stand-in for Play Core tasks (com.google.android.play.core.tasks). A task that has already
// succeeded with its result: success listeners are answered at once, on the caller's thread,
// and failure listeners are never called.
package com.google.android.play.core.tasks

class Task<T>(private val result: T) {

    fun addOnSuccessListener(listener: OnSuccessListener<in T>): Task<T> {
        // Called at once; Play Core posts it to the main thread.
        listener.onSuccess(result)
        return this
    }

    fun addOnFailureListener(listener: OnFailureListener): Task<T> {
        // The task never fails.
        return this
    }
}
