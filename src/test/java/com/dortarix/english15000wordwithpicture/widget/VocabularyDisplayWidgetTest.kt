/*
 * Places one downloaded word file and creates VocabularyDisplayWidget through Robolectric's shadow
 * AppWidgetManager. It then checks the word and meaning the widget shows. Next it clicks "Should
 * Learn" and takes the intent that click started. It runs that intent as MainNavigationActivity
 * and checks that a MainNavigationFragment is visible.
 */
package com.dortarix.english15000wordwithpicture.widget

import android.appwidget.AppWidgetManager
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.activities.navigation.fragments.ui.MainNavigationFragment
import com.dortarix.english15000wordwithpicture.activities.navigation.ui.MainNavigationActivity
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class VocabularyDisplayWidgetTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun widgetShowsDownloadedWordWithItsMeaning() {
        // Empties json_en_en so apple.json is the only downloaded word file.
        val words = File(Environment.getDataDirectory(), "data/${app.packageName}/data/json_en_en").apply { deleteRecursively(); mkdirs() }
        // The word's file comes from the data/json folder of the content.dir system property's
        // folder.
        File(System.getProperty("content.dir"), "data/json/apple.json").copyTo(File(words, "apple.json"))
        AppPreferences.typeOfDataTypeStudy = "LEARN_ENGLISH"
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        // createWidget inflates the given layout for a new widget id, and getViewFor returns that
        // widget's view.
        val view = widgets.getViewFor(widgets.createWidget(VocabularyDisplayWidget::class.java, R.layout.vocabulary_display_widget))
        assertEquals("apple", view.findViewById<TextView>(R.id.tvWord).text.toString())
        // The expected meaning is the text carried by the copied apple.json.
        assertEquals("a round fruit with red or green skin", view.findViewById<TextView>(R.id.tvDescription).text.toString())

        // "Should Learn" opens the home-grid shell.
        AppPreferences.isFirstBuildRemastered = true
        // words.parentFile!!.parentFile is the package's data folder. Both folders are created
        // there before the shell is started.
        listOf("data_american_sounds", "data_pictures_of_the_day").forEach { File(words.parentFile!!.parentFile, it).mkdirs() }
        view.findViewById<View>(R.id.btnShouldLearn).performClick()
        // nextStartedActivity pops the intent that the click started, or gives null if none was
        // started.
        val started = shadowOf(app).nextStartedActivity
        // Resolving through the package manager checks that the intent really targets
        // MainNavigationActivity.
        assertEquals(MainNavigationActivity::class.java.name, app.packageManager.resolveActivity(started, 0)!!.activityInfo.name)
        // The shell is built from the exact intent the widget sent and taken through resume.
        val shell = Robolectric.buildActivity(MainNavigationActivity::class.java, started).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shell.supportFragmentManager.fragments.any { it is MainNavigationFragment && it.isVisible })
    }
}
