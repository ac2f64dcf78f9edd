package com.lf.clear.guardc.ui.base

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.lf.clear.guardc.util.ActivityUtil

/**
 * Sets the layout, registers with ActivityUtil so popAllActivity can close it, then runs initView
 * and initData in that order.
 */
abstract class FFBaseActivity : FragmentActivity() {
    abstract fun setLayoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun initData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(setLayoutId())
        ActivityUtil.getInstance().addActivity(this)
        initView(savedInstanceState)
        initData()
    }

    override fun onDestroy() {
        ActivityUtil.getInstance().removeActivity(this)
        super.onDestroy()
    }
}
