/*
 * Runs one question of a quiz in which a number is written in words and the player picks its
 * digits from four options. Each question is a new instance of this activity: it relaunches itself
 * with the same intent until a per-level question counter kept in SharedPref reaches 10, and then
 * it shows a result dialog and stores a report row. onCreate fills the word tables and then either
 * shows a first-time video prompt or calls init. init picks the numbers and then wires the clicks,
 * fills the options, writes the question and starts the timer, after a slide animation except on
 * question 1. An answer tap, after a one-second delay, and a countdown reaching zero both go
 * through checkResult and then the counter step. Question counters, the right-answer total, the
 * right-answer list and the per-question times outlive each instance, and only the result dialog's
 * buttons reset them.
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
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import com.google.android.exoplayer2.util.Util

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Timer
import java.util.TimerTask

/**
 * Registers itself as the click listener for the back, help and four answer views, so every tap in
 * the game screen goes through onClick.
 */
class WordToNumberGameActivity : AppCompatActivity(), View.OnClickListener {
    // Context Variable
    var context: Activity? = null

    // Boolean Variable
    var answer_first_click = false
    /**
     * Together with answer_first_click, these flags record which of the four option views was
     * tapped. A new instance per question means they start false each time, and checkResult reads
     * them in order from first to fourth.
     */
    var answer_second_click = false
    var answer_third_click = false
    var answer_fourth_click = false
    var helpTaken = false

    // String Variable
    var que: String? = null
    /**
     * The four option texts, built by getAnswer from number1 and number2; checkResult scores a tap
     * by comparing right_ans with the tapped view's text.
     */
    var right_ans: String? = null
    var wrong_ans1: String? = null
    var wrong_ans2: String? = null
    var wrong_ans3: String? = null
    /**
     * Text of the tapped option view, set in checkResult; it stays null when the question ended by
     * timeout.
     */
    var click: String? = null
    /**
     * Read in onCreate and written to the log only.
     */
    var main_game: String? = null
    /**
     * Timer setting from KEY_TIMER, set in callTimer. The literal "No Limit" selects
     * elapsed-second counting, and any other value is parsed as a number of seconds. Until
     * callTimer runs it is null, so the != "No Limit" checks elsewhere take the countdown path.
     */
    var stgettime: String? = null
    var sub_game: String? = null
    /**
     * Sum of every stored per-question time as hh:mm:ss, filled by calculateTime just before the
     * report row and the result dialog use it.
     */
    var totalTimeTakenGame: String? = null
    /**
     * Level "1", "2" or "3" from the launching intent's "level" extra. It chooses the number
     * range, the SharedPref counter and completion keys, and whether the result dialog offers a
     * next level.
     */
    var level: String = "1"
    /**
     * Filled and shuffled by getAnswer; its four entries map in order onto the four option views.
     */
    var answerOption: ArrayList<String> = ArrayList<String>()

    // Integer Variable
    var que_id = 0
    /**
     * Seconds spent on this question. The Timer task adds one each second in no-limit mode, and
     * each onTick adds one in countdown mode; checkResult then formats it with getTimeFormat.
     */
    var time = 0
    /**
     * Countdown length in seconds, parsed from KEY_TIMER; for example "120" gives a 120000 ms
     * CountDownTimer.
     */
    var getTime = 0
    /**
     * Whole seconds left, taken from the latest tick; 0 triggers the timeout path and 10 triggers
     * the warning fade.
     */
    var remainingTime = 0
    /**
     * Starts at 0 in each instance; checkResult and displayResult's delayed block each add one,
     * and an ad is shown when the latter makes it a multiple of 5.
     */
    private var count_ads = 0
    /**
     * Inclusive bounds of the value range for the current level, set in getNumber.
     */
    var random_max = 0
    var random_min = 0
    /**
     * Two different values drawn from the level range: number1 is the correct answer and number2
     * seeds two of the wrong options.
     */
    var number1 = 0
    var number2 = 0
    var numberOp = 0

    /**
     * Counts elapsed seconds in no-limit mode and is cancelled in checkResult, displayResult and
     * onDestroy. A cancelled java.util.Timer cannot take new tasks, which fits one question per
     * instance.
     */
    private val timer = Timer()

    // Animation Variable
    var changeAnimation: Animation? = null
    /**
     * Loaded when the countdown reaches 10 seconds left and played on the timer text as a warning.
     */
    var fadeInAnimation: Animation? = null

    // CountDownTimer Variable
    var mCountDownTimer: CountDownTimer? = null
    // Runs an answer tap's delayed levelResult(); a timeout or leaving the game drops it.
    private val handler = Handler(Looper.getMainLooper())

    // Dialog Variable
    lateinit var alertDialog: AlertDialog
    /**
     * alertDialog is the result dialog, and onTick cancels the countdown while it is showing.
     * alertDialogHelp is lateinit, so onClick checks isInitialized before reading isShowing.
     */
    lateinit var alertDialogHelp: AlertDialog

