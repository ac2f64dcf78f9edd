/*
 * Drives the app's dialog fragments inside a ManageSpaceActivityFF host and checks what they show
 * and what they report. showTextDialog builds an FFIdentifyTextDialog from plain strings. It
 * records every listener action in actions, and it idles so that the view exists before view()
 * looks it up. The tests then click controls and compare the recorded action codes. The progress
 * test shows one FFProgressDialog per type and compares which views are visible. JUnit makes a new
 * instance for each test, so the host and actions start fresh every time.
 */
package com.lf.clear.guardc

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.lf.clean.guardc.R
import com.lf.clear.guardc.bean.WordsResultBean
import com.lf.clear.guardc.dialog.FFIdentifyTextDialog
import com.lf.clear.guardc.dialog.FFProgressDialog
import com.lf.clear.guardc.ui.ManageSpaceActivityFF
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DialogsTest {
    /**
     * setup() creates, starts and resumes the activity, so its supportFragmentManager can host the
     * dialogs.
     */
    private val screen = Robolectric.buildActivity(ManageSpaceActivityFF::class.java).setup().get()
    private val actions = ArrayList<Int>()

    /**
     * Every string becomes one WordsResultBean, so three strings give three pages; the dialog is
     * returned after it has been shown.
     */
    private fun showTextDialog(vararg words: String) = FFIdentifyTextDialog().apply {
        dialogContext = screen
        wordsResults = words.map { WordsResultBean(it) }.toMutableList()
        // With currentIndex set to 1, the tests expect the counter to read 1/3 and the back arrow
        // to be disabled.
        currentIndex = 1
        listener = object : FFIdentifyTextDialog.OnActionListener {
            override fun onAction(action: Int) {
                actions.add(action)
            }
        }
        show(screen.supportFragmentManager, "text")
        // show() commits its fragment transaction asynchronously, so the looper must run before
        // requireView() can find the view.
        idle()
    }

    /**
     * requireView throws unless the dialog's view currently exists, so use this only between
     * showing and dismissing.
     */
    private fun <T : View> FFIdentifyTextDialog.view(id: Int) = requireView().findViewById<T>(id)

    @Test
    fun manageSpaceScreenIsTheManifestsAndOpens() {
        // Reads the manifest's manageSpaceActivity attribute through the package manager and
        // checks that it names this class.
        val info = screen.packageManager.getApplicationInfo(screen.packageName, 0)
        assertEquals(ManageSpaceActivityFF::class.java.name, info.manageSpaceActivityName)
        assertTrue(screen.findViewById<View>(android.R.id.content).isShown)
    }

    @Test
    fun textDialogPagesAndKeepsEdits() {
        // The middle entry carries spaces; an edit stored from the page comes back trimmed, as the
        // check on entry 1 below shows.
        val dialog = showTextDialog("一", " 二 ", "三")
        val back = dialog.view<ImageView>(R.id.iv_back_photo)
        val next = dialog.view<ImageView>(R.id.iv_next_photo)
        // The paging controls appear because there is more than one entry; with a single entry
        // they are GONE, as the copy test checks.
        assertEquals(View.VISIBLE, dialog.view<View>(R.id.ly_selector_index).visibility)
        assertEquals("1/3", dialog.view<TextView>(R.id.tv_photo_number).text.toString())
        assertFalse(back.isEnabled)
        assertTrue(next.isEnabled)
        next.performClick()
        assertEquals("2/3", dialog.view<TextView>(R.id.tv_photo_number).text.toString())
        assertTrue(back.isEnabled && next.isEnabled)
        // The edit on page 2 is kept when the user leaves the page: after going to page 3 and
        // back, entry 1 holds the trimmed text.
        dialog.view<EditText>(R.id.et_content).setText(" 改过 ")
        next.performClick()
        assertFalse(next.isEnabled)
        assertEquals("三", dialog.view<EditText>(R.id.et_content).text.toString())
        back.performClick()
        assertEquals("改过", dialog.wordsResults!![1].words)
        // Every page change reported an action: 4 for each step forward and 3 for the step back,
        // so the order of the clicks decides this list.
        assertEquals(listOf(4, 4, 3), actions)
    }

    @Test
    fun textDialogCopiesSharesAndTogglesThePhoto() {
        // The copied and shared texts both lose the spaces around the entry.
        val dialog = showTextDialog(" 文字 ")
        assertEquals(View.GONE, dialog.view<View>(R.id.ly_selector_index).visibility)
        dialog.view<View>(R.id.tv_copy).performClick()
        val clipboard = screen.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("文字", clipboard.primaryClip!!.getItemAt(0).text)
        dialog.view<View>(R.id.tv_share).performClick()
        // Share starts a chooser; the text travels as EXTRA_TEXT inside the Intent wrapped in
        // EXTRA_INTENT.
        val chooser = screen.nextStarted()!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("文字", send.getStringExtra(Intent.EXTRA_TEXT))
        // Each click flips two things together: the visibility of ly_content and the button's
        // label. A second click restores both.
        val toggle = dialog.view<TextView>(R.id.tv_check_photo)
        toggle.performClick()
        assertEquals(View.GONE, dialog.view<View>(R.id.ly_content).visibility)
        assertEquals("隐藏图片", toggle.text.toString())
        toggle.performClick()
        assertEquals(View.VISIBLE, dialog.view<View>(R.id.ly_content).visibility)
        assertEquals("校验图片", toggle.text.toString())
    }

    @Test
    fun textDialogReportsBackAndComplete() {
        val dialog = showTextDialog("一")
        // Back reports 0 and complete reports 1; after both clicks and an idle, the dialog is no
        // longer added.
        dialog.view<View>(R.id.iv_back).performClick()
        dialog.view<View>(R.id.ly_complte).performClick()
        idle()
        assertEquals(listOf(0, 1), actions)
        assertFalse(dialog.isAdded)
    }

    @Test
    fun progressDialogShowsTheViewsOfItsType() {
        // The order of these ids matches each Boolean list in expected, index for index.
        val ids = listOf(R.id.tv_title, R.id.iv_close, R.id.progressBar_cirle, R.id.scan_progressbar, R.id.tv_current_progress, R.id.tv_tip)
        // For each type, which of the ids are VISIBLE; for example, type 1 shows only tv_title and
        // the circular progress bar.
        val expected = mapOf(
            0 to listOf(true, true, false, true, true, false),
            1 to listOf(true, false, true, false, false, false),
            2 to listOf(false, false, true, true, false, true),
            3 to listOf(false, false, true, true, false, true)
        )
        for ((type, shown) in expected) {
            // Each type gets its own tag, progress0 to progress3, so all four dialogs can sit in
            // the same fragment manager.
            val dialog = FFProgressDialog().apply {
                dialogContext = screen
                this.type = type
                show(screen.supportFragmentManager, "progress$type")
                idle()
            }
            val view = dialog.requireView()
            assertEquals(shown, ids.map { view.findViewById<View>(it).visibility == View.VISIBLE })
            val tip = view.findViewById<TextView>(R.id.tv_tip).text.toString()
            // Types 2 and 3 show the same views, so this tip text is the only thing that tells
            // them apart here.
            assertEquals(type == 3, tip == "图片格式转化中..")
            val background = view.findViewById<View>(R.id.ly_content).background as ColorDrawable
            // Types 2 and 3 have a fully transparent ColorDrawable, color 0, behind ly_content;
            // types 0 and 1 have another color.
            assertEquals(type >= 2, background.color == 0)
            // Only type 0 shows the close button, so only that dialog is closed and checked for
            // removal.
            if (type == 0) {
                view.findViewById<View>(R.id.iv_close).performClick()
                idle()
                assertFalse(dialog.isAdded)
            }
        }
    }
}
