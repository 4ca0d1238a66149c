/*
 * Checks the grammar exercises screen through its view model. open() starts
 * GrammarExercisesActivity with a folder extra and a type extra, idles the looper, and fetches the
 * activity's GrammarExercisesViewModel. Files are written under the app data directory before the
 * screen loads them and are deleted after each test. One test shows a dialog, recreates the
 * activity and looks the dialog up by its tag.
 */
package com.google.android.material.exercises

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.commons.data.viewmodel.DataExercisesType
import com.google.android.material.commons.data.viewmodel.LoadingStateGrammarExercisesViewModel
import com.google.android.material.exercises.activity.GrammarExercisesActivity
import exercises.GrammarExercisesViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class GrammarExercisesActivityTest {
    private val exercises = File(RuntimeEnvironment.getApplication().applicationInfo.dataDir, "grammar/exercises_and_quizzes")

    @After
    fun clean() {
        // Deleted after every test so that files written by one test never show up in another
        // test's folder listing.
        exercises.deleteRecursively()
    }

    private fun open(folder: String, type: String): GrammarExercisesViewModel {
        val intent = Intent(RuntimeEnvironment.getApplication(), GrammarExercisesActivity::class.java)
            .putExtra("FOLDER_NAME", folder).putExtra("JSON_DATA_TYPES", type)
        val activity = Robolectric.buildActivity(GrammarExercisesActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // ViewModelProvider on the same activity returns the instance that activity already holds,
        // so the loaded state can be inspected.
        return ViewModelProvider(activity)[GrammarExercisesViewModel::class.java]
    }

    @Test
    fun exerciseFolderListsItsJsonFilesInNameOrderAndAMissingFolderIsAnError() {
        File(exercises, "tenses").mkdirs()
        // The files are written out of name order and include a non-JSON file, so the assertion
        // below checks both the sorting and the .json filter.
        listOf("b.json", "a.json", "notes.txt").forEach { File(exercises, "tenses/$it").writeText("[]") }

        val loaded = open("tenses", "gap_filling")
        assertEquals(listOf("a.json", "b.json"), loaded.localDataFiles.map { it.name })
        assertEquals(DataExercisesType.GAP_FILLING, loaded.dataExercisesType)
        assertEquals(LoadingStateGrammarExercisesViewModel.LOADED_FILES, loaded.loadingStateConfigurator.value)

        // This folder was never created and the type string matches no known type, so the type
        // falls back to MULTIPLE_CHOICE and loading ends in ERROR.
        val missing = open("absent", "unknown")
        assertEquals(DataExercisesType.MULTIPLE_CHOICE, missing.dataExercisesType)
        assertEquals(LoadingStateGrammarExercisesViewModel.ERROR, missing.loadingStateConfigurator.value)
    }

    /** The explanation dialog still shows the question after the screen is rotated. */
    @Test
    fun gptDialogKeepsItsQuestionAfterRotation() {
        val intent = Intent(RuntimeEnvironment.getApplication(), GrammarExercisesActivity::class.java)
            .putExtra("FOLDER_NAME", "absent").putExtra("JSON_DATA_TYPES", "gap_filling")
        val controller = Robolectric.buildActivity(GrammarExercisesActivity::class.java, intent).setup()
        // onShowGpt is called directly on the activity, and idling lets the dialog's commit run.
        controller.get().onShowGpt("Why is it went?")
        shadowOf(Looper.getMainLooper()).idle()
        // recreate() destroys and rebuilds the activity as a rotation does, so the dialog has to
        // come back from the fragment manager's saved state.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = controller.get().supportFragmentManager.findFragmentByTag("onShowGpt:Why is it went?") as DialogFragment
        assertEquals("Why is it went?", dialog.requireDialog().findViewById<TextView>(android.R.id.message).text.toString())
    }

    @Test
    fun anIntentWithoutExtrasOpensAsMultipleChoice() {
        // With no extras at all, the type is MULTIPLE_CHOICE, the same fallback an unknown type
        // gets.
        val activity = Robolectric.buildActivity(GrammarExercisesActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(DataExercisesType.MULTIPLE_CHOICE, ViewModelProvider(activity)[GrammarExercisesViewModel::class.java].dataExercisesType)
    }
}
