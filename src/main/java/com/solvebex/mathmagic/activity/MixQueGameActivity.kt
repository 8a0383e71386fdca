/*
 * Runs a ten-question multiple-choice quiz at one of three levels, mixing sums, differences,
 * products, quotients, times-table questions and conversions between digits, words and roman
 * numerals. Each activity instance shows one question: init picks the kind and two numbers,
 * getAnswer fills the four options, getQue_2 shows the text and callTimer starts either a
 * countdown or an elapsed-seconds counter. A tap (after a one-second delay) or a timeout goes
 * through checkResult, then the per-level question counter in SharedPref is raised and the
 * activity relaunches its own intent for the next question. After the tenth, displayResult sums
 * the times, writes a report row and shows the result dialog. Score, counters, right answers and
 * per-question times outlive each instance in SharedPref and Utils lists, so the dialog's replay
 * and next-level buttons reset them before relaunching.
 */
package com.solvebex.mathmagic.activity

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.BounceInterpolator

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.solvebex.mathmagic.R
import com.solvebex.mathmagic.database.EducationGameDatabase
import com.solvebex.mathmagic.model.ReportData
import com.solvebex.mathmagic.utility.AdvertiseUtils
import com.solvebex.mathmagic.utility.RegularTextView
import com.solvebex.mathmagic.utility.RomanNumber
import com.solvebex.mathmagic.utility.SharedPref
import com.solvebex.mathmagic.utility.Utils
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import com.google.android.exoplayer2.util.Util

import java.text.DecimalFormat
import java.util.ArrayList
import java.util.Collections
import java.util.Random
import java.util.Timer
import java.util.TimerTask

class MixQueGameActivity : AppCompatActivity(), View.OnClickListener {
    var main_game: String? = null
    var sub_game: String? = null
    /**
     * Countdown length in seconds, parsed from the KEY_TIMER setting when it is not "No Limit".
     */
    var getTime = 0
    /**
     * Seconds spent on this question: raised once per Timer run in "No Limit" mode or once per
     * countdown tick otherwise, then stored as hh:mm:ss by checkResult.
     */
    var time = 0
    var number1 = 0
    var number2 = 0
    /**
     * Text of the correct option. checkResult scores by comparing the tapped option's text to it,
     * so the option must be shown with exactly this string.
     */
    var right_ans: String? = null
    /**
     * Distractors built in getAnswer from the same two numbers as the right answer.
     */
    var wrong_ans1: String? = null
    var wrong_ans2: String? = null
    var wrong_ans3: String? = null
    var que: String? = null
    /**
     * Text of the tapped option, or null when no option was tapped before the timeout.
     */
    var click: String? = null
    /**
     * Sum of all stored per-question times as hh:mm:ss, filled by calculateTime and used for the
     * report row and the score text.
     */
    var totalTimeTakenGame: String? = null
    /**
     * Raw KEY_TIMER setting. The value "No Limit" selects the elapsed-seconds Timer, leaves
     * mCountDownTimer null, and is checked before every non-null-safe cancel of the countdown.
     */
    var stgettime: String? = null
    /**
     * Which option was tapped. All four options are made unclickable on the first tap, so at most
     * one flag is set per instance; checkResult reads them in order first to fourth.
     */
    var answer_first_click = false
    var answer_second_click = false
    var answer_third_click = false
    var answer_fourth_click = false
    /**
     * Whole seconds left at the last tick, truncated: 9999 ms left gives 9. The value 0 ends the
     * question and 10 starts the warning animation.
     */
    var remainingTime = 0
    /**
     * Countdown for this question; stays null in "No Limit" mode, so calls on it are either
     * null-safe or behind a check of stgettime.
     */
    var mCountDownTimer: CountDownTimer? = null
    // Runs an answer tap's delayed levelResult(); a timeout or leaving the game drops it.
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Loaded when 10 seconds are left and played on the timer view.
     */
    var fadeInAnimation: Animation? = null
    /**
     * Slide-in played for every question after the first of a level; its end listener starts the
     * question.
     */
    var changeAnimation: Animation? = null
    /**
     * Raised once in checkResult and once in displayResult's delayed task; the interstitial is
     * offered when it is a multiple of 5. Each question runs in a new instance, so it starts from
     * 0 each time.
     */
    private var count_ads = 0
    var helpTaken = false
    /**
     * Result dialog; while it shows, the countdown's onTick cancels the countdown instead of
     * updating the view.
     */
    lateinit var alertDialog: AlertDialog
    /**
     * Help video dialog, rebuilt on each opening; onClick checks it so a second one is not stacked
     * while one shows.
     */
    lateinit var alertDialogHelp: AlertDialog
    /**
     * Question kind 1 to 8, derived from numberOp in init and read by getNumber, getQue_2 and
     * getAnswer.
     */
    var que_id = 0
    /**
     * Level "1", "2" or "3" from the "level" extra. The if/else chains treat any other value as
     * level 3, while getNumber's when matches none of its branches for it.
     */
    var level = "1"
    /**
     * The four options, shuffled once. One question per instance means getAnswer adds to it once,
     * so indices 0 to 3 are this question's options.
     */
    var answerOption = ArrayList<String>()
    /**
     * Shared by getRandomQueChoose, which sets 1 and 24, and getNumber, which then overwrites them
     * with the range of numbers; a level matched by no branch in getNumber keeps 1 to 24.
     */
    var random_min = 0
    var random_max = 0
    /**
     * Random draw from 1 to 24; init maps each block of three values to one question kind.
     */
    var numberOp = 0
    /**
     * Background-thread timer used only in "No Limit" mode to count seconds; cancelled in
     * checkResult, displayResult and onDestroy. A cancelled Timer cannot be scheduled again, but
     * each question gets a new instance with a new Timer.
     */
    private val timer = Timer()
    /**
     * Word for each number 0 to 19 at its own index, so convert reads units[n] directly; filled in
     * onCreate before any question is built.
     */
    var units = ArrayList<String>()
    /**
     * Word for each tens digit at its own index; the two leading entries keep tens[n / 10] aligned
     * for 20 to 99, e.g. 47 reads tens[4].
     */
    var tens = ArrayList<String>()

