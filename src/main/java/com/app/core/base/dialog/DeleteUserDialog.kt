package com.app.core.base.dialog

import android.content.Context

/**
 * Asks whether to withdraw the agreement to the user and privacy terms.
 */
class DeleteUserDialog(context: Context) : ConfirmDialog(context, "撤销同意后将退出应用，确定撤销同意用户协议和隐私协议吗？", "撤销") {
    interface OnClickSureListener {
        fun onClickSure()
    }

    private var onClickSureListener: OnClickSureListener? = null

    fun setOnClickSureListener(listener: OnClickSureListener) {
        onClickSureListener = listener
    }

    override fun onSure() {
        onClickSureListener?.onClickSure()
    }
}
