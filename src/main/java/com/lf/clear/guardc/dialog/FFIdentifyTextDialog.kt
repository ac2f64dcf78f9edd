/*
 * Shows recognized text from a list of WordsResultBean entries one page at a time in an editable
 * field. The user can copy or share the shown text, and back, page and complete actions are
 * reported to a listener. The caller sets dialogContext, wordsResults, a 1-based currentIndex and
 * the listener before the view is created. onViewCreated then runs initView, which fills the field
 * and wires every click. Paging changes currentIndex and calls updatePageButtons to enable or
 * disable the arrows. A text watcher writes each edit back into the current bean, so the shared
 * list holds the edited text when complete is pressed.
 */
package com.lf.clear.guardc.dialog

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.lf.clean.guardc.R
import com.lf.clear.guardc.bean.WordsResultBean
import com.lf.clear.guardc.ui.zsscan.FFShareFileScan
import com.lf.clear.guardc.util.ToastUtils
import lib.ui.anim.anim.util.Animation

class FFIdentifyTextDialog : FFCommonDialog() {
    /**
     * Used for the clipboard service and for sharing, so it must be assigned before the copy or
     * share button is clicked; reading an unassigned lateinit property throws.
     */
    lateinit var dialogContext: Context

    interface OnActionListener {
        // action 0 0x0 back
        // action 1 0x1 complete
        // 翻页 3 前翻 4 后翻

        fun onAction(action: Int)
    }

    var listener: OnActionListener? = null

    /**
     * When null, the field is not filled and the page selector, paging arrows and check-photo
     * toggle get no click handlers.
     */
    var wordsResults: MutableList<WordsResultBean>? = null
    /**
     * 1-based page number: entry currentIndex - 1 is shown, so the caller must set it between 1
     * and the list size before initView runs.
     */
    var currentIndex = 0

