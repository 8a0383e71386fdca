/*
 * Runs a quiz in which a number is shown in digits and the player picks its spelled-out words from
 * three shuffled options. Each question is a fresh launch of this activity: onCreate builds the
 * word tables, init draws the numbers, fills the options and starts timing, and a tap or timeout
 * goes through checkResult and then the advance logic. That logic raises a per-level question
 * counter in SharedPref and relaunches the same intent until the counter reaches 10, then
 * displayResult saves a report row and shows the result dialog. State that spans questions lives
 * outside the instance: the SharedPref counters for question number, total right and total plays,
 * and the Utils.rightAnswer and Utils.totalTimeTaken lists. The result dialog's replay and
 * next-level actions reset that state. On the very first opening a video prompt is shown, and init
 * runs only after it.
 */
package com.solvebex.mathmagic.activity

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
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
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import com.google.android.exoplayer2.util.Util
import com.google.android.gms.ads.InterstitialAd

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.ArrayList
import java.util.Collections
import java.util.Timer
import java.util.TimerTask

/**
 * Implements View.OnClickListener itself, so the back, help and three answer views all route into
 * the single onClick below.
 */
class NumberToWordGameActivity : AppCompatActivity(), View.OnClickListener {

    var context: Activity? = null

    //Timer
    private val timer = Timer()
    /**
     * Whole seconds for the countdown, parsed from the timer preference; the preference defaults
     * to "120".
     */
    var getTime: Int = 0
    /**
     * Created in callTimer only when the timer preference is not "No Limit". Callers check that
     * string or test for null before cancelling it.
     */
    var mCountDownTimer: CountDownTimer? = null
    // Runs an answer tap's delayed levelResult(); a timeout or leaving the game drops it.
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Seconds left, taken from each countdown tick. A value of zero starts the timeout path, and a
     * value of ten starts the fade on the timer text.
     */
    var remainingTime: Int = 0
    /**
     * Seconds spent on this question, counted up either by the TimerTask in no-limit mode or by
     * each countdown tick. checkResult stores it, formatted by getTimeFormat, in
     * Utils.totalTimeTaken.
     */
    var time: Int = 0

    //Level
    var level = "1"

    //answer click
    var answer_first_click = false
    /**
     * Like answer_first_click, one of these is set by onClick for the tapped view. checkResult
     * tests them in the order first, second, third to find the chosen text.
     */
    var answer_second_click = false
    var answer_third_click = false
    var answer_fourth_click = false

    //all answer btns
    var right_ans: String? = null
    /**
     * The spelled-out forms of number2 and number3, which serve as the distractor options.
     */
    var wrong_ans1: String? = null
    var wrong_ans2: String? = null
    var wrong_ans3: String? = null
    /**
     * Text of the tapped answer view. It stays null when time runs out with no tap, so it then
     * cannot equal right_ans and the question scores as wrong.
     */
    var click: String? = null

    //help
    var helpTaken = false

    //animation
    var changeAnimation: Animation? = null
    /**
     * Loaded and started on the timer text when ten seconds remain.
     */
    var fadeInAnimation: Animation? = null

    //getString
    var que: String? = null

    //Alert Dialog

    lateinit var alertDialog: AlertDialog
    /**
     * This is lateinit, so onClick checks isInitialized before isShowing, which keeps the first
     * help tap from throwing.
     */
    lateinit var alertDialogHelp: AlertDialog

    //Interstitial ads
    private var mInterstitialAd: InterstitialAd?=null

    /*
* Count ads
* */
    private var count_ads  = 0

  /**
   * These are the inclusive bounds set by getNumber: level 1 uses 1..50, level 2 uses 51..70 and
   * level 3 uses 71..130.
   */
  var random_min = 0
  var random_max = 0

    /**
     * number1 is the question; number2 and number3 are distractors. All three are distinct entries
     * from the same shuffled range.
     */
    var number1:Int =0
    var number2:Int =0
    var number3:Int =0
    var number4:Int =0
    var numberOp:Int =0
    /**
     * Holds the three spelled answers, which are shuffled before being placed on the buttons. It
     * starts empty on each launch because every question is a new activity instance.
     */
    var  answerOption = java.util.ArrayList<String>()

    /**
     * Index n holds the word for n, from 0 to 19. Index 0 is empty so that convert can append
     * units[n % 10] unchanged when the ones digit is zero.
     */
    var units: ArrayList<String> = ArrayList()
    /**
     * Index d holds the word for d tens. Indexes 0 and 1 are empty because convert handles numbers
     * under 20 from units.
     */
    var tens: ArrayList<String> = ArrayList()

    /**
     * Raw timer preference. The literal "No Limit" selects count-up mode in every method that
     * checks it.
     */
    var stgettime:String? = null
    /**
     * Total round time as hh:mm:ss, set by calculateTime and used in both the report row and the
     * score text.
     */
    var totalTimeTakenGame:String? = null