    /**
     * Fills the word tables first, since convert reads them for kinds 6 and 7. On the first launch
     * (GAME9_FIRST is 0) it stores 1 and shows the intro dialog, whose buttons reach init either
     * directly or after the help video; on every later launch, including the relaunch for each
     * next question, init runs at once.
     */
    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.changeLanguage(this)
        setContentView(R.layout.activity_mix_que_game)
        // Order matters: each entry's index equals its number, so the adds must stay in counting
        // order.
        units.add("")
        units.add(resources.getString(R.string.One))
        units.add(resources.getString(R.string.Two))
        units.add(resources.getString(R.string.Three))
        units.add(resources.getString(R.string.Four))
        units.add(resources.getString(R.string.Five))
        units.add(resources.getString(R.string.Six))
        units.add(resources.getString(R.string.Seven))
        units.add(resources.getString(R.string.Eight))
        units.add(resources.getString(R.string.Nine))
        units.add(resources.getString(R.string.Ten))
        units.add(resources.getString(R.string.Eleven))
        units.add(resources.getString(R.string.Twelve))
        units.add(resources.getString(R.string.Thirteen))
        units.add(resources.getString(R.string.Fourteen))
        units.add(resources.getString(R.string.Fifteen))
        units.add(resources.getString(R.string.Sixteen))
        units.add(resources.getString(R.string.Seventeen))
        units.add(resources.getString(R.string.Eighteen))
        units.add(resources.getString(R.string.Nineteen))
        tens.add("")
        tens.add("")
        tens.add(resources.getString(R.string.Twenty))
        tens.add(resources.getString(R.string.Thirty))
        tens.add(resources.getString(R.string.Forty))
        tens.add(resources.getString(R.string.Fifty))
        tens.add(resources.getString(R.string.Sixty))
        tens.add(resources.getString(R.string.Seventy))
        tens.add(resources.getString(R.string.Eighty))
        tens.add(resources.getString(R.string.Ninety))
        main_game = SharedPref.getValue(this@MixQueGameActivity, SharedPref.MAIN_GAME, "main_game")
        Log.e("TAG", "game===>$main_game")
        sub_game = SharedPref.getValue(this, SharedPref.SUB_GAME, "sub_game")
        val game9First = SharedPref.getIntValue(this@MixQueGameActivity.applicationContext, SharedPref.GAME9_FIRST, 0)
        // A stored 0, or no value at all with the default 0, means the intro has not been shown;
        // the flag is set to 1 before the dialog opens, so it appears only once.
        if (game9First != null && game9First == 0) {
            SharedPref.setIntValue(this@MixQueGameActivity.applicationContext, SharedPref.GAME9_FIRST, 1)
            firstVideoAlert()
        } else init()
    }

    /**
     * Sets up one question. The level is read first because getNumber's ranges depend on it, and
     * que_id is set before getNumber because kind 5 uses its own range. The first question of a
     * level starts at once; later ones start only when the slide-in ends, so the options take no
     * taps and the timer does not run during the animation. Any exception, such as a missing
     * "level" extra hitting !!, is printed and leaves the rest of the setup undone.
     */
    fun init() {
        try {
            AdvertiseUtils.advertiseDisplay(this@MixQueGameActivity)
            level = this.getIntent().getStringExtra("level")!!
            Log.e("TAG", "init: " + SharedPref.getIntValue(this@MixQueGameActivity.applicationContext, SharedPref.TOTAL_GAME91_COUNT, 1))
            changeAnimation = AnimationUtils.loadAnimation(this@MixQueGameActivity.applicationContext, R.anim.slide_right)
            getRandomQueChoose()
            // Maps 1 to 24 onto kinds 1 to 8 in blocks of three, so each kind has the same chance:
            // numberOp 14 gives que_id 5, numberOp 24 gives 8.
            when (numberOp) {
                1, 2, 3 -> que_id = 1

                4, 5, 6 -> que_id = 2

                7, 8, 9 -> que_id = 3

                10, 11, 12 -> que_id = 4

                13, 14, 15 -> que_id = 5

                16, 17, 18 -> que_id = 6

                19, 20, 21 -> que_id = 7

                22, 23, 24 -> que_id = 8
            }
            getNumber()
            // The per-level counter in SharedPref is the question number shown, default 1. Only
            // question 1 is started without the slide-in.
            if (level.equals("1")) {
                findViewById<RegularTextView>(R.id.tvLevelMixQueGame).setText("QUE : " + SharedPref.getIntValue(this@MixQueGameActivity.applicationContext, SharedPref.TOTAL_GAME91_COUNT, 1))
                if (SharedPref.getIntValue(this@MixQueGameActivity.applicationContext, SharedPref.TOTAL_GAME91_COUNT, 1) == 1) {
                    clickEvents()
                    getAnswer()
                    getQue_2()
                    callTimer()
                } else {
                    // The listener is attached below in this same call, before the animation gets
                    // to run on a later frame, so its end is still caught.
                    findViewById<ConstraintLayout>(R.id.layoutMixQue).startAnimation(changeAnimation)
                }
            } else if (level.equals("2")) {
                findViewById<RegularTextView>(R.id.tvLevelMixQueGame).setText("QUE : " + SharedPref.getIntValue(this@MixQueGameActivity.applicationContext, SharedPref.TOTAL_GAME92_COUNT, 1))
                if (SharedPref.getIntValue(this@MixQueGameActivity.applicationContext, SharedPref.TOTAL_GAME92_COUNT, 1) == 1) {
                    clickEvents()
                    getAnswer()
                    getQue_2()
                    callTimer()
                } else {
                    findViewById<ConstraintLayout>(R.id.layoutMixQue).startAnimation(changeAnimation)
                }
            } else {
                findViewById<RegularTextView>(R.id.tvLevelMixQueGame).setText("QUE : " + SharedPref.getIntValue(this@MixQueGameActivity.applicationContext, SharedPref.TOTAL_GAME93_COUNT, 1))
                if (SharedPref.getIntValue(this@MixQueGameActivity.applicationContext, SharedPref.TOTAL_GAME93_COUNT, 1) == 1) {
                    clickEvents()
                    getAnswer()
                    getQue_2()
                    callTimer()
                } else {
                    findViewById<ConstraintLayout>(R.id.layoutMixQue).startAnimation(changeAnimation)
                }
            }
            if (changeAnimation != null) {
                // Never fires for question 1, where the animation is not started; for later
                // questions it runs the same four steps in the same order as the direct path
                // above.
                changeAnimation!!.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {}
                    override fun onAnimationEnd(animation: Animation) {
                        clickEvents()
                        getAnswer()
                        getQue_2()
                        callTimer()
                    }

                    override fun onAnimationRepeat(animation: Animation) {}
                })
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * All six views route to onClick on this activity. It is registered in the same main-thread
     * call that fills the options, so no tap is handled before the options hold text.
     */
    private fun clickEvents() {
        try {
            findViewById<AppCompatImageView>(R.id.ivBackMixQueGame).setOnClickListener(this)
            findViewById<AppCompatImageView>(R.id.ivHelpMixQueGame).setOnClickListener(this)
            findViewById<RegularTextView>(R.id.tvAnswerFirstMixQueGame).setOnClickListener(this)
            findViewById<RegularTextView>(R.id.tvAnswerSecondMixQueGame).setOnClickListener(this)
            findViewById<RegularTextView>(R.id.tvAnswerThirdMixQueGame).setOnClickListener(this)
            findViewById<RegularTextView>(R.id.tvAnswerFourthMixQueGame).setOnClickListener(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each tap plays the button sound first. An answer tap sets its flag, highlights the option,
     * makes all four options unclickable so only the first tap counts, and posts levelResult one
     * second later, matching the one-second bounce in clickAnimation. The post goes through
     * handler so a timeout or a back exit can drop it.
     */
    override fun onClick(v: View?) {
        try {
            Utils.playButtonSound(this@MixQueGameActivity.applicationContext)
            when (v!!.id) {
                R.id.ivBackMixQueGame -> {
                    // The countdown exists only outside "No Limit" mode. onBackPressed then either
                    // finishes or hands off to Utils.gameBackPress.
                    if (stgettime != "No Limit") {
                        mCountDownTimer?.cancel()
                    }
                    onBackPressed()
                }
                R.id.ivHelpMixQueGame -> {
                    // The countdown is paused by cancelling it; closing the help dialog calls
                    // start() again, which begins a CountDownTimer over at its full length, not at
                    // the time that was left.
                    if (stgettime != "No Limit") {
                        mCountDownTimer?.cancel()
                    }
                    // isInitialized is checked first because the lateinit field is unset until the
                    // first help dialog is built, and reading it earlier would throw.
                    if (!this::alertDialogHelp.isInitialized) {
                        helpDialog(false)
                    } else if (!alertDialogHelp.isShowing()) {
                        helpDialog(false)
                    }
                }
                R.id.tvAnswerFirstMixQueGame -> {
                    answer_first_click = true
                    clickAnimation(findViewById<RegularTextView>(R.id.tvAnswerFirstMixQueGame), "tvAnswerFirstMixQueGame")

                    findViewById<RegularTextView>(R.id.tvAnswerFirstMixQueGame).setClickable(false)
                    findViewById<RegularTextView>(R.id.tvAnswerSecondMixQueGame).setClickable(false)
                    findViewById<RegularTextView>(R.id.tvAnswerThirdMixQueGame).setClickable(false)
                    findViewById<RegularTextView>(R.id.tvAnswerFourthMixQueGame).setClickable(false)
                    // levelResult waits until the bounce has played; if the countdown reaches zero
                    // first, the timeout clears this post and scores the tap itself.
                    handler.postDelayed({
                        levelResult()
                    }, 1000)
                }
                R.id.tvAnswerSecondMixQueGame -> {
                    answer_second_click = true
                    clickAnimation(findViewById<RegularTextView>(R.id.tvAnswerSecondMixQueGame), "tvAnswerSecondMixQueGame")
                    findViewById<RegularTextView>(R.id.tvAnswerFirstMixQueGame).setClickable(false)
                    findViewById<RegularTextView>(R.id.tvAnswerSecondMixQueGame).setClickable(false)
                    findViewById<RegularTextView>(R.id.tvAnswerThirdMixQueGame).setClickable(false)
                    findViewById<RegularTextView>(R.id.tvAnswerFourthMixQueGame).setClickable(false)
                    handler.postDelayed({
                        levelResult()
                    }, 1000)
                }
                R.id.tvAnswerThirdMixQueGame -> {
                    answer_third_click = true
                    clickAnimation(findViewById<RegularTextView>(R.id.tvAnswerThirdMixQueGame), "tvAnswerThirdMixQueGame")
                    findViewById<RegularTextView>(R.id.tvAnswerFirstMixQueGame).setClickable(false)
                    findViewById<RegularTextView>(R.id.tvAnswerSecondMixQueGame).setClickable(false)
                    findViewById<RegularTextView>(R.id.tvAnswerThirdMixQueGame).setClickable(false)
                    findViewById<RegularTextView>(R.id.tvAnswerFourthMixQueGame).setClickable(false)
                    handler.postDelayed({
                        levelResult()
                    }, 1000)
                }
                R.id.tvAnswerFourthMixQueGame -> {
                    answer_fourth_click = true
                    clickAnimation(findViewById<RegularTextView>(R.id.tvAnswerFourthMixQueGame), "tvAnswerFourthMixQueGame")
                    findViewById<RegularTextView>(R.id.tvAnswerFirstMixQueGame).setClickable(false)
                    findViewById<RegularTextView>(R.id.tvAnswerSecondMixQueGame).setClickable(false)
                    findViewById<RegularTextView>(R.id.tvAnswerThirdMixQueGame).setClickable(false)
                    findViewById<RegularTextView>(R.id.tvAnswerFourthMixQueGame).setClickable(false)
                    handler.postDelayed({
                        levelResult()
                    }, 1000)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * nextInt(24 - 1 + 1) gives 0 to 23, and adding 1 gives 1 to 24 inclusive. The result is also
     * left in numberOp, which is what init reads.
     */
    private fun getRandomQueChoose(): Int {
        try {
            random_max = 24
            random_min = 1
            val rand = Random()
            numberOp = rand.nextInt(random_max - random_min + 1) + random_min
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return numberOp
    }

    /**
     * Lists every integer of the range, shuffles the list and takes the first two, so number1 and
     * number2 always differ. Kind 5 uses 1 to 20 at every level; otherwise level 1 uses 1 to 50,
     * level 2 uses 51 to 70 and level 3 uses 71 to 130. Level 2 thus draws two of 20 values, e.g.
     * 63 and 58.
     */
    private fun getNumber() {
        val intList: MutableList<Int> = ArrayList()
        if (que_id == 5) {
            random_max = 20
            random_min = 1
        } else {
            when (level) {
                "1" -> {
                    random_max = 50
                    random_min = 1
                }
                "2" -> {
                    random_max = 70
                    random_min = 51
                }
                "3" -> {
                    random_max = 130
                    random_min = 71
                }
            }
        }
        for (i in random_min..random_max) {
            intList.add(i)
        }
        Collections.shuffle(intList)
        // Reads index 2, so the range must hold at least three values; every range above holds 20
        // or more.
        for (i in 0..2) {
            println(intList[i])
        }
        number1 = intList[0]
        number2 = intList[1]
    }

    /**
     * Kinds 2 and 4 put the larger number first so the text matches the order getAnswer computes
     * in. Kind 6 shows number1 in words and expects digits, kind 7 shows digits and expects words,
     * kind 8 asks for the roman form; these three use only number1. A que_id outside 1 to 8 leaves
     * the text unchanged.
     */
    private fun getQue_2() {
        Log.e("TAG", "getQue: $que_id")
        if (que_id == 1) {
            que = String.format(resources.getString(R.string.what_is_the_sum_of), number1, number2)
            findViewById<RegularTextView>(R.id.tvQueMixQueGame).setText("$que")
        } else if (que_id == 2) {
            if (number1 > number2) {
                que = String.format(resources.getString(R.string.what_is_the_subtraction_of), number1, number2)
            } else {
                que = String.format(resources.getString(R.string.what_is_the_subtraction_of), number2, number1)
            }
            findViewById<RegularTextView>(R.id.tvQueMixQueGame).setText("$que")
        } else if (que_id == 3) {
            que = String.format(resources.getString(R.string.what_is_the_multiplication_of), number1, number2)
            findViewById<RegularTextView>(R.id.tvQueMixQueGame).setText("$que")
        } else if (que_id == 4) {
            if (number1 > number2) {
                que = String.format(resources.getString(R.string.what_is_the_division_of), number1, number2)
            } else {
                que = String.format(resources.getString(R.string.what_is_the_division_of), number2, number1)
            }
            findViewById<RegularTextView>(R.id.tvQueMixQueGame).setText("$que")
        } else if (que_id == 5) {
            que = String.format(resources.getString(R.string.what_is_the_table_of), number1, number2)
            findViewById<RegularTextView>(R.id.tvQueMixQueGame).setText("$que")
        } else if (que_id == 6) {
            que = String.format(resources.getString(R.string.how_to_write_number), convert(number1))
            findViewById<RegularTextView>(R.id.tvQueMixQueGame).setText("$que")
        } else if (que_id == 7) {
            que = String.format(resources.getString(R.string.how_to_write_word), number1)
            findViewById<RegularTextView>(R.id.tvQueMixQueGame).setText("$que")
        } else if (que_id == 8) {
            que = String.format(resources.getString(R.string.what_is_the_roman_number_of), number1)
            findViewById<RegularTextView>(R.id.tvQueMixQueGame).setText("$que")
        }
    }

    /**
     * Fills the right answer and three distractors for the current kind, then shuffles all four
     * into the option views. Worked values: kind 1 with 12 and 30 gives 42 against 12, 14 and 32;
     * kind 3 with 3 and 5 gives 15 against 8, 18 and 20; kind 6 with 25 and 40 gives "25" against
     * "40", "41" and "26".
     */
    private fun getAnswer() {
        when (que_id) {
            1 -> {
                right_ans = (number1 + number2).toString()
                wrong_ans1 = number1.toString()
                wrong_ans2 = (number1 + 2).toString()
                wrong_ans3 = (number2 + 2).toString()
            }
            // Kind 2 with 12 and 30 gives 18 against 30, 7 and 29.
            2 -> {
                if (number1 > number2) {
                    right_ans = (number1 - number2).toString()
                } else {
                    right_ans = (number2 - number1).toString()
                }
                wrong_ans1 = number2.toString()
                wrong_ans2 = (number1 - 5).toString()
                wrong_ans3 = (number2 - 1).toString()
            }
            3 -> {
                right_ans = (number1 * number2).toString()
                wrong_ans1 = (number2 + number1).toString()
                wrong_ans2 = ((number2 + 1) * number1).toString()
                wrong_ans3 = ((number1 + 1) * number2).toString()
            }
            4 -> {
                // the question shows the larger number first, so divide the same way
                if (number1 > number2) {
                    // Integer division truncates: 30 and 12 give 2.
                    right_ans = (number1 / number2).toString()
                } else {
                    right_ans = (number2 / number1).toString()
                }
                wrong_ans1 = number1.toString()
                wrong_ans2 = (number2 + number1).toString()
                wrong_ans3 = (number1 * number2).toString()
            }
            // Kind 5 with 7 and 4 gives 28 against 1 (7 / 4 truncated), 11 and 4; both numbers
            // come from 1 to 20 here.
            5 -> {
                right_ans = (number1 * number2).toString()
                wrong_ans1 = (number1 / number2).toString()
                wrong_ans2 = (number2 + number1).toString()
                wrong_ans3 = number2.toString()
            }
            6 -> {
                right_ans = number1.toString()
                wrong_ans1 = number2.toString()
                wrong_ans2 = (number2 + 1).toString()
                wrong_ans3 = (number1 + 1).toString()
            }
            // Kinds 7 and 8 follow kind 6's pattern through convert and RomanNumber.RomanNumerals;
            // at level 3 the largest value passed is 130 + 1 = 131.
            7 -> {
                right_ans = convert(number1)
                wrong_ans1 = convert(number2)
                wrong_ans2 = convert(number2 + 1)
                wrong_ans3 = convert(number1 + 1)
            }
            8 -> {
                right_ans = RomanNumber.RomanNumerals(number1).toString()
                wrong_ans1 = RomanNumber.RomanNumerals(number2).toString()
                wrong_ans2 = RomanNumber.RomanNumerals(number2 + 1).toString()
                wrong_ans3 = RomanNumber.RomanNumerals(number1 + 1).toString()
            }
        }
        // Every kind 1 to 8 sets all four strings, so these !! hold for any que_id init can
        // produce.
        answerOption.add(right_ans!!)
        answerOption.add(wrong_ans1!!)
        answerOption.add(wrong_ans2!!)
        answerOption.add(wrong_ans3!!)
        // Utils.rightAnswer collects one entry per question across instances for the answer list
        // in the result dialog; in this file it is cleared in the replay and next-level handlers.
        Utils.rightAnswer.add(right_ans.toString())
        // Shuffling after the right answer is recorded puts it at a random position among the four
        // views.
        Collections.shuffle(answerOption)
        findViewById<RegularTextView>(R.id.tvAnswerFirstMixQueGame).text = answerOption[0]
        findViewById<RegularTextView>(R.id.tvAnswerSecondMixQueGame).text = answerOption[1]
        findViewById<RegularTextView>(R.id.tvAnswerThirdMixQueGame).text = answerOption[2]
        findViewById<RegularTextView>(R.id.tvAnswerFourthMixQueGame).text = answerOption[3]
    }

    /**
     * Reads KEY_TIMER, default "120". "No Limit" hides the timer view and schedules a task that
     * adds 1 to time every 1000 ms after a 1000 ms wait. Any other value is taken as seconds for a
     * CountDownTimer ticking every second. Both modes keep counting time, which checkResult
     * stores.
     */
    private fun callTimer() {
        try {
            stgettime = SharedPref.getValue(this@MixQueGameActivity, SharedPref.KEY_TIMER, "120")
            if (stgettime == "No Limit") {
                findViewById<RegularTextView>(R.id.tvTimerMixQueGame).visibility = View.GONE
                try {
                    val timerTask: TimerTask = object : TimerTask() {
                        override fun run() {
                            time++
                        }
                    }
                    timer.scheduleAtFixedRate(timerTask, 1000, 1000)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                // Any value other than "No Limit" must parse as an integer; otherwise toInt
                // throws, the catch prints it and the question runs with no timer.
                getTime = SharedPref.getValue(this, SharedPref.KEY_TIMER, "120")!!.toInt()
                if (stgettime == "No Limit") {
                    findViewById<RegularTextView>(R.id.tvTimerMixQueGame).visibility = View.GONE
                    try {
                        val timerTask: TimerTask = object : TimerTask() {
                            override fun run() {
                                time++
                            }
                        }
                        timer.scheduleAtFixedRate(timerTask, 1000, 1000)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    // "120" gives 120000 ms with a tick every 1000 ms.
                    mCountDownTimer = object : CountDownTimer((getTime * 1000).toLong(), 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                            if (this@MixQueGameActivity::alertDialog.isInitialized && alertDialog.isShowing()) {
                                mCountDownTimer?.cancel()
                            } else {
                                // Only minutes and seconds are shown: 95000 ms left gives min 1
                                // and sec 35, shown as "01:35".
                                val f = DecimalFormat("00")
                                val hour = millisUntilFinished / 3600000 % 24
                                val min = millisUntilFinished / 60000 % 60
                                val sec = millisUntilFinished / 1000 % 60
                                findViewById<RegularTextView>(R.id.tvTimerMixQueGame).text = f.format(min) + ":" + f.format(sec)
                                time++
                                remainingTime = (millisUntilFinished / 1000).toInt()
                                // The zero branch ends the question the same way levelResult does,
                                // after checkResult has scored it.
                                if (remainingTime == 0) {
                                    // A timeout is checked like a tap. With no answer flag set,
                                    // click is null and nothing is scored. A tap made just before
                                    // is scored here, and its delayed levelResult is dropped.
                                    handler.removeCallbacksAndMessages(null)
                                    checkResult()
                                    if (level.equals("1")) {
                                        // Under 10 the counter is raised and the same intent is
                                        // relaunched with no transition; counter 3 is stored as 4
                                        // and the next instance shows "QUE : 4". At 10 the result
                                        // dialog is shown and the counter stays at 10.
                                        if (SharedPref.getIntValue(this@MixQueGameActivity.applicationContext, SharedPref.TOTAL_GAME91_COUNT, 1)!! < 10) {
                                            SharedPref.setIntValue(this@MixQueGameActivity.applicationContext, SharedPref.TOTAL_GAME91_COUNT, SharedPref.getIntValue(this@MixQueGameActivity.applicationContext, SharedPref.TOTAL_GAME91_COUNT, 1)!! + 1)
                                            // getIntent() carries the same "level" extra, so the
                                            // next question keeps the level.
                                            startActivity(getIntent())
                                            finish()
                                            overridePendingTransition(0, 0)
                                        } else {
                                            if (stgettime != "No Limit") {
                                                mCountDownTimer!!.cancel()
                                            }
                                            displayResult()
                                        }
                                    } else if (level.equals("2")) {
                                        if (SharedPref.getIntValue(this@MixQueGameActivity.applicationContext, SharedPref.TOTAL_GAME92_COUNT, 1)!! < 10) {
                                            SharedPref.setIntValue(this@MixQueGameActivity.applicationContext, SharedPref.TOTAL_GAME92_COUNT, SharedPref.getIntValue(this@MixQueGameActivity.applicationContext, SharedPref.TOTAL_GAME92_COUNT, 1)!! + 1)
                                            startActivity(getIntent())
                                            finish()
                                            overridePendingTransition(0, 0)
                                        } else {
                                            if (stgettime != "No Limit") {
                                                mCountDownTimer!!.cancel()
                                            }
                                            displayResult()
                                        }
                                    } else {
                                        if (SharedPref.getIntValue(this@MixQueGameActivity.applicationContext, SharedPref.TOTAL_GAME93_COUNT, 1)!! < 10) {
                                            SharedPref.setIntValue(this@MixQueGameActivity.applicationContext, SharedPref.TOTAL_GAME93_COUNT, SharedPref.getIntValue(this@MixQueGameActivity.applicationContext, SharedPref.TOTAL_GAME93_COUNT, 1)!! + 1)
                                            startActivity(getIntent())
                                            finish()
                                            overridePendingTransition(0, 0)
                                        } else {
                                            if (stgettime != "No Limit") {
                                                mCountDownTimer!!.cancel()
                                            }
                                            displayResult()
                                        }
                                    }
                                } else if (remainingTime == 10) {
                                    // Starts the warning animation once, when exactly 10 seconds
                                    // are left.
                                    fadeInAnimation = AnimationUtils.loadAnimation(this@MixQueGameActivity.applicationContext, R.anim.fade_in_star)
                                    findViewById<RegularTextView>(R.id.tvTimerMixQueGame).startAnimation(fadeInAnimation)
                                }
                            }
                        }

                        // Where the zero tick does not come, the timeout is handled here. After a
                        // zero tick the countdown is cancelled and onFinish does not come.
                        override fun onFinish() {
                            findViewById<RegularTextView>(R.id.tvTimerMixQueGame).text = "00:00"
                            // onTick(0) sets remainingTime to 0, which selects the timeout branch.
                            onTick(0)
                        }
                    }.start()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs one second after an answer tap. checkResult scores the tap first, then the level's
     * counter decides: below 10 the next question is launched in a new instance, at 10 the result
     * dialog is shown. The three branches differ only in which SharedPref counter they use.
     */
    private fun levelResult() {
        if (level.equals("1")) {
            checkResult()
            if (SharedPref.getIntValue(this@MixQueGameActivity.applicationContext, SharedPref.TOTAL_GAME91_COUNT, 1)!! < 10) {
                SharedPref.setIntValue(this@MixQueGameActivity.applicationContext, SharedPref.TOTAL_GAME91_COUNT, SharedPref.getIntValue(this@MixQueGameActivity.applicationContext, SharedPref.TOTAL_GAME91_COUNT, 1)!! + 1)
                startActivity(getIntent())
                finish()
                overridePendingTransition(0, 0)
            } else {
                if (stgettime != "No Limit") {
                    // The stgettime check matters: in "No Limit" mode mCountDownTimer is null and
                    // the !! would throw.
                    mCountDownTimer!!.cancel()
                }
                displayResult()
            }
        } else if (level.equals("2")) {
            checkResult()
            if (SharedPref.getIntValue(this@MixQueGameActivity.applicationContext, SharedPref.TOTAL_GAME92_COUNT, 1)!! < 10) {
                SharedPref.setIntValue(this@MixQueGameActivity.applicationContext, SharedPref.TOTAL_GAME92_COUNT, SharedPref.getIntValue(this@MixQueGameActivity.applicationContext, SharedPref.TOTAL_GAME92_COUNT, 1)!! + 1)
                startActivity(getIntent())
                finish()
                overridePendingTransition(0, 0)
            } else {
                if (stgettime != "No Limit") {
                    mCountDownTimer!!.cancel()
                }
                displayResult()
            }
        } else {
            checkResult()
            if (SharedPref.getIntValue(this@MixQueGameActivity.applicationContext, SharedPref.TOTAL_GAME93_COUNT, 1)!! < 10) {
                SharedPref.setIntValue(this@MixQueGameActivity.applicationContext, SharedPref.TOTAL_GAME93_COUNT, SharedPref.getIntValue(this@MixQueGameActivity.applicationContext, SharedPref.TOTAL_GAME93_COUNT, 1)!! + 1)
                startActivity(getIntent())
                finish()
                overridePendingTransition(0, 0)
            } else {
                if (stgettime != "No Limit") {
                    mCountDownTimer!!.cancel()
                }
                displayResult()
            }
        }
    }

    /**
     * Runs once per question, for a tap or a timeout. It raises TOTAL_PLAY_COUNT, stores this
     * question's time, stops both timers, and adds one to TOTAL_RIGHT when the tapped text equals
     * right_ans. TOTAL_RIGHT lives in SharedPref, so it adds up across the ten instances until the
     * result dialog resets it.
     */
    private fun checkResult() {
        try {
            SharedPref.setIntValue(this@MixQueGameActivity.applicationContext, SharedPref.TOTAL_PLAY_COUNT, SharedPref.getIntValue(this@MixQueGameActivity.applicationContext, SharedPref.TOTAL_PLAY_COUNT, 0)!! + 1)
            count_ads++
            Utils.totalTimeTaken.add(getTimeFormat(time))
            // Stops the elapsed-seconds counter; the seconds were stored just above as hh:mm:ss,
            // e.g. 75 becomes "00:01:15", for calculateTime to sum later.
            timer.cancel()
            timer.purge()
            if (stgettime != "No Limit") {
                mCountDownTimer!!.cancel()
            }
            // The first set flag wins, checked first to fourth; with no flag set click is null.
            click = if (answer_first_click) {
                findViewById<RegularTextView>(R.id.tvAnswerFirstMixQueGame).getText().toString()
            } else if (answer_second_click) {
                findViewById<RegularTextView>(R.id.tvAnswerSecondMixQueGame).getText().toString()
            } else if (answer_third_click) {
                findViewById<RegularTextView>(R.id.tvAnswerThirdMixQueGame).getText().toString()
            } else if (answer_fourth_click) {
                findViewById<RegularTextView>(R.id.tvAnswerFourthMixQueGame).getText().toString()
            } else {
                null
            }
            // A null click never equals a non-null right_ans, so an unanswered timeout adds
            // nothing.
            if (right_ans == click) {
                Utils.fractionGameWinSound(this@MixQueGameActivity.applicationContext)
                SharedPref.setIntValue(this@MixQueGameActivity.applicationContext, SharedPref.TOTAL_RIGHT, SharedPref.getIntValue(this@MixQueGameActivity.applicationContext, SharedPref.TOTAL_RIGHT, 0)!! + 1)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs after the tenth question. It stops both timers, sums the stored times, writes one
     * report row (date, total time, score as "N/10", level and game id "9") to
     * EducationGameDatabase and marks the level complete in SharedPref. It then shows a
     * non-cancelable result dialog with a colour and message chosen by score, every stored right
     * answer, the score line and three actions: replay, leave and next level.
     */
    private fun displayResult() {
        try {
            if (stgettime != "No Limit") {
                mCountDownTimer!!.cancel()
            }
            timer.cancel()
            timer.purge()
            // Must run before time_taken is set, since it fills totalTimeTakenGame.
            calculateTime()
            val db = EducationGameDatabase(this@MixQueGameActivity.applicationContext)
            val reportData = ReportData()
            reportData.report_date = Utils.currentDate
            reportData.time_taken = totalTimeTakenGame.toString()
            if (helpTaken) {
                when (level) {
                    "1" -> {
                        SharedPref.setIntValue(this@MixQueGameActivity.applicationContext, SharedPref.TOTAL_GAME91_COMPLETE, 1)
                        reportData.score = SharedPref.getIntValue(this@MixQueGameActivity.applicationContext, SharedPref.TOTAL_RIGHT, 0).toString() + "/10"
                    }
                    "2" -> {
                        SharedPref.setIntValue(this@MixQueGameActivity.applicationContext, SharedPref.TOTAL_GAME92_COMPLETE, 1)
                        reportData.score = SharedPref.getIntValue(this@MixQueGameActivity.applicationContext, SharedPref.TOTAL_RIGHT, 0).toString() + "/10"
                    }
                    "3" -> {
                        SharedPref.setIntValue(this@MixQueGameActivity.applicationContext, SharedPref.TOTAL_GAME93_COMPLETE, 1)
                        reportData.score = SharedPref.getIntValue(this@MixQueGameActivity.applicationContext, SharedPref.TOTAL_RIGHT, 0).toString() + "/10"
                    }
                }
            } else {
                when (level) {
                    "1" -> {
                        SharedPref.setIntValue(this@MixQueGameActivity.applicationContext, SharedPref.TOTAL_GAME91_COMPLETE, 1)
                        reportData.score = SharedPref.getIntValue(this@MixQueGameActivity.applicationContext, SharedPref.TOTAL_RIGHT, 0).toString() + "/10"
                    }
                    "2" -> {
                        SharedPref.setIntValue(this@MixQueGameActivity.applicationContext, SharedPref.TOTAL_GAME92_COMPLETE, 1)
                        reportData.score = SharedPref.getIntValue(this@MixQueGameActivity.applicationContext, SharedPref.TOTAL_RIGHT, 0).toString() + "/10"
                    }
                    "3" -> {
                        SharedPref.setIntValue(this@MixQueGameActivity.applicationContext, SharedPref.TOTAL_GAME93_COMPLETE, 1)
                        reportData.score = SharedPref.getIntValue(this@MixQueGameActivity.applicationContext, SharedPref.TOTAL_RIGHT, 0).toString() + "/10"
                    }
                }
            }
            reportData.level = level
            reportData.game_id = "9"
            // One row per finished round of ten; replaying adds another row.
            db.addReportData(reportData)
            val alertDialogBuilder = AlertDialog.Builder(this@MixQueGameActivity)
            val li = layoutInflater
            @SuppressLint("InflateParams") val dialogView = li.inflate(R.layout.dialog_result, null, false)
            alertDialogBuilder.setView(dialogView)
            // Kept in the field so the countdown's onTick can tell that the result dialog is
            // showing.
            alertDialog = alertDialogBuilder.create()
            alertDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            val parentLevel = dialogView.findViewById<ConstraintLayout>(R.id.parentLevel)
            val tvResult = dialogView.findViewById<RegularTextView>(R.id.tvResult)
            val tvResultAction1 = dialogView.findViewById<RegularTextView>(R.id.tvResultAction1)
            val tvResultAction2 = dialogView.findViewById<RegularTextView>(R.id.tvResultAction2)
            val tvResultAction3 = dialogView.findViewById<RegularTextView>(R.id.tvResultAction3)
            val tvAnswer = dialogView.findViewById<RegularTextView>(R.id.tvAnswer)
            val tvScore = dialogView.findViewById<RegularTextView>(R.id.tvScore)
            val colorId: Int
            // More than 5 right selects correct_ans: 6 of 10 does, 5 of 10 does not.
            colorId = if (SharedPref.getIntValue(this@MixQueGameActivity.applicationContext, SharedPref.TOTAL_RIGHT, 0)!! > 5) {
                R.color.correct_ans
            } else {
                R.color.wrong_ans
            }
            val drawable = parentLevel.background
            // The colour is applied only when the layout's background is a GradientDrawable; any
            // other background keeps its own.
            if (drawable is GradientDrawable) {
                drawable.setColor(ContextCompat.getColor(this@MixQueGameActivity.applicationContext, colorId))
            }
            if (SharedPref.getIntValue(this@MixQueGameActivity.applicationContext, SharedPref.TOTAL_RIGHT, 0)!! > 5) {
                tvResult.text = Utils.getEncourageString(this@MixQueGameActivity.applicationContext)
            } else {
                tvResult.text = applicationContext.resources.getString(R.string.wrong_ans)
            }
            // One line per stored right answer, with a blank line between entries: 42 then 18 give
            // "Ans 1 : 42\n\nAns 2 : 18\n". The count is whatever Utils.rightAnswer holds since
            // its last clear.
            val totalSize = Utils.rightAnswer.size
            if (totalSize > 0) {
                var i = 0
                while (i < totalSize) {
                    val queNo = i + 1
                    if (i == 0) {
                        tvAnswer.setText("Ans " + queNo + " : " + Utils.rightAnswer[i] + "\n")
                    } else {
                        tvAnswer.setText(tvAnswer.text.toString() + "" + "\nAns " + queNo + " : " + Utils.rightAnswer[i] + "\n")
                    }
                    i++
                }
            }
            when (level) {
                "1" -> tvScore.text = "Score : " + SharedPref.getIntValue(this@MixQueGameActivity.applicationContext, SharedPref.TOTAL_RIGHT, 0) + " out of 10" + "\n(Time : " + totalTimeTakenGame + ")"
                "2" -> tvScore.text = "Score : " + SharedPref.getIntValue(this@MixQueGameActivity.applicationContext, SharedPref.TOTAL_RIGHT, 0) + " out of 10" + "\n(Time : " + totalTimeTakenGame + ")"
                "3" -> tvScore.text = "Score : " + SharedPref.getIntValue(this@MixQueGameActivity.applicationContext, SharedPref.TOTAL_RIGHT, 0) + " out of 10" + "\n(Time : " + totalTimeTakenGame + ")"
            }
            // Replay: resets TOTAL_RIGHT, both Utils lists and this level's counter to 1, then
            // relaunches the same intent. The level's complete flag stays set.
            tvResultAction1.setOnClickListener { v: View? ->
                Utils.playButtonSound(applicationContext)
                alertDialog.dismiss()
                SharedPref.setIntValue(this@MixQueGameActivity.applicationContext, SharedPref.TOTAL_RIGHT, 0)
                Utils.rightAnswer.clear()
                Utils.totalTimeTaken.clear()
                if (level.equals("1")) {
                    SharedPref.setIntValue(this@MixQueGameActivity.applicationContext, SharedPref.TOTAL_GAME91_COUNT, 1)
                } else if (level.equals("2")) {
                    SharedPref.setIntValue(this@MixQueGameActivity.applicationContext, SharedPref.TOTAL_GAME92_COUNT, 1)
                } else {
                    SharedPref.setIntValue(this@MixQueGameActivity.applicationContext, SharedPref.TOTAL_GAME93_COUNT, 1)
                }
                startActivity(getIntent())
                finish()
                overridePendingTransition(0, 0)
            }
            // Level 3 has no next level, so its button is hidden; every other level shows it.
            if (level.equals("3")) {
                tvResultAction3.visibility = View.GONE
            } else if (level.equals("1")) {
                tvResultAction3.visibility = View.VISIBLE
            } else if (level.equals("2")) {
                tvResultAction3.visibility = View.VISIBLE
            } else {
                tvResultAction3.visibility = View.VISIBLE
            }
            // Next level: resets the same shared state and sets the next level's counter to 1,
            // then starts a new instance with "level" one higher. From level 1 that is
            // TOTAL_GAME92_COUNT and "2", from level 2 TOTAL_GAME93_COUNT and "3".
            tvResultAction3.setOnClickListener { v: View? ->
                Utils.playButtonSound(applicationContext)
                alertDialog.dismiss()
                SharedPref.setIntValue(this@MixQueGameActivity.applicationContext, SharedPref.TOTAL_RIGHT, 0)
                Utils.rightAnswer.clear()
                Utils.totalTimeTaken.clear()
                SharedPref.setIntValue(this@MixQueGameActivity.applicationContext, if (level.equals("1")) SharedPref.TOTAL_GAME92_COUNT else SharedPref.TOTAL_GAME93_COUNT, 1)
                // A fresh explicit intent, so only the "level" extra set below is carried.
                val intent = Intent(this@MixQueGameActivity, MixQueGameActivity::class.java)
                if (level.equals("1")) {
                    intent.putExtra("level", "2")
                } else if (level.equals("2")) {
                    intent.putExtra("level", "3")
                }
                startActivity(intent)
                finish()
            }
            // Sets Utils.managePressBack so onBackPressed skips Utils.gameBackPress and finishes
            // at once.
            tvResultAction2.setOnClickListener { v: View? ->
                Utils.playButtonSound(applicationContext)
                alertDialog.dismiss()
                Utils.managePressBack = true
                if (stgettime != "No Limit") {
                    mCountDownTimer!!.cancel()
                }
                onBackPressed()
            }
            if (alertDialog.window != null) {
                alertDialog.window!!.attributes.windowAnimations = R.style.SlidingDialogAnimation
            }
            alertDialog.setCancelable(false)
            alertDialog.show()
            // The size is set after show(), copying the window's current attributes and replacing
            // only width and height.
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(alertDialog.window!!.attributes)
            layoutParams.width = applicationContext.resources.getDimension(R.dimen._300sdp).toInt()
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            alertDialog.window!!.attributes = layoutParams
            Handler(Looper.getMainLooper()).postDelayed({
                // Two seconds after the dialog, count_ads is raised once more and the interstitial
                // is shown if it is loaded and count_ads is a multiple of 5.
                count_ads++
                if (count_ads % 5 == 0) {
                    if (AdvertiseUtils.mInterstitialAd!!.isLoaded()) {
                        AdvertiseUtils.mInterstitialAd!!.show()
                    }
                }
            }, 2000)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //getting time
    private fun getTimeFormat(time: Int): String {
        // Splits seconds into hours, minutes and seconds, each padded to two digits: 3725 becomes
        // "01:02:05". calculateTime reads these three fields back.
        try {
            val hh = time / 3600
            val mm = time % 3600 / 60
            val ss = time % 60
            return String.format("%02d:%02d:%02d", hh, mm, ss)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return "Time: 00:00:00"
    }

    /**
     * Highlights the tapped option with bhover3 and resets the other three to bsbtn, plays the
     * button sound, then bounces the view from 50 px up back to 0 over 1000 ms, the same delay
     * onClick gives levelResult. An id matching none of the four strings changes no background but
     * still animates.
     */
    fun clickAnimation(view: View, id: String) {
        try {
            if (id == "tvAnswerFirstMixQueGame") {
                findViewById<RegularTextView>(R.id.tvAnswerFirstMixQueGame).background = ContextCompat.getDrawable(applicationContext, R.drawable.bhover3)
                findViewById<RegularTextView>(R.id.tvAnswerSecondMixQueGame).background = ContextCompat.getDrawable(applicationContext, R.drawable.bsbtn)
                findViewById<RegularTextView>(R.id.tvAnswerThirdMixQueGame).background = ContextCompat.getDrawable(applicationContext, R.drawable.bsbtn)
                findViewById<RegularTextView>(R.id.tvAnswerFourthMixQueGame).background = ContextCompat.getDrawable(applicationContext, R.drawable.bsbtn)
            } else if (id == "tvAnswerSecondMixQueGame") {
                findViewById<RegularTextView>(R.id.tvAnswerFirstMixQueGame).background = ContextCompat.getDrawable(applicationContext, R.drawable.bsbtn)
                findViewById<RegularTextView>(R.id.tvAnswerSecondMixQueGame).background = ContextCompat.getDrawable(applicationContext, R.drawable.bhover3)
                findViewById<RegularTextView>(R.id.tvAnswerThirdMixQueGame).background = ContextCompat.getDrawable(applicationContext, R.drawable.bsbtn)
                findViewById<RegularTextView>(R.id.tvAnswerFourthMixQueGame).background = ContextCompat.getDrawable(applicationContext, R.drawable.bsbtn)
            } else if (id == "tvAnswerThirdMixQueGame") {
                findViewById<RegularTextView>(R.id.tvAnswerFirstMixQueGame).background = ContextCompat.getDrawable(applicationContext, R.drawable.bsbtn)
                findViewById<RegularTextView>(R.id.tvAnswerSecondMixQueGame).background = ContextCompat.getDrawable(applicationContext, R.drawable.bsbtn)
                findViewById<RegularTextView>(R.id.tvAnswerThirdMixQueGame).background = ContextCompat.getDrawable(applicationContext, R.drawable.bhover3)
                findViewById<RegularTextView>(R.id.tvAnswerFourthMixQueGame).background = ContextCompat.getDrawable(applicationContext, R.drawable.bsbtn)
            } else if (id == "tvAnswerFourthMixQueGame") {
                findViewById<RegularTextView>(R.id.tvAnswerFirstMixQueGame).background = ContextCompat.getDrawable(applicationContext, R.drawable.bsbtn)
                findViewById<RegularTextView>(R.id.tvAnswerSecondMixQueGame).background = ContextCompat.getDrawable(applicationContext, R.drawable.bsbtn)
                findViewById<RegularTextView>(R.id.tvAnswerThirdMixQueGame).background = ContextCompat.getDrawable(applicationContext, R.drawable.bsbtn)
                findViewById<RegularTextView>(R.id.tvAnswerFourthMixQueGame).background = ContextCompat.getDrawable(applicationContext, R.drawable.bhover3)
            }
            Utils.playButtonSound(applicationContext)
            val animator = ObjectAnimator.ofFloat(view, "translationY", -50f, 0f)
            animator.duration = 1000
            animator.interpolator = BounceInterpolator()
            animator.repeatCount = 0
            animator.start()
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //first help
    fun firstVideoAlert() {
        // Shown on the first launch only. OK opens the help video with isInit true, so closing it
        // calls init; skip calls init at once. It is non-cancelable, so one of the two buttons
        // must be used. Its dialog is a local, not the alertDialog field, so onTick's check of
        // that field does not see it; no countdown exists at this point anyway.
        try {
            val alertDialogBuilder = AlertDialog.Builder(this@MixQueGameActivity)
            val li = layoutInflater
            val dialogView = li.inflate(R.layout.dialog_firstvideo, null, false)
            alertDialogBuilder.setView(dialogView)
            val alertDialog = alertDialogBuilder.create()
            alertDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            val tvOk = dialogView.findViewById<RegularTextView>(R.id.tvOk)
            val tvskip = dialogView.findViewById<RegularTextView>(R.id.tvskip)
            tvOk.setOnClickListener { v: View? ->
                Utils.playButtonSound(this@MixQueGameActivity)
                alertDialog.dismiss()
                helpDialog(true)
            }
            tvskip.setOnClickListener { v: View? ->
                Utils.playButtonSound(this@MixQueGameActivity)
                alertDialog.dismiss()
                init()
            }
            // show it
            if (alertDialog.window != null) {
                alertDialog.window!!.attributes.windowAnimations = R.style.SlidingDialogAnimation
            }
            alertDialog.setCancelable(false)
            alertDialog.show()
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(alertDialog.window!!.attributes)
            layoutParams.width = resources.getDimension(R.dimen._200sdp).toInt()
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            alertDialog.window!!.attributes = layoutParams
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //Help
    private fun helpDialog(isInit: Boolean) {
        // Builds a full-screen, non-cancelable dialog that plays R.raw.mixque with ExoPlayer as
        // soon as it is ready. videoComplete and playbackPosition are locals captured by the
        // listeners, so each opening starts fresh. Closing releases the player, restarts the
        // countdown if one exists and, when isInit is true on the first-launch path, runs init to
        // build the first question.
        try {
            var videoComplete = false
            var playbackPosition = 0L
            val alertDialogBuilder = AlertDialog.Builder(this@MixQueGameActivity)
            val li = layoutInflater
            val dialogView = li.inflate(R.layout.dialog_help, null, false)
            alertDialogBuilder.setView(dialogView)
            alertDialogHelp = alertDialogBuilder.create()
            alertDialogHelp.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            val play_pause = dialogView.findViewById<AppCompatImageView>(R.id.ivVideoButton)
            val ivCancelButton = dialogView.findViewById<AppCompatImageView>(R.id.ivCancelButton)
            val playerView: PlayerView = dialogView.findViewById(R.id.videoView)
            // One player per opening; the close button releases it.
            val player = SimpleExoPlayer.Builder(playerView.context).build()
            player.repeatMode = Player.REPEAT_MODE_OFF
            // Exo Player listener: keeps the play/pause icon in sync and marks the end of the video
            player.addListener(object : Player.EventListener {
                // READY shows the pause icon while playing and the play icon while paused; ENDED
                // marks the video done so the next play tap starts it over.
                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                    when (playbackState) {
                        Player.STATE_READY -> if (!playWhenReady) play_pause.setImageResource(R.drawable.play_button) else play_pause.setImageResource(R.drawable.pause)
                        Player.STATE_ENDED -> {
                            videoComplete = true
                            play_pause.setImageResource(R.drawable.play_button)
                        }
                    }
                }
            })
            playerView.player = player
            val userAgent = Util.getUserAgent(playerView.context, playerView.context.getString(R.string.app_name))
            val uri = RawResourceDataSource.buildRawResourceUri(R.raw.mixque)
            val mediaSource = ProgressiveMediaSource.Factory(DefaultDataSourceFactory(playerView.context, userAgent), DefaultExtractorsFactory()).createMediaSource(MediaItem.fromUri(uri))
            // Prepares from position 0 (resetPosition true) while keeping the player's other
            // state.
            player.prepare(mediaSource, true, false)
            player.playWhenReady = true
            ivCancelButton.setOnClickListener { v: View? ->
                Utils.playButtonSound(this@MixQueGameActivity)
                player.release()
                alertDialogHelp.dismiss()
                // mCountDownTimer is null in "No Limit" mode and on the first-launch path, where
                // init has not run yet.
                if (mCountDownTimer != null) {
                    mCountDownTimer!!.start()
                }
                if (isInit) {
                    init()
                }
            }
            // After the end the media is prepared again from the start; otherwise playback resumes
            // at the position saved on pause.
            play_pause.setOnClickListener { v: View? ->
                Utils.playButtonSound(this@MixQueGameActivity)
                if (player.isPlaying) {
                    play_pause.setImageResource(R.drawable.play_button)
                    playbackPosition = player.currentPosition
                    player.pause()
                } else {
                    play_pause.setImageResource(R.drawable.pause)
                    if (videoComplete) {
                        videoComplete = false
                        player.prepare(mediaSource, true, false)
                        player.playWhenReady = true
                    } else {
                        player.playWhenReady = true
                        player.seekTo(playbackPosition)
                    }
                }
            }
            // show it
            if (alertDialogHelp.window != null) {
                alertDialogHelp.window!!.attributes.windowAnimations = R.style.SlidingDialogAnimation
            }
            alertDialogHelp.setCancelable(false)
            alertDialogHelp.show()
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(alertDialogHelp.window!!.attributes)
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
            alertDialogHelp.window!!.attributes = layoutParams
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Adds up every stored "hh:mm:ss" entry in seconds and writes the total back in the same form:
     * "00:01:15" and "00:00:50" give 125 s, shown as "00:02:05". Each entry must have three
     * numeric fields; hours are not wrapped at 24.
     */
    private fun calculateTime() {
        var totalSeconds: Long = 0
        for (entry in Utils.totalTimeTaken) {
            val parts = entry.split(":").toTypedArray()
            totalSeconds += parts[2].toInt() + parts[1].toInt() * 60 + parts[0].toInt() * 3600
        }
        val hr = totalSeconds / 3600
        var rem = totalSeconds % 3600
        val mn = rem / 60
        rem = rem % 60
        val sec = rem
        totalTimeTakenGame = format(hr) + ":" + format(mn) + ":" + format(sec)
    }

    /**
     * Pads one digit to two: 5 gives "05", 12 stays "12", 125 stays "125".
     */
    private fun format(value: Long): String {
        return (if (value < 10) "0" else "") + value
    }

    /**
     * With Utils.managePressBack set, as the result dialog's leave button does, it clears the
     * flag, finishes through super, stops the countdown and drops any pending levelResult; without
     * that last step a pending levelResult would still relaunch the game after the exit. Otherwise
     * Utils.gameBackPress takes over.
     */
    override fun onBackPressed() {
        if (Utils.managePressBack) {
            Utils.managePressBack = false
            super.onBackPressed()
            if (stgettime != "No Limit") {
                mCountDownTimer?.cancel()
            }
            handler.removeCallbacksAndMessages(null)
        } else {
            Utils.gameBackPress(this@MixQueGameActivity)
        }
    }

    /**
     * Stops the countdown and the elapsed-seconds Timer so neither keeps ticking once the instance
     * is gone; each relaunch for the next question creates its own.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (stgettime != "No Limit") {
            if (mCountDownTimer != null) {
                mCountDownTimer!!.cancel()
            }
        }
        timer.purge()
        timer.cancel()
    }

    /**
     * Spells n in words from the units and tens tables and the resource strings, recursing on the
     * quotient and remainder of each group size. The numbers this game passes are positive and at
     * most 131, so only the under-20, under-100 and under-1000 branches run for them.
     */
    private fun convert(n: Int): String {
        if (n < 0) {
            // A negative n gets the Minus word before the words for -n.
            return resources.getString(R.string.Minus) + " " + convert(-n)
        }
        if (n < 20) {
            return units[n]
        }
        if (n < 100) {
            // 47 gives tens[4], a space, then units[7]; a multiple of ten such as 40 adds no
            // space.
            return tens[n / 10] + (if (n % 10 == 0) "" else " ") + units[n % 10]
        }
        if (n < 1000) {
            // 215 gives units[2], the Hundred word, a space, then convert(15).
            return units[n / 100] + " " + resources.getString(R.string.Hundred) + (if (n % 100 == 0) "" else " ") + convert(n % 100)
        }
        if (n < 100000) {
            // From 1000 to 99999 the thousands are spelled by a recursive call: 12345 gives
            // convert(12), the Thousand word, then convert(345).
            return convert(n / 1000) + " " + resources.getString(R.string.Thousand) + (if (n % 10000 == 0) "" else " ") + convert(n % 1000)
        }
        // Larger values are grouped by 100000 under the Lakh string, and from 10000000 by 10000000
        // under the Crore string, each remainder spelled recursively.
        return if (n < 10000000) {
            convert(n / 100000) + " " + resources.getString(R.string.Lakh) + (if (n % 100000 == 0) "" else " ") + convert(n % 100000)
        } else convert(n / 10000000) + " " + resources.getString(R.string.Crore) + (if (n % 10000000 == 0) "" else " ") + convert(n % 10000000)
    }
}
