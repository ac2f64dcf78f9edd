package com.lf.clear.guardc.util

import android.app.Activity

/**
 * Keeps the live activities, so that all of them can be finished at once.
 */
class ActivityUtil private constructor() {
    private val activities = ArrayList<Activity>()

    fun addActivity(activity: Activity) {
        activities.add(activity)
    }

    fun removeActivity(activity: Activity) {
        activities.remove(activity)
    }

    fun popAllActivity() {
        for (activity in ArrayList(activities)) {
            activity.finish()
        }
        activities.clear()
    }

    companion object {
        private val instance = ActivityUtil()

        fun getInstance() = instance
    }
}
