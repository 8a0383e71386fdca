/*
 * Opens the home screen, reads aloud twice through Utils.textToSpeech and uses Robolectric's
 * TextToSpeech shadow to check that Utils.tts then holds a new engine while the earlier one is
 * shut down.
 */
package com.solvebex.mathmagic

import com.solvebex.mathmagic.activity.HomeActivity
import com.solvebex.mathmagic.utility.Utils
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Utils' shared helpers that keep state between calls. */
@RunWith(RobolectricTestRunner::class)
class UtilsTest {
    @Test
    fun readingAloudAgainShutsDownTheEngineThatReadBefore() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        Utils.textToSpeech("12 + 7", activity)
        val first = Utils.tts
        Utils.textToSpeech("19", activity)
        assertTrue(shadowOf(first).isShutdown)
        // The engine now in Utils.tts is the second one and stays open.
        assertFalse(shadowOf(Utils.tts).isShutdown)
    }
}
