/*
 * Runs each check across nine timed games: a check opens a game's first level, gets past its
 * first-visit dialog, may wait until its countdown reads 00:01, then taps views and idles the
 * looper before reading scores, stored times and started activities. Utils.rightAnswer,
 * Utils.totalTimeTaken and the TOTAL_RIGHT preference carry state between game and test, so
 * support state is reset after every game as well as before each test.
 */
package com.solvebex.mathmagic

import android.app.Activity
import android.content.Intent
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import com.solvebex.mathmagic.DigitGamesTestSupport.context
import com.solvebex.mathmagic.DigitGamesTestSupport.id
import com.solvebex.mathmagic.DigitGamesTestSupport.idle
import com.solvebex.mathmagic.DigitGamesTestSupport.intPref
import com.solvebex.mathmagic.DigitGamesTestSupport.latest
import com.solvebex.mathmagic.DigitGamesTestSupport.openLevelOne
import com.solvebex.mathmagic.DigitGamesTestSupport.openTileLevelOne
import com.solvebex.mathmagic.DigitGamesTestSupport.options
import com.solvebex.mathmagic.DigitGamesTestSupport.playRound
import com.solvebex.mathmagic.DigitGamesTestSupport.start
import com.solvebex.mathmagic.DigitGamesTestSupport.tap
import com.solvebex.mathmagic.utility.SharedPref
import com.solvebex.mathmagic.utility.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** What the nine timed games do when a question ends around its countdown, and when a round ends. */
@RunWith(RobolectricTestRunner::class)
class TimedGamesTest {
    @Before
    fun setUp() {
        DigitGamesTestSupport.reset()
        // Fixes the countdown for every test; the timeout test idles 61 000 ms to run past it.
        SharedPref.setValue(context, SharedPref.KEY_TIMER, "60")
    }

    /** A game's screen name, how the player opens its level 1, and the question counter of its level 2. */
    private class Game(val screen: String, val open: () -> Intent, val levelTwoCounter: String)

    /**
     * The screen name builds view ids such as tvTimer<screen> and tvAnswerFourth<screen>, so it
     * must match that game's layout.
     */
    private val games = listOf(
        Game("TrueFalseGame", { openLevelOne(1, 1) }, SharedPref.TOTAL_GAME112_COUNT),
        Game("SingleDigitGame", { openLevelOne(2, 2) }, SharedPref.TOTAL_GAME222_COUNT),
        Game("DoubleDigitGame", { openLevelOne(3, 3) }, SharedPref.TOTAL_GAME332_COUNT),
        Game("TripleDigitGame", { openLevelOne(4, 4) }, SharedPref.TOTAL_GAME442_COUNT),
        Game("FindMissingGame", { openLevelOne(1, 5) }, SharedPref.TOTAL_GAME152_COUNT),
        Game("QueAnsGame", { openLevelOne(2, 6) }, SharedPref.TOTAL_GAME262_COUNT),
        Game("WordToNumberGame", { openTileLevelOne(6) }, SharedPref.TOTAL_GAME62_COUNT),
        Game("NumberToWordGame", { openTileLevelOne(7) }, SharedPref.TOTAL_GAME72_COUNT),
        Game("MixQueGame", { openTileLevelOne(9) }, SharedPref.TOTAL_GAME92_COUNT))

