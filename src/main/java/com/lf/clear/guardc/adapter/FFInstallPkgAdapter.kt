/*
 * Lists installer package files with icon, name, size and selection marker. The icon comes from
 * the item when it has one. Otherwise it comes from parsing the archive on disk, and failing that
 * from a default image.
 */
package com.lf.clear.guardc.adapter

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lf.clean.guardc.R
import com.filescan.core.media.model.FileSizeUtils
import com.filescan.core.media.model.InstallPkgItem

class FFInstallPkgAdapter(context: Context) : BaseQuickAdapter<InstallPkgItem,
        BaseViewHolder>(R.layout.yh_item_install_pkg) {

    override fun convert(holder: BaseViewHolder, item: InstallPkgItem) {
        val iv = holder.getView<ImageView>(R.id.iv_icon)
        val ivSelected = holder.getView<ImageView>(R.id.iv_selected)
        if (item.icon != null) {
            iv.setImageDrawable(item.icon)
        } else {
            // Here context is the base adapter's own property. The constructor argument is not a
            // property, so it is not visible in convert.
            val drawable = loadApkIcon(context, item.path)
            if (drawable != null) {
                iv.setImageDrawable(drawable)
            } else {
                iv.setImageResource(R.mipmap.iv_nol_apk)
            }
        }
        holder.setText(R.id.tv_name, item.name)
        holder.setText(R.id.tv_size, "${FileSizeUtils.formatSize(item.size)}")
        ivSelected.isSelected = item.selected
    }

    fun loadApkIcon(context: Context, sourceDir: String?): Drawable? {
        val packageManager = context.packageManager
        // Parses the archive file without installing it; a null result means the file could not be
        // read as a package.
        val info = packageManager.getPackageArchiveInfo(sourceDir, PackageManager.GET_ACTIVITIES)
        if (info != null) {
            val appInfo = info.applicationInfo
            // Pointing both source paths at the archive lets loadIcon read the icon resources out
            // of the file itself.
            appInfo.sourceDir = sourceDir
            appInfo.publicSourceDir = sourceDir
            // Running out of memory while decoding the icon yields null, so convert falls back to
            // the default image.
            try {
                return appInfo.loadIcon(packageManager)
            } catch (e: OutOfMemoryError) {
            }
        }
        return null
    }
}
