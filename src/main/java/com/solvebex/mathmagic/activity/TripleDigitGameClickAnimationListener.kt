/*
 * Animator listener whose end callback only calls the adapter's default, so it adds no behaviour.
 */
package com.solvebex.mathmagic.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class TripleDigitGameClickAnimationListener : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator){
        super.onAnimationEnd(animation)
    }
}