    /**
     * The word tables are read from resources on every launch, after Utils.changeLanguage and
     * setContentView, so each question's options come from whatever resources are active at that
     * point.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.changeLanguage(this)
        setContentView(R.layout.activity_number_to_word_game)

        // Added in numeric order so that units[n] is the word for n. convert indexes this list
        // directly, so the order and the count of 20 entries must stay as they are.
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

        // Two empty entries keep tens aligned, so tens[n / 10] gives the right word. For example,
        // 47 / 10 = 4 selects the Forty string.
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


        // A GAME7_FIRST value of 0 means the game has never been opened. In that case the flag is
        // set to 1 and the video prompt comes first; init then runs from that dialog's skip button
        // or when the help video is closed.
        val isFirstTime = SharedPref.getIntValue(applicationContext, SharedPref.GAME7_FIRST, 0)

        if (isFirstTime == 0)
        {
            SharedPref.setIntValue(applicationContext, SharedPref.GAME7_FIRST, 1)

            firstVideoAlert()
        }
        else
        {
            init()

        }

    }

    /**
     * Reads the level extra, draws the numbers and sets up the question. On the first question of
     * a level (counter 1), setup runs at once. On later questions the layout slides in, and setup
     * runs when that animation ends. The whole body is inside try, so a missing level extra or a
     * failure in getNumber is only logged.
     */
    fun init()
    {
        try {


            AdvertiseUtils.advertiseDisplay(this)

            //getLevel
            level = intent.getStringExtra("level")!!

            Log.e("TAG", "init: "+ SharedPref.getIntValue(applicationContext, SharedPref.TOTAL_GAME71_COUNT, 1) )

            changeAnimation = AnimationUtils.loadAnimation(applicationContext, R.anim.slide_right)
            // getNumber depends on level, so it must run after the extra is read.
            getNumber()
            Log.e("TAG","number1==>"+number1)
            //set level
            if (level == "1") {

                // Shows the stored question counter, for example "QUE : 3" on the third question.
                // The default of 1 covers a key that has not been written yet.
                findViewById<RegularTextView>(R.id.tvLevelNumberToWordGame).text = "QUE : " + SharedPref.getIntValue(applicationContext,
                    SharedPref.TOTAL_GAME71_COUNT,
                    1)
                // Only question 1 skips the slide-in. For every other question, the animation
                // listener attached below starts the question once the slide ends.
                if (SharedPref.getIntValue(applicationContext,
                        SharedPref.TOTAL_GAME71_COUNT,
                        1) != 1)
                    findViewById<ConstraintLayout>(R.id.layoutNumberToWordGame).startAnimation(
                        changeAnimation)
                else {
                    // getAnswer fills the three buttons from number1..number3, getQue_2 shows
                    // number1, and callTimer starts timing once both are on screen. Click handlers
                    // are wired first in this same main-thread pass.
                    clickEvents()
                    getAnswer()
                    getQue_2()
                    callTimer()

                }
            }
            else if (level == "2") {
                findViewById<RegularTextView>(R.id.tvLevelNumberToWordGame).text = "QUE : " + SharedPref.getIntValue(applicationContext,
                    SharedPref.TOTAL_GAME72_COUNT,
                    1)
                if (SharedPref.getIntValue(applicationContext,
                        SharedPref.TOTAL_GAME72_COUNT,
                        1) != 1)
                    findViewById<ConstraintLayout>(R.id.layoutNumberToWordGame).startAnimation(
                        changeAnimation)
                else {

                    clickEvents()
                    getAnswer()
                    getQue_2()
                    callTimer()
                }
            } else {
                findViewById<RegularTextView>(R.id.tvLevelNumberToWordGame).text = "QUE : " + SharedPref.getIntValue(applicationContext,
                    SharedPref.TOTAL_GAME73_COUNT,
                    1)

                if (SharedPref.getIntValue(applicationContext,
                        SharedPref.TOTAL_GAME73_COUNT,
                        1) != 1)
                    findViewById<ConstraintLayout>(R.id.layoutNumberToWordGame).startAnimation(
                        changeAnimation)
                else {

                    clickEvents()
                    getAnswer()
                    getQue_2()
                    callTimer()


                }
            }

            // The listener is attached after startAnimation, but the animation ends on a later
            // frame, so onAnimationEnd still runs setup. On question 1 the animation never starts,
            // so this listener never fires.
            if (changeAnimation != null) {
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

    /*
     * Event on components
     * */
    private fun clickEvents() {
        // Connects the back, help and three answer views to onClick. This runs in the same
        // main-thread pass as getAnswer, so no tap is handled before the options are filled.
        try {
            findViewById<AppCompatImageView>(R.id.ivBackNumberToWordGame).setOnClickListener(this)
            findViewById<AppCompatImageView>(R.id.ivHelpNumberToWordGame).setOnClickListener(this)
            findViewById<RegularTextView>(R.id.tvAnswerFirstNumberToWordGame).setOnClickListener(this)
            findViewById<RegularTextView>(R.id.tvAnswerSecondNumberToWordGame).setOnClickListener(this)
            findViewById<RegularTextView>(R.id.tvAnswerThirdNumberToWordGame).setOnClickListener(this)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Every tap plays the button sound first. Back and help cancel the countdown. An answer tap
     * sets its flag, highlights the view, locks all three answer views, and schedules levelResult
     * one second later through handler.
     */
    override fun onClick(v: View?) {
        try {
            Utils.playButtonSound(applicationContext)
            when (v!!.id) {
                R.id.ivBackNumberToWordGame -> { // back click
                    // The countdown is cancelled before leaving. In no-limit mode there is no
                    // countdown object to cancel.
                    if (stgettime != "No Limit") {
                        if (mCountDownTimer != null) {
                            mCountDownTimer!!.cancel()
                        }
                    }
                    onBackPressed()
                }

                R.id.ivHelpNumberToWordGame -> { // help click
                    if (stgettime != "No Limit") {
                        if (mCountDownTimer != null) {
                            mCountDownTimer!!.cancel()
                        }
                    }
                    // Opens the video dialog unless it is already showing. Closing that dialog
                    // calls mCountDownTimer.start, which begins a CountDownTimer again from its
                    // full duration.
                    if (!::alertDialogHelp.isInitialized || !alertDialogHelp.isShowing) helpDialog(
                        false)
                }

                R.id.tvAnswerFirstNumberToWordGame -> { // answer first selected
                    answer_first_click = true
                    // clickAnimation swaps the backgrounds and bounces the tapped view while the
                    // one-second delay runs.
                    clickAnimation(findViewById(R.id.tvAnswerFirstNumberToWordGame),
                        "tvAnswerFirstNumberToWordGame")


                    // Locking all three views stops a second tap from setting another flag during
                    // the wait, so checkResult sees at most one selection.
                    findViewById<RegularTextView>(R.id.tvAnswerFirstNumberToWordGame).isClickable = false
                    findViewById<RegularTextView>(R.id.tvAnswerSecondNumberToWordGame).isClickable =
                        false
                    findViewById<RegularTextView>(R.id.tvAnswerThirdNumberToWordGame).isClickable =
                        false
                    // The one-second delay covers the 500 ms bounce. If the countdown reaches zero
                    // first, the timeout path removes this callback from handler and scores the
                    // tap itself.
                    handler.postDelayed({ levelResult() }, 1000)

                }
                R.id.tvAnswerSecondNumberToWordGame -> { //answer second selected
                    answer_second_click = true
                    clickAnimation(findViewById(R.id.tvAnswerSecondNumberToWordGame),
                        "tvAnswerSecondNumberToWordGame")
                    findViewById<RegularTextView>(R.id.tvAnswerFirstNumberToWordGame).isClickable = false
                    findViewById<RegularTextView>(R.id.tvAnswerSecondNumberToWordGame).isClickable =
                        false
                    findViewById<RegularTextView>(R.id.tvAnswerThirdNumberToWordGame).isClickable =
                        false

                    handler.postDelayed({ levelResult() }, 1000)
                }
                R.id.tvAnswerThirdNumberToWordGame -> { // answer third selected
                    answer_third_click = true
                    clickAnimation(findViewById(R.id.tvAnswerThirdNumberToWordGame),
                        "tvAnswerThirdNumberToWordGame")
                    findViewById<RegularTextView>(R.id.tvAnswerFirstNumberToWordGame).isClickable = false
                    findViewById<RegularTextView>(R.id.tvAnswerSecondNumberToWordGame).isClickable =
                        false
                    findViewById<RegularTextView>(R.id.tvAnswerThirdNumberToWordGame).isClickable =
                        false
                    handler.postDelayed({ levelResult() }, 1000)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }




/**
 * Picks three distinct numbers from the level's inclusive range by listing every value, shuffling
 * the list and taking its first entries. Level 2, for example, lists 51..70, which is twenty
 * values, so three distinct picks always exist. An unknown level leaves both bounds at 0, so the
 * list holds only 0; taking a second entry then throws, and init's try catches it.
 */
private  fun getNumber()
{
    val arryNumber = java.util.ArrayList<Int>()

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
        else -> {

        }
    }
    // random number in array
    var i = random_min
    // The loop is inclusive of random_max, so level 1 yields 50 values, 1 through 50.
    while (i <= random_max) {
        arryNumber.add(i++)
    }
    Collections.shuffle(arryNumber)

    var a = 0
    // The loop runs four times and prints entries 0 to 3. The three assignments give the same
    // result on every pass, so number1..number3 end up as the first three shuffled values.
    while (a <= 3) {
        println(arryNumber[a])
        number1 = arryNumber[0]
        number2 = arryNumber[1]
        number3 = arryNumber[2]
        a++
    }

}

    /**
     * Shows number1 in digits; the player must then pick its spelled-out form.
     */
    private fun getQue_2() {
        findViewById<RegularTextView>(R.id.tvQueNumberToWordGame).text = number1.toString()
    }

    /*
    * Method to get answers
    * */
    private fun getAnswer() {

          // convert spells each number; for example, 47 becomes tens[4] + " " + units[7]. Distinct
          // numbers give distinct spellings, so checkResult can match the tapped option by text
          // alone.
          right_ans = convert(number1)
          wrong_ans1 = convert(number2)
          wrong_ans2 = convert(number3)

        // The !! cannot fail here, because convert returns a non-null String and the three fields
        // were just assigned.
        answerOption.add(right_ans!!)
        answerOption.add(wrong_ans1!!)
        answerOption.add(wrong_ans2!!)
        //set right answer aray

        Utils.rightAnswer.add(right_ans.toString())
        //used collection for shuffle
        Collections.shuffle(answerOption)

        //set answers
        findViewById<RegularTextView>(R.id.tvAnswerFirstNumberToWordGame).text =
            answerOption[0]
        findViewById<RegularTextView>(R.id.tvAnswerSecondNumberToWordGame).text =
            answerOption[1]
        findViewById<RegularTextView>(R.id.tvAnswerThirdNumberToWordGame).text =
            answerOption[2]

    }

    /*
    * Timer method
    * */

    private fun callTimer() {
        // Reads the timer preference, which defaults to "120". "No Limit" hides the timer text and
        // counts up once a second on the Timer thread. Any other value is parsed as whole seconds
        // and runs a visible countdown, which also raises time on each tick.
        try {
            stgettime = SharedPref.getValue(this,
                SharedPref.KEY_TIMER,
                "120")

            if (stgettime == "No Limit") {
                findViewById<RegularTextView>(R.id.tvTimerNumberToWordGame).setVisibility(
                    View.INVISIBLE)
                try {
                    // The TimerTask runs on the Timer's own thread and only increments time, which
                    // checkResult reads when the question is scored.
                    timer.scheduleAtFixedRate(object : TimerTask() {
                        override fun run() {
                            time++
                        }
                    }, 1000L, 1000L)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {

                // The preference is read again and parsed. A non-numeric value throws
                // NumberFormatException here, which the outer catch logs, and no countdown is
                // created.
                getTime = SharedPref.getValue(this,
                    SharedPref.KEY_TIMER,
                    "120")!!.toInt()

                if (stgettime == "No Limit") {

                    findViewById<RegularTextView>(R.id.tvTimerNumberToWordGame).setVisibility(
                        View.INVISIBLE)
                    try {
                        timer.scheduleAtFixedRate(object : TimerTask() {
                            override fun run() {
                                time++
                            }
                        }, 1000L, 1000L)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                } else {

                    // The duration is getTime * 1000 ms with one-second ticks; for example, "120"
                    // gives 120000 ms, and ticks report roughly 119, 118 and so on down to zero
                    // seconds left.
                    mCountDownTimer =
                        object : CountDownTimer((getTime * 1000).toLong(), 1000L) {
                            @SuppressLint("SetTextI18n")
                            override fun onTick(millisUntilFinished: Long) {

                                // While the result dialog is showing, a tick cancels the countdown
                                // instead of updating the display.
                                if (!::alertDialog.isInitialized || !alertDialog.isShowing) {
                                    // Formats the time as mm:ss; for example, 75000 ms left gives
                                    // min 1 and sec 15, shown as "01:15".
                                    val f: NumberFormat = DecimalFormat("00")
                                    val hour = millisUntilFinished / 3600000 % 24
                                    val min = millisUntilFinished / 60000 % 60
                                    val sec = millisUntilFinished / 1000 % 60

                                    findViewById<RegularTextView>(R.id.tvTimerNumberToWordGame).setText(
                                        f.format(min) + ":" + f.format(sec))

                                    // time counts ticks, roughly one per elapsed second, and
                                    // becomes this question's recorded duration.
                                    time++
                                    remainingTime = (millisUntilFinished / 1000).toInt()

                                    // Running out of time scores the question with whatever
                                    // button, if any, was tapped, dropping the tap's delayed
                                    // levelResult. It then advances the same way levelResult does.
                                    if (remainingTime == 0) {
                                        handler.removeCallbacksAndMessages(null)

                                        // checkResult cancels this countdown itself, records the
                                        // time and the score, and only then does the code below
                                        // choose between the next question and the result dialog.
                                        checkResult()

                                        // Uses the same advance rule as levelResult: below 10 the
                                        // level's counter rises and the activity relaunches; at 10
                                        // the result dialog opens.
                                        if (level == "1") {
                                            if (SharedPref.getIntValue(applicationContext,
                                                    SharedPref.TOTAL_GAME71_COUNT,
                                                    1)!! < 10
                                            ) {
                                                SharedPref.setIntValue(applicationContext,
                                                    SharedPref.TOTAL_GAME71_COUNT,
                                                    SharedPref.getIntValue(applicationContext,
                                                        SharedPref.TOTAL_GAME71_COUNT,
                                                        1)!! + 1)
                                                // Relaunching with the same intent keeps the level
                                                // extra, so the next question comes from a new
                                                // instance with freshly reset fields.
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

                                            if (SharedPref.getIntValue(applicationContext,
                                                    SharedPref.TOTAL_GAME72_COUNT,
                                                    1)!! < 10
                                            ) {
                                                SharedPref.setIntValue(applicationContext,
                                                    SharedPref.TOTAL_GAME72_COUNT,
                                                    SharedPref.getIntValue(applicationContext,
                                                        SharedPref.TOTAL_GAME72_COUNT,
                                                        1)!! + 1)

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
                                            if (SharedPref.getIntValue(applicationContext,
                                                    SharedPref.TOTAL_GAME73_COUNT,
                                                    1)!! < 10
                                            ) {

                                                SharedPref.setIntValue(applicationContext,
                                                    SharedPref.TOTAL_GAME73_COUNT,
                                                    SharedPref.getIntValue(applicationContext,
                                                        SharedPref.TOTAL_GAME73_COUNT,
                                                        1)!! + 1)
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
                                        // At ten seconds left, the fade_in_star animation plays on
                                        // the timer text.
                                        fadeInAnimation =
                                            AnimationUtils.loadAnimation(applicationContext,
                                                R.anim.fade_in_star)
                                        findViewById<RegularTextView>(R.id.tvTimerNumberToWordGame).startAnimation(
                                            fadeInAnimation)
                                    }
                                } else {
                                    // Stops the countdown while the result dialog covers the
                                    // screen.
                                    mCountDownTimer?.cancel()
                                }
                            }

                            // Where the zero tick does not come, the timeout is handled here. After
                            // a zero tick the countdown is cancelled and onFinish does not come.
                            override fun onFinish() {
                                findViewById<RegularTextView>(R.id.tvTimerNumberToWordGame).text =
                                    "00:00"
                                // onTick(0) sets remainingTime to 0 and runs the same timeout
                                // scoring and advance as a zero tick would.
                                onTick(0)
                            }
                        }.start()
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /*Utility method for level result*/
    private fun levelResult() {
        // Scores the tapped answer, then reads the level's counter. With TOTAL_GAME71_COUNT at 4,
        // for example, it becomes 5 and the activity restarts for question 5. At 10, the countdown
        // is cancelled and displayResult ends the round.
        if (level == "1") {
            checkResult()
            if (SharedPref.getIntValue(applicationContext,
                    SharedPref.TOTAL_GAME71_COUNT,
                    1)!! < 10
            ) {

                // This is a read, add and write. Because the read defaults to 1, an unset key
                // becomes 2 here.
                SharedPref.setIntValue(applicationContext,
                    SharedPref.TOTAL_GAME71_COUNT,
                    SharedPref.getIntValue(applicationContext,
                        SharedPref.TOTAL_GAME71_COUNT,
                        1)!! + 1)

                // finish follows startActivity, and the 0,0 transition removes the window
                // animation, so the swap to the next question looks like an in-place refresh.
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

            // Level 2 follows the same steps using TOTAL_GAME72_COUNT.
            checkResult()

            if (SharedPref.getIntValue(applicationContext,
                    SharedPref.TOTAL_GAME72_COUNT,
                    1)!! < 10
            ) {

                SharedPref.setIntValue(applicationContext,
                    SharedPref.TOTAL_GAME72_COUNT,
                    SharedPref.getIntValue(applicationContext,
                        SharedPref.TOTAL_GAME72_COUNT,
                        1)!! + 1)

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
            // Any level other than "1" or "2" uses TOTAL_GAME73_COUNT.
            checkResult()

            if (SharedPref.getIntValue(applicationContext,
                    SharedPref.TOTAL_GAME73_COUNT,
                    1)!! < 10
            ) {
                SharedPref.setIntValue(applicationContext,
                    SharedPref.TOTAL_GAME73_COUNT,
                    SharedPref.getIntValue(applicationContext,
                        SharedPref.TOTAL_GAME73_COUNT,
                        1)!! + 1)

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


    /*
    * check right and wrong ans
    * */
    private fun checkResult() {
        // Runs once per question, either from levelResult after a tap or from the zero tick on
        // timeout. It counts the play, stores this question's time as hh:mm:ss in
        // Utils.totalTimeTaken, stops both timers, and then compares the tapped text with
        // right_ans.
        try {

            // TOTAL_PLAY_COUNT grows on every scored question, timeouts included.
            SharedPref.setIntValue(applicationContext,
                SharedPref.TOTAL_PLAY_COUNT,
                SharedPref.getIntValue(applicationContext, SharedPref.TOTAL_PLAY_COUNT, 0)!! + 1)

            //increase count_ads
            count_ads++

            //add time to array
            Utils.totalTimeTaken.add(getTimeFormat(time))

            //stop timer and purge
            timer.cancel()
            // A cancelled Timer cannot schedule again. Each next question runs in a new activity
            // with its own Timer.
            timer.purge()

            //cancel countdown timer

            if (stgettime != "No Limit") {
                // The countdown is cancelled here so that no further tick can re-enter the timeout
                // path while the next question is launching.
                mCountDownTimer!!.cancel()
            }


            //get clicked button answers
            if (answer_first_click) {
                // The flags are checked first to third. onClick locks the views after one tap, so
                // at most one flag is set; with none set, click keeps its null value.
                click = findViewById<RegularTextView>(R.id.tvAnswerFirstNumberToWordGame).text.toString()
            } else if (answer_second_click) {
                click = findViewById<RegularTextView>(R.id.tvAnswerSecondNumberToWordGame).text.toString()
            } else if (answer_third_click) {
                click = findViewById<RegularTextView>(R.id.tvAnswerThirdNumberToWordGame).text.toString()
            }

            //check for right answer

            if (right_ans == click) {
                //correct answer sound
                Utils.fractionGameWinSound(applicationContext)

                //increase total right
                SharedPref.setIntValue(applicationContext,
                    SharedPref.TOTAL_RIGHT,
                    SharedPref.getIntValue(applicationContext, SharedPref.TOTAL_RIGHT, 0)!! + 1)
            }

        } catch (e: Exception) {
            // Any failure here, such as a missing countdown, is logged, and the caller still
            // advances to the next question.
            e.printStackTrace()
        }
    }


    /*
     * Method to display result
     * */
    private fun displayResult() {
        // Ends the round. It stops the timers, sums the stored per-question times, writes a
        // ReportData row, and then builds the result dialog with a colour, a message, every stored
        // right answer, the score and three actions.
        try {

            //cancel countdown timer
            if (stgettime != "No Limit") {
                mCountDownTimer!!.cancel()
            }

            //stop timer and purge
            timer.cancel()
            timer.purge()


            //get total and avg time
            calculateTime()

            //database
            val db = EducationGameDatabase(applicationContext)
            // The report row holds the current date, the total time, the score as right/10, the
            // level and game_id "8".
            val dbData = ReportData()
            dbData.report_date = Utils.currentDate
            dbData.time_taken = totalTimeTakenGame.toString()
            // Both helpTaken branches set the same completion flag and the same score string, so
            // the stored row is identical either way.
            if (helpTaken) {

                if (level == "1") {
                    SharedPref.setIntValue(applicationContext,
                        SharedPref.TOTAL_GAME71_COMPLETE,
                        1)
                    // The score string comes from TOTAL_RIGHT; 7 right gives "7/10".
                    dbData.score = "${SharedPref.getIntValue(applicationContext,
                        SharedPref.TOTAL_RIGHT,
                        0)}/10"

                } else if (level == "2") {
                    SharedPref.setIntValue(applicationContext,
                        SharedPref.TOTAL_GAME72_COMPLETE,
                        1)
                    dbData.score = "${SharedPref.getIntValue(applicationContext,
                        SharedPref.TOTAL_RIGHT,
                        0)}/10"

                } else if (level == "3") {
                    SharedPref.setIntValue(applicationContext,
                        SharedPref.TOTAL_GAME73_COMPLETE,
                        1)
                    dbData.score = "${SharedPref.getIntValue(applicationContext,
                        SharedPref.TOTAL_RIGHT,
                        0)}/10"
                }
            } else {

                if (level == "1") {
                    SharedPref.setIntValue(applicationContext,
                        SharedPref.TOTAL_GAME71_COMPLETE,
                        1)
                    dbData.score = "${SharedPref.getIntValue(applicationContext,
                        SharedPref.TOTAL_RIGHT,
                        0)}/10"

                } else if (level == "2") {
                    SharedPref.setIntValue(applicationContext,
                        SharedPref.TOTAL_GAME72_COMPLETE,
                        1)
                    dbData.score = "${SharedPref.getIntValue(applicationContext,
                        SharedPref.TOTAL_RIGHT,
                        0)}/10"

                } else if (level == "3") {
                    SharedPref.setIntValue(applicationContext,
                        SharedPref.TOTAL_GAME73_COMPLETE,
                        1)
                    dbData.score = "${SharedPref.getIntValue(applicationContext,
                        SharedPref.TOTAL_RIGHT,
                        0)}/10"
                }
            }
            // Only levels "1", "2" and "3" set a score above; any other level leaves score as
            // ReportData's default.
            dbData.level = level
            dbData.game_id = "8"
            // The row is saved before the dialog shows, so it exists whichever action the player
            // takes.
            db.addReportData(dbData)

            //result dialog
            val builder = AlertDialog.Builder(this)
            val inflater = layoutInflater
            val dialogView: View = inflater.inflate(R.layout.dialog_result, null, false)
            builder.setView(dialogView)
            // Stored in the alertDialog field, which onTick checks to stop the countdown while the
            // dialog is showing.
            alertDialog = builder.create()
            alertDialog.getWindow()!!
                .setBackgroundDrawableResource(android.R.color.transparent)

            val parentLevel = dialogView.findViewById<ConstraintLayout>(R.id.parentLevel)
            val resultTV = dialogView.findViewById<RegularTextView>(R.id.tvResult)
            val actionTV1 = dialogView.findViewById<RegularTextView>(R.id.tvResultAction1)
            val actionTV2 = dialogView.findViewById<RegularTextView>(R.id.tvResultAction2)
            val actionTV3 = dialogView.findViewById<RegularTextView>(R.id.tvResultAction3)
            val rightAnswerTV = dialogView.findViewById<RegularTextView>(R.id.tvAnswer)
            val scoreTV = dialogView.findViewById<RegularTextView>(R.id.tvScore)

            var dialogParentBg = R.color.correct_ans

            // More than 5 right (6 or more of 10) uses the correct_ans colour and an encouraging
            // message. A score of 5 or fewer uses wrong_ans for both.
            if (SharedPref.getIntValue(applicationContext,
                    SharedPref.TOTAL_RIGHT,
                    0)!! > 5
            ) {
                dialogParentBg = R.color.correct_ans
            } else {
                dialogParentBg = R.color.wrong_ans
            }

            var drawable = parentLevel.background
            // The tint is applied only when the layout's background is a GradientDrawable; any
            // other background type is left as it is.
            if (drawable is GradientDrawable) {
                drawable.setColor(ContextCompat.getColor(applicationContext, dialogParentBg))
            }

            if (SharedPref.getIntValue(applicationContext,
                    SharedPref.TOTAL_RIGHT,
                    0)!! > 5
            ) {
                resultTV.text = Utils.getEncourageString(applicationContext)
            } else {
                resultTV.text = applicationContext.resources.getString(R.string.wrong_ans)
            }


            // Lists each entry of Utils.rightAnswer, one per question this round. The first entry
            // replaces the text and later ones append, so the result reads "Ans 1 : X", a blank
            // line, then "Ans 2 : Y", and so on.
            val rightAnswerCount = Utils.rightAnswer.size
            if (rightAnswerCount>0) {
                for (i in 0 until rightAnswerCount) {


                    if (i==0) {
                    rightAnswerTV.text =
                        "Ans " + (i + 1) + " : " + Utils.rightAnswer[i]+"\n"
                    }
                    else{
                        rightAnswerTV.text =
                            rightAnswerTV.text.toString()+"\n"+"Ans"+ " " + (i + 1) + " : " + Utils.rightAnswer[i]+"\n"
                    }
                }
            }

            //Score Text
            if (level == "1") {
                // All three levels use the same format, for example "Score : 7 out of 10" followed
                // by "(Time : 00:03:12)" on the next line.
                scoreTV.text = "Score : " + SharedPref.getIntValue(applicationContext,
                    SharedPref.TOTAL_RIGHT,
                    0) + " out of 10\n(Time : "+totalTimeTakenGame +")"
            } else if (level == "2") {

                scoreTV.text = "Score : " + SharedPref.getIntValue(applicationContext,
                    SharedPref.TOTAL_RIGHT,
                    0) + " out of 10\n(Time : "+totalTimeTakenGame +")"

            } else if (level == "3") {

                scoreTV.text = "Score : " + SharedPref.getIntValue(applicationContext,
                    SharedPref.TOTAL_RIGHT,
                    0) + " out of 10\n(Time : "+totalTimeTakenGame +")"

            }



            //Action Result
            actionTV1.setOnClickListener {

                // Replay resets TOTAL_RIGHT and the shared answer and time lists, sets this
                // level's counter back to 1, and relaunches the same level, which then starts
                // without the slide-in.
                Utils.playButtonSound(applicationContext)
                alertDialog.dismiss()
                //Prepare new question
                SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_RIGHT, 0)

                // clear stored right answers
                Utils.rightAnswer.clear()
                Utils.totalTimeTaken.clear()

                if (level == "1") {
                    SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME71_COUNT, 1)
                } else if (level == "2") {
                    SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME72_COUNT, 1)
                } else {
                    SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_GAME73_COUNT, 1)
                }

                startActivity(intent)
                finish()
                overridePendingTransition(0, 0)
            }

            //next level
            if (level == "3") {
                // Level 3 hides the next-level action; levels 1 and 2 show it.
                actionTV3.setVisibility(View.GONE)
            } else {
                if (level == "1") {

                    actionTV3.setVisibility(View.VISIBLE)

                } else if (level == "2") {
                    actionTV3.setVisibility(View.VISIBLE)
                } else {

                    actionTV3.setVisibility(View.VISIBLE)
                }
            }

            //Action Result
            actionTV3.setOnClickListener {

                // Next level clears the round state and sets the next level's counter to 1 before
                // opening the activity with the new level extra.
                Utils.playButtonSound(applicationContext)
                alertDialog.dismiss()
                SharedPref.setIntValue(applicationContext, SharedPref.TOTAL_RIGHT, 0)
                Utils.rightAnswer.clear()
                Utils.totalTimeTaken.clear()
                // The counter key is TOTAL_GAME72_COUNT when leaving level 1, and
                // TOTAL_GAME73_COUNT otherwise.
                SharedPref.setIntValue(applicationContext, if (level == "1") SharedPref.TOTAL_GAME72_COUNT else SharedPref.TOTAL_GAME73_COUNT, 1)
                // Builds a new intent rather than reusing this one, because the level extra must
                // change. No transition override is applied here.
                val iNext = Intent(this, NumberToWordGameActivity::class.java)
                when (level) {
                    "1" -> {
                        iNext.putExtra("level", "2")
                    }
                    "2" -> {
                        iNext.putExtra("level", "3")
                    }
                }
                startActivity(iNext)
                finish()
            }
            //Action Result
            actionTV2.setOnClickListener {

                Utils.playButtonSound(applicationContext)
                alertDialog.dismiss()
                // Setting Utils.managePressBack makes onBackPressed take the super path and close
                // the game, instead of calling Utils.gameBackPress.
                Utils.managePressBack = true
                //cancel countdown timer
                if (stgettime != "No Limit") {
                    mCountDownTimer!!.cancel()
                }
                onBackPressed()
            }

            //show Dialog
            if (alertDialog.getWindow() != null) {
                alertDialog.getWindow()!!.getAttributes().windowAnimations =
                    R.style.SlidingDialogAnimation
            }
            //for dialog disable outside click
            alertDialog.setCancelable(false)
            // The dialog is not cancelable, so an outside touch cannot dismiss it; the player must
            // choose an action.
            alertDialog.show()

            //set custom width
            val lp = WindowManager.LayoutParams()
            // The attributes are copied after show, so only width and height change; the width is
            // _300sdp.
            lp.copyFrom(alertDialog.getWindow()!!.getAttributes())
            lp.width = applicationContext.resources.getDimension(R.dimen._300sdp).toInt()
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            alertDialog.getWindow()!!.setAttributes(lp)

            //after 2 seconds, show the interstitial on every fifth count
            Handler(Looper.getMainLooper()).postDelayed({
                count_ads++
                if (count_ads % 5 == 0) {

                    if (mInterstitialAd!!.isLoaded) {

                        mInterstitialAd!!.show()

                    }
                }
            }, 2000)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Splits seconds into hours, minutes and seconds; for example, 3725 gives 1, 2 and 5,
     * formatted as "01:02:05". calculateTime parses this same three-part form back.
     */
    private fun getTimeFormat(time: Int): String {
        return try {
            val hr = time / 3600
            val min = time % 3600 / 60
            val sec = time % 60
            String.format("%02d:%02d:%02d",
                hr,
                min,
                sec)
        } catch (e: Exception) {
            e.printStackTrace()
            "Time: 00:00:00"
        }
    }


    /**
     * Highlights the tapped answer with bhover4 and resets the other two to bansbtn. It then plays
     * the button sound and bounces the tapped view from 50 px above its position back to rest over
     * 500 ms.
     */
    fun clickAnimation(view: View, id: String) {
        try {
            if (id == "tvAnswerFirstNumberToWordGame") {
                findViewById<RegularTextView>(R.id.tvAnswerFirstNumberToWordGame).setBackground(
                    ContextCompat.getDrawable(applicationContext,
                        R.drawable.bhover4))
                findViewById<RegularTextView>(R.id.tvAnswerSecondNumberToWordGame).setBackground(
                    ContextCompat.getDrawable(applicationContext, R.drawable.bansbtn))
                findViewById<RegularTextView>(R.id.tvAnswerThirdNumberToWordGame).setBackground(
                    ContextCompat.getDrawable(applicationContext, R.drawable.bansbtn))
            } else if (id == "tvAnswerSecondNumberToWordGame") {
                findViewById<RegularTextView>(R.id.tvAnswerFirstNumberToWordGame).setBackground(
                    ContextCompat.getDrawable(applicationContext, R.drawable.bansbtn))
                findViewById<RegularTextView>(R.id.tvAnswerSecondNumberToWordGame).setBackground(
                    ContextCompat.getDrawable(applicationContext,
                        R.drawable.bhover4))
                findViewById<RegularTextView>(R.id.tvAnswerThirdNumberToWordGame).setBackground(
                    ContextCompat.getDrawable(applicationContext, R.drawable.bansbtn))
            } else if (id == "tvAnswerThirdNumberToWordGame") {
                findViewById<RegularTextView>(R.id.tvAnswerFirstNumberToWordGame).setBackground(
                    ContextCompat.getDrawable(applicationContext, R.drawable.bansbtn))
                findViewById<RegularTextView>(R.id.tvAnswerSecondNumberToWordGame).setBackground(
                    ContextCompat.getDrawable(applicationContext, R.drawable.bansbtn))
                findViewById<RegularTextView>(R.id.tvAnswerThirdNumberToWordGame).setBackground(
                    ContextCompat.getDrawable(applicationContext,
                        R.drawable.bhover4))
            }
            Utils.playButtonSound(applicationContext)
            val objectAnimator = ObjectAnimator.ofFloat(
                view, "translationY", *floatArrayOf(-50f, 0f)
            )
            objectAnimator.setDuration(500)
            objectAnimator.interpolator = BounceInterpolator()
            objectAnimator.repeatCount = 0
            // The animator runs once (repeatCount 0) with a BounceInterpolator, and the listener
            // added after start has empty callbacks.
            objectAnimator.start()
            objectAnimator.addListener(object : Animator.AnimatorListener {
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
     * This is the first-opening prompt. OK opens the help video with isFirstTime true, so init
     * runs when that video is closed; Skip runs init at once.
     */
    fun firstVideoAlert()
    {
        try {
            val builder = AlertDialog.Builder(this)
            val inflater = layoutInflater
            val dialogView: View = inflater.inflate(R.layout.dialog_firstvideo, null, false)
            builder.setView(dialogView)
            // This is a local dialog, separate from the alertDialog field, so the countdown's
            // isShowing check does not see it.
            val alertDialog = builder.create()
            alertDialog.getWindow()!!.setBackgroundDrawableResource(android.R.color.transparent)

            val tvOk = dialogView.findViewById<RegularTextView>(R.id.tvOk)
            val tvSkip = dialogView.findViewById<RegularTextView>(R.id.tvskip)

            tvOk.setOnClickListener {
                Utils.playButtonSound(this)
                alertDialog.dismiss()
                helpDialog(true)

            }
            tvSkip.setOnClickListener {
                Utils.playButtonSound(this)
                alertDialog.dismiss()
                init()

            }

            //show Dialog
            if (alertDialog.getWindow() != null) {
                alertDialog.getWindow()!!.getAttributes().windowAnimations =
                    R.style.SlidingDialogAnimation
            }
            //for dialog disable outside click
            alertDialog.setCancelable(false)
            alertDialog.show()

            //set custom width
            val lp = WindowManager.LayoutParams()
            lp.copyFrom(alertDialog.getWindow()!!.getAttributes())
            // The prompt is sized to _200sdp wide, applied after show in the same way as the
            // result dialog.
            lp.width = resources.getDimension(R.dimen._200sdp).toInt()
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            alertDialog.getWindow()!!.setAttributes(lp)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Plays the bundled numbertoword video. videoComplete is set once playback ends, so the play
     * button then restarts from the beginning instead of resuming at the saved position.
     */
    private fun helpDialog(isFirstTime: Boolean) {
        try {
            // Local state captured by the listeners below, so each help dialog keeps its own
            // playback flags.
            var videoComplete = false
            // Position saved when the video is paused, then used as the seek target on resume.
            var currentPosition: Long = 0

            val builder = AlertDialog.Builder(this)
            val inflater = layoutInflater
            val dialogView: View = inflater.inflate(R.layout.dialog_help, null, false)
            builder.setView(dialogView)
            alertDialogHelp = builder.create()
            alertDialogHelp.getWindow()!!.setBackgroundDrawableResource(android.R.color.transparent)

            val ivVideoButton = dialogView.findViewById<AppCompatImageView>(R.id.ivVideoButton)
            val ivCancelBtn = dialogView.findViewById<AppCompatImageView>(R.id.ivCancelButton)
            val videoView =
                dialogView.findViewById<PlayerView>(R.id.videoView)

            // Create a player instance.
            val player = SimpleExoPlayer.Builder(videoView.context).build()
            player.setRepeatMode(Player.REPEAT_MODE_OFF)

            // On STATE_ENDED the icon switches to play, and videoComplete makes the next tap
            // replay from the start.
            player.addListener(object : Player.EventListener {
                override fun onPlaybackStateChanged(@Player.State state: Int) {
                    if (state == Player.STATE_ENDED) {
                        videoComplete = true
                        ivVideoButton.setImageResource(R.drawable.play_button)
                    }
                }
            })
            videoView.setPlayer(player)

            val userAgent = Util.getUserAgent(videoView.context,
                videoView.context.getString(R.string.app_name))
            val videoUri = RawResourceDataSource.buildRawResourceUri(R.raw.numbertoword)

            val factory = DefaultDataSourceFactory(videoView.context, userAgent)
            val extractorsFactory = DefaultExtractorsFactory()
            val videoSource: MediaSource =
                ProgressiveMediaSource.Factory(factory, extractorsFactory)
                    .createMediaSource(MediaItem.fromUri(videoUri))

            // prepare with resetPosition true and resetState false starts from position 0;
            // setPlayWhenReady then begins playback as soon as the video is ready.
            player.prepare(videoSource, true, false)
            player.setPlayWhenReady(true)


            ivCancelBtn.setOnClickListener {
                Utils.playButtonSound(this)

                // The player is released before dismissing. On the first-time path,
                // mCountDownTimer is still null because init has not run, so only init starts the
                // game. From a help tap during play, start restarts the countdown from its full
                // duration.
                player.release()
                alertDialogHelp.dismiss()

                if (mCountDownTimer != null) mCountDownTimer!!.start()
                if (isFirstTime)
                    init()
            }


            ivVideoButton.setOnClickListener {
                Utils.playButtonSound(this)

                // Pausing saves the position and shows the play icon. Resuming shows the pause
                // icon and either replays from the start after the end, or seeks back to the saved
                // position.
                if (player.isPlaying()) {
                    ivVideoButton.setImageResource(R.drawable.play_button)
                    currentPosition = player.getCurrentPosition()
                    player.pause()
                } else {
                    ivVideoButton.setImageResource(R.drawable.pause)
                    if (videoComplete) {
                        videoComplete = false
                        player.prepare(videoSource, true, false)
                        player.setPlayWhenReady(true)
                    } else {
                        player.setPlayWhenReady(true)
                        // Resumes from the position saved when the video was last paused.
                        player.seekTo(currentPosition)
                    }
                }

            }




            //show Dialog
            if (alertDialogHelp.getWindow() != null) {
                alertDialogHelp.getWindow()!!.getAttributes().windowAnimations =
                    R.style.SlidingDialogAnimation
            }
            //for dialog disable outside click
            alertDialogHelp.setCancelable(false)
            alertDialogHelp.show()

            //set custom width
            val lp = WindowManager.LayoutParams()
            lp.copyFrom(alertDialogHelp.getWindow()!!.getAttributes())
            // The help dialog fills the whole window, unlike the fixed-width result and prompt
            // dialogs.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.MATCH_PARENT
            alertDialogHelp.getWindow()!!.setAttributes(lp)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /*
* Calculate total time taken
* */
    private fun calculateTime() {

        // Each entry is "hh:mm:ss"; for example, "00:01:05" adds 5 + 1*60 + 0*3600 = 65 seconds.
        var totalTime: Long = 0
        for (k in Utils.totalTimeTaken.indices) {
            // Utils.totalTimeTaken is cleared wherever a round starts, so only this round's
            // entries are summed.
            totalTime += Utils.totalTimeTaken[k].split(":")[2].toInt() + Utils.totalTimeTaken[k].split(
                ":")[1].toInt() * 60 + Utils.totalTimeTaken[k].split(":")[0].toInt() * 3600
        }
        // The sum is split back into parts; for example, 3725 gives 1, 2 and 5, which format as
        // "01:02:05".
        val hourC = totalTime / 3600
        val minC = totalTime % 3600 / 60
        val secC = totalTime % 60
        totalTimeTakenGame = format(hourC) + ":" + format(minC) + ":" + format(secC)
    }

    /*
     * Method for formating time into 01, 02 for single digit
     * */
    private fun format(value: Long): String? {
        // Pads 0..9 with a leading 0; values of 10 or more print unchanged, so 125 hours stays
        // "125".
        return (if (value < 10) "0" else "") + value
    }

    /**
     * When Utils.managePressBack is true, as the result dialog's exit sets it, the flag is cleared
     * and the activity goes back, cancels the countdown and drops any pending levelResult.
     * Otherwise the press is passed to Utils.gameBackPress.
     */
    override fun onBackPressed() {
        if (Utils.managePressBack) {
            Utils.managePressBack = false
            super.onBackPressed()
            if (stgettime != "No Limit") {
                if (mCountDownTimer != null) {
                    mCountDownTimer!!.cancel()
                }
            }
            // Removes a pending levelResult so it cannot relaunch the game after leaving.
            handler.removeCallbacksAndMessages(null)

        } else {
            Utils.gameBackPress(this)
        }
    }

    //RELEASE
    override fun onDestroy() {
        // Cancels the countdown and the count-up Timer, so no tick or TimerTask keeps running once
        // the activity is destroyed.
        super.onDestroy()

        if (stgettime != "No Limit") {
            if (mCountDownTimer != null) {
                mCountDownTimer!!.cancel()
            }
        }
        timer.purge()
        timer.cancel()
    }

    override fun onPause() {
        super.onPause()

    }

    /**
     * Spells n recursively from the units and tens tables and the Hundred, Thousand, Lakh and
     * Crore strings, using Indian grouping: thousands below 100000, lakhs below 10000000 and
     * crores above that. For example, 130 becomes units[1], a space, Hundred, a space and
     * convert(30), which is tens[3]. An input of 0 yields the empty string.
     */
    private fun convert(n: Int): String {

        if (n < 0) {
            // A negative number gets the Minus word followed by the spelling of its absolute
            // value.
            return  resources.getString(R.string.Minus) + " " + convert(-n)

        }

        // An input of 0 returns units[0], which is the empty entry.
        if (n < 20) {
            return units[n]

        }

        if (n < 100) {
            // For 40, the result is tens[4] with no space, because units[0] is empty; for 47, it
            // is tens[4] + " " + units[7].
            return (tens[n / 10] + (if ((n % 10 != 0)) " " else "") + units[n % 10])

        }
        if (n < 1000) {
            // The space before the remainder is skipped when the remainder is 0, so 200 gives
            // units[2], a space and Hundred.
            return (units[n / 100] + " " + resources.getString(R.string.Hundred) + (if ((n % 100 == 0)) "" else " ") + convert(n % 100))
        }

        if (n < 100000) {
            // convert(n / 1000) handles 1 to 99 thousands, since n is below 100000 at this point.
            return (convert(n / 1000) + " " + resources.getString(R.string.Thousand) + (if ((n % 1000 == 0)) "" else " ") + convert(n % 1000))
        }
            // Below 10000000 the value splits into lakhs and a remainder under 100000. Larger
            // values split into crores, and the crore count itself is spelled recursively.
            return if (n < 10000000) {
                 "${convert(n / 100000)} ${resources.getString(R.string.Lakh)}${if (n % 100000 == 0) "" else " "}${convert(n % 100000)}"


        } else {
                 "${convert(n / 10000000)} ${resources.getString(R.string.Crore)}${if (n % 10000000 == 0) "" else " "}${convert(n % 10000000)}"

        }


    }
}
