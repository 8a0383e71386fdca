/*
 * Shows the settings screen and sends every tap through one click handler that switches on the
 * view id. Depending on the row, it opens the language screen, sets weekly or daily reminders,
 * opens a timer dialog, opens the in-app browser, or closes the screen. The timer dialog reads the
 * stored timer string and pre-checks the matching radio button. Once checked, each button saves
 * its value, dismisses the dialog and rewrites the tvTimer label on this screen. init must run
 * after setContentView, and listeners are attached only after every view lookup is done.
 */
package com.solvebex.mathmagic.activity

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.view.animation.Animation
import android.widget.RadioButton
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.solvebex.mathmagic.R
import com.solvebex.mathmagic.utility.RegularTextView
import com.solvebex.mathmagic.utility.SharedPref
import com.solvebex.mathmagic.utility.Utils

class SettingsActivity : AppCompatActivity(), View.OnClickListener {

    var fadeInAnimation: Animation? = null
    var languageSettings: ConstraintLayout? = null
    var timerSettings: ConstraintLayout? = null
    var reminderSettings: ConstraintLayout? = null
    var dailyReminderSettings: ConstraintLayout? = null
    var feedbackSettings: ConstraintLayout? = null
    var moreAppsSettings: ConstraintLayout? = null
    var ivSettingClose: AppCompatImageView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContentView, so whatever it changes on this context is already in place
        // when the layout is inflated.
        Utils.changeLanguage(this)
        setContentView(R.layout.activity_settings)
        init()
    }

    /**
     * A view stays null if its id is missing from the layout, and initListener's safe calls then
     * skip it.
     */
    private fun init() {
        languageSettings = findViewById(R.id.layoutSetting1)
        timerSettings = findViewById(R.id.layoutSetting2)
        reminderSettings = findViewById(R.id.layoutSetting3)
        dailyReminderSettings = findViewById(R.id.layoutSetting4)
        feedbackSettings = findViewById(R.id.layoutSetting5)
        moreAppsSettings = findViewById(R.id.layoutSetting6)
        ivSettingClose = findViewById(R.id.ivSettingClose)
        initListener()
    }

    private fun initListener() {
        languageSettings?.setOnClickListener(this)
        timerSettings?.setOnClickListener(this)
        reminderSettings?.setOnClickListener(this)
        dailyReminderSettings?.setOnClickListener(this)
        feedbackSettings?.setOnClickListener(this)
        moreAppsSettings?.setOnClickListener(this)
        ivSettingClose?.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        try {
            // The sound plays for every click, even for an id that no branch below matches; the
            // try block keeps a failure in any branch from escaping the handler.
            Utils.playButtonSound(applicationContext)
            // A null view gives a null id, which matches no branch.
            when (v?.id) {
                R.id.layoutSetting1 -> {
                    val intent = Intent(this, LanguageActivity::class.java)
                    startActivity(intent)
                    // Finishing here drops settings from the back stack, unlike the browser
                    // branches, which leave it open underneath.
                    finish()
                }
                R.id.layoutSetting3 -> {
                    Utils.gameWeeklyReminder(this)
                }
                R.id.layoutSetting4 -> {
                    Utils.gameDailyReminder(this)
                }
                R.id.layoutSetting2 -> {
                    getTimerDialog()
                }
                R.id.layoutSetting5 -> {
                    val intent = Intent(this, BrowserActivity::class.java)
                    // The app name string goes into the query, and the type extra is set to
                    // feedback, as the splash screen also does for feedback.
                    intent.putExtra("url", "http://feedback.example/feedback?id=${applicationContext.resources.getString(R.string.app_name)}")
                    intent.putExtra("type", "feedback")
                    startActivity(intent)
                    // Called right after startActivity so the browser enters with bottom_up while
                    // this screen uses the nothing animation.
                    overridePendingTransition(R.anim.bottom_up, R.anim.nothing)
                }
                R.id.layoutSetting6 -> {
                    val intent = Intent(this, BrowserActivity::class.java)
                    intent.putExtra("url", "http://apps.example/other_app.html")
                    startActivity(intent)
                    overridePendingTransition(R.anim.bottom_up, R.anim.nothing)
                }
                R.id.ivSettingClose -> {
                    // Sends the close button through onBackPressed so it gets the same slide
                    // animation as the back key.
                    onBackPressed()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getTimerDialog() {
        try {
            val dialog = Dialog(this)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.setCancelable(true)
            dialog.setContentView(R.layout.raw_timer_setting)

            val rv_1_minute: RadioButton = dialog.findViewById(R.id.rv_10_seconds)
            val rv_2_minutes: RadioButton = dialog.findViewById(R.id.rv_15_seconds)
            val rv_3_minutes: RadioButton = dialog.findViewById(R.id.rv_20_seconds)
            val rv_no_timer: RadioButton = dialog.findViewById(R.id.rv_0_seconds)

            // Falls back to "120" when nothing is stored, so the first open checks rv_2_minutes; a
            // stored value outside the four cases checks no button.
            val timer = SharedPref.getValue(this, SharedPref.KEY_TIMER, "120")
            Log.e("TAG", "getTimerDialog: $timer")

            when (timer) {
                "60" -> rv_1_minute.isChecked = true
                "120" -> rv_2_minutes.isChecked = true
                "180" -> rv_3_minutes.isChecked = true
                "No Limit" -> rv_no_timer.isChecked = true
            }
            // Listeners are attached only after the initial check above, so pre-checking neither
            // saves nor dismisses. The listener also runs on unchecking, which the isChecked guard
            // ignores. Tapping the button that is already checked changes nothing, so the dialog
            // stays open.
            rv_1_minute.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    SharedPref.setValue(this, SharedPref.KEY_TIMER, "60")
                    dialog.dismiss()
                    findViewById<RegularTextView>(R.id.tvTimer).text = "Time : 1 minute"
                }
            }
            rv_2_minutes.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    SharedPref.setValue(this, SharedPref.KEY_TIMER, "120")
                    dialog.dismiss()
                    findViewById<RegularTextView>(R.id.tvTimer).text = "Time : 2 minute"
                }
            }
            rv_3_minutes.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    SharedPref.setValue(this, SharedPref.KEY_TIMER, "180")
                    dialog.dismiss()
                    findViewById<RegularTextView>(R.id.tvTimer).text = "Time : 3 minute"
                }
            }
            rv_no_timer.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    SharedPref.setValue(this, SharedPref.KEY_TIMER, "No Limit")
                    dialog.dismiss()
                    // Reads back the value just saved, so the label becomes "No Limit" rather than
                    // a minute count.
                    findViewById<RegularTextView>(R.id.tvTimer).text = SharedPref.getValue(this, SharedPref.KEY_TIMER, "120")
                }
            }
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after super.onBackPressed finishes the activity, so the slide animations apply to
        // that exit.
        overridePendingTransition(R.anim.slide_left_2, R.anim.slide_right_2)
    }
}
