package com.lf.clear.guardc.ui.base

import android.widget.TextView
import com.lf.clean.guardc.R

/**
 * A tab that shows only its title: the tabs whose own features are not in this code base.
 */
abstract class FFTitleFragment(private val title: String) : FFBaseFragment() {
    override fun setLayoutResId(): Int {
        return R.layout.yh_fragment_tab
    }

    override fun initView() {
        requireView().findViewById<TextView>(R.id.tv_tab_title).text = title
    }

    override fun initData() {
    }
}
