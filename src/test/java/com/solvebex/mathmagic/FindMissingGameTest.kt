package com.solvebex.mathmagic

import com.solvebex.mathmagic.DigitGamesTestSupport.answerList
import com.solvebex.mathmagic.DigitGamesTestSupport.context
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
class FindMissingGameTest {
    @Before
    fun setUp() = DigitGamesTestSupport.reset()

    @Test
    fun multiplicationRoundOfFiveRightTapsStoresItsRowAndShowsTheLowScore() {
        var asked = 0
        val result = playRound(openLevelOne(3, 5), "FindMissingGame") { _, options ->
            // Utils.rightAnswer ends with this question's right answer; the first five taps are wrong
            if (++asked > 5) Utils.rightAnswer.last() else options.first { it != Utils.rightAnswer.last() }
        }

        assertEquals(1, SharedPref.getIntValue(context, SharedPref.TOTAL_GAME351_COMPLETE, 0))
        val row = EducationGameDatabase(context).getAllReports("5").single()
        assertEquals(listOf(Utils.currentDate, "5/10", "1"), listOf(row.report_date, row.score, row.level))
        assertEquals("Score : 5 out of 10\n(Time : ${row.time_taken})", text(result, R.id.tvScore))
        assertEquals(context.getString(R.string.wrong_ans), text(result, R.id.tvResult))
        assertEquals(answerList(Utils.rightAnswer), text(result, R.id.tvAnswer))
    }
}
