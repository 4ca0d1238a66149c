package com.dortarix.english15000wordwithpicture

import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The start: creates MyApplication, launches the manifest's LAUNCHER activity, runs the main looper (the splash
 * countdown included), prints the text on the screen and writes a screenshot, then follows the app to each next
 * screen it opens, as a new user would.
 * Run:  mvn test -Dtest=LaunchApp   (screenshots: target/screenshots/NN-ActivityName.png)
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LaunchApp {
    @Test
    fun launch() {
        val ctx = RuntimeEnvironment.getApplication()
        // A fresh install: the app's data folder exists and is empty (tests point it at target/android-data)
        File(Environment.getDataDirectory(), "data/${ctx.packageName}").apply { deleteRecursively(); mkdirs() }
        Screens.startProviders()
        val queue = ArrayDeque<Intent>()
        queue.add(ctx.packageManager.getLaunchIntentForPackage(ctx.packageName)
            ?: error("no LAUNCHER activity in the manifest"))
        var step = 0
        while (queue.isNotEmpty() && step < Integer.getInteger("screens", 4)) {
            val intent = queue.removeFirst()
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(intent.component!!.className) as Class<out Activity>
            val activity = Robolectric.buildActivity(cls, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
            val decor = activity.window.decorView
            println("=== ${cls.name} ===")
            Screens.visibleTexts(decor).forEach { println("  | $it") }
            val out = File("target/screenshots/%02d-%s.png".format(step, cls.simpleName))
            Screens.capture(decor, out)
            println("screenshot: ${out.absolutePath}")
            // Every screen it opened, in the order it opened them
            val started = generateSequence { shadowOf(activity).nextStartedActivity }.toList().reversed()
            started.forEach { println("  -> opens ${it.component?.className}") }
            queue.addAll(started)
            step++
        }
    }
}
