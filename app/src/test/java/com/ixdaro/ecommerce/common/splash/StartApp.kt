package com.ixdaro.ecommerce.common.splash

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README): runs the app from its launcher with the stubs backend up, waits for
 * the home page's widgets and leaves what the window shows under target/start: window.png and
 * texts.txt (the visible texts, top to bottom). Run it with `-Dtest=StartApp`; it is not a test
 * of its own (its name keeps it out of the default test run).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @get:Rule
    val backend = StubBackend()

    @Test
    fun start() {
        val out = File(System.getProperty("start.out", "target/start")).apply { mkdirs() }
        val drawer = startOnHome()
        idleUntil("the home widgets") {
            (drawer.findViewById<RecyclerView>(R.id.rvPersonalizedFeed)?.adapter?.itemCount ?: 0) > 0
        }
        // Lets the images and late answers settle before the window is drawn.
        runCatching { idleUntil("nothing", 2_000) { false } }
        val window = drawer.window.decorView
        val bitmap = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
        window.draw(Canvas(bitmap))
        File(out, "window.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val texts = ArrayList<String>()
        collectTexts(window, texts)
        File(out, "texts.txt").writeText(texts.joinToString("\n", postfix = "\n"))
        println("start: ${drawer.javaClass.simpleName} with ${drawer.currentFragment?.javaClass?.simpleName}; " +
            "window.png and texts.txt (${texts.size} texts) in ${out.absolutePath}")
    }

    private fun collectTexts(view: View, into: MutableList<String>) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) into.add(view.text.toString().trim())
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), into)
    }
}
