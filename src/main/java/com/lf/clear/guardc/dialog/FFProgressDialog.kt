/*
 * Shows a progress dialog whose layout is adjusted once in onViewCreated according to type, which
 * the caller must set before the view is created. Type 0 keeps the layout as defined, with a close
 * button that dismisses. Type 1 shows the circular spinner and hides the bar, percentage and close
 * button. Types 2 and 3 show both bars and a tip on a transparent background, and type 3 also
 * replaces the tip text.
 */
package com.lf.clear.guardc.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.lf.clean.guardc.R

class FFProgressDialog : FFCommonDialog() {
    lateinit var dialogContext: Context
    /**
     * 0 is the default layout; 1, 2 and 3 select the variants below, and any other value behaves
     * like 0.
     */
    var type = 0
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireView().findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            // The handler is wired for every type, but types 1, 2 and 3 hide the button.
            dismiss()
        }
        if (type == 1) {
            //隐藏关闭按钮 隐藏百分比进度
            requireView().findViewById<ProgressBar>(R.id.progressBar_cirle).visibility =
                View.VISIBLE
            requireView().findViewById<ProgressBar>(R.id.scan_progressbar).visibility =
                View.GONE
            requireView().findViewById<TextView>(R.id.tv_current_progress).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.iv_close).visibility = View.GONE

        } else if (type == 2 || type == 3) {
            //隐藏关闭按钮 隐藏标题
            requireView().findViewById<ProgressBar>(R.id.progressBar_cirle).visibility =
                View.VISIBLE
            requireView().findViewById<ProgressBar>(R.id.scan_progressbar).visibility =
                View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_current_progress).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.iv_close).visibility =
                View.GONE
            requireView().findViewById<TextView>(R.id.tv_title).visibility =
                View.GONE
            requireView().findViewById<TextView>(R.id.tv_tip).visibility =
                View.VISIBLE
            if (type == 3) {
                requireView().findViewById<TextView>(R.id.tv_tip).text = "图片格式转化中.."
            }
            // dialogContext is read only on this branch, so types 0 and 1 work without assigning
            // it.
            requireView().findViewById<LinearLayout>(R.id.ly_content)
                .setBackgroundColor(dialogContext.resources.getColor(R.color.transparent))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun getLayoutId() = R.layout.dd_dialog_progress
    /**
     * Overrides the base dialog's dim amount with 0.8.
     */
    override fun getDimAmount(): Float {
        return 0.8F
    }


}
