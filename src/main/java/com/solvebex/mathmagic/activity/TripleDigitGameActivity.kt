/*
 * Runs one question of a ten-question arithmetic quiz on two numbers drawn from a level-dependent
 * range, then restarts itself for the next question. The game type comes from SharedPref and the
 * level from the "level" intent extra. A per-game, per-level counter in SharedPref says which
 * question this instance shows. init draws the numbers, fills the question and four shuffled
 * options, and starts either a countdown or a plain seconds counter. An answer tap (through
 * levelResult) or a timeout (in onTick) scores the question with checkResult, then either raises
 * the counter and relaunches the same intent or, once the counter has reached 10, calls
 * displayResult. The score, the right answers and the per-question times outlive each instance in
 * SharedPref and in the Utils lists, and the result dialog's Replay and Next reset them.
 */
package com.solvebex.mathmagic.activity

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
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
import com.solvebex.mathmagic.utility.SharedPref
import com.solvebex.mathmagic.utility.Utils
import com.google.android.exoplayer2.ExoPlayer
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
import java.util.Collections
import java.util.Timer
import java.util.TimerTask

/**
 * Each instance serves a single question. Moving on to the next question goes through
 * startActivity(intent) and finish(), so all instance fields, count_ads included, start fresh for
 * every question, and only SharedPref values and the Utils lists carry state across the round.
 */
class TripleDigitGameActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * Timer setting read from SharedPref in callTimer. The text "No Limit" selects the counting-up
     * Timer; any other value is parsed as a number of seconds. It stays null until callTimer runs,
     * and the countdown cancels elsewhere are guarded by comparing it with "No Limit".
     */
    var stgettime: String? = null
    /**
     * Countdown length in seconds, parsed from the same setting; "120" becomes a 120000 ms
     * CountDownTimer.
     */
    var getTime: Int = 0
    /**
     * Which of the four option buttons was tapped. onClick sets one of them and disables all four
     * buttons in the same tap. checkResult reads them in order from first to fourth to find the
     * picked text, and with none set, as on a timeout, nothing is picked.
     */
    var answer_fourth_click: Boolean = false
    var answer_third_click: Boolean = false
    var answer_second_click: Boolean = false
    var answer_first_click: Boolean = false
    /**
     * Game type read from SharedPref in onCreate. The four values "addition", "subtraction",
     * "multiplications" and "division" pick the operator, the first-launch key, the counter keys
     * and the completion keys. Any other value matches no branch in onCreate, so init is not
     * called.
     */
    var main_game: String? = null
    var sub_game: String? = null

    /**
     * Level from the "level" intent extra, expected as "1", "2" or "3". It sets the number range
     * in getNumber and which counter key is read and written. Code that tests only level == "1"
     * and level == "2" sends every other value down the level-3 key path.
     */
    var level = "1"
    /**
     * Result dialog, created only in displayResult. The countdown's onTick checks isInitialized
     * before isShowing, because reading an unassigned lateinit property throws.
     */
    lateinit var alertDialog: AlertDialog
    /**
     * Help video dialog, assigned again each time helpDialog runs; the help button opens a new one
     * only when none exists or the current one is not showing.
     */
    lateinit var alertDialogHelp: AlertDialog
    var context: Activity? = null
    var helpTaken: Boolean = false
    /**
     * Slide-in played on the question layout for every question after the first. Its end listener,
     * set in init, starts the question, so nothing is clickable until the slide ends.
     */
    var changeAnimation: Animation? = null
    var fadeInAnimation: Animation? = null
    /**
     * The two different operands drawn by getNumber. getAnswer and getQue_2 both read them, so
     * getNumber must run before either of them.
     */
    var number1: Int = 0
    var number2: Int = 0
    /**
     * Inclusive bounds that getNumber draws from, set from level.
     */
    var random_min: Int = 0
    var random_max: Int = 0
    /**
     * The four option texts, with the right answer first until getAnswer shuffles them. The list
     * starts empty in each new instance and getAnswer runs once per instance, so indexes 0 to 3
     * map to the four buttons.
     */
    var answerOption = ArrayList<String>()
    /**
     * Correct result as text. checkResult compares the tapped button's text with it, so the
     * comparison is on the displayed string, not on a number.
     */
    var right_ans: String? = null
    /**
     * Distractors built from the same operands in getAnswer. Nothing keeps them apart from
     * right_ans. For example, with division and the pair 52 and 51, both the quotient and the
     * difference are 1; either of those buttons then scores, because checkResult compares text.
     */
    var wrong_ans1: String? = null
    var wrong_ans2: String? = null
    var wrong_ans3: String? = null
    /**
     * Text of the tapped option, filled in checkResult. It stays null on a timeout, so that
     * question is not counted as right.
     */
    var click: String? = null
    /**
     * Counts elapsed seconds into time in "No Limit" mode. A java.util.Timer cannot schedule again
     * once cancelled. checkResult cancels it before the move on, and every question gets a new
     * activity with its own Timer.
     */
    private val timer = Timer()
    /**
     * Seconds spent on this question. The Timer task increments it in "No Limit" mode; otherwise
     * each countdown tick does. checkResult stores it, formatted, in Utils.totalTimeTaken.
     */
    var time = 0
    /**
     * Sum of all per-question times of the round as "HH:MM:SS". calculateTime sets it, and both
     * the saved report and the result dialog show it.
     */
    var totalTimeTakenGame: String? = null
    var que: String? = null
    var equ: String? = null
    /**
     * Operator code set in init from main_game: 1 for addition, 2 for subtraction, 3 for
     * multiplication, 4 for division. It stays 0 for any other game type, and then getQue_2
     * matches none of its branches.
     */
    var que_id: Int = 0
    /**
     * Countdown for timed mode, created in callTimer. It stays null in "No Limit" mode, which is
     * why every cancel is guarded by the mode check or a safe call. start() on a CountDownTimer
     * always begins again from the full length.
     */
    var mCountDownTimer: CountDownTimer? = null
    // Runs an answer tap's delayed levelResult(); a timeout or leaving the game drops it.
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Whole seconds left, taken as millisUntilFinished / 1000 on each tick. A value of 0 triggers
     * the timeout path and 10 triggers the fade on the timer text.
     */
    var remainingTime = 0

    /**
     * Utils.changeLanguage runs before setContentView, so whatever it changes is in place when the
     * layout inflates. SUB_GAME is read here together with the game type.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.changeLanguage(this)
        setContentView(R.layout.activity_triple_digit_game)

        main_game = SharedPref.getValue(this, SharedPref.MAIN_GAME, "main_game")
        Log.e("TAG", "game===>$main_game")
        sub_game = SharedPref.getValue(this, SharedPref.SUB_GAME, "sub_game")

        // The four branches differ only in their first-launch key. On the first launch of a game
        // type the key is set to 1 and the intro dialog is shown instead of init; init then runs
        // from Skip, or when the help video is closed. On later launches the key is no longer 0,
        // so init runs at once.
        when (main_game) {
            "subtraction" -> {
                val isOpenedFirstTime =
                    SharedPref.getIntValue(applicationContext, SharedPref.GAME24_FIRST, 0)
                if (isOpenedFirstTime != 0) {
                    init()
                } else {
                    SharedPref.setIntValue(applicationContext, SharedPref.GAME24_FIRST, 1)
                    firstVideoAlert()
                }
            }

            "addition" -> {
                val isOpenedFirstTime =
                    SharedPref.getIntValue(applicationContext, SharedPref.GAME14_FIRST, 0)
                if (isOpenedFirstTime != 0) {
                    init()
                } else {
                    SharedPref.setIntValue(applicationContext, SharedPref.GAME14_FIRST, 1)
                    firstVideoAlert()
                }
            }

            "multiplications" -> {
                val isOpenedFirstTime =
                    SharedPref.getIntValue(applicationContext, SharedPref.GAME34_FIRST, 0)
                if (isOpenedFirstTime != 0) {
                    init()
                } else {
                    SharedPref.setIntValue(applicationContext, SharedPref.GAME34_FIRST, 1)
                    firstVideoAlert()
                }
            }

            "division" -> {
                val isOpenedFirstTime =
                    SharedPref.getIntValue(applicationContext, SharedPref.GAME44_FIRST, 0)
                if (isOpenedFirstTime != 0) {
                    init()
                } else {
                    SharedPref.setIntValue(applicationContext, SharedPref.GAME44_FIRST, 1)
                    firstVideoAlert()
                }
            }
        }
    }

    /**
     * Sets up one question. The order matters: getNumber fills the operands that getAnswer and
     * getQue_2 read, and callTimer comes last, so the clock starts only once the question and the
     * options are on screen. Any exception is caught and printed, and the remaining steps of the
     * question are skipped.
     */
    fun init() {
        try {
            AdvertiseUtils.advertiseDisplay(this)
            // The "level" extra is required. A missing extra makes !! throw, and the catch at the
            // end of init then stops the setup before the question starts.
            level = intent.getStringExtra("level")!!
            changeAnimation = AnimationUtils.loadAnimation(applicationContext, R.anim.slide_right)
            when (main_game) {
                "subtraction" -> que_id = 2
                "addition" -> que_id = 1
                "multiplications" -> que_id = 3
                "division" -> que_id = 4
            }
            getNumber()
            // count is this game and level's question number, read from its counter key and shown
            // as "QUE : n". For a game type outside the four it is 0.
            var count: Int
            // The three level branches differ only in their keys. Question 1 starts at once. Any
            // later question, for example count 4 after a relaunch, first plays the slide
            // animation, and the listener below starts the question when the animation ends.
            if (level == "1") {
                count = when (main_game) {
                    "addition" -> {
                        SharedPref.getIntValue(applicationContext, SharedPref.TOTAL_GAME141_COUNT, 1)!!
                    }

                    "subtraction" -> {
                        SharedPref.getIntValue(applicationContext, SharedPref.TOTAL_GAME241_COUNT, 1)!!
                    }

                    "multiplications" -> {
                        SharedPref.getIntValue(applicationContext, SharedPref.TOTAL_GAME341_COUNT, 1)!!
                    }

                    "division" -> {
                        SharedPref.getIntValue(applicationContext, SharedPref.TOTAL_GAME441_COUNT, 1)!!
                    }

                    else -> {
                        0
                    }
                }
                findViewById<RegularTextView>(R.id.tvLevelTripleDigitGame).text = "QUE : $count"
                if (count != 1) {
                    findViewById<ConstraintLayout>(R.id.layoutTripleDigitGame).startAnimation(
                        changeAnimation
                    )
                } else {
                    clickEvents()
                    getAnswer()
                    getQue_2()
                    callTimer()
                }

            } else if (level == "2") {
                count = when (main_game) {
                    "addition" -> {
                        SharedPref.getIntValue(applicationContext, SharedPref.TOTAL_GAME142_COUNT, 1)!!
                    }

                    "subtraction" -> {
                        SharedPref.getIntValue(applicationContext, SharedPref.TOTAL_GAME242_COUNT, 1)!!
                    }

                    "multiplications" -> {
                        SharedPref.getIntValue(applicationContext, SharedPref.TOTAL_GAME342_COUNT, 1)!!
                    }

                    "division" -> {
                        SharedPref.getIntValue(applicationContext, SharedPref.TOTAL_GAME442_COUNT, 1)!!
                    }

                    else -> {
                        0
                    }
                }

                findViewById<RegularTextView>(R.id.tvLevelTripleDigitGame).text = "QUE : $count"
                if (count != 1) {
                    findViewById<ConstraintLayout>(R.id.layoutTripleDigitGame).startAnimation(
                        changeAnimation
                    )
                } else {
                    clickEvents()
                    getAnswer()
                    getQue_2()
                    callTimer()
                }

            } else {
                count = when (main_game) {
                    "addition" -> {
                        SharedPref.getIntValue(applicationContext, SharedPref.TOTAL_GAME143_COUNT, 1)!!
                    }

                    "subtraction" -> {
                        SharedPref.getIntValue(applicationContext, SharedPref.TOTAL_GAME243_COUNT, 1)!!
                    }

                    "multiplications" -> {
                        SharedPref.getIntValue(applicationContext, SharedPref.TOTAL_GAME343_COUNT, 1)!!
                    }

                    "division" -> {
                        SharedPref.getIntValue(applicationContext, SharedPref.TOTAL_GAME443_COUNT, 1)!!
                    }

                    else -> {
                        0
                    }
                }

                findViewById<RegularTextView>(R.id.tvLevelTripleDigitGame).text = "QUE : $count"
                if (count != 1) {
                    findViewById<ConstraintLayout>(R.id.layoutTripleDigitGame).startAnimation(
                        changeAnimation
                    )
                } else {
                    clickEvents()
                    getAnswer()
                    getQue_2()
                    callTimer()
                }

            }

            // The listener is set after startAnimation within this same call. The animation plays
            // on later frames, so the listener is in place before onAnimationEnd fires. It runs
            // the same four steps, in the same order, as the count == 1 path.
            changeAnimation?.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}

                override fun onAnimationEnd(animation: Animation) {
                    clickEvents()
                    getAnswer()
                    getQue_2()
                    callTimer()
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * All six controls share onClick. Listeners are attached only when the question starts, so
     * taps during the slide animation reach no handler.
     */
    private fun clickEvents() {
        try {
            findViewById<AppCompatImageView>(R.id.ivBackTripleDigitGame).setOnClickListener(this)
            findViewById<AppCompatImageView>(R.id.ivHelpTripleDigitGame).setOnClickListener(this)
            findViewById<RegularTextView>(R.id.tvAnswerFirstTripleDigitGame).setOnClickListener(this)
            findViewById<RegularTextView>(R.id.tvAnswerSecondTripleDigitGame).setOnClickListener(this)
            findViewById<RegularTextView>(R.id.tvAnswerThirdTripleDigitGame).setOnClickListener(this)
            findViewById<RegularTextView>(R.id.tvAnswerFourthTripleDigitGame).setOnClickListener(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Routes every tap. Each answer branch sets its flag, highlights the pick and posts
     * levelResult 1000 ms later. That delay is the length of the bounce in clickAnimation. The
     * call is posted through handler, so onBackPressed and the timeout path can drop it before it
     * runs.
     */
    override fun onClick(v: View?) {
        try {
            Utils.playButtonSound(applicationContext)
            when (v!!.id) {
                // Cancels the countdown before onBackPressed runs, so it cannot reach 0 and score
                // or relaunch while the back handling is in progress.
                R.id.ivBackTripleDigitGame -> {
                    if (stgettime != "No Limit") {
                        mCountDownTimer?.cancel()
                    }
                    onBackPressed()
                }

                R.id.tvAnswerFirstTripleDigitGame -> {
                    answer_first_click = true
                    clickAnimation(
                        findViewById<RegularTextView>(R.id.tvAnswerFirstTripleDigitGame),
                        "tvAnswerFirstTripleDigitGame"
                    )
                    // All four options are disabled, not just the tapped one, so only one pick per
                    // question can post a result. They stay disabled until the relaunch brings a
                    // fresh layout.
                    findViewById<RegularTextView>(R.id.tvAnswerFirstTripleDigitGame).setClickable(
                        false
                    )
                    findViewById<RegularTextView>(R.id.tvAnswerSecondTripleDigitGame).setClickable(
                        false
                    )
                    findViewById<RegularTextView>(R.id.tvAnswerThirdTripleDigitGame).setClickable(
                        false
                    )
                    findViewById<RegularTextView>(R.id.tvAnswerFourthTripleDigitGame).setClickable(
                        false
                    )

                    // The one-second wait lets the bounce finish before the question is scored and
                    // the activity moves on.
                    handler.postDelayed({ levelResult() }, 1000)
                }

                R.id.tvAnswerSecondTripleDigitGame -> {
                    answer_second_click = true
                    clickAnimation(
                        findViewById<RegularTextView>(R.id.tvAnswerSecondTripleDigitGame),
                        "tvAnswerSecondTripleDigitGame"
                    )
                    findViewById<RegularTextView>(R.id.tvAnswerFirstTripleDigitGame).setClickable(
                        false
                    )
                    findViewById<RegularTextView>(R.id.tvAnswerSecondTripleDigitGame).setClickable(
                        false
                    )
                    findViewById<RegularTextView>(R.id.tvAnswerThirdTripleDigitGame).setClickable(
                        false
                    )
                    findViewById<RegularTextView>(R.id.tvAnswerFourthTripleDigitGame).setClickable(
                        false
                    )

                    handler.postDelayed({ levelResult() }, 1000)
                }

                R.id.tvAnswerThirdTripleDigitGame -> {
                    answer_third_click = true
                    clickAnimation(
                        findViewById<RegularTextView>(R.id.tvAnswerThirdTripleDigitGame),
                        "tvAnswerThirdTripleDigitGame"
                    )
                    findViewById<RegularTextView>(R.id.tvAnswerFirstTripleDigitGame).setClickable(
                        false
                    )
                    findViewById<RegularTextView>(R.id.tvAnswerSecondTripleDigitGame).setClickable(
                        false
                    )
                    findViewById<RegularTextView>(R.id.tvAnswerThirdTripleDigitGame).setClickable(
                        false
                    )
                    findViewById<RegularTextView>(R.id.tvAnswerFourthTripleDigitGame).setClickable(
                        false
                    )

                    handler.postDelayed({ levelResult() }, 1000)
                }

                R.id.tvAnswerFourthTripleDigitGame -> {
                    answer_fourth_click = true
                    clickAnimation(
                        findViewById<RegularTextView>(R.id.tvAnswerFourthTripleDigitGame),
                        "tvAnswerFourthTripleDigitGame"
                    )
                    findViewById<RegularTextView>(R.id.tvAnswerFirstTripleDigitGame).setClickable(
                        false
                    )
                    findViewById<RegularTextView>(R.id.tvAnswerSecondTripleDigitGame).setClickable(
                        false
                    )
                    findViewById<RegularTextView>(R.id.tvAnswerThirdTripleDigitGame).setClickable(
                        false
                    )
                    findViewById<RegularTextView>(R.id.tvAnswerFourthTripleDigitGame).setClickable(
                        false
                    )

                    handler.postDelayed({ levelResult() }, 1000)
                }

                // Pauses timed mode while the video plays. Closing the help dialog calls start()
                // on the countdown, which runs it again from the full length rather than from
                // where it stopped. In "No Limit" mode the seconds counter keeps running during
                // help.
                R.id.ivHelpTripleDigitGame -> {
                    if (stgettime != "No Limit") {
                        mCountDownTimer?.cancel()
                    }
                    // The isInitialized test must come first, because alertDialogHelp is lateinit.
                    // A dialog that is already showing is not opened a second time.
                    if (!this::alertDialogHelp.isInitialized) {
                        helpDialog(false)
                    } else if (!alertDialogHelp.isShowing) {
                        helpDialog(false)
                    }
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Draws two different numbers by shuffling every value of the level's inclusive range and
     * taking the first two. Level 1 uses 51 to 110 (60 values), level 2 uses 111 to 130 and level
     * 3 uses 131 to 150 (20 values each). The list holds no repeats, so number1 and number2 differ
     * and a subtraction result is at least 1.
     */
    private fun getNumber() {
        val numberList = ArrayList<Int>()
        when (level) {
            "1" -> {
                random_max = 110
                random_min = 51
            }

            "2" -> {
                random_max = 130
                random_min = 111
            }

            "3" -> {
                random_max = 150
                random_min = 131
            }
        }
        var i = random_min
        while (i <= random_max) {
            numberList.add(i)
            i++
        }
        // A new shuffle on each call, and each question is a new instance, so every question gets
        // a fresh pair.
        Collections.shuffle(numberList)

        i = 0
        while (i <= 2) {
            System.out.println(numberList[i])
            number1 = numberList[0]
            number2 = numberList[1]
            i++
        }
    }

    /**
     * Writes the question text for que_id. Subtraction puts the larger number first: 115 and 120
     * give "120 - 115 = ?", which matches the non-negative result that getAnswer computes.
     * Division shows the raw operands, and getAnswer truncates their quotient.
     */
    private fun getQue_2() {
        Log.e("TAG", "getQue: $que_id")
        if (que_id == 1) {
            que = "$number1 + $number2 = ?"
            findViewById<RegularTextView>(R.id.tvQueTripleDigitGame).text = que
        } else if (que_id == 2) {
            if (number1 > number2) {
                que = "$number1 - $number2 = ? "
            } else {
                que = "$number2 - $number1 = ?"
            }
            findViewById<RegularTextView>(R.id.tvQueTripleDigitGame).text = que
        } else if (que_id == 3) {
            que = "$number1 * $number2 = ?"
            findViewById<RegularTextView>(R.id.tvQueTripleDigitGame).text = que
        } else if (que_id == 4) {
            que = "$number1 ÷ $number2 = ?"
            findViewById<RegularTextView>(R.id.tvQueTripleDigitGame).text = que
        }
    }

    /**
     * Builds the right answer and three distractors from the operands, shuffles them into the four
     * buttons, and records the right answer in Utils.rightAnswer. For addition with 60 and 75 the
     * options are 135 (right), 60, 4500 and 15, placed in random order.
     */
    private fun getAnswer() {
        if (que_id == 1) {
            right_ans = (number1 + number2).toString()
            wrong_ans1 = number1.toString()
            wrong_ans2 = (number1 * number2).toString()
            if (number1 > number2) {
                wrong_ans3 = (number1 - number2).toString()
            } else {
                wrong_ans3 = (number2 - number1).toString()
            }
        } else if (que_id == 2) {
            // Same larger-minus-smaller rule as the question text. For 120 and 115 the answer is
            // 5, with distractors 115, 13800 and 235.
            if (number1 > number2) {
                right_ans = (number1 - number2).toString()
            } else {
                right_ans = (number2 - number1).toString()
            }
            wrong_ans1 = number2.toString()
            wrong_ans2 = (number1 * number2).toString()
            wrong_ans3 = (number2 + number1).toString()
        } else if (que_id == 3) {
            // For 60 and 75 the product 4500 is right, with distractors 15, 135 and 75.
            right_ans = (number1 * number2).toString()
            if (number1 > number2) {
                wrong_ans1 = (number1 - number2).toString()
            } else {
                wrong_ans1 = (number2 - number1).toString()
            }
            wrong_ans2 = (number2 + number1).toString()
            wrong_ans3 = number2.toString()
        } else if (que_id == 4) {
            // Integer division truncates. In level 1 the largest quotient is 110 / 51 = 2, and in
            // levels 2 and 3 every quotient is 0 or 1, for example 131 / 150 = 0 and 150 / 131 =
            // 1.
            right_ans = (number1 / number2).toString()
            wrong_ans1 = number1.toString()
            wrong_ans2 = (number2 + number1).toString()
            if (number1 > number2) {
                wrong_ans3 = (number1 - number2).toString()
            } else {
                wrong_ans3 = (number2 - number1).toString()
            }
        }
        // The right answer goes in first; its position becomes random only after the shuffle
        // below.
        answerOption.add(right_ans!!)
        answerOption.add(wrong_ans1!!)
        answerOption.add(wrong_ans2!!)
        answerOption.add(wrong_ans3!!)

        // The right answer is kept across restarts in the shared Utils list, so the result dialog
        // can list all of them. Replay clears this list.
        Utils.rightAnswer.add(right_ans.toString())

        // Button order is random for every question. checkResult finds the pick by its text, so
        // the position of the right answer needs no tracking.
        Collections.shuffle(answerOption)
        findViewById<RegularTextView>(R.id.tvAnswerFirstTripleDigitGame).text = answerOption[0]
        findViewById<RegularTextView>(R.id.tvAnswerSecondTripleDigitGame).text = answerOption[1]
        findViewById<RegularTextView>(R.id.tvAnswerThirdTripleDigitGame).text = answerOption[2]
        findViewById<RegularTextView>(R.id.tvAnswerFourthTripleDigitGame).text = answerOption[3]
    }

    /**
     * Starts the clock for one question, as chosen by the KEY_TIMER setting. "No Limit" hides the
     * timer text and counts seconds up in time with a java.util.Timer. Any other value is parsed
     * as whole seconds for a CountDownTimer that ticks every second, updates the display and time,
     * and ends the question at 0. A setting that is not a number throws in toInt; the catch below
     * prints it, and no countdown is created.
     */
    private fun callTimer() {
        try {
            stgettime = SharedPref.getValue(this, SharedPref.KEY_TIMER, "120")
            if (stgettime == "No Limit") {
                // The timer text is hidden because in this mode there is nothing to count down.
                findViewById<RegularTextView>(R.id.tvTimerTripleDigitGame).visibility = View.INVISIBLE
                try {
                    val timerTask: TimerTask = object : TimerTask() {
                        override fun run() {
                            time++
                        }
                    }
                    // The first increment comes after 1000 ms and the next ones every 1000 ms
                    // after that, so time counts whole elapsed seconds. The task runs on the
                    // Timer's own thread, not on the main thread.
                    timer.scheduleAtFixedRate(timerTask, 1000, 1000)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                // Reads and parses the setting again, so "120" gives getTime 120.
                getTime = SharedPref.getValue(this, SharedPref.KEY_TIMER, "120")!!.toInt()
                if (stgettime == "No Limit") {
                    findViewById<RegularTextView>(R.id.tvTimerTripleDigitGame).visibility = View.INVISIBLE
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
                    // 120 seconds become 120000 ms with a tick every 1000 ms. CountDownTimer calls
                    // onTick and onFinish on the thread that created it, here the main thread, so
                    // the view and SharedPref updates below run there.
                    mCountDownTimer = object : CountDownTimer((getTime * 1000).toLong(), 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                            // Once the result dialog is up, the countdown cancels itself on the
                            // next tick, so it cannot reach 0 and score again behind the dialog.
                            if (this@TripleDigitGameActivity::alertDialog.isInitialized && alertDialog.isShowing) {
                                if (mCountDownTimer != null) {
                                    mCountDownTimer!!.cancel()
                                }
                            } else {
                                // Only minutes and seconds are shown. With 95400 ms left, min is 1
                                // and sec is 35, shown as "01:35", and remainingTime becomes 95.
                                val f = DecimalFormat("00")
                                val hour = millisUntilFinished / 3600000 % 24
                                val min = millisUntilFinished / 60000 % 60
                                val sec = millisUntilFinished / 1000 % 60
                                findViewById<RegularTextView>(R.id.tvTimerTripleDigitGame).text =
                                    f.format(min) + ":" + f.format(sec)
                                // Each tick is about one second, so time counts the seconds spent
                                // on this question in timed mode as well.
                                time = time + 1
                                remainingTime = (millisUntilFinished / 1000).toInt()
                                // Timeout counts as an answer with no pick. The steps match
                                // levelResult: score the question, then either show the result at
                                // 10 or increment the counter and restart. A pick made just before
                                // is scored here once, and its delayed levelResult is dropped.
                                if (remainingTime == 0) {
                                    handler.removeCallbacksAndMessages(null)
                                    checkResult()
                                    var count: Int = 0
                                    // Same counter rule as levelResult, per level. For example,
                                    // counter 4 is saved as 5 and the next instance shows "QUE :
                                    // 5", while counter 10 ends the round in displayResult.
                                    if (level == "1") {
                                        count = when (main_game) {
                                            "addition" -> {
                                                SharedPref.getIntValue(
                                                    applicationContext,
                                                    SharedPref.TOTAL_GAME141_COUNT,
                                                    1
                                                )!!
                                            }

                                            "subtraction" -> {
                                                SharedPref.getIntValue(
                                                    applicationContext,
                                                    SharedPref.TOTAL_GAME241_COUNT,
                                                    1
                                                )!!
                                            }

                                            "multiplications" -> {
                                                SharedPref.getIntValue(
                                                    applicationContext,
                                                    SharedPref.TOTAL_GAME341_COUNT,
                                                    1
                                                )!!
                                            }

                                            "division" -> {
                                                SharedPref.getIntValue(
                                                    applicationContext,
                                                    SharedPref.TOTAL_GAME441_COUNT,
                                                    1
                                                )!!
                                            }

                                            else -> {
                                                0
                                            }
                                        }

                                        if (count >= 10) {
                                            if (stgettime != "No Limit") {
                                                mCountDownTimer!!.cancel()
                                            }
                                            displayResult()
                                        } else {
                                            // This branch reads the key again instead of using
                                            // count; the stored value is the same, so the counter
                                            // still becomes count + 1.
                                            when (main_game) {
                                                "addition" -> {
                                                    SharedPref.setIntValue(
                                                        applicationContext,
                                                        SharedPref.TOTAL_GAME141_COUNT,
                                                        SharedPref.getIntValue(
                                                            applicationContext,
                                                            SharedPref.TOTAL_GAME141_COUNT,
                                                            1
                                                        )!! + 1
                                                    )
                                                }

                                                "subtraction" -> {
                                                    SharedPref.setIntValue(
                                                        applicationContext,
                                                        SharedPref.TOTAL_GAME241_COUNT,
                                                        SharedPref.getIntValue(
                                                            applicationContext,
                                                            SharedPref.TOTAL_GAME241_COUNT,
                                                            1
                                                        )!! + 1
                                                    )
                                                }

                                                "multiplications" -> {
                                                    SharedPref.setIntValue(
                                                        applicationContext,
                                                        SharedPref.TOTAL_GAME341_COUNT,
                                                        SharedPref.getIntValue(
                                                            applicationContext,
                                                            SharedPref.TOTAL_GAME341_COUNT,
                                                            1
                                                        )!! + 1
                                                    )
                                                }

                                                "division" -> {
                                                    SharedPref.setIntValue(
                                                        applicationContext,
                                                        SharedPref.TOTAL_GAME441_COUNT,
                                                        SharedPref.getIntValue(
                                                            applicationContext,
                                                            SharedPref.TOTAL_GAME441_COUNT,
                                                            1
                                                        )!! + 1
                                                    )
                                                }
                                            }
                                            // startActivity(intent) reuses this activity's own
                                            // intent, so the new instance gets the same "level"
                                            // extra. finish() then ends this instance, and
                                            // overridePendingTransition(0, 0) turns off the switch
                                            // animation, so the change reads as an in-place
                                            // refresh.
                                            startActivity(intent)
                                            finish()
                                            overridePendingTransition(0, 0)
                                        }
                                    } else if (level == "2") {
                                        when (main_game) {
                                            "addition" -> {
                                                count = SharedPref.getIntValue(
                                                    applicationContext,
                                                    SharedPref.TOTAL_GAME142_COUNT,
                                                    1
                                                )!!
                                            }

                                            "subtraction" -> {
                                                count = SharedPref.getIntValue(
                                                    applicationContext,
                                                    SharedPref.TOTAL_GAME242_COUNT,
                                                    1
                                                )!!
                                            }

                                            "multiplications" -> {
                                                count = SharedPref.getIntValue(
                                                    applicationContext,
                                                    SharedPref.TOTAL_GAME342_COUNT,
                                                    1
                                                )!!
                                            }

                                            "division" -> {
                                                count = SharedPref.getIntValue(
                                                    applicationContext,
                                                    SharedPref.TOTAL_GAME442_COUNT,
                                                    1
                                                )!!
                                            }
                                        }
                                        if (count >= 10) {
                                            if (stgettime != "No Limit") {
                                                mCountDownTimer!!.cancel()
                                            }
                                            displayResult()
                                        } else {
                                            when (main_game) {
                                                "addition" -> {
                                                    SharedPref.setIntValue(
                                                        applicationContext,
                                                        SharedPref.TOTAL_GAME142_COUNT,
                                                        count + 1
                                                    )
                                                }

                                                "subtraction" -> {
                                                    SharedPref.setIntValue(
                                                        applicationContext,
                                                        SharedPref.TOTAL_GAME242_COUNT,
                                                        count + 1
                                                    )
                                                }

                                                "multiplications" -> {
                                                    SharedPref.setIntValue(
                                                        applicationContext,
                                                        SharedPref.TOTAL_GAME342_COUNT,
                                                        count + 1
                                                    )
                                                }

                                                "division" -> {
                                                    SharedPref.setIntValue(
                                                        applicationContext,
                                                        SharedPref.TOTAL_GAME442_COUNT,
                                                        count + 1
                                                    )
                                                }
                                            }
                                            startActivity(intent)
                                            finish()
                                            overridePendingTransition(0, 0)
                                        }
                                    } else {
                                        when (main_game) {
                                            "addition" -> {
                                                count = SharedPref.getIntValue(
                                                    applicationContext,
                                                    SharedPref.TOTAL_GAME143_COUNT,
                                                    1
                                                )!!
                                            }

                                            "subtraction" -> {
                                                count = SharedPref.getIntValue(
                                                    applicationContext,
                                                    SharedPref.TOTAL_GAME243_COUNT,
                                                    1
                                                )!!
                                            }

                                            "multiplications" -> {
                                                count = SharedPref.getIntValue(
                                                    applicationContext,
                                                    SharedPref.TOTAL_GAME343_COUNT,
                                                    1
                                                )!!
                                            }

                                            "division" -> {
                                                count = SharedPref.getIntValue(
                                                    applicationContext,
                                                    SharedPref.TOTAL_GAME443_COUNT,
                                                    1
                                                )!!
                                            }
                                        }

                                        if (count >= 10) {
                                            if (stgettime != "No Limit") {
                                                mCountDownTimer!!.cancel()
                                            }
                                            displayResult()
                                        } else {
                                            when (main_game) {
                                                "addition" -> {
                                                    SharedPref.setIntValue(
                                                        applicationContext,
                                                        SharedPref.TOTAL_GAME143_COUNT,
                                                        count + 1
                                                    )
                                                }

                                                "subtraction" -> {
                                                    SharedPref.setIntValue(
                                                        applicationContext,
                                                        SharedPref.TOTAL_GAME243_COUNT,
                                                        count + 1
                                                    )
                                                }

                                                "multiplications" -> {
                                                    SharedPref.setIntValue(
                                                        applicationContext,
                                                        SharedPref.TOTAL_GAME343_COUNT,
                                                        count + 1
                                                    )
                                                }

                                                "division" -> {
                                                    SharedPref.setIntValue(
                                                        applicationContext,
                                                        SharedPref.TOTAL_GAME443_COUNT,
                                                        count + 1
                                                    )
                                                }
                                            }
                                            startActivity(intent)
                                            finish()
                                            overridePendingTransition(0, 0)
                                        }
                                    }
                                } else {
                                    // Only at exactly 10 seconds left the timer text plays the
                                    // fade_in_star animation, once per question.
                                    if (remainingTime == 10) {
                                        fadeInAnimation = AnimationUtils.loadAnimation(
                                            applicationContext,
                                            R.anim.fade_in_star
                                        )
                                        findViewById<RegularTextView>(R.id.tvTimerTripleDigitGame).startAnimation(
                                            fadeInAnimation
                                        )
                                    }
                                }
                            }
                        }

                        // The move to the next question happens in onTick when remainingTime
                        // reaches 0. Where that tick does not come, it is handled here; after it
                        // the countdown is cancelled and onFinish does not come.
                        override fun onFinish() {
                            findViewById<RegularTextView>(R.id.tvTimerTripleDigitGame).text = "00:00"
                            onTick(0)
                        }
                    }
                    // The first onTick comes right after start(), so the timer text fills at once
                    // rather than a second later.
                    mCountDownTimer!!.start()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs 1000 ms after an answer tap. It scores the pick with checkResult, then reads this game
     * and level's counter. At 10 or more the round ends and displayResult shows the dialog; below
     * 10 the counter is saved one higher and the activity relaunches for the next question. The
     * counter starts at 1, so the tenth answer ends the round: counter 9 is saved as 10, and
     * counter 10 goes to displayResult.
     */
    private fun levelResult() {
        var count: Int
        // The three level branches differ only in their keys, and each calls checkResult before
        // reading the counter.
        if (level == "1") {
            checkResult()
            when (main_game) {
                "addition" -> {
                    count = SharedPref.getIntValue(
                        applicationContext,
                        SharedPref.TOTAL_GAME141_COUNT,
                        1
                    )!!
                }

                "subtraction" -> {
                    count = SharedPref.getIntValue(
                        applicationContext,
                        SharedPref.TOTAL_GAME241_COUNT,
                        1
                    )!!
                }

                "multiplications" -> {
                    count = SharedPref.getIntValue(
                        applicationContext,
                        SharedPref.TOTAL_GAME341_COUNT,
                        1
                    )!!
                }

                "division" -> {
                    count = SharedPref.getIntValue(
                        applicationContext,
                        SharedPref.TOTAL_GAME441_COUNT,
                        1
                    )!!
                }

                else -> {
                    count = 0
                }
            }
            if (count >= 10) {
                if (stgettime != "No Limit") {
                    mCountDownTimer!!.cancel()
                }
                displayResult()
            } else {
                when (main_game) {
                    "addition" -> {
                        SharedPref.setIntValue(
                            applicationContext,
                            SharedPref.TOTAL_GAME141_COUNT,
                            count + 1
                        )
                    }

                    "subtraction" -> {
                        SharedPref.setIntValue(
                            applicationContext,
                            SharedPref.TOTAL_GAME241_COUNT,
                            count + 1
                        )
                    }

                    "multiplications" -> {
                        SharedPref.setIntValue(
                            applicationContext,
                            SharedPref.TOTAL_GAME341_COUNT,
                            count + 1
                        )
                    }

                    "division" -> {
                        SharedPref.setIntValue(
                            applicationContext,
                            SharedPref.TOTAL_GAME441_COUNT,
                            count + 1
                        )
                    }
                }
                // Relaunches with this activity's own intent, so the level stays the same;
                // main_game comes from SharedPref and is unchanged too.
                startActivity(intent)
                finish()
                overridePendingTransition(0, 0)
            }

        } else if (level == "2") {
            checkResult()
            when (main_game) {
                "addition" -> {
                    count = SharedPref.getIntValue(
                        applicationContext,
                        SharedPref.TOTAL_GAME142_COUNT,
                        1
                    )!!
                }

                "subtraction" -> {
                    count = SharedPref.getIntValue(
                        applicationContext,
                        SharedPref.TOTAL_GAME242_COUNT,
                        1
                    )!!
                }

                "multiplications" -> {
                    count = SharedPref.getIntValue(
                        applicationContext,
                        SharedPref.TOTAL_GAME342_COUNT,
                        1
                    )!!
                }

                "division" -> {
                    count = SharedPref.getIntValue(
                        applicationContext,
                        SharedPref.TOTAL_GAME442_COUNT,
                        1
                    )!!
                }

                else -> {
                    count = 0
                }
            }
            if (count >= 10) {
                if (stgettime != "No Limit") {
                    mCountDownTimer!!.cancel()
                }
                displayResult()
            } else {
                when (main_game) {
                    "addition" -> {
                        SharedPref.setIntValue(
                            applicationContext,
                            SharedPref.TOTAL_GAME142_COUNT,
                            count + 1
                        )
                    }

                    "subtraction" -> {
                        SharedPref.setIntValue(
                            applicationContext,
                            SharedPref.TOTAL_GAME242_COUNT,
                            count + 1
                        )
                    }

                    "multiplications" -> {
                        SharedPref.setIntValue(
                            applicationContext,
                            SharedPref.TOTAL_GAME342_COUNT,
                            count + 1
                        )
                    }

                    "division" -> {
                        SharedPref.setIntValue(
                            applicationContext,
                            SharedPref.TOTAL_GAME442_COUNT,
                            count + 1
                        )
                    }
                }
                startActivity(intent)
                finish()
                overridePendingTransition(0, 0)
            }

        } else {
            checkResult()
            when (main_game) {
                "addition" -> {
                    count = SharedPref.getIntValue(
                        applicationContext,
                        SharedPref.TOTAL_GAME143_COUNT,
                        1
                    )!!
                }

                "subtraction" -> {
                    count = SharedPref.getIntValue(
                        applicationContext,
                        SharedPref.TOTAL_GAME243_COUNT,
                        1
                    )!!
                }

                "multiplications" -> {
                    count = SharedPref.getIntValue(
                        applicationContext,
                        SharedPref.TOTAL_GAME343_COUNT,
                        1
                    )!!
                }

                "division" -> {
                    count = SharedPref.getIntValue(
                        applicationContext,
                        SharedPref.TOTAL_GAME443_COUNT,
                        1
                    )!!
                }

                else -> {
                    count = 0
                }
            }
            if (count >= 10) {
                if (stgettime != "No Limit") {
                    mCountDownTimer!!.cancel()
                }
                displayResult()
            } else {
                when (main_game) {
                    "addition" -> {
                        SharedPref.setIntValue(
                            applicationContext,
                            SharedPref.TOTAL_GAME143_COUNT,
                            count + 1
                        )
                    }

                    "subtraction" -> {
                        SharedPref.setIntValue(
                            applicationContext,
                            SharedPref.TOTAL_GAME243_COUNT,
                            count + 1
                        )
                    }

                    "multiplications" -> {
                        SharedPref.setIntValue(
                            applicationContext,
                            SharedPref.TOTAL_GAME343_COUNT,
                            count + 1
                        )
                    }

                    "division" -> {
                        SharedPref.setIntValue(
                            applicationContext,
                            SharedPref.TOTAL_GAME443_COUNT,
                            count + 1
                        )
                    }
                }
                startActivity(intent)
                finish()
                overridePendingTransition(0, 0)
            }
        }
    }

    /**
     * Records one answered question. It raises TOTAL_PLAY_COUNT, stores this question's time,
     * stops both clocks so that nothing ticks during the move on, then scores. A right pick plays
     * the win sound and adds 1 to TOTAL_RIGHT, which spans all ten questions until Replay or Next
     * sets it back to 0. Errors are caught and printed, so a failing step skips the rest of the
     * scoring.
     */
    private fun checkResult() {
        try {
            var totalPlay = SharedPref.getIntValue(applicationContext, SharedPref.TOTAL_PLAY_COUNT, 0)!!
            totalPlay++
            SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_PLAY_COUNT, totalPlay)

            count_ads++

            Utils.totalTimeTaken.add(getTimeFormat(time))
            // cancel stops the Timer thread and purge empties its queue; the Timer cannot be used
            // again in this instance.
            timer.cancel()
            timer.purge()
            // Guarded by the mode because mCountDownTimer is null in "No Limit" mode, and !! would
            // throw.
            if (stgettime != "No Limit") {
                mCountDownTimer!!.cancel()
            }
            if (answer_first_click) {
                click =
                    findViewById<RegularTextView>(R.id.tvAnswerFirstTripleDigitGame).text.toString()
            } else if (answer_second_click) {
                click =
                    findViewById<RegularTextView>(R.id.tvAnswerSecondTripleDigitGame).text.toString()
            } else if (answer_third_click) {
                click =
                    findViewById<RegularTextView>(R.id.tvAnswerThirdTripleDigitGame).text.toString()
            } else if (answer_fourth_click) {
                click =
                    findViewById<RegularTextView>(R.id.tvAnswerFourthTripleDigitGame).text.toString()
            }

            // right_ans was set in getAnswer, so a null click from a timeout never matches. The
            // match is on text: a pick showing "135" matches right_ans "135".
            if (right_ans.equals(click)) {
                Utils.fractionGameWinSound(applicationContext)
                val total = SharedPref.getIntValue(applicationContext, SharedPref.TOTAL_RIGHT, 0)!!
                SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_RIGHT, total + 1)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Counts checkResult calls and result dialogs in this instance; displayResult shows an ad when
     * it lands on a multiple of 5.
     */
    private var count_ads = 0

    /**
     * Ends the round. It saves a report row with date, total time, level and score, then shows the
     * result dialog with its Replay, Main menu and Next actions.
     */
    private fun displayResult() {
        // Both clocks stop first, so no tick changes the time or the score while the dialog is up.
        try {
            if (stgettime != "No Limit") {
                mCountDownTimer!!.cancel()
            }
            timer.cancel()
            timer.purge()

            // Must run before the report is built: it sets totalTimeTakenGame from
            // Utils.totalTimeTaken, which holds one entry for each question scored since the last
            // Replay or Next.
            calculateTime()
            val db = EducationGameDatabase(applicationContext)
            val data = ReportData()
            data.report_date = Utils.currentDate
            data.time_taken = totalTimeTakenGame.toString()

            // Both branches of helpTaken do the same thing. Each sets the completion key of this
            // game and level to 1 and builds the score as TOTAL_RIGHT followed by "/10", for
            // example "7/10".
            if (helpTaken) {
                when (level) {
                    "1" -> {
                        when (main_game) {
                            "addition" -> {
                                SharedPref.setIntValue(
                                    applicationContext,
                                    SharedPref.TOTAL_GAME141_COMPLETE,
                                    1
                                )
                            }

                            "subtraction" -> {
                                SharedPref.setIntValue(
                                    applicationContext,
                                    SharedPref.TOTAL_GAME241_COMPLETE,
                                    1
                                )
                            }

                            "multiplications" -> {
                                SharedPref.setIntValue(
                                    applicationContext,
                                    SharedPref.TOTAL_GAME341_COMPLETE,
                                    1
                                )
                            }

                            "division" -> {
                                SharedPref.setIntValue(
                                    applicationContext,
                                    SharedPref.TOTAL_GAME441_COMPLETE,
                                    1
                                )
                            }
                        }

                        data.score = SharedPref.getIntValue(
                            applicationContext,
                            SharedPref.TOTAL_RIGHT,
                            0
                        ).toString() + "/10"
                    }

                    "2" -> {
                        when (main_game) {
                            "addition" -> {
                                SharedPref.setIntValue(
                                    applicationContext,
                                    SharedPref.TOTAL_GAME142_COMPLETE,
                                    1
                                )
                            }

                            "subtraction" -> {
                                SharedPref.setIntValue(
                                    applicationContext,
                                    SharedPref.TOTAL_GAME242_COMPLETE,
                                    1
                                )
                            }

                            "multiplications" -> {
                                SharedPref.setIntValue(
                                    applicationContext,
                                    SharedPref.TOTAL_GAME342_COMPLETE,
                                    1
                                )
                            }

                            "division" -> {
                                SharedPref.setIntValue(
                                    applicationContext,
                                    SharedPref.TOTAL_GAME442_COMPLETE,
                                    1
                                )
                            }
                        }

                        data.score = SharedPref.getIntValue(
                            applicationContext,
                            SharedPref.TOTAL_RIGHT,
                            0
                        ).toString() + "/10"
                    }

                    "3" -> {
                        when (main_game) {
                            "addition" -> {
                                SharedPref.setIntValue(
                                    applicationContext,
                                    SharedPref.TOTAL_GAME143_COMPLETE,
                                    1
                                )
                            }

                            "subtraction" -> {
                                SharedPref.setIntValue(
                                    applicationContext,
                                    SharedPref.TOTAL_GAME243_COMPLETE,
                                    1
                                )
                            }

                            "multiplications" -> {
                                SharedPref.setIntValue(
                                    applicationContext,
                                    SharedPref.TOTAL_GAME343_COMPLETE,
                                    1
                                )
                            }

                            "division" -> {
                                SharedPref.setIntValue(
                                    applicationContext,
                                    SharedPref.TOTAL_GAME443_COMPLETE,
                                    1
                                )
                            }
                        }

                        data.score = SharedPref.getIntValue(
                            applicationContext,
                            SharedPref.TOTAL_RIGHT,
                            0
                        ).toString() + "/10"
                    }
                }


            } else {
                when (level) {
                    "1" -> {
                        when (main_game) {
                            "addition" -> {
                                SharedPref.setIntValue(
                                    applicationContext,
                                    SharedPref.TOTAL_GAME141_COMPLETE,
                                    1
                                )
                            }

                            "subtraction" -> {
                                SharedPref.setIntValue(
                                    applicationContext,
                                    SharedPref.TOTAL_GAME241_COMPLETE,
                                    1
                                )
                            }

                            "multiplications" -> {
                                SharedPref.setIntValue(
                                    applicationContext,
                                    SharedPref.TOTAL_GAME341_COMPLETE,
                                    1
                                )
                            }

                            "division" -> {
                                SharedPref.setIntValue(
                                    applicationContext,
                                    SharedPref.TOTAL_GAME441_COMPLETE,
                                    1
                                )
                            }
                        }

                        data.score = SharedPref.getIntValue(
                            applicationContext,
                            SharedPref.TOTAL_RIGHT,
                            0
                        ).toString() + "/10"
                    }

                    "2" -> {
                        when (main_game) {
                            "addition" -> {
                                SharedPref.setIntValue(
                                    applicationContext,
                                    SharedPref.TOTAL_GAME142_COMPLETE,
                                    1
                                )
                            }

                            "subtraction" -> {
                                SharedPref.setIntValue(
                                    applicationContext,
                                    SharedPref.TOTAL_GAME242_COMPLETE,
                                    1
                                )
                            }

                            "multiplications" -> {
                                SharedPref.setIntValue(
                                    applicationContext,
                                    SharedPref.TOTAL_GAME342_COMPLETE,
                                    1
                                )
                            }

                            "division" -> {
                                SharedPref.setIntValue(
                                    applicationContext,
                                    SharedPref.TOTAL_GAME442_COMPLETE,
                                    1
                                )
                            }
                        }

                        data.score = SharedPref.getIntValue(
                            applicationContext,
                            SharedPref.TOTAL_RIGHT,
                            0
                        ).toString() + "/10"
                    }

                    "3" -> {
                        when (main_game) {
                            "addition" -> {
                                SharedPref.setIntValue(
                                    applicationContext,
                                    SharedPref.TOTAL_GAME143_COMPLETE,
                                    1
                                )
                            }

                            "subtraction" -> {
                                SharedPref.setIntValue(
                                    applicationContext,
                                    SharedPref.TOTAL_GAME243_COMPLETE,
                                    1
                                )
                            }

                            "multiplications" -> {
                                SharedPref.setIntValue(
                                    applicationContext,
                                    SharedPref.TOTAL_GAME343_COMPLETE,
                                    1
                                )
                            }

                            "division" -> {
                                SharedPref.setIntValue(
                                    applicationContext,
                                    SharedPref.TOTAL_GAME443_COMPLETE,
                                    1
                                )
                            }
                        }

                        data.score = SharedPref.getIntValue(
                            applicationContext,
                            SharedPref.TOTAL_RIGHT,
                            0
                        ).toString() + "/10"
                    }
                }
            }

            data.level = level
            // All four game types write the same game_id "4" together with the level.
            data.game_id = "4"
            // One row is added per finished round before the dialog appears, so leaving from any
            // of the dialog's actions keeps the report.
            db.addReportData(data)

            val builder = AlertDialog.Builder(this)
            val inflater: LayoutInflater = this.layoutInflater
            val dialogLayout = inflater.inflate(R.layout.dialog_result, null, false)
            builder.setView(dialogLayout)
            // Kept in the field, so the countdown's onTick can see that it is showing.
            alertDialog = builder.create()
            alertDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)

            val parentLevel = dialogLayout.findViewById<ConstraintLayout>(R.id.parentLevel)
            val resultText = dialogLayout.findViewById<RegularTextView>(R.id.tvResult)
            val tvReplay = dialogLayout.findViewById<RegularTextView>(R.id.tvResultAction1)
            val tvMainmenu = dialogLayout.findViewById<RegularTextView>(R.id.tvResultAction2)
            val tvNext = dialogLayout.findViewById<RegularTextView>(R.id.tvResultAction3)
            val tvanswer = dialogLayout.findViewById<RegularTextView>(R.id.tvAnswer)
            val tvScore = dialogLayout.findViewById<RegularTextView>(R.id.tvScore)

            // More than 5 right, that is 6 or more out of 10, tints the dialog with correct_ans; 5
            // or fewer uses wrong_ans.
            var totalRight = SharedPref.getIntValue(applicationContext, SharedPref.TOTAL_RIGHT, 0)!!
            var color = if(totalRight>5){
                R.color.correct_ans
            } else{
                R.color.wrong_ans

            }

            // Only a GradientDrawable background can be recoloured this way; a background of any
            // other kind keeps its colour.
            val background = parentLevel.background
            when (background) {
                is GradientDrawable -> {
                    background.setColor(ContextCompat.getColor(applicationContext, color))
                }
            }

            // The same threshold as the colour: 6 or more right shows the text from
            // Utils.getEncourageString, and 5 or fewer shows R.string.wrong_ans.
            if (SharedPref.getIntValue(applicationContext, SharedPref.TOTAL_RIGHT, 0)!! > 5) {
                resultText.text = Utils.getEncourageString(applicationContext)
            } else {
                resultText.text = applicationContext.resources.getString(R.string.wrong_ans)
            }

            // Lists the round's right answers in question order. The first entry is "Ans 1 : 135"
            // followed by a line break. Each later entry adds a line break before and after it, so
            // "Ans 2 : 5" appears after an empty line.
            val size = Utils.rightAnswer.size
            if (size > 0) {
                var j = 0

                while (j < size) {
                    val answerNumber = j + 1
                    if (j == 0) {
                        tvanswer.text = "Ans $answerNumber : " + Utils.rightAnswer[j] + "\n"
                    } else {
                        tvanswer.text = "${tvanswer.text}\nAns $answerNumber : " + Utils.rightAnswer[j] + "\n"
                    }
                    j++
                }
            }

            // The three level texts are the same, for example "Score : 7 out of 10" and then
            // "(Time : 00:02:03)" on the next line. A level outside "1" to "3" leaves the score
            // text as the layout has it.
            when (level) {
                "1" -> {
                    tvScore.text = "Score : " + SharedPref.getIntValue(
                        applicationContext,
                        SharedPref.TOTAL_RIGHT,
                        0
                    ).toString() + " out of 10\n" + "(Time : " + totalTimeTakenGame + ")"
                }

                "2" -> {
                    tvScore.text = "Score : " + SharedPref.getIntValue(
                        applicationContext,
                        SharedPref.TOTAL_RIGHT,
                        0
                    ).toString() + " out of 10\n" + "(Time : " + totalTimeTakenGame + ")"
                }

                "3" -> {
                    tvScore.text = "Score : " + SharedPref.getIntValue(
                        applicationContext,
                        SharedPref.TOTAL_RIGHT,
                        0
                    ).toString() + " out of 10\n" + "(Time : " + totalTimeTakenGame + ")"
                }

            }
            // Replay restarts the same level. It resets the score, the answer list and this
            // level's counter to 1 before restarting.
            tvReplay.setOnClickListener {
                Utils.playButtonSound(applicationContext)
                alertDialog.dismiss()
                SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_RIGHT, 0)
                Utils.rightAnswer.clear()
                Utils.totalTimeTaken.clear()
                // Resetting the counter to 1 means the relaunched instance shows "QUE : 1" and
                // starts at once, without the slide animation.
                if (level == "1") {
                    when (main_game) {
                        "addition" -> {
                            SharedPref.setIntValue(
                                applicationContext,
                                SharedPref.TOTAL_GAME141_COUNT,
                                1
                            )
                        }

                        "subtraction" -> {
                            SharedPref.setIntValue(
                                applicationContext,
                                SharedPref.TOTAL_GAME241_COUNT,
                                1
                            )
                        }

                        "multiplications" -> {
                            SharedPref.setIntValue(
                                applicationContext,
                                SharedPref.TOTAL_GAME341_COUNT,
                                1
                            )
                        }

                        "division" -> {
                            SharedPref.setIntValue(
                                applicationContext,
                                SharedPref.TOTAL_GAME441_COUNT,
                                1
                            )
                        }
                    }
                } else if (level == "2") {
                    when (main_game) {
                        "addition" -> {
                            SharedPref.setIntValue(
                                applicationContext,
                                SharedPref.TOTAL_GAME142_COUNT,
                                1
                            )
                        }

                        "subtraction" -> {
                            SharedPref.setIntValue(
                                applicationContext,
                                SharedPref.TOTAL_GAME242_COUNT,
                                1
                            )
                        }

                        "multiplications" -> {
                            SharedPref.setIntValue(
                                applicationContext,
                                SharedPref.TOTAL_GAME342_COUNT,
                                1
                            )
                        }

                        "division" -> {
                            SharedPref.setIntValue(
                                applicationContext,
                                SharedPref.TOTAL_GAME442_COUNT,
                                1
                            )
                        }
                    }
                } else {
                    when (main_game) {
                        "addition" -> {
                            SharedPref.setIntValue(
                                applicationContext,
                                SharedPref.TOTAL_GAME143_COUNT,
                                1
                            )
                        }

                        "subtraction" -> {
                            SharedPref.setIntValue(
                                applicationContext,
                                SharedPref.TOTAL_GAME243_COUNT,
                                1
                            )
                        }

                        "multiplications" -> {
                            SharedPref.setIntValue(
                                applicationContext,
                                SharedPref.TOTAL_GAME343_COUNT,
                                1
                            )
                        }

                        "division" -> {
                            SharedPref.setIntValue(
                                applicationContext,
                                SharedPref.TOTAL_GAME443_COUNT,
                                1
                            )
                        }
                    }
                }
                startActivity(intent)
                finish()
                overridePendingTransition(0, 0)
            }

            // Next is hidden at level 3; levels 1 and 2, and any other value, show it.
            if (level == "3") {
                tvNext.visibility = View.GONE
            } else if (level == "1") {
                tvNext.visibility = View.VISIBLE
            } else if (level == "2") {
                tvNext.visibility = View.VISIBLE
            } else {
                tvNext.visibility = View.VISIBLE
            }

            // Moves to the following level. Like Replay, it resets the score and the shared lists,
            // then sets the next level's counter to 1: level 1 leads to the level-2 key, and any
            // other level to the level-3 key. The else branch of the key choice covers "division"
            // and every other game type.
            tvNext.setOnClickListener {
                Utils.playButtonSound(applicationContext)
                alertDialog.dismiss()
                SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_RIGHT, 0)
                Utils.rightAnswer.clear()
                Utils.totalTimeTaken.clear()
                SharedPref.setIntValue(applicationContext, when (main_game) {
                    "addition" -> if (level == "1") SharedPref.TOTAL_GAME142_COUNT else SharedPref.TOTAL_GAME143_COUNT
                    "subtraction" -> if (level == "1") SharedPref.TOTAL_GAME242_COUNT else SharedPref.TOTAL_GAME243_COUNT
                    "multiplications" -> if (level == "1") SharedPref.TOTAL_GAME342_COUNT else SharedPref.TOTAL_GAME343_COUNT
                    else -> if (level == "1") SharedPref.TOTAL_GAME442_COUNT else SharedPref.TOTAL_GAME443_COUNT
                }, 1)
                // A new Intent is used instead of this activity's own, so the only extra is the
                // new level, "2" after level 1 and "3" after level 2; main_game still comes from
                // SharedPref.
                val intent = Intent(this, TripleDigitGameActivity::class.java)
                when (level) {
                    "1" -> {
                        intent.putExtra("level", "2")
                    }

                    "2" -> {
                        intent.putExtra("level", "3")
                    }
                }
                startActivity(intent)
                finish()
            }
            tvMainmenu.setOnClickListener {
                Utils.playButtonSound(applicationContext)
                alertDialog.dismiss()
                // Setting managePressBack makes onBackPressed take its first branch and leave the
                // screen directly, instead of going through Utils.gameBackPress.
                Utils.managePressBack = true
                if (stgettime != "No Limit") {
                    mCountDownTimer!!.cancel()
                }
                onBackPressed()
            }

            if (alertDialog.window != null) {
                alertDialog.window!!.attributes.windowAnimations =
                    R.style.SlidingDialogAnimation
            }
            // The dialog is not cancelable, so the back key does not close it; the round leaves
            // the dialog only through one of its three actions.
            alertDialog.setCancelable(false)
            alertDialog.show()
            // The size is set after show() by copying the window's current attributes and changing
            // only the width and the height.
            val lp = WindowManager.LayoutParams()
            lp.copyFrom(alertDialog.window!!.attributes)
            lp.width = applicationContext.resources.getDimension(R.dimen._300sdp).toInt()
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            alertDialog.window!!.attributes = lp

            // Two seconds after the dialog appears, count_ads is raised once more, and an ad is
            // shown when the count lands on a multiple of 5.
            Handler(Looper.getMainLooper()).postDelayed({
                count_ads++
                if (count_ads % 5 == 0) {
                    AdvertiseUtils.advertiseDisplay(this)
                }
            }, 2000)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Turns seconds into "HH:MM:SS": 3725 gives hours 1, minutes 2 and seconds 5, so "01:02:05".
     * Hours are not wrapped, so 360000 seconds print as "100:00:00". The fallback string with the
     * "Time: " prefix is returned only if String.format throws.
     */
    private fun getTimeFormat(time: Int): String {
        try {
            val hours = time / 3600
            val minutes = time % 3600 / 60
            val seconds = time % 60
            return String.format("%02d:%02d:%02d", hours, minutes, seconds)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return "Time: 00:00:00"
    }

    /**
     * Marks the pick. The chosen button gets the bhover3 background and the other three get bsbtn,
     * then the tapped view bounces into place over 1000 ms, the same span as the delay before
     * levelResult. An id string other than the four names below changes no background, but the
     * bounce still plays.
     */
    fun clickAnimation(view: View, id: String) {
        try {
            when (id) {
                "tvAnswerFirstTripleDigitGame" -> {
                    findViewById<RegularTextView>(R.id.tvAnswerFirstTripleDigitGame).background =
                        ContextCompat.getDrawable(applicationContext, R.drawable.bhover3)
                    findViewById<RegularTextView>(R.id.tvAnswerSecondTripleDigitGame).background =
                        ContextCompat.getDrawable(applicationContext, R.drawable.bsbtn)
                    findViewById<RegularTextView>(R.id.tvAnswerThirdTripleDigitGame).background =
                        ContextCompat.getDrawable(applicationContext, R.drawable.bsbtn)
                    findViewById<RegularTextView>(R.id.tvAnswerFourthTripleDigitGame).background =
                        ContextCompat.getDrawable(applicationContext, R.drawable.bsbtn)
                }

                "tvAnswerSecondTripleDigitGame" -> {
                    findViewById<RegularTextView>(R.id.tvAnswerFirstTripleDigitGame).background =
                        ContextCompat.getDrawable(applicationContext, R.drawable.bsbtn)
                    findViewById<RegularTextView>(R.id.tvAnswerSecondTripleDigitGame).background =
                        ContextCompat.getDrawable(applicationContext, R.drawable.bhover3)
                    findViewById<RegularTextView>(R.id.tvAnswerThirdTripleDigitGame).background =
                        ContextCompat.getDrawable(applicationContext, R.drawable.bsbtn)
                    findViewById<RegularTextView>(R.id.tvAnswerFourthTripleDigitGame).background =
                        ContextCompat.getDrawable(applicationContext, R.drawable.bsbtn)
                }

                "tvAnswerThirdTripleDigitGame" -> {
                    findViewById<RegularTextView>(R.id.tvAnswerFirstTripleDigitGame).background =
                        ContextCompat.getDrawable(applicationContext, R.drawable.bsbtn)
                    findViewById<RegularTextView>(R.id.tvAnswerSecondTripleDigitGame).background =
                        ContextCompat.getDrawable(applicationContext, R.drawable.bsbtn)
                    findViewById<RegularTextView>(R.id.tvAnswerThirdTripleDigitGame).background =
                        ContextCompat.getDrawable(applicationContext, R.drawable.bhover3)
                    findViewById<RegularTextView>(R.id.tvAnswerFourthTripleDigitGame).background =
                        ContextCompat.getDrawable(applicationContext, R.drawable.bsbtn)
                }

                "tvAnswerFourthTripleDigitGame" -> {
                    findViewById<RegularTextView>(R.id.tvAnswerFirstTripleDigitGame).background =
                        ContextCompat.getDrawable(applicationContext, R.drawable.bsbtn)
                    findViewById<RegularTextView>(R.id.tvAnswerSecondTripleDigitGame).background =
                        ContextCompat.getDrawable(applicationContext, R.drawable.bsbtn)
                    findViewById<RegularTextView>(R.id.tvAnswerThirdTripleDigitGame).background =
                        ContextCompat.getDrawable(applicationContext, R.drawable.bsbtn)
                    findViewById<RegularTextView>(R.id.tvAnswerFourthTripleDigitGame).background =
                        ContextCompat.getDrawable(applicationContext, R.drawable.bhover3)
                }
            }
            Utils.playButtonSound(applicationContext)
            // translationY from -50 to 0 starts the view 50 pixels above its layout position and
            // lets it settle there with a bounce.
            val animation =
                ObjectAnimator.ofFloat(view, "translationY", -50f, 0f).apply {
                    duration = 1000
                    interpolator = BounceInterpolator()
                    repeatCount = 0
                }
            animation.start()
            animation.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {}

                override fun onAnimationEnd(animator: Animator) {}

                override fun onAnimationCancel(animator: Animator) {}

                override fun onAnimationRepeat(animator: Animator) {}
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Intro dialog for a game type's first launch. OK opens the help video with openInit set to
     * true, so closing the video runs init; Skip runs init directly. The dialog is not cancelable,
     * so init waits for one of the two buttons. The dialog is held in a local, not in the
     * alertDialog field, so onTick does not see it.
     */
    fun firstVideoAlert() {
        try {
            val builder = AlertDialog.Builder(this)
            val inflater: LayoutInflater = this.layoutInflater
            val dialogLayout = inflater.inflate(R.layout.dialog_firstvideo, null, false)
            builder.setView(dialogLayout)
            val alertDialog = builder.create()
            alertDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            val tvOk = dialogLayout.findViewById<RegularTextView>(R.id.tvOk)
            val tvSkip = dialogLayout.findViewById<RegularTextView>(R.id.tvskip)

            tvOk.setOnClickListener {
                Utils.playButtonSound(this@TripleDigitGameActivity)
                alertDialog.dismiss()
                helpDialog(true)
            }
            tvSkip.setOnClickListener {
                Utils.playButtonSound(this@TripleDigitGameActivity)
                alertDialog.dismiss()
                init()
            }

            if (alertDialog.window != null) {
                alertDialog.window!!.attributes.windowAnimations =
                    R.style.SlidingDialogAnimation
            }
            alertDialog.setCancelable(false)
            alertDialog.show()
            val lp = WindowManager.LayoutParams()
            lp.copyFrom(alertDialog.window!!.attributes)
            lp.width = resources.getDimension(R.dimen._200sdp).toInt()
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            alertDialog.window!!.attributes = lp
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows the help video full screen in a dialog, with a new ExoPlayer for every call. The video
     * plays from the raw resource doubledigit as soon as the player is ready. Closing releases the
     * player, calls start() on the countdown, which does nothing while it is null as on a first
     * launch before init, and runs init when openInit is true.
     */
    private fun helpDialog(openInit: Boolean) {
        try {
            val builder = AlertDialog.Builder(this)
            val inflater: LayoutInflater = this.layoutInflater
            val dialogLayout = inflater.inflate(R.layout.dialog_help, null, false)
            builder.setView(dialogLayout)
            alertDialogHelp = builder.create()
            alertDialogHelp.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            val ivVideoButton = dialogLayout.findViewById<AppCompatImageView>(R.id.ivVideoButton)
            val ivCancelButton = dialogLayout.findViewById<AppCompatImageView>(R.id.ivCancelButton)
            val videoView = dialogLayout.findViewById<PlayerView>(R.id.videoView)
            var stopPosition = 0L
            var isVideoComplete = false
            val videoSource: ProgressiveMediaSource
            val player = SimpleExoPlayer.Builder(videoView.context).build()
            player.repeatMode = Player.REPEAT_MODE_OFF
            // The listener keeps the play button icon in step with the player: when playback ends
            // it marks the video complete and shows the play icon.
            player.addListener(object : Player.EventListener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    val stateString: String
                    when (playbackState) {
                        ExoPlayer.STATE_IDLE -> {
                            stateString = "ExoPlayer.STATE_IDLE      -"
                            if (isVideoComplete) {
                                ivVideoButton.setImageResource(R.drawable.play_button)
                            }
                        }

                        ExoPlayer.STATE_BUFFERING -> stateString =
                            "ExoPlayer.STATE_BUFFERING -"

                        ExoPlayer.STATE_READY -> {
                            stateString = "ExoPlayer.STATE_READY     -"
                        }

                        ExoPlayer.STATE_ENDED -> {
                            stateString = "ExoPlayer.STATE_ENDED     -"
                            // isVideoComplete tells the button handler to prepare the source again
                            // and play from the start, instead of resuming at stopPosition.
                            isVideoComplete = true
                            ivVideoButton.setImageResource(R.drawable.play_button)
                        }

                        else -> stateString = "UNKNOWN_STATE             -"
                    }
                }
            })
            videoView.player = player
            val userAgent =
                Util.getUserAgent(videoView.context, videoView.context.getString(R.string.app_name))
            // The video comes from the app's raw resources, so playback needs no network.
            val uri = RawResourceDataSource.buildRawResourceUri(R.raw.doubledigit)
            videoSource = ProgressiveMediaSource.Factory(
                DefaultDataSourceFactory(videoView.context, userAgent), DefaultExtractorsFactory()
            ).createMediaSource(MediaItem.fromUri(uri))
            // prepare with resetPosition true and resetState false starts from the beginning, and
            // playWhenReady makes playback begin as soon as the player is ready.
            player.prepare(videoSource, true, false)
            player.playWhenReady = true
            ivCancelButton.setOnClickListener {
                Utils.playButtonSound(this@TripleDigitGameActivity)
                // The player is released before the dismiss; the next helpDialog call builds a new
                // one.
                player.release()
                alertDialogHelp.dismiss()
                mCountDownTimer?.start()
                if (openInit) init()
            }
            // The button toggles on player.isPlaying. A pause stores the position, and a later
            // resume seeks back to it, unless the video has ended, in which case it starts again
            // from the beginning.
            ivVideoButton.setOnClickListener {
                Utils.playButtonSound(this@TripleDigitGameActivity)
                if (player.isPlaying) {
                    ivVideoButton.setImageResource(R.drawable.play_button)
                    stopPosition = player.currentPosition
                    player.pause()
                } else {
                    ivVideoButton.setImageResource(R.drawable.pause)
                    if (isVideoComplete) {
                        isVideoComplete = false
                        player.prepare(videoSource, true, false)
                        player.playWhenReady = true
                    } else {
                        player.playWhenReady = true
                        player.seekTo(stopPosition)
                    }
                }
            }
            if (alertDialogHelp.window != null) {
                alertDialogHelp.window!!.attributes.windowAnimations =
                    R.style.SlidingDialogAnimation
            }
            alertDialogHelp.setCancelable(false)
            alertDialogHelp.show()
            val lp = WindowManager.LayoutParams()
            lp.copyFrom(alertDialogHelp.window!!.attributes)
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.MATCH_PARENT
            alertDialogHelp.window!!.attributes = lp
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Adds up every "HH:MM:SS" entry of the round and formats the sum the same way. "00:01:05" and
     * "00:00:58" give 65 + 58 = 123 seconds, that is 0 hours, 2 minutes and 3 seconds, so
     * "00:02:03". An empty list gives "00:00:00". An entry that does not split into three numeric
     * parts throws, and displayResult's catch then skips the report and the dialog.
     */
    private fun calculateTime() {
        var timeSeconds = 0L
        for (timeTakenByQuestion in Utils.totalTimeTaken) {
            val timePartsByQuestion = timeTakenByQuestion.split(":").toTypedArray()
            // Part 0 holds the hours, part 1 the minutes and part 2 the seconds, in the order
            // getTimeFormat writes them.
            val seconds = timePartsByQuestion[2].toInt() + timePartsByQuestion[1].toInt() * 60 +
                    timePartsByQuestion[0].toInt() * 3600
            timeSeconds += seconds
        }
        val hours = timeSeconds / 3600
        val minutes = timeSeconds % 3600 / 60
        val secs = timeSeconds % 60
        totalTimeTakenGame = format(hours) + ":" + format(minutes) + ":" + format(secs)
    }

    /**
     * Pads to at least two digits: 7 becomes "07", 12 stays "12" and 123 stays "123".
     */
    private fun format(value: Long): String {
        return (if (value < 10) "0" else "") + value
    }

    /**
     * Has two paths. When Utils.managePressBack is set, as the Main menu button does, the flag is
     * cleared, the default back runs, and the countdown and any pending levelResult are dropped.
     * Otherwise the press goes to Utils.gameBackPress with this activity.
     */
    override fun onBackPressed() {
        if (Utils.managePressBack) {
            Utils.managePressBack = false
            super.onBackPressed()
            if (stgettime != "No Limit") {
                mCountDownTimer?.cancel()
            }
            // Removes the delayed levelResult, so a tap made just before leaving cannot score or
            // relaunch once the screen is gone.
            handler.removeCallbacksAndMessages(null)
        } else {
            Utils.gameBackPress(this)
        }
    }

    /**
     * Stops both clocks when the activity is destroyed, which includes the finish() that ends
     * every question. Cancelling a java.util.Timer that checkResult has already cancelled has no
     * further effect.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (stgettime != "No Limit") {
            mCountDownTimer?.cancel()
        }
        timer.purge()
        timer.cancel()
    }
}
