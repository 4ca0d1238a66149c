/*
 * A Robolectric test for UpdateActivity. It starts the activity on an empty app data folder and
 * polls until the activity finishes. It then checks that the collocations folder exists and that
 * the activity's next started intent opens NavigationActivity.
 */
package com.dortarix.english15000wordwithpicture.app_introductions

import android.os.Environment
import android.os.Looper
import com.dortarix.english15000wordwithpicture.activities.navigation.NavigationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class UpdateActivityTest {
    @Test
    fun waitsForTheContentPacksThenOpensNavigation() {
        val appDir = File(Environment.getDataDirectory(), "data/com.dortarix.english15000wordwithpicture")
        // The folder is wiped so the activity has to fetch the content packs again.
        appDir.deleteRecursively(); appDir.mkdirs()
        val update = Robolectric.buildActivity(UpdateActivity::class.java).setup().get()
        // The loop makes up to 60 rounds of 100 ms looper time and a 25 ms real sleep, and stops
        // stepping once the activity is finishing.
        repeat(60) { if (!update.isFinishing) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(25) } }
        assertTrue(update.isFinishing)
        assertTrue(File(appDir, "data/collocations").exists())
        assertEquals(NavigationActivity::class.java.name, shadowOf(update).nextStartedActivity.component?.className)
    }
}
