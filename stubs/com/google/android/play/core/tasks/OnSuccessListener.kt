// Stand-in for Play Core tasks (com.google.android.play.core.tasks). Called with a task's
// result; a fun interface so the app can pass a lambda.
package com.google.android.play.core.tasks

fun interface OnSuccessListener<T> {
    fun onSuccess(result: T)
}
