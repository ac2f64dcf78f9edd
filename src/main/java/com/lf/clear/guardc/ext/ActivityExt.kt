package com.lf.clear.guardc.ext

import android.Manifest
import android.app.Activity
import com.app.core.base.dialog.PermissionTipDialog
import com.qw.soul.permission.SoulPermission
import com.qw.soul.permission.bean.Permission
import com.qw.soul.permission.bean.Permissions
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener

/**
 * Hook run before an action; nothing is checked in it yet, so the block always runs.
 */
fun Activity.preCheck(block: () -> Unit) {
    block()
}

/**
 * Hook around an action; nothing is checked in it yet, so the block always runs.
 */
fun Activity.runAction(block: () -> Unit) {
    block()
}

fun requiredPermissions() = arrayOf(
    Manifest.permission.READ_EXTERNAL_STORAGE,
    Manifest.permission.WRITE_EXTERNAL_STORAGE
)

/**
 * Runs block once all the permissions are granted; shows the permission tip when any is refused.
 */
fun Activity.checkPermissions(vararg permissions: String, block: () -> Unit) {
    SoulPermission.getInstance().checkAndRequestPermissions(Permissions.build(*permissions),
        object : CheckRequestPermissionsListener {
            override fun onAllPermissionOk(allPermissions: Array<Permission>) {
                block()
            }

            override fun onPermissionDenied(refusedPermissions: Array<Permission>) {
                PermissionTipDialog(this@checkPermissions, 0).show()
            }
        })
}
