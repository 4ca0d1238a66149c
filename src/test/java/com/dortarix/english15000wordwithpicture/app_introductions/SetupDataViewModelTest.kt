/*
 * Robolectric tests for SetupDataViewModel, each run against a freshly emptied app data folder.
 * Creating the view model starts the setup job. runSetup then advances the main looper and sleeps
 * in turns so both the worker and the main-thread copy and unzip steps run. One test checks the
 * finished folders and LiveData values. The other points the "content.dir" system property at an
 * empty folder to show that a missing pack leaves setup unfinished.
 */
package com.dortarix.english15000wordwithpicture.app_introductions

import android.os.Environment
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.nio.file.Files
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SetupDataViewModelTest {
    private val appDir = File(Environment.getDataDirectory(), "data/com.dortarix.english15000wordwithpicture")

    @Before
    fun freshAppDataFolder() {
        // Folders left by an earlier test would otherwise make the existence checks pass without
        // any setup running.
        appDir.deleteRecursively()
        appDir.mkdirs()
    }

    /** The setup job waits 500 ms on its worker; the copies and unzips then run on the main looper. */
    private fun runSetup(): SetupDataViewModel {
        val viewModel = SetupDataViewModel()
        // 40 rounds give 4 s of looper time and about 1 s of real time, well past the job's 500 ms
        // wait.
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(25)
        }
        return viewModel
    }

    @Test
    fun downloadsTheContentPacksAndUnzipsThemIntoTheDataFolder() {
        val viewModel = runSetup()
        assertTrue(File(appDir, "data/data_root.zip").isFile)
        assertTrue(File(appDir, "data_root/element_topics").isDirectory)
        assertTrue(File(appDir, "data_word_of_the_day").isDirectory)
        assertEquals(true, viewModel.isDownloadFinished.value)
        assertEquals(true, viewModel.isDataUpdateDownloadFinished.value)
        // The progress value reads 100 once every pack has been unpacked.
        assertEquals(100, viewModel.dataViewModel.value)
    }

    @Test
    fun aPackMissingFromStorageLeavesSetupUnfinished() {
        val contentDir = System.getProperty("content.dir")
        // The property points at an empty temporary folder, so no pack is found. The finally block
        // puts the old value back for later tests.
        System.setProperty("content.dir", Files.createTempDirectory("empty-content").toString())
        try {
            val viewModel = runSetup()
            assertTrue(File(appDir, "data/collocations").isDirectory)
            assertFalse(File(appDir, "data_root").exists())
            // isDownloadFinished keeps no value at all, not false, when a pack is missing.
            assertNull(viewModel.isDownloadFinished.value)
        } finally {
            System.setProperty("content.dir", contentDir)
        }
    }
}
