/*
 * Lists riddles whose answers stay hidden behind a button. A single selectedPosition decides which
 * row shows its answer, so revealing one row hides every other.
 */
package com.lf.clear.guardc.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lf.clean.guardc.R
import com.lf.clear.guardc.bean.BrainsBean

class FFHomeGamesAdapter : BaseQuickAdapter<BrainsBean, BaseViewHolder>(R.layout.item_home_games) {
    /**
     * Callers change this and must then refresh the affected rows, because convert only reads it
     * while binding.
     */
    var selectedPosition = -1 //默认值，未选中任何项

    init {
        // Registers the answer button so its taps reach the adapter's child-click listener.
        addChildClickViewIds(R.id.tv_answer)
    }

    override fun convert(holder: BaseViewHolder, item: BrainsBean) {
        holder.setText(R.id.tv_content, item.content)
        // On a match the button shows the answer and gets its revealed style; otherwise it shows
        // the prompt and the default style.
        if (selectedPosition == holder.getAdapterPosition()) {
            holder.setText(R.id.tv_answer, item.answer)
            holder.setTextColorRes(R.id.tv_answer, R.color.colorAccent)
            holder.setBackgroundResource(R.id.tv_answer, R.drawable.shape_fff_12)
        } else {
            holder.setText(R.id.tv_answer, "查看答案")
            holder.setTextColorRes(R.id.tv_answer, R.color.color_FFFFFF)
            holder.setBackgroundResource(R.id.tv_answer, R.drawable.shape_ffa600_12)
        }
    }


}
