/*
 * Shows a table of saved reports for one of nine games at a time. It reads the rows from
 * EducationGameDatabase and inflates one raw_report row per record into parentReportTable.
 * onCreate loads game "1" through getData, which clears the old rows, queries the database, and
 * then either fills the table through setData or shows an empty card with a play button that opens
 * ChooseGameActivity. Tapping a tab restyles all nine tabs and bounces the tapped one with
 * clickAnimation; only when that bounce ends is the data for the tab's number reloaded. The
 * click_event flag, shared by onClick and clickAnimation, makes the tab handlers ignore taps
 * during the bounce, and parentTable stays hidden from the start of each reload until
 * startAnimation reveals it.
 */
package com.solvebex.mathmagic.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.BounceInterpolator
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.solvebex.mathmagic.R
import com.solvebex.mathmagic.database.EducationGameDatabase
import com.solvebex.mathmagic.model.ReportData
import com.solvebex.mathmagic.utility.RegularTextView
import com.solvebex.mathmagic.utility.Utils

class ReportActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * Rows of the game currently on screen. getData clears and refills it before setData reads it,
     * so it only ever holds the reports of the last loaded game, never a mix of two games.
     */
    var report_list : ArrayList<ReportData> = ArrayList<ReportData>()
    /**
     * Game number kept as a string because it is passed straight to getAllReports. It starts at
     * "1", which onCreate loads first. The tab 2 to 9 handlers overwrite it, but the reload after
     * a tap takes its number from the tapped view's id in clickAnimation, not from this field.
     */
    var game_id = "1"
    /**
     * Holds the zoom_out animation last loaded by startAnimation. It is reloaded on every call and
     * stays null until the first one.
     */
    var zoomAnimation: Animation? = null
    /**
     * True from the moment a tab's bounce starts until its end callback has reloaded the data.
     * While it is true, every tab branch in onClick does nothing, so a second tap cannot restyle
     * the tabs or queue another reload mid-bounce. The back arrow and the play button are not
     * gated by it.
     */
    var click_event:Boolean = false

    /**
     * Startup order: language setting, layout, listeners, then the first data load. getData needs
     * the layout to exist because it looks up views, so it must come after setContentView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContentView so that whatever configuration it applies is already in
        // effect when the layout and its strings are inflated.
        Utils.changeLanguage(this)
        setContentView(R.layout.activity_report)

        // Listeners are attached before the first load, so the back arrow and the play button work
        // even when the first query finds no reports.
        clickEvents()
        // game_id still holds its initial "1" here, so the first table shown is game 1's.
        getData(game_id)
    }

    /**
     * Registers this activity as the single click listener for the back arrow, all nine tab labels
     * and the play button, and onClick tells them apart by view id. Registration runs in layout
     * order inside one try block. If a lookup fails, the views after it get no listener, and the
     * only trace is the printed stack trace.
     */
    private fun clickEvents() {
        try {
            findViewById<AppCompatImageView>(R.id.ivBack).setOnClickListener(this)

            findViewById<RegularTextView>(R.id.tvGame1Report).setOnClickListener(this)
            findViewById<RegularTextView>(R.id.tvGame2Report).setOnClickListener(this)
            findViewById<RegularTextView>(R.id.tvGame3Report).setOnClickListener(this)
            findViewById<RegularTextView>(R.id.tvGame4Report).setOnClickListener(this)
            findViewById<RegularTextView>(R.id.tvGame5Report).setOnClickListener(this)
            findViewById<RegularTextView>(R.id.tvGame6Report).setOnClickListener(this)
            findViewById<RegularTextView>(R.id.tvGame7Report).setOnClickListener(this)
            findViewById<RegularTextView>(R.id.tvGame8Report).setOnClickListener(this)
            findViewById<RegularTextView>(R.id.tvGame9Report).setOnClickListener(this)
            findViewById<RegularTextView>(R.id.tvPlayButton).setOnClickListener(this)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reloads the table for one game. It hides the card, drops the previous rows from both the
     * list and the layout, queries the database, then branches on the count. For example,
     * getData("3") with two stored reports leaves report_list with 2 entries, hides the play
     * button, and setData adds 2 rows and reveals the card. With no reports, the card is revealed
     * empty and the play button is shown.
     */
    fun getData(game_id: String) {
        try{
            // Hidden first so the old rows vanish at once. The card only reappears through
            // startAnimation, which both branches below reach.
            findViewById<CardView>(R.id.parentTable).visibility=View.GONE
            // Both the backing list and the inflated rows must be cleared. Skipping either one
            // would leave the previous game's data in place, either duplicated in the list or
            // still drawn in the table.
            report_list.clear()
            findViewById<LinearLayout>(R.id.parentReportTable).removeAllViews()
            // A new database helper is built on every reload, from the application context rather
            // than from this activity.
            val database = EducationGameDatabase(applicationContext)
            // getAllReports is called here, again in the size check, and once more to fill the
            // list, so each reload runs the same query three times with the same game_id.
            Utils.LogUtils("DatabaseData","=>"+database.getAllReports(game_id).size.toString())            // show message if data not found or contains in database
            // A size above zero means this game has at least one stored report. An empty result
            // takes the else branch.
            if (database.getAllReports(game_id).size > 0) {

                // The list is filled only after the clear above, so its size equals the number of
                // rows setData is about to inflate.
                report_list.addAll(database.getAllReports(game_id))
                // With data present, the play button is hidden. setData builds the rows and then
                // calls startAnimation itself, so nothing more is needed in this branch.
                findViewById<RegularTextView>(R.id.tvPlayButton).visibility = View.GONE
                setData()
            } else {
                // With no reports, the card is still revealed, empty, so the tab bar and the frame
                // stay visible. The play button then offers the way to ChooseGameActivity.
                startAnimation()
                findViewById<RegularTextView>(R.id.tvPlayButton).visibility = View.VISIBLE
            }
        }catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds one raw_report row per entry of report_list, in list order, and appends each row to
     * parentReportTable. startAnimation runs afterwards whether or not any rows were added.
     */
    private fun setData(){
        try {
            val size = report_list.size
            // An empty list skips the loop entirely but still reaches startAnimation below.
            if(size>0){
                for (i in 0 until size) {
                    // layoutMainFractionGame is only used as the parent for layout parameters.
                    // Because attachToRoot is false, the row is not added to it; it is added to
                    // parentReportTable further down.
                    val layout_contain = findViewById<ConstraintLayout>(R.id.layoutMainFractionGame)
                    val inflater = LayoutInflater.from(applicationContext)
                    val rowView = inflater.inflate(R.layout.raw_report, layout_contain, false)

                    // The four cells are looked up inside the freshly inflated row, not the
                    // activity, so each pass fills its own row rather than the first one in the
                    // table.
                    val tvReportDate: RegularTextView = rowView.findViewById(R.id.tvReportDate)
                    val tvReporttime: RegularTextView = rowView.findViewById(R.id.tvReporttime)
                    val tvReportScore: RegularTextView = rowView.findViewById(R.id.tvReportScore)
                    val tvReportLevel: RegularTextView = rowView.findViewById(R.id.tvReportLevel)


                    // Each field is shown as stored, with no formatting here: date, time taken,
                    // score and level each go into their own cell.
                    tvReportDate.text = report_list[i].report_date
                    tvReporttime.text = report_list[i].time_taken
                    tvReportScore.text = report_list[i].score
                    tvReportLevel.text = report_list[i].level

                    // Rows are appended in the order getAllReports returned them, so the table's
                    // order is the query's order.
                    findViewById<LinearLayout>(R.id.parentReportTable).addView(rowView)
                }
            }
            // Placed outside the size check so the card is revealed even if report_list is empty.
            startAnimation()


        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Every tap plays the button sound first, before the id is checked. This includes tab taps
     * that click_event then ignores. A null view makes v!! throw, and the catch below only prints
     * it.
     */
    override fun onClick(v: View?) {
        try {
            Utils.playButtonSound(applicationContext)
            when (v!!.id) {

                R.id.ivBack -> {
                    // Calls the override at the end of this class, so the arrow gets the same exit
                    // transition as the system back action.
                    onBackPressed()
                }

                R.id.tvPlayButton -> {
                    // finish follows startActivity so this screen is removed from the back stack;
                    // backing out of ChooseGameActivity does not return here.
                    startActivity(Intent(this, ChooseGameActivity::class.java))
                    finish()
                }

                // Every tab branch follows the same pattern. The tapped tab gets tab_active and
                // white text, the other eight get tab and exo_gray text, and then the tapped view
                // bounces. All nine tabs are restyled each time, so no record of the previously
                // active tab is needed. Tapping the tab that is already active still runs the
                // whole branch and reloads its data.
                R.id.tvGame1Report->{
                    if(!click_event) {
                        findViewById<RegularTextView>(R.id.tvGame1Report).background = ContextCompat.getDrawable(this, R.drawable.tab_active)
                        findViewById<RegularTextView>(R.id.tvGame2Report).background = ContextCompat.getDrawable(this, R.drawable.tab)
                        findViewById<RegularTextView>(R.id.tvGame3Report).background = ContextCompat.getDrawable(this, R.drawable.tab)
                        findViewById<RegularTextView>(R.id.tvGame4Report).background = ContextCompat.getDrawable(this, R.drawable.tab)
                        findViewById<RegularTextView>(R.id.tvGame5Report).background = ContextCompat.getDrawable(this, R.drawable.tab)
                        findViewById<RegularTextView>(R.id.tvGame6Report).background = ContextCompat.getDrawable(this, R.drawable.tab)
                        findViewById<RegularTextView>(R.id.tvGame7Report).background = ContextCompat.getDrawable(this, R.drawable.tab)
                        findViewById<RegularTextView>(R.id.tvGame8Report).background = ContextCompat.getDrawable(this, R.drawable.tab)
                        findViewById<RegularTextView>(R.id.tvGame9Report).background = ContextCompat.getDrawable(this, R.drawable.tab)
                        findViewById<RegularTextView>(R.id.tvGame1Report).setTextColor(ContextCompat.getColor(this, R.color.white))
                        findViewById<RegularTextView>(R.id.tvGame2Report).setTextColor(ContextCompat.getColor(this, R.color.exo_gray))
                        findViewById<RegularTextView>(R.id.tvGame3Report).setTextColor(ContextCompat.getColor(this, R.color.exo_gray))
                        findViewById<RegularTextView>(R.id.tvGame4Report).setTextColor(ContextCompat.getColor(this, R.color.exo_gray))
                        findViewById<RegularTextView>(R.id.tvGame5Report).setTextColor(ContextCompat.getColor(this, R.color.exo_gray))
                        findViewById<RegularTextView>(R.id.tvGame6Report).setTextColor(ContextCompat.getColor(this, R.color.exo_gray))
                        findViewById<RegularTextView>(R.id.tvGame7Report).setTextColor(ContextCompat.getColor(this, R.color.exo_gray))
                        findViewById<RegularTextView>(R.id.tvGame8Report).setTextColor(ContextCompat.getColor(this, R.color.exo_gray))
                        findViewById<RegularTextView>(R.id.tvGame9Report).setTextColor(ContextCompat.getColor(this, R.color.exo_gray))
                        // The reload of game 1 does not happen here. It runs in clickAnimation's
                        // end callback once the 500 ms bounce finishes.
                        clickAnimation(findViewById<RegularTextView>(R.id.tvGame1Report))
                    }
                }
                // Same pattern as tab 1, with tab 2 active and the other eight reset.
                R.id.tvGame2Report->{
                    if(!click_event) {
                        findViewById<RegularTextView>(R.id.tvGame1Report).background = ContextCompat.getDrawable(this, R.drawable.tab)
                        findViewById<RegularTextView>(R.id.tvGame2Report).background = ContextCompat.getDrawable(this, R.drawable.tab_active)
                        findViewById<RegularTextView>(R.id.tvGame3Report).background = ContextCompat.getDrawable(this, R.drawable.tab)
                        findViewById<RegularTextView>(R.id.tvGame4Report).background = ContextCompat.getDrawable(this, R.drawable.tab)
                        findViewById<RegularTextView>(R.id.tvGame5Report).background = ContextCompat.getDrawable(this, R.drawable.tab)
                        findViewById<RegularTextView>(R.id.tvGame6Report).background = ContextCompat.getDrawable(this, R.drawable.tab)
                        findViewById<RegularTextView>(R.id.tvGame7Report).background = ContextCompat.getDrawable(this, R.drawable.tab)
                        findViewById<RegularTextView>(R.id.tvGame8Report).background = ContextCompat.getDrawable(this, R.drawable.tab)
                        findViewById<RegularTextView>(R.id.tvGame9Report).background = ContextCompat.getDrawable(this, R.drawable.tab)
                        findViewById<RegularTextView>(R.id.tvGame1Report).setTextColor(ContextCompat.getColor(this, R.color.exo_gray))
                        findViewById<RegularTextView>(R.id.tvGame2Report).setTextColor(ContextCompat.getColor(this, R.color.white))
                        findViewById<RegularTextView>(R.id.tvGame3Report).setTextColor(ContextCompat.getColor(this, R.color.exo_gray))
                        findViewById<RegularTextView>(R.id.tvGame4Report).setTextColor(ContextCompat.getColor(this, R.color.exo_gray))
                        findViewById<RegularTextView>(R.id.tvGame5Report).setTextColor(ContextCompat.getColor(this, R.color.exo_gray))
                        findViewById<RegularTextView>(R.id.tvGame6Report).setTextColor(ContextCompat.getColor(this, R.color.exo_gray))
                        findViewById<RegularTextView>(R.id.tvGame7Report).setTextColor(ContextCompat.getColor(this, R.color.exo_gray))
                        findViewById<RegularTextView>(R.id.tvGame8Report).setTextColor(ContextCompat.getColor(this, R.color.exo_gray))
                        findViewById<RegularTextView>(R.id.tvGame9Report).setTextColor(ContextCompat.getColor(this, R.color.exo_gray))
                        clickAnimation(findViewById<RegularTextView>(R.id.tvGame2Report))
                        // Recorded after the bounce has started. The reload that follows gets "2"
                        // from the view id in clickAnimation, not from this field.
                        game_id = "2"
                    }
                }
                // Tab 3 active, the other eight reset, then the bounce. Its data loads when the
                // bounce ends.
                R.id.tvGame3Report->{
                    if(!click_event) {
                        findViewById<RegularTextView>(R.id.tvGame1Report).background = ContextCompat.getDrawable(this, R.drawable.tab)
                        findViewById<RegularTextView>(R.id.tvGame2Report).background = ContextCompat.getDrawable(this, R.drawable.tab)
                        findViewById<RegularTextView>(R.id.tvGame3Report).background = ContextCompat.getDrawable(this, R.drawable.tab_active)
                        findViewById<RegularTextView>(R.id.tvGame4Report).background = ContextCompat.getDrawable(this, R.drawable.tab)
                        findViewById<RegularTextView>(R.id.tvGame5Report).background = ContextCompat.getDrawable(this, R.drawable.tab)
                        findViewById<RegularTextView>(R.id.tvGame6Report).background = ContextCompat.getDrawable(this, R.drawable.tab)
                        findViewById<RegularTextView>(R.id.tvGame7Report).background = ContextCompat.getDrawable(this, R.drawable.tab)
                        findViewById<RegularTextView>(R.id.tvGame8Report).background = ContextCompat.getDrawable(this, R.drawable.tab)
                        findViewById<RegularTextView>(R.id.tvGame9Report).background = ContextCompat.getDrawable(this, R.drawable.tab)
                        findViewById<RegularTextView>(R.id.tvGame1Report).setTextColor(ContextCompat.getColor(this, R.color.exo_gray))
                        findViewById<RegularTextView>(R.id.tvGame2Report).setTextColor(ContextCompat.getColor(this, R.color.exo_gray))
                        findViewById<RegularTextView>(R.id.tvGame3Report).setTextColor(ContextCompat.getColor(this, R.color.white))
                        findViewById<RegularTextView>(R.id.tvGame4Report).setTextColor(ContextCompat.getColor(this, R.color.exo_gray))
                        findViewById<RegularTextView>(R.id.tvGame5Report).setTextColor(ContextCompat.getColor(this, R.color.exo_gray))
                        findViewById<RegularTextView>(R.id.tvGame6Report).setTextColor(ContextCompat.getColor(this, R.color.exo_gray))
                        findViewById<RegularTextView>(R.id.tvGame7Report).setTextColor(ContextCompat.getColor(this, R.color.exo_gray))
                        findViewById<RegularTextView>(R.id.tvGame8Report).setTextColor(ContextCompat.getColor(this, R.color.exo_gray))
                        findViewById<RegularTextView>(R.id.tvGame9Report).setTextColor(ContextCompat.getColor(this, R.color.exo_gray))
                        clickAnimation(findViewById<RegularTextView>(R.id.tvGame3Report))
                        // Kept in step with the active tab, for the same reason as in the tab 2
                        // branch.
                        game_id = "3"
                    }
                }
                // Tab 4 active, the other eight reset. click_event keeps a second tap from
                // interrupting the bounce started below.
                R.id.tvGame4Report->{
                    if(!click_event) {
                        findViewById<RegularTextView>(R.id.tvGame1Report).background = ContextCompat.getDrawable(this, R.drawable.tab)
                        findViewById<RegularTextView>(R.id.tvGame2Report).background = ContextCompat.getDrawable(this, R.drawable.tab)
                        findViewById<RegularTextView>(R.id.tvGame3Report).background = ContextCompat.getDrawable(this, R.drawable.tab)
                        findViewById<RegularTextView>(R.id.tvGame4Report).background = ContextCompat.getDrawable(this, R.drawable.tab_active)
                        findViewById<RegularTextView>(R.id.tvGame5Report).background = ContextCompat.getDrawable(this, R.drawable.tab)
                        findViewById<RegularTextView>(R.id.tvGame6Report).background = ContextCompat.getDrawable(this, R.drawable.tab)
                        findViewById<RegularTextView>(R.id.tvGame7Report).background = ContextCompat.getDrawable(this, R.drawable.tab)
                        findViewById<RegularTextView>(R.id.tvGame8Report).background = ContextCompat.getDrawable(this, R.drawable.tab)
                        findViewById<RegularTextView>(R.id.tvGame9Report).background = ContextCompat.getDrawable(this, R.drawable.tab)
                        findViewById<RegularTextView>(R.id.tvGame1Report).setTextColor(ContextCompat.getColor(this, R.color.exo_gray))
                        findViewById<RegularTextView>(R.id.tvGame2Report).setTextColor(ContextCompat.getColor(this, R.color.exo_gray))
                        findViewById<RegularTextView>(R.id.tvGame3Report).setTextColor(ContextCompat.getColor(this, R.color.exo_gray))
                        findViewById<RegularTextView>(R.id.tvGame4Report).setTextColor(ContextCompat.getColor(this, R.color.white))
                        findViewById<RegularTextView>(R.id.tvGame5Report).setTextColor(ContextCompat.getColor(this, R.color.exo_gray))
                        findViewById<RegularTextView>(R.id.tvGame6Report).setTextColor(ContextCompat.getColor(this, R.color.exo_gray))
                        findViewById<RegularTextView>(R.id.tvGame7Report).setTextColor(ContextCompat.getColor(this, R.color.exo_gray))
                        findViewById<RegularTextView>(R.id.tvGame8Report).setTextColor(ContextCompat.getColor(this, R.color.exo_gray))
                        findViewById<RegularTextView>(R.id.tvGame9Report).setTextColor(ContextCompat.getColor(this, R.color.exo_gray))
                        clickAnimation(findViewById<RegularTextView>(R.id.tvGame4Report))
                        game_id = "4"
                    }
                }
                // Tab 5 active. The order of backgrounds, then colors, then the bounce matches the
                // other branches.
                R.id.tvGame5Report->{
                    if(!click_event) {
                        findViewById<RegularTextView>(R.id.tvGame1Report).background = ContextCompat.getDrawable(this, R.drawable.tab)
                        findViewById<RegularTextView>(R.id.tvGame2Report).background = ContextCompat.getDrawable(this, R.drawable.tab)
                        findViewById<RegularTextView>(R.id.tvGame3Report).background = ContextCompat.getDrawable(this, R.drawable.tab)
                        findViewById<RegularTextView>(R.id.tvGame4Report).background = ContextCompat.getDrawable(this, R.drawable.tab)
                        findViewById<RegularTextView>(R.id.tvGame5Report).background = ContextCompat.getDrawable(this, R.drawable.tab_active)
                        findViewById<RegularTextView>(R.id.tvGame6Report).background = ContextCompat.getDrawable(this, R.drawable.tab)
                        findViewById<RegularTextView>(R.id.tvGame7Report).background = ContextCompat.getDrawable(this, R.drawable.tab)
                        findViewById<RegularTextView>(R.id.tvGame8Report).background = ContextCompat.getDrawable(this, R.drawable.tab)
                        findViewById<RegularTextView>(R.id.tvGame9Report).background = ContextCompat.getDrawable(this, R.drawable.tab)
                        findViewById<RegularTextView>(R.id.tvGame1Report).setTextColor(ContextCompat.getColor(this, R.color.exo_gray))
                        findViewById<RegularTextView>(R.id.tvGame2Report).setTextColor(ContextCompat.getColor(this, R.color.exo_gray))
                        findViewById<RegularTextView>(R.id.tvGame3Report).setTextColor(ContextCompat.getColor(this, R.color.exo_gray))
                        findViewById<RegularTextView>(R.id.tvGame4Report).setTextColor(ContextCompat.getColor(this, R.color.exo_gray))
                        findViewById<RegularTextView>(R.id.tvGame5Report).setTextColor(ContextCompat.getColor(this, R.color.white))
                        findViewById<RegularTextView>(R.id.tvGame6Report).setTextColor(ContextCompat.getColor(this, R.color.exo_gray))
                        findViewById<RegularTextView>(R.id.tvGame7Report).setTextColor(ContextCompat.getColor(this, R.color.exo_gray))
                        findViewById<RegularTextView>(R.id.tvGame8Report).setTextColor(ContextCompat.getColor(this, R.color.exo_gray))
                        findViewById<RegularTextView>(R.id.tvGame9Report).setTextColor(ContextCompat.getColor(this, R.color.exo_gray))
                        clickAnimation(findViewById<RegularTextView>(R.id.tvGame5Report))
                        game_id = "5"
                    }
                }
                // Tab 6 active and the other eight reset, before the bounce that triggers
                // getData("6").
                R.id.tvGame6Report->{
                    if(!click_event) {
                        findViewById<RegularTextView>(R.id.tvGame1Report).background = ContextCompat.getDrawable(this, R.drawable.tab)
                        findViewById<RegularTextView>(R.id.tvGame2Report).background = ContextCompat.getDrawable(this, R.drawable.tab)
                        findViewById<RegularTextView>(R.id.tvGame3Report).background = ContextCompat.getDrawable(this, R.drawable.tab)
                        findViewById<RegularTextView>(R.id.tvGame4Report).background = ContextCompat.getDrawable(this, R.drawable.tab)
                        findViewById<RegularTextView>(R.id.tvGame5Report).background = ContextCompat.getDrawable(this, R.drawable.tab)
                        findViewById<RegularTextView>(R.id.tvGame6Report).background = ContextCompat.getDrawable(this, R.drawable.tab_active)
                        findViewById<RegularTextView>(R.id.tvGame7Report).background = ContextCompat.getDrawable(this, R.drawable.tab)
                        findViewById<RegularTextView>(R.id.tvGame8Report).background = ContextCompat.getDrawable(this, R.drawable.tab)
                        findViewById<RegularTextView>(R.id.tvGame9Report).background = ContextCompat.getDrawable(this, R.drawable.tab)
                        findViewById<RegularTextView>(R.id.tvGame1Report).setTextColor(ContextCompat.getColor(this, R.color.exo_gray))
                        findViewById<RegularTextView>(R.id.tvGame2Report).setTextColor(ContextCompat.getColor(this, R.color.exo_gray))
                        findViewById<RegularTextView>(R.id.tvGame3Report).setTextColor(ContextCompat.getColor(this, R.color.exo_gray))
                        findViewById<RegularTextView>(R.id.tvGame4Report).setTextColor(ContextCompat.getColor(this, R.color.exo_gray))
                        findViewById<RegularTextView>(R.id.tvGame5Report).setTextColor(ContextCompat.getColor(this, R.color.exo_gray))
                        findViewById<RegularTextView>(R.id.tvGame6Report).setTextColor(ContextCompat.getColor(this, R.color.white))
                        findViewById<RegularTextView>(R.id.tvGame7Report).setTextColor(ContextCompat.getColor(this, R.color.exo_gray))
                        findViewById<RegularTextView>(R.id.tvGame8Report).setTextColor(ContextCompat.getColor(this, R.color.exo_gray))
                        findViewById<RegularTextView>(R.id.tvGame9Report).setTextColor(ContextCompat.getColor(this, R.color.exo_gray))
                        clickAnimation(findViewById<RegularTextView>(R.id.tvGame6Report))
                        game_id = "6"
                    }
                }
                // Tab 7 active and the other eight reset, before the bounce that triggers
                // getData("7").
                R.id.tvGame7Report->{
                    if(!click_event) {
                        findViewById<RegularTextView>(R.id.tvGame1Report).background = ContextCompat.getDrawable(this, R.drawable.tab)
                        findViewById<RegularTextView>(R.id.tvGame2Report).background = ContextCompat.getDrawable(this, R.drawable.tab)
                        findViewById<RegularTextView>(R.id.tvGame3Report).background = ContextCompat.getDrawable(this, R.drawable.tab)
                        findViewById<RegularTextView>(R.id.tvGame4Report).background = ContextCompat.getDrawable(this, R.drawable.tab)
                        findViewById<RegularTextView>(R.id.tvGame5Report).background = ContextCompat.getDrawable(this, R.drawable.tab)
                        findViewById<RegularTextView>(R.id.tvGame6Report).background = ContextCompat.getDrawable(this, R.drawable.tab)
                        findViewById<RegularTextView>(R.id.tvGame7Report).background = ContextCompat.getDrawable(this, R.drawable.tab_active)
                        findViewById<RegularTextView>(R.id.tvGame8Report).background = ContextCompat.getDrawable(this, R.drawable.tab)
                        findViewById<RegularTextView>(R.id.tvGame9Report).background = ContextCompat.getDrawable(this, R.drawable.tab)
                        findViewById<RegularTextView>(R.id.tvGame1Report).setTextColor(ContextCompat.getColor(this, R.color.exo_gray))
                        findViewById<RegularTextView>(R.id.tvGame2Report).setTextColor(ContextCompat.getColor(this, R.color.exo_gray))
                        findViewById<RegularTextView>(R.id.tvGame3Report).setTextColor(ContextCompat.getColor(this, R.color.exo_gray))
                        findViewById<RegularTextView>(R.id.tvGame4Report).setTextColor(ContextCompat.getColor(this, R.color.exo_gray))
                        findViewById<RegularTextView>(R.id.tvGame5Report).setTextColor(ContextCompat.getColor(this, R.color.exo_gray))
                        findViewById<RegularTextView>(R.id.tvGame6Report).setTextColor(ContextCompat.getColor(this, R.color.exo_gray))
                        findViewById<RegularTextView>(R.id.tvGame7Report).setTextColor(ContextCompat.getColor(this, R.color.white))
                        findViewById<RegularTextView>(R.id.tvGame8Report).setTextColor(ContextCompat.getColor(this, R.color.exo_gray))
                        findViewById<RegularTextView>(R.id.tvGame9Report).setTextColor(ContextCompat.getColor(this, R.color.exo_gray))
                        clickAnimation(findViewById<RegularTextView>(R.id.tvGame7Report))
                        game_id = "7"
                    }
                }
                // Tab 8 active and the other eight reset, before the bounce that triggers
                // getData("8").
                R.id.tvGame8Report->{
                    if(!click_event) {
                        findViewById<RegularTextView>(R.id.tvGame1Report).background = ContextCompat.getDrawable(this, R.drawable.tab)
                        findViewById<RegularTextView>(R.id.tvGame2Report).background = ContextCompat.getDrawable(this, R.drawable.tab)
                        findViewById<RegularTextView>(R.id.tvGame3Report).background = ContextCompat.getDrawable(this, R.drawable.tab)
                        findViewById<RegularTextView>(R.id.tvGame4Report).background = ContextCompat.getDrawable(this, R.drawable.tab)
                        findViewById<RegularTextView>(R.id.tvGame5Report).background = ContextCompat.getDrawable(this, R.drawable.tab)
                        findViewById<RegularTextView>(R.id.tvGame6Report).background = ContextCompat.getDrawable(this, R.drawable.tab)
                        findViewById<RegularTextView>(R.id.tvGame7Report).background = ContextCompat.getDrawable(this, R.drawable.tab)
                        findViewById<RegularTextView>(R.id.tvGame8Report).background = ContextCompat.getDrawable(this, R.drawable.tab_active)
                        findViewById<RegularTextView>(R.id.tvGame9Report).background = ContextCompat.getDrawable(this, R.drawable.tab)
                        findViewById<RegularTextView>(R.id.tvGame1Report).setTextColor(ContextCompat.getColor(this, R.color.exo_gray))
                        findViewById<RegularTextView>(R.id.tvGame2Report).setTextColor(ContextCompat.getColor(this, R.color.exo_gray))
                        findViewById<RegularTextView>(R.id.tvGame3Report).setTextColor(ContextCompat.getColor(this, R.color.exo_gray))
                        findViewById<RegularTextView>(R.id.tvGame4Report).setTextColor(ContextCompat.getColor(this, R.color.exo_gray))
                        findViewById<RegularTextView>(R.id.tvGame5Report).setTextColor(ContextCompat.getColor(this, R.color.exo_gray))
                        findViewById<RegularTextView>(R.id.tvGame6Report).setTextColor(ContextCompat.getColor(this, R.color.exo_gray))
                        findViewById<RegularTextView>(R.id.tvGame7Report).setTextColor(ContextCompat.getColor(this, R.color.exo_gray))
                        findViewById<RegularTextView>(R.id.tvGame8Report).setTextColor(ContextCompat.getColor(this, R.color.white))
                        findViewById<RegularTextView>(R.id.tvGame9Report).setTextColor(ContextCompat.getColor(this, R.color.exo_gray))
                        clickAnimation(findViewById<RegularTextView>(R.id.tvGame8Report))
                        game_id = "8"
                    }
                }
                // Tab 9 active and the other eight reset, before the bounce that triggers
                // getData("9").
                R.id.tvGame9Report->{
                    if(!click_event) {
                        findViewById<RegularTextView>(R.id.tvGame1Report).background = ContextCompat.getDrawable(this, R.drawable.tab)
                        findViewById<RegularTextView>(R.id.tvGame2Report).background = ContextCompat.getDrawable(this, R.drawable.tab)
                        findViewById<RegularTextView>(R.id.tvGame3Report).background = ContextCompat.getDrawable(this, R.drawable.tab)
                        findViewById<RegularTextView>(R.id.tvGame4Report).background = ContextCompat.getDrawable(this, R.drawable.tab)
                        findViewById<RegularTextView>(R.id.tvGame5Report).background = ContextCompat.getDrawable(this, R.drawable.tab)
                        findViewById<RegularTextView>(R.id.tvGame6Report).background = ContextCompat.getDrawable(this, R.drawable.tab)
                        findViewById<RegularTextView>(R.id.tvGame7Report).background = ContextCompat.getDrawable(this, R.drawable.tab)
                        findViewById<RegularTextView>(R.id.tvGame8Report).background = ContextCompat.getDrawable(this, R.drawable.tab)
                        findViewById<RegularTextView>(R.id.tvGame9Report).background = ContextCompat.getDrawable(this, R.drawable.tab_active)
                        findViewById<RegularTextView>(R.id.tvGame1Report).setTextColor(ContextCompat.getColor(this, R.color.exo_gray))
                        findViewById<RegularTextView>(R.id.tvGame2Report).setTextColor(ContextCompat.getColor(this, R.color.exo_gray))
                        findViewById<RegularTextView>(R.id.tvGame3Report).setTextColor(ContextCompat.getColor(this, R.color.exo_gray))
                        findViewById<RegularTextView>(R.id.tvGame4Report).setTextColor(ContextCompat.getColor(this, R.color.exo_gray))
                        findViewById<RegularTextView>(R.id.tvGame5Report).setTextColor(ContextCompat.getColor(this, R.color.exo_gray))
                        findViewById<RegularTextView>(R.id.tvGame6Report).setTextColor(ContextCompat.getColor(this, R.color.exo_gray))
                        findViewById<RegularTextView>(R.id.tvGame7Report).setTextColor(ContextCompat.getColor(this, R.color.exo_gray))
                        findViewById<RegularTextView>(R.id.tvGame8Report).setTextColor(ContextCompat.getColor(this, R.color.exo_gray))
                        findViewById<RegularTextView>(R.id.tvGame9Report).setTextColor(ContextCompat.getColor(this, R.color.white))
                        clickAnimation(findViewById<RegularTextView>(R.id.tvGame9Report))
                        game_id = "9"
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reveals parentTable and plays zoom_out on it. Both branches of getData reach this, so every
     * reload ends with the card visible. The animation resource is loaded anew on each call and
     * kept in zoomAnimation.
     */
    private fun startAnimation(){
        try {
            // Loaded from resources each time rather than reused, so each reveal starts from a
            // freshly loaded animation.
            zoomAnimation = AnimationUtils.loadAnimation(applicationContext, R.anim.zoom_out)
            // Visibility has to change before the animation starts. getData left the card GONE,
            // and a gone view is not drawn, so the zoom would play unseen.
            findViewById<CardView>(R.id.parentTable).visibility=View.VISIBLE
            findViewById<CardView>(R.id.parentTable).startAnimation(zoomAnimation)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Locks the tabs, bounces the tapped view, and reloads that tab's game when the bounce ends.
     * translationY runs from -50 to 0 pixels over 500 ms, so the label starts 50 px above its
     * layout position and drops back into place. BounceInterpolator makes it bounce as it lands.
     * The end callback maps the view id to a game number from "1" to "9", calls getData with it,
     * and then releases the lock.
     */
    private fun clickAnimation(view: View){
        try{
            // Set before the animator starts, so any tap during the 500 ms finds click_event true
            // and is ignored by onClick.
            click_event=true
            // The property is addressed by the name "translationY". The values are an offset in
            // pixels from the view's laid-out position, so the final value 0 leaves the view
            // exactly where the layout put it.
            val animator  = ObjectAnimator.ofFloat(view,"translationY",-50f,0f)
            animator.duration = 500
            animator.interpolator = BounceInterpolator()
            // A count of 0 means the bounce plays once, so onAnimationEnd fires once per accepted
            // tap and triggers exactly one reload.
            animator.repeatCount = 0
            animator.start()
            // The listener is added just after start(). With a 500 ms duration the animation
            // cannot end during this call, so the end callback is still received.
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // The tapped view's id decides which game to load. An id not listed here loads
                    // nothing but still clears the lock below.
                    when (view.id) {
                        R.id.tvGame1Report -> {
                            getData("1")
                        }
                        R.id.tvGame2Report -> {
                            getData("2")
                        }
                        R.id.tvGame3Report -> {
                            getData("3")
                        }
                        R.id.tvGame4Report -> {
                            getData("4")
                        }
                        R.id.tvGame5Report -> {
                            getData("5")
                        }
                        R.id.tvGame6Report -> {
                            getData("6")
                        }
                        R.id.tvGame7Report -> {
                            getData("7")
                        }
                        R.id.tvGame8Report -> {
                            getData("8")
                        }
                        R.id.tvGame9Report -> {
                            getData("9")
                        }
                    }
                    // Cleared only after getData returns, so tabs stay locked until the new table
                    // is built or the empty card is shown.
                    click_event=false
                }
            })
        }catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Handles both the system back action and the back arrow in onClick.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        // Called after super.onBackPressed so it applies to the finishing transition: the screen
        // returned to uses the nothing animation, and this one leaves with bottom_down.
        overridePendingTransition(R.anim.nothing, R.anim.bottom_down)
    }
}
