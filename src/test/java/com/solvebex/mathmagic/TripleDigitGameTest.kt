/*
 * Plays one level-1 round of the triple-digit game through playRound, whose callback gets each
 * question's two numbers and returns the option text to tap, then checks the unlock flag, the
 * single stored report row and the result screen.
 */
package com.solvebex.mathmagic

import android.view.View
import com.solvebex.mathmagic.DigitGamesTestSupport.answerList
import com.solvebex.mathmagic.DigitGamesTestSupport.context
import com.solvebex.mathmagic.DigitGamesTestSupport.numbers
import com.solvebex.mathmagic.DigitGamesTestSupport.openLevelOne
import com.solvebex.mathmagic.DigitGamesTestSupport.playRound
import com.solvebex.mathmagic.DigitGamesTestSupport.text
import com.solvebex.mathmagic.database.EducationGameDatabase
import com.solvebex.mathmagic.utility.SharedPref
import com.solvebex.mathmagic.utility.Utils
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TripleDigitGameTest {
    @Before
    fun setUp() = DigitGamesTestSupport.reset()

    @Test
    fun subtractionRoundScoresEachTapStoresItsRowAndUnlocksLevelTwo() {
        val rightAnswers = ArrayList<String>()
        // For numbers 500 and 123 the recorded right answer is 377, and on the first question the
        // tapped option is 623.
        val result = playRound(openLevelOne(2, 4), "TripleDigitGame") { question, _ ->
            val (larger, smaller) = numbers(question)
            rightAnswers += (larger - smaller).toString()
            // the first tap is the wrong option larger + smaller, the other nine are right
            (if (rightAnswers.size == 1) larger + smaller else larger - smaller).toString()
        }

        assertEquals(1, SharedPref.getIntValue(context, SharedPref.TOTAL_GAME241_COMPLETE, 0))
        // single() fails unless exactly one report row is stored under "4".
        val row = EducationGameDatabase(context).getAllReports("4").single()
        assertEquals(listOf(Utils.currentDate, "9/10", "1"), listOf(row.report_date, row.score, row.level))
        assertEquals("Score : 9 out of 10\n(Time : ${row.time_taken})", text(result, R.id.tvScore))
        // The answer list holds all ten right answers, including the one the first question
        // missed.
        assertEquals(answerList(rightAnswers), text(result, R.id.tvAnswer))
        assertEquals(View.VISIBLE, result.findViewById<View>(R.id.tvResultAction3).visibility)
    }
}
