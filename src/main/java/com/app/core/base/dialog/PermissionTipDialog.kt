package com.app.core.base.dialog

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * Says that a permission was refused; confirm opens this app's page in the system settings.
 */
class PermissionTipDialog(context: Context, type: Int) : ConfirmDialog(context, "权限被拒绝，相关功能无法使用，请在设置中开启权限", "去设置") {
    override fun onSure() {
        context.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.packageName))
        )
    }
}