    /**
     * Taps skip only when the latest dialog is still showing and holds a tvskip view; otherwise it
     * does nothing, so it can run before every question.
     */
    private fun skipFirstVisit() =
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(id("tvskip")) != null }?.let { tap(it, "tvskip") }

    /** The view that answers [game]'s question: TRUE or FALSE, or the option showing the right answer. */
    private fun rightAnswer(game: Activity, screen: String): View {
        val right = Utils.rightAnswer.last()
        if (screen == "TrueFalseGame") {
            // Keeps the text after "= ": for "12 + 7 = 19" with 19 stored as right, ivTrue is
            // chosen; with "= 20" shown, ivFalse.
            val shown = game.findViewById<TextView>(id("tvQueTrueFalseGame")).text.toString().substringAfter("= ")
            return game.findViewById(id(if (shown == right) "ivTrue" else "ivFalse"))
        }
        return options(game, screen).first { it.text.toString() == right }
    }

    /** Opens each game's first question past its first-visit dialog, with one second left if [lastSecond]. */
    private fun eachGame(lastSecond: Boolean, check: (screen: String, game: Activity) -> Unit) {
        for (g in games) {
            val game = start(g.open())
            skipFirstVisit()
            val timer = game.findViewById<TextView>(id("tvTimer${g.screen}"))
            // Idles in 100 ms steps until the timer text is exactly 00:01, so the check starts
            // with one second left.
            while (lastSecond && timer.text.toString() != "00:01") idle(100)
            check(g.screen, game)
            // Clears support state so the next game in the loop starts with no score or answers
            // carried over.
            DigitGamesTestSupport.reset()
        }
    }

    @Test
    fun anAnswerTappedInTheLastSecondIsScoredOnceAndMovesOnOnce() = eachGame(lastSecond = true) { screen, game ->
        rightAnswer(game, screen).performClick()
        // Idling 2.5 s lets the countdown run out after the tap, so any second score or start
        // would show below.
        idle(2500)
        assertEquals(screen, 1, intPref(SharedPref.TOTAL_RIGHT))
        assertEquals(screen, 1, Utils.totalTimeTaken.size)
        // nextStartedActivity removes the intent it returns, so a non-null first read then a null
        // second read means exactly one activity was started.
        assertNotNull(screen, shadowOf(game).nextStartedActivity)
        assertNull(screen, shadowOf(game).nextStartedActivity)
    }

    /** Some platform versions skip the tick under one second and only call onFinish. */
    @Test
    fun aCountdownThatFinishesWithoutAZeroTickMovesOn() = eachGame(lastSecond = true) { screen, game ->
        (game.javaClass.getMethod("getMCountDownTimer").invoke(game) as CountDownTimer).onFinish()
        assertEquals(screen, 1, Utils.totalTimeTaken.size)
        assertTrue(screen, game.isFinishing)
        assertNotNull(screen, shadowOf(game).nextStartedActivity)
    }

    /** The games with a fourth option, with the right answer shown there. */
    @Test
    fun aQuestionThatTimesOutWithNothingTappedScoresNothing() = eachGame(lastSecond = false) { screen, game ->
        game.findViewById<TextView>(id("tvAnswerFourth$screen"))?.let { fourth ->
            fourth.text = Utils.rightAnswer.last()
            // With the right answer on screen but untapped, the countdown is let run out; the
            // score must stay 0.
            idle(61_000)
            assertTrue(screen, game.isFinishing)
            assertEquals(screen, 0, intPref(SharedPref.TOTAL_RIGHT))
        }
    }

    @Test
    fun leavingTheGameRightAfterAnAnswerStartsNoNextQuestion() = eachGame(lastSecond = false) { screen, game ->
        rightAnswer(game, screen).performClick()
        // Leaving straight after the tap, then idling 2.5 s, lets any step queued by the answer
        // run; none may start another activity.
        game.onBackPressed()
        tap(latest(), "tvYes")
        idle(2500)
        assertTrue(screen, game.isFinishing)
        assertNull(screen, shadowOf(game).nextStartedActivity)
    }

    /**
     * Three rounds of right answers: level 1, Next Level (with level 2 finished before), then Replay.
     * Each round has ten questions and starts with no score, answers or times of the round before.
     */
    @Test
    fun nextLevelAndReplayStartTheirRoundsFromZero() {
        for (g in games) {
            SharedPref.setIntValue(context, g.levelTwoCounter, 10)
            var round = g.open()
            // Round 1 ends with tvResultAction3 (Next Level), round 2 with tvResultAction1
            // (Replay); the null for round 3 ends the loop untapped.
            for ((i, action) in listOf("tvResultAction3", "tvResultAction1", null).withIndex()) {
                var questions = 0
                val last = playRound(round) { game, question ->
                    skipFirstVisit()
                    // At question 0 the expected list is 0 right, 0 times and 1 stored answer, the
                    // one for the question shown.
                    if (question == 0) assertEquals("${g.screen} round ${i + 1}", listOf(0, 0, 1),
                        listOf(intPref(SharedPref.TOTAL_RIGHT), Utils.totalTimeTaken.size, Utils.rightAnswer.size))
                    rightAnswer(game, g.screen).performClick()
                    questions++
                }
                assertEquals(g.screen, listOf(10, 10), listOf(questions, intPref(SharedPref.TOTAL_RIGHT)))
                if (action == null) break
                tap(latest(), action)
                round = shadowOf(last).nextStartedActivity
            }
            DigitGamesTestSupport.reset()
        }
    }
}
