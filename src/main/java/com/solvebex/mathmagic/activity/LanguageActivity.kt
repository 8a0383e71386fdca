/*
 * Lets the user pick English, French or Spanish from a spinner and stores the choice through
 * SharedPref. initUI applies the stored language, inflates the layout, binds the views and presets
 * the spinner from the stored code, and it runs again on configuration changes. The submit click
 * compares the stored code with the spinner position. A matching pair skips the dialog, and a
 * different one asks for confirmation first. In both paths a SharedPref flag under LANG_SELECTION
 * decides whether the activity only stores the language or also closes, returning a result and,
 * after confirmation, opening HomeActivity.
 */
package com.solvebex.mathmagic.activity

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSpinner

import com.solvebex.mathmagic.R
import com.solvebex.mathmagic.utility.RegularTextView
import com.solvebex.mathmagic.utility.SharedPref
import com.solvebex.mathmagic.utility.Utils

class LanguageActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * Starts as a bare Activity and is replaced by this activity in init(). Every SharedPref call
     * here passes it, so those calls need init() to have run first.
     */
    var activity: Activity = Activity()
    /**
     * Bound in init(). clickEvents() needs that to have happened, since reading a lateinit
     * property before it is set throws.
     */
    lateinit var tvSubmit: RegularTextView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initUI()
    }

    /**
     * Called from onCreate and onConfigurationChanged, so each call re-inflates the layout,
     * rebinds the listeners and resets the spinner from the stored code. This drops any position
     * that was picked but not submitted. An exception inside is printed and leaves the screen as
     * far as it got.
     */
    fun initUI() {
        try {
            // Runs before setContentView, so whatever it changes for this activity is already in
            // place when the layout is inflated.
            Utils.changeLanguage(this)
            setContentView(R.layout.activity_language)
            // init() must come before the SharedPref reads below, since it points activity at this
            // instance.
            init()
            clickEvents()
            // Stored code maps to spinner position as en→0, fr→1, es→2. Any other stored value
            // leaves the spinner where inflation put it.
            if (SharedPref.getValueLang(activity) == "en") {
                findViewById<AppCompatSpinner>(R.id.spLanguage).setSelection(0)
            } else if (SharedPref.getValueLang(activity) == "fr") {
                findViewById<AppCompatSpinner>(R.id.spLanguage).setSelection(1)
            } else if (SharedPref.getValueLang(activity) == "es") {
                findViewById<AppCompatSpinner>(R.id.spLanguage).setSelection(2)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun init() {
        try {
            tvSubmit = findViewById(R.id.tvSubmit)
            activity = this
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Both views go to onClick, which tells them apart by id.
     */
    fun clickEvents() {
        try {
            tvSubmit.setOnClickListener(this)
            findViewById<AppCompatImageView>(R.id.ivLanguageClose).setOnClickListener(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Handles the close and submit buttons, and other ids fall to the empty branch. A null view
     * makes v!! throw, which the outer catch prints, so that click has no effect.
     */
    override fun onClick(v: View?) {
        try {
            when (v!!.id) {
                R.id.ivLanguageClose -> {
                    // Takes the same path as a system back press, so the slide animation in
                    // onBackPressed applies here too.
                    onBackPressed()
                }
                R.id.tvSubmit -> {
                    try {
                        // The selected language is already the current one, so no confirmation is asked
                        if (SharedPref.getValueLang(activity) == "en" && findViewById<AppCompatSpinner>(
                                R.id.spLanguage
                            ).selectedItemPosition == 0
                            || SharedPref.getValueLang(activity) == "fr" && findViewById<AppCompatSpinner>(
                                R.id.spLanguage
                            ).selectedItemPosition == 1
                            || SharedPref.getValueLang(activity) == "es" && findViewById<AppCompatSpinner>(
                                R.id.spLanguage
                            ).selectedItemPosition == 2
                        ) {
                            // Logs the stored code before anything is written.
                            Log.e(
                                "SelectLanguage",
                                "L=>" + SharedPref.getValueLang(activity)
                            )
                            // The flag is read with default "1" here, so an unset flag counts as
                            // "1". The language matching the spinner is stored, the flag becomes
                            // "0", and the activity stays open. Example: stored fr, spinner at 1,
                            // flag unset → fr stored again, flag "0", no finish.
                            if (SharedPref.getValueNotClear(
                                    activity,
                                    SharedPref.LANG_SELECTION,
                                    "1"
                                ) == "1"
                            ) {
                                if (findViewById<AppCompatSpinner>(R.id.spLanguage).selectedItemPosition == 0) {
                                    SharedPref.setValueLang(activity, "en")
                                } else if (findViewById<AppCompatSpinner>(R.id.spLanguage).selectedItemPosition == 1) {
                                    SharedPref.setValueLang(activity, "fr")
                                } else if (findViewById<AppCompatSpinner>(R.id.spLanguage).selectedItemPosition == 2) {
                                    SharedPref.setValueLang(activity, "es")
                                }
                                SharedPref.setValueNotClear(
                                    activity,
                                    SharedPref.LANG_SELECTION,
                                    "0"
                                )
                            } else {
                                // Any flag other than "1" leads here. The flag is reset to "0"
                                // before the language is stored, and the activity closes with
                                // RESULT_CANCELED, carrying an intent for HomeActivity.
                                SharedPref.setValueNotClear(activity, SharedPref.LANG_SELECTION, "0")
                                if (findViewById<AppCompatSpinner>(R.id.spLanguage).selectedItemPosition == 0) {
                                    SharedPref.setValueLang(activity, "en")
                                    setResult(
                                        RESULT_CANCELED,
                                        Intent(this@LanguageActivity, HomeActivity::class.java)
                                    )
                                    finish()
                                } else if (findViewById<AppCompatSpinner>(R.id.spLanguage).selectedItemPosition == 1) {
                                    SharedPref.setValueLang(activity, "fr")
                                    setResult(
                                        RESULT_CANCELED,
                                        Intent(this@LanguageActivity, HomeActivity::class.java)
                                    )
                                    finish()
                                } else if (findViewById<AppCompatSpinner>(R.id.spLanguage).selectedItemPosition == 2) {
                                    SharedPref.setValueLang(activity, "es")
                                    setResult(
                                        RESULT_CANCELED,
                                        Intent(this@LanguageActivity, HomeActivity::class.java)
                                    )
                                    finish()
                                }
                            }
                        } else {
                            // The spinner differs from the stored language, so nothing is written
                            // until the user confirms. The first listener only dismisses the
                            // dialog, and the second one makes the change.
                            Utils.showCancelableAlertDialog(activity,
                                getString(R.string.app_name),
                                getString(R.string.confirm_change_language),
                                getString(R.string.no),
                                getString(R.string.yes),
                                { dialog, _ -> dialog.dismiss() },
                                { dialog, _ ->
                                    dialog.dismiss()
                                    // Runs after confirmation. The spinner position is read again
                                    // at this moment, not when the dialog opened.
                                    Log.e(
                                        "SelectLanguage",
                                        "L=>" + SharedPref.getValueLang(activity)
                                    )
                                    // Here the flag defaults to "0", unlike the branch without a
                                    // dialog. With flag "1" the new language is stored, the flag
                                    // stays "1" and the activity stays open.
                                    if (SharedPref.getValueNotClear(
                                            activity,
                                            SharedPref.LANG_SELECTION,
                                            "0"
                                        ) == "1"
                                    ) {
                                        if (findViewById<AppCompatSpinner>(R.id.spLanguage).selectedItemPosition == 0) {
                                            SharedPref.setValueLang(activity, "en")
                                        } else if (findViewById<AppCompatSpinner>(R.id.spLanguage).selectedItemPosition == 1) {
                                            SharedPref.setValueLang(activity, "fr")
                                        } else if (findViewById<AppCompatSpinner>(R.id.spLanguage).selectedItemPosition == 2) {
                                            SharedPref.setValueLang(activity, "es")
                                        }
                                        SharedPref.setValueNotClear(
                                            activity,
                                            SharedPref.LANG_SELECTION,
                                            "1"
                                        )
                                    } else if (SharedPref.getValueNotClear(
                                            activity,
                                            SharedPref.LANG_SELECTION,
                                            "0"
                                        ) == "2"
                                    ) {
                                        // Flag "2" behaves the same but keeps "2". Neither this
                                        // case nor the "1" case closes the activity or sets a
                                        // result.
                                        if (findViewById<AppCompatSpinner>(R.id.spLanguage).selectedItemPosition == 0) {
                                            SharedPref.setValueLang(activity, "en")
                                        } else if (findViewById<AppCompatSpinner>(R.id.spLanguage).selectedItemPosition == 1) {
                                            SharedPref.setValueLang(activity, "fr")
                                        } else if (findViewById<AppCompatSpinner>(R.id.spLanguage).selectedItemPosition == 2) {
                                            SharedPref.setValueLang(activity, "es")
                                        }
                                        SharedPref.setValueNotClear(
                                            activity,
                                            SharedPref.LANG_SELECTION,
                                            "2"
                                        )
                                    } else {
                                        // Any other flag, including an unset one, leads here. The
                                        // flag is reset to "0", the language is stored,
                                        // HomeActivity is opened, the same intent is handed back
                                        // as RESULT_OK, and the activity closes. Example: stored
                                        // en, spinner at 2, no flag → es stored, HomeActivity
                                        // started, finish.
                                        SharedPref.setValueNotClear(
                                            activity,
                                            SharedPref.LANG_SELECTION,
                                            "0"
                                        )
                                        when {
                                            findViewById<AppCompatSpinner>(R.id.spLanguage).selectedItemPosition == 0 -> {
                                                SharedPref.setValueLang(activity, "en")
                                                Intent(
                                                    this@LanguageActivity,
                                                    HomeActivity::class.java
                                                ).also {
                                                    // startActivity comes before finish, so HomeActivity
                                                    // is launched while this one is still alive. The
                                                    // RESULT_OK only reaches a caller that started this
                                                    // activity for a result.
                                                    startActivity(it)
                                                    setResult(RESULT_OK, it)
                                                    finish()
                                                }
                                            }
                                            findViewById<AppCompatSpinner>(R.id.spLanguage).selectedItemPosition == 1 -> {
                                                SharedPref.setValueLang(activity, "fr")
                                                Intent(
                                                    this@LanguageActivity,
                                                    HomeActivity::class.java
                                                ).also {
                                                    startActivity(it)
                                                    setResult(RESULT_OK, it)
                                                    finish()
                                                }
                                            }
                                            findViewById<AppCompatSpinner>(R.id.spLanguage).selectedItemPosition == 2 -> {
                                                SharedPref.setValueLang(activity, "es")
                                                Intent(
                                                    this@LanguageActivity,
                                                    HomeActivity::class.java
                                                ).also {
                                                    startActivity(it)
                                                    setResult(RESULT_OK, it)
                                                    finish()
                                                }
                                            }
                                        }
                                    }
                                })
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                else -> {
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Rebuilds the whole screen through initUI instead of adjusting views, so the stored language
     * is applied to a fresh layout. This runs only when the system delivers the change to the
     * activity instead of recreating it.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        initUI()
    }

    /**
     * The transition override comes after super, which finishes the activity, so the slide pair
     * replaces the default closing animation.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.slide_left_2, R.anim.slide_right_2)
    }
}
