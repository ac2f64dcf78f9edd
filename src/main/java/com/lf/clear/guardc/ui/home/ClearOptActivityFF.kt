package com.lf.clear.guardc.ui.home

import com.lf.clear.guardc.ui.base.FFPageActivity
import com.lf.clear.guardc.util.MmkvUtil

/**
 * One-click optimisation done: the time is stored, so home keeps its score for ten minutes.
 */
class ClearOptActivityFF : FFPageActivity("一键优化") {
    override fun initData() {
        MmkvUtil.set("clear_opt_time", System.currentTimeMillis())
        showContent("优化完成，安全评分" + MmkvUtil.getInt("clear_opt_score"))
    }
}
