// Part of the stand-in for SoulPermission, which no public registry serves: the answer to one
// request.
package com.qw.soul.permission.callbcak

import com.qw.soul.permission.bean.Permission

interface CheckRequestPermissionsListener {
    fun onAllPermissionOk(allPermissions: Array<Permission>)

    fun onPermissionDenied(refusedPermissions: Array<Permission>)
}
