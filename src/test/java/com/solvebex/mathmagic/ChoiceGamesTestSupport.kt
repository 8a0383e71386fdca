package com.solvebex.mathmagic

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.solvebex.mathmagic.activity.ChoiceGameActivity
import com.solvebex.mathmagic.activity.ChooseGameActivity
import com.solvebex.mathmagic.utility.Utils
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Shared steps of the tests of ChoiceGameActivity's triple digit, find missing and question games. */
object ChoiceGamesTestSupport {
    val context: Context get() = RuntimeEnvironment.getApplication()

    /** The games keep a round's answers and times in Utils' companion lists, which outlive a test. */
    fun resetUtils() {
        Utils.rightAnswer.clear()
        Utils.totalTimeTaken.clear()
        Utils.managePressBack = false
        Utils.managePressBackDialog = false
    }

    fun idle(ms: Long) = ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)

    fun numbers(text: String) = Regex("\\d+").findAll(text).map { it.value.toInt() }.toList()

    /** Taps the operation tile in ChooseGameActivity, the game tile in ChoiceGameActivity and level 1. */
    fun openLevelOne(operationTile: Int, gameTile: Int): Intent {
        val choose = Robolectric.buildActivity(ChooseGameActivity::class.java).setup().get()
        choose.findViewById<View>(operationTile).performClick()
        val choice = Robolectric.buildActivity(ChoiceGameActivity::class.java, shadowOf(choose).nextStartedActivity).setup().get()
        choice.findViewById<View>(gameTile).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvLevel1).performClick()
        return shadowOf(choice).nextStartedActivity
    }

    /**
     * Plays a first visit's round: Skip on the first-visit dialog (shown on question 1 only), then for each
     * question taps the option whose text [pick] gives for the question and option texts, until a question
     * starts no next one. Returns the result dialog.
     */
    fun playRound(first: Intent, game: String, pick: (question: String, options: List<String>) -> String): Dialog {
        var intent: Intent? = first
        var asked = 0
        while (intent != null) {
            @Suppress("UNCHECKED_CAST")
            val screen = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
            val firstVisit = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
            assertEquals("first-visit dialog on question ${asked + 1}", asked == 0, firstVisit != null)
            firstVisit?.findViewById<View>(R.id.tvskip)?.performClick()
            idle(600) // questions after the first slide in before they are set up
            val question = view(screen, "tvQue$game").text.toString()
            val options = listOf("First", "Second", "Third", "Fourth").map { view(screen, "tvAnswer$it$game") }
            val answer = pick(question, options.map { it.text.toString() })
            options.firstOrNull { it.text.toString() == answer }?.performClick() ?: throw AssertionError("no option $answer for $question")
            idle(1000)
            asked++
            intent = shadowOf(screen).nextStartedActivity
        }
        assertEquals(10, asked)
        return ShadowDialog.getLatestDialog()
    }

    private fun view(screen: Activity, name: String): TextView =
        screen.findViewById(screen.resources.getIdentifier(name, "id", screen.packageName))

    fun text(dialog: Dialog, id: Int) = dialog.findViewById<TextView>(id).text.toString()

    /** The result dialog's list of right answers, as the games write it. */
    fun answerList(answers: List<String>) = answers.mapIndexed { i, a -> "Ans ${i + 1} : $a\n" }.joinToString("\n")
}
