/*
 * Hosts a bottom bar of four tabs, each a LinearLayout holding an ImageView and a TextView, and
 * swaps fragments inside the R.id.fl_container frame. initView creates the home fragment, shows it
 * through setDefaultFragment, and wires one click listener per tab. Each listener hides every
 * fragment created so far, resets all tabs through updateDefault, then adds or shows its own
 * fragment and highlights its tab, all in one transaction. The isSelected flag on each tab layout
 * records which tab is current, and the four nullable fragment fields record which fragments are
 * already in the container. Back presses need two taps within two seconds to finish.
 */
package com.lf.clear.guardc.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.FragmentTransaction

import com.lf.clean.guardc.R
import com.lf.clear.guardc.ui.account.AccountFragment
import com.lf.clear.guardc.ui.base.FFBaseActivity
import com.lf.clear.guardc.ui.home.HomeFragmentFF
import com.lf.clear.guardc.ui.home.SafeSpeedFreagment
import com.lf.clear.guardc.ui.mulcall.MulCallFragment
import com.umeng.analytics.MobclickAgent

import appkit.session.core.Session

class MainActivityFF : FFBaseActivity() {
    override fun setLayoutId(): Int {
        return R.layout.yh_activity_main
    }

    override fun initData() {
    }

    /**
     * onDestroy passes a null token to removeCallbacksAndMessages, which drops every pending
     * callback and message on this handler.
     */
    val handler = Handler()
    /**
     * Each fragment field stays null until its tab is first chosen. Once set, the fragment stays
     * added to fl_container and is only hidden or shown afterwards, so hideFragment can skip the
     * null ones.
     */
    var homeFragment: HomeFragmentFF? = null
    var accountFragment: AccountFragment? = null
    var safeSpeedFragment: SafeSpeedFreagment? = null
    var mulCallFragment: MulCallFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Queues a hide for every fragment created so far into the caller's transaction. Nothing is
     * committed here, so the caller shows its own fragment in the same transaction and the swap
     * happens in one commit.
     */
    private fun hideFragment(transaction: FragmentTransaction) {
        if (null != homeFragment) {
            transaction.hide(homeFragment!!)
        }
        if (null != accountFragment) {
            transaction.hide(accountFragment!!)
        }
        if (null != safeSpeedFragment) {
            transaction.hide(safeSpeedFragment!!)
        }
        if (null != mulCallFragment) {
            transaction.hide(mulCallFragment!!)
        }
    }

    /**
     * Relies on homeFragment being non-null, which initView ensures before calling it; the !!
     * throws otherwise. It adds rather than shows, so it is for the first display, and the tab
     * listeners show the same instance later.
     */
    private fun setDefaultFragment() {
        val session = Session.getInstance(this@MainActivityFF)
        session.setEnabled(true)
        session.start()
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.add(R.id.fl_container, homeFragment!!).commit()
        // Marking tab one selected here makes its click listener return early while home is
        // already on screen.
        findViewById<LinearLayout>(R.id.ll_one).isSelected=true
        findViewById<TextView>(R.id.tv_one).setTextColor(resources.getColor(R.color.colorAccent))
        findViewById<ImageView>(R.id.iv_one).setImageResource(R.mipmap.main_home_selected)
    }

