package com.solvebex.mathmagic.utility

/**
 * Holds the Roman numeral converter used by the Roman number game and the mixed questions game.
 */
class RomanNumber {

    /**
     * Nested, not inner, so callers build it as RomanNumber.RomanNumerals(n) without an outer
     * instance. toString() gives n in Roman numerals, e.g. 1994 gives "MCMXCIV".
     */
    class RomanNumerals(private val number: Int) {

        override fun toString(): String {
            // Largest value first, with the subtractive pairs (CM, CD, XC, XL, IX, IV) placed
            // before the single letter they precede. Values of 4000 and up are written with
            // repeated M. Zero and negative numbers give an empty string.
            val values = intArrayOf(1000, 900, 500, 400, 100, 90, 50, 40, 10, 9, 5, 4, 1)
            // Must keep the same length and order as values, since index i pairs each value with
            // its symbol.
            val symbols = arrayOf("M", "CM", "D", "CD", "C", "XC", "L", "XL", "X", "IX", "V", "IV", "I")
            var remaining = number
            val roman = StringBuilder()
            for (i in values.indices) {
                while (remaining >= values[i]) {
                    roman.append(symbols[i])
                    remaining -= values[i]
                }
            }
            return roman.toString()
        }
    }
}
