/*
 * Binds each audio entry to a list row showing its formatted file size and a selection marker,
 * which is driven entirely by the item's selected flag.
 */
package com.lf.clear.guardc.adapter

import android.content.Context
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lf.clean.guardc.R
import com.filescan.core.media.model.AudioItem
import com.filescan.core.media.model.FileSizeUtils

class FFAudioAdapter(context: Context) : BaseQuickAdapter<AudioItem,
        BaseViewHolder>(R.layout.yh_item_audio) {

    override fun convert(holder: BaseViewHolder, item: AudioItem) {
        val ivSelected = holder.getView<ImageView>(R.id.iv_selected)
        holder.setText(R.id.tv_size, "${FileSizeUtils.formatSize(item.size)}")
        // The marker is reset from the item on every bind, so a recycled row never keeps the
        // previous item's state.
        ivSelected.isSelected = item.selected
    }

}
