/*
 * Plays DoubleDigitActivity rounds through DigitGamesTestSupport in three ways. The first is a
 * full level-1 round reached through the choice screen. The second is a level-3 round ended early
 * by seeding the question count. The third checks the per-question timer under a set limit and
 * under "No Limit". Tests that bypass the choice screen set MAIN_GAME and a FIRST flag of 1
 * themselves, and no first-visit dialog is tapped in them.
 */
package com.solvebex.mathmagic

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.solvebex.mathmagic.DigitGamesTestSupport.assertLevelOneResult
import com.solvebex.mathmagic.DigitGamesTestSupport.assertLevelThreeEndsAtHome
import com.solvebex.mathmagic.DigitGamesTestSupport.context
import com.solvebex.mathmagic.DigitGamesTestSupport.idle
import com.solvebex.mathmagic.DigitGamesTestSupport.intPref
import com.solvebex.mathmagic.DigitGamesTestSupport.latest
import com.solvebex.mathmagic.DigitGamesTestSupport.openChoice
import com.solvebex.mathmagic.DigitGamesTestSupport.openLevels
import com.solvebex.mathmagic.DigitGamesTestSupport.playRound
import com.solvebex.mathmagic.DigitGamesTestSupport.start
import com.solvebex.mathmagic.DigitGamesTestSupport.tap
import com.solvebex.mathmagic.DigitGamesTestSupport.tapOption
import com.solvebex.mathmagic.DigitGamesTestSupport.text
import com.solvebex.mathmagic.activity.DoubleDigitActivity
import com.solvebex.mathmagic.utility.SharedPref
import com.solvebex.mathmagic.utility.Utils
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DoubleDigitGameTest {
    /**
     * Resets the shared Utils lists and flags between tests.
     */
    @Before fun setUp() = DigitGamesTestSupport.reset()

    private fun timer(game: android.app.Activity) = game.findViewById<TextView>(R.id.tvTimerDoubleDigitGame)

    @Test
    fun aRoundFromChooseGameEndsInItsResult() {
        val choice = openChoice(3)
        tap(openLevels(choice, 3), "tvLevel1")
        // question counts from 0, so question 4 is the fifth and the only wrong answer, giving 9
        // right out of 10.
        val game = playRound(shadowOf(choice).nextStartedActivity) { game, question ->
            if (question == 0) tap(latest(), "tvskip")
            tapOption(game, "DoubleDigitGame", question != 4)
        }

        // Operation 3, game 3 stores under game id "3" and sets TOTAL_GAME331_COMPLETE.
        val result = assertLevelOneResult("3", 9, SharedPref.TOTAL_GAME331_COMPLETE)
        assertEquals(context.getString(R.string.next_level), text(result, "tvResultAction3"))
        tap(result, "tvResultAction3")
        assertEquals("2", shadowOf(game).nextStartedActivity.getStringExtra("level"))
    }

    @Test
    fun levelThreeResultOffersReplayAndHomeButNoNextLevel() {
        SharedPref.setValue(context, SharedPref.MAIN_GAME, "subtraction")
        SharedPref.setIntValue(context, SharedPref.GAME23_FIRST, 1)
        // The count is already at 10, so the one answer below ends the round and shows the result.
        SharedPref.setIntValue(context, SharedPref.TOTAL_GAME233_COUNT, 10)
        val game = start(Intent(context, DoubleDigitActivity::class.java).putExtra("level", "3"))
        tapOption(game, "DoubleDigitGame", true)
        // Gives the result dialog time to appear after the answer.
        idle(1000)

        assertLevelThreeEndsAtHome(game)
    }

    @Test
    fun theTimerCountsDownKeyTimerSecondsAndMovesOnUnlessNoLimit() {
        SharedPref.setValue(context, SharedPref.MAIN_GAME, "division")
        SharedPref.setIntValue(context, SharedPref.GAME43_FIRST, 1)
        SharedPref.setValue(context, SharedPref.KEY_TIMER, "45")
        val intent = Intent(context, DoubleDigitActivity::class.java).putExtra("level", "2")
        val timed = start(intent)
        // start has already idled 600 ms, so the 45-second display reads 00:44.
        assertEquals("00:44", timer(timed).text.toString())
        idle(5000)
        assertEquals("00:39", timer(timed).text.toString())
        // 45.6 s have now passed, beyond the 45-second limit. The game counts the question,
        // records 00:00:45 and starts the next question at the same level.
        idle(40000)
        assertEquals(2, intPref(SharedPref.TOTAL_GAME432_COUNT))
        assertEquals(listOf("00:00:45"), Utils.totalTimeTaken)
        assertEquals("2", shadowOf(timed).nextStartedActivity.getStringExtra("level"))

        SharedPref.setValue(context, SharedPref.KEY_TIMER, "No Limit")
        // Same level-2 intent; only the timer setting differs.
        val untimed = start(intent)
        idle(5000)
        // With no limit the timer view is hidden and its text stays empty.
        assertEquals(View.INVISIBLE, timer(untimed).visibility)
        assertEquals("", timer(untimed).text.toString())
    }
}
