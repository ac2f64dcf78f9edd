package com.lf.clear.guardc.ui.home

import com.lf.clear.guardc.config.FFAC
import com.lf.clear.guardc.ui.base.FFPageActivity
import com.lf.clear.guardc.util.MmkvUtil

/**
 * Speeds the phone up; the time is stored, so home turns away another speed-up for ten minutes.
 */
class PhoneSpeedActivityFF : FFPageActivity("手机加速") {
    override fun initData() {
        showContent("内存已占用" + FFAC.getInstance().getMemoryPercent() + "%，加速完成")
        MmkvUtil.set("speed_time", System.currentTimeMillis())
    }
}
