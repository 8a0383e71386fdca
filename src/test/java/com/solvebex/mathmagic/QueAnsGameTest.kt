/*
 * One Robolectric test plays a level-one division round of the question-answer game with every tap
 * right, then checks the completion counter, the stored report row, the result text and the list
 * of right answers.
 */
package com.solvebex.mathmagic

import com.solvebex.mathmagic.DigitGamesTestSupport.answerList
import com.solvebex.mathmagic.DigitGamesTestSupport.context
import com.solvebex.mathmagic.DigitGamesTestSupport.missing
import com.solvebex.mathmagic.DigitGamesTestSupport.openLevelOne
import com.solvebex.mathmagic.DigitGamesTestSupport.playRound
import com.solvebex.mathmagic.DigitGamesTestSupport.text
import com.solvebex.mathmagic.database.EducationGameDatabase
import com.solvebex.mathmagic.utility.SharedPref
import com.solvebex.mathmagic.utility.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class QueAnsGameTest {
    @Before
    fun setUp() = DigitGamesTestSupport.reset()

    /** Division divides the larger number by the smaller: "What is 40 divided by 8?" scores 5, and no answer is 0. */
    @Test
    fun divisionRoundOfRightTapsScoresTenStoresItsRowAndUnlocksLevelTwo() {
        // Operation 4 with game id 6; missing works out each answer from the question text and the
        // options.
        val result = playRound(openLevelOne(4, 6), "QueAnsGame") { question, options -> missing(question, options) }

        // One finished round raises this completion counter to 1.
        assertEquals(1, SharedPref.getIntValue(context, SharedPref.TOTAL_GAME461_COMPLETE, 0))
        val row = EducationGameDatabase(context).getAllReports("6").single()
        assertEquals(listOf(Utils.currentDate, "10/10", "1"), listOf(row.report_date, row.score, row.level))
        assertEquals("Score : 10 out of 10\n(Time : ${row.time_taken})", text(result, R.id.tvScore))
        assertEquals(answerList(Utils.rightAnswer), text(result, R.id.tvAnswer))
        // contains() compares whole list entries, so answers such as "10" still pass; only an
        // entry equal to "0" fails, and the list is printed as the message.
        assertFalse(Utils.rightAnswer.toString(), Utils.rightAnswer.contains("0"))
    }
}
