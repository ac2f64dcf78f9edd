// Part of the stand-in for SoulPermission, which no public registry serves: one permission and
// whether it is granted.
package com.qw.soul.permission.bean

class Permission(val permissionName: String, val isGranted: Boolean)
