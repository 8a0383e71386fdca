/*
 * Drives ChooseGameActivity's tiles through Robolectric. tapTile opens a fresh chooser, taps a
 * tile and, if asked, a level in the picker dialog, then returns the started intent. playRound
 * builds each question's activity from the intent the previous one started, answers ten questions
 * and checks the stored report row, the COMPLETE flag and the result dialog. Utils keeps answers
 * and times in shared lists, so reset clears them before each test. The Roman, table, spelling and
 * unlock tests check single screens or helpers directly.
 */
package com.solvebex.mathmagic

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.solvebex.mathmagic.activity.ChooseGameActivity
import com.solvebex.mathmagic.activity.MixQueGameActivity
import com.solvebex.mathmagic.activity.NumberToWordGameActivity
import com.solvebex.mathmagic.activity.RomanNumberGameActivity
import com.solvebex.mathmagic.activity.TableGameActivity
import com.solvebex.mathmagic.activity.WordToNumberGameActivity
import com.solvebex.mathmagic.database.EducationGameDatabase
import com.solvebex.mathmagic.utility.NumberToWord
import com.solvebex.mathmagic.utility.RomanNumber
import com.solvebex.mathmagic.utility.SharedPref
import com.solvebex.mathmagic.utility.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** ChooseGameActivity's word/number, mixed-question, Roman numeral and table games. */
@RunWith(RobolectricTestRunner::class)
class ChooseGameTest {
    /**
     * A getter, so each use reads the application of the test now running.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    /**
     * The Utils lists outlive a test. Without this, rightAnswer.last() in playRound and the
     * asserted answer list would include earlier tests' entries.
     */
    @Before
    fun reset() {
        Utils.rightAnswer.clear()
        Utils.totalTimeTaken.clear()
        Utils.managePressBack = false
    }

    /**
     * A new chooser per tap keeps nextStartedActivity limited to that one tap.
     */
    private fun choose() = Robolectric.buildActivity(ChooseGameActivity::class.java).setup().get()

