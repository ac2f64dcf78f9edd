package com.lf.clear.guardc.ui.base

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.lf.clean.guardc.R
import com.lf.clear.guardc.util.StatusBarUtil

/**
 * A page with a title, a back button and one line of text, shared by the screens whose own
 * features are not in this code base.
 */
abstract class FFPageActivity(private val title: String) : FFBaseActivity() {
    override fun setLayoutId(): Int {
        return R.layout.yh_activity_page
    }

    open fun getPageTitle(): String? {
        return title
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setPaddingSmart(this, findViewById(R.id.rl_page_top))
        findViewById<TextView>(R.id.tv_page_title).text = getPageTitle()
        findViewById<View>(R.id.tv_page_back).setOnClickListener { finish() }
    }

    override fun initData() {
    }

    fun showContent(text: CharSequence) {
        findViewById<TextView>(R.id.tv_page_content).text = text
    }
}
