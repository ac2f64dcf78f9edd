package com.lf.clear.guardc.ui.wb

import android.content.Context
import android.content.Intent

object WebJHelper {
    /**
     * Opens the web screen with the title, showing the page assets/<key>.html.
     */
    fun showWeb1(context: Context, key: String, title: String) {
        context.startActivity(
            Intent(context, WebActivityFF::class.java)
                .putExtra(WebActivityFF.EXTRA_KEY, key)
                .putExtra(WebActivityFF.EXTRA_TITLE, title)
        )
    }
}
