/*
 * Checks that the choice screen's level picker opens level 2 or 3 only after the level before it
 * is flagged complete for the same operation and game. Otherwise the picker shows a message and
 * starts nothing. The flags are written straight into SharedPref between openings of the picker,
 * and each unlocked tap is checked through the intent the choice screen starts.
 */
package com.solvebex.mathmagic

import android.widget.TextView
import com.solvebex.mathmagic.DigitGamesTestSupport.context
import com.solvebex.mathmagic.DigitGamesTestSupport.latest
import com.solvebex.mathmagic.DigitGamesTestSupport.openChoice
import com.solvebex.mathmagic.DigitGamesTestSupport.openLevels
import com.solvebex.mathmagic.DigitGamesTestSupport.tap
import com.solvebex.mathmagic.DigitGamesTestSupport.text
import com.solvebex.mathmagic.activity.DoubleDigitActivity
import com.solvebex.mathmagic.utility.SharedPref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** ChoiceGameActivity's level picker: levels 2 and 3 stay locked until the level before is complete. */
@RunWith(RobolectricTestRunner::class)
class ChoiceGameLevelPickerTest {
    /**
     * Clears the Utils state left by earlier tests in the same process.
     */
    @Before fun setUp() = DigitGamesTestSupport.reset()

    @Test
    fun aLevelUnlocksOnlyWhenTheLevelBeforeIsCompleteForThatOperationAndGame() {
        // Level 1 complete in another operation and in another game unlocks nothing here.
        SharedPref.setIntValue(context, SharedPref.TOTAL_GAME131_COMPLETE, 1)
        SharedPref.setIntValue(context, SharedPref.TOTAL_GAME221_COMPLETE, 1)
        val choice = openChoice(2)
        // Operation tile 2 records subtraction as MAIN_GAME before any level is picked.
        assertEquals("subtraction", SharedPref.getValue(context, SharedPref.MAIN_GAME, ""))

        var picker = openLevels(choice, 3)
        val level2 = picker.findViewById<TextView>(R.id.tvLevel2)
        // A locked level is still shown in white; the lock only shows as a message when it is
        // tapped.
        assertTrue(level2.isShown)
        assertEquals(context.getColor(R.color.white), level2.currentTextColor)
        level2.performClick()
        assertEquals("Please complete level 1", text(latest(), "tvMessage"))
        tap(latest(), "tvOk")
        tap(picker, "tvLevel3")
        assertEquals("Please complete level 2", text(latest(), "tvMessage"))
        tap(latest(), "tvOk")
        assertNull(shadowOf(choice).nextStartedActivity)
        // Closed so that the next openLevels returns a new picker, opened after the flag below is
        // set.
        picker.cancel()

        // Level 1 of this operation and game: it unlocks level 2 but not level 3.
        SharedPref.setIntValue(context, SharedPref.TOTAL_GAME231_COMPLETE, 1)
        picker = openLevels(choice, 3)
        tap(picker, "tvLevel3")
        assertEquals("Please complete level 2", text(latest(), "tvMessage"))
        tap(latest(), "tvOk")
        tap(picker, "tvLevel2")
        var started = shadowOf(choice).nextStartedActivity
        assertEquals(DoubleDigitActivity::class.java.name, started.component!!.className)
        // The chosen level travels as the string extra "level".
        assertEquals("2", started.getStringExtra("level"))

        // Level 3 needs only level 2's flag, which is set here on top of level 1's.
        SharedPref.setIntValue(context, SharedPref.TOTAL_GAME232_COMPLETE, 1)
        tap(openLevels(choice, 3), "tvLevel3")
        started = shadowOf(choice).nextStartedActivity
        assertEquals("3", started.getStringExtra("level"))
    }
}
