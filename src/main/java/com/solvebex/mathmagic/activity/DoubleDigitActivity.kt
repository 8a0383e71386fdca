/*
 * Runs one question of a two-number arithmetic quiz per activity instance. The game type and timer
 * setting come from SharedPref, the level from the "level" intent extra, and the question number
 * from a per-game, per-level counter in SharedPref. init picks two distinct operands, fills four
 * shuffled options and starts timing. The timer is either a CountDownTimer or, under "No Limit", a
 * java.util.Timer that only counts seconds. A tap waits one second and calls levelResult, and a
 * countdown reaching zero does the same work inline. Both score through checkResult, then either
 * raise the counter and relaunch this activity with its own intent or, at question 10, call
 * displayResult to store a report and show the result dialog; scores, answers and times survive
 * the relaunches only through SharedPref and the shared rightAnswer and totalTimeTaken lists.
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
import com.solvebex.mathmagic.utility.SharedPref.Companion.GAME13_FIRST
import com.solvebex.mathmagic.utility.SharedPref.Companion.GAME23_FIRST
import com.solvebex.mathmagic.utility.SharedPref.Companion.GAME33_FIRST
import com.solvebex.mathmagic.utility.SharedPref.Companion.GAME43_FIRST
import com.solvebex.mathmagic.utility.SharedPref.Companion.KEY_TIMER
import com.solvebex.mathmagic.utility.SharedPref.Companion.MAIN_GAME
import com.solvebex.mathmagic.utility.SharedPref.Companion.SUB_GAME
import com.solvebex.mathmagic.utility.SharedPref.Companion.TOTAL_GAME131_COMPLETE
import com.solvebex.mathmagic.utility.SharedPref.Companion.TOTAL_GAME131_COUNT
import com.solvebex.mathmagic.utility.SharedPref.Companion.TOTAL_GAME132_COMPLETE
import com.solvebex.mathmagic.utility.SharedPref.Companion.TOTAL_GAME132_COUNT
import com.solvebex.mathmagic.utility.SharedPref.Companion.TOTAL_GAME133_COMPLETE
import com.solvebex.mathmagic.utility.SharedPref.Companion.TOTAL_GAME133_COUNT
import com.solvebex.mathmagic.utility.SharedPref.Companion.TOTAL_GAME231_COMPLETE
import com.solvebex.mathmagic.utility.SharedPref.Companion.TOTAL_GAME231_COUNT
import com.solvebex.mathmagic.utility.SharedPref.Companion.TOTAL_GAME232_COMPLETE
import com.solvebex.mathmagic.utility.SharedPref.Companion.TOTAL_GAME232_COUNT
import com.solvebex.mathmagic.utility.SharedPref.Companion.TOTAL_GAME233_COMPLETE
import com.solvebex.mathmagic.utility.SharedPref.Companion.TOTAL_GAME233_COUNT
import com.solvebex.mathmagic.utility.SharedPref.Companion.TOTAL_GAME331_COMPLETE
import com.solvebex.mathmagic.utility.SharedPref.Companion.TOTAL_GAME331_COUNT
import com.solvebex.mathmagic.utility.SharedPref.Companion.TOTAL_GAME332_COMPLETE
import com.solvebex.mathmagic.utility.SharedPref.Companion.TOTAL_GAME332_COUNT
import com.solvebex.mathmagic.utility.SharedPref.Companion.TOTAL_GAME333_COMPLETE
import com.solvebex.mathmagic.utility.SharedPref.Companion.TOTAL_GAME333_COUNT
import com.solvebex.mathmagic.utility.SharedPref.Companion.TOTAL_GAME431_COMPLETE
import com.solvebex.mathmagic.utility.SharedPref.Companion.TOTAL_GAME431_COUNT
import com.solvebex.mathmagic.utility.SharedPref.Companion.TOTAL_GAME432_COMPLETE
import com.solvebex.mathmagic.utility.SharedPref.Companion.TOTAL_GAME432_COUNT
import com.solvebex.mathmagic.utility.SharedPref.Companion.TOTAL_GAME433_COMPLETE
import com.solvebex.mathmagic.utility.SharedPref.Companion.TOTAL_GAME433_COUNT
import com.solvebex.mathmagic.utility.SharedPref.Companion.TOTAL_PLAY_COUNT
import com.solvebex.mathmagic.utility.SharedPref.Companion.TOTAL_RIGHT
import com.solvebex.mathmagic.utility.SharedPref.Companion.getIntValue
import com.solvebex.mathmagic.utility.SharedPref.Companion.getValue
import com.solvebex.mathmagic.utility.SharedPref.Companion.setIntValue
import com.solvebex.mathmagic.utility.Utils.Companion.changeLanguage
import com.solvebex.mathmagic.utility.Utils.Companion.currentDate
import com.solvebex.mathmagic.utility.Utils.Companion.fractionGameWinSound
import com.solvebex.mathmagic.utility.Utils.Companion.gameBackPress
import com.solvebex.mathmagic.utility.Utils.Companion.getEncourageString
import com.solvebex.mathmagic.utility.Utils.Companion.managePressBack
import com.solvebex.mathmagic.utility.Utils.Companion.playButtonSound
import com.solvebex.mathmagic.utility.Utils.Companion.rightAnswer
import com.solvebex.mathmagic.utility.Utils.Companion.totalTimeTaken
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
 * Implements View.OnClickListener so that onClick handles the back, help and four answer views
 * once clickEvents registers them.
 */
class DoubleDigitActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * Each view is looked up on first use, so none may be touched before setContentView in
     * onCreate has inflated the layout.
     */
    private val ivBackDoubleDigitGame by lazy { findViewById<View>(R.id.ivBackDoubleDigitGame) }
    private val ivHelpDoubleDigitGame by lazy { findViewById<View>(R.id.ivHelpDoubleDigitGame) }
    private val layoutDoubleDigitGame by lazy { findViewById<ConstraintLayout>(R.id.layoutDoubleDigitGame) }
    /**
     * Shows "QUE : n", the question number read from the counter for this game and level.
     */
    private val tvLevelDoubleDigitGame by lazy { findViewById<RegularTextView>(R.id.tvLevelDoubleDigitGame) }
    private val tvQueDoubleDigitGame by lazy { findViewById<RegularTextView>(R.id.tvQueDoubleDigitGame) }
    /**
     * Shows the remaining time as MM:SS and is hidden under "No Limit".
     */
    private val tvTimerDoubleDigitGame by lazy { findViewById<RegularTextView>(R.id.tvTimerDoubleDigitGame) }
    /**
     * The four option views. getAnswer writes their text, and checkResult reads the tapped one
     * back to score it.
     */
    private val tvAnswerFirstDoubleDigitGame by lazy { findViewById<RegularTextView>(R.id.tvAnswerFirstDoubleDigitGame) }
    private val tvAnswerSecondDoubleDigitGame by lazy { findViewById<RegularTextView>(R.id.tvAnswerSecondDoubleDigitGame) }
    private val tvAnswerThirdDoubleDigitGame by lazy { findViewById<RegularTextView>(R.id.tvAnswerThirdDoubleDigitGame) }
    private val tvAnswerFourthDoubleDigitGame by lazy { findViewById<RegularTextView>(R.id.tvAnswerFourthDoubleDigitGame) }

    /**
     * Game type read from SharedPref. The values "addition", "subtraction", "multiplications" and
     * "division" pick the question type, the first-run key and every counter and completion key.
     */
    var main_game: String? = null
    var sub_game: String? = null
    /**
     * Countdown length in seconds, parsed from the KEY_TIMER value; 120 gives a 120000 ms
     * CountDownTimer.
     */
    var getTime = 0
    /**
     * Raw timer setting. "No Limit" means no CountDownTimer is made, so mCountDownTimer stays
     * null, and each !! cancel in this class is preceded by a check of this string.
     */
    var stgettime: String? = null
    /**
     * Whole seconds left, millisUntilFinished / 1000 truncated. The value 10 starts the fade on
     * the timer text, and 0 runs the timeout path.
     */
    var remainingTime = 0
    /**
     * Only set when stgettime is not "No Limit". The help dialog's close button calls start() on
     * it again, which restarts the countdown from its full length.
     */
    var mCountDownTimer: CountDownTimer? = null
    // Runs an answer tap's delayed levelResult(); a timeout or leaving the game drops it.
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Result dialog. onTick checks whether it has been made and is showing, and cancels the
     * countdown then, so a tick does not act behind the results.
     */
    lateinit var alertDialog: AlertDialog

    /**
     * Help video dialog. onClick checks it so that a second tap on help while it is showing does
     * not open another one.
     */
    lateinit var alertDialogHelp: AlertDialog

    /**
     * Level as text, "1", "2" or "3", taken from the intent in init. It picks the operand range in
     * getNumber and which counter and completion keys are read and written.
     */
    var level = "1"
    /**
     * Inclusive bounds for both operands, set per level in getNumber.
     */
    var random_max = 0
    var random_min = 0
    /**
     * Two distinct operands drawn by getNumber. Subtraction questions put the larger one first;
     * the other operations use number1 first.
     */
    var number1 = 0
    var number2 = 0
    /**
     * The correct answer as text. checkResult compares it as a string with the text of the tapped
     * option.
     */
    var right_ans: String? = null
    var wrong_ans1: String? = null
    var wrong_ans2: String? = null
    var wrong_ans3: String? = null
    /**
     * Question text shown in tvQueDoubleDigitGame.
     */
    var que: String? = null
    var equ: String? = null
    /**
     * Text of the tapped option, or null when no option was tapped before scoring.
     */
    var click: String? = null
    /**
     * Operation code derived from main_game in init: 1 addition, 2 subtraction, 3 multiplication,
     * 4 division. getAnswer and getQue_2 branch on it.
     */
    var que_id = 0
    /**
     * Holds the right answer and three distractors. Each new activity starts it empty, and
     * getAnswer shuffles it before filling the four option views.
     */
    var answerOption = ArrayList<String>()
    /**
     * A tap sets exactly one of these flags. checkResult reads them in order, first to fourth, to
     * find the chosen text.
     */
    var answer_first_click = false
    var answer_second_click = false
    var answer_third_click = false
    var answer_fourth_click = false
    /**
     * Sum of all per-question times as HH:MM:SS. calculateTime sets it, and both the report row
     * and the score line read it.
     */
    var totalTimeTakenGame: String? = null
    var helpTaken = false

    /**
     * Fade played on the timer text when ten seconds remain.
     */
    var fadeInAnimation: Animation? = null
    /**
     * Seconds spent on this question. It rises by one per countdown tick, or by one per second
     * from the background Timer under "No Limit", and checkResult stores it formatted.
     */
    var time = 0

    /**
     * Slide played on the whole layout for every question after the first; its end starts the
     * question.
     */
    var changeAnimation: Animation? = null
    /**
     * Per-instance counter, so it starts at 0 in each relaunched activity. checkResult adds one,
     * and the result dialog adds one more before testing for a multiple of 5.
     */
    private var count_ads = 0


    /**
     * Applies the language before inflating the layout so that resources load in it. For a known
     * main_game, the first visit sets that game's first-run key to 1 and shows the video prompt,
     * whose buttons call init later; later visits call init directly. Any other main_game value
     * leaves init uncalled.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        changeLanguage(this)
        setContentView(R.layout.activity_double_digit)
        main_game = getValue(this, MAIN_GAME, "main_game")
        Log.e("TAG", "game===>$main_game")
        sub_game = getValue(this, SUB_GAME, "sub_game")
        if (main_game != null) {
            when (main_game) {
                "addition" -> {
                    // A stored 0, or the default for a missing key, marks the first visit for this
                    // game type. The key is written before the prompt appears, so later launches
                    // go straight to init.
                    if (getIntValue(applicationContext, GAME13_FIRST, 0) == 0) {
                        setIntValue(applicationContext, GAME13_FIRST, 1)
                        firstVideoAlert()
                    } else {
                        init()
                    }
                }
                "subtraction" -> {
                    if (getIntValue(applicationContext, GAME23_FIRST, 0) == 0) {
                        setIntValue(applicationContext, GAME23_FIRST, 1)
                        firstVideoAlert()
                    } else {
                        init()
                    }
                }
                "multiplications" -> {
                    if (getIntValue(applicationContext, GAME33_FIRST, 0) == 0) {
                        setIntValue(applicationContext, GAME33_FIRST, 1)
                        firstVideoAlert()
                    } else {
                        init()
                    }
                }
                "division" -> {
                    if (getIntValue(applicationContext, GAME43_FIRST, 0) == 0) {
                        setIntValue(applicationContext, GAME43_FIRST, 1)
                        firstVideoAlert()
                    } else {
                        init()
                    }
                }
            }
        }
    }

    /**
     * Prepares one question: reads the level, picks the operands, and either starts the question
     * at once when the counter is 1 or plays the slide and starts it when the slide ends.
     * getNumber must run before getAnswer and getQue_2, which read number1 and number2, and
     * clickEvents must run before any tap can count. A missing "level" extra throws at the !!, and
     * the catch then skips the rest of init.
     */
    fun init() {
        try {
            // Requests an ad on every question's init, before the question appears.
            AdvertiseUtils.advertiseDisplay(this)
            level = intent.getStringExtra("level")!!
            changeAnimation = AnimationUtils.loadAnimation(applicationContext, R.anim.slide_right)

            // que_id is set before getNumber and the starting steps, so those steps know which
            // operation to build.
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
            getNumber()
            // Reads this game's level-1 counter with default 1 to show "QUE : n". Count 1 is the
            // first question and starts without the slide.
            if (level == "1") {

                val count: Int = if (main_game == "addition") {
                    getIntValue(applicationContext, TOTAL_GAME131_COUNT, 1)!!
                } else if (main_game == "subtraction") {
                    getIntValue(applicationContext, TOTAL_GAME231_COUNT, 1)!!
                } else if (main_game == "multiplications") {
                    getIntValue(applicationContext, TOTAL_GAME331_COUNT, 1)!!
                } else if (main_game == "division") {
                    getIntValue(applicationContext, TOTAL_GAME431_COUNT, 1)!!
                } else {
                    0
                }
                tvLevelDoubleDigitGame.text = "QUE : $count"
                // Questions 2 to 10 arrive through a relaunch, so the slide marks the change. The
                // listener attached below starts the question when the slide ends.
                if (count != 1) {
                    layoutDoubleDigitGame.startAnimation(changeAnimation)
                } else {
                    clickEvents()
                    getAnswer()
                    getQue_2()
                    callTimer()
                }
            } else if (level == "2") {

                val count: Int = if (main_game == "addition") {
                    getIntValue(applicationContext, TOTAL_GAME132_COUNT, 1)!!
                } else if (main_game == "subtraction") {
                    getIntValue(applicationContext, TOTAL_GAME232_COUNT, 1)!!
                } else if (main_game == "multiplications") {
                    getIntValue(applicationContext, TOTAL_GAME332_COUNT, 1)!!
                } else if (main_game == "division") {
                    getIntValue(applicationContext, TOTAL_GAME432_COUNT, 1)!!
                } else {
                    0
                }
                tvLevelDoubleDigitGame.text = "QUE : $count"

                if (count != 1) {
                    layoutDoubleDigitGame.startAnimation(changeAnimation)
                } else {
                    clickEvents()
                    getAnswer()
                    getQue_2()
                    callTimer()
                }
            } else {

                // Any level other than "1" or "2" reads the level-3 counters.
                val count: Int = if (main_game == "addition") {
                    getIntValue(applicationContext, TOTAL_GAME133_COUNT, 1)!!
                } else if (main_game == "subtraction") {
                    getIntValue(applicationContext, TOTAL_GAME233_COUNT, 1)!!
                } else if (main_game == "multiplications") {
                    getIntValue(applicationContext, TOTAL_GAME333_COUNT, 1)!!
                } else if (main_game == "division") {
                    getIntValue(applicationContext, TOTAL_GAME433_COUNT, 1)!!
                } else {
                    0
                }
                tvLevelDoubleDigitGame.text = "QUE : $count"

                if (count != 1) {
                    layoutDoubleDigitGame.startAnimation(changeAnimation)
                } else {
                    clickEvents()
                    getAnswer()
                    getQue_2()
                    callTimer()
                }
            }


            // Start the question once the change animation ends
            if (changeAnimation != null) {
                // The listener is attached after startAnimation, but in the same main-thread call
                // and before any frame of the slide runs, so its end is still caught. For count 1
                // the animation is loaded but never started, so the start steps run only once.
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
     * Registers the activity as listener only when the question starts. Taps on these views before
     * then, such as during the slide, reach no listener.
     */
    private fun clickEvents() {
        try {
            ivBackDoubleDigitGame.setOnClickListener(this)
            ivHelpDoubleDigitGame.setOnClickListener(this)
            tvAnswerFirstDoubleDigitGame.setOnClickListener(this)
            tvAnswerSecondDoubleDigitGame.setOnClickListener(this)
            tvAnswerThirdDoubleDigitGame.setOnClickListener(this)
            tvAnswerFourthDoubleDigitGame.setOnClickListener(this)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Plays a click sound, then dispatches by view id. An answer tap locks all four options so a
     * second answer cannot be given, animates the chosen one, and posts levelResult one second
     * later on handler. The countdown keeps running during that second.
     */
    override fun onClick(view: View?) {
        try {

            playButtonSound(applicationContext)
            when (view!!.id) {
                R.id.ivBackDoubleDigitGame -> {
                    // Under "No Limit" there is no countdown to cancel.
                    if (!(stgettime == "No Limit")) {
                        mCountDownTimer?.cancel()

                    }
                    onBackPressed()
                }
                // The countdown is cancelled while the help video plays. The video's close button
                // calls start() again, which begins the full time anew.
                R.id.ivHelpDoubleDigitGame -> {
                    if (!(stgettime == "No Limit")) {
                        mCountDownTimer?.cancel()
                    }
                    // Opens help only if no help dialog exists yet or the last one has been
                    // closed.
                    if (!::alertDialogHelp.isInitialized) {
                        helpDialog(false)
                    } else if (!alertDialogHelp.isShowing) {
                        helpDialog(false)
                    }

                }
                R.id.tvAnswerFirstDoubleDigitGame -> {
                    // The flag tells checkResult which view's text to score.
                    answer_first_click = true
                    clickAnimation(
                        tvAnswerFirstDoubleDigitGame,
                        "tvAnswerFirstDoubleDigitGame"
                    )
                    tvAnswerFirstDoubleDigitGame.isClickable = false
                    tvAnswerSecondDoubleDigitGame.isClickable = false
                    tvAnswerThirdDoubleDigitGame.isClickable = false
                    tvAnswerFourthDoubleDigitGame.isClickable = false
                    // Posted on handler so that a timeout or the leave path of onBackPressed can
                    // remove it before it runs.
                    handler.postDelayed({
                        levelResult()
                    }, 1000)
                }

                R.id.tvAnswerSecondDoubleDigitGame -> {

                    answer_second_click = true
                    clickAnimation(
                        tvAnswerSecondDoubleDigitGame,
                        "tvAnswerSecondDoubleDigitGame"
                    )
                    tvAnswerFirstDoubleDigitGame.isClickable = false
                    tvAnswerSecondDoubleDigitGame.isClickable = false
                    tvAnswerThirdDoubleDigitGame.isClickable = false
                    tvAnswerFourthDoubleDigitGame.isClickable = false
                    handler.postDelayed({
                        levelResult()
                    }, 1000)
                }

                R.id.tvAnswerThirdDoubleDigitGame -> {
                    answer_third_click = true
                    clickAnimation(
                        tvAnswerThirdDoubleDigitGame,
                        "tvAnswerThirdDoubleDigitGame"
                    )
                    tvAnswerFirstDoubleDigitGame.isClickable = false
                    tvAnswerSecondDoubleDigitGame.isClickable = false
                    tvAnswerThirdDoubleDigitGame.isClickable = false
                    tvAnswerFourthDoubleDigitGame.isClickable = false
                    handler.postDelayed({
                        levelResult()
                    }, 1000)
                }

                R.id.tvAnswerFourthDoubleDigitGame -> {
                    answer_fourth_click = true
                    clickAnimation(
                        tvAnswerFourthDoubleDigitGame,
                        "tvAnswerFourthDoubleDigitGame"
                    )
                    tvAnswerFirstDoubleDigitGame.isClickable = false
                    tvAnswerSecondDoubleDigitGame.isClickable = false
                    tvAnswerThirdDoubleDigitGame.isClickable = false
                    tvAnswerFourthDoubleDigitGame.isClickable = false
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
     * Draws two different operands from the level's inclusive range by listing every value,
     * shuffling the list and taking the first two. Level "1" uses 10..40 (31 values), "2" uses
     * 41..60 (20 values), and "3" uses 61..99 (39 values). Any other level keeps both bounds at 0,
     * which leaves a one-element list, so list[1] throws and init's catch skips the question.
     */
    private fun getNumber() {
        val list: MutableList<Int> =
            ArrayList()
        when (level) {
            "1" -> {
                random_max = 40
                random_min = 10
            }
            "2" -> {
                random_max = 60
                random_min = 41
            }
            "3" -> {
                random_max = 99
                random_min = 61
            }
        }
        var i = random_min
        while (i <= random_max) {
            list.add(i)
            i++
        }
        Collections.shuffle(list)
        // The loop prints list entries 0 to 2. Each pass sets number1 and number2 to the same
        // first two shuffled values.
        for (i1 in 0..2) {
            println(list[i1])
            number1 = list[0]
            number2 = list[1]
        }
    }

    /**
     * Builds and shows the question text for que_id. Subtraction puts the larger operand first so
     * the result is never negative: operands 23 and 57 give "57 - 23 = ?". Multiplication and
     * division always show number1 first, whatever the sizes.
     */
    private fun getQue_2() {

        Log.e("TAG", "getQue: $que_id")

        if (que_id == 1) {
            que = number1.toString() + " + " + number2 + " = ?"
            tvQueDoubleDigitGame.text = que

        } else if (que_id == 2) {
            que = if (number1 > number2) {
                "$number1 - $number2 = ? "


            } else {
                "$number2 - $number1 = ?"


            }
            tvQueDoubleDigitGame.text = que
        } else if (que_id == 3) {

            que = number1.toString() + " * " + number2 + " = ?"
            tvQueDoubleDigitGame.text = que
        } else if (que_id == 4) {


            que = number1.toString() + " " + "\u00F7" + " " + number2 + " = ?"
            tvQueDoubleDigitGame.text = que
        }
    }

    /**
     * Computes the right answer and three distractors from the same operands, then shuffles all
     * four into the option views. With number1 23 and number2 57, addition gives 80 against 23,
     * 1311 and 34; subtraction gives 34 against 57, 1311 and 80; multiplication gives 1311 against
     * 34, 80 and 57. Division is integer division: number1 57 and number2 23 give 2 against 57, 80
     * and 34, while 23 and 57 give 0.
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
            if (number1 > number2) {
                right_ans = (number1 - number2).toString()

            } else {
                right_ans = (number2 - number1).toString()

            }


            wrong_ans1 = number2.toString()
            wrong_ans2 = (number1 * number2).toString()
            wrong_ans3 = (number2 + number1).toString()
        } else if (que_id == 3) {
            right_ans = (number1 * number2).toString()
            if (number1 > number2) {
                wrong_ans1 = (number1 - number2).toString()


            } else {
                wrong_ans1 = (number2 - number1).toString()

            }

            wrong_ans2 = (number2 + number1).toString()
            wrong_ans3 = number2.toString()
        } else if (que_id == 4) {

            right_ans = (number1 / number2).toString()

            wrong_ans1 = number1.toString()
            wrong_ans2 = (number2 + number1).toString()
            if (number1 > number2) {
                wrong_ans3 = (number1 - number2).toString()

            } else {
                wrong_ans3 = (number2 - number1).toString()

            }
        }

        // All four values must be set by now; the !! throws if que_id matched no branch above.
        answerOption.add(right_ans!!)
        answerOption.add(wrong_ans1!!)
        answerOption.add(wrong_ans2!!)
        answerOption.add(wrong_ans3!!)
        // The right answer goes into the shared rightAnswer list before the shuffle. That list
        // outlives this activity and collects one entry per question for the result dialog.
        rightAnswer.add("$right_ans")
        // Shuffling moves the right answer to a random view. checkResult finds it again by text,
        // not by position.
        Collections.shuffle(answerOption)
        tvAnswerFirstDoubleDigitGame.text = answerOption[0]
        tvAnswerSecondDoubleDigitGame.text = answerOption[1]
        tvAnswerThirdDoubleDigitGame.text = answerOption[2]
        tvAnswerFourthDoubleDigitGame.text = answerOption[3]

    }

    /**
     * Background seconds counter used only under "No Limit". Its task runs on the Timer's own
     * thread and only increments time. checkResult, displayResult and onDestroy cancel it.
     */
    private var timer = Timer()
    /**
     * Starts timing the question from the KEY_TIMER setting, with "120" as the default. "No Limit"
     * hides the timer text and counts seconds in the background. Any other value is parsed as
     * seconds for a CountDownTimer with one-second ticks that shows MM:SS, fades the text at ten
     * seconds, and at zero scores the question and advances the same way levelResult does.
     */
    private fun callTimer() {
        try {
            stgettime = getValue(this, KEY_TIMER, "120")
            if (stgettime == "No Limit") {

                tvTimerDoubleDigitGame.visibility = View.INVISIBLE
                try {
                    val task = object : TimerTask() {
                        override fun run() {
                            time++
                        }
                    }
                    // The first run comes after one second and then one every second, so time
                    // counts whole elapsed seconds.
                    timer.scheduleAtFixedRate(task, 1000, 1000)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                // A value that is neither "No Limit" nor a whole number throws here, and the catch
                // leaves the question untimed.
                getTime = getValue(this, KEY_TIMER, "120")!!.toInt()
                if (stgettime == "No Limit") {

                    tvTimerDoubleDigitGame.visibility = View.INVISIBLE
                    try {
                        val task = object : TimerTask() {
                            override fun run() {
                                time++
                            }
                        }
                        timer.scheduleAtFixedRate(task, 1000, 1000)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    // The countdown length is getTime in milliseconds with a 1000 ms tick
                    // interval; for example, 120 gives 120000 ms.
                    mCountDownTimer = object : CountDownTimer(
                        getTime * 1000.toLong(),
                        1000
                    ) {
                        @SuppressLint("SetTextI18n")
                        override fun onTick(millisUntilFinished: Long) {
                            // alertDialog is the result dialog. In a new question activity it has
                            // not been made yet, so the else branch below runs. Both branches
                            // display and time a tick in the same way.
                            if (::alertDialog.isInitialized) {
                                if (alertDialog.isShowing) {
                                    mCountDownTimer?.cancel()
                                } else {
                                    // Minutes and seconds come from the remaining milliseconds:
                                    // 75000 gives 1 and 15, shown as "01:15".
                                    val f = DecimalFormat("00")
                                    val hour = millisUntilFinished / 3600000 % 24
                                    val min = millisUntilFinished / 60000 % 60
                                    val sec = millisUntilFinished / 1000 % 60
                                    tvTimerDoubleDigitGame.text =
                                        f.format(min) + ":" + f.format(sec)

                                    // Each tick adds one second to this question's time.
                                    time++
                                    remainingTime = (millisUntilFinished / 1000).toInt()
                                    if (remainingTime == 0) {
                                        // Scores the current question and records its time before
                                        // deciding whether to go on or to show the result. An
                                        // option tapped just before is scored here once, and its
                                        // delayed levelResult() is dropped.
                                        handler.removeCallbacksAndMessages(null)
                                        checkResult()
                                        // Same advance as levelResult. Below 10 the counter is
                                        // raised and the activity relaunches with the same intent
                                        // for the next question; at 10 the countdown is cancelled
                                        // and the results are shown.
                                        when (level) {
                                            "1" -> {

                                                val count: Int = if (main_game == "addition") {
                                                    getIntValue(
                                                        applicationContext,
                                                        TOTAL_GAME131_COUNT,
                                                        1
                                                    )!!
                                                } else if (main_game == "subtraction") {
                                                    getIntValue(
                                                        applicationContext,
                                                        TOTAL_GAME231_COUNT,
                                                        1
                                                    )!!
                                                } else if (main_game == "multiplications") {
                                                    getIntValue(
                                                        applicationContext,
                                                        TOTAL_GAME331_COUNT,
                                                        1
                                                    )!!
                                                } else if (main_game == "division") {
                                                    getIntValue(
                                                        applicationContext,
                                                        TOTAL_GAME431_COUNT,
                                                        1
                                                    )!!
                                                } else {
                                                    0
                                                }
                                                // A counter of 9 is stored as 10 and the tenth
                                                // question follows; a counter of 10 ends the level.
                                                if (count < 10) {
                                                    if (main_game == "addition") {
                                                        setIntValue(
                                                            applicationContext,
                                                            TOTAL_GAME131_COUNT,
                                                            getIntValue(applicationContext, TOTAL_GAME131_COUNT, 1)!! + 1
                                                        )
                                                    } else if (main_game == "subtraction") {
                                                        setIntValue(
                                                            applicationContext,
                                                            TOTAL_GAME231_COUNT,
                                                            getIntValue(applicationContext, TOTAL_GAME231_COUNT, 1)!! + 1
                                                        )
                                                    } else if (main_game == "multiplications") {
                                                        setIntValue(
                                                            applicationContext,
                                                            TOTAL_GAME331_COUNT,
                                                            getIntValue(applicationContext, TOTAL_GAME331_COUNT, 1)!! + 1
                                                        )
                                                    } else if (main_game == "division") {
                                                        setIntValue(
                                                            applicationContext,
                                                            TOTAL_GAME431_COUNT,
                                                            getIntValue(applicationContext, TOTAL_GAME431_COUNT, 1)!! + 1
                                                        )
                                                    }
                                                    // Relaunching with this activity's own intent keeps
                                                    // the level extra. overridePendingTransition(0, 0)
                                                    // drops the window animation, so the slide in init
                                                    // is the only visible change.
                                                    startActivity(intent)
                                                    finish()
                                                    overridePendingTransition(0, 0)
                                                } else {
                                                    if (!(stgettime == "No Limit")) {
                                                        mCountDownTimer!!.cancel()
                                                    }

                                                    displayResult()
                                                }
                                            }
                                            "2" -> {

                                                val count: Int = if (main_game == "addition") {
                                                    getIntValue(
                                                        applicationContext,
                                                        TOTAL_GAME132_COUNT,
                                                        1
                                                    )!!
                                                } else if (main_game == "subtraction") {
                                                    getIntValue(
                                                        applicationContext,
                                                        TOTAL_GAME232_COUNT,
                                                        1
                                                    )!!
                                                } else if (main_game == "multiplications") {
                                                    getIntValue(
                                                        applicationContext,
                                                        TOTAL_GAME332_COUNT,
                                                        1
                                                    )!!
                                                } else if (main_game == "division") {
                                                    getIntValue(
                                                        applicationContext,
                                                        TOTAL_GAME432_COUNT,
                                                        1
                                                    )!!
                                                } else {
                                                    0
                                                }
                                                if (count < 10) {
                                                    if (main_game == "addition") {
                                                        setIntValue(
                                                            applicationContext,
                                                            TOTAL_GAME132_COUNT,
                                                            count + 1
                                                        )
                                                    } else if (main_game == "subtraction") {
                                                        setIntValue(
                                                            applicationContext,
                                                            TOTAL_GAME232_COUNT,
                                                            count + 1
                                                        )
                                                    } else if (main_game == "multiplications") {
                                                        setIntValue(
                                                            applicationContext,
                                                            TOTAL_GAME332_COUNT,
                                                            count + 1
                                                        )
                                                    } else if (main_game == "division") {
                                                        setIntValue(
                                                            applicationContext,
                                                            TOTAL_GAME432_COUNT,
                                                            count + 1
                                                        )
                                                    }
                                                    startActivity(intent)
                                                    finish()
                                                    overridePendingTransition(0, 0)
                                                } else {
                                                    if (!(stgettime == "No Limit")) {
                                                        mCountDownTimer!!.cancel()
                                                    }
                                                    displayResult()
                                                }
                                            }
                                            else -> {
                                                val count: Int = if (main_game == "addition") {
                                                    getIntValue(
                                                        applicationContext,
                                                        TOTAL_GAME133_COUNT,
                                                        1
                                                    )!!
                                                } else if (main_game == "subtraction") {
                                                    getIntValue(
                                                        applicationContext,
                                                        TOTAL_GAME233_COUNT,
                                                        1
                                                    )!!
                                                } else if (main_game == "multiplications") {
                                                    getIntValue(
                                                        applicationContext,
                                                        TOTAL_GAME333_COUNT,
                                                        1
                                                    )!!
                                                } else if (main_game == "division") {
                                                    getIntValue(
                                                        applicationContext,
                                                        TOTAL_GAME433_COUNT,
                                                        1
                                                    )!!
                                                } else {
                                                    0
                                                }
                                                if (count < 10) {
                                                    if (main_game == "addition") {
                                                        setIntValue(
                                                            applicationContext,
                                                            TOTAL_GAME133_COUNT,
                                                            count + 1
                                                        )
                                                    } else if (main_game == "subtraction") {
                                                        setIntValue(
                                                            applicationContext,
                                                            TOTAL_GAME233_COUNT,
                                                            count + 1
                                                        )
                                                    } else if (main_game == "multiplications") {
                                                        setIntValue(
                                                            applicationContext,
                                                            TOTAL_GAME333_COUNT,
                                                            count + 1
                                                        )
                                                    } else if (main_game == "division") {
                                                        setIntValue(
                                                            applicationContext,
                                                            TOTAL_GAME433_COUNT,
                                                            count + 1
                                                        )
                                                    }
                                                    startActivity(intent)
                                                    finish()
                                                    overridePendingTransition(0, 0)
                                                } else {
                                                    if (!(stgettime == "No Limit")) {
                                                        mCountDownTimer!!.cancel()
                                                    }
                                                    displayResult()
                                                }
                                            }
                                        }
                                    } else if (remainingTime == 10) {

                                        // With ten seconds left, the timer text fades in as a
                                        // warning.
                                        fadeInAnimation = AnimationUtils.loadAnimation(
                                            applicationContext,
                                            R.anim.fade_in_star
                                        )
                                        tvTimerDoubleDigitGame.startAnimation(fadeInAnimation)
                                    }
                                }
                            } else {
                                // Same tick handling as above, for when the result dialog has not
                                // been created.
                                val f = DecimalFormat("00")
                                val hour = millisUntilFinished / 3600000 % 24
                                val min = millisUntilFinished / 60000 % 60
                                val sec = millisUntilFinished / 1000 % 60
                                tvTimerDoubleDigitGame.text =
                                    f.format(min) + ":" + f.format(sec)
                                time++
                                remainingTime = (millisUntilFinished / 1000).toInt()
                                // Timeout. The pending tap result is dropped and the question is
                                // scored here, as in the branch above.
                                if (remainingTime == 0) {
                                    handler.removeCallbacksAndMessages(null)
                                    checkResult()
                                    when (level) {
                                        "1" -> {

                                            val count: Int = if (main_game == "addition") {
                                                getIntValue(
                                                    applicationContext,
                                                    TOTAL_GAME131_COUNT,
                                                    1
                                                )!!
                                            } else if (main_game == "subtraction") {
                                                getIntValue(
                                                    applicationContext,
                                                    TOTAL_GAME231_COUNT,
                                                    1
                                                )!!
                                            } else if (main_game == "multiplications") {
                                                getIntValue(
                                                    applicationContext,
                                                    TOTAL_GAME331_COUNT,
                                                    1
                                                )!!
                                            } else if (main_game == "division") {
                                                getIntValue(
                                                    applicationContext,
                                                    TOTAL_GAME431_COUNT,
                                                    1
                                                )!!
                                            } else {
                                                0
                                            }
                                            if (count < 10) {
                                                if (main_game == "addition") {
                                                    setIntValue(
                                                        applicationContext,
                                                        TOTAL_GAME131_COUNT,
                                                        getIntValue(applicationContext, TOTAL_GAME131_COUNT, 1)!! + 1
                                                    )
                                                } else if (main_game == "subtraction") {
                                                    setIntValue(
                                                        applicationContext,
                                                        TOTAL_GAME231_COUNT,
                                                        getIntValue(applicationContext, TOTAL_GAME231_COUNT, 1)!! + 1
                                                    )
                                                } else if (main_game == "multiplications") {
                                                    setIntValue(
                                                        applicationContext,
                                                        TOTAL_GAME331_COUNT,
                                                        getIntValue(applicationContext, TOTAL_GAME331_COUNT, 1)!! + 1
                                                    )
                                                } else if (main_game == "division") {
                                                    setIntValue(
                                                        applicationContext,
                                                        TOTAL_GAME431_COUNT,
                                                        getIntValue(applicationContext, TOTAL_GAME431_COUNT, 1)!! + 1
                                                    )
                                                }
                                                startActivity(intent)
                                                finish()
                                                overridePendingTransition(0, 0)
                                            } else {
                                                if (!(stgettime == "No Limit")) {
                                                    mCountDownTimer!!.cancel()
                                                }

                                                displayResult()
                                            }
                                        }
                                        "2" -> {

                                            val count: Int = if (main_game == "addition") {
                                                getIntValue(
                                                    applicationContext,
                                                    TOTAL_GAME132_COUNT,
                                                    1
                                                )!!
                                            } else if (main_game == "subtraction") {
                                                getIntValue(
                                                    applicationContext,
                                                    TOTAL_GAME232_COUNT,
                                                    1
                                                )!!
                                            } else if (main_game == "multiplications") {
                                                getIntValue(
                                                    applicationContext,
                                                    TOTAL_GAME332_COUNT,
                                                    1
                                                )!!
                                            } else if (main_game == "division") {
                                                getIntValue(
                                                    applicationContext,
                                                    TOTAL_GAME432_COUNT,
                                                    1
                                                )!!
                                            } else {
                                                0
                                            }
                                            if (count < 10) {
                                                if (main_game == "addition") {
                                                    setIntValue(
                                                        applicationContext,
                                                        TOTAL_GAME132_COUNT,
                                                        count + 1
                                                    )
                                                } else if (main_game == "subtraction") {
                                                    setIntValue(
                                                        applicationContext,
                                                        TOTAL_GAME232_COUNT,
                                                        count + 1
                                                    )
                                                } else if (main_game == "multiplications") {
                                                    setIntValue(
                                                        applicationContext,
                                                        TOTAL_GAME332_COUNT,
                                                        count + 1
                                                    )
                                                } else if (main_game == "division") {
                                                    setIntValue(
                                                        applicationContext,
                                                        TOTAL_GAME432_COUNT,
                                                        count + 1
                                                    )
                                                }
                                                startActivity(intent)
                                                finish()
                                                overridePendingTransition(0, 0)
                                            } else {
                                                if (!(stgettime == "No Limit")) {
                                                    mCountDownTimer!!.cancel()
                                                }
                                                displayResult()
                                            }
                                        }
                                        else -> {
                                            val count: Int = if (main_game == "addition") {
                                                getIntValue(
                                                    applicationContext,
                                                    TOTAL_GAME133_COUNT,
                                                    1
                                                )!!
                                            } else if (main_game == "subtraction") {
                                                getIntValue(
                                                    applicationContext,
                                                    TOTAL_GAME233_COUNT,
                                                    1
                                                )!!
                                            } else if (main_game == "multiplications") {
                                                getIntValue(
                                                    applicationContext,
                                                    TOTAL_GAME333_COUNT,
                                                    1
                                                )!!
                                            } else if (main_game == "division") {
                                                getIntValue(
                                                    applicationContext,
                                                    TOTAL_GAME433_COUNT,
                                                    1
                                                )!!
                                            } else {
                                                0
                                            }
                                            if (count < 10) {
                                                if (main_game == "addition") {
                                                    setIntValue(
                                                        applicationContext,
                                                        TOTAL_GAME133_COUNT,
                                                        count + 1
                                                    )
                                                } else if (main_game == "subtraction") {
                                                    setIntValue(
                                                        applicationContext,
                                                        TOTAL_GAME233_COUNT,
                                                        count + 1
                                                    )
                                                } else if (main_game == "multiplications") {
                                                    setIntValue(
                                                        applicationContext,
                                                        TOTAL_GAME333_COUNT,
                                                        count + 1
                                                    )
                                                } else if (main_game == "division") {
                                                    setIntValue(
                                                        applicationContext,
                                                        TOTAL_GAME433_COUNT,
                                                        count + 1
                                                    )
                                                }
                                                startActivity(intent)
                                                finish()
                                                overridePendingTransition(0, 0)
                                            } else {
                                                if (!(stgettime == "No Limit")) {
                                                    mCountDownTimer!!.cancel()
                                                }
                                                displayResult()
                                            }
                                        }
                                    }
                                } else if (remainingTime == 10) {

                                    fadeInAnimation = AnimationUtils.loadAnimation(
                                        applicationContext,
                                        R.anim.fade_in_star
                                    )
                                    tvTimerDoubleDigitGame.startAnimation(fadeInAnimation)
                                }
                            }
                        }

                        @SuppressLint("SetTextI18n")
                        override fun onFinish() {
                            // onFinish can come after the last onTick without a zero tick, so the
                            // display is set to zero and the timeout is handled here. After a
                            // zero tick the countdown is cancelled and onFinish does not come.
                            tvTimerDoubleDigitGame.text = "00:00"
                            // onTick(0) sets remainingTime to 0, so the same scoring and advance
                            // run as on a zero tick.
                            onTick(0)
                        }
                    }
                    // The countdown is started once per question. The activity is relaunched for
                    // the next question, so each question gets a new timer.
                    mCountDownTimer!!.start()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs one second after a tap. It scores the question, then reads this game's counter for the
     * current level. Below 10 it stores counter + 1 and relaunches the activity for the next
     * question; at 10 it cancels the countdown and shows the results. For example, a counter of 4
     * is stored as 5, and the relaunched screen shows "QUE : 5".
     */
    private fun levelResult() {
        if (level == "1") {
            // checkResult must come first, because it appends this question's time and cancels
            // both timers before the counter moves on.
            checkResult()

            val count: Int = if (main_game == "addition") {
                getIntValue(applicationContext, TOTAL_GAME131_COUNT, 1)!!
            } else if (main_game == "subtraction") {
                getIntValue(applicationContext, TOTAL_GAME231_COUNT, 1)!!
            } else if (main_game == "multiplications") {
                getIntValue(applicationContext, TOTAL_GAME331_COUNT, 1)!!
            } else if (main_game == "division") {
                getIntValue(applicationContext, TOTAL_GAME431_COUNT, 1)!!
            } else {
                0
            }


            // The counter starts at 1 by default, so ten questions are asked: values 1 to 9
            // advance, and 10 ends the level.
            if (count < 10) {
                if (main_game == "addition") {
                    setIntValue(
                        applicationContext,
                        TOTAL_GAME131_COUNT,
                        count + 1
                    )
                } else if (main_game == "subtraction") {
                    setIntValue(
                        applicationContext,
                        TOTAL_GAME231_COUNT,
                        count + 1
                    )
                } else if (main_game == "multiplications") {
                    setIntValue(
                        applicationContext,
                        TOTAL_GAME331_COUNT,
                        count + 1
                    )
                } else if (main_game == "division") {
                    setIntValue(
                        applicationContext,
                        TOTAL_GAME431_COUNT,
                        count + 1
                    )
                }
                // finish() right after startActivity leaves one game activity on the back stack
                // instead of one per question.
                startActivity(intent)
                finish()
                overridePendingTransition(0, 0)
            } else {
                // Under "No Limit" mCountDownTimer is null, so this check skips the cancel.
                if (!(stgettime == "No Limit")) {
                    mCountDownTimer!!.cancel()
                }

                displayResult()
            }
        } else if (level == "2") {
            checkResult()


            val count: Int = if (main_game == "addition") {
                getIntValue(applicationContext, TOTAL_GAME132_COUNT, 1)!!
            } else if (main_game == "subtraction") {
                getIntValue(applicationContext, TOTAL_GAME232_COUNT, 1)!!
            } else if (main_game == "multiplications") {
                getIntValue(applicationContext, TOTAL_GAME332_COUNT, 1)!!
            } else if (main_game == "division") {
                getIntValue(applicationContext, TOTAL_GAME432_COUNT, 1)!!
            } else {
                0
            }


            if (count < 10) {
                if (main_game == "addition") {
                    setIntValue(
                        applicationContext,
                        TOTAL_GAME132_COUNT,
                        count + 1
                    )
                } else if (main_game == "subtraction") {
                    setIntValue(
                        applicationContext,
                        TOTAL_GAME232_COUNT,
                        count + 1
                    )
                } else if (main_game == "multiplications") {
                    setIntValue(
                        applicationContext,
                        TOTAL_GAME332_COUNT,
                        count + 1
                    )
                } else if (main_game == "division") {
                    setIntValue(
                        applicationContext,
                        TOTAL_GAME432_COUNT,
                        count + 1
                    )
                }
                startActivity(intent)
                finish()
                overridePendingTransition(0, 0)
            } else {
                if (!(stgettime == "No Limit")) {
                    mCountDownTimer!!.cancel()
                }
                displayResult()
            }
        } else {
            // Any level other than "1" or "2" uses the level-3 keys.
            checkResult()

            val count: Int = if (main_game == "addition") {
                getIntValue(applicationContext, TOTAL_GAME133_COUNT, 1)!!
            } else if (main_game == "subtraction") {
                getIntValue(applicationContext, TOTAL_GAME233_COUNT, 1)!!
            } else if (main_game == "multiplications") {
                getIntValue(applicationContext, TOTAL_GAME333_COUNT, 1)!!
            } else if (main_game == "division") {
                getIntValue(applicationContext, TOTAL_GAME433_COUNT, 1)!!
            } else {
                0
            }

            if (count < 10) {
                if (main_game == "addition") {
                    setIntValue(
                        applicationContext,
                        TOTAL_GAME133_COUNT,
                        count + 1
                    )
                } else if (main_game == "subtraction") {
                    setIntValue(
                        applicationContext,
                        TOTAL_GAME233_COUNT,
                        count + 1
                    )
                } else if (main_game == "multiplications") {
                    setIntValue(
                        applicationContext,
                        TOTAL_GAME333_COUNT,
                        count + 1
                    )
                } else if (main_game == "division") {
                    setIntValue(
                        applicationContext,
                        TOTAL_GAME433_COUNT,
                        count + 1
                    )
                }
                startActivity(intent)
                finish()
                overridePendingTransition(0, 0)
            } else {
                if (!(stgettime == "No Limit")) {
                    mCountDownTimer!!.cancel()
                }
                displayResult()
            }
        }
    }

    /**
     * Counts one more play, records this question's elapsed seconds as HH:MM:SS in the shared
     * totalTimeTaken list, and stops both timers. If the chosen option equals right_ans, it plays
     * the win sound and adds one to TOTAL_RIGHT. It runs once per question, from levelResult or
     * from the countdown's timeout.
     */
    private fun checkResult() {
        try {
            // TOTAL_PLAY_COUNT uses a single key for every game type and counts each scored
            // question, right or wrong.
            setIntValue(
                applicationContext,
                TOTAL_PLAY_COUNT,
                getIntValue(applicationContext, TOTAL_PLAY_COUNT, 0)!! + 1
            )
            // This is only this instance's count, since the activity is recreated for each
            // question.
            count_ads += 1

            // time is read before the timers stop; 65 seconds is stored as "00:01:05".
            totalTimeTaken.add(getTimeFormat(time))
            // A cancelled java.util.Timer cannot take new tasks. That holds here because each
            // question uses a new activity with its own Timer.
            timer.cancel()
            timer.purge()
            if (!(stgettime == "No Limit")) {
                mCountDownTimer!!.cancel()
            }
            // The chosen option is found from the click flags; comparison is by string, so "14"
            // matches right_ans "14". With no flag set, as on a timeout, nothing is scored.
            click = if (answer_first_click) tvAnswerFirstDoubleDigitGame.text.toString() else if (answer_second_click) tvAnswerSecondDoubleDigitGame.text.toString() else if (answer_third_click) tvAnswerThirdDoubleDigitGame.text.toString() else if (answer_fourth_click) tvAnswerFourthDoubleDigitGame.text.toString() else null


            if (right_ans == click) {
                // TOTAL_RIGHT is the level's running score. The result dialog's replay and
                // next-level buttons reset it to 0.
                fractionGameWinSound(applicationContext)
                setIntValue(
                    applicationContext,
                    TOTAL_RIGHT,
                    getIntValue(applicationContext, TOTAL_RIGHT, 0)!! + 1
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Ends the level after the tenth question. It stops the timers, totals the per-question times,
     * stores a ReportData row with date, time, score, level and game id, marks the level complete
     * for this game, and shows the result dialog. The dialog's actions either reset the score and
     * shared lists and replay the level, open the next level, or leave the game.
     */
    private fun displayResult() {

        try {
            if (!(stgettime == "No Limit")) {
                mCountDownTimer!!.cancel()
            }
            timer.cancel()
            timer.purge()
            // calculateTime must run before the report and the score text read totalTimeTakenGame.
            calculateTime()
            val myDB = EducationGameDatabase(applicationContext)
            val reportData = ReportData()
            reportData.report_date = currentDate
            reportData.time_taken = totalTimeTakenGame.toString()
            if (helpTaken) {
                // Each level writes 1 to that game's completion key and sets the score as
                // "right/10"; for example, 7 right gives "7/10".
                when (level) {
                    "1" -> {
                        if (main_game == "addition") {
                            setIntValue(
                                applicationContext,
                                TOTAL_GAME131_COMPLETE,
                                1
                            )
                        } else if (main_game == "subtraction") {
                            setIntValue(
                                applicationContext,
                                TOTAL_GAME231_COMPLETE,
                                1
                            )
                        } else if (main_game == "multiplications") {
                            setIntValue(
                                applicationContext,
                                TOTAL_GAME331_COMPLETE,
                                1
                            )
                        } else if (main_game == "division") {
                            setIntValue(
                                applicationContext,
                                TOTAL_GAME431_COMPLETE,
                                1
                            )
                        }
                        reportData.score =
                            getIntValue(applicationContext, TOTAL_RIGHT, 0).toString() + "/" + 10
                    }
                    "2" -> {
                        if (main_game == "addition") {
                            setIntValue(
                                applicationContext,
                                TOTAL_GAME132_COMPLETE,
                                1
                            )
                        } else if (main_game == "subtraction") {
                            setIntValue(
                                applicationContext,
                                TOTAL_GAME232_COMPLETE,
                                1
                            )
                        } else if (main_game == "multiplications") {
                            setIntValue(
                                applicationContext,
                                TOTAL_GAME332_COMPLETE,
                                1
                            )
                        } else if (main_game == "division") {
                            setIntValue(
                                applicationContext,
                                TOTAL_GAME432_COMPLETE,
                                1
                            )
                        }
                        reportData.score =
                            getIntValue(applicationContext, TOTAL_RIGHT, 0).toString() + "/" + 10
                    }
                    "3" -> {
                        if (main_game == "addition") {
                            setIntValue(
                                applicationContext,
                                TOTAL_GAME133_COMPLETE,
                                1
                            )
                        } else if (main_game == "subtraction") {
                            setIntValue(
                                applicationContext,
                                TOTAL_GAME233_COMPLETE,
                                1
                            )
                        } else if (main_game == "multiplications") {
                            setIntValue(
                                applicationContext,
                                TOTAL_GAME333_COMPLETE,
                                1
                            )
                        } else if (main_game == "division") {
                            setIntValue(
                                applicationContext,
                                TOTAL_GAME433_COMPLETE,
                                1
                            )
                        }
                        reportData.score =
                            getIntValue(applicationContext, TOTAL_RIGHT, 0).toString() + "/" + 10
                    }
                }
            } else {
                when (level) {
                    "1" -> {
                        if (main_game == "addition") {
                            setIntValue(
                                applicationContext,
                                TOTAL_GAME131_COMPLETE,
                                1
                            )
                        } else if (main_game == "subtraction") {
                            setIntValue(
                                applicationContext,
                                TOTAL_GAME231_COMPLETE,
                                1
                            )
                        } else if (main_game == "multiplications") {
                            setIntValue(
                                applicationContext,
                                TOTAL_GAME331_COMPLETE,
                                1
                            )
                        } else if (main_game == "division") {
                            setIntValue(
                                applicationContext,
                                TOTAL_GAME431_COMPLETE,
                                1
                            )
                        }
                        reportData.score =
                            getIntValue(applicationContext, TOTAL_RIGHT, 0).toString() + "/" + 10
                    }
                    "2" -> {
                        if (main_game == "addition") {
                            setIntValue(
                                applicationContext,
                                TOTAL_GAME132_COMPLETE,
                                1
                            )
                        } else if (main_game == "subtraction") {
                            setIntValue(
                                applicationContext,
                                TOTAL_GAME232_COMPLETE,
                                1
                            )
                        } else if (main_game == "multiplications") {
                            setIntValue(
                                applicationContext,
                                TOTAL_GAME332_COMPLETE,
                                1
                            )
                        } else if (main_game == "division") {
                            setIntValue(
                                applicationContext,
                                TOTAL_GAME432_COMPLETE,
                                1
                            )
                        }
                        reportData.score =
                            getIntValue(applicationContext, TOTAL_RIGHT, 0).toString() + "/" + 10
                    }
                    "3" -> {
                        if (main_game == "addition") {
                            setIntValue(
                                applicationContext,
                                TOTAL_GAME133_COMPLETE,
                                1
                            )
                        } else if (main_game == "subtraction") {
                            setIntValue(
                                applicationContext,
                                TOTAL_GAME233_COMPLETE,
                                1
                            )
                        } else if (main_game == "multiplications") {
                            setIntValue(
                                applicationContext,
                                TOTAL_GAME333_COMPLETE,
                                1
                            )
                        } else if (main_game == "division") {
                            setIntValue(
                                applicationContext,
                                TOTAL_GAME433_COMPLETE,
                                1
                            )
                        }
                        reportData.score =
                            getIntValue(applicationContext, TOTAL_RIGHT, 0).toString() + "/" + 10
                    }
                }
            }
            // The report row is written before the dialog is built, so it is stored even if
            // building or showing the dialog throws.
            reportData.level = level
            reportData.game_id = "3" // 3-Double Digit
            myDB.addReportData(reportData)


            val alertDialogBuilder = AlertDialog.Builder(this)
            val inflater = layoutInflater
            val alertView = inflater.inflate(R.layout.dialog_result, null, false)
            alertDialogBuilder.setView(alertView)
            // Assigned to the field so that onTick can see the dialog is showing.
            alertDialog = alertDialogBuilder.create()
            alertDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            val mainBack: ConstraintLayout = alertView.findViewById(R.id.parentLevel)
            val tvResultText: RegularTextView = alertView.findViewById(R.id.tvResult)
            val tvResultAction1: RegularTextView =
                alertView.findViewById(R.id.tvResultAction1)
            val tvResultAction2: RegularTextView =
                alertView.findViewById(R.id.tvResultAction2)
            val tvResultAction3: RegularTextView =
                alertView.findViewById(R.id.tvResultAction3)
            val tvAnswerText: RegularTextView = alertView.findViewById(R.id.tvAnswer)
            val tvScore: RegularTextView = alertView.findViewById(R.id.tvScore)
            val mainBackColor: Int
            // More than 5 right out of 10 picks the correct_ans color, so 6 gets it and 5 gets
            // wrong_ans. The color is applied only if the layout's background is a
            // GradientDrawable.
            mainBackColor = if (getIntValue(applicationContext, TOTAL_RIGHT, 0)!! > 5) {
                R.color.correct_ans
            } else {
                R.color.wrong_ans
            }
            val mBackground = mainBack.background
            if (mBackground is GradientDrawable) {
                val backgroundColor = ContextCompat.getColor(applicationContext, mainBackColor)
                mBackground.setColor(backgroundColor)
            }

            // The same threshold picks the message: an encouraging string for 6 or more, and the
            // wrong_ans string otherwise.
            if (getIntValue(applicationContext, TOTAL_RIGHT, 0)!! > 5) {
                tvResultText.text = getEncourageString(applicationContext)
            } else {
                tvResultText.text =
                    applicationContext.resources.getString(R.string.wrong_ans)
            }
            // Lists every right answer collected since the last reset, one "Ans n : value" line
            // per entry numbered from 1, with blank lines between them.
            val size = rightAnswer.size
            if (size > 0) for (i in 0 until size) {
                if (i == 0) {
                    tvAnswerText.text =
                        "Ans " + (i + 1) + " : " + rightAnswer.get(i) + "\n"
                } else {
                    tvAnswerText.text =
                        tvAnswerText.text.toString() + "\n" + "Ans " + (i + 1) + " : " + rightAnswer.get(
                            i
                        ) + "\n"
                }
            }
            // Each level shows the same score line with the total time. A level outside "1" to "3"
            // leaves the score text unset.
            when (level) {
                "1" -> {

                    tvScore.text =
                        "Score : " + getIntValue(
                            applicationContext,
                            TOTAL_RIGHT,
                            0
                        ) + " out of 10" + "\n(" + "Time : " + totalTimeTakenGame + ")"
                }
                "2" -> {

                    tvScore.text =
                        "Score : " + getIntValue(
                            applicationContext,
                            TOTAL_RIGHT,
                            0
                        ) + " out of 10" + "\n(" + "Time : " + totalTimeTakenGame + ")"
                }
                "3" -> {

                    tvScore.text =
                        "Score : " + getIntValue(
                            applicationContext,
                            TOTAL_RIGHT,
                            0
                        ) + " out of 10" + "\n(" + "Time : " + totalTimeTakenGame + ")"
                }
            }
            // Replay clears the score, the shared answer and time lists, and this level's counter,
            // then relaunches with the same intent, so the level starts again at question 1.
            tvResultAction1.setOnClickListener {
                playButtonSound(applicationContext)


                alertDialog.dismiss()

                setIntValue(applicationContext, TOTAL_RIGHT, 0)

                rightAnswer.clear()
                totalTimeTaken.clear()


                if (level == "1") {
                    if (main_game == "addition") {
                        setIntValue(
                            applicationContext,
                            TOTAL_GAME131_COUNT,
                            1
                        )
                    } else if (main_game == "subtraction") {
                        setIntValue(
                            applicationContext,
                            TOTAL_GAME231_COUNT,
                            1
                        )
                    } else if (main_game == "multiplications") {
                        setIntValue(
                            applicationContext,
                            TOTAL_GAME331_COUNT,
                            1
                        )
                    } else if (main_game == "division") {
                        setIntValue(
                            applicationContext,
                            TOTAL_GAME431_COUNT,
                            1
                        )
                    }
                } else if (level == "2") {
                    if (main_game == "addition") {
                        setIntValue(
                            applicationContext,
                            TOTAL_GAME132_COUNT,
                            1
                        )
                    } else if (main_game == "subtraction") {
                        setIntValue(
                            applicationContext,
                            TOTAL_GAME232_COUNT,
                            1
                        )
                    } else if (main_game == "multiplications") {
                        setIntValue(
                            applicationContext,
                            TOTAL_GAME332_COUNT,
                            1
                        )
                    } else if (main_game == "division") {
                        setIntValue(
                            applicationContext,
                            TOTAL_GAME432_COUNT,
                            1
                        )
                    }
                } else {
                    if (main_game == "addition") {
                        setIntValue(
                            applicationContext,
                            TOTAL_GAME133_COUNT,
                            1
                        )
                    } else if (main_game == "subtraction") {
                        setIntValue(
                            applicationContext,
                            TOTAL_GAME233_COUNT,
                            1
                        )
                    } else if (main_game == "multiplications") {
                        setIntValue(
                            applicationContext,
                            TOTAL_GAME333_COUNT,
                            1
                        )
                    } else if (main_game == "division") {
                        setIntValue(
                            applicationContext,
                            TOTAL_GAME433_COUNT,
                            1
                        )
                    }
                }



                // The current intent still holds this level, so the replay stays on it.
                startActivity(intent)
                finish()
                overridePendingTransition(0, 0)
            }
            // A next level exists only for levels 1 and 2, so level 3 hides its button.
            if (level == "3") {
                tvResultAction3.visibility = View.GONE
            } else {
                if (level == "1") {
                    tvResultAction3.visibility = View.VISIBLE
                } else if (level == "2") {
                    tvResultAction3.visibility = View.VISIBLE
                } else {
                    tvResultAction3.visibility = View.VISIBLE
                }
            }
            // Next level resets the score and lists and sets the next level's counter to 1: level
            // 1 resets the level-2 key, and any other level resets the level-3 key. It then starts
            // a new DoubleDigitActivity one level up. The new intent carries only the level;
            // main_game is read again from SharedPref.
            tvResultAction3.setOnClickListener {
                playButtonSound(applicationContext)
                alertDialog.dismiss()
                setIntValue(applicationContext, TOTAL_RIGHT, 0)
                rightAnswer.clear()
                totalTimeTaken.clear()
                setIntValue(applicationContext, when (main_game) {
                    "addition" -> if (level == "1") TOTAL_GAME132_COUNT else TOTAL_GAME133_COUNT
                    "subtraction" -> if (level == "1") TOTAL_GAME232_COUNT else TOTAL_GAME233_COUNT
                    "multiplications" -> if (level == "1") TOTAL_GAME332_COUNT else TOTAL_GAME333_COUNT
                    else -> if (level == "1") TOTAL_GAME432_COUNT else TOTAL_GAME433_COUNT
                }, 1)
                val intent = Intent(
                    this@DoubleDigitActivity,
                    DoubleDigitActivity::class.java
                )
                // Only levels 1 and 2 put a level extra, and level 3 hides this button.
                if (level == "1") {
                    intent.putExtra("level", "2")


                } else if (level == "2") {
                    intent.putExtra("level", "3")


                }
                startActivity(intent)
                finish()
            }
            // Leave sets the shared managePressBack flag first, so onBackPressed takes the plain
            // back path instead of gameBackPress.
            tvResultAction2.setOnClickListener {
                playButtonSound(applicationContext)
                alertDialog.dismiss()
                managePressBack = true
                if (!(stgettime == "No Limit")) {
                    mCountDownTimer!!.cancel()
                }
                onBackPressed()
            }

            // The sliding window animation is set before show().
            if (alertDialog.window != null) {
                alertDialog.window!!.attributes.windowAnimations =
                    R.style.SlidingDialogAnimation
            }
            // Not cancelable, so the dialog closes only through its three actions.
            alertDialog.setCancelable(false)
            alertDialog.show()
            val lp = WindowManager.LayoutParams()
            lp.copyFrom(alertDialog.window!!.attributes)
            lp.width =
                applicationContext.resources.getDimension(R.dimen._300sdp).toInt()
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            alertDialog.window!!.attributes = lp
            // Two seconds after the dialog opens, count_ads is raised, and an ad is requested when
            // the new value is a multiple of 5.
            Handler(Looper.getMainLooper()).postDelayed({
                if (++count_ads % 5 == 0) {
                    AdvertiseUtils.advertiseDisplay(this)
                }
            }, 2000)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Splits seconds into hours, minutes and seconds with two-digit padding: 3725 gives
     * "01:02:05". On an exception it falls back to a fixed labelled zero string.
     */
    private fun getTimeFormat(time: Int): String {
        return try {
            val hours: Int = time / 3600
            val minutes = time % 3600 / 60
            val seconds = time % 60
            String.format("%02d:%02d:%02d", hours, minutes, seconds)
        } catch (e: Exception) {
            e.printStackTrace()
            "Time: 00:00:00"
        }
    }

    /**
     * Marks the tapped option with the bhover3 background and resets the other three to bsbtn,
     * chosen by the id string. It then plays a click sound and bounces the given view from 50 px
     * above back into place. If the id matches none of the four names, no background changes, but
     * the view still animates.
     */
    fun clickAnimation(view: View, id: String) {
        try {
            if (id == "tvAnswerFirstDoubleDigitGame") {
                tvAnswerFirstDoubleDigitGame.background = ContextCompat.getDrawable(
                    applicationContext,
                    R.drawable.bhover3
                )
                tvAnswerSecondDoubleDigitGame.background =
                    ContextCompat.getDrawable(applicationContext, R.drawable.bsbtn)
                tvAnswerThirdDoubleDigitGame.background =
                    ContextCompat.getDrawable(applicationContext, R.drawable.bsbtn)
                tvAnswerFourthDoubleDigitGame.background =
                    ContextCompat.getDrawable(applicationContext, R.drawable.bsbtn)
            } else if (id == "tvAnswerSecondDoubleDigitGame") {
                tvAnswerFirstDoubleDigitGame.background =
                    ContextCompat.getDrawable(applicationContext, R.drawable.bsbtn)
                tvAnswerSecondDoubleDigitGame.background = ContextCompat.getDrawable(
                    applicationContext,
                    R.drawable.bhover3
                )
                tvAnswerThirdDoubleDigitGame.background =
                    ContextCompat.getDrawable(applicationContext, R.drawable.bsbtn)
                tvAnswerFourthDoubleDigitGame.background =
                    ContextCompat.getDrawable(applicationContext, R.drawable.bsbtn)
            } else if (id == "tvAnswerThirdDoubleDigitGame") {
                tvAnswerFirstDoubleDigitGame.background =
                    ContextCompat.getDrawable(applicationContext, R.drawable.bsbtn)
                tvAnswerSecondDoubleDigitGame.background =
                    ContextCompat.getDrawable(applicationContext, R.drawable.bsbtn)
                tvAnswerThirdDoubleDigitGame.background = ContextCompat.getDrawable(
                    applicationContext,
                    R.drawable.bhover3
                )
                tvAnswerFourthDoubleDigitGame.background =
                    ContextCompat.getDrawable(applicationContext, R.drawable.bsbtn)
            } else if (id == "tvAnswerFourthDoubleDigitGame") {
                tvAnswerFirstDoubleDigitGame.background =
                    ContextCompat.getDrawable(applicationContext, R.drawable.bsbtn)
                tvAnswerSecondDoubleDigitGame.background =
                    ContextCompat.getDrawable(applicationContext, R.drawable.bsbtn)
                tvAnswerThirdDoubleDigitGame.background =
                    ContextCompat.getDrawable(applicationContext, R.drawable.bsbtn)
                tvAnswerFourthDoubleDigitGame.background = ContextCompat.getDrawable(
                    applicationContext,
                    R.drawable.bhover3
                )
            }
            playButtonSound(applicationContext)
            val animation =
                ObjectAnimator.ofFloat(view, "translationY", -50F, 0F)
            // The 1000 ms bounce matches the delay before levelResult, so the bounce ends as the
            // question is scored.
            animation.duration = 1000
            animation.interpolator = BounceInterpolator()
            animation.repeatCount = 0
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
     * First-run prompt: OK plays the help video with openInit true, so closing it starts the game;
     * Skip starts the game at once.
     */
    fun firstVideoAlert() {
        try {
            val alertDialogBuilder = AlertDialog.Builder(this)
            val layoutInflaterAndroid = layoutInflater
            val alertView = layoutInflaterAndroid.inflate(R.layout.dialog_firstvideo, null, false)
            alertDialogBuilder.setView(alertView)
            // This is a local dialog, not the alertDialog field, so onTick's check of the result
            // dialog is not affected by this prompt.
            val alertDialog = alertDialogBuilder.create()
            alertDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            val tvOk: RegularTextView = alertView.findViewById(R.id.tvOk)
            val tvskip: RegularTextView = alertView.findViewById(R.id.tvskip)
            tvOk.setOnClickListener {
                playButtonSound(this)
                alertDialog.dismiss()
                helpDialog(true)
            }
            tvskip.setOnClickListener {
                playButtonSound(this)
                alertDialog.dismiss()
                // Skip starts the game without the video.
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
            // The width is fixed to the _200sdp dimension once the dialog is shown.
            lp.width = resources.getDimension(R.dimen._200sdp).toInt()
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            alertDialog.window!!.attributes = lp
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows the help video full screen. openInit is true only from the first-run prompt, where
     * closing the video must call init.
     */
    @SuppressLint("InflateParams")
    private fun helpDialog(openInit: Boolean) {
        try {

            // completed and stopPosition are captured by the listeners below. completed marks that
            // playback reached the end, and stopPosition holds where the user paused.
            var completed = false
            var stopPosition: Long = 0
            val alertDialogBuilder = AlertDialog.Builder(this)
            val inflater = layoutInflater
            val alertView = inflater.inflate(R.layout.dialog_help, null, false)
            alertDialogBuilder.setView(alertView)
            alertDialogHelp = alertDialogBuilder.create()
            alertDialogHelp.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            val ivVideoButton: AppCompatImageView = alertView.findViewById(R.id.ivVideoButton)
            val ivCancelButton: AppCompatImageView = alertView.findViewById(R.id.ivCancelButton)
            val videoView: PlayerView = alertView.findViewById(R.id.videoView)
            // A new player is built for each dialog, and the close button releases it.
            val player = SimpleExoPlayer.Builder(videoView.context).build()
            player.repeatMode = Player.REPEAT_MODE_OFF
            player.addListener(object : Player.EventListener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    // At the end the button shows play, so the next tap restarts the video from
                    // the beginning.
                    if (playbackState == Player.STATE_ENDED) {
                        completed = true
                        ivVideoButton.setImageResource(R.drawable.play_button)
                    }
                }
            })
            videoView.player = player
            val userAgent =
                Util.getUserAgent(videoView.context, videoView.context.getString(R.string.app_name))
            // The video comes from the app's raw resources, not the network.
            val url = RawResourceDataSource.buildRawResourceUri(R.raw.doubledigit)
            val mediaSource = ProgressiveMediaSource.Factory(
                DefaultDataSourceFactory(
                    videoView.context,
                    userAgent
                ), DefaultExtractorsFactory()
            ).createMediaSource(MediaItem.fromUri(url))
            // Passing true for the position reset makes playback start at the beginning.
            player.prepare(mediaSource, true, false)
            player.playWhenReady = true
            // Closing releases the player before dismissing and restarts the countdown, if one
            // exists, from its full length. From the first-run prompt mCountDownTimer is still
            // null, so only init runs then.
            ivCancelButton.setOnClickListener {
                playButtonSound(this)
                player.release()
                alertDialogHelp.dismiss()

                if (mCountDownTimer != null) {
                    mCountDownTimer!!.start()
                }
                if (openInit) {
                    init()
                }
            }
            ivVideoButton.setOnClickListener {
                playButtonSound(this)
                // Pausing stores the position. Resuming either re-prepares from the start after
                // the end was reached or seeks back to the stored position.
                if (player.isPlaying) {
                    ivVideoButton.setImageResource(R.drawable.play_button)
                    stopPosition = player.currentPosition
                    player.pause()
                } else {
                    ivVideoButton.setImageResource(R.drawable.pause)
                    if (completed) {
                        completed = false
                        player.prepare(mediaSource, true, false)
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
            // Not cancelable, so only the close button ends the dialog and restarts the countdown.
            alertDialogHelp.setCancelable(false)
            alertDialogHelp.show()
            val lp = WindowManager.LayoutParams()
            lp.copyFrom(alertDialogHelp.window!!.attributes)
            // The full-screen size is applied to the window after show().
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.MATCH_PARENT
            alertDialogHelp.window!!.attributes = lp


        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Adds up the "HH:MM:SS" entries in totalTimeTaken as seconds and formats the total:
     * "00:00:07" and "00:01:05" give 72 seconds, shown as "00:01:12". An empty list gives
     * "00:00:00". An entry without three colon-separated numbers throws, and displayResult's catch
     * then stops before the report is stored.
     */
    private fun calculateTime() {
        var totalSeconds: Long = 0
        for (item in totalTimeTaken) {
            val units = item.split(":").toTypedArray()
            totalSeconds =
                (totalSeconds + units[2].toInt() + units[1].toInt() * 60 + units[0].toInt() * 3600)
        }
        val hours = totalSeconds / 3600
        var remainder = totalSeconds % 3600
        val minutes = remainder / 60
        remainder %= 60L
        val seconds = remainder
        totalTimeTakenGame = format(hours) + ":" + format(minutes) + ":" + format(seconds)
    }

    /**
     * Pads to two digits: 7 gives "07", while 10 and above are unchanged, so 125 hours stays
     * "125".
     */
    private fun format(value: Long): String {
        return (if (value < 10) "0" else "") + value
    }

    /**
     * When managePressBack is set by the result dialog's leave action, it clears the flag, goes
     * back through the default path, cancels the countdown, and drops any pending levelResult so
     * that it cannot relaunch the game after leaving. Otherwise it hands the press to
     * gameBackPress.
     */
    override fun onBackPressed() {
        if (managePressBack) {
            managePressBack = false
            super.onBackPressed()
            if (!(stgettime == "No Limit")) {
                if (mCountDownTimer != null) {
                    mCountDownTimer!!.cancel()
                }
            }
            handler.removeCallbacksAndMessages(null)
        } else {
            gameBackPress(this)
        }
    }

    /**
     * Stops the countdown and the background Timer so that neither keeps ticking or touching views
     * after this activity is gone. This also runs on every relaunch between questions.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (!(stgettime == "No Limit")) {
            if (mCountDownTimer != null) {
                mCountDownTimer!!.cancel()
            }
        }
        timer.purge()
        timer.cancel()
    }
}
