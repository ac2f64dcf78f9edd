package com.lf.clear.guardc.ui.wb

import android.webkit.WebView
import com.lf.clean.guardc.R
import com.lf.clear.guardc.ui.base.FFPageActivity

/**
 * Shows one of the pages in assets under the title it is given.
 */
class WebActivityFF : FFPageActivity("") {
    override fun setLayoutId(): Int {
        return R.layout.yh_activity_web
    }

    override fun getPageTitle(): String? {
        return intent.getStringExtra(EXTRA_TITLE)
    }

    override fun initData() {
        findViewById<WebView>(R.id.web_view).loadUrl("file:///android_asset/${intent.getStringExtra(EXTRA_KEY)}.html")
    }

    companion object {
        const val EXTRA_KEY = "key"
        const val EXTRA_TITLE = "title"
    }
}
