package com.lf.clear.guardc

import android.app.Application
import android.content.Context
import com.qw.soul.permission.SoulPermission

/**
 * Keeps the application context for the utilities that are not handed one.
 */
class FFApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        context = this
        SoulPermission.init(this)
    }

    companion object {
        lateinit var context: Context
    }
}
