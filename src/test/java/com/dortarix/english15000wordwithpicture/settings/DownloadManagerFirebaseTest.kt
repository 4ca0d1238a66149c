/*
 * Runs two downloads through the shared download manager with a listener that records each
 * callback as a string, then idles the main looper and checks the order of events and the written
 * file. The topic-images folder is created first so the download has a place to write. @Config
 * swaps in a plain Application for the app's own.
 */
package com.dortarix.english15000wordwithpicture.settings

import android.os.Looper
import com.dortarix.english15000wordwithpicture.settings.helpers.documentdirectory.DocumentDirectory
import com.dortarix.english15000wordwithpicture.settings.helpers.documentdirectory.DocumentDirectoryType
import com.dortarix.english15000wordwithpicture.settings.helpers.download.DataDownloadType
import com.dortarix.english15000wordwithpicture.settings.helpers.download.DownloadManagerFirebase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DownloadManagerFirebaseTest {
    /**
     * Filled by all four callbacks in the order they arrive.
     */
    private val events = mutableListOf<String>()
    private val listener = object : DownloadManagerFirebase.DownloadListener {
        override fun onStartDownload() { events += "start" }
        override fun onFinishDownload() { events += "finish" }
        override fun onProgress(progress: Int) { events += "progress $progress" }
        override fun onFail(errorInfo: String) { events += "fail" }
    }

    @Test
    fun downloadsAContentFileIntoTheDataFolderThenFailsForAMissingOne() {
        DocumentDirectory.instance.createDocumentDirectory(DocumentDirectoryType.TopicImages)
        DownloadManagerFirebase.sharedInstance.download(DataDownloadType.TopicImages, "placeholder.png", listener)
        DownloadManagerFirebase.sharedInstance.download(DataDownloadType.TopicImages, "missing.png", listener)
        shadowOf(Looper.getMainLooper()).idle()

        // Both downloads report start before either ends; then the present file reports 100 and
        // finishes, and the missing one fails.
        assertEquals(listOf("start", "start", "progress 100", "finish", "fail"), events)
        val file = java.io.File(android.os.Environment.getDataDirectory(), "data/com.dortarix.english15000wordwithpicture/topic_images/placeholder.png")
        // A non-zero length shows content was written to topic_images in the app's folder.
        assertTrue(file.length() > 0)
    }
}
