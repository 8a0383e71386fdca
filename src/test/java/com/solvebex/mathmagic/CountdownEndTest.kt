package com.solvebex.mathmagic

import android.app.Activity
import android.content.Intent
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import com.solvebex.mathmagic.DigitGamesTestSupport.context
import com.solvebex.mathmagic.DigitGamesTestSupport.id
import com.solvebex.mathmagic.DigitGamesTestSupport.idle
import com.solvebex.mathmagic.DigitGamesTestSupport.latest
import com.solvebex.mathmagic.DigitGamesTestSupport.openLevelOne
import com.solvebex.mathmagic.DigitGamesTestSupport.openTileLevelOne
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

/** How the nine timed games end a question around an answer tap and the end of the countdown. */
@RunWith(RobolectricTestRunner::class)
class CountdownEndTest {
    @Before
    fun setUp() {
        DigitGamesTestSupport.reset()
        SharedPref.setValue(context, SharedPref.KEY_TIMER, "60")
    }

    /** Each game's screen name, the view a player taps as an answer, and how the player opens its level 1. */
    private val games: List<Triple<String, String, () -> Intent>> = listOf(
        Triple("TrueFalseGame", "ivTrue") { openLevelOne(1, 1) },
        Triple("SingleDigitGame", "tvAnswerFirstSingleDigitGame") { openLevelOne(2, 2) },
        Triple("DoubleDigitGame", "tvAnswerFirstDoubleDigitGame") { openLevelOne(3, 3) },
        Triple("TripleDigitGame", "tvAnswerFirstTripleDigitGame") { openLevelOne(4, 4) },
        Triple("FindMissingGame", "tvAnswerFirstFindMissingGame") { openLevelOne(1, 5) },
        Triple("QueAnsGame", "tvAnswerFirstQueAnsGame") { openLevelOne(2, 6) },
        Triple("WordToNumberGame", "tvAnswerFirstWordToNumberGame") { openTileLevelOne(6) },
        Triple("NumberToWordGame", "tvAnswerFirstNumberToWordGame") { openTileLevelOne(7) },
        Triple("MixQueGame", "tvAnswerFirstMixQueGame") { openTileLevelOne(9) })

    /** Opens each game's first question past its first-visit dialog, with one second left if [lastSecond]. */
    private fun eachGame(lastSecond: Boolean, check: (screen: String, game: Activity, answer: View) -> Unit) {
        for ((screen, answer, open) in games) {
            val game = start(open())
            tap(latest(), "tvskip")
            val timer = game.findViewById<TextView>(id("tvTimer$screen"))
            while (lastSecond && timer.text.toString() != "00:01") idle(100)
            check(screen, game, game.findViewById(id(answer)))
            DigitGamesTestSupport.reset()
        }
    }

    @Test
    fun anAnswerTappedInTheLastSecondIsScoredOnceAndMovesOnOnce() = eachGame(lastSecond = true) { screen, game, answer ->
        answer.performClick()
        idle(2500)
        assertEquals(screen, 1, Utils.totalTimeTaken.size)
        assertNotNull(screen, shadowOf(game).nextStartedActivity)
        assertNull(screen, shadowOf(game).nextStartedActivity)
    }

    /** Some platform versions skip the tick under one second and only call onFinish. */
    @Test
    fun aCountdownThatFinishesWithoutAZeroTickMovesOn() = eachGame(lastSecond = true) { screen, game, _ ->
        (game.javaClass.getMethod("getMCountDownTimer").invoke(game) as CountDownTimer).onFinish()
        assertEquals(screen, 1, Utils.totalTimeTaken.size)
        assertTrue(screen, game.isFinishing)
        assertNotNull(screen, shadowOf(game).nextStartedActivity)
    }

    @Test
    fun leavingTheGameRightAfterAnAnswerStartsNoNextQuestion() = eachGame(lastSecond = false) { screen, game, answer ->
        answer.performClick()
        game.onBackPressed()
        tap(latest(), "tvYes")
        idle(2500)
        assertTrue(screen, game.isFinishing)
        assertNull(screen, shadowOf(game).nextStartedActivity)
    }
}