    /**
     * Indexed by value 0 to 19. Index 0 is empty so that a number such as 40 renders as its tens
     * word alone. Both tables must be filled before convert runs.
     */
    var units: ArrayList<String> = ArrayList<String>()
    /**
     * Indexed by the tens digit; indices 0 and 1 stay empty because values below 20 come from
     * units.
     */
    var tens: ArrayList<String> = ArrayList<String>()
    /**
     * Fills the word tables, reads the game keys and then decides whether the first-time prompt
     * comes before init.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the layout is inflated and before the number words are read from resources.
        Utils.changeLanguage(this)
        setContentView(R.layout.activity_word_to_number_game)
        // Built in index order, so the value n maps to units[n]; inserting or reordering an entry
        // would shift every word after it.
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
        // Two empty entries pad the list so that tens[2] is the word for twenty and tens[9] the
        // word for ninety.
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

        main_game = SharedPref.getValue(this, SharedPref.MAIN_GAME, "main_game")
        Log.e(
            "TAG",
            "game===>$main_game"
        )
        sub_game = SharedPref.getValue(this, SharedPref.SUB_GAME, "sub_game")
        // 0, the default when the key was never written, means the first-time prompt has not been
        // shown yet.
        val intValue = SharedPref.getIntValue(applicationContext, SharedPref.GAME6_FIRST, 0);
        if (intValue != null && intValue == 0) {

            // if true then first video popup otherwise init function
            SharedPref.setIntValue(applicationContext, SharedPref.GAME6_FIRST, 1);

            // init is deferred here; the prompt's skip button or the help dialog's close button
            // calls it later.
            firstVideoAlert()
        } else {
            init()
        }
    }

    /* Initialize the function for manage init code*/
    fun init() {
        // Any exception in the setup below is caught and printed, which leaves the screen without
        // options, question or timer.
        try {
            AdvertiseUtils.advertiseDisplay(this)
            // A missing "level" extra throws here, and the catch at the end of init skips the rest
            // of the setup.
            level = intent.getStringExtra("level")!!

            Log.e(
                "TAG", "init: " + SharedPref.getIntValue(
                    applicationContext,
                    SharedPref.TOTAL_GAME61_COUNT,
                    1
                )
            )

            // initialize animation variable
            changeAnimation = AnimationUtils.loadAnimation(
                applicationContext, R.anim.slide_right
            )
            // Must run before getAnswer and getQue_2, which both read number1 and number2.
            getNumber()
            // The three branches differ only in the counter key. The counter holds the 1-based
            // question number, so a value of 4 shows "QUE : 4".
            if (level == "1") {
                findViewById<RegularTextView>(R.id.tvLevelWordToNumberGame).text =
                    "QUE : " + SharedPref.getIntValue(
                        applicationContext,
                        SharedPref.TOTAL_GAME61_COUNT,
                        1
                    )

                val intValue =
                    SharedPref.getIntValue(applicationContext, SharedPref.TOTAL_GAME61_COUNT, 1)
                // On question 1 the setup runs at once. Later questions slide in first, and the
                // listener attached below runs the setup when the slide ends, so no option can be
                // tapped mid-slide.
                if (intValue == null || intValue != 1) {
                    // manage animation
                    findViewById<View>(R.id.layoutWordToNumber).startAnimation(
                        changeAnimation
                    )
                } else {

                    // call function after loading activity
                    clickEvents()
                    // Order matters: options are filled, then the question is written, and the
                    // timer starts last so the countdown begins only once the content is on
                    // screen.
                    getAnswer()

                    getQue_2()
                    callTimer()
                }
            } else if (level == "2") {
                // Level 2 repeats the level 1 steps with the TOTAL_GAME62_COUNT key.
                findViewById<RegularTextView>(R.id.tvLevelWordToNumberGame).text =
                    "QUE : " + SharedPref.getIntValue(
                        applicationContext,
                        SharedPref.TOTAL_GAME62_COUNT,
                        1
                    )
                val intValue =
                    SharedPref.getIntValue(applicationContext, SharedPref.TOTAL_GAME62_COUNT, 1)
                // Same rule as level 1: only question 1 skips the slide.
                if (intValue == null || intValue != 1) {
                    // manage animation
                    findViewById<View>(R.id.layoutWordToNumber).startAnimation(
                        changeAnimation
                    )
                } else {

                    // call function after loading activity
                    clickEvents()

                    getAnswer()

                    getQue_2()
                    callTimer()
                }
            } else {
                // Any level other than "1" or "2" uses the TOTAL_GAME63_COUNT key.
                findViewById<RegularTextView>(R.id.tvLevelWordToNumberGame).text =
                    "QUE : " + SharedPref.getIntValue(
                        applicationContext,
                        SharedPref.TOTAL_GAME63_COUNT,
                        1
                    )

                val intValue =
                    SharedPref.getIntValue(applicationContext, SharedPref.TOTAL_GAME63_COUNT, 1)
                if (intValue == null || intValue != 1) {
                    // manage animation
                    findViewById<View>(R.id.layoutWordToNumber).startAnimation(
                        changeAnimation
                    )
                } else {

                    // call function after loading activity
                    clickEvents()

                    getAnswer()

                    getQue_2()
                    callTimer()
                }
            }
            // Attached right after startAnimation, before any frame is drawn, so onAnimationEnd
            // still reaches it. On question 1 no animation runs and this listener never fires,
            // which avoids a second setup.
            changeAnimation?.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                // Same four calls, in the same order, as the question-1 path above.
                override fun onAnimationEnd(animation: Animation) {

                    // call function after loading activity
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


    /* for click Event Open */
    private fun clickEvents() {
        // Routes the back, help and four option views to onClick; until this runs, taps on them do
        // nothing.
        try {

            // set on click methods
            findViewById<View>(R.id.ivBackWordToNumberGame).setOnClickListener(this)
            findViewById<View>(R.id.ivHelpWordToNumberGame).setOnClickListener(this)
            findViewById<View>(R.id.tvAnswerFirstWordToNumberGame).setOnClickListener(this)
            findViewById<View>(R.id.tvAnswerSecondWordToNumberGame).setOnClickListener(this)
            findViewById<View>(R.id.tvAnswerThirdWordToNumberGame).setOnClickListener(this)
            findViewById<View>(R.id.tvAnswerFourthWordToNumberGame).setOnClickListener(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The sound plays for every routed tap before the id is matched.
     */
    override fun onClick(v: View) {
        try {

            // play sound on button click
            Utils.playButtonSound(applicationContext)
            when (v.id) {
                R.id.ivBackWordToNumberGame -> {
                    // Stops the countdown before leaving. In no-limit mode the Timer keeps running
                    // until onDestroy cancels it.
                    if (stgettime != "No Limit") {
                        mCountDownTimer?.cancel()
                    }
                    // Without Utils.managePressBack set, this goes to Utils.gameBackPress rather
                    // than closing the screen directly.
                    onBackPressed()
                }
                // The countdown is cancelled while the help video shows; its close button calls
                // start() again, which runs the countdown from the full getTime, not from the
                // seconds that were left.
                R.id.ivHelpWordToNumberGame -> {
                    if (stgettime != "No Limit") {
                        mCountDownTimer?.cancel()
                    }

                    // if dialog not initialize then if condition run
                    if (!::alertDialogHelp.isInitialized) {
                        helpDialog(false)
                    } else {
                        if (!alertDialogHelp.isShowing) {
                            helpDialog(false)
                        }
                    }

                }
                // Sets the flag, highlights the choice and disables all four options so a second
                // tap cannot set another flag. Scoring waits 1000 ms, the length of the bounce
                // animation.
                R.id.tvAnswerFirstWordToNumberGame -> {
                    answer_first_click = true
                    clickAnimation(
                        findViewById<View>(R.id.tvAnswerFirstWordToNumberGame),
                        "tvAnswerFirstWordToNumberGame"
                    )
                    findViewById<RegularTextView>(R.id.tvAnswerFirstWordToNumberGame).isClickable = false
                    findViewById<RegularTextView>(R.id.tvAnswerSecondWordToNumberGame).isClickable = false
                    findViewById<RegularTextView>(R.id.tvAnswerThirdWordToNumberGame).isClickable = false
                    findViewById<RegularTextView>(R.id.tvAnswerFourthWordToNumberGame).isClickable = false

                    // Posted on the shared handler so that a timeout or leaving the screen can
                    // drop it before it scores twice.
                    handler.postDelayed({ levelResult() }, 1000)
                }
                // Same steps as the first option, for the second view.
                R.id.tvAnswerSecondWordToNumberGame -> {
                    answer_second_click = true
                    clickAnimation(
                        findViewById<View>(R.id.tvAnswerSecondWordToNumberGame),
                        "tvAnswerSecondWordToNumberGame"
                    )
                    findViewById<RegularTextView>(R.id.tvAnswerFirstWordToNumberGame).isClickable = false
                    findViewById<RegularTextView>(R.id.tvAnswerSecondWordToNumberGame).isClickable = false
                    findViewById<RegularTextView>(R.id.tvAnswerThirdWordToNumberGame).isClickable = false
                    findViewById<RegularTextView>(R.id.tvAnswerFourthWordToNumberGame).isClickable = false

                    handler.postDelayed({ levelResult() }, 1000)
                }
                // Same steps as the first option, for the third view.
                R.id.tvAnswerThirdWordToNumberGame -> {
                    answer_third_click = true
                    clickAnimation(
                        findViewById<View>(R.id.tvAnswerThirdWordToNumberGame),
                        "tvAnswerThirdWordToNumberGame"
                    )
                    findViewById<RegularTextView>(R.id.tvAnswerFirstWordToNumberGame).isClickable = false
                    findViewById<RegularTextView>(R.id.tvAnswerSecondWordToNumberGame).isClickable = false
                    findViewById<RegularTextView>(R.id.tvAnswerThirdWordToNumberGame).isClickable = false
                    findViewById<RegularTextView>(R.id.tvAnswerFourthWordToNumberGame).isClickable = false

                    handler.postDelayed({ levelResult() }, 1000)
                }
                // Same steps as the first option, for the fourth view.
                R.id.tvAnswerFourthWordToNumberGame -> {
                    answer_fourth_click = true
                    clickAnimation(
                        findViewById<View>(R.id.tvAnswerFourthWordToNumberGame),
                        "tvAnswerFourthWordToNumberGame"
                    )
                    findViewById<RegularTextView>(R.id.tvAnswerFirstWordToNumberGame).isClickable = false
                    findViewById<RegularTextView>(R.id.tvAnswerSecondWordToNumberGame).isClickable = false
                    findViewById<RegularTextView>(R.id.tvAnswerThirdWordToNumberGame).isClickable = false
                    findViewById<RegularTextView>(R.id.tvAnswerFourthWordToNumberGame).isClickable = false

                    handler.postDelayed({ levelResult() }, 1000)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /* this method used for getting random number by different level*/
    private fun getNumber() {
        // Holds each value of the level range once, so the first two entries after shuffling
        // always differ.
        val list = java.util.ArrayList<Int>()
        // Level 1 uses 1 to 50, level 2 uses 51 to 70 and level 3 uses 71 to 130. Any other level
        // leaves both bounds at 0, so the range holds the single value 0.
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
        for (i in random_min..random_max) {
            list.add(i)
        }
        // For example, if level 2 shuffles to [63, 57, 70, ...], then number1 is 63 and number2 is
        // 57.
        list.shuffle()
        // Prints the first three shuffled values. number1 and number2 take list[0] and list[1] on
        // every pass, which gives the same result as a single assignment.
        for (i in 0..2) {
            println(list[i])
            number1 = list[0]
            number2 = list[1]
        }
    }

    /* this method builds the question with number1 written in words */
    private fun getQue_2() {
        Log.e("TAG", "getQue: $que_id")
        // Spells number1 with the word tables, for example 47 becomes the tens word for 40
        // followed by the unit word for 7.
        var number_to_string = convert(number1)

        // The resource string must contain one placeholder, which takes the spelled number.
        que = String.format(resources.getString(R.string.how_to_write_number), number_to_string)
        // set question
        findViewById<RegularTextView>(R.id.tvQueWordToNumberGame).text = que
    }

    /* Get Answer */
    private fun getAnswer() {

        // set right answer
        right_ans = number1.toString()
        // The wrong options are number2, number2 + 1 and number1 + 1; for example, number1 23 and
        // number2 41 give options 23, 41, 42 and 24. When number2 is number1 + 1, as with 23 and
        // 24, the option 24 appears twice.
        wrong_ans1 = number2.toString()
        wrong_ans2 = (number2 + 1).toString()
        wrong_ans3 = (number1 + 1).toString()

        // answerOption starts empty in each new instance, so it holds exactly these four entries.
        answerOption.add(right_ans!!)
        answerOption.add(wrong_ans1!!)
        answerOption.add(wrong_ans2!!)
        answerOption.add(wrong_ans3!!)
        // Accumulates one correct answer per question across instances; the result dialog lists
        // them and its buttons clear the list.
        Utils.rightAnswer.add(right_ans.toString())
        // Shuffling after right_ans is recorded is safe, because scoring compares text and not
        // position.
        answerOption.shuffle()
        findViewById<RegularTextView>(R.id.tvAnswerFirstWordToNumberGame).text = answerOption[0]
        findViewById<RegularTextView>(R.id.tvAnswerSecondWordToNumberGame).text = answerOption[1]
        findViewById<RegularTextView>(R.id.tvAnswerThirdWordToNumberGame).text = answerOption[2]
        findViewById<RegularTextView>(R.id.tvAnswerFourthWordToNumberGame).text = answerOption[3]

    }

    /* Timer Calculation */
    private fun callTimer() {
        // Starts elapsed counting or a countdown depending on KEY_TIMER; the try block around it
        // means a bad setting leaves the question without a timer.
        try {
            // Falls back to "120", which is 120 seconds, when no timer setting is stored.
            stgettime =
                SharedPref.getValue(this, SharedPref.KEY_TIMER, "120") // 2min

            if (stgettime == "No Limit") {
                // hide timer text view
                findViewById<RegularTextView>(R.id.tvTimerWordToNumberGame).visibility = View.INVISIBLE
                try {

                    // count elapsed seconds
                    val task: TimerTask = object : TimerTask() {
                        override fun run() {
                            time++
                        }
                    }
                    // The first increment happens after 1 s and then every 1 s on the Timer's own
                    // thread; the task does nothing but count.
                    timer.scheduleAtFixedRate(task, 1000, 1000)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                // Reads the same key again and parses it. A non-numeric value throws
                // NumberFormatException, and the outer catch then skips the countdown.
                getTime = Integer.valueOf(
                    SharedPref.getValue(
                        this,
                        SharedPref.KEY_TIMER,
                        "120"
                    )!!
                )

                if (stgettime == "No Limit") {
                    // hide timer text view
                    findViewById<RegularTextView>(R.id.tvTimerWordToNumberGame).visibility = View.INVISIBLE
                    try {
                        // count elapsed seconds
                        val task: TimerTask = object : TimerTask() {
                            override fun run() {
                                time++
                            }
                        }
                        timer.scheduleAtFixedRate(task, 1000, 1000)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    // Counts down getTime * 1000 ms with one tick per second; for example, 120
                    // gives ticks from about 120000 ms downward.
                    mCountDownTimer = object : CountDownTimer((getTime * 1000).toLong(), 1000) {

                        override fun onTick(millisUntilFinished: Long) {
                            // While the result dialog is showing, the next tick stops the
                            // countdown instead of updating the display.
                            if (::alertDialog.isInitialized && alertDialog.isShowing) {
                                mCountDownTimer?.cancel()
                            } else {
                                // "00" pads each field to two digits. For example, 125000 ms left
                                // gives min 2 and sec 5, shown as "02:05"; the hour value is
                                // computed but not displayed.
                                val f: NumberFormat = DecimalFormat("00")
                                val hour = millisUntilFinished / 3600000 % 24
                                val min = millisUntilFinished / 60000 % 60
                                val sec = millisUntilFinished / 1000 % 60
                                // display timer text view
                                findViewById<RegularTextView>(R.id.tvTimerWordToNumberGame).text =
                                    f.format(min) + ":" + f.format(sec)
                                // In countdown mode, elapsed time is counted here, one per tick.
                                time++
                                remainingTime = (millisUntilFinished / 1000).toInt()
                                // remainingTime truncates to whole seconds. A tick of 0 often
                                // never arrives, because the last tick comes at roughly 1000 ms or
                                // less; onFinish then gives it. An answer tapped just before is
                                // scored here, and its delayed levelResult is dropped.
                                if (remainingTime == 0) {
                                    handler.removeCallbacksAndMessages(null)

                                    // check result
                                    checkResult()

                                    // The timeout advances exactly as levelResult does. Below 10
                                    // the counter goes up and the activity relaunches; at 10, on
                                    // the tenth question, the result dialog opens.
                                    if (level == "1") {
                                        if (SharedPref.getIntValue(
                                                applicationContext,
                                                SharedPref.TOTAL_GAME61_COUNT,
                                                1
                                            )!!< 10
                                        ) {
                                            SharedPref.setIntValue(
                                                applicationContext,
                                                SharedPref.TOTAL_GAME61_COUNT,
                                                SharedPref.getIntValue(
                                                    applicationContext,
                                                    SharedPref.TOTAL_GAME61_COUNT,
                                                    1
                                                )!!+ 1
                                            )
                                            // Relaunching with the launching intent keeps the
                                            // "level" extra. finish and
                                            // overridePendingTransition(0, 0) replace the screen
                                            // without a system transition, and the new instance's
                                            // slide animation plays instead.
                                            startActivity(intent)
                                            finish()
                                            overridePendingTransition(0, 0)
                                        } else {
                                            // Stops the countdown before the result dialog opens.
                                            if (stgettime != "No Limit") {
                                                mCountDownTimer!!.cancel()
                                            }

                                            // display result
                                            displayResult()
                                        }

                                    } else if (level == "2") {
                                        // Level 2 path, using TOTAL_GAME62_COUNT.
                                        if (SharedPref.getIntValue(
                                                applicationContext,
                                                SharedPref.TOTAL_GAME62_COUNT,
                                                1
                                            )!!< 10
                                        ) {
                                            SharedPref.setIntValue(
                                                applicationContext,
                                                SharedPref.TOTAL_GAME62_COUNT,
                                                SharedPref.getIntValue(
                                                    applicationContext,
                                                    SharedPref.TOTAL_GAME62_COUNT,
                                                    1
                                                )!!+ 1
                                            )
                                            // Same relaunch as level 1, for the next level 2
                                            // question.
                                            startActivity(intent)
                                            finish()
                                            overridePendingTransition(0, 0)
                                        } else {
                                            if (stgettime != "No Limit") {
                                                mCountDownTimer!!.cancel()
                                            }

                                            // display result
                                            displayResult()
                                        }
                                    } else {
                                        // Fallback path for any level other than "1" or "2", using
                                        // TOTAL_GAME63_COUNT.
                                        if (SharedPref.getIntValue(
                                                applicationContext,
                                                SharedPref.TOTAL_GAME63_COUNT,
                                                1
                                            )!!< 10
                                        ) {
                                            SharedPref.setIntValue(
                                                applicationContext,
                                                SharedPref.TOTAL_GAME63_COUNT,
                                                SharedPref.getIntValue(
                                                    applicationContext,
                                                    SharedPref.TOTAL_GAME63_COUNT,
                                                    1
                                                )!!+ 1
                                            )
                                            // Same relaunch, for the next question of this level.
                                            startActivity(intent)
                                            finish()
                                            overridePendingTransition(0, 0)
                                        } else {
                                            if (stgettime != "No Limit") {
                                                mCountDownTimer!!.cancel()
                                            }

                                            // display result
                                            displayResult()
                                        }
                                    }
                                } else if (remainingTime == 10) {
                                    // check for Animation
                                    fadeInAnimation = AnimationUtils.loadAnimation(
                                        applicationContext,
                                        R.anim.fade_in_star
                                    )
                                    // Runs once, on the tick that shows 00:10, as a warning that
                                    // time is running out.
                                    findViewById<RegularTextView>(R.id.tvTimerWordToNumberGame).startAnimation(
                                        fadeInAnimation
                                    )
                                }
                            }
                        }

                        // The display is forced to 00:00, because the last tick may have shown
                        // 00:01, and the timeout is handled as the zero tick. After a zero tick
                        // the countdown is cancelled and onFinish does not come.
                        override fun onFinish() {
                            // display timer text view
                            findViewById<RegularTextView>(R.id.tvTimerWordToNumberGame).text =
                                "00:00"
                            onTick(0)
                        }
                    }.start()
                }
            }
        } catch (e: Exception) {
            // Failures in timer setup are printed and otherwise ignored.
            e.printStackTrace()
        }
    }

    /**
     * Runs 1000 ms after an option tap, through the handler. It scores the tap and then either
     * relaunches for the next question or, once the counter has reached 10, shows the result. For
     * example, a counter of 3 becomes 4 and the new instance shows "QUE : 4".
     */
    private fun levelResult() {
        if (level == "1") {
            checkResult()

            // The counter is read before it is incremented, so question 10 is the last to relaunch
            // nothing and open the result instead.
            if (SharedPref.getIntValue(applicationContext, SharedPref.TOTAL_GAME61_COUNT, 1)!!< 10
            ) {
                SharedPref.setIntValue(
                    applicationContext,
                    SharedPref.TOTAL_GAME61_COUNT,
                    SharedPref.getIntValue(applicationContext, SharedPref.TOTAL_GAME61_COUNT, 1)!!+ 1
                )
                // Same relaunch as the timeout path: the same intent and no system transition.
                startActivity(intent)
                finish()
                overridePendingTransition(0, 0)
            } else {
                // The countdown is stopped before the dialog; in no-limit mode checkResult has
                // already cancelled the Timer.
                if (stgettime != "No Limit") {
                    mCountDownTimer!!.cancel()
                }

                // display result
                displayResult()
            }
        } else if (level == "2") {
            // Level 2 branch, using the TOTAL_GAME62_COUNT key.
            checkResult()

            if (SharedPref.getIntValue(applicationContext, SharedPref.TOTAL_GAME62_COUNT, 1)!!< 10
            ) {
                SharedPref.setIntValue(
                    applicationContext,
                    SharedPref.TOTAL_GAME62_COUNT,
                    SharedPref.getIntValue(applicationContext, SharedPref.TOTAL_GAME62_COUNT, 1)!!+ 1
                )
                // Same relaunch, for the next level 2 question.
                startActivity(intent)
                finish()
                overridePendingTransition(0, 0)
            } else {
                if (stgettime != "No Limit") {
                    mCountDownTimer!!.cancel()
                }

                // display result
                displayResult()
            }
        } else {
            // Fallback branch for any other level, using TOTAL_GAME63_COUNT.
            checkResult()

            if (SharedPref.getIntValue(applicationContext, SharedPref.TOTAL_GAME63_COUNT, 1)!!< 10
            ) {
                SharedPref.setIntValue(
                    applicationContext,
                    SharedPref.TOTAL_GAME63_COUNT,
                    SharedPref.getIntValue(
                        applicationContext,
                        SharedPref.TOTAL_GAME63_COUNT,
                        1
                    )!!+ 1
                )
                // Same relaunch, for the next question of this level.
                startActivity(intent)
                finish()
                overridePendingTransition(0, 0)
            } else {
                if (stgettime != "No Limit") {
                    mCountDownTimer!!.cancel()
                }

                // display result
                displayResult()
            }
        }
    }

    /* Check Result */
    private fun checkResult() {
        // Called once per question, from levelResult or from the zero tick. It records the play
        // count and the time, stops both timers, and counts a correct tap.
        try {
            // Counts every finished question, including timed-out ones.
            SharedPref.setIntValue(
                applicationContext,
                SharedPref.TOTAL_PLAY_COUNT,
                SharedPref.getIntValue(applicationContext, SharedPref.TOTAL_PLAY_COUNT, 0)!!+ 1
            )

            count_ads++
            Utils.totalTimeTaken.add(getTimeFormat(time))
            // The question's seconds were just stored as hh:mm:ss (for example 75 s becomes
            // "00:01:15"); stopping the Timer here keeps time from changing afterwards.
            timer.cancel()
            timer.purge()
            // In countdown mode this stops the countdown so that no tick runs after scoring.
            if (stgettime != "No Limit") {
                mCountDownTimer!!.cancel()
            }
            // When no flag is set, as on a timeout, click stays null and nothing is scored.
            if (answer_first_click) {
                click = findViewById<RegularTextView>(R.id.tvAnswerFirstWordToNumberGame).text.toString()
            } else if (answer_second_click) {
                click = findViewById<RegularTextView>(R.id.tvAnswerSecondWordToNumberGame).text.toString()
            } else if (answer_third_click) {
                click = findViewById<RegularTextView>(R.id.tvAnswerThirdWordToNumberGame).text.toString()
            } else if (answer_fourth_click) {
                click = findViewById<RegularTextView>(R.id.tvAnswerFourthWordToNumberGame).text.toString()
            }
            // right_ans is always set by getAnswer, so a null click from a timeout never matches.
            if (right_ans == click) {

                Utils.fractionGameWinSound(applicationContext)

                // TOTAL_RIGHT persists across questions; it is the score the result dialog shows,
                // and its replay and next-level buttons reset it to 0.
                SharedPref.setIntValue(
                    applicationContext,
                    SharedPref.TOTAL_RIGHT,
                    SharedPref.getIntValue(applicationContext, SharedPref.TOTAL_RIGHT, 0)!!+ 1
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /* Display Result Dialog */
    private fun displayResult() {
        // Stops the timers, totals the time, stores the report row and then builds and shows the
        // result dialog with its three actions.
        try {

            // result design
            if (stgettime != "No Limit") {
                mCountDownTimer!!.cancel()
            }
            timer.cancel()
            timer.purge()

            // Must run before the report fields below read totalTimeTakenGame.
            calculateTime()
            val db: EducationGameDatabase
            // A report row goes to the local database each time a level run of 10 questions
            // finishes.
            db = EducationGameDatabase(applicationContext)
            val data = ReportData()
            data.report_date = Utils.currentDate
            data.time_taken = totalTimeTakenGame.toString()
            // Both branches mark the level complete and store the score as "<right>/10", for
            // example "7/10".
            if (helpTaken == true) {
                when (level) {
                    "1" -> {
                        SharedPref.setIntValue(
                            applicationContext,
                            SharedPref.TOTAL_GAME61_COMPLETE,
                            1
                        )
                        data.score =
                            SharedPref.getIntValue(
                                applicationContext,
                                SharedPref.TOTAL_RIGHT,
                                0
                            ).toString() + "/10"
                    }
                    "2" -> {
                        SharedPref.setIntValue(
                            applicationContext,
                            SharedPref.TOTAL_GAME62_COMPLETE,
                            1
                        )
                        data.score =
                            SharedPref.getIntValue(
                                applicationContext,
                                SharedPref.TOTAL_RIGHT,
                                0
                            ).toString() + "/10"
                    }
                    "3" -> {
                        SharedPref.setIntValue(
                            applicationContext,
                            SharedPref.TOTAL_GAME63_COMPLETE,
                            1
                        )
                        data.score =
                            SharedPref.getIntValue(
                                applicationContext,
                                SharedPref.TOTAL_RIGHT,
                                0
                            ).toString() + "/10"
                    }
                }
            } else {
                when (level) {
                    "1" -> {
                        SharedPref.setIntValue(
                            applicationContext,
                            SharedPref.TOTAL_GAME61_COMPLETE,
                            1
                        )
                        data.score =
                            SharedPref.getIntValue(
                                applicationContext,
                                SharedPref.TOTAL_RIGHT,
                                0
                            ).toString() + "/10"
                    }
                    "2" -> {
                        SharedPref.setIntValue(
                            applicationContext,
                            SharedPref.TOTAL_GAME62_COMPLETE,
                            1
                        )
                        data.score =
                            SharedPref.getIntValue(
                                applicationContext,
                                SharedPref.TOTAL_RIGHT,
                                0
                            ).toString() + "/10"
                    }
                    "3" -> {
                        SharedPref.setIntValue(
                            applicationContext,
                            SharedPref.TOTAL_GAME63_COMPLETE,
                            1
                        )
                        data.score =
                            SharedPref.getIntValue(
                                applicationContext,
                                SharedPref.TOTAL_RIGHT,
                                0
                            ).toString() + "/10"
                    }
                }
            }
            // Every row from this screen carries game_id "7" and the current level.
            data.level = level
            data.game_id = "7"
            // Stores the row before the dialog is built, so the report exists even if the dialog
            // fails to show.
            db.addReportData(data)
            val builder = AlertDialog.Builder(this)
            val inflater = this.layoutInflater

            // Inflate and set the layout for the dialog
            // Pass null as the parent view because its going in the dialog layout
            val layout = inflater.inflate(R.layout.dialog_result, null, false)
            // set view to dialog
            builder.setView(layout)
            // Assigning alertDialog here makes it initialized, so onTick's isShowing check can see
            // it.
            alertDialog = builder.create()
            alertDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            // defned view of dialog result
            val parentLevel = layout.findViewById<ConstraintLayout>(R.id.parentLevel)
            val tvResult = layout.findViewById<RegularTextView>(R.id.tvResult)
            val tvResultAction1 = layout.findViewById<RegularTextView>(R.id.tvResultAction1)
            val tvResultAction2 = layout.findViewById<RegularTextView>(R.id.tvResultAction2)
            val tvResultAction3 = layout.findViewById<RegularTextView>(R.id.tvResultAction3)
            val tvAnswer = layout.findViewById<RegularTextView>(R.id.tvAnswer)
            val tvScore = layout.findViewById<RegularTextView>(R.id.tvScore)

            // pick background color by score
            var colorId = 0
            // More than 5 right gets the correct-answer color; for example, 6 right gets
            // correct_ans and 5 right gets wrong_ans.
            val score =
                SharedPref.getIntValue(
                    applicationContext,
                    SharedPref.TOTAL_RIGHT,
                    0
                )!!
            if (score > 5) {
                colorId = R.color.correct_ans
            } else {
                colorId = R.color.wrong_ans
            }
            // set background by score
            val background = parentLevel.background
            // Only a GradientDrawable background is recolored; any other background type keeps its
            // layout color.
            if (background is GradientDrawable) {
                background.setColor(
                    ContextCompat.getColor(
                        applicationContext, colorId
                    )
                )
            }
            // Reads the same score again; the same threshold of more than 5 picks the encouraging
            // text or the wrong-answer text.
            val score1 =
                SharedPref.getIntValue(applicationContext, SharedPref.TOTAL_RIGHT, 0)!!
            // set result text by score
            if (score1 > 5) {
                tvResult.text = Utils.getEncourageString(applicationContext)
            } else {
                tvResult.text = applicationContext.resources.getString(R.string.wrong_ans)
            }
            // set answer
            val size = Utils.rightAnswer.size
            // Builds one line per stored answer, with blank lines between them; for example, two
            // answers give "Ans 1 : 23\n\nAns 2 : 41\n".
            if (size > 0) {
                for (i in 0 until size) {
                    val j = i + 1
                    if (i == 0) {
                        tvAnswer.text =
                            "Ans $j : ${Utils.rightAnswer[i]}" + "\n"
                    } else {
                        tvAnswer.text = tvAnswer.text.toString() + "\n" + "Ans $j : ${Utils.rightAnswer[i]}" + "\n"
                    }
                }
            }
            // Each level shows, for example, "Score : 7 out of 10" and then "(Time : 00:03:12)".
            when (level) {
                "1" -> {
                    tvScore.text = "Score : " + SharedPref.getIntValue(
                        applicationContext,
                        SharedPref.TOTAL_RIGHT,
                        0
                    )

                        .toString()+" out of 10" + "\n" + "(Time : " + totalTimeTakenGame + ")"
                }
                "2" -> {
                    tvScore.text = "Score : " + SharedPref.getIntValue(
                        applicationContext,
                        SharedPref.TOTAL_RIGHT,
                        0
                    )

                        .toString()+" out of 10" + "\n" + "(Time : " + totalTimeTakenGame + ")"
                }
                "3" -> {
                    tvScore.text = "Score : " + SharedPref.getIntValue(
                        applicationContext,
                        SharedPref.TOTAL_RIGHT,
                        0
                    )

                        .toString()+" out of 10" + "\n" + "(Time : " + totalTimeTakenGame + ")"
                }
            }
            // on click of result dialog event

            tvResultAction1.setOnClickListener {
                // Replay: resets the score, both shared lists and this level's counter to 1, then
                // relaunches the same level at question 1.
                Utils.playButtonSound(applicationContext)
                alertDialog.dismiss()
                SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_RIGHT, 0)
                Utils.rightAnswer.clear()
                Utils.totalTimeTaken.clear()

                if (level == "1") {
                    SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME61_COUNT, 1)
                } else if (level == "2") {
                    SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME62_COUNT, 1)
                } else {
                    SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME63_COUNT, 1)
                }
                startActivity(intent)
                finish()
                overridePendingTransition(0, 0)
            }
            // Level 3 hides the next-level button; all three branches below show it.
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
            // Next level: resets the score and lists, and sets the next level's counter to 1
            // before launching it.
            tvResultAction3.setOnClickListener {
                Utils.playButtonSound(applicationContext)
                alertDialog.dismiss()
                SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_RIGHT, 0)
                Utils.rightAnswer.clear()
                Utils.totalTimeTaken.clear()
                // Level 1 resets TOTAL_GAME62_COUNT, and any other level resets
                // TOTAL_GAME63_COUNT.
                SharedPref.setIntValue(applicationContext, if (level == "1") SharedPref.TOTAL_GAME62_COUNT else SharedPref.TOTAL_GAME63_COUNT, 1)
                val intent = Intent(
                    this,
                    WordToNumberGameActivity::class.java
                )

                // Level 1 leads to level 2 and level 2 to level 3; other levels add no extra.
                if (level == "1") {
                    intent.putExtra("level", "2")
                } else if (level == "2") {
                    intent.putExtra("level", "3")
                }
                startActivity(intent)
                finish()
            }
            // Setting managePressBack makes onBackPressed call the system back action instead of
            // Utils.gameBackPress.
            tvResultAction2.setOnClickListener {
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
            // The dialog cannot be dismissed by back or an outside tap, so the player must choose
            // one of its actions.
            alertDialog.setCancelable(false)
            alertDialog.show()
            // Resizes the window after show(), giving it a fixed 300sdp width and content height.
            val lp = WindowManager.LayoutParams()

            // width is not match parent
            lp.copyFrom(alertDialog.window!!.attributes)
            lp.width = applicationContext.resources.getDimension(R.dimen._300sdp).toInt()
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT

            alertDialog.window!!.attributes = lp

            // After 2 s, an ad is shown when the incremented count_ads is a multiple of 5.
            Handler(Looper.getMainLooper()).postDelayed({
                if (++count_ads % 5 == 0) {
                    AdvertiseUtils.advertiseDisplay(this)
                }
            }, 2000)
        } catch (e: Exception) {
            // Failures in the result flow are printed, and no dialog appears.
            e.printStackTrace()
        }
    }

    /**
     * Splits seconds into hours, minutes and seconds, each padded to two digits; for example, 3725
     * gives "01:02:05". calculateTime parses this format back.
     */
    private fun getTimeFormat(time: Int): String {
        var timeText: String? = "Time: 00:00:00"
        try {
            timeText = String.format(
                "%02d:%02d:%02d",
                time / 3600,
                time % 3600 / 60,
                time % 60
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The initial "Time: 00:00:00" text is returned only if the format call throws.
        return timeText!!
    }

    /**
     * Gives the tapped option the bhover3 background and the other three bsbtn, then bounces the
     * tapped view.
     */
    fun clickAnimation(view: View, id: String) {
        try {
            if (id == "tvAnswerFirstWordToNumberGame") {
                findViewById<RegularTextView>(R.id.tvAnswerFirstWordToNumberGame).background =
                    ContextCompat.getDrawable(applicationContext, R.drawable.bhover3)
                findViewById<RegularTextView>(R.id.tvAnswerSecondWordToNumberGame).background =
                    ContextCompat.getDrawable(applicationContext, R.drawable.bsbtn)
                findViewById<RegularTextView>(R.id.tvAnswerThirdWordToNumberGame).background =
                    ContextCompat.getDrawable(applicationContext, R.drawable.bsbtn)
                findViewById<RegularTextView>(R.id.tvAnswerFourthWordToNumberGame).background =
                    ContextCompat.getDrawable(applicationContext, R.drawable.bsbtn)
            } else if (id == "tvAnswerSecondWordToNumberGame") {
                findViewById<RegularTextView>(R.id.tvAnswerFirstWordToNumberGame).background =
                    ContextCompat.getDrawable(applicationContext, R.drawable.bsbtn)
                findViewById<RegularTextView>(R.id.tvAnswerSecondWordToNumberGame).background =
                    ContextCompat.getDrawable(applicationContext, R.drawable.bhover3)
                findViewById<RegularTextView>(R.id.tvAnswerThirdWordToNumberGame).background =
                    ContextCompat.getDrawable(applicationContext, R.drawable.bsbtn)
                findViewById<RegularTextView>(R.id.tvAnswerFourthWordToNumberGame).background =
                    ContextCompat.getDrawable(applicationContext, R.drawable.bsbtn)
            } else if (id == "tvAnswerThirdWordToNumberGame") {
                findViewById<RegularTextView>(R.id.tvAnswerFirstWordToNumberGame).background =
                    ContextCompat.getDrawable(applicationContext, R.drawable.bsbtn)
                findViewById<RegularTextView>(R.id.tvAnswerSecondWordToNumberGame).background =
                    ContextCompat.getDrawable(applicationContext, R.drawable.bsbtn)
                findViewById<RegularTextView>(R.id.tvAnswerThirdWordToNumberGame).background =
                    ContextCompat.getDrawable(applicationContext, R.drawable.bhover3)
                findViewById<RegularTextView>(R.id.tvAnswerFourthWordToNumberGame).background =
                    ContextCompat.getDrawable(applicationContext, R.drawable.bsbtn)
            } else if (id == "tvAnswerFourthWordToNumberGame") {
                findViewById<RegularTextView>(R.id.tvAnswerFirstWordToNumberGame).background =
                    ContextCompat.getDrawable(applicationContext, R.drawable.bsbtn)
                findViewById<RegularTextView>(R.id.tvAnswerSecondWordToNumberGame).background =
                    ContextCompat.getDrawable(applicationContext, R.drawable.bsbtn)
                findViewById<RegularTextView>(R.id.tvAnswerThirdWordToNumberGame).background =
                    ContextCompat.getDrawable(applicationContext, R.drawable.bsbtn)
                findViewById<RegularTextView>(R.id.tvAnswerFourthWordToNumberGame).background =
                    ContextCompat.getDrawable(applicationContext, R.drawable.bhover3)
            }
            // play button audio
            Utils.playButtonSound(applicationContext)

            // add button animation
            val animator = ObjectAnimator.ofFloat(view, "translationY", -50f, 0f)
            // Lasts 1000 ms, matching the delay onClick waits before levelResult scores the tap.
            animator.duration = 1000 // duration 1 seconds
            // Moves the view from 50 px above its place back down, with a bounce at the end.
            animator.interpolator = BounceInterpolator()
            animator.repeatCount = 0
            animator.start()
            // Every callback is empty, so the listener does not change the animation.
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


    /*
        This method used for first video popup
     */
    fun firstVideoAlert() {
        // Shown once, on the first launch of this game. OK opens the help video, which calls init
        // when closed; skip calls init directly.
        try {

            val builder = AlertDialog.Builder(this)
            val inflater = this.layoutInflater

            // Inflate and set the layout for the dialog
            // Pass null as the parent view because its going in the dialog layout
            val layout = inflater.inflate(R.layout.dialog_firstvideo, null, false)
            // set view to dialog
            builder.setView(layout)
            val alertDialog = builder.create()
            alertDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            // defne view of dialog
            val tvOk = layout.findViewById<RegularTextView>(R.id.tvOk)
            val tvskip = layout.findViewById<RegularTextView>(R.id.tvskip)

            // on click of ok
            tvOk.setOnClickListener {
                Utils.playButtonSound(this)
                alertDialog.dismiss()

                // then help dialog
                helpDialog(true)
            }

            // on click of skip
            tvskip.setOnClickListener {
                Utils.playButtonSound(this)
                alertDialog.dismiss()
                init()
            }
            // set animation of dialog
            if (alertDialog.window != null) {
                alertDialog.window!!.attributes.windowAnimations = R.style.SlidingDialogAnimation
            }

            // Not cancelable, so init is reached only through one of the two buttons.
            alertDialog.setCancelable(false)
            alertDialog.show()
            //get window attribute
            val lp = WindowManager.LayoutParams()
            // set image width
            lp.copyFrom(alertDialog.window!!.attributes)
            // The prompt window is resized after show() to a fixed 200sdp width.
            lp.width =
                resources.getDimension(R.dimen._200sdp).toInt()
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            alertDialog.window!!.attributes = lp
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * openInit is true only when the help comes from the first-time prompt; then closing it also
     * starts the game through init.
     */
    private fun helpDialog(openInit: Boolean) {
        try {
            // alreadyPlay marks that playback reached the end, so the next play re-prepares the
            // media. playbackPosition holds the position to seek back to on resume.
            var alreadyPlay = false;
            var playbackPosition = 0L;

            val builder = AlertDialog.Builder(this)
            val inflater = this.layoutInflater
            val layout = inflater.inflate(R.layout.dialog_help, null, false)
            // set view to dialog
            builder.setView(layout)

            alertDialogHelp = builder.create()
            alertDialogHelp.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            // defne view of dialog
            val ivVideoButton = layout.findViewById<AppCompatImageView>(R.id.ivVideoButton)
            val ivCancelButton = layout.findViewById<AppCompatImageView>(R.id.ivCancelButton)
            val videoView = layout.findViewById<PlayerView>(R.id.videoView)
            // ExoPlayer
            val exoPlayer: SimpleExoPlayer = SimpleExoPlayer.Builder(videoView.context).build()
            exoPlayer.repeatMode = Player.REPEAT_MODE_OFF
            // When playback ends, the play button shows a replay icon and alreadyPlay is set, so
            // the next tap prepares the media again.
            exoPlayer.addListener(object : Player.EventListener {
                override fun onPlayerStateChanged(
                    playWhenReady: Boolean,
                    playbackState: Int
                ) {
                    if (playbackState == Player.STATE_ENDED) {
                        //Player playback completed
                        alreadyPlay = true;
                        ivVideoButton.setImageResource(R.drawable.replay);
                    }
                }
            })
            videoView.setPlayer(exoPlayer)
            val userAgent =
                Util.getUserAgent(videoView.context, videoView.context.getString(R.string.app_name))
            // Plays the raw video resource wordtonumber through the default data source and
            // extractors.
            val mediaSource : ProgressiveMediaSource ;
            // Find the URI for the video
            mediaSource = ProgressiveMediaSource.Factory(
                DefaultDataSourceFactory(videoView.context, userAgent),
                DefaultExtractorsFactory()
            )

                .createMediaSource(MediaItem.fromUri(RawResourceDataSource.buildRawResourceUri(R.raw.wordtonumber)))


            // Prepare the ExoPlayer with the initial media source
            exoPlayer.prepare(mediaSource, true, false)
            exoPlayer.setPlayWhenReady(true)

            // Releases the player, closes the dialog and restarts the countdown from its full
            // length. On the first-time path mCountDownTimer is still null, so init creates the
            // timer.
            ivCancelButton.setOnClickListener {
                Utils.playButtonSound(this)
                exoPlayer.release()
                alertDialogHelp.dismiss()
                mCountDownTimer?.start()
                if (openInit == true) {
                    init()
                }
            }
            // Toggles playback. Pausing saves the position, and resuming seeks back to it unless
            // playback had ended.
            ivVideoButton.setOnClickListener {
                Utils.playButtonSound(this)
                if (exoPlayer.isPlaying) {
                    ivVideoButton.setImageResource(R.drawable.play_button);
                    playbackPosition = exoPlayer.currentPosition;
                    exoPlayer.pause()
                } else {
                    ivVideoButton.setImageResource(R.drawable.pause);
                    if (alreadyPlay) {
                        alreadyPlay = false;
                        // After the end, the media is prepared again so that it plays from the
                        // start.
                        exoPlayer.prepare(mediaSource, true, false)
                        exoPlayer.setPlayWhenReady(true)
                    } else {
                        exoPlayer.setPlayWhenReady(true)
                        // Resumes from the position saved at the last pause.
                        exoPlayer.seekTo(playbackPosition);
                    }

                }

            }


            // set animation of dialog
            if (alertDialogHelp.window != null) {
                alertDialogHelp.window!!.attributes.windowAnimations =
                    R.style.SlidingDialogAnimation
            }
            // Not cancelable, so the close button is the only way out, and it is also what
            // restarts the timer.
            alertDialogHelp.setCancelable(false)
            alertDialogHelp.show()
            //get window attribute
            val lp = WindowManager.LayoutParams()
            // set dialog size
            lp.copyFrom(alertDialogHelp.window!!.attributes)
            // The help dialog fills the screen in both directions.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.MATCH_PARENT
            alertDialogHelp.window!!.attributes = lp
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Adds up every stored "hh:mm:ss" entry and formats the total the same way; for example,
     * "00:00:45" and "00:01:30" give 135 s, which is "00:02:15". Each entry must have three
     * colon-separated numeric parts, as getTimeFormat produces.
     */
    private fun calculateTime() {
        var totalTime: Long = 0
        for (entry in Utils.totalTimeTaken) {
            val parts = entry.split(":").toTypedArray()
            val hour = parts[0].toInt()
            val min = parts[1].toInt()
            val sec = parts[2].toInt()
            val timeInSeconds = (hour * 3600 + min * 60 + sec).toLong()
            totalTime = totalTime + timeInSeconds
        }
        val hours = totalTime / 3600
        val minutes = (totalTime % 3600) / 60
        val seconds = totalTime % 60

        totalTimeTakenGame = format(hours) + ":" + format(minutes) + ":" + format(seconds)
    }

    /**
     * Pads values below 10 with a leading zero; for example, 7 gives "07" and 12 gives "12".
     */
    private fun format(value: Long): String {
        return (if (value < 10) "0" else "") + value
    }

    /**
     * managePressBack is set only by the result dialog's action; it is consumed here and reset, so
     * the next back press goes to gameBackPress again.
     */
    override fun onBackPressed() {

        if (Utils.managePressBack == true) {
            Utils.managePressBack = false
            super.onBackPressed()
            if (stgettime != "No Limit") {
                mCountDownTimer?.cancel()
            }
            // Drops any pending levelResult, so a tap made just before leaving does not score or
            // relaunch.
            handler.removeCallbacksAndMessages(null)
        } else {
            // handle back press during the game
            Utils.gameBackPress(this)
        }
    }


    /**
     * Every move to the next question calls finish, so this stops the old instance's countdown and
     * Timer before they tick again.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (stgettime != "No Limit") {
            mCountDownTimer?.cancel()
        }
        timer.purge()
        timer.cancel()
    }

    /**
     * Spells a whole number with the units and tens tables and the Hundred, Thousand, Lakh and
     * Crore words, calling itself on the remainders. For example, 115 is units[1] plus Hundred
     * plus convert(15), and 100 is units[1] plus Hundred with no remainder text.
     */
    private fun convert(number: Int): String {
        // A negative value is spelled as the Minus word followed by its absolute value.
        if (number < 0) {
            return resources.getString(R.string.Minus) + " " + convert(-number)
        }
        // A direct lookup; 0 gives the empty string, which is why round tens and hundreds add
        // nothing after them.
        if (number < 20) {
            return units[number]
        }
        // For example, 47 gives tens[4], a space and units[7], while 40 gives tens[4] alone
        // because the remainder is 0.
        if (number < 100) {
            return tens[number / 10] + (if (number % 10 == 0) "" else " ") + units[number % 10]
        }
        // For example, 130 is units[1], a space, Hundred, a space and convert(30); the game's
        // ranges end at 130, so only this branch and the ones above are used.
        if (number < 1000) {
            return units[number / 100] + " " + resources.getString(R.string.Hundred) + (if (number % 100 == 0) "" else " ") + convert(
                number % 100
            )
        }
        // Values of 1000 and above are split into groups of thousands, lakhs (100000) and crores
        // (10000000), and each group is spelled by calling convert again.
        return if (number < 100000) {
            convert(number / 1000) + " " + resources.getString(R.string.Thousand) + (if (number % 10000 == 0) "" else " ") + convert(
                number % 1000
            )
        } else if (number < 10000000) {
            convert(number / 100000) + " " + resources.getString(R.string.Lakh) + (if (number % 100000 == 0) "" else " ") + convert(
                number % 100000
            )
        } else convert(number / 10000000) + " " + resources.getString(R.string.Crore) + (if (number % 10000000 == 0) "" else " ") + convert(
            number % 10000000
        )

    }
}
