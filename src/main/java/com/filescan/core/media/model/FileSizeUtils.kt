package com.filescan.core.media.model

import java.util.Locale

object FileSizeUtils {
    private val UNITS = arrayOf("B", "KB", "MB", "GB")

    /**
     * Bytes in the largest unit up to GB that keeps the number at 1 or more, with two decimals.
     */
    fun formatSize(size: Long): String {
        var value = size.toDouble()
        var unit = 0
        while (value >= 1024 && unit < UNITS.size - 1) {
            value /= 1024
            unit++
        }
        return String.format(Locale.US, "%.2f%s", value, UNITS[unit])
    }
}
