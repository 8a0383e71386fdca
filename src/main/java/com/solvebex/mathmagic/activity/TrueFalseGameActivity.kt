/*
 * Runs a ten-question true/false arithmetic quiz for one of four operations and three number
 * ranges, with each question held in its own instance of this activity. onCreate either offers a
 * one-time tutorial prompt or goes to init, which picks two numbers, builds the right answer plus
 * three distractors, shows an equation ending in one of them at random, and starts a visible
 * countdown or a hidden elapsed-seconds counter. A true or false tap, or the countdown reaching
 * zero, goes through checkResult to score the question, then raises the per-game, per-level
 * question counter in SharedPref and relaunches the activity with the same intent. When that
 * counter already reads 10, displayResult totals the per-question times, stores a report row and
 * shows a dialog to replay, go to the next level or leave. Progress that must outlive a relaunch
 * sits in SharedPref and in the shared rightAnswer and totalTimeTaken lists; every other field
 * starts fresh with each new instance.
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
import android.widget.ImageView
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
import com.solvebex.mathmagic.utility.SharedPref.Companion.getIntValue
import com.solvebex.mathmagic.utility.SharedPref.Companion.getValue
import com.solvebex.mathmagic.utility.SharedPref.Companion.setIntValue
import com.solvebex.mathmagic.utility.Utils.Companion.changeLanguage
import com.solvebex.mathmagic.utility.Utils.Companion.fractionGameWinSound
import com.solvebex.mathmagic.utility.Utils.Companion.gameBackPress
import com.solvebex.mathmagic.utility.Utils.Companion.currentDate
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
import java.text.NumberFormat
import java.util.Timer
import java.util.TimerTask

/**
 * Implements View.OnClickListener itself, so the back, help, true and false views registered in
 * clickEvents all arrive at onClick and are told apart by view id.
 */
class TrueFalseGameActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * Result dialog, assigned only in displayResult; onTick checks isInitialized before reading
     * it, because reading a lateinit property before assignment throws.
     */
    lateinit var alertDialog: AlertDialog
    /**
     * Tutorial video dialog; onClick checks isInitialized first, so the first help tap builds it
     * and later taps rebuild it only when it is not already on screen.
     */
    lateinit var alertDialogHelp: AlertDialog
    /**
     * Slide-in animation played on every question after the first of a round; its end listener,
     * set in init, is what starts those questions.
     */
    var changeAnimation: Animation? = null
    /**
     * Level as text, "1", "2" or "3"; init replaces this default with the "level" extra, and
     * getNumber, the counters, the next-level action and the result dialog all branch on it.
     */
    var level ="1"

    /**
     * Timer setting read in callTimer, either "No Limit" or a whole number of seconds as text; the
     * cancels of mCountDownTimer test it because in "No Limit" mode no countdown is created.
     */
    var stgettime: String? = null
    /**
     * Sum of all per-question times of the round as "HH:MM:SS", built by calculateTime and both
     * stored in the report and shown by displayResult.
     */
    var totalTimeTakenGame: String? = null

    //getNumber()
    var number1 = 0
    /**
     * number1 and number2 are two different values from the level's range, chosen by getNumber;
     * getAnswer and getQue_2 both read them.
     */
    var number2 = 0
    /**
     * Inclusive range bounds set per level in getNumber: 1 to 20, 21 to 40, or 41 to 60.
     */
    var random_max = 0
    var random_min = 0

    /**
     * Operation code taken from main_game in init: 1 addition, 2 subtraction, 3 multiplication, 4
     * division; getAnswer and getQue_2 switch on it.
     */
    var que_id = 0
    var que: String? = null
    /**
     * Expected reply, "TRUE" or "FALSE", decided in checkResult and compared with the tag of the
     * tapped button.
     */
    var ans_opration: String? = null
    /**
     * The answer printed after "=" in the equation, picked at random from answerOption; the
     * question is true exactly when this text equals right_ans.
     */
    var equ: String? = null
    /**
     * Right answer and three distractors, all as strings, filled by getAnswer before the equation
     * is built.
     */
    var right_ans: String? = null
    var wrong_ans1: String? = null
    var wrong_ans2: String? = null
    var wrong_ans3: String? = null
    /**
     * Candidates for the shown answer; each new instance starts with it empty, so it holds only
     * this question's four entries.
     */
    var answerOption = ArrayList<String>()

    //checkResult()
    var click: String? = null

    /**
     * Visible countdown for the question; it stays null in "No Limit" mode, where the Timer below
     * counts instead, and before callTimer has run.
     */
    var mCountDownTimer: CountDownTimer? = null
    // Runs an answer tap's delayed levelResult(); a timeout or leaving the game drops it.
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Set by the matching tap in onClick; checkResult uses them to read the tapped button's tag,
     * and both stay false when the question times out untouched.
     */
    var falseclick = false
    var trueclick = false
    /**
     * Countdown length in seconds parsed from the timer setting; "120" gives a 120000 ms
     * CountDownTimer.
     */
    var getTime = 0
    /**
     * Whole seconds left, written by onTick; reaching 0 runs the timeout path and reaching 10
     * plays the warning animation.
     */
    var remainingTime =0
    /**
     * Seconds spent on this question, stored by checkResult through getTimeFormat; in countdown
     * mode onTick adds one per tick, in "No Limit" mode the Timer task adds one per second on the
     * Timer's own thread.
     */
    var time = 0
    /**
     * java.util.Timer used only in "No Limit" mode; a cancelled Timer cannot schedule again, which
     * fits the single question each instance serves.
     */
    private val timer = Timer()
    /**
     * Game choice read from SharedPref in onCreate; main_game selects the operation and every
     * per-game SharedPref key for flags, counters and completion.
     */
    var main_game: String? = null
    var sub_game: String? = null

    /**
     * Copies of the right answer and of the on-screen equation text taken at scoring time in
     * checkResult.
     */
    var checkedRightAns: String? = null
    var shownQue: String? = null

    var helpTaken = false

    /**
     * Loaded when ten seconds remain and played on the timer text as a warning.
     */
    var fadeInAnimation: Animation? = null

    /**
     * For each operation a SharedPref flag, read with default 0, records whether the tutorial
     * prompt was offered; on 0 it is set to 1 and the prompt shows, any other value goes straight
     * to init. A main_game outside the four names matches no branch, so init is never called and
     * no question appears.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        changeLanguage(this)
        setContentView(R.layout.activity_true_false_game)
        main_game = SharedPref.getValue(this, SharedPref.MAIN_GAME, "main_game")
        Log.e("TAG", "game===>$main_game")
        sub_game = SharedPref.getValue(this, SharedPref.SUB_GAME, "sub_game")

        when (main_game) {
            "subtraction" -> {
                val subvideocompeleted = getIntValue(applicationContext, SharedPref.GAME21_FIRST, 0)
                // The null test covers getIntValue returning null; null and every non-zero value
                // both skip the prompt.
                if (subvideocompeleted == null || subvideocompeleted != 0) {
                    init()
                } else {
                    // The flag is written before the prompt shows, so quitting while the prompt is
                    // open still counts as having been offered and it will not show again.
                    setIntValue(applicationContext, SharedPref.GAME21_FIRST, 1)
                    firstVideoAlert()
                }
            }
            "addition" -> {
                val addvideocompleted = getIntValue(applicationContext, SharedPref.GAME11_FIRST, 0)
                if (addvideocompleted == null || addvideocompleted != 0) {
                    init()
                } else {
                    setIntValue(applicationContext, SharedPref.GAME11_FIRST, 1)
                    firstVideoAlert()
                }
            }
            "multiplications" -> {
                val multivideocompleted =
                    getIntValue(applicationContext, SharedPref.GAME31_FIRST, 0)
                if (multivideocompleted == null || multivideocompleted != 0) {
                    init()
                } else {
                    setIntValue(applicationContext, SharedPref.GAME31_FIRST, 1)
                    firstVideoAlert()
                }
            }
            "division" -> {
                val divvideocompleted = getIntValue(applicationContext, SharedPref.GAME41_FIRST, 0)
                if (divvideocompleted == null || divvideocompleted != 0) {
                    init()
                } else {
                    setIntValue(applicationContext, SharedPref.GAME41_FIRST, 1)
                    firstVideoAlert()
                }
            }
        }
    }

    /**
     * Prepares one question: shows an ad, takes the level from the launch intent, maps main_game
     * to que_id, draws numbers, then reads this game and level's counter to show "QUE : n". The
     * first question of a round starts at once; later ones start when the slide-in animation ends,
     * so the board slides in before the clock runs. Any exception is printed and stops the rest of
     * init.
     */
    fun init() {
        try {
            AdvertiseUtils.advertiseDisplay(this)
            // The "level" extra must be present; if it is absent the !! throws, the catch below
            // runs, and the screen is left without a question or clock.
            level = intent.getStringExtra("level")!!
            changeAnimation = AnimationUtils.loadAnimation(applicationContext, R.anim.slide_right)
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

            // getNumber needs level already set, since it picks its range from it, and must
            // precede getAnswer, which reads number1 and number2.
            getNumber()

            // Counters default to 1, so a game and level never played counts as its first
            // question; an unknown main_game gives 0, which takes the animated path.
            var count = 1
            if (level == "1") {
                count = if (main_game == "addition") {
                    getIntValue(applicationContext, SharedPref.TOTAL_GAME111_COUNT, 1)!!
                } else if (main_game == "subtraction") {
                    getIntValue(applicationContext, SharedPref.TOTAL_GAME211_COUNT, 1)!!
                } else if (main_game == "multiplications") {
                    getIntValue(applicationContext, SharedPref.TOTAL_GAME311_COUNT, 1)!!
                } else if (main_game == "division") {
                    getIntValue(applicationContext, SharedPref.TOTAL_GAME411_COUNT, 1)!!
                } else {
                    0
                }

                // Shows the 1-based position of this question within the round of ten.
                findViewById<RegularTextView>(R.id.tvLevelTrueFalseGame).text = "QUE : $count"

                // Count 1 is the first question of a round, with nothing shown before it, so it
                // starts without the slide.
                if (count != 1) {
                    // Later questions wait here; the steps that start them run in the animation's
                    // end listener set below.
                    findViewById<ConstraintLayout>(R.id.layoutTrueFalse).startAnimation(
                        changeAnimation
                    )
                } else {
                    clickEvents()
                    // getAnswer must come before getQue_2 because it sets equ, which getQue_2
                    // prints after "="; reversed, the equation would end in the previous equ,
                    // which is null on a fresh instance.
                    getAnswer()
                    getQue_2()
                    // callTimer runs last so the clock starts only once the equation and buttons
                    // are ready.
                    callTimer()
                }
            } else if (level =="2") {
                // Same steps as level 1, using the level 2 counter keys for each operation.
                count = if (main_game == "addition") {
                    getIntValue(applicationContext, SharedPref.TOTAL_GAME112_COUNT, 1)!!
                } else if (main_game == "subtraction") {
                    getIntValue(applicationContext, SharedPref.TOTAL_GAME212_COUNT, 1)!!
                } else if (main_game == "multiplications") {
                    getIntValue(applicationContext, SharedPref.TOTAL_GAME312_COUNT, 1)!!
                } else if (main_game == "division") {
                    getIntValue(applicationContext, SharedPref.TOTAL_GAME412_COUNT, 1)!!
                } else {
                    0
                }
                findViewById<RegularTextView>(R.id.tvLevelTrueFalseGame).text = "QUE : $count"

                if (count != 1) {
                    findViewById<ConstraintLayout>(R.id.layoutTrueFalse).startAnimation(
                        changeAnimation
                    )
                } else {
                    clickEvents()
                    getAnswer()
                    getQue_2()
                    callTimer()
                }
            } else {
                // Every level other than "1" and "2" lands here and uses the level 3 counter keys.
                count = if (main_game == "addition") {
                    getIntValue(applicationContext, SharedPref.TOTAL_GAME113_COUNT, 1)!!
                } else if (main_game == "subtraction") {
                    getIntValue(applicationContext, SharedPref.TOTAL_GAME213_COUNT, 1)!!
                } else if (main_game == "multiplications") {
                    getIntValue(applicationContext, SharedPref.TOTAL_GAME313_COUNT, 1)!!
                } else if (main_game == "division") {
                    getIntValue(applicationContext, SharedPref.TOTAL_GAME413_COUNT, 1)!!
                } else {
                    0
                }
                findViewById<RegularTextView>(R.id.tvLevelTrueFalseGame).text = "QUE : $count"

                if (count != 1) {
                    findViewById<ConstraintLayout>(R.id.layoutTrueFalse).startAnimation(
                        changeAnimation
                    )
                } else {
                    clickEvents()
                    getAnswer()
                    getQue_2()
                    callTimer()
                }
            }

            // The listener is attached to the same Animation object after startAnimation was
            // called above; the view runs the animation on later frames, so onAnimationEnd still
            // reaches this listener and performs the same four steps as the first-question branch.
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
     * Points back, help, true and false at onClick; it runs only when a question starts, so taps
     * during the slide-in reach no listener from this activity.
     */
    private fun clickEvents() {
        try {
            findViewById<AppCompatImageView>(R.id.ivBackTrueFalseGame).setOnClickListener(this)
            findViewById<AppCompatImageView>(R.id.ivHelpTrueFalseGame).setOnClickListener(this)
            findViewById<ImageView>(R.id.ivTrue).setOnClickListener(this)
            findViewById<ImageView>(R.id.ivFalse).setOnClickListener(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Every tap first plays the button sound. A true or false tap records the side, disables both
     * buttons, runs the bounce and posts levelResult two seconds later on the handler, giving the
     * animation and sound time before the screen moves on. The countdown keeps running during
     * those two seconds; if it reaches zero first, onTick removes the posted call and scores the
     * tap itself.
     */
    @SuppressLint("NonConstantResourceId")
    override fun onClick(view: View?) {
        try {
            playButtonSound(applicationContext)
            when (view!!.id) {
                R.id.ivTrue -> {
                    trueclick = true
                    // Disabling both buttons blocks a second answer to the same question; the
                    // relaunched instance brings new, clickable buttons.
                    findViewById<ImageView>(R.id.ivFalse).isClickable = false
                    findViewById<ImageView>(R.id.ivTrue).isClickable = false
                    clickAnimation(findViewById(R.id.ivTrue), "ivTrue")
                    handler.postDelayed({ levelResult() }, 2000)
                }
                R.id.ivFalse -> {
                    falseclick = true
                    findViewById<ImageView>(R.id.ivTrue).isClickable = false
                    findViewById<ImageView>(R.id.ivFalse).isClickable = false
                    clickAnimation(findViewById(R.id.ivFalse), "ivFalse")
                    handler.postDelayed({ levelResult() }, 2000)
                }
                R.id.ivBackTrueFalseGame -> {
                    // Stops the countdown before leaving; in "No Limit" mode there is no countdown
                    // to stop, hence the test.
                    if (stgettime != "No Limit") {
                        mCountDownTimer!!.cancel()
                    }
                    onBackPressed()
                }
                R.id.ivHelpTrueFalseGame -> {
                    // The countdown is cancelled while the tutorial plays; closing the help dialog
                    // starts it again.
                    if (stgettime != "No Limit") {
                        mCountDownTimer?.cancel()
                    }
                    // lateinit must be checked before isShowing can be read; the dialog is built
                    // when it does not yet exist or is not showing, so repeated taps do not stack
                    // dialogs.
                    if (!this::alertDialogHelp.isInitialized) {
                        // false because the question is already running, so closing the video must
                        // not call init a second time.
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
     * Picks two different operands from the level's inclusive range. It lists every value from
     * random_min to random_max, shuffles the list and takes the first two, so number1 never equals
     * number2. For level 2 the list is 21 to 40; if the shuffle begins 34, 22, then number1 is 34
     * and number2 is 22.
     */
    private fun getNumber() {
        var i = 0
        val num = ArrayList<Int>()
        when (level) {
            "1" -> {
                random_max = 20
                random_min = 1
            }
            "2" -> {
                random_max = 40
                random_min = 21
            }
            "3" -> {
                random_max = 60
                random_min = 41
            }
        }
        i = random_min
        while (i <= random_max) {
            num.add(i)
            i++
        }
        num.shuffle()
        i = 0
        // The body runs three times, as i is 0, 1 and 2 before each increment, printing the first
        // three shuffled values; every pass assigns the same two operands.
        while (i++ <= 2) {
            println(num[i-1])
            number1 = num[0]
            number2 = num[1]
        }
    }

    /**
     * Writes the equation, made from the operands and the offered answer equ, into the question
     * view and keeps it in que; multiplication and division use the × and ÷ signs.
     */
    private fun getQue_2() {
        Log.e("TAG", "getQue: $que_id")
        if (que_id == 1) {
            que = "$number1 + $number2 = $equ"
            findViewById<RegularTextView>(R.id.tvQueTrueFalseGame).text = "$que"
        } else if (que_id == 2) {
            // The larger operand goes first so the difference is never negative, matching how
            // getAnswer computes the subtraction answer.
            que = if (number1 > number2) {
                "$number1 - $number2 = $equ"
            } else {
                "$number2 - $number1 = $equ"
            }
            findViewById<RegularTextView>(R.id.tvQueTrueFalseGame).text = "$que"
        } else if (que_id == 3) {
            que = "$number1 \u00D7 $number2 = $equ"
            findViewById<RegularTextView>(R.id.tvQueTrueFalseGame).text = "$que"
        } else if (que_id == 4) {
            que = "$number1 \u00F7 $number2 = $equ"
            findViewById<RegularTextView>(R.id.tvQueTrueFalseGame).text = "$que"
        }
    }

    /**
     * Computes the right answer and three distractors taken from other operations or an operand,
     * adds all four to answerOption, records the right answer in the shared rightAnswer list, and
     * picks one candidate at random as equ. With 12 and 5 in addition: right 17, distractors 12,
     * 60 and 7, so the equation is true one time in four. Values can repeat: in division 12 and 1
     * give right 12 and distractor 12, so the equation is true one time in two.
     */
    private fun getAnswer() {
        when (que_id) {
            1 -> {
                right_ans = (number1 + number2).toString()
                wrong_ans1 = number1.toString()
                wrong_ans2 = (number1 * number2).toString()
                wrong_ans3 = if (number1 > number2) {
                    (number1 - number2).toString()
                } else {
                    (number2 - number1).toString()
                }
            }
            2 -> {
                right_ans = if (number1 > number2) {
                    (number1 - number2).toString()
                } else {
                    (number2 - number1).toString()
                }
                wrong_ans1 = number2.toString()
                wrong_ans2 = (number1 * number2).toString()
                wrong_ans3 = (number2 + number1).toString()
            }
            3 -> {
                right_ans = (number1 * number2).toString()
                wrong_ans1 = if (number1 > number2) {
                    (number1 - number2).toString()
                } else {
                    (number2 - number1).toString()
                }
                wrong_ans2 = (number2 + number1).toString()
                wrong_ans3 = number2.toString()
            }
            4 -> {
                // Int division drops the remainder: 20 and 6 give 3, and 5 and 7 give 0.
                right_ans = (number1 / number2).toString()
                wrong_ans1 = number1.toString()
                wrong_ans2 = (number2 + number1).toString()
                wrong_ans3 = if (number1 > number2) {
                    (number1 - number2).toString()
                } else {
                    (number2 - number1).toString()
                }
            }
        }
        // Requires que_id 1 to 4; otherwise right_ans stays null, the !! throws, and init's catch
        // stops the question setup.
        answerOption.add( right_ans!!)
        answerOption.add( wrong_ans1!!)
        answerOption.add( wrong_ans2!!)
        answerOption.add(wrong_ans3!!)
        // rightAnswer is shared across relaunches and gains one entry per question; the result
        // dialog lists it, and Replay or next level clears it.
        rightAnswer.add("" + right_ans)
        answerOption.shuffle()
        equ = answerOption.random()
    }

    /**
     * Starts the clock for this question from the timer setting, default "120". "No Limit" hides
     * the timer text and counts elapsed seconds with the Timer; any other value must parse as an
     * Int and runs a visible mm:ss countdown that scores the question itself when it runs out. A
     * value that does not parse throws NumberFormatException, caught below, leaving the question
     * with no clock.
     */
    private fun callTimer() {

        try {
            stgettime = getValue(this, SharedPref.KEY_TIMER, "120")
            // Exact text match; the setting is stored as text in both modes.
            if (stgettime == "No Limit") {
                // INVISIBLE hides the timer text but keeps its space in the layout.
                findViewById<RegularTextView>(R.id.tvTimerTrueFalseGame).visibility = View.INVISIBLE
                try {
                    val task: TimerTask = object : TimerTask() {
                        override fun run() {
                            time++
                        }
                    }
                    // First run after one second, then every second, so time holds whole seconds
                    // elapsed; the task runs off the main thread.
                    timer.scheduleAtFixedRate(task, 1000, 1000)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            } else {
                // Reads the same setting again; its text is the number of seconds held in
                // stgettime.
                getTime = getValue(this, SharedPref.KEY_TIMER, "120")!!.toInt()
                if (stgettime == "No Limit") {
                    findViewById<RegularTextView>(R.id.tvTimerTrueFalseGame).visibility = View.GONE
                    try {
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
                    // Seconds to milliseconds as Int: 120 gives 120000.
                    val totalMillis = getTime * 1000
                    //Keep the format mm:ss
                    mCountDownTimer = object : CountDownTimer(totalMillis.toLong(), 1000) {
                        // Called about once a second with the time left. While the result dialog
                        // is showing it cancels the countdown and returns, so a tick cannot score
                        // a question after the round has ended.
                        override fun onTick(millisUntilFinished: Long) {
                            if (this@TrueFalseGameActivity::alertDialog.isInitialized && alertDialog.isShowing) {
                                mCountDownTimer?.cancel()
                                return
                            }
                            // Two-digit minutes and seconds: 95000 ms left gives min 1 and sec 35,
                            // shown as "01:35"; minutes are taken modulo 60.
                            val form: NumberFormat = DecimalFormat("00")
                            val hour = millisUntilFinished / 3600000 % 24
                            val min = millisUntilFinished / 60000 % 60
                            val totalSec = millisUntilFinished / 1000
                            val sec = totalSec % 60
                            findViewById<RegularTextView>(R.id.tvTimerTrueFalseGame).text =
                                form.format(min) + ":" + form.format(sec)
                            // One tick counts as one second spent, giving this question's duration
                            // for checkResult.
                            time++
                            remainingTime = totalSec.toInt()
                            // Running out of time scores the question with whatever click state
                            // exists and advances exactly as an answer would, dropping a tap's
                            // delayed levelResult(). The branches below mirror levelResult().
                            if (remainingTime == 0) {
                                handler.removeCallbacksAndMessages(null)
                                // checkResult cancels the countdown, so no later tick reaches this
                                // branch again on this instance.
                                checkResult()
                                if (level == "1") {
                                    val count: Int = if (main_game == "addition") {
                                        getIntValue(
                                            applicationContext,
                                            SharedPref.TOTAL_GAME111_COUNT,
                                            1
                                        )!!
                                    } else if (main_game == "subtraction") {
                                        getIntValue(
                                            applicationContext,
                                            SharedPref.TOTAL_GAME211_COUNT,
                                            1
                                        )!!
                                    } else if (main_game == "multiplications") {
                                        getIntValue(
                                            applicationContext,
                                            SharedPref.TOTAL_GAME311_COUNT,
                                            1
                                        )!!
                                    } else if (main_game == "division") {
                                        getIntValue(
                                            applicationContext,
                                            SharedPref.TOTAL_GAME411_COUNT,
                                            1
                                        )!!
                                    } else {
                                        0
                                    }
                                    // Ten questions per round: counts 1 to 9 are raised by one and
                                    // the activity relaunches; at 10 the round ends. Count 9
                                    // becomes 10 and the next instance shows "QUE : 10"; when that
                                    // one is scored, 10 is not below 10, so the result dialog
                                    // opens.
                                    if (count < 10) {
                                        if (main_game == "addition") {
                                            // Reads the same counter again just before storing it,
                                            // so the stored value is one more than the count
                                            // tested above.
                                            val currentcount = getIntValue(
                                                applicationContext,
                                                SharedPref.TOTAL_GAME111_COUNT,
                                                1
                                            )!!
                                            setIntValue(
                                                applicationContext,
                                                SharedPref.TOTAL_GAME111_COUNT,
                                                currentcount + 1
                                            )
                                        } else if (main_game == "subtraction") {
                                            val currentcount = getIntValue(
                                                applicationContext,
                                                SharedPref.TOTAL_GAME211_COUNT,
                                                1
                                            )!!
                                            setIntValue(
                                                applicationContext,
                                                SharedPref.TOTAL_GAME211_COUNT,
                                                currentcount + 1
                                            )
                                        } else if (main_game == "multiplications") {
                                            val currentcount = getIntValue(
                                                applicationContext,
                                                SharedPref.TOTAL_GAME311_COUNT,
                                                1
                                            )!!
                                            setIntValue(
                                                applicationContext,
                                                SharedPref.TOTAL_GAME311_COUNT,
                                                currentcount + 1
                                            )
                                        } else if (main_game == "division") {
                                            val currentcount = getIntValue(
                                                applicationContext,
                                                SharedPref.TOTAL_GAME411_COUNT,
                                                1
                                            )!!
                                            setIntValue(
                                                applicationContext,
                                                SharedPref.TOTAL_GAME411_COUNT,
                                                currentcount + 1
                                            )
                                        }
                                        // Relaunching with this activity's own intent keeps the
                                        // same "level" extra; finish with
                                        // overridePendingTransition(0, 0) swaps instances without
                                        // a window transition, and the new instance starts with
                                        // fresh fields.
                                        startActivity(intent)
                                        finish()
                                        overridePendingTransition(0, 0)
                                    } else {
                                        // The counter is left at 10 here; within this activity
                                        // only the Replay and next-level actions reset a counter
                                        // to 1.
                                        if (stgettime != "No Limit") {
                                            mCountDownTimer!!.cancel()
                                        }
                                        displayResult()
                                    }
                                } else if (level == "2") {
                                    // Same timeout handling for level 2, storing count + 1 under
                                    // the level 2 keys.
                                    val count: Int = if (main_game == "addition") {
                                        getIntValue(
                                            applicationContext,
                                            SharedPref.TOTAL_GAME112_COUNT,
                                            1
                                        )!!
                                    } else if (main_game == "subtraction") {
                                        getIntValue(
                                            applicationContext,
                                            SharedPref.TOTAL_GAME212_COUNT,
                                            1
                                        )!!
                                    } else if (main_game == "multiplications") {
                                        getIntValue(
                                            applicationContext,
                                            SharedPref.TOTAL_GAME312_COUNT,
                                            1
                                        )!!
                                    } else if (main_game == "division") {
                                        getIntValue(
                                            applicationContext,
                                            SharedPref.TOTAL_GAME412_COUNT,
                                            1
                                        )!!
                                    } else {
                                        0
                                    }
                                    if (count < 10) {
                                        if (main_game == "addition") {
                                            setIntValue(
                                                applicationContext,
                                                SharedPref.TOTAL_GAME112_COUNT,
                                                count + 1
                                            )
                                        } else if (main_game == "subtraction") {
                                            setIntValue(
                                                applicationContext,
                                                SharedPref.TOTAL_GAME212_COUNT,
                                                count + 1
                                            )
                                        } else if (main_game == "multiplications") {
                                            setIntValue(
                                                applicationContext,
                                                SharedPref.TOTAL_GAME312_COUNT,
                                                count + 1
                                            )
                                        } else if (main_game == "division") {
                                            setIntValue(
                                                applicationContext,
                                                SharedPref.TOTAL_GAME412_COUNT,
                                                count + 1
                                            )
                                        }
                                        startActivity(intent)
                                        finish()
                                        overridePendingTransition(0, 0)
                                    } else {
                                        if (stgettime != "No Limit") {
                                            mCountDownTimer!!.cancel()
                                        }
                                        displayResult()
                                    }
                                } else {
                                    // Every level other than "1" and "2" uses the level 3 keys
                                    // here.
                                    val count: Int = if (main_game == "addition") {
                                        getIntValue(
                                            applicationContext,
                                            SharedPref.TOTAL_GAME113_COUNT,
                                            1
                                        )!!
                                    } else if (main_game == "subtraction") {
                                        getIntValue(
                                            applicationContext,
                                            SharedPref.TOTAL_GAME213_COUNT,
                                            1
                                        )!!
                                    } else if (main_game == "multiplications") {
                                        getIntValue(
                                            applicationContext,
                                            SharedPref.TOTAL_GAME313_COUNT,
                                            1
                                        )!!
                                    } else if (main_game == "division") {
                                        getIntValue(
                                            applicationContext,
                                            SharedPref.TOTAL_GAME413_COUNT,
                                            1
                                        )!!
                                    } else {
                                        0
                                    }
                                    if (count < 10) {
                                        if (main_game == "addition") {
                                            setIntValue(
                                                applicationContext,
                                                SharedPref.TOTAL_GAME113_COUNT,
                                                count + 1
                                            )
                                        } else if (main_game == "subtraction") {
                                            setIntValue(
                                                applicationContext,
                                                SharedPref.TOTAL_GAME213_COUNT,
                                                count + 1
                                            )
                                        } else if (main_game == "multiplications") {
                                            setIntValue(
                                                applicationContext,
                                                SharedPref.TOTAL_GAME313_COUNT,
                                                count + 1
                                            )
                                        } else if (main_game == "division") {
                                            setIntValue(
                                                applicationContext,
                                                SharedPref.TOTAL_GAME413_COUNT,
                                                count + 1
                                            )
                                        }
                                        startActivity(intent)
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
                                // At ten seconds left the timer text fades in as a warning;
                                // remainingTime passes 10 at most once per question, so it plays
                                // at most once.
                                fadeInAnimation = AnimationUtils.loadAnimation(
                                    applicationContext,
                                    R.anim.fade_in_star
                                )
                                findViewById<RegularTextView>(R.id.tvTimerTrueFalseGame).startAnimation(
                                    fadeInAnimation
                                )

                            }
                        }

                        // Advancing on timeout is handled in onTick when remainingTime reaches 0.
                        // Where that tick does not come, it is handled here; after it the
                        // countdown is cancelled and onFinish does not come.
                        override fun onFinish() {
                            findViewById<RegularTextView>(R.id.tvTimerTrueFalseGame).text =
                                "00:00"
                            // onTick(0) gives totalSec 0, so remainingTime becomes 0 and the
                            // timeout path runs exactly as from a normal tick.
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
     * Runs two seconds after a tap. It scores the question through checkResult, then reads this
     * game and level's counter: below 10 it stores counter + 1 and relaunches for the next
     * question, otherwise it stops the countdown and opens the result dialog. An unknown main_game
     * reads as 0, which is below 10, so the activity relaunches without storing any counter.
     */
    private fun levelResult() {

        if (level == "1") {
            // checkResult comes first so the answer is scored and the time recorded before this
            // instance is replaced.
            checkResult()
            val currentcount: Int = if (main_game == "addition") {
                getIntValue(applicationContext, SharedPref.TOTAL_GAME111_COUNT, 1)!!
            } else if (main_game == "subtraction") {
                getIntValue(applicationContext, SharedPref.TOTAL_GAME211_COUNT, 1)!!
            } else if (main_game == "multiplications") {
                getIntValue(applicationContext, SharedPref.TOTAL_GAME311_COUNT, 1)!!
            } else if (main_game == "division") {
                getIntValue(applicationContext, SharedPref.TOTAL_GAME411_COUNT, 1)!!
            } else {
                0
            }
            if (currentcount < 10) {
                if (main_game == "addition") {
                    setIntValue(
                        applicationContext,
                        SharedPref.TOTAL_GAME111_COUNT,
                        currentcount + 1
                    )
                } else if (main_game == "subtraction") {
                    setIntValue(
                        applicationContext,
                        SharedPref.TOTAL_GAME211_COUNT,
                        currentcount + 1
                    )
                } else if (main_game == "multiplications") {
                    setIntValue(
                        applicationContext,
                        SharedPref.TOTAL_GAME311_COUNT,
                        currentcount + 1
                    )
                } else if (main_game == "division") {
                    setIntValue(
                        applicationContext,
                        SharedPref.TOTAL_GAME411_COUNT,
                        currentcount + 1
                    )
                }
                startActivity(intent)
                finish()
                overridePendingTransition(0, 0)
            } else {
                if (stgettime != "No Limit") {
                    mCountDownTimer!!.cancel()
                }
                displayResult()
            }

        } else if (level == "2") {
            // Same steps for level 2 with its own counter keys.
            checkResult()
            val currentcount: Int = if (main_game == "addition") {
                getIntValue(applicationContext, SharedPref.TOTAL_GAME112_COUNT, 1)!!
            } else if (main_game == "subtraction") {
                getIntValue(applicationContext, SharedPref.TOTAL_GAME212_COUNT, 1)!!
            } else if (main_game == "multiplications") {
                getIntValue(applicationContext, SharedPref.TOTAL_GAME312_COUNT, 1)!!
            } else if (main_game == "division") {
                getIntValue(applicationContext, SharedPref.TOTAL_GAME412_COUNT, 1)!!
            } else {
                0
            }
            if (currentcount < 10) {
                if (main_game == "addition") {
                    setIntValue(
                        applicationContext,
                        SharedPref.TOTAL_GAME112_COUNT,
                        currentcount + 1
                    )
                } else if (main_game == "subtraction") {
                    setIntValue(
                        applicationContext,
                        SharedPref.TOTAL_GAME212_COUNT,
                        currentcount + 1
                    )
                } else if (main_game == "multiplications") {
                    setIntValue(
                        applicationContext,
                        SharedPref.TOTAL_GAME312_COUNT,
                        currentcount + 1
                    )
                } else if (main_game == "division") {
                    setIntValue(
                        applicationContext,
                        SharedPref.TOTAL_GAME412_COUNT,
                        currentcount + 1
                    )
                }
                startActivity(intent)
                finish()
                overridePendingTransition(0, 0)
            } else {
                if (stgettime != "No Limit") {
                    mCountDownTimer!!.cancel()
                }
                displayResult()
            }
        } else {
            // Every level other than "1" and "2" uses the level 3 counter keys.
            checkResult()
            val currentcount: Int = if (main_game == "addition") {
                getIntValue(applicationContext, SharedPref.TOTAL_GAME113_COUNT, 1)!!
            } else if (main_game == "subtraction") {
                getIntValue(applicationContext, SharedPref.TOTAL_GAME213_COUNT, 1)!!
            } else if (main_game == "multiplications") {
                getIntValue(applicationContext, SharedPref.TOTAL_GAME313_COUNT, 1)!!
            } else if (main_game == "division") {
                getIntValue(applicationContext, SharedPref.TOTAL_GAME413_COUNT, 1)!!
            } else {
                0
            }
            if (currentcount < 10) {
                if (main_game == "addition") {
                    setIntValue(
                        applicationContext,
                        SharedPref.TOTAL_GAME113_COUNT,
                        currentcount + 1
                    )
                } else if (main_game == "subtraction") {
                    setIntValue(
                        applicationContext,
                        SharedPref.TOTAL_GAME213_COUNT,
                        currentcount + 1
                    )
                } else if (main_game == "multiplications") {
                    setIntValue(
                        applicationContext,
                        SharedPref.TOTAL_GAME313_COUNT,
                        currentcount + 1
                    )
                } else if (main_game == "division") {
                    setIntValue(
                        applicationContext,
                        SharedPref.TOTAL_GAME413_COUNT,
                        currentcount + 1
                    )
                }
                startActivity(intent)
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
     * Scores the current question and stops its clocks. It adds one to the total play count and
     * the ad counter, appends this question's time to the shared totalTimeTaken list, cancels the
     * Timer and the countdown, then compares the expected reply with the tapped button's tag. Only
     * a match adds one to TOTAL_RIGHT and plays the win sound.
     */
    private fun checkResult() {
        try {
            val currPlay = getIntValue(
                applicationContext,
                SharedPref.TOTAL_PLAY_COUNT,
                0
            )!!
            // TOTAL_PLAY_COUNT grows by one per scored question, right or wrong.
            setIntValue(applicationContext, SharedPref.TOTAL_PLAY_COUNT, currPlay + 1)
            count_ads++
            totalTimeTaken.add(getTimeFormat(time))
            // The Timer is stopped so time stays at the value just stored.
            timer.cancel()
            timer.purge()
            if (stgettime != "No Limit") {
                mCountDownTimer!!.cancel()
            }
            // At most one flag is set, since the first tap disables both buttons.
            if (trueclick) {
                // The tags must read exactly "TRUE" or "FALSE" to match below. With no tap, as on
                // a timeout with no answer, click stays null on this fresh instance and the
                // question is not counted right.
                click = findViewById<ImageView>(R.id.ivTrue).tag.toString()
            } else if (falseclick) {
                click = findViewById<ImageView>(R.id.ivFalse).tag.toString()
            }
            this.checkedRightAns = right_ans
            this.shownQue = findViewById<RegularTextView>(R.id.tvQueTrueFalseGame).text.toString()
            // The shown equation is true when its offered answer is the right one
            if (this.checkedRightAns.equals(this.equ)) {
                ans_opration = "TRUE"
            } else {
                ans_opration = "FALSE"
            }
            // For 12 + 5 = 60 the equation is false, so a tap on the button tagged "FALSE" matches
            // and TOTAL_RIGHT rises by one.
            if (ans_opration == click) {
                fractionGameWinSound(applicationContext)
                val currright = getIntValue(
                    applicationContext,
                    SharedPref.TOTAL_RIGHT,
                    0
                )!!
                setIntValue(applicationContext, SharedPref.TOTAL_RIGHT, currright + 1)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Per-instance counter raised in checkResult and again two seconds after the result dialog
     * opens; an ad is shown when that second raise lands on a multiple of 5.
     */
    private var count_ads = 0
    /**
     * Ends the round: stops both clocks, totals the time, marks this game and level complete in
     * SharedPref, adds a report row with date, total time, score, level and game id "1", then
     * shows a non-cancelable dialog with the score, every right answer and three actions: replay
     * this level, go to the next level (hidden on level 3) or leave.
     */
    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
    private fun displayResult() {
        try {
            if (stgettime != "No Limit") {
                mCountDownTimer!!.cancel()
            }
            timer.cancel()
            timer.purge()
            // Must run before the report is filled, because it sets totalTimeTakenGame.
            calculateTime()
            // One report row is stored each time a round ends.
            val myDBHelper = EducationGameDatabase(applicationContext)
            val reportData = ReportData()
            reportData.report_date = currentDate
            reportData.time_taken = totalTimeTakenGame.toString()
            if (helpTaken) {
                when (level) {
                    "1" -> {
                        if (main_game == "addition") {
                            setIntValue(applicationContext, SharedPref.TOTAL_GAME111_COMPLETE, 1)
                        } else if (main_game == "subtraction") {
                            setIntValue(applicationContext, SharedPref.TOTAL_GAME211_COMPLETE, 1)
                        } else if (main_game == "multiplications") {
                            setIntValue(applicationContext, SharedPref.TOTAL_GAME311_COMPLETE, 1)
                        } else if (main_game == "division") {
                            setIntValue(applicationContext, SharedPref.TOTAL_GAME411_COMPLETE, 1)
                        }
                        // The score text is TOTAL_RIGHT over 10, so 7 right answers give "7/10".
                        reportData.score = "${getIntValue(
                            applicationContext,
                            SharedPref.TOTAL_RIGHT,
                            0
                        )}" + "/" + 10
                    }
                    "2" -> {
                        if (main_game == "addition") {
                            setIntValue(applicationContext, SharedPref.TOTAL_GAME112_COMPLETE, 1)
                        } else if (main_game == "subtraction") {
                            setIntValue(applicationContext, SharedPref.TOTAL_GAME212_COMPLETE, 1)
                        } else if (main_game == "multiplications") {
                            setIntValue(applicationContext, SharedPref.TOTAL_GAME312_COMPLETE, 1)
                        } else if (main_game == "division") {
                            setIntValue(applicationContext, SharedPref.TOTAL_GAME412_COMPLETE, 1)
                        }
                        reportData.score = "${getIntValue(
                            applicationContext,
                            SharedPref.TOTAL_RIGHT,
                            0
                        )}" + "/" + 10
                    }
                    "3" -> {
                        if (main_game == "addition") {
                            setIntValue(applicationContext, SharedPref.TOTAL_GAME113_COMPLETE, 1)
                        } else if (main_game == "subtraction") {
                            setIntValue(applicationContext, SharedPref.TOTAL_GAME213_COMPLETE, 1)
                        } else if (main_game == "multiplications") {
                            setIntValue(applicationContext, SharedPref.TOTAL_GAME313_COMPLETE, 1)
                        } else if (main_game == "division") {
                            setIntValue(applicationContext, SharedPref.TOTAL_GAME413_COMPLETE, 1)
                        }
                        reportData.score = "${getIntValue(
                            applicationContext,
                            SharedPref.TOTAL_RIGHT,
                            0
                        )}" + "/" + 10
                    }
                }
            } else {
                when (level) {
                    "1" -> {
                        if (main_game == "addition") {
                            setIntValue(applicationContext, SharedPref.TOTAL_GAME111_COMPLETE, 1)
                        } else if (main_game == "subtraction") {
                            setIntValue(applicationContext, SharedPref.TOTAL_GAME211_COMPLETE, 1)
                        } else if (main_game == "multiplications") {
                            setIntValue(applicationContext, SharedPref.TOTAL_GAME311_COMPLETE, 1)
                        } else if (main_game == "division") {
                            setIntValue(applicationContext, SharedPref.TOTAL_GAME411_COMPLETE, 1)
                        }
                        reportData.score = "${getIntValue(
                            applicationContext,
                            SharedPref.TOTAL_RIGHT,
                            0
                        )}" + "/" + 10
                    }
                    "2" -> {
                        if (main_game == "addition") {
                            setIntValue(applicationContext, SharedPref.TOTAL_GAME112_COMPLETE, 1)
                        } else if (main_game == "subtraction") {
                            setIntValue(applicationContext, SharedPref.TOTAL_GAME212_COMPLETE, 1)
                        } else if (main_game == "multiplications") {
                            setIntValue(applicationContext, SharedPref.TOTAL_GAME312_COMPLETE, 1)
                        } else if (main_game == "division") {
                            setIntValue(applicationContext, SharedPref.TOTAL_GAME412_COMPLETE, 1)
                        }
                        reportData.score = "${getIntValue(
                            applicationContext,
                            SharedPref.TOTAL_RIGHT,
                            0
                        )}" + "/" + 10
                    }
                    "3" -> {
                        if (main_game == "addition") {
                            setIntValue(applicationContext, SharedPref.TOTAL_GAME113_COMPLETE, 1)
                        } else if (main_game == "subtraction") {
                            setIntValue(applicationContext, SharedPref.TOTAL_GAME213_COMPLETE, 1)
                        } else if (main_game == "multiplications") {
                            setIntValue(applicationContext, SharedPref.TOTAL_GAME313_COMPLETE, 1)
                        } else if (main_game == "division") {
                            setIntValue(applicationContext, SharedPref.TOTAL_GAME413_COMPLETE, 1)
                        }
                        reportData.score = "${getIntValue(
                            applicationContext,
                            SharedPref.TOTAL_RIGHT,
                            0
                        )}" + "/" + 10
                    }
                }
            }
            reportData.level = level
            reportData.game_id = "1"
            myDBHelper.addReportData(reportData)
            // The dialog view is inflated without a parent and given to the builder; the
            // transparent window background lets the layout's own background show.
            val builder = AlertDialog.Builder(this)
            val inflater = layoutInflater
            val dialogLayout = inflater.inflate(R.layout.dialog_result, null, false)
            builder.setView(dialogLayout)
            alertDialog = builder.create()
            alertDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            val layoutRes = dialogLayout.findViewById<ConstraintLayout>(R.id.parentLevel)
            val result = dialogLayout.findViewById<RegularTextView>(R.id.tvResult)
            val tvAction1 = dialogLayout.findViewById<RegularTextView>(R.id.tvResultAction1)
            val tvAction2 = dialogLayout.findViewById<RegularTextView>(R.id.tvResultAction2)
            val tvAction3 = dialogLayout.findViewById<RegularTextView>(R.id.tvResultAction3)
            val resultAns: RegularTextView = dialogLayout.findViewById(R.id.tvAnswer)
            val resultOpration = dialogLayout.findViewById<RegularTextView>(R.id.tvScore)
            val totalCurrRight = getIntValue(
                applicationContext,
                SharedPref.TOTAL_RIGHT,
                0
            )!!
            // More than 5 right picks the correct_ans color and the encouraging text; 5 or fewer
            // picks wrong_ans and the wrong-answer text, so 6 of 10 is the lowest score on the
            // first side.
            var color = 0
            if (totalCurrRight > 5) {
                color = R.color.correct_ans
            } else {
                color = R.color.wrong_ans
            }
            val drawable = layoutRes.background
            // setColor applies only to a GradientDrawable background; any other drawable keeps its
            // own color.
            if (drawable is GradientDrawable) {
                drawable.setColor(ContextCompat.getColor(applicationContext, color))
            }
            if (getIntValue(applicationContext, SharedPref.TOTAL_RIGHT, 0)!! > 5) {
                result.text = getEncourageString(applicationContext)
            } else {
                result.text = applicationContext.resources.getString(R.string.wrong_ans)
            }

            // Lists the shared rightAnswer entries in question order as "Ans 1 : 17" lines with a
            // blank line between them; the loop is skipped when the list is empty.
            var size = rightAnswer.size
            if (size > 0) {
                var index = 0
                do {
                    if (index == 0) {
                        resultAns.text = "Ans " + (index + 1) + " : " + rightAnswer[index] + "\n"
                    } else {
                        resultAns.text = (resultAns.text.toString() + "\n" + "Ans " + (index + 1) + " : " + rightAnswer[index]
                                + "\n")
                    }
                    index += 1
                } while (index < size)
            }
            // Shows "Score : n out of 10" with the total time on the next line, e.g. "(Time :
            // 00:01:12)".
            when (level) {
                "1" -> {
                    resultOpration.text = "Score : ${getIntValue(
                        applicationContext,
                        SharedPref.TOTAL_RIGHT,
                        0
                    )} out of 10" + "\n(Time : " + totalTimeTakenGame + ")"
                }
                "2" -> {
                    resultOpration.text = "Score : ${getIntValue(
                        applicationContext,
                        SharedPref.TOTAL_RIGHT,
                        0
                    )} out of 10" + "\n(Time : " + totalTimeTakenGame + ")"
                }
                "3" -> {
                    resultOpration.text = "Score : ${getIntValue(
                        applicationContext,
                        SharedPref.TOTAL_RIGHT,
                        0
                    )} out of 10" + "\n(Time : " + totalTimeTakenGame + ")"
                }
            }
            // Replay clears the round's shared state (the right total, the answer list, the time
            // list) and sets this level's counter back to 1, then relaunches with the same intent,
            // so question 1 starts without the slide.
            tvAction1.setOnClickListener {
                playButtonSound(
                    applicationContext
                )
                alertDialog.dismiss()
                setIntValue(applicationContext, SharedPref.TOTAL_RIGHT, 0)
                rightAnswer.clear()
                totalTimeTaken.clear()
                if (level == "1") {
                    if (main_game == "addition") {
                        setIntValue(applicationContext, SharedPref.TOTAL_GAME111_COUNT, 1)
                    } else if (main_game == "subtraction") {
                        setIntValue(applicationContext, SharedPref.TOTAL_GAME211_COUNT, 1)
                    } else if (main_game == "multiplications") {
                        setIntValue(applicationContext, SharedPref.TOTAL_GAME311_COUNT, 1)
                    } else if (main_game == "division") {
                        setIntValue(applicationContext, SharedPref.TOTAL_GAME411_COUNT, 1)
                    }
                } else if (level == "2") {
                    if (main_game == "addition") {
                        setIntValue(applicationContext, SharedPref.TOTAL_GAME112_COUNT, 1)
                    } else if (main_game == "subtraction") {
                        setIntValue(applicationContext, SharedPref.TOTAL_GAME212_COUNT, 1)
                    } else if (main_game == "multiplications") {
                        setIntValue(applicationContext, SharedPref.TOTAL_GAME312_COUNT, 1)
                    } else if (main_game == "division") {
                        setIntValue(applicationContext, SharedPref.TOTAL_GAME412_COUNT, 1)
                    }
                } else {
                    if (main_game == "addition") {
                        setIntValue(applicationContext, SharedPref.TOTAL_GAME113_COUNT, 1)
                    } else if (main_game == "subtraction") {
                        setIntValue(applicationContext, SharedPref.TOTAL_GAME213_COUNT, 1)
                    } else if (main_game == "multiplications") {
                        setIntValue(applicationContext, SharedPref.TOTAL_GAME313_COUNT, 1)
                    } else if (main_game == "division") {
                        setIntValue(applicationContext, SharedPref.TOTAL_GAME413_COUNT, 1)
                    }
                }
                startActivity(intent)
                finish()
                overridePendingTransition(0, 0)
            }
            // The next-level action is hidden on the last level and shown on levels 1 and 2.
            if (level == "3") {
                tvAction3.visibility = View.GONE
            } else {
                if (level == "1") {
                    tvAction3.visibility = View.VISIBLE
                } else if (level == "2") {
                    tvAction3.visibility = View.VISIBLE
                } else {
                    tvAction3.visibility = View.VISIBLE
                }
            }
            // Starts the next level in a new instance, reset as Replay resets its own level.
            tvAction3.setOnClickListener {
                playButtonSound(
                    applicationContext
                )
                alertDialog.dismiss()
                setIntValue(applicationContext, SharedPref.TOTAL_RIGHT, 0)
                rightAnswer.clear()
                totalTimeTaken.clear()
                // Resets the counter of the level being opened: from level 1 the level 2 key, from
                // level 2 the level 3 key; a main_game other than the first three names falls to
                // the division keys.
                setIntValue(applicationContext, when (main_game) {
                    "addition" -> if (level == "1") SharedPref.TOTAL_GAME112_COUNT else SharedPref.TOTAL_GAME113_COUNT
                    "subtraction" -> if (level == "1") SharedPref.TOTAL_GAME212_COUNT else SharedPref.TOTAL_GAME213_COUNT
                    "multiplications" -> if (level == "1") SharedPref.TOTAL_GAME312_COUNT else SharedPref.TOTAL_GAME313_COUNT
                    else -> if (level == "1") SharedPref.TOTAL_GAME412_COUNT else SharedPref.TOTAL_GAME413_COUNT
                }, 1)
                // The new intent carries only the level; main_game is read again from SharedPref
                // in onCreate, so the operation stays the same.
                val nextLevelIntent = Intent(this@TrueFalseGameActivity, TrueFalseGameActivity::class.java)
                if (level == "1") {
                    nextLevelIntent.putExtra("level", "2")
                } else if (level == "2") {
                    nextLevelIntent.putExtra("level", "3")
                }
                // finish closes this instance; unlike Replay, no transition override is applied
                // here.
                startActivity(nextLevelIntent)
                finish()
            }
            // Leave sets managePressBack so onBackPressed takes the normal back path instead of
            // gameBackPress; the round's counter stays at 10 and the shared lists are not cleared
            // by this action.
            tvAction2.setOnClickListener {
                playButtonSound(
                    applicationContext
                )
                alertDialog.dismiss()
                managePressBack = true
                if (stgettime != "No Limit") {
                    mCountDownTimer!!.cancel()
                }
                onBackPressed()
            }
            if (alertDialog.window != null) {
                alertDialog.window!!.attributes.windowAnimations = R.style.SlidingDialogAnimation
            }
            // Not cancelable, so the dialog closes only through its three actions.
            alertDialog.setCancelable(false)
            alertDialog.show()
            val lp = WindowManager.LayoutParams()
            lp.copyFrom(alertDialog.window!!.attributes)
            // Width 300sdp read from resources, height wraps content; the size is applied after
            // show().
            lp.width = applicationContext.resources.getDimension(R.dimen._300sdp).toInt()
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            alertDialog.window!!.attributes = lp

            // Two seconds after the dialog shows, the ad counter rises again and an ad is
            // displayed when it lands on a multiple of 5.
            Handler(Looper.getMainLooper()).postDelayed({
                count_ads++
                if (count_ads % 5 == 0) AdvertiseUtils.advertiseDisplay(this) }, 2000)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Turns seconds into "HH:MM:SS" for totalTimeTaken; 3725 gives "01:02:05".
     */
    private fun getTimeFormat(time: Int): String {
        return try {
            val hours = time / 3600
            val minutes = time % 3600 / 60
            val seconds = time % 60
            java.lang.String.format("%02d:%02d:%02d", hours, minutes, seconds)
        } catch (e: Exception) {
            e.printStackTrace()
            "Time: 00:00:00"
        }
    }

    /**
     * Gives tap feedback: the chosen button gets its highlighted image and the other its plain
     * one, a second button sound plays after the one from onClick, and the tapped view bounces
     * back into place over one second. The id string selects the image pair; any other value
     * leaves the images unchanged.
     */
    @SuppressLint("ObjectAnimatorBinding")
    fun clickAnimation(view: View, id: String) {
        try {
            if (id == "ivTrue") {
                findViewById<ImageView>(R.id.ivTrue).setImageResource(R.drawable.bhover5)
                findViewById<ImageView>(R.id.ivFalse).setImageResource(R.drawable.resource_false)
            } else if (id == "ivFalse") {
                findViewById<ImageView>(R.id.ivTrue).setImageResource(R.drawable.resource_true)
                findViewById<ImageView>(R.id.ivFalse).setImageResource(R.drawable.bhover6)
            }
            playButtonSound(applicationContext)
            // translationY from -50 to 0: the view starts 50 px above its layout position and
            // settles there.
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

    /**
     * Asks once per operation whether to watch the tutorial. OK opens the help video with openInit
     * true, so init runs when the video is closed; Skip runs init at once. The dialog cannot be
     * cancelled, so init runs only after one of the two is chosen.
     */
    fun firstVideoAlert() {
        try {
            val builder = AlertDialog.Builder(this)
            val inflater = layoutInflater
            val dialogLayout = inflater.inflate(R.layout.dialog_firstvideo, null, false)
            builder.setView(dialogLayout)
            val firstVideoDialog = builder.create()
            firstVideoDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            val tvok = dialogLayout.findViewById<RegularTextView>(R.id.tvOk)
            val tvskip = dialogLayout.findViewById<RegularTextView>(R.id.tvskip)
            tvok.setOnClickListener {
                playButtonSound(this)
                firstVideoDialog.dismiss()
                helpDialog(true)
            }
            tvskip.setOnClickListener {
                playButtonSound(this)
                firstVideoDialog.dismiss()
                init()
            }
            if (firstVideoDialog.window != null) {
                firstVideoDialog.window!!.attributes.windowAnimations = R.style.SlidingDialogAnimation
            }
            firstVideoDialog.setCancelable(false)
            firstVideoDialog.show()
            val lp = WindowManager.LayoutParams()
            lp.copyFrom(firstVideoDialog.window!!.attributes)
            // Width 200sdp read from resources; the size is applied after show().
            lp.width = resources.getDimension(R.dimen._200sdp).toInt()
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            firstVideoDialog.window!!.attributes = lp
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Plays the bundled tutorial video in a full-width dialog with an ExoPlayer built for this
     * dialog. Playback starts on its own; the play button toggles pause and resume, and once the
     * video has ended it prepares the source again to play from the start. Closing releases the
     * player, starts the countdown again if one exists and, when openInit is true, starts the
     * first question through init.
     */
    private fun helpDialog(openInit: Boolean) {
        try {
            // Locals captured by the listeners: videoComplete is set when playback ends, and
            // stopPosition holds the pause position in milliseconds.
            var videoComplete = false
            var stopPosition = 0L
            val builder = AlertDialog.Builder(this)
            val inflater = layoutInflater
            val dialogLayout = inflater.inflate(R.layout.dialog_help, null, false)
            builder.setView(dialogLayout)
            alertDialogHelp = builder.create()
            alertDialogHelp.window!!.setBackgroundDrawableResource(android.R.color.transparent)

            val ivVideoButton: AppCompatImageView =
                dialogLayout.findViewById(R.id.ivVideoButton)
            val ivCancelButton: AppCompatImageView = dialogLayout.findViewById(R.id.ivCancelButton)

            val simpleExoPlayerView: PlayerView = dialogLayout.findViewById(R.id.videoView)

            val exoPlayer = SimpleExoPlayer.Builder(simpleExoPlayerView.context).build()
            // Repeat off, so playback stops at the end and reaches STATE_ENDED.
            exoPlayer.repeatMode = Player.REPEAT_MODE_OFF
            exoPlayer.addListener(object : Player.EventListener {
                override fun onPlayerStateChanged(
                    playWhenReady: Boolean,
                    playbackState: Int
                ) {
                    // STATE_ENDED switches the button back to play and marks the video finished,
                    // so the next press restarts it instead of seeking.
                    if (playbackState == Player.STATE_ENDED) {
                        videoComplete = true
                        ivVideoButton.setImageResource(R.drawable.play_button)
                    }
                }
            })
            simpleExoPlayerView.setPlayer(exoPlayer)
            // User agent for the data source factory, built from the app name.
            val userAgent = Util.getUserAgent(
                simpleExoPlayerView.context,
                simpleExoPlayerView.context.getString(R.string.app_name)
            )
            // Uri for the raw resource, which the default data source reads through
            // RawResourceDataSource.
            val videoLink = RawResourceDataSource.buildRawResourceUri(R.raw.truefalse)


            val mssSource = ProgressiveMediaSource.Factory(
                DefaultDataSourceFactory(simpleExoPlayerView.context, userAgent),
                DefaultExtractorsFactory()
            )
                .createMediaSource(MediaItem.fromUri(videoLink))
            // resetPosition true starts playback from the beginning.
            exoPlayer.prepare(mssSource, true, false)

            exoPlayer.playWhenReady = true
            ivCancelButton.setOnClickListener {
                playButtonSound(this)
                // Each help dialog builds its own player, so releasing this one here does not
                // affect a later help dialog.
                exoPlayer.release()
                alertDialogHelp.dismiss()
                // mCountDownTimer is null before callTimer has run and in "No Limit" mode, so the
                // ?. skips it then; otherwise start() on a CountDownTimer runs it again from its
                // full length, so the question clock restarts from the full setting.
                mCountDownTimer?.start()
                if (openInit) {
                    init()
                }
            }
            ivVideoButton.setOnClickListener {
                playButtonSound(this)
                if (exoPlayer.isPlaying) {
                    ivVideoButton.setImageResource(R.drawable.play_button)
                    // Keeps the position so the resume branch can seek back to it.
                    stopPosition = exoPlayer.currentPosition
                    exoPlayer.pause()
                } else {
                    ivVideoButton.setImageResource(R.drawable.pause)
                    if (videoComplete) {
                        videoComplete = false
                        // After the end the source is prepared again from the start; stopPosition
                        // is not used on this path.
                        exoPlayer.prepare(mssSource, true, false)
                        exoPlayer.playWhenReady = true
                    } else {
                        exoPlayer.playWhenReady = true
                        exoPlayer.seekTo(stopPosition)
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
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            alertDialogHelp.window!!.attributes = lp
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Adds up the "HH:MM:SS" entries of totalTimeTaken as seconds and writes the sum back in the
     * same form. Entries "00:00:07" and "00:01:05" give 72 seconds, shown as "00:01:12". Each
     * entry must split on ":" into three integers.
     */
    private fun calculateTime() {
        var time = 0L
        for (s in totalTimeTaken) {
            val scoreTime = s.split(":").toTypedArray()
            time += (scoreTime[0].toInt() * 3600
                    + scoreTime[1].toInt() * 60
                    + scoreTime[2].toInt())
        }
        val hour = time / 3600
        val min = time % 3600 / 60
        val sec = time % 60
        totalTimeTakenGame = format(hour) + ":" + format(min) + ":" + format(sec)
    }

    /**
     * Pads to two digits: 7 gives "07"; values of 10 and above print as they are, so 125 gives
     * "125".
     */
    private fun format(value: Long): String {
        return if (value < 10) "0$value" else "" + value
    }

    /**
     * When managePressBack is set, as the result dialog's leave action does, the flag is cleared,
     * the normal back runs, the countdown stops and any posted levelResult is removed, so a
     * pending answer cannot relaunch the game after leaving. Otherwise the press goes to
     * gameBackPress.
     */
    override fun onBackPressed() {
        if (managePressBack) {
            managePressBack = false
            super.onBackPressed()
            if (stgettime != "No Limit") {
                mCountDownTimer?.cancel()
            }
            handler.removeCallbacksAndMessages(null)
        } else {
            gameBackPress(this)
        }
    }

    /**
     * Each finishing instance stops its countdown and its Timer here, so the clock of a replaced
     * question does not keep ticking after the next one starts.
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
