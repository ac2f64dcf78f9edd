/*
 * Runs a settings-style screen: initView binds a protection switch to AppInfo's enabled flag,
 * fills the version label and a coloured hint, and wires rows that log an analytics event and open
 * agreement pages, the about and feedback screens, or confirmation dialogs. initData wires the
 * permission and usage-access rows, most of which open UsageDialogActivityFF half a second later
 * through mHandler. Deregistering the account passes through two UnRegistAccountDialog steps,
 * while revoking the agreement uses DeleteUserDialog. Both flows end by posting mGoUnlockTask on
 * mHandler1 to run three seconds later, and each dialog is created lazily once and reused.
 */
package com.lf.clear.guardc.ui.mine

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.RequiresApi

import com.app.core.base.config.AppInfo
import com.app.core.base.config.Transformer
import com.app.core.base.dialog.DeleteUserDialog
import com.app.core.base.dialog.PermissionTipDialog
import com.app.core.base.dialog.UnRegistAccountDialog
import com.app.core.base.ext.bindClick
import com.app.core.base.ext.runChecked
import com.lf.clean.guardc.R
import com.lf.clear.guardc.R.id
import com.lf.clear.guardc.ui.base.FFBaseActivity
import com.lf.clear.guardc.ui.wb.WebJHelper
import com.lf.clear.guardc.util.ActivityUtil
import com.lf.clear.guardc.util.AppUtils
import com.lf.clear.guardc.util.DeviceUtils
import com.lf.clear.guardc.util.MmkvUtil
import com.lf.clear.guardc.util.RxUtils
import com.lf.clear.guardc.util.SpanUtils
import com.lf.clear.guardc.util.StatusBarUtil
import com.lf.clear.guardc.util.ToastUtils
import com.qw.soul.permission.SoulPermission
import com.qw.soul.permission.bean.Permission
import com.qw.soul.permission.bean.Permissions
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener
import com.umeng.analytics.MobclickAgent

import kotlinx.coroutines.Job

import org.jetbrains.anko.startActivity

class ProtectActivityFF : FFBaseActivity() {
    /**
     * Created on the first tap of the revoke row and kept for the activity's lifetime, so later
     * taps show the same instance.
     */
    private var deleteUserDialog: DeleteUserDialog? = null
    private var unRegistAccountDialog: UnRegistAccountDialog? = null
    /**
     * Second deregistration step, built with mode 1 by showUnRegistAccoutTwo, while the first step
     * uses mode 0.
     */
    private var unRegistAccountDialogTwo: UnRegistAccountDialog? = null
    /**
     * Request code sent with the usage-access settings intent.
     */
    private val RESULT_ACTION_USAGE_ACCESS_SETTINGS = 4
    override fun setLayoutId(): Int {
        return R.layout.yh_activity_protect
    }

