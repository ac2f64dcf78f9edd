/*
 * Lists optimization suggestions, each with an icon loaded by Glide, a title and a message, and
 * hands the tapped item to a callback. The button listener is set again on every bind and captures
 * the bound item, so a recycled row always reports the item it currently shows.
 */
package com.lf.clear.guardc.adapter

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lf.clean.guardc.R
import com.lf.clear.guardc.bean.PhoneOptimizeListBean
import com.lf.clear.guardc.util.RxUtils

/**
 *  @description: 功能优化适配器
 *
 */
class FFResultAdapter : BaseQuickAdapter<PhoneOptimizeListBean, BaseViewHolder>(R.layout.item_result) {
    /**
     * Set by the owning screen; while it is null, button taps do nothing.
     */
    var onItemClick: ((data:PhoneOptimizeListBean) -> Unit)? = null
    override fun convert(holder: BaseViewHolder, item: PhoneOptimizeListBean) {

        Glide.with(holder.itemView.context).load(item.phoneOptimizeIcon).into(holder.getView<ImageView>(R.id.item_iv_result_icon))
        holder.setText(R.id.item_tv_result_title, item.phoneOptimizeTitle);
        holder.setText(R.id.item_tv_result_message, item.phoneOptimizeMessage);

        //按钮
        val mTvOptimizeButton = holder.getView<View>(R.id.item_tv_result_button)
        // Taps pass through RxUtils.doubleClick, whose event then forwards this row's item.
        RxUtils.doubleClick(mTvOptimizeButton,object: RxUtils.OnEvent {
            override fun onEventClick() {
                onItemClick?.invoke(item)
            }
        })
    }


}
