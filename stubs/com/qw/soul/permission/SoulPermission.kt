// Stand-in for SoulPermission (runtime permission requests), which no public registry serves.
// init(application) follows the top activity; a check reports at once when everything is granted,
// else asks the top activity for the missing permissions and reports the user's answer.
package com.qw.soul.permission

import android.app.Activity
import android.app.Application
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.qw.soul.permission.bean.Permission
import com.qw.soul.permission.bean.Permissions
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener

class SoulPermission private constructor() {
    private var application: Application? = null
    private var topActivity: Activity? = null

    fun checkAndRequestPermissions(permissions: Permissions, listener: CheckRequestPermissionsListener) {
        val checked = permissions.names.map {
            // Unlike SoulPermission, which starts itself through a content provider, this stub
            // needs init() to have been called first; otherwise application!! throws.
            Permission(it, application!!.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED)
        }
        val missing = checked.filter { !it.isGranted }
        val activity = topActivity as? FragmentActivity
        when {
            missing.isEmpty() -> listener.onAllPermissionOk(checked.toTypedArray())
            activity == null -> listener.onPermissionDenied(missing.toTypedArray())
            else -> activity.supportFragmentManager.beginTransaction()
                .add(RequestFragment(missing.map { it.permissionName }.toTypedArray(), listener), null)
                .commitNowAllowingStateLoss()
        }
    }

    /** Headless fragment that asks for the permissions and hands the answer on. */
    class RequestFragment(
        private val names: Array<String> = emptyArray(),
        private val listener: CheckRequestPermissionsListener? = null
    ) : Fragment() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            @Suppress("DEPRECATION")
            requestPermissions(names, REQUEST_CODE)
        }

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            val answers = permissions.indices.map {
                Permission(permissions[it], grantResults[it] == PackageManager.PERMISSION_GRANTED)
            }
            val refused = answers.filter { !it.isGranted }
            if (answers.isNotEmpty() && refused.isEmpty()) {
                listener?.onAllPermissionOk(answers.toTypedArray())
            } else {
                listener?.onPermissionDenied(refused.toTypedArray())
            }
        }
    }

    private val callbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            topActivity = activity
        }

        override fun onActivityResumed(activity: Activity) {
            topActivity = activity
        }

        override fun onActivityDestroyed(activity: Activity) {
            if (topActivity === activity) topActivity = null
        }

        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    }

    companion object {
        private const val REQUEST_CODE = 0x50
        private val instance = SoulPermission()

        @JvmStatic
        fun getInstance() = instance

        @JvmStatic
        fun init(application: Application) {
            instance.application?.unregisterActivityLifecycleCallbacks(instance.callbacks)
            instance.application = application
            instance.topActivity = null
            application.registerActivityLifecycleCallbacks(instance.callbacks)
        }
    }
}
