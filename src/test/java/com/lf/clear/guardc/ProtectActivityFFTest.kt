/*
 * Checks ProtectActivityFF, the settings screen, one row at a time. It covers the texts shown, the
 * screens and system settings that rows open, the protection switch kept in AppInfo, and the
 * unregister and revoke flows. Each test gets its own freshly set-up activity. tap() waits out a
 * one-second click guard before the next step, and idle(ms) moves the clock forward to check timed
 * work. After every test, restoreAgreement sets Transformer's allowed flag back to true, so the
 * next test starts with it allowed.
 */
package com.lf.clear.guardc

import android.app.Dialog
import android.content.pm.PackageManager
import android.graphics.Color
import android.provider.Settings
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.app.core.base.config.AppInfo
import com.app.core.base.config.Transformer
import com.app.core.base.dialog.DeleteUserDialog
import com.app.core.base.dialog.PermissionTipDialog
import com.app.core.base.dialog.UnRegistAccountDialog
import com.lf.clean.guardc.R
import com.lf.clear.guardc.ui.mine.AboutUsActivityFF
import com.lf.clear.guardc.ui.mine.FeedbackActivityFF
import com.lf.clear.guardc.ui.mine.ProtectActivityFF
import com.lf.clear.guardc.ui.mine.UsageDialogActivityFF
import com.lf.clear.guardc.ui.wb.WebActivityFF
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ProtectActivityFFTest {
    /**
     * A property initializer, so the new instance JUnit makes for each test also gives that test
     * its own activity.
     */
    private val activity = Robolectric.buildActivity(ProtectActivityFF::class.java).setup().get()

    @After
    fun restoreAgreement() {
        Transformer.setAllowed(true)
    }

    /**
     * Presses the sure button, then idles so that work posted by the click runs.
     */
    private fun confirm(dialog: Dialog) {
        dialog.findViewById<TextView>(R.id.tv_dialog_sure).performClick()
        idle()
    }

    @Test
    fun showsVersionAndHintAndGoesBack() {
        assertEquals("V 1.0.0", activity.text(R.id.tv_version))
        val hint = activity.findViewById<TextView>(R.id.tv_xf_hint).text as Spanned
        // Three spans cover characters 0 to 7, 7 to 10 (the 20%) and 10 to 13.
        assertEquals("修复后预计提升20%不卡慢", hint.toString())
        val grey = activity.getColor(R.color.color_999999)
        // Sorted by start so the comparison does not depend on the order in which getSpans returns
        // them.
        val colors = hint.getSpans(0, hint.length, ForegroundColorSpan::class.java)
            .sortedBy { hint.getSpanStart(it) }.map { Triple(hint.getSpanStart(it), hint.getSpanEnd(it), it.foregroundColor) }
        // The 20% in the middle is red #F4422E; the text on both sides is grey.
        assertEquals(listOf(Triple(0, 7, grey), Triple(7, 10, Color.parseColor("#F4422E")), Triple(10, 13, grey)), colors)
        activity.tap(R.id.iv_pro_back)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun storageRowShowsTipOnlyWhenRefused() {
        // When the permission is granted, no tip dialog appears at all.
        activity.tap(R.id.pro_bz)
        activity.answerPermissions(PackageManager.PERMISSION_GRANTED)
        assertNull(ShadowDialog.getLatestDialog())
        activity.tap(R.id.pro_bz)
        activity.answerPermissions(PackageManager.PERMISSION_DENIED)
        // Confirming the tip dialog opens this app's details page in system settings, addressed by
        // a package: URI.
        confirm(ShadowDialog.getLatestDialog() as PermissionTipDialog)
        val settings = activity.nextStarted()!!
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:" + activity.packageName, settings.dataString)
    }

    @Test
    fun usageRowsOpenUsageDialogAfterHalfASecond() {
        // Each row opens UsageDialogActivityFF after 500 ms: nothing has started at 400 ms, and
        // the screen has started at 500. pro_usage also opens usage access settings at once, and
        // that intent is taken first so the later check sees the dialog screen.
        for (id in listOf(R.id.pro_usage, R.id.pro_xfc, R.id.pro_nitifa, R.id.pro_sp)) {
            activity.findViewById<View>(id).performClick()
            if (id == R.id.pro_usage) {
                assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, activity.nextStarted()!!.action)
            }
            idle(400)
            assertNull(activity.nextStarted())
            idle(100)
            assertEquals(UsageDialogActivityFF::class.java.name, activity.startedClass())
        }
        // The dialog screen closes on its OK button.
        val usage = Robolectric.buildActivity(UsageDialogActivityFF::class.java).setup().get()
        usage.tap(R.id.tv_usage_ok)
        assertTrue(usage.isFinishing)
    }

    @Test
    fun protectionSwitchIsSaved() {
        // The switch starts selected; tapping it writes AppInfo, and a newly built activity reads
        // the stored value back.
        assertTrue(activity.findViewById<View>(R.id.iv_check).isSelected)
        activity.tap(R.id.iv_check)
        assertFalse(AppInfo.getInstance().isEnabled())
        val reopened = Robolectric.buildActivity(ProtectActivityFF::class.java).setup().get()
        assertFalse(reopened.findViewById<View>(R.id.iv_check).isSelected)
        reopened.tap(R.id.iv_check)
        assertTrue(AppInfo.getInstance().isEnabled())
    }

    @Test
    fun updateSaysLatestVersion() {
        activity.tap(R.id.rl_update1)
        assertEquals("您已是最新版本", lastToast())
    }

    @Test
    fun agreementRowsOpenTheirPages() {
        // Each row maps to an asset page name and the title that the web screen shows; the page
        // file must also contain that title.
        val pages = mapOf(
            R.id.rl_invite1 to ("user_agreement" to "用户协议"),
            R.id.rl_ys to ("privacy_agreement" to "隐私协议"),
            R.id.rl_sdk to ("sdk_list_agreement" to "第三方SDK列表"),
            R.id.rl_detailed to ("detailed_list_agreement" to "收集个人信息明示清单")
        )
        for ((row, page) in pages) {
            activity.tap(row)
            val intent = activity.nextStarted()!!
            // The row's intent is replayed into WebActivityFF so that its title and the URL it
            // loaded can be read.
            val web = Robolectric.buildActivity(WebActivityFF::class.java, intent).setup().get()
            assertEquals(page.second, web.text(R.id.tv_page_title))
            assertEquals("file:///android_asset/${page.first}.html",
                shadowOf(web.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
            // Reads the real asset, so a page with the wrong content fails even when the URL is
            // right.
            assertTrue(web.assets.open("${page.first}.html").reader().readText().contains(page.second))
        }
    }

    @Test
    fun aboutAndFeedbackOpen() {
        activity.tap(R.id.rl_gywm)
        val about = Robolectric.buildActivity(AboutUsActivityFF::class.java, activity.nextStarted()).setup().get()
        assertTrue(about.text(R.id.tv_page_content).endsWith("V 1.0.0"))
        activity.tap(R.id.rl_yjfk)
        assertEquals(FeedbackActivityFF::class.java.name, activity.startedClass())
    }

    /**
     * Shared ending of both exit flows: the toast appears, the screen is not finishing at 2.9 s,
     * and at 3 s AppInfo is disabled and the screen finishes. After that, a tap starts nothing.
     */
    private fun assertExitAfterThreeSeconds(toast: String) {
        assertEquals(toast, lastToast())
        idle(2900)
        assertFalse(activity.isFinishing)
        idle(100)
        assertFalse(AppInfo.getInstance().isEnabled())
        assertTrue(activity.isFinishing)
        activity.tap(R.id.rl_gywm)
        assertNull(activity.nextStarted())
    }

    @Test
    fun unregisterTakesTwoConfirmationsThenExits() {
        // Cancel dismisses the first dialog. The same first dialog object is confirmed after the
        // row is tapped again, and that opens a second, different dialog.
        activity.tap(R.id.rl_account_unregist)
        val first = ShadowDialog.getLatestDialog() as UnRegistAccountDialog
        first.findViewById<TextView>(R.id.tv_dialog_cancel).performClick()
        assertFalse(first.isShowing)
        activity.tap(R.id.rl_account_unregist)
        confirm(first)
        val second = ShadowDialog.getLatestDialog() as UnRegistAccountDialog
        assertTrue(second !== first && second.isShowing)
        confirm(second)
        assertExitAfterThreeSeconds("已注销，3s后将自动退出应用")
    }

    @Test
    fun revokeTakesOneConfirmationThenExits() {
        activity.tap(R.id.rl_delete_user)
        // Revoke needs only the single DeleteUserDialog before the exit.
        confirm(ShadowDialog.getLatestDialog() as DeleteUserDialog)
        assertExitAfterThreeSeconds("已撤销协议，3s后将自动退出应用")
    }
}
