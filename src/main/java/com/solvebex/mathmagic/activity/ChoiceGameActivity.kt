/*
 * Shows six game tiles for the main game family stored in SharedPref, and for a tapped tile opens
 * a level picker dialog that starts one of six game activities at level 1, 2 or 3. onClick
 * highlights the tile, sets the click_event guard and calls openLevel, which builds the picker,
 * tints it, marks levels 2 and 3 as done or locked from stored completion values, and shows it.
 * The guard and the tile highlight are cleared only by the picker's cancel or dismiss listeners.
 * Choosing an open level resets the shared score state, writes 1 into per-level count keys, stores
 * the sub-game name and passes the level as a string extra. Tapping a locked level opens a
 * separate, non-cancelable message dialog through alertLevelDisplay.
 */
package com.solvebex.mathmagic.activity

import android.app.AlertDialog
import android.content.Intent
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.solvebex.mathmagic.R
import com.solvebex.mathmagic.utility.RegularTextView
import com.solvebex.mathmagic.utility.SharedPref
import com.solvebex.mathmagic.utility.Utils

/**
 * Implements View.OnClickListener itself, so a single onClick handles the back button and all six
 * tiles, dispatching on the view id. The level picker's own labels use lambda listeners instead,
 * created fresh inside openLevel each time the picker is built.
 */
class ChoiceGameActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * The tile views are looked up lazily and the result is cached on first read. They must
     * therefore first be read after setContentView has run, which clickEvents guarantees by being
     * called right after it in onCreate.
     */
    private val layoutChoice1 by lazy { findViewById<ConstraintLayout>(R.id.layoutChoice1) }
    private val layoutChoice2 by lazy { findViewById<ConstraintLayout>(R.id.layoutChoice2) }
    private val layoutChoice3 by lazy { findViewById<ConstraintLayout>(R.id.layoutChoice3) }
    private val layoutChoice4 by lazy { findViewById<ConstraintLayout>(R.id.layoutChoice4) }
    private val layoutChoice5 by lazy { findViewById<ConstraintLayout>(R.id.layoutChoice5) }
    private val layoutChoice6 by lazy { findViewById<ConstraintLayout>(R.id.layoutChoice6) }
    /**
     * Typed as plain View because it only needs a click listener. Its handler simply forwards to
     * onBackPressed.
     */
    private val ivBack by lazy { findViewById<View>(R.id.ivBack) }

    /**
     * Re-entry guard shared by onClick and openLevel. It is set to true when a tile is tapped, and
     * it is set back to false only in the picker's cancel and dismiss listeners. While it is true,
     * further tile taps are ignored, so only one picker can be open at a time.
     */
    var click_event = false
    /**
     * Set anew by every openLevel call. It is read by the level label listeners and by the cancel
     * and dismiss wiring. It is uninitialized until the first tile tap, and nothing reads it
     * before then.
     */
    lateinit var levelDialog: AlertDialog
    /**
     * Main game family name read once in onCreate. openLevel compares it case-insensitively
     * against "addition", "subtraction", "multiplications" and "division". Any other value,
     * including the fallback passed to getValue, matches none of the four branches, and the level
     * labels then keep whatever color and background the layout gives them.
     */
    var main_game: String? = null
    /**
     * Holds the most recent "complete the previous level" dialog. The level 2 and level 3
     * listeners test it with isInitialized and isShowing, so that a new message dialog is not
     * stacked on one that is already visible.
     */
    lateinit var alertDialog: AlertDialog

    /**
     * Startup order matters here. The language is applied before the layout is inflated, the
     * listeners are attached before the main game name is read, and the game name only has to be
     * ready before the first click, which cannot arrive until onCreate has returned.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called before setContentView, so whatever it changes is already in place when the
        // layout's views and strings are inflated.
        Utils.changeLanguage(this)
        setContentView(R.layout.activity_choice_game)
        clickEvents()
        // Reads the game family that openLevel branches on. The third argument is the value
        // returned when nothing is stored under MAIN_GAME, and that value matches none of
        // openLevel's four family names.
        main_game = SharedPref.getValue(this, SharedPref.MAIN_GAME, "main_game")
    }

    /**
     * Wires the six tiles and the back arrow to this activity's onClick. This is also the first
     * read of each lazy view property, which is why it must run after setContentView.
     */
    private fun clickEvents() {
        try {
            layoutChoice1.setOnClickListener(this)
            layoutChoice2.setOnClickListener(this)
            layoutChoice3.setOnClickListener(this)
            layoutChoice4.setOnClickListener(this)
            layoutChoice5.setOnClickListener(this)
            layoutChoice6.setOnClickListener(this)
            ivBack.setOnClickListener(this)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Central click dispatcher. Exceptions, including the one thrown when v is null, are caught
     * and printed, so a bad click is dropped without crashing the activity.
     */
    override fun onClick(v: View?) {
        try {
            val id = v!!.id
            // Only the seven ids registered in clickEvents are handled, and the when has no else
            // branch, so any other view id does nothing.
            when (id) {
                R.id.ivBack -> {
                    // The back arrow is not subject to click_event, so it works even while a level
                    // picker is open.
                    onBackPressed()
                }
                R.id.layoutChoice1 -> {
                    // The guard is checked and set before anything else. A second tile tapped
                    // before the picker closes is then ignored, and its background is not changed.
                    // The other five tile branches below follow this same check, highlight and
                    // open sequence.
                    if (!click_event) {
                        click_event = true
                        // The tile is switched to the selected drawable here. It is restored to
                        // R.drawable.menubtn by openLevel's cancel and dismiss listeners when the
                        // picker closes.
                        layoutChoice1.background =
                            ContextCompat.getDrawable(applicationContext, R.drawable.menubtnhselect)
                        // The tapped tile itself is passed on, so openLevel can branch on its id
                        // and restore its background later.
                        openLevel(layoutChoice1)
                    }
                }
                R.id.layoutChoice2 -> {
                    if (!click_event) {
                        click_event = true
                        layoutChoice2.background =
                            ContextCompat.getDrawable(applicationContext, R.drawable.menubtnhselect)
                        openLevel(layoutChoice2)
                    }
                }
                R.id.layoutChoice3 -> {
                    if (!click_event) {
                        click_event = true
                        layoutChoice3.background =
                            ContextCompat.getDrawable(applicationContext, R.drawable.menubtnhselect)
                        openLevel(layoutChoice3)
                    }
                }
                R.id.layoutChoice4 -> {
                    if (!click_event) {
                        click_event = true
                        layoutChoice4.background =
                            ContextCompat.getDrawable(applicationContext, R.drawable.menubtnhselect)
                        openLevel(layoutChoice4)
                    }
                }
                R.id.layoutChoice5 -> {
                    if (!click_event) {
                        click_event = true
                        layoutChoice5.background =
                            ContextCompat.getDrawable(applicationContext, R.drawable.menubtnhselect)
                        openLevel(layoutChoice5)
                    }
                }
                R.id.layoutChoice6 -> {
                    if (!click_event) {
                        click_event = true
                        layoutChoice6.background =
                            ContextCompat.getDrawable(applicationContext, R.drawable.menubtnhselect)
                        openLevel(layoutChoice6)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Builds and shows the level picker for the tapped tile. The view's id selects the target
     * activity, the SUB_GAME name, the tint, and which completion keys decide whether levels 2 and
     * 3 show as done or locked. All three label listeners are attached before the lock state is
     * painted, but they read the label colors only when clicked, which is after this method has
     * finished. Any exception is printed, and the picker is then not shown.
     */
    fun openLevel(view: View) {
        try {
            var builder = AlertDialog.Builder(this@ChoiceGameActivity)
            val inflater = layoutInflater
            // Inflated with no parent. The view's size is instead set through the window
            // attributes after show.
            val dialogView: View = inflater.inflate(R.layout.dialog_level, null, false)
            builder.setView(dialogView)
            // Replaces the field on every call. The listeners below read levelDialog when they
            // run, so they always act on this newest dialog.
            levelDialog = builder.create()
            // Makes the dialog window's own background transparent, so only the layout's shaped
            // background is visible.
            levelDialog.getWindow()!!
                .setBackgroundDrawableResource(android.R.color.transparent)
            val tvLevel1 = dialogView.findViewById<RegularTextView>(R.id.tvLevel1)
            val tvLevel2 = dialogView.findViewById<RegularTextView>(R.id.tvLevel2)
            val tvLevel3 = dialogView.findViewById<RegularTextView>(R.id.tvLevel3)
            // Its background drawable is recolored later to match the tapped tile.
            var parentLevel = dialogView.findViewById<ConstraintLayout>(R.id.parentLevel)
            // Level 1 is never locked, so its listener skips the color check that levels 2 and 3
            // perform.
            tvLevel1.setOnClickListener {
                // Resets the stored right-answer count and clears the shared answer and timing
                // lists in Utils before any game starts, so each run begins from zero.
                SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_RIGHT, 0)
                Utils.rightAnswer.clear()
                Utils.totalTimeTaken.clear()
                Utils.playButtonSound(applicationContext)
                // Dismissing fires the dismiss listener attached at the end of openLevel, which
                // clears click_event and restores the tile background before the next activity
                // starts.
                levelDialog.dismiss()
                // Writes 1 into the level-1 count key of every tile in all four families, whatever
                // main_game is. In these keys the middle digit is the tile (1 to 6) and the last
                // digit is the level. For example, TOTAL_GAME231_COUNT is tile 3, level 1.
                SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME411_COUNT, 1)
                SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME421_COUNT, 1)
                SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME431_COUNT, 1)
                SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME441_COUNT, 1)
                SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME451_COUNT, 1)
                SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME461_COUNT, 1)

                SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME311_COUNT, 1)
                SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME321_COUNT, 1)
                SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME331_COUNT, 1)
                SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME341_COUNT, 1)
                SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME351_COUNT, 1)
                SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME361_COUNT, 1)

                SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME211_COUNT, 1)
                SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME221_COUNT, 1)
                SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME231_COUNT, 1)
                SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME241_COUNT, 1)
                SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME251_COUNT, 1)
                SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME261_COUNT, 1)

                SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME111_COUNT, 1)
                SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME121_COUNT, 1)
                SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME131_COUNT, 1)
                SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME141_COUNT, 1)
                SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME151_COUNT, 1)
                SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME161_COUNT, 1)

                // view is the tile captured when openLevel was called, so each picker always
                // launches the game for its own tile.
                when (view.id) {
                    R.id.layoutChoice1 -> {
                        // Each tile maps to a fixed SUB_GAME name and activity: tile 1 true_false,
                        // 2 single_digit, 3 double_digit, 4 3_digit, 5 find_missing, 6 que_ans.
                        // The same mapping is repeated for levels 2 and 3 below.
                        SharedPref.setValue(this, SharedPref.SUB_GAME, "true_false")
                        var intent = Intent(this, TrueFalseGameActivity::class.java)
                        // The level is passed as the String "1", not as an Int, so the receiving
                        // activity has to read it as a string extra.
                        intent.putExtra("level", "1")
                        startActivity(intent)
                    }
                    R.id.layoutChoice2 -> {
                        SharedPref.setValue(this, SharedPref.SUB_GAME, "single_digit")
                        var intent = Intent(this, SingleDigitActivity::class.java)
                        intent.putExtra("level", "1")
                        startActivity(intent)
                    }
                    R.id.layoutChoice3 -> {
                        SharedPref.setValue(this, SharedPref.SUB_GAME, "double_digit")
                        var intent = Intent(this, DoubleDigitActivity::class.java)
                        intent.putExtra("level", "1")
                        startActivity(intent)
                    }
                    R.id.layoutChoice4 -> {
                        SharedPref.setValue(this, SharedPref.SUB_GAME, "3_digit")
                        var intent = Intent(this, TripleDigitGameActivity::class.java)
                        intent.putExtra("level", "1")
                        startActivity(intent)
                    }
                    R.id.layoutChoice5 -> {
                        SharedPref.setValue(this, SharedPref.SUB_GAME, "find_missing")
                        var intent = Intent(this, FindMissingGameActivity::class.java)
                        intent.putExtra("level", "1")
                        startActivity(intent)
                    }
                    R.id.layoutChoice6 -> {
                        SharedPref.setValue(this, SharedPref.SUB_GAME, "que_ans")
                        var intent = Intent(this, QueAnsGameActivity::class.java)
                        intent.putExtra("level", "1")
                        startActivity(intent)
                    }
                }


            }
            // Level 2 starts only if the label is not white. The white color is set further down
            // in openLevel when the level-1 completion value for this family and tile is 0.
            tvLevel2.setOnClickListener {
                // The score reset runs before the lock check, so tapping a locked level still
                // zeroes TOTAL_RIGHT and clears the Utils lists, even though no game starts.
                SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_RIGHT, 0)
                Utils.rightAnswer.clear()
                Utils.totalTimeTaken.clear()
                // A white label marks a locked level
                if (tvLevel2.currentTextColor == ContextCompat.getColor(
                        applicationContext,
                        R.color.white
                    )
                ) {
                    // Together with the else-if below, a message dialog is shown unless one is
                    // already on screen. The first tap creates it, and later taps create a new one
                    // only after the previous one is closed.
                    if (!::alertDialog.isInitialized) {
                        Utils.playButtonSound(applicationContext)
                        // The level picker stays open behind this message. Only the OK button of
                        // the message dialog closes it.
                        alertLevelDisplay("Please complete level 1")
                    } else if (!alertDialog.isShowing) {
                        Utils.playButtonSound(applicationContext)
                        alertLevelDisplay("Please complete level 1")
                    }

                } else {
                    // Unlocked path: it plays the sound, closes the picker, which also resets the
                    // guard through the dismiss listener, seeds the level-2 count keys and starts
                    // the game.
                    Utils.playButtonSound(applicationContext)
                    levelDialog.dismiss()
                    // Same key pattern as level 1, with the last digit 2. All 24 level-2 count
                    // keys are set to 1 for all families and tiles.
                    SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME412_COUNT, 1)
                    SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME422_COUNT, 1)
                    SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME432_COUNT, 1)
                    SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME442_COUNT, 1)
                    SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME452_COUNT, 1)
                    SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME462_COUNT, 1)

                    SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME312_COUNT, 1)
                    SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME322_COUNT, 1)
                    SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME332_COUNT, 1)
                    SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME342_COUNT, 1)
                    SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME352_COUNT, 1)
                    SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME362_COUNT, 1)

                    SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME212_COUNT, 1)
                    SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME222_COUNT, 1)
                    SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME232_COUNT, 1)
                    SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME242_COUNT, 1)
                    SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME252_COUNT, 1)
                    SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME262_COUNT, 1)

                    SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME112_COUNT, 1)
                    SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME122_COUNT, 1)
                    SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME132_COUNT, 1)
                    SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME142_COUNT, 1)
                    SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME152_COUNT, 1)
                    SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME162_COUNT, 1)


                    // Same tile-to-activity mapping as level 1. Only the extra differs.
                    when (view.id) {
                        R.id.layoutChoice1 -> {
                            SharedPref.setValue(this, SharedPref.SUB_GAME, "true_false")
                            var intent = Intent(this, TrueFalseGameActivity::class.java)
                            // Level passed as the String "2".
                            intent.putExtra("level", "2")
                            startActivity(intent)
                        }
                        R.id.layoutChoice2 -> {
                            SharedPref.setValue(this, SharedPref.SUB_GAME, "single_digit")
                            var intent = Intent(this, SingleDigitActivity::class.java)
                            intent.putExtra("level", "2")
                            startActivity(intent)
                        }
                        R.id.layoutChoice3 -> {
                            SharedPref.setValue(this, SharedPref.SUB_GAME, "double_digit")
                            var intent = Intent(this, DoubleDigitActivity::class.java)
                            intent.putExtra("level", "2")
                            startActivity(intent)
                        }
                        R.id.layoutChoice4 -> {
                            SharedPref.setValue(this, SharedPref.SUB_GAME, "3_digit")
                            var intent = Intent(this, TripleDigitGameActivity::class.java)
                            intent.putExtra("level", "2")
                            startActivity(intent)
                        }
                        R.id.layoutChoice5 -> {
                            SharedPref.setValue(this, SharedPref.SUB_GAME, "find_missing")
                            var intent = Intent(this, FindMissingGameActivity::class.java)
                            intent.putExtra("level", "2")
                            startActivity(intent)
                        }
                        R.id.layoutChoice6 -> {
                            SharedPref.setValue(this, SharedPref.SUB_GAME, "que_ans")
                            var intent = Intent(this, QueAnsGameActivity::class.java)
                            intent.putExtra("level", "2")
                            startActivity(intent)
                        }
                    }
                }
            }
            // Mirrors the level 2 listener, but it is gated on tvLevel3's color, which depends on
            // the level-2 completion value, and it passes level "3".
            tvLevel3.setOnClickListener {
                SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_RIGHT, 0)
                Utils.rightAnswer.clear()
                Utils.totalTimeTaken.clear()
                // A white tvLevel3 means the x2 completion key for this family and tile was 0 when
                // the picker was built. For example, for division tile 5 that key is
                // TOTAL_GAME452_COMPLETE.
                if (tvLevel3.currentTextColor == ContextCompat.getColor(
                        applicationContext,
                        R.color.white
                    )
                ) {
                    if (!::alertDialog.isInitialized) {
                        Utils.playButtonSound(applicationContext)
                        // The same "not already showing" rule as level 2 applies. Only the message
                        // text differs.
                        alertLevelDisplay("Please complete level 2")
                    } else if (!alertDialog.isShowing) {
                        Utils.playButtonSound(applicationContext)
                        alertLevelDisplay("Please complete level 2")
                    }
                } else {
                    Utils.playButtonSound(applicationContext)
                    levelDialog.dismiss()
                    // Seeds the 24 level-3 count keys, with the last digit 3, before the game
                    // activity is started.
                    SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME413_COUNT, 1)
                    SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME423_COUNT, 1)
                    SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME433_COUNT, 1)
                    SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME443_COUNT, 1)
                    SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME453_COUNT, 1)
                    SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME463_COUNT, 1)

                    SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME313_COUNT, 1)
                    SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME323_COUNT, 1)
                    SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME333_COUNT, 1)
                    SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME343_COUNT, 1)
                    SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME353_COUNT, 1)
                    SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME363_COUNT, 1)


                    SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME213_COUNT, 1)
                    SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME223_COUNT, 1)
                    SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME233_COUNT, 1)
                    SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME243_COUNT, 1)
                    SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME253_COUNT, 1)
                    SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME263_COUNT, 1)

                    SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME113_COUNT, 1)
                    SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME123_COUNT, 1)
                    SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME133_COUNT, 1)
                    SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME143_COUNT, 1)
                    SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME153_COUNT, 1)
                    SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME163_COUNT, 1)


                    when (view.id) {
                        R.id.layoutChoice1 -> {
                            SharedPref.setValue(this, SharedPref.SUB_GAME, "true_false")
                            var intent = Intent(this, TrueFalseGameActivity::class.java)
                            // Level passed as the String "3".
                            intent.putExtra("level", "3")
                            startActivity(intent)
                        }
                        R.id.layoutChoice2 -> {
                            SharedPref.setValue(this, SharedPref.SUB_GAME, "single_digit")
                            var intent = Intent(this, SingleDigitActivity::class.java)
                            intent.putExtra("level", "3")
                            startActivity(intent)
                        }
                        R.id.layoutChoice3 -> {
                            SharedPref.setValue(this, SharedPref.SUB_GAME, "double_digit")
                            var intent = Intent(this, DoubleDigitActivity::class.java)
                            intent.putExtra("level", "3")
                            startActivity(intent)
                        }
                        R.id.layoutChoice4 -> {
                            SharedPref.setValue(this, SharedPref.SUB_GAME, "3_digit")
                            var intent = Intent(this, TripleDigitGameActivity::class.java)
                            intent.putExtra("level", "3")
                            startActivity(intent)
                        }
                        R.id.layoutChoice5 -> {
                            SharedPref.setValue(this, SharedPref.SUB_GAME, "find_missing")
                            var intent = Intent(this, FindMissingGameActivity::class.java)
                            intent.putExtra("level", "3")
                            startActivity(intent)
                        }
                        R.id.layoutChoice6 -> {
                            SharedPref.setValue(this, SharedPref.SUB_GAME, "que_ans")
                            var intent = Intent(this, QueAnsGameActivity::class.java)
                            intent.putExtra("level", "3")
                            startActivity(intent)
                        }
                    }

                }
            }

            // The header row of the dialog layout. All six tile branches below hide it, so it is
            // visible only if openLevel were given some other view.
            var llTop: LinearLayout = dialogView.findViewById(R.id.parentOrder)
            // Fallback tint. Every one of the six tile ids overrides it, so it is used only for an
            // id outside that set.
            var colorCode = R.color.stick_game_background

            // The tint pattern repeats every three tiles: tiles 1 and 4 use report_bg, tiles 2 and
            // 5 use word_search_background, and tiles 3 and 6 use color4.
            when (view.id) {
                R.id.layoutChoice1 -> {
                    llTop.visibility = View.GONE
                    colorCode = R.color.report_bg
                }
                R.id.layoutChoice2 -> {
                    llTop.visibility = View.GONE
                    colorCode = R.color.word_search_background
                }
                R.id.layoutChoice3 -> {
                    llTop.visibility = View.GONE
                    colorCode = R.color.color4
                }
                R.id.layoutChoice4 -> {
                    llTop.visibility = View.GONE
                    colorCode = R.color.report_bg
                }
                R.id.layoutChoice5 -> {
                    llTop.visibility = View.GONE
                    colorCode = R.color.word_search_background
                }
                R.id.layoutChoice6 -> {
                    llTop.visibility = View.GONE
                    colorCode = R.color.color4
                }
            }
            // The tint is applied only when the background is a GradientDrawable. Any other
            // drawable type keeps its own color, and nothing fails.
            val drawable: Drawable? = parentLevel.background
            if (drawable is GradientDrawable) {
                drawable.setColor(ContextCompat.getColor(applicationContext, colorCode))
            }

            // Levels 2 and 3 show as done once the previous level is complete, otherwise as locked
            if (main_game.equals("addition", true)) {
                var GAME111_count = SharedPref.getIntValue(
                    applicationContext,
                    SharedPref.TOTAL_GAME111_COMPLETE,
                    0
                )
                // Any nonzero stored value counts as complete. A missing key yields the default 0,
                // so the level shows as locked.
                if (GAME111_count != 0) {
                    // Done state: done_text color with done_background. Because this color is not
                    // white, the level 2 listener will launch the game.
                    tvLevel2.setTextColor(
                        ContextCompat.getColor(
                            applicationContext,
                            R.color.done_text
                        )
                    )
                    tvLevel2.background =
                        ContextCompat.getDrawable(applicationContext, R.drawable.done_background)
                } else {
                    // Locked state: a white label on disable_background. The level 2 listener
                    // compares against exactly this white, so changing either color here without
                    // also changing that check would break the lock.
                    tvLevel2.setTextColor(
                        ContextCompat.getColor(
                            applicationContext,
                            R.color.white
                        )
                    )
                    tvLevel2.background =
                        ContextCompat.getDrawable(
                            applicationContext,
                            R.drawable.disable_background
                        )
                }
                // Level 3 unlocks from the level-2 completion value of the same tile, not from
                // level 1.
                var GAME112_count =
                    SharedPref.getIntValue(
                        applicationContext,
                        SharedPref.TOTAL_GAME112_COMPLETE,
                        0
                    )
                if (GAME112_count != 0) {
                    tvLevel3.setTextColor(
                        ContextCompat.getColor
                            (applicationContext, R.color.done_text))
                    tvLevel3.background = ContextCompat.getDrawable(
                        applicationContext, R.drawable.done_background)
                } else {
                    tvLevel3.setTextColor(ContextCompat.getColor(
                        applicationContext, R.color.white))
                    tvLevel3.background = ContextCompat.getDrawable(
                        applicationContext, R.drawable.disable_background)
                }
                // For tiles 2 to 6 this replaces the tile-1 state set just above. For example,
                // with addition and tile 3, labels painted from 111 and 112 are repainted from
                // TOTAL_GAME131_COMPLETE and TOTAL_GAME132_COMPLETE.
                when (view.id) {
                    // Empty on purpose, because the tile-1 keys were already applied above. The
                    // same holds in the other three families.
                    R.id.layoutChoice1 -> {
                    }
                    R.id.layoutChoice2 -> {
                        // Addition, tile 2: level 2 follows TOTAL_GAME121_COMPLETE.
                        var GAME121_count = SharedPref.getIntValue(
                            applicationContext,
                            SharedPref.TOTAL_GAME121_COMPLETE,
                            0
                        )
                        if (GAME121_count != 0) {
                            tvLevel2.setTextColor(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.done_text
                                )
                            )
                            tvLevel2.background =
                                ContextCompat.getDrawable(
                                    applicationContext,
                                    R.drawable.done_background
                                )
                        } else {
                            tvLevel2.setTextColor(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.white
                                )
                            )
                            tvLevel2.background =
                                ContextCompat.getDrawable(
                                    applicationContext,
                                    R.drawable.disable_background
                                )
                        }
                        // Addition, tile 2: level 3 follows TOTAL_GAME122_COMPLETE.
                        var GAME122_count =
                            SharedPref.getIntValue(
                                applicationContext,
                                SharedPref.TOTAL_GAME122_COMPLETE,
                                0
                            )
                        if (GAME122_count != 0) {
                            tvLevel3.setTextColor(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.done_text
                                )
                            )
                            tvLevel3.background =
                                ContextCompat.getDrawable(
                                    applicationContext,
                                    R.drawable.done_background
                                )
                        } else {
                            tvLevel3.setTextColor(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.white
                                )
                            )
                            tvLevel3.background =
                                ContextCompat.getDrawable(
                                    applicationContext,
                                    R.drawable.disable_background
                                )
                        }
                    }
                    R.id.layoutChoice3 -> {
                        // Addition, tile 3: levels 2 and 3 follow keys 131 and 132.
                        var GAME131_count = SharedPref.getIntValue(
                            applicationContext,
                            SharedPref.TOTAL_GAME131_COMPLETE,
                            0
                        )
                        if (GAME131_count != 0) {
                            tvLevel2.setTextColor(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.done_text
                                )
                            )
                            tvLevel2.background =
                                ContextCompat.getDrawable(
                                    applicationContext,
                                    R.drawable.done_background
                                )
                        } else {
                            tvLevel2.setTextColor(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.white
                                )
                            )
                            tvLevel2.background =
                                ContextCompat.getDrawable(
                                    applicationContext,
                                    R.drawable.disable_background
                                )
                        }
                        var GAME132_count =
                            SharedPref.getIntValue(
                                applicationContext,
                                SharedPref.TOTAL_GAME132_COMPLETE,
                                0
                            )
                        if (GAME132_count != 0) {
                            tvLevel3.setTextColor(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.done_text
                                )
                            )
                            tvLevel3.background =
                                ContextCompat.getDrawable(
                                    applicationContext,
                                    R.drawable.done_background
                                )
                        } else {
                            tvLevel3.setTextColor(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.white
                                )
                            )
                            tvLevel3.background =
                                ContextCompat.getDrawable(
                                    applicationContext,
                                    R.drawable.disable_background
                                )
                        }
                    }
                    R.id.layoutChoice4 -> {
                        // Addition, tile 4: levels 2 and 3 follow keys 141 and 142.
                        var GAME141_count = SharedPref.getIntValue(
                            applicationContext,
                            SharedPref.TOTAL_GAME141_COMPLETE,
                            0
                        )
                        if (GAME141_count != 0) {
                            tvLevel2.setTextColor(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.done_text
                                )
                            )
                            tvLevel2.background =
                                ContextCompat.getDrawable(
                                    applicationContext,
                                    R.drawable.done_background
                                )
                        } else {
                            tvLevel2.setTextColor(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.white
                                )
                            )
                            tvLevel2.background =
                                ContextCompat.getDrawable(
                                    applicationContext,
                                    R.drawable.disable_background
                                )
                        }
                        var GAME142_count =
                            SharedPref.getIntValue(
                                applicationContext,
                                SharedPref.TOTAL_GAME142_COMPLETE,
                                0
                            )
                        if (GAME142_count != 0) {
                            tvLevel3.setTextColor(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.done_text
                                )
                            )
                            tvLevel3.background =
                                ContextCompat.getDrawable(
                                    applicationContext,
                                    R.drawable.done_background
                                )
                        } else {
                            tvLevel3.setTextColor(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.white
                                )
                            )
                            tvLevel3.background =
                                ContextCompat.getDrawable(
                                    applicationContext,
                                    R.drawable.disable_background
                                )
                        }

                    }
                    R.id.layoutChoice5 -> {
                        // Addition, tile 5: levels 2 and 3 follow keys 151 and 152.
                        var GAME151_count = SharedPref.getIntValue(
                            applicationContext,
                            SharedPref.TOTAL_GAME151_COMPLETE,
                            0
                        )
                        if (GAME151_count != 0) {
                            tvLevel2.setTextColor(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.done_text
                                )
                            )
                            tvLevel2.background =
                                ContextCompat.getDrawable(
                                    applicationContext,
                                    R.drawable.done_background
                                )
                        } else {
                            tvLevel2.setTextColor(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.white
                                )
                            )
                            tvLevel2.background =
                                ContextCompat.getDrawable(
                                    applicationContext,
                                    R.drawable.disable_background
                                )
                        }
                        var GAME152_count =
                            SharedPref.getIntValue(
                                applicationContext,
                                SharedPref.TOTAL_GAME152_COMPLETE,
                                0
                            )
                        if (GAME152_count != 0) {
                            tvLevel3.setTextColor(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.done_text
                                )
                            )
                            tvLevel3.background =
                                ContextCompat.getDrawable(
                                    applicationContext,
                                    R.drawable.done_background
                                )
                        } else {
                            tvLevel3.setTextColor(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.white
                                )
                            )
                            tvLevel3.background =
                                ContextCompat.getDrawable(
                                    applicationContext,
                                    R.drawable.disable_background
                                )
                        }
                    }
                    R.id.layoutChoice6 -> {
                        // Addition, tile 6: levels 2 and 3 follow keys 161 and 162.
                        var GAME161_count = SharedPref.getIntValue(
                            applicationContext,
                            SharedPref.TOTAL_GAME161_COMPLETE,
                            0
                        )
                        if (GAME161_count != 0) {
                            tvLevel2.setTextColor(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.done_text
                                )
                            )
                            tvLevel2.background =
                                ContextCompat.getDrawable(
                                    applicationContext,
                                    R.drawable.done_background
                                )
                        } else {
                            tvLevel2.setTextColor(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.white
                                )
                            )
                            tvLevel2.background =
                                ContextCompat.getDrawable(
                                    applicationContext,
                                    R.drawable.disable_background
                                )
                        }
                        var GAME162_count =
                            SharedPref.getIntValue(
                                applicationContext,
                                SharedPref.TOTAL_GAME162_COMPLETE,
                                0
                            )
                        if (GAME162_count != 0) {
                            tvLevel3.setTextColor(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.done_text
                                )
                            )
                            tvLevel3.background =
                                ContextCompat.getDrawable(
                                    applicationContext,
                                    R.drawable.done_background
                                )
                        } else {
                            tvLevel3.setTextColor(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.white
                                )
                            )
                            tvLevel3.background =
                                ContextCompat.getDrawable(
                                    applicationContext,
                                    R.drawable.disable_background
                                )
                        }
                    }
                }
            } else if (main_game.equals("subtraction", true)) {
                var GAME211_count = SharedPref.getIntValue(
                    applicationContext,
                    SharedPref.TOTAL_GAME211_COMPLETE,
                    0
                )
                // Worked example: if TOTAL_GAME211_COMPLETE is 2 and 212 is absent, level 2 shows
                // as done and level 3 as locked. Tapping level 3 then shows "Please complete level
                // 2".
                if (GAME211_count != 0) {
                    tvLevel2.setTextColor(
                        ContextCompat.getColor(
                            applicationContext,
                            R.color.done_text
                        )
                    )
                    tvLevel2.background =
                        ContextCompat.getDrawable(applicationContext, R.drawable.done_background)
                } else {
                    tvLevel2.setTextColor(
                        ContextCompat.getColor(
                            applicationContext,
                            R.color.white
                        )
                    )
                    tvLevel2.background =
                        ContextCompat.getDrawable(
                            applicationContext,
                            R.drawable.disable_background
                        )
                }
                var GAME212_count =
                    SharedPref.getIntValue(
                        applicationContext,
                        SharedPref.TOTAL_GAME212_COMPLETE,
                        0
                    )
                if (GAME212_count != 0) {
                    tvLevel3.setTextColor(
                        ContextCompat.getColor
                            (applicationContext, R.color.done_text))
                    tvLevel3.background = ContextCompat.getDrawable(
                        applicationContext, R.drawable.done_background)
                } else {
                    tvLevel3.setTextColor(ContextCompat.getColor(
                        applicationContext, R.color.white))
                    tvLevel3.background = ContextCompat.getDrawable(
                        applicationContext, R.drawable.disable_background)
                }
                // Per-tile override for subtraction. The tile number is the middle digit of each
                // key read.
                when (view.id) {
                    R.id.layoutChoice1 -> {
                    }
                    R.id.layoutChoice2 -> {
                        // Subtraction, tile 2: keys 221 for level 2 and 222 for level 3.
                        var GAME221_count = SharedPref.getIntValue(
                            applicationContext,
                            SharedPref.TOTAL_GAME221_COMPLETE,
                            0
                        )
                        if (GAME221_count != 0) {
                            tvLevel2.setTextColor(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.done_text
                                )
                            )
                            tvLevel2.background =
                                ContextCompat.getDrawable(
                                    applicationContext,
                                    R.drawable.done_background
                                )
                        } else {
                            tvLevel2.setTextColor(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.white
                                )
                            )
                            tvLevel2.background =
                                ContextCompat.getDrawable(
                                    applicationContext,
                                    R.drawable.disable_background
                                )
                        }
                        var GAME222_count =
                            SharedPref.getIntValue(
                                applicationContext,
                                SharedPref.TOTAL_GAME222_COMPLETE,
                                0
                            )
                        if (GAME222_count != 0) {
                            tvLevel3.setTextColor(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.done_text
                                )
                            )
                            tvLevel3.background =
                                ContextCompat.getDrawable(
                                    applicationContext,
                                    R.drawable.done_background
                                )
                        } else {
                            tvLevel3.setTextColor(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.white
                                )
                            )
                            tvLevel3.background =
                                ContextCompat.getDrawable(
                                    applicationContext,
                                    R.drawable.disable_background
                                )
                        }
                    }
                    R.id.layoutChoice3 -> {
                        // Subtraction, tile 3: keys 231 and 232.
                        var GAME231_count = SharedPref.getIntValue(
                            applicationContext,
                            SharedPref.TOTAL_GAME231_COMPLETE,
                            0
                        )
                        if (GAME231_count != 0) {
                            tvLevel2.setTextColor(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.done_text
                                )
                            )
                            tvLevel2.background =
                                ContextCompat.getDrawable(
                                    applicationContext,
                                    R.drawable.done_background
                                )
                        } else {
                            tvLevel2.setTextColor(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.white
                                )
                            )
                            tvLevel2.background =
                                ContextCompat.getDrawable(
                                    applicationContext,
                                    R.drawable.disable_background
                                )
                        }
                        var GAME232_count =
                            SharedPref.getIntValue(
                                applicationContext,
                                SharedPref.TOTAL_GAME232_COMPLETE,
                                0
                            )
                        if (GAME232_count != 0) {
                            tvLevel3.setTextColor(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.done_text
                                )
                            )
                            tvLevel3.background =
                                ContextCompat.getDrawable(
                                    applicationContext,
                                    R.drawable.done_background
                                )
                        } else {
                            tvLevel3.setTextColor(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.white
                                )
                            )
                            tvLevel3.background =
                                ContextCompat.getDrawable(
                                    applicationContext,
                                    R.drawable.disable_background
                                )
                        }
                    }
                    R.id.layoutChoice4 -> {
                        // Subtraction, tile 4: keys 241 and 242.
                        var GAME241_count = SharedPref.getIntValue(
                            applicationContext,
                            SharedPref.TOTAL_GAME241_COMPLETE,
                            0
                        )
                        if (GAME241_count != 0) {
                            tvLevel2.setTextColor(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.done_text
                                )
                            )
                            tvLevel2.background =
                                ContextCompat.getDrawable(
                                    applicationContext,
                                    R.drawable.done_background
                                )
                        } else {
                            tvLevel2.setTextColor(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.white
                                )
                            )
                            tvLevel2.background =
                                ContextCompat.getDrawable(
                                    applicationContext,
                                    R.drawable.disable_background
                                )
                        }
                        var GAME242_count =
                            SharedPref.getIntValue(
                                applicationContext,
                                SharedPref.TOTAL_GAME242_COMPLETE,
                                0
                            )
                        if (GAME242_count != 0) {
                            tvLevel3.setTextColor(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.done_text
                                )
                            )
                            tvLevel3.background =
                                ContextCompat.getDrawable(
                                    applicationContext,
                                    R.drawable.done_background
                                )
                        } else {
                            tvLevel3.setTextColor(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.white
                                )
                            )
                            tvLevel3.background =
                                ContextCompat.getDrawable(
                                    applicationContext,
                                    R.drawable.disable_background
                                )
                        }

                    }
                    R.id.layoutChoice5 -> {
                        // Subtraction, tile 5: keys 251 and 252.
                        var GAME251_count = SharedPref.getIntValue(
                            applicationContext,
                            SharedPref.TOTAL_GAME251_COMPLETE,
                            0
                        )
                        if (GAME251_count != 0) {
                            tvLevel2.setTextColor(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.done_text
                                )
                            )
                            tvLevel2.background =
                                ContextCompat.getDrawable(
                                    applicationContext,
                                    R.drawable.done_background
                                )
                        } else {
                            tvLevel2.setTextColor(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.white
                                )
                            )
                            tvLevel2.background =
                                ContextCompat.getDrawable(
                                    applicationContext,
                                    R.drawable.disable_background
                                )
                        }
                        var GAME252_count =
                            SharedPref.getIntValue(
                                applicationContext,
                                SharedPref.TOTAL_GAME252_COMPLETE,
                                0
                            )
                        if (GAME252_count != 0) {
                            tvLevel3.setTextColor(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.done_text
                                )
                            )
                            tvLevel3.background =
                                ContextCompat.getDrawable(
                                    applicationContext,
                                    R.drawable.done_background
                                )
                        } else {
                            tvLevel3.setTextColor(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.white
                                )
                            )
                            tvLevel3.background =
                                ContextCompat.getDrawable(
                                    applicationContext,
                                    R.drawable.disable_background
                                )
                        }
                    }
                    R.id.layoutChoice6 -> {
                        // Subtraction, tile 6: keys 261 and 262.
                        var GAME261_count = SharedPref.getIntValue(
                            applicationContext,
                            SharedPref.TOTAL_GAME261_COMPLETE,
                            0
                        )
                        if (GAME261_count != 0) {
                            tvLevel2.setTextColor(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.done_text
                                )
                            )
                            tvLevel2.background =
                                ContextCompat.getDrawable(
                                    applicationContext,
                                    R.drawable.done_background
                                )
                        } else {
                            tvLevel2.setTextColor(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.white
                                )
                            )
                            tvLevel2.background =
                                ContextCompat.getDrawable(
                                    applicationContext,
                                    R.drawable.disable_background
                                )
                        }
                        var GAME262_count =
                            SharedPref.getIntValue(
                                applicationContext,
                                SharedPref.TOTAL_GAME262_COMPLETE,
                                0
                            )
                        if (GAME262_count != 0) {
                            tvLevel3.setTextColor(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.done_text
                                )
                            )
                            tvLevel3.background =
                                ContextCompat.getDrawable(
                                    applicationContext,
                                    R.drawable.done_background
                                )
                        } else {
                            tvLevel3.setTextColor(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.white
                                )
                            )
                            tvLevel3.background =
                                ContextCompat.getDrawable(
                                    applicationContext,
                                    R.drawable.disable_background
                                )
                        }
                    }
                }
            } else if (main_game.equals("multiplications", true)) {
                var GAME311_count = SharedPref.getIntValue(
                    applicationContext,
                    SharedPref.TOTAL_GAME311_COMPLETE,
                    0
                )
                if (GAME311_count != 0) {
                    tvLevel2.setTextColor(
                        ContextCompat.getColor(
                            applicationContext,
                            R.color.done_text
                        )
                    )
                    tvLevel2.background =
                        ContextCompat.getDrawable(applicationContext, R.drawable.done_background)
                } else {
                    tvLevel2.setTextColor(
                        ContextCompat.getColor(
                            applicationContext,
                            R.color.white
                        )
                    )
                    tvLevel2.background =
                        ContextCompat.getDrawable(
                            applicationContext,
                            R.drawable.disable_background
                        )
                }
                var GAME312_count =
                    SharedPref.getIntValue(
                        applicationContext,
                        SharedPref.TOTAL_GAME312_COMPLETE,
                        0
                    )
                // Level 3 for multiplications tile 1 follows TOTAL_GAME312_COMPLETE. Tiles 2 to 6
                // overwrite this in the when below.
                if (GAME312_count != 0) {
                    tvLevel3.setTextColor(
                        ContextCompat.getColor
                            (applicationContext, R.color.done_text))
                    tvLevel3.background = ContextCompat.getDrawable(applicationContext,
                        R.drawable.done_background)
                } else {
                    tvLevel3.setTextColor(ContextCompat.getColor(
                        applicationContext, R.color.white))
                    tvLevel3.background = ContextCompat.getDrawable(
                        applicationContext, R.drawable.disable_background)
                }

                when (view.id) {
                    R.id.layoutChoice1 -> {

                    }
                    R.id.layoutChoice2 -> {
                        // Multiplications, tile 2: keys 321 and 322.
                        var GAME321_count = SharedPref.getIntValue(
                            applicationContext,
                            SharedPref.TOTAL_GAME321_COMPLETE,
                            0
                        )
                        if (GAME321_count != 0) {
                            tvLevel2.setTextColor(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.done_text
                                )
                            )
                            tvLevel2.background =
                                ContextCompat.getDrawable(
                                    applicationContext,
                                    R.drawable.done_background
                                )
                        } else {
                            tvLevel2.setTextColor(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.white
                                )
                            )
                            tvLevel2.background =
                                ContextCompat.getDrawable(
                                    applicationContext,
                                    R.drawable.disable_background
                                )
                        }
                        var GAME322_count =
                            SharedPref.getIntValue(
                                applicationContext,
                                SharedPref.TOTAL_GAME322_COMPLETE,
                                0
                            )
                        if (GAME322_count != 0) {
                            tvLevel3.setTextColor(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.done_text
                                )
                            )
                            tvLevel3.background =
                                ContextCompat.getDrawable(
                                    applicationContext,
                                    R.drawable.done_background
                                )
                        } else {
                            tvLevel3.setTextColor(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.white
                                )
                            )
                            tvLevel3.background =
                                ContextCompat.getDrawable(
                                    applicationContext,
                                    R.drawable.disable_background
                                )
                        }
                    }
                    R.id.layoutChoice3 -> {
                        // Multiplications, tile 3: keys 331 and 332.
                        var GAME331_count = SharedPref.getIntValue(
                            applicationContext,
                            SharedPref.TOTAL_GAME331_COMPLETE,
                            0
                        )
                        if (GAME331_count != 0) {
                            tvLevel2.setTextColor(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.done_text
                                )
                            )
                            tvLevel2.background =
                                ContextCompat.getDrawable(
                                    applicationContext,
                                    R.drawable.done_background
                                )
                        } else {
                            tvLevel2.setTextColor(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.white
                                )
                            )
                            tvLevel2.background =
                                ContextCompat.getDrawable(
                                    applicationContext,
                                    R.drawable.disable_background
                                )
                        }
                        var GAME332_count =
                            SharedPref.getIntValue(
                                applicationContext,
                                SharedPref.TOTAL_GAME332_COMPLETE,
                                0
                            )
                        if (GAME332_count != 0) {
                            tvLevel3.setTextColor(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.done_text
                                )
                            )
                            tvLevel3.background =
                                ContextCompat.getDrawable(
                                    applicationContext,
                                    R.drawable.done_background
                                )
                        } else {
                            tvLevel3.setTextColor(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.white
                                )
                            )
                            tvLevel3.background =
                                ContextCompat.getDrawable(
                                    applicationContext,
                                    R.drawable.disable_background
                                )
                        }
                    }
                    R.id.layoutChoice4 -> {
                        // Multiplications, tile 4: keys 341 and 342.
                        var GAME341_count = SharedPref.getIntValue(
                            applicationContext,
                            SharedPref.TOTAL_GAME341_COMPLETE,
                            0
                        )
                        if (GAME341_count != 0) {
                            tvLevel2.setTextColor(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.done_text
                                )
                            )
                            tvLevel2.background =
                                ContextCompat.getDrawable(
                                    applicationContext,
                                    R.drawable.done_background
                                )
                        } else {
                            tvLevel2.setTextColor(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.white
                                )
                            )
                            tvLevel2.background =
                                ContextCompat.getDrawable(
                                    applicationContext,
                                    R.drawable.disable_background
                                )
                        }
                        var GAME342_count =
                            SharedPref.getIntValue(
                                applicationContext,
                                SharedPref.TOTAL_GAME342_COMPLETE,
                                0
                            )
                        if (GAME342_count != 0) {
                            tvLevel3.setTextColor(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.done_text
                                )
                            )
                            tvLevel3.background =
                                ContextCompat.getDrawable(
                                    applicationContext,
                                    R.drawable.done_background
                                )
                        } else {
                            tvLevel3.setTextColor(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.white
                                )
                            )
                            tvLevel3.background =
                                ContextCompat.getDrawable(
                                    applicationContext,
                                    R.drawable.disable_background
                                )
                        }

                    }
                    R.id.layoutChoice5 -> {
                        // Multiplications, tile 5: keys 351 and 352.
                        var GAME351_count = SharedPref.getIntValue(
                            applicationContext,
                            SharedPref.TOTAL_GAME351_COMPLETE,
                            0
                        )
                        if (GAME351_count != 0) {
                            tvLevel2.setTextColor(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.done_text
                                )
                            )
                            tvLevel2.background =
                                ContextCompat.getDrawable(
                                    applicationContext,
                                    R.drawable.done_background
                                )
                        } else {
                            tvLevel2.setTextColor(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.white
                                )
                            )
                            tvLevel2.background =
                                ContextCompat.getDrawable(
                                    applicationContext,
                                    R.drawable.disable_background
                                )
                        }
                        var GAME352_count =
                            SharedPref.getIntValue(
                                applicationContext,
                                SharedPref.TOTAL_GAME352_COMPLETE,
                                0
                            )
                        if (GAME352_count != 0) {
                            tvLevel3.setTextColor(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.done_text
                                )
                            )
                            tvLevel3.background =
                                ContextCompat.getDrawable(
                                    applicationContext,
                                    R.drawable.done_background
                                )
                        } else {
                            tvLevel3.setTextColor(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.white
                                )
                            )
                            tvLevel3.background =
                                ContextCompat.getDrawable(
                                    applicationContext,
                                    R.drawable.disable_background
                                )
                        }
                    }
                    R.id.layoutChoice6 -> {
                        // Multiplications, tile 6: keys 361 and 362.
                        var GAME361_count = SharedPref.getIntValue(
                            applicationContext,
                            SharedPref.TOTAL_GAME361_COMPLETE,
                            0
                        )
                        if (GAME361_count != 0) {
                            tvLevel2.setTextColor(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.done_text
                                )
                            )
                            tvLevel2.background =
                                ContextCompat.getDrawable(
                                    applicationContext,
                                    R.drawable.done_background
                                )
                        } else {
                            tvLevel2.setTextColor(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.white
                                )
                            )
                            tvLevel2.background =
                                ContextCompat.getDrawable(
                                    applicationContext,
                                    R.drawable.disable_background
                                )
                        }
                        var GAME362_count =
                            SharedPref.getIntValue(
                                applicationContext,
                                SharedPref.TOTAL_GAME362_COMPLETE,
                                0
                            )
                        if (GAME362_count != 0) {
                            tvLevel3.setTextColor(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.done_text
                                )
                            )
                            tvLevel3.background =
                                ContextCompat.getDrawable(
                                    applicationContext,
                                    R.drawable.done_background
                                )
                        } else {
                            tvLevel3.setTextColor(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.white
                                )
                            )
                            tvLevel3.background =
                                ContextCompat.getDrawable(
                                    applicationContext,
                                    R.drawable.disable_background
                                )
                        }
                    }
                }


            } else if (main_game.equals("division", true)) {
                var GAME411_count = SharedPref.getIntValue(
                    applicationContext,
                    SharedPref.TOTAL_GAME411_COMPLETE,
                    0
                )
                if (GAME411_count != 0) {
                    tvLevel2.setTextColor(
                        ContextCompat.getColor(
                            applicationContext,
                            R.color.done_text
                        )
                    )
                    tvLevel2.background =
                        ContextCompat.getDrawable(applicationContext, R.drawable.done_background)
                } else {
                    tvLevel2.setTextColor(
                        ContextCompat.getColor(
                            applicationContext,
                            R.color.white
                        )
                    )
                    tvLevel2.background =
                        ContextCompat.getDrawable(
                            applicationContext,
                            R.drawable.disable_background
                        )
                }
                var GAME412_count =
                    SharedPref.getIntValue(
                        applicationContext,
                        SharedPref.TOTAL_GAME412_COMPLETE,
                        0
                    )
                if (GAME412_count != 0) {
                    tvLevel3.setTextColor(
                        ContextCompat.getColor
                            (applicationContext, R.color.done_text))
                    tvLevel3.background = ContextCompat.getDrawable(
                        applicationContext, R.drawable.done_background)
                } else {
                    tvLevel3.setTextColor(ContextCompat.getColor(
                        applicationContext, R.color.white))
                    tvLevel3.background = ContextCompat.getDrawable(
                        applicationContext, R.drawable.disable_background)
                }
                // Per-tile override for division, with the same structure as the other three
                // families.
                when (view.id) {
                    R.id.layoutChoice1 -> {

                    }
                    R.id.layoutChoice2 -> {
                        // Division, tile 2: keys 421 for level 2 and 422 for level 3.
                        var game421_count = SharedPref.getIntValue(
                            applicationContext,
                            SharedPref.TOTAL_GAME421_COMPLETE,
                            0
                        )
                        if (game421_count != 0) {
                            tvLevel2.setTextColor(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.done_text
                                )
                            )
                            tvLevel2.background =
                                ContextCompat.getDrawable(
                                    applicationContext,
                                    R.drawable.done_background
                                )
                        } else {
                            tvLevel2.setTextColor(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.white
                                )
                            )
                            tvLevel2.background =
                                ContextCompat.getDrawable(
                                    applicationContext,
                                    R.drawable.disable_background
                                )
                        }
                        var game422_count = SharedPref.getIntValue(
                            applicationContext,
                            SharedPref.TOTAL_GAME422_COMPLETE,
                            0
                        )
                        if (game422_count != 0) {
                            tvLevel3.setTextColor(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.done_text
                                )
                            )
                            tvLevel3.background =
                                ContextCompat.getDrawable(
                                    applicationContext,
                                    R.drawable.done_background
                                )
                        } else {
                            tvLevel3.setTextColor(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.white
                                )
                            )
                            tvLevel3.background =
                                ContextCompat.getDrawable(
                                    applicationContext,
                                    R.drawable.disable_background
                                )
                        }
                    }
                    R.id.layoutChoice3 -> {
                        // Division, tile 3: keys 431 and 432.
                        var game431_count = SharedPref.getIntValue(
                            applicationContext,
                            SharedPref.TOTAL_GAME431_COMPLETE,
                            0
                        )
                        if (game431_count != 0) {
                            tvLevel2.setTextColor(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.done_text
                                )
                            )
                            tvLevel2.background =
                                ContextCompat.getDrawable(
                                    applicationContext,
                                    R.drawable.done_background
                                )
                        } else {
                            tvLevel2.setTextColor(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.white
                                )
                            )
                            tvLevel2.background =
                                ContextCompat.getDrawable(
                                    applicationContext,
                                    R.drawable.disable_background
                                )
                        }
                        var game432_count = SharedPref.getIntValue(
                            applicationContext,
                            SharedPref.TOTAL_GAME432_COMPLETE,
                            0
                        )
                        if (game432_count != 0) {
                            tvLevel3.setTextColor(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.done_text
                                )
                            )
                            tvLevel3.background =
                                ContextCompat.getDrawable(
                                    applicationContext,
                                    R.drawable.done_background
                                )
                        } else {
                            tvLevel3.setTextColor(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.white
                                )
                            )
                            tvLevel3.background =
                                ContextCompat.getDrawable(
                                    applicationContext,
                                    R.drawable.disable_background
                                )
                        }
                    }
                    R.id.layoutChoice4 -> {
                        // Division, tile 4: keys 441 and 442.
                        var game441_count = SharedPref.getIntValue(
                            applicationContext,
                            SharedPref.TOTAL_GAME441_COMPLETE,
                            0
                        )
                        if (game441_count != 0) {
                            tvLevel2.setTextColor(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.done_text
                                )
                            )
                            tvLevel2.background =
                                ContextCompat.getDrawable(
                                    applicationContext,
                                    R.drawable.done_background
                                )
                        } else {
                            tvLevel2.setTextColor(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.white
                                )
                            )
                            tvLevel2.background =
                                ContextCompat.getDrawable(
                                    applicationContext,
                                    R.drawable.disable_background
                                )
                        }
                        var game442_count = SharedPref.getIntValue(
                            applicationContext,
                            SharedPref.TOTAL_GAME442_COMPLETE,
                            0
                        )
                        if (game442_count != 0) {
                            tvLevel3.setTextColor(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.done_text
                                )
                            )
                            tvLevel3.background =
                                ContextCompat.getDrawable(
                                    applicationContext,
                                    R.drawable.done_background
                                )
                        } else {
                            tvLevel3.setTextColor(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.white
                                )
                            )
                            tvLevel3.background =
                                ContextCompat.getDrawable(
                                    applicationContext,
                                    R.drawable.disable_background
                                )
                        }

                    }
                    R.id.layoutChoice5 -> {
                        // Division, tile 5: keys 451 and 452.
                        var game451_count = SharedPref.getIntValue(
                            applicationContext,
                            SharedPref.TOTAL_GAME451_COMPLETE,
                            0
                        )
                        if (game451_count != 0) {
                            tvLevel2.setTextColor(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.done_text
                                )
                            )
                            tvLevel2.background =
                                ContextCompat.getDrawable(
                                    applicationContext,
                                    R.drawable.done_background
                                )
                        } else {
                            tvLevel2.setTextColor(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.white
                                )
                            )
                            tvLevel2.background =
                                ContextCompat.getDrawable(
                                    applicationContext,
                                    R.drawable.disable_background
                                )
                        }
                        var game452_count = SharedPref.getIntValue(
                            applicationContext,
                            SharedPref.TOTAL_GAME452_COMPLETE,
                            0
                        )
                        if (game452_count != 0) {
                            tvLevel3.setTextColor(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.done_text
                                )
                            )
                            tvLevel3.background =
                                ContextCompat.getDrawable(
                                    applicationContext,
                                    R.drawable.done_background
                                )
                        } else {
                            tvLevel3.setTextColor(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.white
                                )
                            )
                            tvLevel3.background =
                                ContextCompat.getDrawable(
                                    applicationContext,
                                    R.drawable.disable_background
                                )
                        }
                    }
                    R.id.layoutChoice6 -> {
                        // Division, tile 6: keys 461 and 462. This is the last per-tile branch,
                        // and after it the picker is shown.
                        var game461_count = SharedPref.getIntValue(
                            applicationContext,
                            SharedPref.TOTAL_GAME461_COMPLETE,
                            0
                        )
                        if (game461_count != 0) {
                            tvLevel2.setTextColor(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.done_text
                                )
                            )
                            tvLevel2.background =
                                ContextCompat.getDrawable(
                                    applicationContext,
                                    R.drawable.done_background
                                )
                        } else {
                            tvLevel2.setTextColor(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.white
                                )
                            )
                            tvLevel2.background =
                                ContextCompat.getDrawable(
                                    applicationContext,
                                    R.drawable.disable_background
                                )
                        }
                        var game462_count = SharedPref.getIntValue(
                            applicationContext,
                            SharedPref.TOTAL_GAME462_COMPLETE,
                            0
                        )
                        if (game462_count != 0) {
                            tvLevel3.setTextColor(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.done_text
                                )
                            )
                            tvLevel3.background =
                                ContextCompat.getDrawable(
                                    applicationContext,
                                    R.drawable.done_background
                                )
                        } else {
                            tvLevel3.setTextColor(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.white
                                )
                            )
                            tvLevel3.background =
                                ContextCompat.getDrawable(
                                    applicationContext,
                                    R.drawable.disable_background
                                )
                        }
                    }
                }


            }

            // The animation style is assigned before show, so it applies when the dialog first
            // appears.
            if (levelDialog.getWindow() != null) {
                levelDialog.getWindow()!!.getAttributes().windowAnimations =
                    R.style.SlidingDialogAnimation
            }
            // Shown before the size is set. The attributes copied next are those of the window as
            // it is now.
            levelDialog.show()
            val layoutParams = WindowManager.LayoutParams()
            // Starts from a copy of the current window attributes, so only width and height change
            // and the animation style set above is kept.
            layoutParams.copyFrom(levelDialog.getWindow()!!.getAttributes())
            // The width comes from a dimension resource in pixels, truncated to Int by toInt, for
            // example 312.75 becomes 312. The height wraps the content.
            layoutParams.width =
                applicationContext.resources
                    .getDimension(R.dimen._250sdp)
                    .toInt()
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            levelDialog.getWindow()!!.setAttributes(layoutParams)
            // Cancelling the dialog also dismisses it, so this listener and the dismiss listener
            // both run on cancel. Each resets the same two things, so running both has the same
            // result.
            levelDialog.setOnCancelListener {
                Utils.LogUtils("ClickEvent", "2=>" + click_event)
                click_event = false
                // Restores the tile that onClick highlighted. view is the same tile object passed
                // into this openLevel call.
                view.background =
                    ContextCompat.getDrawable(applicationContext, R.drawable.menubtn)
            }
            // Runs on every close, including the level label listeners' explicit dismiss calls.
            // Re-enabling tile taps depends on this listener, since it is the only path that
            // clears click_event after a picker is closed normally.
            levelDialog.setOnDismissListener {
                Utils.LogUtils("ClickEvent", "3=>" + click_event)
                click_event = false
                view.background =
                    ContextCompat.getDrawable(applicationContext, R.drawable.menubtn)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }


    /**
     * Builds and shows a small message dialog with msg and an OK button, assigning it to
     * alertDialog so the level listeners can tell whether one is already visible. Exceptions are
     * printed and the message is then not shown.
     */
    fun alertLevelDisplay(msg: String) {
        try {
            var builder = AlertDialog.Builder(this@ChoiceGameActivity)
            val inflater = layoutInflater
            val dialogView: View = inflater.inflate(R.layout.dialog_levelalert, null, false)
            builder.setView(dialogView)
            // Replaces the previous instance, so isShowing in the level listeners always refers to
            // the newest message dialog.
            alertDialog = builder.create()
            alertDialog.getWindow()!!
                .setBackgroundDrawableResource(android.R.color.transparent)
            var tvMessage: RegularTextView = dialogView.findViewById(R.id.tvMessage)
            var tvOk: RegularTextView = dialogView.findViewById(R.id.tvOk)
            tvMessage.text = msg
            // The only way to close this dialog, because it is made non-cancelable below.
            tvOk.setOnClickListener {
                alertDialog.dismiss()
            }
            if (alertDialog.getWindow() != null) {
                alertDialog.getWindow()!!.getAttributes().windowAnimations =
                    R.style.SlidingDialogAnimation
            }
            // Back presses and outside taps do not close the message, so it stays until OK is
            // tapped.
            alertDialog.setCancelable(false)
            // As with the picker, it is shown first and then sized through a copy of its window
            // attributes.
            alertDialog.show()
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(alertDialog.getWindow()!!.getAttributes())
            // Uses the activity's resources, while the picker uses applicationContext's resources.
            // Either way the dimension is truncated to whole pixels.
            layoutParams.width =
                resources.getDimension(R.dimen._200sdp).toInt()
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            alertDialog.getWindow()!!.setAttributes(layoutParams)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
