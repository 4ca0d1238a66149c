/*
 * Exercises the lock-screen word services. One test starts NotificationsOnLockFullScreenService
 * and NotificationsOnLockScreenService with a single downloaded word file, waits on real time for
 * that word to reach the English database, then checks that boot restarts both services. The other
 * writes an English and an other-language record through their SQLite models and reads each back.
 * Built services are kept in services and destroyed after each test, and every test deletes the
 * databases folder first so loads see only its own rows.
 */
package com.dortarix.english15000wordwithpicture.notifications.lock_fullscreen

import android.content.Intent
import android.os.Environment
import android.os.Looper
import com.dortarix.english15000wordwithpicture.notifications.common.english_helper.EnglishData
import com.dortarix.english15000wordwithpicture.notifications.common.english_helper.EnglishDataModel
import com.dortarix.english15000wordwithpicture.notifications.common.english_helper.EnglishDataSQLiteOpenHelper
import com.dortarix.english15000wordwithpicture.notifications.common.other_languages_helper.OtherLanguageData
import com.dortarix.english15000wordwithpicture.notifications.common.other_languages_helper.OtherLanguageDataModel
import com.dortarix.english15000wordwithpicture.notifications.common.other_languages_helper.OtherLanguageSQLiteOpenHelper
import com.dortarix.english15000wordwithpicture.notifications.lock_fullscreen.service.NotificationsOnLockFullScreenService
import com.dortarix.english15000wordwithpicture.notifications.notifications_on_lock_screen.service.NotificationsOnLockScreenService
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ModuleServicesBootTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Controllers of the services a test builds; destroying them in stopServices is what ends
     * their loops.
     */
    private val services = mutableListOf<ServiceController<*>>()

    // Ends the services' word loops, which outlive the test and run into the next test classes.
    @After
    fun stopServices() = services.forEach { it.destroy() }

    @Test
    fun runningServiceStoresDownloadedWordAndBothStartAgainAfterBoot() {
        File(Environment.getDataDirectory(), "data/${app.packageName}/databases").deleteRecursively()
        // The folder is emptied and then given exactly one file, so apple is the only word the
        // loop can store.
        val words = File(Environment.getDataDirectory(), "data/${app.packageName}/data/json_en_en").apply { deleteRecursively(); mkdirs() }
        // copyTo without overwrite throws if the target exists; it cannot here because the folder
        // was just emptied.
        File(System.getProperty("content.dir"), "data/json/apple.json").copyTo(File(words, "apple.json"))
        AppPreferences.typeOfDataTypeStudy = "LEARN_ENGLISH"

        NotificationsOnLockFullScreenService.start(app)
        NotificationsOnLockScreenService.start(app)
        // the full-screen service's loop stores the word for the pager (table made before the loop writes)
        val stored = EnglishDataModel(EnglishDataSQLiteOpenHelper(app)).apply { loadAllData() }
        // Robolectric hands out queued start intents oldest first, so this takes the full-screen
        // service's intent and the next line the lock-screen one; startCommand(0, 1) passes flags
        // 0 and start id 1.
        services += Robolectric.buildService(NotificationsOnLockFullScreenService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        services += Robolectric.buildService(NotificationsOnLockScreenService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        // The loop writes from another thread, so the database is polled every 100 ms for up to 10
        // s; if nothing arrives, list.first() throws and fails the test.
        val deadline = System.currentTimeMillis() + 10_000
        var list: List<Any> = emptyList()
        while (list.isEmpty() && System.currentTimeMillis() < deadline) { Thread.sleep(100); list = stored.loadAllData() }
        assertEquals("apple", (list.first() as EnglishData).word)

        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.packageName))
        shadowOf(Looper.getMainLooper()).idle()
        val restarted = generateSequence { shadowOf(app).nextStartedService }.map { it.component?.className }.toSet()
        // Only names containing "NotificationsOnLock" are compared, so both services must have
        // restarted and other restarted services do not matter; the !! expects every queued intent
        // to name a component.
        assertEquals(setOf(NotificationsOnLockFullScreenService::class.java.name, NotificationsOnLockScreenService::class.java.name),
            restarted.filter { it!!.contains("NotificationsOnLock") }.toSet())
    }

    @Test
    fun storedWordsKeepTheirExamplesAndImagesWithHyphensAndEmptyItems() {
        File(Environment.getDataDirectory(), "data/${app.packageName}/databases").deleteRecursively()
        // The empty middle example and the hyphen in the image name are the cases under test; each
        // record must load back equal to what was inserted.
        val examples = arrayOf("An apple a day keeps the doctor away.", "", "A well-known fruit.")
        val english = EnglishData(identification = "apple", word = "apple", examples = examples, images = arrayOf("apple-red.png"))
        val other = OtherLanguageData(identification = "apple", word = "pomme", examples = examples, images = arrayOf("apple-red.png"))

        // first() expects insertAtFirstRow to put the record at the front of what loadAllData
        // returns.
        EnglishDataModel(EnglishDataSQLiteOpenHelper(app)).run { insertAtFirstRow(english); assertEquals(english, loadAllData().first()) }
        OtherLanguageDataModel(OtherLanguageSQLiteOpenHelper(app)).run { insertAtFirstRow(other); assertEquals(other, loadAllData().first()) }
    }
}
