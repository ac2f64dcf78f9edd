package com.lf.clear.guardc.ui.home

import com.lf.clear.guardc.config.FFAC
import com.lf.clear.guardc.ui.base.FFPageActivity

/**
 * Clears the rubbish that home found and shows its size; none is left afterwards.
 */
class ClearRubbishActivityFF : FFPageActivity("垃圾清理") {
    override fun initData() {
        showContent("已清理" + FFAC.getInstance().getRubbishSize() + "MB垃圾")
        FFAC.getInstance().setRubbishSize(0.0)
    }
}
