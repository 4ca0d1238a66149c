/*
 * Drives the audiobook screens against a local archive server: from NavigationActivity's Book tab
 * into the audiobook MainActivity, then through a book's tracks, AudioService playback and its
 * notification, downloads, and the listen-later and My Books lists. The server starts lazily once
 * per class and publishes its address in the archive.url property. Each test reaches the list
 * through openAudiobooks and waits with waitFor. cleanUp wipes the book database and downloaded
 * files between tests.
 */
package com.dortarix.english15000wordwithpicture.audiobook

import android.app.NotificationManager
import android.content.Context
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import archive.LocalArchiveServer
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.Screens
import com.dortarix.english15000wordwithpicture.activities.audiobook.presentation.MainActivity
import com.dortarix.english15000wordwithpicture.activities.navigation.NavigationActivity
import com.dortarix.english15000wordwithpicture.audiobook.services.audio.broadcastReceivers.NotificationPlayerEventBroadcastReceiver
import com.dortarix.english15000wordwithpicture.audiobook.services.audio.service.AudioService
import com.dortarix.english15000wordwithpicture.database.bookListDB.BookListDatabase
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences as SysAppPreferences
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AudiobooksTest {
    companion object {
        // One local archive for the whole run: the metadata client keeps the address it was first built with.
        private val archiveServer = lazy { LocalArchiveServer().start().also { System.setProperty("archive.url", it.url) } }
        /**
         * Reading this delegate starts the server on first use and points archive.url at it;
         * stopArchive checks isInitialized so that a run which never touched it starts nothing.
         */
        private val archive by archiveServer

        @AfterClass
        @JvmStatic
        fun stopArchive() {
            if (archiveServer.isInitialized()) archive.stop()
        }
    }

    private val appDir = File(Environment.getDataDirectory(), "data/com.dortarix.english15000wordwithpicture")

    /** From the start: the Book tab of NavigationActivity, its audiobook button, the audiobook screen it opens. */
    private fun openAudiobooks(): MainActivity {
        // Touches the lazy server so that archive.url is set before any activity reads it.
        archive.url
        Screens.startProviders()
        SysAppPreferences.isFirstBuildRemastered = true
        SysAppPreferences.typeOfDataTypeStudy = "LEARN_ENGLISH"
        File(appDir, "data/collocations").mkdirs()
        val navigation = Robolectric.buildActivity(NavigationActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Drains every activity that onCreate started. count() forces the sequence, which ends at
        // the first null, so the next started activity is the one the audiobook button opens.
        generateSequence { shadowOf(navigation).nextStartedActivity }.count()
        navigation.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.navigation_book
        navigation.findViewById<View>(R.id.floating_action_audiobooks).performClick()
        // Robolectric records the started intent without launching it, so the audiobook screen is
        // built from that intent by hand.
        return Robolectric.buildActivity(MainActivity::class.java, shadowOf(navigation).nextStartedActivity).setup().get()
    }

    private fun MainActivity.screen(): ViewGroup = findViewById(R.id.audiobook_container)

    /** Runs the main looper, its clock going on, until the screen shows [text] (up to about 15 s). */
    private fun MainActivity.waitFor(text: String) {
        // Each pass moves the looper clock 50 ms and sleeps 10 ms of real time, so background
        // threads can post their results.
        repeat(300) {
            if (Screens.findText(screen(), text)?.isShown == true) return
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(10)
        }
        // On timeout the message lists the visible texts; this final check only needs the text to
        // exist.
        assertNotNull(Screens.visibleTexts(screen()).toString(), Screens.findText(screen(), text))
    }

    private fun MainActivity.openBook(title: String) {
        waitFor(title)
        // The click listener sits on an ancestor of the title, so the walk climbs the parents to
        // the first view that has one. The first track's title then marks the details as loaded.
        generateSequence(Screens.findText(screen(), title) as View) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        waitFor("Planting the seeds")
    }

    @After
    fun cleanUp() {
        val app = RuntimeEnvironment.getApplication()
        BookListDatabase.getInstance(app).clearAllTables()
        File(app.filesDir, "AudioBooks").deleteRecursively()
    }

    @Test
    fun bookTabButtonOpensTheListOfAudiobooks() {
        val activity = openAudiobooks()
        activity.waitFor("The Little Garden")
        assertNotNull(Screens.findText(activity.screen(), "A Walk in Town"))
        assertNotNull(Screens.findText(activity.screen(), "Anna Green · 2019"))
    }

    @Test
    fun withoutAConnectionAnEmptyListSaysSo() {
        archive.url
        // The server was started just above, so the lazy access inside openAudiobooks cannot
        // overwrite this address with the real one.
        System.setProperty("archive.url", "http://127.0.0.1:9/")
        try {
            openAudiobooks().waitFor("No connection")
        } finally {
            System.setProperty("archive.url", archive.url)
        }
    }

    @Test
    fun aBookShowsItsTracksAndATrackPlaysInTheAudioService() {
        // Every media source reports a 1000 ms duration and no preparation delay, so a track can
        // be prepared without real audio.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        val activity = openAudiobooks()
        activity.openBook("The Little Garden")
        assertNotNull(Screens.findText(activity.screen(), "The first flowers"))
        assertNotNull(Screens.findText(activity.screen(), "0:01"))
        // Position 1 is the track that the notification later names, 'The first flowers'; the
        // row's first child carries its play click.
        val tracks = activity.findViewById<RecyclerView>(R.id.recyclerView)
        (tracks.findViewHolderForAdapterPosition(1)!!.itemView as ViewGroup).getChildAt(0).performClick()

        // Robolectric only records started services. This takes recorded intents until the
        // AudioService one and fails if there is none; the service is then created and started
        // from it with start id 1.
        val started = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedService }
            .first { it.component?.className == AudioService::class.java.name }
        val service = Robolectric.buildService(AudioService::class.java, started).create().startCommand(0, 1).get()
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() requires exactly one posted notification; android.title and android.text are
        // the standard title and text extras.
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("The Little Garden", notification.extras.getCharSequence("android.title").toString())
        assertEquals("The first flowers", notification.extras.getCharSequence("android.text").toString())

        // The notification's previous button goes back to the first track.
        val app = RuntimeEnvironment.getApplication()
        // The pending intent that the notification's previous button would carry is built, and its
        // saved intent is handed straight to the receiver, skipping real broadcast delivery.
        val previous = NotificationPlayerEventBroadcastReceiver.newPendingIntent(app, "previous", 0, "action_previous_index", 0)
        NotificationPlayerEventBroadcastReceiver().onReceive(app, shadowOf(previous).savedIntent)
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertEquals("Planting the seeds", shadowOf(manager).allNotifications.single().extras.getCharSequence("android.text").toString())
        service.onDestroy()
    }

    @Test
    fun listenLaterAndMyBooksShowWhatTheDetailsAdded() {
        val activity = openAudiobooks()
        activity.openBook("The Little Garden")
        activity.findViewById<View>(R.id.imgView_book_listen_later).performClick()
        val tracks = activity.findViewById<RecyclerView>(R.id.recyclerView)
        tracks.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.download_icon).performClick()
        val track = File(activity.filesDir, "AudioBooks/little_garden_librivox/little_garden_01_64kb.mp3")
        // Up to 500 passes, each running the looper and sleeping 10 ms only while the file is
        // missing; later passes do nothing.
        repeat(500) { if (!track.isFile) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
        activity.findViewById<View>(R.id.btn_toolbar_back_arrow).performClick()

        fun drawer(item: Int) {
            activity.waitFor("A Walk in Town")
            activity.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(item, 0)
        }
        drawer(R.id.nav_my_books)
        // One of the book's two tracks was downloaded above.
        activity.waitFor("1 of 2 chapters")
        activity.onBackPressedDispatcher.onBackPressed()
        drawer(R.id.nav_listen_later)
        activity.waitFor("1 book")
        assertNotNull(Screens.findText(activity.screen(), "The Little Garden"))
    }

    @Test
    fun myBooksSkipsABookWhoseMetadataWasCutOff() {
        val activity = openAudiobooks()
        // Metadata cut off mid-array: My Books must skip this folder, leaving the empty-list text.
        File(activity.filesDir, "AudioBooks/cut_off/metadata.json").apply { parentFile!!.mkdirs(); writeText("{\"files\": [") }
        activity.waitFor("A Walk in Town")
        activity.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_my_books, 0)
        activity.waitFor("No downloaded books")
        assertTrue(Screens.findText(activity.screen(), "No downloaded books")!!.isShown)
    }
}
