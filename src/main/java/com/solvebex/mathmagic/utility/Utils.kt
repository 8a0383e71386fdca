/*
 * Static helpers for the game screens, all kept on one companion object: error-level logging,
 * random numbers and praise strings, a date stamp, sound effects that play only when the stored
 * volume setting allows, leave and reminder dialogs, text-to-speech and locale switching.
 * Everything here is process-wide shared state, including the four MediaPlayer fields, the
 * back-press flags, the answer lists and the tts engine. The leave dialog relies on call order:
 * gameBackPress raises managePressBackDialog, and only its Yes and No buttons lower it again. tts
 * exists only after textToSpeech has run once, and each later call replaces it.
 */
package com.solvebex.mathmagic.utility

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.media.MediaPlayer
import android.os.Build
import android.speech.tts.TextToSpeech
import android.util.Log
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import com.solvebex.mathmagic.R
import com.solvebex.mathmagic.utility.SharedPref.Companion.getValue
import com.solvebex.mathmagic.utility.SharedPref.Companion.getValueLang
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.random.Random

class Utils {
    companion object {
        /**
         * Every message is written at error priority, including the plain success messages from
         * textToSpeech, so a log filter set to errors shows all of them.
         */
        fun LogUtils(tag: String, msg: String) {
            Log.e(tag, msg)
        }

        /**
         * The tag argument carries the max value and the message carries the min value, so both
         * show up in a single log line.
         */
        fun getRandomNumber(maxNum: Int, minNum: Int): Int {
            LogUtils("MaxNum:$maxNum", "MinNum:$minNum")
            // nextInt(n) returns 0 to n-1, so the result lies in [minNum, maxNum) and maxNum
            // itself is never returned. For example, maxNum 10 and minNum 2 give nextInt(8), which
            // yields 0 to 7, plus 2, so 2 to 9. maxNum must be greater than minNum, because
            // nextInt throws IllegalArgumentException for a bound of zero or less.
            return Random.nextInt(maxNum - minNum) + minNum
        }

        /**
         * Picks a uniformly random entry from the R.array.correct_ans string array. If anything
         * throws, it falls back to the fixed text "Amazing!"; an empty array is one such case,
         * because nextInt(0) throws.
         */
        fun getEncourageString(context: Context): String {
            return try {
                val bestEffortsList: MutableList<String> = ArrayList()
                bestEffortsList.addAll(
                    context.resources.getStringArray(R.array.correct_ans)
                )
                bestEffortsList[java.util.Random().nextInt(bestEffortsList.size)]
            } catch (e: Exception) {
                e.printStackTrace()
                "Amazing!"
            }
        }

        /**
         * This is a property getter, so the time is read again on every access and not cached. The
         * "dd.MM.yy" pattern gives two-digit day, month and year separated by dots, and any
         * failure returns an empty string.
         */
        val currentDate: String
            get() {
                return try {
                    val currentTime = Calendar.getInstance().time
                    println("Current time => $currentTime")
                    val df = SimpleDateFormat("dd.MM.yy", Locale.getDefault())
                    df.format(currentTime)
                } catch (e: Exception) {
                    e.printStackTrace()
                    ""
                }
            }

        /**
         * There is one player field per effect, so the four sounds can overlap without one call
         * overwriting another's reference. Each play method replaces its field with a freshly
         * created player for its clip. The completion listener releases that player when the clip
         * ends, and the field keeps pointing at it until the next call.
         */
        @SuppressLint("StaticFieldLeak")
        var mp: MediaPlayer = MediaPlayer()

        @SuppressLint("StaticFieldLeak")
        var mp2: MediaPlayer = MediaPlayer()

        @SuppressLint("StaticFieldLeak")
        var mp3: MediaPlayer = MediaPlayer()

        @SuppressLint("StaticFieldLeak")
        var mp4: MediaPlayer = MediaPlayer()

        /**
         * Sound plays only when the stored MANAGE_VOLUME value equals "t". Because "t" is also the
         * default, sound is on when nothing has been stored. Any exception from the preference
         * lookup or from creating or starting the player is caught, so the caller carries on
         * silently.
         */
        fun playButtonSound(context: Context) {
            try {
                if (getValue(
                        context,
                        SharedPref.MANAGE_VOLUME,
                        "t"
                    ) == "t"
                ) {
                    mp = MediaPlayer.create(context, R.raw.button_click)
                    mp.start()
                    mp.setOnCompletionListener {
                        it.release()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Uses the same volume check and release-on-completion pattern as playButtonSound, but
         * plays the goodjob clip through mp2.
         */
        fun timeGameWinSound(context: Context) {

            try {
                if (getValue(
                        context,
                        SharedPref.MANAGE_VOLUME,
                        "t"
                    ) == "t"
                ) {
                    mp2 = MediaPlayer.create(context, R.raw.goodjob)
                    mp2.start()

                    mp2.setOnCompletionListener {
                        it.release()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Uses the same pattern as playButtonSound, but plays the nice clip through mp3.
         */
        fun fractionGameWinSound(context: Context) {
            try {
                if (getValue(
                        context,
                        SharedPref.MANAGE_VOLUME,
                        "t"
                    ) == "t"
                ) {
                    mp3 = MediaPlayer.create(context, R.raw.nice)
                    mp3.start()

                    mp3.setOnCompletionListener {
                        it.release()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Uses the same pattern as playButtonSound, but plays the wow clip through mp4.
         */
        fun measurementGameWinSound(context: Context) {

            try {
                if (getValue(
                        context,
                        SharedPref.MANAGE_VOLUME,
                        "t"
                    ) == "t"
                ) {
                    mp4 = MediaPlayer.create(context, R.raw.wow)
                    mp4.start()

                    mp4.setOnCompletionListener {
                        it.release()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        /**
         * managePressBack records the last answer in a dialog: true after Yes, false after No.
         * managePressBackDialog stays true while the leave dialog is open.
         */
        var managePressBack = false
        var managePressBackDialog = false

        /**
         * Shows a non-cancelable "leave game" confirmation over the activity. Yes marks the leave
         * as confirmed and re-dispatches the back press; No only closes the dialog.
         */
        fun gameBackPress(activity: Activity) {

            // This guard stops repeated back presses from stacking several leave dialogs, because
            // the flag stays up until a button clears it.
            if (!managePressBackDialog) {
                managePressBackDialog = true
                try {
                    val builder = AlertDialog.Builder(activity)
                    val inflater = activity.layoutInflater
                    val dialogLayout = inflater.inflate(R.layout.dialog_leavealert, null, false)
                    builder.setView(dialogLayout)
                    val dialog: AlertDialog = builder.create()
                    // The transparent window background lets the inflated layout draw its own
                    // shape instead of sitting inside the default dialog frame.
                    dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
                    val tvMessage = dialogLayout.findViewById<RegularTextView>(R.id.tvMessage)
                    val btnYes = dialogLayout.findViewById<RegularTextView>(R.id.tvYes)
                    val btnNo = dialogLayout.findViewById<RegularTextView>(R.id.tvNo)
                    tvMessage.setText(activity.resources.getString(R.string.leave_game_alert))
                    btnYes.setOnClickListener {
                        managePressBackDialog = false
                        managePressBack = true
                        playButtonSound(activity)
                        dialog.dismiss()
                        // managePressBack is set to true before onBackPressed() runs, so the flag
                        // already holds the confirmed answer when the activity's back handling
                        // executes.
                        activity.onBackPressed()
                    }
                    btnNo.setOnClickListener {
                        managePressBackDialog = false
                        managePressBack = false
                        playButtonSound(activity)
                        dialog.dismiss()
                    }
                    if (dialog.window != null) dialog.window!!.attributes.windowAnimations =
                        R.style.SlidingDialogAnimation
                    // Back presses and outside touches cannot close the dialog. Only Yes or No
                    // can, and both reset managePressBackDialog.
                    dialog.setCancelable(false)
                    dialog.show()
                    // The window size is applied after show(). The current attributes are copied,
                    // given the _200sdp width and a wrap-content height, then assigned back to the
                    // window.
                    val layoutParams = WindowManager.LayoutParams()
                    layoutParams.copyFrom(dialog.window!!.attributes)
                    layoutParams.width =
                        activity.resources.getDimension(R.dimen._200sdp).toInt()
                    layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
                    dialog.window!!.attributes = layoutParams
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        }


        /**
         * Reuses the leave-alert layout with the daily reminder text. Yes stores true and No
         * stores false in SharedPref.KEY_PREF_DAILY_NOTIFICATION, and both also reset the
         * back-press flags the same way the leave dialog does. No guard flag is checked here.
         */
        fun gameDailyReminder(activity: Activity) {

            try {

                val myAlertDialog = AlertDialog.Builder(activity)
                val inflater = activity.layoutInflater
                val dialogLayout = inflater.inflate(R.layout.dialog_leavealert, null, false)
                myAlertDialog.setView(dialogLayout)
                val dialog: AlertDialog = myAlertDialog.create()
                dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
                val tvMessage = dialogLayout.findViewById<RegularTextView>(R.id.tvMessage)
                val btnYes = dialogLayout.findViewById<RegularTextView>(R.id.tvYes)
                val btnNo = dialogLayout.findViewById<RegularTextView>(R.id.tvNo)
                tvMessage.setText(activity.resources.getString(R.string.daily_reminder_game_alert))

                btnYes.setOnClickListener {
                    managePressBackDialog = false
                    managePressBack = true
                    SharedPref.KEY_PREF_DAILY_NOTIFICATION = true
                    playButtonSound(activity)
                    dialog.dismiss()
                }

                btnNo.setOnClickListener {
                    managePressBackDialog = false
                    managePressBack = false
                    SharedPref.KEY_PREF_DAILY_NOTIFICATION = false
                    playButtonSound(activity)
                    dialog.dismiss()
                }

                if (dialog.window != null)
                    dialog.window!!.attributes.windowAnimations =
                        R.style.SlidingDialogAnimation


                dialog.setCancelable(false)
                dialog.show()

                val layoutParams = WindowManager.LayoutParams()
                layoutParams.copyFrom(dialog.window!!.attributes)

                layoutParams.width = activity.resources.getDimension(R.dimen._200sdp).toInt()
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
                dialog.window!!.attributes = layoutParams

            } catch (e: Exception) {
                e.printStackTrace()
            }

        }


        /**
         * Works the same as gameDailyReminder, but writes the answer to
         * SharedPref.KEY_PREF_WEEKLY_NOTIFICATION and shows the weekly reminder text.
         */
        fun gameWeeklyReminder(activity: Activity) {

            try {

                val myAlertDialog = AlertDialog.Builder(activity)
                val inflater = activity.layoutInflater
                val dialogLayout = inflater.inflate(R.layout.dialog_leavealert, null, false)
                myAlertDialog.setView(dialogLayout)
                val dialog: AlertDialog = myAlertDialog.create()
                dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
                val tvMessage = dialogLayout.findViewById<RegularTextView>(R.id.tvMessage)
                val btnYes = dialogLayout.findViewById<RegularTextView>(R.id.tvYes)
                val btnNo = dialogLayout.findViewById<RegularTextView>(R.id.tvNo)
                tvMessage.setText(activity.resources.getString(R.string.weekly_reminder_game_alert))

                btnYes.setOnClickListener {
                    managePressBackDialog = false
                    managePressBack = true
                    SharedPref.KEY_PREF_WEEKLY_NOTIFICATION = true
                    playButtonSound(activity)
                    dialog.dismiss()

                }

                btnNo.setOnClickListener {
                    managePressBackDialog = false
                    managePressBack = false
                    SharedPref.KEY_PREF_WEEKLY_NOTIFICATION = false
                    playButtonSound(activity)
                    dialog.dismiss()
                }

                if (dialog.window != null)
                    dialog.window!!.attributes.windowAnimations =
                        R.style.SlidingDialogAnimation


                dialog.setCancelable(false)
                dialog.show()

                val layoutParams = WindowManager.LayoutParams()
                layoutParams.copyFrom(dialog.window!!.attributes)

                layoutParams.width = activity.resources.getDimension(R.dimen._200sdp).toInt()
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
                dialog.window!!.attributes = layoutParams

            } catch (e: Exception) {
                e.printStackTrace()
            }

        }


        /**
         * Game result state is held on the companion object, so it lasts as long as the process
         * and is shared by every screen that reads it.
         */
        var rightAnswer = ArrayList<String>()
        var totalTimeTaken = ArrayList<String>()
        var tResult = 0

        /**
         * Speaks the text in US English. If setLanguage reports missing data or an unsupported
         * language, nothing is spoken and only a log line is written.
         */
        fun textToSpeech(text: String, thisActivity: Activity) {

            try {
                // The engine initialises asynchronously, so the text is spoken only inside this
                // callback once status is SUCCESS. Each call shuts down the previous engine and
                // builds a new one in tts, and QUEUE_FLUSH drops anything still queued on it.
                if (::tts.isInitialized) tts.shutdown()
                // The lambda refers to tts, which already holds this new engine by the time the
                // asynchronous init callback fires.
                tts = TextToSpeech(thisActivity) { status ->
                    // if No error is found then only it will run
                    if (status == TextToSpeech.SUCCESS) {
                        // Set language
                        val result = tts.setLanguage(Locale.US)
                        if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                            LogUtils("error", "This Language is not supported")
                        } else {
                            LogUtils("error", "Success")

                            // To convert Text to speech use this method
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                // From API 21 the four-argument speak is used, with no extra
                                // parameters and no utterance id. Older devices use the
                                // three-argument form.
                                tts.speak(
                                    text, TextToSpeech.QUEUE_FLUSH, null, null
                                )
                            } else {
                                tts.speak(text, TextToSpeech.QUEUE_FLUSH, null)
                            }
                        }
                    } else {
                        LogUtils("error", "Initilization Failed!")
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Maps the stored language code "es" or "fr" to that locale. Any other value, including
         * null, falls back to English.
         */
        fun changeLanguage(context: Context) {

            try {
                Log.e("SelectLanguage", "S=>" + getValueLang(context))

                val locale: Locale = if (getValueLang(context) == "es") {
                    Locale("es");
                } else if (getValueLang(context) == "fr") {
                    Locale("fr");
                } else {
                    Locale("en");

                }

                // Both the JVM default locale and the given context's resources are updated. Only
                // strings loaded from those resources afterwards use the new language; views that
                // are already inflated keep their current text.
                Locale.setDefault(locale);
                // The Configuration is built empty rather than copied from
                // context.resources.configuration, so locale is the only field set on it before
                // updateConfiguration.
                val config = Configuration();
                config.locale = locale;
                context.resources.updateConfiguration(
                    config,
                    context.resources.displayMetrics
                );

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


        /**
         * Only textToSpeech assigns this. Reading it before the first call throws
         * UninitializedPropertyAccessException, which is why textToSpeech checks isInitialized
         * before calling shutdown.
         */
        lateinit var tts: TextToSpeech

        /**
         * Uses the platform android.app.AlertDialog, not the appcompat one used by the other
         * dialogs. It cannot be cancelled, so it closes only through its two buttons.
         */
        fun showCancelableAlertDialog(
            context: Activity?,
            title: String?,
            message: String?,
            positiveText: String?,
            cancelText: String?,
            onClickListener: DialogInterface.OnClickListener,
            onCancelClickListener: DialogInterface.OnClickListener
        ) {
            val alertBuilder: android.app.AlertDialog.Builder =
                android.app.AlertDialog.Builder(context)
            alertBuilder.setCancelable(false)
            alertBuilder.setTitle(title)
            alertBuilder.setMessage(message)
            // cancelText and onCancelClickListener go on the positive button, and positiveText and
            // onClickListener go on the negative button. Each label stays paired with its own
            // listener, but the two swap their usual button slots.
            alertBuilder.setPositiveButton(cancelText, onCancelClickListener)
            alertBuilder.setNegativeButton(positiveText, onClickListener)
            val alert: android.app.AlertDialog = alertBuilder.create()
            alert.show()
        }



    }
}
