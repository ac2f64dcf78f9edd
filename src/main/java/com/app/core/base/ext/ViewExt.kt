package com.app.core.base.ext

import android.app.Activity
import android.view.View
import com.app.core.base.config.Transformer

/**
 * Runs block only while the user's agreement stands.
 */
fun runChecked(activity: Activity, block: () -> Unit) {
    if (Transformer.isAllowed()) {
        block()
    }
}

fun bindClick(view: View, block: () -> Unit) {
    view.setOnClickListener { block() }
}
