/*
 * Shows photos and videos in a grid with size and selection marker. The item's type chooses the
 * placeholder shown while Glide loads the thumbnail and on error: type 1 uses the photo image and
 * type 2 the video image. Both are center-cropped to fill the cell.
 */
package com.lf.clear.guardc.adapter

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lf.clean.guardc.R
import com.filescan.core.media.model.FileSizeUtils
import com.filescan.core.media.model.MediaItem

class FFVideoPhotoAdapter(context: Context) : BaseQuickAdapter<MediaItem,
        BaseViewHolder>(R.layout.yh_item_video_photo) {

    override fun convert(holder: BaseViewHolder, item: MediaItem) {
        val ivSelected = holder.getView<ImageView>(R.id.iv_selected)
        val iv = holder.getView<ImageView>(R.id.iv_image)
        holder.setText(R.id.tv_size, "${FileSizeUtils.formatSize(item.size)}")
        ivSelected.isSelected = item.selected
        // Any type other than 1 or 2 skips loading, and the image view is left untouched.
        when (item.type) {
            1 -> {//照片
                // Here context is the base adapter's property, not the constructor argument, which
                // convert cannot see.
                Glide.with(context).load(item.path)
                    .placeholder(R.mipmap.mode_photo)
                    .error(R.mipmap.mode_photo)
                    .centerCrop().into(iv)
            }
            2 -> {//视频
                Glide.with(context).load(item.path)
                    .placeholder(R.mipmap.mode_video)
                    .error(R.mipmap.mode_video)
                    .centerCrop().into(iv)
            }
        }
    }
}
