/*
 * Launches the splash under Robolectric, moves the main looper's clock on, reads back the intent
 * the splash started and opens the home screen from it, saving a drawing of each screen as a PNG.
 */
package com.solvebex.mathmagic

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import com.solvebex.mathmagic.activity.HomeActivity
import com.solvebex.mathmagic.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File

/** The start command: the launcher's splash, then HomeActivity, with a screenshot of each screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {

    @Test
    fun splashOpensHomeAfterItsDelay() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        screenshot(splash, "splash")

        // Runs the tasks posted up to 1.5 s ahead, so the splash must start its next screen within
        // that time.
        ShadowLooper.idleMainLooper(1500, java.util.concurrent.TimeUnit.MILLISECONDS)

        val next = shadowOf(splash).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, next.component!!.className)
        // Building from the started intent keeps whatever extras the splash put in it.
        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
        screenshot(home, "home")
    }

    companion object {
        fun screenshot(activity: Activity, name: String) {
            val view = activity.window.decorView
            // NATIVE graphics mode lets the draw produce real pixels; createBitmap throws if the
            // window was never laid out to a nonzero size.
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            val dir = File("target/screens").apply { mkdirs() }
            File(dir, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}
