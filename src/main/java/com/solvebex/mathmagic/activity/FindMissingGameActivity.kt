/*
 * Runs one round of a ten-question, multiple-choice arithmetic quiz. Each question is an addition,
 * subtraction, multiplication or division with one part hidden, and the player picks that part
 * from four buttons. Each question lives in its own activity instance: onCreate may first show a
 * video prompt, then init picks the operands and the hidden position, getAnswer and getQue_2 fill
 * the buttons and the equation, and callTimer starts either a countdown or a silent seconds
 * counter. A tap or a timeout goes through checkResult, which scores into SharedPref, and then the
 * activity either relaunches itself for the next question or, after the tenth, displayResult saves
 * a report and shows the result dialog. State carried between instances lives in per-operation,
 * per-level question counters and the running TOTAL_RIGHT score in SharedPref, together with the
 * shared Utils.rightAnswer and Utils.totalTimeTaken lists.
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
import android.view.ViewGroup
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
import java.util.Collections
import java.util.Random
import java.util.Timer
import java.util.TimerTask

/**
 * Serves as the click listener for the back, help and four answer views, routing every tap through
 * onClick. An instance handles a single question; the next question is a new instance started from
 * the same intent, and the result dialog opens in the instance that plays the tenth question.
 */
class FindMissingGameActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * Overwritten in init from the "level" extra. The values "1" and "2" select their own counter
     * keys, and any other value uses the level-3 keys. getNumber sets operand ranges only for "1",
     * "2" and "3".
     */
    var level = "1"
    var que: String? = null
    /**
     * Holds the option text that checkResult counts as correct. For forms 2 and 3, getAnswer first
     * stores the operation's result here and then replaces it with the hidden operand.
     */
    var right_ans: String? = null
    /**
     * Holds the operation's result, written after "=" in forms 2 and 3, where getAnswer also moves
     * it into one of the wrong options. In form 1 it equals right_ans.
     */
    var result_ans: String? = null
    /**
     * Holds three distractors that getAnswer builds from the operands and from other operations.
     * All three must be non-null when getAnswer adds them to answerOption, because of the !!
     * there.
     */
    var wrong_ans1: String? = null
    var wrong_ans2: String? = null
    var wrong_ans3: String? = null
    /**
     * Holds the operation name read from SharedPref. Only "addition", "subtraction",
     * "multiplications" and "division" are matched, and for any other value, including the default
     * "main_game", onCreate starts nothing.
     */
    var main_game: String? = null
    var sub_game: String? = null
    /**
     * Holds a random value in 1..9 from getRandomQueChoose. init maps it in threes onto
     * sub_que_id, so each of the three question forms has a 3 in 9 chance.
     */
    var numberOp = 0
    /**
     * These bounds are shared by two steps. getRandomQueChoose sets them to 1..9, and getNumber
     * then overwrites them with the level's operand range. For a level other than "1", "2" or "3",
     * getNumber keeps 1..9.
     */
    var random_min = 0
    var random_max = 0
    /**
     * onClick sets the flag for the tapped button. checkResult reads the flags in order and uses
     * the first true one. On a timeout all four stay false, so click keeps its earlier value,
     * which is null in a fresh instance and never matches right_ans.
     */
    var answer_first_click = false
    var answer_second_click = false
    var answer_third_click = false
    var answer_fourth_click = false
    var click: String? = null
    /**
     * Counts elapsed seconds for this question. It goes up once per countdown tick in timed mode,
     * or once a second on the Timer thread in "No Limit" mode. checkResult formats it into
     * Utils.totalTimeTaken.
     */
    var time = 0
    /**
     * Holds the four option strings. Shuffling the list puts the correct answer on a random
     * button.
     */
    var answerOption = ArrayList<String>()
    /**
     * Holds two different operands from getNumber. For subtraction and division the larger one is
     * written first, whichever variable holds it, so results are never negative and the quotient
     * is at least 1.
     */
    var number1 = 0
    var number2 = 0
    /**
     * Encodes the operation: 1 addition, 2 subtraction, 3 multiplication, 4 division, mapped from
     * main_game in init. Both getAnswer and getQue_2 branch on it.
     */
    var que_id = 0
    /**
     * Encodes the hidden part: 1 is the result, 2 is the operand written first, and 3 is the
     * operand written second.
     */
    var sub_que_id = 0
    /**
     * Created only in timed mode, so it is null when the setting is "No Limit". That is why the
     * cancel calls are guarded by a comparison with stgettime.
     */
    var mCountDownTimer: CountDownTimer? = null
    // Runs an answer tap's delayed levelResult(); a timeout or leaving the game drops it.
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Whole seconds left, cut down from millisUntilFinished. The value 0 starts timeout scoring,
     * and 10 starts the warning fade on the timer text.
     */
    var remainingTime = 0
    /**
     * Countdown length in seconds, parsed from the timer setting. The default "120" gives each
     * question two minutes.
     */
    var getTime = 0
    /**
     * Raw timer setting. The literal "No Limit" selects the uncapped counter, and every guarded
     * cancel compares against it. Before callTimer runs the field is null, which compares unequal
     * and so counts as timed.
     */
    var stgettime: String? = null
    /**
     * A java.util.Timer starts its own background thread when it is constructed. Once checkResult,
     * displayResult or onDestroy cancels it, it cannot schedule again; each question runs in a new
     * instance with a new Timer.
     */
    private var timer = Timer()
    /**
     * Total time across all questions as HH:MM:SS. calculateTime sets it, and it is shown in the
     * result dialog and saved in the report.
     */
    var totalTimeTakenGame: String? = null
    /**
     * Result dialog. While it is showing, onTick cancels the countdown instead of updating the
     * display, so a late tick cannot score or relaunch behind it.
     */
    lateinit var alertDialog: AlertDialog
    /**
     * Help video dialog. onClick checks isInitialized before isShowing, because this lateinit
     * stays unset until help is opened for the first time.
     */
    lateinit var alertDialogHelp: AlertDialog
    var helpTaken = false
    /**
     * Per-instance counter. checkResult raises it once per question, and displayResult's delayed
     * check raises it again and shows an ad only when the result is a multiple of 5.
     */
    private var count_ads = 0
    var equ: String? = null
    var fadeInAnimation: Animation? = null
    /**
     * Slide-in animation for every question after the first. Its end listener, attached in init,
     * builds the question and starts the timer.
     */
    var changeAnimation: Animation? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Utils.changeLanguage runs before setContentView, so the language change is applied
        // before any view of this layout is inflated.
        Utils.changeLanguage(this)
        setContentView(R.layout.activity_find_missing_game)
        main_game = SharedPref.getValue(this, SharedPref.MAIN_GAME, "main_game")
        Log.e("TAG", "game===>$main_game")
        sub_game = SharedPref.getValue(this, SharedPref.SUB_GAME, "sub_game")
        // Each operation has its own first-visit flag. When the flag reads 0 it is set to 1 before
        // the video prompt opens, so the prompt appears once per operation even if the player
        // leaves from it. The prompt's buttons call init later. A stored 1, or a null reading,
        // goes straight to init.
        when (main_game) {
            "addition" -> {
                val game15_first = SharedPref.getIntValue(
                    applicationContext,
                    SharedPref.GAME15_FIRST, 0
                )
                if (game15_first != null && game15_first == 0) {
                    SharedPref.setIntValue(
                        applicationContext,
                        SharedPref.GAME15_FIRST,
                        1
                    )
                    firstVideoAlert()
                } else {
                    init()
                }
            }

            "subtraction" -> {
                val game25_first = SharedPref.getIntValue(
                    applicationContext, SharedPref.GAME25_FIRST,
                    0
                )
                if (game25_first != null && game25_first == 0) {
                    SharedPref.setIntValue(
                        applicationContext, SharedPref.GAME25_FIRST,
                        1
                    )
                    firstVideoAlert()
                } else {
                    init()
                }
            }

            "multiplications" -> {
                val game35_first = SharedPref.getIntValue(
                    applicationContext, SharedPref.GAME35_FIRST,
                    0
                )
                if (game35_first != null && game35_first == 0) {
                    SharedPref.setIntValue(
                        applicationContext, SharedPref.GAME35_FIRST,
                        1
                    )
                    firstVideoAlert()
                } else {
                    init()
                }
            }

            "division" -> {
                val game45_first = SharedPref.getIntValue(
                    applicationContext,
                    SharedPref.GAME45_FIRST, 0
                )
                if (game45_first != null && game45_first == 0) {
                    SharedPref.setIntValue(
                        applicationContext,
                        SharedPref.GAME45_FIRST,
                        1
                    )
                    firstVideoAlert()
                } else {
                    init()
                }
            }
        }
    }

    /**
     * Builds one question. The order matters: getRandomQueChoose and the two when blocks set
     * sub_que_id and que_id, and getNumber sets the operands, all before getAnswer and getQue_2
     * read them. getAnswer must also run before getQue_2, because forms 2 and 3 print result_ans.
     * Any exception, such as a missing "level" extra, lands in the catch and leaves the question
     * unbuilt.
     */
    fun init() {
        try {
            // An ad may be shown each time a question instance starts; what is shown depends on
            // AdvertiseUtils.
            AdvertiseUtils.advertiseDisplay(this)
            // The !! throws when the extra is absent. Everything after this is then skipped by the
            // catch, including the listeners, so no answer can be tapped.
            level = intent.getStringExtra("level")!!
            changeAnimation =
                AnimationUtils.loadAnimation(applicationContext, R.anim.slide_right)
            // numberOp 1..3 gives form 1, 4..6 gives form 2 and 7..9 gives form 3. Example:
            // numberOp 5 sets sub_que_id 2, so addition of 40 and 25 appears as "? + 25 = 65".
            getRandomQueChoose()
            when (numberOp) {
                1, 2, 3 -> sub_que_id = 1
                4, 5, 6 -> sub_que_id = 2
                7, 8, 9 -> sub_que_id = 3
            }
            when (main_game) {
                "addition" -> que_id = 1
                "subtraction" -> que_id = 2
                "multiplications" -> que_id = 3
                "division" -> que_id = 4
            }
            // This must follow getRandomQueChoose, because getNumber overwrites the random_min and
            // random_max values that call left behind.
            getNumber()
            var count = 0
            // The stored counter is this question's number within the round, defaulting to 1 when
            // nothing is stored. Levels other than "1" and "2" read the level-3 keys. The counter
            // is shown as "QUE : n" before the question is built.
            when (level) {
                "1" -> {
                    count = if (main_game == "addition") {
                        SharedPref.getIntValue(
                            applicationContext, (SharedPref.TOTAL_GAME151_COUNT),
                            1
                        )!!
                    } else if (main_game == "subtraction") {
                        SharedPref.getIntValue(
                            applicationContext, (SharedPref.TOTAL_GAME251_COUNT),
                            1
                        )!!
                    } else if (main_game == "multiplications") {
                        SharedPref.getIntValue(
                            applicationContext, (SharedPref.TOTAL_GAME351_COUNT),
                            1
                        )!!
                    } else if (main_game == "division") {
                        SharedPref.getIntValue(
                            applicationContext, (SharedPref.TOTAL_GAME451_COUNT),
                            1
                        )!!
                    } else {
                        0
                    }
                    findViewById<RegularTextView>(R.id.tvLevelFindMissingGame).text =
                        "QUE : $count"
                    // Question 1 is built at once and no animation starts, so the listener
                    // attached below never fires on this path. Later questions, reached by
                    // relaunching the activity, slide in first and are built when the slide ends.
                    if (count == 1) {
                        clickEvents()
                        getAnswer()
                        getQue_2()
                        callTimer()
                    } else {
                        findViewById<ConstraintLayout>(R.id.layoutFindMissing).startAnimation(
                            changeAnimation
                        )
                    }
                }

                "2" -> {
                    count = if (main_game == "addition") {
                        SharedPref.getIntValue(
                            applicationContext, (SharedPref.TOTAL_GAME152_COUNT),
                            1
                        )!!
                    } else if (main_game == "subtraction") {
                        SharedPref.getIntValue(
                            applicationContext, (SharedPref.TOTAL_GAME252_COUNT),
                            1
                        )!!
                    } else if (main_game == "multiplications") {
                        SharedPref.getIntValue(
                            applicationContext, (SharedPref.TOTAL_GAME352_COUNT),
                            1
                        )!!
                    } else if (main_game == "division") {
                        SharedPref.getIntValue(
                            applicationContext, (SharedPref.TOTAL_GAME452_COUNT),
                            1
                        )!!
                    } else {
                        0
                    }
                    findViewById<RegularTextView>(R.id.tvLevelFindMissingGame).text =
                        "QUE : $count"
                    if (count == 1) {
                        clickEvents()
                        getAnswer()
                        getQue_2()
                        callTimer()
                    } else {
                        findViewById<ConstraintLayout>(R.id.layoutFindMissing).startAnimation(
                            changeAnimation
                        )
                    }
                }

                else -> {
                    count = if (main_game == "addition") {
                        SharedPref.getIntValue(
                            applicationContext, (SharedPref.TOTAL_GAME153_COUNT),
                            1
                        )!!
                    } else if (main_game == "subtraction") {
                        SharedPref.getIntValue(
                            applicationContext, (SharedPref.TOTAL_GAME253_COUNT),
                            1
                        )!!
                    } else if (main_game == "multiplications") {
                        SharedPref.getIntValue(
                            applicationContext, (SharedPref.TOTAL_GAME353_COUNT),
                            1
                        )!!
                    } else if (main_game == "division") {
                        SharedPref.getIntValue(
                            applicationContext, (SharedPref.TOTAL_GAME453_COUNT),
                            1
                        )!!
                    } else {
                        0
                    }
                    findViewById<RegularTextView>(R.id.tvLevelFindMissingGame).text =
                        "QUE : $count"
                    if (count == 1) {
                        clickEvents()
                        getAnswer()
                        getQue_2()
                        callTimer()
                    } else {
                        findViewById<ConstraintLayout>(R.id.layoutFindMissing).startAnimation(
                            changeAnimation
                        )
                    }
                }
            }
            // The listener is attached after startAnimation but is still in time: an Animation
            // starts on a later drawing pass and reports its end after its duration, not during
            // this call. The end handler repeats the immediate path's order of listeners, options,
            // equation and timer.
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
     * Listeners are attached only once a question is built. During the slide-in, no tap on back,
     * help or the answers reaches onClick.
     */
    private fun clickEvents() {
        try {
            findViewById<AppCompatImageView>(R.id.ivBackFindMissingGame).setOnClickListener(this)
            findViewById<AppCompatImageView>(R.id.ivHelpFindMissingGame).setOnClickListener(this)
            findViewById<RegularTextView>(R.id.tvAnswerFirstFindMissingGame).setOnClickListener(this)
            findViewById<RegularTextView>(R.id.tvAnswerSecondFindMissingGame).setOnClickListener(this)
            findViewById<RegularTextView>(R.id.tvAnswerThirdFindMissingGame).setOnClickListener(this)
            findViewById<RegularTextView>(R.id.tvAnswerFourthFindMissingGame).setOnClickListener(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each answer branch records which button was picked, highlights it and makes all four
     * unclickable. That stops a second tap from changing the choice or posting another
     * levelResult. Scoring follows one second later, the length of the bounce in clickAnimation,
     * and the countdown keeps running during that second.
     */
    override fun onClick(v: View?) {
        try {
            Utils.playButtonSound(applicationContext)
            when (v!!.id) {
                R.id.tvAnswerFirstFindMissingGame -> {
                    answer_first_click = true
                    clickAnimation(
                        findViewById<RegularTextView>(R.id.tvAnswerFirstFindMissingGame),
                        "tvAnswerFirstFindMissingGame"
                    )
                    findViewById<RegularTextView>(R.id.tvAnswerFirstFindMissingGame).isClickable =
                        false
                    findViewById<RegularTextView>(R.id.tvAnswerSecondFindMissingGame).isClickable =
                        false
                    findViewById<RegularTextView>(R.id.tvAnswerThirdFindMissingGame).isClickable =
                        false
                    findViewById<RegularTextView>(R.id.tvAnswerFourthFindMissingGame).isClickable =
                        false
                    handler.postDelayed({ levelResult() }, 1000)
                }

                R.id.tvAnswerSecondFindMissingGame -> {
                    answer_second_click = true
                    clickAnimation(
                        findViewById<RegularTextView>(R.id.tvAnswerSecondFindMissingGame),
                        "tvAnswerSecondFindMissingGame"
                    )
                    findViewById<RegularTextView>(R.id.tvAnswerFirstFindMissingGame).isClickable =
                        false
                    findViewById<RegularTextView>(R.id.tvAnswerSecondFindMissingGame).isClickable =
                        false
                    findViewById<RegularTextView>(R.id.tvAnswerThirdFindMissingGame).isClickable =
                        false
                    findViewById<RegularTextView>(R.id.tvAnswerFourthFindMissingGame).isClickable =
                        false
                    handler.postDelayed({ levelResult() }, 1000)
                }

                R.id.tvAnswerThirdFindMissingGame -> {
                    answer_third_click = true
                    clickAnimation(
                        findViewById<RegularTextView>(R.id.tvAnswerThirdFindMissingGame),
                        "tvAnswerThirdFindMissingGame"
                    )
                    findViewById<RegularTextView>(R.id.tvAnswerFirstFindMissingGame).isClickable =
                        false
                    findViewById<RegularTextView>(R.id.tvAnswerSecondFindMissingGame).isClickable =
                        false
                    findViewById<RegularTextView>(R.id.tvAnswerThirdFindMissingGame).isClickable =
                        false
                    findViewById<RegularTextView>(R.id.tvAnswerFourthFindMissingGame).isClickable =
                        false
                    handler.postDelayed({ levelResult() }, 1000)
                }

                R.id.tvAnswerFourthFindMissingGame -> {
                    answer_fourth_click = true
                    clickAnimation(
                        findViewById<RegularTextView>(R.id.tvAnswerFourthFindMissingGame),
                        "tvAnswerFourthFindMissingGame"
                    )
                    findViewById<RegularTextView>(R.id.tvAnswerFirstFindMissingGame).isClickable =
                        false
                    findViewById<RegularTextView>(R.id.tvAnswerSecondFindMissingGame).isClickable =
                        false
                    findViewById<RegularTextView>(R.id.tvAnswerThirdFindMissingGame).isClickable =
                        false
                    findViewById<RegularTextView>(R.id.tvAnswerFourthFindMissingGame).isClickable =
                        false
                    handler.postDelayed({ levelResult() }, 1000)
                }

                // The countdown stops before onBackPressed. That call either really leaves, when
                // Utils.managePressBack is set, or passes control to Utils.gameBackPress.
                R.id.ivBackFindMissingGame -> {
                    if (stgettime != "No Limit") {
                        mCountDownTimer?.cancel()
                    }
                    onBackPressed()
                }

                // Help stops the countdown by cancelling it. Closing the help dialog calls start()
                // again, so the clock resumes from the full duration rather than from where it
                // stopped. A help dialog that is already showing is not opened a second time.
                R.id.ivHelpFindMissingGame -> {
                    if (stgettime != "No Limit") {
                        mCountDownTimer?.cancel()
                    }
                    if (!this@FindMissingGameActivity::alertDialogHelp.isInitialized) {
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
     * nextInt(9) returns 0..8, and adding random_min (1) gives 1..9. getNumber then replaces these
     * bounds with the level's operand range.
     */
    private fun getRandomQueChoose(): Int {
        try {
            random_max = 9
            random_min = 1
            numberOp = Random().nextInt(random_max - random_min + 1) + random_min
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return numberOp
    }

    /**
     * Fills a list with every integer in the level's range, so the two operands come from
     * different positions of a list of distinct values and never equal each other. Level 1 draws
     * from 2..110 (109 values), level 2 from 111..130 and level 3 from 131..150, so 1 never
     * appears as an operand there. Any other level keeps 1..9.
     */
    private fun getNumber() {
        val values: MutableList<Int> = ArrayList()
        when (level) {
            "1" -> {
                random_max = 110
                random_min = 2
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
        for (i in random_min..random_max) {
            values += i
        }
        // The two operands are the first two entries of the shuffled range
        values.shuffle()
        var cnt = 0
        // The loop runs three passes (cnt 0, 1 and 2), printing the first three shuffled values
        // and assigning the same two operands on each pass. values[2] always exists, because every
        // range here holds at least nine values.
        while (true) {
            println(values[cnt])
            number1 = values[0]
            number2 = values[1]
            cnt++
            if (cnt > 2) {
                break
            }
        }
    }

    /**
     * Writes the equation for que_id and sub_que_id into tvQueFindMissingGame. The blank is "____"
     * in some forms and "?" in others. For subtraction and division the number1 > number2 test
     * decides which variable is written first, so the larger one always comes first. Example:
     * number1 30 and number2 80 in subtraction form 1 give "80 - 30 = ?".
     */
    private fun getQue_2() {
        Log.e("TAG", "getQue: $que_id")
        if (que_id == 1) {
            if (sub_que_id == 1) {
                que = StringBuilder()
                    .append(number1)
                    .append(" + ")
                    .append(number2)
                    .append(" = ____")
                    .toString()
            } else if (sub_que_id == 2) {
                // This layout embeds result_ans in the text, so getAnswer must already have run.
                // init and the animation listener both call getAnswer before getQue_2.
                que = StringBuilder().append("? + ")
                    .append(number2)
                    .append(" = ")
                    .append(result_ans)
                    .toString()
            } else {
                que = StringBuilder().append(number1)
                    .append(" + ? = ")
                    .append(result_ans)
                    .toString()
            }
            findViewById<RegularTextView>(R.id.tvQueFindMissingGame).text =
                que.toString()
        } else if (que_id == 2) {
            if (number1 > number2) {
                if (sub_que_id == 1) {
                    que = StringBuilder().append(number1)
                        .append(" - ")
                        .append(number2)
                        .append(" = ? ")
                        .toString()
                } else if (sub_que_id == 2) {
                    que = StringBuilder().append("____ - ")
                        .append(number2)
                        .append(" = ")
                        .append(result_ans)
                        .append(" ")
                        .toString()
                } else {
                    que = StringBuilder().append(number1)
                        .append(" - ? = ")
                        .append(result_ans)
                        .append(" ")
                        .toString()
                }
            } else {
                if (sub_que_id == 1) {
                    que = StringBuilder().append(number2)
                        .append(" - ")
                        .append(number1)
                        .append(" = ?")
                        .toString()
                } else if (sub_que_id == 2) {
                    que = StringBuilder().append("? - ")
                        .append(number1)
                        .append(" = ")
                        .append(result_ans)
                        .toString()
                } else {
                    que = StringBuilder().append(number2)
                        .append(" - ____ = ")
                        .append(result_ans)
                        .toString()
                }
            }
            findViewById<RegularTextView>(R.id.tvQueFindMissingGame).text =
                que.toString()
        } else if (que_id == 3) {
            if (sub_que_id == 1) {
                que = StringBuilder().append(number1)
                    .append(" * ")
                    .append(number2)
                    .append(" = ?")
                    .toString()
            } else if (sub_que_id == 2) {
                que = StringBuilder().append("____ * ")
                    .append(number2)
                    .append(" = ")
                    .append(result_ans)
                    .toString()
            } else {
                que = StringBuilder().append(number1)
                    .append(" * ? = ")
                    .append(result_ans)
                    .toString()
            }
            findViewById<RegularTextView>(R.id.tvQueFindMissingGame).text =
                que.toString()
        } else if (que_id == 4) {
            // In levels 2 and 3 the larger operand is always less than twice the smaller, so form
            // 1's quotient is always 1. Example: "150 ÷ 131 = ?" has the answer 1.
            if (number1 > number2) {
                if (sub_que_id == 1) {
                    que = StringBuilder().append(number1)
                        .append(" ÷ ")
                        .append(number2)
                        .append(" = ?")
                        .toString()
                } else if (sub_que_id == 2) {
                    que = StringBuilder().append("? ÷ ")
                        .append(number2)
                        .append(" = ")
                        .append(result_ans)
                        .toString()
                } else {
                    que = StringBuilder().append(number1)
                        .append(" ÷ ____ = ")
                        .append(result_ans)
                        .toString()
                }
            } else {
                if (sub_que_id == 1) {
                    que = StringBuilder().append(number2)
                        .append(" ÷ ")
                        .append(number1)
                        .append(" = ?")
                        .toString()
                } else if (sub_que_id == 2) {
                    que = StringBuilder().append("? ÷ ")
                        .append(number1)
                        .append(" = ")
                        .append(result_ans)
                        .toString()
                } else {
                    que = StringBuilder().append(number2)
                        .append(" ÷ ____ = ")
                        .append(result_ans)
                        .toString()
                }
            }
            findViewById<RegularTextView>(R.id.tvQueFindMissingGame).text =
                que.toString()
        }
    }

    /**
     * Computes the result and three distractors for que_id, then adjusts for the hidden position.
     * It fills the four buttons in shuffled order and appends the correct answer to
     * Utils.rightAnswer for the result list. It needs the operands from getNumber and the ids from
     * init. getQue_2 must run after it, because forms 2 and 3 print result_ans.
     */
    private fun getAnswer() {
        when (que_id) {
            // Example for form 1 with 40 and 25: right_ans is 65, and the options are 65, 40, 1000
            // (the product) and 15 (the difference).
            1 -> {
                right_ans = (number1 + number2).toString()
                // When an operand is the hidden value, both operands are set here and the hidden one
                // becomes the answer below. Otherwise the product replaces the second operand.
                if (sub_que_id == 2 || sub_que_id == 3) {
                    wrong_ans1 = number1.toString()
                    wrong_ans2 = number2.toString()
                } else {
                    wrong_ans1 = number1.toString()
                    wrong_ans2 = (number1 * number2).toString()
                }
                // Whichever operand is larger, wrong_ans3 ends up as the positive difference, here
                // 15.
                if (number1 > number2) {
                    wrong_ans3 = (number1 - number2).toString()
                } else {
                    wrong_ans3 = (number2 - number1).toString()
                }
            }

            // right_ans is the larger operand minus the smaller. Example for form 1 with number1
            // 30 and number2 80: 50, with options 80, 2400 and 110.
            2 -> {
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
                wrong_ans3 = (number1 + number2).toString()
            }

            // Example for form 1 with 12 and 20: right_ans 240, with options 8 (the difference),
            // 32 (the sum) and 20.
            3 -> {
                right_ans = (number1 * number2).toString()
                if (number1 > number2) {
                    wrong_ans1 = (number1 - number2).toString()
                } else {
                    wrong_ans1 = (number2 - number1).toString()
                }
                if (sub_que_id == 2 || sub_que_id == 3) {
                    wrong_ans2 = number1.toString()
                    wrong_ans3 = number2.toString()
                } else {
                    wrong_ans2 = (number1 + number2).toString()
                    wrong_ans3 = number2.toString()
                }
            }

            // Integer division drops the remainder: 100 and 20 give 5, and so do 110 and 20. Form
            // 1 example with number1 20 and number2 100: 5, with options 20, 120 and 80.
            4 -> {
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
        }
        // The question shows result_ans. Forms 2 and 3 hide the operand written first (form 2)
        // or second (form 3), the larger being written first in subtraction and division: the
        // hidden operand is the answer, and the result takes its place among the wrong options.
        result_ans = right_ans
        if (sub_que_id == 2 || sub_que_id == 3) {
            // Traced for subtraction with number1 30 and number2 80: first is 80. Form 2 makes
            // right_ans 80, which equals wrong_ans2, so wrong_ans2 becomes 50 and the options are
            // 80, 30, 50 and 110. Form 3 makes right_ans 30, wrong_ans2 stays 80 and wrong_ans1
            // becomes 50.
            val first = if (que_id == 2 || que_id == 4) Math.max(number1, number2) else number1
            // number1 + number2 - first is always the other operand, whichever of the two first
            // holds. Example for addition form 3 with 40 and 25: 65 - 40 gives 25.
            right_ans = (if (sub_que_id == 2) first else number1 + number2 - first).toString()
            // Only wrong_ans2 is compared with the new answer. Multiplication puts the result in
            // wrong_ans3 because its wrong_ans1 holds the difference. Example for multiplication
            // form 3 with 12 and 20: right_ans 20 differs from wrong_ans2 12, so wrong_ans3 (20)
            // becomes 240, giving the options 20, 8, 12 and 240.
            if (wrong_ans2 == right_ans) wrong_ans2 = result_ans
            else if (que_id == 3) wrong_ans3 = result_ans else wrong_ans1 = result_ans
        }
        // The !! calls throw if que_id matched no branch and a value stayed null. That ends
        // getAnswer before any button text is set.
        answerOption.add(right_ans!!)
        answerOption.add(wrong_ans1!!)
        answerOption.add(wrong_ans2!!)
        answerOption.add(wrong_ans3!!)
        // Utils.rightAnswer is shared across instances. After ten questions it holds ten entries
        // in order, which displayResult lists. The replay and next-level buttons clear it.
        Utils.rightAnswer.add(right_ans.toString())
        Collections.shuffle(answerOption)
        findViewById<RegularTextView>(R.id.tvAnswerFirstFindMissingGame).text =
            answerOption[0]
        findViewById<RegularTextView>(R.id.tvAnswerSecondFindMissingGame).text =
            answerOption[1]
        findViewById<RegularTextView>(R.id.tvAnswerThirdFindMissingGame).text =
            answerOption[2]
        findViewById<RegularTextView>(R.id.tvAnswerFourthFindMissingGame).text =
            answerOption[3]
    }

    /**
     * Starts the clock for the current question, reading the setting fresh with "120" as the
     * default. A setting that is neither "No Limit" nor an integer throws in toInt, and the catch
     * then leaves no countdown at all, so mCountDownTimer stays null.
     */
    private fun callTimer() {
        var count = 0
        try {
            stgettime = SharedPref.getValue(this, SharedPref.KEY_TIMER, "120")
            if (stgettime == "No Limit") {
                findViewById<RegularTextView>(R.id.tvTimerFindMissingGame).visibility =
                    View.INVISIBLE
                try {
                    val task: TimerTask = object : TimerTask() {
                        override fun run() {
                            time++
                        }
                    }
                    // The task runs on the Timer's background thread, first after one second and
                    // then every second, so time counts whole seconds without a visible display.
                    timer.scheduleAtFixedRate(task, 1000, 1000)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                getTime = SharedPref.getValue(
                    this,
                    SharedPref.KEY_TIMER, "120"
                )!!.toInt()
                if (stgettime == "No Limit") {
                    findViewById<RegularTextView>(R.id.tvTimerFindMissingGame).visibility =
                        View.INVISIBLE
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
                    // getTime * 1000 is an Int multiplication done before toLong, so it stays
                    // correct for settings up to about 2.1 million seconds. Ticks are requested
                    // every 1000 ms.
                    mCountDownTimer = object : CountDownTimer(
                        (getTime * 1000).toLong(), 1000
                    ) {
                        override fun onTick(millisUntilFinished: Long) {
                            // The result dialog is checked first, so once it is up the countdown
                            // stops itself instead of scoring or relaunching behind it.
                            if (this@FindMissingGameActivity::alertDialog.isInitialized && alertDialog.isShowing) {
                                mCountDownTimer?.cancel()
                            } else {
                                // DecimalFormat("00") pads to two digits. Minutes are taken modulo
                                // 60, so only mm:ss is shown; for example, 125000 ms left shows
                                // "02:05".
                                val f = DecimalFormat("00")
                                val hour = millisUntilFinished / 3600000 % 24
                                val min = millisUntilFinished / 60000 % 60
                                val sec = millisUntilFinished / 1000 % 60
                                findViewById<RegularTextView>(R.id.tvTimerFindMissingGame).text =
                                    f.format(min) + ":" + f.format(
                                        sec
                                    )
                                // time rises once for every tick delivered, which is about once a
                                // second. That gives the elapsed-seconds figure checkResult
                                // records.
                                time++
                                remainingTime = (millisUntilFinished / 1000).toInt()

                                // remainingTime reaches 0 on a tick that fires with less than
                                // 1000 ms left, or from onFinish. That tick scores the question,
                                // unanswered or as tapped just before (dropping the tap's delayed
                                // levelResult), and then advances, just like a tap.
                                if (remainingTime == 0) {
                                    handler.removeCallbacksAndMessages(null)
                                    checkResult()
                                    // After checkResult this repeats levelResult's counter logic.
                                    // A count below 10 stores count + 1 and relaunches with the
                                    // same intent; a count of 10 shows the results.
                                    when (level) {
                                        "1" -> {
                                            count = if (main_game == "addition") {
                                                SharedPref.getIntValue(
                                                    applicationContext, (SharedPref.TOTAL_GAME151_COUNT),
                                                    1
                                                )!!
                                            } else if (main_game == "subtraction") {
                                                SharedPref.getIntValue(
                                                    applicationContext, (SharedPref.TOTAL_GAME251_COUNT),
                                                    1
                                                )!!
                                            } else if (main_game == "multiplications") {
                                                SharedPref.getIntValue(
                                                    applicationContext, (SharedPref.TOTAL_GAME351_COUNT),
                                                    1
                                                )!!
                                            } else if (main_game == "division") {
                                                SharedPref.getIntValue(
                                                    applicationContext, (SharedPref.TOTAL_GAME451_COUNT),
                                                    1
                                                )!!
                                            } else {
                                                0
                                            }
                                            if (count < 10) {
                                                if (main_game == "addition") {
                                                    // The level-1 branch reads the counter again and
                                                    // adds 1. That equals the count + 1 the other levels
                                                    // write, because nothing changed the key in between.
                                                    SharedPref.setIntValue(
                                                        applicationContext,
                                                        SharedPref.TOTAL_GAME151_COUNT,
                                                        SharedPref.getIntValue(
                                                            applicationContext,
                                                            SharedPref.TOTAL_GAME151_COUNT,
                                                            1
                                                        )!! + 1
                                                    )
                                                } else if (main_game == "subtraction") {
                                                    SharedPref.setIntValue(
                                                        applicationContext,
                                                        SharedPref.TOTAL_GAME251_COUNT,
                                                        SharedPref.getIntValue(
                                                            applicationContext,
                                                            SharedPref.TOTAL_GAME251_COUNT, 1
                                                        )!! + 1
                                                    )
                                                } else if (main_game == "multiplications") {
                                                    SharedPref.setIntValue(
                                                        applicationContext,
                                                        SharedPref.TOTAL_GAME351_COUNT,
                                                        SharedPref.getIntValue(
                                                            applicationContext,
                                                            SharedPref.TOTAL_GAME351_COUNT, 1
                                                        )!! + 1
                                                    )
                                                } else if (main_game == "division") {
                                                    SharedPref.setIntValue(
                                                        applicationContext,
                                                        SharedPref.TOTAL_GAME451_COUNT,
                                                        SharedPref.getIntValue(
                                                            applicationContext,
                                                            SharedPref.TOTAL_GAME451_COUNT, 1
                                                        )!! + 1
                                                    )
                                                }
                                                // Relaunching the original intent starts a new
                                                // instance with the same "level" extra, and finish
                                                // removes this one. overridePendingTransition(0, 0)
                                                // suppresses the window animation, so only the
                                                // slide-in from init is seen.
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

                                        "2" -> {
                                            count = if (main_game == "addition") {
                                                SharedPref.getIntValue(
                                                    applicationContext, (SharedPref.TOTAL_GAME152_COUNT),
                                                    1
                                                )!!
                                            } else if (main_game == "subtraction") {
                                                SharedPref.getIntValue(
                                                    applicationContext, (SharedPref.TOTAL_GAME252_COUNT),
                                                    1
                                                )!!
                                            } else if (main_game == "multiplications") {
                                                SharedPref.getIntValue(
                                                    applicationContext, (SharedPref.TOTAL_GAME352_COUNT),
                                                    1
                                                )!!
                                            } else if (main_game == "division") {
                                                SharedPref.getIntValue(
                                                    applicationContext, (SharedPref.TOTAL_GAME452_COUNT),
                                                    1
                                                )!!
                                            } else {
                                                0
                                            }
                                            if (count < 10) {
                                                if (main_game == "addition") {
                                                    SharedPref.setIntValue(
                                                        applicationContext,
                                                        SharedPref.TOTAL_GAME152_COUNT,
                                                        count + 1
                                                    )
                                                } else if (main_game == "subtraction") {
                                                    SharedPref.setIntValue(
                                                        applicationContext,
                                                        SharedPref.TOTAL_GAME252_COUNT,
                                                        count + 1
                                                    )
                                                } else if (main_game == "multiplications") {
                                                    SharedPref.setIntValue(
                                                        applicationContext,
                                                        SharedPref.TOTAL_GAME352_COUNT,
                                                        count + 1
                                                    )
                                                } else if (main_game == "division") {
                                                    SharedPref.setIntValue(
                                                        applicationContext,
                                                        SharedPref.TOTAL_GAME452_COUNT,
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

                                        else -> {
                                            count = if (main_game == "addition") {
                                                SharedPref.getIntValue(
                                                    applicationContext, (SharedPref.TOTAL_GAME153_COUNT),
                                                    1
                                                )!!
                                            } else if (main_game == "subtraction") {
                                                SharedPref.getIntValue(
                                                    applicationContext, (SharedPref.TOTAL_GAME253_COUNT),
                                                    1
                                                )!!
                                            } else if (main_game == "multiplications") {
                                                SharedPref.getIntValue(
                                                    applicationContext, (SharedPref.TOTAL_GAME353_COUNT),
                                                    1
                                                )!!
                                            } else if (main_game == "division") {
                                                SharedPref.getIntValue(
                                                    applicationContext, (SharedPref.TOTAL_GAME453_COUNT),
                                                    1
                                                )!!
                                            } else {
                                                0
                                            }
                                            if (count < 10) {
                                                if (main_game == "addition") {
                                                    SharedPref.setIntValue(
                                                        applicationContext,
                                                        SharedPref.TOTAL_GAME153_COUNT,
                                                        count + 1
                                                    )
                                                } else if (main_game == "subtraction") {
                                                    SharedPref.setIntValue(
                                                        applicationContext,
                                                        SharedPref.TOTAL_GAME253_COUNT,
                                                        count + 1
                                                    )
                                                } else if (main_game == "multiplications") {
                                                    SharedPref.setIntValue(
                                                        applicationContext,
                                                        SharedPref.TOTAL_GAME353_COUNT,
                                                        count + 1
                                                    )
                                                } else if (main_game == "division") {
                                                    SharedPref.setIntValue(
                                                        applicationContext,
                                                        SharedPref.TOTAL_GAME453_COUNT,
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
                                    }
                                } else if (remainingTime == 10) {
                                    // At exactly 10 seconds left, the timer text plays
                                    // fade_in_star once. The animation is loaded here, on that
                                    // tick only.
                                    fadeInAnimation = AnimationUtils.loadAnimation(
                                        applicationContext, R.anim.fade_in_star
                                    )
                                    findViewById<RegularTextView>(R.id.tvTimerFindMissingGame).startAnimation(
                                        fadeInAnimation
                                    )
                                }
                            }
                        }

                        // Scoring on timeout happens in onTick. Where the zero tick does not come,
                        // it is handled here; after it the countdown is cancelled and onFinish
                        // does not come.
                        override fun onFinish() {
                            findViewById<RegularTextView>(R.id.tvTimerFindMissingGame).text =
                                "00:00"
                            // Passing 0 sets remainingTime to 0 and runs the timeout branch,
                            // unless the result dialog is already showing.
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
     * Runs one second after an answer tap, posted on the main-thread handler. It scores the
     * question, then reads the level's counter. Counts 1 to 9 mean questions remain, so count + 1
     * is stored and the activity is relaunched. A count of 10 ends the round through
     * displayResult. Example: after question 9 the stored 10 makes the next instance show "QUE :
     * 10", and answering it opens the results.
     */
    private fun levelResult() {
        // The initial 1 is overwritten in every branch before it is read.
        var count = 1
        when (level) {
            "1" -> {
                checkResult()
                count = if (main_game == "addition") {
                    SharedPref.getIntValue(
                        applicationContext, (SharedPref.TOTAL_GAME151_COUNT),
                        1
                    )!!
                } else if (main_game == "subtraction") {
                    SharedPref.getIntValue(
                        applicationContext, (SharedPref.TOTAL_GAME251_COUNT),
                        1
                    )!!
                } else if (main_game == "multiplications") {
                    SharedPref.getIntValue(
                        applicationContext, (SharedPref.TOTAL_GAME351_COUNT),
                        1
                    )!!
                } else if (main_game == "division") {
                    SharedPref.getIntValue(
                        applicationContext, (SharedPref.TOTAL_GAME451_COUNT),
                        1
                    )!!
                } else {
                    0
                }
                if (count < 10) {
                    if (main_game == "addition") {
                        SharedPref.setIntValue(
                            applicationContext,
                            (SharedPref.TOTAL_GAME151_COUNT),
                            count + 1
                        )
                    } else if (main_game == "subtraction") {
                        SharedPref.setIntValue(
                            applicationContext,
                            (SharedPref.TOTAL_GAME251_COUNT),
                            count + 1
                        )
                    } else if (main_game == "multiplications") {
                        SharedPref.setIntValue(
                            applicationContext,
                            (SharedPref.TOTAL_GAME351_COUNT),
                            count + 1
                        )
                    } else if (main_game == "division") {
                        SharedPref.setIntValue(
                            applicationContext,
                            (SharedPref.TOTAL_GAME451_COUNT),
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

            "2" -> {
                checkResult()
                count = if (main_game == "addition") {
                    SharedPref.getIntValue(
                        applicationContext, (SharedPref.TOTAL_GAME152_COUNT),
                        1
                    )!!
                } else if (main_game == "subtraction") {
                    SharedPref.getIntValue(
                        applicationContext, (SharedPref.TOTAL_GAME252_COUNT),
                        1
                    )!!
                } else if (main_game == "multiplications") {
                    SharedPref.getIntValue(
                        applicationContext, (SharedPref.TOTAL_GAME352_COUNT),
                        1
                    )!!
                } else if (main_game == "division") {
                    SharedPref.getIntValue(
                        applicationContext, (SharedPref.TOTAL_GAME452_COUNT),
                        1
                    )!!
                } else {
                    0
                }
                if (count < 10) {
                    if (main_game == "addition") {
                        SharedPref.setIntValue(
                            applicationContext,
                            (SharedPref.TOTAL_GAME152_COUNT),
                            count + 1
                        )
                    } else if (main_game == "subtraction") {
                        SharedPref.setIntValue(
                            applicationContext,
                            (SharedPref.TOTAL_GAME252_COUNT),
                            count + 1
                        )
                    } else if (main_game == "multiplications") {
                        SharedPref.setIntValue(
                            applicationContext,
                            (SharedPref.TOTAL_GAME352_COUNT),
                            count + 1
                        )
                    } else if (main_game == "division") {
                        SharedPref.setIntValue(
                            applicationContext,
                            (SharedPref.TOTAL_GAME452_COUNT),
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

            else -> {
                checkResult()
                count = if (main_game == "addition") {
                    SharedPref.getIntValue(
                        applicationContext, (SharedPref.TOTAL_GAME153_COUNT),
                        1
                    )!!
                } else if (main_game == "subtraction") {
                    SharedPref.getIntValue(
                        applicationContext, (SharedPref.TOTAL_GAME253_COUNT),
                        1
                    )!!
                } else if (main_game == "multiplications") {
                    SharedPref.getIntValue(
                        applicationContext, (SharedPref.TOTAL_GAME353_COUNT),
                        1
                    )!!
                } else if (main_game == "division") {
                    SharedPref.getIntValue(
                        applicationContext, (SharedPref.TOTAL_GAME453_COUNT),
                        1
                    )!!
                } else {
                    0
                }
                if (count < 10) {
                    if (main_game == "addition") {
                        SharedPref.setIntValue(
                            applicationContext,
                            (SharedPref.TOTAL_GAME153_COUNT),
                            count + 1
                        )
                    } else if (main_game == "subtraction") {
                        SharedPref.setIntValue(
                            applicationContext,
                            (SharedPref.TOTAL_GAME253_COUNT),
                            count + 1
                        )
                    } else if (main_game == "multiplications") {
                        SharedPref.setIntValue(
                            applicationContext,
                            (SharedPref.TOTAL_GAME353_COUNT),
                            count + 1
                        )
                    } else if (main_game == "division") {
                        SharedPref.setIntValue(
                            applicationContext,
                            (SharedPref.TOTAL_GAME453_COUNT),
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
        }
    }

    /**
     * Called once per question, from levelResult or from the timeout tick. Each call adds one to
     * TOTAL_PLAY_COUNT and records this question's time even when nothing was tapped. TOTAL_RIGHT
     * grows only when the picked text equals right_ans.
     */
    private fun checkResult() {
        try {
            SharedPref.setIntValue(
                applicationContext,
                SharedPref.TOTAL_PLAY_COUNT,
                SharedPref.getIntValue(
                    applicationContext,
                    SharedPref.TOTAL_PLAY_COUNT, 0
                )!! + 1
            )
            // This per-instance increment feeds the multiple-of-5 ad check in displayResult.
            count_ads++
            Utils.totalTimeTaken.add(getTimeFormat(time))
            // Both clocks stop after this question's time has been recorded, so time is frozen for
            // this instance.
            timer.cancel()
            timer.purge()
            if (stgettime != "No Limit") {
                mCountDownTimer!!.cancel()
            }
            // At most one flag can be true, because the first tap disables all four buttons. With
            // none set, click keeps its earlier value.
            if (answer_first_click) {
                click =
                    findViewById<RegularTextView>(R.id.tvAnswerFirstFindMissingGame).text.toString()
            } else if (answer_second_click) {
                click =
                    findViewById<RegularTextView>(R.id.tvAnswerSecondFindMissingGame).text.toString()
            } else if (answer_third_click) {
                click =
                    findViewById<RegularTextView>(R.id.tvAnswerThirdFindMissingGame).text.toString()
            } else if (answer_fourth_click) {
                click =
                    findViewById<RegularTextView>(R.id.tvAnswerFourthFindMissingGame).text.toString()
            }
            // The comparison is on button text, so a pick counts when its digits equal right_ans.
            // The winning sound plays only in that case.
            if (right_ans == click) {
                Utils.fractionGameWinSound(applicationContext)
                SharedPref.setIntValue(
                    applicationContext,
                    SharedPref.TOTAL_RIGHT,
                    SharedPref.getIntValue(
                        applicationContext, SharedPref.TOTAL_RIGHT,
                        0
                    )!! + 1
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Ends the round. It stops both clocks, totals the time, marks the level complete for the
     * operation and writes a ReportData row with game_id "5". It then builds the result dialog
     * with Replay, Exit and Next Level actions.
     */
    private fun displayResult() {
        try {
            if (stgettime != "No Limit") {
                mCountDownTimer!!.cancel()
            }
            timer.cancel()
            timer.purge()
            // Must run before data.time_taken is set, because it fills totalTimeTakenGame from the
            // shared list of per-question times.
            calculateTime()
            val database = EducationGameDatabase(applicationContext)
            val data = ReportData()
            data.report_date = Utils.currentDate
            data.time_taken = totalTimeTakenGame.toString()
            // Either way, the operation's COMPLETE key for the level is set to 1 and the score is
            // TOTAL_RIGHT over 10, such as "7/10". For a level outside "1" to "3", neither is set
            // here.
            if (helpTaken) {
                when (level) {
                    "1" -> {
                        if (main_game == "addition") {
                            SharedPref.setIntValue(
                                applicationContext,
                                SharedPref.TOTAL_GAME151_COMPLETE,
                                1
                            )
                        } else if (main_game == "subtraction") {
                            SharedPref.setIntValue(
                                applicationContext,
                                SharedPref.TOTAL_GAME251_COMPLETE,
                                1
                            )
                        } else if (main_game == "multiplications") {
                            SharedPref.setIntValue(
                                applicationContext,
                                SharedPref.TOTAL_GAME351_COMPLETE,
                                1
                            )
                        } else if (main_game == "division") {
                            SharedPref.setIntValue(
                                applicationContext,
                                SharedPref.TOTAL_GAME451_COMPLETE,
                                1
                            )
                        }
                        data.score = SharedPref.getIntValue(
                            applicationContext,
                            SharedPref.TOTAL_RIGHT, 0
                        ).toString() + "/10"
                    }

                    "2" -> {
                        if (main_game == "addition") {
                            SharedPref.setIntValue(
                                applicationContext,
                                SharedPref.TOTAL_GAME152_COMPLETE,
                                1
                            )
                        } else if (main_game == "subtraction") {
                            SharedPref.setIntValue(
                                applicationContext,
                                SharedPref.TOTAL_GAME252_COMPLETE,
                                1
                            )
                        } else if (main_game == "multiplications") {
                            SharedPref.setIntValue(
                                applicationContext,
                                SharedPref.TOTAL_GAME352_COMPLETE,
                                1
                            )
                        } else if (main_game == "division") {
                            SharedPref.setIntValue(
                                applicationContext,
                                SharedPref.TOTAL_GAME452_COMPLETE,
                                1
                            )
                        }
                        data.score = SharedPref.getIntValue(
                            applicationContext,
                            SharedPref.TOTAL_RIGHT, 0
                        ).toString() + "/10"
                    }

                    "3" -> {
                        if (main_game == "addition") {
                            SharedPref.setIntValue(
                                applicationContext,
                                SharedPref.TOTAL_GAME153_COMPLETE,
                                1
                            )
                        } else if (main_game == "subtraction") {
                            SharedPref.setIntValue(
                                applicationContext,
                                SharedPref.TOTAL_GAME253_COMPLETE,
                                1
                            )
                        } else if (main_game == "multiplications") {
                            SharedPref.setIntValue(
                                applicationContext,
                                SharedPref.TOTAL_GAME353_COMPLETE,
                                1
                            )
                        } else if (main_game == "division") {
                            SharedPref.setIntValue(
                                applicationContext,
                                SharedPref.TOTAL_GAME453_COMPLETE,
                                1
                            )
                        }
                        data.score = SharedPref.getIntValue(
                            applicationContext,
                            SharedPref.TOTAL_RIGHT, 0
                        ).toString() + "/10"
                    }
                }
            } else {
                when (level) {
                    "1" -> {
                        if (main_game == "addition") {
                            SharedPref.setIntValue(
                                applicationContext,
                                SharedPref.TOTAL_GAME151_COMPLETE,
                                1
                            )
                        } else if (main_game == "subtraction") {
                            SharedPref.setIntValue(
                                applicationContext,
                                SharedPref.TOTAL_GAME251_COMPLETE,
                                1
                            )
                        } else if (main_game == "multiplications") {
                            SharedPref.setIntValue(
                                applicationContext,
                                SharedPref.TOTAL_GAME351_COMPLETE,
                                1
                            )
                        } else if (main_game == "division") {
                            SharedPref.setIntValue(
                                applicationContext,
                                SharedPref.TOTAL_GAME451_COMPLETE,
                                1
                            )
                        }
                        data.score = SharedPref.getIntValue(
                            applicationContext,
                            SharedPref.TOTAL_RIGHT, 0
                        ).toString() + "/10"
                    }

                    "2" -> {
                        if (main_game == "addition") {
                            SharedPref.setIntValue(
                                applicationContext,
                                SharedPref.TOTAL_GAME152_COMPLETE,
                                1
                            )
                        } else if (main_game == "subtraction") {
                            SharedPref.setIntValue(
                                applicationContext,
                                SharedPref.TOTAL_GAME252_COMPLETE,
                                1
                            )
                        } else if (main_game == "multiplications") {
                            SharedPref.setIntValue(
                                applicationContext,
                                SharedPref.TOTAL_GAME352_COMPLETE,
                                1
                            )
                        } else if (main_game == "division") {
                            SharedPref.setIntValue(
                                applicationContext,
                                SharedPref.TOTAL_GAME452_COMPLETE,
                                1
                            )
                        }
                        data.score = SharedPref.getIntValue(
                            applicationContext,
                            SharedPref.TOTAL_RIGHT, 0
                        ).toString() + "/10"
                    }

                    "3" -> {
                        if (main_game == "addition") {
                            SharedPref.setIntValue(
                                applicationContext,
                                SharedPref.TOTAL_GAME153_COMPLETE,
                                1
                            )
                        } else if (main_game == "subtraction") {
                            SharedPref.setIntValue(
                                applicationContext,
                                SharedPref.TOTAL_GAME253_COMPLETE,
                                1
                            )
                        } else if (main_game == "multiplications") {
                            SharedPref.setIntValue(
                                applicationContext,
                                SharedPref.TOTAL_GAME353_COMPLETE,
                                1
                            )
                        } else if (main_game == "division") {
                            SharedPref.setIntValue(
                                applicationContext,
                                SharedPref.TOTAL_GAME453_COMPLETE,
                                1
                            )
                        }
                        data.score = SharedPref.getIntValue(
                            applicationContext,
                            SharedPref.TOTAL_RIGHT, 0
                        ).toString() + "/10"
                    }
                }
            }
            data.level = level
            data.game_id = "5"
            // The report row is saved before the dialog is built, so it is stored even if building
            // the dialog later throws into the catch.
            database.addReportData(data)
            val builder = AlertDialog.Builder(this@FindMissingGameActivity)
            val viewR = layoutInflater.inflate(R.layout.dialog_result, null, false)
            builder.setView(viewR)
            // Assigning the field here is what onTick checks through isInitialized and isShowing.
            alertDialog = builder.create()
            alertDialog.window!!.setBackgroundDrawableResource(
                android.R.color.transparent
            )
            val parentLevel =
                viewR.findViewById<ConstraintLayout>(R.id.parentLevel)
            val tvResult = viewR
                .findViewById<RegularTextView>(R.id.tvResult)
            val tvResultAction1: RegularTextView = viewR
                .findViewById<RegularTextView>(R.id.tvResultAction1)
            val tvResultAction2: RegularTextView = viewR
                .findViewById<RegularTextView>(R.id.tvResultAction2)
            val tvResultAction3: RegularTextView = viewR
                .findViewById<RegularTextView>(R.id.tvResultAction3)
            val txtRightAns: RegularTextView = viewR
                .findViewById<RegularTextView>(R.id.tvAnswer)
            val tvScore: RegularTextView = viewR
                .findViewById<RegularTextView>(R.id.tvScore)
            // More than 5 right, that is 6 to 10, picks the correct_ans colour and an encouraging
            // string. 5 or fewer picks wrong_ans and the wrong-answer text.
            val color = if (SharedPref.getIntValue(
                    applicationContext, SharedPref.TOTAL_RIGHT,
                    0
                )!! > 5
            ) {
                R.color.correct_ans
            } else {
                R.color.wrong_ans
            }
            val myGrad = parentLevel.background
            // The colour is applied only when the layout's background is a GradientDrawable;
            // otherwise the background keeps its own colour.
            if (myGrad is GradientDrawable) {
                myGrad.setColor(
                    ContextCompat.getColor(
                        applicationContext,
                        color
                    )
                )
            }
            if (SharedPref.getIntValue(
                    applicationContext, SharedPref.TOTAL_RIGHT,
                    0
                )!! > 5
            ) {
                tvResult.text = Utils.getEncourageString(applicationContext)
            } else {
                tvResult.text = applicationContext.resources.getString(R.string.wrong_ans)
            }
            // Builds "Ans 1 : x" and then one "\nAns n : y" per further entry of
            // Utils.rightAnswer. Example with 65 and 30: "Ans 1 : 65\n\nAns 2 : 30\n", leaving a
            // blank line between entries. An empty list leaves the text as in the layout.
            val size = Utils.rightAnswer.size
            if (size > 0) {
                var i = 0
                while (true) {
                    i++
                    if (i - 1 == 0) {
                        txtRightAns.text = "Ans " + i + " : " + Utils.rightAnswer[i - 1] + "\n"
                    } else {
                        txtRightAns.text = txtRightAns.text
                            .toString() + "\nAns " + i + " : " + Utils.rightAnswer[i - 1] + "\n"
                    }
                    if (i >= size) {
                        break
                    }
                }
            }
            // A level other than "1", "2" or "3" leaves tvScore as in the layout.
            when (level) {
                "1" -> tvScore.text = "Score : " + SharedPref.getIntValue(
                    applicationContext,
                    SharedPref.TOTAL_RIGHT, 0
                ) + " out of 10" + "\n" + "(Time : " + totalTimeTakenGame + ")"
                "2" -> tvScore.text = "Score : " + SharedPref.getIntValue(
                    applicationContext,
                    SharedPref.TOTAL_RIGHT, 0
                ) + " out of 10" + "\n" + "(Time : " + totalTimeTakenGame + ")"
                "3" -> tvScore.text = "Score : " + SharedPref.getIntValue(
                    applicationContext,
                    SharedPref.TOTAL_RIGHT, 0
                ) + " out of 10" + "\n" + "(Time : " + totalTimeTakenGame + ")"
            }
            // Replay resets the running score and the shared lists and sets this level's counter
            // back to 1. It then relaunches the same intent, so the next instance builds question
            // 1 at once, without the slide.
            tvResultAction1.setOnClickListener { view: View? ->
                Utils.playButtonSound(
                    applicationContext
                )
                alertDialog.dismiss()
                SharedPref.setIntValue(
                    applicationContext, SharedPref.TOTAL_RIGHT,
                    0
                )
                Utils.rightAnswer.clear()
                Utils.totalTimeTaken.clear()
                // The else branch resets the level-3 keys, matching how init maps levels that are
                // neither "1" nor "2".
                when (level) {
                    "1" -> if (main_game == "addition") {
                        SharedPref.setIntValue(
                            applicationContext,
                            SharedPref.TOTAL_GAME151_COUNT, 1
                        )
                    } else if (main_game == "subtraction") {
                        SharedPref.setIntValue(
                            applicationContext,
                            SharedPref.TOTAL_GAME251_COUNT, 1
                        )
                    } else if (main_game == "multiplications") {
                        SharedPref.setIntValue(
                            applicationContext,
                            SharedPref.TOTAL_GAME351_COUNT, 1
                        )
                    } else if (main_game == "division") {
                        SharedPref.setIntValue(
                            applicationContext,
                            SharedPref.TOTAL_GAME451_COUNT, 1
                        )
                    }

                    "2" -> if (main_game == "addition") {
                        SharedPref.setIntValue(
                            applicationContext,
                            SharedPref.TOTAL_GAME152_COUNT, 1
                        )
                    } else if (main_game == "subtraction") {
                        SharedPref.setIntValue(
                            applicationContext,
                            SharedPref.TOTAL_GAME252_COUNT, 1
                        )
                    } else if (main_game == "multiplications") {
                        SharedPref.setIntValue(
                            applicationContext,
                            SharedPref.TOTAL_GAME352_COUNT, 1
                        )
                    } else if (main_game == "division") {
                        SharedPref.setIntValue(
                            applicationContext,
                            SharedPref.TOTAL_GAME452_COUNT, 1
                        )
                    }

                    else -> if (main_game == "addition") {
                        SharedPref.setIntValue(
                            applicationContext,
                            SharedPref.TOTAL_GAME153_COUNT, 1
                        )
                    } else if (main_game == "subtraction") {
                        SharedPref.setIntValue(
                            applicationContext,
                            SharedPref.TOTAL_GAME253_COUNT, 1
                        )
                    } else if (main_game == "multiplications") {
                        SharedPref.setIntValue(
                            applicationContext,
                            SharedPref.TOTAL_GAME353_COUNT, 1
                        )
                    } else if (main_game == "division") {
                        SharedPref.setIntValue(
                            applicationContext,
                            SharedPref.TOTAL_GAME453_COUNT, 1
                        )
                    }
                }
                startActivity(intent)
                finish()
                overridePendingTransition(0, 0)
            }
            // Next Level is hidden on level 3 and shown on every other level.
            if (level == "3") {
                tvResultAction3.visibility = View.GONE
            } else {
                when (level) {
                    "1" -> tvResultAction3.visibility = View.VISIBLE
                    "2" -> tvResultAction3.visibility = View.VISIBLE
                    else -> tvResultAction3.visibility = View.VISIBLE
                }
            }
            tvResultAction3.setOnClickListener { view: View? ->
                Utils.playButtonSound(
                    applicationContext
                )
                alertDialog.dismiss()
                // The next level runs in a fresh instance with level "2" or "3", reset as Replay
                // resets its own level.
                SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_RIGHT, 0)
                Utils.rightAnswer.clear()
                Utils.totalTimeTaken.clear()
                // For a main_game outside the first three names, the when picks the division keys.
                SharedPref.setIntValue(applicationContext, when (main_game) {
                    "addition" -> if (level == "1") SharedPref.TOTAL_GAME152_COUNT else SharedPref.TOTAL_GAME153_COUNT
                    "subtraction" -> if (level == "1") SharedPref.TOTAL_GAME252_COUNT else SharedPref.TOTAL_GAME253_COUNT
                    "multiplications" -> if (level == "1") SharedPref.TOTAL_GAME352_COUNT else SharedPref.TOTAL_GAME353_COUNT
                    else -> if (level == "1") SharedPref.TOTAL_GAME452_COUNT else SharedPref.TOTAL_GAME453_COUNT
                }, 1)
                // The new intent carries only the "level" extra. main_game comes from SharedPref
                // again in the new instance's onCreate.
                val nextLevelIntent: Intent = Intent(
                    this@FindMissingGameActivity,
                    FindMissingGameActivity::class.java
                )
                when (level) {
                    "1" -> nextLevelIntent.putExtra("level", "2")
                    "2" -> nextLevelIntent.putExtra("level", "3")
                }
                startActivity(nextLevelIntent)
                finish()
            }
            // Exit sets Utils.managePressBack, so the onBackPressed call below really navigates
            // back instead of going to Utils.gameBackPress.
            tvResultAction2.setOnClickListener { view: View? ->
                Utils.playButtonSound(
                    applicationContext
                )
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
            // Not cancelable, so back or an outside touch cannot close the dialog; only its
            // buttons can.
            alertDialog.setCancelable(false)
            alertDialog.show()
            // The size is applied after show(): width is _300sdp and height wraps the content.
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(alertDialog.window!!.attributes)
            layoutParams.width = applicationContext.resources
                .getDimension(R.dimen._300sdp).toInt()
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            alertDialog.window!!.attributes = layoutParams
            // Two seconds after the dialog appears, count_ads is incremented, and an ad is shown
            // only when the result is a multiple of 5.
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    if (++count_ads % 5 == 0) {
                        AdvertiseUtils.advertiseDisplay(this@FindMissingGameActivity)
                    }
                }, 2000
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs for each question instance once it finishes, which happens after the next instance has
     * started. It cancels this instance's countdown and Timer so its Timer thread does not keep
     * running.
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
     * Splits a seconds count into zero-padded hours, minutes and seconds; for example, 3725 gives
     * "01:02:05". calculateTime reads this format back by splitting on ':'.
     */
    private fun getTimeFormat(time: Int): String {
        try {
            val hr = time / 3600
            val min = time % 3600 / 60
            val sec = time % 60
            return String.format("%02d:%02d:%02d", hr, min, sec)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return "Time: 00:00:00"
    }

    /**
     * Highlights the picked button with bhover3 and resets the other three to bsbtn, chosen by the
     * name string. It then bounces the passed view from 50 px above back into place over 1000 ms,
     * the same delay onClick waits before levelResult.
     */
    fun clickAnimation(view: View, id: String) {
        try {
            when (id) {
                "tvAnswerFirstFindMissingGame" -> {
                    findViewById<RegularTextView>(R.id.tvAnswerFirstFindMissingGame).background =
                        ContextCompat.getDrawable(applicationContext, R.drawable.bhover3)
                    findViewById<RegularTextView>(R.id.tvAnswerSecondFindMissingGame).background =
                        ContextCompat.getDrawable(applicationContext, R.drawable.bsbtn)
                    findViewById<RegularTextView>(R.id.tvAnswerThirdFindMissingGame).background =
                        ContextCompat.getDrawable(applicationContext, R.drawable.bsbtn)
                    findViewById<RegularTextView>(R.id.tvAnswerFourthFindMissingGame).background =
                        ContextCompat.getDrawable(applicationContext, R.drawable.bsbtn)
                }

                "tvAnswerSecondFindMissingGame" -> {
                    findViewById<RegularTextView>(R.id.tvAnswerFirstFindMissingGame).background =
                        ContextCompat.getDrawable(applicationContext, R.drawable.bsbtn)
                    findViewById<RegularTextView>(R.id.tvAnswerSecondFindMissingGame).background =
                        ContextCompat.getDrawable(applicationContext, R.drawable.bhover3)
                    findViewById<RegularTextView>(R.id.tvAnswerThirdFindMissingGame).background =
                        ContextCompat.getDrawable(applicationContext, R.drawable.bsbtn)
                    findViewById<RegularTextView>(R.id.tvAnswerFourthFindMissingGame).background =
                        ContextCompat.getDrawable(applicationContext, R.drawable.bsbtn)
                }

                "tvAnswerThirdFindMissingGame" -> {
                    findViewById<RegularTextView>(R.id.tvAnswerFirstFindMissingGame).background =
                        ContextCompat.getDrawable(applicationContext, R.drawable.bsbtn)
                    findViewById<RegularTextView>(R.id.tvAnswerSecondFindMissingGame).background =
                        ContextCompat.getDrawable(applicationContext, R.drawable.bsbtn)
                    findViewById<RegularTextView>(R.id.tvAnswerThirdFindMissingGame).background =
                        ContextCompat.getDrawable(applicationContext, R.drawable.bhover3)
                    findViewById<RegularTextView>(R.id.tvAnswerFourthFindMissingGame).background =
                        ContextCompat.getDrawable(applicationContext, R.drawable.bsbtn)
                }

                "tvAnswerFourthFindMissingGame" -> {
                    findViewById<RegularTextView>(R.id.tvAnswerFirstFindMissingGame).background =
                        ContextCompat.getDrawable(applicationContext, R.drawable.bsbtn)
                    findViewById<RegularTextView>(R.id.tvAnswerSecondFindMissingGame).background =
                        ContextCompat.getDrawable(applicationContext, R.drawable.bsbtn)
                    findViewById<RegularTextView>(R.id.tvAnswerThirdFindMissingGame).background =
                        ContextCompat.getDrawable(applicationContext, R.drawable.bsbtn)
                    findViewById<RegularTextView>(R.id.tvAnswerFourthFindMissingGame).background =
                        ContextCompat.getDrawable(applicationContext, R.drawable.bhover3)
                }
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

    /**
     * This is shown only on the first visit for an operation. OK opens the video with openInit =
     * true, so init runs when the video closes, while Skip runs init at once.
     */
    fun firstVideoAlert() {
        try {
            val builder = AlertDialog.Builder(this@FindMissingGameActivity)
            val view = layoutInflater.inflate(R.layout.dialog_firstvideo, null, false)
            builder.setView(view)
            val alertDialog = builder.create()
            alertDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            val tvOk = view.findViewById<RegularTextView>(R.id.tvOk)
            val tvskip = view.findViewById<RegularTextView>(R.id.tvskip)
            // OK opens the help video with openInit true. No countdown exists yet, so
            // mCountDownTimer is null, and closing the video only calls init.
            tvOk.setOnClickListener { view: View? ->
                Utils.playButtonSound(this)
                alertDialog.dismiss()
                helpDialog(true)
            }
            tvskip.setOnClickListener { view: View? ->
                Utils.playButtonSound(this)
                alertDialog.dismiss()
                init()
            }
            if (alertDialog.window != null) {
                alertDialog.window!!.attributes.windowAnimations = R.style.SlidingDialogAnimation
            }
            // Not cancelable, so the player must choose OK or Skip, and either choice leads to
            // init.
            alertDialog.setCancelable(false)
            alertDialog.show()
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(alertDialog.window!!.attributes)
            // Width is _200sdp, and height wraps the content.
            layoutParams.width = resources.getDimension(R.dimen._200sdp).toInt()
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            alertDialog.window!!.attributes = layoutParams
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * openInit is true only when called from firstVideoAlert, in which case closing the video also
     * starts the game. From the help button the game is already running.
     */
    private fun helpDialog(openInit: Boolean) {
        try {
            // The player listener and the play-button handler share this "video ended" flag.
            var videoComplete = false
            var playbackPosition = 0L
            val builder = AlertDialog.Builder(this)
            val view = layoutInflater.inflate(R.layout.dialog_help, null, false)
            builder.setView(view)
            alertDialogHelp = builder.create()
            alertDialogHelp.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            val ivVideoButton = view.findViewById<AppCompatImageView>(R.id.ivVideoButton)
            val ivCancelButton = view.findViewById<AppCompatImageView>(R.id.ivCancelButton)
            val playerView = view.findViewById<PlayerView>(R.id.videoView)
            // A new player is built each time the help dialog opens, and only the cancel button
            // releases it.
            val player = SimpleExoPlayer.Builder(playerView.context).build()
            player.repeatMode = Player.REPEAT_MODE_OFF
            player.addListener(
                object : Player.EventListener {
                    override fun onPlayerStateChanged(playWhenReady: Boolean, state: Int) {
                        when (state) {
                            // Remember that the video finished so the next tap restarts it
                            Player.STATE_ENDED -> {
                                videoComplete = true
                                ivVideoButton.setImageResource(R.drawable.play_button)
                            }
                        }
                    }
                }
            )
            playerView.player = player
            val userAgent = Util.getUserAgent(playerView.context, playerView.context.getString(R.string.app_name))
            val videoUrl = RawResourceDataSource.buildRawResourceUri(R.raw.findmissing)
            val mediaSource: MediaSource = ProgressiveMediaSource.Factory(
                DefaultDataSourceFactory(playerView.context, userAgent), DefaultExtractorsFactory()
            ).createMediaSource(MediaItem.fromUri(videoUrl))
            // The arguments are resetPosition true and resetState false, so playback starts from
            // the beginning. playWhenReady starts it as soon as it is ready.
            player.prepare(mediaSource, true, false)
            player.playWhenReady = true

            ivCancelButton.setOnClickListener {
                Utils.playButtonSound(this)
                player.release()
                alertDialogHelp.dismiss()
                // The countdown starts again here. CountDownTimer.start always counts from the
                // full duration, so time spent in help gives the question a fresh getTime seconds
                // rather than pausing the clock.
                if (mCountDownTimer != null) {
                    mCountDownTimer!!.start()
                }
                if (openInit) {
                    init()
                }
            }
            ivVideoButton.setOnClickListener {
                Utils.playButtonSound(this)
                // Pausing saves the position, and resuming seeks back to it. After the video has
                // ended, the flag makes the tap prepare it again from the start instead.
                if (player.isPlaying) {
                    ivVideoButton.setImageResource(R.drawable.play_button)
                    playbackPosition = player.currentPosition
                    player.pause()
                } else {
                    ivVideoButton.setImageResource(R.drawable.pause)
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
            if (alertDialogHelp.window != null) {
                alertDialogHelp.window!!.attributes.windowAnimations = R.style.SlidingDialogAnimation
            }
            alertDialogHelp.setCancelable(false)
            alertDialogHelp.show()
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(alertDialogHelp.window!!.attributes)
            // The help dialog is stretched to fill the window in both directions after show().
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            alertDialogHelp.window!!.attributes = layoutParams
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sums every "HH:MM:SS" entry in Utils.totalTimeTaken. Example: "00:00:45" and "00:01:20" give
     * 125 seconds, shown as "00:02:05". Hours are not wrapped at 24.
     */
    private fun calculateTime() {
        var totalSeconds = 0L
        for (timeTaken: String in Utils.totalTimeTaken) {
            val timeStamp = timeTaken.split(":".toRegex()).toTypedArray()
            val seconds = timeStamp[2].toInt() + (timeStamp[1].toInt() * 60) + (timeStamp[0].toInt() * 3600)
            totalSeconds += seconds
        }
        val hours = totalSeconds / 3600
        val minutes = (totalSeconds % 3600) / 60
        val seconds = totalSeconds % 60
        totalTimeTakenGame = format(hours) + ":" + format(minutes) + ":" + format(seconds)
    }

    /**
     * Pads single digits: 5 becomes "05", while 12 stays "12".
     */
    private fun format(value: Long): String {
        return (if (value < 10) "0" else "") + value
    }

    /**
     * The shared Utils.managePressBack flag gates real back navigation. Only when it is set does
     * this clear it, go back, stop the countdown and drop any pending levelResult; otherwise
     * Utils.gameBackPress handles the press.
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
            Utils.gameBackPress(this)
        }
    }
}
