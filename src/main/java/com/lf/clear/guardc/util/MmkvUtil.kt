package com.lf.clear.guardc.util

import android.content.Context
import com.lf.clear.guardc.FFApplication

/**
 * Key-value store in the app's SharedPreferences. An unset number reads as 0.
 */
object MmkvUtil {
    private val prefs
        get() = FFApplication.context.getSharedPreferences("mmkv", Context.MODE_PRIVATE)

    fun set(key: String, value: Long) {
        prefs.edit().putLong(key, value).apply()
    }

    fun set(key: String, value: Int) {
        prefs.edit().putInt(key, value).apply()
    }

    fun set(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    fun getLong(key: String) = prefs.getLong(key, 0L)

    fun getInt(key: String) = prefs.getInt(key, 0)
}
