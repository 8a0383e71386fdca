package com.solvebex.mathmagic.utility

import android.content.res.Resources
import com.solvebex.mathmagic.R

/**
 * Spells an integer in words with Indian grouping: hundred, thousand, lakh, crore.
 */
class NumberToWord {

    companion object {
        /**
         * Index is the number itself, 0 to 19; index 0 is empty so zero yields an empty string.
         */
        val units = arrayOf("",
                Resources.getSystem ().getString(R.string.One) /* 1 */, Resources.getSystem ().getString(R.string.Two), Resources.getSystem ().getString(R.string.Three), Resources.getSystem ().getString(R.string.Four), Resources.getSystem ().getString(R.string.Five), Resources.getSystem ().getString(R.string.Six) /* 6 */, Resources.getSystem ().getString(R.string.Seven) /* 7 */
            , Resources.getSystem ().getString(R.string.Eight) /* 8 */, Resources.getSystem ().getString(R.string.Nine) /* 9 */, Resources.getSystem ().getString(R.string.Ten)/* 10 */, Resources.getSystem ().getString(R.string.Eleven), Resources.getSystem ().getString(R.string.Twelve), Resources.getSystem ().getString(R.string.Thirteen), Resources.getSystem ().getString(R.string.Fourteen), Resources.getSystem ().getString(R.string.Fifteen), Resources.getSystem ().getString(R.string.Sixteen) /* 16 */, Resources.getSystem ().getString(R.string.Seventeen), Resources.getSystem ().getString(R.string.Eighteen) /* 18 */, Resources.getSystem ().getString(R.string.Nineteen) /* 19 */)

        /**
         * Indexed by the tens digit; slots 0 and 1 are empty because below 20 comes from units.
         */
        val tens = arrayOf("",
                "" /* 10 */, Resources.getSystem ().getString(R.string.Twenty), Resources.getSystem ().getString(R.string.Thirty), Resources.getSystem ().getString(R.string.Forty), Resources.getSystem ().getString(R.string.Fifty), Resources.getSystem ().getString(R.string.Sixty) /* 60 */, Resources.getSystem ().getString(R.string.Seventy) /* 70 */, Resources.getSystem ().getString(R.string.Eighty) /* 80 */, Resources.getSystem ().getString(R.string.Ninety) /* 90 */)


        fun convert(n: Int): String {
            // Int.MIN_VALUE negates to itself, so it never leaves this branch.
            if (n < 0) {
                return Resources.getSystem ().getString(R.string.Minus) + " " + convert(-n)
            }

            if (n < 20) {
                return units[n]
            }

            // Example: 45 gives tens[4] plus a space plus units[5]; 40 gets no trailing space.
            if (n < 100) {
                return tens[n / 10] + ( if (n % 10 == 0) "" else " ") + units[n % 10]
            }

            if (n < 1000) {
                return  "" + units[n / 100] + ' ' + Resources.getSystem ().getString(R.string.Hundred) + ( if (n % 100 == 0) "" else " ") + convert(n % 100)

            }

            // Thousands run up to 99,999, so 12345 becomes convert(12) thousand plus convert(345).
            if (n < 100000) {
                return ""+convert(n / 1000) + ' ' +  Resources.getSystem ().getString(R.string.Thousand)+  ( if (n % 1000 == 0) "" else " ") + convert(n % 1000)
            }

            // Lakhs cover up to 99,99,999; anything larger is split by crore and recursed.
            return if (n < 10000000) {
                "" + convert(n / 100000) + ' ' + Resources.getSystem ().getString(R.string.Lakh) + ( if (n % 100000 == 0) "" else " ") + convert(n % 100000)
            } else ""+convert(n / 10000000) + ' ' + Resources.getSystem ().getString(R.string.Crore) + ( if (n % 10000000 == 0) "" else " ") + convert(n % 10000000)

        }
    }


}
