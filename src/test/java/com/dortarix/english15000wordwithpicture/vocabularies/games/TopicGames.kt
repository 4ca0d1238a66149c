package com.dortarix.english15000wordwithpicture.vocabularies.games

import android.content.Intent
import android.os.Environment
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.activities.topic_vocabulary.TopicVocabularyActivity
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementWords
import com.dortarix.english15000wordwithpicture.vocabularies.present_vocabulary.openPresentVocabulary
import com.dortarix.english15000wordwithpicture.vocabularies.topic_vocabulary_list.viewmodel.TopicVocabularyViewModel
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import java.io.File

// Opens the topic study screen, as the topic list opens it, on a topic of the given words (their
// entries come from the content folder), and waits for the words.
fun openTopicStudy(vararg words: String): TopicVocabularyActivity {
    val app = RuntimeEnvironment.getApplication()
    AppPreferences.init(app)
    AppPreferences.typeOfDataTypeStudy = "LEARN_ENGLISH"
    // Robolectric's media player plays a sound only when it is told the sound's length.
    ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
    putContentWordFiles()
    File(Environment.getDataDirectory(), "data/com.dortarix.english15000wordwithpicture/data_root/element_words/topic_game.json").apply {
        parentFile!!.mkdirs()
        writeText(words.joinToString(",", "{\"elementWords\": [", "]}") { "{\"word\": \"$it\", \"fileName\": \"$it.json\"}" })
    }
    val intent = Intent(app, TopicVocabularyActivity::class.java)
        .putExtra("identification", "game").putExtra("image", "game.png").putExtra("title", "Game")
        .putExtra("wordCount", words.size.toLong()).putExtra("elementWords", "topic_game.json")
        .putExtra("elementConfigurationTopics", "topic_game_config.json").putExtra("completedPercentage", 0L)
    val activity = Robolectric.buildActivity(TopicVocabularyActivity::class.java, intent).setup().get()
    val loaded = ViewModelProvider(activity)[TopicVocabularyViewModel::class.java].arrAllData
    repeat(500) { if (loaded.size < words.size) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() } }
    return activity
}

// The words of the content's "Fruits" topic, in its order.
fun fruits() = ElementWords.fromJson(File(System.getProperty("content.dir"), "data_root/element_words/topic_fruits.json"))!!
    .elementWords.map { it.word }.toTypedArray()

fun openTopicGame(position: Int, vararg words: String): Fragment = tapGame(openTopicStudy(*words), position)

// The same on the vocabulary module's study screen, opened as its topic rows open it.
fun openModuleGame(position: Int, vararg words: String): Fragment {
    ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
    putContentWordFiles()
    return tapGame(openPresentVocabulary(*words), position)
}

// the words' files and pictures, as the topic's download sheet leaves them
private fun putContentWordFiles() {
    File(System.getProperty("content.dir"), "data").listFiles { f -> f.isDirectory }!!.forEach {
        it.copyRecursively(File(Environment.getDataDirectory(), "data/com.dortarix.english15000wordwithpicture/data/${it.name}"), true)
    }
}

// Taps the topic study screen's game-grid tile at position and gives the game it opens.
fun tapGame(activity: AppCompatActivity, position: Int): Fragment {
    val grid = activity.findViewById<RecyclerView>(R.id.rVCardItem)
    grid.scrollToPosition(position)
    shadowOf(Looper.getMainLooper()).idle()
    grid.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    shadowOf(Looper.getMainLooper()).idle()
    return activity.supportFragmentManager.fragments.last()
}
