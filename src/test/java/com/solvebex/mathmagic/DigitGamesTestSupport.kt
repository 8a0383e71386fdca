package com.solvebex.mathmagic

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.solvebex.mathmagic.activity.ChoiceGameActivity
import com.solvebex.mathmagic.activity.ChooseGameActivity
import com.solvebex.mathmagic.database.EducationGameDatabase
import com.solvebex.mathmagic.model.ReportData
import com.solvebex.mathmagic.utility.SharedPref
import com.solvebex.mathmagic.utility.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The player's steps through the level picker and ChoiceGameActivity's six games, and what they leave behind. */
object DigitGamesTestSupport {
    val context: Context get() = RuntimeEnvironment.getApplication()

    /** Clears the process-wide state the games keep in companion objects between tests. */
    fun reset() {
        Utils.rightAnswer.clear()
        Utils.totalTimeTaken.clear()
        Utils.managePressBack = false
        // managePressBackDialog is cleared here as well, not only managePressBack.
        Utils.managePressBackDialog = false
    }

    fun idle(ms: Long) = ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)

    /**
     * Looks ids up by name so "layoutGame$n" can be built from a number. An unknown name gives 0,
     * findViewById(0) finds nothing, and the tap then throws.
     */
    fun id(name: String) = context.resources.getIdentifier(name, "id", context.packageName)

    /**
     * Reads digit runs only. "What is 40 divided by 8?" gives [40, 8], and "-3" gives 3.
     */
    fun numbers(text: String) = Regex("\\d+").findAll(text).map { it.value.toInt() }.toList()

    /** Taps operation tile [operation] (1-4) of ChooseGameActivity and opens the ChoiceGameActivity it starts. */
    fun openChoice(operation: Int): ChoiceGameActivity {
        val choose = Robolectric.buildActivity(ChooseGameActivity::class.java).setup().get()
        choose.findViewById<View>(id("layoutGame$operation")).performClick()
        // nextStartedActivity removes the intent it returns, so a second call would get null.
        return Robolectric.buildActivity(ChoiceGameActivity::class.java, shadowOf(choose).nextStartedActivity).setup().get()
    }

    /** Taps game tile [game] (1-6) of the choice screen and returns the level picker it shows. */
    fun openLevels(choice: ChoiceGameActivity, game: Int): Dialog {
        // Runs main-looper tasks already due before tapping the tile.
        idle(0)
        choice.findViewById<View>(id("layoutChoice$game")).performClick()
        return ShadowDialog.getLatestDialog()
    }

    /** Opens game [game] (1-6) of operation [operation] (1-4), taps level 1 and returns the game it starts. */
    fun openLevelOne(operation: Int, game: Int): Intent {
        val choice = openChoice(operation)
        tap(openLevels(choice, game), "tvLevel1")
        return shadowOf(choice).nextStartedActivity
    }

    /** Taps tile [tile] (6, 7 or 9) of ChooseGameActivity, then level 1, and returns the game it starts. */
    fun openTileLevelOne(tile: Int): Intent {
        val choose = Robolectric.buildActivity(ChooseGameActivity::class.java).setup().get()
        choose.findViewById<View>(id("layoutGame$tile")).performClick()
        tap(latest(), "tvLevel1")
        return shadowOf(choose).nextStartedActivity
    }

    fun latest(): Dialog = ShadowDialog.getLatestDialog()

    fun tap(dialog: Dialog, name: String) = dialog.findViewById<View>(id(name)).performClick()

    fun text(dialog: Dialog, id: Int) = dialog.findViewById<TextView>(id).text.toString()

    fun text(dialog: Dialog, name: String) = text(dialog, id(name))

    /** Starts a game screen and lets a later question's slide-in end. */
    @Suppress("UNCHECKED_CAST")
    fun start(intent: Intent): Activity {
        // The named class must be an Activity; the unchecked cast is not checked until it is used.
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        // 600 ms lets a later question's slide-in end before the test reads the screen.
        return Robolectric.buildActivity(type, intent).setup().get().also { idle(600) }
    }

    /** Works out a question such as "12 + 7 = ?" or "12 × 7 = 84" (left of its "="). */
    fun solve(question: String): Int {
        // The operator is any single non-space character. Anything other than +, -, × or * is
        // treated as whole-number division, so 7 / 2 gives 3.
        val (a, op, b) = Regex("""(\d+)\s*(\S)\s*(\d+)""").find(question)!!.destructured
        return when (op) {
            "+" -> a.toInt() + b.toInt()
            "-" -> a.toInt() - b.toInt()
            "×", "*" -> a.toInt() * b.toInt()
            else -> a.toInt() / b.toInt()
        }
    }

    /** Writes a question game's words as the sum they ask: "What is 40 divided by 8?" as "40 ÷ 8 = ?". */
    private fun equation(question: String): String {
        val n = numbers(question)
        // "divi" matches "divide", "divided" and "division". mapOf keeps this order, and the first
        // word found wins.
        val words = mapOf("addition" to "+", "subtraction" to "-", "multiplication" to "*", "divi" to "÷")
        // A question with none of these words is expected to be written as a sum already.
        val op = words.entries.firstOrNull { question.contains(it.key) }?.value ?: return question
        return when {
            // A "Which" question hides the first operand. Numbers [5, 12] with + become "? + 5 =
            // 12".
            question.startsWith("Which") -> "? $op ${n[0]} = ${n[1]}"
            // " from " reverses the order, so numbers [3, 10] with - become "10 - 3 = ?".
            question.contains(" from ") -> "${n[1]} $op ${n[0]} = ?"
            else -> "${n[0]} $op ${n[1]} = ?"
        }
    }

    private fun sum(question: String) =
        Regex("""(\d+|\?|_+)\s*([-+*÷])\s*(\d+|\?|_+)\s*=\s*(\d+|\?|_+)""").find(equation(question))!!.destructured

    /** The question's form: 1 asks for the result, 2 hides the first number written, 3 the second. */
    fun form(question: String): Int {
        val (a, _, b) = sum(question)
        // "12 + 5 = ?" gives 1, "? + 5 = 12" gives 2, and "12 - ____ = 5" gives 3.
        return if (a.toIntOrNull() == null) 2 else if (b.toIntOrNull() == null) 3 else 1
    }

    /**
     * The option a player works out for the "?" or "____" of a question: the one that makes its sum
     * true, other than the number written beside it. ÷ drops the remainder, as the games do.
     */
    fun missing(question: String, options: List<String>): String {
        val (a, op, b, r) = sum(question)
        fun calc(x: Int, y: Int) = when (op) { "+" -> x + y; "-" -> x - y; "*" -> x * y; else -> x / y }
        val form = form(question)
        // Throws NoSuchElementException if no option fits, and NumberFormatException on an option
        // that is not a number.
        return options.first {
            when (form) {
                1 -> calc(a.toInt(), b.toInt()) == it.toInt()
                // With ÷ dropping the remainder several options can fit, and the first in list
                // order wins. An option equal to the written number is never picked.
                2 -> it != b && calc(it.toInt(), b.toInt()) == r.toInt()
                else -> it != a && calc(a.toInt(), it.toInt()) == r.toInt()
            }
        }
    }

    /**
     * Ids are built from the screen name, e.g. "DoubleDigitGame" gives tvQueDoubleDigitGame.
     */
    fun question(game: Activity, screen: String) = game.findViewById<TextView>(id("tvQue$screen")).text.toString()

    fun options(game: Activity, screen: String) =
        listOf("First", "Second", "Third", "Fourth").map { game.findViewById<TextView>(id("tvAnswer$it$screen")) }

    /** Taps the right option (or a wrong one) of a question with four options named tvAnswer*[screen]. */
    fun tapOption(game: Activity, screen: String, right: Boolean) {
        val question = question(game, screen)
        // Compares each option's text with the answer as a plain decimal. A wrong tap takes the
        // first option that differs.
        options(game, screen).first { (it.text.toString() == solve(question).toString()) == right }.performClick()
    }

    /** Answers each question of the game [intent] starts, as [answer] says, until no next one starts. */
    fun playRound(intent: Intent, answer: (Activity, Int) -> Unit): Activity {
        // Each question screen starts the next. The loop ends when one starts nothing, which the
        // last does by showing its result.
        var next: Intent? = intent
        var question = 0
        lateinit var game: Activity
        while (next != null) {
            game = start(next)
            answer(game, question++)
            // Idle time before checking for a next screen. If it is too short, nextStartedActivity
            // is still null and the round ends early.
            idle(2100)
            next = shadowOf(game).nextStartedActivity
        }
        // The last question's screen, which holds the result dialog.
        return game
    }

    /**
     * Plays a first visit's round of a game with four options named tvAnswer*[screen]: Skip on the
     * first-visit dialog (shown on question 1 only), then for each question taps the option whose text
     * [pick] gives for the question and option texts. Returns the result dialog.
     */
    fun playRound(intent: Intent, screen: String, pick: (question: String, options: List<String>) -> String): Dialog {
        var asked = 0
        playRound(intent) { game, _ ->
            val firstVisit = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
            // The first-visit dialog must show on question 1 and on no later one.
            assertEquals("first-visit dialog on question ${asked + 1}", asked == 0, firstVisit != null)
            firstVisit?.let { tap(it, "tvskip") }
            val question = question(game, screen)
            val options = options(game, screen)
            val answer = pick(question, options.map { it.text.toString() })
            // Fails with the missing answer and the question instead of silently tapping nothing.
            options.firstOrNull { it.text.toString() == answer }?.performClick() ?: throw AssertionError("no option $answer for $question")
            asked++
        }
        // A round is ten questions.
        assertEquals(10, asked)
        return latest()
    }

    /** The result dialog's list of right answers, as the games write it. */
    fun answerList(answers: List<String>) = answers.mapIndexed { i, a -> "Ans ${i + 1} : $a\n" }.joinToString("\n")

    fun reports(gameId: String): List<ReportData> = EducationGameDatabase(context).getAllReports(gameId)

    fun intPref(key: String) = SharedPref.getIntValue(context, key, 0)

    /** Checks what a finished level-1 round leaves: its one stored row, its COMPLETE flag and the result dialog. */
    fun assertLevelOneResult(gameId: String, right: Int, complete: String): Dialog {
        // single throws unless exactly one row is stored for this game id, so the table must start
        // empty.
        val report = reports(gameId).single()
        assertEquals("$right/10", report.score)
        assertEquals("1", report.level)
        assertEquals(1, intPref(complete))
        val result = latest()
        assertTrue(text(result, "tvScore").startsWith("Score : $right out of 10"))
        // Counts the ten answer lines without checking their text.
        assertEquals(10, Regex("Ans \\d+ :").findAll(text(result, "tvAnswer")).count())
        return result
    }

    /** Checks that a level-3 result offers no next level and that Home closes [game], starting nothing. */
    fun assertLevelThreeEndsAtHome(game: Activity) {
        val result = latest()
        // GONE, not INVISIBLE, so the button takes no room.
        assertEquals(View.GONE, result.findViewById<View>(R.id.tvResultAction3).visibility)
        assertEquals(context.getString(R.string.home), text(result, "tvResultAction2"))
        tap(result, "tvResultAction2")
        assertTrue(game.isFinishing)
        assertNull(shadowOf(game).nextStartedActivity)
    }
}
