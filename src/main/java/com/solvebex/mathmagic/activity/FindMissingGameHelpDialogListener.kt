/*
 * Reacts only to playback reaching its end: it marks completion in a shared Boolean reference and
 * resets the given button to the play icon.
 */
package com.solvebex.mathmagic.activity

import androidx.appcompat.widget.AppCompatImageView

import com.solvebex.mathmagic.R
import com.solvebex.mathmagic.utility.Utils
import com.google.android.exoplayer2.Player

import kotlin.jvm.internal.Ref

class FindMissingGameHelpDialogListener(
    private val videoComplete: Ref.BooleanRef,
    private val ivVideoButton: AppCompatImageView
) : Player.EventListener {

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        when (playbackState) {
            Player.STATE_ENDED -> {
                Utils.LogUtils("VideoComplete", "true")
                // The BooleanRef is shared with the caller, which reads the flag directly after it
                // is set here.
                videoComplete.element = true
                ivVideoButton.setImageResource(R.drawable.play_button)
            }
        }
    }

}
