/*
 * Plays four entrance animations and, 1.5 seconds later, routes on the launching intent's extras.
 * A url with type other opens an external viewer in a new task, any other url goes to
 * BrowserActivity, type feedback alone opens the feedback page in BrowserActivity, and everything
 * else opens HomeActivity, with each branch finishing the splash screen. Separately, onStart
 * queries update info, starts a flexible update flow when one is available and allowed, and shows
 * a toast once an update is downloaded. The install listener is registered in onStart and removed
 * in onStop or once installation finishes.
 */
package com.solvebex.mathmagic.activity

import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import com.solvebex.mathmagic.R
import com.solvebex.mathmagic.utility.Utils
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.tasks.OnFailureListener

class SplashActivity : AppCompatActivity() {

    /**
     * Null until onStart, which creates a fresh manager on every start.
     */
    private var mAppUpdateManager: AppUpdateManager? = null
    /**
     * Request code that ties the update flow started in onStart to the check in onActivityResult.
     */
    private val RC_APP_UPDATE = 11

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.changeLanguage(this)
        setContentView(R.layout.activity_splash)

        val topAnim = AnimationUtils.loadAnimation(this, R.anim.top_animation)
        val middleAnim = AnimationUtils.loadAnimation(this, R.anim.middle_animation)
        val bottomAnim = AnimationUtils.loadAnimation(this, R.anim.bottom_animation)
        val fade_in = AnimationUtils.loadAnimation(this, R.anim.fade_in_true_false)
        val ivBackRound = findViewById<AppCompatImageView>(R.id.ivBackRound)
        val ivAnimSecond = findViewById<AppCompatImageView>(R.id.ivAnimSecond)
        val ivAnimThird = findViewById<AppCompatImageView>(R.id.ivAnimThird)
        val ivAnimFirst = findViewById<AppCompatImageView>(R.id.ivAnimFirst)
        ivBackRound.startAnimation(fade_in)
        ivAnimSecond.startAnimation(middleAnim)
        ivAnimThird.startAnimation(bottomAnim)
        ivAnimFirst.startAnimation(topAnim)

        callIntent()
    }

    fun callIntent() {
        try {
            // Bound to the main looper, so the runnable runs on the UI thread, where it starts
            // activities and finishes this one.
            val handler = Handler(Looper.getMainLooper())
            val runnable = Runnable {
                // Inside the runnable, intent is the activity's launching intent until a branch
                // declares its own local intent.
                if (intent.hasExtra("url")) {
                    // String equality here is null-safe: a missing type falls to the
                    // BrowserActivity branch, which then forwards a null type.
                    if (intent.getStringExtra("type") == "other") {
                        val url = intent.getStringExtra("url")
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(url)
                        // NEW_TASK with CLEAR_TASK starts the viewer in a fresh task, kept out of
                        // recents and shown without animation.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or
                                Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS or
                                Intent.FLAG_ACTIVITY_NO_ANIMATION or
                                Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        startActivity(intent)
                        // On API 21 and up the splash task is removed as well; older versions only
                        // finish the activity.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            finishAndRemoveTask()
                        } else {
                            finish()
                        }
                    } else {
                        val intent = Intent(this, BrowserActivity::class.java)
                        // this.intent is needed because the local intent declared above shadows
                        // the activity's own.
                        intent.putExtra("url", this.intent.getStringExtra("url"))
                        intent.putExtra("type", this.intent.getStringExtra("type"))
                        startActivity(intent)
                        finish()
                    }
                }else if (intent.hasExtra("type")){
                    if (intent.getStringExtra("type") == "feedback"){
                        val intent = Intent(this, BrowserActivity::class.java)
                        // Builds the same feedback url and extras as the settings screen's
                        // feedback row.
                        intent.putExtra("url", "http://feedback.example/feedback?id=${applicationContext.resources.getString(R.string.app_name)}")
                        intent.putExtra("type", "feedback")
                        startActivity(intent)
                        overridePendingTransition(R.anim.bottom_up, R.anim.nothing)
                        finish()
                    } else {
                        // Any other type without a url opens Home, as no extras do.
                        startActivity(Intent(this, HomeActivity::class.java))
                        finish()
                    }
                }else {
                    val intent = Intent(this, HomeActivity::class.java)
                    startActivity(intent)
                    finish()
                }
            }
            // Navigation waits 1500 ms after onCreate, while the entrance animations run.
            handler.postDelayed(runnable, 1500)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onStart() {
        super.onStart()
        try {
            mAppUpdateManager = AppUpdateManagerFactory.create(this)
            mAppUpdateManager?.registerListener(installStateUpdatedListener)
            // Starting the flow needs both an available update and the flexible type to be
            // allowed; an update that has already downloaded shows the toast instead.
            mAppUpdateManager?.appUpdateInfo?.addOnSuccessListener { appUpdateInfo ->
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                    try {
                        // The result comes back to onActivityResult under RC_APP_UPDATE.
                        mAppUpdateManager!!.startUpdateFlowForResult(
                            appUpdateInfo,
                            AppUpdateType.FLEXIBLE,
                            this,
                            RC_APP_UPDATE)
                    } catch (e: IntentSender.SendIntentException) {
                        e.printStackTrace()
                    }
                } else if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                    popupToastForCompleteUpdate()
                } else {
                    Utils.LogUtils("checkForAppUpdateAvailability:", "something else")
                }
            }
            // A failed info query is only logged, and navigation does not depend on it.
            mAppUpdateManager?.appUpdateInfo?.addOnFailureListener(object : OnFailureListener {
                override fun onFailure(e: Exception) {
                    Utils.LogUtils("Error", "=>$e")
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // onStart registers the listener again.
    override fun onStop() {
        super.onStop()
        // Removes the same property instance that onStart registered, so this activity gets no
        // install updates while stopped.
        mAppUpdateManager?.unregisterListener(installStateUpdatedListener)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RC_APP_UPDATE) {
            // Only a non-OK result is logged; success needs no action here because the install
            // listener handles the later download state.
            if (resultCode != RESULT_OK) {
                Utils.LogUtils("onActivityResult:", "app download failed")
            }
        }
    }

    private fun popupToastForCompleteUpdate() {
        Toast.makeText(applicationContext, "New APp is ready", Toast.LENGTH_LONG).show()
    }

    /**
     * Kept as a property so onStart and onStop register and unregister the same object.
     */
    var installStateUpdatedListener: InstallStateUpdatedListener = object : InstallStateUpdatedListener{
        override fun onStateUpdate(state: InstallState) {
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                popupToastForCompleteUpdate()
            } else if (state.installStatus() == InstallStatus.INSTALLED) {
                if (mAppUpdateManager != null) {
                    // this refers to the listener object, so it removes itself once the update is
                    // installed.
                    mAppUpdateManager!!.unregisterListener(this)
                }
            }else{
                // Any other status is only logged, with its numeric code.
                Utils.LogUtils("InstallStateUpdatedListener:","=>${state.installStatus()}")
            }
        }

    }
}
