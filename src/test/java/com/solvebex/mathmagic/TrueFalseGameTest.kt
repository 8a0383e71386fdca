/*
 * Drives the true/false game: rounds start from the choose-game and level screens or straight from
 * an intent with a level extra, answer() taps TRUE or FALSE after checking the shown sum with
 * solve, and the result screen, stored reports and dialogs are then checked. Preferences set
 * before start pick the game, level counters and first-visit flags.
 */
package com.solvebex.mathmagic

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.solvebex.mathmagic.DigitGamesTestSupport.assertLevelOneResult
import com.solvebex.mathmagic.DigitGamesTestSupport.assertLevelThreeEndsAtHome
import com.solvebex.mathmagic.DigitGamesTestSupport.context
import com.solvebex.mathmagic.DigitGamesTestSupport.idle
import com.solvebex.mathmagic.DigitGamesTestSupport.latest
import com.solvebex.mathmagic.DigitGamesTestSupport.openChoice
import com.solvebex.mathmagic.DigitGamesTestSupport.openLevels
import com.solvebex.mathmagic.DigitGamesTestSupport.playRound
import com.solvebex.mathmagic.DigitGamesTestSupport.reports
import com.solvebex.mathmagic.DigitGamesTestSupport.solve
import com.solvebex.mathmagic.DigitGamesTestSupport.start
import com.solvebex.mathmagic.DigitGamesTestSupport.tap
import com.solvebex.mathmagic.DigitGamesTestSupport.text
import com.solvebex.mathmagic.activity.TrueFalseGameActivity
import com.solvebex.mathmagic.utility.SharedPref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TrueFalseGameTest {
    @Before fun setUp() = DigitGamesTestSupport.reset()

    /** Taps TRUE or FALSE on a statement such as "12 + 7 = 19", rightly or not. */
    private fun answer(game: Activity, right: Boolean) {
        val statement = game.findViewById<TextView>(R.id.tvQueTrueFalseGame).text.toString()
        // The text after "= " is the claimed result and solve gives the true one; toInt throws if
        // the claim is not a whole number.
        val isTrue = statement.substringAfter("= ").toInt() == solve(statement)
        // Tapping the button that matches the statement's truth is right: for "12 + 7 = 20" with
        // right = false, isTrue is false, equal to right, so ivTrue is tapped and the answer is
        // wrong.
        game.findViewById<View>(if (isTrue == right) R.id.ivTrue else R.id.ivFalse).performClick()
    }

    @Test
    fun aRoundFromChooseGameEndsInItsResult() {
        val choice = openChoice(1)
        tap(openLevels(choice, 1), "tvLevel1")
        val game = playRound(shadowOf(choice).nextStartedActivity) { game, question ->
            if (question == 0) tap(latest(), "tvskip")
            // Questions 0 to 6 are answered right and 7 to 9 wrong, giving the 7 the result check
            // expects.
            answer(game, question < 7)
        }

        val result = assertLevelOneResult("1", 7, SharedPref.TOTAL_GAME111_COMPLETE)
        assertEquals(context.getString(R.string.next_level), text(result, "tvResultAction3"))
        tap(result, "tvResultAction3")
        assertEquals("2", shadowOf(game).nextStartedActivity.getStringExtra("level"))
    }

    @Test
    fun nextLevelStartsItsRoundFromZero() {
        SharedPref.setIntValue(context, SharedPref.TOTAL_GAME112_COUNT, 10) // level 2 played before
        val choice = openChoice(1)
        tap(openLevels(choice, 1), "tvLevel1")
        val game = playRound(shadowOf(choice).nextStartedActivity) { game, question ->
            if (question == 0) tap(latest(), "tvskip")
            answer(game, true)
        }
        tap(latest(), "tvResultAction3")
        // The level-2 round gets questions 0 to 3 right, 4 out of 10, and its report is the newest
        // stored under "1".
        playRound(shadowOf(game).nextStartedActivity) { game, question -> answer(game, question < 4) }

        val row = reports("1").last()
        assertEquals(listOf("4/10", "2", "00:00:30"), listOf(row.score, row.level, row.time_taken))
    }

    @Test
    fun levelThreeResultOffersReplayAndHomeButNoNextLevel() {
        SharedPref.setValue(context, SharedPref.MAIN_GAME, "division")
        // No tvskip tap follows, so the test relies on this first flag and the preset level-3
        // counter; one answer and 2.1 s of idle then reach the level-3 result.
        SharedPref.setIntValue(context, SharedPref.GAME41_FIRST, 1)
        SharedPref.setIntValue(context, SharedPref.TOTAL_GAME413_COUNT, 10)
        val game = start(Intent(context, TrueFalseGameActivity::class.java).putExtra("level", "3"))
        answer(game, true)
        idle(2100)

        assertLevelThreeEndsAtHome(game)
    }

    @Test
    fun helpIconPlaysTheVideoAndBackAsksBeforeLeaving() {
        SharedPref.setValue(context, SharedPref.MAIN_GAME, "addition")
        SharedPref.setIntValue(context, SharedPref.GAME11_FIRST, 1)
        val game = start(Intent(context, TrueFalseGameActivity::class.java).putExtra("level", "1"))

        game.findViewById<View>(R.id.ivHelpTrueFalseGame).performClick()
        // latest() is read again after each click because each click opens its own dialog.
        val help = latest()
        assertTrue(help.isShowing)
        assertTrue(help.findViewById<View>(R.id.videoView).isShown)
        tap(help, "ivCancelButton")
        assertFalse(help.isShowing)

        game.findViewById<View>(R.id.ivBackTrueFalseGame).performClick()
        assertEquals(context.getString(R.string.leave_game_alert), text(latest(), "tvMessage"))
        tap(latest(), "tvNo")
        assertFalse(game.isFinishing)
        // The second back click must show the alert again after No closed it.
        game.findViewById<View>(R.id.ivBackTrueFalseGame).performClick()
        tap(latest(), "tvYes")
        assertTrue(game.isFinishing)
    }
}
