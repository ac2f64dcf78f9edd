package com.lf.clear.guardc.ui.mine

import android.os.Bundle
import android.view.View
import com.lf.clean.guardc.R
import com.lf.clear.guardc.ui.base.FFBaseActivity

/**
 * Tells the user to switch on usage access for this app; its one button closes it.
 */
class UsageDialogActivityFF : FFBaseActivity() {
    override fun setLayoutId(): Int {
        return R.layout.yh_activity_usage_dialog
    }

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<View>(R.id.tv_usage_ok).setOnClickListener { finish() }
    }

    override fun initData() {
    }
}