    override fun initView(savedInstanceState: Bundle?) {
        if (null == homeFragment) {
            homeFragment = HomeFragmentFF()
        }
        setDefaultFragment()
        // Each of the four listeners keeps the same order. It returns if the tab is already
        // selected, hides all fragments, resets every tab's look, starts the session and logs the
        // event. It then adds or shows its fragment, highlights its tab and commits.
        findViewById<LinearLayout>(R.id.ll_one).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // The early return keeps a repeat click from re-running the transaction and
                // logging another event.
                if(findViewById<LinearLayout>(R.id.ll_one).isSelected)
                    return
                val fragmentManager = supportFragmentManager
                val transaction = fragmentManager.beginTransaction()
                hideFragment(transaction)
                updateDefault()
                val session = Session.getInstance(this@MainActivityFF)
                session.setEnabled(true)
                session.start()
                MobclickAgent.onEvent(this@MainActivityFF,"qlzq")
                // initView normally sets homeFragment, so this usually shows it; the add path runs
                // only if the field is null at click time.
                if (null == homeFragment) {
                    homeFragment = HomeFragmentFF()
                    transaction.add(R.id.fl_container,homeFragment!!)
                }else{
                    transaction.show(homeFragment!!)
                }
                findViewById<TextView>(R.id.tv_one).setTextColor(resources.getColor(R.color.colorAccent))
                findViewById<ImageView>(R.id.iv_one).setImageResource(R.mipmap.main_home_selected)
                findViewById<LinearLayout>(R.id.ll_one).isSelected=true
                transaction.commit()
            }
        });
        // The second tab shows safeSpeedFragment, which is created and added on its first
        // selection.
        findViewById<LinearLayout>(R.id.ll_two).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                if(findViewById<LinearLayout>(R.id.ll_two).isSelected)
                    return
                val fragmentManager = supportFragmentManager
                val transaction = fragmentManager.beginTransaction()
                hideFragment(transaction)
                updateDefault()
                val session = Session.getInstance(this@MainActivityFF)
                session.setEnabled(true)
                session.start()
                MobclickAgent.onEvent(this@MainActivityFF,"qlzq")
                if (null == safeSpeedFragment) {
                    safeSpeedFragment = SafeSpeedFreagment()
                    transaction.add(R.id.fl_container,safeSpeedFragment!!)
                }else{
                    transaction.show(safeSpeedFragment!!)
                }
                findViewById<ImageView>(R.id.iv_two).setImageResource(R.mipmap.main_aqcs_selected)
                findViewById<TextView>(R.id.tv_two).setTextColor(resources.getColor(R.color.colorAccent))
                findViewById<LinearLayout>(R.id.ll_two).isSelected=true
                transaction.commit()
            }

        })
        // The third tab shows accountFragment, following the same create-once-then-show pattern.
        findViewById<LinearLayout>(R.id.ll_three).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                if(findViewById<LinearLayout>(R.id.ll_three).isSelected)
                    return
                val fragmentManager = supportFragmentManager
                val transaction = fragmentManager.beginTransaction()
                hideFragment(transaction)
                updateDefault()
                val session = Session.getInstance(this@MainActivityFF)
                session.setEnabled(true)
                session.start()
                MobclickAgent.onEvent(this@MainActivityFF,"qlzq")
                if (null == accountFragment) {
                    accountFragment = AccountFragment()
                    transaction.add(R.id.fl_container,accountFragment!!)
                }else{
                    transaction.show(accountFragment!!)
                }
                findViewById<TextView>(R.id.tv_three).setTextColor(resources.getColor(R.color.colorAccent))
                findViewById<ImageView>(R.id.iv_three).setImageResource(R.mipmap.main_jz_selected)
                findViewById<LinearLayout>(R.id.ll_three).isSelected=true
                transaction.commit()

            }
        })
        // The tab ids skip four: ll_five, tv_five and iv_five belong to this fourth listener,
        // which shows mulCallFragment.
        findViewById<LinearLayout>(R.id.ll_five).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                if(findViewById<LinearLayout>(R.id.ll_five).isSelected)
                    return
                val fragmentManager = supportFragmentManager
                val transaction = fragmentManager.beginTransaction()
                hideFragment(transaction)
                updateDefault()
                val session = Session.getInstance(this@MainActivityFF)
                session.setEnabled(true)
                session.start()
                MobclickAgent.onEvent(this@MainActivityFF,"qlzq")
                if (null == mulCallFragment) {
                    mulCallFragment = MulCallFragment()
                    transaction.add(R.id.fl_container,mulCallFragment!!)
                }else{
                    transaction.show(mulCallFragment!!)
                }
                findViewById<TextView>(R.id.tv_five).setTextColor(resources.getColor(R.color.colorAccent))
                findViewById<ImageView>(R.id.iv_five).setImageResource(R.mipmap.main_mnld_selected)
                findViewById<LinearLayout>(R.id.ll_five).isSelected=true
                transaction.commit()
            }
        })
    }

    /**
     * Puts every tab back to its unselected look by clearing isSelected, greying the text with
     * color_cfcfcf and swapping in the plain icons. Listeners call it before highlighting their
     * own tab, so exactly one tab ends up selected.
     */
    private fun updateDefault(){
        findViewById<LinearLayout>(R.id.ll_one).isSelected=false
        findViewById<LinearLayout>(R.id.ll_two).isSelected=false
        findViewById<LinearLayout>(R.id.ll_three).isSelected=false
        findViewById<LinearLayout>(R.id.ll_five).isSelected=false
        findViewById<TextView>(R.id.tv_one).setTextColor(resources.getColor(R.color.color_cfcfcf))
        findViewById<TextView>(R.id.tv_two).setTextColor(resources.getColor(R.color.color_cfcfcf))
        findViewById<TextView>(R.id.tv_three).setTextColor(resources.getColor(R.color.color_cfcfcf))
        findViewById<TextView>(R.id.tv_five).setTextColor(resources.getColor(R.color.color_cfcfcf))
        findViewById<ImageView>(R.id.iv_one).setImageResource(R.mipmap.main_home)
        findViewById<ImageView>(R.id.iv_two).setImageResource(R.mipmap.main_aqcs)
        findViewById<ImageView>(R.id.iv_three).setImageResource(R.mipmap.main_jz)
        findViewById<ImageView>(R.id.iv_five).setImageResource(R.mipmap.main_mnld)
    }

    /**
     * Time of the last back press that showed the toast. Starting at 0 means the first press
     * always exceeds the two-second window.
     */
    var firstTime: Long = 0
    override fun onBackPressed() {
        val secondTime = System.currentTimeMillis()
        // For example, a press at t shows the toast and stores t. A press at t+1500 gives 1500,
        // which is not over 2000, so the activity finishes. A press at t+2500 shows the toast
        // again and restarts the window. A gap of exactly 2000 ms finishes.
        if (secondTime - firstTime > 2000) { //如果两次按键时间间隔大于2秒，则不退出
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show()
            firstTime = secondTime //更新firstTime
        } else { //两次按键小于2秒时，退出应用
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Writes nothing to outState and skips the superclass call, which the lint suppression
     * permits, so no view or fragment state is saved from here.
     */
    @SuppressLint("MissingSuperCall")
    override fun onSaveInstanceState(outState: Bundle) {
    }
}
