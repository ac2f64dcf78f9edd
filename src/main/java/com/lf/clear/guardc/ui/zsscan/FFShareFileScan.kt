package com.lf.clear.guardc.ui.zsscan

import android.content.Context
import android.content.Intent

object FFShareFileScan {
    /**
     * Offers the text to the apps that take plain text.
     */
    fun openTextByApp(context: Context, text: String) {
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        context.startActivity(Intent.createChooser(intent, "分享"))
    }
}