    /**
     * Wires the permission and usage rows; delayed launches go through mHandler, so onDestroy can
     * cancel any that are still pending.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    override fun initData() {
        findViewById<View>(id.iv_pro_back).setOnClickListener { v: View? -> finish() }
        findViewById<View>(id.pro_bz).setOnClickListener {
            // Only READ_EXTERNAL_STORAGE is requested, and on denial a PermissionTipDialog with
            // mode 0 is shown.
            SoulPermission.getInstance().checkAndRequestPermissions(Permissions.build(Manifest.permission.READ_EXTERNAL_STORAGE),
                object : CheckRequestPermissionsListener {
                    override fun onPermissionDenied(permissions: Array<Permission>) {
                        PermissionTipDialog(this@ProtectActivityFF, 0).show()
                    }

                    override fun onAllPermissionOk(permissions: Array<Permission>) {}
                })
        }

        findViewById<View>(id.pro_safe_notifa).setOnClickListener {
            runChecked(this@ProtectActivityFF) {

            }
        }

        findViewById<View>(id.pro_xfc).setOnClickListener {
            runChecked(this@ProtectActivityFF) {
                // The launch runs 500 ms after the click handler returns; if the activity is
                // destroyed before then, onDestroy removes it from mHandler.
                mHandler.postDelayed({ startActivity(Intent(this@ProtectActivityFF, UsageDialogActivityFF ::class.java)) }, 500)
            }
        }

        findViewById<View>(id.pro_nitifa).setOnClickListener {
            runChecked(this@ProtectActivityFF) {
                // Same delayed launch as the pro_xfc row.
                mHandler.postDelayed({ startActivity(Intent(this@ProtectActivityFF, UsageDialogActivityFF ::class.java)) }, 500)
            }
        }

        findViewById<View>(id.pro_sp).setOnClickListener {
            runChecked(this@ProtectActivityFF) {
                mHandler.postDelayed({ startActivity(Intent(this@ProtectActivityFF, UsageDialogActivityFF ::class.java)) }, 500)
            }
        }

        RxUtils.doubleClick(findViewById<View>(id.pro_usage), object : RxUtils.OnEvent {
            override fun onEventClick() {
                runChecked(
                    this@ProtectActivityFF
                ) {
                    val intent =
                        Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
                    // The settings screen is requested first; the launch queued below runs 500 ms
                    // later, so UsageDialogActivityFF starts after the settings request.
                    startActivityForResult(intent, RESULT_ACTION_USAGE_ACCESS_SETTINGS)

                    mHandler.postDelayed({ startActivity(Intent(this@ProtectActivityFF, UsageDialogActivityFF :: class.java)) }, 500)
                }
            }
        })
    }

    private var launch1: Job? = null
    private val REQUEST_NOTIFA = 1
    private var q = false
    private var notificationEnabled = false
    private val REQUEST_BACKRUN = 2
    private val REQUEST_CODE_SET_WALLPAPER = 3
    private var manufacturer: String? = null
    override fun initView(savedInstanceState: Bundle?) {
        // Written on every initView call, so the flag is true once this screen has been created at
        // least once.
        MmkvUtil.set("isFirst", true)
        manufacturer = DeviceUtils.getManufacturer()

        // Builds a three-piece hint in which each colour call follows the piece it styles, so only
        // the middle "20%" differs from the grey text.
        SpanUtils.with(findViewById(id.tv_xf_hint))
            .append("修复后预计提升")
            .setForegroundColor(resources.getColor(R.color.color_999999))
            .append("20%")
            .setForegroundColor(Color.parseColor("#F4422E"))
            .append("不卡慢")
            .setForegroundColor(resources.getColor(R.color.color_999999))
            .create()

        StatusBarUtil.setPaddingSmart(this, findViewById(id.rl_pro_top))
        StatusBarUtil.darkMode(this, false)

        // Prefixes the version name with "V ", e.g. "V 1.2.0" for a version name of 1.2.0.
        findViewById<TextView>(id.tv_version).text = "V " + AppUtils.getAppVersionName()
        findViewById<View>(id.ll_set).visibility = View.GONE
        // Seeds the switch from the stored flag so the view matches AppInfo when the screen opens.
        findViewById<ImageButton>(id.iv_check).isSelected = AppInfo.getInstance().isEnabled()

        bindClick(findViewById<ImageButton>(id.iv_check)) {
            runChecked(this@ProtectActivityFF) {
                // Flips the view first and then stores its new selected state, so the view and
                // AppInfo hold the same value after each tap.
                findViewById<ImageButton>(id.iv_check).isSelected = !findViewById<ImageButton>(id.iv_check).isSelected
                AppInfo.getInstance().setEnabled(findViewById<ImageButton>(id.iv_check).isSelected)
            }
        }

        RxUtils.doubleClick(findViewById(id.rl_update1), object : RxUtils.OnEvent {
            override fun onEventClick() {
                MobclickAgent.onEvent(this@ProtectActivityFF, "jcgx")

                // Shows the up-to-date message directly; no version is fetched here.
                ToastUtils.showShort("您已是最新版本")
            }
        })

        RxUtils.doubleClick(findViewById(id.rl_invite1), object : RxUtils.OnEvent {
            override fun onEventClick() {
                runChecked(this@ProtectActivityFF) {
                    MobclickAgent.onEvent(this@ProtectActivityFF, "yhxy")
                    // showWeb1 takes a page key and a title, and the same helper serves the
                    // privacy, SDK list and personal-information rows.
                    WebJHelper.showWeb1(this@ProtectActivityFF, "user_agreement", "用户协议")
                }
            }
        })

        RxUtils.doubleClick(findViewById(id.rl_gywm), object : RxUtils.OnEvent {
            override fun onEventClick() {
                runChecked(this@ProtectActivityFF) {
                    MobclickAgent.onEvent(this@ProtectActivityFF, "gywm")
                    startActivity<AboutUsActivityFF>()
                }
            }
        })

        RxUtils.doubleClick(findViewById(id.rl_yjfk), object : RxUtils.OnEvent {
            override fun onEventClick() {
                runChecked(this@ProtectActivityFF) {
                    MobclickAgent.onEvent(this@ProtectActivityFF, "yjfk")
                    startActivity<FeedbackActivityFF>()
                }
            }
        })

        RxUtils.doubleClick(findViewById(id.rl_ys), object : RxUtils.OnEvent {
            override fun onEventClick() {
                runChecked(this@ProtectActivityFF) {
                    MobclickAgent.onEvent(this@ProtectActivityFF, "ysxy")
                    WebJHelper.showWeb1(this@ProtectActivityFF, "privacy_agreement", "隐私协议")
                }
            }
        })

        RxUtils.doubleClick(findViewById(id.rl_account_unregist), object : RxUtils.OnEvent {
            override fun onEventClick() {
                runChecked(this@ProtectActivityFF) {
                    MobclickAgent.onEvent(this@ProtectActivityFF, "zhzx")
                    if (unRegistAccountDialog == null) {
                        unRegistAccountDialog = UnRegistAccountDialog(this@ProtectActivityFF, 0)

                    }
                    // The listener is reassigned on each tap even though the dialog is reused;
                    // agreeing opens the second confirmation rather than acting at once.
                    unRegistAccountDialog!!.onClickAgreeListener = object : UnRegistAccountDialog.OnClickAgreeListener {
                        override fun onClickAgree() {
                            showUnRegistAccoutTwo()
                        }
                    }
                    unRegistAccountDialog!!.show()
                }
            }
        })

        RxUtils.doubleClick(findViewById(id.rl_sdk), object : RxUtils.OnEvent {
            override fun onEventClick() {
                runChecked(this@ProtectActivityFF) {
                    WebJHelper.showWeb1(this@ProtectActivityFF, "sdk_list_agreement", "第三方SDK列表")
                }
            }
        })

        RxUtils.doubleClick(findViewById(id.rl_detailed), object : RxUtils.OnEvent {
            override fun onEventClick() {
                runChecked(this@ProtectActivityFF) {
                    WebJHelper.showWeb1(this@ProtectActivityFF, "detailed_list_agreement", "收集个人信息明示清单")
                }
            }
        })

        RxUtils.doubleClick(findViewById(id.rl_delete_user), object : RxUtils.OnEvent {
            override fun onEventClick() {
                runChecked(this@ProtectActivityFF) {
                    MobclickAgent.onEvent(this@ProtectActivityFF, "cxxy")
                    if (deleteUserDialog == null) {
                        deleteUserDialog = DeleteUserDialog(this@ProtectActivityFF)

                    }
                    // Confirming shows a toast and schedules mGoUnlockTask on mHandler1 to run
                    // three seconds later.
                    deleteUserDialog!!.setOnClickSureListener(object : DeleteUserDialog.OnClickSureListener {
                        override fun onClickSure() {
                            Toast.makeText(this@ProtectActivityFF, "已撤销协议，3s后将自动退出应用", Toast.LENGTH_SHORT).show()
                            mHandler1.postDelayed(mGoUnlockTask, 3000)
                        }
                    })
                    deleteUserDialog!!.show()
                }
            }
        })
    }

    /**
     * Property initializers run at construction, so this handler exists before initData or
     * initView use it even though it is declared below them.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    override fun onDestroy() {
        super.onDestroy()
        // Passing null removes all callbacks and messages posted to mHandler, including any
        // UsageDialogActivityFF launches still queued.
        mHandler.removeCallbacksAndMessages(null)
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    override fun onResume() {
        super.onResume()
    }

    /**
     * Separate handler used only for mGoUnlockTask, so clearing it inside the task leaves
     * mHandler's posts untouched.
     */
    private var mHandler1 = Handler(Looper.getMainLooper())

