/*
 * Animator listener whose end callback only calls the adapter, so a finished animation triggers
 * nothing extra.
 */
package com.solvebex.mathmagic.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class MixQueGameClickAnimationListener : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator?) {
        super.onAnimationEnd(animation)
    }
}
