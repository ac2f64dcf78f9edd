package common.view.util

import android.graphics.drawable.Drawable
import android.view.View

object BackgroundUtils {
    fun setBackground(view: View, drawable: Drawable?) {
        view.background = drawable
    }
}
