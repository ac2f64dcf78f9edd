package com.lf.clear.guardc

import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.filescan.core.media.model.AudioItem
import com.filescan.core.media.model.InstallPkgItem
import com.filescan.core.media.model.MediaItem
import com.lf.clean.guardc.R
import com.lf.clear.guardc.adapter.FFAudioAdapter
import com.lf.clear.guardc.adapter.FFChoosePictureAdapter
import com.lf.clear.guardc.adapter.FFFinishAdapter
import com.lf.clear.guardc.adapter.FFHomeGamesAdapter
import com.lf.clear.guardc.adapter.FFInstallPkgAdapter
import com.lf.clear.guardc.adapter.FFPhotoPreviewAdapter
import com.lf.clear.guardc.adapter.FFResultAdapter
import com.lf.clear.guardc.adapter.FFVideoPhotoAdapter
import com.lf.clear.guardc.bean.BrainsBean
import com.lf.clear.guardc.bean.FFFinishBean
import com.lf.clear.guardc.bean.FFPhotoAlbumBean
import com.lf.clear.guardc.bean.PhoneOptimizeListBean
import com.lf.clear.guardc.ui.ManageSpaceActivityFF
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AdaptersTest {
    private val screen = Robolectric.buildActivity(ManageSpaceActivityFF::class.java).setup().get()

    /** Shows the items in a RecyclerView on the screen and returns its rows. */
    private fun <T : Any> rows(adapter: BaseQuickAdapter<T, *>, items: List<T>): List<View> {
        val list = RecyclerView(screen)
        list.layoutManager = LinearLayoutManager(screen)
        list.adapter = adapter
        screen.setContentView(list)
        adapter.setList(items)
        idle()
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 2000)
        return items.indices.map { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun View.image(id: Int) = findViewById<ImageView>(id)

    private fun View.resId(id: Int) = shadowOf(image(id).drawable).createdFromResId

    /** Waits for Glide's work on its own threads, then for what it posts to the main thread. */
    private fun View.awaitImage(id: Int) {
        repeat(100) {
            idle()
            if (image(id).drawable != null) return
            Thread.sleep(50)
        }
    }

    private fun picture() = File.createTempFile("picture", ".png").apply {
        deleteOnExit()
        outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun audioRowsShowSizeAndSelection() {
        val rows = rows(FFAudioAdapter(screen), listOf(AudioItem(1536, true), AudioItem(3L * 1024 * 1024 * 1024)))
        assertEquals("1.50KB", rows[0].text(R.id.tv_size))
        assertEquals("3.00GB", rows[1].text(R.id.tv_size))
        assertTrue(rows[0].image(R.id.iv_selected).isSelected)
        assertFalse(rows[1].image(R.id.iv_selected).isSelected)
    }

    @Test
    fun videoPhotoRowsShowTheirKindWhenThePictureFails() {
        val rows = rows(FFVideoPhotoAdapter(screen), listOf(MediaItem("/none/a.jpg", 100, 1, true), MediaItem("/none/b.mp4", 2048, 2)))
        assertEquals("100.00B", rows[0].text(R.id.tv_size))
        assertTrue(rows[0].image(R.id.iv_selected).isSelected)
        assertEquals(R.mipmap.mode_photo, rows[0].resId(R.id.iv_image))
        assertEquals(R.mipmap.mode_video, rows[1].resId(R.id.iv_image))
    }

    @Test
    fun installPackageRowsTakeOwnIconElseDefault() {
        val icon = ColorDrawable(0xFF00FF00.toInt())
        val rows = rows(FFInstallPkgAdapter(screen), listOf(
            InstallPkgItem("有图标", "/none/a.apk", 5L * 1024 * 1024, icon, true), InstallPkgItem("无图标", "/none/b.apk", 10)))
        assertSame(icon, rows[0].image(R.id.iv_icon).drawable)
        assertEquals("有图标", rows[0].text(R.id.tv_name))
        assertEquals("5.00MB", rows[0].text(R.id.tv_size))
        assertEquals(R.mipmap.iv_nol_apk, rows[1].resId(R.id.iv_icon))
        assertFalse(rows[1].image(R.id.iv_selected).isSelected)
    }

    @Test
    fun choosePictureRowsShowPictureAndChoice() {
        val picture = picture()
        val adapter = FFChoosePictureAdapter().apply { mContext = screen }
        val rows = rows(adapter, listOf(FFPhotoAlbumBean(picture.path, true), FFPhotoAlbumBean(picture.path, false)))
        assertEquals(R.mipmap.iv_select, rows[0].resId(R.id.iv_choose_state))
        assertEquals(R.mipmap.iv_unselect, rows[1].resId(R.id.iv_choose_state))
        rows[0].awaitImage(R.id.iv_choose_pic)
        assertNotNull(rows[0].image(R.id.iv_choose_pic).drawable)
    }

    @Test
    fun photoPreviewRowsLoadThePicture() {
        val picture = picture()
        val rows = rows(FFPhotoPreviewAdapter().apply { mContext = screen }, listOf(picture.path))
        rows[0].awaitImage(R.id.iv_photo)
        assertNotNull(rows[0].image(R.id.iv_photo).drawable)
    }

    @Test
    fun resultRowButtonReportsItsItem() {
        val item = PhoneOptimizeListBean(R.mipmap.finish_sdql, "深度清理", "发现大量垃圾")
        var clicked: PhoneOptimizeListBean? = null
        val adapter = FFResultAdapter().apply { onItemClick = { clicked = it } }
        val row = rows(adapter, listOf(item))[0]
        assertEquals("深度清理", row.text(R.id.item_tv_result_title))
        assertEquals("发现大量垃圾", row.text(R.id.item_tv_result_message))
        row.findViewById<View>(R.id.item_tv_result_button).performClick()
        assertSame(item, clicked)
    }

    @Test
    fun gameRowsShowTheAnswerOnlyWhenSelected() {
        val adapter = FFHomeGamesAdapter().apply { selectedPosition = 1 }
        val rows = rows(adapter, listOf(BrainsBean("谜面一", "答案一"), BrainsBean("谜面二", "答案二")))
        assertEquals("谜面一", rows[0].text(R.id.tv_content))
        assertEquals("查看答案", rows[0].text(R.id.tv_answer))
        assertEquals(screen.getColor(R.color.color_FFFFFF), rows[0].findViewById<TextView>(R.id.tv_answer).currentTextColor)
        assertEquals("答案二", rows[1].text(R.id.tv_answer))
        assertEquals(screen.getColor(R.color.colorAccent), rows[1].findViewById<TextView>(R.id.tv_answer).currentTextColor)
    }

    @Test
    fun finishRowsShowTheFourCards() {
        val rows = rows(FFFinishAdapter(), (1..4).map { FFFinishBean(it, 2) })
        assertEquals(listOf("深度清理", "手机降温", "网络加速", "一键省电"), rows.map { it.text(R.id.tv_title) })
        assertEquals(listOf("立即清理", "立即降温", "立即加速", "立即处理"), rows.map { it.text(R.id.tv_btn) })
        assertEquals(listOf(R.mipmap.finish_sdql, R.mipmap.finish_sjjw, R.mipmap.finish_wljs, R.mipmap.finish_cjsd), rows.map { it.resId(R.id.tv_icon) })
        assertTrue(Regex("发现还有\\d+MB垃圾未清理").matches(rows[0].text(R.id.tv_content)))
        assertTrue(Regex("\\d个应用正在耗电").matches(rows[3].text(R.id.tv_content)))
    }
}
