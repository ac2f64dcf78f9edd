/*
 * Shows album photos in a picking grid. Each row loads its image from the item's path and switches
 * the state icon between selected and unselected according to isChoose.
 */
package com.lf.clear.guardc.adapter

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lf.clean.guardc.R
import com.lf.clear.guardc.bean.FFPhotoAlbumBean

class FFChoosePictureAdapter : BaseQuickAdapter<FFPhotoAlbumBean, BaseViewHolder> {

    constructor() : super(R.layout.item_choose_picture)

    /**
     * Must be assigned before the first row binds, because convert passes it to Glide and reading
     * it unset throws.
     */
    lateinit var mContext: Context

    override fun convert(holder: BaseViewHolder, item: FFPhotoAlbumBean) {
        val ivContorl = holder.getView<ImageView>(R.id.iv_choose_pic)
        Glide.with(mContext)
            .load(item.path)
            .into(ivContorl)
        // The icon is set in both branches, so a recycled row always matches the current item's
        // choice.
        if (item.isChoose) {
            holder.setImageResource(R.id.iv_choose_state, R.mipmap.iv_select)
        } else {
            holder.setImageResource(R.id.iv_choose_state, R.mipmap.iv_unselect)
        }

    }

}