    @SuppressLint("SuspiciousIndentation")
    fun initView() {
        requireView().findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            listener?.onAction(0x0)
        }
        // 翻页
        wordsResults?.let {
            // The field is filled before the text watcher is attached at the end of initView, so
            // this first text is not written back into the bean.
            requireView().findViewById<EditText>(R.id.et_content)
                .setText(it[currentIndex - 1].words)
            // The page indicator and arrows are only made visible for two or more entries; with
            // one entry the selector keeps its layout visibility.
            if (it.size > 1) {
                requireView().findViewById<LinearLayout>(R.id.ly_selector_index).visibility =
                    View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_photo_number)
                    .setText("${currentIndex}/${it.size}")
                updatePageButtons()
            }
            requireView().findViewById<TextView>(R.id.tv_photo_number).isSelected = false
            // Flips its own selected state. When selected, the ly_content area is hidden, the icon
            // becomes the up arrow and an animation runs; when deselected, the area and the down
            // icon return.
            requireView().findViewById<TextView>(R.id.tv_check_photo).setOnClickListener {
                requireView().findViewById<TextView>(R.id.tv_check_photo).isSelected =
                    !(requireView().findViewById<TextView>(R.id.tv_check_photo).isSelected)
                if (requireView().findViewById<TextView>(R.id.tv_check_photo).isSelected) {
                    requireView().findViewById<TextView>(R.id.tv_check_photo)
                        .setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            resources.getDrawable(R.mipmap.ic_up_gray),
                            null
                        )
                    requireView().findViewById<TextView>(R.id.tv_check_photo).text = "隐藏图片"
                    requireView().findViewById<LinearLayout>(R.id.ly_content).visibility =
                        View.GONE
                    Animation.animDown(requireView().findViewById<TextView>(R.id.tv_check_photo))
                } else {
                    requireView().findViewById<TextView>(R.id.tv_check_photo)
                        .setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            resources.getDrawable(R.mipmap.ic_down),
                            null
                        )
                    requireView().findViewById<TextView>(R.id.tv_check_photo).text = "校验图片"
                    requireView().findViewById<LinearLayout>(R.id.ly_content).visibility =
                        View.VISIBLE
                }

            }

            // 向后翻页
            requireView().findViewById<ImageView>(R.id.iv_back_photo).setOnClickListener {
                // The index changes before setText, so the watcher, which fires on setText, stores
                // the shown text into the new current entry rather than the previous one.
                currentIndex--
                requireView().findViewById<TextView>(R.id.tv_photo_number)
                    .setText("${currentIndex}/${wordsResults!!.size}")
                requireView().findViewById<EditText>(R.id.et_content)
                    .setText(wordsResults!![currentIndex - 1].words)

                // Disabled arrows get no clicks, which keeps currentIndex within 1..size.
                updatePageButtons()
                listener?.onAction(0x3)
            }
            // 向前翻页
            requireView().findViewById<ImageView>(R.id.iv_next_photo).setOnClickListener {
                currentIndex++
                requireView().findViewById<TextView>(R.id.tv_photo_number)
                    .setText("${currentIndex}/${wordsResults!!.size}")
                requireView().findViewById<EditText>(R.id.et_content)
                    .setText(wordsResults!![currentIndex - 1].words)
                updatePageButtons()
                listener?.onAction(0x4)
            }
        }

        // 复制
        requireView().findViewById<TextView>(R.id.tv_copy).setOnClickListener {
            val service =
                dialogContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            service.setPrimaryClip(
                ClipData.newPlainText(
                    "文字提取",
                    requireView().findViewById<EditText>(R.id.et_content).text.toString().trim()
                )
            )
            // The clip holds the trimmed field text, not the bean's stored value.
            ToastUtils.showShort("复制成功")
        }

        // 分享
        requireView().findViewById<TextView>(R.id.tv_share).setOnClickListener {
            FFShareFileScan.openTextByApp(
                dialogContext,
                requireView().findViewById<EditText>(R.id.et_content).text.toString()
                    .trim()
            )
        }

        // 完成
        requireView().findViewById<LinearLayout>(R.id.ly_complte).setOnClickListener {
            // Without a listener the click does nothing and the dialog stays open.
            listener?.let {
                // 数据更新完成
                it.onAction(0x1)
                dismiss()
            }
        }

        requireView().findViewById<EditText>(R.id.et_content).addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Updates the current entry in place, so the caller's list sees the edit; the bean
                // gets the trimmed text while the field keeps what was typed.
                wordsResults!![currentIndex-1].words=s.toString().trim()
            }

        })

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    override fun getLayoutId() = R.layout.dd_dialog_identify_text


    /**
     * Sets arrow state from currentIndex. With 3 entries, page 1 disables back, page 3 disables
     * next and page 2 enables both. The first-page check is tested first, so with one entry only
     * back is disabled.
     */
    private fun updatePageButtons() {
        if (currentIndex == 1) {
            requireView().findViewById<ImageView>(R.id.iv_back_photo).isEnabled = false
            requireView().findViewById<ImageView>(R.id.iv_back_photo)
                .setImageResource(R.mipmap.ic_back_photo_grey)
            requireView().findViewById<ImageView>(R.id.iv_next_photo).isEnabled = true
            requireView().findViewById<ImageView>(R.id.iv_next_photo)
                .setImageResource(R.mipmap.ic_next_photo)
        } else if (currentIndex==wordsResults!!.size){
            requireView().findViewById<ImageView>(R.id.iv_back_photo).isEnabled = true
            requireView().findViewById<ImageView>(R.id.iv_back_photo)
                .setImageResource(R.mipmap.ic_back_photo)
            requireView().findViewById<ImageView>(R.id.iv_next_photo).isEnabled = false
            requireView().findViewById<ImageView>(R.id.iv_next_photo)
                .setImageResource(R.mipmap.ic_next_photo_grey)
        }
        else {
            requireView().findViewById<ImageView>(R.id.iv_back_photo).isEnabled = true
            requireView().findViewById<ImageView>(R.id.iv_back_photo)
                .setImageResource(R.mipmap.ic_back_photo)
            requireView().findViewById<ImageView>(R.id.iv_next_photo).isEnabled = true
            requireView().findViewById<ImageView>(R.id.iv_next_photo)
                .setImageResource(R.mipmap.ic_next_photo)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }


}
