package com.solvebex.mathmagic.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class SingleDigitActivityClickAnimation1 :
    AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super@SingleDigitActivityClickAnimation1.onAnimationEnd(animation)

    }

}
