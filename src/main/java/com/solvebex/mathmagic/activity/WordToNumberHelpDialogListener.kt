/*
 * Player listener for a help video. When ExoPlayer reports that playback has ended, it logs the
 * event and sets a flag shared with its creator through a BooleanRef. It then resets the button
 * image to the play icon. Other playback states are ignored.
 */
package com.solvebex.mathmagic.activity

import androidx.appcompat.widget.AppCompatImageView

import com.solvebex.mathmagic.R
import com.solvebex.mathmagic.utility.Utils
import com.google.android.exoplayer2.Player

import kotlin.jvm.internal.Ref

class WordToNumberHelpDialogListener(private val videoComplete: Ref.BooleanRef, private val ivVideoButton: AppCompatImageView) : Player.EventListener{

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        when (playbackState) {
            Player.STATE_ENDED -> {
                Utils.LogUtils("VideoComplete", "true")
                videoComplete.element = true
                ivVideoButton.setImageResource(R.drawable.play_button)
            }
        }
    }
}
