package com.app.core.base.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.lf.clean.guardc.R

/**
 * A message with a cancel and a confirm button, shared by the core dialogs: cancel closes, confirm
 * closes and calls onSure().
 */
abstract class ConfirmDialog(context: Context, private val message: String, private val sureText: String) : Dialog(context) {
    abstract fun onSure()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.core_dialog_confirm)
        findViewById<TextView>(R.id.tv_dialog_message).text = message
        findViewById<TextView>(R.id.tv_dialog_sure).text = sureText
        findViewById<View>(R.id.tv_dialog_cancel).setOnClickListener { dismiss() }
        findViewById<View>(R.id.tv_dialog_sure).setOnClickListener {
            dismiss()
            onSure()
        }
    }
}
