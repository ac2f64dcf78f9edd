/*
 * Tests MainActivityFF's tabs, its back handling, the home figures, and the shortcuts that open
 * other screens. Before each test a sticky battery broadcast is posted with level 30 on a scale of
 * 50, which is 60%. launch() then builds the activity and idles. openAndReturn checks which screen
 * a tap started, sets that screen up, and feeds RESULT_OK back to home, so home reacts as it would
 * after that screen. Values stored through MmkvUtil before launch choose the state home starts in.
 */
package com.lf.clear.guardc

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.BatteryManager
import android.widget.TextView
import com.app.core.base.dialog.PermissionTipDialog
import com.lf.clean.guardc.R
import com.lf.clear.guardc.config.FFAC
import com.lf.clear.guardc.ui.MainActivityFF
import com.lf.clear.guardc.ui.account.AccountFragment
import com.lf.clear.guardc.ui.home.BatteryOptActivityFF
import com.lf.clear.guardc.ui.home.ClearOptActivityFF
import com.lf.clear.guardc.ui.home.ClearRubbishActivityFF
import com.lf.clear.guardc.ui.home.DeepClearActivityFF
import com.lf.clear.guardc.ui.home.PhoneSpeedActivityFF
import com.lf.clear.guardc.ui.home.SafeSpeedFreagment
import com.lf.clear.guardc.ui.mine.ProtectActivityFF
import com.lf.clear.guardc.ui.mulcall.MulCallFragment
import com.lf.clear.guardc.util.MmkvUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainActivityFFTest {
    /**
     * Set by launch(); reading it before launch throws UninitializedPropertyAccessException.
     */
    private lateinit var activity: MainActivityFF

    @Before
    fun start() {
        // 30 out of 50 is 60%, the figure that homeFiguresAreInRange expects in tv_percent.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(
            Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 30).putExtra(BatteryManager.EXTRA_SCALE, 50)
        )
    }

    private fun launch(): MainActivityFF {
        activity = Robolectric.buildActivity(MainActivityFF::class.java).setup().get()
        idle()
        return activity
    }

    /**
     * currentTextColor is the resolved color, so it can be compared with getColor of a color
     * resource.
     */
    private fun color(id: Int) = activity.findViewById<TextView>(id).currentTextColor

    /** Opens the screen that the tap started, then comes back to home with its result. */
    private fun openAndReturn(id: Int, screen: Class<out Activity>) {
        // tap waits one second after the click, and nextStarted removes the intent it returns, so
        // each started screen is read only once.
        activity.tap(id)
        val intent = activity.nextStarted()!!
        assertEquals(screen.name, intent.component!!.className)
        // The target screen is set up with the intent it was started with; its result is then
        // handed to home directly rather than taken from it.
        Robolectric.buildActivity(screen, intent).setup()
        // Delivers onActivityResult to home, as if the screen had finished with RESULT_OK and no
        // data.
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, null)
        idle()
    }

    @Test
    fun startShowsHomeTabSelected() {
        launch()
        assertTrue(activity.homeFragment!!.isVisible)
        assertTrue(activity.findViewById<android.view.View>(R.id.ll_one).isSelected)
        assertEquals(activity.getColor(R.color.colorAccent), color(R.id.tv_one))
    }

    @Test
    fun tabsAreMadeOnceAndSwitched() {
        launch()
        // Kept so the test can check later that going back to the first tab reuses this same
        // fragment.
        val home = activity.homeFragment
        activity.tap(R.id.ll_two)
        // The first tap on a tab creates that tab's fragment; the previous one is hidden, not
        // removed.
        assertTrue(activity.safeSpeedFragment is SafeSpeedFreagment && activity.safeSpeedFragment!!.isVisible)
        assertTrue(activity.homeFragment!!.isHidden)
        assertEquals(activity.getColor(R.color.colorAccent), color(R.id.tv_two))
        assertEquals(activity.getColor(R.color.color_cfcfcf), color(R.id.tv_one))
        assertEquals("安全测速", activity.safeSpeedFragment!!.requireView().findViewById<TextView>(R.id.tv_tab_title).text)
        activity.tap(R.id.ll_three)
        assertTrue(activity.accountFragment is AccountFragment && activity.accountFragment!!.isVisible)
        activity.tap(R.id.ll_five)
        assertTrue(activity.mulCallFragment is MulCallFragment && activity.mulCallFragment!!.isVisible)
        assertTrue(activity.safeSpeedFragment!!.isHidden && activity.accountFragment!!.isHidden)
        // Taken once all four tabs have been made; tapping the current tab again, or going back to
        // an earlier tab, must not add fragments.
        val count = activity.supportFragmentManager.fragments.size
        activity.tap(R.id.ll_five)
        assertEquals(count, activity.supportFragmentManager.fragments.size)
        assertTrue(activity.mulCallFragment!!.isVisible)
        activity.tap(R.id.ll_one)
        assertSame(home, activity.homeFragment)
        assertTrue(home!!.isVisible && activity.mulCallFragment!!.isHidden)
        assertEquals(count, activity.supportFragmentManager.fragments.size)
    }

    @Test
    fun backTwiceWithinTwoSecondsFinishes() {
        launch()
        // The first back press only shows a toast; the second, made with no time passing in
        // between, finishes the activity.
        activity.onBackPressed()
        assertEquals("再按一次退出程序", lastToast())
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun homeFiguresAreInRange() {
        launch()
        // The text reads like 312.5MB; the suffix is stripped so the number can be parsed.
        val size = activity.text(R.id.tv_rubbish_size).removeSuffix("MB").toDouble()
        assertTrue(size in 270.0..430.0)
        // matchEntire needs the whole text to be digits followed by the suffix; the captured
        // number must lie in 35..59.
        val memory = Regex("(\\d+)%已占用").matchEntire(activity.text(R.id.tv_speedup))!!.groupValues[1].toInt()
        assertTrue(memory in 35..59)
        assertTrue(activity.text(R.id.tv_safe_score).toInt() in 65..79)
        assertEquals("60%", activity.text(R.id.tv_percent))
    }

    @Test
    fun storedScoreIsKeptForTenMinutesAfterOptimising() {
        // The score was stored 11 minutes earlier, so launch does not show it, and the usual range
        // is expected instead.
        MmkvUtil.set("clear_opt_score", 91)
        MmkvUtil.set("clear_opt_time", System.currentTimeMillis() - 11 * 60 * 1000)
        launch()
        assertTrue(activity.text(R.id.tv_safe_score).toInt() in 65..79)
        // Stored again after launch; after the round trip through ClearOptActivityFF, home shows
        // exactly this 91.
        MmkvUtil.set("clear_opt_score", 91)
        openAndReturn(R.id.iv_lijql, ClearOptActivityFF::class.java)
        assertEquals("91", activity.text(R.id.tv_safe_score))
    }

    @Test
    fun rubbishIsClearedOnce() {
        launch()
        openAndReturn(R.id.rl_rubbish, ClearRubbishActivityFF::class.java)
        // FFAC.getInstance() holds the rubbish size that home reads; after the clean it is 0.0,
        // shown as 0.0MB.
        assertEquals(0.0, FFAC.getInstance().getRubbishSize(), 0.0)
        assertEquals("0.0MB", activity.text(R.id.tv_rubbish_size))
        activity.tap(R.id.rl_rubbish)
        assertEquals("暂无垃圾可清理", lastToast())
        // openAndReturn already took the earlier intent, so null here means the second tap started
        // nothing.
        assertNull(activity.nextStarted())
    }

    @Test
    fun speedUpIsTurnedAwayForTenMinutes() {
        launch()
        openAndReturn(R.id.rl_speedup, PhoneSpeedActivityFF::class.java)
        activity.tap(R.id.rl_speedup)
        assertEquals("您的手机状态已经很好了待会再来加速吧", lastToast())
        assertNull(activity.nextStarted())
    }

    @Test
    fun batteryAndProtectOpenTheirScreens() {
        launch()
        activity.tap(R.id.rl_dcxf)
        assertEquals(BatteryOptActivityFF::class.java.name, activity.startedClass())
        activity.tap(R.id.iv_main_warn)
        assertEquals(ProtectActivityFF::class.java.name, activity.startedClass())
    }

    @Test
    fun deepCleanNeedsStoragePermissions() {
        launch()
        // The tap makes a storage permission request; answerPermissions answers the request that
        // Robolectric recorded.
        activity.tap(R.id.rl_sdql)
        activity.answerPermissions(PackageManager.PERMISSION_DENIED)
        // A refusal shows PermissionTipDialog and starts no screen.
        assertTrue(ShadowDialog.getLatestDialog() is PermissionTipDialog)
        assertNull(activity.nextStarted())

        activity.tap(R.id.rl_sdql)
        // The second request asks for exactly read and then write external storage, in that order.
        val asked = shadowOf(activity).lastRequestedPermission.requestedPermissions.toList()
        assertEquals(listOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), asked)
        activity.answerPermissions(PackageManager.PERMISSION_GRANTED)
        assertEquals(DeepClearActivityFF::class.java.name, activity.startedClass())
    }
}
