/*
 * Robolectric tests play whole level-one rounds of the find-the-missing-number game, and in one
 * test the question-answer game as well, through DigitGamesTestSupport. openLevelOne builds the
 * intent, playRound hands each question and its options to a lambda that taps one, and the result
 * views are read back with text and latest. reset runs before every test so counters, report rows
 * and Utils answer lists from an earlier round cannot leak in. Each test then checks what the
 * round left behind: SharedPref counters, EducationGameDatabase rows and the result text.
 */
package com.solvebex.mathmagic

import com.solvebex.mathmagic.DigitGamesTestSupport.answerList
import com.solvebex.mathmagic.DigitGamesTestSupport.context
import com.solvebex.mathmagic.DigitGamesTestSupport.form
import com.solvebex.mathmagic.DigitGamesTestSupport.latest
import com.solvebex.mathmagic.DigitGamesTestSupport.missing
import com.solvebex.mathmagic.DigitGamesTestSupport.numbers
import com.solvebex.mathmagic.DigitGamesTestSupport.openLevelOne
import com.solvebex.mathmagic.DigitGamesTestSupport.options
import com.solvebex.mathmagic.DigitGamesTestSupport.playRound
import com.solvebex.mathmagic.DigitGamesTestSupport.question
import com.solvebex.mathmagic.DigitGamesTestSupport.tap
import com.solvebex.mathmagic.DigitGamesTestSupport.text
import com.solvebex.mathmagic.database.EducationGameDatabase
import com.solvebex.mathmagic.utility.SharedPref
import com.solvebex.mathmagic.utility.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FindMissingGameTest {
    @Before
    fun setUp() = DigitGamesTestSupport.reset()

    @Test
    fun multiplicationRoundOfFiveRightTapsStoresItsRowAndShowsTheLowScore() {
        // Counts the questions seen, because playRound calls the lambda once per question.
        var asked = 0
        // Operation 3 with game id 5, the same pair order as the triples in the next test; game id
        // 5 is also the key used to read the report rows below.
        val result = playRound(openLevelOne(3, 5), "FindMissingGame") { question, options ->
            // the first five taps are wrong
            val answer = missing(question, options)
            // Questions 1 to 5 get the first option that differs from the right answer and
            // questions 6 to 10 get the right one, which gives the "5/10" checked below.
            if (++asked > 5) answer else options.first { it != answer }
        }

        assertEquals(1, SharedPref.getIntValue(context, SharedPref.TOTAL_GAME351_COMPLETE, 0))
        // single() fails on zero or several rows, so one finished round must store exactly one
        // row.
        val row = EducationGameDatabase(context).getAllReports("5").single()
        assertEquals(listOf(Utils.currentDate, "5/10", "1"), listOf(row.report_date, row.score, row.level))
        // The time shown on screen is compared with the time stored in the row, so the two must
        // match.
        assertEquals("Score : 5 out of 10\n(Time : ${row.time_taken})", text(result, R.id.tvScore))
        assertEquals(context.getString(R.string.wrong_ans), text(result, R.id.tvResult))
        assertEquals(answerList(Utils.rightAnswer), text(result, R.id.tvAnswer))
    }

    /**
     * In both games each form scores the number its question asks for, and the result lists it:
     * "75 - 40 = ?" 35, "? - 43 = 67" 110, "124 - ? = 24" 100, "Which number goes with 19 in a
     * multiplication that makes 380?" 20.
     */
    @Test
    fun eachFormScoresTheNumberItsQuestionAsksFor() {
        // Both first-visit flags are set to 1 before either game opens.
        SharedPref.setIntValue(context, SharedPref.GAME25_FIRST, 1)
        SharedPref.setIntValue(context, SharedPref.GAME36_FIRST, 1)
        // Each triple holds the operation code, the game id and the screen name used to find the
        // question and option views.
        for ((operation, game, screen) in listOf(Triple(2, 5, "FindMissingGame"), Triple(3, 6, "QueAnsGame"))) {
            val forms = mutableSetOf<Int>()
            var intent = openLevelOne(operation, game)
            // forms is a set, so repeated forms don't count; rounds keep being played until all
            // three forms have appeared, and how many rounds that takes depends on the questions
            // drawn.
            while (forms.size < 3) {
                val answers = mutableListOf<String>()
                val last = playRound(intent) { activity, _ ->
                    val question = question(activity, screen)
                    val options = options(activity, screen)
                    val texts = options.map { it.text.toString() }
                    // forms 2 and 3 still show the result, offered as a wrong option
                    forms += form(question)
                    // Form 1 asks for the result itself, so it is exempt. The other forms must
                    // still offer the result as an option, e.g. 67 for "? - 43 = 67". The question
                    // is passed as the failure message.
                    assertTrue(question, form(question) == 1 || "${numbers(question).last()}" in texts)
                    answers += missing(question, texts)
                    // first() throws if no option matches, so the right answer must always be
                    // among the options.
                    options.first { it.text.toString() == answers.last() }.performClick()
                }
                // Only the score line is compared, because the time after the newline varies.
                assertEquals(screen, "Score : 10 out of 10", text(latest(), R.id.tvScore).substringBefore("\n"))
                assertEquals(answerList(answers), text(latest(), R.id.tvAnswer))
                // The first result action starts a new round from the last game activity, and that
                // intent drives the next pass of the loop.
                tap(latest(), "tvResultAction1")
                intent = shadowOf(last).nextStartedActivity
            }
        }
    }
}
