package appkit.session.core

import android.content.Context
import android.util.Log

/**
 * A usage session: start() records a start only while the session is enabled.
 */
class Session private constructor(context: Context) {
    private var enabled = false
    private var starts = 0

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun start() {
        if (enabled) {
            starts++
            Log.d("Session", "session started, $starts so far")
        }
    }

    companion object {
        private var instance: Session? = null

        @Synchronized
        fun getInstance(context: Context): Session {
            return instance ?: Session(context.applicationContext).also { instance = it }
        }
    }
}
