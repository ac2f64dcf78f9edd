// Part of the stand-in for SoulPermission, which no public registry serves: the permissions of one
// request.
package com.qw.soul.permission.bean

class Permissions private constructor(val names: Array<out String>) {
    companion object {
        @JvmStatic
        fun build(vararg names: String) = Permissions(names)
    }
}
