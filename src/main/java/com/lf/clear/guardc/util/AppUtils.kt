package com.lf.clear.guardc.util

import com.lf.clear.guardc.FFApplication

object AppUtils {
    fun getAppVersionName(): String {
        val context = FFApplication.context
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    }
}
