/*
 * Runs one multiple-choice arithmetic question per activity instance and, after ten questions,
 * shows the round's result. init draws two numbers, shows the question and four shuffled options,
 * and starts a countdown or, under the "No Limit" setting, an elapsed-seconds timer. A tap or a
 * timeout calls checkResult to score into SharedPref. The activity then restarts with its own
 * intent for the next question or, after the tenth, calls displayResult. The per-game, per-level
 * question counter, the right-answer tally and the shared Utils lists carry a round across those
 * restarts, and the result dialog's actions reset them.
 */
package com.solvebex.mathmagic.activity

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.net.Uri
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
import java.util.Collections
import java.util.Timer
import java.util.TimerTask

/**
 * Every stored counter and completion flag is picked by the pair main_game and level; for example
 * addition at level 2 uses TOTAL_GAME122_COUNT and TOTAL_GAME122_COMPLETE. The same four-way
 * choice is written out in init, callTimer, levelResult and displayResult, so a new game or level
 * has to be added in each of them.
 */
class SingleDigitActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * Timer setting read in callTimer: the literal "No Limit" or a number of seconds. It stays
     * null until callTimer runs, and every check here only compares it with "No Limit", so null is
     * handled like a limited setting.
     */
    var stgettime: String? = null
    /**
     * Created only for a numeric timer setting and left null under "No Limit"; that is why the
     * cancels elsewhere are guarded by the stgettime check or a null-safe call.
     */
    var mCountDownTimer: CountDownTimer? = null
    // Runs an answer tap's delayed levelResult(); a timeout or leaving the game drops it.
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Per-question limit in whole seconds, parsed from the same setting; the countdown runs
     * getTime * 1000 ms, so "120" gives 120,000 ms.
     */
    var getTime: Int = 0

    /**
     * Correct answer as text. checkResult compares it with the tapped button's text, so any button
     * showing the same string scores, whatever its position.
     */
    var right_ans: String? = null
    /**
     * Distractors built by getAnswer from the same two operands. They are not compared with
     * right_ans or with each other, so a value can appear on two buttons.
     */
    var wrong_ans1: String? = null
    var wrong_ans2: String? = null
    var wrong_ans3: String? = null

    /**
     * The two operands. They always differ because getNumber takes the first two entries of a
     * shuffled list of distinct integers, and they are at least 1 on the three known levels.
     */
    var number1: Int = 0
    var number2: Int = 0

    /**
     * Level as text taken from the "level" extra, "1", "2" or "3". init overwrites this default
     * before getNumber or any counter lookup reads it.
     */
    var level = "1"
    /**
     * Text of the tapped button, filled in checkResult. When no option was tapped it stays null,
     * which never equals right_ans.
     */
    var click: String? = null

    /**
     * Question text put on screen by getQue_2, for example "7 + 3 = ?".
     */
    var que: String? = null
    /**
     * Operation name read from SharedPref. "addition", "subtraction", "multiplications" and
     * "division" select every branch below; in onCreate any other value starts neither init nor
     * the intro dialog.
     */
    var main_game: String? = null
    var sub_game: String? = null
    /**
     * Help video dialog, built anew on every helpDialog call. onClick checks isInitialized and
     * isShowing so that a second tap on help does not stack another dialog.
     */
    lateinit var alertDialogHelp: AlertDialog
    /**
     * Result dialog, assigned only in displayResult. While it shows, onTick cancels the countdown;
     * the isInitialized check there keeps onTick from touching it before a result exists.
     */
    lateinit var alertDialog: AlertDialog

    /**
     * Records which of the four options was tapped, and checkResult reads the flags from first to
     * fourth. The first tap makes all four buttons unclickable, so a later tap does not set a
     * second flag.
     */
    var answer_first_click = false
    var answer_second_click = false
    var answer_third_click = false
    var answer_fourth_click = false

    var helpTaken = false

    /**
     * Inclusive operand bounds set from level in getNumber: 1..9, 1..40 or 1..60.
     */
    var random_min = 0
    var random_max = 0
    /**
     * Holds the right answer and three distractors. They are shuffled so that the right one lands
     * on a random button; getAnswer then reads indices 0 to 3, so the list must hold four entries.
     */
    var answerOption: ArrayList<String> = ArrayList()

    /**
     * Operation code taken from main_game: 1 addition, 2 subtraction, 3 multiplication, 4
     * division. It stays 0 for any other game name, and getQue_2 then writes no question.
     */
    var que_id: Int = 0
    var equ: String? = null

    /**
     * Slide-in animation that init plays for every question after the first. Its end listener
     * starts the question.
     */
    var changeAnimation: Animation? = null
    /**
     * Loaded when ten seconds remain and played on the timer text.
     */
    var fadeInAnimation: Animation? = null

    /**
     * Whole seconds left on the countdown, taken as millisUntilFinished / 1000 and truncated, so
     * 9,400 ms reads as 9.
     */
    var remainingTime = 0
    /**
     * Elapsed-seconds ticker, scheduled only under "No Limit". A java.util.Timer takes no new
     * tasks after cancel; each question runs in a new activity instance with its own Timer.
     */
    private var timer = Timer()
    /**
     * Seconds spent on this question. The Timer task raises it each second under "No Limit", and
     * otherwise each countdown tick does; checkResult stores it formatted.
     */
    var time = 0

    /**
     * Total time of all the round's questions as HH:MM:SS, built by calculateTime for the report
     * and the result dialog.
     */
    var totalTimeTakenGame: String? = null


    /**
     * Counts checkResult calls plus displayResult's delayed check within this instance; every
     * question's new instance starts it at 0.
     */
    private var count_ads = 0

    /**
     * Routes to init directly or, on the first visit to the chosen game, to the intro dialog. The
     * first-visit flag is written before the dialog shows, so the dialog appears on one visit
     * only, even if the user leaves from it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.changeLanguage(this)
        setContentView(R.layout.activity_single_digit)

        main_game = SharedPref.getValue(this, SharedPref.MAIN_GAME, "main_game")
        Log.e("TAG", "game===>${main_game}")
        sub_game = SharedPref.getValue(this, SharedPref.SUB_GAME, "sub_game")

        when (main_game) {
            "addition" -> {
                // A stored 0 marks a first visit. The flag becomes 1 before firstVideoAlert, so
                // later visits to this game go straight to init; each of the four games keeps its
                // own flag.
                val isFirst = SharedPref.getIntValue(applicationContext, SharedPref.GAME12_FIRST, 0)
                if (isFirst != 0) {
                    init()
                } else {
                    SharedPref.setIntValue(applicationContext, SharedPref.GAME12_FIRST, 1)
                    firstVideoAlert()
                }
            }
            "subtraction" -> {
                val isFirst = SharedPref.getIntValue(applicationContext, SharedPref.GAME22_FIRST, 0)
                if (isFirst != 0) {
                    init()
                } else {
                    SharedPref.setIntValue(applicationContext, SharedPref.GAME22_FIRST, 1)
                    firstVideoAlert()
                }
            }
            "multiplications" -> {
                val isFirst = SharedPref.getIntValue(applicationContext, SharedPref.GAME32_FIRST, 0)
                if (isFirst != 0) {
                    init()
                } else {
                    SharedPref.setIntValue(applicationContext, SharedPref.GAME32_FIRST, 1)
                    firstVideoAlert()
                }
            }
            "division" -> {
                val isFirst = SharedPref.getIntValue(applicationContext, SharedPref.GAME42_FIRST, 0)
                if (isFirst != 0) {
                    init()
                } else {
                    SharedPref.setIntValue(applicationContext, SharedPref.GAME42_FIRST, 1)
                    firstVideoAlert()
                }
            }
        }
    }

    /**
     * Prepares one question. The number shown comes from the stored counter for this game and
     * level. The first question of a round starts at once; later ones start only when the slide-in
     * ends, so the buttons and the timer are not live before the new question is in place.
     */
    fun init() {
        try {
            // init runs once per activity instance, so this call repeats for every question of the
            // round.
            AdvertiseUtils.advertiseDisplay(this@SingleDigitActivity)
            // The "level" extra must be present. Every restart between questions reuses this
            // activity's own intent, so the extra carries over from question to question.
            level = intent.getStringExtra("level")!!
            changeAnimation = AnimationUtils.loadAnimation(applicationContext, R.anim.slide_right)
            when (main_game) {
                "addition" -> que_id = 1
                "subtraction" -> que_id = 2
                "multiplications" -> que_id = 3
                "division" -> que_id = 4
            }

            // The operands must be drawn before getAnswer and getQue_2, which both read number1
            // and number2.
            getNumber()
            // This stays 0 only for an unknown main_game. Because 0 is not 1, that case takes the
            // animated path.
            var game_count = 0
            // Levels "1" and "2" pick their own counters, and any other level string uses the
            // third level's counters.
            if (level == "1") {
                game_count = if (main_game == "addition") {
                    SharedPref.getIntValue(
                        applicationContext,
                        SharedPref.TOTAL_GAME121_COUNT,
                        1
                    )!!
                } else if (main_game == "subtraction") {
                    SharedPref.getIntValue(
                        applicationContext,
                        SharedPref.TOTAL_GAME221_COUNT,
                        1
                    )!!
                } else if (main_game == "multiplications") {
                    SharedPref.getIntValue(
                        applicationContext,
                        SharedPref.TOTAL_GAME321_COUNT,
                        1
                    )!!
                } else if (main_game == "division") {
                    SharedPref.getIntValue(
                        applicationContext,
                        SharedPref.TOTAL_GAME421_COUNT,
                        1
                    )!!
                } else {
                    0
                }
                // Shows the question number; for example, a stored count of 4 reads "QUE : 4".
                findViewById<RegularTextView>(R.id.tvLevelSingleDigitGame).text =
                    "QUE : $game_count"
                // A count of 1 is the first question of a round and starts without the slide-in.
                // Later counts play the slide-in, and the listener set below starts those
                // questions when it ends.
                if (game_count != 1) {
                    findViewById<ConstraintLayout>(R.id.layoutSingleDigitGame).startAnimation(
                        changeAnimation
                    )
                } else {
                    clickEvents()
                    getAnswer()
                    getQue_2()
                    callTimer()
                }
            } else if (level == "2") {
                game_count = if (main_game == "addition") {
                    SharedPref.getIntValue(
                        applicationContext,
                        SharedPref.TOTAL_GAME122_COUNT,
                        1
                    )!!
                } else if (main_game == "subtraction") {
                    SharedPref.getIntValue(
                        applicationContext,
                        SharedPref.TOTAL_GAME222_COUNT,
                        1
                    )!!
                } else if (main_game == "multiplications") {
                    SharedPref.getIntValue(
                        applicationContext,
                        SharedPref.TOTAL_GAME322_COUNT,
                        1
                    )!!
                } else if (main_game == "division") {
                    SharedPref.getIntValue(
                        applicationContext,
                        SharedPref.TOTAL_GAME422_COUNT,
                        1
                    )!!
                } else {
                    0
                }
                findViewById<RegularTextView>(R.id.tvLevelSingleDigitGame).text =
                    "QUE : $game_count"
                if (game_count != 1) {
                    findViewById<ConstraintLayout>(R.id.layoutSingleDigitGame).startAnimation(
                        changeAnimation
                    )
                } else {
                    clickEvents()
                    getAnswer()
                    getQue_2()
                    callTimer()
                }
            } else {
                game_count = if (main_game == "addition") {
                    SharedPref.getIntValue(
                        applicationContext,
                        SharedPref.TOTAL_GAME123_COUNT,
                        1
                    )!!
                } else if (main_game == "subtraction") {
                    SharedPref.getIntValue(
                        applicationContext,
                        SharedPref.TOTAL_GAME223_COUNT,
                        1
                    )!!
                } else if (main_game == "multiplications") {
                    SharedPref.getIntValue(
                        applicationContext,
                        SharedPref.TOTAL_GAME323_COUNT,
                        1
                    )!!
                } else if (main_game == "division") {
                    SharedPref.getIntValue(
                        applicationContext,
                        SharedPref.TOTAL_GAME423_COUNT,
                        1
                    )!!
                } else {
                    0
                }
                findViewById<RegularTextView>(R.id.tvLevelSingleDigitGame).text =
                    "QUE : $game_count"
                if (game_count != 1) {
                    findViewById<ConstraintLayout>(R.id.layoutSingleDigitGame).startAnimation(
                        changeAnimation
                    )
                } else {
                    clickEvents()
                    getAnswer()
                    getQue_2()
                    callTimer()
                }
            }

            // The listener is attached after startAnimation, but still within the same main-thread
            // call, so it is in place before the slide can end. For a first question no animation
            // was started, so this listener does not fire.
            changeAnimation?.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    // Same order as the first-question path: button listeners, the options, the
                    // question text, then the timer. Time therefore only starts once the options
                    // are on screen.
                    clickEvents()
                    getAnswer()
                    getQue_2()
                    callTimer()
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }
            })

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * The activity handles back, help and the four options itself. Wiring happens only once a
     * question is ready; until then none of these views reacts to taps.
     */
    private fun clickEvents() {
        try {
            findViewById<AppCompatImageView>(R.id.ivBackSingleDigitGame).setOnClickListener(this)
            findViewById<AppCompatImageView>(R.id.ivHelpSingleDigitGame).setOnClickListener(this)
            findViewById<RegularTextView>(R.id.tvAnswerFirstSingleDigitGame).setOnClickListener(
                this
            )
            findViewById<RegularTextView>(R.id.tvAnswerSecondSingleDigitGame).setOnClickListener(
                this
            )
            findViewById<RegularTextView>(R.id.tvAnswerThirdSingleDigitGame).setOnClickListener(
                this
            )
            findViewById<RegularTextView>(R.id.tvAnswerFourthSingleDigitGame).setOnClickListener(
                this
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * Every tap plays the button sound first. An option tap records which button it was,
     * highlights it, locks all four options and schedules levelResult one second later.
     */
    override fun onClick(v: View?) {
        try {
            Utils.playButtonSound(applicationContext)
            when (v!!.id) {
                R.id.ivBackSingleDigitGame -> {
                    // Under "No Limit" the stored setting skips this cancel, and the Timer keeps
                    // running until checkResult, displayResult or onDestroy cancels it.
                    if (stgettime != "No Limit") {
                        mCountDownTimer?.cancel()
                    }
                    onBackPressed()
                }
                R.id.ivHelpSingleDigitGame -> {
                    // The countdown stops while help is open. Closing help calls start() again,
                    // and CountDownTimer.start() runs from the full length, not from the time
                    // left. For example, with a 120-second limit and 45 seconds left, closing help
                    // shows 02:00 again.
                    if (stgettime != "No Limit") {
                        mCountDownTimer?.cancel()
                    }
                    // A dialog is built only when none exists yet or the last one is closed.
                    // helpDialog(false) does not call init on close, because the question is
                    // already running.
                    if (!::alertDialogHelp.isInitialized) {
                        helpDialog(false)
                    } else if (!alertDialogHelp.isShowing) {
                        helpDialog(false)
                    }
                }
                R.id.tvAnswerFirstSingleDigitGame -> {
                    // This flag tells checkResult which button's text to score.
                    answer_first_click = true
                    clickAnimation(
                        findViewById<RegularTextView>(R.id.tvAnswerFirstSingleDigitGame),
                        "tvAnswerFirstSingleDigitGame"
                    )
                    // All four options become unclickable, so a second tap cannot set another flag
                    // or schedule a second levelResult.
                    findViewById<RegularTextView>(R.id.tvAnswerFirstSingleDigitGame).isClickable =
                        false
                    findViewById<RegularTextView>(R.id.tvAnswerSecondSingleDigitGame).isClickable =
                        false
                    findViewById<RegularTextView>(R.id.tvAnswerThirdSingleDigitGame).isClickable =
                        false
                    findViewById<RegularTextView>(R.id.tvAnswerFourthSingleDigitGame).isClickable =
                        false
                    // The one-second delay matches the 1000 ms bounce in clickAnimation, so the
                    // chosen button is seen highlighted before scoring and the restart.
                    handler.postDelayed({
                        levelResult()
                    }, 1000)

                }
                R.id.tvAnswerSecondSingleDigitGame -> {
                    answer_second_click = true
                    clickAnimation(
                        findViewById<RegularTextView>(R.id.tvAnswerSecondSingleDigitGame),
                        "tvAnswerSecondSingleDigitGame"
                    )
                    findViewById<RegularTextView>(R.id.tvAnswerFirstSingleDigitGame).isClickable =
                        false
                    findViewById<RegularTextView>(R.id.tvAnswerSecondSingleDigitGame).isClickable =
                        false
                    findViewById<RegularTextView>(R.id.tvAnswerThirdSingleDigitGame).isClickable =
                        false
                    findViewById<RegularTextView>(R.id.tvAnswerFourthSingleDigitGame).isClickable =
                        false
                    handler.postDelayed({
                        levelResult()
                    }, 1000)
                }
                R.id.tvAnswerThirdSingleDigitGame -> {
                    answer_third_click = true
                    clickAnimation(
                        findViewById<RegularTextView>(R.id.tvAnswerThirdSingleDigitGame),
                        "tvAnswerThirdSingleDigitGame"
                    )
                    findViewById<RegularTextView>(R.id.tvAnswerFirstSingleDigitGame).isClickable =
                        false
                    findViewById<RegularTextView>(R.id.tvAnswerSecondSingleDigitGame).isClickable =
                        false
                    findViewById<RegularTextView>(R.id.tvAnswerThirdSingleDigitGame).isClickable =
                        false
                    findViewById<RegularTextView>(R.id.tvAnswerFourthSingleDigitGame).isClickable =
                        false
                    handler.postDelayed({
                        levelResult()
                    }, 1000)
                }
                R.id.tvAnswerFourthSingleDigitGame -> {
                    answer_fourth_click = true
                    clickAnimation(
                        findViewById<RegularTextView>(R.id.tvAnswerFourthSingleDigitGame),
                        "tvAnswerFourthSingleDigitGame"
                    )
                    findViewById<RegularTextView>(R.id.tvAnswerFirstSingleDigitGame).isClickable =
                        false
                    findViewById<RegularTextView>(R.id.tvAnswerSecondSingleDigitGame).isClickable =
                        false
                    findViewById<RegularTextView>(R.id.tvAnswerThirdSingleDigitGame).isClickable =
                        false
                    findViewById<RegularTextView>(R.id.tvAnswerFourthSingleDigitGame).isClickable =
                        false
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
     * Fills a list with every integer from random_min to random_max, shuffles it, and takes the
     * first two entries as operands. For example, level 1 may shuffle to [7, 3, 9, ...], giving
     * number1 7 and number2 3.
     */
    private fun getNumber() {
        val list = ArrayList<Int>()
        when (level) {
            "1" -> {
                random_min = 1
                random_max = 9
            }
            "2" -> {
                random_min = 1
                random_max = 40
            }
            "3" -> {
                random_min = 1
                random_max = 60

            }
        }
        var i = random_min

        while (i <= random_max) {
            list.add(i++)
        }

        // Shuffling a list of distinct values, instead of drawing two random numbers, is what
        // keeps number1 and number2 from ever being equal.
        Collections.shuffle(list)

        // The operands are list[0] and list[1] on every pass, whatever j is. The loop also prints
        // the first three entries, which every known level's range has.
        for (j in 0..2) {
            println(list[j])
            number1 = list[0]
            number2 = list[1]
        }

    }

    /**
     * Writes the question text for que_id. A que_id outside 1..4 leaves the question view
     * unchanged.
     */
    private fun getQue_2() {
        Log.e("TAG", "getQue: " + que_id)
        if (que_id == 1) {
            que = "$number1 + $number2 = ?"
            findViewById<RegularTextView>(R.id.tvQueSingleDigitGame).text = que

        } else if (que_id == 2) {
            // The larger operand goes first, so the difference shown is never negative; since the
            // operands differ, it is at least 1. For example, 3 and 8 show "8 - 3 = ?".
            if (number1 > number2) {
                que = "$number1 - $number2 = ? "
            } else {
                que = "$number2 - $number1 = ?"
            }
            findViewById<RegularTextView>(R.id.tvQueSingleDigitGame).text = que
        } else if (que_id == 3) {
            que = "$number1 * $number2 = ?"
            findViewById<RegularTextView>(R.id.tvQueSingleDigitGame).text = que
        } else if (que_id == 4) {
            // Division shows the operands in drawn order, so number1 need not be a multiple of
            // number2; 7 and 3 show 7 divided by 3.
            que = "$number1 \u00F7 $number2 = ?"
            findViewById<RegularTextView>(R.id.tvQueSingleDigitGame).text = que
        }

    }

    /**
     * Computes the right answer and three distractors from the same operands, then puts all four
     * on the buttons in shuffled order. The right answer is also appended to the shared
     * Utils.rightAnswer list, which collects one entry per question for the result dialog.
     */
    private fun getAnswer() {

        when (que_id) {
            1 -> {

                // Addition with 7 and 3 gives right 10 and distractors 7, 21 and 4. When number2
                // is 1 the product equals number1, so 5 and 1 show 5 on two buttons.
                right_ans = (number1 + number2).toString()
                wrong_ans1 = number1.toString()
                wrong_ans2 = (number1 * number2).toString()
                if (number1 > number2) {
                    wrong_ans3 = (number1 - number2).toString()

                } else {
                    wrong_ans3 = (number2 - number1).toString()
                }
            }

            2 -> {
                // Subtraction with 8 and 3 gives right 5 and distractors 3, 24 and 11. When the
                // difference equals number2, as with number1 6 and number2 3, the right value
                // shows on two buttons and either one scores, since scoring compares text.
                if (number1 > number2) {
                    right_ans = (number1 - number2).toString()
                } else {
                    right_ans = (number2 - number1).toString()
                }
                wrong_ans1 = number2.toString()
                wrong_ans2 = (number1 * number2).toString()
                wrong_ans3 = (number1 + number2).toString()

            }

            3 -> {
                // Multiplication with 7 and 3 gives right 21 and distractors 4, 10 and 3. When
                // number1 is 1 the product equals number2, so 1 and 4 show 4 on two buttons.
                right_ans = (number1 * number2).toString()
                if (number1 > number2) {
                    wrong_ans1 = (number1 - number2).toString()
                } else {
                    wrong_ans1 = (number2 - number1).toString()
                }
                wrong_ans2 = (number1 + number2).toString()
                wrong_ans3 = number2.toString()

            }

            4 -> {
                // Integer division truncates: 7 and 3 give right 2 and distractors 7, 10 and 4.
                // When number2 is 1 the quotient equals number1, so 7 and 1 show 7 twice. number2
                // is at least 1 on every known level.
                right_ans = (number1 / number2).toString()
                wrong_ans1 = number1.toString()
                wrong_ans2 = (number1 + number2).toString()
                if (number1 > number2) {
                    wrong_ans3 = (number1 - number2).toString()
                } else {
                    wrong_ans3 = (number2 - number1).toString()
                }
            }

        }

        // answerOption starts empty in every new instance and getAnswer runs once per instance, so
        // the list holds only this question's four values.
        answerOption.add(right_ans!!)
        answerOption.add(wrong_ans1!!)
        answerOption.add(wrong_ans2!!)
        answerOption.add(wrong_ans3!!)
        // Recorded before the shuffle, so the true answer is kept. The list lives in Utils and so
        // survives the restarts between questions; the result dialog's replay and next-level
        // actions clear it.
        Utils.rightAnswer.add(right_ans.toString())

        // The shuffle decides which button holds the right value; for example, [10, 7, 21, 4] may
        // become [21, 10, 4, 7], which puts the answer on the second button.
        Collections.shuffle(answerOption)

        findViewById<RegularTextView>(R.id.tvAnswerFirstSingleDigitGame).text = answerOption[0]
        findViewById<RegularTextView>(R.id.tvAnswerSecondSingleDigitGame).text = answerOption[1]
        findViewById<RegularTextView>(R.id.tvAnswerThirdSingleDigitGame).text = answerOption[2]
        findViewById<RegularTextView>(R.id.tvAnswerFourthSingleDigitGame).text = answerOption[3]

    }

    /**
     * Starts timing for this question according to the stored setting. "No Limit" hides the timer
     * text and counts seconds on a java.util.Timer. Any other value is read as seconds for a
     * visible CountDownTimer, and its zero tick ends the question as if it had been answered.
     */
    private fun callTimer() {
        try {
            // With "120" passed as the default value, an unset timer means a 120-second limit.
            stgettime = SharedPref.getValue(this, SharedPref.KEY_TIMER, "120")
            if (stgettime == "No Limit") {
                findViewById<RegularTextView>(R.id.tvTimerSingleDigitGame).visibility =
                    View.INVISIBLE
                try {
                    // Fixed-rate task that adds one to time every second, after a one-second
                    // delay. It runs on the Timer's own thread until the Timer is cancelled.
                    timer.scheduleAtFixedRate(object : TimerTask() {
                        override fun run() {
                            time++
                        }
                    }, 1000, 1000)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                // Read again from the same key and parsed as whole seconds; for example, "60"
                // gives a 60,000 ms countdown.
                getTime =
                    SharedPref.getValue(this, SharedPref.KEY_TIMER, "120")!!.toInt()

                if (stgettime == "No Limit") {
                    findViewById<RegularTextView>(R.id.tvTimerSingleDigitGame).visibility =
                        View.INVISIBLE
                    try {
                        timer.scheduleAtFixedRate(object : TimerTask() {
                            override fun run() {
                                time++
                            }
                        }, 1000, 1000)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    // Runs getTime seconds with one tick per second; each tick also counts one
                    // elapsed second into time.
                    mCountDownTimer = object : CountDownTimer((getTime * 1000).toLong(), 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                            // While the result dialog is up, the countdown is stopped instead of
                            // updating the display or starting another timeout.
                            if (::alertDialog.isInitialized && alertDialog.isShowing) {
                                if (mCountDownTimer != null) {
                                    mCountDownTimer!!.cancel()
                                }

                            } else {
                                // Shows minutes and seconds of the time left; for example, 65,400
                                // ms gives min 1 and sec 5, shown as "01:05".
                                val f: NumberFormat = DecimalFormat("00")
                                val hour = millisUntilFinished / 3600000 % 24
                                val min = millisUntilFinished / 60000 % 60
                                val sec = millisUntilFinished / 1000 % 60
                                findViewById<RegularTextView>(R.id.tvTimerSingleDigitGame).text =
                                    "" + f.format(min) + ":" + f.format(sec)

                                // Each tick counts as one elapsed second of this question;
                                // checkResult later stores the total.
                                time++
                                remainingTime = (millisUntilFinished / 1000).toInt()
                                // When time runs out, the question is scored and progressed like
                                // an answer tap. If no option was tapped, checkResult() scores
                                // nothing; an option tapped just before is scored here once, and
                                // its delayed levelResult() is dropped.
                                if (remainingTime == 0) {
                                    handler.removeCallbacksAndMessages(null)
                                    checkResult()
                                    // Same progression as levelResult: while the counter for this
                                    // game and level is below 10 it is raised by one and the
                                    // activity restarts for the next question; at 10 the countdown
                                    // is cancelled and the result dialog opens.
                                    if (level == "1") {
                                        val game_count = if (main_game == "addition") {
                                            SharedPref.getIntValue(
                                                applicationContext,
                                                SharedPref.TOTAL_GAME121_COUNT,
                                                1
                                            )!!
                                        } else if (main_game == "subtraction") {
                                            SharedPref.getIntValue(
                                                applicationContext,
                                                SharedPref.TOTAL_GAME221_COUNT,
                                                1
                                            )!!
                                        } else if (main_game == "multiplications") {
                                            SharedPref.getIntValue(
                                                applicationContext,
                                                SharedPref.TOTAL_GAME321_COUNT,
                                                1
                                            )!!
                                        } else if (main_game == "division") {
                                            SharedPref.getIntValue(
                                                applicationContext,
                                                SharedPref.TOTAL_GAME421_COUNT,
                                                1
                                            )!!
                                        } else {
                                            0
                                        }

                                        // On level 1 the increment reads the stored count again,
                                        // which equals game_count because nothing writes it in
                                        // between.
                                        if (game_count < 10) {
                                            if (main_game == "addition") {
                                                SharedPref.setIntValue(
                                                    applicationContext,
                                                    SharedPref.TOTAL_GAME121_COUNT,
                                                    SharedPref.getIntValue(
                                                        applicationContext,
                                                        SharedPref.TOTAL_GAME121_COUNT,
                                                        1
                                                    )!! + 1
                                                )
                                            } else if (main_game == "subtraction") {
                                                SharedPref.setIntValue(
                                                    applicationContext,
                                                    SharedPref.TOTAL_GAME221_COUNT,
                                                    SharedPref.getIntValue(
                                                        applicationContext,
                                                        SharedPref.TOTAL_GAME221_COUNT,
                                                        1
                                                    )!! + 1
                                                )
                                            } else if (main_game == "multiplications") {
                                                SharedPref.setIntValue(
                                                    applicationContext,
                                                    SharedPref.TOTAL_GAME321_COUNT,
                                                    SharedPref.getIntValue(
                                                        applicationContext,
                                                        SharedPref.TOTAL_GAME321_COUNT,
                                                        1
                                                    )!! + 1
                                                )
                                            } else if (main_game == "division") {
                                                SharedPref.setIntValue(
                                                    applicationContext,
                                                    SharedPref.TOTAL_GAME421_COUNT,
                                                    SharedPref.getIntValue(
                                                        applicationContext,
                                                        SharedPref.TOTAL_GAME421_COUNT,
                                                        1
                                                    )!! + 1
                                                )
                                            }
                                            // Restarting with this activity's own intent keeps the
                                            // level extra. overridePendingTransition(0, 0) turns
                                            // off the window transition, so only the next
                                            // question's slide-in is seen.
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
                                        val game_count = if (main_game == "addition") {
                                            SharedPref.getIntValue(
                                                applicationContext,
                                                SharedPref.TOTAL_GAME122_COUNT,
                                                1
                                            )!!
                                        } else if (main_game == "subtraction") {
                                            SharedPref.getIntValue(
                                                applicationContext,
                                                SharedPref.TOTAL_GAME222_COUNT,
                                                1
                                            )!!
                                        } else if (main_game == "multiplications") {
                                            SharedPref.getIntValue(
                                                applicationContext,
                                                SharedPref.TOTAL_GAME322_COUNT,
                                                1
                                            )!!
                                        } else if (main_game == "division") {
                                            SharedPref.getIntValue(
                                                applicationContext,
                                                SharedPref.TOTAL_GAME422_COUNT,
                                                1
                                            )!!
                                        } else {
                                            0
                                        }

                                        if (game_count < 10) {
                                            if (main_game == "addition") {
                                                SharedPref.setIntValue(
                                                    applicationContext,
                                                    SharedPref.TOTAL_GAME122_COUNT,
                                                    game_count + 1
                                                )
                                            } else if (main_game == "subtraction") {
                                                SharedPref.setIntValue(
                                                    applicationContext,
                                                    SharedPref.TOTAL_GAME222_COUNT,
                                                    game_count + 1
                                                )
                                            } else if (main_game == "multiplications") {
                                                SharedPref.setIntValue(
                                                    applicationContext,
                                                    SharedPref.TOTAL_GAME322_COUNT,
                                                    game_count + 1
                                                )
                                            } else if (main_game == "division") {
                                                SharedPref.setIntValue(
                                                    applicationContext,
                                                    SharedPref.TOTAL_GAME422_COUNT,
                                                    game_count + 1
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
                                        val game_count = if (main_game == "addition") {
                                            SharedPref.getIntValue(
                                                applicationContext,
                                                SharedPref.TOTAL_GAME123_COUNT,
                                                1
                                            )!!
                                        } else if (main_game == "subtraction") {
                                            SharedPref.getIntValue(
                                                applicationContext,
                                                SharedPref.TOTAL_GAME223_COUNT,
                                                1
                                            )!!
                                        } else if (main_game == "multiplications") {
                                            SharedPref.getIntValue(
                                                applicationContext,
                                                SharedPref.TOTAL_GAME323_COUNT,
                                                1
                                            )!!
                                        } else if (main_game == "division") {
                                            SharedPref.getIntValue(
                                                applicationContext,
                                                SharedPref.TOTAL_GAME423_COUNT,
                                                1
                                            )!!
                                        } else {
                                            0
                                        }

                                        if (game_count < 10) {
                                            if (main_game == "addition") {
                                                SharedPref.setIntValue(
                                                    applicationContext,
                                                    SharedPref.TOTAL_GAME123_COUNT,
                                                    game_count + 1
                                                )
                                            } else if (main_game == "subtraction") {
                                                SharedPref.setIntValue(
                                                    applicationContext,
                                                    SharedPref.TOTAL_GAME223_COUNT,
                                                    game_count + 1
                                                )
                                            } else if (main_game == "multiplications") {
                                                SharedPref.setIntValue(
                                                    applicationContext,
                                                    SharedPref.TOTAL_GAME323_COUNT,
                                                    game_count + 1
                                                )
                                            } else if (main_game == "division") {
                                                SharedPref.setIntValue(
                                                    applicationContext,
                                                    SharedPref.TOTAL_GAME423_COUNT,
                                                    game_count + 1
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
                                    // Once ten seconds remain, the timer text plays the fade-in as
                                    // a warning.
                                    fadeInAnimation = AnimationUtils.loadAnimation(
                                        applicationContext,
                                        R.anim.fade_in_star
                                    )
                                    findViewById<RegularTextView>(R.id.tvTimerSingleDigitGame).startAnimation(
                                        fadeInAnimation
                                    )
                                }
                            }
                        }

                        // The final tick may not show zero, so the display is forced to 00:00 and
                        // the timeout is handled here as the zero tick. After a zero tick the
                        // countdown is cancelled and onFinish does not come.
                        override fun onFinish() {
                            findViewById<RegularTextView>(R.id.tvTimerSingleDigitGame).text =
                                "00:00"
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
     * Scores the tapped answer and moves the round on. The counter for this game and level is the
     * question number: below 10 it is raised by one and the activity restarts for the next
     * question; at 10 the round ends in displayResult. Answering question 9 stores 10 and
     * restarts, and answering question 10 finds 10 and shows the result, so a round has ten
     * questions.
     */
    private fun levelResult() {
        if (level == "1") {
            // checkResult runs before the counter is read, so every question is scored, including
            // the tenth.
            checkResult()
            val game_count = if (main_game == "addition") {
                SharedPref.getIntValue(
                    applicationContext,
                    SharedPref.TOTAL_GAME121_COUNT,
                    1
                )!!
            } else if (main_game == "subtraction") {
                SharedPref.getIntValue(
                    applicationContext,
                    SharedPref.TOTAL_GAME221_COUNT,
                    1
                )!!
            } else if (main_game == "multiplications") {
                SharedPref.getIntValue(
                    applicationContext,
                    SharedPref.TOTAL_GAME321_COUNT,
                    1
                )!!
            } else if (main_game == "division") {
                SharedPref.getIntValue(
                    applicationContext,
                    SharedPref.TOTAL_GAME421_COUNT,
                    1
                )!!
            } else {
                0
            }

            if (game_count < 10) {
                if (main_game == "addition") {
                    SharedPref.setIntValue(
                        applicationContext,
                        SharedPref.TOTAL_GAME121_COUNT,
                        game_count + 1
                    )
                } else if (main_game == "subtraction") {
                    SharedPref.setIntValue(
                        applicationContext,
                        SharedPref.TOTAL_GAME221_COUNT,
                        game_count + 1
                    )
                } else if (main_game == "multiplications") {
                    SharedPref.setIntValue(
                        applicationContext,
                        SharedPref.TOTAL_GAME321_COUNT,
                        game_count + 1
                    )
                } else if (main_game == "division") {
                    SharedPref.setIntValue(
                        applicationContext,
                        SharedPref.TOTAL_GAME421_COUNT,
                        game_count + 1
                    )
                }
                // A new instance replaces this one, so all fields start fresh, while the
                // SharedPref values and the Utils lists carry the round forward.
                startActivity(intent)
                finish()
                overridePendingTransition(0, 0)
            } else {
                // displayResult cancels again; cancelling a CountDownTimer that is already stopped
                // has no effect.
                if (stgettime != "No Limit") {
                    mCountDownTimer!!.cancel()
                }
                displayResult()
            }
        } else if (level == "2") {
            checkResult()
            val game_count = if (main_game == "addition") {
                SharedPref.getIntValue(
                    applicationContext,
                    SharedPref.TOTAL_GAME122_COUNT,
                    1
                )!!
            } else if (main_game == "subtraction") {
                SharedPref.getIntValue(
                    applicationContext,
                    SharedPref.TOTAL_GAME222_COUNT,
                    1
                )!!
            } else if (main_game == "multiplications") {
                SharedPref.getIntValue(
                    applicationContext,
                    SharedPref.TOTAL_GAME322_COUNT,
                    1
                )!!
            } else if (main_game == "division") {
                SharedPref.getIntValue(
                    applicationContext,
                    SharedPref.TOTAL_GAME422_COUNT,
                    1
                )!!
            } else {
                0
            }
            if (game_count < 10) {
                if (main_game == "addition") {
                    SharedPref.setIntValue(
                        applicationContext,
                        SharedPref.TOTAL_GAME122_COUNT,
                        game_count + 1
                    )
                } else if (main_game == "subtraction") {
                    SharedPref.setIntValue(
                        applicationContext,
                        SharedPref.TOTAL_GAME222_COUNT,
                        game_count + 1
                    )
                } else if (main_game == "multiplications") {
                    SharedPref.setIntValue(
                        applicationContext,
                        SharedPref.TOTAL_GAME322_COUNT,
                        game_count + 1
                    )
                } else if (main_game == "division") {
                    SharedPref.setIntValue(
                        applicationContext,
                        SharedPref.TOTAL_GAME422_COUNT,
                        game_count + 1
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
            checkResult()
            val game_count = if (main_game == "addition") {
                SharedPref.getIntValue(
                    applicationContext,
                    SharedPref.TOTAL_GAME123_COUNT,
                    1
                )!!
            } else if (main_game == "subtraction") {
                SharedPref.getIntValue(
                    applicationContext,
                    SharedPref.TOTAL_GAME223_COUNT,
                    1
                )!!
            } else if (main_game == "multiplications") {
                SharedPref.getIntValue(
                    applicationContext,
                    SharedPref.TOTAL_GAME323_COUNT,
                    1
                )!!
            } else if (main_game == "division") {
                SharedPref.getIntValue(
                    applicationContext,
                    SharedPref.TOTAL_GAME423_COUNT,
                    1
                )!!
            } else {
                0
            }


            if (game_count < 10) {
                if (main_game == "addition") {
                    SharedPref.setIntValue(
                        applicationContext,
                        SharedPref.TOTAL_GAME123_COUNT,
                        game_count + 1
                    )
                } else if (main_game == "subtraction") {
                    SharedPref.setIntValue(
                        applicationContext,
                        SharedPref.TOTAL_GAME223_COUNT,
                        game_count + 1
                    )
                } else if (main_game == "multiplications") {
                    SharedPref.setIntValue(
                        applicationContext,
                        SharedPref.TOTAL_GAME323_COUNT,
                        game_count + 1
                    )
                } else if (main_game == "division") {
                    SharedPref.setIntValue(
                        applicationContext,
                        SharedPref.TOTAL_GAME423_COUNT,
                        game_count + 1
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
     * Records one finished question, whether it ended by a tap through levelResult or by a
     * timeout. It raises the total play count, stores this question's time and stops both timers.
     * It then compares the tapped button's text with right_ans and, on a match, plays the win
     * sound and adds one to TOTAL_RIGHT.
     */
    private fun checkResult() {
        try {
            // TOTAL_PLAY_COUNT rises for every answered or timed-out question, right or wrong.
            SharedPref.setIntValue(
                applicationContext,
                SharedPref.TOTAL_PLAY_COUNT,
                SharedPref.getIntValue(
                    applicationContext,
                    SharedPref.TOTAL_PLAY_COUNT,
                    0
                )!! + 1
            )

            // count_ads rises here once per question. After it, the elapsed seconds are stored as
            // HH:MM:SS in Utils.totalTimeTaken, one entry per question, for calculateTime to sum.
            count_ads++

            Utils.totalTimeTaken.add(getTimeFormat(time))
            // The Timer is stopped only after time has been stored. After cancel it accepts no new
            // tasks, and this instance is about to be replaced or to show the result.
            timer.cancel()
            timer.purge()
            // Under a limit the countdown is stopped, so no later tick can reach the zero branch
            // for a question already scored.
            if (stgettime != "No Limit") {
                mCountDownTimer!!.cancel()
            }
            // Without any click flag set, as after a timeout, click stays null and nothing is
            // scored.
            if (answer_first_click) {
                click = findViewById<RegularTextView>(R.id.tvAnswerFirstSingleDigitGame).text.toString()
            } else if (answer_second_click) {
                click = findViewById<RegularTextView>(R.id.tvAnswerSecondSingleDigitGame).text.toString()
            } else if (answer_third_click) {
                click = findViewById<RegularTextView>(R.id.tvAnswerThirdSingleDigitGame).text.toString()
            } else if (answer_fourth_click) {
                click = findViewById<RegularTextView>(R.id.tvAnswerFourthSingleDigitGame).text.toString()
            }
            // Scoring compares text, so when two buttons show the same value as right_ans, tapping
            // either one scores.
            if (right_ans == click) {

                Utils.fractionGameWinSound(applicationContext)
                // TOTAL_RIGHT is the round's tally. displayResult reports it as a score out of 10,
                // and the replay and next-level actions reset it to 0.
                SharedPref.setIntValue(
                    applicationContext,
                    SharedPref.TOTAL_RIGHT,
                    SharedPref.getIntValue(applicationContext, SharedPref.TOTAL_RIGHT, 0)!! + 1
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Ends a round. It stops timing, totals the time, saves a report row and marks this game and
     * level complete. It then shows a non-cancelable result dialog with the score, the numbered
     * right answers, and three actions: replay this level, go back, or start the next level.
     */
    private fun displayResult() {
        try {
            // Both timers are stopped once more here; cancelling a timer that is already stopped
            // does nothing.
            if (stgettime != "No Limit") {
                mCountDownTimer!!.cancel()
            }
            timer.cancel()
            timer.purge()
            // calculateTime has to run before the report is filled, because the report copies
            // totalTimeTakenGame.
            calculateTime()
            // One report row gets today's date from Utils, the total time, the score, the level
            // and the fixed game_id "2", and is then saved through EducationGameDatabase.
            val educationGameDatabase = EducationGameDatabase(applicationContext)

            val reportData = ReportData()
            reportData.report_date = Utils.currentDate
            reportData.time_taken = totalTimeTakenGame.toString()


            // Both branches write the same completion flag and the same score, so the saved report
            // is the same whatever helpTaken holds.
            if (helpTaken) {
                when (level) {
                    "1" -> {
                        if (main_game == "addition") {
                            SharedPref.setIntValue(
                                applicationContext,
                                SharedPref.TOTAL_GAME121_COMPLETE,
                                1
                            )
                        } else if (main_game == "subtraction") {
                            SharedPref.setIntValue(
                                applicationContext,
                                SharedPref.TOTAL_GAME221_COMPLETE,
                                1
                            )
                        } else if (main_game == "multiplications") {
                            SharedPref.setIntValue(
                                applicationContext,
                                SharedPref.TOTAL_GAME321_COMPLETE,
                                1
                            )
                        } else if (main_game == "division") {
                            SharedPref.setIntValue(
                                applicationContext,
                                SharedPref.TOTAL_GAME421_COMPLETE,
                                1
                            )
                        }
                        // Score text is TOTAL_RIGHT followed by "/10"; for example, 7 right gives
                        // "7/10".
                        reportData.score =
                            SharedPref.getIntValue(
                                applicationContext,
                                SharedPref.TOTAL_RIGHT,
                                0
                            ).toString() + "/10"
                    }
                    "2" -> {
                        if (main_game == "addition") {
                            SharedPref.setIntValue(
                                applicationContext,
                                SharedPref.TOTAL_GAME122_COMPLETE,
                                1
                            )
                        } else if (main_game == "subtraction") {
                            SharedPref.setIntValue(
                                applicationContext,
                                SharedPref.TOTAL_GAME222_COMPLETE,
                                1
                            )
                        } else if (main_game == "multiplications") {
                            SharedPref.setIntValue(
                                applicationContext,
                                SharedPref.TOTAL_GAME322_COMPLETE,
                                1
                            )
                        } else if (main_game == "division") {
                            SharedPref.setIntValue(
                                applicationContext,
                                SharedPref.TOTAL_GAME422_COMPLETE,
                                1
                            )
                        }
                        reportData.score =
                            SharedPref.getIntValue(
                                applicationContext,
                                SharedPref.TOTAL_RIGHT,
                                0
                            ).toString() + "/10"
                    }
                    "3" -> {
                        if (main_game == "addition") {
                            SharedPref.setIntValue(
                                applicationContext,
                                SharedPref.TOTAL_GAME123_COMPLETE,
                                1
                            )
                        } else if (main_game == "subtraction") {
                            SharedPref.setIntValue(
                                applicationContext,
                                SharedPref.TOTAL_GAME223_COMPLETE,
                                1
                            )
                        } else if (main_game == "multiplications") {
                            SharedPref.setIntValue(
                                applicationContext,
                                SharedPref.TOTAL_GAME323_COMPLETE,
                                1
                            )
                        } else if (main_game == "division") {
                            SharedPref.setIntValue(
                                applicationContext,
                                SharedPref.TOTAL_GAME423_COMPLETE,
                                1
                            )
                        }
                        reportData.score =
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
                        if (main_game == "addition") {
                            SharedPref.setIntValue(
                                applicationContext,
                                SharedPref.TOTAL_GAME121_COMPLETE,
                                1
                            )
                        } else if (main_game == "subtraction") {
                            SharedPref.setIntValue(
                                applicationContext,
                                SharedPref.TOTAL_GAME221_COMPLETE,
                                1
                            )
                        } else if (main_game == "multiplications") {
                            SharedPref.setIntValue(
                                applicationContext,
                                SharedPref.TOTAL_GAME321_COMPLETE,
                                1
                            )
                        } else if (main_game == "division") {
                            SharedPref.setIntValue(
                                applicationContext,
                                SharedPref.TOTAL_GAME421_COMPLETE,
                                1
                            )
                        }
                        reportData.score =
                            SharedPref.getIntValue(
                                applicationContext,
                                SharedPref.TOTAL_RIGHT,
                                0
                            ).toString() + "/10"

                    }
                    "2" -> {
                        if (main_game == "addition") {
                            SharedPref.setIntValue(
                                applicationContext,
                                SharedPref.TOTAL_GAME122_COMPLETE,
                                1
                            )
                        } else if (main_game == "subtraction") {
                            SharedPref.setIntValue(
                                applicationContext,
                                SharedPref.TOTAL_GAME222_COMPLETE,
                                1
                            )
                        } else if (main_game == "multiplications") {
                            SharedPref.setIntValue(
                                applicationContext,
                                SharedPref.TOTAL_GAME322_COMPLETE,
                                1
                            )
                        } else if (main_game == "division") {
                            SharedPref.setIntValue(
                                applicationContext,
                                SharedPref.TOTAL_GAME422_COMPLETE,
                                1
                            )
                        }
                        reportData.score =
                            SharedPref.getIntValue(
                                applicationContext,
                                SharedPref.TOTAL_RIGHT,
                                0
                            ).toString() + "/10"
                    }
                    "3" -> {
                        if (main_game == "addition") {
                            SharedPref.setIntValue(
                                applicationContext,
                                SharedPref.TOTAL_GAME123_COMPLETE,
                                1
                            )
                        } else if (main_game == "subtraction") {
                            SharedPref.setIntValue(
                                applicationContext,
                                SharedPref.TOTAL_GAME223_COMPLETE,
                                1
                            )
                        } else if (main_game == "multiplications") {
                            SharedPref.setIntValue(
                                applicationContext,
                                SharedPref.TOTAL_GAME323_COMPLETE,
                                1
                            )
                        } else if (main_game == "division") {
                            SharedPref.setIntValue(
                                applicationContext,
                                SharedPref.TOTAL_GAME423_COMPLETE,
                                1
                            )
                        }
                        reportData.score =
                            SharedPref.getIntValue(
                                applicationContext,
                                SharedPref.TOTAL_RIGHT,
                                0
                            ).toString() + "/10"
                    }
                }
            }
            reportData.level = level
            reportData.game_id = "2"
            // One row is added per finished round, with game_id "2" for every operation and level.
            educationGameDatabase.addReportData(reportData)
            val alertDialogBuilder: AlertDialog.Builder = AlertDialog.Builder(this)
            val inflater = layoutInflater
            val dialogView: View = inflater.inflate(R.layout.dialog_result, null, false)

            alertDialogBuilder.setView(dialogView)
            // Storing the dialog in the field lets onTick see it and stop a countdown while it
            // shows.
            alertDialog = alertDialogBuilder.create()
            // Transparent window background, so only the layout's own shape shows.
            alertDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)

            val parentLevel: ConstraintLayout = dialogView.findViewById(R.id.parentLevel)
            val tvResult: RegularTextView = dialogView.findViewById(R.id.tvResult)
            val tvResultAction1: RegularTextView = dialogView.findViewById(R.id.tvResultAction1)
            val tvResultAction2: RegularTextView = dialogView.findViewById(R.id.tvResultAction2)
            val tvResultAction3: RegularTextView = dialogView.findViewById(R.id.tvResultAction3)
            val tvAnswer: RegularTextView = dialogView.findViewById(R.id.tvAnswer)
            val tvScore: RegularTextView = dialogView.findViewById(R.id.tvScore)

            // More than 5 right, that is 6 to 10, picks the correct-answer color; 5 or fewer picks
            // the wrong-answer color. For example, 5 right gives the wrong-answer color.
            val colorType = if (SharedPref.getIntValue(
                    applicationContext,
                    SharedPref.TOTAL_RIGHT,
                    0
                )!! > 5
            ) R.color.correct_ans else R.color.wrong_ans

            // Only a GradientDrawable background is recolored; any other background keeps its
            // color.
            if (parentLevel.background is GradientDrawable) {
                val shape = parentLevel.background as GradientDrawable
                // Set background color

                shape.setColor(
                    ContextCompat.getColor(
                        applicationContext,
                        colorType
                    )
                )
            }

            // The message uses the same threshold as the color: encouragement text from Utils at 6
            // or more right, otherwise the wrong_ans string.
            if (SharedPref.getIntValue(applicationContext, SharedPref.TOTAL_RIGHT, 0)!! > 5) {
                tvResult.text = Utils.getEncourageString(applicationContext)
            } else {
                tvResult.text = applicationContext.resources.getString(R.string.wrong_ans)
            }

            // Each right answer of the round becomes a numbered entry, with a blank line between
            // entries; for example, [10, 4] gives "Ans 1 : 10", a blank line, then "Ans 2 : 4".
            var list_size = Utils.rightAnswer.size;
            if (list_size > 0) {
                for (i in 0..list_size - 1) {
                    if (i == 0) {
                        tvAnswer.text = "Ans " + (i + 1) + " : " + Utils.rightAnswer.get(i) + "\n"
                    } else {
                        tvAnswer.text = tvAnswer.text.toString() + "\n" + "Ans " + (i + 1) + " : " +
                                Utils.rightAnswer.get(i) + "\n"
                    }

                }
            }
            // The three levels use the same score text; for example, 7 right and 00:01:19 give
            // "Score : 7 out of 10" with "(Time : 00:01:19)" on the next line.
            when (level) {
                "1" -> {
                    tvScore.text = "Score : " +
                            SharedPref.getIntValue(
                                applicationContext,
                                SharedPref.TOTAL_RIGHT,
                                0
                            ) + " out of 10" +
                            "\n(Time : " + totalTimeTakenGame + ")"
                }
                "2" -> {
                    tvScore.text = "Score : " +
                            SharedPref.getIntValue(
                                applicationContext,
                                SharedPref.TOTAL_RIGHT,
                                0
                            ) + " out of 10" +
                            "\n(Time : " + totalTimeTakenGame + ")"
                }
                "3" -> {
                    tvScore.text = "Score : " +
                            SharedPref.getIntValue(
                                applicationContext,
                                SharedPref.TOTAL_RIGHT,
                                0
                            ) + " out of 10" +
                            "\n(Time : " + totalTimeTakenGame + ")"
                }
            }

            // Replay clears the tally and the Utils lists, sets this level's counter back to 1 and
            // restarts with the same intent, so the round begins again at question 1 without the
            // slide-in.
            tvResultAction1.setOnClickListener {
                Utils.playButtonSound(applicationContext)
                alertDialog.dismiss()

                SharedPref.setIntValue(
                    applicationContext,
                    SharedPref.TOTAL_RIGHT,
                    0
                )
                // Both shared lists are emptied, so the new round's answers and times start from
                // none.
                Utils.rightAnswer.clear()
                Utils.totalTimeTaken.clear()

                if (level == "1") {
                    // Only this game's counter for the current level goes back to 1; the other
                    // levels' counters keep their values.
                    if (main_game == "addition") {
                        SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME121_COUNT, 1)
                    } else if (main_game == "subtraction") {
                        SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME221_COUNT, 1)
                    } else if (main_game == "multiplications") {
                        SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME321_COUNT, 1)
                    } else if (main_game == "division") {
                        SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME421_COUNT, 1)
                    }
                } else if (level == "2") {
                    if (main_game == "addition") {
                        SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME122_COUNT, 1)
                    } else if (main_game == "subtraction") {
                        SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME222_COUNT, 1)
                    } else if (main_game == "multiplications") {
                        SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME322_COUNT, 1)
                    } else if (main_game == "division") {
                        SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME422_COUNT, 1)
                    }
                } else {
                    if (main_game == "addition") {
                        SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME123_COUNT, 1)
                    } else if (main_game == "subtraction") {
                        SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME223_COUNT, 1)
                    } else if (main_game == "multiplications") {
                        SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME323_COUNT, 1)
                    } else if (main_game == "division") {
                        SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME423_COUNT, 1)
                    }
                }
                startActivity(intent)
                finish()
                overridePendingTransition(0, 0)
            }

            // The next-level action is hidden on level 3 and shown on every other level.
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

            tvResultAction3.setOnClickListener {
                Utils.playButtonSound(applicationContext)
                alertDialog.dismiss()
                // The new intent carries only the next level, reset as Replay resets its own level.
                SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_RIGHT, 0)
                Utils.rightAnswer.clear()
                Utils.totalTimeTaken.clear()
                // From level 1 the level 2 counter is reset, and from any other level the level 3
                // counter. A game name other than the first three uses the division keys.
                SharedPref.setIntValue(applicationContext, when (main_game) {
                    "addition" -> if (level == "1") SharedPref.TOTAL_GAME122_COUNT else SharedPref.TOTAL_GAME123_COUNT
                    "subtraction" -> if (level == "1") SharedPref.TOTAL_GAME222_COUNT else SharedPref.TOTAL_GAME223_COUNT
                    "multiplications" -> if (level == "1") SharedPref.TOTAL_GAME322_COUNT else SharedPref.TOTAL_GAME323_COUNT
                    else -> if (level == "1") SharedPref.TOTAL_GAME422_COUNT else SharedPref.TOTAL_GAME423_COUNT
                }, 1)
                var intent = Intent(this@SingleDigitActivity, SingleDigitActivity::class.java)
                if (level == "1") {
                    intent.putExtra("level", "2")
                } else if (level == "2") {
                    intent.putExtra("level", "3")
                }
                // Unlike replay, no overridePendingTransition follows, so the usual activity
                // transition plays.
                startActivity(intent)
                finish()
            }


            // Back sets Utils.managePressBack so that onBackPressed takes its direct path and
            // leaves. The tally, the Utils lists and the counter are not reset here.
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
            // Not cancelable, so the dialog closes only through one of its three actions.
            alertDialog.setCancelable(false)
            alertDialog.show()

            // Copies the current window attributes, so only the width and height change; the
            // dialog is 300sdp wide and wraps its content in height.
            val lp = WindowManager.LayoutParams()
            lp.copyFrom(alertDialog.window!!.attributes)
            lp.width = applicationContext.resources.getDimension(R.dimen._300sdp).toInt()
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            alertDialog.window!!.attributes = lp

            // Two seconds after the dialog opens, count_ads is raised once more, and
            // AdvertiseUtils is called when the new value is a multiple of 5.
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
     * Turns whole seconds into HH:MM:SS; for example, 3725 gives 01:02:05. calculateTime later
     * splits these entries on ":" and expects this three-field shape.
     */
    private fun getTimeFormat(time: Int): String {
        return try {
            val hours = time / 3600
            val minutes = time % 3600 / 60
            val seconds = time % 60
            String.format("%02d:%02d:%02d", hours, minutes, seconds)
        } catch (e: Exception) {
            e.printStackTrace()
            "Time: 00:00:00"
        }
    }


    /**
     * Gives the tapped option the bhover3 drawable and resets the other three to bsbtn, then
     * bounces the tapped view into place over one second. The id string, not the view, decides
     * which button is highlighted.
     */
    fun clickAnimation(view: View, id: String) {
        try {


            if (id == "tvAnswerFirstSingleDigitGame") {
                findViewById<RegularTextView>(R.id.tvAnswerFirstSingleDigitGame).background =
                    ContextCompat.getDrawable(applicationContext, R.drawable.bhover3)
                findViewById<RegularTextView>(R.id.tvAnswerSecondSingleDigitGame).background =
                    ContextCompat.getDrawable(applicationContext, R.drawable.bsbtn)
                findViewById<RegularTextView>(R.id.tvAnswerThirdSingleDigitGame).background =
                    ContextCompat.getDrawable(applicationContext, R.drawable.bsbtn)
                findViewById<RegularTextView>(R.id.tvAnswerFourthSingleDigitGame).background =
                    ContextCompat.getDrawable(applicationContext, R.drawable.bsbtn)
            } else if (id == "tvAnswerSecondSingleDigitGame") {
                findViewById<RegularTextView>(R.id.tvAnswerFirstSingleDigitGame).background =
                    ContextCompat.getDrawable(applicationContext, R.drawable.bsbtn)
                findViewById<RegularTextView>(R.id.tvAnswerSecondSingleDigitGame).background =
                    ContextCompat.getDrawable(applicationContext, R.drawable.bhover3)
                findViewById<RegularTextView>(R.id.tvAnswerThirdSingleDigitGame).background =
                    ContextCompat.getDrawable(applicationContext, R.drawable.bsbtn)
                findViewById<RegularTextView>(R.id.tvAnswerFourthSingleDigitGame).background =
                    ContextCompat.getDrawable(applicationContext, R.drawable.bsbtn)
            } else if (id == "tvAnswerThirdSingleDigitGame") {
                findViewById<RegularTextView>(R.id.tvAnswerFirstSingleDigitGame).background =
                    ContextCompat.getDrawable(applicationContext, R.drawable.bsbtn)
                findViewById<RegularTextView>(R.id.tvAnswerSecondSingleDigitGame).background =
                    ContextCompat.getDrawable(applicationContext, R.drawable.bsbtn)
                findViewById<RegularTextView>(R.id.tvAnswerThirdSingleDigitGame).background =
                    ContextCompat.getDrawable(applicationContext, R.drawable.bhover3)
                findViewById<RegularTextView>(R.id.tvAnswerFourthSingleDigitGame).background =
                    ContextCompat.getDrawable(applicationContext, R.drawable.bsbtn)
            } else if (id == "tvAnswerFourthSingleDigitGame") {
                findViewById<RegularTextView>(R.id.tvAnswerFirstSingleDigitGame).background =
                    ContextCompat.getDrawable(applicationContext, R.drawable.bsbtn)
                findViewById<RegularTextView>(R.id.tvAnswerSecondSingleDigitGame).background =
                    ContextCompat.getDrawable(applicationContext, R.drawable.bsbtn)
                findViewById<RegularTextView>(R.id.tvAnswerThirdSingleDigitGame).background =
                    ContextCompat.getDrawable(applicationContext, R.drawable.bsbtn)
                findViewById<RegularTextView>(R.id.tvAnswerFourthSingleDigitGame).background =
                    ContextCompat.getDrawable(applicationContext, R.drawable.bhover3)
            }

            Utils.playButtonSound(applicationContext)

            // translationY runs from -50 to 0 px with a BounceInterpolator, so the view starts 50
            // px up and bounces down to its resting place.
            val animator = ObjectAnimator.ofFloat(view, "translationY", -50f, 0f)
            animator.duration = 1000 // Animation duration in milliseconds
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
     * Intro dialog for a game's first visit. OK opens the help video, whose close button starts
     * the game through init; skip calls init at once. The dialog is not cancelable, so the game
     * starts only after one of the two is pressed.
     */
    fun firstVideoAlert() {
        try {
            val alertDialogBuilder: AlertDialog.Builder = AlertDialog.Builder(this)
            val inflater = layoutInflater
            val dialogView: View = inflater.inflate(R.layout.dialog_firstvideo, null, false)

            alertDialogBuilder.setView(dialogView)
            // A local dialog, separate from the alertDialog field that onTick checks, so that
            // field stays unset here.
            val alertDialog: AlertDialog = alertDialogBuilder.create()
            alertDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)

            val tvOk: RegularTextView = dialogView.findViewById(R.id.tvOk)
            val tvskip: RegularTextView = dialogView.findViewById(R.id.tvskip)


            tvOk.setOnClickListener {
                Utils.playButtonSound(this@SingleDigitActivity)
                alertDialog.dismiss()
                helpDialog(true)
            }
            tvskip.setOnClickListener {
                Utils.playButtonSound(this@SingleDigitActivity)
                alertDialog.dismiss()
                init()
            }

            if (alertDialog.window != null) {
                alertDialog.window!!.attributes.windowAnimations = R.style.SlidingDialogAnimation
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
     * Shows a full-screen dialog that plays the bundled help video with ExoPlayer and a play/pause
     * button that follows the player's state. Closing it releases the player and restarts any
     * countdown. When isInit is true, which is the first-visit path, closing also calls init to
     * start the game.
     */
    private fun helpDialog(isInit: Boolean) {
        try {
            var player: SimpleExoPlayer
            // stopPosition and isCompleted are captured by the listeners below and belong to this
            // one dialog; each call builds a new player with fresh state.
            var stopPosition: Long = 0
            var isCompleted: Boolean = false
            val alertDialogBuilder: AlertDialog.Builder = AlertDialog.Builder(this)
            val inflater = layoutInflater
            val dialogView: View = inflater.inflate(R.layout.dialog_help, null, false)

            alertDialogBuilder.setView(dialogView)
            alertDialogHelp = alertDialogBuilder.create()
            alertDialogHelp.window!!.setBackgroundDrawableResource(android.R.color.transparent)

            val ivVideoButton: AppCompatImageView = dialogView.findViewById(R.id.ivVideoButton)
            val ivCanceButton: AppCompatImageView = dialogView.findViewById(R.id.ivCancelButton)
            val videoView: PlayerView = dialogView.findViewById(R.id.videoView)

            player = SimpleExoPlayer.Builder(videoView.context)
                .build()
            player.repeatMode = Player.REPEAT_MODE_OFF
            // The play/pause button hides while buffering and shows once ready. At the end it
            // turns into a play icon and marks the video complete, so the next press replays it
            // from the start.
            player.addListener(object : Player.EventListener {
                override fun onPlayerStateChanged(
                    playWhenReady: Boolean,
                    playbackState: Int
                ) {
                    val stateText: String
                    when (playbackState) {
                        Player.STATE_IDLE -> stateText = "ExoPlayer.STATE_IDLE      -"
                        Player.STATE_BUFFERING -> {
                            stateText = "ExoPlayer.STATE_BUFFERING -"
                            ivVideoButton.visibility = View.GONE
                        }
                        Player.STATE_READY -> {
                            stateText = "ExoPlayer.STATE_READY     -"
                            ivVideoButton.visibility = View.VISIBLE
                        }
                        Player.STATE_ENDED -> {
                            stateText = "ExoPlayer.STATE_ENDED     -"
                            ivVideoButton.visibility = View.VISIBLE
                            ivVideoButton.setImageResource(R.drawable.play_button)
                            isCompleted = true
                        }
                        else -> stateText = "UNKNOWN_STATE             -"
                    }
                    Log.d("TAG", "changed state to $stateText")
                }
            })

            videoView.player = player

            val dataSourceFactory = DefaultDataSourceFactory(
                videoView.context, Util.getUserAgent(
                    videoView.context, videoView.context.getString(R.string.app_name)
                )
            )

            // The video is a raw resource of the app, read through a progressive media source.
            val rawResourceUri: Uri = RawResourceDataSource.buildRawResourceUri(R.raw.singledigit)
            val mediaSource: MediaSource = ProgressiveMediaSource.Factory(
                dataSourceFactory, DefaultExtractorsFactory()
            ).createMediaSource(MediaItem.fromUri(rawResourceUri))

            // Preparing with resetPosition true starts from the beginning, and playWhenReady
            // starts playback as soon as the player is ready.
            player.prepare(mediaSource, true, false)
            player.playWhenReady = true

            ivCanceButton.setOnClickListener {
                Utils.playButtonSound(this@SingleDigitActivity)
                // The player is released before the dialog closes and is not reused, because every
                // helpDialog call builds a new one.
                player.release()
                alertDialogHelp.dismiss()
                // start() runs the countdown again from its full length. mCountDownTimer is still
                // null on the first-visit path and under "No Limit", so nothing starts there.
                if (mCountDownTimer != null) {
                    mCountDownTimer!!.start()
                }
                if (isInit) {
                    init()
                }
            }

            ivVideoButton.setOnClickListener {
                Utils.playButtonSound(this@SingleDigitActivity)
                if (player.isPlaying) {
                    // Pause and remember the position
                    ivVideoButton.setImageResource(R.drawable.play_button)
                    stopPosition = player.currentPosition
                    player.pause()

                } else {

                    ivVideoButton.setImageResource(R.drawable.pause)
                    if (isCompleted) { // restart from the beginning
                        isCompleted = false
                        player.prepare(mediaSource, true, false)
                        player.playWhenReady = true

                    } else { // resume from the paused position
                        player.playWhenReady = true
                        player.seekTo(stopPosition)
                    }

                }

            }

            if (alertDialogHelp.window != null) {
                alertDialogHelp.window!!.attributes.windowAnimations = R.style.SlidingDialogAnimation
            }
            // Not cancelable, so the close button, which also releases the player, is the only way
            // out.
            alertDialogHelp.setCancelable(false)
            alertDialogHelp.show()

            val lp = WindowManager.LayoutParams()
            lp.copyFrom(alertDialogHelp.window!!.attributes)
            // Match-parent width and height make the video dialog fill the screen.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.MATCH_PARENT
            alertDialogHelp.window!!.attributes = lp
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    /**
     * Sums the round's HH:MM:SS entries from Utils.totalTimeTaken in seconds and formats the
     * total. For example, "00:00:14" and "00:01:05" add up to 79 seconds, giving "00:01:19"; an
     * empty list gives "00:00:00".
     */
    private fun calculateTime() {
        var totalSecounds: Long = 0
        for (item in Utils.totalTimeTaken) {
            val units = item.split(":").toTypedArray()
            // Each entry must split into exactly three numeric fields, read as hours, minutes and
            // seconds at indices 0, 1 and 2.
            totalSecounds += units[2].toInt() + units[1].toInt() * 60 + units[0].toInt() * 3600
        }

        val hours = totalSecounds / 3600
        val minutes = totalSecounds % 3600 / 60
        val seconds = totalSecounds % 60

        totalTimeTakenGame = "${format(hours)}:${format(minutes)}:${format(seconds)}"

    }


    /**
     * Pads a one-digit value with a leading zero, so 5 gives "05"; values of 10 or more are left
     * as they are.
     */
    private fun format(value: Long): String {
        return ((if (value < 10) "0" else "") + value)
    }


    /**
     * When managePressBack was set by the result dialog's back action, the activity goes back
     * normally and drops the countdown and any pending levelResult. Otherwise the press is handed
     * to Utils.gameBackPress.
     */
    override fun onBackPressed() {
        if (Utils.managePressBack) {
            // The flag is cleared first, so only this one back press takes the direct path.
            Utils.managePressBack = false
            super.onBackPressed()
            if (stgettime != "No Limit") {
                mCountDownTimer?.cancel()
            }
            handler.removeCallbacksAndMessages(null)
        } else {
            Utils.gameBackPress(this)
        }
    }

    /**
     * Stops the countdown and the Timer so that no tick or Timer task runs after the activity is
     * gone.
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
