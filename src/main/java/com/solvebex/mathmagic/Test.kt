/*
 * Holds two random integers, each from 5 to 20 inclusive, and compares instances only by the sum
 * of the pair.
 */
package com.solvebex.mathmagic

import kotlin.random.Random

class Test {
    private val min: Int = 5
    private val max: Int = 20
    var random: Random=Random
    var num1: Int=random.nextInt(max - min + 1) + min
    var num2: Int=random.nextInt(max - min + 1) + min

    fun getSum(): Int = num1 + num2
    fun equals(obj: Test): Boolean = getSum() == obj.getSum();
}
