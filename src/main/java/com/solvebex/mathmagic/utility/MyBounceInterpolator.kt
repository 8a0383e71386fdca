/*
 * Bouncing interpolator built from a decaying oscillation around the end value.
 */
package com.solvebex.mathmagic.utility

import android.view.animation.Interpolator

/**
 * Damped cosine bounce: 1 - e^(-t / amplitude) * cos(frequency * t)
 */
class MyBounceInterpolator(private val mAmplitude: Double, private val mFrequency: Double) : Interpolator {

    /**
     * At time 0 this yields 0, and a larger amplitude slows the decay toward 1.
     */
    override fun getInterpolation(time: Float): Float {
        return (-1.0 * Math.pow(Math.E, -time / mAmplitude) * Math.cos(mFrequency * time) + 1).toFloat()
    }
}
