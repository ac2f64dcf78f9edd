package com.lf.clear.guardc.util

import android.os.SystemClock
import android.view.View

object RxUtils {
    private const val INTERVAL = 1000L

    interface OnEvent {
        fun onEventClick()
    }

    /**
     * Calls onEvent for a click, and drops any further click within one second of it.
     */
    fun doubleClick(view: View, onEvent: OnEvent) {
        var lastClick = -INTERVAL
        view.setOnClickListener {
            val now = SystemClock.uptimeMillis()
            if (now - lastClick >= INTERVAL) {
                lastClick = now
                onEvent.onEventClick()
            }
        }
    }
}
