/*
 * Activity with the manage-space layout and empty init hooks, so everything it shows comes from
 * yh_activity_manage_space.
 */
package com.lf.clear.guardc.ui

import android.os.Bundle

import com.lf.clean.guardc.R
import com.lf.clear.guardc.ui.base.FFBaseActivity

class ManageSpaceActivityFF : FFBaseActivity() {
    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun initData() {
    }

    override fun setLayoutId(): Int {
        return R.layout.yh_activity_manage_space
    }


}
