/*
 * Robolectric tests for SingleDigitActivity, where each question is its own activity that finishes
 * and starts the next one. Rounds are reached through openChoice, openLevels and a level tap, or
 * started directly with a "level" extra. playRound gives the lambda the activity and the question
 * index, and tapOption taps a right or a wrong option. After a round, the tests check the result,
 * the stored report rows, or the Utils answer and time lists. The last test shows that a first
 * visit to a game shows a help-video offer that hides the question until it is closed.
 */
package com.solvebex.mathmagic

import android.content.Intent
import android.widget.TextView
import com.solvebex.mathmagic.DigitGamesTestSupport.assertLevelOneResult
import com.solvebex.mathmagic.DigitGamesTestSupport.context
import com.solvebex.mathmagic.DigitGamesTestSupport.idle
import com.solvebex.mathmagic.DigitGamesTestSupport.intPref
import com.solvebex.mathmagic.DigitGamesTestSupport.latest
import com.solvebex.mathmagic.DigitGamesTestSupport.openChoice
import com.solvebex.mathmagic.DigitGamesTestSupport.openLevels
import com.solvebex.mathmagic.DigitGamesTestSupport.playRound
import com.solvebex.mathmagic.DigitGamesTestSupport.reports
import com.solvebex.mathmagic.DigitGamesTestSupport.solve
import com.solvebex.mathmagic.DigitGamesTestSupport.start
import com.solvebex.mathmagic.DigitGamesTestSupport.tap
import com.solvebex.mathmagic.DigitGamesTestSupport.tapOption
import com.solvebex.mathmagic.DigitGamesTestSupport.text
import com.solvebex.mathmagic.activity.SingleDigitActivity
import com.solvebex.mathmagic.utility.SharedPref
import com.solvebex.mathmagic.utility.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SingleDigitGameTest {
    @Before fun setUp() = DigitGamesTestSupport.reset()

    private fun question(game: android.app.Activity) =
        game.findViewById<TextView>(R.id.tvQueSingleDigitGame).text.toString()

    @Test
    fun aRoundFromChooseGameEndsInItsResult() {
        val choice = openChoice(2)
        tap(openLevels(choice, 2), "tvLevel1")
        // At question 0, tvskip is tapped on the latest dialog before answering. Indices 0, 3, 6
        // and 9 are answered wrong and the other six right, which gives the 6 checked below.
        val game = playRound(shadowOf(choice).nextStartedActivity) { game, question ->
            if (question == 0) tap(latest(), "tvskip")
            tapOption(game, "SingleDigitGame", question % 3 != 0)
        }

        val result = assertLevelOneResult("2", 6, SharedPref.TOTAL_GAME221_COMPLETE)
        // The third result action starts the next round with the level extra "2".
        tap(result, "tvResultAction3")
        assertEquals("2", shadowOf(game).nextStartedActivity.getStringExtra("level"))
    }

    @Test
    fun eachRoundStoresOnlyItsOwnTime() {
        // With this flag set, no offer dialog comes between the taps.
        SharedPref.setIntValue(context, SharedPref.GAME42_FIRST, 1)
        val choice = openChoice(4)
        tap(openLevels(choice, 2), "tvLevel1")
        // The same level is played three times: all right, a replay all wrong, then all right
        // again after going back through the level list.
        var game = playRound(shadowOf(choice).nextStartedActivity) { game, _ -> tapOption(game, "SingleDigitGame", true) }
        tap(latest(), "tvResultAction1")
        game = playRound(shadowOf(game).nextStartedActivity) { game, _ -> tapOption(game, "SingleDigitGame", false) }
        tap(latest(), "tvResultAction2")
        tap(openLevels(choice, 2), "tvLevel1")
        playRound(shadowOf(choice).nextStartedActivity) { game, _ -> tapOption(game, "SingleDigitGame", true) }

        val rows = reports("2")
        assertEquals(listOf("10/10", "0/10", "10/10"), rows.map { it.score })
        // Equal times for all three rounds show that no round adds the time of an earlier one.
        assertEquals(listOf("00:00:20", "00:00:20", "00:00:20"), rows.map { it.time_taken })
    }

    @Test
    fun aTapScoresItsAnswerWithItsTimeAndMovesOn() {
        SharedPref.setValue(context, SharedPref.MAIN_GAME, "multiplications")
        SharedPref.setIntValue(context, SharedPref.GAME32_FIRST, 1)
        // Built directly with a level extra, bypassing the choice screens; MAIN_GAME picks the
        // operation.
        val first = start(Intent(context, SingleDigitActivity::class.java).putExtra("level", "1"))
        assertEquals("QUE : 1", first.findViewById<TextView>(R.id.tvLevelSingleDigitGame).text.toString())
        idle(3000)
        tapOption(first, "SingleDigitGame", true)
        // Idling after the tap lets the move to the next question run, and only then is the first
        // activity finishing.
        idle(1000)
        assertEquals(1, intPref(SharedPref.TOTAL_RIGHT))
        // The list holds the result computed from the question that was shown.
        assertEquals(listOf("${solve(question(first))}"), Utils.rightAnswer)
        assertEquals(listOf("00:00:05"), Utils.totalTimeTaken)
        assertTrue(first.isFinishing)

        val second = start(shadowOf(first).nextStartedActivity)
        assertEquals("QUE : 2", second.findViewById<TextView>(R.id.tvLevelSingleDigitGame).text.toString())
        tapOption(second, "SingleDigitGame", false)
        idle(1000)
        // The wrong tap leaves the right-answer total at 1.
        assertEquals(1, intPref(SharedPref.TOTAL_RIGHT))
        assertEquals(3, intPref(SharedPref.TOTAL_GAME321_COUNT))
    }

    @Test
    fun aFirstVisitOffersTheHelpVideoOnce() {
        SharedPref.setValue(context, SharedPref.MAIN_GAME, "addition")
        val intent = Intent(context, SingleDigitActivity::class.java).putExtra("level", "1")
        // The addition first-visit flag is unset here, so the offer appears and the question stays
        // empty until it is closed.
        val skipped = start(intent)
        val offer = latest()
        assertEquals(context.getString(R.string.watch_help_video), text(offer, "tvMessage"))
        assertEquals("", question(skipped))
        tap(offer, "tvskip")
        assertFalse(offer.isShowing)
        assertTrue(question(skipped).endsWith("= ?"))

        // A second start shows no new dialog, so latest() is still the first offer and the
        // question appears at once.
        val again = start(intent)
        assertSame(offer, latest())
        assertTrue(question(again).endsWith("= ?"))

        // Switching to subtraction brings the offer back. tvOk opens the help video, and the
        // subtraction question appears only after the help is cancelled.
        SharedPref.setValue(context, SharedPref.MAIN_GAME, "subtraction")
        val watched = start(intent)
        tap(latest(), "tvOk")
        val help = latest()
        assertTrue(help.findViewById<android.view.View>(R.id.videoView).isShown)
        assertEquals("", question(watched))
        tap(help, "ivCancelButton")
        assertFalse(help.isShowing)
        assertTrue(question(watched).contains(" - "))
    }
}
