/*
 * Player listener for a finished video. When playback reaches STATE_ENDED it sets the shared
 * BooleanRef, which its creator reads, to true and shows the play-button drawable. It ignores
 * other states.
 */
package com.solvebex.mathmagic.activity

import androidx.appcompat.widget.AppCompatImageView

import com.solvebex.mathmagic.R
import com.solvebex.mathmagic.utility.Utils
import com.google.android.exoplayer2.Player

import kotlin.jvm.internal.Ref

class QueAnsGameHelpDialogListener(private val videoComplete: Ref.BooleanRef, private val ivVideoButton: AppCompatImageView) : Player.EventListener {
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        if (playbackState == Player.STATE_ENDED) {
            Utils.LogUtils("VideoComplete", "true")
            videoComplete.element = true
            ivVideoButton.setImageResource(R.drawable.play_button)
        }
    }

}
