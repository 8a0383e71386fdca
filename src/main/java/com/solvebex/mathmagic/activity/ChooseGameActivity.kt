/*
 * Shows the game-picker menu and routes each tile tap to a game screen, in one of two ways. Most
 * tiles store a game name under SharedPref.MAIN_GAME and start the matching activity at once.
 * Tiles 6, 7 and 9 instead open a three-level picker dialog built by openLevel. That dialog reads
 * per-game completion flags to mark levels 2 and 3 as unlocked or locked, and later decides from
 * the text colour alone whether a tap launches the game or calls alertLevelDisplay. The
 * click_event flag is shared between onClick and the dialog's cancel and dismiss listeners, so
 * only one picker can be open at a time.
 */
package com.solvebex.mathmagic.activity

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.solvebex.mathmagic.R
import com.solvebex.mathmagic.utility.AdvertiseUtils.Companion.advertiseDisplay
import com.solvebex.mathmagic.utility.RegularTextView
import com.solvebex.mathmagic.utility.SharedPref
import com.solvebex.mathmagic.utility.SharedPref.Companion.setIntValue
import com.solvebex.mathmagic.utility.SharedPref.Companion.setValue
import com.solvebex.mathmagic.utility.Utils
import com.solvebex.mathmagic.utility.Utils.Companion.playButtonSound
import com.solvebex.mathmagic.utility.Utils.Companion.rightAnswer


/**
 * One onClick serves all ten views, so each view's id is matched against the lazy views' ids
 * rather than against constant resource ids.
 */
class ChooseGameActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * Each lookup runs on first access. That access must come after setContentView in onCreate, or
     * findViewById finds nothing.
     */
    private val layoutGame1 by lazy { findViewById<ConstraintLayout>(R.id.layoutGame1) }
    private val layoutGame2 by lazy { findViewById<ConstraintLayout>(R.id.layoutGame2) }
    private val layoutGame3 by lazy { findViewById<ConstraintLayout>(R.id.layoutGame3) }
    private val layoutGame4 by lazy { findViewById<ConstraintLayout>(R.id.layoutGame4) }
    private val layoutGame5 by lazy { findViewById<ConstraintLayout>(R.id.layoutGame5) }
    private val layoutGame6 by lazy { findViewById<ConstraintLayout>(R.id.layoutGame6) }
    private val layoutGame7 by lazy { findViewById<ConstraintLayout>(R.id.layoutGame7) }
    private val layoutGame8 by lazy { findViewById<ConstraintLayout>(R.id.layoutGame8) }
    private val layoutGame9 by lazy { findViewById<ConstraintLayout>(R.id.layoutGame9) }
    private val ivBack by lazy { findViewById<View>(R.id.ivBack) }
    /**
     * Set to true when a level picker is opened from tile 6, 7 or 9, and set back to false only by
     * the picker's cancel or dismiss listener.
     */
    var click_event=false
    /**
     * Replaced by each openLevel call. The level-button lambdas read this field, not a local, so
     * they dismiss whichever picker was created last.
     */
    lateinit var levelDialog: android.app.AlertDialog
    /**
     * Stays uninitialized until the first locked-level tap. The handlers check isInitialized
     * before reading isShowing, because reading an unset lateinit throws.
     */
    lateinit var alertDialog: android.app.AlertDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.changeLanguage(this)
        setContentView(R.layout.activity_choose_game)

        advertiseDisplay(this)
        // Runs after setContentView, so the lazy views in clickEvents resolve against the inflated
        // layout.
        clickEvents()
    }

    /**
     * Listeners are set in order inside one try. If any lookup yields null, the exception is
     * printed and every view after it is left without a listener.
     */
    private fun clickEvents() {
        try {
            layoutGame1.setOnClickListener(this)
            layoutGame2.setOnClickListener(this)
            layoutGame3.setOnClickListener(this)
            layoutGame4.setOnClickListener(this)
            layoutGame5.setOnClickListener(this)
            layoutGame6.setOnClickListener(this)
            layoutGame7.setOnClickListener(this)
            layoutGame8.setOnClickListener(this)
            layoutGame9.setOnClickListener(this)
            ivBack.setOnClickListener(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * A null view makes v!! throw, which the catch below prints and then ignores. The branches are
     * tested top to bottom against each lazy view's current id.
     */
    override fun onClick(v: View?) {
        try {
            when(v!!.id) {
                layoutGame1.id -> {
                    // ChoiceGameActivity gets no extras, so tiles 1 to 4 differ only by the string
                    // written to MAIN_GAME. That write must happen before startActivity.
                    setValue(this, SharedPref.MAIN_GAME, "addition")
                    startActivity(Intent(this, ChoiceGameActivity::class.java))
                }
                layoutGame2.id -> {
                    setValue(this, SharedPref.MAIN_GAME, "subtraction")
                    startActivity(Intent(this, ChoiceGameActivity::class.java))
                }
                layoutGame3.id -> {
                    setValue(this, SharedPref.MAIN_GAME, "multiplications")
                    startActivity(Intent(this, ChoiceGameActivity::class.java))
                }
                layoutGame4.id -> {
                    setValue(this, SharedPref.MAIN_GAME, "division")
                    startActivity(Intent(this, ChoiceGameActivity::class.java))
                }
                layoutGame5.id -> {
                    setValue(this, SharedPref.MAIN_GAME, "table")
                    // The table game opens its own activity instead of ChoiceGameActivity, but
                    // still writes MAIN_GAME first.
                    startActivity(Intent(this, TableGameActivity::class.java))
                }
                layoutGame6.id -> {
                    // Only the first tap while no dialog is open gets through. A quick double tap
                    // would otherwise stack two level dialogs and overwrite levelDialog.
                    if(!click_event) {
                        click_event = true
                        // Highlights the tile while its picker is open. The picker's cancel and
                        // dismiss listeners restore R.drawable.menubtn.
                        layoutGame6.background = ContextCompat.getDrawable(
                            applicationContext,
                            R.drawable.menubtnhselect
                        )
                        openLevel(layoutGame6)
                    }
                }

                layoutGame7.id -> {
                    // Same guard as tile 6: click_event is shared, so a picker already open for
                    // any of tiles 6, 7 or 9 blocks the other two as well.
                    if(!click_event) {
                        click_event = true
                        layoutGame7.background = ContextCompat.getDrawable(
                            applicationContext,
                            R.drawable.menubtnhselect
                        )
                        openLevel(layoutGame7)
                    }
                }
                layoutGame8.id -> {
                    // The roman-number game has no level picker and starts directly, like tiles 1
                    // to 5.
                    setValue(this, SharedPref.MAIN_GAME, "romannumber")
                    startActivity(Intent(this, RomanNumberGameActivity::class.java))
                }
                layoutGame9.id -> {
                    if(!click_event) {
                        click_event = true
                        layoutGame9.background = ContextCompat.getDrawable(
                            applicationContext,
                            R.drawable.menubtnhselect
                        )
                        openLevel(layoutGame9)
                    }
                }
                ivBack.id -> {
                    // The back icon behaves like the system back button.
                    onBackPressed()
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds and shows the level picker for the tapped tile. Only tiles 6, 7 and 9 have branches
     * below. For any other view, parentOrder stays visible, the colour stays
     * stick_game_background, the level texts keep their layout colours, and the level buttons
     * start nothing.
     */
    fun openLevel(view: View){
        try {
            val builder = android.app.AlertDialog.Builder(this)
            val inflater: LayoutInflater = layoutInflater
            val dialogLayout = inflater.inflate(R.layout.dialog_level, null)
            builder.setView(dialogLayout)
            levelDialog = builder.create();
            // The window's own background is made transparent, so only the inflated layout's
            // drawing shows.
            levelDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent);
            val parentLevel = dialogLayout.findViewById<ConstraintLayout>(R.id.parentLevel)
            val parentOrder = dialogLayout.findViewById<LinearLayout>(R.id.parentOrder)
            // Fallback colour. It is replaced whenever the view is tile 6, 7 or 9.
            var background = R.color.stick_game_background
            when (view.id) {
                layoutGame6.id -> {
                    parentOrder.visibility = View.GONE
                    background = R.color.report_bg
                }
                layoutGame7.id -> {
                    parentOrder.visibility = View.GONE
                    background = R.color.word_search_background
                }
                layoutGame9.id -> {
                    parentOrder.visibility = View.GONE
                    background = R.color.color4
                }
            }
            // The tint is applied only when the layout's background is a GradientDrawable. Any
            // other drawable keeps the colour it has in the layout.
            if (parentLevel.background is GradientDrawable) {
                (parentLevel.background as GradientDrawable).setColor(
                    ContextCompat.getColor(
                        applicationContext,
                        background
                    )
                )
            }
            val tvLevel1 = dialogLayout.findViewById<RegularTextView>(R.id.tvLevel1)
            val tvLevel2 = dialogLayout.findViewById<RegularTextView>(R.id.tvLevel2)
            val tvLevel3 = dialogLayout.findViewById<RegularTextView>(R.id.tvLevel3)
            // Level 1 is never colour-checked, so it always launches.
            tvLevel1.setOnClickListener {
                // Clears the previous run's score state (TOTAL_RIGHT, rightAnswer, totalTimeTaken)
                // before any game starts.
                setIntValue(applicationContext, SharedPref.TOTAL_RIGHT, 0)
                rightAnswer.clear()
                Utils.totalTimeTaken.clear()
                playButtonSound(applicationContext)
                // Dismissing fires the dismiss listener below, which clears click_event and
                // restores the tile before the next activity opens.
                levelDialog.dismiss()
                // All three games' level-1 counters are reset to 1, whichever tile opened the
                // picker.
                setIntValue(applicationContext, SharedPref.TOTAL_GAME61_COUNT, 1)
                setIntValue(applicationContext, SharedPref.TOTAL_GAME71_COUNT, 1)
                setIntValue(applicationContext, SharedPref.TOTAL_GAME91_COUNT, 1)
                when (view.id) {
                    layoutGame6.id -> {
                        val intent = Intent(this, WordToNumberGameActivity::class.java)
                        // The level is passed as a String extra ("1", "2" or "3"), not as an Int.
                        intent.putExtra("level", "1")
                        startActivity(intent)
                    }
                    layoutGame7.id -> {
                        val intent = Intent(this, NumberToWordGameActivity::class.java)
                        intent.putExtra("level", "1")
                        startActivity(intent)
                    }
                    layoutGame9.id -> {
                        val intent = Intent(this, MixQueGameActivity::class.java)
                        intent.putExtra("level", "1")
                        startActivity(intent)
                    }
                }
            }
            // The three resets at the top of this handler run before the lock check. So tapping a
            // locked level also zeroes TOTAL_RIGHT and clears both lists.
            tvLevel2.setOnClickListener {
                setIntValue(applicationContext, SharedPref.TOTAL_RIGHT, 0)
                rightAnswer.clear()
                Utils.totalTimeTaken.clear()
                // A level drawn in white text is still locked
                if (tvLevel2.currentTextColor == ContextCompat.getColor(
                        applicationContext,
                        R.color.white
                    )
                ) {
                    // A new alert is built only when none exists yet or the previous one is no
                    // longer showing. Fast repeated taps therefore never stack alerts.
                    if (!this::alertDialog.isInitialized) {
                        playButtonSound(applicationContext)
                        alertLevelDisplay("Please complete level 1")
                    } else if (!alertDialog.isShowing) {
                        playButtonSound(applicationContext)
                        alertLevelDisplay("Please complete level 1")
                    }
                } else {
                    playButtonSound(applicationContext)
                    levelDialog.dismiss()
                    // Only the level-2 counters are reset here. The level-1 and level-3 counters
                    // keep their stored values.
                    setIntValue(applicationContext, SharedPref.TOTAL_GAME62_COUNT, 1)
                    setIntValue(applicationContext, SharedPref.TOTAL_GAME72_COUNT, 1)
                    setIntValue(applicationContext, SharedPref.TOTAL_GAME92_COUNT, 1)
                    when (view.id) {
                        layoutGame6.id -> {
                            val intent = Intent(this, WordToNumberGameActivity::class.java)
                            intent.putExtra("level", "2")
                            startActivity(intent)
                        }
                        layoutGame7.id -> {
                            val intent = Intent(this, NumberToWordGameActivity::class.java)
                            intent.putExtra("level", "2")
                            startActivity(intent)
                        }
                        layoutGame9.id -> {
                            val intent = Intent(this, MixQueGameActivity::class.java)
                            intent.putExtra("level", "2")
                            startActivity(intent)
                        }
                    }
                }
            }
            // Mirrors level 2, but its lock depends on the level-2 completion flag that the
            // colouring block below reads.
            tvLevel3.setOnClickListener {
                setIntValue(applicationContext, SharedPref.TOTAL_RIGHT, 0)
                rightAnswer.clear()
                Utils.totalTimeTaken.clear()
                if (tvLevel3.currentTextColor == ContextCompat.getColor(applicationContext, R.color.white)) {
                    if (!this::alertDialog.isInitialized) {
                        playButtonSound(applicationContext)
                        alertLevelDisplay("Please complete level 2")
                    } else if (!alertDialog.isShowing) {
                        playButtonSound(applicationContext)
                        alertLevelDisplay("Please complete level 2")
                    }
                } else {
                    playButtonSound(applicationContext)
                    levelDialog.dismiss()
                    // As with level 2, each game's level-3 counter is set to 1 regardless of which
                    // tile is active.
                    setIntValue(applicationContext, SharedPref.TOTAL_GAME63_COUNT, 1)
                    setIntValue(applicationContext, SharedPref.TOTAL_GAME73_COUNT, 1)
                    setIntValue(applicationContext, SharedPref.TOTAL_GAME93_COUNT, 1)
                    when (view.id) {
                        layoutGame6.id -> {
                            val intent = Intent(this, WordToNumberGameActivity::class.java)
                            intent.putExtra("level", "3")
                            startActivity(intent)
                        }
                        layoutGame7.id -> {
                            val intent = Intent(this, NumberToWordGameActivity::class.java)
                            intent.putExtra("level", "3")
                            startActivity(intent)
                        }
                        layoutGame9.id -> {
                            val intent = Intent(this, MixQueGameActivity::class.java)
                            intent.putExtra("level", "3")
                            startActivity(intent)
                        }
                    }
                }
            }
            // The colours set here are the lock state that the handlers above test at tap time.
            // Example for tile 6: TOTAL_GAME61_COMPLETE holds 1, so level 2 gets done_text and is
            // playable. A stored 0, or a missing key (default 0), gives white text and
            // disable_background, so a tap shows the alert instead.
            when (view.id) {
                layoutGame6.id -> {
                    // getIntValue is given a default of 0. Any non-zero value counts as done, not
                    // just 1.
                    val level1Done:Int?=SharedPref.getIntValue(applicationContext, SharedPref.TOTAL_GAME61_COMPLETE, 0)
                        if (level1Done != 0) {
                            tvLevel2.setTextColor(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.done_text
                                )
                            )
                            tvLevel2.background = ContextCompat.getDrawable(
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
                            tvLevel2.background = ContextCompat.getDrawable(
                                applicationContext,
                                R.drawable.disable_background
                            )
                        }
                        // Level 3 is unlocked only by the level-2 flag. It is checked separately,
                        // not combined with the level-1 flag.
                        val level2Done:Int?=SharedPref.getIntValue(applicationContext, SharedPref.TOTAL_GAME62_COMPLETE, 0)
                        if (level2Done != 0) {
                            tvLevel3.setTextColor(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.done_text
                                )
                            )
                            tvLevel3.background = ContextCompat.getDrawable(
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
                            tvLevel3.background = ContextCompat.getDrawable(
                                applicationContext,
                                R.drawable.disable_background
                            )
                        }
                }
                // Same colouring as tile 6, keyed on TOTAL_GAME71_COMPLETE and
                // TOTAL_GAME72_COMPLETE.
                layoutGame7.id -> {
                    val level1Done:Int?=SharedPref.getIntValue(applicationContext, SharedPref.TOTAL_GAME71_COMPLETE, 0)
                        if (level1Done != 0) {
                            tvLevel2.setTextColor(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.done_text
                                )
                            )
                            tvLevel2.background = ContextCompat.getDrawable(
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
                            tvLevel2.background = ContextCompat.getDrawable(
                                applicationContext,
                                R.drawable.disable_background
                            )
                        }
                        val level2Done:Int?=SharedPref.getIntValue(applicationContext, SharedPref.TOTAL_GAME72_COMPLETE, 0)
                        if (level2Done != 0) {
                            tvLevel3.setTextColor(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.done_text
                                )
                            )
                            tvLevel3.background = ContextCompat.getDrawable(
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
                            tvLevel3.background = ContextCompat.getDrawable(
                                applicationContext,
                                R.drawable.disable_background
                            )
                        }
                }
                // Same colouring again, keyed on TOTAL_GAME91_COMPLETE and TOTAL_GAME92_COMPLETE.
                layoutGame9.id -> {
                    val level1Done:Int?=SharedPref.getIntValue(applicationContext, SharedPref.TOTAL_GAME91_COMPLETE, 0)
                        if (level1Done != 0) {
                            tvLevel2.setTextColor(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.done_text
                                )
                            )
                            tvLevel2.background = ContextCompat.getDrawable(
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
                            tvLevel2.background = ContextCompat.getDrawable(
                                applicationContext,
                                R.drawable.disable_background
                            )
                        }
                        val level2Done:Int?=SharedPref.getIntValue(applicationContext, SharedPref.TOTAL_GAME92_COMPLETE, 0)
                        if (level2Done != 0) {
                            tvLevel3.setTextColor(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.done_text
                                )
                            )
                            tvLevel3.background = ContextCompat.getDrawable(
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
                            tvLevel3.background = ContextCompat.getDrawable(
                                applicationContext,
                                R.drawable.disable_background
                            )
                        }
                }
            }

            if (levelDialog.getWindow() != null) {
                // The animation style is set on the window attributes before show(), so it applies
                // when the dialog first appears.
                levelDialog.getWindow()!!.getAttributes().windowAnimations = R.style.SlidingDialogAnimation;
            }
            // show() comes before the size change below. The attributes are copied from the shown
            // window and then written back with the new size.
            levelDialog.show();
            val layoutParams = WindowManager.LayoutParams();
            layoutParams.copyFrom(levelDialog.getWindow()!!.getAttributes());
            // getDimension returns pixels as a Float. toInt() truncates it, so a value such as
            // 437.5 becomes 437.
            layoutParams.width = (applicationContext.resources.getDimension(R.dimen._250sdp)).toInt();
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            levelDialog.getWindow()!!.setAttributes(layoutParams);
            // Cancelling a dialog also dismisses it, so a back press or outside tap runs both
            // listeners. Resetting the flag and background twice is harmless.
            levelDialog.setOnCancelListener(DialogInterface.OnCancelListener { dialog ->
                Utils.LogUtils("ClickEvent", "2=>"+ click_event +"")
                click_event=false
                // view is the tile captured when openLevel was called, so the background is
                // restored on the tile that opened this picker.
                view.background = ContextCompat.getDrawable(applicationContext,R.drawable.menubtn)
            })
            levelDialog.setOnDismissListener(DialogInterface.OnDismissListener {dialog ->
                Utils.LogUtils("ClickEvent", "3=>"+ click_event +"")
                click_event=false
                view.background = ContextCompat.getDrawable(applicationContext,R.drawable.menubtn)
            })
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * Shows a small message dialog and stores it in alertDialog, where the level handlers check it
     * before showing another. Only its OK button closes it.
     */
    fun alertLevelDisplay(msg: String) {
        try {
            val builder = android.app.AlertDialog.Builder(this)
            val inflater = layoutInflater
            val dialogLayout = inflater.inflate(R.layout.dialog_levelalert, null)
            builder.setView(dialogLayout)
            // Overwrites alertDialog each call. The handlers call this only when no alert is
            // currently showing.
            alertDialog = builder.create();
            alertDialog.getWindow()!!.setBackgroundDrawableResource(android.R.color.transparent);
            val tvMessage = dialogLayout.findViewById<RegularTextView>(R.id.tvMessage)
            val tvOk = dialogLayout.findViewById<RegularTextView>(R.id.tvOk)
            tvMessage.text = msg
            tvOk.setOnClickListener {
                alertDialog.dismiss()
            }
            if (alertDialog.getWindow() != null) {
                alertDialog.getWindow()!!.getAttributes().windowAnimations =
                    R.style.SlidingDialogAnimation
            }
            // Back presses and outside taps are ignored, so tvOk is the only way to close the
            // alert.
            alertDialog.setCancelable(false)
            alertDialog.show()
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(alertDialog.getWindow()!!.getAttributes());
            // Same sizing steps as the level picker, but narrower: _200sdp instead of _250sdp,
            // read from the activity's resources.
            layoutParams.width = (resources.getDimension(R.dimen._200sdp)).toInt();
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            alertDialog.getWindow()!!.setAttributes(layoutParams);
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
