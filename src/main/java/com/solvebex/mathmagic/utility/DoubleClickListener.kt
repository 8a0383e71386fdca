package com.solvebex.mathmagic.utility

import android.view.View

/**
 * Calls onDoubleClick when two clicks land within 300 ms; single clicks do nothing else.
 */
abstract class DoubleClickListener : View.OnClickListener {
    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        val clickTime = System.currentTimeMillis()
        if (clickTime - lastClickTime < DOUBLE_CLICK_TIME_DELTA) {
            onDoubleClick(v)
            // Reset, so that a third quick click does not count as another double click.
            lastClickTime = 0
            return
        }
        lastClickTime = clickTime
    }

    abstract fun onDoubleClick(v: View)

    companion object {
        private const val DOUBLE_CLICK_TIME_DELTA: Long = 300//milliseconds
    }
}
