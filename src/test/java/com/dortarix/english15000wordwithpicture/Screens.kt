package com.dortarix.english15000wordwithpicture

import android.content.ContentProvider
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.FileOutputStream

/** Helpers shared by the tests and the start runner. */
object Screens {
    /** Starts the manifest's content providers, as Android does before the app runs (Picasso's gives it its context). */
    fun startProviders() {
        val ctx = RuntimeEnvironment.getApplication()
        ctx.packageManager.getPackageInfo(ctx.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.setupContentProvider(Class.forName(it.name) as Class<ContentProvider>, it.authority)
        }
    }

    /** Text of every shown TextView (Buttons included), in tree order. */
    fun visibleTexts(v: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (!v.isShown) return out
        if (v is TextView && v.text.isNotEmpty()) out += v.text.toString()
        if (v is ViewGroup) for (i in 0 until v.childCount) visibleTexts(v.getChildAt(i), out)
        return out
    }

    /** The TextView under [view] that shows exactly [text], if any. */
    fun findText(view: View, text: String): TextView? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    /** Runs the main looper until a TextView under [root] shows [text] (up to about 15 s); null if none does. */
    fun waitForText(root: View, text: String): TextView? {
        repeat(1500) {
            shadowOf(Looper.getMainLooper()).idle()
            findText(root, text)?.let { return it }
            Thread.sleep(10)
        }
        return null
    }

    /** Software-draws [v] into a bitmap and writes a PNG. */
    fun capture(v: View, file: File) {
        if (v.width == 0 || v.height == 0) return
        val bmp = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
        v.draw(Canvas(bmp))
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * Scrolls [list] from its top to its end half a screen at a time, letting each page that a scroll loads
     * arrive; returns the text of the row at each adapter position.
     */
    fun scrollThrough(list: RecyclerView): Map<Int, String> {
        val rows = sortedMapOf<Int, String>()
        list.scrollToPosition(0)
        for (step in 0 until 200) {
            repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400)); Thread.sleep(10) }
            for (i in 0 until list.childCount) {
                val row = list.getChildAt(i)
                visibleTexts(row).firstOrNull()?.let { rows[list.getChildAdapterPosition(row)] = it }
            }
            if (!list.canScrollVertically(1)) break
            list.scrollBy(0, list.height / 2)
        }
        return rows
    }
}
