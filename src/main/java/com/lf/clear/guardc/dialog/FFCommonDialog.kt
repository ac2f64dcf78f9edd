package com.lf.clear.guardc.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/**
 * Inflates getLayoutId() as the dialog's content, as wide as the screen, and dims what lies behind by getDimAmount().
 */
abstract class FFCommonDialog : DialogFragment() {
    abstract fun getLayoutId(): Int

    open fun getDimAmount(): Float {
        return 0.5F
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setDimAmount(getDimAmount())
    }
}
