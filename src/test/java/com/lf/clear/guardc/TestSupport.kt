/*
 * Helpers shared by the Robolectric tests. They advance the paused main looper, click and then
 * wait one second, read texts, take started intents and toasts, and answer permission requests.
 * nextStarted removes the intent it returns, so a caller that needs the intent twice must keep it.
 */
package com.lf.clear.guardc

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Runs the main looper's due work, after letting the clock go on by ms. */
fun idle(ms: Long = 0) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
}

/** Clicks the view, then lets RxUtils.doubleClick's one-second guard pass. */
fun Activity.tap(id: Int) {
    findViewById<View>(id).performClick()
    // The one-second wait also runs anything the click posted within that second.
    idle(1000)
}

fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

fun Activity.nextStarted(): Intent? = shadowOf(this).nextStartedActivity

fun Activity.startedClass() = nextStarted()?.component?.className

fun lastToast(): String? = ShadowToast.getTextOfLatestToast()

/** Answers the last permission request as the system's permission screen does. */
fun Activity.answerPermissions(result: Int) {
    // Android sends a permission request as an activity start, so the request must be the newest
    // started intent that has not been taken yet.
    val request = nextStarted()!!
    val names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
    // Every permission gets the same answer; for example, two names with PERMISSION_DENIED give
    // the results -1 and -1.
    shadowOf(this).receiveResult(
        request, Activity.RESULT_OK, Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(names.size) { result })
    )
    idle()
}