    /** Taps a tile of a fresh ChooseGameActivity and returns the activity it started, if any. */
    private fun tapTile(tile: Int, level: Int? = null): Intent? {
        val choose = choose()
        choose.findViewById<View>(tile).performClick()
        // The picker is the latest dialog; level 2 taps tvLevel2 through index 1.
        if (level != null) ShadowDialog.getLatestDialog()
            .findViewById<View>(listOf(R.id.tvLevel1, R.id.tvLevel2, R.id.tvLevel3)[level - 1]).performClick()
        // Null when the tap started nothing, as with a locked level.
        return shadowOf(choose).nextStartedActivity
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()
    private fun text(dialog: Dialog, id: Int) = dialog.findViewById<TextView>(id).text.toString()

    /**
     * Plays level 1 of a tile's game from ChooseGameActivity: the first-visit dialog (OK and help
     * video, or skip), then 10 questions, the first seven answered right and the rest wrong.
     */
    private fun playRound(tile: Int, game: Class<out Activity>, answers: List<Int>, gameId: String,
                          complete: String, watchHelp: Boolean) {
        // The row asserted below still reads 00:00:20, so this leftover entry must not count
        // toward the round.
        Utils.totalTimeTaken.add("00:01:00") // left by a round that was not finished
        var intent = tapTile(tile, 1)!!
        assertEquals(game.name, intent.component!!.className)
        assertEquals("1", intent.getStringExtra("level"))
        // Each question is a separate activity; the loop rebuilds it from the intent the previous
        // question started.
        var activity = Robolectric.buildActivity(game, intent).setup().get()
        val first = ShadowDialog.getLatestDialog()
        // OK opens the help video dialog, which its cancel button closes; skip goes straight to
        // the game.
        if (watchHelp) {
            first.findViewById<View>(R.id.tvOk).performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.ivCancelButton).performClick()
        } else first.findViewById<View>(R.id.tvskip).performClick()
        val questions = ArrayList<String>()
        for (q in 1..10) {
            // Lets the question's delayed work run, so that Utils.rightAnswer ends with this
            // question's answer.
            ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
            val right = Utils.rightAnswer.last()
            // Questions 1 to 7 take the first option matching the right answer, and 8 to 10 the
            // first that differs; for q = 8 the match test must be false.
            val tap = answers.first { (text(activity, it) == right) == (q <= 7) }
            activity.findViewById<View>(tap).performClick()
            // Gives the game time to start the next question or, after the tenth, to show the
            // result dialog.
            ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS)
            // No activity follows question 10, so activity still holds the one whose result dialog
            // is read below.
            if (q < 10) {
                intent = shadowOf(activity).nextStartedActivity
                activity = Robolectric.buildActivity(game, intent).setup().get()
            }
        }
        val rows = EducationGameDatabase(context).getAllReports(gameId)
        // One row: score 7/10, level 1 and time 00:00:20, joined with spaces.
        assertEquals(listOf("7/10 1 00:00:20"), rows.map { it.score + " " + it.level + " " + it.time_taken })
        // Three wrong answers still mark level 1 complete.
        assertEquals(1, SharedPref.getIntValue(context, complete, 0))
        val result = ShadowDialog.getLatestDialog()
        assertTrue(text(result, R.id.tvScore).startsWith("Score : 7 out of 10"))
        // Blank lines are dropped because each answer ends in a newline and the entries are also
        // joined by one.
        val lines = text(result, R.id.tvAnswer).lines().filter { it.isNotBlank() }
        assertEquals((1..10).map { "Ans $it : ${Utils.rightAnswer[it - 1]}" }, lines)
        result.findViewById<View>(R.id.tvResultAction3).performClick()
        // The next-level button starts the same game at level 2.
        assertEquals("2", shadowOf(activity).nextStartedActivity.getStringExtra("level"))
    }

    /**
     * Tile 6 has four options and game id "7"; it is the only round that watches the help video.
     */
    @Test
    fun wordToNumberRound() = playRound(R.id.layoutGame6, WordToNumberGameActivity::class.java,
        listOf(R.id.tvAnswerFirstWordToNumberGame, R.id.tvAnswerSecondWordToNumberGame,
            R.id.tvAnswerThirdWordToNumberGame, R.id.tvAnswerFourthWordToNumberGame),
        "7", SharedPref.TOTAL_GAME61_COMPLETE, watchHelp = true)

    /**
     * Tile 7 offers three options, not four, and stores under game id "8".
     */
    @Test
    fun numberToWordRound() = playRound(R.id.layoutGame7, NumberToWordGameActivity::class.java,
        listOf(R.id.tvAnswerFirstNumberToWordGame, R.id.tvAnswerSecondNumberToWordGame,
            R.id.tvAnswerThirdNumberToWordGame),
        "8", SharedPref.TOTAL_GAME71_COMPLETE, watchHelp = false)

    @Test
    fun mixQueRound() = playRound(R.id.layoutGame9, MixQueGameActivity::class.java,
        listOf(R.id.tvAnswerFirstMixQueGame, R.id.tvAnswerSecondMixQueGame,
            R.id.tvAnswerThirdMixQueGame, R.id.tvAnswerFourthMixQueGame),
        "9", SharedPref.TOTAL_GAME91_COMPLETE, watchHelp = false)

    @Test
    fun romanNumberConverter() {
        val intent = tapTile(R.id.layoutGame8)!!
        val roman = Robolectric.buildActivity(RomanNumberGameActivity::class.java, intent).setup().get()
        val field = roman.findViewById<EditText>(R.id.etEnterNumber)
        field.setText("1994")
        // Setting the text alone updates the answer; no button is tapped first.
        assertEquals("MCMXCIV", text(roman, R.id.tvAnswerRomanNumber))
        field.setText("48")
        roman.findViewById<View>(R.id.tvRomanNumber).performClick()
        assertEquals("XLVIII", text(roman, R.id.tvAnswerRomanNumber))
        // A lone minus is not a number, so the previous answer stays.
        field.setText("-")
        assertEquals("XLVIII", text(roman, R.id.tvAnswerRomanNumber))
        // Done clears both the field and the answer.
        roman.findViewById<View>(R.id.tvDoneRomanNumber).performClick()
        assertEquals("", field.text.toString())
        assertEquals("", text(roman, R.id.tvAnswerRomanNumber))
        field.setText("")
        roman.findViewById<View>(R.id.tvRomanNumber).performClick()
        // Trimmed, so only an answer with no visible text passes.
        assertEquals("", text(roman, R.id.tvAnswerRomanNumber).trim())
    }

    @Test
    fun multiplicationTables() {
        // Tile 5 shows no level picker, so tapTile is called without a level.
        val intent = tapTile(R.id.layoutGame5)!!
        val table = Robolectric.buildActivity(TableGameActivity::class.java, intent).setup().get()
        table.findViewById<View>(R.id.tvChoiceThirdTableGame).performClick()
        assertEquals("3 x 1 = 3\n3 x 2 = 6\n3 x 3 = 9\n3 x 4 = 12\n3 x 5 = 15", text(table, R.id.tvAnsTableGame))
        assertEquals("3 x 6 = 18\n3 x 7 = 21\n3 x 8 = 24\n3 x 9 = 27\n3 x 10 = 30", text(table, R.id.tvAnsTable2Game))
        // A second choice overwrites both texts instead of appending to them.
        table.findViewById<View>(R.id.tvChoiceTenthTableGame).performClick()
        assertEquals("10 x 1 = 10\n10 x 2 = 20\n10 x 3 = 30\n10 x 4 = 40\n10 x 5 = 50", text(table, R.id.tvAnsTableGame))
        assertEquals("10 x 6 = 60\n10 x 7 = 70\n10 x 8 = 80\n10 x 9 = 90\n10 x 10 = 100", text(table, R.id.tvAnsTable2Game))
        table.findViewById<View>(R.id.ivBack).performClick()
        assertTrue(table.isFinishing)
    }

    @Test
    fun romanNumeralsUseSubtraction() {
        // Covers each subtractive pair; 2024 traces as M, M, X, X, then IV for the last 4.
        val expected = mapOf(4 to "IV", 9 to "IX", 14 to "XIV", 40 to "XL", 90 to "XC", 400 to "CD",
            900 to "CM", 3999 to "MMMCMXCIX", 2024 to "MMXXIV")
        expected.forEach { (n, roman) -> assertEquals(roman, RomanNumber.RomanNumerals(n).toString()) }
    }

    @Test
    fun numbersAreSpelledWithTheAppsWords() {
        // NumberToWord takes its words from these resources, so they are set before converting.
        NumberToWord.resources = context.resources
        // 1234567 groups as 12 lakh, 34 thousand and 567.
        assertEquals("Twelve Lakh Thirty Four Thousand Five Hundred Sixty Seven", NumberToWord.convert(1234567))
    }

    @Test
    fun levelsUnlockInOrder() {
        // Each tile has its own flag keys, so flags set for an earlier tile in the loop leave the
        // next tile's levels locked.
        for ((tile, done1, done2) in listOf(
            Triple(R.id.layoutGame6, SharedPref.TOTAL_GAME61_COMPLETE, SharedPref.TOTAL_GAME62_COMPLETE),
            Triple(R.id.layoutGame7, SharedPref.TOTAL_GAME71_COMPLETE, SharedPref.TOTAL_GAME72_COMPLETE),
            Triple(R.id.layoutGame9, SharedPref.TOTAL_GAME91_COMPLETE, SharedPref.TOTAL_GAME92_COMPLETE))) {
            // Null because the locked tap starts nothing and shows a message instead.
            assertNull(tapTile(tile, 2))
            assertEquals("Please complete level 1", text(ShadowDialog.getLatestDialog(), R.id.tvMessage))
            SharedPref.setIntValue(context, done1, 1)
            assertEquals("2", tapTile(tile, 2)!!.getStringExtra("level"))
            assertNull(tapTile(tile, 3))
            assertEquals("Please complete level 2", text(ShadowDialog.getLatestDialog(), R.id.tvMessage))
            SharedPref.setIntValue(context, done2, 1)
            assertEquals("3", tapTile(tile, 3)!!.getStringExtra("level"))
        }
    }
}