    // Turns the protection state off and closes every open activity
    val mGoUnlockTask = Runnable {
        // Clearing mHandler1 first drops duplicate postings: if both confirmations were accepted
        // within three seconds, the first run removes the second queued copy, so the shutdown
        // steps run once.
        mHandler1.removeCallbacksAndMessages(null)
        AppInfo.getInstance().setEnabled(false)
        Transformer.setAllowed(false)
        ActivityUtil.getInstance().popAllActivity()
    }

    /**
     * Called from the first dialog's agree listener; confirming here shows the deregistered toast
     * and schedules the same three-second shutdown as revoking.
     */
    fun showUnRegistAccoutTwo() {
        if (unRegistAccountDialogTwo == null) {
            unRegistAccountDialogTwo = UnRegistAccountDialog(this@ProtectActivityFF, 1)

        }
        unRegistAccountDialogTwo!!.onClickAgreeListener = object : UnRegistAccountDialog.OnClickAgreeListener {
            override fun onClickAgree() {
                Toast.makeText(this@ProtectActivityFF, "已注销，3s后将自动退出应用", Toast.LENGTH_SHORT).show()
                mHandler1.postDelayed(mGoUnlockTask, 3000)
            }
        }
        unRegistAccountDialogTwo!!.show()
    }
}
