// Stand-in for Umeng's analytics SDK (MobclickAgent), which no public registry serves and whose
// service is not rebuilt here: it only logs the event id.
package com.umeng.analytics

import android.content.Context
import android.util.Log

object MobclickAgent {
    @JvmStatic
    fun onEvent(context: Context, eventId: String) {
        Log.d("MobclickAgent", "event $eventId")
    }
}
