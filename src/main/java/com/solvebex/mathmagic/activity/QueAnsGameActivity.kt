/*
 * Runs one question of a ten-question arithmetic quiz round (addition, subtraction, multiplication
 * or division, at level 1, 2 or 3) and shows the round's result dialog after the tenth question.
 * Each question is its own instance of this activity. init() picks the operands, getAnswer() fills
 * four shuffled option buttons, getQue_2() writes the question, and callTimer() starts a countdown
 * or a silent seconds counter. An answer tap, or the countdown reaching zero, scores the question
 * in checkResult(). The activity then restarts itself with the same intent or calls
 * displayResult(). Anything that must outlast one question is kept outside the instance:
 * per-operation, per-level counters and totals in SharedPref, and answers and times in Utils
 * lists.
 */
package com.solvebex.mathmagic.activity

import android.animation.Animator
import android.animation.ObjectAnimator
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
import com.solvebex.mathmagic.utility.SharedPref
import com.solvebex.mathmagic.utility.Utils
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import com.google.android.exoplayer2.util.Util

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.ArrayList
import java.util.Collections
import java.util.Random
import java.util.Timer
import java.util.TimerTask

/**
 * The activity is its own click listener for the back icon, the help icon and the four answer
 * buttons. clickEvents() registers it, and onClick dispatches on the view id.
 */
class QueAnsGameActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * Countdown for the current question. It stays null in "No Limit" mode and until callTimer
     * runs, so callers check for null or use ?. before cancelling. Its onTick also does the
     * timeout scoring.
     */
    var mCountDownTimer: CountDownTimer? = null
    // Runs an answer tap's delayed levelResult(); a timeout or leaving the game drops it.
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Timer setting read from SharedPref KEY_TIMER: either "No Limit" or a number of seconds, with
     * "120" as the default. It is null until callTimer runs. Every cancel of the countdown is
     * guarded by comparing it with "No Limit".
     */
    var stgettime: String? = null
    /**
     * Records which answer button was tapped. checkResult reads the flags in button order. When
     * none is set, as on a timeout without a tap, no answer is counted right.
     */
    var answer_first_click: Boolean = false
    var answer_second_click: Boolean = false
    var answer_third_click: Boolean = false
    var answer_fourth_click: Boolean = false
    /**
     * Holds the four option strings, the right answer plus three wrong ones. getAnswer adds them
     * once per instance and shuffles them into button order.
     */
    var answerOption: ArrayList<String> = arrayListOf()


    /**
     * A random value from 1 to 9 set by getRandomQueChoose. init maps it to sub_que_id in groups
     * of three, so each question form has a one-in-three chance.
     */
    var numberOp: Int = 0
    /**
     * The operation: 1 addition, 2 subtraction, 3 multiplication, 4 division. init sets it from
     * main_game, and getAnswer and getQue_2 branch on it.
     */
    var que_id: Int = 0
    /**
     * The two operands. getNumber draws them as distinct values from the level's range, so in
     * subtraction and division the else branches mean number2 is the larger one.
     */
    var number1: Int = 0
    var number2: Int = 0
    /**
     * Seconds spent on this question. It goes up once per countdown tick, or once a second from
     * the java.util.Timer task in "No Limit" mode, which runs on the Timer's own background
     * thread. checkResult stores it formatted in Utils.totalTimeTaken.
     */
    var time: Int = 0
    /**
     * right_ans is the text of the correct option and is compared with the tapped button's text.
     * The result_ans field below keeps the operation's result, which forms 2 and 3 show in the
     * question after right_ans is replaced with the hidden operand.
     */
    var right_ans: String? = null
    var result_ans: String? = null
    var wrong_ans1: String? = null
    var wrong_ans2: String? = null
    var wrong_ans3: String? = null
    /**
     * These bounds are shared by two draws: getRandomQueChoose sets them to 1..9, and getNumber
     * overwrites them with the level's range. For a level other than "1", "2" or "3", getNumber
     * keeps 1..9 from the first draw.
     */
    var random_min: Int = 0
    var random_max: Int = 0
    var que: String? = null
    var equ: String? = null
    /**
     * init replaces this with the intent's "level" extra. It is compared as the strings "1", "2"
     * and "3"; in the if/else chains any other value takes the final else branch.
     */
    var level: String = "1"
    var changeAnimation: Animation? = null
    /**
     * Question form, 1 to 3. Form 1 asks for the result; forms 2 and 3 show the result and hide
     * one operand.
     */
    var sub_que_id: Int = 0
    /**
     * getTime is the countdown length in seconds, parsed from KEY_TIMER. The remainingTime field
     * below holds the whole seconds left at the latest tick; it is checked for 0 (timeout) and 10
     * (warning animation).
     */
    var getTime: Int = 0
    var remainingTime: Int = 0
    var fadeInAnimation: Animation? = null
    /**
     * The result dialog, created only by displayResult. onTick tests isInitialized before
     * isShowing because on most questions this dialog is never created.
     */
    lateinit var alertDialog: AlertDialog
    /**
     * The help video dialog, created by helpDialog. onClick checks that it is initialized and not
     * already showing before opening another.
     */
    lateinit var alertDialogHelp: AlertDialog
    /**
     * Text of the tapped button, set in checkResult. It stays null when no button was tapped.
     */
    var click: String? = null
    var main_game: String? = null
    var sub_game: String? = null
    /**
     * Sum of all per-question times as hh:mm:ss. calculateTime sets it, and displayResult shows it
     * and stores it in the report.
     */
    var totalTimeTakenGame: String? = null
    var helpTaken: Boolean = false
    /**
     * Seconds counter for "No Limit" mode. A java.util.Timer cannot be scheduled again after
     * cancel(), which checkResult, displayResult and onDestroy call. Each question runs in a new
     * activity instance and so gets a new Timer.
     */
    private val timer = Timer()
    /**
     * Counts this instance's scored questions and result dialogs. displayResult shows an ad when
     * the count reaches a multiple of 5.
     */
    private var count_ads: Int = 0

    /**
     * Loads the chosen operation and starts the game. For each of the four known operations, a
     * SharedPref flag records whether its intro has been offered. The first time, the flag is set
     * to 1 and the video prompt appears, and init() runs later from that prompt's buttons. After
     * that, init() runs at once. Any other main_game value leaves the screen without a question.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.changeLanguage(this)
        setContentView(R.layout.activity_que_ans_game)

        // main_game is compared as exact strings such as "multiplications", so the stored value
        // must be spelled the same way.
        main_game = SharedPref.getValue(this, SharedPref.MAIN_GAME, "main_game")
        Log.e("TAG", "game===>" + main_game)
        sub_game = SharedPref.getValue(this, SharedPref.SUB_GAME, "sub_game")
        when (main_game) {
            "addition" -> {
                var gameFirst = SharedPref.getIntValue(applicationContext, SharedPref.GAME16_FIRST, 0)
                if (gameFirst == 0) {
                    // The flag is written before the dialog is shown, so the prompt is offered
                    // once per operation even if the activity closes while it is up.
                    SharedPref.setIntValue(applicationContext, SharedPref.GAME16_FIRST, 1)
                    firstVideoAlert()
                } else {
                    init()
                }
            }
            "subtraction" -> {
                var gameFirst = SharedPref.getIntValue(applicationContext, SharedPref.GAME26_FIRST, 0)
                if (gameFirst == 0) {
                    SharedPref.setIntValue(applicationContext, SharedPref.GAME26_FIRST, 1)
                    firstVideoAlert()
                } else {
                    init()
                }
            }
            "multiplications" -> {
                var gameFirst = SharedPref.getIntValue(applicationContext, SharedPref.GAME36_FIRST, 0)
                if (gameFirst == 0) {
                    SharedPref.setIntValue(applicationContext, SharedPref.GAME36_FIRST, 1)
                    firstVideoAlert()
                } else {
                    init()
                }
            }
            "division" -> {
                var gameFirst = SharedPref.getIntValue(applicationContext, SharedPref.GAME46_FIRST, 0)
                if (gameFirst == 0) {
                    SharedPref.setIntValue(applicationContext, SharedPref.GAME46_FIRST, 1)
                    firstVideoAlert()
                } else {
                    init()
                }
            }
        }
    }

    /**
     * Sets up one question. It reads the level, picks the form, operation and operands, then shows
     * the question number from the level's counter. On the first question (counter 1) it wires the
     * buttons, fills the options and question, and starts the timer at once. Later questions start
     * the slide-in animation and run the same four steps when it ends. Any exception, such as a
     * missing "level" extra hitting !!, is caught and printed, leaving the screen without a
     * question.
     */
    fun init() {
        try {
            // An ad call runs at the start of every question's setup.
            AdvertiseUtils.advertiseDisplay(this)
            // The "level" extra carries over from question to question because each restart reuses
            // this same intent.
            level = intent.getStringExtra("level")!!
            changeAnimation = AnimationUtils.loadAnimation(applicationContext, R.anim.slide_right)
            getRandomQueChoose()
            // Groups 1-3, 4-6 and 7-9 give forms 1, 2 and 3; for example, numberOp 5 gives
            // sub_que_id 2.
            when (numberOp) {
                1, 2, 3 -> {
                    sub_que_id = 1
                }
                4, 5, 6 -> {
                    sub_que_id = 2
                }
                7, 8, 9 -> {
                    sub_que_id = 3
                }
            }
            when (main_game) {
                "addition" -> {
                    que_id = 1
                }
                "subtraction" -> {
                    que_id = 2
                }
                "multiplications" -> {
                    que_id = 3
                }
                "division" -> {
                    que_id = 4
                }
            }
            // The operands must be drawn before getAnswer, which reads them.
            getNumber()
            if (level == "1") {
                var count = 0

                if (main_game.equals("addition")) {
                    // The counter is the 1-based number of this question within the round, for
                    // this operation and level. When it is absent it reads as 1, the round's first
                    // question.
                    count = SharedPref.getIntValue(applicationContext, SharedPref.TOTAL_GAME161_COUNT, 1)!!
                } else if (main_game.equals("subtraction")) {
                    count = SharedPref.getIntValue(applicationContext, SharedPref.TOTAL_GAME261_COUNT, 1)!!
                } else if (main_game.equals("multiplications")) {
                    count = SharedPref.getIntValue(applicationContext, SharedPref.TOTAL_GAME361_COUNT, 1)!!
                } else if (main_game.equals("division")) {
                    count = SharedPref.getIntValue(applicationContext, SharedPref.TOTAL_GAME461_COUNT, 1)!!
                }

                // Shows the question number, for example "QUE : 4" when the counter is 4.
                findViewById<RegularTextView>(R.id.tvLevelQueAnsGame).text = "QUE : $count"
                if (count != 1) {
                    // Only questions after the first slide in. The listener attached below in the
                    // same main-thread pass, before the animation can end, runs the setup.
                    findViewById<ConstraintLayout>(R.id.layoutQueAns).startAnimation(changeAnimation)
                } else {
                    clickEvents()
                    // getAnswer must run before getQue_2, because the second and third question
                    // forms put result_ans into the question text.
                    getAnswer()
                    getQue_2()
                    callTimer()
                }
            } else if (level == "2") {
                var count = 0

                if (main_game.equals("addition")) {
                    count = SharedPref.getIntValue(applicationContext, SharedPref.TOTAL_GAME162_COUNT, 1)!!
                } else if (main_game.equals("subtraction")) {
                    count = SharedPref.getIntValue(applicationContext, SharedPref.TOTAL_GAME262_COUNT, 1)!!
                } else if (main_game.equals("multiplications")) {
                    count = SharedPref.getIntValue(applicationContext, SharedPref.TOTAL_GAME362_COUNT, 1)!!
                } else if (main_game.equals("division")) {
                    count = SharedPref.getIntValue(applicationContext, SharedPref.TOTAL_GAME462_COUNT, 1)!!
                }

                findViewById<RegularTextView>(R.id.tvLevelQueAnsGame).text = "QUE : $count"
                if (count != 1) {
                    findViewById<ConstraintLayout>(R.id.layoutQueAns).startAnimation(changeAnimation)
                } else {
                    clickEvents()
                    getAnswer()
                    getQue_2()
                    callTimer()
                }
            } else {
                var count = 0
                if (main_game.equals("addition")) {
                    count = SharedPref.getIntValue(applicationContext, SharedPref.TOTAL_GAME163_COUNT, 1)!!
                } else if (main_game.equals("subtraction")) {
                    count = SharedPref.getIntValue(applicationContext, SharedPref.TOTAL_GAME263_COUNT, 1)!!
                } else if (main_game.equals("multiplications")) {
                    count = SharedPref.getIntValue(applicationContext, SharedPref.TOTAL_GAME363_COUNT, 1)!!
                } else if (main_game.equals("division")) {
                    count = SharedPref.getIntValue(applicationContext, SharedPref.TOTAL_GAME463_COUNT, 1)!!
                }
                findViewById<RegularTextView>(R.id.tvLevelQueAnsGame).text = "QUE : $count"
                if (count != 1) {
                    findViewById<ConstraintLayout>(R.id.layoutQueAns).startAnimation(changeAnimation)
                } else {
                    clickEvents()
                    getAnswer()
                    getQue_2()
                    callTimer()
                }
            }
            // This listener is attached for every question but fires only when the animation above
            // was started. Setup therefore runs once on either path.
            changeAnimation?.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationRepeat(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    clickEvents()
                    getAnswer()
                    getQue_2()
                    callTimer()
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Registers this activity for back, help and the four options. It runs in the same step in
     * which getAnswer fills the buttons, so taps during the slide-in animation do nothing.
     */
    private fun clickEvents() {
        try {
            findViewById<AppCompatImageView>(R.id.ivBackQueAnsGame).setOnClickListener(this)
            findViewById<AppCompatImageView>(R.id.ivHelpQueAnsGame).setOnClickListener(this)
            findViewById<RegularTextView>(R.id.tvAnswerFirstQueAnsGame).setOnClickListener(this)
            findViewById<RegularTextView>(R.id.tvAnswerSecondQueAnsGame).setOnClickListener(this)
            findViewById<RegularTextView>(R.id.tvAnswerThirdQueAnsGame).setOnClickListener(this)
            findViewById<RegularTextView>(R.id.tvAnswerFourthQueAnsGame).setOnClickListener(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Handles all six buttons. An answer tap sets its flag, highlights and bounces its button, and
     * makes all four buttons unclickable so a second tap cannot change the choice. It then posts
     * levelResult after 1000 ms on handler, so the bounce is seen before the next question. Back
     * and help first cancel the countdown when one exists. Any exception, including a null view,
     * is caught and printed.
     */
    override fun onClick(view: View?) {
        try {
            Utils.playButtonSound(applicationContext)
            when (view!!.id) {
                R.id.ivBackQueAnsGame -> {
                    if (!stgettime.equals("No Limit")) {
                        if (mCountDownTimer != null) {
                            mCountDownTimer!!.cancel()
                        }
                    }
                    // onBackPressed leaves only when Utils.managePressBack is set; otherwise it
                    // passes the press to Utils.gameBackPress.
                    onBackPressed()
                }
                R.id.tvAnswerFirstQueAnsGame -> {
                    answer_first_click = true
                    clickAnimation(findViewById(R.id.tvAnswerFirstQueAnsGame), "tvAnswerFirstQueAnsGame")
                    // The buttons become unclickable before the delay starts, so no other flag can
                    // be set while levelResult is pending.
                    findViewById<RegularTextView>(R.id.tvAnswerFirstQueAnsGame).isClickable = false
                    findViewById<RegularTextView>(R.id.tvAnswerSecondQueAnsGame).isClickable = false
                    findViewById<RegularTextView>(R.id.tvAnswerThirdQueAnsGame).isClickable = false
                    findViewById<RegularTextView>(R.id.tvAnswerFourthQueAnsGame).isClickable = false
                    // Scoring waits one second. If the countdown hits zero first, the timeout path
                    // drops this post and scores the tap itself, because the flag is already set.
                    handler.postDelayed({
                        levelResult()
                    }, 1000)
                }
                R.id.tvAnswerSecondQueAnsGame -> {
                    answer_second_click = true
                    clickAnimation(findViewById(R.id.tvAnswerSecondQueAnsGame), "tvAnswerSecondQueAnsGame")
                    findViewById<RegularTextView>(R.id.tvAnswerFirstQueAnsGame).isClickable = false
                    findViewById<RegularTextView>(R.id.tvAnswerSecondQueAnsGame).isClickable = false
                    findViewById<RegularTextView>(R.id.tvAnswerThirdQueAnsGame).isClickable = false
                    findViewById<RegularTextView>(R.id.tvAnswerFourthQueAnsGame).isClickable = false
                    handler.postDelayed({
                        levelResult()
                    }, 1000)
                }
                R.id.tvAnswerThirdQueAnsGame -> {
                    answer_third_click = true
                    clickAnimation(findViewById(R.id.tvAnswerThirdQueAnsGame), "tvAnswerThirdQueAnsGame")
                    findViewById<RegularTextView>(R.id.tvAnswerFirstQueAnsGame).isClickable = false
                    findViewById<RegularTextView>(R.id.tvAnswerSecondQueAnsGame).isClickable = false
                    findViewById<RegularTextView>(R.id.tvAnswerThirdQueAnsGame).isClickable = false
                    findViewById<RegularTextView>(R.id.tvAnswerFourthQueAnsGame).isClickable = false
                    handler.postDelayed({
                        levelResult()
                    }, 1000)
                }
                R.id.tvAnswerFourthQueAnsGame -> {
                    answer_fourth_click = true
                    clickAnimation(findViewById(R.id.tvAnswerFourthQueAnsGame), "tvAnswerFourthQueAnsGame")
                    findViewById<RegularTextView>(R.id.tvAnswerFirstQueAnsGame).isClickable = false
                    findViewById<RegularTextView>(R.id.tvAnswerSecondQueAnsGame).isClickable = false
                    findViewById<RegularTextView>(R.id.tvAnswerThirdQueAnsGame).isClickable = false
                    findViewById<RegularTextView>(R.id.tvAnswerFourthQueAnsGame).isClickable = false
                    handler.postDelayed({
                        levelResult()
                    }, 1000)
                }
                // Cancelling the countdown pauses the question while the video plays. Closing the
                // help dialog calls start() again, which runs the full getTime length anew rather
                // than the seconds that were left. In "No Limit" mode nothing is paused and the
                // seconds counter keeps running.
                R.id.ivHelpQueAnsGame -> {
                    if (!stgettime.equals("No Limit")) {
                        if (mCountDownTimer != null) {
                            mCountDownTimer!!.cancel()
                        }
                    }
                    // alertDialogHelp is lateinit, so isInitialized is checked first, and a dialog
                    // that is already showing is not opened a second time.
                    if (!::alertDialogHelp.isInitialized) {
                        helpDialog(false)
                    } else {
                        if (!alertDialogHelp.isShowing()) {
                            helpDialog(false)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Draws a uniform value between random_min and random_max inclusive, here 1 and 9: nextInt(9)
     * gives 0..8, and adding 1 shifts it to 1..9. init reads the value from numberOp.
     */
    private fun getRandomQueChoose(): Int {
        try {
            random_max = 9
            random_min = 1
            val random = Random()
            numberOp = random.nextInt(random_max - random_min + 1) + random_min
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return numberOp
    }

    /**
     * Draws two distinct operands from the level's inclusive range: 1-50, 51-70 or 71-150. Every
     * value in the range is listed once and shuffled, so the first two entries differ; level 2,
     * for example, lists the 20 values 51..70. The loop prints the first three entries to standard
     * output and sets the same two operands on every pass. Each range, including the 1..9
     * fallback, holds at least three values, which the loop's list[2] needs.
     */
    private fun getNumber() {
        val list = ArrayList<Int>()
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
                random_max = 150
                random_min = 71
            }
        }

        for (i in random_min..random_max) {
            list.add(i)
        }
        Collections.shuffle(list)
        var index: Int = 0
        while (index < 3) {
            System.out.println(list[index])
            number1 = list[0]
            number2 = list[1]
            index++
        }
    }

    /**
     * Writes the question text for que_id and sub_que_id. Form 1 names both operands in a format
     * string. Form 2 uses a format string with one operand and result_ans. Form 3 writes an
     * equation with a blank. For subtraction and division the larger operand comes first, so 12
     * and 40 give the form-3 text "40 - ____ = 28".
     */
    private fun getQue_2() {
        Log.e("TAG", "getQue: " + que_id)
        if (que_id == 1) {
            if (sub_que_id == 1) {
                var strs = resources.getString(R.string.what_is_the_addition_of)
                // The two arguments fill the resource string's placeholders in order.
                que = String.format(strs, number1, number2)
            } else {
                if (sub_que_id == 2) {
                    var strs = resources.getString(R.string.which_number_is_addition_with)
                    // Form 2 shows number2 and the result, so number1 is the hidden operand, which
                    // getAnswer makes the right answer. For example, 12 and 30 show 30 and 42, and
                    // the answer is 12.
                    que = String.format(strs, number2, result_ans)
                } else {
                    // Form 3 shows number1, so the blank is number2; for example, "12 + ? = 42"
                    // has the answer 30.
                    que = "$number1 + ? = $result_ans"
                }
            }
            findViewById<RegularTextView>(R.id.tvQueQueAnsGame).text = "$que"
        } else if (que_id == 2) {
            // The operands are distinct, so the else branch means number2 > number1; it swaps
            // their places so the larger is written first.
            if (number1 > number2) {
                if (sub_que_id == 1) {
                    var strs = resources.getString(R.string.what_is_the_subtraction_of)
                    que = String.format(strs, number1, number2)
                } else {
                    if (sub_que_id == 2) {
                        var strs = resources.getString(R.string.which_number_is_subtraction_with)
                        // Shows the smaller operand and the difference, so the hidden larger
                        // operand is the answer. For example, 40 and 12 show 12 and 28, and the
                        // answer is 40.
                        que = String.format(strs, number2, result_ans)
                    } else {
                        que = "$number1 - ? = $result_ans "
                    }
                }
            } else {
                if (sub_que_id == 1) {
                    var strs = resources.getString(R.string.what_is_the_subtraction_of)
                    que = String.format(strs, number2, number1)
                } else {
                    if (sub_que_id == 2) {
                        var strs = resources.getString(R.string.which_number_is_subtraction_with)
                        que = String.format(strs, number1, result_ans)
                    } else {
                        que = "$number2 - ____ = $result_ans"
                    }
                }
            }
            findViewById<RegularTextView>(R.id.tvQueQueAnsGame).text = "$que"
        } else if (que_id == 3) {
            if (sub_que_id == 1) {
                var strs = resources.getString(R.string.what_is_the_multiplication_of)
                que = String.format(strs, number1, number2)
            } else {
                if (sub_que_id == 2) {
                    var strs = resources.getString(R.string.which_number_is_multiplication_with)
                    que = String.format(strs, number2, result_ans)
                } else {
                    // Form 3 for multiplication: for example, "5 * ? = 40" has the answer 8.
                    que = "$number1 * ? = $result_ans"
                }
            }
            findViewById<RegularTextView>(R.id.tvQueQueAnsGame).text = "$que"
        } else if (que_id == 4) {
            // The larger operand is written first, as in subtraction. The shown result is the
            // truncated quotient, so 47 and 12 in form 3 read "47 ÷ ____ = 3", and getAnswer sets
            // the answer to 12.
            if (number1 > number2) {
                if (sub_que_id == 1) {
                    var strs = resources.getString(R.string.what_is_the_division_of_text)
                    que = String.format(strs, number1, number2)
                } else {
                    if (sub_que_id == 2) {
                        var strs = resources.getString(R.string.which_number_is_division_with)
                        que = String.format(strs, number2, result_ans)
                    } else {
                        que = "$number1 ÷ ____ = $result_ans"
                    }
                }
            } else {
                if (sub_que_id == 1) {
                    var strs = resources.getString(R.string.what_is_the_division_of_text)
                    que = String.format(strs, number2, number1)
                } else {
                    if (sub_que_id == 2) {
                        var strs = resources.getString(R.string.which_number_is_division_with)
                        que = String.format(strs, number1, result_ans)
                    } else {
                        que = "$number2 ÷ ____ = $result_ans"
                    }
                }
            }
            findViewById<RegularTextView>(R.id.tvQueQueAnsGame).text = "$que"
        }

    }

    /**
     * Builds the right answer and three distractors from the operands, shuffles them onto the four
     * buttons, and appends the right answer to Utils.rightAnswer for the result dialog.
     * Distractors reuse the operands and the results of other operations. For example, form 1
     * addition of 12 and 30 offers 42, 12, 360 and 18.
     */
    private fun getAnswer() {
        if (que_id == 1) {
            right_ans = (number1 + number2).toString()
            // Forms 2 and 3 offer both operands, since one of them becomes the answer below; form
            // 1 offers number1 and the product instead.
            if (sub_que_id == 2 || sub_que_id == 3) {
                wrong_ans1 = number1.toString()
                wrong_ans2 = number2.toString()
            } else {
                wrong_ans1 = number1.toString()
                wrong_ans2 = (number1 * number2).toString()
            }
            if (number1 > number2) {
                wrong_ans3 = (number1 - number2).toString()
            } else {
                wrong_ans3 = (number2 - number1).toString()
            }
        } else if (que_id == 2) {
            // Subtraction's result is the absolute difference, for example 12 and 40 give
            // 28, matching the larger-first order in the question text.
            if (number1 > number2) {
                right_ans = (number1 - number2).toString()
            } else {
                right_ans = (number2 - number1).toString()
            }
            if (sub_que_id == 2 || sub_que_id == 3) {
                wrong_ans1 = number1.toString()
                wrong_ans2 = number2.toString()
            } else {
                wrong_ans1 = number2.toString()
                wrong_ans2 = (number1 * number2).toString()
            }
            // The sum is a distractor; for example, 40 and 12 offer 52 next to the answer 28.
            wrong_ans3 = (number2 + number1).toString()
        } else if (que_id == 3) {
            right_ans = (number1 * number2).toString()

            // In multiplication the difference is always a distractor; for example, 5 and 8 give
            // the right answer 40 and the wrong answer 3.
            if (number1 > number2) {
                wrong_ans1 = (number1 - number2).toString()
            } else {
                wrong_ans1 = (number2 - number1).toString()
            }
            if (sub_que_id == 2 || sub_que_id == 3) {
                wrong_ans2 = number1.toString()
                wrong_ans3 = number2.toString()
            } else {
                wrong_ans2 = (number2 + number1).toString()
                wrong_ans3 = number2.toString()
            }
        } else if (que_id == 4) {
            // The larger number is divided by the smaller, matching the larger-first order in the
            // question text. Integer division truncates, for example 47 / 12 gives 3.
            if (number1 > number2) {
                right_ans = (number1 / number2).toString()
            } else {
                right_ans = (number2 / number1).toString()
            }

            if (sub_que_id == 2 || sub_que_id == 3) {
                wrong_ans1 = number1.toString()
                wrong_ans2 = number2.toString()
            } else {
                wrong_ans1 = number1.toString()
                wrong_ans2 = (number2 + number1).toString()
            }
            if (number1 > number2) {
                wrong_ans3 = (number1 - number2).toString()
            } else {
                wrong_ans3 = (number2 - number1).toString()
            }
        }
        // The four options are shuffled before being placed, so the right answer lands on a random
        // button.
        // The question shows result_ans. Forms 2 and 3 hide the operand written first (form 2)
        // or second (form 3), the larger being written first in subtraction and division: the
        // hidden operand is the answer, and the result takes its place among the wrong options.
        result_ans = right_ans
        if (sub_que_id == 2 || sub_que_id == 3) {
            // first is the operand written first in the question: number1 for addition and
            // multiplication, and the larger operand for subtraction and division.
            val first = if (que_id == 2 || que_id == 4) Math.max(number1, number2) else number1
            // Form 2 hides first; form 3 hides the other operand, found as the sum minus first.
            // For example, 12 and 30 in form 3 give 42 - 12 = 30.
            right_ans = (if (sub_que_id == 2) first else number1 + number2 - first).toString()
            // The hidden operand is also among the distractors, so its slot gets the result
            // instead. If it sits in wrong_ans2 that slot is replaced; otherwise wrong_ans3 is
            // replaced for multiplication and wrong_ans1 for the others. Traced: addition 12, 30
            // in form 3 sets right to 30, which equals wrong_ans2, so the options are 30, 12, 42
            // and 18. Multiplication 5, 8 in form 3 sets right to 8 and changes wrong_ans3 from 8
            // to 40.
            if (wrong_ans2 == right_ans) wrong_ans2 = result_ans
            else if (que_id == 3) wrong_ans3 = result_ans else wrong_ans1 = result_ans
        }
        // All four slots are set for que_id 1 to 4, which the !! calls rely on.
        answerOption.add(right_ans!!)
        answerOption.add(wrong_ans1!!)
        answerOption.add(wrong_ans2!!)
        answerOption.add(wrong_ans3!!)
        // Recorded before shuffling. The list is kept in Utils rather than in this instance and
        // collects one entry per question until the result dialog's reset or next-level button
        // clears it.
        Utils.rightAnswer.add(right_ans.toString())

        Collections.shuffle(answerOption)
        // Button order follows the shuffled list. checkResult later compares the tapped button's
        // text, not its position.
        findViewById<RegularTextView>(R.id.tvAnswerFirstQueAnsGame).text = answerOption[0]
        findViewById<RegularTextView>(R.id.tvAnswerSecondQueAnsGame).text = answerOption[1]
        findViewById<RegularTextView>(R.id.tvAnswerThirdQueAnsGame).text = answerOption[2]
        findViewById<RegularTextView>(R.id.tvAnswerFourthQueAnsGame).text = answerOption[3]

    }

    /**
     * Starts the clock for this question. "No Limit" hides the timer text and counts seconds on a
     * background java.util.Timer, with no timeout. Any other value is parsed as seconds for a
     * CountDownTimer with 1-second ticks. That countdown shows mm:ss, counts time, flashes the
     * text at 10 seconds left, and at 0 scores the question the way levelResult does. A KEY_TIMER
     * value that is not a whole number makes toInt throw; the catch prints it, and no clock runs.
     */
    private fun callTimer() {
        try {
            stgettime = SharedPref.getValue(this, SharedPref.KEY_TIMER, "120")
            if (stgettime.equals("No Limit")) {
                findViewById<RegularTextView>(R.id.tvTimerQueAnsGame).visibility = View.INVISIBLE
                try {

                    val timerTask: TimerTask = object : TimerTask() {
                        override fun run() {
                            time++
                        }
                    }
                    // The task first runs after 1 second, then every second at a fixed rate.
                    timer.scheduleAtFixedRate(timerTask, 1000, 1000)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            } else {
                getTime = SharedPref.getValue(this, SharedPref.KEY_TIMER, "120")!!.toInt()
                if (stgettime.equals("No Limit")) {
                    findViewById<RegularTextView>(R.id.tvTimerQueAnsGame).visibility = View.INVISIBLE

                    try {

                        val timerTask: TimerTask = object : TimerTask() {
                            override fun run() {
                                time++
                            }
                        }
                        timer.scheduleAtFixedRate(timerTask, 1000, 1000)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                } else {
                    // getTime seconds converted to milliseconds; the default 120 gives 120000 ms.
                    mCountDownTimer = object : CountDownTimer((getTime * 1000).toLong(), 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                            // While the result dialog is up, the countdown stops itself so no
                            // timeout scoring runs over it.
                            if (this@QueAnsGameActivity::alertDialog.isInitialized && alertDialog.isShowing) {
                                if (mCountDownTimer != null) {
                                    mCountDownTimer!!.cancel()
                                }
                            } else {
                                val f: NumberFormat = DecimalFormat("00")
                                val hour = millisUntilFinished / 3600000 % 24
                                // Only minutes and seconds are shown; for example, 75000 ms left
                                // shows "01:15".
                                val min = millisUntilFinished / 60000 % 60
                                val sec = millisUntilFinished / 1000 % 60
                                findViewById<RegularTextView>(R.id.tvTimerQueAnsGame).text = f.format(min) + ":" + f.format(sec)
                                // Each tick adds one second to the question's time.
                                time++
                                remainingTime = (millisUntilFinished / 1000).toInt()
                                // Time is up: count this question and move on to the next one or the result,
                                // dropping the delayed levelResult of an answer tapped just before
                                if (remainingTime == 0) {
                                    handler.removeCallbacksAndMessages(null)
                                    checkResult()
                                    // From here the timeout path matches levelResult. Below 10,
                                    // the level's counter goes up and the activity restarts for
                                    // the next question; at 10, the result dialog opens. For
                                    // example, counter 9 becomes 10 and the tenth question loads.
                                    // On the tenth question, 10 is not below 10, so displayResult
                                    // runs.
                                    var totalGameCount = 0
                                    if (level == "1") {
                                        if (main_game.equals("addition")) {
                                            totalGameCount = SharedPref.getIntValue(applicationContext, SharedPref.TOTAL_GAME161_COUNT, 1)!!
                                        } else if (main_game.equals("subtraction")) {
                                            totalGameCount = SharedPref.getIntValue(applicationContext, SharedPref.TOTAL_GAME261_COUNT, 1)!!
                                        } else if (main_game.equals("multiplications")) {
                                            totalGameCount = SharedPref.getIntValue(applicationContext, SharedPref.TOTAL_GAME361_COUNT, 1)!!
                                        } else if (main_game.equals("division")) {
                                            totalGameCount = SharedPref.getIntValue(applicationContext, SharedPref.TOTAL_GAME461_COUNT, 1)!!
                                        }

                                        if (totalGameCount < 10) {
                                            if (main_game.equals("addition")) {
                                                SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME161_COUNT, SharedPref.getIntValue(applicationContext, SharedPref.TOTAL_GAME161_COUNT, 1)!! + 1)
                                            } else if (main_game.equals("subtraction")) {
                                                SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME261_COUNT, SharedPref.getIntValue(applicationContext, SharedPref.TOTAL_GAME261_COUNT, 1)!! + 1)
                                            } else if (main_game.equals("multiplications")) {
                                                SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME361_COUNT, SharedPref.getIntValue(applicationContext, SharedPref.TOTAL_GAME361_COUNT, 1)!! + 1)
                                            } else if (main_game.equals("division")) {
                                                SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME461_COUNT, SharedPref.getIntValue(applicationContext, SharedPref.TOTAL_GAME461_COUNT, 1)!! + 1)
                                            }
                                            // Restarting with the same intent carries the "level"
                                            // extra over, and overridePendingTransition(0, 0)
                                            // removes the switch animation so only the slide-in is
                                            // seen.
                                            startActivity(intent)
                                            finish()
                                            overridePendingTransition(0, 0)
                                        } else {
                                            if (!stgettime.equals("No Limit")) {
                                                mCountDownTimer!!.cancel()
                                            }
                                            displayResult()
                                        }
                                    } else if (level == "2") {
                                        if (main_game.equals("addition")) {
                                            totalGameCount = SharedPref.getIntValue(applicationContext, SharedPref.TOTAL_GAME162_COUNT, 1)!!
                                        } else if (main_game.equals("subtraction")) {
                                            totalGameCount = SharedPref.getIntValue(applicationContext, SharedPref.TOTAL_GAME262_COUNT, 1)!!
                                        } else if (main_game.equals("multiplications")) {
                                            totalGameCount = SharedPref.getIntValue(applicationContext, SharedPref.TOTAL_GAME362_COUNT, 1)!!
                                        } else if (main_game.equals("division")) {
                                            totalGameCount = SharedPref.getIntValue(applicationContext, SharedPref.TOTAL_GAME462_COUNT, 1)!!
                                        }
                                        if (totalGameCount < 10) {
                                            if (main_game.equals("addition")) {
                                                SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME162_COUNT, totalGameCount + 1)

                                            } else if (main_game.equals("subtraction")) {
                                                SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME262_COUNT, totalGameCount + 1)
                                            } else if (main_game.equals("multiplications")) {
                                                SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME362_COUNT, totalGameCount + 1)
                                            } else if (main_game.equals("division")) {
                                                SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME462_COUNT, totalGameCount + 1)
                                            }

                                            startActivity(intent)
                                            finish()
                                            overridePendingTransition(0, 0)
                                        } else {
                                            if (!stgettime.equals("No Limit")) {
                                                mCountDownTimer!!.cancel()
                                            }
                                            displayResult()
                                        }
                                    } else {

                                        if (main_game.equals("addition")) {
                                            totalGameCount = SharedPref.getIntValue(applicationContext, SharedPref.TOTAL_GAME163_COUNT, 1)!!
                                        } else if (main_game.equals("subtraction")) {
                                            totalGameCount = SharedPref.getIntValue(applicationContext, SharedPref.TOTAL_GAME263_COUNT, 1)!!
                                        } else if (main_game.equals("multiplications")) {
                                            totalGameCount = SharedPref.getIntValue(applicationContext, SharedPref.TOTAL_GAME363_COUNT, 1)!!
                                        } else if (main_game.equals("division")) {
                                            totalGameCount = SharedPref.getIntValue(applicationContext, SharedPref.TOTAL_GAME463_COUNT, 1)!!
                                        }
                                        if (totalGameCount < 10) {

                                            if (main_game.equals("addition")) {
                                                SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME163_COUNT, totalGameCount + 1)
                                            } else if (main_game.equals("subtraction")) {
                                                SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME263_COUNT, totalGameCount + 1)
                                            } else if (main_game.equals("multiplications")) {
                                                SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME363_COUNT, totalGameCount + 1)
                                            } else if (main_game.equals("division")) {
                                                SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME463_COUNT, totalGameCount + 1)
                                            }

                                            startActivity(intent)
                                            finish()
                                            overridePendingTransition(0, 0)
                                        } else {
                                            if (!stgettime.equals("No Limit")) {
                                                mCountDownTimer!!.cancel()
                                            }
                                            displayResult()
                                        }
                                    }
                                } else if (remainingTime == 10) {
                                    // Ten seconds before timeout, the timer text plays the
                                    // fade_in_star animation once.
                                    fadeInAnimation = AnimationUtils.loadAnimation(applicationContext, R.anim.fade_in_star)
                                    findViewById<RegularTextView>(R.id.tvTimerQueAnsGame).startAnimation(fadeInAnimation)
                                }
                            }
                        }

                        override fun onFinish() {
                            // Scoring on timeout happens in the zero-second tick above. Where that
                            // tick does not come, it is handled here; after it the countdown is
                            // cancelled and onFinish does not come.
                            findViewById<RegularTextView>(R.id.tvTimerQueAnsGame).text = "00:00"
                            onTick(0)
                        }

                    }
                    mCountDownTimer?.start()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Scores the tapped answer and moves on for the current level and operation. checkResult
     * updates the totals, then the level's question counter decides the next step. Below 10, the
     * counter goes up by one and the activity restarts with the same intent for the next question.
     * At 10, the round ends and displayResult shows the score. The counter falls back to 1 when
     * unset. This runs from onClick's delayed post, which onBackPressed and the timeout path
     * remove.
     */
    private fun levelResult() {
        var totalGameCount = 0
        if (level == "1") {
            checkResult()
            if (main_game.equals("addition")) {
                totalGameCount = SharedPref.getIntValue(applicationContext, SharedPref.TOTAL_GAME161_COUNT, 1)!!
            } else if (main_game.equals("subtraction")) {
                totalGameCount = SharedPref.getIntValue(applicationContext, SharedPref.TOTAL_GAME261_COUNT, 1)!!
            } else if (main_game.equals("multiplications")) {
                totalGameCount = SharedPref.getIntValue(applicationContext, SharedPref.TOTAL_GAME361_COUNT, 1)!!
            } else if (main_game.equals("division")) {
                totalGameCount = SharedPref.getIntValue(applicationContext, SharedPref.TOTAL_GAME461_COUNT, 1)!!
            }

            if (totalGameCount < 10) {
                if (main_game.equals("addition")) {
                    SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME161_COUNT, totalGameCount + 1)
                } else if (main_game.equals("subtraction")) {
                    SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME261_COUNT, totalGameCount + 1)
                } else if (main_game.equals("multiplications")) {
                    SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME361_COUNT, totalGameCount + 1)
                } else if (main_game.equals("division")) {
                    SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME461_COUNT, totalGameCount + 1)
                }
                // finish() right after startActivity ends this question's instance; its clocks
                // were stopped in checkResult.
                startActivity(intent)
                finish()
                overridePendingTransition(0, 0)
            } else {
                if (!stgettime.equals("No Limit")) {
                    mCountDownTimer!!.cancel()
                }
                displayResult()
            }
        } else if (level == "2") {
            checkResult()
            if (main_game.equals("addition")) {
                totalGameCount = SharedPref.getIntValue(applicationContext, SharedPref.TOTAL_GAME162_COUNT, 1)!!
            } else if (main_game.equals("subtraction")) {
                totalGameCount = SharedPref.getIntValue(applicationContext, SharedPref.TOTAL_GAME262_COUNT, 1)!!
            } else if (main_game.equals("multiplications")) {
                totalGameCount = SharedPref.getIntValue(applicationContext, SharedPref.TOTAL_GAME362_COUNT, 1)!!
            } else if (main_game.equals("division")) {
                totalGameCount = SharedPref.getIntValue(applicationContext, SharedPref.TOTAL_GAME462_COUNT, 1)!!
            }
            if (totalGameCount < 10) {
                if (main_game.equals("addition")) {
                    SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME162_COUNT, totalGameCount + 1)

                } else if (main_game.equals("subtraction")) {
                    SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME262_COUNT, totalGameCount + 1)
                } else if (main_game.equals("multiplications")) {
                    SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME362_COUNT, totalGameCount + 1)
                } else if (main_game.equals("division")) {
                    SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME462_COUNT, totalGameCount + 1)
                }

                startActivity(intent)
                finish()
                overridePendingTransition(0, 0)
            } else {
                if (!stgettime.equals("No Limit")) {
                    mCountDownTimer!!.cancel()
                }
                displayResult()
            }
        } else {
            checkResult()
            if (main_game.equals("addition")) {
                totalGameCount = SharedPref.getIntValue(applicationContext, SharedPref.TOTAL_GAME163_COUNT, 1)!!
            } else if (main_game.equals("subtraction")) {
                totalGameCount = SharedPref.getIntValue(applicationContext, SharedPref.TOTAL_GAME263_COUNT, 1)!!
            } else if (main_game.equals("multiplications")) {
                totalGameCount = SharedPref.getIntValue(applicationContext, SharedPref.TOTAL_GAME363_COUNT, 1)!!
            } else if (main_game.equals("division")) {
                totalGameCount = SharedPref.getIntValue(applicationContext, SharedPref.TOTAL_GAME463_COUNT, 1)!!
            }
            if (totalGameCount < 10) {

                if (main_game.equals("addition")) {
                    SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME163_COUNT, totalGameCount + 1)
                } else if (main_game.equals("subtraction")) {
                    SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME263_COUNT, totalGameCount + 1)
                } else if (main_game.equals("multiplications")) {
                    SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME363_COUNT, totalGameCount + 1)
                } else if (main_game.equals("division")) {
                    SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME463_COUNT, totalGameCount + 1)
                }

                startActivity(intent)
                finish()
                overridePendingTransition(0, 0)
            } else {
                if (!stgettime.equals("No Limit")) {
                    mCountDownTimer!!.cancel()
                }
                displayResult()
            }

        }
    }

    /**
     * Scores one question. It adds one to TOTAL_PLAY_COUNT, stores this question's time as
     * hh:mm:ss in Utils.totalTimeTaken, and stops both clocks so the time stays as recorded. It
     * then compares right_ans with the text of the tapped button. A match plays the win sound and
     * adds one to TOTAL_RIGHT; with no tap, click stays null and nothing is added. Exceptions are
     * printed and the caller goes on.
     */
    private fun checkResult() {
        try {
            SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_PLAY_COUNT, SharedPref.getIntValue(applicationContext, SharedPref.TOTAL_PLAY_COUNT, 0)!! + 1)
            count_ads++
            Utils.totalTimeTaken.add(getTimeFormat(time))
            // Timer.cancel ends the "No Limit" counter for this instance; time is already recorded
            // above.
            timer.cancel()
            timer.purge()
            if (!stgettime.equals("No Limit")) {
                mCountDownTimer!!.cancel()
            }
            // The flags are checked in button order. After one tap the buttons are unclickable, so
            // a later tap sets no second flag.
            if (answer_first_click) {
                click = findViewById<RegularTextView>(R.id.tvAnswerFirstQueAnsGame).text.toString()
            } else if (answer_second_click) {
                click = findViewById<RegularTextView>(R.id.tvAnswerSecondQueAnsGame).text.toString()
            } else if (answer_third_click) {
                click = findViewById<RegularTextView>(R.id.tvAnswerThirdQueAnsGame).text.toString()
            } else if (answer_fourth_click) {
                click = findViewById<RegularTextView>(R.id.tvAnswerFourthQueAnsGame).text.toString()
            }
            // Compared as text: for example, right_ans "30" matches a button showing "30" wherever
            // the shuffle placed it.
            if (right_ans == click) {
                Utils.fractionGameWinSound(applicationContext)
                SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_RIGHT, SharedPref.getIntValue(applicationContext, SharedPref.TOTAL_RIGHT, 0)!! + 1)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Ends the round. It stops both clocks, totals the time, and saves a ReportData row with the
     * date, time, level, score as "n/10" and game_id "6". It also marks this operation's level
     * complete in SharedPref. It then shows a result dialog that cannot be cancelled. The dialog's
     * color and wording depend on TOTAL_RIGHT, and it lists every recorded right answer. Its
     * buttons are reset, next level (hidden on level 3) and home. An ad may follow 2 seconds
     * later.
     */
    private fun displayResult() {
        try {
            if (!stgettime.equals("No Limit")) {
                mCountDownTimer!!.cancel()
            }
            timer.cancel()
            timer.purge()
            // Must run before totalTimeTakenGame is read below.
            calculateTime()
            var database = EducationGameDatabase(applicationContext)
            var reportData = ReportData()
            reportData.report_date = Utils.currentDate
            reportData.time_taken = totalTimeTakenGame.toString()
            if (helpTaken) {
                when (level) {
                    "1" -> {
                        if (main_game.equals("addition")) {
                            SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME161_COMPLETE, 1)
                        } else if (main_game.equals("subtraction")) {
                            SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME261_COMPLETE, 1)
                        } else if (main_game.equals("multiplications")) {
                            SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME361_COMPLETE, 1)
                        } else if (main_game.equals("division")) {
                            SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME461_COMPLETE, 1)
                        }

                        // The score is out of a fixed 10; for example, TOTAL_RIGHT 7 gives "7/10".
                        reportData.score = SharedPref.getIntValue(applicationContext, SharedPref.TOTAL_RIGHT, 0).toString() + "/10"
                    }
                    "2" -> {
                        if (main_game.equals("addition")) {
                            SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME162_COMPLETE, 1)
                        } else if (main_game.equals("subtraction")) {
                            SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME262_COMPLETE, 1)
                        } else if (main_game.equals("multiplications")) {
                            SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME362_COMPLETE, 1)
                        } else if (main_game.equals("division")) {
                            SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME462_COMPLETE, 1)
                        }

                        reportData.score = SharedPref.getIntValue(applicationContext, SharedPref.TOTAL_RIGHT, 0).toString() + "/10"
                    }
                    "3" -> {
                        if (main_game.equals("addition")) {
                            SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME163_COMPLETE, 1)
                        } else if (main_game.equals("subtraction")) {
                            SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME263_COMPLETE, 1)
                        } else if (main_game.equals("multiplications")) {
                            SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME363_COMPLETE, 1)
                        } else if (main_game.equals("division")) {
                            SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME463_COMPLETE, 1)
                        }
                        reportData.score = SharedPref.getIntValue(applicationContext, SharedPref.TOTAL_RIGHT, 0).toString() + "/10"
                    }
                }
            } else {
                when (level) {
                    "1" -> {

                        if (main_game.equals("addition")) {
                            SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME161_COMPLETE, 1)
                        } else if (main_game.equals("subtraction")) {
                            SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME261_COMPLETE, 1)
                        } else if (main_game.equals("multiplications")) {
                            SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME361_COMPLETE, 1)
                        } else if (main_game.equals("division")) {
                            SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME461_COMPLETE, 1)
                        }

                        reportData.score = SharedPref.getIntValue(applicationContext, SharedPref.TOTAL_RIGHT, 0).toString() + "/10"
                    }
                    "2" -> {
                        if (main_game.equals("addition")) {
                            SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME162_COMPLETE, 1)
                        } else if (main_game.equals("subtraction")) {
                            SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME262_COMPLETE, 1)
                        } else if (main_game.equals("multiplications")) {
                            SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME362_COMPLETE, 1)
                        } else if (main_game.equals("division")) {
                            SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME462_COMPLETE, 1)
                        }
                        reportData.score = SharedPref.getIntValue(applicationContext, SharedPref.TOTAL_RIGHT, 0).toString() + "/10"
                    }
                    "3" -> {
                        if (main_game.equals("addition")) {
                            SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME163_COMPLETE, 1)
                        } else if (main_game.equals("subtraction")) {
                            SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME263_COMPLETE, 1)
                        } else if (main_game.equals("multiplications")) {
                            SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME363_COMPLETE, 1)
                        } else if (main_game.equals("division")) {
                            SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME463_COMPLETE, 1)
                        }
                        reportData.score = SharedPref.getIntValue(applicationContext, SharedPref.TOTAL_RIGHT, 0).toString() + "/10"
                    }
                }
            }
            reportData.level = level
            reportData.game_id = "6"
            // One report row is added per finished round.
            database.addReportData(reportData)
            val builderResult = AlertDialog.Builder(this)
            val inflaterResult = layoutInflater
            val layoutResult = inflaterResult.inflate(R.layout.dialog_result, null, false)
            builderResult.setView(layoutResult)
            alertDialog = builderResult.create()
            alertDialog.getWindow()!!.setBackgroundDrawableResource(android.R.color.transparent)
            var result: RegularTextView = layoutResult.findViewById(R.id.tvResult)
            var nextLevelButton: RegularTextView = layoutResult.findViewById(R.id.tvResultAction3)
            var resetButton: RegularTextView = layoutResult.findViewById(R.id.tvResultAction1)
            var home: RegularTextView = layoutResult.findViewById(R.id.tvResultAction2)
            var answer: RegularTextView = layoutResult.findViewById(R.id.tvAnswer)
            var score: RegularTextView = layoutResult.findViewById(R.id.tvScore)
            var color: Int = R.color.correct_ans
            // Above 5 counts as a good round. Six right gives the correct_ans color and an
            // encouraging text; 5 or fewer gives the wrong_ans color and text.
            if (SharedPref.getIntValue(applicationContext, SharedPref.TOTAL_RIGHT, 0)!! > 5) {
                color = R.color.correct_ans
            } else {
                color = R.color.wrong_ans
            }
            val layout = layoutResult.findViewById<ConstraintLayout>(R.id.parentLevel);

            val drawable = layout.getBackground()
            // Only a GradientDrawable background can be recolored in place; any other background
            // keeps its color.
            if (drawable is GradientDrawable) {
                drawable.setColor(ContextCompat.getColor(applicationContext, color))
            }

            if (SharedPref.getIntValue(applicationContext, SharedPref.TOTAL_RIGHT, 0)!! > 5) {
                result.text = Utils.getEncourageString(applicationContext)
            } else {
                result.text = applicationContext.resources.getString(R.string.wrong_ans)
            }
            // Lists the answers in question order, with an extra newline before each later entry.
            // For example, two answers give "Ans 1 : 42\n\nAns 2 : 28\n".
            val len = Utils.rightAnswer.size
            if (len > 0) {
                for (index in 0 until len) {
                    if (index == 0) {
                        answer.text = "Ans ${index + 1} : ${Utils.rightAnswer[index]}" + "\n"
                    } else {
                        answer.text = answer.text.toString() + "\nAns ${index + 1} : ${Utils.rightAnswer[index]}" + "\n"
                    }
                }
            }

            when (level) {
                "1" -> {
                    score.text = "Score : " + SharedPref.getIntValue(applicationContext, SharedPref.TOTAL_RIGHT, 0) + " out of 10\n(Time : " + totalTimeTakenGame+")"
                }
                "2" -> {
                    score.text = "Score : " + SharedPref.getIntValue(applicationContext, SharedPref.TOTAL_RIGHT, 0) + " out of 10\n(Time : " + totalTimeTakenGame+")"
                }
                "3" -> {
                    score.text = "Score : " + SharedPref.getIntValue(applicationContext, SharedPref.TOTAL_RIGHT, 0) + " out of 10\n(Time : " + totalTimeTakenGame+")"
                }
            }


            // Replays the same level of the same operation. It clears the round's shared score and
            // lists, sets this level's counter back to 1, and restarts with the same intent.
            resetButton.setOnClickListener {
                Utils.playButtonSound(applicationContext)
                alertDialog.dismiss()
                SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_RIGHT, 0);
                Utils.rightAnswer.clear()
                Utils.totalTimeTaken.clear()
                if (level == "1") {
                    if (main_game.equals("addition")) {
                        SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME161_COUNT, 1)
                    } else if (main_game.equals("subtraction")) {
                        SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME261_COUNT, 1)
                    } else if (main_game.equals("multiplications")) {
                        SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME361_COUNT, 1)
                    } else if (main_game.equals("division")) {
                        SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME461_COUNT, 1)
                    }
                } else if (level == "2") {
                    if (main_game.equals("addition")) {
                        SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME162_COUNT, 1)
                    } else if (main_game.equals("subtraction")) {
                        SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME262_COUNT, 1)
                    } else if (main_game.equals("multiplications")) {
                        SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME362_COUNT, 1)
                    } else if (main_game.equals("division")) {
                        SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME462_COUNT, 1)
                    }
                } else {
                    if (main_game.equals("addition")) {
                        SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME163_COUNT, 1)
                    } else if (main_game.equals("subtraction")) {
                        SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME263_COUNT, 1)
                    } else if (main_game.equals("multiplications")) {
                        SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME363_COUNT, 1)
                    } else if (main_game.equals("division")) {
                        SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME463_COUNT, 1)
                    }
                }
                startActivity(intent)
                finish()
                overridePendingTransition(0, 0)
            }

            // Level 3 is the last level, so only levels 1 and 2 offer a next level.
            if (level == "3") {
                nextLevelButton.visibility = View.GONE
            } else {
                if (level == "1") {
                    nextLevelButton.visibility = View.VISIBLE
                } else if (level == "2") {
                    nextLevelButton.visibility = View.VISIBLE

                } else {
                    nextLevelButton.visibility = View.VISIBLE
                }
            }
            // Starts the next level fresh. It clears the shared score and lists and sets the next
            // level's counter to 1: level 2 after level 1, and level 3 after level 2. The button
            // is hidden on level 3, so the else in each pair means level 2, and the when's else
            // branch covers division. The new intent carries only the "level" extra; onCreate
            // reads the operation from SharedPref again.
            nextLevelButton.setOnClickListener {
                Utils.playButtonSound(applicationContext)
                alertDialog.dismiss()
                SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_RIGHT, 0)
                Utils.rightAnswer.clear()
                Utils.totalTimeTaken.clear()
                SharedPref.setIntValue(applicationContext, when (main_game) {
                    "addition" -> if (level == "1") SharedPref.TOTAL_GAME162_COUNT else SharedPref.TOTAL_GAME163_COUNT
                    "subtraction" -> if (level == "1") SharedPref.TOTAL_GAME262_COUNT else SharedPref.TOTAL_GAME263_COUNT
                    "multiplications" -> if (level == "1") SharedPref.TOTAL_GAME362_COUNT else SharedPref.TOTAL_GAME363_COUNT
                    else -> if (level == "1") SharedPref.TOTAL_GAME462_COUNT else SharedPref.TOTAL_GAME463_COUNT
                }, 1)
                val intent = Intent(this, QueAnsGameActivity::class.java)
                if (level == "1") {
                    intent.putExtra("level", "2");

                } else if (level == "2") {
                    intent.putExtra("level", "3");
                }
                startActivity(intent)
                finish()
            }
            // Sets Utils.managePressBack first so that onBackPressed takes its leaving branch
            // instead of Utils.gameBackPress.
            home.setOnClickListener {
                Utils.playButtonSound(applicationContext)
                alertDialog.dismiss()
                Utils.managePressBack = true

                if (!stgettime.equals("No Limit")) {
                    mCountDownTimer!!.cancel()
                }
                onBackPressed()
            }
            if (alertDialog.window != null) alertDialog.window?.attributes!!.windowAnimations = R.style.SlidingDialogAnimation
            alertDialog.setCancelable(false)
            alertDialog.show()
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(alertDialog.window!!.attributes)
            // The width is applied after show(), sizing the dialog to the _300sdp dimension while
            // its height wraps the content.
            layoutParams.width = applicationContext.resources.getDimension(R.dimen._300sdp).toInt()
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            alertDialog.window!!.attributes = layoutParams

            // Two seconds after the dialog opens, count_ads goes up once more, and an ad is shown
            // when the count is a multiple of 5.
            Handler(Looper.getMainLooper()).postDelayed({
                count_ads++;
                if (count_ads % 5 == 0) AdvertiseUtils.advertiseDisplay(this);
            }, 2000)
        } catch (e: Exception) {
            e.printStackTrace();
        }
    }

    /**
     * Formats seconds as hh:mm:ss with two-digit fields; for example, 75 gives "00:01:15" and 3725
     * gives "01:02:05".
     */
    private fun getTimeFormat(time: Int): String {
        try {
            val sec = time % 60;
            val min = (time % 3600) / 60;
            val hours = (time / 3600);
            return String.format("%02d:%02d:%02d", hours, min, sec);
        } catch (e: Exception) {
            e.printStackTrace();
        }
        return "Time: 00:00:00";
    }

    /**
     * Picks by the id string passed from onClick: it highlights the chosen button with bhover3 and
     * resets the others to bsbtn. It then bounces the tapped view down from 50 pixels above over
     * 1000 ms, the same delay onClick waits before levelResult. An id string matching none of the
     * four changes no background.
     */
    fun clickAnimation(view: View, id: String) {
        try {
            if (id == "tvAnswerFirstQueAnsGame") {
                findViewById<RegularTextView>(R.id.tvAnswerFirstQueAnsGame).setBackground(ContextCompat.getDrawable(applicationContext, R.drawable.bhover3))
                findViewById<RegularTextView>(R.id.tvAnswerSecondQueAnsGame).setBackground(ContextCompat.getDrawable(applicationContext, R.drawable.bsbtn))
                findViewById<RegularTextView>(R.id.tvAnswerThirdQueAnsGame).setBackground(ContextCompat.getDrawable(applicationContext, R.drawable.bsbtn))
                findViewById<RegularTextView>(R.id.tvAnswerFourthQueAnsGame).setBackground(ContextCompat.getDrawable(applicationContext, R.drawable.bsbtn))
            } else if (id == "tvAnswerSecondQueAnsGame") {
                findViewById<RegularTextView>(R.id.tvAnswerFirstQueAnsGame).setBackground(ContextCompat.getDrawable(applicationContext, R.drawable.bsbtn))
                findViewById<RegularTextView>(R.id.tvAnswerSecondQueAnsGame).setBackground(ContextCompat.getDrawable(applicationContext, R.drawable.bhover3))
                findViewById<RegularTextView>(R.id.tvAnswerThirdQueAnsGame).setBackground(ContextCompat.getDrawable(applicationContext, R.drawable.bsbtn))
                findViewById<RegularTextView>(R.id.tvAnswerFourthQueAnsGame).setBackground(ContextCompat.getDrawable(applicationContext, R.drawable.bsbtn))
            } else if (id == "tvAnswerThirdQueAnsGame") {
                findViewById<RegularTextView>(R.id.tvAnswerFirstQueAnsGame).setBackground(ContextCompat.getDrawable(applicationContext, R.drawable.bsbtn))
                findViewById<RegularTextView>(R.id.tvAnswerSecondQueAnsGame).setBackground(ContextCompat.getDrawable(applicationContext, R.drawable.bsbtn))
                findViewById<RegularTextView>(R.id.tvAnswerThirdQueAnsGame).setBackground(ContextCompat.getDrawable(applicationContext, R.drawable.bhover3))
                findViewById<RegularTextView>(R.id.tvAnswerFourthQueAnsGame).setBackground(ContextCompat.getDrawable(applicationContext, R.drawable.bsbtn))
            } else if (id == "tvAnswerFourthQueAnsGame") {
                findViewById<RegularTextView>(R.id.tvAnswerFirstQueAnsGame).setBackground(ContextCompat.getDrawable(applicationContext, R.drawable.bsbtn))
                findViewById<RegularTextView>(R.id.tvAnswerSecondQueAnsGame).setBackground(ContextCompat.getDrawable(applicationContext, R.drawable.bsbtn))
                findViewById<RegularTextView>(R.id.tvAnswerThirdQueAnsGame).setBackground(ContextCompat.getDrawable(applicationContext, R.drawable.bsbtn))
                findViewById<RegularTextView>(R.id.tvAnswerFourthQueAnsGame).setBackground(ContextCompat.getDrawable(applicationContext, R.drawable.bhover3))
            }
            Utils.playButtonSound(applicationContext)

            val moveAnim = ObjectAnimator.ofFloat(view, "translationY", -50f, 0f)
            moveAnim.duration = 1000
            moveAnim.interpolator = BounceInterpolator()
            moveAnim.repeatCount = 0
            moveAnim.start()

            moveAnim.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Offers the intro video on an operation's first play. The dialog cannot be dismissed with
     * back or an outside tap, so one of its two buttons must continue. Ok opens the help video in
     * the mode that calls init() when it closes; skip calls init() directly.
     */
    fun firstVideoAlert() {
        try {
            val builderFirst = AlertDialog.Builder(this)
            val inflaterFirst = layoutInflater
            val layoutFirst = inflaterFirst.inflate(R.layout.dialog_firstvideo, null, false)
            builderFirst.setView(layoutFirst)
            val alertDialogFirst = builderFirst.create()
            alertDialogFirst.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            val ok: RegularTextView = layoutFirst.findViewById(R.id.tvOk)
            val skip: RegularTextView = layoutFirst.findViewById(R.id.tvskip)
            ok.setOnClickListener {
                Utils.playButtonSound(this)
                alertDialogFirst.dismiss()
                helpDialog(true)
            }
            skip.setOnClickListener {
                Utils.playButtonSound(this)
                alertDialogFirst.dismiss()
                init()
            }
            if (alertDialogFirst.window != null) alertDialogFirst.window?.attributes!!.windowAnimations = R.style.SlidingDialogAnimation
            alertDialogFirst.setCancelable(false)
            alertDialogFirst.show()
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(alertDialogFirst.window!!.attributes)
            // Sized after show() to the _200sdp dimension wide, with a height that wraps the
            // content.
            layoutParams.width = resources.getDimension(R.dimen._200sdp).toInt()
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            alertDialogFirst.window!!.attributes = layoutParams
        } catch (e: Exception) {
            e.printStackTrace();
        }
    }

    /**
     * Plays the bundled queans video with ExoPlayer in a full-screen dialog that cannot be
     * cancelled, starting at once. The cancel button releases the player, closes the dialog and
     * restarts the countdown if one exists. When openInit is true, on the first-run path from
     * firstVideoAlert, it also calls init(); on that path no countdown exists yet, so start() does
     * nothing. The play button toggles pause and resume.
     */
    private fun helpDialog(openInit: Boolean) {
        try {
            // Both locals are captured by the player and button listeners, one set per dialog; pos
            // holds the playback position taken at pause.
            var videoComplete: Boolean = false
            var pos: Long = 0

            val builderHelp = AlertDialog.Builder(this)
            val inflaterHelp = layoutInflater
            val layoutHelp = inflaterHelp.inflate(R.layout.dialog_help, null, false)
            builderHelp.setView(layoutHelp)
            alertDialogHelp = builderHelp.create()
            alertDialogHelp.getWindow()!!.setBackgroundDrawableResource(android.R.color.transparent)
            var videoPlay = layoutHelp.findViewById<AppCompatImageView>(R.id.ivVideoButton)
            var videoCancel = layoutHelp.findViewById<AppCompatImageView>(R.id.ivCancelButton)
            val playerView = layoutHelp.findViewById<PlayerView>(R.id.videoView)
            val player = SimpleExoPlayer.Builder(
                    playerView.context
            ).build()
            player.repeatMode = Player.REPEAT_MODE_OFF
            player.addListener(object : Player.EventListener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    if (playbackState == Player.STATE_ENDED) {
                        videoPlay.setImageResource(R.drawable.play_button)
                        // Once playback has ended, videoComplete marks that the next play tap must
                        // prepare the media again.
                        videoComplete = true
                    }
                }
            })
            playerView.player = player

            val userAgent = Util.getUserAgent(playerView.context, playerView.context.getString(R.string.app_name))
            val rawUri = RawResourceDataSource.buildRawResourceUri(R.raw.queans)
            val mediaItem = MediaItem.fromUri(rawUri)
            val mediaSource: MediaSource = ProgressiveMediaSource.Factory(DefaultDataSourceFactory(playerView.context, userAgent), DefaultExtractorsFactory())
                    .createMediaSource(mediaItem)
            // resetPosition true starts from the beginning, and playWhenReady starts playback as
            // soon as the player is ready.
            player.prepare(mediaSource, true, false)
            player.playWhenReady = true
            videoCancel.setOnClickListener {
                Utils.playButtonSound(this)
                // The player is released before the dialog closes; each helpDialog call builds a
                // new one.
                player.release()
                alertDialogHelp.dismiss()
                mCountDownTimer?.start()
                if (openInit) {
                    init()
                }
            }
            videoPlay.setOnClickListener {
                Utils.playButtonSound(this)
                if (player.isPlaying) {
                    videoPlay.setImageResource(R.drawable.play_button)
                    pos = player.currentPosition
                    player.pause()
                } else {
                    videoPlay.setImageResource(R.drawable.pause)
                    // After the video has ended it must be prepared again before it can replay
                    if (videoComplete) {
                        videoComplete = false
                        player.prepare(mediaSource, true, false)
                        player.playWhenReady = true
                    } else {
                        player.playWhenReady = true
                        // Resumes at the position saved on pause.
                        player.seekTo(pos)
                    }
                }
            }
            if (alertDialogHelp.window != null) alertDialogHelp.window?.attributes!!.windowAnimations = R.style.SlidingDialogAnimation
            alertDialogHelp.setCancelable(false)
            alertDialogHelp.show()
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(alertDialogHelp.window!!.attributes)
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
            alertDialogHelp.window!!.attributes = layoutParams

        } catch (e: Exception) {
            e.printStackTrace();
        }
    }

    /**
     * Adds up the hh:mm:ss entries in Utils.totalTimeTaken and writes the total to
     * totalTimeTakenGame in the same form. For example, "00:01:15" and "00:00:50" make 125
     * seconds, which gives "00:02:05". Each entry is split on ":" and read as hours, minutes and
     * seconds, the layout that getTimeFormat's format string writes. Hours are not wrapped at 24.
     */
    private fun calculateTime() {

        var totalTime: Long = 0
        for (entry in Utils.totalTimeTaken) {
            val parts = entry.split(":").toTypedArray()
            val entrySeconds: Long = parts[2].toInt() + (parts[1].toInt() * 60).toLong() + (parts[0].toInt() * 3600).toLong()
            totalTime += entrySeconds
        }
        val hours = totalTime / 3600
        val minutes = (totalTime % 3600) / 60
        val seconds = totalTime % 60
        totalTimeTakenGame = format(hours) + ":" + format(minutes) + ":" + format(seconds)
    }

    /**
     * Pads to two digits, so 5 gives "05"; values of 10 and above are written as they are, so 125
     * stays "125".
     */
    private fun format(value: Long): String {
        return (if (value < 10) "0" else "") + value
    }

    /**
     * Leaves only when Utils.managePressBack is set, as the result dialog's home button does. The
     * flag is cleared so the next press takes the other path again. The countdown and any pending
     * levelResult are dropped so neither fires after leaving. Without the flag, the press goes to
     * Utils.gameBackPress.
     */
    override fun onBackPressed() {
        if (Utils.managePressBack) {
            Utils.managePressBack = false
            super.onBackPressed()
            if (!stgettime.equals("No Limit")) {
                if (mCountDownTimer != null) {
                    mCountDownTimer?.cancel()
                }
            }
            handler.removeCallbacksAndMessages(null)
        } else {
            Utils.gameBackPress(this)
        }
    }

    /**
     * Stops the countdown and the seconds Timer when the instance goes away, which includes each
     * restart between questions. Calling cancel on an already cancelled java.util.Timer has no
     * effect.
     */
    override fun onDestroy() {
        super.onDestroy();
        if (!stgettime.equals("No Limit")) {
            if (mCountDownTimer != null) {
                mCountDownTimer?.cancel()
            }
        }
        timer.purge()
        timer.cancel()
    }
}
