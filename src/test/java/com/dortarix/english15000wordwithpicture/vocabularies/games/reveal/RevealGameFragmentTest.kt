/*
 * Checks the reveal game on the activity's topic view model: four identical cards go into its
 * unknown-card list, the fragment is attached to a bare activity, one answer is tapped and the
 * page counter is read.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.games.reveal

import android.app.Application
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.vocabularies.language_datasets.ObjectWordAPI
import com.dortarix.english15000wordwithpicture.vocabularies.topic_vocabulary_list.viewmodel.TopicVocabularyViewModel
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RevealGameFragmentTest {

    @Test
    fun aRightChoiceCountsOnThePage() {
        // Both preference stores are initialised on the test application before any value is
        // written to them below.
        AppPreferences.init(RuntimeEnvironment.getApplication())
        AdsPreferences.init(RuntimeEnvironment.getApplication())
        AppPreferences.typeOfDataTypeStudy = "LEARN_ENGLISH"
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // This comes from the activity's store, so it is the instance a fragment of this activity
        // gets when it asks the activity's provider for this class.
        val viewModel = ViewModelProvider(activity)[TopicVocabularyViewModel::class.java]
        viewModel.isPlayGameOnTopic = true
        // Four cards of one word: whichever choice is tapped is the right one.
        repeat(4) { viewModel.arrDataUnKnownCard.add(ObjectWordAPI("cat")) }
        val fragment = RevealGameFragment.newInstance()
        // commitNow attaches the fragment at once, so requireView on the next line already has a
        // view.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val root = fragment.requireView()

        root.findViewById<TextView>(R.id.btnOneFlGameOne).performClick()

        // Only the prefix is checked; the total after the slash is not fixed by this test.
        assertTrue(root.findViewById<TextView>(R.id.tvPage).text.startsWith("1 / "))
    }
}
