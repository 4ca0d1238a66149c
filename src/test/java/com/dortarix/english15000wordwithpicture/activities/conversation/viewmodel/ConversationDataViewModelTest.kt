/*
 * Copies the shipped lesson into the conversation folder, then loads it and a missing file through
 * two view models. It checks that the first ends LOADED with the lesson's contents and the second
 * ends ERROR. The plain Application keeps the app's own startup out of the test.
 */
package com.dortarix.english15000wordwithpicture.activities.conversation.viewmodel

import android.os.Environment
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** The lesson file the category list downloaded is read for the three tabs; a missing one ends in ERROR. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ConversationDataViewModelTest {
    /**
     * Polls up to 1500 times, about 15 s, for a state other than null or LOADING, idling the
     * looper so posted values land. On timeout it returns the last value, so the assertion shows
     * the state it stopped in.
     */
    private fun settle(vm: ConversationDataViewModel): LoadingStateConversationData? {
        repeat(1500) {
            shadowOf(Looper.getMainLooper()).idle()
            val state = vm.loadingStateConversationData.value
            if (state != null && state != LoadingStateConversationData.LOADING) return state
            Thread.sleep(10)
        }
        return vm.loadingStateConversationData.value
    }

    @Test
    fun readsTheLessonOrReportsError() {
        val dir = File(Environment.getDataDirectory(), "data/com.dortarix.english15000wordwithpicture/data_conversation/json")
        dir.mkdirs()
        File(System.getProperty("content.dir"), "data_conversation/json/lesson_1.json").copyTo(File(dir, "lesson_1.json"), true)

        val vm = ConversationDataViewModel()
        vm.initData("lesson_1.json")
        assertEquals(LoadingStateConversationData.LOADED, settle(vm))
        // Four script lines and the second quiz answer tie the loaded data to the contents of
        // lesson_1.json.
        assertEquals(4, vm.dataViewModel.value!!.dialogue.script.size)
        assertEquals("In the next town", vm.dataViewModel.value!!.quiz[1].correctAnswer)

        val missing = ConversationDataViewModel()
        missing.initData("absent.json")
        assertEquals(LoadingStateConversationData.ERROR, settle(missing))
    }
}
