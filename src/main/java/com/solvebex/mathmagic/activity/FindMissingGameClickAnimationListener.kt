/*
 * Listens for an animation's end and only passes it to the base adapter, taking no action itself.
 */
package com.solvebex.mathmagic.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class FindMissingGameClickAnimationListener : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator?) {
        super.onAnimationEnd(animation)

    }
}
