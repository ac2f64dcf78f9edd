/*
 * Shows one image per row, loading the item string with Glide into the preview view. mContext must
 * be assigned before any row binds, or reading it throws.
 */
package com.lf.clear.guardc.adapter

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lf.clean.guardc.R

class FFPhotoPreviewAdapter : BaseQuickAdapter<String, BaseViewHolder> {

    constructor() : super(R.layout.item_photo_preview)

    lateinit var mContext: Context

    override fun convert(holder: BaseViewHolder, item: String) {
        val ivContorl = holder.getView<ImageView>(R.id.iv_photo)
        Glide.with(mContext)
            .load(item)
            .into(ivContorl)
    }

}
