package com.lf.clear.guardc.ui.mine

import com.lf.clean.guardc.R
import com.lf.clear.guardc.ui.base.FFPageActivity
import com.lf.clear.guardc.util.AppUtils

class AboutUsActivityFF : FFPageActivity("关于我们") {
    override fun initData() {
        showContent(getString(R.string.app_name) + "\nV " + AppUtils.getAppVersionName())
    }
}
