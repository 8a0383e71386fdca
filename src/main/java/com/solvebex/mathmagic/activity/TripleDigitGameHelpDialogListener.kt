/*
 * Player listener that, when playback reaches the ended state, logs it, sets the shared boolean
 * holder to true and resets the button to the play drawable; other states are ignored.
 */
package com.solvebex.mathmagic.activity

import androidx.appcompat.widget.AppCompatImageView
import com.solvebex.mathmagic.R
import com.solvebex.mathmagic.utility.Utils
import com.google.android.exoplayer2.Player
import kotlin.jvm.internal.Ref

class TripleDigitGameHelpDialogListener(
    private val videoComplete: Ref.BooleanRef,
    private val ivVideoButton: AppCompatImageView
) : Player.EventListener {
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        if (playbackState == Player.STATE_ENDED) {
            Utils.LogUtils("VideoComplete", "true");
            videoComplete.element = true
            ivVideoButton.setImageResource(R.drawable.play_button)
        }
    }
}
