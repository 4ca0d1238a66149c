/*
 * Renders VocabularyWidget through Robolectric's AppWidgetManager shadow and reads its views back.
 * One test stores a word record through the lock-full-screen Model and checks that the widget
 * shows the word and translation and the description, and that the should-learn button starts
 * NavigationActivity. The other checks that an empty store leaves the word view empty. Both delete
 * the databases folder first so each starts from a known store.
 */
package com.dortarix.english15000wordwithpicture.notifications.widget

import android.appwidget.AppWidgetManager
import android.os.Environment
import android.widget.TextView
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.activities.navigation.NavigationActivity
import com.dortarix.english15000wordwithpicture.notifications.lockfullscreen.ui.data.LockFullScreenData
import com.dortarix.english15000wordwithpicture.notifications.lockfullscreen.ui.data.LockFullScreenDbHelper
import com.dortarix.english15000wordwithpicture.notifications.lockfullscreen.ui.data.Model
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class VocabularyWidgetTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun widgetShowsStoredWordAndShouldLearnOpensApp() {
        File(Environment.getDataDirectory(), "data/com.dortarix.english15000wordwithpicture/databases").deleteRecursively()
        Model(LockFullScreenDbHelper()).createLockFullScreenData(LockFullScreenData().apply {
            word = "apple"; translate = "pomme"; description = "a fruit"; examples = arrayOf("an <b>apple</b> a day")
        })
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        // createWidget returns the new widget's id for the provider and layout given; getViewFor
        // returns the view built for that id.
        val id = widgets.createWidget(VocabularyWidget::class.java, R.layout.vocabulary_widget)
        val view = widgets.getViewFor(id)
        // Word and translation are joined with a colon and a space.
        assertEquals("apple: pomme", view.findViewById<TextView>(R.id.tvWord).text.toString())
        assertEquals("a fruit", view.findViewById<TextView>(R.id.tvDescription).text.toString())
        view.findViewById<TextView>(R.id.btnShouldLearn).performClick()
        assertEquals(NavigationActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }

    @Test
    fun widgetWithNoStoredWordOrReminderStaysBlank() {
        File(Environment.getDataDirectory(), "data/com.dortarix.english15000wordwithpicture/databases").deleteRecursively()
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val view = widgets.getViewFor(widgets.createWidget(VocabularyWidget::class.java, R.layout.vocabulary_widget))
        // No record is stored, so tvWord is expected to hold the empty string.
        assertEquals("", view.findViewById<TextView>(R.id.tvWord).text.toString())
    }
}
