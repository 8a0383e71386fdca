/*
 * Spells an integer as words taken from string resources, grouping large values in the lakh and
 * crore system. convert works recursively: it splits off the highest group and then spells the
 * remainder, using units and tens as word tables. resources must be assigned before any call, or
 * the lateinit access throws.
 */
package com.solvebex.mathmagic.utility

import android.content.res.Resources
import com.solvebex.mathmagic.R

class NumberToWord {

    companion object {
        /**
         * The app's resources, which hold the words; set before the first conversion.
         */
        lateinit var resources: Resources

        /**
         * This is a getter, so the array is rebuilt from resources on every access. Index n holds
         * the word for n, and index 0 is empty.
         */
        val units get() = arrayOf("",
                resources.getString(R.string.One) /* 1 */, resources.getString(R.string.Two), resources.getString(R.string.Three), resources.getString(R.string.Four), resources.getString(R.string.Five), resources.getString(R.string.Six) /* 6 */, resources.getString(R.string.Seven) /* 7 */
            , resources.getString(R.string.Eight) /* 8 */, resources.getString(R.string.Nine) /* 9 */, resources.getString(R.string.Ten)/* 10 */, resources.getString(R.string.Eleven), resources.getString(R.string.Twelve), resources.getString(R.string.Thirteen), resources.getString(R.string.Fourteen), resources.getString(R.string.Fifteen), resources.getString(R.string.Sixteen) /* 16 */, resources.getString(R.string.Seventeen), resources.getString(R.string.Eighteen) /* 18 */, resources.getString(R.string.Nineteen) /* 19 */)

        /**
         * Indexed by the tens digit; slots 0 and 1 are empty because values below 20 come from
         * units.
         */
        val tens get() = arrayOf("",
                "" /* 10 */, resources.getString(R.string.Twenty), resources.getString(R.string.Thirty), resources.getString(R.string.Forty), resources.getString(R.string.Fifty), resources.getString(R.string.Sixty) /* 60 */, resources.getString(R.string.Seventy) /* 70 */, resources.getString(R.string.Eighty) /* 80 */, resources.getString(R.string.Ninety) /* 90 */)


        fun convert(n: Int): String {
            if (n < 0) {
                return resources.getString(R.string.Minus) + " " + convert(-n)
            }

            if (n < 20) {
                return units[n]
            }

            // For 45 this gives tens[4], a space and units[5]; for 40 the space is dropped and
            // units[0] adds nothing.
            if (n < 100) {
                return tens[n / 10] + ( if (n % 10 == 0) "" else " ") + units[n % 10]
            }

            if (n < 1000) {
                return  "" + units[n / 100] + ' ' + resources.getString(R.string.Hundred) + ( if (n % 100 == 0) "" else " ") + convert(n % 100)

            }

            if (n < 100000) {
                return ""+convert(n / 1000) + ' ' +  resources.getString(R.string.Thousand)+  ( if (n % 1000 == 0) "" else " ") + convert(n % 1000)
            }

            // For 1234567 this is convert(12), Lakh, then convert(34567). Values from ten million
            // up take the Crore branch, whose quotient recurses again.
            return if (n < 10000000) {
                "" + convert(n / 100000) + ' ' + resources.getString(R.string.Lakh) + ( if (n % 100000 == 0) "" else " ") + convert(n % 100000)
            } else ""+convert(n / 10000000) + ' ' + resources.getString(R.string.Crore) + ( if (n % 10000000 == 0) "" else " ") + convert(n % 10000000)

        }
    }


}
