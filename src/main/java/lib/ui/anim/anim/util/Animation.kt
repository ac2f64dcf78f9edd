package lib.ui.anim.anim.util

import android.view.View
import android.view.animation.TranslateAnimation

object Animation {
    /**
     * Slides the view down into place over a short moment.
     */
    fun animDown(view: View) {
        val animation = TranslateAnimation(0F, 0F, -view.height / 2F, 0F)
        animation.duration = 300
        view.startAnimation(animation)
    }
}
