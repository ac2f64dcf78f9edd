/*
 * Starts MainActivityFF under Robolectric the way a phone would. A sticky battery broadcast is
 * posted first, so the screen can find a charge level while it is being built. The main looper is
 * then run until it is settled. Every visible, non-empty text in the window is printed, and the
 * drawn window is saved as a PNG. printTexts walks the view tree depth first, starting from the
 * decor view.
 */
package com.lf.clear.guardc

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.BatteryManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lf.clear.guardc.ui.MainActivityFF
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start: plays the phone's part (a battery broadcast, the launcher's start of MainActivityFF),
 * prints the texts on the screen and writes a picture of it to target/screen.png.
 * Run with: mvn -q test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppLauncher {
    @Test
    fun start() {
        // The broadcast is sticky, so a receiver registered later, during setup, still gets it; a
        // level of 76 on a scale of 100 is 76%.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(
            Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 76)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
        )
        val activity = Robolectric.buildActivity(MainActivityFF::class.java).setup().get()
        // Runs the work posted during setup, so texts and layout are final before they are read or
        // drawn.
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.window.decorView
        printTexts(root)
        // The size comes from the laid-out window; with the xhdpi qualifier each dp is two pixels.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: target/screen.png")
    }

    private fun printTexts(view: View) {
        // Returning here skips the whole subtree, because no child of a hidden view is shown
        // either.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotEmpty()) println(view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
