package com.app.core.base.dialog

import android.content.Context

/**
 * Type 0 asks whether to unregister the account, type 1 asks for the final confirmation.
 */
class UnRegistAccountDialog(context: Context, type: Int) : ConfirmDialog(
    context,
    if (type == 0) "注销账号后，您在本应用的数据将被清除，确定注销吗？" else "注销后将无法恢复，请再次确认是否注销？",
    if (type == 0) "注销" else "确认注销"
) {
    interface OnClickAgreeListener {
        fun onClickAgree()
    }

    var onClickAgreeListener: OnClickAgreeListener? = null

    override fun onSure() {
        onClickAgreeListener?.onClickAgree()
    }
}
