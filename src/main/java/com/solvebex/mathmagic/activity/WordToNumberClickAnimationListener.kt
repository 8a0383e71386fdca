/*
 * Animator listener whose end callback only defers to AnimatorListenerAdapter and adds nothing of
 * its own.
 */
package com.solvebex.mathmagic.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class WordToNumberClickAnimationListener : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator?) {
        super.onAnimationEnd(animation)
    }

}
