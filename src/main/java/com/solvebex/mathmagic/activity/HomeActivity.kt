/*
 * Runs the main menu and, on each creation, schedules or cancels two reminder broadcasts. onCreate
 * applies the language and binds the five menu icons through init, then reads the daily and weekly
 * notification flags from SharedPref and arms or cancels matching AlarmReceiver alarms. The boot
 * receiver ends up enabled while either reminder is on and disabled when both are off. The sound
 * icon shows and toggles a stored "t"/"f" volume value, and onClick opens the game chooser,
 * settings or report screen, flips sound, or shares a store link.
 */
package com.solvebex.mathmagic.activity

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import com.solvebex.mathmagic.R
import com.solvebex.mathmagic.reminder.AlarmReceiver
import com.solvebex.mathmagic.reminder.DeviceBootReceiver
import com.solvebex.mathmagic.utility.SharedPref
import com.solvebex.mathmagic.utility.Utils

import java.util.Calendar

class HomeActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * Nullable and assigned in init; the safe calls let a missing view be skipped instead of
     * crashing.
     */
    var ivPlay: AppCompatImageView? = null
    var ivSetting: AppCompatImageView? = null
    var ivScore: AppCompatImageView? = null
    var ivSound: AppCompatImageView? = null
    var ivShare: AppCompatImageView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.changeLanguage(this)
        setContentView(R.layout.activity_home)
        init()

        // Read straight from SharedPref properties without a Context; these two values decide both
        // scheduling branches below.
        val dailyBoolean = SharedPref.KEY_PREF_DAILY_NOTIFICATION
        val weeklyBoolean = SharedPref.KEY_PREF_WEEKLY_NOTIFICATION

        // Enabled or disabled below so that boot broadcasts reach it only while at least one
        // reminder is on.
        val receiver = ComponentName(this, DeviceBootReceiver::class.java)
        val pm: PackageManager = packageManager

        // Both pending intents wrap this one intent; with flags 0, an existing PendingIntent for
        // the same request code is reused rather than replaced.
        val intent = Intent(this, AlarmReceiver::class.java)
        // The daily reminder uses request code 0 and the weekly one request code 1, so each keeps
        // its own alarm.
        val pendingIntent = PendingIntent.getBroadcast(this, 0, intent, 0)
        val weeklyPendingIntent = PendingIntent.getBroadcast(this, 1, intent, 0)
        val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager

        if (dailyBoolean) {
            // Targets today at 18:05:01; if that has passed, for example at 19:00, it moves to
            // 18:05:01 tomorrow so the first trigger is not in the past.
            val dailyCalendar = Calendar.getInstance()
            dailyCalendar.timeInMillis = System.currentTimeMillis()
            dailyCalendar.set(Calendar.HOUR_OF_DAY, 18)
            dailyCalendar.set(Calendar.MINUTE, 5)
            dailyCalendar.set(Calendar.SECOND, 1)
            if (dailyCalendar.before(Calendar.getInstance())) {
                dailyCalendar.add(Calendar.DAY_OF_MONTH, 1)
            }
            // The first trigger is the computed time and later ones follow every INTERVAL_DAY.
            alarmManager.setRepeating(
                AlarmManager.RTC_WAKEUP,
                dailyCalendar.timeInMillis,
                AlarmManager.INTERVAL_DAY,
                pendingIntent
            )
            // On API 23 and above the same PendingIntent is set again for the same moment with
            // setExactAndAllowWhileIdle, an exact one-shot alarm that may fire in Doze.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                alarmManager.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    dailyCalendar.timeInMillis,
                    pendingIntent
                )
            }
            // DONT_KILL_APP changes the receiver state without stopping the running app.
            pm.setComponentEnabledSetting(
                receiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP
            )

        } else {
            // Cancelling matches the PendingIntent with request code 0, so only the daily alarm is
            // removed and the weekly one with code 1 stays.
            if (PendingIntent.getBroadcast(this, 0, intent, 0) != null) alarmManager.cancel(pendingIntent)
            // Disabled here even if the weekly reminder is on; the weekly branch below re-enables
            // it, so the final state follows both flags.
            pm.setComponentEnabledSetting(
                receiver,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP
            )
        }

        if (weeklyBoolean) {
            val weeklyCalendar = Calendar.getInstance()
            // Steps forward a day at a time to Monday, or stays on today if it is already Monday;
            // from Thursday it adds four days.
            while (weeklyCalendar[Calendar.DAY_OF_WEEK] != Calendar.MONDAY) {
                weeklyCalendar.add(Calendar.DAY_OF_MONTH, 1)
            }
            // Unlike the daily time, seconds and milliseconds are zeroed here, giving exactly
            // 18:05:00.
            weeklyCalendar[Calendar.HOUR_OF_DAY] = 18
            weeklyCalendar[Calendar.MINUTE] = 5
            weeklyCalendar[Calendar.SECOND] = 0
            weeklyCalendar[Calendar.MILLISECOND] = 0
            // When today is Monday and 18:05 has passed, this moves to the next Monday.
            if (weeklyCalendar.before(Calendar.getInstance())) {
                weeklyCalendar.add(Calendar.DAY_OF_MONTH, 7)
            }
            // This repeats every seven days.
            alarmManager.setRepeating(
                AlarmManager.RTC_WAKEUP,
                weeklyCalendar.timeInMillis,
                AlarmManager.INTERVAL_DAY * 7,
                weeklyPendingIntent
            )
            // The same exact, Doze-allowed one-shot call as in the daily branch, made for the
            // weekly PendingIntent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                alarmManager.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    weeklyCalendar.timeInMillis,
                    weeklyPendingIntent
                )
            }

            // Re-enables the boot receiver in case the daily branch has just disabled it.
            pm.setComponentEnabledSetting(
                receiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP
            )

        } else {
            // The weekly reminder is off: cancel its alarm, and with both reminders off, disable
            // the boot receiver.
            if (PendingIntent.getBroadcast(this, 1, intent, 0) != null) alarmManager.cancel(weeklyPendingIntent)
            if (!dailyBoolean) pm.setComponentEnabledSetting(
                receiver,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP
            )
        }
    }

    private fun init() {
        // Any lookup failure is caught so the menu still shows; listeners are attached only if
        // every earlier step succeeded.
        try {
            ivPlay = findViewById(R.id.ivPlay)
            ivSetting = findViewById(R.id.ivSetting)
            ivScore = findViewById(R.id.ivScore)
            ivSound = findViewById(R.id.ivSound)
            ivShare = findViewById(R.id.ivShare)

            // The stored value defaults to "t", so sound counts as on until first toggled; any
            // other value shows the mute icon.
            if (SharedPref.getValue(this, SharedPref.MANAGE_VOLUME, "t") == "t") {
                ivSound?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.sound))
            } else {
                ivSound?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.mute))
            }

            initListener()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initListener() {
        ivPlay?.setOnClickListener(this)
        ivSetting?.setOnClickListener(this)
        ivScore?.setOnClickListener(this)
        ivSound?.setOnClickListener(this)
        ivShare?.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        try {
            // Plays for each tap before dispatching on the view id; a null view matches no branch.
            Utils.playButtonSound(applicationContext)
            when (v?.id) {
                R.id.ivPlay -> {
                    val intent = Intent(this, ChooseGameActivity::class.java)
                    startActivity(intent)
                }
                R.id.ivSetting -> {
                    val intent = Intent(this, SettingsActivity::class.java)
                    startActivity(intent)
                }
                R.id.ivScore -> {
                    val intent = Intent(this, ReportActivity::class.java)
                    startActivity(intent)
                    // Only the report screen gets a custom slide-up entry; the other screens open
                    // with the default transition.
                    overridePendingTransition(R.anim.bottom_up, R.anim.nothing)
                }
                R.id.ivSound -> {
                    // The stored value and the icon change together in each branch, so the icon
                    // always matches the saved setting.
                    if (SharedPref.getValue(this, SharedPref.MANAGE_VOLUME, "t") == "t") {
                        SharedPref.setValue(this, SharedPref.MANAGE_VOLUME, "f")
                        ivSound?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.mute))
                    } else {
                        SharedPref.setValue(this, SharedPref.MANAGE_VOLUME, "t")
                        ivSound?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.sound))
                    }
                }
                R.id.ivShare -> {
                    val sharingIntent = Intent(Intent.ACTION_SEND)
                    sharingIntent.type = "text/plain"
                    // Built from the running package name, so the link points at this app's own
                    // store page.
                    val shareBodyText =
                        "\nI suggest you this education app\n\n\nhttps://play.google.com/store/apps/details?id=$packageName"
                    sharingIntent.putExtra(
                        Intent.EXTRA_SUBJECT,
                        resources.getString(R.string.app_name)
                    )
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBodyText)
                    // createChooser makes the system show the app picker each time instead of
                    // using a remembered default.
                    startActivity(Intent.createChooser(sharingIntent, "Share"))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
