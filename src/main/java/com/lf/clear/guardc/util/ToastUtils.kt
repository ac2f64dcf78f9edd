package com.lf.clear.guardc.util

import android.widget.Toast
import com.lf.clear.guardc.FFApplication

object ToastUtils {
    fun showShort(text: String) {
        Toast.makeText(FFApplication.context, text, Toast.LENGTH_SHORT).show()
    }

    fun showLong(text: String) {
        Toast.makeText(FFApplication.context, text, Toast.LENGTH_LONG).show()
    }
}
