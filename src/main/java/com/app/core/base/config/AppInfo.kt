package com.app.core.base.config

import android.content.Context
import com.lf.clear.guardc.FFApplication

/**
 * The protection switch, kept in SharedPreferences so it survives a restart; on until set.
 */
class AppInfo private constructor() {
    private val prefs
        get() = FFApplication.context.getSharedPreferences("app_info", Context.MODE_PRIVATE)

    fun isEnabled() = prefs.getBoolean(KEY_ENABLED, true)

    fun setEnabled(enabled: Boolean) {
        prefs.edit().putBoolean(KEY_ENABLED, enabled).apply()
    }

    companion object {
        private const val KEY_ENABLED = "enabled"
        private val instance = AppInfo()

        fun getInstance() = instance
    }
}
