/*
 * Robolectric tests for two flows. In the language flow, a Settings row opens LanguageActivity,
 * whose spinner preselects the stored language. Submitting asks for confirmation in the stored
 * language: declining keeps it, and confirming stores the choice and restarts Home, whose strings
 * then resolve in the new language. In the report flow, rows are seeded into
 * EducationGameDatabase, ReportActivity is reached from Home's score button, and each game tab
 * lists only that game's rows; an empty tab shows a play button that leads to ChooseGameActivity.
 */
package com.solvebex.mathmagic

import android.app.AlertDialog
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import com.solvebex.mathmagic.activity.ChooseGameActivity
import com.solvebex.mathmagic.activity.HomeActivity
import com.solvebex.mathmagic.activity.LanguageActivity
import com.solvebex.mathmagic.activity.ReportActivity
import com.solvebex.mathmagic.activity.SettingsActivity
import com.solvebex.mathmagic.database.EducationGameDatabase
import com.solvebex.mathmagic.model.ReportData
import com.solvebex.mathmagic.utility.SharedPref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The language screen reached from Settings, and the score report reached from Home. */
@RunWith(RobolectricTestRunner::class)
class LanguageReportTest {

    @Test
    fun pickedLanguageIsConfirmedStoredAndUsedByHome() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // The stored language is set before the row is tapped. "es" maps to spinner position 2,
        // and position 1 is the one that ends up stored as "fr" below.
        SharedPref.setValueLang(settings, "es")
        settings.findViewById<View>(R.id.layoutSetting1).performClick()
        val open = shadowOf(settings).nextStartedActivity
        assertEquals(LanguageActivity::class.java.name, open.component!!.className)
        val language = Robolectric.buildActivity(LanguageActivity::class.java, open).setup().get()
        val spinner = language.findViewById<AppCompatSpinner>(R.id.spLanguage)
        assertEquals(2, spinner.selectedItemPosition)

        // Position 1 is selected but not yet stored; only a confirmed submit writes it.
        spinner.setSelection(1)
        language.findViewById<View>(R.id.tvSubmit).performClick()
        val refused = ShadowAlertDialog.getLatestAlertDialog()
        // The dialog is still in Spanish, so it follows the stored language and not the spinner
        // selection.
        assertEquals("¿Quieres cambiar el idioma de la aplicación?", shadowOf(refused).message.toString())
        assertEquals("No", refused.getButton(AlertDialog.BUTTON_NEGATIVE).text.toString())
        refused.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        // Idling lets the dismissal run before the dialog is checked as closed.
        ShadowLooper.idleMainLooper()
        assertTrue(!refused.isShowing)
        assertEquals("es", SharedPref.getValueLang(language))

        // The spinner still holds position 1, so confirming this time stores "fr".
        language.findViewById<View>(R.id.tvSubmit).performClick()
        val confirm = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Sí", confirm.getButton(AlertDialog.BUTTON_POSITIVE).text.toString())
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("fr", SharedPref.getValueLang(language))
        val next = shadowOf(language).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, next.component!!.className)
        // The language screen finishes itself after starting Home, so Back does not return to it.
        assertTrue(language.isFinishing)
        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
        // A Home built from that intent resolves its resources in French.
        assertEquals("Paramètres", home.getString(R.string.settings))
        assertEquals("Oui", home.getString(R.string.yes))
    }

    @Test
    fun reportTabsListEachGamesRoundsAndAnEmptyTabOffersPlay() {
        val database = EducationGameDatabase(RuntimeEnvironment.getApplication())
        // Game 4 gets no row and game 9 gets two. Each row's values come from its id: id 3 stores
        // time "30" and score "3/10".
        for (id in listOf(1, 2, 3, 5, 6, 7, 8, 9, 9)) {
            database.addReportData(ReportData().apply {
                report_date = "0$id.01.26"; time_taken = "${id}0"; score = "$id/10"; level = "2"; game_id = "$id"
            })
        }
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<View>(R.id.ivScore).performClick()
        val report = Robolectric.buildActivity(ReportActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val table = report.findViewById<LinearLayout>(R.id.parentReportTable)
        val play = report.findViewById<View>(R.id.tvPlayButton)
        fun cell(row: Int, id: Int) = table.getChildAt(row).findViewById<TextView>(id).text.toString()
        // The report opens on game 1, so row 0 holds the values seeded for id 1.
        assertEquals(listOf("01.01.26", "10", "1/10", "2"),
            listOf(cell(0, R.id.tvReportDate), cell(0, R.id.tvReporttime), cell(0, R.id.tvReportScore), cell(0, R.id.tvReportLevel)))

        val tabs = listOf(R.id.tvGame1Report, R.id.tvGame2Report, R.id.tvGame3Report, R.id.tvGame4Report, R.id.tvGame5Report,
            R.id.tvGame6Report, R.id.tvGame7Report, R.id.tvGame8Report, R.id.tvGame9Report)
        // Tabs are visited from game 9 down to game 1, and id = index + 1 matches the seeded
        // game_id.
        for ((index, tab) in tabs.withIndex().reversed()) {
            val id = index + 1
            report.findViewById<View>(tab).performClick()
            // Advances the main looper 600 ms so that work posted by the tab tap has run before
            // the table is read.
            ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
            when (id) {
                // Game 4 has no rows, game 9 has its two, and every other tab shows its single
                // row's score.
                4 -> assertEquals(0, table.childCount)
                9 -> assertEquals(2, table.childCount)
                else -> assertEquals("$id/10", cell(0, R.id.tvReportScore))
            }
            // The play button is visible only on the empty tab.
            assertEquals(if (id == 4) View.VISIBLE else View.GONE, play.visibility)
        }
        report.findViewById<View>(R.id.tvGame4Report).performClick()
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        play.performClick()
        assertEquals(ChooseGameActivity::class.java.name, shadowOf(report).nextStartedActivity.component!!.className)
    }
}
